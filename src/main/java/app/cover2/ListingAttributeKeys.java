/*
 * Holds the three fixed listing attribute keys sz, mt and fsid as a set.
 */
package app.cover2;

import java.util.Set;

import kotlin.collections.ArraysKt;

public abstract class ListingAttributeKeys {

    public static final Set<String> listingKeys = ArraysKt.toSet(new String[]{"sz", "mt", "fsid"});
}
