/*
 * Composes the body of the hub password-login glass panel. The body holds an intro line, two
 * rounded surfaces filled by LoginScreenContent, optional caption lines for errors and messages,
 * and a full-width login button. Below these come a row with the agree toggle and a link text, an
 * optional must-agree warning and a bottom button. Click handlers are kept in the composer's
 * remembered slots and rebuilt only when the values they capture change, so the remember calls
 * must run in the same order on every composition. While the login state reports loggingIn, the
 * login button, the toggle and the bottom button are disabled.
 */
package app.hub;

import app.translate.stages.Icon2;
import app.database.query.TextField;
import app.dispatch.LinkStyle;
import app.dispatch.TextStyle;
import app.events.EventDispatcher;
import app.filebrowser.UiUtils;
import app.format.FormatKt;
import app.function.Function0;
import app.function.Function1;
import app.function.Function3;
import app.graphics.Color2;
import app.home2.AppHomeState;
import app.inject.AppViewModel;
import app.insets.AlignmentKeys;
import app.insets.ColumnsAndRows;
import app.insets.GlassPanelScope;
import app.insets.LayoutMeasureResult;
import app.insets.RowLayoutHelper;
import app.insets.TextStyleDefaults;
import app.insets.WeightModifier;
import app.insets.WindowInsets;
import app.interaction.DragScope;
import app.intrinsics.Intrinsics;
import app.lambda.ComposableLambdas;
import app.lambda.ContentLambda;
import app.lang.Unit;
import app.ui.effects.Button;
import app.material.EffectsState;
import app.material.InputColors;
import app.material.InputDefaults;
import app.material.Panel;
import app.material.Surface;
import app.material.Toggle;
import app.material.ToggleDefaults;
import app.modifier.Alignment;
import app.modifier.ColorPalette;
import app.modifier.Layouts;
import app.modifier.Modifier;
import app.modifier.VerticalAlignment;
import app.node.ComposableFactory;
import app.node.ComposeNodeHelper;
import app.node.ComposeNodeHolder;
import app.preconditions.Preconditions;
import app.reading.HubMenuActions;
import app.resources.DocumentQueries;
import app.runtime.CaptchaResult;
import app.runtime.Composer;
import app.runtime.ComposerEmpty;
import app.runtime.ComposerImpl;
import app.runtime.ComposerUtils;
import app.runtime.CompositionContext;
import app.runtime.EmptySlot;
import app.runtime.MutableState;
import app.semantics.ModifierHelpers;
import app.shape.PaddingDefaults;
import app.shape.PaddingValues;
import app.ui.ComposeDialogView;
import app.ui.ComposeLambda;

import net.fenriria.app.R;

/**
 * The MutableState fields are handed to LoginScreenContent, LoginAction and TileLoaded, which may
 * update them. The panel reads them on each composition to decide which captions to show.
 */
public final class HubLoginPanel implements Function3 {
    public final long containerColor;
    public final String primaryMessage;
    public final String secondaryMessage;
    public final MutableState loginState;
    public final String emailValue;
    public final String passwordValue;
    public final HubThirdPartyLoginViewModel captchaState;
    public final AppHomeState homeState;
    public final EffectsState uiState;
    public final MutableState emailError;
    public final MutableState passwordError;
    public final MutableState captchaError;
    public final MutableState termsError;
    public final MutableState agreeChecked;
    public final LinkStyle linkStyle;
    public final AppViewModel appViewModel;

    public HubLoginPanel(long containerColor, String primaryMessage, String secondaryMessage, MutableState loginState, String emailValue, String passwordValue, HubThirdPartyLoginViewModel captchaState, AppHomeState homeState, EffectsState uiState, MutableState emailError, MutableState passwordError, MutableState captchaError, MutableState termsError, MutableState agreeChecked, LinkStyle linkStyle, AppViewModel appViewModel) {
        this.containerColor = containerColor;
        this.primaryMessage = primaryMessage;
        this.secondaryMessage = secondaryMessage;
        this.loginState = loginState;
        this.emailValue = emailValue;
        this.passwordValue = passwordValue;
        this.captchaState = captchaState;
        this.homeState = homeState;
        this.uiState = uiState;
        this.emailError = emailError;
        this.passwordError = passwordError;
        this.captchaError = captchaError;
        this.termsError = termsError;
        this.agreeChecked = agreeChecked;
        this.linkStyle = linkStyle;
        this.appViewModel = appViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        GlassPanelScope glassPanelScope = (GlassPanelScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = (Integer) obj3;
        // The receiver is the glass panel scope and must be non-null.
        Intrinsics.checkNotNullParameter(glassPanelScope, "$this$HubAuthGlassPanel");
        // The body runs only when shouldExecute agrees, given the 0x11 bits and bit 0 of the
        // flags. Example: flags 16 give shouldRun false and changedFlag 0, while flags 17 give
        // shouldRun true. When it declines, skipToGroupEnd keeps the previous output.
        boolean shouldRun = (intValue & 0x11) != 16;
        int changedFlag = intValue & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(changedFlag, shouldRun)) {
            String stringResource = DocumentQueries.stringResource(composer, R.string.hub_password_login_intro);
            TextStyle textStyle = ComposeDialogView.typography(composer).title;
            // The intro uses the base colour at 78% alpha with a 20 line height, followed by an
            // 18-high spacer.
            long introColor = Color2.withAlpha(ComposeDialogView.colors(composer).baseColor(), 0.78F);
            long introLineHeight = EventDispatcher.dp(20);
            ColorPalette base = ColorPalette.INSTANCE;
            Button.text(stringResource, WindowInsets.fillMaxWidth(base, 1.0F), introColor, 0L, null, 0L, introLineHeight, 0, false, 0, 0, textStyle, composer, 48, 48, 129016);
            ColumnsAndRows.spacer(WindowInsets.height(base, 18), composer);
            // The value 16 serves as the all-sides padding of both input surfaces.
            float cornerRadius = 16;
            PaddingValues all = PaddingDefaults.all(cornerRadius);
            Modifier fillMaxWidth = WindowInsets.fillMaxWidth(base, 1.0F);
            EffectsState effectsState;
            MutableState emailErrorState;
            MutableState loginStateValue;
            HubThirdPartyLoginViewModel viewModel;
            MutableState passwordErrorState;
            // The first surface's content is LoginScreenContent variant 0, given the view model,
            // the effects state, the login state and the email and password error states. The
            // locals assigned inline here are reused further down.
            ContentLambda emailContent = ComposableLambdas.create(714515193, new LoginScreenContent(viewModel = captchaState, effectsState = uiState, loginStateValue = loginState, emailErrorState = emailError, passwordErrorState = passwordError, 0), composer);
            long containerColor = this.containerColor;
            Surface.render(fillMaxWidth, all, containerColor, 0L, 0.0F, emailContent, composer, 12582918, 120);
            // A non-null email error adds a caption under the surface. Each branch opens and
            // closes its own replaceable group with a distinct key, so the composer tells the
            // shown layout from the hidden one and the group nesting stays balanced.
            String str = (String) emailErrorState.getValue();
            if (str == null) {
                composerImpl.startReplaceableGroup(-1972131274);
                composerImpl.endGroup(false);
            } else {
                composerImpl.startReplaceableGroup(-1972131273);
                long textColor = ComposeDialogView.colors(composer).textColor();
                TextStyle textStyle2 = ComposeDialogView.typography(composer).caption;
                Button.text(str, ColumnsAndRows.padding(base, 0.0F, 8, 0.0F, 0.0F, 13), textColor, 0L, null, 0L, 0L, 0, false, 0, 0, textStyle2, composer, 48, 0, 131064);
                composerImpl.endGroup(false);
            }
            // Spacing 12 is reused for the gap before the second surface, the warning's offset and
            // the bottom button's modifier.
            float spacing = 12;
            ColumnsAndRows.spacer(WindowInsets.height(base, spacing), composer);
            PaddingValues all2 = PaddingDefaults.all(cornerRadius);
            MutableState termsErrorState;
            // The second surface uses variant 1, which takes the captcha and terms error states in
            // place of the email and password ones.
            Surface.render(WindowInsets.fillMaxWidth(base, 1.0F), all2, containerColor, 0L, 0.0F,
                    ComposableLambdas.create(-571195792, new LoginScreenContent(viewModel, effectsState, loginStateValue, captchaError, termsErrorState = termsError, 1), composer), composer, 12582918, 120);
            String str2 = (String) termsErrorState.getValue();
            if (str2 == null) {
                composerImpl.startReplaceableGroup(-1969290186);
                composerImpl.endGroup(false);
            } else {
                composerImpl.startReplaceableGroup(-1969290185);
                long textColor2 = ComposeDialogView.colors(composer).textColor();
                TextStyle textStyle3 = ComposeDialogView.typography(composer).caption;
                Button.text(str2, ColumnsAndRows.padding(base, 0.0F, 8, 0.0F, 0.0F, 13), textColor2, 0L, null, 0L, 0L, 0, false, 0, 0, textStyle3, composer, 48, 0, 131064);
                composerImpl.endGroup(false);
            }
            // primaryMessage and secondaryMessage each add one more caption in the same style,
            // after the terms error, when non-null.
            String str3 = primaryMessage;
            if (str3 == null) {
                composerImpl.startReplaceableGroup(-1968928106);
                composerImpl.endGroup(false);
            } else {
                composerImpl.startReplaceableGroup(-1968928105);
                long textColor3 = ComposeDialogView.colors(composer).textColor();
                TextStyle textStyle4 = ComposeDialogView.typography(composer).caption;
                Button.text(str3, ColumnsAndRows.padding(base, 0.0F, 8, 0.0F, 0.0F, 13), textColor3, 0L, null, 0L, 0L, 0, false, 0, 0, textStyle4, composer, 48, 0, 131064);
                composerImpl.endGroup(false);
            }
            String str4 = secondaryMessage;
            if (str4 == null) {
                composerImpl.startReplaceableGroup(-1968553130);
                composerImpl.endGroup(false);
            } else {
                composerImpl.startReplaceableGroup(-1968553129);
                long textColor4 = ComposeDialogView.colors(composer).textColor();
                TextStyle textStyle5 = ComposeDialogView.typography(composer).caption;
                Button.text(str4, ColumnsAndRows.padding(base, 0.0F, 8, 0.0F, 0.0F, 13), textColor4, 0L, null, 0L, 0L, 0, false, 0, 0, textStyle5, composer, 48, 0, 131064);
                composerImpl.endGroup(false);
            }
            ColumnsAndRows.spacer(WindowInsets.height(base, 22), composer);
            // The LoginAction click handler is rebuilt when the login state, email, password or
            // view model instance changes, or when the slot is still EMPTY on first composition.
            // Otherwise the remembered handler is reused.
            boolean loginStateChanged = composerImpl.changed(loginStateValue);
            String str5 = emailValue;
            boolean emailChanged = loginStateChanged | composerImpl.changed(str5);
            String str6 = passwordValue;
            boolean inputsChanged = emailChanged | composerImpl.changed(str6) | composerImpl.changedInstance(viewModel);
            Object rememberedValue = composerImpl.rememberedValue();
            MutableState agreeCheckedState = this.agreeChecked;
            EmptySlot empty = ComposerEmpty.EMPTY;
            MutableState agreeState;
            if (!inputsChanged && rememberedValue != empty) {
                agreeState = agreeCheckedState;
            } else {
                // The action captures the current email and password strings plus the states it
                // works with, including agreeChecked and the three error states.
                rememberedValue = new LoginAction(str5, str6, viewModel, loginStateValue, emailErrorState, termsErrorState, agreeState = agreeCheckedState, passwordErrorState, 0);
                composerImpl.updateRemembered(rememberedValue);
            }
            Function0 function0 = (Function0) rememberedValue;
            Modifier height = WindowInsets.height(WindowInsets.fillMaxWidth(base, 1.0F), 52);
            // While loggingIn is true the button is disabled, so it cannot start a second request.
            boolean loginEnabled = !((HubLoginPasswordUiState) loginStateValue.getValue()).loggingIn;
            PaddingValues all3 = PaddingDefaults.all(26);
            TextStyleDefaults defaultInsets = InputDefaults.DEFAULT_INSETS;
            InputColors inputColors = InputDefaults.colors(ComposeDialogView.colors(composer).accentColor(), ComposeDialogView.colors(composer).backgroundColor(), composer);
            ContentLambda loginButtonContent = ComposableLambdas.create(1670261326, new ComposeContent(loginStateValue, 2), composer);
            CaptchaResult loginUiState = loginStateValue;
            // The button is full width and 52 high, uses the remembered action as its click, and
            // draws ComposeContent variant 2, which reads the login state.
            Panel.render(function0, height, loginEnabled, all3, inputColors, null, null, null, loginButtonContent, composer, 805306416, 480);
            Modifier applyModifierPair = UiUtils.applyModifierPair(base, 14, composer, base, 1.0F);
            VerticalAlignment centerVertically = Alignment.centerVertically;
            LayoutMeasureResult measure = RowLayoutHelper.measure(AlignmentKeys.horizontal, centerVertically, composer, 48);
            // The row node is emitted by hand. The node is started, then created when inserting or
            // reused otherwise, and the measure policy, composition locals, key hash and modifier
            // are set before its children. endGroup(true) after the link text closes it.
            int compositeKeyHash = Long.hashCode(composerImpl.compositeKey);
            CompositionContext compositionContext = composerImpl.compositionContext();
            Modifier materializeModifier = Layouts.materializeModifier(applyModifierPair, composer);
            ComposeNodeHolder.Companion.getClass();
            ComposableFactory composableFactory = ComposeNodeHelper.Applier;
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(composableFactory);
            } else {
                composerImpl.useNode();
            }
            ComposerUtils.set(ComposeNodeHelper.Updater, measure, composer);
            ComposerUtils.set(ComposeNodeHelper.SetResolvedCompositionLocals, compositionContext, composer);
            Integer keyHash = compositeKeyHash;
            ComposerUtils.set(ComposeNodeHelper.anchor, keyHash, composer);
            ComposerUtils.apply(composer, ComposeNodeHelper.Setter);
            ComposerUtils.set(ComposeNodeHelper.DefaultExecutor, materializeModifier, composer);
            boolean booleanValue = (Boolean) agreeState.getValue();
            Object rememberedValue2 = composerImpl.rememberedValue();
            // onCheckedChange is remembered only when the slot is EMPTY, with no change keys, so
            // it keeps the agree and passwordError state objects from the first composition.
            if (rememberedValue2 == empty) {
                rememberedValue2 = new TileLoaded(agreeState, passwordErrorState, 1);
                composerImpl.updateRemembered(rememberedValue2);
            }
            Function1 onCheckedChange = (Function1) rememberedValue2;
            Modifier toggleModifier = ModifierHelpers.onClick(base, new ComposeLambda(20));
            // The toggle follows the same loggingIn rule as the login button.
            boolean toggleEnabled = !((HubLoginPasswordUiState) loginUiState.getValue()).loggingIn;
            float defaultToggleSize = ToggleDefaults.DEFAULT_SIZE;
            Toggle.render(booleanValue, onCheckedChange, toggleModifier, toggleEnabled,
                    ToggleDefaults.colors(ComposeDialogView.colors(composer).accentColor(), Color2.withAlpha(ComposeDialogView.colors(composer).baseColor(), 0.55F), ComposeDialogView.colors(composer).backgroundColor(), composer), composer, 48, 32);
            // The link text uses the title style with the base colour at 46% alpha, size 12 and
            // line height 17.
            TextStyle copy = TextStyle.copy(ComposeDialogView.typography(composer).title, Color2.withAlpha(ComposeDialogView.colors(composer).baseColor(), 0.46F), EventDispatcher.dp(12), null, null, 0L,
                    EventDispatcher.dp(17), null, null, 16646140);
            // A weight must be greater than zero or IllegalArgumentException is thrown. With 1.0
            // the link text fills the row's remaining width, with 4 of end padding.
            if (!(1.0F > 0.0)) {
                Preconditions.throwIllegalArgument("invalid weight; must be greater than zero");
            }
            WeightModifier weightModifier = new WeightModifier(1.0F, true);
            float endPadding = 4;
            Modifier padding = ColumnsAndRows.padding(weightModifier, 0.0F, 0.0F, endPadding, 0.0F, 11);
            LinkStyle linkStyle = this.linkStyle;
            // The link click handler is rebuilt when the link style, the view model instance or
            // the home state changes.
            boolean linkChanged = composerImpl.changed(linkStyle);
            AppViewModel appViewModel = this.appViewModel;
            boolean viewModelChanged = linkChanged | composerImpl.changedInstance(appViewModel);
            AppHomeState appHomeState = homeState;
            boolean changed = viewModelChanged | composerImpl.changed(appHomeState);
            Object rememberedValue3 = composerImpl.rememberedValue();
            if (changed || rememberedValue3 == empty) {
                rememberedValue3 = new TileLoadingState(linkStyle, appViewModel, appHomeState, 1);
                composerImpl.updateRemembered(rememberedValue3);
            }
            TextField.render(linkStyle, padding, copy, false, 0, 0, null, (Function1) rememberedValue3, composer, 0, 120);
            composerImpl.endGroup(true);
            // passwordError is read as a Boolean here, and true adds the localized
            // must-agree-terms caption below the row.
            if ((Boolean) passwordErrorState.getValue()) {
                composerImpl.startReplaceableGroup(-1963087550);
                String mustAgreeText = DocumentQueries.stringResource(composer, R.string.hub_login_must_agree_terms);
                long textColor5 = ComposeDialogView.colors(composer).textColor();
                TextStyle textStyle6 = ComposeDialogView.typography(composer).caption;
                Button.text(mustAgreeText, ColumnsAndRows.padding(WindowInsets.fillMaxWidth(base, 1.0F), spacing, endPadding, 0.0F, 0.0F, 12), textColor5, 0L, null, 0L, 0L, 0, false, 0, 0,
                        textStyle6, composer, 48, 0, 131064);
                composerImpl.endGroup(false);
            } else {
                composerImpl.startReplaceableGroup(-1962664028);
                composerImpl.endGroup(false);
            }
            Modifier height2 = WindowInsets.height(UiUtils.applyModifierPair(base, spacing, composer, base, 1.0F), 48);
            Object rememberedValue4 = composerImpl.rememberedValue();
            // The bottom button's drag scope comes from the remembered slot, or is created by
            // createScope when the slot is EMPTY.
            DragScope dragScope = (DragScope) (rememberedValue4 == empty ? FormatKt.createScope(composerImpl) : rememberedValue4);
            boolean bottomEnabled = !((HubLoginPasswordUiState) loginUiState.getValue()).loggingIn;
            // The bottom button's HubMenuActions handler is rebuilt only when the home state
            // changes.
            boolean changed2 = composerImpl.changed(appHomeState);
            Object rememberedValue5 = composerImpl.rememberedValue();
            if (changed2 || rememberedValue5 == empty) {
                rememberedValue5 = new HubMenuActions(appHomeState, 3);
                composerImpl.updateRemembered(rememberedValue5);
            }
            // The background tint is black at 26% alpha in a dark theme and 10% otherwise, and the
            // button is disabled while logging in.
            Surface.render(Icon2.button(height2, dragScope, null, bottomEnabled, null, (Function0) rememberedValue5, 24), PaddingDefaults.all(24),
                    ComposeDialogView.colors(composer).isDark() ? Color2.withAlpha(Color2.Black, 0.26F) : Color2.withAlpha(Color2.Black, 0.1F), 0L, 0, BackEventData.bottomButtonContent, composer, 12779520,
                    88);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
