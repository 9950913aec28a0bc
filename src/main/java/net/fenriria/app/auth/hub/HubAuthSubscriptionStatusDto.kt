/*
 * Holds a subscription-status response parsed from JSON by Gson, including nested
 * comic-translation usage and separate basic and pro expiry strings.
 */
package net.fenriria.app.auth.hub

import com.google.gson.annotations.SerializedName

data class HubAuthSubscriptionStatusDto(
    @SerializedName("isSubscribed") val isSubscribed: Boolean? = null,
    @SerializedName("isActive") val isActive: Boolean? = null,
    @SerializedName("expiryDate") val expiryDate: String? = null,
    @SerializedName("commodityId") val commodityId: Int? = null,
    @SerializedName("commodityName") val commodityName: String? = null,
    @SerializedName("daysRemaining") val daysRemaining: Int? = null,
    @SerializedName("memberComicTranslationUsage") val memberComicTranslationUsage: HubMemberComicTranslationUsageDto? = null,
    @SerializedName("membershipTier") val membershipTier: String? = null,
    @SerializedName("basicExpiryDate") val basicExpiryDate: String? = null,
    @SerializedName("proExpiryDate") val proExpiryDate: String? = null,
)
