/*
 * One-pointer zoom on a PageSource driven by vertical movement. start records the pointer's screen
 * position, the page scale and offset, and the matching page-space point. update turns each
 * vertical step into a scale factor relative to the previous step, clamps the result between the
 * min and max scale, and keeps the start position fixed on screen. end either launches an
 * AnimationJob, when no zoom happened, or resets all state.
 */
package app.animation;

import android.graphics.PointF;

import java.util.List;

import app.callbacks.CallbackLambda;
import app.floatmath.Offset;
import app.subsample.PageSource;

public final class ZoomGesture extends Gesture {
    public float startScale;
    public boolean hasZoomed = false;
    public Float lastSpan;
    public Float endSpan;
    public Float startSpan;
    public boolean spanInitialized;
    public boolean animating = false;
    public float zoomBase;
    public final PageSource state;
    public final PointF startCentroid = new PointF(0.0f, 0.0f);
    public final PointF startFocus = new PointF(0.0f, 0.0f);
    public final PointF centroid = new PointF(0.0f, 0.0f);
    public final PointF pointerFocus = new PointF(0.0f, 0.0f);
    public final PointF lastFocus = new PointF(0.0f, 0.0f);
    public final PointF velocity = new PointF(0.0f, 0.0f);
    public final PointF offsetA = new PointF(0.0f, 0.0f);
    public final PointF offsetB = new PointF(0.0f, 0.0f);
    public final float zoomThreshold;

    public ZoomGesture(y3.c_2 density, PageSource state) {
        super(GestureType.Zoom);
        this.state = state;
        // Added to every distance, so a pointer still at its start position gives this value
        // rather than zero.
        this.zoomThreshold = density.c0(20);
    }

    @Override // app.animation.Gesture
    public final void start(List pointerInputChanges) {
        super.start(pointerInputChanges);
        long position = ((u2.u_2) vi.m_2.e0(pointerInputChanges)).c;
        float startScale = this.state.scale;
        Offset offset = this.state.offset;
        float startOffsetX = offset.x;
        float startOffsetY = offset.y;
        // The position packs x in the high 32 bits and y in the low 32 bits
        float centroidX = Float.intBitsToFloat((int) (position >> 32));
        float centroidY = Float.intBitsToFloat((int) (position & 0xffffffffL));
        this.startCentroid.set(centroidX, centroidY);
        this.startFocus.set(startOffsetX, startOffsetY);
        this.startScale = startScale;
        // -1 marks that no distance has been measured yet; the first update adopts its own
        // distance, so its factor is 0.
        this.zoomBase = -1.0f;
        PointF sourceFocus = new PointF();
        float scale = this.state.scale;
        // The screen position is converted to page space by removing the offset and dividing by
        // the scale; for example, position 300, offset 100 and scale 2 give 100.
        sourceFocus.set((this.startCentroid.x - offset.x) / scale, (this.startCentroid.y - offset.y) / scale);
        this.centroid.set(sourceFocus);
        this.pointerFocus.set(centroidX, centroidY);
        this.lastFocus.set(this.centroid.x, this.centroid.y);
    }

    @Override // app.animation.Gesture
    public final void update(List pointerInputChanges) {
        super.update(pointerInputChanges);
        PageSource pageSource = this.state;
        boolean needsRedraw = pageSource.needsRedraw();
        Offset offset = pageSource.offset;
        if (!needsRedraw) {
            return;
        }
        long position = ((u2.u_2) vi.m_2.e0(pointerInputChanges)).c;
        float centroidY2 = Float.intBitsToFloat((int) (position & 0xffffffffL));
        // The distance is twice the vertical travel from the start position plus zoomThreshold.
        float dist = Math.abs(this.pointerFocus.y - centroidY2) * 2 + this.zoomThreshold;
        boolean down = false;
        if (this.zoomBase == -1.0f) {
            this.zoomBase = dist;
        }
        // Moving down relative to the previous update zooms in; moving up zooms out.
        if (centroidY2 > this.lastFocus.y) {
            down = true;
        }
        this.lastFocus.set(0.0f, centroidY2);
        // For example, with zoomThreshold 40, start y 500, a previous distance of 140 and y now
        // 560, dist is 160 and the factor is |1 - 160/140|*0.5 ≈ 0.071.
        float scaleFactor = Math.abs(1 - (dist / this.zoomBase)) * 0.5f;
        float minScale = 0.03f;
        // Zoom begins once one step exceeds 0.03; after that, hasZoomed makes every later step
        // apply, however small.
        if (scaleFactor > minScale || this.hasZoomed) {
            this.hasZoomed = true;
            float scale = 1.0f;
            float referenceBase = this.zoomBase;
            // A zero base, left by the rebase below, keeps the scale at 1 for that step even
            // though dist/0 makes the factor infinite.
            if (referenceBase > 0.0f) {
                scale = down ? 1 + scaleFactor : 1 - scaleFactor;
            }
            double oldScale = pageSource.scale;
            float oldScale2 = Math.max(pageSource.getMinScale(), Math.min(pageSource.getMaxScale(), (float) oldScale * scale));
            pageSource.scale = oldScale2;
            float screenX = this.startCentroid.x;
            float baseFocusX = screenX - this.startFocus.x;
            float screenY = this.startCentroid.y;
            float baseFocusY = screenY - this.startFocus.y;
            float scaleRatio = oldScale2 / this.startScale;
            // Scaling around startCentroid keeps that screen point over the same page point, with
            // startFocus as the offset that belongs to startScale.
            offset.x = screenX - (baseFocusX * scaleRatio);
            offset.y = screenY - (scaleRatio * baseFocusY);
            // A crossing from below to at least the view size (content width against view height,
            // content height against view width) moves the anchor to the page point's new screen
            // position and zeroes the distance.
            if ((pageSource.getContentWidth() * oldScale < pageSource.getViewHeight() && pageSource.getContentWidth() * oldScale2 >= pageSource.getViewHeight()) || (oldScale * pageSource.getContentHeight() < pageSource.getViewWidth() && pageSource.getContentHeight() * oldScale2 >= pageSource.getViewWidth())) {
                pageSource.setChanged(true);
                this.startCentroid.set(pageSource.toScreenPoint(this.centroid));
                this.startFocus.set(offset.x, offset.y);
                this.startScale = oldScale2;
                dist = 0.0f;
            }
        }
        // Each step is measured against the previous distance, so the factor is incremental rather
        // than measured from the start.
        this.zoomBase = dist;
        pageSource.setChanged(true);
        pageSource.setDirty(true);
        pageSource.setAnimating(false);
    }

    @Override // app.animation.Gesture
    public final void end(List pointerInputChanges, boolean isAnimated) {
        // The coroutine scope is non-null only between start and the base end; this branch skips
        // super.end, so the gesture stays at Start or Update and its scope stays open for the job.
        if (!isAnimated && this.state.needsRedraw() && !this.animating && !this.hasZoomed && this.coroutineScope != null) {
            if (this.animationJob != null) {
                // A further end call while a job is set returns without any reset.
                return;
            }
            this.animating = true;
            PanFinishAction onFinished = new PanFinishAction(this, this.centroid.x, this.centroid.y, this.startCentroid.x, this.startCentroid.y);
            ZoomAnimationSpec animationSpec = new ZoomAnimationSpec(this, null, 1);
            CallbackLambda onUpdate = new CallbackLambda(17, this);
            this.animationJob = new AnimationJob(this.type, this.state, this.coroutineScope, this.state.duration, onFinished, animationSpec, onUpdate);
            this.animationJob.launch();
        } else {
            super.end(pointerInputChanges, isAnimated);
            this.startCentroid.set(0.0f, 0.0f);
            this.startFocus.set(0.0f, 0.0f);
            this.centroid.set(0.0f, 0.0f);
            this.pointerFocus.set(0.0f, 0.0f);
            this.lastFocus.set(0.0f, 0.0f);
            this.velocity.set(0.0f, 0.0f);
            this.offsetA.set(0.0f, 0.0f);
            this.offsetB.set(0.0f, 0.0f);
            this.startScale = 0.0f;
            this.animating = false;
            this.hasZoomed = false;
            this.zoomBase = 0.0f;
            this.animationJob = null;
            if (this.state.needsRedraw()) {
                this.state.setDirty(true);
                this.state.setAnimating(false);
            }
        }
    }
}
