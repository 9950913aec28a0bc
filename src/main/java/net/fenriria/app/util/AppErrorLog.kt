/*
 * Forwards warnings and errors to Android's Log, passing the throwable along only when one is
 * given.
 */
package net.fenriria.app.util

import android.util.Log

object AppErrorLog {
    fun w(tag: String, message: String, throwable: Throwable? = null) {
        if (throwable != null) Log.w(tag, message, throwable) else Log.w(tag, message)
    }

    fun e(tag: String, message: String, throwable: Throwable? = null) {
        if (throwable != null) Log.e(tag, message, throwable) else Log.e(tag, message)
    }
}
