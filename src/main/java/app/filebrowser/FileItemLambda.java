/*
 * Renders one file entry of a remote library listing as composable content, in one of two layouts
 * chosen by which constructor built the object. Kind 0 is the full entry: a cover area, a title,
 * an optional secondary line with the file size, and the update date. Kind 1 is only the cover
 * area with its optional check item. Kind 0 builds a kind 1 instance as banner content for files
 * that have a Book, and draws the same cover area inline for files without one. Both kinds return
 * Unit and only read the final fields.
 */
package app.filebrowser;

import app.ui.i9_2;
import app.ui.j9_2;
import app.ui.k9_2;

import app.compose.LogFormatter;
import app.document.DocumentQueries;
import app.cover2.FolderCoverComposablesKt;
import app.inject.ReaderViewModel;
import app.bookmark2.CymeVioProtocol;
import app.bookmark2.DropboxProtocol;
import app.bookmark2.GoogleDriveProtocol;
import app.bookmark2.OneDriveProtocol;
import app.bookmark2.Protocol115;
import app.bookmark2.WebDavProtocol;
import app.ui.compose2.MessageBanner;
import app.biometric.AppUtils;
import app.biometric.TitleParserKt;

import java.util.Set;

import net.fenriria.app.R;
import net.fenriria.app.database.Book;
import net.fenriria.app.model.FileObject;
import net.fenriria.app.model.FileType;

/**
 * Called with a composer and an Integer of change flags, in that order.
 */
public final class FileItemLambda implements ij.e_2 {
    /**
     * 0 for the full entry and 1 for the cover-only box, fixed by which constructor ran.
     */
    public final int kind;
    public final FileObject file;
    /**
     * Read through g() for the coverHeight argument of the thumbnail, image and folder
     * composables, and handed to ImageRatioCallback.
     */
    public final k1.e1_2 itemScope;
    /**
     * The ReaderViewModel given to FileThumbnail, FolderListingContent and FileCheckItem.
     */
    public final ReaderViewModel onClick;
    public final RemoteLibraryViewModel browser;
    /**
     * Passed to FolderListingContent as its updateTime for directory entries.
     */
    public final long timestamp;
    /**
     * When true, FileCheckItem is drawn with badge as its ReaderState.
     */
    public final boolean showBadge;
    public final ReaderState badge;


    /**
     * Kind 0 constructor. Both constructors take the same values and differ only in the order of
     * the first two parameters, which is what selects the kind.
     */
    public FileItemLambda(FileObject fileObject, k1.e1_2 floatState, ReaderViewModel readerViewModel, RemoteLibraryViewModel remoteLibraryViewModel, long j, boolean z, ReaderState readerState) {
        this.kind = 0;
        this.file = fileObject;
        this.itemScope = floatState;
        this.onClick = readerViewModel;
        this.browser = remoteLibraryViewModel;
        this.timestamp = j;
        this.showBadge = z;
        this.badge = readerState;
    }

    /**
     * Kind 1 constructor, with itemScope before the file. Kind 0 uses it to build the banner
     * content.
     */
    public FileItemLambda(k1.e1_2 floatState, FileObject fileObject, ReaderViewModel readerViewModel, RemoteLibraryViewModel remoteLibraryViewModel, long j, boolean z, ReaderState readerState) {
        this.kind = 1;
        this.itemScope = floatState;
        this.file = fileObject;
        this.onClick = readerViewModel;
        this.browser = remoteLibraryViewModel;
        this.timestamp = j;
        this.showBadge = z;
        this.badge = readerState;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        String titleAnnotation;
        // Returned by every path, and also stored in unit2 to mark that the banner was drawn.
        ui.q unit = ui.q.a;
        a2.m_2 modifierCompanion = a2.m_2.a;
        // Compared by identity with the result of R(). A match, like a change reported by i or g,
        // makes the code create and store a new object through o0.
        k1.c_2 emptyMarker = k1.j.a;

        switch (i) {
            case 0: {
                k1.k composer = (k1.k) obj;
                int changedFlags = (Integer) obj2;
                // Only the low two bits decide: flags 2 gives false, while flags 0, 1 or 3 give
                // true. U receives this with bit 0, and when it returns false, X runs instead of
                // the content.
                boolean shouldCompose = (changedFlags & 3) != 2;
                int forceCompose = changedFlags & 1;
                k1.h0_2 composerImpl = (k1.h0_2) composer;
                if (composerImpl.U(forceCompose, shouldCompose)) {
                    a2.p_2 modifier = e0.c_2.A(modifierCompanion, 0);
                    e0.x_2 columnPolicy = e0.w_2.a(e0.i_2.c, a2.b_2.m, composer, 0);
                    int currentKey = Long.hashCode(composerImpl.T);
                    k1.m1_2 compositionContext = composerImpl.m();
                    a2.p_2 resolvedModifier = a2.a_2.c(modifier, composer);
                    a3.i_2.a0.getClass();
                    a3.g_2 factory = a3.h_2.b;
                    // Opens a node, by calling l(factory) when S is true or r0 otherwise. The next
                    // five calls give it the policy, composition context, key hash and modifier,
                    // and q(true) near the end of this branch closes it.
                    composerImpl.h0();
                    if (composerImpl.S) {
                        composerImpl.l(factory);
                    } else {
                        composerImpl.r0();
                    }
                    a3.f_2 setPolicy = a3.h_2.f;
                    k1.q.I(setPolicy, columnPolicy, composer);
                    a3.f_2 setLocals = a3.h_2.e;
                    k1.q.I(setLocals, compositionContext, composer);
                    Integer key = currentKey;
                    a3.f_2 setKeyHash = a3.h_2.g;
                    k1.q.I(setKeyHash, key, composer);
                    a3.e_2 nodeUpdate = a3.h_2.h;
                    k1.q.E(composer, nodeUpdate);
                    a3.f_2 setModifier = a3.h_2.d;
                    k1.q.I(setModifier, resolvedModifier, composer);
                    // The locals mirror the fields. The nested kind 1 instance is built from them,
                    // so both layouts see the same values.
                    FileObject fileObject = this.file;
                    Book book = fileObject.getBook();
                    k1.e1_2 floatState = this.itemScope;
                    ReaderViewModel readerViewModel = this.onClick;
                    RemoteLibraryViewModel browser = this.browser;
                    long updateTime = this.timestamp;
                    boolean showBadge = this.showBadge;
                    ReaderState readerState = this.badge;

                    // Files with a book show their cover inside a status banner
                    ui.q unit2;
                    // With no book, an empty group is recorded and unit2 stays null, so the inline
                    // cover below runs instead of a banner.
                    if (book == null) {
                        composerImpl.d0(165982282);
                        composerImpl.q(false);
                        unit2 = null;
                    } else {
                        composerImpl.d0(165982283);
                        // The banner text is the localized label for the book status name. Its
                        // content is a kind 1 FileItemLambda from the same values, passed through
                        // u1.e_2.e with the key -411621527.
                        titleAnnotation = DocumentQueries.localizedLabel(composer, book.getBookStatus().getName());
                        long fontSize = vh.c_2.t(10);
                        a2.p_2 modifier2 = e0.h2_2.d(modifierCompanion, 1.0F);
                        int i2 = 906191232;
                        MessageBanner.showMessage(false, titleAnnotation, fontSize, false, 14, 12, 0L, 0L, modifier2,
                                u1.e_2.e(-411621527, new FileItemLambda(floatState, fileObject, readerViewModel, browser, updateTime, showBadge, readerState), composer),
                                composer, i2);
                        composerImpl.q(false);
                        // For a file with a Book, unit2 becomes Unit, so the next check takes the
                        // empty -133190706 group and no second cover is drawn.
                        unit2 = unit;
                    }

                    // Inline copy of the kind 1 cover box for files without a book. A change to
                    // the cover selection here does not reach files with a book, which go through
                    // the default branch.
                    if (unit2 == null) {
                        composerImpl.d0(169226712);
                        a2.p_2 modifier3 = e0.c_2.k(e0.h2_2.d(modifierCompanion, 1.0F), floatState.g());
                        a2.p_2 modifier4 = e2.h_2.a(modifier3, 0.999F);
                        y2.o0_2 boxPolicy = e0.q.d(a2.b_2.a, false);
                        k1.h0_2 composerImpl2 = (k1.h0_2) composer;
                        int currentKey2 = Long.hashCode(composerImpl2.T);
                        k1.m1_2 compositionContext2 = composerImpl2.m();
                        a2.p_2 resolvedModifier2 = a2.a_2.c(modifier4, composer);

                        composerImpl2.h0();
                        if (composerImpl2.S) {
                            composerImpl2.l(factory);
                        } else {
                            composerImpl2.r0();
                        }
                        k1.q.I(setPolicy, boxPolicy, composer);
                        k1.q.I(setLocals, compositionContext2, composer);
                        LogFormatter.setCompositeKeyHash(currentKey2, composer, setKeyHash, composer, nodeUpdate);
                        k1.q.I(setModifier, resolvedModifier2, composer);

                        // Cover choice is checked in order. A file for which showsArchiveListCover
                        // is true gets the thumbnail whatever its type. Next come image files,
                        // then directories, and every other type gets the icon.
                        if (fileObject.showsArchiveListCover()) {
                            composerImpl2.d0(1099293221);
                            int i3 = FileObject.$stable << 3;
                            FileItemKt.FileThumbnail(e0.h2_2.c, fileObject, readerViewModel, false, true, false, floatState.g(), composer, i3 | 0x36e06, 0);
                            composerImpl2.q(false);
                        } else if (jj.l_2.a(fileObject.getType(), FileType.ImageFile.INSTANCE)) {
                            composerImpl2.d0(1099309549);
                            int i4 = FileObject.$stable << 3;
                            FileItemKt.FileImageItem(e0.h2_2.c, fileObject, false, true, false, floatState.g(), composer, i4 | 0x6d86, 0);
                            composerImpl2.q(false);
                        } else if (jj.l_2.a(fileObject.getType(), FileType.Directory.INSTANCE)) {
                            composerImpl2.d0(1099323398);
                            // The directory callback is rebuilt only when i(browser) reports true
                            // or R() returns emptyMarker; otherwise the stored instance is reused.
                            // This branch uses tag 2, and the default branch uses tag 1.
                            boolean changedBrowser = composerImpl2.i(browser);
                            Object rememberedFn = composerImpl2.R();
                            if (changedBrowser || rememberedFn == emptyMarker) {
                                rememberedFn = new DirectoryCoverLambda(2, browser, null);
                                composerImpl2.o0(rememberedFn);
                            }
                            ij.e_2 directoryFn = (ij.e_2) rememberedFn;
                            e0.h0_2 fillModifier = e0.h2_2.c;
                            float coverHeight = floatState.g();
                            boolean changedScope = composerImpl2.g(floatState);
                            Object rememberedSize = composerImpl2.R();
                            // ImageRatioCallback is kept against itemScope in the same way, with
                            // tag 0 here and tag 1 in the default branch.
                            if (changedScope || rememberedSize == emptyMarker) {
                                rememberedSize = new ImageRatioCallback(floatState, 0);
                                composerImpl2.o0(rememberedSize);
                            }

                            int i5 = FileObject.$stable | 0x1b6c40;
                            FolderCoverComposablesKt.FolderListingContent(fileObject, readerViewModel, directoryFn, fillModifier, false, coverHeight, (ij.c_2) rememberedSize, updateTime, 1, composer, i5, 6, 0);
                            composerImpl2.q(false);
                        } else {
                            composerImpl2.d0(1099347640);
                            int i6 = FileObject.$stable << 3;
                            FileItemKt.FileIconItem(e0.h2_2.c, fileObject, false, true, false, composer, i6 | 0x6d86, 0);
                            composerImpl2.q(false);
                        }

                        // The check item's selection flag is true whenever
                        // browser.selectedFileState holds a non-null value.
                        if (showBadge) {
                            composerImpl2.d0(-279596067);
                            RemoteLibraryScreenKt.FileCheckItem(fileObject, readerState, readerViewModel,
                                    browser.selectedFileState.getValue() != null, composer, ((FileObject.$stable << 3) | 0x1006));
                            composerImpl2.q(false);
                        } else {
                            composerImpl2.d0(-279318338);
                            composerImpl2.q(false);
                        }
                        // Closes the box node opened above, then the 169226712 group.
                        composerImpl2.q(true);
                        composerImpl.q(false);
                    } else {
                        composerImpl.d0(-133190706);
                        composerImpl.q(false);
                    }

                    // Everything from here on runs for both the banner case and the inline case.
                    e0.c_2.g(e0.h2_2.f(modifierCompanion, 6), composer);
                    k1.h0_2 composerImpl5 = (k1.h0_2) composer;
                    // A document id of "root" on one of these six protocols gets that protocol's
                    // localized root label. Any other file, including a "root" on another
                    // protocol, gets extractTitle of its name. Every branch overwrites the status
                    // text that titleAnnotation held.
                    if (jj.l_2.a(fileObject.getProtocolType(), CymeVioProtocol.BAIDU_PAN) && jj.l_2.a(fileObject.getDocumentId(), "root")) {
                        titleAnnotation = UiUtils.buildTextAndRestore(composerImpl, 1448578077, R.string.baidu_netdisk_path_root, composer, false);
                    } else if (jj.l_2.a(fileObject.getProtocolType(), WebDavProtocol.WEBDAV) && jj.l_2.a(fileObject.getDocumentId(), "root")) {
                        titleAnnotation = UiUtils.buildTextAndRestore(composerImpl, 1448582621, R.string.remote_webdav_path_root, composer, false);
                    } else if (jj.l_2.a(fileObject.getProtocolType(), DropboxProtocol.DROPBOX) && jj.l_2.a(fileObject.getDocumentId(), "root")) {
                        titleAnnotation = UiUtils.buildTextAndRestore(composerImpl, 1448587198, R.string.remote_dropbox_path_root, composer, false);
                    } else if (jj.l_2.a(fileObject.getProtocolType(), OneDriveProtocol.ONEDRIVE) && jj.l_2.a(fileObject.getDocumentId(), "root")) {
                        titleAnnotation = UiUtils.buildTextAndRestore(composerImpl, 1448591839, R.string.remote_onedrive_path_root, composer, false);
                    } else if (jj.l_2.a(fileObject.getProtocolType(), GoogleDriveProtocol.GOOGLE_DRIVE) && jj.l_2.a(fileObject.getDocumentId(), "root")) {
                        titleAnnotation = UiUtils.buildTextAndRestore(composerImpl, 1448596611, R.string.remote_google_drive_path_root, composer, false);
                    } else if (jj.l_2.a(fileObject.getProtocolType(), Protocol115.PROTOCOL_115) && jj.l_2.a(fileObject.getDocumentId(), "root")) {
                        titleAnnotation = UiUtils.buildTextAndRestore(composerImpl, 1448601466, R.string.remote_115_path_root, composer, false);
                    } else {
                        composerImpl.d0(1448604168);
                        composerImpl.q(false);
                        Set extensions = TitleParserKt.archiveExtensions;
                        titleAnnotation = TitleParserKt.extractTitle(fileObject.getName());
                    }

                    k1.p2_2 typographyLocal = k9_2.b;
                    i9_2.b(titleAnnotation, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false,
                            3, 0, null, ((j9_2) composerImpl5.k(typographyLocal)).j, composer, 0, 3072, 57342);

                    // Directories and SharedName entries skip the secondary text and the size, and
                    // get only the call with value 3 before the date.
                    if (!(jj.l_2.a(fileObject.getType(), FileType.Directory.INSTANCE) || jj.l_2.a(fileObject.getType(), FileType.SharedName.INSTANCE))) {
                        composerImpl.d0(172089376);
                        Book book1 = fileObject.getBook();
                        // The secondary text is the Book author when it is non-null and p0 returns
                        // false for it. Otherwise it is extractTagSummary of the file name, with
                        // null turned into an empty string.
                        if (book1 != null) {
                            String author = book1.author;
                            if (author != null && !sj.l_2.p0(author)) {
                                titleAnnotation = author;
                            } else {
                                titleAnnotation = null;
                            }
                        } else {
                            titleAnnotation = null;
                        }
                        if (titleAnnotation == null) {
                            Set extensions = TitleParserKt.archiveExtensions;
                            titleAnnotation = TitleParserKt.extractTagSummary(fileObject.getName());
                            if (titleAnnotation == null) {
                                titleAnnotation = "";
                            }
                        }
                        // The text, and the value-4 call before it, appear only when p0 returns
                        // false for the chosen text.
                        if (!sj.l_2.p0(titleAnnotation)) {
                            composerImpl.d0(172280460);
                            e0.c_2.g(e0.h2_2.f(modifierCompanion, 4), composer);
                            i9_2.b(titleAnnotation, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false,
                                    2, 0, null, ((j9_2) composerImpl5.k(typographyLocal)).l, composer, 0, 3072, 57342);
                            composerImpl.q(false);
                        } else {
                            composerImpl.d0(172545696);
                            composerImpl.q(false);
                        }
                        e0.c_2.g(e0.h2_2.f(modifierCompanion, 4), composer);
                        // The size from AppUtils.formatFileSize is drawn for every entry that is
                        // neither a directory nor SharedName, even when the secondary line is left
                        // out.
                        i9_2.b(AppUtils.formatFileSize(fileObject.getSize()), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false,
                                1, 0, null, ((j9_2) composerImpl5.k(typographyLocal)).l, composer, 0, 3072, 57342);
                        e0.c_2.g(e0.h2_2.f(modifierCompanion, 3), composer);
                        composerImpl.q(false);
                    } else {
                        composerImpl.d0(172866360);
                        e0.c_2.g(e0.h2_2.f(modifierCompanion, 3), composer);
                        composerImpl.q(false);
                    }

                    // Every entry shows its update date from AppUtils.formatDate, whatever its
                    // type.
                    i9_2.b(AppUtils.formatDate(fileObject.getUpdateTime()), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 1,
                            0, null, ((j9_2) composerImpl5.k(typographyLocal)).l, composer, 0, 3072, 57342);

                    // Closes the outer node opened before the cover.
                    composerImpl.q(true);
                } else {
                    // Reached when U returns false; none of the content above is emitted.
                    composerImpl.X();
                }
                break;
            }
            default:
            {
                // Kind 1 draws the cover box alone. It uses the same modifiers and cover order as
                // the inline branch of kind 0, but reads the fields directly.
                k1.k composer2 = (k1.k) obj;
                int changedFlags = (Integer) obj2;
                boolean shouldCompose = (changedFlags & 3) != 2;
                int forceCompose = changedFlags & 1;
                k1.h0_2 composerImpl = (k1.h0_2) composer2;
                if (composerImpl.U(forceCompose, shouldCompose)) {
                    a2.p_2 boxModifier = e2.h_2.a(e0.c_2.k(e0.h2_2.d(modifierCompanion, 1.0F), this.itemScope.g()), 0.999F);
                    final y2.o0_2 maxSize = e0.q.d(a2.b_2.a, false);
                    int currentKey = Long.hashCode(composerImpl.T);
                    k1.m1_2 compositionContext2 = composerImpl.m();
                    a2.p_2 modifier = a2.a_2.c(boxModifier, composer2);
                    a3.i_2.a0.getClass();
                    a3.g_2 factory = a3.h_2.b;
                    composerImpl.h0();
                    if (composerImpl.S) {
                        composerImpl.l(factory);
                    } else {
                        composerImpl.r0();
                    }

                    k1.q.I(a3.h_2.f, maxSize, composer2);
                    k1.q.I(a3.h_2.e, compositionContext2, composer2);
                    Integer key = currentKey;
                    k1.q.I(a3.h_2.g, key, composer2);
                    k1.q.E(composer2, a3.h_2.h);
                    k1.q.I(a3.h_2.d, modifier, composer2);

                    FileObject fileObject = this.file;
                    if (fileObject.showsArchiveListCover()) {
                        composerImpl.d0(-1866662256);
                        int i7 = FileObject.$stable << 3;
                        FileItemKt.FileThumbnail(e0.h2_2.c, fileObject, this.onClick, false, true, false, this.itemScope.g(), composer2, i7 | 0x36e06, 0);
                        composerImpl.q(false);
                    } else if (jj.l_2.a(fileObject.getType(), FileType.ImageFile.INSTANCE)) {
                        composerImpl.d0(-1866645900);
                        int i8 = FileObject.$stable << 3;
                        FileItemKt.FileImageItem(e0.h2_2.c, fileObject, false, true, false, this.itemScope.g(), composer2, i8 | 0x6d86, 0);
                        composerImpl.q(false);
                    } else if (jj.l_2.a(fileObject.getType(), FileType.Directory.INSTANCE)) {
                        composerImpl.d0(-1866631007);
                        RemoteLibraryViewModel remoteLibraryViewModel = this.browser;
                        boolean changedBrowser = composerImpl.i(remoteLibraryViewModel);
                        Object rememberedFn = composerImpl.R();
                        if (changedBrowser || rememberedFn == emptyMarker) {
                            // Same reuse rule as kind 0: a new callback is made only on a browser
                            // change or an emptyMarker result.
                            rememberedFn = new DirectoryCoverLambda(1, remoteLibraryViewModel, null);
                            composerImpl.o0(rememberedFn);
                        }
                        ij.e_2 onClick = (ij.e_2) rememberedFn;
                        e0.h0_2 fillModifier = e0.h2_2.c;
                        float coverHeight = this.itemScope.g();
                        boolean changedScope = composerImpl.g(this.itemScope);
                        Object rememberedSize = composerImpl.R();
                        if (changedScope || rememberedSize == emptyMarker) {
                            rememberedSize = new ImageRatioCallback(this.itemScope, 1);
                            composerImpl.o0(rememberedSize);
                        }
                        ij.c_2 sizeCallback = (ij.c_2) rememberedSize;
                        int i9 = FileObject.$stable | 0x1b6c40;
                        FolderCoverComposablesKt.FolderListingContent(fileObject, this.onClick, onClick, fillModifier, false, coverHeight, sizeCallback, this.timestamp, 1, composer2, i9, 6, 0);
                        composerImpl.q(false);
                    } else {
                        composerImpl.d0(-1866605125);
                        int i10 = FileObject.$stable << 3;
                        FileItemKt.FileIconItem(e0.h2_2.c, fileObject, false, true, false, composer2, i10 | 0x6d86, 0);
                        composerImpl.q(false);
                    }

                    if (this.showBadge) {
                        composerImpl.d0(-2029786698);
                        // True while selectedFileState holds any value, passed to FileCheckItem
                        // with badge and onClick.
                        boolean hasSelection = this.browser.selectedFileState.getValue() != null;
                        int i11 = FileObject.$stable << 3 | 0x1006;
                        RemoteLibraryScreenKt.FileCheckItem(fileObject, this.badge, this.onClick, hasSelection, composer2, i11);
                        composerImpl.q(false);
                    } else {
                        composerImpl.d0(-2029482061);
                        composerImpl.q(false);
                    }
                    composerImpl.q(true);
                } else {
                    composerImpl.X();
                }
                break;
            }
        }

        // Both kinds return Unit whether content was emitted or skipped.
        return unit;
    }
}
