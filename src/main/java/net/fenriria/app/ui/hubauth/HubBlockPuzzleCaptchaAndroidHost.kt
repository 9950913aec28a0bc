/*
 * Builds a vertical layout with a framed background and piece image above a full-width seek bar,
 * and turns seek bar positions into a horizontal shift of the piece. Callers set the drag-end
 * callback, then call updateState on every state change. A new token reloads both bitmaps and
 * resets the slider and the piece, while the enabled flag is applied on every call. The piece's
 * travel is always the background width minus the piece width.
 */
package net.fenriria.app.ui.hubauth

import android.content.Context
import android.graphics.Bitmap
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import kotlin.math.roundToInt

/**
 * The block-puzzle view inside [HubBlockPuzzleCaptchaDialog]: the background image with the piece
 * on top, and a seek bar that slides the piece. The images are laid out one image pixel per dp;
 * the seek bar counts in screen pixels (its range is the display width) and its range spans the
 * piece's whole travel. When a drag ends away from the start, the piece's offset in dp goes to the
 * callback set with [setOnDragEnd].
 */
class HubBlockPuzzleCaptchaAndroidHost(context: Context) : LinearLayout(context) {
    private val density = resources.displayMetrics.density
    private val background = ImageView(context).apply { scaleType = ImageView.ScaleType.FIT_XY }
    private val piece = ImageView(context).apply { scaleType = ImageView.ScaleType.FIT_XY }
    private val frame = FrameLayout(context)
    private val seekBar = SeekBar(context).apply { thumbOffset = 0; splitTrack = false }
    private var token: String? = null
    private var onDragEnd: ((Int) -> Unit)? = null

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        frame.addView(background)
        frame.addView(piece)
        addView(frame, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(seekBar, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
            topMargin = (12 * density).roundToInt()
        })
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(bar: SeekBar, progress: Int, fromUser: Boolean) {
                // Before the first layout the widths are 0 and the piece stays where it is.
                if (background.measuredWidth <= 0 || piece.measuredWidth <= 0) return
                // Progress maps linearly onto the travel. With a 600 px background, a 100 px piece
                // and max 1080, progress 540 shifts the piece by 250 px. Max is clamped to at
                // least 1, so the division never divides by zero.
                piece.translationX = ((background.measuredWidth - piece.measuredWidth) * progress.toFloat() /
                    bar.max.coerceAtLeast(1)).roundToInt().toFloat()
            }

            override fun onStartTrackingTouch(bar: SeekBar) = Unit

            override fun onStopTrackingTouch(bar: SeekBar) {
                if (bar.progress == 0) return
                val travel = (background.measuredWidth - piece.measuredWidth).coerceAtLeast(0)
                // The pixel offset is divided by density and rounded half up. At density 2, the
                // 250 px shift above reports 125. Travel is clamped at 0, so a piece wider than
                // the background reports 0.
                onDragEnd?.invoke((travel * bar.progress.toFloat() / bar.max.coerceAtLeast(1) / density + 0.5f).toInt())
            }
        })
    }

    fun setOnDragEnd(callback: (Int) -> Unit) {
        onDragEnd = callback
    }

    /** Shows a new puzzle when [token] changes (the piece goes back to the start). */
    fun updateState(original: Bitmap, jigsaw: Bitmap, token: String, enabled: Boolean) {
        if (this.token != token) {
            this.token = token
            background.setImageBitmap(original)
            piece.setImageBitmap(jigsaw)
            // Sizing each view at bitmap size times density keeps one bitmap pixel per dp, so the
            // dp offset sent on drag end is also an offset in bitmap pixels.
            background.layoutParams = FrameLayout.LayoutParams(
                (original.width * density).roundToInt(), (original.height * density).roundToInt(),
            )
            piece.layoutParams = FrameLayout.LayoutParams(
                (jigsaw.width * density).roundToInt(), (jigsaw.height * density).roundToInt(),
            )
            // Max becomes the display width in pixels, at least 1. Progress and shift go back to 0
            // together, so a new puzzle always starts at the left edge.
            seekBar.max = resources.displayMetrics.widthPixels.coerceAtLeast(1)
            seekBar.progress = 0
            piece.translationX = 0f
        }
        // This runs even when the token is unchanged, so enabling or disabling the slider never
        // needs a new puzzle.
        seekBar.isEnabled = enabled
    }
}
