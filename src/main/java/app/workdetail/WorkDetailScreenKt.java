/*
 * Renders the detail screen for one work and holds two plain helpers, one for sharing and one for
 * toggling a favorite. WorkDetailScreen resolves five view models, collects their flows as state
 * and remembers dialog, password and prompt state. It then starts the effects and builds a
 * full-screen box whose content follows the ui state: a loader, an error message, or the loaded
 * body with a bottom action bar. On top of that it may place a feedback dialog and a file password
 * dialog, each shown only while its remembered state holds a non-null value. WorkDetailBody lays
 * out the scrolling detail column from the values and callbacks it is given.
 */
package app.workdetail;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;

import java.io.File;
import java.util.List;

import appstate.AppViewModel;
import blur.BlurKt;
import blur.BlurState;
import callbacks.NoOpAction;
import composable.ComposableLambdas;
import core.Result;
import core.Unit;
import coroutines.EmptyCoroutineContext;
import app.ipc.DiHelpers;
import extras.CreationExtras;
import extras.EmptyExtras;
import foundation.FoundationModifiers;
import app.function.Function0;
import app.function.Function1;
import app.function.Function2;
import app.function.Function3;
import graphics.Colors;
import app.home2.AppHomeState;
import jobs.Builders;
import jobs.CoroutineScope;
import jvm.Intrinsics;
import jvm.Reflection;
import lambdas.GroupedAction;
import lambdas.GroupedCallback;
import lambdas.GroupedHandler;
import lambdas.GroupedLaunch;
import lambdas.GroupedTask;
import layout.Arrangements;
import layout.BoxLayouts;
import layout.BoxScopeInstance;
import layout.ColumnLayouts;
import layout.ColumnPolicy;
import layout.FillModifier;
import layout.LayoutModifiers;
import layout.PaddingValues;
import layout.SizeModifiers;
import library.LibraryTexts;
import app.filebrowser.PasswordDialogContent;
import app.filebrowser.RemoteLibraryViewModel;
import material.AlertDialogKt;
import material.ColorScheme;
import material.ColorSchemeLocals;
import material.DialogButtonContent;
import material.MaterialAction;
import material.TextKt;
import app.ui.Typography;
import material.TypographyLocals;
import measure.MeasurePolicy;
import nav.NavActions;
import navigation.NavigateAction;
import node.UiNodeFactory;
import node.UiNodeOps;
import node.UiNodeSetter;
import node.UiNodeUpdate;
import nodes.NodeUpdates;
import reader.LoadWorkEffect;
import reader.ReaderViewModel;
import resources.StringResources;
import routes.RouteAction;
import runtime.Composer;
import runtime.ComposerEngine;
import runtime.CompositionLocal;
import runtime.Composers;
import runtime.EmptyMarker;
import runtime.LocalMap;
import runtime.MutableState;
import runtime.PersistentLocalMap;
import runtime.RecomposeScope;
import runtime.RuntimeKt;
import runtime.State;
import app.workdetail.WorkDetailAction;
import scope.KoinScope;
import app.history.ui.StateAction;
import state.ToastAction;
import app.archive.StorageViewModel;
import text.StringsKt;
import app.insets.Alignments;
import ui.BoxAlignment;
import ui.EmptyModifier;
import ui.HorizontalAlignment;
import ui.Modifier;
import ui.ModifierMaterializer;
import viewmodel.LocalViewModelStoreOwner;

import net.fenriria.app.R;
import net.fenriria.app.auth.hub.HubSessionState;
import net.fenriria.app.auth.hub.HubSessionViewModel;
import net.fenriria.app.model.FileObject;

/**
 * Has only static members and is abstract, so it is never instantiated; every entry point takes
 * its state and callbacks as arguments.
 */
public abstract class WorkDetailScreenKt {

    /**
     * Writes value into flagState, so any composition that reads that state sees the new value on
     * its next pass; nothing else is touched.
     */
    public static final void setFlag(MutableState flagState, boolean value) {
        flagState.setValue(value);
    }

    /**
     * Shares the work's display title and id as plain text through the system chooser. For
     * example, title "Moon" and id "w42" give the text "Moon\nw42". Any Throwable from building or
     * starting the intent is caught and kept in result, so the caller never sees an exception. On
     * failure the work id is logged and shareUnavailable is shown as a toast.
     */
    public static final void shareWorkDetail(Context context, String shareUnavailable, WorkDetailDto detail) {
        String title = WorkDetailContent.displayTitle(detail);
        // Read once so that the share text and the failure log carry the same id.
        String workId = detail.workId;
        String shareText = title + "\n" + workId;
        Object result;
        try {
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("text/plain");
            intent.putExtra("android.intent.extra.TEXT", shareText);
            // The chooser title comes from a string resource and the activity is started from the
            // given context; anything this throws lands in the catch below.
            context.startActivity(Intent.createChooser(intent, context.getString(R.string.work_detail_share)));
            result = Unit.INSTANCE;
        } catch (Throwable th) {
            // The failure is stored instead of rethrown so that the single check below handles
            // every error path.
            result = com.bumptech.glide.e_2.k(th);
        }
        // On the success path result was set to Unit, so this check finds no failure and the log
        // and toast are skipped.
        Throwable failure = Result.exceptionOrNull(result);
        if (failure != null) {
            String message = "share work detail failed workId=" + workId;
            Log.e("WorkDetailScreen", message, failure);
            // Duration 0 is Toast.LENGTH_SHORT.
            Toast.makeText(context, shareUnavailable, 0).show();
        }
    }

    /**
     * Composable entry point for the work identified by workId; returnTo is handed to the return
     * effect and the return action. The five view model parameters are optional: unless bit 0 of
     * changed is set and the defaults are still valid, each one is resolved again from the current
     * ViewModelStoreOwner. When nothing changed, the body is skipped, the passed view models are
     * kept, and a restart block with the same arguments is registered so a later recomposition can
     * rerun this call.
     */
    public static final void WorkDetailScreen(AppHomeState appHomeState, AppViewModel appViewModel, String workId,
            String returnTo, WorkDetailViewModel viewModel, HubSessionViewModel hubSessionViewModel,
            StorageViewModel storageViewModel, RemoteLibraryViewModel remoteLibraryViewModel,
            ReaderViewModel readingProgressViewModel, Composer composer, int changed) {
        // Shared by the bottom action bar and the feedback dialog, which are both aligned to the
        // bottom centre of their box.
        BoxAlignment bottomCenter = Alignments.BOTTOM_CENTER;
        ComposerEngine engine = (ComposerEngine) composer;
        engine.startRestartGroup(-571448250);
        // Each parameter owns a three-bit slot in dirty. appHomeState uses bits 1-3 (4 when
        // changed, 2 when the same), appViewModel uses bits 4-6 (32/16), workId uses bits 7-9
        // (256/128) and returnTo uses bits 10-12 (2048/1024). changed compares by equality, while
        // changedInstance compares identity. OR-ing in 0x2492000 writes the 'same' value into the
        // five view model slots, so those parameters never force work on their own.
        int dirty = changed | (engine.changed(appHomeState) ? 4 : 2) | (engine.changedInstance(appViewModel) ? 32 : 16)
                | (engine.changed(workId) ? 256 : 128) | (engine.changed(returnTo) ? 2048 : 1024) | 0x2492000;
        WorkDetailViewModel detailModel;
        HubSessionViewModel sessionModel;
        StorageViewModel storageModel;
        RemoteLibraryViewModel libraryModel;
        ReaderViewModel progressModel;
        // 38347922 is 0x2492492, which is the mask without bit 0, so the second argument is false
        // only when bit 0 is clear and every slot reads 'same'. For example, a new workId sets 256
        // instead of 128 in its slot, the comparison differs, and the body executes.
        if (engine.shouldExecute(dirty & 1, (0x2492493 & dirty) != 38347922)) {
            engine.startDefaults();
            int flags;
            // When bit 0 of changed is set and the defaults are valid, the defaults group is
            // skipped and the passed view models are used as they stand; otherwise all five are
            // looked up again.
            if ((changed & 1) != 0 && !engine.getDefaultsInvalid()) {
                engine.skipToGroupEnd();
                // 0xf0001fff keeps bits 0-12 and 28-31 and clears 13-27, so later slot tests see
                // only appHomeState, appViewModel, workId and returnTo.
                flags = dirty & 0xf0001fff;
                detailModel = viewModel;
                sessionModel = hubSessionViewModel;
                storageModel = storageViewModel;
                libraryModel = remoteLibraryViewModel;
                progressModel = readingProgressViewModel;
            } else {
                // Default view models are resolved from the scope of the current ViewModelStoreOwner
                ViewModelStoreOwner detailOwner = LocalViewModelStoreOwner.getCurrent(engine);
                // Without an owner no view model can be resolved, so composition stops here; the
                // same guard runs before each of the five lookups.
                if (detailOwner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                KoinScope detailScope = DiHelpers.currentScope(detailOwner, engine);
                // Owners that provide default creation extras pass them on to the lookup; any
                // other owner gets empty extras.
                CreationExtras detailExtras = detailOwner instanceof HasDefaultViewModelProviderFactory
                        ? ((HasDefaultViewModelProviderFactory) detailOwner).getDefaultViewModelCreationExtras()
                        : EmptyExtras.INSTANCE;
                // The lookup result is cast to the class it was asked for. The same owner, scope,
                // extras and lookup steps repeat below for the session, storage, library and
                // progress view models.
                detailModel = (WorkDetailViewModel) com.facebook.imagepipeline.nativecode.b_2.M(
                        Reflection.getOrCreateKotlinClass(WorkDetailViewModel.class), detailOwner, detailScope,
                        detailExtras, engine);
                ViewModelStoreOwner sessionOwner = LocalViewModelStoreOwner.getCurrent(engine);
                if (sessionOwner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                KoinScope sessionScope = DiHelpers.currentScope(sessionOwner, engine);
                CreationExtras sessionExtras = sessionOwner instanceof HasDefaultViewModelProviderFactory
                        ? ((HasDefaultViewModelProviderFactory) sessionOwner).getDefaultViewModelCreationExtras()
                        : EmptyExtras.INSTANCE;
                sessionModel = (HubSessionViewModel) com.facebook.imagepipeline.nativecode.b_2.M(
                        Reflection.getOrCreateKotlinClass(HubSessionViewModel.class), sessionOwner, sessionScope,
                        sessionExtras, engine);
                // The storage and library view models are used only by the read actions and by the
                // confirm content of the file password dialog.
                ViewModelStoreOwner storageOwner = LocalViewModelStoreOwner.getCurrent(engine);
                if (storageOwner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                KoinScope storageScope = DiHelpers.currentScope(storageOwner, engine);
                CreationExtras storageExtras = storageOwner instanceof HasDefaultViewModelProviderFactory
                        ? ((HasDefaultViewModelProviderFactory) storageOwner).getDefaultViewModelCreationExtras()
                        : EmptyExtras.INSTANCE;
                storageModel = (StorageViewModel) com.facebook.imagepipeline.nativecode.b_2.M(
                        Reflection.getOrCreateKotlinClass(StorageViewModel.class), storageOwner, storageScope,
                        storageExtras, engine);
                ViewModelStoreOwner libraryOwner = LocalViewModelStoreOwner.getCurrent(engine);
                if (libraryOwner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                KoinScope libraryScope = DiHelpers.currentScope(libraryOwner, engine);
                CreationExtras libraryExtras = libraryOwner instanceof HasDefaultViewModelProviderFactory
                        ? ((HasDefaultViewModelProviderFactory) libraryOwner).getDefaultViewModelCreationExtras()
                        : EmptyExtras.INSTANCE;
                libraryModel = (RemoteLibraryViewModel) com.facebook.imagepipeline.nativecode.b_2.M(
                        Reflection.getOrCreateKotlinClass(RemoteLibraryViewModel.class), libraryOwner, libraryScope,
                        libraryExtras, engine);
                // The progress view model supplies lastReadAt and is used by the continue-reading
                // effect, the read actions and the file dialog.
                ViewModelStoreOwner progressOwner = LocalViewModelStoreOwner.getCurrent(engine);
                if (progressOwner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                KoinScope progressScope = DiHelpers.currentScope(progressOwner, engine);
                CreationExtras progressExtras = progressOwner instanceof HasDefaultViewModelProviderFactory
                        ? ((HasDefaultViewModelProviderFactory) progressOwner).getDefaultViewModelCreationExtras()
                        : EmptyExtras.INSTANCE;
                progressModel = (ReaderViewModel) com.facebook.imagepipeline.nativecode.b_2.M(
                        Reflection.getOrCreateKotlinClass(ReaderViewModel.class), progressOwner, progressScope,
                        progressExtras, engine);
                // Applies the same masking as the skip branch, so both branches leave flags in the
                // same form for the slot tests that follow.
                flags = dirty & 0xf0001fff;
            }
            engine.endDefaults();
            // Each flow is turned into state here, and its value is read later in this body.
            // Because of that, a new emission recomposes the screen and the latest value is used.
            State uiState = RuntimeKt.collectAsState(detailModel.uiState, engine);
            State localState = RuntimeKt.collectAsState(detailModel.localState, engine);
            // Kept as MutableState because the same object is passed to both favorite actions as
            // well as being read for display.
            MutableState favoriteState = RuntimeKt.collectAsState(detailModel.isFavorite, engine);
            State submittingState = RuntimeKt.collectAsState(detailModel.isSubmittingFeedback, engine);
            State readerFeature = RuntimeKt.collectAsState(detailModel.readerFeatureState, engine);
            MutableState sessionState = RuntimeKt.collectAsState(sessionModel.getSessionState(), engine);
            // Read below as a long and used as one of the keys of the continue-reading effect.
            State lastReadAt = RuntimeKt.collectAsState(progressModel.lastReadAt, engine);
            Context context = (Context) engine.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            // Isolates the appHomeState slot. It equals 4 only when appHomeState changed, and
            // every remembered object that captures appHomeState uses this test to decide whether
            // to rebuild.
            int homeChanged = flags & 0xe;
            Function0 onLogin = NavActions.rememberLoginAction(appHomeState, engine, homeChanged);
            Function0 onUpgrade = DiHelpers.rememberUpgradeAction(appHomeState, engine, homeChanged);
            // rememberedValue reads the next slot in call order, so every remember block in this
            // body must run in the same order on every pass. On the first pass the slot holds the
            // empty marker and the scope is created; later passes get the same scope back.
            Object scopeValue = engine.rememberedValue();
            EmptyMarker empty = Composers.EMPTY;
            if (scopeValue == empty) {
                scopeValue = RuntimeKt.createCoroutineScope(EmptyCoroutineContext.INSTANCE, engine);
                engine.updateRememberedValue(scopeValue);
            }
            CoroutineScope coroutineScope = (CoroutineScope) scopeValue;
            Object feedbackValue = engine.rememberedValue();
            if (feedbackValue == empty) {
                // Holds the chosen feedback kind; while it is null no feedback dialog is drawn.
                feedbackValue = RuntimeKt.mutableStateOf(null);
                engine.updateRememberedValue(feedbackValue);
            }
            MutableState feedbackState = (MutableState) feedbackValue;
            Object pendingFileValue = engine.rememberedValue();
            if (pendingFileValue == empty) {
                // Holds the file that is waiting for a password; while it is null the file
                // password dialog is not shown.
                pendingFileValue = RuntimeKt.mutableStateOf(null);
                engine.updateRememberedValue(pendingFileValue);
            }
            MutableState pendingFileState = (MutableState) pendingFileValue;
            Object passwordValue = engine.rememberedValue();
            if (passwordValue == empty) {
                // The password text starts empty, the remember-password choice starts true, and
                // the error and continue-prompt flags start false; all four live as long as this
                // composition.
                passwordValue = RuntimeKt.mutableStateOf("");
                engine.updateRememberedValue(passwordValue);
            }
            MutableState passwordState = (MutableState) passwordValue;
            Object rememberPasswordValue = engine.rememberedValue();
            if (rememberPasswordValue == empty) {
                rememberPasswordValue = RuntimeKt.mutableStateOf(Boolean.TRUE);
                engine.updateRememberedValue(rememberPasswordValue);
            }
            MutableState rememberPasswordState = (MutableState) rememberPasswordValue;
            Object passwordErrorValue = engine.rememberedValue();
            if (passwordErrorValue == empty) {
                passwordErrorValue = RuntimeKt.mutableStateOf(Boolean.FALSE);
                engine.updateRememberedValue(passwordErrorValue);
            }
            MutableState passwordErrorState = (MutableState) passwordErrorValue;
            Object continuePromptValue = engine.rememberedValue();
            if (continuePromptValue == empty) {
                continuePromptValue = RuntimeKt.mutableStateOf(Boolean.FALSE);
                engine.updateRememberedValue(continuePromptValue);
            }
            MutableState continuePromptState = (MutableState) continuePromptValue;
            // Read directly instead of being collected as state, so a change in pro status is seen
            // only when this function runs again.
            boolean isPro = appViewModel.isProUser();
            String proRequired = StringResources.stringResource(engine, R.string.hub_pro_required_reader_feature);
            Boolean isProBoxed = isPro;
            boolean loadChanged = engine.changedInstance(detailModel) | engine.changedBoolean(isPro);
            int workIdBits = flags & 0x380;
            // The load effect object is rebuilt when the detail view model instance changes, when
            // isPro flips, or when the workId slot reads 256 (changed).
            boolean loadInvalid = loadChanged | workIdBits == 256;
            Object loadEffect = engine.rememberedValue();
            if (loadInvalid || loadEffect == empty) {
                loadEffect = new LoadWorkEffect(workId, detailModel, null, isPro);
                engine.updateRememberedValue(loadEffect);
            }
            // Keyed by workId and isPro, so opening another work or a change in pro status
            // restarts the effect, which is built from workId, the detail view model and isPro.
            RuntimeKt.launchedEffectKeyed(workId, isProBoxed, (Function2) loadEffect, engine);
            boolean returnChanged = engine.changedInstance(detailModel);
            int returnToBits = flags & 0x1c00;
            // The return effect object is rebuilt when the detail view model changes or when the
            // returnTo slot reads 2048 (changed).
            boolean returnInvalid = returnChanged | returnToBits == 2048;
            Object returnEffect = engine.rememberedValue();
            if (returnInvalid || returnEffect == empty) {
                returnEffect = new androidx.lifecycle.r_2(detailModel, returnTo, null, 17);
                engine.updateRememberedValue(returnEffect);
            }
            // Keyed by returnTo, so the effect restarts only when the return target changes.
            RuntimeKt.launchedEffect((Function2) returnEffect, returnTo, engine);
            LifecycleOwner lifecycleOwner = (LifecycleOwner) engine
                    .consume(AndroidCompositionLocals_androidKt.getLocalLifecycleOwner());
            // Rebuilt when the detail view model, workId or lifecycle owner changes; the object
            // receives all three.
            boolean lifecycleInvalid = engine.changedInstance(detailModel) | workIdBits == 256
                    | engine.changedInstance(lifecycleOwner);
            Object lifecycleEffect = engine.rememberedValue();
            if (lifecycleInvalid || lifecycleEffect == empty) {
                lifecycleEffect = new GroupedHandler(lifecycleOwner, detailModel, workId, 24);
                engine.updateRememberedValue(lifecycleEffect);
            }
            // Keyed by the lifecycle owner and workId, so its setup and disposal run again when
            // either one changes.
            RuntimeKt.disposableEffect(lifecycleOwner, workId, (Function1) lifecycleEffect, engine);
            WorkDetailPalette palette = WorkDetailKt.rememberPalette(engine);
            // Strings are resolved on every pass. Each action that captures one also tests it with
            // changed, so new text, for example after a locale change, rebuilds that action.
            String continueTitle = StringResources.stringResource(engine, R.string.reading_continue_title);
            String continueMessage = StringResources.stringResource(engine, R.string.reading_continue_message);
            String favoriteAdded = StringResources.stringResource(engine, R.string.work_detail_favorite_added);
            String favoriteRemoved = StringResources.stringResource(engine, R.string.work_detail_favorite_removed);
            String favoriteLoginRequired = StringResources.stringResource(engine,
                    R.string.work_detail_favorite_login_required);
            String favoriteSyncFailed = StringResources.stringResource(engine, R.string.work_detail_favorite_sync_failed);
            String feedbackSubmitted = StringResources.stringResource(engine, R.string.work_detail_feedback_submitted);
            String clearCacheDone = StringResources.stringResource(engine, R.string.work_detail_clear_cache_refresh_done);
            String clearCacheFailed = StringResources.stringResource(engine,
                    R.string.work_detail_clear_cache_refresh_failed);
            String noResource = StringResources.stringResource(engine, R.string.work_detail_start_reading_no_resource);
            String seriesOpenFailed = StringResources.stringResource(engine, R.string.work_series_works_open_failed);
            // Rebuilt when the detail view model, the context or either message changes; the
            // object gets the view model, the context and both messages.
            boolean clearCacheInvalid = engine.changedInstance(detailModel) | engine.changedInstance(context)
                    | engine.changed(clearCacheDone) | engine.changed(clearCacheFailed);
            Object clearCacheEffect = engine.rememberedValue();
            if (clearCacheInvalid || clearCacheEffect == empty) {
                clearCacheEffect = new GroupedTask(detailModel, context, clearCacheDone, clearCacheFailed, null, 20);
                engine.updateRememberedValue(clearCacheEffect);
            }
            // Keyed only by Unit, so the key never changes for the life of this composition.
            RuntimeKt.launchedEffect((Function2) clearCacheEffect, Unit.INSTANCE, engine);
            // Unboxes lastReadAt so that it can serve as an effect key; the flow must therefore
            // emit a non-null Number.
            Long lastRead = ((Number) lastReadAt.getValue()).longValue();
            Boolean continueShown = (Boolean) continuePromptState.getValue();
            boolean continueInvalid = engine.changedInstance(progressModel) | engine.changedInstance(appViewModel)
                    | homeChanged == 4 | engine.changed(continueTitle) | engine.changed(continueMessage);
            Object continueEffect = engine.rememberedValue();
            if (continueInvalid || continueEffect == empty) {
                continueEffect = new ContinueReadingEffect(progressModel, appViewModel, appHomeState, continueTitle,
                        continueMessage, continuePromptState, null);
                engine.updateRememberedValue(continueEffect);
            }
            // Keyed by the last-read time and by whether the continue prompt is showing, so the
            // effect restarts when either of them changes.
            RuntimeKt.launchedEffectKeyed(lastRead, continueShown, (Function2) continueEffect, engine);
            EmptyModifier modifier = EmptyModifier.INSTANCE;
            // Root box: it fills the screen with the palette background and stacks content,
            // feedback overlay and file dialog in drawing order.
            Modifier rootModifier = FoundationModifiers.background(SizeModifiers.fillMaxSize(modifier),
                    palette.background);
            BoxAlignment topStart = Alignments.TOP_START;
            MeasurePolicy rootPolicy = BoxLayouts.measurePolicy(topStart, false);
            int rootKeyHash = Long.hashCode(RuntimeKt.currentKeyHash(engine));
            LocalMap rootLocalMap = engine.currentLocalMap();
            Modifier rootMaterialized = ModifierMaterializer.materialize(rootModifier, engine);
            UiNodeFactory rootConstructor = UiNodeOps.getConstructor();
            // Each layout node follows the same steps: create it on first insertion, otherwise
            // reuse the existing one, then set measure policy, locals, key hash and modifier. Each
            // startReusableNode must be paired with a later endNode.
            engine.startReusableNode();
            if (engine.isInserting()) {
                engine.createNode(rootConstructor);
            } else {
                engine.useNode();
            }
            RuntimeKt.applyUpdate(UiNodeOps.getSetMeasurePolicy(), rootPolicy, engine);
            RuntimeKt.applyUpdate(UiNodeOps.getSetLocals(), rootLocalMap, engine);
            Integer boxedRootKeyHash = rootKeyHash;
            RuntimeKt.applyUpdate(UiNodeOps.getSetKeyHash(), boxedRootKeyHash, engine);
            RuntimeKt.applyNode(engine, UiNodeOps.getApplyNode());
            RuntimeKt.applyUpdate(UiNodeOps.getSetModifier(), rootMaterialized, engine);
            WorkDetailUiState uiStateValue = (WorkDetailUiState) uiState.getValue();
            // The loading state is a single object and is compared by equality. Error and loaded
            // states are matched by type. Any other value enters an empty group and reaches the
            // throw.
            boolean loading = Intrinsics.areEqual(uiStateValue, WorkDetailLoading.INSTANCE);
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            if (loading) {
                // Each branch opens a replace group with its own key, so the remembered slots of
                // one branch are never read by another.
                engine.startReplaceGroup(366741926);
                WorkDetailKt.LoadingContent(SizeModifiers.fillMaxSize(modifier), engine, 6);
                engine.endReplaceGroup();
            } else if (!(uiStateValue instanceof WorkDetailError)) {
                if (!(uiStateValue instanceof WorkDetailLoaded)) {
                    engine.startReplaceGroup(-680903085);
                    engine.endReplaceGroup();
                    throw new androidx.fragment.app.b0_2(12);
                }
                engine.startReplaceGroup(368019684);
                // This blur state is shared by the blur-source modifier on the body box and by the
                // bottom action bar drawn after it.
                BlurState blurState = BlurKt.rememberBlurState(engine);
                WorkDetailDto detail = ((WorkDetailLoaded) uiStateValue).detail;
                Modifier contentModifier = SizeModifiers.fillMaxSize(modifier);
                MeasurePolicy contentPolicy = BoxLayouts.measurePolicy(topStart, false);
                int contentKeyHash = Long.hashCode(RuntimeKt.currentKeyHash(engine));
                LocalMap contentLocalMap = engine.currentLocalMap();
                Modifier contentMaterialized = ModifierMaterializer.materialize(contentModifier, engine);
                UiNodeFactory contentConstructor = UiNodeOps.getConstructor();
                engine.startReusableNode();
                if (engine.isInserting()) {
                    engine.createNode(contentConstructor);
                } else {
                    engine.useNode();
                }
                RuntimeKt.applyUpdate(UiNodeOps.getSetMeasurePolicy(), contentPolicy, engine);
                RuntimeKt.applyUpdate(UiNodeOps.getSetLocals(), contentLocalMap, engine);
                Integer boxedContentKeyHash = contentKeyHash;
                RuntimeKt.applyUpdate(UiNodeOps.getSetKeyHash(), boxedContentKeyHash, engine);
                RuntimeKt.applyNode(engine, UiNodeOps.getApplyNode());
                RuntimeKt.applyUpdate(UiNodeOps.getSetModifier(), contentMaterialized, engine);
                // Only the body sits inside this blur-source box. The action bar is added after
                // that box is closed, so it is a sibling layered over the body, not part of the
                // blurred source.
                Modifier blurModifier = BlurKt.blurSource(SizeModifiers.fillMaxSize(modifier), blurState);
                MeasurePolicy blurPolicy = BoxLayouts.measurePolicy(topStart, false);
                int blurKeyHash = Long.hashCode(RuntimeKt.currentKeyHash(engine));
                LocalMap blurLocalMap = engine.currentLocalMap();
                Modifier blurMaterialized = ModifierMaterializer.materialize(blurModifier, engine);
                UiNodeFactory blurConstructor = UiNodeOps.getConstructor();
                engine.startReusableNode();
                if (engine.isInserting()) {
                    engine.createNode(blurConstructor);
                } else {
                    engine.useNode();
                }
                RuntimeKt.applyUpdate(UiNodeOps.getSetMeasurePolicy(), blurPolicy, engine);
                RuntimeKt.applyUpdate(UiNodeOps.getSetLocals(), blurLocalMap, engine);
                Integer boxedBlurKeyHash = blurKeyHash;
                RuntimeKt.applyUpdate(UiNodeOps.getSetKeyHash(), boxedBlurKeyHash, engine);
                RuntimeKt.applyNode(engine, UiNodeOps.getApplyNode());
                RuntimeKt.applyUpdate(UiNodeOps.getSetModifier(), blurMaterialized, engine);
                WorkDetailLocalState localStateValue = (WorkDetailLocalState) localState.getValue();
                boolean favorite = (Boolean) favoriteState.getValue();
                ReaderFeatureState featureState = (ReaderFeatureState) readerFeature.getValue();
                // Rebuilt only when appHomeState changed, because it captures nothing else.
                int backChanged = homeChanged == 4 ? 1 : 0;
                Object backValue = engine.rememberedValue();
                if (backChanged != 0 || backValue == empty) {
                    backValue = new NavigateAction(appHomeState, 23);
                    engine.updateRememberedValue(backValue);
                }
                Function0 backAction = (Function0) backValue;
                // Rebuilt when the context, the no-resource message or the detail instance
                // changes.
                boolean startInvalid = engine.changedInstance(context) | engine.changed(noResource)
                        | engine.changedInstance(detail);
                Object startValue = engine.rememberedValue();
                if (startInvalid || startValue == empty) {
                    startValue = new StartReadingAction(detail, context, noResource, 0);
                    engine.updateRememberedValue(startValue);
                }
                Function0 startAction = (Function0) startValue;
                // Rebuilt when appHomeState, returnTo (slot reads 2048) or the detail changes.
                boolean returnActionInvalid = homeChanged == 4 | returnToBits == 2048 | engine.changedInstance(detail);
                Object returnValue = engine.rememberedValue();
                if (returnActionInvalid || returnValue == empty) {
                    returnValue = new GroupedAction(appHomeState, returnTo, detail, 20);
                    engine.updateRememberedValue(returnValue);
                }
                Function0 returnAction = (Function0) returnValue;
                // The feedback actions capture only feedbackState, which is itself remembered for
                // the whole composition, so they are created once and never rebuilt.
                Object openFeedbackValue = engine.rememberedValue();
                if (openFeedbackValue == empty) {
                    openFeedbackValue = new StateAction(feedbackState, 29);
                    engine.updateRememberedValue(openFeedbackValue);
                }
                Function0 openFeedbackAction = (Function0) openFeedbackValue;
                Object selectFeedbackValue = engine.rememberedValue();
                if (selectFeedbackValue == empty) {
                    selectFeedbackValue = new FeedbackKindAction(feedbackState, 0);
                    engine.updateRememberedValue(selectFeedbackValue);
                }
                Function0 selectFeedbackAction = (Function0) selectFeedbackValue;
                boolean clearCacheActionInvalid = engine.changedInstance(detailModel) | engine.changedInstance(detail);
                Object clearCacheValue = engine.rememberedValue();
                if (clearCacheActionInvalid || clearCacheValue == empty) {
                    clearCacheValue = new WorkDetailAction(detailModel, detail, 7);
                    engine.updateRememberedValue(clearCacheValue);
                }
                Function0 clearCacheAction = (Function0) clearCacheValue;
                // Rebuilt when any captured input changes, workId included through its slot test.
                // The bottom bar remembers its own copy from the same inputs, so a new input must
                // be added to both tests.
                boolean favoriteInvalid = engine.changed(sessionState) | workIdBits == 256
                        | engine.changedInstance(context) | engine.changed(favoriteLoginRequired) | engine.changed(onLogin)
                        | engine.changedInstance(coroutineScope) | engine.changed(favoriteState)
                        | engine.changedInstance(detailModel) | engine.changed(favoriteAdded)
                        | engine.changed(favoriteRemoved) | engine.changed(favoriteSyncFailed);
                Object favoriteValue = engine.rememberedValue();
                if (favoriteInvalid || favoriteValue == empty) {
                    favoriteValue = new FavoriteToggleAction(workId, context, favoriteLoginRequired, onLogin,
                            coroutineScope, sessionState, detailModel, favoriteAdded, favoriteRemoved, favoriteState,
                            favoriteSyncFailed, 0);
                    engine.updateRememberedValue(favoriteValue);
                }
                Function0 favoriteAction = (Function0) favoriteValue;
                // The read action captures the coroutine scope, every view model, the navigation
                // state, the prompt strings, workId and the password, file and prompt states. It
                // is the same list that the bottom bar's read action tests.
                boolean readInvalid = engine.changedInstance(coroutineScope) | engine.changedInstance(detailModel)
                        | engine.changedInstance(context) | engine.changedInstance(appViewModel)
                        | engine.changedInstance(storageModel) | engine.changedInstance(libraryModel)
                        | engine.changedInstance(progressModel) | homeChanged == 4 | engine.changed(continueTitle)
                        | engine.changed(continueMessage) | workIdBits == 256 | engine.changed(noResource);
                Object readValue = engine.rememberedValue();
                if (readInvalid || readValue == empty) {
                    // pendingFileState and the password states given here are the same objects
                    // read by the file password dialog further down.
                    readValue = new ReadWorkAction(coroutineScope, detailModel, context, appViewModel, storageModel,
                            libraryModel, progressModel, appHomeState, continueTitle, continueMessage, workId,
                            noResource, pendingFileState, passwordState, passwordErrorState, continuePromptState, 0);
                    engine.updateRememberedValue(readValue);
                }
                Function0 readAction = (Function0) readValue;
                int homeActionChanged = homeChanged == 4 ? 1 : 0;
                Object homeValue = engine.rememberedValue();
                if (homeActionChanged != 0 || homeValue == empty) {
                    homeValue = new NavigateAction(appHomeState, 24);
                    engine.updateRememberedValue(homeValue);
                }
                Function0 homeAction = (Function0) homeValue;
                int routeChanged = homeChanged == 4 ? 1 : 0;
                Object routeValue = engine.rememberedValue();
                if (routeChanged != 0 || routeValue == empty) {
                    routeValue = new RouteAction(appHomeState, 9);
                    engine.updateRememberedValue(routeValue);
                }
                Function1 routeAction = (Function1) routeValue;
                // Author works and the series use the same action class with different last
                // arguments; both are rebuilt when appHomeState or the detail changes.
                boolean authorWorksInvalid = homeChanged == 4 | engine.changedInstance(detail);
                Object authorWorksValue = engine.rememberedValue();
                if (authorWorksInvalid || authorWorksValue == empty) {
                    authorWorksValue = new OpenWorkAction(appHomeState, detail, 0);
                    engine.updateRememberedValue(authorWorksValue);
                }
                Function0 authorWorksAction = (Function0) authorWorksValue;
                boolean seriesWorkInvalid = engine.changedInstance(detail) | engine.changedInstance(context)
                        | engine.changed(seriesOpenFailed) | homeChanged == 4;
                Object seriesWorkValue = engine.rememberedValue();
                if (seriesWorkInvalid || seriesWorkValue == empty) {
                    seriesWorkValue = new GroupedCallback(detail, context, seriesOpenFailed, appHomeState, 17);
                    engine.updateRememberedValue(seriesWorkValue);
                }
                Function1 seriesWorkAction = (Function1) seriesWorkValue;
                boolean homeIsChanged = homeChanged == 4;
                boolean seriesInvalid = engine.changedInstance(detail) | homeIsChanged;
                Object seriesValue = engine.rememberedValue();
                if (seriesInvalid || seriesValue == empty) {
                    seriesValue = new OpenWorkAction(appHomeState, detail, 1);
                    engine.updateRememberedValue(seriesValue);
                }
                Function0 seriesAction = (Function0) seriesValue;
                // Rebuilt when pro status, the context, the message, the upgrade action,
                // appHomeState or the detail changes.
                boolean proInvalid = engine.changedBoolean(isPro) | engine.changedInstance(context)
                        | engine.changed(proRequired) | engine.changed(onUpgrade) | homeChanged == 4
                        | engine.changedInstance(detail);
                Object proValue = engine.rememberedValue();
                if (proInvalid || proValue == empty) {
                    proValue = new ProFeatureAction(detail, isPro, context, proRequired, onUpgrade, appHomeState, 0);
                    engine.updateRememberedValue(proValue);
                }
                // The 96 bottom padding is passed as contentPadding, so the body column keeps its
                // lower content clear of the bottom-aligned action bar that follows. The last two
                // integers carry caller-side change flags for the two flag words.
                WorkDetailBody(detail, localStateValue, favorite, featureState, backAction, startAction, returnAction,
                        openFeedbackAction, selectFeedbackAction, clearCacheAction, favoriteAction, readAction,
                        homeAction, routeAction, authorWorksAction, seriesWorkAction, seriesAction, isPro,
                        (Function1) proValue, LayoutModifiers.paddingValues(0.0F, 0.0F, 0.0F, 96, 7), engine,
                        113246208, 805306368);
                // Closes the blur-source box; the bar below is drawn inside the content box, on
                // top of the body.
                engine.endNode();
                // Read again here, so the bar and the body show the same favorite value within one
                // pass.
                boolean barFavorite = (Boolean) favoriteState.getValue();
                Object barFeedbackValue = engine.rememberedValue();
                if (barFeedbackValue == empty) {
                    barFeedbackValue = new FeedbackKindAction(feedbackState, 3);
                    engine.updateRememberedValue(barFeedbackValue);
                }
                Function0 barFeedbackAction = (Function0) barFeedbackValue;
                boolean barFavoriteInvalid = engine.changed(sessionState) | workIdBits == 256
                        | engine.changedInstance(context) | engine.changed(favoriteLoginRequired) | engine.changed(onLogin)
                        | engine.changedInstance(coroutineScope) | engine.changed(favoriteState)
                        | engine.changedInstance(detailModel) | engine.changed(favoriteAdded)
                        | engine.changed(favoriteRemoved) | engine.changed(favoriteSyncFailed);
                Object barFavoriteValue = engine.rememberedValue();
                if (barFavoriteInvalid || barFavoriteValue == empty) {
                    barFavoriteValue = new FavoriteToggleAction(workId, context, favoriteLoginRequired, onLogin,
                            coroutineScope, sessionState, detailModel, favoriteAdded, favoriteRemoved, favoriteState,
                            favoriteSyncFailed, 1);
                    engine.updateRememberedValue(barFavoriteValue);
                }
                Function0 barFavoriteAction = (Function0) barFavoriteValue;
                boolean barReadInvalid = engine.changedInstance(coroutineScope) | engine.changedInstance(detailModel)
                        | engine.changedInstance(context) | engine.changedInstance(appViewModel)
                        | engine.changedInstance(storageModel) | engine.changedInstance(libraryModel)
                        | engine.changedInstance(progressModel) | homeChanged == 4 | engine.changed(continueTitle)
                        | engine.changed(continueMessage) | workIdBits == 256 | engine.changed(noResource);
                Object barReadValue = engine.rememberedValue();
                if (barReadInvalid || barReadValue == empty) {
                    barReadValue = new ReadWorkAction(coroutineScope, detailModel, context, appViewModel, storageModel,
                            libraryModel, progressModel, appHomeState, continueTitle, continueMessage, workId,
                            noResource, pendingFileState, passwordState, passwordErrorState, continuePromptState, 1);
                    engine.updateRememberedValue(barReadValue);
                }
                Function0 barReadAction = (Function0) barReadValue;
                boolean barStartInvalid = engine.changedInstance(context) | engine.changed(noResource)
                        | engine.changedInstance(detail);
                Object barStartValue = engine.rememberedValue();
                if (barStartInvalid || barStartValue == empty) {
                    barStartValue = new StartReadingAction(detail, context, noResource, 1);
                    engine.updateRememberedValue(barStartValue);
                }
                Function0 barStartAction = (Function0) barStartValue;
                Object barOpenFeedbackValue = engine.rememberedValue();
                if (barOpenFeedbackValue == empty) {
                    barOpenFeedbackValue = new StateAction(feedbackState, 25);
                    engine.updateRememberedValue(barOpenFeedbackValue);
                }
                Function0 barOpenFeedbackAction = (Function0) barOpenFeedbackValue;
                // Aligned to the bottom centre of the content box, kept inside the system bar
                // insets, and padded by 16 and 6 before being drawn.
                Modifier barModifier = LayoutModifiers.paddingSymmetric(
                        LayoutModifiers.systemBarsPadding(boxScope.align(modifier, bottomCenter)), 16, 6);
                WorkDetailKt.BottomActionBar(blurState, barFavorite, barFeedbackAction, barFavoriteAction,
                        barReadAction, barStartAction, barOpenFeedbackAction, barModifier, engine, 1573248);
                engine.endNode();
                engine.endReplaceGroup();
            } else {
                engine.startReplaceGroup(366903281);
                // The message is logged at warn level every time this branch composes, not once
                // per error.
                String message = ((WorkDetailError) uiStateValue).message;
                Log.w("WorkDetailScreen", message);
                Modifier errorModifier = LayoutModifiers.paddingAll(SizeModifiers.fillMaxSize(modifier), 24);
                // A centred box with 24 padding holds a column that shows the error message in the
                // title style, then a retry hint in the palette's muted colour.
                MeasurePolicy errorPolicy = BoxLayouts.measurePolicy(Alignments.CENTER, false);
                int errorKeyHash = Long.hashCode(RuntimeKt.currentKeyHash(engine));
                LocalMap errorLocalMap = engine.currentLocalMap();
                Modifier errorMaterialized = ModifierMaterializer.materialize(errorModifier, engine);
                UiNodeFactory errorConstructor = UiNodeOps.getConstructor();
                engine.startReusableNode();
                if (engine.isInserting()) {
                    engine.createNode(errorConstructor);
                } else {
                    engine.useNode();
                }
                RuntimeKt.applyUpdate(UiNodeOps.getSetMeasurePolicy(), errorPolicy, engine);
                RuntimeKt.applyUpdate(UiNodeOps.getSetLocals(), errorLocalMap, engine);
                Integer boxedErrorKeyHash = errorKeyHash;
                RuntimeKt.applyUpdate(UiNodeOps.getSetKeyHash(), boxedErrorKeyHash, engine);
                RuntimeKt.applyNode(engine, UiNodeOps.getApplyNode());
                RuntimeKt.applyUpdate(UiNodeOps.getSetModifier(), errorMaterialized, engine);
                HorizontalAlignment centerHorizontally = Alignments.CENTER_HORIZONTALLY;
                ColumnPolicy messagePolicy = ColumnLayouts.measurePolicy(Arrangements.TOP, centerHorizontally, engine,
                        48);
                int messageKeyHash = Long.hashCode(RuntimeKt.currentKeyHash(engine));
                LocalMap messageLocalMap = engine.currentLocalMap();
                Modifier messageMaterialized = ModifierMaterializer.materialize(modifier, engine);
                UiNodeFactory messageConstructor = UiNodeOps.getConstructor();
                engine.startReusableNode();
                if (engine.isInserting()) {
                    engine.createNode(messageConstructor);
                } else {
                    engine.useNode();
                }
                RuntimeKt.applyUpdate(UiNodeOps.getSetMeasurePolicy(), messagePolicy, engine);
                RuntimeKt.applyUpdate(UiNodeOps.getSetLocals(), messageLocalMap, engine);
                Integer boxedMessageKeyHash = messageKeyHash;
                RuntimeKt.applyUpdate(UiNodeOps.getSetKeyHash(), boxedMessageKeyHash, engine);
                RuntimeKt.applyNode(engine, UiNodeOps.getApplyNode());
                RuntimeKt.applyUpdate(UiNodeOps.getSetModifier(), messageMaterialized, engine);
                long onSurface = ((ColorScheme) engine.consume(ColorSchemeLocals.LOCAL_COLOR_SCHEME)).getOnSurface();
                CompositionLocal typographyLocal = TypographyLocals.LOCAL_TYPOGRAPHY;
                TextKt.Text(message, null, onSurface, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        ((Typography) engine.consume(typographyLocal)).titleStyle, engine, 0, 0, 65530);
                TextKt.Text(LibraryTexts.spacedString(modifier, 12, engine, R.string.work_detail_retry_hint, engine),
                        null, palette.mutedText, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        ((Typography) engine.consume(typographyLocal)).getBodyStyle(), engine, 0, 0, 65530);
                engine.endNode();
                // Closes the column, then the error box, the reverse of their opening order.
                engine.endNode();
                engine.endReplaceGroup();
            }
            // The feedback overlay is composed after the main content, so it draws above it; a
            // null kind opens only an empty group.
            WorkDetailFeedbackKind feedbackKind = (WorkDetailFeedbackKind) feedbackState.getValue();
            if (feedbackKind == null) {
                engine.startReplaceGroup(372221175);
                engine.endReplaceGroup();
            } else {
                engine.startReplaceGroup(372221176);
                String submitFailed = StringResources.stringResource(engine, R.string.work_detail_feedback_submit_failed);
                Modifier scrimBase = SizeModifiers.fillMaxSize(modifier);
                int colorStability = Colors.STABILITY;
                // The scrim is black at 0.45 alpha over the full root box.
                Modifier dimmed = FoundationModifiers.background(scrimBase, Colors.withAlpha(Colors.BLACK, 0.45F));
                // The scrim's click is enabled only while no feedback submission is running, so a
                // tap outside cannot act on the dialog mid-submit.
                boolean dismissEnabled = !(Boolean) submittingState.getValue();
                Object dismissValue = engine.rememberedValue();
                if (dismissValue == empty) {
                    dismissValue = new StateAction(feedbackState, 26);
                    engine.updateRememberedValue(dismissValue);
                }
                Modifier scrimModifier = FoundationModifiers.clickable(dimmed, dismissEnabled, null,
                        (Function0) dismissValue, 14);
                MeasurePolicy scrimPolicy = BoxLayouts.measurePolicy(topStart, false);
                int scrimKeyHash = Long.hashCode(RuntimeKt.currentKeyHash(engine));
                LocalMap scrimLocalMap = engine.currentLocalMap();
                Modifier scrimMaterialized = ModifierMaterializer.materialize(scrimModifier, engine);
                UiNodeFactory scrimConstructor = UiNodeOps.getConstructor();
                engine.startReusableNode();
                if (engine.isInserting()) {
                    engine.createNode(scrimConstructor);
                } else {
                    engine.useNode();
                }
                RuntimeKt.applyUpdate(UiNodeOps.getSetMeasurePolicy(), scrimPolicy, engine);
                RuntimeKt.applyUpdate(UiNodeOps.getSetLocals(), scrimLocalMap, engine);
                Integer boxedScrimKeyHash = scrimKeyHash;
                RuntimeKt.applyUpdate(UiNodeOps.getSetKeyHash(), boxedScrimKeyHash, engine);
                RuntimeKt.applyNode(engine, UiNodeOps.getApplyNode());
                RuntimeKt.applyUpdate(UiNodeOps.getSetModifier(), scrimMaterialized, engine);
                // The dialog box wraps its content and sits at the bottom centre of the scrim.
                Modifier dialogBase = SizeModifiers.wrapContentSize(boxScope.align(modifier, bottomCenter));
                Object swallowClickValue = engine.rememberedValue();
                if (swallowClickValue == empty) {
                    swallowClickValue = new NoOpAction(19);
                    engine.updateRememberedValue(swallowClickValue);
                }
                // Clicks inside the dialog must not reach the dismissing scrim
                Modifier dialogModifier = FoundationModifiers.clickable(dialogBase, false, null,
                        (Function0) swallowClickValue, 14);
                MeasurePolicy dialogPolicy = BoxLayouts.measurePolicy(topStart, false);
                int dialogKeyHash = Long.hashCode(RuntimeKt.currentKeyHash(engine));
                LocalMap dialogLocalMap = engine.currentLocalMap();
                Modifier dialogMaterialized = ModifierMaterializer.materialize(dialogModifier, engine);
                UiNodeFactory dialogConstructor = UiNodeOps.getConstructor();
                engine.startReusableNode();
                if (engine.isInserting()) {
                    engine.createNode(dialogConstructor);
                } else {
                    engine.useNode();
                }
                RuntimeKt.applyUpdate(UiNodeOps.getSetMeasurePolicy(), dialogPolicy, engine);
                RuntimeKt.applyUpdate(UiNodeOps.getSetLocals(), dialogLocalMap, engine);
                Integer boxedDialogKeyHash = dialogKeyHash;
                RuntimeKt.applyUpdate(UiNodeOps.getSetKeyHash(), boxedDialogKeyHash, engine);
                RuntimeKt.applyNode(engine, UiNodeOps.getApplyNode());
                RuntimeKt.applyUpdate(UiNodeOps.getSetModifier(), dialogMaterialized, engine);
                boolean submitting = (Boolean) submittingState.getValue();
                Object closeValue = engine.rememberedValue();
                if (closeValue == empty) {
                    closeValue = new StateAction(feedbackState, 27);
                    engine.updateRememberedValue(closeValue);
                }
                Function0 closeAction = (Function0) closeValue;
                // The submit task is rebuilt when the detail view model changes or when the kind
                // changes, which is tested through its ordinal.
                boolean submitInvalid = engine.changedInstance(detailModel) | engine.changedInt(feedbackKind.ordinal());
                Object submitValue = engine.rememberedValue();
                if (submitInvalid || submitValue == empty) {
                    submitValue = new SubmitFeedbackTask(detailModel, feedbackKind, null);
                    engine.updateRememberedValue(submitValue);
                }
                Function3 submitTask = (Function3) submitValue;
                // The success action gets the context, the submitted message and feedbackState.
                boolean successInvalid = engine.changedInstance(context) | engine.changed(feedbackSubmitted);
                Object successValue = engine.rememberedValue();
                if (successInvalid || successValue == empty) {
                    successValue = new ToastAction(context, feedbackSubmitted, feedbackState, 1);
                    engine.updateRememberedValue(successValue);
                }
                Function0 successAction = (Function0) successValue;
                // The failure handler is rebuilt when the kind, the context or the failure message
                // changes.
                boolean failureInvalid = engine.changedInt(feedbackKind.ordinal()) | engine.changedInstance(context)
                        | engine.changed(submitFailed);
                Object failureValue = engine.rememberedValue();
                if (failureInvalid || failureValue == empty) {
                    failureValue = new GroupedHandler(feedbackKind, context, submitFailed, 25);
                    engine.updateRememberedValue(failureValue);
                }
                WorkDetailFeedbackKt.FeedbackDialog(feedbackKind, submitting, closeAction, submitTask, successAction,
                        (Function1) failureValue, engine, 384);
                engine.endNode();
                // Closes the dialog box, then the scrim box.
                engine.endNode();
                engine.endReplaceGroup();
            }
            // The file password dialog is shown only while a pending file is stored. Its dismiss
            // action and dismiss button both receive pendingFileState.
            FileObject pendingFile = (FileObject) pendingFileState.getValue();
            if (pendingFile == null) {
                engine.startReplaceGroup(373889099);
                engine.endReplaceGroup();
            } else {
                engine.startReplaceGroup(373889100);
                Object dismissFileValue = engine.rememberedValue();
                if (dismissFileValue == empty) {
                    dismissFileValue = new StateAction(pendingFileState, 28);
                    engine.updateRememberedValue(dismissFileValue);
                }
                Function0 dismissFileAction = (Function0) dismissFileValue;
                // Created anew on each pass, it captures the file, the storage and library view
                // models and all password and prompt states shared with the read actions.
                FileDialogConfirm confirm = new FileDialogConfirm(pendingFile, storageModel, libraryModel,
                        coroutineScope, context, appViewModel, progressModel, appHomeState, continueTitle,
                        continueMessage, passwordErrorState, continuePromptState, pendingFileState, passwordState,
                        rememberPasswordState);
                // The confirm, dismiss-button and password contents each go through a remember
                // call with their own fixed key, so their positions in the dialog stay stable
                // across passes.
                AlertDialogKt.AlertDialog(dismissFileAction, ComposableLambdas.remember(-1920556300, confirm, engine),
                        null,
                        ComposableLambdas.remember(-870944078, new DialogButtonContent(pendingFileState, 24, (byte) 0),
                                engine),
                        WorkDetailKt.FILE_DIALOG_TITLE,
                        ComposableLambdas.remember(178668144, new PasswordDialogContent(passwordState,
                                rememberPasswordState, passwordErrorState, 2), engine),
                        null, 0L, 0L, null, engine, 224310, 964);
                engine.endReplaceGroup();
            }
            // Closes the root box opened before the ui-state branch.
            engine.endNode();
        } else {
            // Nothing changed: the subtree is skipped and the passed view models are recorded for
            // the restart block.
            engine.skipToGroupEnd();
            detailModel = viewModel;
            sessionModel = hubSessionViewModel;
            storageModel = storageViewModel;
            libraryModel = remoteLibraryViewModel;
            progressModel = readingProgressViewModel;
        }
        RecomposeScope recomposeScope = engine.endRestartGroup();
        if (recomposeScope != null) {
            // The restart block receives the resolved view models instead of the original
            // arguments, together with the original changed flags.
            recomposeScope.updateScope(new WorkDetailScreenRestart(appHomeState, appViewModel, workId, returnTo,
                    detailModel, sessionModel, storageModel, libraryModel, progressModel, changed));
        }
    }

    /**
     * Lays out the loaded detail: a cover backdrop behind a vertically scrolling column with the
     * top bar, meta info, optional progress, action row, tags, description, series, author works,
     * subtitle, optional reader feature section and recommendations. Twenty parameters do not fit
     * one flag word, so changed covers the first ten and changed1 the rest, each in three-bit
     * slots. The body is skipped only when both words show every slot as unchanged.
     */
    public static final void WorkDetailBody(WorkDetailDto detail, WorkDetailLocalState localState, boolean isFavorite,
            ReaderFeatureState readerFeatureState, Function0 onBack, Function0 onStartReading, Function0 onReturn,
            Function0 onOpenFeedback, Function0 onSelectFeedback, Function0 onClearCache, Function0 onToggleFavorite,
            Function0 onRead, Function0 onOpenHome, Function1 onOpenRoute, Function0 onOpenAuthorWorks,
            Function1 onOpenSeriesWork, Function0 onOpenSeries, boolean canUseReaderFeature,
            Function1 onReaderFeatureAction, PaddingValues contentPadding, Composer composer, int changed,
            int changed1) {
        ComposerEngine engine = (ComposerEngine) composer;
        engine.startRestartGroup(-1131618521);
        // Changed flags let recomposition skip when no argument changed
        int dirty = (engine.changedInstance(detail) ? 4 : 2) | changed
                | (engine.changedInstance(localState) ? 32 : 16);
        // A slot is compared only when the caller left its bits clear in changed; when the caller
        // already supplied them, they are used as given.
        int dirtyWithFavorite = (changed & 0x180) == 0 ? dirty | (engine.changedBoolean(isFavorite) ? 256 : 128)
                : dirty;
        boolean featureChanged = engine.changed(readerFeatureState);
        int unchanged1024 = 1024;
        // readerFeatureState is compared by equality while most other inputs are compared by
        // identity; the unchanged constants are reused for the second word.
        int dirtyFlags = dirtyWithFavorite | (featureChanged ? 2048 : 1024);
        int unchanged8192 = 8192;
        if ((changed & 0x6000) == 0) {
            dirtyFlags |= engine.changedInstance(onBack) ? 16384 : 8192;
        }
        int unchanged65536 = 65536;
        if ((changed & 0x30000) == 0) {
            dirtyFlags |= engine.changedInstance(onStartReading) ? 131072 : 65536;
        }
        int unchanged524288 = 524288;
        if ((changed & 0x180000) == 0) {
            dirtyFlags |= engine.changedInstance(onReturn) ? 1048576 : 524288;
        }
        // onClearCache occupies bits 28-30 of the first word. onOpenFeedback and onSelectFeedback
        // are never compared here, so their slots, bits 22-27, come only from changed.
        int dirty0 = (changed & 0x30000000) == 0
                ? dirtyFlags | (engine.changedInstance(onClearCache) ? 536870912 : 268435456) : dirtyFlags;
        int dirtyHigh;
        if ((changed1 & 6) == 0) {
            dirtyHigh = changed1 | (engine.changedInstance(onToggleFavorite) ? 4 : 2);
        } else {
            dirtyHigh = changed1;
        }
        if ((changed1 & 0x30) == 0) {
            dirtyHigh |= engine.changedInstance(onRead) ? 32 : 16;
        }
        if ((changed1 & 0x180) == 0) {
            dirtyHigh |= engine.changedInstance(onOpenHome) ? 256 : 128;
        }
        if ((changed1 & 0xc00) == 0) {
            dirtyHigh |= engine.changedInstance(onOpenRoute) ? 2048 : unchanged1024;
        }
        if ((changed1 & 0x6000) == 0) {
            dirtyHigh |= engine.changedInstance(onOpenAuthorWorks) ? 16384 : unchanged8192;
        }
        if ((changed1 & 0x30000) == 0) {
            dirtyHigh |= engine.changedInstance(onOpenSeriesWork) ? 131072 : unchanged65536;
        }
        if ((changed1 & 0x180000) == 0) {
            dirtyHigh |= engine.changedInstance(onOpenSeries) ? 1048576 : unchanged524288;
        }
        if ((changed1 & 0xc00000) == 0) {
            dirtyHigh |= engine.changedBoolean(canUseReaderFeature) ? 8388608 : 4194304;
        }
        // onReaderFeatureAction occupies bits 25-27 of the second word. contentPadding is not
        // compared, so its slot comes only from changed1.
        int dirty1 = (changed1 & 0x6000000) == 0
                ? dirtyHigh | (engine.changedInstance(onReaderFeatureAction) ? 67108864 : 33554432) : dirtyHigh;
        // 306783378 is 0x12492492, the mask without bit 0, so each word passes the test only when
        // bit 0 is clear and every slot shows 'same'; a change in either word runs the body.
        if (engine.shouldExecute(dirty0 & 1, (dirty0 & 0x12492493) != 306783378 || (dirty1 & 0x12492493) != 306783378)) {
            File coverFile = localState.coverFile;
            Object backdropModel = coverFile;
            String path = detail.getThumbnailPath();
            // Backdrop prefers the thumbnail, then the cover path, then an existing local cover file
            backdrop: {
                if (path != null) {
                    if (StringsKt.isBlank(path)) {
                        path = null;
                    }
                    if (path != null) {
                        backdropModel = path;
                        break backdrop;
                    }
                }
                path = detail.getCoverPath();
                if (path == null || StringsKt.isBlank(path)) {
                    path = null;
                }
                if (path == null) {
                    // A null coverFile also lands here, because backdropModel started as that same
                    // null, so exists() is never called on null.
                    if (backdropModel == null || !coverFile.exists()) {
                        backdropModel = null;
                    }
                } else {
                    backdropModel = path;
                }
            }
            FillModifier fillMaxSize = SizeModifiers.FILL_MAX_SIZE;
            Modifier boxModifier = LayoutModifiers.padding(fillMaxSize, contentPadding);
            MeasurePolicy boxPolicy = BoxLayouts.measurePolicy(Alignments.TOP_START, false);
            int keyHash = Long.hashCode(engine.compoundKeyHash);
            PersistentLocalMap localMap = engine.currentCompositionLocalMap();
            Modifier boxMaterialized = ModifierMaterializer.materialize(boxModifier, engine);
            UiNodeFactory constructor = UiNodeOps.CONSTRUCTOR;
            engine.startReusableNode();
            if (engine.inserting) {
                engine.createNode(constructor);
            } else {
                engine.useNode();
            }
            UiNodeSetter setMeasurePolicy = UiNodeOps.SET_MEASURE_POLICY;
            RuntimeKt.applyUpdate(setMeasurePolicy, boxPolicy, engine);
            UiNodeSetter setLocals = UiNodeOps.SET_LOCALS;
            RuntimeKt.applyUpdate(setLocals, localMap, engine);
            Integer boxedKeyHash = keyHash;
            UiNodeSetter setKeyHash = UiNodeOps.SET_KEY_HASH;
            RuntimeKt.applyUpdate(setKeyHash, boxedKeyHash, engine);
            UiNodeUpdate applyNode = UiNodeOps.APPLY_NODE;
            RuntimeKt.applyNode(engine, applyNode);
            UiNodeSetter setModifier = UiNodeOps.SET_MODIFIER;
            RuntimeKt.applyUpdate(setModifier, boxMaterialized, engine);
            // Drawn first inside the box, so the scrolling column that follows overlays it.
            WorkDetailContent.CoverBackdrop(backdropModel, null, engine, 0);
            // The scroll state is remembered, so the scroll position survives recomposition; the
            // column fills the padded box.
            Modifier columnModifier = FoundationModifiers.verticalScroll(fillMaxSize,
                    FoundationModifiers.rememberScrollState(engine), true);
            ColumnPolicy columnPolicy = ColumnLayouts.measurePolicy(Arrangements.TOP, Alignments.START, engine, 0);
            int columnKeyHash = Long.hashCode(engine.compoundKeyHash);
            PersistentLocalMap columnLocalMap = engine.currentCompositionLocalMap();
            Modifier columnMaterialized = ModifierMaterializer.materialize(columnModifier, engine);
            engine.startReusableNode();
            if (engine.inserting) {
                engine.createNode(constructor);
            } else {
                engine.useNode();
            }
            RuntimeKt.applyUpdate(setMeasurePolicy, columnPolicy, engine);
            RuntimeKt.applyUpdate(setLocals, columnLocalMap, engine);
            NodeUpdates.setKeyHash(columnKeyHash, engine, setKeyHash, engine, applyNode);
            RuntimeKt.applyUpdate(setModifier, columnMaterialized, engine);
            // Shifting right by 12 moves onBack's slot, bits 13-15, to bits 1-3 and each following
            // callback along with it: onStartReading 16 to 4, onReturn 19 to 7, onOpenFeedback 22
            // to 10, onSelectFeedback 25 to 13, onClearCache 28 to 16. The mask 0x7fffe keeps bits
            // 1-18, which matches TopBar's parameter order.
            WorkDetailContent.TopBar(onBack, onStartReading, onReturn, onOpenFeedback, onSelectFeedback, onClearCache,
                    null, null, null, engine, dirty0 >> 12 & 0x7fffe, 448);
            File metaCoverFile = localState.coverFile;
            Object metaModel = metaCoverFile;
            String coverPath = detail.getCoverPath();
            // Header image prefers the cover path, then an existing local cover file, then the thumbnail
            meta: {
                if (coverPath != null) {
                    if (StringsKt.isBlank(coverPath)) {
                        coverPath = null;
                    }
                    if (coverPath != null) {
                        metaModel = coverPath;
                        break meta;
                    }
                }
                // A null metaCoverFile also ends here, because metaModel started as that same
                // null, so exists() is never called on null.
                if (metaModel == null || !metaCoverFile.exists()) {
                    metaModel = null;
                }
                if (metaModel == null) {
                    String thumbnailPath = detail.getThumbnailPath();
                    metaModel = thumbnailPath;
                    if (metaModel == null || StringsKt.isBlank(thumbnailPath)) {
                        metaModel = null;
                    }
                }
            }
            // Passes on only the detail slot, bits 1-3, as the first parameter of DetailMetaInfo.
            WorkDetailContent.DetailMetaInfo(detail, metaModel, engine, dirty0 & 0xe);
            WorkDetailProgressSummary progress = localState.progress;
            // The progress indicator appears only when local progress exists; each case has its
            // own replace group.
            if (progress == null) {
                engine.startReplaceGroup(-1161456644);
                engine.end(false);
            } else {
                engine.startReplaceGroup(-1161456643);
                WorkDetailContent.ProgressIndicator(progress, null, engine, 0);
                engine.end(false);
            }
            EmptyModifier modifier = EmptyModifier.INSTANCE;
            Modifier actionRowModifier = LayoutModifiers.paddingSymmetric(modifier, 16, 8);
            int shifted = dirty1 << 3;
            // dirty0 >> 6 moves the isFavorite slot from bits 7-9 to 1-3. Shifting dirty1 left by
            // 3 moves onToggleFavorite to 4-6, onRead to 7-9 and onOpenHome to 10-12, matching
            // ActionRow's second to fourth parameters.
            WorkDetailContent.ActionRow(isFavorite, onToggleFavorite, onRead, onOpenHome, actionRowModifier, engine,
                    dirty0 >> 6 & 0xe | 0x6000 | shifted & 0x70 | shifted & 0x380 | shifted & 0x1c00);
            WorkDetailContent.ObjectTagsRow(detail.tags, null, engine, 0);
            WorkDetailContent.ExpandableText(detail.description, engine, 0);
            List seriesWorks = WorkDetailKt.seriesWorks(detail);
            Integer seriesTotal = detail.getSeriesTotal();
            int seriesCount;
            // A positive series total wins; zero, a negative value or null fall back to the number
            // of series works. Example: a total of 12 gives 12, while a total of 0 with 3 listed
            // works gives 3.
            if (seriesTotal != null) {
                if (seriesTotal.intValue() <= 0) {
                    seriesTotal = null;
                }
                if (seriesTotal != null) {
                    seriesCount = seriesTotal;
                } else {
                    seriesCount = WorkDetailKt.seriesWorks(detail).size();
                }
            } else {
                seriesCount = WorkDetailKt.seriesWorks(detail).size();
            }
            WorkDetailContent.SeriesSection(seriesWorks, seriesCount, onOpenSeriesWork, onOpenSeries, engine,
                    dirty1 >> 9 & 0x1f80);
            // The author section is shown when the detail reports author info or when the author
            // name is not blank. Both paths use the same group key, so the section keeps its slots
            // whichever condition holds.
            if (!detail.hasAuthorInfo()) {
                String authorName = detail.authorName;
                if (authorName == null || StringsKt.isBlank(authorName)) {
                    engine.startReplaceGroup(-1160170081);
                    engine.end(false);
                } else {
                    engine.startReplaceGroup(-1160515080);
                    WorkDetailContent.AuthorOtherWorks(detail.authorName, detail.getAuthorWorks(),
                            detail.getAuthorWorkCount(), onOpenRoute, onOpenAuthorWorks, engine, dirty1 & 0xfc00);
                    engine.end(false);
                }
            } else {
                engine.startReplaceGroup(-1160515080);
                WorkDetailContent.AuthorOtherWorks(detail.authorName, detail.getAuthorWorks(),
                        detail.getAuthorWorkCount(), onOpenRoute, onOpenAuthorWorks, engine, dirty1 & 0xfc00);
                engine.end(false);
            }
            WorkDetailContent.SubtitleText(detail.getSubtitle(), engine, 0);
            // The reader feature section is composed only when canUseReaderFeature is true;
            // otherwise an empty group keeps slot positions stable.
            if (canUseReaderFeature) {
                engine.startReplaceGroup(-1160045430);
                // The action slot, bits 25-27 of the second word, equals 67108864 only when
                // onReaderFeatureAction changed; only then is the wrapper rebuilt.
                int actionChanged = (dirty1 & 0xe000000) == 67108864 ? 1 : 0;
                Object featureAction = engine.rememberedValue();
                if (actionChanged != 0 || featureAction == Composers.EMPTY) {
                    featureAction = new MaterialAction(16, onReaderFeatureAction);
                    engine.updateRememberedValue(featureAction);
                }
                // dirty0 >> 9 moves the feature-state slot from bits 10-12 to 1-3. dirty1 >> 18
                // moves onReaderFeatureAction from 25-27 to 7-9, its third-parameter slot.
                WorkDetailKt.ReaderFeatureSection(readerFeatureState, (Function0) featureAction, onReaderFeatureAction,
                        engine, dirty0 >> 9 & 0xe | dirty1 >> 18 & 0x380);
                engine.end(false);
            } else {
                engine.startReplaceGroup(-1159779233);
                engine.end(false);
            }
            // Shifting right by 6 moves onOpenRoute from bits 10-12 to 4-6, the second slot of
            // RecommendationSection.
            WorkDetailContent.RecommendationSection(detail.recommendations, onOpenRoute, engine, dirty1 >> 6 & 0x70);
            // Trailing 88-high space at the end of the scroll content.
            LayoutModifiers.spacer(SizeModifiers.height(modifier, 88), engine);
            // Closes the column, then the box.
            engine.end(true);
            engine.end(true);
        } else {
            engine.skipToGroupEnd();
        }
        RecomposeScope recomposeScope = engine.endRestartGroup();
        if (recomposeScope != null) {
            // Stores the restart block with every argument and both caller flag words, so a later
            // recomposition can call this function again unchanged.
            recomposeScope.block = new WorkDetailBodyRestart(detail, localState, isFavorite, readerFeatureState, onBack,
                    onStartReading, onReturn, onOpenFeedback, onSelectFeedback, onClearCache, onToggleFavorite, onRead,
                    onOpenHome, onOpenRoute, onOpenAuthorWorks, onOpenSeriesWork, onOpenSeries, canUseReaderFeature,
                    onReaderFeatureAction, contentPadding, changed, changed1);
        }
    }

    /**
     * Acts on the current session state. While the session is loading, the tap does nothing. When
     * signed out, it logs, shows the login-required toast and starts login. When signed in, it
     * launches the favorite update on coroutineScope with the view model, the context, the three
     * messages and favoriteState. Session states other than these three end in the throw.
     */
    public static final void toggleFavorite(String workId, Context context, String loginRequired, Function0 onLogin,
            CoroutineScope coroutineScope, State sessionState, WorkDetailViewModel viewModel, String favoriteAdded,
            String favoriteRemoved, MutableState favoriteState, String syncFailed) {
        HubSessionState session = (HubSessionState) sessionState.getValue();
        // Returns without feedback, so taps made before the session resolves have no effect.
        if (Intrinsics.areEqual(session, HubSessionState.Loading.INSTANCE)) {
            return;
        }
        if (Intrinsics.areEqual(session, HubSessionState.LoggedOut.INSTANCE)) {
            String message = "favorite blocked: not signed in workId=".concat(workId);
            Log.w("WorkDetailScreen", message);
            // The toast is shown before onLogin runs, so the message appears as login starts.
            Toast.makeText(context, loginRequired, 0).show();
            onLogin.invoke();
            return;
        }
        if (!(session instanceof HubSessionState.LoggedIn)) {
            throw new androidx.fragment.app.b0_2();
        }
        // The launch returns at once; the outcome is handled inside the launched block, which
        // holds favoriteState and the added, removed and sync-failed messages.
        Builders.launch(coroutineScope, null, new GroupedLaunch(viewModel, context, favoriteAdded, favoriteRemoved,
                favoriteState, syncFailed, null, 10), 3);
    }
}
