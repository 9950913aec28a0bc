/*
 * Lets Glide load covers for archive, PDF and EPUB files on remote storage. handles accepts a
 * string URI only when its scheme is one of seven remote protocols and the extension of its path
 * is a known archive extension, pdf or epub. buildLoadData maps the same scheme to its
 * ProtocolOption and gets or creates the provider named by the URI host from the shared registry.
 * It then wraps an ArchiveCoverFetcher keyed by the model string. The cover cache directory must
 * arrive through the load options under CoverManager.bookCoverCache; without it no load data is
 * built.
 */
package app.cover2;

import android.content.Context;
import android.net.Uri;

import app.bookmark2.CymeVioProtocol;
import app.bookmark2.DropboxProtocol;
import app.bookmark2.GoogleDriveProtocol;
import app.bookmark2.OneDriveProtocol;
import app.bookmark2.Protocol115;
import app.bookmark2.ProtocolOption;
import app.bookmark2.SmbProtocol;
import app.bookmark2.WebDavProtocol;
import app.biometric.AppUtils;
import app.source.CymeVioFileSource;
import app.source.FileSource;
import app.source.ProviderRegistry;
import app.source.SmbFileProvider;
import app.webdav.WebDavFileSystem;
import cloudauth.SessionFactory;
import collections.ArrayUtil;
import com.bumptech.glide.MiscUtilsKt;
import formats.ArchiveFormats;
import http.EncodeOptions;
import http3.HttpClient;
import internal.Intrinsics;
import k9.ObjectKey;
import app.text.StringUtils;
import app.text.StringsKt;
import v8.LoadData;
import v8.ModelLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Set;

public final class ArchiveModelLoader implements ModelLoader {

  /**
   * Archive extensions matched against the lowercased extension in handles.
   */
  public static final ArrayList getArcExtensions = ArchiveFormats.getArchiveExtensions();


  public static final Set ZIP_EXTENSIONS = ArrayUtil.toSet(new String[]{"zip", "cbz"});

  /**
   * Passed to each ArchiveCoverFetcher this loader builds.
   */
  public final Context context;

  public ArchiveModelLoader(Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    this.context = context;
  }

    @Override
    public final boolean handles(Object obj) {
        String model = (String)obj;
        Intrinsics.checkNotNullParameter(model, "model");
        Uri uri = Uri.parse(model);
        String scheme = uri.getScheme();
        if (scheme != null) {
          Locale locale = Locale.ROOT;
          String lcScheme = scheme.toLowerCase(locale);
          Intrinsics.checkNotNullExpressionValue(lcScheme, "toLowerCase(...)");
          // The path comes from the path query parameter if present, otherwise from the URI path,
          // and finally an empty string; for the cymevio scheme the first fallback rereads the
          // absent query parameter, so the URI path is taken one step later.
          String path = uri.getQueryParameter("path");
            if (path == null) {
                path = StringsKt.equals(uri.getScheme(), "cymevio", true) ? uri.getQueryParameter("path") : uri.getPath();
                if (path == null) {
                    path = uri.getQueryParameter("path") != null ? uri.getQueryParameter("path") : uri.getPath();
                   if (path == null) {
                        path = uri.getPath();
                    }
                   if (path == null) {
                        path = "";
                   }
                }
            }
          // Lowercasing with Locale.ROOT lets uppercase extensions such as PDF match, whatever the
          // device locale.
          String ext = AppUtils.getFileExtension(path).toLowerCase(locale);
          Intrinsics.checkNotNullExpressionValue(ext, "toLowerCase(...)");
          // All three must hold: a non-blank extension, a scheme from the seven protocols, and an
          // extension that is an archive, pdf or epub.
          if (!StringUtils.isBlank(ext) &&
              (lcScheme.equals(SmbProtocol.SMB.getValue()) ||
                  lcScheme.equals(CymeVioProtocol.BAIDU_PAN.getValue()) ||
                  lcScheme.equals(WebDavProtocol.WEBDAV.getValue()) ||
                  lcScheme.equals(DropboxProtocol.DROPBOX.getValue()) ||
                  lcScheme.equals(OneDriveProtocol.ONEDRIVE.getValue()) ||
                  lcScheme.equals(GoogleDriveProtocol.GOOGLE_DRIVE.getValue()) ||
                  lcScheme.equals(Protocol115.PROTOCOL_115.getValue())) &&
                  (getArcExtensions.contains(ext) ||
                      (ext).equals("pdf") ||
                      (ext).equals("epub"))) {
            return true;
          }
        }
      // URIs without a scheme are rejected.
      return false;
    }

    @Override
    public final LoadData buildLoadData(Object obj, int width, int height, EncodeOptions options) {
              String model = (String)obj;
              Intrinsics.checkNotNullParameter(model, "model");
              Intrinsics.checkNotNullParameter(options, "options");
              Uri uri = Uri.parse(model);
              String uriScheme = uri.getScheme();
              // A null scheme ends here, before any provider lookup.
              if (uriScheme == null) return null;
              else {
                  String locale = uriScheme.toLowerCase(Locale.ROOT);
                  Intrinsics.checkNotNullExpressionValue(locale, "toLowerCase(...)");
                  // The scheme-to-protocol mapping mirrors handles; any other scheme yields no
                  // load data.
                  ProtocolOption value = null;
                  if (locale.equals(SmbProtocol.SMB.getValue())) {
                      value = SmbProtocol.SMB;
                  } else if (locale.equals(CymeVioProtocol.BAIDU_PAN.getValue())) {
                      value = CymeVioProtocol.BAIDU_PAN;
                  } else if (locale.equals(WebDavProtocol.WEBDAV.getValue())) {
                      value = WebDavProtocol.WEBDAV;
                  } else if (locale.equals(DropboxProtocol.DROPBOX.getValue())) {
                      value = DropboxProtocol.DROPBOX;
                  } else if (locale.equals(OneDriveProtocol.ONEDRIVE.getValue())) {
                      value = OneDriveProtocol.ONEDRIVE;
                  } else if (locale.equals(GoogleDriveProtocol.GOOGLE_DRIVE.getValue())) {
                      value = GoogleDriveProtocol.GOOGLE_DRIVE;
                  } else if (locale.equals(Protocol115.PROTOCOL_115.getValue())) {
                      value = Protocol115.PROTOCOL_115;
                  } else return null;
                  // The host names the provider instance; a URI without a host produces no load
                  // data.
                  String name = uri.getHost();
                  if (name != null) {
                      HttpClient client = ProviderRegistry.client;
                      FileSource obj2 = MiscUtilsKt.getSharedLazyInstance()
                                .getOrCreateProvider(value, name, null, null, null);
                      // Only these four provider types feed ArchiveCoverFetcher; a missing or
                      // different provider yields null.
                      if (obj2 != null && (obj2 instanceof SmbFileProvider || obj2 instanceof CymeVioFileSource
                              || obj2 instanceof WebDavFileSystem || obj2 instanceof SessionFactory)) {
                            File cacheDir = (File) options.get(CoverManager.bookCoverCache);
                            if (cacheDir != null) {
                              ArchiveCoverFetcher fetcher = new ArchiveCoverFetcher(this.context, obj2, uri, cacheDir);
                              // Keying by the full model string means two URIs for the same file
                              // that differ in any character are cached separately.
                              return new LoadData(new ObjectKey(model), fetcher);
                            }
                      }
                  }
                  return null;
              }
    }
}
