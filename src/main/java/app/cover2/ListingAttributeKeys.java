package app.cover2;

import java.util.Set;

import vi.ArrayUtil;

public abstract class ListingAttributeKeys {

    /**
     * Membership set of the three listing attribute keys.
     */
    public static final Set<String> listingKeys = ArrayUtil.t0(new String[]{"sz", "mt", "fsid"});
}
