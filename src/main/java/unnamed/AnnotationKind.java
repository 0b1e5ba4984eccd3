package unnamed;

/** The kind of an AnnotatedString annotation, stored first in its saved form (SemanticsMapper case 13). */
public enum AnnotationKind {
    Paragraph,
    Span,
    VerbatimTts,
    Url,
    Link,
    Clickable,
    String
}
