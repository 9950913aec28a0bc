/*
 * Singleton that manages runtime log files, one folder per app and tag under the cache directory,
 * and later uploads or removes them. init sets the root and must run before start. start creates a
 * RuntimeLogWriter with a random file name, caches it under "appId/logTag" and runs it on a cached
 * thread pool. appendLog queues lines to those writers, and logEnd finishes and drops one.
 * notifyUpload scans every file under the root on a one-thread executor, skips files of cached
 * writers, and hands older files beyond MAX_UPLOAD_SIZE to deletion.
 */
package com.xiaomi.ecosys.base.log;

import android.content.Context;
import android.text.TextUtils;

import com.xiaomi.ecosys.base.utils.MD5;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RuntimeLogger {
    public static final String TAG = "RuntimeLogger";
    private static final RuntimeLogger instance = new RuntimeLogger();
    private String logRoot;
    private final ExecutorService cachedExecutor;
    private final ExecutorService uploadExecutor;
    /**
     * Insertion-ordered, so the entry evicted by removeEldestEntry is the earliest-started writer
     * still cached.
     */
    private Map<String, RuntimeLogWriter> logWriters;
    private boolean uploadEnabled;
    public static final int MAX_LOG_WRITER_SIZE = 10;
    public static final int MAX_UPLOAD_SIZE = 100;

    private RuntimeLogger() {
        cachedExecutor = Executors.newCachedThreadPool();
        uploadExecutor = Executors.newFixedThreadPool(1);
        // Keeps at most MAX_LOG_WRITER_SIZE writers, finishing the eldest one when exceeded
        logWriters = Collections.synchronizedMap(new LinkedHashMap<String, RuntimeLogWriter>(){
            @Override
            public boolean removeEldestEntry(Map.Entry<String, RuntimeLogWriter> eldest) {
                // Example: an eleventh put makes size 11, so the eldest writer is finished and
                // dropped, leaving 10.
                if (size() > MAX_LOG_WRITER_SIZE) {
                    RuntimeLogWriter writer = eldest.getValue();
                    writer.finish();
                    return true;
                }
                return false;
            }
        });
        uploadEnabled = true;
    }

    /**
     * Recursively collects plain files, never directories, under path, newest first by
     * lastModified. An empty path or a non-directory gives null, and an empty folder gives an
     * empty list. Each recursion level sorts, but the top-level sort orders the combined set.
     */
    private List<File> folderList(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        File file = new File(path);
        if (!file.isDirectory()) {
            return null;
        }
        File[] files = file.listFiles();
        List<File> result = new ArrayList<>();
        if (files != null && files.length > 0) {
            for (File f : files) {
                if(f.isDirectory()) {
                    List<File> files2 = folderList(f.getAbsolutePath());
                    if (files2 == null || files2.size() <= 0) continue;
                    result.addAll(files2);
                } else {
                    result.add(f);
                }
            }

            Collections.sort(result, new Comparator<File>() {
                @Override
                public int compare(File lhs, File rhs) {
                    // A positive difference means lhs is newer, so it sorts first; returning only
                    // the sign avoids casting a long difference to int.
                    long diff = lhs.lastModified() - rhs.lastModified();
                    if (diff > 0) {
                        return -1;
                    } else if (diff == 0) {
                        return 0;
                    } else {
                        return 1;
                    }
                }
            });
        }
        return result;
    }

    private String genFilePath(String appId, String logTag) {
        // Yields root/appId/logTag/<MD5 of a random UUID>.log, so each start gets a fresh file
        // even for the same app and tag.
        return getBaseFolder(appId, logTag) + File.separator + getRandomIndex() + ".log";
    }

    private String getBaseFolder(String appId, String logTag) {
        String folderName = logRoot + File.separator + appId + File.separator + logTag;
        File folder = new File(folderName);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        return folderName;
    }

    private String getCacheKey(String appId, String logTag) {
        return appId + File.separator + logTag;
    }

    public static RuntimeLogger getInstance() {
        return instance;
    }

    private RuntimeLogWriter getLogWriter(String appId, String logTag) {
        return logWriters.get(getCacheKey(appId, logTag));
    }

    private static String getRandomIndex() {
        return MD5.getMD5_16(UUID.randomUUID().toString().getBytes());
    }

    /**
     * An empty appId or logTag sends the line to every cached writer, which is the path Logger
     * always takes; exceptions there are swallowed. Otherwise only the writer for that pair gets
     * it, and a pair with no started writer drops the line.
     */
    public void appendLog(String appId, String logTag, String logLine) {
        if(!uploadEnabled) {
            return;
        }
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(logTag)) {
            try {
                for (RuntimeLogWriter writer : logWriters.values()) {
                    writer.enqueueLine(logLine);
                }
            } catch (Exception e) {
            }
            return;
        }
        RuntimeLogWriter writer = getLogWriter(appId, logTag);
        if (writer != null) {
            writer.enqueueLine(logLine);
        }
    }

    /**
     * Deletes each file found by folderList and then tries the root itself; any error is ignored.
     */
    public void clearAllFiles() {
        try {
            File file = new File(logRoot);
            if (file.exists()) {
                List<File> files = folderList(logRoot);
                if (files != null) {
                    for (File f : files) {
                        f.delete();
                    }
                }
                file.delete();
            }
        } catch (Throwable th) {
        }
    }

    public ExecutorService getUploadExecutor() {
        return uploadExecutor;
    }

    public void init(Context context) {
        logRoot = context.getCacheDir() + File.separator + "runtime";
    }

    public boolean isEnabledUpload() {
        return uploadEnabled;
    }
    /**
     * Finishing before removal matters, because remove does not go through removeEldestEntry and
     * so would not call finish on this writer.
     */
    public void logEnd(String appId, String logTag) {
        RuntimeLogWriter writer = getLogWriter(appId, logTag);
        if (writer != null) {
            writer.finish();
            logWriters.remove(getCacheKey(appId, logTag));
        }
    }

    public void notifyUpload(final boolean isUploadEnabled) {
        // Set before scheduling so that both the scan and later appendLog and start calls see the
        // new value.
        uploadEnabled = isUploadEnabled;
        uploadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                int idx = 0;
                List<File> logFileList = folderList(logRoot);
                if (logFileList != null) {
                    for (File f : logFileList) {
                        // Read again for each file, so disabling during a scan sends the remaining
                        // files to deletion.
                        if (uploadEnabled) {
                            boolean isActiveWriter = false;

                            //找到本次日志写入的文件
                            for (RuntimeLogWriter writer : logWriters.values()) {
                                if (TextUtils.equals(writer.getFilePath(), f.getAbsolutePath())) {
                                    isActiveWriter = true;
                                    break;
                                }
                            }
                            if (isActiveWriter) {
                                continue;
                            }
                            if (!isActiveWriter) {
                                // Files arrive newest first, so the 100 newest inactive files are
                                // uploaded and older ones fall through. On this one-thread
                                // executor the queued uploaders run only after the scan returns.
                                if (idx < MAX_UPLOAD_SIZE) {
                                    ++idx;
                                    uploadExecutor.execute(new LogFileUploader(f.getAbsolutePath(), true));
                                    continue;
                                }
                            }
                        }
                        // Files not handed to an uploader are deleted; active writers' files are kept
                        f.delete();
                    }
                }
            }
        });
    }

    public void start(String appId, String logTag, String header) {
        if(!uploadEnabled) {
            return;
        }
        // A second start for the same app and tag gets a new file, and its put replaces the cached
        // writer under the same key.
        String filePath = genFilePath(appId, logTag);
        //记录日志
        RuntimeLogWriter writer = new RuntimeLogWriter(filePath, header, logTag);
        //放进缓存池
        logWriters.put(getCacheKey(appId, logTag), writer);
        // Each writer runs on its own thread from the cached pool, so start returns at once.
        cachedExecutor.execute(writer);
    }
}
