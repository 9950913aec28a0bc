/*
 * Implements one function type whose invoke runs one of thirty small bodies, chosen by the kind
 * number fixed at construction. Each body reads the two captured values, firstArg and secondArg,
 * and the single call argument. The bodies fall into a few groups. Some build disposal handlers
 * for effects. Some measure or place layout children, and others sync a web view, build navigation
 * options or update UI state flows. One records shutdown of an owner and one sets window
 * brightness. The last group writes entities through database adapters. A body can create another
 * instance, as kind 2 does with kind 3, so one instance can chain into another.
 */
package app.lambda;

import app.ui.v7_2;

import android.app.Activity;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;

import app.reader2.ReaderViewModel;
import app.ui.compose2.WebViewState;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.concurrent.CancellationException;

import k1.o2_2;
import k1.v1_2;
import k1.x1_2;

import net.fenriria.app.billing.BillingService;
import net.fenriria.app.database.Book;
import net.fenriria.app.database.ComicTranslationPageRecord;
import net.fenriria.app.database.HubComicEntity;

import app.database.query.n1_2;

public final class ContinuationLambda implements ij.c_2 {
    /**
     * Selects the branch in invoke. Values 0 through 28 have their own cases, and every other
     * value falls to the default branch, which writes a HubComicEntity.
     */
    public final int kind;
    /**
     * Its type depends on kind. Each branch casts it, so a value that does not match its kind
     * fails with ClassCastException when invoke runs, not when the object is built.
     */
    public final Object firstArg;
    public final Object secondArg;

    /**
     * The argument order differs from the field order: the two captured values come first and kind
     * comes last.
     */
    public ContinuationLambda(Object o, Object o2, int i) {
        this.kind = i;
        this.firstArg = o;
        this.secondArg = o2;
    }

    @Override
    public final Object invoke(Object arg) {
        // Apart from the ui.q.a sentinel, only kinds 0, 1, 2, 14, 15, 17, 18, 19, 22 and 26 return
        // something of their own, such as a handler, a holder or an adapter result.
        int i = this.kind;
        switch (i) {
            case 0: {
                KeyedStateHolder holder = (KeyedStateHolder) this.firstArg;
                Object key = this.secondArg;
                k1.a0_2 scope = (k1.a0_2) arg;
                // Records the key in holder.keys before the handler is built, and the handler is
                // built with the same holder and key, using handler kind 6.
                holder.keys.i(key);
                return new backhandler.DisposeHandler(holder, key, 6);
            }
            case 1: {
                x1.f_2 block = (x1.f_2) this.firstArg;
                x1.b_2 clipNode = (x1.b_2) this.secondArg;
                Map invalidationReasons = (Map) arg;
                // The call argument is taken as the map, and the block and clip node come from the
                // captured pair.
                return new KeyedStateHolder(block, invalidationReasons, clipNode);
            }
            case 2: {
                h2.v0_2 invalidationScope = (h2.v0_2) this.firstArg;
                h1.i1_2 layoutScope = (h1.i1_2) this.secondArg;
                e2.d_2 constraints = (e2.d_2) arg;
                // Measures through the invalidation scope, using values read from constraints.a
                // and the constraints themselves. The result is then captured by a kind 3
                // instance, which places it later.
                h2.o0_2 outerMeasureResult = invalidationScope.a(constraints.a.e(), constraints.a.getLayoutDirection(), constraints);
                ContinuationLambda ffContentLambda = new ContinuationLambda(outerMeasureResult, layoutScope, 3);
                // The kind 3 instance is wrapped in a3.a_2 with tag 13 and handed to
                // constraints.b, which builds the value returned.
                return constraints.b(new a3.a_2(13, ffContentLambda));
            }
            case 3: {
                h2.o0_2 measuredOuterSize = (h2.o0_2) this.firstArg;
                h1.i1_2 layoutScope2 = (h1.i1_2) this.secondArg;
                // Places the measured result on the receiver cast from arg, using the layout
                // scope's a() value.
                h2.f0_2.p((j2.d_2) arg, measuredOuterSize, layoutScope2.a());
                return ui.q.a;
            }
            case 4: {
                app.ui.compose2.IndicatorState indicatorState = (app.ui.compose2.IndicatorState) this.firstArg;
                // Derives the new index from the pointer input and the current state, and stores
                // it before the comparison below.
                int newIndex = app.ui.compose2.PointerHandler.computeIndex((u2.x_2) this.secondArg, indicatorState, (u2.u_2) arg);
                indicatorState.index.setValue(newIndex);
                // The callback fires only when the stored index differs from the progress. For
                // example, index 3 with progress 3 fires nothing, while index 4 with progress 3
                // invokes onIndexChange with 4.
                if (indicatorState.getIndex() != indicatorState.getProgress()) {
                    ((ij.c_2) indicatorState.onIndexChange.getValue()).invoke(indicatorState.getIndex());
                }
                return ui.q.a;
            }
            case 5: {
                WebViewState webViewState = (WebViewState) this.firstArg;
                app.ui.compose2.WebViewController navigator = (app.ui.compose2.WebViewController) this.secondArg;
                WebView webView = (WebView) arg;
                jj.l_2.e(webView, "view");
                app.ui.compose2.Url urlState = (app.ui.compose2.Url) webViewState.urlState.getValue();
                // The cast above already rejects any other type, so this throw is reached only
                // when the state holds null.
                if (!(urlState instanceof app.ui.compose2.Url)) {
                    throw new androidx.fragment.app.b0_2();
                }
                String url = urlState.url;
                // Loads only a non-empty URL that differs from the view's current one. A repeated
                // call with the same URL therefore does not reload the page, and an empty URL
                // never loads.
                if (url.length() > 0 && !url.equals(webView.getUrl())) {
                    webView.loadUrl(url, vi.y_2.R(urlState.additionalHttpHeaders));
                }
                // The back and forward flags are refreshed on every call, whether or not a load
                // was started.
                boolean canGoBack = webView.canGoBack();
                navigator.canGoBack.setValue(canGoBack);
                boolean canGoForward = webView.canGoForward();
                navigator.canGoForward.setValue(canGoForward);
                return ui.q.a;
            }
            case 6: {
                j6.v_2 item = (j6.v_2) this.firstArg;
                m6.g_2 controllerState = ((j6.a0_2) this.secondArg).b;
                j6.e0_2 navOptions = (j6.e0_2) arg;
                jj.l_2.e(navOptions, "$this$navOptions");
                j6.c0_2 animations = navOptions.a;
                // Both animation fields are zeroed for every item, before the type check below.
                animations.e = 0;
                animations.f = 0;
                // Only items of type j6.x_2 search their hierarchy. Any other item leaves the
                // options with just the zeroed animation fields.
                if (item instanceof j6.x_2) {
                    int destinationCompanion = j6.v_2.e;
                    Iterator hierarchy = j6.g_2.b(item).iterator();
                    j6.v_2 ancestor;
                    j6.v_2 current;
                    // Walks the item's hierarchy until one entry equals the current destination's
                    // c value. On a match the loop ends and the options stay as they are.
                    do {
                        if (!hierarchy.hasNext()) {
                            // no destination of the hierarchy is the current one: pop up to the last match
                            int graphCompanion = j6.x_2.g;
                            // Filters controllerState.h() with j6.m_2(3) and keeps the last match.
                            // An empty result throws NoSuchElementException.
                            Iterator candidates = rj.k.N(controllerState.h(), new j6.m_2(3)).iterator();
                            if (!candidates.hasNext()) {
                                throw new NoSuchElementException("Sequence is empty.");
                            }
                            Object last = candidates.next();
                            while (candidates.hasNext()) {
                                last = candidates.next();
                            }
                            // Takes d from the last match's b.b, then sets f to false and g to
                            // true.
                            navOptions.d = ((j6.v_2) last).b.b;
                            navOptions.f = false;
                            navOptions.g = true;
                            break;
                        }
                        ancestor = (j6.v_2) hierarchy.next();
                        current = controllerState.g();
                    } while (!jj.l_2.a(ancestor, current != null ? current.c : null));
                }
                return ui.q.a;
            }
            case 7: {
                app.bookmark.PageBookmarkViewModel viewModel = (app.bookmark.PageBookmarkViewModel) this.firstArg;
                k1.y0_2 bookmarkSheetVisible = (k1.y0_2) this.secondArg;
                app.bookmark.PageBookmarkSort sort = (app.bookmark.PageBookmarkSort) arg;
                jj.l_2.e(sort, "it");
                viewModel.getClass();
                jj.l_2.e(sort, "sort");
                // The loop re-reads the value on every attempt, so an update that lands between
                // the read and the write is kept rather than overwritten. Each state is copied
                // with only the sort replaced.
                xj.u0_2 flow = viewModel.uiState;
                Object value;
                // compare-and-set until the new sort is stored
                while (!flow.h(value = flow.getValue(), app.bookmark.PageBookmarkListUiState.copy((app.bookmark.PageBookmarkListUiState) value, false, null, null, null, sort, 15))) {}
                // The sheet flag is cleared only after the new sort has been stored.
                app.bookmark.BookmarkScreen.setStateValue(bookmarkSheetVisible, false);
                return ui.q.a;
            }
            case 8: {
                ij.e_2 onImageSelected = (ij.e_2) this.firstArg;
                com.xiaomi.push.service.b0_2 viewModel = (com.xiaomi.push.service.b0_2) this.secondArg;
                // Forwards the holder's value together with viewModel.L().b to the two-argument
                // callback.
                onImageSelected.invoke(((ValueHolder) arg).value, viewModel.L().b);
                return ui.q.a;
            }
            case 9: {
                // The field is cast to k1.y0_2 but held as o2_2, and only its getValue is used.
                o2_2 maximumTextLayoutResult = (k1.y0_2) this.firstArg;
                ArrayList lines = (ArrayList) this.secondArg;
                y2.c1 placementScope = (y2.c1) arg;
                k0.s placeLines = new k0.s(0, lines);
                // Flag a of the placement scope is true only while placeLines runs, and it is
                // reset to false right after.
                placementScope.a = true;
                placeLines.invoke(placementScope);
                placementScope.a = false;
                maximumTextLayoutResult.getValue();
                return ui.q.a;
            }
            case 10: {
                k1.x0_2 state = (k1.x0_2) this.firstArg;
                wj.v_2 scope = (wj.v_2) this.secondArg;
                // Queues the argument with the captured scope on state.c. Nothing is processed
                // here.
                state.c.add(new k1.u0_2(arg, scope));
                return ui.q.a;
            }
            case 11: {
                Set applied = (Set) this.firstArg;
                k1.x0_2 state2 = (k1.x0_2) this.secondArg;
                // Only arguments found in the applied set are handled. The map entry may be a
                // single wj.v_2 or a t.h0_2 set of them, and each is passed to source.a.
                if (applied.contains(arg)) {
                    t.g0_2 map = state2.b;
                    t.h0_2 source = state2.d;
                    Object entry = map.g(arg);
                    if (entry != null) {
                        if (entry instanceof t.h0_2) {
                            t.h0_2 set = (t.h0_2) entry;
                            Object[] elements = set.b;
                            long[] metadata = set.a;
                            // lastGroup is the metadata length minus 2, so a metadata array of
                            // length 1 gives -1 and no slot is read.
                            int lastGroup = metadata.length - 2;
                            if (lastGroup >= 0) {
                                int group = 0;
                                // walk the metadata bytes, eight slots per long; a byte below 0x80 marks a full slot
                                while (true) {
                                    long slots = metadata[group];
                                    // Skips a group whose eight bytes all have the high bit set
                                    // and the low bit clear, because such a group holds no full
                                    // slot.
                                    if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                                        // Gives 8 for every group before the last and 7 for the
                                        // last. With lastGroup 2 and group 0, ~(0 - 2) is 1 and 1
                                        // >>> 31 is 0, so the count is 8. With group 2, ~0 is -1
                                        // and -1 >>> 31 is 1, so the count is 7.
                                        int slotCount = 8 - (~(group - lastGroup) >>> 31);
                                        for (int slot = 0; slot < slotCount; slot++) {
                                            if ((0xffL & slots) < 128L) {
                                                // Slot s of group g sits at element index g * 8 + s.
                                                source.a((wj.v_2) elements[(group << 3) + slot]);
                                            }
                                            slots >>= 8;
                                        }
                                        // A group with fewer than eight slots is only the last
                                        // one, so the walk ends there.
                                        if (slotCount != 8) {
                                            break;
                                        }
                                    }
                                    if (group == lastGroup) {
                                        break;
                                    }
                                    group++;
                                }
                            }
                        } else {
                            // An entry that is not a set is a single wj.v_2 and goes to source
                            // directly.
                            source.a((wj.v_2) entry);
                        }
                    }
                }
                return ui.q.a;
            }
            case 12: {
                k1.p_2 shouldRemove = (k1.p_2) this.firstArg;
                t.h0_2 out = (t.h0_2) this.secondArg;
                // The argument always goes to z, and it is added to out only when a set was
                // supplied.
                shouldRemove.z(arg);
                if (out != null) {
                    out.a(arg);
                }
                return ui.q.a;
            }
            case 13: {
                x1_2 owner = (x1_2) this.firstArg;
                Throwable cause = (Throwable) this.secondArg;
                Throwable error = (Throwable) arg;
                // Both the cause and the state flow change under owner.c, so code that holds the
                // same lock sees them updated together.
                synchronized (owner.c) {
                    if (cause != null) {
                        if (error != null) {
                            // A cancellation error is dropped and not attached. Any other error is
                            // passed with the cause to a.a_2.c.
                            if (error instanceof CancellationException) {
                                error = null;
                            }
                            if (error != null) {
                                a.a_2.c(cause, error);
                            }
                        }
                    } else {
                        cause = null;
                    }
                    // A null cause is stored as null, and the flow is then set to ShutDown in
                    // every case.
                    owner.e = cause;
                    xj.u0_2 mutableStateFlow = owner.u;
                    v1_2 shutDown = v1_2.ShutDown;
                    mutableStateFlow.getClass();
                    mutableStateFlow.j(null, shutDown);
                }
                return ui.q.a;
            }
            case 14: {
                o2_2 stateToken = (o2_2) this.firstArg;
                k6.i_2 state3 = (k6.i_2) this.secondArg;
                k1.a0_2 disposableEffect = (k1.a0_2) arg;
                // The handler is built with handler kind 8, and the effect scope in arg is not
                // read.
                return new backhandler.DisposeHandler(stateToken, state3, 8);
            }
            case 15: {
                j6.a0_2 navController = (j6.a0_2) this.firstArg;
                androidx.lifecycle.x_2 lifecycleOwner = (androidx.lifecycle.x_2) this.secondArg;
                k1.a0_2 disposableEffect2 = (k1.a0_2) arg;
                navController.getClass();
                jj.l_2.e(lifecycleOwner, "owner");
                m6.g_2 controllerState = navController.b;
                a7.a_2 observer = controllerState.r;
                // When the owner is unchanged nothing is re-registered. Otherwise the observer is
                // removed from the old owner's lifecycle, if there is one, before being added to
                // the new one, so it is registered with at most one lifecycle.
                if (!lifecycleOwner.equals(controllerState.n)) {
                    androidx.lifecycle.x_2 previousOwner = controllerState.n;
                    if (previousOwner != null) {
                        androidx.lifecycle.q lifecycle = previousOwner.getLifecycle();
                        if (lifecycle != null) {
                            lifecycle.c(observer);
                        }
                    }
                    controllerState.n = lifecycleOwner;
                    lifecycleOwner.getLifecycle().a(observer);
                }
                // A new k6.t_2 is returned whether or not the owner changed.
                return new k6.t_2();
            }
            case 16: {
                ReaderViewModel viewModelB = (ReaderViewModel) this.firstArg;
                Context context = (Context) this.secondArg;
                Float value = (Float) arg;
                float brightness = value;
                xj.u0_2 flow = viewModelB.progressFraction;
                flow.getClass();
                // The flow gets the raw value before any window change, so it is updated even when
                // no activity is found.
                flow.j(null, value);
                Activity activity = app.reader2.ReaderScreenKt.findActivity(context);
                if (activity != null) {
                    Window window = activity.getWindow();
                    if (window != null) {
                        WindowManager.LayoutParams attributes = window.getAttributes();
                        // Brightness is the value divided by 255. For example, 127.5 gives 0.5 and
                        // 255 gives 1.0.
                        attributes.screenBrightness = brightness / 255.0F;
                        window.setAttributes(attributes);
                    }
                }
                return ui.q.a;
            }
            case 17: {
                ij.a_2 release = (ij.a_2) this.firstArg;
                ReaderViewModel readerViewModelB = (ReaderViewModel) this.secondArg;
                jj.l_2.e((k1.a0_2) arg, "$this$DisposableEffect");
                // The handler is built with the release callback and the view model, using handler
                // kind 9.
                return new backhandler.DisposeHandler(release, readerViewModelB, 9);
            }
            case 18: {
                androidx.lifecycle.x_2 lifecycleOwner3 = (androidx.lifecycle.x_2) this.firstArg;
                ReaderViewModel readerViewModelB2 = (ReaderViewModel) this.secondArg;
                jj.l_2.e((k1.a0_2) arg, "$this$DisposableEffect");
                // The observer is created and added to the lifecycle here. The returned handler,
                // kind 10, holds both the owner and that observer.
                a7.a_2 observer = new a7.a_2(1, readerViewModelB2);
                lifecycleOwner3.getLifecycle().a(observer);
                return new backhandler.DisposeHandler(lifecycleOwner3, observer, 10);
            }
            case 19: {
                BillingService billingService = (BillingService) this.firstArg;
                Activity activity2 = (Activity) this.secondArg;
                // The argument must be null, and any other value throws ClassCastException before
                // billing starts.
                if (arg != null) {
                    throw new ClassCastException();
                }
                return BillingService.startBilling(billingService, activity2);
            }
            case 20: {
                o0.o0_2 session = (o0.o0_2) this.firstArg;
                h2.r_2 wrapper = (h2.r_2) this.secondArg;
                a3.o0_2 drawScope = (a3.o0_2) arg;
                // The receiver's own content is drawn first. The wrapper is then drawn over it
                // only when flag s or flag t is true.
                drawScope.b();
                if ((Boolean) session.s.getValue() || (Boolean) session.t.getValue()) {
                    j2.d_2.j0(drawScope, wrapper, 0L, 0L, 0.0F, null, 126);
                }
                return ui.q.a;
            }
            case 21: {
                List others = (List) this.firstArg;
                v7_2 placeholderSource = (v7_2) this.secondArg;
                y2.c1 placementScope2 = (y2.c1) arg;
                // A null list from o0.q.m places nothing.
                ArrayList lines2 = o0.q.m(others, (ij.a_2) placeholderSource.b);
                if (lines2 != null) {
                    int size = lines2.size();
                    for (int index = 0; index < size; index++) {
                        ui.i_2 pair = (ui.i_2) lines2.get(index);
                        y2.d1 line2 = (y2.d1) pair.a;
                        ij.a_2 insetFactory = (ij.a_2) pair.b;
                        // The offset comes from the inset factory, or is 0 when the pair has none.
                        y2.c1.j(placementScope2, line2, insetFactory != null ? ((y3.j) insetFactory.invoke()).a : 0L);
                    }
                }
                return ui.q.a;
            }
            case 22: {
                k1.y0_2 currentValue = (k1.y0_2) this.firstArg;
                c0.k remember = (c0.k) this.secondArg;
                k1.a0_2 disposableEffect5 = (k1.a0_2) arg;
                return new backhandler.DisposeHandler(currentValue, remember, 12);
            }
            case 23: {
                l3.e_2 onSelectionChange = (l3.e_2) this.firstArg;
                // Bits 1, 2 and 4 of the flags decide which parts of the current selection are
                // chained. For example, flags 5 gives a.c(b), then that result's c(null), then
                // that result's c(d). Bit 2 is clear, so the third part adds nothing.
                k1.f1_2 flags = ((o0.p0_2) this.secondArg).b;
                o0.t0_2 pointerInputScope = (o0.t0_2) arg;
                l3.m_2 currentSelection = (l3.m_2) onSelectionChange.a;
                l3.k0_2 parts = currentSelection.a();
                l3.e0_2 firstPart;
                if (parts != null) {
                    firstPart = parts.a;
                } else {
                    firstPart = null;
                }
                l3.e0_2 secondPart;
                l3.k0_2 secondParts;
                if ((flags.g() & 1) != 0 && (secondParts = currentSelection.a()) != null) {
                    secondPart = secondParts.b;
                } else {
                    secondPart = null;
                }
                // Each step chains only when the earlier part exists. Otherwise the later part
                // passes through unchanged.
                if (firstPart != null) {
                    secondPart = firstPart.c(secondPart);
                }
                l3.e0_2 thirdPart;
                l3.k0_2 thirdParts;
                if ((flags.g() & 2) != 0 && (thirdParts = currentSelection.a()) != null) {
                    thirdPart = thirdParts.c;
                } else {
                    thirdPart = null;
                }
                if (secondPart != null) {
                    thirdPart = secondPart.c(thirdPart);
                }
                l3.e0_2 fourthPart = null;
                Object fourthValue = null;
                if ((flags.g() & 4) != 0) {
                    l3.k0_2 fourthParts = currentSelection.a();
                    if (fourthParts != null) {
                        fourthPart = fourthParts.d;
                        fourthValue = fourthPart;
                    }
                }
                // When no earlier part exists, the fourth part alone is the result, and it is null
                // unless bit 4 selected it.
                Object combined = thirdPart != null ? thirdPart.c(fourthPart) : fourthValue;
                jj.u_2 beforeOverlayAdded = new jj.u_2();
                // The value returned by a.c for the new handler replaces the scope's b field.
                pointerInputScope.b = pointerInputScope.a.c(new a0.i_2(beforeOverlayAdded, onSelectionChange, combined, 28));
                return ui.q.a;
            }
            case 24: {
                o0.o1_2 selectionHandleOverlay = (o0.o1_2) this.firstArg;
                l3.e_2 range = (l3.e_2) this.secondArg;
                h2.s0_2 receiver = (h2.s0_2) arg;
                l3.g_2 offset = selectionHandleOverlay.b;
                k1.i1_2 block = selectionHandleOverlay.a;
                l3.j0_2 layoutValue = (l3.j0_2) block.getValue();
                l3.g_2 previousOverlay;
                l3.i0_2 input;
                if (layoutValue != null && (input = layoutValue.a) != null) {
                    previousOverlay = input.a;
                } else {
                    previousOverlay = null;
                }
                h2.i_2 nextSelectedRect;
                // A rect is computed only when the overlay's offset equals the offset held in the
                // layout value's input.
                if (jj.l_2.a(offset, previousOverlay)) {
                    l3.j0_2 currentValue2 = (l3.j0_2) block.getValue();
                    if (currentValue2 != null) {
                        l3.n_2 captured = currentValue2.b;
                        l3.e_2 tapSelection = o0.o1_2.c(range, currentValue2);
                        if (tapSelection != null) {
                            int end = tapSelection.c;
                            int start = tapSelection.b;
                            // The rect spans start up to end, and its last character sits at end -
                            // 1.
                            nextSelectedRect = currentValue2.h(start, end);
                            g2.c_2 boundaryStart = currentValue2.b(start);
                            int last = end - 1;
                            g2.c_2 boundaryEnd = currentValue2.b(last);
                            // When start and last share a line, left is the smaller x of the two
                            // boundaries. Otherwise it is 0.
                            float left = captured.d(start) == captured.d(last) ? Math.min(boundaryEnd.a, boundaryStart.a) : 0.0F;
                            float top = boundaryStart.b;
                            long leftBits = Float.floatToRawIntBits(left);
                            // packs (-left, -top) into one long: left in the high half, sign bits flipped
                            nextSelectedRect.k((Float.floatToRawIntBits(top) & 0xffffffffL | leftBits << 32) ^ 0x8000000080000000L);
                        } else {
                            nextSelectedRect = null;
                        }
                    } else {
                        nextSelectedRect = null;
                    }
                } else {
                    nextSelectedRect = null;
                }
                n1_2 bounds = null;
                Object obj = null;
                if (nextSelectedRect != null) {
                    bounds = new n1_2(0, nextSelectedRect);
                    obj = bounds;
                }
                // The bounds and j(true) are applied only when a rect was computed. Otherwise the
                // receiver is left untouched.
                if (obj != null) {
                    receiver.C(bounds);
                    receiver.j(true);
                }
                return ui.q.a;
            }
            case 25: {
                List firstLines = (List) this.firstArg;
                List secondLines = (List) this.secondArg;
                y2.c1 placementScope3 = (y2.c1) arg;
                // Pairs in the first list carry a fixed offset. Pairs in the second list carry an
                // optional factory, which falls back to 0, and a null list is skipped.
                if (firstLines != null) {
                    int size2 = firstLines.size();
                    for (int index = 0; index < size2; index++) {
                        ui.i_2 pair = (ui.i_2) firstLines.get(index);
                        y2.c1.j(placementScope3, (y2.d1) pair.a, ((y3.j) pair.b).a);
                    }
                }
                if (secondLines != null) {
                    int fullSize = secondLines.size();
                    for (int index = 0; index < fullSize; index++) {
                        ui.i_2 pair = (ui.i_2) secondLines.get(index);
                        y2.d1 fullLine = (y2.d1) pair.a;
                        ij.a_2 fullInsetFactory = (ij.a_2) pair.b;
                        y2.c1.j(placementScope3, fullLine, fullInsetFactory != null ? ((y3.j) fullInsetFactory.invoke()).a : 0L);
                    }
                }
                return ui.q.a;
            }
            case 26: {
                app.bookmark2.BookDao dao = (app.bookmark2.BookDao) this.firstArg;
                Book entity = (Book) this.secondArg;
                c7.a_2 connection = (c7.a_2) arg;
                // The adapter's E result is returned to the caller as it is.
                return ((qk.c_2) dao.bookAdapter).E(connection, entity);
            }
            case 27: {
                app.bookmark2.CallbackHolder callbackHolder = (app.bookmark2.CallbackHolder) this.firstArg;
                ComicTranslationPageRecord record = (ComicTranslationPageRecord) this.secondArg;
                c7.a_2 connection = (c7.a_2) arg;
                ((qk.c_2) callbackHolder.pageRecordAdapter).D(connection, record);
                return ui.q.a;
            }
            case 28: {
                app.bookmark2.TaskHolder taskHolder = (app.bookmark2.TaskHolder) this.firstArg;
                Iterable entities = (List) this.secondArg;
                c7.a_2 connection2 = (c7.a_2) arg;
                qk.c_2 insertAdapter = (qk.c_2) taskHolder.tertiary;
                jj.l_2.e(connection2, "connection");
                // One prepared statement with thirty columns and thirty placeholders is reused for
                // every element: bind, execute, reset.
                c7.c_2 statement = connection2.j0("INSERT OR ABORT INTO `hub_mixed_task` (`kind`,`server_id`,`user_id`,`display_comic_key`,`list_title`,`comic_id_ref`,`source_platform`,`source_id`,`source_url`,`source_lang`,`target_lang`,`cover_image_url`,`batch_type`,`batch_original_filename`,`total_tasks`,`completed_tasks`,`failed_tasks`,`processing_tasks`,`batch_status`,`batch_current_stage`,`overall_progress`,`batch_error_message`,`compressed_url`,`single_status`,`single_progress`,`single_error_message`,`translated_image_url`,`source_image_url`,`page_index`,`updated_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
                // the statement is closed on success and on failure
                try {
                    for (Object element : entities) {
                        // Null elements are skipped and do not consume an execution.
                        if (element != null) {
                            insertAdapter.j(statement, element);
                            statement.e0();
                            statement.reset();
                        }
                    }
                } catch (Throwable failure) {
                    // The failure is rethrown, and the finally block first passes the statement
                    // and the failure to kc.a_2.n.
                    try {
                        throw failure;
                    } finally {
                        kc.a_2.n(statement, failure);
                    }
                }
                // On success the same call runs with null as the failure.
                kc.a_2.n(statement, null);
                return ui.q.a;
            }
            default: {
                app.bookmark2.TaskHolder taskHolder2 = (app.bookmark2.TaskHolder) this.firstArg;
                HubComicEntity entity2 = (HubComicEntity) this.secondArg;
                c7.a_2 connection3 = (c7.a_2) arg;
                ((qk.c_2) taskHolder2.secondary).D(connection3, entity2);
                return ui.q.a;
            }
        }
    }

    /**
     * Fixes kind to 23 and stores only the selection callback and the pointer state, which the
     * kind 23 body reads as firstArg and secondArg.
     */
    public ContinuationLambda(o0.o1_2 selectionHandleOverlay, l3.e_2 onSelectionChange, o0.p0_2 pointerState) {
        this.kind = 23;
        this.firstArg = onSelectionChange;
        this.secondArg = pointerState;
    }
}
