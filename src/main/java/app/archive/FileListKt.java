/*
 * Draws the entries of a file list and routes taps on them. GridItemOverlay adds a selection image
 * in selection mode and a corner badge whose menu reads one shared state. FileItem derives a cover
 * URI and aspect ratio, builds a FileActionsHandler and hands them with title data to FileItemRow.
 * ReadingContinueItem passes a FolderActionsHandler and a click action to FileItemKt.FileCard with
 * the Local source. handleLocalClick sends a tapped entry to a directory job, the archive
 * callback, openImage or openFile$default by its FileType. Each of the three drawing methods packs
 * per-parameter check results into dirty bit fields and, when composerImpl.u() is non-null, stores
 * an object holding its arguments.
 */
package app.archive;

import app.tasks.l4_2;

import app.ui.v2_2;

import app.covers.FolderCoverActions;
import app.filebrowser.FileActionListener;
import app.filebrowser.FileItemKt;
import app.filebrowser.FileObjectSource;
import app.filebrowser.FileOperationMenuAction;
import app.home2.AppHomeState;
import app.inject.ReaderViewModel;
import app.drive.AppLog;
import app.bookmark2.LocalContentProtocol;
import app.biometric.TitleParserKt;
import app.ui2.StateSetter;

import app.insets.h2_2;

import k1.m1_2;
import k1.s1_2;

import net.fenriria.app.R;
import net.fenriria.app.database.Book;
import net.fenriria.app.model.FileObject;
import net.fenriria.app.model.FileType;

public abstract class FileListKt {
    /**
     * Shows the selection image only when selectionMode is true, then a box holding a badge and a
     * menu. The badge click and the menu dismissal each get a StateSetter over one state that
     * starts at false. The menu content is a FileOperationMenuAction built from readerViewModel,
     * fileObject, menuOption, that state and fileActionListener.
     */
    public static final void GridItemOverlay(boolean selectionMode, boolean selected, ij.a_2 onSelectionClick,
            FileObject fileObject, FileActionListener fileActionListener, ReaderViewModel readerViewModel,
            boolean menuOption, k1.k composer, int changed) {
        k1.h0_2 composerImpl = (k1.h0_2) composer;
        composerImpl.f0(-137824607);
        // Each parameter adds one of two bits in its own three-bit field starting at bit 4:
        // selectionMode adds 32 when composerImpl.h returns true and 16 when it returns false, and
        // menuOption adds 8388608 or 4194304.
        int dirty = changed | (composerImpl.h(selectionMode) ? 32 : 16) | (composerImpl.h(selected) ? 256 : 128)
                | (composerImpl.i(onSelectionClick) ? 2048 : 1024) | (composerImpl.i(fileObject) ? 16384 : 8192)
                | (composerImpl.g(fileActionListener) ? 131072 : 65536)
                | (composerImpl.i(readerViewModel) ? 1048576 : 524288) | (composerImpl.h(menuOption) ? 8388608 : 4194304);
        // The mask keeps bit 0, bit 1 and the lower bit of every field. With changed equal to 2
        // and every check false, the masked dirty is exactly 4793490, so the comparison is false
        // and the else branch runs. Any check that returns true leaves its lower bit unset, unless
        // changed supplies it, and the body runs.
        if (composerImpl.U(dirty & 1, (0x492493 & dirty) != 4793490)) {
            a2.m_2 modifier = a2.m_2.a;
            e0.u_2 boxScope = e0.u_2.a;
            y2.u0_2 contentScale = y2.h_2.b;
            // Both branches call d0 and then q(false), so the same call sequence happens whichever
            // way selectionMode goes; only the true branch adds the image.
            if (selectionMode) {
                composerImpl.d0(56167642);
                y.n_2.c(yh.a_2.K(selected ? R.drawable.ic_grid_item_selection_on : R.drawable.ic_grid_item_selection_off,
                        composerImpl, 0), null,
                        y.n_2.l(h2_2.l(e0.c_2.A(boxScope.a(modifier, a2.b_2.c), 4), 22), false, null, onSelectionClick, 15),
                        null, contentScale, 0.0F, null, composerImpl, 24632, 104);
                composerImpl.q(false);
            } else {
                composerImpl.d0(56610849);
                composerImpl.q(false);
            }
            Object nextSlot = net.fenriria.app.R();
            k1.c_2 emptySlot = k1.j.a;
            // A new state starting at Boolean.FALSE is built and passed to o0 only when nextSlot
            // equals k1.j.a. Otherwise the value held in nextSlot is cast and used, so the badge
            // and the menu below work on one object.
            if (nextSlot == emptySlot) {
                nextSlot = k1.q.A(Boolean.FALSE);
                composerImpl.o0(nextSlot);
            }
            // Whether the file action menu is expanded
            k1.y0_2 menuState = (k1.y0_2) nextSlot;
            a2.p_2 cornerModifier = e0.c_2.E(boxScope.a(modifier, a2.b_2.i), 0.0F, 0.0F, 6.0F, 6.0F, 3);
            y2.o0_2 outerPolicy = e0.q.d(a2.b_2.a, false);
            int hashCode = Long.hashCode(composerImpl.T);
            m1_2 localMap = composerImpl.m();
            a2.p_2 materialized = a2.a_2.c(cornerModifier, composerImpl);
            a3.g_2 nodeFactory = a3.h_2.b;
            // For the outer box, composerImpl.S chooses l(nodeFactory) or r0(). Either way, the
            // same setters then write outerPolicy, the local map, the key and the materialized
            // modifier, in that order.
            composerImpl.h0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.r0();
            }
            a3.f_2 setPolicy = a3.h_2.f;
            k1.q.I(setPolicy, outerPolicy, composerImpl);
            a3.f_2 setLocals = a3.h_2.e;
            k1.q.I(setLocals, localMap, composerImpl);
            Integer compositeKey = hashCode;
            a3.f_2 setKey = a3.h_2.g;
            k1.q.I(setKey, compositeKey, composerImpl);
            a3.e_2 setKeyHash = a3.h_2.h;
            k1.q.E(composerImpl, setKeyHash);
            a3.f_2 setModifier = a3.h_2.d;
            k1.q.I(setModifier, materialized, composerImpl);
            a2.p_2 badgeModifier = y.n_2.f(h2_2.l(modifier, 23), h2.f0_2.d(3422552064L), n0.f_2.a(32));
            Object nextSlot2 = net.fenriria.app.R();
            if (nextSlot2 == emptySlot) {
                // The badge click wrapper uses code 13 over menuState and is built only when
                // nextSlot2 equals the empty marker.
                nextSlot2 = new StateSetter(menuState, 13);
                composerImpl.o0(nextSlot2);
            }
            a2.p_2 clickableBadge = y.n_2.l(badgeModifier, false, null, (ij.a_2) nextSlot2, 15);
            y2.o0_2 innerPolicy = e0.q.d(a2.b_2.e, false);
            int hashCode2 = Long.hashCode(composerImpl.T);
            m1_2 localMap2 = composerImpl.m();
            a2.p_2 materialized2 = a2.a_2.c(clickableBadge, composerImpl);
            composerImpl.h0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.r0();
            }
            k1.q.I(setPolicy, innerPolicy, composerImpl);
            k1.q.I(setLocals, localMap2, composerImpl);
            // v9.a_2.t receives the inner hash together with setKey and setKeyHash. It covers the
            // key steps that the outer box performs with separate k1.q.I and k1.q.E calls.
            v9.a_2.t(hashCode2, composerImpl, setKey, composerImpl, setKeyHash);
            k1.q.I(setModifier, materialized2, composerImpl);
            y.n_2.c(yh.a_2.K(R.drawable.ic_cover_corner_action, composerImpl, 0), null, h2_2.m(modifier, 9, 10), null,
                    contentScale, 0.0F, null, composerImpl, 25016, 104);
            // This q(true) closes the inner badge box, so the menu below sits inside the outer box
            // after the badge. The final q(true) closes the outer box.
            composerImpl.q(true);
            boolean expanded = (Boolean) menuState.getValue();
            Object nextSlot3 = net.fenriria.app.R();
            if (nextSlot3 == emptySlot) {
                // Dismissal uses a second StateSetter over the same menuState, with code 14
                // instead of 13.
                nextSlot3 = new StateSetter(menuState, 14);
                composerImpl.o0(nextSlot3);
            }
            a1.h0_2.a(expanded, (ij.a_2) nextSlot3, null, 0L, null, new c4.i0_2(31),
                    u1.e_2.e(-1504541350, new FileOperationMenuAction(readerViewModel, fileObject, menuOption, menuState,
                            fileActionListener, 1), composerImpl),
                    composerImpl, 1769520, 28);
            composerImpl.q(true);
        } else {
            composerImpl.X();
        }
        s1_2 recomposeScope = composerImpl.u();
        if (recomposeScope != null) {
            // FileListPanel captures every argument plus the original changed value, not dirty.
            recomposeScope.d = new FileListPanel(selectionMode, selected, onSelectionClick, fileObject, fileActionListener,
                    readerViewModel, menuOption, changed);
        }
    }

    /**
     * Builds one row. It derives the cover URI and its ratio, passes a loader to k1.q.h keyed on
     * URI, size and update time, and hands a FileActionsHandler plus title data to FileItemRow
     * inside a full-width container wrapping onClick.
     */
    public static final void FileItem(FileObject item, ReaderViewModel viewModel, ij.a_2 onClick, boolean selectionMode,
            boolean selected, ij.a_2 onToggleSelect, AppHomeState appHomeState, StorageViewModel navState,
            y1.o_2 deletedRouteList, ij.c_2 onOpenArchive, ij.c_2 onRequestRename, ij.c_2 onRequestUploadToRemote,
            FolderCoverActions folderCoverActions, String deleteFailedText, String deleteSuccessText, long timeMillis,
            k1.k composer, int changed) {
        k1.h0_2 composerImpl = (k1.h0_2) composer;
        composerImpl.f0(265438643);
        int dirty = changed | (composerImpl.i(item) ? 4 : 2) | (composerImpl.i(viewModel) ? 32 : 16)
                | (composerImpl.i(onClick) ? 256 : 128) | (composerImpl.h(selectionMode) ? 2048 : 1024)
                | (composerImpl.h(selected) ? 16384 : 8192) | (composerImpl.i(onToggleSelect) ? 131072 : 65536)
                | (composerImpl.g(appHomeState) ? 1048576 : 524288) | (composerImpl.i(navState) ? 8388608 : 4194304)
                | (composerImpl.i(onOpenArchive) ? 536870912 : 268435456);
        int dirty1 = (composerImpl.i(onRequestUploadToRemote) ? 32 : 16) | 6
                | (composerImpl.g(folderCoverActions) ? 256 : 128) | (composerImpl.g(deleteFailedText) ? 2048 : 1024)
                | (composerImpl.g(deleteSuccessText) ? 16384 : 8192) | (composerImpl.f(timeMillis) ? 131072 : 65536);
        // dirty1 always carries bits 1 and 2 from the constant 6, so its comparison with 74898
        // turns true only through the five parameter fields it packs.
        if (composerImpl.U(dirty & 1, (0x12492493 & dirty) != 306783378 || (dirty1 & 0x12493) != 74898)) {
            String coverUri;
            // Local-protocol items use stableStorageUri and all others use uri(). This value feeds
            // the ratio check, the loader and k1.q.h.
            if (jj.l_2.a(item.getProtocolType(), LocalContentProtocol.LOCAL)) {
                coverUri = item.stableStorageUri();
            } else {
                coverUri = item.uri();
            }
            long size = item.getSize();
            long updateTime = item.getUpdateTime();
            // The checks are joined with | rather than ||, so every check call is made on each
            // pass even after one has returned true.
            boolean ratioChanged = composerImpl.g(coverUri) | composerImpl.f(size) | composerImpl.f(updateTime);
            Object objNextSlot = net.fenriria.app.R();
            k1.c_2 emptySlot = k1.j.a;
            if (ratioChanged || objNextSlot == emptySlot) {
                // Aspect ratio of the cover; images use their own size, clamped
                float coverRatio = 0.72F;
                // Only an image file whose book has positive width and height replaces 0.72. For
                // 800 by 1200 the quotient is about 0.667, passed along with the bounds 0.4 and
                // 1.4. Every other type, and an image with no book, keeps 0.72.
                if (jj.l_2.a(item.getType(), FileType.ImageFile.INSTANCE)) {
                    Book book = item.getBook();
                    int width = book != null ? book.width : 0;
                    Book book2 = item.getBook();
                    int height = book2 != null ? book2.height : 0;
                    if (width > 0 && height > 0) {
                        coverRatio = com.bumptech.glide.g_2.d((float) width / height, 0.4F, 1.4F);
                    }
                }
                k1.e1_2 ratioState = new k1.e1_2(coverRatio);
                composerImpl.o0(ratioState);
                objNextSlot = ratioState;
            }
            k1.e1_2 floatState = (k1.e1_2) objNextSlot;
            Long sizeKey = item.getSize();
            Long updateTimeKey = item.getUpdateTime();
            boolean loadChanged = composerImpl.i(item) | composerImpl.g(coverUri) | composerImpl.i(viewModel)
                    | composerImpl.g(floatState);
            Object objNextSlot2 = net.fenriria.app.R();
            if (loadChanged || objNextSlot2 == emptySlot) {
                objNextSlot2 = new l4_2(item, coverUri, viewModel, floatState, null, 11);
                composerImpl.o0(objNextSlot2);
            }
            k1.q.h(coverUri, sizeKey, updateTimeKey, (ij.e_2) objNextSlot2, composerImpl);
            Object objNextSlot3 = net.fenriria.app.R();
            if (objNextSlot3 == emptySlot) {
                objNextSlot3 = k1.q.p(yi.i_2.a, composerImpl);
                composerImpl.o0(objNextSlot3);
            }
            uj.y_2 coroutineScope = (uj.y_2) objNextSlot3;
            String readingTitle = a.a_2.I(composerImpl, R.string.reading_continue_title);
            String readingMessage = a.a_2.I(composerImpl, R.string.reading_continue_message);
            boolean hasPendingOperation = navState.getPendingOperation() != null;
            // The handler is rebuilt when the uri check is true, or when a dirty1 field holds its
            // true value: 32 for the upload callback, 256 for folderCoverActions, 2048 for the
            // failure text or 16384 for the success text.
            boolean handlerChanged = composerImpl.g(item.uri()) | ((dirty1 & 0x70) == 32) | ((dirty1 & 0x380) == 256)
                    | ((dirty1 & 0x1c00) == 2048) | ((0xe000 & dirty1) == 16384);
            Object objNextSlot4 = net.fenriria.app.R();
            if (handlerChanged || objNextSlot4 == emptySlot) {
                FileActionsHandler handler = new FileActionsHandler(readingTitle, readingMessage, viewModel, navState,
                        appHomeState, onOpenArchive, coroutineScope, deletedRouteList, deleteSuccessText,
                        deleteFailedText, onRequestRename, onRequestUploadToRemote, folderCoverActions);
                composerImpl.o0(handler);
                objNextSlot4 = handler;
            }
            FileActionsHandler fileActionsHandler = (FileActionsHandler) objNextSlot4;
            // A name that yields no tag summary falls back to an empty string, so title is never
            // null.
            String strExtractTagSummary = TitleParserKt.extractTagSummary(item.getName());
            if (strExtractTagSummary == null) {
                strExtractTagSummary = "";
            }
            // Prefer the stored book title unless it is blank
            Book book3 = item.getBook();
            String title = strExtractTagSummary;
            if (book3 != null && book3.title != null && !sj.l_2.p0(book3.title)) {
                title = book3.title;
            }
            String strExtractTitle = TitleParserKt.extractTitle(item.getName());
            FileType type = item.getType();
            // This groups as (not Directory and not SharedName) or title passing the negated p0
            // check. Other types always show the title; folders and shared names show it only when
            // p0 rejects title.
            boolean showTitle = !jj.l_2.a(type, FileType.Directory.INSTANCE)
                    && !jj.l_2.a(type, FileType.SharedName.INSTANCE) || !sj.l_2.p0(title);
            a2.p_2 fillWidthModifier = h2_2.d(a2.m_2.a, 1.0F);
            // 256 is the bit that onClick's check chooses when true, so the click wrapper is
            // rebuilt only then or when the slot is empty.
            boolean onClickChanged = (dirty & 0x380) == 256;
            Object objNextSlot5 = net.fenriria.app.R();
            if (onClickChanged || objNextSlot5 == emptySlot) {
                objNextSlot5 = new v2_2(6, onClick);
                composerImpl.o0(objNextSlot5);
            }
            a1.d1.d(y.n_2.l(fillWidthModifier, false, null, (ij.a_2) objNextSlot5, 15), null, h2.v_2.l, 0,
                    u1.e_2.e(1828968470, new FileItemRow(item, strExtractTitle, showTitle, title, floatState, viewModel,
                            navState, timeMillis, selectionMode, selected, onToggleSelect, fileActionsHandler,
                            hasPendingOperation), composerImpl),
                    composerImpl, 1769856, 26);
        } else {
            composerImpl.X();
        }
        s1_2 recomposeScope = composerImpl.u();
        if (recomposeScope != null) {
            recomposeScope.d = new FileListScreen(item, viewModel, onClick, selectionMode, selected, onToggleSelect,
                    appHomeState, navState, deletedRouteList, onOpenArchive, onRequestRename, onRequestUploadToRemote,
                    folderCoverActions, deleteFailedText, deleteSuccessText, timeMillis, changed);
        }
    }

    /**
     * Shows a continue-reading entry as a FileCard with the Local source and a false flag. It is
     * wired to a FolderActionsHandler, a FileObjectContinuation over navState and a click action
     * built from the two reading strings.
     */
    public static final void ReadingContinueItem(AppHomeState appHomeState, FileObject item, ReaderViewModel viewModel,
            StorageViewModel navState, y1.o_2 deletedRouteList, ij.c_2 onOpenArchive, ij.c_2 onRequestRename,
            ij.c_2 onRequestUploadToRemote, FolderCoverActions folderCoverActions, String deleteFailedText,
            String deleteSuccessText, long timeMillis, k1.k composer, int changed) {
        k1.h0_2 composerImpl = (k1.h0_2) composer;
        composerImpl.f0(-1166213572);
        int dirty = changed | (composerImpl.g(appHomeState) ? 4 : 2) | (composerImpl.i(item) ? 32 : 16)
                | (composerImpl.i(viewModel) ? 256 : 128) | (composerImpl.i(navState) ? 2048 : 1024)
                | (composerImpl.i(onOpenArchive) ? 131072 : 65536)
                | (composerImpl.i(onRequestUploadToRemote) ? 8388608 : 4194304)
                | (composerImpl.g(folderCoverActions) ? 67108864 : 33554432)
                | (composerImpl.g(deleteFailedText) ? 536870912 : 268435456);
        int dirty1 = (composerImpl.g(deleteSuccessText) ? 4 : 2) | (composerImpl.f(timeMillis) ? 32 : 16);
        if (composerImpl.U(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirty1 & 0x13) != 18)) {
            Object objNextSlot = net.fenriria.app.R();
            k1.c_2 emptySlot = k1.j.a;
            if (objNextSlot == emptySlot) {
                objNextSlot = k1.q.p(yi.i_2.a, composerImpl);
                composerImpl.o0(objNextSlot);
            }
            uj.y_2 coroutineScope = (uj.y_2) objNextSlot;
            String readingTitle = a.a_2.I(composerImpl, R.string.reading_continue_title);
            String readingMessage = a.a_2.I(composerImpl, R.string.reading_continue_message);
            boolean hasPendingOperation = navState.getPendingOperation() != null;
            // Unlike the values kept in slots, this handler is constructed afresh on every pass
            // through this branch.
            FolderActionsHandler folderActionsHandler = new FolderActionsHandler(readingTitle, readingMessage, viewModel,
                    navState, appHomeState, onOpenArchive, coroutineScope, deletedRouteList, deleteSuccessText,
                    deleteFailedText, onRequestRename, onRequestUploadToRemote, folderCoverActions);
            FileObjectSource fileObjectSource = FileObjectSource.Local;
            boolean navStateChanged = composerImpl.i(navState);
            Object objNextSlot2 = net.fenriria.app.R();
            if (navStateChanged || objNextSlot2 == emptySlot) {
                objNextSlot2 = new FileObjectContinuation(navState, null, 2);
                composerImpl.o0(objNextSlot2);
            }
            ij.e_2 continuation = (ij.e_2) objNextSlot2;
            // (dirty & 0xe) == 4 and (dirty & 0x70000) == 131072 test the true values of
            // appHomeState and onOpenArchive, the captured inputs not covered by the direct
            // checks.
            boolean clickChanged = composerImpl.g(readingTitle) | composerImpl.g(readingMessage) | composerImpl.i(viewModel)
                    | composerImpl.i(navState) | ((dirty & 0xe) == 4) | ((dirty & 0x70000) == 131072);
            Object objNextSlot3 = net.fenriria.app.R();
            if (clickChanged || objNextSlot3 == emptySlot) {
                a1.u0_2 clickAction = new a1.u0_2(readingTitle, readingMessage, viewModel, navState, appHomeState,
                        onOpenArchive, 5);
                composerImpl.o0(clickAction);
                objNextSlot3 = clickAction;
            }
            ij.c_2 onItemClick = (ij.c_2) objNextSlot3;
            // Moves fields to FileCard's positions: viewModel's 256 becomes 32, item's 32 becomes
            // 4, and timeMillis's 32 in dirty1 becomes 1048576 after << 15, inside the 0x380000
            // mask. The 0x6000 is OR-ed in unchanged.
            int shifted = dirty >> 3;
            FileItemKt.FileCard(item, viewModel, folderActionsHandler, false, fileObjectSource, continuation, timeMillis,
                    0, hasPendingOperation, onItemClick, composerImpl,
                    shifted & 0x70 | (shifted & 0xe | 0x6000) | dirty1 << 15 & 0x380000, 136);
        } else {
            composerImpl.X();
        }
        s1_2 recomposeScope = composerImpl.u();
        if (recomposeScope != null) {
            recomposeScope.d = new FileDetailsContent(appHomeState, item, viewModel, navState, deletedRouteList,
                    onOpenArchive, onRequestRename, onRequestUploadToRemote, folderCoverActions, deleteFailedText,
                    deleteSuccessText, timeMillis, changed);
        }
    }

    /**
     * Logs the item, then dispatches on its type. Any type other than Directory, CompressedFile,
     * ImageFile, PdfFile or EpubFile gets only the log line.
     */
    public static final void handleLocalClick(String continueTitle, String continueMessage, FileObject item,
            ReaderViewModel viewModel, StorageViewModel navState, AppHomeState appHomeState, ij.c_2 onOpenArchive) {
        String name = item.getName();
        String value = item.getType().getValue();
        String strUri = item.uri();
        AppLog.log(i4.b_2.p("[ArchivePassword] Local click name=", name, " type=", value, " uri=").append(strUri)
                .toString());
        FileType type = item.getType();
        if (jj.l_2.a(type, FileType.Directory.INSTANCE)) {
            // A directory is handed to an OpenLocalDirectoryJob given to uj.b0_2.v with the scope
            // from navState. The method then returns without touching onOpenArchive or viewModel.
            h6.a_2 viewModelScope = androidx.lifecycle.u0_2.g(navState);
            uj.b0_2.v(viewModelScope, bk.d_2.c, new OpenLocalDirectoryJob(navState, item, null), 2);
            return;
        }
        if (jj.l_2.a(type, FileType.CompressedFile.INSTANCE)) {
            onOpenArchive.invoke(item);
            return;
        }
        if (jj.l_2.a(type, FileType.ImageFile.INSTANCE)) {
            viewModel.openImage(appHomeState, item);
        } else if (jj.l_2.a(type, FileType.PdfFile.INSTANCE) || jj.l_2.a(type, FileType.EpubFile.INSTANCE)) {
            // PDF and EPUB files go to openFile$default with navState's current folder and the two
            // reading strings.
            ReaderViewModel.openFile$default(viewModel, item, navState.getCurrentFolder(), continueTitle,
                    continueMessage, appHomeState, null, 0, 64);
        }
    }
}
