/*
 * Two-argument function object that draws the stored text with the stored color and style. Both
 * kinds run the same code, so kind does not change the result. The flags' low two bits decide
 * between calling i9_2.b and calling X on the composer.
 */
package app.ui.compose2;

import app.ui.i9_2;

public final class MessageText implements ij.e_2 {
    public final int kind;
    public final String text;
    public final long color;
    public final l3.m0_2 style;
    
    public MessageText(String text, long color, l3.m0_2 style, int kind) {
        this.kind = kind;
        this.text = text;
        this.color = color;
        this.style = style;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        int kind = this.kind;
        k1.k $composer = (k1.k) object;
        switch (kind) {
        	case 0: {
                int compareTo = (Integer) object2;
                // shouldRun is false only for low bits equal to 2; for example, 6 & 3 = 2 gives
                // false and X runs.
                boolean shouldRun = (compareTo & 3) != 2;
                int skipFlag = compareTo & 1;
                k1.h0_2 composerImpl = (k1.h0_2) $composer;
                if (composerImpl.U(skipFlag, shouldRun)) {
                    w3.k semanticsBlock = new w3.k(3);
                    // Unlike the calls in MessageBody, this one passes nonzero literals 2 and 1
                    // after the w3.k argument and a nonzero second flag, 3120.
                    i9_2.b(this.text, null, this.color, 0L, null, null, 0L, null, semanticsBlock, 0L, 2, false, 1, 0, null, this.style, $composer, 0, 3120, 54778);
                } else {
                    composerImpl.X();
                }
                return ui.q.a;
            }
        	default: {
                int compareTo = (Integer) object2;
                boolean shouldRun = (compareTo & 3) != 2;
                int skipFlag = compareTo & 1;
                k1.h0_2 composerImpl = (k1.h0_2) $composer;
                if (composerImpl.U(skipFlag, shouldRun)) {
                    w3.k semanticsBlock2 = new w3.k(3);
                    // Same call as kind 0, argument for argument.
                    i9_2.b(this.text, null, this.color, 0L, null, null, 0L, null, semanticsBlock2, 0L, 2, false, 1, 0, null, this.style, $composer, 0, 3120, 54778);
                } else {
                    composerImpl.X();
                }
                return ui.q.a;
            }
        }
    }
}
