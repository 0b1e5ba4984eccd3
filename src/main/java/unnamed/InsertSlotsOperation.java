/*
 * Compose change-list operation that inserts a group taken from a separate SlotTable into the
 * table being written. The group is found through an anchor into that source table.
 */
package unnamed;

import androidx.compose.runtime.Anchor;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.RememberManager;
import androidx.compose.runtime.SlotTable;
import androidx.compose.runtime.SlotWriter;
import androidx.compose.runtime.changelist.OperationArgContainer;
import androidx.compose.runtime.changelist.OperationErrorContext;

public final class InsertSlotsOperation extends OperationBase {
    /**
     * Declares zero int arguments and two object arguments, matching the two getObject reads in
     * execute.
     */
    public static final InsertSlotsOperation INSTANCE = new InsertSlotsOperation(0, 2, 1);

    public InsertSlotsOperation(int ints, int objects, int i3) {
        super(ints, objects);
    }

    @Override
    public final void execute(OperationArgContainer args, Applier<?> applier, SlotWriter slots, RememberManager rememberManager, OperationErrorContext errorContext) {
        // Slot 1 holds the group and slot 0 holds the anchor.
        SlotTable group = (SlotTable) OperationArgs.getObject(args, 1);
        Anchor anchor = (Anchor) OperationArgs.getObject(args, 0);
        // moveFrom is bracketed by beginInsert() and endInsert(); keep the pair around it.
        slots.beginInsert();
        // anchorIndex turns the anchor into the group's current index in the source table, so the
        // group is found even if that table shifted after the anchor was made.
        slots.moveFrom(group, group.anchorIndex(anchor), false);
        slots.endInsert();
    }
}
