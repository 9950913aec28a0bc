/*
 * Holds every argument of one ReaderSettingsKt.LocalImagePage call plus its flags, and repeats
 * that call when invoked with a composer. The values are fixed at construction and invoke only
 * forwards them, so each repeat draws the same file, index and callbacks.
 */
package app.reader3;

import java.io.File;

/**
 * 阅读器本地图片页的重组入口。
 */
public final class ReaderPageRecompose implements ij.e_2 {
    public final File file;
    public final int pageIndex;
    public final tl.g0_2 layout;
    public final tl.k0_2 orientation;
    public final boolean singlePage;
    public final boolean animated;
    public final ij.e_2 onPageTap;
    public final ij.c_2 onPageRetry;
    public final boolean showProgress;
    public final String fileName;
    public final File cachedFile;
    public final boolean hasError;
    public final int changedFlags;

    public ReaderPageRecompose(File file, int pageIndex, tl.g0_2 layoutConfig, tl.k0_2 orientation,
            boolean singlePage, boolean animated, ij.e_2 onPageTap, ij.c_2 onPageRetry, boolean showProgress,
            String fileName, File cachedFile, boolean hasError, int changedFlags) {
        this.file = file;
        this.pageIndex = pageIndex;
        layout = layoutConfig;
        this.orientation = orientation;
        this.singlePage = singlePage;
        this.animated = animated;
        this.onPageTap = onPageTap;
        this.onPageRetry = onPageRetry;
        this.showProgress = showProgress;
        this.fileName = fileName;
        this.cachedFile = cachedFile;
        this.hasError = hasError;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        k1.k composer = (k1.k) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is set on the stored flags before they pass through k1.q.K. The second argument
        // must be an Integer or the cast throws; its value is otherwise unused.
        int changed = k1.q.K(this.changedFlags | 1);
        // fileName, cachedFile and hasError fill the argument positions where ReaderPageContent
        // passes the translated text, the translated image and the show-translation flag.
        ReaderSettingsKt.LocalImagePage(this.file, this.pageIndex, this.layout, this.orientation, this.singlePage,
                this.animated, this.onPageTap, this.onPageRetry, this.showProgress, this.fileName, this.cachedFile,
                this.hasError, composer, changed);
        return ui.q.a;
    }
}
