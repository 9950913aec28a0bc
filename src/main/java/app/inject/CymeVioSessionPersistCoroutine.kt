/*
 * Updates a stored server row only where the new session values differ from the stored ones, and
 * skips both the database write and the hub sync when nothing changed.
 */
package app.inject

import app.inject.HubApplicationComponent
import app.drive.AppLog
import app.bookmark2.CymeVioProtocol

/**
 * Stores the trimmed Baidu Pan tokens and expiry on the server row, then syncs remote servers to the hub.
 */
internal suspend fun HubApplicationComponent.cymeVioSessionPersistCoroutine(
    serverId: Int,
    refreshToken: String,
    accessToken: String,
    expiresAtEpochSec: Long,
) {
    val dao = appDatabase.get().serverDao()
    val row = dao.getById(serverId)
    if (row == null) {
        AppLog.warn("[CymeVio] persist session: no server row id=$serverId")
        return
    }
    // Rows of any other protocol are left untouched, and the comparison ignores case.
    if (!row.protocolType.equals(CymeVioProtocol.BAIDU_PAN.value, ignoreCase = true)) {
        return
    }
    var changed = false
    val rt = refreshToken.trim()
    // A token that is blank after trimming never overwrites the stored one.
    if (rt.isNotEmpty() && rt != row.password) {
        row.password = rt
        changed = true
    }
    val at = accessToken.trim()
    if (at.isNotEmpty() && at != row.key) {
        row.key = at
        changed = true
    }
    // Zero or negative expiry is ignored, and a positive one is stored as text; for example, 3600
    // becomes "3600".
    if (expiresAtEpochSec > 0L) {
        val exp = expiresAtEpochSec.toString()
        if (exp != row.encoding) {
            row.encoding = exp
            changed = true
        }
    }
    if (!changed) return
    row.lastUpdate = System.currentTimeMillis()
    dao.update(row)
    AppLog.info("[CymeVio] persisted session RT+AT serverId=$serverId hasAT=${at.isNotEmpty()}")
    // A sync failure is only logged, and the row update already written stays in place.
    try {
        remoteServersHubSyncProvider.get().sync()
    } catch (e: Throwable) {
        AppLog.warn("[CymeVio] hub sync after session persist: ${e.message}")
    }
}
