/*
 * Builds localValue once at class load from an f0_2 factory with argument 13.
 */
package backhandler;

import app.tasks.f0_2;

import k1.u_2;

public abstract class ViewLocals {
    public static final u_2 localValue;

    static {
        f0_2 factory = new f0_2(13);
        localValue = new u_2(factory);
    }
}
