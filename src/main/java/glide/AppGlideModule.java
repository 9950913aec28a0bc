/*
 * App-level Glide module base whose defaults change no builder options and keep manifest parsing
 * enabled.
 */
package glide;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;

public abstract class AppGlideModule extends GlideModuleBase {
	public void applyOptions(Context context, GlideBuilder builder) {
	}

	public boolean isManifestParsingEnabled() {
		return true;
	}
}
