/*
 * Composable UI for the hub account area. renderAccountSection collects the session state and the
 * avatar-upload flag from HubSessionViewModel, sets up two chained activity-result launchers that
 * share one remembered state holder, and draws a loading row, the signed-out header or the
 * signed-in profile header. renderAvatarRow draws a 60-unit circular, clickable avatar, loaded
 * from the profile's URL or falling back to a bundled image, with a progress overlay while its
 * flag is set. renderHubSession forwards to renderProCard with logged-in flags. Each function uses
 * a restart group whose change bits decide whether the body runs.
 */
package app.ui2;

import app.tasks.ComposeScreenLambda;
import actions.ImagePickHandler;
import actions.LauncherResultHandler;
import app.tasks.SuspendTaskContinuation;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import asyncimage.AsyncImageKt;

import callbacks.VelocityTrackerKt;

import draw.ClipUtils;

import crashreport.event.AppContext;

import app.translate.stages.Icon2;

import app.function.Function0;
import app.function.Function1;
import app.function.Function2;

import graphics.Color2;
import graphics.RoundedShapes;

import helpers.FormatKt;

import app.home2.AppHomeState;

import image.ImageLoader;

import app.inject.ReaderViewModel;

import interaction.DragScope;

import jvm.Intrinsics;

import launchers.CollectionUtils;

import app.insets.AlignmentKeys;
import app.insets.BoxLayout;
import layouts.ColumnLayoutHelper;
import layouts.ColumnMeasurePolicy;
import app.insets.ColumnsAndRows;
import app.insets.RowLayoutHelper;
import layouts.RowMeasurePolicy;
import layouts.SpacingUtils;

import app.ui.CircularProgress;
import app.ui.ColorScheme2;
import app.ui.ComposeContentLambda;
import material.ComposeExceptions;
import app.ui.DialogComponents;
import material.HubActionLambda;
import app.ui.LambdaAction;
import app.ui.ThemeKeys;

import measure.ContentScale;
import measure.ContentScales;
import measure.MeasurePolicy;

import app.reading.HubMenuActions;

import node.ComposableFactory;
import node.ComposeNodeApplier;
import node.ComposeNodeHelper;
import node.ComposeNodeHolder;
import node.ComposeSetter;

import painting.Painter;

import request.ImageRequestBuilder;

import resources.DocumentQueries;

import result.ResultLauncher;

import runtime.CaptchaResult;
import runtime.Composer;
import runtime.ComposerEmpty;
import runtime.ComposerImpl;
import runtime.ComposerUtils;
import runtime.CompositionContext;
import runtime.CompositionLocalKey;
import runtime.EmptyValue;
import runtime.MutableState;
import runtime.RecomposeScope;

import shapes.CircleShapes;

import app.text.StringUtils;

import theme.ThemeColors;
import theme.ThemeDefaults;

import transform.RoundedCornersTransform;

import ui.Alignment;
import ui.BiasAlignment;
import ui.ColorPalette;
import ui.Modifier;
import ui.ModifierUtils;
import ui.VerticalAlignment;

import units.EventDispatcher;

import net.fenriria.app.R;
import net.fenriria.app.auth.hub.HubAvatarImageLoaderEntryPoint;
import net.fenriria.app.auth.hub.HubMediaUrls;
import net.fenriria.app.auth.hub.HubSessionState;
import net.fenriria.app.auth.hub.HubSessionViewModel;
import net.fenriria.app.auth.hub.HubUserProfile;

public abstract class HubAccountComposables {
    /**
     * Draws the avatar box for a profile; z both disables the click and shows the spinner overlay,
     * and i carries the caller's change bits.
     */
    public static final void renderAvatarRow(final HubUserProfile hubUserProfile, final boolean z, final Function0 function0, Composer composer, final int i) {
        Intrinsics.checkNotNullParameter(hubUserProfile, "profile");
        Intrinsics.checkNotNullParameter(function0, "onClick");
        ComposerImpl startRestartGroup = (ComposerImpl) composer;
        startRestartGroup.startRestartGroup(-1402943364);
        // Each argument adds two bits to the caller's bits in i: 4, 32 or 256 when the composer
        // reports it changed, else 2, 16 or 128. Masking with 147 keeps those unchanged bits plus
        // bit 1, so with i = 0 and nothing changed the value is 146 and the body is skipped.
        int i2 = i | (startRestartGroup.changed(hubUserProfile) ? 4 : 2) | (startRestartGroup.changedBoolean(z) ? 32 : 16)
                | (startRestartGroup.changedInstance(function0) ? 256 : 128);
        if (startRestartGroup.shouldExecute(i2 & 1, (i2 & 147) != 146)) {
            Context context = (Context) startRestartGroup.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            // Bundled default avatar painter, used when the profile has no usable avatar URL and
            // also handed to the async image.
            Painter stringResource = AppContext.painterResource(R.drawable.ic_hub_default_avatar, startRestartGroup, 0);
            String stringResource2 = DocumentQueries.stringResource(startRestartGroup, R.string.hub_avatar_change_cd);
            String str = hubUserProfile.getAvatar();
            // A whitespace-only avatar such as "  " trims to an empty string and becomes null, so
            // it takes the same path as a missing avatar.
            if (str != null) {
                str = StringUtils.trim(str).toString();
                if (str.length() <= 0) {
                    str = null;
                }
            }
            final String str2 = str;
            float f1 = 60;
            ColorPalette palette = ColorPalette.INSTANCE;
            Modifier clipped = ClipUtils.clip(SpacingUtils.size(palette, f1), CircleShapes.circle);
            // The avatar is clickable only while z is false, which is also when no progress
            // overlay is drawn.
            boolean enabled = !z;
            Object interactionValue = startRestartGroup.rememberedValue();
            EmptyValue empty = ComposerEmpty.EMPTY;
            Modifier then = Icon2.clickable(clipped,
                    (DragScope) (interactionValue == empty ? FormatKt.rememberInteractionSource(startRestartGroup) : interactionValue),
                    null, enabled, null, function0, 24);
            BiasAlignment center = Alignment.center;
            MeasurePolicy boxPolicy = BoxLayout.boxPolicy(center, false);
            // The box node is emitted by hand: start a reusable node, create it on first insertion
            // or reuse the existing one, then set measure policy, composition context and hash,
            // run initNode, and set the materialized modifier last.
            int hashCode = Long.hashCode(startRestartGroup.compositeKey);
            CompositionContext compositionContext = startRestartGroup.getCompositionContext();
            Modifier materialize = ModifierUtils.materialize(then, startRestartGroup);
            ComposeNodeHolder.Companion.getClass();
            ComposableFactory factory = ComposeNodeHelper.factory;
            startRestartGroup.startReusableNode();
            if (startRestartGroup.inserting) {
                startRestartGroup.createNode(factory);
            } else {
                startRestartGroup.useNode();
            }
            ComposeSetter setMeasurePolicy = ComposeNodeHelper.setMeasurePolicy;
            ComposerUtils.setValue(setMeasurePolicy, boxPolicy, startRestartGroup);
            ComposeSetter setCompositionContext = ComposeNodeHelper.setCompositionContext;
            ComposerUtils.setValue(setCompositionContext, compositionContext, startRestartGroup);
            ComposeSetter setHash = ComposeNodeHelper.setHash;
            ComposerUtils.setValue(setHash, Integer.valueOf(hashCode), startRestartGroup);
            ComposeNodeApplier applyNode = ComposeNodeHelper.applyNode;
            ComposerUtils.initNode(startRestartGroup, applyNode);
            ComposeSetter setModifier = ComposeNodeHelper.setModifier;
            ComposerUtils.setValue(setModifier, materialize, startRestartGroup);
            ContentScale crop = ContentScales.crop;
            // Without a URL the bundled painter fills the box, cropped; the distinct
            // replaceable-group keys keep the two branches' slots apart when the avatar appears or
            // disappears.
            if (str2 == null) {
                startRestartGroup.startReplaceableGroup(574484331);
                Icon2.image(stringResource, stringResource2, SpacingUtils.fillMaxSize, null, crop, 0.0f, null, startRestartGroup, 24968, 104);
                startRestartGroup.endReplaceableGroup(false);
            } else {
                startRestartGroup.startReplaceableGroup(574732207);
                // The URL resolved against the hub API base is cached in the slot table and
                // recomputed only when the trimmed avatar string changes.
                boolean changed = startRestartGroup.changed(str2);
                Object rememberedValue = startRestartGroup.rememberedValue();
                if (changed || rememberedValue == empty) {
                    rememberedValue = HubMediaUrls.INSTANCE.resolveAgainstHubApiBase(str2);
                    startRestartGroup.updateRememberedValue(rememberedValue);
                }
                String str3 = (String) rememberedValue;
                // The image loader is looked up through HubAvatarImageLoaderEntryPoint on the
                // application context and kept until the local context changes.
                boolean changed2 = startRestartGroup.changed(context);
                Object rememberedValue2 = startRestartGroup.rememberedValue();
                if (changed2 || rememberedValue2 == empty) {
                    Context applicationContext = context.getApplicationContext();
                    Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                    rememberedValue2 = ((HubAvatarImageLoaderEntryPoint) com.bumptech.glide.e_2.p(applicationContext, HubAvatarImageLoaderEntryPoint.class)).hubAvatarImageLoader();
                    startRestartGroup.updateRememberedValue(rememberedValue2);
                }
                ImageLoader imageLoader = (ImageLoader) rememberedValue2;
                // A new request is built on every run of this branch, pointing at the resolved URL
                // with a rounded-corners transformation.
                ImageRequestBuilder requestBuilder = new ImageRequestBuilder(context);
                requestBuilder.data = str3;
                requestBuilder.transformation = new RoundedCornersTransform(100);
                AsyncImageKt.asyncImage(requestBuilder.build(), stringResource2, imageLoader, SpacingUtils.fillMaxSize, stringResource, stringResource, null, null, null, null, crop, startRestartGroup, 297984, 48, 128960);
                startRestartGroup.endReplaceableGroup(false);
            }
            // While z is true a second box fills the avatar with the primary color at 45% alpha
            // and centers a 28-unit accent progress indicator over the image.
            if (z) {
                startRestartGroup.startReplaceableGroup(575566417);
                Modifier background = Icon2.background(SpacingUtils.fillMaxSize, Color2.withAlpha(Color2.primaryColor, 0.45f), RoundedShapes.defaultShape);
                MeasurePolicy boxPolicy2 = BoxLayout.boxPolicy(center, false);
                int hashCode2 = Long.hashCode(startRestartGroup.compositeKey);
                CompositionContext compositionContext2 = startRestartGroup.getCompositionContext();
                Modifier materialize2 = ModifierUtils.materialize(background, startRestartGroup);
                startRestartGroup.startReusableNode();
                if (startRestartGroup.inserting) {
                    startRestartGroup.createNode(factory);
                } else {
                    startRestartGroup.useNode();
                }
                ComposerUtils.setValue(setMeasurePolicy, boxPolicy2, startRestartGroup);
                ComposerUtils.setValue(setCompositionContext, compositionContext2, startRestartGroup);
                FormatKt.setNodeValue(hashCode2, startRestartGroup, setHash, startRestartGroup, applyNode);
                ComposerUtils.setValue(setModifier, materialize2, startRestartGroup);
                CircularProgress.indicator(SpacingUtils.size(palette, 28), Color2.accentColor, 2, 0L, 0, startRestartGroup, 438, 24);
                // The first call closes the overlay box node and the second its replaceable group;
                // the same pairing ends the outer box below.
                startRestartGroup.endReplaceableGroup(true);
                startRestartGroup.endReplaceableGroup(false);
            } else {
                // An empty group is still opened in the false case so either branch occupies
                // exactly one group in the slot table.
                startRestartGroup.startReplaceableGroup(575992140);
                startRestartGroup.endReplaceableGroup(false);
            }
            startRestartGroup.endReplaceableGroup(true);
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        // endRestartGroup returns null when nothing here can be invalidated; otherwise the update
        // block re-runs this function with the same profile, flag, callback and bits.
        RecomposeScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateBlock = new ComposeContentLambda(hubUserProfile, z, function0, i, 3);
        }
    }

    /**
     * Chooses what the account section shows from the hub session state, rebuilding callbacks only
     * when the instances they capture change.
     */
    public static final void renderAccountSection(final HubSessionViewModel hubSessionViewModel, final AppHomeState appHomeState, final ReaderViewModel readerViewModel, Composer composer, final int i) {
        Intrinsics.checkNotNullParameter(appHomeState, "appHomeState");
        Intrinsics.checkNotNullParameter(readerViewModel, "appViewModel");
        ComposerImpl startRestartGroup = (ComposerImpl) composer;
        startRestartGroup.startRestartGroup(1885009558);
        int i2 = i | (startRestartGroup.changedInstance(hubSessionViewModel) ? 4 : 2) | (startRestartGroup.changed(appHomeState) ? 32 : 16)
                | (startRestartGroup.changedInstance(readerViewModel) ? 256 : 128);
        if (startRestartGroup.shouldExecute(i2 & 1, (i2 & 147) != 146)) {
            // Both flows are collected into state objects; reading their values below makes this
            // group recompose when the session or the upload flag changes.
            final CaptchaResult collectAsState = ComposerUtils.collectAsState(hubSessionViewModel.getSessionState(), startRestartGroup);
            final CaptchaResult collectAsState2 = ComposerUtils.collectAsState(hubSessionViewModel.getAvatarUploading(), startRestartGroup);
            final Context context = (Context) startRestartGroup.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            // Shifting right by 3 and masking with 14 moves appHomeState's two bits into the first
            // parameter slot: a changed appHomeState contributes 32, and 32 >> 3 = 4.
            final Function0 rememberCallback = VelocityTrackerKt.rememberCallback(appHomeState, startRestartGroup, (i2 >> 3) & 14);
            // A state holder starting at null, created once and handed to both launcher callbacks,
            // so they read and write the same value.
            Object rememberedValue = startRestartGroup.rememberedValue();
            EmptyValue empty = ComposerEmpty.EMPTY;
            if (rememberedValue == empty) {
                rememberedValue = ComposerUtils.mutableStateOf(null);
                startRestartGroup.updateRememberedValue(rememberedValue);
            }
            final MutableState mutableState = (MutableState) rememberedValue;
            // The upload-failure message is resolved here in composition so the result callback
            // receives it as a plain string; a change of text rebuilds that callback.
            final String stringResource = DocumentQueries.stringResource(startRestartGroup, R.string.hub_avatar_upload_failed);
            // The effect is keyed on both view models and its suspend block is recreated only when
            // either instance changes; the bitwise | evaluates both changedInstance checks on
            // every run.
            boolean changedInstance = startRestartGroup.changedInstance(hubSessionViewModel) | startRestartGroup.changedInstance(readerViewModel);
            Object rememberedValue2 = startRestartGroup.rememberedValue();
            if (changedInstance || rememberedValue2 == empty) {
                rememberedValue2 = new SuspendTaskContinuation(hubSessionViewModel, readerViewModel, null, 28);
                startRestartGroup.updateRememberedValue(rememberedValue2);
            }
            ComposerUtils.effect(hubSessionViewModel, readerViewModel, (Function2) rememberedValue2, startRestartGroup);
            androidx.fragment.app.x0_2 startContract = new androidx.fragment.app.x0_2(5);
            boolean changedStart = startRestartGroup.changedInstance(hubSessionViewModel) | startRestartGroup.changed(stringResource)
                    | startRestartGroup.changedInstance(readerViewModel);
            Object startCallback = startRestartGroup.rememberedValue();
            if (changedStart || startCallback == empty) {
                startCallback = new LauncherResultHandler(hubSessionViewModel, stringResource, readerViewModel, mutableState, 7);
                startRestartGroup.updateRememberedValue(startCallback);
            }
            // The first launcher's result callback gets the hub view model, the failure message,
            // the reader view model and the shared holder, and the launcher is kept across
            // recompositions.
            ResultLauncher startResultLauncher = CollectionUtils.rememberSaveable(startContract, (Function1) startCallback, startRestartGroup);
            androidx.fragment.app.x0_2 pickContract = new androidx.fragment.app.x0_2(3);
            // The pick launcher's callback captures the first launcher, so that launcher must be
            // created before this point, and the callback is rebuilt whenever it is replaced.
            boolean changedPick = startRestartGroup.changedInstance(context) | startRestartGroup.changedInstance(startResultLauncher);
            Object pickCallback = startRestartGroup.rememberedValue();
            if (changedPick || pickCallback == empty) {
                pickCallback = new ImagePickHandler(context, startResultLauncher, mutableState, 14);
                startRestartGroup.updateRememberedValue(pickCallback);
            }
            ResultLauncher pickImageLauncher = CollectionUtils.rememberSaveable(pickContract, (Function1) pickCallback, startRestartGroup);
            HubSessionState hubSessionState = (HubSessionState) collectAsState.getValue();
            // Loading and LoggedOut are singleton instances compared by equality; LoggedIn is
            // matched by type further down.
            boolean loading = Intrinsics.areEqual(hubSessionState, HubSessionState.Loading.INSTANCE);
            ColorPalette palette = ColorPalette.INSTANCE;
            if (loading) {
                startRestartGroup.startReplaceableGroup(-375284141);
                CompositionLocalKey compositionLocalKey = ThemeKeys.LocalColors;
                ColorScheme2 colorScheme2 = (ColorScheme2) startRestartGroup.consume(compositionLocalKey);
                Modifier fillMaxWidth = SpacingUtils.fillMaxWidth(palette, 1.0f);
                // The same 12 units serve as the row's padding and as the gap between spinner and
                // label.
                float f1 = 12;
                Modifier padded = ColumnsAndRows.padded(fillMaxWidth, 0.0f, 0.0f, 0.0f, f1, 7);
                VerticalAlignment alignment = Alignment.centerVertically;
                RowMeasurePolicy rowPolicy = RowLayoutHelper.rememberRowPolicy(AlignmentKeys.arrangementStart, alignment, startRestartGroup, 48);
                int hashCode = Long.hashCode(startRestartGroup.compositeKey);
                CompositionContext compositionContext = startRestartGroup.getCompositionContext();
                Modifier materialize = ModifierUtils.materialize(padded, startRestartGroup);
                ComposeNodeHolder.Companion.getClass();
                ComposableFactory factory = ComposeNodeHelper.factory;
                startRestartGroup.startReusableNode();
                if (startRestartGroup.inserting) {
                    startRestartGroup.createNode(factory);
                } else {
                    startRestartGroup.useNode();
                }
                ComposerUtils.setValue(ComposeNodeHelper.setMeasurePolicy, rowPolicy, startRestartGroup);
                ComposerUtils.setValue(ComposeNodeHelper.setCompositionContext, compositionContext, startRestartGroup);
                ComposerUtils.setValue(ComposeNodeHelper.setHash, Integer.valueOf(hashCode), startRestartGroup);
                ComposerUtils.initNode(startRestartGroup, ComposeNodeHelper.applyNode);
                ComposerUtils.setValue(ComposeNodeHelper.setModifier, materialize, startRestartGroup);
                Modifier indicatorSize = SpacingUtils.size(palette, 22);
                ColorScheme2 defaultColors = ThemeDefaults.colors;
                Intrinsics.checkNotNullParameter(colorScheme2, "<this>");
                // A 22-unit progress indicator sits before the loading label, which uses 14 sp
                // text in the content color at 75% alpha.
                CircularProgress.indicator(indicatorSize, ThemeColors.progressColor, 2, 0L, 0, startRestartGroup, 390, 24);
                ColumnsAndRows.spacer(SpacingUtils.size(palette, f1), startRestartGroup);
                String stringResource2 = DocumentQueries.stringResource(startRestartGroup, R.string.hub_account_loading);
                long sp = EventDispatcher.toSp(14);
                DialogComponents.text(stringResource2, null, Color2.withAlpha(((ColorScheme2) startRestartGroup.consume(compositionLocalKey)).getContentColor(), 0.75f), sp, null, null, 0L, null, null, 0L, 2,
                        false, 2, 0, null, null, startRestartGroup, 3072, 3120, 120818);
                startRestartGroup.endReplaceableGroup(true);
                startRestartGroup.endReplaceableGroup(false);
            } else if (Intrinsics.areEqual(hubSessionState, HubSessionState.LoggedOut.INSTANCE)) {
                startRestartGroup.startReplaceableGroup(-981909001);
                // The sign-in action wraps the remembered callback and is rebuilt only when that
                // callback changes.
                boolean changed2 = startRestartGroup.changed(rememberCallback);
                Object rememberedValue3 = startRestartGroup.rememberedValue();
                if (changed2 || rememberedValue3 == empty) {
                    rememberedValue3 = new HubActionLambda(4, rememberCallback);
                    startRestartGroup.updateRememberedValue(rememberedValue3);
                }
                SettingsProSectionKt.renderSignedOutHeader((Function0) rememberedValue3, startRestartGroup, 0);
                startRestartGroup.endReplaceableGroup(false);
            } else {
                // Any other session subtype throws, so a new HubSessionState variant needs its own
                // branch here.
                if (!(hubSessionState instanceof HubSessionState.LoggedIn)) {
                    throw ComposeExceptions.noBranchMatched(startRestartGroup, -981938067, false);
                }
                startRestartGroup.startReplaceableGroup(-374248245);
                Modifier fillMaxWidth = SpacingUtils.fillMaxWidth(palette, 1.0f);
                ColumnMeasurePolicy columnPolicy = ColumnLayoutHelper.rememberColumnPolicy(AlignmentKeys.arrangementSpaceBetween, Alignment.start, startRestartGroup, 0);
                int hashCode2 = Long.hashCode(startRestartGroup.compositeKey);
                CompositionContext compositionContext2 = startRestartGroup.getCompositionContext();
                Modifier materialize2 = ModifierUtils.materialize(fillMaxWidth, startRestartGroup);
                ComposeNodeHolder.Companion.getClass();
                ComposableFactory factory2 = ComposeNodeHelper.factory;
                startRestartGroup.startReusableNode();
                if (startRestartGroup.inserting) {
                    startRestartGroup.createNode(factory2);
                } else {
                    startRestartGroup.useNode();
                }
                ComposerUtils.setValue(ComposeNodeHelper.setMeasurePolicy, columnPolicy, startRestartGroup);
                ComposerUtils.setValue(ComposeNodeHelper.setCompositionContext, compositionContext2, startRestartGroup);
                ComposerUtils.setValue(ComposeNodeHelper.setHash, Integer.valueOf(hashCode2), startRestartGroup);
                ComposerUtils.initNode(startRestartGroup, ComposeNodeHelper.applyNode);
                ComposerUtils.setValue(ComposeNodeHelper.setModifier, materialize2, startRestartGroup);
                // Signed-in layout: a full-width column whose only child is the profile header.
                HubSessionState.LoggedIn loggedIn = (HubSessionState.LoggedIn) hubSessionState;
                final HubUserProfile hubUserProfile = loggedIn.getProfile();
                // Current avatar-upload flag, passed to the header as its busy state.
                boolean booleanValue = ((Boolean) collectAsState2.getValue()).booleanValue();
                // The avatar click action captures the pick launcher and the upload-flag state,
                // and is rebuilt when either changes.
                boolean changed3 = startRestartGroup.changed(collectAsState2) | startRestartGroup.changedInstance(pickImageLauncher);
                Object rememberedValue4 = startRestartGroup.rememberedValue();
                if (changed3 || rememberedValue4 == empty) {
                    rememberedValue4 = new LambdaAction(pickImageLauncher, collectAsState2, 7);
                    startRestartGroup.updateRememberedValue(rememberedValue4);
                }
                Function0 function0 = (Function0) rememberedValue4;
                // Masking with 112 isolates appHomeState's bits; they equal 32 when the composer
                // reported it changed, so the menu action is rebuilt then or on first run, while
                // 16 keeps the cached action.
                boolean z3 = (i2 & 112) == 32;
                Object rememberedValue5 = startRestartGroup.rememberedValue();
                if (z3 || rememberedValue5 == empty) {
                    rememberedValue5 = new HubMenuActions(appHomeState, 5);
                    startRestartGroup.updateRememberedValue(rememberedValue5);
                }
                Function0 menuAction = (Function0) rememberedValue5;
                HubUserProfile profile1 = loggedIn.getProfile();
                String signedIn = DocumentQueries.stringResource(startRestartGroup, R.string.hub_account_signed_in);
                // Display name: nickname, else e-mail, else the generic "signed in" label
                String nickname = profile1.getNickname();
                // isBlank treats whitespace-only values as missing: a nickname of " " with a null
                // e-mail ends with the signed-in label.
                if (nickname == null || StringUtils.isBlank(nickname)) {
                    nickname = profile1.getEmail();
                    if (nickname == null || StringUtils.isBlank(nickname)) {
                        nickname = signedIn;
                    }
                }
                // hubUserProfile and profile1 come from the same LoggedIn state, so the header
                // gets the profile its display name was taken from.
                SettingsProSectionKt.renderProfileHeader(hubUserProfile, booleanValue, function0, menuAction, nickname, startRestartGroup, 0);
                startRestartGroup.endReplaceableGroup(true);
                startRestartGroup.endReplaceableGroup(false);
            }
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        // Stores a block that re-invokes this function with the same view models, home state and
        // bits.
        RecomposeScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateBlock = new ComposeScreenLambda(hubSessionViewModel, appHomeState, readerViewModel, i, 17);
        }
    }

    /**
     * Thin wrapper that derives logged-in flags from the session and passes everything on to
     * renderProCard.
     */
    public static final void renderHubSession(final HubSessionState hubSessionState, final AppHomeState appHomeState, final String str, Composer composer, final int i) {
        Intrinsics.checkNotNullParameter(hubSessionState, "hubSession");
        Intrinsics.checkNotNullParameter(appHomeState, "appHomeState");
        ComposerImpl composer2 = (ComposerImpl) composer;
        composer2.startRestartGroup(-894733020);
        int i2 = (composer2.changed(hubSessionState) ? 4 : 2) | i | (composer2.changed(appHomeState) ? 32 : 16)
                | (composer2.changed(str) ? 256 : 128);
        if (composer2.shouldExecute(i2 & 1, (i2 & 147) != 146)) {
            boolean loggedIn = hubSessionState instanceof HubSessionState.LoggedIn;
            // The bits are reordered for renderProCard's parameter order: appHomeState moves from
            // slot two to one (>> 3, mask 14), the session from slot one to two (<< 3, mask 112),
            // and str stays in slot three (mask 896); a changed session gives 4, and 4 << 3 = 32.
            SettingsProSectionKt.renderProCard(appHomeState, hubSessionState, str, loggedIn, !loggedIn, composer2, ((i2 >> 3) & 14) | ((i2 << 3) & 112) | (i2 & 896));
        } else {
            composer2.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateBlock = new ComposeScreenLambda(hubSessionState, appHomeState, str, i, 16);
        }
    }
}
