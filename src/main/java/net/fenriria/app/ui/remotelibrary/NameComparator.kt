/*
 * Orders file objects ascending by their name via compareValues.
 */
package net.fenriria.app.ui.remotelibrary

import net.fenriria.app.model.FileObject

/** Comparator by file name. */
class NameComparator : Comparator<FileObject> {
    override fun compare(o1: FileObject, o2: FileObject): Int = compareValues(o1.name, o2.name)
}
