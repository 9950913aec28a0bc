/*
 * A status emitted only after doWork returns normally.
 */
package net.fenriria.app.model

object InvokeSuccess : InvokeStatus()
