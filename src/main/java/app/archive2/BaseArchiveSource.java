/*
 * Abstract ArchiveSource whose pages are image files: sibling images of the file, image children
 * listed by the provider, or the file itself when it is an image. Each loader builds its pages and
 * byte total, then clears and refills pages and sets size inside synchronized(lock). prepare
 * returns immediately, and createPageImage returns a LambdaFlow around a TaskLambda.
 */
package app.archive2;

import app.dispatch.DispatchFunction;
import app.filebrowser.ButtonComparator;
import app.biometric.AppUtils;
import app.flows.LambdaFlow;
import app.source.FileSource;
import app.tasks.TaskLambda;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import net.fenriria.app.model.ArchivePage;
import net.fenriria.app.model.FileObject;
import net.fenriria.app.model.FileType;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlin.Unit;

public abstract class BaseArchiveSource implements ArchiveSource {
    public final FileObject file;
    public final FileSource provider;

    /**
     * Final and set to true in the constructor, so isReady is always true here.
     */
    public final boolean ready;
    public final ArrayList<ArchivePage> pages = new ArrayList<>();
    /**
     * Sum of the byte sizes of the current pages; it is 0 after loadSingleImage on a non-image
     * file.
     */
    public long size;
    public final Object lock = new Object();

    public BaseArchiveSource(FileObject file, FileSource provider) {
        this.file = file;
        this.provider = provider;

        this.ready = true;
    }

    @Override
    public final boolean isReady() {
        return ready;
    }

    @Override
    public final long getTotalSize() {
        return size;
    }

    @Override
    public final ArrayList<ArchivePage> getPages() {
        return pages;
    }

    @Override
    public final File getCoverFile(File coverCacheDirectory) {
        return new File(file.uri());
    }

    @Override
    public final File getCacheFile(File bookCacheDirectory) {
        return new File(bookCacheDirectory, file.getName());
    }

    @Override
    public final Flow createPageImage(File bookCacheDirectory, int targetWidth, int targetHeight) {
        TaskLambda task = new TaskLambda(2, 6, null);
        return new LambdaFlow(task);
    }

    @Override
    public final Object prepare(int initialPage, File utilityCacheDirectory, Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }

    @Override
    public void close() {
    }

    /**
     * Keeps only ImageFile siblings, sorts them with ButtonComparator and returns false without
     * touching pages when none remain. Example: siblings a.jpg (100 bytes), notes.txt and b.png
     * (50 bytes) give two pages with indexes 0 and 1 in sorted order and a size of 150.
     */
    public final boolean loadImageSiblings(final List<FileObject> siblings) {
        ArrayList<FileObject> imageFiles = new ArrayList<>();
        for (FileObject sibling : siblings) {
            if (Objects.equals(sibling.getType(), FileType.ImageFile.INSTANCE)) {
                imageFiles.add(sibling);
            }
        }
        List<FileObject> images = CollectionsKt.sortedWith(
                imageFiles,
                new ButtonComparator(6, new DispatchFunction(12))
        );

        if (images.isEmpty()) {
            return false;
        }

        ArrayList<ArchivePage> newPages = new ArrayList();
        long totalPages = 0;

        synchronized(lock) {
            pages.clear();

            for (FileObject image : images) {
                // The page index is newPages.size() at creation, so indexes follow the sorted
                // order from 0. The image size fills all three size arguments.
                ArchivePage page = new ArchivePage(newPages.size(), image.getName(), image.getName(), image.stableStorageUri(), image.getSize(), image.getSize(), image.getSize(), 0L, null, null, 0, 0L, 0L, 0L, null, 32512, null);
                totalPages += image.getSize();

                newPages.add(page);
            }

            size = totalPages;

            pages.addAll(newPages);
        }
        return true;
    }

    /**
     * Lists children through the provider before taking the lock, keeps images in listing order
     * without sorting, and then swaps them in. Unlike loadImageSiblings, an empty result still
     * replaces pages, leaving an empty list and a size of 0. Returns Unit without suspending.
     */
    public Object loadPages(Continuation<? super Unit> continuation) {
        List<FileObject> files = provider.listChildren(file);
        List<ArchivePage> newPages = new ArrayList();
        long totalSize = 0;

        for (FileObject file : files) {
            if (Objects.equals(file.getType(), FileType.ImageFile.INSTANCE)) {
                ArchivePage page = new ArchivePage(newPages.size(), file.getName(), file.getName(), file.stableStorageUri(), file.getSize(), file.getSize(), file.getSize(), 0L, null, null, 0, 0L, 0L, 0L, null, 32512, null);
                totalSize += file.getSize();
                newPages.add(page);
            }
        }

        AppUtils.indexPages(newPages);

        synchronized(lock) {
            pages.clear();
            pages.addAll(newPages);
            size = totalSize;
        }
        return Unit.INSTANCE;
    }

    /**
     * Clears first, so a non-image file leaves no pages and a size of 0. An image file becomes a
     * single page at index 0 whose size is the file size.
     */
    public final Unit loadSingleImage() {
        synchronized(lock) {
            pages.clear();
            size = 0;

            if (!Objects.equals(file.getType(), FileType.ImageFile.INSTANCE)) {
                return Unit.INSTANCE;
            }

            ArchivePage page = new ArchivePage(0, file.getName(), file.getName(), file.stableStorageUri(), file.getSize(), file.getSize(), file.getSize(), 0L, null, null, 0, 0L, 0L, 0L, null, 32512, null);
            size = file.getSize();
            pages.add(page);

            return Unit.INSTANCE;
        }
    }
}
