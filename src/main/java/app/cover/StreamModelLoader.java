/*
 * Model loader for InputStream models. a accepts any non-null stream, and b wraps it in a kind-0
 * StreamDataFetcher paired with a k9.b_2 of the same stream, using width, height and options only
 * for a non-null check.
 */
package app.cover;

import java.io.InputStream;

import kotlin.jvm.internal.Intrinsics;
import p8.i_2;
import v8.q;
import v8.r_2;

public final class StreamModelLoader implements r_2 {

	@Override
	public final boolean a(Object obj) {
		InputStream inputStream = (InputStream) obj;
		Intrinsics.checkNotNullParameter(inputStream, "model");
		return true;
	}

	@Override
	public final q b(Object obj, int width, int height, i_2 options) {
		InputStream model = (InputStream) obj;
		Intrinsics.checkNotNullParameter(model, "model");
		Intrinsics.checkNotNullParameter(options, "options");
		StreamDataFetcher fetcher = new StreamDataFetcher(model);
		return new q(new k9.b_2(model), fetcher);
	}
}
