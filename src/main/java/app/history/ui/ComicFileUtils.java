/*
 * Classifies comic keys by their text alone. isRemoteKey looks for one of several network scheme
 * prefixes, extractFileName pulls a name out of a key, and isArchiveKey decodes a key and tests
 * that name against ARCHIVE_EXTENSIONS. isComicItem combines them over a summary's comicKey and
 * bookCoverKey. It answers true for a hub batch, an archive key, or a remote key whose name
 * matches no IMAGE_EXTENSIONS entry; otherwise it answers true only for a non-hub-single item with
 * more than one page.
 */
package app.history.ui;

import android.net.Uri;

import app.bookmark2.ComicTranslationBookSummary;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import outline.OutlinedCalls;
import app.biometric.AppUtils;

public abstract class ComicFileUtils {
    /**
     * Entries are lowercase and carry no leading dot; callers lowercase the name and add the dot
     * themselves before comparing.
     */
    public static final List ARCHIVE_EXTENSIONS = vi.l_2.Q(new String[]{ "zip", "rar", "7z", "gz", "xz", "bz2", "tar", "tar.gz", "tar.xz", "tar.bz2", "cbz", "cbr"});
    public static final List IMAGE_EXTENSIONS = vi.l_2.Q(new String[]{ "jpg", "jpeg", "png", "gif", "webp", "bmp", "heic", "heif", "avif"});

    public static boolean isRemoteKey(String comicKey) {
        Locale locale = Locale.ROOT;
        String lowercase = OutlinedCalls.formatLowerCase(locale, "ROOT", comicKey, locale, "toLowerCase(...)");
        return sj.s.a0(lowercase, "smb://", false ) || sj.s.a0(lowercase, "cymevio://", false ) || sj.s.a0(lowercase, "webdav://", false ) ||
                sj.s.a0(lowercase, "http://", false ) || sj.s.a0(lowercase, "https://", false ) ||
                sj.s.a0(lowercase, "dropbox://", false ) || sj.s.a0(lowercase, "onedrive://", false );
    }

    public static String extractFileName(String protocol) {
        Object lastSegment;
        try {
            lastSegment = Uri.parse(protocol).getLastPathSegment();
        } catch (Throwable error) {
            lastSegment = com.bumptech.glide.e_2.k(error);
        }

        // Anything that is a ui.k rather than a String counts as no name, which sends control to
        // the fallback.
        String name = lastSegment instanceof ui.k ? null : (String) lastSegment;
        if (name != null) {
            name = sj.l_2.L0(name).toString();
        }

        // Without a usable segment, the trimmed raw input goes through sj.l_2.F0 with '/' and then
        // with '\\', so both separator kinds take part.
        if (name == null || name.length() == 0) {
            String trimmed = sj.l_2.L0(protocol).toString();
            String afterSlash = sj.l_2.F0('/', trimmed, trimmed);
            name = sj.l_2.F0('\\', afterSlash, afterSlash);
        }

        return name.length() > 0 ? name : null;
    }

    public static boolean isArchiveKey(String key) {
        String decoded = AppUtils.decodeUriRepeatedly(sj.l_2.L0(key).toString());
        if (decoded.length() == 0) {
            return false;
        }

        String name = extractFileName(decoded);
        if (name != null) {
            Locale locale = Locale.ROOT;
            String fileName = OutlinedCalls.formatLowerCase(locale, "ROOT", name, locale, "toLowerCase(...)");

            for (String ext : (List<String>) ARCHIVE_EXTENSIONS) {
                // A name equal to the bare extension, such as "zip", also counts; otherwise
                // "vol1.cbz" is tested against ".zip", ".rar" and so on through ".cbr".
                if (fileName.equals(ext) || sj.s.T(fileName, "." + ext, false )) {
                    return true;
                }
            }
        }

        return false;
    }

    public static boolean isComicItem(ComicTranslationBookSummary book) {
        if (book.isHubBatch) {
            return true;
        } else {
            String comicKey = book.comicKey;
            // A comicKey for which sj.l_2.p0 holds, and an absent cover key, are kept as null
            // entries; comicKey always comes first in the list.
            String keyCandidate = sj.l_2.p0(comicKey) ? null : comicKey;
            String coverKey = book.bookCoverKey;
            ArrayList keys = vi.l_2.h0(new String[]{keyCandidate,
                    coverKey != null && !sj.l_2.p0(coverKey) ? coverKey : null});

            boolean hasArchive = false;
            for (Object element : keys) {
                if (!isArchiveKey((String) element)) continue;

                hasArchive = true;
                break;
            }

            if (!hasArchive) {
                // A remote key counts as a comic unless it points to a single image file.
                boolean hasRemoteComic = false;
                for (Object element : keys) {
                    String key = (String) element;
                    boolean isComic;
                    if (isRemoteKey(key)) {
                        if (isArchiveKey(key)) {
                            isComic = true;
                        } else {
                            String name = extractFileName(key);
                            boolean isImage = false;
                            if (name != null) {
                                Locale locale = Locale.ROOT;
                                String fileName = OutlinedCalls.formatLowerCase(locale, "ROOT", name, locale, "toLowerCase(...)");

                                for (String ext : (List<String>) IMAGE_EXTENSIONS) {
                                    if (fileName.equals(ext) || sj.s.T(fileName, "." + ext, false)) {
                                        isImage = true;
                                        break;
                                    }
                                }
                            }
                            isComic = !isImage;
                        }
                    } else {
                        isComic = false;
                    }

                    if (isComic) {
                        hasRemoteComic = true;
                        break;
                    }
                }

                if (!hasRemoteComic) {
                    // Last resort for non-archive, non-remote keys: pageCount 3 on a summary that
                    // is not a hub single gives true, while pageCount 1 or a hub single gives
                    // false.
                    if (!book.isHubSingle && book.pageCount > 1) {
                        return true;
                    }

                    return false;
                }
            }

            return true;
        }
    }
}
