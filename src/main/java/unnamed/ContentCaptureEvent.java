package unnamed;

/**
 * Value type for one capture event. Two events are equal when their id, timestamp, type and
 * structure all match.
 */
public final class ContentCaptureEvent {
    public final iz type;
    public final qh1 structureCompat;
    public final int id;
    public final long timestamp;

    public ContentCaptureEvent(int id, long timestamp, iz type, qh1 structureCompat) {
        this.id = id;
        this.timestamp = timestamp;
        this.type = type;
        this.structureCompat = structureCompat;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ContentCaptureEvent) {
                ContentCaptureEvent contentCaptureEvent = (ContentCaptureEvent) obj;
                // type is compared by identity. zv0.Q compares the structures and also covers a
                // null structure on either side.
                if (this.id == contentCaptureEvent.id && this.timestamp == contentCaptureEvent.timestamp && this.type == contentCaptureEvent.type && zv0.Q(this.structureCompat, contentCaptureEvent.structureCompat)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // The hash folds id, timestamp and type with factor 31, then adds the structure's hash. A
        // null structure adds 0, which keeps hashing consistent with equals. A null type makes
        // this throw.
        int hashCode = Integer.hashCode(this.id) * 31;
        int combined = rk1.e(this.timestamp, hashCode, 31);
        int withType = (this.type.hashCode() + combined) * 31;
        qh1 structureCompat = this.structureCompat;
        return withType + (structureCompat == null ? 0 : structureCompat.hashCode());
    }

    @Override // java.lang.Object
    public final String toString() {
        return "ContentCaptureEvent(id=" + this.id + ", timestamp=" + this.timestamp + ", type=" + this.type + ", structureCompat=" + this.structureCompat + ")";
    }
}
