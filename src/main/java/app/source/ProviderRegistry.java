/*
 * Keeps one FileSource per protocol and host in a plain HashMap and hands it back while the
 * caller's credentials still match. getOrCreateProvider builds a cache key, checks any cached
 * entry against the given username, password or port, and evicts it on mismatch. It then
 * constructs a new provider, using the username as the stored credential for the cloud types, and
 * caches it under the same key. removeProvider drops a provider by instance. The map has no
 * synchronisation of its own.
 */
package app.source;

import java.util.HashMap;
import java.util.Set;

import app.database.query.m1_2;
import app.ui3.ComposeLambda;
import app.tasks.HeroSectionCallback;
import app.bookmark2.CymeVioProtocol;
import app.bookmark2.DropboxProtocol;
import app.bookmark2.GoogleDriveProtocol;
import app.bookmark2.OneDriveProtocol;
import app.bookmark2.Protocol115;
import app.bookmark2.ProtocolOption;
import app.bookmark2.SmbProtocol;
import app.bookmark2.WebDavProtocol;
import app.dropbox.DropboxFileSource;
import app.drive2.GoogleDriveProvider;
import app.cloud115.Cloud115FileSystem;
import http3.HttpClient;
import onedrive2.OneDriveFileSource;
import ui.g_2;

public final class ProviderRegistry {
    public static volatile HttpClient sharedClient;
    public static final Object lock = ai.d_2.E(g_2.SYNCHRONIZED, new m1_2(24));
    public final HashMap providers;
    /**
     * config, fileCache and dirCache are read only when a new provider is constructed, so each
     * provider receives whatever values they hold at that moment.
     */
    public ComposeLambda config;
    public HeroSectionCallback fileCache;
    public HeroSectionCallback dirCache;
    public final HttpClient client;


    public ProviderRegistry(HttpClient client) {
        this.client = client;
        this.providers = new HashMap();
    }

    /**
     * Passes no username, password or port. On a cache miss every cloud type therefore returns
     * null, because its credential is empty. On a hit the cloud types reuse the cached entry
     * unchecked.
     */
    public static FileSource getProvider$default(ProviderRegistry self, ProtocolOption type, String host) {
        return self.getOrCreateProvider(type, host, null, null, null);
    }

    public final FileSource getOrCreateProvider(ProtocolOption type, String host, String username, String password, String port) {
        String cacheKey;
        jj.l_2.e(type, "type");
        jj.l_2.e(host, "hostname");
        // 1. 计算缓存 key（SMB 需要包含端口）
        if (type.equals(SmbProtocol.SMB)) {
            String portStr = port != null ? sj.l_2.L0(port).toString() : null;
            String portPart = sj.l_2.p0(portStr != null ? portStr : "") ? "445" : portStr;
            cacheKey = host + "|" + portPart;
        } else if (type.equals(CymeVioProtocol.BAIDU_PAN)) {
            cacheKey = "cymevio|".concat(host);
        } else if (type.equals(WebDavProtocol.WEBDAV)) {
            cacheKey = "webdav|".concat(host);
        } else if (type.equals(DropboxProtocol.DROPBOX)) {
            cacheKey = "dropbox|".concat(host);
        } else if (type.equals(OneDriveProtocol.ONEDRIVE)) {
            cacheKey = "onedrive|".concat(host);
        } else if (type.equals(GoogleDriveProtocol.GOOGLE_DRIVE)) {
            cacheKey = "googledrive|".concat(host);
        } else if (type.equals(Protocol115.PROTOCOL_115)) {
            cacheKey = "115|".concat(host);
        } else {
            cacheKey = host;
        }
        // 2. 缓存命中检查
        HashMap map = providers;
        // A hit for WebDAV or an unlisted type is returned with no checks. The other types verify
        // the entry first; on mismatch they evict it and fall through to creation.
        FileSource cached = (FileSource) map.get(cacheKey);
        if (cached != null) {
            // An SMB entry is reused only when account, password and port all equal the freshly
            // resolved credentials and port part. Any difference, or a cached object of another
            // class, evicts it.
            if (type.equals(SmbProtocol.SMB)) {
                SmbFileProvider it = (SmbFileProvider) (cached instanceof SmbFileProvider ? (SmbFileProvider) cached : null);
                if (it != null) {
                    ui.i_2 creds = KeyValueStore.resolveCredentials(username, password);
                    String p = port != null ? sj.l_2.L0(port).toString() : null;
                    String pp = sj.l_2.p0(p != null ? p : "") ? "445" : p;
                    if (jj.l_2.a(it.account, creds.a) && jj.l_2.a(it.password, creds.b) && jj.l_2.a(it.port, pp)) {
                        return it;
                    }
                }
                providers.remove(cacheKey);
            } else if (type.equals(CymeVioProtocol.BAIDU_PAN)) {
                CymeVioFileSource it2 = (CymeVioFileSource) (cached instanceof CymeVioFileSource ? (CymeVioFileSource) cached : null);
                // The entry is kept when no username is supplied or the username equals the stored
                // refresh token; otherwise it is evicted and rebuilt with the new token.
                if (it2 != null && (username == null || sj.l_2.p0(username) || jj.l_2.a(it2.refreshToken.get(), sj.l_2.L0(username).toString()))) return it2;
                providers.remove(cacheKey);
            } else if (type.equals(DropboxProtocol.DROPBOX)) {
                DropboxFileSource it3 = (DropboxFileSource) (cached instanceof DropboxFileSource ? (DropboxFileSource) cached : null);
                // The username doubles as the credential: the cached source survives when it is
                // absent or equals savedCredential, and is replaced when a different one arrives.
                if (it3 != null && (username == null || sj.l_2.p0(username) || jj.l_2.a(it3.savedCredential.get(), sj.l_2.L0(username).toString()))) return it3;
                if ((username == null || sj.l_2.p0(username)) && it3 != null) return it3;
                providers.remove(cacheKey);
            } else if (type.equals(OneDriveProtocol.ONEDRIVE)) {
                OneDriveFileSource it4 = (OneDriveFileSource) (cached instanceof OneDriveFileSource ? (OneDriveFileSource) cached : null);
                // Same reuse rule as Dropbox, compared against the stored credential.
                if (it4 != null && (username == null || sj.l_2.p0(username) || jj.l_2.a(it4.credential.get(), sj.l_2.L0(username).toString()))) return it4;
                if ((username == null || sj.l_2.p0(username)) && it4 != null) return it4;
                providers.remove(cacheKey);
            } else if (type.equals(GoogleDriveProtocol.GOOGLE_DRIVE)) {
                GoogleDriveProvider it5 = (GoogleDriveProvider) (cached instanceof GoogleDriveProvider ? (GoogleDriveProvider) cached : null);
                if (it5 != null && (username == null || sj.l_2.p0(username) || jj.l_2.a(it5.credential.get(), sj.l_2.L0(username).toString()))) return it5;
                if ((username == null || sj.l_2.p0(username)) && it5 != null) return it5;
                providers.remove(cacheKey);
            } else if (type.equals(Protocol115.PROTOCOL_115)) {
                Cloud115FileSystem it6 = (Cloud115FileSystem) (cached instanceof Cloud115FileSystem ? (Cloud115FileSystem) cached : null);
                // Same reuse rule, compared against the refresh token.
                if (it6 != null && (username == null || sj.l_2.p0(username) || jj.l_2.a(it6.refreshToken.get(), sj.l_2.L0(username).toString()))) return it6;
                if ((username == null || sj.l_2.p0(username)) && it6 != null) return it6;
                providers.remove(cacheKey);
            } else if (type.equals(WebDavProtocol.WEBDAV)) return cached;
            else if (cached != null) return cached;
        }
        // 3. 创建新 provider
        FileSource newProviders = null;
        // SMB always builds a provider here. Host, port, username and password go straight to the
        // constructor, and the reuse check above later compares against its account, password and
        // port.
        if (type.equals(SmbProtocol.SMB)) {
            newProviders = new SmbFileProvider(host, port, username, password);
        } else if (type.equals(CymeVioProtocol.BAIDU_PAN)) {
            // Null is returned and nothing is cached when the host yields no id, or when the
            // username is missing or empty. For example, host "7" with username "tok" builds a
            // source for id 7 holding "tok".
            Integer id = sj.s.c0(host);
            if (id == null) return null;
            String t = username != null ? sj.l_2.L0(username).toString() : null;
            if ((t != null ? t : "").length() == 0) return null;
            newProviders = new CymeVioFileSource(id, t, config, client, fileCache);
        } else if (type.equals(DropboxProtocol.DROPBOX)) {
            Integer id = sj.s.c0(host);
            if (id == null) return null;
            String t = username != null ? sj.l_2.L0(username).toString() : null;
            if ((t != null ? t : "").length() == 0) return null;
            newProviders = new DropboxFileSource(id, t, dirCache, client);
        } else if (type.equals(OneDriveProtocol.ONEDRIVE)) {
            Integer id = sj.s.c0(host);
            if (id == null) return null;
            String t = username != null ? sj.l_2.L0(username).toString() : null;
            if ((t != null ? t : "").length() == 0) return null;
            newProviders = new OneDriveFileSource(id, t, dirCache, client);
        } else if (type.equals(GoogleDriveProtocol.GOOGLE_DRIVE)) {
            Integer id = sj.s.c0(host);
            if (id == null) return null;
            String t = username != null ? sj.l_2.L0(username).toString() : null;
            if ((t != null ? t : "").length() == 0) return null;
            newProviders = new GoogleDriveProvider(id, t, dirCache, client);
        } else if (type.equals(Protocol115.PROTOCOL_115)) {
            Integer id = sj.s.c0(host);
            if (id == null) return null;
            String t = username != null ? sj.l_2.L0(username).toString() : null;
            if ((t != null ? t : "").length() == 0) return null;
            newProviders = new Cloud115FileSystem(id, t, dirCache, client);
        } else if (type.equals(WebDavProtocol.WEBDAV)) {
            // WebDAV creates nothing here. A hit for its key already returned above, so this
            // lookup finds no entry and the method returns null without caching.
            newProviders = (FileSource) map.get(cacheKey);
        }
        // 4. 缓存新 provider
        if (newProviders != null) {
            // The new entry takes the key freed by any eviction above, so the next call with the
            // same credentials gets this instance back.
            map.put(cacheKey, newProviders);
        }
        return newProviders;
    }

    /**
     * Removes only the first key found holding this provider, then returns at once. Returning also
     * means the map is never modified while its key set is still being iterated. Any other keys
     * holding the same instance stay in the map.
     */
    public final void removeProvider(FileSource provider) {
        jj.l_2.e(provider, "provider");
        HashMap map = providers;
        for (String key : (Set<String>) map.keySet()) {
            if (jj.l_2.a(map.get(key), provider)) {
                map.remove(key);
                return;
            }
        }
    }
}
