/*
 * Runs suspending work in one of two ways: as a Flow that emits InvokeStarted and then
 * InvokeSuccess, or InvokeError if the work throws, all under a timeout; or through execute, which
 * runs doWork directly with no timeout or status.
 */
package net.fenriria.app.model

import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withTimeout

abstract class Interactor<P> {
    operator fun invoke(
        params: P,
        timeoutMs: Long = defaultTimeoutMs
    ): Flow<InvokeStatus> = flow {
        // If time runs out, withTimeout throws, and catch turns that into InvokeError.
        withTimeout(timeoutMs) {
            emit(InvokeStarted)
            doWork(params)
            emit(InvokeSuccess)
        }
    }.catch { e ->
        emit(InvokeError(e))
    }

    suspend fun execute(
        params: P
    ) {
        doWork(params)
    }

    protected abstract suspend fun doWork(params: P)

    companion object {
        // This is five minutes, which is 300000 ms.
        private val defaultTimeoutMs = TimeUnit.MINUTES.toMillis(5)
    }
}
