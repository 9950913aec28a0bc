/*
 * Value wrapper around a LinkedHashMap built from the given map, compared and hashed through that
 * map.
 */
package reader.cache;

import java.util.LinkedHashMap;
import java.util.Map;

import jj.Intrinsics;

import vi.u_2;
import vi.y_2;

public final class MapValue {
    /**
     * Shared instance built by the no-argument constructor from u_2.a.
     */
    public static final MapValue EMPTY = new MapValue();
    public final LinkedHashMap map;

    public MapValue(Map mapDelegate) {
        Intrinsics.e(mapDelegate, "mapDelegate");
        this.map = y_2.R(mapDelegate);
    }

    @Override
    public final boolean equals(Object o) {
        // Equal when it is the same instance, or another MapValue whose map Intrinsics.a accepts
        // as matching this one.
        if (this != o) {
            if (o instanceof MapValue) {
                LinkedHashMap other = ((MapValue) o).map;
                if (Intrinsics.a(this.map, other)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.map.hashCode();
    }

    public MapValue() {
        this(u_2.a);
    }
}
