/*
 * Pulls the Hub's remote server list, merges it with the local Server table by trimmed syncUuid,
 * and collapses entries that describe the same connection. It then writes the result to the
 * database and pushes it back to the Hub. sync wraps syncBody on Dispatchers.IO. syncBody runs in
 * a fixed order: pull, local uuid backfill, uuid merge, config dedupe, local upsert, push.
 * CymeVio-protocol entries are grouped by a shared account or password through union-find, and all
 * others by an exact config key; both paths end in collapseConfigDuplicateGroups and mergeDtos.
 * Local writes happen before the push, so a failed push returns failure after the database has
 * already changed.
 */
package net.fenriria.app.auth.hub

import java.util.UUID
import java.util.concurrent.CancellationException
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.fenriria.app.database.AppDatabase
import net.fenriria.app.database.ProtocolType
import net.fenriria.app.database.Server

/**
 * 拉取 Hub 远程连接列表、与本地 SQLite 合并后写回 Hub。
 */
@Singleton
class RemoteServersHubSync @Inject constructor(
    private val db: AppDatabase,
    private val hubApi: HubAuthApiService,
    private val tokenStore: HubAuthTokenStore,
) {
    /**
     * @param remoteSyncUuidsToStrip 远端条目若 syncUuid 命中任一项则在合并前剔除
     * @return 合并后的条数或错误
     */
    suspend fun sync(remoteSyncUuidsToStrip: Set<String> = emptySet()): Result<Int> = withContext(Dispatchers.IO) {
        // Any exception other than cancellation, from the blocking execute() calls or the DAO,
        // becomes Result.failure instead of propagating.
        try {
            syncBody(remoteSyncUuidsToStrip)
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation still propagates instead of being reported as an
            // ordinary sync failure.
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    private suspend fun syncBody(remoteSyncUuidsToStrip: Set<String> = emptySet()): Result<Int> {
        // This only checks that a token is present; the token is not passed to the hubApi calls
        // here.
        val access = tokenStore.getAccessToken()
        if (access.isNullOrBlank()) {
            return Result.failure(IllegalStateException("NOT_LOGGED_IN"))
        }

        // This is a blocking execute() call, which runs off the main thread because sync switches
        // to Dispatchers.IO. A non-success status becomes a failure such as "HTTP 401".
        val pullResp = hubApi.getRemoteServers().execute()
        if (!pullResp.isSuccessful) {
            return Result.failure(
                IllegalStateException("HTTP ${pullResp.code()}")
            )
        }
        val pullBody = pullResp.body()
        // A successful HTTP response can still fail: a null body or success=false yields the
        // body's errorMessage, or "pull_failed" when there is none.
        if (pullBody == null || !pullBody.success) {
            return Result.failure(
                IllegalStateException(pullBody?.errorMessage ?: "pull_failed")
            )
        }

        // Caller uuids are trimmed and blanks are dropped, so " abc " strips a remote entry whose
        // syncUuid is "abc".
        val stripUuids = remoteSyncUuidsToStrip.map { it.trim() }.filter { it.isNotEmpty() }.toSet()
        val rawRemote = pullBody.data?.servers.orEmpty()
        // Remote entries with a blank syncUuid are discarded, because every later step keys on the
        // trimmed uuid.
        val remoteFiltered = rawRemote.filter { it.syncUuid.trim().isNotEmpty() && it.syncUuid.trim() !in stripUuids }
        // Local rows with a blank syncUuid get a random UUID so they can be merged and pushed.
        // This must run before localServers is read.
        db.serverDao().getAll().forEach { row ->
            if (row.syncUuid.isBlank()) {
                db.serverDao().update(row.copy(syncUuid = UUID.randomUUID().toString()))
            }
        }
        // Re-read so that the backfilled uuids are visible.
        val localServers = db.serverDao().getAll()
        // The map keeps insertion order: remote entries stay in Hub order and local-only rows are
        // appended after them. If the Hub repeats a uuid, the last entry wins.
        val mergedByUuid = linkedMapOf<String, HubRemoteServerEntryDto>()
        remoteFiltered.forEach { dto ->
            val uuid = dto.syncUuid.trim()
            if (uuid.isNotEmpty()) mergedByUuid[uuid] = dto
        }
        localServers.forEach { row ->
            val dto = row.toHubDto()
            val uuid = dto.syncUuid.trim()
            if (uuid.isEmpty()) return@forEach
            val existing = mergedByUuid[uuid]
            // A uuid present on both sides is combined by mergeDtos, where the entry with the
            // larger lastUpdate supplies each non-blank field. A uuid found only locally is added
            // unchanged.
            mergedByUuid[uuid] = if (existing != null) mergeDtos(existing, dto) else dto
        }
        val merged = mergedByUuid.values.toList()

        // 合并后主列表继续做「服务端连接参数」等价去重（含百度跨 uuid 合并）：每组择优保留一条，其余 uuid 从本地与 Hub 载荷中剔除。
        val (afterUuidKeyDedupe, removedByConfig) = dedupeByEffectiveConfig(merged)
        removedByConfig.forEach { uuid ->
            db.serverDao().deleteBySyncUuid(uuid)
        }

        // Upsert by syncUuid: an existing row keeps its database id and is updated; a missing row
        // is inserted with id 0.
        afterUuidKeyDedupe.forEach { dto ->
            val uuid = dto.syncUuid.trim()
            if (uuid.isEmpty()) return@forEach
            val existing = db.serverDao().getBySyncUuid(uuid)
            val entity = dto.toServerEntity(id = existing?.id ?: 0)
            if (existing == null) db.serverDao().insert(entity) else db.serverDao().update(entity)
        }

        // Pushes the whole deduplicated list, including entries that came from the Hub. Failure
        // handling mirrors the pull, with "push_failed" as the fallback message.
        val pushResp = hubApi.putRemoteServers(HubRemoteServersPutBody(afterUuidKeyDedupe)).execute()
        if (!pushResp.isSuccessful) {
            return Result.failure(
                IllegalStateException("HTTP ${pushResp.code()}")
            )
        }
        val pushBody = pushResp.body()
        if (pushBody == null || !pushBody.success) {
            return Result.failure(
                IllegalStateException(pushBody?.errorMessage ?: "push_failed")
            )
        }
        // The count is the number of entries pushed after uuid merging and config dedupe.
        return Result.success(afterUuidKeyDedupe.size)
    }

    /**
     * Two entries with equal keys count as the same server. The key leaves out name, timestamps,
     * space figures and avatarUrl, so entries that differ only in those fields still collapse.
     */
    private fun HubRemoteServerEntryDto.effectiveConfigKeyNonBaidu(): String {
        val protocolNorm = protocolType.trim().lowercase()
        return listOf(
            protocolNorm,
            ip.trim(),
            port.trim(),
            account.trim(),
            password.trim(),
            version.trim(),
            securityPassword.trim(),
            securityTouchId.toString(),
            mac.trim(),
            encoding.trim(),
            transportMode.trim(),
            ssl.toString(),
            utf8.toString(),
            identifyMethod.trim(),
            key.trim(),
            allowSelfSignedCertificate.toString(),
        ).joinToString("\u0001")
    }

    /**
     * 非百度条目：按 [effectiveConfigKeyNonBaidu] 分组去重。
     * 百度：主机/端口常为空，无法用非百度键合并；按 account 或 password 做连通分量（并查集），组内择优一条并 merge。
     */
    private fun dedupeByEffectiveConfig(
        servers: List<HubRemoteServerEntryDto>
    ): Pair<List<HubRemoteServerEntryDto>, Set<String>> {
        // Matching is trimmed and case-insensitive against ProtocolType.CymeVio.value. Results are
        // concatenated with the non-CymeVio entries first.
        val baiduValue = ProtocolType.CymeVio.value
        val (baidu, nonBaidu) = servers.partition { dto ->
            dto.protocolType.trim().equals(baiduValue, ignoreCase = true)
        }
        val (nonFinal, nonRemovedAll) = dedupeNonBaiduByEffectiveConfig(nonBaidu)
        val (baiduFinal, baiduRemovedAll) = dedupeBaiduNetdisksUnified(baidu)
        return Pair(nonFinal + baiduFinal, nonRemovedAll + baiduRemovedAll)
    }

    private fun dedupeNonBaiduByEffectiveConfig(
        servers: List<HubRemoteServerEntryDto>
    ): Pair<List<HubRemoteServerEntryDto>, Set<String>> {
        // Each distinct key forms one group, and each group leaves exactly one entry.
        val byKey = servers
            .filter { it.syncUuid.trim().isNotEmpty() }
            .groupBy { it.effectiveConfigKeyNonBaidu() }
        return collapseConfigDuplicateGroups(byKey)
    }

    private fun dedupeBaiduNetdisksUnified(
        baidu: List<HubRemoteServerEntryDto>
    ): Pair<List<HubRemoteServerEntryDto>, Set<String>> {
        val items = baidu.filter { it.syncUuid.trim().isNotEmpty() }
        if (items.isEmpty()) return emptyList<HubRemoteServerEntryDto>() to emptySet()
        val n = items.size
        // Union-find over indices into items; each entry starts as its own root.
        val parent = IntArray(n) { it }
        // find walks up to the root, then repoints every node on the path directly at it (path
        // compression), so later lookups are short.
        fun find(i: Int): Int {
            var x = i
            while (parent[x] != x) x = parent[x]
            var y = i
            while (y != x) {
                val next = parent[y]
                parent[y] = x
                y = next
            }
            return x
        }
        fun union(i: Int, j: Int) {
            val pi = find(i)
            val pj = find(j)
            // No rank is kept; j's root is simply attached under i's root.
            if (pi != pj) parent[pj] = pi
        }
        // Two entries match when they share a non-blank trimmed account or a non-blank trimmed
        // password. Entries with an empty account and password never match anything.
        fun sameBaiduUser(a: HubRemoteServerEntryDto, b: HubRemoteServerEntryDto): Boolean {
            val ua = a.account.trim()
            val ub = b.account.trim()
            if (ua.isNotEmpty() && ub.isNotEmpty() && ua == ub) return true
            val pa = a.password.trim()
            val pb = b.password.trim()
            return pa.isNotEmpty() && pa == pb
        }
        // Every pair is compared, which is O(n²). Grouping is transitive: if A shares an account
        // with B and B shares a password with C, all three form one group even though A and C
        // share nothing.
        for (i in 0 until n) {
            for (j in i + 1 until n) {
                if (sameBaiduUser(items[i], items[j])) union(i, j)
            }
        }
        // Groups are keyed by root index and kept in order of first appearance.
        val byRoot = LinkedHashMap<Int, MutableList<HubRemoteServerEntryDto>>()
        for (i in 0 until n) {
            val r = find(i)
            byRoot.getOrPut(r) { mutableListOf() }.add(items[i])
        }
        return collapseConfigDuplicateGroups(byRoot)
    }

    /**
     * 每组择优保留一条并合并组内其余条目，返回结果列表与被剔除的 uuid 集合。
     */
    private fun collapseConfigDuplicateGroups(
        grouped: Map<*, List<HubRemoteServerEntryDto>>
    ): Pair<List<HubRemoteServerEntryDto>, Set<String>> {
        val removedUuids = mutableSetOf<String>()
        val finalList = grouped.values.map { group ->
            if (group.size == 1) return@map group.first()
            val preferred = group.maxWith(
                compareByDescending<HubRemoteServerEntryDto> { it.lastUpdate }
                    .thenByDescending { it.dateAdded }
                    .thenBy { it.syncUuid.trim() }
            )
            // keepUuid survives; every other non-blank uuid in the group is recorded for deletion.
            val keepUuid = preferred.syncUuid.trim()
            group.forEach { dto ->
                val u = dto.syncUuid.trim()
                if (u.isNotEmpty() && u != keepUuid) removedUuids.add(u)
            }
            // Every other member is folded into preferred pair by pair. Because mergeDtos favours
            // the larger lastUpdate at each step, field values follow recency and blanks are
            // filled from the other entries.
            val mergedInto = group.fold(preferred) { acc, other ->
                if (other.syncUuid.trim() == keepUuid) acc else mergeDtos(acc, other)
            }
            // The uuid is reset because mergeDtos returns a copy of whichever entry is newer,
            // whose uuid may belong to another member.
            mergedInto.copy(syncUuid = keepUuid)
        }
        return Pair(finalList, removedUuids)
    }

    private fun mergeDtos(a: HubRemoteServerEntryDto, b: HubRemoteServerEntryDto): HubRemoteServerEntryDto {
        // On a lastUpdate tie, a counts as newer. For example, a.lastUpdate=10 and b.lastUpdate=7
        // makes every string come from a unless a's value is blank.
        val newer = if (a.lastUpdate >= b.lastUpdate) a else b
        val older = if (a.lastUpdate >= b.lastUpdate) b else a
        // Takes the earliest positive dateAdded: 0 and 500 give 500, and 300 and 500 give 300. If
        // neither is positive, newer's value is kept.
        val mergedDateAdded = listOf(newer.dateAdded, older.dateAdded)
            .filter { it > 0L }
            .minOrNull() ?: newer.dateAdded
        // Whitespace-only strings count as missing; for the space fields, only values above zero
        // count as present.
        fun pick(primary: String, fallback: String): String =
            if (primary.isBlank()) fallback else primary
        // Fields not listed, such as ssl, utf8, securityTouchId, allowSelfSignedCertificate and
        // syncUuid, come from newer unchanged.
        return newer.copy(
            name = pick(newer.name, older.name),
            ip = pick(newer.ip, older.ip),
            port = pick(newer.port, older.port),
            account = pick(newer.account, older.account),
            password = pick(newer.password, older.password),
            version = pick(newer.version, older.version),
            securityPassword = pick(newer.securityPassword, older.securityPassword),
            protocolType = pick(newer.protocolType, older.protocolType),
            lastUpdate = maxOf(newer.lastUpdate, older.lastUpdate),
            dateAdded = mergedDateAdded,
            mac = pick(newer.mac, older.mac),
            encoding = pick(newer.encoding, older.encoding),
            transportMode = pick(newer.transportMode, older.transportMode),
            identifyMethod = pick(newer.identifyMethod, older.identifyMethod),
            key = pick(newer.key, older.key),
            totalSpace = if (newer.totalSpace > 0L) newer.totalSpace else older.totalSpace,
            usedSpace = if (newer.usedSpace > 0L) newer.usedSpace else older.usedSpace,
            freeSpace = if (newer.freeSpace > 0L) newer.freeSpace else older.freeSpace,
            avatarUrl = pick(newer.avatarUrl, older.avatarUrl),
        )
    }

    /**
     * Copies a local row field for field; the database id is not carried into the DTO.
     */
    private fun Server.toHubDto(): HubRemoteServerEntryDto = HubRemoteServerEntryDto(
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
    )

    /**
     * The reverse mapping. id comes from the caller so that an update targets the existing row.
     */
    private fun HubRemoteServerEntryDto.toServerEntity(id: Int): Server = Server(
        id = id,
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
        syncUuid = syncUuid,
    )
}
