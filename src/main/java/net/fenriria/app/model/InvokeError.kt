/*
 * A status that carries the throwable caught while the work ran.
 */
package net.fenriria.app.model

data class InvokeError(val error: Throwable) : InvokeStatus()
