// Stand-in for a class of the Xiaomi SDK (com.xiaomi.ecosys), which the Maven registry doesn't serve and the partial copy in src/main/java/com/xiaomi lacks: called members only.
package com.xiaomi.ecosys.base.utils;

public final class CacheManager {
    private static final CacheManager INSTANCE = new CacheManager();

    private volatile SPManager store;

    private CacheManager() {
    }

    public static CacheManager getInstance() {
        return INSTANCE;
    }

    public void init(SPManager spManager) {
        store = spManager;
    }
}
