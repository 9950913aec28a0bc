/*
 * Does the same work as the SideEffect in ContactConstraintContent, as a plain callback: it clones
 * the scope's constraint container, keeps the first clone in both states, and sends later clones
 * to the channel.
 */
package net.fenriria.app.ui.setting

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

internal class SettingConstraintSync(
    private val constraintLayoutScope: ConstraintLayoutScope,
    private val rawContactLeftStart: MutableState<RawConstraintSet?>,
    private val rawContactRightEnd: MutableState<RawConstraintSet?>,
    private val rawContactMutableStateFlow: Channel<RawConstraintSet>
) : Function0<kotlin.Unit> {
    override fun invoke() {
        // The first pass stores the set as both start and end; later passes send it to the channel.
        val set = RawConstraintSet(constraintLayoutScope.containerObject.clone())
        val start = rawContactLeftStart.value
        val end = rawContactRightEnd.value
        if (start != null && end != null) {
            rawContactMutableStateFlow.trySend(set)
            return
        }
        // Reached only while either state is still null; after this both hold this one set.
        rawContactLeftStart.value = set
        rawContactRightEnd.value = rawContactLeftStart.value
    }
}
