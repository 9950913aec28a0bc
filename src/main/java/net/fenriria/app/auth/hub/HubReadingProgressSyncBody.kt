/*
 * Wraps progress records under the items key, defaulting to an empty list rather than null.
 */
package net.fenriria.app.auth.hub

import com.google.gson.annotations.SerializedName

data class HubReadingProgressSyncBody(
    @SerializedName("items")
    val items: List<HubReadingProgressDto> = emptyList(),
)
