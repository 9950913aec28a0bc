/*
 * Lets Glide load covers for archive, PDF and EPUB files reached through the local protocol scheme
 * or content URIs. handles takes the extension from the URI path or, for content URIs whose path
 * has none, from the document's display name. buildLoadData checks no scheme itself. It only needs
 * the cover cache directory from the options and wraps an ArchiveCoverFetcher2 keyed by the model
 * string.
 */
package app.cover2;

import android.content.Context;
import android.net.Uri;

import app.bookmark2.LocalContentProtocol;
import app.biometric.AppUtils;
import formats.ArchiveFormats;
import http.EncodeOptions;
import internal.Intrinsics;
import k9.ObjectKey;
import t5.DocumentEntry;
import app.text.StringUtils;
import v8.LoadData;
import v8.ModelLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

public final class DocumentModelLoader implements ModelLoader {

  public static final ArrayList getArcExtensions = ArchiveFormats.getArchiveExtensions();

  public final Context context;

  public DocumentModelLoader(Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    this.context = context;
  }

    @Override
    public final boolean handles(Object obj) {String model = (String)obj;
    Intrinsics.checkNotNullParameter(model, "model");
    Uri uri = Uri.parse(model);
    String scheme = uri.getScheme();
    if (scheme != null) {
      Locale locale = Locale.ROOT;
      String lcScheme = scheme.toLowerCase(locale);
      Intrinsics.checkNotNullExpressionValue(lcScheme, "toLowerCase(...)");
      String path = uri.getPath();
      String nameExt = null;
      String pathExt;
      if (path != null) {
        pathExt = AppUtils.getFileExtension(path).toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(pathExt, "toLowerCase(...)");
      } else {
        pathExt = null;
      }
      // Stays empty when neither the path nor the display name gives an extension, which makes
      // handles return false.
      String ext = "";
      if (pathExt == null) {
        pathExt = "";
      }
      if (!StringUtils.isBlank(pathExt)) {
        ext = pathExt;
      } else if (lcScheme.equals("content")) {
          // The path has no extension, so fall back to the document's display name
          String name = DocumentEntry.fromUri(context, uri).getDisplayName();
          if (name != null) {
            nameExt = AppUtils.getFileExtension(name).toLowerCase(locale);
            Intrinsics.checkNotNullExpressionValue(nameExt, "toLowerCase(...)");
          }
          if (nameExt != null) {
            ext = nameExt;
          }
      }
    if (!StringUtils.isBlank(ext)) {
      // Compared in lowercase, so a display name ending in .EPUB still counts.
      boolean isArchiveOrBook = ext.equals("pdf") ||
           ext.equals("epub") ||
           getArcExtensions.contains(ext);
      // A matching extension alone is not enough: schemes other than the local protocol and
      // content always return false here.
      if (lcScheme.equals(LocalContentProtocol.LOCAL.getValue()) || lcScheme.equals("content")) {
          return isArchiveOrBook;
      }}
    }
    return false;
  }

    @Override
    public final LoadData buildLoadData(Object obj, int width, int height, EncodeOptions options) {
        String model = (String)obj;
        Intrinsics.checkNotNullParameter(model, "model");
        Intrinsics.checkNotNullParameter(options, "options");
        // Without a cover cache directory in the options no load data is built.
        File cacheDir = (File) options.get(CoverManager.bookCoverCache);
        if (cacheDir == null) {
          return null;
        } else {
            ArchiveCoverFetcher2 fetcher = new ArchiveCoverFetcher2(context, model, cacheDir);
            return new LoadData(new ObjectKey(model), fetcher);
        }
    }
}
