/*
 * Streams pages from a start index into a producer channel as index-page pairs, in index order.
 * Plain pages come from a non-empty cache file or are extracted from the source, and the updated
 * page is stored through replacePage before it is sent. EPUB document pages come from the page
 * cache or from loadDocumentPage.
 */
package app.epub

import android.util.Log
import app.widget.UiHelpers
import java.io.File
import kotlinx.coroutines.channels.ProducerScope
import net.fenriria.app.model.ArchivePage
import net.fenriria.app.model.BookPageStatus

internal suspend fun ProducerScope<Pair<Int, ArchivePage>>.loadPages(
	target: EpubComicContentReader,
	file: File,
	startIndex: Int,
	pageSize: Int,
) {
	val cacheDir = target.prepareCacheDir(file)
	val pageIndices = target.pages.indices.asSequence()
		.filter { index -> index >= startIndex.coerceAtLeast(0) }
		// EPUB document pages are only loaded for the first two positions after the start index
		.filter { index ->
			val page = target.pages[index]
			when {
				!page.isEpubDocument -> true
				// With startIndex 5, document pages at 5 and 6 pass and later ones are skipped.
				index < startIndex + 2 -> true
				else -> false
			}
		}
		.toList()
	val groups = when {
		pageIndices.isEmpty() -> emptyList()
		pageSize == Int.MAX_VALUE -> listOf(pageIndices)
		else -> {
			// This makes at most two batches: a pageSize of 3 over 10 indices gives 3 then 7, and
			// a pageSize of 0 or less gives one batch holding all of them.
			val firstCount = pageSize.coerceIn(0, pageIndices.size)
			buildList {
				if (firstCount > 0) {
					add(pageIndices.take(firstCount))
				}
				if (firstCount < pageIndices.size) {
					add(pageIndices.drop(firstCount))
				}
			}
		}
	}
	for (group in groups) {
		for (index in group) {
			val snapshot = target.pages[index]
			if (snapshot.isEpubDocument) {
				val cachedPage = target.pageCache[index]
				// A cached document is re-sent unchanged only when its snapshot is already marked
				// downloaded.
				if (cachedPage != null && snapshot.status == BookPageStatus.Downloaded.value) {
					send(index to snapshot)
					continue
				}
				val page = target.loadDocumentPage(snapshot, index, cacheDir)
				send(index to page)
				continue
			}
			val outputCacheFile = UiHelpers.getCacheFile(cacheDir, snapshot.fileName)
			// An empty file counts as missing and is extracted again.
			if (outputCacheFile.exists() && outputCacheFile.length() > 0L) {
				val page = ArchivePages.withDownloadedPath(snapshot, outputCacheFile.absolutePath)
				target.replacePage(index, page)
				send(index to page)
				continue
			}
			val extracted = synchronized(target.lock) {
				target.source.extractEntry(outputCacheFile, snapshot.fileName)
			}
			val page = if (extracted) {
				ArchivePages.withDownloadedPath(snapshot, outputCacheFile.absolutePath)
			} else {
				ArchivePages.withFailure(snapshot, "Failed to extract ${snapshot.fileName}")
			}
			target.replacePage(index, page)
			if (!extracted) {
				Log.w("EpubComicContentReader", page.message)
			}
			send(index to page)
		}
	}
}
