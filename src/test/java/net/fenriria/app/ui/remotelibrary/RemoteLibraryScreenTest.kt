/*
 * Drives the whole app under Robolectric against real Samba and WebDAV servers, checking both what
 * ScreenDriver finds on screen and what lands on the servers' disks under serverRoot. seed writes
 * each server's test folder, and start installs the test key store, launches MainActivity, agrees
 * to privacy and stores the servers. The single test then clicks through SMB browsing, covers,
 * sorting, file changes, download and the locked reader, then WebDAV, a repeat SMB visit and two
 * refused connections, returning with backHome in between. cleanUp deletes the seeded folders and
 * tears the activity down, so start must have run first.
 */
package net.fenriria.app.ui.remotelibrary

import android.app.Application
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Environment
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import java.io.File
import kotlinx.coroutines.runBlocking
import net.fenriria.app.APP_START_SANDBOX
import net.fenriria.app.AppViewModel
import net.fenriria.app.MainActivity
import net.fenriria.app.R
import net.fenriria.app.ScreenDriver
import net.fenriria.app.StartApp
import net.fenriria.app.auth.hub.TestAndroidKeyStore
import net.fenriria.app.database.ProtocolType
import net.fenriria.app.database.Server
import net.fenriria.app.ui.navigation.Screen
import net.fenriria.app.ui.network.ServerViewModel
import net.fenriria.app.ui.reader.ReaderTestBooks
import net.fenriria.app.ui.reader.ReaderViewModel
import net.fenriria.app.ui.reader.ReaderViewState
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * From the app's start, browses the loopback Samba and WebDAV servers (tools/start-servers.sh) through
 * the home list and the remote library screen, in a folder of the test's own on each server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = [APP_START_SANDBOX])
class RemoteLibraryScreenTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Ports and the servers' root come from system properties, falling back to 4450, 8090 and
     * /tmp/fenriria-servers. They must match where the servers listen and serve files from.
     */
    private val smbPort = System.getProperty("fenriria.smb.port", "4450")
    private val davPort = System.getProperty("fenriria.dav.port", "8090")
    private val serverRoot = File(System.getProperty("fenriria.server.root", "/tmp/fenriria-servers"))
    /**
     * nanoTime gives each run its own folder name, for example remote-ui-123456789, so seeded
     * files never meet those of another run on the shared servers.
     */
    private val folder = "remote-ui-${System.nanoTime()}"
    /**
     * Every seeded folder goes here, for cleanUp to delete recursively.
     */
    private val made = mutableListOf<File>()
    private lateinit var controller: ActivityController<MainActivity>

    @After
    fun cleanUp() {
        made.forEach { it.deleteRecursively() }
        // Turning layoutEachStep off again keeps it from carrying into later tests in the same
        // process.
        controller.pause().stop().destroy()
        ScreenDriver.layoutEachStep = false
    }

    private fun s(id: Int) = app.getString(id)

    private fun await(what: String, condition: () -> Boolean) {
        // ScreenDriver.settle polls condition for up to 20 000 ms and reports whether it came
        // true. On failure the message lists every text on screen.
        assertTrue("$what; on screen: ${ScreenDriver.texts()}", ScreenDriver.settle(20_000, condition))
    }

    /**
     * SMB servers take a bare address with the port apart, while dav puts scheme, address, port
     * and the /dav path into ip and repeats the port. Port 1 gives a server whose connection is
     * refused.
     */
    private fun smb(name: String, port: String = smbPort) = Server(name = name, ip = "127.0.0.1", port = port,
        account = "fenriria", password = "fenriria-pw", protocolType = ProtocolType.SMB.value)

    private fun dav(name: String, port: String = davPort) = Server(name = name, ip = "http://127.0.0.1:$port/dav",
        port = port, account = "fenriria", password = "fenriria-pw", protocolType = ProtocolType.WebDAV.value)

    /** The test's folder under [root]: two files of known sizes, a zip of three pages and a zip of images locked by "secret". */
    private fun seed(root: String): File {
        // mkdirs also makes the parents, for example serverRoot/smb/books/remote-ui-123.
        val dir = File(serverRoot, "$root/$folder").apply { mkdirs() }
        made += dir
        File(dir, "small.txt").writeText("small")
        // The 40 000 bytes count 0 to 250 and start over, so comparing the download byte for byte
        // catches any dropped or reordered block.
        File(dir, "large.bin").writeBytes(ByteArray(40_000) { (it % 251).toByte() })
        ReaderTestBooks.passwordZip(File(dir, "locked.zip"), ReaderTestBooks.pages("001.png", "002.png"), "secret")
        ReaderTestBooks.zip(File(dir, "pages.zip"), ReaderTestBooks.pages("001.png", "002.png", "003.png"))
        // The servers run as other users.
        dir.walk().forEach { it.setWritable(true, false) }
        return dir
    }

    /** Starts the app as a new user, agrees to the privacy dialog and saves [servers] through the app's own view model. */
    private fun start(vararg servers: Server) {
        TestAndroidKeyStore.install()
        // Both switches are set before the activity is built, so they already hold for its first
        // frames.
        ScreenDriver.layoutEachStep = true
        ScreenDriver.framesOnClock = true
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        await("privacy dialog") { ScreenDriver.shows(StartApp.AGREE) }
        ScreenDriver.click(StartApp.AGREE)
        val serverViewModel = ViewModelProvider(controller.get())[ServerViewModel::class.java]
        // addServer suspends, so runBlocking waits until each server is stored before the home
        // list is checked for its name.
        runBlocking { servers.forEach { serverViewModel.addServer(it) } }
        await("servers listed") { servers.all { ScreenDriver.shows(it.name) } }
    }

    /**
     * This is null while the app has no home state or no current destination, and null never
     * equals a route.
     */
    private fun route() = ViewModelProvider(controller.get())[AppViewModel::class.java].appHomeState?.navController
        ?.currentDestination?.route

    private fun menu(item: Int) {
        ScreenDriver.clickDescribed("more button")
        await("menu open") { ScreenDriver.shows(s(item)) }
        ScreenDriver.click(s(item))
    }

    private fun fileMenu(file: String, operation: Int) {
        // inside = file picks the more button of that file's row, not the toolbar one that menu
        // uses.
        ScreenDriver.clickDescribed("more button", inside = file)
        await("menu of $file") { ScreenDriver.shows(s(operation)) }
        ScreenDriver.click(s(operation))
    }

    /** Renames small.txt, deletes it, and makes a folder, in the open folder [dir]. */
    private fun renameDeleteAndMakeFolder(dir: File) {
        fileMenu("small.txt", R.string.operation_rename)
        await("rename dialog") { ScreenDriver.shows(s(R.string.rename)) }
        ScreenDriver.type("small.txt", "renamed.txt")
        ScreenDriver.click(s(R.string.rename))
        // Each step waits for the screen and the server's disk together, so a rename that is shown
        // but not done, or done but not shown, fails.
        await("renamed") { ScreenDriver.shows("renamed.txt") && File(dir, "renamed.txt").exists() && !File(dir, "small.txt").exists() }

        fileMenu("renamed.txt", R.string.operation_remove)
        await("deleted") { !ScreenDriver.shows("renamed.txt") && !File(dir, "renamed.txt").exists() }

        menu(R.string.local_menu_create_folder)
        await("new folder dialog") { ScreenDriver.shows(s(R.string.local_create_folder_title)) }
        ScreenDriver.type(s(R.string.local_create_folder_placeholder), "made")
        ScreenDriver.click(s(R.string.ok))
        await("folder made") { ScreenDriver.shows("made") && File(dir, "made").isDirectory }
    }

    /**
     * Gives the position in ScreenDriver.texts(), which the sort checks read as screen order. It
     * is -1 when the name is missing, so `in 0 until` also fails on an absent name.
     */
    private fun indexOf(name: String) = ScreenDriver.texts().indexOf(name)

    /** How many pixels of the screen (drawn into [png]) have the colour of pages.zip's first page (kept as a lossy cover). */
    private fun firstPagePixels(png: File): Int {
        ScreenDriver.capture(png)
        val shot = BitmapFactory.decodeFile(png.path)
        val pixels = IntArray(shot.width * shot.height).also { shot.getPixels(it, 0, shot.width, 0, 0, shot.width, shot.height) }
        // Each channel must lie within 11 of 145, 90 and 160 (for example red 134 to 156), which
        // leaves room for the lossy cover.
        return pixels.count { Math.abs(Color.red(it) - 145) < 12 && Math.abs(Color.green(it) - 90) < 12 && Math.abs(Color.blue(it) - 160) < 12 }
    }

    /** Goes back, as the system back button does, until the home list shows. */
    private fun backHome() {
        // Makes at most eight presses with 1.5 s settles. return@repeat only skips a round, so
        // once Home is reached the remaining rounds do nothing.
        repeat(8) {
            if (route() == Screen.HomeContainer.route) return@repeat
            controller.get().onBackPressedDispatcher.onBackPressed()
            ScreenDriver.settle(1500)
        }
        // Reaching Home is confirmed both by the route and by the home list showing nas-smb.
        await("back home") { route() == Screen.HomeContainer.route && ScreenDriver.shows("nas-smb") }
    }

    /** One start of the app walks every job: SMB, then WebDAV, then a server that refuses the connection. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h720dp-mdpi")
    fun browsesChangesDownloadsAndReadsFromTheHomeList() {
        val smbDir = seed("smb/books")
        val davDir = seed("dav/files")
        // The two servers on port 1 are the ones whose connections are refused at the end.
        start(smb("nas-smb"), dav("nas-dav"), dav("closed-dav", port = "1"), smb("closed-smb", port = "1"))

        ScreenDriver.click("nas-smb")
        await("shares listed") { ScreenDriver.shows("books") }
        ScreenDriver.click("books")
        await("share listed") { ScreenDriver.shows(folder) }
        ScreenDriver.click(folder)
        await("folder listed") { ScreenDriver.shows("large.bin") && ScreenDriver.shows("small.txt") }

        // The Covers view is the grid: pages.zip's cover is its first page, through Glide's archive loader into the
        // cover cache; the List view's rows show it small.
        ScreenDriver.click(s(R.string.library_view_cover))
        // The grid cover must fill over 8000 matching pixels, while at 209 the list row's small
        // thumbnail must show between 1 and 4000.
        await("first page as the grid cover") { firstPagePixels(File("target/remote-library-covers.png")) > 8000 }
        val covers = ViewModelProvider(controller.get())[AppViewModel::class.java].coverCacheDirectory
        // Files in the cover cache that are not images decode to null and don't count. One file
        // must decode to a bitmap 10 pixels wide.
        assertTrue(covers.listFiles()!!.any { BitmapFactory.decodeFile(it.path)?.width == 10 })
        ScreenDriver.click(s(R.string.library_view_list))
        await("list rows") { firstPagePixels(File("target/remote-library-list.png")) in 1..4000 }

        // The path bar's share segment goes back up.
        ScreenDriver.click("books")
        await("back at the share") { ScreenDriver.shows(folder) && !ScreenDriver.shows("large.bin") }
        ScreenDriver.click(folder)
        await("folder listed again") { ScreenDriver.shows("large.bin") }

        menu(R.string.local_menu_sort)
        await("sort sheet") { ScreenDriver.shows(s(R.string.sort_axis_size)) }
        ScreenDriver.click(s(R.string.sort_axis_size))
        // The sheet closes on the choice; a click made while it still leaves lands on its scrim.
        await("small first, sheet closed") { indexOf("small.txt") in 0 until indexOf("large.bin") && !ScreenDriver.shows(s(R.string.sort_axis_size)) }
        // Choosing the size axis a second time flips the order, so large.bin now comes first.
        menu(R.string.local_menu_sort)
        await("sort sheet") { ScreenDriver.shows(s(R.string.sort_axis_size)) }
        ScreenDriver.click(s(R.string.sort_axis_size))
        await("large first, sheet closed") { indexOf("large.bin") in 0 until indexOf("small.txt") && !ScreenDriver.shows(s(R.string.sort_axis_size)) }

        renameDeleteAndMakeFolder(smbDir)

        fileMenu("large.bin", R.string.operation_download)
        // Downloads land under FenriRia/ in the app's external Downloads folder, or in filesDir
        // when that folder is null.
        val saved = File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?: app.filesDir, "FenriRia/large.bin")
        // A length of 40 000 marks the transfer as done before the contents are compared byte for
        // byte.
        await("downloaded") { saved.length() == 40_000L }
        assertArrayEquals(File(smbDir, "large.bin").readBytes(), saved.readBytes())

        // The zip password is checked before the reader opens: a wrong one is refused, the right one opens the reader
        // at the first page. The menu closes on the click; its popup leaves after the exit animation's frames (one a settle step).
        await("file menu closed") { !ScreenDriver.shows(s(R.string.operation_download)) }
        ScreenDriver.click("locked.zip")
        await("password asked") { ScreenDriver.shows(s(R.string.archive_password_dialog_title)) }
        ScreenDriver.type("", "wrong")
        ScreenDriver.click("OK")
        await("wrong password refused") { ScreenDriver.shows(s(R.string.archive_password_error_incorrect_or_unsupported)) }
        ScreenDriver.type("", "secret")
        ScreenDriver.click("OK")
        val reader = ViewModelProvider(controller.get())[ReaderViewModel::class.java]
        await("first page shown") {
            // readingIndex counts as 0 when book is null. Two image pages match the two pages
            // seeded into locked.zip.
            route() == Screen.ReaderScreen.route && reader.state.value is ReaderViewState.Success && reader.imagePages.value.size == 2 && (reader.book?.readingIndex ?: 0) == 0
        }
        backHome()

        ScreenDriver.click("nas-dav")
        await("root listed") { ScreenDriver.shows(s(R.string.remote_webdav_path_root)) }
        // The path bar shows the same label; clicking while the list still loads does nothing.
        await("root opened") { ScreenDriver.shows(folder) || run { ScreenDriver.click(s(R.string.remote_webdav_path_root)); false } }
        // runCatching keeps a failing click, for example one made before the folder row shows,
        // from ending the wait; each poll clicks again.
        await("folder listed") { ScreenDriver.shows("large.bin") && ScreenDriver.shows("small.txt") || run { runCatching { ScreenDriver.click(folder) }; false } }
        fileMenu("small.txt", R.string.operation_rename)
        await("rename dialog") { ScreenDriver.shows(s(R.string.rename)) }
        ScreenDriver.type("small.txt", "renamed.txt")
        ScreenDriver.click(s(R.string.rename))
        // The WebDAV provider renames nothing (renameToNewName keeps the interface's null, as deleteFile answers false):
        // the dialog closes with the failure message, which hides on the wall clock, and the old name stays.
        await("rename refused on WebDAV") { !ScreenDriver.shows(s(R.string.rename)) && ScreenDriver.shows("small.txt") && File(davDir, "small.txt").exists() && !File(davDir, "renamed.txt").exists() }
        // Downloads go through the SMB transfers only.
        fileMenu("large.bin", R.string.operation_download)
        await("download refused") { ScreenDriver.shows(s(R.string.transfer_smb_only)) }
        backHome()

        // After WebDAV, the SMB server opens at its own shares; a double tap opens the list twice, and Back still leaves both.
        ScreenDriver.click("nas-smb")
        // The second click comes before any settle, so both clicks land while the first opening is
        // still under way.
        ScreenDriver.click("nas-smb")
        await("shares listed after WebDAV") { ScreenDriver.shows("books") }
        backHome()

        // A refused connection shows as an error message: on Home for SMB (no empty list opens), when the WebDAV root is opened.
        ScreenDriver.click("closed-smb")
        // The route check shows that no remote screen opened for closed-smb.
        await("error shown on Home") { ScreenDriver.shows("Connection refused") && route() == Screen.HomeContainer.route }
        ScreenDriver.click("closed-dav")
        await("root listed") { ScreenDriver.shows(s(R.string.remote_webdav_path_root)) }
        // The WebDAV error names the refused address and port. The root label is clicked again on
        // each poll until the error shows.
        await("error shown") { ScreenDriver.shows("127.0.0.1:1") || run { ScreenDriver.click(s(R.string.remote_webdav_path_root)); false } }
    }
}
