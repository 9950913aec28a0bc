/*
 * Implements a set of two-argument lambdas as one Function2: a constructor fixes kind and two
 * captured objects, and invoke casts first, second, p0 and p1 to whatever that kind expects. Most
 * kinds are composable bodies where p0 is the composer and p1 an int of changed bits, either
 * forwarded to a screen function or guarded by a skip check before running content. Other kinds
 * update drag or fling values, size grid columns, or run a measure step, and kind 21 builds a
 * kind-20 adapter itself. Every kind returns Unit except 21 and 26.
 */
package app.tasks;

import app.ui.i9_2;
import app.ui.j9_2;
import app.ui.m5_2;
import app.ui.n5_2;
import app.ui.n6_2;
import app.ui.p5_2;
import app.ui.v6;

import app.filebrowser.RemoteLibraryActions;
import app.filebrowser.RemoteLibraryCallbacks;
import app.filebrowser.RemoteLibraryContent;
import app.filebrowser.RemoteLibraryScreenKt;
import app.filebrowser.RemoteLibraryViewModel;
import app.home2.AppHomeState;
import app.homeactions.HomeBarLambdas;
import app.menus.MenuLambdas;
import app.pages.PageController;
import app.pages.PageScreenKt;
import app.pages.PageState;
import app.panels.PanelScreenKt;
import app.panels.PanelState;
import app.prompts.PromptDialogKt;
import app.prompts.PromptState;
import app.reader2.ReaderViewModel;
import app.reader2.ReadingSettings;
import app.reader2.SettingItem;
import app.readersettings.ReaderSettingsViewModel;
import app.topbar.TopBarContent;
import app.ui2.HubProfileState;
import app.ui2.HubSettingsState;
import app.ui2.HubTextKt;
import app.ui2.SettingsScreensKt;
import app.ui2.SubscriptionSummaryKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import net.fenriria.app.auth.hub.HubAuthSubscriptionSummary;
import net.fenriria.app.auth.hub.HubSessionViewModel;

/**
 * Groups several two-argument lambdas; {@link #kind} selects which one {@link #invoke} runs.
 */
public final class LambdaAdapter implements Function2 {
    /**
     * Selects the branch in invoke: 0 through 28 have their own case, and any other value reaches
     * the default branch, which composes one lazy-list item.
     */
    public final int kind;
    /**
     * Captured value whose type depends on kind; a value of the wrong type makes invoke throw
     * ClassCastException.
     */
    public final Object first;
    public final Object second;

    /**
     * The first int is ignored; kind comes from the second argument.
     */
    public LambdaAdapter(int unused, int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.kind) {
            case 0:
                {
                    // lastValue.a holds the previous absolute position, so only the difference is
                    // handed to scrollScope.a.
                    jj.v_2 lastValue = (jj.v_2) first;
                    a0.t2_2 scrollScope = (a0.t2_2) second;
                    float value = (Float) p0;
                    ((Float) p1).floatValue();
                    float previous = lastValue.a;
                    // Stores previous plus the amount scrollScope.a reports, so the next call
                    // measures from where that amount ended. Example: previous 10 and value 25
                    // give a delta of 15; if a returns 12, lastValue.a becomes 22.
                    lastValue.a = scrollScope.a(value - previous) + previous;
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Function2 firstContent = (Function2) first;
                    Function2 secondContent = (Function2) second;
                    k1.k composer = (k1.k) p0;
                    ((Integer) p1).getClass();
                    a1.k.a(firstContent, secondContent, composer, k1.q.K(7));
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    a1.x_2 holder = (a1.x_2) second;
                    jj.v_2 lastValue = (jj.v_2) first;
                    float value = (Float) p0;
                    float velocity = (Float) p1;
                    // Writes the new value and velocity into the holder's state through h, then
                    // records value so later calls start from it.
                    a1.a0_2 state = holder.a;
                    state.j.h(value);
                    state.k.h(velocity);
                    lastValue.a = value;
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    j9_2 colors = (j9_2) first;
                    u1.d_2 content = (u1.d_2) second;
                    k1.k composer = (k1.k) p0;
                    int changed = (Integer) p1;
                    // Shared skip check: shouldCompose is false only when the low two bits equal
                    // binary 10, and forced is the lowest bit. For example, changed 6 gives 6 & 3
                    // = 2, so it may skip, while 7 gives 3 and composes. When U returns false, X
                    // skips the body.
                    boolean shouldCompose = (changed & 3) != 2;
                    int forced = changed & 1;
                    k1.h0_2 composerImpl = (k1.h0_2) composer;
                    if (composerImpl.U(forced, shouldCompose)) {
                        // Content is wrapped in an a1.n0_2 with variant 2 and passed through
                        // u1.e_2.e under a fixed key, together with colors.i and the constant 48.
                        i9_2.a(colors.i, u1.e_2.e(905505767, new a1.n0_2(content, 2), composer), composer, 48);
                    } else {
                        composerImpl.X();
                    }
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    Function3 content = (Function3) first;
                    p5_2 holder = (p5_2) second;
                    k1.k composer = (k1.k) p0;
                    int changed = (Integer) p1;
                    boolean shouldCompose = (changed & 3) != 2;
                    int forced = changed & 1;
                    k1.h0_2 composerImpl = (k1.h0_2) composer;
                    if (composerImpl.U(forced, shouldCompose)) {
                        // Same skip check as kind 3; content receives holder.a and a changed value
                        // of 0.
                        content.invoke(holder.a, composer, 0);
                    } else {
                        composerImpl.X();
                    }
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    a1.z2_2 value = (a1.z2_2) first;
                    Function2 content = (Function2) second;
                    k1.k composer = (k1.k) p0;
                    int changed = (Integer) p1;
                    boolean shouldCompose = (changed & 3) != 2;
                    int forced = changed & 1;
                    k1.h0_2 composerImpl = (k1.h0_2) composer;
                    if (composerImpl.U(forced, shouldCompose)) {
                        // Same skip check; value is mapped through n5_2.a.a before k1.q.a gets it
                        // along with content and the constant 8.
                        k1.q.a(n5_2.a.a(value), content, composer, 8);
                    } else {
                        composerImpl.X();
                    }
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    u1.d_2 content = (u1.d_2) first;
                    m5_2 scope = (m5_2) second;
                    k1.k composer = (k1.k) p0;
                    int changed = (Integer) p1;
                    boolean shouldCompose = (changed & 3) != 2;
                    int forced = changed & 1;
                    k1.h0_2 composerImpl = (k1.h0_2) composer;
                    if (composerImpl.U(forced, shouldCompose)) {
                        // Same skip check; unlike kinds 18 and 20, this passes 6 as the changed
                        // value.
                        content.invoke(scope, composer, Integer.valueOf(6));
                    } else {
                        composerImpl.X();
                    }
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    Function3 content = (Function3) first;
                    v6 value = (v6) second;
                    k1.k composer = (k1.k) p0;
                    int changed = (Integer) p1;
                    boolean shouldCompose = (changed & 3) != 2;
                    int forced = changed & 1;
                    k1.h0_2 composerImpl = (k1.h0_2) composer;
                    if (composerImpl.U(forced, shouldCompose)) {
                        // jj.l_2.b is applied to value before content receives it.
                        jj.l_2.b(value);
                        content.invoke(value, composer, 0);
                    } else {
                        composerImpl.X();
                    }
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    Function3 content = (Function3) first;
                    ArrayList items = (ArrayList) second;
                    k1.k composer = (k1.k) p0;
                    int changed = (Integer) p1;
                    boolean shouldCompose = (changed & 3) != 2;
                    int forced = changed & 1;
                    k1.h0_2 composerImpl = (k1.h0_2) composer;
                    if (composerImpl.U(forced, shouldCompose)) {
                        // Same skip check; the captured list is passed to content as is.
                        content.invoke(items, composer, 0);
                    } else {
                        composerImpl.X();
                    }
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    Function1 onBefore = (Function1) first;
                    Function2 callback = (Function2) second;
                    g2.b_2 target = (g2.b_2) p0;
                    Float amount = (Float) p1;
                    // Unboxed only so a null amount fails here, before any callback runs.
                    amount.floatValue();
                    // onBefore is optional: when null it is skipped, otherwise it runs with a null
                    // argument before callback.
                    if (onBefore != null) {
                        onBefore.invoke(null);
                    }
                    // The order is swapped relative to invoke's parameters: callback gets the
                    // amount first and the target second.
                    callback.invoke(amount, target);
                    return Unit.INSTANCE;
                }
            case 10:
                {
                    RemoteLibraryViewModel viewModel = (RemoteLibraryViewModel) first;
                    AppHomeState homeState = (AppHomeState) second;
                    k1.k composer = (k1.k) p0;
                    ((Integer) p1).getClass();
                    // Forwards directly with no skip check; the incoming int is replaced by
                    // k1.q.K(9).
                    RemoteLibraryScreenKt.RemoteLibraryScreen(viewModel, homeState, composer, k1.q.K(9));
                    return Unit.INSTANCE;
                }
            case 11:
                {
                    ReaderViewModel viewModel = (ReaderViewModel) first;
                    k1.y0_2 state = (k1.y0_2) second;
                    k1.k composer = (k1.k) p0;
                    int changed = (Integer) p1;
                    boolean shouldCompose = (changed & 3) != 2;
                    int forced = changed & 1;
                    k1.h0_2 composerImpl = (k1.h0_2) composer;
                    if (composerImpl.U(forced, shouldCompose)) {
                        // The click handler is cached in the composer's slot: R reads the stored
                        // value, and a new handler is built only when i reports viewModel changed
                        // or the slot still holds the empty marker k1.j.a. o0 stores it, so later
                        // recompositions reuse the same instance.
                        boolean viewModelChanged = composerImpl.i(viewModel);
                        Object onClick = composerImpl.R();
                        if (viewModelChanged || onClick == k1.j.a) {
                            onClick = new RemoteLibraryActions(3, state, viewModel);
                            composerImpl.o0(onClick);
                        }
                        // The cached handler, RemoteLibraryContent.buttonContent and two fixed
                        // ints go to a1.d1.o; the remaining arguments are null or false.
                        a1.d1.o((ij.a_2) onClick, null, false, null, RemoteLibraryContent.buttonContent, composer, 805306368, 510);
                    } else {
                        composerImpl.X();
                    }
                    return Unit.INSTANCE;
                }
            case 12:
                {
                    HubSessionViewModel viewModel = (HubSessionViewModel) first;
                    k1.y0_2 state = (k1.y0_2) second;
                    k1.k composer = (k1.k) p0;
                    int changed = (Integer) p1;
                    boolean shouldCompose = (changed & 3) != 2;
                    int forced = changed & 1;
                    k1.h0_2 composerImpl = (k1.h0_2) composer;
                    if (composerImpl.U(forced, shouldCompose)) {
                        boolean viewModelChanged = composerImpl.i(viewModel);
                        Object onClick = composerImpl.R();
                        if (viewModelChanged || onClick == k1.j.a) {
                            // Same caching as kind 11, with an n6_2 of variant 6 built from
                            // viewModel and state.
                            onClick = new n6_2(viewModel, state, 6);
                            composerImpl.o0(onClick);
                        }
                        a1.d1.o((ij.a_2) onClick, null, false, null, SettingsScreensKt.hubButtonContent, composer, 805306368, 510);
                    } else {
                        composerImpl.X();
                    }
                    return Unit.INSTANCE;
                }
            case 13:
                {
                    HubSettingsState settingsState = (HubSettingsState) first;
                    Function1 onAction = (Function1) second;
                    k1.k composer = (k1.k) p0;
                    ((Integer) p1).getClass();
                    // Forwards with no skip check, passing k1.q.K(49) in place of the incoming
                    // int.
                    SettingsScreensKt.HubSettingsScreen(settingsState, onAction, composer, k1.q.K(49));
                    return Unit.INSTANCE;
                }
            case 14:
                {
                    ReaderSettingsViewModel viewModel = (ReaderSettingsViewModel) first;
                    k1.o2_2 settingsState = (k1.y0_2) second;
                    List pins = (List) p0;
                    SettingItem pref = (SettingItem) p1;
                    // Both arguments are checked with their names before use, so a null pins or
                    // pref fails here, before the view model is touched.
                    jj.l_2.e(pins, "pins");
                    jj.l_2.e(pref, "pref");
                    // Takes the current ReadingSettings from settingsState, copies it with pref
                    // and pins supplied, and sends the copy to viewModel.updateSettings.
                    viewModel.updateSettings(ReadingSettings.copy((ReadingSettings) settingsState.getValue(), null, null, null, null, null, null, null, null, pref, pins, null, null,
                            null, null, false, false, false, false, null, null, false, 2096383));
                    return Unit.INSTANCE;
                }
            case 15:
                {
                    HubProfileState profileState = (HubProfileState) first;
                    Function1 onAction = (Function1) second;
                    k1.k composer = (k1.k) p0;
                    ((Integer) p1).getClass();
                    // Forwards to the profile screen; only the unboxing of p1 is checked.
                    SettingsScreensKt.HubProfileScreen(profileState, onAction, composer, k1.q.K(1));
                    return Unit.INSTANCE;
                }
            case 16:
                {
                    String text = (String) first;
                    a2.p_2 modifier = (a2.p_2) second;
                    k1.k composer = (k1.k) p0;
                    ((Integer) p1).getClass();
                    // Forwards text and modifier with k1.q.K(1) as the changed value.
                    HubTextKt.HubText(text, modifier, composer, k1.q.K(1));
                    return Unit.INSTANCE;
                }
            case 17:
                {
                    AppHomeState homeState = (AppHomeState) first;
                    HubAuthSubscriptionSummary summary = (HubAuthSubscriptionSummary) second;
                    k1.k composer = (k1.k) p0;
                    ((Integer) p1).getClass();
                    // Forwards home state and summary with no skip check.
                    SubscriptionSummaryKt.SubscriptionSummary(homeState, summary, composer, k1.q.K(1));
                    return Unit.INSTANCE;
                }
            case 18:
                {
                    u1.d_2 content = (u1.d_2) first;
                    v.x_2 scope = (v.x_2) second;
                    k1.k composer = (k1.k) p0;
                    int changed = (Integer) p1;
                    boolean shouldCompose = (changed & 3) != 2;
                    int forced = changed & 1;
                    k1.h0_2 composerImpl = (k1.h0_2) composer;
                    if (composerImpl.U(forced, shouldCompose)) {
                        // Same skip check; content receives scope and a changed value of 0.
                        content.invoke(scope, composer, Integer.valueOf(0));
                    } else {
                        composerImpl.X();
                    }
                    return Unit.INSTANCE;
                }
            case 19:
                {
                    PageController controller = (PageController) first;
                    PageState pageState = (PageState) second;
                    k1.k composer = (k1.k) p0;
                    ((Integer) p1).getClass();
                    // Forwards controller and page state with k1.q.K(1).
                    PageScreenKt.PageScreen(controller, pageState, composer, k1.q.K(1));
                    return Unit.INSTANCE;
                }
            case 20:
                {
                    u1.d_2 content = (u1.d_2) first;
                    e0.v_2 scope = (e0.v_2) second;
                    k1.k composer = (k1.k) p0;
                    int changed = (Integer) p1;
                    boolean shouldCompose = (changed & 3) != 2;
                    int forced = changed & 1;
                    k1.h0_2 composerImpl = (k1.h0_2) composer;
                    if (composerImpl.U(forced, shouldCompose)) {
                        // Body used by kind 21: content is invoked with the e0.v_2 scope built
                        // there.
                        content.invoke(scope, composer, Integer.valueOf(0));
                    } else {
                        composerImpl.X();
                    }
                    return Unit.INSTANCE;
                }
            case 21:
                {
                    y2.o0_2 measurePolicy = (y2.o0_2) first;
                    u1.d_2 content = (u1.d_2) second;
                    y2.n1_2 measureScope = (y2.n1_2) p0;
                    y3.a_2 constraints = (y3.a_2) p1;
                    // Measure step: p0 is the measure scope and p1 the constraints, whose raw
                    // value a feeds a new e0.v_2 scope.
                    e0.v_2 scope = new e0.v_2(measureScope, constraints.a);
                    // Wraps content in a kind-20 adapter bound to that scope, so the composed
                    // content sees the current constraints.
                    LambdaAdapter scopedContent = new LambdaAdapter(content, scope, 20);
                    // measureScope.E composes the wrapped content keyed by Unit, and
                    // measurePolicy.d measures the result with the same constraints, returning its
                    // value rather than Unit.
                    return measurePolicy.d(measureScope, measureScope.E(new u1.d_2(scopedContent, -431986394, true), Unit.INSTANCE), constraints.a);
                }
            case 22:
                {
                    e1.i_2 owner = (e1.i_2) first;
                    k1.o2_2 contentState = (k1.y0_2) second;
                    k1.k composer = (k1.k) p0;
                    int changed = (Integer) p1;
                    boolean shouldCompose = (changed & 3) != 2;
                    int forced = changed & 1;
                    k1.h0_2 composerImpl = (k1.h0_2) composer;
                    if (composerImpl.U(forced, shouldCompose)) {
                        // The semantics block depends on nothing captured, so it is built once
                        // when the slot is empty and then reused.
                        Object semantics = composerImpl.R();
                        k1.c_2 empty = k1.j.a;
                        if (semantics == empty) {
                            semantics = new RemoteLibraryCallbacks(26);
                            composerImpl.o0(semantics);
                        }
                        Function1 semanticsBlock = (Function1) semantics;
                        a2.p_2 semanticsModifier = i3.p_2.a(a2.m_2.a, false, semanticsBlock);
                        boolean ownerChanged = composerImpl.i(owner);
                        Object placement = composerImpl.R();
                        // The placement block captures owner, so it is rebuilt when i reports
                        // owner changed or the slot is empty.
                        if (ownerChanged || placement == empty) {
                            placement = new e1.b_2(owner, 1);
                            composerImpl.o0(placement);
                        }
                        a2.p_2 modifier = e2.h_2.a(y2.x_2.o(semanticsModifier, (Function1) placement),
                                ((Boolean) owner.r.getValue()).booleanValue() ? 1.0F : 0.0F);
                        // Reads the current content lambda from contentState each time this body
                        // runs.
                        Function2 content = (Function2) contentState.getValue();
                        Object policy = composerImpl.R();
                        if (policy == empty) {
                            policy = e1.g_2.a;
                            composerImpl.o0(policy);
                        }
                        y2.o0_2 measurePolicy = (y2.o0_2) policy;
                        // The composite key, local map and materialized modifier are read before
                        // the node group opens, then written into the node below.
                        int compositeKey = k1.q.u(composer);
                        k1.m1_2 localMap = composerImpl.m();
                        a2.p_2 materialized = a2.a_2.c(modifier, composer);
                        a3.i_2.a0.getClass();
                        a3.g_2 constructor = a3.h_2.b;
                        composerImpl.h0();
                        // When composerImpl.S is set, a node is created with constructor;
                        // otherwise r0 is called on the existing one.
                        if (composerImpl.S) {
                            composerImpl.l(constructor);
                        } else {
                            composerImpl.r0();
                        }
                        // Applies the measure policy and the local map to the node through k1.q.I.
                        k1.q.I(a3.h_2.f, measurePolicy, composer);
                        k1.q.I(a3.h_2.e, localMap, composer);
                        a3.f_2 setKey = a3.h_2.g;
                        // The composite key is written only when inserting or when the slot's
                        // stored value differs from the current key.
                        if (composerImpl.S || !jj.l_2.a(composerImpl.R(), compositeKey)) {
                            a1.d_2.y(compositeKey, composerImpl, compositeKey, setKey);
                        }
                        k1.q.I(a3.h_2.d, materialized, composer);
                        // Content composes inside the node, after its properties are set and
                        // before q(true) closes the group; moving it outside would detach it from
                        // this node.
                        content.invoke(composer, 0);
                        composerImpl.q(true);
                    } else {
                        composerImpl.X();
                    }
                    return Unit.INSTANCE;
                }
            case 23:
                {
                    AppHomeState homeState = (AppHomeState) first;
                    PanelState panelState = (PanelState) second;
                    k1.k composer = (k1.k) p0;
                    ((Integer) p1).getClass();
                    PanelScreenKt.PanelScreen(homeState, panelState, composer, k1.q.K(1));
                    return Unit.INSTANCE;
                }
            case 24:
                {
                    a1.z0_2 colorScheme = (a1.z0_2) first;
                    u1.d_2 content = (u1.d_2) second;
                    k1.k composer = (k1.k) p0;
                    int changed = (Integer) p1;
                    boolean shouldCompose = (changed & 3) != 2;
                    int forced = changed & 1;
                    k1.h0_2 composerImpl = (k1.h0_2) composer;
                    if (composerImpl.U(forced, shouldCompose)) {
                        a1.d1.h(colorScheme, zf.b_2.a, zf.a_2.a, content, composer, 432);
                    } else {
                        composerImpl.X();
                    }
                    return Unit.INSTANCE;
                }
            case 25:
                {
                    PromptState promptState = (PromptState) first;
                    ij.a_2 onDismiss = (ij.a_2) second;
                    k1.k composer = (k1.k) p0;
                    ((Integer) p1).getClass();
                    PromptDialogKt.PromptDialog(promptState, onDismiss, composer, k1.q.K(1));
                    return Unit.INSTANCE;
                }
            case 26:
                {
                    h0.a_2 columns = (h0.a_2) first;
                    e0.f_2 arrangement = (e0.f_2) second;
                    y3.c_2 density = (y3.c_2) p0;
                    y3.a_2 constraints = (y3.a_2) p1;
                    if (y3.a_2.h(constraints.a) == Integer.MAX_VALUE) {
                        // An unbounded width is reported through d0.a_2.a before the column sizes
                        // are computed.
                        d0.a_2.a("LazyVerticalGrid's width should be bound by parent.");
                    }
                    int width = y3.a_2.h(constraints.a);
                    int spacing = density.u0(arrangement.a());
                    int count = columns.a;
                    // Space left after the gaps between columns. count is columns.a, so a count of
                    // 0 throws ArithmeticException at the division below.
                    int available = width - (count - 1) * spacing;
                    int baseSize = available / count;
                    int remainder = available % count;
                    ArrayList<Integer> list = new ArrayList<>(count);
                    for (int index = 0; index < count; index++) {
                        // The first remainder columns each get one extra pixel. Example: width
                        // 1000, spacing 10 and 3 columns give available 980, base 326 and
                        // remainder 2, so sizes are 327, 327 and 326, which with two gaps of 10
                        // fill 1000.
                        list.add(Integer.valueOf((index < remainder ? 1 : 0) + baseSize));
                    }
                    int[] sizes = vi.m_2.y0(list);
                    int[] positions = new int[sizes.length];
                    // arrangement.c fills positions from the sizes for left-to-right layout; sizes
                    // and positions are returned together as an h0.q.
                    arrangement.c(density, width, sizes, y3.m_2.Ltr, positions);
                    return new h0.q(sizes, positions);
                }
            case 27:
                {
                    h1.y_2 renderer = (h1.y_2) first;
                    h1.b1 value = (h1.b1) second;
                    k1.k composer = (k1.k) p0;
                    ((Integer) p1).getClass();
                    // Delegates to renderer.a with value and k1.q.K(1).
                    renderer.a(value, composer, k1.q.K(1));
                    return Unit.INSTANCE;
                }
            case 28:
                {
                    AppHomeState homeState = (AppHomeState) first;
                    k1.y0_2 state = (k1.y0_2) second;
                    k1.k composer = (k1.k) p0;
                    int changed = (Integer) p1;
                    boolean shouldCompose = (changed & 3) != 2;
                    int forced = changed & 1;
                    k1.h0_2 composerImpl = (k1.h0_2) composer;
                    if (composerImpl.U(forced, shouldCompose)) {
                        a2.p_2 modifier = e0.c_2.F(a2.m_2.a);
                        // The color is read from the composition local a1.a1_2.a during
                        // composition.
                        long color = ((a1.z0_2) composerImpl.k(a1.a1_2.a)).a();
                        // Navigation and actions are wrapped with fixed keys around HomeBarLambdas
                        // variant 11 and MenuLambdas variant 7, then passed with
                        // TopBarContent.content and a flags constant to a1.o0_2.c.
                        u1.d_2 navigationContent = u1.e_2.e(-1743576803, new HomeBarLambdas(homeState, 11), composerImpl);
                        u1.d_2 actionsContent = u1.e_2.e(-1802820140, new MenuLambdas(state, 7), composerImpl);
                        a1.o0_2.c(TopBarContent.content, modifier, navigationContent, actionsContent, color, 0L, 0, composerImpl, 1576326);
                    } else {
                        composerImpl.X();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    i0.a0_2 itemContent = (i0.a0_2) first;
                    i0.z_2 item = (i0.z_2) second;
                    k1.k composer = (k1.k) p0;
                    int changed = (Integer) p1;
                    boolean shouldCompose = (changed & 3) != 2;
                    int forced = changed & 1;
                    k1.h0_2 composerImpl = (k1.h0_2) composer;
                    if (composerImpl.U(forced, shouldCompose)) {
                        // The provider is fetched anew on each run, so the size and keys checked
                        // below are current.
                        i0.b0_2 provider = (i0.b0_2) itemContent.b.invoke();
                        int index = item.c;
                        Object key = item.a;
                        // The cached index is stale when the key at that position changed.
                        if (index >= provider.a() || !provider.b(index).equals(key)) {
                            // A result of -1 means the key is no longer present; item.c keeps its
                            // old value in that case and nothing is composed.
                            index = provider.e(key);
                            if (index != -1) {
                                item.c = index;
                            }
                        }
                        if (index != -1) {
                            // The found and not-found branches open groups with different fixed
                            // keys, so the composer treats them as distinct structures; each group
                            // is closed with q(false).
                            composerImpl.d0(-1664741271);
                            i0.o_2.d(provider, itemContent.a, index, item.a, composer, 0);
                            composerImpl.q(false);
                        } else {
                            composerImpl.d0(-1664505826);
                            composerImpl.q(false);
                        }
                        // The effect object is rebuilt when i reports item changed or the slot is
                        // empty, and it is passed to k1.q.c together with the item's key.
                        boolean itemChanged = composerImpl.i(item);
                        Object effect = composerImpl.R();
                        if (itemChanged || effect == k1.j.a) {
                            effect = new a0.e0_2(15, item);
                            composerImpl.o0(effect);
                        }
                        k1.q.c(key, (Function1) effect, composer);
                    } else {
                        composerImpl.X();
                    }
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Fixes kind to 2, matching the casts in that case; note that second comes before first here.
     */
    public LambdaAdapter(a1.x_2 second, jj.v_2 first) {
        kind = 2;
        this.second = second;
        this.first = first;
    }

    /**
     * Same as the first constructor, but kind comes last and there is no ignored int.
     */
    public LambdaAdapter(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
