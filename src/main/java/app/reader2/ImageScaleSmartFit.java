/*
 * Singleton image-scale setting stored as "smart_fit" with a string-resource label; toFitMode maps
 * it to SMART_FIT.
 */
package app.reader2;

import net.fenriria.app.R;

public final class ImageScaleSmartFit extends ImageScale {
    public static final ImageScaleSmartFit SMART_FIT = new ImageScaleSmartFit(
            "smart_fit", R.string.setting_reading_image_scale_smart_fit);
    public ImageScaleSmartFit(String n, int l) { super(n, l); }
}
