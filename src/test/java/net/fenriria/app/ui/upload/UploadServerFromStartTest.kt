/*
 * Runs the app from first launch to its "upload from computer" screen, then acts as a computer's
 * browser by posting a file to the address that screen shows. The app's server is limited to
 * loopback for the test, and the local library points at a temporary folder served by
 * FolderDocumentsProvider. The upload must return 200, show 100% progress, land byte for byte in
 * the folder, and then appear in the local library. The server's listen host is global and is put
 * back in the finally block.
 */
package net.fenriria.app.ui.upload

import android.app.Application
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.platform.WindowRecomposerFactory
import androidx.compose.ui.platform.WindowRecomposerPolicy
import androidx.test.core.app.ApplicationProvider
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import net.fenriria.app.APP_START_SANDBOX
import net.fenriria.app.MainActivity
import net.fenriria.app.R
import net.fenriria.app.ScreenDriver
import net.fenriria.app.StartApp
import net.fenriria.app.alnorex.AlnoRexServer
import net.fenriria.app.auth.hub.TestAndroidKeyStore
import net.fenriria.app.ui.locallibrary.FolderDocumentsProvider
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * From the app's start, a new user opens "upload from computer" in the local library's menu and a
 * computer's browser (a client on loopback) uploads a file that then shows in the local library.
 */
@OptIn(InternalComposeUiApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp-mdpi", instrumentedPackages = [APP_START_SANDBOX])
class UploadServerFromStartTest {
    /**
     * Holds the shelf folder that receives the upload.
     */
    @get:Rule val tmp = TemporaryFolder()
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private fun s(id: Int) = app.getString(id)
    /**
     * Lets ScreenDriver.settle run until done holds, with a limit of 15000; on timeout the error
     * lists the on-screen texts.
     */
    private fun waitFor(what: String, done: () -> Boolean) {
        if (!ScreenDriver.settle(15000, done)) throw AssertionError("$what; on screen: ${ScreenDriver.texts()}")
    }

    /** Posts [name] into the shelf's root as the served page's upload form does. */
    private fun upload(address: String, name: String, content: ByteArray): Int {
        // The boundary separates the two form parts: a "path" field set to "/" and a "files[]"
        // part holding the bytes under name.
        val b = "----formBoundary7"
        // The shown address is used as a prefix, so "upload" is appended directly; it must already
        // end in a slash.
        val c = URL(address + "upload").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "multipart/form-data; boundary=$b")
        // use closes the body stream before the response is read.
        c.outputStream.use {
            it.write(("--$b\r\nContent-Disposition: form-data; name=\"path\"\r\n\r\n/\r\n--$b\r\n" +
                "Content-Disposition: form-data; name=\"files[]\"; filename=\"$name\"\r\n" +
                "Content-Type: application/octet-stream\r\n\r\n").toByteArray())
            it.write(content)
            // The closing boundary carries the trailing "--" that ends the multipart body.
            it.write("\r\n--$b--\r\n".toByteArray())
        }
        // Reading the response code finishes the request and returns the server's status.
        return c.responseCode
    }

    @Test
    fun aFileUploadedFromLoopbackShowsInTheLocalLibrary() {
        // The server listens on loopback only.
        AlnoRexServer.listenHost = "127.0.0.1"
        // The new folder is empty; the upload is the file that should appear in it.
        val shelf = tmp.newFolder("shelf")
        // serve returns the tree URI that the folder picker hands back later.
        val treeUri = FolderDocumentsProvider.serve(shelf)
        // The local library's menu polls its place on screen frame after frame.
        ScreenDriver.stopInfiniteAnimations()
        // The test keystore is installed before the activity is built.
        val controller = run { TestAndroidKeyStore.install(); Robolectric.buildActivity(MainActivity::class.java).setup() }
        try {
            waitFor("privacy dialog") { ScreenDriver.shows(StartApp.AGREE) }
            ScreenDriver.click(StartApp.AGREE)
            waitFor("tabs") { ScreenDriver.shows(s(R.string.local_library)) }
            ScreenDriver.click(s(R.string.local_library))
            waitFor("ask for a folder") { ScreenDriver.shows(s(R.string.permission_empty_button)) }
            ScreenDriver.click(s(R.string.permission_empty_button))
            ScreenDriver.answerFolderPicker(controller.get(), treeUri)
            // The wait holds until the picked folder's listing is on screen.
            waitFor("the picked folder listed") { ScreenDriver.shows(".zip") }

            // With no inside argument, this clicks the first control described as "more button",
            // the local library's menu.
            ScreenDriver.clickDescribed("more button")
            ScreenDriver.settle(300)
            ScreenDriver.click(s(R.string.local_menu_upload_from_computer))
            waitFor("the server's address") { ScreenDriver.shows("http://127.0.0.1:") }
            // The address is taken from the screen, so the port the server picked is the one used.
            val address = ScreenDriver.texts().first { it.startsWith("http://127.0.0.1:") }

            // Each byte is its index mod 251: bytes 0 to 250, then 251 wraps to 0; 300000 bytes in
            // all.
            val content = ByteArray(300_000) { (it % 251).toByte() }
            assertEquals(200, upload(address, "Vol 5.cbz", content))
            // The progress row joins the file name and percentage with two spaces.
            waitFor("the upload's progress") { ScreenDriver.shows("Vol 5.cbz  100%") }
            // The saved file must match the sent bytes exactly, not just in length.
            assertEquals(content.toList(), File(shelf, "Vol 5.cbz").readBytes().toList())

            controller.get().onBackPressedDispatcher.onBackPressed()
            // The address disappearing shows the upload screen has closed and the library is
            // showing again.
            waitFor("the uploaded file in the local library") { ScreenDriver.shows("Vol 5.cbz") && !ScreenDriver.shows(address) }
        } finally {
            controller.pause().stop().destroy()
            WindowRecomposerPolicy.setFactory(WindowRecomposerFactory.LifecycleAware)
            AlnoRexServer.listenHost = "0.0.0.0"
        }
    }
}
