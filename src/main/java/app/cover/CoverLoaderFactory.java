/*
 * Singleton factory whose p ignores its argument and returns a new StreamModelLoader on each call.
 */
package app.cover;

import android.content.SharedPreferences;

import v8.r_2;
import v8.s;
import v8.x_2;

public final class CoverLoaderFactory implements s {
	public static final CoverLoaderFactory instance = new CoverLoaderFactory();
	public static volatile SharedPreferences sharedPrefs;

	@Override
	public r_2 p(x_2 multiFactory) {
		return new StreamModelLoader();
	}
}
