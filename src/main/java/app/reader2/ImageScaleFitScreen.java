/*
 * Singleton image-scale setting stored as "fit_screen" with a string-resource label; toFitMode
 * maps it to FIT_SCREEN.
 */
package app.reader2;

import net.fenriria.app.R;

public final class ImageScaleFitScreen extends ImageScale {
    public static final ImageScaleFitScreen FIT_SCREEN = new ImageScaleFitScreen(
            "fit_screen", R.string.setting_reading_image_scale_fit_screen);
    public ImageScaleFitScreen(String n, int l) { super(n, l); }
}
