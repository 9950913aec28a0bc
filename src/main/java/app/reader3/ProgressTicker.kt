/*
 * Runs one suspend routine whose behaviour depends on kind. Kinds 0 and 1 write a page position
 * from source into a float state, and any other kind repeatedly passes the elapsed-realtime clock
 * to state. state and source are untyped and cast per kind, so the caller must pair each kind with
 * matching objects or the cast throws ClassCastException.
 */
package app.reader3

import android.os.SystemClock
import com.bumptech.glide.g_2
import app.reader.y_2
import k1.g1_2
import k1.y0_2
import kotlinx.coroutines.delay
import lj.a_2

class ProgressTicker(
        val kind: Int,
        val maxIndex: Int,
        val state: Any,
        val source: Any?
    ) {
        suspend fun run() {
            when (kind) {
                0 -> {
                    // A zero or negative maxIndex makes maxIndex - 1 negative, so there is no
                    // valid page range and nothing is written.
                    if (maxIndex <= 0) return
                    val ps = source as PagerSource
                    (state as y0_2<Float>).value = g_2.e(ps.getCurrentPage(), 0, maxIndex - 1).toFloat()
                }
                1 -> {
                    if (maxIndex <= 0) return
                    val ps = source as y_2
                    // Two items past the first visible one, clamped to the valid range
                    val page = g_2.e(ps.e.b.g() + 2, 0, maxIndex - 1)
                    val slider = state as y0_2<Float>
                    // The state is written only when a_2.E of its current value differs from page,
                    // so repeated ticks with the same position cause no write.
                    if (a_2.E(slider.value) != page) slider.value = page.toFloat()
                }
                else -> {
                    if (source == null) return
                    val time = state as g1_2
                    // Refreshes the stored time every 200 ms until cancelled
                    while (true) {
                        time.h(SystemClock.elapsedRealtime())
                        // The delay call is where cancellation of the coroutine takes effect.
                        delay(200L)
                    }
                }
            }
        }
    }
