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
     * Returns the key whose position is nearest the given one, or null for an empty map. On a tie the earlier
     * entry in iteration order wins. Example: anchors at 0 and 100 with position = 60 give the 100 key.
     */
    public final Object closestAnchor(float position) {
        Map map = this.anchors;
        Iterator it = map.entrySet().iterator();
        Object next = null;
        if (it.hasNext()) {
            next = it.next();
            if (it.hasNext()) {
                float bestDistance = Math.abs(position - ((Number) ((Map.Entry) next).getValue()).floatValue());
                do {
                    Object candidate = it.next();
                    float distance = Math.abs(position - ((Number) ((Map.Entry) candidate).getValue()).floatValue());
                    // Only a strictly smaller distance replaces the current best. Float.compare
                    // ranks NaN highest, so a NaN distance never displaces a real one.
                    if (Float.compare(bestDistance, distance) > 0) {
                        bestDistance = distance;
                        next = candidate;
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
    public final Object closestAnchorByDirection(float position, boolean forward) {
        // forward true looks toward larger positions and forward false toward smaller ones. An anchor exactly
        // at position has distance 0. Example: position = 50 with anchors 0 and 100 gives 100 for forward true and 0
        // for forward false. If every anchor is behind, all distances are infinite and the first entry
        // is returned.
        float bestDistance;
        Map map = this.anchors;
        Iterator it = map.entrySet().iterator();
        Object next = null;
        if (it.hasNext()) {
            next = it.next();
            if (it.hasNext()) {
                float firstPosition = ((Number) ((Map.Entry) next).getValue()).floatValue();
                if (forward) {
                    bestDistance = firstPosition - position;
                } else {
                    bestDistance = position - firstPosition;
                }
                if (bestDistance < 0.0f) {
                    bestDistance = Float.POSITIVE_INFINITY;
                }
                do {
                    Object candidate = it.next();
                    float candidatePosition = ((Number) ((Map.Entry) candidate).getValue()).floatValue();
                    float distance = forward ? candidatePosition - position : position - candidatePosition;
                    if (distance < 0.0f) {
                        distance = Float.POSITIVE_INFINITY;
                    }
                    if (Float.compare(bestDistance, distance) > 0) {
                        next = candidate;
                        bestDistance = distance;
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
        Iterable positions = this.anchors.values();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(positions, "<this>");
        Iterator it = positions.iterator();
        Float minOrNull = null;
        if (it.hasNext()) {
            float min = ((Number) it.next()).floatValue();
            while (it.hasNext()) {
                min = Math.min(min, ((Number) it.next()).floatValue());
            }
            minOrNull = Float.valueOf(min);
        }
        if (minOrNull != null) {
            return minOrNull.floatValue();
        }
        return Float.NaN;
    }

    /**
     * NaN when the key is absent or maps to null. A value that is not a Float throws
     * ClassCastException.
     */
    public final float positionOf(Object key) {
        Float anchorPosition = (Float) this.anchors.get(key);
        if (anchorPosition != null) {
            return anchorPosition.floatValue();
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
