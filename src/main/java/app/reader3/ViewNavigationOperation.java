/*
 * Defines one shared VIEW_NAVIGATION constant, a CatalogTab named "view_navigation" with the
 * R.string.reader_view_navigation label.
 */
package app.reader3;

import net.fenriria.app.R;

public final class ViewNavigationOperation extends CatalogTab {
    public static final ViewNavigationOperation VIEW_NAVIGATION = new ViewNavigationOperation("view_navigation", R.string.reader_view_navigation);

    public ViewNavigationOperation(String name, int nameRes) {
        super(name, nameRes);
    }
}
