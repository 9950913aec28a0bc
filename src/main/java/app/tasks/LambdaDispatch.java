/*
 * Bundles many small callbacks into one Function1: a constructor stores a branch number and up to
 * three captured values, and invoke casts those values back to the types that branch expects and
 * runs it against its single argument. The branches cover scroll and fling feedback, layout
 * placement, graphics layer updates, drawing an animated glow background and selected text, lazy
 * list and grid content, lifecycle and popup effects that return disposers, login and settings
 * actions, and text input state. No field changes after construction, and the branches share no
 * state through this class; each uses only its captured values, the argument and what they reach.
 */
package app.tasks;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;

import app.tasks.SuspendTaskContinuation;
import app.function.Function0;
import app.function.Function1;
import app.ui.CropOutput;
import app.ui.Unit;
import app.text.StringUtils;
import app.actions.ZoomState;
import app.cymevio.CymeVioTokenBundle;
import app.filebrowser.NeedsBaiduReauth;
import app.filebrowser.RemoteLibraryViewModel;
import app.hub.HubLoginPasswordUiState;
import app.hub.HubLoginViewModel2;
import app.hub.HubThirdPartyLoginViewModel;
import net.fenriria.app.R;
import net.fenriria.app.auth.hub.HubAvatarCropHelper;

/**
 * Runs one of several captured lambda bodies, chosen by {@link #id}, over up to three captured values.
 * Offsets and sizes are packed as two float bit patterns in one long (high half x, low half y).
 */
public final class LambdaDispatch implements Function1 {

    /**
     * Selects the branch that invoke runs. Each constructor sets it, and any value without a case
     * of its own runs the default branch.
     */
    public final int id;
    /**
     * The three captured values. Their real types depend on id, and invoke casts them without
     * checks, so pairing an id with values of other types throws ClassCastException on the first
     * call.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Captures the values for branch 0, the scroll step. The task is stored second and the page
     * layout third, which is the order invoke reads them in.
     */
    public LambdaDispatch(TransferKind transferKind, ScrollSource scrollSource, coroutines.CancellableTask task,
            PageLayoutState pageLayoutState) {
        this.id = 0;
        this.first = transferKind;
        this.second = task;
        this.third = pageLayoutState;
    }

    /**
     * Fixes id at 18. The popup, the dismiss callback and the direction are the values branch 18
     * reads.
     */
    public LambdaDispatch(popup.PopupLayout popupLayout, Function0 onDismiss, String label, units.Direction direction) {
        this.id = 18;
        this.first = popupLayout;
        this.second = onDismiss;
        this.third = direction;
    }

    /**
     * General constructor for branches that have no dedicated constructor. The caller must pass
     * the values in the order in which the branch for i5 casts them.
     */
    public LambdaDispatch(Object obj, Object obj2, Object obj3, int i5) {
        this.id = i5;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    /**
     * Fixes id at 1. The two float cells and the emitter become the state that the fling step
     * reads and updates from one call to the next.
     */
    public LambdaDispatch(refs.FloatCell flagRef, FloatEmitter floatEmitter, refs.FloatCell anchorRef,
            FlingSource flingSource) {
        this.id = 1;
        this.first = flagRef;
        this.second = floatEmitter;
        this.third = anchorRef;
    }

    /**
     * Returns Unit.INSTANCE for branches that run only for their effects. Branches 4, 6, 16, 18,
     * 21, 24 and 28 instead return an object built from the captured values and the argument, such
     * as a disposer for an effect scope or a replacement range item.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (this.id) {
            case 0: {
                TransferKind transferKind = (TransferKind) this.first;
                coroutines.CancellableTask continuation = (coroutines.CancellableTask) this.second;
                PageLayoutState pageLayoutState = (PageLayoutState) this.third;
                float floatValue = ((Float) obj).floatValue();
                // The sign maps the requested delta into the layout's direction. With
                // reverseDirection the delta passes unchanged, otherwise it is negated. The same
                // factor is applied again to the consumed amount, so both numbers are compared in
                // the caller's units.
                float f5 = transferKind.reverseDirection ? 1.0f : -1.0f;
                float f6 = f5 * floatValue;
                LayoutState layoutState = transferKind.layoutState;
                long offset = layoutState.applyDirection(layoutState.floatToOffset(f6));
                LayoutState layoutState2 = pageLayoutState.layoutState;
                // Performs the scroll with source 1 in the page layout's scope and converts the
                // consumed offset back to a float. For a request of 10 where the layout moves only
                // 4, g5 is 4.
                float g5 = layoutState.offsetToFloat(layoutState.applyDirection(layoutState2.performScroll(layoutState2.scope, offset, 1))) * f5;
                // Comparing magnitudes tests both directions the same way. When the layout
                // consumed less than was asked, for example 4 of 10, the running task is cancelled
                // instead of driving further frames that move nothing.
                if (Math.abs(g5) < Math.abs(floatValue)) {
                    CancellationException cancellation = new CancellationException("Scroll animation cancelled because scroll was not consumed (" + g5 + " < " + floatValue + ")");
                    // Sets the cause to null explicitly, so any later initCause call on this
                    // exception throws IllegalStateException.
                    cancellation.initCause(null);
                    continuation.cancel(cancellation);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                refs.FloatCell flagRef = (refs.FloatCell) this.first;
                FloatEmitter floatEmitter = (FloatEmitter) this.second;
                refs.FloatCell anchorRef = (refs.FloatCell) this.third;
                SuspendTaskContinuation suspendTaskContinuation = (SuspendTaskContinuation) obj;
                // The delta is the current animated value minus the value flagRef held after the
                // previous call. On the first frame it is measured from whatever the caller put in
                // flagRef before starting.
                float floatValue2 = ((Number) suspendTaskContinuation.valueState.getValue()).floatValue() - flagRef.value;
                // The emitter returns how much of the delta it used.
                float floatValue3 = floatEmitter.consume(floatValue2);
                // The value is stored after the delta is consumed, so the next frame measures only
                // its own movement.
                flagRef.value = ((Number) suspendTaskContinuation.valueState.getValue()).floatValue();
                // anchorRef receives the current velocity, converted from the animation's vector
                // form back to a float.
                anchorRef.value = ((Number) suspendTaskContinuation.converter.fromVector.invoke(suspendTaskContinuation.velocityVector)).floatValue();
                // A gap of more than half a unit means the emitter did not take nearly all of the
                // delta. For a delta of 3 with 2 consumed the gap is 1, so the animation is
                // cancelled; a gap of 0.4 lets it continue.
                if (Math.abs(floatValue2 - floatValue3) > 0.5f) {
                    suspendTaskContinuation.cancelAnimation();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                layout.NodeScope nodeScope = (layout.NodeScopeImpl) this.first;
                widgets.AnchoredOffsetNode offsetNode = (widgets.AnchoredOffsetNode) this.second;
                layout.MeasuredContent measuredContent = (layout.MeasuredContent) this.third;
                layout.PlacementScope placementScope = (layout.PlacementScope) obj;
                // During lookahead the node is placed at the position of the target anchor, so the
                // lookahead layout sees where it will settle. Otherwise it is placed at the
                // current drag offset.
                float f6 = nodeScope.isLookingAhead() ? offsetNode.dragState.anchors().positionOf(offsetNode.dragState.targetValue.getValue()) : offsetNode.dragState.requireOffset();
                Orientation orientation = offsetNode.orientation;
                Orientation orientation2 = Orientation.Horizontal;
                float f7 = 0.0f;
                // The offset goes to one axis only: x for a horizontal node, y for a vertical one,
                // with the other left at 0. An offset of 12.6 on a horizontal node places the
                // content at (13, 0).
                float f8 = orientation == orientation2 ? f6 : 0.0f;
                if (orientation == Orientation.Vertical) {
                    f7 = f6;
                }
                layout.PlacementScope.place(placementScope, measuredContent, numbers.Rounding.roundToInt(f8), numbers.Rounding.roundToInt(f7));
                return Unit.INSTANCE;
            }
            case 3: {
                runtime.MutableValueState originState = (runtime.MutableValueState) this.first;
                runtime.ValueState scaleState = (runtime.ValueState) this.second;
                runtime.ValueState alphaState = (runtime.ValueState) this.third;
                graphics.LayerScope layerScope = (graphics.LayerScope) obj;
                // Both scale axes read the same state, so the layer always scales uniformly.
                layerScope.setScaleX(((Number) scaleState.getValue()).floatValue());
                layerScope.setScaleY(((Number) scaleState.getValue()).floatValue());
                layerScope.setAlpha(((Number) alphaState.getValue()).floatValue());
                // The origin state holds a packed transform origin, which is passed straight to
                // the layer.
                layerScope.setTransformOrigin(((graphics.PackedOrigin) originState.getValue()).packed);
                return Unit.INSTANCE;
            }
            case 4: {
                units.ScaleContext scaleContext = (units.ScaleContext) this.first;
                Function1 function1 = (Function1) this.second;
                animation.MotionSpec motionSpec = (animation.MotionSpec) this.third;
                widgets.ScopeHolder scopeHolder = (widgets.ScopeHolder) obj;
                // Only builds a result object from the argument and the three captured values;
                // nothing is drawn or launched here.
                return new widgets.ScopedResult(scopeHolder, scaleContext, function1, motionSpec);
            }
            case 5: {
                coroutines.TaskScope taskScope = (coroutines.TaskScope) this.first;
                DragBounds dragBounds = (DragBounds) this.second;
                runtime.MutableValueState dragState = (runtime.MutableValueState) this.third;
                geometry.PointerOffset pointerOffset = (geometry.PointerOffset) obj;
                // Starts the drag handler as a new coroutine in the captured scope and returns
                // without waiting for it. The handler receives the bounds and the drag state.
                coroutines.Launcher.launch(taskScope, null, new SuspendActionHandler(dragBounds, dragState, null, 5), 3);
                return Unit.INSTANCE;
            }
            case 6: {
                gestures.AnimatedValue scaleValue = (gestures.AnimatedValue) this.first;
                gestures.AnimatedValue offsetXValue = (gestures.AnimatedValue) this.second;
                gestures.AnimatedValue offsetYValue = (gestures.AnimatedValue) this.third;
                CropOutput cropOutput = (CropOutput) obj;
                float floatValue4 = ((Number) cropOutput.first).floatValue();
                boolean booleanValue = ((Boolean) cropOutput.second).booleanValue();
                // The crop output pair supplies a float as its first item and a Boolean as its
                // second. Both go into the new zoom state together with the three animated values.
                return new ZoomState(scaleValue, offsetXValue, offsetYValue, floatValue4, booleanValue);
            }
            case 7: {
                coroutines.TaskScope taskScope2 = (coroutines.TaskScope) this.first;
                RemoteLibraryViewModel remoteLibraryViewModel = (RemoteLibraryViewModel) this.second;
                NeedsBaiduReauth needsBaiduReauth = (NeedsBaiduReauth) this.third;
                CymeVioTokenBundle cymeVioTokenBundle = (CymeVioTokenBundle) obj;
                // The token bundle is handed, along with the view model and the reauth value, to a
                // coroutine launched in the captured scope. This call does not wait for that
                // coroutine.
                coroutines.Launcher.launch(taskScope2, null, new SuspendTask(remoteLibraryViewModel, needsBaiduReauth, cymeVioTokenBundle, null, 22), 3);
                return Unit.INSTANCE;
            }
            case 8: {
                HubLoginViewModel2 hubLoginViewModel2 = (HubLoginViewModel2) this.first;
                runtime.MutableValueState dialogState = (runtime.MutableValueState) this.second;
                runtime.ValueState emailState = (runtime.MutableValueState) this.third;
                String str = (String) obj;
                // The dialog is closed first, so it closes even when the checks below launch
                // nothing.
                dialogState.setValue(Boolean.FALSE);
                String email = (String) emailState.getValue();
                // The email from state is passed through the field sanitizer, and an empty result
                // stops the action.
                String strI = input.Fields.sanitize(email, "email", email);
                if (strI.length() != 0) {
                    // The argument is trimmed, so input made only of whitespace also launches
                    // nothing. The coroutine runs in a scope obtained from the view model.
                    String string = StringUtils.trim(str).toString();
                    if (string.length() != 0) {
                        coroutines.Launcher.launch(androidx.lifecycle.u0_2.g(hubLoginViewModel2), null, new SuspendTask(hubLoginViewModel2, strI, string, null, 25), 3);
                    }
                }
                return Unit.INSTANCE;
            }
            case 9: {
                HubThirdPartyLoginViewModel hubThirdPartyLoginViewModel = (HubThirdPartyLoginViewModel) this.first;
                runtime.MutableValueState errorState = (runtime.MutableValueState) this.second;
                runtime.MutableValueState dialogState2 = (runtime.MutableValueState) this.third;
                String str2 = (String) obj;
                flow.MutableStateHolder stateFlow = hubThirdPartyLoginViewModel.uiState;
                // The argument is written into the UI state only while the state is not busy. The
                // write is a compare-and-set that is retried until no concurrent update has
                // changed the state between the read and the write.
                if (!((HubLoginPasswordUiState) stateFlow.getValue()).busy) {
                    while (true) {
                        Object value = stateFlow.getValue();
                        if (stateFlow.compareAndSet(value, HubLoginPasswordUiState.copy((HubLoginPasswordUiState) value, str2, null, false, null, null, false, null, false, 502))) {
                            break;
                        }
                    }
                }
                // The error and dialog states are reset whatever the busy check decided.
                errorState.setValue(null);
                dialogState2.setValue(Boolean.FALSE);
                // A second compare-and-set loop applies another copy of the state on every call,
                // and the branch returns only once that write succeeds.
                while (true) {
                    Object value2 = stateFlow.getValue();
                    if (stateFlow.compareAndSet(value2, HubLoginPasswordUiState.copy((HubLoginPasswordUiState) value2, null, null, false, null, null, false, null, false, 383))) {
                        return Unit.INSTANCE;
                    }
                }
            }
            case 10: {
                List list = (List) this.first;
                List list2 = (List) this.second;
                runtime.FloatState timeState = (runtime.FloatState) this.third;
                drawing.DrawContext drawContext = (drawing.DrawContext) obj;
                // The draw size packs the width in the high 32 bits and the height in the low 32
                // bits, as float bit patterns. For a 400 by 800 canvas these give 400.0 and 800.0.
                float intBitsToFloat = Float.intBitsToFloat((int) (drawContext.getSize() >> 32));
                float intBitsToFloat2 = Float.intBitsToFloat((int) (drawContext.getSize() & 4294967295L));
                // Nothing is drawn when either side is zero or negative.
                if (!(intBitsToFloat <= 0.0f) && !(intBitsToFloat2 <= 0.0f)) {
                    // Radii scale with the shorter side, so blobs and particles keep their size
                    // relative to the canvas in either orientation. For a 400 by 800 canvas this
                    // is 400.
                    float fMin = Math.min(intBitsToFloat, intBitsToFloat2);
                    // All blobs are drawn before any particle, so the particles appear on top of
                    // the glow.
                    for (screens.GlowBlob blob : (List<screens.GlowBlob>) list) {
                        float radiusFraction = blob.radiusFraction;
                        float phase = blob.phase;
                        float speed = blob.speed;
                        // Each blob's radius is its fraction of the shorter side. A fraction of
                        // 0.3 gives a radius of 120 on a 400 by 800 canvas.
                        float radius = radiusFraction * fMin;
                        // Horizontal drift swings by up to 4.8 percent of the width, and vertical
                        // drift by up to 16 percent of the height. Each blob's speed shifts the
                        // frequency and its phase shifts the start, so the blobs move out of step
                        // with each other over time.
                        float driftX = 0.048f * intBitsToFloat * (float) Math.sin((speed * 0.12f + 0.55f) * timeState.getFloatValue() + phase);
                        float driftY = 0.16f * intBitsToFloat2 * (float) Math.sin(phase * 1.3f + (speed * 0.05f + 0.14f) * timeState.getFloatValue());
                        float centerX = com.bumptech.glide.g_2.d(blob.xFraction * intBitsToFloat + driftX, radius, intBitsToFloat - radius);
                        float centerY = com.bumptech.glide.g_2.d(blob.yFraction * intBitsToFloat2 + driftY, radius, intBitsToFloat2 - radius);
                        // The outer glow has three colour stops that end in transparent. They are
                        // passed, with 1.05 times the radius and the packed centre, to build the
                        // brush for a circle of the blob radius.
                        graphics.ColorValue[] outerStops = new graphics.ColorValue[3];
                        long outerInner = graphics.ColorValue.withAlpha(graphics.Colors.fromArgb(4286228735L), 0.42f);
                        outerStops[0] = new graphics.ColorValue(outerInner);
                        long outerMiddle = graphics.ColorValue.withAlpha(graphics.Colors.fromArgb(4283135231L), 0.12f);
                        outerStops[1] = new graphics.ColorValue(outerMiddle);
                        long transparent = graphics.ColorValue.TRANSPARENT;
                        outerStops[2] = new graphics.ColorValue(transparent);
                        List outerList = collections.ArrayLists.asList(outerStops);
                        // Centres are packed like the size: the x bits are shifted into the high
                        // half and the y bits are masked into the low half. The mask stops a
                        // negative y bit pattern from filling the x half with sign bits.
                        long packedX = Float.floatToRawIntBits(centerX);
                        graphics.GradientBrush outerBrush = com.xiaomi.push.service.d1.m(1.05f * radius,
                                Float.floatToRawIntBits(centerY) & 4294967295L | packedX << 32, outerList);
                        long packedX2 = Float.floatToRawIntBits(centerX);
                        drawContext.drawCircleWithBrush(outerBrush, radius, Float.floatToRawIntBits(centerY) & 4294967295L | packedX2 << 32);
                        long innerStart = graphics.ColorValue.withAlpha(graphics.Colors.fromArgb(4294960808L), 0.38f);
                        graphics.ColorValue innerStartColor = new graphics.ColorValue(innerStart);
                        long innerMiddle = graphics.ColorValue.withAlpha(graphics.Colors.fromArgb(4294951245L), 0.1f);
                        List innerList = collections.ArrayLists.asList(new graphics.ColorValue[]{innerStartColor, new graphics.ColorValue(innerMiddle), new graphics.ColorValue(transparent)});
                        // The inner core sits right of the centre by 0.22 of the radius and above
                        // it by 0.18 of the radius. Its gradient spans 0.62 of the radius and its
                        // circle 0.58 of the radius, and it covers the outer glow because it is
                        // drawn after it.
                        float coreX = 0.22f * radius + centerX;
                        float coreY = centerY - 0.18f * radius;
                        drawContext.drawCircleWithBrush(com.xiaomi.push.service.d1.m(0.62f * radius,
                                (long) Float.floatToRawIntBits(coreX) << 32
                                | Float.floatToRawIntBits(coreY) & 4294967295L, innerList), radius * 0.58f,
                                (long) Float.floatToRawIntBits(coreX) << 32
                                | Float.floatToRawIntBits(coreY) & 4294967295L);
                    }
                    for (screens.Particle particle : (List<screens.Particle>) list2) {
                        float startY = particle.yOffset;
                        float size = particle.size;
                        float phase = particle.phase;
                        // Particles move upward over time: travel falls by speed per time unit,
                        // and keeping only its fractional part wraps it into 0 to 1 before it is
                        // scaled by the height. For yOffset 0.3, speed 0.35 and time 2, travel is
                        // -0.4, its fractional part is 0.6, and y is 0.6 of the height.
                        float travel = startY - timeState.getFloatValue() * particle.speed;
                        float y = (travel - (float) Math.floor(travel)) * intBitsToFloat2;
                        // 6.2831855 is 2π, so sway runs at 0.18 cycles and twinkle at 0.52 cycles
                        // per time unit. Each is offset by the particle's phase, taken as a
                        // fraction of a full turn.
                        float swayAngle = timeState.getFloatValue() * 6.2831855f * 0.18f;
                        float phaseAngle = phase * 6.2831855f;
                        // Sway moves a particle sideways by up to 3.2 percent of the width.
                        float sway = 0.032f * intBitsToFloat * (float) Math.sin(swayAngle + phaseAngle);
                        float x = com.bumptech.glide.g_2.d(particle.xFraction * intBitsToFloat + sway, 0.0f, intBitsToFloat);
                        // Twinkle spans -0.3 to 1.0 and scales the particle's own alpha.
                        float twinkle = (float) Math.sin(timeState.getFloatValue() * 6.2831855f * 0.52f + phaseAngle) * 0.65f + 0.35f;
                        // Particle size is a fraction of the shorter side, with a floor of 1.2 so
                        // tiny particles stay visible. A size of 0.002 on a side of 400 gives 0.8,
                        // which is raised to 1.2.
                        float scaled = size * fMin;
                        float radius = 1.2f;
                        if (!(scaled < 1.2f)) {
                            radius = scaled;
                        }
                        int tint = particle.tint;
                        // Tints 0 and 1 each pick their own colour, and every other tint value
                        // shares a third colour.
                        long color = tint != 0 ? tint != 1 ? graphics.Colors.fromArgb(4292142847L) : graphics.Colors.fromArgb(4294507263L)
                                : graphics.Colors.fromArgb(4294963138L);
                        float alpha = com.bumptech.glide.g_2.d(particle.alpha * twinkle, 0.2f, 0.95f);
                        long fill = graphics.ColorValue.withAlpha(color, alpha);
                        long packedX = Float.floatToRawIntBits(x);
                        drawing.DrawContext.drawCircleDefault(drawContext, fill, radius, Float.floatToRawIntBits(y) & 4294967295L | packedX << 32, null, 120);
                        // Only particles with a size above 0.01 get a white highlight. It is a dot
                        // of 0.35 times the radius, shifted up and left by a quarter of the
                        // radius, at 45 percent of the particle's alpha.
                        if (size > 0.01f) {
                            long highlight = graphics.ColorValue.withAlpha(graphics.ColorValue.WHITE, alpha * 0.45f);
                            float shift = radius * 0.25f;
                            drawing.DrawContext.drawCircleDefault(drawContext, highlight, radius * 0.35f,
                                    (long) Float.floatToRawIntBits(x - shift) << 32
                                    | Float.floatToRawIntBits(y - shift) & 4294967295L, null, 120);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 11: {
                runtime.MutableValueState rowState = (runtime.MutableValueState) this.first;
                settings.ProtectionToggle protectionToggle = (settings.ProtectionToggle) this.second;
                Function0 function0 = (Function0) this.third;
                lazylist.ListScope listScope = (lazylist.ListScope) obj;
                // Rows are added in display order. The three holders placed among the fixed rows
                // wrap content that needs captured values: the row state, the protection toggle
                // and the callback.
                lazylist.ListScope.addItem(listScope, null, screens.SettingsRows.firstRow, 3);
                lazylist.ListScope.addItem(listScope, null, screens.SettingsRows.secondRow, 3);
                lazylist.ListScope.addItem(listScope, null, screens.SettingsRows.thirdRow, 3);
                lazylist.ListScope.addItem(listScope, null, screens.SettingsRows.fourthRow, 3);
                lazylist.ListScope.addItem(listScope, null, screens.SettingsRows.fifthRow, 3);
                lazylist.ListScope.addItem(listScope, null, new composition.ComposableLambdaHolder(new login.StateRowContent(rowState, 3), -1469859810, true), 3);
                lazylist.ListScope.addItem(listScope, null, screens.SettingsRows.sixthRow, 3);
                lazylist.ListScope.addItem(listScope, null, screens.SettingsRows.seventhRow, 3);
                lazylist.ListScope.addItem(listScope, null, screens.SettingsRows.eighthRow, 3);
                lazylist.ListScope.addItem(listScope, null, screens.SettingsRows.ninthRow, 3);
                lazylist.ListScope.addItem(listScope, null, screens.SettingsRows.tenthRow, 3);
                lazylist.ListScope.addItem(listScope, null, new composition.ComposableLambdaHolder(new screens.SettingsRowContent(protectionToggle, 4), -2088070657, true), 3);
                lazylist.ListScope.addItem(listScope, null, screens.SettingsRows.eleventhRow, 3);
                lazylist.ListScope.addItem(listScope, null, screens.SettingsRows.twelfthRow, 3);
                lazylist.ListScope.addItem(listScope, null, screens.SettingsRows.thirteenthRow, 3);
                lazylist.ListScope.addItem(listScope, null, new composition.ComposableLambdaHolder(new screens.ActionRowContent(0, function0), -1529845250, true), 3);
                lazylist.ListScope.addItem(listScope, null, screens.SettingsRows.fourteenthRow, 3);
                lazylist.ListScope.addItem(listScope, null, screens.SettingsRows.fifteenthRow, 3);
                return Unit.INSTANCE;
            }
            case 12: {
                settings.ProtectionToggle protectionToggle2 = (settings.ProtectionToggle) this.first;
                Function1 function12 = (Function1) this.second;
                runtime.ValueState protectionState = (runtime.ValueState) this.third;
                // The toggle flips directly when the protection state is already true or when
                // membership is not required. Otherwise the callback receives true and the toggle
                // stays unchanged.
                if (((Boolean) protectionState.getValue()).booleanValue() || !protectionToggle2.requiresMembership()) {
                    protectionToggle2.toggle();
                } else {
                    function12.invoke(Boolean.TRUE);
                }
                return Unit.INSTANCE;
            }
            case 13: {
                settings.ProtectionToggle protectionToggle3 = (settings.ProtectionToggle) this.first;
                Context context = (Context) this.second;
                Function0 function02 = (Function0) this.third;
                // A false argument always flips the toggle. A true argument flips it only when
                // membership is not required.
                if (!((Boolean) obj).booleanValue()) {
                    protectionToggle3.toggle();
                } else if (protectionToggle3.requiresMembership()) {
                    // When membership is required the toggle stays unchanged. The message is
                    // logged and shown as a short toast, and then the callback runs.
                    String string = context.getString(R.string.data_protection_members_only_toast);
                    String strS = "Data protection: blocked non-member enable userMessage=".concat(string);
                    Log.w("SettingContentScreen", strS);
                    Toast.makeText(context, string, 0).show();
                    function02.invoke();
                } else {
                    protectionToggle3.toggle();
                }
                return Unit.INSTANCE;
            }
            case 14: {
                Context context2 = (Context) this.first;
                activity.ResultLauncher resultLauncher = (activity.ResultLauncher) this.second;
                runtime.MutableValueState outputFileState = (runtime.MutableValueState) this.third;
                Uri uri = (Uri) obj;
                // A null uri ends the branch without creating any file.
                if (uri != null) {
                    HubAvatarCropHelper hubAvatarCropHelper = HubAvatarCropHelper.INSTANCE;
                    // The crop output pairs a file with a uri. The file is saved in state before
                    // the crop intent launches, so the state already holds the destination when
                    // the crop activity starts.
                    CropOutput cropOutputCreateCropOutput = hubAvatarCropHelper.createCropOutput(context2);
                    File file = (File) cropOutputCreateCropOutput.first;
                    Uri uri2 = (Uri) cropOutputCreateCropOutput.second;
                    outputFileState.setValue(file);
                    resultLauncher.launch(hubAvatarCropHelper.uCropIntent(context2, uri, uri2));
                }
                return Unit.INSTANCE;
            }
            case 15: {
                runtime.ValueState itemsState = (runtime.ValueState) this.first;
                settings.ProtectionToggle protectionToggle4 = (settings.ProtectionToggle) this.second;
                actions.EventHandler eventHandler = (actions.EventHandler) this.third;
                lazylist.ListScope listScope2 = (lazylist.ListScope) obj;
                // The items are read from state when the list content is built. The key, the
                // content type and the row content all capture this same list, so their indexes
                // agree with the item count.
                List list3 = (List) itemsState.getValue();
                library.ItemKeyLambda itemKeyLambda = new library.ItemKeyLambda(11);
                int size = list3.size();
                listkeys.KeyLambda keyLambda = new listkeys.KeyLambda(itemKeyLambda, list3, 5);
                listkeys.ContentTypeLambda contentTypeLambda = new listkeys.ContentTypeLambda(6, list3);
                screens.ListRowContent listRowContent = new screens.ListRowContent(list3, protectionToggle4, eventHandler, 0);
                listScope2.addItems(size, keyLambda, contentTypeLambda, new composition.ComposableLambdaHolder(listRowContent, 802480018, true));
                return Unit.INSTANCE;
            }
            case 16: {
                androidx.lifecycle.x_2 x_2Owner = (androidx.lifecycle.x_2) this.first;
                effects.LifecycleEventSource eventSource = (effects.LifecycleEventSource) this.second;
                Function1 function13 = (Function1) this.third;
                runtime.EffectScope effectScope = (runtime.EffectScope) obj;
                // The cell starts empty and the same instance goes to both the observer and the
                // disposer. The disposer also receives the owner and the observer.
                refs.ObjectCell cell = new refs.ObjectCell(0);
                effects.LifecycleObserverLambda observer = new effects.LifecycleObserverLambda(eventSource, cell, function13, 0);
                // The observer is passed to the owner's lifecycle before the disposer is built and
                // returned to the effect scope.
                x_2Owner.getLifecycle().a(observer);
                return new effects.DisposableLambda(x_2Owner, observer, cell, 0);
            }
            case 17: {
                richtext.AnnotatedText annotatedText = (richtext.AnnotatedText) this.first;
                Function0 function03 = (Function0) this.second;
                Function0 function04 = (Function0) this.third;
                // The argument is a character offset. TERMS and PRIVACY annotations are both
                // looked up at that single offset; if both cover it, both callbacks run, the terms
                // callback first.
                int iIntValue = ((Number) obj).intValue();
                if (((richtext.RangeItem) collections.ListUtils.firstOrNull(annotatedText.annotationsAt(iIntValue, iIntValue, "TERMS"))) != null) {
                    function03.invoke();
                }
                if (((richtext.RangeItem) collections.ListUtils.firstOrNull(annotatedText.annotationsAt(iIntValue, iIntValue, "PRIVACY"))) != null) {
                    function04.invoke();
                }
                return Unit.INSTANCE;
            }
            case 18: {
                popup.PopupLayout popupLayout = (popup.PopupLayout) this.first;
                Function0 function05 = (Function0) this.second;
                units.Direction direction = (units.Direction) this.third;
                runtime.EffectScope effectScope2 = (runtime.EffectScope) obj;
                // The popup view is added to the window manager with its own layout params before
                // its content is set. The returned disposer holds the popup.
                popupLayout.windowManager.addView(popupLayout, popupLayout.layoutParams);
                popupLayout.updateContent(function05, direction);
                return new widgets.DisposeLambda(7, popupLayout);
            }
            case 19: {
                runtime.ValueState itemsState2 = (runtime.ValueState) this.first;
                catalog.CatalogActions catalogActions = (catalog.CatalogActions) this.second;
                actions.EventHandler eventHandler2 = (actions.EventHandler) this.third;
                lazylist.ListScope listScope3 = (lazylist.ListScope) obj;
                List list4 = (List) itemsState2.getValue();
                nav.EntryKeyLambda entryKeyLambda = new nav.EntryKeyLambda(8);
                int size = list4.size();
                // Built the same way as branch 15, with the catalog actions in place of the
                // protection toggle and different selector numbers for the helper lambdas.
                listkeys.KeyLambda keyLambda2 = new listkeys.KeyLambda(entryKeyLambda, list4, 14);
                listkeys.ContentTypeLambda contentTypeLambda2 = new listkeys.ContentTypeLambda(15, list4);
                screens.ListRowContent listRowContent2 = new screens.ListRowContent(list4, catalogActions, eventHandler2, 2);
                listScope3.addItems(size, keyLambda2, contentTypeLambda2, new composition.ComposableLambdaHolder(listRowContent2, 802480018, true));
                return Unit.INSTANCE;
            }
            case 20: {
                List list5 = (List) this.first;
                String str3 = (String) this.second;
                Function1 function14 = (Function1) this.third;
                lazylist.ListScope listScope4 = (lazylist.ListScope) obj;
                // No key function is passed, so rows are identified only by their position. The
                // string and the callback go to each row's content.
                int size2 = list5.size();
                listkeys.ContentTypeLambda contentTypeLambda3 = new listkeys.ContentTypeLambda(16, list5);
                screens.ListRowContent listRowContent3 = new screens.ListRowContent(list5, str3, function14, 3);
                listScope4.addItems(size2, null, contentTypeLambda3, new composition.ComposableLambdaHolder(listRowContent3, 2039820996, true));
                return Unit.INSTANCE;
            }
            case 21: {
                snapshots.StateList stateList = (snapshots.StateList) this.first;
                nav.BackStackEntry backStackEntry = (nav.BackStackEntry) this.second;
                navhost.NavigatorHost navigatorHost = (navhost.NavigatorHost) this.third;
                runtime.EffectScope effectScope3 = (runtime.EffectScope) obj;
                // The entry is added to the observable list when the effect starts. The returned
                // disposer captures the host, the entry and the list.
                stateList.add(backStackEntry);
                return new effects.DisposableLambda(navigatorHost, backStackEntry, stateList, 1);
            }
            case 22: {
                shelf.ShelfState shelfState = (shelf.ShelfState) this.first;
                Function1 function15 = (Function1) this.second;
                Function1 function16 = (Function1) this.third;
                lazylist.ListScope listScope5 = (lazylist.ListScope) obj;
                // Books pass through the shelf filter with an empty query. A non-empty result is
                // shown as rows; an empty one is replaced by placeholderCount placeholders, whose
                // content captures the second callback.
                ArrayList listG = shelf.ShelfFilter.filter("", shelfState.books);
                if (!listG.isEmpty()) {
                    int size3 = listG.size();
                    popup.IndexedLambda indexedLambda = new popup.IndexedLambda(4, listG);
                    rows.BookRowContent bookRowContent = new rows.BookRowContent(listG, function15, 1);
                    listScope5.addItems(size3, null, indexedLambda, new composition.ComposableLambdaHolder(bookRowContent, 2039820996, true));
                } else {
                    int placeholderCount = shelfState.placeholderCount;
                    placeholders.PlaceholderContent placeholderContent = new placeholders.PlaceholderContent(2, function16);
                    lazylist.ListScope.addPlaceholders(listScope5, placeholderCount, null, new composition.ComposableLambdaHolder(placeholderContent, 570494210, true), 6);
                }
                return Unit.INSTANCE;
            }
            case 23: {
                works.WorkSection workSection = (works.WorkSection) this.first;
                String str4 = (String) this.second;
                actions.EventHandler eventHandler3 = (actions.EventHandler) this.third;
                lazygrid.GridScope gridScope = (lazygrid.GridScope) obj;
                // The grid takes its items from the section's detail and identifies them through
                // the grid key function.
                List list6 = workSection.detail.items;
                works.GridKeyLambda gridKeyLambda = new works.GridKeyLambda((byte) 0, 3);
                int size4 = list6.size();
                listkeys.KeyLambda keyLambda3 = new listkeys.KeyLambda(gridKeyLambda, list6, 17);
                listkeys.ContentTypeLambda contentTypeLambda4 = new listkeys.ContentTypeLambda(18, list6);
                screens.ListRowContent listRowContent4 = new screens.ListRowContent(list6, str4, eventHandler3, 4);
                gridScope.addItems(size4, keyLambda3, contentTypeLambda4, new composition.ComposableLambdaHolder(listRowContent4, -1942245546, true));
                return Unit.INSTANCE;
            }
            case 24: {
                androidx.lifecycle.x_2 x_2Owner2 = (androidx.lifecycle.x_2) this.first;
                works.WorkDetailViewModel workDetailViewModel = (works.WorkDetailViewModel) this.second;
                String str5 = (String) this.third;
                // The observer wraps the view model and the string and is passed to the owner's
                // lifecycle. The returned disposer holds both the owner and the observer.
                observers.WorkLifecycleObserver workObserver = new observers.WorkLifecycleObserver(workDetailViewModel, str5, 2);
                x_2Owner2.getLifecycle().a(workObserver);
                return new activity.ObserverDisposer(x_2Owner2, workObserver, 11);
            }
            case 25: {
                works.FeedbackKind feedbackKind = (works.FeedbackKind) this.first;
                Context context3 = (Context) this.second;
                String str6 = (String) this.third;
                String str7 = (String) obj;
                // The kind and the message are logged even when the message is blank.
                String strS2 = "feedback submit failed kind=" + feedbackKind + " message=" + str7;
                Log.w("WorkDetailScreen", strS2);
                // A non-blank argument replaces the captured fallback text; a blank one leaves the
                // fallback. The chosen text is shown as a long toast.
                if (!StringUtils.isBlank(str7)) {
                    str6 = str7;
                }
                Toast.makeText(context3, str6, 1).show();
                return Unit.INSTANCE;
            }
            case 26: {
                Function1 function17 = (Function1) this.first;
                runtime.MutableValueState textValueState = (runtime.MutableValueState) this.second;
                runtime.MutableValueState textState = (runtime.MutableValueState) this.third;
                textlayout.TextValue textValue = (textlayout.TextValue) obj;
                // The whole value, including its selection, is stored on every call.
                textValueState.setValue(textValue);
                // The text is compared before the text state is overwritten. The callback runs
                // only when the text has changed, so a change of selection alone does not notify
                // it.
                boolean zA = refs.Checks.areEqual((String) textState.getValue(), textValue.annotatedText.text);
                richtext.AnnotatedText annotatedText2 = textValue.annotatedText;
                textState.setValue(annotatedText2.text);
                if (!zA) {
                    function17.invoke(annotatedText2.text);
                }
                return Unit.INSTANCE;
            }
            case 27: {
                editor.EditorState editorState = (editor.EditorState) this.first;
                long selection = ((textlayout.TextValue) this.second).selection;
                textlayout.OffsetMap offsetMap = (textlayout.OffsetMap) this.third;
                drawing.DrawContext drawContext2 = (drawing.DrawContext) obj;
                // Nothing is drawn until the editor has a layout result.
                editor.LayoutHolder layoutHolder = editorState.layoutResult();
                if (layoutHolder != null) {
                    graphics.CanvasHandle canvasHandle = drawContext2.getContext().getCanvas();
                    long selectionRange = ((richtext.TextRange) editorState.selectionRangeState.getValue()).packed;
                    long highlightRange = ((richtext.TextRange) editorState.highlightRangeState.getValue()).packed;
                    richtext.TextLayout textLayout = layoutHolder.layout;
                    richtext.LayoutInput layoutInput = textLayout.input;
                    richtext.Paragraphs paragraphs = textLayout.paragraphs;
                    graphics.PaintHandle highlightPaint = editorState.highlightPaint;
                    long selectionColor = editorState.selectionColor;
                    // Drawing follows a priority order. A non-collapsed selection range in the
                    // editor state wins and uses the selection colour. Otherwise a non-collapsed
                    // highlight range is painted in the text colour at 20 percent of its alpha.
                    // Otherwise the selection carried by the text value is painted in the
                    // selection colour.
                    if (richtext.TextRange.isCollapsed(selectionRange)) {
                        if (!richtext.TextRange.isCollapsed(highlightRange)) {
                            long textColor = layoutInput.style.colorValue();
                            graphics.ColorValue colorValue = new graphics.ColorValue(textColor);
                            // A style colour equal to 16 is treated as absent, so the UNSPECIFIED
                            // constant becomes the base colour instead.
                            if (textColor == 16L) {
                                colorValue = null;
                            }
                            long baseColor = colorValue != null ? colorValue.packed : graphics.ColorValue.UNSPECIFIED;
                            highlightPaint.setColor(graphics.ColorValue.withAlpha(baseColor, graphics.ColorValue.alphaOf(baseColor) * 0.2f));
                            // Both ends are mapped through the offset map into transformed text
                            // before drawing, and an empty mapped range draws nothing. A highlight
                            // from 2 to 5 that maps to 4 to 7 paints the path for 4 to 7.
                            int iR = offsetMap.toTransformed(richtext.TextRange.minOf(highlightRange));
                            int iR2 = offsetMap.toTransformed(richtext.TextRange.maxOf(highlightRange));
                            if (iR != iR2) {
                                canvasHandle.drawPath(textLayout.rangePath(iR, iR2), highlightPaint);
                            }
                        } else if (!richtext.TextRange.isCollapsed(selection)) {
                            highlightPaint.setColor(selectionColor);
                            int iR3 = offsetMap.toTransformed(richtext.TextRange.minOf(selection));
                            int iR4 = offsetMap.toTransformed(richtext.TextRange.maxOf(selection));
                            if (iR3 != iR4) {
                                canvasHandle.drawPath(textLayout.rangePath(iR3, iR4), highlightPaint);
                            }
                        }
                    } else {
                        highlightPaint.setColor(selectionColor);
                        int iR5 = offsetMap.toTransformed(richtext.TextRange.minOf(selectionRange));
                        int iR6 = offsetMap.toTransformed(richtext.TextRange.maxOf(selectionRange));
                        if (iR5 != iR6) {
                            canvasHandle.drawPath(textLayout.rangePath(iR5, iR6), highlightPaint);
                        }
                    }
                    // The layout size packs the width and height as plain ints, not float bits,
                    // with the width in the high half. These are compared with the paragraphs'
                    // width and height.
                    long layoutSize = textLayout.size;
                    float f22 = (int) (layoutSize >> 32);
                    float f23 = paragraphs.width;
                    // Clip only when the laid-out text overflows its box and overflow is not visible.
                    boolean z5 = (f22 < f23 || paragraphs.exceededMaxLines || (int) (layoutSize & 4294967295L) < paragraphs.height) && layoutInput.overflow != 3;
                    if (z5) {
                        geometry.Bounds bounds = shapes.RectFactory.fromOffsetAndSize(0L,
                                (long) Float.floatToRawIntBits((int) (layoutSize >> 32)) << 32
                                | Float.floatToRawIntBits((int) (layoutSize & 4294967295L)) & 4294967295L);
                        // The canvas is saved before clipping and restored in the finally block,
                        // so an exception while painting does not leave the clip on the canvas.
                        canvasHandle.save();
                        graphics.CanvasHandle.clipRect(canvasHandle, bounds);
                    }
                    richtext.SpanStyleData spanStyleData = layoutInput.style.spanStyle;
                    textstyle.Decoration textDecoration = spanStyleData.textDecoration;
                    textstyle.ForegroundStyle foregroundStyle = spanStyleData.foreground;
                    // A missing decoration, shadow or draw style falls back to NONE, NONE or fill,
                    // so the paint calls always receive a value.
                    textstyle.Decoration decoration = textDecoration == null ? textstyle.Decoration.NONE : textDecoration;
                    graphics.Shadow spanShadow = spanStyleData.shadow;
                    graphics.Shadow shadow = spanShadow == null ? graphics.Shadow.NONE : spanShadow;
                    drawing.DrawStyle spanDrawStyle = spanStyleData.drawStyle;
                    drawing.DrawStyle drawStyle = spanDrawStyle == null ? drawing.FillStyle.INSTANCE : spanDrawStyle;
                    try {
                        graphics.Brush brush = foregroundStyle.brush();
                        textstyle.UnspecifiedForeground unspecified = textstyle.UnspecifiedForeground.INSTANCE;
                        // A foreground that has a brush paints with it, using the foreground's
                        // alpha unless the foreground is the unspecified singleton, which gives
                        // 1.0. Otherwise the text paints with the foreground's colour, or with
                        // UNSPECIFIED for the singleton.
                        if (brush != null) {
                            richtext.Paragraphs.paintWithBrush(paragraphs, canvasHandle, brush, foregroundStyle != unspecified ? foregroundStyle.alpha() : 1.0f, shadow, decoration, drawStyle);
                        } else {
                            richtext.Paragraphs.paintWithColor(paragraphs, canvasHandle, foregroundStyle != unspecified ? foregroundStyle.color() : graphics.ColorValue.UNSPECIFIED, shadow, decoration, drawStyle);
                        }
                    } finally {
                        if (z5) {
                            canvasHandle.restore();
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 28: {
                refs.BooleanCell previousMatched = (refs.BooleanCell) this.first;
                richtext.RangeItem targetItem = (richtext.RangeItem) this.second;
                richtext.SpanStyleData replacementStyle = (richtext.SpanStyleData) this.third;
                richtext.RangeItem rangeItem = (richtext.RangeItem) obj;
                richtext.RangeItem result = rangeItem;
                // Only a span that directly follows an item equal to the target can be replaced.
                // The flag records whether the previous item equalled the target, so this mapping
                // depends on the items arriving in order.
                if (previousMatched.value) {
                    Object item = rangeItem.item;
                    int end = rangeItem.end;
                    int start = rangeItem.start;
                    // The candidate must hold span style data over exactly the target's start and
                    // end. It is replaced by the replacement style, or, when that is null, by a
                    // new style built from zero and null arguments.
                    if ((item instanceof richtext.SpanStyleData) && start == targetItem.start && end == targetItem.end) {
                        richtext.SpanStyleData style = replacementStyle;
                        if (replacementStyle == null) {
                            style = new richtext.SpanStyleData(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65535);
                        }
                        richtext.RangeItem replaced = new richtext.RangeItem(style, start, end);
                        // The flag is updated on every path. With target T and items T, S, S all
                        // sharing T's range, only the first S is replaced.
                        previousMatched.value = targetItem.equals(rangeItem);
                        return replaced;
                    }
                }
                previousMatched.value = targetItem.equals(rangeItem);
                return result;
            }
            default: {
                textinput.ValueMapper valueMapper = (textinput.ValueMapper) this.first;
                Function1 function18 = (Function1) this.second;
                refs.ObjectCell sessionCell = (refs.ObjectCell) this.third;
                List list7 = (List) obj;
                // The session is read from the cell on each call, so a session that is set or
                // cleared later is seen here. With no session, the callback still receives the
                // mapped value.
                textlayout.InputSession inputSession = (textlayout.InputSession) sessionCell.value;
                textlayout.TextValue textValue2 = valueMapper.apply(list7);
                if (inputSession != null) {
                    inputSession.updateState(null, textValue2);
                }
                function18.invoke(textValue2);
                return Unit.INSTANCE;
            }
        }
    }
}
