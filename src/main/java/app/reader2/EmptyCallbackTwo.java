/*
 * Callback implementation with no members of its own.
 */
package app.reader2;

import callback.Callback;

public final class EmptyCallbackTwo implements Callback {}
