package net.fenriria.app.ui.remotelibrary

import net.fenriria.app.model.FileObject

class FileItemContentTypeProvider(
    private val items: List<FileObject>
) : (Int) -> Any? {
    // Items carry no content type; the item is still looked up by index.
    override fun invoke(index: Int): Any? {
        // Out-of-range indexes still throw here, as in the key and span providers.
        items[index]
        return null
    }
}
