/*
 * Base type for image-scale setting values. It maps each of the four known singletons to its
 * SubsampleModes fit mode.
 */
package app.reader2;

import app.inject.SettingOption;
import app.subsample.SubsampleMode;
import app.subsample.SubsampleModes;

public abstract class ImageScale extends SettingOption {
    public ImageScale(String n, int l) { super(n, l); }

    /** Display fit mode for this setting value. */
    public final SubsampleMode toFitMode() {
        if (this.equals(ImageScaleFitScreen.FIT_SCREEN)) return SubsampleModes.FIT_SCREEN;
        if (this.equals(ImageScaleFillScreen.FILL_SCREEN)) return SubsampleModes.FILL_SCREEN;
        if (this.equals(ImageScaleFitWidth.FIT_WIDTH)) return SubsampleModes.FIT_WIDTH;
        // Values are compared with equals. Any instance that is not one of the four singletons
        // throws b0_2.
        if (!this.equals(ImageScaleSmartFit.SMART_FIT)) throw new androidx.fragment.app.b0_2();
        return SubsampleModes.SMART_FIT;
    }
}
