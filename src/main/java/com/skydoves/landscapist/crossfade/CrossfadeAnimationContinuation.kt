/*
 * Animates state q, r and s to 1 with tweens lasting half, three quarters and all of state.p.
 * collectCrossfadeSteps watches p as snapshot state. On each change, collectLatest cancels the
 * running sequence and starts a new one, which snaps q and s to 0 and r to 0.8 before
 * animateFrameLoop runs.
 */
package com.skydoves.landscapist.crossfade

import androidx.compose.animation.core.tween
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.collectLatest

private suspend fun animateFadeIn(state: f_2) {
    state.q.animateTo(
        targetValue = 1f,
        animationSpec = tween(
            durationMillis = state.p / 2,
        ),
    )
}

private suspend fun animateFadeMid(state: f_2) {
    state.r.animateTo(
        targetValue = 1f,
        animationSpec = tween(
            durationMillis = state.p * 3 / 4,
        ),
    )
}

private suspend fun animateFadeEnd(state: f_2) {
    state.s.animateTo(
        targetValue = 1f,
        animationSpec = tween(
            durationMillis = state.p,
        ),
    )
}

private suspend fun animateCrossfadeSequence(state: f_2) {
    state.q.snapTo(0f)
    state.r.snapTo(0.8f)
    state.s.snapTo(0f)
    coroutineScope {
        animateFrameLoop(state)
    }
}

private suspend fun collectCrossfadeSteps(state: f_2) {
    snapshotFlow { state.p }.collectLatest {
        animateCrossfadeSequence(state)
    }
}
