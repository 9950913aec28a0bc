/*
 * Takes log lines through enqueueLine and, in run, writes them DES-encrypted to filePath one per
 * line, after a header of upload index, timestamp and the plain SDK version code;
 * LogFileUploader.run parses this same layout. While writing, it builds an in-memory body capped
 * at LOG_MAX_SIZE and derives the event, kill reason and requests with LogFileUploader's helpers.
 * Once finish() has been called and the queue is empty, or the size limit is reached, run either
 * hands the body to the upload executor or, when upload is disabled, deletes the file. The
 * executor deletes the file only after a successful upload, so a file left after a failed upload
 * stays on disk.
 */
package com.xiaomi.ecosys.base.log;

import android.text.TextUtils;
import android.util.Base64;

import com.xiaomi.gamecenter.sdk.robust.ChangeQuickRedirect;
import com.xiaomi.gamecenter.sdk.robust.PatchProxy;
import com.xiaomi.gamecenter.sdk.robust.PatchProxyResult;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class RuntimeLogWriter implements Runnable {
    /**
     * The limit is measured in characters of the body, not bytes in the file, and LogFileUploader
     * uses the same limit.
     */
    static final int LOG_MAX_SIZE = 1024 * 1024 * 4;

    public static ChangeQuickRedirect changeQuickRedirect;
    public String getFilePath()
    {
        return this.filePath;
    }
    private String filePath;

    private String uploadIndex;

    private String logTag;

    /**
     * The queue is unbounded; run is the only consumer shown.
     */
    private LinkedBlockingQueue<String> queue = new LinkedBlockingQueue<String>();

    /**
     * Set by finish(); run stops only once this is true and the queue is also empty.
     */
    private boolean finished = false;

    public RuntimeLogWriter(String filePath, String uploadIndex, String Tag) {
        this.filePath = filePath;
        this.uploadIndex = uploadIndex;
        this.logTag = Tag;
    }

    public void enqueueLine(String line) {
        if (PatchProxy.proxy(new Object[]{line}, this, changeQuickRedirect, false, 129, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // single lines are cut to 1024 characters
        if (line.length() > 1024) {
            line = line.substring(0, 1024);
        }
        queue.offer(line);
    }

    public void finish() {
        this.finished = true;
    }

    /**
     * The existence check and createNewFile use the filePath field, while the writer opens the
     * path argument; every call here passes filePath. The file is reopened in append mode for each
     * line, and IOExceptions are swallowed, so a failed write only loses that line.
     */
    private void appendTo(String path, String line) {
        FileWriter writer = null;
        try {
            if (PatchProxy.proxy(new Object[]{path, line}, this, changeQuickRedirect, false, 131, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
                return;
            }
            File file = new File(filePath);
            if (!file.exists()) {
                file.createNewFile();
            }
            writer = new FileWriter(path, true);
            writer.write(line);
        } catch (IOException e) {

        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e) {
                }
            }
        }
    }
    private void deleteFile(){
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 132, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        File file = new File(filePath);
        file.delete();
    }
    /**
     * Base64 NO_WRAP keeps each encrypted line on a single line for the reader's readLine. If
     * encryption throws, the plain text is written, and LogFileUploader.decrypt returns lines it
     * cannot decrypt unchanged.
     */
    private String encrypt(String src){
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{src}, this, changeQuickRedirect, false, 133, new Class[]{String.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        try {
            String keyStr = "RuntimeLogWriter";
            DESKeySpec desKey = new DESKeySpec(keyStr.getBytes("UTF-8"));
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
            SecretKey key = keyFactory.generateSecret(desKey);
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            byte[] result = cipher.doFinal(src.getBytes("UTF-8"));
            return  Base64.encodeToString(result, Base64.NO_WRAP);
        } catch (Exception e) {
            return src;
        }
    }


    @Override
    public void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 130, new Class[0], Void.TYPE).isSupported) {
        }
        else{
            StringBuilder s = new StringBuilder();
            String logTime = new SimpleDateFormat("", Locale.getDefault()).format(new Date());
            String oldLine = "uploadIndex=" + uploadIndex;
            // The header order is upload index, time, then version code. The version code is
            // written unencrypted so the reader can compare it directly.
            appendTo(this.filePath, encrypt(oldLine) + "\n");
            appendTo(this.filePath, encrypt(logTime) + "\n");
            appendTo(this.filePath, LogConfig.getSdkVersionCode() + "\n");
            // The in-memory body begins with the first two header values but leaves out the
            // version code.
            s.append(oldLine).append("&&");
            s.append(logTime).append("&&");

            String event = "";

            String killReason = "";
            List<ParsedRequest> requests = new LinkedList<ParsedRequest>();
            boolean logTooLong = false;
            String lineUploadIndex = "";
            while (true) {
                if (finished && queue.size() == 0 || logTooLong) {
                    break;
                }
                String line = null;
                try {
                    // The 100 ms timeout lets the loop recheck finished. An interrupt leaves line
                    // null, and the loop simply continues.
                    line = queue.poll(100, TimeUnit.MILLISECONDS);
                } catch (InterruptedException e) {
                }
                if (TextUtils.isEmpty(line)) {
                    continue;
                }

                ParsedRequest request = LogFileUploader.parseRequest(line);
                if (request != null) {
                    requests.add(request);
                }
                if (TextUtils.isEmpty(lineUploadIndex)) {
                    if (line.contains("")) {
                        lineUploadIndex = line.substring(line.indexOf("") + 10);
                        appendTo(this.filePath, encrypt("" + lineUploadIndex) + "\n");
                    }
                }

                if (s.length() < LOG_MAX_SIZE) {
                    // A fuid line is written before every log line; the reader keeps only the
                    // first one.
                    appendTo(this.filePath, encrypt("fuid:" + LogConfig.getFuid()) + "\n");
                    appendTo(this.filePath, encrypt(line) + "\n");
                    s.append(line).append("&&");
                } else {
                    // Once the limit is reached, the current line is dropped and the loop exits at
                    // its next check, leaving any lines still queued unwritten.
                    logTooLong = true;
                }

                event = LogFileUploader.resolveEventName(event, line);

                // The first kill reason found is kept. Because false is passed, only "killGame"
                // can appear here, never "mayKillGame".
                if (TextUtils.isEmpty(killReason)) {
                    killReason = LogFileUploader.resolveKillReason(line, false);
                }
            }

            if (!TextUtils.isEmpty(uploadIndex)) {
                if (TextUtils.isEmpty(killReason)) {
                    killReason = uploadIndex;
                } else {
                    killReason += "_" + uploadIndex;
                }
            }
            final String finalKillReason = killReason;
            if (RuntimeLogger.getInstance().isEnabledUpload()) {
                final String body = s.toString();
                // The too-long marker is dropped when the final event is "Login_succeed".
                final boolean tooLongEnd = logTooLong && !TextUtils.equals("Login_succeed", event);
                if (!TextUtils.isEmpty(body)) {
                    if (!TextUtils.isEmpty(lineUploadIndex)) {
                        uploadIndex = lineUploadIndex;
                    }
                    final String finalEvent = event;
                    // The upload runs on the shared executor, so run returns without waiting for
                    // it.
                    RuntimeLogger.getInstance().getUploadExecutor().execute(new Runnable() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void run() {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 135, new Class[0], Void.TYPE).isSupported) {
                                return;
                            }
                            if(LogFileUploader.uploadLog( body, requests, finalEvent, RuntimeLogWriter.this.logTag, finalKillReason, Long.toString(LogConfig.getFuid()), false, tooLongEnd, uploadIndex)) {
                                deleteFile();
                            }
                        }
                    });
                }
            } 
            else 
            {
                // With upload disabled, the file is removed without being sent.
                deleteFile();
            }

        }
    }

}
