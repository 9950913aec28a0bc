/*
 * Bundles eight unrelated one-argument callbacks into one function object; invoke switches on the
 * variant and reinterprets the seven captured objects for that branch. The branches snap a dragged
 * offset to its nearest anchor, start rename tasks for two kinds of view model, and handle a
 * captcha token. Others start a work lookup from a chosen hit, build the items of two lazy
 * columns, and compute z-ordered content transforms for navigation. Every branch except variant 6
 * returns Unit, while variant 6 returns a ContentTransform. The casts throw ClassCastException if
 * a constructor stored objects of other types than the branch expects.
 */
package app.ui;

import android.content.Context;

import java.util.List;

import androidx.lifecycle.ViewModelKt;

import app.animation.AnimationKt;
import app.animation.ContentTransform;
import app.animation.EnterTransition;
import app.animation.ExitTransition;
import app.animation.SizeTransform;
import app.animation.TransitionScope;
import app.archive.StorageViewModel;
import app.collection.FloatMap;
import app.composable.ComposableLambdaImpl;
import app.coroutines.CoroutineScope;
import app.coroutines.Coroutines;
import app.filebrowser.RemoteLibraryViewModel;
import app.floatmath.ItemKeyLambda;
import app.function.Function0;
import app.function.Function1;
import app.history.ui.ComicTranslationHistoryViewModel;
import app.history.ui.HistoryFooterContent;
import app.history.ui.HistoryListParts;
import app.history.ui.ListItemContent;
import app.home2.AppHomeState;
import app.home2.HomeListItem;
import app.jvm.FloatRef;
import app.jvm.Intrinsics;
import app.lang.Unit;
import app.lazy.ListScope;
import app.lazy.ListScrollState;
import app.lists.ListUtils;
import app.lookup.TitleCleaner;
import app.math.MathUtils;
import app.nav.AppNavigator;
import app.navigation.BackStackEntry;
import app.navigation.compose.ComposeNavigator;
import app.reader.PageKeyLambda;
import app.reader3.PagerSource;
import app.reading.ListContentTypeLambda;
import app.reading.ListKeyLambda;
import app.runtime.MutableFloatState;
import app.runtime.MutableState;
import app.runtime.State;
import app.settings.AppSettings;
import app.tasks.AppCoroutineTask;
import app.tasks.LibraryCoroutine;
import app.tasks.MultiActionLambda2;
import app.text.StringUtils;
import app.ui2.HeaderContent;
import app.ui2.HubCaptchaViewModel;
import app.work.WorkIdAction;
import app.work.WorkLookupArgs;
import app.work.WorkLookupHitDto;
import app.work.WorkLookupViewModel;
import net.fenriria.app.model.FileObject;

public final class MultiCaseLambda implements Function1 {
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;

    /**
     * Stores the seven objects in declaration order, and the branch chosen by variant decides how
     * each one is cast.
     */
    public MultiCaseLambda(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, Object seventh, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
    }

    @Override
    public final Object invoke(Object input) {
        // Fields are copied to locals once. i starts at 1 because the nearest-anchor scan in
        // variant 0 seeds its best match with index 0.
        int variant = this.variant;
        int i = 1;
        Unit unit = Unit.INSTANCE;
        Object seventh = this.seventh;
        Object sixth = this.sixth;
        Object fifth = this.fifth;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (variant) {
            case 0:
                {
                    MutableFloatState offsetState = (MutableFloatState) first;
                    List anchors = (List) second;
                    FloatRef start = (FloatRef) third;
                    FloatRef end = (FloatRef) fourth;
                    CoroutineScope scope = (CoroutineScope) fifth;
                    SnapState snapState = (SnapState) sixth;
                    Function0 onSettled = (Function0) seventh;
                    float velocity = (Float) input;
                    float current = offsetState.getFloatValue();
                    float from = start.element;
                    float to = end.element;
                    // Pick the anchor whose position is nearest to the current offset
                    Object closest;
                    if (anchors.isEmpty()) {
                        closest = null;
                    } else {
                        closest = anchors.get(0);
                        // Distance is measured between the current offset and the position
                        // MathUtils.lerp gives for the anchor value between start and end. For
                        // example, if three anchors give positions 0, 50 and 100 and the offset is
                        // 40, the distances are 40, 10 and 60, so the second anchor wins.
                        float distance = Math.abs(MathUtils.lerp(from, to, ((Number) closest).floatValue()) - current);
                        int lastIndex = ListUtils.lastIndex(anchors);
                        if (1 <= lastIndex) {
                            while (true) {
                                Object candidate = anchors.get(i);
                                float candidateDistance = Math.abs(MathUtils.lerp(from, to, ((Number) candidate).floatValue()) - current);
                                // The comparison is strictly greater, so when two anchors are
                                // equally close the earlier one in the list is kept.
                                if (Float.compare(distance, candidateDistance) > 0) {
                                    closest = candidate;
                                    distance = candidateDistance;
                                }
                                if (i == lastIndex) {
                                    break;
                                }
                                i++;
                            }
                        }
                    }
                    // The cast needs the anchors to be Float values. With an empty list, closest
                    // stays null and the target falls back to the current offset, so no animation
                    // starts.
                    Number closestFraction = (Float) closest;
                    float target;
                    if (closestFraction != null) {
                        target = MathUtils.lerp(from, to, closestFraction.floatValue());
                    } else {
                        target = current;
                    }
                    // When the offset is already on target, the settle callback fires only if no
                    // snap animation is running and a callback was supplied. Otherwise a
                    // SnapAnimationTask is launched from the current offset to the target,
                    // carrying the incoming velocity.
                    if (current == target) {
                        if (!(Boolean) snapState.isAnimating.getValue() && onSettled != null) {
                            onSettled.invoke();
                        }
                    } else {
                        Coroutines.launch(scope, null, new SnapAnimationTask(snapState, current, target, velocity, onSettled, null), 3);
                    }
                    return unit;
                }
            case 1:
                {
                    CoroutineScope scope = (CoroutineScope) fifth;
                    MutableState renameTarget = (MutableState) first;
                    StorageViewModel viewModel = (StorageViewModel) second;
                    FileObject file = (FileObject) third;
                    AppSettings settings = (AppSettings) fourth;
                    String location = (String) sixth;
                    String origin = (String) seventh;
                    String newName = (String) input;
                    Intrinsics.checkNotNullParameter(newName, "newName");
                    // The target is cleared at once, before the rename task is even launched, so
                    // clearing does not wait on the rename's outcome.
                    renameTarget.setValue(null);
                    // Uses the same task type as variant 3, differing only in the view model and
                    // the final int, which is 2 here and 5 there.
                    Coroutines.launch(scope, null, new AppCoroutineTask(viewModel, file, newName, settings, location, origin, null, 2), 3);
                    return unit;
                }
            case 2:
                {
                    HubCaptchaViewModel viewModel = (HubCaptchaViewModel) first;
                    MutableState captchaVisible = (MutableState) second;
                    MutableState pendingFirst = (MutableState) third;
                    MutableState pendingSecond = (MutableState) fourth;
                    AppSettings settings = (AppSettings) fifth;
                    Context context = (Context) sixth;
                    AppNavigator navigator = (AppNavigator) seventh;
                    String token = (String) input;
                    // A null token throws here before any state changes.
                    Intrinsics.checkNotNullParameter(token, "token");
                    captchaVisible.setValue(Boolean.FALSE);
                    String value = (String) pendingFirst.getValue();
                    String value1 = (String) pendingSecond.getValue();
                    // Both pending values are read and then cleared, so each pair is consumed by
                    // at most one token. If either was null, nothing is launched, but both are
                    // still reset.
                    pendingFirst.setValue(null);
                    pendingSecond.setValue(null);
                    if (value != null && value1 != null) {
                        MultiActionLambda2 action = new MultiActionLambda2(settings, context, navigator, value, value1, 2);
                        // Runs in the view model's scope rather than a composition scope, so the
                        // work lives as long as the view model does.
                        Coroutines.launch(ViewModelKt.getViewModelScope(viewModel), null, new LibraryCoroutine(action, viewModel, value, token, null, 5), 3);
                    }
                    return unit;
                }
            case 3:
                {
                    CoroutineScope scope = (CoroutineScope) fifth;
                    MutableState renameTarget = (MutableState) first;
                    RemoteLibraryViewModel viewModel = (RemoteLibraryViewModel) second;
                    FileObject file = (FileObject) third;
                    AppSettings settings = (AppSettings) fourth;
                    String location = (String) sixth;
                    String origin = (String) seventh;
                    String newName = (String) input;
                    Intrinsics.checkNotNullParameter(newName, "newName");
                    renameTarget.setValue(null);
                    Coroutines.launch(scope, null, new AppCoroutineTask(viewModel, file, newName, settings, location, origin, null, 5), 3);
                    return unit;
                }
            case 4:
                {
                    List items = (List) second;
                    MutableState selection = (MutableState) first;
                    AppNavigator navigator = (AppNavigator) third;
                    State headerState = (State) fourth;
                    AppSettings settings = (AppSettings) sixth;
                    ComicTranslationHistoryViewModel viewModel = (ComicTranslationHistoryViewModel) seventh;
                    CoroutineScope scope = (CoroutineScope) fifth;
                    ListScope listScope = (ListScope) input;
                    // A null list scope throws here.
                    Intrinsics.checkNotNullParameter(listScope, "$this$LazyColumn");
                    // Items are added in order: the header, the title row, then either a single
                    // empty-state row or one row per history entry followed by a footer. The
                    // footer therefore appears only when there is at least one entry.
                    HeaderContent header = new HeaderContent(navigator, headerState, 3);
                    ListScope.item(listScope, null, new ComposableLambdaImpl(header, 1405744080, true), 3);
                    ListScope.item(listScope, null, HistoryListParts.TITLE_ROW, 3);
                    if (items.isEmpty()) {
                        ListScope.item(listScope, null, HistoryListParts.EMPTY_STATE, 3);
                    } else {
                        ItemKeyLambda keySelector = new ItemKeyLambda(15);
                        // The row count is fixed at the list size when this block runs, and the
                        // key and content-type lambdas read the same list.
                        int size = items.size();
                        ListKeyLambda key = new ListKeyLambda(keySelector, items, 12);
                        ListContentTypeLambda contentType = new ListContentTypeLambda(12, items);
                        ListItemContent itemContent = new ListItemContent(items, navigator, settings, viewModel, scope, selection);
                        listScope.items(size, key, contentType, new ComposableLambdaImpl(itemContent, 802480018, true));
                        HistoryFooterContent footer = new HistoryFooterContent(0, items);
                        ListScope.item(listScope, null, new ComposableLambdaImpl(footer, 1510753173, true), 3);
                    }
                    return unit;
                }
            case 5:
                {
                    CoroutineScope scope = (CoroutineScope) fifth;
                    WorkLookupViewModel viewModel = (WorkLookupViewModel) first;
                    WorkLookupArgs args = (WorkLookupArgs) second;
                    PanelState panelState = (PanelState) third;
                    State titleState = (MutableState) fourth;
                    State extraState = (MutableState) sixth;
                    AppNavigator navigator = (AppNavigator) seventh;
                    WorkLookupHitDto hit = (WorkLookupHitDto) input;
                    Intrinsics.checkNotNullParameter(hit, "hit");
                    // The panel coroutine is only launched here, not awaited, before the lookup is
                    // requested.
                    Coroutines.launch(scope, null, new PanelCoroutine(panelState, null, 4), 3);
                    String labelText = args.labelText;
                    // A blank label or the literal "-" becomes null, so a labelText of "-" is sent
                    // as no label. Blank extra text is likewise sent as null.
                    String label = !StringUtils.isBlank(labelText) && !labelText.equals("-") ? labelText : null;
                    String queryTitle = TitleCleaner.clean((String) titleState.getValue());
                    String value = (String) extraState.getValue();
                    String extra = !StringUtils.isBlank(value) ? value : null;
                    String detailText = args.detailText;
                    WorkIdAction action = new WorkIdAction(args, navigator, 1);
                    // If TitleCleaner.clean returns null, this check throws and no lookup is made.
                    Intrinsics.checkNotNullParameter(queryTitle, "queryTitle");
                    viewModel.lookup(hit, 0, label, queryTitle, extra, detailText, action);
                    return unit;
                }
            case 6:
                {
                    FloatMap zIndices = (FloatMap) first;
                    ComposeNavigator composeNavigator = (ComposeNavigator) second;
                    Function1 enterTransition = (Function1) third;
                    Function1 exitTransition = (Function1) fourth;
                    Function1 sizeTransform = (Function1) fifth;
                    State visibleEntries = (State) sixth;
                    State popState = (MutableState) seventh;
                    TransitionScope transitionScope = (TransitionScope) input;
                    ContentTransform transform;
                    // A z-index is computed only when the initial entry is still among the visible
                    // entries. Otherwise both transitions are NONE.
                    if (((List) visibleEntries.getValue()).contains(transitionScope.getInitialState())) {
                        String initialId = ((BackStackEntry) transitionScope.getInitialState()).id;
                        // An initial entry that the map has not seen before is seeded with z-index
                        // 0.
                        int index = zIndices.indexOf(initialId);
                        float zIndex;
                        if (index >= 0) {
                            zIndex = zIndices.values[index];
                        } else {
                            zIndices.set(0.0F, initialId);
                            zIndex = 0.0F;
                        }
                        // Moving forward draws the target above the initial entry, popping draws it below
                        if (!Intrinsics.areEqual(((BackStackEntry) transitionScope.getTargetState()).id, ((BackStackEntry) transitionScope.getInitialState()).id)) {
                            // Either the navigator's isPop flag or popState counts as a pop. For
                            // example, an initial entry at 0 moving forward gives the target 1,
                            // and popping back from that entry at 1 gives 0. When target and
                            // initial share an id, the z-index is unchanged.
                            if (!(Boolean) composeNavigator.isPop.getValue() && !(Boolean) popState.getValue()) {
                                zIndex += 1.0F;
                            } else {
                                zIndex -= 1.0F;
                            }
                        }
                        // The target's z-index is stored so a later transition that starts from it
                        // reads this value. FloatMap.set takes the value before the key.
                        zIndices.set(zIndex, ((BackStackEntry) transitionScope.getTargetState()).id);
                        // Each transition function is called with the same scope, and the computed
                        // zIndex goes into the transform alongside them.
                        transform = new ContentTransform((EnterTransition) enterTransition.invoke(transitionScope), (ExitTransition) exitTransition.invoke(transitionScope), zIndex, (SizeTransform) sizeTransform.invoke(transitionScope));
                    } else {
                        transform = AnimationKt.togetherWith(EnterTransition.NONE, ExitTransition.NONE);
                    }
                    return transform;
                }
            default:
                {
                    MutableState pages = (MutableState) first;
                    ListScrollState listState = (ListScrollState) second;
                    PagerSource source = (PagerSource) third;
                    AppHomeState homeState = (AppHomeState) fourth;
                    AppSettings settings = (AppSettings) fifth;
                    AppNavigator navigator = (AppNavigator) sixth;
                    Function1 onSelect = (Function1) seventh;
                    ListScope listScope = (ListScope) input;
                    Intrinsics.checkNotNullParameter(listScope, "$this$LazyColumn");
                    // Builds one lazy row per page in the list held by pages at the time this
                    // block runs, and PageKeyLambda gives each row its key.
                    int size = ((List) pages.getValue()).size();
                    PageKeyLambda key = new PageKeyLambda(pages, 8);
                    HomeListItem itemContent = new HomeListItem(listState, pages, source, homeState, settings, navigator, onSelect, 1);
                    ListScope.itemsDefault(listScope, size, key, new ComposableLambdaImpl(itemContent, -1585975236, true), 4);
                    return unit;
                }
        }
    }

    public MultiCaseLambda(List second, MutableState first, AppNavigator third, State fourth, AppSettings sixth, ComicTranslationHistoryViewModel seventh, CoroutineScope fifth) {
        variant = 4;
        this.second = second;
        this.first = first;
        this.third = third;
        this.fourth = fourth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.fifth = fifth;
    }

    public MultiCaseLambda(CoroutineScope fifth, Object first, Object second, Object third, Object fourth, Object sixth, Object seventh, int variant) {
        this.variant = variant;
        this.fifth = fifth;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.sixth = sixth;
        this.seventh = seventh;
    }
}
