/*
 * Defines a single sort option, BY_NAME, with key "name" and a string and drawable resource.
 */
package app.filebrowser;

import net.fenriria.app.R;

public final class SortByNameOption
        extends ResourceOperation {
    public static final SortByNameOption BY_NAME = new SortByNameOption("name", R.string.sort_name_order, R.drawable.sort_name_up);

    public SortByNameOption(String key, int string, int drawable) {
        super(key, string, drawable);
    }
}
