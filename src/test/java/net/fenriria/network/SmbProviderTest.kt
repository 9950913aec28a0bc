/*
 * Integration tests that run the SMB provider against a live Samba server. The first lists shares
 * and a folder, reads a 100000-byte range through a block cache and copies a small file to disk.
 * The second creates a scratch folder, then uploads, renames and deletes inside it. The third
 * expects a wrong password to raise IOException and a missing path to give null. Each test builds
 * its provider through ProviderManager from the server record and credentials declared at the top.
 */
package net.fenriria.network

import android.net.Uri
import java.io.ByteArrayInputStream
import java.io.File
import java.io.IOException
import net.fenriria.app.database.ProtocolType
import net.fenriria.app.database.Server
import net.fenriria.app.model.FileObject
import net.fenriria.app.model.FileType
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Needs the Samba server of tools/start-servers.sh (127.0.0.1:4450, share "books"). */
@RunWith(RobolectricTestRunner::class)
class SmbProviderTest {
    /**
     * The account and password must match the live server. The failure test changes only the
     * password.
     */
    private val server = Server(id = 1, ip = "127.0.0.1", port = "4450", account = "fenriria", password = "fenriria-pw", protocolType = "smb")

    /**
     * If the manager returns some other provider type for protocolType "smb", the cast throws
     * ClassCastException and the test fails there.
     */
    private fun provider(): SMBHybridFileProvider =
        ProviderManager().getOrCreate(server, ServerCredentials(server.account, server.password)) as SMBHybridFileProvider

    @Test
    fun listsTheFolderAndReadsBytesByRanges() {
        val smb = provider()
        assertTrue(smb.listShares().any { it.name == "books" })
        val files = smb.listFiles(Uri.parse("smb://127.0.0.1/books/library"))
        assertEquals(listOf("first.txt", "second.bin"), files.map { it.name }.sorted())

        val second = files.first { it.name == "second.bin" }
        // The range read below ends at offset 223455, well inside this 300000-byte file.
        assertEquals(300000L, second.size)
        // The 100000-byte read is longer than one 65536-byte block, so the cache can't serve it
        // from a single block and must join several.
        val session = BlockCachingPreadSession(smb.openNativeArchiveSession(Uri.parse(second.uri()))!!, 65536)
        session.use {
            val buf = ByteArray(100000)
            assertEquals(100000, it.pread(buf, 123456, 100000))
            // The expected byte at offset n is n*7 mod 251. For example, offset 123456 gives
            // 864192 mod 251 = 250, which toByte stores as -6. The largest product, 223455*7,
            // still fits in an Int.
            assertArrayEquals(ByteArray(100000) { i -> ((123456 + i) * 7 % 251).toByte() }, buf)
        }
        // createTempFile has already created an empty file, so readFileToLocal writes into a file
        // that exists.
        val local = File.createTempFile("first", ".txt")
        assertTrue(smb.readFileToLocal(Uri.parse(files.first { it.name == "first.txt" }.uri()), local))
        assertEquals("first file\n", local.readText())
        // The !! makes a null result fail with NullPointerException. Only the first value of the
        // pair is checked to be positive.
        assertTrue(smb.queryStorageUsageNative()!!.first > 0)
    }

    @Test
    fun makesUploadsRenamesAndDeletes() {
        val smb = provider()
        // A SharedName object for the share itself serves as the parent of the scratch folder.
        val root = FileObject(documentId = "books", name = "books", path = "books", type = FileType.SharedName,
            protocolType = ProtocolType.SMB, hostname = "127.0.0.1")
        // nanoTime makes the name differ on each run, so a folder left behind by an earlier run
        // that stopped before its delete doesn't clash.
        val dirName = "scratch-${System.nanoTime()}"
        val dir = smb.createSubdirectory(root, dirName)!!
        // The destructuring and the !! fail the test if no share and relative path come back for
        // up.txt inside dir.
        val (share, rel) = smb.relativePathForNewUpload(dir, "up.txt")!!
        val data = "uploaded".toByteArray()
        // The length passed is that of "uploaded", 8 bytes, which the listing below checks.
        assertTrue(smb.uploadStreamToRelativePath(share, rel, ByteArrayInputStream(data), data.size.toLong(), { false }, {}))
        // single() fails unless the new folder holds exactly one entry.
        val uploaded = smb.listFiles(dir).single()
        assertEquals(8L, uploaded.size)
        assertNotNull(smb.renameToNewName(uploaded, "renamed.txt"))
        val renamed = smb.listFiles(dir).single()
        assertEquals("renamed.txt", renamed.name)
        // The file is deleted first, and the folder is checked to be empty before the folder
        // itself is deleted, which leaves the share as it was.
        assertTrue(smb.deleteFile(renamed))
        assertTrue(smb.listFiles(dir).isEmpty())
        assertTrue(smb.deleteFile(dir))
    }

    @Test
    fun wrongPasswordAndMissingPathAreReported() {
        // The provider comes from a new ProviderManager with the same server record but the wrong
        // password.
        val wrong = ProviderManager().getOrCreate(server, ServerCredentials("fenriria", "wrong")) as SMBHybridFileProvider
        assertTrue(runCatching { wrong.listShares() }.exceptionOrNull() is IOException)
        val error = runCatching { SmbNativeClient.queryStorageUsage("127.0.0.1:4450", "fenriria", "wrong") }.exceptionOrNull()
        assertTrue(error is IOException)

        val smb = provider()
        // For a missing file, both the info lookup and the session opener are expected to return
        // null rather than throw.
        assertNull(smb.getFileInFormation(Uri.parse("smb://127.0.0.1/books/library/missing.txt")))
        assertNull(smb.openNativeArchiveSession(Uri.parse("smb://127.0.0.1/books/library/missing.txt")))
    }
}
