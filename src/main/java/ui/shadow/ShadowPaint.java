/*
 * Holds one shared paint, created once with d(0), which ShadowDrawLambda uses for its second
 * outline pass.
 */
package ui.shadow;

import h2.f0_2;
import h2.g_2;

public abstract class ShadowPaint {
	public static final g_2 a;

	static {
		final g_2 g = f0_2.g();
		g.d(0);
		a = g;
	}
}
