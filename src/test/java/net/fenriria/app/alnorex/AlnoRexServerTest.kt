/*
 * Starts an AlnoRexServer on a free loopback port for each test, over a fresh temporary folder,
 * and drives its HTTP endpoints with HttpURLConnection. Forms are sent URL-encoded and uploads as
 * hand-built multipart bodies. Each response comes back as a status and a body. The tests cover
 * the full flow (page, create, upload, list, move, download, delete), refused or contained paths,
 * uploads into a folder picked through the storage access framework, and upload progress reports.
 * After each test the server is stopped and its folder is deleted.
 */
package net.fenriria.app.alnorex

import android.app.Application
import android.content.pm.ProviderInfo
import android.provider.DocumentsContract
import androidx.test.core.app.ApplicationProvider
import fi.iki.elonen.NanoHTTPD
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.nio.file.Files
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AlnoRexServerTest {
    private lateinit var root: File
    private lateinit var server: AlnoRexServer
    private val base get() = "http://127.0.0.1:${server.listeningPort}"

    @Before
    fun start() {
        // listenHost is set on the companion before the server is built, so the server binds to
        // loopback only.
        AlnoRexServer.listenHost = "127.0.0.1"
        root = Files.createTempDirectory("shelf").toFile()
        // Port 0 lets the system pick a free port; base reads the real port from listeningPort
        // afterwards.
        server = AlnoRexServer(ApplicationProvider.getApplicationContext(), root, 0)
        // The true flag makes the server threads daemons, so they cannot keep the test JVM alive.
        server.start(NanoHTTPD.SOCKET_READ_TIMEOUT, true)
    }

    @After
    fun stop() {
        // The server is stopped before its folder is deleted.
        server.stop()
        root.deleteRecursively()
    }

    /**
     * Sends one request and returns the status code and the decoded body. For a status of 400 or
     * more the error stream is read, because HttpURLConnection throws when inputStream is used on
     * an error status. A missing error stream gives "".
     */
    private fun request(method: String, path: String, body: ByteArray? = null, type: String? = null): Pair<Int, String> {
        val c = URL(base + path).openConnection() as HttpURLConnection
        c.requestMethod = method
        if (body != null) {
            c.doOutput = true
            // Content-Type is set only when there is a body to go with it.
            c.setRequestProperty("Content-Type", type)
            c.outputStream.use { it.write(body) }
        }
        val code = c.responseCode
        val text = (if (code < 400) c.inputStream else c.errorStream)?.use { it.readBytes().decodeToString() } ?: ""
        return code to text
    }

    /**
     * Only the values are URL-encoded; keys are joined as they are, for example path=%2Fcomics.
     */
    private fun form(vararg pairs: Pair<String, String>) =
        pairs.joinToString("&") { (k, v) -> k + "=" + URLEncoder.encode(v, "UTF-8") }.toByteArray()

    /**
     * Builds a multipart body with a path field and one files[] part, using CRLF line ends and a
     * closing --boundary--. The content is written raw, so it must not contain the boundary
     * string.
     */
    private fun upload(dir: String, name: String, content: String): Pair<Int, String> {
        val b = "XyZboundary"
        val body = ("--$b\r\nContent-Disposition: form-data; name=\"path\"\r\n\r\n$dir\r\n" +
            "--$b\r\nContent-Disposition: form-data; name=\"files[]\"; filename=\"$name\"\r\n" +
            "Content-Type: application/octet-stream\r\n\r\n$content\r\n--$b--\r\n").toByteArray()
        return request("POST", "/upload", body, "multipart/form-data; boundary=$b")
    }

    @Test
    fun pageUploadListMoveDownloadDelete() {
        val (pageCode, page) = request("GET", "/")
        assertEquals(200, pageCode)
        // The root page must carry the upload form field name.
        assertTrue(page.contains("files[]"))

        // The folder is created first so that the upload has a target folder.
        assertEquals(200, request("POST", "/create", form("path" to "/comics"), "application/x-www-form-urlencoded").first)
        assertEquals(200, upload("/comics", "vol1.zip", "PK-data").first)
        assertEquals("PK-data", File(root, "comics/vol1.zip").readText())

        // %2F is an encoded "/", so this lists /comics.
        val (_, listing) = request("GET", "/list?path=%2Fcomics")
        assertTrue(listing, listing.contains("\"name\":\"vol1.zip\""))

        val moved = request("POST", "/move", form("oldPath" to "/comics/vol1.zip", "newPath" to "/vol1.zip"),
            "application/x-www-form-urlencoded")
        assertEquals(200, moved.first)
        assertEquals("PK-data", request("GET", "/download?path=%2Fvol1.zip").second)

        // Deleting a folder that still holds a file removes the file too.
        assertEquals(200, request("POST", "/delete", form("path" to "/comics"), "application/x-www-form-urlencoded").first)
        assertFalse(File(root, "comics").exists())
    }

    @Test
    fun refusesHiddenNamesAndPathsOutsideTheShelf() {
        // A name that starts with a dot is refused with 403.
        assertEquals(403, upload("/", ".secret", "x").first)
        // The /../.. path is accepted with a 200, but the file must land in the shelf's root; the
        // .. parts cannot climb out of it.
        assertEquals(200, upload("/../..", "a.txt", "x").first)
        assertTrue(File(root, "a.txt").exists())
        // Listing a folder that does not exist gives 404.
        assertEquals(404, request("GET", "/list?path=%2Fmissing").first)
    }

    @Test
    fun uploadsIntoThePickedLibraryFolder() {
        // The bookshelf is a folder picked through the storage access framework.
        TreeDocumentsProvider.root = Files.createTempDirectory("picked").toFile()
        Robolectric.buildContentProvider(TreeDocumentsProvider::class.java)
            .create(ProviderInfo().apply { authority = TreeDocumentsProvider.AUTHORITY })
        File(TreeDocumentsProvider.root, "Comics").mkdirs()
        val tree = DocumentsContract.buildTreeDocumentUri(TreeDocumentsProvider.AUTHORITY, TreeDocumentsProvider.ROOT_ID)
        // The file-based server is stopped before it is replaced, and its temp folder is still
        // removed in stop.
        server.stop()
        // With a tree URI and "Comics", the web path "/" refers to the Comics folder inside the
        // picked tree.
        server = AlnoRexServer(ApplicationProvider.getApplicationContext(), tree, "Comics", 0)
        server.start(NanoHTTPD.SOCKET_READ_TIMEOUT, true)

        val up = upload("/", "vol2.cbz", "zip-bytes")
        // The response body is the assertion message, so a failure shows the server's reason.
        assertEquals(up.second, 200, up.first)
        assertEquals("zip-bytes", File(TreeDocumentsProvider.root, "Comics/vol2.cbz").readText())
        val (_, listing) = request("GET", "/list?path=%2F")
        assertTrue(listing, listing.contains("\"name\":\"vol2.cbz\""))
    }

    @Test
    fun reportsUploadProgressToTheListener() {
        val seen = mutableListOf<AlnoRexServer.UploadProgress>()
        // The listener may be called from server threads, so every access to the list is
        // synchronized.
        server.setUiProgressListener { synchronized(seen) { seen.add(it) } }
        // 200,000 bytes is large enough that the server reports progress more than once.
        upload("/", "big.bin", "y".repeat(200_000))
        // The last report must describe the finished file.
        val last = synchronized(seen) { seen.last() }
        assertEquals("big.bin", last.fileName)
        assertEquals(200_000L, last.bytesRead)
        // A finished file is complete: its total is the file's size, not the request body's.
        assertEquals(200_000L, last.totalBytes)
        assertTrue(synchronized(seen) { seen.size } > 1)
    }
}
