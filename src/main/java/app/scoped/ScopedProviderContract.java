package app.scoped;

import app.inject.Provider2;

/**
 * Adds no methods; it marks providers that ScopedProvider.wrap accepts and returns.
 */
public interface ScopedProviderContract extends Provider2 {}
