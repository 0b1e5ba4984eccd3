package unnamed;

import android.content.Context;
import androidx.compose.runtime.MutableState;
import com.valrirel.vault.ui.Nav;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * One thunk type serving several call sites. kind decides how the two state objects are cast, and
 * a mismatch throws ClassCastException.
 */
public final class TaggedAction implements Function0 {
    public final byte kind;
    public final Object invokeState1;
    public final Object invokeState2;

    public TaggedAction(Object callback, Object value, byte kind) {
        this.kind = kind;
        this.invokeState1 = callback;
        this.invokeState2 = value;
    }

    @Override
    public Object invoke() {
        // Kinds 0 to 4 are handled explicitly. Any other kind falls through to setting the
        // value in the state.
        switch (this.kind) {
            case 0: {
                ((Function1)this.invokeState1).invoke(((RecordView)this.invokeState2).entity.id);
                return Unit.INSTANCE;
            }
            case 1: {
                Nav nav = (Nav)this.invokeState1;
                // Kinds 1 and 2 both append a new RecordRoute, but they read the value from different
                // holder types.
                RecordRoute entry = new RecordRoute(((RecordView)this.invokeState2).entity.id);
                nav.backStack.add(entry);
                return Unit.INSTANCE;
            }
            case 2: {
                Nav nav = (Nav)this.invokeState1;
                RecordRoute entry = new RecordRoute(((EmergencyNumber)this.invokeState2).getRecordId());
                nav.backStack.add(entry);
                return Unit.INSTANCE;
            }
            case 3: {
                VaultComposablesKt.dialNumber((Context)this.invokeState1, ((EmergencyNumber)this.invokeState2).getNumber());
                return Unit.INSTANCE;
            }
            // Here the value sits in invokeState1 and the holder in invokeState2, the reverse of
            // kind 0.
            case 4: {
                ((MutableState)this.invokeState2).setValue(this.invokeState1);
                return Unit.INSTANCE;
            }
        }
        ((MutableState)this.invokeState2).setValue(this.invokeState1);
        return Unit.INSTANCE;
    }
}
