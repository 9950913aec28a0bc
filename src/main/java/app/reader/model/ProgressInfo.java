/*
 * Holds completed and total counts, plus a start time and elapsed milliseconds.
 */
package app.reader.model;

public final class ProgressInfo extends uh.g_2 {

    public int completed;
    public int total;
    public long startedAt;
    public long elapsedMillis;
}
