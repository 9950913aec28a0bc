/*
 * Computes one frame of a pan fling or a zoom animation and writes it into a PageSource. An
 * instance built by a gesture acts as a template. Kind 0 goes with a PanGestureHandler owner and
 * any other kind with a ZoomGesture owner. Each invoke call builds a fresh instance for the same
 * owner with the given continuation, stores the parameter object and duration, and runs
 * invokeSuspend at once. invokeSuspend measures the time since the parameters' startTime and
 * derives the eased offset, plus the scale for zoom. It marks the PageSource idle once that time
 * has passed duration, and requests a refresh.
 */
package app.animation;

import android.graphics.PointF;
import android.os.SystemClock;

import app.function.Function4;
import app.geometry.Offset;
import app.math.FloatAnimationHelper;
import app.subsample.PageSource;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class FlingAnimation extends SuspendLambda implements Function4 {

    /**
     * Holds PanAnimationParameters when kind is 0 and ScaleState otherwise; invokeSuspend casts it
     * by the same rule, so kind and target type must agree.
     */
    public Object target;

    /**
     * Compared against differences of SystemClock.elapsedRealtime, so it is in milliseconds; the
     * elapsed time handed to the easing is capped at this value.
     */
    public long duration;
    /**
     * Cast to PanGestureHandler for kind 0 and to ZoomGesture for every other kind, so the
     * constructor must pair kind with the matching owner type or the cast fails.
     */
    public final Gesture owner;
    public final int kind;

    public FlingAnimation(Gesture gesture, Continuation continuation, int kind) {
        super(4, continuation);
        this.kind = kind;
        this.owner = gesture;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        switch (this.kind) {
            case 0: {
                PanAnimationParameters panAnimationParameters = (PanAnimationParameters) p1;
                ((Number) p2).floatValue();
                long longValue = ((Number) p3).longValue();
                Continuation continuation = (Continuation) p4;
                // Building a new instance per call leaves the template's own target and duration
                // untouched, so separate calls do not share them.
                FlingAnimation flingAnimation = new FlingAnimation((PanGestureHandler) this.owner, continuation, 0);
                flingAnimation.target = panAnimationParameters;
                flingAnimation.duration = longValue;
                Unit unit = Unit.INSTANCE;
                flingAnimation.invokeSuspend(unit);
                return unit;
            }
            default: {
                ScaleState scaleState = (ScaleState) p1;
                ((Number) p2).floatValue();
                long longValue = ((Number) p3).longValue();
                Continuation continuation = (Continuation) p4;
                FlingAnimation flingAnimation = new FlingAnimation((ZoomGesture) this.owner, continuation, 1);
                flingAnimation.target = scaleState;
                flingAnimation.duration = longValue;
                Unit unit = Unit.INSTANCE;
                flingAnimation.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object arg0) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object obj = this.owner;
        switch (kind) {
            case 0: {
                PageSource pageSource = ((PanGestureHandler) obj).transformState;
                PanAnimationParameters panAnimationParameters = (PanAnimationParameters) this.target;
                long duration = this.duration;

                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                com.bumptech.glide.e_2.C(arg0);
                float scaleStart = panAnimationParameters.scaleStart;
                PointF sourceCenter = panAnimationParameters.sourceCenter;
                PointF viewEnd = panAnimationParameters.viewFocusEnd;
                PointF viewStart = panAnimationParameters.viewFocusStart;
                float scaleEnd = panAnimationParameters.scaleEnd;

                // Example: with duration 300, an elapsed 450 ms gives finished true and time 300,
                // so the easing is evaluated at its end point; an elapsed 120 ms gives time 120
                // and finished false.
                long elapsedRealtime = SystemClock.elapsedRealtime() - panAnimationParameters.startTime;
                boolean finished = elapsedRealtime > duration;
                long time = ((Number) Math.min(Long.valueOf(elapsedRealtime), Long.valueOf(duration))).longValue();
                Easing easing = Easing.EaseOutQuad;
                float startX = viewStart.x;
                float deltaX = viewEnd.x - startX;
                pageSource.getClass();
                // PageSource.ease receives start, change and duration, so the focus point moves
                // from viewFocusStart toward viewFocusEnd along the EaseOutQuad curve.
                float currentX = PageSource.ease(easing, time, startX, deltaX, duration);
                float startY = viewStart.y;
                float deltaY = viewEnd.y - startY;
                pageSource.getClass();
                float currentY = PageSource.ease(easing, time, startY, deltaY, duration);
                // The shift is how far the source center currently sits from the eased focus point
                // in view space; subtracting it moves that source point onto the focus. The int
                // cast truncates toward zero, e.g. 410.6 - 400 = 10.6 moves offset.x by 10.
                float shiftX = pageSource.sourceToViewX(sourceCenter.x) - currentX;
                int roundedShiftX = (int) shiftX;
                Offset offset = pageSource.offset;
                offset.x -= roundedShiftX;
                float shiftY = pageSource.sourceToViewY(sourceCenter.y) - currentY;
                int roundedShiftY = (int) shiftY;
                offset.y -= roundedShiftY;

                // Passes true once the fling is finished, or on every frame when the scale is the
                // same at start and end.
                pageSource.clampOffset(finished || scaleStart == scaleEnd);

                // Earlier frames pass false; only a frame after duration has passed marks the
                // source idle.
                pageSource.setIdle(finished);
                pageSource.refresh(false);
                return unit;
            }
            default: {
                PageSource pageSource = ((ZoomGesture) obj).state;
                ScaleState scaleState = (ScaleState) this.target;
                long duration = this.duration;

                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                com.bumptech.glide.e_2.C(arg0);
                float scaleStart = scaleState.scaleStart;
                PointF sourceCenter = scaleState.sourceCenter;
                PointF viewEnd = scaleState.viewFocusEnd;
                PointF viewStart = scaleState.viewFocusStart;
                float scaleEnd = scaleState.scaleEnd;

                long elapsedRealtime = SystemClock.elapsedRealtime() - scaleState.startTime;
                long time = ((Number) Math.min(Long.valueOf(elapsedRealtime), Long.valueOf(duration))).longValue();
                Float targetOffsetX = scaleState.targetOffsetX;
                Float targetOffsetY = scaleState.targetOffsetY;
                // When both target offsets are set, scale and offset are interpolated straight
                // toward them; if either one is null, the focus-tracking path below runs instead.
                if (targetOffsetX != null && targetOffsetY != null) {
                    float startOffsetX = scaleState.startOffsetX;
                    float startOffsetY = scaleState.startOffsetY;
                    float eased = 1.0f;
                    // A zero or negative duration skips the division and leaves eased at 1.0, so
                    // the frame jumps straight to the target values.
                    if (duration > 0) {
                        // Ease-in-out quadratic curve over the elapsed fraction
                        float progress = (float) com.bumptech.glide.g_2.f(time, 0L, duration) / duration;
                        // Quadratic ease-in-out: progress 0.25 gives 2 * 0.0625 = 0.125, progress
                        // 0.75 gives 1 - 0.5 * 0.5 / 2 = 0.875, and both halves meet at 0.5.
                        eased = progress < 0.5f ? 2.0f * progress * progress : 1.0f - ((-2.0f * progress) + 2.0f) * ((-2.0f * progress) + 2.0f) / 2.0f;
                    }
                    float fraction = com.bumptech.glide.g_2.d(eased, 0.0f, 1.0f);

                    // Scale and both offset axes use the same fraction, each paired with its own
                    // end and start values, so they advance together.
                    float scale = FloatAnimationHelper.interpolate(scaleEnd, scaleStart, fraction, scaleStart);
                    float offsetX = FloatAnimationHelper.interpolate(targetOffsetX.floatValue(), startOffsetX, fraction, startOffsetX);
                    float offsetY = FloatAnimationHelper.interpolate(targetOffsetY.floatValue(), startOffsetY, fraction, startOffsetY);
                    // This path writes the offset directly and never calls clampOffset.
                    pageSource.scale = scale;
                    Offset offset = pageSource.offset;
                    offset.x = offsetX;
                    offset.y = offsetY;
                } else {
                    Easing easing = Easing.EaseInOutQuad;
                    float fromScale = scaleStart;
                    float scaleChange = scaleEnd - scaleStart;
                    pageSource.getClass();
                    // Scale is written before sourceToViewX/Y are called on the same PageSource,
                    // so the focus correction below runs after the new scale is in place.
                    float scale = PageSource.ease(easing, time, fromScale, scaleChange, duration);
                    pageSource.scale = scale;
                    float startX = viewStart.x;
                    float deltaX = viewEnd.x - startX;
                    pageSource.getClass();
                    float currentX = PageSource.ease(easing, time, startX, deltaX, duration);
                    float startY = viewStart.y;
                    float deltaY = viewEnd.y - startY;
                    pageSource.getClass();
                    float currentY = PageSource.ease(easing, time, startY, deltaY, duration);
                    float shiftX = pageSource.sourceToViewX(sourceCenter.x) - currentX;
                    Offset offset = pageSource.offset;
                    // Unlike the pan case, the shift is subtracted as a float, without truncation.
                    offset.x -= shiftX;
                    float shiftY = pageSource.sourceToViewY(sourceCenter.y) - currentY;
                    offset.y -= shiftY;
                    boolean finished = elapsedRealtime > duration;

                    pageSource.clampOffset(finished || scaleStart == scaleEnd);
                }
                // Shared by both branches: idle is set once the elapsed time passes duration.
                pageSource.setIdle(elapsedRealtime > duration);

                pageSource.refresh(false);
                return unit;
            }
        }
    }
}
