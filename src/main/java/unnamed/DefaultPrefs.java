/*
 * Shared PrefsBase instance built with kind 22, exposed as INSTANCE.
 */
package unnamed;

public final class DefaultPrefs extends PrefsBase {
    public static final DefaultPrefs INSTANCE = new DefaultPrefs((byte) 22);

    public DefaultPrefs(byte kind) {
        super(kind);
    }
}
