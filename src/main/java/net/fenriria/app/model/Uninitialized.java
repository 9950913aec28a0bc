/*
 * Supplies one shared Async instance, marked Incomplete, built with false, true and null.
 */
package net.fenriria.app.model;

public final class Uninitialized extends Async implements Incomplete {

    public final static int $stable = 0;

    public static final Uninitialized INSTANCE = new Uninitialized();

    private Uninitialized() {
        super(false, true, null);
    }
}
