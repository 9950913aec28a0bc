/*
 * Immutable value describing a drop shadow by blur radius, packed x/y offset, color, alpha and
 * blend mode. The no-arg constructor builds the single preset: radius 24, offset (0, 4), a color
 * from v_2.b at 0.1, alpha 1 and blend mode 3. The static defaultShadow holds one such instance.
 * equals, hashCode and toString cover all five fields, so two shadows with the same settings
 * compare equal and hash alike.
 */
package ui.shadow;

import h2.f0_2;
import h2.v_2;

import y3.f_2;
import y3.g_2;

import http.FloatAnimationHelper;

import logging.LogFormatter;

import app.ui.ComposerHelper;

public final class Shadow {
	public final float radius;
	public final long offset;
	public final long color;
	public final float alpha;
	public final int blendMode;
	public static final Shadow defaultShadow;

	public Shadow() {
		final float offsetDp = 0.0f;
		// The y half is masked to 32 bits after widening, so a negative y could not sign-extend
		// into the x half of the packed offset.
		final float offsetDp2 = 4.0f;
		// x in the high 32 bits, y in the low 32 bits
		final long offset = (long) Float.floatToRawIntBits(offsetDp) << 32 | (long) Float.floatToRawIntBits(offsetDp2) & 4294967295L;
		final long color = v_2.b(v_2.b, 0.1f);
		this.radius = 24;
		this.offset = offset;
		this.color = color;
		this.alpha = 1.0f;
		this.blendMode = 3;
	}

	public final boolean equals(final Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof Shadow)) {
			return false;
		}
		final Shadow that = (Shadow) other;
		return f_2.b((float) this.radius, (float) that.radius) && this.offset == that.offset && v_2.c(this.color, that.color) && Float.compare(this.alpha, that.alpha) == 0 && this.blendMode == that.blendMode;
	}

	public final int hashCode() {
		// Folds the fields in the same order that equals checks them, passing 31 as the multiplier
		// at each step, so equal shadows give equal hashes.
		int result = Float.hashCode((float) this.radius) * 31;
		result = FloatAnimationHelper.d(result, 31, this.offset);
		final int uin = v_2.n;
		result = FloatAnimationHelper.d(result, 31, this.color);
		result = FloatAnimationHelper.c(this.alpha, result, 31);
		return Integer.hashCode(this.blendMode) + result;
	}

	public final String toString() {
		final String radiusText = f_2.c((float) this.radius);
		final String offsetText = g_2.a((long) this.offset);
		final String colorText = v_2.i((long) this.color);
		final String blendModeText = f0_2.M((int) this.blendMode);
		return ComposerHelper.q(LogFormatter.p("Shadow(radius=", radiusText, ", offset=", offsetText, ", color=").append(colorText).append(", alpha=")
				.append(this.alpha).append(", blendMode="), blendModeText, ")");
	}

	static {
		final Shadow shadow2 = new Shadow();
		defaultShadow = shadow2;
	}
}
