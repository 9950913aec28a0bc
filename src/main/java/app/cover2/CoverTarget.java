/*
 * Immutable holder for a SwitchLambda, an ArchiveLambda and a ComposeLambdaHost, each set once by
 * the constructor and never changed.
 */
package app.cover2;

import app.bookmark2.SwitchLambda;
import app.ui.ComposeLambdaHost;

public final class CoverTarget {
    public final SwitchLambda view;

    public final ArchiveLambda cache;

    public final ComposeLambdaHost cacheKey;

    public CoverTarget(SwitchLambda view, ArchiveLambda cache, ComposeLambdaHost cacheKey) {
        this.view = view;
        this.cache = cache;
        this.cacheKey = cacheKey;
    }
}
