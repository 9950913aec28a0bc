/*
 * Holds the state of a suspended DocumentQueries.fetch call. On resumption it stores the result,
 * sets the sign bit of label, and re-enters fetch with itself.
 */
package imageloader;

import androidx.lifecycle.q;

import continuation.ContinuationImpl;

import coroutine.Continuation;

import documents.DocumentQueries;

import runtime.Ref;

public final class SuspendContinuation extends ContinuationImpl {
	public q lifecycle;
	public Ref ref;
	public Object result;
	public int label;

	public SuspendContinuation(Continuation continuation) {
		super(continuation);
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		this.label |= Integer.MIN_VALUE;
		return DocumentQueries.fetch(null, this);
	}
}
