/*
 * Re-runs BookmarkScreenKt.BookmarkDetailPane with the nine values captured at construction. It
 * hands that call the composer it is invoked with and a flags word derived from the stored changed
 * value. Only the first argument is read, and the result is always ui.q.a.
 */
package app.bookmark;

import a2.p_2;

import java.io.File;

import k1.q;

public final class BookmarkScreenFunction2 implements ij.e_2 {
    public final BookmarkDetailState coverShape;
    public final p_2 modifier;
    public final File coverFile;
    public final float coverSize;
    public final ij.c_2 onOpen;
    public final ij.c_2 onDelete;
    public final ij.a_2 onBack;
    public final ij.c_2 onShare;
    public final ij.c_2 onRefresh;
    /**
     * Flags captured from the caller; they are read only in invoke.
     */
    public final int $$changed;

    public BookmarkScreenFunction2(p_2 modifier, BookmarkDetailState coverShape, File coverFile, float coverSize,
            ij.c_2 onOpen, ij.c_2 onDelete, ij.a_2 onBack, ij.c_2 onShare, ij.c_2 onRefresh, int changed) {
        this.modifier = modifier;
        this.coverShape = coverShape;
        this.coverFile = coverFile;
        this.coverSize = coverSize;
        this.onOpen = onOpen;
        this.onDelete = onDelete;
        this.onBack = onBack;
        this.onShare = onShare;
        this.onRefresh = onRefresh;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        k1.k content = (k1.k) p1;
        // The stored flags get their lowest bit set before q.K, so a stored 6 goes in as 7 and a
        // stored 7 stays 7.
        int updateChangedFlags = q.K(this.$$changed | 1);
        BookmarkScreenKt.BookmarkDetailPane(
                this.modifier,
                this.coverShape,
                this.coverFile,
                this.coverSize,
                this.onOpen,
                this.onDelete,
                this.onBack,
                this.onShare,
                this.onRefresh,
                content,
                updateChangedFlags);
        return ui.q.a;
    }
}
