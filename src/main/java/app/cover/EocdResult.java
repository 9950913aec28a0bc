/*
 * Immutable holder for an entry count, central-directory size and offset, and the file offset of
 * the record they came from. Equality, hash and text form use all four fields.
 */
package app.cover;

public final class EocdResult {
	public final long totalEntries;
	public final long cdSize;
	public final long cdOffset;
	public final long eocdFileOffset;

	public EocdResult(long totalEntries, long cdSize, long cdOffset, long eocdFileOffset) {
		this.totalEntries = totalEntries;
		this.cdSize = cdSize;
		this.cdOffset = cdOffset;
		this.eocdFileOffset = eocdFileOffset;
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof EocdResult)) {
			return false;
		}
		EocdResult result = (EocdResult) other;
		if (totalEntries != result.totalEntries) {
			return false;
		}
		if (cdSize != result.cdSize) {
			return false;
		}
		if (cdOffset != result.cdOffset) {
			return false;
		}
		return eocdFileOffset == result.eocdFileOffset;
	}

	@Override
	public final int hashCode() {
		// 31-based fold in declaration order; e.g. totalEntries 1 with the other three at 0 gives
		// 31^3 = 29791.
		int result = Long.hashCode(totalEntries);
		result = result * 31 + Long.hashCode(cdSize);
		result = result * 31 + Long.hashCode(cdOffset);
		return result * 31 + Long.hashCode(eocdFileOffset);
	}

	@Override
	public final String toString() {
		return "EocdResult(totalEntries=" + totalEntries + ", cdSize=" + cdSize + ", cdOffset=" + cdOffset
				+ ", eocdFileOffset=" + eocdFileOffset + ")";
	}
}
