/*
 * Declares the five shared zone kinds the layouts refer to. Each passes a caption string, a
 * background color resource and a title color resource to NavigationZone. They are plain static
 * instances rather than enum constants, and the layouts' region lists hold these same objects.
 */
package app.reader.zones;

import net.fenriria.app.R;

public final class NavigationZoneType extends NavigationZone {
	public static final NavigationZoneType LEFT = new NavigationZoneType(
		R.string.reader_navigation_left,
		R.color.navigation_left,
		R.color.navigation_left_text
	);

	public static final NavigationZoneType RIGHT = new NavigationZoneType(
		R.string.reader_navigation_right,
		R.color.navigation_right,
		R.color.navigation_right_text
	);

	public static final NavigationZoneType MENU = new NavigationZoneType(
		R.string.reader_menu,
		R.color.navigation_menu,
		R.color.navigation_menu_text
	);

	public static final NavigationZoneType PREV = new NavigationZoneType(
		R.string.reader_navigation_prev,
		R.color.navigation_prev,
		R.color.navigation_prev_text
	);
	
	public static final NavigationZoneType NEXT = new NavigationZoneType(
		R.string.reader_navigation_next,
		R.color.navigation_next,
		R.color.navigation_next_text
	);


	public NavigationZoneType(int caption, int backgroundColorResId, int titleColorResId) {
		super(caption, backgroundColorResId, titleColorResId);
	}
}
