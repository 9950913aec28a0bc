/*
 * Two-argument function object that wraps the stored tint in a StatusContent and composes it with
 * onClick, choosing the target by kind. Kind 0 passes it to Sheet.show, and any other kind passes
 * it to d3.a. Both branches test the incoming integer flags first and call X on the composer
 * instead of building anything when that test fails.
 */
package app.ui.compose2;

import app.ui.d3;

import app.home.StatusContent;
import app.ui.effects.Sheet;

public final class MessageAction implements ij.e_2 {
    public final int kind;
    public final ij.a_2 onClick;
    public final long tint;
    
    public MessageAction(ij.a_2 onClick, long tint, int kind) {
        this.kind = kind;
        this.onClick = onClick;
        this.tint = tint;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        int kind = this.kind;
        k1.k $composer = (k1.k) object;
        int nik$iv2$iv = (Integer) object2;
        switch (kind) {
        	case 0: {
                // shouldRun is false only when the low two bits equal 2. For flags 6, 6 & 3 = 2
                // gives false, while flags 7 gives 3 and true.
                boolean shouldRun = (nik$iv2$iv & 3) != 2;
                int skipFlag = nik$iv2$iv & 1;
                k1.h0_2 this_$iv = (k1.h0_2) $composer;
                if (this_$iv.U(skipFlag, shouldRun)) {
                    u1.d_2 focusedBounds$iv = u1.e_2.e(
                            242122037,
                            new StatusContent(this.tint, 3),
                            $composer
                    );
                    // Only onClick, the composer and the wrapped StatusContent vary here; the
                    // other arguments are fixed literals.
                    Sheet.show(1572864, null, null, null, this.onClick, $composer, focusedBounds$iv, false);
                } else {
                    this_$iv.X();
                }
                return ui.q.a;
            }
        	default: {
                boolean shouldRun = (nik$iv2$iv & 3) != 2;
                int skipFlag = nik$iv2$iv & 1;
                k1.h0_2 this_$iv = (k1.h0_2) $composer;
                if (this_$iv.U(skipFlag, shouldRun)) {
                    u1.d_2 focusedBounds$iv = u1.e_2.e(
                            -1945995400,
                            new StatusContent(this.tint, 2),
                            $composer
                    );
                    // This branch hands the same onClick to d3.a. StatusContent here is built with
                    // 2 rather than the 3 used by kind 0.
                    d3.a(this.onClick, null, false, focusedBounds$iv, $composer, 24576, 14);
                } else {
                    this_$iv.X();
                }
                return ui.q.a;
            }
        }
    }
}
