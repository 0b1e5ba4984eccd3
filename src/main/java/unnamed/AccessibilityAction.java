package unnamed;

/**
 * Label and action may each be null, and equality compares both.
 */
public final class AccessibilityAction {
    public final dn0 action;
    public final String label;

    public AccessibilityAction(String label, dn0 action) {
        this.label = label;
        this.action = action;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AccessibilityAction)) {
            return false;
        }
        AccessibilityAction accessibilityAction = (AccessibilityAction) obj;
        return zv0.Q(this.label, accessibilityAction.label) && zv0.Q(this.action, accessibilityAction.action);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        String label = this.label;
        // Each null part hashes as 0, and the label is scaled by 31. This keeps the hash
        // consistent with equals.
        int hashCode = (label != null ? label.hashCode() : 0) * 31;
        dn0 action = this.action;
        return hashCode + (action != null ? action.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "AccessibilityAction(label=" + this.label + ", action=" + this.action + ")";
    }
}
