/*
 * Packs many unrelated one-argument callbacks into one class: cases 0 to 28 each have their own
 * branch, and a default covers every other kind. The constructor stores an integer kind and a
 * target object. invoke switches on kind, casts the target and the argument to the types that
 * branch expects, and runs it. The branches cover pointer actions, offset math, link listeners,
 * effect disposals, coroutine launches, drag handling for lists, grids and staggered grids, an
 * indicator draw path, navigation entries, snapshot watch tracking, recomposer shutdown and
 * typeface lookup. Both fields are final, so all changing state lives in the targets or the
 * arguments.
 */
package app.tasks;

import app.function.Function1;
import app.widgets.ItemKey;

import android.graphics.Path;
import android.graphics.RectF;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;

/**
 * Single-argument function whose behaviour is selected by {@code kind}.
 */
public final class DispatchLambda implements Function1 {
    /**
     * Chooses the branch in invoke. Values 0 to 28 have their own case, and every other value,
     * including negatives, runs the typeface branch.
     */
    public final int kind;
    /**
     * The receiver of the chosen branch. invoke casts it to that branch's type, so a target that
     * does not match kind fails with ClassCastException on the first call, not at construction.
     */
    public final Object target;

    public DispatchLambda(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // app.function.Function1
    public final Object invoke(Object arg) {
        // These locals are declared before the switch and shared by branches. consumed stays 0.0F
        // unless a drag branch sets it, and it also gives case 22 its zero fallback. fallback is
        // case 17's answer for a null filter, and index counts case 8's loop. The three typed
        // result locals and result carry a shifted measure result out of the nested checks in
        // cases 11, 13 and 18.
        int kind = this.kind;
        int index = 0;
        boolean fallback = true;
        float consumed = 0.0F;
        app.lists.ListMeasureResult listResult = null;
        app.grids.GridMeasureResult gridResult = null;
        app.staggered.StaggeredMeasureResult staggeredResult = null;
        Object result = null;
        switch (kind) {
            case 0:
                {
                    app.text.Action action = (app.text.Action) target;
                    app.input.PointerEvent event = (app.input.PointerEvent) arg;
                    // Runs the stored action and returns the shared Unit instance, because
                    // Function1 must return an object.
                    action.invoke();
                    return app.base.UnitValue.INSTANCE;
                }
            case 1:
                {
                    OffsetCalculator calculator = (OffsetCalculator) target;
                    app.geometry.PackedOffset offset = (app.geometry.PackedOffset) arg;
                    // The calculator's own leading and trailing values bracket the incoming packed
                    // offset. The long result is wrapped back into a PackedOffset, so the caller
                    // gets the same type it passed in.
                    long computed = calculator.computeOffset(calculator.leadingValue, offset.packed, calculator.trailingValue);
                    return new app.geometry.PackedOffset(computed);
                }
            case 2:
                {
                    app.widgets.ValueHolder holder = (app.widgets.ValueHolder) target;
                    ((Float) arg).floatValue();
                    // Returns the holder's current value combined with DefaultValues.DEFAULT.
                    return holder.current().combine(app.widgets.DefaultValues.DEFAULT);
                }
            case 3:
                {
                    ItemKey key = (ItemKey) target;
                    // Returns a Boolean that is true when the keyed item's key equals the captured
                    // key under Checks.areEqual.
                    return app.intrinsics.Checks.areEqual(((app.widgets.KeyedItem) arg).key, key);
                }
            case 4:
                {
                    app.annotated.LinkListener listener = (app.annotated.LinkListener) target;
                    app.annotated.AnnotationRange range = (app.annotated.AnnotationRange) arg;
                    app.annotated.LinkTarget item = (app.annotated.LinkTarget) range.item;
                    // Attach the listener only to links that do not have one yet.
                    if (item instanceof app.annotated.UrlLink) {
                        app.annotated.UrlLink urlLink = (app.annotated.UrlLink) item;
                        if (urlLink.listener == null) {
                            String url = urlLink.url;
                            // A UrlLink without a listener returns here as a copy that carries the
                            // new listener, so the ClickableLink check below is not reached for
                            // it.
                            return app.annotated.AnnotationRange.copy(range, new app.annotated.UrlLink(url, listener), 0, 14);
                        }
                    }
                    // A ClickableLink without a listener replaces range with a copy. Any other
                    // item, or a link that already holds a listener, leaves range as it was passed
                    // in.
                    if (item instanceof app.annotated.ClickableLink) {
                        app.annotated.ClickableLink clickableLink = (app.annotated.ClickableLink) item;
                        if (clickableLink.listener == null) {
                            String tag = clickableLink.tag;
                            range = app.annotated.AnnotationRange.copy(range, new app.annotated.ClickableLink(tag, listener), 0, 14);
                        }
                    }
                    return range;
                }
            case 5:
                {
                    app.activity.CallbackRegistration registration = (app.activity.CallbackRegistration) target;
                    app.runtime.EffectScope scope = (app.runtime.EffectScope) arg;
                    // Fails on a null effect scope, then returns a disposal built from the scope
                    // and the registration.
                    app.intrinsics.Checks.checkParameter(scope, "$this$DisposableEffect");
                    return new app.widgets.EffectDisposal(scope, registration);
                }
            case 6:
                {
                    app.screens.ScreenViewModel viewModel = (app.screens.ScreenViewModel) target;
                    int intValue = (Integer) arg;
                    viewModel.getClass();
                    // Takes a scope from the view model through the lifecycle helper and launches
                    // IndexSelectTask with the integer argument on IoScheduler. invoke returns
                    // right after the launch and does not wait for the task.
                    app.scopes.CloseableScope scope = androidx.lifecycle.u0_2.g(viewModel);
                    app.scheduling.SharedScheduler scheduler = app.coroutines.DispatcherSet.DEFAULT;
                    app.coroutines.Launcher.launch(scope, app.scheduling.IoScheduler.INSTANCE, new app.screens.IndexSelectTask(intValue, viewModel, null), 2);
                    return app.base.UnitValue.INSTANCE;
                }
            case 7:
                {
                    app.channels.ClosableChannel channel = (app.channels.ClosableChannel) target;
                    Throwable cause = (Throwable) arg;
                    // Closes the channel, passing null as the cause.
                    channel.close(null);
                    return app.base.UnitValue.INSTANCE;
                }
            case 8:
                {
                    app.collections.ObjectVector listeners = (app.collections.ObjectVector) target;
                    app.layout.LayoutScope layoutScope = (app.layout.LayoutScope) arg;
                    // The loop is bounded by size, not by content.length, so slots past size are
                    // not touched. Listeners run in stored order.
                    Object[] content = listeners.content;
                    int size = listeners.size;
                    for (; index < size; index++) {
                        ((app.layout.LayoutListener) content[index]).onChanged();
                    }
                    return app.base.UnitValue.INSTANCE;
                }
            case 9:
                {
                    app.motion.SlideState state = (app.motion.SlideState) target;
                    // The translation is the state's offset minus the layer height. Example: an
                    // offset of 30 and a height of 100 give a translationY of -70.
                    app.graphics.LayerScope layer = (app.graphics.LayerScope) arg;
                    // The low 32 bits of the packed size hold the height.
                    layer.setTranslationY(state.offset.getFloat() - Float.intBitsToFloat((int) (0xffffffffL & layer.size)));
                    return app.base.UnitValue.INSTANCE;
                }
            case 10:
                {
                    app.lists.ListMeasureHelper helper = (app.lists.ListMeasureHelper) target;
                    // Measures the item at the integer index against the constraints stored on the
                    // helper.
                    return helper.measureItem((Integer) arg, helper.constraints);
                }
            case 11:
                {
                    // Applies a drag delta to the list and returns the consumed amount.
                    app.lists.ListScrollState state = (app.lists.ListScrollState) target;
                    // The argument is negated here and the result is negated again on return, so
                    // the caller sees consumption in its own sign. A negative delta needs
                    // canScrollForward and a positive one needs canScrollBackward. If the needed
                    // direction is blocked, consumed stays 0.0F and zero is returned; a zero delta
                    // passes both tests.
                    float delta = -(Float) arg;
                    if ((!(delta < 0.0F) || state.canScrollForward()) && (!(delta > 0.0F) || state.canScrollBackward())) {
                        // Each drag must start with pendingScroll within half a pixel of zero;
                        // anything larger is reported as an illegal state before the new delta is
                        // added.
                        if (!(Math.abs(state.pendingScroll) <= 0.5F)) {
                            app.diagnostics.Errors.illegalState("entered drag with non-zero pending scroll");
                        }
                        state.scrollStarted = true;
                        // The delta is added into pendingScroll, and shifting happens only once
                        // the total passes half a pixel. Example: pendingScroll 0.2 plus a delta
                        // of -0.4 gives -0.2, so nothing is shifted. The final check then leaves
                        // it alone, the whole -0.4 counts as consumed, and 0.4 is returned.
                        if (Math.abs(state.pendingScroll += delta) > 0.5F) {
                            float pending = state.pendingScroll;
                            // Math.round turns the pending float into whole pixels; for example
                            // -10.4 becomes -10. shiftBy then tries to move the current measure
                            // result by that amount, passing the inverse of lookahead, and a null
                            // return is treated as failure.
                            int round = Math.round(pending);
                            app.lists.ListMeasureResult shifted = ((app.lists.ListMeasureResult) state.resultState.getValue()).shiftBy(round, !state.lookahead);
                            if (shifted != null) {
                                app.lists.ListMeasureResult approach = state.approachResult;
                                // When an approach result exists it must shift too. If that shift
                                // returns null, result stays null and the remeasure path below is
                                // taken, even though the main shift succeeded.
                                if (approach != null) {
                                    app.lists.ListMeasureResult shiftedApproach = approach.shiftBy(round, true);
                                    if (shiftedApproach != null) {
                                        state.approachResult = shiftedApproach;
                                        listResult = shifted;
                                        result = listResult;
                                    }
                                } else {
                                    listResult = shifted;
                                    result = listResult;
                                }
                            } else {
                                listResult = shifted;
                                result = listResult;
                            }
                            // On success the shifted result is applied and the remeasure trigger
                            // is invalidated. onScrolled then gets the captured pending value
                            // minus pendingScroll, read after applyResult.
                            if (result != null) {
                                state.applyResult(listResult, state.lookahead, true);
                                app.foundation.StateInvalidator.invalidate(state.remeasureTrigger);
                                state.onScrolled(pending - state.pendingScroll, listResult);
                            } else {
                                // On failure the layout is asked to remeasure if a handle is
                                // attached, and the scroll is reported against the current result;
                                // with no handle, the remeasure request is skipped.
                                app.nodes.RemeasureHandle remeasurement = state.remeasurement;
                                if (remeasurement != null) {
                                    remeasurement.forceRemeasure();
                                }
                                state.onScrolled(pending - state.pendingScroll, state.currentResult());
                            }
                        }
                        // Anything still pending beyond half a pixel counts as not consumed: it is
                        // taken off delta and pendingScroll is reset. Example: a delta of -10 with
                        // -4 still pending gives consumed -6, so 6 is returned. With nothing left
                        // pending, the full 10 is returned.
                        if (!(Math.abs(state.pendingScroll) <= 0.5F)) {
                            delta -= state.pendingScroll;
                            state.pendingScroll = 0.0F;
                        }
                        consumed = delta;
                    }
                    return -consumed;
                }
            case 12:
                // Returns the grid item at the integer index.
                return ((app.grids.GridItemLookup) target).itemAt((Integer) arg);
            case 13:
                {
                    // Applies a drag delta to the grid and returns the consumed amount.
                    app.grids.GridScrollState state = (app.grids.GridScrollState) target;
                    // The same drag steps as the list branch, applied to the grid state. Rounding
                    // goes through MathUtils.roundToInt instead of Math.round, and this branch
                    // does not set scrollStarted.
                    float delta = -(Float) arg;
                    if ((!(delta < 0.0F) || state.canScrollForward()) && (!(delta > 0.0F) || state.canScrollBackward())) {
                        if (!(Math.abs(state.pendingScroll) <= 0.5F)) {
                            app.diagnostics.Errors.illegalState("entered drag with non-zero pending scroll");
                        }
                        if (Math.abs(state.pendingScroll += delta) > 0.5F) {
                            float pending = state.pendingScroll;
                            int rounded = app.mathutil.MathUtils.roundToInt(pending);
                            app.grids.GridMeasureResult shifted = ((app.grids.GridMeasureResult) state.resultState.getValue()).shiftBy(rounded, !state.lookahead);
                            if (shifted != null) {
                                app.grids.GridMeasureResult approach = state.approachResult;
                                if (approach != null) {
                                    app.grids.GridMeasureResult shiftedApproach = approach.shiftBy(rounded, true);
                                    if (shiftedApproach != null) {
                                        state.approachResult = shiftedApproach;
                                        gridResult = shifted;
                                        result = gridResult;
                                    }
                                } else {
                                    gridResult = shifted;
                                    result = gridResult;
                                }
                            } else {
                                gridResult = shifted;
                                result = gridResult;
                            }
                            if (result != null) {
                                state.applyResult(gridResult, state.lookahead, true);
                                app.foundation.StateInvalidator.invalidate(state.remeasureTrigger);
                                state.onScrolled(pending - state.pendingScroll, gridResult);
                            } else {
                                app.nodes.RemeasureHandle remeasurement = state.remeasurement;
                                if (remeasurement != null) {
                                    remeasurement.forceRemeasure();
                                }
                                state.onScrolled(pending - state.pendingScroll, state.currentResult());
                            }
                        }
                        if (!(Math.abs(state.pendingScroll) <= 0.5F)) {
                            delta -= state.pendingScroll;
                            state.pendingScroll = 0.0F;
                        }
                        consumed = delta;
                    }
                    return -consumed;
                }
            case 14:
                {
                    app.material.IndicatorNode node = (app.material.IndicatorNode) target;
                    app.draw.DrawCacheScope scope = (app.draw.DrawCacheScope) arg;
                    // The thickness is in density-independent units and is scaled by the scope's
                    // density; for example, 3 at density 2 gives 6 pixels.
                    float thickness = ((app.units.DpValue) node.thickness.value()).value;
                    float thicknessPx = scope.getDensity() * thickness;
                    app.graphics.ShapePath outlinePath = app.graphics.GraphicsFactory.newPath();
                    app.graphics.ShapeSpec shape = node.shape;
                    // Uses the node's own shape when it is set. Otherwise it uses the indicator
                    // token from the shape set that is current at this node. The outline is built
                    // for the current size and layout direction.
                    app.graphics.ShapeOutline outline = (shape == null ? app.material.ShapeDefaults.fromToken((app.material.ShapeSet) app.nodes.NodeUtils.currentValueOf(node, app.material.ShapeDefaults.LOCAL_SHAPES), app.tokens.ShapeToken.INDICATOR) : shape)
                            .createOutline(scope.params.getSize(), scope.params.getLayoutDirection(), scope);
                    // Copies the outline into outlinePath according to its kind: rectangle,
                    // rounded rectangle or arbitrary path. Any other outline kind throws.
                    if (outline instanceof app.graphics.RectOutline) {
                        app.graphics.ShapePath.addRectOutline(outlinePath, ((app.graphics.RectOutline) outline).rect);
                    } else if (outline instanceof app.graphics.RoundedOutline) {
                        app.graphics.ShapePath.addRoundedOutline(outlinePath, ((app.graphics.RoundedOutline) outline).roundRect);
                    } else {
                        if (!(outline instanceof app.graphics.PathOutline)) {
                            throw new androidx.fragment.app.b0_2();
                        }
                        app.graphics.ShapePath.addPathOutline(outlinePath, ((app.graphics.PathOutline) outline).path);
                    }
                    // Strip along the bottom edge, as tall as the thickness.
                    app.graphics.ShapePath stripPath = app.graphics.GraphicsFactory.newPath();
                    // The packed size holds the width in its high 32 bits and the height in its
                    // low 32 bits. The strip spans the full width, from height minus thickness
                    // down to height. Example: width 200, height 48 and a 6-pixel thickness give
                    // the rectangle 0, 42, 200, 48.
                    float top = Float.intBitsToFloat((int) (scope.params.getSize() & 0xffffffffL)) - thicknessPx;
                    float width = Float.intBitsToFloat((int) (scope.params.getSize() >> 32));
                    float height = Float.intBitsToFloat((int) (0xffffffffL & scope.params.getSize()));
                    app.graphics.PathDirection[] directions = app.graphics.PathDirection.$VALUES;
                    // Rejects any NaN edge before the rectangle is built.
                    if (Float.isNaN(0.0F) || Float.isNaN(top) || Float.isNaN(width)
                            || Float.isNaN(height)) {
                        app.graphics.GraphicsFactory.fail("Invalid rectangle, make sure no value is NaN");
                    }
                    // Creates the path's RectF if it has none yet, then fills it with the strip
                    // bounds and adds it to the Android path counter-clockwise.
                    if (stripPath.rect == null) {
                        stripPath.rect = new RectF();
                    }
                    RectF rect = stripPath.rect;
                    app.intrinsics.Checks.checkNotNull(rect);
                    rect.set(0.0F, top, width, height);
                    Path path = stripPath.path;
                    RectF bounds = stripPath.rect;
                    app.intrinsics.Checks.checkNotNull(bounds);
                    path.addRect(bounds, Path.Direction.CCW);
                    app.graphics.ShapePath combined = app.graphics.GraphicsFactory.newPath();
                    // Combines the strip with the outline using combine's operation code 1. The
                    // result is drawn behind the content through a BinaryDispatchLambda that holds
                    // the combined path and the node.
                    combined.combine(stripPath, outlinePath, 1);
                    return scope.onDrawBehind(new BinaryDispatchLambda(combined, node, 28));
                }
            case 15:
                {
                    app.foundation.ListenerRegistration registration = (app.foundation.ListenerRegistration) target;
                    app.runtime.EffectScope scope = (app.runtime.EffectScope) arg;
                    // Cases 15, 16 and 26 each return a disposal built from a fixed number and the
                    // captured registration or handle.
                    return new app.widgets.EffectDisposal(8, registration);
                }
            case 16:
                {
                    app.foundation.ObserverRegistration registration = (app.foundation.ObserverRegistration) target;
                    app.runtime.EffectScope scope = (app.runtime.EffectScope) arg;
                    return new app.widgets.EffectDisposal(10, registration);
                }
            case 17:
                {
                    app.filters.ValueFilter filter = (app.filters.ValueFilter) target;
                    // A null filter gives fallback, which is true. Otherwise the filter's own
                    // accepts call decides.
                    return filter != null ? filter.accepts(arg) : fallback;
                }
            case 18:
                {
                    // Applies a drag delta to the staggered grid and returns the consumed amount.
                    app.staggered.StaggeredScrollState state = (app.staggered.StaggeredScrollState) target;
                    // The same drag steps as the grid branch, applied to the staggered state.
                    // resultState is read into a local once, and on the remeasure path onScrolled
                    // gets resultState's value rather than a separate current-result call.
                    float delta = -(Float) arg;
                    app.runtime.MutableValueState resultState = state.resultState;
                    if ((!(delta < 0.0F) || state.canScrollForward()) && (!(delta > 0.0F) || state.canScrollBackward())) {
                        if (!(Math.abs(state.pendingScroll) <= 0.5F)) {
                            app.diagnostics.Errors.illegalState("entered drag with non-zero pending scroll");
                        }
                        if (Math.abs(state.pendingScroll += delta) > 0.5F) {
                            float pending = state.pendingScroll;
                            int rounded = app.mathutil.MathUtils.roundToInt(pending);
                            app.staggered.StaggeredMeasureResult shifted = ((app.staggered.StaggeredMeasureResult) resultState.getValue()).shiftBy(rounded, !state.lookahead);
                            if (shifted != null) {
                                app.staggered.StaggeredMeasureResult approach = state.approachResult;
                                if (approach != null) {
                                    app.staggered.StaggeredMeasureResult shiftedApproach = approach.shiftBy(rounded, true);
                                    if (shiftedApproach != null) {
                                        state.approachResult = shiftedApproach;
                                        staggeredResult = shifted;
                                        result = staggeredResult;
                                    }
                                } else {
                                    staggeredResult = shifted;
                                    result = staggeredResult;
                                }
                            } else {
                                staggeredResult = shifted;
                                result = staggeredResult;
                            }
                            if (result != null) {
                                state.applyResult(staggeredResult, state.lookahead, true);
                                app.foundation.StateInvalidator.invalidate(state.remeasureTrigger);
                                state.onScrolled(pending - state.pendingScroll, staggeredResult);
                            } else {
                                app.nodes.RemeasureHandle remeasurement = state.remeasurement;
                                if (remeasurement != null) {
                                    remeasurement.forceRemeasure();
                                }
                                state.onScrolled(pending - state.pendingScroll, (app.staggered.StaggeredMeasureResult) resultState.getValue());
                            }
                        }
                        if (!(Math.abs(state.pendingScroll) <= 0.5F)) {
                            delta -= state.pendingScroll;
                            state.pendingScroll = 0.0F;
                        }
                        consumed = delta;
                    }
                    return -consumed;
                }
            case 19:
                {
                    app.navigation.DestinationNavigator navigator = (app.navigation.DestinationNavigator) target;
                    app.navigation.BackStackEntry entry = (app.navigation.BackStackEntry) arg;
                    app.intrinsics.Checks.checkParameter(entry, "backStackEntry");
                    // Maps a back stack entry through the navigator. A null destination or a null
                    // navigation result gives null. The same destination returns the original
                    // entry. A different one gets a new entry from the navigator state, with the
                    // entry's arguments passed through navigated.withDefaultArgs.
                    app.navstate.EntryState entryState = entry.impl;
                    app.navigation.Destination destination = entry.destination;
                    if (destination == null) {
                        destination = null;
                    }
                    if (destination != null) {
                        entryState.getArguments();
                        app.navigation.Destination navigated = navigator.navigate(destination);
                        if (navigated != null) {
                            // equals, not identity, decides whether the original entry is returned
                            // unchanged.
                            if (navigated.equals(destination)) {
                                result = entry;
                            } else {
                                result = navigator.getState().createEntry(navigated, navigated.withDefaultArgs(entryState.getArguments()));
                            }
                        }
                    }
                    return result;
                }
            case 20:
                {
                    app.details.DetailViewModel viewModel = (app.details.DetailViewModel) target;
                    app.details.ItemRow row = (app.details.ItemRow) arg;
                    app.intrinsics.Checks.checkParameter(row, "it");
                    // Reads the row's item id and launches a SuspendDispatchLambda for that id on
                    // IoScheduler within the view model's scope. invoke returns without waiting.
                    long id = row.item.id;
                    app.scopes.CloseableScope scope = androidx.lifecycle.u0_2.g(viewModel);
                    app.scheduling.SharedScheduler scheduler = app.coroutines.DispatcherSet.DEFAULT;
                    app.coroutines.Launcher.launch(scope, app.scheduling.IoScheduler.INSTANCE, new SuspendDispatchLambda(viewModel, id, null, 2), 2);
                    return app.base.UnitValue.INSTANCE;
                }
            case 21:
                {
                    app.sections.SectionKey sectionKey = (app.sections.SectionKey) target;
                    app.sections.ScreenState state = (app.sections.ScreenState) arg;
                    app.intrinsics.Checks.checkParameter(state, "state");
                    Map sections = state.sections;
                    // Rebuilds the sections into a new LinkedHashMap sized for the current count,
                    // keeping iteration order. Only the entry whose key is the same instance as
                    // sectionKey, compared with ==, gets a copied SectionState; every other value
                    // is carried over as is.
                    LinkedHashMap map = new LinkedHashMap<>(app.maps.MapUtils.capacityFor(sections.size()));
                    for (Map.Entry entry : (Set<Map.Entry>) sections.entrySet()) {
                        Object key = entry.getKey();
                        app.sections.SectionKey entryKey = (app.sections.SectionKey) entry.getKey();
                        app.sections.SectionState value = (app.sections.SectionState) entry.getValue();
                        if (entryKey == sectionKey) {
                            value = app.sections.SectionState.copy(value, false, 2);
                        }
                        map.put(key, value);
                    }
                    // Returns a copied ScreenState that holds the new map; the old map is only
                    // read.
                    return app.sections.ScreenState.copy(state, null, map, false, 23);
                }
            case 22:
                {
                    app.pager.PagerScrollable scrollable = (app.pager.PagerScrollable) target;
                    float floatValue = (Float) arg;
                    app.pager.PagerModel pager = scrollable.pager;
                    // Converts a pixel distance into whole pages. For example, 260 over a page
                    // size of 100 is 2.6, which rounds to 3. A page size of 0 uses consumed, which
                    // is still 0.0F here, so the page does not change.
                    int pageDelta = app.mathutil.MathUtils.roundToInt(pager.pageSize() != 0 ? floatValue / pager.pageSize() : consumed);
                    // The target page is the current page plus the page delta, clamped by the
                    // pager before it is stored.
                    int page = pager.clampPage(((app.runtime.MutableIntHolder) pager.position.currentPage).getInt() + pageDelta);
                    pager.targetPage.setInt(page);
                    return app.base.UnitValue.INSTANCE;
                }
            // Records the argument as a read on the change recorder.
            case 23:
                ((app.runtime.ChangeRecorder) target).recordRead(arg);
                return app.base.UnitValue.INSTANCE;
            case 24:
                {
                    app.runtime.RecomposeLoop loop = (app.runtime.RecomposeLoop) target;
                    Throwable cause = (Throwable) arg;
                    // Runs when the recomposer's effect job completes. It wraps the cause in a
                    // CancellationException. Then, under stateLock, it either shuts down a running
                    // runner job or, with no runner, records the close cause.
                    CancellationException cancellation = new CancellationException("Recomposer effect job completed");
                    cancellation.initCause(cause);
                    synchronized (loop.stateLock) {
                        app.coroutines.WorkJob runnerJob = loop.runnerJob;
                        // With a runner, the state becomes ShuttingDown first, then the job is
                        // cancelled, pending work is dropped and a completion callback carrying
                        // the original cause is registered.
                        if (runnerJob != null) {
                            app.flows.StateHolderFlow stateFlow = loop.stateFlow;
                            app.runtime.RunState newState = app.runtime.RunState.ShuttingDown;
                            stateFlow.getClass();
                            stateFlow.updateState(null, newState);
                            runnerJob.cancel(cancellation);
                            loop.pendingWork = null;
                            runnerJob.onCompletion(new app.foundation.CompletionLambda(loop, cause, 13));
                        } else {
                            // Without a runner, the cancellation is stored as the close cause and
                            // the state goes straight to ShutDown.
                            loop.closeCause = cancellation;
                            app.flows.StateHolderFlow stateFlow = loop.stateFlow;
                            app.runtime.RunState newState = app.runtime.RunState.ShutDown;
                            stateFlow.getClass();
                            stateFlow.updateState(null, newState);
                        }
                    }
                    return app.base.UnitValue.INSTANCE;
                }
            case 25:
                {
                    app.runtime.SingleSubscriptionManager manager = (app.runtime.SingleSubscriptionManager) target;
                    app.subscriptions.Subscriber subscription = manager.subscription;
                    // A subscription must be set before any read is recorded.
                    app.intrinsics.Checks.checkNotNull(subscription);
                    if (!app.intrinsics.Checks.areEqual(manager.subscription, subscription)) {
                        app.runtime.RuntimeErrors.fail("Requested a SingleSubscriptionSnapshotFlowManager to manage multiple subscriptions");
                    }
                    app.scatter.ObjectSet watchSet = manager.workingWatchSet;
                    Object soleObject = manager.workingSoleWatchedObject;
                    // A single watched object is kept alone until a second one arrives.
                    if (watchSet == null) {
                        // The first object is stored alone. When a second one arrives, both move
                        // into a fresh ObjectSet and the sole slot is cleared, so only one of the
                        // two fields is non-null at a time.
                        if (soleObject == null) {
                            manager.workingSoleWatchedObject = arg;
                        } else {
                            app.scatter.ObjectSet empty = app.scatter.EmptySets.EMPTY;
                            app.scatter.ObjectSet set = new app.scatter.ObjectSet();
                            set.add(soleObject);
                            set.add(arg);
                            manager.workingWatchSet = set;
                            manager.workingSoleWatchedObject = null;
                        }
                    } else {
                        // Once a set exists, the sole slot must be empty; a non-null value here
                        // breaks that rule and fails.
                        if (soleObject != null) {
                            app.runtime.RuntimeErrors.fail("workingSoleWatchedObject must be null when workingWatchSet is non-null");
                        }
                        watchSet.add(arg);
                    }
                    return app.base.UnitValue.INSTANCE;
                }
            case 26:
                {
                    app.handles.SubscriptionHandle handle = (app.handles.SubscriptionHandle) target;
                    app.intrinsics.Checks.checkParameter((app.runtime.EffectScope) arg, "$this$DisposableEffect");
                    return new app.widgets.EffectDisposal(11, handle);
                }
            case 27:
                {
                    // Publishes cursor handle semantics: a Cursor handle at the node's current
                    // handle position, anchored in the middle, with the last flag set to true.
                    app.selection.CursorHandleNode node = (app.selection.CursorHandleNode) target;
                    ((app.semantics.PropertyReceiver) arg).set(app.selection.SelectionKeys.HANDLE_INFO, new app.selection.HandleInfo(app.text.HandleKind.Cursor, node.handlePosition(), app.selection.HandleAnchor.Middle, true));
                    return app.base.UnitValue.INSTANCE;
                }
            case 28:
                {
                    // Consumes the delta, keeping the offset between 0 and the maximum.
                    app.text.ScrollOffsetState state = (app.text.ScrollOffsetState) target;
                    float floatValue = (Float) arg;
                    app.runtime.MutableFloatHolder offset = state.offset;
                    // Returns only the part of the delta that was applied. Example: offset 80, max
                    // 100 and delta 30 return 20 and leave the offset at 100. A delta of -90 from
                    // offset 80 returns -80 and leaves the offset at 0.
                    float next = offset.getFloat() + floatValue;
                    app.runtime.MutableFloatHolder maxOffset = state.maxOffset;
                    if (next > maxOffset.getFloat()) {
                        floatValue = maxOffset.getFloat() - offset.getFloat();
                    } else if (next < 0.0F) {
                        floatValue = -offset.getFloat();
                    }
                    offset.setFloat(offset.getFloat() + floatValue);
                    return floatValue;
                }
            default:
                {
                    app.fonts.TypefaceResolver resolver = (app.fonts.TypefaceResolver) target;
                    app.fonts.TypefaceRequest request = (app.fonts.TypefaceRequest) arg;
                    app.fonts.WeightSpec weight = request.weight;
                    int style = request.style;
                    int synthesis = request.synthesis;
                    Object cacheKey = request.cacheKey;
                    // Resolves a copy of the request whose first field is null while weight,
                    // style, synthesis and cache key are kept, and returns the resolved value.
                    return resolver.resolve(new app.fonts.TypefaceRequest(null, weight, style, synthesis, cacheKey)).value;
                }
        }
    }

    /**
     * An alternative constructor with kind as the last argument; the middle argument is not
     * stored.
     */
    public DispatchLambda(Object target, Object unused, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
