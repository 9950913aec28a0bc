/*
 * Draws one file entry as a column: a cover area, a gap, the title, an optional size line and the
 * update date. When the file has a Book, the cover area is a banner showing the book status name,
 * and its content is a FileThumbnailRow built from this row's fields. Without a Book the same
 * cover box is built inline, picking an archive cover, image, folder listing or icon and then
 * adding GridItemOverlay. Folder loader and ratio callback objects are stored with R/o0 and
 * rebuilt only when their inputs change. If U rejects the incoming flags, only X is called.
 */
package app.archive;

import app.ui.i9_2;
import app.ui.j9_2;
import app.ui.k9_2;

import app.biometric.AppUtils;
import app.cover2.FolderCoverComposablesKt;
import app.filebrowser.FileItemKt;
import app.filebrowser.ImageRatioCallback;
import app.inject.ReaderViewModel;
import app.text.StringUtils;
import app.ui.compose2.MessageBanner;

import app.insets.b2_2;
import app.insets.d2_2;
import app.insets.h2_2;

import k1.m1_2;

import net.fenriria.app.database.Book;
import net.fenriria.app.model.FileObject;
import net.fenriria.app.model.FileType;

public final class FileItemRow implements ij.e_2 {
    public final FileObject file;
    public final String title;
    public final boolean showSize;
    /**
     * Shown beside the formatted byte size for ordinary files when sj.l_2.p0 returns false for it,
     * and alone, with no size, for directories and shared names.
     */
    public final String sizeText;
    public final k1.e1_2 colors;
    public final ReaderViewModel scrollState;
    public final StorageViewModel fileActions;
    /**
     * Forwarded as the long argument to FolderListingContent, and to FileThumbnailRow, where the
     * field is called cacheKey.
     */
    public final long fileId;
    /**
     * Ends up as GridItemOverlay's first argument, either directly or through FileThumbnailRow's
     * showSize field.
     */
    public final boolean selected;
    public final boolean compact;
    public final ij.a_2 onClick;
    public final FileActionsHandler menuCallbacks;
    public final boolean enabled;

    public FileItemRow(FileObject file, String title, boolean showSize, String sizeText, k1.e1_2 colors, ReaderViewModel scrollState, StorageViewModel fileActions, long fileId, boolean selected, boolean compact, ij.a_2 onClick, FileActionsHandler menuCallbacks, boolean enabled) {
        this.file = file;
        this.title = title;
        this.showSize = showSize;
        this.sizeText = sizeText;
        this.colors = colors;
        this.scrollState = scrollState;
        this.fileActions = fileActions;
        this.fileId = fileId;
        this.selected = selected;
        this.compact = compact;
        this.onClick = onClick;
        this.menuCallbacks = menuCallbacks;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        k1.k composer = (k1.k) obj;
        int changedFlags = (Integer) obj2;
        // Only the low two bits decide: flags 2 or 6 give false, while 0, 1, 3 or 5 give true; bit
        // 0 is passed to U separately, and U's answer alone decides whether anything below runs.
        boolean shouldRun = (changedFlags & 3) != 2;
        int forceFlag = changedFlags & 1;
        k1.h0_2 composerImpl = (k1.h0_2) composer;
        boolean execute = composerImpl.U(forceFlag, shouldRun);
        ui.q unit = ui.q.a;
        if (execute) {
            a2.m_2 modifierCompanion = a2.m_2.a;
            a2.p_2 modifier = e0.c_2.A(modifierCompanion, 0);
            e0.x_2 columnMeasurePolicy = e0.w_2.a(e0.i_2.c, a2.b_2.m, composer, 0);
            // Long.hashCode XORs the two 32-bit halves of T into the int key that is later passed
            // with setCompositionKey.
            int compositeKeyHash = Long.hashCode(composerImpl.T);
            m1_2 localMap = composerImpl.m();
            a2.p_2 materialized = a2.a_2.c(modifier, composer);
            a3.g_2 nodeFactory = a3.h_2.b;
            composerImpl.h0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.r0();
            }
            // The five setters run in this order for the column; the box and size row below repeat
            // it, with i4.b_2.t receiving the key hash, key setter and emitNode in one call.
            a3.f_2 setMeasurePolicy = a3.h_2.f;
            k1.q.I(setMeasurePolicy, columnMeasurePolicy, composer);
            a3.f_2 setLocalMap = a3.h_2.e;
            k1.q.I(setLocalMap, localMap, composer);
            a3.f_2 setCompositionKey = a3.h_2.g;
            k1.q.I(setCompositionKey, Integer.valueOf(compositeKeyHash), composer);
            a3.e_2 emitNode = a3.h_2.h;
            k1.q.E(composer, emitNode);
            a3.f_2 setModifier = a3.h_2.d;
            k1.q.I(setModifier, materialized, composer);
            // bookShown records which branch ran: null without a Book and unit with one. The
            // inline cover box below is therefore drawn only when no Book is attached; with a
            // Book, the banner's FileThumbnailRow draws the cover instead, so the two are never
            // both drawn.
            Book book = this.file.getBook();
            ui.q bookShown;
            if (book == null) {
                composerImpl.d0(1643586654);
                composerImpl.q(false);
                bookShown = null;
            } else {
                composerImpl.d0(1643586655);
                // The status name is resolved through StringUtils.resolveName, so the banner text
                // depends on the composer as well as on the Book.
                String statusName = StringUtils.resolveName(composer, book.getBookStatus().getName());
                MessageBanner.showMessage(false, statusName, vh.c_2.t(10), false, 14, 12, 0L, 0L, h2_2.d(modifierCompanion, 1.0F),
                        u1.e_2.e(840321235, new FileThumbnailRow(this.colors, this.file, this.scrollState, this.fileActions, this.fileId, this.selected, this.compact, this.onClick, this.menuCallbacks, this.enabled), composer), composer,
                        906191232);
                composerImpl.q(false);
                bookShown = unit;
            }
            if (bookShown == null) {
                composerImpl.d0(1646833068);
                // colors.g() feeds both this box modifier and the cover size passed below.
                a2.p_2 boxModifier = e2.h_2.a(e0.c_2.k(h2_2.d(modifierCompanion, 1.0F), this.colors.g()), 0.999F);
                y2.o0_2 boxMeasurePolicy = e0.q.d(a2.b_2.a, false);
                int boxKeyHash = Long.hashCode(composerImpl.T);
                m1_2 boxLocalMap = composerImpl.m();
                a2.p_2 boxMaterialized = a2.a_2.c(boxModifier, composer);
                composerImpl.h0();
                if (composerImpl.S) {
                    composerImpl.l(nodeFactory);
                } else {
                    composerImpl.r0();
                }
                k1.q.I(setMeasurePolicy, boxMeasurePolicy, composer);
                k1.q.I(setLocalMap, boxLocalMap, composer);
                i4.b_2.t(boxKeyHash, composer, setCompositionKey, composer, emitNode);
                k1.q.I(setModifier, boxMaterialized, composer);
                // The checks run in order, so a file that shows an archive-list cover gets
                // FileThumbnail even if it is an image or a directory; only types that match none
                // of the three get FileIconItem.
                if (this.file.showsArchiveListCover()) {
                    composerImpl.d0(554985615);
                    FileItemKt.FileThumbnail(h2_2.c, this.file, this.scrollState, false, true, false, this.colors.g(), composer, 224262, 0);
                    composerImpl.q(false);
                } else if (jj.l_2.a(this.file.getType(), FileType.ImageFile.INSTANCE)) {
                    composerImpl.d0(555001943);
                    FileItemKt.FileImageItem(h2_2.c, this.file, false, true, false, this.colors.g(), composer, 28038, 0);
                    composerImpl.q(false);
                } else if (jj.l_2.a(this.file.getType(), FileType.Directory.INSTANCE)) {
                    composerImpl.d0(555015694);
                    // The FileObjectContinuation is rebuilt only when i reports that fileActions
                    // changed or R returns the k1.j.a marker; otherwise the stored object is
                    // reused, so FolderListingContent keeps getting the same loader. The trailing
                    // 1 differs from the 0 that FileThumbnailRow passes.
                    boolean changed = composerImpl.i(this.fileActions);
                    Object rememberedValue = composerImpl.R();
                    k1.c_2 empty = k1.j.a;
                    if (changed || rememberedValue == empty) {
                        rememberedValue = new FileObjectContinuation(this.fileActions, null, 1);
                        composerImpl.o0(rememberedValue);
                    }
                    ij.e_2 folderLoader = (ij.e_2) rememberedValue;
                    e0.h0_2 fillModifier = h2_2.c;
                    float coverSize = this.colors.g();
                    boolean changed2 = composerImpl.g(this.colors);
                    Object rememberedValue2 = composerImpl.R();
                    if (changed2 || rememberedValue2 == empty) {
                        // The same keep-or-rebuild rule applies here, keyed on colors through g;
                        // the 2 here corresponds to the 3 used in FileThumbnailRow.
                        rememberedValue2 = new ImageRatioCallback(this.colors, 2);
                        composerImpl.o0(rememberedValue2);
                    }
                    FolderCoverComposablesKt.FolderListingContent(this.file, this.scrollState, folderLoader, fillModifier, false, coverSize, (ij.c_2) rememberedValue2, this.fileId, 0, composer, 1797120, 0, 1024);
                    composerImpl.q(false);
                } else {
                    composerImpl.d0(555036898);
                    FileItemKt.FileIconItem(h2_2.c, this.file, false, true, false, composer, 28038, 0);
                    composerImpl.q(false);
                }
                // The overlay follows whichever cover was drawn, for all four file kinds, and
                // receives selected, compact, onClick, file, menuCallbacks, scrollState and
                // enabled.
                FileListKt.GridItemOverlay(this.selected, this.compact, this.onClick, this.file, this.menuCallbacks, this.scrollState, this.enabled, composer, 6);
                composerImpl.q(true);
                composerImpl.q(false);
            } else {
                // With a Book, this side emits only an empty d0/q(false) pair under its own key.
                composerImpl.d0(-1332452036);
                composerImpl.q(false);
            }
            // The 6 serves twice: as the gap after the cover and as the arrangement spacing of the
            // size row.
            float spacing = 6;
            e0.c_2.g(h2_2.f(modifierCompanion, spacing), composer);
            k1.p2_2 localTypography = k9_2.b;
            l3.m0_2 textStyle = ((j9_2) composerImpl.k(localTypography)).j;
            i9_2.b(this.title, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 2, 2, null, textStyle, composer, 0, 27648, 40958);
            // With showSize, the size area starts with a gap of 4 and ends with a gap of 3;
            // without it, only the gap of 3 is emitted before the date.
            if (this.showSize) {
                composerImpl.d0(1649749238);
                e0.c_2.g(h2_2.f(modifierCompanion, 4), composer);
                FileType type = this.file.getType();
                boolean isDirectory = jj.l_2.a(type, FileType.Directory.INSTANCE);
                // Example: an ImageFile goes here and shows its formatted size, while a Directory
                // or SharedName skips size formatting and shows only sizeText.
                if (!isDirectory && !jj.l_2.a(type, FileType.SharedName.INSTANCE)) {
                    composerImpl.d0(1650214486);
                    String formatFileSize = AppUtils.formatFileSize(this.file.getSize());
                    // When sizeText qualifies, both texts share one row: sizeText carries
                    // e0.m1_2(1.0F, true) and comes first, and the formatted size follows without
                    // it.
                    if (!sj.l_2.p0(this.sizeText)) {
                        composerImpl.d0(1650319917);
                        a2.p_2 fraction = h2_2.d(modifierCompanion, 1.0F);
                        d2_2 rowMeasurePolicy = b2_2.a(e0.i_2.g(spacing), a2.b_2.k, composer, 54);
                        int rowKeyHash = Long.hashCode(composerImpl.T);
                        m1_2 rowLocalMap = composerImpl.m();
                        a2.p_2 rowMaterialized = a2.a_2.c(fraction, composer);
                        composerImpl.h0();
                        if (composerImpl.S) {
                            composerImpl.l(nodeFactory);
                        } else {
                            composerImpl.r0();
                        }
                        k1.q.I(setMeasurePolicy, rowMeasurePolicy, composer);
                        k1.q.I(setLocalMap, rowLocalMap, composer);
                        i4.b_2.t(rowKeyHash, composer, setCompositionKey, composer, emitNode);
                        k1.q.I(setModifier, rowMaterialized, composer);
                        l3.m0_2 captionStyle = ((j9_2) composerImpl.k(localTypography)).l;
                        if (!(1.0F > 0.0)) {
                            f0.a_2.a("invalid weight; must be greater than zero");
                        }
                        i9_2.b(this.sizeText, new e0.m1_2(1.0F, true), 0L, 0L, null, null, 0L, null, null, 0L, 2, false, 1, 0,
                                null, captionStyle, composer, 0, 3120, 55292);
                        i9_2.b(formatFileSize, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 1, 0, null,
                                ((j9_2) composerImpl.k(localTypography)).l, composer, 0, 3072, 57342);
                        composerImpl.q(true);
                        composerImpl.q(false);
                    } else {
                        composerImpl.d0(1651323914);
                        i9_2.b(formatFileSize, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 1, 0, null,
                                ((j9_2) composerImpl.k(localTypography)).l, composer, 0, 3072, 57342);
                        composerImpl.q(false);
                    }
                    composerImpl.q(false);
                } else {
                    // Directories and shared names never read getSize; sizeText alone is drawn,
                    // whatever it contains.
                    composerImpl.d0(1649877113);
                    i9_2.b(this.sizeText, null, 0L, 0L, null, null, 0L, null, null, 0L, 2, false, 2, 0, null,
                            ((j9_2) composerImpl.k(localTypography)).l, composer, 0, 3120, 55294);
                    composerImpl.q(false);
                }
                e0.c_2.g(h2_2.f(modifierCompanion, 3), composer);
                composerImpl.q(false);
            } else {
                composerImpl.d0(1651664046);
                e0.c_2.g(h2_2.f(modifierCompanion, 3), composer);
                composerImpl.q(false);
            }
            // The update date is drawn in every case, with or without a Book and with or without
            // showSize.
            i9_2.b(AppUtils.formatDate(this.file.getUpdateTime()), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 1, 0, null,
                    ((j9_2) composerImpl.k(localTypography)).l, composer, 0, 3072, 57342);
            composerImpl.q(true);
            return unit;
        }
        // When U returns false, no node or text is emitted; X is the only call.
        composerImpl.X();
        return unit;
    }
}
