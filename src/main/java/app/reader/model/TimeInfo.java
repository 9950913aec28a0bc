/*
 * Holds a single time value in milliseconds.
 */
package app.reader.model;

public final class TimeInfo extends uh.g_2 {
    public long millis;
}
