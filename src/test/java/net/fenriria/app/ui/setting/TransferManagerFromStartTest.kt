/*
 * Runs the app from first launch through a full upload to a Samba share on loopback, then checks
 * the transfer manager's pause, resume and remove controls against the upload's real byte count.
 * The test builds its own SMB provider next to the app's, uses it to create a fresh folder, and
 * later uses it to check the uploaded size and delete what it made. A documents provider serves
 * the local book and can be switched to slow reads, which keeps the upload running long enough to
 * be paused. Static switches and the recomposer factory are shared across tests, so the finally
 * block resets them.
 */
package net.fenriria.app.ui.setting

import android.app.Application
import android.provider.DocumentsContract
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.platform.WindowRecomposerFactory
import androidx.compose.ui.platform.WindowRecomposerPolicy
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import java.io.File
import kotlin.random.Random
import net.fenriria.app.APP_START_SANDBOX
import net.fenriria.app.AppViewModel
import net.fenriria.app.MainActivity
import net.fenriria.app.R
import net.fenriria.app.ScreenDriver
import net.fenriria.app.StartApp
import net.fenriria.app.alnorex.TreeDocumentsProvider
import net.fenriria.app.auth.hub.TestAndroidKeyStore
import net.fenriria.app.database.ProtocolType
import net.fenriria.app.database.Server
import net.fenriria.app.model.FileObject
import net.fenriria.app.model.FileType
import net.fenriria.app.ui.remotelibrary.RemoteLibraryViewModel
import net.fenriria.network.ProviderManager
import net.fenriria.network.SMBHybridFileProvider
import net.fenriria.network.ServerCredentials
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * From the app's start, a new user uploads a local book to the Samba shelf (share books on
 * loopback), sees it in the transfer manager, pauses, resumes and removes it. The book is read from
 * a slow source, so the upload lasts long enough to be seen.
 */
@OptIn(InternalComposeUiApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp-mdpi", instrumentedPackages = [APP_START_SANDBOX])
class TransferManagerFromStartTest {
    /**
     * Holds the shelf folder that TreeDocumentsProvider serves; the rule removes it after the
     * test.
     */
    @get:Rule val tmp = TemporaryFolder()
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * The port is read once and used twice: by the test's own SMB provider and as the text typed
     * into the form's port field, so both reach the same server.
     */
    private val smbPort = System.getProperty("fenriria.smb.port", "4450")
    private fun s(id: Int) = app.getString(id)
    /**
     * Lets ScreenDriver.settle run until done holds, with a limit of 15000; on timeout the
     * AssertionError lists the texts on screen, so a failure shows where the flow stopped.
     */
    private fun waitFor(what: String, done: () -> Boolean) {
        if (!ScreenDriver.settle(15000, done)) throw AssertionError("$what; on screen: ${ScreenDriver.texts()}")
    }

    @Test
    fun aSlowSmbUploadIsListedPausedResumedAndRemoved() {
        // The fixed seed 11 gives the same 4 * 1024 * 1024 = 4194304 bytes on every run; that size
        // is later compared with the file on the share.
        val bytes = Random(11).nextBytes(4 * 1024 * 1024)
        val shelf = tmp.newFolder("shelf")
        File(shelf, "Big Book.cbz").writeBytes(bytes)
        // The root is a static field, so it is set before the provider is created and every
        // provider instance serves this shelf.
        TreeDocumentsProvider.root = shelf
        Robolectric.buildContentProvider(TreeDocumentsProvider::class.java)
            .create(android.content.pm.ProviderInfo().apply { authority = TreeDocumentsProvider.AUTHORITY })
        // The tree URI is what the folder picker hands back later, pointing the local library at
        // the shelf.
        val treeUri = DocumentsContract.buildTreeDocumentUri(TreeDocumentsProvider.AUTHORITY, TreeDocumentsProvider.ROOT_ID)
        // The test's own folder on the Samba share.
        val server = Server(id = 1, ip = "127.0.0.1", port = smbPort, account = "fenriria", password = "fenriria-pw", protocolType = "smb")
        // The cast holds only if ProviderManager builds an SMBHybridFileProvider for an "smb"
        // server; a different type fails the test here.
        val smb = ProviderManager().getOrCreate(server, ServerCredentials(server.account, server.password)) as SMBHybridFileProvider
        val share = FileObject(documentId = "books", name = "books", path = "books", type = FileType.SharedName,
            protocolType = ProtocolType.SMB, hostname = "127.0.0.1")
        // The nanoTime suffix gives each run its own folder on the share, so files left by earlier
        // runs can't match, and the later wait can look for this exact name.
        val folder = "manager-${System.nanoTime()}"
        // A null result fails the test at once, before the app starts.
        val dir = smb.createSubdirectory(share, folder)!!

        // Infinite animations would keep the screen from ever settling, so they are stopped before
        // the activity is built.
        ScreenDriver.stopInfiniteAnimations()
        // The test keystore is installed before the activity is built, so the app's first use of
        // the keystore finds it.
        val controller = run { TestAndroidKeyStore.install(); Robolectric.buildActivity(MainActivity::class.java).setup() }
        // Each back press is followed by a short settle, so the next check sees the screen it led
        // to.
        val back = { controller.get().onBackPressedDispatcher.onBackPressed(); ScreenDriver.settle(500) }
        try {
            waitFor("privacy dialog") { ScreenDriver.shows(StartApp.AGREE) }
            ScreenDriver.click(StartApp.AGREE)
            waitFor("empty server list") { ScreenDriver.shows(s(R.string.server_empty_desc)) }

            // The Samba server, added through the form.
            ScreenDriver.click(s(R.string.server_add_title))
            waitFor("add menu") { ScreenDriver.shows(s(R.string.network_storage_smb)) }
            ScreenDriver.click(s(R.string.network_storage_smb))
            waitFor("add form") { ScreenDriver.shows(s(R.string.server_ip_placeholder)) }
            ScreenDriver.type(s(R.string.server_name_placeholder), "Samba shelf")
            ScreenDriver.type(s(R.string.server_ip_placeholder), "127.0.0.1")
            ScreenDriver.type(s(R.string.server_account_placeholder), "fenriria")
            ScreenDriver.type(s(R.string.server_password_placeholder), "fenriria-pw")
            // The port field is found by its default text "445" and gets smbPort in its place.
            ScreenDriver.type("445", smbPort)
            ScreenDriver.click(s(R.string.save))
            // Both texts are required: the saved server's name and the local library tab, which
            // means the form has closed.
            waitFor("server listed") { ScreenDriver.shows("Samba shelf") && ScreenDriver.shows(s(R.string.local_library)) }

            // The local library, in a folder picked through the system picker.
            ScreenDriver.click(s(R.string.local_library))
            waitFor("ask for a folder") { ScreenDriver.shows(s(R.string.permission_empty_button)) }
            ScreenDriver.click(s(R.string.permission_empty_button))
            val activity = controller.get()
            // Answers the pending folder request with treeUri, as the system picker would.
            ScreenDriver.answerFolderPicker(activity, treeUri)
            waitFor("the picked folder listed") { ScreenDriver.shows("Big Book.cbz") }
            // Switches the library to its list view, where the book shows as a row, before the
            // row's menu is opened.
            ScreenDriver.click(s(R.string.library_view_list))
            ScreenDriver.settle(300)

            // Upload to the shelf: the row's menu, then the server and its folder, then save.
            TreeDocumentsProvider.slowReads = true
            // Slow reads were switched on just above, so the upload started from this menu is
            // still running when the transfer manager opens.
            ScreenDriver.clickDescribed("more button", inside = "Big Book.cbz")
            ScreenDriver.settle(300)
            ScreenDriver.click(s(R.string.operation_upload))
            // The server list is reached once the upload menu entry is gone and the server's name
            // shows.
            waitFor("the server list") { ScreenDriver.shows("Samba shelf") && !ScreenDriver.shows(s(R.string.operation_upload)) }
            ScreenDriver.click("Samba shelf")
            waitFor("the shares") { ScreenDriver.shows("books") }
            // A click while the list still loads does nothing: each is repeated until the next list shows.
            waitFor("the test's folder") { ScreenDriver.shows(folder) || run { runCatching { ScreenDriver.click("books") }; false } }
            // The view model comes from the activity's provider, so it is the screen's own
            // instance; its current folder tells when the test's folder has been entered, not just
            // listed.
            val remote = ViewModelProvider(activity)[RemoteLibraryViewModel::class.java]
            waitFor("inside the folder") { remote.currentFileObject.value?.name == folder || run { runCatching { ScreenDriver.click(folder) }; false } }
            // Saving here enqueues the upload into the open folder.
            ScreenDriver.click(s(R.string.action_save))
            // The message hides after a delay on the wall clock, which a slow settle step may outlast: the Save button
            // leaves once the upload is enqueued.
            waitFor("enqueued") { ScreenDriver.shows(s(R.string.upload_enqueued)) || !ScreenDriver.shows(s(R.string.action_save)) }

            // The transfer manager, from the settings tab.
            repeat(8) { if (!ScreenDriver.shows(s(R.string.setting))) back() }
            // Up to 8 back presses above return to the tabs; a press is skipped once the settings
            // tab shows.
            ScreenDriver.click(s(R.string.setting))
            waitFor("settings tab") { ScreenDriver.shows(s(R.string.setting_transfer_manager)) }
            ScreenDriver.click(s(R.string.setting_transfer_manager))
            // The book's name and the running status must show together, so the upload is live
            // when pause is tapped.
            waitFor("the upload listed, running") {
                ScreenDriver.shows("Big Book.cbz") && ScreenDriver.shows(s(R.string.transfer_status_running))
            }
            // The coordinator from the activity's AppViewModel is the one the transfer manager
            // shows, so its byte count matches what is on screen.
            val coordinator = ViewModelProvider(activity)[AppViewModel::class.java].transferCoordinator
            // single() fails the test if the coordinator holds anything but this one transfer.
            fun sent() = coordinator.items.value.single().transferredBytes
            ScreenDriver.click(s(R.string.transfer_pause))
            waitFor("paused") { ScreenDriver.shows(s(R.string.transfer_status_paused)) }
            // The settle after the paused status lets a read already in flight finish before the
            // count is taken.
            ScreenDriver.settle(500)
            val atPause = sent()
            // A further settle with no change in the count shows that nothing moves while paused.
            ScreenDriver.settle(800)
            assertEquals("nothing is sent while paused", atPause, sent())
            // A count below 4194304 proves the pause came before the upload finished.
            assertTrue(atPause < bytes.size)

            ScreenDriver.click(s(R.string.transfer_resume))
            // Resume counts only when the status shows running and the sent bytes pass the count
            // at pause.
            waitFor("sending again") { ScreenDriver.shows(s(R.string.transfer_status_running)) && sent() > atPause }
            // Normal reads let the remaining bytes finish within the wait's limit.
            TreeDocumentsProvider.slowReads = false
            waitFor("completed") { ScreenDriver.shows(s(R.string.transfer_status_completed)) }
            // The size is read through the test's own provider, so it checks the share itself:
            // 4194304 bytes.
            assertEquals(bytes.size.toLong(), smb.listFiles(dir).single { it.name == "Big Book.cbz" }.size)

            ScreenDriver.click(s(R.string.transfer_remove))
            // Removing the only transfer leaves the empty-list text.
            waitFor("removed") { ScreenDriver.shows(s(R.string.transfer_list_empty)) }
        } finally {
            // The switch is static, so it is cleared here even when the test fails, or later tests
            // would read slowly.
            TreeDocumentsProvider.slowReads = false
            controller.pause().stop().destroy()
            // The recomposer factory is global, so it is set back to LifecycleAware for the tests
            // that follow.
            WindowRecomposerPolicy.setFactory(WindowRecomposerFactory.LifecycleAware)
            // The folder's files are deleted first, then the emptied folder.
            smb.listFiles(dir).forEach { smb.deleteFile(it) }
            smb.deleteFile(dir)
        }
    }
}
