/*
 * Immutable triple of compressed size, uncompressed size and local header offset, any of which may
 * be null. Intrinsics.areEqual treats two nulls as equal, so (null, 5L, null) equals another
 * (null, 5L, null).
 */
package app.cover;

import kotlin.jvm.internal.Intrinsics;

public final class Zip64Sizes {
	public final Long compressedSize;
	public final Long uncompressedSize;
	public final Long localHeaderOffset;

	public Zip64Sizes(Long compressedSize, Long uncompressedSize, Long localHeaderOffset) {
		this.compressedSize = compressedSize;
		this.uncompressedSize = uncompressedSize;
		this.localHeaderOffset = localHeaderOffset;
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof Zip64Sizes)) {
			return false;
		}
		Zip64Sizes sizes = (Zip64Sizes) other;
		if (!Intrinsics.areEqual(compressedSize, sizes.compressedSize)) {
			return false;
		}
		if (!Intrinsics.areEqual(uncompressedSize, sizes.uncompressedSize)) {
			return false;
		}
		if (!Intrinsics.areEqual(localHeaderOffset, sizes.localHeaderOffset)) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		Long compressedSize = this.compressedSize;
		// Nulls add 0 in a 31-based fold, e.g. (null, null, 7L) hashes to 7 and (1L, null, null)
		// to 1*31*31 = 961.
		int result = (compressedSize == null ? 0 : compressedSize.hashCode()) * 31;
		Long uncompressedSize = this.uncompressedSize;
		result = (result + (uncompressedSize == null ? 0 : uncompressedSize.hashCode())) * 31;
		Long localHeaderOffset = this.localHeaderOffset;
		return result + (localHeaderOffset != null ? localHeaderOffset.hashCode() : 0);
	}

	@Override
	public final String toString() {
		return "Zip64Sizes(compressed=" + compressedSize + ", uncompressed=" + uncompressedSize + ", localHeaderOffset=" + localHeaderOffset + ")";
	}
}
