/*
 * Moves a puzzle overlay across a thumbnail in step with a seek bar, then reports how far it was
 * dragged. On each progress change the overlay's left margin becomes the same fraction of the free
 * width (thumbnail width minus overlay width). On release, the same offset is recomputed, turned
 * from pixels to dp and passed to the view's onDragEnd callback.
 */
package app.hub

import android.widget.FrameLayout
import android.widget.SeekBar
import kotlin.math.roundToInt

class DragSeekListener(private val view: DragPuzzleView) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        val bgWidth = view.thumbnail.measuredWidth
        val blockWidth = view.overlay.measuredWidth
        // Before layout the measured widths are zero, so the overlay is left in place.
        if (bgWidth <= 0 || blockWidth <= 0) return
        val lp = view.overlay.layoutParams as FrameLayout.LayoutParams
        val maxProgress = view.seekBar.max
        // A max below 1 is treated as 1 to avoid dividing by zero.
        val divBaseline = if (maxProgress < 1) 1 else maxProgress
        val maxMoveDp = bgWidth - blockWidth
        // With 200 px free width and progress 50 of max 100, leftMargin becomes 100.
        val targetSetLeft = (maxMoveDp * 1f * progress / divBaseline).roundToInt()
        lp.leftMargin = targetSetLeft
        view.overlay.layoutParams = lp
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) = Unit

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        // Releasing at progress zero reports nothing.
        if (seekBar != null && seekBar.progress != 0) {
            val bgWidth = view.thumbnail.measuredWidth
            val blockWidth = view.overlay.measuredWidth
            if (view.overlay.layoutParams !is FrameLayout.LayoutParams) return
            val maxProgress = seekBar.max
            val divBaseline = if (maxProgress < 1) 1 else maxProgress
            val density = view.resources.displayMetrics.density
            val maxMoveDp = bgWidth - blockWidth
            // An overlay wider than the thumbnail is clamped to zero travel, so the reported value
            // is 0.
            val seekContractDp = if (maxMoveDp < 0) 0 else maxMoveDp
            // Thumb offset in pixels, converted to dp before it is reported.
            val movedDxPx = (seekContractDp * 1f * seekBar.progress / divBaseline / density + 0.5f).toInt()
            view.onDragEnd?.invoke(movedDxPx)
        }
    }
}
