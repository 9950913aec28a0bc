/*
 * Common base type for browse states; it declares no members itself.
 */
package app.archive;

public abstract class BrowseState {
}
