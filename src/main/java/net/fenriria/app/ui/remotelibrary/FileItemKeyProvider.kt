/*
 * Maps a lazy-list index to the key for the file at that position, using the supplied key
 * function.
 */
package net.fenriria.app.ui.remotelibrary

import net.fenriria.app.model.FileObject

class FileItemKeyProvider(
    private val key : (FileObject) -> Any,
    private val items: List<FileObject>
) : (Int) -> Any {

    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
