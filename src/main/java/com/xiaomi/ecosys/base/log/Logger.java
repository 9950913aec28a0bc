/*
 * Static logging front end. d and i write to logcat only after setLog(true), while e always does,
 * and all three also pass a timestamped line to RuntimeLogger. The log tag passed along is empty,
 * so RuntimeLogger queues each line to every open writer rather than to one.
 */
package com.xiaomi.ecosys.base.log;

import android.text.TextUtils;
import android.util.Log;

import com.xiaomi.ecosys.base.utils.DebugUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Logger {
    public static String DEF_TAG = "MiEsSDK";

    private static boolean logToLogcat = false;
    /**
     * Lines take the form "time:tag:error:message", e.g. "09:05:03:007:MiEsSDK::done", since every
     * caller here passes an empty error. Empty or null messages are dropped before any formatting.
     */
    private static void addRuntimeLog(String tag, String error, String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss:SSS", Locale.getDefault());
        String timeStamp = sdf.format(new Date());
        RuntimeLogger.getInstance().appendLog(LogConfig.getAppId(), "", timeStamp+":"+tag+":"+error+":"+message);
    }
    public static void setLog(boolean logToLogcat) {
        Logger.logToLogcat = logToLogcat;
    }

    public static void d(String message) {
        d(DEF_TAG, message);
    }

    public static void d(String tag, String message) {
        if (logToLogcat) {
            Log.d(tag, message);
        }
        addRuntimeLog(tag, "", message);
    }

    public static void e(String message) {
        e(DEF_TAG, message);
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
        addRuntimeLog(tag, "", message);
    }

    /**
     * Joins the first numLines trace lines with no separator between them, and numLines below 1
     * counts as 1. Example: numLines 2 on "E: boom\n\tat A.b(A.java:1)\n..." gives "E: boom\tat
     * A.b(A.java:1)". A null throwable gives "", and an empty trace falls back to getMessage.
     */
    public static String getErrTraceTopLines(Throwable th, int numLines) {
        if (th == null) return "";
        if (numLines <= 0) numLines = 1;
        String errStackTrace = Log.getStackTraceString(th);
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(errStackTrace)) {
            String[] errTraceLines = errStackTrace.split("\n");
            int len = Math.min(numLines, errTraceLines.length);
            if (len > 0) {
                for (int i = 0; i < len; ++i) {
                    sb.append(errTraceLines[i]);
                }
            } else {
                sb.append(errStackTrace);
            }
        } else {
            sb.append(th.getMessage());
        }
        return sb.toString();
    }

    public static String getStackTraceString(Throwable th) {
        return Log.getStackTraceString(th);
    }

    public static void i(String message) {
        i(DEF_TAG, message);
    }

    public static void i(String tag, String message) {
        if (logToLogcat) {
            Log.i(tag, message);
        }
        addRuntimeLog(tag, "", message);
    }

    public static boolean isLogEnabled() {
        return DebugUtils.isLogEnabled();
    }

    public static boolean isTestEnv() {
        return DebugUtils.isTestEnv();
    }
}
