/*
 * One callback type bound to a single state holder, where actionId picks either a write (a report
 * reason, null, true, false or a flip) or a read of the held value. Writes return ui.q.a; reads
 * return the value itself, and some of them throw when it is null.
 */
package app.workdetail;

import java.util.List;

/**
 * Shared callback over a single state holder; {@code actionId} selects which update runs.
 */
public final class StateUpdateAction implements ij.a_2 {
    public final int actionId;
    public final k1.y0_2 state;

    public StateUpdateAction(k1.y0_2 mutableState, int i) {
        this.actionId = i;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.actionId) {
            case 0:
                // Ids 0 and 3 write the report reasons Abuse and MetadataError, the type
                // FeedbackDialog takes as its first argument.
                this.state.setValue(ReportReason.Abuse);
                return ui.q.a;
            case 1:
                this.state.setValue((Object) null);
                return ui.q.a;
            case 2:
                // Ids 2, 4 and 5 go through WorkDetailScreenKt.setBooleanState rather than
                // setValue. Ids 7 to 13 and 21 to 28 write Boolean.TRUE or FALSE directly.
                WorkDetailScreenKt.setBooleanState(this.state, false);
                return ui.q.a;
            case 3:
                this.state.setValue(ReportReason.MetadataError);
                return ui.q.a;
            case 4:
                WorkDetailScreenKt.setBooleanState(this.state, true);
                return ui.q.a;
            case 5:
                WorkDetailScreenKt.setBooleanState(this.state, false);
                return ui.q.a;
            case 6:
                k1.y0_2 mutableState = this.state;
                // Flips the stored Boolean; a null value fails with a NullPointerException on
                // unboxing.
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return ui.q.a;
            case 7:
                this.state.setValue(Boolean.TRUE);
                return ui.q.a;
            case 8:
                this.state.setValue(Boolean.FALSE);
                return ui.q.a;
            case 9:
                this.state.setValue(Boolean.FALSE);
                return ui.q.a;
            case 10:
                this.state.setValue(Boolean.TRUE);
                return ui.q.a;
            case 11:
                this.state.setValue(Boolean.FALSE);
                return ui.q.a;
            case 12:
                this.state.setValue(Boolean.TRUE);
                return ui.q.a;
            case 13:
                this.state.setValue(Boolean.FALSE);
                return ui.q.a;
            case 14:
                k1.y0_2 mutableState2 = this.state;
                // Returns the held list, or null when the holder itself is null.
                return mutableState2 != null ? (List) mutableState2.getValue() : null;
            case 15:
                Boolean bool = (Boolean) this.state.getValue();
                // Unboxing throws a NullPointerException on a null value, so this read returns
                // only a non-null Boolean.
                bool.booleanValue();
                return bool;
            case 16:
                y2.u_2 stateValue = (y2.u_2) this.state.getValue();
                if (stateValue != null) {
                    return stateValue;
                }
                // When nothing is held, ids 16, 17 and 20 pass "Required value was null." to
                // d0.a_2.d and throw androidx.fragment.app.b0_2 instead of returning null.
                d0.a_2.d("Required value was null.");
                throw new androidx.fragment.app.b0_2();
            case 17:
                y2.u_2 stateValue2 = (y2.u_2) this.state.getValue();
                if (stateValue2 != null) {
                    return stateValue2;
                }
                d0.a_2.d("Required value was null.");
                throw new androidx.fragment.app.b0_2();
            case 18:
                // Ids 18 and 19 return the held value unchecked, null included.
                return (y3.l_2) this.state.getValue();
            case 19:
                return (y3.l_2) this.state.getValue();
            case 20:
                y2.u_2 stateValue3 = (y2.u_2) this.state.getValue();
                if (stateValue3 != null) {
                    return stateValue3;
                }
                d0.a_2.d("Required value was null.");
                throw new androidx.fragment.app.b0_2();
            case 21:
                this.state.setValue(Boolean.TRUE);
                return ui.q.a;
            case 22:
                this.state.setValue(Boolean.TRUE);
                return ui.q.a;
            case 23:
                this.state.setValue(Boolean.FALSE);
                return ui.q.a;
            case 24:
                this.state.setValue(Boolean.FALSE);
                return ui.q.a;
            case 25:
                this.state.setValue(Boolean.FALSE);
                return ui.q.a;
            case 26:
                this.state.setValue(Boolean.FALSE);
                return ui.q.a;
            case 27:
                this.state.setValue(Boolean.FALSE);
                return ui.q.a;
            case 28:
                this.state.setValue(Boolean.TRUE);
                return ui.q.a;
            default:
                // Every id not listed, including negatives and 29 upward, writes Boolean.FALSE.
                this.state.setValue(Boolean.FALSE);
                return ui.q.a;
        }
    }
}
