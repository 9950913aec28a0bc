/*
 * Immutable pair of packed color values, an accent and a background. Both are compared with
 * Color2.equalsColor and printed through Color2.colorToString.
 */
package app.workdetail;

import graphics.Color2;
import logging.LogFormatter;

public final class ResourceCategoryStyle {
    public final long accent;
    public final long background;

    public ResourceCategoryStyle(long accent, long background) {
        this.accent = accent;
        this.background = background;
    }

    /**
     * The two values are equal only when both colors match under Color2.equalsColor; accent is
     * checked first.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ResourceCategoryStyle)) {
            return false;
        }
        ResourceCategoryStyle resourceCategoryStyle = (ResourceCategoryStyle) other;
        if (!Color2.equalsColor(this.accent, resourceCategoryStyle.accent)) {
            return false;
        }
        return Color2.equalsColor(this.background, resourceCategoryStyle.background);
    }

    public final int hashCode() {
        int hashSeed = Color2.hashSeed;
        // Combines the Long.hashCode of each raw long as background + 31 * accent, so swapping the
        // two colors normally changes the hash.
        return Long.hashCode(this.background) + (Long.hashCode(this.accent) * 31);
    }

    public final String toString() {
        return LogFormatter.join("ResourceCategoryStyle(accent=", Color2.colorToString(this.accent), ", background=", Color2.colorToString(this.background), ")");
    }
}
