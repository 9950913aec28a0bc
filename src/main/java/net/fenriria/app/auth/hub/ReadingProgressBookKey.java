/*
 * Turns a book, or its url, into a progress key no longer than MAX_LEN. forBook prefers the book's
 * fingerprint and otherwise defers to forUrl, which splits the url into scheme, host-or-id and
 * path, finds a Server through resolveServer and schemeMatches, and joins scheme, syncUuid and a
 * path from extractPath and normalizePath. Every failed step falls back to localKey.
 * protocolTypeOf and serverSyncUuidOf repeat the scheme and server steps for callers needing only
 * those parts.
 */
package net.fenriria.app.auth.hub;



import java.net.URLDecoder;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;


import net.fenriria.app.database.Book;
import net.fenriria.app.database.Server;
import net.fenriria.app.database.ProtocolType;
import java.nio.charset.StandardCharsets;








/**
 * Derives a stable library key for a book's reading progress from the book's url and its
 * parent server's `syncUuid`:
 *
 *   - remote server with a syncUuid -> `<protocolType>:<syncUuid>:<normalizedPath>`
 *   - otherwise -> `local:<url>`, or `local:` followed by the hex SHA-256 of the url when that
 *     would be too long
 *
 * Keys never exceed [MAX_LEN] characters.
 */
public final class ReadingProgressBookKey {

    public static final ReadingProgressBookKey INSTANCE = new ReadingProgressBookKey();

    /** Maximum key length. */
    public static final int MAX_LEN = 512;

    private ReadingProgressBookKey() {
    }

    /** Hex form of a single byte, as used when joining the digest. */
    public static CharSequence byteToHex(byte b) {
        return hexOf(b);
    }

    /** [servers] is the library's server list used to resolve syncUuid for remote books */
    public String forBook(Book book, List<Server> servers) {
        // A non-blank fingerprint wins outright, skipping url parsing and the local: prefix; it is
        // only truncated, never hashed.
        String fingerprint = book.getContentFingerprint().trim();
        if (fingerprint.length() > 0) {
            return this.clamp(fingerprint);
        }
        return this.forUrl(book.getUrl(), servers);
    }

    public String forUrl(String url, List<Server> servers) {
        String trimmed = url.trim();
        if (trimmed.length() == 0) {
            return this.clamp("local:empty");
        }
        
        int schemeEnd = trimmed.indexOf("://");
        // No "://" (index -1) or one at the very start (index 0, empty scheme) both count as
        // local.
        if (schemeEnd <= 0) {
            return this.localKey(trimmed);
        }
        
        String scheme = trimmed.substring(0, schemeEnd);
        // Lowercased with Locale.ROOT so "SMB" and "smb" give the same prefix; the key carries
        // this url scheme, not the server's stored protocol.
        String lower = scheme.toLowerCase(Locale.ROOT);
        boolean remote = !isLocalScheme(lower);
        if (!remote) {
            return this.localKey(trimmed);
        }

        String rest = trimmed.substring(schemeEnd + 3);
        int pathStart = rest.length();
        // The host ends at the first '/' or '?': "nas:445/Books//a.epub" gives host "nas:445" and
        // path "/Books//a.epub", "nas?path=x" gives host "nas" and path "?path=x"; with neither,
        // the path part is empty.
        for (int i = 0; i < pathStart; i++) {
            char c = rest.charAt(i);
            if (c == '/' || c == '?') {
                pathStart = i;
                break;
            }
        }
        String hostOrId = rest.substring(0, pathStart < 0 ? rest.length() : pathStart);
        String pathPart = rest.substring(pathStart);

        Server server = this.resolveServer(lower, hostOrId, servers);
        if (server == null) {
            return this.localKey(trimmed);
        }

        String syncUuid = server.getSyncUuid().trim();
        if (syncUuid.length() == 0) {
            return this.localKey(trimmed);
        }
        String pathAndQuery = this.extractPath(pathPart);
        String pathSegment = this.normalizePath(pathAndQuery);
        // Trace: "/Books//a.epub" passes extractPath unchanged and normalizePath makes it
        // "/Books/a.epub", so the key is "smb:<syncUuid>:/Books/a.epub".
        String key = lower + ":" + syncUuid + ":" + pathSegment;
        if (key.length() <= MAX_LEN) {
            return key;
        }
        // An overlong remote key falls back to the whole trimmed url in local form, which localKey
        // hashes if it too exceeds MAX_LEN.
        return this.localKey(trimmed);
    }

    public String protocolTypeOf(String url) {
        // Local schemes such as "file" are returned too; only a missing or empty scheme gives
        // null.
        int schemeEnd = url.trim().indexOf("://");
        if (schemeEnd <= 0) {
            return null;
        }
        String scheme = url.trim().substring(0, schemeEnd);
        String lower = scheme.toLowerCase(Locale.ROOT);
        return lower;
    }

    public String serverSyncUuidOf(String url, List<Server> servers) {
        String trimmed = url.trim();
        int schemeEnd = trimmed.indexOf("://");
        if (schemeEnd <= 0) {
            return null;
        }
        String scheme = trimmed.substring(0, schemeEnd);
        String lower = scheme.toLowerCase(Locale.ROOT);
        // Same split and lookup as forUrl, but each failure returns null instead of a local key.
        boolean remote = !isLocalScheme(lower);
        if (!remote) {
            return null;
        }

        String rest = trimmed.substring(schemeEnd + 3);
        int pathStart = rest.length();
        for (int i = 0; i < pathStart; i++) {
            char c = rest.charAt(i);
            if (c == '/' || c == '?') {
                pathStart = i;
                break;
            }
        }
        String hostOrId = rest.substring(0, pathStart < 0 ? rest.length() : pathStart);
        Server server = this.resolveServer(lower, hostOrId, servers);
        if (server == null) {
            return null;
        }
        String syncUuid = server.getSyncUuid();
        if (syncUuid == null) {
            return null;
        }
        String trimmedSyncUuid = syncUuid.trim();
        if (trimmedSyncUuid == null || trimmedSyncUuid.length() <= 0) {
            return null;
        }
        return trimmedSyncUuid;
    }

    public String normalizePath(String path) {
        String trimmed = path.trim();
        // Backslashes become slashes before the leading slash is added, so "a\b" and "/a/b"
        // normalize alike.
        String backslashes = trimmed.replace('\\', '/');
        if (backslashes.length() == 0) {
            backslashes = "/";
        }
        String normalized = backslashes.startsWith("/") ? backslashes : "/".concat(backslashes);
        // One replace pass turns "///" into "//", so the loop repeats until a single "/" remains.
        while (normalized.contains("//")) {
            normalized = normalized.replace("//", "/");
        }
        return normalized;
    }

    
    /**
     * A positive integer host is looked up as a server id. Otherwise the server with the longest
     * ip, first in list order on a tie, whose protocol matches and whose ip equals hostOrId or is
     * its prefix (ignoring case) is chosen, so a host carrying a port suffix still matches.
     */
    private Server resolveServer(String scheme, String hostOrId, List<Server> servers) {
        // Example: "12" selects server id 12; "0", "-3" or "nas:445" are not positive integers and
        // go to ip matching.
        Integer explicitId = kotlin.text.StringsKt.toIntOrNull(hostOrId);
        if (explicitId != null && explicitId.intValue() > 0) {
            Server match = null;
            for (Server candidate : servers) {
                if (candidate.getId() == explicitId.intValue()) {
                    match = candidate;
                    break;
                }
            }
            Server server = match;
            if (server == null) {
                return null;
            }
            this.schemeMatches(server.getProtocolType(), scheme);
            return server;
        }
        Server found = null;
        int foundLen = -1;
        for (Server candidate : servers) {
            String host = candidate.getIp();
            // Example: for host "nas:445", both ip "nas" and ip "nas:445" qualify, and "nas:445"
            // is kept as the longer.
            if (this.schemeMatches(candidate.getProtocolType(), scheme) && (host.equalsIgnoreCase(hostOrId) || hostOrId.toLowerCase(Locale.ROOT).startsWith(host.toLowerCase(Locale.ROOT))) && host.length() > foundLen) {
                found = candidate;
                foundLen = host.length();
            }
        }
        return found;
    }
    
    private boolean schemeMatches(String protocol, String scheme) {
        // The protocol is first compared as is; otherwise it is passed to
        // ProtocolType.Companion.valueOf and that type's value compared, with any throwable there
        // counting as no match.
        if (protocol.equalsIgnoreCase(scheme)) {
            return true;
        }
        try {
            return ProtocolType.Companion.valueOf(protocol).getValue().equalsIgnoreCase(scheme);
        } catch (Throwable th) {
            return false;
        }
    }

    private String extractPath(String pathPart) {
        // Without a leading '?', everything before any '?' is the path, so "/dir?path=x" yields
        // "/dir"; a blank result becomes "/".
        if (!pathPart.startsWith("?")) {
            String beforeQuery = pathPart.indexOf('?') >= 0 ? pathPart.substring(0, pathPart.indexOf('?')) : pathPart;
            if (!beforeQuery.isBlank()) {
                return beforeQuery;
            }
            return "/";
        }
        String query = pathPart.substring(1);
        // Only the first parameter whose key is exactly "path" is used:
        // "?a=1&path=%2FBooks%2Fa+b.epub" yields "/Books/a b.epub". A missing parameter or a blank
        // value gives "/", and a parameter starting with "=" is skipped.
        for (String param : query.split("&", -1)) {
            int eq = param.indexOf('=');
            if (eq > 0) {
                String paramKey = param.substring(0, eq);
                if (paramKey.equals("path")) {
                    String raw = param.substring(eq + 1);
                    String decoded = this.decodeQuery(raw);
                    if (!decoded.isBlank()) {
                        return decoded;
                    }
                    return "/";
                }
            }
        }
        return "/";
    }

    private String decodeQuery(String value) {
        Object decoded;
        try {
            // '+' becomes a space before decoding, so an encoded "%2B" still comes out as '+'; a
            // decoding error, such as a malformed "%zz", returns the raw value without that
            // replacement.
            String withSpaces = value.replace('+', ' ');
            decoded = URLDecoder.decode(withSpaces, StandardCharsets.UTF_8.name());
        } catch (Throwable th) {
            decoded = th;
        }
        return (String) (decoded instanceof Throwable ? value : decoded);
    }

    private String localKey(String url) {
        try {
            String prefixed = "local:" + url;
            // Short urls keep their readable form; past MAX_LEN the SHA-256 of the url's UTF-8
            // bytes gives 64 hex digits, a 70-character key.
            if (prefixed.length() <= MAX_LEN) {
                return prefixed;
            }
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] urlBytes = url.getBytes(StandardCharsets.UTF_8);
            byte[] hash = digest.digest(urlBytes);
            StringBuilder hex = new StringBuilder();
            for (byte b : hash) hex.append(hexOf(b));
            return "local:" + hex;
        } catch (Throwable thrown) {
            // Checked exceptions such as NoSuchAlgorithmException from getInstance are rethrown as
            // they are.
            throw sneakyThrow(thrown);
        }
    }
    
    private static final CharSequence hexOf(byte b) {
        // Formatter treats a negative Byte as unsigned for %x, so -1 prints as "ff" and every byte
        // yields exactly two digits.
        String hex = String.format("%02x", Arrays.copyOf(new Object[]{Byte.valueOf(b)}, 1));
        return hex;
    }

    private boolean isLocalScheme(String scheme) {
        if (!scheme.equals(ProtocolType.Local.INSTANCE.getValue()) && !scheme.equals("file") && !scheme.equals("local") && !scheme.equals("content")) {
            return false;
        }
        return true;
    }

    private String clamp(String value) {
        // Plain truncation, used for fingerprints and the empty-url key; unlike localKey it never
        // hashes.
        if (value.length() <= MAX_LEN) {
            return value;
        }
        return value.substring(0, MAX_LEN);
    }

    /** Rethrows any throwable, checked ones included, without wrapping it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
