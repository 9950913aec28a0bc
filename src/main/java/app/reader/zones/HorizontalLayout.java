/*
 * Defines the "horizontal" tap layout as three full-height columns in a 0-to-1 square.
 */
package app.reader.zones;

import android.graphics.RectF;

import java.util.List;

import net.fenriria.app.R;

import collections.ArrayUtil;

public final class HorizontalLayout extends RegionLayout {
	/**
	 * The left third maps to LEFT, the right third to RIGHT and the middle column to MENU;
	 * getRegions returns this same list for every instance.
	 */
	public static final List regions = ArrayUtil.listOf(new Region[] {
		new Region(new RectF(0.00f, 0.00f, 0.33f, 1.00f), NavigationZoneType.LEFT),
		new Region(new RectF(0.66f, 0.00f, 1.00f, 1.00f), NavigationZoneType.RIGHT),
		new Region(new RectF(0.33f, 0.00f, 0.66f, 1.00f), NavigationZoneType.MENU)
	});

	public static final HorizontalLayout HORIZONTAL = 
		new HorizontalLayout("horizontal", R.string.reader_menu_horizontal);

	public HorizontalLayout(String name, int caption) {
		super(name, caption);
	}

	@Override
	public List getRegions() {
		return regions;
	}
}
