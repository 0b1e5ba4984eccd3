package unnamed

/** A category in the tree, with its owners, its child categories and its path ("Home › Bills"). */
data class CategoryNode(
    val category: CategoryEntity,
    val owners: List<String>,
    val children: List<CategoryNode>,
    val path: String,
)
