/*
 * Renders the subscription agreement text or, in its second kind, delegates to
 * ComposeScreens.PrivacyAgreementDialog; the constructor used fixes the kind. In the text kind the
 * agreement, terms and privacy strings are read from resources. Each phrase found inside the
 * agreement gets an e0_2 built with linkColor through b and a tag through a, both over the same
 * range. The finished text is then handed, with a click handler kept in the composer, to o0.q.c.
 */
package app.coroutines;

import app.tasks.LambdaDispatch;

import app.ui.compose2.ComposeScreens;

import h2.f0_2;

import k1.h0_2;

import app.dispatch.e0_2;

import net.fenriria.app.R;

public final class AgreementTextLambda implements ij.e_2 {
    /**
     * Set to 0 by the two-argument constructor and to 1 by the three-argument one; the marker
     * value itself is not stored.
     */
    public final int kind;
    public final ij.a_2 termsAction;
    public final ij.a_2 privacyAction;

    public AgreementTextLambda(ij.a_2 termsAction, ij.a_2 privacyAction) {
        this.kind = 0;
        this.termsAction = termsAction;
        this.privacyAction = privacyAction;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        int changed = ((Integer) changedObject).intValue();
        int kind = this.kind;
        ij.a_2 onPrivacy = this.privacyAction;
        ij.a_2 onTerms = this.termsAction;
        switch (kind) {
            case 0:
                k1.k composer = (k1.k) composerObject;
                h0_2 composerImpl = (h0_2) composer;
                // U receives bit 0 of changed and whether its low two bits differ from 2, so
                // changed = 2 passes false; when U returns false X is called and no text is built.
                if (composerImpl.U(changed & 1, (changed & 3) != 2)) {
                    String agreementText = a.a_2.I(composer, R.string.subscription_agreement_text);
                    String termsText = a.a_2.I(composer, R.string.subscription_term_of_service);
                    String privacyText = a.a_2.I(composer, R.string.subscription_term_of_privacy);
                    long linkColor = f0_2.d(4278221567L);
                    l3.d_2 builder = new l3.d_2();
                    builder.d(agreementText);
                    int termsStart = sj.l_2.n0(agreementText, termsText, 0, false, 6);
                    w3.l_2 decoration = w3.l_2.c;
                    // A negative start leaves that phrase without the e0_2 and the tag; otherwise
                    // the range covers the phrase, e.g. start 10 with a 16-character phrase gives
                    // 10 to 26.
                    if (termsStart >= 0) {
                        builder.b(new e0_2(linkColor, 0L, null, null, null, null, null, 0L, null, null, null, 0L, decoration, null, 61438), termsStart, termsText.length() + termsStart);
                        builder.a(termsStart, termsText.length() + termsStart, "TERMS", "terms_of_service");
                    }
                    int privacyStart = sj.l_2.n0(agreementText, privacyText, 0, false, 6);
                    if (privacyStart >= 0) {
                        builder.b(new e0_2(linkColor, 0L, null, null, null, null, null, 0L, null, null, null, 0L, decoration, null, 61438), privacyStart, privacyText.length() + privacyStart);
                        builder.a(privacyStart, privacyText.length() + privacyStart, "PRIVACY", "privacy_policy");
                    }
                    l3.g_2 annotated = builder.j();
                    boolean textChanged = composerImpl.g(annotated);
                    boolean termsChanged = textChanged | composerImpl.g(onTerms);
                    boolean invalid = termsChanged | composerImpl.g(onPrivacy);
                    Object onClick = composerImpl.R();
                    // LambdaDispatch is rebuilt and stored via o0 only when the text or either
                    // action reports a change through g, or when R returns k1.j.a.
                    if (invalid || onClick == k1.j.a) {
                        onClick = new LambdaDispatch(annotated, onTerms, onPrivacy, 17);
                        composerImpl.o0(onClick);
                    }
                    o0.q.c(annotated, null, null, false, 0, 0, null, (ij.c_2) onClick, composer, 0, 126);
                } else {
                    composerImpl.X();
                }
                return ui.q.a;
            default:
                k1.k dialogComposer = (k1.k) composerObject;
                ((Integer) changedObject).intValue();
                // The incoming changed value is only unboxed; k1.q.K(1) is passed instead.
                ComposeScreens.PrivacyAgreementDialog(onTerms, onPrivacy, dialogComposer, k1.q.K(1));
                return ui.q.a;
        }
    }

    public AgreementTextLambda(ij.a_2 termsAction, ij.a_2 privacyAction, int marker) {
        this.kind = 1;
        this.termsAction = termsAction;
        this.privacyAction = privacyAction;
    }
}
