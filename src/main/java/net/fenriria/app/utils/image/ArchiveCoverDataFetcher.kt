/*
 * Produces a Glide cover image stream for an archive or PDF reached through an SMB, CymeVio or
 * WebDAV provider, and reuses a cached cover file keyed by URI, size and modification time when
 * one exists. loadData drives fetchCover, which tries stages in order: the cache, a size-bounded
 * full download for PDFs, a ZIP central-directory read over a random-access session for zip-like
 * extensions, a SevenZip random-access read, and a full download handed to ArchiveReaderFactory
 * for files of at most 64 MiB. A success hands the callback a stream that cleanup later closes,
 * along with any reader. cancel may run on another thread, so it sets a flag that fetchCover
 * checks between stages and closes the live session.
 */
package net.fenriria.app.utils.image

import android.content.Context
import android.net.Uri
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.data.DataFetcher
import com.orhanobut.logger.Logger
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import net.fenriria.app.ui.reader.contentreader.ArchiveReaderFactory
import net.fenriria.app.ui.reader.contentreader.ContentReader
import net.fenriria.app.ui.reader.contentreader.PdfContentReader
import net.fenriria.app.utils.extension
import net.fenriria.baidu.CymeVioUri
import net.fenriria.network.CymeVioFileProvider
import net.fenriria.network.FileProvider
import net.fenriria.network.PreadSession
import net.fenriria.network.SMBHybridFileProvider
import net.fenriria.webdav.WebDavFileProvider
import net.fenriria.webdav.WebDavUri

/**
 * 加载压缩包封面：
 * - PDF：remote/smb 读入本地后由 [PdfContentReader] 渲染首页。
 * - ZIP/SevenZip：在 remote/smb 上先试 [PreadSession]（中央目录 / SevenZip 随机读取），
 *   否则整文件落地临时目录再 [ArchiveReaderFactory]；超过 64 MiB 时不做整文件复制。
 *
 * 预读 Session 与临时文件在 [loadData] 结束时释放。
 */
class ArchiveCoverDataFetcher(
    private val context: Context,
    private val fileProvider: FileProvider,
    private val fileUri: Uri,
    private val coverCacheDirectory: File
) : DataFetcher<InputStream> {
    /**
     * Reader from the PDF or full-copy path, kept so cleanup can close it after Glide has consumed
     * the stream.
     */
    private var reader: ContentReader? = null
    /**
     * Stream last passed to onDataReady; it is closed in cleanup, not in loadData, because the
     * consumer reads it after the callback returns.
     */
    private var dataStream: InputStream? = null

    /**
     * Volatile because cancel reads and closes this session on a thread other than the one running
     * loadData.
     */
    @Volatile
    private var remotePreadSession: PreadSession? = null
    /**
     * Downloaded copy of the remote file, deleted in loadData's finally block or earlier by a
     * cover callback that also clears this field.
     */
    private var tempArchive: File? = null

    /** 调用 [cancel] 时置位，各步骤前检查以尽早失败。 */
    private val loadCancelled = AtomicBoolean(false)

    /**
     * Records the session so cancel can close it mid-read, and returns it unchanged so the caller
     * can chain into use.
     */
    private fun trackRemoteSession(s: PreadSession): PreadSession {
        remotePreadSession = s
        return s
    }

    /** Opens the cover file and keeps the stream so cleanup() can close it. */
    private fun trackDataStream(file: File): InputStream {
        val stream = FileInputStream(file)
        dataStream = stream
        return stream
    }

    /**
     * The flag is reset first, so a cancel from before this load does not fail it. Any exception
     * from fetchCover becomes onLoadFailed, and the finally block drops the session reference and
     * deletes any leftover temp file on every exit path.
     */
    override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in InputStream>) {
        loadCancelled.set(false)
        try {
            fetchCover(callback)
        } catch (e: Exception) {
            Logger.e("[ArchivePassword][Cover] SMB cover failed: ${e.javaClass.simpleName} msg=${e.message}")
            callback.onLoadFailed(e)
        } finally {
            remotePreadSession = null
            tempArchive?.let { runCatching { it.delete() } }
            tempArchive = null
        }
    }

    /**
     * Each path reports one outcome through onDataReady or onLoadFailed and returns right after.
     * The provider is resolved once by cast, and a provider of none of the three types fails at
     * once.
     */
    private fun fetchCover(callback: DataFetcher.DataCallback<in InputStream>) {
        val smbProvider = fileProvider as? SMBHybridFileProvider
        val baiduProvider = fileProvider as? CymeVioFileProvider
        val webDavProvider = fileProvider as? WebDavFileProvider
        if (smbProvider == null && baiduProvider == null && webDavProvider == null) {
            callback.onLoadFailed(IllegalStateException("Remote archive provider required"))
            return
        }
        val fileInfo = fileProvider.getFileInFormation(fileUri)
        // Missing file info yields a size and time of zero, which still forms a cache key and
        // never exceeds the 64 MiB limits below.
        val fileSize = fileInfo?.size ?: 0L
        val fileDate = fileInfo?.updateTime ?: 0L
        val cacheKey = CoverCacheKey.fromUri(fileUri, fileSize, fileDate)
        val coverFile = File(coverCacheDirectory, CoverCacheKey.toFilename(cacheKey))

        // Password stored for this exact key; a changed size or date gives a different key and
        // therefore no password.
        val memPassword = ArchivePasswordStore.get(cacheKey)

        // WebDAV and CymeVio URIs are parsed first because their real path may sit in the query;
        // otherwise the plain URI path is used, or an empty path.
        val uriPath = WebDavUri.pathOrQueryPath(fileUri) ?: CymeVioUri.pathOrQueryPath(fileUri) ?: fileUri.path ?: ""
        val ext = uriPath.extension().lowercase(Locale.ROOT)

        // A cached cover skips all network work.
        if (coverFile.exists() && coverFile.isFile) {
            Logger.i("[ArchivePassword][Cover] SMB cover hit cache key=$cacheKey")
            if (loadCancelled.get()) {
                callback.onLoadFailed(IllegalStateException("cancelled"))
                return
            }
            callback.onDataReady(trackDataStream(coverFile))
            return
        }

        val totalFileSize = fileSize
        if (ext == "pdf") {
            // 67108864 bytes is 64 MiB. PDFs have no random-access route here, so anything larger
            // is refused rather than downloaded.
            if (totalFileSize > 67108864L) {
                Logger.w("[ArchivePassword][Cover] abort remote PDF cover (oversize) size=$totalFileSize uri=$fileUri")
                callback.onLoadFailed(IllegalStateException("Remote PDF too large for cover copy"))
                return
            }
            // The name derives from the key's hash, so repeated loads of the same file use the
            // same temp path.
            val tmp = File(coverCacheDirectory, ".smb_pdf_${cacheKey.hashCode()}.tmp")
            tempArchive = tmp
            if (!readRemoteFile(smbProvider, baiduProvider, webDavProvider, tmp)) {
                Logger.e("[ArchivePassword][Cover] remote PDF read failed key=$cacheKey")
                callback.onLoadFailed(Exception("remote PDF read failed"))
                return
            }
            try {
                val pdfReader = PdfContentReader.openDownloadedPdf(
                    fileInfo?.name ?: "file.pdf",
                    tmp,
                    fileUri,
                    fileSize,
                    fileDate
                )
                this@ArchiveCoverDataFetcher.reader = pdfReader
                // runBlocking lets this non-coroutine method wait for readArchive, which runs on
                // the IO dispatcher.
                runBlocking(Dispatchers.IO) {
                    pdfReader.readArchive()
                }
                // The callback deletes the temp PDF and clears tempArchive once a cover file
                // exists, then streams that cover.
                pdfReader.readCoverImage(coverCacheDirectory) { cover ->
                    runCatching { tmp.delete() }
                    tempArchive = null
                    Logger.i("[ArchivePassword][Cover] remote PDF cover success key=$cacheKey")
                    callback.onDataReady(trackDataStream(cover))
                }
            } catch (e: Exception) {
                Logger.e("[ArchivePassword][Cover] remote PDF cover failed: ${e.message}")
                callback.onLoadFailed(e)
            }
            return
        }

        if (ArchiveCoverModelLoader.isZipLikeArchiveExtension(ext)) {
            // A random-access session lets the central directory and one entry be read without
            // copying the whole archive.
            val zipSession = openRemotePreadSession(fileUri, smbProvider, baiduProvider, webDavProvider)
            if (zipSession != null) {
                val s = trackRemoteSession(zipSession)
                @Suppress("NAME_SHADOWING")
                val used = s.use {
                    if (loadCancelled.get()) {
                        callback.onLoadFailed(IllegalStateException("cancelled"))
                        true
                    } else {
                        // The entry catalog is cached only when no password is stored; a failure
                        // here is logged and does not stop cover extraction.
                        if (memPassword.isNullOrEmpty()) {
                            runCatching {
                                SmbZipCentralDirectoryCover.tryBuildZipCatalogForReader(it, memPassword)
                                    ?.let { catalog ->
                                        ZipCatalogDiskCache.write(coverCacheDirectory, cacheKey, catalog, totalFileSize)
                                    }
                            }.onFailure {
                                Logger.w("[ArchivePassword][Cover] zip catalog cache write: ${it.message}")
                            }
                        }
                        // Cancellation is checked again after each network-heavy step, since
                        // cancel may have closed the session in the meantime.
                        if (loadCancelled.get()) {
                            callback.onLoadFailed(IllegalStateException("cancelled"))
                            true
                        } else if (SmbZipCentralDirectoryCover.extractFirstImageCover(
                                it,
                                memPassword,
                                coverFile,
                                coverCacheDirectory
                            )
                        ) {
                            Logger.i("[ArchivePassword][Cover] remote ZIP central-directory cover key=$cacheKey size=$totalFileSize")
                            if (loadCancelled.get()) {
                                callback.onLoadFailed(IllegalStateException("cancelled"))
                                true
                            } else {
                                callback.onDataReady(trackDataStream(coverFile))
                                true
                            }
                        } else {
                            false
                        }
                    }
                }
                // false means no cover was found through the central directory, and a fresh
                // session is opened for the SevenZip route below.
                if (used) return
            }
            Logger.i("[ArchivePassword][Cover] central-directory cover failed, will try SevenZip pread or full copy size=$totalFileSize")
        }

        // Reached by zip-like archives whose central-directory attempt failed, and directly by
        // every other non-PDF extension.
        val session7 = openRemotePreadSession(fileUri, smbProvider, baiduProvider, webDavProvider)
        if (session7 != null) {
            val s = trackRemoteSession(session7)
            @Suppress("NAME_SHADOWING")
            val used7 = s.use {
                if (loadCancelled.get()) {
                    callback.onLoadFailed(IllegalStateException("cancelled"))
                    true
                } else {
                    // Same catalog caching as the ZIP route, so archives that reach only this
                    // route still get a catalog when there is no password.
                    if (memPassword.isNullOrEmpty()) {
                        runCatching {
                            SmbZipCentralDirectoryCover.tryBuildZipCatalogForReader(it, memPassword)
                                ?.let { catalog ->
                                    ZipCatalogDiskCache.write(coverCacheDirectory, cacheKey, catalog, totalFileSize)
                                }
                        }.onFailure {
                            Logger.w("[ArchivePassword][Cover] zip catalog cache write (7z path): ${it.message}")
                        }
                    }
                    if (loadCancelled.get()) {
                        callback.onLoadFailed(IllegalStateException("cancelled"))
                        true
                    } else if (SmbPreadArchiveCover.extractViaSevenZipRandomAccess(
                            it,
                            memPassword,
                            coverFile,
                            coverCacheDirectory
                        )
                    ) {
                        Logger.i("[ArchivePassword][Cover] remote SevenZip pread cover key=$cacheKey size=$totalFileSize")
                        if (loadCancelled.get()) {
                            callback.onLoadFailed(IllegalStateException("cancelled"))
                            true
                        } else {
                            callback.onDataReady(trackDataStream(coverFile))
                            true
                        }
                    } else {
                        false
                    }
                }
            }
            if (used7) return
        }
        // Size matters only after both random-access routes fail. For example, a 100 MiB archive
        // ends here, while a 10 MiB one is downloaded whole.
        if (totalFileSize > 67108864L) {
            Logger.w("[ArchivePassword][Cover] abort remote cover (oversize; ZIP central + SevenZip pread failed) size=$totalFileSize uri=$fileUri")
            callback.onLoadFailed(IllegalStateException("Remote archive too large for cover copy"))
            return
        }

        Logger.i("[ArchivePassword][Cover] remote cover start key=$cacheKey size=$totalFileSize cache=$coverFile (full file download for thumbnail)")
        val tmp = File(coverCacheDirectory, ".smb_arc_${cacheKey.hashCode()}.tmp")
        tempArchive = tmp
        if (!readRemoteFile(smbProvider, baiduProvider, webDavProvider, tmp)) {
            Logger.e("[ArchivePassword][Cover] remote read failed key=$cacheKey")
            callback.onLoadFailed(Exception("remote read failed"))
            return
        }

        // The local temp file's URI stands in for the remote one, so the factory works on a plain
        // local archive.
        val uri = Uri.fromFile(tmp)
        val hasMemPassword = !memPassword.isNullOrEmpty()
        Logger.i("[ArchivePassword][Cover] SMB cover extract (libsmb2->local) key=$cacheKey hasPassword=$hasMemPassword")
        // The raw stream is closed as soon as createReader returns, and the reader stays in the
        // field for cleanup.
        val rawInputStream = FileInputStream(tmp)
        reader = ArchiveReaderFactory.createReader(context, uri, rawInputStream, memPassword)
        rawInputStream.close()
        // As in the PDF path, the callback removes the temp archive before streaming the extracted
        // cover.
        reader!!.readCoverImage(coverCacheDirectory) { cover ->
            runCatching { tmp.delete() }
            tempArchive = null
            Logger.i("[ArchivePassword][Cover] SMB cover extract success key=$cacheKey")
            callback.onDataReady(trackDataStream(cover))
        }
    }

    /** 远程全文件落地到临时文件，返回是否成功。 */
    private fun readRemoteFile(
        smbProvider: SMBHybridFileProvider?,
        baiduProvider: CymeVioFileProvider?,
        webDavProvider: WebDavFileProvider?,
        dest: File
    ): Boolean {
        // The first non-null provider decides the result; with none present the copy counts as
        // failed.
        return smbProvider?.readFileToLocal(fileUri, dest)
            ?: baiduProvider?.readFileToLocal(fileUri, dest)
            ?: webDavProvider?.readFileToLocal(fileUri, dest)
            ?: false
    }

    /**
     * Closes the stream handed to the callback and the reader kept from the PDF path or the
     * full-copy path.
     */
    override fun cleanup() {
        // runCatching keeps a failed stream close from skipping the reader close below.
        runCatching { dataStream?.close() }
        dataStream = null
        reader?.close()
        reader = null
    }

    override fun cancel() {
        // fetchCover checks this flag between stages; closing the session also frees it if no
        // stage gets to close it first.
        loadCancelled.set(true)
        runCatching { remotePreadSession?.close() }
        remotePreadSession = null
    }

    override fun getDataClass(): Class<InputStream> {
        return InputStream::class.java
    }

    override fun getDataSource(): DataSource {
        // REMOTE is reported even when the cover is served from the local cache file.
        return DataSource.REMOTE
    }

    /** A random-access session on the remote file through whichever provider serves it. */
    private fun openRemotePreadSession(
        uri: Uri,
        smbProvider: SMBHybridFileProvider?,
        baiduProvider: CymeVioFileProvider?,
        webDavProvider: WebDavFileProvider?,
    ): PreadSession? = when {
        // SMB gets a native session and the other two get HTTP-based ones, with the same
        // precedence as readRemoteFile.
        smbProvider != null -> smbProvider.openNativeArchiveSession(uri)
        baiduProvider != null -> baiduProvider.openHttpArchiveSession(uri)
        webDavProvider != null -> webDavProvider.openHttpArchiveSession(uri)
        else -> null
    }
}
