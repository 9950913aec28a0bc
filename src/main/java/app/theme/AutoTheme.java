/*
 * Automatic theme option, exposed as the AUTO instance with key "auto".
 */
package app.theme;

import net.fenriria.app.R;

public final class AutoTheme extends AppTheme {
    public static final AutoTheme AUTO = new AutoTheme("auto", R.string.setting_general_theme_auto);

    public AutoTheme(String str, int i) {
        super(str, i);
    }
}
