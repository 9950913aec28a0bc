/*
 * Picks a cover for a directory: a stored custom WebP cover comes first. When recursive, the next
 * choice is a book picked from the folder's own children, then one from each subfolder in turn,
 * and otherwise a placeholder. resolve puts resolveUncached behind an in-memory cache whose key
 * combines the folder key, the recursive flag, the store's version and the library list version,
 * so bumping either version leaves old entries unused. A busy store gives a placeholder that is
 * not cached, and cancellation passes through. Other failures are logged and become a placeholder.
 */
package app.cover2

import android.util.Log
import kotlin.coroutines.cancellation.CancellationException
import java.util.concurrent.ConcurrentHashMap
import net.fenriria.app.model.FileObject
import net.fenriria.app.model.FileType

class FolderCoverResolver2(val store: FolderCoverStore) {
    val cache = ConcurrentHashMap<String, CacheEntry>()

    suspend fun resolve(
        folder: FileObject,
        recursive: Boolean,
        listChildren: suspend (FileObject) -> List<FileObject>,
        libraryListVersion: Long,
        knownSubfolderDepth: Int
    ): CoverKey {
        if (folder.type != FileType.Directory) return CoverKey.PlaceholderVisual
        val folderKey = FolderCoverStore.keyOf(folder)
        val coverVersion = store.version.value
        // Example signature: folder key "k", recursive, cover version 3, list version 7 gives
        // "k|true|3|7".
        val signature = listOf(
            folderKey,
            recursive.toString(),
            coverVersion.toString(),
            libraryListVersion.toString()
        ).joinToString("|")

        val now = System.currentTimeMillis()
        val cached = cache[signature]
        if (cached != null) {
            val age = now - cached.timestampMs
            // Placeholders expire after 15 s and real covers after 120 s, so a folder without a
            // cover is checked again sooner.
            val ttlMs = if (cached.visual is CoverKey.PlaceholderVisual) 15_000L else 120_000L
            if (age < ttlMs) return cached.visual
        }

        // A busy store yields a placeholder that is not cached.
        val result = try {
            resolveUncached(folder, recursive, listChildren, knownSubfolderDepth)
        } catch (t: FolderCoverBusyException) {
            return CoverKey.PlaceholderVisual
        }

        // Removes this folder's entries under other signatures, such as ones left by an earlier
        // cover version, so they don't stay until eviction.
        val stalePrefix = "$folderKey|"
        cache.keys
            .filter { it.startsWith(stalePrefix) && it != signature }
            .forEach { cache.remove(it) }

        cache[signature] = CacheEntry(visual = result, timestampMs = now)
        // Caps the cache at 128 entries: first it drops entries older than 120 s, then, if still
        // over, the oldest by timestamp; with 131 fresh entries the 3 oldest go.
        if (cache.size > 128) {
            cache.entries
                .filter { now - it.value.timestampMs > 120_000L }
                .map { it.key }
                .forEach { cache.remove(it) }
            if (cache.size > 128) {
                val toRemove = (cache.size - 128).coerceAtLeast(0)
                cache.entries
                    .sortedBy { it.value.timestampMs }
                    .take(toRemove)
                    .forEach { cache.remove(it.key) }
            }
        }
        return result
    }

    suspend fun resolveUncached(
        folder: FileObject,
        recursive: Boolean,
        listChildren: suspend (FileObject) -> List<FileObject>,
        knownSubfolderDepth: Int
    ): CoverKey {
        // The stored file must exist and be non-empty; if not, selection falls through to the
        // folder's contents.
        if (store.hasCover(folder)) {
            val file = store.webpFile(FolderCoverStore.keyOf(folder))
            if (file.isFile && file.length() > 0L) {
                return CoverKey.CustomFileKey(file)
            }
        }
        if (!recursive) return CoverKey.PlaceholderVisual

        return runCatching {
            val children = listChildren(folder)
            // This return leaves resolveUncached directly from inside the runCatching lambda.
            FolderCoverSelector.pickCover(children)?.let { return CoverKey.ChildBookKey(it) }

            val subfolders = FolderCoverSelector.listSubfolders(knownSubfolderDepth, children)
            // Each subfolder is listed in order until one yields a cover, so the cost grows with
            // the number of subfolders that have none.
            subfolders.forEach { sub ->
                val subCover = FolderCoverSelector.pickCover(listChildren(sub))
                if (subCover != null) return CoverKey.ChildBookKey(subCover)
            }
            CoverKey.PlaceholderVisual
        }.getOrElse {
            // Rethrown so resolve returns a placeholder that is not cached, or so cancellation propagates.
            if (it is FolderCoverBusyException || it is CancellationException) throw it
            Log.w(
                "FolderCoverResolver",
                "resolveUncached failed name=${folder.name} msg=${it.message}",
                it
            )
            CoverKey.PlaceholderVisual
        }
    }
}
