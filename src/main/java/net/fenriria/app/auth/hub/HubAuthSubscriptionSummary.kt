/*
 * Carries a display-ready subscription summary whose validity is given as label strings, with a
 * lifetime validity shown by a fixed sentinel label that the companion checks.
 */
package net.fenriria.app.auth.hub

data class HubAuthSubscriptionSummary(
    val isActive: Boolean,
    val validUntilLabel: String,
    val commodityName: String?,
    val commodityId: Int? = null,
    val membershipTier: String? = null,
    val hasComicTranslationEntitlement: Boolean = false,
    val memberComicTranslationUsedCount: Int? = null,
    val memberComicTranslationQuotaLimit: Int? = null,
    val basicValidUntilLabel: String? = null,
    val proValidUntilLabel: String? = null,
) {
    companion object {
        const val LIFETIME_LABEL_MARKER: String = "__LIFETIME__"
        const val LIFETIME_THRESHOLD_YEARS: Long = 99L

        /**
         * Exact string equality, so a null label or any other text returns false.
         */
        fun isLifetimeLabel(label: String?): Boolean = label == LIFETIME_LABEL_MARKER
    }
}
