/*
 * Decodes one tile's bitmap on a background thread while a shared counter tracks how many tiles
 * are still pending. The tile's state is checked and claimed under its lock, but the decode itself
 * runs outside the lock. The listener gets success and failure reports with the level shifted by
 * one. The finally block also runs when the tile is skipped, so every call decrements
 * pendingCount.
 */
package app.subsample

import android.os.Looper
import app.bitmap.RegionDecoderHolder
import app.util.MathUtils
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.runInterruptible

class TileDecodeCoroutine(
    private val tile: Tile,
    private val owner: PageSource,
    private val listener: MathUtils?,
    private val level: Int,
    private val index: Int,
    private val pendingCount: AtomicInteger,
    private val columnIndex: Int,
    private val rowIndex: Int,
    private val job: RegionDecoderHolder,
) {
    suspend fun decode(scope: CoroutineScope) {
        // check throws IllegalStateException when called on the main thread.
        check(Thread.currentThread() != Looper.getMainLooper().thread) { "Cannot be executed on the main thread!" }
        Thread.currentThread().name
        try {
            synchronized(tile) {
                // Skip tiles that are already loading or already decoded.
                val state = tile.tileState
                if (state is EmptyTileState || state is BitmapTileState) {
                    return
                }
                // Setting EMPTY claims the tile, so a concurrent caller sees it and returns.
                tile.tileState = EmptyTileState.EMPTY
            }
            scope.coroutineContext.ensureActive()
            // runInterruptible lets coroutine cancellation interrupt the blocking decode.
            val bitmap = runInterruptible { job.decodeTile(tile) }
            listener?.onTileDecoded(level + 1, index)
            synchronized(tile) {
                tile.tileState = BitmapTileState(bitmap)
            }
        } catch (throwable: Throwable) {
            listener?.onTileDecodeFailed(level + 1, index, throwable)
            tile.setError(throwable)
            // On the JVM, coroutine cancellation uses this exception type, so cancellation is
            // rethrown after the error is recorded.
            if (throwable is CancellationException) {
                throw throwable
            }
        } finally {
            // For example, with a starting count of 3, only the third completing call reaches 0
            // and triggers onAllTilesDecoded.
            if (pendingCount.addAndGet(-1) == 0) {
                listener?.onAllTilesDecoded()
            }
            owner.setLoading(true)
        }
    }
}
