/*
 * Builds one of eight Compose UI bodies as a single three-argument function object, choosing the
 * body by the integer `variant` and reading its inputs from five untyped captured fields. `invoke`
 * receives the call-site arguments (a scope, padding or child content, then the `Composer` and a
 * changed-flags integer). It switches to the body for the variant, which either runs under the
 * composer's skip check or calls `skipToGroupEnd`. Each body caches its callback objects in
 * composer slots with `rememberedValue`/`updateRememberedValue`, rebuilding them only when one of
 * their inputs reports a change. The bodies cover an animated selectable item box, dropdown and
 * settings-card content, a server section, a footer column, and a work-series screen that switches
 * on loading, error or loaded state.
 */
package app.ui;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import net.fenriria.app.R;
import net.fenriria.app.model.NetworkStorageOperation;

import activity.ResultLauncher;
import animation.Animatable;
import animation.Animatables;
import animation.AnimationState;
import animation.Easing;
import animation.Easings;
import animation.TweenSpec;
import app.actions.ActionLambda;
import app.footer.FooterClickLambda;
import app.footer.FooterComponents;
import app.footer.FooterState;
import app.function.Function0;
import app.function.Function1;
import app.function.Function2;
import app.function.Function3;
import app.grid.WorkGrid;
import app.history.ui.ComicTranslationHistoryViewModel;
import app.history.ui.ReaderHelpers;
import app.home2.AppHomeState;
import app.inject.ReaderViewModel;
import app.lambdas.EmptyLambda;
import app.lambdas.MenuItemLambda;
import app.lambdas.SettingsAction;
import app.lambdas.StateLambda;
import app.navigation.NavigateBackLambda;
import app.filebrowser.RemoteLibraryViewModel;
import app.server.ServerSettings;
import app.addserver.ServerViewModel;
import app.settings.SettingComponents;
import app.settings.SettingEntryContentLambda;
import app.settings.SettingItem;
import app.storage.OperationItems;
import app.works.LoadingViews;
import app.works.ScreenColors;
import app.works.TopBars;
import app.works.WorkSeriesError;
import app.works.WorkSeriesLoaded;
import app.works.WorkSeriesLoading;
import app.works.WorkSeriesState;
import coroutines.CoroutineScope;
import easing.CubicBezierEasing;
import focus.FocusManager;
import font.FontWeight;
import graphics.GraphicsLayers;
import lambdas.ComposableLambdas;
import lang.Intrinsics;
import layout.Arrangements;
import app.insets.BoxLayout;
import layout.ColumnLayout;
import layout.ColumnMeasurePolicy;
import layout.DropdownScope;
import layout.FillModifier;
import layout.LayoutModifiers;
import layout.PaddingValues;
import layout.PaddingValuesImpl;
import layout.SizeModifiers;
import layout.SpacedArrangement;
import layout.VerticalArrangement;
import lazy.ColumnScope;
import lazygrid.FixedGridCells;
import measure.MeasurePolicy;
import app.insets.Alignments;
import modifier.ComposedModifiers;
import modifier.HorizontalAlignment;
import modifier.Modifier;
import modifier.ModifierCompanion;
import node.NodeAction;
import node.NodeApplier;
import node.NodeFactory;
import node.NodeSetter;
import node.NodeSetters;
import nodes.NodeHelpers;
import resources.StringResources;
import runtime.Composer;
import runtime.ComposerEmpty;
import runtime.ComposerImpl;
import runtime.CompositionLocal;
import runtime.CompositionLocalMap;
import runtime.EmptyValue;
import runtime.MutableState;
import runtime.State;
import runtime.Updaters;
import semantics.SemanticsModifiers;
import text.Strings;
import app.dispatch.TextStyle;
import ui.Unit;

/**
 * One class serves several call sites: every constructor stores a variant number plus up to five
 * values, and `invoke` casts those values back to the types that variant expects, so a field's
 * meaning depends entirely on `variant`.
 */
public final class WorkSeriesLambda implements Function3 {
    /**
     * Selects the branch in `invoke`; values 0 to 6 have their own cases and any other value,
     * including the 7 set by the series-screen constructor, falls through to `default`.
     */
    public final int variant;
    /**
     * The five captured values are typed `Object` and cast per variant in `invoke`, so a
     * constructor must put each value in the exact field its case reads, or the cast fails at
     * runtime with a `ClassCastException`.
     */
    public final Object first;
    public final Object third;
    public final Object second;
    public final Object fourth;
    public final Object fifth;

    /**
     * Variant 7 (the `default` case): the arguments are not stored in parameter order, because
     * `context` goes to `third`, `colors` to `fourth` and `seriesId` to `fifth`, matching the
     * reads in `default`, which casts `second` to `State`.
     */
    public WorkSeriesLambda(AppHomeState appHomeState, MutableState mutableState, Context context, String seriesId, ScreenColors colors) {
        this.variant = 7;
        this.first = appHomeState;
        this.second = mutableState;
        this.third = context;
        this.fifth = seriesId;
        this.fourth = colors;
    }

    /**
     * Variant 4: `itemKey` lands in `fifth`, `appHomeState` in `third` and the expanded flag state
     * in `fourth`, which is the layout case 4 unpacks.
     */
    public WorkSeriesLambda(CoroutineScope coroutineScope, ComicTranslationHistoryViewModel comicTranslationHistoryViewModel, String itemKey, AppHomeState appHomeState, MutableState mutableState) {
        this.variant = 4;
        this.first = coroutineScope;
        this.second = comicTranslationHistoryViewModel;
        this.fifth = itemKey;
        this.third = appHomeState;
        this.fourth = mutableState;
    }

    /**
     * Variant 3: `context` is stored in `second` and `items` in `third`, the swapped order that
     * case 3 reads back.
     */
    public WorkSeriesLambda(SettingItem settingItem, ArrayList items, Context context, ResultLauncher launcher, ReaderViewModel viewModel) {
        this.variant = 3;
        this.first = settingItem;
        this.third = items;
        this.second = context;
        this.fourth = launcher;
        this.fifth = viewModel;
    }

    /**
     * General constructor that stores the values positionally and takes the variant from the
     * caller; it is the only way to build variants 0, 1, 2, 5 and 6, so the caller must order the
     * values as those cases cast them.
     */
    public WorkSeriesLambda(Object first, Object second, Object third, Object fourth, Object fifth, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    // Runs the composable body selected by the variant with the captured values.
    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        // Each case returns `Unit.INSTANCE`; the return value carries no data and only satisfies
        // the `Function3` contract.
        switch (this.variant) {
            case 0:
                {
                    SelectableItem item = (SelectableItem) this.first;
                    SelectableItem selectedItem = (SelectableItem) this.second;
                    ArrayList items = (ArrayList) this.third;
                    SelectionState selectionState = (SelectionState) this.fourth;
                    String label = (String) this.fifth;
                    // In this variant the first call argument is the child content drawn inside
                    // the box, and `o2` carries the changed-flags bits for it.
                    Function2 content = (Function2) o;
                    Composer composer = (Composer) o1;
                    int changedFlags = (Integer) o2;
                    // When the two low bits for `content` are unset, nothing is known about it
                    // yet, so the composer is asked: 4 is recorded if it changed, 2 if it is the
                    // same.
                    if ((changedFlags & 6) == 0) {
                        changedFlags |= ((ComposerImpl) composer).changed(content) ? 4 : 2;
                    }
                    // Work is skippable only when the masked bits equal 18 (16 plus 2, meaning
                    // content reported unchanged) with bit 0 clear; for example flags 18 give
                    // `shouldRun` false, while 20 or 22 give true.
                    boolean shouldRun = (changedFlags & 0x13) != 18;
                    int forceFlag = changedFlags & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    // `shouldExecute` receives the force bit and the skip verdict; when it returns
                    // false the whole group is skipped and the previous output is kept.
                    if (composerImpl.shouldExecute(forceFlag, shouldRun)) {
                        // The selected state drives every timing and start value below, and
                        // `areEqual` compares with `equals`, so a null item and a null selection
                        // also count as selected.
                        boolean selected = Intrinsics.areEqual(item, selectedItem);
                        // The selected item animates for 150 ms, and any other item uses the
                        // shorter 75 ms.
                        int duration;
                        if (selected) {
                            duration = 150;
                        } else {
                            duration = 75;
                        }
                        int delay;
                        // A selected item waits 75 ms only when the list holds a number of
                        // non-null entries other than one; for example `[a, null, b]` has 2
                        // non-null entries, so delay is 75, while `[a, null]` has 1, so delay is
                        // 0. Unselected items never wait.
                        if (selected) {
                            ArrayList list = new ArrayList<>(items.size());
                            int size = items.size();
                            for (int index = 0; index < size; index++) {
                                Object element = items.get(index);
                                if (element != null) {
                                    list.add(element);
                                }
                            }
                            if (list.size() != 1) {
                                delay = 75;
                            } else {
                                delay = 0;
                            }
                        } else {
                            delay = 0;
                        }
                        CubicBezierEasing standardEasing = Easings.STANDARD;
                        // The alpha tween uses the standard easing, while the scale tween below
                        // uses linear easing with the same duration and delay.
                        TweenSpec alphaSpec = new TweenSpec(duration, delay, standardEasing);
                        // Slot reads happen in a fixed order on every composition, so the sequence
                        // of `rememberedValue` calls in this branch must stay the same; inserting
                        // or reordering one would hand each later read the wrong cached object.
                        boolean targetChanged = composerImpl.changed(item) | composerImpl.changed(selectionState);
                        Object targetLambda = composerImpl.rememberedValue();
                        EmptyValue empty = ComposerEmpty.EMPTY;
                        if (targetChanged || targetLambda == empty) {
                            // The target callback is rebuilt when the item or the selection state
                            // changes, so it always closes over the current pair.
                            targetLambda = new SelectionTargetLambda(item, selectionState, 0);
                            composerImpl.updateRememberedValue(targetLambda);
                        }
                        Function0 onTarget = (Function0) targetLambda;
                        Object alphaValue = composerImpl.rememberedValue();
                        // The alpha `Animatable` is created once with no change keys and then
                        // kept: it starts at 0 for a selected item and 1 otherwise, and later
                        // changes are animated by the effect rather than by re-creating it.
                        if (alphaValue == empty) {
                            alphaValue = Animatables.create(!selected ? 1.0F : 0.0F);
                            composerImpl.updateRememberedValue(alphaValue);
                        }
                        Animatable alpha = (Animatable) alphaValue;
                        Boolean selectedKey = selected;
                        // The effect body is rebuilt when the animatable, the selected flag, the
                        // tween spec or the target callback changes; `isSelected` and
                        // `alphaAnimatable` are copied in both branches so the later code reads
                        // one variable either way.
                        boolean alphaChanged = composerImpl.changed(alpha) | composerImpl.changedValue(selected)
                                | composerImpl.changed(alphaSpec) | composerImpl.changedInstance(onTarget);
                        Object alphaEffect = composerImpl.rememberedValue();
                        boolean isSelected;
                        Animatable alphaAnimatable;
                        if (!alphaChanged && alphaEffect != empty) {
                            isSelected = selected;
                            alphaAnimatable = alpha;
                        } else {
                            AlphaAnimationLambda alphaLambda = new AlphaAnimationLambda(alphaAnimatable = alpha,
                                    isSelected = selected, alphaSpec, onTarget, null);
                            composerImpl.updateRememberedValue(alphaLambda);
                            alphaEffect = alphaLambda;
                        }
                        // The effect is keyed on the selected flag, so a selection change cancels
                        // the running alpha animation and starts the remembered body again.
                        Updaters.launchedEffect((Function2) alphaEffect, selectedKey, composer);
                        AnimationState alphaState = alphaAnimatable.state;
                        Easing linearEasing = Easings.LINEAR;
                        // Scale shares the duration and delay computed above, so both properties
                        // start and finish together.
                        TweenSpec scaleSpec = new TweenSpec(duration, delay, linearEasing);
                        Object scaleValue = composerImpl.rememberedValue();
                        if (scaleValue == empty) {
                            // Scale starts at 0.8 for a selected item and 1 otherwise; like alpha
                            // it is created once and then animated by its keyed effect.
                            scaleValue = Animatables.create(!isSelected ? 1.0F : 0.8F);
                            composerImpl.updateRememberedValue(scaleValue);
                        }
                        Animatable scale = (Animatable) scaleValue;
                        Boolean scaleKey = isSelected;
                        // Unlike the alpha effect, the scale effect takes no target callback, so
                        // only the animatable, the flag and the spec decide whether it is rebuilt.
                        boolean scaleChanged = composerImpl.changed(scale) | composerImpl.changedValue(isSelected)
                                | composerImpl.changed(scaleSpec);
                        Object scaleEffect = composerImpl.rememberedValue();
                        if (scaleChanged || scaleEffect == empty) {
                            scaleEffect = new ScaleAnimationLambda(scale, isSelected, scaleSpec, null);
                            composerImpl.updateRememberedValue(scaleEffect);
                        }
                        Updaters.launchedEffect((Function2) scaleEffect, scaleKey, composer);
                        AnimationState scaleState = scale.state;
                        // The current scale value is read twice, so the layer scales equally on
                        // both axes, and the current alpha value sets the layer alpha; reading the
                        // animation states here makes this composition read the values as they
                        // animate.
                        Modifier layerModifier = GraphicsLayers.graphicsLayer(
                                ((Number) scaleState.valueState.getValue()).floatValue(),
                                ((Number) scaleState.valueState.getValue()).floatValue(),
                                ((Number) alphaState.valueState.getValue()).floatValue(), 0.0F, null, 131064);
                        // The semantics callback captures the label, the item and the selected
                        // flag, so it is rebuilt when any of them changes.
                        boolean semanticsChanged = composerImpl.changedValue(isSelected)
                                | composerImpl.changedInstance(label) | composerImpl.changed(item);
                        Object semanticsLambda = composerImpl.rememberedValue();
                        if (semanticsChanged || semanticsLambda == empty) {
                            semanticsLambda = new ItemSemanticsLambda(0, label, item, isSelected);
                            composerImpl.updateRememberedValue(semanticsLambda);
                        }
                        Modifier itemModifier = SemanticsModifiers.semantics(layerModifier, false, (Function1) semanticsLambda);
                        // A box with top-start alignment hosts the content, and the
                        // semantics-and-layer modifier is materialized for the node.
                        MeasurePolicy boxPolicy = BoxLayout.boxMeasurePolicy(Alignments.TOP_START, false);
                        int keyHash = Updaters.currentCompositeKeyHash(composer);
                        CompositionLocalMap localMap = composerImpl.currentCompositionLocalMap();
                        Modifier materialized = ComposedModifiers.materialize(itemModifier, composer);
                        NodeFactory factory = NodeSetters.FACTORY;
                        // A reusable layout node is opened: on first insertion it is created from
                        // the factory, and on later passes the existing node is reused and its
                        // properties are re-set below.
                        composerImpl.startReusableNode();
                        if (composerImpl.inserting) {
                            composerImpl.createNode(factory);
                        } else {
                            composerImpl.useNode();
                        }
                        Updaters.set(NodeSetters.SET_MEASURE_POLICY, boxPolicy, composer);
                        Updaters.set(NodeSetters.SET_LOCAL_MAP, localMap, composer);
                        NodeSetter setKeyHash = NodeSetters.SET_KEY_HASH;
                        // The composite key hash is written only while inserting or when the
                        // remembered value differs from the current hash, which avoids a redundant
                        // node update on each pass.
                        if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), keyHash)) {
                            ComposeHelpers.applyCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash);
                        }
                        Updaters.set(NodeSetters.SET_MODIFIER, materialized, composer);
                        // The child content is invoked with the content's changed bits (mask 0xe),
                        // so it can apply its own skip check.
                        content.invoke(composer, changedFlags & 0xe);
                        // `end(true)` closes the node opened by `startReusableNode`, so the two
                        // calls must stay paired.
                        composerImpl.end(true);
                    } else {
                        // On skip, the composer jumps over this group and the existing node tree
                        // stays as it was.
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    // Dropdown content: one menu entry is emitted for each
                    // `NetworkStorageOperation` in the captured list, and each receives the
                    // captured error-message state.
                    Iterable linkProviders = (List) this.first;
                    MutableState errorMessage = (MutableState) this.second;
                    CoroutineScope coroutineScope = (CoroutineScope) this.third;
                    AppHomeState navController = (AppHomeState) this.fourth;
                    ReaderViewModel store = (ReaderViewModel) this.fifth;
                    DropdownScope dropdownScope = (DropdownScope) o;
                    Composer composer = (Composer) o1;
                    int changedFlags = (Integer) o2;
                    Intrinsics.checkNotNullParameter(dropdownScope, "$this$DropdownMenu");
                    // For scope-receiving bodies only the bits 16 and 1 are tested: the body skips
                    // when the flags report "unchanged" (16) and the force bit is clear.
                    boolean shouldRun = (changedFlags & 0x11) != 16;
                    int forceFlag = changedFlags & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute(forceFlag, shouldRun)) {
                        // Each loop iteration reads and writes its own remembered slot in turn, so
                        // the number of entries decides how many slots this group uses; the cast
                        // of each element assumes the list holds only `NetworkStorageOperation`
                        // values.
                        for (NetworkStorageOperation operation : (Iterable<NetworkStorageOperation>) linkProviders) {
                            float itemHeight = 22;
                            boolean changed = composerImpl.changed(coroutineScope) | composerImpl.changedInstance(navController)
                                    | composerImpl.changed(store);
                            Object onClick = composerImpl.rememberedValue();
                            // The click handler is keyed on the coroutine scope, the navigation
                            // state and the view model, and is rebuilt when any of them changes.
                            if (changed || onClick == ComposerEmpty.EMPTY) {
                                onClick = new MenuItemLambda(coroutineScope, navController, store, 7);
                                composerImpl.updateRememberedValue(onClick);
                            }
                            // The operation is passed in two argument positions, with the fixed
                            // item height of 22 and the remembered click handler.
                            OperationItems.operationItem(errorMessage, operation, operation, itemHeight, (Function2) onClick,
                                    composer, 3072, 0);
                        }
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    SettingItem settingItem = (SettingItem) this.first;
                    List entries = (List) this.second;
                    List works = (List) this.third;
                    Context context = (Context) this.fourth;
                    MutableState favorites = (MutableState) this.fifth;
                    DropdownScope collapse = (DropdownScope) o;
                    Composer composer = (Composer) o1;
                    int changedFlags = (Integer) o2;
                    Intrinsics.checkNotNullParameter(collapse, "$this$SettingListCard");
                    boolean shouldRun = (changedFlags & 0x11) != 16;
                    int forceFlag = changedFlags & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    // Settings-card body: it emits a single setting entry whose content is a
                    // composable lambda built around the captured entries, works, context and
                    // favorites state.
                    if (composerImpl.shouldExecute(forceFlag, shouldRun)) {
                        SettingComponents.settingEntry(settingItem, 2, null, false,
                                ComposableLambdas.composableLambda(-1618011731,
                                        new SettingEntryContentLambda(entries, works, context, favorites), composer),
                                composer, 196656, 28);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    SettingItem settingItem = (SettingItem) this.first;
                    ArrayList items = (ArrayList) this.third;
                    Context context = (Context) this.second;
                    ResultLauncher launcher = (ResultLauncher) this.fourth;
                    ReaderViewModel viewModel = (ReaderViewModel) this.fifth;
                    DropdownScope cardScope = (DropdownScope) o;
                    Composer composer = (Composer) o1;
                    int changedFlags = (Integer) o2;
                    Intrinsics.checkNotNullParameter(cardScope, "$this$SettingListCard");
                    boolean shouldRun = (changedFlags & 0x11) != 16;
                    int forceFlag = changedFlags & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute(forceFlag, shouldRun)) {
                        // The action is rebuilt when the items list, context, launcher or view
                        // model reports a change, so the settings action always holds the current
                        // four values.
                        boolean changed = composerImpl.changed(items) | composerImpl.changed(context)
                                | composerImpl.changed(launcher) | composerImpl.changed(viewModel);
                        Object action = composerImpl.rememberedValue();
                        if (changed || action == ComposerEmpty.EMPTY) {
                            action = new SettingsAction(items, context, launcher, viewModel, 4);
                            composerImpl.updateRememberedValue(action);
                        }
                        SettingComponents.settingAction(settingItem, (Function1) action, composer, 0);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    CoroutineScope coroutineScope = (CoroutineScope) this.first;
                    ComicTranslationHistoryViewModel comicTranslationHistoryViewModel = (ComicTranslationHistoryViewModel) this.second;
                    String itemKey = (String) this.fifth;
                    AppHomeState appHomeState = (AppHomeState) this.third;
                    MutableState expanded = (MutableState) this.fourth;
                    DropdownScope dropdownScope = (DropdownScope) o;
                    Composer composer = (Composer) o1;
                    int changedFlags = (Integer) o2;
                    Intrinsics.checkNotNullParameter(dropdownScope, "$this$DropdownMenu");
                    boolean shouldRun = (changedFlags & 0x11) != 16;
                    int forceFlag = changedFlags & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute(forceFlag, shouldRun)) {
                        // The menu action captures the scope, view model, item key, home state and
                        // expanded state, but its rebuild check covers only the first four of
                        // these.
                        boolean changed = composerImpl.changed(coroutineScope) | composerImpl.changed(comicTranslationHistoryViewModel)
                                | composerImpl.changedInstance(itemKey) | composerImpl.changedInstance(appHomeState);
                        Object actionLambda = composerImpl.rememberedValue();
                        if (changed || actionLambda == ComposerEmpty.EMPTY) {
                            actionLambda = new ActionLambda(coroutineScope, expanded, comicTranslationHistoryViewModel, itemKey,
                                    appHomeState, 5);
                            composerImpl.updateRememberedValue(actionLambda);
                        }
                        // The remembered action becomes the menu item's click handler, and the
                        // item text comes from the shared `MENU_ITEM_TEXT` content.
                        MenuItems.dropdownMenuItem((Function0) actionLambda, null, false, null, null,
                                ReaderHelpers.MENU_ITEM_TEXT, composer, 196608, 30);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    AppHomeState appHomeState = (AppHomeState) this.first;
                    ReaderViewModel readerViewModel = (ReaderViewModel) this.second;
                    ServerViewModel serverViewModel = (ServerViewModel) this.third;
                    RemoteLibraryViewModel remoteLibraryViewModel = (RemoteLibraryViewModel) this.fourth;
                    MutableState expandedSection = (MutableState) this.fifth;
                    ColumnScope itemScope = (ColumnScope) o;
                    Composer composer = (Composer) o1;
                    int changedFlags = (Integer) o2;
                    Intrinsics.checkNotNullParameter(itemScope, "$this$item");
                    boolean shouldRun = (changedFlags & 0x11) != 16;
                    int forceFlag = changedFlags & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute(forceFlag, shouldRun)) {
                        // The toggle callback wraps the expanded-section state and is rebuilt only
                        // when a different state instance is passed in.
                        boolean changed = composerImpl.changedInstance(expandedSection);
                        Object onToggle = composerImpl.rememberedValue();
                        if (changed || onToggle == ComposerEmpty.EMPTY) {
                            onToggle = new StateLambda(expandedSection, 17);
                            composerImpl.updateRememberedValue(onToggle);
                        }
                        // The server section receives the home state, three view models and the
                        // toggle callback, which together drive its content.
                        ServerSettings.serverSection(appHomeState, readerViewModel, serverViewModel, remoteLibraryViewModel,
                                (Function1) onToggle, composer, 4672);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    FooterState footerState = (FooterState) this.first;
                    Function1 viewFilterChange = (Function1) this.second;
                    FocusManager focusManager = (FocusManager) this.third;
                    Function1 downloadText = (Function1) this.fourth;
                    Function0 dismiss = (Function0) this.fifth;
                    ColumnScope itemScope = (ColumnScope) o;
                    Composer composer = (Composer) o1;
                    int changedFlags = (Integer) o2;
                    Intrinsics.checkNotNullParameter(itemScope, "$this$item");
                    boolean shouldRun = (changedFlags & 0x11) != 16;
                    int forceFlag = changedFlags & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute(forceFlag, shouldRun)) {
                        // Footer content: a column holds a header, a 12-high spacer and the action
                        // row, and the same value 12 also serves as the second padding argument.
                        float spacing = 12;
                        ModifierCompanion modifier = ModifierCompanion.INSTANCE;
                        Modifier padded = LayoutModifiers.symmetricPadding(modifier, 16, spacing);
                        ColumnMeasurePolicy columnPolicy = ColumnLayout.columnMeasurePolicy(Arrangements.TOP, Alignments.START,
                                composer, 0);
                        // The key hash is derived from the composer's compound key, and the node
                        // stores it via `SET_KEY_HASH` on every pass.
                        int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
                        CompositionLocalMap localMap = composerImpl.currentCompositionLocalMap();
                        Modifier materialized = ComposedModifiers.materialize(padded, composer);
                        NodeFactory factory = NodeSetters.FACTORY;
                        composerImpl.startReusableNode();
                        if (composerImpl.inserting) {
                            composerImpl.createNode(factory);
                        } else {
                            composerImpl.useNode();
                        }
                        Updaters.set(NodeSetters.SET_MEASURE_POLICY, columnPolicy, composer);
                        Updaters.set(NodeSetters.SET_LOCAL_MAP, localMap, composer);
                        Integer keyHashValue = keyHash;
                        Updaters.set(NodeSetters.SET_KEY_HASH, keyHashValue, composer);
                        // The attach action is applied after the policy, local map and key hash
                        // are set and before the modifier, the same order used by the
                        // series-screen columns.
                        Updaters.applyNode(composer, NodeSetters.ATTACH);
                        Updaters.set(NodeSetters.SET_MODIFIER, materialized, composer);
                        String title = footerState.title;
                        boolean changed = composerImpl.changed(focusManager);
                        Object onClick = composerImpl.rememberedValue();
                        // The header click handler wraps the focus manager and is rebuilt only
                        // when the focus manager changes.
                        if (changed || onClick == ComposerEmpty.EMPTY) {
                            onClick = new FooterClickLambda(focusManager, 1);
                            composerImpl.updateRememberedValue(onClick);
                        }
                        // The header shows the footer state's title and forwards the view-filter
                        // callback, and the actions below receive the full footer state with the
                        // download-text and dismiss callbacks.
                        FooterComponents.footerHeader(0, (Function0) onClick, viewFilterChange, title, composer);
                        LayoutModifiers.spacer(SizeModifiers.height(modifier, spacing), composer);
                        FooterComponents.footerActions(footerState, downloadText, dismiss, composer, 0);
                        // Closes the footer column node opened above.
                        composerImpl.end(true);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Series screen: a padded full-size column shows a top bar and then content
                    // chosen from the current `WorkSeriesState` held in the captured state.
                    AppHomeState appHomeState = (AppHomeState) this.first;
                    State uiState = (State) this.second;
                    Context context = (Context) this.third;
                    String seriesId = (String) this.fifth;
                    ScreenColors colors = (ScreenColors) this.fourth;
                    PaddingValues padding = (PaddingValues) o;
                    Composer composer = (Composer) o1;
                    int changedFlags = (Integer) o2;
                    Intrinsics.checkNotNullParameter(padding, "padding");
                    // The same changed-bit handling as variant 0 applies here, but for the padding
                    // argument, which is compared by instance.
                    if ((changedFlags & 6) == 0) {
                        changedFlags |= ((ComposerImpl) composer).changedInstance(padding) ? 4 : 2;
                    }
                    boolean shouldRun = (changedFlags & 0x13) != 18;
                    int forceFlag = changedFlags & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    NodeApplier applier = composerImpl.applier;
                    if (composerImpl.shouldExecute(forceFlag, shouldRun)) {
                        FillModifier fillMaxSize = SizeModifiers.FILL_MAX_SIZE;
                        // The scaffold padding is applied inside the full-size fill, so the column
                        // never draws under the insets that the padding reserves.
                        Modifier padded = LayoutModifiers.padding(fillMaxSize, padding);
                        VerticalArrangement top = Arrangements.TOP;
                        HorizontalAlignment start = Alignments.START;
                        ColumnMeasurePolicy columnPolicy = ColumnLayout.columnMeasurePolicy(top, start, composer, 0);
                        int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
                        CompositionLocalMap localMap = composerImpl.currentCompositionLocalMap();
                        Modifier materialized = ComposedModifiers.materialize(padded, composer);
                        NodeFactory factory = NodeSetters.FACTORY;
                        composerImpl.startReusableNode();
                        if (composerImpl.inserting) {
                            composerImpl.createNode(factory);
                        } else {
                            composerImpl.useNode();
                        }
                        NodeSetter setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY;
                        Updaters.set(setMeasurePolicy, columnPolicy, composer);
                        NodeSetter setLocalMap = NodeSetters.SET_LOCAL_MAP;
                        Updaters.set(setLocalMap, localMap, composer);
                        Integer keyHashValue = keyHash;
                        NodeSetter setKeyHash = NodeSetters.SET_KEY_HASH;
                        Updaters.set(setKeyHash, keyHashValue, composer);
                        NodeAction attach = NodeSetters.ATTACH;
                        Updaters.applyNode(composer, attach);
                        NodeSetter setModifier = NodeSetters.SET_MODIFIER;
                        Updaters.set(setModifier, materialized, composer);
                        // The back action is rebuilt only when the home-state instance changes.
                        boolean navigationChanged = composerImpl.changedInstance(appHomeState);
                        Object navigationLambda = composerImpl.rememberedValue();
                        EmptyValue empty = ComposerEmpty.EMPTY;
                        if (navigationChanged || navigationLambda == empty) {
                            navigationLambda = new NavigateBackLambda(appHomeState, 26);
                            composerImpl.updateRememberedValue(navigationLambda);
                        }
                        Function0 onNavigationClick = (Function0) navigationLambda;
                        // The title-click callback has no change keys: it is built once on first
                        // composition and reused after that.
                        Object titleClickLambda = composerImpl.rememberedValue();
                        if (titleClickLambda == empty) {
                            titleClickLambda = new EmptyLambda(12);
                            composerImpl.updateRememberedValue(titleClickLambda);
                        }
                        // The top bar gets the back action, the title-click callback and the
                        // screen title from string resources, and the other parameters are left
                        // null.
                        TopBars.topBar(onNavigationClick, (Function0) titleClickLambda, null, null, null, null, null,
                                StringResources.stringResource(composer, R.string.work_series_works_screen_title), null,
                                composer, 432, 376);
                        // Reading the state's value here subscribes this body to it, so each
                        // change of loading, error or loaded state recomposes the screen.
                        WorkSeriesState state = (WorkSeriesState) uiState.getValue();
                        // Each branch is wrapped in its own replace group with a distinct key, so
                        // switching between states replaces the old subtree instead of trying to
                        // reuse its slots.
                        if (Intrinsics.areEqual(state, WorkSeriesLoading.INSTANCE)) {
                            composerImpl.startReplaceGroup(168182060);
                            LoadingViews.loadingIndicator(fillMaxSize, composer, 6);
                            composerImpl.end(false);
                        } else if (state instanceof WorkSeriesError) {
                            composerImpl.startReplaceGroup(168346639);
                            String message = ((WorkSeriesError) state).message;
                            // The error message is logged as a warning with the screen's tag and
                            // then shown as text, so it appears both in the log and on screen.
                            Log.w("WorkSeriesWorksScreen", message);
                            // The error text sits centered in a box that fills the space with 24
                            // padding on every side, using the color scheme's text color.
                            Modifier boxModifier = LayoutModifiers.allPadding(fillMaxSize, 24);
                            MeasurePolicy boxPolicy = BoxLayout.boxMeasurePolicy(Alignments.CENTER, false);
                            int boxKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
                            CompositionLocalMap boxLocalMap = composerImpl.currentCompositionLocalMap();
                            Modifier boxMaterialized = ComposedModifiers.materialize(boxModifier, composer);
                            composerImpl.startReusableNode();
                            if (composerImpl.inserting) {
                                composerImpl.createNode(factory);
                            } else {
                                composerImpl.useNode();
                            }
                            Updaters.set(setMeasurePolicy, boxPolicy, composer);
                            Updaters.set(setLocalMap, boxLocalMap, composer);
                            NodeHelpers.applyKeyHash(boxKeyHash, composer, setKeyHash, composer, attach);
                            Updaters.set(setModifier, boxMaterialized, composer);
                            CompositionLocal colorSchemeLocal = ColorSchemeLocals.LOCAL_COLOR_SCHEME;
                            Texts.text(message, null,
                                    ((ColorScheme) ((ComposerImpl) composer).consume(colorSchemeLocal)).textColor(), 0L, null,
                                    null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
                            // `end(true)` closes the box node and `end(false)` closes the replace
                            // group, in the reverse of the order they were opened.
                            composerImpl.end(true);
                            composerImpl.end(false);
                        } else {
                            // Any state other than loading, error or loaded reaches
                            // `invalidGroupState`, and the exception it returns is thrown, so
                            // adding a new state type requires a new branch here.
                            if (!(state instanceof WorkSeriesLoaded)) {
                                throw ComposeHelpers.invalidGroupState(composerImpl, -1795689194, false);
                            }
                            composerImpl.startReplaceGroup(168978202);
                            // Loaded layout: an outer full-size column holds a header column
                            // (description and count) followed by the grid.
                            ColumnMeasurePolicy outerPolicy = ColumnLayout.columnMeasurePolicy(top, start, composer, 0);
                            int outerKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
                            CompositionLocalMap outerLocalMap = composerImpl.currentCompositionLocalMap();
                            Modifier outerMaterialized = ComposedModifiers.materialize(fillMaxSize, composer);
                            composerImpl.startReusableNode();
                            if (composerImpl.inserting) {
                                composerImpl.createNode(factory);
                            } else {
                                composerImpl.useNode();
                            }
                            Updaters.set(setMeasurePolicy, outerPolicy, composer);
                            Updaters.set(setLocalMap, outerLocalMap, composer);
                            NodeHelpers.applyKeyHash(outerKeyHash, composer, setKeyHash, composer, attach);
                            Updaters.set(setModifier, outerMaterialized, composer);
                            ModifierCompanion modifier = ModifierCompanion.INSTANCE;
                            // The header column fills the width and gets symmetric padding of 16
                            // and 8.
                            Modifier headerModifier = LayoutModifiers.symmetricPadding(SizeModifiers.fillMaxWidth(modifier, 1.0F),
                                    16, 8);
                            ColumnMeasurePolicy headerPolicy = ColumnLayout.columnMeasurePolicy(top, start, composer, 0);
                            int headerKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
                            CompositionLocalMap headerLocalMap = composerImpl.currentCompositionLocalMap();
                            Modifier headerMaterialized = ComposedModifiers.materialize(headerModifier, composer);
                            composerImpl.startReusableNode();
                            if (composerImpl.inserting) {
                                composerImpl.createNode(factory);
                            } else {
                                composerImpl.useNode();
                            }
                            Updaters.set(setMeasurePolicy, headerPolicy, composer);
                            Updaters.set(setLocalMap, headerLocalMap, composer);
                            NodeHelpers.applyKeyHash(headerKeyHash, composer, setKeyHash, composer, attach);
                            Updaters.set(setModifier, headerMaterialized, composer);
                            WorkSeriesLoaded loaded = (WorkSeriesLoaded) state;
                            String description = loaded.description;
                            // A null or blank description is normalised to null, so
                            // whitespace-only text hides the description line the same way a
                            // missing one does.
                            if (description == null || Strings.isBlank(description)) {
                                description = null;
                            }
                            // The empty replace group keeps the slot structure stable, and its key
                            // differs from the non-empty branch by one, so toggling the
                            // description swaps groups cleanly.
                            if (description == null) {
                                composerImpl.startReplaceGroup(-1980888776);
                                composerImpl.end(false);
                            } else {
                                composerImpl.startReplaceGroup(-1980888775);
                                CompositionLocal typographyLocal = TypographyLocals.LOCAL_TYPOGRAPHY;
                                ComposerImpl localComposer = (ComposerImpl) composer;
                                // The description uses the theme's `titleMedium` copied with bold
                                // weight, and the other `copy` arguments keep the original values.
                                TextStyle descriptionStyle = TextStyle.copy(
                                        ((Typography) localComposer.consume(typographyLocal)).titleMedium, 0L, 0L,
                                        FontWeight.BOLD, null, 0L, 0L, null, null, 16777211);
                                Texts.text(description, null,
                                        ((ColorScheme) localComposer.consume(ColorSchemeLocals.LOCAL_COLOR_SCHEME)).textColor(),
                                        0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, descriptionStyle, composer, 0,
                                        0, 65530);
                                // A 4-high spacer separates the description from the count line
                                // and is emitted only when a description exists.
                                LayoutModifiers.spacer(SizeModifiers.height(modifier, 4), composer);
                                composerImpl.end(false);
                            }
                            // The count string is formatted from the size of the loaded works
                            // list; for example 3 works pass the number 3 into
                            // `work_detail_series_count`.
                            String countText = StringResources.formattedStringResource(R.string.work_detail_series_count,
                                    new Object[]{((List) loaded.works).size()}, composer);
                            CompositionLocal typographyLocal = TypographyLocals.LOCAL_TYPOGRAPHY;
                            TextStyle countStyle = ((Typography) ((ComposerImpl) composer).consume(typographyLocal)).bodySmall;
                            Texts.text(countText, null, colors.secondaryText, 0L, null, null, 0L, null, null, 0L, 0, false,
                                    0, 0, null, countStyle, composer, 0, 0, 65530);
                            // Closes the header column; the grid that follows is a sibling inside
                            // the outer column.
                            composerImpl.end(true);
                            // The grid uses a fixed two columns, so for example 5 works fill three
                            // rows, with one cell left empty in the last row.
                            FixedGridCells worksArrangement = new FixedGridCells(2);
                            float gridSpacing = 12;
                            // The content padding uses the 12 grid spacing on two sides and 24 on
                            // another, and the two spaced arrangements give gaps of 12 and 10
                            // between cells.
                            PaddingValuesImpl cardPadding = LayoutModifiers.paddingValues(gridSpacing, 0.0F, gridSpacing, 24, 2);
                            SpacedArrangement cardVerticalSpacing = Arrangements.spacedBy(10);
                            SpacedArrangement worksPadding = Arrangements.spacedBy(gridSpacing);
                            // The grid content builder captures the loaded state, context, series
                            // id and home state, and is rebuilt when any of them reports a change,
                            // so a new loaded state produces new grid items.
                            boolean itemsChanged = composerImpl.changed(state) | composerImpl.changed(context)
                                    | composerImpl.changedInstance(seriesId) | composerImpl.changedInstance(appHomeState);
                            Object gridContent = composerImpl.rememberedValue();
                            if (itemsChanged || gridContent == empty) {
                                SettingsAction contentLambda = new SettingsAction(loaded, context, seriesId, appHomeState, 18);
                                composerImpl.updateRememberedValue(contentLambda);
                                gridContent = contentLambda;
                            }
                            // The full-size modifier, padding, both arrangements and the
                            // remembered content builder go to the shared work-grid composable.
                            WorkGrid.workGrid(worksArrangement, fillMaxSize, null, cardPadding, worksPadding,
                                    cardVerticalSpacing, null, false, null, (Function1) gridContent, composer, 1772592, 916);
                            // Closes the outer loaded column node, and the following `end(false)`
                            // closes the loaded replace group.
                            composerImpl.end(true);
                            composerImpl.end(false);
                        }
                        // Closes the top-level screen column opened before the top bar, after
                        // whichever state branch ran.
                        composerImpl.end(true);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
