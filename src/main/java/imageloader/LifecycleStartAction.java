/*
 * Lifecycle observer whose onStart behavior depends on kind. Kind 0 resumes a waiting continuation
 * with Unit. Any other kind launches a subscription refresh coroutine for a ReaderViewModel, in
 * the scope obtained from that model, on the shared default scheduler. The target must match the
 * kind, or the cast fails.
 */
package imageloader;

import androidx.lifecycle.f_2;
import androidx.lifecycle.u0_2;
import androidx.lifecycle.x_2;

import app.inject.ReaderViewModel;
import app.inject.SubscriptionRefreshCoroutine;

import async.CancellableContinuation;
import async.CoroutineBuilders;
import async.Dispatchers;

import core.Unit;

import runtime.Intrinsics;

import scheduling.CoroutineDispatcher;
import scheduling.DefaultScheduler;

import scope.CloseableScope;

public final class LifecycleStartAction implements f_2 {
	public final int kind;
	public final Object target;

	public LifecycleStartAction(int kind, Object obj) {
		this.kind = kind;
		this.target = obj;
	}

	@Override
	// androidx.lifecycle.f_2
	public final void onStart(x_2 owner) {
		int kind = this.kind;
		Object obj = this.target;
		switch (kind) {
			case 0:
				((CancellableContinuation) obj).resumeWith(Unit.INSTANCE);
				return;
			default:
				// Only this branch rejects a null owner.
				Intrinsics.checkNotNullParameter(owner, "owner");
				ReaderViewModel readerViewModel = (ReaderViewModel) obj;
				CloseableScope scope = u0_2.g(readerViewModel);
				CoroutineDispatcher coroutineDispatcher = Dispatchers.defaultDispatcher;
				CoroutineBuilders.launch(scope, DefaultScheduler.shared, new SubscriptionRefreshCoroutine(readerViewModel, null), 2);
				return;
		}
	}
}
