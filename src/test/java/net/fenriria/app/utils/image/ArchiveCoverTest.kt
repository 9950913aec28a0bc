/*
 * Tests the local archive cover loader with Glide's fetcher interface: the cover is taken from a
 * zip served by TestDocumentsProvider and written to a cache folder given through Options. A
 * second load with the archive unreadable must return the same bytes from that cache, and cleanup
 * must close the stream handed to Glide. Both tests reset the provider's static root and create
 * the provider themselves.
 */
package net.fenriria.app.utils.image

import android.app.Application
import android.graphics.BitmapFactory
import androidx.test.core.app.ApplicationProvider
import com.bumptech.glide.Priority
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import java.io.File
import java.io.IOException
import java.io.InputStream
import net.fenriria.app.ui.reader.ReaderTestBooks
import net.fenriria.app.ui.reader.TestDocumentsProvider
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ArchiveCoverTest {
    @get:Rule val tmp = TemporaryFolder()
    /**
     * A getter, so the context is looked up on each use.
     */
    private val context: Application get() = ApplicationProvider.getApplicationContext()

    /**
     * Loads one cover through the loader and returns its bytes. The callback is expected to run
     * before loadData returns; if it hasn't, result is still null and the final line fails.
     */
    private fun load(model: String, covers: File): ByteArray {
        val options = Options().set(ArchiveCoverModelLoader.bookCoverCacheDirectoryKey, covers)
        val loader = LocalArchiveCoverModelLoader(context)
        assertTrue(loader.handles(model))
        var result: ByteArray? = null
        var error: Exception? = null
        loader.buildLoadData(model, 100, 100, options)!!.fetcher.loadData(Priority.NORMAL, object : DataFetcher.DataCallback<InputStream> {
            override fun onDataReady(data: InputStream?) { result = data!!.use { it.readBytes() } }
            override fun onLoadFailed(e: Exception) { error = e }
        })
        // A failure reported through the callback is rethrown, so the test fails with the loader's
        // own exception.
        error?.let { throw it }
        return result!!
    }

    @Test fun zipCoverIsFirstImageInNameOrderAndComesFromCacheAfterwards() {
        TestDocumentsProvider.root = tmp.newFolder("docs")
        Robolectric.buildContentProvider(TestDocumentsProvider::class.java).create(TestDocumentsProvider.AUTHORITY)
        // The pages are added in the order 10, 2, 1; the width check below shows which page became
        // the cover.
        ReaderTestBooks.zip(File(TestDocumentsProvider.root, "c.zip"), ReaderTestBooks.pages("10.png", "2.png", "1.png"))
        val model = "content://${TestDocumentsProvider.AUTHORITY}/c.zip"
        // The covers folder is the cache, set on the load's Options.
        val covers = tmp.newFolder("covers")

        val first = load(model, covers)
        assertEquals(12, BitmapFactory.decodeByteArray(first, 0, first.size).width)

        // The archive can no longer be read, but it is still listed with the same size and time:
        // the cover now comes from the cache.
        TestDocumentsProvider.openable = false
        try {
            assertArrayEquals(first, load(model, covers))
        } finally {
            // The flag is static and is turned back on even if the check fails.
            TestDocumentsProvider.openable = true
        }
        // Both loads share one cache file.
        assertEquals(1, covers.listFiles()!!.size)
    }

    @Test fun cleanupClosesTheStreamHandedToGlide() {
        TestDocumentsProvider.root = tmp.newFolder("docs")
        Robolectric.buildContentProvider(TestDocumentsProvider::class.java).create(TestDocumentsProvider.AUTHORITY)
        ReaderTestBooks.zip(File(TestDocumentsProvider.root, "c.zip"), ReaderTestBooks.pages("1.png"))
        val options = Options().set(ArchiveCoverModelLoader.bookCoverCacheDirectoryKey, tmp.newFolder("covers"))
        val fetcher = LocalArchiveCoverModelLoader(context)
            .buildLoadData("content://${TestDocumentsProvider.AUTHORITY}/c.zip", 100, 100, options)!!.fetcher
        var stream: InputStream? = null
        fetcher.loadData(Priority.NORMAL, object : DataFetcher.DataCallback<InputStream> {
            override fun onDataReady(data: InputStream?) { stream = data }
            override fun onLoadFailed(e: Exception) { throw e }
        })
        // cleanup must close the stream passed to onDataReady, so reading it afterwards throws
        // IOException.
        fetcher.cleanup()
        assertThrows(IOException::class.java) { stream!!.read() }
    }
}
