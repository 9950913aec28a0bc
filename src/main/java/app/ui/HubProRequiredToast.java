/*
 * Runs one of two small suspend blocks chosen by the constructor. Variant 0 takes a Boolean and
 * syncs toggle state. Variant 1 shows a Hub Pro required message, runs a callback and may leave
 * the translation history screen. invoke always builds a fresh instance through create, runs
 * invokeSuspend on it once with ui.q.a and returns ui.q.a.
 */
package app.ui;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import app.home2.AppHomeState;
import net.fenriria.app.R;

public final class HubProRequiredToast extends aj.i_2 implements ij.e_2 {
    public final int variant;
    public final Object first;
    /**
     * Not final because create writes the incoming Boolean into the new instance for variant 0,
     * while variant 1 keeps the constructor value.
     */
    public boolean flag;
    public final Object second;
    public final Object third;

    public HubProRequiredToast(Context context, boolean z, ij.a_2 function0, AppHomeState appHomeState, yi.c_2 continuation) {
        super(2, continuation);
        this.variant = 1;
        this.first = context;
        this.flag = z;
        this.second = function0;
        this.third = appHomeState;
    }

    public HubProRequiredToast(k1.y0_2 mutableState, k1.y0_2 mutableState2, k1.y0_2 mutableState3, yi.c_2 continuation) {
        super(2, continuation);
        this.variant = 0;
        this.first = mutableState;
        this.second = mutableState2;
        this.third = mutableState3;
    }

    @Override
    public final yi.c_2 create(Object obj, yi.c_2 continuation) {
        switch (this.variant) {
            case 0:
                HubProRequiredToast hubProRequiredToast = new HubProRequiredToast((k1.y0_2) this.first, (k1.y0_2) this.second, (k1.y0_2) this.third, continuation);
                // Unboxing the argument throws on null.
                hubProRequiredToast.flag = (Boolean) obj;
                return hubProRequiredToast;
            default:
                // The argument is not read; the copy carries the same context, flag, callback and
                // home state.
                return new HubProRequiredToast((Context) this.first, this.flag, (ij.a_2) this.second, (AppHomeState) this.third, continuation);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Boolean value = (Boolean) obj;
                value.booleanValue();
                // value.booleanValue() above only unboxes, and the Boolean reaches the block
                // through create.
                HubProRequiredToast task = (HubProRequiredToast) create(value, (yi.c_2) obj2);
                ui.q unit = ui.q.a;
                task.invokeSuspend(unit);
                return unit;
            default:
                HubProRequiredToast task2 = (HubProRequiredToast) create((uj.y_2) obj, (yi.c_2) obj2);
                ui.q unit2 = ui.q.a;
                task2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.variant;
        ui.q unit = ui.q.a;
        Object obj2 = this.second;
        Object obj3 = this.first;
        Object obj4 = this.third;
        zi.a_2 coroutineSingletons = zi.a_2.COROUTINE_SUSPENDED;
        switch (i) {
            case 0:
                com.bumptech.glide.e_2.C(obj);
                boolean z = this.flag;
                k1.o2_2 mutableState = (k1.y0_2) obj3;
                float toggleSize = ToggleMetrics.size;
                // Acts only when the first state differs from flag. The callback held in the
                // second state, if any, gets flag, and the third state is inverted. Example: first
                // holds false and flag is true, so callback(true) runs and third flips from false
                // to true. The first state itself is only read here.
                if (((Boolean) mutableState.getValue()).booleanValue() != z) {
                    ij.c_2 function1 = (ij.c_2) ((k1.y0_2) obj2).getValue();
                    if (function1 != null) {
                        function1.invoke(z);
                    }
                    k1.y0_2 mutableState2 = (k1.y0_2) obj4;
                    mutableState2.setValue(!(Boolean) mutableState2.getValue());
                }
                break;
            default:
                AppHomeState appHomeState = (AppHomeState) obj4;
                com.bumptech.glide.e_2.C(obj);
                Context context = (Context) obj3;
                // flag true picks the translation message, and false picks the reader feature
                // message.
                int i2 = this.flag ? R.string.hub_pro_translation_required : R.string.hub_pro_required_reader_feature;
                String string = context.getString(i2);
                jj.l_2.d(string, "getString(...)");
                String str2 = "ComicTranslationHistoryScreen: Hub Pro required, navigate to subscription userMessage=" + string;
                jj.l_2.e(str2, "message");
                Log.w("ComicTranslationHistory", str2);
                // Duration 0 is Toast.LENGTH_SHORT. The callback in second runs after the toast is
                // shown and before the route check.
                Toast.makeText(context, string, 0).show();
                ((ij.a_2) obj2).invoke();
                // The route is read from the current back stack entry. A null entry compares as
                // null and never matches.
                j6.v_2 backStackEntry = appHomeState.navController.b.g();
                // Leave the history screen if it is the current destination.
                if (jj.l_2.a(backStackEntry != null ? (String) backStackEntry.b.f : null, "comic_translation_history")) {
                    appHomeState.navController.d();
                }
                break;
        }
        return unit;
    }
}
