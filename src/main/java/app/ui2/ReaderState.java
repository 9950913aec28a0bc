/*
 * Draws one of three Compose content blocks, picked by the constructor that built the object: a
 * list of account-binding rows, a node holding eight labeled buttons, or one element wired to an
 * archive launch action. Each constructor stores its arguments in the same eleven untyped fields
 * plus onAction and fixes switchId, and invoke casts those fields back to the types that variant
 * put there. In every branch, each click handler is read with R() and kept unless a g or i check
 * on its inputs returns true or the value read equals k1.j.a; in that case a new handler is built
 * and passed to o0. Every path of invoke returns ui.q.a.
 */
package app.ui2;

import android.app.Activity;
import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.archive.LaunchArchiveAction;
import app.archive.LocalLibraryScreenKt;
import app.archive.StorageViewModel;
import app.filebrowser.HubActionHandler;
import app.home2.AppHomeState;
import app.inject.ReaderViewModel;
import app.tasks.LambdaDispatch;
import app.tasks.MultiActionLambda;
import app.theme.ImageResources;

import net.fenriria.app.R;
import net.fenriria.app.auth.hub.HubSessionViewModel;
import net.fenriria.app.auth.hub.HubUserProfile;
import net.fenriria.app.model.FileObject;

/**
 * Implements ij.e_2 through the two-argument invoke below; besides the constructors, invoke is the
 * only method, and switchId alone decides which block it draws.
 */
public final class ReaderState implements ij.e_2 {

    /**
     * The eleven Object fields change meaning with switchId. For example, scope holds an
     * ImageResources in variant 0, an ij.a_2 in variant 1 and a uj.y_2 in variant 2. Any new read
     * must use the cast that matches the constructor that set switchId, or a ClassCastException
     * follows.
     */
    public final Object scope;
    public final Object context;
    public final Object profile;
    public final Object detail;
    public final Object activity;
    public final Object host;
    public final Object sessionModel;
    public final Object stateA;
    public final Object stateB;
    public final Object stateC;
    public final Object stateD;
    /**
     * The one field with a fixed type: every constructor stores a ReaderViewModel here, and every
     * branch passes it into its handlers.
     */
    public final ReaderViewModel onAction;
    /**
     * Set to 0, 1 or 2 by the three constructors and never changed afterwards. Invoke treats 0 and
     * 1 as their own cases and any other value as the archive variant.
     */
    public final int switchId;

    /**
     * Variant 0. The profile, activity, context and both view models feed every binding handler,
     * captchaResult lands in detail, and the four mutable states go one per row into stateA to
     * stateD, in row order.
     */
    public ReaderState(
            ImageResources imageResources,
            Context context,
            HubUserProfile hubUserProfile,
            k1.o2_2 captchaResult,
            Activity activity,
            ReaderViewModel readerViewModel,
            HubCaptchaViewModel hubCaptchaViewModel,
            HubSessionViewModel hubSessionViewModel,
            k1.y0_2 mutableState,
            k1.y0_2 mutableState2,
            k1.y0_2 mutableState3,
            k1.y0_2 mutableState4) {
        this.switchId = 0;
        // imageResources is stored in scope, but the branch only calls getClass on it.
        this.scope = imageResources;
        this.context = context;
        this.profile = hubUserProfile;
        this.detail = captchaResult;
        this.activity = activity;
        this.onAction = readerViewModel;
        this.host = hubCaptchaViewModel;
        this.sessionModel = hubSessionViewModel;
        this.stateA = mutableState;
        this.stateB = mutableState2;
        this.stateC = mutableState3;
        this.stateD = mutableState4;
    }

    /**
     * Variant 1. labelStyle to labelStyle8 label the eight buttons, in the field order context,
     * activity, host, sessionModel, stateA, stateB, stateC, stateD. The single mutable state goes
     * to detail rather than to a state field, and function0 goes to scope.
     */
    public ReaderState(
            ReaderViewModel readerViewModel,
            ij.a_2 function0,
            LabelStyle labelStyle,
            AppHomeState appHomeState,
            LabelStyle labelStyle2,
            LabelStyle labelStyle3,
            LabelStyle labelStyle4,
            LabelStyle labelStyle5,
            LabelStyle labelStyle6,
            LabelStyle labelStyle7,
            k1.y0_2 mutableState,
            LabelStyle labelStyle8) {
        this.switchId = 1;
        this.onAction = readerViewModel;
        this.scope = function0;
        this.context = labelStyle;
        this.profile = appHomeState;
        this.activity = labelStyle2;
        this.host = labelStyle3;
        this.sessionModel = labelStyle4;
        this.stateA = labelStyle5;
        this.stateB = labelStyle6;
        this.stateC = labelStyle7;
        this.detail = mutableState;
        this.stateD = labelStyle8;
    }

    /**
     * Variant 2. Every argument is later handed unchanged to LaunchArchiveAction. str and str2 are
     * kept in detail and activity, appHomeState in host, and fileObject in sessionModel, so here
     * the field names say nothing about what the fields hold.
     */
    public ReaderState(
            Context context,
            StorageViewModel storageViewModel,
            AppHomeState appHomeState,
            String str,
            String str2,
            k1.y0_2 mutableState,
            k1.y0_2 mutableState2,
            k1.y0_2 mutableState3,
            k1.y0_2 mutableState4,
            FileObject fileObject,
            ReaderViewModel readerViewModel,
            uj.y_2 coroutineScope) {
        this.switchId = 2;
        this.scope = coroutineScope;
        this.context = context;
        this.onAction = readerViewModel;
        this.profile = storageViewModel;
        this.detail = str;
        this.activity = str2;
        this.host = appHomeState;
        this.sessionModel = fileObject;
        this.stateA = mutableState;
        this.stateB = mutableState2;
        this.stateC = mutableState3;
        this.stateD = mutableState4;
    }

    /**
     * obj is cast to k1.k and k1.h0_2, and obj2 must be a non-null Integer because it is unboxed.
     * In each branch the low bits of obj2 feed U: with intValue 2, U gets 0 and false; with 3, it
     * gets 1 and true. When U returns false, the branch calls X and returns without building
     * anything.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Shared return value for all three branches.
        ui.q unit = ui.q.a;
        int intValue = ((Integer) obj2).intValue();
        switch (this.switchId) {
            case 0:
                // Account binding rows for each third-party login
                k1.k composer = (k1.k) obj;
                k1.h0_2 composerImpl = (k1.h0_2) composer;
                if (composerImpl.U(intValue & 1, (intValue & 3) != 2)) {
                    ImageResources imageResources = (ImageResources) this.scope;
                    // getClass on a null scope throws NullPointerException, so this line fails
                    // fast if variant 0 was built without imageResources. The value is not
                    // otherwise used.
                    imageResources.getClass();
                    String stringResource =
                            a.a_2.I(
                                    composer, R.string.hub_account_bind_qq);
                    Context context = (Context) this.context;
                    // bindStatusLabel turns the first openid into this row's status text. The
                    // third row computes its status inline instead, because its id is a Long.
                    String statusLabel =
                            HubScreenContent.bindStatusLabel(
                                    context, ((HubUserProfile) this.profile).getQqOpenid());
                    // These locals are read once and reused for the first row. Later rows cast the
                    // same fields again, which yields the same objects.
                    k1.o2_2 captchaResult = (k1.o2_2) this.detail;
                    Activity activity = (Activity) this.activity;
                    ReaderViewModel readerViewModel = this.onAction;
                    HubUserProfile hubUserProfile = (HubUserProfile) this.profile;
                    HubCaptchaViewModel hubCaptchaViewModel = (HubCaptchaViewModel) this.host;
                    HubSessionViewModel hubSessionViewModel =
                            (HubSessionViewModel) this.sessionModel;
                    // The non-short-circuit | makes all seven checks run on every pass, whatever
                    // the earlier ones return.
                    boolean changed =
                            composerImpl.g(captchaResult)
                                    | composerImpl.i(activity)
                                    | composerImpl.i(context)
                                    | composerImpl.i(readerViewModel)
                                    | composerImpl.g(hubUserProfile)
                                    | composerImpl.i(hubCaptchaViewModel)
                                    | composerImpl.i(hubSessionViewModel);
                    Object rememberedValue = composerImpl.R();
                    k1.c_2 emptyMarker = k1.j.a;
                    // A new handler is built only when changed is true or the value read equals
                    // k1.j.a; otherwise the earlier handler is reused, so the row keeps the same
                    // click object across passes.
                    if (changed || rememberedValue == emptyMarker) {
                        // The trailing int picks the handler variant for the row: 2 here, 0 for
                        // the second row and 1 for the third. Each row also gets its own state
                        // holder, stateA here.
                        rememberedValue =
                                new HubAccountBindAction(
                                        activity,
                                        context,
                                        readerViewModel,
                                        hubUserProfile,
                                        captchaResult,
                                        (k1.y0_2) this.stateA,
                                        hubCaptchaViewModel,
                                        hubSessionViewModel,
                                        2);
                        composerImpl.o0(rememberedValue);
                    }
                    // The first three rows pass 196608 and 24 as trailing ints, while the optional
                    // fourth row passes 199680 and 16.
                    HubScreenContent.HubSettingRow(
                            R.drawable.ic_login_qq,
                            stringResource,
                            statusLabel,
                            false,
                            false,
                            false,
                            (ij.a_2) rememberedValue,
                            composer,
                            196608,
                            24);
                    // Second row: same pattern as the first, with its own title, openid, state
                    // holder and handler variant.
                    String stringResource2 =
                            a.a_2.I(
                                    composer, R.string.hub_account_bind_wechat);
                    String statusLabel2 =
                            HubScreenContent.bindStatusLabel(
                                    context, ((HubUserProfile) this.profile).getWechatOpenid());
                    // Same seven inputs as the first row, read straight from the fields. The
                    // values match the locals above, so every row's handler is rebuilt when any
                    // shared input changes.
                    boolean changed2 =
                            composerImpl.g((k1.o2_2) this.detail)
                                    | composerImpl.i((Activity) this.activity)
                                    | composerImpl.i((Context) this.context)
                                    | composerImpl.i(this.onAction)
                                    | composerImpl.g((HubUserProfile) this.profile)
                                    | composerImpl.i((HubCaptchaViewModel) this.host)
                                    | composerImpl.i(
                                            (HubSessionViewModel) this.sessionModel);
                    // Each row reads its own value with R(), so the handlers of the rows never
                    // replace one another.
                    Object rememberedValue2 = composerImpl.R();
                    if (changed2 || rememberedValue2 == emptyMarker) {
                        rememberedValue2 =
                                new HubAccountBindAction(
                                        (Activity) this.activity,
                                        (Context) this.context,
                                        this.onAction,
                                        (HubUserProfile) this.profile,
                                        (k1.o2_2) this.detail,
                                        (k1.y0_2) this.stateB,
                                        (HubCaptchaViewModel) this.host,
                                        (HubSessionViewModel) this.sessionModel,
                                        0);
                        composerImpl.o0(rememberedValue2);
                    }
                    HubScreenContent.HubSettingRow(
                            R.drawable.ic_login_wechat,
                            stringResource2,
                            statusLabel2,
                            false,
                            false,
                            false,
                            (ij.a_2) rememberedValue2,
                            composer,
                            196608,
                            24);
                    // Third row: the title comes from a string resource, like the others, but the
                    // status is computed inline below.
                    String stringResource3 =
                            a.a_2.I(
                                    composer, R.string.hub_account_bind_weibo);
                    // A null uid, or one of 0 or below, counts as unbound. So 0L shows
                    // hub_account_bind_status_unbound, and 12345L shows
                    // hub_account_bind_status_bound. statusLabel is reused here because the first
                    // row has already received its value.
                    Long weiboUid = ((HubUserProfile) this.profile).getWeiboUid();
                    if (weiboUid == null || weiboUid.longValue() <= 0) {
                        String string = context.getString(R.string.hub_account_bind_status_unbound);
                        jj.l_2.b(string);
                        statusLabel = string;
                    } else {
                        String string2 = context.getString(R.string.hub_account_bind_status_bound);
                        jj.l_2.b(string2);
                        statusLabel = string2;
                    }
                    boolean changed3 =
                            composerImpl.g((k1.o2_2) this.detail)
                                    | composerImpl.i((Activity) this.activity)
                                    | composerImpl.i((Context) this.context)
                                    | composerImpl.i(this.onAction)
                                    | composerImpl.g((HubUserProfile) this.profile)
                                    | composerImpl.i((HubCaptchaViewModel) this.host)
                                    | composerImpl.i(
                                            (HubSessionViewModel) this.sessionModel);
                    Object rememberedValue3 = composerImpl.R();
                    if (changed3 || rememberedValue3 == emptyMarker) {
                        // Third row handler: variant 1 with state holder stateC.
                        rememberedValue3 =
                                new HubAccountBindAction(
                                        (Activity) this.activity,
                                        (Context) this.context,
                                        this.onAction,
                                        (HubUserProfile) this.profile,
                                        (k1.o2_2) this.detail,
                                        (k1.y0_2) this.stateC,
                                        (HubCaptchaViewModel) this.host,
                                        (HubSessionViewModel) this.sessionModel,
                                        1);
                        composerImpl.o0(rememberedValue3);
                    }
                    HubScreenContent.HubSettingRow(
                            R.drawable.ic_login_sina,
                            stringResource3,
                            statusLabel,
                            false,
                            false,
                            false,
                            (ij.a_2) rememberedValue3,
                            composer,
                            196608,
                            24);
                    // The fourth row is drawn only when this openid is non-null and sj.l_2.p0
                    // returns false for it; otherwise nothing is emitted for it.
                    String xiaomiOpenid = ((HubUserProfile) this.profile).getXiaomiOpenid();
                    boolean xiaomiMissing = xiaomiOpenid == null || sj.l_2.p0(xiaomiOpenid);
                    if (!xiaomiMissing) {
                        // Each branch calls d0 with its own integer key and then q(false). The
                        // drawn and skipped paths therefore differ only in key and content; keep
                        // that pairing when editing either branch.
                        composerImpl.d0(-1864167042);
                        String stringResource4 =
                                a.a_2.I(
                                        composer, R.string.hub_account_bind_xiaomi);
                        String statusLabel3 =
                                HubScreenContent.bindStatusLabel(
                                        context, ((HubUserProfile) this.profile).getXiaomiOpenid());
                        // Same seven-input check as the earlier rows, so this row's handler
                        // follows the same rebuild rule.
                        boolean changed4 =
                                composerImpl.g((k1.o2_2) this.detail)
                                        | composerImpl.i((Activity) this.activity)
                                        | composerImpl.i((Context) this.context)
                                        | composerImpl.i(this.onAction)
                                        | composerImpl.g((HubUserProfile) this.profile)
                                        | composerImpl.i((HubCaptchaViewModel) this.host)
                                        | composerImpl.i(
                                                (HubSessionViewModel) this.sessionModel);
                        Object rememberedValue4 = composerImpl.R();
                        if (changed4 || rememberedValue4 == emptyMarker) {
                            // Unlike the first three rows, this row uses HubActionHandler, which
                            // takes no variant int, with state holder stateD.
                            rememberedValue4 =
                                    new HubActionHandler(
                                            (Activity) this.activity,
                                            (Context) this.context,
                                            this.onAction,
                                            (HubUserProfile) this.profile,
                                            (k1.o2_2) this.detail,
                                            (k1.y0_2) this.stateD,
                                            (HubCaptchaViewModel) this.host,
                                            (HubSessionViewModel) this.sessionModel);
                            composerImpl.o0(rememberedValue4);
                        }
                        // Trailing ints 199680 and 16 differ from the 196608 and 24 of the other
                        // rows.
                        HubScreenContent.HubSettingRow(
                                R.drawable.ic_login_xiaomi,
                                stringResource4,
                                statusLabel3,
                                false,
                                false,
                                false,
                                (ij.a_2) rememberedValue4,
                                composer,
                                199680,
                                16);
                        composerImpl.q(false);
                    } else {
                        // Skipped path: only the d0 key and q(false) are issued, so no row, title
                        // or handler is created.
                        composerImpl.d0(-1861293652);
                        composerImpl.q(false);
                    }
                    return unit;
                }
                // Reached when U returns false: X is called, and no row or handler is built.
                composerImpl.X();
                return unit;
            case 1:
                k1.k composer2 = (k1.k) obj;
                k1.h0_2 composerImpl2 = (k1.h0_2) composer2;
                // Same low-bit test on obj2 as in variant 0.
                if (composerImpl2.U(intValue & 1, (intValue & 3) != 2)) {
                    ij.a_2 function0 = (ij.a_2) this.scope;
                    k1.o2_2 captchaResult2 = (k1.o2_2) this.detail;
                    // The Context comes from composerImpl2.k with
                    // AndroidCompositionLocals_androidKt.b, not from a field, because in this
                    // variant the context field holds a LabelStyle.
                    Context context2 =
                            (Context) composerImpl2.k(AndroidCompositionLocals_androidKt.b);
                    ReaderViewModel readerViewModel2 = this.onAction;
                    // function1 depends on the view model, context and function0. It is later both
                    // part of the seventh button's handler and an input to ImageLoadContent, so it
                    // must be built before those buttons.
                    boolean changed5 =
                            composerImpl2.i(readerViewModel2)
                                    | composerImpl2.i(context2)
                                    | composerImpl2.g(function0);
                    Object rememberedValue5 = composerImpl2.R();
                    if (changed5 || rememberedValue5 == k1.j.a) {
                        // Variant 13 of LambdaDispatch; the seventh button uses variant 12 of the
                        // same class with different arguments.
                        rememberedValue5 =
                                new LambdaDispatch(
                                        readerViewModel2,
                                        context2,
                                        function0,
                                        13);
                        composerImpl2.o0(rememberedValue5);
                    }
                    ij.c_2 function1 = (ij.c_2) rememberedValue5;
                    // Measure policy, composition context, key hash and modifier are all gathered
                    // before the h0 call, then applied by the k1.q calls in the order shown.
                    e0.x_2 measurePolicy =
                            e0.w_2.a(
                                    e0.i_2.c,
                                    a2.b_2.m,
                                    composer2,
                                    0);
                    // Long.hashCode folds the 64-bit T into an int by XOR of its two halves. For
                    // example, T = 0x1_00000002 gives 1 ^ 2 = 3. The result is boxed and passed
                    // with a3.h_2.g.
                    int hashCode =
                            Long.hashCode(composerImpl2.T);
                    k1.m1_2 compositionContext =
                            composerImpl2.m();
                    a2.p_2 modifier =
                            a2.a_2.c(
                                    a2.m_2.a, composer2);
                    // getClass on a3.i_2.a0 is the only use of that value, and its result is
                    // discarded.
                    a3.i_2.a0.getClass();
                    a3.g_2 nodeFactory =
                            a3.h_2.b;
                    // Emit the layout node, then apply its measure policy, locals, key hash and modifier
                    composerImpl2.h0();
                    // The S flag picks between l with the node factory and r0. Both paths then
                    // continue with the same k1.q calls.
                    if (composerImpl2.S) {
                        composerImpl2.l(nodeFactory);
                    } else {
                        composerImpl2.r0();
                    }
                    k1.q.I(
                            a3.h_2.f,
                            measurePolicy,
                            composer2);
                    k1.q.I(
                            a3.h_2.e,
                            compositionContext,
                            composer2);
                    k1.q.I(
                            a3.h_2.g,
                            Integer.valueOf(hashCode),
                            composer2);
                    k1.q.E(
                            composer2, a3.h_2.h);
                    k1.q.I(
                            a3.h_2.d,
                            modifier,
                            composer2);
                    // appHomeState is the sole change input for the six AnalyticsScreenEvent
                    // handlers, so each one is rebuilt only when g reports that it changed.
                    AppHomeState appHomeState = (AppHomeState) this.profile;
                    boolean changed6 = composerImpl2.g(appHomeState);
                    Object rememberedValue6 = composerImpl2.R();
                    if (changed6
                            || rememberedValue6
                                    == k1.j.a) {
                        // The second argument of AnalyticsScreenEvent differs per button: 5, 6, 7,
                        // 8 and 0 for the first five buttons, and 1 for the eighth.
                        rememberedValue6 =
                                new AnalyticsScreenEvent(appHomeState, 5);
                        composerImpl2.o0(rememberedValue6);
                    }
                    // Each LabeledButton takes its LabelStyle from the field that held the
                    // matching constructor argument, here labelStyle from context. The first
                    // button passes 0 and 58 as trailing ints, as do all the others except the
                    // seventh.
                    ErrorBodyReader.LabeledButton(
                            (LabelStyle) this.context,
                            0,
                            (ij.c_2) rememberedValue6,
                            false,
                            null,
                            composer2,
                            0,
                            58);
                    // Every button reads its own value with R(), even when the change input is the
                    // same appHomeState.
                    boolean changed7 = composerImpl2.g(appHomeState);
                    Object rememberedValue7 = composerImpl2.R();
                    if (changed7 || rememberedValue7 == k1.j.a) {
                        rememberedValue7 =
                                new AnalyticsScreenEvent(appHomeState, 6);
                        composerImpl2.o0(rememberedValue7);
                    }
                    ErrorBodyReader.LabeledButton(
                            (LabelStyle) this.activity,
                            0,
                            (ij.c_2) rememberedValue7,
                            false,
                            null,
                            composer2,
                            0,
                            58);
                    boolean changed8 = composerImpl2.g(appHomeState);
                    Object rememberedValue8 = composerImpl2.R();
                    if (changed8 || rememberedValue8 == k1.j.a) {
                        rememberedValue8 =
                                new AnalyticsScreenEvent(appHomeState, 7);
                        composerImpl2.o0(rememberedValue8);
                    }
                    ErrorBodyReader.LabeledButton(
                            (LabelStyle) this.host,
                            0,
                            (ij.c_2) rememberedValue8,
                            false,
                            null,
                            composer2,
                            0,
                            58);
                    boolean changed9 = composerImpl2.g(appHomeState);
                    Object rememberedValue9 = composerImpl2.R();
                    if (changed9 || rememberedValue9 == k1.j.a) {
                        rememberedValue9 =
                                new AnalyticsScreenEvent(appHomeState, 8);
                        composerImpl2.o0(rememberedValue9);
                    }
                    ErrorBodyReader.LabeledButton(
                            (LabelStyle) this.sessionModel,
                            0,
                            (ij.c_2) rememberedValue9,
                            false,
                            null,
                            composer2,
                            0,
                            58);
                    boolean changed10 = composerImpl2.g(appHomeState);
                    Object rememberedValue10 = composerImpl2.R();
                    if (changed10 || rememberedValue10 == k1.j.a) {
                        rememberedValue10 =
                                new AnalyticsScreenEvent(appHomeState, 0);
                        composerImpl2.o0(rememberedValue10);
                    }
                    ErrorBodyReader.LabeledButton(
                            (LabelStyle) this.stateA,
                            0,
                            (ij.c_2) rememberedValue10,
                            false,
                            null,
                            composer2,
                            0,
                            58);
                    // The sixth handler also depends on the view model, context and function0,
                    // which is why it has a wider four-input check and uses MultiActionLambda with
                    // variant 6.
                    ReaderViewModel readerViewModel3 = this.onAction;
                    boolean changed11 =
                            composerImpl2.i(readerViewModel3)
                                    | composerImpl2.i(context2)
                                    | composerImpl2.g(function0)
                                    | composerImpl2.g(appHomeState);
                    Object rememberedValue11 = composerImpl2.R();
                    if (changed11 || rememberedValue11 == k1.j.a) {
                        rememberedValue11 =
                                new MultiActionLambda(
                                        readerViewModel3,
                                        context2,
                                        function0,
                                        appHomeState,
                                        6);
                        composerImpl2.o0(rememberedValue11);
                    }
                    ErrorBodyReader.LabeledButton(
                            (LabelStyle) this.stateB,
                            0,
                            (ij.c_2) rememberedValue11,
                            false,
                            null,
                            composer2,
                            0,
                            58);
                    // Seventh button: the handler wraps function1 and the state from detail, with
                    // variant 12. It is rebuilt when that state, onAction or function1 changes.
                    boolean changed12 =
                            composerImpl2.g(captchaResult2)
                                    | composerImpl2.i(
                                            (ReaderViewModel) this.onAction)
                                    | composerImpl2.g(function1);
                    Object rememberedValue12 =
                            composerImpl2.R();
                    if (changed12 || rememberedValue12 == k1.j.a) {
                        rememberedValue12 =
                                new LambdaDispatch(
                                        this.onAction,
                                        function1,
                                        captchaResult2,
                                        12);
                        composerImpl2.o0(rememberedValue12);
                    }
                    // Only this button passes a non-null fifth argument, built by u1.e_2.e from an
                    // ImageLoadContent over function1 and the same state. It also uses 199680 and
                    // 18 instead of 0 and 58.
                    ErrorBodyReader.LabeledButton(
                            (LabelStyle) this.stateC,
                            0,
                            (ij.c_2) rememberedValue12,
                            false,
                            u1.e_2.e(
                                    -1438368717,
                                    new ImageLoadContent(function1, captchaResult2, 0),
                                    composer2),
                            composer2,
                            199680,
                            18);
                    boolean changed13 = composerImpl2.g(appHomeState);
                    Object rememberedValue13 = composerImpl2.R();
                    if (changed13
                            || rememberedValue13
                                    == k1.j.a) {
                        rememberedValue13 =
                                new AnalyticsScreenEvent(appHomeState, 1);
                        composerImpl2.o0(rememberedValue13);
                    }
                    // Eighth and last button, labelled from stateD, which held labelStyle8.
                    ErrorBodyReader.LabeledButton(
                            (LabelStyle) this.stateD,
                            0,
                            (ij.c_2) rememberedValue13,
                            false,
                            null,
                            composer2,
                            0,
                            58);
                    // Called once, after the eighth button, so every button is emitted between the
                    // h0 call above and this call.
                    composerImpl2.q(true);
                    return unit;
                }
                // X path when U returns false, as in variant 0.
                composerImpl2.X();
                return unit;
            // Handles switchId 2 and any other value, although the constructors only ever set 0, 1
            // or 2.
            default:
                k1.k composer3 = (k1.k) obj;
                k1.h0_2 composerImpl4 = (k1.h0_2) composer3;
                if (composerImpl4.U(intValue & 1, (intValue & 3) != 2)) {
                    Context context3 = (Context) this.context;
                    // Fields are cast back to the types the variant-2 constructor stored: profile
                    // holds the StorageViewModel, host the AppHomeState, and sessionModel the
                    // FileObject.
                    StorageViewModel storageViewModel = (StorageViewModel) this.profile;
                    AppHomeState appHomeState2 = (AppHomeState) this.host;
                    String str = (String) this.detail;
                    FileObject fileObject = (FileObject) this.sessionModel;
                    ReaderViewModel readerViewModel4 = this.onAction;
                    // Eight of the action's twelve inputs are checked: the scope, context, both
                    // view models, the two strings, appHomeState and fileObject. stateA to stateD
                    // are not compared, so a new action is built only when one of those eight
                    // reports a change or the value read equals k1.j.a.
                    boolean changed14 =
                            composerImpl4.i((uj.y_2) this.scope)
                                    | composerImpl4.i(context3)
                                    | composerImpl4.i(readerViewModel4)
                                    | composerImpl4.i(storageViewModel)
                                    | composerImpl4.g(str)
                                    | composerImpl4.g((String) this.activity)
                                    | composerImpl4.g(appHomeState2)
                                    | composerImpl4.i(fileObject);
                    Object rememberedValue14 = composerImpl4.R();
                    k1.c_2 emptyMarker2 = k1.j.a;
                    if (changed14 || rememberedValue14 == emptyMarker2) {
                        // Arguments follow the same order in which the variant-2 constructor
                        // received them, so the object forwards its stored inputs to
                        // LaunchArchiveAction unchanged.
                        rememberedValue14 =
                                new LaunchArchiveAction(
                                        context3,
                                        storageViewModel,
                                        appHomeState2,
                                        (String) this.detail,
                                        (String) this.activity,
                                        (k1.y0_2) this.stateA,
                                        (k1.y0_2) this.stateB,
                                        (k1.y0_2) this.stateC,
                                        (k1.y0_2) this.stateD,
                                        (FileObject) this.sessionModel,
                                        this.onAction,
                                        (uj.y_2) this.scope);
                        composerImpl4.o0(rememberedValue14);
                    }
                    // a1.d1.o receives the remembered action as its first argument and
                    // LocalLibraryScreenKt.PlaceholderLambda as its fifth. 805306368 and 510 are
                    // passed as given.
                    a1.d1.o(
                            (ij.a_2) rememberedValue14,
                            null,
                            false,
                            null,
                            LocalLibraryScreenKt.PlaceholderLambda,
                            composer3,
                            805306368,
                            510);
                    // Unlike variant 1, no closing q call follows here, since this branch never
                    // calls h0.
                    return unit;
                }
                // X path when U returns false; no action is built.
                composerImpl4.X();
                return unit;
        }
    }
}
