/*
 * Holds shared helpers for the history screen: a set of static u1.d_2 wrappers around content
 * lambdas, a launcher that opens a comic through an ArchiveLoadCoroutine, and a resolver that
 * turns a comic key into a FileObject. The resolver parses the key as a Uri and branches on its
 * lowercased scheme. The cymevio, webdav and smb schemes search the values of
 * com.bumptech.glide.g_2.r().b for a source of one matching class. Keys with the file and content
 * schemes are checked locally, and any other scheme yields null. Apart from the wrappers created
 * in the static initializer, the helpers keep no state of their own between calls.
 */
package app.history.ui;

import android.content.Context;
import android.net.Uri;

import app.archive.ArchiveLoadCoroutine;
import app.home2.AppHomeState;
import app.inject.ReaderViewModel;
import app.source.CymeVioFileSource;
import app.source.FileSource;
import app.source.ProviderRegistry;
import app.source.SmbFileProvider;
import app.ui2.ScreenContentLambda2;
import app.webdav.WebDavFileSystem;

import http3.HttpClient;

import java.io.File;
import java.util.Locale;

import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import net.fenriria.app.model.FileObject;

public abstract class ReaderHelpers {
    public static final int stableFlags;
    public static final int $stable = 0;
    public static final u1.d_2 lambda$1;
    public static final u1.d_2 lambda$2;
    public static final u1.d_2 lambda$3;
    public static final u1.d_2 lambda$4;
    public static final u1.d_2 lambda$5;
    public static final u1.d_2 lambda$6;
    public static final u1.d_2 lambda$7;
    public static final u1.d_2 lambda$8;
    public static final u1.d_2 lambda$9;
    public static final u1.d_2 lambda$10;
    public static final u1.d_2 lambda$11;
    public static final u1.d_2 lambda$12;
    public static final u1.d_2 lambda$13;
    /**
     * lambda$14 to lambda$17 are the contents that ReaderContent passes with its open, dispatch,
     * external-link and reset menu entries.
     */
    public static final u1.d_2 lambda$14;
    public static final u1.d_2 lambda$15;
    public static final u1.d_2 lambda$16;
    public static final u1.d_2 lambda$17;

    static {
        stableFlags = 0;
        // Each wrapper pairs one content lambda with a fixed int key and false. All of them are
        // created once when the class loads and are shared by every caller.
        lambda$1 = new u1.d_2(new HistoryContentLambda(2), -444870656, false);
        lambda$2 = new u1.d_2(new HistoryContentLambda(3), 5042054, false);
        lambda$3 = new u1.d_2(new ScreenContentLambda2(19), -505980646, false);
        lambda$4 = new u1.d_2(new ScreenContentLambda2(20), -1588390172, false);
        lambda$5 = new u1.d_2(new ScreenContentLambda2(21), -1647259327, false);
        lambda$6 = new u1.d_2(new ScreenContentLambda2(22), 1741846557, false);
        lambda$7 = new u1.d_2(new HistoryContentLambda(4), 69012362, false);
        lambda$8 = new u1.d_2(new ScreenContentLambda2(23), -1356892042, false);
        lambda$9 = new u1.d_2(new ScreenContentLambda2(24), 298661151, false);
        lambda$10 = new u1.d_2(new ScreenContentLambda2(25), 906917305, false);
        lambda$11 = new u1.d_2(new ScreenContentLambda2(26), 1998764990, false);
        lambda$12 = new u1.d_2(new HistoryContentLambda(5), 600715550, false);
        lambda$13 = new u1.d_2(new HistoryContentLambda(6), -559911614, false);
        lambda$14 = new u1.d_2(new ScreenContentLambda2(27), 827732014, false);
        lambda$15 = new u1.d_2(new ScreenContentLambda2(28), 877970867, false);
        lambda$16 = new u1.d_2(new ScreenContentLambda2(29), 1314255260, false);
        lambda$17 = new u1.d_2(new MenuContentLambda(0), 279357783, false);
    }

    /**
     * This is an extension-style launcher: the scope is checked under the name <this>. extraKey is
     * the only reference argument that is not checked for null.
     */
    public static final void launchComicOpen(CoroutineScope scope, ComicTranslationHistoryViewModel historyVm,
            Context context, String comicKey, int pageIndex, AppHomeState appHomeState, ReaderViewModel appViewModel,
            String extraKey) {
        Intrinsics.checkNotNullParameter(scope, "<this>");
        Intrinsics.checkNotNullParameter(historyVm, "historyVm");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(comicKey, "comicKey");
        Intrinsics.checkNotNullParameter(appHomeState, "appHomeState");
        Intrinsics.checkNotNullParameter(appViewModel, "appViewModel");
        // All the open parameters go into ArchiveLoadCoroutine, and the trailing null and 3 are
        // fixed arguments of uj.b0_2.v.
        uj.b0_2.v(scope, null, new ArchiveLoadCoroutine(historyVm, comicKey, pageIndex, extraKey, context,
                appViewModel, appHomeState, null), 3);
    }

    // 按 comicKey 的 scheme 找到对应的文件
    public static FileObject resolveFileObject(Context context, String comicKey) {
        // Returns null for an unparseable key, a missing or unknown scheme, no source that
        // resolves the Uri, or a local file or document that fails its check.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(comicKey, "comicKey");
        Object parsed;
        try {
            // Any Throwable from parsing is caught and handed to com.bumptech.glide.e_2.k. Only a
            // result that is not a Result.Failure is used as the Uri.
            parsed = Uri.parse(sj.l_2.L0(comicKey).toString());
        } catch (Throwable e) {
            parsed = com.bumptech.glide.e_2.k(e);
        }
        Uri uri = (Uri) (parsed instanceof Result.Failure ? null : parsed);
        if (uri == null) {
            return null;
        }
        Context applicationContext = context.getApplicationContext();
        String scheme = uri.getScheme();
        String lowerScheme;
        if (scheme != null) {
            // Lowercasing with Locale.ROOT makes the match case-insensitive without depending on
            // the device locale, so a key starting with WebDAV: still reaches the webdav case.
            lowerScheme = scheme.toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(lowerScheme, "toLowerCase(...)");
        } else {
            lowerScheme = null;
        }
        if (lowerScheme == null) {
            return null;
        }
        switch (lowerScheme) {
            case "cymevio": {
                // Walks the values of com.bumptech.glide.g_2.r().b in iteration order and skips
                // any entry that is not a CymeVioFileSource. It returns the first non-null
                // fileFromUri result, and a source that throws is treated as having no file.
                HttpClient client = ProviderRegistry.httpClient;
                for (Object entry : com.bumptech.glide.g_2.r().b.values()) {
                    Intrinsics.checkNotNullExpressionValue(entry, "next(...)");
                    FileSource source = (FileSource) entry;
                    CymeVioFileSource baiduSource;
                    if (source instanceof CymeVioFileSource) {
                        baiduSource = (CymeVioFileSource) source;
                    } else {
                        baiduSource = null;
                    }
                    if (baiduSource == null) {
                        continue;
                    }
                    Object found;
                    try {
                        found = baiduSource.fileFromUri(uri);
                    } catch (Throwable e) {
                        found = com.bumptech.glide.e_2.k(e);
                    }
                    if (found instanceof Result.Failure) {
                        found = null;
                    }
                    FileObject file = (FileObject) found;
                    if (file != null) {
                        return file;
                    }
                }
                // Null here means no CymeVioFileSource was present, or none of them returned a
                // file for the Uri.
                return null;
            }
            case "webdav": {
                HttpClient client = ProviderRegistry.httpClient;
                // Same search as the cymevio case, limited to WebDavFileSystem sources.
                for (Object entry : com.bumptech.glide.g_2.r().b.values()) {
                    Intrinsics.checkNotNullExpressionValue(entry, "next(...)");
                    FileSource source = (FileSource) entry;
                    WebDavFileSystem webDavSource;
                    if (source instanceof WebDavFileSystem) {
                        webDavSource = (WebDavFileSystem) source;
                    } else {
                        webDavSource = null;
                    }
                    if (webDavSource == null) {
                        continue;
                    }
                    Object found;
                    try {
                        found = webDavSource.fileFromUri(uri);
                    } catch (Throwable e) {
                        found = com.bumptech.glide.e_2.k(e);
                    }
                    if (found instanceof Result.Failure) {
                        found = null;
                    }
                    FileObject file = (FileObject) found;
                    if (file != null) {
                        return file;
                    }
                }
                return null;
            }
            case "smb": {
                HttpClient client = ProviderRegistry.httpClient;
                // Same search as the cymevio case, limited to SmbFileProvider sources.
                for (Object entry : com.bumptech.glide.g_2.r().b.values()) {
                    Intrinsics.checkNotNullExpressionValue(entry, "next(...)");
                    FileSource source = (FileSource) entry;
                    SmbFileProvider smbSource;
                    if (source instanceof SmbFileProvider) {
                        smbSource = (SmbFileProvider) source;
                    } else {
                        smbSource = null;
                    }
                    if (smbSource == null) {
                        continue;
                    }
                    Object found;
                    try {
                        found = smbSource.fileFromUri(uri);
                    } catch (Throwable e) {
                        found = com.bumptech.glide.e_2.k(e);
                    }
                    if (found instanceof Result.Failure) {
                        found = null;
                    }
                    FileObject file = (FileObject) found;
                    if (file != null) {
                        return file;
                    }
                }
                return null;
            }
            // Only the Uri path is used. It must name an existing regular file, so a directory or
            // a missing path gives null.
            case "file": {
                String path = uri.getPath();
                if (path == null) {
                    return null;
                }
                File file = new File(path);
                if (!file.isFile()) {
                    return null;
                }
                return new FileObject(file);
            }
            // Wraps the Uri through t5.a_2.f with the application context, and returns null when
            // document.k() reports false.
            case "content": {
                t5.b_2 document = t5.a_2.f(applicationContext, uri);
                if (!document.k()) {
                    return null;
                }
                return new FileObject(document);
            }
            // Any other scheme, such as http, is not resolved.
            default:
                return null;
        }
    }
}
