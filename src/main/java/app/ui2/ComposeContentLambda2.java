/*
 * Holds the captured values for six composable bodies and runs one of them each time the composer
 * calls invoke with a receiver scope, a Composer and boxed change flags. The constructors fill the
 * five Object slots and state in different orders, so each case casts the slots back in the order
 * its own constructor stored them. Kind 0 and kind 4 can only be set through the constructor that
 * takes the kind as its last argument. Each case asks shouldExecute whether to run its body and
 * calls skipToGroupEnd when it does not. The bodies open layout nodes through startReusableNode
 * and the NodeSetters, and cache callbacks with rememberedValue and updateRememberedValue,
 * rebuilding them when a key's changed check reports true.
 */
package app.ui2;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.ViewModel;

import com.skydoves.landscapist.ImageLoadState;
import com.skydoves.landscapist.ImageOptions;

import app.ui.compose2.ComposableLambdaDispatch;

import crashreport.event.AppContext;

import app.filebrowser.RemoteLibraryComposables;
import app.filebrowser.SuspendTaskLambda;

import foundation.SequenceNumberKt;
import app.tasks.SwitchSupplier;

import groups.GroupCloser;

import helpers.KeyHashUpdater;

import app.home2.AppHomeState;

import hub.MethodReference;
import app.hub.ResetFlagAction;

import image.ImageComposable;

import imaging.ImageRequestHolder;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import lambdas.ComposableLambdaFactory;
import lambdas.ContentLambda;

import layout.Arrangements;
import app.insets.BoxLayout;
import app.insets.BoxWithConstraintsScope;
import layout.ColumnLayout;
import layout.ColumnMeasurePolicy;
import layout.DropdownScope;
import layout.FillModifier;
import layout.LayoutModifiers;
import layout.PaddingValues;
import layout.SizeModifiers;
import layout.VerticalArrangement;

import lazy.ColumnScope;

import lazylist.MathUtils;

import app.ui.CircularProgress;
import app.ui.ComposeDialogView;
import app.ui.ContentBlockLambda;
import app.ui.DialogComponents;
import app.ui.LocalTypography;
import material.SecuritySectionLambda;
import material.TextLabelKt;
import app.ui.ToggleKt;
import app.ui.Typography;

import measure.ContentScaleFactory;
import measure.MeasurePolicy;

import modifier.Alignment;
import modifier.AlignmentPresets;
import modifier.Modifier;
import modifier.ModifierRoot;
import modifier.ModifierUtils;

import net.fenriria.app.R;
import net.fenriria.app.auth.hub.HubAuthSubscriptionSummary;
import net.fenriria.app.auth.hub.HubUserProfile;
import net.fenriria.app.model.MenuOperation;

import node.NodeApplier;
import node.NodeBlock;
import node.NodeFactory;
import node.NodeSetter;
import node.NodeSetters;

import app.inject.ReaderViewModel;

import app.reading.HubMenuActions;

import resources.DocumentQueries;

import runtime.Composer;
import runtime.ComposerEmpty;
import runtime.ComposerImpl;
import runtime.ComposerUtils;
import runtime.CompositionLocalKey;
import runtime.CompositionLocalScope;
import runtime.EmptyValue;
import runtime.MutableState;
import runtime.State;

import app.coroutines.SubscriptionRechargeViewModel;

import app.workdetail.DeleteCachedWorkAction;
import app.workdetail.ErrorResult;
import app.workdetail.RefreshingSuccessResult;
import workdetail.ResourceCategory;
import workdetail.ResourceLoading;
import app.workdetail.ResourceResult;
import app.workdetail.TorrentDownloadAction;
import app.workdetail.WorkDetailContent2;
import app.workdetail.WorkDetailKt;
import app.workdetail.WorkDetailPalette;
import app.workdetail.WorkExternalResourcesDto;
import app.workdetail.WorkIdViewModel;

// Several unrelated composable content lambdas share this class; "kind" selects the body.
public final class ComposeContentLambda2 implements Function3 {
    /**
     * Values 1, 2, 3 and 5 are fixed by their constructors, and 0 and 4 come from the generic
     * constructor. Any other value also reaches the default branch, which expects the kind 5
     * layout of the slots.
     */
    public final int kind;
    /**
     * The meaning of each slot depends on kind: here it is a String for kind 1, a List for kind 2,
     * an action for kind 3 and an effect key for kind 5.
     */
    public final Object first;
    public final Object fifth;
    /**
     * Declared as State so that case 4 can read its result without a cast. The other cases cast it
     * to MutableState, and that cast holds because every constructor stores a MutableState here.
     */
    public final State state;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Builds kind 1. The view model goes into second and the subscription summary into third, and
     * case 1 reads them back from those same slots.
     */
    public ComposeContentLambda2(MutableState mutableState, String str, HubAuthSubscriptionSummary hubAuthSubscriptionSummary, AppHomeState appHomeState, ReaderViewModel readerViewModel, SubscriptionRechargeViewModel subscriptionRechargeViewModel) {
        this.kind = 1;
        this.state = mutableState;
        this.first = str;
        this.third = hubAuthSubscriptionSummary;
        this.fourth = appHomeState;
        this.second = readerViewModel;
        this.fifth = subscriptionRechargeViewModel;
    }

    /**
     * Builds kind 2. Case 2 casts each list element to MenuOperation during its loop, so an
     * element of any other type fails with ClassCastException there.
     */
    public ComposeContentLambda2(List list, MutableState mutableState, Function0 function0, Function0 function02, Function0 function03, Function0 function04) {
        this.kind = 2;
        this.first = list;
        this.state = mutableState;
        this.second = function0;
        this.third = function02;
        this.fourth = function03;
        this.fifth = function04;
    }

    /**
     * Generic constructor for kinds 0 and 4. Case 0 expects first, second and third to be a
     * HubUserProfile, a ReaderViewModel and a Context, with a MutableState in obj3. Case 4 expects
     * an AppHomeState, a WorkIdViewModel, a String id, a WorkDetailPalette and a State for the
     * selected tab.
     */
    public ComposeContentLambda2(Object obj, ViewModel viewModel, Object obj2, MutableState mutableState, Object obj3, MutableState mutableState2, int i) {
        this.kind = i;
        this.first = obj;
        this.second = viewModel;
        this.third = obj2;
        this.state = mutableState;
        this.fourth = obj3;
        this.fifth = mutableState2;
    }

    /**
     * Builds kind 3. The first four actions are checked for null in case 3, but the fifth is used
     * without a check.
     */
    public ComposeContentLambda2(Function0 function0, Function0 function02, Function0 function03, Function0 function04, Function0 function05, MutableState mutableState) {
        this.kind = 3;
        this.first = function0;
        this.second = function02;
        this.third = function03;
        this.fourth = function04;
        this.fifth = function05;
        this.state = mutableState;
    }

    /**
     * Builds kind 5, which the default branch handles. obj and obj2 are handed to launchedEffect,
     * and state holds the current ImageLoadState.
     */
    public ComposeContentLambda2(Object obj, Object obj2, ImageOptions imageOptions, ImageRequestHolder imageRequestHolder, int i, ContentLambda contentLambda, MutableState mutableState) {
        this.kind = 5;
        this.first = obj;
        this.second = obj2;
        this.third = imageOptions;
        this.fourth = imageRequestHolder;
        this.fifth = contentLambda;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // A null receiver scope makes Intrinsics.checkNotNullParameter throw a
        // NullPointerException before anything is composed. Each branch returns Unit.INSTANCE.
        switch (this.kind) {
            case 0: {
                HubUserProfile hubUserProfile = (HubUserProfile) this.first;
                ReaderViewModel readerViewModel = (ReaderViewModel) this.second;
                Context context = (Context) this.third;
                MutableState mutableState = (MutableState) this.state;
                MutableState mutableState2 = (MutableState) this.fourth;
                MutableState mutableState3 = (MutableState) this.fifth;
                ColumnScope columnScope = (ColumnScope) obj;
                Composer composer = (Composer) obj2;
                int iIntValue = (Integer) obj3;
                Intrinsics.checkNotNullParameter(columnScope, "$this$item");
                // z is false only when bit 4 is set and bit 0 is clear. For example, flags 16 give
                // 16 & 17 = 16, so z is false, while flags 0 or 17 make z true. Bit 0 is passed to
                // shouldExecute separately as i.
                boolean z = (iIntValue & 17) != 16;
                int i = iIntValue & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(i, z)) {
                    // The section title text is looked up from the string resource through the
                    // composer, so it follows the current configuration's strings.
                    TileLoadingState.sectionTitle(DocumentQueries.string(composer, R.string.hub_account_group_security), composer, 0);
                    // The card body is a SecuritySectionLambda holding the profile, the view
                    // model, the context and three states. It is wrapped by
                    // ComposableLambdaFactory.create under the fixed key 182528821, so the same
                    // key is used on every composition.
                    TileLoadingState.sectionCard(ComposableLambdaFactory.create(182528821, new SecuritySectionLambda(hubUserProfile, readerViewModel, context, mutableState, mutableState2, mutableState3, 1), composer), composer, 6);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                MutableState mutableState = (MutableState) this.state;
                String str2 = (String) this.first;
                HubAuthSubscriptionSummary hubAuthSubscriptionSummary = (HubAuthSubscriptionSummary) this.third;
                AppHomeState appHomeState = (AppHomeState) this.fourth;
                ReaderViewModel readerViewModel = (ReaderViewModel) this.second;
                SubscriptionRechargeViewModel subscriptionRechargeViewModel = (SubscriptionRechargeViewModel) this.fifth;
                PaddingValues paddingValues = (PaddingValues) obj;
                Composer composer2 = (Composer) obj2;
                int iIntValue2 = (Integer) obj3;
                Intrinsics.checkNotNullParameter(paddingValues, "innerPadding");
                // If neither bit 1 nor bit 2 is set, the caller left the padding's change state
                // unknown, so the composer is asked. For example, flags 0 with an unchanged
                // padding become 2, and with a changed padding become 4.
                if ((iIntValue2 & 6) == 0) {
                    iIntValue2 |= ((ComposerImpl) composer2).changed(paddingValues) ? 4 : 2;
                }
                // Mask 19 covers bits 0, 1 and 4. Flags 18 (padding unchanged, bit 4 set, bit 0
                // clear) make z2 false, while 19 or 20 keep it true.
                boolean z2 = (iIntValue2 & 19) != 18;
                int i2 = iIntValue2 & 1;
                ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                if (composerImpl2.shouldExecute(i2, z2)) {
                    FillModifier fillModifier = SizeModifiers.fillMaxSize;
                    MeasurePolicy measurePolicy = BoxLayout.measurePolicy(AlignmentPresets.topStart, false);
                    // Long.hashCode folds the 64-bit key hash into an int by XOR-ing its high and
                    // low halves. For example, 0x1_00000002 gives 1 ^ 2 = 3.
                    int hashCode = Long.hashCode(composerImpl2.compositeKeyHash);
                    CompositionLocalScope localScope = composerImpl2.currentCompositionLocalScope();
                    Modifier modifierC = ModifierUtils.materialize(fillModifier, composer2);
                    NodeFactory nodeFactory = NodeSetters.factory;
                    // Opens the box node. A new node is created only while the composer is
                    // inserting, and the existing one is reused otherwise. The end(true) after the
                    // lazy column closes this node and must stay paired with this call.
                    composerImpl2.startReusableNode();
                    if (composerImpl2.inserting) {
                        composerImpl2.createNode(nodeFactory);
                    } else {
                        composerImpl2.useNode();
                    }
                    // The setters run after createNode or useNode so that they target the node
                    // just opened. They apply the measure policy, then the composition locals,
                    // then the key hash, then the materialized modifier.
                    ComposerUtils.set(NodeSetters.setMeasurePolicy, measurePolicy, composer2);
                    ComposerUtils.set(NodeSetters.setLocals, localScope, composer2);
                    Integer integer = hashCode;
                    ComposerUtils.set(NodeSetters.setKeyHash, integer, composer2);
                    ComposerUtils.updateKeyHash(composer2, NodeSetters.applyKeyHash);
                    ComposerUtils.set(NodeSetters.setModifier, modifierC, composer2);
                    // The background drawable is the first child of the box and gets the full-size
                    // modifier, ContentScaleFactory.fill and 0.42F.
                    ImageComposable.image(AppContext.painter(R.drawable.background, composer2, 0), null, fillModifier, null, ContentScaleFactory.fill, 0.42F, null, composer2, 221624, 72);
                    // Only the list is inset by innerPadding, so the background keeps the whole
                    // area while the list stays clear of the scaffold's bars.
                    Modifier modifierC2 = LayoutModifiers.padding(ModifierRoot.INSTANCE, paddingValues);
                    // A change in any of the six captured values rebuilds the list-content
                    // callback. The two view models are compared with changedInstance and the
                    // other four with changed. The results are combined with | rather than ||, so
                    // every check runs each time.
                    boolean zG = composerImpl2.changed(mutableState) | composerImpl2.changed(str2) | composerImpl2.changed(hubAuthSubscriptionSummary) | composerImpl2.changed(appHomeState) | composerImpl2.changedInstance(readerViewModel) | composerImpl2.changedInstance(subscriptionRechargeViewModel);
                    Object objR = composerImpl2.rememberedValue();
                    // EMPTY marks a slot that holds nothing yet. The ContentBlockLambda is
                    // therefore built on first use and again after any key changes, and otherwise
                    // the stored one is reused.
                    if (zG || objR == ComposerEmpty.EMPTY) {
                        objR = new ContentBlockLambda(str2, hubAuthSubscriptionSummary, mutableState, appHomeState, readerViewModel, subscriptionRechargeViewModel, 3);
                        composerImpl2.updateRememberedValue(objR);
                    }
                    // Apart from the padded modifier and the remembered content callback, every
                    // argument to lazyColumn is left null or false.
                    MathUtils.lazyColumn(modifierC2, null, null, null, null, null, false, null, (Function1) objR, composer2, 0, 510);
                    composerImpl2.end(true);
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                List list = (List) this.first;
                MutableState mutableState = (MutableState) this.state;
                Function0 function0 = (Function0) this.second;
                Function0 function02 = (Function0) this.third;
                Function0 function03 = (Function0) this.fourth;
                Function0 function04 = (Function0) this.fifth;
                DropdownScope dropdownScope = (DropdownScope) obj;
                Composer composer3 = (Composer) obj2;
                int iIntValue3 = (Integer) obj3;
                // The dropdown scope itself is not used further. It is only null-checked as the
                // receiver.
                Intrinsics.checkNotNullParameter(dropdownScope, "$this$DropdownMenu");
                boolean z3 = (iIntValue3 & 17) != 16;
                int i3 = iIntValue3 & 1;
                ComposerImpl composerImpl3 = (ComposerImpl) composer3;
                if (composerImpl3.shouldExecute(i3, z3)) {
                    // One OperationDialog is emitted per menu operation, in list order. An empty
                    // list emits nothing inside the menu.
                    for (MenuOperation menuOperation : (List<MenuOperation>) list) {
                        // This lookup runs once per operation, and the SequenceNumberKt callback
                        // is rebuilt whenever any of the four actions changed. Every dialog
                        // receives a callback built from the same four actions.
                        boolean zG2 = composerImpl3.changed(function0) | composerImpl3.changed(function02) | composerImpl3.changed(function03) | composerImpl3.changed(function04);
                        Object objR2 = composerImpl3.rememberedValue();
                        if (zG2 || objR2 == ComposerEmpty.EMPTY) {
                            SequenceNumberKt sequenceNumberKt = new SequenceNumberKt(function0, function02, function03, function04, 9);
                            composerImpl3.updateRememberedValue(sequenceNumberKt);
                            objR2 = sequenceNumberKt;
                        }
                        // Every dialog shares the same mutableState, and only the operation
                        // differs between iterations.
                        RemoteLibraryComposables.OperationDialog(mutableState, menuOperation, (Function1) objR2, composer3, 6);
                    }
                } else {
                    composerImpl3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Function0 function0 = (Function0) this.first;
                Function0 function02 = (Function0) this.second;
                Function0 function03 = (Function0) this.third;
                Function0 function04 = (Function0) this.fourth;
                Function0 function05 = (Function0) this.fifth;
                MutableState mutableState = (MutableState) this.state;
                DropdownScope dropdownScope2 = (DropdownScope) obj;
                Composer composer4 = (Composer) obj2;
                int iIntValue4 = (Integer) obj3;
                Intrinsics.checkNotNullParameter(dropdownScope2, "$this$DropdownMenu");
                boolean z4 = (iIntValue4 & 17) != 16;
                int i4 = iIntValue4 & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer4;
                if (composerImpl.shouldExecute(i4, z4)) {
                    // Each of the first four actions is optional. A null action still opens and
                    // closes an empty replace group, whose key is one below the key used when the
                    // action is present, so the present and absent shapes never share a group.
                    EmptyValue emptyValue = ComposerEmpty.EMPTY;
                    if (function0 == null) {
                        composerImpl.startReplaceGroup(215016911);
                        composerImpl.end(false);
                    } else {
                        composerImpl.startReplaceGroup(215016912);
                        boolean zG3 = composerImpl.changed(function0);
                        Object objR3 = composerImpl.rememberedValue();
                        if (zG3 || objR3 == emptyValue) {
                            // Pairs the shared state with this action. The trailing int gives each
                            // of the five toggles its own tag, from 5 to 9, in the order the
                            // actions were passed.
                            objR3 = new ResetFlagAction(mutableState, function0, 5);
                            composerImpl.updateRememberedValue(objR3);
                        }
                        // The label content comes from WorkDetailKt.cachedBlock7 through
                        // cachedBlock11, one block per toggle in the same order as the actions.
                        ToggleKt.ToggleWithLabel((Function0) objR3, null, false, null, null, WorkDetailKt.cachedBlock7, composer4, 196608, 30);
                        composerImpl.end(false);
                    }
                    if (function02 == null) {
                        composerImpl.startReplaceGroup(215378960);
                        composerImpl.end(false);
                    } else {
                        composerImpl.startReplaceGroup(215378961);
                        boolean zG4 = composerImpl.changed(function02);
                        Object objR4 = composerImpl.rememberedValue();
                        if (zG4 || objR4 == emptyValue) {
                            objR4 = new ResetFlagAction(mutableState, function02, 6);
                            composerImpl.updateRememberedValue(objR4);
                        }
                        ToggleKt.ToggleWithLabel((Function0) objR4, null, false, null, null, WorkDetailKt.cachedBlock8, composer4, 196608, 30);
                        composerImpl.end(false);
                    }
                    if (function03 == null) {
                        composerImpl.startReplaceGroup(215740048);
                        composerImpl.end(false);
                    } else {
                        composerImpl.startReplaceGroup(215740049);
                        boolean zG5 = composerImpl.changed(function03);
                        Object objR5 = composerImpl.rememberedValue();
                        if (zG5 || objR5 == emptyValue) {
                            objR5 = new ResetFlagAction(mutableState, function03, 7);
                            composerImpl.updateRememberedValue(objR5);
                        }
                        ToggleKt.ToggleWithLabel((Function0) objR5, null, false, null, null, WorkDetailKt.cachedBlock9, composer4, 196608, 30);
                        composerImpl.end(false);
                    }
                    if (function04 == null) {
                        composerImpl.startReplaceGroup(216107305);
                        composerImpl.end(false);
                    } else {
                        composerImpl.startReplaceGroup(216107306);
                        boolean zG6 = composerImpl.changed(function04);
                        Object objR6 = composerImpl.rememberedValue();
                        if (zG6 || objR6 == emptyValue) {
                            objR6 = new ResetFlagAction(mutableState, function04, 8);
                            composerImpl.updateRememberedValue(objR6);
                        }
                        ToggleKt.ToggleWithLabel((Function0) objR6, null, false, null, null, WorkDetailKt.cachedBlock10, composer4, 196608, 30);
                        composerImpl.end(false);
                    }
                    // The fifth action has no null check and no replace group, so its toggle is
                    // always emitted, and function05 goes straight into ResetFlagAction.
                    boolean zG7 = composerImpl.changed(function05);
                    Object objR7 = composerImpl.rememberedValue();
                    if (zG7 || objR7 == emptyValue) {
                        objR7 = new ResetFlagAction(mutableState, function05, 9);
                        composerImpl.updateRememberedValue(objR7);
                    }
                    ToggleKt.ToggleWithLabel((Function0) objR7, null, false, null, null, WorkDetailKt.cachedBlock11, composer4, 196608, 30);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                AppHomeState appHomeState = (AppHomeState) this.first;
                WorkIdViewModel workIdViewModel = (WorkIdViewModel) this.second;
                String str3 = (String) this.third;
                WorkDetailPalette palette = (WorkDetailPalette) this.fourth;
                State tabState = (State) this.fifth;
                PaddingValues paddingValues2 = (PaddingValues) obj;
                Composer composer5 = (Composer) obj2;
                int iIntValue5 = (Integer) obj3;
                Alignment alignment2 = AlignmentPresets.center;
                Intrinsics.checkNotNullParameter(paddingValues2, "padding");
                // The same unknown-bits fill-in as in case 1, here applied to the scaffold
                // padding.
                if ((iIntValue5 & 6) == 0) {
                    iIntValue5 |= ((ComposerImpl) composer5).changed(paddingValues2) ? 4 : 2;
                }
                boolean z5 = (iIntValue5 & 19) != 18;
                int i5 = iIntValue5 & 1;
                ComposerImpl composerImpl5 = (ComposerImpl) composer5;
                NodeApplier applier = composerImpl5.applier;
                if (composerImpl5.shouldExecute(i5, z5)) {
                    FillModifier fillModifier = SizeModifiers.fillMaxSize;
                    // The outer column fills the screen minus the padding and stacks the top bar
                    // above the result area. The end(true) after the result branches closes it.
                    Modifier modifierZ = LayoutModifiers.padding(fillModifier, paddingValues2);
                    VerticalArrangement top = Arrangements.top;
                    ColumnMeasurePolicy columnPolicy = ColumnLayout.measurePolicy(top, AlignmentPresets.start, composer5, 0);
                    int hashCode = Long.hashCode(composerImpl5.compositeKeyHash);
                    CompositionLocalScope localScope = composerImpl5.currentCompositionLocalScope();
                    Modifier modifierC = ModifierUtils.materialize(modifierZ, composer5);
                    NodeFactory nodeFactory = NodeSetters.factory;
                    composerImpl5.startReusableNode();
                    if (composerImpl5.inserting) {
                        composerImpl5.createNode(nodeFactory);
                    } else {
                        composerImpl5.useNode();
                    }
                    NodeSetter setMeasurePolicy = NodeSetters.setMeasurePolicy;
                    ComposerUtils.set(setMeasurePolicy, columnPolicy, composer5);
                    NodeSetter setLocals = NodeSetters.setLocals;
                    ComposerUtils.set(setLocals, localScope, composer5);
                    Integer integer = hashCode;
                    NodeSetter setKeyHash = NodeSetters.setKeyHash;
                    ComposerUtils.set(setKeyHash, integer, composer5);
                    NodeBlock applyKeyHash = NodeSetters.applyKeyHash;
                    ComposerUtils.updateKeyHash(composer5, applyKeyHash);
                    NodeSetter setModifier = NodeSetters.setModifier;
                    ComposerUtils.set(setModifier, modifierC, composer5);
                    // The first scaffold callback is a HubMenuActions over appHomeState with tag
                    // 25. It is rebuilt only when appHomeState changes.
                    boolean zG8 = composerImpl5.changed(appHomeState);
                    Object objR8 = composerImpl5.rememberedValue();
                    EmptyValue emptyValue2 = ComposerEmpty.EMPTY;
                    if (zG8 || objR8 == emptyValue2) {
                        objR8 = new HubMenuActions(appHomeState, 25);
                        composerImpl5.updateRememberedValue(objR8);
                    }
                    Function0 function05 = (Function0) objR8;
                    // No key is checked here, so the SwitchSupplier is created on first use and
                    // then kept for as long as this slot exists.
                    Object objR9 = composerImpl5.rememberedValue();
                    if (objR9 == emptyValue2) {
                        objR9 = new SwitchSupplier(12);
                        composerImpl5.updateRememberedValue(objR9);
                    }
                    State resultState = this.state;
                    // The top bar's content is a ComposableLambdaDispatch built from the view
                    // model, the work id and the result state, under the fixed key -18355572. The
                    // title comes from the resource-center string.
                    WorkDetailContent2.topBarScaffold(function05, (Function0) objR9, null, null, null, null, null,
                            DocumentQueries.string(composer5, R.string.work_resource_center_title),
                            ComposableLambdaFactory.create(-18355572, new ComposableLambdaDispatch(workIdViewModel, str3, resultState, 18), composer5), composer5, 100663728, 120);
                    // The result is read after the top bar is emitted. Exactly one of three
                    // replace groups follows, for loading, error or refreshing success, and any
                    // other result throws.
                    ResourceResult resourceResult = (ResourceResult) resultState.getValue();
                    if (Intrinsics.areEqual(resourceResult, ResourceLoading.INSTANCE)) {
                        composerImpl5.startReplaceGroup(-1619774811);
                        // While loading, a full-size box centered on its content holds only a
                        // progress indicator. end(true) closes the box node and end(false) closes
                        // the replace group.
                        MeasurePolicy boxPolicy = BoxLayout.measurePolicy(alignment2, false);
                        int hashCode1 = Long.hashCode(composerImpl5.compositeKeyHash);
                        CompositionLocalScope localScope1 = composerImpl5.currentCompositionLocalScope();
                        Modifier modifierC3 = ModifierUtils.materialize(fillModifier, composer5);
                        composerImpl5.startReusableNode();
                        if (composerImpl5.inserting) {
                            composerImpl5.createNode(nodeFactory);
                        } else {
                            composerImpl5.useNode();
                        }
                        ComposerUtils.set(setMeasurePolicy, boxPolicy, composer5);
                        ComposerUtils.set(setLocals, localScope1, composer5);
                        // KeyHashUpdater.update receives the same setKeyHash and applyKeyHash that
                        // the outer node applies in two separate calls.
                        KeyHashUpdater.update(hashCode1, composer5, setKeyHash, composer5, applyKeyHash);
                        ComposerUtils.set(setModifier, modifierC3, composer5);
                        CircularProgress.indicator(null, 0L, 0.0f, 0L, 0, composer5, 0, 31);
                        composerImpl5.end(true);
                        composerImpl5.end(false);
                    } else if (resourceResult instanceof ErrorResult) {
                        composerImpl5.startReplaceGroup(-1619434617);
                        // The error message is both logged at warning level under the tag
                        // WorkExternalResources and shown on screen below.
                        String str4 = ((ErrorResult) resourceResult).message;
                        Log.w("WorkExternalResources", str4);
                        // The error view is a box padded by 24 on every side, holding a
                        // horizontally centered column with the message, a spacer 12 high, and the
                        // dialog action.
                        Modifier modifierA3 = LayoutModifiers.paddingAll(fillModifier, 24);
                        MeasurePolicy boxPolicy = BoxLayout.measurePolicy(alignment2, false);
                        int hashCode1 = Long.hashCode(composerImpl5.compositeKeyHash);
                        CompositionLocalScope localScope1 = composerImpl5.currentCompositionLocalScope();
                        Modifier modifierC4 = ModifierUtils.materialize(modifierA3, composer5);
                        composerImpl5.startReusableNode();
                        if (composerImpl5.inserting) {
                            composerImpl5.createNode(nodeFactory);
                        } else {
                            composerImpl5.useNode();
                        }
                        ComposerUtils.set(setMeasurePolicy, boxPolicy, composer5);
                        ComposerUtils.set(setLocals, localScope1, composer5);
                        KeyHashUpdater.update(hashCode1, composer5, setKeyHash, composer5, applyKeyHash);
                        ComposerUtils.set(setModifier, modifierC4, composer5);
                        ColumnMeasurePolicy columnPolicy1 = ColumnLayout.measurePolicy(top, AlignmentPresets.centerHorizontally, composer5, 48);
                        int hashCode2 = Long.hashCode(composerImpl5.compositeKeyHash);
                        CompositionLocalScope localScope2 = composerImpl5.currentCompositionLocalScope();
                        ModifierRoot modifierRoot = ModifierRoot.INSTANCE;
                        Modifier modifierC5 = ModifierUtils.materialize(modifierRoot, composer5);
                        composerImpl5.startReusableNode();
                        if (composerImpl5.inserting) {
                            composerImpl5.createNode(nodeFactory);
                        } else {
                            composerImpl5.useNode();
                        }
                        ComposerUtils.set(setMeasurePolicy, columnPolicy1, composer5);
                        ComposerUtils.set(setLocals, localScope2, composer5);
                        KeyHashUpdater.update(hashCode2, composer5, setKeyHash, composer5, applyKeyHash);
                        ComposerUtils.set(setModifier, modifierC5, composer5);
                        long j = palette.errorColor;
                        CompositionLocalKey typographyKey = LocalTypography.key;
                        // The text color is the palette's errorColor, and the style is the body of
                        // the Typography read through LocalTypography.key.
                        TextLabelKt.text(str4, null, j, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                ((Typography) ((ComposerImpl) composer5).consume(typographyKey)).body, composer5, 0, 0, 65530);
                        LayoutModifiers.spacer(SizeModifiers.height(modifierRoot, 12), composer5);
                        // The delete action is rebuilt whenever the view model instance or the
                        // work id changes, so it always captures the current pair.
                        boolean zG9 = composerImpl5.changedInstance(workIdViewModel) | composerImpl5.changed(str3);
                        Object objR10 = composerImpl5.rememberedValue();
                        if (zG9 || objR10 == emptyValue2) {
                            objR10 = new DeleteCachedWorkAction(workIdViewModel, str3, 0);
                            composerImpl5.updateRememberedValue(objR10);
                        }
                        ComposeDialogView.showDialog((Function0) objR10, null, false, null, WorkDetailKt.cachedBlock13, composer5, 805306368, 510);
                        // The flags true, true and false line up with the column node, the box
                        // node and the replace group opened in this branch, innermost first.
                        GroupCloser.close(composerImpl5, true, true, false);
                    } else {
                        // Any result that is neither ResourceLoading nor ErrorResult nor
                        // RefreshingSuccessResult ends here. Whatever
                        // DialogComponents.invalidBranch returns is thrown.
                        if (!(resourceResult instanceof RefreshingSuccessResult)) {
                            throw DialogComponents.invalidBranch(composerImpl5, 1471768665, false);
                        }
                        composerImpl5.startReplaceGroup(-1618408052);
                        WorkExternalResourcesDto resources = ((RefreshingSuccessResult) resourceResult).resources;
                        // The selected tab comes from the separate tab state, not from the result,
                        // so switching tabs does not need a new result.
                        ResourceCategory selectedCategory = (ResourceCategory) tabState.getValue();
                        boolean zI = composerImpl5.changedInstance(workIdViewModel);
                        Object objR11 = composerImpl5.rememberedValue();
                        if (zI || objR11 == emptyValue2) {
                            // A bound reference to workIdViewModel.selectTab that takes one
                            // ResourceCategory. It is rebuilt only for a new view model instance,
                            // and otherwise resourceTabs gets the same callback object again.
                            MethodReference selectTab = new MethodReference(1, workIdViewModel, WorkIdViewModel.class, "selectTab",
                                    "selectTab(Lnet/fenriria/app/ui/workdetail/ResourceCategory;)V", 0, 0, 7);
                            composerImpl5.updateRememberedValue(selectTab);
                            objR11 = selectTab;
                        }
                        Function1 onSelectTab = (Function1) objR11;
                        boolean zI2 = composerImpl5.changedInstance(workIdViewModel);
                        Object objR12 = composerImpl5.rememberedValue();
                        if (zI2 || objR12 == emptyValue2) {
                            // A bound reference to downloadTorrent that takes three Strings. It is
                            // passed on as the Function3 that resourceTabs receives.
                            TorrentDownloadAction downloadTorrent = new TorrentDownloadAction(3, workIdViewModel, WorkIdViewModel.class, "downloadTorrent",
                                    "downloadTorrent(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V", 0,
                                    0);
                            composerImpl5.updateRememberedValue(downloadTorrent);
                            objR12 = downloadTorrent;
                        }
                        WorkDetailKt.resourceTabs(resources, selectedCategory, onSelectTab, (Function3) objR12, composer5, 0);
                        composerImpl5.end(false);
                    }
                    composerImpl5.end(true);
                } else {
                    composerImpl5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                ImageOptions imageOptions = (ImageOptions) this.third;
                ImageRequestHolder imageRequestHolder = (ImageRequestHolder) this.fourth;
                ContentLambda contentLambda = (ContentLambda) this.fifth;
                State mutableState2 = (MutableState) this.state;
                BoxWithConstraintsScope boxWithConstraintsScope = (BoxWithConstraintsScope) obj;
                Composer composer6 = (Composer) obj2;
                int iIntValue6 = (Integer) obj3;
                Intrinsics.checkNotNullParameter(boxWithConstraintsScope, "$this$BoxWithConstraints");
                if ((iIntValue6 & 6) == 0) {
                    iIntValue6 |= ((ComposerImpl) composer6).changed(boxWithConstraintsScope) ? 4 : 2;
                }
                boolean z6 = (iIntValue6 & 19) != 18;
                int i6 = iIntValue6 & 1;
                ComposerImpl composerImpl6 = (ComposerImpl) composer6;
                if (composerImpl6.shouldExecute(i6, z6)) {
                    // The effect block is rebuilt when imageOptions changes, when the box scope's
                    // change bits read 4, or when the request holder changes.
                    boolean zG10 = composerImpl6.changed(imageOptions);
                    // The low bits hold the scope's change state; 4 means it changed.
                    int scopeFlags = iIntValue6 & 14;
                    boolean zChanged = zG10 | (scopeFlags == 4) | composerImpl6.changed(imageRequestHolder);
                    Object objR11 = composerImpl6.rememberedValue();
                    if (zChanged || objR11 == ComposerEmpty.EMPTY) {
                        // SuspendTaskLambda captures the options, the constraints scope and the
                        // request holder, so a rebuilt block always sees the current box
                        // constraints.
                        SuspendTaskLambda suspendTaskLambda = new SuspendTaskLambda(imageOptions, boxWithConstraintsScope, imageRequestHolder, null, 16);
                        composerImpl6.updateRememberedValue(suspendTaskLambda);
                        objR11 = suspendTaskLambda;
                    }
                    Function2 function2 = (Function2) objR11;
                    // The two objects captured by the kind 5 constructor are handed to
                    // launchedEffect together with the remembered block.
                    ComposerUtils.launchedEffect(this.first, this.second, function2, composer6);
                    // The content is rendered with the ImageLoadState currently held in state.
                    // scopeFlags carries the scope's change bits, for example 4 when the scope
                    // changed.
                    contentLambda.render(boxWithConstraintsScope, (ImageLoadState) mutableState2.getValue(), composer6, scopeFlags);
                } else {
                    composerImpl6.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
