/*
 * Passes every argument unchanged to the view model's file-open helper and returns whatever that
 * call returns.
 */
package app.inject

import net.fenriria.app.model.FileObject

internal suspend fun ReaderViewModel.fileOpenCoroutine(
    fileObject: FileObject,
    forceRefresh: Boolean,
    onProgress: (Long, Long) -> Unit,
    position: Long,
    index: Int,
) = fileOpenHelper.open(fileObject, forceRefresh, onProgress, position, index)
