/*
 * Runs view-model startup work and writes its result into a Compose state that callers observe.
 */
package app.inject

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.fenriria.app.MainActivity

internal suspend fun MainActivity.cacheDecisionCoroutine(
    state: MutableState<Boolean?>,
) {
    val aurora = getViewModel()
    // Resolved on the IO dispatcher, then written back on the caller's context.
    val decision = withContext(Dispatchers.IO) {
        aurora.resolveCacheDecision()
    }
    state.value = decision
}

internal suspend fun MainActivity.startupReadyCoroutine(
    state: MutableState<Boolean?>,
) {
    getViewModel().prepareStartup()
    state.value = true
}
