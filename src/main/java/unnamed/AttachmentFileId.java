/*
 * Wraps an attachment id string as an Identifier whose equality and hash come only from that
 * string, so two instances with the same id match as map or set keys; toString gives
 * File(attachmentId=<id>).
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class AttachmentFileId implements Identifier {


    public final String value;

    public AttachmentFileId(final String attachmentId) {
        // getClass on a null id throws NullPointerException, so value is never null and hashCode
        // cannot fail on it.
        attachmentId.getClass();
        this.value = attachmentId;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AttachmentFileId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.value, ((AttachmentFileId) other).value)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return Codes.concat("File(attachmentId=", this.value, ")");
    }
}
