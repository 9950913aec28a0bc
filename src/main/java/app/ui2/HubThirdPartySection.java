/*
 * Renders the third-party accounts item of a lazy list: a section title followed by a container
 * whose content is a HubBindingLambda. The twelve fields are handed on to that lambda unchanged,
 * so the container's content works on the same state holders, view models and activity this object
 * was built with.
 */
package app.ui2;

import android.app.Activity;
import android.content.Context;

import base.Unit;

import composables.ComposableLambdas;

import app.function.Function3;

import app.inject.ReaderViewModel;

import jvm.Intrinsics;

import app.reader.ComposeScope;

import resources.DocumentQueries;

import runtime.CaptchaResult;
import runtime.Composer;
import runtime.ComposerImpl;
import runtime.MutableState;

import app.theme.ImageResources;

import net.fenriria.app.R;
import net.fenriria.app.auth.hub.HubSessionViewModel;
import net.fenriria.app.auth.hub.HubUserProfile;

public final class HubThirdPartySection implements Function3 {
    public final CaptchaResult sessionState;
    public final ImageResources navigator;
    public final Context context;
    public final HubUserProfile profile;
    public final Activity activity;
    public final ReaderViewModel appViewModel;
    public final HubCaptchaViewModel actions;
    public final HubSessionViewModel hubViewModel;
    public final MutableState uploadError;
    public final MutableState avatarError;
    public final MutableState signInError;
    public final MutableState pendingDialog;

    public HubThirdPartySection(ImageResources navigator, Context context, HubUserProfile profile,
            CaptchaResult sessionState, Activity activity, ReaderViewModel appViewModel,
            HubCaptchaViewModel actions, HubSessionViewModel hubViewModel,
            MutableState uploadError, MutableState avatarError,
            MutableState signInError, MutableState pendingDialog) {
        this.navigator = navigator;
        this.context = context;
        this.profile = profile;
        this.sessionState = sessionState;
        this.activity = activity;
        this.appViewModel = appViewModel;
        this.actions = actions;
        this.hubViewModel = hubViewModel;
        this.uploadError = uploadError;
        this.avatarError = avatarError;
        this.signInError = signInError;
        this.pendingDialog = pendingDialog;
    }

    @Override
    public final Object invoke(Object item, Object composerArg, Object flagsArg) {
        ComposeScope scope = (ComposeScope) item;
        Composer composer = (Composer) composerArg;
        int flags = (Integer) flagsArg;
        Intrinsics.checkNotNullParameter(scope, "$this$item");
        // Mask 0x11 keeps bit 1 and the scope's unchanged bit 16; a result of exactly 16 means the
        // scope is unchanged and no forcing is requested, so the body is skipped.
        boolean changed = (flags & 0x11) != 16;
        int forceBit = flags & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(forceBit, changed)) {
            HubScreenContent.HubTitleText(DocumentQueries.stringResource(composer, R.string.hub_account_group_third_party), composer, 0);
            // A new HubBindingLambda is created on each run of the body and wrapped by
            // composableLambda under a fixed key before being passed as the container's content.
            HubScreenContent.HubSectionContainer(ComposableLambdas.composableLambda(1994096022, new HubBindingLambda(navigator, context, profile, sessionState, activity, appViewModel, actions, hubViewModel, uploadError, avatarError, signInError, pendingDialog), composer), composer, 6);
        } else {
            composerImpl.skipToGroupEnd();
        }
        // Always returns Unit, since the Function3 contract needs a value even though the item
        // only draws.
        return Unit.INSTANCE;
    }
}
