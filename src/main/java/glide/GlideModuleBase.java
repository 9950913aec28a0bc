/*
 * Glide module base whose component registration hook does nothing unless overridden.
 */
package glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

public abstract class GlideModuleBase {
	public void registerComponents(Context context, Glide glide, Registry registry) {
	}
}
