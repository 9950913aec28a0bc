/*
 * Streams a content Uri into a temp file under the cache directory so that file-based archive
 * readers can open it. It then tries the commons-compress ZipFile path and, only if that returns
 * false or throws, the zip4j path with the password. copyUriToTempZip deletes its own file when it
 * fails; once the copy exists, tryExtract deletes it on every exit.
 */
package net.fenriria.app.ui.reader.contentreader.utils

import android.content.Context
import android.net.Uri
import com.orhanobut.logger.Logger
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import org.apache.commons.compress.archivers.zip.ZipFile

/**
 * 将整份 ZIP 复制到应用缓存后，
 * 依次用 commons、zip4j 各试一遍抽第一个图。
 * 复制超过上限时放弃。
 */
object ZipCoverTempFileFallback {
    /**
     * 512 * 1024 * 1024 = 536,870,912 bytes; a stream of exactly this size is still copied.
     */
    const val DEFAULT_MAX_COPY_BYTES: Long = 512L * 1024 * 1024

    fun tryExtract(
        context: Context,
        uri: Uri,
        password: String?,
        outputFile: File,
        maxCopyBytes: Long = DEFAULT_MAX_COPY_BYTES,
    ): Boolean {
        // Checked before copying, so an output file with no parent costs no I/O.
        val parentDir = outputFile.parentFile ?: return false
        val tmpZip = copyUriToTempZip(context, uri, maxCopyBytes) ?: return false
        try {
            // Any throw here is only logged, so the zip4j attempt still runs; the return true
            // inside is a non-local return that closes the zip and still passes through the
            // finally.
            runCatching {
                ZipFile(tmpZip).use { zip ->
                    if (CommonsZipFileCoverExtractor.extractFirstImageFromOpenedZip(
                            zip,
                            outputFile,
                            parentDir,
                        )
                    ) {
                        Logger.i("[ArchivePassword] DocumentArchiveReader cover -> temp-file commons ZipFile success")
                        return true
                    }
                }
            }.onFailure { e ->
                Logger.w("[ArchivePassword] cover temp-file commons failed: ${e.message}")
            }

            // The password is used only on this path.
            if (Zip4jLocalFileCoverExtractor.extractFirstImage(tmpZip, password, outputFile)) {
                Logger.i("[ArchivePassword] DocumentArchiveReader cover -> temp-file zip4j ZipFile success")
                return true
            }
            return false
        } finally {
            tmpZip.delete()
        }
    }

    private fun copyUriToTempZip(
        context: Context,
        uri: Uri,
        maxBytes: Long,
    ): File? {
        val tmp = File.createTempFile("zip_cov_src_", ".zip", context.cacheDir)
        runCatching {
            context.contentResolver.openInputStream(uri)?.use { input ->
                FileOutputStream(tmp).use { out ->
                    val buf = ByteArray(65536)
                    var total = 0L
                    while (true) {
                        val n = input.read(buf)
                        if (n <= 0) break
                        total += n.toLong()
                        // Checked before the write, so the chunk that crosses the cap is never
                        // written; the throw lands in onFailure, which deletes the file and
                        // returns null.
                        if (total > maxBytes) {
                            throw IOException("zip larger than max for cover temp copy ($maxBytes)")
                        }
                        out.write(buf, 0, n)
                    }
                }
            } ?: run {
                tmp.delete()
                return null
            }
        }.onFailure { e ->
            Logger.w("[ArchivePassword] cover copy uri to temp failed: ${e.message}")
            tmp.delete()
            return null
        }
        // An empty source stream leaves a zero-length file, which counts as a failed copy.
        if (!tmp.isFile || tmp.length() == 0L) {
            tmp.delete()
            return null
        }
        return tmp
    }
}
