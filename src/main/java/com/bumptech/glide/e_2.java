/*
 * Static helpers cover several areas: accessibility collection info built from a semantics tree,
 * composable home screens and a fading progress overlay, key-event dispatch for Android versions
 * before P, network status queries, content URI building, extracting a cover image from a zip
 * archive, lazily built vector icons, a seeded xorshift generator, and a package signature check
 * that reports its outcome. The two collection-info methods both rely on isColumnLayout to decide
 * whether items run side by side or one under another. The icon getters and the key-dispatch
 * reflection store results in static fields the first time they run and reuse them afterwards. The
 * three render methods follow the composer restart protocol: open a restart group, build a dirty
 * mask, then either run or skip the body, and finally attach a restart block.
 */
package com.bumptech.glide;

import app.tasks.MultiActionLambda;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import runnables.IndexedRunnable;

import filebrowser.RemoteLibraryViewModel;
import filebrowser.SelectorComparator;
import filebrowser.TransitionLambda;

import com.google.gson.Gson;
import com.xiaomi.ecosys.base.MiBasicService;

import keyevents.KeyEventTag;
import keyevents.GestureController;
import keyevents.KeyEventDelegate;

import graphics.ComposedModifiers;
import graphics.Colors;
import graphics.SolidBrush;

import accessibility.AccessibilityWrapper;

import semantics.SemanticsKeys;
import semantics.SemanticsTreeNode;
import semantics.CollectionGrid;

import app.addserver.ServerViewModel;

import app.state.AppState;

import app.executor.AppExecutors;

import app.ui.ComposerHelper;

import composelambdas.ComposeLambdaFactory;

import app.ui.compose2.ComposeScreens;

import app.home2.AppHomeState;
import app.home2.SwitchFunction1;

import homeui.HomeContentLambda;

import app.inject.ReaderViewModel;

import app.random.XorShiftRandom;

import app.di.DelegatingViewModelFactory;

import sequences.LazySequence;
import sequences.SequenceBuilders;
import sequences.FilteredSequence;

import predicates.SwitchPredicate;

import selectors.SelectorLambda;

import ziparchive.ZipArchive;
import app.zip.extra.ZipEntryName;

import transitions.BooleanState;
import transitions.TransitionScope;
import transitions.AnimatedState;
import transitions.StateTransition;
import transitions.DurationSpec;
import transitions.ValueConverter;
import transitions.AnimationUtils;

import navigation.NavigationStoreHelper;

import kotlinsupport.IconPathBuilder;
import kotlinsupport.KClassProvider;
import kotlinsupport.Checks;

import runtime.UiComposerImpl;
import runtime.ObservedState;
import runtime.RestartScope;
import runtime.UiComposer;
import runtime.ComposerEmpty;
import runtime.ComposerUtils;
import runtime.EmptyMarker;
import runtime.ProgressClickLambda;

import logging.AppLog;

import app.reader2.ReadingSettings;

import net.fenriria.app.R;

import ui.Failure;

import collectionutils.CollectionUtils;

import listutils.EmptyItemList;
import listutils.ListHelpers;
import listutils.ListSorting;

import report.JsonHolder;
import report.ReportEvent;

import services.ServiceLocator;

import viewmodelstore.ViewModelStoreLocal;

import extras.ViewModelExtras;
import extras.NoViewModelExtras;

import state.ValueHolder;

import snapshots.SnapshotContext;
import snapshots.SnapshotManager;

import functions.Lambda0;
import functions.Lambda1;

import vectors.ToolbarState;
import vectors.ImageVectorBuilder;
import vectors.ImageVectorDefaults;
import vectors.EnumerationIterator;

import modifiers.LayoutModifier;
import modifiers.EmptyModifier;

import layers.LayerLambda;

import clicks.ClickModifiers;

import restart.ProgressRestartLambda;

import geometry.PackedOffset;

import errors.ErrorHelpers;

import trace.SdkHooks;

import files.FileHelpers;

import crashreport.event.AppContext;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;

public abstract class e_2 {
    public static ToolbarState cachedIcon;
    /**
     * Each icon field stays null until its getter first builds the vector, and later calls return
     * the stored instance. There is no locking, so concurrent first calls can each build an icon,
     * and the last assignment wins.
     */
    public static ToolbarState arrowBackIcon;
    public static ToolbarState cloudQueueIcon;
    public static ToolbarState viewColumnIcon;
    /**
     * Set to true once the onMenuKeyEvent lookup has been attempted, whether it succeeded or not,
     * so the reflective lookup runs at most once per process.
     */
    public static boolean menuKeyMethodLoaded;
    /**
     * Stays null when the action bar class has no public onMenuKeyEvent(KeyEvent). In that case
     * the menu key goes straight to the window.
     */
    public static Method onMenuKeyEventMethod;
    /**
     * Set to true after the first attempt to reach Dialog's private key-listener field, so
     * getDeclaredField is not retried on every key event.
     */
    public static boolean dialogKeyListenerLoaded;
    /**
     * Holds the Dialog key-listener field, already made accessible, or null when the lookup
     * failed.
     */
    public static Field dialogKeyListenerField;

    /**
     * Sets row and column indices on a collection item's accessibility node. Four things must all
     * hold: the node has a parent, the parent carries the descendants key, any grid the parent
     * declares has non-negative counts, and the node itself is marked as a collection item. If any
     * of these fails, the node is left unchanged.
     */
    public static final void applyCollectionItemInfo(AccessibilityWrapper accessibility, SemanticsTreeNode semantics) {
        Object role = semantics.getConfig().props.get(SemanticsKeys.roleKey);
        if (role != null) {
            throw new ClassCastException();
        }
        // A root node has no parent and so cannot be a collection item. It is left as is.
        SemanticsTreeNode parent = semantics.getParent();
        if (parent != null) {
            Object descendants = parent.getConfig().props.get(SemanticsKeys.descendantsKey);
            if (descendants != null) {
                CollectionGrid grid = (CollectionGrid) parent.getConfig().props.get(SemanticsKeys.collectionInfoKey);
                // A parent without an explicit grid still qualifies, and its layout is inferred
                // from its children below. A grid with a negative row or column count disables
                // item info completely.
                if (grid == null || grid.rowCount >= 0 && grid.columnCount >= 0) {
                    if (semantics.getConfig().props.contains(SemanticsKeys.collectionItemKey)) {
                        ArrayList items = new ArrayList<>();
                        // itemIndex is the number of sibling items whose top edge is above this
                        // node, and columnItemIndex the number whose center lies to its left. One
                        // becomes the row or the column depending on how the siblings are spread.
                        List children = SemanticsTreeNode.collectChildren(4, parent);
                        int size = children.size();
                        int itemIndex = 0;
                        int columnItemIndex = 0;
                        for (int index = 0; index < size; index++) {
                            SemanticsTreeNode node = (SemanticsTreeNode) children.get(index);
                            if (node.getConfig().props.contains(SemanticsKeys.collectionItemKey)) {
                                items.add(node);
                                // This counts items whose top edge is strictly above this node, so
                                // the node never counts itself. For example, siblings with tops 0,
                                // 50 and 100 and this node at 100 give itemIndex 2.
                                if (node.positionInfo.getTop() < semantics.positionInfo.getTop()) {
                                    itemIndex++;
                                }
                                // The center is a packed long with x in the high 32 bits and y in
                                // the low 32 bits, so shifting right by 32 and reinterpreting the
                                // bits yields the x coordinate as a float.
                                if (Float.intBitsToFloat((int) (node.getBoundsInRoot().getCenter() >> 32))
                                        < Float.intBitsToFloat((int) (semantics.getBoundsInRoot().getCenter() >> 32))) {
                                    columnItemIndex++;
                                }
                            }
                        }
                        // If no sibling carries the item key, the node gets no item info.
                        if (!items.isEmpty()) {
                            boolean columnLayout = isColumnLayout(items);
                            // When the items are spread horizontally, every item sits in row 0 and
                            // its position is the number of items to its left. Otherwise, every
                            // item sits in column 0 and its position is the number of items above
                            // it.
                            int rowIndex = columnLayout ? 0 : itemIndex;
                            int columnIndex = columnLayout ? columnItemIndex : 0;
                            // A missing selection value is treated as not selected. A non-Boolean
                            // value would fail the cast.
                            Object selected = semantics.getConfig().props.get(SemanticsKeys.collectionItemKey);
                            // Each item spans exactly one row and one column and is never flagged
                            // as a heading.
                            AccessibilityNodeInfo.CollectionItemInfo info = AccessibilityNodeInfo.CollectionItemInfo.obtain(rowIndex,
                                    1, columnIndex, 1, false, ((Boolean) (selected == null ? Boolean.FALSE : selected)).booleanValue());
                            accessibility.node.setCollectionItemInfo(info);
                        }
                    }
                }
            }
        }
    }

    /**
     * Wraps the reflective failure as the cause. The message is the fixed prefix combined with the
     * class through ComposerHelper.buildMessage.
     */
    public static void throwInstantiationError(Class cls, ReflectiveOperationException exception) {
        throw new RuntimeException(ComposerHelper.buildMessage(cls, "Unable to instantiate GlideModule implementation for "), exception);
    }

    /**
     * Any value other than a Failure passes through unchanged. A Failure rethrows its stored
     * exception, unchecked, without wrapping it.
     */
    public static final void throwOnFailure(Object result) {
        if (result instanceof Failure) {
            throw sneakyThrow(((Failure) result).exception);
        }
    }

    /**
     * Returns the segments between a leading "tree" and the first "document". For example,
     * ["tree","a","b","document","x"] gives ["a","b"], and ["tree","a"] gives ["a"].
     */
    public static List extractTreePath(List segments) {
        if (segments.size() >= 2 && Checks.areEqual(segments.get(0), "tree")) {
            ArrayList path = new ArrayList<>();
            int size = segments.size();
            // If there is no "document" segment, everything after "tree" is kept.
            for (int i = 1; i < size && !Checks.areEqual(segments.get(i), "document"); i++) {
                path.add(segments.get(i));
            }
            return path;
        }
        // Fewer than two segments, or a first segment other than "tree", yields the shared empty
        // list instead of a new one.
        return EmptyItemList.INSTANCE;
    }

    /**
     * Only the first size slots are checked. A size larger than the array length throws
     * ArrayIndexOutOfBoundsException before a later null is found.
     */
    public static void requireNoNullElements(int size, Object[] elements) {
        for (int i = 0; i < size; i++) {
            if (elements[i] == null) {
                // Nine is the length of "at index ", and the digits of i are added to it. For
                // example, i = 12 gives capacity 11 for "at index 12".
                int capacity = String.valueOf(i).length() + 9;
                String message = new StringBuilder(capacity).append("at index ").append(i).toString();
                throw new NullPointerException(message);
            }
        }
    }

    /**
     * Shows the home scaffold with the title and filter text collected from the view model's
     * flows. The caller's changed bits are merged into the dirty mask, and the content slot is
     * filled with a composable lambda over the same state and model.
     */
    public static final void renderAppHome(int changed, AppHomeState appHomeState, UiComposer composer, ReaderViewModel viewModel) {
        Checks.checkNotNullParameter(appHomeState, "appHomeState");
        Checks.checkNotNullParameter(viewModel, "viewModel");
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        // Each start of a restart group must be matched by the endRestartGroup call below on every
        // path, including the skip branch.
        composerImpl.startRestartGroup(1568090961);
        // The bits record whether appHomeState changed (4) or stayed the same (2) and whether
        // viewModel changed (32) or stayed the same (16), on top of whatever the caller passed in
        // changed.
        int dirty = (composerImpl.changed(appHomeState) ? 4 : 2) | changed | (composerImpl.changedInstance(viewModel) ? 32 : 16);
        // The body may be skipped only when both arguments are unchanged. For example, 2 | 16
        // masked with 0x13 is 18, so the body is skipped unless bit 1 forces it. If appHomeState
        // changed, 4 | 16 masked gives 16, so the body runs.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            ObservedState title = ComposerUtils.collectAsState(viewModel.titleFlow, composerImpl);
            ObservedState filterText = ComposerUtils.collectAsState(viewModel.filterTextFlow, composerImpl);
            // The dirty bits for appHomeState (mask 0xe) are shifted left by six into mask 0x380
            // before they are passed on, and 0xc00 is ORed in as fixed flags.
            ComposeScreens.homeScaffold((String) title.getValue(), (String) filterText.getValue(), appHomeState,
                    ComposeLambdaFactory.composableLambda(2112350959, new HomeContentLambda(appHomeState, viewModel), composerImpl),
                    composerImpl, dirty << 6 & 0x380 | 0xc00);
        } else {
            // Skipping keeps the previous output and every remembered slot in this group
            // untouched.
            composerImpl.skipToGroupEnd();
        }
        // The scope is null when nothing read during this pass can invalidate it. In that case no
        // restart block is attached.
        RestartScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            // On invalidation, the block reruns this composable with the same state, view model
            // and caller flags.
            endRestartGroup.block = new HomeContentLambda(appHomeState, viewModel, changed, 24);
        }
    }

    /**
     * Hosts the home navigation graph. It resolves a library view model and a server view model
     * from the current store owner, remembers four transition lambdas, and passes a graph builder
     * that captures all the models to navigationHost under the "home_container" route.
     */
    public static final void renderHomeContainer(int changed, AppHomeState appHomeState, UiComposer composer, ReaderViewModel viewModel) {
        Checks.checkNotNullParameter(appHomeState, "appHomeState");
        Checks.checkNotNullParameter(viewModel, "viewModel");
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        composerImpl.startRestartGroup(1954000414);
        int dirty = (composerImpl.changed(appHomeState) ? 4 : 2) | changed | (composerImpl.changedInstance(viewModel) ? 32 : 16);
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            // The owner is read from the composition locals. Without a provider this throws
            // instead of creating an unscoped view model.
            ViewModelStoreOwner owner = ViewModelStoreLocal.currentOwner(composerImpl);
            if (owner == null) {
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }
            // The factory and the creation extras both come from the owner. Owners that supply
            // default creation extras use them, and all others get the empty extras instance.
            DelegatingViewModelFactory factory = AppLog.createViewModelFactory(owner, composerImpl);
            ViewModelExtras extras = owner instanceof HasDefaultViewModelProviderFactory
                    ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : NoViewModelExtras.instance;
            // Resolved through the owner's store, so repeated recompositions get the same instance
            // for as long as the store keeps it.
            RemoteLibraryViewModel libraryViewModel = (RemoteLibraryViewModel) com.facebook.imagepipeline.nativecode.b_2.resolveViewModel(
                    KClassProvider.kotlinClassOf(RemoteLibraryViewModel.class), owner, factory, extras, composerImpl);
            // The owner is read a second time for the server model and goes through the same check
            // and factory path as the first lookup.
            ViewModelStoreOwner owner2 = ViewModelStoreLocal.currentOwner(composerImpl);
            if (owner2 == null) {
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }
            DelegatingViewModelFactory factory2 = AppLog.createViewModelFactory(owner2, composerImpl);
            ViewModelExtras extras2 = owner2 instanceof HasDefaultViewModelProviderFactory
                    ? ((HasDefaultViewModelProviderFactory) owner2).getDefaultViewModelCreationExtras() : NoViewModelExtras.instance;
            ServerViewModel serverViewModel = (ServerViewModel) com.facebook.imagepipeline.nativecode.b_2.resolveViewModel(
                    KClassProvider.kotlinClassOf(ServerViewModel.class), owner2, factory2, extras2, composerImpl);
            NavigationStoreHelper navigationStoreHelper = appHomeState.navController;
            // Each rememberedValue call reads the next slot in order. These four slots must
            // therefore be read in the same sequence on every pass, or they would swap
            // transitions.
            Object remembered = composerImpl.rememberedValue();
            EmptyMarker empty = ComposerEmpty.INSTANCE;
            if (remembered == empty) {
                remembered = new SwitchFunction1(5);
                composerImpl.updateRememberedValue(remembered);
            }
            Lambda1 enterTransition = (Lambda1) remembered;
            Object remembered2 = composerImpl.rememberedValue();
            if (remembered2 == empty) {
                remembered2 = new SwitchFunction1(7);
                composerImpl.updateRememberedValue(remembered2);
            }
            Lambda1 exitTransition = (Lambda1) remembered2;
            Object remembered3 = composerImpl.rememberedValue();
            if (remembered3 == empty) {
                remembered3 = new SwitchFunction1(12);
                composerImpl.updateRememberedValue(remembered3);
            }
            Lambda1 popEnterTransition = (Lambda1) remembered3;
            Object remembered4 = composerImpl.rememberedValue();
            if (remembered4 == empty) {
                remembered4 = new SwitchFunction1(15);
                composerImpl.updateRememberedValue(remembered4);
            }
            Lambda1 popExitTransition = (Lambda1) remembered4;
            // Reuses the dirty mask from this call: the appHomeState bits equal 4 exactly when
            // that argument changed.
            boolean appHomeStateChanged = (dirty & 0xe) == 4;
            // A non-short-circuit OR is used, so every changedInstance call runs and records its
            // slot even after an earlier one returns true.
            boolean invalid = composerImpl.changedInstance(viewModel) | appHomeStateChanged
                    | composerImpl.changedInstance(libraryViewModel) | composerImpl.changedInstance(serverViewModel);
            Object builder = composerImpl.rememberedValue();
            // The graph builder is rebuilt whenever any captured model or the state changes, so
            // navigation destinations never keep stale references.
            if (invalid || builder == empty) {
                MultiActionLambda lambda = new MultiActionLambda(appHomeState, viewModel, libraryViewModel, serverViewModel, 11);
                composerImpl.updateRememberedValue(lambda);
                builder = lambda;
            }
            // The transition lambdas are created once and then reused, so only the builder can
            // change between passes.
            AppContext.navigationHost(navigationStoreHelper, "home_container", enterTransition, exitTransition, popEnterTransition,
                    popExitTransition, (Lambda1) builder, composerImpl, 115015680);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RestartScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new HomeContentLambda(appHomeState, viewModel, changed, 25);
        }
    }

    /**
     * Draws a progress indicator that fades in and out as the view model's ready flag changes. The
     * alpha is animated by a 500 ms tween between 0 and 1, and the indicator is drawn and
     * clickable only while that alpha is above zero.
     */
    public static final void renderProgressAnimation(LayoutModifier modifier, ReaderViewModel viewModel, UiComposer composer, int changed) {
        Checks.checkNotNullParameter(viewModel, "viewModel");
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        composerImpl.startRestartGroup(108990472);
        // The bits for the modifier parameter are always ORed in as 6, so only the view model's
        // instance change decides between 32 and 16.
        int dirty = changed | 6 | (composerImpl.changedInstance(viewModel) ? 32 : 16);
        LayoutModifier resultModifier;
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            // The reading settings are collected here. The indicator's tile defaults are taken
            // from them further down.
            ObservedState uiState = ComposerUtils.collectAsState(viewModel.uiStateFlow, composerImpl);
            ObservedState isReady = ComposerUtils.collectAsState(viewModel.isReadyFlow, composerImpl);
            Object remembered = composerImpl.rememberedValue();
            EmptyMarker empty = ComposerEmpty.INSTANCE;
            // On the first pass, the visibility state starts from the current ready value, so the
            // first frame does not animate.
            if (remembered == empty) {
                Boolean initial = (Boolean) isReady.getValue();
                // Unboxing here throws if the flow ever emits null, before the value reaches the
                // visibility state.
                initial.booleanValue();
                remembered = new BooleanState(initial);
                composerImpl.updateRememberedValue(remembered);
            }
            BooleanState visibleState = (BooleanState) remembered;
            Boolean ready = (Boolean) isReady.getValue();
            ready.booleanValue();
            // Every recomposition retargets the state to the latest ready value. The transition
            // then animates from the current state toward it.
            visibleState.setTargetState(ready);
            // The label and the 48 flag are passed to rememberTransition unchanged.
            StateTransition transition = AnimationUtils.rememberTransition(visibleState, "progress_animation", composerImpl, 48);
            ValueConverter converter = AnimationUtils.floatConverter;
            boolean seeking = transition.isSeeking();
            ValueHolder transitionState = transition.transitionState;
            Object current;
            // When the transition is not seeking, the current state is remembered and recomputed
            // only when the transition instance changes. While seeking, it is read fresh on every
            // pass.
            if (!seeking) {
                composerImpl.startReplaceGroup(1666573488);
                boolean transitionChanged = composerImpl.changed(transition);
                current = composerImpl.rememberedValue();
                if (transitionChanged || current == empty) {
                    // The read is done with observation turned off, so reading the current state
                    // does not subscribe this scope to it.
                    SnapshotContext snapshot = SnapshotManager.currentThreadSnapshot();
                    Lambda1 readObserver;
                    if (snapshot != null) {
                        readObserver = snapshot.getReadObserver();
                    } else {
                        readObserver = null;
                    }
                    // The finally block restores the previous snapshot even if getCurrentState
                    // throws, so the thread is never left non-observable.
                    SnapshotContext previous = SnapshotManager.makeCurrentNonObservable(snapshot);
                    try {
                        current = transitionState.getCurrentState();
                    } finally {
                        SnapshotManager.restoreNonObservable(snapshot, previous, readObserver);
                    }
                    composerImpl.updateRememberedValue(current);
                }
                // Each replace group opened here is closed with end(false) before the next group
                // starts, which keeps the slot table balanced.
                composerImpl.end(false);
            } else {
                // This branch uses a different group key from the other one, so switching between
                // seeking and not seeking replaces the group instead of reusing its slots.
                composerImpl.startReplaceGroup(1666827533);
                composerImpl.end(false);
                current = transitionState.getCurrentState();
            }
            // The current visibility maps to a starting alpha of 1 when visible and 0 when hidden.
            boolean currentVisible = (Boolean) current;
            composerImpl.startReplaceGroup(-1721028808);
            // The same group key is opened around the target value below, because both values come
            // from the same true-to-1, false-to-0 mapping.
            float initialValue = currentVisible ? 1.0F : 0.0F;
            composerImpl.end(false);
            Float initialAlpha = initialValue;
            boolean targetChanged = composerImpl.changed(transition);
            Object target = composerImpl.rememberedValue();
            if (targetChanged || target == empty) {
                // A derived state wraps the transition's target, so readers recompose only when
                // the target actually changes.
                target = ComposerUtils.derivedStateOf(new TransitionLambda(transition, 8));
                composerImpl.updateRememberedValue(target);
            }
            boolean targetVisible = (Boolean) ((ObservedState) target).getValue();
            composerImpl.startReplaceGroup(-1721028808);
            float targetValue = targetVisible ? 1.0F : 0.0F;
            composerImpl.end(false);
            Float targetAlpha = targetValue;
            boolean segmentChanged = composerImpl.changed(transition);
            Object segment = composerImpl.rememberedValue();
            if (segmentChanged || segment == empty) {
                // A second derived state gives the current segment. It is used only to choose the
                // animation spec.
                segment = ComposerUtils.derivedStateOf(new TransitionLambda(transition, 9));
                composerImpl.updateRememberedValue(segment);
            }
            TransitionScope transitionScope = (TransitionScope) ((ObservedState) segment).getValue();
            Checks.checkNotNullParameter(transitionScope, "$this$animateFloat");
            composerImpl.startReplaceGroup(1663834643);
            // Both branches choose a 500 ms tween with no delay, whichever direction the
            // transition is heading.
            DurationSpec spec = transitionScope.isTransitioningTo(Boolean.FALSE, Boolean.TRUE)
                    ? AnimationUtils.tween(500, 0, null, 6) : AnimationUtils.tween(500, 0, null, 6);
            composerImpl.end(false);
            // The float converter lets the transition interpolate between the boxed initial and
            // target alphas.
            AnimatedState alpha = AnimationUtils.createTransitionAnimation(transition, initialAlpha, targetAlpha, spec, converter,
                    composerImpl, 196608);
            // The value is read on every recomposition, so this composable updates on each frame
            // of the fade.
            float alphaValue = ((Number) alpha.animatedValue.getValue()).floatValue();
            resultModifier = EmptyModifier.instance;
            // Once alpha reaches 0 the indicator is removed from the composition completely, so it
            // neither draws nor takes clicks.
            if (alphaValue > 0.0F) {
                composerImpl.startReplaceGroup(-59307758);
                boolean alphaChanged = composerImpl.changed(alpha);
                Object layerBlock = composerImpl.rememberedValue();
                if (alphaChanged || layerBlock == empty) {
                    // The layer block captures the animated state and is rebuilt only when that
                    // state object changes.
                    layerBlock = new LayerLambda(4, alpha);
                    composerImpl.updateRememberedValue(layerBlock);
                }
                LayoutModifier layered = ComposedModifiers.composed(resultModifier, (Lambda1) layerBlock);
                // Clicks are enabled only above 0.05 alpha, so a nearly transparent indicator
                // ignores taps while fading out.
                boolean enabled = ((Number) alpha.animatedValue.getValue()).floatValue() > 0.05F;
                boolean clickChanged = composerImpl.changedInstance(visibleState) | composerImpl.changedInstance(viewModel);
                Object onClick = composerImpl.rememberedValue();
                if (clickChanged || onClick == empty) {
                    // The click handler captures both the visibility state and the view model. It
                    // is recreated only when either instance changes.
                    onClick = new ProgressClickLambda(visibleState, viewModel, 19);
                    composerImpl.updateRememberedValue(onClick);
                }
                // The indicator receives the layered, clickable modifier and the tile defaults
                // from the collected reading settings.
                f_2.progressIndicator(ClickModifiers.clickable(layered, enabled, null, (Lambda0) onClick, 14),
                        ((ReadingSettings) uiState.getValue()).tileDefaults, composerImpl, 0);
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(-58777286);
                composerImpl.end(false);
            }
        } else {
            // When skipped, the incoming modifier is kept so that the restart block below receives
            // it again.
            composerImpl.skipToGroupEnd();
            resultModifier = modifier;
        }
        RestartScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart block reruns this composable with the caller's flags, the modifier
            // chosen above and the same view model.
            endRestartGroup.block = new ProgressRestartLambda(changed, 24, resultModifier, viewModel);
        }
    }

    /**
     * Seeds a five-word xorshift state from one long. For example, seed 0x0000000500000003 gives x
     * = 3, y = 5, v = ~3 = -4, and an addend of 3 << 10 ^ 5 >>> 4 = 3072.
     */
    public static final XorShiftRandom createXorShiftRandom(long seed) {
        // The cast keeps the low 32 bits, and shifting right by 32 first gives the high word.
        int low = (int) seed;
        int high = (int) (seed >> 32);
        int inverted = ~low;
        XorShiftRandom random = new XorShiftRandom();
        random.x = low;
        random.y = high;
        random.z = 0;
        random.w = 0;
        random.v = inverted;
        // The addend mixes both halves of the seed, so seeds that differ only in the high word
        // still start from different addends.
        random.addend = low << 10 ^ high >>> 4;
        // Checks that the state words it tests are not all zero before any output is drawn.
        if ((high | low | inverted) == 0) {
            throw new IllegalArgumentException("Initial state must have at least one non-zero element.");
        }
        // Discard the first outputs to mix the seed
        for (int i = 0; i < 64; i++) {
            random.nextInt();
        }
        return random;
    }

    /**
     * Classifies the active network into an integer code: 1 when nothing is connected, 6 for
     * TYPE_WIFI, 2 to 5 for TYPE_MOBILE grouped by TelephonyManager subtype, 7 for TYPE_ETHERNET,
     * and 8 for anything else or any error.
     */
    public static int getNetworkType(Context context) {
        try {
            // "connectivity" is the value of Context.CONNECTIVITY_SERVICE. A null context or a
            // missing service throws, which the catch turns into 8.
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService("connectivity"))
                    .getActiveNetworkInfo();
            AppLog.debug("NetworkUtil", "execute getActiveNetworkInfo()");
            if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                // Type 1 is ConnectivityManager.TYPE_WIFI and is tested before the mobile
                // subtypes.
                if (activeNetworkInfo.getType() == 1) {
                    return 6;
                }
                if (activeNetworkInfo.getType() == 0) {
                    // Subtypes are TelephonyManager network-type constants. For example, subtype
                    // 13, NETWORK_TYPE_LTE, falls in the group that returns 4.
                    switch (activeNetworkInfo.getSubtype()) {
                        case 1:
                        case 2:
                        case 4:
                        case 7:
                        case 11:
                        case 16:
                            return 2;
                        case 3:
                        case 5:
                        case 6:
                        case 8:
                        case 9:
                        case 10:
                        case 12:
                        case 14:
                        case 15:
                        case 17:
                            return 3;
                        case 13:
                        case 18:
                        case 19:
                            return 4;
                        case 20:
                            return 5;
                        default:
                            break;
                    }
                } else if (activeNetworkInfo.getType() == 9) {
                    // Type 9 is ConnectivityManager.TYPE_ETHERNET.
                    return 7;
                }
                // Mobile subtypes not listed above, such as 0 for an unknown type, fall through
                // the switch to this code as well.
                return 8;
            }
            // A missing network, or one that exists but is not connected, reports 1.
            return 1;
        } catch (Exception e) {
            AppLog.error("NetworkUtil", "getNetworkState error", e);
            // Any failure, including a missing permission, reports 8, the same as an unclassified
            // network.
            return 8;
        }
    }

    /**
     * Returns true while a network is still connecting, not only once it is connected. It returns
     * false when the application context has not been set, when there is no active network, or
     * when the lookup throws.
     */
    public static boolean isNetworkConnected() {
        Context context = AppContext.context;
        if (context != null) {
            try {
                NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService("connectivity"))
                        .getActiveNetworkInfo();
                AppLog.debug("NetworkUtil", "execute getActiveNetworkInfo()");
                if (activeNetworkInfo != null) {
                    return activeNetworkInfo.isConnectedOrConnecting();
                }
            } catch (Exception e) {
                AppLog.warn("NetworkUtil", "isNetworkConnected exception : " + e.getMessage());
            }
        }
        return false;
    }

    public static Uri buildContentUri(ArrayList segments, String authority) {
        Uri.Builder builder = new Uri.Builder().scheme("content").authority(authority);
        int size = segments.size();
        int i = 0;
        while (i < size) {
            Object segment = segments.get(i);
            i++;
            // Each element is cast to String, so a non-String element throws ClassCastException
            // before the URI is built.
            builder.appendPath((String) segment);
        }
        Uri build = builder.build();
        Checks.checkNotNullExpressionValue(build, "build(...)");
        return build;
    }

    /**
     * Returns true when the items are spread more horizontally than vertically. It sums the
     * absolute x and y distances between neighbouring centers in list order and compares the
     * totals. Fewer than two items always count as a column layout.
     */
    public static final boolean isColumnLayout(ArrayList nodes) {
        if (nodes.size() >= 2) {
            List deltas;
            if (nodes.size() <= 1) {
                deltas = EmptyItemList.INSTANCE;
            } else {
                // Distances between the centers of neighbouring nodes
                ArrayList neighbourDeltas = new ArrayList<>();
                Object previous = nodes.get(0);
                int lastIndex = CollectionUtils.getLastIndex(nodes);
                int i = 0;
                while (i < lastIndex) {
                    i++;
                    Object next = nodes.get(i);
                    SemanticsTreeNode nextNode = (SemanticsTreeNode) next;
                    SemanticsTreeNode previousNode = (SemanticsTreeNode) previous;
                    // The high half of the packed center is x and the low half is y. Absolute
                    // values keep backward steps from cancelling forward ones.
                    float dx = Math.abs(Float.intBitsToFloat((int) (previousNode.getBoundsInRoot().getCenter() >> 32))
                            - Float.intBitsToFloat((int) (nextNode.getBoundsInRoot().getCenter() >> 32)));
                    float dy = Math.abs(Float.intBitsToFloat((int) (previousNode.getBoundsInRoot().getCenter() & 0xffffffffL))
                            - Float.intBitsToFloat((int) (nextNode.getBoundsInRoot().getCenter() & 0xffffffffL)));
                    // Repacks the two distances as one offset with dx in the high bits and dy in
                    // the low bits, matching how the center was read.
                    long packed = (long) Float.floatToRawIntBits(dx) << 32 | Float.floatToRawIntBits(dy) & 0xffffffffL;
                    neighbourDeltas.add(new PackedOffset(packed));
                    previous = next;
                }
                deltas = neighbourDeltas;
            }
            long total;
            // With exactly two items there is a single delta, and it is used as is, without
            // reducing.
            if (deltas.size() == 1) {
                total = ((PackedOffset) ListHelpers.first(deltas)).packedValue;
            } else {
                if (deltas.isEmpty()) {
                    ErrorHelpers.unsupportedOperation("Empty collection can't be reduced.");
                }
                Object accumulator = ListHelpers.first(deltas);
                int lastIndex = CollectionUtils.getLastIndex(deltas);
                if (1 <= lastIndex) {
                    int i = 1;
                    while (true) {
                        long element = ((PackedOffset) deltas.get(i)).packedValue;
                        long sum = PackedOffset.plus(((PackedOffset) accumulator).packedValue, element);
                        accumulator = new PackedOffset(sum);
                        if (i == lastIndex) {
                            break;
                        }
                        i++;
                    }
                }
                total = ((PackedOffset) accumulator).packedValue;
            }
            // For two items centered at (0,0) and (100,10) the total is dx 100, dy 10. Since 10 <
            // 100 the result is true.
            float x = Float.intBitsToFloat((int) (total >> 32));
            // Ties and NaN results return false, so equal spread counts as vertical.
            if (!(Float.intBitsToFloat((int) (0xffffffffL & total)) < x)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Checks that a fixed system service package is installed with the expected package name and a
     * certificate whose public key text ends with the expected key. It reports event 2030 on
     * success and 2031 on any failure, including when the package is not installed.
     */
    public static boolean verifyServicePackage(MiBasicService service) {
        // Calling getClass on each dispatch result throws NullPointerException if the hook returns
        // null.
        SdkHooks.dispatch(new Object[]{service}, null, true, 233).getClass();
        SdkHooks.dispatch(new Object[]{service}, null, true, 232).getClass();
        String packageName = null;
        String publicKey = null;
        boolean loaded = false;
        try {
            // Flag 64 is PackageManager.GET_SIGNATURES. A package that is not installed throws,
            // which leaves loaded false and leads to a 2031 report.
            PackageInfo packageInfo = service.getPackageManager()
                    .getPackageInfo("com.xiaomi.gamecenter.sdk.service", 64);
            // Only the first signing certificate is compared, even if the package has more than
            // one.
            Signature signature = packageInfo.signatures[0];
            packageName = packageInfo.packageName;
            publicKey = getPublicKeyFromSignature(signature.toByteArray());
            loaded = true;
        } catch (Exception e) {
            AppContext.error("MiEsSDK", "HyUtils_checkApkIsLegal_getPackageInfo_ex:" + Log.getStackTraceString(e));
        }
        boolean legal = false;
        if (loaded) {
            AppContext.debug("MiEsSDK", "packageName=" + packageName + ",pubKey=" + publicKey);
            String failure = null;
            // The name is compared again because getPackageInfo returned it, and an empty name
            // counts as a failure.
            if (!TextUtils.isEmpty(packageName) && packageName.equals("com.xiaomi.gamecenter.sdk.service")) {
                // The key text comes from the public key's toString, so the match depends on that
                // text format and not on the raw key bytes.
                if (!TextUtils.isEmpty(publicKey)
                        && publicKey.endsWith("OpenSSLRSAPublicKey{modulus=9643933db422075411bda24ac36b56ad57c997e9ca0d27ed8e8e40d6f199e6aabde81e87a28b61e5b0f6ab26cbd080dfdc41a2b74b75b611350ebbed1c3de0d77ff4f0988d4a608f07bfaebf20d029af7edff1d5e578a12568ef07c58804625d0c9730d377420c8b116f2b77f4ad9e5c48c4fc8e00dd305ac16db701bb67860d,publicExponent=10001}")) {
                    legal = true;
                } else {
                    failure = "signature_valid_fail";
                }
            } else {
                failure = "pkgName_valid_fail";
            }
            if (failure != null) {
                AppContext.debug("MiEsSDK", failure);
            }
        }
        // Exactly one event is reported on every path, so each call is recorded once whatever the
        // outcome.
        if (legal) {
            reportEvent(2030);
            return true;
        }
        reportEvent(2031);
        return false;
    }

    /**
     * The lower bound is checked first. If minValue exceeds maxValue, any value below minValue
     * returns minValue, so clamp(5, 10, 0) gives 10. As an example of the normal case, clamp(15,
     * 0, 10) gives 10.
     */
    public static int clamp(int value, int minValue, int maxValue) {
        if (value < minValue) {
            return minValue;
        }
        if (value > maxValue) {
            return maxValue;
        }
        return value;
    }

    /**
     * The counterpart of throwOnFailure: it stores the throwable so that a later throwOnFailure
     * call rethrows it.
     */
    public static final Failure wrapFailure(Throwable exception) {
        Checks.checkNotNullParameter(exception, "exception");
        return new Failure(exception);
    }

    /**
     * Returns true when a view previously captured this key code for unhandled events. A manager
     * stored in the view's tag keeps the captured keys and the last event seen, and the same event
     * passed twice is not handled again.
     */
    public static boolean dispatchUnhandledKeyEvent(View view, KeyEvent keyEvent) {
        WeakHashMap viewMap = GestureController.viewMap;
        // Before Android P unhandled key events are routed through view tags
        if (Build.VERSION.SDK_INT < 28) {
            ArrayList listenerViews = KeyEventTag.listenerViews;
            // The manager is created lazily and stored on the view, so it lives exactly as long as
            // the view keeps its tag.
            KeyEventTag manager = (KeyEventTag) view.getTag(R.id.tag_unhandled_key_event_manager);
            Reference reference = null;
            if (manager == null) {
                manager = new KeyEventTag();
                manager.viewsWithListeners = null;
                manager.capturedKeys = null;
                manager.lastEvent = null;
                view.setTag(R.id.tag_unhandled_key_event_manager, manager);
            }
            Reference lastEvent = manager.lastEvent;
            // The last event is held weakly, so seeing the same KeyEvent object again returns
            // false instead of dispatching it twice.
            if (lastEvent == null || lastEvent.get() != keyEvent) {
                manager.lastEvent = new WeakReference<>(keyEvent);
                if (manager.capturedKeys == null) {
                    manager.capturedKeys = new SparseArray<>();
                }
                SparseArray capturedKeys = manager.capturedKeys;
                // Action 1 is KeyEvent.ACTION_UP. A key-up removes the capture, so later events
                // for that key are no longer routed to the capturing view.
                if (keyEvent.getAction() == 1) {
                    int indexOfKey = capturedKeys.indexOfKey(keyEvent.getKeyCode());
                    if (indexOfKey >= 0) {
                        reference = (WeakReference) capturedKeys.valueAt(indexOfKey);
                        capturedKeys.removeAt(indexOfKey);
                    }
                }
                // For a key-down, or a key-up with no capture removed, the capture is looked up
                // without removing it.
                if (reference == null) {
                    reference = (WeakReference) capturedKeys.get(keyEvent.getKeyCode());
                }
                if (reference != null) {
                    View target = (View) reference.get();
                    if (target != null && target.isAttachedToWindow()) {
                        ArrayList listeners = (ArrayList) target.getTag(R.id.tag_unhandled_key_listeners);
                        if (listeners != null) {
                            int last = listeners.size() - 1;
                            if (last >= 0) {
                                listeners.get(last).getClass();
                                throw new ClassCastException();
                            }
                        }
                    }
                    // Any capture counts as handled, even when the captured view has been
                    // collected or detached.
                    return true;
                }
            }
        }
        // From API 28 on, this path is never taken and false is returned, leaving unhandled keys
        // to the platform.
        return false;
    }

    /**
     * Reproduces Activity and Dialog key dispatch on versions before API 28 so that unhandled-key
     * listeners get a turn. On API 28 and later it simply calls the delegate's super dispatch. A
     * null delegate always returns false.
     */
    public static boolean dispatchKeyEventCompat(KeyEventDelegate delegate, View view, Window.Callback callback, KeyEvent keyEvent) {
        boolean menuHandled = false;
        if (delegate != null) {
            // From API 28 the platform routes unhandled keys itself, so no emulation is needed.
            if (Build.VERSION.SDK_INT >= 28) {
                return delegate.superDispatchKeyEvent(keyEvent);
            }
            KeyEvent.DispatcherState noState = null;
            boolean handled = true;
            if (callback instanceof Activity) {
                Activity activity = (Activity) callback;
                // Matches Activity.dispatchKeyEvent, which reports user interaction before
                // dispatching.
                activity.onUserInteraction();
                Window window = activity.getWindow();
                // Feature 8 is Window.FEATURE_ACTION_BAR, and key code 82 is KEYCODE_MENU. Only
                // that key is offered to the action bar first.
                if (window.hasFeature(8)) {
                    ActionBar actionBar = activity.getActionBar();
                    if (keyEvent.getKeyCode() == 82 && actionBar != null) {
                        // The reflective lookup runs once. A missing method is remembered as null
                        // so later menu presses skip straight to the window.
                        if (!menuKeyMethodLoaded) {
                            try {
                                onMenuKeyEventMethod = actionBar.getClass().getMethod("onMenuKeyEvent", KeyEvent.class);
                            } catch (NoSuchMethodException e) {
                            }
                            menuKeyMethodLoaded = true;
                        }
                        Method method = onMenuKeyEventMethod;
                        if (method != null) {
                            try {
                                Object result = method.invoke(actionBar, keyEvent);
                                if (result != null) {
                                    menuHandled = (Boolean) result;
                                }
                            } catch (IllegalAccessException | InvocationTargetException e) {
                            }
                        }
                        if (menuHandled) {
                            return handled;
                        }
                    }
                }
                // The window gets the event first. If it returns false, the decor view's
                // unhandled-key listeners are tried, and only then does KeyEvent.dispatch route it
                // back to the activity's own callbacks.
                if (!window.superDispatchKeyEvent(keyEvent)) {
                    View decorView = window.getDecorView();
                    if (!GestureController.handleKeyEvent(decorView, keyEvent)) {
                        // The decor view's dispatcher state tracks long presses. Without a decor
                        // view, null is passed.
                        handled = keyEvent.dispatch(activity, decorView != null ? decorView.getKeyDispatcherState() : noState,
                                activity);
                    }
                }
                return handled;
            }
            // Dialogs run their OnKeyListener before the window, as Dialog.dispatchKeyEvent does.
            // The listener is read from a private field because Dialog exposes no getter for it.
            if (callback instanceof Dialog) {
                Dialog dialog = (Dialog) callback;
                // As with the menu method, the field lookup is attempted only once.
                if (!dialogKeyListenerLoaded) {
                    try {
                        dialogKeyListenerField = Dialog.class.getDeclaredField("mOnKeyListener");
                        dialogKeyListenerField.setAccessible(true);
                    } catch (NoSuchFieldException e) {
                    }
                    dialogKeyListenerLoaded = true;
                }
                Field field = dialogKeyListenerField;
                DialogInterface.OnKeyListener listener;
                if (field != null) {
                    try {
                        listener = (DialogInterface.OnKeyListener) field.get(dialog);
                    } catch (IllegalAccessException e) {
                        listener = null;
                    }
                } else {
                    listener = null;
                }
                // A listener that returns true consumes the event and handled stays true.
                // Otherwise the same window, decor-view and dispatch order as for activities
                // follows.
                if (listener == null || !listener.onKey(dialog, keyEvent.getKeyCode(), keyEvent)) {
                    Window window = dialog.getWindow();
                    if (!window.superDispatchKeyEvent(keyEvent)) {
                        View decorView = window.getDecorView();
                        if (!GestureController.handleKeyEvent(decorView, keyEvent)) {
                            handled = keyEvent.dispatch(dialog, decorView != null ? decorView.getKeyDispatcherState() : noState,
                                    dialog);
                        }
                    }
                }
                return handled;
            }
            // For any other callback, the view's unhandled-key listeners are tried before the
            // delegate's own super dispatch.
            if (view != null && GestureController.handleKeyEvent(view, keyEvent) || delegate.superDispatchKeyEvent(keyEvent)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Copies one entry from a zip archive opened through the content resolver into file. Returns
     * true only when copyFirstMatchingEntry succeeds. Any throwable, including IOException, is
     * rethrown without being declared.
     */
    public static boolean extractCoverFromArchive(Context context, Uri uri, File file) {
        try {
            // The null checks run inside the try, so their exceptions are also rethrown through
            // sneakyThrow unchanged.
            Checks.checkNotNullParameter(context, "context");
            Checks.checkNotNullParameter(uri, "uri");
            File parentFile = file.getParentFile();
            boolean copied = false;
            // A target without a parent directory cannot get a temporary file next to it, so this
            // returns false without opening anything.
            if (parentFile != null) {
                parentFile.mkdirs();
                ParcelFileDescriptor descriptor = context.getContentResolver().openFileDescriptor(uri, "r");
                // A provider can return null instead of throwing. That also returns false.
                if (descriptor != null) {
                    try {
                        FileDescriptor fileDescriptor = descriptor.getFileDescriptor();
                        if (fileDescriptor != null) {
                            FileInputStream stream = new FileInputStream(fileDescriptor);
                            try {
                                ZipArchive archive = new ZipArchive(stream.getChannel());
                                try {
                                    copied = copyFirstMatchingEntry(archive, file, parentFile);
                                } catch (Throwable error) {
                                    // On failure each resource is closed with the error attached,
                                    // then rethrown. Closing happens in reverse order of opening:
                                    // archive, stream, then descriptor.
                                    com.facebook.imagepipeline.nativecode.c_2.closeFinally(archive, error);
                                    throw error;
                                }
                                archive.close();
                            } catch (Throwable error) {
                                com.facebook.imagepipeline.nativecode.c_2.closeFinally(stream, error);
                                throw error;
                            }
                            stream.close();
                        }
                    } catch (Throwable error) {
                        com.facebook.imagepipeline.nativecode.c_2.closeFinally(descriptor, error);
                        throw error;
                    }
                    // On success the descriptor is closed last. A null FileDescriptor still
                    // reaches this point and returns false.
                    descriptor.close();
                    return copied;
                }
            }
            return false;
        } catch (Throwable thrown) {
            // The return type lets the caller write throw, while the original throwable is what
            // actually propagates.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Filters the archive's entries with the predicate, sorts the matches with the comparator and
     * copies the first one to target through a temporary file in directory. Success requires
     * target to end up as a regular, non-empty file.
     */
    public static boolean copyFirstMatchingEntry(ZipArchive archive, File target, File directory) throws IOException {
        Enumeration enumeration = Collections.enumeration(archive.entries);
        Checks.checkNotNullExpressionValue(enumeration, "getEntries(...)");
        // The entries are wrapped lazily, so the filter runs only once the list below is built.
        LazySequence entries = SequenceBuilders.asSequence(new EnumerationIterator(enumeration));
        SwitchPredicate predicate = new SwitchPredicate(20);
        boolean copied = true;
        // The true flag and the predicate are passed to FilteredSequence as they are.
        LazySequence filtered = new FilteredSequence(entries, true, predicate);
        SelectorLambda selector = new SelectorLambda(18);
        SelectorComparator comparator = new SelectorComparator(9, selector);
        ArrayList list = new ArrayList<>();
        for (Iterator iterator1 = filtered.iterator(); iterator1.hasNext();) {
            Object entry = iterator1.next();
            list.add(entry);
        }
        // Sorting happens before the first element is taken, so the comparator, not the archive
        // order, decides which entry is copied.
        ListSorting.sortWith(list, comparator);
        Iterator iterator = list.iterator();
        // An empty list yields null, and the method returns false before any temporary file is
        // created.
        ZipEntryName entry = (ZipEntryName) (!iterator.hasNext() ? null : iterator.next());
        if (entry == null) {
            return false;
        }
        // The temporary file is created in directory so that moveFile can place it at target.
        // directory must exist, which extractCoverFromArchive ensures with mkdirs.
        File tempFile = File.createTempFile("cov_commons_", ".tmp", directory);
        InputStream stream;
        try {
            stream = archive.getInputStream(entry);
        } catch (Throwable error) {
            // If the entry cannot be opened, the temporary file is removed and false is returned
            // without rethrowing.
            tempFile.delete();
            return false;
        }
        try {
            try {
                Checks.checkNotNull(tempFile);
                FileOutputStream output = new FileOutputStream(tempFile);
                try {
                    Checks.checkNotNull(stream);
                    // The output is closed before the input, and both are closed before the move,
                    // so the whole file is flushed when it is moved.
                    com.facebook.imagepipeline.nativecode.b_2.copyStream(stream, output);
                } catch (Throwable error) {
                    com.facebook.imagepipeline.nativecode.c_2.closeFinally(output, error);
                    throw error;
                }
                output.close();
            } catch (Throwable error) {
                com.facebook.imagepipeline.nativecode.c_2.closeFinally(stream, error);
                throw error;
            }
            stream.close();
            // A move failure is caught below and turns into false after the temporary file is
            // deleted.
            FileHelpers.moveFile(tempFile, target);
            // An empty or missing target makes the result false even though the copy itself
            // finished.
            if (!target.isFile() || target.length() <= 0L) {
                copied = false;
            }
        } catch (Throwable error) {
            tempFile.delete();
            return false;
        }
        // After a successful move the temporary file may no longer exist. The delete covers the
        // case where it still does.
        tempFile.delete();
        return copied;
    }

    /**
     * The application is found from the application context rather than from the given context, so
     * activity and service contexts resolve to the same instance.
     */
    public static final Object resolveFromApplication(Context context, Class cls) {
        Checks.checkNotNullParameter(context, "context");
        return ServiceLocator.getService(h_2.findApplication(context.getApplicationContext()), cls);
    }

    /**
     * The back-arrow path is drawn in a 24 by 24 viewport and built only once.
     */
    public static final ToolbarState getArrowBackIcon() {
        ToolbarState icon = arrowBackIcon;
        if (icon != null) {
            return icon;
        }
        // The name, the 24-unit size and viewport, and the remaining defaults are passed straight
        // to the builder.
        ImageVectorBuilder builder = new ImageVectorBuilder("Filled.ArrowBack", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
        int fillType = ImageVectorDefaults.defaultFillType;
        SolidBrush brush = new SolidBrush(Colors.black);
        IconPathBuilder path = new IconPathBuilder();
        // The path starts at (20,11), runs left to x 7.83, forms the arrowhead through (12,4),
        // (4,12) and (12,20), then returns along y 13 and closes at x 20.
        path.moveTo(20.0F, 11.0F);
        path.horizontalLineTo(7.83F);
        path.lineToRelative(5.59F, -5.59F);
        path.lineTo(12.0F, 4.0F);
        path.lineToRelative(-8.0F, 8.0F);
        path.lineToRelative(8.0F, 8.0F);
        path.lineToRelative(1.41F, -1.41F);
        path.lineTo(7.83F, 13.0F);
        path.horizontalLineTo(20.0F);
        path.verticalLineToRelative(-2.0F);
        path.close();
        ImageVectorBuilder.addPath(builder, path.nodes, brush);
        // The built vector is stored and returned in the same statement, so the next call returns
        // it from the cache.
        return arrowBackIcon = builder.build();
    }

    /**
     * Two closed subpaths form a cloud outline: the outer shape, and an inner hole drawn inside
     * it, which makes the result read as an outline rather than a solid shape.
     */
    public static final ToolbarState getCloudQueueIcon() {
        ToolbarState icon = cloudQueueIcon;
        if (icon != null) {
            return icon;
        }
        ImageVectorBuilder builder = new ImageVectorBuilder("Outlined.CloudQueue", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
        int fillType = ImageVectorDefaults.defaultFillType;
        SolidBrush brush = new SolidBrush(Colors.black);
        IconPathBuilder path = new IconPathBuilder();
        path.moveTo(19.35F, 10.04F);
        path.curveTo(18.67F, 6.59F, 15.64F, 4.0F, 12.0F, 4.0F);
        path.curveTo(9.11F, 4.0F, 6.6F, 5.64F, 5.35F, 8.04F);
        path.curveTo(2.34F, 8.36F, 0.0F, 10.91F, 0.0F, 14.0F);
        path.curveToRelative(0.0F, 3.31F, 2.69F, 6.0F, 6.0F, 6.0F);
        path.horizontalLineToRelative(13.0F);
        path.curveToRelative(2.76F, 0.0F, 5.0F, -2.24F, 5.0F, -5.0F);
        path.curveToRelative(0.0F, -2.64F, -2.05F, -4.78F, -4.65F, -4.96F);
        path.close();
        path.moveTo(19.0F, 18.0F);
        path.horizontalLineTo(6.0F);
        path.curveToRelative(-2.21F, 0.0F, -4.0F, -1.79F, -4.0F, -4.0F);
        path.reflectiveCurveToRelative(1.79F, -4.0F, 4.0F, -4.0F);
        path.horizontalLineToRelative(0.71F);
        path.curveTo(7.37F, 7.69F, 9.48F, 6.0F, 12.0F, 6.0F);
        path.curveToRelative(3.04F, 0.0F, 5.5F, 2.46F, 5.5F, 5.5F);
        path.verticalLineToRelative(0.5F);
        path.horizontalLineTo(19.0F);
        path.curveToRelative(1.66F, 0.0F, 3.0F, 1.34F, 3.0F, 3.0F);
        path.reflectiveCurveToRelative(-1.34F, 3.0F, -3.0F, 3.0F);
        path.close();
        ImageVectorBuilder.addPath(builder, path.nodes, brush);
        return cloudQueueIcon = builder.build();
    }

    /**
     * An outer 18 by 14 rectangle is drawn first, followed by three 3.33-wide inner rectangles,
     * one for each column.
     */
    public static final ToolbarState getViewColumnIcon() {
        ToolbarState icon = viewColumnIcon;
        if (icon != null) {
            return icon;
        }
        ImageVectorBuilder builder = new ImageVectorBuilder("Outlined.ViewColumn", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
        int fillType = ImageVectorDefaults.defaultFillType;
        SolidBrush brush = new SolidBrush(Colors.black);
        IconPathBuilder path = new IconPathBuilder();
        path.moveTo(3.0F, 5.0F);
        path.verticalLineToRelative(14.0F);
        path.horizontalLineToRelative(18.0F);
        path.verticalLineTo(5.0F);
        path.horizontalLineTo(3.0F);
        path.close();
        path.moveTo(8.33F, 17.0F);
        path.horizontalLineTo(5.0F);
        path.verticalLineTo(7.0F);
        path.horizontalLineToRelative(3.33F);
        path.verticalLineTo(17.0F);
        path.close();
        path.moveTo(13.67F, 17.0F);
        path.horizontalLineToRelative(-3.33F);
        path.verticalLineTo(7.0F);
        path.horizontalLineToRelative(3.33F);
        path.verticalLineTo(17.0F);
        path.close();
        path.moveTo(19.0F, 17.0F);
        path.horizontalLineToRelative(-3.33F);
        path.verticalLineTo(7.0F);
        path.horizontalLineTo(19.0F);
        path.verticalLineTo(17.0F);
        path.close();
        ImageVectorBuilder.addPath(builder, path.nodes, brush);
        return viewColumnIcon = builder.build();
    }

    /**
     * API 26 is Android 8.0 Oreo.
     */
    public static boolean isAtLeastOreo() {
        return Build.VERSION.SDK_INT >= 26;
    }

    /**
     * The byte is sign-extended, so for negative values every bit from 7 to 63 reads as set. The
     * shift distance is taken modulo 64. For example, isBitSet(5, 2) tests 5 & 4 and returns true.
     */
    public static boolean isBitSet(byte value, int index) {
        return (1L << index & value) != 0L;
    }

    /**
     * Always throws. The message embeds the key between quotes.
     */
    public static final void throwMissingSavedState(String key) {
        Checks.checkNotNullParameter(key, "key");
        throw new IllegalArgumentException(ComposerHelper.buildMessageWithKey("No valid saved state was found for the key '", key,
                "'. It may be missing, null, or not of the expected type. This can occur if the value was saved with a different type or if the saved state was modified unexpectedly."));
    }

    /**
     * Loads the named class and calls its public no-argument constructor. A missing class throws
     * IllegalArgumentException, and each reflective failure goes through throwInstantiationError.
     */
    public static void instantiateGlideModule(String className) {
        Object instance;
        Class moduleClass;
        try {
            moduleClass = Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("Unable to find GlideModule implementation", e);
        }
        try {
            instance = moduleClass.getDeclaredConstructor().newInstance();
        } catch (InstantiationException e) {
            throwInstantiationError(moduleClass, e);
            // throwInstantiationError always throws, so each throw null only tells the compiler
            // the branch ends, which keeps instance definitely assigned below.
            throw null;
        } catch (IllegalAccessException e) {
            throwInstantiationError(moduleClass, e);
            throw null;
        } catch (NoSuchMethodException e) {
            throwInstantiationError(moduleClass, e);
            throw null;
        } catch (InvocationTargetException e) {
            throwInstantiationError(moduleClass, e);
            throw null;
        }
        throw new RuntimeException("Expected instanceof GlideModule, but found: " + instance);
    }

    /**
     * Returns the toString of the public key in the first certificate parsed from the bytes, or
     * null if parsing fails. verifyServicePackage matches on the end of this text.
     */
    public static String getPublicKeyFromSignature(byte[] signature) {
        SdkHooks.dispatch(new Object[]{signature}, null, true, 234).getClass();
        try {
            // The bytes must be a DER or PEM X.509 certificate. Anything else throws
            // CertificateException, which is caught below.
            return ((X509Certificate) CertificateFactory.getInstance("X.509")
                    .generateCertificate(new ByteArrayInputStream(signature))).getPublicKey().toString();
        } catch (Exception e) {
            AppContext.error("MiEsSDK", "parseSignature: " + e.getMessage());
            return null;
        }
    }

    /**
     * Builds a report event with the given code and a fixed source, then hands it to the disk
     * executor, so the actual work happens off the calling thread.
     */
    public static void reportEvent(int code) {
        SdkHooks.dispatch(new Object[]{new Integer(code)}, null, true, 238).getClass();
        SdkHooks.dispatch(new Object[0], null, true, 69).getClass();
        AppState.inject.getClass();
        Object[] args = new Object[1];
        ReportEvent reportEvent = new ReportEvent();
        reportEvent.source = "unknown";
        reportEvent.code = code;
        // The source is first set to "unknown" and changed after this dispatch, so the hook is
        // called with the event's earlier field values.
        SdkHooks.dispatch(new Object[]{null}, reportEvent, false, 202).getClass();
        reportEvent.source = "miiapgjar";
        args[0] = reportEvent;
        Gson gson = JsonHolder.gson;
        SdkHooks.dispatch(args, null, true, 178).getClass();
        // Queued work runs later, so the event must not be changed after this point.
        AppExecutors.getInstance().diskExecutor.execute(new IndexedRunnable(10, reportEvent));
    }

    /**
     * Sets collection info on a container node. An explicit grid is copied directly. Otherwise the
     * counts are inferred from the children marked as collection items, and only when the
     * container carries the descendants key.
     */
    public static final void applyCollectionInfo(AccessibilityWrapper accessibility, SemanticsTreeNode semantics) {
        AccessibilityNodeInfo node = accessibility.node;
        CollectionGrid grid = (CollectionGrid) semantics.getConfig().props.get(SemanticsKeys.collectionInfoKey);
        if (grid != null) {
            // Explicit grid counts are passed through unchecked and never marked hierarchical, and
            // the selection mode is 0.
            node.setCollectionInfo(AccessibilityNodeInfo.CollectionInfo.obtain(grid.rowCount, grid.columnCount, false, 0));
            return;
        }
        ArrayList items = new ArrayList<>();
        Object descendants = semantics.getConfig().props.get(SemanticsKeys.descendantsKey);
        // Without the descendants key the list stays empty and no collection info is set.
        if (descendants != null) {
            List children = SemanticsTreeNode.collectChildren(4, semantics);
            int size = children.size();
            for (int index = 0; index < size; index++) {
                SemanticsTreeNode child = (SemanticsTreeNode) children.get(index);
                if (child.getConfig().props.contains(SemanticsKeys.collectionItemKey)) {
                    items.add(child);
                }
            }
        }
        if (!items.isEmpty()) {
            boolean columnLayout = isColumnLayout(items);
            // Items spread horizontally become one row with n columns, and the rest become n rows
            // in one column. For example, three side-by-side items give 1 by 3.
            node.setCollectionInfo(AccessibilityNodeInfo.CollectionInfo.obtain(columnLayout ? 1 : items.size(),
                    columnLayout ? items.size() : 1, false, 0));
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable leaves unchanged. The
        // RuntimeException return type lets callers write throw sneakyThrow(e) so the compiler
        // sees the path end.
        throw (T) thrown;
    }
}
