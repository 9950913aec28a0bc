/*
 * Declares the type only; it has no fields or methods.
 */
package app.reader2;

public final class ReadingUtils {}
