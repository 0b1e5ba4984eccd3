package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializerObject extends ValueNode {
   /**
    * Shared single instance. serializer() always returns ValueNodeSerializer.INSTANCE.
    */
   public static final SerializerObject INSTANCE = new SerializerObject();

   public final KSerializer serializer() {
      return ValueNodeSerializer.INSTANCE;
   }
}
