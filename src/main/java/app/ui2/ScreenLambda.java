/*
 * Renders one of three composable bodies through a single invoke entry, picked by the kind that
 * the chosen constructor sets. Each constructor packs its arguments into the shared slots model,
 * first to sixth and holder, and invoke casts them back according to kind, so a slot's type only
 * has meaning together with kind. Kind 0 reads ReadingSettings from panelMode and gives each
 * setting a remembered change callback. Kind 1 stacks a pager and a bottom chrome over one
 * backdrop state. The default branch builds a scrolling column of image, server card and tips,
 * with a toast column and an optional dialog laid over it.
 */
package app.ui2;

import app.ui.i9_2;
import app.ui.j9_2;
import app.ui.k9_2;
import app.ui.n6_2;

import android.content.Context;

import app.addserver.ServerViewModel;
import app.archive.StorageViewModel;
import app.backdrop.BackdropKt;
import app.backdrop.BackdropState;
import app.chrome.ChromeDimens;
import app.filebrowser.RemoteLibraryViewModel;
import app.filebrowser.UiUtils;
import app.floatmath.TranslateLambda;
import app.history.ui.StateAction;
import app.home2.AppHomeState;
import app.home2.ChromeLambda;
import app.home2.HomePagerLambda;
import app.home2.HomeScreen;
import app.home2.HomeSelection;
import app.home3.AppScreensKt;
import app.home3.UploadToast;
import app.inject.ReaderViewModel;
import app.reader2.ContinuousTranslateOff;
import app.reader2.ContinuousTranslateOn;
import app.reader2.ContinuousTranslateOption;
import app.reader2.PreferOriginalTranslate;
import app.reader2.ReadingModeBase;
import app.reader2.ReadingSettings;
import app.reader2.SettingItem;
import app.reader2.TranslatePreference;
import app.tasks.LambdaAdapter;
import app.theme.ImageResources;
import app.theme.ThemeDefaults;
import app.garvetix.AutoTranslateColor;
import app.garvetix.BlackTranslateColor;
import app.garvetix.DarkBlueTranslateColor;
import app.garvetix.DarkRedTranslateColor;
import app.garvetix.LargeSizeScale;
import app.garvetix.MonoTranslateFont;
import app.garvetix.SansTranslateFont;
import app.garvetix.SerifTranslateFont;
import app.garvetix.SmallSizeScale;
import app.garvetix.StandardSizeScale;
import app.garvetix.SystemBoldTranslateFont;
import app.garvetix.TranslateColor;
import app.garvetix.TranslateFont;
import app.garvetix.TranslateSizeScale;
import app.translate.TranslateState;
import app.garvetix.WhiteTranslateColor;
import app.garvetix.XLargeSizeScale;

import app.insets.h2_2;
import app.insets.q2_2;

import java.util.List;
import java.util.ListIterator;
import java.util.WeakHashMap;

import k1.o2_2;
import k1.p2_2;

import net.fenriria.app.R;

/**
 * Composable content shared by three screens, chosen by {@code kind}: the translate settings card (0),
 * the home scaffold body (1) and the upload server screen body (2).
 */
public final class ScreenLambda implements ij.f_2 {
    /**
     * Branch selector for invoke: 0 and 1 are matched explicitly, and any other value, including
     * the 2 set by the upload-server constructor, falls through to the default branch.
     */
    public final int kind;
    /**
     * The slots below hold different things per kind: model is a ReaderViewModel for kinds 0 and 1
     * but the showDialog state for kind 2, and holder is panelMode, onIntent or toastsState. A
     * cast that does not match kind throws ClassCastException inside invoke.
     */
    public final Object model;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final o2_2 holder;

    /**
     * Kind 0 constructor. x, y, regionX, regionY and favMode label the five choice fields in this
     * order: translate preference, continuous translate, font, size scale and colour.
     */
    public ScreenLambda(LabelStyle settingsState, ReaderViewModel vm, k1.y0_2 panelMode, LabelStyle x, LabelStyle y, LabelStyle regionX, LabelStyle regionY, LabelStyle favMode) {
        this.kind = 0;
        this.first = settingsState;
        this.model = vm;
        this.holder = panelMode;
        this.second = x;
        this.third = y;
        this.fourth = regionX;
        this.fifth = regionY;
        this.sixth = favMode;
    }

    /**
     * Kind 2 constructor. model receives showDialog and sixth receives the toast list that the
     * default branch iterates.
     */
    public ScreenLambda(y.t1_2 stageConfig, k1.y0_2 toastsState, k1.y0_2 onDismiss, Context context, k1.y0_2 onEvent, k1.y0_2 ftpUrl, y1.o_2 serverState, k1.y0_2 showDialog) {
        this.kind = 2;
        this.first = stageConfig;
        this.holder = toastsState;
        this.second = onDismiss;
        this.third = context;
        this.fourth = onEvent;
        this.fifth = ftpUrl;
        this.sixth = serverState;
        this.model = showDialog;
    }

    /**
     * Kind 1 constructor. holder receives onIntent, which is only read back as this.holder and
     * handed to ChromeLambda.
     */
    public ScreenLambda(k0.b_2 mainHomeState, k1.y0_2 homeSettings, AppHomeState homeState, ReaderViewModel homeViewModel, RemoteLibraryViewModel resourcesViewModel, ServerViewModel serverViewModel, StorageViewModel storageViewModel, k1.y0_2 onIntent) {
        this.kind = 1;
        this.first = mainHomeState;
        this.second = homeSettings;
        this.third = homeState;
        this.model = homeViewModel;
        this.fourth = resourcesViewModel;
        this.fifth = serverViewModel;
        this.sixth = storageViewModel;
        this.holder = onIntent;
    }

    @Override
    public final Object invoke(Object receiver, Object composerObject, Object flags) {
        int kind = this.kind;
        o2_2 holder = this.holder;
        ui.q unit = ui.q.a;
        a2.m_2 modifier = a2.m_2.a;
        // Sentinel that a remembered slot holds before anything has been stored in it; every
        // remember check below compares against it.
        k1.c_2 empty = k1.j.a;
        Object model = this.model;
        Object sixth = this.sixth;
        Object fifth = this.fifth;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0: {
                LabelStyle state = (LabelStyle) first;
                ReaderViewModel vm = (ReaderViewModel) model;
                k1.y0_2 panelMode = (k1.y0_2) holder;
                LabelStyle x = (LabelStyle) second;
                LabelStyle y = (LabelStyle) third;
                LabelStyle regionX = (LabelStyle) fourth;
                LabelStyle regionY = (LabelStyle) fifth;
                LabelStyle favMode = (LabelStyle) sixth;
                e0.y_2 SettingListCard = (e0.y_2) receiver;
                k1.k composer = (k1.k) composerObject;
                int iIntValue = (Integer) flags;
                // Fails fast with the parameter name if the scope receiver is null.
                jj.l_2.e(SettingListCard, "$this$SettingListCard");
                // Skip test on the incoming bits: flags 16 gives 16 & 17 = 16, so notSkipping is
                // false and U may skip; flags 0 or 17 gives a different result, so the body runs.
                boolean notSkipping = (iIntValue & 17) != 16;
                k1.h0_2 composerImpl = (k1.h0_2) composer;
                if (composerImpl.U(iIntValue & 1, notSkipping)) {
                    // The selected item and the item list are both read from the current
                    // ReadingSettings value of panelMode on each pass.
                    SettingItem current = ((ReadingSettings) panelMode.getValue()).selectedItem;
                    List settings = ((ReadingSettings) panelMode.getValue()).items;
                    // Remember pattern used for every callback here: fetch the stored value, and
                    // only when vm or panelMode changed or the slot is still empty build a new
                    // callback and store it with o0. Otherwise the same callback object is reused
                    // across passes.
                    boolean changed = composerImpl.i(vm) | composerImpl.g(panelMode);
                    Object objRememberedValue = net.fenriria.app.R();
                    if (changed || objRememberedValue == empty) {
                        objRememberedValue = new LambdaAdapter(vm, panelMode, 14);
                        composerImpl.o0(objRememberedValue);
                    }
                    TranslateState.TranslateSettings(state, current, settings, (ij.e_2) objRememberedValue, composer, 0);
                    // The options list is rebuilt on every pass and also fed to i, so the callback
                    // is rebuilt whenever i reports the list as changed.
                    List options = vi.l_2.Q(new ReadingModeBase[]{TranslatePreference.PREFER_TRANSLATED, PreferOriginalTranslate.PREFER_ORIGINAL});
                    ReadingModeBase current2 = ((ReadingSettings) panelMode.getValue()).translatePreference;
                    k1.h0_2 composerImpl2 = (k1.h0_2) composer;
                    boolean changed2 = composerImpl2.i(vm) | composerImpl2.g(panelMode) | composerImpl2.i(options);
                    Object objRememberedValue2 = net.fenriria.app.R();
                    if (changed2 || objRememberedValue2 == empty) {
                        // The last argument (4 to 8 across the five fields) tells the updaters
                        // apart; each one also captures its own options list and panelMode.
                        objRememberedValue2 = new ScreenUpdater(vm, options, panelMode, 4);
                        composerImpl2.o0(objRememberedValue2);
                    }
                    // Field labelled x, showing the two translate preferences with the current one
                    // taken from ReadingSettings.
                    SettingsScreensKt.SettingsChoiceField(x, options, current2, false, null, (ij.e_2) objRememberedValue2, composer, 0, 56);
                    List options2 = vi.l_2.Q(new ContinuousTranslateOption[]{ContinuousTranslateOff.OFF, ContinuousTranslateOn.ON});
                    ContinuousTranslateOption current3 = ((ReadingSettings) panelMode.getValue()).continuousTranslate;
                    k1.h0_2 composerImpl3 = (k1.h0_2) composer;
                    boolean changed3 = composerImpl3.i(vm) | composerImpl3.g(panelMode) | composerImpl3.i(options2);
                    Object objRememberedValue3 = net.fenriria.app.R();
                    if (changed3 || objRememberedValue3 == empty) {
                        objRememberedValue3 = new ScreenUpdater(vm, options2, panelMode, 5);
                        composerImpl3.o0(objRememberedValue3);
                    }
                    SettingsScreensKt.SettingsChoiceField(y, options2, current3, false, null, (ij.e_2) objRememberedValue3, composer, 0, 56);
                    // Hint shown below the continuous-translate field: the base style with font
                    // size 12 and the f colour at 0.65 alpha, padded by 12 and 2.
                    String strStringResource = a.a_2.I(composer, R.string.setting_reading_translate_continuous_hint);
                    p2_2 localTypography = k9_2.b;
                    k1.h0_2 textComposer = (k1.h0_2) composer;
                    l3.m0_2 textStyleA = l3.m0_2.a(((j9_2) textComposer.k(localTypography)).l, 0L, vh.c_2.t(12), null, null, 0L, 0L, null, null, 16777213);
                    long hintColor = h2.v_2.b(((a1.z0_2) textComposer.k(a1.a1_2.a)).f(), 0.65F);
                    i9_2.b(strStringResource, e0.c_2.B(modifier, 12, 2), hintColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyleA, composer, 48, 0, 65528);
                    // Four font choices; current4 must be one of these instances for the field to
                    // show a selection.
                    List options3 = vi.l_2.Q(new TranslateFont[]{SystemBoldTranslateFont.INSTANCE, SansTranslateFont.INSTANCE, SerifTranslateFont.INSTANCE, MonoTranslateFont.INSTANCE});
                    TranslateFont current4 = ((ReadingSettings) panelMode.getValue()).translateFont;
                    k1.h0_2 composerImpl4 = (k1.h0_2) composer;
                    boolean changed4 = composerImpl4.i(vm) | composerImpl4.g(panelMode) | composerImpl4.i(options3);
                    Object objRememberedValue4 = net.fenriria.app.R();
                    if (changed4 || objRememberedValue4 == empty) {
                        objRememberedValue4 = new ScreenUpdater(vm, options3, panelMode, 6);
                        composerImpl4.o0(objRememberedValue4);
                    }
                    SettingsScreensKt.SettingsChoiceField(regionX, options3, current4, false, null, (ij.e_2) objRememberedValue4, composer, 0, 56);
                    // Four size scales, from small to extra large.
                    List options4 = vi.l_2.Q(new TranslateSizeScale[]{SmallSizeScale.INSTANCE, StandardSizeScale.INSTANCE, LargeSizeScale.INSTANCE, XLargeSizeScale.INSTANCE});
                    TranslateSizeScale current5 = ((ReadingSettings) panelMode.getValue()).translateSizeScale;
                    k1.h0_2 composerImpl5 = (k1.h0_2) composer;
                    boolean changed5 = composerImpl5.i(vm) | composerImpl5.g(panelMode) | composerImpl5.i(options4);
                    Object objRememberedValue5 = net.fenriria.app.R();
                    if (changed5 || objRememberedValue5 == empty) {
                        objRememberedValue5 = new ScreenUpdater(vm, options4, panelMode, 7);
                        composerImpl5.o0(objRememberedValue5);
                    }
                    SettingsScreensKt.SettingsChoiceField(regionY, options4, current5, false, null, (ij.e_2) objRememberedValue5, composer, 0, 56);
                    // Five colours, with the automatic option first.
                    List options5 = vi.l_2.Q(new TranslateColor[]{AutoTranslateColor.INSTANCE, BlackTranslateColor.INSTANCE, WhiteTranslateColor.INSTANCE, DarkRedTranslateColor.INSTANCE, DarkBlueTranslateColor.INSTANCE});
                    TranslateColor current6 = ((ReadingSettings) panelMode.getValue()).translateColor;
                    k1.h0_2 composerImpl6 = (k1.h0_2) composer;
                    boolean changed6 = composerImpl6.i(vm) | composerImpl6.g(panelMode) | composerImpl6.i(options5);
                    Object objRememberedValue6 = net.fenriria.app.R();
                    if (changed6 || objRememberedValue6 == empty) {
                        objRememberedValue6 = new ScreenUpdater(vm, options5, panelMode, 8);
                        composerImpl6.o0(objRememberedValue6);
                    }
                    SettingsScreensKt.SettingsChoiceField(favMode, options5, current6, false, null, (ij.e_2) objRememberedValue6, composer, 0, 56);
                } else {
                    // Skip path: X is called in place of the whole body, so none of the fields is
                    // emitted again on this pass.
                    composerImpl.X();
                }
                return unit;
            }
            case 1: {
                k0.b_2 mainHomeState = (k0.b_2) first;
                o2_2 homeSettings = (o2_2) second;
                AppHomeState homeState = (AppHomeState) third;
                ReaderViewModel homeViewModel = (ReaderViewModel) model;
                RemoteLibraryViewModel resourcesViewModel = (RemoteLibraryViewModel) fourth;
                ServerViewModel serverViewModel = (ServerViewModel) fifth;
                StorageViewModel storageViewModel = (StorageViewModel) sixth;
                e0.v1_2 padding = (e0.v1_2) receiver;
                k1.k composer2 = (k1.k) composerObject;
                int iIntValue2 = (Integer) flags;
                jj.l_2.e(padding, "contentPadding");
                // When the low bits (mask 6) carry no information about padding, they are filled
                // in from g: 4 if padding changed, 2 if not. Starting from 16 with padding
                // unchanged gives 18.
                if ((iIntValue2 & 6) == 0) {
                    iIntValue2 |= ((k1.h0_2) composer2).g(padding) ? 4 : 2;
                }
                // With 18, 18 & 19 = 18, so notSkipping is false and the body can be skipped; with
                // 2 (padding unchanged, no other bits), 2 & 19 = 2, so it runs.
                boolean notSkipping2 = (iIntValue2 & 19) != 18;
                k1.h0_2 composerImpl = (k1.h0_2) composer2;
                a3.p2_2 applier = composerImpl.a;
                if (composerImpl.U(iIntValue2 & 1, notSkipping2)) {
                    WeakHashMap insetsCache = q2_2.v;
                    e0.d1 insets = e0.c_2.j(e0.b_2.e(composer2).e, composer2);
                    y3.c_2 density = (y3.c_2) composerImpl.k(b3.t1_2.h);
                    // The bottom inset becomes the pager's bottom padding, so pages end above the
                    // inset area.
                    float bottomInset = insets.a();
                    // One backdrop state is shared: the pager box uses it as its source and
                    // ChromeLambda receives it as well.
                    BackdropState backdropState = BackdropKt.rememberBackdropState(composer2);
                    // LocalSelection only when the homeSettings flag is true and the current
                    // screen is HomeScreen.LOCAL. For example, a true flag with any other screen
                    // still gives Tabs.
                    HomeSelection selection = ((Boolean) homeSettings.getValue()).booleanValue() && ((k1.f1_2) mainHomeState.d.c).g() == HomeScreen.LOCAL
                            ? HomeSelection.LocalSelection : HomeSelection.Tabs;
                    e0.h0_2 fillMaxSize = h2_2.c;
                    // The outer box fills the size available and is inset by the scaffold's
                    // content padding.
                    a2.p_2 boxModifier = e0.c_2.z(fillMaxSize, padding);
                    a2.g_2 topStart = a2.b_2.a;
                    y2.o0_2 boxPolicy = e0.q.d(topStart, false);
                    int hashCode = Long.hashCode(composerImpl.T);
                    k1.m1_2 localMap = composerImpl.m();
                    a2.p_2 materialized = a2.a_2.c(boxModifier, composer2);
                    a3.i_2.a0.getClass();
                    a3.g_2 constructor = a3.h_2.b;
                    composerImpl.h0();
                    if (composerImpl.S) {
                        composerImpl.l(constructor);
                    } else {
                        composerImpl.r0();
                    }
                    a3.f_2 setMeasurePolicy = a3.h_2.f;
                    k1.q.I(setMeasurePolicy, boxPolicy, composer2);
                    a3.f_2 setLocalMap = a3.h_2.e;
                    k1.q.I(setLocalMap, localMap, composer2);
                    Integer integer = hashCode;
                    a3.f_2 setHash = a3.h_2.g;
                    k1.q.I(setHash, integer, composer2);
                    a3.e_2 setHashOp = a3.h_2.h;
                    k1.q.E(composer2, setHashOp);
                    a3.f_2 setModifier = a3.h_2.d;
                    k1.q.I(setModifier, materialized, composer2);
                    // Only the bottom padding is set, to bottomInset; the other three sides stay
                    // 0.
                    e0.x1_2 pagerPadding = e0.c_2.f(0.0F, 0.0F, 0.0F, bottomInset, 7);
                    a2.p_2 sourceModifier = BackdropKt.backdropSource(fillMaxSize, backdropState);
                    y2.o0_2 pagerBoxPolicy = e0.q.d(topStart, false);
                    int hashCode1 = Long.hashCode(composerImpl.T);
                    k1.m1_2 localMap1 = composerImpl.m();
                    a2.p_2 materialized1 = a2.a_2.c(sourceModifier, composer2);
                    composerImpl.h0();
                    if (composerImpl.S) {
                        composerImpl.l(constructor);
                    } else {
                        composerImpl.r0();
                    }
                    k1.q.I(setMeasurePolicy, pagerBoxPolicy, composer2);
                    k1.q.I(setLocalMap, localMap1, composer2);
                    // Replaces the explicit hash steps used for the outer box and is given the
                    // same setHash and setHashOp.
                    i4.b_2.t(hashCode1, composer2, setHash, composer2, setHashOp);
                    k1.q.I(setModifier, materialized1, composer2);
                    ReaderViewModel viewModel;
                    // viewModel is assigned inline here so the same ReaderViewModel reaches both
                    // HomePagerLambda and the later ChromeLambda.
                    com.bumptech.glide.h_2.b(mainHomeState, null, pagerPadding, null, 0, 0.0F, null, null, false, false, null, null,
                            null, u1.e_2.e(882575964, new HomePagerLambda(0, resourcesViewModel, homeState, serverViewModel, viewModel = homeViewModel), composer2), composer2, 0, 24576,
                            16378);
                    // Closes the pager box before the chrome opens. This makes the chrome a
                    // sibling inside the outer box, aligned to the bottom centre over the pager
                    // rather than nested in it.
                    composerImpl.q(true);
                    a2.g_2 bottomCenter = a2.b_2.h;
                    // The chrome is aligned to the bottom centre of the outer box and spans its
                    // full width before horizontal padding.
                    a2.p_2 chromeModifier = e0.c_2.v(h2_2.d(e0.u_2.a.a(modifier, bottomCenter), 1.0F));
                    float horizontal = 16;
                    // 16 on the start and end sides; the chrome keeps this gap from the screen
                    // edges.
                    a2.p_2 paddedChrome = e0.c_2.E(chromeModifier, horizontal, 0.0F, horizontal, 6, 2);
                    y2.o0_2 chromePolicy = e0.q.d(bottomCenter, false);
                    int hashCode2 = Long.hashCode(composerImpl.T);
                    k1.m1_2 localMap2 = composerImpl.m();
                    a2.p_2 materialized2 = a2.a_2.c(paddedChrome, composer2);
                    composerImpl.h0();
                    if (composerImpl.S) {
                        composerImpl.l(constructor);
                    } else {
                        composerImpl.r0();
                    }
                    k1.q.I(setMeasurePolicy, chromePolicy, composer2);
                    k1.q.I(setLocalMap, localMap2, composer2);
                    i4.b_2.t(hashCode2, composer2, setHash, composer2, setHashOp);
                    k1.q.I(setModifier, materialized2, composer2);
                    float chromeSize = ChromeDimens.size;
                    a2.p_2 layerModifier = a2.a_2.a(modifier, new ShortcutLambda(11));
                    // No key is checked, so this TranslateLambda is built once when the slot is
                    // empty and then reused for the life of the slot.
                    Object objRememberedValue = net.fenriria.app.R();
                    if (objRememberedValue == empty) {
                        objRememberedValue = new TranslateLambda(24);
                        composerImpl.o0(objRememberedValue);
                    }
                    // selection drives the chrome content labelled homeBottomChrome. ChromeLambda
                    // also receives the shared backdropState and this.holder, which is onIntent
                    // for this kind.
                    v.i_2.a(selection, layerModifier, (ij.c_2) objRememberedValue, null, "homeBottomChrome", null,
                            u1.e_2.e(832862185, new ChromeLambda(mainHomeState, backdropState, storageViewModel, viewModel, this.holder), composer2), composer2, 1597824, 40);
                    // The first q(true) closes the chrome box and the second closes the outer box
                    // opened for the content padding.
                    composerImpl.q(true);
                    composerImpl.q(true);
                } else {
                    // Skip path for kind 1: nothing inside the outer box is emitted on this pass.
                    composerImpl.X();
                }
                return unit;
            }
            default: {
                y.t1_2 stageConfig = (y.t1_2) first;
                k1.y0_2 toastsState = (k1.y0_2) holder;
                k1.y0_2 onDismiss = (k1.y0_2) second;
                Context context = (Context) third;
                k1.y0_2 onEvent = (k1.y0_2) fourth;
                k1.y0_2 ftpUrl = (k1.y0_2) fifth;
                y1.o_2 serverState = (y1.o_2) sixth;
                k1.y0_2 showDialog = (k1.y0_2) model;
                e0.v1_2 padding = (e0.v1_2) receiver;
                k1.k composer3 = (k1.k) composerObject;
                int iIntValue3 = (Integer) flags;
                jj.l_2.e(padding, "padding");
                // Same padding change bits and skip test as kind 1: for example 16 becomes 18 when
                // padding is unchanged, and the body may then be skipped.
                if ((iIntValue3 & 6) == 0) {
                    iIntValue3 |= ((k1.h0_2) composer3).g(padding) ? 4 : 2;
                }
                boolean notSkipping3 = (iIntValue3 & 19) != 18;
                int skipBit = iIntValue3 & 1;
                k1.h0_2 composerImpl = (k1.h0_2) composer3;
                a3.p2_2 applier = composerImpl.a;
                if (composerImpl.U(skipBit, notSkipping3)) {
                    e0.h0_2 fillMaxSize = h2_2.c;
                    p2_2 localColorScheme = a1.a1_2.a;
                    // The background uses colour a from the scheme behind the whole area, with the
                    // padding applied afterwards, so the colour also fills the padded edges.
                    a2.p_2 backgroundModifier = e0.c_2.z(y.n_2.f(fillMaxSize, ((a1.z0_2) composerImpl.k(localColorScheme)).a(), h2.f0_2.b), padding);
                    a2.g_2 topStart = a2.b_2.a;
                    y2.o0_2 boxPolicy = e0.q.d(topStart, false);
                    int hashCode = Long.hashCode(composerImpl.T);
                    k1.m1_2 localMap = composerImpl.m();
                    a2.p_2 materialized = a2.a_2.c(backgroundModifier, composerImpl);
                    a3.i_2.a0.getClass();
                    a3.g_2 constructor = a3.h_2.b;
                    composerImpl.h0();
                    if (composerImpl.S) {
                        composerImpl.l(constructor);
                    } else {
                        composerImpl.r0();
                    }
                    a3.f_2 setMeasurePolicy = a3.h_2.f;
                    k1.q.I(setMeasurePolicy, boxPolicy, composerImpl);
                    a3.f_2 setLocalMap = a3.h_2.e;
                    k1.q.I(setLocalMap, localMap, composerImpl);
                    Integer integer = hashCode;
                    a3.f_2 setHash = a3.h_2.g;
                    k1.q.I(setHash, integer, composerImpl);
                    a3.e_2 setHashOp = a3.h_2.h;
                    k1.q.E(composerImpl, setHashOp);
                    a3.f_2 setModifier = a3.h_2.d;
                    k1.q.I(setModifier, materialized, composerImpl);
                    // The column scrolls using stageConfig as its scroll state.
                    a2.p_2 scrollModifier = y.n_2.u(fillMaxSize, stageConfig, true);
                    float spacing = 16;
                    // Horizontal padding of 16 and 140 of space below the last item.
                    a2.p_2 columnModifier = e0.c_2.E(e0.c_2.C(scrollModifier, spacing, 0.0F, 2), 0.0F, 0.0F, 0.0F, 140, 7);
                    e0.d_2 top = e0.i_2.c;
                    a2.e_2 centerHorizontally = a2.b_2.n;
                    // Items stack from the top and are centred horizontally.
                    e0.x_2 columnPolicy = e0.w_2.a(top, centerHorizontally, composerImpl, 54);
                    int hashCode1 = Long.hashCode(composerImpl.T);
                    k1.m1_2 localMap1 = composerImpl.m();
                    a2.p_2 materialized1 = a2.a_2.c(columnModifier, composerImpl);
                    composerImpl.h0();
                    if (composerImpl.S) {
                        composerImpl.l(constructor);
                    } else {
                        composerImpl.r0();
                    }
                    k1.q.I(setMeasurePolicy, columnPolicy, composerImpl);
                    k1.q.I(setLocalMap, localMap1, composerImpl);
                    v9.a_2.t(hashCode1, composerImpl, setHash, composerImpl, setHashOp);
                    k1.q.I(setModifier, materialized1, composerImpl);
                    float imageSpacing = 18;
                    // Spacers of 18 sit above and below the 210-sized image.
                    e0.c_2.g(h2_2.f(modifier, imageSpacing), composerImpl);
                    y.n_2.c(yh.a_2.K(R.drawable.book_transport, composerImpl, 0), null, h2_2.r(h2_2.o(modifier, 210)), null, null,
                            0.0F, null, composerImpl, 440, 120);
                    e0.c_2.g(h2_2.f(modifier, imageSpacing), composerImpl);
                    // Card tint is colour g at 0.1 alpha, with corners from the same 16 used for
                    // spacing; ServerCardContent receives toastsState, onDismiss, context, onEvent
                    // and ftpUrl.
                    long cardColor = h2.v_2.b(((a1.z0_2) composerImpl.k(localColorScheme)).g(), 0.1F);
                    n0.e_2 cardShape = n0.f_2.a(spacing);
                    a1.d1.d(h2_2.d(modifier, 1.0F), cardShape, cardColor, 0,
                            u1.e_2.e(-512920261, new ServerCardContent(toastsState, onDismiss, context, onEvent, ftpUrl), composerImpl), composerImpl, 1769478, 24);
                    // The tips box follows a spacer of 24, spans the full width, is clipped to the
                    // 16 corner shape and painted with the theme's background image.
                    a2.p_2 tipsModifier = e2.h_2.g(e2.h_2.b(UiUtils.spacerThenFillMaxWidth(modifier, 24, composerImpl, modifier, 1.0F), n0.f_2.a(spacing)),
                            yh.a_2.K(((ImageResources) composerImpl.k(ThemeDefaults.localImageResources)).backgroundImage, composerImpl, 0), null, y2.h_2.g, 0.0F, null, 54);
                    y2.o0_2 tipsPolicy = e0.q.d(topStart, false);
                    int hashCode2 = Long.hashCode(composerImpl.T);
                    k1.m1_2 localMap2 = composerImpl.m();
                    a2.p_2 materialized2 = a2.a_2.c(tipsModifier, composerImpl);
                    composerImpl.h0();
                    if (composerImpl.S) {
                        composerImpl.l(constructor);
                    } else {
                        composerImpl.r0();
                    }
                    k1.q.I(setMeasurePolicy, tipsPolicy, composerImpl);
                    k1.q.I(setLocalMap, localMap2, composerImpl);
                    v9.a_2.t(hashCode2, composerImpl, setHash, composerImpl, setHashOp);
                    k1.q.I(setModifier, materialized2, composerImpl);
                    // Inner column padded by 16 on all sides and aligned to the start.
                    a2.p_2 tipsPadding = e0.c_2.A(modifier, spacing);
                    e0.x_2 tipsColumnPolicy = e0.w_2.a(top, a2.b_2.m, composerImpl, 0);
                    int hashCode3 = Long.hashCode(composerImpl.T);
                    k1.m1_2 localMap3 = composerImpl.m();
                    a2.p_2 materialized3 = a2.a_2.c(tipsPadding, composerImpl);
                    composerImpl.h0();
                    if (composerImpl.S) {
                        composerImpl.l(constructor);
                    } else {
                        composerImpl.r0();
                    }
                    k1.q.I(setMeasurePolicy, tipsColumnPolicy, composerImpl);
                    k1.q.I(setLocalMap, localMap3, composerImpl);
                    v9.a_2.t(hashCode3, composerImpl, setHash, composerImpl, setHashOp);
                    k1.q.I(setModifier, materialized3, composerImpl);
                    String strStringResource = a.a_2.I(composerImpl, R.string.upload_server_tips_title);
                    p2_2 localTypography = k9_2.b;
                    // Title uses typography style g, recoloured with colour f and given
                    // fontWeight.
                    l3.m0_2 titleStyle = ((j9_2) composerImpl.k(localTypography)).g;
                    p3.k fontWeight = p3.k.f;
                    i9_2.b(strStringResource, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            l3.m0_2.a(titleStyle, ((a1.z0_2) composerImpl.k(localColorScheme)).f(), 0L, fontWeight, null, 0L, 0L, null, null, 16777210),
                            composerImpl, 0, 0, 65534);
                    float tipSpacing = 12;
                    e0.c_2.g(h2_2.f(modifier, tipSpacing), composerImpl);
                    String tipsText;
                    // toastsState selects the tip text: true shows the emulator body string, false
                    // shows the three numbered tips.
                    if ((Boolean) toastsState.getValue()) {
                        tipsText = UiUtils.stringResourceGroup(composerImpl, -129293163, R.string.upload_server_tips_emulator_body, composerImpl, false);
                    } else {
                        // Each branch opens its own group key and closes it, so both branches
                        // leave the nesting balanced. The true branch passes its key to
                        // stringResourceGroup instead of opening the group here.
                        composerImpl.d0(-129160018);
                        String tip1 = a.a_2.I(composerImpl, R.string.upload_server_tip1);
                        String tip2 = a.a_2.I(composerImpl, R.string.upload_server_tip2);
                        String tip3 = a.a_2.I(composerImpl, R.string.upload_server_tip3);
                        // Builds numbered lines. With tips A, B and C the text is 1.A, then a
                        // newline and 2.B, then a newline and 3.C; there is no space after the
                        // dots.
                        tipsText = i4.b_2.p("1.", tip1, "\n2.", tip2, "\n3.").append(tip3).toString();
                        composerImpl.q(false);
                    }
                    // Body style with colour f at 0.75 alpha, font size 13 and line height 18.
                    i9_2.b(tipsText, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            l3.m0_2.a(((j9_2) composerImpl.k(localTypography)).j, h2.v_2.b(((a1.z0_2) composerImpl.k(localColorScheme)).f(), 0.75F),
                            vh.c_2.t(13), null, null, 0L, vh.c_2.t(18), null, null, 16646140), composerImpl, 0, 0, 65534);
                    // The three true arguments line up with the three groups opened after the
                    // outer box: the scrolling column, the tips box and the tips column. The toast
                    // column that follows therefore sits directly in the outer box.
                    p8.a_2.v(composerImpl, true, true, true);
                    a2.g_2 bottomCenter = a2.b_2.h;
                    // The toast column is pinned to the bottom centre at full width, 56 above the
                    // bottom, with 12 between toasts.
                    a2.p_2 toastsModifier = e0.c_2.E(e0.c_2.v(e0.u_2.a.a(modifier, bottomCenter)), 0.0F, 0.0F, 0.0F, 56, 7);
                    e0.x_2 toastsPolicy = e0.w_2.a(e0.i_2.g(tipSpacing), centerHorizontally, composerImpl, 54);
                    int hashCode4 = Long.hashCode(composerImpl.T);
                    k1.m1_2 localMap4 = composerImpl.m();
                    a2.p_2 materialized4 = a2.a_2.c(toastsModifier, composerImpl);
                    composerImpl.h0();
                    if (composerImpl.S) {
                        composerImpl.l(constructor);
                    } else {
                        composerImpl.r0();
                    }
                    k1.q.I(setMeasurePolicy, toastsPolicy, composerImpl);
                    k1.q.I(setLocalMap, localMap4, composerImpl);
                    v9.a_2.t(hashCode4, composerImpl, setHash, composerImpl, setHashOp);
                    k1.q.I(setModifier, materialized4, composerImpl);
                    // Group around the loop, closed by the q(false) just after it, so a changing
                    // number of toasts stays inside one group.
                    composerImpl.d0(230323947);
                    // Walks the toast list in order, emitting one UploadToastItem per entry; an
                    // empty list emits no items.
                    ListIterator iterator = serverState.listIterator();
                    while (true) {
                        a3.q listIterator = (a3.q) iterator;
                        if (!listIterator.hasNext()) {
                            break;
                        }
                        UploadToast toast = (UploadToast) listIterator.next();
                        String fileName = toast.fileName;
                        long size = toast.size;
                        int progress = toast.progress;
                        // Each toast's callback is rebuilt only when g reports that toast as
                        // changed. It captures both the list and the toast.
                        boolean changed = composerImpl.g(toast);
                        Object objRememberedValue = net.fenriria.app.R();
                        y1.o_2 toasts;
                        if (!changed && objRememberedValue != empty) {
                            toasts = serverState;
                        } else {
                            objRememberedValue = new n6_2(toasts = serverState, toast, 16);
                            composerImpl.o0(objRememberedValue);
                        }
                        AppScreensKt.UploadToastItem(fileName, size, progress, (ij.a_2) objRememberedValue, composerImpl, 0);
                        serverState = toasts;
                    }
                    composerImpl.q(false);
                    // Closes the toast column; the dialog below is then placed in the outer box.
                    composerImpl.q(true);
                    // The dialog is emitted only while showDialog is true. The false branch opens
                    // and closes an empty group with a different key, so both branches keep the
                    // same nesting.
                    if ((Boolean) showDialog.getValue()) {
                        composerImpl.d0(1088634889);
                        Object objRememberedValue = net.fenriria.app.R();
                        if (objRememberedValue == empty) {
                            // Built once, on the first pass where the slot is empty, and reused
                            // afterwards; it captures showDialog.
                            objRememberedValue = new StateAction(showDialog, 3);
                            composerImpl.o0(objRememberedValue);
                        }
                        AppScreensKt.UploadDialog((ij.a_2) objRememberedValue, composerImpl, 6);
                        composerImpl.q(false);
                    } else {
                        composerImpl.d0(1088718496);
                        composerImpl.q(false);
                    }
                    // Closes the outer background box, the last group opened by this branch.
                    composerImpl.q(true);
                    return unit;
                }
                // Skip path for the upload screen: none of the boxes, toasts or the dialog is
                // emitted on this pass.
                composerImpl.X();
                return unit;
            }
        }
    }
}
