/*
 * Orders entries by size, largest first, by swapping the arguments to compareValues.
 */
package net.fenriria.app.ui.locallibrary

import net.fenriria.app.model.FileObject

private class LocalLibraryViewModelSortBySizeDescending : java.util.Comparator<FileObject> {
    override fun compare(a: FileObject, b: FileObject): Int = compareValues(b.size, a.size)
}
