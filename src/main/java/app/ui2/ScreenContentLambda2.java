/*
 * Holds up to thirty Compose content bodies, cases 0 to 28 plus a default, in one object that
 * implements ij.f_2; the int fixed at construction picks which body the three-argument invoke
 * runs. Most bodies cast the first argument to a scope type and pass it to jj.l_2.e with a
 * receiver label, read two flags from the Integer third argument, and emit their content only when
 * composerImpl.U returns true, otherwise calling X. Case 10 emits without that check, case 11
 * returns a modifier instead of ui.q.a, and case 25 hands off to renderSyncStatus. Three icon
 * vectors are built on first use and kept in static fields of other classes (ai.d_2.e,
 * com.bumptech.glide.e_2.a, qd.a_2.d), so later calls from any instance reuse the same object.
 */
package app.ui2;

import app.ui.d7_2;
import app.ui.g3_2;
import app.ui.i9_2;
import app.ui.j9_2;
import app.ui.k9_2;
import app.ui.v6;

import android.content.res.Configuration;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.coroutines.SubscriptionDimens;
import app.coroutines.SubscriptionScreens;
import app.ui.layout.LibraryLayoutKt;

import app.insets.h2_2;

import java.util.ArrayList;

import k1.p2_2;

import net.fenriria.app.R;

/**
 * One instance stands for one body. Callers create it with the id of the body they want and then
 * pass the instance wherever an ij.f_2 is expected.
 */
public final class ScreenContentLambda2 implements ij.f_2 {
    /**
     * Read on every invoke call and never changed, so a given instance always runs the same body.
     * Values outside 0 to 28 are not rejected; they all run the default body.
     */
    public final int id;

    /**
     * Accepts any int, including negative ones; an unknown id only shows up later as the default
     * body.
     */
    public ScreenContentLambda2(int id) {
        this.id = id;
    }

    /**
     * Body for id 25, kept out of the switch because it is the longest. It builds a measure policy
     * from e0.i_2.g(6) and alignment a2.b_2.k, emits one layout node with that policy, and adds
     * three children in order: the cached cloud icon, the sync-status hint carrying weight 1.0f,
     * and the operation_edit string. The content emitted between h0 and q(true) must keep that
     * order.
     */
    private final Object renderSyncStatus(Object scope, Object composerObj, Object changedObj) {
        g0.c_2 itemScope = (g0.c_2) scope;
        k1.k composer = (k1.k) composerObj;
        int changed = ((Integer) changedObj).intValue();
        jj.l_2.e(itemScope, "$this$item");
        // Only bits 0 and 4 of changed matter, and shouldRender is false only when bit 4 is set
        // and bit 0 is clear. For example, changed 16 gives 16 & 17 = 16, so shouldRender is
        // false; changed 17 gives 17 and changed 0 gives 0, so both are true.
        boolean shouldRender = (changed & 0x11) != 16;
        int force = changed & 1;
        k1.h0_2 composerImpl = (k1.h0_2) composer;
        // When U returns false, control goes to X at the end and none of the node, icon or text
        // calls below run.
        if (composerImpl.U(force, shouldRender)) {
            a2.f_2 verticalAlignment = a2.b_2.k;
            e0.d2_2 measurePolicy = e0.b2_2.a(e0.i_2.g(6), verticalAlignment, composer, 54);
            // Long.hashCode folds the 64-bit T into an int by XOR-ing its high and low halves. For
            // example, T = 0x1_00000002 gives 1 ^ 2 = 3. The same value is stored under a3.h_2.g a
            // few lines down.
            int compositeKeyHash = Long.hashCode(composerImpl.T);
            k1.m1_2 localMap = composerImpl.m();
            a2.m_2 modifier = a2.m_2.a;
            a2.p_2 materializedModifier = a2.a_2.c(modifier, composer);
            a3.i_2.a0.getClass();
            a3.g_2 nodeFactory = a3.h_2.b;
            // Emits the row layout node.
            composerImpl.h0();
            // Exactly one of the two calls runs. The factory is handed to l only while S is set;
            // otherwise r0 is called and the factory goes unused.
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.r0();
            }
            // The values are written under the a3.h_2 keys f, e, g, then E with h, then d. Case 9
            // uses the same sequence, so the pairing of each key with its value has to stay as it
            // is in both places.
            k1.q.I(a3.h_2.f, measurePolicy, composer);
            k1.q.I(a3.h_2.e, localMap, composer);
            // Autoboxing here turns the int hash into the Integer value passed alongside key g.
            Integer keyHash = compositeKeyHash;
            k1.q.I(a3.h_2.g, keyHash, composer);
            k1.q.E(composer, a3.h_2.h);
            k1.q.I(a3.h_2.d, materializedModifier, composer);
            // Builds the icon vector once and caches it.
            n2.f_2 icon = ai.d_2.e;
            if (icon == null) {
                // The name string and the 24f sizes describe the vector. The boolean argument is
                // false here and true for the AutoMirrored arrow in case 9.
                n2.e_2 builder = new n2.e_2("Outlined.CloudDone", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                int fillType = n2.h0_2.a;
                h2.x0_2 fill = new h2.x0_2(h2.v_2.b);
                // The path is made of three closed subpaths, each ended by c(). The fillType read
                // just above is not used afterwards.
                jj.b0_2 pathBuilder = new jj.b0_2();
                pathBuilder.j(19.35f, 10.04f);
                pathBuilder.d(18.67f, 6.59f, 15.64f, 4.0f, 12.0f, 4.0f);
                pathBuilder.d(9.11f, 4.0f, 6.6f, 5.64f, 5.35f, 8.04f);
                pathBuilder.d(2.34f, 8.36f, 0.0f, 10.91f, 0.0f, 14.0f);
                pathBuilder.e(0.0f, 3.31f, 2.69f, 6.0f, 6.0f, 6.0f);
                pathBuilder.g(13.0f);
                pathBuilder.e(2.76f, 0.0f, 5.0f, -2.24f, 5.0f, -5.0f);
                pathBuilder.e(0.0f, -2.64f, -2.05f, -4.78f, -4.65f, -4.96f);
                pathBuilder.c();
                pathBuilder.j(19.0f, 18.0f);
                pathBuilder.h(6.0f, 18.0f);
                pathBuilder.e(-2.21f, 0.0f, -4.0f, -1.79f, -4.0f, -4.0f);
                pathBuilder.e(0.0f, -2.05f, 1.53f, -3.76f, 3.56f, -3.97f);
                pathBuilder.i(1.07f, -0.11f);
                pathBuilder.i(0.5f, -0.95f);
                pathBuilder.d(8.08f, 7.14f, 9.94f, 6.0f, 12.0f, 6.0f);
                pathBuilder.e(2.62f, 0.0f, 4.88f, 1.86f, 5.39f, 4.43f);
                pathBuilder.i(0.3f, 1.5f);
                pathBuilder.i(1.53f, 0.11f);
                pathBuilder.e(1.56f, 0.1f, 2.78f, 1.41f, 2.78f, 2.96f);
                pathBuilder.e(0.0f, 1.65f, -1.35f, 3.0f, -3.0f, 3.0f);
                pathBuilder.c();
                pathBuilder.j(10.0f, 14.18f);
                pathBuilder.i(-2.09f, -2.09f);
                pathBuilder.h(6.5f, 13.5f);
                pathBuilder.h(10.0f, 17.0f);
                pathBuilder.i(6.01f, -6.01f);
                pathBuilder.i(-1.41f, -1.41f);
                pathBuilder.c();
                // Attaches the collected path nodes with the fill to the builder, and b() then
                // produces the vector that gets cached.
                n2.e_2.a(builder, pathBuilder.a, fill);
                icon = builder.b();
                ai.d_2.e = icon;
            }
            p2_2 colorSchemeKey = a1.a1_2.a;
            // The color scheme is looked up through composerImpl.k with key a1.a1_2.a and cast to
            // a1.z0_2. Its c() color is passed to v_2.b with 0.55f for the icon and with 0.6f for
            // the hint below, so both derive from the same scheme color.
            long iconTint = h2.v_2.b(((a1.z0_2) composerImpl.k(colorSchemeKey)).c(), 0.55f);
            // The icon size comes from h2_2.l on the bare modifier with 14, while cases 12 and 20
            // pass 18 and 22 for their icons.
            g3_2.b(icon, null, h2_2.l(modifier, 14), iconTint, composer, 432, 0);
            String hint = a.a_2.I(composer, R.string.translation_history_sync_status_hint);
            p2_2 typographyKey = k9_2.b;
            l3.m0_2 textStyle = ((j9_2) composerImpl.k(typographyKey)).l;
            // The hint reads the color scheme again rather than reusing the value from the icon
            // lookup, so both lookups return what k yields for that key at this point.
            long hintColor = h2.v_2.b(((a1.z0_2) composerImpl.k(colorSchemeKey)).c(), 0.6f);
            // The weight passed below is the literal 1.0f, which satisfies this greater-than-zero
            // test. Only a zero or negative weight would reach f0.a_2.a with the message.
            if (!(1.0f > 0.0)) {
                f0.a_2.a("invalid weight; must be greater than zero");
            }
            // The hint gets the weighted modifier e0.m1_2(1.0f, true) and typography style l. The
            // edit label that follows gets no modifier.
            i9_2.b(hint, new e0.m1_2(1.0f, true), hintColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 65528);
            // The edit label's style is derived through l3.m0_2.a from the same typography style
            // l, with the scheme's g() color and p3.k.e. That keeps it in the hint's type scale
            // but with its own color.
            i9_2.b(a.a_2.I(composer, R.string.operation_edit), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, l3.m0_2.a(((j9_2) composerImpl.k(typographyKey)).l, ((a1.z0_2) composerImpl.k(colorSchemeKey)).g(), 0L, p3.k.e, null, 0L, 0L, null, null, 16777210), composer, 0, 0, 65534);
            // Runs after all three children and matches the h0 call made before the node was
            // emitted; the else branch makes neither call.
            composerImpl.q(true);
        } else {
            // Reached only when U returned false, so nothing in this body is emitted on that path.
            composerImpl.X();
        }
        // Every rendering body returns this same ui.q.a value; case 11 is the only one that
        // returns something else.
        return ui.q.a;
    }

    @Override
    public final Object invoke(Object scope, Object composerObj, Object changedObj) {
        int id = this.id;
        // Base modifier from which the size and spacing modifiers in the cases are built; each
        // case derives new values from it rather than changing it.
        a2.m_2 modifier = a2.m_2.a;
        // Shared return value for the bodies that emit content.
        ui.q unit = ui.q.a;
        switch (id) {
            // Cases 0 to 3 differ only in the transfer string they show. Each passes the
            // "$this$TextButton" label and one string with the other arguments left at their zero
            // or null values and mask 131070.
            case 0:
                {
                    e0.e2_2 rowScope = (e0.e2_2) scope;
                    k1.k composer = (k1.k) composerObj;
                    int changed = ((Integer) changedObj).intValue();
                    jj.l_2.e(rowScope, "$this$TextButton");
                    // Same flag test as in renderSyncStatus. Changed 16 skips this body, while 0
                    // and 17 run it.
                    boolean shouldRender = (changed & 0x11) != 16;
                    int force = changed & 1;
                    k1.h0_2 composerImpl = (k1.h0_2) composer;
                    // On the rendering path the body emits a single string, so there is no h0 or q
                    // pair to keep balanced here.
                    if (composerImpl.U(force, shouldRender)) {
                        i9_2.b(a.a_2.I(composer, R.string.transfer_pause), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    } else {
                        composerImpl.X();
                    }
                    return unit;
                }
            // Shows the transfer_resume string; otherwise identical to case 0.
            case 1:
                {
                    e0.e2_2 rowScope = (e0.e2_2) scope;
                    k1.k composer = (k1.k) composerObj;
                    int changed = ((Integer) changedObj).intValue();
                    jj.l_2.e(rowScope, "$this$TextButton");
                    boolean shouldRender = (changed & 0x11) != 16;
                    int force = changed & 1;
                    k1.h0_2 composerImpl = (k1.h0_2) composer;
                    if (composerImpl.U(force, shouldRender)) {
                        i9_2.b(a.a_2.I(composer, R.string.transfer_resume), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    } else {
                        composerImpl.X();
                    }
                    return unit;
                }
            case 2:
                {
                    e0.e2_2 rowScope = (e0.e2_2) scope;
                    k1.k composer = (k1.k) composerObj;
                    int changed = ((Integer) changedObj).intValue();
                    jj.l_2.e(rowScope, "$this$TextButton");
                    boolean shouldRender = (changed & 0x11) != 16;
                    int force = changed & 1;
                    k1.h0_2 composerImpl = (k1.h0_2) composer;
                    if (composerImpl.U(force, shouldRender)) {
                        i9_2.b(a.a_2.I(composer, R.string.transfer_open), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    } else {
                        composerImpl.X();
                    }
                    return unit;
                }
            // Shows the transfer_remove string; otherwise identical to case 0.
            case 3:
                {
                    e0.e2_2 rowScope = (e0.e2_2) scope;
                    k1.k composer = (k1.k) composerObj;
                    int changed = ((Integer) changedObj).intValue();
                    jj.l_2.e(rowScope, "$this$TextButton");
                    boolean shouldRender = (changed & 0x11) != 16;
                    int force = changed & 1;
                    k1.h0_2 composerImpl = (k1.h0_2) composer;
                    if (composerImpl.U(force, shouldRender)) {
                        i9_2.b(a.a_2.I(composer, R.string.transfer_remove), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    } else {
                        composerImpl.X();
                    }
                    return unit;
                }
            // Unlike cases 0 to 3, this body passes a color built by h2.f0_2.d from a fixed
            // constant. It also uses flags 384 and mask 131066 where the plain cases use 0 and
            // 131070.
            case 4:
                {
                    e0.e2_2 rowScope = (e0.e2_2) scope;
                    k1.k composer = (k1.k) composerObj;
                    int changed = ((Integer) changedObj).intValue();
                    jj.l_2.e(rowScope, "$this$TextButton");
                    boolean shouldRender = (changed & 0x11) != 16;
                    int force = changed & 1;
                    k1.h0_2 composerImpl = (k1.h0_2) composer;
                    if (composerImpl.U(force, shouldRender)) {
                        // The color is rebuilt on every rendering call from the same constant, so
                        // it does not depend on the color scheme.
                        i9_2.b(a.a_2.I(composer, R.string.subscription_dialog_confirm_payment), null, h2.f0_2.d(4279613969L), 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 384, 0, 131066);
                    } else {
                        composerImpl.X();
                    }
                    return unit;
                }
            // Uses the fixed color h2.v_2.c with the same flags and mask as case 4, so the two
            // subscription dialog labels are set up the same way apart from color.
            case 5:
                {
                    e0.e2_2 rowScope = (e0.e2_2) scope;
                    k1.k composer = (k1.k) composerObj;
                    int changed = ((Integer) changedObj).intValue();
                    jj.l_2.e(rowScope, "$this$TextButton");
                    boolean shouldRender = (changed & 0x11) != 16;
                    int force = changed & 1;
                    k1.h0_2 composerImpl = (k1.h0_2) composer;
                    if (composerImpl.U(force, shouldRender)) {
                        // Only the string and the color differ from case 4.
                        i9_2.b(a.a_2.I(composer, R.string.subscription_dialog_cancel), null, h2.v_2.c, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 384, 0, 131066);
                    } else {
                        composerImpl.X();
                    }
                    return unit;
                }
            // Shows subscription_payment_confirm with default arguments, without the fixed colors
            // of cases 4 and 5.
            case 6:
                {
                    e0.e2_2 rowScope = (e0.e2_2) scope;
                    k1.k composer = (k1.k) composerObj;
                    int changed = ((Integer) changedObj).intValue();
                    jj.l_2.e(rowScope, "$this$TextButton");
                    boolean shouldRender = (changed & 0x11) != 16;
                    int force = changed & 1;
                    k1.h0_2 composerImpl = (k1.h0_2) composer;
                    if (composerImpl.U(force, shouldRender)) {
                        i9_2.b(a.a_2.I(composer, R.string.subscription_payment_confirm), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    } else {
                        composerImpl.X();
                    }
                    return unit;
                }
            // Item body that emits e0.c_2.g with a modifier built from
            // SubscriptionDimens.sectionSpacing and then LeadingSection. The spacing sits only
            // before the section.
            case 7:
                {
                    g0.c_2 itemScope = (g0.c_2) scope;
                    k1.k composer = (k1.k) composerObj;
                    int changed = ((Integer) changedObj).intValue();
                    jj.l_2.e(itemScope, "$this$item");
                    boolean shouldRender = (changed & 0x11) != 16;
                    int force = changed & 1;
                    k1.h0_2 composerImpl = (k1.h0_2) composer;
                    if (composerImpl.U(force, shouldRender)) {
                        // Must stay before LeadingSection to keep the spacing above it.
                        e0.c_2.g(h2_2.f(modifier, SubscriptionDimens.sectionSpacing), composer);
                        SubscriptionScreens.LeadingSection(composer, 0);
                    } else {
                        composerImpl.X();
                    }
                    return unit;
                }
            // Item body that puts the same sectionSpacing-based e0.c_2.g call both before and
            // after SpacedSection.
            case 8:
                {
                    g0.c_2 itemScope = (g0.c_2) scope;
                    k1.k composer = (k1.k) composerObj;
                    int changed = ((Integer) changedObj).intValue();
                    jj.l_2.e(itemScope, "$this$item");
                    boolean shouldRender = (changed & 0x11) != 16;
                    int force = changed & 1;
                    k1.h0_2 composerImpl = (k1.h0_2) composer;
                    if (composerImpl.U(force, shouldRender)) {
                        // Read once into a local so the calls on both sides of the section use the
                        // same value.
                        float spacing = SubscriptionDimens.sectionSpacing;
                        e0.c_2.g(h2_2.f(modifier, spacing), composer);
                        SubscriptionScreens.SpacedSection(composer, 0);
                        // Second use of the same spacing, after SpacedSection.
                        e0.c_2.g(h2_2.f(modifier, spacing), composer);
                    } else {
                        composerImpl.X();
                    }
                    return unit;
                }
            // Button body with the same node emission as renderSyncStatus, but arranged by
            // e0.i_2.e. Its children are, in order, the cached arrow icon, e0.c_2.g with width 4,
            // and one line of subscription-details text.
            case 9:
                {
                    e0.e2_2 rowScope = (e0.e2_2) scope;
                    k1.k composer = (k1.k) composerObj;
                    int changed = ((Integer) changedObj).intValue();
                    jj.l_2.e(rowScope, "$this$Button");
                    boolean shouldRender = (changed & 0x11) != 16;
                    int force = changed & 1;
                    k1.h0_2 composerImpl = (k1.h0_2) composer;
                    if (composerImpl.U(force, shouldRender)) {
                        a2.f_2 verticalAlignment = a2.b_2.k;
                        // Uses e0.i_2.e, where renderSyncStatus uses e0.i_2.g(6). The alignment
                        // and the flag 54 are the same.
                        e0.d2_2 measurePolicy = e0.b2_2.a(e0.i_2.e, verticalAlignment, composer, 54);
                        int compositeKeyHash = Long.hashCode(composerImpl.T);
                        k1.m1_2 localMap = composerImpl.m();
                        a2.p_2 materializedModifier = a2.a_2.c(modifier, composer);
                        a3.i_2.a0.getClass();
                        a3.g_2 nodeFactory = a3.h_2.b;
                        // Emits the row layout node.
                        composerImpl.h0();
                        if (composerImpl.S) {
                            composerImpl.l(nodeFactory);
                        } else {
                            composerImpl.r0();
                        }
                        k1.q.I(a3.h_2.f, measurePolicy, composer);
                        k1.q.I(a3.h_2.e, localMap, composer);
                        Integer keyHash = compositeKeyHash;
                        k1.q.I(a3.h_2.g, keyHash, composer);
                        k1.q.E(composer, a3.h_2.h);
                        k1.q.I(a3.h_2.d, materializedModifier, composer);
                        // Builds the icon vector once and caches it.
                        n2.f_2 icon = com.bumptech.glide.e_2.a;
                        if (icon == null) {
                            // The true passed here, paired with the AutoMirrored name, is the only
                            // difference in builder arguments from the other two icons.
                            n2.e_2 builder = new n2.e_2("AutoMirrored.Filled.ArrowForward", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96);
                            int fillType = n2.h0_2.a;
                            h2.x0_2 fill = new h2.x0_2(h2.v_2.b);
                            jj.b0_2 pathBuilder = new jj.b0_2();
                            // A single closed subpath, ended by the one c() call below.
                            pathBuilder.j(12.0f, 4.0f);
                            pathBuilder.i(-1.41f, 1.41f);
                            pathBuilder.h(16.17f, 11.0f);
                            pathBuilder.f(4.0f);
                            pathBuilder.n(2.0f);
                            pathBuilder.g(12.17f);
                            pathBuilder.i(-5.58f, 5.59f);
                            pathBuilder.h(12.0f, 20.0f);
                            pathBuilder.i(8.0f, -8.0f);
                            pathBuilder.c();
                            n2.e_2.a(builder, pathBuilder.a, fill);
                            icon = builder.b();
                            com.bumptech.glide.e_2.a = icon;
                        }
                        // One content color serves both the icon tint and the text color, so the
                        // two always match.
                        long contentColor = h2.v_2.e;
                        g3_2.b(icon, null, h2_2.l(modifier, 16), contentColor, composer, 3504, 0);
                        // Emits e0.c_2.g with a width of 4 from h2_2.o, between the icon and the
                        // text.
                        e0.c_2.g(h2_2.o(modifier, 4), composer);
                        // Text size comes from vh.c_2.t(12), with p3.k.f in the style slot. Flags
                        // 200064 and 3072 and mask 122834 go with the arguments supplied here and
                        // differ from the plain label bodies.
                        i9_2.b(a.a_2.I(composer, R.string.subscription_view_image_subscription_details), null, contentColor, vh.c_2.t(12), null, p3.k.f, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer, 200064, 3072, 122834);
                        // Matches the h0 call above, just as in renderSyncStatus.
                        composerImpl.q(true);
                    } else {
                        composerImpl.X();
                    }
                    return unit;
                }
            // The only body without the U/X check: it always calls d7_2.c. The first argument is a
            // v6 value, checked under the name "data".
            case 10:
                {
                    v6 data = (v6) scope;
                    k1.k composer = (k1.k) composerObj;
                    int changed = ((Integer) changedObj).intValue();
                    // The label is "data" rather than a "$this$" name, because here the first
                    // argument is a plain value and not a receiver scope.
                    jj.l_2.e(data, "data");
                    p2_2 colorSchemeKey = a1.a1_2.a;
                    k1.h0_2 composerImpl = (k1.h0_2) composer;
                    // changed & 0xe keeps bits 1 to 3 only, so 0x1F becomes 0xE (14) and 17
                    // becomes 0. Two colors are passed: the scheme's b() and a1.a1_2.b applied to
                    // that same b().
                    d7_2.c(data, null, null, ((a1.z0_2) composerImpl.k(colorSchemeKey)).b(), a1.a1_2.b(((a1.z0_2) composerImpl.k(colorSchemeKey)).b(), composerImpl), 0L, 0.0f, composerImpl, changed & 0xe, 206);
                    return unit;
                }
            // Modifier body. It receives the modifier being extended and returns a new modifier
            // instead of ui.q.a.
            case 11:
                {
                    a2.p_2 receiverModifier = (a2.p_2) scope;
                    k1.k composer = (k1.k) composerObj;
                    ((Integer) changedObj).getClass();
                    jj.l_2.e(receiverModifier, "$this$composed");
                    k1.h0_2 composerImpl = (k1.h0_2) composer;
                    // The d0 call with this fixed key is matched by q(false) before the return,
                    // with only the configuration read and the modifier building in between.
                    composerImpl.d0(1714928067);
                    // Screens whose smallest width is at least 600dp get bounded size limits first.
                    a2.p_2 result = ((Configuration) composerImpl.k(AndroidCompositionLocals_androidKt.a)).smallestScreenWidthDp >= 600 ? h2_2.d(h2_2.p(receiverModifier, LibraryLayoutKt.wideScreenMinSize, LibraryLayoutKt.wideScreenMaxSize), 1.0f) : h2_2.d(receiverModifier, 1.0f);
                    // Must run on both width paths before returning, which is why the choice is
                    // made in one expression above.
                    composerImpl.q(false);
                    return result;
                }
            // TextButton body showing an icon, e0.c_2.g with width 4, and the order_history_filter
            // string. The icon comes from kc.a_2.x() and is not cached in this class.
            case 12:
                {
                    e0.e2_2 rowScope = (e0.e2_2) scope;
                    k1.k composer = (k1.k) composerObj;
                    int changed = ((Integer) changedObj).intValue();
                    jj.l_2.e(rowScope, "$this$TextButton");
                    boolean shouldRender = (changed & 0x11) != 16;
                    int force = changed & 1;
                    k1.h0_2 composerImpl = (k1.h0_2) composer;
                    if (composerImpl.U(force, shouldRender)) {
                        // kc.a_2.x() is called on every rendering pass. Whether it caches its
                        // vector is decided inside that call.
                        n2.f_2 icon = kc.a_2.x();
                        p2_2 colorSchemeKey = a1.a1_2.a;
                        long tint = ((a1.z0_2) composerImpl.k(colorSchemeKey)).c();
                        // Icon size is 18. The icon tint and the text color below both come from
                        // the scheme's c(), so they stay in step.
                        g3_2.b(icon, null, h2_2.l(modifier, 18), tint, composerImpl, 432, 0);
                        e0.c_2.g(h2_2.o(modifier, 4), composerImpl);
                        // Text size is vh.c_2.t(14). Flags 3072 and mask 131058 go with the color
                        // and size supplied here.
                        i9_2.b(a.a_2.I(composerImpl, R.string.order_history_filter), null, ((a1.z0_2) composerImpl.k(colorSchemeKey)).c(), vh.c_2.t(14), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 3072, 0, 131058);
                    } else {
                        composerImpl.X();
                    }
                    return unit;
                }
            // Cases 13, 16 and 18 are identical bodies that show R.string.cancel. Each instance
            // renders the same label whichever of these ids it was built with.
            case 13:
                {
                    e0.e2_2 rowScope = (e0.e2_2) scope;
                    k1.k composer = (k1.k) composerObj;
                    int changed = ((Integer) changedObj).intValue();
                    jj.l_2.e(rowScope, "$this$TextButton");
                    boolean shouldRender = (changed & 0x11) != 16;
                    int force = changed & 1;
                    k1.h0_2 composerImpl = (k1.h0_2) composer;
                    if (composerImpl.U(force, shouldRender)) {
                        i9_2.b(a.a_2.I(composer, R.string.cancel), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    } else {
                        composerImpl.X();
                    }
                    return unit;
                }
            // Same single-string shape as case 0, but the receiver label is "$this$Button" and the
            // string is setting_login_now.
            case 14:
                {
                    e0.e2_2 rowScope = (e0.e2_2) scope;
                    k1.k composer = (k1.k) composerObj;
                    int changed = ((Integer) changedObj).intValue();
                    jj.l_2.e(rowScope, "$this$Button");
                    boolean shouldRender = (changed & 0x11) != 16;
                    int force = changed & 1;
                    k1.h0_2 composerImpl = (k1.h0_2) composer;
                    if (composerImpl.U(force, shouldRender)) {
                        i9_2.b(a.a_2.I(composer, R.string.setting_login_now), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    } else {
                        composerImpl.X();
                    }
                    return unit;
                }
            // Cases 15 and 17 are identical bodies that show R.string.submit.
            case 15:
                {
                    e0.e2_2 rowScope = (e0.e2_2) scope;
                    k1.k composer = (k1.k) composerObj;
                    int changed = ((Integer) changedObj).intValue();
                    jj.l_2.e(rowScope, "$this$TextButton");
                    boolean shouldRender = (changed & 0x11) != 16;
                    int force = changed & 1;
                    k1.h0_2 composerImpl = (k1.h0_2) composer;
                    if (composerImpl.U(force, shouldRender)) {
                        i9_2.b(a.a_2.I(composer, R.string.submit), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    } else {
                        composerImpl.X();
                    }
                    return unit;
                }
            // Same as case 13: the cancel label under "$this$TextButton".
            case 16:
                {
                    e0.e2_2 rowScope = (e0.e2_2) scope;
                    k1.k composer = (k1.k) composerObj;
                    int changed = ((Integer) changedObj).intValue();
                    jj.l_2.e(rowScope, "$this$TextButton");
                    boolean shouldRender = (changed & 0x11) != 16;
                    int force = changed & 1;
                    k1.h0_2 composerImpl = (k1.h0_2) composer;
                    if (composerImpl.U(force, shouldRender)) {
                        i9_2.b(a.a_2.I(composer, R.string.cancel), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    } else {
                        composerImpl.X();
                    }
                    return unit;
                }
            // Same as case 15: the submit label.
            case 17:
                {
                    e0.e2_2 rowScope = (e0.e2_2) scope;
                    k1.k composer = (k1.k) composerObj;
                    int changed = ((Integer) changedObj).intValue();
                    jj.l_2.e(rowScope, "$this$TextButton");
                    boolean shouldRender = (changed & 0x11) != 16;
                    int force = changed & 1;
                    k1.h0_2 composerImpl = (k1.h0_2) composer;
                    if (composerImpl.U(force, shouldRender)) {
                        i9_2.b(a.a_2.I(composer, R.string.submit), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    } else {
                        composerImpl.X();
                    }
                    return unit;
                }
            // Third copy of the cancel body, after cases 13 and 16.
            case 18:
                {
                    e0.e2_2 rowScope = (e0.e2_2) scope;
                    k1.k composer = (k1.k) composerObj;
                    int changed = ((Integer) changedObj).intValue();
                    jj.l_2.e(rowScope, "$this$TextButton");
                    boolean shouldRender = (changed & 0x11) != 16;
                    int force = changed & 1;
                    k1.h0_2 composerImpl = (k1.h0_2) composer;
                    if (composerImpl.U(force, shouldRender)) {
                        i9_2.b(a.a_2.I(composer, R.string.cancel), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    } else {
                        composerImpl.X();
                    }
                    return unit;
                }
            // Dropdown menu item showing translation_detail_delete_book in the scheme's b() color,
            // the same color case 24 uses for its remove-page item.
            case 19:
                {
                    e0.e2_2 rowScope = (e0.e2_2) scope;
                    k1.k composer = (k1.k) composerObj;
                    int changed = ((Integer) changedObj).intValue();
                    jj.l_2.e(rowScope, "$this$DropdownMenuItem");
                    boolean shouldRender = (changed & 0x11) != 16;
                    int force = changed & 1;
                    k1.h0_2 composerImpl = (k1.h0_2) composer;
                    if (composerImpl.U(force, shouldRender)) {
                        String label = a.a_2.I(composer, R.string.translation_detail_delete_book);
                        p2_2 colorSchemeKey = a1.a1_2.a;
                        // Mask 131066, rather than the 131070 of the plain menu items, goes with
                        // the color argument supplied here.
                        i9_2.b(label, null, ((a1.z0_2) composerImpl.k(colorSchemeKey)).b(), 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
                    } else {
                        composerImpl.X();
                    }
                    return unit;
                }
            // Button body: a cached play icon, e0.c_2.g with width 8, and the continue-translate
            // text. The icon tint and the text color are both the scheme's d().
            case 20:
                {
                    e0.e2_2 rowScope = (e0.e2_2) scope;
                    k1.k composer = (k1.k) composerObj;
                    int changed = ((Integer) changedObj).intValue();
                    jj.l_2.e(rowScope, "$this$Button");
                    boolean shouldRender = (changed & 0x11) != 16;
                    int force = changed & 1;
                    k1.h0_2 composerImpl = (k1.h0_2) composer;
                    if (composerImpl.U(force, shouldRender)) {
                        // Builds the icon vector once and caches it.
                        n2.f_2 icon = qd.a_2.d;
                        if (icon == null) {
                            n2.e_2 builder = new n2.e_2("Filled.PlayArrow", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                            int fillType = n2.h0_2.a;
                            h2.x0_2 fill = new h2.x0_2(h2.v_2.b);
                            // Capacity 32 is only the initial size; the list ends up holding the
                            // four nodes added below.
                            ArrayList pathNodes = new ArrayList<>(32);
                            pathNodes.add(new n2.n_2(8.0f, 5.0f));
                            pathNodes.add(new n2.z_2(14.0f));
                            pathNodes.add(new n2.u_2(11.0f, -7.0f));
                            // n2.j.c is a shared node value added as the last element, after the
                            // three nodes built from coordinates.
                            pathNodes.add(n2.j.c);
                            // Adds the node list and the fill to the builder, as the other icons
                            // do with pathBuilder.a.
                            n2.e_2.a(builder, pathNodes, fill);
                            icon = builder.b();
                            qd.a_2.d = icon;
                        }
                        p2_2 colorSchemeKey = a1.a1_2.a;
                        // Read once and used for the icon tint. The text below reads d() again, so
                        // both resolve to the same scheme color.
                        long tint = ((a1.z0_2) composerImpl.k(colorSchemeKey)).d();
                        g3_2.b(icon, null, h2_2.l(modifier, 22), tint, composerImpl, 432, 0);
                        e0.c_2.g(h2_2.o(modifier, 8), composerImpl);
                        // The style is derived through l3.m0_2.a from typography style g with
                        // p3.k.f. The text color is passed as an argument, not folded into the
                        // style.
                        i9_2.b(a.a_2.I(composerImpl, R.string.translation_detail_continue_translate), null, ((a1.z0_2) composerImpl.k(colorSchemeKey)).d(), 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, l3.m0_2.a(((j9_2) composerImpl.k(k9_2.b)).g, 0L, 0L, p3.k.f, null, 0L, 0L, null, null, 16777211), composerImpl, 0, 0, 65530);
                    } else {
                        composerImpl.X();
                    }
                    return unit;
                }
            // Item body showing the translation_detail_empty message in typography style j. Its
            // color is the scheme's c() passed with 0.75f to v_2.b, and its modifier is e0.c_2.A
            // with 20.
            case 21:
                {
                    g0.c_2 itemScope = (g0.c_2) scope;
                    k1.k composer = (k1.k) composerObj;
                    int changed = ((Integer) changedObj).intValue();
                    jj.l_2.e(itemScope, "$this$item");
                    boolean shouldRender = (changed & 0x11) != 16;
                    int force = changed & 1;
                    k1.h0_2 composerImpl = (k1.h0_2) composer;
                    if (composerImpl.U(force, shouldRender)) {
                        String message = a.a_2.I(composer, R.string.translation_detail_empty);
                        p2_2 typographyKey = k9_2.b;
                        l3.m0_2 textStyle = ((j9_2) composerImpl.k(typographyKey)).j;
                        // Case 26 does the same with 0.7f, so the two empty messages get slightly
                        // different colors.
                        long textColor = h2.v_2.b(((a1.z0_2) composerImpl.k(a1.a1_2.a)).c(), 0.75f);
                        // Flag 48 goes with the modifier argument that this body supplies.
                        i9_2.b(message, e0.c_2.A(modifier, 20), textColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 48, 0, 65528);
                    } else {
                        composerImpl.X();
                    }
                    return unit;
                }
            // Item body that emits only e0.c_2.g with h2_2.f(modifier, 8), and no text.
            case 22:
                {
                    g0.c_2 itemScope = (g0.c_2) scope;
                    k1.k composer = (k1.k) composerObj;
                    int changed = ((Integer) changedObj).intValue();
                    jj.l_2.e(itemScope, "$this$item");
                    boolean shouldRender = (changed & 0x11) != 16;
                    int force = changed & 1;
                    k1.h0_2 composerImpl = (k1.h0_2) composer;
                    if (composerImpl.U(force, shouldRender)) {
                        // The fixed 8 here does not depend on SubscriptionDimens, unlike cases 7
                        // and 8.
                        e0.c_2.g(h2_2.f(modifier, 8), composer);
                    } else {
                        composerImpl.X();
                    }
                    return unit;
                }
            // Dropdown menu item showing translation_detail_menu_open_reader with default
            // arguments.
            case 23:
                {
                    e0.e2_2 rowScope = (e0.e2_2) scope;
                    k1.k composer = (k1.k) composerObj;
                    int changed = ((Integer) changedObj).intValue();
                    jj.l_2.e(rowScope, "$this$DropdownMenuItem");
                    boolean shouldRender = (changed & 0x11) != 16;
                    int force = changed & 1;
                    k1.h0_2 composerImpl = (k1.h0_2) composer;
                    if (composerImpl.U(force, shouldRender)) {
                        i9_2.b(a.a_2.I(composer, R.string.translation_detail_menu_open_reader), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    } else {
                        composerImpl.X();
                    }
                    return unit;
                }
            // Menu item showing translation_detail_menu_remove_page in the scheme's b() color,
            // built the same way as case 19.
            case 24:
                {
                    e0.e2_2 rowScope = (e0.e2_2) scope;
                    k1.k composer = (k1.k) composerObj;
                    int changed = ((Integer) changedObj).intValue();
                    jj.l_2.e(rowScope, "$this$DropdownMenuItem");
                    boolean shouldRender = (changed & 0x11) != 16;
                    int force = changed & 1;
                    k1.h0_2 composerImpl = (k1.h0_2) composer;
                    if (composerImpl.U(force, shouldRender)) {
                        String label = a.a_2.I(composer, R.string.translation_detail_menu_remove_page);
                        p2_2 colorSchemeKey = a1.a1_2.a;
                        i9_2.b(label, null, ((a1.z0_2) composerImpl.k(colorSchemeKey)).b(), 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
                    } else {
                        composerImpl.X();
                    }
                    return unit;
                }
            // Goes straight to renderSyncStatus with the raw arguments; that method does its own
            // casts and flag check.
            case 25:
                return renderSyncStatus(scope, composerObj, changedObj);
            // Item body for the setting_translation_history_empty message. It mirrors case 21, but
            // uses modifier e0.c_2.A with 16 and passes 0.7f to v_2.b.
            case 26:
                {
                    g0.c_2 itemScope = (g0.c_2) scope;
                    k1.k composer = (k1.k) composerObj;
                    int changed = ((Integer) changedObj).intValue();
                    jj.l_2.e(itemScope, "$this$item");
                    boolean shouldRender = (changed & 0x11) != 16;
                    int force = changed & 1;
                    k1.h0_2 composerImpl = (k1.h0_2) composer;
                    if (composerImpl.U(force, shouldRender)) {
                        String message = a.a_2.I(composer, R.string.setting_translation_history_empty);
                        p2_2 typographyKey = k9_2.b;
                        l3.m0_2 textStyle = ((j9_2) composerImpl.k(typographyKey)).j;
                        // With 0.7f here and 0.75f in case 21, the two empty messages use
                        // different values on the same c() base.
                        long textColor = h2.v_2.b(((a1.z0_2) composerImpl.k(a1.a1_2.a)).c(), 0.7f);
                        i9_2.b(message, e0.c_2.A(modifier, 16), textColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 48, 0, 65528);
                    } else {
                        composerImpl.X();
                    }
                    return unit;
                }
            // Menu item showing translation_history_menu_open with default arguments.
            case 27:
                {
                    e0.e2_2 rowScope = (e0.e2_2) scope;
                    k1.k composer = (k1.k) composerObj;
                    int changed = ((Integer) changedObj).intValue();
                    jj.l_2.e(rowScope, "$this$DropdownMenuItem");
                    boolean shouldRender = (changed & 0x11) != 16;
                    int force = changed & 1;
                    k1.h0_2 composerImpl = (k1.h0_2) composer;
                    if (composerImpl.U(force, shouldRender)) {
                        i9_2.b(a.a_2.I(composer, R.string.translation_history_menu_open), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    } else {
                        composerImpl.X();
                    }
                    return unit;
                }
            // Menu item showing translation_history_menu_open_original with default arguments.
            case 28:
                {
                    e0.e2_2 rowScope = (e0.e2_2) scope;
                    k1.k composer = (k1.k) composerObj;
                    int changed = ((Integer) changedObj).intValue();
                    jj.l_2.e(rowScope, "$this$DropdownMenuItem");
                    boolean shouldRender = (changed & 0x11) != 16;
                    int force = changed & 1;
                    k1.h0_2 composerImpl = (k1.h0_2) composer;
                    if (composerImpl.U(force, shouldRender)) {
                        i9_2.b(a.a_2.I(composer, R.string.translation_history_menu_open_original), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    } else {
                        composerImpl.X();
                    }
                    return unit;
                }
            // Handles id 29 and every other value not listed above, including negative ids, by
            // showing the translation_history_menu_open_translated menu item.
            default:
                {
                    e0.e2_2 rowScope = (e0.e2_2) scope;
                    k1.k composer = (k1.k) composerObj;
                    int changed = ((Integer) changedObj).intValue();
                    jj.l_2.e(rowScope, "$this$DropdownMenuItem");
                    boolean shouldRender = (changed & 0x11) != 16;
                    int force = changed & 1;
                    k1.h0_2 composerImpl = (k1.h0_2) composer;
                    if (composerImpl.U(force, shouldRender)) {
                        i9_2.b(a.a_2.I(composer, R.string.translation_history_menu_open_translated), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    } else {
                        composerImpl.X();
                    }
                    return unit;
                }
        }
    }
}
