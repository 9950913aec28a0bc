/*
 * Defines the three root tabs, home, localLibrary and setting, each with its route, a title string
 * resource and a drawable icon, built once when the class loads. HomeScreen.tabs lists them in the
 * order home, localLibrary, setting.
 */
package app.home2;

import net.fenriria.app.R;

public final class RootDestination extends Destination {
    public static final RootDestination home;
    public static final RootDestination localLibrary;
    public static final RootDestination setting;

    static {
        Integer valueOf = Integer.valueOf(R.string.home);
        home = new RootDestination("home", valueOf, Integer.valueOf(R.drawable.netdisk));
        localLibrary = new RootDestination("local_library", Integer.valueOf(R.string.local_library), Integer.valueOf(R.drawable.bookshelf));
        setting = new RootDestination("setting", Integer.valueOf(R.string.setting), Integer.valueOf(R.drawable.config));
    }

    public RootDestination(String route, Integer titleRes, Integer iconRes) {
        super(route, titleRes, iconRes);
    }
}
