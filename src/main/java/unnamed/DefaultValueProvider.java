package unnamed;

import com.valrirel.vault.model.ReminderSettings;
import com.valrirel.vault.model.Schedule;
import com.valrirel.vault.model.Templates;
import com.valrirel.vault.model.TypeTemplate;
import com.valrirel.vault.update.Release;

import java.util.LinkedHashMap;

/**
 * Returns the default for the slot chosen by kind. Kinds 6, 10, 24 and 25 give null, 17 throws,
 * and any kind outside 0 to 28 falls to the last serializer.
 */
public final class DefaultValueProvider implements Function0 {
    public final byte kind;

    @Override
    public final Object provideDefault() {
        switch (this.kind) {
            case 0:
                return com.valrirel.vault.model.Readable.tagListSerializer();
            case 1:
                return Release.stringListSerializer();
            case 2:
                return ReminderSettings.monthsBeforeSerializer();
            case 3:
                return ReminderSettings.daysBeforeSerializer();
            case 4:
                return DefaultValues.DEFAULT;
            case 5:
                // A new map is built on each call, so callers never share one mutable map.
                return new MapHolder(new LinkedHashMap());
            case 6:
                return null;
            case 7:
                return Schedule.getMonthsBeforeSerializer();
            case 8:
                return Schedule.getDaysBeforeSerializer();
            case 9:
                return new SizeHolder(0);
            case 10:
                return null;
            case 11:
                // Each call returns a new holder, not a shared one.
                return new StateHolder();
            case 12:
                return TextUtil.of(1.0f);
            case 13:
                return TextUtil.of(1.0f);
            case 14:
                return new AnimatableState(new Offset(0L), NodeListUtils.DEFAULT, null, 12);
            case 15:
                return new AnimatableState(new Size(0L), new RefPair(Interpolator.INSTANCE, new EasingAdapter(Easings.LINEAR, (byte) 2)), null, 12);
            case 16:
                // Both components are 0.5, packed into one value.
                return new AnimatableState(new Packed(FloatPair.packFloats(0.5f, 0.5f)), Specs.DEFAULT, null, 12);
            case 17:
                // Kind 17 has no default. Reaching it is treated as an error.
                throw Codes.error("Unexpected call to default provider");
            case 18:
                return new FloatHolder(0.0f);
            case 19:
                return Templates.getCurrenciesSerializer();
            case 20:
                return Templates.getOwnersSerializer();
            case 21:
                return Templates.getFrequenciesSerializer();
            case 22:
                return Templates.getSchedulesSerializer();
            case 23:
                return Templates.getTypesSerializer();
            case 24:
                return null;
            case 25:
                return null;
            case 26:
                return DefaultStyles.defaultTextStyle;
            case 27:
                return Presets.DEFAULT;
            case 28:
                return Boolean.TRUE;
            default:
                return TypeTemplate.stringListSerializer();
        }
    }

    public DefaultValueProvider(byte b) {
        this.kind = b;
    }
}
