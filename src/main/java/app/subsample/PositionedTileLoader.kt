/*
 * Records the tile position as the owner's page size, then fetches a panel through the owner with
 * the listener and stores the result in the shared target state.
 */
package app.subsample

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntSize
import app.util.MathUtils

class PositionedTileLoader(
    private val owner: PageSource,
    private val tileX: Int,
    private val tileY: Int,
    private val source: Loader,
    private val listener: MathUtils,
    private val target: MutableState<Any?>,
) {
    suspend fun load() {
        owner.pageSize.value = IntSize(tileX, tileY)
        val result = owner.fetchPanel(source, listener)
        target.value = result
    }
}
