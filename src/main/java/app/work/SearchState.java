/*
 * Marker interface with no members, implemented by SearchingState.
 */
package app.work;

public interface SearchState {
}
