/*
 * Looks up a remote file source for a stored path and asks it for a reader object for the given
 * Uri, with kind selecting the protocol. Kind 0 asks the WebDAV provider for its read cache. Kind
 * 1 asks the SMB provider to open a session. Any other kind goes through the CymeVio provider
 * registered under BAIDU_PAN. Each branch returns null, instead of throwing, when the registry
 * yields no provider or a provider of a different class.
 */
package app.reader2;

import android.net.Uri;
import app.bookmark2.CymeVioProtocol;
import app.bookmark2.SmbProtocol;
import app.bookmark2.WebDavProtocol;
import app.function.Function0;
import app.net.HttpClient;
import app.source.CymeVioFileSource;
import app.source.BlockPreadCache;
import app.source.FileSource;
import app.source.ProviderRegistry;
import app.source.SmbFileProvider;
import app.webdav.WebDavFileSystem;

public final class ArchiveUriResolver implements Function0 {
    /**
     * Protocol selector, read only in invoke: 0 for WebDAV, 1 for SMB, and anything else for the
     * BAIDU_PAN source.
     */
    public final int kind;
    public final String path;
    public final Uri uri;

    public ArchiveUriResolver(final String path, final Uri uri, final int kind) {
        this.kind = kind;
        this.path = path;
        this.uri = uri;
    }

    @Override
    public final Object invoke() {
        final int kind = this.kind;
        final BlockPreadCache blockPreadCache = null;
        switch (kind) {
            default: {
                // This default branch also covers negative kinds and any value above 1.
                final String path = this.path;
                final Uri uri = this.uri;
                final HttpClient httpClient = ProviderRegistry.httpClient;
                final FileSource providerOf = ProviderRegistry.getProvider(com.bumptech.glide.g_2.r(), CymeVioProtocol.BAIDU_PAN, path);
                CymeVioFileSource cymeVioFileSource2;
                if (providerOf instanceof CymeVioFileSource) {
                    cymeVioFileSource2 = (CymeVioFileSource)providerOf;
                }
                else {
                    cymeVioFileSource2 = null;
                }
                return cymeVioFileSource2 != null ? cymeVioFileSource2.cacheEntryFor(uri) : blockPreadCache;
            }
            case 0: {
                final String path2 = this.path;
                final Uri uri2 = this.uri;
                final HttpClient httpClient2 = ProviderRegistry.httpClient;
                final FileSource providerOf2 = ProviderRegistry.getProvider(com.bumptech.glide.g_2.r(), WebDavProtocol.WEBDAV, path2);
                WebDavFileSystem webDavFileSystem2;
                // The instanceof check also guards against a provider of another class, for
                // example a SmbFileProvider returned for this path, which yields null here.
                if (providerOf2 instanceof WebDavFileSystem) {
                    webDavFileSystem2 = (WebDavFileSystem)providerOf2;
                }
                else {
                    webDavFileSystem2 = null;
                }
                return webDavFileSystem2 != null ? webDavFileSystem2.getReadCache(uri2) : blockPreadCache;
            }
            case 1: {
                final String path3 = this.path;
                final Uri uri3 = this.uri;
                final HttpClient httpClient3 = ProviderRegistry.httpClient;
                final FileSource providerOf3 = ProviderRegistry.getProvider(com.bumptech.glide.g_2.r(), SmbProtocol.SMB, path3);
                SmbFileProvider smbFileProvider2;
                if (providerOf3 instanceof SmbFileProvider) {
                    smbFileProvider2 = (SmbFileProvider)providerOf3;
                }
                else {
                    smbFileProvider2 = null;
                }
                // Example: kind 1 with a path whose provider is a WebDavFileSystem fails the check
                // above, so null is returned and no session is opened.
                return smbFileProvider2 != null ? smbFileProvider2.openSession(uri3) : blockPreadCache;
            }
        }
    }
}
