/*
 * Gson body for a PUT of remote servers, with optional sync UUIDs marked as removed.
 */
package net.fenriria.app.auth.hub

import com.google.gson.annotations.SerializedName

data class HubRemoteServersPutBody(
    @SerializedName("servers") val servers: List<HubRemoteServerEntryDto>,
    @SerializedName("removedSyncUuids") val removedSyncUuids: List<String>? = null,
)
