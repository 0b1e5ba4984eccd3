/*
 * One Function1 that serves as a callback writing two MutableState holders, with actionCode
 * choosing how each callback value is applied. Code 0 stores a boolean and fills a blank second
 * state with the system zone id when switched on. Codes 1, 3 and the default store a string and
 * reset or set the second state. Code 2 stores scanned barcode contents.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import com.journeyapps.barcodescanner.ScanIntentResult;

import java.time.ZoneId;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class StateUpdateAction implements Function1 {
    public final byte actionCode;
    public final MutableState primaryState;
    public final MutableState secondaryState;

    public StateUpdateAction(MutableState primaryState, MutableState secondaryState, byte actionCode) {
        this.actionCode = actionCode;
        this.primaryState = primaryState;
        this.secondaryState = secondaryState;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit;
        switch (this.actionCode) {
            case 0: {
                Boolean value = (Boolean) obj;
                boolean on = value;
                this.primaryState.setValue(value);
                // Only turning the flag on fills in the zone, and only while the second state is
                // blank, so a zone already entered is kept.
                if (on && StringsKt.isBlank((String) this.secondaryState.getValue())) {
                    ZoneId zone = DateFormats.ZONE;
                    this.secondaryState.setValue(ZoneId.systemDefault().getId());
                }
                unit = Unit.INSTANCE;
                break;
            }
            case 1: {
                String newUrl = (String) obj;
                this.primaryState.setValue(newUrl);
                // Any change to the text resets the second state to false.
                this.secondaryState.setValue(false);
                unit = Unit.INSTANCE;
                break;
            }
            case 2: {
                ScanIntentResult result = (ScanIntentResult) obj;
                String scanned = result.getContents();
                // When the scan result has no contents, both states are left untouched.
                if (scanned != null) {
                    this.primaryState.setValue(scanned);
                    this.secondaryState.setValue(null);
                }
                unit = Unit.INSTANCE;
                break;
            }
            case 3: {
                String newSerial = (String) obj;
                this.primaryState.setValue(newSerial);
                this.secondaryState.setValue(ItemKind.KIT);
                unit = Unit.INSTANCE;
                break;
            }
            // Every code other than 0 to 3 lands here and clears the second state to null.
            default: {
                String text = (String) obj;
                this.primaryState.setValue(text);
                this.secondaryState.setValue(null);
                unit = Unit.INSTANCE;
                break;
            }
        }
        return unit;
    }
}
