/*
 * Defines one shared COVER constant, a CatalogTab named "cover" with the
 * R.string.operation_cover_image label.
 */
package app.reader3;

import net.fenriria.app.R;

public final class CoverOperation extends CatalogTab {
    public static final CoverOperation COVER = new CoverOperation("cover", R.string.operation_cover_image);

    public CoverOperation(String name, int nameRes) {
        super(name, nameRes);
    }
}
