/*
 * Implements one three-argument callback whose behaviour is chosen by an integer kind fixed at
 * construction, with the single captured object as its only state. The kinds cover composable UI
 * bodies, modifier factories, page-range and stage-state updates, lock and waiter release on
 * completion, error forwarding, and text-field selection changes. Composable kinds follow one
 * protocol: they either run their body, emitting nodes and remembered values in a fixed order, or
 * call skipToGroupEnd, and every group they start is closed before returning. Most kinds return
 * the unit value; the modifier kinds return a modifier and the selection kind returns a Boolean.
 */
package app.tasks;

import app.animation.AnimateValues;
import app.animation.AnimationSpecs;
import app.animation.Easing;
import app.animation.Easings;
import app.animation.MotionSpec;
import app.cards.CardSection;
import app.bookmark2.DropboxProtocol;
import app.bookmark2.GoogleDriveProtocol;
import app.bookmark2.OneDriveProtocol;
import app.bookmark2.ProtocolOption;
import app.compose.ComposeContext;
import app.compose.ComposeContextImpl;
import app.compose.ComposeOps;
import app.compose.ComposeSlots;
import app.compose.EmptySlot;
import app.compose.LocalKey;
import app.compose.LocalValueMap;
import app.compose.MutableStateHolder;
import app.compose.MutableValue;
import app.compose.ObservedState;
import app.core.UnitValue;
import app.coroutines.TaskContext;
import app.editor.TextFieldController;
import app.functions.Lambda0;
import app.functions.Lambda1;
import app.functions.Lambda3;
import app.geometry.DragDelta;
import app.gestures.ScrollModifiers;
import app.gestures.ScrollPosition;
import app.gestures.StateSyncLambda;
import app.home.HomeScreen;
import app.home2.AppHomeState;
import app.input.FieldValue;
import app.lang.Checks;
import app.layout.Arrangements;
import app.layout.BoxLayouts;
import app.layout.ColumnLayouts;
import app.layout.ColumnPolicy;
import app.layout.ConstraintsBoxScope;
import app.layout.PaddingModifiers;
import app.layout.RowContentScope;
import app.layout.RowLayouts;
import app.layout.RowPolicy;
import app.layout.RowScopeImpl;
import app.layout.SizeModifiers;
import app.layout.policy.LayoutPolicy;
import app.reader.ComposeScope;
import app.listeners.RangeListener;
import app.logging.LogFormatter;
import app.ui.ComposeDialogView;
import app.ui.DialogComponents;
import app.material.FloatRange;
import app.material.OffsetLambda;
import app.material.ThemeColors;
import app.ui.ThemeKeys;
import app.material.TypeScale;
import app.material.TypeScaleLocal;
import app.orderhistory.OrderHistoryMonthSection;
import app.orderhistory.OrderHistoryUi;
import app.pages.PageRange;
import app.pages.PageRanges;
import app.pointer.PointerChange;
import app.reading.ActionLambda;
import app.reading.ReadingRecordScreensKt;
import app.reading.ReadingRecordViewModel;
import app.requests.RequestData;
import app.res.StringResources;
import app.stage.StageState;
import app.stage.StageStore;
import app.state.ApiClient;
import reader.cache.MapValue;
import app.sync.Lock;
import app.sync.LockHandle;
import app.sync.LockWaiter;
import app.text.RangePacking;
import app.text.TextAppearance;
import app.text.TextRanges;
import app.text.font.FontWeights;
import app.textfield.CallbackLambda;
import app.textfield.SelectionDefaults;
import app.textfield.SelectionMode;
import app.textfield.TextFieldState;
import app.textinput.HandleVisibility;
import app.textinput.SelectionGestureState;
import app.insets.Alignments;
import app.ui.ComposedModifiers;
import app.ui.EmptyModifier;
import app.ui.UiModifier;
import app.ui.node.NodeApplier;
import app.ui.node.NodeFactory;
import app.ui.node.NodeSetter;
import app.ui.node.NodeUpdater;
import app.ui.node.UiNode;
import app.ui.node.UiNodeSetters;
import app.ui.platform.PlatformLocals;
import app.unit.DpValue;
import app.unit.PackedPoint;
import app.unit.ScreenDensity;
import app.workdetail.ResourceCategory;
import app.workdetail.ResourceCategoryCounts;
import app.workdetail.WorkDetailKt;
import com.xiaomi.push.service.l0_2;
import java.util.Iterator;

import net.fenriria.app.R;

/**
 * Each kind expects a specific type for the captured object and for the three arguments, and casts
 * them without checking, so a mismatched kind and capture fails with a ClassCastException inside
 * invoke.
 */
public final class SmbUploadCallback implements Lambda3 {
    /**
     * Selects the switch branch in invoke: 0 to 12 pick a case, and any other value runs the
     * default branch.
     */
    public final int kind;
    /**
     * Cast in invoke to the type that kind expects, for example a Lock for kind 5 or a
     * TextFieldController for kind 12.
     */
    public final Object captured;

    public SmbUploadCallback(int i, Object obj) {
        this.kind = i;
        this.captured = obj;
    }

    // Each kind is the body of a separate three-argument lambda.
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int kind = this.kind;
        EmptyModifier modifierCompanion = EmptyModifier.INSTANCE;
        EmptySlot empty = ComposeSlots.EMPTY;
        Integer noIndex = null;
        // Only kind 12 changes this; it starts true and is cleared on each path where the
        // selection is not applied.
        boolean accepted = true;
        boolean fallback = false;
        UnitValue unit = UnitValue.INSTANCE;
        Object captured = this.captured;
        switch (kind) {
            case 0:
                {
                    SelectionGestureState gestureState = (SelectionGestureState) captured;
                    PointerChange change = (PointerChange) obj;
                    PointerChange latest = (PointerChange) obj2;
                    DragDelta delta = (DragDelta) obj3;
                    // The drag is anchored at the second pointer argument's position, not the
                    // first.
                    long position = latest.position;
                    gestureState.selectionHandler.onDragStart(position, SelectionMode.DRAG);
                    return unit;
                }
            case 1:
                {
                    FloatRange floatRange = (FloatRange) captured;
                    UiModifier modifier = (UiModifier) obj;
                    ComposeContext composer = (ComposeContext) obj2;
                    ((Integer) obj3).getClass();
                    ComposeContextImpl composerImpl = (ComposeContextImpl) composer;
                    // Every path through this branch reaches the matching endGroup(false) below,
                    // which keeps the composer's group stack balanced.
                    composerImpl.startReplaceGroup(-398757863);
                    float width = floatRange.width;
                    Easing easing = Easings.DEFAULT;
                    // Width and offset animate with identical 250 ms tweens, so the indicator
                    // moves and resizes in step.
                    ObservedState widthState = AnimateValues.animateDp(width, AnimationSpecs.tween(250, 0, easing, 2), composerImpl, 0, 12);
                    ObservedState offsetState = AnimateValues.animateDp(floatRange.offset, AnimationSpecs.tween(250, 0, easing, 2), composerImpl, 0, 12);
                    UiModifier wrapped = SizeModifiers.wrapWidth(SizeModifiers.fillWidth(modifier, 1.0F), Alignments.INDICATOR);
                    boolean offsetChanged = composerImpl.changed(offsetState);
                    Object remembered = composerImpl.rememberedValue();
                    // The offset lambda is rebuilt only when the offset state object changes or
                    // nothing has been remembered yet; otherwise the stored one is reused across
                    // recompositions.
                    if (offsetChanged || remembered == empty) {
                        remembered = new OffsetLambda(offsetState, 0);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    // Read order matters: the modifier fills the width, is wrapped to the
                    // indicator alignment, is shifted by the animated offset, and only then gets
                    // the animated width value.
                    UiModifier sized = SizeModifiers.width(PaddingModifiers.offset(wrapped, (Lambda1) remembered), ((DpValue) widthState.getValue()).value);
                    composerImpl.endGroup(false);
                    return sized;
                }
            case 2:
                {
                    ReadingRecordViewModel readingRecordViewModel = (ReadingRecordViewModel) captured;
                    RowContentScope rowScope = (RowContentScope) obj;
                    ComposeContext composer = (ComposeContext) obj2;
                    int changedFlags = (Integer) obj3;
                    Checks.paramNotNull(rowScope, "$this$TopAppBar");
                    // shouldRun is false only when bit 0x10 is set and bit 0x01 is clear; for
                    // example, flags 16 give 16 & 0x11 = 16, so it is false, while flags 17 give
                    // 17 and it is true.
                    boolean shouldRun = (changedFlags & 0x11) != 16;
                    ComposeContextImpl composerImpl = (ComposeContextImpl) composer;
                    if (composerImpl.shouldExecute(changedFlags & 1, shouldRun)) {
                        boolean instanceChanged = composerImpl.changedInstance(readingRecordViewModel);
                        Object remembered = composerImpl.rememberedValue();
                        // The action bound to showClearConfirm is rebuilt only when a different
                        // view model instance is captured, so the icon button keeps a stable
                        // callback between recompositions.
                        if (instanceChanged || remembered == empty) {
                            ActionLambda action = new ActionLambda(0, readingRecordViewModel, ReadingRecordViewModel.class, "showClearConfirm", "showClearConfirm()V", 0, 0,
                                    0);
                            composerImpl.updateRememberedValue(action);
                            remembered = action;
                        }
                        ComposeDialogView.iconButton((Lambda0) remembered, null, false, null, ReadingRecordScreensKt.clearAction, composer, 805306368, 510);
                    } else {
                        // Skipping still moves the composer past this group, so the slot table
                        // stays aligned with the tree.
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 3:
                {
                    ApiClient apiClient = (ApiClient) captured;
                    PageRange pageRange = (PageRange) obj;
                    MapValue mapValue = (MapValue) obj2;
                    // This kind takes its arguments as (range, store, ranges), while kind 4 takes
                    // (range, ranges, store).
                    PageRanges pageRanges = (PageRanges) obj3;
                    RequestData requestData = (RequestData) apiClient.request;
                    requestData.getClass();
                    Checks.paramNotNull(mapValue, "extraStore");
                    Checks.paramNotNull(pageRanges, "ranges");
                    // With a range, the store and ranges are written into the request's extra
                    // holder before applyRange runs with it. Without one, each registered listener
                    // is called with a null range instead.
                    if (pageRange != null) {
                        l0_2 extra = requestData.extra;
                        extra.getClass();
                        extra.a = mapValue;
                        extra.b = pageRanges;
                        requestData.applyRange(pageRange, extra);
                    } else {
                        Iterator it = requestData.listeners.iterator();
                        while (it.hasNext()) {
                            ((RangeListener) it.next()).onRangeChanged(null, pageRanges, mapValue);
                        }
                    }
                    return unit;
                }
            case 4:
                {
                    StageStore stageStore = (StageStore) captured;
                    PageRange pageRange = (PageRange) obj;
                    PageRanges pageRanges = (PageRanges) obj2;
                    MapValue mapValue = (MapValue) obj3;
                    stageStore.getClass();
                    Checks.paramNotNull(pageRanges, "ranges");
                    Checks.paramNotNull(mapValue, "extraStore");
                    MutableStateHolder mutableStateHolder = stageStore.state;
                    PageRange stage = ((StageState) mutableStateHolder.getValue()).stage;
                    // Indexes are compared rather than objects, and null on both sides counts as
                    // equal. For example, if the stage has index 2 and the new range has index 5,
                    // current becomes the index-2 stage; a second call with index 5 leaves current
                    // unchanged.
                    if (!Checks.equal(pageRange != null ? Integer.valueOf(pageRange.index) : null,
                            stage != null ? Integer.valueOf(stage.index) : noIndex)) {
                        stageStore.current = stage;
                    }
                    // The new state holds the new range as the stage, the remembered previous
                    // stage, and the ranges and store passed in. Replacing the whole holder value
                    // publishes one consistent snapshot.
                    mutableStateHolder.setValue(new StageState(pageRange, stageStore.current, pageRanges, mapValue));
                    return unit;
                }
            case 5:
                {
                    Lock lock = (Lock) captured;
                    Throwable error = (Throwable) obj;
                    UnitValue value = (UnitValue) obj2;
                    TaskContext context = (TaskContext) obj3;
                    // The owner field is cleared before release is called, and this branch ignores
                    // the error, value and context arguments.
                    Lock.owner.set(lock, null);
                    lock.release(null);
                    return unit;
                }
            case 6:
                {
                    LockWaiter lockWaiter = (LockWaiter) captured;
                    Throwable error = (Throwable) obj;
                    UnitValue value = (UnitValue) obj2;
                    TaskContext context = (TaskContext) obj3;
                    // Runs on completion whatever the error or value, so the waiter is released on
                    // both success and failure.
                    lockWaiter.release();
                    return unit;
                }
            case 7:
                {
                    OrderHistoryMonthSection orderHistoryMonthSection = (OrderHistoryMonthSection) captured;
                    ComposeScope composeScope = (ComposeScope) obj;
                    ComposeContext composer = (ComposeContext) obj2;
                    int changedFlags = (Integer) obj3;
                    Checks.paramNotNull(composeScope, "$this$item");
                    // Same skip test as kind 2: only flags with 0x10 set and 0x01 clear let the
                    // composer skip the month header.
                    boolean shouldRun = (changedFlags & 0x11) != 16;
                    ComposeContextImpl composerImpl = (ComposeContextImpl) composer;
                    if (composerImpl.shouldExecute(changedFlags & 1, shouldRun)) {
                        OrderHistoryUi.monthHeader(orderHistoryMonthSection.label, composer, 0);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 8:
                {
                    AppHomeState appHomeState = (AppHomeState) captured;
                    ConstraintsBoxScope boxScope = (ConstraintsBoxScope) obj;
                    ComposeContext composer = (ComposeContext) obj2;
                    int changedFlags = (Integer) obj3;
                    Checks.paramNotNull(boxScope, "$this$BoxWithConstraints");
                    // When neither of bits 0x6 is set, the caller gave no change information for
                    // the scope, so the composer is asked directly: 4 means changed and 2 means
                    // unchanged.
                    if ((changedFlags & 6) == 0) {
                        changedFlags |= ((ComposeContextImpl) composer).changed(boxScope) ? 4 : 2;
                    }
                    // With the scope bits included, the test is against 18. For example, flags 0
                    // become 2 for an unchanged scope, and 2 & 0x13 = 2, so the body runs; flags
                    // 0x10 become 0x12 = 18, so skipping is allowed.
                    boolean shouldRun = (changedFlags & 0x13) != 18;
                    int skipBit = changedFlags & 1;
                    ComposeContextImpl composerImpl = (ComposeContextImpl) composer;
                    NodeApplier applier = composerImpl.applier;
                    if (composerImpl.shouldExecute(skipBit, shouldRun)) {
                        // Reading maxHeight from the constraints lets the inner box match the
                        // viewport height while sitting inside a vertically scrolling column.
                        float maxHeight = boxScope.maxHeight();
                        ScrollPosition scrollPosition = ScrollModifiers.rememberScrollState(composer);
                        UiModifier scrolled = ScrollModifiers.verticalScroll(SizeModifiers.FILL_SIZE, scrollPosition, true);
                        ColumnPolicy columnPolicy = ColumnLayouts.columnPolicy(Arrangements.COLUMN, Alignments.COLUMN, composer, 0);
                        int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
                        LocalValueMap locals = composerImpl.currentLocalMap();
                        UiModifier materialized = ComposedModifiers.materialize(scrolled, composer);
                        UiNode.COMPANION.getClass();
                        NodeFactory factory = UiNodeSetters.CONSTRUCTOR;
                        composerImpl.startReusableNode();
                        // While inserting, a new node is created from the factory; during
                        // recomposition, the existing node at this position is reused.
                        if (composerImpl.inserting) {
                            composerImpl.createNode(factory);
                        } else {
                            composerImpl.useNode();
                        }
                        NodeSetter setPolicy = UiNodeSetters.SET_POLICY;
                        // Policy, locals, compound key hash and modifier are set in this order on
                        // the column node; the nested box below repeats the same sequence.
                        ComposeOps.set(setPolicy, columnPolicy, composer);
                        NodeSetter setLocals = UiNodeSetters.SET_LOCALS;
                        ComposeOps.set(setLocals, locals, composer);
                        Integer boxedHash = keyHash;
                        NodeSetter setHash = UiNodeSetters.SET_HASH;
                        ComposeOps.set(setHash, boxedHash, composer);
                        NodeUpdater applyHash = UiNodeSetters.APPLY_HASH;
                        ComposeOps.update(composer, applyHash);
                        NodeSetter setModifier = UiNodeSetters.SET_MODIFIER;
                        ComposeOps.set(setModifier, materialized, composer);
                        // The box fills the width and takes exactly maxHeight, so the home content
                        // gets at least one screen of height and can scroll when it is taller.
                        UiModifier boxModifier = SizeModifiers.height(SizeModifiers.fillWidth(modifierCompanion, 1.0F), maxHeight);
                        LayoutPolicy boxPolicy = BoxLayouts.boxPolicy(Alignments.BOX, false);
                        int boxKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
                        LocalValueMap boxLocals = composerImpl.currentLocalMap();
                        UiModifier boxMaterialized = ComposedModifiers.materialize(boxModifier, composer);
                        composerImpl.startReusableNode();
                        if (composerImpl.inserting) {
                            composerImpl.createNode(factory);
                        } else {
                            composerImpl.useNode();
                        }
                        ComposeOps.set(setPolicy, boxPolicy, composer);
                        ComposeOps.set(setLocals, boxLocals, composer);
                        LogFormatter.applyHash(boxKeyHash, composer, setHash, composer, applyHash);
                        ComposeOps.set(setModifier, boxMaterialized, composer);
                        HomeScreen.content(appHomeState, composer, 0);
                        // The two endGroup(true) calls close the box node and then the column
                        // node, matching the two startReusableNode calls in reverse order.
                        composerImpl.endGroup(true);
                        composerImpl.endGroup(true);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 9:
                {
                    ProtocolOption protocolOption = (ProtocolOption) captured;
                    RowContentScope buttonScope = (RowContentScope) obj;
                    ComposeContext composer = (ComposeContext) obj2;
                    int changedFlags = (Integer) obj3;
                    Checks.paramNotNull(buttonScope, "$this$Button");
                    boolean shouldRun = (changedFlags & 0x11) != 16 ? true : fallback;
                    int skipBit = changedFlags & 1;
                    ComposeContextImpl composerImpl = (ComposeContextImpl) composer;
                    if (composerImpl.shouldExecute(skipBit, shouldRun)) {
                        // Three known protocol singletons each map to their own title resource;
                        // any other option falls through to the last title.
                        String title = StringResources.get(composer,
                                Checks.equal(protocolOption, DropboxProtocol.INSTANCE) ? R.string.cloud_oauth_title_dropbox
                                : Checks.equal(protocolOption, OneDriveProtocol.INSTANCE) ? R.string.cloud_oauth_title_onedrive
                                : Checks.equal(protocolOption, GoogleDriveProtocol.INSTANCE) ? R.string.cloud_oauth_title_google_drive
                                : R.string.cloud_oauth_title_115);
                        LocalKey colorsKey = ThemeKeys.COLORS;
                        ComposeContextImpl textComposer = (ComposeContextImpl) composer;
                        // The text takes the theme's primary color and the label style with its
                        // weight replaced by the emphasized weight; the remaining arguments are
                        // left at their defaults.
                        DialogComponents.text(title, null, ((ThemeColors) textComposer.consume(colorsKey)).primary(), 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                null,
                                TextAppearance.copy(((TypeScale) textComposer.consume(TypeScaleLocal.KEY)).labelStyle, 0L, 0L, FontWeights.EMPHASIZED, null, 0L, 0L, null, null,
                                        16777211), composer, 0, 0, 65530);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 10:
                {
                    ResourceCategoryCounts resourceCategoryCounts = (ResourceCategoryCounts) captured;
                    ComposeScope composeScope = (ComposeScope) obj;
                    ComposeContext composer = (ComposeContext) obj2;
                    int changedFlags = (Integer) obj3;
                    Checks.paramNotNull(composeScope, "$this$item");
                    boolean shouldRun = (changedFlags & 0x11) != 16 ? true : fallback;
                    int skipBit = changedFlags & 1;
                    ComposeContextImpl composerImpl = (ComposeContextImpl) composer;
                    if (composerImpl.shouldExecute(skipBit, shouldRun)) {
                        // The row fills the width, with padding values 16 and 8 applied around it.
                        UiModifier padded = PaddingModifiers.padding(SizeModifiers.fillWidth(modifierCompanion, 1.0F), 16, 8);
                        RowPolicy rowPolicy = RowLayouts.rowPolicy(Arrangements.ROW, Alignments.ROW, composer, 6);
                        int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
                        LocalValueMap locals = composerImpl.currentLocalMap();
                        UiModifier materialized = ComposedModifiers.materialize(padded, composer);
                        UiNode.COMPANION.getClass();
                        NodeFactory factory = UiNodeSetters.CONSTRUCTOR;
                        composerImpl.startReusableNode();
                        if (composerImpl.inserting) {
                            composerImpl.createNode(factory);
                        } else {
                            composerImpl.useNode();
                        }
                        ComposeOps.set(UiNodeSetters.SET_POLICY, rowPolicy, composer);
                        ComposeOps.set(UiNodeSetters.SET_LOCALS, locals, composer);
                        Integer boxedHash = keyHash;
                        ComposeOps.set(UiNodeSetters.SET_HASH, boxedHash, composer);
                        ComposeOps.update(composer, UiNodeSetters.APPLY_HASH);
                        ComposeOps.set(UiNodeSetters.SET_MODIFIER, materialized, composer);
                        ResourceCategory btCategory = ResourceCategory.BT;
                        int btCount = resourceCategoryCounts.btCount;
                        RowScopeImpl rowScope = RowScopeImpl.INSTANCE;
                        // Each of the four category items gets weight 1, so they share the row
                        // width equally, in the order BT, CLOUD, ONLINE, OTHER.
                        WorkDetailKt.categoryItem(btCategory, btCount, rowScope.weight(modifierCompanion, 1.0F), composer, 6);
                        WorkDetailKt.categoryItem(ResourceCategory.CLOUD, resourceCategoryCounts.cloudCount, rowScope.weight(modifierCompanion, 1.0F), composer, 6);
                        WorkDetailKt.categoryItem(ResourceCategory.ONLINE, resourceCategoryCounts.onlineCount, rowScope.weight(modifierCompanion, 1.0F), composer, 6);
                        WorkDetailKt.categoryItem(ResourceCategory.OTHER, resourceCategoryCounts.otherCount, rowScope.weight(modifierCompanion, 1.0F), composer, 6);
                        // This single endGroup(true) closes the row node opened by
                        // startReusableNode above.
                        composerImpl.endGroup(true);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 11:
                {
                    Lambda1 callback = (Lambda1) captured;
                    Throwable error = (Throwable) obj;
                    TaskContext context = (TaskContext) obj3;
                    // Only the error is passed on; the callback receives null when the task
                    // finished without one.
                    callback.invoke(error);
                    return unit;
                }
            case 12:
                {
                    TextFieldController textFieldController = (TextFieldController) captured;
                    int start = (Integer) obj;
                    int end = (Integer) obj2;
                    boolean isOriginal = (Boolean) obj3;
                    // Offsets that are not original are first mapped through the field's offset
                    // mapping, so the range below is checked against the underlying text.
                    if (!isOriginal) {
                        start = textFieldController.offsetMapping.mapOffset(start);
                    }
                    if (!isOriginal) {
                        end = textFieldController.offsetMapping.mapOffset(end);
                    }
                    // An unfocused field never accepts a selection change, and the method returns
                    // false.
                    if (textFieldController.focused) {
                        long selection = textFieldController.value.selection;
                        int zeroRange = TextRanges.ZERO;
                        // The current selection packs the start in the high 32 bits and the end in
                        // the low 32 bits. For example, a selection from 3 to 7 compared with (3,
                        // 7) counts as unchanged and returns false without calling onChange.
                        if (start != (int) (selection >> 32) || end != (int) (selection & 0xffffffffL)) {
                            // Both ends must lie in 0..length, in either order. For example, with
                            // a text of length 10, (8, 12) fails here, hides the handles and
                            // returns false.
                            if (Math.min(start, end) >= 0 && Math.max(start, end) <= textFieldController.value.annotated.text.length()) {
                                // A mapped, non-collapsed range shows the selection. A collapsed
                                // range, or one given as original offsets, clears the flag and
                                // hides the handles instead.
                                if (!isOriginal && start != end) {
                                    textFieldController.textState.showSelection(true);
                                } else {
                                    TextFieldState textState = textFieldController.textState;
                                    textState.setFlag(false);
                                    textState.setHandleState(HandleVisibility.None);
                                }
                                // The text is kept and only the selection is replaced with the
                                // packed (start, end) pair, which is reported through the state's
                                // onChange.
                                textFieldController.state.onChange.invoke(new FieldValue(textFieldController.value.annotated, RangePacking.pack(start, end), null));
                            } else {
                                TextFieldState textState = textFieldController.textState;
                                textState.setFlag(false);
                                textState.setHandleState(HandleVisibility.None);
                                accepted = false;
                            }
                        } else {
                            accepted = false;
                        }
                    } else {
                        accepted = false;
                    }
                    return accepted;
                }
            default:
                {
                    TextFieldState textFieldState = (TextFieldState) captured;
                    UiModifier modifier = (UiModifier) obj;
                    ComposeContext composer = (ComposeContext) obj2;
                    ((Integer) obj3).getClass();
                    ComposeContextImpl composerImpl = (ComposeContextImpl) composer;
                    // Opened here and closed by endGroup(false) before the return, with no early
                    // exit in between.
                    composerImpl.startReplaceGroup(1980580247);
                    ScreenDensity density = (ScreenDensity) composerImpl.consume(PlatformLocals.DENSITY);
                    Object rememberedPoint = composerImpl.rememberedValue();
                    // The point state starts at zero and is created only on the first composition;
                    // after that, the same state object is reused.
                    if (rememberedPoint == empty) {
                        rememberedPoint = ComposeOps.stateOf(new PackedPoint(0L));
                        composerImpl.updateRememberedValue(rememberedPoint);
                    }
                    MutableValue mutableValue = (MutableValue) rememberedPoint;
                    boolean stateChanged = composerImpl.changedInstance(textFieldState);
                    Object rememberedSync = composerImpl.rememberedValue();
                    // The sync lambda is rebuilt when the text field state instance changes, and
                    // the callback below is rebuilt when the density changes. Both share the one
                    // remembered point state, so values written by one are read by the other.
                    if (stateChanged || rememberedSync == empty) {
                        rememberedSync = new StateSyncLambda(textFieldState, mutableValue, 4);
                        composerImpl.updateRememberedValue(rememberedSync);
                    }
                    Lambda0 function0 = (Lambda0) rememberedSync;
                    boolean densityChanged = composerImpl.changed(density);
                    Object rememberedCallback = composerImpl.rememberedValue();
                    if (densityChanged || rememberedCallback == empty) {
                        rememberedCallback = new CallbackLambda(density, mutableValue, 0);
                        composerImpl.updateRememberedValue(rememberedCallback);
                    }
                    Lambda1 function1 = (Lambda1) rememberedCallback;
                    MotionSpec motionSpec = SelectionDefaults.animationSpec;
                    // The two lambdas are bundled into the composed modifier, which is layered
                    // onto the incoming modifier and returned.
                    UiModifier composed = ComposedModifiers.composed(modifier, new CardSection(function0, function1, 12));
                    composerImpl.endGroup(false);
                    return composed;
                }
        }
    }

    /**
     * Builds the kind 5 variant, which captures only the lock, so invoke clears the lock's owner
     * and releases it.
     */
    public SmbUploadCallback(Lock lock, LockHandle lockHandle) {
        this.kind = 5;
        this.captured = lock;
    }
}
