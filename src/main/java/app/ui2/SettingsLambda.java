/*
 * Holds ten bodies behind one three-argument function, chosen by caseIndex, with up to four
 * captured values whose types depend on the case. Most cases are composable content: they take a
 * scope, the composer and a change mask, then either emit UI or skip to the group end, and return
 * Unit. Case 1 instead takes a token, an open id and a time, and launches a coroutine. Case 8
 * returns a Modifier. The typed constructors fix cases 3, 5 and 9, while the generic one takes the
 * index with captures ordered arg1, arg4, arg2, arg3.
 */
package app.ui2;

import android.content.Context;

import app.tasks.MultiActionLambda2;
import app.tasks.SmbArchiveOpener;
import app.tasks.SuspendTask;
import app.archive.FileBrowserScreen;
import app.callbacks.ResourceCallback;
import app.checks.Intrinsics;
import app.collections.ArrayUtil;
import app.core.Unit;
import app.coroutines.CoroutineBuilders;
import app.cursor.CursorBlink;
import app.draw.DrawModifiers;
import app.floatmath.Dp;
import app.translate.stages.Icon2;
import app.function.Function0;
import app.function.Function1;
import app.function.Function2;
import app.function.Function3;
import app.graphics.ColorFilter;
import app.graphics.ColorMath;
import app.graphics.ColorValues;
import app.graphics.SolidBrush;
import app.home2.AppHomeState;
import app.inject.Composer;
import app.inject.ComposerEmpty;
import app.inject.ComposerImpl;
import app.inject.ComposerUtils;
import app.inject.CompositionLocalKey;
import app.inject.EmptySlot;
import app.inject.LocalValuesMap;
import app.inject.MutableState;
import app.inject.State;
import app.input.PageLayoutEngine;
import app.input.PageMeasure;
import app.insets.BoxLayout;
import app.insets.BoxWithConstraintsScope;
import app.insets.ButtonScope;
import app.insets.ColumnScope;
import app.insets.ColumnsAndRows;
import app.insets.PaddingValues;
import app.insets.SizeModifiers;
import app.lambda.ComposableLambdas;
import app.layoutnode.MeasurePolicy;
import app.lazy.LazyItemScope;
import app.work.LookupUi;
import app.work.PagerItemContent;
import app.menu.ContextMenuColors;
import app.menu.ContextMenuDefaults;
import app.menu.ContextMenuItemList;
import app.modifier.BiasAlignment;
import app.modifier.EmptyModifier;
import app.modifier.Modifier;
import app.modifier.ModifierMaterializer;
import app.node.ComposableFactory;
import app.node.ComposeNodeHelper;
import app.node.ComposeNodeHolder;
import app.pager.PagePrefetcher;
import app.painter.Painter;
import app.platform.PlatformLocals;
import app.platform.WindowInfo;
import app.platform.WindowInfoState;
import app.popup.ContextMenuAdapter;
import coroutine.Preconditions;
import app.reader2.AiScaleOption;
import app.reader2.AnimeEngineOption;
import app.reader2.ReaderAiHdUtils;
import app.reader2.ReadingSettings;
import app.reader2.Scale2x;
import app.reader2.Scale4x;
import app.reader2.SettingOptionBase;
import app.reader2.UpscaleEngineWaifu2x;
import app.res.DocumentQueries;
import crashreport.event.AppContext;
import app.shapes.RoundedShape;
import app.shapes.Shapes;
import app.coroutines.CommodityAction;
import app.coroutines.CommodityListState;
import app.subscription.SubscriptionDimens;
import app.coroutines.SubscriptionRechargeViewModel;
import app.coroutines.SubscriptionScreens;
import app.text.StringUtils;
import app.textinput.InputSession;
import app.textstyle.AnnotatedText;
import app.textstyle.TextRange;
import app.dispatch.TextStyle;
import app.theme.AppThemeKt;
import app.theme.AppThemeState;
import app.ui.ColorScheme2;
import app.ui.DialogComponents;
import app.ui.LocalTypography;
import app.database.query.ReaderSession;
import app.ui.ThemeKeys;
import app.ui.ToggleKt;
import app.ui.Typography;
import app.units.TextUnits;
import app.inject.ReaderViewModel;
import app.ui.compose2.ComposeScreens;
import app.ui.compose2.ReaderWebViewClient;
import app.ui.compose2.WebViewChromeClient;
import app.ui.compose2.WebViewController;
import app.ui.compose2.WebViewState;

import java.util.List;

import net.fenriria.app.R;
import net.fenriria.app.auth.hub.HubSessionViewModel;
import net.fenriria.app.auth.hub.HubUserProfile;

public final class SettingsLambda implements Function3 {
    /**
     * Branch selector for invoke: 9 and any value outside 0 to 8 reach the default branch.
     */
    public final int caseIndex;
    /**
     * The captured values must have the runtime types the selected case casts them to, or invoke
     * throws ClassCastException.
     */
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;

    /**
     * Fixes case 3: arg1 and arg4 are the engine and scale items, arg2 the view model and arg3 the
     * reading-settings state.
     */
    public SettingsLambda(LabelStyle arg1, ReaderViewModel arg2, MutableState arg3, LabelStyle arg4) {
        this.caseIndex = 3;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
    }

    /**
     * Fixes case 5: the view model goes to arg2, the recharge model to arg4 and the commodity list
     * state to arg3.
     */
    public SettingsLambda(AppHomeState arg1, ReaderViewModel arg2, SubscriptionRechargeViewModel arg4, MutableState arg3) {
        this.caseIndex = 5;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg4 = arg4;
        this.arg3 = arg3;
    }

    /**
     * Fixes case 9, which the default branch handles: arg1 yields the label, arg4 is the item
     * list, arg2 the item content and arg3 the click action.
     */
    public SettingsLambda(Function2 arg1, ContextMenuItemList arg4, Function3 arg2, Function0 arg3) {
        this.caseIndex = 9;
        this.arg1 = arg1;
        this.arg4 = arg4;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    /**
     * Parameter order is arg1, arg4, arg2, arg3, so callers must pass captures in that order for
     * the chosen case.
     */
    public SettingsLambda(Object arg1, Object arg4, Object arg2, Object arg3, int caseIndex) {
        this.caseIndex = caseIndex;
        this.arg1 = arg1;
        this.arg4 = arg4;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        int caseIndex = this.caseIndex;
        Modifier emptyModifier = EmptyModifier.INSTANCE;
        // EMPTY is the value rememberedValue returns for an unfilled slot, and each remember block
        // below creates and stores its object when it sees it.
        EmptySlot empty = ComposerEmpty.EMPTY;
        Unit unit = Unit.INSTANCE;
        switch (caseIndex) {
            case 0: {
                LabelStyle firstItem = (LabelStyle) this.arg1;
                LabelStyle secondItem = (LabelStyle) this.arg4;
                ReaderViewModel viewModel = (ReaderViewModel) this.arg2;
                State state = (State) this.arg3;
                ColumnScope scope = (ColumnScope) p1;
                Composer composer = (Composer) p2;
                int changed = (Integer) p3;
                Intrinsics.checkParameterNotNull(scope, "$this$SettingListCard");
                // shouldRun is false only when bits 0x11 equal 16 (0x10 set, bit 0 clear); for
                // example, 16 can skip while 0 or 17 runs. The later content cases use the same
                // test.
                boolean shouldRun = (changed & 0x11) != 16;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(changed & 1, shouldRun)) {
                    // The first two items share the view model and outer state; they are told
                    // apart by SettingsSection index 0 and 1 and by distinct lambda keys.
                    SettingsScreensKt.settingItem(firstItem, 0, null, false,
                            ComposableLambdas.rememberLambda(1773703908, new SettingsSection(viewModel, state, 0), composer),
                            composer, 196608, 30);
                    SettingsScreensKt.settingItem(secondItem, 0, null, false,
                            ComposableLambdas.rememberLambda(476751117, new SettingsSection(viewModel, state, 1), composer),
                            composer, 196608, 30);
                    // Collects viewModel.autoFolderCover into a state so the third item recomposes
                    // on change; that state, not the outer one, feeds SettingsSection index 2.
                    MutableState autoFolderCover = ComposerUtils.collectAsState(viewModel.autoFolderCover, composer);
                    SettingsScreensKt.settingItem(Components.iconHeader(R.drawable.ic_general_layout_line,
                            DocumentQueries.stringResource(composer, R.string.setting_general_auto_folder_cover), false, null,
                            composer, 384, 24), 0, null, false,
                            ComposableLambdas.rememberLambda(-274798036, new SettingsSection(viewModel, autoFolderCover, 2), composer),
                            composer, 199680, 22);
                    String hint = DocumentQueries.stringResource(composer, R.string.setting_general_auto_folder_cover_hint);
                    CompositionLocalKey typographyKey = LocalTypography.TYPOGRAPHY;
                    // The hint uses the body style with its font size replaced by 12 sp.
                    TextStyle hintStyle = TextStyle.copyOf(((Typography) composerImpl.consume(typographyKey)).bodyStyle, 0L,
                            TextUnits.sp(12), null, null, 0L, 0L, null, null, 16777213);
                    // The hint color is the content color at 65 percent alpha, so the hint is
                    // dimmer than normal content.
                    long hintColor = ColorValues.withAlpha(
                            ((ColorScheme2) composerImpl.consume(ThemeKeys.COLOR_SCHEME)).contentColor(), 0.65F);
                    DialogComponents.text(hint, ColumnsAndRows.padding(emptyModifier, 12, 2), hintColor, 0L, null, null, 0L,
                            null, null, 0L, 0, false, 0, 0, null, hintStyle, composer, 48, 0, 65528);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                ScreenActionFunction screenViewModel = (ScreenActionFunction) this.arg1;
                HubSessionViewModel model = (HubSessionViewModel) this.arg4;
                ReaderViewModel viewModel = (ReaderViewModel) this.arg2;
                Context context = (Context) this.arg3;
                // In this case p1 to p3 are a token, an open id and a token time rather than
                // composable inputs; a null token or open id fails the checks.
                String token = (String) p1;
                String openId = (String) p2;
                long tokenTime = (Long) p3;
                Intrinsics.checkParameterNotNull(token, "token");
                Intrinsics.checkParameterNotNull(openId, "openId");
                // The callback, built with index 1 from the hub model, reader view model and
                // context, is passed to SmbArchiveOpener together with the token data. launch
                // returns at once and the opener runs asynchronously.
                ResourceReference callback = new ResourceReference(model, viewModel, context, 1);
                CoroutineBuilders.launch(androidx.lifecycle.u0_2.g(screenViewModel), null,
                        new SmbArchiveOpener(screenViewModel, token, openId, tokenTime, callback, null), 3);
                return unit;
            }
            case 2: {
                AppThemeState themeState = (AppThemeState) this.arg1;
                HubUserProfile profile = (HubUserProfile) this.arg4;
                MutableState firstState = (MutableState) this.arg2;
                MutableState secondState = (MutableState) this.arg3;
                LazyItemScope scope = (LazyItemScope) p1;
                Composer composer = (Composer) p2;
                int changed = (Integer) p3;
                Intrinsics.checkParameterNotNull(scope, "$this$item");
                boolean shouldRun = (changed & 0x11) != 16;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(changed & 1, shouldRun)) {
                    // A title from a string resource comes before a card whose content lambda
                    // captures the theme state, profile and both states; the fixed key lets the
                    // composer reuse that lambda across recompositions.
                    AccountGroups.groupTitle(DocumentQueries.stringResource(composer, R.string.hub_account_group_basic), composer, 0);
                    AccountGroups.groupCard(ComposableLambdas.rememberLambda(-164590227,
                            new ReaderSession(themeState, profile, firstState, secondState, 5), composer), composer, 6);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 3: {
                LabelStyle engineItem = (LabelStyle) this.arg1;
                ReaderViewModel viewModel = (ReaderViewModel) this.arg2;
                MutableState settings = (MutableState) this.arg3;
                LabelStyle scaleItem = (LabelStyle) this.arg4;
                ColumnScope scope = (ColumnScope) p1;
                Composer composer = (Composer) p2;
                int changed = (Integer) p3;
                Intrinsics.checkParameterNotNull(scope, "$this$SettingListCard");
                boolean shouldRun = (changed & 0x11) != 16;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(changed & 1, shouldRun)) {
                    // The engine choices are the anime engine and waifu2x, and the current choice
                    // is read from the settings value.
                    List engines = ArrayUtil.listOf(new SettingOptionBase[]{AnimeEngineOption.INSTANCE, UpscaleEngineWaifu2x.INSTANCE});
                    SettingOptionBase engine = ((ReadingSettings) settings.getValue()).engine;
                    // The non-short-circuit | runs every check each time, keeping the composer's
                    // recorded values in step. The engine callback is rebuilt when any checked
                    // value changed or the slot is still EMPTY, and is reused otherwise.
                    boolean enginesChanged = composerImpl.changedInstance(viewModel) | composerImpl.changed(settings)
                            | composerImpl.changedInstance(engines);
                    Object onEngineSelected = composerImpl.rememberedValue();
                    if (enginesChanged || onEngineSelected == empty) {
                        // HandleSide index 9 serves engine choices and index 10 below serves scale
                        // choices; both capture the view model, their option list and the settings
                        // state.
                        onEngineSelected = new HandleSide(viewModel, engines, settings, 9);
                        composerImpl.updateRememberedValue(onEngineSelected);
                    }
                    SettingsScreensKt.optionSelector(engineItem, engines, engine, false, null, (Function2) onEngineSelected,
                            composer, 0, 56);
                    // The notice and the engine description sit between the two selectors, and the
                    // description rereads the engine from the current settings value.
                    ReaderAiHdUtils.notice(null, composer, 0);
                    ReaderAiHdUtils.description(((ReadingSettings) settings.getValue()).engine, null, composer, 0);
                    // The scale choices are 2x and 4x, and the current one comes from
                    // settings.scale.
                    List scales = ArrayUtil.listOf(new AiScaleOption[]{Scale2x.INSTANCE, Scale4x.INSTANCE});
                    AiScaleOption scale = ((ReadingSettings) settings.getValue()).scale;
                    boolean scalesChanged = composerImpl.changedInstance(viewModel) | composerImpl.changed(settings)
                            | composerImpl.changedInstance(scales);
                    Object onScaleSelected = composerImpl.rememberedValue();
                    if (scalesChanged || onScaleSelected == empty) {
                        onScaleSelected = new HandleSide(viewModel, scales, settings, 10);
                        composerImpl.updateRememberedValue(onScaleSelected);
                    }
                    SettingsScreensKt.optionSelector(scaleItem, scales, scale, false, null, (Function2) onScaleSelected,
                            composer, 0, 56);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 4: {
                WebViewState webViewState = (WebViewState) this.arg1;
                ReaderWebViewClient webViewClient = (ReaderWebViewClient) this.arg4;
                WebViewChromeClient chromeClient = (WebViewChromeClient) this.arg2;
                WebViewController controller = (WebViewController) this.arg3;
                PaddingValues padding = (PaddingValues) p1;
                Composer composer = (Composer) p2;
                int changed = (Integer) p3;
                Intrinsics.checkParameterNotNull(padding, "it");
                boolean shouldRun = (changed & 0x11) != 16;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(changed & 1, shouldRun)) {
                    // The function passed to the web view screen captures nothing, so it is
                    // created once with no keys and reused on every recomposition.
                    Object callback = composerImpl.rememberedValue();
                    if (callback == empty) {
                        callback = new ResourceCallback(12);
                        composerImpl.updateRememberedValue(callback);
                    }
                    // The padding argument is only null-checked; it is not passed to the web view
                    // screen.
                    ComposeScreens.webViewScreen(webViewState, null, false, webViewClient, (Function1) callback, chromeClient,
                            controller, composer, 24576, 6);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 5: {
                AppHomeState homeState = (AppHomeState) this.arg1;
                ReaderViewModel viewModel = (ReaderViewModel) this.arg2;
                SubscriptionRechargeViewModel rechargeViewModel = (SubscriptionRechargeViewModel) this.arg4;
                // Reading this state's value during composition makes the item recompose when the
                // commodity list changes.
                State listState = (MutableState) this.arg3;
                LazyItemScope scope = (LazyItemScope) p1;
                Composer composer = (Composer) p2;
                int changed = (Integer) p3;
                Intrinsics.checkParameterNotNull(scope, "$this$item");
                boolean shouldRun = (changed & 0x11) != 16;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(changed & 1, shouldRun)) {
                    // A spacer of height TOP_SPACING sits above the list.
                    ColumnsAndRows.spacer(SizeModifiers.height(emptyModifier, SubscriptionDimens.TOP_SPACING), composer);
                    CommodityListState listValue = (CommodityListState) listState.getValue();
                    // Both actions are keyed only on the recharge view model instance.
                    // CommodityAction 0 and 1 are rebuilt when that instance changes, and the
                    // remembered ones are reused otherwise.
                    boolean firstChanged = composerImpl.changedInstance(rechargeViewModel);
                    Object firstAction = composerImpl.rememberedValue();
                    if (firstChanged || firstAction == empty) {
                        firstAction = new CommodityAction(rechargeViewModel, 0);
                        composerImpl.updateRememberedValue(firstAction);
                    }
                    Function1 onFirstAction = (Function1) firstAction;
                    boolean secondChanged = composerImpl.changedInstance(rechargeViewModel);
                    Object secondAction = composerImpl.rememberedValue();
                    if (secondChanged || secondAction == empty) {
                        secondAction = new CommodityAction(rechargeViewModel, 1);
                        composerImpl.updateRememberedValue(secondAction);
                    }
                    SubscriptionScreens.commodityList(homeState, viewModel, rechargeViewModel, listValue, onFirstAction,
                            (Function1) secondAction, composer, 64);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 6: {
                Function0 firstAction = (Function0) this.arg1;
                Function0 secondAction = (Function0) this.arg4;
                Function0 thirdAction = (Function0) this.arg2;
                Function0 fourthAction = (Function0) this.arg3;
                ButtonScope scope = (ButtonScope) p1;
                Composer composer = (Composer) p2;
                int changed = (Integer) p3;
                Intrinsics.checkParameterNotNull(scope, "$this$TopAppBar");
                boolean shouldRun = (changed & 0x11) != 16;
                int skipFlag = changed & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(skipFlag, shouldRun)) {
                    // The menu's expanded flag starts false and is remembered with no keys, so it
                    // survives recomposition. The open and dismiss actions below share it.
                    Object rememberedState = composerImpl.rememberedValue();
                    if (rememberedState == empty) {
                        rememberedState = ComposerUtils.mutableStateOf(Boolean.FALSE);
                        composerImpl.updateRememberedValue(rememberedState);
                    }
                    MutableState expanded = (MutableState) rememberedState;
                    RoundedShape shape = Shapes.roundedPercent(19);
                    float borderWidth = (float) 1.131;
                    CompositionLocalKey colorSchemeKey = ThemeKeys.COLOR_SCHEME;
                    long backgroundColor;
                    // Light schemes use BASE_COLOR directly, while dark ones composite BASE_COLOR
                    // at 12 percent alpha over the surface color. Each branch opens a replace
                    // group with its own key, so a theme switch replaces rather than reuses the
                    // group's contents.
                    if (((ColorScheme2) composerImpl.consume(colorSchemeKey)).isLight()) {
                        composerImpl.startReplaceGroup(1870916042);
                        composerImpl.endGroup(false);
                        backgroundColor = ColorValues.BASE_COLOR;
                    } else {
                        composerImpl.startReplaceGroup(1870998533);
                        backgroundColor = ColorMath.compositeOver(ColorValues.withAlpha(ColorValues.BASE_COLOR, 0.12F),
                                ((ColorScheme2) composerImpl.consume(colorSchemeKey)).surfaceColor());
                        composerImpl.endGroup(false);
                    }
                    float endPadding = 8;
                    // The modifier chain applies padding (8 as the third value), a size of 38, a
                    // clip to the 19 percent rounded shape, the background, then the border;
                    // because the clip comes before the background, the fill stays inside the
                    // corners.
                    Modifier decorated = Icon2.border(Icon2.background(DrawModifiers.clip(SizeModifiers.size(
                            ColumnsAndRows.paddingEach(EmptyModifier.INSTANCE, 0.0F, 0.0F, endPadding, 0.0F, 11), 38),
                            shape), backgroundColor, ColorMath.RECTANGLE), borderWidth,
                            AppThemeKt.outlineColor((ColorScheme2) composerImpl.consume(colorSchemeKey)), shape);
                    Object openMenu = composerImpl.rememberedValue();
                    if (openMenu == empty) {
                        // MenuStateAction 23, used for the button click, and 24, the menu's
                        // dismiss request, both act on the expanded state.
                        openMenu = new MenuStateAction(expanded, 23);
                        composerImpl.updateRememberedValue(openMenu);
                    }
                    Modifier clickable = Icon2.clickable(decorated, false, null, (Function0) openMenu, 15);
                    MeasurePolicy measurePolicy = BoxLayout.measurePolicy(BiasAlignment.DEFAULT, false);
                    // The hash is taken from the compound key before the node starts and is stored
                    // on the node together with the measure policy, local map and modifier.
                    int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
                    LocalValuesMap localMap = composerImpl.currentLocalMap();
                    Modifier materialized = ModifierMaterializer.materialize(clickable, composerImpl);
                    ComposeNodeHolder.COMPANION.getClass();
                    ComposableFactory factory = ComposeNodeHelper.CONSTRUCTOR;
                    // A box node is created while inserting and reused otherwise. endGroup(true)
                    // after the menu closes it, so the icon and menu emitted in between are its
                    // children.
                    composerImpl.startNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory);
                    } else {
                        composerImpl.useNode();
                    }
                    ComposerUtils.updateNode(ComposeNodeHelper.SET_MEASURE_POLICY, measurePolicy, composerImpl);
                    ComposerUtils.updateNode(ComposeNodeHelper.SET_LOCAL_MAP, localMap, composerImpl);
                    Integer hash = hashCode;
                    ComposerUtils.updateNode(ComposeNodeHelper.SET_HASH, hash, composerImpl);
                    ComposerUtils.applyHash(composerImpl, ComposeNodeHelper.APPLY_HASH);
                    ComposerUtils.updateNode(ComposeNodeHelper.SET_MODIFIER, materialized, composerImpl);
                    Painter icon = AppContext.painterResource(R.drawable.ic_menu_more, composerImpl, 0);
                    long tint = AppThemeKt.iconColor((ColorScheme2) composerImpl.consume(colorSchemeKey));
                    // The icon is tinted with the theme icon color, and "more button" is its
                    // content description.
                    Icon2.image(icon, "more button", null, null, null, 0.0F, new ColorFilter(tint, 5), composerImpl, 56, 60);
                    List menuItems = FileBrowserScreen.MENU_ITEMS;
                    boolean isExpanded = (Boolean) expanded.getValue();
                    Object dismissMenu = composerImpl.rememberedValue();
                    if (dismissMenu == empty) {
                        dismissMenu = new MenuStateAction(expanded, 24);
                        composerImpl.updateRememberedValue(dismissMenu);
                    }
                    // The menu shows while expanded is true and lists
                    // FileBrowserScreen.MENU_ITEMS; its item host gets the expanded state and all
                    // four captured actions.
                    ToggleKt.dropdownMenu(isExpanded, (Function0) dismissMenu, null, 0L, null, new ContextMenuAdapter(31),
                            ComposableLambdas.rememberLambda(1127682516, new MenuItemsHost(menuItems, expanded, firstAction,
                                    secondAction, thirdAction, fourthAction), composerImpl),
                            composerImpl, 1769520, 28);
                    composerImpl.endGroup(true);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 7: {
                PagePrefetcher pagerState = (PagePrefetcher) this.arg1;
                List pages = (List) this.arg4;
                String firstText = (String) this.arg2;
                String secondText = (String) this.arg3;
                BoxWithConstraintsScope scope = (BoxWithConstraintsScope) p1;
                Composer composer = (Composer) p2;
                int changed = (Integer) p3;
                Intrinsics.checkParameterNotNull(scope, "$this$BoxWithConstraints");
                // When bits 0x6 are clear, the scope is compared and 4 (changed) or 2 (unchanged)
                // is merged in.
                if ((changed & 6) == 0) {
                    changed |= ((ComposerImpl) composer).changed(scope) ? 4 : 2;
                }
                // shouldRun is false only when bits 0x13 equal 18: the scope is unchanged (2),
                // 0x10 is set and bit 0 is clear.
                boolean shouldRun = (changed & 0x13) != 18;
                int skipFlag = changed & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(skipFlag, shouldRun)) {
                    float maxWidth = scope.maxWidth();
                    float gap = LookupUi.PAGE_GAP;
                    // The page width is the maximum width less one gap on each side, capped at
                    // MAX_PAGE_WIDTH and then raised to MIN_PAGE_WIDTH if smaller. For example, a
                    // width of 400, a gap of 16 and limits of 200 to 320 give min(368, 320) = 320.
                    float width = Math.min(maxWidth - 2 * gap, LookupUi.MAX_PAGE_WIDTH);
                    Dp widthDp = new Dp(width);
                    float minWidth = LookupUi.MIN_PAGE_WIDTH;
                    Dp minWidthDp = new Dp(minWidth);
                    Dp pageWidth = widthDp.compareTo(minWidthDp) < 0 ? minWidthDp : widthDp;
                    // The page height is 88 percent of the maximum height, and the last content
                    // value is 65 percent of that; for example, a height of 1000 gives 880 and
                    // 572.
                    float pageHeight = scope.maxHeight() * 0.88F;
                    // The pager gets the page state, a full-size modifier, padding built from the
                    // gap and a keyed content lambda carrying the page list, page size and both
                    // texts.
                    com.bumptech.glide.h_2.b(pagerState, SizeModifiers.FILL_MAX_SIZE, ColumnsAndRows.paddingValues(gap, 2),
                            null, 1, -20, null, null, false, false, null, null, null,
                            ComposableLambdas.rememberLambda(643387515, new PagerItemContent(pagerState, pages, pageWidth.value,
                                    pageHeight, firstText, secondText, pageHeight * 0.65F), composer),
                            composer, 221616, 24576, 16328);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 8: {
                SolidBrush brush = (SolidBrush) this.arg1;
                InputSession session = (InputSession) this.arg4;
                PageMeasure value = (PageMeasure) this.arg2;
                long selection = value.selection;
                PageLayoutEngine engine = (PageLayoutEngine) this.arg3;
                // This branch does not use the change mask, though p3 must be non-null to unbox,
                // and it returns a Modifier instead of Unit.
                Modifier modifier = (Modifier) p1;
                Composer composer = (Composer) p2;
                ((Integer) p3).getClass();
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // Group -84507373 is closed by the final endGroup whichever inner branch runs.
                composerImpl.startReplaceGroup(-84507373);
                boolean flag = (Boolean) composerImpl.consume(PlatformLocals.LOCAL_FLAG);
                boolean flagChanged = composerImpl.changedBoolean(flag);
                Object rememberedBlink = composerImpl.rememberedValue();
                // CursorBlink is rebuilt when the LOCAL_FLAG value changes and reused otherwise.
                if (flagChanged || rememberedBlink == empty) {
                    rememberedBlink = new CursorBlink(flag);
                    composerImpl.updateRememberedValue(rememberedBlink);
                }
                CursorBlink blink = (CursorBlink) rememberedBlink;
                // 16 marks a brush without a color
                boolean hasColor = brush.color != 16L;
                Modifier result = emptyModifier;
                // Drawing is attached only when the window is focused, the session has focus, the
                // selection is collapsed and the brush has a color. Otherwise the result is
                // EmptyModifier rather than the incoming modifier; for example, a selection
                // spanning text gives EmptyModifier.
                if ((Boolean) ((WindowInfoState) (WindowInfo) composerImpl.consume(PlatformLocals.WINDOW_INFO)).focused.getValue()
                        && session.hasFocus() && TextRange.isCollapsed(selection) && hasColor) {
                    composerImpl.startReplaceGroup(-707487962);
                    AnnotatedText text = value.text;
                    TextRange range = new TextRange(selection);
                    boolean blinkChanged = composerImpl.changedInstance(blink);
                    Object effect = composerImpl.rememberedValue();
                    // SuspendTask 11 is keyed on the blink instance. launchedEffect restarts it
                    // whenever the text or the selection range changes.
                    if (blinkChanged || effect == empty) {
                        effect = new SuspendTask(blink, null, 11);
                        composerImpl.updateRememberedValue(effect);
                    }
                    ComposerUtils.launchedEffect(text, range, (Function2) effect, composerImpl);
                    // The draw block is rebuilt when the blink, engine, value, session or brush
                    // changed, and the non-short-circuit | keeps all five checks running.
                    boolean anyChanged = composerImpl.changedInstance(blink) | composerImpl.changedInstance(engine)
                            | composerImpl.changed(value) | composerImpl.changedInstance(session) | composerImpl.changed(brush);
                    Object drawBlock = composerImpl.rememberedValue();
                    if (anyChanged || drawBlock == empty) {
                        MultiActionLambda2 block = new MultiActionLambda2(blink, engine, value, session, brush, 7);
                        composerImpl.updateRememberedValue(block);
                        drawBlock = block;
                    }
                    // The draw block wraps the incoming modifier, so the result keeps the caller's
                    // chain.
                    result = DrawModifiers.draw(modifier, (Function1) drawBlock);
                    composerImpl.endGroup(false);
                } else {
                    composerImpl.startReplaceGroup(-705473241);
                    composerImpl.endGroup(false);
                }
                composerImpl.endGroup(false);
                return result;
            }
            default: {
                Function2 labelProvider = (Function2) this.arg1;
                ContextMenuItemList itemList = (ContextMenuItemList) this.arg4;
                Function3 content = (Function3) this.arg2;
                Function0 onClick = (Function0) this.arg3;
                ContextMenuColors colors = (ContextMenuColors) p1;
                Composer composer = (Composer) p2;
                int changed = (Integer) p3;
                // When bits 0x6 are clear, the colors are compared and 4 (changed) or 2
                // (unchanged) is merged in.
                if ((changed & 6) == 0) {
                    changed |= ((ComposerImpl) composer).changed(colors) ? 4 : 2;
                }
                boolean shouldRun = (changed & 0x13) != 18;
                int skipFlag = changed & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(skipFlag, shouldRun)) {
                    // The label is computed during composition by invoking labelProvider with this
                    // composer. A blank label fails with "Label must not be blank" before any item
                    // is emitted.
                    String label = (String) labelProvider.invoke(composer, 0);
                    if (StringUtils.isBlank(label)) {
                        Preconditions.fail("Label must not be blank");
                    }
                    // itemList is only null-checked here.
                    itemList.getClass();
                    Boolean enabled = Boolean.TRUE;
                    // The colors change bits are shifted by 9 into mask 0x1C00 for the item call;
                    // for example, changed = 4 gives 2048, and changed = 2 gives 1024.
                    Integer flags = changed << 9 & 0x1c00;
                    ContextMenuDefaults.INSTANCE.item(label, enabled, colors, content, onClick, composer, flags);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
