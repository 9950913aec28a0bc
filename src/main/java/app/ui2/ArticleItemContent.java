/*
 * Draws one list row inside a ConstraintLayout as a two-argument composable lambda: an icon, a
 * title, a trailing slot and an optional divider, each bound to its own
 * ConstrainedLayoutReference. Every visual property comes from the LabelStyle item, and $index
 * picks how the trailing slot is constrained. When $onSelect is present it renders the caller's
 * content, wrapped in a row ending in ItemComposables.actionIndicator if $showAction and
 * $onDismiss allow it; when $onSelect is null a dimmed arrow icon is drawn instead. The constraint
 * objects are kept across passes and rebuilt only when a captured reference or input reports a
 * change.
 */
package app.ui2;

import app.ui.i9_2;
import app.ui.j9_2;
import app.ui.k9_2;

import a3.p2_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.constraintlayout.compose.ConstrainedLayoutReference;
import androidx.constraintlayout.compose.ConstraintLayoutScope;

import app.tasks.LambdaDispatch;

import app.insets.h2_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

import net.fenriria.app.R;

public final class ArticleItemContent extends Lambda implements Function2 {
    /**
     * Its data field is handed unchanged to $onSelect as the first argument. Its other fields
     * drive the icon, the title and the divider.
     */
    public final LabelStyle $item;
    /**
     * Trailing-slot mode. With $onSelect set, 1 builds constraints from the title reference, 2
     * builds them from the icon reference, and any other value leaves the slot empty. It is also
     * captured by IconConstraints and SpreadConstraints.
     */
    public final int $index;
    /**
     * Only takes effect together with a non-null $onDismiss; the two decide whether the trailing
     * content gets the row wrapper and indicator.
     */
    public final boolean $showAction;
    public final ConstraintLayoutScope $this_null;
    /**
     * Only compared with null here, as one half of the indicator condition.
     */
    public final Function1 $onDismiss;
    /**
     * Trailing content, called with the item data, a Modifier, the Composer and a flags Integer. A
     * null value switches the slot to the arrow icon.
     */
    public final Function4 $onSelect;
    /**
     * Receives Unit.INSTANCE on every pass that draws the row.
     */
    public final MutableState $viewState;

    /**
     * super(2) declares an arity of two, matching invoke's Composer and flags parameters.
     */
    public ArticleItemContent(MutableState mutableState, ConstraintLayoutScope constraintLayoutScope, Function0 function0, LabelStyle labelStyle, int i, Function4 function4, Function1 function1, boolean z) {
        super(2);
        this.$viewState = mutableState;
        this.$this_null = constraintLayoutScope;
        this.$item = labelStyle;
        this.$index = i;
        this.$onSelect = function4;
        this.$onDismiss = function1;
        this.$showAction = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Boxed flags for $onSelect: 48 when it is called inside the row wrapper, and integer1 (0)
        // when it receives the constrained modifier directly.
        Integer integer = 48;
        // Both alignments are read once and reused by the two wrapper branches: boxAlignment for
        // the inner box and rowAlignment for the row.
        a2.g_2 boxAlignment = a2.b_2.a;
        a2.f_2 rowAlignment = a2.b_2.k;
        Integer integer1 = 0;
        // When the low two flag bits equal 2 and composerImpl.F() is true, only composerImpl.X()
        // runs and nothing below is emitted.
        if ((intValue & 3) == 2 && ((ComposerImpl) composer).F()) {
            ((ComposerImpl) composer).X();
        } else {
            this.$viewState.setValue(Unit.INSTANCE);
            ConstraintLayoutScope constraintLayoutScope = this.$this_null;
            // constraintLayoutScope.d() runs before the references are created. The scope that
            // hands them out is read from constraintLayoutScope.c().b, not from the field itself.
            constraintLayoutScope.d();
            ComposerImpl composerImpl = (ComposerImpl) composer;
            p2_2 applier = composerImpl.a;
            composerImpl.d0(-616745944);
            ConstraintLayoutScope constraintLayoutScope2 = (ConstraintLayoutScope) constraintLayoutScope.c().b;
            // Four references are taken in a fixed order on each pass: icon, title, trailing,
            // divider. The constraint lambdas below capture them, and composerImpl.g on a
            // reference decides whether a lambda is rebuilt.
            ConstrainedLayoutReference iconRef = constraintLayoutScope2.b();
            ConstrainedLayoutReference titleRef = constraintLayoutScope2.b();
            ConstrainedLayoutReference trailingRef = constraintLayoutScope2.b();
            ConstrainedLayoutReference dividerRef = constraintLayoutScope2.b();
            LabelStyle labelStyle = this.$item;
            h2.v_2 iconTint = labelStyle.tintColor;
            Object data = labelStyle.data;
            long f;
            // A null tintColor falls back to the color from the a1.a1_2.a local read through
            // composerImpl.k. Otherwise the tint's a value is used. Each branch passes its own key
            // to d0, so the two paths never share one.
            if (iconTint == null) {
                composerImpl.d0(1642671916);
                f = ((a1.z0_2) composerImpl.k(a1.a1_2.a)).f();
                composerImpl.q(false);
            } else {
                composerImpl.d0(1642670397);
                composerImpl.q(false);
                f = iconTint.a;
            }
            m2.c_2 painter = yh.a_2.K(labelStyle.iconRes, composer, 0);
            // The filter exists only when tinted is true. A style with a tintColor but tinted
            // false therefore colors the title and leaves the icon untouched.
            h2.n_2 colorFilter = labelStyle.tinted ? new h2.n_2(f, 5) : null;
            float iconSize = labelStyle.iconSize;
            Modifier.Companion companion = Modifier.Companion;
            Modifier sizeModifier = h2_2.l(companion, iconSize);
            int mode = this.$index;
            // IconConstraints captures only mode, so a new one is built only when
            // composerImpl.e(mode) reports a change or R() returns the k1.j.a sentinel. Otherwise
            // the earlier object is reused.
            boolean e5 = composerImpl.e(mode);
            Object remembered = composerImpl.R();
            k1.c_2 empty = k1.j.a;
            if (e5 || remembered == empty) {
                remembered = new IconConstraints(mode);
                composerImpl.o0(remembered);
            }
            // Icon drawn with the description "image icon", sized by iconSize and placed by the
            // icon reference's constraints.
            y.n_2.c(painter, "image icon", ConstraintLayoutScope.a(sizeModifier, iconRef, (Function1) remembered), null, y2.h_2.b, 0.0F, colorFilter, composer, 24632, 40);
            String str = labelStyle.title;
            k1.p2_2 typographyLocal = k9_2.b;
            l3.m0_2 textStyle = ((j9_2) composerImpl.k(typographyLocal)).g;
            // Same fallback as the icon color, but applied to the title regardless of the tinted
            // flag.
            h2.v_2 titleTint = labelStyle.tintColor;
            long f2;
            if (titleTint == null) {
                composerImpl.d0(1642698668);
                f2 = ((a1.z0_2) composerImpl.k(a1.a1_2.a)).f();
                composerImpl.q(false);
            } else {
                composerImpl.d0(1642697149);
                composerImpl.q(false);
                f2 = titleTint.a;
            }
            long j = labelStyle.titleFontSize;
            boolean iconChanged = composerImpl.g(iconRef);
            Function4 function4 = this.$onSelect;
            // Non-short-circuit | runs all four change checks on every pass. A change in
            // $onSelect, iconRef, mode or trailingRef rebuilds the title's SpreadConstraints.
            boolean g = composerImpl.g(function4) | iconChanged | composerImpl.e(mode) | composerImpl.g(trailingRef);
            Object remembered2 = composerImpl.R();
            if (g || remembered2 == empty) {
                remembered2 = new SpreadConstraints(iconRef, function4, mode, trailingRef);
                composerImpl.o0(remembered2);
            }
            // The title uses the g style from the k9_2.b local, the color f2 and the font size j,
            // and is placed by the title reference.
            i9_2.b(str, ConstraintLayoutScope.a(companion, titleRef, (Function1) remembered2), f2, j, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, textStyle, composer,
                    0, 3120, 55280);
            if (function4 != null) {
                composerImpl.d0(-615294525);
                Function1 function1 = this.$onDismiss;
                // The indicator needs both conditions. For example, showAction true with onDismiss
                // null gives false, so the content is drawn without the wrapper.
                boolean actionVisible = (function1 == null || !this.$showAction) ? false : true;
                if (mode == 1) {
                    composerImpl.d0(-615230541);
                    // With the indicator, a row anchored by titleRef holds a weighted box for the
                    // content, then a spacer of 8, then the indicator.
                    if (actionVisible) {
                        composerImpl.d0(-615182460);
                        boolean titleChanged = composerImpl.g(titleRef);
                        Object remembered3 = composerImpl.R();
                        // The constraint block is keyed only on titleRef. Code 7 is used for the
                        // wrapped case and 8 for the bare case below.
                        if (titleChanged || remembered3 == empty) {
                            remembered3 = new LambdaDispatch(titleRef, 7);
                            composerImpl.o0(remembered3);
                        }
                        // row holding the trailing content followed by the action indicator
                        Modifier rowModifier = ConstraintLayoutScope.a(companion, trailingRef, (Function1) remembered3);
                        e0.d2_2 rowPolicy = e0.b2_2.a(e0.i_2.b, rowAlignment, composer, 54);
                        int hashCode = Long.hashCode(composerImpl.T);
                        k1.m1_2 localMap = composerImpl.m();
                        Modifier rowMaterialized = a2.a_2.c(rowModifier, composer);
                        a3.i_2.a0.getClass();
                        a3.g_2 nodeFactory = a3.h_2.b;
                        composerImpl.h0();
                        // composerImpl.S selects between nodeFactory and r0(). Either way, the
                        // policy, local map, key hash and modifier setters follow in this order,
                        // and the inner box repeats the same sequence.
                        if (composerImpl.S) {
                            composerImpl.l(nodeFactory);
                        } else {
                            composerImpl.r0();
                        }
                        a3.f_2 setPolicy = a3.h_2.f;
                        k1.q.I(setPolicy, rowPolicy, composer);
                        a3.f_2 setLocalMap = a3.h_2.e;
                        k1.q.I(setLocalMap, localMap, composer);
                        Integer integer2 = hashCode;
                        a3.f_2 setKeyHash = a3.h_2.g;
                        k1.q.I(setKeyHash, integer2, composer);
                        a3.e_2 applyKeyHash = a3.h_2.h;
                        k1.q.E(composer, applyKeyHash);
                        a3.f_2 setModifier = a3.h_2.d;
                        k1.q.I(setModifier, rowMaterialized, composer);
                        if (!(1.0F > 0.0)) {
                            f0.a_2.a("invalid weight; must be greater than zero");
                        }
                        // A weight of 1.0 lets the box share the row with the spacer and indicator
                        // that follow it.
                        e0.m1_2 weight = new e0.m1_2(1.0F, true);
                        y2.o0_2 boxPolicy = e0.q.d(boxAlignment, false);
                        int hashCode1 = Long.hashCode(composerImpl.T);
                        k1.m1_2 localMap1 = composerImpl.m();
                        Modifier boxMaterialized = a2.a_2.c(weight, composer);
                        composerImpl.h0();
                        if (composerImpl.S) {
                            composerImpl.l(nodeFactory);
                        } else {
                            composerImpl.r0();
                        }
                        k1.q.I(setPolicy, boxPolicy, composer);
                        k1.q.I(setLocalMap, localMap1, composer);
                        i4.b_2.t(hashCode1, composer, setKeyHash, composer, applyKeyHash);
                        k1.q.I(setModifier, boxMaterialized, composer);
                        // Inside the box the content receives a full-width modifier and flags 48,
                        // instead of the constrained modifier used in the bare case.
                        function4.invoke(data, h2_2.d(companion, 1.0F), composer, integer);
                        // The first q(true) closes the box so the spacer and indicator land in the
                        // row; the second q(true) closes the row itself.
                        composerImpl.q(true);
                        e0.c_2.g(h2_2.o(companion, 8), composer);
                        ItemComposables.actionIndicator(composer, 0);
                        composerImpl.q(true);
                        composerImpl.q(false);
                    } else {
                        // Without the indicator, the content is given the trailing reference's
                        // modifier directly and flags 0.
                        composerImpl.d0(-614381451);
                        boolean titleChanged = composerImpl.g(titleRef);
                        Object remembered4 = composerImpl.R();
                        if (titleChanged || remembered4 == empty) {
                            remembered4 = new LambdaDispatch(titleRef, 8);
                            composerImpl.o0(remembered4);
                        }
                        function4.invoke(data, ConstraintLayoutScope.a(companion, trailingRef, (Function1) remembered4), composer, integer1);
                        composerImpl.q(false);
                    }
                    composerImpl.q(false);
                } else if (mode != 2) {
                    composerImpl.d0(-612448353);
                    composerImpl.q(false);
                } else {
                    // Mode 2 mirrors mode 1, except that its constraint blocks are keyed on
                    // iconRef (codes 9 and 10).
                    composerImpl.d0(-613885048);
                    if (actionVisible) {
                        composerImpl.d0(-613837370);
                        boolean iconRefChanged = composerImpl.g(iconRef);
                        Object remembered5 = composerImpl.R();
                        if (iconRefChanged || remembered5 == empty) {
                            remembered5 = new LambdaDispatch(iconRef, 9);
                            composerImpl.o0(remembered5);
                        }
                        // row holding the trailing content followed by the action indicator
                        Modifier rowModifier = ConstraintLayoutScope.a(companion, trailingRef, (Function1) remembered5);
                        e0.d2_2 rowPolicy = e0.b2_2.a(e0.i_2.b, rowAlignment, composer, 54);
                        int hashCode = Long.hashCode(composerImpl.T);
                        k1.m1_2 localMap = composerImpl.m();
                        Modifier rowMaterialized = a2.a_2.c(rowModifier, composer);
                        a3.i_2.a0.getClass();
                        a3.g_2 nodeFactory = a3.h_2.b;
                        composerImpl.h0();
                        if (composerImpl.S) {
                            composerImpl.l(nodeFactory);
                        } else {
                            composerImpl.r0();
                        }
                        a3.f_2 setPolicy = a3.h_2.f;
                        k1.q.I(setPolicy, rowPolicy, composer);
                        a3.f_2 setLocalMap = a3.h_2.e;
                        k1.q.I(setLocalMap, localMap, composer);
                        Integer integer2 = hashCode;
                        a3.f_2 setKeyHash = a3.h_2.g;
                        k1.q.I(setKeyHash, integer2, composer);
                        a3.e_2 applyKeyHash = a3.h_2.h;
                        k1.q.E(composer, applyKeyHash);
                        a3.f_2 setModifier = a3.h_2.d;
                        k1.q.I(setModifier, rowMaterialized, composer);
                        if (!(1.0F > 0.0)) {
                            f0.a_2.a("invalid weight; must be greater than zero");
                        }
                        // The only difference from mode 1's box is the extra h2_2.b call with 1.0F
                        // wrapped around the weight.
                        Modifier boxModifier = h2_2.b(new e0.m1_2(1.0F, true), 1.0F);
                        y2.o0_2 boxPolicy = e0.q.d(boxAlignment, false);
                        int hashCode1 = Long.hashCode(composerImpl.T);
                        k1.m1_2 localMap1 = composerImpl.m();
                        Modifier boxMaterialized = a2.a_2.c(boxModifier, composer);
                        composerImpl.h0();
                        if (composerImpl.S) {
                            composerImpl.l(nodeFactory);
                        } else {
                            composerImpl.r0();
                        }
                        k1.q.I(setPolicy, boxPolicy, composer);
                        k1.q.I(setLocalMap, localMap1, composer);
                        i4.b_2.t(hashCode1, composer, setKeyHash, composer, applyKeyHash);
                        k1.q.I(setModifier, boxMaterialized, composer);
                        function4.invoke(data, h2_2.d(companion, 1.0F), composer, integer);
                        composerImpl.q(true);
                        e0.c_2.g(h2_2.o(companion, 8), composer);
                        ItemComposables.actionIndicator(composer, 0);
                        composerImpl.q(true);
                        composerImpl.q(false);
                    } else {
                        composerImpl.d0(-612884120);
                        boolean iconRefChanged = composerImpl.g(iconRef);
                        Object remembered6 = composerImpl.R();
                        if (iconRefChanged || remembered6 == empty) {
                            remembered6 = new LambdaDispatch(iconRef, 10);
                            composerImpl.o0(remembered6);
                        }
                        function4.invoke(data, ConstraintLayoutScope.a(companion, trailingRef, (Function1) remembered6), composer, integer1);
                        composerImpl.q(false);
                    }
                    composerImpl.q(false);
                }
                composerImpl.q(false);
            } else {
                // With no $onSelect, the arrow_right icon is drawn, tinted with a color derived
                // from the local base color and 0.38F through h2.v_2.b.
                composerImpl.d0(-612405728);
                m2.c_2 arrowPainter = yh.a_2.K(R.drawable.arrow_right, composer, 0);
                long arrowColor = h2.v_2.b(((a1.z0_2) composerImpl.k(a1.a1_2.a)).f(), 0.38F);
                h2.n_2 arrowFilter = new h2.n_2(arrowColor, 5);
                Object remembered7 = composerImpl.R();
                // AlignStartConstraints captures nothing, so only the sentinel check decides
                // whether it is stored.
                if (remembered7 == empty) {
                    remembered7 = AlignStartConstraints.instance;
                    composerImpl.o0(remembered7);
                }
                y.n_2.c(arrowPainter, "next icon", ConstraintLayoutScope.a(companion, trailingRef, (Function1) remembered7), null, null, 0.0F, arrowFilter, composer, 56, 56);
                composerImpl.q(false);
            }
            // The divider has thickness 0.5, a color derived with 0.08F and a constraint block
            // keyed on iconRef. When showDivider is false, only an empty keyed branch is emitted.
            if (labelStyle.showDivider) {
                composerImpl.d0(-611942216);
                long dividerColor = h2.v_2.b(((a1.z0_2) composerImpl.k(a1.a1_2.a)).f(), 0.08F);
                float f3 = (float) 0.5;
                boolean iconRefChanged = composerImpl.g(iconRef);
                Object remembered8 = composerImpl.R();
                if (iconRefChanged || remembered8 == empty) {
                    remembered8 = new LambdaDispatch(iconRef, 6);
                    composerImpl.o0(remembered8);
                }
                a1.d1.e(ConstraintLayoutScope.a(companion, dividerRef, (Function1) remembered8), dividerColor, f3, 0.0F, composer, 384, 8);
                composerImpl.q(false);
            } else {
                composerImpl.d0(-611587297);
                composerImpl.q(false);
            }
            // Pairs with the d0(-616745944) call at the top. Each d0 in this method has exactly
            // one q(false) on the same path, and each h0 has one q(true).
            composerImpl.q(false);
        }
        return Unit.INSTANCE;
    }
}
