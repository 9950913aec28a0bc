/*
 * Fixed sizes and typography for the context menu: widths from 112 to 280, items 48 high, padding
 * of 12 horizontal and 8 vertical, 24-unit icons and 1-unit dividers.
 */
package app.menu;

import layout.Alignment;
import layout.ShapeSpec;

import style.ColorPalette;

import units.EventDispatcher;

public abstract class ContextMenuDimens {
    public static final float minWidth = 112;
    public static final float maxWidth = 280;
    public static final float itemHeight = 48;
    public static final float elevation = 3;
    public static final float cornerRadius = 4;
    public static final ShapeSpec shape = Alignment.DEFAULT;
    public static final int textAlign = 5;
    public static final float horizontalPadding = 12;
    public static final float verticalPadding = 8;
    public static final float iconSize = 24;
    public static final float dividerThickness = 1;
    /**
     * Dividers reuse the vertical padding, so changing verticalPadding moves both.
     */
    public static final float dividerPadding = verticalPadding;
    /**
     * Text size and line height are kept as converted text units from EventDispatcher, not as
     * plain floats.
     */
    public static final long textSize = EventDispatcher.toTextUnit(14);
    public static final ColorPalette palette = ColorPalette.STANDARD;
    public static final long lineHeight = EventDispatcher.toTextUnit(20);
    public static final long letterSpacing = EventDispatcher.packTextUnit(4294967296L, 0.1f);
}
