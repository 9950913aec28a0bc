/*
 * Runs the WebDAV provider against the external server named in the class comment and, in one
 * case, against a throwaway JDK HttpServer. The tests check that ProviderManager caches the
 * provider, that folders list and files read by byte ranges or whole, and that a name containing a
 * percent sign survives unchanged. They also check that bad credentials and missing paths give
 * empty or false results, and that a server ignoring Range yields no misplaced bytes.
 */
package net.fenriria.webdav

import android.net.Uri
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import net.fenriria.app.database.Server
import net.fenriria.network.ProviderManager
import net.fenriria.network.ServerCredentials
import okhttp3.OkHttpClient
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import net.fenriria.app.database.ProtocolType

/** Needs the Apache WebDAV server of tools/start-servers.sh (http://127.0.0.1:8090/dav). */
@RunWith(RobolectricTestRunner::class)
class WebDavProviderTest {
    /**
     * Every test uses id 7 and the same account, so only the password differs between the good and
     * wrong cases.
     */
    private fun server(password: String) = Server(id = 7, ip = "http://127.0.0.1:8090/dav", account = "fenriria",
        password = password, protocolType = "webdav")

    @Test
    fun listsTheFolderAndReadsBytesByRanges() {
        val manager = ProviderManager()
        val dav = manager.getOrCreate(server("fenriria-pw"), ServerCredentials("fenriria", "fenriria-pw")) as WebDavFileProvider
        // getOrCreate registers the provider under WebDAV with the id as the string "7", and get
        // returns that same instance.
        assertSame(dav, manager.get(ProtocolType.WebDAV, "7"))
        // The server exposes exactly one share, which is the root folder.
        val root = dav.listFiles(dav.listShares().single())
        assertTrue(root.any { it.name == "library" })
        val files = dav.listFiles(root.first { it.name == "library" })
        assertEquals(listOf("first.txt", "second.bin"), files.map { it.name }.sorted())

        val second = files.first { it.name == "second.bin" }
        dav.openHttpArchiveSession(Uri.parse(second.uri()))!!.use {
            val buf = ByteArray(70000)
            assertEquals(70000, it.pread(buf, 200000, 70000))
            // The expected bytes use the same i * 7 % 251 pattern shifted by 200000, so second.bin
            // on the server must hold that pattern.
            assertArrayEquals(ByteArray(70000) { i -> ((200000 + i) * 7 % 251).toByte() }, buf)
        }
        val local = File.createTempFile("first", ".txt")
        assertTrue(dav.readFileToLocal(Uri.parse(files.first { it.name == "first.txt" }.uri()), local))
        assertEquals("first file\n", local.readText())
    }

    @Test
    fun aNameWithAPercentSignIsListedAndReadAsItIs() {
        // Writes straight into the folder the external server is expected to serve, so the file
        // appears at /percent without an upload.
        val dir = File("/tmp/fenriria-servers/dav/files/percent").apply { mkdirs() }
        File(dir, "100% done.txt").writeText("done\n")
        val dav = WebDavFileProvider.fromServer(server("fenriria-pw"))
        val files = dav.listFiles(Uri.parse(WebDavUri.build(7, "/percent", 0, 0)))
        // The name comes back as "100% done.txt", not percent-encoded and not decoded a second
        // time.
        assertEquals(listOf("100% done.txt"), files.map { it.name })
        val local = File.createTempFile("percent", ".txt")
        assertTrue(dav.readFileToLocal(Uri.parse(files.single().uri()), local))
        assertEquals("done\n", local.readText())
    }

    @Test
    fun wrongPasswordAndMissingPathGiveNothing() {
        val wrong = WebDavFileProvider.fromServer(server("wrong"))
        // A rejected password gives an empty list rather than an exception.
        assertTrue(wrong.listFiles(Uri.parse(WebDavUri.build(7, "/library", 0, 0))).isEmpty())

        val dav = WebDavFileProvider.fromServer(server("fenriria-pw"))
        assertTrue(dav.listFiles(Uri.parse(WebDavUri.build(7, "/missing", 0, 0))).isEmpty())
        // A missing file makes readFileToLocal return false.
        assertFalse(dav.readFileToLocal(Uri.parse(WebDavUri.build(7, "/library/missing.txt", 5, 0)), File.createTempFile("missing", "")))
    }

    @Test
    fun aServerThatIgnoresRangeGivesNoBytesFromTheFileStart() {
        val body = ByteArray(100) { it.toByte() }
        val http = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // The handler ignores any Range header and always answers 200 with the whole 100-byte
        // body.
        http.createContext("/f") { ex -> ex.sendResponseHeaders(200, body.size.toLong()); ex.responseBody.use { it.write(body) } }
        http.start()
        try {
            val session = WebDavRangePreadSession(OkHttpClient(), "http://127.0.0.1:${http.address.port}/f", 100, "u", "p")
            // Asked for offset 50, a 200 reply would start at byte 0 and give bytes 0 to 9 instead
            // of 50 to 59, so the session must report -1.
            assertEquals(-1, session.pread(ByteArray(10), 50, 10))
        } finally {
            // Runs even when the assertion fails, so the server on its ephemeral port does not
            // outlive the test.
            http.stop(0)
        }
    }
}
