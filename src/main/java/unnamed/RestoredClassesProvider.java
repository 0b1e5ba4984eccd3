package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;

public final class RestoredClassesProvider implements SavedStateProvider {
    /**
     * Insertion-ordered and free of duplicates, so each class is saved once, in first-added order.
     */
    public final LinkedHashSet restorerClasses = new LinkedHashSet();

    public RestoredClassesProvider(SavedStateRegistry savedStateRegistry) {
        savedStateRegistry.registerSavedStateProvider("androidx.savedstate.Restarter", this);
    }

    @Override
    public final Bundle saveState() {
        // An empty set still saves an empty list under "classes_to_restore".
        Bundle bundle = BundleUtils.bundleOf(Arrays.copyOf(new ComponentType[0], 0));
        List list = CollectionUtils.toList(this.restorerClasses);
        bundle.putStringArrayList("classes_to_restore", list instanceof ArrayList ? (ArrayList) list : new ArrayList(list));
        return bundle;
    }
}
