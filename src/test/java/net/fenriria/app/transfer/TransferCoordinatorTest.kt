/*
 * Checks that TransferCoordinator rejects an SMB upload whose source size cannot be read,
 * recording it right away as a failed item. The coordinator keeps its settings in a DataStore file
 * inside the rule's temporary folder, so each test starts with fresh settings. The SMB provider
 * comes from ProviderManager for a loopback server with fixed credentials.
 */
package net.fenriria.app.transfer

import android.app.Application
import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.test.core.app.ApplicationProvider
import java.io.File
import net.fenriria.app.database.Server
import net.fenriria.app.di.PersistentSettingStore
import net.fenriria.app.model.FileObject
import net.fenriria.network.ProviderManager
import net.fenriria.network.SMBHybridFileProvider
import net.fenriria.network.ServerCredentials
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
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

    /**
     * The cast fails the test if ProviderManager returns a different provider type for this smb
     * server.
     */
    private fun smb() = ProviderManager().getOrCreate(server, ServerCredentials(server.account, server.password)) as SMBHybridFileProvider

    private fun coordinator() = TransferCoordinator(
        context,
        PersistentSettingStore(PreferenceDataStoreFactory.create { File(tmp.root, "settings.preferences_pb") })
    )

    @Test
    fun sourceWithoutSizeFailsAtOnce() {
        val coordinator = coordinator()
        // The content URI points at nothing, so no size can be found; the upload target is an
        // empty FileObject.
        coordinator.enqueueSmbUpload(listOf("content://nowhere/missing" to "missing.bin"), FileObject(), smb())
        // The item is read right after enqueue with no waiting, so the failure must be recorded
        // synchronously.
        val item = coordinator.items.value.single()
        assertEquals(TransferStatus.FAILED, item.status)
        // errorMessage holds the short reason size, not a display text.
        assertEquals("size", item.errorMessage)
    }
}
