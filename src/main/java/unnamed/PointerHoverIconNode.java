package unnamed;

public final class PointerHoverIconNode extends PointerNode {
    @Override
    public Object getTypeName() {
        return "androidx.compose.ui.input.pointer.PointerHoverIcon";
    }

    @Override
    public void applyIcon(CursorIcon pointerIcon) {
        // When no pointer-icon modifier is found, the call does nothing.
        PointerIconModifier modifier = (PointerIconModifier)NodeListUtils.find(this, NodeKeys.POINTER_ICON);
        if (modifier != null) {
            // Assumes the found modifier is a PointerIconImpl. Any other type throws.
            PointerIconImpl wrapper = (PointerIconImpl)modifier;
            // A null icon resets to the default cursor rather than clearing it.
            if (pointerIcon == null) {
                pointerIcon = DefaultCursorIcons.DEFAULT;
            }
            CursorSetter.apply(wrapper.icon, pointerIcon);
        }
    }

    public PointerHoverIconNode(CursorIcon icon, NodeOwner owner) {
        super(icon, owner);
    }
}
