/*
 * Stateless browse state, held as one shared instance with no data.
 */
package app.archive;

public final class BrowseIdleState extends BrowseState {
    public static final BrowseIdleState INSTANCE = new BrowseIdleState();
}
