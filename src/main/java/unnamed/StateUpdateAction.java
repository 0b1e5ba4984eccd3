package unnamed;

import com.journeyapps.barcodescanner.ScanIntentResult;

import java.time.ZoneId;

/**
 * One callback for several pairs of state; actionCode picks the behaviour, and obj must have the
 * type that case casts to, or a ClassCastException follows.
 */
public final class StateUpdateAction implements ActionCallback {
    public final byte actionCode;
    public final StateHolder2 primaryState;
    public final StateHolder2 secondaryState;

    public StateUpdateAction(StateHolder2 primaryStateIn, StateHolder2 secondaryStateIn, byte actionCodeIn) {
        this.actionCode = actionCodeIn;
        this.primaryState = primaryStateIn;
        this.secondaryState = secondaryStateIn;
    }

    @Override
    public final Object invoke(Object obj) {
        UnitValue unit;
        switch (this.actionCode) {
            // Switching on fills in the current zone only when no zone text is present; switching
            // off leaves it as it is.
            case 0: {
                Boolean value = (Boolean) obj;
                boolean on = value;
                this.primaryState.setValue(value);
                if (on && TextChecks.isBlank((String) this.secondaryState.getValue())) {
                    ZoneId zone = ZoneHelper.DEFAULT_ZONE;
                    this.secondaryState.setValue(ZoneHelper.currentZoneId());
                }
                unit = UnitValue.INSTANCE;
                break;
            }
            // A new value resets the secondary state to false.
            case 1: {
                String newUrl = (String) obj;
                this.primaryState.setValue(newUrl);
                this.secondaryState.setValue(false);
                unit = UnitValue.INSTANCE;
                break;
            }
            // A cancelled scan with null contents leaves both states unchanged.
            case 2: {
                ScanIntentResult result = (ScanIntentResult) obj;
                String scanned = result.getContents();
                if (scanned != null) {
                    this.primaryState.setValue(scanned);
                    this.secondaryState.setValue(null);
                }
                unit = UnitValue.INSTANCE;
                break;
            }
            case 3: {
                String newSerial = (String) obj;
                this.primaryState.setValue(newSerial);
                this.secondaryState.setValue(ItemKind.KIT);
                unit = UnitValue.INSTANCE;
                break;
            }
            // Any code other than 0 to 3 stores the text and clears the secondary state.
            default: {
                String text = (String) obj;
                this.primaryState.setValue(text);
                this.secondaryState.setValue(null);
                unit = UnitValue.INSTANCE;
                break;
            }
        }
        return unit;
    }
}
