/*
 * Defines one shared SHARE constant, a CatalogTab named "share" with the
 * R.string.reader_share_work label.
 */
package app.reader3;

import net.fenriria.app.R;

public final class ShareOperation extends CatalogTab {
    public static final ShareOperation SHARE = new ShareOperation("share", R.string.reader_share_work);

    public ShareOperation(String name, int nameRes) {
        super(name, nameRes);
    }
}
