// Stand-in for the hot-patch hooks (a repackaged Robust runtime) that the Xiaomi SDK copy calls, which the Maven registry doesn't serve: called members only; no patch is ever loaded.
package com.xiaomi.gamecenter.sdk.robust;

public interface ChangeQuickRedirect {
}
