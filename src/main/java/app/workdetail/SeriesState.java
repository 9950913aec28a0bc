/*
 * Marker type with no members for series states; SeriesSuccess is one implementation.
 */
package app.workdetail;

public interface SeriesState {
}
