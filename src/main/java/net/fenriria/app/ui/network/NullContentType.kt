/*
 * Content-type function that returns null for every item it gets.
 */
package net.fenriria.app.ui.network

private object NullContentType : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
