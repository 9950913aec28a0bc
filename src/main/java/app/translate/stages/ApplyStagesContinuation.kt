package app.translate.stages

import c0.k
import c0.m_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import app.translate.stages.g_2
import app.translate.stages.z_2

/** Waits the tap indication delay, emits [press] and stores it on [node]. */
fun emitDelayedPress(interactionSource: k, press: m_2, node: g_2): suspend CoroutineScope.() -> Unit = {
    delay(z_2.a)
    interactionSource.a(press)
    node.G = press
}

/** Like [emitDelayedPress], storing [press] in the node's other press slot. */
fun emitDelayedOtherPress(interactionSource: k, press: m_2, node: g_2): suspend CoroutineScope.() -> Unit = {
    delay(z_2.a)
    interactionSource.a(press)
    node.C = press
}
