/*
 * Implements a no-argument callback whose action is set by the constructor. resumeState 0 computes
 * a height from the window's visible display frame and from y2.x_2.g of a coordinates object, then
 * writes it to an int state. resumeState 1 either opens the local library or sets a flag state to
 * true. resumeState 2 launches a page scroll on a coroutine scope and records the page in a Float
 * state. owner, argument and amount hold different things per mode and are cast back in invoke.
 */
package app.ui;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import app.archive.LocalLibraryScreenKt;
import app.inject.ReaderViewModel;
import app.reader.ScrollToPageLambda;
import app.reader3.PagerSource;

public final class KeyboardLambda implements ij.a_2 {
    public final int resumeState;

    /**
     * The value subtracted from the height in mode 0, a selector in mode 1 where 0 opens the
     * library, and a page index in mode 2.
     */
    public final int amount;

    public final Object owner;

    public final Object argument;

    public final k1.y0_2 state;

    public KeyboardLambda(uj.y_2 coroutineScope, int idx, PagerSource pagerSource, k1.y0_2 mutableState) {
        this.resumeState = 2;
        this.owner = coroutineScope;
        this.amount = idx;
        this.argument = pagerSource;
        this.state = mutableState;
    }

    public KeyboardLambda(int mode, Context contextArg, k1.y0_2 mutableState, ReaderViewModel uvm) {
        this.resumeState = 1;
        this.amount = mode;
        this.owner = uvm;
        this.argument = contextArg;
        this.state = mutableState;
    }

    public KeyboardLambda(WindowViewHolder viewHolder, a3.f2_2 coordinatesHolder, int i, k1.f1_2 heightState) {
        this.resumeState = 0;
        this.owner = viewHolder;
        this.argument = coordinatesHolder;
        this.amount = i;
        this.state = heightState;
    }

    @Override
    public final Object invoke() {
        switch (this.resumeState) {
            case 0:
                {
                    WindowViewHolder viewHolder = (WindowViewHolder) this.owner;
                    a3.f2_2 coordinatesHolder = (a3.f2_2) this.argument;
                    k1.f1_2 heightState = (k1.f1_2) this.state;
                    View decorView = viewHolder.view;
                    Rect rect = new Rect();
                    decorView.getWindowVisibleDisplayFrame(rect);
                    int top = rect.top;
                    int bottom = rect.bottom;
                    y2.u_2 coordinates = (y2.u_2) coordinatesHolder.a;
                    // When coordinatesHolder.a is null, nothing is written and heightState keeps
                    // its previous value.
                    if (coordinates != null) {
                        // Takes the larger of g.b minus the frame top and the frame height minus
                        // g.d, drops any fraction, then subtracts amount. For example, frame top 0
                        // and bottom 2000 with b 1500, d 1200 and amount 100 give max(1500, 800) -
                        // 100 = 1400.
                        heightState.h((int) Math.max(y2.x_2.g(coordinates, true).b - top, bottom - top - y2.x_2.g(coordinates, true).d) - this.amount);
                    }
                    return ui.q.a;
                }
            case 1:
                {
                    ReaderViewModel uvm = (ReaderViewModel) this.owner;
                    Context context = (Context) this.argument;
                    // Any amount other than 0 sets state to true and leaves the view model
                    // untouched.
                    if (this.amount == 0) {
                        LocalLibraryScreenKt.openLibrary(uvm, context);
                    } else {
                        Boolean shown = Boolean.TRUE;
                        this.state.setValue(shown);
                    }
                    return ui.q.a;
                }
            default:
                {
                    uj.y_2 coroutineScope = (uj.y_2) this.owner;
                    PagerSource pagerSource = (PagerSource) this.argument;
                    int page;
                    // The page from amount goes to ScrollToPageLambda with 1, and the same page is
                    // written to state as a Float, so page 3 is stored as 3.0f.
                    uj.b0_2.v(coroutineScope, null, new ScrollToPageLambda(pagerSource, page = this.amount, null, 1), 3);
                    Float pageValue = (float) page;
                    this.state.setValue(pageValue);
                    return ui.q.a;
                }
        }
    }
}
