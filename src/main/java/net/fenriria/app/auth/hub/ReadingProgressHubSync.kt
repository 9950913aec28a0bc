/*
 * Keeps the reading progress of bookshelf books in step with the Hub server. Each network entry
 * point first checks canSync. syncAndList uploads every book that has progress and merges the list
 * the server sends back. fetchList only downloads and merges. schedulePut and flushPut send a
 * single book. applyRemoteProgress pulls the list for one book. The shared mutex serialises these
 * reads, requests and merges. mergeOne is the common merge rule: the newer timestamp wins for
 * position fields, and total read seconds only grows.
 */
package net.fenriria.app.auth.hub

import android.util.Log
import kotlin.math.max
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import net.fenriria.app.database.AppDatabase
import net.fenriria.app.database.Book
import net.fenriria.app.database.Server

/**
 * 将书架书籍的阅读进度与 Hub 同步。
 */
class ReadingProgressHubSync(
    private val db: AppDatabase,
    private val hubApi: HubAuthApiService,
    private val tokenStore: HubAuthTokenStore,
    private val subscriptionSummaryRepository: HubAuthSubscriptionSummaryRepository,
    private val deviceIdStore: ReadingCloudDeviceIdStore,
) {
    /**
     * Held around each sync, fetch, single-book PUT and applyRemoteProgress. Mutex is not
     * reentrant, so putBook, which locks it itself, must not be called from inside another locked
     * body.
     */
    private val mutex = Mutex()
    /**
     * Runs debounced PUTs off the caller's thread. SupervisorJob keeps one failed child from
     * cancelling the scope for later launches.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * The single pending debounced PUT. schedulePut replaces it and flushPut cancels and clears
     * it.
     */
    private var debounceJob: Job? = null

    fun canSync(): Boolean {
        if (tokenStore.getAccessToken().isNullOrBlank()) return false
        // A null subscription summary counts as inactive, because `== true` yields false.
        return HubMembershipEntitlements.hasActiveMembership(subscriptionSummaryRepository.summary.value?.isActive == true)
    }

    /**
     * The count is the size of the remote list after reconcile, not the number of books uploaded.
     */
    suspend fun sync(): Result<Int> = withContext(Dispatchers.IO) { syncAndList().map { it.size } }

    /** 按 `updated_at` 合并差量进度，并返回本轮 reconcile 后的远端列表。 */
    suspend fun syncAndList(): Result<List<HubReadingProgressDto>> = withContext(Dispatchers.IO) {
        // An ineligible caller gets a failure without taking the lock or touching the network.
        if (!canSync()) {
            return@withContext Result.failure(IllegalStateException("READING_CLOUD_SYNC_NOT_ELIGIBLE"))
        }
        mutex.withLock {
            // A failure is logged and then rethrown inside recoverCatching, so the Result remains
            // a failure carrying the same throwable. Cancellation skips the log.
            runCatching {
                syncBody()
            }.recoverCatching { throwable ->
                if (throwable is CancellationException) throw throwable
                Log.w(TAG, "reading progress sync failed: ${throwable.message}", throwable)
                throw throwable
            }
        }
    }

    /** 从远端拉取进度并合并到本地书架，不调用 POST。 */
    suspend fun fetchList(): Result<List<HubReadingProgressDto>> = withContext(Dispatchers.IO) {
        if (!canSync()) {
            return@withContext Result.failure(IllegalStateException("READING_CLOUD_SYNC_NOT_ELIGIBLE"))
        }
        mutex.withLock {
            runCatching {
                fetchListBody()
            }.recoverCatching { throwable ->
                if (throwable is CancellationException) throw throwable
                Log.w(TAG, "reading progress fetch failed: ${throwable.message}", throwable)
                throw throwable
            }
        }
    }

    /** 立即上报单本书进度，并取消待执行的防抖上报。 */
    suspend fun flushPut(bookId: Int): Unit = withContext(Dispatchers.IO) {
        // The pending debounce is dropped before the eligibility check, so even an ineligible or
        // invalid call cancels it.
        debounceJob?.cancel()
        debounceJob = null
        if (bookId <= 0 || !canSync()) return@withContext
        // putBook takes the mutex itself. Its errors are only logged, and the caller always gets
        // Unit.
        runCatching { putBook(bookId) }.onFailure { throwable ->
            if (throwable !is CancellationException) {
                Log.w(TAG, "flushPut failed bookId=$bookId: ${throwable.message}", throwable)
            }
        }
    }

    /** 防抖上报单本书进度，避免高频 PUT。 */
    fun schedulePut(bookId: Int) {
        if (bookId <= 0 || !canSync()) return
        // Only the last call wins. Calls at 0, 1000 and 2000 ms produce one PUT at about 3500 ms,
        // for the last bookId only, so an earlier book's pending PUT is discarded.
        debounceJob?.cancel()
        debounceJob = scope.launch {
            delay(PUT_DEBOUNCE_MS)
            runCatching { putBook(bookId) }.onFailure { throwable ->
                if (throwable !is CancellationException) {
                    Log.w(TAG, "schedulePut failed bookId=$bookId: ${throwable.message}", throwable)
                }
            }
        }
    }

    private suspend fun syncBody(): List<HubReadingProgressDto> {
        val servers = db.serverDao().getAll()
        val books = db.bookDao().getAll()
        // Only books with a URL and some reading activity are sent (see shouldUpload).
        val withUrl = books.filter { shouldUpload(it) }
        val deviceId = deviceIdStore.getOrCreate()
        val deviceLabel = ReadingCloudDeviceLabel.INSTANCE.current()

        val items = withUrl.map { book ->
            book.toDto(
                servers = servers,
                deviceId = deviceId,
                deviceLabel = deviceLabel,
            )
        }

        // execute() blocks, which is why this runs on Dispatchers.IO.
        val response = hubApi.syncReadingProgress(HubReadingProgressSyncBody(items)).execute()
        if (!response.isSuccessful) {
            // The error text is the trimmed error body, or "HTTP <code>" when that is blank. An
            // empty 502 body gives "HTTP 502".
            val raw = response.errorBody()?.use { it.string() }?.trim().orEmpty().ifBlank {
                "HTTP ${response.code()}"
            }
            Log.w(TAG, "POST reading-progress/sync failed: $raw")
            throw IllegalStateException(raw)
        }
        val body = response.body()
        // An HTTP success with a null body or success=false still fails the sync.
        if (body == null || !body.success) {
            val msg = body?.errorMessage?.trim()?.takeIf { it.isNotEmpty() } ?: "reading_progress_sync_failed"
            Log.w(TAG, "POST reading-progress/sync success=false: $msg")
            throw IllegalStateException(msg)
        }
        // Missing data is treated as an empty list, so the merge changes nothing.
        val remote = body.data?.items ?: emptyList()
        // The merge covers every local book, including ones that were not uploaded.
        mergeRemote(remote, servers)
        Log.i(TAG, "reading progress sync ok remote=${remote.size} uploaded=${items.size}")
        return remote
    }

    /**
     * Runs the same response checks as syncBody, but with a GET and no upload. Servers are read
     * only after the response arrives.
     */
    private suspend fun fetchListBody(): List<HubReadingProgressDto> {
        val response = hubApi.getReadingProgress().execute()
        if (!response.isSuccessful) {
            val raw = response.errorBody()?.use { it.string() }?.trim().orEmpty().ifBlank {
                "HTTP ${response.code()}"
            }
            Log.w(TAG, "GET reading-progress failed: $raw")
            throw IllegalStateException(raw)
        }
        val body = response.body()
        if (body == null || !body.success) {
            val msg = body?.errorMessage?.trim()?.takeIf { it.isNotEmpty() } ?: "reading_progress_get_failed"
            Log.w(TAG, "GET reading-progress success=false: $msg")
            throw IllegalStateException(msg)
        }
        val remote = body.data?.items ?: emptyList()
        val servers = db.serverDao().getAll()
        mergeRemote(remote, servers)
        return remote
    }

    private suspend fun putBook(bookId: Int) {
        mutex.withLock {
            // A missing or non-uploadable book returns silently.
            val book = db.bookDao().getById(bookId) ?: return
            if (!shouldUpload(book)) return
            val servers = db.serverDao().getAll()
            val deviceId = deviceIdStore.getOrCreate()
            val dto = book.toDto(servers = servers, deviceId = deviceId, deviceLabel = ReadingCloudDeviceLabel.INSTANCE.current())
            val response = hubApi.putReadingProgress(dto).execute()
            if (!response.isSuccessful) {
                val raw = response.errorBody()?.use { it.string() }?.trim().orEmpty().ifBlank {
                    "HTTP ${response.code()}"
                }
                Log.w(TAG, "PUT reading-progress failed: $raw")
                // PUT failures are logged and swallowed, so a debounced update is not retried.
                return
            }
            val body = response.body()
            if (body == null || !body.success) {
                val msg = body?.errorMessage?.trim()?.takeIf { it.isNotEmpty() } ?: "reading_progress_put_failed"
                Log.w(TAG, "PUT reading-progress success=false: $msg")
                return
            }
            // The single DTO the server returns is merged back into the same Book instance read
            // under the lock.
            body.data?.let { mergeOne(book, it) }
        }
    }

    /** 拉取远端进度并合并到单本书，返回合并后的书籍。 */
    suspend fun applyRemoteProgress(bookId: Int): Book? = withContext(Dispatchers.IO) {
        // Returns null when ineligible, when the book is missing, or on an exception. It returns
        // the unchanged book on an HTTP or body failure, or when nothing matches.
        if (bookId <= 0 || !canSync()) return@withContext null
        mutex.withLock {
            runCatching {
                val book = db.bookDao().getById(bookId) ?: return@runCatching null
                val servers = db.serverDao().getAll()
                val response = hubApi.getReadingProgress().execute()
                if (!response.isSuccessful) {
                    val raw = response.errorBody()?.use { it.string() }?.trim().orEmpty().ifBlank {
                        "HTTP ${response.code()}"
                    }
                    Log.w(TAG, "GET reading-progress failed: $raw")
                    return@runCatching book
                }
                val body = response.body()
                if (body == null || !body.success) {
                    val msg =
                        body?.errorMessage?.trim()?.takeIf { it.isNotEmpty() } ?: "reading_progress_get_failed"
                    Log.w(TAG, "GET reading-progress success=false: $msg")
                    return@runCatching book
                }
                val remote = body.data?.items ?: emptyList()
                // The same key builder used for upload, so local and remote keys are compared on
                // equal terms.
                val localKey = ReadingProgressBookKey.INSTANCE.forBook(book, servers)
                val match = findRemoteMatch(book, localKey, remote) ?: return@runCatching book
                mergeOne(book, match)
                Log.i(TAG, "applyRemoteProgress bookId=$bookId key=$localKey remoteKey=${match.bookKey} index=${match.readingIndex}")
                // The book is re-read so the caller sees the row as stored after the merge.
                db.bookDao().getById(bookId)
            }.getOrElse { throwable ->
                if (throwable !is CancellationException) {
                    Log.w(TAG, "applyRemoteProgress failed bookId=$bookId: ${throwable.message}", throwable)
                }
                null
            }
        }
    }

    /**
     * Each local book takes at most one remote entry. Nothing stops one remote entry from matching
     * several local books.
     */
    private suspend fun mergeRemote(remote: List<HubReadingProgressDto>, servers: List<Server>) {
        val books = db.bookDao().getAll()
        books.forEach { book ->
            val localKey = ReadingProgressBookKey.INSTANCE.forBook(book, servers)
            val match = findRemoteMatch(book, localKey, remote) ?: return@forEach
            mergeOne(book, match)
        }
    }

    private suspend fun mergeOne(book: Book, dto: HubReadingProgressDto) {
        // The local timestamp is progressUpdatedAt when positive, else lastReadAt. toDto uses the
        // same fallback for updatedAt.
        val localTs = book.progressUpdatedAtEpochMs.takeIf { it > 0L } ?: book.lastReadAtEpochMs
        var changed = false
        // The remote position wins only if it is strictly newer; equal timestamps keep local. A
        // second case covers a book with no local timestamp and no position. Local ts 0 and index
        // 0 against remote updatedAt 0 and index 5 applies the remote position.
        val shouldApplyProgress =
            dto.updatedAt > localTs ||
                (localTs <= 0L && book.readingIndex <= 0 && dto.readingIndex > book.readingIndex)
        if (shouldApplyProgress) {
            // A negative remote index is clamped to 0.
            book.readingIndex = dto.readingIndex.coerceAtLeast(0)
            // Zero, blank or null remote fields never overwrite local values.
            if (dto.pageCount > 0) book.pageCount = dto.pageCount
            if (dto.status.isNotBlank()) book.status = dto.status
            if (dto.lastReadAtEpochMs > 0L) book.lastReadAtEpochMs = dto.lastReadAtEpochMs
            if (dto.catalogWorkId != null) book.catalogWorkId = dto.catalogWorkId
            // A remote updatedAt of 0 would leave the timestamp unset, so the current time is
            // stored instead.
            book.progressUpdatedAtEpochMs = if (dto.updatedAt > 0L) dto.updatedAt else System.currentTimeMillis()
            changed = true
        }
        // Total read seconds never drops, even when position is not applied. Local 120 and remote
        // 300 give 300. A remote -5 is clamped to 0, so local stays.
        val mergedTotal = max(
            book.totalReadSeconds,
            dto.totalReadSeconds.coerceAtLeast(0L),
        )
        if (mergedTotal != book.totalReadSeconds) {
            book.totalReadSeconds = mergedTotal
            changed = true
        }
        // The book is mutated in place but written only when a field changed.
        if (changed) {
            db.bookDao().update(book)
        }
    }

    private fun shouldUpload(book: Book): Boolean {
        // A book with no URL is never uploaded, whatever its progress.
        if (book.url.isBlank()) return false
        return book.lastReadAtEpochMs > 0L ||
            book.readingIndex > 0 ||
            book.totalReadSeconds > 0L
    }

    /**
     * Builds the upload payload. Key, protocol type and server UUID all come from the book URL and
     * the server list.
     */
    private fun Book.toDto(
        servers: List<Server>,
        deviceId: String,
        deviceLabel: String,
    ): HubReadingProgressDto = HubReadingProgressDto(
        bookKey = ReadingProgressBookKey.INSTANCE.forBook(this, servers),
        title = title,
        author = author,
        status = status,
        readingIndex = readingIndex,
        pageCount = pageCount,
        lastReadAtEpochMs = lastReadAtEpochMs,
        totalReadSeconds = totalReadSeconds,
        catalogWorkId = catalogWorkId,
        displayUrl = url,
        protocolType = ReadingProgressBookKey.INSTANCE.protocolTypeOf(url),
        serverSyncUuid = ReadingProgressBookKey.INSTANCE.serverSyncUuidOf(url, servers),
        lastDeviceId = deviceId,
        lastDeviceLabel = deviceLabel,
        updatedAt = progressUpdatedAtEpochMs.takeIf { it > 0L } ?: lastReadAtEpochMs,
    )

    companion object {
        private const val TAG = "ReadingProgressHubSync"
        private const val PUT_DEBOUNCE_MS = 1_500L

        // Tries the trimmed exact bookKey, then the local content fingerprint against the remote
        // bookKey. A loose title match is the last resort.
        fun findRemoteMatch(
            local: Book,
            bookKey: String,
            remote: List<HubReadingProgressDto>,
        ): HubReadingProgressDto? {
            val key = bookKey.trim()
            if (key.isNotEmpty()) {
                remote.firstOrNull { it.bookKey.trim() == key }?.let { return it }
            }
            val fingerprint = local.contentFingerprint.trim()
            if (fingerprint.isNotEmpty()) {
                remote.firstOrNull { it.bookKey.trim() == fingerprint }?.let { return it }
            }
            // A book with any local progress is not given the loose match, so it cannot pick up an
            // unrelated entry that shares its title.
            if (local.readingIndex > 0 ||
                local.lastReadAtEpochMs > 0L ||
                local.progressUpdatedAtEpochMs > 0L
            ) {
                return null
            }
            val title = local.title.trim()
            // A blank title or an unknown page count gives no match.
            if (title.isEmpty() || local.pageCount <= 0) return null
            // Remote entries must match the trimmed title and exact page count and have progress.
            // maxByOrNull keeps the first entry on an updatedAt tie.
            return remote
                .filter { r ->
                    r.title.trim() == title &&
                        r.pageCount == local.pageCount &&
                        r.readingIndex > 0
                }
                .maxByOrNull { it.updatedAt }
        }
    }
}
