/*
 * Orders file objects ascending by their update time via compareValues.
 */
package net.fenriria.app.ui.remotelibrary

import net.fenriria.app.model.FileObject

/** Comparator by update time. */
class UpdateTimeComparator : Comparator<FileObject> {
    override fun compare(o1: FileObject, o2: FileObject): Int = compareValues(o1.updateTime, o2.updateTime)
}
