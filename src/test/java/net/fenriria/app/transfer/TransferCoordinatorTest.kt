package net.fenriria.app.transfer

import android.app.Application
import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.test.core.app.ApplicationProvider
import java.io.File
import kotlin.random.Random
import net.fenriria.app.database.ProtocolType
import net.fenriria.app.database.Server
import net.fenriria.app.di.PersistentSettingStore
import net.fenriria.app.model.FileObject
import net.fenriria.app.model.FileType
import net.fenriria.network.ProviderManager
import net.fenriria.network.SMBHybridFileProvider
import net.fenriria.network.ServerCredentials
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import net.fenriria.app.alnorex.TreeDocumentsProvider
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Needs the Samba server of tools/start-servers.sh (127.0.0.1:4450, share "books"). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TransferCoordinatorTest {
    @get:Rule
    val tmp = TemporaryFolder()
    private val context: Context get() = ApplicationProvider.getApplicationContext()
    private val server = Server(id = 1, ip = "127.0.0.1", port = "4450", account = "fenriria", password = "fenriria-pw", protocolType = "smb")

    private fun smb() = ProviderManager().getOrCreate(server, ServerCredentials(server.account, server.password)) as SMBHybridFileProvider

    private fun coordinator() = TransferCoordinator(
        context,
        PersistentSettingStore(PreferenceDataStoreFactory.create { File(tmp.root, "settings.preferences_pb") })
    )

    private fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < end) Thread.sleep(20)
        assertTrue("timed out waiting for $what", done())
    }

    @Test
    fun uploadIsListedPausedResumedAndRemoved() {
        val bytes = Random(7).nextBytes(8 * 1024 * 1024)
        val uri = TreeDocumentsProvider.pickedFile(tmp.newFolder(), "upload-me.bin") { writeBytes(bytes) }
        val smb = smb()
        val share = FileObject(documentId = "books", name = "books", path = "books", type = FileType.SharedName,
            protocolType = ProtocolType.SMB, hostname = "127.0.0.1")
        val dir = smb.createSubdirectory(share, "transfer-${System.nanoTime()}")!!
        val coordinator = coordinator()

        coordinator.enqueueSmbUpload(listOf(uri.toString() to "upload-me.bin"), dir, smb)
        val item = coordinator.items.value.single()
        assertEquals(TransferKind.UPLOAD, item.kind)
        assertEquals("upload-me.bin", item.fileName)
        assertEquals(bytes.size.toLong(), item.totalBytes)

        coordinator.pause(item.id)
        Thread.sleep(500)
        val paused = coordinator.items.value.single()
        assertEquals(TransferStatus.PAUSED, paused.status)
        Thread.sleep(500)
        assertEquals(paused.transferredBytes, coordinator.items.value.single().transferredBytes)

        coordinator.resume(item.id)
        waitFor("the upload") { coordinator.items.value.single().status == TransferStatus.COMPLETED }
        assertEquals(bytes.size.toLong(), smb.listFiles(dir).single { it.name == "upload-me.bin" }.size)

        coordinator.remove(item.id)
        assertTrue(coordinator.items.value.isEmpty())
    }

    @Test
    fun sourceWithoutSizeFailsAtOnce() {
        val coordinator = coordinator()
        coordinator.enqueueSmbUpload(listOf("content://nowhere/missing" to "missing.bin"), FileObject(), smb())
        val item = coordinator.items.value.single()
        assertEquals(TransferStatus.FAILED, item.status)
        assertEquals("size", item.errorMessage)
    }
}
