package unnamed

/** An entry's info panel as OwnersSectionLambda shows it: a description, the owners and a link. */
class EntryInfo(
    @JvmField val description: String,
    @JvmField val owners: List<String>,
    @JvmField val link: Link,
) {
    /** The link's shown text. */
    class Link(@JvmField val text: String)
}
