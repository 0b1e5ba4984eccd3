package unnamed;

import java.util.Map;

/**
 * Layout info with no attributes, zero count and zero priority; detaching does nothing.
 */
public final class EmptyLayoutInfo implements LayoutInfo {
    @Override
    public final Map getAttributes() {
        return EmptyMap.INSTANCE;
    }

    @Override
    public final int getCount() {
        return 0;
    }

    @Override
    public final int getPriority() {
        return 0;
    }

    @Override
    public final void onDetach() {
    }
}
