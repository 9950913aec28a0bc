/*
 * Orders entries by name in ascending order with compareValues, so any null name sorts first.
 */
package net.fenriria.app.ui.locallibrary

import net.fenriria.app.model.FileObject

private class LocalLibraryViewModelSortByName : java.util.Comparator<FileObject> {
    override fun compare(a: FileObject, b: FileObject): Int = compareValues(a.name, b.name)
}
