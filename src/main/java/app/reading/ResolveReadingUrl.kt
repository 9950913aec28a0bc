/*
 * Picks the URL for a recent reading entry: the stored URL when the book is on this device and the
 * URL is not blank, otherwise a cloud lookup given the host's pages. Returns null when the synced
 * server is absent.
 */
package app.reading

import android.util.Log
import app.bookmark2.BookPageLister
import app.reading2.RecentReadingItem
import net.fenriria.app.auth.hub.ReadingCloudOpenUrl

class ResolveReadingUrl(
    private val request: RecentReadingItem,
    private val source: BookPageLister,
) {

    suspend fun resolve(): String? {
        val item = request

        if (item.presentOnThisDevice && !item.url.isBlank()) {
            return item.url
        }

        val result = ReadingCloudOpenUrl.resolve(
            hubOpenPageUrl = item.url,
            bookKey = item.bookKey,
            serverSyncUuid = item.serverSyncUuid,
            protocolType = item.protocolType,
            hostPages = source.listPages(),
        )

        // The result's URL may still be blank; the caller treats that as a failure.
        if (!result.serverPresent) {
            Log.w(
                "ReadingRecordOpener",
                "open recent reading: synced server missing bookKey=${item.bookKey} syncUuid=${item.serverSyncUuid} proto=${item.protocolType}",
            )
            return null
        }

        return result.url
    }
}
