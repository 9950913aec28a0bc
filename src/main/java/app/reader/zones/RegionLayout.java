/*
 * Base for tap layouts: a named, captioned setting option whose subclasses supply the region list.
 */
package app.reader.zones;

import android.graphics.RectF;

import java.util.List;

import app.inject.SettingOption;

public abstract class RegionLayout extends SettingOption {
	/**
	 * A full-width strip over the top 5% of the unit square, created per instance.
	 */
	public final RectF bounds = new RectF(0f, 0f, 1f, 0.05f);
	
	public RegionLayout(String name, int caption) {
		super(name, caption);
	}
	
	public abstract List getRegions();
}
