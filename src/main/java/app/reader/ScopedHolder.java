/*
 * Stores a Source and an integer kind as a BoundsState, with no behaviour of its own.
 */
package app.reader;

import app.tasks.Source;

import bounds.BoundsState;

public final class ScopedHolder implements BoundsState {
    public final int kind;
    public final Source source;

    public ScopedHolder(Source source, int i) {
        this.kind = i;
        this.source = source;
    }
}
