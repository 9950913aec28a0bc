/*
 * Runs as a two-mode suspend lambda whose variant field picks the behaviour: mode 0 writes one
 * info log under the HubLoginAuth tag comparing a body height with HomeScreen.backdropHeight, and
 * mode 1 answers whether a float is positive. invoke in both modes builds a fresh instance through
 * create and then runs invokeSuspend on it with Unit, so the invoked instance serves only as a
 * template. Neither branch suspends; each returns its result directly.
 */
package app.hub;

import android.util.Log;

import app.continuations.Continuation;
import app.coroutines.CoroutineScope;
import app.function.Function2;
import app.lambdas.SuspendLambda;
import app.suspension.CoroutineSingletons;
import app.text.LogFormatter;

import java.util.Arrays;
import java.util.Locale;

import ui.Unit;

public final class HubLoginLogCoroutine extends SuspendLambda implements Function2 {
    public final int variant;
    public float bodyHeight;

    public HubLoginLogCoroutine(float f, Continuation continuation) {
        super(2, continuation);
        this.variant = 0;
        this.bodyHeight = f;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.variant) {
            case 0:
                return new HubLoginLogCoroutine(this.bodyHeight, continuation);
            default:
                // In mode 1 the int constructor sets variant to 1, and the height comes from the
                // Number argument rather than from this instance.
                HubLoginLogCoroutine hubLoginLogCoroutine = new HubLoginLogCoroutine(2, continuation);
                hubLoginLogCoroutine.bodyHeight = ((Number) obj).floatValue();
                return hubLoginLogCoroutine;
        }
    }

    @Override // app.function.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                // In mode 0, create ignores the scope argument and copies this instance's height
                // into the new one.
                HubLoginLogCoroutine hubLoginLogCoroutine = (HubLoginLogCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                return hubLoginLogCoroutine.invokeSuspend(unit);
            default:
                float floatValue = ((Number) obj).floatValue();
                Continuation continuation = (Continuation) obj2;
                HubLoginLogCoroutine hubLoginLogCoroutine2 = (HubLoginLogCoroutine) create(Float.valueOf(floatValue), continuation);
                Unit unit2 = Unit.INSTANCE;
                return hubLoginLogCoroutine2.invokeSuspend(unit2);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.variant;
        boolean z = true;
        switch (i) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                com.bumptech.glide.e_2.C(obj);
                float f = this.bodyHeight;
                // Zero or negative heights skip the log, so the percentage below never divides by
                // zero or a negative height.
                if (f <= 0.0f) {
                    return Unit.INSTANCE;
                }
                // Locale.US keeps a dot as the decimal separator in every format below, whatever
                // the device locale.
                Locale locale = Locale.US;
                float f2 = HomeScreen.backdropHeight;
                Float f3 = new Float(f);
                String format = String.format(locale, "%.1f", Arrays.copyOf(new Object[]{f3}, 1));
                Float f4 = new Float(f2);
                String format2 = String.format(locale, "%.0f", Arrays.copyOf(new Object[]{f4}, 1));
                // This is the backdrop's share of the body as a percentage: body 800 and backdrop
                // 200 give 200 / 800 × 100 = 25.00.
                Float f5 = new Float((f2 / f) * 100.0f);
                String format3 = String.format(locale, "%.2f", Arrays.copyOf(new Object[]{f5}, 1));
                // This is the fraction named in the message, times 100, printed with two decimals
                // as 24.33.
                Float f6 = new Float(24.327942f);
                String format4 = String.format(locale, "%.2f", Arrays.copyOf(new Object[]{f6}, 1));
                // Top spacing is the body height times the fraction: 800 × 0.24327941 ≈ 194.6
                // after %.1f.
                Float f7 = new Float(f * 0.24327941f);
                String format5 = String.format(locale, "%.1f", Arrays.copyOf(new Object[]{f7}, 1));
                StringBuilder p = LogFormatter.builderOf("scaffold body maxHeight=", format, "dp ; ", format2, "dp \u2248 ");
                LogFormatter.appendAll(p, format3, "% of body height ; HubLoginGlassPanelTopFractionOfBody=0.24327941 (", format4, "%) -> topSpacing\u2248");
                p.append(format5);
                p.append("dp");
                Log.i("HubLoginAuth", p.toString());
                return Unit.INSTANCE;
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                com.bumptech.glide.e_2.C(obj);
                // Returns false for zero, for negatives and for NaN, since every comparison with
                // NaN is false.
                if (!(this.bodyHeight > 0.0f)) {
                    z = false;
                }
                return Boolean.valueOf(z);
        }
    }

    public HubLoginLogCoroutine(int i, Continuation continuation) {
        super(i, continuation);
        this.variant = 1;
    }
}
