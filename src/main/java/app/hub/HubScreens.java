/*
 * Builds the hub sign-in screens as Compose functions: a block-captcha dialog, change password,
 * login-code entry, e-mail login landing, onboarding, password login and a row of social-login
 * icons, plus a helper that maps server error text to a string resource. Each screen reads its
 * view model's uiState and keeps local state holders in composer slots. Those slots are built only
 * while the slot still holds the shared marker k1.j.a. Objects for one-off outcomes are handed to
 * k1.q.f together with a uiState field. Everything is then passed to HubScaffold.show inside a
 * content lambda. The login-code and e-mail landing screens call showBlockCaptcha when their
 * captcha flag holder turns true.
 */
package app.hub;

import app.tasks.CaptchaVerifiedAction;
import app.tasks.ComposeScreenLambda;
import app.tasks.HubCaptchaContent2;
import app.tasks.SaveStagesJob;

import app.ui.g3_2;
import app.ui.i9_2;
import app.ui.j9_2;
import app.ui.k3_2;
import app.ui.k9_2;
import app.ui.m2_2;

import app.ui.ComposeLambda;
import app.ui.compose.ComposeLambda2;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.ui.DialogContentLambda;

import app.filebrowser.ArchiveOpenBlock;
import app.filebrowser.LoginFormAction;
import app.filebrowser.UiUtils;

import app.insets.d2_2;
import app.insets.h2_2;
import app.insets.q2_2;

import app.theme.ImageResources;
import app.theme.ThemeDefaults;

import app.home2.AppHomeState;

import java.util.Iterator;
import java.util.Locale;
import java.util.NoSuchElementException;
import java.util.WeakHashMap;

import k1.p2_2;

import net.fenriria.app.R;
import net.fenriria.app.auth.hub.HubBlockCaptchaInteractor;

import app.inject.ReaderViewModel;

/**
 * Stateless holder of screen content objects and Compose functions. It has no instance state, and
 * each function takes its composer and $changed bits from the caller.
 */
public abstract class HubScreens {
    /**
     * The seven screen fields from here on are assigned once in the static block. Each one is a
     * u1.d_2 that wraps a content object, a fixed int and false.
     */
    public static final u1.d_2 captchaLambda;
    public static final u1.d_2 changePasswordLambda;
    public static final u1.d_2 loginCodeLambda;
    public static final u1.d_2 loginLambda;
    public static final u1.d_2 onboardingLambda;
    public static final u1.d_2 passwordLoginLambda;
    public static final u1.d_2 socialLoginLambda;
    /**
     * The twelve fields from errorLambdaH to errorLambdaS wrap ScreenContentLambda instances
     * numbered 0 to 11, in field order.
     */
    public static final u1.d_2 errorLambdaH;
    public static final u1.d_2 errorLambdaI;
    public static final u1.d_2 errorLambdaJ;
    public static final u1.d_2 errorLambdaK;
    public static final u1.d_2 errorLambdaL;
    public static final u1.d_2 errorLambdaM;
    public static final u1.d_2 errorLambdaN;
    public static final u1.d_2 errorLambdaO;
    public static final u1.d_2 errorLambdaP;
    public static final u1.d_2 errorLambdaQ;
    public static final u1.d_2 errorLambdaR;
    public static final u1.d_2 errorLambdaS;
    public static final int unusedFlagA = 0;
    public static final int unusedFlagB = 0;
    public static final int unusedFlagC;
    public static final int unusedFlagT = 0;
    public static final int unusedFlagU = 0;
    public static final int unusedFlagV = 0;
    public static final int unusedFlagW = 0;
    public static final int unusedFlagX = 0;
    public static final int unusedFlagY = 0;
    public static final int unusedFlagZ = 0;

    static {
        unusedFlagC = 0;
        // The int passed to a1.c1 or a1.b1 picks the content for that field. Changing a number or
        // swapping two constructions changes which content the field carries. The large second
        // argument stays paired with its field.
        a1.c1 captchaContent = new a1.c1(15);
        captchaLambda = new u1.d_2(captchaContent, -213556053, false);
        a1.c1 changePasswordContent = new a1.c1(16);
        changePasswordLambda = new u1.d_2(changePasswordContent, 668631470, false);
        a1.c1 loginCodeContent = new a1.c1(17);
        loginCodeLambda = new u1.d_2(loginCodeContent, -2010941659, false);
        a1.b1 loginContent = new a1.b1(27);
        loginLambda = new u1.d_2(loginContent, -895798671, false);
        a1.b1 onboardingContent = new a1.b1(28);
        onboardingLambda = new u1.d_2(onboardingContent, -2018620568, false);
        a1.c1 passwordLoginContent = new a1.c1(18);
        passwordLoginLambda = new u1.d_2(passwordLoginContent, -50446873, false);
        a1.b1 socialLoginContent = new a1.b1(29);
        socialLoginLambda = new u1.d_2(socialLoginContent, -337457563, false);
        // ScreenContentLambda indices run 0 to 11 in the same order as the fields H to S.
        // Inserting a new index in the middle would shift every later field onto different
        // content.
        ScreenContentLambda errorContentH = new ScreenContentLambda(0);
        errorLambdaH = new u1.d_2(errorContentH, -1692957978, false);
        ScreenContentLambda errorContentI = new ScreenContentLambda(1);
        errorLambdaI = new u1.d_2(errorContentI, -374760200, false);
        ScreenContentLambda errorContentJ = new ScreenContentLambda(2);
        errorLambdaJ = new u1.d_2(errorContentJ, 293559762, false);
        ScreenContentLambda errorContentK = new ScreenContentLambda(3);
        errorLambdaK = new u1.d_2(errorContentK, -510855503, false);
        ScreenContentLambda errorContentL = new ScreenContentLambda(4);
        errorLambdaL = new u1.d_2(errorContentL, -8242885, false);
        ScreenContentLambda errorContentM = new ScreenContentLambda(5);
        errorLambdaM = new u1.d_2(errorContentM, 42800730, false);
        ScreenContentLambda errorContentN = new ScreenContentLambda(6);
        errorLambdaN = new u1.d_2(errorContentN, -1462568166, false);
        ScreenContentLambda errorContentO = new ScreenContentLambda(7);
        errorLambdaO = new u1.d_2(errorContentO, 916899997, false);
        ScreenContentLambda errorContentP = new ScreenContentLambda(8);
        errorLambdaP = new u1.d_2(errorContentP, -343908130, false);
        ScreenContentLambda errorContentQ = new ScreenContentLambda(9);
        errorLambdaQ = new u1.d_2(errorContentQ, 647072532, false);
        ScreenContentLambda errorContentR = new ScreenContentLambda(10);
        errorLambdaR = new u1.d_2(errorContentR, 191239957, false);
        ScreenContentLambda errorContentS = new ScreenContentLambda(11);
        errorLambdaS = new u1.d_2(errorContentS, -42955343, false);
    }

    /**
     * Shows the block captcha. Seven local state holders and a scope object are stored in composer
     * slots and shared among three places: the loading object keyed on a counter, the dismiss
     * action and the HubCaptchaContent lambda. The dismiss action and the content lambda are
     * passed to com.bumptech.glide.f_2.d. Callers in this class pass 48 as $changed.
     */
    public static final void showBlockCaptcha(HubBlockCaptchaInteractor blockCaptcha, ij.a_2 onDismiss,
            ij.c_2 onVerified, k1.k composer, int $changed) {
        jj.l_2.e(blockCaptcha, "blockCaptcha");
        jj.l_2.e(onDismiss, "onDismiss");
        jj.l_2.e(onVerified, "onVerified");
        k1.h0_2 composerWebView = (k1.h0_2) composer;
        composerWebView.f0(-1052944118);
        // Bit 4 or 2 comes from the blockCaptcha check, and bit 256 or 128 from the onVerified
        // check. Example with $changed 48: if both checks are false, flags is 48|2|128 = 178, and
        // 178 & 0x93 is 146. If the blockCaptcha check is true, flags is 48|4|128 = 180, which
        // masks to 144.
        int flags = $changed | (composerWebView.g(blockCaptcha) ? 4 : 2) | (composerWebView.i(onVerified) ? 256 : 128);
        // The second argument is false only when flags & 0x93 equals 146, as in the 178 example.
        // Otherwise the body runs; when U returns false, the else branch calls X instead.
        if (composerWebView.U(flags & 1, (flags & 0x93) != 146)) {
            // The same read-then-store pattern repeats for every holder below. R() is read, and
            // only when it returns the marker k1.j.a is a new value built and given to o0. The
            // order of these reads must stay fixed, since each R() call follows the one before it.
            Object scopeSlot = composerWebView.R();
            k1.c_2 emptyMarker = k1.j.a;
            if (scopeSlot == emptyMarker) {
                scopeSlot = k1.q.p(yi.i_2.a, composerWebView);
                composerWebView.o0(scopeSlot);
            }
            uj.y_2 scope = (uj.y_2) scopeSlot;
            Context context = (Context) composerWebView.k(AndroidCompositionLocals_androidKt.b);
            Object resultSlot = composerWebView.R();
            if (resultSlot == emptyMarker) {
                // The k1.f1_2 is started at 0. Its g() value is passed below to k1.q.f together
                // with the loading object, so a change in that value goes with the load step.
                resultSlot = new k1.f1_2(0);
                composerWebView.o0(resultSlot);
            }
            k1.f1_2 verificationResult = (k1.f1_2) resultSlot;
            // The webView, lastLoadedUrl and pageTitle holders all start as null. They are shared
            // by the loading object and the content lambda, so both see the same values.
            Object webViewSlot = composerWebView.R();
            if (webViewSlot == emptyMarker) {
                webViewSlot = k1.q.A(null);
                composerWebView.o0(webViewSlot);
            }
            k1.y0_2 webView$delegate = (k1.y0_2) webViewSlot;
            Object lastLoadedUrlSlot = composerWebView.R();
            if (lastLoadedUrlSlot == emptyMarker) {
                lastLoadedUrlSlot = k1.q.A(null);
                composerWebView.o0(lastLoadedUrlSlot);
            }
            k1.y0_2 lastLoadedUrl$delegate = (k1.y0_2) lastLoadedUrlSlot;
            Object pageTitleSlot = composerWebView.R();
            if (pageTitleSlot == emptyMarker) {
                pageTitleSlot = k1.q.A(null);
                composerWebView.o0(pageTitleSlot);
            }
            k1.y0_2 pageTitle$delegate = (k1.y0_2) pageTitleSlot;
            // The loading flag starts FALSE and the canGoBack holder starts TRUE. canGoForward
            // starts FALSE, and that holder is handed to the dismiss action as well as the
            // content.
            Object loadingSlot = composerWebView.R();
            if (loadingSlot == emptyMarker) {
                loadingSlot = k1.q.A(Boolean.FALSE);
                composerWebView.o0(loadingSlot);
            }
            k1.y0_2 loading$delegate = (k1.y0_2) loadingSlot;
            Object canGoBackSlot = composerWebView.R();
            if (canGoBackSlot == emptyMarker) {
                canGoBackSlot = k1.q.A(Boolean.TRUE);
                composerWebView.o0(canGoBackSlot);
            }
            k1.y0_2 canGoBack$delegate = (k1.y0_2) canGoBackSlot;
            Object canGoForwardSlot = composerWebView.R();
            if (canGoForwardSlot == emptyMarker) {
                canGoForwardSlot = k1.q.A(Boolean.FALSE);
                composerWebView.o0(canGoForwardSlot);
            }
            k1.y0_2 canGoForward$delegate = (k1.y0_2) canGoForwardSlot;
            Object failureMessageSlot = composerWebView.R();
            if (failureMessageSlot == emptyMarker) {
                failureMessageSlot = k1.q.A(null);
                composerWebView.o0(failureMessageSlot);
            }
            k1.y0_2 failureMessage$delegate = (k1.y0_2) failureMessageSlot;
            // The Integer read from the k1.f1_2 is passed to k1.q.f next to the loading object.
            Integer reloadKey = verificationResult.g();
            // This equals 4 only when the blockCaptcha check chose bit 4. When the check is false,
            // bit 2 is set, so the masked value cannot be 4.
            boolean captchaChanged = (flags & 0xe) == 4;
            Object loadEffect = composerWebView.R();
            if (captchaChanged || loadEffect == emptyMarker) {
                // Rebuilt when blockCaptcha changed or on first pass. It receives the interactor
                // and the six holders it fills (canGoBack, loading, failureMessage, webView,
                // lastLoadedUrl and pageTitle). The holders are shared rather than copied, so its
                // writes reach the content lambda.
                loadEffect = new k3_2(blockCaptcha, canGoBack$delegate, loading$delegate, failureMessage$delegate,
                        webView$delegate, lastLoadedUrl$delegate, pageTitle$delegate, null, 2);
                composerWebView.o0(loadEffect);
            }
            k1.q.f((ij.e_2) loadEffect, reloadKey, composerWebView);
            Object dismissSlot = composerWebView.R();
            // Unlike the loading object, this one is built only when the slot holds the marker. It
            // is not rebuilt when onDismiss or the other check bits change.
            if (dismissSlot == emptyMarker) {
                dismissSlot = new Function0Wrapper(onDismiss, canGoForward$delegate, 0);
                composerWebView.o0(dismissSlot);
            }
            // The content lambda gets every holder plus scope, verificationResult, context,
            // blockCaptcha and both callbacks. Passing the same holder objects keeps the loading
            // object, the dismiss action and the content reading one set of state. The numbers 384
            // and 2 are passed as given.
            com.bumptech.glide.f_2.d((ij.a_2) dismissSlot, null,
                    u1.e_2.e(-444113901,
                    new HubCaptchaContent(canGoBack$delegate, loading$delegate, verificationResult,
                    lastLoadedUrl$delegate, pageTitle$delegate, webView$delegate, scope, blockCaptcha, onVerified,
                    context, canGoForward$delegate, failureMessage$delegate, onDismiss, 0), composerWebView),
                    composerWebView, 384, 2);
        } else {
            // This branch runs when U returned false. No holders or effects are touched on this
            // path.
            composerWebView.X();
        }
        // Both branches reach this point. When u() returns a scope, its d field gets a
        // ComposeScreenLambda built from the original arguments, $changed and 10.
        k1.s1_2 scopeUpdate = composerWebView.u();
        if (scopeUpdate != null) {
            scopeUpdate.d = new ComposeScreenLambda(blockCaptcha, onDismiss, onVerified, $changed, 10);
        }
    }

    /**
     * Change-password screen. It gets HubChangePasswordViewModel from the current owner, collects
     * uiState, and keeps two show-password toggles. Once success arrives, the object given to
     * k1.q.f uses appViewModel, context and appHomeState.
     */
    public static final void showChangePassword(int $changed, AppHomeState appHomeState, k1.k composer,
            ReaderViewModel appViewModel) {
        jj.l_2.e(appHomeState, "appHomeState");
        jj.l_2.e(appViewModel, "appViewModel");
        k1.h0_2 composerImpl = (k1.h0_2) composer;
        composerImpl.f0(-846926880);
        // Bit 4 or 2 comes from the appHomeState check, and bit 32 or 16 from the appViewModel
        // check. With both checks false and $changed 0, flags is 18, so flags & 0x13 equals 18 and
        // U gets false as its second argument.
        int flags = $changed | (composerImpl.g(appHomeState) ? 4 : 2) | (composerImpl.i(appViewModel) ? 32 : 16);
        if (composerImpl.U(flags & 1, (flags & 0x13) != 18)) {
            // With no owner, the screen stops with IllegalStateException before any slot is read.
            // Every view-model screen below has this same precondition.
            androidx.lifecycle.f1_2 viewModelStoreOwner = g6.a_2.a(composerImpl);
            if (viewModelStoreOwner == null) {
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }
            mi.e_2 scope = kc.a_2.s(viewModelStoreOwner, composerImpl);
            // The extras come from the owner when it is an androidx.lifecycle.k. Otherwise the
            // shared f6.a_2.b value is used. They are passed to M together with the class
            // reference, the owner and scope.
            f6.c_2 creationExtras = viewModelStoreOwner instanceof androidx.lifecycle.k
                    ? ((androidx.lifecycle.k) viewModelStoreOwner).getDefaultViewModelCreationExtras() : f6.a_2.b;
            HubChangePasswordViewModel viewModel = (HubChangePasswordViewModel) com.facebook.imagepipeline.nativecode.b_2
                    .M(jj.z_2.a(HubChangePasswordViewModel.class), viewModelStoreOwner, scope, creationExtras,
                    composerImpl);
            // uiState is a k1.y0_2 produced by k1.q.n from the view model's uiState. Every read
            // below goes through getValue() on this holder.
            k1.y0_2 uiState = k1.q.n(viewModel.uiState, composerImpl);
            Context context = (Context) composerImpl.k(AndroidCompositionLocals_androidKt.b);
            Object showCurrentPasswordSlot = composerImpl.R();
            k1.c_2 emptyMarker = k1.j.a;
            if (showCurrentPasswordSlot == emptyMarker) {
                showCurrentPasswordSlot = k1.q.A(Boolean.FALSE);
                composerImpl.o0(showCurrentPasswordSlot);
            }
            k1.y0_2 showCurrentPassword$delegate = (k1.y0_2) showCurrentPasswordSlot;
            Object showNewPasswordSlot = composerImpl.R();
            if (showNewPasswordSlot == emptyMarker) {
                showNewPasswordSlot = k1.q.A(Boolean.FALSE);
                composerImpl.o0(showNewPasswordSlot);
            }
            k1.y0_2 showNewPassword$delegate = (k1.y0_2) showNewPasswordSlot;
            // Both toggles above start FALSE. The success value read here is the value passed to
            // k1.q.f with the success object.
            Boolean success = ((HubChangePasswordUiState) uiState.getValue()).success;
            // Single | is used, so every check on the right runs even when an earlier one is
            // already true. This matters if these calls have side effects on the composer.
            boolean dependenciesChanged = composerImpl.g(uiState) | composerImpl.i(appViewModel)
                    | composerImpl.i(context);
            int homeStateFlags = flags & 0xe;
            boolean successChanged = dependenciesChanged | homeStateFlags == 4;
            Object successEffect = composerImpl.R();
            // A new HubChangePasswordEffect is stored when uiState, appViewModel, context or
            // appHomeState changed. It is also stored when the slot still holds the marker.
            if (successChanged || successEffect == emptyMarker) {
                HubChangePasswordEffect effect = new HubChangePasswordEffect(appViewModel, context, appHomeState,
                        uiState, null, 0);
                composerImpl.o0(effect);
                successEffect = effect;
            }
            k1.q.f((ij.e_2) successEffect, success, composerImpl);
            // When the colour scheme's i() is true, h2.v_2.e is passed to h2.v_2.b with 0.22F;
            // otherwise with 0.08F. The same choice appears in the other screens' cardColor.
            long cardColor = a1.d1.x(composerImpl).i() ? h2.v_2.b(h2.v_2.e, 0.22F) : h2.v_2.b(h2.v_2.e, 0.08F);
            h1.j1_2 buttonDefaults = h1.j1_2.a;
            long transparent = h2.v_2.l;
            long buttonContentColor = a1.d1.x(composerImpl).g();
            // The colour scheme's f() is used twice for the first two values, and its g() for
            // content. The 0.65F and 0.45F variants are made from f() by h2.v_2.b. The arguments
            // in between are the transparent h2.v_2.l.
            h1.f1_2 brandButtonColors = h1.j1_2.c(a1.d1.x(composerImpl).f(), a1.d1.x(composerImpl).f(), transparent,
                    transparent, transparent, buttonContentColor, transparent, transparent, transparent,
                    a1.d1.x(composerImpl).g(), h2.v_2.b(a1.d1.x(composerImpl).f(), 0.65F),
                    h2.v_2.b(a1.d1.x(composerImpl).f(), 0.45F), h2.v_2.b(a1.d1.x(composerImpl).f(), 0.45F),
                    composerImpl);
            long textColor = a1.d1.x(composerImpl).g();
            long secondaryTextColor = a1.d1.x(composerImpl).d();
            // homeStateFlags | 0x180 passes the appHomeState bits on, with 384 added. For example,
            // a masked value of 4 becomes 388. The same pattern is used by every HubScaffold.show
            // call in this class.
            HubScaffold.show(appHomeState, a.a_2.I(composerImpl, R.string.hub_change_password_screen_title),
                    u1.e_2.e(-244683664,
                    new HubChangePasswordContent(cardColor, viewModel, context, textColor, secondaryTextColor,
                    brandButtonColors, uiState, showCurrentPassword$delegate, showNewPassword$delegate),
                    composerImpl), composerImpl, homeStateFlags | 0x180);
        } else {
            composerImpl.X();
        }
        k1.s1_2 scopeUpdate = composerImpl.u();
        if (scopeUpdate != null) {
            // The number 3 passed here, and 4, 5 and 6 passed by the later screens, is what tells
            // apart the ComposeLambda each screen stores.
            scopeUpdate.d = new ComposeLambda(appHomeState, appViewModel, $changed, 3);
        }
    }

    /**
     * Login-code screen. It masks the e-mail from uiState and maps the verification error to text.
     * It registers four objects with k1.q.f, keyed on success, requireCaptcha, back and
     * openLoginPasswordRequired. It shows showBlockCaptcha while the showCaptcha holder is true.
     */
    public static final void showLoginCode(int $changed, AppHomeState appHomeState, k1.k composer,
            ReaderViewModel appViewModel) {
        jj.l_2.e(appHomeState, "appHomeState");
        jj.l_2.e(appViewModel, "appViewModel");
        k1.h0_2 composerImpl = (k1.h0_2) composer;
        composerImpl.f0(963922450);
        int flags = $changed | (composerImpl.g(appHomeState) ? 4 : 2) | (composerImpl.i(appViewModel) ? 32 : 16);
        if (composerImpl.U(flags & 1, (flags & 0x13) != 18)) {
            androidx.lifecycle.f1_2 viewModelStoreOwner = g6.a_2.a(composerImpl);
            if (viewModelStoreOwner == null) {
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }
            mi.e_2 scope = kc.a_2.s(viewModelStoreOwner, composerImpl);
            f6.c_2 creationExtras = viewModelStoreOwner instanceof androidx.lifecycle.k
                    ? ((androidx.lifecycle.k) viewModelStoreOwner).getDefaultViewModelCreationExtras() : f6.a_2.b;
            HubLoginPasswordViewModel viewModel = (HubLoginPasswordViewModel) com.facebook.imagepipeline.nativecode.b_2
                    .M(jj.z_2.a(HubLoginPasswordViewModel.class), viewModelStoreOwner, scope, creationExtras,
                    composerImpl);
            k1.y0_2 uiState = k1.q.n(viewModel.uiState, composerImpl);
            // The showCaptcha holder starts FALSE. It is read at the captcha branch below and also
            // passed to the content lambda, which can set it.
            Object showCaptchaSlot = composerImpl.R();
            k1.c_2 emptyMarker = k1.j.a;
            if (showCaptchaSlot == emptyMarker) {
                showCaptchaSlot = k1.q.A(Boolean.FALSE);
                composerImpl.o0(showCaptchaSlot);
            }
            k1.y0_2 showCaptcha$delegate = (k1.y0_2) showCaptchaSlot;
            // This slot stores the f2.u_2 itself rather than a k1.q.A holder. The same object goes
            // both to the ArchiveOpenBlock and to the content lambda.
            Object captchaStoreSlot = composerImpl.R();
            if (captchaStoreSlot == emptyMarker) {
                captchaStoreSlot = new f2.u_2();
                composerImpl.o0(captchaStoreSlot);
            }
            f2.u_2 captchaStore = (f2.u_2) captchaStoreSlot;
            Context context = (Context) composerImpl.k(AndroidCompositionLocals_androidKt.b);
            // The masked text is recomputed only when the check on the e-mail string reports a
            // change, or on first pass. Otherwise the string stored earlier is reused.
            boolean emailChanged = composerImpl.g(((HubLoginCodeUiState) uiState.getValue()).email);
            Object maskedEmailSlot = composerImpl.R();
            if (emailChanged || maskedEmailSlot == emptyMarker) {
                String email = ((HubLoginCodeUiState) uiState.getValue()).email;
                String masked = i4.b_2.i(email, "email", email);
                // Masking applies only when the returned index is at least 1. A value of 0 or
                // below leaves the text as it came from i4.b_2.i.
                int atIndex = sj.l_2.s0(masked, '@', 0, 6);
                // Keep only the first character of the local part visible.
                if (atIndex >= 1) {
                    String localPart = masked.substring(0, atIndex);
                    jj.l_2.d(localPart, "substring(...)");
                    String domainPart = masked.substring(atIndex);
                    jj.l_2.d(domainPart, "substring(...)");
                    if (localPart.length() == 0) {
                        throw new NoSuchElementException("Char sequence is empty.");
                    }
                    masked = UiUtils.concatThree(String.valueOf(localPart.charAt(0)), "***", domainPart);
                }
                maskedEmailSlot = masked;
                composerImpl.o0(maskedEmailSlot);
            }
            String maskedEmail = (String) maskedEmailSlot;
            // A null error gives no text. NetworkError.INSTANCE gives the hub_login_error_network
            // string, and a TextMessage2 gives its own message. Any other SendError ends in the
            // throw below.
            SendError verificationError = ((HubLoginCodeUiState) uiState.getValue()).error;
            String error;
            if (verificationError == null) {
                // Each branch opens d0 with its own key and closes with q(false) before leaving.
                // Keep that pairing and the distinct keys when adding a case.
                composerImpl.d0(62799407);
                composerImpl.q(false);
                error = null;
            } else {
                composerImpl.d0(62799408);
                if (verificationError.equals(NetworkError.INSTANCE)) {
                    error = UiUtils.stringResourceInGroup(composerImpl, 1973322547, R.string.hub_login_error_network,
                            composerImpl, false);
                } else {
                    if (!(verificationError instanceof TextMessage2)) {
                        // An error type not listed above is not shown. The throw uses whatever
                        // a1.d_2.c returns for this composer and key.
                        throw a1.d_2.c(composerImpl, 1973320936, false);
                    }
                    composerImpl.d0(1973325607);
                    composerImpl.q(false);
                    error = ((TextMessage2) verificationError).message;
                }
                composerImpl.q(false);
            }
            // Built once from captchaStore and passed to k1.q.f with the constant ui.q.a. Its key
            // never changes during the screen's life.
            Object focusEffect = composerImpl.R();
            if (focusEffect == emptyMarker) {
                focusEffect = new ArchiveOpenBlock(captchaStore, null, 1);
                composerImpl.o0(focusEffect);
            }
            k1.q.f((ij.e_2) focusEffect, ui.q.a, composerImpl);
            Boolean success = ((HubLoginCodeUiState) uiState.getValue()).success;
            boolean stateChanged = composerImpl.g(uiState);
            // As in showBlockCaptcha, this equals 4 only when the appHomeState check chose bit 4.
            // It is reused in every rebuild condition below and in the final HubScaffold.show
            // flags.
            int homeStateFlags = flags & 0xe;
            boolean successChanged = stateChanged | homeStateFlags == 4;
            Object successEffect = composerImpl.R();
            if (successChanged || successEffect == emptyMarker) {
                // HubSuccessCoroutine number 0 gets appHomeState and uiState. It is rebuilt when
                // uiState or appHomeState changed and is passed to k1.q.f with the success value.
                successEffect = new HubSuccessCoroutine(appHomeState, uiState, null, 0);
                composerImpl.o0(successEffect);
            }
            k1.q.f((ij.e_2) successEffect, success, composerImpl);
            Boolean requireCaptcha = ((HubLoginCodeUiState) uiState.getValue()).requireCaptcha;
            // The captcha object is rebuilt when any of uiState, viewModel, appViewModel, context
            // or appHomeState changed. It is then paired with requireCaptcha.
            boolean captchaChanged = composerImpl.g(uiState) | composerImpl.i(viewModel) | composerImpl.i(appViewModel)
                    | composerImpl.i(context) | homeStateFlags == 4;
            Object captchaEffect = composerImpl.R();
            if (captchaChanged || captchaEffect == emptyMarker) {
                HubLoginCodeCaptchaCoroutine coroutine = new HubLoginCodeCaptchaCoroutine(viewModel, appViewModel,
                        context, appHomeState, uiState, null, 0);
                composerImpl.o0(coroutine);
                captchaEffect = coroutine;
            }
            k1.q.f((ij.e_2) captchaEffect, requireCaptcha, composerImpl);
            // The two HubLoginCodeCoroutine objects differ only in their last argument: 0 is
            // paired with back, and 1 with openLoginPasswordRequired. Both are rebuilt on uiState,
            // appHomeState or viewModel changes.
            String back = ((HubLoginCodeUiState) uiState.getValue()).back;
            boolean backChanged = composerImpl.g(uiState) | homeStateFlags == 4 | composerImpl.i(viewModel);
            Object backEffect = composerImpl.R();
            if (backChanged || backEffect == emptyMarker) {
                HubLoginCodeCoroutine coroutine = new HubLoginCodeCoroutine(appHomeState, viewModel, uiState, null, 0);
                composerImpl.o0(coroutine);
                backEffect = coroutine;
            }
            k1.q.f((ij.e_2) backEffect, back, composerImpl);
            Boolean openLoginPasswordRequired = ((HubLoginCodeUiState) uiState.getValue()).openLoginPasswordRequired;
            boolean openLoginChanged = composerImpl.g(uiState) | homeStateFlags == 4 | composerImpl.i(viewModel);
            Object openLoginEffect = composerImpl.R();
            if (openLoginChanged || openLoginEffect == emptyMarker) {
                HubLoginCodeCoroutine coroutine = new HubLoginCodeCoroutine(appHomeState, viewModel, uiState, null, 1);
                composerImpl.o0(coroutine);
                openLoginEffect = coroutine;
            }
            k1.q.f((ij.e_2) openLoginEffect, openLoginPasswordRequired, composerImpl);
            // The captcha dialog is composed only while the holder reads TRUE. The else branch
            // opens and closes an empty group with a different key, so both paths keep one d0 and
            // one q(false).
            if ((Boolean) showCaptcha$delegate.getValue()) {
                composerImpl.d0(64257710);
                HubBlockCaptchaInteractor captchaInteractor = viewModel.blockCaptcha;
                Object dismissSlot = composerImpl.R();
                if (dismissSlot == emptyMarker) {
                    // The dismiss lambda is built once around the showCaptcha holder with number
                    // 13. It does not depend on the view model.
                    dismissSlot = new DialogContentLambda(showCaptcha$delegate, 13);
                    composerImpl.o0(dismissSlot);
                }
                ij.a_2 onDismiss = (ij.a_2) dismissSlot;
                boolean viewModelChanged = composerImpl.i(viewModel);
                Object verifiedSlot = composerImpl.R();
                // The verified action is rebuilt when viewModel changed, so it always refers to
                // the current view model. It shares the showCaptcha holder with the dismiss
                // lambda.
                if (viewModelChanged || verifiedSlot == emptyMarker) {
                    verifiedSlot = new CaptchaVerifiedAction(viewModel, showCaptcha$delegate, 13);
                    composerImpl.o0(verifiedSlot);
                }
                // The view model's blockCaptcha interactor is used as the dialog's source. In
                // showBlockCaptcha, the value 48 sets bits 32 and 16 in the flags.
                showBlockCaptcha(captchaInteractor, onDismiss, (ij.c_2) verifiedSlot, composerImpl, 48);
                composerImpl.q(false);
            } else {
                composerImpl.d0(64536400);
                composerImpl.q(false);
            }
            p2_2 localColorScheme = a1.a1_2.a;
            long textColor = ((a1.z0_2) composerImpl.k(localColorScheme)).g();
            long secondaryTextColor = ((a1.z0_2) composerImpl.k(localColorScheme)).d();
            long fieldBackground;
            // In the i() case, the background is a fixed colour from h2.f0_2.d. Otherwise it is
            // the scheme's f() passed to h2.v_2.b with 0.12F. Each branch keeps its own d0 and
            // q(false) pair.
            if (((a1.z0_2) composerImpl.k(localColorScheme)).i()) {
                composerImpl.d0(64692175);
                composerImpl.q(false);
                fieldBackground = h2.f0_2.d(4294112245L);
            } else {
                composerImpl.d0(64731886);
                fieldBackground = h2.v_2.b(((a1.z0_2) composerImpl.k(localColorScheme)).f(), 0.12F);
                composerImpl.q(false);
            }
            // The hint colour comes from f() with 0.55F. The shape comes from n0.f_2.a(10). Both
            // are handed to the content lambda.
            long hintColor = h2.v_2.b(((a1.z0_2) composerImpl.k(localColorScheme)).f(), 0.55F);
            n0.e_2 fieldShape = n0.f_2.a(10);
            // The content lambda receives the masked e-mail, the mapped error text, captchaStore
            // and the showCaptcha holder. It also gets the colours, the shape and uiState, so the
            // input field and the captcha share state with the code above.
            HubScaffold.show(appHomeState, a.a_2.I(composerImpl, R.string.hub_login_code_title),
                    u1.e_2.e(395722402,
                    new HubCaptchaBackdropContent(appHomeState, maskedEmail, hintColor, error, viewModel, textColor,
                    uiState, captchaStore, fieldShape, fieldBackground, secondaryTextColor, showCaptcha$delegate),
                    composerImpl), composerImpl, homeStateFlags | 0x180);
        } else {
            composerImpl.X();
        }
        k1.s1_2 scopeUpdate = composerImpl.u();
        if (scopeUpdate != null) {
            scopeUpdate.d = new ComposeLambda(appHomeState, appViewModel, $changed, 4);
        }
    }

    /**
     * E-mail login landing screen. It gets HubLoginViewModel2, keeps holders for e-mail, e-mail
     * error, a handled flag, showCaptcha, termsAck and a captcha store string, and maps two error
     * fields to text. It builds the terms and privacy text and passes all of it to
     * HubLoginContent.
     */
    public static final void showLogin(int $changed, AppHomeState appHomeState, k1.k composer,
            ReaderViewModel appViewModel) {
        jj.l_2.e(appHomeState, "appHomeState");
        jj.l_2.e(appViewModel, "appViewModel");
        k1.h0_2 composerImpl = (k1.h0_2) composer;
        composerImpl.f0(1378172762);
        // The appViewModel bit 32 or 16 here comes from g rather than i. The masked comparison
        // then follows the same 0x13 against 18 rule as the other screens.
        int flags = $changed | (composerImpl.g(appHomeState) ? 4 : 2) | (composerImpl.g(appViewModel) ? 32 : 16);
        if (composerImpl.U(flags & 1, (flags & 0x13) != 18)) {
            androidx.lifecycle.f1_2 viewModelStoreOwner = g6.a_2.a(composerImpl);
            if (viewModelStoreOwner == null) {
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }
            mi.e_2 scope = kc.a_2.s(viewModelStoreOwner, composerImpl);
            f6.c_2 creationExtras = viewModelStoreOwner instanceof androidx.lifecycle.k
                    ? ((androidx.lifecycle.k) viewModelStoreOwner).getDefaultViewModelCreationExtras() : f6.a_2.b;
            HubLoginViewModel2 viewModel2 = (HubLoginViewModel2) com.facebook.imagepipeline.nativecode.b_2.M(
                    jj.z_2.a(HubLoginViewModel2.class), viewModelStoreOwner, scope, creationExtras, composerImpl);
            k1.y0_2 uiState = k1.q.n(viewModel2.uiState, composerImpl);
            Context context = (Context) composerImpl.k(AndroidCompositionLocals_androidKt.b);
            // Holders start as follows: e-mail "" and e-mail error null, the handled flag,
            // showCaptcha and termsAck FALSE, and the captcha store "".
            Object emailSlot = composerImpl.R();
            k1.c_2 emptyMarker = k1.j.a;
            if (emailSlot == emptyMarker) {
                emailSlot = k1.q.A("");
                composerImpl.o0(emailSlot);
            }
            k1.y0_2 email$delegate = (k1.y0_2) emailSlot;
            Object emailErrorSlot = composerImpl.R();
            if (emailErrorSlot == emptyMarker) {
                emailErrorSlot = k1.q.A(null);
                composerImpl.o0(emailErrorSlot);
            }
            k1.y0_2 emailError$delegate = (k1.y0_2) emailErrorSlot;
            Object handledSlot = composerImpl.R();
            if (handledSlot == emptyMarker) {
                handledSlot = k1.q.A(Boolean.FALSE);
                composerImpl.o0(handledSlot);
            }
            k1.y0_2 verificationRequestHandled$delegate = (k1.y0_2) handledSlot;
            Object showCaptchaSlot = composerImpl.R();
            if (showCaptchaSlot == emptyMarker) {
                showCaptchaSlot = k1.q.A(Boolean.FALSE);
                composerImpl.o0(showCaptchaSlot);
            }
            k1.y0_2 showCaptcha$delegate = (k1.y0_2) showCaptchaSlot;
            Object termsAckSlot = composerImpl.R();
            if (termsAckSlot == emptyMarker) {
                termsAckSlot = k1.q.A(Boolean.FALSE);
                composerImpl.o0(termsAckSlot);
            }
            k1.y0_2 termsAck$delegate = (k1.y0_2) termsAckSlot;
            Object captchaStoreSlot = composerImpl.R();
            if (captchaStoreSlot == emptyMarker) {
                captchaStoreSlot = k1.q.A("");
                composerImpl.o0(captchaStoreSlot);
            }
            k1.y0_2 captchaStore$delegate = (k1.y0_2) captchaStoreSlot;
            // The error field maps as follows: null gives no text, NetworkErrorState.INSTANCE
            // gives the network string, and a Message2 gives its message. Any other SendCodeError
            // ends in a throw.
            SendCodeError sendError = ((HubLoginLandingUiState) uiState.getValue()).error;
            NetworkErrorState networkError = NetworkErrorState.INSTANCE;
            String error;
            if (sendError == null) {
                composerImpl.d0(1552995239);
                composerImpl.q(false);
                error = null;
            } else {
                composerImpl.d0(1552995240);
                if (sendError.equals(networkError)) {
                    error = UiUtils.stringResourceInGroup(composerImpl, -800422210, R.string.hub_login_error_network,
                            composerImpl, false);
                } else {
                    if (!(sendError instanceof Message2)) {
                        throw a1.d_2.c(composerImpl, -800423821, false);
                    }
                    composerImpl.d0(-800419150);
                    composerImpl.q(false);
                    error = ((Message2) sendError).message;
                }
                composerImpl.q(false);
            }
            // The verification error follows the same rule. A Message2 message is also run through
            // errorMessageResId, and a known code replaces the server text with a localized
            // string.
            SendCodeError verificationError = ((HubLoginLandingUiState) uiState.getValue()).verificationError;
            String verificationErrorText;
            if (verificationError == null) {
                composerImpl.d0(1553252384);
                composerImpl.q(false);
                verificationErrorText = null;
            } else {
                composerImpl.d0(1553252385);
                if (verificationError.equals(networkError)) {
                    verificationErrorText = UiUtils.stringResourceInGroup(composerImpl, -394244698,
                            R.string.hub_login_error_network, composerImpl, false);
                } else {
                    if (!(verificationError instanceof Message2)) {
                        throw a1.d_2.c(composerImpl, -394246142, false);
                    }
                    composerImpl.d0(663412445);
                    verificationErrorText = ((Message2) verificationError).message;
                    // For example, if sj.l_2.L0 leaves "User_Not_Found" as is, it lowercases to
                    // "user_not_found". That returns hub_login_third_party_user_not_found, whose
                    // string is then shown. A message with no match keeps its server text.
                    Integer localizedResId = errorMessageResId(verificationErrorText);
                    if (localizedResId != null) {
                        // The two inner branches use different d0 keys and both fall through to
                        // the two q(false) calls. So the Message2 path closes the three groups it
                        // opened.
                        composerImpl.d0(-394237655);
                        verificationErrorText = a.a_2.I(composerImpl, localizedResId);
                    } else {
                        composerImpl.d0(-394236742);
                    }
                    composerImpl.q(false);
                    composerImpl.q(false);
                }
                composerImpl.q(false);
            }
            // SaveStagesJob number 4 gets viewModel2 and is paired with the constant ui.q.a. It is
            // rebuilt only when viewModel2 changes.
            boolean viewModelChanged = composerImpl.i(viewModel2);
            Object loadEffect = composerImpl.R();
            if (viewModelChanged || loadEffect == emptyMarker) {
                loadEffect = new SaveStagesJob(viewModel2, null, 4);
                composerImpl.o0(loadEffect);
            }
            k1.q.f((ij.e_2) loadEffect, ui.q.a, composerImpl);
            Boolean requestVerification = ((HubLoginLandingUiState) uiState.getValue()).requestVerification;
            boolean stateChanged = composerImpl.g(uiState);
            int homeStateFlags = flags & 0xe;
            // Both HubLoginLandingCoroutine objects are rebuilt when uiState, appHomeState or
            // viewModel2 changed. Number 0 is paired with requestVerification and number 1 with
            // loginCode.
            boolean requestChanged = stateChanged | homeStateFlags == 4 | composerImpl.i(viewModel2);
            Object requestEffect = composerImpl.R();
            if (requestChanged || requestEffect == emptyMarker) {
                HubLoginLandingCoroutine coroutine = new HubLoginLandingCoroutine(appHomeState, viewModel2, uiState,
                        null, 0);
                composerImpl.o0(coroutine);
                requestEffect = coroutine;
            }
            k1.q.f((ij.e_2) requestEffect, requestVerification, composerImpl);
            String loginCode = ((HubLoginLandingUiState) uiState.getValue()).loginCode;
            boolean codeChanged = composerImpl.g(uiState) | homeStateFlags == 4 | composerImpl.i(viewModel2);
            Object codeEffect = composerImpl.R();
            if (codeChanged || codeEffect == emptyMarker) {
                HubLoginLandingCoroutine coroutine = new HubLoginLandingCoroutine(appHomeState, viewModel2, uiState,
                        null, 1);
                composerImpl.o0(coroutine);
                codeEffect = coroutine;
            }
            k1.q.f((ij.e_2) codeEffect, loginCode, composerImpl);
            // The captcha dialog here is gated by the termsAck holder. Its dismiss lambda (number
            // 16) and HubCaptchaContent2 (number 8) receive that holder. HubCaptchaContent2 also
            // receives the captcha store holder.
            if ((Boolean) termsAck$delegate.getValue()) {
                composerImpl.d0(1554882055);
                HubBlockCaptchaInteractor captchaInteractor = viewModel2.blockCaptcha;
                Object dismissSlot = composerImpl.R();
                if (dismissSlot == emptyMarker) {
                    dismissSlot = new DialogContentLambda(termsAck$delegate, 16);
                    composerImpl.o0(dismissSlot);
                }
                ij.a_2 onDismiss = (ij.a_2) dismissSlot;
                boolean captchaViewModelChanged = composerImpl.i(viewModel2);
                Object verifiedSlot = composerImpl.R();
                if (captchaViewModelChanged || verifiedSlot == emptyMarker) {
                    verifiedSlot = new HubCaptchaContent2(viewModel2, termsAck$delegate, captchaStore$delegate, 8);
                    composerImpl.o0(verifiedSlot);
                }
                showBlockCaptcha(captchaInteractor, onDismiss, (ij.c_2) verifiedSlot, composerImpl, 48);
                composerImpl.q(false);
            } else {
                composerImpl.d0(1555190536);
                composerImpl.q(false);
            }
            p2_2 localColorScheme = a1.a1_2.a;
            // The card colour uses the same 0.22F or 0.08F choice as the other screens.
            long cardColor = ((a1.z0_2) composerImpl.k(localColorScheme)).i() ? h2.v_2.b(h2.v_2.e, 0.22F)
                    : h2.v_2.b(h2.v_2.e, 0.08F);
            // Five strings make up the consent sentence. Two of them are the visible link texts,
            // and they sit between a prefix, a middle part and a suffix.
            String termsPrefix = a.a_2.I(composerImpl, R.string.hub_login_terms_ack_prefix);
            String termsLinkText = a.a_2.I(composerImpl, R.string.hub_login_terms_link_terms);
            String termsMiddle = a.a_2.I(composerImpl, R.string.hub_login_terms_ack_middle);
            String privacyLinkText = a.a_2.I(composerImpl, R.string.hub_login_terms_link_privacy);
            String privacySuffix = a.a_2.I(composerImpl, R.string.hub_login_terms_ack_suffix);
            // The link colour is the scheme's g() passed to h2.v_2.b with 0.64F. It is part of the
            // rebuild check, so a theme switch rebuilds the text.
            long linkColor = h2.v_2.b(((a1.z0_2) composerImpl.k(localColorScheme)).g(), 0.64F);
            // The annotated text is rebuilt when any of the five strings or linkColor reports a
            // change, or on first pass. Otherwise the stored l3.g_2 is reused.
            boolean termsChanged = composerImpl.g(termsPrefix) | composerImpl.g(termsLinkText)
                    | composerImpl.g(termsMiddle) | composerImpl.g(privacyLinkText) | composerImpl.g(privacySuffix)
                    | composerImpl.f(linkColor);
            Object termsSlot = composerImpl.R();
            if (termsChanged || termsSlot == emptyMarker) {
                // The order of calls is prefix, h("TERMS", "terms"), i(style), link text,
                // g(token), then f(). The same order repeats for PRIVACY, and the suffix comes
                // last. The style passes linkColor and p3.k.e, with the remaining arguments as
                // given.
                l3.d_2 builder = new l3.d_2();
                builder.d(termsPrefix);
                builder.h("TERMS", "terms");
                p3.k linkWeight = p3.k.e;
                int termsToken = builder.i(new l3.e0_2(linkColor, 0L, linkWeight, null, null, null, null, 0L, null,
                        null, null, 0L, null, null, 65530));
                // g(termsToken) sits in finally, so it runs even if appending the link text
                // throws. The i and g calls stay paired in every case.
                try {
                    builder.d(termsLinkText);
                } finally {
                    builder.g(termsToken);
                }
                builder.f();
                builder.d(termsMiddle);
                builder.h("PRIVACY", "privacy");
                int privacyToken = builder.i(new l3.e0_2(linkColor, 0L, linkWeight, null, null, null, null, 0L, null,
                        null, null, 0L, null, null, 65530));
                try {
                    builder.d(privacyLinkText);
                } finally {
                    builder.g(privacyToken);
                }
                builder.f();
                builder.d(privacySuffix);
                termsSlot = builder.j();
                composerImpl.o0(termsSlot);
            }
            l3.g_2 termsAckText = (l3.g_2) termsSlot;
            WeakHashMap insetsHolders = q2_2.v;
            // The padding is 96 plus the a() value plus 30. For example, an a() of 24 gives 150.
            // The same sum is used in showPasswordLogin.
            float topPadding = 96 + (e0.c_2.j(e0.b_2.e(composerImpl).e, composerImpl).a() + 30);
            boolean contextChanged = composerImpl.i(context);
            Object requestSlot = composerImpl.R();
            // This action captures context and six holders. It is rebuilt only when context
            // changed, so its writes always go to the holders that the content lambda reads.
            if (contextChanged || requestSlot == emptyMarker) {
                requestSlot = new LoginFormAction(context, email$delegate, emailError$delegate,
                        verificationRequestHandled$delegate, showCaptcha$delegate, captchaStore$delegate,
                        termsAck$delegate, 1);
                composerImpl.o0(requestSlot);
            }
            ij.a_2 onRequestCaptchaToken = (ij.a_2) requestSlot;
            // HubLoginContent gets both error texts, the action built above, the terms text and
            // appViewModel. The e-mail, error, captcha and handled holders are also passed, so the
            // form and this function share them.
            HubScaffold.show(appHomeState, a.a_2.I(composerImpl, R.string.hub_login_screen_title),
                    u1.e_2.e(-2055108630,
                    new HubLoginContent(appHomeState, topPadding, cardColor, error, verificationErrorText,
                    onRequestCaptchaToken, viewModel2, email$delegate, emailError$delegate, showCaptcha$delegate,
                    uiState, termsAckText, appViewModel, verificationRequestHandled$delegate), composerImpl),
                    composerImpl, homeStateFlags | 0x180);
        } else {
            composerImpl.X();
        }
        k1.s1_2 scopeUpdate = composerImpl.u();
        if (scopeUpdate != null) {
            scopeUpdate.d = new ComposeLambda(appHomeState, appViewModel, $changed, 5);
        }
    }

    /**
     * Onboarding screen. It gets HubLoginViewModel and keeps holders for e-mail, password, known
     * username and two visibility toggles. It maps four error cases to text and passes
     * googleHandledToken to k1.q.f with a HubSuccessCoroutine.
     */
    public static final void onboarding(AppHomeState appHomeState, k1.k composer, int $changed) {
        jj.l_2.e(appHomeState, "appHomeState");
        k1.h0_2 composerImpl = (k1.h0_2) composer;
        composerImpl.f0(378221507);
        // There is only one checked argument. With $changed 0 and the check false, flags is 2 and
        // flags & 3 equals 2, so U gets false.
        int flags = $changed | (composerImpl.g(appHomeState) ? 4 : 2);
        if (composerImpl.U(flags & 1, (flags & 3) != 2)) {
            androidx.lifecycle.f1_2 viewModelStoreOwner = g6.a_2.a(composerImpl);
            if (viewModelStoreOwner == null) {
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }
            mi.e_2 scope = kc.a_2.s(viewModelStoreOwner, composerImpl);
            f6.c_2 creationExtras = viewModelStoreOwner instanceof androidx.lifecycle.k
                    ? ((androidx.lifecycle.k) viewModelStoreOwner).getDefaultViewModelCreationExtras() : f6.a_2.b;
            HubLoginViewModel viewModel = (HubLoginViewModel) com.facebook.imagepipeline.nativecode.b_2.M(
                    jj.z_2.a(HubLoginViewModel.class), viewModelStoreOwner, scope, creationExtras, composerImpl);
            k1.y0_2 uiState = k1.q.n(viewModel.uiState, composerImpl);
            // The three text holders start as "" and the two toggles start FALSE. All five go only
            // to the content lambda.
            Object emailSlot = composerImpl.R();
            k1.c_2 emptyMarker = k1.j.a;
            if (emailSlot == emptyMarker) {
                emailSlot = k1.q.A("");
                composerImpl.o0(emailSlot);
            }
            k1.y0_2 email$delegate = (k1.y0_2) emailSlot;
            Object passwordSlot = composerImpl.R();
            if (passwordSlot == emptyMarker) {
                passwordSlot = k1.q.A("");
                composerImpl.o0(passwordSlot);
            }
            k1.y0_2 password$delegate = (k1.y0_2) passwordSlot;
            Object knownUsernameSlot = composerImpl.R();
            if (knownUsernameSlot == emptyMarker) {
                knownUsernameSlot = k1.q.A("");
                composerImpl.o0(knownUsernameSlot);
            }
            k1.y0_2 knownUsername$delegate = (k1.y0_2) knownUsernameSlot;
            Object showAdvancedSlot = composerImpl.R();
            if (showAdvancedSlot == emptyMarker) {
                showAdvancedSlot = k1.q.A(Boolean.FALSE);
                composerImpl.o0(showAdvancedSlot);
            }
            k1.y0_2 showAdvanced$delegate = (k1.y0_2) showAdvancedSlot;
            Object showPasswordSlot = composerImpl.R();
            if (showPasswordSlot == emptyMarker) {
                showPasswordSlot = k1.q.A(Boolean.FALSE);
                composerImpl.o0(showPasswordSlot);
            }
            k1.y0_2 showPassword$delegate = (k1.y0_2) showPasswordSlot;
            // The error maps as follows: NetworkError2.INSTANCE gives the network string, Message3
            // gives its message, and NotSignedIn.INSTANCE gives the not-signed-in string. Anything
            // else reaches the throw, and null gives no text.
            OnboardingError error = ((HubLoginOnboardingUiState) uiState.getValue()).error;
            String errorMessage;
            if (error == null) {
                composerImpl.d0(1898181106);
                composerImpl.q(false);
                errorMessage = null;
            } else {
                composerImpl.d0(1898181107);
                if (error.equals(NetworkError2.INSTANCE)) {
                    errorMessage = UiUtils.stringResourceInGroup(composerImpl, 1609715465,
                            R.string.hub_login_error_network, composerImpl, false);
                } else if (error instanceof Message3) {
                    composerImpl.d0(1609718557);
                    composerImpl.q(false);
                    errorMessage = ((Message3) error).message;
                } else {
                    if (!error.equals(NotSignedIn.INSTANCE)) {
                        throw a1.d_2.c(composerImpl, 1609713930, false);
                    }
                    errorMessage = UiUtils.stringResourceInGroup(composerImpl, 1609720244,
                            R.string.hub_login_onboarding_not_signed_in, composerImpl, false);
                }
                composerImpl.q(false);
            }
            Boolean googleHandledToken = ((HubLoginOnboardingUiState) uiState.getValue()).googleHandledToken;
            boolean stateChanged = composerImpl.g(uiState);
            int homeStateFlags = flags & 0xe;
            // HubSuccessCoroutine number 1 is rebuilt when uiState or appHomeState changed. It is
            // paired with googleHandledToken.
            boolean flagOnboarding = stateChanged | homeStateFlags == 4;
            Object tokenEffect = composerImpl.R();
            if (flagOnboarding || tokenEffect == emptyMarker) {
                tokenEffect = new HubSuccessCoroutine(appHomeState, uiState, null, 1);
                composerImpl.o0(tokenEffect);
            }
            k1.q.f((ij.e_2) tokenEffect, googleHandledToken, composerImpl);
            p2_2 localColorScheme = a1.a1_2.a;
            long cardColor = ((a1.z0_2) composerImpl.k(localColorScheme)).i() ? h2.v_2.b(h2.v_2.e, 0.22F)
                    : h2.v_2.b(h2.v_2.e, 0.08F);
            h1.j1_2 buttonDefaults = h1.j1_2.a;
            long transparent = h2.v_2.l;
            long buttonContentColor = ((a1.z0_2) composerImpl.k(localColorScheme)).g();
            // Same brand button colour arguments as showChangePassword, read through
            // composerImpl.k each time instead of a1.d1.x.
            h1.f1_2 brandButtonColors = h1.j1_2.c(((a1.z0_2) composerImpl.k(localColorScheme)).f(),
                    ((a1.z0_2) composerImpl.k(localColorScheme)).f(), transparent, transparent, transparent,
                    buttonContentColor, transparent, transparent, transparent,
                    ((a1.z0_2) composerImpl.k(localColorScheme)).g(),
                    h2.v_2.b(((a1.z0_2) composerImpl.k(localColorScheme)).f(), 0.65F),
                    h2.v_2.b(((a1.z0_2) composerImpl.k(localColorScheme)).f(), 0.45F),
                    h2.v_2.b(((a1.z0_2) composerImpl.k(localColorScheme)).f(), 0.45F), composerImpl);
            // HubLoginOnboardingContent receives the card colour, error text, view model, button
            // colours, uiState and the five holders.
            HubScaffold.show(appHomeState, a.a_2.I(composerImpl, R.string.hub_login_onboarding_title),
                    u1.e_2.e(-1995412173,
                    new HubLoginOnboardingContent(appHomeState, cardColor, errorMessage, viewModel, brandButtonColors,
                    knownUsername$delegate, uiState, email$delegate, showAdvanced$delegate, showPassword$delegate,
                    password$delegate), composerImpl), composerImpl, homeStateFlags | 0x180);
        } else {
            composerImpl.X();
        }
        k1.s1_2 scopeUpdate = composerImpl.u();
        if (scopeUpdate != null) {
            // This screen takes no appViewModel, so the stored lambda is a ComposeLambda2 with
            // appHomeState, $changed and 2.
            scopeUpdate.d = new ComposeLambda2(appHomeState, $changed, 2);
        }
    }

    /**
     * Password login screen. It gets HubThirdPartyLoginViewModel and maps the login and
     * verification errors. It registers four objects with k1.q.f, builds the same terms text as
     * showLogin, and picks its title from the navigation back stack.
     */
    public static final void showPasswordLogin(int $changed, AppHomeState appHomeState, k1.k composer,
            ReaderViewModel appViewModel) {
        jj.l_2.e(appHomeState, "appHomeState");
        jj.l_2.e(appViewModel, "appViewModel");
        k1.h0_2 composerImpl = (k1.h0_2) composer;
        composerImpl.f0(370200658);
        int flags = $changed | (composerImpl.g(appHomeState) ? 4 : 2) | (composerImpl.g(appViewModel) ? 32 : 16);
        if (composerImpl.U(flags & 1, (flags & 0x13) != 18)) {
            androidx.lifecycle.f1_2 viewModelStoreOwner = g6.a_2.a(composerImpl);
            if (viewModelStoreOwner == null) {
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }
            mi.e_2 scope = kc.a_2.s(viewModelStoreOwner, composerImpl);
            f6.c_2 creationExtras = viewModelStoreOwner instanceof androidx.lifecycle.k
                    ? ((androidx.lifecycle.k) viewModelStoreOwner).getDefaultViewModelCreationExtras() : f6.a_2.b;
            HubThirdPartyLoginViewModel viewModel = (HubThirdPartyLoginViewModel) com.facebook.imagepipeline.nativecode.b_2
                    .M(jj.z_2.a(HubThirdPartyLoginViewModel.class), viewModelStoreOwner, scope, creationExtras,
                    composerImpl);
            k1.y0_2 uiState = k1.q.n(viewModel.uiState, composerImpl);
            Context context = (Context) composerImpl.k(AndroidCompositionLocals_androidKt.b);
            // The e-mail holder starts null here, unlike showLogin's "". The holder named password
            // starts as Boolean.FALSE, and showCaptcha and termsAck start FALSE.
            Object emailSlot = composerImpl.R();
            k1.c_2 emptyMarker = k1.j.a;
            if (emailSlot == emptyMarker) {
                emailSlot = k1.q.A(null);
                composerImpl.o0(emailSlot);
            }
            k1.y0_2 email$delegate = (k1.y0_2) emailSlot;
            Object emailErrorSlot = composerImpl.R();
            if (emailErrorSlot == emptyMarker) {
                emailErrorSlot = k1.q.A(null);
                composerImpl.o0(emailErrorSlot);
            }
            k1.y0_2 emailError$delegate = (k1.y0_2) emailErrorSlot;
            Object showCaptchaSlot = composerImpl.R();
            if (showCaptchaSlot == emptyMarker) {
                showCaptchaSlot = k1.q.A(Boolean.FALSE);
                composerImpl.o0(showCaptchaSlot);
            }
            k1.y0_2 showCaptcha$delegate = (k1.y0_2) showCaptchaSlot;
            Object passwordSlot = composerImpl.R();
            if (passwordSlot == emptyMarker) {
                passwordSlot = k1.q.A(Boolean.FALSE);
                composerImpl.o0(passwordSlot);
            }
            k1.y0_2 password$delegate = (k1.y0_2) passwordSlot;
            Object termsAckSlot = composerImpl.R();
            if (termsAckSlot == emptyMarker) {
                termsAckSlot = k1.q.A(Boolean.FALSE);
                composerImpl.o0(termsAckSlot);
            }
            k1.y0_2 termsAck$delegate = (k1.y0_2) termsAckSlot;
            // The two validation strings are resolved here and passed to HubPasswordLoginContent.
            // The content therefore shows the localized text for empty password and invalid
            // e-mail.
            String passwordRequired = a.a_2.I(composerImpl, R.string.hub_password_login_empty_password);
            String invalidEmail = a.a_2.I(composerImpl, R.string.hub_login_invalid_email);
            PasswordLoginError loginError = ((HubLoginPasswordUiState) uiState.getValue()).loginError;
            // The value compared against is NoErrorState.INSTANCE. When an error equals it, the
            // hub_login_error_network string is shown.
            NoErrorState networkError = NoErrorState.INSTANCE;
            String error;
            if (loginError == null) {
                composerImpl.d0(-827479321);
                composerImpl.q(false);
                error = null;
            } else {
                composerImpl.d0(-827479320);
                if (loginError.equals(networkError)) {
                    error = UiUtils.stringResourceInGroup(composerImpl, 1461170721, R.string.hub_login_error_network,
                            composerImpl, false);
                } else {
                    // Besides the singleton above, only TextMessage is mapped. Any other
                    // PasswordLoginError reaches the throw.
                    if (!(loginError instanceof TextMessage)) {
                        throw a1.d_2.c(composerImpl, 1461168990, false);
                    }
                    composerImpl.d0(1461173909);
                    composerImpl.q(false);
                    error = ((TextMessage) loginError).message;
                }
                composerImpl.q(false);
            }
            PasswordLoginError verificationError = ((HubLoginPasswordUiState) uiState.getValue()).verificationError;
            String verificationErrorText;
            if (verificationError == null) {
                composerImpl.d0(-827214240);
                composerImpl.q(false);
                verificationErrorText = null;
            } else {
                composerImpl.d0(-827214239);
                if (verificationError.equals(networkError)) {
                    verificationErrorText = UiUtils.stringResourceInGroup(composerImpl, 1289830251,
                            R.string.hub_login_error_network, composerImpl, false);
                } else {
                    if (!(verificationError instanceof TextMessage)) {
                        throw a1.d_2.c(composerImpl, 1289828687, false);
                    }
                    composerImpl.d0(1330132280);
                    verificationErrorText = ((TextMessage) verificationError).message;
                    // The verification message goes through errorMessageResId, as in showLogin, so
                    // the known user-not-found spellings show the localized string.
                    Integer localizedResId = errorMessageResId(verificationErrorText);
                    if (localizedResId != null) {
                        composerImpl.d0(1289837422);
                        verificationErrorText = a.a_2.I(composerImpl, localizedResId);
                    } else {
                        composerImpl.d0(1289838335);
                    }
                    composerImpl.q(false);
                    composerImpl.q(false);
                }
                composerImpl.q(false);
            }
            // SaveStagesJob number 5 gets this view model and is paired with the constant ui.q.a.
            // It is rebuilt only when the view model changes.
            boolean viewModelChanged = composerImpl.i(viewModel);
            Object loadEffect = composerImpl.R();
            if (viewModelChanged || loadEffect == emptyMarker) {
                loadEffect = new SaveStagesJob(viewModel, null, 5);
                composerImpl.o0(loadEffect);
            }
            k1.q.f((ij.e_2) loadEffect, ui.q.a, composerImpl);
            Boolean requestVerification = ((HubLoginPasswordUiState) uiState.getValue()).requestVerification;
            boolean stateChanged = composerImpl.g(uiState);
            int homeStateFlags = flags & 0xe;
            // HubSuccessCoroutine number 2 is rebuilt on appHomeState or uiState changes and is
            // paired with requestVerification.
            boolean flagRequest = homeStateFlags == 4 | stateChanged;
            Object requestEffect = composerImpl.R();
            if (flagRequest || requestEffect == emptyMarker) {
                requestEffect = new HubSuccessCoroutine(appHomeState, uiState, null, 2);
                composerImpl.o0(requestEffect);
            }
            k1.q.f((ij.e_2) requestEffect, requestVerification, composerImpl);
            String loginCode = ((HubLoginPasswordUiState) uiState.getValue()).loginCode;
            // HubLoginPasswordCoroutine number 0 is paired with loginCode, and number 1 with
            // requireCaptcha. Both are rebuilt on uiState, appHomeState or viewModel changes.
            boolean flagSuccess = composerImpl.g(uiState) | homeStateFlags == 4 | composerImpl.i(viewModel);
            Object codeEffect = composerImpl.R();
            if (flagSuccess || codeEffect == emptyMarker) {
                codeEffect = new HubLoginPasswordCoroutine(appHomeState, viewModel, uiState, null, 0);
                composerImpl.o0(codeEffect);
            }
            k1.q.f((ij.e_2) codeEffect, loginCode, composerImpl);
            Boolean requireCaptcha = ((HubLoginPasswordUiState) uiState.getValue()).requireCaptcha;
            boolean flagRequired = composerImpl.g(uiState) | homeStateFlags == 4 | composerImpl.i(viewModel);
            Object captchaEffect = composerImpl.R();
            if (flagRequired || captchaEffect == emptyMarker) {
                HubLoginPasswordCoroutine coroutine = new HubLoginPasswordCoroutine(appHomeState, viewModel, uiState,
                        null, 1);
                composerImpl.o0(coroutine);
                captchaEffect = coroutine;
            }
            k1.q.f((ij.e_2) captchaEffect, requireCaptcha, composerImpl);
            p2_2 localColorScheme = a1.a1_2.a;
            long cardColor = ((a1.z0_2) composerImpl.k(localColorScheme)).i() ? h2.v_2.b(h2.v_2.e, 0.22F)
                    : h2.v_2.b(h2.v_2.e, 0.08F);
            h1.j1_2 buttonDefaults = h1.j1_2.a;
            long transparent = h2.v_2.l;
            long buttonContentColor = ((a1.z0_2) composerImpl.k(localColorScheme)).g();
            h1.f1_2 brandButtonColors = h1.j1_2.c(((a1.z0_2) composerImpl.k(localColorScheme)).f(),
                    ((a1.z0_2) composerImpl.k(localColorScheme)).f(), transparent, transparent, transparent,
                    buttonContentColor, transparent, transparent, transparent,
                    ((a1.z0_2) composerImpl.k(localColorScheme)).g(),
                    h2.v_2.b(((a1.z0_2) composerImpl.k(localColorScheme)).f(), 0.65F),
                    h2.v_2.b(((a1.z0_2) composerImpl.k(localColorScheme)).f(), 0.45F),
                    h2.v_2.b(((a1.z0_2) composerImpl.k(localColorScheme)).f(), 0.45F), composerImpl);
            String termsPrefix = a.a_2.I(composerImpl, R.string.hub_login_terms_ack_prefix);
            String termsLinkText = a.a_2.I(composerImpl, R.string.hub_login_terms_link_terms);
            String termsMiddle = a.a_2.I(composerImpl, R.string.hub_login_terms_ack_middle);
            String privacyLinkText = a.a_2.I(composerImpl, R.string.hub_login_terms_link_privacy);
            String privacySuffix = a.a_2.I(composerImpl, R.string.hub_login_terms_ack_suffix);
            long linkColor = h2.v_2.b(((a1.z0_2) composerImpl.k(localColorScheme)).g(), 0.64F);
            // The rebuild rule and build sequence match showLogin's terms text: five strings plus
            // linkColor, with each link span closed in finally.
            boolean flagMid = composerImpl.g(termsPrefix) | composerImpl.g(termsLinkText) | composerImpl.g(termsMiddle)
                    | composerImpl.g(privacyLinkText) | composerImpl.g(privacySuffix) | composerImpl.f(linkColor);
            Object termsSlot = composerImpl.R();
            if (flagMid || termsSlot == emptyMarker) {
                l3.d_2 builder = new l3.d_2();
                builder.d(termsPrefix);
                builder.h("TERMS", "terms");
                p3.k linkWeight = p3.k.e;
                int termsToken = builder.i(new l3.e0_2(linkColor, 0L, linkWeight, null, null, null, null, 0L, null,
                        null, null, 0L, null, null, 65530));
                try {
                    builder.d(termsLinkText);
                } finally {
                    builder.g(termsToken);
                }
                builder.f();
                builder.d(termsMiddle);
                builder.h("PRIVACY", "privacy");
                int privacyToken = builder.i(new l3.e0_2(linkColor, 0L, linkWeight, null, null, null, null, 0L, null,
                        null, null, 0L, null, null, 65530));
                try {
                    builder.d(privacyLinkText);
                } finally {
                    builder.g(privacyToken);
                }
                builder.f();
                builder.d(privacySuffix);
                termsSlot = builder.j();
                composerImpl.o0(termsSlot);
            }
            l3.g_2 termsAckText = (l3.g_2) termsSlot;
            WeakHashMap insetsHolders = q2_2.v;
            float topPadding = e0.c_2.j(e0.b_2.e(composerImpl).e, composerImpl).a() + 30 + 96;
            // Skip the current back stack entry and look for an earlier one that is not a navigation graph.
            Iterator backStack = vi.m_2.s0(appHomeState.getNavController().b.f).iterator();
            // Without this guard, next() would throw NoSuchElementException on an empty list. With
            // the guard, an empty list simply leaves nothing to search.
            if (backStack.hasNext()) {
                backStack.next();
            }
            Iterator previousEntries = ((rj.a_2) rj.k.M(backStack)).iterator();
            Object previousEntry;
            // The loop walks the remaining entries in the order rj.k.M gives. It stops at the
            // first entry whose b is not a j6.x_2, and if none qualifies, previousEntry ends as
            // null.
            do {
                if (!previousEntries.hasNext()) {
                    previousEntry = null;
                    break;
                }
                previousEntry = previousEntries.next();
            } while (((j6.j) previousEntry).b instanceof j6.x_2);
            // With no qualifying earlier entry, the title is hub_login_screen_title. Otherwise it
            // is hub_password_login_title.
            HubScaffold.show(appHomeState,
                    a.a_2.I(composerImpl,
                    previousEntry == null ? R.string.hub_login_screen_title : R.string.hub_password_login_title),
                    u1.e_2.e(-478333726,
                    new HubPasswordLoginContent(appHomeState, topPadding, cardColor, error, verificationErrorText,
                    uiState, invalidEmail, passwordRequired, viewModel, brandButtonColors, email$delegate,
                    termsAck$delegate, showCaptcha$delegate, emailError$delegate, password$delegate, termsAckText,
                    appViewModel), composerImpl), composerImpl, homeStateFlags | 0x180);
        } else {
            composerImpl.X();
        }
        k1.s1_2 scopeUpdate = composerImpl.u();
        if (scopeUpdate != null) {
            scopeUpdate.d = new ComposeLambda(appHomeState, appViewModel, $changed, 6);
        }
    }

    /**
     * Social login icon row. A header with two dividers around a label sits above a horizontally
     * scrolling row of three icons. Each icon's click action is built from termsAccepted,
     * onRequireTermsAck and context.
     */
    public static final void showSocialLogin(int $changed, a2.p_2 modifier, ij.a_2 onRequireTermsAck, k1.k composer,
            boolean termsAccepted) {
        jj.l_2.e(onRequireTermsAck, "onRequireTermsAck");
        k1.h0_2 composerImpl = (k1.h0_2) composer;
        composerImpl.f0(-222170677);
        // Bit 4 or 2 comes from the modifier check, and bit 32 or 16 from termsAccepted via h.
        // With the mask 0x93, U gets false only when flags & 0x93 equals 146.
        int flags = $changed | (composerImpl.g(modifier) ? 4 : 2) | (composerImpl.h(termsAccepted) ? 32 : 16);
        if (composerImpl.U(flags & 1, (flags & 0x93) != 146)) {
            Context context = (Context) composerImpl.k(AndroidCompositionLocals_androidKt.b);
            ImageResources images = (ImageResources) composerImpl.k(ThemeDefaults.localImageResources);
            p2_2 localColorScheme = a1.a1_2.a;
            long dividerColor = h2.v_2.b(((a1.z0_2) composerImpl.k(localColorScheme)).f(), 0.12F);
            long labelColor = h2.v_2.b(((a1.z0_2) composerImpl.k(localColorScheme)).f(), 0.45F);
            float socialIconWidth = 36;
            // Icons are 36 wide. They get alpha 0.68F when the scheme's i() is true and 0.82F
            // otherwise.
            float socialIconAlpha = ((a1.z0_2) composerImpl.k(localColorScheme)).i() ? 0.68F : 0.82F;
            // The scroll state from y.n_2.t is used only by the icon row modifier below.
            y.t1_2 scrollState = y.n_2.t(composerImpl);
            boolean contextChanged = composerImpl.i(context);
            Object contextEffect = composerImpl.R();
            k1.c_2 emptyMarker = k1.j.a;
            // SaveStagesJob number 6 gets context and is paired with the constant ui.q.a. It is
            // rebuilt only when context changes.
            if (contextChanged || contextEffect == emptyMarker) {
                contextEffect = new SaveStagesJob(context, null, 6);
                composerImpl.o0(contextEffect);
            }
            k1.q.f((ij.e_2) contextEffect, ui.q.a, composerImpl);
            a2.p_2 columnModifier = h2_2.d(modifier, 1.0F);
            a2.e_2 centerHorizontally = a2.b_2.n;
            e0.x_2 columnPolicy = e0.w_2.a(e0.i_2.c, centerHorizontally, composerImpl, 48);
            // The same node sequence repeats for the column, header row, box and icon row: a hash
            // from T, m(), a2.a_2.c, h0, then l(nodeFactory) if S is set or r0 otherwise. Then
            // k1.q.I runs with policy, locals, hash and modifier. Reordering these calls would
            // break that repeated order.
            int columnHash = Long.hashCode(composerImpl.T);
            k1.m1_2 columnLocals = composerImpl.m();
            a2.p_2 columnMaterialized = a2.a_2.c(columnModifier, composerImpl);
            a3.i_2.a0.getClass();
            a3.g_2 nodeFactory = a3.h_2.b;
            composerImpl.h0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.r0();
            }
            a3.f_2 setMeasurePolicy = a3.h_2.f;
            k1.q.I(setMeasurePolicy, columnPolicy, composerImpl);
            a3.f_2 setLocals = a3.h_2.e;
            k1.q.I(setLocals, columnLocals, composerImpl);
            Integer columnHashKey = columnHash;
            a3.f_2 setCompositeHash = a3.h_2.g;
            k1.q.I(setCompositeHash, columnHashKey, composerImpl);
            a3.e_2 applyCompositeHash = a3.h_2.h;
            k1.q.E(composerImpl, applyCompositeHash);
            a3.f_2 setModifier = a3.h_2.d;
            k1.q.I(setModifier, columnMaterialized, composerImpl);
            a2.m_2 baseModifier = a2.m_2.a;
            a2.p_2 headerModifier = h2_2.d(baseModifier, 1.0F);
            a2.f_2 centerVertically = a2.b_2.k;
            // The header row puts a weighted divider, the section title and a second weighted
            // divider side by side. Both dividers use weight 1.0F, so they take the same share of
            // the leftover width.
            d2_2 headerPolicy = e0.b2_2.a(e0.i_2.a, centerVertically, composerImpl, 48);
            int headerHash = Long.hashCode(composerImpl.T);
            k1.m1_2 headerLocals = composerImpl.m();
            a2.p_2 headerMaterialized = a2.a_2.c(headerModifier, composerImpl);
            composerImpl.h0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.r0();
            }
            k1.q.I(setMeasurePolicy, headerPolicy, composerImpl);
            k1.q.I(setLocals, headerLocals, composerImpl);
            v9.a_2.t(headerHash, composerImpl, setCompositeHash, composerImpl, applyCompositeHash);
            k1.q.I(setModifier, headerMaterialized, composerImpl);
            if (!(1.0F > 0.0)) {
                f0.a_2.a("invalid weight; must be greater than zero");
            }
            e0.m1_2 leadingWeight = new e0.m1_2(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true);
            float dividerThickness = 1;
            a1.d1.e(leadingWeight, dividerColor, dividerThickness, 0.0F, composerImpl, 384, 8);
            String socialSectionTitle = a.a_2.I(composerImpl, R.string.hub_login_social_section_title);
            l3.m0_2 labelStyle = ((j9_2) composerImpl.k(k9_2.b)).l;
            // The section title uses labelColor, the value from vh.c_2.t(12), padding from
            // e0.c_2.C with 14, w3.k(3) and the l style from k9_2.b.
            i9_2.b(socialSectionTitle, e0.c_2.C(baseModifier, 14, 0.0F, 2), labelColor, vh.c_2.t(12), null, null, 0L,
                    null, new w3.k(3), 0L, 0, false, 0, 0, null, labelStyle, composerImpl, 3120, 0, 65008);
            if (!(1.0F > 0.0)) {
                f0.a_2.a("invalid weight; must be greater than zero");
            }
            a1.d1.e(new e0.m1_2(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true), dividerColor,
                    dividerThickness, 0.0F, composerImpl, 384, 8);
            // This single q(true) follows the header row. The column, box and icon row opened
            // around it are followed later by the one p8.a_2.v call.
            composerImpl.q(true);
            a2.p_2 boxModifier = UiUtils.spacerThenFillMaxWidth(baseModifier, 18, composerImpl, baseModifier, 1.0F);
            y2.o0_2 boxPolicy = e0.q.d(a2.b_2.e, false);
            int boxHash = Long.hashCode(composerImpl.T);
            k1.m1_2 boxLocals = composerImpl.m();
            a2.p_2 boxMaterialized = a2.a_2.c(boxModifier, composerImpl);
            composerImpl.h0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.r0();
            }
            k1.q.I(setMeasurePolicy, boxPolicy, composerImpl);
            k1.q.I(setLocals, boxLocals, composerImpl);
            v9.a_2.t(boxHash, composerImpl, setCompositeHash, composerImpl, applyCompositeHash);
            k1.q.I(setModifier, boxMaterialized, composerImpl);
            // Icons in the row use e0.i_2.g(20) for spacing and are centred vertically. The row
            // modifier adds the scroll state.
            e0.g_2 iconSpacing = e0.i_2.g(20);
            a2.p_2 iconRowModifier = y.n_2.u(baseModifier, scrollState, false);
            d2_2 iconRowPolicy = e0.b2_2.a(iconSpacing, centerVertically, composerImpl, 54);
            int iconRowHash = Long.hashCode(composerImpl.T);
            k1.m1_2 iconRowLocals = composerImpl.m();
            a2.p_2 iconRowMaterialized = a2.a_2.c(iconRowModifier, composerImpl);
            composerImpl.h0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.r0();
            }
            k1.q.I(setMeasurePolicy, iconRowPolicy, composerImpl);
            k1.q.I(setLocals, iconRowLocals, composerImpl);
            v9.a_2.t(iconRowHash, composerImpl, setCompositeHash, composerImpl, applyCompositeHash);
            k1.q.I(setModifier, iconRowMaterialized, composerImpl);
            m2.c_2 wechatIcon = yh.a_2.K(images.wechatIcon, composerImpl, 0);
            String wechatLabel = a.a_2.I(composerImpl, R.string.hub_login_social_wechat_cd);
            a2.p_2 wechatModifier = h2_2.l(e2.h_2.a(baseModifier, socialIconAlpha), socialIconWidth);
            Object wechatSourceSlot = composerImpl.R();
            // The interaction source is taken from the slot when it is not the marker. Otherwise
            // it comes from v9.a_2.l, and the same read follows for the qq and sina icons.
            c0.k wechatInteractionSource = (c0.k) (wechatSourceSlot == emptyMarker ? v9.a_2.l(composerImpl)
                    : wechatSourceSlot);
            // termsFlags equals 32 only when the termsAccepted check chose bit 32. Each click
            // action is rebuilt on that check or a context change, so it always captures the
            // current termsAccepted.
            int termsFlags = flags & 0x70;
            boolean wechatChanged = termsFlags == 32 | composerImpl.i(context);
            Object wechatClick = composerImpl.R();
            if (wechatChanged || wechatClick == emptyMarker) {
                // SocialLoginAction number 0 is for the wechat icon, 1 for qq and 2 for sina. All
                // three receive the same termsAccepted, onRequireTermsAck and context.
                wechatClick = new SocialLoginAction(termsAccepted, onRequireTermsAck, context, 0);
                composerImpl.o0(wechatClick);
            }
            a2.p_2 wechatClickable = y.n_2.k(wechatModifier, wechatInteractionSource, null, false, null,
                    (ij.a_2) wechatClick, 28);
            long iconTint = h2.v_2.m;
            // Each icon is drawn with tint h2.v_2.m and flags 3080. Its click behaviour comes from
            // the modifier built by y.n_2.k with the action above.
            g3_2.a(wechatIcon, wechatLabel, wechatClickable, iconTint, composerImpl, 3080, 0);
            m2.c_2 qqIcon = yh.a_2.K(images.qqIcon, composerImpl, 0);
            String qqLabel = a.a_2.I(composerImpl, R.string.hub_login_social_qq_cd);
            a2.p_2 qqModifier = h2_2.l(e2.h_2.a(baseModifier, socialIconAlpha), socialIconWidth);
            Object qqSourceSlot = composerImpl.R();
            c0.k qqInteractionSource = (c0.k) (qqSourceSlot == emptyMarker ? v9.a_2.l(composerImpl) : qqSourceSlot);
            boolean qqChanged = termsFlags == 32 | composerImpl.i(context);
            Object qqClick = composerImpl.R();
            if (qqChanged || qqClick == emptyMarker) {
                qqClick = new SocialLoginAction(termsAccepted, onRequireTermsAck, context, 1);
                composerImpl.o0(qqClick);
            }
            g3_2.a(qqIcon, qqLabel,
                    y.n_2.k(qqModifier, qqInteractionSource, null, false, null, (ij.a_2) qqClick, 28), iconTint,
                    composerImpl, 3080, 0);
            // An empty d0 and q(false) pair with key -602075049 sits between the qq and sina
            // icons. It must stay in place to keep the group sequence unchanged.
            composerImpl.d0(-602075049);
            composerImpl.q(false);
            m2.c_2 sinaIcon = yh.a_2.K(images.sinaIcon, composerImpl, 0);
            String sinaLabel = a.a_2.I(composerImpl, R.string.hub_login_social_sina_cd);
            a2.p_2 sinaModifier = h2_2.l(e2.h_2.a(baseModifier, socialIconAlpha), socialIconWidth);
            Object sinaSourceSlot = composerImpl.R();
            c0.k sinaInteractionSource = (c0.k) (sinaSourceSlot == emptyMarker ? v9.a_2.l(composerImpl)
                    : sinaSourceSlot);
            boolean termsChanged = termsFlags == 32;
            boolean sinaChanged = composerImpl.i(context) | termsChanged;
            Object sinaClick = composerImpl.R();
            if (sinaChanged || sinaClick == emptyMarker) {
                sinaClick = new SocialLoginAction(termsAccepted, onRequireTermsAck, context, 2);
                composerImpl.o0(sinaClick);
            }
            g3_2.a(sinaIcon, sinaLabel,
                    y.n_2.k(sinaModifier, sinaInteractionSource, null, false, null, (ij.a_2) sinaClick, 28),
                    iconTint, composerImpl, 3080, 0);
            // This one call follows the icon row, box and column that were opened after the
            // header's q(true). Removing any of those three opens would need this call changed to
            // match.
            p8.a_2.v(composerImpl, true, true, true);
        } else {
            composerImpl.X();
        }
        k1.s1_2 scopeUpdate = composerImpl.u();
        if (scopeUpdate != null) {
            // The stored m2_2 holds modifier, termsAccepted, onRequireTermsAck, $changed and 2.
            // That is the same set of values this function was called with.
            scopeUpdate.d = new m2_2(modifier, termsAccepted, onRequireTermsAck, $changed, 2);
        }
    }

    /**
     * Returns hub_login_third_party_user_not_found for three spellings of a user-not-found code
     * and null for any other text. showLogin and showPasswordLogin use it to replace a server
     * message with a localized string.
     */
    public static Integer errorMessageResId(String message) {
        // Locale.ROOT makes the lowercasing the same on every device locale. Without it, a Turkish
        // locale would map "I" to a dotless i and miss the match.
        String normalized = sj.l_2.L0(message).toString().toLowerCase(Locale.ROOT);
        jj.l_2.d(normalized, "toLowerCase(...)");
        int hashCode = normalized.hashCode();
        // Each hash branch is confirmed with equals on its own literal, so matching hashes alone
        // never select the resource. A match needs the hash and the exact text: "user_not_found",
        // "usernotfound" or "user not found".
        if (hashCode != -1112350814
                ? hashCode != 750299482 ? hashCode != 874428896 || !normalized.equals("user not found")
                : !normalized.equals("usernotfound") : !normalized.equals("user_not_found")) {
            // Null tells the callers to keep the original message text. So any unrecognised code
            // is shown as the server sent it.
            return null;
        }
        return R.string.hub_login_third_party_user_not_found;
    }
}
