package unnamed;

import androidx.compose.ui.layout.Placeable;
import java.util.Collection;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * classId picks the action: 0 and 1 draw the item shifted by minus offset on x or y; any other
 * value inserts target into the receiver list.
 */
public final class IndexedAction implements Function1 {

    public final byte classId;


    public final int offset;


    public final Object target;

    /**
     * List insertion form: classId 2 makes invoke call addAll(index, items) on the receiver.
     */
    public IndexedAction(final int index, final Collection items) {
        this.classId = 2;
        this.offset = index;
        this.target = items;
    }

    public IndexedAction(final Placeable item, final int i, final byte b) {
        this.classId = b;
        this.target = item;
        this.offset = i;
    }

    @Override
    public final Object invoke(final Object receiver) {
        byte b = this.classId;
        Unit unit = Unit.INSTANCE;
        final Object target = this.target;
        int i = this.offset;
        switch (b) {
            case 0:
                Placeable.PlacementScope mRenderer = (Placeable.PlacementScope) receiver;
                mRenderer.place((Placeable) target, 0 - i, 0, 0.0f);
                break;
            case 1:
                Placeable.PlacementScope mRenderer2 = (Placeable.PlacementScope) receiver;
                mRenderer2.place((Placeable) target, 0, 0 - i, 0.0f);
                break;
            default:
                return ((List) receiver).addAll(i, (Collection) target);
        }
        return unit;
    }
}
