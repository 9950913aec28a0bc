/*
 * Builds localValue once at class load from a DefaultValueFactory with argument 2.
 */
package backhandler;

import app.filebrowser.DefaultValueFactory;

import k1.u_2;

public abstract class BackLocals {
    public static final u_2 localValue;

    static {
        DefaultValueFactory factory = new DefaultValueFactory(2);
        localValue = new u_2(factory);
    }
}
