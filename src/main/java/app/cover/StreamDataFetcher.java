/*
 * Data fetcher with three modes chosen by kind. Kind 0 hands over a caller-supplied InputStream as
 * is, kind 1 reads a File into a ByteBuffer through l9.b_2.a, and any other kind passes the source
 * object through unchanged. Only kind 0 holds a resource: both b and cancel close its stream and
 * rethrow an IOException unchecked. For the other kinds b and cancel do nothing.
 */
package app.cover;

import android.util.Log;

import com.bumptech.glide.l_2;
import com.bumptech.glide.load.data.c_2;
import com.bumptech.glide.load.data.d_2;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import kotlin.jvm.internal.Intrinsics;

public final class StreamDataFetcher implements d_2 {
	public final Object source;
	public final int kind;

	public StreamDataFetcher(int kind, Object source) {
		this.kind = kind;
		this.source = source;
	}

	/**
	 * Kind-0 constructor; rejects a null stream.
	 */
	public StreamDataFetcher(InputStream inputStream) {
		this.kind = 0;
		Intrinsics.checkNotNullParameter(inputStream, "inputStream");
		this.source = inputStream;
	}

	private void placeholderF() {
	}

	private void placeholderG() {
	}

	@Override
	public final Class a() {
		switch (this.kind) {
			case 0: {
				return InputStream.class;
			}
			case 1: {
				return ByteBuffer.class;
			}
			default: {
				// Reports the runtime class, so a subclass instance reports the subclass, not a
				// declared supertype.
				return source.getClass();
			}
		}
	}

	@Override
	public final void b() {
		switch (this.kind) {
			case 0: {
				InputStream inputStream = (InputStream) this.source;
				try {
					inputStream.close();
				} catch (IOException e) {
					// sneakyThrow throws the IOException itself; the outer throw only ends the
					// flow, because the call never returns.
					throw sneakyThrow(e);
				}
				return;
			}
			default: {
				return;
			}
		}
	}

	@Override
	public final int getDataSource() {
		switch (this.kind) {
			case 0: {
				return 5;
			}
			case 1: {
				return 1;
			}
			default: {
				return 1;
			}
		}
	}

	@Override
	public final void c(l_2 priority, c_2 callback) {
		switch (this.kind) {
			case 0: {
				// Only kind 0 checks priority for null.
				Intrinsics.checkNotNullParameter(priority, "priority");
				InputStream inputStream = (InputStream) this.source;
				callback.f(inputStream);
				break;
			}
			case 1: {
				try {
					callback.f(l9.b_2.a((File) this.source));
				} catch (IOException e) {
					// 3 is Log.DEBUG; the message is logged only when that level is enabled for
					// the tag, and the failure reaches callback.d either way.
					if (Log.isLoggable("ByteBufferFileLoader", 3)) {
						Log.d("ByteBufferFileLoader", "Failed to obtain ByteBuffer for file", e);
					}
					callback.d(e);
				}
				break;
			}
			default: {
				callback.f(this.source);
			}
		}
	}

	@Override
	public final void cancel() {
		switch (this.kind) {
			case 0: {
				InputStream inputStream = (InputStream) this.source;
				try {
					inputStream.close();
				} catch (IOException e) {
					throw sneakyThrow(e);
				}
				return;
			}
			default: {
				return;
			}
		}
	}

	private void placeholderD() {
	}

	private void placeholderE() {
	}

	// Rethrows a checked exception without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to type parameter T is unchecked and erased, so the checked exception passes
		// through unchanged; the RuntimeException return type lets callers write throw
		// sneakyThrow(e).
		throw (T) thrown;
	}
}
