/*
 * Abstract platform View that also declares LifecycleOwner; getLifecycle is left to subclasses,
 * and the constructor only passes its arguments to View.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public abstract class RecordFieldView extends View implements LifecycleOwner {
    public static final int defaultFlags = 0;

    public RecordFieldView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
