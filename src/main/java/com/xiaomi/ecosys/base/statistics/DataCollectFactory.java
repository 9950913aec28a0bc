/*
 * Turns tracking beans into flat parameter maps and hands them to OneTrackManager on a background
 * IO thread. Each of the three public track methods queues a Runnable. Inside it, convertObj
 * reflects over a bean's fields, keeping only those marked with ReportField and applying each
 * annotation's ignore rule and alias, and addCommonParams then adds SDK-wide keys. Reflected field
 * lists are cached per class name in a static map shared by all calls. Every method first consults
 * PatchProxy and, when the result reports isSupported, returns the redirected result instead of
 * running its own body.
 */
package com.xiaomi.ecosys.base.statistics;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.xiaomi.ecosys.base.Client;
import com.xiaomi.ecosys.base.entry.MiAppInfo;
import com.xiaomi.ecosys.base.log.LogConfig;
import com.xiaomi.ecosys.base.log.Logger;
import com.xiaomi.ecosys.base.log.ParsedRequest;
import com.xiaomi.ecosys.base.log.RuntimeLogger;
import com.xiaomi.ecosys.base.report.IgnoreType;
import com.xiaomi.ecosys.base.report.ReportField;
import com.xiaomi.ecosys.base.thread.AppExecutors;
import com.xiaomi.gamecenter.sdk.robust.ChangeQuickRedirect;
import com.xiaomi.gamecenter.sdk.robust.PatchProxy;
import com.xiaomi.gamecenter.sdk.robust.PatchProxyResult;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataCollectFactory {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Shared serializer that turns HashMap-typed bean fields into JSON strings before they go into
     * the parameter map.
     */
    private static final Gson gson = new Gson();

    /**
     * Field arrays keyed by class name, filled on the first conversion of a class so later
     * conversions skip the hierarchy walk.
     */
    private static final HashMap<String, Field[]> fieldCache = new HashMap<>(2);

    private static final String logTag = Logger.DEF_TAG + ".DataCollectFactory";

    private DataCollectFactory() {
    }

    /**
     * Adds game_sdk_ver and ac to the given map, overwriting those keys if present. Any error is
     * swallowed, so a failed version lookup leaves the map without these keys instead of failing
     * the report.
     */
    private static void addCommonParams(Map<String, Object> params) {
        if (PatchProxy.proxy(new Object[]{params}, null, changeQuickRedirect, true, 185, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            String version = Client.getServiceVersionName();
            // A service version of 1.2.3 yields SDK_TY_1.2.3; an empty or null version yields an
            // empty string rather than a bare prefix.
            params.put("game_sdk_ver", !TextUtils.isEmpty(version) ? "SDK_TY_" + version : "");
            params.put("ac", "xmsdk");
        } catch (Throwable ignore) {
        }
    }

    /**
     * When the bean has no fuid and the configured fuid is positive, the configured value is
     * written back onto the caller's bean before reflection. For example, a configured 42 becomes
     * the string 42.
     */
    private static HashMap<String, Object> convertEventBeanToMap(OneTrackEventBean bean) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{bean}, null, changeQuickRedirect, true, 182, new Class[]{OneTrackEventBean.class}, HashMap.class);
        if (result.isSupported) {
            return (HashMap) result.result;
        }
        if (TextUtils.isEmpty(bean.getFuid()) && LogConfig.getFuid() > 0) {
            bean.fuid(Long.toString(LogConfig.getFuid()));
        }
        return convertObj(bean);
    }

    /**
     * Same fuid defaulting as the event variant, applied to number beans.
     */
    private static HashMap<String, Object> convertNumBeanToMap(OneTrackNumBean bean) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{bean}, null, changeQuickRedirect, true, 181, new Class[]{OneTrackNumBean.class}, HashMap.class);
        if (result.isSupported) {
            return (HashMap) result.result;
        }
        if (TextUtils.isEmpty(bean.getFuid()) && LogConfig.getFuid() > 0) {
            bean.fuid(Long.toString(LogConfig.getFuid()));
        }
        return convertObj(bean);
    }

    /**
     * Reads every field of obj and its superclasses, keeping only non-null values whose field
     * carries ReportField and passes that annotation's ignore rule. Keys are the alias when one is
     * set, otherwise the field name. An OneTrackEventBean with the default client therefore yields
     * client=unknown but never eventType.
     */
    private static HashMap<String, Object> convertObj(Object obj) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{obj}, null, changeQuickRedirect, true, 183, new Class[]{Object.class}, HashMap.class);
        if (proxyResult.isSupported) {
            return (HashMap) proxyResult.result;
        }
        String objClsStr = obj.getClass().getName();
        HashMap<String, Object> result = new HashMap<>();
        Field[] fields = null;
        if (fieldCache.containsKey(objClsStr)) {
            fields = fieldCache.get(objClsStr);
        }
        // On a cache miss, walk the class hierarchy once and remember the result under the class
        // name.
        if (fields == null) {
            fields = getFields(obj.getClass());
            fieldCache.put(objClsStr, fields);
        }
        for (Field field : fields) {
            String fieldName = field.getName();
            Class<?> clazz = field.getType();
            Object fieldValue = null;
            try {
                fieldValue = field.get(obj);
            } catch (Exception ignore) {
            }
            // Fields that cannot be read and fields holding null are never reported, whatever
            // their annotation says.
            if (fieldValue == null) {
                continue;
            }
            ReportField reportField = field.getAnnotation(ReportField.class);
            // Fields without ReportField are skipped, including static ones such as
            // changeQuickRedirect, and so are fields marked ALL.
            if (reportField == null || reportField.ignoreType() == IgnoreType.ALL) {
                continue;
            }
            IgnoreType ignoreType = reportField.ignoreType();
            // Numeric primitives at zero or below are skipped: an int of 0 or -3 is dropped, while
            // 5 is kept. Fields of any other type pass this rule unchecked.
            if (ignoreType == IgnoreType.LESS_THAN_ZERO) {
                if (clazz == int.class) {
                    if (((Integer) fieldValue) <= 0) {
                        continue;
                    }
                } else if (clazz == long.class) {
                    if (((Long) fieldValue) <= 0) {
                        continue;
                    }
                } else if (clazz == double.class) {
                    if (((Double) fieldValue) <= 0) {
                        continue;
                    }
                } else if (clazz == float.class) {
                    if (((Float) fieldValue) <= 0) {
                        continue;
                    }
                }
            } else if (ignoreType == IgnoreType.STRING_EMPTY) {
                // Only String fields are checked here: an empty string is dropped, and other types
                // pass.
                if (clazz == String.class) {
                    if (TextUtils.isEmpty(((String) fieldValue))) {
                        continue;
                    }
                }
            } else if (ignoreType == IgnoreType.COLLECTION_EMPTY) {
                // Only fields declared as HashMap are tested for emptiness; other collection types
                // pass this check.
                if (clazz == HashMap.class) {
                    if (((HashMap) fieldValue).isEmpty()) {
                        continue;
                    }
                }
            }
            // HashMap values are sent as a JSON string, so a map of a to 1 becomes {"a":1}.
            if (clazz == HashMap.class) {
                fieldValue = gson.toJson(fieldValue);
            }
            String alias = reportField.alias();
            if (!TextUtils.isEmpty(alias)) {
                fieldName = alias;
            }
            result.put(fieldName, fieldValue);
        }
        return result;
    }

    /**
     * Collects the declared fields of cls and of each superclass up to but not including Object,
     * subclass fields first. Each field is made accessible so convertObj can read private ones. A
     * null class yields an empty array.
     */
    private static Field[] getFields(Class<?> cls) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cls}, null, changeQuickRedirect, true, 184, new Class[]{Class.class}, Field[].class);
        if (result.isSupported) {
            return (Field[]) result.result;
        }
        List<Field> fields = new ArrayList<>();
        while (cls != null && !cls.equals(Object.class)) {
            Field[] declaredFields = cls.getDeclaredFields();
            for (Field field : declaredFields) {
                field.setAccessible(true);
                fields.add(field);
            }
            cls = cls.getSuperclass();
        }
        return fields.toArray(new Field[0]);
    }

    /**
     * Appends a pay or login line to the runtime log. The line is built from the number bean's
     * event type, client and count, plus the configured app id and package name.
     */
    private static void logMonitorTag(OneTrackNumBean bean) {
        if (PatchProxy.proxy(new Object[]{bean}, null, changeQuickRedirect, true, 186, new Class[]{OneTrackNumBean.class}, Void.TYPE).isSupported) {
            return;
        }
        ParsedRequest request = new ParsedRequest(
                bean.getEventType(), bean.getClient(), bean.getNum(),
                LogConfig.getAppId(), LogConfig.getPackageName());
        // Only an event type exactly equal to EVENT_PAY is tagged pay; every other value, the
        // empty one included, is tagged login.
        String tag = TextUtils.equals(bean.getEventType(), "EVENT_PAY") ? "pay" : "login";
        RuntimeLogger.getInstance().appendLog(LogConfig.getAppId(),  "", tag + "&" + request.toJson().toString());
    }

    /**
     * Queues the click report and returns at once. The bean is read when the task runs, not when
     * it is queued, and any Throwable thrown there is logged rather than passed to the caller.
     */
    public static void trackClick(final OneTrackEventBean bean) {
        if (PatchProxy.proxy(new Object[]{bean}, null, changeQuickRedirect, true, 180, new Class[]{OneTrackEventBean.class}, Void.TYPE).isSupported) {
            return;
        }
        AppExecutors.getInstance().backgroundIO().execute(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 193, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                try {
                    HashMap<String, Object> paramsMap = convertEventBeanToMap(bean);
                    // Common keys are added after conversion, so game_sdk_ver and ac override bean
                    // fields of the same name.
                    addCommonParams(paramsMap);
                    paramsMap.put("data_type", "0");
                    OneTrackManager.getInstance().track("EVENT_CLICK", paramsMap);
                } catch (Throwable throwable) {
                    Logger.e(logTag, "trackClick error:" + Log.getStackTraceString(throwable));
                }
            }
        });
    }

    /**
     * Queues an app-open report built only from the client string and appInfo; nothing from a bean
     * is converted here.
     */
    public static void trackLive(final String client, final MiAppInfo appInfo) {
        if (PatchProxy.proxy(new Object[]{client, appInfo}, null, changeQuickRedirect, true, 179, new Class[]{String.class, MiAppInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        AppExecutors.getInstance().backgroundIO().execute(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 192, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                try {
                    HashMap<String, Object> paramsMap = new HashMap<>();
                    addCommonParams(paramsMap);
                    // With a null appInfo the three app keys are left out and client_detail falls
                    // back to unknown.
                    if (appInfo != null) {
                        paramsMap.put("dev_appid", appInfo.getAppId());
                        paramsMap.put("sdk_jar_version", appInfo.getSdkVerName());
                        paramsMap.put("game_version", appInfo.getAppVerName());
                    }
                    paramsMap.put("client", client);
                    paramsMap.put("client_detail", appInfo == null ? "unknown" : appInfo.getBizType());
                    // Set after addCommonParams so that this value replaces the xmsdk written
                    // there.
                    paramsMap.put("ac", "bid522");
                    paramsMap.put("data_type", "0");
                    OneTrackManager.getInstance().track("EVENT_OPEN", paramsMap);
                } catch (Exception e) {
                    Logger.e(logTag, "trackLive error:" + Log.getStackTraceString(e));
                }
            }
        });
    }

    /**
     * Queues a number report whose event name is the bean's own event type, falling back to
     * EVENT_PAY when that is empty. A monitor line is logged after sending.
     */
    public static void trackNum(final OneTrackNumBean bean) {
        if (PatchProxy.proxy(new Object[]{bean}, null, changeQuickRedirect, true, 178, new Class[]{OneTrackNumBean.class}, Void.TYPE).isSupported) {
            return;
        }
        AppExecutors.getInstance().backgroundIO().execute(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 191, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                try {
                    HashMap<String, Object> paramsMap = DataCollectFactory.convertNumBeanToMap(bean);
                    addCommonParams(paramsMap);
                    if (!TextUtils.isEmpty(bean.getEventType())) {
                        OneTrackManager.getInstance().track(bean.getEventType(), paramsMap);
                    } else {
                        OneTrackManager.getInstance().track("EVENT_PAY", paramsMap);
                    }
                    // Runs only when track returned normally, since any exception jumps straight
                    // to the catch.
                    logMonitorTag(bean);
                } catch (Throwable throwable) {
                    Logger.e(logTag, "trackNum error:" + Log.getStackTraceString(throwable));
                }
            }
        });
    }
}
