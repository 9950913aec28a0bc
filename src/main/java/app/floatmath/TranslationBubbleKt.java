/*
 * Composable drawing for a bubble driven by BubbleState. renderBubble remembers one reusable path,
 * animates a float derived from the state with FadeSpec, and hands the state, the animated value,
 * a colour and the path to a TailDrawLambda, which is drawn through Icon2.canvas. drawBubbleTail
 * rebuilds a small triangle in such a path and draws it rotated about the draw area's centre.
 * renderBubbleContent lays out a box whose drawing is clipped at its top edge by
 * TranslateLambda(0), then shadowed and filled with a possibly elevation-tinted colour, and passes
 * z with its content lambda to a further call. Both composables register restart blocks that
 * re-invoke them with their arguments.
 */
package app.floatmath;

import app.tasks.DispatchLambda;

import app.ui.ThemeKeys;
import app.ui.DragConfig;
import app.ui.ColorProvider;
import app.ui.Continuation;
import app.ui.DispatchLambda2;
import app.ui.ColorScheme2;
import app.ui.ComposerHelper;

import app.function.Function1;

import app.filebrowser.ComposeLambda;
import app.filebrowser.ScreenActionFunction;

import app.insets.ModifierFactory;
import app.insets.BoxLayout;

import app.bookmark2.TaskHolder;

import app.monitor.MultiRoleHolder;

import app.state3.AnimationSpecs;
import app.state3.TweenSpec;
import app.state3.Easings;
import app.state3.AnimateFloat;

import app.modifier.Modifier;
import app.modifier.Alignment;
import app.modifier.ComposeModifiers;

import app.node.ComposeNodeHolder;
import app.node.ComposeNodeHelper;
import app.node.ComposableFactory;
import app.node.ComposeSetter;

import app.draw.ModifierHelper;

import app.graphics.PathBuilder;
import app.graphics.TransferState;
import app.graphics.Color2;
import app.graphics.ModifierUtils;

import app.semantics.PointerInput;

import app.drawscope.DrawScope;

import app.geometry.Rect;

import app.lang.Intrinsics;

import app.measure.LayoutPolicy;

import app.runtime.ComposerImpl;
import app.runtime.Composer;
import app.runtime.ComposerEmpty;
import app.runtime.ComposerUtils;
import app.runtime.RecomposeScope;
import app.runtime.CompositionContext;
import app.runtime.CaptchaResult;

import app.shapes.Align;
import app.shapes.AlignDefaults;

import app.composable.ComposableLambdas;

import app.format.FormatKt;

import app.translate.stages.Icon2;

public abstract class TranslationBubbleKt {
    /**
     * Used as the box size passed to ModifierFactory.size in renderBubbleContent.
     */
    public static final float BubbleRadius = 40;
    public static final Align BubbleAlignment = AlignDefaults.shape;
    public static final float BubbleStrokeWidth = (float) 7.5;
    /**
     * Half of this, converted to pixels, pushes the tail down from the rect's top.
     */
    public static final float TailOffsetY = (float) 2.5;
    /**
     * TailLength and TailHeight give the triangle's base width and height before pixel conversion
     * and scaling.
     */
    public static final float TailLength = 10;
    public static final float TailHeight = 5;
    /**
     * Serves both as the elevation given to colorAtElevation and as the shadow elevation while the
     * derived flag is true.
     */
    public static final float VisiblePadding = 6;
    /**
     * A 300 ms tween with standard easing; renderBubble animates its derived float with it.
     */
    public static final TweenSpec FadeSpec = AnimationSpecs.tween(300, 0, Easings.standard, 2);

    public static final void renderBubble(BubbleState bubbleState, long j0, Modifier modifier, Composer composer, int i) {
        boolean z = true;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-486016981);
        // Bit 4 or 2 records whether bubbleState changed, and bit 32 or 16 whether j0 changed.
        int i1 = i | (composerImpl.changedInstance(bubbleState) ? 4 : 2) | (composerImpl.changed(j0) ? 32 : 16);
        // The second argument is false only when bits 2, 16 and 128 are set and bit 1 is clear.
        // Example: nothing changed and the caller passed 128, so i1 & 147 = 146.
        if (composerImpl.shouldExecute(i1 & 1, (i1 & 147) != 146)) {
            Object objRememberedValue = composerImpl.rememberedValue();
            Object obj = ComposerEmpty.value;
            // Created once with fill type 1 and no key, so the same path object survives
            // bubbleState changes and is reset by each draw.
            if (objRememberedValue == obj) {
                PathBuilder pathBuilderA = TransferState.create();
                pathBuilderA.setFillType(1);
                composerImpl.updateRememberedValue(pathBuilderA);
                objRememberedValue = pathBuilderA;
            }
            final PathBuilder pathBuilder = (PathBuilder) objRememberedValue;
            boolean zChanged = composerImpl.changed(bubbleState);
            Object objRememberedValue2 = composerImpl.rememberedValue();
            // The derived state is rebuilt when bubbleState changes, so it never reads an older
            // state object.
            if (zChanged || objRememberedValue2 == obj) {
                objRememberedValue2 = ComposerUtils.derivedStateOf(new DragPuzzleView(bubbleState, 0));
                composerImpl.updateRememberedValue(objRememberedValue2);
            }
            final CaptchaResult captchaResultB = AnimateFloat.animate(((Number) ((CaptchaResult) objRememberedValue2).getValue()).floatValue(), FadeSpec, composerImpl, 48, 28);
            Object objRememberedValue3 = composerImpl.rememberedValue();
            if (objRememberedValue3 == obj) {
                objRememberedValue3 = new ScreenActionFunction(29);
                composerImpl.updateRememberedValue(objRememberedValue3);
            }
            // The semantics lambda is remembered once without keys.
            Modifier modifierA = PointerInput.semantics(modifier, false, (Function1) objRememberedValue3);
            boolean z2 = composerImpl.changedInstance(bubbleState) | composerImpl.changed(captchaResultB);
            // z is true only when these three bits are exactly 32. Example: i = 0 and j0 changed
            // gives 32, so true. An unchanged j0 gives 16, so false.
            if ((i1 & 112) != 32) {
                z = false;
            }
            boolean zChanged2 = z2 | z | composerImpl.changedInstance(pathBuilder);
            Object objRememberedValue4 = composerImpl.rememberedValue();
            // The draw lambda is rebuilt whenever the state, the animated value, the colour or the
            // path changed, so it never draws with stale inputs.
            if (zChanged2 || objRememberedValue4 == obj) {
                TailDrawLambda tailDrawLambda = new TailDrawLambda(bubbleState, captchaResultB, j0, pathBuilder, 0);
                composerImpl.updateRememberedValue(tailDrawLambda);
                objRememberedValue4 = tailDrawLambda;
            }
            Icon2.canvas(modifierA, (Function1) objRememberedValue4, composerImpl, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope recomposeScopeEndRestartGroup = composerImpl.endRestartGroup();
        if (recomposeScopeEndRestartGroup != null) {
            // The restart block re-invokes renderBubble with the same bubbleState, j0, modifier
            // and flags.
            recomposeScopeEndRestartGroup.updateBlock = new DispatchLambda2(bubbleState, j0, modifier, i, 1);
        }
    }

    public static final void renderBubbleContent(final boolean z, final BubbleState bubbleState, Modifier modifier, long j0, long j1, Composer composer, final int i) {
        long j2;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(308716636);
        // Bits 4/2, 32/16 and 256/128 record changes to z, bubbleState and modifier. The constant
        // 205824 is ORed in unconditionally.
        int i2 = i | (composerImpl.changed(z) ? 4 : 2) | (composerImpl.changedInstance(bubbleState) ? 32 : 16) | (composerImpl.changed(modifier) ? 256 : 128) | 205824;
        if (composerImpl.shouldExecute(i2 & 1, (74899 & i2) != 74898)) {
            composerImpl.startDefaults();
            int i4;
            // If the caller set bit 1 and defaults are still valid, the defaults are skipped.
            // Otherwise j0 becomes the scheme's surface colour and j1 the matching content colour,
            // replacing what was passed.
            if ((i & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                // Both branches clear the 64512 bits (1024 through 32768) from the flags.
                i4 = i2 & (-64513);
            } else {
                j0 = ((ColorScheme2) composerImpl.consume(ThemeKeys.localColorScheme)).surfaceColor();
                j1 = ThemeKeys.contentColorFor(j0, composerImpl);
                i4 = i2 & (-64513);
            }
            composerImpl.endDefaults();
            int i5 = i4 & 14;
            // i5 == 4 means z was flagged as changed by the bit set in the flags computed above.
            boolean zChanged = (i5 == 4) | composerImpl.changed(bubbleState);
            Object objRememberedValue = composerImpl.rememberedValue();
            if (zChanged || objRememberedValue == ComposerEmpty.value) {
                objRememberedValue = ComposerUtils.derivedStateOf(new Continuation(bubbleState, 2, z));
                composerImpl.updateRememberedValue(objRememberedValue);
            }
            final CaptchaResult captchaResult = (CaptchaResult) objRememberedValue;
            final ColorProvider colorProvider = (ColorProvider) composerImpl.consume(DragConfig.local);
            Color2 color2P;
            // Without a provider, an empty replace group keeps group structure stable, and j3
            // falls back to j0.
            if (colorProvider == null) {
                composerImpl.startReplaceGroup(1453038224);
                composerImpl.end(false);
                color2P = null;
            } else {
                composerImpl.startReplaceGroup(323966865);
                long jA = colorProvider.colorAtElevation(j0, VisiblePadding, composerImpl, 48);
                composerImpl.end(false);
                color2P = new Color2(jA);
            }
            final long j3 = color2P != null ? color2P.value : j0;
            // Order matters: the 40-unit size comes first, then drawing clipped at the top edge by
            // TranslateLambda(0), then a graphics layer from DispatchLambda(9, bubbleState).
            Modifier modifierS = ModifierUtils.graphicsLayer(ModifierHelper.drawWithContent(ModifierFactory.size(modifier, BubbleRadius), new TranslateLambda(0)), new DispatchLambda(9, bubbleState));
            // The shadow elevation is 6 while the derived flag is true and 0 otherwise.
            float f2 = ((Boolean) captchaResult.getValue()).booleanValue() ? VisiblePadding : 0;
            Align align = BubbleAlignment;
            Modifier modifierF = Icon2.background(ModifierHelper.shadow(modifierS, f2, align, true, 24), j3, align);
            LayoutPolicy layoutPolicy = BoxLayout.measurePolicy(Alignment.topStart, false);
            int iHashCode = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionContext currentCompositionLocalMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier modifierC = ComposeModifiers.materialize(modifierF, composerImpl);
            ComposeNodeHolder.Companion.getClass();
            ComposableFactory composableFactory = ComposeNodeHelper.factory;
            composerImpl.startReusableNode();
            // The node is created on first insertion and reused on later compositions.
            if (composerImpl.inserting) {
                composerImpl.createNode(composableFactory);
            } else {
                composerImpl.useNode();
            }
            ComposerUtils.set(ComposeNodeHelper.setMeasurePolicy, layoutPolicy, composerImpl);
            ComposerUtils.set(ComposeNodeHelper.setLocalMap, currentCompositionLocalMap, composerImpl);
            ComposeSetter composeSetter = ComposeNodeHelper.setCompositeKeyHash;
            // The composite key hash is written only when inserting or when the remembered hash
            // differs.
            if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), Integer.valueOf(iHashCode))) {
                ComposerHelper.applyCompositeKeyHash(iHashCode, composerImpl, iHashCode, composeSetter);
            }
            ComposerUtils.set(ComposeNodeHelper.setModifier, modifierC, composerImpl);
            com.facebook.imagepipeline.nativecode.b_2.a(z, null, AnimationSpecs.tween(100, 0, null, 6), null, ComposableLambdas.composableLambda(1853731063, new ComposeLambda(j2 = j1, bubbleState, 2), composerImpl), composerImpl, i5 | 24960);
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
            j2 = j1;
        }
        RecomposeScope recomposeScopeEndRestartGroup = composerImpl.endRestartGroup();
        if (recomposeScopeEndRestartGroup != null) {
            // The restart block receives j0 and j2 as they stand, including the defaults computed
            // above.
            recomposeScopeEndRestartGroup.updateBlock = new MembershipTheme(z, bubbleState, modifier, j0, j2, i);
        }
    }

    public static final void drawBubbleTail(DrawScope drawScope, PathBuilder pathBuilder, Rect rect, long j0, float f2, BackEventData backEventData) {
        // The path may still hold points from an earlier call, so it is cleared first.
        pathBuilder.reset();
        pathBuilder.moveTo(0.0f, 0.0f);
        float f3 = TailLength;
        // With density 2 and scale 1, the points are (0,0), (20,0) and (10,10): a triangle whose
        // apex points down.
        pathBuilder.lineTo(drawScope.toPx(f3) * backEventData.scale, 0.0f);
        pathBuilder.lineTo((drawScope.toPx(f3) * backEventData.scale) / 2, drawScope.toPx(TailHeight) * backEventData.scale);
        // This is half of the rect's shorter side. For an 80×60 rect it is 30.
        float fMin = Math.min(rect.right - rect.left, rect.bottom - rect.top) / 2.0f;
        float fC0 = (drawScope.toPx(f3) * backEventData.scale) / 2.0f;
        // Continuing the example, x = left + 30 − 10, which centres the 20-pixel base at left +
        // 30.
        float fIntBitsToFloat = Float.intBitsToFloat((int) (rect.getTopLeft() >> 32)) + fMin - fC0;
        float fIntBitsToFloat2 = Float.intBitsToFloat((int) (rect.getTopLeft() & 4294967295L));
        // The tail sits below the rect's top by half the offset in pixels: 2.5 px at density 2.
        float f4 = drawScope.toPx(TailOffsetY) / 2.0f + fIntBitsToFloat2;
        // x and y are packed into one offset value: x in the high 32 bits, y in the low 32 bits
        pathBuilder.translate((((long) Float.floatToRawIntBits(fIntBitsToFloat)) << 32) | (Float.floatToRawIntBits(f4) & 4294967295L));
        // Closing the path after the translate keeps the closing segment on the shifted points.
        pathBuilder.path.close();
        float f5 = backEventData.angle;
        long jW0 = drawScope.getCenter();
        TaskHolder taskHolder = drawScope.getDrawContext();
        long jC = taskHolder.getSize();
        taskHolder.getCanvas().save();
        try {
            ((MultiRoleHolder) taskHolder.primary).rotateAboutPoint(jW0, f5);
            DrawScope.drawPath(drawScope, pathBuilder, j0, f2, null, 56);
        } finally {
            FormatKt.restore(taskHolder, jC);
        }
    }
}
