/*
 * Model loader with four behaviours picked by kind. Kind 0 takes string URIs whose scheme names a
 * remote protocol and accepts them only when the path's extension is in IMAGE_EXTENSIONS. It then
 * builds a RemoteImageFetcher over the FileSource found for that protocol and host. Kinds 1 to 3
 * take Uri models gated by qh.a_2.w: kind 2 serves those with no 'video' path segment and kind 3
 * only those with one, both only for target sizes up to 512 by 384. Each b result pairs a k9.b_2
 * built from the model with a fetcher.
 */
package app.cover;

import android.content.Context;
import android.net.Uri;

import java.util.Locale;

import app.biometric.AppUtils;
import app.bookmark2.CymeVioProtocol;
import app.bookmark2.DropboxProtocol;
import app.bookmark2.GoogleDriveProtocol;
import app.bookmark2.OneDriveProtocol;
import app.bookmark2.Protocol115;
import app.bookmark2.ProtocolOption;
import app.bookmark2.SmbProtocol;
import app.bookmark2.WebDavProtocol;
import app.source.FileSource;
import app.source.ProviderRegistry;
import kotlin.jvm.internal.Intrinsics;
import p8.i_2;
import v8.q;
import v8.r_2;
import y8.b0_2;

public final class SchemeModelLoader implements r_2 {
	public final int kind;
	public final Context context;

	public SchemeModelLoader(Context context, int kind) {
		this.kind = kind;
		// Kinds 2 and 3 keep the application context, kind 1 keeps the given context without a
		// null check, and kind 0 and others require a non-null context.
		switch (kind) {
			case 2: {
				this.context = context.getApplicationContext();
				break;
			}
			case 3: {
				this.context = context.getApplicationContext();
				break;
			}
			case 1: {
				this.context = context;
				break;
			}
			default: {
				Intrinsics.checkNotNullParameter(context, "context");
				this.context = context;
			}
		}
	}

	@Override
	public final boolean a(Object obj) {
		switch (this.kind) {
			case 0: {
				String model = (String) obj;
				Intrinsics.checkNotNullParameter(model, "model");
				Uri parse = Uri.parse(model);
				String scheme = parse.getScheme();
				if (scheme != null) {
					String lowerCase = scheme.toLowerCase(Locale.ROOT);
					Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
					String string;
					if (lowerCase.equals(CymeVioProtocol.INSTANCE.getValue())) {
						// The path query parameter is read only when the scheme is literally
						// cymevio, ignoring case; otherwise the URI path is used.
						if (sj.s.U(parse.getScheme(), "cymevio", true)) {
							string = parse.getQueryParameter("path");
						} else {
							string = parse.getPath();
						}
					} else if (lowerCase.equals(WebDavProtocol.INSTANCE.getValue())) {
						if (sj.s.U(parse.getScheme(), "webdav", true)) {
							string = parse.getQueryParameter("path");
						} else {
							string = parse.getPath();
						}
					} else if (lowerCase.equals(DropboxProtocol.INSTANCE.getValue()) || lowerCase.equals(OneDriveProtocol.INSTANCE.getValue()) || lowerCase.equals(GoogleDriveProtocol.INSTANCE.getValue()) || lowerCase.equals(Protocol115.INSTANCE.getValue())) {
						string = parse.getQueryParameter("path");
						if (string == null) {
							string = parse.getPath();
						}
					} else {
						string = parse.getPath();
					}
					// An empty parameter counts as missing, so a listed-scheme URI with path
					// '/a.jpg' and query '?path=' still resolves to '/a.jpg'.
					if (string == null || string.length() <= 0) {
						string = null;
					}
					if (string == null) {
						string = parse.getPath();
						if (string == null) {
							string = "";
						}
					}
					String lowerCase2 = AppUtils.extensionOf(string).toLowerCase(Locale.ROOT);
					Intrinsics.checkNotNullExpressionValue(lowerCase2, "toLowerCase(...)");
					// Three conditions must all hold: the sj.l_2.p0 test on the extension fails,
					// the scheme is one of the seven listed protocols, and the extension is in
					// IMAGE_EXTENSIONS. For example, a listed scheme with path '/books/c.JPG'
					// yields 'jpg', which passes the last two.
					return !sj.l_2.p0(lowerCase2) && (lowerCase.equals(SmbProtocol.INSTANCE.getValue()) || CymeVioProtocol.INSTANCE.getValue().equals(lowerCase) || lowerCase.equals(WebDavProtocol.INSTANCE.getValue()) || lowerCase.equals(DropboxProtocol.INSTANCE.getValue()) || lowerCase.equals(OneDriveProtocol.INSTANCE.getValue()) || lowerCase.equals(GoogleDriveProtocol.INSTANCE.getValue()) || lowerCase.equals(Protocol115.INSTANCE.getValue())) && ImageEntries.IMAGE_EXTENSIONS.contains(lowerCase2);
				}
				// A URI without a scheme, such as a bare '/a/b.jpg', is always rejected.
				return false;
			}
			case 1: {
				return qh.a_2.w((Uri) obj);
			}
			case 2: {
				Uri uri = (Uri) obj;
				// Kinds 2 and 3 split the same URIs by exact segment match, e.g. segments
				// [external, video, media, 5] go to kind 3, but a 'videos' segment does not.
				return qh.a_2.w(uri) && !uri.getPathSegments().contains("video");
			}
			default: {
				Uri uri = (Uri) obj;
				return qh.a_2.w(uri) && uri.getPathSegments().contains("video");
			}
		}
	}

	@Override
	public final q b(Object obj, int width, int height, i_2 options) {
		switch (this.kind) {
			case 0: {
				String model = (String) obj;
				Intrinsics.checkNotNullParameter(model, "model");
				Intrinsics.checkNotNullParameter(options, "options");
				Uri uri = Uri.parse(model);
				String scheme = uri.getScheme();
				if (scheme != null) {
					String lowerCase = scheme.toLowerCase(Locale.ROOT);
					Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
					ProtocolOption protocolOption;
					// Same scheme list as in a, mapped to the protocol singletons; any other
					// scheme yields null.
					if (lowerCase.equals(SmbProtocol.INSTANCE.getValue())) {
						protocolOption = SmbProtocol.INSTANCE;
					} else if (lowerCase.equals(CymeVioProtocol.INSTANCE.getValue())) {
						protocolOption = CymeVioProtocol.INSTANCE;
					} else if (lowerCase.equals(WebDavProtocol.INSTANCE.getValue())) {
						protocolOption = WebDavProtocol.INSTANCE;
					} else if (lowerCase.equals(DropboxProtocol.INSTANCE.getValue())) {
						protocolOption = DropboxProtocol.INSTANCE;
					} else if (lowerCase.equals(OneDriveProtocol.INSTANCE.getValue())) {
						protocolOption = OneDriveProtocol.INSTANCE;
					} else if (lowerCase.equals(GoogleDriveProtocol.INSTANCE.getValue())) {
						protocolOption = GoogleDriveProtocol.INSTANCE;
					} else if (lowerCase.equals(Protocol115.INSTANCE.getValue())) {
						protocolOption = Protocol115.INSTANCE;
					} else {
						return null;
					}
					// A URI with no host yields null.
					String host = uri.getHost();
					if (host != null) {
						// Reading this field loads the registry class before the lookup.
						Object registryState = ProviderRegistry.shared;
						FileSource provider = com.bumptech.glide.g_2.r().a(protocolOption, host, null, null, null);
						// A null provider means no source is registered for that protocol and
						// host, and the model yields null.
						if (provider != null) {
							RemoteImageFetcher fetcher = new RemoteImageFetcher(this.context, provider, uri);
							// The k9.b_2 is built from the raw model string, not from the parsed
							// Uri.
							return new q(new k9.b_2(model), fetcher);
						}
					}
				}
				return null;
			}
			case 1: {
				Uri uri = (Uri) obj;
				return new q(new k9.b_2(uri), new v8.m_2(this.context, uri, 0));
			}
			case 2: {
				Uri uri = (Uri) obj;
				// Integer.MIN_VALUE in either dimension, or any size above 512 by 384, yields
				// null; e.g. 512x384 passes, while 513x100 and 100x385 do not.
				if (width == Integer.MIN_VALUE || height == Integer.MIN_VALUE || width > 512 || height > 384) {
					return null;
				}
				return new q(new k9.b_2(uri), q8.b_2.d(this.context, uri, new q8.a_2(this.context.getContentResolver(), 0)));
			}
			default: {
				Uri uri = (Uri) obj;
				if (width == Integer.MIN_VALUE || height == Integer.MIN_VALUE || width > 512 || height > 384) {
					return null;
				}
				Long targetFrame = (Long) options.c(b0_2.d);
				// Proceeds only on an explicit option value of -1; a missing option (null) or any
				// other value yields null.
				if (targetFrame == null || targetFrame.longValue() != -1L) {
					return null;
				}
				return new q(new k9.b_2(uri), q8.b_2.d(this.context, uri, new q8.a_2(this.context.getContentResolver(), 1)));
			}
		}
	}
}
