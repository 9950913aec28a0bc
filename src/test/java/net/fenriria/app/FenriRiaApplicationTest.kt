/*
 * Checks the refresh-token callback that ProviderManager holds once the app has started. The test
 * inserts server rows through the Room DAO, which it reaches via a Hilt entry point, then calls
 * the callback with a row id and a token and reads the row back. It covers three cases. A CymeVio
 * row gets the token as its password and a newer lastUpdate. A row of another protocol stays
 * exactly as it was. Passing the same token a second time leaves the row untouched.
 */
package net.fenriria.app

import androidx.test.core.app.ApplicationProvider
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.runBlocking
import net.fenriria.app.database.ProtocolType
import net.fenriria.app.database.Server
import net.fenriria.app.di.CymeVioRefreshPersistenceEntryPoint
import net.fenriria.network.ProviderManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FenriRiaApplicationTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    /**
     * The database comes out of the application's Hilt graph, so the test does not build a
     * database of its own.
     */
    private val db = EntryPointAccessors.fromApplication(app, CymeVioRefreshPersistenceEntryPoint::class.java).appDatabase()

    /**
     * The DAO returns the new row id as a Long; it is narrowed to Int because the callback takes
     * Int ids.
     */
    private fun save(server: Server): Int = runBlocking { db.serverDao().insert(server).toInt() }
    private fun load(id: Int): Server = runBlocking { db.serverDao().get(id.toLong())!! }

    @Test
    fun rotatedRefreshTokenIsWrittenBackToItsCymeVioRowOnly() {
        // The persistence callback is read from ProviderManager, and !! fails the test if the
        // app's startup left it unset.
        assertTrue(app is FenriRiaApplication)
        val persist = ProviderManager.instance.baiduRefreshTokenPersistence!!
        val pan = save(Server(name = "pan", protocolType = ProtocolType.CymeVio.value, password = "old", lastUpdate = 1L))
        val smb = save(Server(name = "nas", protocolType = ProtocolType.SMB.value, password = "secret", lastUpdate = 1L))

        persist(pan, "rotated")
        val written = load(pan)
        assertEquals("rotated", written.password)
        // A stamp greater than the inserted 1 shows that the write also refreshed lastUpdate.
        assertTrue(written.lastUpdate > 1L)

        // A row of another type keeps its password.
        persist(smb, "rotated")
        // The whole row is compared, with only the id filled in, so a change to any field fails
        // the test, not only a change to the password.
        assertEquals(Server(name = "nas", protocolType = ProtocolType.SMB.value, password = "secret", lastUpdate = 1L).copy(id = smb), load(smb))

        // The same token again writes nothing.
        runBlocking { db.serverDao().update(written.copy(lastUpdate = 5L)) }
        persist(pan, "rotated")
        assertEquals(5L, load(pan).lastUpdate)
    }
}
