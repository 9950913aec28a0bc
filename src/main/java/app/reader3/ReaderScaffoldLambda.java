/*
 * Replays one of two bodies chosen by switchId, reading five Object fields whose meaning depends
 * on the branch. Branch 0 packs the box scope's constraints and attaches a PointerGestureHandler
 * built from them and the callback. It then passes imageSource to q7.n_2.b with an
 * ImageRatioCallback tied to a float state. Any other switchId sets up six state holders (menu,
 * share card, share title, share subtitle, share path, jump dialog), shows the share or jump
 * dialog when its flag is true, and hands ShareButtonContent to d3.a. In both branches the work
 * runs only when impl.U returns true; otherwise impl.X is called.
 */
package app.reader3;

import app.ui.d3;

import android.content.Context;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import app.filebrowser.ImageRatioCallback;
import app.home2.AppHomeState;
import app.inject.BookViewModel;
import app.reader2.ReaderStateAction;
import app.reader2.ReaderViewModel;
import app.share.ShareCardHelper;
import app.subsample.SubsampleLayout;
import app.workdetail.StateUpdateAction;

import app.insets.e2_2;
import app.insets.h2_2;

import java.io.File;

public final class ReaderScaffoldLambda implements ij.f_2 {
    /**
     * Picks the branch in invoke: 0 for the BoxWithConstraints body, and any other value for the
     * TopAppBar body.
     */
    public final int switchId;
    /**
     * In branch 0 this value goes into items[0]. In the other branch it is the title id given to
     * showJumpDialog and ShareButtonContent.
     */
    public final int title;
    public final Object state;
    public final Object callback;
    public final Object navState;
    public final Object context;
    public final Object bookState;

    /**
     * Field roles differ per branch. In branch 0, state is a SubsampleLayout and context is a
     * p7.e_2. In the other branch, state is a ReaderViewModel and context is a String label.
     */
    public ReaderScaffoldLambda(int title, Object state, Object callback, Object navState, Object context, Object bookState, int switchId) {
        this.switchId = switchId;
        this.title = title;
        this.state = state;
        this.callback = callback;
        this.navState = navState;
        this.context = context;
        this.bookState = bookState;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        int switchId = this.switchId;
        ui.q unit = ui.q.a;
        // Each slot read is compared with k1.j.a to decide whether a new object must be built and
        // handed to impl.o0.
        k1.c_2 empty = k1.j.a;
        Object bookState = this.bookState;
        Object context = this.context;
        Object navState = this.navState;
        Object callback = this.callback;
        Object state = this.state;
        switch (switchId) {
            case 0:
                {
                    SubsampleLayout layout = (SubsampleLayout) state;
                    ij.e_2 callbackFn = (ij.e_2) callback;
                    a8.i_2 request = (a8.i_2) navState;
                    p7.e_2 imageSource = (p7.e_2) context;
                    k1.e1_2 floatState = (k1.e1_2) bookState;
                    e0.v_2 boxScope = (e0.v_2) scope;
                    k1.k comp = (k1.k) composer;
                    int flags = (Integer) changed;
                    jj.l_2.e(boxScope, "$this$BoxWithConstraints");
                    // When bits 1 and 2 of flags are both clear, they are filled from
                    // impl.g(boxScope): 4 if it returns true, 2 otherwise.
                    if ((flags & 6) == 0) {
                        flags |= ((k1.h0_2) comp).g(boxScope) ? 4 : 2;
                    }
                    // The body is skipped only when the masked bits equal 18. For example, flags
                    // 0x12 or 0x16 give false, while 0x13 or 0x14 give true.
                    boolean needCompose = (flags & 0x13) != 18;
                    int groupKey = flags & 1;
                    k1.h0_2 impl = (k1.h0_2) comp;
                    if (impl.U(groupKey, needCompose)) {
                        Object[] items = new Object[3];
                        // y3.a_2.h of boxScope.b goes into the high 32 bits of packed and y3.a_2.g
                        // into the low 32 bits. Masking the low value stops a negative one from
                        // filling the high half with sign bits.
                        long constraints = boxScope.b;
                        // packs the two constraint values into one long
                        long packed = (long) y3.a_2.h(constraints) << 32 | y3.a_2.g(constraints) & 0xffffffffL;
                        a2.p_2 spacing = h2_2.c;
                        // items is the key array passed to u2.e0_2 together with the handler. It
                        // holds the title, the packed constraints wrapped in y3.l_2, and the
                        // layout.
                        items[0] = this.title;
                        items[1] = new y3.l_2(packed);
                        items[2] = layout;
                        // The non-short-circuit | makes both impl.g and impl.f run every time,
                        // even when the first already reports a change.
                        boolean changedCallback = impl.g(callbackFn) | impl.f(packed);
                        Object cached = net.fenriria.app.R();
                        // A new PointerGestureHandler is built when callbackFn or packed changed
                        // or when the slot read returns k1.j.a; otherwise the slot's handler is
                        // reused.
                        if (changedCallback || cached == empty) {
                            cached = new PointerGestureHandler(3, packed, callbackFn);
                            impl.o0(cached);
                        }
                        PointerInputEventHandler handler = (PointerInputEventHandler) cached;
                        u2.l_2 pointerOp = u2.f0_2.a;
                        a2.p_2 pointerModifier = spacing.e(new u2.e0_2(null, null, items, handler, 3));
                        y2.o0_2 measurePolicy = e0.q.d(a2.b_2.a, false);
                        int hashCode = Long.hashCode(impl.T);
                        k1.m1_2 compositionContext = impl.m();
                        a2.p_2 composed = a2.a_2.c(pointerModifier, comp);
                        a3.i_2.a0.getClass();
                        a3.g_2 ctor = a3.h_2.b;
                        impl.h0();
                        // If impl.S is true, impl.l is called with ctor; otherwise impl.r0 is
                        // called. The k1.q.I calls after this set measurePolicy,
                        // compositionContext, hashCode and composed under their a3.h_2 keys.
                        if (impl.S) {
                            impl.l(ctor);
                        } else {
                            impl.r0();
                        }
                        k1.q.I(a3.h_2.f, measurePolicy, comp);
                        k1.q.I(a3.h_2.e, compositionContext, comp);
                        Integer integer = hashCode;
                        k1.q.I(a3.h_2.g, integer, comp);
                        k1.q.E(comp, a3.h_2.h);
                        k1.q.I(a3.h_2.d, composed, comp);
                        Object onAction = net.fenriria.app.R();
                        // Unlike the gesture handler, this callback has no change check. It is
                        // rebuilt only when the slot reads k1.j.a, so it keeps the floatState it
                        // was built with.
                        if (onAction == empty) {
                            onAction = new ImageRatioCallback(floatState, 4);
                            impl.o0(onAction);
                        }
                        // Passes request, imageSource, spacing, onAction and y2.h_2.b to q7.n_2.b.
                        // The other object positions are null and the trailing integers are fixed.
                        q7.n_2.b(request, null, imageSource, spacing, null, null, null, (ij.c_2) onAction, null, null, y2.h_2.b, comp, 100666416, 48, 128752);
                        impl.q(true);
                    } else {
                        impl.X();
                    }
                    return unit;
                }
            default:
                {
                    ReaderViewModel viewModel = (ReaderViewModel) state;
                    BookViewModel bookViewModel = (BookViewModel) callback;
                    Context androidContext = (Context) navState;
                    String label = (String) context;
                    AppHomeState homeState = (AppHomeState) bookState;
                    e2_2 buttonScope = (e2_2) scope;
                    k1.k comp = (k1.k) composer;
                    int flags = (Integer) changed;
                    // The receiver is checked under the name $this$TopAppBar before any use.
                    jj.l_2.e(buttonScope, "$this$TopAppBar");
                    // The body is skipped only when flags & 0x11 equals 16. For example, 0x10
                    // skips, while 0x11 or 0x01 run the body.
                    boolean needCompose = (flags & 0x11) != 16;
                    int groupKey = 1 & flags;
                    k1.h0_2 impl = (k1.h0_2) comp;
                    if (impl.U(groupKey, needCompose)) {
                        // Each of the six state holders is made by k1.q.A only when its read
                        // returns k1.j.a. Their start values are, in order, false, false, "", "",
                        // null and false.
                        Object menuSlot = net.fenriria.app.R();
                        if (menuSlot == empty) {
                            menuSlot = k1.q.A(Boolean.FALSE);
                            impl.o0(menuSlot);
                        }
                        k1.y0_2 showMenu = (k1.y0_2) menuSlot;
                        Object shareSlot = net.fenriria.app.R();
                        if (shareSlot == empty) {
                            shareSlot = k1.q.A(Boolean.FALSE);
                            impl.o0(shareSlot);
                        }
                        k1.y0_2 showShareCard = (k1.y0_2) shareSlot;
                        Object titleSlot = net.fenriria.app.R();
                        if (titleSlot == empty) {
                            titleSlot = k1.q.A("");
                            impl.o0(titleSlot);
                        }
                        k1.y0_2 shareTitle = (k1.y0_2) titleSlot;
                        Object subtitleSlot = net.fenriria.app.R();
                        if (subtitleSlot == empty) {
                            subtitleSlot = k1.q.A("");
                            impl.o0(subtitleSlot);
                        }
                        k1.y0_2 shareSubtitle = (k1.y0_2) subtitleSlot;
                        Object pathSlot = net.fenriria.app.R();
                        if (pathSlot == empty) {
                            pathSlot = k1.q.A(null);
                            impl.o0(pathSlot);
                        }
                        k1.y0_2 sharePath = (k1.y0_2) pathSlot;
                        Object jumpSlot = net.fenriria.app.R();
                        if (jumpSlot == empty) {
                            jumpSlot = k1.q.A(Boolean.FALSE);
                            impl.o0(jumpSlot);
                        }
                        k1.y0_2 showJump = (k1.y0_2) jumpSlot;
                        // The share dialog appears only while showShareCard is true. A null
                        // sharePath gives a null File; otherwise a File is made for that path.
                        if ((Boolean) showShareCard.getValue()) {
                            // Each if/else arm opens a group with its own key via impl.d0 and
                            // closes it with impl.q(false), so both arms keep matching calls.
                            impl.d0(-1807611892);
                            String path = (String) sharePath.getValue();
                            File file = path != null ? new File(path) : null;
                            String title = (String) shareTitle.getValue();
                            String subtitle = (String) shareSubtitle.getValue();
                            Object dismissShare = net.fenriria.app.R();
                            if (dismissShare == empty) {
                                // StateUpdateAction with 26 wraps showShareCard and is cached the
                                // same way. The ones below with 27 and 28 wrap showJump and
                                // showMenu.
                                dismissShare = new StateUpdateAction(showShareCard, 26);
                                impl.o0(dismissShare);
                            }
                            ShareCardHelper.ShareCardDialog(file, title, subtitle, (ij.a_2) dismissShare, comp, 3072);
                            impl.q(false);
                        } else {
                            impl.d0(-1807319748);
                            impl.q(false);
                        }
                        boolean booleanValue = (Boolean) showJump.getValue();
                        int titleId = this.title;
                        if (booleanValue) {
                            impl.d0(-1807269063);
                            Object dismissJump = net.fenriria.app.R();
                            if (dismissJump == empty) {
                                dismissJump = new StateUpdateAction(showJump, 27);
                                impl.o0(dismissJump);
                            }
                            ij.a_2 dismissJumpAction = (ij.a_2) dismissJump;
                            // The jump action is rebuilt when impl.i reports that viewModel
                            // changed or the slot is empty, so it always wraps the current
                            // viewModel. The dismiss action above has no such check.
                            boolean changedVm = impl.i(viewModel);
                            Object jumpAction = net.fenriria.app.R();
                            if (changedVm || jumpAction == empty) {
                                jumpAction = new ReaderStateAction(viewModel, 3);
                                impl.o0(jumpAction);
                            }
                            // Passes the title id, both view models, the dismiss action and the
                            // jump action to showJumpDialog.
                            ReaderSettingsKt.showJumpDialog(titleId, viewModel, bookViewModel, dismissJumpAction, (ij.c_2) jumpAction, comp, 3072);
                            impl.q(false);
                        } else {
                            impl.d0(-1806927908);
                            impl.q(false);
                        }
                        Object dismissMenuSlot = net.fenriria.app.R();
                        if (dismissMenuSlot == empty) {
                            dismissMenuSlot = new StateUpdateAction(showMenu, 28);
                            impl.o0(dismissMenuSlot);
                        }
                        ij.a_2 dismissMenu = (ij.a_2) dismissMenuSlot;
                        // ShareButtonContent gets the showMenu, showJump and share state holders
                        // themselves, not their values. It also receives the view models, context,
                        // label and homeState. u1.e_2.e wraps it under the key 542005418.
                        u1.d_2 content = u1.e_2.e(542005418, new ShareButtonContent(showMenu, viewModel, titleId, androidContext, bookViewModel, label, homeState, showJump, shareTitle, shareSubtitle, sharePath, showShareCard), comp);
                        // d3.a receives dismissMenu, a2.m_2.a, false and the wrapped content.
                        d3.a(dismissMenu, a2.m_2.a, false, content, comp, 24630, 12);
                    } else {
                        // When impl.U returns false, none of the slots or dialogs above are
                        // touched and only impl.X runs.
                        impl.X();
                    }
                    return unit;
                }
        }
    }
}
