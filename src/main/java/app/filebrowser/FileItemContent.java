/*
 * Draws one file row inside a constraint layout with three references: a leading visual picked by
 * file type, a text block, and a trailing button that opens the file's action menu. The text block
 * shows a title, an optional summary line and, for ordinary files, archives, PDFs and EPUBs, a
 * size and date line. The row shares the expanded state with the button's SettingOption and with
 * MoreButtonContent, and writes unit into refreshTrigger each time its body runs. Values stored in
 * composer slots are rebuilt only when the refs or state they capture are flagged as changed.
 */
package app.filebrowser;

import app.ui.i9_2;
import app.ui.j9_2;
import app.ui.k9_2;

import app.filebrowser.ConstrainParentLambda;
import app.inject.SettingOption;

import app.cover2.FolderCoverComposablesKt;

import inject.FileBrowserViewModel;

import net.fenriria.app.R;
import net.fenriria.app.database.Book;
import net.fenriria.app.model.FileObject;
import net.fenriria.app.model.FileType;

import app.bookmark2.CymeVioProtocol;
import app.bookmark2.WebDavProtocol;

import app.biometric.AppUtils;
import app.biometric.TitleParser;

public final class FileItemContent extends jj.m_2 implements ij.e_2 {
    /**
     * Written with unit on every full pass of the body, but not on the bypass path at the top of
     * invoke.
     */
    public final k1.y0_2 refreshTrigger;
    public final e4.g_2 layoutScope;
    public final FileObject file;
    public final FileBrowserViewModel viewModel;
    public final ij.e_2 onItemClick;
    public final long folderId;
    public final int position;
    /**
     * The trailing button's SettingOption action and MoreButtonContent both receive this same
     * state object, so both see the same value.
     */
    public final k1.y0_2 expanded;
    /**
     * Passed straight to a1.d3.a for the trailing button.
     */
    public final boolean visible;
    /**
     * Only handed on to MoreButtonContent; the row itself does not read it.
     */
    public final ResourceReference listState;
    public final boolean selectable;
    public final FileActionListener listener;

    public FileItemContent(k1.y0_2 refreshTrigger, e4.g_2 layoutScope, ij.a_2 function0, FileObject file, FileBrowserViewModel viewModel, ij.e_2 onItemClick, long folderId, int position, k1.y0_2 expanded, boolean visible, ResourceReference listState, boolean selectable, FileActionListener listener) {
        super(2);
        this.refreshTrigger = refreshTrigger;
        this.layoutScope = layoutScope;
        this.file = file;
        this.viewModel = viewModel;
        this.onItemClick = onItemClick;
        this.folderId = folderId;
        this.position = position;
        this.expanded = expanded;
        this.visible = visible;
        this.listState = listState;
        this.selectable = selectable;
        this.listener = listener;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        k1.k composer = (k1.k) obj;
        int number = ((Number) obj2).intValue();
        a2.f_2 alignment = a2.b_2.k;
        ui.q unit = ui.q.a;
        // Bypass check. For example, with number 6 the low two bits are 2, and if composerImpl.F()
        // is true only X() runs and unit is returned, so refreshTrigger is not written.
        if ((number & 3) == 2) {
            k1.h0_2 composerImpl = (k1.h0_2) composer;
            if (composerImpl.F()) {
                composerImpl.X();
                return unit;
            }
        }
        this.refreshTrigger.setValue(unit);
        e4.g_2 constraintLayoutScope = this.layoutScope;
        // d() runs on the layout scope before the helper refs are created. The three b() results
        // are used in this order: startRef anchors the leading visual, topRef the text block and
        // bottomRef the trailing button.
        constraintLayoutScope.d();
        k1.h0_2 composerImpl2 = (k1.h0_2) composer;
        composerImpl2.d0(1652533391);
        e4.g_2 helpers = (e4.g_2) constraintLayoutScope.c().b;
        e4.b_2 startRef = helpers.b();
        e4.b_2 topRef = helpers.b();
        e4.b_2 bottomRef = helpers.b();
        // StartConstraint captures nothing, so it is stored on the first pass, when the slot holds
        // the k1.j.a sentinel, and reused afterwards.
        Object rememberedValue = net.fenriria.app.R();
        k1.c_2 composerSentinel = k1.j.a;
        if (rememberedValue == composerSentinel) {
            rememberedValue = StartConstraint.INSTANCE;
            composerImpl2.o0(rememberedValue);
        }
        ij.c_2 function1 = (ij.c_2) rememberedValue;
        a2.m_2 colorPalette = a2.m_2.a;
        a2.p_2 modifierConstrainAs = e4.g_2.a(colorPalette, startRef, function1);
        FileObject fileObject = this.file;
        // Order matters: a file whose showsArchiveListCover() is true gets FileThumbnail even if
        // its type is image or directory. Each branch pairs its d0 with a q(false), and the
        // directory branch closes two levels.
        if (fileObject.showsArchiveListCover()) {
            composerImpl2.d0(1652592073);
            FileItemKt.FileThumbnail(modifierConstrainAs, fileObject, this.viewModel, false, true, false, 0.0f, composer, 221184, 72);
            composerImpl2.q(false);
        } else if (jj.l_2.a(fileObject.getType(), FileType.ImageFile.INSTANCE)) {
            composerImpl2.d0(1652931833);
            FileItemKt.FileImageItem(modifierConstrainAs, fileObject, false, true, false, 0.0f, composer, 27648, 36);
            composerImpl2.q(false);
        } else if (jj.l_2.a(fileObject.getType(), FileType.Directory.INSTANCE)) {
            composerImpl2.d0(1653234207);
            ij.e_2 function2 = this.onItemClick;
            // Without an onItemClick, a remembered a0.s2_2(2, 3, null) is passed to
            // FolderListingContent instead. The -639401987 group keeps the nesting the same when a
            // callback is present.
            if (function2 == null) {
                composerImpl2.d0(1653396988);
                Object rememberedValue2 = net.fenriria.app.R();
                if (rememberedValue2 == composerSentinel) {
                    rememberedValue2 = new a0.s2_2(2, 3, null);
                    composerImpl2.o0(rememberedValue2);
                }
                function2 = (ij.e_2) rememberedValue2;
            } else {
                composerImpl2.d0(-639401987);
            }
            composerImpl2.q(false);
            // folderId and position are passed on only here, so they affect directories only.
            FolderCoverComposablesKt.FolderListingContent(fileObject, this.viewModel, function2, modifierConstrainAs, true, 0.0f, null, this.folderId, this.position, composer, 1794048, 0, 384);
            composerImpl2.q(false);
        } else {
            composerImpl2.d0(1653766105);
            FileItemKt.FileIconItem(modifierConstrainAs, fileObject, false, true, false, composer, 27648, 4);
            composerImpl2.q(false);
        }
        // Rebuilt when g() flags startRef or bottomRef, because kind 0 of SpreadConstraint places
        // the text block between those two refs.
        boolean z3 = composerImpl2.g(startRef) | composerImpl2.g(bottomRef);
        Object rememberedValue3 = net.fenriria.app.R();
        if (z3 || rememberedValue3 == composerSentinel) {
            rememberedValue3 = new SpreadConstraint(startRef, bottomRef, 0);
            composerImpl2.o0(rememberedValue3);
        }
        a2.p_2 modifierConstrainAs2 = e4.g_2.a(colorPalette, topRef, (ij.c_2) rememberedValue3);
        e0.x_2 layoutMeasureResultA2 = e0.w_2.a(e0.i_2.c, a2.b_2.m, composer, 0);
        int number2 = Long.hashCode(composerImpl2.T);
        k1.m1_2 scoped = composerImpl2.m();
        a2.p_2 modifierMaterialize = a2.a_2.c(modifierConstrainAs2, composer);
        a3.g_2 composableFactory = a3.h_2.b;
        // The text block node is built the same way as the two rows below: h0(), then
        // l(composableFactory) when S is true or r0() otherwise, then the measure policy, locals,
        // hash key and modifier setters. It stays open until the q(true) after both rows.
        composerImpl2.h0();
        if (composerImpl2.S) {
            composerImpl2.l(composableFactory);
        } else {
            composerImpl2.r0();
        }
        a3.f_2 setMeasurePolicy = a3.h_2.f;
        k1.q.I(setMeasurePolicy, layoutMeasureResultA2, composer);
        a3.f_2 setCompositionLocals = a3.h_2.e;
        k1.q.I(setCompositionLocals, scoped, composer);
        a3.f_2 composeSetter = a3.h_2.g;
        k1.q.I(composeSetter, number2, composer);
        a3.e_2 composeModifierSetter = a3.h_2.h;
        k1.q.E(composer, composeModifierSetter);
        a3.f_2 composeSetter2 = a3.h_2.d;
        k1.q.I(composeSetter2, modifierMaterialize, composer);
        // Remote roots show a localized label instead of the raw folder name
        String title;
        if (jj.l_2.a(fileObject.getProtocolType(), CymeVioProtocol.BAIDU_PAN) && jj.l_2.a(fileObject.getDocumentId(), "root")) {
            title = UiUtils.buildTextAndRestore(composerImpl2, 295201501, R.string.baidu_netdisk_path_root, composer, false);
        } else if (jj.l_2.a(fileObject.getProtocolType(), WebDavProtocol.WEBDAV) && jj.l_2.a(fileObject.getDocumentId(), "root")) {
            title = UiUtils.buildTextAndRestore(composerImpl2, 295206941, R.string.remote_webdav_path_root, composer, false);
        } else {
            composerImpl2.d0(295209998);
            composerImpl2.q(false);
            // Any other protocol, or a remote entry whose document id is not "root", shows the
            // name as reduced by TitleParser.extractTitle.
            title = TitleParser.extractTitle(fileObject.getName());
        }
        k1.p2_2 localTypography = k9_2.b;
        // The title uses typography entry e with vh.c_2.t(16) and p3.k.d, while the summary, size
        // and date below use entry j with vh.c_2.t(12).
        l3.m0_2 textStyleA = l3.m0_2.a(((j9_2) composerImpl2.k(localTypography)).e, 0L, vh.c_2.t(16), p3.k.d, null, 0L, 0L, null, null, 16777209);
        i9_2.b(title, e0.h2_2.d(colorPalette, 1.0F), 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyleA, composer, 48, 0, 65532);
        Book book = fileObject.getBook();
        String strExtractTagSummary;
        // The summary comes from the book's author when a book exists, its author is non-null and
        // sj.l_2.p0 does not flag it. Every other case falls back to TitleParser.extractTagSummary
        // on the file name.
        if (book != null) {
            strExtractTagSummary = book.author;
            if (strExtractTagSummary != null) {
                if (sj.l_2.p0(strExtractTagSummary)) {
                    strExtractTagSummary = null;
                }
                if (strExtractTagSummary == null) {
                    strExtractTagSummary = TitleParser.extractTagSummary(fileObject.getName());
                }
            } else {
                strExtractTagSummary = TitleParser.extractTagSummary(fileObject.getName());
            }
        } else {
            strExtractTagSummary = TitleParser.extractTagSummary(fileObject.getName());
        }
        // Formatted once here but shown in the summary line only for images. The other types
        // format the size again for the last line.
        String strFormatFileSize = AppUtils.formatFileSize(fileObject.getSize());
        // The summary line appears only when there is a summary. An image with no summary
        // therefore shows no size at all, since images are also excluded from the size and date
        // line.
        if (strExtractTagSummary != null && !sj.l_2.p0(strExtractTagSummary)) {
            composerImpl2.d0(562191597);
            a2.p_2 paddedModifier = e0.c_2.E(e0.h2_2.d(colorPalette, 1.0F), 0.0F, 2, 0.0F, 0.0F, 13);
            e0.d2_2 rowMeasurePolicy = e0.b2_2.a(e0.i_2.g(6), alignment, composer, 54);
            int selectedItem2 = Long.hashCode(composerImpl2.T);
            k1.m1_2 scoped2 = composerImpl2.m();
            a2.p_2 modifierMaterialize2 = a2.a_2.c(paddedModifier, composer);
            composerImpl2.h0();
            if (composerImpl2.S) {
                composerImpl2.l(composableFactory);
            } else {
                composerImpl2.r0();
            }
            k1.q.I(setMeasurePolicy, rowMeasurePolicy, composer);
            k1.q.I(setCompositionLocals, scoped2, composer);
            i4.b_2.t(selectedItem2, composer, composeSetter, composer, composeModifierSetter);
            k1.q.I(composeSetter2, modifierMaterialize2, composer);
            l3.m0_2 textStyle = ((j9_2) composerImpl2.k(localTypography)).j;
            long fontSize = vh.c_2.t(12);
            long j2 = h2.v_2.c;
            l3.m0_2 authorStyle = l3.m0_2.a(textStyle, j2, fontSize, null, null, 0L, 0L, null, null, 16777212);
            if (!(1.0F > 0.0)) {
                f0.a_2.a("invalid weight; must be greater than zero");
            }
            i9_2.b(strExtractTagSummary, new e0.m1_2(1.0F, true), 0L, 0L, null, null, 0L, null, null, 0L, 2, false, 2, 0, null, authorStyle, composer, 0, 3120, 55292);
            // Image files show their size next to the summary, because they never get the size and
            // date line.
            if (jj.l_2.a(fileObject.getType(), FileType.ImageFile.INSTANCE)) {
                composerImpl2.d0(49963856);
                i9_2.b(strFormatFileSize, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, l3.m0_2.a(((j9_2) composerImpl2.k(localTypography)).j, j2, vh.c_2.t(12), null, null, 0L, 0L, null, null, 16777212), composer, 0, 3072, 57342);
                composerImpl2.q(false);
            } else {
                composerImpl2.d0(50206710);
                composerImpl2.q(false);
            }
            // q(true) closes the summary row node, then q(false) closes the 562191597 group.
            composerImpl2.q(true);
            composerImpl2.q(false);
        } else {
            composerImpl2.d0(563183349);
            composerImpl2.q(false);
        }
        // The size and date line is limited to NormalFile, CompressedFile, PdfFile and EpubFile;
        // directories and images skip it. For example, a PDF with an author shows the author line
        // and then its size and formatted update time.
        if (!jj.l_2.a(fileObject.getType(), FileType.NormalFile.INSTANCE) && !jj.l_2.a(fileObject.getType(), FileType.CompressedFile.INSTANCE) && !jj.l_2.a(fileObject.getType(), FileType.PdfFile.INSTANCE) && !jj.l_2.a(fileObject.getType(), FileType.EpubFile.INSTANCE)) {
            composerImpl2.d0(564139637);
            composerImpl2.q(false);
        } else {
            composerImpl2.d0(563491489);
            a2.p_2 paddedModifier2 = e0.c_2.E(colorPalette, 0.0F, 4, 0.0F, 0.0F, 13);
            e0.d2_2 rowMeasurePolicy2 = e0.b2_2.a(e0.i_2.g(8), alignment, composer, 54);
            int selectedItem3 = Long.hashCode(composerImpl2.T);
            k1.m1_2 scoped3 = composerImpl2.m();
            a2.p_2 modifierMaterialize3 = a2.a_2.c(paddedModifier2, composer);
            composerImpl2.h0();
            if (composerImpl2.S) {
                composerImpl2.l(composableFactory);
            } else {
                composerImpl2.r0();
            }
            k1.q.I(setMeasurePolicy, rowMeasurePolicy2, composer);
            k1.q.I(setCompositionLocals, scoped3, composer);
            i4.b_2.t(selectedItem3, composer, composeSetter, composer, composeModifierSetter);
            k1.q.I(composeSetter2, modifierMaterialize3, composer);
            i9_2.b(AppUtils.formatFileSize(fileObject.getSize()), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, l3.m0_2.a(((j9_2) composerImpl2.k(localTypography)).j, 0L, vh.c_2.t(12), null, null, 0L, 0L, null, null, 16777213), composer, 0, 0, 65534);
            String strFormatDate = AppUtils.formatDate(fileObject.getUpdateTime());
            l3.m0_2 textStyle3 = ((j9_2) composerImpl2.k(localTypography)).j;
            long jT = vh.c_2.t(12);
            // The update time is formatted by AppUtils.formatDate and styled with h2.v_2.c in the
            // same slot the summary uses, whereas the size above passes 0L there.
            i9_2.b(strFormatDate, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, l3.m0_2.a(textStyle3, h2.v_2.c, jT, null, null, 0L, 0L, null, null, 16777212), composer, 0, 0, 65534);
            composerImpl2.q(true);
            composerImpl2.q(false);
        }
        // Closes the text block node opened before the title.
        composerImpl2.q(true);
        // The trailing button's constraint captures only startRef, so it is rebuilt only when that
        // ref is flagged.
        boolean z4 = composerImpl2.g(startRef);
        Object rememberedValue4 = net.fenriria.app.R();
        if (z4 || rememberedValue4 == composerSentinel) {
            rememberedValue4 = new ConstrainParentLambda(startRef, 5);
            composerImpl2.o0(rememberedValue4);
        }
        a2.p_2 modifierConstrainAs3 = e4.g_2.a(colorPalette, bottomRef, (ij.c_2) rememberedValue4);
        // The SettingOption action is keyed on the expanded state object and rebuilt if a
        // different state object arrives.
        k1.y0_2 mutableState = this.expanded;
        boolean z5 = composerImpl2.g(mutableState);
        Object rememberedValue5 = net.fenriria.app.R();
        if (z5 || rememberedValue5 == composerSentinel) {
            rememberedValue5 = new SettingOption(mutableState, 1);
            composerImpl2.o0(rememberedValue5);
        }
        ij.a_2 function02 = (ij.a_2) rememberedValue5;
        boolean z6 = this.selectable;
        FileActionListener fileActionListener = this.listener;
        ResourceReference resourceReference2 = this.listState;
        k1.y0_2 mutableState2 = this.expanded;
        FileBrowserViewModel readerViewModel2 = this.viewModel;
        // MoreButtonContent is wrapped under key 1006393811 with the listener, listState, expanded
        // state, file, view model and selectable flag. a1.d3.a then gets it along with the action,
        // the bottomRef modifier and visible.
        u1.d_2 function3ComposableLambda = u1.e_2.e(1006393811, new MoreButtonContent(fileActionListener, resourceReference2, mutableState2, fileObject, readerViewModel2, z6), composer);
        a1.d3.a(function02, modifierConstrainAs3, this.visible, function3ComposableLambda, composer, 24576, 8);
        // Matches the d0(1652533391) opened before the refs were created.
        composerImpl2.q(false);
        return unit;
    }
}
