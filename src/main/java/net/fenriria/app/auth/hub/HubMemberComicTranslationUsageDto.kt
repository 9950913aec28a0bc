/*
 * Holds comic-translation usage read through Gson: the period start, the used count and the quota
 * limit, each of which may be null.
 */
package net.fenriria.app.auth.hub

import com.google.gson.annotations.SerializedName

data class HubMemberComicTranslationUsageDto(
    @SerializedName("periodStart") val periodStart: String? = null,
    @SerializedName("usedCount") val usedCount: Int? = null,
    @SerializedName("quotaLimit") val quotaLimit: Int? = null,
)
