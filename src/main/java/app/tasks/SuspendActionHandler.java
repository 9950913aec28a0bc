/*
 * Declares one method taking a y.f1_2, an ij.e_2 and an aj.i_2, returning Object.
 */
package app.tasks;

public interface SuspendActionHandler {
    Object runWith(y.f1_2 scope, ij.e_2 action, aj.i_2 context);
}
