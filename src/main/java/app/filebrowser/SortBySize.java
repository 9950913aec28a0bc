/*
 * Shared singleton ResourceOperation with the key "size", the sort_size_order string and the
 * sort_size_up drawable.
 */
package app.filebrowser;

import net.fenriria.app.R;

public final class SortBySize extends ResourceOperation {
    public static final SortBySize INSTANCE = new SortBySize("size", R.string.sort_size_order, R.drawable.sort_size_up);

    public SortBySize(String key, int titleRes, int iconRes) {
        super(key, titleRes, iconRes);
    }
}
