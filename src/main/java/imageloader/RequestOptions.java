/*
 * Immutable options with fixed defaults. Hardware bitmaps, RGB565 and inexact sizing are allowed,
 * parallelism is 4, and the EXIF orientation policy is RESPECT_PERFORMANCE.
 */
package imageloader;

import coil.decode.ExifOrientationPolicy;

public final class RequestOptions {
	public final boolean allowHardware;
	public final boolean allowRgb565;
	public final boolean allowInexact;
	public final int maxParallel;
	public final ExifOrientationPolicy precision;

	public RequestOptions() {
		ExifOrientationPolicy mode = ExifOrientationPolicy.RESPECT_PERFORMANCE;
		allowHardware = true;
		allowRgb565 = true;
		allowInexact = true;
		maxParallel = 4;
		precision = mode;
	}
}
