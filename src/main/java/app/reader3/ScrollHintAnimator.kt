/*
 * Plays a scroll hint once on a scrollable bar. After 450 ms it shows the hint flag and springs
 * forward by up to the hint offset. After 900 ms it springs back to the start, hides the hint and
 * records in shared preferences that the hint was shown.
 */
package app.reader3

import android.content.Context
import androidx.compose.animation.core.spring
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import kotlinx.coroutines.delay

class ScrollHintAnimator(
    private val canShowHint: MutableState<Boolean>,
    private val listState: ScrollState,
    private val context: Context,
    private val density: Density,
    private val hintVisible: MutableState<Boolean>
) {

    suspend fun run() {
        // Returns without recording anything when hints are off or nothing scrolls, so the hint
        // can still play later once content overflows.
        if (!canShowHint.value || listState.maxValue <= 0) return

        val prefs =
            context.applicationContext.getSharedPreferences("reader_chrome", Context.MODE_PRIVATE)
        val seenScrollHint = prefs.getBoolean("bottom_bar_scroll_hint_shown_v1", false)
        if (seenScrollHint) return

        delay(450)
        hintVisible.value = true
        val scrollPx = with(density) { ScrollHintDefaults.hintOffset.toPx() }
        val maxScroll = listState.maxValue.toFloat()
        // Clamped to the scroll range: a 48 px hint offset with only 30 px of range moves 30 px.
        val forwardDistance: Float = minOf(scrollPx, maxScroll)
        listState.animateScrollBy(forwardDistance, spring())

        delay(900)
        // Scrolls back by the current position rather than by forwardDistance, so it lands at 0
        // whatever the forward move reached.
        val backwardDistance = -listState.value.toFloat()
        listState.animateScrollBy(backwardDistance, spring())

        hintVisible.value = false
        // Written last, so a run cancelled part-way is not recorded and the hint plays again.
        prefs.edit().putBoolean("bottom_bar_scroll_hint_shown_v1", true).apply()
    }
}
