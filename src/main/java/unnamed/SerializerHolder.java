/*
 * Returns the shared HeldSerializer.INSTANCE from serializer(), creating nothing new per call.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder {
    public final KSerializer serializer() {
        return HeldSerializer.INSTANCE;
    }
}
