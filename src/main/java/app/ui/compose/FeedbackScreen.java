/*
 * Composable bodies held as a two-argument Lambda whose selector picks the body and whose four
 * Object fields change type with it. Selector 0 builds the feedback form in the e4.g_2 layout
 * scope: an image, title, description, topic dropdown, text input and send button. Each element
 * after the image is placed against the one before through ConstraintsLambda selectors 0 to 4, and
 * the button runs FeedbackAction selector 0 over the remembered text and topic states. Selectors 1
 * and 2 pass their captured values to PanelHost.show, selector 1 after wrapping padding values
 * into a modifier. The default branch animates a value between 1 and 0 on a transition, depending
 * on whether the current and target states equal $context, and emits the content with that value
 * applied through h2.f0_2.s.
 */
package app.ui.compose;

import android.content.Context;

import app.addserver.ServerConfigKt;
import app.db.DocumentQueries;
import app.filebrowser.StateGetter;
import app.inject.ReaderViewModel;
import app.scaffold.PanelHost;
import app.theme.ImageResources;
import app.theme.ThemeDefaults;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import net.fenriria.app.R;

public final class FeedbackScreen extends Lambda implements Function2 {
    public final int selector;
    public final Object $content;
    public final Object $context;
    public final Object $modifier;
    public final Object $showAuth;

    /**
     * The selector comes from i, and the arguments go to $modifier, $showAuth, $context and
     * $content in order. Selector 1 reads them as padding values, a u1.d_2, a Function2 and
     * another u1.d_2.
     */
    public FeedbackScreen(Object obj, Object obj2, Object obj3, u1.d_2 contentLambda, int i) {
        super(2);
        this.selector = i;
        this.$modifier = obj;
        this.$showAuth = obj2;
        this.$context = obj3;
        this.$content = contentLambda;
    }

    @Override
    public final Object invoke(Object obj, Object flags) {
        switch (this.selector) {
            case 0: {
                k1.k composer = (k1.k) obj;
                int changedFlags = ((Number) flags).intValue();
                Context ctx = (Context) this.$content;
                ReaderViewModel vm = (ReaderViewModel) this.$context;
                e4.g_2 layoutScope = (e4.g_2) this.$showAuth;
                Unit unit = Unit.INSTANCE;
                // When the two low bits of the flags equal 2 (for example flags 6, since 6 & 3 =
                // 2) and F returns true, X is called and nothing else runs.
                if ((changedFlags & 3) == 2) {
                    k1.h0_2 composerImpl = (k1.h0_2) composer;
                    if (composerImpl.F()) {
                        composerImpl.X();
                        return unit;
                    }
                }
                ((k1.y0_2) this.$modifier).setValue(unit);
                layoutScope.getClass();
                layoutScope.d();
                k1.h0_2 composerImpl2 = (k1.h0_2) composer;
                composerImpl2.d0(-17320159);
                // All six references come from one object and are taken in a fixed order; each
                // element is tied to its own reference and placed against the previous one.
                e4.g_2 refFactory = (e4.g_2) layoutScope.c().b;
                e4.b_2 iconRef = refFactory.b();
                e4.b_2 titleRef = refFactory.b();
                e4.b_2 descriptionRef = refFactory.b();
                e4.b_2 topicRef = refFactory.b();
                e4.b_2 inputRef = refFactory.b();
                e4.b_2 buttonRef = refFactory.b();
                m2.c_2 painter = yh.a_2.K(((ImageResources) composerImpl2.k(ThemeDefaults.localImageResources)).feedback, composerImpl2, 0);
                // Pattern used throughout: the slot value from net.fenriria.app.R() is compared
                // with the k1.j.a marker, and on a match, or when g returns true for a key, a new
                // value is built and passed to o0.
                Object rs1 = net.fenriria.app.R();
                k1.c_2 empty = k1.j.a;
                if (rs1 == empty) {
                    rs1 = ConstrainLambda.INSTANCE;
                    composerImpl2.o0(rs1);
                }
                Function1 iconConstraints = (Function1) rs1;
                a2.m_2 modifier = a2.m_2.a;
                // The image has an empty description string and is tied to iconRef through
                // ConstrainLambda.INSTANCE, which places it against the parent rather than a
                // sibling.
                y.n_2.c(painter, "", e4.g_2.a(modifier, iconRef, iconConstraints), null, null, 0.0F, null, composerImpl2, 56, 120);
                String title = DocumentQueries.stringResource(composerImpl2, R.string.feedback_title);
                long titleSize = vh.c_2.t(24);
                p3.k fontWeight = p3.k.d;
                k1.p2_2 localColors = a1.a1_2.a;
                long titleColor = ((a1.z0_2) composerImpl2.k(localColors)).c();
                a2.p_2 fullWidth = e0.h2_2.d(modifier, 1.0F);
                float f = 16;
                a2.p_2 modifierPadding = e0.c_2.A(fullWidth, f);
                // Keyed on iconRef, so the title's ConstraintsLambda is rebuilt whenever g returns
                // true for that reference.
                boolean zChanged = composerImpl2.g(iconRef);
                Object rs3 = net.fenriria.app.R();
                if (zChanged || rs3 == empty) {
                    rs3 = new ConstraintsLambda(iconRef, 0);
                    composerImpl2.o0(rs3);
                }
                a1.i9_2.b(title, e4.g_2.a(modifierPadding, titleRef, (Function1) rs3), titleColor, titleSize, null, fontWeight, 0L, null, new w3.k(3), 0L, 0, false, 0,
                        0, null, null, composerImpl2, 199680, 0, 130512);
                String description = DocumentQueries.stringResource(composerImpl2, R.string.feedback_description);
                long descriptionSize = vh.c_2.t(16);
                long descriptionColor = ((a1.z0_2) composerImpl2.k(localColors)).e();
                a2.p_2 modifierPadding2 = e0.c_2.A(e0.h2_2.d(modifier, 1.0F), f);
                // Next step of the chain: the description is placed against titleRef with selector
                // 1.
                boolean zChanged2 = composerImpl2.g(titleRef);
                Object rs4 = net.fenriria.app.R();
                if (zChanged2 || rs4 == empty) {
                    rs4 = new ConstraintsLambda(titleRef, 1);
                    composerImpl2.o0(rs4);
                }
                a1.i9_2.b(description, e4.g_2.a(modifierPadding2, descriptionRef, (Function1) rs4), descriptionColor, descriptionSize, null, fontWeight, 0L, null, new w3.k(3), 0L, 0, false,
                        0, 0, null, null, composerImpl2, 199680, 0, 130512);
                // Dropdown open flag, starting false. ValueSetter selector 0 writes it, and
                // DropdownMenuContent gets both this and the topic state.
                Object rs5 = net.fenriria.app.R();
                if (rs5 == empty) {
                    rs5 = k1.q.A(Boolean.FALSE);
                    composerImpl2.o0(rs5);
                }
                k1.y0_2 mutableState = (k1.y0_2) rs5;
                // The three topic strings are resolved on every pass. The topic state is created
                // from them only when its slot read returns k1.j.a, and is not rebuilt if they
                // change.
                ArrayList aList = uh.g_2.e(new String[]{DocumentQueries.stringResource(composerImpl2, R.string.feedback_topic_1),
                        DocumentQueries.stringResource(composerImpl2, R.string.feedback_topic_2), DocumentQueries.stringResource(composerImpl2, R.string.feedback_topic_3)});
                Object rs6 = net.fenriria.app.R();
                if (rs6 == empty) {
                    rs6 = k1.q.A(vi.m_2.e0(aList));
                    composerImpl2.o0(rs6);
                }
                k1.y0_2 mutableState2 = (k1.y0_2) rs6;
                boolean zBooleanValue = (Boolean) mutableState.getValue();
                Object rs7 = net.fenriria.app.R();
                if (rs7 == empty) {
                    rs7 = new ValueSetter(mutableState, 0);
                    composerImpl2.o0(rs7);
                }
                Function1 expandedSetter = (Function1) rs7;
                a2.p_2 modifierPadding3 = e0.c_2.A(e0.h2_2.d(modifier, 1.0F), f);
                boolean zChanged3 = composerImpl2.g(descriptionRef);
                Object rs8 = net.fenriria.app.R();
                if (zChanged3 || rs8 == empty) {
                    rs8 = new ConstraintsLambda(descriptionRef, 2);
                    composerImpl2.o0(rs8);
                }
                a1.d1.f(zBooleanValue, expandedSetter, e4.g_2.a(modifierPadding3, topicRef, (Function1) rs8),
                        u1.e_2.e(289815012, new DropdownMenuContent(mutableState2, mutableState, aList), composerImpl2), composerImpl2, 3120);
                // Text of the feedback field, starting empty. ValueSetter selector 1 writes it,
                // and FeedbackAction reads it on click.
                Object rs9 = net.fenriria.app.R();
                if (rs9 == empty) {
                    rs9 = k1.q.A("");
                    composerImpl2.o0(rs9);
                }
                k1.y0_2 mutableState3 = (k1.y0_2) rs9;
                String content = (String) mutableState3.getValue();
                String placeholderText = DocumentQueries.stringResource(composerImpl2, R.string.feedback_placeholder);
                a2.p_2 modifierPadding4 = e0.c_2.A(e0.h2_2.d(modifier, 1.0F), f);
                boolean zChanged4 = composerImpl2.g(topicRef);
                Object rs10 = net.fenriria.app.R();
                if (zChanged4 || rs10 == empty) {
                    rs10 = new ConstraintsLambda(topicRef, 3);
                    composerImpl2.o0(rs10);
                }
                a2.p_2 inputModifier = e4.g_2.a(modifierPadding4, inputRef, (Function1) rs10);
                Object rs11 = net.fenriria.app.R();
                if (rs11 == empty) {
                    rs11 = new ValueSetter(mutableState3, 1);
                    composerImpl2.o0(rs11);
                }
                ServerConfigKt.textInput(inputModifier, placeholderText, content, null, 0.0F, 5, (Function1) rs11, composerImpl2, 12779520, 88);
                // Height 40 is added on top of full width and padding 16, and the button is placed
                // against inputRef with selector 4.
                a2.p_2 modifierFixedHeight = e0.h2_2.f(e0.c_2.A(e0.h2_2.d(modifier, 1.0F), f), 40);
                boolean zChanged5 = composerImpl2.g(inputRef);
                Object rs12 = net.fenriria.app.R();
                if (zChanged5 || rs12 == empty) {
                    rs12 = new ConstraintsLambda(inputRef, 4);
                    composerImpl2.o0(rs12);
                }
                a2.p_2 buttonModifier = e4.g_2.a(modifierFixedHeight, buttonRef, (Function1) rs12);
                n0.e_2 shape = n0.f_2.a(25);
                // The non-short-circuit | runs both i calls on every pass; the action is rebuilt
                // when either returns true.
                boolean actionChanged = composerImpl2.i(vm) | composerImpl2.i(ctx);
                Object rs13 = net.fenriria.app.R();
                if (actionChanged || rs13 == empty) {
                    // The states themselves, not their values, are captured, so the remembered
                    // action reads the current text and topic without being rebuilt on each edit.
                    FeedbackAction feedbackAction = new FeedbackAction(vm, ctx, mutableState3, mutableState2, 0);
                    composerImpl2.o0(feedbackAction);
                    rs13 = feedbackAction;
                }
                a1.d1.c((Function0) rs13, buttonModifier, false, null, shape, null, null, null, FeedbackComposables.sendButtonContent, composerImpl2, 805306368, 476);
                // Every d0 call in this class is followed by q(false) in the same branch; this one
                // matches d0(-17320159).
                composerImpl2.q(false);
                return unit;
            }
            case 1: {
                k1.k composer2 = (k1.k) obj;
                k1.h0_2 composerImpl;
                // 0xb keeps bits 0, 1 and 3, so flags 2 or 6 give 2 (6 & 11 = 2) while 10 gives 10
                // (10 & 11 = 10); F is only called when the result is 2.
                if ((((Number) flags).intValue() & 0xb) == 2 && (composerImpl = (k1.h0_2) composer2).F()) {
                    composerImpl.X();
                } else {
                    e0.x1_2 paddingValues = (e0.x1_2) this.$modifier;
                    // Padding goes onto a fresh a2.m_2.a, so the padding values are the only
                    // modifier handed to PanelHost.show.
                    a2.p_2 paddedModifier = e0.c_2.z(a2.m_2.a, paddingValues);
                    PanelHost.show((u1.d_2) this.$showAuth, paddedModifier, (Function2) this.$context, (u1.d_2) this.$content, composer2, 0);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                k1.k composer3 = (k1.k) obj;
                ((Number) flags).intValue();
                // The fields are passed in constructor order, with k1.q.K(1) as the last argument.
                PanelHost.show((u1.d_2) this.$modifier, (a2.p_2) this.$showAuth, (Function2) this.$context, (u1.d_2) this.$content, composer3, k1.q.K(1));
                return Unit.INSTANCE;
            }
            default: {
                k1.k composer4 = (k1.k) obj;
                int iIntValue = ((Number) flags).intValue();
                Integer zero = 0;
                // U receives flags & 1 and whether the two low bits differ from 2; when it returns
                // false, X runs instead of the body.
                boolean z2 = (iIntValue & 3) != 2;
                int i5 = iIntValue & 1;
                k1.h0_2 composerImpl3 = (k1.h0_2) composer4;
                if (composerImpl3.U(i5, z2)) {
                    w.o1_2 transition = (w.o1_2) this.$modifier;
                    w.r1_2 animationSpec = (w.r1_2) this.$showAuth;
                    w.s1_2 converter = w.d_2.k;
                    boolean seeking = transition.g();
                    gf.d_2 transitionState = transition.a;
                    k1.c_2 empty = k1.j.a;
                    Object currentState;
                    // When g() is false, the current state is stored per transition. The k() read
                    // sits between y1.p_2.h and a finally that calls y1.p_2.k with the prior
                    // values, so that call runs even if k() throws.
                    if (!seeking) {
                        composerImpl3.d0(1666573488);
                        boolean zChanged6 = composerImpl3.g(transition);
                        currentState = net.fenriria.app.R();
                        if (zChanged6 || currentState == empty) {
                            y1.f_2 snapshot = y1.p_2.e();
                            Function1 readObserver = snapshot != null ? snapshot.e() : null;
                            y1.f_2 previousSnapshot = y1.p_2.h(snapshot);
                            try {
                                currentState = transitionState.k();
                            } finally {
                                y1.p_2.k(snapshot, previousSnapshot, readObserver);
                            }
                            composerImpl3.o0(currentState);
                        }
                        composerImpl3.q(false);
                    } else {
                        // When g() is true, the current state is read directly on each pass
                        // instead of being stored.
                        composerImpl3.d0(1666827533);
                        composerImpl3.q(false);
                        currentState = transitionState.k();
                    }
                    composerImpl3.d0(1378811975);
                    Object targetState = this.$context;
                    // The value is 1 only for a state equal to $context: current "A" with target
                    // "A" gives 1.0, and with target "B" gives 0.0.
                    float initialAlpha = Intrinsics.areEqual(currentState, targetState) ? 1.0F : 0.0F;
                    composerImpl3.q(false);
                    Float fValueOf2 = initialAlpha;
                    boolean zChanged7 = composerImpl3.g(transition);
                    Object rs14 = net.fenriria.app.R();
                    if (zChanged7 || rs14 == empty) {
                        // The other end comes from a derived value over the transition
                        // (StateGetter 10) and maps to 1 or 0 the same way.
                        rs14 = k1.q.r(new StateGetter(transition, 10));
                        composerImpl3.o0(rs14);
                    }
                    Object value = ((k1.o2_2) rs14).getValue();
                    composerImpl3.d0(1378811975);
                    float targetAlpha = Intrinsics.areEqual(value, targetState) ? 1.0F : 0.0F;
                    composerImpl3.q(false);
                    Float fValueOf3 = targetAlpha;
                    boolean zChanged8 = composerImpl3.g(transition);
                    Object rs15 = net.fenriria.app.R();
                    if (zChanged8 || rs15 == empty) {
                        rs15 = k1.q.r(new StateGetter(transition, 11));
                        composerImpl3.o0(rs15);
                    }
                    w.l1_2 segment = (w.l1_2) ((k1.o2_2) rs15).getValue();
                    composerImpl3.d0(955869654);
                    composerImpl3.q(false);
                    // Uses the spec from $showAuth and the w.d_2.k converter; the result is
                    // wrapped in a3.a_2 and applied to a fresh modifier through h2.f0_2.s.
                    w.n1_2 alphaAnimation = w.d_2.o(transition, fValueOf2, fValueOf3, animationSpec, converter, composer4, 0);
                    boolean zChanged9 = composerImpl3.g(alphaAnimation);
                    Object rs16 = net.fenriria.app.R();
                    if (zChanged9 || rs16 == empty) {
                        rs16 = new a3.a_2(29, alphaAnimation);
                        composerImpl3.o0(rs16);
                    }
                    Function1 function13 = (Function1) rs16;
                    a2.p_2 layerModifier = h2.f0_2.s(a2.m_2.a, function13);
                    u1.d_2 contentLambda = (u1.d_2) this.$content;
                    y2.o0_2 measurePolicy = e0.q.d(a2.b_2.a, false);
                    // keyHash and localMap are read before h0. S being true leads to
                    // l(nodeFactory), otherwise r0. Then measurePolicy, localMap, keyHash and
                    // materializedModifier are written through I, y and E.
                    int keyHash = Long.hashCode(composerImpl3.T);
                    k1.m1_2 localMap = composerImpl3.m();
                    a2.p_2 materializedModifier = a2.a_2.c(layerModifier, composer4);
                    a3.i_2.a0.getClass();
                    a3.g_2 nodeFactory = a3.h_2.b;
                    composerImpl3.h0();
                    if (composerImpl3.S) {
                        composerImpl3.l(nodeFactory);
                    } else {
                        composerImpl3.r0();
                    }
                    k1.q.I(a3.h_2.f, measurePolicy, composer4);
                    k1.q.I(a3.h_2.e, localMap, composer4);
                    k1.q.y(composer4, keyHash, a3.h_2.g);
                    k1.q.E(composer4, a3.h_2.h);
                    k1.q.I(a3.h_2.d, materializedModifier, composer4);
                    // The content lambda receives the state from $context, not the current one,
                    // followed by q(true).
                    contentLambda.invoke(targetState, composer4, zero);
                    composerImpl3.q(true);
                } else {
                    composerImpl3.X();
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Builds selector 0: the state goes to $modifier, the layout scope to $showAuth, the view
     * model to $context and the context to $content, matching the casts in that branch.
     */
    public FeedbackScreen(k1.y0_2 recomposeTrigger, e4.g_2 layoutScope, Function0 onChanged, ReaderViewModel viewModel, Context context) {
        super(2);
        this.selector = 0;
        this.$modifier = recomposeTrigger;
        this.$showAuth = layoutScope;
        this.$context = viewModel;
        this.$content = context;
    }

    /**
     * Always builds selector 2, whatever i is, with the fields in the order that branch passes
     * them to PanelHost.show.
     */
    public FeedbackScreen(u1.d_2 contentLambda, a2.p_2 modifier, Function2 function2, u1.d_2 contentLambda2, int i) {
        super(2);
        this.selector = 2;
        this.$modifier = contentLambda;
        this.$showAuth = modifier;
        this.$context = function2;
        this.$content = contentLambda2;
    }
}
