/*
 * Content-type function that gives every item the same null type.
 */
package net.fenriria.app.ui.remotelibrary

object FileItemNoContentType : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
