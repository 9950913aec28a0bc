/*
 * Light theme option, exposed as the LIGHT instance with key "light".
 */
package app.theme;

import net.fenriria.app.R;

public final class LightTheme extends AppTheme {
    public static final LightTheme LIGHT = new LightTheme("light", R.string.setting_general_theme_light);

    public LightTheme(String str, int i) {
        super(str, i);
    }
}
