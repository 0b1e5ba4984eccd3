/*
 * Holds one category record: id, optional parent id, name, note, owners as JSON text, sort order,
 * version, update metadata and the dirty, deleted and edit-time state. A mask-driven constructor
 * fills selected fields with defaults, and copy$default builds a changed copy that keeps or
 * replaces each field by mask bit. equals compares all twelve fields with null-safe checks, and
 * hashCode combines the same twelve in declaration order with factor 31. Two equal entities
 * therefore hash alike, as hash-based collections require.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryEntity {
    public final String id;

    public final String parentId;

    public final String name;

    public final String note;

    public final String ownersJson;

    public final int sort;

    public final int version;

    public final String updatedAt;

    public final String updatedBy;

    public final boolean dirty;

    public final boolean deleted;

    public final String editedAt;

    public CategoryEntity(String id, String parentId, String name, String note, String ownersJson,
            int sort, int version, String updatedAt, String updatedBy, boolean dirty, boolean deleted, String editedAt) {
        this.id = id;
        this.parentId = parentId;
        this.name = name;
        this.note = note;
        this.ownersJson = ownersJson;
        this.sort = sort;
        this.version = version;
        this.updatedAt = updatedAt;
        this.updatedBy = updatedBy;
        this.dirty = dirty;
        this.deleted = deleted;
        this.editedAt = editedAt;
    }

    // Bits set in mask fall back to defaults: version 0, no update info, dirty, not deleted, no edit time.
    public CategoryEntity(String id, String parentId, String name, String note, String ownersJson, int sort, int version, String updatedAt, String updatedBy, String editedAt, int mask) {
        // deleted is always false here, and dirty comes only from bit 0x200: clear gives true, set
        // gives false. For example, mask 0xC0 yields version 0 and null updatedAt, keeps
        // updatedBy, and gives dirty true.
        this(id, parentId, name, note, ownersJson, sort, (mask & 0x40) != 0 ? 0 : version, (mask & 0x80) != 0 ? null : updatedAt, (mask & 0x100) != 0 ? null : updatedBy, (mask & 0x200) == 0, false, (mask & 0x800) != 0 ? null : editedAt);
    }

    // Bits set in mask keep the source's value; the copy is marked deleted unless bit 0x400 is set.
    public static CategoryEntity copy$default(CategoryEntity source, String parentId, String name, String note, String ownersJson, int version, boolean dirty, String editedAt, int mask) {
        // id, sort, updatedAt and updatedBy always come from source, whatever the mask. For
        // example, mask 0x40E keeps parentId, name, note and deleted from source and takes
        // ownersJson, version, dirty and editedAt from the arguments. With bit 0x400 clear,
        // deleted is forced to true.
        return new CategoryEntity(source.id, (mask & 2) != 0 ? source.parentId : parentId, (mask & 4) != 0 ? source.name : name, (mask & 8) != 0 ? source.note : note, (mask & 0x10) != 0 ? source.ownersJson : ownersJson, source.sort, (mask & 0x40) != 0 ? source.version : version, source.updatedAt, source.updatedBy, (mask & 0x200) != 0 ? source.dirty : dirty, (mask & 0x400) != 0 ? source.deleted : true, (mask & 0x800) != 0 ? source.editedAt : editedAt);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CategoryEntity)) {
            return false;
        }
        CategoryEntity that = (CategoryEntity) other;
        // Intrinsics.areEqual treats two nulls as equal, so the nullable fields compare without
        // null checks.
        return Intrinsics.areEqual(this.id, that.id) && Intrinsics.areEqual(this.parentId, that.parentId) && Intrinsics.areEqual(this.name, that.name) && Intrinsics.areEqual(this.note, that.note) && Intrinsics.areEqual(this.ownersJson, that.ownersJson) && this.sort == that.sort && this.version == that.version && Intrinsics.areEqual(this.updatedAt, that.updatedAt) && Intrinsics.areEqual(this.updatedBy, that.updatedBy) && this.dirty == that.dirty && this.deleted == that.deleted && Intrinsics.areEqual(this.editedAt, that.editedAt);
    }

    @Override
    public int hashCode() {
        // id is dereferenced directly, so a null id throws here, whereas parentId, updatedAt,
        // updatedBy and editedAt contribute 0 when null.
        int hash = this.id.hashCode() * 31;
        hash = (hash + (this.parentId == null ? 0 : this.parentId.hashCode())) * 31;
        hash = HashMixer.mixString(this.name, hash, 31);
        hash = HashMixer.mixString(this.note, hash, 31);
        hash = HashMixer.mixString(this.ownersJson, hash, 31);
        hash = HashMixer.mixInt(this.sort, hash, 31);
        hash = HashMixer.mixInt(this.version, hash, 31);
        hash = (hash + (this.updatedAt == null ? 0 : this.updatedAt.hashCode())) * 31;
        // updatedBy is folded in first, then dirty and deleted, keeping the same field order as
        // equals.
        hash = Codes.mixBoolean(Codes.mixBoolean((hash + (this.updatedBy == null ? 0 : this.updatedBy.hashCode())) * 31, 31, this.dirty), 31, this.deleted);
        return hash + (this.editedAt == null ? 0 : this.editedAt.hashCode());
    }

    @Override
    public String toString() {
        // Fields print in declaration order, so two entities can be compared by their text.
        StringBuilder builder = Codes.startBuilder("CategoryEntity(id=", this.id, ", parentId=", this.parentId, ", name=");
        Codes.appendAll(builder, this.name, ", note=", this.note, ", ownersJson=");
        builder.append(this.ownersJson).append(", sort=").append(this.sort).append(", version=").append(this.version).append(", updatedAt=").append(this.updatedAt).append(", updatedBy=").append(this.updatedBy).append(", dirty=").append(this.dirty).append(", deleted=").append(this.deleted).append(", editedAt=").append(this.editedAt).append(")");
        return builder.toString();
    }
}
