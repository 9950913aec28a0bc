/*
 * Holds the waifu2x ncnn upscale-engine choice as WAIFU2X_NCNN, a SettingOptionBase with its value
 * and string-resource label.
 */
package app.reader2;

import net.fenriria.app.R;

public final class UpscaleEngineWaifu2x extends SettingOptionBase {
    public static final UpscaleEngineWaifu2x WAIFU2X_NCNN = new UpscaleEngineWaifu2x("waifu2x_ncnn", R.string.setting_reading_ai_hd_engine_waifu2x_ncnn);

    public UpscaleEngineWaifu2x(String value, int labelRes) {
        super(value, labelRes);
    }

}
