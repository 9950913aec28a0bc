/*
 * Draws one of two small message contents, chosen by constructor. Kind 0 lays out a row holding a
 * 32-size icon loaded from messageArg, an 8-size spacer, and an 11-size text from the messageRes
 * string coloured by the stored z0_2. Kind 1 formats reading_continue_message and shows it as
 * plain text; there both int fields are format arguments rather than resource ids.
 */
package app.coroutines;

import app.ui.i9_2;
import app.ui.z0_2;

import app.insets.h2_2;

import k1.h0_2;
import k1.m1_2;

import net.fenriria.app.R;
import net.fenriria.app.model.FileObject;

public final class MessageLambda implements ij.e_2 {
    public final int kind;
    /**
     * Holds a z0_2 in kind 0 and a FileObject in kind 1; invoke casts by kind, so the constructor
     * used must match the object given.
     */
    public final Object content;
    public final int messageArg;
    public final int messageRes;

    public MessageLambda(int messageArg, int messageRes, z0_2 colors) {
        this.kind = 0;
        this.messageArg = messageArg;
        this.messageRes = messageRes;
        this.content = colors;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        int kind = this.kind;
        int changed = ((Integer) changedObject).intValue();
        switch (kind) {
            case 0:
                k1.k composer = (k1.k) composerObject;
                // changed = 2 makes the second argument of U false; when U returns false X is
                // called and nothing is emitted.
                if (!((h0_2) composer).U(changed & 1, (changed & 3) != 2)) {
                    ((h0_2) composer).X();
                    return ui.q.a;
                }
                h0_2 composerImpl = (h0_2) composer;
                e0.h0_2 fillWidth = h2_2.c;
                // One spacing value serves both the row padding and the spacer between icon and
                // text.
                float spacing = 8;
                a2.p_2 paddedModifier = e0.c_2.A(fillWidth, spacing);
                a2.e_2 verticalAlignment = a2.b_2.n;
                e0.x_2 rowPolicy = e0.w_2.a(e0.i_2.e, verticalAlignment, composer, 54);
                int compoundKeyHash = Long.hashCode(composerImpl.T);
                m1_2 localMap = composerImpl.m();
                a2.p_2 materializedModifier = a2.a_2.c(paddedModifier, composer);
                a3.i_2.a0.getClass();
                a3.g_2 nodeFactory = a3.h_2.b;
                // h0 pairs with q(true) at the end. In between, S picks l with the node factory or
                // r0, then k1.q.I sets the row policy, local map, key hash and modifier before the
                // icon, spacer and text are emitted.
                composerImpl.h0();
                if (composerImpl.S) {
                    composerImpl.l(nodeFactory);
                } else {
                    composerImpl.r0();
                }
                k1.q.I(a3.h_2.f, rowPolicy, composer);
                k1.q.I(a3.h_2.e, localMap, composer);
                Integer keyHash = compoundKeyHash;
                k1.q.I(a3.h_2.g, keyHash, composer);
                k1.q.E(composer, a3.h_2.h);
                k1.q.I(a3.h_2.d, materializedModifier, composer);
                m2.c_2 icon = yh.a_2.K(this.messageArg, composer, 0);
                a2.m_2 modifierCompanion = a2.m_2.a;
                y.n_2.c(icon, null, h2_2.l(modifierCompanion, 32), null, null, 0.0F, null, composer, 440, 120);
                e0.c_2.g(h2_2.f(modifierCompanion, spacing), composer);
                String message = a.a_2.I(composer, this.messageRes);
                long fontSize = vh.c_2.t(11);
                i9_2.b(message, null, ((z0_2) this.content).f(), fontSize, null, null, 0L, null, new w3.k(3), 0L, 0, false, 3, 0, null, null, composer, 3072, 3072, 122354);
                composerImpl.q(true);
                return ui.q.a;
            default:
                k1.k textComposer = (k1.k) composerObject;
                if (!((h0_2) textComposer).U(changed & 1, (changed & 3) != 2)) {
                    ((h0_2) textComposer).X();
                    return ui.q.a;
                }
                int firstArg = this.messageArg;
                int secondArg = this.messageRes;
                // Format arguments go in the order file name, messageArg, messageRes.
                Object[] formatArgs = {((FileObject) this.content).getName(), Integer.valueOf(firstArg), Integer.valueOf(secondArg)};
                i9_2.b(a.a_2.H(R.string.reading_continue_message, formatArgs, textComposer), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, textComposer, 0, 0, 131070);
                return ui.q.a;
        }
    }

    public MessageLambda(FileObject fileObject, int messageArg, int messageRes) {
        this.kind = 1;
        this.content = fileObject;
        this.messageArg = messageArg;
        this.messageRes = messageRes;
    }
}
