package unnamed;

import androidx.compose.runtime.SnapshotMutableIntStateImpl;

/**
 * Only forwards value to SnapshotMutableIntStateImpl and adds no state of its own.
 */
public final class ViewState extends SnapshotMutableIntStateImpl {
    public ViewState(int value) {
        super(value);
    }
}
