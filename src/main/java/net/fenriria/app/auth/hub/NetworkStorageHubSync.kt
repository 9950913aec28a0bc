/*
 * Syncs the locally stored server records with a remote hub, then makes the local table match the
 * hub's reply. sync moves the work to the IO dispatcher and turns any exception except
 * cancellation into a failed Result. syncBody checks for an access token, gives every record a
 * sync id, uploads the records minus the ids to strip, and passes the hub's returned list to
 * applyAuthoritativeList. Both directions go through the two field-by-field mapping extensions at
 * the end.
 */
package net.fenriria.app.auth.hub

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.fenriria.app.database.AppDatabase
import net.fenriria.app.database.Server
import java.util.UUID

internal class NetworkStorageHubSync(
    private val db: AppDatabase,
    private val hubApi: HubAuthApiService,
    private val tokenStore: HubAuthTokenStore,
) {

    /**
     * On success the Result holds the number of hub entries applied; on failure it holds the
     * exception, for example NOT_LOGGED_IN or "HTTP 401".
     */
    suspend fun sync(remoteSyncUuidsToStrip: Set<String> = emptySet()): Result<Int> =
        withContext(Dispatchers.IO) {
            try {
                syncBody(remoteSyncUuidsToStrip)
            } catch (e: CancellationException) {
                // Rethrowing keeps coroutine cancellation propagating instead of reporting it as
                // an ordinary failure.
                throw e
            } catch (e: Exception) {
                Result.failure(e)
            }
        }

    private suspend fun syncBody(remoteSyncUuidsToStrip: Set<String>): Result<Int> {
        if (tokenStore.getAccessToken().isNullOrBlank()) {
            return Result.failure(IllegalStateException("NOT_LOGGED_IN"))
        }
        for (s in db.serverDao().getAll()) {
            // Rows with a blank id get a random UUID first, so every local row can be matched
            // against the hub; the table is then read again so the DTOs carry the new ids.
            if (s.syncUuid.isBlank()) {
                db.serverDao().update(s.copy(syncUuid = UUID.randomUUID().toString()))
            }
        }
        val localServers = db.serverDao().getAll()
        // Ids are trimmed and blanks dropped, so {" a ", ""} becomes {"a"}; "a" is left out of the
        // upload and also sent as removed.
        val strip = remoteSyncUuidsToStrip.map { it.trim() }.filter { it.isNotEmpty() }.toSet()
        val localDtos =
            localServers.map { it.toHubDto() }.filter {
                it.syncUuid.trim().isNotEmpty() && it.syncUuid.trim() !in strip
            }
        val putResp =
            hubApi.putNetworkStorages(
                HubRemoteServersPutBody(servers = localDtos, removedSyncUuids = strip.toList()),
            ).execute()
        if (!putResp.isSuccessful) {
            // A non-2xx response returns before any local write, so the table stays as it was.
            return Result.failure(IllegalStateException("HTTP ${putResp.code()}"))
        }
        val env = putResp.body()
        if (env == null || !env.success) {
            return Result.failure(
                IllegalStateException(env?.errorMessage ?: "network_storages_put_failed"),
            )
        }
        // Stripped ids are filtered out of the reply too, so the hub can't write them back; a
        // missing data block counts as an empty list and deletes every local row that has a sync
        // id.
        val authoritative =
            (env.data?.servers ?: emptyList())
                .filter { it.syncUuid.trim().isNotEmpty() && it.syncUuid.trim() !in strip }
        applyAuthoritativeList(authoritative)
        return Result.success(authoritative.size)
    }

    /** 用云端权威列表对齐：删除不在服务器列表中的带 syncUuid 的记录，并写入/更新其余条目。 */
    private suspend fun applyAuthoritativeList(authoritative: List<HubRemoteServerEntryDto>) {
        val serverKeys = authoritative.map { it.syncUuid.trim() }.toSet()
        for (s in db.serverDao().getAll()) {
            val uuid = s.syncUuid.trim()
            // Rows with a blank id survive this pass, though syncBody has already given every row
            // an id.
            if (uuid.isNotEmpty() && uuid !in serverKeys) {
                db.serverDao().delete(arrayOf(s))
            }
        }
        for (dto in authoritative) {
            val u = dto.syncUuid.trim()
            if (u.isEmpty()) continue
            val existing = db.serverDao().getBySyncUuid(u)
            // Reusing the existing Room id makes update replace that row; new entries are built
            // with id 0.
            val mapped = dto.toServerEntity(existing?.id ?: 0)
            if (existing == null) {
                db.serverDao().insert(mapped)
            } else {
                db.serverDao().update(mapped)
            }
        }
    }

    /**
     * The Room id is not sent; the hub matches records only by syncUuid.
     */
    private fun Server.toHubDto() =
        HubRemoteServerEntryDto(
            syncUuid = syncUuid,
            name = name,
            ip = ip,
            port = port,
            account = account,
            password = password,
            version = version,
            securityPassword = securityPassword,
            securityTouchId = securityTouchId,
            protocolType = protocolType,
            lastUpdate = lastUpdate,
            dateAdded = dateAdded,
            mac = mac,
            encoding = encoding,
            transportMode = transportMode,
            ssl = ssl,
            utf8 = utf8,
            identifyMethod = identifyMethod,
            key = key,
            allowSelfSignedCertificate = allowSelfSignedCertificate,
            totalSpace = totalSpace,
            usedSpace = usedSpace,
            freeSpace = freeSpace,
            avatarUrl = avatarUrl,
            nickname = nickname,
        )

    /**
     * A field added to Server or the DTO must be added to both mappers, or it is lost on the round
     * trip.
     */
    private fun HubRemoteServerEntryDto.toServerEntity(roomId: Int) =
        Server(
            id = roomId,
            name = name,
            ip = ip,
            port = port,
            account = account,
            password = password,
            version = version,
            securityPassword = securityPassword,
            securityTouchId = securityTouchId,
            protocolType = protocolType,
            lastUpdate = lastUpdate,
            dateAdded = dateAdded,
            mac = mac,
            encoding = encoding,
            transportMode = transportMode,
            ssl = ssl,
            utf8 = utf8,
            identifyMethod = identifyMethod,
            key = key,
            allowSelfSignedCertificate = allowSelfSignedCertificate,
            totalSpace = totalSpace,
            usedSpace = usedSpace,
            freeSpace = freeSpace,
            avatarUrl = avatarUrl,
            nickname = nickname,
            syncUuid = syncUuid,
        )
}
