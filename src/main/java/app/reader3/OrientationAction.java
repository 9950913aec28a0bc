/*
 * A single shared ReaderOption with key "orientation" and its title string; ReaderBottomBar draws
 * it with the orientation icon.
 */
package app.reader3;

import net.fenriria.app.R;

public final class OrientationAction extends ReaderOption {
    public static final OrientationAction ORIENTATION;
    static {
        ORIENTATION = new OrientationAction("orientation", R.string.operation_orientation);
    }

    public OrientationAction(String key, int titleResId) {
        super(key, titleResId);
    }
}
