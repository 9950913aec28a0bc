package imageloader;

import decode.DecodePolicy;

public final class RequestOptions {
	public final boolean allowHardware;
	public final boolean allowRgb565;
	public final boolean allowInexact;
	public final int maxParallel;
	public final DecodePolicy precision;

	/**
	 * By default hardware bitmaps, RGB_565 and inexact sizes are all allowed, with maxParallel 4
	 * and RESPECT_PERFORMANCE.
	 */
	public RequestOptions() {
		DecodePolicy mode = DecodePolicy.RESPECT_PERFORMANCE;
		allowHardware = true;
		allowRgb565 = true;
		allowInexact = true;
		maxParallel = 4;
		precision = mode;
	}
}
