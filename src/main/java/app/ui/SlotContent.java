/*
 * Supplies three small pieces of composable content chosen by kind, each shaped by the expanded
 * flag. Kind 0 draws an icon named Filled.ArrowDropDown that is built once and cached in a static
 * field. Kind 1 draws an icon whose description is a cancel string only when expanded. Any other
 * kind shows a catalog lookup title whose wording switches with expanded. Every branch checks
 * impl.U first and calls impl.X instead when it returns false.
 */
package app.ui;

import java.util.ArrayList;

import net.fenriria.app.R;

public final class SlotContent implements ij.e_2 {
    public final int kind;
    public final boolean expanded;

    public SlotContent(boolean expanded, int kind) {
        this.kind = kind;
        this.expanded = expanded;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        ui.q unit = ui.q.a;
        int kind = this.kind;
        boolean expanded = this.expanded;
        // Stays null unless kind 1 runs with expanded true, so the collapsed icon gets no content
        // description.
        String label = null;
        switch (kind) {
            case 0: {
                k1.k composer = (k1.k) composerObj;
                int changed = (Integer) changedObj;
                k1.h0_2 impl = (k1.h0_2) composer;
                if (impl.U(changed & 1, (changed & 3) != 2)) {
                    n2.f_2 icon = e1.a_2.c;
                    // e1.a_2.c is static storage, so the vector below is built only on the first
                    // call in the process and reused after that.
                    if (icon == null) {
                        // Build the arrow vector once and cache it
                        n2.e_2 builder = new n2.e_2("Filled.ArrowDropDown", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 224);
                        int vectorDefault = n2.h0_2.a;
                        h2.x0_2 fill = new h2.x0_2(h2.v_2.b);
                        ArrayList path = new ArrayList<>(32);
                        path.add(new n2.n_2(7.0f, 10.0f));
                        path.add(new n2.u_2(5.0f, 5.0f));
                        path.add(new n2.u_2(5.0f, -5.0f));
                        path.add(n2.j.c);
                        n2.e_2.a(builder, path, fill);
                        icon = builder.b();
                        e1.a_2.c = icon;
                    }
                    // The value passed to h2.f0_2.u is 180 when expanded and 360 otherwise; the
                    // content description is a fixed English string.
                    g3_2.b(icon, "Trailing icon for exposed dropdown menu", h2.f0_2.u(a2.m_2.a, 0.0f, expanded ? 180.0f : 360.0f, null, 524031), 0L, composer, 48, 8);
                } else {
                    impl.X();
                }
                return unit;
            }
            case 1: {
                k1.k composer = (k1.k) composerObj;
                int changed = (Integer) changedObj;
                k1.h0_2 impl = (k1.h0_2) composer;
                if (impl.U(changed & 1, (changed & 3) != 2)) {
                    n2.f_2 icon = com.bumptech.glide.e_2.q();
                    if (expanded) {
                        label = bm.u1_2.o(impl, 2115052082, R.string.upload_pick_cancel, composer, false);
                    } else {
                        // The collapsed branch still calls impl.d0 and impl.q(false), with no
                        // string lookup in between.
                        impl.d0(2115162969);
                        impl.q(false);
                    }
                    g3_2.b(icon, label, null, 0L, composer, 0, 12);
                } else {
                    impl.X();
                }
                return unit;
            }
            default: {
                k1.k composer = (k1.k) composerObj;
                int changed = (Integer) changedObj;
                k1.h0_2 impl = (k1.h0_2) composer;
                if (impl.U(changed & 1, (changed & 3) != 2)) {
                    i9_2.b(a.a_2.I(composer, expanded ? R.string.work_catalog_lookup_title_correct : R.string.work_catalog_lookup_title), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    impl.X();
                }
                return unit;
            }
        }
    }
}
