package net.fenriria.app.ui.network

import android.app.Application
import androidx.compose.material.DrawerState
import androidx.compose.material.DrawerValue
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.Density
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.navigation.NavHostController
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.runBlocking
import net.fenriria.app.AppViewModel
import net.fenriria.app.auth.hub.HubAuthApiService
import net.fenriria.app.auth.hub.SignedOutTokenStore
import net.fenriria.app.auth.hub.RemoteServersHubSync
import net.fenriria.app.database.AppDatabase
import net.fenriria.app.database.ProtocolType
import net.fenriria.app.database.SMBVersion
import net.fenriria.app.database.Server
import net.fenriria.app.di.PersistentSettingStore
import net.fenriria.app.transfer.TransferCoordinator
import net.fenriria.app.ui.navigation.AppHomeState
import net.fenriria.app.ui.remotelibrary.RemoteLibraryViewModel
import net.fenriria.app.ui.theme.AppThemeState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit

/** The add-server save path and the home list, against the loopback Samba and WebDAV servers. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AddServerTest {
    @get:Rule val tmp = TemporaryFolder()

    private val context = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var db: AppDatabase
    private lateinit var appViewModel: AppViewModel
    private lateinit var serverViewModel: ServerViewModel
    private lateinit var remoteLibraryViewModel: RemoteLibraryViewModel
    private lateinit var appHomeState: AppHomeState

    private val smbPort = System.getProperty("fenriria.smb.port", "4450")
    private val davPort = System.getProperty("fenriria.dav.port", "8090")

    private val signedOut = SignedOutTokenStore

    @Before
    fun setUp() {
        db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        val store = PersistentSettingStore(PreferenceDataStoreFactory.create { tmp.newFile("s.preferences_pb").also { it.delete() } })
        val hubSync = RemoteServersHubSync(db, Retrofit.Builder().baseUrl("http://127.0.0.1:9/").build().create(HubAuthApiService::class.java), signedOut)
        appViewModel = AppViewModel(db, store, tmp.newFolder("books"), tmp.newFolder("covers"), tmp.newFolder("glide"),
            tmp.newFolder("home"), TransferCoordinator(context, store), context)
        serverViewModel = ServerViewModel(db, context, hubSync, signedOut)
        remoteLibraryViewModel = RemoteLibraryViewModel(db, store, context, hubSync, signedOut)
        val sheet = { ModalBottomSheetState(ModalBottomSheetValue.Hidden, Density(1f)) }
        appHomeState = AppHomeState(mutableStateOf(AppThemeState()), ScaffoldState(DrawerState(DrawerValue.Closed), SnackbarHostState()),
            sheet(), sheet(), NavHostController(context), MainScope())
    }

    @After
    fun tearDown() = db.close()

    /** Saves the add-server form as the screen does, for a new server or the edited [editing]. */
    private fun save(protocol: String, name: String, address: String, account: String, password: String, port: String, editing: Server? = null) = runBlocking {
        addServerSaveAction(
            protocol, serverViewModel, appHomeState, appViewModel, context, mutableStateOf(editing),
            mutableStateOf(""), mutableStateOf(name), mutableStateOf(address), mutableStateOf(account),
            mutableStateOf(password), mutableStateOf(port), mutableStateOf<SMBVersion>(SMBVersion.Auto),
            mutableStateOf(false), mutableStateOf(false), remoteLibraryViewModel,
        )
    }

    private fun listed(): List<Server> = runBlocking {
        serverViewModel.loadingServerList()
        (serverViewModel.state.value as ServerViewState.Success).serverList
    }

    @Test
    fun addsListsRenamesRemovesAndConnects() {
        // The add menu hands the form a blank server of the protocol (setSmbServer).
        save(ProtocolType.SMB.value, "NAS", "127.0.0.1", "fenriria", "fenriria-pw", smbPort, Server(protocolType = ProtocolType.SMB.value))
        save(ProtocolType.WebDAV.value, "DAV", "http://127.0.0.1:$davPort/dav", "fenriria", "fenriria-pw", davPort)
        val both = listed()
        assertEquals(listOf("NAS", "DAV"), both.map { it.name })
        assertEquals(listOf("smb", "webdav"), both.map { it.protocolType })
        assertTrue(both.all { it.syncUuid.isNotBlank() && it.dateAdded > 0 })

        val nas = both.first { it.name == "NAS" }
        save(ProtocolType.SMB.value, "Shelf", nas.ip, nas.account, nas.password, nas.port, editing = nas)
        assertEquals(listOf(nas.id to "Shelf"), listed().filter { it.protocolType == "smb" }.map { it.id to it.name })

        runBlocking { serverViewModel.removeServer(listed().first { it.name == "Shelf" }) }
        val left = listed().single()
        assertEquals("DAV", left.name)

        val entries = runBlocking { remoteLibraryViewModel.connectServer(left) }
        assertTrue(entries > 0)
        assertEquals(left, remoteLibraryViewModel.connectedServer.value)
    }
}
