/*
 * Uploads this device's per-day reading seconds for a day range to the Hub, then downloads the
 * Hub's per-day totals for the same range and keeps them as the latest cloud snapshot.
 * scheduleSync collapses bursts of calls into one sync two seconds after the last call, on a
 * background scope; sync runs one pass at a time under a mutex and reports failures as a Result.
 * Both paths first require canSync, which needs a non-blank access token and an active membership.
 * cachedCloudDaySeconds returns the map from the last pass that succeeded.
 */
package net.fenriria.app.auth.hub

import android.util.Log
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
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/**
 * 对接 Hub 按日合计阅读秒数。
 */
class ReadingDailyStatsHubSync(
    private val db: AppDatabase,
    private val hubApi: HubAuthApiService,
    private val tokenStore: HubAuthTokenStore,
    private val subscriptionSummaryRepository: HubAuthSubscriptionSummaryRepository,
    private val deviceIdStore: ReadingCloudDeviceIdStore,
) {
    private val zoneId = ZoneId.systemDefault()
    private val dayKeyFormatter = DateTimeFormatter.ISO_LOCAL_DATE
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val mutex = Mutex()
    /**
     * Each scheduleSync cancels the pending job, so within the debounce window only the last call
     * reaches sync.
     */
    private var debounceJob: Job? = null

    /**
     * Written by syncBody on an IO thread and read from any caller; the map is replaced as a
     * whole, never mutated.
     */
    @Volatile
    private var lastCloudAggregated: Map<String, Long> = emptyMap()

    fun cachedCloudDaySeconds(): Map<String, Long> = lastCloudAggregated

    fun canSync(): Boolean {
        val token = tokenStore.getAccessToken()
        if (token.isNullOrBlank()) return false
        val summary = subscriptionSummaryRepository.summary.value
        // A summary that has not loaded yet is null, so isActive == true is false and syncing is
        // refused.
        return HubMembershipEntitlements.hasActiveMembership(summary?.isActive == true)
    }

    fun scheduleSync() {
        if (!canSync()) return
        debounceJob?.cancel()
        debounceJob = scope.launch {
            delay(SYNC_DEBOUNCE_MS)
            // Cancelling a pending job during delay throws CancellationException, which is caught
            // here but not logged.
            runCatching { sync() }.onFailure {
                if (it !is CancellationException) {
                    Log.w(TAG, "scheduleSync failed: ${it.message}", it)
                }
            }
        }
    }

    suspend fun sync(
        fromDayKey: String? = null,
        toDayKey: String? = null,
    ): Result<Map<String, Long>> {
        return withContext(Dispatchers.IO) {
            if (!canSync()) {
                return@withContext Result.failure(IllegalStateException("READING_CLOUD_SYNC_NOT_ELIGIBLE"))
            }
            // Serializes a debounced sync with a direct call so uploads, downloads and the cache
            // write never interleave.
            mutex.withLock {
                runCatching { syncBody(fromDayKey, toDayKey) }
                    .onFailure {
                        if (it !is CancellationException) {
                            Log.w(TAG, "reading daily stats sync failed: ${it.message}", it)
                        }
                    }
            }
        }
    }

    private suspend fun syncBody(
        fromDayKey: String?,
        toDayKey: String?,
    ): Map<String, Long> {
        val today = LocalDate.now(zoneId)
        // Blank or null bounds fall back to a seven-day window: from is today minus 6 and to is
        // today, both inclusive, as ISO yyyy-MM-dd keys.
        val to = toDayKey?.takeIf { it.isNotBlank() } ?: today.format(dayKeyFormatter)
        val from = fromDayKey?.takeIf { it.isNotBlank() }
            ?: today.minusDays(6).format(dayKeyFormatter)
        val deviceId = deviceIdStore.getOrCreate()
        val localRows = db.readingStatDao().getReadingDailyStatsInRange(from, to)
        val nowMs = System.currentTimeMillis()
        // Negative seconds are sent as 0. An updatedAt of 0 or less is replaced with the current
        // time.
        val upItems = localRows.map { row ->
            HubReadingDailyStatDto(
                dayKey = row.dayKey,
                deviceId = deviceId,
                totalSeconds = if (row.totalSeconds < 0L) 0L else row.totalSeconds,
                updatedAt = if (row.updatedAtEpochMs > 0L) row.updatedAtEpochMs else nowMs,
            )
        }
        // With no local rows the upload is skipped, but the download below still runs.
        if (upItems.isNotEmpty()) {
            val post = hubApi.syncReadingDailyStats(
                HubReadingDailyStatsSyncBody(items = upItems),
            ).execute()
            if (!post.isSuccessful) {
                // Uses the trimmed error body text, or "HTTP 500"-style text when the body is
                // absent or empty.
                val err = post.errorBody()?.use { it.string()?.trim().orEmpty() }
                    ?.takeIf { it.isNotEmpty() }
                    ?: "HTTP ${post.code()}"
                Log.w(TAG, "POST reading-daily-stats/sync failed: $err")
                throw IllegalStateException(err)
            }
            val body = post.body()
            // A successful HTTP status with a null body or success=false still fails the pass.
            if (body?.success != true) {
                val msg =
                    body?.errorMessage?.trim()?.takeIf { it.isNotEmpty() }
                        ?: "reading_daily_stats_sync_failed"
                Log.w(TAG, "POST reading-daily-stats/sync success=false: $msg")
                throw IllegalStateException(msg)
            }
        }

        val get = hubApi.getReadingDailyStats(from, to).execute()
        if (!get.isSuccessful) {
            val err = get.errorBody()?.use { it.string()?.trim().orEmpty() }
                ?.takeIf { it.isNotEmpty() }
                ?: "HTTP ${get.code()}"
            Log.w(TAG, "GET reading-daily-stats failed: $err")
            throw IllegalStateException(err)
        }
        val data = get.body()
        if (data?.success != true) {
            val msg =
                data?.errorMessage?.trim()?.takeIf { it.isNotEmpty() }
                    ?: "reading_daily_stats_get_failed"
            Log.w(TAG, "GET reading-daily-stats success=false: $msg")
            throw IllegalStateException(msg)
        }
        // Blank day keys are dropped, keys are trimmed and negative totals become 0. If the server
        // repeats a day, associate keeps the last item.
        val agg =
            data.data?.items.orEmpty()
                .filter { it.dayKey.isNotBlank() }
                .associate { it.dayKey.trim() to (if (it.totalSeconds < 0L) 0L else it.totalSeconds) }
        // Reached only after both calls succeed, so a failed pass leaves the previous snapshot in
        // place.
        lastCloudAggregated = agg
        Log.i(TAG, "reading daily stats sync ok days=${agg.size} uploaded=${upItems.size}")
        return agg
    }

    companion object {
        private const val TAG = "ReadingDailyStatsHubSync"
        private const val SYNC_DEBOUNCE_MS = 2_000L
    }
}
