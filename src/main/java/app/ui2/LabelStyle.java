/*
 * Holder for the values a settings label is drawn with: resource id, title text, enabled flag,
 * icon, alpha, color, spacing and bold flag. Only the title is checked for null; icon and color
 * are stored as given.
 */
package app.ui2;

import androidx.compose.ui.graphics.Color;

import kotlin.jvm.internal.Intrinsics;

public final class LabelStyle {
    public final int labelRes;
    public final String title;
    public final boolean enabled;
    public final Object icon;
    public final float alpha;
    public final Color color;
    public final long spacing;
    public final boolean bold;

    public LabelStyle(int labelRes, String title, boolean enabled, Object icon,
                      float alpha, Color color, long spacing, boolean bold) {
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
