/*
 * Defines the "vertical" tap layout in a 0-to-1 square; unlike the other layouts, its regions are
 * kept in an ArrayList.
 */
package app.reader.zones;

import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

import net.fenriria.app.R;

import lists.ListBuilders;

public final class VerticalLayout extends RegionLayout {
	/**
	 * The top band and the middle-left cell go back, the bottom band and the middle-right cell go
	 * forward, and the center cell opens the menu.
	 */
	public static final ArrayList regions = ListBuilders.arrayListOf(new Region[] {
		new Region(new RectF(0.00f, 0.33f, 0.33f, 0.66f), NavigationZoneType.PREV),
		new Region(new RectF(0.00f, 0.00f, 1.00f, 0.33f), NavigationZoneType.PREV),
		new Region(new RectF(0.66f, 0.33f, 1.00f, 0.66f), NavigationZoneType.NEXT),
		new Region(new RectF(0.00f, 0.66f, 1.00f, 1.00f), NavigationZoneType.NEXT),
		new Region(new RectF(0.33f, 0.33f, 0.66f, 0.66f), NavigationZoneType.MENU)
	});

	public static final VerticalLayout VERTICAL = 
		new VerticalLayout("vertical", R.string.reader_menu_vertical);

	public VerticalLayout(String name, int caption) {
		super(name, caption);
	}

	@Override
	public List getRegions() {
		return regions;
	}
}
