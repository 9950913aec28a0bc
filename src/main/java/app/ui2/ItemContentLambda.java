/*
 * Four-argument composable lambda with two behaviors chosen by variant, which each constructor
 * fixes. Variant 0 shows a dropdown of labels whose current entry is the label at the selected
 * Choice's position in items. Variant 1 draws ScreenMenus.MenuBar for Screen.Settings with a
 * select callback built from the handler and items, plus a StateToggle over the shared state.
 * source and host are typed Object because what they hold depends on variant. Both branches ignore
 * the first argument and stretch the given modifier to full width.
 */
package app.ui2;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;

import app.actions.StateToggle;
import app.model.ScreenState;
import app.nav.Screen;
import app.nav.ScreenMenus;
import app.options.Choice;
import app.tasks.ComposeScreenLambda;
import app.widgets.Dropdowns;
import app.widgets.ItemSelectCallback;

import app.insets.h2_2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

public final class ItemContentLambda implements Function4 {
    /**
     * Set only by the constructors: 0 for the Context form, 1 for the ScreenState form. Any
     * non-zero value takes the default branch.
     */
    public final int variant;
    public final List items;
    /**
     * Holds the labels List in variant 0 and the ScreenState in variant 1.
     */
    public final Object source;
    /**
     * Holds the Context in variant 0 and the Function2 handler in variant 1.
     */
    public final Object host;
    /**
     * Holds the selected Choice in variant 0. In variant 1 it is only passed to StateToggle.
     */
    public final MutableState selection;

    public ItemContentLambda(List list, List list2, Context context, MutableState mutableState) {
        this.variant = 0;
        this.items = list;
        this.source = list2;
        this.host = context;
        this.selection = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.variant) {
            case 0: {
                List labels = (List) this.source;
                Context context = (Context) this.host;
                Modifier modifier = (Modifier) obj2;
                Composer composer = (Composer) obj3;
                ((Integer) obj4).getClass();
                Intrinsics.checkNotNullParameter(modifier, "modifier");
                State state = this.selection;
                Choice value = (Choice) state.getValue();
                List items = this.items;
                // A Choice not in items gives -1, which falls back to index 0, so labels.get(0) is
                // shown. labels must be non-empty and at least as long as items, or get throws.
                int indexOf = items.indexOf(value);
                String label = (String) labels.get(indexOf < 0 ? 0 : indexOf);
                Modifier fillWidth = h2_2.d(modifier, 1.0F);
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // The callback is rebuilt when items or context reports a change. The state is
                // captured but not checked.
                boolean changed = composerImpl.i(items) | composerImpl.i(context);
                Object remembered = net.fenriria.app.R();
                if (changed || remembered == k1.j.a) {
                    remembered = new ComposeScreenLambda(items, context, state, 13);
                    composerImpl.o0(remembered);
                }
                // The dropdown receives every label, the current label, the remembered callback
                // and the full-width modifier.
                Dropdowns.OptionSelector(labels, label, (Function2) remembered, fillWidth, false, ItemComposables.selectorLabel, composer, 196608, 16);
                break;
            }
            default: {
                ScreenState screenState = (ScreenState) this.source;
                Function2 handler = (Function2) this.host;
                Modifier modifier2 = (Modifier) obj2;
                Composer composer2 = (Composer) obj3;
                ((Integer) obj4).getClass();
                Intrinsics.checkNotNullParameter(modifier2, "modifier");
                Screen screen = Screen.Settings;
                Modifier fillWidth2 = h2_2.d(modifier2, 1.0F);
                ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                boolean g = composerImpl2.g(handler);
                List items2 = this.items;
                // Rebuilt when either the handler or items changes. Both checks run because | does
                // not short-circuit.
                boolean changed2 = g | composerImpl2.i(items2);
                Object remembered2 = net.fenriria.app.R();
                k1.c_2 empty = k1.j.a;
                if (changed2 || remembered2 == empty) {
                    remembered2 = new ItemSelectCallback(2, handler, items2);
                    composerImpl2.o0(remembered2);
                }
                Function1 onSelect = (Function1) remembered2;
                // Guarded only by the sentinel, so the toggle built on the first store is kept
                // afterwards.
                Object remembered3 = net.fenriria.app.R();
                if (remembered3 == empty) {
                    remembered3 = new StateToggle(this.selection, 21);
                    composerImpl2.o0(remembered3);
                }
                ScreenMenus.MenuBar(screenState, items2, screen, fillWidth2, onSelect, (Function0) remembered3, composer2, 196992);
                break;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * ScreenState form: items keeps its role, while source and host take the ScreenState and
     * handler.
     */
    public ItemContentLambda(ScreenState screenState, List list, Function2 function2, MutableState mutableState) {
        this.variant = 1;
        this.source = screenState;
        this.items = list;
        this.host = function2;
        this.selection = mutableState;
    }
}
