/*
 * Decides whether an entry path is an image by lower-casing its extension with Locale.ROOT and
 * matching it against IMAGE_EXTENSIONS. Only paths that pass go on to the folder and file-name
 * checks.
 */
package app.cover;

import java.util.ArrayList;
import java.util.Locale;

import app.biometric.AppUtils;
import kotlin.jvm.internal.Intrinsics;

public abstract class ImageEntries {
	/**
	 * Lower-case extensions without dots; callers must lower-case with Locale.ROOT before
	 * matching, as isImagePath and SchemeModelLoader do.
	 */
	public static final ArrayList<String> IMAGE_EXTENSIONS = uh.g_2.e(new String[]{"avif", "gif", "heif", "jpg", "jpeg", "jxl", "png", "webp", "bmp"});

	public static boolean isImagePath(String entryPath) {
		Intrinsics.checkNotNullParameter(entryPath, "entryPath");
		String fileName = AppUtils.extensionOf(entryPath);
		Locale locale = Locale.ROOT;
		// Locale.ROOT keeps the result independent of device language, e.g. 'GIF' becomes 'gif'
		// even on a Turkish-locale device.
		String lowerCase = fileName.toLowerCase(locale);
		Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
		// The extension test runs first, so non-image paths skip all the path work below.
		if (!IMAGE_EXTENSIONS.contains(lowerCase)) return false;
		String normalized = sj.s.X(entryPath, '\\', '/');
		String strQ0 = sj.l_2.Q0(new char[]{'/'}, normalized);
		String lowerCase2 = strQ0.toLowerCase(locale);
		Intrinsics.checkNotNullExpressionValue(lowerCase2, "toLowerCase(...)");
		// Skip entries inside __MACOSX folders and AppleDouble "._" files.
		if (sj.s.a0(lowerCase2, "__macosx/", false)) {
			return false;
		}
		if (sj.l_2.e0(lowerCase2, "/__macosx/", false)) {
			return false;
		}
		return !sj.s.a0(sj.l_2.F0('/', strQ0, strQ0), "._", false);
	}
}
