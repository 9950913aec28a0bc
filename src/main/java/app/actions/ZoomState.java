/*
 * Holds zoom bounds plus a float value that applyScale sets from a given number and the range
 * currently in scaleState.
 */
package app.actions;

import app.compose.ComposerUtils;
import app.compose.FloatState;
import app.compose.MutableStateHolder;
import app.levels.ZoomLevel;
import app.ranges.FloatSpan;
import app.ranges.ValueRange;
import app.runtime.Intrinsics;

public final class ZoomState {
    public boolean animating;
    public final boolean enabled;
    public final ZoomLevel initialZoom;
    public final ZoomLevel maxZoom;
    public final ZoomLevel minZoom;
    public final MutableStateHolder scaleState;
    public final FloatState scrollValue;

    /**
     * Null zoom levels fail the checks below; initialValue goes into scrollValue without passing
     * through the range.
     */
    public ZoomState(ZoomLevel initialZoom, ZoomLevel minZoom, ZoomLevel maxZoom, float initialValue, boolean animating) {
        Intrinsics.checkNotNullParameter(initialZoom, "initialZoom");
        Intrinsics.checkNotNullParameter(minZoom, "minZoom");
        Intrinsics.checkNotNullParameter(maxZoom, "maxZoom");
        // scaleState starts as FloatSpan(0, 0) and is read afresh on each applyScale, so storing a
        // new range changes later results. enabled is always true.
        this.scaleState = ComposerUtils.mutableStateOf(new FloatSpan(0.0F, 0.0F));
        this.enabled = true;
        this.initialZoom = initialZoom;
        this.minZoom = minZoom;
        this.maxZoom = maxZoom;
        this.scrollValue = new FloatState(initialValue);
        this.animating = animating;
    }

    public final void applyScale(float f) {
        // Clamps the value into the range held by scaleState.
        float clamped = ((Number) com.bumptech.glide.g_2.g(f, (ValueRange) this.scaleState.getValue())).floatValue();
        // scrollValue is the only state applyScale writes; the zoom levels and animating stay
        // untouched.
        this.scrollValue.setFloatValue(clamped);
    }
}
