/*
 * Extends IdleState with a duration source and a long offset.
 */
package app.tasks;

import app.duration.DurationSource;

public final class DurationState extends IdleState {
    public DurationSource source;
    public long offset;
}
