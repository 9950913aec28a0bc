/*
 * Maps a request's precision ordinal to a flag: 0 gives false and 1 gives true. Ordinal 2 gives
 * true only if no size resolver was set explicitly and the active one is a DisplaySizeResolver;
 * other ordinals throw.
 */
package imageloader;

import androidx.fragment.app.b0_2;

import request.ImageRequest;
import request.NoopLogger;

import size.DisplaySizeResolver;

public abstract class RequestStates {
	public static final NoopLogger NOOP_LOGGER = new NoopLogger();

	public static final boolean isTerminal(ImageRequest imageRequest) {
		int ordinal = imageRequest.precision.ordinal();
		if (ordinal != 0) {
			if (ordinal != 1) {
				if (ordinal == 2) {
					return imageRequest.defined.sizeResolver == null && (imageRequest.sizeResolver instanceof DisplaySizeResolver);
				}
				throw new b0_2();
			}
			return true;
		}
		return false;
	}
}
