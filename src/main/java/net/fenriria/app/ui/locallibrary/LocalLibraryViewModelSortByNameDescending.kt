/*
 * Orders entries by name in descending order by swapping the arguments to compareValues.
 */
package net.fenriria.app.ui.locallibrary

import net.fenriria.app.model.FileObject

private class LocalLibraryViewModelSortByNameDescending : java.util.Comparator<FileObject> {
    override fun compare(a: FileObject, b: FileObject): Int = compareValues(b.name, a.name)
}
