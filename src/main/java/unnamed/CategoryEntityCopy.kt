package unnamed

/** The data-class copy of the Java CategoryEntity, for Kotlin callers. */
fun CategoryEntity.copy(
    id: String = this.id,
    parentId: String? = this.parentId,
    name: String = this.name,
    note: String = this.note,
    ownersJson: String = this.ownersJson,
    sort: Int = this.sort,
    version: Int = this.version,
    updatedAt: String? = this.updatedAt,
    updatedBy: String? = this.updatedBy,
    dirty: Boolean = this.dirty,
    deleted: Boolean = this.deleted,
    editedAt: String? = this.editedAt,
): CategoryEntity = CategoryEntity(id, parentId, name, note, ownersJson, sort, version, updatedAt, updatedBy, dirty, deleted, editedAt)
