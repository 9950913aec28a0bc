/*
 * Builds a vertical, horizontally centred view: on top, a frame that layers an overlay image over
 * a stretched thumbnail; below it, a seek bar whose range equals the display width in pixels. The
 * seek bar's listener is a DragSeekListener that is given this view. The public onDragEnd slot
 * holds a one-argument function that other code can set or read.
 */
package app.hub;

import android.app.ActionBar;
import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

public final class DragPuzzleView extends LinearLayout {

    public final FrameLayout frame;
    public final ImageView thumbnail;
    public final ImageView overlay;
    public final SeekBar seekBar;
    public String puzzle;

    public kotlin.jvm.functions.Function1 onDragEnd;

    public final kotlin.jvm.functions.Function1 getOnDragEnd() { return this.onDragEnd; }

    public final void setOnDragEnd(kotlin.jvm.functions.Function1 func) { this.onDragEnd = func; }

    public DragPuzzleView(Context context) {
        super(context);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        this.setOrientation(LinearLayout.VERTICAL);
        this.setGravity(Gravity.CENTER_HORIZONTAL);
        this.frame = new FrameLayout(context);
        this.thumbnail = new ImageView(context);
        this.thumbnail.setScaleType(ImageView.ScaleType.FIT_XY);
        this.overlay = new ImageView(context);
        this.overlay.setScaleType(ImageView.ScaleType.FIT_XY);
        this.frame.addView(this.thumbnail, new FrameLayout.LayoutParams(
                ActionBar.LayoutParams.MATCH_PARENT,
                ActionBar.LayoutParams.MATCH_PARENT));
        // The overlay is added after the thumbnail, so the FrameLayout draws it on top. Unlike the
        // thumbnail, it keeps its own size rather than filling the frame.
        this.frame.addView(this.overlay, new FrameLayout.LayoutParams(
                ActionBar.LayoutParams.WRAP_CONTENT,
                ActionBar.LayoutParams.WRAP_CONTENT));
        SeekBar bar = new SeekBar(context);
        int width = bar.getResources().getDisplayMetrics().widthPixels;
        // The maximum is the display width in pixels, floored at 1 so the range is never zero. For
        // example, on a 1080-pixel-wide display, progress runs from 0 to 1080.
        bar.setMax(width >= 1 ? width : 1);
        bar.setThumbOffset(0);
        bar.setSplitTrack(false);
        bar.setProgress(0);
        this.seekBar = bar;
        bar.setOnSeekBarChangeListener(new DragSeekListener(this));
        LinearLayout.LayoutParams frameParams = new LinearLayout.LayoutParams(
                ActionBar.LayoutParams.WRAP_CONTENT,
                ActionBar.LayoutParams.WRAP_CONTENT);
        frameParams.gravity = Gravity.CENTER_HORIZONTAL;
        this.addView(this.frame, frameParams);
        LinearLayout.LayoutParams seekParams = new LinearLayout.LayoutParams(
                ActionBar.LayoutParams.MATCH_PARENT,
                ActionBar.LayoutParams.WRAP_CONTENT);
        // The 12 dp gap between the frame and the bar goes through dpToPx, so it scales with
        // display density.
        seekParams.topMargin = this.dpToPx(12);
        this.addView(this.seekBar, seekParams);
    }

    /**
     * Converts dp to pixels by display density, adding 0.5 before truncating so the result rounds
     * to nearest. For example, 12 dp at density 2.625 gives 31.5 + 0.5 = 32 pixels.
     */
    public final int dpToPx(float dp) { return (int) (dp * getResources().getDisplayMetrics().density + 0.5f); }
}
