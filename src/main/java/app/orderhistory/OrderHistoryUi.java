/*
 * Renders the order history screen and its parts through a hand-written composer protocol. Each
 * composable opens a restart group, ORs per-parameter change bits into the caller's changed value,
 * and either emits content or skips to the group end. It then leaves a block built from its
 * arguments on the restart scope. AppHomeContent gets an OrderHistoryViewModel, collects its
 * uiState, and launches two remembered effects. It then hosts a scaffold inside a gradient box,
 * plus an alert dialog driven by a remembered boolean. OrderItem turns one HubAuthPaymentOrderDto
 * into display texts and colours, using formatYuan and parsePayTime, and hands them to a card.
 */
package app.orderhistory;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import app.compose.ComposableLambdas;
import app.compose.ContentLambda;

import app.coroutines.SectionLambda;
import app.coroutines.SuspendTaskRunner;

import app.dates.DateFormats;

import app.di.DelegatingViewModelFactory;

import app.events.EventDispatcher;

import app.extras.CreationExtras;
import app.extras.CreationExtrasDefaults;

import app.filebrowser.ArchiveOpenBlock;

import app.function.Function0;
import app.function.Function2;

import app.gestures.VelocityTrackerKt;

import app.graphics.Color2;
import app.graphics.ColorUtils;

import app.home2.AppHomeState;

import app.translate.stages.Icon2;

import app.insets.AlignmentKeys;
import app.insets.Alignments;
import app.insets.BoxLayout;
import app.insets.ColumnsAndRows;
import app.insets.ModifierFactory;
import app.insets.RowMeasurePolicy;
import app.insets.ScopeHolder;

import app.lang.Intrinsics;
import app.lang.Reflection;

import app.log.AppLog;

import app.measure.MeasurePolicy;

import app.modifier.Alignment;
import app.modifier.ComposeModifiers;
import app.modifier.Modifier;
import app.modifier.ModifierCompanion;
import app.modifier.VerticalAlignment;

import app.node.ComposeNodeHelper;
import app.node.ComposeNodeHolder;
import app.node.NodeConstructor;

import app.palette.ColorPalette;

import app.reader.PageState;
import app.reader.PageStateProvider;

import app.resources.StringResources;

import app.runtime.Composer;
import app.runtime.ComposerEmpty;
import app.runtime.ComposerImpl;
import app.runtime.ComposerUtils;
import app.runtime.CompositionContext;
import app.runtime.CompositionLocalKey;
import app.runtime.EmptyMarker;
import app.runtime.MutableState;
import app.runtime.RecomposeScope;
import app.runtime.State;

import app.shape.Shape;
import app.shape.ShapeKeys;

import app.tasks.ComposeScreenLambda;
import app.tasks.HeroSectionCallback;
import app.tasks.LambdaAdapter;

import app.text.StringUtils;

import app.toolbar.ToolbarState;

import app.ui.ColorScheme2;
import app.ui.ComposeDialogView;
import app.ui.PageContentLambda;
import app.ui.ScaffoldKt;
import app.ui.ScreenContentLambda2;
import app.ui.StyledTextKt;
import app.ui.TextKt;
import app.ui.ThemeKeys;

import app.ui2.ComposableBlock;
import app.ui2.ScreenContentLambda;
import app.ui2.SettingsScreensKt;
import app.ui2.StateSetter;

import app.viewmodel.ViewModelStoreOwners;

import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.Locale;

import net.fenriria.app.R;
import net.fenriria.app.ui.subscription.model.HubAuthPaymentOrderDto;
import net.fenriria.app.ui.subscription.model.PaymentStatus;

import ui.Failure;
import ui.Pair;
import ui.Result;
import ui.Unit;

/**
 * Holds only static composables and helpers. The four ContentLambda fields are created once in the
 * static initializer and shared by every call.
 */
public abstract class OrderHistoryUi {
    public static final int defaultFlags = 0;
    public static final int defaultMask = 0;
    public static final ContentLambda LoginPromptLambda;
    public static final ContentLambda MonthHeaderLambda;
    public static final ContentLambda MonthSummaryLambda;
    public static final ContentLambda OrderSummaryLambda;

    static {
        // Each ContentLambda wraps a content object with a fixed integer key and false. Because
        // the fields are static final, every composition passes the very same instances onward, so
        // identity comparisons between compositions find the same object.
        ScreenContentLambda loginContent = new ScreenContentLambda(12);
        LoginPromptLambda = new ContentLambda(loginContent, -1767108223, false);
        ScreenContentLambda headerContent = new ScreenContentLambda(13);
        MonthHeaderLambda = new ContentLambda(headerContent, 1421714467, false);
        ComposableBlock summaryContent = new ComposableBlock(20);
        MonthSummaryLambda = new ContentLambda(summaryContent, 1607198301, false);
        ScreenContentLambda orderContent = new ScreenContentLambda(14);
        OrderSummaryLambda = new ContentLambda(orderContent, -852447315, false);
    }

    /**
     * Draws a row padded by 32 and centred both ways, holding a prompt text, a 20-high spacer, and
     * a showDialog call that gets onLoginClick with OrderSummaryLambda as content. modifier
     * contributes change bits 4 (changed) or 2 (unchanged), and onLoginClick contributes 32 or 16.
     */
    public static final void LoginPrompt(int changed, Modifier modifier, Function0 onLoginClick, Composer composer) {
        ComposerImpl c = (ComposerImpl) composer;
        c.startRestartGroup(-695939513);
        int flags = changed | (c.changed(modifier) ? 4 : 2) | (c.changedInstance(onLoginClick) ? 32 : 16);
        // 0x13 keeps the bits 1, 2 and 16. With both arguments unchanged they contribute 2|16 =
        // 18, the test is false, and the else branch skips the whole group. A changed modifier
        // puts 4 in place of 2, and a changed callback puts 32 in place of 16, so the masked value
        // differs from 18 and the body runs.
        if (c.shouldExecute(flags & 1, (flags & 0x13) != 18)) {
            Modifier paddedModifier = ColumnsAndRows.paddingAll(modifier, 32);
            VerticalAlignment centerVertically = Alignment.centerVertically;
            RowMeasurePolicy rowPolicy = Alignments.rowMeasurePolicy(AlignmentKeys.center, centerVertically, c, 54);
            int keyHash = Long.hashCode(c.compoundKeyHash);
            CompositionContext localMap = c.currentCompositionLocalMap();
            Modifier materialized = ComposeModifiers.materializeModifier(paddedModifier, c);
            ComposeNodeHolder.instance.getClass();
            NodeConstructor constructor = ComposeNodeHelper.constructor;
            // The node must be created on first insertion, or reused afterwards, before its
            // measure policy, composition locals, key hash and modifier are applied. The matching
            // c.end(true) after the children closes it.
            c.startReusableNode();
            if (c.inserting) {
                c.createNode(constructor);
            } else {
                c.useNode();
            }
            ComposerUtils.updateValue(ComposeNodeHelper.setMeasurePolicy, rowPolicy, c);
            ComposerUtils.updateValue(ComposeNodeHelper.setCompositionLocalMap, localMap, c);
            ComposerUtils.updateValue(ComposeNodeHelper.setCompositeKeyHash, Integer.valueOf(keyHash), c);
            ComposerUtils.updateNode(c, ComposeNodeHelper.initNode);
            ComposerUtils.updateValue(ComposeNodeHelper.setModifier, materialized, c);
            // The prompt text comes from the order_history_login_prompt resource at 15sp, in the
            // theme text colour at 75% alpha.
            StyledTextKt.styledText(StringResources.stringResource(c, R.string.order_history_login_prompt), null, Color2.withAlpha(((ColorScheme2) c.consume(ThemeKeys.localColorScheme)).getTextColor(), 0.75F), EventDispatcher.sp(15), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, c, 3072, 0, 131058);
            ColumnsAndRows.spacer(ModifierFactory.height(ModifierCompanion.instance, 20), c);
            // flags >> 3 & 0xe moves onLoginClick's 16/32 bits down to 2/4, the first-parameter
            // slot of showDialog. For example, a changed callback's 32 becomes 4. A fixed constant
            // is ORed in as well.
            ComposeDialogView.showDialog(onLoginClick, null, false, null, null, null, null, null, OrderSummaryLambda, c, flags >> 3 & 0xe | 0x30000000, 510);
            c.end(true);
        } else {
            c.skipToGroupEnd();
        }
        // endRestartGroup may return null, in which case no block is stored. Otherwise the scope
        // gets a SectionLambda holding this call's modifier, callback and original changed bits.
        RecomposeScope scope = c.endRestartGroup();
        if (scope != null) {
            scope.block = new SectionLambda(modifier, onLoginClick, changed);
        }
    }

    /**
     * Draws the month title in bold 14sp text at 65% of the theme text colour, with padding
     * arguments 16, 12, 16 and 6. Only month adds change bits (4 changed, 2 unchanged), so (flags
     * & 3) != 2 runs the body unless month is unchanged and bit 1 is clear.
     */
    public static final void MonthHeader(YearMonth month, Composer composer, int changed) {
        ComposerImpl c = (ComposerImpl) composer;
        c.startRestartGroup(-890943812);
        int flags = (c.changedInstance(month) ? 4 : 2) | changed;
        if (c.shouldExecute(flags & 1, (flags & 3) != 2)) {
            // The format resource receives the year and getMonthValue(), which runs from 1 to 12,
            // as its two arguments.
            String title = StringResources.stringResourceWithArgs(R.string.order_history_month_format, new Object[]{month.getYear(), month.getMonthValue()}, c);
            long fontSize = EventDispatcher.sp(14);
            ColorPalette bold = ColorPalette.Bold;
            long color = Color2.withAlpha(((ColorScheme2) c.consume(ThemeKeys.localColorScheme)).getTextColor(), 0.65F);
            float horizontal = 16;
            StyledTextKt.styledText(title, ColumnsAndRows.padding(ModifierCompanion.instance, horizontal, 12, horizontal, 6), color, fontSize, null, bold, 0L, null, null, 0L, 0, false, 0, 0, null, null, c, 199680, 0, 131024);
        } else {
            c.skipToGroupEnd();
        }
        RecomposeScope scope = c.endRestartGroup();
        if (scope != null) {
            // The restart block is a HeroSectionCallback built from month, the caller's changed
            // bits and the number 12. OrderItem builds the same class with 11.
            scope.block = new HeroSectionCallback(month, changed, 12);
        }
    }

    /**
     * appHomeState adds change bits 4/2, while the viewModel slot is fixed at 0x10. When bit 1 of
     * changed is set and the defaults are still valid, the passed viewModel is kept. Otherwise a
     * model is obtained from the current ViewModelStoreOwner.
     */
    public static final void AppHomeContent(AppHomeState appHomeState, OrderHistoryViewModel viewModel, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(appHomeState, "appHomeState");
        ComposerImpl c = (ComposerImpl) composer;
        c.startRestartGroup(1312101613);
        int flags = changed | (c.changed(appHomeState) ? 4 : 2) | 0x10;
        OrderHistoryViewModel model;
        if (c.shouldExecute(flags & 1, (flags & 0x13) != 18)) {
            c.startDefaults();
            int dirty;
            if ((changed & 1) != 0 && !c.getDefaultsInvalid()) {
                c.skipToGroupEnd();
                // ~0x70 clears bits 16, 32 and 64, the viewModel slot, so dirty only carries
                // appHomeState's bits into later calls.
                dirty = flags & ~0x70;
                model = viewModel;
            } else {
                ViewModelStoreOwner owner = ViewModelStoreOwners.current(c);
                // Without an owner no model can be obtained, so composition stops here with
                // IllegalStateException.
                if (owner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                DelegatingViewModelFactory factory = AppLog.rememberFactory(owner, c);
                // Owners that implement HasDefaultViewModelProviderFactory supply their own
                // default creation extras. Every other owner gets CreationExtrasDefaults.empty.
                CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory
                        ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : CreationExtrasDefaults.empty;
                model = (OrderHistoryViewModel) com.facebook.imagepipeline.nativecode.b_2.M(Reflection.getOrCreateKotlinClass(OrderHistoryViewModel.class), owner, factory, extras, c);
                dirty = flags & ~0x70;
            }
            // endDefaults pairs with startDefaults on both branches, so the defaults group is
            // closed before uiState or any remembered value is read.
            c.endDefaults();
            State uiState = ComposerUtils.collectAsState(model.uiState, c);
            // dirty & 0xe passes appHomeState's 2/4 change bits on as the back handler's changed
            // argument.
            Function0 onBack = VelocityTrackerKt.rememberOnBackPressed(appHomeState, c, dirty & 0xe);
            Object rememberedDialogState = c.rememberedValue();
            EmptyMarker empty = ComposerEmpty.marker;
            // On first composition the slot holds the empty marker, so a mutable false flag is
            // stored. Later compositions read the same MutableState back, which keeps the dialog
            // flag across recompositions. Remembered slots are matched by call order, so the order
            // of these remember blocks must stay fixed.
            if (rememberedDialogState == empty) {
                rememberedDialogState = ComposerUtils.mutableStateOf(Boolean.FALSE);
                c.updateRememberedValue(rememberedDialogState);
            }
            MutableState showDialog = (MutableState) rememberedDialogState;
            PageState pageState = PageStateProvider.rememberPageState(c);
            boolean modelChanged = c.changedInstance(model);
            Object loadEffect = c.rememberedValue();
            // The first effect object is rebuilt only on first use or when the model instance
            // changes. It is launched with the constant key Unit.INSTANCE, so its key never
            // differs between compositions.
            if (modelChanged || loadEffect == empty) {
                loadEffect = new ArchiveOpenBlock(model, null, 3);
                c.updateRememberedValue(loadEffect);
            }
            ComposerUtils.launchedEffect((Function2) loadEffect, Unit.INSTANCE, c);
            // Paging is re-evaluated whenever the list state or the loading flags change
            Object[] keys = {pageState, ((OrderHistoryUiState) uiState.getValue()).hasMore, ((OrderHistoryUiState) uiState.getValue()).loadingMore, ((OrderHistoryUiState) uiState.getValue()).loading};
            // The remembered SuspendTaskRunner is replaced when pageState, the uiState holder or
            // the model changes. The launch itself is keyed on the four values in keys, so a
            // change to hasMore, loadingMore or loading relaunches it with the current runner.
            boolean effectChanged = c.changed(pageState) | c.changed(uiState) | c.changedInstance(model);
            Object loadMoreEffect = c.rememberedValue();
            if (effectChanged || loadMoreEffect == empty) {
                loadMoreEffect = new SuspendTaskRunner(pageState, model, uiState, null, 3);
                c.updateRememberedValue(loadMoreEffect);
            }
            ComposerUtils.launchedEffectKeys(keys, (Function2) loadMoreEffect, c);
            ScopeHolder fillMaxSize = ModifierFactory.scope;
            // The root box's modifier combines ModifierFactory.scope with the gradient brush from
            // createGradientBrush, and boxPolicy places children at topStart.
            Modifier background = Icon2.rememberIcon(fillMaxSize, SettingsScreensKt.createGradientBrush(c), null, 6);
            MeasurePolicy boxPolicy = BoxLayout.boxPolicy(Alignment.topStart, false);
            int keyHash = Long.hashCode(c.compoundKeyHash);
            CompositionContext localMap = c.currentCompositionLocalMap();
            Modifier materialized = ComposeModifiers.materializeModifier(background, c);
            ComposeNodeHolder.instance.getClass();
            NodeConstructor constructor = ComposeNodeHelper.constructor;
            c.startReusableNode();
            if (c.inserting) {
                c.createNode(constructor);
            } else {
                c.useNode();
            }
            ComposerUtils.updateValue(ComposeNodeHelper.setMeasurePolicy, boxPolicy, c);
            ComposerUtils.updateValue(ComposeNodeHelper.setCompositionLocalMap, localMap, c);
            ComposerUtils.updateValue(ComposeNodeHelper.setCompositeKeyHash, Integer.valueOf(keyHash), c);
            ComposerUtils.updateNode(c, ComposeNodeHelper.initNode);
            ComposerUtils.updateValue(ComposeNodeHelper.setModifier, materialized, c);
            long transparent = Color2.transparent;
            // The scaffold gets two composable lambdas: one built from appHomeState, showDialog
            // and uiState, and one from onBack, pageState and uiState. The box node closes right
            // after, so the dialog below is composed outside the box.
            ScaffoldKt.scaffold(fillMaxSize, null, ComposableLambdas.composableLambda(-391484040, new ComposeScreenLambda(appHomeState, showDialog, uiState, 23), c), null, null, null, 0, false, null, 0.0F, 0L, 0L, 0L, transparent, 0L, ComposableLambdas.composableLambda(2138818097, new ScreenContentLambda2(onBack, pageState, uiState, 9), c), c, 390, 12779520, 98298);
            c.end(true);
            // Each branch opens a replace group with its own key. Toggling the flag therefore
            // swaps that group instead of shifting the slots that follow.
            if ((Boolean) showDialog.getValue()) {
                c.startReplaceGroup(328863275);
                Object dismiss = c.rememberedValue();
                if (dismiss == empty) {
                    // The dismiss callback is remembered once around showDialog, so
                    // showAlertDialog receives the same instance on every recomposition.
                    dismiss = new StateSetter(showDialog, 12);
                    c.updateRememberedValue(dismiss);
                }
                ContentLambda titleContent = ComposableLambdas.composableLambda(-433121536, new PageContentLambda(showDialog, 18, (byte) 0), c);
                // The confirm content is built from the model, uiState and showDialog.
                // MonthSummaryLambda and titleContent fill two other content slots of the dialog.
                ContentLambda confirmContent = ComposableLambdas.composableLambda(855649148, new ComposeScreenLambda(model, uiState, showDialog, 22), c);
                ComposeDialogView.showAlertDialog((Function0) dismiss, titleContent, null, null, MonthSummaryLambda, confirmContent, null, 0L, 0L, null, c, 221238, 972);
                c.end(false);
            } else {
                c.startReplaceGroup(330010709);
                c.end(false);
            }
        } else {
            c.skipToGroupEnd();
            // When the group is skipped, no defaults are computed, and the passed viewModel is
            // what the restart block captures.
            model = viewModel;
        }
        RecomposeScope scope = c.endRestartGroup();
        if (scope != null) {
            scope.block = new LambdaAdapter(changed, 23, appHomeState, model);
        }
    }

    /**
     * Works out every display value for one order before emitting a single card, and passes all of
     * them to PaymentOrderContent. dto is the only parameter that adds change bits (4/2).
     */
    public static final void OrderItem(HubAuthPaymentOrderDto dto, Composer composer, int changed) {
        ComposerImpl c = (ComposerImpl) composer;
        c.startRestartGroup(434830874);
        int flags = (c.changed(dto) ? 4 : 2) | changed;
        if (c.shouldExecute(flags & 1, (flags & 3) != 2)) {
            String commodityName = dto.getCommodityName();
            String timeText = "—";
            // A null or blank commodity name becomes the dash placeholder. For example, "   " is
            // blank, is set to null, and is then replaced by "—". The same dash is the default
            // time text.
            if (commodityName != null) {
                if (StringUtils.isBlank(commodityName)) {
                    commodityName = null;
                }
                if (commodityName == null) {
                    commodityName = "—";
                }
            } else {
                commodityName = "—";
            }
            // The price goes through formatYuan, so 12345 becomes "¥123.45".
            String priceText = formatYuan(dto.getPrice());
            // payTime is preferred. When it is null, blank or unparsable, parsePayTime returns
            // null and createTime is tried instead. If both fail, timeText keeps the dash.
            LocalDateTime time = parsePayTime(dto.getPayTime());
            if (time == null) {
                time = parsePayTime(dto.getCreateTime());
            }
            if (time != null) {
                Locale locale = Locale.CHINA;
                // The time is formatted with DateFormats.chineseFormatter. A null result also
                // leaves the dash in place.
                String formatted = time.format(DateFormats.chineseFormatter());
                if (formatted != null) {
                    timeText = formatted;
                }
            }
            int commodityType = dto.getCommodityType();
            int payMethodRes = R.string.order_history_category_other;
            // commodityType 1 selects the recharge label, 2 selects subscription, and any other
            // value selects other. The category colour follows the same three cases with fixed
            // colour constants.
            String categoryText = StringResources.stringResource(c,
                    commodityType != 1
                    ? commodityType != 2 ? R.string.order_history_category_other
                    : R.string.order_history_category_subscription : R.string.order_history_category_recharge);
            int commodityType2 = dto.getCommodityType();
            long categoryColor = commodityType2 != 1 ? commodityType2 != 2 ? ColorUtils.color(4285887861L) : ColorUtils.color(4280391411L) : ColorUtils.color(4294940672L);
            String payMethodName = dto.getPayMethodName();
            String payMethod;
            if (payMethodName != null) {
                // The pay method name is trimmed and null becomes empty, then matched
                // case-insensitively against five names. For example, " alipay " trims to
                // "alipay", equals "Alipay" ignoring case, and picks the Alipay label. An empty or
                // unknown name keeps the other label set at payMethodRes's declaration.
                payMethod = StringUtils.trim(payMethodName).toString();
            } else {
                payMethod = null;
            }
            if (payMethod == null) {
                payMethod = "";
            }
            if (payMethod.equalsIgnoreCase("Wechat")) {
                payMethodRes = R.string.order_history_pay_wechat;
            } else if (payMethod.equalsIgnoreCase("Alipay")) {
                payMethodRes = R.string.order_history_pay_alipay;
            } else if (payMethod.equalsIgnoreCase("Balance")) {
                payMethodRes = R.string.order_history_pay_balance;
            } else if (payMethod.equalsIgnoreCase("Apple")) {
                payMethodRes = R.string.order_history_pay_apple;
            } else if (payMethod.equalsIgnoreCase("Google")) {
                payMethodRes = R.string.order_history_pay_google;
            }
            String payMethodText = StringResources.stringResource(c, payMethodRes);
            int paymentStatus = dto.getPaymentStatus();
            PaymentStatus[] statuses = PaymentStatus.values();
            int length = statuses.length;
            int index = 0;
            PaymentStatus status;
            // Searches PaymentStatus.values() in order for the first entry whose getValue() equals
            // the dto's code. If none matches, status is left null.
            while (true) {
                if (index >= length) {
                    status = null;
                    break;
                }
                status = statuses[index];
                if (status.getValue() == paymentStatus) {
                    break;
                }
                index++;
            }
            // The switch map turns the enum ordinal into a case number, and a null status gives
            // -1. Cases 1 to 4 select success, expired, failed and pending. Every other number,
            // including -1, takes the other badge, which the chain tests before pending through
            // its != 4 check.
            int statusCase = status == null ? -1 : StatusMappings.$SwitchMap$em$c_2[status.ordinal()];
            Pair badge;
            if (statusCase == 1) {
                // Each badge branch reads its string resource inside a replace group with its own
                // key, so a status change swaps that group as a whole. Each branch pairs the text
                // with a fixed colour.
                c.startReplaceGroup(-1321867620);
                String statusText = StringResources.stringResource(c, R.string.order_history_status_success);
                badge = new Pair(statusText, new Color2(ColorUtils.color(4283215696L)));
                c.end(false);
            } else if (statusCase == 2) {
                c.startReplaceGroup(-1321863780);
                String statusText = StringResources.stringResource(c, R.string.order_history_status_expired);
                badge = new Pair(statusText, new Color2(ColorUtils.color(4288585374L)));
                c.end(false);
            } else if (statusCase == 3) {
                c.startReplaceGroup(-1321859973);
                String statusText = StringResources.stringResource(c, R.string.order_history_status_failed);
                badge = new Pair(statusText, new Color2(ColorUtils.color(4293212469L)));
                c.end(false);
            } else if (statusCase != 4) {
                c.startReplaceGroup(-1321852742);
                String statusText = StringResources.stringResource(c, R.string.order_history_status_other);
                badge = new Pair(statusText, new Color2(ColorUtils.color(4285887861L)));
                c.end(false);
            } else {
                c.startReplaceGroup(-1321856036);
                String statusText = StringResources.stringResource(c, R.string.order_history_status_pending);
                badge = new Pair(statusText, new Color2(ColorUtils.color(4294940672L)));
                c.end(false);
            }
            // The card fills the full width, gets paddingSymmetric with 16 and 5, 12-rounded
            // corners, and the theme muted colour at 95% alpha. The badge Pair and the prepared
            // strings and category colour are handed to the content lambda.
            ComposeDialogView.surfaceCard(ColumnsAndRows.paddingSymmetric(ModifierFactory.fillFraction(ModifierCompanion.instance, 1.0F), 16, 5), ShapeKeys.roundedCorner(12), Color2.withAlpha(((ColorScheme2) c.consume(ThemeKeys.localColorScheme)).getMutedColor(), 0.95F), 0, ComposableLambdas.composableLambda(-1817727811, new PaymentOrderContent(dto, commodityName, payMethodText, categoryColor, categoryText, timeText, priceText, badge), c), c, 1769478, 24);
        } else {
            c.skipToGroupEnd();
        }
        RecomposeScope scope = c.endRestartGroup();
        if (scope != null) {
            scope.block = new HeroSectionCallback(dto, changed, 11);
        }
    }

    /**
     * Draws monthOrderSummary in a full-width card with 14-rounded corners and the muted colour at
     * 92% alpha. The card content uses SummaryComposable built from the summary alone. The restart
     * block uses SummaryComposable built from the summary and changed.
     */
    public static final void MonthSummary(MonthOrderSummary monthOrderSummary, Composer composer, int changed) {
        ComposerImpl c = (ComposerImpl) composer;
        c.startRestartGroup(1753791848);
        int flags = (c.changed(monthOrderSummary) ? 4 : 2) | changed;
        if (c.shouldExecute(flags & 1, (flags & 3) != 2)) {
            long color = Color2.withAlpha(((ColorScheme2) c.consume(ThemeKeys.localColorScheme)).getMutedColor(), 0.92F);
            Shape shape = ShapeKeys.roundedCorner(14);
            ComposeDialogView.surfaceCard(ColumnsAndRows.listItemModifier(ModifierFactory.fillFraction(ModifierCompanion.instance, 1.0F), 16, 0.0F, 2), shape, color, 0, ComposableLambdas.composableLambda(2096770661, new SummaryComposable(monthOrderSummary), c), c, 1769478, 24);
        } else {
            c.skipToGroupEnd();
        }
        RecomposeScope scope = c.endRestartGroup();
        if (scope != null) {
            scope.block = new SummaryComposable(monthOrderSummary, changed);
        }
    }

    /**
     * Change bits are 4/2 for toolbarState, 256/128 for label and 2048/1024 for value. tint adds
     * none here, so its 16/32 slot comes only from the caller's changed. Mask 0x493 keeps 1, 2,
     * 16, 128 and 1024. With every argument unchanged and the caller setting 16, the result is 2 +
     * 16 + 128 + 1024 = 1170, and the body is skipped.
     */
    public static final void OrderSummaryRow(ToolbarState toolbarState, long tint, String label, String value, Composer composer, int changed) {
        ComposerImpl c = (ComposerImpl) composer;
        c.startRestartGroup(607526633);
        int flags = changed | (c.changed(toolbarState) ? 4 : 2) | (c.changed(label) ? 256 : 128) | (c.changed(value) ? 2048 : 1024);
        if (c.shouldExecute(flags & 1, (flags & 0x493) != 1170)) {
            // Lays out a row sized 80, started at the left and centred vertically. It holds a
            // TextWithScope item for toolbarState with padding 22 and tint, a 6-high spacer, then
            // the value and label texts.
            VerticalAlignment centerVertically = Alignment.centerVertically;
            ModifierCompanion base = ModifierCompanion.instance;
            Modifier modifierSize = ModifierFactory.size(base, 80);
            RowMeasurePolicy rowPolicy = Alignments.rowMeasurePolicy(AlignmentKeys.start, centerVertically, c, 48);
            int keyHash = Long.hashCode(c.compoundKeyHash);
            CompositionContext localMap = c.currentCompositionLocalMap();
            Modifier materialized = ComposeModifiers.materializeModifier(modifierSize, c);
            ComposeNodeHolder.instance.getClass();
            NodeConstructor constructor = ComposeNodeHelper.constructor;
            c.startReusableNode();
            if (c.inserting) {
                c.createNode(constructor);
            } else {
                c.useNode();
            }
            ComposerUtils.updateValue(ComposeNodeHelper.setMeasurePolicy, rowPolicy, c);
            ComposerUtils.updateValue(ComposeNodeHelper.setCompositionLocalMap, localMap, c);
            ComposerUtils.updateValue(ComposeNodeHelper.setCompositeKeyHash, Integer.valueOf(keyHash), c);
            ComposerUtils.updateNode(c, ComposeNodeHelper.initNode);
            ComposerUtils.updateValue(ComposeNodeHelper.setModifier, materialized, c);
            TextKt.TextWithScope(toolbarState, null, ModifierFactory.paddingBy(base, 22), tint, c, flags & 0xe | 0xdb0, 0);
            ColumnsAndRows.spacer(ModifierFactory.height(base, 6), c);
            ColorPalette bold = ColorPalette.Bold;
            long valueSize = EventDispatcher.sp(13);
            CompositionLocalKey colorSchemeKey = ThemeKeys.localColorScheme;
            // flags >> 9 & 0xe moves value's 1024/2048 bits to 2/4 for styledText's first slot;
            // for example, a changed value's 2048 becomes 4. The value is drawn bold at 13sp in
            // the accent colour.
            StyledTextKt.styledText(value, null, ((ColorScheme2) c.consume(colorSchemeKey)).getAccentColor(), valueSize, null, bold, 0L, null, null, 0L, 0, false, 1, 0, null, null, c, flags >> 9 & 0xe | 0x30c00, 3072, 122834);
            long labelSize = EventDispatcher.sp(10);
            // The label is drawn at 10sp at 55% of the accent colour. flags >> 6 & 0xe maps its
            // 128/256 bits to 2/4, for example 256 >> 6 = 4.
            StyledTextKt.styledText(label, null, Color2.withAlpha(((ColorScheme2) c.consume(colorSchemeKey)).getAccentColor(), 0.55F), labelSize, null, null, 0L, null, null, EventDispatcher.sp(12), 0, false, 2, 0, null, null, c, flags >> 6 & 0xe | 0xc00, 3078, 121842);
            c.end(true);
        } else {
            c.skipToGroupEnd();
        }
        RecomposeScope scope = c.endRestartGroup();
        if (scope != null) {
            scope.block = new SummaryItemContent(toolbarState, tint, label, value, changed);
        }
    }

    // Amount is given in fen (1/100 yuan)
    public static String formatYuan(long amount) {
        // Divides by 100.0 and formats with two decimals under Locale.CHINA. For example, 1999
        // gives 19.99 and "¥19.99", and 5 gives "¥0.05". A negative amount keeps its sign after
        // the symbol, so -250 gives "¥-2.50".
        return String.format(Locale.CHINA, "¥%.2f", Arrays.copyOf(new Object[]{Double.valueOf(amount / 100.0)}, 1));
    }

    // Tries the full text first, then falls back to the first 19 characters (yyyy-MM-ddTHH:mm:ss)
    public static LocalDateTime parsePayTime(String text) {
        // fallback stays null, and it is what the method returns when the 19-character retry
        // fails.
        Object fallback = null;
        // Null or blank text returns null at once, without any parse attempt.
        if (text != null && !StringUtils.isBlank(text)) {
            Object result;
            try {
                String trimmed = StringUtils.trim(text).toString();
                DateTimeFormatter formatter = DateTimeFormatter.ISO_LOCAL_DATE_TIME;
                // The first attempt parses the whole trimmed text through
                // DateFormats.parseLocalDateTime. Any Throwable is caught here rather than
                // escaping the method.
                result = DateFormats.parseLocalDateTime(trimmed);
            } catch (Throwable error) {
                result = com.bumptech.glide.e_2.k(error);
            }
            // The shorter retry runs only when the first result carries an exception. A successful
            // first parse is returned unchanged.
            if (Result.exceptionOrNull(result) != null) {
                Object retry;
                try {
                    String trimmed = StringUtils.trim(text).toString();
                    // Trimmed text shorter than 19 characters gives null without parsing. A longer
                    // text is cut to its first 19 characters for LocalDateTime.parse; for example,
                    // a 25-character text with trailing extra characters is parsed from its first
                    // 19. A failing retry is replaced by fallback, so the method returns null
                    // instead of throwing.
                    if (trimmed.length() >= 19) {
                        retry = LocalDateTime.parse(StringUtils.take(19, trimmed));
                    } else {
                        retry = null;
                    }
                } catch (Throwable error) {
                    retry = com.bumptech.glide.e_2.k(error);
                }
                result = (LocalDateTime) (!(retry instanceof Failure) ? retry : fallback);
            }
            return (LocalDateTime) result;
        }
        return null;
    }
}
