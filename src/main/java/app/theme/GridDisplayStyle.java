/*
 * Grid display style, exposed as GRID; its stored key is "gallery", not "grid".
 */
package app.theme;

import net.fenriria.app.R;

public final class GridDisplayStyle extends DisplayStyle {
    public static final GridDisplayStyle GRID = new GridDisplayStyle("gallery", R.string.setting_general_theme_list_style_grid);

    public GridDisplayStyle(String str, int i) {
        super(str, i);
    }
}
