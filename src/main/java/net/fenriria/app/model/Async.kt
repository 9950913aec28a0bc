package net.fenriria.app.model

/**
 * Representation for a [T] that is loaded asynchronously.
 */
sealed class Async<out T : Any>(val complete: Boolean, val shouldLoad: Boolean) {
    /**
     * Only Success returns a value; every other state yields null.
     */
    open operator fun invoke(): T? = null

    /**
     * Uninitialized and Failure both report shouldLoad, so a failed load can be started again.
     */
    val isLoading get() = this is Loading

    /**
     * Represent the state where the [T] operation isn't executed.
     */
    object Uninitialized : Async<Nothing>(complete = false, shouldLoad = true) {
        override fun invoke(): Nothing? = null
    }

    /**
     * Represent the state where the [T] operation is executing.
     */
    object Loading : Async<Nothing>(complete = false, shouldLoad = false) {
        override fun invoke(): Nothing? = null
    }

    /**
     * Represent the state where the [T] operation succeeded.
     */
    data class Success<T : Any>(private val value: T) : Async<T>(complete = true, shouldLoad = false) {
        override operator fun invoke() = value
    }

    /**
     * Represent the state where the [T] operation failed.
     */
    data class Failure(val error: Throwable) : Async<Nothing>(complete = true, shouldLoad = true) {
        override operator fun invoke(): Nothing? = null
    }
}
