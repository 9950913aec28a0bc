/*
 * Immutable result of building a catalog: a central entry count, a list of image pages, a
 * SparseArray table and a total image size. Equality compares the list and the table with their
 * own equals methods through Intrinsics.areEqual, and the text form prints both in full.
 */
package app.cover;

import android.util.SparseArray;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class BuiltZipCatalog {
	public final int totalCentralEntries;
	public final ArrayList imagePages;
	public final SparseArray hashtable;
	public final long totalImageSize;

	public BuiltZipCatalog(int totalCentralEntries, ArrayList imagePages, SparseArray hashtable, long totalImageSize) {
		this.totalCentralEntries = totalCentralEntries;
		this.imagePages = imagePages;
		this.hashtable = hashtable;
		this.totalImageSize = totalImageSize;
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof BuiltZipCatalog)) {
			return false;
		}
		BuiltZipCatalog catalog = (BuiltZipCatalog) other;
		if (totalCentralEntries != catalog.totalCentralEntries) {
			return false;
		}
		if (!Intrinsics.areEqual(imagePages, catalog.imagePages)) {
			return false;
		}
		if (!Intrinsics.areEqual(hashtable, catalog.hashtable)) {
			return false;
		}
		return totalImageSize == catalog.totalImageSize;
	}

	@Override
	public final int hashCode() {
		// Same 31-based fold as the other holders, written as add-then-multiply; imagePages and
		// hashtable must be non-null here, whereas equals tolerates null through
		// Intrinsics.areEqual.
		int result = Integer.hashCode(totalCentralEntries) * 31;
		result = (imagePages.hashCode() + result) * 31;
		result = (hashtable.hashCode() + result) * 31;
		return Long.hashCode(totalImageSize) + result;
	}

	@Override
	public final String toString() {
		return "BuiltZipCatalog(totalCentralEntries=" + totalCentralEntries + ", imagePages=" + imagePages + ", hashtable=" + hashtable
				+ ", totalImageSize=" + totalImageSize + ")";
	}
}
