/*
 * Immutable holder for one peeked block: a long headerPos, an int start, a long type, and header,
 * extra and data sizes. Equality, hash and text form cover all six fields, so two peeks are equal
 * only when every field matches.
 */
package app.cover;

public final class BlockPeek {
	public final long headerPos;
	public final int start;
	public final long type;
	public final long headerSize;
	public final long extraSize;
	public final long dataSize;

	public BlockPeek(long headerPos, int start, long type, long headerSize, long extraSize, long dataSize) {
		this.headerPos = headerPos;
		this.start = start;
		this.type = type;
		this.headerSize = headerSize;
		this.extraSize = extraSize;
		this.dataSize = dataSize;
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof BlockPeek)) {
			return false;
		}
		BlockPeek blockPeek = (BlockPeek) other;
		if (headerPos != blockPeek.headerPos) {
			return false;
		}
		if (start != blockPeek.start) {
			return false;
		}
		if (type != blockPeek.type) {
			return false;
		}
		if (headerSize != blockPeek.headerSize) {
			return false;
		}
		if (extraSize != blockPeek.extraSize) {
			return false;
		}
		return dataSize == blockPeek.dataSize;
	}

	@Override
	public final int hashCode() {
		// Folds the six field hashes in declaration order, multiplying the running value by 31
		// before each add; e.g. headerPos 1 with every other field 0 gives 31^5 = 28629151, and
		// int overflow simply wraps.
		int result = Long.hashCode(headerPos);
		result = result * 31 + Integer.hashCode(start);
		result = result * 31 + Long.hashCode(type);
		result = result * 31 + Long.hashCode(headerSize);
		result = result * 31 + Long.hashCode(extraSize);
		return result * 31 + Long.hashCode(dataSize);
	}

	@Override
	public final String toString() {
		return "BlockPeek(headerPos=" + headerPos + ", start=" + start + ", type=" + type + ", headerSize=" + headerSize
				+ ", extraSize=" + extraSize + ", dataSize=" + dataSize + ")";
	}
}
