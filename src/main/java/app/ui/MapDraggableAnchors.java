package app.ui;

import java.util.Iterator;
import java.util.Map;

/**
 * Wraps a map from anchor key to numeric position. equals and hashCode follow the map's contents
 * only.
 */
public final class MapDraggableAnchors {
    public final Map anchors;

    public MapDraggableAnchors(Map anchors) {
        this.anchors = anchors;
    }

    /**
     * Returns the key whose position is nearest f, or null for an empty map. On a tie the earlier
     * entry in iteration order wins. Example: anchors at 0 and 100 with f = 60 give the 100 key.
     */
    public final Object closestAnchor(float f) {
        Map map = this.anchors;
        Iterator it = map.entrySet().iterator();
        Object next = null;
        if (it.hasNext()) {
            next = it.next();
            if (it.hasNext()) {
                float fAbs = Math.abs(f - ((Number) ((Map.Entry) next).getValue()).floatValue());
                do {
                    Object next2 = it.next();
                    float fAbs2 = Math.abs(f - ((Number) ((Map.Entry) next2).getValue()).floatValue());
                    // Only a strictly smaller distance replaces the current best. Float.compare
                    // ranks NaN highest, so a NaN distance never displaces a real one.
                    if (Float.compare(fAbs, fAbs2) > 0) {
                        fAbs = fAbs2;
                        next = next2;
                    }
                } while (it.hasNext());
            }
        }
        Map.Entry entry = (Map.Entry) next;
        if (entry != null) {
            return entry.getKey();
        }
        return null;
    }

    // Anchors lying behind the position in the given direction count as infinitely far away.
    public final Object closestAnchorByDirection(float f, boolean z) {
        // z true looks toward larger positions and z false toward smaller ones. An anchor exactly
        // at f has distance 0. Example: f = 50 with anchors 0 and 100 gives 100 for z true and 0
        // for z false. If every anchor is behind, all distances are infinite and the first entry
        // is returned.
        float f2;
        Map map = this.anchors;
        Iterator it = map.entrySet().iterator();
        Object next = null;
        if (it.hasNext()) {
            next = it.next();
            if (it.hasNext()) {
                float fFloatValue = ((Number) ((Map.Entry) next).getValue()).floatValue();
                if (z) {
                    f2 = fFloatValue - f;
                } else {
                    f2 = f - fFloatValue;
                }
                if (f2 < 0.0f) {
                    f2 = Float.POSITIVE_INFINITY;
                }
                do {
                    Object next2 = it.next();
                    float fFloatValue2 = ((Number) ((Map.Entry) next2).getValue()).floatValue();
                    float f3 = z ? fFloatValue2 - f : f - fFloatValue2;
                    if (f3 < 0.0f) {
                        f3 = Float.POSITIVE_INFINITY;
                    }
                    if (Float.compare(f2, f3) > 0) {
                        next = next2;
                        f2 = f3;
                    }
                } while (it.hasNext());
            }
        }
        Map.Entry entry = (Map.Entry) next;
        if (entry != null) {
            return entry.getKey();
        }
        return null;
    }

    /**
     * Smallest position, or NaN when there are no anchors. Callers must test for NaN, not null.
     */
    public final float minAnchorValue() {
        Iterable iterableValues = this.anchors.values();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(iterableValues, "<this>");
        Iterator it = iterableValues.iterator();
        Float compNext = null;
        if (it.hasNext()) {
            float fFloatValue = ((Number) it.next()).floatValue();
            while (it.hasNext()) {
                fFloatValue = Math.min(fFloatValue, ((Number) it.next()).floatValue());
            }
            compNext = Float.valueOf(fFloatValue);
        }
        if (compNext != null) {
            return compNext.floatValue();
        }
        return Float.NaN;
    }

    /**
     * NaN when the key is absent or maps to null. A value that is not a Float throws
     * ClassCastException.
     */
    public final float positionOf(Object obj) {
        Float f = (Float) this.anchors.get(obj);
        if (f != null) {
            return f.floatValue();
        }
        return Float.NaN;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MapDraggableAnchors)) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.anchors, ((MapDraggableAnchors) obj).anchors);
    }

    @Override
    public final int hashCode() {
        return this.anchors.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return "MapDraggableAnchors(" + this.anchors + ")";
    }
}
