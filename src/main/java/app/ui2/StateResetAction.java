/*
 * Zero-argument action that writes to two mutable states, with the write chosen by the index fixed
 * at construction; every branch returns Unit.INSTANCE. Indices 1 and 5 reset both flags to false,
 * and 2 empties a text state and raises a flag. Indices 3 and 4 cancel a job and clear the shared
 * CallbackParser.inProgress flag, and 6 and above lower first and raise second.
 */
package app.ui2;

import app.function.Function0;

import cloudauth.CallbackParser;

import concurrent.Job;

import flow.EventFlow;

import runtime.MutableState;
import runtime.State;

import ui.Unit;

public final class StateResetAction implements Function0 {

    public final int caseIndex;
    public final MutableState first;
    public final MutableState second;

    public StateResetAction(MutableState mutableState, MutableState mutableState2, int i) {
        this.caseIndex = i;
        this.first = mutableState;
        this.second = mutableState2;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                {
                    State firstState = this.first;
                    MutableState secondState = this.second;
                    // Conditional reset: second is set false only when first reads false. When
                    // first is true nothing changes, and a null first fails on unboxing.
                    if (!(Boolean) firstState.getValue()) {
                        secondState.setValue(Boolean.FALSE);
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    MutableState firstState = this.first;
                    MutableState secondState = this.second;
                    Boolean off = Boolean.FALSE;
                    firstState.setValue(off);
                    secondState.setValue(off);
                    break;
                }
            case 2:
                {
                    MutableState firstState = this.first;
                    MutableState secondState = this.second;
                    // Here first holds a String, so it is emptied with the empty string rather
                    // than set to a Boolean.
                    firstState.setValue("");
                    secondState.setValue(Boolean.TRUE);
                    break;
                }
            case 3:
                {
                    State jobState = this.first;
                    MutableState secondState = this.second;
                    Job job = (Job) jobState.getValue();
                    // first holds the Job or null. Null means there is nothing to cancel, and the
                    // flags are still reset afterwards.
                    if (job != null) {
                        job.cancel(null);
                    }
                    EventFlow events = CallbackParser.events;
                    // This flag is static and shared, so clearing it is visible to all code that
                    // reads CallbackParser.inProgress.
                    CallbackParser.inProgress = false;
                    secondState.setValue(Boolean.FALSE);
                    break;
                }
            case 4:
                {
                    State jobState = this.first;
                    MutableState secondState = this.second;
                    Job job = (Job) jobState.getValue();
                    if (job != null) {
                        job.cancel(null);
                    }
                    EventFlow events = CallbackParser.events;
                    CallbackParser.inProgress = false;
                    secondState.setValue(Boolean.FALSE);
                    break;
                }
            case 5:
                {
                    MutableState firstState = this.first;
                    MutableState secondState = this.second;
                    Boolean off = Boolean.FALSE;
                    firstState.setValue(off);
                    secondState.setValue(off);
                    break;
                }
            case 6:
                {
                    MutableState firstState = this.first;
                    MutableState secondState = this.second;
                    // Opposite values: first becomes false and second true. The default branch
                    // does the same for any index outside 0 to 6.
                    firstState.setValue(Boolean.FALSE);
                    secondState.setValue(Boolean.TRUE);
                    break;
                }
            default:
                {
                    MutableState firstState = this.first;
                    MutableState secondState = this.second;
                    firstState.setValue(Boolean.FALSE);
                    secondState.setValue(Boolean.TRUE);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
