/*
 * s() runs callback, which must be set first since s() does not check for null.
 */
package backhandler;

import app.coroutine.t_2;

public final class StopCallbackHolder extends b3.b_2 {
    public app.function.Function0 callback;

    public StopCallbackHolder(t_2 owner) {
        super(owner);
    }

    @Override
    public final void s() {
        callback.invoke();
    }
}
