/*
 * Checks that cover cache keys depend on the URI, size and modified time together: the same three
 * values give an equal key, and a change to any one of them gives a different key. The file name
 * is the key wrapped as "cover_<key>.webp".
 */
package net.fenriria.app.utils.image

import android.app.Application
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CoverCacheKeyTest {
    @Test fun keyFollowsAddressSizeAndTime() {
        val uri = Uri.parse("content://docs/books/a.zip")
        val key = CoverCacheKey.fromUri(uri, 100, 5)
        // A new URI parsed from the same text gives an equal key.
        assertEquals(key, CoverCacheKey.fromUri(Uri.parse("content://docs/books/a.zip"), 100, 5))
        assertNotEquals(key, CoverCacheKey.fromUri(uri, 101, 5))
        assertNotEquals(key, CoverCacheKey.fromUri(uri, 100, 6))
        assertNotEquals(key, CoverCacheKey.fromUri(Uri.parse("content://docs/books/b.zip"), 100, 5))
        assertEquals("cover_$key.webp", CoverCacheKey.toFilename(key))
    }
}
