/*
 * Holds one favorite entry for a work, as an immutable value with eleven fields: titles, cover
 * link, author, reading index, page count, last book link, two timestamps and a syncedToHub flag.
 * copy builds an entry with a new last book link or update time and always sets syncedToHub to
 * false. equals, hashCode and toString all cover the eleven fields in declaration order.
 */
package net.fenriria.app.database;

import format.FormatKt;

import jj.l_2;

import strings.ToStringKt;

import support.DataClassKt;

import text.StringBuilderKt;

public final class WorkCatalogFavoriteEntity
{
	public final String workId;

	public final String title;

	public final String titleCn;

	public final String coverUrl;

	public final String author;

	public final int readingIndex;

	public final int pageCount;

	public final String lastBookUrl;

	public final long favoritedAt;

	public final long updatedAt;

	public final boolean syncedToHub;

	/**
	 * Stores each argument unchanged. hashCode calls workId.hashCode() directly, so it needs
	 * workId to be non-null. titleCn, coverUrl, author and lastBookUrl are null-checked there.
	 */
	public WorkCatalogFavoriteEntity(String workId, String title, String titleCn, String coverUrl, String author,
			int readingIndex, int pageCount, String lastBookUrl, long favoritedAt, long updatedAt,
			boolean syncedToHub)
	{
		this.workId = workId;
		this.title = title;
		this.titleCn = titleCn;
		this.coverUrl = coverUrl;
		this.author = author;
		this.readingIndex = readingIndex;
		this.pageCount = pageCount;
		this.lastBookUrl = lastBookUrl;
		this.favoritedAt = favoritedAt;
		this.updatedAt = updatedAt;
		this.syncedToHub = syncedToHub;
	}

	// A set bit in mask keeps the entity's current value; the copy is always marked as not synced
	public static WorkCatalogFavoriteEntity copy(WorkCatalogFavoriteEntity entity,
			String lastBookUrl,
			long updatedAt,
			int mask)
	{
		// Bit 0x80 matches lastBookUrl, the eighth field, and 0x200 matches updatedAt, the tenth;
		// other bits have no effect. For example, mask 0x80 keeps the old link but takes the given
		// updatedAt, and mask 0 takes both arguments.
		String newLastBookUrl = (mask & 0x80) != 0 ? entity.lastBookUrl : lastBookUrl;
		long newUpdatedAt = (mask & 0x200) != 0 ? entity.updatedAt : updatedAt;

		// Every other field comes from entity unchanged, so entity must not be null.
		return new WorkCatalogFavoriteEntity(entity.workId, entity.title, entity.titleCn, entity.coverUrl,
				entity.author, entity.readingIndex, entity.pageCount, newLastBookUrl,
				entity.favoritedAt, newUpdatedAt,
				false);
	}

	/**
	 * Folds fields in declaration order with multiplier 31, and each of the four null-checked
	 * strings adds 0 when null. syncedToHub's hash is added last without multiplying. For example,
	 * with titleCn null, result is just hashCode times 31.
	 */
	@Override
	public int hashCode() {
		int hashCode = FormatKt.hashString(this.workId.hashCode() * 31, 31, title);
		int result = (hashCode + (titleCn == null ? 0 : titleCn.hashCode())) * 31;
		int result2 = (result + (coverUrl == null ? 0 : coverUrl.hashCode())) * 31;
		int result3 = (result2 + (author == null ? 0 : author.hashCode())) * 31;
		int result4 = FormatKt.hashInt(readingIndex, result3, 31);
		int result5 = FormatKt.hashInt(pageCount, result4, 31);
		int result6 = (result5 + (lastBookUrl == null ? 0 : lastBookUrl.hashCode())) * 31;
		int result7 = DataClassKt.hashLong(result6, 31, favoritedAt);
		int result8 = DataClassKt.hashLong(result7, 31, updatedAt);

		return Boolean.hashCode(syncedToHub) + result8;
	}

	/**
	 * Writes every field in declaration order. It ends by handing the closing parenthesis and
	 * syncedToHub to finishWithBoolean for the last part.
	 */
	@Override
	public String toString() {
		StringBuilder sb = StringBuilderKt.newBuilder("WorkCatalogFavoriteEntity(workId=", workId, ", title=", title,
				", titleCn=");
		StringBuilderKt.appendAll(sb, titleCn, ", coverUrl=", coverUrl, ", author=");
		sb.append(author);
		sb.append(", readingIndex=");
		sb.append(readingIndex);
		sb.append(", pageCount=");
		sb.append(pageCount);
		sb.append(", lastBookUrl=");
		sb.append(lastBookUrl);
		sb.append(", favoritedAt=");
		sb.append(favoritedAt);
		FormatKt.appendLong(sb, ", updatedAt=", updatedAt, ", syncedToHub=");

		return ToStringKt.finishWithBoolean(")", sb, syncedToHub);
	}

	/**
	 * Compares all eleven fields and stops at the first difference. Because copy clears
	 * syncedToHub, a copy made from an entry whose flag is true never equals that entry.
	 */
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof WorkCatalogFavoriteEntity)) {
			return false;
		}
		WorkCatalogFavoriteEntity other = (WorkCatalogFavoriteEntity) obj;
		if (!(l_2.a(workId, other.workId))) {
			return false;
		}

		if (!(l_2.a(title, other.title))) {
			return false;
		}

		if (!(l_2.a(titleCn, other.titleCn))) {
			return false;
		}

		if (!(l_2.a(coverUrl, other.coverUrl))) {
			return false;
		}

		if (!(l_2.a(author, other.author))) {
			return false;
		}
		if (!(readingIndex == other.readingIndex)) {
			return false;
		}

		if (!(pageCount == other.pageCount)) {
			return false;
		}

		if (!(l_2.a(lastBookUrl, other.lastBookUrl))) {
			return false;
		}

		if (!(favoritedAt == other.favoritedAt)) {
			return false;
		}

		if (!(updatedAt == other.updatedAt)) {
			return false;
		}

		if (!(syncedToHub == other.syncedToHub)) {
			return false;
		}
		return true;
	}
}
