/*
 * Packs thirty small callback bodies into one two-argument function object. A constructor stores
 * up to four captured values and a case number, and invoke switches on that number, casts the
 * captures and runs the matching body. Most cases take a composer as p1 and a change bitmask as
 * p2. They reuse or rebuild remembered click and change handlers, then pass them to
 * screen-building calls. Cases 1, 6 and the default instead take plain data arguments and hand
 * work to background continuations. Every case shares the four captured fields, so each
 * construction must fill the slots in the order its case reads them.
 */
package app.ui;

import android.content.Context;
import android.graphics.RectF;

import com.skydoves.landscapist.ImageOptions;

import java.io.File;
import java.util.List;

import net.fenriria.app.R;
import net.fenriria.app.auth.hub.HubSessionViewModel;
import net.fenriria.app.auth.hub.HubUserProfile;
import net.fenriria.app.database.Server;
import net.fenriria.app.model.FileObject;

import app.ui.a1_2;
import app.ui.c5_2;
import app.ui.d1;
import app.ui.d3;
import app.ui.e4_2;
import app.ui.h1_2;
import app.ui.i4_2;
import app.ui.i9_2;
import app.ui.j9_2;
import app.ui.k9_2;
import app.ui.p0_2;
import app.ui.q5;
import app.ui.r5_2;
import app.ui.z0_2;
import app.reading.ActionDispatcher;
import actions.BoundMethodReference;
import app.bookmark.PageBookmarkViewModel;
import app.ui.compose2.ComposeScreens;
import folders.FolderNavigator;
import app.home2.AppHomeState;
import hublogin.HubLoginFormModel;
import app.hub.HubLoginOnboardingUiState;
import app.hub.HubLoginViewModel;
import app.hub.HubScreens;
import labels.LabelMode;
import labels.LabelViews;
import app.tasks.AppTaskContinuation;
import lambdas.ContextActionLambda;
import lambdas.FileMoveContinuation;
import app.tasks.MultiActionLambda;
import app.ui.SettingsSection;
import app.tasks.SuspendTaskContinuation;
import listing.ListOption;
import listing.ListScreenModel;
import listing.ListToolbar;
import listing.ListUiState;
import menus.MenuAction;
import menus.ToggleStateLambda;
import app.actions.PieceState;
import app.ui2.LabelStyle;
import reader.ReaderPage;
import app.reader2.ReaderScreenKt;
import screens.HubAccountState;
import app.ui2.HubScreenContent;
import screens.LabelFilter;
import app.ui.PageContentLambda;
import screens.SessionCallback;
import app.ui2.SettingsScreensKt;
import app.ui2.StateSetter;
import screens.TransferActionLambda;
import scroll.ScrollDelta;
import selection.SelectOptionLambda;
import app.addserver.ServerConfigKt;
import app.addserver.ServerItemViews;
import app.addserver.ServerStorageUsage;
import servers.SizeStateLambda;
import shapes.AppShapes;
import app.share.ShareCardHelper;
import app.bookmark2.SmbVersion;
import theme.AppColorSchemes;
import theme.AppColors;
import app.theme.ImageResources;
import transfers.DownloadItem;
import transfers.TransferKind;
import transfers.TransferStatus;
import works.DismissStateLambda;
import app.workdetail.WorkDetailKt;
import works.WorkDetailState;
import app.workdetail.WorkExternalResourcesDto;
import app.workdetail.WorkIdViewModel;
import zoom.PanState;
import app.actions.ZoomState;

/**
 * An instance runs exactly one body, fixed at construction by switchIndex. invoke(Object, Object)
 * is the only entry point, and cases 18, 26 and 27 forward from it to the private render methods
 * below.
 */
public final class ComposeLambdaHost implements ij.e_2 {
    // Selects which lambda body invoke runs.
    public final int switchIndex;
    /**
     * The captured slots carry no type. Each case casts them to its own types, so the argument
     * order at construction must match the order of the casts in the chosen case. A mismatch shows
     * up only at invoke time, as a ClassCastException.
     */
    public final Object captured1;
    public final Object captured2;
    public final Object captured3;
    public final Object captured4;

    // The first argument is ignored.
    public ComposeLambdaHost(int unused, int switchIndex, Object captured1, Object captured2, Object captured3, Object captured4) {
        // The index is not validated. Any value outside 0 to 28 is accepted and makes invoke fall
        // through to the file-move default branch.
        this.switchIndex = switchIndex;
        this.captured1 = captured1;
        this.captured2 = captured2;
        this.captured3 = captured3;
        this.captured4 = captured4;
    }

    /**
     * Puts the captures first and the case number last, and forwards a dummy 0 for the ignored
     * leading parameter of the main constructor.
     */
    public ComposeLambdaHost(Object captured1, Object captured2, Object captured3, Object captured4, int switchIndex) {
        this(0, switchIndex, captured1, captured2, captured3, captured4);
    }

    /**
     * Builds a case-8 dialog body. colorScheme is never stored. onConfirm, title, message and
     * onMessageClick go into slots 1 to 4 in exactly the order case 8 casts them, so reordering
     * these arguments breaks that case.
     */
    public ComposeLambdaHost(z0_2 colorScheme, ij.a_2 onConfirm, String title, l3.g_2 message, ij.a_2 onMessageClick) {
        this(0, 8, onConfirm, title, message, onMessageClick);
    }

    /**
     * Builds a case-26 body for renderActionButton. overlay is stored in captured3 and content in
     * captured4, the reverse of the parameter order. renderActionButton reads them back in that
     * swapped layout, so the two places must change together.
     */
    public ComposeLambdaHost(a2.p_2 modifier, k1.y0_2 sizeState, u1.d_2 content, v0.c_2 overlay) {
        this(0, 26, modifier, sizeState, overlay, content);
    }

    /**
     * For composable cases, p1 is the composer and p2 is the boxed change bitmask. Case 1 takes a
     * zoom factor and a packed centroid. Case 6 takes an access token and a user id. The default
     * takes two FileObject values. Every path returns the shared unit value ui.q.a.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        int switchIndex = this.switchIndex;
        // Shared base modifier that cases 2, 3 and 8 extend with fill-width, padding and size.
        a2.m_2 modifierCompanion = a2.m_2.a;
        // Starts as null and is used only by case 5: it stays null unless the profile supplies a
        // usable nickname.
        String nicknameText = null;
        // Marker that the remembered value from the R() call is compared against. When they are
        // equal, no handler has been stored yet, so one is built and stored with o0.
        k1.c_2 empty = k1.j.a;
        // Always false. It is used only by case 10's ternary, which therefore gives the same
        // shouldRun as the other cases.
        boolean fallback = false;
        ui.q unit = ui.q.a;
        // The fields are read into locals once, so each case casts from these copies. None of the
        // branches writes the fields back.
        Object fourth = captured4;
        Object third = captured3;
        Object second = captured2;
        Object first = captured1;
        switch (switchIndex) {
            // Forwards scheme, typography, shapes and content to d1.h with the fixed value
            // k1.q.K(433). The incoming change bits are only unboxed: getClass makes a null p2
            // throw NullPointerException, and its value is otherwise unused.
            case 0:
                {
                    z0_2 colorScheme = (z0_2) first;
                    j9_2 typography = (j9_2) second;
                    q5 shapes = (q5) third;
                    u1.d_2 content = (u1.d_2) fourth;
                    k1.k composer = (k1.k) p1;
                    ((Integer) p2).getClass();
                    d1.h(colorScheme, typography, shapes, content, composer, k1.q.K(433));
                    return unit;
                }
            // Applies a pinch zoom step. The scale is multiplied by the incoming factor, and the
            // horizontal pan is then shifted so the point under the gesture centroid stays in
            // place. The shift is handed to a background continuation instead of being applied
            // inline.
            case 1:
                {
                    ZoomState zoomState = (ZoomState) first;
                    PanState panState = (PanState) second;
                    k1.o2_2 boundsState = (k1.y0_2) third;
                    uj.y_2 scope = (uj.y_2) fourth;
                    float zoomFactor = (Float) p1;
                    // The packed long in field a of g2.b_2 keeps this coordinate in its high 32
                    // bits. Shifting right by 32 and reinterpreting the bits with
                    // Float.intBitsToFloat recovers the float value.
                    float centroidX = Float.intBitsToFloat((int) (((g2.b_2) p2).a >> 32));
                    // The pan offset is read before the scale changes, so the focus point is
                    // measured in the old, unscaled layout.
                    float offsetX = panState.offsetX.g();
                    RectF bounds = (RectF) boundsState.getValue();
                    zoomState.getClass();
                    jj.l_2.e(bounds, "bounds");
                    // zooming is set before applyScale runs, so anything reading the flag during
                    // the scale update already sees the gesture as active.
                    zoomState.zooming = true;
                    k1.e1_2 scale = zoomState.scale;
                    // The old scale is saved because applyScale may not accept the product as
                    // given. The later ratio uses whatever scale was actually stored.
                    float oldScale = scale.g();
                    zoomState.applyScale(scale.g() * zoomFactor);
                    ScrollDelta delta;
                    // If applyScale left the scale unchanged, no pan correction is needed and a
                    // zero delta is sent. This also avoids a pan jump when the scale does not
                    // move.
                    if (scale.g() == oldScale) {
                        delta = new ScrollDelta(0.0F);
                    } else {
                        // focus is the centroid's distance from the left edge of bounds, in
                        // content space. Example: offsetX 100, centroidX 300 and bounds.left 0
                        // give focus 400. If the scale goes from 1.0 to 2.0, shift = 2.0 / 1.0 *
                        // 400 - 400 = 400, so the view pans 400 to keep that point under the
                        // fingers.
                        float focus = offsetX + centroidX - bounds.left;
                        float shift = scale.g() / oldScale * focus - focus;
                        delta = new ScrollDelta(shift);
                    }
                    // The delta and panState go into SuspendTaskContinuation with mode 15, which
                    // is launched through uj.b0_2.v on the captured scope. invoke returns without
                    // waiting for the pan to finish.
                    uj.b0_2.v(scope, null, new SuspendTaskContinuation(panState, delta, null, 15), 3);
                    return unit;
                }
            // Email input for hub login. The text field's value comes from emailState, and its
            // change handler is a MultiActionLambda that updates the view model and all three
            // states.
            case 2:
                {
                    HubLoginViewModel viewModel = (HubLoginViewModel) first;
                    k1.o2_2 emailState = (k1.y0_2) second;
                    k1.y0_2 secondaryState = (k1.y0_2) third;
                    k1.y0_2 tertiaryState = (k1.y0_2) fourth;
                    k1.k composer = (k1.k) p1;
                    int changed = (Integer) p2;
                    // Only the low two bits of changed decide this: shouldRun is false only when
                    // they equal 2. For example, changed 6 (binary 110) gives 2, so shouldRun is
                    // false; changed 5 gives 1, so shouldRun is true. The low bit alone goes to
                    // composerImpl.U as force, and U's result picks between running the body and
                    // calling only X().
                    boolean shouldRun = (changed & 3) != 2;
                    int force = changed & 1;
                    k1.h0_2 composerImpl = (k1.h0_2) composer;
                    if (composerImpl.U(force, shouldRun)) {
                        String value = (String) emailState.getValue();
                        a2.p_2 fillWidth = e0.h2_2.d(modifierCompanion, 1.0F);
                        o0.n0_2 keyboardOptions = new o0.n0_2(6, 123);
                        h1.j1_2 defaults = h1.j1_2.a;
                        long transparent = h2.v_2.l;
                        k1.p2_2 localColors = a1_2.a;
                        long primary = ((z0_2) composerImpl.k(localColors)).g();
                        // Both of the first two colour slots take the scheme's f() colour. Most
                        // other slots are transparent, and g() fills the sixth and tenth slots.
                        // The last three slots take h2.v_2.b of f() with 0.65F, then 0.45F twice.
                        h1.f1_2 colors = h1.j1_2.c(((z0_2) composerImpl.k(localColors)).f(), ((z0_2) composerImpl.k(localColors)).f(), transparent, transparent, transparent, primary, transparent, transparent, transparent,
                                ((z0_2) composerImpl.k(localColors)).g(), h2.v_2.b(((z0_2) composerImpl.k(localColors)).f(), 0.65F),
                                h2.v_2.b(((z0_2) composerImpl.k(localColors)).f(), 0.45F), h2.v_2.b(((z0_2) composerImpl.k(localColors)).f(), 0.45F), composerImpl);
                        // Only viewModel is checked for change. The three state holders are
                        // captured as they were when the handler was first built and are reused
                        // while viewModel stays the same.
                        boolean modelChanged = composerImpl.i(viewModel);
                        Object onValueChange = net.fenriria.app.R();
                        if (modelChanged || onValueChange == empty) {
                            MultiActionLambda lambda = new MultiActionLambda(viewModel, emailState, secondaryState, tertiaryState, 3);
                            composerImpl.o0(lambda);
                            onValueChange = lambda;
                        }
                        // Label and placeholder are fixed from HubScreens. The trailing integer
                        // constants belong to this exact argument list, so adding or removing
                        // arguments means revisiting them as well.
                        h1.n1_2.a(value, (ij.c_2) onValueChange, fillWidth, false, null, HubScreens.emailLabel, HubScreens.emailPlaceholder, null, null, keyboardOptions, null, true,
                                0, 0, null, colors, composerImpl, 14156160, 12779520, 4030264);
                    } else {
                        composerImpl.X();
                    }
                    return unit;
                }
            // Second hub-login input field. It takes its colours from the captured colour object
            // and turns read-only while the onboarding state reports work in progress.
            case 3:
                {
                    HubLoginFormModel formModel = (HubLoginFormModel) first;
                    h1.f1_2 colors = (h1.f1_2) second;
                    k1.o2_2 textState = (k1.y0_2) third;
                    k1.o2_2 uiState = (k1.y0_2) fourth;
                    k1.k composer = (k1.k) p1;
                    int changed = (Integer) p2;
                    boolean shouldRun = (changed & 3) != 2;
                    k1.h0_2 composerImpl = (k1.h0_2) composer;
                    if (composerImpl.U(changed & 1, shouldRun)) {
                        String value = (String) textState.getValue();
                        a2.p_2 fillWidth = e0.h2_2.d(modifierCompanion, 1.0F);
                        // The field is disabled while inProgress is true, so the user cannot edit
                        // the text during a running request. It re-enables as soon as the state
                        // clears the flag.
                        boolean enabled = !((HubLoginOnboardingUiState) uiState.getValue()).inProgress;
                        // The SettingsSection handler (mode 14) is rebuilt only when formModel
                        // changes. textState is captured once and reused.
                        boolean modelChanged = composerImpl.i(formModel);
                        Object onValueChange = net.fenriria.app.R();
                        if (modelChanged || onValueChange == empty) {
                            onValueChange = new SettingsSection(formModel, textState, 14);
                            composerImpl.o0(onValueChange);
                        }
                        h1.n1_2.a(value, (ij.c_2) onValueChange, fillWidth, enabled, null, HubScreens.inputLabel, HubScreens.inputPlaceholder, null, null, null, null,
                                true, 0, 0, null, colors, composer, 14156160, 12582912, 4063024);
                    } else {
                        composerImpl.X();
                    }
                    return unit;
                }
            // Action button for the page-bookmark screen. Its click handler is an ActionDispatcher
            // in mode 3, built from the view model, the context and both state holders.
            case 4:
                {
                    k1.y0_2 firstState = (k1.y0_2) first;
                    PageBookmarkViewModel viewModel = (PageBookmarkViewModel) second;
                    Context context = (Context) third;
                    k1.y0_2 secondState = (k1.y0_2) fourth;
                    k1.k composer = (k1.k) p1;
                    int changed = (Integer) p2;
                    boolean shouldRun = (changed & 3) != 2;
                    int force = changed & 1;
                    k1.h0_2 composerImpl = (k1.h0_2) composer;
                    if (composerImpl.U(force, shouldRun)) {
                        // The checks are joined with | rather than ||, so all three comparison
                        // calls run on every pass. A short-circuit would skip the later calls once
                        // an earlier one reports a change.
                        boolean argsChanged = composerImpl.g(firstState) | composerImpl.i(viewModel) | composerImpl.i(context);
                        Object onClick = net.fenriria.app.R();
                        if (argsChanged || onClick == empty) {
                            // secondState is not part of the change check, so the handler keeps
                            // the secondState captured when it was built.
                            onClick = new ActionDispatcher(viewModel, context, firstState, secondState, 3);
                            composerImpl.o0(onClick);
                        }
                        d1.o((ij.a_2) onClick, null, false, null, SettingsScreensKt.actionButtonContent, composer, 805306368, 510);
                    } else {
                        composerImpl.X();
                    }
                    return unit;
                }
            // Two account rows, for email and nickname. Each shows a placeholder string when the
            // profile value is missing, and each opens its own dialog state when clicked.
            case 5:
                {
                    ImageResources resources = (ImageResources) first;
                    HubUserProfile profile = (HubUserProfile) second;
                    k1.y0_2 emailDialogState = (k1.y0_2) third;
                    k1.y0_2 nicknameDialogState = (k1.y0_2) fourth;
                    k1.k composer = (k1.k) p1;
                    int changed = (Integer) p2;
                    boolean shouldRun = (changed & 3) != 2;
                    k1.h0_2 composerImpl = (k1.h0_2) composer;
                    if (composerImpl.U(changed & 1, shouldRun)) {
                        // getClass is used only for its effect: it throws NullPointerException if
                        // resources is null, before any row is built.
                        resources.getClass();
                        String emailLabel = a.a_2.I(composer, R.string.hub_account_field_email);
                        String email = profile.getEmail();
                        // A null email, or one for which sj.l_2.p0 returns true, is normalised to
                        // null. This lets the single null test below choose the placeholder for
                        // both cases.
                        if (email == null || sj.l_2.p0(email)) {
                            email = null;
                        }
                        if (email == null) {
                            // The placeholder path passes its own key, 742591045, while the value
                            // path calls d0 with 742588782 and then q(false). The two branches
                            // therefore use different keys and stay distinguishable.
                            email = UiUtils.groupedString(composerImpl, 742591045, R.string.hub_account_user_id_placeholder, composer, false);
                        } else {
                            composerImpl.d0(742588782);
                            composerImpl.q(false);
                        }
                        Object onEmailClick = net.fenriria.app.R();
                        // The handler has no change check: it is built on first use and reused
                        // afterwards, always toggling the emailDialogState it captured then.
                        if (onEmailClick == empty) {
                            onEmailClick = new StateSetter(emailDialogState, 8);
                            composerImpl.o0(onEmailClick);
                        }
                        HubScreenContent.accountRow(R.drawable.ic_about_row_email, emailLabel, email, false, false, false, (ij.a_2) onEmailClick, composer,
                                1572864, 56);
                        String nicknameLabel = a.a_2.I(composer, R.string.hub_account_field_nickname);
                        String nickname = profile.getNickname();
                        // The same normalisation as for email: nicknameText stays null unless the
                        // nickname is non-null and sj.l_2.p0 returns false for it.
                        if (nickname != null && !sj.l_2.p0(nickname)) {
                            nicknameText = nickname;
                        }
                        if (nicknameText == null) {
                            nicknameText = UiUtils.groupedString(composerImpl, 742604965, R.string.hub_account_user_id_placeholder, composer, false);
                        } else {
                            composerImpl.d0(742602609);
                            composerImpl.q(false);
                        }
                        Object onNicknameClick = net.fenriria.app.R();
                        if (onNicknameClick == empty) {
                            // Mode 9 targets the nickname dialog state, while mode 8 above targets
                            // the email one. The mode number is all that tells the two StateSetter
                            // instances apart.
                            onNicknameClick = new StateSetter(nicknameDialogState, 9);
                            composerImpl.o0(onNicknameClick);
                        }
                        HubScreenContent.accountRow(R.drawable.ic_user, nicknameLabel, nicknameText, false, false, false, (ij.a_2) onNicknameClick, composer, 1575936, 48);
                    } else {
                        composerImpl.X();
                    }
                    return unit;
                }
            // Hub session sign-in callback. It receives the access token and user id as plain
            // arguments instead of a composer, and starts the session work without touching the UI
            // tree.
            case 6:
                {
                    PageContentLambda sessionModel = (PageContentLambda) first;
                    HubSessionViewModel model = (HubSessionViewModel) second;
                    PageBookmarkViewModel viewModel = (PageBookmarkViewModel) third;
                    Context context = (Context) fourth;
                    String accessToken = (String) p1;
                    String uid = (String) p2;
                    // Both values are null-checked with their parameter names before any work
                    // starts, so a null token or id fails here rather than inside the background
                    // task.
                    jj.l_2.e(accessToken, "accessToken");
                    jj.l_2.e(uid, "uid");
                    // SessionCallback (mode 2) bundles the session model, page view model and
                    // context for whatever the task reports back.
                    SessionCallback callback = new SessionCallback(model, viewModel, context, 2);
                    // The scope is derived from sessionModel via androidx.lifecycle.u0_2.g. The
                    // AppTaskContinuation (mode 10) carries the token, the id and the callback.
                    uj.b0_2.v(androidx.lifecycle.u0_2.g(sessionModel), null, new AppTaskContinuation(sessionModel, accessToken, uid, callback, null, 10), 3);
                    return unit;
                }
            // Account section of the settings screen. It passes the current HubAccountState and
            // two remembered actions to SettingsScreensKt.accountState.
            case 7:
                {
                    PageBookmarkViewModel viewModel = (PageBookmarkViewModel) first;
                    Context context = (Context) second;
                    AppHomeState homeState = (AppHomeState) third;
                    k1.o2_2 accountState = (k1.y0_2) fourth;
                    k1.k composer = (k1.k) p1;
                    int changed = (Integer) p2;
                    boolean shouldRun = (changed & 3) != 2;
                    k1.h0_2 composerImpl = (k1.h0_2) composer;
                    if (composerImpl.U(changed & 1, shouldRun)) {
                        HubAccountState value = (HubAccountState) accountState.getValue();
                        // The primary action depends on viewModel and context. It captures
                        // accountState but does not check it for change.
                        boolean contextChanged = composerImpl.i(viewModel) | composerImpl.i(context);
                        Object primaryAction = net.fenriria.app.R();
                        if (contextChanged || primaryAction == empty) {
                            primaryAction = new ContextActionLambda(viewModel, context, accountState, 6);
                            composerImpl.o0(primaryAction);
                        }
                        ij.a_2 onPrimary = (ij.a_2) primaryAction;
                        // The secondary action is checked against viewModel and homeState instead.
                        // Each action is rebuilt only when its own inputs change.
                        boolean homeChanged = composerImpl.i(viewModel) | composerImpl.g(homeState);
                        Object secondaryAction = net.fenriria.app.R();
                        if (homeChanged || secondaryAction == empty) {
                            secondaryAction = new PieceState(viewModel, homeState, 1);
                            composerImpl.o0(secondaryAction);
                        }
                        SettingsScreensKt.accountState(value, onPrimary, (ij.a_2) secondaryAction, composer, 0);
                    } else {
                        composerImpl.X();
                    }
                    return unit;
                }
            // Confirmation dialog body, laid out as follows: an outer padded column, a row inside
            // it, and in that row a weighted column holding the title and a clickable message,
            // followed by a fixed-height confirm button. The four captures come from the case-8
            // constructor above.
            case 8:
                {
                    ij.a_2 onConfirm = (ij.a_2) first;
                    String title = (String) second;
                    l3.g_2 message = (l3.g_2) third;
                    ij.a_2 onMessageClick = (ij.a_2) fourth;
                    k1.k composer = (k1.k) p1;
                    int changed = (Integer) p2;
                    boolean shouldRun = (changed & 3) != 2;
                    k1.h0_2 composerImpl = (k1.h0_2) composer;
                    a3.p2_2 applier = composerImpl.a;
                    if (composerImpl.U(changed & 1, shouldRun)) {
                        a2.p_2 fillWidth = e0.h2_2.d(modifierCompanion, 1.0F);
                        float spacing = 12;
                        // The outer column spans the full width with 16 and 12 as padding
                        // arguments. The same 12 is later reused as the row spacing.
                        a2.p_2 padded = e0.c_2.B(fillWidth, 16, spacing);
                        e0.d_2 top = e0.i_2.c;
                        a2.e_2 start = a2.b_2.m;
                        e0.x_2 columnPolicy = e0.w_2.a(top, start, composer, 0);
                        int keyHash = Long.hashCode(composerImpl.T);
                        k1.m1_2 locals = composerImpl.m();
                        a2.p_2 columnModifier = a2.a_2.c(padded, composer);
                        a3.i_2.a0.getClass();
                        a3.g_2 constructor = a3.h_2.b;
                        // Every layout node in this file follows the same sequence. It reads the T
                        // hash and the m() locals and builds the modifier. It then calls h0(),
                        // followed by l(constructor) when S is true or r0() otherwise. Finally it
                        // sets the measure policy, locals, key hash and modifier through k1.q.I.
                        // The sequence is kept identical for every node.
                        composerImpl.h0();
                        if (composerImpl.S) {
                            composerImpl.l(constructor);
                        } else {
                            composerImpl.r0();
                        }
                        a3.f_2 setMeasurePolicy = a3.h_2.f;
                        k1.q.I(setMeasurePolicy, columnPolicy, composer);
                        a3.f_2 setLocals = a3.h_2.e;
                        k1.q.I(setLocals, locals, composer);
                        Integer boxedKeyHash = keyHash;
                        a3.f_2 setKeyHash = a3.h_2.g;
                        k1.q.I(setKeyHash, boxedKeyHash, composer);
                        a3.e_2 updateKeyHash = a3.h_2.h;
                        k1.q.E(composer, updateKeyHash);
                        a3.f_2 setModifier = a3.h_2.d;
                        k1.q.I(setModifier, columnModifier, composer);
                        a2.f_2 centerVertically = a2.b_2.k;
                        // The row uses spacing 12 between children, the k alignment from a2.b_2
                        // and flag 54.
                        e0.d2_2 rowPolicy = e0.b2_2.a(e0.i_2.g(spacing), centerVertically, composer, 54);
                        int rowKeyHash = Long.hashCode(composerImpl.T);
                        k1.m1_2 rowLocals = composerImpl.m();
                        a2.p_2 rowModifier = a2.a_2.c(modifierCompanion, composer);
                        composerImpl.h0();
                        if (composerImpl.S) {
                            composerImpl.l(constructor);
                        } else {
                            composerImpl.r0();
                        }
                        k1.q.I(setMeasurePolicy, rowPolicy, composer);
                        k1.q.I(setLocals, rowLocals, composer);
                        i4.b_2.t(rowKeyHash, composer, setKeyHash, composer, updateKeyHash);
                        k1.q.I(setModifier, rowModifier, composer);
                        if (!(1.0F > 0.0)) {
                            f0.a_2.a("invalid weight; must be greater than zero");
                        }
                        // The weight is fixed at 1.0F with the fill flag true. The weighted column
                        // takes the row's leftover width and leaves the button its own size.
                        e0.m1_2 weight = new e0.m1_2(1.0F, true);
                        e0.x_2 innerPolicy = e0.w_2.a(top, start, composer, 0);
                        int innerKeyHash = Long.hashCode(composerImpl.T);
                        k1.m1_2 innerLocals = composerImpl.m();
                        a2.p_2 innerModifier = a2.a_2.c(weight, composer);
                        composerImpl.h0();
                        if (composerImpl.S) {
                            composerImpl.l(constructor);
                        } else {
                            composerImpl.r0();
                        }
                        k1.q.I(setMeasurePolicy, innerPolicy, composer);
                        k1.q.I(setLocals, innerLocals, composer);
                        i4.b_2.t(innerKeyHash, composer, setKeyHash, composer, updateKeyHash);
                        k1.q.I(setModifier, innerModifier, composer);
                        // The title uses size 18, weight p3.k.g and the scheme's f() colour.
                        long titleSize = vh.c_2.t(18);
                        p3.k titleWeight = p3.k.g;
                        k1.p2_2 localColors = a1_2.a;
                        k1.h0_2 castComposer = (k1.h0_2) composer;
                        i9_2.b(title, null, ((z0_2) castComposer.k(localColors)).f(), titleSize, null, titleWeight, 0L, null, null, 0L, 0, false, 0, 0, null,
                                null, composer, 199680, 0, 131026);
                        // A spacer of 4 sits between the title and the message.
                        e0.c_2.g(e0.h2_2.f(modifierCompanion, 4), composer);
                        // The message style starts from field l of the typography. It takes f()
                        // passed through h2.v_2.b with 0.55F, and size 11.
                        l3.m0_2 messageStyle = l3.m0_2.a(((j9_2) castComposer.k(k9_2.b)).l, h2.v_2.b(((z0_2) castComposer.k(localColors)).f(), 0.55F),
                                vh.c_2.t(11), null, null, 0L, 0L, null, null, 16777212);
                        // The click handler (SettingsSection mode 16) is rebuilt whenever message
                        // or onMessageClick changes, so it never refers to a stale message.
                        boolean argsChanged = composerImpl.g(message) | composerImpl.g(onMessageClick);
                        Object onClick = net.fenriria.app.R();
                        if (argsChanged || onClick == empty) {
                            onClick = new SettingsSection(message, onMessageClick, 16);
                            composerImpl.o0(onClick);
                        }
                        o0.q.c(message, null, messageStyle, false, 0, 0, null, (ij.c_2) onClick, composer, 0, 122);
                        // This q(true) matches the inner column's h0() and ends it before the
                        // button. Moving the button above this call would put it inside the
                        // weighted column.
                        composerImpl.q(true);
                        // The button has a rounded shape of 22 and a height of 44. Its colours
                        // start from AppColors.confirmContainer.
                        n0.e_2 buttonShape = n0.f_2.a(22);
                        e0.x1_2 contentPadding = p0_2.a;
                        z0_2 colorScheme = AppColorSchemes.scheme;
                        h1_2 buttonColors = p0_2.a(AppColors.confirmContainer, 0L, 0L, 0L, composer, 0, 14);
                        d1.c(onConfirm, e0.h2_2.f(modifierCompanion, 44), false, null, buttonShape, null, buttonColors, null, SettingsScreensKt.confirmButtonContent, composer, 805306416, 348);
                        // These two q(true) calls match the row's and the outer column's h0(), in
                        // that order. Each h0() in this case has exactly one matching q(true).
                        composerImpl.q(true);
                        composerImpl.q(true);
                    } else {
                        composerImpl.X();
                    }
                    return unit;
                }
            // One row of the transfer list. A weighted column on the left shows the title and the
            // kind label, followed by buttons chosen by status, a progress bar when the size is
            // known, and a status line.
            case 9:
                {
                    DownloadItem item = (DownloadItem) first;
                    PageBookmarkViewModel viewModel = (PageBookmarkViewModel) second;
                    Context context = (Context) third;
                    AppHomeState homeState = (AppHomeState) fourth;
                    k1.k composer = (k1.k) p1;
                    int changed = (Integer) p2;
                    boolean shouldRun = (changed & 3) != 2;
                    k1.h0_2 composerImpl = (k1.h0_2) composer;
                    a3.p2_2 applier = composerImpl.a;
                    if (composerImpl.U(changed & 1, shouldRun)) {
                        a2.m_2 companion = a2.m_2.a;
                        // The whole row is padded by 12 on all sides.
                        a2.p_2 padded = e0.c_2.A(companion, 12);
                        e0.d_2 top = e0.i_2.c;
                        a2.e_2 start = a2.b_2.m;
                        e0.x_2 columnPolicy = e0.w_2.a(top, start, composer, 0);
                        int keyHash = Long.hashCode(composerImpl.T);
                        k1.m1_2 locals = composerImpl.m();
                        a2.p_2 columnModifier = a2.a_2.c(padded, composer);
                        a3.i_2.a0.getClass();
                        a3.g_2 constructor = a3.h_2.b;
                        composerImpl.h0();
                        if (composerImpl.S) {
                            composerImpl.l(constructor);
                        } else {
                            composerImpl.r0();
                        }
                        a3.f_2 setMeasurePolicy = a3.h_2.f;
                        k1.q.I(setMeasurePolicy, columnPolicy, composer);
                        a3.f_2 setLocals = a3.h_2.e;
                        k1.q.I(setLocals, locals, composer);
                        Integer boxedKeyHash = keyHash;
                        a3.f_2 setKeyHash = a3.h_2.g;
                        k1.q.I(setKeyHash, boxedKeyHash, composer);
                        a3.e_2 updateKeyHash = a3.h_2.h;
                        k1.q.E(composer, updateKeyHash);
                        a3.f_2 setModifier = a3.h_2.d;
                        k1.q.I(setModifier, columnModifier, composer);
                        a2.p_2 fillWidth = e0.h2_2.d(companion, 1.0F);
                        a2.f_2 centerVertically = a2.b_2.k;
                        e0.d2_2 rowPolicy = e0.b2_2.a(e0.i_2.a, centerVertically, composer, 48);
                        int rowKeyHash = Long.hashCode(composerImpl.T);
                        k1.m1_2 rowLocals = composerImpl.m();
                        a2.p_2 rowModifier = a2.a_2.c(fillWidth, composer);
                        composerImpl.h0();
                        if (composerImpl.S) {
                            composerImpl.l(constructor);
                        } else {
                            composerImpl.r0();
                        }
                        k1.q.I(setMeasurePolicy, rowPolicy, composer);
                        k1.q.I(setLocals, rowLocals, composer);
                        i4.b_2.t(rowKeyHash, composer, setKeyHash, composer, updateKeyHash);
                        k1.q.I(setModifier, rowModifier, composer);
                        if (!(1.0F > 0.0)) {
                            f0.a_2.a("invalid weight; must be greater than zero");
                        }
                        e0.m1_2 weight = new e0.m1_2(1.0F, true);
                        e0.x_2 innerPolicy = e0.w_2.a(top, start, composer, 0);
                        int innerKeyHash = Long.hashCode(composerImpl.T);
                        k1.m1_2 innerLocals = composerImpl.m();
                        a2.p_2 innerModifier = a2.a_2.c(weight, composer);
                        composerImpl.h0();
                        if (composerImpl.S) {
                            composerImpl.l(constructor);
                        } else {
                            composerImpl.r0();
                        }
                        k1.q.I(setMeasurePolicy, innerPolicy, composer);
                        k1.q.I(setLocals, innerLocals, composer);
                        i4.b_2.t(innerKeyHash, composer, setKeyHash, composer, updateKeyHash);
                        k1.q.I(setModifier, innerModifier, composer);
                        // The item's fields are read once into locals, so every part of this row
                        // works from the same snapshot.
                        String title = item.title;
                        long totalBytes = item.totalBytes;
                        TransferStatus status = item.status;
                        TransferKind kind = item.kind;
                        p3.k nameWeight = p3.k.e;
                        i9_2.b(title, null, 0L, vh.c_2.t(15), null, nameWeight, 0L, null, null, 0L, 0, false, 2, 0, null, null, composer,
                                199680, 3072, 122838);
                        // Ordinal 0 shows the upload label and ordinal 1 the download label. Any
                        // other ordinal throws through Outlines.unexpectedBranch, so adding a
                        // TransferKind value requires a branch here.
                        int kindOrdinal = kind.ordinal();
                        int groupKey;
                        int kindLabel;
                        if (kindOrdinal != 0) {
                            if (kindOrdinal != 1) {
                                throw Outlines.unexpectedBranch(composerImpl, 1481532274, false);
                            }
                            groupKey = 1481537487;
                            kindLabel = R.string.transfer_kind_download;
                        } else {
                            groupKey = 1481534317;
                            kindLabel = R.string.transfer_kind_upload;
                        }
                        // Each label is fetched under its own group key, so the two kind branches
                        // stay distinct.
                        String kindText = UiUtils.groupedString(composerImpl, groupKey, kindLabel, composer, false);
                        long smallSize = vh.c_2.t(12);
                        k1.p2_2 localColors = a1_2.a;
                        k1.h0_2 castComposer = (k1.h0_2) composer;
                        i9_2.b(kindText, null, h2.v_2.b(((z0_2) castComposer.k(localColors)).f(), 0.65F), smallSize, null, null, 0L, null, null, 0L, 0,
                                false, 0, 0, null, null, composer, 3072, 0, 131058);
                        composerImpl.q(true);
                        // Ordinals 0 and 1 (queued, running) show a pause button, and 2 (paused) a
                        // resume button. Ordinal 3 (completed) shows open only for a download with
                        // a local path. Ordinal 4 and above show no extra button.
                        int statusOrdinal = status.ordinal();
                        if (statusOrdinal != 0 && statusOrdinal != 1) {
                            if (statusOrdinal != 2) {
                                if (statusOrdinal != 3) {
                                    composerImpl.d0(-1792221835);
                                    composerImpl.q(false);
                                } else {
                                    composerImpl.d0(-1792963758);
                                    // Uploads, and downloads with no localPath, get no open button
                                    // even when completed, because there is nothing on the device
                                    // to open.
                                    if (kind == TransferKind.DOWNLOAD && item.localPath != null) {
                                        composerImpl.d0(-1792876989);
                                        // The open handler depends on four inputs and is rebuilt
                                        // if any one changes. The | joins make all four checks
                                        // run.
                                        boolean openChanged = composerImpl.i(context) | composerImpl.g(item) | composerImpl.i(viewModel) | composerImpl.g(homeState);
                                        Object onOpen = net.fenriria.app.R();
                                        if (openChanged || onOpen == empty) {
                                            onOpen = new ActionDispatcher(context, item, viewModel, homeState);
                                            composerImpl.o0(onOpen);
                                        }
                                        d1.o((ij.a_2) onOpen, null, false, null, SettingsScreensKt.openButtonContent, composer, 805306368, 510);
                                        composerImpl.q(false);
                                    } else {
                                        composerImpl.d0(-1792272520);
                                        composerImpl.q(false);
                                    }
                                    composerImpl.q(false);
                                }
                            } else {
                                composerImpl.d0(-1793248710);
                                boolean resumeChanged = composerImpl.i(viewModel) | composerImpl.g(item);
                                Object onResume = net.fenriria.app.R();
                                if (resumeChanged || onResume == empty) {
                                    onResume = new TransferActionLambda(viewModel, item, 1);
                                    composerImpl.o0(onResume);
                                }
                                d1.o((ij.a_2) onResume, null, false, null, SettingsScreensKt.resumeButtonContent, composer, 805306368, 510);
                                composerImpl.q(false);
                            }
                        } else {
                            composerImpl.d0(-1793512644);
                            boolean pauseChanged = composerImpl.i(viewModel) | composerImpl.g(item);
                            Object onPause = net.fenriria.app.R();
                            if (pauseChanged || onPause == empty) {
                                onPause = new TransferActionLambda(viewModel, item, 0);
                                composerImpl.o0(onPause);
                            }
                            d1.o((ij.a_2) onPause, null, false, null, SettingsScreensKt.pauseButtonContent, composer, 805306368, 510);
                            composerImpl.q(false);
                        }
                        // The remove button (TransferActionLambda mode 2) comes after the status
                        // button for every status, so every row can be removed.
                        boolean removeChanged = composerImpl.i(viewModel) | composerImpl.g(item);
                        Object onRemove = net.fenriria.app.R();
                        if (removeChanged || onRemove == empty) {
                            onRemove = new TransferActionLambda(viewModel, item, 2);
                            composerImpl.o0(onRemove);
                        }
                        d1.o((ij.a_2) onRemove, null, false, null, SettingsScreensKt.removeButtonContent, composer, 805306368, 510);
                        // This q(true) closes the row that holds the text column and the buttons.
                        // The progress bar and status line below then sit in the outer column.
                        composerImpl.q(true);
                        // The bar appears only when totalBytes is positive. With 0 total, the
                        // float division would produce NaN or infinity instead of a ratio.
                        if (totalBytes > 0L) {
                            composerImpl.d0(-1310038511);
                            // The fraction doneBytes / totalBytes goes to g_2.d with bounds 0.0
                            // and 1.0. For example, 250 of 1000 bytes gives 0.25. The bar sits 8
                            // below the row above it.
                            c5_2.c(com.bumptech.glide.g_2.d((float) item.doneBytes / totalBytes, 0.0F, 1.0F),
                                    e0.c_2.E(e0.h2_2.d(companion, 1.0F), 0.0F, 8, 0.0F, 0.0F, 13), ((z0_2) castComposer.k(localColors)).g(), 0L,
                                    composer, 48, 24);
                            composerImpl.q(false);
                        } else {
                            composerImpl.d0(-1309658916);
                            composerImpl.q(false);
                        }
                        // Ordinals 0 to 4 map to queued, running, paused, completed and failed.
                        // Any other ordinal throws androidx.fragment.app.b0_2, so a new
                        // TransferStatus value needs a label here.
                        int statusOrdinalForText = status.ordinal();
                        int statusLabel;
                        if (statusOrdinalForText != 0) {
                            if (statusOrdinalForText != 1) {
                                if (statusOrdinalForText != 2) {
                                    if (statusOrdinalForText != 3) {
                                        if (statusOrdinalForText != 4) {
                                            throw new androidx.fragment.app.b0_2();
                                        }
                                        statusLabel = R.string.transfer_status_failed;
                                    } else {
                                        statusLabel = R.string.transfer_status_completed;
                                    }
                                } else {
                                    statusLabel = R.string.transfer_status_paused;
                                }
                            } else {
                                statusLabel = R.string.transfer_status_running;
                            }
                        } else {
                            statusLabel = R.string.transfer_status_queued;
                        }
                        String statusText = a.a_2.I(composer, statusLabel);
                        String detail = item.detail;
                        String detailSuffix;
                        // A null detail leaves the suffix empty. Otherwise the suffix is a space,
                        // a middle dot, a space and the detail. For example, the paused label with
                        // detail "slow" ends as "<paused label> · slow".
                        if (detail == null || (detailSuffix = " \u00b7 ".concat(detail)) == null) {
                            detailSuffix = "";
                        }
                        String fullStatus = Outlines.concat(statusText, detailSuffix);
                        long statusSize = vh.c_2.t(12);
                        long statusColor = h2.v_2.b(((z0_2) castComposer.k(localColors)).f(), 0.55F);
                        // The status line is 6 below the bar or row, drawn smaller and in f() with
                        // 0.55F.
                        i9_2.b(fullStatus, e0.c_2.E(companion, 0.0F, 6, 0.0F, 0.0F, 13), statusColor, statusSize, null, null, 0L, null, null, 0L, 0,
                                false, 0, 0, null, null, composer, 3120, 0, 131056);
                        composerImpl.q(true);
                    } else {
                        composerImpl.X();
                    }
                    return unit;
                }
            // Skippable folder browser. The path is read from pathState on each run, so the
            // current path is picked up whenever this body executes.
            case 10:
                {
                    PageBookmarkViewModel viewModel = (PageBookmarkViewModel) first;
                    AppHomeState homeState = (AppHomeState) second;
                    FolderNavigator navigator = (FolderNavigator) third;
                    k1.o2_2 pathState = (k1.y0_2) fourth;
                    k1.k composer = (k1.k) p1;
                    int changed = (Integer) p2;
                    boolean shouldRun = (changed & 3) != 2 ? true : fallback;
                    int force = changed & 1;
                    k1.h0_2 composerImpl = (k1.h0_2) composer;
                    if (composerImpl.U(force, shouldRun)) {
                        SettingsScreensKt.folderBrowser((String) pathState.getValue(), viewModel, homeState, navigator, composer, 0);
                    } else {
                        composerImpl.X();
                    }
                    return unit;
                }
            // Direct, non-skipping call to the same folder browser. It takes a fixed path string
            // captured at construction instead of a state holder, with k1.q.K(1) as its flag.
            case 11:
                {
                    String path = (String) first;
                    PageBookmarkViewModel viewModel = (PageBookmarkViewModel) second;
                    AppHomeState homeState = (AppHomeState) third;
                    FolderNavigator navigator = (FolderNavigator) fourth;
                    k1.k composer = (k1.k) p1;
                    ((Integer) p2).getClass();
                    SettingsScreensKt.folderBrowser(path, viewModel, homeState, navigator, composer, k1.q.K(1));
                    return unit;
                }
            // Menu action button. Pressing it dispatches the MenuAction through the captured
            // scope, and busyState gates the button while work is under way.
            case 12:
                {
                    uj.y_2 scope = (uj.y_2) first;
                    MenuAction action = (MenuAction) second;
                    Context context = (Context) third;
                    k1.y0_2 busyState = (k1.y0_2) fourth;
                    k1.k composer = (k1.k) p1;
                    int changed = (Integer) p2;
                    boolean shouldRun = (changed & 3) != 2;
                    k1.h0_2 composerImpl = (k1.h0_2) composer;
                    if (composerImpl.U(changed & 1, shouldRun)) {
                        // The handler depends on scope, action and context. busyState is captured
                        // once without a change check.
                        boolean argsChanged = composerImpl.i(scope) | composerImpl.i(action) | composerImpl.i(context);
                        Object onClick = net.fenriria.app.R();
                        if (argsChanged || onClick == empty) {
                            onClick = new ActionDispatcher(scope, busyState, action, context);
                            composerImpl.o0(onClick);
                        }
                        // The button is enabled only while busyState holds false. Its content is
                        // an SmbUploadCallback (mode 21) over the same busyState.
                        d3.a((ij.a_2) onClick, null, !(Boolean) busyState.getValue(),
                                u1.e_2.e(673782829, new SmbUploadCallback(busyState, 21, (byte) 0), composer), composer, 24576, 10);
                    } else {
                        composerImpl.X();
                    }
                    return unit;
                }
            // Forwards the scope, components, image state and modifier to ai.d_2.b with k1.q.K(1).
            // As in the other forwarding cases, p2 is only unboxed.
            case 13:
                {
                    k0.b_2 scope = (k0.b_2) first;
                    List components = (List) second;
                    uf.a_2 imageState = (uf.a_2) third;
                    a2.p_2 modifier = (a2.p_2) fourth;
                    k1.k composer = (k1.k) p1;
                    ((Integer) p2).getClass();
                    ai.d_2.b(scope, components, imageState, modifier, composer, k1.q.K(1));
                    return unit;
                }
            // Version selector for server configuration. It passes the title, the version list,
            // the current SmbVersion and the change callback to ServerConfigKt.versionSelector.
            case 14:
                {
                    String title = (String) first;
                    List versions = (List) second;
                    SmbVersion version = (SmbVersion) third;
                    ij.c_2 onVersionChange = (ij.c_2) fourth;
                    k1.k composer = (k1.k) p1;
                    ((Integer) p2).getClass();
                    ServerConfigKt.versionSelector(title, versions, version, onVersionChange, composer, k1.q.K(1));
                    return unit;
                }
            // A single server entry, forwarded with its click and action callbacks and its storage
            // usage to ServerItemViews.serverItem.
            case 15:
                {
                    Server server = (Server) first;
                    ij.c_2 onClick = (ij.c_2) second;
                    ij.e_2 onAction = (ij.e_2) third;
                    ServerStorageUsage usage = (ServerStorageUsage) fourth;
                    k1.k composer = (k1.k) p1;
                    ((Integer) p2).getClass();
                    ServerItemViews.serverItem(server, onClick, onAction, usage, composer, k1.q.K(1));
                    return unit;
                }
            // Text-input dialog. It forwards the text, the change callback, confirm and dismiss
            // with k1.q.K(433), the same flag value that case 0 uses.
            case 16:
                {
                    String text = (String) first;
                    ij.c_2 onTextChange = (ij.c_2) second;
                    ij.a_2 onConfirm = (ij.a_2) third;
                    ij.a_2 onDismiss = (ij.a_2) fourth;
                    k1.k composer = (k1.k) p1;
                    ((Integer) p2).getClass();
                    ComposeScreens.textInputDialog(text, onTextChange, onConfirm, onDismiss, composer, k1.q.K(433));
                    return unit;
                }
            // Bottom sheet host. A full-size box holds e4_2.a, whose content is a LambdaDispatcher
            // (mode 12) over sheetModel, onDismiss and onSelect, and whose second slot is an
            // IconContentLambda (mode 6) wired to onDismiss.
            case 17:
                {
                    i4_2 sheetState = (i4_2) first;
                    SheetModel sheetModel = (SheetModel) second;
                    ij.a_2 onDismiss = (ij.a_2) third;
                    ij.c_2 onSelect = (ij.c_2) fourth;
                    k1.k composer = (k1.k) p1;
                    int changed = (Integer) p2;
                    boolean shouldRun = (changed & 3) != 2;
                    int force = changed & 1;
                    k1.h0_2 composerImpl = (k1.h0_2) composer;
                    if (composerImpl.U(force, shouldRun)) {
                        e0.h0_2 fillSize = e0.h2_2.c;
                        y2.o0_2 boxPolicy = e0.q.d(a2.b_2.a, false);
                        int keyHash = Long.hashCode(composerImpl.T);
                        k1.m1_2 locals = composerImpl.m();
                        a2.p_2 boxModifier = a2.a_2.c(fillSize, composer);
                        a3.i_2.a0.getClass();
                        a3.g_2 constructor = a3.h_2.b;
                        composerImpl.h0();
                        if (composerImpl.S) {
                            composerImpl.l(constructor);
                        } else {
                            composerImpl.r0();
                        }
                        k1.q.I(a3.h_2.f, boxPolicy, composer);
                        k1.q.I(a3.h_2.e, locals, composer);
                        Integer boxedKeyHash = keyHash;
                        k1.q.I(a3.h_2.g, boxedKeyHash, composer);
                        k1.q.E(composer, a3.h_2.h);
                        k1.q.I(a3.h_2.d, boxModifier, composer);
                        k1.p2_2 localShapes = r5_2.a;
                        q5 shapes = (q5) ((k1.h0_2) composer).k(localShapes);
                        q5 appShapes = AppShapes.shapes;
                        // A null check on the shapes read from r5_2.a. It throws with the label
                        // "<this>" if they are null.
                        jj.l_2.e(shapes, "<this>");
                        float cornerRadius = 16;
                        float noRadius = 0;
                        n0.e_2 defaultShape = n0.f_2.a;
                        // The first two corners take radius 16 and the last two take 0.
                        n0.e_2 sheetShape = new n0.e_2(new n0.c_2(cornerRadius), new n0.c_2(cornerRadius), new n0.c_2(noRadius), new n0.c_2(noRadius));
                        e4_2.a(u1.e_2.e(1744063084, new LambdaDispatcher(sheetModel, onDismiss, onSelect, 12), composer), fillSize, sheetState, false, sheetShape, 0.0F, 0L, 0L,
                                0L, u1.e_2.e(-884215963, new IconContentLambda(6, onDismiss), composer), composer, 805306934, 488);
                        composerImpl.q(true);
                    } else {
                        composerImpl.X();
                    }
                    return unit;
                }
            // Two menu controls, delegated to renderRefreshControls so that invoke stays a flat
            // dispatcher.
            case 18:
                return renderRefreshControls(p1, p2);
            // Reader page actions. It forwards the page, back, action and select callbacks with
            // k1.q.K(49).
            case 19:
                {
                    ReaderPage page = (ReaderPage) first;
                    ij.a_2 onBack = (ij.a_2) second;
                    ij.c_2 onAction = (ij.c_2) third;
                    ij.c_2 onSelect = (ij.c_2) fourth;
                    k1.k composer = (k1.k) p1;
                    ((Integer) p2).getClass();
                    ReaderScreenKt.pageActions(page, onBack, onAction, onSelect, composer, k1.q.K(49));
                    return unit;
                }
            // Work detail screen. It forwards the home state, page view model, work id and work
            // view model with k1.q.K(1).
            case 20:
                {
                    AppHomeState homeState = (AppHomeState) first;
                    PageBookmarkViewModel viewModel = (PageBookmarkViewModel) second;
                    String workId = (String) third;
                    WorkIdViewModel workModel = (WorkIdViewModel) fourth;
                    k1.k composer = (k1.k) p1;
                    ((Integer) p2).getClass();
                    WorkDetailKt.workDetail(homeState, viewModel, workId, workModel, composer, k1.q.K(1));
                    return unit;
                }
            // External resources section of a work detail. The resources, detail state and both
            // callbacks are forwarded to WorkDetailKt.externalResources.
            case 21:
                {
                    WorkExternalResourcesDto resources = (WorkExternalResourcesDto) first;
                    WorkDetailState detailState = (WorkDetailState) second;
                    ij.c_2 onOpen = (ij.c_2) third;
                    ij.f_2 onAction = (ij.f_2) fourth;
                    k1.k composer = (k1.k) p1;
                    ((Integer) p2).getClass();
                    WorkDetailKt.externalResources(resources, detailState, onOpen, onAction, composer, k1.q.K(1));
                    return unit;
                }
            // Error variant of the image call. It forwards the source, modifier, options and the
            // Throwable to qd.a_2.b.
            case 22:
                {
                    sg.a_2 source = (sg.a_2) first;
                    a2.p_2 modifier = (a2.p_2) second;
                    ImageOptions options = (ImageOptions) third;
                    Throwable error = (Throwable) fourth;
                    k1.k composer = (k1.k) p1;
                    ((Integer) p2).getClass();
                    qd.a_2.b(source, modifier, options, error, composer, k1.q.K(1));
                    return unit;
                }
            // Content variant of the image call. It forwards to qd.a_2.c with k1.q.K(3073) instead
            // of K(1).
            case 23:
                {
                    sg.a_2 source = (sg.a_2) first;
                    a2.p_2 modifier = (a2.p_2) second;
                    ImageOptions options = (ImageOptions) third;
                    u1.d_2 content = (u1.d_2) fourth;
                    k1.k composer = (k1.k) p1;
                    ((Integer) p2).getClass();
                    qd.a_2.c(source, modifier, options, content, composer, k1.q.K(3073));
                    return unit;
                }
            // Share card for a file. The title and subtitle are passed as separate strings.
            case 24:
                {
                    File file = (File) first;
                    String title = (String) second;
                    String subtitle = (String) third;
                    a2.p_2 modifier = (a2.p_2) fourth;
                    k1.k composer = (k1.k) p1;
                    ((Integer) p2).getClass();
                    ShareCardHelper.shareCard(file, title, subtitle, modifier, composer, k1.q.K(1));
                    return unit;
                }
            // Dialog form of the share card. It takes onDismiss in the fourth slot where case 24
            // takes a modifier, and uses k1.q.K(3073).
            case 25:
                {
                    File file = (File) first;
                    String title = (String) second;
                    String subtitle = (String) third;
                    ij.a_2 onDismiss = (ij.a_2) fourth;
                    k1.k composer = (k1.k) p1;
                    ((Integer) p2).getClass();
                    ShareCardHelper.shareCardDialog(file, title, subtitle, onDismiss, composer, k1.q.K(3073));
                    return unit;
                }
            // Box whose content measures itself into sizeState, with an overlay drawn after it.
            // See renderActionButton.
            case 26:
                return renderActionButton(p1, p2);
            // Grid of label cells. See renderFilterRow.
            case 27:
                return renderFilterRow(p1, p2);
            // Label grid. It forwards the filter, style, label list and action callback to
            // LabelViews.labelGrid.
            case 28:
                {
                    LabelFilter filter = (LabelFilter) first;
                    LabelStyle labelStyle = (LabelStyle) second;
                    List labels = (List) third;
                    ij.e_2 onLabelAction = (ij.e_2) fourth;
                    k1.k composer = (k1.k) p1;
                    ((Integer) p2).getClass();
                    LabelViews.labelGrid(filter, labelStyle, labels, onLabelAction, composer, k1.q.K(1));
                    return unit;
                }
            // Handles case 29 and also any index not listed above. It moves sourceFile under
            // parentFolder using the captured source and target paths.
            default:
                {
                    uj.y_2 scope = (uj.y_2) first;
                    PageBookmarkViewModel viewModel = (PageBookmarkViewModel) second;
                    String sourcePath = (String) third;
                    String targetPath = (String) fourth;
                    FileObject parentFolder = (FileObject) p1;
                    FileObject sourceFile = (FileObject) p2;
                    // Both files are null-checked by name before the move is scheduled.
                    jj.l_2.e(parentFolder, "parentFolder");
                    jj.l_2.e(sourceFile, "sourceFile");
                    // FileMoveContinuation (mode 29) is launched on the captured scope. invoke
                    // returns at once, and the move happens asynchronously.
                    uj.b0_2.v(scope, null, new FileMoveContinuation(viewModel, parentFolder, sourceFile, sourcePath, targetPath, null, 29), 3);
                    return unit;
                }
        }
    }

    /**
     * Case 26 body. It reads modifier and sizeState from slots 1 and 2, overlay from slot 3 and
     * content from slot 4, which matches the swapped storage in the four-argument constructor.
     */
    private final Object renderActionButton(Object p1, Object p2) {
        a2.p_2 modifier = (a2.p_2) captured1;
        k1.y0_2 sizeState = (k1.y0_2) captured2;
        u1.d_2 content = (u1.d_2) captured4;
        v0.c_2 overlay = (v0.c_2) captured3;
        k1.k composer = (k1.k) p1;
        int changed = (Integer) p2;
        boolean shouldRun = (changed & 3) != 2;
        int force = changed & 1;
        k1.h0_2 composerImpl = (k1.h0_2) composer;
        if (composerImpl.U(force, shouldRun)) {
            // The positioning handler has no change check: it is built once and keeps writing into
            // the sizeState it first captured.
            Object onPositioned = net.fenriria.app.R();
            k1.c_2 empty = k1.j.a;
            if (onPositioned == empty) {
                onPositioned = new SizeStateLambda(sizeState, 16);
                composerImpl.o0(onPositioned);
            }
            a2.p_2 positioned = y2.x_2.n(modifier, (ij.c_2) onPositioned);
            // This box passes true to e0.q.d, where the other boxes in this file pass false.
            y2.o0_2 boxPolicy = e0.q.d(a2.b_2.a, true);
            int keyHash = Long.hashCode(composerImpl.T);
            k1.m1_2 locals = composerImpl.m();
            a2.p_2 boxModifier = a2.a_2.c(positioned, composer);
            a3.i_2.a0.getClass();
            a3.g_2 constructor = a3.h_2.b;
            composerImpl.h0();
            if (composerImpl.S) {
                composerImpl.l(constructor);
            } else {
                composerImpl.r0();
            }
            k1.q.I(a3.h_2.f, boxPolicy, composer);
            k1.q.I(a3.h_2.e, locals, composer);
            Integer boxedKeyHash = keyHash;
            k1.q.I(a3.h_2.g, boxedKeyHash, composer);
            k1.q.E(composer, a3.h_2.h);
            k1.q.I(a3.h_2.d, boxModifier, composer);
            // content is invoked before the overlay call, so the two add their children to the box
            // in that order. Swapping them changes which one comes first.
            content.invoke(composer, Integer.valueOf(0));
            Object onDismiss = net.fenriria.app.R();
            if (onDismiss == empty) {
                // The overlay's dismiss handler (DismissStateLambda mode 20) uses the same
                // sizeState as the positioning handler.
                onDismiss = new DismissStateLambda(sizeState, 20);
                composerImpl.o0(onDismiss);
            }
            overlay.b((ij.a_2) onDismiss, composer, 6);
            composerImpl.q(true);
        } else {
            composerImpl.X();
        }
        return ui.q.a;
    }

    /**
     * Case 27 body. It builds a grid with three as the cell argument, spacing 8 in both directions
     * and full width, and fills it through a remembered MultiActionLambda (mode 25).
     */
    private final Object renderFilterRow(Object p1, Object p2) {
        List items = (List) captured1;
        LabelStyle labelStyle = (LabelStyle) captured2;
        LabelMode mode = (LabelMode) captured3;
        ij.c_2 onClick = (ij.c_2) captured4;
        k1.k composer = (k1.k) p1;
        int changed = (Integer) p2;
        boolean shouldRun = (changed & 3) != 2;
        int force = changed & 1;
        k1.h0_2 composerImpl = (k1.h0_2) composer;
        if (composerImpl.U(force, shouldRun)) {
            h0.a_2 cells = new h0.a_2(3);
            float spacing = 8;
            e0.g_2 firstSpacing = e0.i_2.g(spacing);
            e0.g_2 secondSpacing = e0.i_2.g(spacing);
            a2.p_2 fillWidth = e0.h2_2.d(a2.m_2.a, 1.0F);
            // The label mode is compared by its ordinal through e(), while items, style and click
            // handler use their own checks. A change to any of them rebuilds the grid content.
            boolean argsChanged = composerImpl.i(items) | composerImpl.g(labelStyle) | composerImpl.e(mode.ordinal()) | composerImpl.g(onClick);
            Object gridContent = net.fenriria.app.R();
            if (argsChanged || gridContent == k1.j.a) {
                MultiActionLambda lambda = new MultiActionLambda(items, labelStyle, mode, onClick, 25);
                composerImpl.o0(lambda);
                gridContent = lambda;
            }
            kn.h_2.b(cells, fillWidth, null, null, secondSpacing, firstSpacing, null, false, null, (ij.c_2) gridContent, composer, 1769520, 924);
        } else {
            composerImpl.X();
        }
        return ui.q.a;
    }

    /**
     * Case 18 body. It lays out two sibling boxes, each with an icon button that opens a menu. The
     * first box holds the option menu bound to menuExpanded; the second holds the more menu bound
     * to moreExpanded and a refresh action.
     */
    private final Object renderRefreshControls(Object p1, Object p2) {
        ListScreenModel screenModel = (ListScreenModel) captured1;
        k1.y0_2 menuExpanded = (k1.y0_2) captured2;
        k1.o2_2 uiState = (k1.o2_2) captured3;
        k1.y0_2 moreExpanded = (k1.y0_2) captured4;
        k1.k composer = (k1.k) p1;
        int changed = (Integer) p2;
        boolean shouldRun = (changed & 3) != 2;
        int force = changed & 1;
        k1.h0_2 composerImpl = (k1.h0_2) composer;
        a3.p2_2 applier = composerImpl.a;
        if (composerImpl.U(force, shouldRun)) {
            a2.g_2 topStart = a2.b_2.a;
            y2.o0_2 boxPolicy = e0.q.d(topStart, false);
            int keyHash = Long.hashCode(composerImpl.T);
            k1.m1_2 locals = composerImpl.m();
            a2.m_2 companion = a2.m_2.a;
            a2.p_2 boxModifier = a2.a_2.c(companion, composer);
            a3.i_2.a0.getClass();
            a3.g_2 constructor = a3.h_2.b;
            composerImpl.h0();
            if (composerImpl.S) {
                composerImpl.l(constructor);
            } else {
                composerImpl.r0();
            }
            a3.f_2 setMeasurePolicy = a3.h_2.f;
            k1.q.I(setMeasurePolicy, boxPolicy, composer);
            a3.f_2 setLocals = a3.h_2.e;
            k1.q.I(setLocals, locals, composer);
            Integer boxedKeyHash = keyHash;
            a3.f_2 setKeyHash = a3.h_2.g;
            k1.q.I(setKeyHash, boxedKeyHash, composer);
            a3.e_2 updateKeyHash = a3.h_2.h;
            k1.q.E(composer, updateKeyHash);
            a3.f_2 setModifier = a3.h_2.d;
            k1.q.I(setModifier, boxModifier, composer);
            // The open and close toggles (modes 18 and 19) are built only once, because
            // menuExpanded is the only state they touch.
            Object openMenu = net.fenriria.app.R();
            k1.c_2 empty = k1.j.a;
            if (openMenu == empty) {
                openMenu = new ToggleStateLambda(menuExpanded, 18);
                composerImpl.o0(openMenu);
            }
            d3.a((ij.a_2) openMenu, null, false, ListToolbar.menuIcon, composer, 24582, 14);
            boolean menuShown = (Boolean) menuExpanded.getValue();
            // The menu shows the selection currently held in the ListUiState, read fresh on each
            // run.
            ListOption selectedOption = ((ListUiState) uiState.getValue()).selection;
            Object closeMenu = net.fenriria.app.R();
            if (closeMenu == empty) {
                closeMenu = new ToggleStateLambda(menuExpanded, 19);
                composerImpl.o0(closeMenu);
            }
            ij.a_2 dismissMenu = (ij.a_2) closeMenu;
            // The select handler (mode 7) is rebuilt whenever screenModel changes. It captures
            // menuExpanded so that choosing an option can also close the menu.
            boolean modelChanged = composerImpl.i(screenModel);
            Object selectOption = net.fenriria.app.R();
            if (modelChanged || selectOption == empty) {
                selectOption = new SelectOptionLambda(screenModel, menuExpanded, 7);
                composerImpl.o0(selectOption);
            }
            ListToolbar.optionsMenu(menuShown, selectedOption, dismissMenu, (ij.c_2) selectOption, composer, 384);
            // This q(true) ends the first box, so the second box starts as its sibling rather than
            // its child.
            composerImpl.q(true);
            y2.o0_2 secondBoxPolicy = e0.q.d(topStart, false);
            int secondKeyHash = Long.hashCode(composerImpl.T);
            k1.m1_2 secondLocals = composerImpl.m();
            a2.p_2 secondBoxModifier = a2.a_2.c(companion, composer);
            composerImpl.h0();
            if (composerImpl.S) {
                composerImpl.l(constructor);
            } else {
                composerImpl.r0();
            }
            k1.q.I(setMeasurePolicy, secondBoxPolicy, composer);
            k1.q.I(setLocals, secondLocals, composer);
            i4.b_2.t(secondKeyHash, composer, setKeyHash, composer, updateKeyHash);
            k1.q.I(setModifier, secondBoxModifier, composer);
            Object openMore = net.fenriria.app.R();
            k1.y0_2 moreState;
            if (openMore == empty) {
                // The open and close toggles for moreExpanded use modes 20 and 21, mirroring 18
                // and 19 above. moreState is assigned on both branches so it is always set before
                // it is read.
                openMore = new ToggleStateLambda(moreState = moreExpanded, 20);
                composerImpl.o0(openMore);
            } else {
                moreState = moreExpanded;
            }
            d3.a((ij.a_2) openMore, null, false, ListToolbar.moreIcon, composer, 24582, 14);
            boolean moreShown = (Boolean) moreState.getValue();
            Object closeMore = net.fenriria.app.R();
            if (closeMore == empty) {
                closeMore = new ToggleStateLambda(moreState, 21);
                composerImpl.o0(closeMore);
            }
            ij.a_2 dismissMore = (ij.a_2) closeMore;
            boolean modelChangedAgain = composerImpl.i(screenModel);
            Object refresh = net.fenriria.app.R();
            if (modelChangedAgain || refresh == empty) {
                // Refresh is a bound reference to screenModel's refresh()V. It is rebuilt when
                // screenModel changes, so it never calls a replaced model.
                BoundMethodReference reference = new BoundMethodReference(0, screenModel, ListScreenModel.class, "refresh", "refresh()V", 0, 0, 6);
                composerImpl.o0(reference);
                refresh = reference;
            }
            ListToolbar.moreMenu(moreShown, dismissMore, (ij.a_2) (jj.j) refresh, composer, 48);
            composerImpl.q(true);
        } else {
            composerImpl.X();
        }
        return ui.q.a;
    }
}
