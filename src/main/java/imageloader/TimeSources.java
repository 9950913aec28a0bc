/*
 * Shared access point for the current-time-in-milliseconds function reference.
 */
package imageloader;

public abstract class TimeSources {
	public static final CurrentTimeMillisFunction CURRENT_TIME = CurrentTimeMillisFunction.CURRENT_TIME;
}
