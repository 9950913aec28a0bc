/*
 * Marker interface that extends IndexedSource without adding members.
 */
package app.memory;

import app.common.IndexedSource;

public interface BitmapPool extends IndexedSource {
}
