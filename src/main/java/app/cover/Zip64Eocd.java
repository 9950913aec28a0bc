/*
 * Immutable holder for an entry count and a central-directory size and offset, with equality, hash
 * and text form over all three. Unlike EocdResult, it carries no record offset.
 */
package app.cover;

public final class Zip64Eocd {
	public final long totalEntries;
	public final long cdSize;
	public final long cdOffset;

	public Zip64Eocd(long totalEntries, long cdSize, long cdOffset) {
		this.totalEntries = totalEntries;
		this.cdSize = cdSize;
		this.cdOffset = cdOffset;
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof Zip64Eocd)) {
			return false;
		}
		Zip64Eocd eocd = (Zip64Eocd) other;
		if (totalEntries != eocd.totalEntries) {
			return false;
		}
		if (cdSize != eocd.cdSize) {
			return false;
		}
		return cdOffset == eocd.cdOffset;
	}

	@Override
	public final int hashCode() {
		// 31-based fold, e.g. totalEntries 1 with the other two at 0 gives 961.
		int result = Long.hashCode(totalEntries);
		result = result * 31 + Long.hashCode(cdSize);
		return result * 31 + Long.hashCode(cdOffset);
	}

	@Override
	public final String toString() {
		return "Zip64Eocd(totalEntries=" + totalEntries + ", cdSize=" + cdSize + ", cdOffset=" + cdOffset + ")";
	}
}
