/*
 * Gives one invoke(Object) entry point for many unrelated callbacks. caseId is fixed at
 * construction and picks a switch branch, which casts the two captured objects and the argument to
 * the types that branch needs. Cases 0 through 28 each have their own body, and every other id,
 * negative ones included, runs the default branch. Most branches act by side effect and return
 * ui.q.a, while cases 4, 9, 11, 12, 17, 23, 24, 26 and 27 return a branch-specific object. Casts
 * are only checked when invoke runs, so an id paired with captured objects of the wrong types
 * fails with ClassCastException on the first call, not in the constructor.
 */
package app.tasks;

import android.content.Context;
import android.view.View;

import com.skydoves.landscapist.ImageLoadState;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import app.archive.StorageViewModel;
import app.archive.SuspendTask;
import app.ui.compose2.ErrorMessage;
import app.coroutines.CommodityListState;
import coroutines.LegalDocument;
import app.filebrowser.RemoteLibraryViewModel;
import app.filebrowser.ResourceOperation;
import app.hub.HubLoginCodeUiState;
import app.hub.HubLoginPasswordUiState;
import app.hub.HubLoginPasswordViewModel;
import app.hub.HubLoginViewModel;
import app.hub.HubThirdPartyLoginViewModel;
import app.hub.SendVerificationCodeCoroutine;
import app.inject.ReaderViewModel;
import net.fenriria.app.R;
import net.fenriria.app.model.FileObject;
import app.reading.ListGetCaller;
import app.ui2.SubscriptionItemContent;

/* One-argument lambda body shared by several call sites; caseId selects the body. */
public final class LambdaDispatcher implements ij.c_2 {
    /**
     * invoke never changes this value, so every call on one instance runs the same branch.
     */
    public final int caseId;
    /**
     * Both captured objects are stored as Object and only get their real types inside the branch
     * that caseId selects.
     */
    public final Object firstCaptured;
    public final Object secondCaptured;

    public LambdaDispatcher(Object first, Object second, int id) {
        this.caseId = id;
        this.firstCaptured = first;
        this.secondCaptured = second;
    }

    @Override
    public final Object invoke(Object arg) {
        int id = this.caseId;
        // Serves as the sign for reversed drags in case 1 and for inverted ones in case 2; the
        // other sign is 1.0f.
        float floatBitsToFloat = -1.0f;
        // Zero at the start of every call; case 4 passes it as is, and case 26 uses it as the
        // running item offset.
        int start = 0;
        // Returned by every branch that has no result of its own.
        ui.q unit = ui.q.a;
        Object second = this.secondCaptured;
        Object first = this.firstCaptured;
        switch (id) {
            case 0:
                ph.b_2 holder = (ph.b_2) first;
                PendingRequest pendingRequest = (PendingRequest) second;
                // A null arg passes this cast; the pending request is handed to k on holder.b,
                // viewed as l1.e_2.
                Throwable error = (Throwable) arg;
                ((l1.e_2) holder.b).k(pendingRequest);
                return unit;
            case 1:
                a1.z_2 dragTarget = (a1.z_2) first;
                DragController dragController = (DragController) second;
                // The sign is -1 when the controller is reversed and 1 otherwise, and it goes with
                // the packed delta into g2.b_2.h.
                long scaled = g2.b_2.h(((ReaderState) arg).delta, !dragController.reversed ? 1.0f : floatBitsToFloat);
                DragConfig dragConfig = dragController.dragConfig;
                HandleSide handleSide = Gestures.defaultHandleSide;
                // Vertical drags use the low 32 bits of the packed value, horizontal ones the high 32 bits.
                dragTarget.a(Float.intBitsToFloat((int) (dragConfig == DragConfig.Vertical ? scaled & 0xffffffffL : scaled >> 32)));
                return unit;
            case 2:
                OffsetDispatcher dispatcher = (OffsetDispatcher) first;
                LayoutState layoutState = (LayoutState) second;
                ReaderState readerState = (ReaderState) arg;
                // The sign follows readerState.inverted. Horizontal layouts pass g2.b_2.a(delta,
                // 1, 0) and all others pass g2.b_2.a(delta, 2, 0), and g2.b_2.h takes that value
                // with the sign before dispatch gets it with 1.
                float sign = !readerState.inverted ? 1.0f : floatBitsToFloat;
                long delta = readerState.delta;
                dispatcher.dispatch(1, g2.b_2.h(layoutState.dragConfig == DragConfig.Horizontal ? g2.b_2.a(delta, 1, 0.0f) : g2.b_2.a(delta, 2, 0.0f), sign));
                return unit;
            case 3:
                LeftToRightDirection direction = (LeftToRightDirection) first;
                ij.c_2 callback = (ij.c_2) second;
                ((Long) arg).longValue();
                float accumulated = direction.accumulated;
                // The field is reset before the callback runs, so a later or reentrant call starts
                // from zero and one amount is never passed twice: with 12.5 accumulated, 12.5 is
                // passed once and the field then reads 0.
                direction.accumulated = 0.0f;
                callback.invoke(Float.valueOf(accumulated));
                return unit;
            case 4:
                View view = (View) first;
                final ij.a_2 onChanged = (ij.a_2) second;
                k1.a0_2 effectScope = (k1.a0_2) arg;
                // The view and onChanged go into a1.l4_2, which is returned wrapped in a1.p2_2
                // together with start, still 0 at this point.
                final a1.l4_2 listener = new a1.l4_2(view, onChanged);
                return new a1.p2_2(start, listener);
            case 5:
                a1.i4_2 sheet = (a1.i4_2) first;
                uj.y_2 coroutineScope = (uj.y_2) second;
                i3.z_2 semantics = (i3.z_2) arg;
                a1.a0_2 sheetState = sheet.a;
                // A Hidden sheet adds no semantics entries. Otherwise variant 0 of a1.v3_2 is
                // always attached through i3.x_2.a, and at most one of variants 1 and 2 follows.
                if (sheetState.g.getValue() != a1.j4_2.Hidden) {
                    i3.x_2.a(semantics, new a1.v3_2(sheet, coroutineScope, 0));
                    // Variant 1 goes under i3.m_2.t only while the current value is HalfExpanded.
                    // Otherwise variant 2 goes under i3.m_2.u when d().a has a HalfExpanded key,
                    // and if it has none, nothing more is added.
                    if (sheetState.g.getValue() == a1.j4_2.HalfExpanded) {
                        a1.v3_2 expandAction = new a1.v3_2(sheet, coroutineScope, 1);
                        semantics.a(i3.m_2.t, new i3.a_2(null, expandAction));
                    } else if (sheetState.d().a.containsKey(a1.j4_2.HalfExpanded)) {
                        a1.v3_2 halfExpandAction = new a1.v3_2(sheet, coroutineScope, 2);
                        semantics.a(i3.m_2.u, new i3.a_2(null, halfExpandAction));
                    }
                }
                return unit;
            case 6:
                a1.k4_2 insetsHolder = (a1.k4_2) first;
                e0.j0_2 insetsSource = (e0.j0_2) second;
                e0.p2_2 insets = (e0.p2_2) arg;
                // A new e0.g0_2 is built on each call, so the holder's state gets a fresh object
                // pairing the captured source with the latest insets.
                e0.g0_2 combined = new e0.g0_2(insetsSource, insets);
                insetsHolder.a.setValue(combined);
                return unit;
            case 7:
                a1.z_2 dragTarget2 = (a1.z_2) first;
                jj.v_2 lastValue = (jj.v_2) second;
                w.c_2 animatable = (w.c_2) arg;
                // Passes only the change since the previous call, then stores the current value:
                // with lastValue.a at 10 and the animatable at 14, 4 is passed and 14 is kept. The
                // animatable value is read twice.
                dragTarget2.a(((Number) animatable.e()).floatValue() - lastValue.a);
                lastValue.a = ((Number) animatable.e()).floatValue();
                return unit;
            case 8:
                ReaderViewModel readerViewModel = (ReaderViewModel) first;
                Context context = (Context) second;
                // The file is opened first with vi.t_2.a, null and 0, and the password-required
                // message is shown afterwards as an ErrorMessage.
                readerViewModel.open((FileObject) arg, vi.t_2.a, null, 0);
                String string = context.getString(R.string.reading_record_password_required);
                ReaderViewModel.showMessage(readerViewModel, new ErrorMessage(string));
                return unit;
            case 9:
                jg.x_2 collector = (jg.x_2) first;
                mg.i_2 source = (mg.i_2) second;
                jg.a_2 request = (jg.a_2) arg;
                // All four collector fields are reset before the null check, so a null request
                // still leaves a and b null, c an empty map and d at 1.0, and then returns jg.j.a.
                collector.a = null;
                collector.b = null;
                collector.c = new LinkedHashMap();
                collector.d = 1.0d;
                if (request != null) {
                    hg.e_2 handler = (hg.e_2) source.a;
                    // d is replaced with the numeric result of handler.c as a double. handler.m is
                    // then pointed at this collector before handler.c is called with the request
                    // and that holder.
                    collector.d = ((Number) handler.c.invoke(request)).doubleValue();
                    rb.a_2 callbackHolder = handler.m;
                    callbackHolder.b = collector;
                    handler.c(request, callbackHolder);
                    return new jg.y_2(collector);
                }
                return jg.j.a;
            case 10:
                RemoteLibraryViewModel remoteLibraryViewModel = (RemoteLibraryViewModel) first;
                k1.y0_2 mutableState = (k1.y0_2) second;
                ResourceOperation resourceOperation = (ResourceOperation) arg;
                // PrefetchStep variant 19 goes to uj.b0_2.v along with androidx.lifecycle.u0_2.g
                // of the view model, null and 3; the flag is set to FALSE right after that call
                // returns.
                uj.b0_2.v(androidx.lifecycle.u0_2.g(remoteLibraryViewModel), null, new PrefetchStep(remoteLibraryViewModel, resourceOperation, null, 19), 3);
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 11:
                d.b_2 registrar = (d.b_2) first;
                final c.i_2 stopCallback = (c.i_2) second;
                k1.a0_2 effectScope2 = (k1.a0_2) arg;
                // Registers the callback through registrar.a and returns a c.g_2 over the same
                // pair. Its trailing int differs per case: 0 here, 1 in case 12 and 2 in case 23.
                registrar.a(stopCallback);
                return new c.g_2(registrar, stopCallback, 0);
            case 12:
                d.b_2 registrar2 = (d.b_2) first;
                final c.k backCallback = (c.k) second;
                k1.a0_2 effectScope3 = (k1.a0_2) arg;
                registrar2.a(backCallback);
                return new c.g_2(registrar2, backCallback, 1);
            case 13:
                HubLoginPasswordViewModel hubLoginPasswordViewModel = (HubLoginPasswordViewModel) first;
                k1.y0_2 mutableState2 = (k1.y0_2) second;
                String token = (String) arg;
                // The flag is cleared before any checks, so it ends FALSE even when nothing is
                // sent.
                mutableState2.setValue(Boolean.FALSE);
                xj.u0_2 uiState = hubLoginPasswordViewModel.uiState;
                String account = sj.l_2.L0(((HubLoginCodeUiState) uiState.getValue()).account).toString();
                String trimmedToken = sj.l_2.L0(token).toString();
                // Sends only when the account and the token are both non-empty after sj.l_2.L0, no
                // send is in progress, and the countdown is 0 or less; with a countdown of 5,
                // nothing is sent.
                if (account.length() != 0 && trimmedToken.length() != 0 && !((HubLoginCodeUiState) uiState.getValue()).sending && ((HubLoginCodeUiState) uiState.getValue()).countdown <= 0) {
                    uj.b0_2.v(androidx.lifecycle.u0_2.g(hubLoginPasswordViewModel), null, new SendVerificationCodeCoroutine(hubLoginPasswordViewModel, account, trimmedToken, null, 0), 3);
                }
                return unit;
            case 14:
                HubLoginViewModel hubLoginViewModel = (HubLoginViewModel) first;
                k1.y0_2 mutableState3 = (k1.y0_2) second;
                String text = (String) arg;
                // The text is stored in the state before submit runs.
                mutableState3.setValue(text);
                hubLoginViewModel.submit();
                return unit;
            case 15:
                HubThirdPartyLoginViewModel hubThirdPartyLoginViewModel = (HubThirdPartyLoginViewModel) first;
                k1.y0_2 mutableState4 = (k1.y0_2) second;
                String text2 = (String) arg;
                xj.u0_2 stateFlow = hubThirdPartyLoginViewModel.uiState;
                // While loading, the state is left as it is, but mutableState4 is still set to
                // null below.
                if (!((HubLoginPasswordUiState) stateFlow.getValue()).loading) {
                    Object value;
                    // Each pass rereads the latest value and builds a copy carrying text2, then
                    // offers both to stateFlow.h, repeating until h returns true.
                    do {
                        value = stateFlow.getValue();
                    } while (!stateFlow.h(value, HubLoginPasswordUiState.copy((HubLoginPasswordUiState) value, null, text2, false, null, null, false, null, false, 501)));
                }
                mutableState4.setValue(null);
                return unit;
            case 16:
                l3.g_2 annotatedText = (l3.g_2) first;
                ij.a_2 onTermsClick = (ij.a_2) second;
                // The offset serves as both bounds of the TERMS lookup, and onTermsClick runs only
                // when vi.m_2.g0 of the lookup result is non-null.
                int offset = ((Integer) arg).intValue();
                if (((l3.e_2) vi.m_2.g0(annotatedText.b(offset, offset, "TERMS"))) != null) {
                    onTermsClick.invoke();
                }
                return unit;
            case 17:
                ij.c_2 selector = (ij.c_2) first;
                ImageLoadState imageLoadState = (ImageLoadState) second;
                // selector is applied to arg and then to the captured ImageLoadState, and jj.l_2.a
                // of the two results is boxed as the Boolean result.
                return Boolean.valueOf(jj.l_2.a(selector.invoke(arg), selector.invoke(imageLoadState)));
            case 18:
                CommodityListState commodityListState = (CommodityListState) first;
                ij.c_2 onItemClick = (ij.c_2) second;
                g0.h_2 lazyRow = (g0.h_2) arg;
                List list = commodityListState.items;
                // The item count comes from the list's size at this call, and the same list feeds
                // ListGetCaller variant 8 and SubscriptionItemContent variant 1.
                lazyRow.r(list.size(), null, new ListGetCaller(8, list), new u1.d_2(new SubscriptionItemContent(list, commodityListState, onItemClick, 1), 802480018, true));
                return unit;
            case 19:
                l3.g_2 annotatedText2 = (l3.g_2) first;
                ij.c_2 onLinkClick = (ij.c_2) second;
                int offset2 = ((Integer) arg).intValue();
                // TERMS and PRIVACY are checked independently, TERMS first, so an offset matching
                // both invokes onLinkClick twice.
                if (((l3.e_2) vi.m_2.g0(annotatedText2.b(offset2, offset2, "TERMS"))) != null) {
                    onLinkClick.invoke(LegalDocument.TERMS_OF_SERVICE);
                }
                if (((l3.e_2) vi.m_2.g0(annotatedText2.b(offset2, offset2, "PRIVACY"))) != null) {
                    onLinkClick.invoke(LegalDocument.PRIVACY_POLICY);
                }
                return unit;
            case 20:
                e0.q1_2 offsetNode = (e0.q1_2) first;
                y2.d1 placeable = (y2.d1) second;
                y2.c1 placementScope = (y2.c1) arg;
                // Flag q picks y2.c1.k over y2.c1.i, and both get offsets o and p converted by
                // placementScope.u0; case 22 repeats this with flag s.
                if (offsetNode.q) {
                    y2.c1.k(placementScope, placeable, placementScope.u0(offsetNode.o), placementScope.u0(offsetNode.p));
                } else {
                    y2.c1.i(placementScope, placeable, placementScope.u0(offsetNode.o), placementScope.u0(offsetNode.p));
                }
                return unit;
            case 21:
                e0.s1_2 offsetNode2 = (e0.s1_2) first;
                y2.d1 placeable2 = (y2.d1) second;
                y2.c1 placementScope2 = (y2.c1) arg;
                // The y3.j value packs two ints into one long, the high 32 bits first and the low
                // 32 bits second: 0x0000000A00000014 gives 10 and 20.
                long packed = ((y3.j) offsetNode2.o.invoke(placementScope2)).a;
                // Flag p picks y2.c1.o; otherwise y2.c1.u gets the same two ints plus null and 12.
                if (offsetNode2.p) {
                    y2.c1.o(placementScope2, placeable2, (int) (packed >> 32), (int) (4294967295L & packed));
                } else {
                    y2.c1.u(placementScope2, placeable2, (int) (packed >> 32), (int) (packed & 4294967295L), null, 12);
                }
                return unit;
            case 22:
                e0.u1_2 offsetNode3 = (e0.u1_2) first;
                y2.d1 placeable3 = (y2.d1) second;
                y2.c1 placementScope3 = (y2.c1) arg;
                if (offsetNode3.s) {
                    y2.c1.k(placementScope3, placeable3, placementScope3.u0(offsetNode3.o), placementScope3.u0(offsetNode3.p));
                } else {
                    y2.c1.i(placementScope3, placeable3, placementScope3.u0(offsetNode3.o), placementScope3.u0(offsetNode3.p));
                }
                return unit;
            case 23:
                e0.q2_2 insetsHolder2 = (e0.q2_2) first;
                View view2 = (View) second;
                k1.a0_2 effectScope4 = (k1.a0_2) arg;
                insetsHolder2.a(view2);
                return new c.g_2(insetsHolder2, view2, 2);
            case 24:
                e1.i_2 rippleNode = (e1.i_2) first;
                a1.g2_2 colors = (a1.g2_2) second;
                k1.a0_2 effectScope5 = (k1.a0_2) arg;
                // The colors are assigned before n() runs, and a new e1.c_2 is returned on each
                // call.
                rippleNode.n = colors;
                rippleNode.n();
                return new e1.c_2();
            case 25:
                StorageViewModel storageViewModel = (StorageViewModel) first;
                k1.y0_2 mutableState5 = (k1.y0_2) second;
                ResourceOperation resourceOperation2 = (ResourceOperation) arg;
                // Same pattern as case 10, with SuspendTask variant 2 on the storage view model;
                // mutableState5 is set to FALSE after the call returns.
                uj.b0_2.v(androidx.lifecycle.u0_2.g(storageViewModel), null, new SuspendTask(storageViewModel, resourceOperation2, null, 2), 3);
                mutableState5.setValue(Boolean.FALSE);
                return unit;
            case 26:
                h0.t_2 spanLayout = (h0.t_2) first;
                h0.k measureProvider = (h0.k) second;
                // Each span yields a pair of the item index and y3.a_2 of measureProvider.a(start,
                // span), with start summing the earlier spans: line.a 6 with spans 1 and 2 gives
                // (6, a(0, 1)) and then (7, a(1, 2)).
                c5.i_2 line = spanLayout.b(((Integer) arg).intValue());
                int itemIndex = line.a;
                List spans = line.b;
                ArrayList arrayList = new ArrayList(spans.size());
                int size = spans.size();
                for (int index = 0; index < size; index++) {
                    int span = (int) ((h0.b_2) spans.get(index)).a;
                    arrayList.add(new ui.i_2(Integer.valueOf(itemIndex), new y3.a_2(measureProvider.a(start, span))));
                    itemIndex++;
                    start += span;
                }
                return arrayList;
            case 27:
                h0.k measureProvider2 = (h0.k) first;
                h0.j itemProvider = (h0.j) second;
                int lineIndex = ((Integer) arg).intValue();
                h0.t_2 spanLayout2 = (h0.t_2) measureProvider2.f;
                int spanCount = spanLayout2.i;
                // The item is built at offset 0 with span e(lineIndex), measureProvider2.a(0,
                // span2) and itemProvider.d.
                int span2 = spanLayout2.e(lineIndex);
                return itemProvider.B(lineIndex, 0, span2, measureProvider2.a(0, span2), itemProvider.d);
            case 28:
                h2.i_2 path = (h2.i_2) first;
                h1.h0_2 colorHolder = (h1.h0_2) second;
                a3.o0_2 drawScope = (a3.o0_2) arg;
                // drawScope.b() runs before the path is drawn, and the fill color is read from the
                // current value of colorHolder.x on each call.
                drawScope.b();
                w.c_2 animatable2 = colorHolder.x;
                long color = ((h2.v_2) animatable2.e()).a;
                j2.d_2.b0(drawScope, path, new h2.x0_2(color), 0.0f, null, 60);
                return unit;
            // Reached by every caseId outside 0 to 28.
            default:
                i0.c_2 node = (i0.c_2) first;
                i0.d_2 request2 = (i0.d_2) second;
                j3.c_2 event = (j3.c_2) arg;
                // Any pending j3.d_2 gets b() and is cleared, and any job in request2.b gets
                // N(unit) and is cleared. Null fields are skipped, so once both are null, a repeat
                // call changes nothing.
                j3.d_2 pending = node.o;
                if (pending != null) {
                    pending.b();
                }
                node.o = null;
                uj.l1_2 job = request2.b;
                if (job != null) {
                    job.N(unit);
                }
                request2.b = null;
                return unit;
        }
    }
}
