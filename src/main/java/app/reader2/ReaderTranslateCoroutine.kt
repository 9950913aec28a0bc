/*
 * Keeps the translated-image display of nearby pages in line with the saved target language and
 * display setting, and opens archive sources with page prefetching. translateAroundPage reads the
 * language and the continuous-translation flag, rewrites page states in bookmarkFlow through
 * update, and then starts translations for pages that still need one. loadArchiveSource either
 * loads the full page index first or opens at once on the pages already present. In both cases it
 * prefetches from the current page count value.
 */
package app.reader2

import android.util.Log
import app.archive2.BaseArchiveSource
import app.archive2.PageAccess
import app.drive.AppLog
import com.facebook.imagepipeline.nativecode.c_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import net.fenriria.app.model.FileObject

/**
 * Syncs which pages around [pageIndex] show their translated image with the current target
 * language, and starts translating the pages still missing one when continuous translation is on.
 */
private suspend fun ReaderViewModel.translateAroundPage(pageIndex: Int) {
        val lang = readSavedPreference()
        val autoTranslate = withContext(Dispatchers.IO) { readContinuousTranslate() }
        // If calculatePrefetchPages returns nothing, only the turned page is handled. For example,
        // turning to page 7 with an empty prefetch list gives pending = [7].
        val pending = (calculatePrefetchPages(pageIndex).ifEmpty { listOf(pageIndex) })
        // Without quota and with continuous translation on, nothing changes. With it off, matching
        // pages are only switched back from translated view.
        if (!hasTranslationQuota()) {
            if (autoTranslate) {
                Log.w("ReaderViewModel", "onReaderPageTurnForTranslate: continuous on but no Pro entitlement; skip auto")
                return
            }
            // The lambda builds a new map from pages instead of mutating it, because update may
            // rerun the lambda when the flow changes at the same time.
            bookmarkFlow.update { pages ->
                var changed = pages
                for (p in pending) {
                    val state = changed[p] ?: continue
                    if (!state.showingTranslated) continue
                    changed = changed + (p to state.copy(showingTranslated = false))
                }
                changed
            }
            return
        }
        val estimate = withContext(Dispatchers.IO) { readShowTranslated() }
        bookmarkFlow.update { pages ->
            var changed = pages
            for (p in pending) {
                val state = changed[p] ?: continue
                val translated = state.showingTranslated
                // A page counts as having a translated background if it has a non-blank URL or a
                // local file that is a regular file with at least one byte.
                val hasBg = !state.translatedImageUrl.isNullOrBlank() ||
                        (state.translatedLocalFile?.let { it.isFile && it.length() > 0L } == true)
                // A page without a target language counts as translated to Chinese.
                val targetLang = state.targetLang?.trim().orEmpty().ifEmpty { "zh" }
                val targetMatches = targetLang == lang
                // There are three cases. A matching language with the setting on shows the
                // translation, and a matching language with the setting off hides it. A different
                // language hides it no matter what the setting is. For example, a page translated
                // to "zh" while lang is "en" is switched off.
                if (hasBg && targetMatches && estimate && !translated) {
                    changed = changed + (p to state.copy(showingTranslated = true))
                } else if (hasBg && targetMatches && !estimate && translated) {
                    changed = changed + (p to state.copy(showingTranslated = false))
                } else if (hasBg && !targetMatches && translated) {
                    changed = changed + (p to state.copy(showingTranslated = false))
                }
            }
            changed
        }
        if (!autoTranslate) return
        if (!hasTranslationQuota()) {
            Log.w("ReaderViewModel", "onReaderPageTurnForTranslate: continuous on but no Pro entitlement; skip auto")
            return
        }
        // Only pages that still need translation into lang and have no translation running are
        // started, so repeated page turns do not start duplicates.
        pending.filter { needsTranslation(it, lang) && !isTranslationActive(it) }.forEach { startPageTranslate(it) }
}

/**
 * Loads the page index of [source] (unless progressive loading is kept), opens [file] on it and
 * prefetches around the current page. Failures other than cancellation are only logged.
 */
private suspend fun ReaderViewModel.loadArchiveSource(continuous: Boolean, source: BaseArchiveSource, file: FileObject) {
    try {
        // A continuous source that already holds more than one page opens at once without
        // reloading its index. With one page or none, the full load runs.
        val keepProgressiveRemote = continuous && source.pages.size > 1
        if (!keepProgressiveRemote) {
            source.loadPages()
            // If another source replaced pageSource during loadPages, this load stops without
            // touching reader state.
            if (pageSource !== source) return
            val startPage = c_2.u(source.pages, file)
            pageList.value = source.pages.toList()
            // The value from c_2.u is only used while pageCountState is not positive, so a
            // position that is already set wins.
            if (pageCountState.value <= 0) pageCountState.value = startPage
            openBook(file, source)
            if (source is PageAccess) {
                val start = pageCountState.value.coerceAtLeast(0)
                prefetchPages(start, source.pages.size, 1)
                // pageList is copied again after prefetching, so it reflects source.pages as it
                // stands at that point.
                pageList.value = source.pages.toList()
            }
        } else {
            openBook(file, source)
            if (source is PageAccess) {
                val start = pageCountState.value.coerceAtLeast(0)
                prefetchPages(start, source.pages.size, 3)
            }
        }
    } catch (e: CancellationException) {
        // Cancellation is rethrown so that the Throwable catch below does not swallow coroutine
        // cancellation.
        throw e
    } catch (t: Throwable) {
        // Other failures are only logged, and the pages that were already published stay in place.
        AppLog.log("[Reader] remote dispersed background index failed (keeping quick-open pages): ${t.javaClass.simpleName} msg=${t.message}")
    }
}
