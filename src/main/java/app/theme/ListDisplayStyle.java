/*
 * List display style, exposed as the LIST instance with key "list".
 */
package app.theme;

import net.fenriria.app.R;

public final class ListDisplayStyle extends DisplayStyle {
    public static final ListDisplayStyle LIST = new ListDisplayStyle("list", R.string.setting_general_theme_list_style_list);

    public ListDisplayStyle(String str, int i) {
        super(str, i);
    }
}
