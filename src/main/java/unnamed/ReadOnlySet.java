package unnamed;

import java.util.Collection;
import java.util.Set;

/**
 * Adds no methods. It combines Set with ReadOnlyMarker so a set can be typed as read-only.
 */
public interface ReadOnlySet extends Set, Collection, ReadOnlyMarker {
}
