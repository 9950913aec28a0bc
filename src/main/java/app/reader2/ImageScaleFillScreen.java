/*
 * Singleton image-scale setting stored as "fill_screen" with a string-resource label; toFitMode
 * maps it to FILL_SCREEN.
 */
package app.reader2;

import net.fenriria.app.R;

public final class ImageScaleFillScreen extends ImageScale {
    public static final ImageScaleFillScreen FILL_SCREEN = new ImageScaleFillScreen(
            "fill_screen", R.string.setting_reading_image_scale_fill_screen);
    public ImageScaleFillScreen(String n, int l) { super(n, l); }
}
