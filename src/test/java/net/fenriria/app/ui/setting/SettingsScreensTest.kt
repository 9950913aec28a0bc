package net.fenriria.app.ui.setting

import android.app.Application
import android.content.ComponentName
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import net.fenriria.app.AppViewModel
import net.fenriria.app.R
import net.fenriria.app.alnorex.AlnoRexServer
import net.fenriria.app.database.AppDatabase
import net.fenriria.app.di.PersistentSettingStore
import net.fenriria.app.transfer.TransferCoordinator
import net.fenriria.app.transfer.TransferStatus
import net.fenriria.app.ui.navigation.AppHomeState
import net.fenriria.app.ui.navigation.Screen
import net.fenriria.app.ui.navigation.rememberAppHomeState
import net.fenriria.app.ui.theme.FenriRiaTheme
import net.fenriria.app.ui.upload.UploadServerScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import net.fenriria.app.alnorex.TreeDocumentsProvider
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The settings screens on a view model built from the app's own store, database and directories. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingsScreensTest {
    val compose = createAndroidComposeRule<ComponentActivity>()
    val tmp = TemporaryFolder()

    // The screens are hosted in a plain activity, which the app's manifest doesn't declare.
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            shadowOf(ApplicationProvider.getApplicationContext<Application>().packageManager)
                .addActivityIfNotPresent(ComponentName(ApplicationProvider.getApplicationContext(), ComponentActivity::class.java))
        }
    }).around(tmp).around(compose)

    private val app: Application get() = ApplicationProvider.getApplicationContext()
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), AppDatabase::class.java)
        .allowMainThreadQueries().build()
    private val store by lazy { PersistentSettingStore(PreferenceDataStoreFactory.create { File(tmp.root, "settings.preferences_pb") }) }

    @After
    fun close() {
        AlnoRexServer.listenHost = "0.0.0.0"
        db.close()
    }

    private fun dir(name: String) = File(tmp.root, name).apply { mkdirs() }

    private fun viewModel() = AppViewModel(
        db, store, dir("books"), dir("covers"), dir("glide"), dir("home"), TransferCoordinator(app, store), app
    )

    private fun show(route: String, screen: @Composable (AppHomeState) -> Unit) {
        compose.setContent {
            FenriRiaTheme(darkTheme = false) {
                val state = rememberAppHomeState()
                NavHost(state.navController, startDestination = route) {
                    composable(route) { screen(state) }
                }
            }
        }
        compose.waitForIdle()
    }

    private fun waitUntil(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(what, done())
    }

    @Test
    fun aboutShowsTheVersionAndOpensTheWebsiteInTheWebView() {
        val vm = viewModel()
        compose.setContent {
            FenriRiaTheme(darkTheme = false) {
                val state = rememberAppHomeState()
                NavHost(state.navController, startDestination = Screen.AboutScreen.route) {
                    composable(Screen.AboutScreen.route) { AboutScreen(vm, state) }
                    composable(Screen.WebViewScreen.route) { WebViewScreen(vm, state) }
                }
            }
        }
        compose.onNodeWithText("Version", substring = true).assertExists()
        compose.onNodeWithText(app.getString(R.string.about_row_website)).performScrollTo().performClick()
        compose.waitForIdle()
        val site = app.getString(R.string.about_contact_website_url)
        assertEquals(site, vm.url)
        fun webViews(v: android.view.View): List<android.webkit.WebView> = when (v) {
            is android.webkit.WebView -> listOf(v)
            is android.view.ViewGroup -> (0 until v.childCount).flatMap { webViews(v.getChildAt(it)) }
            else -> emptyList()
        }
        assertEquals(site, shadowOf(webViews(compose.activity.window.decorView).single()).lastLoadedUrl)
    }

    @Test
    fun anUploadIsListedAndPausedInTheTransferManager() {
        val vm = viewModel()
        val uri = TreeDocumentsProvider.pickedFile(tmp.newFolder(), "vol3.zip") { writeBytes(ByteArray(4096)) }
        val smb = net.fenriria.network.ProviderManager().getOrCreate(
            net.fenriria.app.database.Server(id = 1, ip = "127.0.0.1", port = "4450", account = "fenriria", password = "fenriria-pw", protocolType = "smb"),
            net.fenriria.network.ServerCredentials("fenriria", "fenriria-pw")
        ) as net.fenriria.network.SMBHybridFileProvider
        val share = net.fenriria.app.model.FileObject(documentId = "books", name = "books", path = "books",
            type = net.fenriria.app.model.FileType.SharedName, protocolType = net.fenriria.app.database.ProtocolType.SMB, hostname = "127.0.0.1")
        val dir = smb.createSubdirectory(share, "manager-${System.nanoTime()}")!!
        show(Screen.TransferManagerScreen.route) { TransferManagerScreen(it, vm) }
        vm.transferCoordinator.enqueueSmbUpload(listOf(uri.toString() to "vol3.zip"), dir, smb)
        val id = vm.transferCoordinator.items.value.single().id
        vm.transferCoordinator.pause(id)
        compose.waitForIdle()
        compose.onNodeWithText("vol3.zip").assertExists()
        compose.onNodeWithText(app.getString(R.string.transfer_status_paused)).assertExists()
        compose.onNodeWithText(app.getString(R.string.transfer_resume)).performClick()
        waitUntil("the upload") { vm.transferCoordinator.items.value.single().status == TransferStatus.COMPLETED }
        compose.onNodeWithText(app.getString(R.string.transfer_remove)).performClick()
        waitUntil("removed") { vm.transferCoordinator.items.value.isEmpty() }
    }

    @Test
    fun uploadServerTakesAFileFromLoopback() {
        AlnoRexServer.listenHost = "127.0.0.1"
        val vm = viewModel()
        show(Screen.UploadServerScreen.route) { UploadServerScreen(vm, it) }
        val address = compose.onAllNodesWithText("http://127.0.0.1:", substring = true).onFirst()
            .fetchSemanticsNode().config[androidx.compose.ui.semantics.SemanticsProperties.Text].first().text
        val b = "b0undary"
        val body = ("--$b\r\nContent-Disposition: form-data; name=\"path\"\r\n\r\n/\r\n" +
            "--$b\r\nContent-Disposition: form-data; name=\"files[]\"; filename=\"vol4.cbz\"\r\nContent-Type: application/octet-stream\r\n\r\nPK\r\n--$b--\r\n").toByteArray()
        val c = URL(address + "upload").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "multipart/form-data; boundary=$b")
        c.outputStream.use { it.write(body) }
        assertEquals(200, c.responseCode)
        assertEquals("PK", File(vm.homeDirectory, "vol4.cbz").readText())
    }
}
