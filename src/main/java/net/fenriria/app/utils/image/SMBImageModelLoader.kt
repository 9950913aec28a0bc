/*
 * Lets Glide load images from string URIs whose scheme matches the SMB, CymeVio or WebDAV protocol
 * values. handles() accepts a model only when its scheme is one of these and its file extension is
 * in ImageUtil.imageExtensions. buildLoadData() then looks up the provider registered for that
 * protocol and host and passes it, with the parsed Uri, to SMBImageDataFetcher.
 */
package net.fenriria.app.utils.image

import android.content.Context
import android.net.Uri
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.signature.ObjectKey
import net.fenriria.app.database.ProtocolType
import net.fenriria.app.utils.extension
import net.fenriria.baidu.CymeVioUri
import net.fenriria.network.ProviderManager
import net.fenriria.webdav.WebDavUri
import java.io.InputStream

class SMBImageModelLoader(private val context: Context) :
    ModelLoader<String, InputStream> {

    override fun buildLoadData(
        model: String, width: Int, height: Int, options: Options
    ): ModelLoader.LoadData<InputStream>? {
        val uri = Uri.parse(model)
        // The scheme is lowercased before it is compared with the ProtocolType values. A URI with
        // no scheme yields no load data.
        val protocolScheme = uri.scheme?.lowercase() ?: return null
        val protocolType = when {
            protocolScheme == ProtocolType.SMB.value -> ProtocolType.SMB
            protocolScheme == ProtocolType.CymeVio.value -> ProtocolType.CymeVio
            protocolScheme == ProtocolType.WebDAV.value -> ProtocolType.WebDAV
            else -> return null
        }
        val host = uri.host ?: return null
        // If no provider is registered for this protocol and host, the result is null rather than
        // an error.
        val provider = ProviderManager.instance.get(protocolType, host) ?: return null

        // The key is the whole model string, so URIs that differ in path or query are cached
        // apart.
        return ModelLoader.LoadData(
            ObjectKey(model), SMBImageDataFetcher(context, provider, uri)
        )
    }

    override fun handles(model: String): Boolean {
        val uri = Uri.parse(model)
        val protocolScheme = uri.scheme?.lowercase() ?: return false
        val path = when {
            protocolScheme == ProtocolType.CymeVio.value -> {
                CymeVioUri.pathOrQueryPath(uri)
            }

            protocolScheme == ProtocolType.WebDAV.value -> {
                WebDavUri.pathOrQueryPath(uri)
            }

            else -> {
                uri.path
            }
        }.let { it?.takeIf { path -> path.isNotEmpty() } ?: uri.path ?: "" }
        val fileExt = path.extension().lowercase()
        // A path without an extension rules the model out before the protocol check.
        if (fileExt.isBlank()) return false
        // SMB / 百度网盘 / WebDAV：仅图片后缀可走图片解码
        val supportedProtocol = when {
            protocolScheme == ProtocolType.SMB.value -> true
            protocolScheme == ProtocolType.CymeVio.value -> true
            protocolScheme == ProtocolType.WebDAV.value -> true
            else -> false
        }
        return supportedProtocol && fileExt in ImageUtil.imageExtensions
    }
}
