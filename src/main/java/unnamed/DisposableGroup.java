package unnamed;

import java.util.Set;

public final class DisposableGroup implements RememberedHook {
    public final Set disposables;
    public final MutableNodeList pendingEntries;

    public DisposableGroup(Set disposables) {
        this.disposables = disposables;
        // The backing array starts with room for 16 entries.
        this.pendingEntries = new MutableNodeList(new HookEntry[16]);
    }

    @Override
    public final void onRemembered() {
    }

    @Override
    public final void onAbandoned() {
    }

    /**
     * Each pending hook is removed from disposables before its own onForgotten runs. Only the
     * first size slots of content are read.
     */
    @Override
    public final void onForgotten() {
        MutableNodeList pending = this.pendingEntries;
        Object[] entries = pending.content;
        int count = pending.size;
        for (int index = 0; index < count; index++) {
            RememberedHook disposable = ((HookEntry) entries[index]).unwrap();
            this.disposables.remove(disposable);
            disposable.onForgotten();
        }
    }
}
