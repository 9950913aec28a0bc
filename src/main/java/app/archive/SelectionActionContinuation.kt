/*
 * Runs one bulk action on the current storage selection and turns its outcome into a localized
 * message for the app view model. Kind 0 counts favorites and kind 1 hides the selected items,
 * both on the IO dispatcher. Any other kind deletes the selection, and its deleted and failed
 * counts choose a success, partial or error message.
 */
package app.archive

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.fenriria.app.R
import app.inject.AppViewModel
import app.ui.compose2.InformationMessage
import app.ui.compose2.SuccessMessage
import app.ui.compose2.ErrorMessage

// Suspend runner: run the storage/selection op, then resolve a localized message and
// post it on the event sink.
internal class SelectionActionContinuation(
    val selection: StorageViewModel,
    val eventSink: AppViewModel,
    val context: Context,
    val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // deleteSelected is called without withContext, unlike the other two branches, and a
        // failed result posts its own message or, if that is null, the all-failed text.
        when (kind) {
            0 -> {
                // The message is posted after withContext returns, back on the caller's context.
                val count = withContext(Dispatchers.IO) { selection.favoriteCount() }
                // A zero count still gives feedback, as information rather than success.
                if (count > 0) {
                    eventSink.postMessage(
                        SuccessMessage(context.getString(R.string.local_selection_favorited_count, count))
                    )
                } else {
                    eventSink.postMessage(
                        InformationMessage(context.getString(R.string.local_selection_favorite_none))
                    )
                }
            }

            1 -> {
                val hidden = withContext(Dispatchers.IO) { selection.hideSelected() }
                // When nothing was hidden, no message is posted, unlike the favorite branch.
                if (hidden > 0) {
                    eventSink.postMessage(
                        InformationMessage(
                            context.getString(R.string.local_selection_hidden_count, hidden)
                        )
                    )
                }
            }

            else -> selection.deleteSelected()
                .onSuccess { result ->
                    when {
                        // Everything deleted gives a success message with the count, e.g. 4
                        // deleted and 0 failed.
                        result.deleted > 0 && result.failed == 0 ->
                            eventSink.postMessage(
                                SuccessMessage(
                                    context.getString(R.string.local_selection_delete_success, result.deleted)
                                )
                            )

                        // A mixed result, e.g. 3 deleted and 2 failed, is shown as information
                        // that carries both counts.
                        result.deleted > 0 && result.failed > 0 ->
                            eventSink.postMessage(
                                InformationMessage(
                                    context.getString(
                                        R.string.local_selection_delete_partial,
                                        result.deleted,
                                        result.failed
                                    )
                                )
                            )

                        // Nothing deleted with some failures is an error, while 0 deleted and 0
                        // failed matches no branch and posts nothing.
                        result.failed > 0 ->
                            eventSink.postMessage(
                                ErrorMessage(context.getString(R.string.local_selection_delete_all_failed))
                            )
                    }
                }
                .onFailure { error ->
                    eventSink.postMessage(
                        ErrorMessage(
                            error.message ?: context.getString(R.string.local_selection_delete_all_failed)
                        )
                    )
                }
        }
    }
}
