/*
 * Captures one pointer change: id, time, packed position, pressed state and pressure, with the
 * same values from the previous event. It also holds a mutable consumed flag and an optional
 * historical list. toString wraps the id and positions in PointerIdValue and OffsetValue so they
 * print decoded.
 */
package unnamed;

import java.util.List;
import kotlin.collections.EmptyList;

public final class IndirectPointerInputChange {
    public final long id;
    public final long uptimeMillis;
    public final long position;
    public final boolean pressed;
    public final float pressure;
    public final long previousUptimeMillis;
    public final long previousPosition;
    public final boolean previousPressed;
    /**
     * Both start at their defaults, false and null, because the constructor never sets them.
     */
    public boolean isConsumed;
    public List historical;

    public IndirectPointerInputChange(long id, long uptimeMillis, long position, boolean pressed,
                                      float pressure, long previousUptimeMillis, long previousPosition, boolean previousPressed) {
        this.id = id;
        this.uptimeMillis = uptimeMillis;
        this.position = position;
        this.pressed = pressed;
        this.pressure = pressure;
        this.previousUptimeMillis = previousUptimeMillis;
        this.previousPosition = previousPosition;
        this.previousPressed = previousPressed;
    }

    @Override
    public String toString() {
        // A null historical list prints as an empty list, so the text does not distinguish null
        // from empty.
        return "IndirectPointerInputChange(id=" + new PointerIdValue(this.id) + ", uptimeMillis=" + this.uptimeMillis + 
               ", position=" + new OffsetValue(this.position) + ", pressed=" + this.pressed + ", pressure=" + this.pressure + 
               ", previousUptimeMillis=" + this.previousUptimeMillis + ", previousPosition=" + new OffsetValue(this.previousPosition) + 
               ", previousPressed=" + this.previousPressed + ", historical=" + (this.historical == null ? EmptyList.INSTANCE : this.historical) + 
               ", isConsumed=" + this.isConsumed + ')';
    }
}
