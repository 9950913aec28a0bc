/*
 * Runs one of thirty no-argument actions on a y0_2 state supplied at construction, picked by an id
 * that never changes afterwards. Most cases write Boolean.TRUE or Boolean.FALSE. Three write null,
 * and case 25 instead reads the state and returns it wrapped in an h_2, so callers cannot assume
 * every result is q.a.
 */
package app.ui2;

import app.reader.h_2;
import app.function.a_2;
import app.function.c_2;
import k1.y0_2;
import ui.q;

/**
 * Keeps only the id and a reference to the state. Several instances built on the same y0_2 with
 * different ids can therefore act on one value, for example one setting it TRUE and another FALSE.
 */
public final class StateSetter implements a_2 {
    public final int id;
    public final y0_2 state;

    /**
     * The state comes first and the id second, the reverse of the field order.
     */
    public StateSetter(y0_2 mutableState, int i) {
        this.id = i;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        // Ids without a case, negative ones included, fall to default and write FALSE.
        switch (this.id) {
            case 0:
                this.state.setValue(Boolean.FALSE);
                return q.a;
            case 1:
                this.state.setValue(Boolean.TRUE);
                return q.a;
            case 2:
                this.state.setValue(Boolean.TRUE);
                return q.a;
            case 3:
                this.state.setValue(Boolean.TRUE);
                return q.a;
            case 4:
                this.state.setValue(Boolean.FALSE);
                return q.a;
            case 5:
                this.state.setValue(Boolean.FALSE);
                return q.a;
            case 6:
                this.state.setValue(Boolean.FALSE);
                return q.a;
            case 7:
                this.state.setValue(Boolean.FALSE);
                return q.a;
            case 8:
                this.state.setValue(Boolean.TRUE);
                return q.a;
            case 9:
                this.state.setValue(Boolean.TRUE);
                return q.a;
            case 10:
                this.state.setValue(Boolean.FALSE);
                return q.a;
            case 11:
                this.state.setValue(Boolean.TRUE);
                return q.a;
            case 12:
                this.state.setValue(Boolean.FALSE);
                return q.a;
            case 13:
                this.state.setValue(Boolean.TRUE);
                return q.a;
            case 14:
                this.state.setValue(Boolean.FALSE);
                return q.a;
            case 15:
                // Writes null, so readers of this state must accept null as well as the two
                // booleans. Cases 18 and 20 do the same.
                this.state.setValue(null);
                return q.a;
            case 16:
                this.state.setValue(Boolean.FALSE);
                return q.a;
            case 17:
                this.state.setValue(Boolean.FALSE);
                return q.a;
            case 18:
                this.state.setValue(null);
                return q.a;
            case 19:
                this.state.setValue(Boolean.TRUE);
                return q.a;
            case 20:
                this.state.setValue(null);
                return q.a;
            case 21:
                this.state.setValue(Boolean.FALSE);
                return q.a;
            case 22:
                this.state.setValue(Boolean.FALSE);
                return q.a;
            case 23:
                this.state.setValue(Boolean.TRUE);
                return q.a;
            case 24:
                this.state.setValue(Boolean.FALSE);
                return q.a;
            case 25:
                // Reads the current value and casts it to c_2. A value of another type throws
                // ClassCastException, while null passes the cast. Nothing is written, and the new
                // h_2 is the result instead of q.a.
                return new h_2((c_2) this.state.getValue());
            case 26:
                this.state.setValue(Boolean.TRUE);
                return q.a;
            case 27:
                this.state.setValue(Boolean.FALSE);
                return q.a;
            case 28:
                this.state.setValue(Boolean.TRUE);
                return q.a;
            default:
                this.state.setValue(Boolean.FALSE);
                return q.a;
        }
    }
}
