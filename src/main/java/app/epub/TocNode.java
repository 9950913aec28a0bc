package app.epub;

/** The base of an EPUB chapter's blocks (heading, paragraph, quote, image), which no version has; nothing more is
 * asked of it by its subclasses. */
public abstract class TocNode {
}
