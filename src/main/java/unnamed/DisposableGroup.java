/*
 * Groups remember observers so that forgetting the group forgets each entry in pendingEntries:
 * each wrapped observer is first removed from the shared disposables set and then told
 * onForgotten. Remembering or abandoning the group does nothing.
 */
package unnamed;

import androidx.compose.runtime.RememberObserver;
import androidx.compose.runtime.RememberObserverHolder;
import androidx.compose.runtime.collection.MutableVector;
import java.util.Set;

public final class DisposableGroup implements RememberObserver {
    public final Set disposables;
    public final MutableVector pendingEntries;

    public DisposableGroup(Set disposables) {
        this.disposables = disposables;
        // The vector starts empty with room for 16 holders.
        this.pendingEntries = new MutableVector(new RememberObserverHolder[16], 0);
    }

    @Override
    public final void onRemembered() {
    }

    @Override
    public final void onAbandoned() {
    }

    @Override
    public final void onForgotten() {
        MutableVector pending = this.pendingEntries;
        Object[] entries = pending.content;
        int count = pending.getSize();
        for (int index = 0; index < count; index++) {
            RememberObserver disposable = ((RememberObserverHolder) entries[index]).getWrapped();
            this.disposables.remove(disposable);
            disposable.onForgotten();
        }
    }
}
