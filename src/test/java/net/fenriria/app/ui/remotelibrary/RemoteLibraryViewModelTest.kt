/*
 * Runs the remote library view model against file servers outside the test; their ports and disk
 * root come from system properties, with defaults. Each test gets an in-memory database, a fresh
 * setting store, and a view model whose hub sync and token store are both the signed-out one.
 * Helpers insert an SMB server row, connect, list the root and go down one folder at a time. Each
 * step waits on await(), which lists the current folder again every 2 s while it polls. One test
 * checks that a refused port or a wrong password throws and lists nothing. The other checks that a
 * folder named like its parent keeps its own path segment.
 */
package net.fenriria.app.ui.remotelibrary

import android.app.Application
import android.os.Environment
import android.os.Looper
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import java.io.File
import java.io.IOException
import kotlinx.coroutines.runBlocking
import net.fenriria.app.auth.hub.HubAuthApiService
import net.fenriria.app.auth.hub.SignedOutTokenStore
import net.fenriria.app.auth.hub.RemoteServersHubSync
import net.fenriria.app.database.AppDatabase
import net.fenriria.app.database.ProtocolType
import net.fenriria.app.database.Server
import net.fenriria.app.di.PersistentSettingStore
import net.fenriria.app.model.FileObject
import net.fenriria.app.model.FileType
import net.fenriria.app.transfer.TransferCoordinator
import net.fenriria.app.transfer.TransferStatus
import net.fenriria.app.ui.reader.contentreader.ArchivePasswordRequiredException
import net.lingala.zip4j.io.outputstream.ZipOutputStream
import net.lingala.zip4j.model.ZipParameters
import net.lingala.zip4j.model.enums.EncryptionMethod
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit

/**
 * Browses the loopback Samba and WebDAV servers that tools/start-servers.sh starts (share "books",
 * folder "library" with first.txt and second.bin).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RemoteLibraryViewModelTest {
    @get:Rule val tmp = TemporaryFolder()

    private val context = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var db: AppDatabase
    private lateinit var store: PersistentSettingStore
    private lateinit var vm: RemoteLibraryViewModel

    /**
     * These stay strings because Server.port takes a string; a system property overrides each
     * default.
     */
    private val smbPort = System.getProperty("fenriria.smb.port", "4450")
    private val davPort = System.getProperty("fenriria.dav.port", "8090")
    /**
     * The shares' files on disk; the twin-folder test writes under its smb/books subfolder and
     * expects the change through the share.
     */
    private val serverRoot = File(System.getProperty("fenriria.server.root", "/tmp/fenriria-servers"))

    private val signedOut = SignedOutTokenStore

    @Before
    fun setUp() {
        db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        // newFile reserves a unique name in the temp folder; deleting the file right away leaves
        // DataStore no file, so it starts empty.
        store = PersistentSettingStore(PreferenceDataStoreFactory.create { tmp.newFile("s.preferences_pb").also { it.delete() } })
        val hubApi = Retrofit.Builder().baseUrl("http://127.0.0.1:9/").build().create(HubAuthApiService::class.java)
        // The sync and the view model share the signed-out token store, so no hub account is
        // involved.
        vm = RemoteLibraryViewModel(db, store, context, RemoteServersHubSync(db, hubApi, signedOut), signedOut)
    }

    @After
    fun tearDown() {
        // backToPrev suspends, so it runs inside runBlocking, and it finishes before the database
        // is closed.
        runBlocking { vm.backToPrev() }
        db.close()
    }

    /** Waits for [condition], listing the current folder again now and then (other suites share these servers). */
    private fun await(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        var next = System.currentTimeMillis() + 2_000
        while (!condition()) {
            shadowOf(Looper.getMainLooper()).idle()
            if (System.currentTimeMillis() > end) fail("$what; state=${vm.state.value} files=${names()}")
            if (System.currentTimeMillis() > next) {
                vm.listFiles()
                next += 2_000
            }
            Thread.sleep(20)
        }
    }

    private fun names() = vm.files.value.map { it.name }
    /**
     * single() throws when no entry, or more than one, has the name, so callers await the name
     * before looking it up.
     */
    private fun entry(name: String): FileObject = vm.files.value.single { it.name == name }

    /**
     * The defaults give working credentials; tests override the password or the port to break a
     * single one.
     */
    private fun smb(password: String = "fenriria-pw", port: String = smbPort) = runBlocking {
        val server = Server(name = "nas", ip = "127.0.0.1", port = port, account = "fenriria", password = password,
            protocolType = ProtocolType.SMB.value)
        // insert returns the generated Long row id; copying it back as an Int makes the server
        // handed to connectServer match its stored row.
        server.copy(id = db.serverDao().insert(server).toInt())
    }

    /** Connects to the Samba share and opens books. */
    private fun openShare() = runBlocking {
        vm.connectServer(smb())
        vm.listFiles()
        await("share listed") { "books" in names() }
        // Each step awaits a name that only the new folder holds before the next step, as entry()
        // reads the current listing.
        vm.openDirectory(entry("books"))
        await("books listed") { "library" in names() }
    }

    /** Then books/library. */
    private fun openLibraryFolder() = runBlocking {
        openShare()
        vm.openDirectory(entry("library"))
        await("library listed") { "first.txt" in names() && "second.bin" in names() }
    }

    @Test
    fun refusedConnectionAndWrongPasswordAreThrownAndListNothing() = runBlocking {
        // One server uses port "1" and the other a wrong password. Each must make connectServer
        // throw an IOException, and the listing that follows, joined rather than polled, must
        // leave no names.
        for (server in listOf(smb(port = "1"), smb(password = "not-the-password"))) {
            assertTrue(runCatching { vm.connectServer(server) }.exceptionOrNull() is IOException)
            vm.listFiles().join()
            assertEquals(emptyList<String>(), names())
        }
    }

    @Test
    fun aFolderNamedLikeItsParentKeepsItsPathSegment() = runBlocking {
        // The nanoTime suffix keeps the name unique among runs that share the server directory.
        val name = "twin-${System.nanoTime()}"
        val outer = File(serverRoot, "smb/books/$name")
        // Creates books/<name>/<name>/inner.txt on disk; mkdirs on the file's parent makes both
        // twin folders.
        File(outer, "$name/inner.txt").apply { parentFile!!.mkdirs() }.writeText("inner")
        try {
            openShare()
            await("outer listed") { name in names() }
            // Opened twice, the path becomes books / twin / twin.
            vm.openDirectory(entry(name))
            vm.openDirectory(entry(name))
            // Also waits for connecting to turn false, so the navigation below starts with no
            // connection under way.
            await("inner listed") { "inner.txt" in names() && !vm.connecting.value }
            // books / twin / twin: keeping two segments opens the outer twin.
            vm.navigateToPathSegment(2)
            // The outer folder holds only its twin, so the listing must be exactly that one name;
            // inner.txt here would mean the inner folder was still open.
            await("outer listed again") { names() == listOf(name) }
        } finally {
            // Runs even when a wait fails, so the shared share loses the test's folders either
            // way.
            outer.deleteRecursively()
        }
    }
}
