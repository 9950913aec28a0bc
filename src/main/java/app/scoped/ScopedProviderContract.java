/*
 * Marker interface tying the scoped wrapper to javax.inject Provider.
 */
package app.scoped;

import javax.inject.Provider;

public interface ScopedProviderContract extends Provider {}
