/*
 * Runs the view model's book replacement for a file on the IO dispatcher, suspending the caller
 * until it completes.
 */
package app.archive

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.fenriria.app.model.FileObject

private class FileObjectContinuation(
    private val viewModel: StorageViewModel
) {
    suspend operator fun invoke(file: FileObject) =
        withContext(Dispatchers.IO) { viewModel.replaceBooks(file) }
}
