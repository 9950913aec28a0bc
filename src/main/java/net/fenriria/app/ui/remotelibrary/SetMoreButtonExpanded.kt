/*
 * Click handler that opens the more-button dropdown by setting its shared expand state to true.
 */
package net.fenriria.app.ui.remotelibrary

import androidx.compose.runtime.MutableState

internal class SetMoreButtonExpanded(
    private val moreButtonExpandState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        moreButtonExpandState.value = true
    }
}
