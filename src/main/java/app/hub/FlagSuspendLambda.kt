/*
 * Kind 1 returns xj.l0_2.n(AppEvents.flow); every other kind returns whether the numeric input,
 * truncated to Int, exceeds zero.
 */
package app.hub

import app.events.AppEvents

class FlagSuspendLambda(
    val kind: Int,
) : suspend (Any?) -> Any? {

    override suspend fun invoke(value: Any?): Any? =
        when (kind) {
            0 -> (value as Number).toInt() > 0
            1 -> xj.l0_2.n(AppEvents.flow)
            else -> (value as Number).toInt() > 0
        }
}
