package app.ui2;

import graphics.Color2;

import jvm.Intrinsics;

/**
 * This holds the values for one label. Only the title is checked for null, while the icon and
 * colour may be null.
 */
public final class LabelStyle {
    public final int labelRes;
    public final String title;
    public final boolean enabled;
    public final Object icon;
    public final float alpha;
    public final Color2 color;
    public final long spacing;
    public final boolean bold;

    public LabelStyle(int labelRes, String title, boolean enabled, Object icon,
                      float alpha, Color2 color, long spacing, boolean bold) {
        Intrinsics.checkNotNullParameter(title, "title");
        this.labelRes = labelRes;
        this.title = title;
        this.enabled = enabled;
        this.icon = icon;
        this.alpha = alpha;
        this.color = color;
        this.spacing = spacing;
        this.bold = bold;
    }
}
