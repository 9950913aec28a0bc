/*
 * Orders entries by updateTime descending, largest value first, by swapping the arguments to
 * compareValues.
 */
package net.fenriria.app.ui.locallibrary

import net.fenriria.app.model.FileObject

private class LocalLibraryViewModelSortByUpdateTimeDescending : java.util.Comparator<FileObject> {
    override fun compare(a: FileObject, b: FileObject): Int =
        compareValues(b.updateTime, a.updateTime)
}
