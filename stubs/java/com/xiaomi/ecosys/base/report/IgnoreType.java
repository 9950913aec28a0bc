// Stand-in for a class of the Xiaomi SDK (com.xiaomi.ecosys), which the Maven registry doesn't serve and the partial copy in src/main/java/com/xiaomi lacks: called members only.
package com.xiaomi.ecosys.base.report;

/** When DataCollectFactory leaves a field out of a report. */
public enum IgnoreType {
    NONE,
    ALL,
    STRING_EMPTY,
    LESS_THAN_ZERO,
    COLLECTION_EMPTY,
}
