// Stand-in for a class of the Xiaomi SDK (com.xiaomi.ecosys), which the Maven registry doesn't serve and the partial copy in src/main/java/com/xiaomi lacks: called members only.
package com.xiaomi.ecosys.base.statistics;

import com.xiaomi.ecosys.base.report.IgnoreType;
import com.xiaomi.ecosys.base.report.ReportField;

public class EventCommonBean {
    @ReportField(alias = "fuid", ignoreType = IgnoreType.STRING_EMPTY)
    private String fuid;

    public EventCommonBean fuid(String fuid) {
        this.fuid = fuid;
        return this;
    }

    public String getFuid() {
        return fuid;
    }
}
