/*
 * Adds one file to the book store on the IO dispatcher, then refreshes the reader's file list with
 * either the success or the error message.
 */
package app.archive

import android.util.Log
import app.inject.ReaderViewModel
import app.ui.compose2.ErrorMessage
import app.ui.compose2.SuccessMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.fenriria.app.model.FileObject

class AddLocalFileJob(private val viewModel: StorageViewModel, private val file: FileObject, private val items: MutableList<String>, private val callback: ReaderViewModel, private val successMessage: String, private val errorMessage: String) {

    suspend operator fun invoke() {
        val success = withContext(Dispatchers.IO) { viewModel.addBook(file) }
        // The caller's items list grows only on success; a failed add leaves it untouched and only
        // logs a warning before the refresh.
        if (success) { items += file.name; callback.refreshFileList(SuccessMessage(successMessage)) }
        else { Log.w("LocalLibraryItems", errorMessage); callback.refreshFileList(ErrorMessage(errorMessage)) }
    }
}
