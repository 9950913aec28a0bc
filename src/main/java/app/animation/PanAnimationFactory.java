/*
 * Function0 that builds PanAnimationParameters from the pan handler's page state. It moves the
 * current offset by a quarter of the stored offsets and keeps the scale fixed by passing it as
 * both the start and the end scale.
 */
package app.animation;

import android.graphics.PointF;
import android.os.SystemClock;

import app.floatmath.Offset;
import app.subsample.PageSource;
import kotlin.jvm.functions.Function0;

public final class PanAnimationFactory implements Function0 {
    public final PanGestureHandler zoomGesture;
    public final float offsetX;
    public final float offsetY;

    public PanAnimationFactory(PanGestureHandler panGesture, float offsetX, float offsetY) {
        this.zoomGesture = panGesture;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        PageSource state = this.zoomGesture.state;
        float scale = state.scale;
        Offset offset = state.offset;
        float add = (this.offsetX * 0.25f) + offset.x;
        float y = (this.offsetY * 0.25f) + offset.y;
        PointF focus = new PointF(add, y);
        // For example, view width 1000, scale 2, offset.x 100 and offsetX 40 give focus.x 110 and
        // vFocus.x (500-110)/2 = 195.
        float vFocusX = (state.getViewWidth() / 2 - focus.x) / scale;
        float vFocusY = (state.getViewHeight() / 2 - focus.y) / scale;
        PointF vFocus = new PointF(vFocusX, vFocusY);
        float vFocusEndX = state.getViewWidth() / 2.0f;
        float vFocusEndY = state.getViewHeight() / 2.0f;
        PointF sCenter = state.toScreenPoint(vFocus);
        PointF vFocusEnd = new PointF(vFocusEndX, vFocusEndY);
        // vFocus fills both centre slots, its screen point fills vFocusStart and the view centre
        // fills vFocusEnd; the start time comes from SystemClock.elapsedRealtime.
        return new PanAnimationParameters(SystemClock.elapsedRealtime(), scale, scale, vFocus, vFocus, sCenter, vFocusEnd);
    }
}
