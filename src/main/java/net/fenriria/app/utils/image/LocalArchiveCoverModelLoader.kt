/*
 * Decides which String models are local PDFs or supported archives and builds a
 * LocalArchiveCoverDataFetcher for them, reading the cover cache directory from the request
 * options.
 */
package net.fenriria.app.utils.image

import android.content.Context
import android.net.Uri

import androidx.documentfile.provider.DocumentFile

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.signature.ObjectKey

import java.io.File
import java.io.InputStream

import net.fenriria.app.database.ProtocolType
import net.fenriria.app.ui.reader.contentreader.SimpleArchiveFormat
import net.fenriria.app.utils.extension

class LocalArchiveCoverModelLoader(private val context: Context) : ModelLoader<String, InputStream> {

    override fun buildLoadData(model: String, width: Int, height: Int, options: Options): ModelLoader.LoadData<InputStream>? {
        // Without a cover cache directory in the options, this loader declines the request by
        // returning null.
        val coverCacheDirectory: File? = options.get(ArchiveCoverModelLoader.bookCoverCacheDirectoryKey)
        if (coverCacheDirectory == null) {
            return null
        }

        val fetcher = LocalArchiveCoverDataFetcher(context, model, coverCacheDirectory)
        // The Glide cache key is the model string alone.
        return ModelLoader.LoadData(ObjectKey(model), fetcher)
    }

    override fun handles(model: String): Boolean {
        val uri = Uri.parse(model)
        val scheme = uri.scheme?.lowercase() ?: return false
        // For a path like /books/a.cbz the extension comes from the path. A content URI whose path
        // has none falls back to the document's display name, while other schemes yield blank and
        // are rejected.
        val ext = uri.path?.extension()?.lowercase().orEmpty().ifBlank {
            if (scheme == "content") {
                DocumentFile.fromSingleUri(context, uri)?.name?.extension()?.lowercase().orEmpty()
            } else {
                ""
            }
        }
        if (ext.isBlank()) {
            return false
        }
        val isSupported = ext == "pdf" || supportFormats.contains(ext)
        // The scheme must equal ProtocolType.Local.value or be content.
        return isSupported && (scheme == ProtocolType.Local.value || scheme == "content")
    }

    companion object {
        val supportFormats = SimpleArchiveFormat.supportFormats()
    }
}
