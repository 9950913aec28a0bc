/*
 * Holds one lookup selection event as an immutable value: the queried title and author, a book
 * link, the chosen work id and its rank, the candidate ids, the previous work id and a creation
 * time. It stores eight fields. toString and hashCode also reflect a fixed id of 0 and a
 * syncedToHub of false, while equals compares only the eight stored fields.
 */
package net.fenriria.app.database;

import format.FormatKt;

import jj.l_2;

import support.DataClassKt;

import text.StringBuilderKt;

public final class WorkLookupSelectionEventEntity
{
	public final String queryTitle;

	public final String queryAuthor;

	public final String bookUrl;

	public final String selectedWorkId;

	public final int hitRank;

	/**
	 * All candidate ids are held in one string; nothing here splits or parses it.
	 */
	public final String candidateWorkIds;

	public final String previousWorkId;

	public final long createdAt;

	// The id is always 0 and syncedToHub always false, so both enter the hash as constants
	@Override
	public int hashCode() {
		// Long.hashCode(0L) is 0, so hashing starts from 0 * 31 = 0 before queryTitle is folded
		// in. queryAuthor, bookUrl and previousWorkId add 0 when null.
		int hashCode = Long.hashCode(0L);
		int result = FormatKt.hashString(hashCode * 31, 31, queryTitle);
		int result2 = (result + (queryAuthor == null ? 0 : queryAuthor.hashCode())) * 31;
		int result3 = FormatKt.hashString((result2 + (bookUrl == null ? 0 : bookUrl.hashCode())) * 31, 31, selectedWorkId);
		int result4 = FormatKt.hashString(FormatKt.hashInt(hitRank, result3, 31), 31, candidateWorkIds);

		// Boolean.hashCode(false) is 1237, so the same constant is added to every event's hash.
		return Boolean.hashCode(false) + DataClassKt.hashLong((result4 + (previousWorkId == null ? 0 : previousWorkId.hashCode())) * 31, 31, createdAt);
	}

	@Override
	public String toString() {
		// The id=0 and syncedToHub=false parts are literal text, not read from any field.
		StringBuilder sb = StringBuilderKt.newBuilder("WorkLookupSelectionEventEntity(id=0, queryTitle=", queryTitle,
				", queryAuthor=", queryAuthor, ", bookUrl=");
		StringBuilderKt.appendAll(sb, bookUrl, ", selectedWorkId=", selectedWorkId, ", hitRank=");
		return sb.append(hitRank).append(", candidateWorkIds=").append(candidateWorkIds).append(", previousWorkId=")
				.append(previousWorkId).append(", createdAt=").append(createdAt).append(", syncedToHub=false)")
				.toString();
	}

	/**
	 * Compares the eight stored fields in declaration order and stops at the first difference; the
	 * fixed id and flag play no part.
	 */
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof WorkLookupSelectionEventEntity)) {
			return false;
		}

		WorkLookupSelectionEventEntity other = (WorkLookupSelectionEventEntity) obj;
		if (!(l_2.a(queryTitle, other.queryTitle))) {
			return false;
		}

		if (!(l_2.a(queryAuthor, other.queryAuthor))) {
			return false;
		}
		if (!(l_2.a(bookUrl, other.bookUrl))) {
			return false;
		}
		if (!(l_2.a(selectedWorkId, other.selectedWorkId))) {
			return false;
		}

		if (!(hitRank == other.hitRank)) {
			return false;
		}
		if (!(l_2.a(candidateWorkIds, other.candidateWorkIds))) {
			return false;
		}
		if (!(l_2.a(previousWorkId, other.previousWorkId))) {
			return false;
		}

		if (!(createdAt == other.createdAt)) {
			return false;
		}
		return true;
	}

	/**
	 * Stores arguments unchanged, with no check tying hitRank or selectedWorkId to
	 * candidateWorkIds.
	 */
	public WorkLookupSelectionEventEntity(String queryTitle, String queryAuthor, String bookUrl, String selectedWorkId, int hitRank, String candidateWorkIds, String previousWorkId, long createdAt)
	{
		this.queryTitle = queryTitle;
		this.queryAuthor = queryAuthor;
		this.bookUrl = bookUrl;
		this.selectedWorkId = selectedWorkId;
		this.hitRank = hitRank;
		this.candidateWorkIds = candidateWorkIds;
		this.previousWorkId = previousWorkId;
		this.createdAt = createdAt;
	}
}
