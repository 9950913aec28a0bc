/*
 * Builds the hub login screen body as a composable lambda that takes a backdrop state, a dp value,
 * a composer and change flags. It opens a full-size box and puts a vertically scrolling,
 * top-aligned, horizontally centered column inside it. The column's content is the home backdrop,
 * which wraps a HubAuthGlassPanelContent lambda. After the column closes, a social login row is
 * added at the bottom of the box. Most constructor state goes on to the glass panel, while
 * errorState's boolean and a remembered callback over isEnabledState go to the social row. The
 * node start and end calls must stay paired in this nesting order.
 */
package app.hub;

import app.backdrop.BackdropState;
import app.dispatch.NavigatorHolder;
import app.filebrowser.UiUtils;
import app.function.Function0;
import app.function.Function4;
import app.home.SetFlagAction;
import app.home2.AppHomeState;
import app.inject.ReaderViewModel;
import app.insets.AlignmentKeys;
import app.insets.Alignments;
import app.insets.BoxLayout;
import app.insets.ColumnsAndRows;
import app.insets.InsetHelpers;
import app.insets.ModifierFactory;
import app.insets.ScopeHolder;
import app.lambdas.ComposableLambdas;
import app.lang.Intrinsics;
import app.measure.MeasurePolicy;
import app.modifiers.Alignment;
import app.modifiers.BoxAlignment;
import app.modifiers.ColorPalette;
import app.modifiers.HorizontalAlignment;
import app.modifiers.Modifier;
import app.modifiers.ModifierHelpers;
import app.node.ComposableFactory;
import app.node.ComposeNodeHelper;
import app.node.ComposeNodeHolder;
import app.node.ComposeSetter;
import app.node.ComposeUpdater;
import app.node.RecomposeScope;
import app.runtime.Composer;
import app.runtime.ComposerEmpty;
import app.runtime.ComposerImpl;
import app.runtime.ComposerUtils;
import app.runtime.CompositionContext;
import app.runtime.MutableState;
import app.translate.stages.Icon2;
import app.translate.stages.ScrollState;
import app.unit.Dp;
import logging.LogFormatter;
import ui.Unit;

/**
 * All inputs are final fields captured at construction and read on each invoke, so different
 * values need a new instance.
 */
public final class HubAuthBackdrop implements Function4 {
    public final AppHomeState scope;
    public final float bottomPadding;
    public final long color;
    public final String primaryText;
    public final String secondaryText;
    public final Function0 onSubmit;
    public final HubLoginViewModel2 uiState;
    public final MutableState emailState;
    public final MutableState codeState;
    /**
     * Wrapped by the remembered SetFlagAction for the social row; the glass panel receives the
     * same state as its codeState and shows the must-agree-terms caption while it is true.
     */
    public final MutableState isEnabledState;
    /**
     * Forwarded to the glass panel, which reads it as a HubLoginLandingUiState and disables submit
     * while its sending flag is true.
     */
    public final MutableState textStyle;
    public final NavigatorHolder navigator;
    public final ReaderViewModel loadingState;
    /**
     * Read here as a Boolean for the social row; the glass panel receives the same state as
     * isLoadingState and shows it as the terms switch value.
     */
    public final MutableState errorState;

    public HubAuthBackdrop(AppHomeState appHomeState, float f, long j, String str, String str2, Function0 function0, HubLoginViewModel2 hubLoginViewModel2, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, NavigatorHolder navigatorHolder, ReaderViewModel readerViewModel, MutableState mutableState5) {
        this.scope = appHomeState;
        this.bottomPadding = f;
        this.color = j;
        this.primaryText = str;
        this.secondaryText = str2;
        this.onSubmit = function0;
        this.uiState = hubLoginViewModel2;
        this.emailState = mutableState;
        this.codeState = mutableState2;
        this.isEnabledState = mutableState3;
        this.textStyle = mutableState4;
        this.navigator = navigatorHolder;
        this.loadingState = readerViewModel;
        this.errorState = mutableState5;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int i;
        BackdropState backdropState = (BackdropState) obj;
        Dp dp2 = (Dp) obj2;
        Composer composer = (Composer) obj3;
        int intValue = ((Number) obj4).intValue();
        Intrinsics.checkNotNullParameter(backdropState, "backdrop");
        // The bits under mask 6 carry the backdrop argument's change state; when the caller left
        // them empty, the composer is asked and 4 (changed) or 2 (unchanged) is merged in.
        if ((intValue & 6) == 0) {
            i = (((ComposerImpl) composer).changed(backdropState) ? 4 : 2) | intValue;
        } else {
            i = intValue;
        }
        // The same applies to the dp argument under mask 48: 32 when its float value changed, 16
        // when not.
        if ((intValue & 48) == 0) {
            float value = dp2.value;
            i |= ((ComposerImpl) composer).changedFloat(value) ? 32 : 16;
        }
        // z is false only when bits 2, 16 and 128 are set and bit 1 is clear. For example, i = 146
        // gives 146 & 147 = 146, so z is false, while i = 148 (backdrop changed) gives 144 and z
        // is true.
        boolean z = (i & 147) != 146;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        RecomposeScope recomposeScope = composerImpl.applier;
        if (composerImpl.shouldExecute(i & 1, z)) {
            float f = dp2.value;
            AppHomeState appHomeState = this.scope;
            // The scroll state is remembered from the home scope and the dp value; i & 112
            // forwards only the dp argument's change bits.
            ScrollState rememberHomeScrollState = HomeScreen.rememberHomeScrollState(appHomeState, f, composer, i & 112);
            ScopeHolder scopeHolder = ModifierFactory.fillMaxSize;
            // Outer box that hosts the scrolling column and the bottom social login row.
            MeasurePolicy measurePolicyD = BoxLayout.rememberBoxPolicy(Alignment.boxDefault, false);
            // The key hash, current context and materialized modifier are captured before
            // startNode so they can be written onto the node it opens.
            int i2 = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionContext compositionContextM = composerImpl.currentContext();
            Modifier modifierC = ModifierHelpers.materialize(scopeHolder, composer);
            ComposeNodeHolder.instance.getClass();
            ComposableFactory composableFactory = ComposeNodeHelper.factory;
            composerImpl.startNode();
            // On first composition a new layout node is created; on recomposition the existing
            // node is reused and the setters below push the current values onto it.
            if (composerImpl.inserting) {
                composerImpl.createNode(composableFactory);
            } else {
                composerImpl.useNode();
            }
            ComposeSetter measurePolicySetter = ComposeNodeHelper.measurePolicySetter;
            ComposerUtils.setNodeValue(measurePolicySetter, measurePolicyD, composer);
            ComposeSetter localMapSetter = ComposeNodeHelper.localMapSetter;
            ComposerUtils.setNodeValue(localMapSetter, compositionContextM, composer);
            Integer numValueOf = i2;
            ComposeSetter composeSetter = ComposeNodeHelper.keyHashSetter;
            ComposerUtils.setNodeValue(composeSetter, numValueOf, composer);
            ComposeUpdater composeUpdater = ComposeNodeHelper.keyHashUpdater;
            ComposerUtils.runNodeUpdate(composer, composeUpdater);
            ComposeSetter modifierSetter = ComposeNodeHelper.modifierSetter;
            ComposerUtils.setNodeValue(modifierSetter, modifierC, composer);
            // The column scrolls with the remembered state, gets symmetric padding of 20 and 12,
            // and bottomPadding as the fourth edge value of paddingEdges.
            Modifier modifierU = Icon2.verticalScroll(scopeHolder, rememberHomeScrollState, true);
            float f2 = 20;
            Modifier modifierPadded = ColumnsAndRows.paddingEdges(ColumnsAndRows.paddingSymmetric(modifierU, f2, 12), 0.0f, 0.0f, 0.0f, this.bottomPadding, 7);
            HorizontalAlignment horizontalAlignment = Alignment.columnCenter;
            app.insets.Alignment alignmentA = Alignments.columnPolicy(AlignmentKeys.columnTop, horizontalAlignment, composer, 48);
            int i3 = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionContext compositionContextM2 = composerImpl.currentContext();
            Modifier modifierC2 = ModifierHelpers.materialize(modifierPadded, composer);
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(composableFactory);
            } else {
                composerImpl.useNode();
            }
            ComposerUtils.setNodeValue(measurePolicySetter, alignmentA, composer);
            ComposerUtils.setNodeValue(localMapSetter, compositionContextM2, composer);
            // applyKeyHash does the key-hash set and update that the outer box performs as two
            // separate calls.
            LogFormatter.applyKeyHash(i3, composer, composeSetter, composer, composeUpdater);
            ComposerUtils.setNodeValue(modifierSetter, modifierC2, composer);
            float f3 = dp2.value;
            ColorPalette colorPalette = ColorPalette.instance;
            MutableState mutableState2;
            MutableState mutableState;
            // The backdrop colour comes from the dp value through applyModifierPair. The content
            // lambda uses a fixed key so the composer can match it across recompositions. The
            // locals keep isEnabledState and errorState for use after the column closes.
            HomeScreen.HomeBackdrop(backdropState, UiUtils.applyModifierPair(colorPalette, f3, composer, colorPalette, 1.0f), ComposableLambdas.composableLambda(-1706062746, new HubAuthGlassPanelContent(this.color, this.primaryText, this.secondaryText, this.onSubmit, appHomeState, this.uiState, this.emailState, this.codeState, mutableState = this.isEnabledState, this.textStyle, this.navigator, this.loadingState, mutableState2 = this.errorState), composer), composer, i & 14 | 432);
            // Closes the scrolling column; the social row must be emitted after this so it lands
            // in the outer box rather than inside the column.
            composerImpl.end(true);
            BoxAlignment boxAlignment = Alignment.boxBottom;
            // The social row fills the width, aligns to the box bottom, takes insets padding, gets
            // 30 as its fourth edge value and 20 through paddingSymmetricDefaults.
            Modifier modifierC3 = ColumnsAndRows.paddingSymmetricDefaults(ColumnsAndRows.paddingEdges(ColumnsAndRows.insetsPadding(ModifierFactory.fillMaxWidth(InsetHelpers.INSTANCE.align(colorPalette, boxAlignment), 1.0f)), 0.0f, 0.0f, 0.0f, 30, 7), f2, 0.0f, 2);
            boolean booleanValue = ((Boolean) mutableState2.getValue()).booleanValue();
            Object objR = composerImpl.rememberedValue();
            // SetFlagAction is built only when nothing is remembered yet, so later recompositions
            // keep the first instance and the state object it captured.
            if (objR == ComposerEmpty.EMPTY) {
                objR = new SetFlagAction(mutableState, 15);
                composerImpl.updateRememberedValue(objR);
            }
            // 384 is passed as the change flags, and the boolean read from errorState is the row's
            // last argument.
            HubScreens.showSocialLogin(384, modifierC3, (Function0) objR, composer, booleanValue);
            // Closes the outer box opened before the column.
            composerImpl.end(true);
        } else {
            // When shouldExecute declines, the whole group, both nodes included, is skipped.
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
