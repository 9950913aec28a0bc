/*
 * Keeps one active subscription summary in a Preferences DataStore, stamped with the hub user id,
 * the normalized API base and an expiry time. writeActiveSummary stores the fields and
 * readValidSummary rebuilds them, returning null unless every stamp still matches. clear and
 * invalidateIfApiBaseMismatch wipe the whole store. Only one summary is held at a time, so writing
 * for a different user replaces the previous one.
 */
package net.fenriria.app.auth.hub

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.first

/**
 * The delegate yields one shared store per file name for the process, so every instance of the
 * cache reads and writes the same data.
 */
internal val Context.hubAuthSubscriptionSummaryDiskStore: DataStore<Preferences> by
	preferencesDataStore("hub_auth_subscription_summary_v1")

class HubAuthSubscriptionSummaryDiskCache @Inject constructor(
	@ApplicationContext private val appContext: Context,
) {

	// Writes and reads both compare against this same normalized value, so a stored base matches
	// only if it was produced the same way.
	internal fun getCurrentApiBaseNormalized(): String =
		HubApiBaseUrl.INSTANCE.normalize(hubApiBaseUrl())

	private val dataStore
		get() = appContext.hubAuthSubscriptionSummaryDiskStore

	suspend fun clear() {
		dataStore.edit { prefs -> prefs.clear() }
	}

	/** 基址变更后清空旧缓存。*/
	suspend fun invalidateIfApiBaseMismatch() {
		// If no base was ever stored, the store is treated as empty and left alone.
		val prefs = dataStore.data.first()
		val stored = prefs[HubSubSummaryCacheKeys.API_BASE_URL] ?: return
		if (stored != getCurrentApiBaseNormalized()) clear()
	}

	suspend fun readValidSummary(hubUserId: Long): HubAuthSubscriptionSummary? {
		if (hubUserId <= 0) return null
		val prefs = dataStore.data.first()
		// Each required key that is missing makes the whole read return null rather than a partial
		// summary.
		val cachedUserId = prefs[HubSubSummaryCacheKeys.HUB_USER_ID] ?: return null
		if (cachedUserId != hubUserId) return null
		val storedBase = prefs[HubSubSummaryCacheKeys.API_BASE_URL] ?: return null
		if (storedBase != getCurrentApiBaseNormalized()) return null
		val expiresAt = prefs[HubSubSummaryCacheKeys.EXPIRES_AT_EPOCH_MS] ?: return null
		// Expiry equal to now already counts as expired, e.g. expiresAt 1000 at time 1000 returns
		// null.
		if (expiresAt <= System.currentTimeMillis()) return null
		val label = prefs[HubSubSummaryCacheKeys.VALID_UNTIL_LABEL] ?: return null
		// A missing count is read as -1, so the takeIf below turns it into null. A stored negative
		// value also becomes null.
		val usedRaw = prefs[HubSubSummaryCacheKeys.USED_COUNT] ?: -1
		val quotaLimitRaw = prefs[HubSubSummaryCacheKeys.QUOTA_LIMIT] ?: -1
		// isActive is always true because writeActiveSummary stores only active summaries.
		return HubAuthSubscriptionSummary(
			isActive = true,
			validUntilLabel = label,
			commodityName = prefs[HubSubSummaryCacheKeys.COMMODITY_NAME]?.trim()?.takeIf { it.isNotEmpty() },
			commodityId = prefs[HubSubSummaryCacheKeys.COMMODITY_ID]?.takeIf { it > 0 },
			membershipTier = prefs[HubSubSummaryCacheKeys.MEMBERSHIP_TIER]?.trim()?.takeIf { it.isNotEmpty() },
			hasComicTranslationEntitlement = (prefs[HubSubSummaryCacheKeys.HAS_COMIC_TRANSLATION] ?: 0) == 1,
			memberComicTranslationUsedCount = usedRaw.takeIf { it >= 0 },
			memberComicTranslationQuotaLimit = quotaLimitRaw.takeIf { it >= 0 },
		)
	}

	/**
	 * [summary] 须对应 [hubUserId] 账号。
	 */
	suspend fun writeActiveSummary(
		hubUserId: Long,
		summary: HubAuthSubscriptionSummary,
		subscriptionExpiresAtEpochMs: Long,
	) {
		// Inactive summaries and non-positive ids are ignored and leave existing data in place.
		if (hubUserId <= 0 || !summary.isActive) return
		dataStore.edit { prefs ->
			prefs[HubSubSummaryCacheKeys.HUB_USER_ID] = hubUserId
			prefs[HubSubSummaryCacheKeys.EXPIRES_AT_EPOCH_MS] = subscriptionExpiresAtEpochMs
			prefs[HubSubSummaryCacheKeys.VALID_UNTIL_LABEL] = summary.validUntilLabel
			prefs[HubSubSummaryCacheKeys.CACHED_AT_EPOCH_MS] = System.currentTimeMillis()
			prefs[HubSubSummaryCacheKeys.API_BASE_URL] = getCurrentApiBaseNormalized()
			// Nullable fields are removed rather than skipped, so a value from an earlier write
			// cannot survive into this one.
			if (summary.commodityName != null) {
				prefs[HubSubSummaryCacheKeys.COMMODITY_NAME] = summary.commodityName
			} else {
				prefs.remove(HubSubSummaryCacheKeys.COMMODITY_NAME)
			}
			if (summary.commodityId != null) {
				// The id is stored as an Int. On read it is kept only when greater than zero.
				prefs[HubSubSummaryCacheKeys.COMMODITY_ID] = summary.commodityId.toInt()
			} else {
				prefs.remove(HubSubSummaryCacheKeys.COMMODITY_ID)
			}
			if (summary.membershipTier != null) {
				prefs[HubSubSummaryCacheKeys.MEMBERSHIP_TIER] = summary.membershipTier
			} else {
				prefs.remove(HubSubSummaryCacheKeys.MEMBERSHIP_TIER)
			}
			// The flag is stored as 1 or 0. On read, a missing key counts as 0, which means false.
			prefs[HubSubSummaryCacheKeys.HAS_COMIC_TRANSLATION] =
				if (summary.hasComicTranslationEntitlement) 1 else 0
			val used = summary.memberComicTranslationUsedCount
			if (used != null) {
				prefs[HubSubSummaryCacheKeys.USED_COUNT] = used
			} else {
				prefs.remove(HubSubSummaryCacheKeys.USED_COUNT)
			}
			val quotaLimit = summary.memberComicTranslationQuotaLimit
			if (quotaLimit != null) {
				prefs[HubSubSummaryCacheKeys.QUOTA_LIMIT] = quotaLimit
			} else {
				prefs.remove(HubSubSummaryCacheKeys.QUOTA_LIMIT)
			}
		}
	}
}
