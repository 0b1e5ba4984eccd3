package unnamed;

import java.util.Collection;
import java.util.Set;
import kotlin.jvm.internal.markers.KMappedMarker;

/**
 * Adds no methods. It combines Set with KMappedMarker so a set can be typed as read-only.
 */
public interface ReadOnlySet extends Set, Collection, KMappedMarker {
}
