/*
 * Composes the glass login panel's contents in order. It shows an intro line, then a rounded card
 * built by a ComposeLambdaHost over the ui, email and password states, then up to three optional
 * error captions. Below those come a filled submit button, a row with the terms switch and
 * clickable terms text, an optional must-agree caption and a final clickable card. Every
 * MutableState is read during composition, so the value shown reflects the state at that pass.
 * Click and toggle handlers sit in the composer's remembered slots and are rebuilt only when the
 * keys they are checked against change.
 */
package app.hub;

import app.color.Color2;
import app.database.query.QueryHelper;
import app.dispatch.NavigatorHolder;
import app.dispatch.TextStyle;
import app.events.EventDispatcher;
import app.filebrowser.UiUtils;
import app.format.FormatKt;
import app.function.Function0;
import app.function.Function1;
import app.function.Function3;
import app.home2.AppHomeState;
import app.inject.ReaderViewModel;
import app.insets.AlignmentKeys;
import app.insets.ColumnsAndRows;
import app.insets.InsetScope;
import app.insets.LayoutMeasureResult;
import app.insets.ModifierFactory;
import app.insets.RowLayoutHelper;
import app.insets.TextStyleDefaults;
import app.insets.WeightedScope;
import app.interaction.DragScope;
import app.lambdas.ComposableLambdas;
import app.lambdas.ContentLambda;
import app.lang.Intrinsics;
import app.measure.SizeModifiers;
import app.modifiers.Alignment;
import app.modifiers.ColorPalette;
import app.modifiers.Modifier;
import app.modifiers.ModifierHelpers;
import app.modifiers.VerticalAlignment;
import app.node.ComposableFactory;
import app.node.ComposeNodeHelper;
import app.node.ComposeNodeHolder;
import app.precondition.Preconditions;
import app.reading.HubMenuActions;
import app.resources.DocumentQueries;
import app.runtime.Composer;
import app.runtime.ComposerEmpty;
import app.runtime.ComposerEmptyValue;
import app.runtime.ComposerImpl;
import app.runtime.ComposerUtils;
import app.runtime.CompositionContext;
import app.runtime.MutableState;
import app.shape.ShapeFactory;
import app.shape.ShapeSpec;
import app.translate.stages.Icon2;
import app.ui.ComposeDialogView;
import app.ui.ComposeLambda;
import app.ui.ComposeLambdaHost;
import app.ui.effects.Button;
import app.ui.effects.ButtonColors;
import app.ui.effects.ButtonDefaults;
import app.ui.effects.FilledButton;
import app.ui.effects.SurfaceCard;
import app.ui.effects.SwitchControl;
import app.ui.effects.SwitchDefaults;
import ui.Unit;
import net.fenriria.app.R;

public final class HubAuthGlassPanelContent implements Function3 {
    public final long color;
    public final String primaryText;
    public final String secondaryText;
    public final Function0 onSubmit;
    public final AppHomeState scope;
    public final HubLoginViewModel2 uiState;
    public final MutableState emailState;
    /**
     * Read as a nullable String; when it is non-null it is shown as an error caption under the
     * card.
     */
    public final MutableState passwordState;
    /**
     * A Boolean that shows the must-agree-terms caption while true; the switch's FlagUpdater also
     * captures it.
     */
    public final MutableState codeState;
    /**
     * Holds a HubLoginLandingUiState; its sending flag disables the submit button, and the
     * button's content lambda receives the same state.
     */
    public final MutableState isEnabledState;
    /**
     * Passed as the text of the clickable terms row and used as a key for rebuilding its click
     * handler.
     */
    public final NavigatorHolder textStyle;
    public final ReaderViewModel navigator;
    /**
     * A Boolean shown as the terms switch's checked value.
     */
    public final MutableState isLoadingState;

    public HubAuthGlassPanelContent(long j, String str, String str2, Function0 function0, AppHomeState appHomeState, HubLoginViewModel2 hubLoginViewModel2, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, NavigatorHolder navigatorHolder, ReaderViewModel readerViewModel, MutableState mutableState5) {
        this.color = j;
        this.primaryText = str;
        this.secondaryText = str2;
        this.onSubmit = function0;
        this.scope = appHomeState;
        this.uiState = hubLoginViewModel2;
        this.emailState = mutableState;
        this.passwordState = mutableState2;
        this.codeState = mutableState3;
        this.isEnabledState = mutableState4;
        this.textStyle = navigatorHolder;
        this.navigator = readerViewModel;
        this.isLoadingState = mutableState5;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        InsetScope insetScope = (InsetScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(insetScope, "$this$HubAuthGlassPanel");
        // z0 is false only when bit 16 is set and bit 1 is clear; for example, 16 & 17 = 16, and
        // then shouldExecute may skip the whole panel.
        boolean z0 = (intValue & 17) != 16;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(intValue & 1, z0)) {
            String strI = DocumentQueries.stringResource(composer, R.string.hub_login_intro_email_only);
            TextStyle textStyleF = ComposeDialogView.typography(composer).body;
            // The intro uses the body style with the content colour at 0.78 alpha and an sp(20)
            // argument.
            Button.render(strI, null, Color2.withAlpha(ComposeDialogView.colors(composer).contentColor(), 0.78f), 0L, null, 0L, EventDispatcher.sp(20), 0, false, 0, 0, textStyleF, composer, 0, 48, 129018);
            ColumnsAndRows.spacer(ModifierFactory.height(ColorPalette.instance, 18), composer);
            ContentLambda contentLambdaE = ComposableLambdas.composableLambda(1534955457, new ComposeLambdaHost(this.uiState, this.emailState, this.passwordState, this.codeState, 2), composer);
            Modifier modifierD = ModifierFactory.fillMaxWidth(ColorPalette.instance, 1.0f);
            long j = this.color;
            // The card fills the width, has 16-radius rounded corners and uses the given colour;
            // its content lambda keeps a fixed key so it is matched across recompositions.
            SurfaceCard.render(modifierD, ShapeFactory.rounded(16), j, 0L, 0.0f, contentLambdaE, composer, 12582918, 120);
            String str = (String) this.passwordState.getValue();
            // Each optional caption opens a replace group whose key differs between the null and
            // non-null branch. Switching between a message and no message then replaces that slot
            // instead of reusing the other branch's contents.
            if (str == null) {
                composerImpl.startReplaceGroup(1330273674);
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(1330273675);
                long jB = ComposeDialogView.colors(composer).errorColor();
                TextStyle textStyleR = ComposeDialogView.typography(composer).caption;
                // Every error caption shares errorColor, the caption style and 8 as the second
                // edge value of paddingEdges.
                Button.render(str, ColumnsAndRows.paddingEdges(ColorPalette.instance, 0.0f, 8, 0.0f, 0.0f, 13), jB, 0L, null, 0L, 0L, 0, false, 0, 0, textStyleR, composer, 48, 0, 131064);
                composerImpl.end(false);
            }
            String str2 = this.primaryText;
            // Same two-key pattern for primaryText, shown as an error caption when non-null.
            if (str2 == null) {
                composerImpl.startReplaceGroup(1330607978);
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(1330607979);
                long jB2 = ComposeDialogView.colors(composer).errorColor();
                TextStyle textStyleR2 = ComposeDialogView.typography(composer).caption;
                Button.render(str2, ColumnsAndRows.paddingEdges(ColorPalette.instance, 0.0f, 8, 0.0f, 0.0f, 13), jB2, 0L, null, 0L, 0L, 0, false, 0, 0, textStyleR2, composer, 48, 0, 131064);
                composerImpl.end(false);
            }
            String str3 = this.secondaryText;
            // Same two-key pattern for secondaryText.
            if (str3 == null) {
                composerImpl.startReplaceGroup(1330951210);
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(1330951211);
                long jB3 = ComposeDialogView.colors(composer).errorColor();
                TextStyle textStyleR3 = ComposeDialogView.typography(composer).caption;
                Button.render(str3, ColumnsAndRows.paddingEdges(ColorPalette.instance, 0.0f, 8, 0.0f, 0.0f, 13), jB3, 0L, null, 0L, 0L, 0, false, 0, 0, textStyleR3, composer, 48, 0, 131064);
                composerImpl.end(false);
            }
            // The submit button is 52 tall, with 22 passed through applyModifierPair.
            Modifier modifierF = ModifierFactory.height(UiUtils.applyModifierPair(ColorPalette.instance, 22, composer, ColorPalette.instance, 1.0f), 52);
            // The button is disabled while sending is true, so onSubmit cannot fire again until
            // that flag clears.
            boolean z = !((HubLoginLandingUiState) this.isEnabledState.getValue()).sending;
            ShapeSpec shapeSpecA = ShapeFactory.rounded(26);
            TextStyleDefaults textStyleDefaults = ButtonDefaults.defaults;
            ButtonColors buttonColorsA = ButtonDefaults.colors(ComposeDialogView.colors(composer).accentColor(), ComposeDialogView.colors(composer).onAccentColor(), composer);
            ContentLambda contentLambdaE2 = ComposableLambdas.composableLambda(-2115442602, new ComposeContent(this.isEnabledState, 0), composer);
            // Clicking calls onSubmit directly; the content lambda under a fixed key draws the
            // label from isEnabledState.
            FilledButton.render(this.onSubmit, modifierF, z, shapeSpecA, buttonColorsA, null, null, null, contentLambdaE2, composer, 805306416, 480);
            Modifier modifierD2 = UiUtils.applyModifierPair(ColorPalette.instance, 14, composer, ColorPalette.instance, 1.0f);
            // Terms agreement row: switch followed by the clickable terms text.
            VerticalAlignment verticalAlignment = Alignment.rowCenter;
            // The row lays children out from the start and centres them vertically.
            LayoutMeasureResult layoutMeasureResultA = RowLayoutHelper.rowPolicy(AlignmentKeys.rowStart, verticalAlignment, composer, 48);
            int iT = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionContext compositionContextM = composerImpl.currentContext();
            Modifier modifierC = ModifierHelpers.materialize(modifierD2, composer);
            ComposeNodeHolder.instance.getClass();
            ComposableFactory composableFactory = ComposeNodeHelper.factory;
            composerImpl.startNode();
            // As in the outer layouts, a node is created on the first pass and reused afterwards,
            // then the setters write the policy, context, key hash and modifier.
            if (composerImpl.inserting) {
                composerImpl.createNode(composableFactory);
            } else {
                composerImpl.useNode();
            }
            ComposerUtils.setNodeValue(ComposeNodeHelper.measurePolicySetter, layoutMeasureResultA, composer);
            ComposerUtils.setNodeValue(ComposeNodeHelper.localMapSetter, compositionContextM, composer);
            Integer numValueOf = iT;
            ComposerUtils.setNodeValue(ComposeNodeHelper.keyHashSetter, numValueOf, composer);
            ComposerUtils.runNodeUpdate(composer, ComposeNodeHelper.keyHashUpdater);
            ComposerUtils.setNodeValue(ComposeNodeHelper.modifierSetter, modifierC, composer);
            boolean zBooleanValue = ((Boolean) this.isLoadingState.getValue()).booleanValue();
            Object objR = composerImpl.rememberedValue();
            ComposerEmptyValue composerEmptyValue = ComposerEmpty.EMPTY;
            // The switch handler is created once; it captures isLoadingState and codeState as
            // objects, so later state changes reach it without rebuilding.
            if (objR == composerEmptyValue) {
                objR = new app.hub.FlagUpdater(this.isLoadingState, this.codeState, 0);
                composerImpl.updateRememberedValue(objR);
            }
            Modifier modifierL = SizeModifiers.modify(ColorPalette.instance, new ComposeLambda(19));
            float f2 = SwitchDefaults.baseSize;
            // Switch colours come from the accent colour, the content colour at 0.55 alpha and
            // onAccent.
            SwitchControl.render(zBooleanValue, (Function1) objR, modifierL, false, SwitchDefaults.colors(ComposeDialogView.colors(composer).accentColor(), Color2.withAlpha(ComposeDialogView.colors(composer).contentColor(), 0.55f), ComposeDialogView.colors(composer).onAccentColor(), composer), composer, 48, 40);
            // The terms text copies the body style with the content colour at 0.46 alpha, sp(12)
            // and sp(17).
            TextStyle textStyleA2 = TextStyle.copyWith(ComposeDialogView.typography(composer).body, Color2.withAlpha(ComposeDialogView.colors(composer).contentColor(), 0.46f), EventDispatcher.sp(12), null, null, 0L, EventDispatcher.sp(17), null, null, 16646140);
            if (!(1.0F > 0.0)) {
                Preconditions.throwIllegalArgument("invalid weight; must be greater than zero");
            }
            // A WeightedScope of 1.0 is applied to the terms text, the row's only weighted child,
            // next to the switch.
            WeightedScope weightedScope = new WeightedScope(1.0f, true);
            Modifier modifierPadded = ColumnsAndRows.paddingEdges(weightedScope, 0.0f, 0.0f, 4, 0.0f, 11);
            // The terms handler is rebuilt when textStyle, navigator or scope changes; the
            // non-short-circuit | makes every changed check run on each pass.
            boolean zGconst = composerImpl.changed(this.textStyle) | composerImpl.changedInstance(this.navigator) | composerImpl.changed(this.scope);
            Object objR2 = composerImpl.rememberedValue();
            if (zGconst || objR2 == composerEmptyValue) {
                objR2 = new TermsLinkHandler(this.textStyle, this.navigator, this.scope, 0);
                composerImpl.updateRememberedValue(objR2);
            }
            QueryHelper.clickableText(this.textStyle, modifierPadded, textStyleA2, false, 0, 0, null, (Function1) objR2, composer, 0, 120);
            // Closes the terms row before the caption, so the caption sits below the row in the
            // panel rather than inside it.
            composerImpl.end(true);
            // The must-agree caption appears only while codeState is true, full width with 12 and
            // 4 as its first two edge values.
            if (((Boolean) this.codeState.getValue()).booleanValue()) {
                composerImpl.startReplaceGroup(1334989302);
                String strI2 = DocumentQueries.stringResource(composer, R.string.hub_login_must_agree_terms);
                long jB4 = ComposeDialogView.colors(composer).errorColor();
                TextStyle textStyleR4 = ComposeDialogView.typography(composer).caption;
                Button.render(strI2, ColumnsAndRows.paddingEdges(ModifierFactory.fillMaxWidth(ColorPalette.instance, 1.0f), 12, 4, 0.0f, 0.0f, 12), jB4, 0L, null, 0L, 0L, 0, false, 0, 0, textStyleR4, composer, 48, 0, 131064);
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(1335381948);
                composerImpl.end(false);
            }
            // The final card is 48 tall, with 12 passed through applyModifierPair.
            Modifier modifierF2 = ModifierFactory.height(UiUtils.applyModifierPair(ColorPalette.instance, 12, composer, ColorPalette.instance, 1.0f), 48);
            Object objRemembered = composerImpl.rememberedValue();
            // The interaction object is made by FormatKt.rememberNew only on first composition and
            // reused afterwards.
            DragScope dragScopeL = (DragScope) (objRemembered == composerEmptyValue ? FormatKt.rememberNew(composerImpl) : objRemembered);
            // The click action is a HubMenuActions over scope, rebuilt only when scope changes.
            boolean zG = composerImpl.changed(this.scope);
            Object objR3 = composerImpl.rememberedValue();
            if (zG || objR3 == composerEmptyValue) {
                objR3 = new HubMenuActions(this.scope, 2);
                composerImpl.updateRememberedValue(objR3);
            }
            // The card colour follows the theme, white at 0.26 alpha when dark and 0.1 otherwise;
            // its content is HubScreens.errorLambdaI.
            SurfaceCard.render(Icon2.clickable(modifierF2, dragScopeL, null, false, null, (Function0) objR3, 28), ShapeFactory.rounded(24), ComposeDialogView.colors(composer).isDark() ? Color2.withAlpha(Color2.white, 0.26f) : Color2.withAlpha(Color2.white, 0.1f), 0L, 0, HubScreens.errorLambdaI, composer, 12779520, 88);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
