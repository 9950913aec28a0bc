/*
 * Size rule whose answer is one mutable flag. Both checks return it regardless of the size, and
 * the no-argument constructor leaves it false.
 */
package imageloader;

import coil.size.Size;

public final class EnabledSizeRule implements SizeRule {
	public boolean enabled;

	public EnabledSizeRule(boolean enabled) {
		this.enabled = enabled;
	}

	public EnabledSizeRule() {
	}

	@Override // imageloader.SizeRule
	public boolean isEnabled() {
		return this.enabled;
	}

	@Override // imageloader.SizeRule
	public boolean allows(Size sampleSizing) {
		return this.enabled;
	}
}
