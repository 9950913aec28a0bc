/*
 * Two-finger pinch zoom on a PageSource. start snapshots the span and midpoint of pointers 0 and 1
 * along with the page scale and offset. update rescales by the new span over that snapshot and
 * moves the offset so the page point under the snapshot midpoint follows the current midpoint. The
 * snapshot is rebased at the fit scale or at a view-size crossing, and end resets it. Fewer than
 * two pointers makes get(1) throw.
 */
package app.animation;

import android.graphics.PointF;

import java.util.List;

import app.floatmath.Offset;
import app.subsample.PageSource;

public final class MultiTouchGesture extends Gesture {
    /**
     * Reference scale for the current pinch; each new scale is the span ratio times this value, so
     * it changes only on start, end or a rebase.
     */
    public float baseScale = 1.0f;
    public boolean isScaling;
    /**
     * Span at the last snapshot, used as the denominator of the span ratio.
     */
    public float lastSpan;
    public final PageSource state;
    public final PointF startOffset;
    public final PointF focus = new PointF(0.0f, 0.0f);

    public MultiTouchGesture(y3.c_2 density, PageSource state) {
        super(GestureType.MultiTouch);
        this.state = state;
        this.startOffset = new PointF(0.0f, 0.0f);
    }

    @Override // app.animation.Gesture
    public final void start(List pointerInputChanges) {
        super.start(pointerInputChanges);
        u2.u_2 p1 = (u2.u_2) pointerInputChanges.get(0);
        u2.u_2 p2 = (u2.u_2) pointerInputChanges.get(1);
        // Each position packs x in the high 32 bits and y in the low 32 bits
        float p1x = Float.intBitsToFloat((int) (p1.c >> 32));
        float p2x = Float.intBitsToFloat((int) (p2.c >> 32));
        float p1y = Float.intBitsToFloat((int) (p1.c & 0xffffffffL));
        float p2y = Float.intBitsToFloat((int) (p2.c & 0xffffffffL));
        float dx = p1x - p2x;
        float dy = p1y - p2y;
        float span = (float) Math.sqrt((dy * dy) + (dx * dx));
        this.isScaling = false;
        this.baseScale = this.state.scale;
        this.lastSpan = span;
        this.startOffset.set(this.state.offset.x, this.state.offset.y);
        this.focus.set((p1x + p2x) / 2.0f, (p1y + p2y) / 2.0f);
    }

    @Override // app.animation.Gesture
    public final void update(List pointerInputChanges) {
        super.update(pointerInputChanges);
        PageSource pageSource = this.state;
        // When the page needs no redraw, the move is ignored, although the base class has already
        // recorded Update.
        boolean needsRedraw = pageSource.needsRedraw();
        Offset offset = pageSource.offset;
        if (!needsRedraw) {
            return;
        }
        u2.u_2 p1 = (u2.u_2) pointerInputChanges.get(0);
        u2.u_2 p2 = (u2.u_2) pointerInputChanges.get(1);
        float p1x = Float.intBitsToFloat((int) (p1.c >> 32));
        float p2x = Float.intBitsToFloat((int) (p2.c >> 32));
        float p1y = Float.intBitsToFloat((int) (p1.c & 0xffffffffL));
        float p2y = Float.intBitsToFloat((int) (p2.c & 0xffffffffL));
        float dx = p1x - p2x;
        float dy = p1y - p2y;
        float span = (float) Math.sqrt((dy * dy) + (dx * dx));
        float centerX = (p1x + p2x) / 2.0f;
        float centerY = (p1y + p2y) / 2.0f;
        float dragDeltaX = this.focus.x - centerX;
        float dragDeltaY = this.focus.y - centerY;
        float dragDelta = (float) Math.sqrt((dragDeltaY * dragDeltaY) + (dragDeltaX * dragDeltaX));
        float zoomDelta = Math.abs(span - this.lastSpan);
        // Small moves are ignored until the midpoint has travelled more than 5 or the span has
        // changed by more than 5; once isScaling is set, every later move scales.
        if (!(dragDelta > 5.0f) && !(zoomDelta > 5.0f) && !this.isScaling) {
            return;
        }
        this.isScaling = true;
        double oldScale = pageSource.scale;
        // For example, lastSpan 100, baseScale 2 and span 150 give 150/100*2 = 3, capped by
        // getMaxScale; there is no lower clamp here.
        float newScale = Math.min(pageSource.getMaxScale(), span / this.lastSpan * this.baseScale);
        pageSource.scale = newScale;
        float apx = this.startOffset.x;
        float apy = this.startOffset.y;
        // At or below the fit scale, the offset is left unchanged and the snapshot is rebased at
        // the fit scale.
        if (newScale <= pageSource.getFitScale()) {
            this.lastSpan = span;
            this.baseScale = pageSource.getFitScale();
            this.focus.set(centerX, centerY);
            this.startOffset.set(offset.x, offset.y);
        } else {
            float baseFocusX = this.focus.x - apx;
            float baseFocusY = this.focus.y - apy;
            float scaleRatio = pageSource.scale / this.baseScale;
            // For example, focus (200,300), startOffset (50,100), midpoint (210,300) and ratio 1.5
            // give an offset of (210-150*1.5, 300-200*1.5) = (-15,0).
            offset.x = centerX - (baseFocusX * scaleRatio);
            offset.y = centerY - (scaleRatio * baseFocusY);
            // When the scaled content width first reaches the view height, or the scaled content
            // height first reaches the view width, the snapshot is rebased to the current state.
            if ((pageSource.getContentWidth() * oldScale < pageSource.getViewHeight() && pageSource.scale * pageSource.getContentWidth() >= pageSource.getViewHeight()) || (oldScale * pageSource.getContentHeight() < pageSource.getViewWidth() && pageSource.scale * pageSource.getContentHeight() >= pageSource.getViewWidth())) {
                pageSource.setChanged(true);
                this.focus.set(centerX, centerY);
                this.startOffset.set(offset.x, offset.y);
                this.baseScale = pageSource.scale;
                this.lastSpan = span;
            }
        }
        pageSource.setChanged(true);
        pageSource.setDirty(true);
        pageSource.setAnimating(false);
    }

    @Override // app.animation.Gesture
    public final void end(List pointerInputChanges, boolean isAnimated) {
        // The base class check runs first, so an end without a prior start throws before any
        // reset.
        super.end(pointerInputChanges, isAnimated);
        this.isScaling = false;
        this.baseScale = 1.0f;
        this.lastSpan = 0.0f;
        this.focus.set(0.0f, 0.0f);
        this.startOffset.set(this.state.offset.x, this.state.offset.y);
        PageSource pageSource = this.state;
        if (pageSource.needsRedraw()) {
            pageSource.setDirty(true);
            pageSource.setAnimating(false);
        }
    }
}
