/*
 * Modifier element that builds and updates a VeilModifierNode. createNode gives a new node four of
 * the element's values, and updateNode copies the same four onto an existing node. transition
 * takes part in equals, hashCode and toString but is never handed to the node.
 */
package unnamed;

final class VeilModifierElement extends ModifierElementBase {
    public final TransformState mutableTransformState;
    public final EnterSpec enter;
    public final ExitSpec exit;
    public final VeilAnimation veilAnimation;
    public final Transition transition;

    public VeilModifierElement(Transition transition, VeilAnimation veilAnimation, EnterSpec enter, ExitSpec exit, TransformState mutableTransformState) {
        this.transition = transition;
        this.veilAnimation = veilAnimation;
        this.enter = enter;
        this.exit = exit;
        this.mutableTransformState = mutableTransformState;
    }

    @Override
    public final ModifierNode createNode() {
        VeilModifierNode veilModifierNode = new VeilModifierNode();
        veilModifierNode.veilAnimation = this.veilAnimation;
        veilModifierNode.enter = this.enter;
        veilModifierNode.exit = this.exit;
        veilModifierNode.mutableTransformState = this.mutableTransformState;
        return veilModifierNode;
    }

    @Override
    public final void updateNode(ModifierNode modifierNode) {
        VeilModifierNode veilModifierNode = (VeilModifierNode) modifierNode;
        // A null node fails here before any field is written.
        veilModifierNode.getClass();
        veilModifierNode.veilAnimation = this.veilAnimation;
        veilModifierNode.enter = this.enter;
        veilModifierNode.exit = this.exit;
        veilModifierNode.mutableTransformState = this.mutableTransformState;
    }

    @Override
    public final int hashCode() {
        // Folds the fields as h*31 + next, starting from transition. enter and exit contribute the
        // hashes of their spec fields.
        return this.mutableTransformState.hashCode() + ((this.exit.spec.hashCode() + ((this.enter.spec.hashCode() + ((this.veilAnimation.hashCode() + (this.transition.hashCode() * 31)) * 31)) * 31)) * 31);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VeilModifierElement)) {
            return false;
        }
        VeilModifierElement veilModifierElement = (VeilModifierElement) obj;
        // transition and mutableTransformState are compared by identity, and the other three
        // values with equals.
        if (this.transition == veilModifierElement.transition && TextUtil.areEqual(this.veilAnimation, veilModifierElement.veilAnimation) && TextUtil.areEqual(this.enter, veilModifierElement.enter) && this.exit.equals(veilModifierElement.exit) && this.mutableTransformState == veilModifierElement.mutableTransformState) {
            return true;
        }
        return false;
    }

    @Override
    public final String toString() {
        // Lists the values in constructor parameter order.
        return "VeilModifierElement(transition=" + this.transition + ", veilAnimation=" + this.veilAnimation + ", enter=" + this.enter + ", exit=" + this.exit + ", mutableTransformState=" + this.mutableTransformState + ')';
    }
}
