/*
 * Two reading modes only, so a mode check is always Comic or Novel.
 */
package app.epub;

/** What an EPUB holds, which no version has: a comic when every spine page is an image, else a novel (the one call
 * site, EpubBookReader, picks Comic or Novel; EpubPackage keeps it as its readingMode). */
public enum BookType {
    Comic,
    Novel
}
