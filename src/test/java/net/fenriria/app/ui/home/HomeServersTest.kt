/*
 * Walks the home tab's server list through the real MainActivity under Robolectric: a refused
 * form, adding SMB and WebDAV servers, renaming, removing and connecting. ScreenDriver finds and
 * reads screen elements by their visible text, with strings taken from resources, and every step
 * waits through settle with a 15-second limit. The current route is read from AppViewModel's
 * navController. ServerViewModel and RemoteLibraryViewModel are taken from the activity to check
 * the stored rows and the connection. Ports come from the fenriria.smb.port and fenriria.dav.port
 * system properties, falling back to 4450 and 8090.
 */
package net.fenriria.app.ui.home

import android.app.Application
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import net.fenriria.app.APP_START_SANDBOX
import net.fenriria.app.AppViewModel
import net.fenriria.app.MainActivity
import net.fenriria.app.R
import net.fenriria.app.ScreenDriver
import net.fenriria.app.StartApp
import net.fenriria.app.auth.hub.TestAndroidKeyStore
import net.fenriria.app.ui.navigation.Screen
import net.fenriria.app.ui.network.ServerViewModel
import net.fenriria.app.ui.network.ServerViewState
import net.fenriria.app.ui.remotelibrary.RemoteLibraryViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/**
 * From the app's start, a new user adds, lists, renames, removes and connects to network servers on
 * the home tab, against the loopback Samba (share books) and WebDAV servers.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = [APP_START_SANDBOX])
class HomeServersTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val smbPort = System.getProperty("fenriria.smb.port", "4450")
    private val davPort = System.getProperty("fenriria.dav.port", "8090")
    private lateinit var controller: ActivityController<MainActivity>

    private fun s(id: Int) = app.getString(id)
    /**
     * Returns null until the home state and its navController exist.
     */
    private fun route() = ViewModelProvider(controller.get())[AppViewModel::class.java]
        .appHomeState?.navController?.currentDestination?.route

    /** Starts the app as a new user, agrees to privacy and waits for the empty server list. */
    private fun start() {
        ScreenDriver.stopInfiniteAnimations()
        // The test keystore is installed before the activity is built and set up.
        controller = run { TestAndroidKeyStore.install(); Robolectric.buildActivity(MainActivity::class.java).setup() }
        assertTrue(ScreenDriver.settle(15000) { ScreenDriver.shows(StartApp.AGREE) })
        ScreenDriver.click(StartApp.AGREE)
        assertTrue(ScreenDriver.settle(15000) { ScreenDriver.shows(s(R.string.server_empty_desc)) })
    }

    private fun await(what: String, done: () -> Boolean) =
        assertTrue("$what; on screen (${route()}): ${ScreenDriver.texts()}", ScreenDriver.settle(15000, done))

    /** Picks [storage] in the add menu and waits for the add-server form. */
    private fun openAddForm(storage: Int, fromEmptyList: Boolean = false) {
        // An empty list shows an add button; otherwise the add menu opens from the control
        // described as more.
        if (fromEmptyList) ScreenDriver.click(s(R.string.server_add_title)) else ScreenDriver.clickDescribed("more")
        await("add menu") { ScreenDriver.shows(s(storage)) }
        ScreenDriver.click(s(storage))
        await("add form") { route() == Screen.AddServerScreen.route && ScreenDriver.shows(s(R.string.save)) }
    }

    private fun fillAndSave(name: String, addressPlaceholder: Int, address: String, port: String) {
        ScreenDriver.type(s(R.string.server_name_placeholder), name)
        ScreenDriver.type(s(addressPlaceholder), address)
        ScreenDriver.type(s(R.string.server_account_placeholder), "fenriria")
        ScreenDriver.type(s(R.string.server_password_placeholder), "fenriria-pw")
        // The port field is found by the text 445 it shows before it is edited.
        ScreenDriver.type("445", port)
        ScreenDriver.click(s(R.string.save))
        // Waits for the new row to appear with a usage line, which also requires being back on the
        // home route.
        await("$name listed") { listed(name) }
    }

    /** The usage line shown under [name] in its row ("used / total"), or null when no row shows [name]. */
    private fun usageOf(name: String): String? = ScreenDriver.texts().zipWithNext().firstOrNull { it.first == name }?.second

    /**
     * A row counts as listed only on the home route, and only when the text after the name
     * contains " / ".
     */
    private fun listed(name: String) = route() == Screen.HomeContainer.route && usageOf(name)?.contains(" / ") == true

    /** One start walks the job (a second MainActivity start in this class doesn't get past the privacy dialog). */
    @Test
    fun addsListsRenamesRemovesAndConnects() {
        start()
        // A Jianguoyun address without a password is refused: the form stays and nothing is listed.
        openAddForm(R.string.network_storage_jianguoyun, fromEmptyList = true)
        ScreenDriver.type(s(R.string.server_jianguoyun_account_placeholder), "me@example.com")
        ScreenDriver.click(s(R.string.save))
        await("refusal") { ScreenDriver.shows(s(R.string.server_jianguoyun_account_password_required)) }
        assertEquals(Screen.AddServerScreen.route, route())
        // Going back leaves the refused form without saving anything.
        controller.get().onBackPressedDispatcher.onBackPressed()
        await("empty list again") { ScreenDriver.shows(s(R.string.server_empty_desc)) }

        openAddForm(R.string.network_storage_smb, fromEmptyList = true)
        fillAndSave("Samba shelf", R.string.server_ip_placeholder, "127.0.0.1", smbPort)
        openAddForm(R.string.network_storage_webdav)
        // For WebDAV the address is a full URL that already includes the port, and the port field
        // is filled as well.
        fillAndSave("Dav shelf", R.string.server_webdav_url_placeholder, "http://127.0.0.1:$davPort/dav", davPort)
        // Usage is recorded on connecting; until then each row shows its empty usage line.
        assertEquals("-- / --", usageOf("Samba shelf"))
        assertEquals("-- / --", usageOf("Dav shelf"))

        val servers = ViewModelProvider(controller.get())[ServerViewModel::class.java]
        fun rows() = (servers.state.value as ServerViewState.Success).serverList
        // A snapshot of the rows before the rename, kept for comparison afterwards.
        val added = rows()
        // Rows come back in the order they were added, SMB first.
        assertEquals(listOf("smb", "webdav"), added.map { it.protocolType })
        // Each saved row got a non-blank syncUuid and a positive dateAdded.
        assertTrue(added.all { it.syncUuid.isNotBlank() && it.dateAdded > 0 })

        // Rename through the row menu: edit opens the add-server form holding the server, save lists the new name.
        ScreenDriver.longClick("Samba shelf")
        await("row menu") { ScreenDriver.shows(s(R.string.operation_edit)) }
        ScreenDriver.click(s(R.string.operation_edit))
        await("edit form") { route() == Screen.AddServerScreen.route && ScreenDriver.shows("Samba shelf") }
        // The name field is found by the current name it holds.
        ScreenDriver.type("Samba shelf", "Samba books")
        ScreenDriver.click(s(R.string.save))
        await("renamed") { listed("Samba books") && !ScreenDriver.shows("Samba shelf") && listed("Dav shelf") }
        // The same row is saved again: its id, link and date added stay.
        val samba = added.first { it.name == "Samba shelf" }
        // lastUpdate is copied from the old row so the comparison ignores it. Every other field,
        // including id, syncUuid and dateAdded, must match, with only the name changed.
        assertEquals(listOf(samba.copy(name = "Samba books")), rows().filter { it.id == samba.id }.map { it.copy(lastUpdate = samba.lastUpdate) })

        ScreenDriver.longClick("Dav shelf")
        await("row menu") { ScreenDriver.shows(s(R.string.operation_remove)) }
        ScreenDriver.click(s(R.string.operation_remove))
        // The WebDAV row is gone while the renamed SMB row is still listed.
        await("removed") { !ScreenDriver.shows("Dav shelf") && listed("Samba books") }

        // Tapping the row connects to the server and opens its file list.
        ScreenDriver.click("Samba books")
        val remote = ViewModelProvider(controller.get())[RemoteLibraryViewModel::class.java]
        await("file_list of Samba books") { route() == Screen.FileListScreen.route && remote.connectedServer.value?.name == "Samba books" }
        // The Samba server's usage is stored for the home list.
        await("usage stored") { servers.storageUsage.value.values.firstOrNull()?.totalBytes?.let { it > 0 } == true }
    }
}
