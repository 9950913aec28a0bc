/*
 * A status emitted before doWork starts, inside the timeout.
 */
package net.fenriria.app.model

object InvokeStarted : InvokeStatus()
