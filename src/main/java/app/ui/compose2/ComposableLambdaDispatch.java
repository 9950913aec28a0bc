/*
 * Runs one of many two-argument bodies chosen by caseIndex. Most bodies either pass the three
 * stored objects on to a single screen function or build a piece of UI inline, while a few compute
 * grid column sizes or handle a drag. Each constructor fills caseIndex and the fields first,
 * second and third, and invoke casts them back to the types its case expects, so the objects
 * stored must match the chosen case or a ClassCastException is thrown. In most cases obj is a k1.k
 * and obj2 a boxed Integer, but cases 3, 11 and 25 read them as other types. Every case returns
 * ui.q.a except case 3, which returns an h0.q.
 */
package app.ui.compose2;

import app.tasks.AppCoroutineTask;

import app.ui.i4_2;
import app.ui.i9_2;
import app.ui.j4_2;
import app.ui.j9_2;
import app.ui.k9_2;
import app.ui.n5_2;
import app.ui.p5_2;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.tooling.PreviewActivity;

import app.filebrowser.ResourceOperation;

import com.skydoves.landscapist.ImageOptions;

import app.insets.h2_2;
import app.insets.x1_2;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import app.work.WorkLookupViewModel;

import k1.o2_2;
import k1.p2_2;

import app.reader2.ReaderViewModel;
import app.reader2.SettingItem;
import app.reader2.SpreadTapScope;

import app.workdetail.RefreshingSuccessResult;
import app.workdetail.ResourceLoadingResult;
import app.workdetail.ResourceResult;
import app.workdetail.WorkDetailViewModel;
import app.workdetail.WorkIdViewModel;

import net.fenriria.app.MainActivity;
import net.fenriria.app.R;
import net.fenriria.app.FenriRiaApplication;
import net.fenriria.app.auth.hub.HubAuthSubscriptionSummary;
import net.fenriria.app.auth.hub.HubSessionState;
import net.fenriria.app.billing.DataWrappers;

// Holds the bodies of several two-argument lambdas; caseIndex selects which one runs.
public final class ComposableLambdaDispatch implements ij.e_2 {
    /**
     * Selects the branch in invoke. Any value with no case label, including negatives and values
     * above 28, runs the default branch, which expects a uf.a_2, a ReaderViewModel and a
     * ReaderPopupState in the fields.
     */
    public final int caseIndex;
    /**
     * The constructors do not always fill first, second and third in argument order, so check the
     * constructor an instance was built with before changing a case's casts.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Stores obj2 in third and uiAction in second, swapping their argument order, so a case built
     * this way must read the ui.c_2 from second.
     */
    public ComposableLambdaDispatch(Object obj, Object obj2, ui.c_2 uiAction, int i) {
        this.caseIndex = i;
        this.first = obj;
        this.third = obj2;
        this.second = uiAction;
    }

    /**
     * Makes the same swap as the ui.c_2 constructor, here for an ij.a_2 action. The value i is not
     * stored and i2 becomes caseIndex.
     */
    public ComposableLambdaDispatch(Object obj, Object obj2, ij.a_2 action, int i, int i2) {
        this.caseIndex = i2;
        this.first = obj;
        this.third = obj2;
        this.second = action;
    }

    /**
     * Always sets caseIndex to 16 and stores only text, handler and modifier, matching case 16's
     * reads of first as String, second as ij.f_2 and third as a2.p_2.
     */
    public ComposableLambdaDispatch(app.workdetail.CatalogItem item, String text, ij.f_2 handler, a2.p_2 modifier, int unused) {
        this.caseIndex = 16;
        this.first = text;
        this.second = handler;
        this.third = modifier;
    }

    /**
     * Stores the three objects in argument order. i2 selects the case and i is not kept.
     */
    public ComposableLambdaDispatch(Object obj, Object obj2, Object obj3, int i, int i2) {
        this.caseIndex = i2;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    /**
     * Stores the three objects in argument order and takes caseIndex directly.
     */
    public ComposableLambdaDispatch(Object obj, Object obj2, Object obj3, int caseIndex) {
        this.caseIndex = caseIndex;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    /**
     * Fixes caseIndex at 24 and stores scope, painter and options in the order case 24 reads them.
     * imageSuccessState is not kept.
     */
    public ComposableLambdaDispatch(e0.v_2 boxWithConstraintsScope, ug.g_2 imageSuccessState, m2.c_2 painter, ImageOptions imageOptions) {
        this.caseIndex = 24;
        this.first = boxWithConstraintsScope;
        this.second = painter;
        this.third = imageOptions;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // All cases share these three values. Any modifier chain built inline starts from
        // modifierCompanion. empty is the value compared with each composer.R result: on a match,
        // the case builds a new object and hands it to composer.o0. unit is the common return
        // value.
        a2.m_2 modifierCompanion = a2.m_2.a;
        k1.c_2 empty = k1.j.a;
        ui.q unit = ui.q.a;
        // The case labels are not in numeric order: case 1 sits after case 9 and case 2 after case
        // 19, so search by label when editing.
        switch (caseIndex) {
            case 0: {
                ResourceOperation op = (ResourceOperation) first;
                ij.a_2 onDismiss = (ij.a_2) second;
                ij.c_2 onSortSelected = (ij.c_2) third;
                k1.k c = (k1.k) obj;
                ((Integer) obj2).intValue();
                // The unboxed obj2 is thrown away, and SortSheet receives k1.q.K(1) as its flag
                // argument instead. Every case that only forwards to one function follows this
                // pattern with its own constant. A null or non-Integer obj2 still throws at the
                // unboxing above.
                int $changed = k1.q.K(1);
                ComposeScreens.SortSheet(op, onDismiss, onSortSelected, c, $changed);
                return unit;
            }
            case 10: {
                j6.j backStackEntry = (j6.j) first;
                x1.b_2 itemGroup = (x1.b_2) second;
                u1.d_2 contentLambda = (u1.d_2) third;
                k1.k c = (k1.k) obj;
                ((Integer) obj2).intValue();
                // This case and case 22 use k1.q.K(385) rather than 1, so each constant stays
                // paired with its callee.
                int $changed = k1.q.K(385);
                lj.a_2.d(backStackEntry, itemGroup, contentLambda, c, $changed);
                return unit;
            }
            case 11: {
                uj.y_2 coroutineScope = (uj.y_2) first;
                w.x0_2 transitionState = (w.x0_2) second;
                j6.j backStackEntry = (j6.j) third;
                // Here obj and obj2 are Floats, not a k1.k and flags. obj becomes zoomAmount,
                // while obj2 is only unboxed.
                float zoomAmount = (Float) obj;
                ((Float) obj2).floatValue();
                // Passes coroutineScope, null, a new g1.g_2 capturing zoomAmount, transitionState
                // and backStackEntry, and the int 3 to uj.b0_2.v. Only the g1.g_2 changes between
                // calls.
                uj.b0_2.v(coroutineScope, null, new g1.g_2(zoomAmount, transitionState, backStackEntry, null), 3);
                return unit;
            }
            case 12: {
                k1.y0_2 mutableState = (k1.y0_2) first;
                ReaderViewModel readerViewModel = (ReaderViewModel) second;
                uf.a_2 backdropState = (uf.a_2) third;
                k1.k c = (k1.k) obj;
                ((Integer) obj2).intValue();
                // ShowBackdropDialog gets k1.q.K(7), with mutableState, readerViewModel and
                // backdropState passed in stored order.
                int $changed = k1.q.K(7);
                app.reader2.ReaderScreenKt.ShowBackdropDialog(mutableState, readerViewModel, backdropState, c, $changed);
                return unit;
            }
            case 13: {
                app.reader2.EpubNovelUiState novelState = (app.reader2.EpubNovelUiState) first;
                // onPrimary is taken from third and onSecondary from second, so the order in which
                // the instance was built decides which callback is which.
                ij.c_2 onPrimary = (ij.c_2) third;
                ij.c_2 onSecondary = (ij.c_2) second;
                k1.k c = (k1.k) obj;
                int $changed = (Integer) obj2;
                // Example: $changed 2 gives 2 & 3 == 2, so shouldCompose is false, while 0, 1 or 3
                // make it true. The low bit and this flag go to composer.U, and when U returns
                // false the case only calls composer.X. Cases 1, 15, 18, 20, 21, 23, 24, 26 and
                // default use the same gate.
                boolean shouldCompose = ($changed & 3) != 2;
                k1.h0_2 composer = (k1.h0_2) c;
                if (composer.U($changed & 1, shouldCompose)) {
                    a2.p_2 buttonModifier = h2_2.h(modifierCompanion, 0.0F, 420, 1);
                    // The bitwise | runs all three checks even after one returns true. A new
                    // LambdaDispatch with selector 22 is stored when any check returns true or
                    // nothing is stored yet.
                    boolean invalid = composer.i(novelState) | composer.g(onPrimary) | composer.g(onSecondary);
                    Object continueAction = composer.R();
                    if (invalid || continueAction == empty) {
                        continueAction = new app.tasks.LambdaDispatch(novelState, onPrimary, onSecondary, 22);
                        composer.o0(continueAction);
                    }
                    // The action passed to lj.a_2.a is the stored object, so repeated runs with
                    // unchanged inputs pass the same instance.
                    lj.a_2.a(buttonModifier, null, null, null, null, null, false, null, (ij.c_2) continueAction, c, 6, 510);
                } else {
                    composer.X();
                }
                return unit;
            }
            case 14: {
                app.home2.HomeUiState homeState = (app.home2.HomeUiState) first;
                String workId = (String) second;
                app.workdetail.WorkResourcesViewModel viewModel = (app.workdetail.WorkResourcesViewModel) third;
                k1.k c = (k1.k) obj;
                ((Integer) obj2).intValue();
                int $changed = k1.q.K(1);
                // Forwards homeState, workId and viewModel to WorkDetailRoute in stored order,
                // with k1.q.K(1).
                app.workdetail.WorkDetailKt.WorkDetailRoute(homeState, workId, viewModel, c, $changed);
                return unit;
            }
            case 15: {
                String text = (String) first;
                app.workdetail.WorkDetailPalette palette = (app.workdetail.WorkDetailPalette) second;
                k1.y0_2 expanded = (k1.y0_2) third;
                k1.k c = (k1.k) obj;
                int $changed = (Integer) obj2;
                boolean shouldCompose = ($changed & 3) != 2;
                k1.h0_2 composer = (k1.h0_2) c;
                if (composer.U($changed & 1, shouldCompose)) {
                    // rowModifier and measurePolicy are built first and written into the node
                    // below, so they must exist before h0 is called.
                    a2.p_2 rowModifier = h2_2.d(modifierCompanion, 1.0F);
                    e0.x_2 measurePolicy = e0.w_2.a(e0.i_2.c, a2.b_2.m, c, 0);
                    // componentN, localMap and modifier are gathered before h0. After the S branch
                    // calls either l with nodeFactory or r0, these values are written with k1.q.I
                    // under a3.h_2.f, e, g and d, with k1.q.E for h in between. Cases 23 and
                    // default repeat this sequence, and composer.q(true) closes it.
                    int componentN = Long.hashCode(composer.T);
                    k1.m1_2 localMap = composer.m();
                    a2.p_2 modifier = a2.a_2.c(rowModifier, c);
                    a3.i_2.a0.getClass();
                    a3.g_2 nodeFactory = a3.h_2.b;
                    composer.h0();
                    if (composer.S) {
                        composer.l(nodeFactory);
                    } else {
                        composer.r0();
                    }
                    k1.q.I(a3.h_2.f, measurePolicy, c);
                    k1.q.I(a3.h_2.e, localMap, c);
                    Integer keyHash = componentN;
                    k1.q.I(a3.h_2.g, keyHash, c);
                    k1.q.E(c, a3.h_2.h);
                    k1.q.I(a3.h_2.d, modifier, c);
                    // The title text comes from the synopsis title resource. Its style copies the
                    // h entry of the value read through composer.k(typographyLocal), changing
                    // p3.k.f.
                    String title = a.a_2.I(c, R.string.work_detail_synopsis_title);
                    p2_2 typographyLocal = k9_2.b;
                    l3.m0_2 titleStyle = l3.m0_2.a(((j9_2) composer.k(typographyLocal)).h, 0L, 0L, p3.k.f, null, 0L, 0L, null, null,
                            16777211);
                    i9_2.b(title, null, ((a1.z0_2) composer.k(a1.a1_2.a)).c(), 0L, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, titleStyle, c, 0, 0, 65530);
                    e0.c_2.g(h2_2.f(modifierCompanion, 8), c);
                    l3.m0_2 titleCaptionStyle = ((j9_2) composer.k(typographyLocal)).l;
                    // The argument after false is Integer.MAX_VALUE while expanded holds true and
                    // 4 otherwise, so toggling expanded switches between the two values on the
                    // next run.
                    i9_2.b(text, null, palette.sectionTitle, 0L, null, null, 0L, null, null, 0L, 2, false,
                            ((Boolean) expanded.getValue()).booleanValue() ? Integer.MAX_VALUE : 4, 0, null, titleCaptionStyle, c, 0,
                            48, 55290);
                    // Long synopses get an expand/collapse link.
                    if (text.length() > 120) {
                        // Example: a 121-character text takes this branch and shows a link, while
                        // a 120-character text takes the else branch. The else branch still pairs
                        // d0, under its own key, with q(false), so both branches make matching
                        // calls.
                        composer.d0(1017479351);
                        e0.c_2.g(h2_2.f(modifierCompanion, 6), c);
                        // The label reads expanded as it is in this run: the collapse text while
                        // true, the expand text while false.
                        String linkLabel = a.a_2.I(c,
                                ((Boolean) expanded.getValue()).booleanValue() ? R.string.work_detail_synopsis_collapse
                                : R.string.work_detail_synopsis_expand);
                        // toggleAction is checked only against empty, with no input check, so it
                        // is built once as a StateUpdateAction with selector 6 around the expanded
                        // seen on that first run.
                        Object toggleAction = composer.R();
                        if (toggleAction == empty) {
                            toggleAction = new app.workdetail.StateUpdateAction(expanded, 6);
                            composer.o0(toggleAction);
                        }
                        // The link text is colored palette.linkColor and gets a modifier from
                        // y.n_2.l built with toggleAction and the values false, null and 15.
                        i9_2.b(linkLabel, y.n_2.l(modifierCompanion, false, null, (ij.a_2) toggleAction, 15), palette.linkColor, 0L, null,
                                null, 0L, null, null, 0L, 0, false, 0, 0, null, ((j9_2) composer.k(typographyLocal)).l, c, 0, 0, 65528);
                        composer.q(false);
                    } else {
                        composer.d0(1017945436);
                        composer.q(false);
                    }
                    // Closes the node opened by h0 and the l or r0 step above.
                    composer.q(true);
                } else {
                    composer.X();
                }
                return unit;
            }
            case 16: {
                String text = (String) first;
                ij.f_2 bookmarks = (ij.f_2) second;
                a2.p_2 progress = (a2.p_2) third;
                k1.k composer = (k1.k) obj;
                ((Integer) obj2).intValue();
                // k1.q.K(3073) differs from the other forwarding cases. OpenLinkDialog also gets
                // null as its first argument, since the case-16 constructor does not store its
                // CatalogItem.
                int $changed = k1.q.K(3073);
                app.workdetail.WorkDetailKt.OpenLinkDialog(null, text, bookmarks, progress, composer, $changed);
                return unit;
            }
            case 17: {
                k1.k progress = (k1.k) obj;
                ((Integer) obj2).intValue();
                // The local named progress is the k1.k from obj. CategoryTabs receives state,
                // selection and tabs in stored order, followed by it.
                app.workdetail.DownloadUiState state = (app.workdetail.DownloadUiState) first;
                app.workdetail.CategoryTabSelection selection = (app.workdetail.CategoryTabSelection) second;
                ij.c_2 tabs = (ij.c_2) third;
                int $composer = k1.q.K(1);
                app.workdetail.WorkDetailKt.CategoryTabs(state, selection, tabs, progress, $composer);
                return unit;
            }
            case 18: {
                WorkIdViewModel viewModel = (WorkIdViewModel) first;
                String workId = (String) second;
                o2_2 cacheState$delegate = (o2_2) third;

                k1.k c = (k1.k) obj;

                int $changed = (Integer) obj2;
                boolean shouldCompose = ($changed & 3) != 2;
                k1.h0_2 composer = (k1.h0_2) c;
                if (composer.U($changed & 1, shouldCompose)) {
                    // cacheState$delegate is read here and again for the third argument of
                    // a1.d1.o, both within the same run.
                    ResourceResult value = (ResourceResult) cacheState$delegate.getValue();
                    RefreshingSuccessResult currentWorkDetail;
                    if (value instanceof RefreshingSuccessResult) {
                        currentWorkDetail = (RefreshingSuccessResult) value;
                    } else {
                        currentWorkDetail = null;
                    }

                    // Example: a RefreshingSuccessResult with refreshing true gives isRefreshing
                    // true. Any other result type, or refreshing false, gives false.
                    boolean isRefreshing = currentWorkDetail != null && currentWorkDetail.refreshing;
                    boolean invalid = composer.i(viewModel) | composer.g(workId);
                    Object clearCache = composer.R();
                    if (invalid || clearCache == empty) {
                        clearCache = new app.workdetail.DeleteCachedWorkAction(viewModel, workId, 1);
                        composer.o0(clearCache);
                    }

                    // The third argument is true only when isRefreshing is false and the current
                    // result is not a ResourceLoadingResult, so a loading or refreshing state
                    // passes false. A ButtonContent with isRefreshing and selector 5 is built on
                    // every run.
                    a1.d1.o((ij.a_2) clearCache, null,
                            !isRefreshing && !((ResourceResult) cacheState$delegate.getValue() instanceof ResourceLoadingResult), null,
                            u1.e_2.e(-838529015, new app.addserver.ButtonContent(isRefreshing, 5), c), c, 805306368, 506);
                } else {
                    composer.X();
                }
                return unit;
            }
            case 19: {
                app.home2.HomeUiState tabs = (app.home2.HomeUiState) first;
                String resources = (String) second;
                WorkDetailViewModel viewModel = (WorkDetailViewModel) third;
                k1.k state = (k1.k) obj;
                ((Integer) obj2).intValue();
                // Same flag constant as case 14. This case differs only in calling SeriesRoute
                // with a WorkDetailViewModel.
                int $changed = k1.q.K(1);
                app.workdetail.WorkDetailKt.SeriesRoute(tabs, resources, viewModel, state, $changed);
                return unit;
            }
            case 2: {
                String text = (String) first;
                String palette = (String) second;
                // palette is a String from second. Because text and palette are both Strings, the
                // casts cannot catch the two being stored in swapped order.
                app.monitor.MultiRoleHolder vm = (app.monitor.MultiRoleHolder) third;
                k1.k dialog = (k1.k) obj;
                ((Integer) obj2).intValue();
                int $changed = k1.q.K(1);
                ComposeScreens.ContinueReadingDialog(text, palette, vm, dialog, $changed);
                return unit;
            }
            case 3: {
                x1_2 contentPadding = (x1_2) first;
                j0.v_2 cells = (j0.v_2) second;
                e0.f_2 arrangement = (e0.f_2) third;
                // Here obj is a y3.c_2 and obj2 a y3.a_2, and the case returns an h0.q rather than
                // unit.
                y3.c_2 density = (y3.c_2) obj;
                y3.a_2 constraints = (y3.a_2) obj2;
                // When h of constraints.a equals Integer.MAX_VALUE, d0.a_2.a is called with this
                // message. The width math below reads that same value.
                if (y3.a_2.h(constraints.a) == Integer.MAX_VALUE) {
                    d0.a_2.a("LazyVerticalStaggeredGrid's width should be bound by parent.");
                }
                // Padding is read with the direction fixed to Ltr. horizontalSpacing is the sum of
                // the m and l results, converted with u0 and subtracted from the width.
                y3.m_2 direction = y3.m_2.Ltr;
                float startPadding = e0.c_2.m(contentPadding, direction);
                float horizontalSpacing = e0.c_2.l(contentPadding, direction) + startPadding;
                int crossAxisAvailable = y3.a_2.h(constraints.a) - density.u0(horizontalSpacing);
                int gapPx = density.u0(arrangement.a());
                int count = cells.a;
                // Example: crossAxisAvailable 1000, count 3 and gapPx 10 give remaining 980,
                // baseSize 326 and extra 2, so sizes become 327, 327 and 326, which sum to 980.
                int remaining = crossAxisAvailable - (count - 1) * gapPx;
                int baseSize = remaining / count;
                int extra = remaining % count;
                int[] sizes = new int[count];
                for (int i = 0; i < count; i++) {
                    // The first extra columns each get one more pixel, so the integer division
                    // loses nothing. If baseSize is negative, every size is 0 and the remainder is
                    // ignored.
                    sizes[i] = baseSize < 0 ? 0 : (i < extra ? 1 : 0) + baseSize;
                }
                // positions starts all zero and is passed to arrangement.c together with sizes,
                // crossAxisAvailable and Ltr. It is then returned with sizes in the h0.q.
                int[] positions = new int[count];

                arrangement.c(density, crossAxisAvailable, sizes, y3.m_2.Ltr, positions);

                return new h0.q(positions, sizes);
            }
            case 4: {
                app.bookmark.PageBookmarkListUiState userForPaging = (app.bookmark.PageBookmarkListUiState) first;
                // onOpenOffline comes from third and onRecentUpdate from second, and
                // BookmarkListContent gets them in that order. accentColor holds the k1.q.K(1)
                // flags.
                ij.c_2 onOpenOffline = (ij.c_2) third;
                ij.a_2 onRecentUpdate = (ij.a_2) second;
                k1.k bookId = (k1.k) obj;
                ((Integer) obj2).intValue();
                int accentColor = k1.q.K(1);
                app.bookmark.BookmarkScreen.BookmarkListContent(userForPaging, onOpenOffline, onRecentUpdate, bookId, accentColor);
                return unit;
            }
            case 5: {
                app.home2.HomeUiState hubAccountState = (app.home2.HomeUiState) first;
                HubSessionState navController = (HubSessionState) second;
                app.work.WorkCatalogFavoritesViewModel viewModel = (app.work.WorkCatalogFavoritesViewModel) third;
                k1.k screenPadding = (k1.k) obj;
                ((Integer) obj2).intValue();
                // navController is the HubSessionState from second and is passed between the home
                // state and the favorites view model.
                int $changed = k1.q.K(1);
                app.work.WorkCatalogUiKt.showWorkFavorites(hubAccountState, navController, viewModel, screenPadding, $changed);
                return unit;
            }
            case 6: {
                app.work.WorkLookupHitDto tabs = (app.work.WorkLookupHitDto) first;
                // onWorkClick is a String from third and onBackClick an ij.a_2 from second.
                // showHitItem receives them in that order.
                String onWorkClick = (String) third;
                ij.a_2 onBackClick = (ij.a_2) second;
                k1.k query = (k1.k) obj;
                ((Integer) obj2).intValue();
                int $changed = k1.q.K(1);
                app.work.WorkCatalogUiKt.showHitItem(tabs, onWorkClick, onBackClick, query, $changed);
                return unit;
            }
            case 7: {
                // All three fields are Strings, so the casts cannot detect a wrong order.
                // showHeader gets first, second and third as stored.
                String resources = (String) first;
                String subtitle = (String) second;
                String uiState = (String) third;
                k1.k entry = (k1.k) obj;
                ((Integer) obj2).intValue();
                int $changed = k1.q.K(1);
                app.work.WorkCatalogUiKt.showHeader(resources, subtitle, uiState, entry, $changed);
                return unit;
            }
            case 8: {
                app.home2.HomeUiState tabs = (app.home2.HomeUiState) first;
                app.work.WorkLookupArgs accountState = (app.work.WorkLookupArgs) second;
                // Forwards tabs, accountState and workIdViewModel to showWorkCatalogContent with
                // k1.q.K(1).
                WorkLookupViewModel workIdViewModel = (WorkLookupViewModel) third;
                k1.k state = (k1.k) obj;
                ((Integer) obj2).intValue();
                int $changed = k1.q.K(1);
                app.work.WorkCatalogUiKt.showWorkCatalogContent(tabs, accountState, workIdViewModel, state, $changed);
                return unit;
            }
            case 9: {
                app.work.WorkCatalogEntry composer = (app.work.WorkCatalogEntry) first;
                // entries is a raw Map from second, so the cast does not check its key or value
                // types.
                Map entries = (Map) second;

                ij.c_2 onEntryClick = (ij.c_2) third;

                k1.k composer1 = (k1.k) obj;
                ((Integer) obj2).intValue();
                int $changed = k1.q.K(1);
                app.work.WorkCatalogUiKt.showTabs(composer, entries, onEntryClick, composer1, $changed);
                return unit;
            }
            case 1: {
                w.i0_2 host = (w.i0_2) first;
                // state comes from third and uiMode from second.
                MessageBase state = (MessageBase) third;
                ij.a_2 uiMode = (ij.a_2) second;
                k1.k it = (k1.k) obj;
                // darkGradient is the incoming flag int and is used only for the shared gate.
                int darkGradient = (Integer) obj2;
                boolean shouldCompose = (darkGradient & 3) != 2;
                k1.h0_2 composer = (k1.h0_2) it;
                if (composer.U(darkGradient & 1, shouldCompose)) {
                    // text is the a.a_2.I result for state.getName(). MessageToast gets both text
                    // and state.message, and 0 as its last argument rather than a k1.q.K value.
                    String text = a.a_2.I(it, state.getName());

                    ComposeScreens.MessageToast(host, state, text, state.message, uiMode, it, 0);
                } else {
                    composer.X();
                }
                return unit;
            }
            case 20: {
                app.home2.HomeUiState profileState = (app.home2.HomeUiState) first;
                MainActivity activity = (MainActivity) second;
                k1.y0_2 contextState = (k1.y0_2) third;
                k1.k modifier = (k1.k) obj;
                int $changed = (Integer) obj2;
                int flags = MainActivity.defaultFlags;
                boolean shouldCompose = ($changed & 3) != 2;
                k1.h0_2 composer = (k1.h0_2) modifier;
                if (composer.U($changed & 1, shouldCompose)) {
                    // Three calls run in order, each given activity.getViewModel(), so
                    // getViewModel is called three times. HomeContent also receives
                    // MainActivity.booleanState(contextState).
                    com.bumptech.glide.e_2.a(0, profileState, modifier, activity.getViewModel());
                    app.inject.MainScreens.ViewModelContent(activity.getViewModel(), modifier, 0);
                    app.inject.MainScreens.HomeContent(profileState, activity.getViewModel(), MainActivity.booleanState(contextState), modifier, 0);
                } else {
                    composer.X();
                }
                return unit;
            }
            case 21: {
                // first holds the MainActivity, second the FenriRiaApplication and third the
                // TypedDelegate. The locals writableState and writeState name these two objects,
                // not state holders.
                MainActivity writableState = (MainActivity) first;
                FenriRiaApplication writeState = (FenriRiaApplication) second;
                app.bookmark2.TypedDelegate dispatcher = (app.bookmark2.TypedDelegate) third;
                k1.k c = (k1.k) obj;
                int $changed = (Integer) obj2;
                int flags = MainActivity.defaultFlags;
                boolean shouldCompose = ($changed & 3) != 2;
                k1.h0_2 composer = (k1.h0_2) c;

                if (composer.U($changed & 1, shouldCompose)) {
                    a1.z0_2 activeScheme = app.theme.AppThemeKt.DarkColors;

                    // Each value below follows the same steps: R reads the stored object, and a
                    // new one is built and stored with o0 only when it equals empty or, where
                    // present, an input check returns true.
                    Object value$iv$iv = composer.R();
                    if (value$iv$iv == empty) {
                        // mutableState wraps an AppThemeState created only the first time, and
                        // later runs reuse it.
                        value$iv$iv = k1.q.A(new app.theme.AppThemeState());
                        composer.o0(value$iv$iv);
                    }
                    k1.y0_2 mutableState = (k1.y0_2) value$iv$iv;

                    p5_2 contentHolder = n5_2.d(c);

                    j4_2 hiddenValue = j4_2.Hidden;

                    // novelRepository and preferences come from two separate calls to a1.e4_2.c
                    // with the same c.
                    i4_2 novelRepository = a1.e4_2.c(c);
                    i4_2 preferences = a1.e4_2.c(c);

                    j6.a0_2 entries = qb.a_2.v(new j6.m0_2[0], c);

                    value$iv$iv = composer.R();
                    yi.i_2 emptyContext = yi.i_2.a;
                    if (value$iv$iv == empty) {
                        // vmScope is built once from k1.q.p with emptyContext. mediaCoroutineScope
                        // further down is a second value built the same way.
                        value$iv$iv = k1.q.p(emptyContext, c);
                        composer.o0(value$iv$iv);
                    }
                    uj.y_2 vmScope = (uj.y_2) value$iv$iv;

                    // The HomeUiState is rebuilt only when one of the six g checks returns true or
                    // nothing is stored yet. The | operator runs all six checks on every run.
                    boolean it = composer.g(mutableState) | composer.g(contentHolder) | composer.g(novelRepository)
                            | composer.g(preferences) | composer.g(entries) | composer.g(vmScope);
                    value$iv$iv = composer.R();
                    if (it || value$iv$iv == empty) {
                        value$iv$iv = new app.home2.HomeUiState(mutableState, contentHolder, novelRepository, preferences, entries, vmScope);
                        composer.o0(value$iv$iv);
                    }
                    app.home2.HomeUiState current = (app.home2.HomeUiState) value$iv$iv;

                    // Five view-model values are each read through k1.q.n with c. Their getValue
                    // results feed the key arrays and the purchase step below.
                    o2_2 currentState = k1.q.n(writableState.getViewModel().themeState, c);
                    tc.b_2 purchaseState = tc.d_2.a(c);

                    o2_2 purchaseInfoState = k1.q.n(writableState.getViewModel().purchaseInfo, c);
                    o2_2 subscriptionState = k1.q.n(writableState.getViewModel().subscriptionSummary, c);
                    o2_2 hubSessionState = k1.q.n(writableState.getViewModel().hubSession, c);
                    o2_2 hubAccountBusyState = k1.q.n(writableState.getViewModel().hubAccountBusy, c);
                    androidx.lifecycle.x_2 localLifecycleOwner =
                            (androidx.lifecycle.x_2) composer.k(AndroidCompositionLocals_androidKt.getLocalLifecycleOwner());

                    // mutableState2 starts as Boolean.FALSE and is passed on to
                    // StartupTimingCoroutine, HubAccountCoroutine, AppCoroutineTask and
                    // AccountGateContent.
                    value$iv$iv = composer.R();
                    if (value$iv$iv == empty) {
                        value$iv$iv = k1.q.A(Boolean.FALSE);
                        composer.o0(value$iv$iv);
                    }
                    k1.y0_2 mutableState2 = (k1.y0_2) value$iv$iv;

                    boolean isSystemInDarkTheme;
                    // Exactly one of three branches sets isSystemInDarkTheme: AUTO uses
                    // y.n_2.s(c), DARK gives true and LIGHT gives false. Any other AppTheme throws
                    // the result of a1.d_2.c, and each branch pairs d0, under its own key, with
                    // q(false).
                    app.theme.AppTheme appTheme = ((app.theme.AppThemeState) currentState.getValue()).theme;
                    if (jj.l_2.a(appTheme, app.theme.AutoTheme.AUTO)) {
                        composer.d0(-1283975184);
                        isSystemInDarkTheme = y.n_2.s(c);
                        composer.q(false);
                    } else if (jj.l_2.a(appTheme, app.theme.DarkTheme.DARK)) {
                        composer.d0(-1148472752);
                        composer.q(false);
                        isSystemInDarkTheme = true;
                    } else {
                        if (!jj.l_2.a(appTheme, app.theme.LightTheme.LIGHT)) {
                            throw a1.d_2.c(composer, -1283976896, false);
                        }
                        composer.d0(-1148437003);
                        composer.q(false);
                        isSystemInDarkTheme = false;
                    }

                    value$iv$iv = composer.R();
                    if (value$iv$iv == empty) {
                        // mutableState3 and mutableState4 both start as null.
                        value$iv$iv = k1.q.A(null);
                        composer.o0(value$iv$iv);
                    }
                    k1.y0_2 mutableState3 = (k1.y0_2) value$iv$iv;

                    value$iv$iv = composer.R();
                    if (value$iv$iv == empty) {
                        value$iv$iv = k1.q.A(null);
                        composer.o0(value$iv$iv);
                    }
                    k1.y0_2 mutableState4 = (k1.y0_2) value$iv$iv;

                    value$iv$iv = composer.R();
                    if (value$iv$iv == empty) {
                        value$iv$iv = k1.q.p(emptyContext, c);
                        composer.o0(value$iv$iv);
                    }
                    uj.y_2 mediaCoroutineScope = (uj.y_2) value$iv$iv;

                    // CacheDecisionCoroutine is rebuilt only when the activity check returns true.
                    // It is passed to k1.q.f with unit, a value that never changes, as the second
                    // argument.
                    boolean activityChanged = composer.i(writableState);
                    value$iv$iv = composer.R();
                    if (activityChanged || value$iv$iv == empty) {
                        value$iv$iv = new app.inject.CacheDecisionCoroutine(writableState, mutableState3, null, 0);
                        composer.o0(value$iv$iv);
                    }
                    k1.q.f((ij.e_2) value$iv$iv, unit, c);

                    boolean actionChanged = composer.i(writeState) | composer.i(writableState);
                    value$iv$iv = composer.R();
                    if (actionChanged || value$iv$iv == empty) {
                        value$iv$iv = new app.inject.MainActivityAction(writeState, writableState);
                        composer.o0(value$iv$iv);
                    }
                    // MainActivityAction and the k1.a1_2 built with selector 11 are each passed to
                    // k1.q.j. The first depends on the application and activity checks, the second
                    // on the dispatcher check.
                    k1.q.j((ij.a_2) value$iv$iv, c);

                    boolean dispatcherChanged = composer.i(dispatcher);
                    value$iv$iv = composer.R();
                    if (dispatcherChanged || value$iv$iv == empty) {
                        value$iv$iv = new k1.a1_2(dispatcher, mutableState3, 11);
                        composer.o0(value$iv$iv);
                    }
                    k1.q.j((ij.a_2) value$iv$iv, c);

                    // staticUnit2 is mutableState3's value in this run. It is the second argument
                    // to k1.q.f, so unlike unit above it changes whenever mutableState3 does.
                    Boolean staticUnit2 = (Boolean) mutableState3.getValue();
                    boolean obj9 = composer.i(writableState) | composer.i(writeState);
                    value$iv$iv = composer.R();
                    if (obj9 || value$iv$iv == empty) {
                        value$iv$iv = new app.inject.StartupTimingCoroutine(writableState, writeState, mutableState3, mutableState2, null);
                        composer.o0(value$iv$iv);
                    }
                    k1.q.f((ij.e_2) value$iv$iv, staticUnit2, c);

                    // keys holds five values and keys$iv six: keys$iv adds hubAccountBusyState and
                    // lists the values in another order. Both arrays are rebuilt on every run from
                    // current values.
                    Object[] keys = {(Boolean) mutableState3.getValue(), MainActivity.booleanState(mutableState2),
                            (HubSessionState) hubSessionState.getValue(), (HubAuthSubscriptionSummary) subscriptionState.getValue(),
                            (DataWrappers.PurchaseInfo) purchaseInfoState.getValue()};
                    boolean it8 = composer.i(writableState) | composer.i(writeState);
                    value$iv$iv = composer.R();
                    if (it8 || value$iv$iv == empty) {
                        // HubAccountCoroutine receives both mutableState3 and mutableState4, and
                        // this is the only use of mutableState4 in this case.
                        value$iv$iv = new app.hub.HubAccountCoroutine(writableState, writeState, mutableState3, mutableState4, mutableState2, null);
                        composer.o0(value$iv$iv);
                    }
                    k1.q.i(keys, (ij.e_2) value$iv$iv, c);

                    Object[] keys$iv = {(Boolean) mutableState3.getValue(), (Boolean) mutableState2.getValue(),
                            (DataWrappers.PurchaseInfo) purchaseInfoState.getValue(),
                            (HubAuthSubscriptionSummary) subscriptionState.getValue(), (HubSessionState) hubSessionState.getValue(),
                            (Boolean) hubAccountBusyState.getValue()};
                    // This AppCoroutineTask, with selector 19, depends on three checks, including
                    // localLifecycleOwner read through the lifecycle-owner composition local.
                    boolean invalid$iv5 = composer.i(localLifecycleOwner) | composer.i(writableState) | composer.i(writeState);
                    value$iv$iv = composer.R();
                    if (invalid$iv5 || value$iv$iv == empty) {
                        value$iv$iv = new AppCoroutineTask(localLifecycleOwner, mutableState3, mutableState2, writableState, writeState, null, 19);
                        composer.o0(value$iv$iv);
                    }
                    k1.q.i(keys$iv, (ij.e_2) value$iv$iv, c);

                    // it10 is the jj.l_2.a comparison of mutableState3's value with Boolean.FALSE.
                    // vh.a_2.a gets it along with a ResetEffect(27) built once and the int 48.
                    boolean it10 = jj.l_2.a((Boolean) mutableState3.getValue(), Boolean.FALSE);

                    value$iv$iv = composer.R();
                    if (value$iv$iv == empty) {
                        value$iv$iv = new app.ui.effects.ResetEffect(27);
                        composer.o0(value$iv$iv);
                    }
                    vh.a_2.a(it10, (ij.a_2) value$iv$iv, c, 48);

                    // When purchaseInfoState has a value, an InnerSuspendJob is passed to
                    // uj.b0_2.v with current.coroutineScope, and the value is copied into
                    // writeState.purchaseInfo. When it is null, the last value copied onto the
                    // application is passed to restoredPurchase.i, so a value saved in an earlier
                    // run is handed back.
                    if ((DataWrappers.PurchaseInfo) purchaseInfoState.getValue() != null) {
                        uj.b0_2.v(current.coroutineScope, null, new app.home2.InnerSuspendJob(current, null, 0), 3);
                        writeState.purchaseInfo = (DataWrappers.PurchaseInfo) purchaseInfoState.getValue();
                    } else {
                        app.inject.MainViewModel viewModel = writableState.getViewModel();
                        DataWrappers.PurchaseInfo storedPurchase = writeState.purchaseInfo;
                        viewModel.restoredPurchase.i(storedPurchase);
                    }

                    // AppTheme gets the dark flag chosen above. Its content is built by u1.e_2.e
                    // around an AccountGateContent that captures mediaCoroutineScope, the
                    // activity, purchaseState, the flag, current, mutableState3 and mutableState2.
                    app.theme.AppThemeKt.AppTheme(isSystemInDarkTheme,
                            u1.e_2.e(-147541963, new app.work.AccountGateContent(mediaCoroutineScope, writableState, purchaseState,
                                    isSystemInDarkTheme, current, mutableState3, mutableState2), c),
                            c, 48);
                } else {
                    composer.X();
                }
                return unit;
            }
            case 22: {
                // Forwards to o0.q.g with k1.q.K(385), the same constant as case 10.
                a2.p_2 modifier = (a2.p_2) first;
                z0.q0_2 state = (z0.q0_2) second;
                u1.d_2 content = (u1.d_2) third;
                k1.k $composer = (k1.k) obj;
                ((Integer) obj2).intValue();
                int $changed = k1.q.K(385);
                o0.q.g(modifier, state, content, $composer, $changed);
                return unit;
            }
            case 23: {
                a2.p_2 modifier = (a2.p_2) first;
                k1.y0_2 expanded = (k1.y0_2) second;
                u1.d_2 animation = (u1.d_2) third;

                k1.k it = (k1.k) obj;

                int $composer = (Integer) obj2;
                boolean shouldCompose = ($composer & 3) != 2;
                k1.h0_2 composer = (k1.h0_2) it;
                if (composer.U($composer & 1, shouldCompose)) {
                    // onRepeat is a StateSetterLambda with selector 14, built once around expanded
                    // and attached to modifier through y2.x_2.n.
                    Object onRepeat = composer.R();
                    if (onRepeat == empty) {
                        onRepeat = new app.addserver.StateSetterLambda(expanded, 14);
                        composer.o0(onRepeat);
                    }

                    a2.p_2 bar = y2.x_2.n(modifier, (ij.c_2) onRepeat);

                    // wrapperSize comes from e0.q.d with true, while the default case passes
                    // false.
                    y2.o0_2 wrapperSize = e0.q.d(a2.b_2.a, true);

                    int wrapper = Long.hashCode(composer.T);

                    k1.m1_2 width2 = composer.m();

                    a2.p_2 height = a2.a_2.c(bar, it);

                    a3.i_2.a0.getClass();
                    a3.g_2 nodeFactory = a3.h_2.b;

                    composer.h0();

                    if (composer.S) {
                        composer.l(nodeFactory);
                    } else {
                        composer.r0();
                    }

                    k1.q.I(a3.h_2.f, wrapperSize, it);

                    k1.q.I(a3.h_2.e, width2, it);

                    Integer keyHash = wrapper;
                    k1.q.I(a3.h_2.g, keyHash, it);

                    k1.q.E(it, a3.h_2.h);

                    k1.q.I(a3.h_2.d, height, it);

                    // animation is invoked with the same k1.k and the int 0, inside the node
                    // opened above and before q(true) closes it.
                    animation.invoke(it, Integer.valueOf(0));

                    composer.q(true);
                } else {
                    composer.X();
                }
                return unit;
            }
            case 24: {
                e0.v_2 scope = (e0.v_2) first;
                m2.c_2 painter = (m2.c_2) second;
                ImageOptions options = (ImageOptions) third;
                k1.k c = (k1.k) obj;
                int $changed = (Integer) obj2;
                boolean shouldCompose = ($changed & 3) != 2;
                k1.h0_2 composer = (k1.h0_2) c;
                if (composer.U($changed & 1, shouldCompose)) {
                    // The body runs between d0, under its own key, and q(false). yh.a_2.b receives
                    // options, the b3.o0_2.A result built from the scope and options.getTag(), the
                    // painter and 512.
                    composer.d0(1604160142);
                    yh.a_2.b(options, b3.o0_2.A(com.facebook.imagepipeline.nativecode.b_2.k(scope), options.getTag()),
                            painter, c, 512);
                    composer.q(false);
                } else {
                    composer.X();
                }
                return unit;
            }
            case 25: {
                u2.u_2 down = (u2.u_2) first;
                app.subsample.PageZoomState zoomState = (app.subsample.PageZoomState) second;
                jj.u_2 consumed = (jj.u_2) third;
                // Here obj is the current u2.u_2 and obj2 a g2.b_2. third is a jj.u_2 whose field
                // a is set when an edge test holds.
                u2.u_2 change = (u2.u_2) obj;
                g2.b_2 dragAmount = (g2.b_2) obj2;
                // The high 32 bits of each c hold a float, and deltaX is down minus change.
                // Example: down at 100 and change at 130 give deltaX -30, so the start edge is
                // tested.
                float deltaX = Float.intBitsToFloat((int) (down.c >> 32)) - Float.intBitsToFloat((int) (change.c >> 32));
                // When edgeDistances returns null, both edge tests are skipped.
                app.subsample.EdgeDistances edges = app.subsample.PageZoomState.edgeDistances(zoomState);
                // At a horizontal edge the drag is left to the pager instead of being consumed.
                if (edges != null) {
                    // With a negative delta within 3.0F of the start edge, or a positive delta
                    // within 3.0F of the end edge, consumed.a is set and the method returns before
                    // change.a runs. A zero delta matches neither test.
                    if (deltaX < 0.0F && Math.abs(edges.startRemaining) < 3.0F) {
                        consumed.a = true;
                        return unit;
                    }
                    if (deltaX > 0.0F && Math.abs(edges.endRemaining) < 3.0F) {
                        consumed.a = true;
                        return unit;
                    }
                }
                // Otherwise change.a is called only when g2.b_2.c finds u2.t_2.h(change, false)
                // different from 0L.
                if (!g2.b_2.c(u2.t_2.h(change, false), 0L)) {
                    change.a();
                }
                return unit;
            }
            case 26: {
                // className and methodName come from first and second and go to vh.c_2.z together
                // with the k1.k.
                String className = (String) first;
                String methodName = (String) second;
                Object[] parameters = (Object[]) third;
                k1.k c = (k1.k) obj;
                int $changed = (Integer) obj2;
                int previewFlag = PreviewActivity.b;
                boolean shouldCompose = ($changed & 3) != 2;
                k1.h0_2 composer = (k1.h0_2) c;
                if (composer.U($changed & 1, shouldCompose)) {
                    // Arrays.copyOf with the full length gives z a copy of every parameter the
                    // array holds. A null parameters array throws
                    // NullPointerException here.
                    vh.c_2.z(className, methodName, c, Arrays.copyOf(parameters, parameters.length));
                } else {
                    composer.X();
                }
                return unit;
            }
            case 27: {
                SettingItem item = (SettingItem) first;
                List list = (List) second;
                ij.e_2 onChange = (ij.e_2) third;
                k1.k c = (k1.k) obj;
                ((Integer) obj2).intValue();
                // Passes item, list and onChange to SettingItemList. list is a raw List, so its
                // element types are not checked here.
                int $changed = k1.q.K(1);
                app.translate.SettingsListKt.SettingItemList(item, list, onChange, c, $changed);
                return unit;
            }
            case 28: {
                a2.p_2 modifier = (a2.p_2) first;
                SpreadTapScope tapScope = (SpreadTapScope) second;
                ij.e_2 onChange = (ij.e_2) third;
                k1.k c = (k1.k) obj;
                ((Integer) obj2).intValue();
                // Forwards modifier, tapScope and onChange to SpreadTapOptions with k1.q.K(1).
                int $changed = k1.q.K(1);
                app.reader3.SpreadTapKt.SpreadTapOptions(modifier, tapScope, onChange, c, $changed);
                return unit;
            }
            default: {
                // Reached for every caseIndex without a label, so any unlisted index needs first
                // to be a uf.a_2, second a ReaderViewModel and third a ReaderPopupState.
                uf.a_2 backdropState = (uf.a_2) first;

                ReaderViewModel viewModel = (ReaderViewModel) second;

                app.reader3.ReaderPopupState popupState = (app.reader3.ReaderPopupState) third;

                k1.k modifier = (k1.k) obj;
                int $changed = (Integer) obj2;
                boolean shouldCompose = ($changed & 3) != 2;
                k1.h0_2 composer = (k1.h0_2) modifier;
                if (composer.U($changed & 1, shouldCompose)) {
                    // it3 is the outlineColor of the value read through composer.k(a1.a1_2.a),
                    // passed through h2.v_2.b with 0.76F. It is the color given to
                    // readerPopupGlass.
                    long it3 = h2.v_2.b(app.theme.AppThemeKt.outlineColor((a1.z0_2) composer.k(a1.a1_2.a)), 0.76F);

                    n0.e_2 dismissAction = n0.f_2.a(6);

                    // The chain is built inside out: d with 1.0F, then f with 180, C with 12, then
                    // e2.h_2.b with dismissAction. readerPopupGlass then adds backdropState, the
                    // same dismissAction and it3.
                    a2.p_2 expandedHeight = app.reader3.ReaderSettingsKt.readerPopupGlass(
                            e2.h_2.b(e0.c_2.C(h2_2.f(h2_2.d(modifierCompanion, 1.0F), 180), 12, 0.0F, 2), dismissAction),
                            backdropState, dismissAction, it3);

                    // The node is built as in case 23, except that e0.q.d gets false.
                    y2.o0_2 $dirty2 = e0.q.d(a2.b_2.a, false);

                    int factory = Long.hashCode(composer.T);

                    k1.m1_2 shape = composer.m();

                    a2.p_2 toolbar = a2.a_2.c(expandedHeight, composer);

                    a3.i_2.a0.getClass();
                    a3.g_2 nodeFactory = a3.h_2.b;

                    composer.h0();

                    if (composer.S) {
                        composer.l(nodeFactory);
                    } else {
                        composer.r0();
                    }

                    k1.q.I(a3.h_2.f, $dirty2, composer);

                    k1.q.I(a3.h_2.e, shape, composer);

                    Integer keyHash = factory;
                    k1.q.I(a3.h_2.g, keyHash, composer);

                    k1.q.E(composer, a3.h_2.h);
                    k1.q.I(a3.h_2.d, toolbar, composer);

                    // readerPager is called inside the node with viewModel and popupState, before
                    // q(true) closes it.
                    app.reader3.ReaderPages.readerPager(viewModel, popupState, composer, 0);

                    composer.q(true);
                } else {
                    composer.X();
                }
                return unit;
            }
        }
    }
}
