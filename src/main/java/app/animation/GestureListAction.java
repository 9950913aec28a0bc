/*
 * Function0 that applies one of two operations, chosen by action, to a list of Gesture objects. It
 * either cancels every gesture's animation and returns Unit, or reports as a Boolean whether any
 * gesture is active. The list is read by index on each call, so whatever it contains at invocation
 * time is used.
 */
package app.animation;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class GestureListAction implements Function0 {
    public final int action;
    public final ArrayList gestures;

    public GestureListAction(int action, ArrayList gestures) {
        this.action = action;
        this.gestures = gestures;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Codes 0, 2 and 4 cancel; 1, 3 and every other value, negatives included, query activity.
        // For example, action 5 takes the default query branch.
        switch (action) {
            case 0: {
                ArrayList list = gestures;
                int size = list.size();
                // Each gesture is cancelled in list order; an empty list does nothing and still
                // returns Unit.
                for (int i = 0; i < size; i++) {
                    ((Gesture) list.get(i)).cancelAnimation();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                ArrayList list = gestures;
                int size = list.size();
                boolean anyActive = false;
                // The scan stops at the first active gesture; an empty list, or one with no active
                // gesture, yields false.
                for (int i = 0; i < size; i++) {
                    if (((Gesture) list.get(i)).isActive()) {
                        anyActive = true;
                        break;
                    }
                }
                return Boolean.valueOf(anyActive);
            }
            case 2: {
                ArrayList list = gestures;
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    ((Gesture) list.get(i)).cancelAnimation();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                ArrayList list = gestures;
                int size = list.size();
                boolean anyActive = false;
                for (int i = 0; i < size; i++) {
                    if (((Gesture) list.get(i)).isActive()) {
                        anyActive = true;
                        break;
                    }
                }
                return Boolean.valueOf(anyActive);
            }
            case 4: {
                ArrayList list = gestures;
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    ((Gesture) list.get(i)).cancelAnimation();
                }
                return Unit.INSTANCE;
            }
            default: {
                ArrayList list = gestures;
                int size = list.size();
                boolean anyActive = false;
                for (int i = 0; i < size; i++) {
                    if (((Gesture) list.get(i)).isActive()) {
                        anyActive = true;
                        break;
                    }
                }
                return Boolean.valueOf(anyActive);
            }
        }
    }
}
