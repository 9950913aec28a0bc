/*
 * One callback that, depending on caseId, either opens a work through WorkDetailScreenKt.openWork
 * or launches a ReadingTaskCoroutine in the scope. Each constructor fills the untyped slots with a
 * different layout, and invoke casts them back by that same layout. A slot's meaning therefore
 * depends on which constructor built the object.
 */
package app.workdetail;

import android.content.Context;

import app.reading.ReadingTaskCoroutine;

/**
 * Shared callback; {@code caseId} selects the action and decides what the untyped slots hold.
 */
public final class WorkDetailAction implements ij.a_2 {
    public final int caseId;
    public final String workId;
    public final Object context;
    public final Object label;
    public final Object callback;
    public final uj.y_2 scope;
    public final k1.o2_2 state;
    public final Object viewModel;
    public final Object extra;
    public final Object argument;
    public final k1.y0_2 flagState;
    public final Object tag;

    /**
     * Fixes caseId to 2 and puts state holders in every Object slot except label, which gets the
     * function; context, callback and viewModel hold state holders too. Only the default branch of
     * invoke reads this layout.
     */
    public WorkDetailAction(uj.y_2 coroutineScope, ij.i_2 function, k1.y0_2 mutableState, k1.y0_2 mutableState2, k1.y0_2 mutableState3, k1.y0_2 mutableState4, k1.y0_2 mutableState5, k1.y0_2 mutableState6, k1.y0_2 mutableState7, k1.y0_2 mutableState8, String str) {
        this.caseId = 2;
        this.scope = coroutineScope;
        this.label = function;
        this.flagState = mutableState;
        this.extra = mutableState2;
        this.argument = mutableState3;
        this.tag = mutableState4;
        this.context = mutableState5;
        this.callback = mutableState6;
        this.state = mutableState7;
        this.viewModel = mutableState8;
        this.workId = str;
    }

    /**
     * Takes caseId from the last argument and stores a Context, Strings, a callback and the view
     * model. invoke reads this layout for ids 0 and 1, so ids given here must be 0 or 1 for its
     * casts to hold.
     */
    public WorkDetailAction(String str, Context context, String str2, ij.a_2 function0, uj.y_2 coroutineScope, k1.y0_2 mutableState, WorkDetailViewModel2 workDetailViewModel2, String str3, String str4, k1.y0_2 mutableState2, String str5, int i) {
        this.caseId = i;
        this.workId = str;
        this.context = context;
        this.label = str2;
        this.callback = function0;
        this.scope = coroutineScope;
        this.state = mutableState;
        this.viewModel = workDetailViewModel2;
        this.extra = str3;
        this.argument = str4;
        this.flagState = mutableState2;
        this.tag = str5;
    }

    @Override
    public final Object invoke() {
        // Ids 0 and 1 make the same openWork call with the same arguments.
        switch (this.caseId) {
            case 0:
                WorkDetailScreenKt.openWork(this.workId, (Context) this.context, (String) this.label, (ij.a_2) this.callback, this.scope, this.state, (WorkDetailViewModel2) this.viewModel, (String) this.extra, (String) this.argument, this.flagState, (String) this.tag);
                break;
            case 1:
                WorkDetailScreenKt.openWork(this.workId, (Context) this.context, (String) this.label, (ij.a_2) this.callback, this.scope, this.state, (WorkDetailViewModel2) this.viewModel, (String) this.extra, (String) this.argument, this.flagState, (String) this.tag);
                break;
            default:
                ij.i_2 function = (ij.i_2) this.label;
                k1.y0_2 mutableState2 = (k1.y0_2) this.extra;
                k1.y0_2 mutableState3 = (k1.y0_2) this.argument;
                k1.y0_2 mutableState4 = (k1.y0_2) this.tag;
                k1.y0_2 mutableState5 = (k1.y0_2) this.context;
                k1.y0_2 mutableState6 = (k1.y0_2) this.callback;
                k1.y0_2 mutableState7 = (k1.y0_2) this.state;
                k1.y0_2 mutableState8 = (k1.y0_2) this.viewModel;
                // The holders go in the order flagState, extra, argument, tag, context, callback,
                // state, viewModel, followed by workId, null and 2. This matches the slots filled
                // by the first constructor.
                uj.b0_2.v(this.scope, null, new ReadingTaskCoroutine(function, this.flagState, mutableState2, mutableState3, mutableState4, mutableState5, mutableState6, mutableState7, mutableState8, this.workId, null, 2), 3);
                break;
        }
        return ui.q.a;
    }
}
