/*
 * Composes a message body as a constrained layout with four references: an icon box, the message
 * text, a caption and a close button. invoke returns early when the flags' low two bits are 2 and
 * F() is true. Otherwise it writes unit into state, calls d() on the constraint set, and builds
 * each child with a modifier that ties a constraint lambda to its reference. Each lambda is taken
 * from R() and rebuilt and stored with o0 only when that value is the empty marker k1.j.a or an
 * input it captures reports a change.
 */
package app.ui.compose2;

import app.ui.d3;
import app.ui.i9_2;
import app.ui.j9_2;
import app.ui.k9_2;

import app.constraints.ConstrainBetweenRefs;
import app.layout.ConstrainToRefs;
import app.ui.effects.ActionLambda;

import app.insets.h2_2;

import k1.p2_2;

public final class MessageBody extends jj.m_2 implements ij.e_2 {
    public final k1.y0_2 state;
    public final e4.g_2 constraintSet;
    public final long backgroundColor;
    public final String text;
    public final MessageBase messageModel;
    public final String caption;
    public final ij.a_2 onAction;
    
    public MessageBody(k1.y0_2 state, e4.g_2 constraintSet, ij.a_2 onClick, long backgroundColor, String text, MessageBase messageModel, String caption, ij.a_2 onAction) {
        super(2);
        this.state = state;
        this.constraintSet = constraintSet;
        this.backgroundColor = backgroundColor;
        this.text = text;
        this.messageModel = messageModel;
        this.caption = caption;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        k1.k $composer = (k1.k) object;
        // Only the low two bits of the second argument are used. The early return needs them to
        // equal 2, as with 6 & 3 = 2.
        int $this$constraintSet = ((Number) object2).intValue() & 3;
        ui.q unit = ui.q.a;
        if ($this$constraintSet == 2) {
            k1.h0_2 skipping = (k1.h0_2) $composer;
            if (skipping.F()) {
                skipping.X();
                return unit;
            }
        }
        this.state.setValue(unit);
        e4.g_2 obj2 = this.constraintSet;
        obj2.d();
        k1.h0_2 lambda22 = (k1.h0_2) $composer;
        lambda22.d0(1443879237);
        e4.g_2 scope$iv = (e4.g_2) obj2.c().b;
        // The four refs are drawn in this order from one scope. Every later constraint lambda
        // captures them by these names, so all children share one set of references.
        e4.b_2 iconRef = scope$iv.b();
        e4.b_2 textRef = scope$iv.b();
        e4.b_2 captionRef = scope$iv.b();
        e4.b_2 closeRef = scope$iv.b();
        a2.m_2 modifier = a2.m_2.a;
        a2.p_2 modifier3 = h2_2.s(y.n_2.f(h2_2.l(modifier, 44), h2.v_2.b(this.backgroundColor, 0.05F), n0.f_2.a(22)), a2.b_2.e);
        Object object4 = net.fenriria.app.R();
        k1.c_2 empty = k1.j.a;
        if (object4 == empty) {
            // topConstraint is a shared instance with no captured inputs, so it is stored once and
            // never rebuilt.
            object4 = ConstraintBlock.topConstraint;
            lambda22.o0(object4);
        }
        a2.p_2 iconModifier = e4.g_2.a(modifier3, iconRef, (ij.c_2) object4);

        // Icon box
        y2.o0_2 boxPolicy = e0.q.d(a2.b_2.a, false);
        int compoundHash = Long.hashCode(lambda22.T);
        k1.m1_2 locals = lambda22.m();
        a2.p_2 boxModifier = a2.a_2.c(iconModifier, $composer);
        a3.g_2 constructor = a3.h_2.b;
        lambda22.h0();
        // S picks between l(constructor) and r0(). After that, policy, locals, hash and modifier
        // are set in this order for the icon box.
        if (lambda22.S) {
            lambda22.l(constructor);
        } else {
            lambda22.r0();
        }
        k1.q.I(a3.h_2.f, boxPolicy, $composer);
        k1.q.I(a3.h_2.e, locals, $composer);
        Integer hash = compoundHash;
        k1.q.I(a3.h_2.g, hash, $composer);
        k1.q.E($composer, a3.h_2.h);
        k1.q.I(a3.h_2.d, boxModifier, $composer);
        MessageBase message = this.messageModel;
        y.n_2.c(yh.a_2.K(message.icon, $composer, 0), "message", h2_2.l(modifier, 30), null, null, 0.0F, null, $composer, 440, 120);
        // q(true) balances the h0() call above, before the text child is built outside the box.
        lambda22.q(true);

        // Message text
        p2_2 colorSchemeKey = a1.a1_2.a;
        long textColor = ((a1.z0_2) lambda22.k(colorSchemeKey)).c();
        p2_2 typographyKey = k9_2.b;
        l3.m0_2 textStyle = ((j9_2) lambda22.k(typographyKey)).k_2;
        // Using | rather than || runs both g calls every time, so each reference is checked even
        // when the first already reports a change.
        boolean textChanged = lambda22.g(iconRef) | lambda22.g(closeRef);
        Object object5 = net.fenriria.app.R();
        if (textChanged || object5 == empty) {
            // The text is constrained against iconRef and closeRef. Its lambda is rebuilt when
            // either of them changes.
            object5 = new ConstrainToRefs(iconRef, closeRef, 1);
            lambda22.o0(object5);
        }
        a2.p_2 textModifier = e4.g_2.a(modifier, textRef, (ij.c_2) object5);
        w3.k textAlign = new w3.k(5);
        i9_2.b(this.text, textModifier, textColor, 0L, null, null, 0L, null, textAlign, 0L, 0, false, 0, 0, null, textStyle, $composer, 0, 0, 65016);

        // Caption text
        long captionColor = ComposeScreens.messageColor(message, $composer);
        l3.m0_2 captionStyle = ((j9_2) lambda22.k(typographyKey)).k_2;
        boolean captionChanged = lambda22.g(iconRef) | lambda22.g(textRef) | lambda22.g(closeRef);
        Object object6 = net.fenriria.app.R();
        if (captionChanged || object6 == empty) {
            // The caption captures three refs, so a change in any of iconRef, textRef or closeRef
            // rebuilds its lambda.
            object6 = new ConstrainBetweenRefs(iconRef, textRef, closeRef, 3);
            lambda22.o0(object6);
        }
        a2.p_2 captionModifier = e4.g_2.a(modifier, captionRef, (ij.c_2) object6);
        w3.k captionAlign = new w3.k(5);
        i9_2.b(this.caption, captionModifier, captionColor, 0L, null, null, 0L, null, captionAlign, 0L, 0, false, 0, 0, null, captionStyle, $composer, 0, 0, 65016);

        // Close button
        ij.a_2 action = this.onAction;
        boolean actionChanged = lambda22.g(action);
        Object object7 = net.fenriria.app.R();
        if (actionChanged || object7 == empty) {
            // The close handler is rebuilt only when onAction itself changes. A new action
            // therefore replaces the stored ActionLambda instead of leaving the old one in place.
            object7 = new ActionLambda(1, action);
            lambda22.o0(object7);
        }
        ij.a_2 onClose = (ij.a_2) object7;
        Object object8 = net.fenriria.app.R();
        if (object8 == empty) {
            // bottomConstraint is shared like topConstraint and is likewise stored only once.
            object8 = ConstraintBlock.bottomConstraint;
            lambda22.o0(object8);
        }
        d3.a(onClose, e4.g_2.a(modifier, closeRef, (ij.c_2) object8), false, ComposeScreens.closeIcon, $composer, 24576, 12);
        lambda22.q(false);
        return unit;
    }
}
