/*
 * Exercises the CymeVio file provider against a LocalPanServer that serves a temporary folder
 * tree. Before each test a folder and two files are written, the server is started, and the global
 * CymeVioEndpoints URLs are pointed at it. Each test builds a provider through ProviderManager,
 * using a refresh token issued by that server as the password. The tests cover listing, ranged
 * reads, whole-file copies, quota metadata and failure cases.
 */
package net.fenriria.baidu

import android.net.Uri
import java.io.File
import java.nio.file.Files
import net.fenriria.app.database.Server
import net.fenriria.network.CymeVioFileProvider
import net.fenriria.network.ProviderManager
import net.fenriria.network.ServerCredentials
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CymeVioProviderTest {
    private lateinit var pan: LocalPanServer
    /**
     * The pattern i * 7 % 251 keeps neighbouring offsets distinct, so a read from a wrong position
     * fails the array comparison.
     */
    private val bytes = ByteArray(300000) { i -> (i * 7 % 251).toByte() }

    @Before
    fun startPan() {
        val root = Files.createTempDirectory("pan").toFile()
        File(root, "library").mkdirs()
        File(root, "library/first.txt").writeText("first file\n")
        File(root, "library/second.bin").writeBytes(bytes)
        // The quota of 1 shl 30 (1073741824) and the name "reader" are what
        // storageUsageComesFromTheQuota expects back.
        pan = LocalPanServer(root, 1L shl 30, "reader").also { it.start() }
        // These endpoint fields are shared global state, so each test resets both of them to the
        // server it has just started.
        CymeVioEndpoints.panBaseUrl = pan.baseUrl()
        CymeVioEndpoints.oauthBaseUrl = pan.baseUrl()
    }

    @After
    fun stopPan() = pan.stop()

    @Test
    fun listsTheFolderAndReadsBytesByRanges() {
        val manager = ProviderManager()
        val rotated = mutableListOf<String>()
        // Collects every rotated refresh token; listing must rotate exactly once and yield a token
        // different from the starting password.
        manager.baiduRefreshTokenPersistence = { _, token -> rotated += token }
        val server = Server(id = 3, protocolType = "cymevio", password = pan.newRefreshToken())
        val provider = manager.getOrCreate(server, ServerCredentials(null, null)) as CymeVioFileProvider
        val files = provider.listFiles(Uri.parse(CymeVioUri.build(3, "/library", 0, 0, 0)))
        assertEquals(listOf("first.txt", "second.bin"), files.map { it.name }.sorted())
        assertEquals(1, rotated.size)
        assertNotEquals(server.password, rotated.single())

        val second = files.first { it.name == "second.bin" }
        provider.openHttpArchiveSession(Uri.parse(second.uri()))!!.use {
            val buf = ByteArray(50000)
            // Offset 250000 plus 50000 bytes ends exactly at byte 299999, the last byte of the
            // file, so a full count means the read ran to the end.
            assertEquals(50000, it.pread(buf, 250000, 50000))
            assertArrayEquals(bytes.copyOfRange(250000, 300000), buf)
        }
        val local = File.createTempFile("first", ".txt")
        assertTrue(provider.readFileToLocal(Uri.parse(files.first { it.name == "first.txt" }.uri()), local))
        assertEquals("first file\n", local.readText())
    }

    @Test
    fun storageUsageComesFromTheQuota() {
        val server = Server(id = 4, protocolType = "cymevio", name = "Baidu")
        val enriched = CymeVioServerMetadataSync.enrichServer(server, pan.newRefreshToken(), "Baidu")
        assertEquals("reader", enriched.name)
        assertEquals(1L shl 30, enriched.totalSpace)
        // 300011 is the 300000 bytes of second.bin plus the 11 bytes of "first file\n".
        assertEquals(300011L, enriched.usedSpace)
    }

    @Test
    fun rejectedRefreshTokenAndMissingPathAreReported() {
        // "rt-unknown" was never issued by the server, so the refresh fails and listFiles throws
        // instead of returning a list.
        val bad = ProviderManager().getOrCreate(Server(id = 5, protocolType = "cymevio", password = "rt-unknown"), ServerCredentials(null, null))
        val error = runCatching { bad.listFiles(Uri.parse(CymeVioUri.build(5, "/library", 0, 0, 0))) }.exceptionOrNull()
        assertTrue(error is CymeVioFatalRefreshException)

        val good = ProviderManager().getOrCreate(Server(id = 6, protocolType = "cymevio", password = pan.newRefreshToken()), ServerCredentials(null, null))
        // An unknown path, unlike a bad token, gives an empty list rather than an exception.
        assertTrue(good.listFiles(Uri.parse(CymeVioUri.build(6, "/missing", 0, 0, 0))).isEmpty())
    }

    @Test
    fun aFileGoneFromThePanReadsAsAFailedRead() {
        val provider = ProviderManager().getOrCreate(Server(id = 7, protocolType = "cymevio", password = pan.newRefreshToken()), ServerCredentials(null, null)) as CymeVioFileProvider
        // gone.bin was never written, so the numbers in the URI are the only source of file
        // details, and pread reports -1.
        provider.openHttpArchiveSession(Uri.parse(CymeVioUri.build(7, "/library/gone.bin", 5000, 100, 0)))!!.use {
            assertEquals(-1, it.pread(ByteArray(100), 0, 100))
        }
    }
}
