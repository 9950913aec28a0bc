/*
 * Suspend extensions on k3_2 that pass a delay to N: user input through f, auto-advance through b
 * with the forced flag false or true, and a raw delay through b3_2.a.
 */
package app.tasks

import app.tasks.b3_2
import app.tasks.h3_2
import app.tasks.k3_2
import g2.b_2
import app.translate.stages.f1_2

internal suspend fun k3_2.timedUserInput(
    delayMs: Long
) {
    N.f(f1_2.UserInput, h3_2(delayMs, null))
}

internal suspend fun k3_2.timedAutoAdvance(
    delay: Long
) {
    N.b(delay, false)
}

internal suspend fun k3_2.timedAutoAdvanceForced(
    delay: Long
) {
    N.b(delay, true)
}

internal suspend fun k3_2.timedDelay(delay: b_2): Any? = b3_2.a(N, delay.a)
