/*
 * Draws a stepped slider through composer-driven functions that share one pattern. Each folds its
 * arguments' change state into a dirty bit word, runs its body only when impl.U returns true, and
 * stores a lambda holding the same arguments on the scope from impl.u(). SliderWithSteps validates
 * steps, builds tick fractions, wraps the modifier with semantics, focus and input handlers, and
 * hands content to e0.c_2.a. SliderTrack emits a box and calls SliderTickMarks and SliderLabel
 * inside it. Cached objects are rebuilt only when a relevant dirty bit is set or the stored slot
 * holds the k1.j.a sentinel.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

public abstract class SliderImpl {
    public static final float trackPadding;
    public static final float thumbSize;
    public static final float tickWidth;
    public static final float labelPadding;
    public static final float tickSize;
    public static final a2.p_2 thumbModifier;
    public static final w.r1_2 defaultTransition;

    static {
        // These sizes feed density conversions and modifiers. trackPadding 10 gives the minimum
        // size of 20 and the label size. tickSize 4 becomes the track stroke, and thumbSize 24
        // goes to e5_2.a. labelPadding 6 and tickWidth 1 serve as the active and resting shadow
        // elevations in SliderLabel.
        trackPadding = 10;
        thumbSize = 24;
        tickWidth = 1;
        labelPadding = 6;
        tickSize = 4;
        // Shared modifier chained after the caller's modifier on every SliderTrack box; it is
        // built once from a2.m_2.a with the constants 144 and 48.
        thumbModifier = e0.h2_2.h(e0.h2_2.q(a2.m_2.a, 144, 0.0f, 2), 0.0f, 48, 1);
        defaultTransition = new w.r1_2(100, null, 6);
    }

    /**
     * Keeps one a6_2 built from range, transform, value, valueState and bounds and hands it to
     * k1.q.j. A new a6_2 is made when the dirty slots of transform, range, bounds or value show a
     * change, or when the stored slot still holds the k1.j.a sentinel; valueState does not enter
     * the dirty word.
     */
    public static final void SliderThumb(ij.c_2 transform, pj.c_2 range, pj.b_2 bounds, k1.y0_2 valueState, float value, k1.k composer, int changed) {
        k1.h0_2 impl = (k1.h0_2) composer;
        impl.f0(-743965752);
        int dirty = changed | (impl.i(transform) ? 4 : 2) | (impl.g(range) ? 32 : 16) | (impl.g(bounds) ? 256 : 128) | (impl.d(value) ? 16384 : 8192);
        if (impl.U(dirty & 1, (dirty & 0x2493) != 9362)) {
            boolean invalid = (dirty & 0xe) == 4 | (dirty & 0x70) == 32 | (0xe000 & dirty) == 16384 | (dirty & 0x380) == 256;
            Object remembered = net.fenriria.app.R();
            if (invalid || remembered == k1.j.a) {
                remembered = new a6_2(range, transform, value, valueState, bounds);
                impl.o0(remembered);
            }
            k1.q.j((ij.a_2) remembered, impl);
        } else {
            impl.X();
        }
        k1.s1_2 scope = impl.u();
        if (scope != null) {
            scope.d = new b6(transform, range, bounds, valueState, value, changed);
        }
    }

    /**
     * When bit 0x20 of defaults is set, steps becomes 0; when bit 0x40 is set,
     * onValueChangeFinished becomes null. Those slots are marked with fixed dirty bits instead of
     * being checked for change.
     */
    public static final void SliderWithSteps(float value, ij.c_2 onValueChange, a2.p_2 modifier, boolean enabled, pj.c_2 range, int steps, ij.a_2 onValueChangeFinished, p1_2 colors, k1.k composer, int changed, int defaults) {
        k1.h0_2 impl = (k1.h0_2) composer;
        impl.f0(-1962335196);
        // Collect which parameters changed since the last composition
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (impl.d(value) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= impl.i(onValueChange) ? 32 : 16;
        }
        dirty = ((changed & 0x180) == 0 ? dirty | (impl.g(modifier) ? 256 : 128) : dirty) | 0xc00;
        if ((changed & 0x6000) == 0) {
            dirty |= impl.g(range) ? 16384 : 8192;
        }
        int stepsDefault = defaults & 0x20;
        if (stepsDefault != 0) {
            dirty |= 0x30000;
        } else if ((0x30000 & changed) == 0) {
            dirty |= impl.e(steps) ? 131072 : 65536;
        }
        int finishedDefault = defaults & 0x40;
        if (finishedDefault != 0) {
            dirty |= 0x180000;
        } else if ((0x180000 & changed) == 0) {
            dirty |= impl.i(onValueChangeFinished) ? 1048576 : 524288;
        }
        dirty |= 0xc00000;
        if ((0x6000000 & changed) == 0) {
            dirty |= impl.g(colors) ? 67108864 : 33554432;
        }
        if (impl.U(dirty & 1, (0x2492493 & dirty) != 38347922)) {
            impl.Z();
            if ((changed & 1) != 0 && !impl.C()) {
                impl.X();
            } else {
                if (stepsDefault != 0) {
                    steps = 0;
                }
                if (finishedDefault != 0) {
                    onValueChangeFinished = null;
                }
                enabled = true;
            }
            impl.r();
            impl.d0(-1127489737);
            Object remembered = net.fenriria.app.R();
            k1.c_2 empty = k1.j.a;
            // v9.a_2.l makes the interaction source only when the stored slot holds the sentinel.
            // Otherwise the stored one is reused, so the same source persists across passes.
            c0.k interactionSource = (c0.k) (remembered == empty ? v9.a_2.l(impl) : remembered);
            impl.q(false);
            // Rejects negative steps before any tick list is built; zero is allowed and selects
            // vi.t_2.a instead of a computed list.
            if (steps < 0) {
                throw new IllegalArgumentException("steps should be >= 0");
            }
            k1.y0_2 onValueChangeState = k1.q.G(onValueChange, impl);
            k1.y0_2 onFinishedState = k1.q.G(onValueChangeFinished, impl);
            // 131072 is the bit set when impl.e(steps) returned true. Together with the sentinel
            // check, it decides whether ticks are rebuilt.
            boolean stepsChanged = (dirty & 0x70000) == 131072;
            Object ticks = net.fenriria.app.R();
            if (stepsChanged || ticks == empty) {
                // Evenly spaced tick fractions including both ends
                if (steps == 0) {
                    ticks = vi.t_2.a;
                } else {
                    // There are steps intermediate positions plus both ends. For steps = 3, count
                    // is 5 and the fractions are 0, 0.25, 0.5, 0.75 and 1, each index divided by
                    // steps + 1.
                    int count = steps + 2;
                    ArrayList fractions = new ArrayList<>(count);
                    for (int index = 0; index < count; index++) {
                        fractions.add(Float.valueOf((float) index / (steps + 1)));
                    }
                    ticks = fractions;
                }
                impl.o0(ticks);
            }
            List tickFractions = (List) ticks;
            k1.p2_2 localKey = i3_2.a;
            float minSize = trackPadding * 2;
            a2.p_2 sized = e0.h2_2.k(modifier.e(r3_2.a), minSize, minSize, 0.0f, 0.0f, 12);
            // coerced comes from value and the range's getStart() and b() endpoints, and it
            // reaches only the semantics lambda z5_2. The progress object and the input handler
            // h6_2 receive the raw value.
            float coerced = com.bumptech.glide.g_2.d(value, ((Number) range.getStart()).floatValue(), ((Number) range.b()).floatValue());
            a2.p_2 withSemantics = i3.p_2.a(sized, false, new z5_2(enabled, range, steps, coerced, onValueChange, onValueChangeFinished));
            y.q1_2 progress = new y.q1_2(value, range, steps);
            a2.p_2 focusable = y.n_2.o(i3.p_2.a(withSemantics, true, progress), enabled, interactionSource);
            // rtl is true when the local read through b3.t1_2.n equals y3.m_2.Rtl; h6_2 receives
            // it together with the step count and both callback states.
            boolean rtl = impl.k(b3.t1_2.n) == y3.m_2.Rtl;
            if (steps < 0) {
                throw new IllegalArgumentException("steps should be >= 0");
            }
            e0.c_2.a(s2.d_2.d(focusable, new h6_2(enabled, range, steps, onValueChangeState, value, rtl, onFinishedState)), null, false, u1.e_2.e(2085116814, new t5_2(range, value, tickFractions, onValueChangeFinished, interactionSource, enabled, colors, onValueChangeState), impl), impl, 3072, 6);
        } else {
            impl.X();
        }
        k1.s1_2 scope = impl.u();
        if (scope != null) {
            // x5_2 receives the arguments as they stand after defaults were applied, plus the
            // caller's changed and defaults words rather than the computed dirty word.
            scope.d = new x5_2(value, onValueChange, modifier, enabled, range, steps, onValueChangeFinished, colors, changed, defaults);
        }
    }

    /**
     * Emits one box carrying thumbModifier after the caller's modifier, then draws the track and
     * the positioned element inside it. All seven parameters add a change bit to dirty. Shifted
     * copies of that word become the flag words for SliderTickMarks and SliderLabel.
     */
    public static final void SliderTrack(boolean enabled, float fraction, List tickFractions, p1_2 colors, float width, c0.k interactionSource, a2.p_2 modifier, k1.k composer, int changed) {
        k1.h0_2 impl = (k1.h0_2) composer;
        impl.f0(1679682785);
        int dirty = changed | (impl.h(enabled) ? 4 : 2) | (impl.d(fraction) ? 32 : 16) | (impl.i(tickFractions) ? 256 : 128) | (impl.g(colors) ? 2048 : 1024) | (impl.d(width) ? 16384 : 8192) | (impl.g(interactionSource) ? 131072 : 65536) | (impl.g(modifier) ? 1048576 : 524288);
        if (impl.U(dirty & 1, (0x92493 & dirty) != 599186)) {
            a2.p_2 boxModifier = modifier.e(thumbModifier);
            y2.o0_2 measurePolicy = e0.q.d(a2.b_2.a, false);
            int hash = Long.hashCode(impl.T);
            k1.m1_2 locals = impl.m();
            a2.p_2 materialized = a2.a_2.c(boxModifier, impl);
            a3.g_2 factory = a3.h_2.b;
            // Emit the layout node for the box
            impl.h0();
            if (impl.S) {
                impl.l(factory);
            } else {
                impl.r0();
            }
            k1.q.I(a3.h_2.f, measurePolicy, impl);
            k1.q.I(a3.h_2.e, locals, impl);
            a3.f_2 setHash = a3.h_2.g;
            // The hash is written through d_2.y when impl.S is true or when the stored value
            // differs from the composer's current hash.
            if (impl.S || !jj.l_2.a(net.fenriria.app.R(), hash)) {
                d_2.y(hash, impl, hash, setHash);
            }
            k1.q.I(a3.h_2.d, materialized, impl);
            y3.c_2 density = (y3.c_2) impl.k(b3.t1_2.h);
            // Pixel values come from the current density: tickSize 4 gives trackStroke,
            // trackPadding 10 gives thumbPx, and width gives widthPx.
            float trackStroke = density.c0(tickSize);
            float padding = trackPadding;
            float thumbPx = density.c0(padding);
            float widthPx = density.S(width);
            e0.h0_2 fillSize = e0.h2_2.c;
            int shifted6 = dirty >> 6;
            int shifted9 = dirty << 9;
            // Each parameter's change bits move into the callee's slot. enabled 4/2 shifted left 6
            // lands on 256/128, and colors 2048/1024 shifted right 6 lands on 32/16. fraction
            // 32/16 and tickFractions 256/128 shifted left 9 land on 16384/8192 and 131072/65536.
            // 0xc06 fills the modifier and constant slots, and the thumbPx and trackStroke slots
            // are left for the callee to check.
            SliderTickMarks(fillSize, colors, enabled, fraction, tickFractions, thumbPx, trackStroke, impl, shifted9 & 0x70000 | (shifted6 & 0x70 | 0xc06 | dirty << 6 & 0x380 | shifted9 & 0xe000));
            // The element's offset is widthPx × fraction, so a 300 px track at fraction 0.25
            // places it at 75; its size is trackPadding × 2 = 20.
            SliderLabel(widthPx * fraction, interactionSource, colors, enabled, padding * 2, impl, shifted6 & 0x1c00 | 0x180036 | dirty << 3 & 0xe000 | dirty << 15 & 0x70000);
            impl.q(true);
        } else {
            impl.X();
        }
        k1.s1_2 scope = impl.u();
        if (scope != null) {
            scope.d = new d6_2(enabled, fraction, tickFractions, colors, width, interactionSource, modifier, changed);
        }
    }

    /**
     * Places a box at offset, passed as the first argument of e0.c_2.E and aligned by a2.b_2.d
     * within the parent box scope. It records interactions from interactionSource and draws a
     * shaped element whose shadow and color depend on those interactions and on enabled.
     */
    public static final void SliderLabel(float offset, c0.k interactionSource, p1_2 colors, boolean enabled, float size, k1.k composer, int changed) {
        k1.h0_2 impl = (k1.h0_2) composer;
        impl.f0(428907178);
        e0.u_2 boxScope = e0.u_2.a;
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (impl.g(boxScope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        a2.m_2 companion = a2.m_2.a;
        if ((changed & 0x30) == 0) {
            dirty |= impl.g(companion) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= impl.d(offset) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= impl.g(interactionSource) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= impl.g(colors) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= impl.h(enabled) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= impl.d(size) ? 1048576 : 524288;
        }
        if (impl.U(dirty & 1, (0x92493 & dirty) != 599186)) {
            a2.p_2 boxModifier = boxScope.a(e0.c_2.E(companion, offset, 0.0f, 0.0f, 0.0f, 14), a2.b_2.d);
            y2.o0_2 measurePolicy = e0.q.d(a2.b_2.a, false);
            int hash = Long.hashCode(impl.T);
            k1.m1_2 locals = impl.m();
            a2.p_2 materialized = a2.a_2.c(boxModifier, impl);
            a3.g_2 factory = a3.h_2.b;
            // Emit the layout node for the box
            impl.h0();
            if (impl.S) {
                impl.l(factory);
            } else {
                impl.r0();
            }
            k1.q.I(a3.h_2.f, measurePolicy, impl);
            k1.q.I(a3.h_2.e, locals, impl);
            a3.f_2 setHash = a3.h_2.g;
            if (impl.S || !jj.l_2.a(net.fenriria.app.R(), hash)) {
                d_2.y(hash, impl, hash, setHash);
            }
            k1.q.I(a3.h_2.d, materialized, impl);
            Object remembered = net.fenriria.app.R();
            k1.c_2 empty = k1.j.a;
            // The interaction list y1.o_2 is created once and kept; only the collector that fills
            // it is replaced.
            if (remembered == empty) {
                remembered = new y1.o_2();
                impl.o0(remembered);
            }
            y1.o_2 interactions = (y1.o_2) remembered;
            // 2048 is the bit set when impl.g(interactionSource) reported a change. A new source
            // therefore gets a new j1_2 collector bound to the same interaction list.
            boolean sourceChanged = (dirty & 0x1c00) == 2048;
            Object collector = net.fenriria.app.R();
            if (sourceChanged || collector == empty) {
                collector = new j1_2(interactionSource, interactions, null, 1);
                impl.o0(collector);
            }
            k1.q.f((ij.e_2) collector, interactionSource, impl);
            // Raise the thumb while it is being interacted with
            float elevation = !interactions.isEmpty() ? labelPadding : tickWidth;
            a2.p_2 indicated = y.n_2.q(y.x0_2.a(e0.h2_2.m(companion, size, size), interactionSource, e5_2.a(thumbSize, 4, 0L, false)), interactionSource);
            float shadowElevation = !enabled ? 0 : elevation;
            n0.e_2 shape = n0.f_2.a;
            a2.p_2 shadowed = e2.h_2.h(indicated, shadowElevation, shape, false, 24);
            impl.d0(-1733795637);
            // The color is colors.a when enabled and colors.b otherwise, and k1.q.G wraps it
            // before drawing.
            long color = enabled ? colors.a : colors.b;
            k1.o2_2 colorState = k1.q.G(new h2.v_2(color), impl);
            impl.q(false);
            e0.c_2.g(y.n_2.f(shadowed, ((h2.v_2) colorState.getValue()).a, shape), impl);
            impl.q(true);
        } else {
            impl.X();
        }
        k1.s1_2 scope = impl.u();
        if (scope != null) {
            scope.d = new u5_2(offset, interactionSource, colors, enabled, size, changed);
        }
    }

    /**
     * Builds one v5_2 drawer from the pixel sizes, fraction, tick list and four color states, and
     * passes it with the modifier to y.n_2.b. colors.b supplies the track colors and colors.a the
     * tick colors, each asked for the inactive variant and then the active one.
     */
    public static final void SliderTickMarks(a2.p_2 modifier, p1_2 colors, boolean enabled, float fraction, List tickFractions, float thumbPx, float trackStroke, k1.k composer, int changed) {
        k1.h0_2 impl = (k1.h0_2) composer;
        impl.f0(1833126050);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (impl.g(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= impl.g(colors) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= impl.h(enabled) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            // The fourth slot checks the constant 0.0f instead of a parameter.
            dirty |= impl.d(0.0f) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= impl.d(fraction) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= impl.i(tickFractions) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= impl.d(thumbPx) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            dirty |= impl.d(trackStroke) ? 8388608 : 4194304;
        }
        if (impl.U(dirty & 1, (0x492493 & dirty) != 4793490)) {
            k1.y0_2 trackInactive = colors.b(enabled, false, impl);
            k1.y0_2 trackActive = colors.b(enabled, true, impl);
            k1.y0_2 tickInactive = colors.a(enabled, false, impl);
            k1.y0_2 tickActive = colors.a(enabled, true, impl);
            // Non-short-circuit | makes every impl.g and impl.i call run on each pass. The drawer
            // is rebuilt when thumbPx, trackStroke, fraction or the constant slot changed, or when
            // any color state or tickFractions differs.
            boolean invalid = (dirty & 0x380000) == 1048576 | impl.g(trackInactive) | (0x1c00000 & dirty) == 8388608 | (0xe000 & dirty) == 16384
                    | (dirty & 0x1c00) == 2048 | impl.g(trackActive) | impl.i(tickFractions) | impl.g(tickInactive) | impl.g(tickActive);
            Object drawer = net.fenriria.app.R();
            if (invalid || drawer == k1.j.a) {
                drawer = new v5_2(thumbPx, trackInactive, trackStroke, fraction, trackActive, tickFractions, tickInactive, tickActive);
                impl.o0(drawer);
            }
            y.n_2.b(modifier, (ij.c_2) drawer, impl, dirty & 0xe);
        } else {
            impl.X();
        }
        k1.s1_2 scope = impl.u();
        if (scope != null) {
            scope.d = new w5_2(modifier, colors, enabled, fraction, tickFractions, thumbPx, trackStroke, changed);
        }
    }
}
