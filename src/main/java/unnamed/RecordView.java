/*
 * A value type that bundles a RecordEntity, a Readable and a RecordStatus; equals, hashCode and
 * toString each use these three fields in that order.
 */
package unnamed;

import com.valrirel.vault.model.Readable;

import kotlin.jvm.internal.Intrinsics;

/**
 * One record: the stored entity, its readable content and its status.
 */
public final class RecordView {
    /**
     * $stable copies Readable.$stable, so this class reports the same Compose stability value as
     * its readable field.
     */
    public static final int $stable = Readable.$stable;

    public final RecordEntity entity;

    public final Readable readable;

    public final RecordStatus status;

    public RecordView(RecordEntity entity, Readable readable, RecordStatus status) {
        super();
        // A null readable throws NullPointerException here; a null entity or status is accepted
        // but then throws in equals and hashCode.
        readable.getClass();
        this.entity = entity;
        this.readable = readable;
        this.status = status;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RecordView)) {
            return false;
        }
        RecordView that = (RecordView) other;
        // readable is compared through Intrinsics.areEqual, while hashCode uses readable.hashCode().
        return this.entity.equals(that.entity)
                && Intrinsics.areEqual(this.readable, that.readable)
                && this.status.equals(that.status);
    }

    @Override
    public int hashCode() {
        // For example, entity, readable and status hashes of 1, 2 and 3 give 31 * (31 + 2) + 3 =
        // 1026.
        return 31 * (31 * entity.hashCode() + readable.hashCode()) + status.hashCode();
    }

    public String toString() {
        return "RecordView(entity=" + entity + ", readable=" + readable + ", status=" + status + ")";
    }
}
