/*
 * Draws the cover box for one file, with GridItemOverlay on top of it; FileItemRow builds one from
 * its own fields as the banner content when the file has a Book. The cover is chosen in order:
 * archive-list cover, image file, directory listing, otherwise an icon. The folder loader and
 * ratio callback are stored through R and o0 and rebuilt only when fileActions or colors change or
 * nothing is stored yet. When U rejects the flags, only X runs.
 */
package app.archive;

import app.cover2.FolderCoverComposablesKt;
import app.filebrowser.FileItemKt;
import app.filebrowser.ImageRatioCallback;
import app.inject.ReaderViewModel;

import app.insets.h2_2;

import k1.m1_2;

import net.fenriria.app.model.FileObject;
import net.fenriria.app.model.FileType;

public final class FileThumbnailRow implements ij.e_2 {
    public final k1.e1_2 colors;
    public final FileObject file;
    public final ReaderViewModel scrollState;
    public final StorageViewModel fileActions;
    /**
     * Receives FileItemRow.fileId and is handed to FolderListingContent as its long argument.
     */
    public final long cacheKey;
    /**
     * Filled from FileItemRow's selected value and used only as GridItemOverlay's first argument.
     */
    public final boolean showSize;
    public final boolean compact;
    public final ij.a_2 onClick;
    public final FileActionsHandler menuCallbacks;
    public final boolean enabled;

    public FileThumbnailRow(k1.e1_2 colors, FileObject file, ReaderViewModel scrollState, StorageViewModel fileActions, long cacheKey, boolean showSize, boolean compact, ij.a_2 onClick, FileActionsHandler menuCallbacks2, boolean enabled) {
        this.colors = colors;
        this.file = file;
        this.scrollState = scrollState;
        this.fileActions = fileActions;
        this.cacheKey = cacheKey;
        this.showSize = showSize;
        this.compact = compact;
        this.onClick = onClick;
        this.menuCallbacks = menuCallbacks2;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        k1.k composer = (k1.k) obj;
        int changedFlags = (Integer) obj2;
        // Flags whose low two bits equal 2, such as 2 or 6, make shouldRun false; U then decides,
        // together with forceFlag, whether to draw.
        boolean shouldRun = (changedFlags & 3) != 2;
        int forceFlag = changedFlags & 1;
        k1.h0_2 composerImpl = (k1.h0_2) composer;
        if (composerImpl.U(forceFlag, shouldRun)) {
            a2.p_2 outerModifier = h2_2.d(a2.m_2.a, 1.0F);
            k1.e1_2 colors = this.colors;
            // colors.g() feeds this box modifier and is also passed as the cover size below.
            a2.p_2 boxModifier = e2.h_2.a(e0.c_2.k(outerModifier, colors.g()), 0.999F);
            y2.o0_2 boxMeasurePolicy = e0.q.d(a2.b_2.a, false);
            int compositeKeyHash = Long.hashCode(composerImpl.T);
            m1_2 localMap = composerImpl.m();
            a2.p_2 materialize = a2.a_2.c(boxModifier, composer);
            a3.g_2 nodeFactory = a3.h_2.b;
            composerImpl.h0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.r0();
            }
            k1.q.I(a3.h_2.f, boxMeasurePolicy, composer);
            k1.q.I(a3.h_2.e, localMap, composer);
            k1.q.I(a3.h_2.g, Integer.valueOf(compositeKeyHash), composer);
            k1.q.E(composer, a3.h_2.h);
            k1.q.I(a3.h_2.d, materialize, composer);
            FileObject file = this.file;
            // An archive-list cover takes priority, so an image or directory that shows one still
            // gets FileThumbnail.
            boolean showsArchiveListCover = file.showsArchiveListCover();
            ReaderViewModel scrollState = this.scrollState;
            if (showsArchiveListCover) {
                composerImpl.d0(166749306);
                FileItemKt.FileThumbnail(h2_2.c, file, scrollState, false, true, false, colors.g(), composer, 224262, 0);
                composerImpl.q(false);
            } else if (jj.l_2.a(file.getType(), FileType.ImageFile.INSTANCE)) {
                composerImpl.d0(166765662);
                FileItemKt.FileImageItem(h2_2.c, file, false, true, false, colors.g(), composer, 28038, 0);
                composerImpl.q(false);
            } else if (jj.l_2.a(file.getType(), FileType.Directory.INSTANCE)) {
                composerImpl.d0(166780453);
                StorageViewModel fileActions = this.fileActions;
                // Rebuilt only when i reports that fileActions changed or R returns the k1.j.a
                // marker, so the same loader reaches FolderListingContent across calls.
                boolean changed = composerImpl.i(fileActions);
                Object rememberedValue = composerImpl.R();
                k1.c_2 empty = k1.j.a;
                if (changed || rememberedValue == empty) {
                    // The trailing 0 here and the 3 for ImageRatioCallback below differ from the 1
                    // and 2 that FileItemRow passes for the same objects.
                    rememberedValue = new FileObjectContinuation(fileActions, null, 0);
                    composerImpl.o0(rememberedValue);
                }
                ij.e_2 folderLoader = (ij.e_2) rememberedValue;
                e0.h0_2 fillModifier = h2_2.c;
                float coverSize = colors.g();
                boolean changed2 = composerImpl.g(colors);
                Object rememberedValue2 = composerImpl.R();
                if (changed2 || rememberedValue2 == empty) {
                    rememberedValue2 = new ImageRatioCallback(colors, 3);
                    composerImpl.o0(rememberedValue2);
                }
                FolderCoverComposablesKt.FolderListingContent(file, scrollState, folderLoader, fillModifier, false, coverSize, (ij.c_2) rememberedValue2, this.cacheKey, 0, composer, 1797120, 0, 1024);
                composerImpl.q(false);
            } else {
                composerImpl.d0(166803173);
                FileItemKt.FileIconItem(h2_2.c, file, false, true, false, composer, 28038, 0);
                composerImpl.q(false);
            }
            // Runs after every cover branch, so all file kinds get the overlay.
            FileListKt.GridItemOverlay(this.showSize, this.compact, this.onClick, file, this.menuCallbacks, scrollState, this.enabled, composer, 6);
            composerImpl.q(true);
        } else {
            composerImpl.X();
        }
        return ui.q.a;
    }
}
