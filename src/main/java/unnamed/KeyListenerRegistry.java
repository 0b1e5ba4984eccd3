/*
 * Keeps weakly keyed per-view bookkeeping for unhandled key events and searches a view subtree for
 * a target view.
 */
package unnamed;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.valrirel.vault.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.WeakHashMap;

public final class KeyListenerRegistry {
    public static final ArrayList LISTENERS = new ArrayList<>();
    public WeakHashMap listeners;
    public SparseArray capturedKeys;
    public WeakReference owner;

    public final View findUnhandledKeyTarget(View view) {
        WeakHashMap listeners = this.listeners;
        // Only views present in the listeners map are searched; a null map or a view that is not
        // in the map gives null.
        if (listeners != null && listeners.containsKey(view)) {
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                // Children are visited from last to first, and the first non-null result is
                // returned at once.
                for (int index = group.getChildCount() - 1; index >= 0; index--) {
                    View found = findUnhandledKeyTarget(group.getChildAt(index));
                    if (found != null) {
                        return found;
                    }
                }
            }
            // The per-view listener list is read from the view tag tag_unhandled_key_listeners,
            // and only its last entry is examined.
            ArrayList keyListeners = (ArrayList) view.getTag(R.id.tag_unhandled_key_listeners);
            if (keyListeners != null) {
                int last = keyListeners.size() - 1;
                if (last >= 0) {
                    keyListeners.get(last).getClass();
                    Preconditions.check();
                }
            }
        }
        return null;
    }
}
