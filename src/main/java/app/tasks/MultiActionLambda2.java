/*
 * A single function class whose invoke switches on kind to one of eleven unrelated callbacks. Each
 * callback reads its captured values from first through fifth and its argument from obj. The
 * branches cover drag sampling, launcher registration, navigation to a login-code route, coroutine
 * launches, list content, indicator placement, back-stack navigation, cursor drawing, page bitmap
 * drawing, text input wiring, and launching work on a picked URI. The general constructor takes an
 * explicit kind; the five-argument one fixes kind 6. Any Throwable is rethrown unchecked and
 * unwrapped.
 */
package app.tasks;

import app.ui.WorkSeriesLambda;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Bundle;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import net.fenriria.app.model.FileObject;

public final class MultiActionLambda2
    implements ij.c_2
{

    /**
     * Selects the branch in invoke. Values 0 to 9 have their own cases, and any other value falls
     * to the default branch.
     */
    public final int kind;
    /**
     * The captured values are untyped, and each case casts them to what it expects. If kind and
     * the captured values do not match, invoke fails with ClassCastException.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    public MultiActionLambda2(Object obj, Object obj1, Object obj2, Object obj3, Object obj4, int i)
    {
        kind = i;
        first = obj;
        second = obj1;
        third = obj2;
        fourth = obj3;
        fifth = obj4;
    }

    @Override
    public final Object invoke(Object obj)
    {
        try {
            switch (kind) {
                case 0:
                    {
                        DragOwner dragowner = (DragOwner) first;
                        jj.y_2 latestRef = (jj.y_2) second;
                        jj.v_2 consumedRef = (jj.v_2) third;
                        LayoutState layoutstate = (LayoutState) fourth;
                        jj.u_2 changedRef = (jj.u_2) fifth;
                        float target = (Float) obj;
                        // The boolean result reports whether a sample was taken. A null sample
                        // leaves every ref and the trackers untouched.
                        DragSample sample = DragOwner.takeSample(dragowner.samples);
                        if (sample != null) {
                            ag.c_2 tracker = dragowner.velocityTracker;
                            long time = sample.time;
                            // position packs x as float bits in the high 32 bits and y in the low
                            // 32 bits. Each axis is fed to its own tracker at the sample time.
                            long position = sample.position;
                            ((v2.d_2) tracker.b).a(time, Float.intBitsToFloat((int) (position >> 32)));
                            ((v2.d_2) tracker.c).a(time, Float.intBitsToFloat((int) (position & 0xffffffffL)));
                            // The running sample in latestRef absorbs the new one, and only the
                            // merged position is projected and applied to the layout state.
                            DragSample merged = ((DragSample) latestRef.a).merge(sample);
                            latestRef.a = merged;
                            float consumed = layoutstate.applyDelta(layoutstate.project(merged.position));
                            consumedRef.a = consumed;
                            // changedRef is true when the consumed amount differs from the target
                            // by more than a negligible margin. For example, target 10 and
                            // consumed 10 give false.
                            changedRef.a = !FloatHelpers.isNegligible(consumed - target);
                        }
                        return sample != null;
                    }
                case 1:
                    {
                        c.a_2 launcherHolder = (c.a_2) first;
                        f.h_2 registry = (f.h_2) second;
                        String key = (String) third;
                        g.b_2 contract = (g.b_2) fourth;
                        k1.y0_2 callbackState = (k1.y0_2) fifth;
                        // Registers the contract under key and stores the returned launcher in the
                        // holder, which the returned object then wraps.
                        launcherHolder.a = registry.d(key, contract, new c.b_2(callbackState));
                        return new a1.p2_2(4, launcherHolder);
                    }
                case 2:
                    {
                        nk.l_2 viewModel = (nk.l_2) first;
                        Context context = (Context) second;
                        hl.b_2 navigator = (hl.b_2) third;
                        String code = (String) fourth;
                        String purpose = (String) fifth;
                        String message = (String) obj;
                        // A non-null message is turned into text with cm.o0_2.f and the context,
                        // then posted to the view model. Only a null message navigates.
                        if (message != null) {
                            nk.l_2.q(viewModel, new im.i0_2(cm.o0_2.f(context, message)));
                        } else {
                            j6.a0_2 controller = navigator.c;
                            String charset = StandardCharsets.UTF_8.name();
                            // Both code and purpose are URL-encoded as UTF-8 before going into the
                            // route path and query, so a space becomes a plus sign and a slash
                            // becomes %2F.
                            j6.a0_2.c(controller,
                                    "hub_login_code/" + URLEncoder.encode(sj.l_2.L0(code).toString(), charset)
                                    + "?legacy=false&purpose=" + URLEncoder.encode(purpose, charset));
                        }
                        return ui.q.a;
                    }
                case 3:
                    {
                        uj.y_2 scope = (uj.y_2) first;
                        k1.y0_2 firstState = (k1.y0_2) second;
                        k1.y0_2 secondState = (k1.y0_2) third;
                        k1.y0_2 thirdState = (k1.y0_2) fourth;
                        k1.y0_2 fourthState = (k1.y0_2) fifth;
                        rm.o_2 bundle = (rm.o_2) obj;
                        bk.e_2 dispatchers = uj.m0_2.a;
                        // Launches on the bk.d_2.c dispatcher, handing the received bundle and all
                        // four states to the suspend lambda.
                        uj.b0_2.v(scope, bk.d_2.c, new SharedSuspendLambda(bundle, firstState, secondState, thirdState, fourthState, null, 7), 2);
                        return ui.q.a;
                    }
                case 4:
                    {
                        hl.b_2 navigator = (hl.b_2) first;
                        nk.l_2 viewModel = (nk.l_2) second;
                        il.a1_2 uiState = (il.a1_2) third;
                        bm.p2_2 settings = (bm.p2_2) fourth;
                        k1.y0_2 state = (k1.y0_2) fifth;
                        g0.h_2 listScope = (g0.h_2) obj;
                        WorkSeriesLambda content = new WorkSeriesLambda(navigator, viewModel, uiState, settings, state, 5);
                        // Adds one item to the list scope, whose content is a WorkSeriesLambda of
                        // kind 5 over the captured values.
                        g0.h_2.q(listScope, null, new u1.d_2(content, 16996615, true), 3);
                        return ui.q.a;
                    }
                case 5:
                    {
                        y2.d1 container = (y2.d1) first;
                        List list = (List) second;
                        y2.d1 indicator = (y2.d1) third;
                        y2.d1 content = (y2.d1) fourth;
                        k1.o2_2 progress = (k1.o2_2) fifth;
                        y2.c1 placement = (y2.c1) obj;
                        // Each list entry gets an equal share of the container width by integer
                        // division. For example, width 300 with 4 items gives 75. An empty list
                        // throws ArithmeticException here.
                        int itemWidth = container.a / list.size();
                        float ignored = im.w0_2.a;
                        // The indicator's x is progress times item width, truncated. Progress 2.5
                        // with item width 75 puts it at 187.
                        y2.c1.k(placement, indicator, (int) (((Number) progress.getValue()).floatValue() * itemWidth), 0);
                        y2.c1.n(placement, content);
                        y2.c1.n(placement, container);
                        return ui.q.a;
                    }
                case 6:
                    {
                        jj.u_2 calledRef = (jj.u_2) fifth;
                        ArrayList entries = (ArrayList) first;
                        jj.w_2 startRef = (jj.w_2) second;
                        m6.g_2 navigator = (m6.g_2) third;
                        Bundle bundle = (Bundle) fourth;
                        j6.j entry = (j6.j) obj;
                        // Set before the lookup, so the caller can tell the callback ran even when
                        // the entry is not in the list.
                        calledRef.a = true;
                        int index = entries.indexOf(entry);
                        List list;
                        // A found entry takes the slice from the previous end through itself, and
                        // startRef then moves past it. For example, start 0 and index 2 pass
                        // entries 0 to 2 and set start to 3. An entry that is not found passes
                        // vi.t_2.a and leaves start unchanged.
                        if (index != -1) {
                            int start = startRef.a;
                            int end = index + 1;
                            list = entries.subList(start, end);
                            startRef.a = end;
                        } else {
                            list = vi.t_2.a;
                        }
                        navigator.a(entry.b, bundle, entry, list);
                        return ui.q.a;
                    }
                case 7:
                    {
                        x0.g_2 cursorAnimation = (x0.g_2) first;
                        q3.q offsetMapping = (q3.q) second;
                        q3.x_2 value = (q3.x_2) third;
                        o0.o0_2 textState = (o0.o0_2) fourth;
                        h2.x0_2 brush = (h2.x0_2) fifth;
                        a3.o0_2 draw = (a3.o0_2) obj;
                        draw.b();
                        float alpha = cursorAnimation.c.g();
                        // An alpha of zero draws no cursor at all.
                        if (alpha != 0.0F) {
                            long selection = value.b;
                            int ignored = l3.l0_2.c;
                            // The high 32 bits of value.b are mapped through offsetMapping.r, and
                            // the rectangle at that offset is looked up. Without a layout, an
                            // all-zero rectangle is used.
                            int offset = offsetMapping.r((int) (selection >> 32));
                            o0.k1_2 layout = textState.d();
                            g2.c_2 rect;
                            if (layout != null) {
                                rect = layout.a.c(offset);
                            } else {
                                rect = new g2.c_2(0.0F, 0.0F, 0.0F, 0.0F);
                            }
                            // Stroke width is the floored pixel size of o0.x0_2.a, kept at a
                            // minimum of 1.
                            float width = (float) Math.floor(draw.c0(o0.x0_2.a));
                            if (width < 1.0F) {
                                width = 1.0F;
                            }
                            // x is the rectangle's left plus half the width, clamped to at most
                            // canvas width minus half and then at least half, so the whole stroke
                            // stays on the canvas. For example, width 2, left 0 and canvas 100
                            // give x 1. If the canvas is narrower than the stroke, the lower bound
                            // wins.
                            float half = width / 2;
                            float x = rect.a + half;
                            float maxX = Float.intBitsToFloat((int) (draw.a.e() >> 32)) - half;
                            if (x > maxX) {
                                x = maxX;
                            }
                            float clampedX = half;
                            if (!(x < half)) {
                                clampedX = x;
                            }
                            // odd widths are centered on a half pixel
                            float centerX;
                            // Example: width 3 at x 10.2 gives 10.5, while width 2 at x 10.6
                            // rounds to 11.
                            if ((int) width % 2 == 1) {
                                centerX = (float) Math.floor(clampedX) + 0.5F;
                            } else {
                                centerX = (float) Math.rint(clampedX);
                            }
                            float top = rect.b;
                            // Both endpoints share centerX and are packed with x as float bits in
                            // the high half and y in the low half. The line spans the rectangle's
                            // top to its bottom.
                            long start = (long) Float.floatToRawIntBits(centerX) << 32
                                    | Float.floatToRawIntBits(top) & 0xffffffffL;
                            float bottom = rect.d;
                            j2.d_2.h(draw, brush, start,
                                    (long) Float.floatToRawIntBits(centerX) << 32 | Float.floatToRawIntBits(bottom) & 0xffffffffL,
                                    width, alpha, 432);
                        }
                        return ui.q.a;
                    }
                case 8:
                    {
                        tl.o_2 reader = (tl.o_2) first;
                        kl.i_2 pageLayout = (kl.i_2) second;
                        k1.o2_2 pageState = (k1.o2_2) third;
                        k1.o2_2 leftState = (k1.y0_2) fourth;
                        k1.o2_2 rightState = (k1.y0_2) fifth;
                        j2.d_2 canvas = (j2.d_2) obj;
                        ((Number) pageState.getValue()).intValue();
                        reader.x();
                        f1.a_2 origin = reader.s;
                        tl.r_2 leftPage = (tl.r_2) leftState.getValue();
                        tl.r_2 rightPage = (tl.r_2) rightState.getValue();
                        float scale = reader.t;
                        // Nothing is drawn while the scale is zero or negative.
                        if (!(scale <= 0.0F)) {
                            float originX = new PointF(origin.a, origin.b).x;
                            float originY = new PointF(origin.a, origin.b).y;
                            long xBits = Float.floatToRawIntBits(originX);
                            long topLeft = Float.floatToRawIntBits(originY) & 0xffffffffL | xBits << 32;
                            Paint paint = new Paint();
                            paint.setAntiAlias(true);
                            paint.setFilterBitmap(true);
                            boolean showLeft = pageLayout.g;
                            int rightHeight = pageLayout.f;
                            int leftWidth = pageLayout.c;
                            int leftHeight = pageLayout.d;
                            int maxHeight = pageLayout.b;
                            // Each page is centered vertically within maxHeight, offset from the
                            // origin by (maxHeight minus page height) times scale divided by 2.
                            // For example, heights 1000 and 800 at scale 0.5 give 50.
                            if (showLeft && leftPage != null) {
                                Bitmap bitmap = leftPage.a;
                                // Recycled bitmaps are skipped, since Android cannot draw them.
                                if (!bitmap.isRecycled()) {
                                    float left = Float.intBitsToFloat((int) (topLeft >> 32));
                                    float top = (maxHeight - leftHeight) * scale / 2.0F + Float.intBitsToFloat((int) (topLeft & 0xffffffffL));
                                    long position = (long) Float.floatToRawIntBits(left) << 32
                                            | Float.floatToRawIntBits(top) & 0xffffffffL;
                                    int w = (int) (leftWidth * scale);
                                    int h = (int) (leftHeight * scale);
                                    // The destination size is the page size times scale, truncated
                                    // and kept at least 1 pixel per side, packed with width high
                                    // and height low.
                                    qb.a_2.h(canvas, bitmap, position, (long) (w < 1 ? 1 : w) << 32 | (h < 1 ? 1 : h) & 0xffffffffL,
                                            paint);
                                }
                            }
                            if (pageLayout.h && rightPage != null) {
                                Bitmap bitmap = rightPage.a;
                                if (!bitmap.isRecycled()) {
                                    // The right page starts leftWidth times scale to the right of
                                    // the origin, whether or not the left page was drawn.
                                    float left = leftWidth * scale + Float.intBitsToFloat((int) (topLeft >> 32));
                                    float top = (maxHeight - rightHeight) * scale / 2.0F + Float.intBitsToFloat((int) (topLeft & 0xffffffffL));
                                    long position = (long) Float.floatToRawIntBits(left) << 32
                                            | Float.floatToRawIntBits(top) & 0xffffffffL;
                                    int w = (int) (pageLayout.e * scale);
                                    int h = (int) (rightHeight * scale);
                                    qb.a_2.h(canvas, bitmap, position, (long) (w < 1 ? 1 : w) << 32 | (h < 1 ? 1 : h) & 0xffffffffL,
                                            paint);
                                }
                            }
                        }
                        return ui.q.a;
                    }
                case 9:
                    {
                        q3.x_2 value = (q3.x_2) first;
                        x0.b_2 state = (x0.b_2) second;
                        q3.j options = (q3.j) third;
                        InputActions actions = (InputActions) fourth;
                        ij.c_2 onAction = (ij.c_2) fifth;
                        x0.q target = (x0.q) obj;
                        x0.l_2 layout = state.a;
                        // Copies the value, options, actions and callback onto the target. The
                        // three layout-derived fields become null when state.a has no layout.
                        target.h = value;
                        target.i = options;
                        target.c = actions;
                        target.d = onAction;
                        target.e = layout != null ? layout.p : null;
                        target.f = layout != null ? layout.q_2 : null;
                        target.g = layout != null ? (b3.a3_2) a3.m_2.h(layout, b3.t1_2.t) : null;
                        return ui.q.a;
                    }
                default:
                    {
                        uj.y_2 scope = (uj.y_2) first;
                        k1.y0_2 pendingFile = (k1.y0_2) second;
                        nk.l_2 viewModel = (nk.l_2) third;
                        String name = (String) fourth;
                        String type = (String) fifth;
                        Uri uri = (Uri) obj;
                        // The pending file is read and cleared before the check, so a null uri
                        // also discards it. Work is launched only when both the uri and the file
                        // are present.
                        FileObject fileobject = (FileObject) pendingFile.getValue();
                        pendingFile.setValue(null);
                        if (uri != null && fileobject != null) {
                            uj.b0_2.v(scope, null, new zk.g_2(viewModel, fileobject, uri, name, type, null), 3);
                        }
                        return ui.q.a;
                    }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Fixed to kind 6, with the arguments stored in a rotated order: calledRef goes to fifth,
     * which is where case 6 reads it.
     */
    public MultiActionLambda2(jj.u_2 calledRef, ArrayList entries, jj.w_2 startRef, m6.g_2 navigator, Bundle bundle)
    {
        kind = 6;
        fifth = calledRef;
        first = entries;
        second = startRef;
        third = navigator;
        fourth = bundle;
    }

    /**
     * Throws the given Throwable unchanged without declaring it as checked. The RuntimeException
     * return type exists only so callers can write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
