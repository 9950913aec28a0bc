/*
 * Draws a blurred shadow of the shape behind the scope's content. O0 takes a graphics layer from
 * the object returned by a3.m_2.w, and P0 hands it back and clears the field. On each draw, I0
 * reads the current Shadow from the provider and sizes the layer for blur and offset. It then
 * records the outline through ShadowDrawLambda and draws the layer shifted back by twice the blur
 * radius. When the provider returns null or no layer is held, only drawScope.b() runs.
 */
package ui.shadow;

import a2.o_2;

import a3.o0_2;

import android.graphics.BlurMaskFilter;

import app.monitor.z0_2;

import h2.c0_2;
import h2.f0_2;
import h2.g_2;

import app.database.query.h1_2;
import app.database.query.n1_2;

import y3.m_2;

public final class ShadowModifierNode extends o_2 implements a3.o_2 {
	public h1_2 shape;
	public ij.a_2 shadowProvider;
	public final g_2 paint;
	public k2.b_2 layer;

	public ShadowModifierNode(final h1_2 shape, final ij.a_2 shapeProvider) {
		this.shape = shape;
		this.shadowProvider = shapeProvider;
		this.paint = f0_2.g();
	}

	public final boolean L0() {
		return false;
	}

	public final void O0() {
		final c0_2 density = a3.m_2.w(this);
		final k2.b_2 v = density.b();
		final k2.d_2 layer = v.a;
		// The setting is written only when it differs from 1, so repeated calls leave the layer
		// untouched.
		if (layer.n() != 1) {
			layer.G(1);
		}
		this.layer = v;
	}

	public final void P0() {
		final c0_2 w = a3.m_2.w(this);
		final k2.b_2 layer = this.layer;
		// Because the field is cleared, a second P0 call, or one made before O0, does nothing.
		if (layer != null) {
			w.a(layer);
			this.layer = null;
		}
	}

	public final void I0(final o0_2 drawScope) {
		final j2.b_2 drawContext = drawScope.a;
		final Shadow invoke = (Shadow) shadowProvider.invoke();
		if (invoke == null) {
			drawScope.b();
			return;
		}
		final long offset = invoke.offset;
		final float radius = invoke.radius;
		final k2.b_2 layer = this.layer;
		if (layer != null) {
			final long e = drawContext.e();
			final m_2 layoutDirection = drawScope.getLayoutDirection();
			final float c0 = drawScope.c0((float) radius);
			final float c2 = drawScope.c0(Float.intBitsToFloat((int) (offset >> 32)));
			final float c3 = drawScope.c0(Float.intBitsToFloat((int) (offset & 0xFFFFFFFFL)));
			final float intBitsToFloat2 = Float.intBitsToFloat((int) (e >> 32));
			final float n = 4.0f;
			// The layer grows by 4 × radius on each axis, leaving 2 × radius for the blur on each
			// side, plus the offset. For example, 100×50 px content with radius 6 and offset (0,
			// 12) gives ceil(100+24+0) = 124 by ceil(50+24+12) = 86.
			final float n2 = c0 * n;
			final float ceil = (float) Math.ceil((double) (intBitsToFloat2 + n2 + c2));
			final long long1 = (long) (int) ceil;
			final float intBitsToFloat3 = Float.intBitsToFloat((int) (e & 0xFFFFFFFFL));

			final float ceil2 = (float) Math.ceil((double) (intBitsToFloat3 + n2 + c3));
			final long n4 = long1 << 32;
			final long n5 = (long) (int) ceil2;
			// layer size grown by the blur margin and the offset, width in the high 32 bits
			final long outSize = n4 | (n5 & 0xFFFFFFFFL);
			final h2.o0_2 outline = ((n1_2) this.shape.g).a(e, layoutDirection, drawScope);
			final long color = invoke.color;
			this.paint.e(color);
			final float c4 = drawScope.c0((float) radius);
			// BlurMaskFilter takes only a positive radius, so a zero radius clears the mask filter
			// instead.
			this.paint.a.setMaskFilter((c4 > 0.0f) ? new BlurMaskFilter(c4, BlurMaskFilter.Blur.NORMAL) : null);
			layer.f(invoke.alpha);
			final int blendMode = invoke.blendMode;
			final k2.d_2 layer2 = layer.a;
			// The blend mode is written only when it differs from the layer's current one.
			if (layer2.c() != blendMode) {
				layer2.l(blendMode);
			}
			drawScope.G(layer, outSize, new ShadowDrawLambda(c0, c2, c3, outline, this));
			// Content was recorded shifted by +2 × radius, so drawing the layer at −2 × radius
			// lines the shadow up with it. The finally block restores the shift even if drawing
			// throws.
			final float n6 = -c0 * 2;
			((z0_2) ((Object) drawContext.b.b)).G(n6, n6);
			try {
				gc.a_2.q(drawScope, layer);
			} finally {
				final float n7 = -n6;
				((z0_2) ((Object) drawContext.b.b)).G(n7, n7);
			}
		}
		// This is also reached when no layer is held, so the shadow is skipped but drawScope.b()
		// still runs.
		drawScope.b();
	}
}
