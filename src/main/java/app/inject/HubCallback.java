/*
 * Marker interface with no members; implementing it adds no methods.
 */
package app.inject;

public interface HubCallback {
}
