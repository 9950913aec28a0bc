/*
 * Runs one of four suspending jobs chosen by an integer kind: rescanning selected storage files,
 * syncing favorites with a remote repository, applying and recording a page translation, or
 * combining several flows into one collector. Each constructor packs its arguments into the shared
 * owner, input, extra and index fields. invoke casts them back by kind, so the fields must hold
 * the types that branch expects. The combine job takes its scope from invoke and launches one
 * collector per flow inside it.
 */
package app.archive

import android.util.Log
import com.facebook.imagepipeline.nativecode.c_2
import java.util.concurrent.atomic.AtomicInteger
import app.work.FavoriteSyncer
import app.work.WorkFavoriteSyncItemDto
import app.reader2.ReaderViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.translate.TranslateRowPersistHints

class SyncTask private constructor(
    private val kind: Int,
    private val owner: Any?,
    private val input: Any?,
    private val extra: Any?,
    private val index: Int,
) : suspend (CoroutineScope) -> Any? {

    /**
     * Only kinds 0 and 1 match what this constructor stores. input and extra stay null and index
     * stays 0.
     */
    constructor(owner: Any?, kind: Int) : this(kind, owner, null, null, 0)

    constructor(
        viewModel: ReaderViewModel,
        text: String,
        pageIndex: Int,
        hints: TranslateRowPersistHints,
    ) : this(2, hints, viewModel, text, pageIndex)

    constructor(
        flows: Array<out Flow<Any?>>,
        transform: suspend FlowCollector<Any?>.(Array<Any?>) -> Unit,
        collector: FlowCollector<Any?>,
    ) : this(3, collector, flows, transform, 0)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): Any? = when (kind) {
        0 -> rescanStorage(owner as StorageViewModel)
        1 -> syncFavoritesBody(owner as FavoriteSyncer)
        2 -> translationBody(
            input as ReaderViewModel,
            extra as String,
            index,
            owner as TranslateRowPersistHints,
        )
        else -> combineLatest(
            scope,
            input as Array<out Flow<Any?>>,
            extra as suspend FlowCollector<Any?>.(Array<Any?>) -> Unit,
            owner as FlowCollector<Any?>,
        )
    }

    /**
     * The three readiness checks and the empty-selection check return before any file is imported
     * or any state changes. An empty selection succeeds with WorkSummary(0, 0).
     */
    private suspend fun rescanStorage(viewModel: StorageViewModel): Result<WorkSummary> {
        val state = viewModel.booksState.value as? BrowseSuccessState
            ?: return Result.failure(IllegalStateException("Library not ready"))
        val fileSource = viewModel.fileSource
            ?: return Result.failure(IllegalStateException("File provider is not ready"))
        val treeUri = viewModel.repository.requireStoragePermissionUri()
            ?: return Result.failure(IllegalStateException("Storage permission is missing"))
        val target = viewModel.selectedUrisState.value.toSet()
        if (target.isEmpty()) {
            return Result.success(WorkSummary(0, 0))
        }

        // Selected URIs with no matching entry in the listing count as neither processed nor
        // failed. For example, if 3 URIs are selected, 2 match files, and one of those no longer
        // exists, the result is WorkSummary(1, 1).
        val selected = state.fileList.filter { it.stableStorageUri() in target }
        var failed = 0
        var processed = 0
        // processed counts files, while this set removes duplicate URIs and keeps their order. The
        // stored and hidden URIs can therefore number fewer than processed.
        val processedUris = LinkedHashSet<String>()

        for (file in selected) {
            val uri = file.stableStorageUri()
            val exists = fileSource.exists(file)
            if (exists) {
                processed++
                processedUris += uri
                viewModel.importFile(file)
            } else {
                failed++
            }
        }
        // URIs are stored and added to the hidden set only when at least one file was imported.
        // The hidden set only grows here.
        if (processedUris.isNotEmpty()) {
            c_2.s(viewModel.repository.database) {
                viewModel.repository.storeUris(processedUris)
            }
            viewModel.hiddenUrisState.value = viewModel.hiddenUrisState.value + processedUris
        }

        // Refresh the current folder listing, or the roots when no folder is open.
        val folder = viewModel.currentFolder.value
        val latest = if (folder != null) {
            fileSource.listChildren(folder)
        } else {
            fileSource.listRoots()
        }
        // The refresh, clearing of the selection and reset of loadingState happen only on this
        // success path. The early failure returns leave loadingState as it was.
        viewModel.updateFiles(treeUri, viewModel.prepareEntries(latest), createSnapshot = true)
        viewModel.refreshLibrary()
        viewModel.selectedUrisState.value = emptySet()
        viewModel.loadingState.value = false
        return Result.success(WorkSummary(processed, failed))
    }

    /**
     * A null or blank token fails with NOT_LOGGED_IN before the DAO or network is touched. After
     * that, runCatching turns any thrown exception, including those from getOrThrow, into a
     * failure.
     */
    private suspend fun syncFavoritesBody(syncer: FavoriteSyncer): Result<Int> {
        val token = syncer.tokenStore.getAccessToken()
        if (token.isNullOrBlank()) {
            return Result.failure(IllegalStateException("NOT_LOGGED_IN"))
        }
        return runCatching {
            val dao = syncer.favoriteDao
            val unsynced = dao.readUnsyncedFavorites()
            if (unsynced.isNotEmpty()) {
                val payload = unsynced.map { row ->
                    WorkFavoriteSyncItemDto(
                        workId = row.workId,
                        title = row.title,
                        titleCn = row.titleCn,
                        coverUrl = row.coverUrl,
                        author = row.author,
                        readingIndex = row.readingIndex,
                        pageCount = row.pageCount,
                        lastBookUrl = row.lastBookUrl,
                        favoritedAt = row.favoritedAt,
                        updatedAt = row.updatedAt,
                    )
                }
                // Rows are pushed before any is marked synced. If the push fails, all of them stay
                // unsynced for the next run. If one mark throws, the rows after it stay unsynced
                // too.
                syncer.repository.pushFavorites(payload).getOrThrow()
                for (row in unsynced) {
                    dao.markFavoriteSynced(row.workId)
                }
            }
            // The remote list is fetched even when nothing was pending. The success value is the
            // remote count, not the number of rows pushed.
            val merged = syncer.repository.loadFavorites().getOrThrow()
            syncer.syncFavorites(merged)
            Log.i("WorkCatalogFavoriteSync", "favorite sync done remote=${merged.size} pending=${unsynced.size}")
            merged.size
        }
    }

    private suspend fun translationBody(
        viewModel: ReaderViewModel,
        text: String,
        pageIndex: Int,
        hints: TranslateRowPersistHints,
    ) {
        val enabled = viewModel.settings.readTranslatePrefs() && viewModel.canTranslate()
        val sourceUrl = viewModel.currentSourceUrl()
        val cleared = text.trim()
        // The cache is searched only with a non-blank current URL and non-empty trimmed text.
        // Otherwise cachedFile is null.
        val cachedFile = if (sourceUrl != null && !sourceUrl.isBlank() && cleared.length > 0) {
            viewModel.translationCache.findCachedFile(pageIndex, sourceUrl, cleared)
        } else {
            null
        }
        // Only applyTranslation is switched to the main dispatcher. The record save and the job
        // start run on the caller's context.
        withContext(Dispatchers.Main) {
            viewModel.applyTranslation(cachedFile, enabled, cleared, pageIndex)
        }
        // A COMPLETED record is saved on every call, whether or not the cache matched. Missing
        // hints fall back to fixed defaults, and the URL falls back to the current source URL.
        viewModel.saveTranslationRecord(
            pageIndex = pageIndex,
            source = null,
            status = "COMPLETED",
            translated = cleared,
            regions = null,
            isReading = enabled,
            sourceLang = hints.sourceLang ?: "auto",
            targetLang = hints.targetLang ?: "zh",
            sourceComicId = hints.comicId,
            sourcePlatform = hints.sourcePlatform ?: "fenriria-android",
            sourceEpisodeId = hints.sourceId,
            sourceUrl = hints.sourceUrl ?: sourceUrl,
            coverImageUrl = hints.coverImageUrl,
        )
        // A job starts only on a cache miss with non-empty text. Here the third argument reduces
        // to enabled.
        if (cachedFile == null && cleared.length > 0) {
            viewModel.startTranslateJob(pageIndex, cleared, enabled && cleared.length > 0, enabled, false)
        }
    }

    /**
     * Nothing is emitted until every flow has produced a value. After that, each drained batch
     * calls transform with the same latestValues array, which is updated in place.
     */
    private suspend fun combineLatest(
        scope: CoroutineScope,
        flows: Array<out Flow<Any?>>,
        transform: suspend FlowCollector<Any?>.(Array<Any?>) -> Unit,
        collector: FlowCollector<Any?>,
    ) {
        val size = flows.size
        if (size == 0) {
            return
        }
        val latestValues = arrayOfNulls<Any>(size)
        latestValues.fill(UNSET)
        val resultChannel = Channel<IndexedValue<Any?>>(size)
        // Counts collectors still running. Whichever finishes last closes the channel, which makes
        // receiveCatching yield null and end the loop.
        val nonClosed = AtomicInteger(size)
        for (i in 0 until size) {
            scope.launch {
                try {
                    flows[i].collect { value -> resultChannel.send(IndexedValue(i, value)) }
                } finally {
                    if (nonClosed.decrementAndGet() == 0) {
                        resultChannel.close()
                    }
                }
            }
        }
        var remainingAbsent = size
        // Per-slot epoch of the last batch that updated it; a repeated slot ends the batch.
        val lastEpoch = ByteArray(size)
        var epoch: Byte = 0
        while (true) {
            // The byte epoch wraps, so 127 + 1 becomes -128. Starting at 0 and incrementing first
            // means the first batch uses 1, which differs from the zeroed lastEpoch.
            epoch = (epoch + 1).toByte()
            var element = resultChannel.receiveCatching().getOrNull() ?: return
            // Drains already-buffered values without suspending. A repeated slot stores its new
            // value before the break. For example, buffered (0,a), (1,b), (0,c) leave [c, b], and
            // transform runs once.
            while (true) {
                val slot = element.index
                val previous = latestValues[slot]
                latestValues[slot] = element.value
                if (previous === UNSET) {
                    remainingAbsent--
                }
                if (lastEpoch[slot] == epoch) {
                    break
                }
                lastEpoch[slot] = epoch
                element = resultChannel.tryReceive().getOrNull() ?: break
            }
            // remainingAbsent reaches 0 only after each slot has replaced UNSET once.
            if (remainingAbsent == 0) {
                collector.transform(latestValues)
            }
        }
    }

    /**
     * UNSET is compared by identity, so a null emitted by a flow still counts as a received value.
     */
    private companion object {
        // Marks slots that have not received a value yet.
        val UNSET = Any()
    }
}
