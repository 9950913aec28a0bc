/*
 * Builds a bar row by passing three composable slots to h1.d_2.a: a TextContent title, a
 * ConditionalIconContent and a TopBarContent, with colours from u1_2.a based on the row colour.
 * The enabled flag goes to both slot builders with opposite effects. ConditionalIconContent shows
 * its button only when the flag is true, while TopBarContent builds its actions only when it is
 * false, so exactly one of the two has content.
 */
package app.home;

import android.content.Context;

import app.addserver.ServerViewModel;
import app.home2.AppHomeState;
import app.inject.ReaderViewModel;

import app.ui.effects.u1_2;

import h2.v_2;

import java.util.List;

import k1.h0_2;
import k1.o2_2;
import k1.y0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import uj.y_2;

public final class SettingsRowContent implements Function2 {
    public final boolean enabled;
    public final String title;
    public final long color;
    public final Function0 onClick;
    public final ServerViewModel shape;
    public final Function0 onLongClick;
    public final y_2 scope;
    public final ReaderViewModel viewModel;
    public final Context context;
    public final y0_2 expanded;
    public final o2_2 visible;
    public final List items;
    public final AppHomeState navigator;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        k1.k composer = (k1.k) obj;
        int intValue = ((Integer) obj2).intValue();
        if (((h0_2) composer).U(intValue & 1, (intValue & 3) != 2)) {
            // TextContent mode 0 receives color as its long argument, which it then passes as the
            // third argument to i9_2.b.
            u1.d_2 composableLambda = u1.e_2.e(-70343141, new TextContent(0, this.color, this.title), composer);
            long j = this.color;
            float defaultValue = u1_2.a;
            // u1_2.a gets v_2.l twice and the row colour three times, and each slot is wrapped
            // under its own fixed key.
            h1.d_2.a(composableLambda, null, u1.e_2.e(-342397735, new ConditionalIconContent(j, this.onClick, this.enabled), composer), u1.e_2.e(-1809585264, new TopBarContent(this.enabled, this.shape, this.onLongClick, this.scope, this.viewModel, this.context, this.expanded, this.visible, j, this.items, this.navigator), composer), 0.0f, null, u1_2.a(v_2.l, v_2.l, j, j, j, composer), composer, 3462, 178);
        } else {
            ((h0_2) composer).X();
        }
        return Unit.INSTANCE;
    }

    /**
     * The constructor order differs from the field order: color, title and enabled come first.
     */
    public SettingsRowContent(long j, String str, boolean z, Function0 function0, ServerViewModel serverViewModel, Function0 function02, y_2 coroutineScope, ReaderViewModel readerViewModel, Context context, y0_2 mutableState, y0_2 captchaResult, List list, AppHomeState appHomeState) {
        this.color = j;
        this.title = str;
        this.enabled = z;
        this.onClick = function0;
        this.shape = serverViewModel;
        this.onLongClick = function02;
        this.scope = coroutineScope;
        this.viewModel = readerViewModel;
        this.context = context;
        this.expanded = mutableState;
        this.visible = captchaResult;
        this.items = list;
        this.navigator = appHomeState;
    }
}
