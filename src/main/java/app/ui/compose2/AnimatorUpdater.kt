/*
 * Routes each animator frame by kind. Kinds 0, 1 and 2 find the bubble in a BubbleView whose id
 * equals the UUID payload and write the animated value to its alpha, radius or y. Any other kind
 * invalidates the parent view of the ViewHost held by the target.
 */
package app.ui.compose2

import android.animation.ValueAnimator
import android.view.View
import app.admonitor.AdMonitorDbExecutor
import app.util.view.ViewHost
import java.util.UUID

class AnimatorUpdater(val target: Any, val payload: Any, val kind: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> {
                val view = target as BubbleView
                val id = payload as UUID
                // If no bubble has this id, the frame is skipped without error.
                val bubble = view.bubbles.firstOrNull { it.id == id }
                if (bubble != null) {
                    bubble.alpha = animation.animatedValue as Int
                }
            }
            1 -> {
                val view = target as BubbleView
                val id = payload as UUID
                val bubble = view.bubbles.firstOrNull { it.id == id }
                if (bubble != null) {
                    bubble.radius = animation.animatedValue as Float
                }
            }
            2 -> {
                val view = target as BubbleView
                val id = payload as UUID
                val bubble = view.bubbles.firstOrNull { it.id == id }
                if (bubble != null) {
                    bubble.y = animation.animatedValue as Float
                }
                // Only the y case invalidates here, and it does so even when no bubble matched.
                view.invalidate()
            }
            else -> {
                // This case ignores both the animated value and the payload.
                val call = target as AdMonitorDbExecutor
                val info = call.target as ViewHost
                val holder = info.view.parent as View
                holder.invalidate()
            }
        }
    }
}
