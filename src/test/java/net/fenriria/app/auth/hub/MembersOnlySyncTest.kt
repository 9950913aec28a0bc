/*
 * Shows that daily reading stats and reading progress reach the hub only once the account has an
 * active membership. It also shows how a progress key is built from a book URL. The first test
 * seeds one stat row and one book, then refreshes the subscription summary that both sync classes
 * read. It expects both syncs to fail and nothing to reach the server. After a Pro membership is
 * set and the summary refreshed again, the same syncs succeed. Both syncs share one summary
 * repository, so its refresh has to come before each round of sync calls.
 */
package net.fenriria.app.auth.hub

import android.app.Application
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import java.io.File
import java.time.Instant
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.runBlocking
import net.fenriria.app.database.Book
import net.fenriria.app.database.Server
import net.fenriria.app.ui.subscription.model.HubSubscriptionCommodityApi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Daily reading stats and reading progress go to the hub only for members. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MembersOnlySyncTest {
    private val rig = HubTestRig()
    private val email = "stats@example.org"
    private val summary = HubAuthSubscriptionSummaryRepository(
        rig.retrofit.create(HubSubscriptionCommodityApi::class.java),
        rig.retrofit.create(HubAuthSubscriptionApi::class.java),
        HubAuthSubscriptionSummaryDiskCache(rig.context),
    )
    /**
     * Device ids persist in a DataStore file under the app's files directory.
     */
    private val deviceIds = ReadingCloudDeviceIdStore(
        PreferenceDataStoreFactory.create { File(rig.context.filesDir, "device_ids.preferences_pb") },
    )
    private val sync = ReadingDailyStatsHubSync(rig.db, rig.api, rig.tokenStore, summary, deviceIds)
    private val progress = ReadingProgressHubSync(rig.db, rig.api, rig.tokenStore, summary, deviceIds)

    @After
    fun close() = rig.close()

    @Test
    fun onlyMembersSyncStatsAndProgress() = runBlocking {
        rig.server.addCommodity(11, "Pro", 2, 2500, null)
        val id = rig.signUp(email)
        val today = LocalDate.now().toString()
        // A raw SQL insert of 600 seconds for today, the value the member sync later returns.
        rig.db.openHelper.writableDatabase.execSQL(
            "INSERT INTO reading_daily_stat (day_key, total_seconds, updated_at_epoch_ms) VALUES (?, ?, ?)",
            arrayOf<Any>(today, 600L, System.currentTimeMillis()),
        )

        rig.db.bookDao().insert(Book(title = "Atlas", url = "content://books/atlas.zip", pageCount = 40,
            readingIndex = 12, lastReadAtEpochMs = System.currentTimeMillis()))

        summary.refresh(id)
        assertTrue(sync.sync().isFailure)
        assertTrue(progress.sync().isFailure)
        // The refused sync left no progress items on the server.
        assertTrue(rig.api.getReadingProgress().execute().body()!!.data!!.items.orEmpty().isEmpty())
        // A refused sync also leaves the local cache of cloud day totals empty.
        assertEquals(emptyMap<String, Long>(), sync.cachedCloudDaySeconds())

        rig.server.setMembership(email, 11, true, Instant.now().plus(30, ChronoUnit.DAYS).toString(), "pro", null, null)
        summary.refresh(id)
        // sync returns the map of seconds per day, here today mapped to 600.
        assertEquals(mapOf(today to 600L), sync.sync().getOrThrow())
        progress.sync().getOrThrow()
        // single also checks that exactly one item was saved: the Atlas book at reading index 12.
        val saved = rig.api.getReadingProgress().execute().body()!!.data!!.items!!.single()
        assertEquals(12, saved.readingIndex)
        assertEquals("Atlas", saved.title)
    }

    @Test
    fun progressKeyTakesTheServerWhoseAddressTheUrlNames() {
        val servers = listOf(
            Server(id = 1, ip = "192.168.1.1", protocolType = "smb", syncUuid = "first"),
            Server(id = 2, ip = "192.168.1.10", protocolType = "smb", syncUuid = "second"),
        )
        assertEquals("smb:second:/books/a.zip", ReadingProgressBookKey.INSTANCE.forUrl("smb://192.168.1.10/books/a.zip", servers))
    }
}
