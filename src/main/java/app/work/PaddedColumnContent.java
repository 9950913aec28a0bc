/*
 * Draws a skeleton card as a composable body: an outer column holds a header bar and a padded
 * inner column with a title bar, a row of two pills, two text bars and a footer bar. Every bar is
 * painted by PlaceholderModifiers.placeholderBackground with the same color and content. Each of
 * the three layout nodes is opened with h0, created or reused, given measure policy, local map,
 * key hash and modifier in that order, then closed with q(true).
 */
package app.work;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.insets.d2_2;
import app.insets.h2_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import layout.LayoutShortcuts;
import model.ListItemData;
import node.NodeUpdates;
import placeholder.PlaceholderModifiers;

public final class PaddedColumnContent implements Function2 {
    /**
     * Only the header bar uses this value; the other bars have fixed sizes.
     */
    public final float spacing;
    /**
     * The color and content are forwarded unchanged to every placeholderBackground call.
     */
    public final long color;
    public final ListItemData content;

    public PaddedColumnContent(float spacing, long color, ListItemData content) {
        this.spacing = spacing;
        this.color = color;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        // With 2, changed is false and flags is 0; with 3, changed is true and flags is 1. U uses
        // them to choose between emitting and skipping.
        boolean changed = (intValue & 3) != 2;
        int flags = intValue & 1;
        k1.h0_2 composerImpl = (k1.h0_2) composer;
        if (composerImpl.U(flags, changed)) {
            // Outer column node
            e0.h0_2 fillMaxWidth = h2_2.c;
            e0.d_2 verticalArrangement = e0.i_2.c;
            a2.e_2 horizontalAlignment = a2.b_2.m;
            e0.x_2 columnPolicy = e0.w_2.a(verticalArrangement, horizontalAlignment, composer, 0);
            // The key hash is read from T just before each node opens.
            int keyHash = Long.hashCode(composerImpl.T);
            k1.m1_2 localMap = composerImpl.m();
            Modifier materialized = a2.a_2.c(fillMaxWidth, composer);
            a3.g_2 nodeFactory = a3.h_2.b;
            composerImpl.h0();
            // S picks between creating a node from nodeFactory and reusing one through r0. Both
            // paths then get the same setters.
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.r0();
            }
            // The other two nodes use the same setter order: measure policy, local map, key hash
            // with its apply step, then modifier.
            a3.f_2 setMeasurePolicy = a3.h_2.f;
            k1.q.I(setMeasurePolicy, columnPolicy, composer);
            a3.f_2 setLocalMap = a3.h_2.e;
            k1.q.I(setLocalMap, localMap, composer);
            Integer keyHashValue = keyHash;
            a3.f_2 setKeyHash = a3.h_2.g;
            k1.q.I(setKeyHash, keyHashValue, composer);
            a3.e_2 applyKeyHash = a3.h_2.h;
            k1.q.E(composer, applyKeyHash);
            a3.f_2 setModifier = a3.h_2.d;
            k1.q.I(setModifier, materialized, composer);
            a2.m_2 companion = a2.m_2.a;
            // Header placeholder with rounded top corners
            Modifier headerModifier = h2_2.f(h2_2.d(companion, 1.0F), this.spacing);
            float dp16 = 16;
            // The clip is applied before placeholderBackground, so the painted fill follows the
            // clipped shape.
            Modifier clippedHeader = e2.h_2.b(headerModifier, n0.f_2.b(dp16, dp16, 0.0F, 12));
            long color = this.color;
            ListItemData content = this.content;
            e0.q.a(PlaceholderModifiers.placeholderBackground(clippedHeader, color, content), composer, 0);
            // Padded body column node
            Modifier bodyModifier = e0.y_2.a(h2_2.d(companion, 1.0F));
            float dp14 = 14;
            float dp12 = 12;
            Modifier paddedBody = e0.c_2.B(bodyModifier, dp14, dp12);
            e0.x_2 bodyPolicy = e0.w_2.a(verticalArrangement, horizontalAlignment, composer, 0);
            int bodyKeyHash = Long.hashCode(composerImpl.T);
            k1.m1_2 bodyLocalMap = composerImpl.m();
            Modifier bodyMaterialized = a2.a_2.c(paddedBody, composer);
            composerImpl.h0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.r0();
            }
            k1.q.I(setMeasurePolicy, bodyPolicy, composer);
            k1.q.I(setLocalMap, bodyLocalMap, composer);
            // Does the key-hash set and apply steps that the outer column does one by one.
            NodeUpdates.updateCompositeKeyHash(bodyKeyHash, composer, setKeyHash, composer, applyKeyHash);
            k1.q.I(setModifier, bodyMaterialized, composer);
            Modifier titleModifier = h2_2.f(h2_2.d(companion, 0.88F), 18);
            float dp4 = 4;
            e0.q.a(PlaceholderModifiers.placeholderBackground(e2.h_2.b(titleModifier, n0.f_2.a(dp4)), color, content), composer, 0);
            float dp8 = 8;
            e0.c_2.g(h2_2.f(companion, dp8), composer);
            // Row node holding two pill placeholders
            d2_2 rowPolicy = e0.b2_2.a(e0.i_2.g(6), a2.b_2.j, composer, 6);
            int rowKeyHash = Long.hashCode(composerImpl.T);
            k1.m1_2 rowLocalMap = composerImpl.m();
            Modifier rowMaterialized = a2.a_2.c(companion, composer);
            composerImpl.h0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.r0();
            }
            k1.q.I(setMeasurePolicy, rowPolicy, composer);
            k1.q.I(setLocalMap, rowLocalMap, composer);
            NodeUpdates.updateCompositeKeyHash(rowKeyHash, composer, setKeyHash, composer, applyKeyHash);
            k1.q.I(setModifier, rowMaterialized, composer);
            // Opens a group around the loop. The q(false) below closes it.
            composerImpl.d0(-1600080422);
            // Makes two identical pills from 56 and 22. They get 999 as the rounding argument,
            // while the text bars get 4.
            for (int i = 0; i < 2; i++) {
                e0.q.a(PlaceholderModifiers.placeholderBackground(e2.h_2.b(h2_2.f(h2_2.o(companion, 56), 22), n0.f_2.a(999)), color, content), composer, 0);
            }
            composerImpl.q(false);
            // Closes the row node.
            composerImpl.q(true);
            e0.c_2.g(h2_2.f(companion, dp12), composer);
            e0.q.a(PlaceholderModifiers.placeholderBackground(e2.h_2.b(h2_2.f(h2_2.d(companion, 0.72F), dp14), n0.f_2.a(dp4)), color, content), composer, 0);
            // A spacer of 8 comes first, then the second text bar at 0.55 of the width.
            e0.q.a(PlaceholderModifiers.placeholderBackground(e2.h_2.b(h2_2.f(LayoutShortcuts.spacerThenFillWidth(companion, dp8, composer, companion, 0.55F), dp14), n0.f_2.a(dp4)), color, content), composer, 0);
            // Spacer built with e0.y_2.a, as on the body column, placed between the text bars and
            // the footer bar.
            e0.c_2.g(e0.y_2.a(companion), composer);
            e0.q.a(PlaceholderModifiers.placeholderBackground(e2.h_2.b(h2_2.f(h2_2.o(companion, 96), dp16), n0.f_2.a(dp4)), color, content), composer, 0);
            // Closes the body column and then the outer column, in reverse of their h0 openings.
            composerImpl.q(true);
            composerImpl.q(true);
        } else {
            // Skip path; no nodes are emitted.
            composerImpl.X();
        }
        return Unit.INSTANCE;
    }
}
