/*
 * Setting option for an upscaling engine that passes a name and a string resource to its base. One
 * constant instance is predefined.
 */
package app.reader2;

import net.fenriria.app.R;

public final class AnimeEngineOption extends SettingOptionBase {
    public static final AnimeEngineOption ANIME4KCPP =
            new AnimeEngineOption("anime4kcpp", R.string.setting_reading_ai_hd_engine_anime4kcpp);

    public AnimeEngineOption(String name, int resId) {
        super(name, resId);
    }
}
