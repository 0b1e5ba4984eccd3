/*
 * Each serializer call returns the shared Serializers.SERIALIZER instance.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class KSerializerHolder {
    public final KSerializer serializer() {
        return Serializers.SERIALIZER;
    }
}
