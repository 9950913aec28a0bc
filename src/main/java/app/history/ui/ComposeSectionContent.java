/*
 * Implements one two-argument callback whose body is picked by the integer kind fixed at
 * construction, switching over cases 0 to 28 plus a default. Most branches treat the first
 * argument as a composer and the second as an Integer flag word, emit one icon, text, image or
 * box, and return ui.q.a. The other branches cast the second argument, or the first for kinds 9 to
 * 12, to a state, map or list type and return a value derived from it. The share vector for kind 2
 * is built on first use and kept in the static field uh.g_2.c_4, so every instance shares that one
 * object. Apart from kind, an instance holds no state.
 */
package app.history.ui;

import app.ui.a1_2;
import app.ui.g3_2;
import app.ui.i9_2;
import app.ui.j9_2;
import app.ui.k9_2;
import app.ui.z0_2;
import app.insets.h2_2;
import h2.x0_2;
import java.util.Map;
import k1.m1_2;
import app.dispatch.m0_2;
import net.fenriria.app.R;
import app.ui.compose2.ComposeScreens;
import theme.ThemeColors;
import theme.ThemeSchemes;
import y2.n0_2;
import y2.o0_2;

/**
 * Shared two-argument lambda; {@link #kind} selects which composable or saver body runs.
 */
public final class ComposeSectionContent implements ij.e_2 {
    /**
     * Set once by a constructor and never changed. Values 0 to 28 pick a named case; every other
     * value, negatives included, falls through to the default branch, which shows the bookmark
     * search hint text.
     */
    public final int kind;

    /**
     * Stores the argument unchecked, so an out-of-range value only shows up as the default branch
     * when invoke runs.
     */
    public ComposeSectionContent(int n2) {
        this.kind = n2;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        int which = this.kind;
        ui.q unit = ui.q.a;
        // Each branch casts the arguments for its own kind. An argument of the wrong type throws
        // ClassCastException at the cast, and a null Integer throws NullPointerException when it
        // is unboxed.
        switch (which) {
            case 0: {
                // The Integer is unboxed but its value is not used. The callee always receives
                // k1.q.K(1), whatever flag word was passed in.
                k1.k composer = (k1.k) object;
                ((Integer) object2).intValue();
                TranslationHistoryScreens.drawEmptyState(composer, k1.q.K(1));
                return unit;
            }
            case 1: {
                k1.k composer = (k1.k) object;
                ((Integer) object2).intValue();
                TranslationHistoryComposablesKt.EmptyState(composer, k1.q.K(1));
                return unit;
            }
            case 2: {
                k1.k composer = (k1.k) object;
                int changed = (Integer) object2;
                k1.h0_2 composerImpl = (k1.h0_2) composer;
                // The guard passes bit 0 of changed and whether the low two bits differ from 2.
                // For example, changed = 2 gives (2 & 3) == 2, so the second argument is false;
                // changed = 3 or 0 gives true. The same check guards every composer branch below.
                if (composerImpl.U(changed & 1, (changed & 3) != 2)) {
                    n2.f_2 shareIcon = uh.g_2.c_4;
                    // Build the Filled.Share vector once and cache it.
                    if (shareIcon == null) {
                        // The builder gets the icon name and four 24 dimensions. The path below is
                        // appended to it before b() turns it into the finished vector.
                        n2.e_2 builder = new n2.e_2("Filled.Share", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int fillType = n2.h0_2.a;
                        x0_2 fill = new x0_2(h2.v_2.b);
                        jj.b0_2 path = new jj.b0_2();
                        path.j(18.0f, 16.08f);
                        path.e(-0.76f, 0.0f, -1.44f, 0.3f, -1.96f, 0.77f);
                        path.h(8.91f, 12.7f);
                        path.e(0.05f, -0.23f, 0.09f, -0.46f, 0.09f, -0.7f);
                        path.l(-0.04f, -0.47f, -0.09f, -0.7f);
                        path.i(7.05f, -4.11f);
                        path.e(0.54f, 0.5f, 1.25f, 0.81f, 2.04f, 0.81f);
                        path.e(1.66f, 0.0f, 3.0f, -1.34f, 3.0f, -3.0f);
                        path.l(-1.34f, -3.0f, -3.0f, -3.0f);
                        path.l(-3.0f, 1.34f, -3.0f, 3.0f);
                        path.e(0.0f, 0.24f, 0.04f, 0.47f, 0.09f, 0.7f);
                        path.h(8.04f, 9.81f);
                        path.d(7.5f, 9.31f, 6.79f, 9.0f, 6.0f, 9.0f);
                        path.e(-1.66f, 0.0f, -3.0f, 1.34f, -3.0f, 3.0f);
                        path.l(1.34f, 3.0f, 3.0f, 3.0f);
                        path.e(0.79f, 0.0f, 1.5f, -0.31f, 2.04f, -0.81f);
                        path.i(7.12f, 4.16f);
                        path.e(-0.05f, 0.21f, -0.08f, 0.43f, -0.08f, 0.65f);
                        path.e(0.0f, 1.61f, 1.31f, 2.92f, 2.92f, 2.92f);
                        path.e(1.61f, 0.0f, 2.92f, -1.31f, 2.92f, -2.92f);
                        path.l(-1.31f, -2.92f, -2.92f, -2.92f);
                        path.c();
                        // Attaches the completed path with the solid fill. This has to happen
                        // before builder.b(), because b() produces the cached vector and nothing
                        // is added to it afterwards.
                        n2.e_2.a(builder, path.a, fill);
                        shareIcon = builder.b();
                        // Later calls see a non-null field and reuse this object instead of
                        // rebuilding the path.
                        uh.g_2.c_4 = shareIcon;
                    }
                    // Draws the cached vector with the localized share description and the c()
                    // color of the scheme read through composerImpl.k(a1_2.a).
                    g3_2.b(shareIcon, a.a_2.I(composer, R.string.translation_detail_share), null, ((z0_2) composerImpl.k(a1_2.a)).c(), composer, 0, 4);
                } else {
                    // When the guard fails, nothing is drawn for this pass and X() is called in
                    // place of the content. Every guarded branch ends this way.
                    composerImpl.X();
                }
                return unit;
            }
            case 3: {
                k1.k composer = (k1.k) object;
                int changed = (Integer) object2;
                k1.h0_2 composerImpl = (k1.h0_2) composer;
                if (composerImpl.U(changed & 1, (changed & 3) != 2)) {
                    // Same as kind 2 but with the kn.h_2.x() icon and the detail "more"
                    // description. No caching is needed here because the icon comes from a call.
                    g3_2.b(kn.h_2.x(), a.a_2.I(composer, R.string.translation_detail_more), null, ((z0_2) composerImpl.k(a1_2.a)).c(), composer, 0, 4);
                } else {
                    composerImpl.X();
                }
                return unit;
            }
            case 4: {
                k1.k composer = (k1.k) object;
                int changed = (Integer) object2;
                k1.h0_2 composerImpl = (k1.h0_2) composer;
                if (composerImpl.U(changed & 1, (changed & 3) != 2)) {
                    // Kinds 4 and 6 have identical bodies. Both pass the scheme's c() color
                    // through h2.v_2.b with 0.55 before drawing the history "more" icon.
                    g3_2.b(kn.h_2.x(), a.a_2.I(composer, R.string.translation_history_menu_more), null, h2.v_2.b(((z0_2) composerImpl.k(a1_2.a)).c(), 0.55f), composer, 0, 4);
                } else {
                    composerImpl.X();
                }
                return unit;
            }
            case 5: {
                k1.k composer = (k1.k) object;
                int changed = (Integer) object2;
                k1.h0_2 composerImpl = (k1.h0_2) composer;
                if (composerImpl.U(changed & 1, (changed & 3) != 2)) {
                    // Draws an icon with a null description and 0L for the color, using flags 48
                    // and 12 instead of the 0 and 4 used above.
                    g3_2.b(ai.d_2.u(), null, null, 0L, composer, 48, 12);
                } else {
                    composerImpl.X();
                }
                return unit;
            }
            case 6: {
                k1.k composer = (k1.k) object;
                int changed = (Integer) object2;
                k1.h0_2 composerImpl = (k1.h0_2) composer;
                if (composerImpl.U(changed & 1, (changed & 3) != 2)) {
                    g3_2.b(kn.h_2.x(), a.a_2.I(composer, R.string.translation_history_menu_more), null, h2.v_2.b(((z0_2) composerImpl.k(a1_2.a)).c(), 0.55f), composer, 0, 4);
                } else {
                    composerImpl.X();
                }
                return unit;
            }
            case 7: {
                ((Integer) object2).intValue();
                // Returns a fresh h0.b_2(1) for any Integer argument, so the result never depends
                // on the index passed in.
                return new h0.b_2(1);
            }
            case 8: {
                h0.v_2 listState = (h0.v_2) object2;
                // Reads g() from listState.d.b and then from listState.d.c. The array keeps that
                // order, so anything that reads the result back must use the same order.
                return vi.l_2.Q(new Integer[]{listState.d.b.g(), listState.d.c.g()});
            }
            case 9: {
                // Kinds 9 to 12 each send the boxed Integer on to a different n0_2 method on the
                // first argument and return that method's result unchanged.
                return ((n0_2) object).o((Integer) object2);
            }
            case 10: {
                return ((n0_2) object).A((Integer) object2);
            }
            case 11: {
                return ((n0_2) object).Y((Integer) object2);
            }
            case 12: {
                return ((n0_2) object).c((Integer) object2);
            }
            case 13: {
                k1.k composer = (k1.k) object;
                int changed = (Integer) object2;
                k1.h0_2 composerImpl = (k1.h0_2) composer;
                if (composerImpl.U(changed & 1, (changed & 3) != 2)) {
                    // Full-width box holding the upload server title.
                    a2.m_2 modifierCompanion = a2.m_2.a;
                    a2.p_2 modifier = h2_2.d(modifierCompanion, 1.0f);
                    // The measure policy, local map, key hash and resolved modifier are computed
                    // first, before h0() starts the node.
                    o0_2 measurePolicy = e0.q.d(a2.b_2.a, false);
                    int keyHash = Long.hashCode(composerImpl.T);
                    m1_2 localMap = composerImpl.m();
                    a2.p_2 modifier2 = a2.a_2.c(modifier, composer);
                    a3.g_2 nodeFactory = a3.h_2.b;
                    composerImpl.h0();
                    // When composerImpl.S is set, a new node is created with nodeFactory;
                    // otherwise r0() is called on the existing node.
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory);
                    } else {
                        composerImpl.r0();
                    }
                    // Writes the policy, local map, key hash and modifier into their a3.h_2 slots
                    // in this order, with the k1.q.E call on slot h placed between the key hash
                    // and the modifier.
                    k1.q.I(a3.h_2.f, measurePolicy, composer);
                    k1.q.I(a3.h_2.e, localMap, composer);
                    Integer keyHashBoxed = keyHash;
                    k1.q.I(a3.h_2.g, keyHashBoxed, composer);
                    k1.q.E(composer, a3.h_2.h);
                    k1.q.I(a3.h_2.d, modifier2, composer);
                    String title = a.a_2.I(composer, R.string.upload_server_title);
                    m0_2 baseStyle = ((j9_2) composerImpl.k(k9_2.b)).f;
                    p3.k fontWeight = p3.k.f;
                    long fontSize = vh.c_2.t(18);
                    // Copies the k9_2.b style's f entry, replacing its color with the scheme's
                    // c(), its size with vh.c_2.t(18) and its weight with p3.k.f.
                    m0_2 titleStyle = m0_2.a(baseStyle, ((z0_2) composerImpl.k(a1_2.a)).c(), fontSize, fontWeight, null, 0L, 0L, null, null, 16777208);
                    // The title fills the width and gets e0.c_2.C with 56 applied to its modifier.
                    // Alignment w3.k(3) and the other arguments are passed as given.
                    i9_2.b(title, e0.c_2.C(h2_2.d(modifierCompanion, 1.0f), 56, 0.0f, 2), 0L, 0L, null, null, 0L, null, new w3.k(3),
                            0L, 2, false, 1, 0, null, titleStyle, composer, 48, 3120, 54780);
                    // Comes after the text call, so the title is emitted between h0() and this
                    // q(true).
                    composerImpl.q(true);
                } else {
                    composerImpl.X();
                }
                return unit;
            }
            case 14: {
                Map map = ((i0.a1_2) object2).b();
                // An empty map from b() is turned into null, so callers get either null or a
                // non-empty map, never an empty one.
                return map.isEmpty() ? null : map;
            }
            case 15: {
                k1.k composer = (k1.k) object;
                int changed = (Integer) object2;
                k1.h0_2 composerImpl = (k1.h0_2) composer;
                if (composerImpl.U(changed & 1, (changed & 3) != 2)) {
                    // Uses h1.e0_2.b rather than g3_2.b to draw the icon from A(), with the
                    // localized help-link description.
                    h1.e0_2.b(com.facebook.imagepipeline.nativecode.c_2.A(), a.a_2.I(composer, R.string.server_jianguoyun_help_link_cd), null, 0L, composer, 0, 12);
                } else {
                    composerImpl.X();
                }
                return unit;
            }
            case 16: {
                k1.k composer = (k1.k) object;
                int changed = (Integer) object2;
                k1.h0_2 composerImpl = (k1.h0_2) composer;
                if (composerImpl.U(changed & 1, (changed & 3) != 2)) {
                    // Plain text with every style argument left at its default and mask 131070.
                    // Kinds 17, 19 and 22 follow the same pattern with their own strings.
                    i9_2.b(a.a_2.I(composer, R.string.cloud_oauth_title_dropbox), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composerImpl.X();
                }
                return unit;
            }
            case 17: {
                k1.k composer = (k1.k) object;
                int changed = (Integer) object2;
                k1.h0_2 composerImpl = (k1.h0_2) composer;
                if (composerImpl.U(changed & 1, (changed & 3) != 2)) {
                    i9_2.b(a.a_2.I(composer, R.string.cloud_oauth_browser_wait), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composerImpl.X();
                }
                return unit;
            }
            case 18: {
                k1.k composer = (k1.k) object;
                int changed = (Integer) object2;
                k1.h0_2 composerImpl = (k1.h0_2) composer;
                if (composerImpl.U(changed & 1, (changed & 3) != 2)) {
                    m2.c_2 painter = yh.a_2.K(R.drawable.ic_model_close, composer, 0);
                    z0_2 colorScheme = (z0_2) composerImpl.k(a1_2.a);
                    z0_2 defaultScheme = ThemeSchemes.defaultScheme;
                    // Blend the tint towards the secondary color unless i() holds for the current scheme.
                    long tint = colorScheme.i() ? ThemeColors.closeIcon : h2.f0_2.x(ThemeColors.closeIcon, h2.v_2.e, 0.35f);
                    // Draws the close painter with the fixed description "close" and the computed
                    // tint wrapped as h2.n_2(tint, 5).
                    y.n_2.c(painter, "close", null, null, null, 0.0f, new h2.n_2(tint, 5), composer, 56, 60);
                } else {
                    composerImpl.X();
                }
                return unit;
            }
            case 19: {
                k1.k composer = (k1.k) object;
                int changed = (Integer) object2;
                k1.h0_2 composerImpl = (k1.h0_2) composer;
                if (composerImpl.U(changed & 1, (changed & 3) != 2)) {
                    i9_2.b(a.a_2.I(composer, R.string.file_mutation_rename_title), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composerImpl.X();
                }
                return unit;
            }
            case 20: {
                k1.k composer = (k1.k) object;
                int changed = (Integer) object2;
                k1.h0_2 composerImpl = (k1.h0_2) composer;
                if (composerImpl.U(changed & 1, (changed & 3) != 2)) {
                    // The sort-sheet close drawable gets the localized cancel string as its
                    // description.
                    y.n_2.c(yh.a_2.K(R.drawable.ic_sort_sheet_close, composer, 0), a.a_2.I(composer, R.string.cancel), null, null, null, 0.0f, null, composer, 8, 124);
                } else {
                    composerImpl.X();
                }
                return unit;
            }
            case 21: {
                k1.k composer = (k1.k) object;
                int changed = (Integer) object2;
                k1.h0_2 composerImpl = (k1.h0_2) composer;
                if (composerImpl.U(changed & 1, (changed & 3) != 2)) {
                    // The description is an empty string, not null, and the flags are 56 and 124.
                    y.n_2.c(yh.a_2.K(R.drawable.close, composer, 0), "", null, null, null, 0.0f, null, composer, 56, 124);
                } else {
                    composerImpl.X();
                }
                return unit;
            }
            case 22: {
                k1.k composer = (k1.k) object;
                int changed = (Integer) object2;
                k1.h0_2 composerImpl = (k1.h0_2) composer;
                if (composerImpl.U(changed & 1, (changed & 3) != 2)) {
                    i9_2.b(a.a_2.I(composer, R.string.privacy_consent_title), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composerImpl.X();
                }
                return unit;
            }
            case 23: {
                k1.k composer = (k1.k) object;
                ((Integer) object2).intValue();
                // Like kinds 0 and 1, this ignores the flag value and passes k1.q.K(1).
                ComposeScreens.BackgroundImage(composer, k1.q.K(1));
                return unit;
            }
            case 24: {
                j0.q source = ((j0.u_2) object2).c;
                // Both fields of source are cast to int[]; a field of any other type throws
                // ClassCastException. Field c goes into the array before field d.
                return uh.g_2.z(new int[][]{(int[]) source.c, (int[]) source.d});
            }
            case 25: {
                k1.k composer = (k1.k) object;
                int changed = (Integer) object2;
                k1.h0_2 composerImpl = (k1.h0_2) composer;
                if (composerImpl.U(changed & 1, (changed & 3) != 2)) {
                    // Kinds 25 and 27 are identical, and so are 26 and 28. Each draws an icon with
                    // no description and no explicit color.
                    g3_2.b(kc.a_2.x(), null, null, 0L, composer, 48, 12);
                } else {
                    composerImpl.X();
                }
                return unit;
            }
            case 26: {
                k1.k composer = (k1.k) object;
                int changed = (Integer) object2;
                k1.h0_2 composerImpl = (k1.h0_2) composer;
                if (composerImpl.U(changed & 1, (changed & 3) != 2)) {
                    g3_2.b(qb.a_2.l(), null, null, 0L, composer, 48, 12);
                } else {
                    composerImpl.X();
                }
                return unit;
            }
            case 27: {
                k1.k composer = (k1.k) object;
                int changed = (Integer) object2;
                k1.h0_2 composerImpl = (k1.h0_2) composer;
                if (composerImpl.U(changed & 1, (changed & 3) != 2)) {
                    g3_2.b(kc.a_2.x(), null, null, 0L, composer, 48, 12);
                } else {
                    composerImpl.X();
                }
                return unit;
            }
            case 28: {
                k1.k composer = (k1.k) object;
                int changed = (Integer) object2;
                k1.h0_2 composerImpl = (k1.h0_2) composer;
                if (composerImpl.U(changed & 1, (changed & 3) != 2)) {
                    g3_2.b(qb.a_2.l(), null, null, 0L, composer, 48, 12);
                } else {
                    composerImpl.X();
                }
                return unit;
            }
            default: {
                k1.k composer = (k1.k) object;
                int changed = (Integer) object2;
                k1.h0_2 composerImpl = (k1.h0_2) composer;
                if (composerImpl.U(changed & 1, (changed & 3) != 2)) {
                    // The hint text's color is the scheme's f() passed through h2.v_2.b with 0.45.
                    // Its mask is 131066, not the 131070 used by the plain texts above, because a
                    // color is supplied.
                    i9_2.b(a.a_2.I(composer, R.string.page_bookmark_list_search_hint), null, h2.v_2.b(((z0_2) composerImpl.k(a1_2.a)).f(), 0.45f), 0L, null, null, 0L, null,
                            null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
                } else {
                    composerImpl.X();
                }
                return unit;
            }
        }
    }

    /**
     * The first argument is discarded and only n2 becomes kind, so this builds the same object as
     * the one-argument constructor.
     */
    public ComposeSectionContent(int ignored, int n2) {
        this.kind = n2;
    }
}
