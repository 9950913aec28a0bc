/*
 * Builds one subscription summary for a Hub user and publishes it through a StateFlow, keeping a
 * disk copy in step. refresh first shows any cached copy from disk. It then loads the commodities,
 * keeps those of type 2 and asks for the subscription status of each one in turn. The
 * per-commodity results are merged into a single summary, which replaces the flow value and is
 * either written to diskCache or removed from it. The flow and the disk cache are the shared
 * state, and clear resets both of them together.
 */
package net.fenriria.app.auth.hub

import android.util.Log
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.Period
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import javax.inject.Inject
import javax.inject.Singleton
import net.fenriria.app.ui.subscription.model.HubSubscriptionCommodityApi

/**
 * 登录后聚合 commodities type==2 → 分商品 auth subscription status；合并 Basic/Pro 到期；写入磁盘缓存。
 */
@Singleton
class HubAuthSubscriptionSummaryRepository @Inject constructor(
    private val commodityApi: HubSubscriptionCommodityApi,
    private val authSubscriptionApi: HubAuthSubscriptionApi,
    private val diskCache: HubAuthSubscriptionSummaryDiskCache
) {
    /**
     * Backing state for summary. A null value means no summary is known, either before hydration
     * or after a clear.
     */
    private val _summary = MutableStateFlow<HubAuthSubscriptionSummary?>(null)
    val summary: StateFlow<HubAuthSubscriptionSummary?> = _summary.asStateFlow()

    /**
     * lifetime 判定使用系统默认时区；
     * 日期显示使用系统 locale 的 MEDIUM 本地化格式。
     */
    private fun formatValidUntilLocalDate(instant: Instant): String {
        // Turns the instant into a date in the device zone. If that date is 99 or more whole years
        // after today, it returns the "__LIFETIME__" marker. Otherwise it returns a MEDIUM-style
        // date in the default locale.
        val zone = ZoneId.systemDefault()
        val localDate = instant.atZone(zone).toLocalDate()
        val today = LocalDate.now(zone)
        // Period.years counts only whole years, so an expiry 98 years and 11 months away gives 98
        // and is shown as a date. An expiry 100 years away gives the marker.
        val remaining = Period.between(today, localDate).years.toLong()
        if (remaining >= 99) {
            return "__LIFETIME__"
        }
        return DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)
            .withLocale(Locale.getDefault())
            .format(localDate)
    }

    /**
     * Tries three formats in order: an ISO instant with an offset or Z, then a local date-time
     * read in the device zone, then a bare date taken at local midnight. It returns null when none
     * of them parse.
     */
    private fun parseExpiry(raw: String): Instant? {
        val trimmed = raw.trim().toString()
        return try {
            Instant.parse(trimmed)
        } catch (e: Exception) {
            try {
                LocalDateTime.parse(
                    trimmed,
                    DateTimeFormatter.ISO_LOCAL_DATE_TIME
                ).atZone(ZoneId.systemDefault()).toInstant()
            } catch (e: Exception) {
                try {
                    val d = LocalDate.parse(trimmed, DateTimeFormatter.ISO_LOCAL_DATE)
                    d.atStartOfDay(ZoneId.systemDefault()).toInstant()
                } catch (e: Exception) {
                    null
                }
            }
        }
    }

    /**
     * Both resets run on the IO dispatcher, so the flow and the disk copy are cleared together.
     */
    suspend fun clear() {
        withContext(Dispatchers.IO) {
            _summary.value = null
            diskCache.clear()
        }
    }

    /**
     * The API-base check runs before the read. The flow is overwritten only when readValidSummary
     * returns a summary, so a miss leaves the current value in place.
     */
    suspend fun hydrateFromDiskIfValid(hubUserId: Long) = withContext(Dispatchers.IO) {
        diskCache.invalidateIfApiBaseMismatch()
        diskCache.readValidSummary(hubUserId)?.let { hydrated ->
            _summary.value = hydrated
        }
    }

    /**
     * @param hubUserId Hub 用户 id；非正值时清空摘要与磁盘缓存。
     */
    suspend fun refresh(hubUserId: Long) {
        withContext(Dispatchers.IO) {
            // A non-positive user id counts as signed out: the summary and the disk cache are
            // dropped and nothing is fetched.
            if (hubUserId <= 0L) {
                clear()
                return@withContext
            }
            diskCache.invalidateIfApiBaseMismatch()
            // Shows the cached summary before any network call. If the fetch below fails, this
            // hydrated value stays published.
            hydrateFromDiskIfValid(hubUserId)
            // Any exception is logged by onFailure and leaves the flow and the disk cache as they
            // were after hydration.
            runCatching {
                // 只保留 type==2 的商品参与订阅聚合。
                val commoditiesResp = commodityApi.getCommodities()
                // A failed commodities request returns early and keeps both the hydrated value and
                // the cache.
                if (!commoditiesResp.response.isSuccessful) {
                    Log.w(TAG, "load commodities for subscription status: HTTP ${commoditiesResp.response.code}")
                    return@withContext
                }
                val commodities = commoditiesResp.body.orEmpty()
                val subscriptionPlans = commodities.filter { it.type == SUBSCRIPTION_COMMODITY_TYPE }
                val subscriptionIds = subscriptionPlans.map { it.id }
                // Maps each commodity id to its Apple product id, which is passed into the
                // entitlement check later.
                val subscriptionAppleProductIds = subscriptionPlans.associate { it.id to it.appleProductId }
                // With no type-2 commodity there is nothing to aggregate, so any earlier summary
                // is discarded.
                if (subscriptionIds.isEmpty()) {
                    _summary.value = null
                    diskCache.clear()
                    return@withContext
                }
                // These accumulators collect state across the loop. bestActive holds the summary
                // with the latest expiry. The label and usage variables keep the first value any
                // commodity supplies.
                var bestActive: HubAuthSubscriptionSummary? = null
                var bestCacheExpiry: Instant? = null
                var membershipHub = false
                var memberComicTranslationUsedCount: Int? = null
                var memberComicTranslationQuotaLimit: Int? = null
                var memberBasicValidUntilLabel: String? = null
                var memberProValidUntilLabel: String? = null
                // Requests run one after another, one per commodity. A failed or not-ok response
                // skips only that commodity.
                for (id in subscriptionIds) {
                    val resp = authSubscriptionApi.getSubscriptionStatus(hubUserId, id)
                    if (!resp.response.isSuccessful) {
                        Log.w(TAG, "auth subscription status commodityId=$id HTTP ${resp.response.code}")
                        continue
                    }
                    val body = resp.body
                    // Logs the errorMessage and msg fields joined by " | ", dropping any blank
                    // one, together with the response code.
                    if (body == null || !body.isOk()) {
                        val bodyMessage = body?.errorMessage?.trim()?.takeIf { it.isNotEmpty() }
                        val innerMessage = body?.msg?.trim()?.takeIf { it.isNotEmpty() }
                        val comparableMessage = listOfNotNull(bodyMessage, innerMessage).joinToString(" | ")
                        if (comparableMessage.isNotEmpty()) {
                            Log.w(TAG, "auth subscription status commodityId=$id not ok: $comparableMessage code=${body?.code}")
                        } else {
                            Log.w(TAG, "auth subscription status commodityId=$id not ok code=${body?.code}")
                        }
                        continue
                    }
                    // A null data field here throws, and runCatching ends the whole refresh at
                    // that point.
                    val d = body.data!!
                    // A Basic label is made only when the date parses and is still in the future.
                    // The first commodity that yields one keeps it.
                    val basicLabel = d.basicExpiryDate?.trim()?.takeIf { it.isNotEmpty() }
                        ?.let { parseExpiry(it) }
                        ?.takeIf { it.isAfter(Instant.now()) }
                        ?.let { formatValidUntilLocalDate(it) }
                    if (memberBasicValidUntilLabel == null && basicLabel != null) {
                        memberBasicValidUntilLabel = basicLabel
                    }
                    val proLabel = d.proExpiryDate?.trim()?.takeIf { it.isNotEmpty() }
                        ?.let { parseExpiry(it) }
                        ?.takeIf { it.isAfter(Instant.now()) }
                        ?.let { formatValidUntilLocalDate(it) }
                    if (memberProValidUntilLabel == null && proLabel != null) {
                        memberProValidUntilLabel = proLabel
                    }
                    val usage = d.memberComicTranslationUsage
                    // The used count and limit come from the earliest usage seen. A later usage
                    // replaces them only while the stored limit is still null.
                    if (usage != null && memberComicTranslationQuotaLimit == null) {
                        memberComicTranslationUsedCount = usage.usedCount
                        memberComicTranslationQuotaLimit = usage.quotaLimit
                    }
                    // isActive 或 isSubscribed 任一为 true 即视为有效订阅。
                    val activeFlagged = d.isActive == true || d.isSubscribed == true
                    val rawExpiry = d.expiryDate?.trim().orEmpty()
                    // A commodity counts only when it is flagged active and has a non-blank
                    // expiryDate.
                    if (!activeFlagged || rawExpiry.isEmpty()) {
                        continue
                    }
                    val expiryInstant = parseExpiry(rawExpiry)
                    if (expiryInstant == null) {
                        Log.w(TAG, "auth subscription commodityId=$id active but unparseable expiryDate=$rawExpiry")
                        continue
                    }
                    // An expiry already in the past drops the commodity from bestActive. Its tier
                    // labels and usage were already collected above.
                    if (expiryInstant.isBefore(Instant.now())) {
                        continue
                    }
                    val tier = d.membershipTier
                    // membershipHub becomes true once any active commodity qualifies, and it is
                    // never reset to false.
                    if (HubMembershipEntitlements.hasComicTranslationEntitlement(
                            isMember = true,
                            memberTier = tier,
                            dailyLimit = usage?.quotaLimit,
                            membershipProductId = subscriptionAppleProductIds[id]
                        )
                    ) {
                        membershipHub = true
                    }
                    val currentBestExpiry = bestCacheExpiry
                    // The latest expiry wins. For example, if one commodity ends in 10 days and
                    // the next in 30 days, the second replaces the first. A tie keeps the earlier
                    // commodity. The entitlement flag is a placeholder here and is set in the step
                    // after the loop.
                    if (currentBestExpiry == null || expiryInstant.isAfter(currentBestExpiry)) {
                        bestCacheExpiry = expiryInstant
                        bestActive = HubAuthSubscriptionSummary(
                            isActive = true,
                            validUntilLabel = formatValidUntilLocalDate(expiryInstant),
                            commodityName = d.commodityName?.trim()?.takeIf { it.isNotEmpty() },
                            commodityId = d.commodityId,
                            membershipTier = tier?.trim()?.takeIf { it.isNotEmpty() },
                            hasComicTranslationEntitlement = false,
                            memberComicTranslationUsedCount = usage?.usedCount,
                            memberComicTranslationQuotaLimit = usage?.quotaLimit,
                            basicValidUntilLabel = memberBasicValidUntilLabel,
                            proValidUntilLabel = memberProValidUntilLabel
                        )
                    }
                }
                // Overlays the totals from the loop onto the snapshot. Entitlement is true when
                // membershipHub is set or the collected quota limit is above zero; a limit of 5
                // gives true and a null limit counts as 0.
                var finalSummary = bestActive?.let {
                    val usedCount = memberComicTranslationUsedCount ?: it.memberComicTranslationUsedCount
                    val quotaLimit = memberComicTranslationQuotaLimit ?: it.memberComicTranslationQuotaLimit
                    it.copy(
                        hasComicTranslationEntitlement = membershipHub ||
                            (memberComicTranslationQuotaLimit ?: 0) > 0,
                        memberComicTranslationUsedCount = usedCount,
                        memberComicTranslationQuotaLimit = quotaLimit,
                        basicValidUntilLabel = memberBasicValidUntilLabel ?: it.basicValidUntilLabel,
                        proValidUntilLabel = memberProValidUntilLabel ?: it.proValidUntilLabel
                    )
                }
                // With no active commodity but a known quota, an inactive summary still carries
                // the usage. The cache expiry is stamped with the current time.
                if (finalSummary == null && memberComicTranslationQuotaLimit != null) {
                    finalSummary = HubAuthSubscriptionSummary(
                        isActive = false,
                        validUntilLabel = "",
                        commodityName = null,
                        membershipTier = null,
                        hasComicTranslationEntitlement = memberComicTranslationQuotaLimit > 0,
                        memberComicTranslationUsedCount = memberComicTranslationUsedCount,
                        memberComicTranslationQuotaLimit = memberComicTranslationQuotaLimit,
                        basicValidUntilLabel = memberBasicValidUntilLabel,
                        proValidUntilLabel = memberProValidUntilLabel
                    )
                    bestCacheExpiry = Instant.now()
                }
                // With only Basic or Pro labels, the Pro label is preferred. If both exist,
                // validUntilLabel is the Pro label and the tier is "pro".
                if (finalSummary == null && (memberBasicValidUntilLabel != null || memberProValidUntilLabel != null)) {
                    finalSummary = HubAuthSubscriptionSummary(
                        isActive = true,
                        validUntilLabel = memberProValidUntilLabel ?: memberBasicValidUntilLabel.orEmpty(),
                        commodityName = null,
                        membershipTier = if (memberProValidUntilLabel != null) "pro" else "basic",
                        hasComicTranslationEntitlement = membershipHub,
                        basicValidUntilLabel = memberBasicValidUntilLabel,
                        proValidUntilLabel = memberProValidUntilLabel
                    )
                    bestCacheExpiry = Instant.now()
                }
                // The flow always receives the merged result, and that result may be null.
                _summary.value = finalSummary
                // The summary is written together with the cache expiry in epoch milliseconds. A
                // null result removes the disk copy instead.
                if (finalSummary != null && bestCacheExpiry != null) {
                    diskCache.writeActiveSummary(
                        hubUserId,
                        finalSummary,
                        bestCacheExpiry.toEpochMilli()
                    )
                } else {
                    diskCache.clear()
                }
            }.onFailure { e ->
                Log.w(TAG, "refresh auth subscription summary failed: ${e.message}", e)
            }
        }
    }

    /**
     * Commodity type 2 marks subscription plans. TAG labels every warning logged by this class.
     */
    private companion object {
        private const val SUBSCRIPTION_COMMODITY_TYPE = 2
        private const val TAG = "HubAuthSubscriptionSummary"
    }
}
