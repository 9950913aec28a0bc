/*
 * Immutable pair of compressed and uncompressed sizes, either of which may be null. Equality and
 * hash treat null as a value of its own.
 */
package app.cover;

import kotlin.jvm.internal.Intrinsics;

public final class LocalZip64 {
	public final Long compressedSize;
	public final Long uncompressedSize;

	public LocalZip64(Long compressedSize, Long uncompressedSize) {
		this.compressedSize = compressedSize;
		this.uncompressedSize = uncompressedSize;
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof LocalZip64)) {
			return false;
		}
		LocalZip64 zip64 = (LocalZip64) other;
		if (!Intrinsics.areEqual(compressedSize, zip64.compressedSize)) {
			return false;
		}
		if (!Intrinsics.areEqual(uncompressedSize, zip64.uncompressedSize)) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		Long compressedSize = this.compressedSize;
		// Null adds 0, e.g. (null, 5L) hashes to 0*31 + 5 = 5, the same as (0L, 5L), though equals
		// still tells them apart.
		int result = (compressedSize == null ? 0 : compressedSize.hashCode()) * 31;
		Long uncompressedSize = this.uncompressedSize;
		return result + (uncompressedSize != null ? uncompressedSize.hashCode() : 0);
	}

	@Override
	public final String toString() {
		return "LocalZip64(compressed=" + compressedSize + ", uncompressed=" + uncompressedSize + ")";
	}
}
