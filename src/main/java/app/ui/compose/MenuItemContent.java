/*
 * Three-argument composable lambda that renders one piece of item or icon content chosen by kind,
 * casting the receiver and the stored target differently in each kind. Kind 0 shows the target
 * string as text, and kind 1 runs a stored composable. Kind 2 passes a field of an r0.d_2,
 * together with the receiver's color, to t0.i_2.b. Kind 3 hands a Drawable to t0.n_2.a.a, and
 * other kinds pass a RemoteAction's icon to t0.n_2.a.b. Each body runs only when the composer's U
 * allows it and otherwise calls X.
 */
package app.ui.compose;

import app.ui.a1_2;
import app.ui.i9_2;
import app.ui.z0_2;

import android.app.RemoteAction;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;

import app.insets.e2_2;

import h2.v_2;

import k1.h0_2;

public final class MenuItemContent implements ij.f_2 {
    public final int kind;
    public final Object target;

    public MenuItemContent(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object flagsArg) {
        switch (this.kind) {
            case 0: {
                e2_2 rowScope = (e2_2) receiver;
                k1.k composer = (k1.k) composerArg;
                int flags = ((Number) flagsArg).intValue();
                jj.l_2.e(rowScope, "$this$DropdownMenuItem");
                boolean changed = (flags & 0x11) != 16;
                int force = flags & 1;
                h0_2 composerImpl = (h0_2) composer;
                if (composerImpl.U(force, changed)) {
                    // The text size is vh.c_2.t(16) and the weight is p3.k.d. The color is read
                    // from the z0_2 palette under a1_2.a on every run.
                    long fontSize = vh.c_2.t(16);
                    p3.k fontWeight = p3.k.d;
                    long textColor = ((z0_2) composerImpl.k(a1_2.a)).e();
                    i9_2.b((String) this.target, null, textColor, fontSize, null, fontWeight, 0L, null, null, 0L, 0, false, 0, 0,
                            null, null, composerImpl, 199680, 0, 131026);
                } else {
                    composerImpl.X();
                }
                return ui.q.a;
            }
            case 1: {
                i1.n_2 scope = (i1.n_2) receiver;
                k1.k composer = (k1.k) composerArg;
                int flags = ((Number) flagsArg).intValue();
                boolean changed = (flags & 0x11) != 16;
                int force = flags & 1;
                h0_2 composerImpl = (h0_2) composer;
                if (composerImpl.U(force, changed)) {
                    ((ij.e_2) this.target).invoke(composer, 0);
                } else {
                    composerImpl.X();
                }
                return ui.q.a;
            }
            case 2: {
                // Kinds 2 and above take their color as the long field a of the v_2 receiver.
                long tint = ((v_2) receiver).a;
                k1.k composer = (k1.k) composerArg;
                int flags = ((Number) flagsArg).intValue();
                // When bits 1 and 2 are clear, they are filled from f(tint): 4 when it reports
                // true and 2 otherwise. The changed test then checks bits 0, 1 and 4 against 0x12.
                if ((flags & 6) == 0) {
                    flags |= ((h0_2) composer).f(tint) ? 4 : 2;
                }
                boolean changed = (flags & 0x13) != 18;
                int force = flags & 1;
                h0_2 composerImpl = (h0_2) composer;
                if (composerImpl.U(force, changed)) {
                    // The flags are shifted left by 3 and masked with 0x70; for example, flags 4
                    // becomes 0x20.
                    t0.i_2.b(((r0.d_2) this.target).c, tint, composer, flags << 3 & 0x70);
                } else {
                    composerImpl.X();
                }
                return ui.q.a;
            }
            case 3: {
                long tint = ((v_2) receiver).a;
                k1.k composer = (k1.k) composerArg;
                int flags = ((Number) flagsArg).intValue();
                boolean changed = (flags & 0x11) != 16;
                int force = flags & 1;
                h0_2 composerImpl = (h0_2) composer;
                if (composerImpl.U(force, changed)) {
                    Drawable drawable = (Drawable) this.target;
                    t0.n_2.a.a(drawable, composer, 48);
                } else {
                    composerImpl.X();
                }
                return ui.q.a;
            }
            default: {
                long tint = ((v_2) receiver).a;
                k1.k composer = (k1.k) composerArg;
                int flags = ((Number) flagsArg).intValue();
                boolean changed = (flags & 0x11) != 16;
                int force = flags & 1;
                h0_2 composerImpl = (h0_2) composer;
                if (composerImpl.U(force, changed)) {
                    // The target must be a RemoteAction for any kind above 3, and getIcon() is
                    // read from it on each run.
                    Icon icon = ((RemoteAction) this.target).getIcon();
                    t0.n_2.a.b(icon, composer, 48);
                } else {
                    composerImpl.X();
                }
                return ui.q.a;
            }
        }
    }
}
