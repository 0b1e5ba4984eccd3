/*
 * Registers itself with a SavedStateRegistry under a fixed key. When state is saved, it writes the
 * current contents of a shared, insertion-ordered set of class names into a bundle as a string
 * list.
 */
package unnamed;

import androidx.core.os.BundleKt;
import androidx.savedstate.SavedStateRegistry;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;

public final class RestoredClassesProvider implements SavedStateRegistry.SavedStateProvider {
    public final LinkedHashSet restorerClasses = new LinkedHashSet();

    public RestoredClassesProvider(SavedStateRegistry savedStateRegistry) {
        savedStateRegistry.registerSavedStateProvider("androidx.savedstate.Restarter", this);
    }

    @Override
    public final Bundle saveState() {
        Bundle bundle = BundleKt.bundleOf(Arrays.copyOf(new Pair[0], 0));
        List list = CollectionsKt.toList(this.restorerClasses);
        // putStringArrayList needs an ArrayList, so the snapshot list is reused when it already is
        // one and copied into a new one otherwise.
        bundle.putStringArrayList("classes_to_restore", list instanceof ArrayList ? (ArrayList) list : new ArrayList(list));
        return bundle;
    }
}
