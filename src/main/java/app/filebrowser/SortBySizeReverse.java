/*
 * Shared singleton ResourceOperation with the key "size_reverse", the sort_size_reverse string and
 * the sort_size_down drawable.
 */
package app.filebrowser;

import net.fenriria.app.R;

public final class SortBySizeReverse extends ResourceOperation {
    public static final SortBySizeReverse INSTANCE = new SortBySizeReverse("size_reverse", R.string.sort_size_reverse, R.drawable.sort_size_down);

    public SortBySizeReverse(String key, int titleRes, int iconRes) {
        super(key, titleRes, iconRes);
    }
}
