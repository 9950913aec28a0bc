/*
 * Tests LocalLibraryViewModel under Robolectric against a real folder served by
 * FolderDocumentsProvider, with an in-memory Room database and a DataStore file in a temporary
 * folder. setUp builds a shelf holding a subfolder, a text file and a small zip, each with its own
 * modification time. It then takes the view model from the no-permission state through a folder
 * pick to a listed Success state. await and list poll the state while idling the main looper,
 * because the view model's results arrive there. list answers each new Loading state with a
 * listing call, as the screen does, so every test starts from a shown list.
 */
package net.fenriria.app.ui.locallibrary

import android.app.Application
import android.net.Uri
import android.os.Looper
import android.provider.DocumentsContract
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.documentfile.provider.DocumentFile
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.runBlocking
import net.fenriria.app.database.AppDatabase
import net.fenriria.app.di.PersistentSettingStore
import net.fenriria.app.model.FileObject
import net.fenriria.app.ui.reader.contentreader.ArchivePasswordRequiredException
import net.fenriria.app.ui.remotelibrary.SortOperation
import net.lingala.zip4j.io.outputstream.ZipOutputStream as EncryptedZipOutputStream
import net.lingala.zip4j.model.ZipParameters
import net.lingala.zip4j.model.enums.EncryptionMethod
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocalLibraryViewModelTest {
    /**
     * Gives each test a fresh shelf and settings file, deleted when the test ends.
     */
    @get:Rule val tmp = TemporaryFolder()

    private val context = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var db: AppDatabase
    private lateinit var vm: LocalLibraryViewModel
    private lateinit var shelf: File
    private lateinit var treeUri: Uri

    @Before
    fun setUp() {
        shelf = tmp.newFolder("shelf")
        File(shelf, "Comics").mkdir()
        File(shelf, "notes.txt").writeText("a few words, enough to be the largest file here")
        ZipOutputStream(File(shelf, "alpha.zip").outputStream()).use {
            it.putNextEntry(ZipEntry("001.png")); it.write(ByteArray(4) { 1 }); it.closeEntry()
        }
        // Times of 3_000_000, 1_000_000 and 2_000_000 ms give a date order (Comics, alpha.zip,
        // notes.txt from newest) that differs from the name order.
        File(shelf, "Comics").setLastModified(3_000_000L)
        File(shelf, "notes.txt").setLastModified(1_000_000L)
        File(shelf, "alpha.zip").setLastModified(2_000_000L)
        treeUri = FolderDocumentsProvider.serve(shelf)
        db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        // newFile reserves a unique path; deleting it means the store starts with nothing on disk
        // and creates the file on its first write.
        val store = PersistentSettingStore(PreferenceDataStoreFactory.create { tmp.newFile("settings.preferences_pb").also { it.delete() } })
        vm = LocalLibraryViewModel(db, store, context)
        // A new user: no folder picked yet.
        await { vm.state.value == LocalLibraryViewModelState.WithoutPermission }
        // Picking the tree moves the state off WithoutPermission, toward a Loading that list
        // answers.
        vm.updateHomeDirectoryUri(treeUri)
        list()
        // The view model's own start-up read of the stored folder may land after the pick; let it settle.
        Thread.sleep(300)
        // Runs whatever the start-up read posted, so the second list sees the state it left.
        shadowOf(Looper.getMainLooper()).idle()
        // If the start-up read produced a new Loading, this lists again; if the state is already
        // Success, it returns at once.
        list()
    }

    @After
    fun tearDown() = db.close()

    /**
     * Polls every 10 ms for up to 10 s, idling the main looper on each turn, and fails with the
     * current state in the message.
     */
    private fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            shadowOf(Looper.getMainLooper()).idle()
            if (System.currentTimeMillis() > end) fail("condition not met; state=${vm.state.value}")
            Thread.sleep(10)
        }
    }

    /** Lists the folder whenever the state asks for it (a new Loading), as the screen does, until it is shown. */
    private fun list() {
        // Compared by identity (!==), so one Loading object is listed only once, while a fresh
        // Loading, even an equal one, triggers a new listing.
        var listedFor: Any? = null
        await {
            val state = vm.state.value
            if (state is LocalLibraryViewModelState.Loading && state !== listedFor) {
                listedFor = state
                vm.listLocalFile(context, DocumentFile.fromTreeUri(context, treeUri)!!)
            }
            state is LocalLibraryViewModelState.Success
        }
    }

    /**
     * The cast throws if the state is not Success, so callers use it only once a list has been
     * shown.
     */
    private fun names() = (vm.state.value as LocalLibraryViewModelState.Success).fileList.map { it.name }
    private fun entry(name: String): FileObject = vm.fileList().single { it.name == name }

    @Test
    fun sortsBySize() {
        // Sorting by size, largest first, is expected to put the Comics directory last; the state
        // then must match fileList sorted the same way.
        vm.updateSortOperation(SortOperation.SizeReverseOrder)
        await { names().last() == "Comics" }
        assertEquals(vm.fileList().sortedByDescending { it.size }.map { it.name }, names())
    }

    @Test
    fun anotherFolderPickedFromASubfolderListsItsRoot() {
        // Other is made after setUp's listing, so it exists on disk but not in the current list.
        File(shelf, "Other").mkdir()
        File(shelf, "Other/beta.zip").writeBytes(File(shelf, "alpha.zip").readBytes())
        // Entering Comics first means the new pick happens from inside a subfolder, and the test
        // checks that the new root is listed instead.
        vm.openLocalDirectory(entry("Comics"))
        await { vm.currentFileObject.value?.name == "Comics" }
        // A tree URI for Other under the provider's root document, as a picker would return it.
        val other = DocumentsContract.buildTreeDocumentUri(FolderDocumentsProvider.AUTHORITY, "${FolderDocumentsProvider.ROOT}/Other")
        vm.updateHomeDirectoryUri(other)
        await { vm.state.value is LocalLibraryViewModelState.Loading }
        vm.listLocalFile(context, DocumentFile.fromTreeUri(context, other)!!)
        await { vm.state.value is LocalLibraryViewModelState.Success }
        assertTrue(names().toString(), "beta.zip" in names())
    }

    @Test
    fun blankFolderNameIsRefused() = runBlocking {
        val result = vm.createFolder("   ")
        assertEquals("Folder name cannot be empty.", result.exceptionOrNull()?.message)
        // Only Comics remains a directory, so the refusal created nothing on disk.
        assertEquals(listOf("Comics"), shelf.listFiles()!!.filter { it.isDirectory }.map { it.name })
    }

    @Test
    fun zipOpensAfterThePasswordPrecheck() = runBlocking {
        EncryptedZipOutputStream(File(shelf, "locked.zip").outputStream(), "secret".toCharArray()).use { out ->
            out.putNextEntry(ZipParameters().apply {
                fileNameInZip = "001.png"; isEncryptFiles = true; encryptionMethod = EncryptionMethod.ZIP_STANDARD
            })
            out.write(ByteArray(64) { 7 }); out.closeEntry()
        }
        // Lists again so the new locked.zip appears in the state.
        vm.listLocalFile(context, DocumentFile.fromTreeUri(context, treeUri)!!)
        await { "locked.zip" in names() }
        val locked = entry("locked.zip")
        // A wrong password must throw ArchivePasswordRequiredException; returning normally reaches
        // fail, and any other exception propagates and fails the test.
        try {
            openArchiveAfterPrecheck(locked, "wrong", context)
            fail("a wrong password must not pass")
        } catch (e: ArchivePasswordRequiredException) {
        }
        // The right password must return without throwing.
        openArchiveAfterPrecheck(locked, "secret", context)
    }
}
