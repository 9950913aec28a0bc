package compat;

import android.net.Uri;

/**
 * Interface for any object that checks if a {@link Uri} is contained
 * within itself.
 */
public interface UriSet {
	/**
	 * equals and hashCode are redeclared so that implementations define value equality.
	 */
	@Override
	boolean equals(Object other);

	@Override
	int hashCode();

	/**
	 * Checks if a {@link Uri} is contained within the collection.
	 *
	 * @param uri the uri to be checked.
	 * @return {@code true} if the uri is within the collection.
	 */
	boolean containsUri(Uri uri);
}
