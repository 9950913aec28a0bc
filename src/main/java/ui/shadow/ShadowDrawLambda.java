/*
 * Records the shadow into a graphics layer. It first shifts the drawing by twice the blur radius
 * plus the offset. It then draws the outline with the node's blur paint, and draws it a second
 * time, moved back by the offset, with the shared ShadowPaint. A finally block undoes the first
 * shift.
 */
package ui.shadow;

import app.monitor.z0_2;

import h2.f0_2;
import h2.o0_2;
import h2.t_2;

import app.function.c_2;

import j2.d_2;

import jj.l_2;

import ui.q;

public final class ShadowDrawLambda implements c_2 {
	public final float a;
	public final float b;
	public final float c;
	public final o0_2 d;
	public final ShadowModifierNode e;

	public ShadowDrawLambda(final float a, final float b, final float c, final o0_2 d, final ShadowModifierNode e) {
		this.a = a;
		this.b = b;
		this.c = c;
		this.d = d;
		this.e = e;
	}

	public final Object invoke(final Object o) {
		final d_2 dragPuzzleView = (d_2) o;
		l_2.e(dragPuzzleView, "$this$record");
		// With blur radius a = 6, b = 0 and c = 12, the content moves by (12, 24), which leaves
		// room for the blur past the layer's top-left edge.
		final float float2 = a * 2;
		final float translateX = b + float2;
		final float translateY = c + float2;
		((z0_2) ((Object) dragPuzzleView.g0().b)).G(translateX, translateY);
		try {
			final t_2 canvas = dragPuzzleView.g0().z();
			f0_2.n((t_2) canvas, d, e.paint);
			// Moving back by the offset and then forward again leaves the canvas where it started,
			// so the finally block only has to undo the first shift.
			canvas.q(-this.b, -this.c);
			f0_2.n((t_2) canvas, d, ShadowPaint.a);
			canvas.q(this.b, this.c);
		} finally {
			((z0_2) ((Object) dragPuzzleView.g0().b)).G(-translateX, -translateY);
		}
		return q.a;
	}
}
