/*
 * Opens a remote file in the reader through one of several network providers. Each method parses
 * the file's URI and requires a non-blank host. It then resolves a connected provider for that
 * host and passes openRemoteDispersedImages a lambda that builds the matching page source. Any
 * failed check sets viewModel.errorState and returns without opening anything.
 */
package app.reader2

import android.net.Uri
import app.bookmark2.CymeVioProtocol
import app.bookmark2.SmbProtocol
import app.bookmark2.WebDavProtocol
import app.source.CymeVioCloudDriver
import app.source.CloudProviderRegistry
import app.source.SmbProvider
import app.webdav.WebDavProvider
import net.fenriria.app.model.FileObject

internal class RemoteFileOpener(
    private val viewModel: ReaderViewModel,
    private val file: FileObject,
) {

    suspend fun openCymeVio() {
        val uri = Uri.parse(file.uri())
        val host = uri.host
        // Uri.parse does not throw on bad input, so a malformed URI shows up here as a missing or
        // blank host.
        if (host == null || host.isBlank()) {
            viewModel.errorState.value = ErrorState(IllegalStateException("Invalid Baidu Pan URI"))
            return
        }

        // The as? cast means a provider of any other type registered for this host is treated as
        // not connected.
        val service = CloudProviderRegistry
            .get(com.bumptech.glide.g_2.r(), CymeVioProtocol, host) as? CymeVioCloudDriver

        if (service == null) {
            viewModel.errorState.value = ErrorState(IllegalStateException("Baidu Pan not connected"))
            return
        }

        // The source is passed as a factory lambda, so the view model builds it itself.
        viewModel.openRemoteDispersedImages(file) { CymeVioPageSource(file, service) }
    }

    suspend fun openWebDav() {
        val uri = Uri.parse(file.uri())
        val host = uri.host
        if (host == null || host.isBlank()) {
            viewModel.errorState.value = ErrorState(IllegalStateException("Invalid WebDAV URI"))
            return
        }
        val webdav = CloudProviderRegistry
            .get(com.bumptech.glide.g_2.r(), WebDavProtocol, host) as? WebDavProvider
        if (webdav == null) {
            viewModel.errorState.value = ErrorState(IllegalStateException("WebDAV not connected"))
            return
        }

        viewModel.openRemoteDispersedImages(file) { browse.WebDavPageSource(file, webdav) }
    }

    suspend fun openSmb() {
        val uri = Uri.parse(file.uri())
        val host = uri.host
        if (host == null || host.isBlank()) {
            viewModel.errorState.value = ErrorState(IllegalStateException("Invalid SMB URI"))
            return
        }

        val smb = CloudProviderRegistry
            .get(com.bumptech.glide.g_2.r(), SmbProtocol, host) as? SmbProvider
        if (smb == null) {
            viewModel.errorState.value = ErrorState(IllegalStateException("SMB provider not connected"))
            return
        }

        viewModel.openRemoteDispersedImages(file) { browse.SmbPageSource(file, smb) }
    }

    suspend fun openCloud() {
        val uri = Uri.parse(file.uri())
        val host = uri.host
        if (host == null || host.isBlank()) {
            viewModel.errorState.value = ErrorState(IllegalStateException("Invalid cloud URI"))
            return
        }

        // Unlike the other methods, lookup goes through the view model using the file's
        // protocolType, and the result is destructured into a provider and a client.
        val handler = viewModel.resolveCloudProvider(file.protocolType, host)
        if (handler == null) {
            viewModel.errorState.value = ErrorState(IllegalStateException("Cloud provider not connected"))
            return
        }

        val (provider, client) = handler
        viewModel.openRemoteDispersedImages(file) { ReaderActionRegistry(file, provider, client) }
    }
}
