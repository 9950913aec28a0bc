package net.fenriria.app.ui.reader

import android.app.Application
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import java.io.File
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import net.fenriria.app.database.ProtocolType
import net.fenriria.app.model.BookPageStatus
import net.fenriria.app.model.FileObject
import net.fenriria.app.model.FileType
import net.fenriria.app.ui.reader.contentreader.ArchivePasswordRequiredException
import net.fenriria.app.ui.reader.contentreader.ContentReader
import net.fenriria.app.ui.reader.contentreader.PdfContentReader
import net.fenriria.app.ui.reader.contentreader.SimpleArchiveFormat
import net.fenriria.app.ui.reader.contentreader.local.DocumentArchiveReader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [ShadowPdfProcessor::class])
class ContentReadersTest {
    @get:Rule val tmp = TemporaryFolder()
    private val context: Application get() = ApplicationProvider.getApplicationContext()
    private val comic = ReaderTestBooks.pages("10.png", "2.png", "1.png") // widths 10, 11, 12

    @Before fun setUp() {
        TestDocumentsProvider.root = tmp.newFolder("docs")
        Robolectric.buildContentProvider(TestDocumentsProvider::class.java).create(TestDocumentsProvider.AUTHORITY)
    }

    private fun archive(name: String, format: SimpleArchiveFormat, password: String? = null, make: (File) -> File): DocumentArchiveReader {
        make(File(TestDocumentsProvider.root, name))
        return DocumentArchiveReader(context, Uri.parse("content://${TestDocumentsProvider.AUTHORITY}/$name"), name, format, password)
    }

    /** Reads the book, extracts every page and returns the page widths in reading order. */
    private fun pageThrough(reader: ContentReader): List<Int> = runBlocking {
        reader.readArchive()
        // The last state sent for each page, by its place in reading order.
        val pages = reader.provideImageCacheFlow(tmp.newFolder(), Int.MAX_VALUE).toList().toMap()
        reader.imagePages.indices.map {
            assertEquals(BookPageStatus.Downloaded.value, pages[it]!!.status)
            BitmapFactory.decodeFile(pages[it]!!.url).width
        }.also { reader.close() }
    }

    @Test fun zipPagesInNameOrder() =
        assertEquals(listOf(12, 11, 10), pageThrough(archive("a.zip", SimpleArchiveFormat.ZIP) { ReaderTestBooks.zip(it, comic) }))

    @Test fun sevenZipPages() =
        assertEquals(listOf(12, 11, 10), pageThrough(archive("a.7z", SimpleArchiveFormat.SEVEN_ZIP) { ReaderTestBooks.sevenZip(it, comic) }))

    @Test fun rarPages() =
        assertEquals(listOf(12, 11, 10), pageThrough(archive("a.rar", SimpleArchiveFormat.RAR) { ReaderTestBooks.rar4(it, comic) }))

    @Test fun pdfPagesRendered() {
        val file = ReaderTestBooks.pdf(File(TestDocumentsProvider.root, "a.pdf"), 200f to 300f, 400f to 300f)
        val book = FileObject(documentId = "a.pdf", name = "a.pdf", type = FileType.PdfFile, size = file.length(),
            protocolType = ProtocolType.Local, hostname = TestDocumentsProvider.AUTHORITY)
        val reader = runBlocking { PdfContentReader.open(context, book) }
        // The longer side is fitted to 2048 px, at most 4 times the page's size in points.
        assertEquals(listOf(800, 1600), pageThrough(reader))
    }

    @Test fun passwordZipOpensWithItsPasswordAndRefusesAWrongOne() {
        val make = { f: File -> ReaderTestBooks.passwordZip(f, comic, "secret") }
        assertEquals(listOf(12, 11, 10), pageThrough(archive("p.zip", SimpleArchiveFormat.ZIP, "secret", make)))
        assertThrows(ArchivePasswordRequiredException::class.java) {
            pageThrough(archive("q.zip", SimpleArchiveFormat.ZIP, "wrong", make))
        }
    }

    @Test fun coverIsTheFirstImageInNameOrder() {
        val reader = archive("c.zip", SimpleArchiveFormat.ZIP) { ReaderTestBooks.zip(it, comic) }
        var cover: File? = null
        reader.readCoverImage(tmp.newFolder("covers")) { cover = it }
        assertEquals(12, BitmapFactory.decodeFile(cover!!.path).width)
    }
}
