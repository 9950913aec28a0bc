/*
 * Adds a bookmark for a page of the open book, reports the result to a listener on the main
 * thread, and sends a translation failure for a page as a FAILED translation event. The bookmark
 * path reads all stored bookmarks and passes them to the page bookmark store with the book, page
 * and context. On success it refreshes the page bookmarks and then hands the store's result to the
 * listener.
 */
package app.reader2

import android.util.Log
import app.ui2.HubNicknameResultHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun ReaderViewModel.addPageBookmark(pageNumber: Int, listener: HubNicknameResultHandler, context: String) {
        val book = currentBook
        if (book == null) {
            Log.w("PageBookmark", "addPageBookmark failed: no open book page=$pageNumber")
            // Both a missing book and a thrown error give the listener null, so null alone does
            // not say which failure happened.
            withContext(Dispatchers.Main) { listener(null) }
            return
        }
        // runCatching turns an exception from either the repository read or the save into a failed
        // Result, so it does not leave the coroutine.
        val result = runCatching {
            val existing = database.bookmarkRepository().getBookmarks()
            pageBookmarkStore.saveBookmark(book, existing, pageNumber, context)
        }
        val response = result.getOrNull()
        if (result.isSuccess) {
            refreshPageBookmarks()
            withContext(Dispatchers.Main) { listener(response) }
        } else {
            // A failed Result always carries its exception, so the non-null assertion holds in
            // this branch.
            val error = result.exceptionOrNull()!!
            Log.e("PageBookmark", "addPageBookmark failed page=$pageNumber msg=${error.message}", error)
            withContext(Dispatchers.Main) { listener(null) }
        }
    }

private suspend fun ReaderViewModel.reportTranslationFailure(pageNumber: Int, first: String, second: String) {
                                // The two strings are sent as errorCode and errorMessage in that
                                // order, and the target language is read from the saved preference
                                // at reporting time.
                                reportTranslationEvent(
                                    page = pageNumber,
                                    cropIndex = null,
                                    eventType = "FAILED",
                                    errorCode = first,
                                    errorMessage = second,
                                    fallbackUsed = false,
                                    retranslate = "auto",
                                    targetLang = readSavedPreference(),
                                    clientVersion = "fenriria-android",
                                    debugDetails = collectDebugDetails(),
                                )
    }
