/*
 * Draws rising translucent bubbles: emitBubble adds a Bubble to the shared list after a delay, and
 * each onDraw removes dead bubbles, places new ones across the width and paints a stroke, a fill
 * and a small gloss circle for each. On a bubble's first draw, onDraw starts its move, optional
 * explode and fade-out animators. The animators find their bubble by UUID in the current list and
 * write its y, radius and alpha. The end of the fade marks the bubble dead, and the next onDraw
 * drops it.
 */
package net.fenriria.app.ui.widget

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import net.fenriria.app.R
import java.util.UUID
import kotlin.math.abs
import kotlin.random.Random

class BubbleEmitterView(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {
    companion object {
        /**
         * Starting alpha for each bubble, and the value the fade-out animator counts down from to
         * 0.
         */
        private const val BASE_ALPHA = 100
        /**
         * Once this many bubbles are in the list, emitBubble ignores further calls.
         */
        private const val BUBBLE_LIMIT = 25
        /**
         * Marks an x or y that has not been set yet; onDraw sets x and the move animator sets y.
         */
        private const val NO_VALUE = -1f
    }

    /**
     * Per-bubble state that onDraw and the animators change in place; alive and animating each
     * switch once, animating to true when the animators start and alive to false when the fade
     * ends.
     */
    class Bubble(
        val uuid: UUID,
        var radius: Float,
        var color: Int,
        var x: Float = NO_VALUE,
        var y: Float = NO_VALUE,
        var alpha: Int = BASE_ALPHA,
        var alive: Boolean = true,
        var animating: Boolean = false,
    )

    private val pushHandler = Handler()

    /**
     * Replaced by a filtered copy on every draw, so animators look bubbles up by UUID each time.
     */
    private var bubbles: MutableList<Bubble> = mutableListOf()
    /**
     * The list is empty when this runs, so the delay starts at 0 until setEmissionDelay changes
     * it.
     */
    private var emissionDelayMillis: Long = bubbles.size * 10L
    private var canExplode = true

    private val paintStroke = Paint().also {
        it.isAntiAlias = true
        it.color = ContextCompat.getColor(context, R.color.ghostWhite)
        it.strokeWidth = 2f
        it.style = Paint.Style.STROKE
    }
    private val paintFill = Paint().also {
        it.isAntiAlias = true
        it.color = ContextCompat.getColor(context, R.color.whiteSmoke)
        it.style = Paint.Style.FILL
    }

    private val paintGloss = Paint().also {
        it.isAntiAlias = true
        it.color = ContextCompat.getColor(context, android.R.color.white)
        it.style = Paint.Style.FILL
    }

    override fun onDraw(c: Canvas) {
        super.onDraw(c)

        // Drops bubbles whose fade-out has finished before anything is drawn.
        bubbles = bubbles.filter {
            it.alive
        }.toMutableList()

        bubbles.forEach { bubble: Bubble ->
            val radiusInt = bubble.radius.times(2).toInt()

            // x is picked on the bubble's first draw, from the view's width at that moment.
            if (bubble.x == NO_VALUE) {
                // Keeps x at least one diameter from each side. For example, radius 10 and width
                // 300 give x in [20, 280). A bubble too large for that, where width is at most twice
                // the diameter, is placed in the middle.
                bubble.x = if (width > radiusInt * 2) Random.nextInt(radiusInt, width - radiusInt).toFloat() else width / 2f
            }

            // The bubble's colour replaces whatever stroke and fill colours were set on these
            // paints, alpha included, so its fading alpha is set after it.
            paintStroke.color = bubble.color
            paintFill.color = bubble.color
            paintStroke.alpha = bubble.alpha
            paintFill.alpha = bubble.alpha

            c.drawCircle(bubble.x, bubble.y, bubble.radius, paintStroke)
            c.drawCircle(bubble.x, bubble.y, bubble.radius, paintFill)
            // Gloss highlight sits up and to the right: radius 10 puts it at (x+4, y-4) with
            // radius 2.5.
            c.drawCircle(
                bubble.x + bubble.radius / 2.5f,
                bubble.y - bubble.radius / 2.5f,
                bubble.radius / 4, paintGloss
            )

            // The flag lets each bubble's animators start only once; the animators' own invalidate
            // calls trigger many more draws.
            if (!bubble.animating) {
                bubble.animating = true

                // Moves y from the bottom edge up to one diameter below the top.
                moveAnimation(bubble.uuid, bubble.radius).start()

                if (canExplode) {
                    // Explode and fade share the same start delay, so the bubble doubles in size
                    // over 300 ms while it fades over 200 ms.
                    explodeAnimation(bubble.uuid, bubble.radius).start()
                }

                fadeOutAnimation(bubble.uuid, bubble.radius).start()
            }
        }
    }

    /**
     * Emit a big one!
     * Get strength, colour and push a new Bubble to be drawn.
     */
    fun emitBubble(strength: Int, color: Int) {
        // The check counts only bubbles already added to the list.
        if (bubbles.size >= BUBBLE_LIMIT) return

        val uuid = UUID.randomUUID()
        // Strength sets the size: -40 and 40 both give radius 10.
        val radius = (abs(strength) / 4f)
        val item = Bubble(uuid, radius, color)

        // The add and redraw run later on the looper of the thread that created the view.
        pushHandler.postDelayed(
            { bubbles.add(item); invalidate() },
            emissionDelayMillis
        )

        invalidate()
    }

    /**
     * Sets the stroke, fill and gloss colours of the bubble.
     */
    fun setColors(
        stroke: Int = Color.rgb(249, 249, 249),
        fill: Int = Color.rgb(236, 236, 236),
        gloss: Int = Color.rgb(255, 255, 255),
    ) {
        paintStroke.color = stroke
        paintFill.color = fill
        // The gloss paint is the only one of these that onDraw does not recolour per bubble.
        paintGloss.color = gloss
    }

    /**
     * Sets the stroke, fill and gloss colours of the bubble from resources.
     */
    fun setColorResources(
        stroke: Int = R.color.ghostWhite,
        fill: Int = R.color.whiteSmoke,
        gloss: Int = android.R.color.white,
    ) {
        paintStroke.color = ContextCompat.getColor(context, stroke)
        paintFill.color = ContextCompat.getColor(context, fill)
        paintGloss.color = ContextCompat.getColor(context, gloss)
    }

    /**
     * Sets the delay before an emitted Bubble is added to be drawn.
     */
    fun setEmissionDelay(delayMillis: Long = bubbles.size * 10L) {
        this.emissionDelayMillis = delayMillis
    }

    /**
     * Sets whether or not a bubble can "explode" before it fades out.
     */
    fun canExplode(canExplode: Boolean = true) {
        this.canExplode = canExplode
    }

    private fun moveAnimation(uuid: UUID, radius: Float): ValueAnimator {
        // Radius 10 gives 2000 + 1000 = 3000 ms; radius.toLong() drops the fraction, so 10.9 gives
        // the same.
        return ValueAnimator.ofFloat(height.toFloat(), radius * 2).apply {
            val listener = ValueAnimator.AnimatorUpdateListener { animation ->

                bubbles.firstOrNull {
                    it.uuid == uuid
                }?.y = animation.animatedValue as Float

                invalidate()
            }

            addUpdateListener(listener)

            duration = 2000 + (100 * radius.toLong())

            interpolator = LinearInterpolator()
        }
    }

    private fun fadeOutAnimation(uuid: UUID, radius: Float): ValueAnimator {
        // Radius 10 starts this at 2000 ms and ends it at 2200 ms, before the 3000 ms move ends.
        return ValueAnimator.ofInt(BASE_ALPHA, 0).apply {
            // There is no invalidate here; new alpha values appear on the redraws requested by the
            // move animator.
            val listener = ValueAnimator.AnimatorUpdateListener { animation ->

                bubbles.firstOrNull {
                    it.uuid == uuid
                }?.alpha = animation.animatedValue as Int

            }

            addUpdateListener(listener)

            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(p0: Animator) {}

                override fun onAnimationEnd(p0: Animator) {
                    bubbles.firstOrNull {
                        it.uuid == uuid
                    }?.alive = false
                    invalidate()
                }

                override fun onAnimationCancel(p0: Animator) {}

                override fun onAnimationRepeat(p0: Animator) {}
            })

            duration = 200

            startDelay = 1000 + (100 * radius.toLong())

            interpolator = LinearInterpolator()
        }
    }

    private fun explodeAnimation(uuid: UUID, radius: Float): ValueAnimator {
        // Only writes the radius; redraws come from the move animator.
        return ValueAnimator.ofFloat(radius, radius * 2).apply {
            val listener = ValueAnimator.AnimatorUpdateListener { animation ->
                bubbles.firstOrNull {
                    it.uuid == uuid
                }?.radius = animation.animatedValue as Float
            }

            addUpdateListener(listener)

            duration = 300

            startDelay = 1000 + (100 * radius.toLong())

            interpolator = LinearInterpolator()
        }
    }
}
