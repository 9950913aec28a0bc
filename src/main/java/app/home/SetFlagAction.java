/*
 * Parameterless action that writes to one MutableState according to kind: some kinds set true,
 * some set false, some set null, and four flip the current Boolean. Kinds with the same effect
 * stay separate cases, so each caller picks a number and gets the matching write. For example,
 * TopBarContent uses kind 1 to set its expanded state to true and kind 2 to set it back to false.
 */
package app.home;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetFlagAction implements Function0 {
    /**
     * Kinds 0, 1, 4, 14, 15 and 18 set true. Kinds 3, 8 and 9 set null. Kinds 11, 12, 17 and 19
     * toggle. Every other value, including anything above 28 or below 0, sets false.
     */
    public final int kind;
    /**
     * The state is shared with the caller, so every write here is visible to anything reading the
     * same state object.
     */
    public final MutableState flag;

    /**
     * Arguments come as state then kind, the reverse of the field order.
     */
    public SetFlagAction(MutableState mutableState, int kind) {
        this.kind = kind;
        this.flag = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.flag.setValue(Boolean.TRUE);
                break;
            case 1:
                this.flag.setValue(Boolean.TRUE);
                break;
            case 2:
                this.flag.setValue(Boolean.FALSE);
                break;
            // After null is written, any toggle case later run on the same state fails when it
            // unboxes the value.
            case 3:
                this.flag.setValue(null);
                break;
            case 4:
                this.flag.setValue(Boolean.TRUE);
                break;
            case 5:
                this.flag.setValue(Boolean.FALSE);
                break;
            case 6:
                this.flag.setValue(Boolean.FALSE);
                break;
            case 7:
                this.flag.setValue(Boolean.FALSE);
                break;
            case 8:
                this.flag.setValue(null);
                break;
            case 9:
                this.flag.setValue(null);
                break;
            case 10:
                this.flag.setValue(Boolean.FALSE);
                break;
            // The toggle reads and then writes in two steps: false becomes true and true becomes
            // false. A null value throws NullPointerException on unboxing, and a non-Boolean value
            // throws ClassCastException.
            case 11:
                MutableState mutableState = this.flag;
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                break;
            case 12:
                MutableState mutableState2 = this.flag;
                mutableState2.setValue(Boolean.valueOf(!((Boolean) mutableState2.getValue()).booleanValue()));
                break;
            case 13:
                this.flag.setValue(Boolean.FALSE);
                break;
            case 14:
                this.flag.setValue(Boolean.TRUE);
                break;
            case 15:
                this.flag.setValue(Boolean.TRUE);
                break;
            case 16:
                this.flag.setValue(Boolean.FALSE);
                break;
            case 17:
                MutableState mutableState3 = this.flag;
                mutableState3.setValue(Boolean.valueOf(!((Boolean) mutableState3.getValue()).booleanValue()));
                break;
            case 18:
                this.flag.setValue(Boolean.TRUE);
                break;
            case 19:
                MutableState mutableState4 = this.flag;
                mutableState4.setValue(Boolean.valueOf(!((Boolean) mutableState4.getValue()).booleanValue()));
                break;
            case 20:
                this.flag.setValue(Boolean.FALSE);
                break;
            case 21:
                this.flag.setValue(Boolean.FALSE);
                break;
            case 22:
                this.flag.setValue(Boolean.FALSE);
                break;
            case 23:
                this.flag.setValue(Boolean.FALSE);
                break;
            case 24:
                this.flag.setValue(Boolean.FALSE);
                break;
            case 25:
                this.flag.setValue(Boolean.FALSE);
                break;
            case 26:
                this.flag.setValue(Boolean.FALSE);
                break;
            case 27:
                this.flag.setValue(Boolean.FALSE);
                break;
            case 28:
                this.flag.setValue(Boolean.FALSE);
                break;
            // Unlisted kinds fall back to writing false instead of failing.
            default:
                this.flag.setValue(Boolean.FALSE);
                break;
        }
        return Unit.INSTANCE;
    }
}
