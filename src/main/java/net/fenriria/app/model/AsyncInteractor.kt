/*
 * Runs doWork as a Flow of Async states: Uninitialized, Loading after prepare, then Success, or
 * Fail if any step throws.
 */
package net.fenriria.app.model

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

abstract class AsyncInteractor<in P, out T> {
    operator fun invoke(params: P): Flow<Async<T>> = flow {
        emit(Uninitialized)
        prepare(params)
        emit(Loading())
        emit(Success(doWork(params)))
    }.catch { e ->
        emit(Fail(e))
    }

    /**
     * Bypasses prepare and state emission; exceptions reach the caller.
     */
    suspend fun execute(params: P): T = doWork(params)

    protected open suspend fun prepare(params: P) {
    }

    protected abstract suspend fun doWork(params: P): T
}
