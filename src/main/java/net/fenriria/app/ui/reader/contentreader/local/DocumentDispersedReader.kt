/*
 * Serves single pages of a locally opened archive. Each page's URL is taken from the shared page
 * list and opened through the local file provider as a stream.
 */
package net.fenriria.app.ui.reader.contentreader.local

import android.net.Uri
import android.os.ParcelFileDescriptor

import java.io.FileNotFoundException
import java.io.InputStream

import net.fenriria.app.model.FileObject
import net.fenriria.app.ui.reader.contentreader.DispersedReader
import net.fenriria.network.LocalFileProvider

/**
 * 本地按页读取器，每页通过 provider 打开对应文件，由 [getPageInputStream] 读回。
 */
class DocumentDispersedReader(
    fileObject: FileObject,
    provider: LocalFileProvider
) : DispersedReader(fileObject, provider) {
    @Throws(FileNotFoundException::class)
    override fun getPageInputStream(index: Int): InputStream? {
        val url = synchronized(dispersedPageListLock) {
            // The bounds check and the lookup share dispersedPageListLock, so the list cannot
            // change between them; an out-of-range index gives null.
            if (index < 0 || index >= imagePages.size) return null
            imagePages[index].url
        }
        // A result that is not a ParcelFileDescriptor gives null. The wrapping stream closes the
        // descriptor when the stream itself is closed.
        val pfd = provider.openFile(Uri.parse(url)) as? ParcelFileDescriptor ?: return null
        return ParcelFileDescriptor.AutoCloseInputStream(pfd)
    }
}
