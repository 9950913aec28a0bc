/*
 * Installed as the default uncaught-exception handler, it processes each uncaught throwable on the
 * network executor. There it logs the stack trace, counts crashes per MD5 of that trace in a JSON
 * file under the cache directory, and runs a CrashUploader for the first ten occurrences of each.
 * The counter file is deleted once more than a day has passed since the time stored in the
 * "iap_sdk_log" preferences, and the "iapCrashLog" file is dropped past 50 KB. The crashing thread
 * waits up to one second on a latch that the worker counts down, cancels the worker, then passes
 * the throwable to the handler that was installed before.
 */
package com.xiaomi.ecosys.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.xiaomi.ecosys.base.log.CrashUploader;
import com.xiaomi.ecosys.base.log.Logger;
import com.xiaomi.ecosys.base.log.RuntimeLogger;
import com.xiaomi.ecosys.base.thread.AppExecutors;
import com.xiaomi.ecosys.base.utils.IOData;
import com.xiaomi.ecosys.base.utils.MD5;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 注册线程crash监听
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {


    /**
     * Source of the cache directory, the "iap_sdk_log" preferences and the version name passed to
     * the uploader.
     */
    private final Context context;

    /**
     * Handler found before this one was installed; it may be null, and it is called last for every
     * crash.
     */
    private final Thread.UncaughtExceptionHandler defaultHandler;

    /**
     * Created once with count one, so only the first crash handled by this instance waits on it.
     * The worker counts it down and then sets it to null, and volatile makes that null visible to
     * the crashing thread.
     */
    private volatile CountDownLatch crashLatch = null;

    /**
     * 初始化,注册Context对象, 保存之前的UncaughtException处理器
     *
     * @param thread pre handler.
     */
    public CrashHandler(Context context, Thread.UncaughtExceptionHandler thread) {
        this.context = context;
        defaultHandler = thread;
        crashLatch = new CountDownLatch(1);
    }

    /**
     * Rebuilds the counter map from the saved JSON. Malformed text or a non-integer value throws
     * JSONException, which lands in the worker's catch, so that crash is neither uploaded nor
     * counted.
     */
    private Map<String, Integer> jsonToMap(String jsonObjectStr) throws JSONException {
        JSONObject jsonObject = new JSONObject(jsonObjectStr);
        Map<String, Integer> map = new HashMap<>();
        Iterator<String> it = jsonObject.keys();
        while (it.hasNext()) {
            String key = it.next();
            map.put(key, jsonObject.getInt(key));
        }
        return map;
    }

    /**
     * Inverse of jsonToMap: each hash key maps to its count as a JSON number.
     */
    private String mapToJson(Map<String, Integer> map) {
        JSONObject obj = new JSONObject(map);
        return obj.toString();
    }

    @Override
    public void uncaughtException(final Thread thread, final Throwable throwable) {

        // On OutOfMemoryError the runtime log files are cleared before any other work is
        // scheduled.
        if (throwable instanceof OutOfMemoryError) {
            RuntimeLogger.getInstance().clearAllFiles();
        }

        // All file and upload work runs on this executor; the crashing thread only waits for it
        // below.
        final Future<?> future = AppExecutors.getInstance().networkIO().submit(new Runnable() {

            @Override
            public void run() {
                String trace = Log.getStackTraceString(throwable);
                Logger.e(Logger.DEF_TAG, trace);
                // The key is the MD5 of the full trace text, so only identical traces share a
                // counter; the same exception with a different message gets its own count.
                String threadName = MD5.getMD5(trace);
                //按堆栈的MD5对同类crash计数,超过次数后不再上报
                String path = context.getApplicationContext().getCacheDir() + File.separator + "crashTypeCounter";
                // The cache directory itself, which holds "iapCrashLog" and is handed to
                // CrashUploader as its log path.
                String logpath = context.getApplicationContext().getCacheDir() + "";
                SharedPreferences spf = context.getSharedPreferences("iap_sdk_log", Context.MODE_PRIVATE);
                try {
                    String verCode = Client.getVersionName(context);
                    //超过一天清除计数文件
                    if (spf.contains("time")) {
                        long mastTime = spf.getLong("time", 0);
                        // The limit is 24*3600*1000 = 86,400,000 ms. If the stored time is 25
                        // hours old, the file is deleted and the time reset, so every hash starts
                        // again at 1.
                        if (System.currentTimeMillis() - mastTime > 24 * 3600 * 1000) {
                            //删除文件 标记事件
                            File file = new File(path);
                            file.delete();
                            SharedPreferences.Editor editor = spf.edit();
                            editor.putLong("time", System.currentTimeMillis());
                            editor.apply();
                        }
                        //crash log file max size-50kb
                        File fileCrash = new File(logpath + File.separator + "iapCrashLog");
                        if (fileCrash.isFile() && fileCrash.exists()) {
                            // 50*1024 = 51,200 bytes; this check runs only when a time was already
                            // stored, not on the first recorded crash.
                            if (fileCrash.length() > 50 * 1024) {
                                fileCrash.delete();
                            }
                        }
                    } else {
                        //记录当前时间
                        SharedPreferences.Editor editor = spf.edit();
                        editor.putLong("time", System.currentTimeMillis());
                        editor.apply();
                    }
                    // A hash missing from the file, or a missing file, gives a count of 1.
                    int crashTime = 1;
                    Map<String, Integer> counterMap;
                    File f = new File(path);
                    if (f.isFile() && f.exists()) {
                        String crashTypeCounter = IOData.getFileContent(path);
                        counterMap = jsonToMap(crashTypeCounter);
                        Integer count = counterMap.get(threadName);
                        if (count != null) {
                            crashTime = count + 1;
                        }
                    } else {
                        counterMap = new HashMap<>();
                    }

                    counterMap.put(threadName, crashTime);
                    // Counts 1 through 10 are uploaded; from the 11th on, only the counter grows,
                    // and it is saved either way.
                    if (crashTime <= 10) {
                        SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd-HH:mm:ss:SSS", Locale.getDefault());
                        CrashUploader crashReport = new CrashUploader(logpath, dateFormatter.format(new Date()), verCode, thread,
                                throwable);
                        // Runs synchronously on this worker, so the upload must finish within the
                        // one-second wait to complete before cancellation.
                        crashReport.run();
                    }
                    String content = mapToJson(counterMap);
                    IOData.saveDataTofile(path, content, false);
                    Logger.d(Logger.DEF_TAG, "initCrashReport: crashTime " + counterMap.get(threadName));

                } catch (Throwable e1) {
                    try {
                        Logger.e(Logger.DEF_TAG, Logger.getStackTraceString(e1));
                    } finally {
                        if (crashLatch != null) {
                            crashLatch.countDown();
                            crashLatch = null;
                        }
                    }
                } finally {
                    if (crashLatch != null) {
                        crashLatch.countDown();
                        crashLatch = null;
                    }
                }
            }
        });
        // Waits at most 1000 ms; when the worker already finished, the latch is null and this is
        // skipped.
        if (crashLatch != null && crashLatch.getCount() != 0) {
            try {
                crashLatch.await(1 * 1000, TimeUnit.MILLISECONDS);
            } catch (InterruptedException ignored) {
            }
        }
        // Interrupts the worker if it is still running, so slow uploads are abandoned after the
        // timeout.
        future.cancel(true);

        // Chained last so the earlier handler sees every crash after this handler's work.
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, throwable);
        }
    }

}
