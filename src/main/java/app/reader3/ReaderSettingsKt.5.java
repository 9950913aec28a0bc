/*
 * Builds Jetpack Compose pieces for a reader screen: a settings section offering reading mode,
 * direction, dual page, dual spread and automatic wide dual page choices; a full-area tap
 * container; a loading progress bar whose opacity animates; and a page info panel with a label and
 * a progress bar. Each composable follows the same pattern. It mixes the caller's change flags
 * with per-argument checks into a dirty mask, runs its body only when the composer check passes,
 * and keeps callbacks and objects across compositions in remembered slots. It then registers a
 * restart lambda holding the original arguments. Settings choices write back through
 * ReaderStateUpdater objects bound to the current settings and view model.
 */
package app.reader3;

import app.ui.c5_2;
import app.ui.g9_2;
import app.ui.i9_2;
import app.ui.j9_2;
import app.ui.k9_2;
import app.ui.y6_2;
import app.ui.z7_2;
import android.content.res.Configuration;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import app.insets.h2_2;
import format.FormatKt;
import helpers.PathSteps;
import app.filebrowser.StateGetter;
import java.util.List;
import net.fenriria.app.R;
import app.reader2.NormalReadingMode;
import app.reader2.ReadDirection;
import reader.ReaderScreenState;
import app.reader2.ReadingDirectionLeftToRight;
import app.reader2.ReadingDirectionRightToLeft;
import reader.ReadingMode;
import app.reader2.ReadingSettings;
import app.reader2.UpsellSheetContent;
import app.reader2.VerticalReadingMode;
import app.reader2.WebtoonReadingMode;
import app.ui2.ReaderStateUpdater;
import app.ui2.StateUpdateFunction;
import text.DocumentQueries;
import app.theme.AppThemeKt;
import app.workdetail.WorkScreenLambdas;
import content.ContentLambda;
import viewmodel.ReaderViewModel;

/**
 * Holds only static members; the four public fields are created once in the static initializer and
 * shared by every caller.
 */
public abstract class ReaderSettingsKt {
    public static final u1.d_2 EmptyPlaceholder;
    public static final u1.d_2 SpinnerContent;
    public static final u1.d_2 RetryButtonContent;
    public static final u1.d_2 ArchiveErrorContent;

    static {
        // Each placeholder wraps a lambda object chosen by its integer tag, together with a fixed
        // numeric key and a false flag, and is built only once when the class initializes.
        ContentLambda emptyLambda = new ContentLambda(13);
        EmptyPlaceholder = new u1.d_2(emptyLambda, 529793231, false);
        ContentLambda retryLambda = new ContentLambda(14);
        RetryButtonContent = new u1.d_2(retryLambda, 1481734237, false);
        WorkScreenLambdas archiveErrorLambda = new WorkScreenLambdas(25);
        ArchiveErrorContent = new u1.d_2(archiveErrorLambda, -1265474469, false);
        ContentLambda spinnerLambda = new ContentLambda(15);
        SpinnerContent = new u1.d_2(spinnerLambda, 256375481, false);
    }

    /**
     * Draws the reading settings controls in a fixed order: reading mode, reading direction, dual
     * page and its hint, the optional dual spread pair, and automatic wide dual page. Each control
     * gets its current value from readingSettings and a remembered updater bound to
     * readingSettings and viewModel.
     */
    public static final void ReadingModeSection(int changed, k1.k composer, ReadingSettings readingSettings, ReaderViewModel viewModel) {
        k1.h0_2 composerImpl = (k1.h0_2) composer;
        composerImpl.f0(-1200522833);
        // The dirty mask's low bits describe readingSettings (4 when reported changed, 2
        // otherwise) and the next bits describe viewModel (32 changed, 16 otherwise), OR-ed over
        // the caller's flags. Example with changed = 0 and neither argument changed: dirty = 2 |
        // 16 = 18, so dirty & 19 == 18 and the second argument below is false.
        int dirty = changed | (composerImpl.g(readingSettings) ? 4 : 2) | (composerImpl.i(viewModel) ? 32 : 16);
        // When this check fails the else branch runs instead and none of the controls are emitted
        // in this pass.
        if (composerImpl.U(dirty & 1, (dirty & 19) != 18)) {
            // Screen width in dp is read once here and used only later, to decide whether the dual
            // spread control appears.
            int screenWidthDp = ((Configuration) composerImpl.k(AndroidCompositionLocals_androidKt.a)).screenWidthDp;
            String strResolveString = DocumentQueries.getString(composerImpl, R.string.setting_reading_mode);
            // The icon lives in a static field and is built only when that field is still null;
            // later compositions reuse the cached instance instead of replaying the path commands.
            n2.f_2 menuIcon = kc.a_2.h;
            if (menuIcon == null) {
                n2.e_2 menuBuilder = new n2.e_2("Outlined.Menu", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                int i = n2.h0_2.a;
                h2.x0_2 solidColor = new h2.x0_2(h2.v_2.b);
                jj.b0_2 pathBuilder = new jj.b0_2();
                pathBuilder.j(3.0f, 18.0f);
                pathBuilder.g(18.0f);
                pathBuilder.n(-2.0f);
                PathSteps.lineAndClose(pathBuilder, 3.0f, 16.0f, 2.0f);
                pathBuilder.j(3.0f, 13.0f);
                pathBuilder.g(18.0f);
                pathBuilder.n(-2.0f);
                PathSteps.lineAndClose(pathBuilder, 3.0f, 11.0f, 2.0f);
                pathBuilder.j(3.0f, 6.0f);
                pathBuilder.n(2.0f);
                pathBuilder.g(18.0f);
                pathBuilder.h(21.0f, 6.0f);
                pathBuilder.h(3.0f, 6.0f);
                pathBuilder.c();
                n2.e_2.a(menuBuilder, pathBuilder.a, solidColor);
                menuIcon = menuBuilder.b();
                kc.a_2.h = menuIcon;
            }
            NormalReadingMode normalReadingMode = NormalReadingMode.NORMAL;
            // The order of this list is the order in which the three modes are passed to
            // drawChunkedOptions.
            List listOf = vi.l_2.Q(new ReadingMode[]{normalReadingMode, VerticalReadingMode.VERTICAL, WebtoonReadingMode.WEBTOON});
            ReadingMode readingMode = readingSettings.readingMode;
            boolean zChangedInstance = composerImpl.i(viewModel);
            // The updater is rebuilt when readingSettings is reported changed ((dirty & 14) == 4)
            // or the view model is a different instance; otherwise the slot keeps the old one. The
            // empty sentinel covers the first composition, when nothing is stored yet.
            boolean z = (dirty & 14) == 4 | zChangedInstance;
            Object objRememberedValue = composerImpl.R();
            k1.c_2 empty = k1.j.a;
            if (z || objRememberedValue == empty) {
                objRememberedValue = new ReaderStateUpdater(10, readingSettings, viewModel);
                composerImpl.o0(objRememberedValue);
            }
            // The reading mode call passes 3, false and null, while the later option calls pass 2,
            // a mode-dependent flag and a horizontal-only message.
            drawChunkedOptions(strResolveString, menuIcon, null, listOf, readingMode, (ij.c_2) objRememberedValue, 3, false, null, composerImpl, 1572864, 388);
            String strResolveString2 = DocumentQueries.getString(composerImpl, R.string.setting_reading_direction);
            // Uses the same lazy static caching as the menu icon, in its own field.
            n2.f_2 swapIcon = vh.a_2.c_4;
            if (swapIcon == null) {
                n2.e_2 swapBuilder = new n2.e_2("Outlined.SwapHoriz", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                int i2 = n2.h0_2.a;
                h2.x0_2 solidColor2 = new h2.x0_2(h2.v_2.b);
                jj.b0_2 pathBuilder2 = new jj.b0_2();
                pathBuilder2.j(6.99f, 11.0f);
                pathBuilder2.h(3.0f, 15.0f);
                pathBuilder2.i(3.99f, 4.0f);
                pathBuilder2.n(-3.0f);
                pathBuilder2.f(14.0f);
                pathBuilder2.n(-2.0f);
                pathBuilder2.f(6.99f);
                pathBuilder2.n(-3.0f);
                pathBuilder2.c();
                pathBuilder2.j(21.0f, 9.0f);
                pathBuilder2.i(-3.99f, -4.0f);
                pathBuilder2.n(3.0f);
                pathBuilder2.f(10.0f);
                pathBuilder2.n(2.0f);
                pathBuilder2.g(7.01f);
                pathBuilder2.n(3.0f);
                pathBuilder2.h(21.0f, 9.0f);
                pathBuilder2.c();
                n2.e_2.a(swapBuilder, pathBuilder2.a, solidColor2);
                swapIcon = swapBuilder.b();
                vh.a_2.c_4 = swapIcon;
            }
            List listOf2 = vi.l_2.Q(new ReadDirection[]{ReadingDirectionLeftToRight.LEFT_TO_RIGHT, ReadingDirectionRightToLeft.RIGHT_TO_LEFT});
            ReadDirection readDirection = readingSettings.readingDirection;
            // True only in NORMAL mode; it is handed to drawChunkedOptions together with the
            // horizontal-only message string.
            boolean zAreEqual = jj.l_2.a(readingSettings.readingMode, normalReadingMode);
            String strResolveString3 = DocumentQueries.getString(composerImpl, R.string.setting_reading_direction_horizontal_only);
            boolean zChangedInstance2 = composerImpl.i(viewModel);
            boolean z2 = zChangedInstance2 | (dirty & 14) == 4;
            Object objRememberedValue2 = composerImpl.R();
            if (z2 || objRememberedValue2 == empty) {
                // Tags 10 to 14 give each of the five controls its own ReaderStateUpdater, all
                // bound to the same settings and view model.
                objRememberedValue2 = new ReaderStateUpdater(11, readingSettings, viewModel);
                composerImpl.o0(objRememberedValue2);
            }
            drawChunkedOptions(strResolveString2, swapIcon, null, listOf2, readDirection, (ij.c_2) objRememberedValue2, 2, zAreEqual, strResolveString3, composerImpl, 1572864, 4);
            String strResolveString4 = DocumentQueries.getString(composerImpl, R.string.setting_reading_dual_page);
            n2.f_2 viewColumnIcon = com.bumptech.glide.e_2.s();
            // Dual page is modelled as two toggle option objects, false then true, and the current
            // choice is a new object built from readingSettings.dualPage.
            List listOf3 = vi.l_2.Q(new DualPageToggleOption[]{new DualPageToggleOption(false), new DualPageToggleOption(true)});
            DualPageToggleOption dualPageToggleOption = new DualPageToggleOption(readingSettings.dualPage);
            boolean zAreEqual2 = jj.l_2.a(readingMode, normalReadingMode);
            String strResolveString5 = DocumentQueries.getString(composerImpl, R.string.setting_reading_dual_page_horizontal_only);
            boolean zChangedInstance3 = composerImpl.i(viewModel);
            boolean z3 = zChangedInstance3 | (dirty & 14) == 4;
            Object objRememberedValue3 = composerImpl.R();
            if (z3 || objRememberedValue3 == empty) {
                objRememberedValue3 = new ReaderStateUpdater(12, readingSettings, viewModel);
                composerImpl.o0(objRememberedValue3);
            }
            drawChunkedOptions(strResolveString4, viewColumnIcon, null, listOf3, dualPageToggleOption, (ij.c_2) objRememberedValue3, 2, zAreEqual2, strResolveString5, composerImpl, 1572864, 4);
            a2.m_2 modifierCompanion = a2.m_2.a;
            // The dual page hint is only shown in the horizontal reading mode
            if (jj.l_2.a(readingMode, normalReadingMode)) {
                // Each branch brackets its content with d0 and q(false) under a distinct key; the
                // empty else branch keeps that pair balanced.
                composerImpl.d0(-581011749);
                String strResolveString6 = DocumentQueries.getString(composerImpl, R.string.setting_reading_dual_page_hint);
                // Hint text uses a colour derived from the theme text colour with 0.55f, the size
                // from vh.c_2.t(11), and 2 on the first two padding arguments.
                long jB = h2.v_2.b(AppThemeKt.textColor((a1.z0_2) composerImpl.k(a1.a1_2.a)), 0.55f);
                long jT = vh.c_2.t(11);
                float f = 2;
                i9_2.b(strResolveString6, e0.c_2.E(modifierCompanion, f, f, 0.0f, 0.0f, 12), jB, jT, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 3120, 0, 131056);
                composerImpl.q(false);
            } else {
                composerImpl.d0(-580736717);
                composerImpl.q(false);
            }
            // The dual spread toggle and its hint appear only when
            // readingSettings.supportsDualSpread accepts the current screen width; otherwise
            // nothing is drawn for it.
            if (readingSettings.supportsDualSpread(screenWidthDp)) {
                composerImpl.d0(-580651808);
                String strResolveString7 = DocumentQueries.getString(composerImpl, R.string.setting_reading_dual_spread);
                n2.f_2 viewColumnIcon2 = com.bumptech.glide.e_2.s();
                List listOf4 = vi.l_2.Q(new DualSpreadToggleOption[]{new DualSpreadToggleOption(false), new DualSpreadToggleOption(true)});
                DualSpreadToggleOption dualSpreadToggleOption = new DualSpreadToggleOption(readingSettings.dualSpread);
                boolean zChangedInstance4 = composerImpl.i(viewModel);
                boolean z4 = zChangedInstance4 | (dirty & 14) == 4;
                Object objRememberedValue4 = composerImpl.R();
                if (z4 || objRememberedValue4 == empty) {
                    objRememberedValue4 = new ReaderStateUpdater(13, readingSettings, viewModel);
                    composerImpl.o0(objRememberedValue4);
                }
                drawChunkedOptions(strResolveString7, viewColumnIcon2, null, listOf4, dualSpreadToggleOption, (ij.c_2) objRememberedValue4, 2, false, null, composerImpl, 1572864, 388);
                String strResolveString8 = DocumentQueries.getString(composerImpl, R.string.setting_reading_dual_spread_hint);
                long jB2 = h2.v_2.b(AppThemeKt.textColor((a1.z0_2) composerImpl.k(a1.a1_2.a)), 0.55f);
                long jT2 = vh.c_2.t(11);
                float f2 = 2;
                i9_2.b(strResolveString8, e0.c_2.E(modifierCompanion, f2, f2, 0.0f, 0.0f, 12), jB2, jT2, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 3120, 0, 131056);
                composerImpl.q(false);
            } else {
                composerImpl.d0(-579833997);
                composerImpl.q(false);
            }
            String strResolveString9 = DocumentQueries.getString(composerImpl, R.string.setting_reading_auto_dual_page_wide);
            n2.f_2 viewCarouselIcon = ai.d_2.A();
            // Like the direction and dual page controls, the wide dual page switch receives a flag
            // that is true only in NORMAL mode, plus the horizontal-only message.
            boolean zAreEqual3 = jj.l_2.a(readingSettings.readingMode, normalReadingMode);
            String strResolveString10 = DocumentQueries.getString(composerImpl, R.string.setting_reading_dual_page_horizontal_only);
            boolean z5 = readingSettings.autoDualPageWide;
            String strResolveString11 = DocumentQueries.getString(composerImpl, R.string.setting_reading_auto_dual_page_wide_hint);
            boolean z6 = (dirty & 14) == 4 | composerImpl.i(viewModel);
            Object objRememberedValue5 = composerImpl.R();
            if (z6 || objRememberedValue5 == empty) {
                objRememberedValue5 = new ReaderStateUpdater(14, readingSettings, viewModel);
                composerImpl.o0(objRememberedValue5);
            }
            // Unlike the option lists above, this is a two-state choice driven by the boolean
            // autoDualPageWide, with separate on and off label resources and a hint string.
            renderChoiceGroup(strResolveString9, viewCarouselIcon, z5, (ij.c_2) objRememberedValue5, zAreEqual3, strResolveString10, strResolveString11, R.string.setting_reading_auto_dual_page_wide_on, R.string.setting_reading_auto_dual_page_wide_off, composerImpl, 0, 0);
        } else {
            composerImpl.X();
        }
        // After the body, the scope stores a StateUpdateFunction holding the original arguments
        // and the caller's raw changed value, not the computed dirty mask, so a later re-run
        // starts from the same inputs.
        k1.s1_2 recomposeScope = composerImpl.u();
        if (recomposeScope != null) {
            recomposeScope.d = new StateUpdateFunction(readingSettings, viewModel, changed, 4);
        }
    }

    /**
     * Fills the available area with a container whose content lambda captures the current density,
     * readerSettingsKt and singleTapListener.
     */
    public static final void ReaderTapContainer(ReaderSettingsKt readerSettingsKt, ij.e_2 singleTapListener, k1.k composer, int changed) {
        jj.l_2.e(singleTapListener, "singleTapListener");
        k1.h0_2 composerImpl = (k1.h0_2) composer;
        composerImpl.f0(360524240);
        int dirty = (composerImpl.g(readerSettingsKt) ? 4 : 2) | changed;
        // When the caller already supplied bits for the listener slot (16 or 32), those bits are
        // kept as they are and the instance check is skipped.
        if ((changed & 48) == 0) {
            dirty |= composerImpl.i(singleTapListener) ? 32 : 16;
        }
        if (composerImpl.U(dirty & 1, (dirty & 19) != 18)) {
            y3.c_2 density = (y3.c_2) composerImpl.k(b3.t1_2.h);
            e0.c_2.a(h2_2.c, null, false, u1.e_2.e(1270779814, new a1.j0_2(density, readerSettingsKt, singleTapListener, 19), composerImpl), composerImpl, 3078, 6);
        } else {
            composerImpl.X();
        }
        k1.s1_2 recomposeScope = composerImpl.u();
        if (recomposeScope != null) {
            // The restart lambda reuses the raw changed value and both arguments.
            recomposeScope.d = new g9_2(changed, 17, readerSettingsKt, singleTapListener);
        }
    }

    /**
     * Shows a progress bar for screenState.loadProgress whose opacity animates on a transition
     * between hidden and shown.
     */
    public static final void ProgressIndicator(ReaderScreenState screenState, k1.k composer, int changed) {
        k1.h0_2 composerImpl = (k1.h0_2) composer;
        composerImpl.f0(-106381823);
        int dirty = (composerImpl.i(screenState) ? 4 : 2) | changed;
        if (composerImpl.U(dirty & 1, (dirty & 3) != 2)) {
            // The progress value is wrapped as state here, so the visibility check and the bar
            // below read the same updating value.
            k1.o2_2 progressState = k1.q.n(screenState.loadProgress, composerImpl);
            Object objRememberedValue = composerImpl.R();
            k1.c_2 empty = k1.j.a;
            // Visibility state is created once with false, so the first composition starts hidden.
            if (objRememberedValue == empty) {
                objRememberedValue = new w.i0_2(Boolean.FALSE);
                composerImpl.o0(objRememberedValue);
            }
            w.i0_2 visibleState = (w.i0_2) objRememberedValue;
            // Visible only while loading is in progress
            visibleState.B(((Number) progressState.getValue()).floatValue() > 0.0f && ((Number) progressState.getValue()).floatValue() < 1.0f);
            // Both ends are excluded from the visibility test: 0.0 and 1.0 give false, 0.4 gives
            // true.
            w.o1_2 transition = w.d_2.A(visibleState, "progress_animation", composerImpl, 48);
            w.s1_2 springSpec = w.d_2.k;
            boolean zG = transition.g();
            gf.d_2 transitionValue = transition.a;
            Object currentState;
            // When transition.g() is true the current state is read directly each time; otherwise
            // it is cached in a slot and refreshed only when the transition object changes.
            if (zG) {
                composerImpl.d0(1666827533);
                composerImpl.q(false);
                currentState = transitionValue.k();
            } else {
                composerImpl.d0(1666573488);
                boolean zChanged = composerImpl.g(transition);
                currentState = composerImpl.R();
                if (zChanged || currentState == empty) {
                    // The read is wrapped between y1.p_2.h and y1.p_2.k, and the finally block
                    // hands back the saved snapshot and read observer even when
                    // transitionValue.k() throws.
                    y1.f_2 snapshot = y1.p_2.e();
                    ij.c_2 readObserver = snapshot != null ? snapshot.e() : null;
                    y1.f_2 previousSnapshot = y1.p_2.h(snapshot);
                    try {
                        currentState = transitionValue.k();
                    } finally {
                        y1.p_2.k(snapshot, previousSnapshot, readObserver);
                    }
                    composerImpl.o0(currentState);
                }
                composerImpl.q(false);
            }
            boolean zBooleanValue = (Boolean) currentState;
            composerImpl.d0(1289973041);
            // Boolean states map to alpha targets: true gives 1.0, false gives 0.0; the same
            // mapping is applied to the target state below.
            Float f = zBooleanValue ? 1.0f : 0.0f;
            composerImpl.q(false);
            boolean zChanged2 = composerImpl.g(transition);
            Object objRememberedValue2 = composerImpl.R();
            if (zChanged2 || objRememberedValue2 == empty) {
                objRememberedValue2 = k1.q.r(new StateGetter(transition, 16));
                composerImpl.o0(objRememberedValue2);
            }
            boolean zBooleanValue2 = (Boolean) ((k1.o2_2) objRememberedValue2).getValue();
            composerImpl.d0(1289973041);
            Float f2 = zBooleanValue2 ? 1.0f : 0.0f;
            composerImpl.q(false);
            boolean zChanged3 = composerImpl.g(transition);
            Object objRememberedValue3 = composerImpl.R();
            if (zChanged3 || objRememberedValue3 == empty) {
                objRememberedValue3 = k1.q.r(new StateGetter(transition, 17));
                composerImpl.o0(objRememberedValue3);
            }
            w.l1_2 segment = (w.l1_2) ((k1.o2_2) objRememberedValue3).getValue();
            jj.l_2.e(segment, "$this$animateFloat");
            composerImpl.d0(1308850444);
            // Timing depends on the segment: a match on (FALSE, TRUE) uses 240, any other segment
            // uses 360.
            w.r1_2 animationSpec = segment.b(Boolean.FALSE, Boolean.TRUE) ? w.d_2.x(240, 0, null, 6) : w.d_2.x(360, 0, null, 6);
            composerImpl.q(false);
            w.n1_2 alpha = w.d_2.o(transition, f, f2, animationSpec, springSpec, composerImpl, 196608);
            float progress = ((Number) progressState.getValue()).floatValue();
            a2.p_2 modifierD2 = h2_2.d(a2.m_2.a, 1.0f);
            boolean zChanged4 = composerImpl.g(alpha);
            Object objRememberedValue4 = composerImpl.R();
            // The modifier lambda holding the animated alpha is rebuilt only when the alpha state
            // object itself changes.
            if (zChanged4 || objRememberedValue4 == empty) {
                objRememberedValue4 = new z7_2(alpha, 5);
                composerImpl.o0(objRememberedValue4);
            }
            c5_2.c(progress, h2.f0_2.s(modifierD2, (ij.c_2) objRememberedValue4), AppThemeKt.accentColor((a1.z0_2) composerImpl.k(a1.a1_2.a)), 0L, composerImpl, 0, 24);
        } else {
            composerImpl.X();
        }
        k1.s1_2 recomposeScope = composerImpl.u();
        if (recomposeScope != null) {
            // The restart lambda captures screenState and the caller's flags.
            recomposeScope.d = new UpsellSheetContent(screenState, changed);
        }
    }

    /**
     * Draws a box with the fillMaxSize modifier and pageProgress.backgroundColor that forwards
     * pointer input to a handler. Inside it is a column with the page label, a spacer of 30 and a
     * progress bar for pageProgress.progress.
     */
    public static final void PageInfoItem(PageProgress pageProgress, long gestureValue, ij.e_2 onGesture, k1.k composer, int changed) {
        k1.h0_2 composerImpl = (k1.h0_2) composer;
        composerImpl.f0(1466607376);
        // There are three argument slots: pageProgress at 4/2, gestureValue at 32/16 and onGesture
        // at 256/128. The skip check masks with 147, and 146 means none of the three were reported
        // changed.
        int dirty = changed | (composerImpl.g(pageProgress) ? 4 : 2) | (composerImpl.f(gestureValue) ? 32 : 16) | (composerImpl.i(onGesture) ? 256 : 128);
        if (composerImpl.U(dirty & 1, (dirty & 147) != 146)) {
            e0.h0_2 fillMaxSize = h2_2.c;
            boolean z = false;
            // The gesture handler is rebuilt only when gestureValue ((dirty & 112) == 32) or
            // onGesture ((dirty & 896) == 256) was reported changed, or when the slot is still
            // empty.
            boolean z2 = (dirty & 112) == 32;
            if ((dirty & 896) == 256) {
                z = true;
            }
            boolean z3 = z | z2;
            Object objRememberedValue = composerImpl.R();
            if (z3 || objRememberedValue == k1.j.a) {
                objRememberedValue = new PointerGestureHandler(2, gestureValue, onGesture);
                composerImpl.o0(objRememberedValue);
            }
            PointerInputEventHandler pointerInputEventHandler = (PointerInputEventHandler) objRememberedValue;
            a2.p_2 modifierF = y.n_2.f(u2.f0_2.a(fillMaxSize, ui.q.a, pointerInputEventHandler), pageProgress.backgroundColor, h2.f0_2.b);
            y2.o0_2 measurePolicyD = e0.q.d(a2.b_2.e, false);
            // The node sequence below runs twice, first for the outer box and then for the inner
            // column; each h0 call is matched by one q(true) at the end.
            int i5 = Long.hashCode(composerImpl.T);
            k1.m1_2 localMap = composerImpl.m();
            a2.p_2 modifierC = a2.a_2.c(modifierF, composerImpl);
            a3.i_2.a0.getClass();
            a3.g_2 nodeFactory = a3.h_2.b;
            composerImpl.h0();
            // When composerImpl.S is set, a node is built from nodeFactory; otherwise r0 is called
            // instead.
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.r0();
            }
            a3.f_2 composeSetter = a3.h_2.f;
            // Measure policy, local map, key hash, block setter and modifier are applied in this
            // order for each node.
            k1.q.I(composeSetter, measurePolicyD, composerImpl);
            a3.f_2 composeSetter2 = a3.h_2.e;
            k1.q.I(composeSetter2, localMap, composerImpl);
            a3.f_2 composeSetter3 = a3.h_2.g;
            k1.q.I(composeSetter3, Integer.valueOf(i5), composerImpl);
            a3.e_2 composeSetterBlock = a3.h_2.h;
            k1.q.E(composerImpl, composeSetterBlock);
            a3.f_2 composeSetter4 = a3.h_2.d;
            k1.q.I(composeSetter4, modifierC, composerImpl);
            a2.e_2 horizontalAlignment = a2.b_2.n;
            e0.x_2 measurePolicyA = e0.w_2.a(e0.i_2.c, horizontalAlignment, composerImpl, 48);
            int i6 = Long.hashCode(composerImpl.T);
            k1.m1_2 localMap2 = composerImpl.m();
            a2.m_2 modifierCompanion = a2.m_2.a;
            a2.p_2 modifierC2 = a2.a_2.c(modifierCompanion, composerImpl);
            composerImpl.h0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.r0();
            }
            k1.q.I(composeSetter, measurePolicyA, composerImpl);
            k1.q.I(composeSetter2, localMap2, composerImpl);
            // This helper performs the key hash and block setter steps for the inner column in one
            // call.
            FormatKt.setCompositeKeyHash(i6, composerImpl, composeSetter3, composerImpl, composeSetterBlock);
            k1.q.I(composeSetter4, modifierC2, composerImpl);
            String label = String.valueOf(pageProgress.label);
            p3.k fontWeight = p3.k.g;
            long fontSize = ((j9_2) composerImpl.k(k9_2.b)).a.a.b;
            // The label is drawn with the fixed colour h2.v_2.c, a fixed font weight and the font
            // size read from k9_2.b.
            i9_2.b(label, null, h2.v_2.c, fontSize, null, fontWeight, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 196992, 0, 131026);
            e0.c_2.g(h2_2.f(modifierCompanion, 30), composerImpl);
            // The bar takes pageProgress.progress directly, with 0.25f on its modifier and the
            // theme accent colour.
            c5_2.c(pageProgress.progress, h2_2.d(modifierCompanion, 0.25f), AppThemeKt.accentColor((a1.z0_2) composerImpl.k(a1.a1_2.a)), 0L, composerImpl, 48, 24);
            // Closes the column first, then the box, matching the two earlier h0 calls in reverse
            // order.
            composerImpl.q(true);
            composerImpl.q(true);
        } else {
            composerImpl.X();
        }
        k1.s1_2 recomposeScope = composerImpl.u();
        if (recomposeScope != null) {
            // The restart lambda captures all three arguments and the caller's flags.
            recomposeScope.d = new y6_2(pageProgress, gestureValue, onGesture, changed, 6);
        }
    }
}
