/*
 * Tests the reader view model on real book files written under a test documents provider's root:
 * zip, 7z, rar, PDF and a password-protected zip. setUp points the provider at a fresh temp folder
 * and registers it. Each view model gets an in-memory database, a DataStore-backed setting store,
 * and book and cover directories in that same folder. openAndPage loads a book, waits until every
 * page is cached, then decodes each cached page to read its width. The test pages differ in width,
 * so a list of widths gives the page order.
 */
package net.fenriria.app.ui.reader

import android.app.Application
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Looper
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import java.io.File
import net.fenriria.app.database.AppDatabase
import net.fenriria.app.database.ProtocolType
import net.fenriria.app.di.PersistentSettingStore
import net.fenriria.app.model.BookPageStatus
import net.fenriria.app.model.FileObject
import net.fenriria.app.model.FileType
import net.fenriria.app.utils.image.ArchivePasswordStore
import net.fenriria.app.utils.image.CoverCacheKey
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReaderViewModelTest {
    @get:Rule val tmp = TemporaryFolder()
    private val context: Application get() = ApplicationProvider.getApplicationContext()
    private lateinit var db: AppDatabase
    private lateinit var settings: PersistentSettingStore

    @Before fun setUp() {
        // book() writes its files under this root and stamps them with the same AUTHORITY the
        // provider is registered under below.
        TestDocumentsProvider.root = tmp.newFolder("docs")
        Robolectric.buildContentProvider(TestDocumentsProvider::class.java).create(TestDocumentsProvider.AUTHORITY)
        // allowMainThreadQueries keeps Room's main-thread check from failing queries run on the
        // test thread.
        db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        settings = PersistentSettingStore(PreferenceDataStoreFactory.create { File(tmp.root, "settings.preferences_pb") })
    }

    @After fun tearDown() = db.close()

    private fun newViewModel() = ReaderViewModel(db, settings, File(tmp.root, "books"), File(tmp.root, "covers"), context)

    /**
     * documentId is the file name; size and updateTime come from the written file, and the
     * password test rebuilds its cache key from these same values.
     */
    private fun book(name: String, type: FileType, make: (File) -> File): FileObject {
        val file = make(File(TestDocumentsProvider.root, name))
        return FileObject(documentId = name, name = name, type = type, size = file.length(), updateTime = file.lastModified(),
            protocolType = ProtocolType.Local, hostname = TestDocumentsProvider.AUTHORITY)
    }

    /**
     * Idles the main looper on each pass so posted work runs, polls every 20 ms, and throws an
     * AssertionError after 20 s of real time.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what")
    }

    /** Opens [file] and waits until every page is in the cache; returns the page widths in reading order. */
    private fun openAndPage(vm: ReaderViewModel, file: FileObject): List<Int> {
        vm.loadFilename(context, file)
        waitFor("pages of ${file.name}") {
            vm.state.value is ReaderViewState.Success && vm.imagePages.value.isNotEmpty() &&
                vm.imagePages.value.all { it.status == BookPageStatus.Downloaded.value }
        }
        // Each index is made current before its page is decoded, as a reader turning pages would.
        return vm.imagePages.value.mapIndexed { i, page ->
            vm.updateBookPageIndex(i)
            BitmapFactory.decodeFile(page.url).width
        }
    }

    private val comic = ReaderTestBooks.pages("10.png", "2.png", "1.png") // widths 10, 11, 12

    /**
     * The order is numeric: "1.png" (12), "2.png" (11), "10.png" (10). A plain string sort would
     * give 1, 10, 2 and widths 12, 10, 11.
     */
    @Test fun zipPagesInNameOrder() {
        assertEquals(listOf(12, 11, 10), openAndPage(newViewModel(), book("a.zip", FileType.CompressedFile) { ReaderTestBooks.zip(it, comic) }))
    }

    /**
     * The same three pages in 7z and RAR 4 archives must come out in the same order as from the
     * zip.
     */
    @Test fun sevenZipPages() {
        assertEquals(listOf(12, 11, 10), openAndPage(newViewModel(), book("a.7z", FileType.CompressedFile) { ReaderTestBooks.sevenZip(it, comic) }))
    }

    @Test fun rarPages() {
        assertEquals(listOf(12, 11, 10), openAndPage(newViewModel(), book("a.rar", FileType.CompressedFile) { ReaderTestBooks.rar4(it, comic) }))
    }

    @Test fun pdfPagesRendered() {
        // Worked through: 200×300 pt has longer side 300, and 2048/300 is over 4, so it is capped
        // at 4x and the width is 800. 400×300 gives 2048/400 = 5.12, capped at 4, so 1600.
        // 4096×3072 gives 2048/4096 = 0.5, so 2048.
        val widths = openAndPage(newViewModel(), book("a.pdf", FileType.PdfFile) { ReaderTestBooks.pdf(it, 200f to 300f, 400f to 300f, 4096f to 3072f) })
        // Longer side fitted to 2048 px, at most 4x the page's points; a larger page is shrunk.
        assertEquals(listOf(800, 1600, 2048), widths)
    }

    @Test fun passwordZipRefusesWrongPasswordAndOpensWithRight() {
        val file = book("p.zip", FileType.CompressedFile) { ReaderTestBooks.passwordZip(it, comic, "secret") }
        val vm = newViewModel()
        // Loads directly rather than through openAndPage, because the prompt has to appear first
        // and no page is cached until a password is accepted.
        vm.loadFilename(context, file)
        waitFor("password prompt") { vm.passwordDialogVisible.value }
        // The first prompt has no error. Only a refused password sets "PASSWORD_ERROR", and the
        // dialog stays visible.
        assertNull(vm.passwordDialogError.value)

        vm.submitArchivePassword("wrong", remember = false)
        waitFor("refusal") { vm.passwordDialogVisible.value && vm.passwordDialogError.value == "PASSWORD_ERROR" }

        // remember = true is what makes the password stored under the book's key, which is checked
        // at the end.
        vm.submitArchivePassword("secret", remember = true)
        waitFor("pages") { vm.imagePages.value.isNotEmpty() && vm.imagePages.value.all { it.status == BookPageStatus.Downloaded.value } }
        assertEquals(listOf(12, 11, 10), vm.imagePages.value.map { BitmapFactory.decodeFile(it.url).width })
        // The key comes from the same uri, size and modification time that book() recorded for the
        // file.
        val key = CoverCacheKey.fromUri(Uri.parse(file.uri()), file.size, file.updateTime)
        assertEquals("secret", ArchivePasswordStore.get(key))
    }
}
