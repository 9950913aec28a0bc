/*
 * Builds the comic translation history screen, one card per history entry, and the helpers those
 * cards use. HistoryScreen first asks the reader model whether translation is allowed. If it is
 * not, it runs a notice effect and draws an empty box. Otherwise it gets the history view model,
 * splits its entries into cloud and local lists, and passes the list for the selected tab to the
 * list content. TranslationHistoryItem works out a title, a source label, a progress value and two
 * enable flags for its card, and ItemCover picks a cover by a fixed priority. Every composable
 * ends by registering a restart object that holds its own arguments, so it can be run again with
 * the same inputs.
 */
package app.history.ui;

import app.bookmark2.ComicTranslationBookSummary;
import app.biometric.AppUtils;
import app.cover2.CoverManager;
import app.di.DelegatingViewModelFactory;
import app.filebrowser.FileItemKt;
import app.filebrowser.TranslationHistoryListContent;
import app.filebrowser.UiUtils;
import app.home2.AppHomeState;
import app.inject.ReaderViewModel;
import app.log.AppLog;
import app.reading.ScreenContentLambda;
import app.reading.StringRestartLambda;
import app.tasks.ComposeScreenLambda;
import app.ui.HistoryTopBarActions;
import app.ui.HubProRequiredToast;
import app.ui.compose.ComposeLambdaAdapter;
import app.ui2.ProCardComposable;

import app.ui.a1_2;
import app.ui.d1;
import app.ui.i9_2;
import app.ui.j9_2;
import app.ui.k9_2;
import app.ui.n5_2;
import app.ui.z0_2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import app.insets.h2_2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import k1.m1_2;
import k1.o2_2;
import k1.p2_2;
import k1.s1_2;
import k1.y0_2;

import app.dispatch.m0_2;

import net.fenriria.app.R;
import net.fenriria.app.auth.hub.HubAuthSubscriptionSummary;
import net.fenriria.app.auth.hub.HubSessionState;
import net.fenriria.app.model.FileObject;
import net.fenriria.app.model.FileType;

import y2.o0_2;
import y2.u0_2;

/**
 * Holds only static composables and plain helpers and keeps no fields, so all screen state lives
 * in remembered values and in the view models passed in.
 */
public abstract class TranslationHistoryComposablesKt {

    /**
     * Draws one history card. Everything the card shows is computed here, and the card body gets
     * it all through TranslationHistoryItemContent, including both callbacks, the coroutine scope
     * and a remembered boolean. The entry's bookKey is the key that decides when the resolved
     * comic file is looked up again.
     */
    public static final void TranslationHistoryItem(ComicTranslationBookSummary entry,
                                                    AppHomeState appHomeState,
                                                    ReaderViewModel appViewModel,
                                                    ComicTranslationHistoryViewModel viewModel,
                                                    uj.y_2 scope,
                                                    boolean canAccessTranslation,
                                                    ij.a_2 onOpenTranslation,
                                                    ij.a_2 onOpenDetail,
                                                    k1.k composer,
                                                    int i) {
        k1.h0_2 composerImplStartRestartGroup = (k1.h0_2) composer;
        composerImplStartRestartGroup.f0(125783650);
        // Each parameter adds one of two bit values, depending on the composer's check for that
        // argument, and the result is merged with the caller's bits in i. For example, a changed
        // entry adds 4 and an unchanged one adds 2, so the mask on the next line can tell whether
        // anything differs.
        int i3 = i | (composerImplStartRestartGroup.g(entry) ? 4 : 2)
                | (composerImplStartRestartGroup.g(appHomeState) ? 32 : 16)
                | (composerImplStartRestartGroup.i(appViewModel) ? 256 : 128)
                | (composerImplStartRestartGroup.i(viewModel) ? 2048 : 1024)
                | (composerImplStartRestartGroup.i(scope) ? 16384 : 8192)
                | (composerImplStartRestartGroup.h(canAccessTranslation) ? 131072 : 65536)
                | (composerImplStartRestartGroup.i(onOpenTranslation) ? 1048576 : 524288)
                | (composerImplStartRestartGroup.i(onOpenDetail) ? 8388608 : 4194304);
        // When this test fails, the whole body is skipped and only the restart object below is
        // registered again.
        if (composerImplStartRestartGroup.U(i3 & 1, (i3 & 4793491) != 4793490)) {
            Context context = (Context) composerImplStartRestartGroup.k(AndroidCompositionLocals_androidKt.getLocalContext());
            // A boolean state starting at false is created only when the stored slot holds the
            // empty sentinel, so it survives later runs of this item; setBooleanState is the
            // writer for states of this kind.
            Object objRememberedValue = net.fenriria.app.R();
            k1.c_2 empty = k1.j.a;
            if (objRememberedValue == empty) {
                objRememberedValue = k1.q.A(Boolean.FALSE);
                composerImplStartRestartGroup.o0(objRememberedValue);
            }
            y0_2 mutableState = (y0_2) objRememberedValue;
            String str = entry.bookKey;
            // The comic file is looked up again only when bookKey changes or nothing is stored
            // yet, which keeps file resolution out of every redraw.
            boolean zChanged = composerImplStartRestartGroup.g(str);
            Object objRememberedValue2 = net.fenriria.app.R();
            if (zChanged || objRememberedValue2 == empty) {
                FileObject fileObjResolveComicFile = ReaderHelpers.resolveComicFile(context, str);
                // Only an image file is kept. A resolved archive or any other type is stored as
                // null, so the card never treats it as an openable file.
                if (fileObjResolveComicFile != null && Objects.equals(fileObjResolveComicFile.getType(), FileType.ImageFile.INSTANCE)) {
                    objRememberedValue2 = fileObjResolveComicFile;
                } else {
                    objRememberedValue2 = null;
                }
                composerImplStartRestartGroup.o0(objRememberedValue2);
            }
            FileObject fileObj = (FileObject) objRememberedValue2;
            String strDecodeUriRepeatedly = AppUtils.decodeUriRepeatedly(entry.displayName);
            // When this check holds for the decoded display name, the title falls back to the
            // decoded bookKey instead, so a card is never labelled only by an empty name.
            if (sj.l_2.p0(strDecodeUriRepeatedly)) {
                strDecodeUriRepeatedly = AppUtils.decodeUriRepeatedly(str);
            }
            int i4 = entry.pageCount;
            // Progress is the share of translated pages. With 7 of 20 pages translated, f is 0.35.
            // A pageCount of 0 or below gives 0 instead of dividing by zero.
            float f = i4 > 0 ? (float) entry.translatedPageCount / i4 : 0.0f;
            // The percentage is f times 100, cut to int and passed with the bounds 0 and 100. So
            // 0.35 gives 35, and an entry reporting 25 of 20 pages gives 125 before bounding.
            int iCoerceInInt = com.bumptech.glide.g_2.e((int) (100.0F * f), 0, 100);
            // The label says cloud or local depending on ComicFileUtils.isRemoteKey(bookKey). Each
            // branch passes its own integer key with its string resource.
            String stringResource = ComicFileUtils.isRemoteKey(str)
                    ? UiUtils.stringResource(composerImplStartRestartGroup, 2010244183, R.string.translation_history_source_cloud, composerImplStartRestartGroup, false)
                    : UiUtils.stringResource(composerImplStartRestartGroup, 2010322551, R.string.translation_history_source_local, composerImplStartRestartGroup, false);
            String str2 = entry.sourceLink;
            // A null sourceLink becomes an empty string after this block, so the length tests
            // below never meet null.
            if (str2 != null) {
                str2 = sj.l_2.L0(str2).toString();
            }
            if (str2 == null) {
                str2 = "";
            }
            String str3 = entry.lastTranslatedImage;
            // lastTranslatedImage is normalized the same way: null ends up as an empty string.
            if (str3 != null) {
                str3 = sj.l_2.L0(str3).toString();
            }
            if (str3 == null) {
                str3 = "";
            }
            // The card can be opened only when access is granted and there is either a non-empty
            // source link or a resolved image file. With access granted, an empty link and no
            // image file, z is false.
            boolean z = canAccessTranslation && (str2.length() > 0 || fileObj != null);
            // z2 needs both access and a non-empty last translated image. Without access, both
            // flags are false whatever the entry holds.
            boolean z2 = canAccessTranslation && str3.length() > 0;
            n0.e_2 shapeA = n0.f_2.a(14);
            // The card fills the full width, uses a 14-unit rounded shape, and gets its body as a
            // lambda built from all the values derived above.
            d1.d(h2_2.d(a2.m_2.a, 1.0F), shapeA, 0L, 1,
                    u1.e_2.e(1740096223,
                            new TranslationHistoryItemContent(onOpenTranslation, entry, appViewModel, viewModel, context,
                                    canAccessTranslation, strDecodeUriRepeatedly, stringResource, f, iCoerceInInt,
                                    mutableState, scope, appHomeState, z, str2, fileObj, z2, str3, onOpenDetail),
                            composerImplStartRestartGroup),
                    composerImplStartRestartGroup, 1769478, 28);
        } else {
            composerImplStartRestartGroup.X();
        }
        s1_2 recomposeScopeEndRestartGroup = composerImplStartRestartGroup.u();
        if (recomposeScopeEndRestartGroup != null) {
            // The dispatcher keeps every argument plus the caller's bits, so a later restart
            // redraws this exact entry.
            recomposeScopeEndRestartGroup.d = new ComposableLambdaDispatcher(entry, appHomeState, appViewModel, viewModel, scope, canAccessTranslation, onOpenTranslation, onOpenDetail, i);
        }
    }

    /**
     * Wraps the boolean into the state, so composables holding the state see the new value on
     * their next read.
     */
    public static final void setBooleanState(y0_2 mutableState, boolean z) {
        mutableState.setValue(Boolean.valueOf(z));
    }

    /**
     * Draws the history screen. It splits on appViewModel.canTranslate(): a blocked branch returns
     * early with an empty box, and the normal branch builds the tabbed list. Each branch registers
     * its own restart adapter, using tag 21 and tag 22.
     */
    public static final void HistoryScreen(int i, AppHomeState appHomeState, k1.k composer, ReaderViewModel appViewModel) {
        k1.h0_2 composerImplStartRestartGroup = (k1.h0_2) composer;
        composerImplStartRestartGroup.f0(-1044102244);
        // 0x180 is always ORed in, so those bits never depend on a change check in this function.
        int dirty = (composerImplStartRestartGroup.g(appHomeState) ? 4 : 2) | i
                | (composerImplStartRestartGroup.i(appViewModel) ? 32 : 16) | 0x180;
        if (composerImplStartRestartGroup.U(dirty & 1, (dirty & 0x93) != 146)) {
            int i3 = dirty & 0xe;
            // The back callback comes from appHomeState. It is used only by the notice shown when
            // translation is not allowed.
            ij.a_2 function0RememberBackCallback = AppLog.rememberBackCallback(appHomeState, composerImplStartRestartGroup, i3);
            o2_2 stateCollectAsState = k1.q.n(appViewModel.sessionState, composerImplStartRestartGroup);
            y0_2 stateCollectAsState2 = k1.q.n(appViewModel.subscriptionSummary, composerImplStartRestartGroup);
            HubAuthSubscriptionSummary hubAuthSubscriptionSummary;
            boolean z;
            // z is true only for a logged-in session whose subscription summary is present and
            // active. A logged-in user with a null summary gives false.
            if (stateCollectAsState.getValue() instanceof HubSessionState.LoggedIn
                    && (hubAuthSubscriptionSummary = (HubAuthSubscriptionSummary) stateCollectAsState2.getValue()) != null
                    && hubAuthSubscriptionSummary.isActive()) {
                z = true;
            } else {
                z = false;
            }
            // canTranslate is read on every run, so a change in the model's answer switches
            // between the two branches on the next redraw.
            boolean zCanTranslate = appViewModel.canTranslate();
            p2_2 localContext = AndroidCompositionLocals_androidKt.getLocalContext();
            Context context = (Context) composerImplStartRestartGroup.k(localContext);
            ui.q unit = ui.q.a;
            k1.c_2 empty = k1.j.a;
            if (!zCanTranslate) {
                composerImplStartRestartGroup.d0(-696181089);
                // The notice object is rebuilt when appHomeState's bits equal 4, the value set
                // above for a changed argument, or when the context, the subscription flag or the
                // back callback changes.
                boolean zChanged = i3 == 4 | (composerImplStartRestartGroup.i(context) | composerImplStartRestartGroup.h(z) | composerImplStartRestartGroup.g(function0RememberBackCallback));
                Object objRememberedValue2 = net.fenriria.app.R();
                if (zChanged || objRememberedValue2 == empty) {
                    HubProRequiredToast hubProRequiredToast = new HubProRequiredToast(context, z, function0RememberBackCallback, appHomeState, null);
                    composerImplStartRestartGroup.o0(hubProRequiredToast);
                    objRememberedValue2 = hubProRequiredToast;
                }
                // The effect is given the constant unit key together with the notice object built
                // above.
                k1.q.f((ij.e_2) objRememberedValue2, unit, composerImplStartRestartGroup);
                // Empty full-size box while the pro-required notice is shown.
                e0.h0_2 fillMaxSize = h2_2.c;
                o0_2 measurePolicy = e0.q.d(a2.b_2.a, false);
                int iHashCode = Long.hashCode(composerImplStartRestartGroup.T);
                m1_2 persistentCompositionLocalMap = composerImplStartRestartGroup.m();
                a2.p_2 modifier = a2.a_2.c(fillMaxSize, composerImplStartRestartGroup);
                a3.i_2.a0.getClass();
                a3.g_2 nodeConstructor = a3.h_2.b;
                composerImplStartRestartGroup.h0();
                if (composerImplStartRestartGroup.S) {
                    composerImplStartRestartGroup.l(nodeConstructor);
                } else {
                    composerImplStartRestartGroup.r0();
                }
                k1.q.I(a3.h_2.f, measurePolicy, composerImplStartRestartGroup);
                k1.q.I(a3.h_2.e, persistentCompositionLocalMap, composerImplStartRestartGroup);
                k1.q.I(a3.h_2.g, Integer.valueOf(iHashCode), composerImplStartRestartGroup);
                k1.q.E(composerImplStartRestartGroup, a3.h_2.h);
                k1.q.I(a3.h_2.d, modifier, composerImplStartRestartGroup);
                composerImplStartRestartGroup.q(true);
                composerImplStartRestartGroup.q(false);
                // This early exit registers its own restart adapter with tag 21, because the
                // normal end of the function is never reached on this path.
                s1_2 recomposeScopeEndRestartGroup = composerImplStartRestartGroup.u();
                if (recomposeScopeEndRestartGroup != null) {
                    recomposeScopeEndRestartGroup.d = new ComposeLambdaAdapter(appHomeState, appViewModel, i, 21);
                    return;
                }
                return;
            }
            composerImplStartRestartGroup.d0(-695436314);
            composerImplStartRestartGroup.q(false);
            boolean zChangedViewModel = composerImplStartRestartGroup.i(appViewModel);
            Object objRememberedValue3 = net.fenriria.app.R();
            if (zChangedViewModel || objRememberedValue3 == empty) {
                // The messenger effect is rebuilt only when appViewModel changes, and it is
                // started with the same constant unit key.
                objRememberedValue3 = new ReaderFinishMessenger(appViewModel, null, 0);
                composerImplStartRestartGroup.o0(objRememberedValue3);
            }
            k1.q.f((ij.e_2) objRememberedValue3, unit, composerImplStartRestartGroup);
            ViewModelStoreOwner viewModelStoreOwner = g6.a_2.a(composerImplStartRestartGroup);
            // A ViewModelStoreOwner is required. Without one, the screen throws instead of
            // creating a view model with no owner.
            if (viewModelStoreOwner == null) {
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }
            DelegatingViewModelFactory delegatingViewModelFactoryRememberViewModelFactory = AppLog.rememberViewModelFactory(viewModelStoreOwner, composerImplStartRestartGroup);
            // Owners that supply default creation extras pass them on; any other owner falls back
            // to f6.a_2.b.
            f6.c_2 creationExtras = viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory
                    ? ((HasDefaultViewModelProviderFactory) viewModelStoreOwner).getDefaultViewModelCreationExtras() : f6.a_2.b;
            // The history view model is scoped to that owner and built through the factory
            // returned by AppLog.rememberViewModelFactory, so redraws reuse the same instance.
            ComicTranslationHistoryViewModel comicTranslationHistoryViewModel = (ComicTranslationHistoryViewModel) com.facebook.imagepipeline.nativecode.b_2.M(jj.z_2.a(ComicTranslationHistoryViewModel.class), viewModelStoreOwner, delegatingViewModelFactoryRememberViewModelFactory, creationExtras, composerImplStartRestartGroup);
            o2_2 stateCollectAsState3 = k1.q.n(comicTranslationHistoryViewModel.translationFlow, composerImplStartRestartGroup);
            Object objRememberedValue4 = net.fenriria.app.R();
            if (objRememberedValue4 == empty) {
                // The tab index starts at 0, so the first view shows the cloud entries.
                objRememberedValue4 = k1.q.A(0);
                composerImplStartRestartGroup.o0(objRememberedValue4);
            }
            y0_2 mutableState = (y0_2) objRememberedValue4;
            Object objRememberedValue5 = net.fenriria.app.R();
            if (objRememberedValue5 == empty) {
                // A boolean state starting at false is shared with the top bar actions only.
                objRememberedValue5 = k1.q.A(Boolean.FALSE);
                composerImplStartRestartGroup.o0(objRememberedValue5);
            }
            y0_2 mutableState2 = (y0_2) objRememberedValue5;
            Object objRememberedValue6 = net.fenriria.app.R();
            if (objRememberedValue6 == empty) {
                // The coroutine scope is created once and reused, and it is passed to both the top
                // bar and the list content.
                objRememberedValue6 = k1.q.p(yi.i_2.a, composerImplStartRestartGroup);
                composerImplStartRestartGroup.o0(objRememberedValue6);
            }
            uj.y_2 coroutineScope = (uj.y_2) objRememberedValue6;
            Context applicationContext = ((Context) composerImplStartRestartGroup.k(localContext)).getApplicationContext();
            // The cloud list is rebuilt only when the collected list changes, and it keeps the
            // original order.
            boolean zChanged2 = composerImplStartRestartGroup.g((List) stateCollectAsState3.getValue());
            Object objRememberedValue7 = net.fenriria.app.R();
            if (zChanged2 || objRememberedValue7 == empty) {
                ArrayList arrayList = new ArrayList<>();
                for (Object obj : (List) stateCollectAsState3.getValue()) {
                    if (ComicFileUtils.isRemoteEntry((ComicTranslationBookSummary) obj)) {
                        arrayList.add(obj);
                    }
                }
                objRememberedValue7 = arrayList;
                composerImplStartRestartGroup.o0(objRememberedValue7);
            }
            List list = (List) objRememberedValue7;
            // The local list uses the negated test on the same list. For entries [A cloud, B
            // local, C cloud], the lists are [A, C] and [B], so each entry lands in exactly one
            // list.
            boolean zChanged3 = composerImplStartRestartGroup.g((List) stateCollectAsState3.getValue());
            Object objRememberedValue8 = net.fenriria.app.R();
            if (zChanged3 || objRememberedValue8 == empty) {
                ArrayList arrayList2 = new ArrayList<>();
                for (Object obj2 : (List) stateCollectAsState3.getValue()) {
                    if (!ComicFileUtils.isRemoteEntry((ComicTranslationBookSummary) obj2)) {
                        arrayList2.add(obj2);
                    }
                }
                objRememberedValue8 = arrayList2;
                composerImplStartRestartGroup.o0(objRememberedValue8);
            }
            List list3 = (List) objRememberedValue8;
            // Tab 0 shows cloud entries, any other tab the local ones.
            List list4 = ((Number) mutableState.getValue()).intValue() == 0 ? list : list3;
            a.a_2.I(composerImplStartRestartGroup, R.string.setting_translation_history_title);
            u1.d_2 topBarActions = u1.e_2.e(-860714607, new HistoryTopBarActions(coroutineScope, comicTranslationHistoryViewModel, applicationContext, mutableState2, 12), composerImplStartRestartGroup);
            // The list content gets the subscription state, the list for the selected tab and the
            // tab state, so it can both show entries and switch tabs.
            u1.d_2 listContent = u1.e_2.e(-132604347, new TranslationHistoryListContent(appHomeState, stateCollectAsState2, list4, appViewModel, comicTranslationHistoryViewModel, coroutineScope, mutableState), composerImplStartRestartGroup);
            composerImplStartRestartGroup.d0(-685840574);
            // The screen layout gets the tab-aware header built from ComposeScreenLambda, which
            // holds the top bar actions, and gets the list content as its body.
            n5_2.a(null, null, u1.e_2.e(1317041084, new ComposeScreenLambda(mutableState, appHomeState, topBarActions, 27), composerImplStartRestartGroup), null, null, null, 0,
                    false, null, 0.0F, 0L, 0L, 0L, 0L, 0L, u1.e_2.e(-770142109, new ScreenContentLambda(listContent, 5), composerImplStartRestartGroup), composerImplStartRestartGroup, 384,
                    12582912, 131067);
            composerImplStartRestartGroup.q(false);
        } else {
            composerImplStartRestartGroup.X();
        }
        s1_2 recomposeScopeEndRestartGroup2 = composerImplStartRestartGroup.u();
        if (recomposeScopeEndRestartGroup2 != null) {
            recomposeScopeEndRestartGroup2.d = new ComposeLambdaAdapter(appHomeState, appViewModel, i, 22);
        }
    }

    /**
     * Draws the empty-bookshelf image scaled to fill its box. ItemCover uses it whenever no cover
     * can be shown, and the calls in this file pass 0 as the bits.
     */
    public static final void EmptyState(k1.k composer, int i) {
        k1.h0_2 composerImplStartRestartGroup = (k1.h0_2) composer;
        composerImplStartRestartGroup.f0(-551948574);
        if (composerImplStartRestartGroup.U(i & 1, i != 0)) {
            y.n_2.c(yh.a_2.K(R.drawable.img_bookshelf_empty_cat, composerImplStartRestartGroup, 0), null, h2_2.c,
                    null,
                    y2.h_2.a, 0.0F, null, composerImplStartRestartGroup, 25016, 104);
        } else {
            composerImplStartRestartGroup.X();
        }
        s1_2 recomposeScopeEndRestartGroup = composerImplStartRestartGroup.u();
        if (recomposeScopeEndRestartGroup != null) {
            recomposeScopeEndRestartGroup.d = new ComposeSectionContent(i, 1);
        }
    }

    /**
     * Draws str as a small label on a rounded background. The text and the background use the same
     * scheme color, with the background at 0.12 alpha.
     */
    public static final void HistoryText(String str, k1.k composer, int i) {
        k1.h0_2 composerImpl = (k1.h0_2) composer;
        composerImpl.f0(-548559733);
        int i2 = i | (composerImpl.g(str) ? 4 : 2);
        if (composerImpl.U(i2 & 1, (i2 & 3) != 2)) {
            // The text style copies the current typography entry and changes only the size to 11
            // and the p3.k.e setting.
            m0_2 textStyle = m0_2.a(((j9_2) composerImpl.k(k9_2.b)).l,
                    0L, vh.c_2.t(11), p3.k.e, null, 0L, 0L, null, null, 16777209);
            p2_2 colorSchemeLocal = a1_2.a;
            long jG = ((z0_2) composerImpl.k(colorSchemeLocal)).g();
            long jB = h2.v_2.b(((z0_2) composerImpl.k(colorSchemeLocal)).g(), 0.12F);
            float f1 = 6;
            n0.e_2 edges = n0.f_2.a(f1);
            i9_2.b(str, e0.c_2.B(y.n_2.f(a2.m_2.a, jB, edges), f1, 2), jG, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, textStyle, composerImpl,
                    i2 & 0xe, 0, 65528);
        } else {
            composerImpl.X();
        }
        s1_2 recomposeScopeEndRestartGroup = composerImpl.u();
        if (recomposeScopeEndRestartGroup != null) {
            recomposeScopeEndRestartGroup.d = new StringRestartLambda(str, i, 6);
        }
    }

    /**
     * Draws the cover for one entry by a fixed priority. Each source (the resolved comic file, a
     * stored cover file, the cached cover and the translation file) is looked up only when its
     * keys change, so the file system is not searched on every redraw.
     */
    public static final void ItemCover(ComicTranslationBookSummary entry, ReaderViewModel appViewModel, ComicTranslationHistoryViewModel viewModel, Context context, boolean canAccessTranslation, k1.k composer, int i) {
        k1.h0_2 composerImplStartRestartGroup = (k1.h0_2) composer;
        composerImplStartRestartGroup.f0(1647751587);
        int i3 = i | (composerImplStartRestartGroup.g(entry) ? 4 : 2)
                | (composerImplStartRestartGroup.i(appViewModel) ? 32 : 16)
                | (composerImplStartRestartGroup.i(viewModel) ? 256 : 128)
                | (composerImplStartRestartGroup.i(context) ? 2048 : 1024)
                | (composerImplStartRestartGroup.h(canAccessTranslation) ? 16384 : 8192);
        if (composerImplStartRestartGroup.U(i3 & 1, (i3 & 9363) != 9362)) {
            String str = entry.sourcePath;
            String str2 = entry.coverUrl;
            String str3 = entry.coverFileName;
            String str4 = entry.lastTranslatedImage;
            String str5 = entry.bookKey;
            boolean zChanged = composerImplStartRestartGroup.g(str) | composerImplStartRestartGroup.g(str5);
            Object objRememberedValue = net.fenriria.app.R();
            k1.c_2 empty = k1.j.a;
            if (zChanged || objRememberedValue == empty) {
                // sourcePath is preferred for lookup when the check on it passes; otherwise
                // bookKey is used.
                objRememberedValue = ReaderHelpers.resolveComicFile(context, str != null && !sj.l_2.p0(str) ? str : str5);
                composerImplStartRestartGroup.o0(objRememberedValue);
            }
            FileObject fileObj = (FileObject) objRememberedValue;
            File file = appViewModel.downloadDir;
            boolean zChanged2 = composerImplStartRestartGroup.g(str3) | composerImplStartRestartGroup.g(file);
            Object objRememberedValue2 = net.fenriria.app.R();
            if (zChanged2 || objRememberedValue2 == empty) {
                // A stored cover file name is joined to downloadDir. It is kept only if the result
                // is a regular file longer than zero bytes, so a missing or empty file falls
                // through to the cached cover.
                if (str3 != null) {
                    String string = sj.l_2.L0(str3).toString();
                    if (string.length() > 0) {
                        File file2 = new File(file, string);
                        objRememberedValue2 = file2;
                        if (!file2.isFile() || file2.length() <= 0L) {
                            objRememberedValue2 = null;
                        }
                    } else {
                        objRememberedValue2 = null;
                    }
                } else {
                    objRememberedValue2 = null;
                }
                composerImplStartRestartGroup.o0(objRememberedValue2);
            }
            File file3 = (File) objRememberedValue2;
            boolean zChanged3 = composerImplStartRestartGroup.g(str) | composerImplStartRestartGroup.g(str5) | composerImplStartRestartGroup.g(file);
            Object objRememberedValue3 = net.fenriria.app.R();
            if (zChanged3 || objRememberedValue3 == empty) {
                // The cache key is the normalized sourcePath when that is non-empty, and the
                // normalized bookKey otherwise. A null or empty sourcePath therefore looks up the
                // cover by bookKey.
                String trimmedSource = str != null ? sj.l_2.L0(str).toString() : null;
                String coverKey = trimmedSource != null && trimmedSource.length() > 0
                        ? trimmedSource : sj.l_2.L0(str5).toString();
                objRememberedValue3 = CoverManager.findCachedCover(file, coverKey);
                composerImplStartRestartGroup.o0(objRememberedValue3);
            }
            File fileFindCachedCover = (File) objRememberedValue3;
            // A stored cover file wins over the cached one.
            File coverFile = file3 != null ? file3 : fileFindCachedCover;
            u0_2 gestureController = y2.h_2.a;
            // Cover priority: translated page, cover URL, cover file, then the comic file itself.
            if (canAccessTranslation && str4 != null && !sj.l_2.p0(str4)) {
                composerImplStartRestartGroup.d0(987606350);
                Integer num = entry.lastPageIndex;
                // A null lastPageIndex counts as page 0 when the translation file is looked up.
                int iIntValue = num != null ? num.intValue() : 0;
                boolean zChanged4 = composerImplStartRestartGroup.g(str5) | composerImplStartRestartGroup.e(iIntValue) | composerImplStartRestartGroup.g(str4);
                Object objRememberedValue4 = net.fenriria.app.R();
                if (zChanged4 || objRememberedValue4 == empty) {
                    // The view model resolves the translation file from the page index, bookKey
                    // and last image, and the result is kept until one of those three changes. A
                    // null result shows the empty state and does not fall back to the next source.
                    objRememberedValue4 = viewModel.resolveTranslationFile(iIntValue, str5, str4);
                    composerImplStartRestartGroup.o0(objRememberedValue4);
                }
                if (objRememberedValue4 != null) {
                    composerImplStartRestartGroup.d0(987990595);
                    q7.n_2.d(objRememberedValue4, h2_2.c, gestureController, composerImplStartRestartGroup, 1573296);
                    composerImplStartRestartGroup.q(false);
                } else {
                    composerImplStartRestartGroup.d0(988240300);
                    EmptyState(composerImplStartRestartGroup, 0);
                    composerImplStartRestartGroup.q(false);
                }
                composerImplStartRestartGroup.q(false);
            } else if (str2 != null && !sj.l_2.p0(str2)) {
                composerImplStartRestartGroup.d0(988357263);
                q7.n_2.d(str2, h2_2.c, gestureController, composerImplStartRestartGroup, 1573296);
                composerImplStartRestartGroup.q(false);
            } else if (coverFile != null) {
                composerImplStartRestartGroup.d0(988638030);
                q7.n_2.d(coverFile, h2_2.c, gestureController, composerImplStartRestartGroup, 1573296);
                composerImplStartRestartGroup.q(false);
            } else if (fileObj != null) {
                composerImplStartRestartGroup.d0(988924749);
                // A comic file draws an archive thumbnail when it reports one, or an image item
                // when it is an image file. Any other type shows the empty state.
                if (fileObj.showsArchiveListCover()) {
                    composerImplStartRestartGroup.d0(-1353570591);
                    FileItemKt.FileThumbnail(h2_2.c, fileObj, appViewModel, false, true, false, 0.0F, composerImplStartRestartGroup, i3 << 3 & 0x380 | 0x36c06, 64);
                    composerImplStartRestartGroup.q(false);
                } else if (Objects.equals(fileObj.getType(), FileType.ImageFile.INSTANCE)) {
                    composerImplStartRestartGroup.d0(-1353558610);
                    FileItemKt.FileImageItem(h2_2.c, fileObj, false, true, false, 0.0F, composerImplStartRestartGroup, 28038, 32);
                    composerImplStartRestartGroup.q(false);
                } else {
                    composerImplStartRestartGroup.d0(-1353549514);
                    EmptyState(composerImplStartRestartGroup, 0);
                    composerImplStartRestartGroup.q(false);
                }
                composerImplStartRestartGroup.q(false);
            } else {
                composerImplStartRestartGroup.d0(-1353547594);
                EmptyState(composerImplStartRestartGroup, 0);
                composerImplStartRestartGroup.q(false);
            }
        } else {
            composerImplStartRestartGroup.X();
        }
        s1_2 recomposeScopeEndRestartGroup = composerImplStartRestartGroup.u();
        if (recomposeScopeEndRestartGroup != null) {
            recomposeScopeEndRestartGroup.d = new ProCardComposable(entry, appViewModel, viewModel, context, canAccessTranslation, i);
        }
    }

    /**
     * Turns a language code into a display label. It opens its own group, and every return path
     * closes it first.
     */
    public static final String languageDisplayName(String str, boolean z, k1.k composer) {
        k1.h0_2 composerImpl = (k1.h0_2) composer;
        composerImpl.d0(-273354546);
        if (str != null) {
            str = sj.l_2.L0(str).toString();
        }
        if (str == null) {
            str = "";
        }
        // A null, empty or auto value maps to the auto-detect label when z is true and to the
        // unknown label otherwise. For example, languageDisplayName(null, false, ...) gives the
        // unknown label.
        if (str.length() == 0 || str.equalsIgnoreCase("auto")) {
            composerImpl.d0(-247110557);
            int key;
            int i;
            if (z) {
                key = -247083649;
                i = R.string.translation_history_lang_auto_detect;
            } else {
                key = -246993501;
                i = R.string.translation_history_lang_unknown;
            }
            String stringResource = UiUtils.stringResource(composerImpl, key, i, composerImpl, false);
            composerImpl.q(false);
            composerImpl.q(false);
            return stringResource;
        }
        composerImpl.d0(-246909708);
        composerImpl.q(false);
        // Matching uses a locale-independent lower-case copy, so a value such as ZH-CN maps to the
        // simplified Chinese label while the original str is kept for the fallback.
        String lowerCase = str.toLowerCase(Locale.ROOT);
        // Several spellings share one label, so zh_hans, zh-hans and zh-hans-hk all give the same
        // string. An unmatched code such as fr is returned in the form it had after normalization.
        switch (lowerCase) {
            case "zh-hans":
            case "zh_hans":
            case "zh":
            case "zh-cn":
            case "zh-hans-cn":
            case "zh-hans-hk":
                str = UiUtils.stringResource(composerImpl, -700697403, R.string.translation_history_lang_zh_cn, composerImpl, false);
                break;
            case "zh-hant":
            case "zh_hant":
            case "zh-tw":
                str = UiUtils.stringResource(composerImpl, -700693915, R.string.translation_history_lang_zh_tw, composerImpl, false);
                break;
            case "en":
            case "en-gb":
            case "en-us":
                str = UiUtils.stringResource(composerImpl, -700687870, R.string.translation_history_lang_en, composerImpl, false);
                break;
            case "ja":
            case "jp":
                str = UiUtils.stringResource(composerImpl, -700691038, R.string.translation_history_lang_ja, composerImpl, false);
                break;
            case "ko":
                str = UiUtils.stringResource(composerImpl, -700685278, R.string.translation_history_lang_ko, composerImpl, false);
                break;
            default:
                // Unknown codes are shown as typed.
                composerImpl.d0(-700683117);
                composerImpl.q(false);
                break;
        }
        composerImpl.q(false);
        return str;
    }

    /**
     * Opens str in an outside app through a view intent. Each failure path shows a long toast with
     * the failing string and writes a log entry, and nothing is thrown to the caller.
     */
    public static final void openExternalUri(Context context, String str) {
        String string = sj.l_2.L0(str).toString();
        // A value that is empty after normalization stops here, and the toast and the log show the
        // raw input.
        if (string.length() == 0) {
            String string_ = context.getString(R.string.translation_history_open_url_failed, str);
            Toast.makeText(context, string_, 1).show();
            Log.w("ComicTranslationHistory", "tryOpenExternalUriFromHistory: empty uri raw=" + str + " toast=" + string_);
            return;
        }
        Uri uri2;
        // Any throwable from parsing, or a null result, leads to the same failure toast, this time
        // with the normalized string.
        try {
            uri2 = Uri.parse(string);
        } catch (Throwable e) {
            uri2 = null;
        }
        if (uri2 == null) {
            String string_2 = context.getString(R.string.translation_history_open_url_failed, string);
            Toast.makeText(context, string_2, 1).show();
            Log.w("ComicTranslationHistory", "tryOpenExternalUriFromHistory: Uri.parse failed raw=" + string + " toast=" + string_2);
            return;
        }
        // The activity is started from the application context, so the launch does not depend on
        // the caller's context.
        Context applicationContext = context.getApplicationContext();
        Intent intent = new Intent("android.intent.action.VIEW", uri2);
        intent.addFlags(268435456);
        Throwable failure = null;
        // A failed launch, for example when no app handles the link, is caught and reported with
        // the exception attached to the error log.
        try {
            applicationContext.startActivity(intent);
        } catch (Throwable e) {
            failure = e;
        }
        if (failure != null) {
            String string_3 = context.getString(R.string.translation_history_open_url_failed, string);
            Toast.makeText(context, string_3, 1).show();
            Log.e("ComicTranslationHistory", "ACTION_VIEW failed uri=" + string + " toast=" + string_3, failure);
        }
    }
}
