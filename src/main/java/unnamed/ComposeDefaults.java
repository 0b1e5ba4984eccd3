package unnamed;

import android.view.ViewGroup;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/**
 * Process-wide defaults built once at class initialization.
 */
public abstract class ComposeDefaults {
   public static final ProvidableCompositionLocal defaultStyle = TextKt.getLocalTextStyle();
   /** The layout params setContentView gets for the Compose host view (as ComponentActivity.setContent). */
   public static final ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
}
