/*
 * Orders entries by updateTime ascending, so the smallest value comes first, via compareValues.
 */
package net.fenriria.app.ui.locallibrary

import net.fenriria.app.model.FileObject

private class LocalLibraryViewModelSortByUpdateTime : java.util.Comparator<FileObject> {
    override fun compare(a: FileObject, b: FileObject): Int =
        compareValues(a.updateTime, b.updateTime)
}
