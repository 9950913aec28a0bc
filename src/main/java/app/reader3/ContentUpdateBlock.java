/*
 * Captures every argument that ReaderPageKt.ReaderPageContent needs, so the call can be made later
 * from a two-argument invocation. That invocation casts the first argument to k1.k and forwards it
 * together with the stored values. Of the three stored int flags, the first gets its lowest bit
 * set and passes through k1.q.K, the second passes through k1.q.K, and the third is forwarded
 * unchanged.
 */
package app.reader3;

import k1.o2_2;

import app.reader2.SpreadTapScope;
import app.reader2.ReaderViewModel;
import app.home2.AppHomeState;

public final class ContentUpdateBlock implements ij.e_2 {
    public final int variant;
    public final o2_2 readerState;
    public final int pageIndex;
    public final PagerSource theme;
    public final ReaderViewModel bookmarks;
    public final app.inject.ReaderViewModel sourceLoader;
    public final AppHomeState settings;
    public final boolean isLandscape;
    public final boolean isDark;
    public final SpreadTapScope chapter;
    public final ij.c_2 onAction;
    public final int changedFlags;
    public final int defaultFlags;
    public final int extraFlags;

    /**
     * The last int argument becomes variant, and the three ints before it become changedFlags,
     * defaultFlags and extraFlags. Every other argument lands in its field in order, under the
     * field names shown.
     */
    public ContentUpdateBlock(o2_2 readerState, int pageIndex, PagerSource pagerSource, ReaderViewModel bookmarkRepository, app.inject.ReaderViewModel checkedSourceFlow, AppHomeState appHomeState, boolean landscape, boolean dark, SpreadTapScope spreadTapScope, ij.c_2 function1, int i, int i2, int i3, int i4) {
        this.variant = i4;
        this.readerState = readerState;
        this.pageIndex = pageIndex;
        this.theme = pagerSource;
        this.bookmarks = bookmarkRepository;
        this.sourceLoader = checkedSourceFlow;
        this.settings = appHomeState;
        this.isLandscape = landscape;
        this.isDark = dark;
        this.chapter = spreadTapScope;
        this.onAction = function1;
        this.changedFlags = i;
        this.defaultFlags = i2;
        this.extraFlags = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        k1.k composer = (k1.k) obj;
        // Both branches make the identical call, so any variant value leads to the same
        // ReaderPageContent call.
        switch (i) {
            case 0:
                ((Integer) obj2).getClass();
                // The lowest bit is forced on before k1.q.K: changedFlags 6 becomes 7, and 7 stays
                // 7. defaultFlags goes through k1.q.K without this change.
                int iUpdateChangedFlags = k1.q.K(this.changedFlags | 1);
                int iUpdateChangedFlags2 = k1.q.K(this.defaultFlags);
                ReaderPageKt.ReaderPageContent(this.readerState, this.pageIndex, this.theme, this.bookmarks, this.sourceLoader, this.settings, this.isLandscape, this.isDark, this.chapter, this.onAction, composer, iUpdateChangedFlags, iUpdateChangedFlags2, this.extraFlags);
                break;
            default:
                ((Integer) obj2).getClass();
                int iUpdateChangedFlags3 = k1.q.K(this.changedFlags | 1);
                int iUpdateChangedFlags4 = k1.q.K(this.defaultFlags);
                ReaderPageKt.ReaderPageContent(this.readerState, this.pageIndex, this.theme, this.bookmarks, this.sourceLoader, this.settings, this.isLandscape, this.isDark, this.chapter, this.onAction, composer, iUpdateChangedFlags3, iUpdateChangedFlags4, this.extraFlags);
                break;
        }
        return ui.q.a;
    }
}
