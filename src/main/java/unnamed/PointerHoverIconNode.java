package unnamed;

import androidx.compose.ui.input.pointer.PointerIcon;
import androidx.compose.ui.input.pointer.PointerIconService;

public final class PointerHoverIconNode extends JavaHoverIconModifierNode {
    @Override
    public Object getTraverseKey() {
        return "androidx.compose.ui.input.pointer.PointerHoverIcon";
    }

    @Override
    public void displayIcon(PointerIcon pointerIcon) {
        // When no pointer-icon service is found, the call does nothing.
        PointerIconService service = getPointerIconService();
        if (service != null) {
            // The service of the view that hosts this node.
            // A null icon resets to the default cursor rather than clearing it.
            if (pointerIcon == null) {
                pointerIcon = PointerIcon.Companion.getDefault();
            }
            service.setIcon(pointerIcon);
        }
    }

    public PointerHoverIconNode(PointerIcon icon, boolean overrideDescendants) {
        super(icon, overrideDescendants);
    }

    @Override
    public boolean isRelevantPointerType(boolean stylus, boolean eraser) {
        // Mouse and touch only; stylus hover icons are set by their own node.
        return !stylus && !eraser;
    }
}
