/*
 * Completes a shared state object with an exception at most once. The first setException records
 * the exception under the state's lock object. Later calls return early, and only the first call
 * goes on to pass the state to the s instance.
 */
package util.future;

import app.lifecycle.s;

import app.ui.zoom.h_2;

import ld.n_2;

public final class ErrorCompleter {
	public final h_2 state;

	public ErrorCompleter() {
		final h_2 state = new h_2();
		state.b = new Object();
		state.c = new s(8);
		this.state = state;
	}

	public final void setException(final Exception exception) {
		final h_2 state = this.state;
		state.getClass();
		n_2.c(exception, "Exception must not be null");
		synchronized (state.b) {
			if (state.a) {
				return;
			}
			state.a = true;
			state.e = exception;
		}
		((s) state.c).i(state);
	}
}
