/*
 * Declares a ReaderOption subclass with one shared instance, named epub_font, labelled by
 * R.string.epub_font_size.
 */
package app.reader3;

import net.fenriria.app.R;

public final class EpubFontOption extends ReaderOption {
    public static final EpubFontOption EPUB_FONT = new EpubFontOption("epub_font", R.string.epub_font_size);

    public EpubFontOption(String name, int labelRes) {
        super(name, labelRes);
    }
}
