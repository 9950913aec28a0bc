/*
 * Builds the hub account screen, its small layout helpers, and the mapping from hub error codes to
 * localized strings. HubAccountScreen resolves a session view model and a captcha view model,
 * observes the session state, and keeps a set of remembered flag holders. It passes those holders
 * to the main body and then, below the body, shows each dialog whose flag is true. HubSettingRow,
 * HubSectionContainer and HubTitleText are building blocks that take a composer and bit flags the
 * same way. The three string helpers look up resources through a Context and fall back to the raw
 * input when no code matches.
 */
package app.ui2;

import app.tasks.m3_2;
import app.tasks.o2_2;

import app.ui.d4_2;
import app.ui.i9_2;
import app.ui.j9_2;
import app.ui.k9_2;
import app.ui.y5_2;

import android.app.Activity;
import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import app.home.SetFlagAction;
import app.ui.compose2.ComposeScreens;
import app.filebrowser.ActionLauncher;
import app.filebrowser.LaunchedTask;
import app.home2.AppHomeState;
import app.hub.HubScreens;
import app.hub.HubSessionWatcher;
import app.inject.ReaderViewModel;
import app.screens.AppHomeContentLambda;
import app.ui.compose.HubContentLambda;
import app.reading.ScreenContentLambda;
import app.theme.AppColors;
import app.theme.AppTheme;

import k1.p2_2;

import net.fenriria.app.R;
import net.fenriria.app.auth.hub.HubBlockCaptchaInteractor;
import net.fenriria.app.auth.hub.HubSessionState;
import net.fenriria.app.auth.hub.HubSessionViewModel;
import net.fenriria.app.auth.hub.HubUserProfile;

/**
 * Abstract with only static members, so it is never instantiated directly; every method is called
 * through the class.
 */
public abstract class HubScreenContent {

    /**
     * Set once in the static block: 20 + 40 + 16 + 40 = 116. Anything laid out against this value
     * shifts if either icon size or the fixed gaps change.
     */
    public static final float HubContentPadding;

    static {
        // The icon size is counted twice in the sum, so changing it by 1 moves the padding by 2.
        float iconSize = 40;
        HubContentPadding = 20 + iconSize + 16 + iconSize;
    }

    /**
     * Wraps content in a shaped, colored container taken from the current color scheme. i carries
     * the caller's flag bits and is handed unchanged to the restart object at the end.
     */
    public static final void HubSectionContainer(u1.d_2 content, k1.k composer, int i) {
        k1.h0_2 composerImpl = (k1.h0_2) composer;
        composerImpl.f0(-1713708304);
        // The second argument is false only when the low two bits of i equal 2. For example, i = 2
        // gives false, while i = 0, 1 or 3 give true. Only in the false case can the else branch
        // be reached.
        if (composerImpl.U(i & 1, (i & 3) != 2)) {
            float padding = 16;
            // The same 16 feeds both the shape built by n0.f_2.a and the first spacing value given
            // to e0.c_2.B below, paired there with 8.
            n0.e_2 shape = n0.f_2.a(padding);
            // The container color is whatever h() returns on the scheme read from a1.a1_2.a, so it
            // follows the active theme rather than a fixed value.
            long containerColor = ((a1.z0_2) composerImpl.k(a1.a1_2.a)).h();
            // content is not drawn here directly; it is wrapped in a1.n0_2 with tag 6 and passed
            // to a1.d1.d inside the u1.e_2.e wrapper.
            a1.d1.d(e0.c_2.B(a2.m_2.a, padding, 8), shape, containerColor, 0,
                    u1.e_2.e(-469869971, new a1.n0_2(content, 6), composerImpl), composerImpl, 1769478, 24);
        } else {
            composerImpl.X();
        }
        // When u() gives back a non-null scope, its d field receives a1.n0_2 holding content and
        // the original i (tag 7). Passing i, not a derived value, keeps later calls working from
        // the caller's flags.
        k1.s1_2 recomposeScope = composerImpl.u();
        if (recomposeScope != null) {
            recomposeScope.d = new a1.n0_2(content, i, 7);
        }
    }

    /**
     * Draws a section title with a fixed size, weight, color rule and padding, all derived from
     * the theme's base style g.
     */
    public static final void HubTitleText(String title, k1.k composer, int i) {
        k1.h0_2 composerImpl = (k1.h0_2) composer;
        composerImpl.f0(-2057023861);
        // OR-s 4 into the flags when g(title) returns true and 2 otherwise. The condition below
        // then tests those two bits together with bit 0.
        int dirty = i | (composerImpl.g(title) ? 4 : 2);
        if (composerImpl.U(dirty & 1, (dirty & 3) != 2)) {
            l3.m0_2 baseStyle = ((j9_2) composerImpl.k(k9_2.b)).g;
            p3.k fontWeight = p3.k.f;
            // Copies the theme's g style, overriding only the size (15 via vh.c_2.t) and the
            // weight p3.k.f. The trailing mask argument tells the copy routine which positional
            // arguments were supplied.
            l3.m0_2 textStyle = l3.m0_2.a(baseStyle, 0L, vh.c_2.t(15), fontWeight, null, 0L, 0L, null, null, 16777209);
            // Uses AppColors.secondaryText when the scheme's i() is true, otherwise h2.v_2.e.
            // HubSettingRow applies the same rule to its text color.
            long textColor = ((a1.z0_2) composerImpl.k(a1.a1_2.a)).i() ? AppColors.secondaryText : h2.v_2.e;
            // Horizontal 16 is used on both sides; top 14 and bottom 2 make the title sit close to
            // the content below it.
            float horizontal = 16;
            float top = 14;
            float bottom = 2;
            // Flags dirty & 0xe | 0x30 forward the title's bits from dirty and add 0x30 for the
            // modifier slot.
            i9_2.b(title, e0.c_2.D(a2.m_2.a, horizontal, top, horizontal, bottom), textColor, 0L, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, textStyle, composerImpl, dirty & 0xe | 0x30, 0, 65528);
        } else {
            composerImpl.X();
        }
        k1.s1_2 recomposeScope = composerImpl.u();
        if (recomposeScope != null) {
            recomposeScope.d = new ScreenContentLambda(title, i, 1);
        }
    }

    /**
     * Main account screen. Note the parameter order: the changed flags come first and the view
     * model last. It requires non-null appHomeState and appViewModel, which are both checked
     * through jj.l_2.e before any other work. It obtains view models and session state, remembers
     * twelve holders, renders the body, and then renders each dialog whose holder is set.
     */
    public static final void HubAccountScreen(int changed, AppHomeState appHomeState, k1.k composer,
            ReaderViewModel appViewModel) {
        jj.l_2.e(appHomeState, "appHomeState");
        j6.a0_2 navController = appHomeState.navController;
        jj.l_2.e(appViewModel, "appViewModel");
        k1.h0_2 composerImpl = (k1.h0_2) composer;
        composerImpl.f0(-32856833);
        // Each argument gets its own slot: appHomeState adds 4 or 2 in bits 1–3, and appViewModel
        // adds 32 or 16 in bits 4–6. For example, if both checks return true with changed = 0,
        // dirty = 4 | 32 = 36.
        int dirty = changed | (composerImpl.g(appHomeState) ? 4 : 2) | (composerImpl.g(appViewModel) ? 32 : 16);
        boolean saveEnabled = true;
        // 0x13 masks bit 0 and the low marker bit of each slot, and 18 is 16 + 2. The second
        // argument is therefore false only when bit 0 is clear and both slots hold their low
        // markers. With dirty = 36, 36 & 0x13 = 0, so the condition is true.
        if (composerImpl.U(dirty & 1, (dirty & 0x13) != 18)) {
            Context context = (Context) composerImpl.k(AndroidCompositionLocals_androidKt.b);
            Activity activity = (Activity) composerImpl.k(c.l_2.a);
            // The cached value from navController.a() is recomputed when g(navController) reports
            // true, or when the stored value equals the sentinel k1.j.a.
            boolean navChanged = composerImpl.g(navController);
            Object rememberedEntry = net.fenriria.app.R();
            k1.c_2 empty = k1.j.a;
            if (navChanged || rememberedEntry == empty) {
                rememberedEntry = null;
                // An IllegalArgumentException from navController.a() leaves the entry null. A null
                // entry sends view model lookup down the store-owner branch instead.
                try {
                    rememberedEntry = navController.a();
                } catch (IllegalArgumentException e) {
                    // The entry stays null
                }
                composerImpl.o0(rememberedEntry);
            }
            j6.j backStackEntry = (j6.j) rememberedEntry;
            HubSessionViewModel sessionViewModel;
            // With an entry, the session view model is resolved against that entry, using the
            // entry's own factory and creation extras.
            if (backStackEntry != null) {
                composerImpl.d0(415122937);
                mi.e_2 factory = kc.a_2.s(backStackEntry, composerImpl);
                f6.c_2 defaultViewModelCreationExtras = backStackEntry.getDefaultViewModelCreationExtras();
                sessionViewModel = (HubSessionViewModel) com.facebook.imagepipeline.nativecode.b_2.M(
                        jj.z_2.a(HubSessionViewModel.class), backStackEntry, factory, defaultViewModelCreationExtras,
                        composerImpl);
                composerImpl.q(false);
            } else {
                // Without a back stack entry the view model comes from the current store owner
                composerImpl.d0(415201863);
                // Throws IllegalStateException if g6.a_2.a yields no owner, so this path needs a
                // store owner supplied from the surrounding scope.
                ViewModelStoreOwner owner = g6.a_2.a(composerImpl);
                if (owner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                mi.e_2 factory = kc.a_2.s(owner, composerImpl);
                // Owners that do not implement HasDefaultViewModelProviderFactory fall back to the
                // extras object f6.a_2.b.
                f6.c_2 extras = owner instanceof HasDefaultViewModelProviderFactory
                        ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : f6.a_2.b;
                sessionViewModel = (HubSessionViewModel) com.facebook.imagepipeline.nativecode.b_2.M(
                        jj.z_2.a(HubSessionViewModel.class), owner, factory, extras, composerImpl);
                composerImpl.q(false);
            }
            // The captcha view model always comes from the g6.a_2.a owner, even when the session
            // view model came from the entry, so the two can live in different owners. The same
            // missing-owner check applies here.
            ViewModelStoreOwner captchaOwner = g6.a_2.a(composerImpl);
            if (captchaOwner == null) {
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }
            mi.e_2 captchaFactory = kc.a_2.s(captchaOwner, composerImpl);
            f6.c_2 captchaExtras = captchaOwner instanceof HasDefaultViewModelProviderFactory
                    ? ((HasDefaultViewModelProviderFactory) captchaOwner).getDefaultViewModelCreationExtras()
                    : f6.a_2.b;
            HubCaptchaViewModel captchaViewModel = (HubCaptchaViewModel) com.facebook.imagepipeline.nativecode.b_2.M(
                    jj.z_2.a(HubCaptchaViewModel.class), captchaOwner, captchaFactory, captchaExtras, composerImpl);
            // The session state is observed as a holder. Its current value drives the watcher key,
            // the profile lookup and the body.
            k1.y0_2 sessionState = k1.q.n(sessionViewModel.getSessionState(), composerImpl);
            boolean modelChanged = composerImpl.i(sessionViewModel);
            Object sessionEffect = net.fenriria.app.R();
            // The LaunchedTask on sessionViewModel is rebuilt only when i(sessionViewModel)
            // reports a change or nothing was stored yet. It is then passed to k1.q.f with the
            // constant key ui.q.a.
            if (modelChanged || sessionEffect == empty) {
                sessionEffect = new LaunchedTask(sessionViewModel, null, 2);
                composerImpl.o0(sessionEffect);
            }
            k1.q.f((ij.e_2) sessionEffect, ui.q.a, composerImpl);
            HubSessionState currentState = (HubSessionState) sessionState.getValue();
            boolean stateChanged = composerImpl.g(sessionState);
            int homeStateBits = dirty & 0xe;
            // homeStateBits == 4 means the appHomeState slot holds the high marker. For example,
            // dirty & 0xe = 4 forces a new watcher even if the state holder itself is unchanged.
            boolean watcherChanged = stateChanged | homeStateBits == 4;
            Object watcher = net.fenriria.app.R();
            if (watcherChanged || watcher == empty) {
                watcher = new HubSessionWatcher(appHomeState, sessionState, null, 3);
                composerImpl.o0(watcher);
            }
            // The watcher is keyed on the current session state value, so a new state value is
            // seen by the HubSessionWatcher built from appHomeState and the state holder.
            k1.q.f((ij.e_2) watcher, currentState, composerImpl);
            // Twelve holders are created in one fixed sequence, each only when the read value
            // equals the sentinel. Ten start as Boolean.FALSE; pendingCaptchaRequest and
            // pendingCaptchaPayload start as null.
            Object rememberedState = net.fenriria.app.R();
            if (rememberedState == empty) {
                rememberedState = k1.q.A(Boolean.FALSE);
                composerImpl.o0(rememberedState);
            }
            k1.y0_2 sessionDialogVisible = (k1.y0_2) rememberedState;
            rememberedState = net.fenriria.app.R();
            if (rememberedState == empty) {
                rememberedState = k1.q.A(Boolean.FALSE);
                composerImpl.o0(rememberedState);
            }
            k1.y0_2 confirmDialogVisible = (k1.y0_2) rememberedState;
            rememberedState = net.fenriria.app.R();
            if (rememberedState == empty) {
                rememberedState = k1.q.A(Boolean.FALSE);
                composerImpl.o0(rememberedState);
            }
            k1.y0_2 confirmChecked = (k1.y0_2) rememberedState;
            rememberedState = net.fenriria.app.R();
            if (rememberedState == empty) {
                rememberedState = k1.q.A(Boolean.FALSE);
                composerImpl.o0(rememberedState);
            }
            k1.y0_2 nicknameDialogVisible = (k1.y0_2) rememberedState;
            rememberedState = net.fenriria.app.R();
            if (rememberedState == empty) {
                rememberedState = k1.q.A(Boolean.FALSE);
                composerImpl.o0(rememberedState);
            }
            k1.y0_2 emailDialogVisible = (k1.y0_2) rememberedState;
            rememberedState = net.fenriria.app.R();
            if (rememberedState == empty) {
                rememberedState = k1.q.A(Boolean.FALSE);
                composerImpl.o0(rememberedState);
            }
            // The captcha flag and the two pending holders form a set: the email save action, the
            // captcha dismiss action and the captcha result handler all receive these three.
            k1.y0_2 captchaVisible = (k1.y0_2) rememberedState;
            rememberedState = net.fenriria.app.R();
            if (rememberedState == empty) {
                rememberedState = k1.q.A(null);
                composerImpl.o0(rememberedState);
            }
            k1.y0_2 pendingCaptchaRequest = (k1.y0_2) rememberedState;
            rememberedState = net.fenriria.app.R();
            if (rememberedState == empty) {
                rememberedState = k1.q.A(null);
                composerImpl.o0(rememberedState);
            }
            k1.y0_2 pendingCaptchaPayload = (k1.y0_2) rememberedState;
            rememberedState = net.fenriria.app.R();
            if (rememberedState == empty) {
                rememberedState = k1.q.A(Boolean.FALSE);
                composerImpl.o0(rememberedState);
            }
            // The four action-dialog flags are created in the order first, third, second, fourth.
            // The dialogs below test them by name, first through fourth.
            k1.y0_2 firstActionDialogVisible = (k1.y0_2) rememberedState;
            rememberedState = net.fenriria.app.R();
            if (rememberedState == empty) {
                rememberedState = k1.q.A(Boolean.FALSE);
                composerImpl.o0(rememberedState);
            }
            k1.y0_2 thirdActionDialogVisible = (k1.y0_2) rememberedState;
            rememberedState = net.fenriria.app.R();
            if (rememberedState == empty) {
                rememberedState = k1.q.A(Boolean.FALSE);
                composerImpl.o0(rememberedState);
            }
            k1.y0_2 secondActionDialogVisible = (k1.y0_2) rememberedState;
            rememberedState = net.fenriria.app.R();
            if (rememberedState == empty) {
                rememberedState = k1.q.A(Boolean.FALSE);
                composerImpl.o0(rememberedState);
            }
            k1.y0_2 fourthActionDialogVisible = (k1.y0_2) rememberedState;
            // The modal captcha URL from the captcha view model is observed here and handed only
            // to the body content.
            k1.y0_2 modalCaptchaUrl = k1.q.n(captchaViewModel.modalCaptchaUrl, composerImpl);
            p2_2 colorSchemeLocal = a1.a1_2.a;
            long containerColor;
            // When the scheme's i() is true, the container uses the fixed ARGB constant. Otherwise
            // it uses a() from the scheme. Each branch brackets its work with its own d0 group
            // key.
            if (((a1.z0_2) composerImpl.k(colorSchemeLocal)).i()) {
                composerImpl.d0(416533189);
                composerImpl.q(false);
                containerColor = h2.f0_2.d(4294112506L);
            } else {
                composerImpl.d0(416600180);
                containerColor = ((a1.z0_2) composerImpl.k(colorSchemeLocal)).a();
                composerImpl.q(false);
            }
            // The body receives every dialog holder along with both view models, context, activity
            // and the captcha URL, so actions in the body can set the flags that the branches
            // below read.
            oc.l_2.a(null, null, u1.e_2.e(2136932442, new HubContentLambda(appHomeState, 3), composerImpl), null,
                    null, null, 0, false, null, 0.0F, 0L, 0L, 0L, containerColor, 0L, null,
                    u1.e_2.e(721441440,
                            new HubSessionContent2(sessionState, context, modalCaptchaUrl, activity, appViewModel,
                                    captchaViewModel, sessionViewModel, emailDialogVisible, nicknameDialogVisible,
                                    secondActionDialogVisible, firstActionDialogVisible, fourthActionDialogVisible,
                                    thirdActionDialogVisible, pendingCaptchaRequest, pendingCaptchaPayload,
                                    captchaVisible, sessionDialogVisible, confirmDialogVisible),
                            composerImpl),
                    composerImpl, 384, 100663296, 229371);
            // profile is non-null only for a HubSessionState.LoggedIn value. Any other state
            // leaves it null, which keeps the nickname and email dialogs hidden even if their
            // flags are true.
            HubSessionState stateValue = (HubSessionState) sessionState.getValue();
            HubSessionState.LoggedIn loggedIn;
            if (stateValue instanceof HubSessionState.LoggedIn) {
                loggedIn = (HubSessionState.LoggedIn) stateValue;
            } else {
                loggedIn = null;
            }
            HubUserProfile profile;
            if (loggedIn != null) {
                profile = loggedIn.getProfile();
            } else {
                profile = null;
            }
            // The dismiss action is SetFlagAction on sessionDialogVisible (tag 28). The confirm
            // content o2_2 receives both the session view model and the same flag.
            if ((Boolean) sessionDialogVisible.getValue()) {
                composerImpl.d0(437014610);
                Object dismiss = net.fenriria.app.R();
                if (dismiss == empty) {
                    dismiss = new SetFlagAction(sessionDialogVisible, 28);
                    composerImpl.o0(dismiss);
                }
                a1.d1.a((ij.a_2) dismiss,
                        u1.e_2.e(846012236, new o2_2(sessionViewModel, sessionDialogVisible, 12), composerImpl), null,
                        u1.e_2.e(-923459378, new a1.d0_2(sessionDialogVisible, 17, (byte) 0), composerImpl),
                        SettingsScreensKt.lambda20, SettingsScreensKt.lambda21, null, 0L, 0L, null, composerImpl,
                        224310, 964);
                composerImpl.q(false);
            } else {
                composerImpl.d0(437953507);
                composerImpl.q(false);
            }
            // One StateResetAction receives both confirmChecked and confirmDialogVisible, so
            // dismissing the dialog works on the checkbox state as well as visibility.
            if ((Boolean) confirmDialogVisible.getValue()) {
                composerImpl.d0(438025644);
                Object dismiss = net.fenriria.app.R();
                if (dismiss == empty) {
                    dismiss = new StateResetAction(confirmChecked, confirmDialogVisible, 0);
                    composerImpl.o0(dismiss);
                }
                // The confirm content gets both view models, context and both holders. The second
                // slot's StateDialogAction receives the same two holders.
                a1.d1.a((ij.a_2) dismiss,
                        u1.e_2.e(911943093, new ComposeContentLambda(sessionViewModel, appViewModel, context,
                                confirmChecked, confirmDialogVisible, 0), composerImpl),
                        null,
                        u1.e_2.e(1256771255, new StateDialogAction(confirmChecked, confirmDialogVisible, 0),
                                composerImpl),
                        SettingsScreensKt.lambda21b, SettingsScreensKt.lambda22b, null, 0L, 0L, null, composerImpl,
                        224310, 964);
                composerImpl.q(false);
            } else {
                composerImpl.d0(439370083);
                composerImpl.q(false);
            }
            if ((Boolean) captchaVisible.getValue()) {
                composerImpl.d0(439440577);
                // The interactor is read from the captcha view model on every pass and handed to
                // HubScreens.showBlockCaptcha with the two callbacks.
                HubBlockCaptchaInteractor blockCaptchaInteractor = captchaViewModel.blockCaptchaInteractor;
                Object dismiss = net.fenriria.app.R();
                if (dismiss == empty) {
                    // The dismiss action, a0.j with tag 5, receives the captcha flag and both
                    // pending holders.
                    dismiss = new a0.j(captchaVisible, pendingCaptchaRequest, pendingCaptchaPayload, 5);
                    composerImpl.o0(dismiss);
                }
                ij.a_2 onDismiss = (ij.a_2) dismiss;
                // The result handler is rebuilt when the appViewModel slot holds its high marker
                // (dirty & 0x70 == 32), when i() reports a change in the captcha view model or
                // context, or when appHomeState's marker is set.
                boolean resultChanged = (dirty & 0x70) == 32 | composerImpl.i(captchaViewModel)
                        | composerImpl.i(context) | homeStateBits == 4;
                Object onResult = net.fenriria.app.R();
                if (resultChanged || onResult == empty) {
                    onResult = new y5_2(captchaViewModel, captchaVisible, pendingCaptchaRequest,
                            pendingCaptchaPayload, appViewModel, context, appHomeState, 2);
                    composerImpl.o0(onResult);
                }
                HubScreens.showBlockCaptcha(blockCaptchaInteractor, onDismiss, (ij.c_2) onResult, composerImpl, 48);
                composerImpl.q(false);
            } else {
                composerImpl.d0(440672579);
                composerImpl.q(false);
            }
            boolean nicknameVisible = (Boolean) nicknameDialogVisible.getValue();
            // Used only as the fallback for a null email; the nickname path writes its own ""
            // literal.
            String emptyText = "";
            // Requires both the flag and a logged-in profile. If either is missing, an empty group
            // is recorded instead.
            if (nicknameVisible && profile != null) {
                composerImpl.d0(440770136);
                Object nicknameHolder = net.fenriria.app.R();
                // The input holder is seeded once from the profile nickname, or from "" when that
                // is null. Later edits go through m3_2, not through this branch.
                if (nicknameHolder == empty) {
                    String nickname = profile.getNickname();
                    nicknameHolder = k1.q.A(nickname == null ? "" : nickname);
                    composerImpl.o0(nicknameHolder);
                }
                k1.y0_2 nicknameInput = (k1.y0_2) nicknameHolder;
                Boolean visibleKey = (Boolean) nicknameDialogVisible.getValue();
                // getClass() throws NullPointerException if the flag holds null instead of a
                // Boolean, so the effect key is always a real value.
                visibleKey.getClass();
                boolean profileChanged = composerImpl.g(profile);
                Object resetEffect = net.fenriria.app.R();
                // A new ProfileAction (tag 0) is built when g(profile) reports a change. It is
                // keyed on the visibility value, so opening or closing the dialog restarts it.
                if (profileChanged || resetEffect == empty) {
                    resetEffect = new ProfileAction(profile, nicknameDialogVisible, nicknameInput, null, 0);
                    composerImpl.o0(resetEffect);
                }
                k1.q.f((ij.e_2) resetEffect, visibleKey, composerImpl);
                String title = a.a_2.I(composerImpl, R.string.hub_account_nickname_dialog_title);
                String nicknameValue = (String) nicknameInput.getValue();
                Object valueChange = net.fenriria.app.R();
                if (valueChange == empty) {
                    valueChange = new m3_2(nicknameInput, 9);
                    composerImpl.o0(valueChange);
                }
                ij.c_2 onValueChange = (ij.c_2) valueChange;
                String placeholder = a.a_2.I(composerImpl, R.string.hub_login_onboarding_nickname_placeholder);
                Object dismiss = net.fenriria.app.R();
                if (dismiss == empty) {
                    dismiss = new SetFlagAction(nicknameDialogVisible, 22);
                    composerImpl.o0(dismiss);
                }
                ij.a_2 onDismiss = (ij.a_2) dismiss;
                // The save action is rebuilt when i() reports a change in sessionViewModel or
                // context, or when the appViewModel slot holds 32.
                boolean saveChanged = composerImpl.i(sessionViewModel) | (dirty & 0x70) == 32
                        | composerImpl.i(context);
                Object save = net.fenriria.app.R();
                if (saveChanged || save == empty) {
                    save = new AccountAction(sessionViewModel, nicknameInput, appViewModel, context,
                            nicknameDialogVisible, 0);
                    composerImpl.o0(save);
                }
                ij.a_2 onSave = (ij.a_2) save;
                String saveLabel = a.a_2.I(composerImpl, R.string.hub_save);
                boolean canSave;
                // Saving is allowed only when sj.l_2.L0 applied to the input gives a string longer
                // than 0. For example, an empty input gives canSave = false.
                if (sj.l_2.L0((String) nicknameInput.getValue()).toString().length() > 0) {
                    canSave = true;
                } else {
                    canSave = false;
                }
                ComposeScreens.TextFieldDialog(title, nicknameValue, onValueChange, placeholder, onDismiss, onSave,
                        saveLabel, canSave, composerImpl, 24960);
                composerImpl.q(false);
            } else {
                composerImpl.d0(442103043);
                composerImpl.q(false);
            }
            // Each action dialog takes a HubSessionContent whose first argument is the index 0, 1,
            // 2 or 3. Dismiss uses SetFlagAction with tags 23 through 26.
            if ((Boolean) firstActionDialogVisible.getValue()) {
                composerImpl.d0(442180202);
                Object dismiss = net.fenriria.app.R();
                if (dismiss == empty) {
                    dismiss = new SetFlagAction(firstActionDialogVisible, 23);
                    composerImpl.o0(dismiss);
                }
                ij.a_2 onDismiss = (ij.a_2) dismiss;
                // The content receives its own flag holder along with both view models and
                // context, so it can act and then change that flag.
                HubSessionContent dialogContent = new HubSessionContent(0, context, captchaViewModel,
                        firstActionDialogVisible, sessionViewModel, appViewModel);
                a1.d1.a(onDismiss, u1.e_2.e(34785618, dialogContent, composerImpl), null,
                        u1.e_2.e(379613780, new a1.d0_2(firstActionDialogVisible, 13, (byte) 0), composerImpl),
                        SettingsScreensKt.lambda23b, SettingsScreensKt.lambda24b, null, 0L, 0L, null, composerImpl,
                        224310, 964);
                composerImpl.q(false);
            } else {
                composerImpl.d0(443495811);
                composerImpl.q(false);
            }
            if ((Boolean) secondActionDialogVisible.getValue()) {
                composerImpl.d0(443568258);
                Object dismiss = net.fenriria.app.R();
                if (dismiss == empty) {
                    dismiss = new SetFlagAction(secondActionDialogVisible, 24);
                    composerImpl.o0(dismiss);
                }
                ij.a_2 onDismiss = (ij.a_2) dismiss;
                HubSessionContent dialogContent = new HubSessionContent(1, context, captchaViewModel,
                        secondActionDialogVisible, sessionViewModel, appViewModel);
                a1.d1.a(onDismiss, u1.e_2.e(-257600207, dialogContent, composerImpl), null,
                        u1.e_2.e(87227955, new a1.d0_2(secondActionDialogVisible, 14, (byte) 0), composerImpl),
                        SettingsScreensKt.lambda25b, SettingsScreensKt.lambda26b, null, 0L, 0L, null, composerImpl,
                        224310, 964);
                composerImpl.q(false);
            } else {
                composerImpl.d0(444860803);
                composerImpl.q(false);
            }
            if ((Boolean) thirdActionDialogVisible.getValue()) {
                composerImpl.d0(444937962);
                Object dismiss = net.fenriria.app.R();
                if (dismiss == empty) {
                    dismiss = new SetFlagAction(thirdActionDialogVisible, 25);
                    composerImpl.o0(dismiss);
                }
                ij.a_2 onDismiss = (ij.a_2) dismiss;
                HubSessionContent dialogContent = new HubSessionContent(2, context, captchaViewModel,
                        thirdActionDialogVisible, sessionViewModel, appViewModel);
                a1.d1.a(onDismiss, u1.e_2.e(-549986032, dialogContent, composerImpl), null,
                        u1.e_2.e(-205157870, new a1.d0_2(thirdActionDialogVisible, 15, (byte) 0), composerImpl),
                        SettingsScreensKt.lambda15, SettingsScreensKt.lambda16, null, 0L, 0L, null, composerImpl,
                        224310, 964);
                composerImpl.q(false);
            } else {
                composerImpl.d0(446253571);
                composerImpl.q(false);
            }
            if ((Boolean) fourthActionDialogVisible.getValue()) {
                composerImpl.d0(446329552);
                Object dismiss = net.fenriria.app.R();
                if (dismiss == empty) {
                    dismiss = new SetFlagAction(fourthActionDialogVisible, 26);
                    composerImpl.o0(dismiss);
                }
                a1.d1.a((ij.a_2) dismiss,
                        u1.e_2.e(-842371857, new HubSessionContent(3, context, captchaViewModel,
                                fourthActionDialogVisible, sessionViewModel, appViewModel), composerImpl),
                        null,
                        u1.e_2.e(-497543695, new a1.d0_2(fourthActionDialogVisible, 16, (byte) 0), composerImpl),
                        SettingsScreensKt.lambda17, SettingsScreensKt.lambda18, null, 0L, 0L, null, composerImpl,
                        224310, 964);
                composerImpl.q(false);
            } else {
                composerImpl.d0(447639395);
                composerImpl.q(false);
            }
            // Same gate as the nickname dialog: the flag must be true and the profile non-null.
            if ((Boolean) emailDialogVisible.getValue() && profile != null) {
                composerImpl.d0(447738936);
                Object emailHolder = net.fenriria.app.R();
                if (emailHolder == empty) {
                    String email = profile.getEmail();
                    // The email holder is seeded once, with emptyText replacing a null email.
                    emailHolder = k1.q.A(email != null ? email : emptyText);
                    composerImpl.o0(emailHolder);
                }
                k1.y0_2 emailInput = (k1.y0_2) emailHolder;
                Boolean visibleKey = (Boolean) emailDialogVisible.getValue();
                visibleKey.getClass();
                boolean profileChanged = composerImpl.g(profile);
                Object resetEffect = net.fenriria.app.R();
                if (profileChanged || resetEffect == empty) {
                    resetEffect = new ProfileAction(profile, emailDialogVisible, emailInput, null, 1);
                    composerImpl.o0(resetEffect);
                }
                k1.q.f((ij.e_2) resetEffect, visibleKey, composerImpl);
                String title = a.a_2.I(composerImpl, R.string.hub_account_email_dialog_title);
                String emailValue = (String) emailInput.getValue();
                Object valueChange = net.fenriria.app.R();
                if (valueChange == empty) {
                    valueChange = new m3_2(emailInput, 10);
                    composerImpl.o0(valueChange);
                }
                ij.c_2 onValueChange = (ij.c_2) valueChange;
                String placeholder = a.a_2.I(composerImpl, R.string.hub_account_change_email_placeholder);
                Object dismiss = net.fenriria.app.R();
                if (dismiss == empty) {
                    dismiss = new SetFlagAction(emailDialogVisible, 27);
                    composerImpl.o0(dismiss);
                }
                ij.a_2 onDismiss = (ij.a_2) dismiss;
                // Unlike the nickname save, this rebuild check ignores the session view model,
                // because ActionLauncher receives only appViewModel, context and the holders.
                boolean saveChanged = (dirty & 0x70) == 32 | composerImpl.i(context);
                Object save = net.fenriria.app.R();
                if (saveChanged || save == empty) {
                    // The save action receives the captcha flag and both pending holders, tying
                    // the email change to the block-captcha dialog above.
                    save = new ActionLauncher(appViewModel, context, emailInput, emailDialogVisible,
                            pendingCaptchaRequest, pendingCaptchaPayload, captchaVisible);
                    composerImpl.o0(save);
                }
                ComposeScreens.TextFieldDialog(title, emailValue, onValueChange, placeholder, onDismiss,
                        (ij.a_2) save, a.a_2.I(composerImpl, R.string.hub_save),
                        sj.l_2.L0((String) emailInput.getValue()).toString().length() <= 0 ? false : saveEnabled,
                        composerImpl, 24960);
                composerImpl.q(false);
            } else {
                composerImpl.d0(449041091);
                composerImpl.q(false);
            }
        } else {
            // Reached only when the earlier condition was false; none of the view models, holders
            // or dialogs are touched on this path.
            composerImpl.X();
        }
        k1.s1_2 recomposeScope = composerImpl.u();
        if (recomposeScope != null) {
            // The restart object holds appHomeState, appViewModel and the caller's changed flags
            // (tag 9), not the combined dirty value.
            recomposeScope.d = new AppHomeContentLambda(appHomeState, appViewModel, changed, 9);
        }
    }

    /**
     * Renders a settings row. Bits 8, 0x10 and 0x20 of defaults force enabled, showTrailing and
     * highlighted to true. changed carries per-argument slot bits that can skip a check on an
     * argument.
     */
    public static final void HubSettingRow(int i, String title, String summary, boolean enabled,
            boolean showTrailing, boolean highlighted, ij.a_2 onClick, k1.k composer, int changed, int defaults) {
        k1.h0_2 composerImpl = (k1.h0_2) composer;
        composerImpl.f0(397330154);
        // i fills slot 0 with 4 or 2, and title fills slot 1 with 32 or 16. Each later argument is
        // checked only when its slot in changed is zero.
        int dirty = (composerImpl.e(i) ? 4 : 2) | changed | (composerImpl.g(title) ? 32 : 16);
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.g(summary) ? 256 : 128;
        }
        // When the default bit is set, the slot is filled with 0xc00 without checking enabled, and
        // enabled is replaced with true inside the body.
        int enabledDefault = defaults & 8;
        if (enabledDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.h(enabled) ? 2048 : 1024;
        }
        int trailingDefault = defaults & 0x10;
        if (trailingDefault != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= composerImpl.h(showTrailing) ? 16384 : 8192;
        }
        int highlightedDefault = defaults & 0x20;
        if (highlightedDefault != 0) {
            dirty |= 0x30000;
        } else if ((0x30000 & changed) == 0) {
            dirty |= composerImpl.h(highlighted) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composerImpl.i(onClick) ? 1048576 : 524288;
        }
        // 0x92493 is 599187 and 599186 is 0x92492: bit 0 plus the low marker of each of seven
        // slots. The second argument is false only when all seven slots hold their low markers and
        // bit 0 is clear.
        if (composerImpl.U(dirty & 1, (0x92493 & dirty) != 599186)) {
            // Defaults are applied only inside this branch. For example, defaults = 0x18 turns
            // enabled and showTrailing to true while keeping the highlighted value passed in.
            if (enabledDefault != 0) {
                enabled = true;
            }
            if (trailingDefault != 0) {
                showTrailing = true;
            }
            if (highlightedDefault != 0) {
                highlighted = true;
            }
            float padding = 16;
            a1.z0_2 colorScheme = (a1.z0_2) composerImpl.k(a1.a1_2.a);
            a1.z0_2 themeScheme = AppTheme.colorScheme;
            jj.l_2.e(colorScheme, "<this>");
            // Same text color rule as HubTitleText: AppColors.secondaryText when the scheme's i()
            // is true, otherwise h2.v_2.e.
            long textColor = colorScheme.i() ? AppColors.secondaryText : h2.v_2.e;
            // The flag argument remaps dirty's slots into the parameter positions of
            // rememberLabelStyle through shifts by 3 and 6, and adds fixed bits 0x186000.
            LabelStyle labelStyle = SettingsScreensKt.rememberLabelStyle(i, title, enabled, summary, padding,
                    new h2.v_2(textColor), vh.c_2.t(14), highlighted, composerImpl,
                    dirty & 0xe | 0x186000 | dirty & 0x70 | dirty >> 3 & 0x380 | dirty << 3 & 0x1c00
                            | 0x1c00000 & dirty << 6,
                    0);
            // True only when the onClick slot holds 1048576, its high marker. For example, dirty &
            // 0x380000 = 524288 leaves the stored handler in place unless the sentinel is read.
            boolean onClickChanged = (dirty & 0x380000) == 1048576;
            Object clickHandler = net.fenriria.app.R();
            if (onClickChanged || clickHandler == k1.j.a) {
                clickHandler = new d4_2(3, onClick);
                composerImpl.o0(clickHandler);
            }
            // The trailing content gets only showTrailing, so whether it is visible depends on
            // that flag or on its default.
            SettingsScreensKt.LabelRow(labelStyle, 0, (ij.c_2) clickHandler, false,
                    u1.e_2.e(-1227527301, new TextRowContent(showTrailing), composerImpl), composerImpl, 196608, 26);
        } else {
            composerImpl.X();
        }
        k1.s1_2 recomposeScope = composerImpl.u();
        if (recomposeScope != null) {
            // The restart object keeps the values as received, along with changed and defaults.
            // The defaults bits are therefore re-applied on every restart rather than stored as
            // forced true values.
            recomposeScope.d = new HubSettingRowRestart(i, title, summary, enabled, showTrailing, highlighted,
                    onClick, changed, defaults);
        }
    }

    /**
     * Returns the unbound string when binding is null or sj.l_2.p0 is true for it, and the bound
     * string otherwise. The binding text itself never appears in the result.
     */
    public static final String bindStatusLabel(Context context, String binding) {
        String string;
        if (binding == null || sj.l_2.p0(binding)) {
            string = context.getString(R.string.hub_account_bind_status_unbound);
            jj.l_2.b(string);
        } else {
            string = context.getString(R.string.hub_account_bind_status_bound);
            jj.l_2.b(string);
        }
        return string;
    }

    /**
     * Turns a hub error code into a localized message and returns any unknown code unchanged. For
     * example, "network" gives hub_login_error_network, and "timeout" gives "timeout".
     */
    public static final String localizeError(Context context, String err) {
        jj.l_2.e(context, "context");
        jj.l_2.e(err, "err");
        switch (err) {
            case "send_code_failed":
                String string = context.getString(R.string.hub_send_code_failed_generic);
                jj.l_2.d(string, "getString(...)");
                return string;
            // "update_failed" maps to the avatar upload failure text, not a generic update
            // message.
            case "update_failed":
                String string2 = context.getString(R.string.hub_avatar_upload_failed);
                jj.l_2.d(string2, "getString(...)");
                return string2;
            case "change_email_failed":
                String string3 = context.getString(R.string.hub_change_email_failed_generic);
                jj.l_2.d(string3, "getString(...)");
                return string3;
            case "delete_account_failed":
                String string4 = context.getString(R.string.hub_account_delete_failed_generic);
                jj.l_2.d(string4, "getString(...)");
                return string4;
            case "empty_nickname":
                String string5 = context.getString(R.string.hub_account_empty_nickname_toast);
                jj.l_2.d(string5, "getString(...)");
                return string5;
            case "not_signed_in":
                String string6 = context.getString(R.string.hub_avatar_error_not_signed_in);
                jj.l_2.d(string6, "getString(...)");
                return string6;
            case "network":
                String string7 = context.getString(R.string.hub_login_error_network);
                jj.l_2.d(string7, "getString(...)");
                return string7;
            case "change_password_failed":
                String string8 = context.getString(R.string.hub_change_password_failed_generic);
                jj.l_2.d(string8, "getString(...)");
                return string8;
            // Unmatched codes, including server text, pass through as they are, so callers may
            // show raw strings.
            default:
                return err;
        }
    }

    /**
     * Bind-specific mapping that shares the "not_signed_in" and "network" strings with
     * localizeError. An unmatched code is returned unchanged.
     */
    public static final String localizeBindError(Context context, String err) {
        jj.l_2.e(context, "context");
        jj.l_2.e(err, "err");
        if (err.equals("not_signed_in")) {
            String string = context.getString(R.string.hub_avatar_error_not_signed_in);
            jj.l_2.d(string, "getString(...)");
            return string;
        }
        if (err.equals("network")) {
            String string2 = context.getString(R.string.hub_login_error_network);
            jj.l_2.d(string2, "getString(...)");
            return string2;
        }
        if (err.equals("wechat_qr_failed")) {
            String string3 = context.getString(R.string.hub_account_bind_wechat_qr_failed);
            jj.l_2.d(string3, "getString(...)");
            return string3;
        }
        if (err.equals("wechat_expired")) {
            String string4 = context.getString(R.string.hub_account_bind_wechat_expired);
            jj.l_2.d(string4, "getString(...)");
            return string4;
        }
        if (err.equals("bind_failed")) {
            String string5 = context.getString(R.string.hub_account_bind_failed_generic);
            jj.l_2.d(string5, "getString(...)");
            return string5;
        }
        // "oauth_failed" gives the same generic bind failure text as "bind_failed".
        if (err.equals("oauth_failed")) {
            String string6 = context.getString(R.string.hub_account_bind_failed_generic);
            jj.l_2.d(string6, "getString(...)");
            return string6;
        }
        if (err.equals("unbind_failed")) {
            String string7 = context.getString(R.string.hub_account_unbind_failed_generic);
            jj.l_2.d(string7, "getString(...)");
            return string7;
        }
        // Tested after every exact code. It uses sj.s.a0 against the text HTTP 405 with false as
        // the third argument, and only when that returns true does the 405 message come back.
        if (sj.s.a0(err, "HTTP 405", false)) {
            String string8 = context.getString(R.string.hub_http_error_405);
            jj.l_2.d(string8, "getString(...)");
            return string8;
        }
        // No match: err itself is returned, as in localizeError.
        return err;
    }
}
