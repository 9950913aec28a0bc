/*
 * Composable content lambdas for BiometricActivity, picked by the variant field. Variant 0 calls
 * the activity's BackPressHandler when the composer's U check passes. Variant 2 calls it every
 * time with K(1). Variant 1 renders a Surface whose content is a new instance of this class with
 * variant 3. Variant 3 builds a constraint-style layout. It remembers a density holder, a
 * measurer, two state objects, a measure policy, a remeasure trigger and a dispatch lambda in
 * composer slots, then hands them to BiometricPromptBlock and y2.x_2.a.
 */
package app.inject;

import app.ui.a1_2;
import app.ui.z0_2;

import app.ui.compose.DispatchLambda;
import app.ui.compose.LayoutMeasurePolicy;
import app.ui.compose.RemeasureTrigger;

import app.task.BiometricPromptBlock;
import app.task.t1_2;

import app.insets.h2_2;

import app.function.Function0;
import app.function.Function1;
import app.function.Function2;

import k1.h0_2;
import k1.i1_2;
import k1.y0_2;

import net.fenriria.app.BiometricActivity;

import ui.Unit;

public final class BiometricContent implements Function2 {
    // Selects which composable body invoke() runs.
    public final int variant;
    public final BiometricActivity activity;

    /**
     * The int argument is ignored here: this overload always builds variant 2, so use the byte
     * overload to choose a variant.
     */
    public BiometricContent(BiometricActivity biometricActivity, int i) {
        this.variant = 2;
        this.activity = biometricActivity;
    }

    /**
     * The unused byte only gives this overload its own signature; i becomes the variant, e.g. 3
     * when case 1 builds its Surface content.
     */
    public BiometricContent(BiometricActivity biometricActivity, int i, byte b) {
        this.variant = i;
        this.activity = biometricActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        final BiometricActivity biometricActivity = this.activity;
        Unit unit = Unit.INSTANCE;
        k1.k composer = (k1.k) obj;
        // obj2 is the composer's changed-flags integer; unboxing throws NullPointerException if it
        // is null.
        int intValue = ((Integer) obj2).intValue();
        switch (this.variant) {
            case 0: {
                h0_2 composerImpl = (h0_2) composer;
                // U gets bit 0 of the flags and whether the low two bits differ from 2. For flags
                // 2 the arguments are 0 and false. When U returns false, X() runs instead and no
                // content is emitted.
                if (composerImpl.U(intValue & 1, (intValue & 3) != 2)) {
                    biometricActivity.BackPressHandler(composer, 0);
                } else {
                    composerImpl.X();
                }
                return unit;
            }
            case 1: {
                h0_2 composerImpl = (h0_2) composer;
                if (composerImpl.U(intValue & 1, (intValue & 3) != 2)) {
                    nc.Surface.render(false, false, u1.e_2.e(1009448210, new BiometricContent(biometricActivity, 3, (byte) 0), composer), composer, 384);
                } else {
                    composerImpl.X();
                }
                return unit;
            }
            case 2:
                ((Integer) obj2).getClass();
                // Unlike variants 0 and 1, this case does not use the incoming flags; K(1)
                // supplies the value passed on.
                biometricActivity.BackPressHandler(composer, k1.q.K(1));
                return unit;
            default: {
                h0_2 composerImpl = (h0_2) composer;
                if (composerImpl.U(intValue & 1, (intValue & 3) != 2)) {
                    a2.p_2 create = y.n_2.f(h2_2.c, ((z0_2) composerImpl.k(a1_2.a)).a(), h2.f0_2.b);
                    composerImpl.d0(-1003410150);
                    composerImpl.d0(212064437);
                    composerImpl.q(false);
                    y3.c_2 density = (y3.c_2) composerImpl.k(t1_2.h);
                    // Each R() read takes the next remembered slot in order. When the slot holds
                    // the empty token, the object is built and stored with o0, so later
                    // invocations reuse it. Adding, removing or reordering these reads shifts
                    // which value each slot returns.
                    Object rememberedValue = composerImpl.R();
                    k1.c_2 emptyToken = k1.j.a;
                    if (rememberedValue == emptyToken) {
                        rememberedValue = new e4.l_2(density);
                        composerImpl.o0(rememberedValue);
                    }
                    e4.l_2 densityHolder = (e4.l_2) rememberedValue;
                    Object rememberedValue2 = composerImpl.R();
                    if (rememberedValue2 == emptyToken) {
                        rememberedValue2 = new e4.g_2();
                        composerImpl.o0(rememberedValue2);
                    }
                    e4.g_2 constraintMeasurer = (e4.g_2) rememberedValue2;
                    Object rememberedValue3 = composerImpl.R();
                    if (rememberedValue3 == emptyToken) {
                        rememberedValue3 = k1.q.A(Boolean.FALSE);
                        composerImpl.o0(rememberedValue3);
                    }
                    y0_2 mutableState = (y0_2) rememberedValue3;
                    Object rememberedValue4 = composerImpl.R();
                    if (rememberedValue4 == emptyToken) {
                        rememberedValue4 = new e4.i_2(constraintMeasurer);
                        composerImpl.o0(rememberedValue4);
                    }
                    e4.i_2 measureCallback = (e4.i_2) rememberedValue4;
                    Object rememberedValue5 = composerImpl.R();
                    if (rememberedValue5 == emptyToken) {
                        k1.c_2 policy = k1.c_2.d;
                        i1_2 state = new i1_2(unit, policy);
                        composerImpl.o0(state);
                        rememberedValue5 = state;
                    }
                    y0_2 mutableState2 = (y0_2) rememberedValue5;
                    // The single | makes both i and e run every time, so each records its value
                    // even when the first already reports a change.
                    boolean changed = composerImpl.i(densityHolder) | composerImpl.e(257);
                    Object rememberedValue6 = composerImpl.R();
                    if (changed || rememberedValue6 == emptyToken) {
                        // Rebuilt when the check above reports a change. mutableState2,
                        // measureCallback and mutableState are the same remembered objects shared
                        // with the trigger and the prompt block below.
                        rememberedValue6 = new LayoutMeasurePolicy(mutableState2, densityHolder, measureCallback, mutableState, 4);
                        composerImpl.o0(rememberedValue6);
                    }
                    y2.o0_2 measurePolicy = (y2.o0_2) rememberedValue6;
                    Object rememberedValue7 = composerImpl.R();
                    if (rememberedValue7 == emptyToken) {
                        rememberedValue7 = new RemeasureTrigger(mutableState, measureCallback, 4);
                        composerImpl.o0(rememberedValue7);
                    }
                    Function0 function0 = (Function0) rememberedValue7;
                    boolean changed2 = composerImpl.i(densityHolder);
                    Object rememberedValue8 = composerImpl.R();
                    if (changed2 || rememberedValue8 == emptyToken) {
                        rememberedValue8 = new DispatchLambda(densityHolder, 4);
                        composerImpl.o0(rememberedValue8);
                    }
                    // The create modifier is extended with the DispatchLambda.
                    // BiometricPromptBlock receives mutableState2, constraintMeasurer, the
                    // remeasure trigger and the activity, so it shares state with measurePolicy.
                    y2.x_2.a(i3.p_2.a(create, false, (Function1) rememberedValue8), u1.e_2.e(1200550679, new BiometricPromptBlock(mutableState2, constraintMeasurer, function0, biometricActivity), composerImpl), measurePolicy, composerImpl, 48);
                    composerImpl.q(false);
                } else {
                    composerImpl.X();
                }
                return unit;
            }
        }
    }
}
