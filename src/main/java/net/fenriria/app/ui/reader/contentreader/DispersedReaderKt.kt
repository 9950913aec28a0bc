/*
 * Finds a file's position in a page list by name, falling back to 0.
 */
@file:JvmName("DispersedReaderKt")

package net.fenriria.app.ui.reader.contentreader

import net.fenriria.app.model.ArchivePage
import net.fenriria.app.model.FileObject

/**
 * The first match wins; a miss and an empty list both give 0, just like a hit on the first page.
 */
fun ArrayList<ArchivePage>.findIndex(fileObject: FileObject): Int {
    this.forEachIndexed { index, ap ->
        if (ap.fileName == fileObject.name) {
            return index
        }
    }
    return 0
}
