/*
 * Defines the "kindlish" tap layout in a 0-to-1 square, with a menu band across the top.
 */
package app.reader.zones;

import android.graphics.RectF;

import java.util.List;

import net.fenriria.app.R;

import collections.ArrayUtil;

public final class KindlishLayout extends RegionLayout {
	/**
	 * The top third across the full width is MENU; below it, the left third is PREV and the
	 * remaining two thirds are NEXT.
	 */
	public static final List regions = ArrayUtil.listOf(new Region[] {
		new Region(new RectF(0.00f, 0.00f, 1.00f, 0.33f), NavigationZoneType.MENU),
		new Region(new RectF(0.00f, 0.33f, 0.33f, 1.00f), NavigationZoneType.PREV),
		new Region(new RectF(0.33f, 0.33f, 1.00f, 1.00f), NavigationZoneType.NEXT)
	});

	public static final KindlishLayout KINDLISH = new KindlishLayout("kindlish", R.string.reader_menu_kindlish);

	public KindlishLayout(String name, int caption) {
		super(name, caption);
	}

	@Override
	public List getRegions() {
		return regions;
	}
}
