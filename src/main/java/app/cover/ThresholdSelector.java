/*
 * Selector where i returns first for times before thresholdSeconds and last from then on, while k
 * always returns medium.
 */
package app.cover;

import app.state3.p_2;
import app.state3.v1_2;

public final class ThresholdSelector implements v1_2 {
	public int thresholdSeconds;

	public ThresholdSelector(int thresholdSeconds) {
		this.thresholdSeconds = thresholdSeconds;
	}

	@Override
	public p_2 i(long timeUs, p_2 first, p_2 last, p_2 medium) {
		// Compares in microseconds, e.g. a threshold of 5 gives 5,000,000, and a timeUs of exactly
		// 5,000,000 picks last.
		return timeUs < (long) thresholdSeconds * 1_000_000L ? first : last;
	}

	@Override
	public p_2 k(long timeUs, p_2 sd, p_2 hd, p_2 medium) {
		return medium;
	}

	@Override
	public int p() {
		return thresholdSeconds;
	}

	@Override
	public int q() {
		return 0;
	}

}
