package app.cover2;

import android.util.Log;

import app.bookmark2.LocalContentProtocol;
import app.cover.ArchiveCoverUtils;
import app.util3.AtomicFiles;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.fenriria.app.model.FileObject;

import xj.g0_2;
import xj.l0_2;
import xj.u0_2;

/**
 * Disk store for custom folder covers.
 *
 * <p>Each folder is keyed by the SHA-256 of its normalized URI. The cover is
 * stored as `folder_<key>.webp`, next to a `folder_<key>.custom` marker file
 * that flags it as a custom cover.
 */
public final class FolderCoverStore {

    public final File dir;

    /**
     * Bumped whenever a folder cover is committed.
     */
    public final u0_2 version = l0_2.c(0L);
    public final g0_2 cache = new g0_2(version);

    public FolderCoverStore(File dir) {
        this.dir = dir;
    }

    /**
     * Equal inputs always produce the same key. Remote URIs that differ only in the query
     * parameters named in ListingAttributeKeys share one key, and so share one cover.
     */
    public static String keyOf(FileObject folder) {
        String raw;
        if (jj.l_2.a(folder.getProtocolType(), LocalContentProtocol.LOCAL)) {
            // Local folders are keyed by their stable storage URI.
            raw = folder.stableStorageUri();
        } else {
            // Strip the query parameters named in ListingAttributeKeys.
            raw = folder.uri();
            int q = sj.l_2.m0(raw, '?', 0, 6);
            // A negative q leaves raw unchanged.
            if (q >= 0) {
                String base = raw.substring(0, q);
                String query = raw.substring(q + 1);
                List<String> filteredPairs = new ArrayList<>();
                for (Object item : sj.l_2.B0(new char[]{'&'}, query)) {
                    String part = (String) item;
                    // Empty pairs from "&&" or a trailing "&" are dropped. Names are lowercased
                    // with Locale.ROOT, so the match ignores case and does not depend on the
                    // device locale.
                    if (part.length() > 0 && !ListingAttributeKeys.listingKeys.contains(sj.l_2.H0(part, '=').toLowerCase(Locale.ROOT))) {
                        filteredPairs.add(part);
                    }
                }
                // If every pair is removed, the '?' goes too. For example, if "sort" is a listing
                // key, "dir?sort=name" becomes "dir" and "dir?sort=name&id=3" becomes "dir?id=3".
                raw = filteredPairs.isEmpty() ? base : base + '?' + vi.m_2.l0(filteredPairs, "&", null, null, null, 62);
            }
        }
        // The fallback joins protocol, document id and name. Two folders keyed this way differ
        // only if one of those values differs.
        if (sj.l_2.p0(raw)) {
            raw = "folder:" + folder.getProtocolType().getValue() + ':' + folder.getDocumentId()
                    + ':' + folder.getName();
        }
        return sha256(raw);
    }

    private static String sha256(String input) {
        try {
            byte[] bytes = MessageDigest.getInstance("SHA-256").digest(input.getBytes(sj.a_2.a));
            // Each of the 32 digest bytes becomes two hex digits, so every key is 64 characters
            // long.
            return vi.l_2.n0(bytes, "", value -> String.format("%02x", value), 30);
        } catch (NoSuchAlgorithmException e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows the checked exception unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets the checked exception escape unwrapped. The return type lets
        // callers write "throw sneakyThrow(e)".
        throw (T) thrown;
    }

    public void bumpVersion() {
        Long next = ((Number) version.getValue()).longValue() + 1L;
        version.j(null, next);
    }

    /**
     * Encodes a caller-owned source file into the cover slot of {@code folder}
     * and writes the `.custom` marker. The source file is always deleted.
     *
     * @return true on success, false if encoding or publishing failed.
     */
    public boolean commitCover(File source, FileObject folder) {
        dir.mkdirs();
        String key = keyOf(folder);
        File dest = webpFile(key);
        File destMarker = markerFile(key);
        File webpTmp = AtomicFiles.tempFileFor(dest);
        File markerTmp = AtomicFiles.tempFileFor(destMarker);
        boolean encoded = false;
        // Clears temp files left by an earlier interrupted commit before writing new ones.
        webpTmp.delete();
        markerTmp.delete();
        try {
            ArchiveCoverUtils.compressAndMove(source, webpTmp);
            // Zero-length output counts as a failed encode.
            encoded = webpTmp.isFile() && webpTmp.length() > 0L;
            if (!encoded) {
                String msg = "commitRawCover: encoded dest empty key=" + key + " dest=" + webpTmp.getAbsolutePath();
                Log.w("FolderCoverStore", msg);
                webpTmp.delete();
                return false;
            }
            // Only the marker's existence is checked, never its content.
            fj.k.T(markerTmp, "1", sj.a_2.a);
            // The webp is published before the marker, so a published marker always follows a
            // published webp.
            if (!AtomicFiles.publish(webpTmp, dest)) {
                String msg = "commitRawCover: failed to publish webp key=" + key;
                Log.w("FolderCoverStore", msg);
                webpTmp.delete();
                markerTmp.delete();
                return false;
            }
            if (!AtomicFiles.publish(markerTmp, destMarker)) {
                String msg = "commitRawCover: failed to publish marker key=" + key;
                Log.w("FolderCoverStore", msg);
                // The webp already published stays in place. Without a marker, hasCover reports
                // false for it.
                markerTmp.delete();
                return false;
            }
            // Notify observers that a folder cover changed.
            bumpVersion();
            return true;
        } catch (Throwable t) {
            String msg = "commitRawCover failed key=" + key + " msg=" + t.getMessage();
            Log.e("FolderCoverStore", msg, t);
            webpTmp.delete();
            markerTmp.delete();
            return false;
        } finally {
            // The caller's source is deleted on every path, including failures and exceptions.
            source.delete();
        }
    }

    public File webpFile(String key) {
        return new File(dir, "folder_" + key + ".webp");
    }

    public File markerFile(String key) {
        return new File(dir, "folder_" + key + ".custom");
    }

    public boolean hasCover(FileObject folder) {
        String key = keyOf(folder);
        File marker = markerFile(key);
        File webp = webpFile(key);
        // A cover counts only if the marker exists and the webp is non-empty.
        return marker.isFile() && webp.isFile() && webp.length() > 0L;
    }
}
