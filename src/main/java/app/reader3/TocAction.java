/*
 * A single shared ReaderOption with key "epub_toc"; ReaderBottomBar draws it with ic_history.
 */
package app.reader3;

import net.fenriria.app.R;

public final class TocAction extends ReaderOption {
    public static final TocAction TOC;
    static {
        TOC = new TocAction("epub_toc", R.string.epub_toc);
    }

    public TocAction(String key, int titleResId) {
        super(key, titleResId);
    }
}
