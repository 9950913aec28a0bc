// Stand-in for a class of the Xiaomi SDK (com.xiaomi.ecosys), which the Maven registry doesn't serve and the partial copy in src/main/java/com/xiaomi lacks: called members only.
package com.xiaomi.ecosys.base.statistics;

import com.xiaomi.ecosys.base.entry.MiAppInfo;
import com.xiaomi.ecosys.base.report.IgnoreType;
import com.xiaomi.ecosys.base.report.ReportField;

public class OneTrackNumBean extends EventCommonBean {
    @ReportField(ignoreType = IgnoreType.ALL)
    private String eventType;
    @ReportField(alias = "client", ignoreType = IgnoreType.STRING_EMPTY)
    private String client;
    @ReportField(alias = "num", ignoreType = IgnoreType.LESS_THAN_ZERO)
    private int num = -1;
    @ReportField(alias = "step", ignoreType = IgnoreType.STRING_EMPTY)
    private String step;
    @ReportField(alias = "ex_stack", ignoreType = IgnoreType.STRING_EMPTY)
    private String exStack;
    @ReportField(alias = "game_sdk_ver", ignoreType = IgnoreType.STRING_EMPTY)
    private String gameSdkVer;
    @ReportField(alias = "dev_appid", ignoreType = IgnoreType.STRING_EMPTY)
    private String devAppId;

    public OneTrackNumBean appInfo(MiAppInfo appInfo) {
        if (appInfo != null) devAppId = appInfo.getAppId();
        return this;
    }

    public OneTrackNumBean client(String client) { this.client = client; return this; }
    public OneTrackNumBean eventType(String eventType) { this.eventType = eventType; return this; }
    public OneTrackNumBean num(int num) { this.num = num; return this; }
    public OneTrackNumBean step(String step) { this.step = step; return this; }
    public OneTrackNumBean exStack(String exStack) { this.exStack = exStack; return this; }
    public OneTrackNumBean gameSdkVer(String gameSdkVer) { this.gameSdkVer = gameSdkVer; return this; }

    @Override
    public OneTrackNumBean fuid(String fuid) {
        super.fuid(fuid);
        return this;
    }

    public String getEventType() { return eventType; }
    public String getClient() { return client; }
    public int getNum() { return num; }
}
