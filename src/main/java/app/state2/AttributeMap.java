/*
 * Wraps a map as a value whose equality, hash and text all delegate to that map. EMPTY wraps an
 * unmodifiable empty map and is shared by every reference to it.
 */
package app.state2;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class AttributeMap {

    public static final AttributeMap EMPTY;

    public final Map entries;

    static {
        HashMap map = new HashMap<>();
        EMPTY = new AttributeMap(Collections.unmodifiableMap(map));
    }

    public AttributeMap(Map entries) {
        this.entries = entries;
    }

    @Override
    public boolean equals(Object o) {
        // A null argument fails instanceof. Otherwise, Map.equals makes two wrappers equal when
        // their entries match, whatever the map classes.
        if (!(o instanceof AttributeMap)) return false;
        AttributeMap that = (AttributeMap) o;
        return entries.equals(that.entries);
    }

    @Override
    public int hashCode() {
        return entries.hashCode();
    }

    @Override
    public String toString() {
        return entries.toString();
    }
}
