/*
 * Lets Glide load covers straight from remote book addresses given as URI strings. handles accepts
 * only a scheme that maps to a remote protocol and a path ending in pdf or a supported archive
 * extension. buildLoadData then finds an already registered provider for the host and passes it,
 * the URI and the requested cover cache directory to ArchiveCoverDataFetcher.
 */
package net.fenriria.app.utils.image

import android.content.Context
import android.net.Uri
import com.bumptech.glide.load.Option
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.signature.ObjectKey
import java.io.File
import java.io.InputStream
import java.util.Locale
import net.fenriria.app.database.ProtocolType
import net.fenriria.app.ui.reader.contentreader.SimpleArchiveFormat
import net.fenriria.app.utils.extension
import net.fenriria.network.CymeVioFileProvider
import net.fenriria.network.ProviderManager
import net.fenriria.network.SMBHybridFileProvider
import net.fenriria.webdav.WebDavFileProvider

/**
 * Glide loader for the covers of remote archives and PDFs (SMB, Baidu Pan, WebDAV) through the
 * connected provider of the model's host.
 */
class ArchiveCoverModelLoader(private val context: Context) : ModelLoader<String, InputStream> {

    override fun handles(model: String): Boolean {
        val uri = Uri.parse(model)
        val scheme = uri.scheme?.lowercase(Locale.ROOT) ?: return false
        val protocol = remoteProtocol(scheme) ?: return false
        // SMB addresses carry the file in the URI path. The other protocols may carry it in a path
        // query parameter, falling back to the URI path when that parameter is absent.
        val path = if (protocol == ProtocolType.SMB) uri.path else uri.getQueryParameter("path") ?: uri.path
        val ext = path.orEmpty().extension().lowercase(Locale.ROOT)
        return ext.isNotBlank() && (ext == "pdf" || ext in supportFormats)
    }

    override fun buildLoadData(model: String, width: Int, height: Int, options: Options): ModelLoader.LoadData<InputStream>? {
        val uri = Uri.parse(model)
        val protocol = remoteProtocol(uri.scheme?.lowercase(Locale.ROOT) ?: return null) ?: return null
        val host = uri.host ?: return null
        // Only a provider already registered for this protocol and host is used; when there is
        // none, the load is declined.
        val provider = ProviderManager.instance.get(protocol, host) ?: return null
        if (provider !is SMBHybridFileProvider && provider !is CymeVioFileProvider && provider !is WebDavFileProvider) return null
        // Requests must set bookCoverCacheDirectoryKey in their options; without it no load data
        // is produced.
        val coverCacheDirectory = options.get(bookCoverCacheDirectoryKey) ?: return null
        // ObjectKey(model) makes the whole URI string the cache key, so the same address always
        // maps to the same cached cover.
        return ModelLoader.LoadData(ObjectKey(model), ArchiveCoverDataFetcher(context, provider, uri, coverCacheDirectory))
    }

    private fun remoteProtocol(scheme: String): ProtocolType? = when (scheme) {
        ProtocolType.SMB.value -> ProtocolType.SMB
        ProtocolType.CymeVio.value -> ProtocolType.CymeVio
        ProtocolType.WebDAV.value -> ProtocolType.WebDAV
        else -> null
    }

    companion object {
        /** The cover cache directory that a cover request hands to the loaders. */
        val bookCoverCacheDirectoryKey: Option<File> = Option.memory("book_cover_cache")

        private val supportFormats = SimpleArchiveFormat.supportFormats()

        fun isZipLikeArchiveExtension(ext: String): Boolean = ext.lowercase(Locale.ROOT) in setOf("zip", "cbz")
    }
}
