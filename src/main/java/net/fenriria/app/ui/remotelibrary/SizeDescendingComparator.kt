/*
 * Orders FileObjects by size, largest first, by passing o2 before o1 to compareValues.
 */
package net.fenriria.app.ui.remotelibrary

import net.fenriria.app.model.FileObject

class SizeDescendingComparator : Comparator<FileObject> {

    override fun compare(
        o1: FileObject,
        o2: FileObject
    ): Int {
        return compareValues(o2.size, o1.size)
    }
}
