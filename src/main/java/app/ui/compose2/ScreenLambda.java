/*
 * A two-mode lambda whose mode, kind, is fixed by the constructor used. Kind 0 is a
 * SubcomposeLayout measure block. It measures the main text slot, then either swaps in a secondary
 * text slot when the text fits, or records overflow info, may add an offset secondary slot, and
 * measures an edge-gradient slot. MultiActionLambda then places the results. Kind 1 is a
 * composable body that remembers constraint-layout helpers and emits a Layout whose content is a
 * MessageBody. The Object-typed fields mean different things in each kind and are cast back in
 * invoke.
 */
package app.ui.compose2;

import app.home.StatusContent;
import app.task.CompositionLocals;
import app.tasks.MultiActionLambda;
import app.ui.SecondaryLambda;
import app.ui.compose.ConstraintMeasurePolicy;
import app.ui.compose.DispatchLambda;
import app.ui.compose.ToggleAction;
import app.ui2.ContentSlot;
import app.function.Function0;
import app.function.Function1;
import app.function.Function2;
import collections.CollectionsKt;
import collections.EmptySet;
import composable.ContentLambda;
import composable.ContentLambdas;
import constraints.InlineConstraintSet;
import constraints.LayoutMeasurer;
import constraints.LayoutScope;
import kotlinjvm.Intrinsics;
import kotlinjvm.ObjectRef;
import layout.LayoutComposables;
import layout.Measurable;
import layout.MeasurePolicy;
import layout.Placeable;
import layout.SubcomposeScope;
import modifier.ColorPalette;
import modifier.Modifier;
import runtime.CaptchaResult;
import runtime.Composer;
import runtime.ComposerEmpty;
import runtime.ComposerImpl;
import runtime.ComposerUtils;
import runtime.MutableState;
import runtime.MutableStateHolder;
import runtime.RuntimeToken;
import semantics.SemanticsModifiers;
import ui.CropOutput;
import ui.Unit;
import unit.Density;
import unit.SizeConstraints;

public final class ScreenLambda implements Function2 {
    /**
     * Both kinds read anchorSize: kind 0 gives it to StatusContent and kind 1 gives it to
     * MessageBody.
     */
    public final long anchorSize;
    public final Object layoutRef;
    public final Object contentRef;
    public final Object layoutState;

    /**
     * title, layoutState, layoutRef and contentRef hold different types depending on kind. The
     * casts in invoke must match the constructor that set kind, or they throw ClassCastException.
     */
    public final Object title;
    public final int kind;

    /**
     * The kind 1 constructor stores title as a String, layoutState as a TileHolder, layoutRef as a
     * String and contentRef as a Function0.
     */
    public ScreenLambda(long j10, String p0, TileHolder dispatchState, String p2, Function0 p3) {
        this.kind = 1;
        this.anchorSize = j10;
        this.title = p0;
        this.layoutState = dispatchState;
        this.layoutRef = p2;
        this.contentRef = p3;
    }

    /**
     * The kind 0 constructor stores the ContentLambda in title, the Modifier in layoutState, the
     * layout-info state in layoutRef and the width state in contentRef.
     */
    public ScreenLambda(ContentLambda contentLambda, Modifier modifierColumn, MutableState s00, MutableState s01, long j10) {
        this.kind = 0;
        this.title = contentLambda;
        this.layoutState = modifierColumn;
        this.layoutRef = s00;
        this.contentRef = s01;
        this.anchorSize = j10;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Any kind other than 0 takes the default branch, but only the two constructors shown set
        // kind, to 0 or 1.
        switch (this.kind) {
            case 0: {
                ContentLambda contentLambda = (ContentLambda) this.title;
                Modifier modifier = (Modifier) this.layoutState;
                MutableState layoutInfoState = (MutableState) this.layoutRef;
                MutableState widthState = (MutableState) this.contentRef;
                SubcomposeScope nVar = (SubcomposeScope) obj;
                SizeConstraints constraints = (SizeConstraints) obj2;
                Intrinsics.checkNotNullParameter(nVar, "$this$SubcomposeLayout");
                // The main slot is measured against a modified copy of the constraints, not the
                // real ones, so its width can afterwards be compared with the real maxWidth.
                long size = SizeConstraints.copy(constraints.value, 0, Integer.MAX_VALUE, 0, 0, 13);
                // objectRef holds whatever is placed as the main content. It starts as the main
                // text but is replaced by the secondary text slot when the main text fits.
                ObjectRef objectRef = new ObjectRef(0);
                ContentSlot contentSlot = new ContentSlot(contentLambda, modifier);
                Placeable mainPlaceable = ((Measurable) CollectionsKt.first(
                        nVar.subcompose(new ContentLambda(contentSlot, 645852651, true), TextSlot.MainText))).measure(size);
                objectRef.element = mainPlaceable;
                // objectRef3 receives the edge gradient and objectRef2 the wrapped secondary slot.
                // Each keeps its initial value when its branch does not run, and all three refs go
                // to MultiActionLambda.
                ObjectRef objectRef3 = new ObjectRef(0);
                ObjectRef objectRef2 = new ObjectRef(0);
                int mainWidth = mainPlaceable.width;
                long maxConstraints = constraints.value;
                if (mainWidth <= SizeConstraints.maxWidth(maxConstraints)) {
                    SecondaryLambda secondaryLambda = new SecondaryLambda(contentLambda, 11);
                    objectRef.element = ((Measurable) CollectionsKt.first(nVar.subcompose(
                            new ContentLambda(secondaryLambda, -459898907, true), TextSlot.SecondaryText))).measure(maxConstraints);
                    // A null layout info tells readers of this state that there is no overflow
                    // layout.
                    layoutInfoState.setValue(null);
                } else {
                    // h10 is a fifth of the maximum width. Example: maxWidth 1000 and a main width
                    // of 1200 give h10 = 200 and TextLayoutInfo(1400, 1000).
                    int h10 = SizeConstraints.maxWidth(maxConstraints) / 5;
                    layoutInfoState.setValue(new TextLayoutInfo(((Placeable) objectRef.element).width + h10, SizeConstraints.maxWidth(maxConstraints)));
                    int minSize = ((Placeable) objectRef.element).width + h10;
                    int requiredWidth = ((Number) widthState.getValue()).intValue() + minSize;
                    // The secondary slot is composed only when requiredWidth (widthState plus the
                    // main width plus h10) is less than maxWidth. It is wrapped in a CropOutput
                    // with requiredWidth as its value.
                    if (SizeConstraints.maxWidth(maxConstraints) - requiredWidth > 0) {
                        SecondaryLambda secondaryLambda = new SecondaryLambda(contentLambda, 12);
                        Placeable secondaryPlaceable = ((Measurable) CollectionsKt.first(nVar.subcompose(
                                new ContentLambda(secondaryLambda, -1587428933, true), TextSlot.SecondaryText))).measure(size);
                        Integer offset = requiredWidth;
                        objectRef2.element = new CropOutput(secondaryPlaceable, offset);
                    }
                    StatusContent statusContent = new StatusContent(this.anchorSize, 4);
                    // The gradient is measured with a constraint copy that carries the main
                    // placeable's height, so it matches the text it sits beside.
                    objectRef3.element = ((Measurable) CollectionsKt.first(nVar.subcompose(
                            new ContentLambda(statusContent, -1186973480, true), TextSlot.EdgesGradient)))
                            .measure(SizeConstraints.copy(constraints.value, 0, 0, 0, ((Placeable) objectRef.element).height, 7));
                }
                // The layout always takes the full maxWidth and the height of whatever objectRef
                // holds at this point, with no alignment lines.
                int iH = SizeConstraints.maxWidth(maxConstraints);
                int i10 = ((Placeable) objectRef.element).height;
                MultiActionLambda multiActionLambda = new MultiActionLambda(objectRef, objectRef2, objectRef3, widthState, 15);
                return nVar.layout(iH, i10, EmptySet.INSTANCE, multiActionLambda);
            }
            default: {
                String str = (String) this.title;
                TileHolder dispatchState = (TileHolder) this.layoutState;
                String str2 = (String) this.layoutRef;
                Function0 function0 = (Function0) this.contentRef;
                Composer composer = (Composer) obj;
                int iIntValue = (Integer) obj2;
                // Work is skipped only when the masked flags equal 2; any other value recomposes.
                boolean changed = (iIntValue & 3) != 2;
                int forced = iIntValue & 1;
                ComposerImpl composerImplN = (ComposerImpl) composer;
                if (composerImplN.shouldExecute(forced, changed)) {
                    // The outer group opened here is closed at the end of the branch. The inner
                    // group is opened and closed right away with nothing in it.
                    composerImplN.startReplaceGroup(-1003410150);
                    composerImplN.startReplaceGroup(212064437);
                    composerImplN.end(false);
                    // The composer reads remembered slots in call order, so this sequence of
                    // rememberedValue calls must stay the same on every recomposition. The
                    // measurer is created once, with the density current at first composition.
                    Density density = (Density) composerImplN.consume(CompositionLocals.localDensity);
                    Object objR = composerImplN.rememberedValue();
                    RuntimeToken empty = ComposerEmpty.EMPTY;
                    if (objR == empty) {
                        objR = new LayoutMeasurer(density);
                        composerImplN.updateRememberedValue(objR);
                    }
                    LayoutMeasurer layoutMeasurer = (LayoutMeasurer) objR;
                    Object objR2 = composerImplN.rememberedValue();
                    if (objR2 == empty) {
                        objR2 = new LayoutScope();
                        composerImplN.updateRememberedValue(objR2);
                    }
                    LayoutScope layoutScope = (LayoutScope) objR2;
                    Object objR3 = composerImplN.rememberedValue();
                    if (objR3 == empty) {
                        // This false-initialised flag is shared by the measure policy and the
                        // ToggleAction built below.
                        objR3 = ComposerUtils.mutableStateOf(Boolean.FALSE);
                        composerImplN.updateRememberedValue(objR3);
                    }
                    MutableState s22 = (MutableState) objR3;
                    Object objR4 = composerImplN.rememberedValue();
                    if (objR4 == empty) {
                        objR4 = new InlineConstraintSet(layoutScope);
                        composerImplN.updateRememberedValue(objR4);
                    }
                    InlineConstraintSet constraintSet = (InlineConstraintSet) objR4;
                    Object objR5 = composerImplN.rememberedValue();
                    if (objR5 == empty) {
                        // A state holding Unit with an equality policy. It is shared by the
                        // measure policy and MessageBody.
                        RuntimeToken policy = RuntimeToken.EQUALITY_POLICY;
                        MutableStateHolder mutableStateHolder = new MutableStateHolder(Unit.INSTANCE, policy);
                        composerImplN.updateRememberedValue(mutableStateHolder);
                        objR5 = mutableStateHolder;
                    }
                    MutableState s23 = (MutableState) objR5;
                    // The measure policy is rebuilt when the measurer instance changes.
                    // changed(257) compares a constant.
                    boolean zI = composerImplN.changedInstance(layoutMeasurer) | composerImplN.changed(257);
                    Object objR6 = composerImplN.rememberedValue();
                    if (zI || objR6 == empty) {
                        objR6 = new ConstraintMeasurePolicy(s23, layoutMeasurer, constraintSet, s22, 3);
                        composerImplN.updateRememberedValue(objR6);
                    }
                    MeasurePolicy measurePolicy = (MeasurePolicy) objR6;
                    Object objR7 = composerImplN.rememberedValue();
                    if (objR7 == empty) {
                        objR7 = new ToggleAction(s22, constraintSet, 3);
                        composerImplN.updateRememberedValue(objR7);
                    }
                    Function0 function02 = (Function0) objR7;
                    // The semantics block is rebuilt only when the measurer instance changes.
                    boolean zI2 = composerImplN.changedInstance(layoutMeasurer);
                    Object objR8 = composerImplN.rememberedValue();
                    if (zI2 || objR8 == empty) {
                        objR8 = new DispatchLambda(layoutMeasurer, 3);
                        composerImplN.updateRememberedValue(objR8);
                    }
                    Function1 semanticsBlock = (Function1) objR8;
                    // The content lambda is remembered under a fixed key and gets the shared
                    // state, the layout scope, the toggle action and the captured title, tile
                    // holder, text and callback.
                    LayoutComposables.Layout(SemanticsModifiers.semantics(ColorPalette.INSTANCE, false, semanticsBlock),
                            ContentLambdas.rememberContentLambda(1200550679, new MessageBody(s23, layoutScope, function02, this.anchorSize, str, dispatchState, str2, function0), composer),
                            measurePolicy, composer, 48);
                    composerImplN.end(false);
                } else {
                    composerImplN.skipToGroupEnd();
                }
                // Both branches return Unit, whether the body ran or was skipped.
                return Unit.INSTANCE;
            }
        }
    }
}
