/*
 * Marks a password unlock and wraps its UnlockReason. Equality compares the reasons with ==.
 * hashCode dereferences the reason, so a null reason throws there.
 */
package unnamed;

public final class PasswordWrapper implements PasswordMarker {
    public final UnlockReason reason;

    public PasswordWrapper(UnlockReason reason) {
        this.reason = reason;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PasswordWrapper)) return false;
        PasswordWrapper wrapper = (PasswordWrapper) other;
        return this.reason == wrapper.reason;
    }

    @Override
    public int hashCode() {
        return this.reason.hashCode();
    }

    @Override
    public String toString() {
        return "Password(reason=" + this.reason + ")";
    }
}
