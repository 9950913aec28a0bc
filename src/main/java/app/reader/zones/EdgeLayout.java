/*
 * Defines the "edge" tap layout as rectangles in a 0-to-1 square, given as left, top, right,
 * bottom and mapped to zone types, kept in one shared static list.
 */
package app.reader.zones;

import android.graphics.RectF;

import java.util.List;

import net.fenriria.app.R;

import collections.ArrayUtil;

public final class EdgeLayout extends RegionLayout {
	/**
	 * Both outer thirds go forward; the middle column splits at 0.66, with the menu above and back
	 * below.
	 */
	public static final List regions = ArrayUtil.listOf(new Region[] {
		new Region(new RectF(0.00f, 0.00f, 0.33f, 1.00f), NavigationZoneType.NEXT),
		new Region(new RectF(0.33f, 0.66f, 0.66f, 1.00f), NavigationZoneType.PREV),
		new Region(new RectF(0.66f, 0.00f, 1.00f, 1.00f), NavigationZoneType.NEXT),
		new Region(new RectF(0.33f, 0.00f, 0.66f, 0.66f), NavigationZoneType.MENU)
	});

	public static final EdgeLayout EDGE = new EdgeLayout("edge", R.string.reader_menu_edge);

	public EdgeLayout(String name, int caption) {
		super(name, caption);
	}

	@Override
	public List getRegions() {
		return regions;
	}
}
