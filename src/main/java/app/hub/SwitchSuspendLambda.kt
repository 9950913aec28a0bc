/*
 * Runs block for every kind; kinds 0 and 1 return its result, while any other kind discards it and
 * returns Unit.
 */
package app.hub

import kotlinx.coroutines.CoroutineScope

class SwitchSuspendLambda(
    val kind: Int,
    val block: suspend () -> Any?,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? =
        when (kind) {
            0 -> block()
            1 -> block()
            else -> {
                block()
                Unit
            }
        }
}
