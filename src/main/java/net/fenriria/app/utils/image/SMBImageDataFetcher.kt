/*
 * Fetches a remote image for Glide by downloading it into a uniquely named file under the cache
 * directory and opening a FileInputStream on it. loadData records the temp file before the
 * download starts. As a result, cleanup deletes it, after closing the stream, whether the copy
 * succeeded, failed or threw.
 */
package net.fenriria.app.utils.image

import android.content.Context
import android.net.Uri

import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.data.DataFetcher

import java.io.File
import java.io.FileInputStream
import java.io.InputStream

import net.fenriria.network.CymeVioFileProvider
import net.fenriria.network.FileProvider
import net.fenriria.network.SMBHybridFileProvider
import net.fenriria.webdav.WebDavFileProvider

/**
 * Copies a remote file into a temp file via SMBHybridFileProvider, CymeVioFileProvider or
 * WebDavFileProvider, then serves it as a stream.
 */
class SMBImageDataFetcher(
    private val context: Context,
    private val fileProvider: FileProvider,
    private val fileUri: Uri,
) : DataFetcher<InputStream> {
    private var tempFile: File? = null
    private var stream: InputStream? = null

    override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in InputStream>) {
        try {
            val dir = File(context.cacheDir, "smb_glide_img")
            dir.mkdirs()
            // The nanoTime suffix keeps concurrent loads of the same URI from writing to one file.
            val f = File(dir, "img_${fileUri.hashCode()}_${System.nanoTime()}.bin")
            tempFile = f
            // Only the three listed provider types can copy to a local file; any other provider
            // yields false and the load fails.
            val ok = when (fileProvider) {
                is SMBHybridFileProvider -> fileProvider.readFileToLocal(fileUri, f)
                is CymeVioFileProvider -> fileProvider.readFileToLocal(fileUri, f)
                is WebDavFileProvider -> fileProvider.readFileToLocal(fileUri, f)
                else -> false
            }
            if (!ok) {
                callback.onLoadFailed(Exception("remote image read failed"))
                return
            }
            val s = FileInputStream(f)
            stream = s
            callback.onDataReady(s)
        } catch (e: Exception) {
            callback.onLoadFailed(e)
        }
    }

    override fun cleanup() {
        // Close errors are swallowed so that the temp file is still deleted.
        runCatching { stream?.close() }
        stream = null
        tempFile?.delete()
        tempFile = null
    }

    override fun getDataClass(): Class<InputStream> = InputStream::class.java

    /**
     * REMOTE lets Glide's automatic strategy cache the downloaded bytes, so the temp file is not
     * needed after cleanup.
     */
    override fun getDataSource(): DataSource = DataSource.REMOTE

    /**
     * Cancel does nothing; a download in progress runs to its end and the file is removed in
     * cleanup.
     */
    override fun cancel() {
    }
}
