/*
 * Callback for byte progress against a content length, and for completion.
 */
package net.fenriria.network

internal interface ProgressListener {
    fun update(bytesRead: Long, contentLength: Long, done: Boolean)
}
