/*
 * Orders entries by size, smallest first, using compareValues on the two size values.
 */
package net.fenriria.app.ui.locallibrary

import net.fenriria.app.model.FileObject

private class LocalLibraryViewModelSortBySize : java.util.Comparator<FileObject> {
    override fun compare(a: FileObject, b: FileObject): Int = compareValues(a.size, b.size)
}
