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
 * when a drag ends, the piece's offset in dp goes to the callback set with [setOnDragEnd].
 */
class HubBlockPuzzleCaptchaAndroidHost(context: Context) : LinearLayout(context) {
    private val density = resources.displayMetrics.density
    private val background = ImageView(context).apply { scaleType = ImageView.ScaleType.FIT_XY }
    private val piece = ImageView(context).apply { scaleType = ImageView.ScaleType.FIT_XY }
    private val frame = FrameLayout(context)
    private val seekBar = SeekBar(context)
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
                piece.translationX = progress * density
            }

            override fun onStartTrackingTouch(bar: SeekBar) = Unit

            override fun onStopTrackingTouch(bar: SeekBar) {
                onDragEnd?.invoke(bar.progress)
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
            background.layoutParams = FrameLayout.LayoutParams(
                (original.width * density).roundToInt(), (original.height * density).roundToInt(),
            )
            piece.layoutParams = FrameLayout.LayoutParams(
                (jigsaw.width * density).roundToInt(), (jigsaw.height * density).roundToInt(),
            )
            seekBar.max = (original.width - jigsaw.width).coerceAtLeast(1)
            seekBar.progress = 0
            piece.translationX = 0f
        }
        seekBar.isEnabled = enabled
    }
}
