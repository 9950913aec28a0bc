/*
 * Adapter over one MutableState: a() reports true only when the state holds null and false when it
 * holds a Boolean, while f(obj) calls the state's current value as a Function1 with obj.
 */
package backhandler;

import androidx.fragment.app.b0_2;

import app.function.Function1;

import k1.MutableState;

import net.fenriria.app.MainActivity;

public final class StateObserver implements f.b_2, d5.d_2 {

    public final MutableState state;

    public StateObserver(MutableState mutableState) {
        state = mutableState;
    }

    @Override
    public boolean a() {
        int flags = MainActivity.defaultFlags;
        Boolean bool = (Boolean) state.getValue();
        if (bool == null) {
            return true;
        } else if (!bool.equals(false) && !bool.equals(true)) {
            throw new b0_2();
        }
        return false;
    }

    @Override
    public void f(Object obj) {
        Function1 function1 = (Function1) state.getValue();
        function1.invoke(obj);
    }

}
