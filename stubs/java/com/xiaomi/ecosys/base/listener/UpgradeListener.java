// Stand-in for a class of the Xiaomi SDK (com.xiaomi.ecosys), which the Maven registry doesn't serve and the partial copy in src/main/java/com/xiaomi lacks: called members only.
package com.xiaomi.ecosys.base.listener;

public interface UpgradeListener {
    void onUpgradeNotNeed();

    void onUpgradeFinished();

    void onUpgradeCanceled();

    void onUpgradeFailed(int code, String message);
}
