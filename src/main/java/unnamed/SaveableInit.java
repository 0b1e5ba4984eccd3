package unnamed;

import androidx.compose.runtime.SnapshotStateKt;

import kotlin.jvm.functions.Function0;

/** The first value of a collapsible section's saved expanded state. */
public final class SaveableInit implements Function0 {
    public final boolean expanded;

    public SaveableInit(boolean expanded) {
        this.expanded = expanded;
    }

    @Override
    public final Object invoke() {
        return SnapshotStateKt.mutableStateOf(Boolean.valueOf(this.expanded), SnapshotStateKt.structuralEqualityPolicy());
    }
}
