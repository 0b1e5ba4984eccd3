/*
 * A Serializable AbstractValue subclass that adds no state of its own.
 */
package unnamed;

import java.io.Serializable;

public final class SerializableStub extends AbstractValue implements Serializable {
    public SerializableStub() {
    }
}
