/*
 * Turns a per-server key function into an index-based one by reading items at the given index.
 */
package net.fenriria.app.ui.home

import net.fenriria.app.database.Server

internal class ServerItemKeyFunction(
    private val key: Function1<Server, Any?>,
    private val items: List<Server>
) : Function1<Int, Any?> {
    override operator fun invoke(index: Int): Any? {
        return key.invoke(items[index])
    }
}
