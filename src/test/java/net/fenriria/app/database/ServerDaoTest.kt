/*
 * Round-trips a Server row through ServerDao on an in-memory Room database: insert, read by id and
 * by syncUuid, update, then delete by syncUuid. allowMainThreadQueries lets the runBlocking calls
 * run on the test thread.
 */
package net.fenriria.app.database

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ServerDaoTest {
    private val db = Room.inMemoryDatabaseBuilder(
        ApplicationProvider.getApplicationContext<Application>(),
        AppDatabase::class.java,
    ).allowMainThreadQueries().build()

    @After
    fun close() = db.close()

    @Test
    fun serverIsSavedAndReadBack() = runBlocking {
        val dao = db.serverDao()
        val id = dao.insert(
            Server(name = "nas", ip = "127.0.0.1", port = "445", account = "reader", password = "pw",
                protocolType = ProtocolType.SMB.value, nickname = "shelf", syncUuid = "u-1"),
        )
        // insert returns the new row id, which get then looks up.
        val saved = dao.get(id)!!
        assertEquals("nas", saved.name)
        assertEquals("reader", saved.account)
        assertEquals("shelf", saved.nickname)
        // Data-class equality, so the syncUuid lookup must return the same row in every field.
        assertEquals(saved, dao.getBySyncUuid("u-1"))

        dao.update(saved.copy(password = "new"))
        // single also proves that update replaced the row instead of adding a second one.
        assertEquals("new", dao.getAll().single().password)

        dao.deleteBySyncUuid("u-1")
        // Deleting by syncUuid removes the row, so the lookup by id now returns null.
        assertNull(dao.get(id))
    }
}
