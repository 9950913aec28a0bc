/*
 * Builds one of three Compose screens from a single two-argument function object, chosen by the
 * variant value that each constructor fixes. Variant 0 draws a subscription column: commodity
 * list, description, two pay-method buttons, an optional image-proxy notice and an agreement row.
 * Variant 1 draws one translation-history row: thumbnail, page title with status chip, language
 * pair, time, duration and an overflow menu. Any other variant draws a share-preview body: title
 * and close button, an embedded preview view, and a share button. The constructors only store
 * their arguments in ten untyped fields, and invoke casts them back according to variant, so each
 * field's meaning depends on which constructor ran.
 */
package app.coroutines;

import app.tasks.v1_2;

import app.ui.a1_2;
import app.ui.d1;
import app.ui.d3;
import app.ui.h1_2;
import app.ui.i9_2;
import app.ui.j0_2;
import app.ui.j9_2;
import app.ui.k9_2;
import app.ui.p0_2;
import app.ui.u0_2;
import app.ui.z0_2;

import a3.p2_2;

import app.ui.compose.NavigateCallback;

import android.content.Context;

import app.actions.ShareAction;

import app.home.NavigateAction;

import app.filebrowser.UiUtils;

import app.ui2.StateToggleAction;

import app.insets.b2_2;
import app.insets.d2_2;
import app.insets.h2_2;
import app.insets.x1_2;

import app.history.ui.ComicTranslationHistoryViewModel;
import app.history.ui.TranslationHistoryComposables;
import app.history.ui.TranslationHistoryWidgets;

import h2.f0_2;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import k1.MutableState;
import k1.h0_2;
import k1.m1_2;
import k1.o2_2;

import app.dispatch.TextStyle;

import net.fenriria.app.R;
import net.fenriria.app.database.ComicTranslationPageRecord;
import net.fenriria.app.ui.reader.translate.ComicTranslateTaskResponseDto;
import net.fenriria.app.ui.subscription.model.Commodity;
import net.fenriria.app.ui.subscription.model.SubscriptionPayMethod;

import app.share.SharePreviewComposables;

import y2.MeasurePolicy;

/**
 * Every field is final and set once by a constructor, so one instance always renders the same
 * variant with the same captured objects; invoke is the only place they are read.
 */
public final class ComposeScreenLambda implements app.function.Function2 {
    /**
     * Set to 0, 1 or 2 by the constructors; the switch in invoke sends 0 and 1 to their own cases
     * and every other value, including 2, to the default share-preview case.
     */
    public final int variant;
    /**
     * The ten slots below are untyped and reused: for example, sixth holds a coroutine scope in
     * variants 0 and 2 but the SimpleDateFormat in variant 1, and third holds the agreement
     * callback in variant 0. Declaration order has no effect on which constructor argument lands
     * where.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object seventh;
    public final Object eighth;
    public final Object ninth;
    public final Object tenth;
    public final Object sixth;

    /**
     * Share-preview constructor, variant 2. sharingState and previewState are the same objects
     * later handed to the preview factory, the update callback and ShareAction, so all of them act
     * on shared state.
     */
    public ComposeScreenLambda(androidx.lifecycle.x_2 lifecycleOwner, y6.f_2 loader, File file, String sharePath, String shareName, app.function.Function0 onClose, MutableState sharingState, MutableState previewState, Context context, uj.CoroutineScope coroutineScope) {
        this.variant = 2;
        this.first = lifecycleOwner;
        this.second = loader;
        this.third = file;
        this.fourth = sharePath;
        this.fifth = shareName;
        this.seventh = onClose;
        this.eighth = sharingState;
        this.ninth = previewState;
        this.tenth = context;
        this.sixth = coroutineScope;
    }

    /**
     * Subscription constructor, variant 0. All ten fields are assigned; onAgreementChanged goes
     * into third and is passed unchanged to the agreement row.
     */
    public ComposeScreenLambda(SubscriptionCommoditiesState state, app.function.Function1 onCommoditySelected, z0_2 colorScheme, b.p_2 launcher, uj.CoroutineScope coroutineScope, OrderSummary orderSummary, SubscriptionRechargeViewModel viewModel, nk.l_2 navigator, hl.b_2 linkTarget, app.function.Function1 onAgreementChanged) {
        this.variant = 0;
        this.first = state;
        this.second = onCommoditySelected;
        this.fourth = colorScheme;
        this.fifth = launcher;
        this.sixth = coroutineScope;
        this.seventh = orderSummary;
        this.eighth = viewModel;
        this.ninth = navigator;
        this.tenth = linkTarget;
        this.third = onAgreementChanged;
    }

    /**
     * Translation-history row constructor, variant 1. The record must be non-null, because invoke
     * reads record.l before any null check; the response object may be null and has fallbacks.
     */
    public ComposeScreenLambda(app.function.Function0 function0, ComicTranslateTaskResponseDto comicTranslateTaskResponseDto, ComicTranslationPageRecord comicTranslationPageRecord, String str, ComicTranslationHistoryViewModel comicTranslationHistoryViewModel, SimpleDateFormat simpleDateFormat, ui.i_2 statusColors, String str2, MutableState mutableState, app.function.Function0 function02) {
        this.variant = 1;
        this.first = function0;
        this.second = comicTranslateTaskResponseDto;
        this.third = comicTranslationPageRecord;
        this.fourth = str;
        this.fifth = comicTranslationHistoryViewModel;
        this.sixth = simpleDateFormat;
        this.seventh = statusColors;
        this.eighth = str2;
        this.ninth = mutableState;
        this.tenth = function02;
    }

    @Override // app.function.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Marker that every cached-object check below compares against; a held value equal to it
        // means nothing has been stored in that slot yet.
        k1.c_2 empty = k1.j.a;
        switch (this.variant) {
            case 0: {
                SubscriptionCommoditiesState state = (SubscriptionCommoditiesState) this.first;
                app.function.Function1 onCommoditySelected = (app.function.Function1) this.second;
                z0_2 colorScheme = (z0_2) this.fourth;
                b.p_2 launcher = (b.p_2) this.fifth;
                uj.CoroutineScope scope = (uj.CoroutineScope) this.sixth;
                OrderSummary orderSummary = (OrderSummary) this.seventh;
                SubscriptionRechargeViewModel viewModel = (SubscriptionRechargeViewModel) this.eighth;
                nk.l_2 navigator = (nk.l_2) this.ninth;
                hl.b_2 linkTarget = (hl.b_2) this.tenth;
                app.function.Function1 onAgreementChanged = (app.function.Function1) this.third;
                k1.k composer = (k1.k) obj;
                int changed = (Integer) obj2;
                // Only the low two bits of changed matter here. For example, changed = 2 gives 2 &
                // 3 = 2, so shouldCompose is false; changed = 3 or changed = 0 gives true; changed
                // = 6 gives 6 & 3 = 2, so false.
                boolean shouldCompose = (changed & 3) != 2;
                h0_2 composerImpl = (h0_2) composer;
                p2_2 applier = composerImpl.a;
                // When U returns false, nothing in this branch runs and the else branch calls X
                // instead.
                if (composerImpl.U(changed & 1, shouldCompose)) {
                    float contentPadding = SubscriptionDimens.contentPadding;
                    a2.m_2 modifier = a2.m_2.a;
                    // The outer column is padded by SubscriptionDimens.contentPadding on the plain
                    // modifier a2.m_2.a, which the children below also use as their starting
                    // modifier.
                    a2.p_2 paddedModifier = e0.c_2.A(modifier, contentPadding);
                    e0.x_2 columnPolicy = e0.w_2.a(e0.i_2.c, a2.b_2.m, composer, 0);
                    // Long.hashCode folds the 64-bit T into an int (value XOR value >>> 32). Each
                    // layout node below computes its own key hash the same way just before it
                    // opens.
                    int columnKeyHash = Long.hashCode(composerImpl.T);
                    m1_2 columnLocals = composerImpl.m();
                    a2.p_2 columnModifier = a2.a_2.c(paddedModifier, composer);
                    a3.i_2.a0.getClass();
                    a3.g_2 nodeConstructor = a3.h_2.b;
                    // Each node opens with the same sequence: h0, then l with the node constructor
                    // when S is true or r0 otherwise, then the measure policy, locals, key hash
                    // and modifier go through the a3.h_2 setters. Every such opening is matched by
                    // a later q(true) in reverse order.
                    composerImpl.h0();
                    if (composerImpl.S) {
                        composerImpl.l(nodeConstructor);
                    } else {
                        composerImpl.r0();
                    }
                    a3.f_2 setMeasurePolicy = a3.h_2.f;
                    k1.q.I(setMeasurePolicy, columnPolicy, composer);
                    a3.f_2 setLocals = a3.h_2.e;
                    k1.q.I(setLocals, columnLocals, composer);
                    Integer columnKeyHashValue = columnKeyHash;
                    a3.f_2 setKeyHash = a3.h_2.g;
                    k1.q.I(setKeyHash, columnKeyHashValue, composer);
                    a3.e_2 keyHashHook = a3.h_2.h;
                    k1.q.E(composer, keyHashHook);
                    a3.f_2 setModifier = a3.h_2.d;
                    k1.q.I(setModifier, columnModifier, composer);
                    // Title row, filled to width factor 1.0; it holds the heading text and the
                    // decoration image and is closed by the q(true) after the image.
                    a2.p_2 titleRowFill = h2_2.d(modifier, 1.0F);
                    d2_2 titleRowPolicy = b2_2.a(e0.i_2.g, a2.b_2.k, composer, 54);
                    int titleRowKeyHash = Long.hashCode(composerImpl.T);
                    m1_2 titleRowLocals = composerImpl.m();
                    a2.p_2 titleRowModifier = a2.a_2.c(titleRowFill, composer);
                    composerImpl.h0();
                    if (composerImpl.S) {
                        composerImpl.l(nodeConstructor);
                    } else {
                        composerImpl.r0();
                    }
                    k1.q.I(setMeasurePolicy, titleRowPolicy, composer);
                    k1.q.I(setLocals, titleRowLocals, composer);
                    i4.b_2.t(titleRowKeyHash, composer, setKeyHash, composer, keyHashHook);
                    k1.q.I(setModifier, titleRowModifier, composer);
                    // The heading reads R.string.subscription_recharge_commodity_title; the same
                    // resource is reused as the description fallback below.
                    String title = a.a_2.I(composer, R.string.subscription_recharge_commodity_title);
                    long titleSize = vh.c_2.t(12);
                    i9_2.b(title, null, colorScheme.f(), titleSize, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                            3072, 0, 131058);
                    m2.c_2 decoration = yh.a_2.K(R.drawable.title_decoration, composer, 0);
                    float decorationSize = 16;
                    // decorationSize (16) sizes this image and is reused later as the gap above
                    // the agreement row.
                    y.n_2.c(decoration, null, h2_2.f(modifier, decorationSize), null, null, 0.0F, null, composer, 440, 120);
                    composerImpl.q(true);
                    float spacing = 8;
                    // The spacing value 8 is used three times: for this gap, for the pay-row
                    // arrangement, and for the gap before the proxy notice.
                    e0.c_2.g(h2_2.f(modifier, spacing), composer);
                    e0.g_2 itemArrangement = e0.i_2.g(SubscriptionDimens.commodityItemSpacing);
                    a2.p_2 listModifier = h2_2.f(modifier, SubscriptionDimens.commodityListHeight);
                    // The list-content object is rebuilt only when the i/g results for state or
                    // onCommoditySelected are true, or when the held value equals empty; in every
                    // other case the earlier object is reused.
                    boolean selectChanged = composerImpl.i(state) | composerImpl.g(onCommoditySelected);
                    Object listContent = net.fenriria.app.R();
                    if (selectChanged || listContent == empty) {
                        listContent = new a0.a_2(state, onCommoditySelected, 18);
                        composerImpl.o0(listContent);
                    }
                    // The list gets the fixed height SubscriptionDimens.commodityListHeight and
                    // the item arrangement built from commodityItemSpacing.
                    lj.a_2.c(listModifier, null, null, itemArrangement, null, null, false, null, (app.function.Function1) listContent, composer, 24582, 494);
                    e0.c_2.g(h2_2.f(modifier, 12), composer);
                    // commodity, payMethod and paying are read once from state for this pass and
                    // drive the description, proxy check and loading flags below.
                    Commodity commodity = state.selectedCommodity;
                    SubscriptionPayMethod payMethod = state.payMethod;
                    boolean paying = state.paying;
                    String description;
                    // A null selected commodity or a null description both lead to the grouped
                    // string resource. For example, with nothing selected, the description shows
                    // the same text as the heading.
                    if (commodity != null) {
                        description = commodity.getDescription();
                    } else {
                        description = null;
                    }
                    if (description == null) {
                        description = UiUtils.groupedStringResource(composerImpl, 102513909, R.string.subscription_recharge_commodity_title, composer,
                                false);
                    } else {
                        // The non-null path still makes a d0/q(false) pair under key 102511987,
                        // while the null path hands key 102513909 to groupedStringResource, so
                        // each path goes through its own keyed calls.
                        composerImpl.d0(102511987);
                        composerImpl.q(false);
                    }
                    long descriptionSize = vh.c_2.t(11);
                    // Description colour is the scheme's f() colour with factor 0.65, size 11,
                    // while the heading uses f() directly at size 12.
                    long descriptionColor = h2.v_2.b(colorScheme.f(), 0.65F);
                    i9_2.b(description, h2_2.d(modifier, 1.0F), descriptionColor, descriptionSize, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, null, composer, 3120, 0, 131056);
                    e0.c_2.g(h2_2.f(modifier, 4), composer);
                    // isImageProxy is jj.l_2.a applied to the commodity's product id (null when no
                    // commodity) and the fixed id string; only a true result shows the proxy
                    // notice further down.
                    boolean isImageProxy = jj.l_2.a(commodity != null ? commodity.getAppleProductId() : null, "image.proxy.monthly");
                    if (commodity != null) {
                        commodity.getType();
                    }
                    // This d0 key is matched by the q(false) right after the pay row's q(true).
                    composerImpl.d0(-1114437168);
                    a2.p_2 payRowFill = h2_2.d(modifier, 1.0F);
                    // Pay row: two weighted buttons spaced by 8, filled to width factor 1.0.
                    d2_2 payRowPolicy = b2_2.a(e0.i_2.g(spacing), a2.b_2.j, composer, 6);
                    int payRowKeyHash = Long.hashCode(composerImpl.T);
                    m1_2 payRowLocals = composerImpl.m();
                    a2.p_2 payRowModifier = a2.a_2.c(payRowFill, composer);
                    composerImpl.h0();
                    if (composerImpl.S) {
                        composerImpl.l(nodeConstructor);
                    } else {
                        composerImpl.r0();
                    }
                    k1.q.I(setMeasurePolicy, payRowPolicy, composer);
                    k1.q.I(setLocals, payRowLocals, composer);
                    i4.b_2.t(payRowKeyHash, composer, setKeyHash, composer, keyHashHook);
                    k1.q.I(setModifier, payRowModifier, composer);
                    long alipayColor = f0_2.d(4278629629L);
                    String alipayText = a.a_2.I(composer, R.string.subscription_confirm_agreement_and_pay);
                    Integer alipayIcon = R.drawable.alipay_white;
                    // The loading indicator is shown only on the button of the method being paid with.
                    boolean alipayLoading = paying && payMethod == SubscriptionPayMethod.Alipay;
                    // The constant 1.0 passes the positive check, and the Float.MAX_VALUE cap
                    // leaves it at 1.0, so each pay button gets weight 1.0 and both take equal
                    // shares of the row.
                    if (!(1.0F > 0.0)) {
                        f0.a_2.a("invalid weight; must be greater than zero");
                    }
                    e0.m1_2 alipayWeight = new e0.m1_2(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true);
                    // Both pay actions are keyed on the same five captured objects and rebuilt
                    // under the same rule; they differ only in the last SubscribeAction argument,
                    // 0 here and 1 for the second button.
                    boolean alipayChanged = composerImpl.i(launcher) | composerImpl.i(scope) | composerImpl.i(state) | composerImpl.i(orderSummary) | composerImpl.i(viewModel);
                    Object alipayAction = net.fenriria.app.R();
                    if (alipayChanged || alipayAction == empty) {
                        alipayAction = new SubscribeAction(launcher, scope, state, orderSummary, viewModel, 0);
                        composerImpl.o0(alipayAction);
                    }
                    // Colour, icon and loading flag differ per button, but both use the same
                    // confirm-and-pay text resource.
                    SubscriptionScreens.PayMethodButton(alipayColor, alipayText, alipayIcon, alipayLoading, alipayWeight, (app.function.Function0) alipayAction, composer, 6);
                    long wechatColor = f0_2.d(4279613969L);
                    String wechatText = a.a_2.I(composer, R.string.subscription_confirm_agreement_and_pay);
                    Integer wechatIcon = R.drawable.wechatpay_white;
                    // With paying true and payMethod set to the first method, only the first
                    // button shows loading and this flag is false; with paying false, neither
                    // button does.
                    boolean wechatLoading = paying && payMethod == SubscriptionPayMethod.WechatPay;
                    if (!(1.0F > 0.0)) {
                        f0.a_2.a("invalid weight; must be greater than zero");
                    }
                    e0.m1_2 wechatWeight = new e0.m1_2(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true);
                    boolean wechatChanged = composerImpl.i(launcher) | composerImpl.i(scope) | composerImpl.i(state) | composerImpl.i(orderSummary) | composerImpl.i(viewModel);
                    Object wechatAction = net.fenriria.app.R();
                    if (wechatChanged || wechatAction == empty) {
                        wechatAction = new SubscribeAction(launcher, scope, state, orderSummary, viewModel, 1);
                        composerImpl.o0(wechatAction);
                    }
                    SubscriptionScreens.PayMethodButton(wechatColor, wechatText, wechatIcon, wechatLoading, wechatWeight, (app.function.Function0) wechatAction, composer, 6);
                    // Closes the pay row; the q(false) after it ends the d0 group opened before
                    // the row.
                    composerImpl.q(true);
                    composerImpl.q(false);
                    // An empty d0/q(false) pair under its own key, made on every pass before the
                    // proxy branch.
                    composerImpl.d0(-1111081077);
                    composerImpl.q(false);
                    // Each branch has its own d0 key, so the shown and hidden states of the notice
                    // use separate groups.
                    if (isImageProxy) {
                        composerImpl.d0(-1111033988);
                        e0.c_2.g(h2_2.f(modifier, spacing), composer);
                        // Keyed on navigator and linkTarget. The proxy action (NavigateAction,
                        // argument 2) and the agreement-link action (NavigateCallback, argument 4)
                        // use the same keys but are held as separate objects.
                        boolean proxyChanged = composerImpl.i(navigator) | composerImpl.g(linkTarget);
                        Object proxyAction = net.fenriria.app.R();
                        if (proxyChanged || proxyAction == empty) {
                            proxyAction = new NavigateAction(navigator, linkTarget, 2);
                            composerImpl.o0(proxyAction);
                        }
                        app.function.Function0 onProxyClick = (app.function.Function0) proxyAction;
                        SubscriptionScreens.ImageProxyNotice(48, h2_2.d(modifier, 1.0F), onProxyClick, composer);
                        composerImpl.q(false);
                    } else {
                        composerImpl.d0(-1110773557);
                        composerImpl.q(false);
                    }
                    e0.c_2.g(h2_2.f(modifier, decorationSize), composer);
                    // The checkbox value comes straight from state; toggling goes through the
                    // constructor's onAgreementChanged, so the row changes only when a new state
                    // reaches this instance.
                    boolean agreementChecked = state.agreementChecked;
                    boolean linkChanged = composerImpl.i(navigator) | composerImpl.g(linkTarget);
                    Object linkAction = net.fenriria.app.R();
                    if (linkChanged || linkAction == empty) {
                        linkAction = new NavigateCallback(navigator, linkTarget, 4);
                        composerImpl.o0(linkAction);
                    }
                    SubscriptionScreens.AgreementRow(agreementChecked, onAgreementChanged, (app.function.Function1) linkAction, composer, 0);
                    // Closes the outer column opened at the top of this case.
                    composerImpl.q(true);
                } else {
                    composerImpl.X();
                }
                return ui.q.a;
            }
            case 1: {
                app.function.Function0 onClick = (app.function.Function0) this.first;
                ComicTranslateTaskResponseDto dto = (ComicTranslateTaskResponseDto) this.second;
                ComicTranslationPageRecord record = (ComicTranslationPageRecord) this.third;
                // pageIndex is record.l, used both as part of the image key and, plus one, in the
                // page title, so 0 is shown as 1.
                int pageIndex = record.l;
                String historyKey = (String) this.fourth;
                ComicTranslationHistoryViewModel viewModel = (ComicTranslationHistoryViewModel) this.fifth;
                // Used only when the response yields no usable timestamp; record.r is then
                // formatted with this format.
                DateFormat format = (SimpleDateFormat) this.sixth;
                // Field a of statusColors supplies the chip text colour and field b goes into the
                // modifier chain wrapped around the status text.
                ui.i_2 statusColors = (ui.i_2) this.seventh;
                String statusText = (String) this.eighth;
                MutableState menuExpanded = (MutableState) this.ninth;
                app.function.Function0 onDelete = (app.function.Function0) this.tenth;
                k1.k composer = (k1.k) obj;
                int changed = (Integer) obj2;
                a2.g_2 topStart = a2.b_2.a;
                boolean shouldCompose = (changed & 3) != 2;
                h0_2 composerImpl = (h0_2) composer;
                p2_2 applier = composerImpl.a;
                if (composerImpl.U(changed & 1, shouldCompose)) {
                    a2.m_2 modifier = a2.m_2.a;
                    // The whole row, filled to width factor 1.0, invokes onClick; the same onClick
                    // is also passed into the overflow menu content.
                    a2.p_2 clickableModifier = y.n_2.l(h2_2.d(modifier, 1.0F), false, null, onClick, 15);
                    float rowSpacing = 12;
                    // rowSpacing (12) is both the row padding and the gap between thumbnail, info
                    // column and menu.
                    a2.p_2 paddedModifier = e0.c_2.A(clickableModifier, rowSpacing);
                    a2.f_2 centerVertically = a2.b_2.k;
                    d2_2 rowPolicy = b2_2.a(e0.i_2.g(rowSpacing), centerVertically, composer, 54);
                    int rowKeyHash = Long.hashCode(composerImpl.T);
                    m1_2 rowLocals = composerImpl.m();
                    a2.p_2 rowModifier = a2.a_2.c(paddedModifier, composer);
                    a3.i_2.a0.getClass();
                    a3.g_2 nodeConstructor = a3.h_2.b;
                    composerImpl.h0();
                    if (composerImpl.S) {
                        composerImpl.l(nodeConstructor);
                    } else {
                        composerImpl.r0();
                    }
                    a3.f_2 setMeasurePolicy = a3.h_2.f;
                    k1.q.I(setMeasurePolicy, rowPolicy, composer);
                    a3.f_2 setLocals = a3.h_2.e;
                    k1.q.I(setLocals, rowLocals, composer);
                    Integer rowKeyHashValue = rowKeyHash;
                    a3.f_2 setKeyHash = a3.h_2.g;
                    k1.q.I(setKeyHash, rowKeyHashValue, composer);
                    a3.e_2 keyHashHook = a3.h_2.h;
                    k1.q.E(composer, keyHashHook);
                    a3.f_2 setModifier = a3.h_2.d;
                    k1.q.I(setModifier, rowModifier, composer);
                    // The thumbnail box gets the sizes 52 and 70, is clipped with corner radius 8,
                    // and is tinted with the scheme's f() colour at factor 0.06.
                    a2.p_2 thumbnailSize = h2_2.m(modifier, 52, 70);
                    float cornerRadius = 8;
                    a2.p_2 thumbnailClip = e2.h_2.b(thumbnailSize, n0.f_2.a(cornerRadius));
                    k1.p2_2 localColorScheme = a1_2.a;
                    a2.p_2 thumbnailModifier = y.n_2.f(thumbnailClip, h2.v_2.b(((z0_2) composerImpl.k(localColorScheme)).f(), 0.06F), f0_2.b);
                    MeasurePolicy thumbnailPolicy = e0.q.d(topStart, false);
                    int thumbnailKeyHash = Long.hashCode(composerImpl.T);
                    m1_2 thumbnailLocals = composerImpl.m();
                    a2.p_2 thumbnailBoxModifier = a2.a_2.c(thumbnailModifier, composer);
                    composerImpl.h0();
                    if (composerImpl.S) {
                        composerImpl.l(nodeConstructor);
                    } else {
                        composerImpl.r0();
                    }
                    k1.q.I(setMeasurePolicy, thumbnailPolicy, composer);
                    k1.q.I(setLocals, thumbnailLocals, composer);
                    i4.b_2.t(thumbnailKeyHash, composer, setKeyHash, composer, keyHashHook);
                    k1.q.I(setModifier, thumbnailBoxModifier, composer);
                    // Prefer the translated image, falling back to the stored page image.
                    String translatedImageUrl;
                    String imageUrl;
                    // A null response or a null translated URL both give null, which becomes the
                    // empty string, so the length test below works with one check.
                    if (dto != null && (translatedImageUrl = dto.getTranslatedImageUrl()) != null) {
                        imageUrl = sj.l_2.L0(translatedImageUrl).toString();
                    } else {
                        imageUrl = null;
                    }
                    if (imageUrl == null) {
                        imageUrl = "";
                    }
                    // Example: with a null response and record.o set, imageUrl ends up built from
                    // record.o; with both null it stays empty.
                    if (imageUrl.length() == 0) {
                        String storedImage = record.o;
                        if (storedImage != null) {
                            imageUrl = sj.l_2.L0(storedImage).toString();
                        } else {
                            imageUrl = null;
                        }
                        if (imageUrl == null) {
                            imageUrl = "";
                        }
                    }
                    // An empty URL after both sources shows the placeholder and never calls
                    // pageImageModel.
                    if (imageUrl.length() > 0) {
                        composerImpl.d0(-1108914874);
                        // The image model is rebuilt when the history key, page index or URL
                        // changes, or when nothing is held yet; otherwise the held model is reused
                        // across passes.
                        boolean imageChanged = composerImpl.g(historyKey) | composerImpl.e(pageIndex) | composerImpl.g(imageUrl);
                        Object imageModel = net.fenriria.app.R();
                        if (imageChanged || imageModel == empty) {
                            imageModel = viewModel.pageImageModel(pageIndex, historyKey, imageUrl);
                            composerImpl.o0(imageModel);
                        }
                        // A null model from pageImageModel also falls back to the placeholder,
                        // under a d0 key different from the empty-URL placeholder.
                        if (imageModel != null) {
                            composerImpl.d0(-1108692015);
                            q7.n_2.d(imageModel, h2_2.c, y2.h_2.a, composer, 1573296);
                            composerImpl.q(false);
                        } else {
                            composerImpl.d0(-1108387843);
                            TranslationHistoryWidgets.ThumbnailPlaceholder(composer, 0);
                            composerImpl.q(false);
                        }
                        composerImpl.q(false);
                    } else {
                        composerImpl.d0(-1108292859);
                        TranslationHistoryWidgets.ThumbnailPlaceholder(composer, 0);
                        composerImpl.q(false);
                    }
                    // Closes the thumbnail box.
                    composerImpl.q(true);
                    if (!(1.0F > 0.0)) {
                        f0.a_2.a("invalid weight; must be greater than zero");
                    }
                    // The info column takes weight 1.0 (after the positive check and cap), sharing
                    // the row between the fixed-size thumbnail and the menu box.
                    e0.m1_2 infoWeight = new e0.m1_2(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true);
                    e0.x_2 infoPolicy = e0.w_2.a(e0.i_2.c, a2.b_2.m, composer, 0);
                    int infoKeyHash = Long.hashCode(composerImpl.T);
                    m1_2 infoLocals = composerImpl.m();
                    a2.p_2 infoModifier = a2.a_2.c(infoWeight, composer);
                    composerImpl.h0();
                    if (composerImpl.S) {
                        composerImpl.l(nodeConstructor);
                    } else {
                        composerImpl.r0();
                    }
                    k1.q.I(setMeasurePolicy, infoPolicy, composer);
                    k1.q.I(setLocals, infoLocals, composer);
                    i4.b_2.t(infoKeyHash, composer, setKeyHash, composer, keyHashHook);
                    k1.q.I(setModifier, infoModifier, composer);
                    a2.p_2 headerFill = h2_2.d(modifier, 1.0F);
                    d2_2 headerPolicy = b2_2.a(e0.i_2.a, centerVertically, composer, 48);
                    int headerKeyHash = Long.hashCode(composerImpl.T);
                    m1_2 headerLocals = composerImpl.m();
                    a2.p_2 headerModifier = a2.a_2.c(headerFill, composer);
                    composerImpl.h0();
                    if (composerImpl.S) {
                        composerImpl.l(nodeConstructor);
                    } else {
                        composerImpl.r0();
                    }
                    k1.q.I(setMeasurePolicy, headerPolicy, composer);
                    k1.q.I(setLocals, headerLocals, composer);
                    i4.b_2.t(headerKeyHash, composer, setKeyHash, composer, keyHashHook);
                    k1.q.I(setModifier, headerModifier, composer);
                    // The page title passes pageIndex + 1 as the format argument; its style is
                    // typography g with weight p3.k.g, and it is weighted 1.0 inside the header
                    // row ahead of the status chip.
                    String pageTitle = a.a_2.H(R.string.translation_detail_page_title, new Object[]{pageIndex + 1}, composer);
                    k1.p2_2 localTypography = k9_2.b;
                    TextStyle pageTitleStyle = TextStyle.a(((j9_2) composerImpl.k(localTypography)).g, 0L, 0L, p3.k.g, null, 0L, 0L, null, null, 16777211);
                    long pageTitleColor = ((z0_2) composerImpl.k(localColorScheme)).f();
                    if (!(1.0F > 0.0)) {
                        f0.a_2.a("invalid weight; must be greater than zero");
                    }
                    i9_2.b(pageTitle, new e0.m1_2(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true), pageTitleColor, 0L, null,
                            null, 0L, null, null, 0L, 0, false, 0, 0, null, pageTitleStyle, composer, 0, 0, 65528);
                    TextStyle statusStyle = TextStyle.a(((j9_2) composerImpl.k(localTypography)).l, 0L, 0L, p3.k.f, null, 0L, 0L, null, null, 16777211);
                    long statusTextColor = ((h2.v_2) statusColors.a).a;
                    // The status chip uses typography l with weight p3.k.f; its modifier shape
                    // uses n0.f_2.a(99) and the cornerRadius value 8.
                    i9_2.b(statusText, e0.c_2.B(y.n_2.f(modifier, ((h2.v_2) statusColors.b).a, n0.f_2.a(99)), cornerRadius, 3), statusTextColor, 0L, null, null,
                            0L, null, null, 0L, 0, false, 0, 0, null, statusStyle, composer, 0, 0, 65528);
                    // Closes the header row.
                    composerImpl.q(true);
                    String sourceLang;
                    // Language codes prefer the response and fall back to the record: record.h for
                    // source, record.i for target. Each side is checked on its own, so a response
                    // with only a source language still takes the target from the record.
                    if (dto == null || (sourceLang = dto.getSourceLang()) == null) {
                        sourceLang = record.h;
                    }
                    // languageLabel gets true for the source and false for the target, then both
                    // labels fill the language-pair format string.
                    String sourceLabel = TranslationHistoryWidgets.languageLabel(sourceLang, true, composer);
                    String targetLang;
                    if (dto == null || (targetLang = dto.getTargetLang()) == null) {
                        targetLang = record.i;
                    }
                    String languagePair = a.a_2.H(R.string.translation_history_language_pair_format,
                            new Object[]{sourceLabel, TranslationHistoryWidgets.languageLabel(targetLang, false, composer)}, composer);
                    TextStyle languagePairStyle = ((j9_2) composerImpl.k(localTypography)).j;
                    // Language pair uses the scheme's c() colour at 0.68; the time and duration
                    // lines use 0.5 of the same colour.
                    long languagePairColor = h2.v_2.b(((z0_2) composerImpl.k(localColorScheme)).c(), 0.68F);
                    float topPadding = 4;
                    i9_2.b(languagePair, e0.c_2.E(modifier, 0.0F, topPadding, 0.0F, 0.0F, 13), languagePairColor, 0L, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, languagePairStyle, composer, 48, 0, 65528);
                    String updatedAt;
                    // A null response, a null timestamp or an empty result of the processing below
                    // all leave translatedAt null, which selects the record's stored time.
                    if (dto != null) {
                        updatedAt = dto.getUpdatedAt();
                    } else {
                        updatedAt = null;
                    }
                    String trimmedUpdatedAt;
                    if (updatedAt != null) {
                        trimmedUpdatedAt = sj.l_2.L0(updatedAt).toString();
                    } else {
                        trimmedUpdatedAt = null;
                    }
                    if (trimmedUpdatedAt == null) {
                        trimmedUpdatedAt = "";
                    }
                    String translatedAt;
                    if (trimmedUpdatedAt.length() == 0) {
                        translatedAt = null;
                    } else {
                        // ISO timestamp shortened to date, hour and minute; failures fall back to the record's time.
                        Object shortened;
                        try {
                            shortened = sj.l_2.K0(16, sj.l_2.w0(sj.s.X(trimmedUpdatedAt, 'T', ' '), "Z"));
                        } catch (Throwable e) {
                            shortened = com.bumptech.glide.e_2.k(e);
                        }
                        translatedAt = (String) (shortened instanceof ui.k ? null : shortened);
                    }
                    if (translatedAt == null) {
                        // Date(long) reads record.r as milliseconds since the epoch, formatted
                        // with the SimpleDateFormat passed to the constructor.
                        translatedAt = format.format(new Date(record.r));
                    }
                    jj.l_2.b(translatedAt);
                    String translatedAtText = a.a_2.H(R.string.translation_detail_translated_at, new Object[]{translatedAt}, composer);
                    TextStyle translatedAtStyle = ((j9_2) composerImpl.k(localTypography)).l;
                    long translatedAtColor = h2.v_2.b(((z0_2) composerImpl.k(localColorScheme)).c(), 0.5F);
                    i9_2.b(translatedAtText, e0.c_2.E(modifier, 0.0F, topPadding, 0.0F, 0.0F, 13), translatedAtColor, 0L, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, translatedAtStyle, composer, 48, 0, 65528);
                    String duration;
                    // Only a positive estimated duration is shown. For example, 12 becomes 12.0
                    // and formats as "12.0 s" (the decimal mark follows Locale.getDefault()); 0, a
                    // negative value, a null duration or a null response all use the
                    // unknown-duration resource.
                    if (dto != null) {
                        Integer estimatedDuration = dto.getEstimatedDuration();
                        Double seconds;
                        if (estimatedDuration != null) {
                            seconds = (double) estimatedDuration.intValue();
                        } else {
                            seconds = null;
                        }
                        if (seconds != null && !(seconds <= 0.0)) {
                            // Arrays.copyOf produces a one-element argument array holding the same
                            // Double.
                            duration = String.format(Locale.getDefault(), "%.1f s", Arrays.copyOf(new Object[]{seconds}, 1));
                        } else {
                            duration = null;
                        }
                    } else {
                        duration = null;
                    }
                    if (duration == null) {
                        // The null path passes key -2046179223 to groupedStringResource, and the
                        // formatted path makes its own d0/q(false) pair under -2046180277.
                        duration = UiUtils.groupedStringResource(composerImpl, -2046179223, R.string.translation_detail_duration_unknown, composer, false);
                    } else {
                        composerImpl.d0(-2046180277);
                        composerImpl.q(false);
                    }
                    String durationText = a.a_2.H(R.string.translation_detail_duration, new Object[]{duration}, composer);
                    TextStyle durationStyle = ((j9_2) composerImpl.k(localTypography)).l;
                    long durationColor = h2.v_2.b(((z0_2) composerImpl.k(localColorScheme)).c(), 0.5F);
                    // Duration has top padding 2, while the language pair and time lines use
                    // topPadding 4.
                    i9_2.b(durationText, e0.c_2.E(modifier, 0.0F, 2, 0.0F, 0.0F, 13), durationColor, 0L, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, durationStyle, composer, 48, 0, 65528);
                    // Closes the info column.
                    composerImpl.q(true);
                    // The menu box repeats the node-opening sequence, passing the a3.h_2 setters
                    // directly instead of the local copies, with the same values.
                    MeasurePolicy menuPolicy = e0.q.d(topStart, false);
                    int menuKeyHash = Long.hashCode(composerImpl.T);
                    m1_2 menuLocals = composerImpl.m();
                    a2.p_2 menuModifier = a2.a_2.c(modifier, composer);
                    a3.i_2.a0.getClass();
                    a3.g_2 menuConstructor = a3.h_2.b;
                    composerImpl.h0();
                    if (composerImpl.S) {
                        composerImpl.l(menuConstructor);
                    } else {
                        composerImpl.r0();
                    }
                    k1.q.I(a3.h_2.f, menuPolicy, composer);
                    k1.q.I(a3.h_2.e, menuLocals, composer);
                    Integer menuKeyHashValue = menuKeyHash;
                    k1.q.I(a3.h_2.g, menuKeyHashValue, composer);
                    k1.q.E(composer, a3.h_2.h);
                    k1.q.I(a3.h_2.d, menuModifier, composer);
                    // Both menu callbacks are created only when the held value equals empty and
                    // are never rebuilt, so they keep the menuExpanded object from the first pass;
                    // 28 and 29 are the only differing constructor arguments.
                    Object openMenu = net.fenriria.app.R();
                    if (openMenu == empty) {
                        openMenu = new StateToggleAction(menuExpanded, 28);
                        composerImpl.o0(openMenu);
                    }
                    d3.a((app.function.Function0) openMenu, null, false, TranslationHistoryComposables.moreIcon, composer, 24582, 14);
                    // The expanded flag is read from menuExpanded on each pass; a null value would
                    // throw on unboxing.
                    boolean expanded = (Boolean) menuExpanded.getValue();
                    Object dismissMenu = net.fenriria.app.R();
                    if (dismissMenu == empty) {
                        dismissMenu = new StateToggleAction(menuExpanded, 29);
                        composerImpl.o0(dismissMenu);
                    }
                    // Menu content is the j0_2 object capturing onClick, onDelete and
                    // menuExpanded, passed through u1.e_2.e under key 614068883.
                    a1.h0_2.a(expanded, (app.function.Function0) dismissMenu, null, 0L, null, null,
                            u1.e_2.e(614068883, new j0_2(onClick, onDelete, menuExpanded, 10), composer), composer, 1572912, 60);
                    // Closes the menu box, and the next q(true) closes the outer row.
                    composerImpl.q(true);
                    composerImpl.q(true);
                } else {
                    composerImpl.X();
                }
                return ui.q.a;
            }
            default: {
                // Reached for variant 2 and any other value except 0 and 1.
                androidx.lifecycle.x_2 lifecycleOwner = (androidx.lifecycle.x_2) this.first;
                y6.f_2 loader = (y6.f_2) this.second;
                File file = (File) this.third;
                String sharePath = (String) this.fourth;
                String shareName = (String) this.fifth;
                app.function.Function0 onClose = (app.function.Function0) this.seventh;
                // Declared as o2_2 but cast from MutableState; getValue is read here for both the
                // close button and the share button.
                o2_2 sharingState = (MutableState) this.eighth;
                MutableState previewState = (MutableState) this.ninth;
                Context context = (Context) this.tenth;
                uj.CoroutineScope scope = (uj.CoroutineScope) this.sixth;
                k1.k composer = (k1.k) obj;
                int changed = (Integer) obj2;
                boolean shouldCompose = (changed & 3) != 2;
                int forceFlag = changed & 1;
                h0_2 composerImpl = (h0_2) composer;
                p2_2 applier = composerImpl.a;
                if (composerImpl.U(forceFlag, shouldCompose)) {
                    a2.m_2 modifier = a2.m_2.a;
                    // The container uses width factor 0.96, passes 560 to h2_2.q, and has padding
                    // 8; children are centred horizontally in the column below.
                    a2.p_2 containerModifier = e0.c_2.A(h2_2.q(h2_2.d(modifier, 0.96F), 0.0F, 560, 1), 8);
                    a2.e_2 centerHorizontally = a2.b_2.n;
                    e0.x_2 columnPolicy = e0.w_2.a(e0.i_2.c, centerHorizontally, composer, 48);
                    int columnKeyHash = Long.hashCode(composerImpl.T);
                    m1_2 columnLocals = composerImpl.m();
                    a2.p_2 columnModifier = a2.a_2.c(containerModifier, composer);
                    a3.i_2.a0.getClass();
                    a3.g_2 nodeConstructor = a3.h_2.b;
                    composerImpl.h0();
                    if (composerImpl.S) {
                        composerImpl.l(nodeConstructor);
                    } else {
                        composerImpl.r0();
                    }
                    a3.f_2 setMeasurePolicy = a3.h_2.f;
                    k1.q.I(setMeasurePolicy, columnPolicy, composer);
                    a3.f_2 setLocals = a3.h_2.e;
                    k1.q.I(setLocals, columnLocals, composer);
                    Integer columnKeyHashValue = columnKeyHash;
                    a3.f_2 setKeyHash = a3.h_2.g;
                    k1.q.I(setKeyHash, columnKeyHashValue, composer);
                    a3.e_2 keyHashHook = a3.h_2.h;
                    k1.q.E(composer, keyHashHook);
                    a3.f_2 setModifier = a3.h_2.d;
                    k1.q.I(setModifier, columnModifier, composer);
                    a2.p_2 headerFill = h2_2.d(modifier, 1.0F);
                    // Header box aligned with a2.b_2.a; the title and close button are placed
                    // inside it through boxScope alignments.
                    MeasurePolicy headerPolicy = e0.q.d(a2.b_2.a, false);
                    int headerKeyHash = Long.hashCode(composerImpl.T);
                    m1_2 headerLocals = composerImpl.m();
                    a2.p_2 headerModifier = a2.a_2.c(headerFill, composer);
                    composerImpl.h0();
                    if (composerImpl.S) {
                        composerImpl.l(nodeConstructor);
                    } else {
                        composerImpl.r0();
                    }
                    k1.q.I(setMeasurePolicy, headerPolicy, composer);
                    k1.q.I(setLocals, headerLocals, composer);
                    i4.b_2.t(headerKeyHash, composer, setKeyHash, composer, keyHashHook);
                    k1.q.I(setModifier, headerModifier, composer);
                    String title = a.a_2.I(composer, R.string.share_preview_title);
                    long white = h2.v_2.e;
                    long titleSize = vh.c_2.t(15);
                    p3.k titleWeight = p3.k.e;
                    a2.p_2 titleFill = h2_2.d(modifier, 1.0F);
                    float closeButtonSize = 32;
                    // The title is padded by closeButtonSize (32), the same value that sizes the
                    // close button box.
                    a2.p_2 titlePadded = e0.c_2.C(titleFill, closeButtonSize, 0.0F, 2);
                    a2.g_2 center = a2.b_2.e;
                    e0.u_2 boxScope = e0.u_2.a;
                    i9_2.b(title, boxScope.a(titlePadded, center), white, titleSize, null, titleWeight, 0L, null, new w3.k(3), 0L, 0, false, 0, 0, null,
                            null, composer, 200064, 0, 130512);
                    // The close button is disabled while sharing is in progress.
                    a2.p_2 closeModifier = y.n_2.l(y.n_2.f(e2.h_2.b(h2_2.l(boxScope.a(modifier, a2.b_2.f), closeButtonSize), n0.f_2.a),
                            f0_2.c(1711276032), f0_2.b), !(Boolean) sharingState.getValue(), null, onClose, 14);
                    // The close box centres its icon; the icon is 18 in size, tinted white through
                    // h2.n_2 and labelled with R.string.back.
                    MeasurePolicy closePolicy = e0.q.d(center, false);
                    int closeKeyHash = Long.hashCode(composerImpl.T);
                    m1_2 closeLocals = composerImpl.m();
                    a2.p_2 closeBoxModifier = a2.a_2.c(closeModifier, composer);
                    composerImpl.h0();
                    if (composerImpl.S) {
                        composerImpl.l(nodeConstructor);
                    } else {
                        composerImpl.r0();
                    }
                    k1.q.I(setMeasurePolicy, closePolicy, composer);
                    k1.q.I(setLocals, closeLocals, composer);
                    i4.b_2.t(closeKeyHash, composer, setKeyHash, composer, keyHashHook);
                    k1.q.I(setModifier, closeBoxModifier, composer);
                    y.n_2.c(yh.a_2.K(R.drawable.ic_reader_action_close, composer, 0), a.a_2.I(composer, R.string.back),
                            h2_2.l(modifier, 18), null, null, 0.0F, new h2.n_2(white, 5), composer, 1573256, 56);
                    // Closes the close-button box, and the next q(true) closes the header box.
                    composerImpl.q(true);
                    composerImpl.q(true);
                    e0.c_2.g(h2_2.f(modifier, 12), composer);
                    // The preview factory is rebuilt when lifecycle owner, loader, file, share
                    // path or name changes. previewState is captured but not checked, so the
                    // factory keeps the state object from when it was built.
                    boolean factoryChanged = composerImpl.i(lifecycleOwner) | composerImpl.i(loader) | composerImpl.i(file) | composerImpl.g(sharePath) | composerImpl.g(shareName);
                    Object factory = net.fenriria.app.R();
                    if (factoryChanged || factory == empty) {
                        factory = new u0_2(lifecycleOwner, loader, file, sharePath, shareName, previewState, 8);
                        composerImpl.o0(factory);
                    }
                    app.function.Function1 viewFactory = (app.function.Function1) factory;
                    a2.p_2 previewModifier = h2_2.d(modifier, 1.0F);
                    // The update callback checks only file, path and name, a narrower set than the
                    // factory, and also captures previewState.
                    boolean updateChanged = composerImpl.i(file) | composerImpl.g(sharePath) | composerImpl.g(shareName);
                    Object update = net.fenriria.app.R();
                    if (updateChanged || update == empty) {
                        update = new v1_2(file, sharePath, shareName, previewState, 21);
                        composerImpl.o0(update);
                    }
                    // The factory, a full-width modifier and the update callback are handed to
                    // b4.l_2.b together.
                    b4.l_2.b(viewFactory, previewModifier, (app.function.Function1) update, composer, 48, 0);
                    // Actions row built by spacedFillMaxWidth with the value 14 and width factor
                    // 1.0.
                    a2.p_2 actionsFill = UiUtils.spacedFillMaxWidth(modifier, 14, composer, modifier, 1.0F);
                    d2_2 actionsPolicy = b2_2.a(e0.i_2.a, a2.b_2.j, composer, 0);
                    int actionsKeyHash = Long.hashCode(composerImpl.T);
                    m1_2 actionsLocals = composerImpl.m();
                    a2.p_2 actionsModifier = a2.a_2.c(actionsFill, composer);
                    composerImpl.h0();
                    if (composerImpl.S) {
                        composerImpl.l(nodeConstructor);
                    } else {
                        composerImpl.r0();
                    }
                    k1.q.I(setMeasurePolicy, actionsPolicy, composer);
                    k1.q.I(setLocals, actionsLocals, composer);
                    i4.b_2.t(actionsKeyHash, composer, setKeyHash, composer, keyHashHook);
                    k1.q.I(setModifier, actionsModifier, composer);
                    if (!(1.0F > 0.0)) {
                        f0.a_2.a("invalid weight; must be greater than zero");
                    }
                    // A weight 1.0 element ahead of the button, using the same positive check as
                    // the other weights.
                    e0.c_2.g(new e0.m1_2(1.0F, true), composer);
                    // The share button is enabled only while sharingState holds false; the close
                    // button is disabled under the same condition.
                    boolean shareEnabled = !(Boolean) sharingState.getValue();
                    n0.e_2 buttonShape = n0.f_2.a(22);
                    x1_2 buttonPadding = p0_2.a;
                    // The same colour literal is passed twice, the second time through h2.v_2.b
                    // with 0.6, with white for both text colours.
                    h1_2 buttonColors = p0_2.a(f0_2.d(4281168373L), white, h2.v_2.b(f0_2.d(4281168373L), 0.6F), white, composer, 3510, 0);
                    a2.p_2 buttonModifier = h2_2.f(modifier, 44);
                    // ShareAction is rebuilt only when context, scope or sharePath changes;
                    // sharingState and previewState are captured without being checked.
                    boolean shareChanged = composerImpl.i(context) | composerImpl.i(scope) | composerImpl.g(sharePath);
                    Object shareAction = net.fenriria.app.R();
                    if (shareChanged || shareAction == empty) {
                        shareAction = new ShareAction(context, scope, sharingState, previewState, sharePath, 7);
                        composerImpl.o0(shareAction);
                    }
                    // Share button: height 44, shape radius 22, content from
                    // SharePreviewComposables.shareButtonContent.
                    d1.c((app.function.Function0) shareAction, buttonModifier, shareEnabled, null, buttonShape, null, buttonColors, null, SharePreviewComposables.shareButtonContent, composer, 805306416, 344);
                    // Closes the actions row, and the next q(true) closes the outer column.
                    composerImpl.q(true);
                    composerImpl.q(true);
                } else {
                    // Runs instead of the whole share-preview layout when U returns false.
                    composerImpl.X();
                }
                return ui.q.a;
            }
        }
    }
}
