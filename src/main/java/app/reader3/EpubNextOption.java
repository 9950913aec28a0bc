/*
 * Declares a ReaderOption subclass with one shared instance, named epub_next, labelled by
 * R.string.epub_chapter_next.
 */
package app.reader3;

import net.fenriria.app.R;

public final class EpubNextOption extends ReaderOption {
    public static final EpubNextOption EPUB_NEXT = new EpubNextOption("epub_next", R.string.epub_chapter_next);

    public EpubNextOption(String name, int labelRes) {
        super(name, labelRes);
    }
}
