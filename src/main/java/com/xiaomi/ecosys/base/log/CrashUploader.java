/*
 * Runs as a task that records one uncaught crash and reports it. run joins a header, the thread
 * name and each stack-trace line into one "&&"-separated record and appends it to a shared crash
 * file. It then uploads the whole file as a single crash entry, tagged by where the trace points.
 * The file is deleted only after an OK upload, so earlier records stay and are sent again with the
 * next crash. The static flag uploadCrashConfig gates the whole run.
 */
package com.xiaomi.ecosys.base.log;

import android.text.TextUtils;
import android.util.Log;

import com.xiaomi.ecosys.base.statistics.DataCollectFactory;
import com.xiaomi.ecosys.base.statistics.OneTrackNumBean;
import com.xiaomi.ecosys.base.utils.IOData;

import java.io.File;

public class CrashUploader implements Runnable {
    public static final String LOG_FILE_NAME = "iapCrashLog";
    private final Thread thread;
    private final Throwable throwable;
    private final String header;
    private final StringBuilder content = new StringBuilder();
    private final String filePath;
    private final String gameVersion;
    /**
     * Public static switch read at the start of run; false makes run return before anything is
     * written or sent.
     */
    public static boolean uploadCrashConfig = true;

    public CrashUploader(String filePath, String header, String gameVersion, Thread thread, Throwable throwable) {
        // Fixed file name under the given directory, e.g. "/data/cache" becomes
        // "/data/cache/iapCrashLog", so every crash goes into the same file.
        this.filePath = filePath + File.separator + LOG_FILE_NAME;
        this.thread = thread;
        this.throwable = throwable;
        this.gameVersion = gameVersion;
        this.header = header;
    }

    @Override
    public void run() {
        if (!uploadCrashConfig) {
            return;
        }
        content.append(header).append("&&");
        content.append("Thread: ").append(thread.getName()).append("&&");
        String throwableStr = Log.getStackTraceString(throwable);
        String firstLine = "";
        boolean isSdkRelated = false;
        if (!TextUtils.isEmpty(throwableStr)) {
            // Checked on the full trace, not just the first line, so a match in any frame counts.
            isSdkRelated = isSDKRelated(throwableStr);
            String[] lines = throwableStr.split("\n");
            if (lines.length > 0) {
                // Used as the first argument of the log entry; it stays "" when the trace string
                // is empty.
                firstLine = lines[0];
            }

            for (String line : lines) {
                content.append(line).append("&&");
            }
        }
        // Append to the crash file, then upload its whole content
        IOData.saveDataTofile(filePath, content.toString(), true);
        // The full file is read back rather than just content, which is what makes records from
        // failed uploads go out again.
        String crashLog = IOData.getFileContent(filePath);

        // Example: a trace containing none of the three prefixes checked by isSDKRelated yields
        // "Game".
        final String source = isSdkRelated ? "IAP_SDK" : "Game";
        DataCollectFactory.trackNum(new OneTrackNumBean()
                .num(13006)
                .gameSdkVer(gameVersion)
                .step(source));
        LogRecord logRecord = LogFileUploader.buildLogEntry(firstLine, "newEcoApm",
                "crash", crashLog, "GameVersion:"+gameVersion,
                LogConfig.getFuid().toString(), System.currentTimeMillis(), source);
        LogRecordBatch logRecordBatch = new LogRecordBatch();
        logRecordBatch.getRecords().add(logRecord);
        UploadResult uploadResult = LogClient.getInstance().upload(logRecordBatch, 3000);
        // A null result or any non-OK status leaves the file in place, so the next crash appends
        // to it and resends everything.
        if (uploadResult != null && uploadResult.getStatus() == NetworkSuccessStatus.OK) {
            new File(filePath).delete();
            Logger.i(Logger.DEF_TAG, "upload succeed");
        }else{
            Logger.e(Logger.DEF_TAG, "upload failed");
        }
    }

    private boolean isSDKRelated(String stackTrace) {
        return stackTrace.contains("com.xiaomi.gamecenter.sdk")
                || stackTrace.contains("com.xiaomi.gamecenter.service.sdk")
                || stackTrace.contains("com.xiaomi.ecosys");
    }
}
