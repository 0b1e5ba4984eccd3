package unnamed;

import android.os.Binder;
import android.os.Parcelable;
import android.util.Size;
import android.util.SizeF;
import android.util.SparseArray;
import android.view.View;

import androidx.compose.foundation.layout.InsetsValues;
import androidx.compose.foundation.layout.ValueInsets;
import androidx.compose.foundation.layout.WindowInsetsHolder;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.snapshots.SnapshotMutableState;
import kotlin.Function;

import java.io.Serializable;
import java.util.WeakHashMap;

public abstract class ParcelableUtils {
    // Tells whether a value can be put into a saved-state bundle.
    public static final boolean isSerializableValue(Object value) {
        // A state holder is accepted only for the three listed policy types. Its current value
        // must then be null or itself storable, which is checked recursively.
        if (value instanceof SnapshotMutableState<?> state) {
            SnapshotMutationPolicy<?> policy = state.getPolicy();
            if (policy == SnapshotStateKt.structuralEqualityPolicy() || policy == SnapshotStateKt.referentialEqualityPolicy() || policy == SnapshotStateKt.neverEqualPolicy()) {
                Object current = state.getValue();
                return current == null || isSerializableValue(current);
            }
            return false;
        }
        // Functions are rejected even when Serializable. This test must stay ahead of
        // the Serializable check.
        if (value instanceof Function && (value instanceof Serializable)) {
            return false;
        }
        if (value instanceof Parcelable) {
            return true;
        }
        if (!(value instanceof Serializable)) {
            // A null value fails every instanceof test and ends up returning false.
            if (!(value instanceof Binder) && !(value instanceof Size) && !(value instanceof SizeF)) {
                return value instanceof SparseArray;
            }
            return true;
        }
        return true;
    }

    /**
     * Returns the one holder of LocalView's view. The library's lock keeps concurrent callers from
     * creating two, and its weak keys let entries go once the view is collected.
     */
    public static WindowInsetsHolder currentInsetsHolder(Composer composer) {
        // current() takes the holder of LocalView's view and, in a DisposableEffect keyed on it,
        // counts this caller as an accessor of the view until it leaves the composition.
        return WindowInsetsHolder.Companion.current(composer, 0);
    }

    public static ValueInsets emptyValueInsets(int type, String name) {
        InsetsValues insets = new InsetsValues(0, 0, 0, 0);
        return new ValueInsets(insets, name);
    }
}
