package unnamed;

/**
 * Reasons for asking for the master password instead of fingerprint unlock, each carrying the
 * message shown for it.
 */
public enum UnlockReason {
    FIRST_LOGIN("First time on this phone: enter your master password."),
    NO_FINGERPRINT("Fingerprint isn't set up on this phone, so use your master password."),
    FINGERPRINT_OFF("Fingerprint unlock is switched off for this app."),
    USER_CHOSE("Enter your master password."),
    TOO_MANY_FAILURES("Too many fingerprint attempts. Enter your master password."),
    KEY_INVALIDATED("The phone's fingerprints changed, so enter your master password once. Fingerprint will then work again.");

    /**
     * Fixed per constant from its constructor argument.
     */
    public final String message;

    UnlockReason(String str) {
        this.message = str;
    }
}
