/*
 * Extends IdleState with a holder state and a visible flag.
 */
package app.tasks;

public final class ParentStateHolder extends IdleState {
    public HolderState holder;
    public boolean visible;
}
