/*
 * Renders the body of a session screen as a three-argument callback that takes a content padding,
 * a composer and an int of change flags. It reads the current HubSessionState from $sessionState
 * and emits one of three layouts. Loading gives a padded box holding a c5_2 indicator. LoggedOut
 * gives a single e0.c_2.g call on the padded modifier. LoggedIn gives a box with a list whose
 * items come from a cached HubProfileScreenContent, plus a bottom column of two buttons; most
 * captured states go into that content, while $logoutState and $profileState feed the button
 * handlers.
 */
package app.ui2;

import app.ui.c5_2;

import a3.p2_2;

import android.app.Activity;
import android.content.Context;

import app.insets.h2_2;
import app.insets.q2_2;

import java.util.WeakHashMap;

import k1.o2_2;

import net.fenriria.app.auth.hub.HubSessionState;
import net.fenriria.app.auth.hub.HubSessionViewModel;
import net.fenriria.app.auth.hub.HubUserProfile;

public final class HubSessionContent2 implements ij.f_2 {
    /**
     * Read on every pass to pick the branch; its value is cast to HubSessionState, so a value of
     * any other type fails with a ClassCastException.
     */
    public final k1.y0_2 $sessionState;
    public final Context $context;
    public final o2_2 $notes;
    public final Activity $activity;
    public final nk.l_2 $navigator;
    /**
     * $vm$1 is the captcha view model and $vm the session view model; both go into
     * HubProfileScreenContent and both take part in the check that decides whether it is rebuilt.
     */
    public final HubCaptchaViewModel $vm$1;
    public final HubSessionViewModel $vm;
    public final k1.y0_2 $emailState;
    public final k1.y0_2 $tokenState;
    public final k1.y0_2 $passwordState;
    public final k1.y0_2 $signInState;
    public final k1.y0_2 $avatarState;
    public final k1.y0_2 $bannerState;
    public final k1.y0_2 $drawerState;
    public final k1.y0_2 $snackbarState;
    public final k1.y0_2 $retryAction;
    /**
     * Handed to the first button's StateSetter with the argument 1.
     */
    public final k1.y0_2 $logoutState;
    /**
     * Handed to the second button's StateSetter with the argument 2 in the darkTheme branch and 3
     * in the other.
     */
    public final k1.y0_2 $profileState;

    /**
     * Stores every argument unchanged with no null checks, so a null only surfaces when invoke
     * reaches the code that uses it.
     */
    public HubSessionContent2(k1.y0_2 sessionState, Context context, o2_2 notes, Activity activity, nk.l_2 navigator,
            HubCaptchaViewModel captchaViewModel, HubSessionViewModel viewModel, k1.y0_2 emailState,
            k1.y0_2 tokenState, k1.y0_2 passwordState, k1.y0_2 signInState, k1.y0_2 avatarState,
            k1.y0_2 bannerState, k1.y0_2 drawerState, k1.y0_2 snackbarState, k1.y0_2 retryAction,
            k1.y0_2 logoutState, k1.y0_2 profileState) {
        this.$sessionState = sessionState;
        this.$context = context;
        this.$notes = notes;
        this.$activity = activity;
        this.$navigator = navigator;
        this.$vm$1 = captchaViewModel;
        this.$vm = viewModel;
        this.$emailState = emailState;
        this.$tokenState = tokenState;
        this.$passwordState = passwordState;
        this.$signInState = signInState;
        this.$avatarState = avatarState;
        this.$bannerState = bannerState;
        this.$drawerState = drawerState;
        this.$snackbarState = snackbarState;
        this.$retryAction = retryAction;
        this.$logoutState = logoutState;
        this.$profileState = profileState;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        e0.v1_2 contentPadding = (e0.v1_2) p0;
        k1.k composer = (k1.k) p1;
        int $dirty = (Integer) p2;
        // When neither bit 2 nor bit 4 is set, the padding is tested with g and 4 or 2 is ORed in,
        // so the later mask test always sees one of them.
        if (($dirty & 6) == 0) {
            $dirty |= ((k1.h0_2) composer).g(contentPadding) ? 4 : 2;
        }
        // 0x13 is 19, covering bits 1, 2 and 16; with flags of 18 the masked value is 18 and
        // composing is skipped, while flags of 2 give 2 and it proceeds.
        boolean shouldCompose = ($dirty & 0x13) != 18;
        int forceMask = $dirty & 1;
        k1.h0_2 composerImpl = (k1.h0_2) composer;
        p2_2 applier = composerImpl.a;
        // When U returns false the whole body is replaced by the X call in the final else.
        if (composerImpl.U(forceMask, shouldCompose)) {
            HubSessionState state = (HubSessionState) this.$sessionState.getValue();
            // Loading and LoggedOut are singletons compared with jj.l_2.a; only the LoggedIn
            // branch reads data out of the state.
            if (jj.l_2.a(state, HubSessionState.Loading.INSTANCE)) {
                // Centered progress indicator while the session loads
                composerImpl.d0(445690670);
                a2.p_2 parentModifier = e0.c_2.z(h2_2.c, contentPadding);
                y2.o0_2 boxMeasurePolicy = e0.q.d(a2.b_2.e, false);
                int compositeKeyHash = Long.hashCode(composerImpl.T);
                k1.m1_2 localMap = composerImpl.m();
                a2.p_2 materialized = a2.a_2.c(parentModifier, composer);
                a3.g_2 constructor = a3.h_2.b;
                // The node setup keeps this order: h0, then l with the constructor when S is true
                // or r0 otherwise, then the setters, and finally q(true).
                composerImpl.h0();
                if (composerImpl.S) {
                    composerImpl.l(constructor);
                } else {
                    composerImpl.r0();
                }
                k1.q.I(a3.h_2.f, boxMeasurePolicy, composer);
                k1.q.I(a3.h_2.e, localMap, composer);
                Integer keyHash = compositeKeyHash;
                k1.q.I(a3.h_2.g, keyHash, composer);
                k1.q.E(composer, a3.h_2.h);
                k1.q.I(a3.h_2.d, materialized, composer);
                c5_2.a(null, 0L, 0.0F, 0L, 0, composer, 0, 31);
                // q(true) closes the node opened by h0 and q(false) the group opened by d0;
                // dropping either leaves the groups unbalanced.
                composerImpl.q(true);
                composerImpl.q(false);
            } else if (jj.l_2.a(state, HubSessionState.LoggedOut.INSTANCE)) {
                composerImpl.d0(446034088);
                e0.c_2.g(e0.c_2.z(h2_2.c, contentPadding), composer);
                composerImpl.q(false);
            } else {
                if (!(state instanceof HubSessionState.LoggedIn)) {
                    // Any subtype other than the three handled ones ends here, with the value
                    // returned by a1.d_2.c thrown.
                    throw a1.d_2.c(composerImpl, 1815509878, false);
                }
                composerImpl.d0(446849946);
                HubUserProfile profile = ((HubSessionState.LoggedIn) state).getProfile();
                fm.f_2 resources = (fm.f_2) composerImpl.k(fm.g_2.a);
                k1.p2_2 localColorScheme = a1.a1_2.a;
                boolean darkTheme = ((a1.z0_2) composerImpl.k(localColorScheme)).i();
                // Example: when the darkTheme flag is true the first button's border uses 0.22
                // alpha, otherwise 0.38.
                float borderAlpha = darkTheme ? 0.22F : 0.38F;
                WeakHashMap insetsCache = q2_2.v;
                // The bottom inset is added to HubContentPadding for the list, so an inset of 24
                // gives HubContentPadding + 24 at the bottom and zero on the other three sides.
                float bottomInset = e0.c_2.j(e0.b_2.e(composerImpl).e, composerImpl).a();
                e0.h0_2 fillMaxSize = h2_2.c;
                a2.p_2 parentModifier = e0.c_2.z(fillMaxSize, contentPadding);
                y2.o0_2 boxMeasurePolicy = e0.q.d(a2.b_2.a, false);
                int compositeKeyHash = Long.hashCode(composerImpl.T);
                k1.m1_2 localMap = composerImpl.m();
                a2.p_2 materialized = a2.a_2.c(parentModifier, composerImpl);
                a3.g_2 constructor = a3.h_2.b;
                composerImpl.h0();
                if (composerImpl.S) {
                    composerImpl.l(constructor);
                } else {
                    composerImpl.r0();
                }
                a3.f_2 setMeasurePolicy = a3.h_2.f;
                k1.q.I(setMeasurePolicy, boxMeasurePolicy, composerImpl);
                a3.f_2 setLocalMap = a3.h_2.e;
                k1.q.I(setLocalMap, localMap, composerImpl);
                Integer keyHash = compositeKeyHash;
                a3.f_2 setKeyHash = a3.h_2.g;
                k1.q.I(setKeyHash, keyHash, composerImpl);
                a3.e_2 applyKeyHash = a3.h_2.h;
                k1.q.E(composerImpl, applyKeyHash);
                a3.f_2 setModifier = a3.h_2.d;
                k1.q.I(setModifier, materialized, composerImpl);
                e0.x1_2 listPadding = e0.c_2.f(0.0F, 0.0F, 0.0F, HubScreenContent.HubContentPadding + bottomInset, 7);
                e0.d_2 topArrangement = e0.i_2.c;
                // Every captured value is checked so the list content is rebuilt when any changes
                boolean changed = composerImpl.g(resources) | composerImpl.g(profile);
                Context context = this.$context;
                changed |= composerImpl.i(context);
                o2_2 notes = this.$notes;
                changed |= composerImpl.g(notes);
                Activity activity = this.$activity;
                changed |= composerImpl.i(activity);
                nk.l_2 navigator = this.$navigator;
                changed |= composerImpl.i(navigator);
                HubCaptchaViewModel captchaViewModel = this.$vm$1;
                changed |= composerImpl.i(captchaViewModel);
                HubSessionViewModel viewModel = this.$vm;
                changed |= composerImpl.i(viewModel);
                // R reads the stored slot value; a new HubProfileScreenContent is built when the
                // changed flag is set or the slot still holds the k1.j.a sentinel, and o0 stores
                // it for reuse on the next pass.
                Object profileContent = composerImpl.R();
                k1.c_2 empty = k1.j.a;
                if (changed || profileContent == empty) {
                    profileContent = new HubProfileScreenContent(resources, profile, this.$emailState, this.$tokenState,
                            context, notes, activity, navigator, captchaViewModel, viewModel, this.$passwordState,
                            this.$signInState, this.$avatarState, this.$bannerState, this.$drawerState,
                            this.$snackbarState, this.$retryAction);
                    composerImpl.o0(profileContent);
                }
                // The list gets the unpadded fillMaxSize modifier while its own padding is
                // listPadding; the cached content object is cast to ij.c_2 here.
                lj.a_2.a(fillMaxSize, null, listPadding, topArrangement, null, null, false, null, (ij.c_2) profileContent,
                        composerImpl, 24582, 490);
                a2.g_2 bottomCenter = a2.b_2.h;
                e0.u_2 boxScope = e0.u_2.a;
                a2.m_2 modifier = a2.m_2.a;
                // The column is aligned to bottomCenter inside the box and takes the full width,
                // so the buttons overlay the list.
                a2.p_2 alignedModifier = e0.c_2.v(h2_2.d(boxScope.a(modifier, bottomCenter), 1.0F));
                float dp16 = 16;
                a2.p_2 paddedModifier = e0.c_2.C(alignedModifier, dp16, 0.0F, 2);
                float dp20 = 20;
                a2.p_2 columnModifier = e0.c_2.E(paddedModifier, 0.0F, 0.0F, 0.0F, dp20, 7);
                // The column reuses the constructor and setters fetched for the outer box,
                // following the same node setup order.
                e0.x_2 columnMeasurePolicy = e0.w_2.a(topArrangement, a2.b_2.m, composerImpl, 0);
                int columnKeyHash = Long.hashCode(composerImpl.T);
                k1.m1_2 columnLocalMap = composerImpl.m();
                a2.p_2 columnMaterialized = a2.a_2.c(columnModifier, composerImpl);
                composerImpl.h0();
                if (composerImpl.S) {
                    composerImpl.l(constructor);
                } else {
                    composerImpl.r0();
                }
                k1.q.I(setMeasurePolicy, columnMeasurePolicy, composerImpl);
                k1.q.I(setLocalMap, columnLocalMap, composerImpl);
                v9.a_2.t(columnKeyHash, composerImpl, setKeyHash, composerImpl, applyKeyHash);
                k1.q.I(setModifier, columnMaterialized, composerImpl);
                a2.p_2 fullWidth = h2_2.d(modifier, 1.0F);
                float dp40 = 40;
                a2.p_2 buttonModifier = h2_2.f(fullWidth, dp40);
                n0.e_2 buttonShape = n0.f_2.a(dp20);
                float dp1 = 1;
                // The border uses the scheme's f() color at borderAlpha with a width of 1.
                y.v_2 border = y.n_2.a(h2.v_2.b(((a1.z0_2) composerImpl.k(localColorScheme)).f(), borderAlpha), dp1);
                e0.x1_2 defaultContentPadding = h1.f_2.a;
                long contentColor = ((a1.z0_2) composerImpl.k(localColorScheme)).f();
                h1.e_2 buttonColors = h1.f_2.b(((a1.z0_2) composerImpl.k(localColorScheme)).h(), contentColor,
                        composerImpl);
                // Cached with no change key, so the setter keeps the $logoutState object seen on
                // the first pass even if a later instance carries another holder.
                Object onFirstClick = composerImpl.R();
                if (onFirstClick == empty) {
                    onFirstClick = new StateSetter(this.$logoutState, 1);
                    composerImpl.o0(onFirstClick);
                }
                h1.v0_2.d((ij.a_2) onFirstClick, buttonModifier, false, buttonShape, buttonColors, border, null,
                        HubSessionComposables.firstButtonContent, composerImpl, 805306422);
                // Inserts a gap of 16 between the two buttons.
                e0.c_2.g(h2_2.f(modifier, dp16), composerImpl);
                k1.y0_2 profileState = this.$profileState;
                // The same darkTheme flag that chose the border alpha also decides between the
                // filled and outlined second button.
                if (darkTheme) {
                    // Filled second button
                    composerImpl.d0(1316349562);
                    // Each branch opens its own group key, so the setters cached with 2 and 3 live
                    // in separate slots and switching branches does not reuse the other's handler.
                    Object onSecondClick = composerImpl.R();
                    if (onSecondClick == empty) {
                        onSecondClick = new StateSetter(profileState, 2);
                        composerImpl.o0(onSecondClick);
                    }
                    h1.v0_2.a((ij.a_2) onSecondClick, h2_2.f(h2_2.d(modifier, 1.0F), dp40), false, n0.f_2.a(dp20),
                            h1.f_2.a(((a1.z0_2) composerImpl.k(localColorScheme)).b(), h2.v_2.e, composerImpl), null,
                            null, null, HubSessionComposables.secondButtonFilledContent, composerImpl, 805306422,
                            484);
                    composerImpl.q(false);
                } else {
                    // Outlined second button with colors blended from the scheme
                    composerImpl.d0(1317320513);
                    long schemeColor = ((a1.z0_2) composerImpl.k(localColorScheme)).b();
                    long mixTarget = h2.v_2.e;
                    // Border and content colors mix the scheme's b() color with h2.v_2.e at
                    // fractions 0.18 and 0.52, and the container color is h2.v_2.l.
                    long borderColor = h2.f0_2.x(schemeColor, mixTarget, 0.18F);
                    long secondContentColor = h2.f0_2.x(((a1.z0_2) composerImpl.k(localColorScheme)).b(), mixTarget,
                            0.52F);
                    a2.p_2 secondModifier = h2_2.f(h2_2.d(modifier, 1.0F), dp40);
                    n0.e_2 secondShape = n0.f_2.a(dp20);
                    y.v_2 secondBorder = y.n_2.a(borderColor, dp1);
                    h1.e_2 secondColors = h1.f_2.b(h2.v_2.l, secondContentColor, composerImpl);
                    Object onSecondClick = composerImpl.R();
                    if (onSecondClick == empty) {
                        onSecondClick = new StateSetter(profileState, 3);
                        composerImpl.o0(onSecondClick);
                    }
                    h1.v0_2.d((ij.a_2) onSecondClick, secondModifier, false, secondShape, secondColors, secondBorder,
                            null, HubSessionComposables.secondButtonOutlinedContent, composerImpl, 805306422);
                    composerImpl.q(false);
                }
                // Closes what this branch still holds open: the column node, the box node and the
                // group from d0.
                p8.a_2.v(composerImpl, true, true, false);
            }
        } else {
            // Reached when U reports the body can be skipped.
            composerImpl.X();
        }
        // Every path that does not throw returns ui.q.a.
        return ui.q.a;
    }
}
