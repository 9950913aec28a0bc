/*
 * Singleton image-scale setting stored as "fit_width" with a string-resource label; toFitMode maps
 * it to FIT_WIDTH.
 */
package app.reader2;

import net.fenriria.app.R;

public final class ImageScaleFitWidth extends ImageScale {
    public static final ImageScaleFitWidth FIT_WIDTH = new ImageScaleFitWidth(
            "fit_width", R.string.setting_reading_image_scale_fit_width);
    public ImageScaleFitWidth(String n, int l) { super(n, l); }
}
