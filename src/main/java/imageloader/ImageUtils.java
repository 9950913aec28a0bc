/*
 * Static image-loading helpers: bitmap configs by API level, MIME lookup from a URL's extension,
 * android_asset URI detection, dimension-to-pixel conversion with a scale-based fallback, and
 * quiet closing.
 */
package imageloader;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.webkit.MimeTypeMap;

import androidx.fragment.app.b0_2;

import app.text.StringUtils;

import collections.CollectionsKt;

import http3.Headers;

import platform.TileDefaults;

import runtime.Intrinsics;

import size.Pixels;
import size.Scale;

import java.io.Closeable;
import java.util.ArrayList;

public abstract class ImageUtils {
	public static final Bitmap.Config[] SUPPORTED_CONFIGS;
	public static final Bitmap.Config HARDWARE_CONFIG = Build.VERSION.SDK_INT >= 26 ? Bitmap.Config.HARDWARE : Bitmap.Config.ARGB_8888;
	/**
	 * Built from an empty name array; the 20 is only the list's initial capacity.
	 */
	public static final Headers extensionSet = new Headers((String[]) new ArrayList<String>(20).toArray(new String[0]));

	static {
		Bitmap.Config[] configArr;
		if (Build.VERSION.SDK_INT >= 26) {
			configArr = new Bitmap.Config[]{Bitmap.Config.ARGB_8888, Bitmap.Config.RGBA_F16};
		} else {
			configArr = new Bitmap.Config[]{Bitmap.Config.ARGB_8888};
		}
		SUPPORTED_CONFIGS = configArr;
	}

	/**
	 * RuntimeExceptions still propagate; only checked exceptions from close are ignored.
	 */
	public static final void closeQuietly(Closeable closeable) {
		try {
			closeable.close();
		} catch (RuntimeException e) {
			throw e;
		} catch (Exception ignored) {
		}
	}

	/**
	 * Drops the fragment, then the query, keeps the text after the last slash and then after the
	 * last dot, and looks that extension up. For a/b/photo.png?w=1#top, the lookup is for png.
	 * Null or blank input gives null.
	 */
	public static final String getMimeType(MimeTypeMap mimeTypeMap, String str) {
		if (str != null && !StringUtils.isBlank(str)) {
			String withoutFragment = StringUtils.substringBefore('#', str, str);
			String withoutQuery = StringUtils.substringBefore('?', withoutFragment, withoutFragment);
			return mimeTypeMap.getMimeTypeFromExtension(StringUtils.substringAfterLast('.', StringUtils.substringAfterLast('/', withoutQuery, withoutQuery), ""));
		}
		return null;
	}

	public static final boolean isAndroidAssetUri(Uri uri) {
		return Intrinsics.areEqual(uri.getScheme(), "file") && Intrinsics.areEqual((String) CollectionsKt.firstOrNull(uri.getPathSegments()), "android_asset");
	}

	/**
	 * Pixel dimensions return their value. Otherwise, scale ordinal 0 maps to Integer.MIN_VALUE
	 * and ordinal 1 to Integer.MAX_VALUE, and any other ordinal throws.
	 */
	public static final int sizeOf(TileDefaults dimension, Scale scale) {
		if (dimension instanceof Pixels) {
			return ((Pixels) dimension).px;
		}
		int ordinal = scale.ordinal();
		if (ordinal == 0) {
			return Integer.MIN_VALUE;
		}
		if (ordinal == 1) {
			return Integer.MAX_VALUE;
		}
		throw new b0_2();
	}
}
