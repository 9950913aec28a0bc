/*
 * Runs one reader end-of-content action chosen by the integer ctx against the given
 * ReaderViewModel. Code 0 refreshes subscriptions in the background, 1 asks the application to
 * initialise ads, and any other value shows a short last-page-finished toast.
 */
package app.history.ui

import android.app.Application
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import app.inject.ReaderViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.fenriria.app.R
import net.fenriria.app.FenriRiaApplication

class ReaderFinishMessenger(
    private val ctx: Int,
    private val context: ReaderViewModel
) {

    fun execute() {
        when (ctx) {
            0 -> {
                // Launched in viewModelScope, so execute returns at once and the refresh is
                // cancelled if the view model is cleared.
                context.viewModelScope.launch(Dispatchers.IO) {
                    context.refreshSubscriptions()
                }
            }

            1 -> {
                (context.getApplication<FenriRiaApplication>()).initAdsIfNeeded()
            }

            2 -> {
                Toast.makeText(
                    context.getApplication<Application>(),
                    context.getApplication<Application>()
                        .getString(R.string.reader_last_page_all_finished),
                    Toast.LENGTH_SHORT
                ).show()
            }

            else -> {
                // Same toast as case 2, so every code other than 0 and 1 shows it.
                Toast.makeText(
                    context.getApplication<Application>(),
                    context.getApplication<Application>()
                        .getString(R.string.reader_last_page_all_finished),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
}
