/*
 * Rule with an on/off check and a per-size acceptance test.
 */
package imageloader;

import coil.size.Size;

public interface SizeRule {
	boolean allows(Size sampleSizing);

	boolean isEnabled();
}
