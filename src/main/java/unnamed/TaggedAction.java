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
    public final Object first;
    public final Object second;

    public TaggedAction(Object first, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object invoke() {
        // Kinds 0 to 4 are handled explicitly. Any other kind falls through to setting the
        // value in the state.
        switch (this.kind) {
            case 0: {
                ((Function1)this.first).invoke(((RecordView)this.second).entity.id);
                return Unit.INSTANCE;
            }
            case 1: {
                Nav nav = (Nav)this.first;
                // Kinds 1 and 2 both append a new RecordRoute, but they read the value from different
                // holder types.
                RecordRoute entry = new RecordRoute(((RecordView)this.second).entity.id);
                nav.backStack.add(entry);
                return Unit.INSTANCE;
            }
            case 2: {
                Nav nav = (Nav)this.first;
                RecordRoute entry = new RecordRoute(((EmergencyNumber)this.second).getRecordId());
                nav.backStack.add(entry);
                return Unit.INSTANCE;
            }
            case 3: {
                VaultComposablesKt.dialNumber((Context)this.first, ((EmergencyNumber)this.second).getNumber());
                return Unit.INSTANCE;
            }
            // Here the value sits in first and the holder in second, the reverse of
            // kind 0.
            case 4: {
                ((MutableState)this.second).setValue(this.first);
                return Unit.INSTANCE;
            }
        }
        ((MutableState)this.second).setValue(this.first);
        return Unit.INSTANCE;
    }
}
