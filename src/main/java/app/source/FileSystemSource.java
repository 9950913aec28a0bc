/*
 * Lists the image files directly inside the fixed root directory as FileObjects. They are sorted
 * by file name with LambdaDispatch kind 0 wrapped in ButtonComparator(15, ...). The folder passed
 * to listChildren or listEntries is only null-checked, so every listing reads root. Each
 * FileObject gets the directory's absolute path, a file URI and the image type, while the other
 * FileSource operations do nothing and return an empty list, false or null.
 */
package app.source;

import android.net.Uri;

import app.cover.ImageEntries;
import app.filebrowser.ButtonComparator;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;

import net.fenriria.app.model.FileObject;
import net.fenriria.app.model.FileType;

public final class FileSystemSource implements FileSource {

    /**
     * Directory read by every listing; it is not checked when the source is created, only in
     * listChildren.
     */
    public final File root;

    public FileSystemSource(File target) {
        this.root = target;
    }

    @Override
    public List<FileObject> listRoots() {
        return Collections.emptyList();
    }

    @Override
    public List<FileObject> listEntries(FileObject folder) {
        Intrinsics.checkNotNullParameter(folder, "fileObject");
        return listChildren(folder);
    }

    @Override
    public boolean exists(FileObject entry) {
        Intrinsics.checkNotNullParameter(entry, "fileObject");
        return false;
    }

    @Override
    public FileObject createDirectory(FileObject parent, String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        return null;
    }

    @Override
    public String rename(FileObject entry, String newName) {
        return null;
    }

    @Override
    public FileObject queryFile(FileObject file) {
        Intrinsics.checkNotNullParameter(file, "fileObject");
        return null;
    }

    @Override
    public void reload() {
    }

    @Override
    public Object openFileDescriptor(Uri uri) {
        return null;
    }

    @Override
    public void close() {
    }

    @Override
    public FileObject fromUri(Uri target) {
        return null;
    }

    @Override
    public List<FileObject> listChildren(FileObject folder) {
        Intrinsics.checkNotNullParameter(folder, "fileObject");

        File directory = this.root;
        // A root that is not an existing directory yields an empty list.
        if (!directory.isDirectory()) directory = null;
        ArrayList result = null;

        List<FileObject> list = null;
        if (directory != null) {
            // listFiles returns null on an I/O error, which also ends in an empty list.
            File[] files = directory.listFiles();
            if (files != null) {
                ArrayList imageFiles = new ArrayList();
                File[] fileArray = files;
                int fileCount = fileArray.length;
                int fileIndex = 0;
                File file;
                while (fileIndex < fileCount) {
                    file = fileArray[fileIndex];
                    // Only regular files are kept, and only if their extension, lowercased with
                    // the default locale, is in ImageEntries.IMAGE_EXTENSIONS. The extension is
                    // the text after the last dot and is empty if there is none, so photo.JPG is
                    // checked as jpg.
                    if (file.isFile()) {
                        ArrayList<String> extensions = ImageEntries.IMAGE_EXTENSIONS;
                        String ext = FilesKt.getExtension(file);
                        Locale locale = Locale.getDefault();
                        Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
                        ext = ext.toLowerCase(locale);
                        Intrinsics.checkNotNullExpressionValue(ext, "toLowerCase(...)");
                        if (extensions.contains(ext)) {
                            imageFiles.add(file);
                        }
                    }
                    fileIndex++;
                }
                // Kind 0 compares File names with AppUtils.compareNatural.
                LambdaDispatch dispatch = new LambdaDispatch(0);
                Iterable sorted = CollectionsKt.sortedWith(imageFiles, new ButtonComparator(15, dispatch));
                // Capacity is the sorted collection's size, or 10 when it is not a Collection.
                result = new ArrayList(CollectionsKt.collectionSizeOrDefault(sorted, 10));
                Iterator sortedIter = sorted.iterator();
                while (sortedIter.hasNext()) {
                    file = (File) sortedIter.next();
                    Intrinsics.checkNotNull(file);
                    FileObject fileObject = new FileObject(file);
                    // Path is the listed directory's absolute path, the same for every entry, not
                    // the file's own path.
                    String filePath = directory.getAbsolutePath();
                    Intrinsics.checkNotNullExpressionValue(filePath, "getAbsolutePath(...)");
                    fileObject.setPath(filePath);
                    // Uri.fromFile gives the file-scheme URI that becomes the entry's uriString.
                    Uri fileUri = Uri.fromFile(file);
                    fileObject.setUriString(fileUri.toString());
                    fileObject.setType(FileType.ImageFile.INSTANCE);
                    result.add(fileObject);
                }
            }
            if (result != null) {
                list = result;
            }
        }
        if (list == null) list = Collections.emptyList();

        return list;
    }


}
