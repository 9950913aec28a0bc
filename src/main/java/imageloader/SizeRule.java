package imageloader;

import size.SampleSizing;

/**
 * Gate on whether a sizing may be used; isEnabled is checked separately from allows.
 */
public interface SizeRule {
	boolean allows(SampleSizing sampleSizing);

	boolean isEnabled();
}
