/*
 * A single shared ReaderOption with key "epub_prev" and title epub_chapter_prev; ReaderBottomBar
 * gives it the ic_reader_back icon.
 */
package app.reader3;

import net.fenriria.app.R;

public final class PrevChapterAction extends ReaderOption {
    public static final PrevChapterAction PREV_CHAPTER;
    static {
        PREV_CHAPTER = new PrevChapterAction("epub_prev", R.string.epub_chapter_prev);
    }

    public PrevChapterAction(String key, int titleResId) {
        super(key, titleResId);
    }
}
