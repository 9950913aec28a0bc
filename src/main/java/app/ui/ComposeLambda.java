/*
 * Holds a set of three-argument UI callbacks in one Function3; the index given at construction
 * decides which of thirty branches invoke runs. Most branches take a scope, a Composer and an
 * Integer of change flags. They ask shouldExecute whether to emit and call skipToGroupEnd when it
 * says no; what they emit is a label, a segment text, a settings screen, a row or box node, or a
 * field rendering. Case 3 returns an animation spec instead of Unit. Cases 19 and 20 act as layout
 * functions that take a MeasureScope, a Measurable and SizeConstraints, and return the layout
 * result. The index is final and is read on every call, so an instance always runs the same
 * branch.
 */
package app.ui;

import app.collections.EmptyMap;
import app.core.Unit;
import app.dispatch.TextStyles;
import app.events.EventDispatcher;
import app.font.ColorPalette;
import app.function.Function2;
import app.function.Function3;
import app.graphics.Color2;
import app.insets.AlignmentKeys;
import app.insets.BoxLayout;
import app.insets.ButtonScope;
import app.insets.ColumnsAndRows;
import app.insets.FillModifier;
import app.insets.ModifierFactory;
import app.insets.PaddingModifiers;
import app.insets.RowLayoutHelper;
import app.internal.Intrinsics;
import app.layout.Measurable;
import app.layout.MeasurePolicy;
import app.layout.MeasureScope;
import app.layout.Placeable;
import app.math.MathUtils;
import app.modifier.Alignments;
import app.modifier.EmptyModifier;
import app.modifier.Modifier;
import app.modifier.ModifierComposer;
import app.node.ComposeNodeHelper;
import app.node.ComposeNodeHolder;
import app.reader.ComposeScope;
import app.resources.DocumentQueries;
import app.runtime.Composer;
import app.runtime.ComposerState;
import app.runtime.ComposerUtils;
import app.runtime.LocalValueMap;
import app.state3.AnimationSpecs;
import app.state3.Easings;
import app.state3.FocusState;
import app.state3.TintedBorder;
import app.ui.compose2.SegmentedControlKt;
import app.ui.effects.ButtonLabel;
import app.ui2.Dimens;
import app.ui2.SettingsScreensKt;
import app.unit.SizeConstraints;
import net.fenriria.app.R;

/** Composable lambdas with three parameters, picked by {@link #index}. */
public final class ComposeLambda implements Function3 {
    /**
     * Selects the branch that invoke runs. Values 0 to 28 each pick their own case, and any other
     * value, including a negative one, falls to the default branch, which renders the
     * R.string.hub_account_delete_account label.
     */
    public final int index;

    /**
     * Stores the selector without checking it, so an out-of-range index is accepted here and
     * reaches the default branch on every call.
     */
    public ComposeLambda(int index) {
        this.index = index;
    }

    /**
     * Casts the three arguments to the types the chosen branch expects, so callers must pass
     * matching types. A wrong type raises ClassCastException at the cast, and a null Integer in
     * obj3 raises NullPointerException when it is unboxed. Composable branches return
     * Unit.INSTANCE, case 3 returns the chosen spec, and cases 19 and 20 return what
     * MeasureScope.layout gives back.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.index) {
            case 0:
                ContentScope $this$IconButton = (ContentScope) obj;
                Composer composer = (Composer) obj2;
                int changed = ((Integer) obj3).intValue();
                // The bits under mask 6 hold the known change state of the scope argument. When
                // both are clear the state is unknown, so the composer is asked and the answer is
                // recorded as 4 (changed) or 2 (unchanged). Example: flags 0 with an unchanged
                // scope become 2.
                if ((changed & 6) == 0) {
                    changed |= ((ComposerState) composer).changed($this$IconButton) ? 4 : 2;
                }
                // The second argument is false only when the bits under mask 19 equal exactly 18:
                // bit 16 set, the scope marked unchanged (2) and bit 1 clear. Traced: flags 16
                // with an unchanged scope become 18 on the line above, and 18 & 19 is 18, so false
                // is passed. When shouldExecute returns false, the whole group is skipped instead
                // of emitted.
                if (((ComposerState) composer).shouldExecute(changed & 1, (changed & 19) != 18)) {
                    // Forwards only the scope's change bits (mask 14), so the callee learns
                    // whether its receiver changed. The two nulls and the trailing 6 are
                    // constants.
                    ComposeDialogView.content($this$IconButton, null, null, composer, changed & 14, 6);
                } else {
                    ((ComposerState) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Same body as case 0, down to the flags forwarded to ComposeDialogView.content.
            case 1:
                ContentScope $this$IconButton2 = (ContentScope) obj;
                Composer composer2 = (Composer) obj2;
                int changed2 = ((Integer) obj3).intValue();
                if ((changed2 & 6) == 0) {
                    changed2 |= ((ComposerState) composer2).changed($this$IconButton2) ? 4 : 2;
                }
                if (((ComposerState) composer2).shouldExecute(changed2 & 1, (changed2 & 19) != 18)) {
                    ComposeDialogView.content($this$IconButton2, null, null, composer2, changed2 & 14, 6);
                } else {
                    ((ComposerState) composer2).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                FieldState $this$Surface = (FieldState) obj;
                Composer composer3 = (Composer) obj2;
                int changed3 = ((Integer) obj3).intValue();
                if ((changed3 & 6) == 0) {
                    // Bit 8 chooses the comparison: when it is clear the scope goes through
                    // changed, and when it is set it goes through changedInstance. Either way the
                    // result lands as 4 or 2 in the same bits as in case 0.
                    changed3 |= ((changed3 & 8) == 0 ? ((ComposerState) composer3).changed($this$Surface) : ((ComposerState) composer3).changedInstance($this$Surface)) ? 4 : 2;
                }
                if (((ComposerState) composer3).shouldExecute(changed3 & 1, (changed3 & 19) != 18)) {
                    // Only the scope's change bits and the constant 254 vary. Every other
                    // parameter gets a zero or null placeholder.
                    FieldContent.render($this$Surface, null, null, 0L, 0L, 0L, 0.0f, composer3, changed3 & 14, 254);
                } else {
                    ((ComposerState) composer3).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                // Picks the animation spec for the transition between focus states.
                FocusState focusState = (FocusState) obj;
                Composer $composer = (Composer) obj2;
                ((Integer) obj3).getClass();
                ((ComposerState) $composer).startReplaceGroup(1849239065);
                FocusState fs = focusState;
                FocusStatus focusedEmpty = FocusStatus.Focused;
                FocusStatus unfocusedEmpty = FocusStatus.UnfocusedEmpty;
                // The tests run in order and the first match wins. Focused with UnfocusedEmpty
                // gives a tween built from 67, 0 and the focus easing. Otherwise, UnfocusedEmpty
                // with Focused, or UnfocusedNotEmpty with UnfocusedEmpty, gives a TintedBorder
                // built from 83, 67 and the same easing. Every other pair falls back to a spring
                // with default arguments.
                Object underline = fs.contains(focusedEmpty, unfocusedEmpty) ? AnimationSpecs.tween(67, 0, Easings.focusEasing, 2) : (fs.contains(unfocusedEmpty, focusedEmpty) || fs.contains(FocusStatus.UnfocusedNotEmpty, unfocusedEmpty)) ? new TintedBorder(83, 67, Easings.focusEasing) : AnimationSpecs.spring(0.0f, 0.0f, null, 7);
                ((ComposerState) $composer).end(false);
                // The spec itself is the return value, so this is the one composable branch that
                // yields something other than Unit.
                return underline;
            case 4:
                ButtonScope $this$Button = (ButtonScope) obj;
                Composer composer4 = (Composer) obj2;
                int changed4 = ((Integer) obj3).intValue();
                Intrinsics.checkNotNullParameter($this$Button, "$this$Button");
                // No change bits are computed for the scope here, so the test uses mask 17:
                // content is skipped only when the masked value is exactly 16. Example: flags 16
                // give 16 & 17 = 16, so false is passed; flags 17 give 17, so true is passed.
                if (((ComposerState) composer4).shouldExecute(changed4 & 1, (changed4 & 17) != 16)) {
                    // Shows R.string.submit in the button content color read from
                    // ThemeKeys.contentColor. The style is a copy of the type scale's button style
                    // with its color replaced by ColorPalette.buttonLabel. Both values come
                    // through consume, so they follow the composer's current locals.
                    DialogComponents.Text(DocumentQueries.getString(composer4, R.string.submit), null, ((ColorScheme2) ((ComposerState) composer4).consume(ThemeKeys.contentColor)).buttonContentColor(), 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TextStyles.copy(((TypeScale) ((ComposerState) composer4).consume(TypeScaleLocals.typeScale)).buttonStyle, 0L, 0L, ColorPalette.buttonLabel, null, 0L, 0L, null, null, 16777211), composer4, 0, 0, 65530);
                } else {
                    ((ComposerState) composer4).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 5:
                ComposeScope $this$item = (ComposeScope) obj;
                Composer composer5 = (Composer) obj2;
                int changed5 = ((Integer) obj3).intValue();
                // The scope is only null-checked; nothing else in this branch reads it.
                Intrinsics.checkNotNullParameter($this$item, "$this$item");
                ComposerState composerState = (ComposerState) composer5;
                if (composerState.shouldExecute(changed5 & 1, (changed5 & 17) != 16)) {
                    // Full width (fraction 1.0) on top of the empty modifier; it becomes the row
                    // node's modifier once materialized.
                    Modifier fillMaxWidth$default = ModifierFactory.fillWidth(EmptyModifier.INSTANCE, 1.0f);
                    // Row measure policy from the row arrangement and item alignment, with 54
                    // passed as the flags argument.
                    ColumnsAndRows columns = RowLayoutHelper.rowPolicy(AlignmentKeys.rowArrangement, Alignments.rowItems, composer5, 54);
                    // The compound key hash and the current locals are read before the node is
                    // started, then written onto it through setKeyHash and setLocalMap.
                    int keyHash = Long.hashCode(composerState.compoundKeyHash);
                    LocalValueMap localMap = composerState.currentLocals();
                    Modifier modifier5 = ModifierComposer.materialize(fillMaxWidth$default, composer5);
                    ComposeNodeHolder factory = ComposeNodeHelper.factory;
                    // Starts the node group. When the composer is inserting, a new node is built
                    // from the factory; otherwise the existing node is reused. In both cases the
                    // updates that follow apply to that node.
                    composerState.startReusableNode();
                    if (composerState.inserting) {
                        composerState.createNode(factory);
                    } else {
                        composerState.useNode();
                    }
                    // The update calls must come after createNode or useNode and before the child
                    // Text, since they address the node that was just started. They set the
                    // measure policy, locals, key hash and modifier.
                    ComposerUtils.update(ComposeNodeHelper.setMeasurePolicy, columns, composer5);
                    ComposerUtils.update(ComposeNodeHelper.setLocalMap, localMap, composer5);
                    ComposerUtils.update(ComposeNodeHelper.setKeyHash, Integer.valueOf(keyHash), composer5);
                    ComposerUtils.updateKeyHash(composer5, ComposeNodeHelper.keyHashSetter);
                    ComposerUtils.update(ComposeNodeHelper.setModifier, modifier5, composer5);
                    // Emitted between startReusableNode and end(true), so the heading sits inside
                    // the row. It uses the title style recolored with ColorPalette.heading.
                    DialogComponents.Text(DocumentQueries.getString(composer5, R.string.reading_record_recent_section), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TextStyles.copy(((TypeScale) composerState.consume(TypeScaleLocals.typeScale)).titleStyle, 0L, 0L, ColorPalette.heading, null, 0L, 0L, null, null, 16777211), composer5, 0, 0, 65534);
                    // Pairs with startReusableNode above and must run on the executing path for
                    // the node group to close.
                    composerState.end(true);
                } else {
                    composerState.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 6:
                ComposeScope $this$item2 = (ComposeScope) obj;
                Composer composer6 = (Composer) obj2;
                int changed6 = ((Integer) obj3).intValue();
                Intrinsics.checkNotNullParameter($this$item2, "$this$item");
                if (((ComposerState) composer6).shouldExecute(changed6 & 1, (changed6 & 17) != 16)) {
                    String string = DocumentQueries.getString(composer6, R.string.reading_record_empty);
                    // The theme's body text color passed through withAlpha with 0.65, giving a
                    // dimmer version for the empty-state message.
                    long b3 = Color2.withAlpha(((ColorScheme2) ((ComposerState) composer6).consume(ThemeKeys.contentColor)).bodyTextColor(), 0.65f);
                    Modifier modifier = PaddingModifiers.padding(EmptyModifier.INSTANCE, 0.0f, 24, 1);
                    // Unlike the other label branches, this Text receives a modifier and a color
                    // instead of nulls and zeros, with flags 48 and mask 131064 in place of 0 and
                    // 131070.
                    DialogComponents.Text(string, modifier, b3, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer6, 48, 0, 131064);
                } else {
                    ((ComposerState) composer6).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 7:
                ButtonScope $this$TextButton = (ButtonScope) obj;
                Composer composer8 = (Composer) obj2;
                int changed7 = ((Integer) obj3).intValue();
                Intrinsics.checkNotNullParameter($this$TextButton, "$this$TextButton");
                // Default-styled label: every optional Text parameter is left at zero or null, and
                // 131070 is the trailing argument, as in the other TextButton branches.
                if (((ComposerState) composer8).shouldExecute(changed7 & 1, (changed7 & 17) != 16)) {
                    // Shows R.string.reading_record_clear.
                    DialogComponents.Text(DocumentQueries.getString(composer8, R.string.reading_record_clear), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer8, 0, 0, 131070);
                } else {
                    ((ComposerState) composer8).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 8:
                // Same body as case 7, with the same string and arguments.
                ButtonScope $this$TextButton2 = (ButtonScope) obj;
                Composer composer9 = (Composer) obj2;
                int changed8 = ((Integer) obj3).intValue();
                Intrinsics.checkNotNullParameter($this$TextButton2, "$this$TextButton");
                if (((ComposerState) composer9).shouldExecute(changed8 & 1, (changed8 & 17) != 16)) {
                    DialogComponents.Text(DocumentQueries.getString(composer9, R.string.reading_record_clear), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer9, 0, 0, 131070);
                } else {
                    ((ComposerState) composer9).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 9:
                ButtonScope $this$TextButton3 = (ButtonScope) obj;
                Composer composer10 = (Composer) obj2;
                int changed9 = ((Integer) obj3).intValue();
                Intrinsics.checkNotNullParameter($this$TextButton3, "$this$TextButton");
                if (((ComposerState) composer10).shouldExecute(changed9 & 1, (changed9 & 17) != 16)) {
                    // Shows R.string.reading_record_clear_confirm_ok.
                    DialogComponents.Text(DocumentQueries.getString(composer10, R.string.reading_record_clear_confirm_ok), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer10, 0, 0, 131070);
                } else {
                    ((ComposerState) composer10).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 10:
                ButtonScope $this$TextButton4 = (ButtonScope) obj;
                Composer composer11 = (Composer) obj2;
                int changed10 = ((Integer) obj3).intValue();
                Intrinsics.checkNotNullParameter($this$TextButton4, "$this$TextButton");
                if (((ComposerState) composer11).shouldExecute(changed10 & 1, (changed10 & 17) != 16)) {
                    // Uses the platform string android.R.string.cancel, not the app's own
                    // R.string.cancel used in cases 12 and 14.
                    DialogComponents.Text(DocumentQueries.getString(composer11, android.R.string.cancel), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer11, 0, 0, 131070);
                } else {
                    ((ComposerState) composer11).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 11:
                ButtonScope $this$TextButton5 = (ButtonScope) obj;
                Composer composer12 = (Composer) obj2;
                int changed11 = ((Integer) obj3).intValue();
                Intrinsics.checkNotNullParameter($this$TextButton5, "$this$TextButton");
                if (((ComposerState) composer12).shouldExecute(changed11 & 1, (changed11 & 17) != 16)) {
                    // Shows R.string.submit in default style; case 13 is the same.
                    DialogComponents.Text(DocumentQueries.getString(composer12, R.string.submit), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer12, 0, 0, 131070);
                } else {
                    ((ComposerState) composer12).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 12:
                ButtonScope $this$TextButton6 = (ButtonScope) obj;
                Composer composer13 = (Composer) obj2;
                int changed12 = ((Integer) obj3).intValue();
                Intrinsics.checkNotNullParameter($this$TextButton6, "$this$TextButton");
                if (((ComposerState) composer13).shouldExecute(changed12 & 1, (changed12 & 17) != 16)) {
                    // Uses the app's R.string.cancel; case 14 repeats it.
                    DialogComponents.Text(DocumentQueries.getString(composer13, R.string.cancel), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer13, 0, 0, 131070);
                } else {
                    ((ComposerState) composer13).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 13:
                ButtonScope $this$TextButton7 = (ButtonScope) obj;
                Composer composer14 = (Composer) obj2;
                int changed13 = ((Integer) obj3).intValue();
                Intrinsics.checkNotNullParameter($this$TextButton7, "$this$TextButton");
                if (((ComposerState) composer14).shouldExecute(changed13 & 1, (changed13 & 17) != 16)) {
                    // Same label and arguments as case 11.
                    DialogComponents.Text(DocumentQueries.getString(composer14, R.string.submit), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer14, 0, 0, 131070);
                } else {
                    ((ComposerState) composer14).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 14:
                ButtonScope $this$TextButton8 = (ButtonScope) obj;
                Composer composer15 = (Composer) obj2;
                int changed14 = ((Integer) obj3).intValue();
                Intrinsics.checkNotNullParameter($this$TextButton8, "$this$TextButton");
                if (((ComposerState) composer15).shouldExecute(changed14 & 1, (changed14 & 17) != 16)) {
                    // Same label and arguments as case 12.
                    DialogComponents.Text(DocumentQueries.getString(composer15, R.string.cancel), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer15, 0, 0, 131070);
                } else {
                    ((ComposerState) composer15).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 15:
                ButtonScope $this$TextButton9 = (ButtonScope) obj;
                Composer composer16 = (Composer) obj2;
                int changed15 = ((Integer) obj3).intValue();
                Intrinsics.checkNotNullParameter($this$TextButton9, "$this$TextButton");
                if (((ComposerState) composer16).shouldExecute(changed15 & 1, (changed15 & 17) != 16)) {
                    // Shows R.string.hub_captcha_retry.
                    DialogComponents.Text(DocumentQueries.getString(composer16, R.string.hub_captcha_retry), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer16, 0, 0, 131070);
                } else {
                    ((ComposerState) composer16).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 16:
                ButtonScope $this$TextButton10 = (ButtonScope) obj;
                Composer composer17 = (Composer) obj2;
                int changed16 = ((Integer) obj3).intValue();
                Intrinsics.checkNotNullParameter($this$TextButton10, "$this$TextButton");
                if (((ComposerState) composer17).shouldExecute(changed16 & 1, (changed16 & 17) != 16)) {
                    // Shows R.string.hub_captcha_refresh.
                    DialogComponents.Text(DocumentQueries.getString(composer17, R.string.hub_captcha_refresh), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer17, 0, 0, 131070);
                } else {
                    ((ComposerState) composer17).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 17:
                ButtonScope $this$TextButton11 = (ButtonScope) obj;
                Composer composer18 = (Composer) obj2;
                int changed17 = ((Integer) obj3).intValue();
                Intrinsics.checkNotNullParameter($this$TextButton11, "$this$TextButton");
                if (((ComposerState) composer18).shouldExecute(changed17 & 1, (changed17 & 17) != 16)) {
                    // Platform cancel label, same as cases 10 and 26.
                    DialogComponents.Text(DocumentQueries.getString(composer18, android.R.string.cancel), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer18, 0, 0, 131070);
                } else {
                    ((ComposerState) composer18).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 18:
                // The first argument is the inner content itself, and its change state is judged
                // with changedInstance instead of changed.
                Function2 content = (Function2) obj;
                Composer composer19 = (Composer) obj2;
                int flags = ((Integer) obj3).intValue();
                Intrinsics.checkNotNullParameter(content, "inner");
                if ((flags & 6) == 0) {
                    flags |= ((ComposerState) composer19).changedInstance(content) ? 4 : 2;
                }
                ComposerState composerState2 = (ComposerState) composer19;
                if (composerState2.shouldExecute(flags & 1, (flags & 19) != 18)) {
                    // Fills the available size, with a box measure policy built from the content
                    // alignment and false.
                    FillModifier $this$Box = ModifierFactory.fillSize;
                    MeasurePolicy measurePolicy = BoxLayout.measurePolicy(Alignments.boxContent, false);
                    int keyHash2 = Long.hashCode(composerState2.compoundKeyHash);
                    LocalValueMap localMap2 = composerState2.currentLocals();
                    Modifier modifier18 = ModifierComposer.materialize($this$Box, composer19);
                    ComposeNodeHolder factory2 = ComposeNodeHelper.factory;
                    composerState2.startReusableNode();
                    if (composerState2.inserting) {
                        composerState2.createNode(factory2);
                    } else {
                        composerState2.useNode();
                    }
                    ComposerUtils.update(ComposeNodeHelper.setMeasurePolicy, measurePolicy, composer19);
                    ComposerUtils.update(ComposeNodeHelper.setLocalMap, localMap2, composer19);
                    ComposerUtils.update(ComposeNodeHelper.setKeyHash, Integer.valueOf(keyHash2), composer19);
                    ComposerUtils.updateKeyHash(composer19, ComposeNodeHelper.keyHashSetter);
                    ComposerUtils.update(ComposeNodeHelper.setModifier, modifier18, composer19);
                    // Invoked between node start and end(true), so the inner content is emitted
                    // inside the box. Only its own change bits (mask 14) are forwarded, which lets
                    // the inner content skip when it is unchanged.
                    content.invoke(composer19, Integer.valueOf(flags & 14));
                    // Closes the box node. Like case 5, this must stay on the executing path to
                    // balance startReusableNode.
                    composerState2.end(true);
                } else {
                    composerState2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 19:
                // Lays the child out at 72% of its measured size, at least 1 pixel each way.
                MeasureScope $this$layout = (MeasureScope) obj;
                Measurable measurable = (Measurable) obj2;
                SizeConstraints constraints = (SizeConstraints) obj3;
                Intrinsics.checkNotNullParameter($this$layout, "$this$layout");
                Intrinsics.checkNotNullParameter(measurable, "measurable");
                // The child is measured with the incoming constraints unchanged, so the reduction
                // happens after measurement and the reported size is smaller than the placeable.
                Placeable placeable = measurable.measure(constraints.value);
                // Example: width 100 gives roundToInt(72.0) = 72, width 1 gives roundToInt(0.72) =
                // 1, and width 0 gives 0, which the next line raises to 1. Height follows the same
                // rule.
                int i = MathUtils.roundToInt(placeable.width * 0.72f);
                int width = i < 1 ? 1 : i;
                int i2 = MathUtils.roundToInt(placeable.height * 0.72f);
                int height = i2 < 1 ? 1 : i2;
                // LayoutLambda receives the reduced size, the selector 1 and the placeable.
                LayoutLambda layoutLambda = new LayoutLambda(width, height, 1, placeable);
                // An empty map is passed, so no alignment lines are reported.
                return $this$layout.layout(width, height, EmptyMap.INSTANCE, layoutLambda);
            case 20:
                MeasureScope $this$layout2 = (MeasureScope) obj;
                Measurable measurable2 = (Measurable) obj2;
                SizeConstraints constraints2 = (SizeConstraints) obj3;
                Intrinsics.checkNotNullParameter($this$layout2, "$this$layout");
                Intrinsics.checkNotNullParameter(measurable2, "measurable");
                Placeable placeable2 = measurable2.measure(constraints2.value);
                int i3 = MathUtils.roundToInt(placeable2.width * 0.72f);
                int width2 = i3 < 1 ? 1 : i3;
                int i4 = MathUtils.roundToInt(placeable2.height * 0.72f);
                int height2 = i4 < 1 ? 1 : i4;
                // Same as case 19 except for the selector 2 passed to LayoutLambda.
                LayoutLambda layoutLambda2 = new LayoutLambda(width2, height2, 2, placeable2);
                return $this$layout2.layout(width2, height2, EmptyMap.INSTANCE, layoutLambda2);
            case 21:
                ComposeScope $this$item4 = (ComposeScope) obj;
                Composer composer23 = (Composer) obj2;
                int changed18 = ((Integer) obj3).intValue();
                Intrinsics.checkNotNullParameter($this$item4, "$this$item");
                if (((ComposerState) composer23).shouldExecute(changed18 & 1, (changed18 & 17) != 16)) {
                    // Delegates the whole item to LanguageSettings with flags 0. The item scope is
                    // only null-checked.
                    SettingsScreensKt.LanguageSettings(composer23, 0);
                } else {
                    ((ComposerState) composer23).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 22:
                String option = (String) obj;
                Composer composer24 = (Composer) obj2;
                int changed19 = ((Integer) obj3).intValue();
                Intrinsics.checkNotNullParameter(option, "it");
                // The option string is compared by value with changed, and its result is stored as
                // 4 or 2 as in case 0.
                if ((changed19 & 6) == 0) {
                    changed19 |= ((ComposerState) composer24).changed(option) ? 4 : 2;
                }
                if (((ComposerState) composer24).shouldExecute(changed19 & 1, (changed19 & 19) != 18)) {
                    // Keeps the option's change bits (mask 14) and ORs in the constant 384, with
                    // Dimens.SmallSize as the text size.
                    SegmentedControlKt.segmentText(option, null, Dimens.SmallSize, composer24, (changed19 & 14) | 384, 2);
                } else {
                    ((ComposerState) composer24).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 23:
                String option2 = (String) obj;
                Composer composer25 = (Composer) obj2;
                int changed20 = ((Integer) obj3).intValue();
                Intrinsics.checkNotNullParameter(option2, "it");
                if ((changed20 & 6) == 0) {
                    changed20 |= ((ComposerState) composer25).changed(option2) ? 4 : 2;
                }
                if (((ComposerState) composer25).shouldExecute(changed20 & 1, (changed20 & 19) != 18)) {
                    // Same body as case 22.
                    SegmentedControlKt.segmentText(option2, null, Dimens.SmallSize, composer25, (changed20 & 14) | 384, 2);
                } else {
                    ((ComposerState) composer25).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 24:
                String option3 = (String) obj;
                Composer composer26 = (Composer) obj2;
                int changed21 = ((Integer) obj3).intValue();
                Intrinsics.checkNotNullParameter(option3, "it");
                if ((changed21 & 6) == 0) {
                    changed21 |= ((ComposerState) composer26).changed(option3) ? 4 : 2;
                }
                if (((ComposerState) composer26).shouldExecute(changed21 & 1, (changed21 & 19) != 18)) {
                    // Same as case 22 except that the size is sp(11) instead of Dimens.SmallSize.
                    SegmentedControlKt.segmentText(option3, null, EventDispatcher.sp(11), composer26, (changed21 & 14) | 384, 2);
                } else {
                    ((ComposerState) composer26).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 25:
                ButtonScope $this$TextButton12 = (ButtonScope) obj;
                Composer composer27 = (Composer) obj2;
                int changed22 = ((Integer) obj3).intValue();
                Intrinsics.checkNotNullParameter($this$TextButton12, "$this$TextButton");
                if (((ComposerState) composer27).shouldExecute(changed22 & 1, (changed22 & 17) != 16)) {
                    // Uses the platform android.R.string.ok label.
                    DialogComponents.Text(DocumentQueries.getString(composer27, android.R.string.ok), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer27, 0, 0, 131070);
                } else {
                    ((ComposerState) composer27).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 26:
                ButtonScope $this$TextButton13 = (ButtonScope) obj;
                Composer composer28 = (Composer) obj2;
                int changed23 = ((Integer) obj3).intValue();
                Intrinsics.checkNotNullParameter($this$TextButton13, "$this$TextButton");
                if (((ComposerState) composer28).shouldExecute(changed23 & 1, (changed23 & 17) != 16)) {
                    // Platform cancel label again.
                    DialogComponents.Text(DocumentQueries.getString(composer28, android.R.string.cancel), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer28, 0, 0, 131070);
                } else {
                    ((ComposerState) composer28).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 27:
                ButtonScope $this$OutlinedButton = (ButtonScope) obj;
                Composer composer29 = (Composer) obj2;
                int changed24 = ((Integer) obj3).intValue();
                Intrinsics.checkNotNullParameter($this$OutlinedButton, "$this$OutlinedButton");
                if (((ComposerState) composer29).shouldExecute(changed24 & 1, (changed24 & 17) != 16)) {
                    // Uses ButtonLabel.text instead of DialogComponents.Text, at 12 sp in
                    // ColorPalette.heading. The flags 1597440 and mask 262062 are the same as in
                    // the default branch.
                    ButtonLabel.text(DocumentQueries.getString(composer29, R.string.hub_account_logout), null, 0L, EventDispatcher.sp(12), ColorPalette.heading, 0L, 0L, 0, false, 0, 0, null, composer29, 1597440, 0, 262062);
                } else {
                    ((ComposerState) composer29).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 28:
                ButtonScope $this$TextButton14 = (ButtonScope) obj;
                Composer composer30 = (Composer) obj2;
                int changed25 = ((Integer) obj3).intValue();
                Intrinsics.checkNotNullParameter($this$TextButton14, "$this$TextButton");
                if (((ComposerState) composer30).shouldExecute(changed25 & 1, (changed25 & 17) != 16)) {
                    // Shows R.string.confirm.
                    DialogComponents.Text(DocumentQueries.getString(composer30, R.string.confirm), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer30, 0, 0, 131070);
                } else {
                    ((ComposerState) composer30).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Reached by every index other than 0 to 28. It is built like case 27 but with the
            // R.string.hub_account_delete_account label.
            default:
                ButtonScope $this$Button2 = (ButtonScope) obj;
                Composer composer31 = (Composer) obj2;
                int changed26 = ((Integer) obj3).intValue();
                Intrinsics.checkNotNullParameter($this$Button2, "$this$Button");
                if (((ComposerState) composer31).shouldExecute(changed26 & 1, (changed26 & 17) != 16)) {
                    ButtonLabel.text(DocumentQueries.getString(composer31, R.string.hub_account_delete_account), null, 0L, EventDispatcher.sp(12), ColorPalette.heading, 0L, 0L, 0, false, 0, 0, null, composer31, 1597440, 0, 262062);
                } else {
                    ((ComposerState) composer31).skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
