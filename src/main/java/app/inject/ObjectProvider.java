/*
 * Each get() builds a new mi.g_2; nothing is cached here.
 */
package app.inject;

public final class ObjectProvider implements qi.c_2 {
    @Override
    public final Object get() {
        return new mi.g_2();
    }
}
