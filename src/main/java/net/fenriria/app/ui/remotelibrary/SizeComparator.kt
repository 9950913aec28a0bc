/*
 * Orders file objects ascending by size via compareValues.
 */
package net.fenriria.app.ui.remotelibrary

import net.fenriria.app.model.FileObject

/** Comparator by file size. */
class SizeComparator : Comparator<FileObject> {
    override fun compare(o1: FileObject, o2: FileObject): Int = compareValues(o1.size, o2.size)
}
