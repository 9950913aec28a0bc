/*
 * Lays out one payment-order row: a coloured icon tile, a weighted middle column and a trailing
 * column. The middle column holds the title, then a date row with an amount badge, then a status
 * row with a calendar icon. The trailing column holds detail text, a coloured label and a chevron.
 * Every layout node follows the same order: build a policy, open with h0, create or reuse
 * depending on S, then apply setters for policy, locals, key, init and modifier, and close later
 * with q(true). Commodity type picks both the tile colour and the tile icon. Two vector icons are
 * built on first use and kept in static fields that all instances share.
 */
package app.orderhistory;

import app.ui.a1_2;
import app.ui.g3_2;
import app.ui.i9_2;
import app.ui.z0_2;

import a2.p_2;

import a3.p2_2;

import app.insets.b2_2;
import app.insets.d2_2;
import app.insets.h2_2;
import app.insets.w_2;
import app.insets.x_2;

import h2.f0_2;
import h2.r0_2;
import h2.v_2;
import h2.x0_2;

import java.util.ArrayList;

import jj.b0_2;

import k1.h0_2;
import k1.m1_2;
import k1.q;

import n2.u_2;

import net.fenriria.app.ui.subscription.model.HubAuthPaymentOrderDto;

import y2.o0_2;

public final class PaymentOrderContent implements ij.e_2 {

    /**
     * Only its commodity type is read, for the tile colour and icon.
     */
    public final HubAuthPaymentOrderDto order;
    public final String title;
    public final String date;
    /**
     * Colour of the amount text, and at 0.12 alpha the badge background behind it.
     */
    public final long accentColor;
    public final String amountText;
    public final String statusText;
    public final String detailText;
    /**
     * Its a field must hold the label String and its b field a v_2 colour; otherwise the casts in
     * invoke throw.
     */
    public final ui.i_2 labelPair;

    public PaymentOrderContent(
            HubAuthPaymentOrderDto order,
            String title,
            String date,
            long accentColor,
            String amountText,
            String statusText,
            String detailText,
            ui.i_2 labelPair) {
        this.order = order;
        this.title = title;
        this.date = date;
        this.accentColor = accentColor;
        this.amountText = amountText;
        this.statusText = statusText;
        this.detailText = detailText;
        this.labelPair = labelPair;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        k1.k composer = (k1.k) composerObject;
        int changed = (Integer) changedObject;
        // changed = 2 skips composition, while 0, 1 or 3 composes.
        boolean shouldCompose = (changed & 3) != 2;
        int forceFlag = changed & 1;
        h0_2 composerImpl = (h0_2) composer;
        p2_2 applier = composerImpl.a;
        if (composerImpl.U(forceFlag, shouldCompose)) {
            a2.m_2 baseModifier = a2.m_2.a;
            p_2 fullWidth = h2_2.d(baseModifier, 1.0F);
            // Shared value 12, used for the row padding, the gap after the tile and the calendar
            // icon size.
            float padding = 12;
            p_2 paddedRow = e0.c_2.A(fullWidth, padding);
            a2.f_2 centerVertically = a2.b_2.k;
            e0.b_2 rowArrangement = e0.i_2.a;
            // Row policy with vertical centring. Its arrangement and alignment are reused for the
            // date and status rows below.
            d2_2 rowPolicy = b2_2.a(rowArrangement, centerVertically, composer, 48);
            // Each node reads T's hash just before it opens, and setter g stores it as that node's
            // key.
            int rowKey = Long.hashCode(composerImpl.T);
            m1_2 rowLocals = composerImpl.m();
            p_2 rowModifier = a2.a_2.c(paddedRow, composer);
            a3.i_2.a0.getClass();
            a3.g_2 composableFactory = a3.h_2.b;
            // h0 opens the node. When S is set, l creates it from the factory; otherwise r0 reuses
            // the existing node. Every such open is matched by a q(true) further down.
            composerImpl.h0();
            if (composerImpl.S) {
                composerImpl.l(composableFactory);
            } else {
                composerImpl.r0();
            }
            // Setters f, e, g, h and d apply policy, locals, key, init and modifier in that order.
            // Each later node reuses the same five setters.
            a3.f_2 composeSetter = a3.h_2.f;
            q.I(composeSetter, rowPolicy, composer);
            a3.f_2 composeSetter2 = a3.h_2.e;
            q.I(composeSetter2, rowLocals, composer);
            Integer rowKeyBoxed = rowKey;
            a3.f_2 composeSetter3 = a3.h_2.g;
            q.I(composeSetter3, rowKeyBoxed, composer);
            a3.e_2 composeNodeInit = a3.h_2.h;
            q.E(composer, composeNodeInit);
            a3.f_2 composeSetter4 = a3.h_2.d;
            q.I(composeSetter4, rowModifier, composer);
            p_2 iconTile = e2.h_2.b(h2_2.l(baseModifier, 48), n0.f_2.a(10));
            HubAuthPaymentOrderDto order = this.order;
            // Icon tile colour depends on the commodity type
            int commodityType = order.getCommodityType();
            // Type 1 and type 2 each get their own colour. Every other value, including 0 or an
            // unknown type, falls to the third colour.
            long tileColor = commodityType != 1 ? commodityType != 2 ? f0_2.d(4286091420L) : f0_2.d(4284246976L)
                    : f0_2.d(4294930499L);
            r0_2 shape = f0_2.b;
            p_2 tileBackground = y.n_2.f(iconTile, tileColor, shape);
            o0_2 boxPolicy = e0.q.d(a2.b_2.e, false);
            int boxKey = Long.hashCode(composerImpl.T);
            m1_2 boxLocals = composerImpl.m();
            p_2 boxModifier = a2.a_2.c(tileBackground, composer);
            composerImpl.h0();
            if (composerImpl.S) {
                composerImpl.l(composableFactory);
            } else {
                composerImpl.r0();
            }
            q.I(composeSetter, boxPolicy, composer);
            q.I(composeSetter2, boxLocals, composer);
            // One call takes the same key, key setter and init that the outer row applied with
            // separate calls.
            i4.b_2.t(boxKey, composer, composeSetter3, composer, composeNodeInit);
            q.I(composeSetter4, boxModifier, composer);
            int commodityType2 = order.getCommodityType();
            // Uses the same three-way split as the tile colour, so icon and colour always agree
            // for a given commodity type.
            n2.f_2 commodityIcon = commodityType2 != 1 ? commodityType2 != 2 ? yh.a_2.v() : a.a_2.x()
                    : com.bumptech.glide.g_2.p();
            long iconTint = v_2.e;
            g3_2.b(commodityIcon, null, h2_2.l(baseModifier, 26), iconTint, composer, 3504, 0);
            // Closes the tile box, so the following spacer is placed back in the outer row.
            composerImpl.q(true);
            e0.c_2.g(h2_2.o(baseModifier, padding), composer);
            // The weight must be greater than zero; 1.0 passes this check before the weight
            // modifier is built.
            if (!(1.0F > 0.0)) {
                f0.a_2.a("invalid weight; must be greater than zero");
            }
            e0.m1_2 weightModifier = new e0.m1_2(1.0F, true);
            e0.d_2 columnArrangement = e0.i_2.c;
            x_2 columnPolicy = w_2.a(columnArrangement, a2.b_2.m, composer, 0);
            int columnKey = Long.hashCode(composerImpl.T);
            m1_2 columnLocals = composerImpl.m();
            p_2 columnModifier = a2.a_2.c(weightModifier, composer);
            composerImpl.h0();
            if (composerImpl.S) {
                composerImpl.l(composableFactory);
            } else {
                composerImpl.r0();
            }
            q.I(composeSetter, columnPolicy, composer);
            q.I(composeSetter2, columnLocals, composer);
            i4.b_2.t(columnKey, composer, composeSetter3, composer, composeNodeInit);
            q.I(composeSetter4, columnModifier, composer);
            // Title uses size t(15), weight p3.k.f and the full-opacity f() theme colour.
            p3.k titleWeight = p3.k.f;
            long titleSize = vh.c_2.t(15);
            k1.p2_2 colorSchemeKey = a1_2.a;
            h0_2 themeComposer = (h0_2) composer;
            long titleColor = ((z0_2) themeComposer.k(colorSchemeKey)).f();
            i9_2.b(title, null, titleColor, titleSize, null, titleWeight, 0L, null, null, 0L, 0, false, 2, 0, null,
                    null, composer, 199680, 3072, 122834);
            // Shared gap of 4, used for the vertical spacers, the badge corner and the gap after
            // the calendar icon.
            float smallGap = 4;
            e0.c_2.g(h2_2.f(baseModifier, smallGap), composer);
            d2_2 dateRowPolicy = b2_2.a(rowArrangement, centerVertically, composer, 48);
            int dateRowKey = Long.hashCode(composerImpl.T);
            m1_2 dateRowLocals = composerImpl.m();
            p_2 dateRowModifier = a2.a_2.c(baseModifier, composer);
            composerImpl.h0();
            if (composerImpl.S) {
                composerImpl.l(composableFactory);
            } else {
                composerImpl.r0();
            }
            q.I(composeSetter, dateRowPolicy, composer);
            q.I(composeSetter2, dateRowLocals, composer);
            i4.b_2.t(dateRowKey, composer, composeSetter3, composer, composeNodeInit);
            q.I(composeSetter4, dateRowModifier, composer);
            long dateSize = vh.c_2.t(11);
            // Date colour is the theme f() colour at 0.55 alpha. That sits between the status text
            // at 0.45 and the full-opacity title.
            long dateColor = v_2.b(((z0_2) themeComposer.k(colorSchemeKey)).f(), 0.55F);
            i9_2.b(this.date, null, dateColor, dateSize, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 3072, 0, 131058);
            e0.c_2.g(h2_2.o(baseModifier, 8), composer);
            long amountSize = vh.c_2.t(10);
            p_2 badgeClip = e2.h_2.b(baseModifier, n0.f_2.a(smallGap));
            long accentColor = this.accentColor;
            // Badge steps: clip to corner 4, paint the accent at 0.12 alpha in that shape, then
            // pad 6 by 2. The amount text therefore sits on a faint tint of its own colour.
            p_2 badge = e0.c_2.B(y.n_2.f(badgeClip, v_2.b(accentColor, 0.12F), shape), 6, 2);
            i9_2.b(amountText, badge, accentColor, amountSize, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composer, 3072, 0, 131056);
            // Closes the date row before the gap and the status row.
            composerImpl.q(true);
            e0.c_2.g(h2_2.f(baseModifier, smallGap), composer);
            d2_2 statusRowPolicy = b2_2.a(rowArrangement, centerVertically, composer, 48);
            int statusRowKey = Long.hashCode(composerImpl.T);
            m1_2 statusRowLocals = composerImpl.m();
            p_2 statusRowModifier = a2.a_2.c(baseModifier, composer);
            composerImpl.h0();
            if (composerImpl.S) {
                composerImpl.l(composableFactory);
            } else {
                composerImpl.r0();
            }
            q.I(composeSetter, statusRowPolicy, composer);
            q.I(composeSetter2, statusRowLocals, composer);
            i4.b_2.t(statusRowKey, composer, composeSetter3, composer, composeNodeInit);
            q.I(composeSetter4, statusRowModifier, composer);
            // Calendar icon vector, built once and cached
            n2.f_2 calendarIcon = com.bumptech.glide.f_2.c;
            if (calendarIcon == null) {
                n2.e_2 imageVectorBuilder = new n2.e_2("Filled.CalendarMonth", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0,
                        false, 96);
                int fillType = n2.h0_2.a;
                x0_2 brush = new x0_2(v_2.b);
                b0_2 pathBuilder = new b0_2();
                pathBuilder.j(19.0F, 4.0F);
                pathBuilder.g(-1.0F);
                pathBuilder.m(2.0F);
                pathBuilder.g(-2.0F);
                pathBuilder.n(2.0F);
                pathBuilder.f(8.0F);
                pathBuilder.m(2.0F);
                pathBuilder.f(6.0F);
                pathBuilder.n(2.0F);
                pathBuilder.f(5.0F);
                pathBuilder.d(3.89F, 4.0F, 3.01F, 4.9F, 3.01F, 6.0F);
                pathBuilder.h(3.0F, 20.0F);
                pathBuilder.e(0.0F, 1.1F, 0.89F, 2.0F, 2.0F, 2.0F);
                pathBuilder.g(14.0F);
                pathBuilder.e(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                pathBuilder.m(6.0F);
                pathBuilder.d(21.0F, 4.9F, 20.1F, 4.0F, 19.0F, 4.0F);
                pathBuilder.c();
                pathBuilder.j(19.0F, 20.0F);
                pathBuilder.f(5.0F);
                pathBuilder.m(10.0F);
                pathBuilder.g(14.0F);
                pathBuilder.m(20.0F);
                pathBuilder.c();
                pathBuilder.j(9.0F, 14.0F);
                pathBuilder.f(7.0F);
                pathBuilder.n(-2.0F);
                pathBuilder.g(2.0F);
                pathBuilder.m(14.0F);
                pathBuilder.c();
                pathBuilder.j(13.0F, 14.0F);
                pathBuilder.g(-2.0F);
                pathBuilder.n(-2.0F);
                pathBuilder.g(2.0F);
                pathBuilder.m(14.0F);
                pathBuilder.c();
                pathBuilder.j(17.0F, 14.0F);
                pathBuilder.g(-2.0F);
                pathBuilder.n(-2.0F);
                pathBuilder.g(2.0F);
                pathBuilder.m(14.0F);
                pathBuilder.c();
                pathBuilder.j(9.0F, 18.0F);
                pathBuilder.f(7.0F);
                pathBuilder.n(-2.0F);
                pathBuilder.g(2.0F);
                pathBuilder.m(18.0F);
                pathBuilder.c();
                pathBuilder.j(13.0F, 18.0F);
                pathBuilder.g(-2.0F);
                pathBuilder.n(-2.0F);
                pathBuilder.g(2.0F);
                pathBuilder.m(18.0F);
                pathBuilder.c();
                pathBuilder.j(17.0F, 18.0F);
                pathBuilder.g(-2.0F);
                pathBuilder.n(-2.0F);
                pathBuilder.g(2.0F);
                pathBuilder.m(18.0F);
                pathBuilder.c();
                // The finished path is added with a solid brush, and b() then produces the vector
                // that is cached.
                n2.e_2.a(imageVectorBuilder, pathBuilder.a, brush);
                calendarIcon = imageVectorBuilder.b();
                com.bumptech.glide.f_2.c = calendarIcon;
            }
            // Drawn at size 12 in the f() colour at 0.4 alpha.
            g3_2.b(calendarIcon, null, h2_2.l(baseModifier, padding),
                    v_2.b(((z0_2) themeComposer.k(colorSchemeKey)).f(), 0.4F), composer, 432, 0);
            e0.c_2.g(h2_2.o(baseModifier, smallGap), composer);
            long statusSize = vh.c_2.t(11);
            long statusColor = v_2.b(((z0_2) themeComposer.k(colorSchemeKey)).f(), 0.45F);
            i9_2.b(statusText, null, statusColor, statusSize, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composer, 3072, 0, 131058);
            // These two closes end the status row and then the weighted middle column, in that
            // order.
            composerImpl.q(true);
            composerImpl.q(true);
            // Trailing column using alignment a2.b_2.o, unlike the middle column's a2.b_2.m.
            x_2 trailingPolicy = w_2.a(columnArrangement, a2.b_2.o, composer, 48);
            int trailingKey = Long.hashCode(composerImpl.T);
            m1_2 trailingLocals = composerImpl.m();
            p_2 trailingModifier = a2.a_2.c(baseModifier, composer);
            composerImpl.h0();
            if (composerImpl.S) {
                composerImpl.l(composableFactory);
            } else {
                composerImpl.r0();
            }
            q.I(composeSetter, trailingPolicy, composer);
            q.I(composeSetter2, trailingLocals, composer);
            i4.b_2.t(trailingKey, composer, composeSetter3, composer, composeNodeInit);
            q.I(composeSetter4, trailingModifier, composer);
            p3.k detailWeight = p3.k.g;
            long detailSize = vh.c_2.t(15);
            long detailColor = ((z0_2) themeComposer.k(colorSchemeKey)).f();
            i9_2.b(detailText, null, detailColor, detailSize, null, detailWeight, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, 199680, 0, 131026);
            e0.c_2.g(h2_2.f(baseModifier, smallGap), composer);
            ui.i_2 label = labelPair;
            // label.a is cast to String, and the colour comes from the a field of label.b cast to
            // v_2.
            String labelText = (String) label.a;
            long labelSize = vh.c_2.t(12);
            i9_2.b(labelText, null, ((v_2) label.b).a, labelSize, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composer, 3072, 0, 131058);
            // Chevron icon vector, built once and cached
            n2.f_2 chevronIcon = a.a_2.b;
            if (chevronIcon == null) {
                n2.e_2 imageVectorBuilder = new n2.e_2("Outlined.ChevronRight", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0,
                        false, 96);
                int fillType = n2.h0_2.a;
                x0_2 brush = new x0_2(v_2.b);
                ArrayList pathNodes = new ArrayList<>(32);
                pathNodes.add(new n2.n_2(10.0F, 6.0F));
                pathNodes.add(new n2.m_2(8.59F, 7.41F));
                pathNodes.add(new n2.m_2(13.17F, 12.0F));
                pathNodes.add(new u_2(-4.58F, 4.59F));
                pathNodes.add(new n2.m_2(10.0F, 18.0F));
                pathNodes.add(new u_2(6.0F, -6.0F));
                pathNodes.add(new u_2(-6.0F, -6.0F));
                pathNodes.add(n2.j.c);
                n2.e_2.a(imageVectorBuilder, pathNodes, brush);
                chevronIcon = imageVectorBuilder.b();
                a.a_2.b = chevronIcon;
            }
            // At 0.25 alpha the chevron is the faintest element in the row.
            long chevronColor = v_2.b(((z0_2) themeComposer.k(colorSchemeKey)).f(), 0.25F);
            g3_2.b(chevronIcon, null, h2_2.l(baseModifier, 18), chevronColor, composer, 432, 0);
            // These two closes end the trailing column and then the outer row, bringing the count
            // to six q(true) calls for the six opened nodes.
            composerImpl.q(true);
            composerImpl.q(true);
        } else {
            // X() runs and no node is opened, so no q(true) is needed on this path.
            composerImpl.X();
        }
        return ui.q.a;
    }
}
