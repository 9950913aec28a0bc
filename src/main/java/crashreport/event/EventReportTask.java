/*
 * Runnable that builds one event bean from its constructor values and posts it to the EventManager
 * singleton through EventDispatcher. kind 0 fills a DefaultBase and any other kind an
 * OTAdEventBean. Each bean is stamped with the current time, gets the payload parsed as JSON and a
 * level value from DeviceInfoHelper. A parse or lookup failure is only logged, and the partly
 * filled bean is still posted.
 */
package crashreport.event;

import adevent.OTAdEventBean;

import com.tencent.bugly.proguard.o0_2;

import ui.base.DefaultBase;

import device.DeviceInfoHelper;

import dispatch.EventDispatcher;
import dispatch.EventManager;

import logging.ErrorLogger;

import org.json.JSONObject;

public final class EventReportTask implements Runnable {
    public final int kind;
    public final String appId;
    public final String eventType;
    public final String userId;
    public final String payload;

    public EventReportTask(int kind, String appId, String eventType,
            String userId, String payload) {
        this.kind = kind;
        this.appId = appId;
        this.eventType = eventType;
        this.userId = userId;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // kind 0 reports a custom event, any other kind an OT ad event
        switch (kind) {
            case 0:
                String app = appId;
                String type = eventType;
                String user = userId;
                String body = payload;
                OrderSummary base;
                base = new DefaultBase();
                try {
                    base.appId = app;
                    base.userId = user;
                    base.eventType = type;
                    base.timestamp = System.currentTimeMillis();
                    // If payload is not valid JSON, JSONException skips data and level, leaving
                    // them unset on the posted event.
                    JSONObject json = new JSONObject(body);
                    base.data = json;
                    base.level = DeviceInfoHelper.instance.getValue(1, app, user, "level");
                } catch (Exception e) {
                    ErrorLogger.logError(e, new StringBuilder("CustomEvent error:"), "CustomEvent");
                }
                EventManager eventManager = EventManager.getInstance();
                synchronized (eventManager) {
                    // The post is made while holding the EventManager instance's monitor, and the
                    // last argument is false here and true in the ad branch.
                    EventDispatcher.post(new o0_2(3, eventManager, base, false));
                }
                break;

            default:
                app = appId;
                type = eventType;
                user = userId;
                body = payload;
                final OTAdEventBean bean = new OTAdEventBean();
                bean.extras = null;
                try {
                    bean.appId = app;
                    bean.userId = user;
                    bean.eventType = type;
                    bean.timestamp = System.currentTimeMillis();
                    final JSONObject json = new JSONObject(body);
                    // getJSONObject throws when "H" is absent, so data, level and readHeader are
                    // all skipped and only the earlier fields reach the event.
                    final JSONObject header = json.getJSONObject("H");
                    bean.data = json;
                    bean.level = DeviceInfoHelper.instance.getValue(0, app, user, "level");
                    bean.readHeader(header);
                    // header is the same object held inside bean.data, so removing the key after
                    // readHeader also drops it from the stored data.
                    if (header != null && header.has("ot_ad_monitor")) {
                        header.remove("ot_ad_monitor");
                    }
                } catch (Exception e) {
                    ErrorLogger.logError(e, new StringBuilder("CustomEvent error:"), "OTAdEvent");
                }
                EventManager adEventManager = EventManager.getInstance();
                synchronized (adEventManager) {
                    EventDispatcher.post(new o0_2(3, adEventManager, bean, true));
                }
                break;
        }
    }
}
