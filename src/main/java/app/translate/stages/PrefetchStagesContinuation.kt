package app.translate.stages

import c0.k
import c0.m_2
import c0.n_2
import kotlinx.coroutines.CoroutineScope

/** Emits the interaction that ends [interaction] to [interactionSource]. */
fun emitEndOfInteraction(interaction: m_2, interactionSource: k): suspend CoroutineScope.() -> Unit = {
    interactionSource.a(n_2(interaction))
}

/** Emits [interaction] to [interactionSource]. */
fun emitInteraction(interactionSource: k, interaction: m_2): suspend CoroutineScope.() -> Unit = {
    interactionSource.a(interaction)
}
