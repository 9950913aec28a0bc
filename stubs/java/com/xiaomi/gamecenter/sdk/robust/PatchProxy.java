// Stand-in for the hot-patch hooks (a repackaged Robust runtime) that the Xiaomi SDK copy calls, which the Maven registry doesn't serve: called members only; no patch is ever loaded.
package com.xiaomi.gamecenter.sdk.robust;

public final class PatchProxy {
    private PatchProxy() {
    }

    /** Without a patch (redirect null) the original method body runs: isSupported is false. */
    public static PatchProxyResult proxy(Object[] args, Object target, ChangeQuickRedirect redirect, boolean isStatic,
                                         int methodNumber, Class<?>[] paramTypes, Class<?> returnType) {
        // A non-null redirect is ignored too; Robust may dispatch to it.
        return new PatchProxyResult();
    }
}
