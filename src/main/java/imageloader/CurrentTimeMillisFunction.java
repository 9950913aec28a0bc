/*
 * Kotlin function reference to System.currentTimeMillis, shared as a no-argument function that
 * returns the current wall-clock time in milliseconds, boxed as a Long, on each call.
 */
package imageloader;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class CurrentTimeMillisFunction extends FunctionReferenceImpl implements Function0 {
	public static final CurrentTimeMillisFunction CURRENT_TIME = new CurrentTimeMillisFunction(0, System.class, "currentTimeMillis", "currentTimeMillis()J", 0);

	public CurrentTimeMillisFunction(int arity, Class owner, String name, String signature, int flags) {
		super(arity, owner, name, signature, flags);
	}

	@Override // kotlin.jvm.functions.Function0
	public final Object invoke() {
		return Long.valueOf(System.currentTimeMillis());
	}
}
