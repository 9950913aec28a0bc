/*
 * Chainable bean describing a click event, which DataCollectFactory turns into report parameters
 * by reflection. Each setter returns the same instance so calls can be chained, and the
 * ReportField annotations on its fields decide which values reach the parameter map.
 */
package com.xiaomi.ecosys.base.statistics;

import com.xiaomi.ecosys.base.report.IgnoreType;
import com.xiaomi.ecosys.base.report.ReportField;
import com.xiaomi.gamecenter.sdk.robust.ChangeQuickRedirect;
import com.xiaomi.gamecenter.sdk.robust.PatchProxy;
import com.xiaomi.gamecenter.sdk.robust.PatchProxyResult;

public class OneTrackEventBean extends EventCommonBean {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The ALL rule keeps this out of every report map; its value is only read back through
     * getEventType.
     */
    @ReportField(ignoreType = IgnoreType.ALL)
    private String eventType = "EVENT_LOGIN";

    /**
     * Reported under the key client and dropped when empty or null. Because the default is
     * unknown, the key is sent unless a caller clears it.
     */
    @ReportField(alias = "client", ignoreType = IgnoreType.STRING_EMPTY)
    private String client = "unknown";

    public OneTrackEventBean client(String client) {
        this.client = client;
        return this;
    }

    public OneTrackEventBean clientVersion(String clientVersion) {
        return this;
    }

    public OneTrackEventBean curpageEventErrcode(String curpageEventErrcode) {
        return this;
    }

    public OneTrackEventBean curpageEventId(String curpageEventId) {
        return this;
    }

    public OneTrackEventBean curpageEventLoginType(String loginType) {
        return this;
    }

    public OneTrackEventBean curpageEventName(String curpageEventName) {
        return this;
    }

    public OneTrackEventBean curpageEventPayType(String payType) {
        return this;
    }

    public OneTrackEventBean curpageEventStrategyId(String curpageEventStrategyId) {
        return this;
    }

    public OneTrackEventBean curpageId(String curpageId) {
        return this;
    }

    public OneTrackEventBean curpageItemPos(String curpageItemPos) {
        return this;
    }

    public OneTrackEventBean curpageName(String curpageName) {
        return this;
    }

    public OneTrackEventBean eventType(String eventType) {
        this.eventType = eventType;
        return this;
    }

    /**
     * Stores the value through the parent and returns this bean typed as OneTrackEventBean, so a
     * chain can continue with this class's setters. DataCollectFactory calls it to fill in a
     * missing fuid.
     */
    @Override
    public OneTrackEventBean fuid(String fuid) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fuid}, this, changeQuickRedirect, false, 194, new Class[]{String.class}, OneTrackEventBean.class);
        if (result.isSupported) {
            return (OneTrackEventBean) result.result;
        }
        super.fuid(fuid);
        return this;
    }

    public String getClient() {
        return client;
    }

    public String getEventType() {
        return eventType;
    }

    public OneTrackEventBean lang(String lang) {
        return this;
    }

    public OneTrackEventBean prepageName(String prepageName) {
        return this;
    }

    public OneTrackEventBean sdkServiceVersion(String sdkServiceVersion) {
        return this;
    }

    public OneTrackEventBean sdkSessionId(String sdkSessionId) {
        return this;
    }

    public OneTrackEventBean unionid(String unionid) {
        return this;
    }
}
