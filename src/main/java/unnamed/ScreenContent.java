package unnamed;

/**
 * The two constructors differ only in the kind they set: 0 for the two-argument form, 1 for the
 * three-argument form.
 */
public final class ScreenContent implements vm0 {
    public final byte kind;
    public final p6 askDrawOverOthersSettingScreen;
    public final jw content;

    public ScreenContent(p6 askDrawOverOthersSettingScreen, jw content) {
        this.kind = 0;
        this.askDrawOverOthersSettingScreen = askDrawOverOthersSettingScreen;
        this.content = content;
    }

    public ScreenContent(p6 askDrawOverOthersSettingScreen, jw content, int variant) {
        this.kind = 1;
        this.askDrawOverOthersSettingScreen = askDrawOverOthersSettingScreen;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composer, Object arg) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        jw content = this.content;
        p6 askDrawOverOthersSettingScreen = this.askDrawOverOthersSettingScreen;
        nn0 composer2 = (nn0) composer;
        Integer num = (Integer) arg;
        // Kind 0 honours the skip check and calls NodeKeys.a with flags 8. Kind 1 never skips and
        // passes StringResources.h0(9) as flags.
        switch (kind) {
            case 0:
                int flags = num;
                if (composer2.O(flags & 1, (flags & 3) != 2)) {
                    Class c = p6.O0;
                    NodeKeys.a(askDrawOverOthersSettingScreen, content, composer2, 8);
                } else {
                    composer2.R();
                }
                return unit;
            default:
                // Unboxing here makes a null arg fail with a NullPointerException.
                num.intValue();
                NodeKeys.a(askDrawOverOthersSettingScreen, content, composer2, StringResources.h0(9));
                return unit;
        }
    }
}
