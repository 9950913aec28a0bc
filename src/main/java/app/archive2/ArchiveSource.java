/*
 * Contract for a readable book source: readiness, total byte size, page list, cover and cache file
 * paths, a flow of page images, a suspending prepare step, per-page streams and close.
 */
package app.archive2;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlin.Unit;

import net.fenriria.app.model.ArchivePage;

public interface ArchiveSource {
    boolean isReady();

    long getTotalSize();

    ArrayList<ArchivePage> getPages();

    File getCoverFile(File coverCacheDirectory);

    File getCacheFile(File bookCacheDirectory);

    Flow createPageImage(File coverCacheDirectory, int targetWidth, int targetHeight);

    /**
     * Kotlin suspend calling shape: the continuation is the last parameter and the Object return
     * carries the result or the suspended marker.
     */
    Object prepare(int initialPage, File utilityCacheDirectory, Continuation<? super Unit> continuation);

    InputStream openPageStream(int pageIndex) throws FileNotFoundException;

    void close();
}
