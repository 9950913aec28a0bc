/*
 * Marker interface with no members, implemented here by Loading, whose complete flag is false.
 */
package net.fenriria.app.model;

public interface Incomplete {
}
