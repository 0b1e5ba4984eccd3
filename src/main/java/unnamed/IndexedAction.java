package unnamed;

import androidx.compose.ui.layout.Placeable;
import java.util.Collection;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * kind picks the action: 0 and 1 draw the item shifted by minus offset on x or y; any other
 * value inserts target into the receiver list.
 */
public final class IndexedAction implements Function1 {

    public final byte kind;


    public final int offset;


    public final Object target;

    /**
     * List insertion form: kind 2 makes invoke call addAll(index, items) on the receiver.
     */
    public IndexedAction(final int index, final Collection items) {
        this.kind = 2;
        this.offset = index;
        this.target = items;
    }

    public IndexedAction(final Placeable item, final int offset, final byte kind) {
        this.kind = kind;
        this.target = item;
        this.offset = offset;
    }

    @Override
    public final Object invoke(final Object receiver) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        final Object target = this.target;
        int offset = this.offset;
        switch (kind) {
            case 0:
                Placeable.PlacementScope scopeX = (Placeable.PlacementScope) receiver;
                scopeX.place((Placeable) target, 0 - offset, 0, 0.0f);
                break;
            case 1:
                Placeable.PlacementScope scopeY = (Placeable.PlacementScope) receiver;
                scopeY.place((Placeable) target, 0, 0 - offset, 0.0f);
                break;
            default:
                return ((List) receiver).addAll(offset, (Collection) target);
        }
        return unit;
    }
}
