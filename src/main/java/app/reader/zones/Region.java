/*
 * Pairs a rectangle with the zone it triggers; equality and hashing use both, with hashCode as 31
 * times the rectangle hash plus the zone hash.
 */
package app.reader.zones;

import android.graphics.RectF;

import kotlin.jvm.internal.Intrinsics;

public final class Region {
	public final RectF rectF;
	public final NavigationZone type;
	
	public Region(RectF rectF, NavigationZone type) {
		// The RectF is stored as given, not copied, so a later change to it also changes this
		// region.
		this.rectF = rectF;
		this.type = type;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof Region)) return false;
		Region that = (Region) other;
		if (!Intrinsics.areEqual(this.rectF, that.rectF)) return false;
		if (!Intrinsics.areEqual(this.type, that.type)) return false;
		return true;
	}

	@Override
	public int hashCode() {
		int x = this.rectF.hashCode() * 31;
		return x + this.type.hashCode();
	}

	@Override
	public String toString() {
		return "Region(rectF=" + this.rectF + ", type=" + this.type + ")";
	}
}
