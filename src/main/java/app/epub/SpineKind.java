/*
 * Two kinds; declaration order sets ordinals, Image 0, Chapter 1.
 */
package app.epub;

/** What a spine item of an EPUB shows: an image page or a text chapter (EpubBookReader sorts them so). */
public enum SpineKind {
    Image,
    Chapter
}
