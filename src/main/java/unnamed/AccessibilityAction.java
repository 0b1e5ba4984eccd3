/*
 * Holds a label and an action function in final fields and compares by value. Two instances are
 * equal when their labels are equal and their actions are equal by equals, with null allowed in
 * either field.
 */
package unnamed;

import kotlin.Function;
import kotlin.jvm.internal.Intrinsics;

public final class AccessibilityAction {
    public final Function action;
    public final String label;

    public AccessibilityAction(String label, Function action) {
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
        return Intrinsics.areEqual(this.label, accessibilityAction.label) && Intrinsics.areEqual(this.action, accessibilityAction.action);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        String label = this.label;
        // The label's hash is multiplied by 31 and the action's hash is added, with 0 for a null
        // field, so equal instances hash alike. For example, label hash 2 and action hash 5 give
        // 2*31+5 = 67.
        int hashCode = (label != null ? label.hashCode() : 0) * 31;
        Function action = this.action;
        return hashCode + (action != null ? action.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "AccessibilityAction(label=" + this.label + ", action=" + this.action + ")";
    }
}
