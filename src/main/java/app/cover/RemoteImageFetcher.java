/*
 * Downloads a remote image from the given FileSource into a uniquely named temp file in the
 * smb_glide_img folder under the app cache. On success an InputStream on that file goes to
 * callback.f. An unsupported source type, a false return or any exception goes to callback.d
 * instead. b closes the stream and deletes the temp file, so it must run only after the stream's
 * reader is done; cancel does nothing, so a download already started runs to the end.
 */
package app.cover;

import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.l_2;
import com.bumptech.glide.load.data.c_2;
import com.bumptech.glide.load.data.d_2;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import app.cloud115.Cloud115FileSystem;
import app.dropbox.DropboxFileSource;
import app.source.CymeVioFileSource;
import app.source.FileSource;
import app.source.SmbFileProvider;
import app.webdav.WebDavFileSystem;
import kotlin.jvm.internal.Intrinsics;
import onedrive2.OneDriveFileSource;

public final class RemoteImageFetcher implements d_2 {
	public final Context context;
	public final FileSource source;
	public final Uri uri;
	public File tempFile;
	private InputStream stream;

	public RemoteImageFetcher(Context context, FileSource source, Uri uri) {
		Intrinsics.checkNotNullParameter(context, "context");
		this.context = context;
		this.source = source;
		this.uri = uri;
	}

	@Override
	public final Class a() {
		return InputStream.class;
	}

	@Override
	public final void b() {
		// A close failure is swallowed so that the temp file is still deleted.
		if (this.stream != null) {
			try {
				this.stream.close();
			} catch (IOException ignored) {
			}
			this.stream = null;
		}
		File file = this.tempFile;
		if (file != null) {
			// delete's result is ignored; a file that is already gone needs no handling.
			file.delete();
		}
		this.tempFile = null;
	}

	@Override
	public final void cancel() {
	}

	@Override
	public final int getDataSource() {
		return 2;
	}

	@Override
	public final void c(l_2 priority, c_2 callback) {
		Uri uri = this.uri;
		Intrinsics.checkNotNullParameter(priority, "priority");
		try {
			File cacheDir = new File(context.getCacheDir(), "smb_glide_img");
			// mkdirs' result is ignored; if the folder can't be made, the download or
			// FileInputStream fails and lands in the catch.
			cacheDir.mkdirs();
			// uri.hashCode plus nanoTime keeps names distinct across repeated loads of the same
			// URI, e.g. img_12345_987654321.bin.
			File file = new File(cacheDir, "img_" + uri.hashCode() + "_" + System.nanoTime() + ".bin");
			// Stored before downloading, so b can delete even a partly written file.
			this.tempFile = file;
			FileSource fileSource = this.source;
			// True when the download failed or the source type is not supported.
			boolean downloadFile = true;
			if (fileSource instanceof SmbFileProvider) {
				downloadFile = !((SmbFileProvider) fileSource).downloadFile(uri, file);
			} else if (fileSource instanceof CymeVioFileSource) {
				downloadFile = !((CymeVioFileSource) fileSource).downloadToFile(uri, file);
			} else if (fileSource instanceof WebDavFileSystem) {
				downloadFile = !((WebDavFileSystem) fileSource).downloadTo(uri, file);
			} else if (fileSource instanceof DropboxFileSource) {
				downloadFile = !DropboxFileSource.downloadToFile((DropboxFileSource) fileSource, uri, file);
			} else if (fileSource instanceof OneDriveFileSource) {
				downloadFile = !((OneDriveFileSource) fileSource).readFileToLocal(uri, file);
			} else if (fileSource instanceof Cloud115FileSystem) {
				downloadFile = !((Cloud115FileSystem) fileSource).downloadToFile(uri, file);
			}
			if (downloadFile) {
				callback.d(new Exception("remote image read failed"));
			} else {
				this.stream = new FileInputStream(file);
				callback.f(this.stream);
			}
		} catch (Exception e) {
			// Covers download and open failures alike; the temp file stays in place until b
			// deletes it.
			callback.d(e);
		}
	}
}
