/*
 * Moves a PageSource's offset by dragging with the first pointer, and can hand the release over to
 * a fling animation. start records the down position, the drag start and the current offset, and
 * clears the velocity samples. update sets the offset to the start offset plus the pointer's
 * travel once that travel passes a density-based threshold, then clamps it and locks the
 * direction. end either launches an AnimationJob that drives FlingAnimation with the release
 * velocity, or resets all drag state. directionLocked and animationStarted carry state between
 * these calls, and start must run first because update and end read the points it sets.
 */
package app.animation;

import android.graphics.PointF;

import app.collections.ArrayUtil;
import app.collections.CollectionsKt;
import queue.Animation;
import app.floatmath.Density;
import app.floatmath.Velocity;
import app.gesture.VelocityTrackerKt;
import app.bookmark2.SwitchLambda;
import app.input.PointerInputChange;
import app.subsample.PageSource;
import app.tracking.AnalyticsManager;
import app.velocity.VelocityAxis;
import app.velocity.VelocityTrackerState;
import crashreport.event.AppContext;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class PanGestureHandler extends Gesture {

    public final Density density;

    public final PageSource transformState;
    /**
     * Collects pointer samples from start, update and end; its x and y sample buffers are cleared
     * in start and on the reset path of end.
     */
    public final AnalyticsManager velocityTracker;
    public final PointF dragStartPosition;
    public final PointF dragStartOffset;
    public final PointF downPosition;
    /**
     * Set by update once a drag has moved the offset without the clamp blocking its dominant axis;
     * end considers a fling only while it is true.
     */
    public boolean directionLocked;
    /**
     * Set when a fling is launched and cleared by start and by the reset path of end, so a later
     * end call in the same drag cannot launch a second fling.
     */
    public boolean animationStarted;

    public PanGestureHandler(Density density, PageSource pageSource) {
        super(GestureType.Pan);
        Intrinsics.checkNotNullParameter(density, "density");
        Intrinsics.checkNotNullParameter(pageSource, "state");
        this.density = density;
        this.transformState = pageSource;
        this.velocityTracker = new AnalyticsManager(28);
        this.dragStartPosition = new PointF(0.0f, 0.0f);
        this.dragStartOffset = new PointF(0.0f, 0.0f);
        this.downPosition = new PointF(0.0f, 0.0f);
    }

    @Override
    public final void end(List changes, boolean cancelled) {
        List<PointerInputChange> pointerInputChanges = changes;
        // The position packs x as float bits in the high 32 bits and y in the low 32 bits; they
        // are decoded below with Float.intBitsToFloat.
        long pressedPointer = ((PointerInputChange) CollectionsKt.first(pointerInputChanges)).position;
        PageSource pageSource = this.transformState;
        float minFlingVelocity = pageSource.minFlingVelocity;

        int changesSize = changes.size();
        for (int index = 0; index < changesSize; index++) {
            // The release samples are added before the velocity is read, so the last movement
            // counts toward it.
            VelocityTrackerKt.addPointerInputChange(velocityTracker, (PointerInputChange) pointerInputChanges.get(index), 0L);
        }
        AnalyticsManager velocityTracker = this.velocityTracker;
        PointF downPosition = this.downPosition;

        // Fling only after a locked drag that moved far enough and was released fast enough
        if (!cancelled && pageSource.isReady() && !animationStarted && directionLocked && this.coroutineScope != null) {
            // The release point must be more than 28 units from the down position on at least one
            // axis; e.g. a 30 unit horizontal move passes even when y is unchanged.
            float xNew = Float.intBitsToFloat((int) (pressedPointer >> 32));
            float xDelta = Math.abs(xNew - downPosition.x);
            if (xDelta > 28 || Math.abs(Float.intBitsToFloat((int) (pressedPointer & 0xFFFFFFFFL)) - downPosition.y) > 28) {
                velocityTracker.getClass();
                long velocity = velocityTracker.calculateVelocity(AppContext.velocityOf(Float.MAX_VALUE, Float.MAX_VALUE));
                // Either axis above minFlingVelocity is enough; the packed velocity long is split
                // with Velocity.getX and getY.
                if (Math.abs(Velocity.getX(velocity)) > minFlingVelocity || Math.abs(Velocity.getY(velocity)) > minFlingVelocity) {
                    // If a job already exists, the method returns without calling super.end or
                    // resetting the drag state.
                    if (this.animationJob != null) {
                        return;
                    }
                    animationStarted = true;
                    float velocityX = Velocity.getX(velocity);
                    float velocityY = Velocity.getY(velocity);
                    Animation coroutineScope = this.coroutineScope;
                    Intrinsics.checkNotNull(coroutineScope);

                    // The FlingAnimation here has a null continuation and serves as the template
                    // whose invoke builds each frame's instance; PanAnimationFactory receives the
                    // release velocity.
                    this.animationJob = new AnimationJob(this.type, this.transformState, coroutineScope, pageSource.flingDuration, new PanAnimationFactory(this, velocityX, velocityY), new FlingAnimation(this, null, 0), new SwitchLambda(this, changes, 12));
                    this.animationJob.launch();
                    // Returning skips the reset below, so animationStarted stays true and the drag
                    // points are kept.
                    return;
                }
            }
        }

        // Reached for cancelled gestures and for any release that fails one of the fling checks
        // above.
        super.end(changes, cancelled);

        this.dragStartPosition.set(0.0f, 0.0f);
        dragStartOffset.set(0.0f, 0.0f);
        downPosition.set(0.0f, 0.0f);
        this.directionLocked = false;
        this.animationStarted = false;

        // Same velocity reset as in start: both axes' sample arrays are nulled, and their write
        // index and the last timestamp return to zero.
        VelocityTrackerState velocityTrackerState = (VelocityTrackerState) velocityTracker.trackerState;
        VelocityAxis velocityAxis = velocityTrackerState.xAxis;
        ArrayUtil.fill(velocityAxis.samples, null);
        velocityAxis.index = 0;
        VelocityAxis velocityAxis2 = velocityTrackerState.yAxis;
        ArrayUtil.fill(velocityAxis2.samples, null);
        velocityAxis2.index = 0;
        velocityTrackerState.lastTimestamp = 0L;

        // Marks the source idle after a drag that ended without a fling.
        if (pageSource.isReady()) {
            pageSource.setIdle(true);
            pageSource.refresh(false);
        }
    }

    @Override
    public final void start(List changes) {
        super.start(changes);

        long pressedPointer = ((PointerInputChange) CollectionsKt.first(changes)).position;
        this.directionLocked = false;
        this.animationStarted = false;

        AnalyticsManager velocityTracker = this.velocityTracker;
        VelocityTrackerState velocityTrackerState = (VelocityTrackerState) velocityTracker.trackerState;
        VelocityAxis velocityAxis = velocityTrackerState.xAxis;
        ArrayUtil.fill(velocityAxis.samples, null);
        velocityAxis.index = 0;
        VelocityAxis velocityAxis2 = velocityTrackerState.yAxis;
        ArrayUtil.fill(velocityAxis2.samples, null);
        velocityAxis2.index = 0;
        velocityTrackerState.lastTimestamp = 0L;

        // The down samples are added after the clear, so the tracker holds samples from this
        // gesture only.
        int changesSize = changes.size();
        for (int index = 0; index < changesSize; index++) {
            VelocityTrackerKt.addPointerInputChange(velocityTracker, (PointerInputChange) changes.get(index), 0L);
        }

        float xNew = Float.intBitsToFloat((int) (pressedPointer >> 32));
        float yNew = Float.intBitsToFloat((int) (pressedPointer & 0xFFFFFFFFL));
        // downPosition and dragStartPosition receive the same point; update measures travel from
        // dragStartPosition and end measures the fling distance from downPosition.
        this.downPosition.set(xNew, yNew);

        xNew = Float.intBitsToFloat((int) (pressedPointer >> 32));
        yNew = Float.intBitsToFloat((int) (pressedPointer & 0xFFFFFFFFL));
        this.dragStartPosition.set(xNew, yNew);

        PageSource pageSource = this.transformState;
        xNew = pageSource.offset.x;
        yNew = pageSource.offset.y;
        // The offset at touch-down is the base that update adds the pointer's total travel to.
        this.dragStartOffset.set(xNew, yNew);
    }

    @Override
    public final void update(List changes) {
        super.update(changes);

        PageSource pageSource = this.transformState;
        // While the source is not ready nothing happens here, not even velocity sampling.
        if (pageSource.isReady()) {
            long pressedPointer = ((PointerInputChange) CollectionsKt.first(changes)).position;

            float xNew = Float.intBitsToFloat((int) (pressedPointer >> 32));
            float xDelta = Math.abs(xNew - this.dragStartPosition.x);
            float yNew = Float.intBitsToFloat((int) (pressedPointer & 0xFFFFFFFFL));
            float yDelta = Math.abs(yNew - this.dragStartPosition.y);
            // The movement threshold scales with density: at density 2.0 the pointer must travel
            // more than 10 units on one axis before the offset moves, unless the direction is
            // already locked.
            float factor = 5 * this.density.getDensity();

            int changesSize = changes.size();
            for (int index = 0; index < changesSize; index++) {
                PointerInputChange pointerInputChange = (PointerInputChange) changes.get(index);
                VelocityTrackerKt.addPointerInputChange(this.velocityTracker, pointerInputChange, 0L);
            }

            if (xDelta > factor || yDelta > factor || this.directionLocked) {
                float xNew2 = this.dragStartOffset.x;
                float xDelta2 = Float.intBitsToFloat((int)(pressedPointer >> 32)) - this.dragStartPosition.x;
                // The offset is rebuilt from the start offset plus total travel rather than added
                // per event, so a clamp on one event does not carry into the next.
                float xFinal = xNew2 + xDelta2;
                float yNew2 = this.dragStartOffset.y;
                float yDelta2 = Float.intBitsToFloat((int)(pressedPointer & 0xFFFFFFFFL)) - this.dragStartPosition.y;
                float yFinal = yNew2 + yDelta2;
                pageSource.offset.x = xFinal;
                pageSource.offset.y = yFinal;

                float xBefore = pageSource.offset.x;
                float yBefore = pageSource.offset.y;
                // Reading the offset before and after the clamp shows whether the clamp stopped
                // movement on each axis.
                pageSource.clampOffset(true);

                boolean xUnchanged = xBefore == pageSource.offset.x;
                float yAfter = pageSource.offset.y;
                boolean yUnchanged = yBefore == yAfter;
                // The clamp stopped movement along the dominant axis of an unlocked drag
                boolean xBlocked = !xUnchanged && xDelta > yDelta && !this.directionLocked;
                boolean yBlocked = !yUnchanged && yDelta > xDelta && !this.directionLocked;
                // Example: unlocked, xDelta 40, yDelta 10, and the clamp changes x at an edge, so
                // xBlocked is true; the direction stays unlocked and no refresh is requested,
                // though the clamped offset stays written. Once locked, both blocked flags are
                // false and each update refreshes.
                if (!xBlocked && !yBlocked && (xUnchanged || yUnchanged || (yBefore == yAfter && yDelta > 3 * factor) || this.directionLocked)) {
                    this.directionLocked = true;
                    pageSource.setIdle(false);
                    pageSource.refresh(false);
                }
            }
        }
    }
}
