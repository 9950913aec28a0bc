/*
 * Dark theme option, exposed as the DARK instance with key "dark".
 */
package app.theme;

import net.fenriria.app.R;

public final class DarkTheme extends AppTheme {
    public static final DarkTheme DARK = new DarkTheme("dark", R.string.setting_general_theme_dark);

    public DarkTheme(String str, int i) {
        super(str, i);
    }
}
