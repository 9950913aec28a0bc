/*
 * Packs twenty-six unrelated one-argument callbacks into one class: the constructor stores a kind
 * and a target, and invoke switches on kind, casts target and the argument to the types that
 * branch expects, and runs it. Branches cover reporting an error and closing a DataStore,
 * describing edit commands as text, semantics and graphics callbacks, printing collections and
 * maps that hold themselves, drawing a border as a path, rectangle or cached bitmap, carrying
 * fractional scroll deltas, and marking a transfer as failed. Any kind outside 0 to 24 runs the
 * default branch.
 */
package datastore.core;

import app.ui.p2_2;

import a3.o2_2;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.skydoves.landscapist.ImageLoadState;
import com.skydoves.landscapist.ImageOptions;

import app.monitor.z0_2;

import h2.x0_2;

import java.io.IOException;
import java.util.Map;

import k1.f1_2;

import app.transfer.TransferItem;
import transfer.TransferStatus;

import app.state3.n1_2;
import app.state3.s1_2;

import app.translate.stages.t1_2;

// Single-argument callback whose behaviour is selected by kind.
public final class DispatchFunction implements ij.c_2
{
	public final int kind;
	/**
	 * Each branch casts this to a different type, so a target that does not match its kind fails
	 * with ClassCastException.
	 */
	public final Object target;
	
	public DispatchFunction(int kind, Object target)
	{
		this.kind = kind;
		this.target = target;
	}
	
	@Override
	public final Object invoke(Object value)
	{
		switch (kind)
		{
			case 0:
			{
				ResourceReference ref = (ResourceReference) target;
				Throwable th = (Throwable) value;
				// A null throwable skips the error event, but the close check below still runs.
				if (th != null) {
					ref.errorChannel.F(new ErrorEvent(th));
				}
				// getValue is reached, and the store closed, only when ref.state.b no longer
				// equals ui.p_2.a.
				if (ref.state.b != ui.p_2.a) {
					((DataStore) ref.state.getValue()).close();
				}
				return ui.q.a;
			}
			
			case 1:
			{
				q3.g_2 current = (q3.g_2) target;
				q3.g_2 command = (q3.g_2) value;
				// The marker " > " flags the command that is the same instance as target; every
				// other line gets three spaces so the descriptions stay aligned.
				StringBuilder prefix = a1.d_2.t(current == command ? " > " : "   ");
				String description;
				StringBuilder sb;
				int i;
				// Commit and composing commands are described by text length and cursor position
				// rather than by their text; other known types use toString or a fixed name.
				if (command instanceof q3.a_2)
				{
					sb = new StringBuilder("CommitTextCommand(text.length=");
					q3.a_2 commit = (q3.a_2) command;
					sb.append(commit.a.b.length());
					sb.append(", newCursorPosition=");
					i = commit.b;
					description = p8.a_2.l(sb, i, ')');
				}
				else if (!(command instanceof q3.v_2))
				{
					if (command instanceof q3.u_2) {
						description = ((q3.u_2) command).toString();
					} else if (command instanceof q3.e_2) {
						description = ((q3.e_2) command).toString();
					} else if (command instanceof q3.f_2) {
						description = ((q3.f_2) command).toString();
					} else if (command instanceof q3.w_2) {
						description = ((q3.w_2) command).toString();
					} else if (command instanceof q3.h_2) {
						description = "FinishComposingTextCommand()";
					} else if (command instanceof q3.d_2) {
						description = "DeleteAllCommand()";
					} else {
						// Unrecognised commands are named by simple class name, with a placeholder
						// when that name is null.
						String simpleName = jj.z_2.a(command.getClass()).c();
						description = "Unknown EditCommand: ".concat(simpleName == null ? "{anonymous EditCommand}" : simpleName);
					}
				}
				else
				{
					sb = new StringBuilder("SetComposingTextCommand(text.length=");
					q3.v_2 composing = (q3.v_2) command;
					sb.append(composing.a.b.length());
					sb.append(", newCursorPosition=");
					i = composing.b;
					description = p8.a_2.l(sb, i, ')');
				}
				return prefix.append(description).toString();
			}
			
			case 2:
			{
				ImageOptions options = (ImageOptions) target;
				i3.z_2 scope = (i3.z_2) value;
				// The argument is only passed on to the named check; the content description comes
				// from the options.
				jj.l_2.e(scope, "$this$semantics");
				i3.x_2.e(scope, options.getContentDescription());
				i3.x_2.f(scope, 5);
				return ui.q.a;
			}
			
			case 3:
			{
				a0.f0_2 supplier = (a0.f0_2) target;
				// The argument is only passed to the named check; the result comes from the
				// supplier alone.
				jj.l_2.e(value, "it");
				return supplier.invoke();
			}
			
			case 4:
			{
				n1_2 holder = (n1_2) target;
				h2.s0_2 graphics = (h2.s0_2) value;
				jj.l_2.e(graphics, "$this$graphicsLayer");
				// The float read from holder.j at each call goes to the graphics layer, so later
				// changes to that value show on the next invocation.
				graphics.c(((Number) holder.j.getValue()).floatValue());
				return ui.q.a;
			}
			
			case 5:
			{
				n4.f_2 holder = (n4.f_2) target;
				d7.a_2 db = (d7.a_2) value;
				jj.l_2.e(db, "db");
				// Keeps the database handle on the holder for later use by its other members.
				holder.i = db;
				return ui.q.a;
			}
			
			case 6:
			{
				s7.d_2 state = (s7.d_2) target;
				// The exception itself is not used; only the flag is set. A value that is not an
				// IOException or null fails the cast.
				IOException e = (IOException) value;
				state.k = true;
				return ui.q.a;
			}
			
			case 7:
				return ((r1.k) target).b((Integer) value);
			
			case 8:
			{
				Drawable drawable = (Drawable) target;
				j2.d_2 scope = (j2.d_2) value;
				h2.t_2 canvas = scope.g0().z();
				// scope.e() packs width as float bits in the high 32 bits and height in the low
				// 32; both are truncated, so a 100.7 by 50.2 area gives bounds 0, 0, 100, 50.
				drawable.setBounds(0, 0, (int) Float.intBitsToFloat((int) (scope.e() >> 32)), (int) Float.intBitsToFloat((int) (scope.e() & 0xffffffffL)));
				drawable.draw(h2.c_2.a(canvas));
				return ui.q.a;
			}
			
			case 9:
			{
				u0.c_2 anchor = (u0.c_2) target;
				q0.a_2 menu = (q0.a_2) value;
				// The menu is passed to anchor.q together with a value looked up from the anchor
				// through AndroidCompositionLocals_androidKt.b.
				anchor.q.invoke(menu, a3.m_2.h(anchor, AndroidCompositionLocals_androidKt.b));
				return ui.q.a;
			}
			
			case 10:
			{
				q0.a_2 menu = (q0.a_2) target;
				((ij.c_2) value).invoke(menu);
				return ui.q.a;
			}
			
			case 11:
			{
				DispatchFunction self = (DispatchFunction) target;
				o2_2 key = (o2_2) value;
				// Only u0.a_2 keys are handled; any other key type attached under this traverse
				// key throws.
				if (!(key instanceof u0.a_2)) {
					throw new IllegalStateException("TextContextMenuDataNode.TraverseKey key must only be attached to instances of TextContextMenuDataNode.");
				}
				// The node's own callback o goes back through the same DispatchFunction type, with
				// the node as the argument.
				self.invoke(((u0.a_2) key).o);
				return Boolean.TRUE;
			}
			
			case 12:
			{
				ImageLoadState state = (ImageLoadState) target;
				jj.l_2.e((ImageLoadState) value, "it");
				// Returns the fixed state from target whatever state is passed in.
				return state;
			}
			
			case 13:
				((ug.b_2) target).g = (Throwable) value;
				return ui.q.a;
			
			case 14:
			{
				v0.c_2 holder = (v0.c_2) target;
				k1.a0_2 scope = (k1.a0_2) value;
				// The scope argument is not used; each call builds a new p2_2 around the holder.
				return new p2_2(17, holder);
			}
			
			case 15:
				// An element that is the collection itself prints as a marker, so a collection
				// holding itself does not recurse into its own toString.
				return value == (vi.a_2) target ? "(this Collection)" : String.valueOf(value);
			
			case 16:
			{
				vi.f_2 holder = (vi.f_2) target;
				Map.Entry entry = (Map.Entry) value;
				jj.l_2.e(entry, "it");
				StringBuilder builder = new StringBuilder();
				Object key = entry.getKey();
				// Key and value get the same self-check, so an entry ("a", 1) gives "a=1" and an
				// entry whose value is the map itself gives "a=(this Map)".
				StringBuilder append = builder.append(key == holder ? "(this Map)" : String.valueOf(key)).append('=');
				Object entryValue = entry.getValue();
				return append.append(entryValue != holder ? String.valueOf(entryValue) : "(this Map)").toString();
			}
			
			case 17:
			{
				vl.d0_2 gesture = (vl.d0_2) target;
				boolean flag = (Boolean) value;
				// When v is set, s, t and u are cleared and v reset before the call, so they start
				// empty.
				if (gesture.v) {
					gesture.s = null;
					gesture.t = null;
					gesture.u = null;
					gesture.v = false;
				}
				gesture.c(vi.t_2.a, flag);
				gesture.r = false;
				return ui.q.a;
			}
			
			case 18:
			{
				ij.e_2 action = (ij.e_2) target;
				s1_2 converter = w.d_2.k;
				w.i_2 state = (w.i_2) value;
				// The action receives the current value of state.e and state.f passed through the
				// converter's b function.
				action.invoke(state.e.getValue(), converter.b.invoke(state.f));
				return ui.q.a;
			}
			
			case 19:
				((x0.r_2) target).a((q3.g_2) value);
				return ui.q.a;
			
			case 20:
			{
				x1.f_2 formatter1 = ((x1.d_2) target).c;
				// With no formatter every value is accepted as true.
				return formatter1 != null ? formatter1.a(value) : true;
			}
			
			case 21:
			{
				y.t_2 renderer = (y.t_2) target;
				e2.d_2 event = (e2.d_2) value;
				float scale = renderer.r;
				rb.a_2 result;
				// When the scaled width is negative or minDimension is not positive, the branch
				// returns at once with event.b(new x1.c_2(9)).
				if (!(event.a() * scale >= 0.0F && g2.e_2.c(event.a.e()) > 0.0F)) {
					result = event.b(new x1.c_2(9));
					return result;
				}
				float widthPx;
				// A width that y3.f_2.b matches with zero still gets one pixel; otherwise the
				// scaled width is rounded up.
				if (y3.f_2.b(renderer.r, 0.0F)) {
					widthPx = 1.0F;
				} else {
					float currentScale = renderer.r;
					widthPx = (float) Math.ceil(event.a() * currentScale);
				}
				float minDimension = g2.e_2.c(event.a.e());
				float two = 2;
				float halfMinDimension = (float) Math.ceil(minDimension / two);
				// The stroke is capped at half the smaller side, rounded up. With r 2, event.a()
				// 2.75 and size 100 by 10: widthPx is ceil(5.5) = 6, half of 10 is 5, so stroke is
				// 5 and halfStroke 2.5.
				float stroke = Math.min(widthPx, halfMinDimension);
				float halfStroke = stroke / two;
				// topLeft packs halfStroke into both 32-bit halves, the same x and y layout that
				// size values use.
				long topLeft = (long) Float.floatToRawIntBits(halfStroke) << 32 | Float.floatToRawIntBits(halfStroke) & 0xffffffffL;
				float insetWidth = Float.intBitsToFloat((int) (event.a.e() >> 32)) - stroke;
				float insetHeight = Float.intBitsToFloat((int) (event.a.e() & 0xffffffffL)) - stroke;
				long insetWidthBits = Float.floatToRawIntBits(insetWidth);
				// insetSize is the full size minus one stroke on each axis: 95 by 5 in the example
				// above.
				long insetSize = Float.floatToRawIntBits(insetHeight) & 0xffffffffL | insetWidthBits << 32;
				float doubleStroke = stroke * two;
				// fillArea is true only when two strokes exceed minDimension; in the example 10 is
				// not greater than 10, so the border is stroked.
				boolean fillArea = doubleStroke > g2.e_2.c(event.a.e());
				h2.o0_2 outline = renderer.t.a(event.a.e(), event.a.getLayoutDirection(), event);
				if (outline instanceof h2.l0_2)
				{
					x0_2 brush = renderer.s;
					h2.l0_2 genericOutline = (h2.l0_2) outline;
					h2.i_2 outlinePath = genericOutline.a;
					if (fillArea)
					{
						// When the stroke would cover the whole area, the outline path is drawn as
						// is instead of a ring.
						result = event.b(new qk.z_2(genericOutline, brush, 24));
					}
					else
					{
						int config;
						h2.n_2 colorFilter;
						// The colour filter and config 1 are used only when a brush is set;
						// without one, config 0 and no filter are used.
						if (brush != null)
						{
							long color = h2.v_2.b(brush.a, 1.0F);
							colorFilter = new h2.n_2(color, 5);
							config = 1;
						}
						else
						{
							config = 0;
							colorFilter = null;
						}
						g2.c_2 bounds = outlinePath.d();
						float top = bounds.b;
						float left = bounds.a;
						if (renderer.q == null) {
							renderer.q = new y.q();
						}
						y.q pathCache = renderer.q;
						jj.l_2.b(pathCache);
						h2.i_2 borderPath = pathCache.d;
						if (borderPath == null) {
							borderPath = h2.l_2.a();
							pathCache.d = borderPath;
						}
						// The reused path is reset first, then set to the bounds rectangle and
						// combined with the outline using operation 0.
						borderPath.h();
						h2.i_2.b(borderPath, bounds);
						borderPath.g(borderPath, outlinePath, 0);
						jj.y_2 bitmapRef = new jj.y_2(0);
						// The bitmap size is the outline bounds rounded up on each side, packed
						// width high and height low.
						int bitmapWidth = (int) (float) Math.ceil(bounds.c - left);
						long bitmapSize = (int) (float) Math.ceil(bounds.d - top) & 0xffffffffL | (long) bitmapWidth << 32;
						y.q drawCache = renderer.q;
						jj.l_2.b(drawCache);
						h2.f_2 bitmap = drawCache.a;
						h2.b_2 bitmapCanvas = drawCache.b;
						h2.h0_2 currentConfig;
						if (bitmap != null) {
							int bitmapConfig = bitmap.a();
							currentConfig = new h2.h0_2(bitmapConfig);
						} else {
							currentConfig = null;
						}
						int configMatches;
						// A cached bitmap whose config is 0 counts as a match for any requested
						// config; any other cached config must equal config.
						if (currentConfig == null || currentConfig.a != 0)
						{
							h2.h0_2 cachedConfig;
							if (bitmap != null) {
								int bitmapConfig = bitmap.a();
								cachedConfig = new h2.h0_2(bitmapConfig);
							} else {
								cachedConfig = null;
							}
							if (cachedConfig == null || config != cachedConfig.a) {
								configMatches = 0;
							} else {
								configMatches = 1;
							}
						}
						else
						{
							configMatches = 1;
						}
						// Reuses the cached bitmap when it is large enough and of a matching config.
						reuse:
						{
							// The cached bitmap is replaced when it is missing, has no canvas, is
							// narrower or shorter than the drawing area, or its config does not
							// match.
							if (bitmap != null && bitmapCanvas != null) {
								float drawWidth = Float.intBitsToFloat((int) (event.a.e() >> 32));
								Bitmap androidBitmap = bitmap.a;
								if (!(drawWidth > androidBitmap.getWidth()) && !(Float.intBitsToFloat((int) (event.a.e() & 0xffffffffL)) > androidBitmap.getHeight()) && configMatches != 0) {
									break reuse;
								}
							}
							bitmap = h2.f0_2.f((int) (bitmapSize >> 32), (int) (bitmapSize & 0xffffffffL), config);
							drawCache.a = bitmap;
							bitmapCanvas = h2.f0_2.a(bitmap);
							drawCache.b = bitmapCanvas;
						}
						j2.b_2 drawScope = drawCache.c;
						if (drawScope == null) {
							drawScope = new j2.b_2();
							drawCache.c = drawScope;
						}
						qk.t_2 transform = drawScope.b;
						j2.a_2 drawParams = drawScope.a;
						long drawSize = vh.a_2.H(bitmapSize);
						y3.m_2 layoutDirection = event.a.getLayoutDirection();
						j2.d_2 scopeAsDraw = drawScope;
						// The draw scope's four fields are saved here and put back after drawing,
						// so the shared scope is not left pointing at the bitmap canvas.
						y3.c_2 previousScope = drawParams.a;
						y3.m_2 previousDirection = drawParams.b;
						h2.t_2 previousCanvas = drawParams.c;
						long previousSize = drawParams.d;
						drawParams.a = event;
						drawParams.b = layoutDirection;
						drawParams.c = bitmapCanvas;
						drawParams.d = drawSize;
						bitmapCanvas.g();
						j2.d_2.v0(scopeAsDraw, h2.v_2.b, 0L, drawSize, 0.0F, null, null, 58);
						// Translating by the negated bounds origin moves the outline so its
						// top-left corner lands at the bitmap's origin.
						float translateX = -left;
						float translateY = -top;
						((z0_2) transform.b).G(translateX, translateY);
						try
						{
							// The outline is stroked at twice the stroke width; a stroke is
							// centred on its path, so the half inside the outline is exactly
							// stroke wide.
							j2.d_2.b0(scopeAsDraw, genericOutline.a, brush, 0.0F, new j2.h_2(doubleStroke, 0.0F, 0, 0, null, 30), 52);
							float scopeWidth = Float.intBitsToFloat((int) (scopeAsDraw.e() >> 32));
							float one = 1;
							// Each axis is scaled by (size + 1) / size, so a 100-pixel width
							// scales by 1.01, before borderPath is drawn.
							float scaleX = (scopeWidth + one) / Float.intBitsToFloat((int) (scopeAsDraw.e() >> 32));
							float scaleY = (Float.intBitsToFloat((int) (scopeAsDraw.e() & 0xffffffffL)) + one) / Float.intBitsToFloat((int) (scopeAsDraw.e() & 0xffffffffL));
							long center = scopeAsDraw.w0();
							long savedSize = transform.C();
							transform.z().g();
							try
							{
								((z0_2) transform.b).F(scaleX, scaleY, center);
								j2.d_2.b0(scopeAsDraw, borderPath, brush, 0.0F, null, 28);
							}
							finally
							{
								// The finally blocks undo the scale and the translation even when
								// a draw throws, so the cached transform is not left shifted.
								transform.z().r();
								transform.T(savedSize);
							}
						}
						finally
						{
							((z0_2) transform.b).G(-translateX, -translateY);
						}
						bitmapCanvas.r();
						drawParams.a = previousScope;
						drawParams.b = previousDirection;
						drawParams.c = previousCanvas;
						drawParams.d = previousSize;
						// prepareToDraw is the Android Bitmap call that builds any caches the
						// bitmap needs for drawing.
						bitmap.a.prepareToDraw();
						bitmapRef.a = bitmap;
						// The result draws the cached bitmap at the outline bounds with the colour
						// filter built above.
						result = event.b(new f1.e_2(bounds, bitmapRef, bitmapSize, colorFilter, 2));
					}
				}
				else if (outline instanceof h2.n0_2)
				{
					x0_2 brush = renderer.s;
					g2.d_2 roundRect = ((h2.n0_2) outline).a;
					// Round rects that pass vh.a_2.r are drawn directly from the corner radius and
					// inset geometry, without building a path.
					if (vh.a_2.r(roundRect))
					{
						long cornerRadius = roundRect.e;
						j2.h_2 strokeStyle = new j2.h_2(stroke, 0.0F, 0, 0, null, 30);
						result = event.b(new y.s(fillArea, brush, cornerRadius, halfStroke, stroke, topLeft, insetSize, strokeStyle));
					}
					else
					{
						if (renderer.q == null) {
							renderer.q = new y.q();
						}
						y.q pathCache = renderer.q;
						jj.l_2.b(pathCache);
						h2.i_2 borderPath = pathCache.d;
						if (borderPath == null) {
							borderPath = h2.l_2.a();
							pathCache.d = borderPath;
						}
						borderPath.h();
						h2.i_2.c(borderPath, roundRect);
						// Unless the stroke fills the area, an inner round rect inset by the
						// stroke, with each corner radius passed through y.n_2.w, is combined with
						// the outer one to leave a ring.
						if (!fillArea)
						{
							h2.i_2 insetPath = h2.l_2.a();
							float right = roundRect.b() - stroke;
							float bottom = roundRect.a() - stroke;
							long firstCorner = y.n_2.w(roundRect.e, stroke);
							long secondCorner = y.n_2.w(roundRect.f, stroke);
							long fourthCorner = y.n_2.w(roundRect.h, stroke);
							long thirdCorner = y.n_2.w(roundRect.g, stroke);
							h2.i_2.c(insetPath, new g2.d_2(stroke, stroke, right, bottom, firstCorner, secondCorner, thirdCorner, fourthCorner));
							borderPath.g(borderPath, insetPath, 0);
						}
						result = event.b(new qk.z_2(borderPath, brush, 23));
					}
				}
				else
				{
					// Only three outline kinds are supported; any other outline throws.
					if (!(outline instanceof h2.m0_2)) {
						throw new androidx.fragment.app.b0_2();
					}
					x0_2 brush = renderer.s;
					if (fillArea)
						topLeft = 0L;
					long rectSize;
					if (fillArea)
						rectSize = event.a.e();
					else {
						rectSize = insetSize;
					}
					j2.e_2 style;
					// A rectangle is filled at its full size when fillArea holds; otherwise it is
					// stroked at topLeft with insetSize. In the example a 95 by 5 rect at (2.5,
					// 2.5) stroked 5 wide reaches exactly from 0 to 100 and 0 to 10.
					if (fillArea)
						style = j2.g_2.a;
					else {
						style = new j2.h_2(stroke, 0.0F, 0, 0, null, 30);
					}
					result = event.b(new y.r_2(brush, topLeft, rectSize, style));
				}
				return result;
			}
			
			case 22:
			{
				t1_2 holder = (t1_2) target;
				float dragAmount = (Float) value;
				f1_2 adapter = holder.a;
				// The fractional remainder kept in holder.f from the last call is added before
				// g_2.d is applied, so no sub-pixel drag is lost.
				float newScrollPosition = adapter.g() + dragAmount + holder.f;
				float clamped = com.bumptech.glide.g_2.d(newScrollPosition, 0.0F, holder.e.g());
				boolean withinBounds = newScrollPosition == clamped;
				float delta = clamped - adapter.g();
				// Only a whole number of pixels is applied. From 10 with drag 2.3 and carry 0.4
				// the target is 12.7; if g_2.d leaves it as is, 3 is applied, the position becomes
				// 13 and the carry is -0.3.
				int round = Math.round(delta);
				adapter.h(adapter.g() + round);
				holder.f = delta - round;
				// When g_2.d changes the target, the amount actually moved is returned instead of
				// the requested drag.
				if (!withinBounds) {
					dragAmount = delta;
				}
				return dragAmount;
			}
			
			case 23:
			{
				y1.r_2 holder = (y1.r_2) target;
				Object value2 = value;
				// All reads and updates of the entry happen under holder.g.
				synchronized (holder.g)
				{
					y1.q entry = holder.i;
					jj.l_2.b(entry);
					Object scope = entry.b;
					jj.l_2.b(scope);
					int index = entry.d;
					t.b0_2 counts = entry.c;
					// The counts container is created on first use and stored both on the entry
					// and in entry.f under the scope, so later calls reuse it.
					if (counts == null)
					{
						counts = new t.b0_2();
						entry.c = counts;
						entry.f.m(scope, counts);
					}
					entry.b(value2, index, scope, counts);
				}
				return ui.q.a;
			}
			
			case 24:
			{
				zm.h0_2 response = (zm.h0_2) target;
				TransferItem item = (TransferItem) value;
				jj.l_2.e(item, "it");
				// Returns a copy of the item with status FAILED and a value built from "http_" and
				// response.d.
				return TransferItem.copy(item, 0L, 0L, TransferStatus.FAILED, a1.d_2.e(response.d, "http_"), null, 415);
			}
			
			default:
			{
				e9.s handler = (e9.s) target;
				u2.u_2 change = (u2.u_2) value;
				long position = change.c;
				z0.q0_2 state = (z0.q0_2) handler.b;
				boolean consumed;
				o0.o0_2 layout;
				// The handler runs only when state.k() holds, the text is not empty and a layout
				// with a non-null d() exists.
				if (state.k() && state.n().a.b.length() != 0 && (layout = state.d) != null && layout.d() != null) {
					handler.h(state.n(), position, false, z0.v_2.d);
					consumed = true;
				} else {
					consumed = false;
				}
				// The change is passed to change.a() only after handler.h has run.
				if (consumed) {
					change.a();
				}
				return ui.q.a;
			}
		}
	}
	
	/**
	 * The middle argument is ignored; this sets the same two fields as the first constructor, with
	 * the arguments in another order.
	 */
	public DispatchFunction(Object target, Object unused, int kind)
	{
		this.kind = kind;
		this.target = target;
	}
}
