package util.future;

import java.util.concurrent.Executor;

import app.bookmark2.u0_2;

/**
 * Bundles an executor with a u0_2 dispatcher and a lock object that callers can synchronize on.
 */
public final class ExecutorContext {
	public final Object lock = new Object();
	public final Executor executor;
	public final u0_2 dispatcher;

	public ExecutorContext(final Executor executor, final u0_2 dispatcher) {
		this.executor = executor;
		this.dispatcher = dispatcher;
	}
}
