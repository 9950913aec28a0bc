/*
 * Shared singleton ResourceOperation with the key "name_reverse", the sort_name_reverse string and
 * the sort_name_down drawable.
 */
package app.filebrowser;

import net.fenriria.app.R;

public final class SortByNameReverse extends ResourceOperation {
    public static final SortByNameReverse INSTANCE = new SortByNameReverse("name_reverse", R.string.sort_name_reverse, R.drawable.sort_name_down);

    public SortByNameReverse(String key, int titleRes, int iconRes) {
        super(key, titleRes, iconRes);
    }
}
