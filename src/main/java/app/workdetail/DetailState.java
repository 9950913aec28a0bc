/*
 * Marker type with no members for detail-screen states; DetailSuccess is one implementation.
 */
package app.workdetail;

public interface DetailState {
}
