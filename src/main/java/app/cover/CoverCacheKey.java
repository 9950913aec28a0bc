/*
 * Builds a cover cache signature from two parts: a string key derived from the FileObject, and the
 * last-modified time of that key's cover file in the cover cache directory. Both parts feed the
 * MessageDigest in a and also decide equals and hashCode, so rewriting the cached cover file
 * yields a different key.
 */
package app.cover;

import java.io.File;
import java.nio.ByteBuffer;
import java.security.MessageDigest;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import net.fenriria.app.model.FileObject;
import p8.f_2;

public final class CoverCacheKey implements f_2 {
	public final String cacheKey;
	public long lastModified;

	public CoverCacheKey(File bookCoverCacheDirectory, FileObject fileObject) {
		Intrinsics.checkNotNullParameter(fileObject, "fileObject");
		Intrinsics.checkNotNullParameter(bookCoverCacheDirectory, "bookCoverCacheDirectory");
		this.cacheKey = CoverFiles.cacheKeyOfFile(fileObject);
		File coverCacheFile = new File(bookCoverCacheDirectory, CoverFiles.coverFileName(cacheKey));
		// lastModified stays 0 when the cover file is missing or is a directory, so every such key
		// for the same book compares equal.
		if (coverCacheFile.exists() && coverCacheFile.isFile()) {
			String tag = "signature: " + coverCacheFile;
			System.out.println(tag);
			lastModified = coverCacheFile.lastModified();
		}
	}

	@Override
	public final void a(MessageDigest messageDigest) {
		Intrinsics.checkNotNullParameter(messageDigest, "messageDigest");
		byte[] bytes = this.cacheKey.getBytes(Charsets.UTF_8);
		Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
		messageDigest.update(bytes);
		// putLong writes big-endian into the first 8 bytes of the 64-byte buffer; the other 56
		// zero bytes are hashed too, so changing the buffer size changes every digest.
		messageDigest.update(ByteBuffer.allocate(64).putLong(this.lastModified).array());
	}

	@Override
	public final boolean equals(Object other) {
		if (other instanceof CoverCacheKey) {
			CoverCacheKey otherSignatureKey = (CoverCacheKey) other;
			return otherSignatureKey.lastModified == lastModified && Intrinsics.areEqual(otherSignatureKey.cacheKey, cacheKey);
		}
		// Any other type falls back to Object.equals, which is identity.
		return super.equals(other);
	}

	@Override
	public final int hashCode() {
		return Long.hashCode(this.lastModified) + this.cacheKey.hashCode() * 31;
	}
}
