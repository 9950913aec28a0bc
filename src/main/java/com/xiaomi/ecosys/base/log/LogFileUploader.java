/*
 * Reads a log file written by RuntimeLogWriter, DES-decrypts it line by line and collects its
 * header values, the request descriptors, an event name and a kill reason, while appending the
 * lines to a body capped at LOG_MAX_SIZE. run then sends one LogRecord through uploadLog. It
 * deletes the file after a successful upload, or when the file's version line does not equal the
 * SDK version code; after a failed upload the file stays for a later run. RuntimeLogWriter calls
 * the static helpers parseRequest, resolveEventName, resolveKillReason and uploadLog on its own
 * queued lines. Every method first passes its arguments to PatchProxy.proxy and, when the result
 * is marked supported, returns that result instead of running its own body.
 */
package com.xiaomi.ecosys.base.log;

import android.os.Process;
import android.text.TextUtils;
import android.util.Base64;

import com.xiaomi.ecosys.base.Client;
import com.xiaomi.ecosys.base.utils.AESEncryption;
import com.xiaomi.ecosys.base.utils.URLBase64;
import com.xiaomi.gamecenter.sdk.robust.ChangeQuickRedirect;
import com.xiaomi.gamecenter.sdk.robust.PatchProxy;
import com.xiaomi.gamecenter.sdk.robust.PatchProxyResult;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.util.LinkedList;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class LogFileUploader implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Starts empty, and run only fills it from the first "uploadIndex=" line while it is still
     * empty, so a second run on the same instance keeps the earlier value.
     */
    private String uploadIndex = "";
    private String filePath = null;
    /**
     * Makes uploadLog label the record "file_log" instead of "runtime", and makes run append a
     * trailer to the body.
     */
    private boolean fromFile = false;

    public LogFileUploader(String path, boolean fromFile) {
        filePath = path;
        this.fromFile = fromFile;
    }

    /**
     * Only lines starting with "pay" or "login" are parsed, and the JSON is everything after the
     * first '&'. For example "pay&{\"type\":\"a\",\"num\":2}" gives type "a" and num 2; missing
     * keys become "" or 0. With no '&', indexOf gives -1, so the whole line goes to JSONObject,
     * which throws, and the method returns null.
     */
    public static ParsedRequest parseRequest(String line) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{line}, null, changeQuickRedirect, true, 159, new Class[]{String.class}, ParsedRequest.class);
        if (proxyResult.isSupported) {
            return (ParsedRequest) proxyResult.result;
        }

        if (line.startsWith("pay") || line.startsWith("login")) {
            int indexOfJson = line.indexOf("&") + 1;
            // A '&' as the last character leaves nothing to parse, so the method returns null.
            if (line.length() > indexOfJson) {
                String payJson = line.substring(indexOfJson);
                try {
                    JSONObject jSONObject = new JSONObject(payJson);
                    String type = jSONObject.optString("type");
                    String clientType = jSONObject.optString("client");
                    int num = jSONObject.optInt("num");
                    String appId = jSONObject.optString("appId");
                    String pkgName = jSONObject.optString("pkgName");
                    return new ParsedRequest(type, clientType, num, appId, pkgName);
                } catch (JSONException e) {
                    return null;
                }
            }
        }
        return null;
    }

    /**
     * Returns null if encrypting the OAID or the body throws, and uploadLog turns that null into a
     * false result. pid and tid come from the thread making the call, which is the uploading
     * thread rather than the thread that wrote the log.
     */
    public static LogRecord buildLogEntry(String fullLogTag, String logTag, String miniLogTag, String body, String killReason, String fuid, long logTime, String uploadIndex) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{fullLogTag, logTag, miniLogTag, body, killReason, fuid, Long.valueOf(logTime), uploadIndex}, null, changeQuickRedirect, true, 158,
                new Class[]{String.class, String.class, String.class, String.class, String.class, String.class, Long.TYPE, String.class}, LogRecord.class);
        if (proxyResult.isSupported) {
            return (LogRecord) proxyResult.result;
        }

        String oaid = Client.getOAID();

        // The OAID and the body are AES-ECB encrypted and then URL-safe Base64 encoded; an empty
        // value is stored as it is.
        if (!TextUtils.isEmpty(oaid)) {
            try {
                oaid = URLBase64.encode(AESEncryption.encryptAesEcb(oaid, "".getBytes("UTF-8")));
            } catch (Exception e) {
                return null;
            }
        }

        if (!TextUtils.isEmpty(body)) {
            try {
                body = URLBase64.encode(AESEncryption.encryptAesEcb(body, "".getBytes("UTF-8")));
            } catch (Exception e2) {
                return null;
            }
        }

        LogRecord.Builder builder = new LogRecord.Builder()
                .setFuid(fuid)
                .setDeviceId("")
                .setOaid(oaid)
                .setPid(Process.myPid())
                .setTid(Thread.currentThread().getId())
                .setFullLogTag(fullLogTag)
                .setLogTag(logTag)
                .setMiniLogTag(miniLogTag)
                .setBody(body)
                .setExtra("")
                .setKillReason(killReason)
                .setLogTime(logTime)
                .setUserAgent(Client.UA)
                .setSdkVersionCode(LogConfig.getSdkVersionCode())
                .setNetwork("WIFI")
                .setAppId(LogConfig.getAppId());
        // A null or empty uploadIndex is stored as "".
        return builder.setUploadIndex(!TextUtils.isEmpty(uploadIndex) ? uploadIndex : "").build();
    }

    // Maps a log line to the API call it belongs to and, for some calls, to its outcome.
    public static String resolveEventName(String event, String line) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{event, line}, null, changeQuickRedirect, true, 155, new Class[]{String.class, String.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // The first start marker that matches replaces any event carried over from earlier lines.
        // A line with no marker keeps the earlier event, and becomes "other" only when there is
        // none.
        if (TextUtils.isEmpty(line)) {
            return event;
        }
        if (line.contains("start_login")) {
            event = "login";
        } else if (line.contains("start_pay")) {
            event = "pay";
        } else if (line.contains("start_queryPurchases")) {
            event = "queryPurchases";
        } else if (line.contains("start_queryEnvironmentStatus")) {
            event = "queryEnvironmentStatus";
        } else if (line.contains("start_queryProducts")) {
            event = "queryProducts";
        } else if (line.contains("start_createPurchase")) {
            event = "createPurchase";
        } else if (line.contains("start_createPricePurchase")) {
            event = "createPricePurchase";
        } else if (line.contains("start_finishPurchase")) {
            event = "finishPurchase";
        } else if (line.contains("start_init")) {
            event = "gs_init";
        } else if (line.contains("start_unionLogin")) {
            event = "gs_unionLogin";
        } else if (line.contains("start_bindAccount")) {
            event = "gs_bindAccount";
        } else if (line.contains("start_unbindAccount")) {
            event = "gs_unbindAccount";
        } else if (line.contains("start_verifyLocalPlayer")) {
            event = "gs_verifyLocalPlayer";
        } else if (line.contains("start_reportRoleInfo")) {
            event = "gs_reportRoleInfo";
        } else if (line.contains("start_registerAnti")) {
            event = "gs_registerAnti";
        } else if (line.contains("start_checkDeviceRiskLevel")) {
            event = "security_checkDeviceRiskLevel";
        } else if (line.contains("start_checkAccountRiskLevel")) {
            event = "security_checkAccountRiskLevel";
        } else if (line.contains("start_faceDetect")) {
            event = "security_faceDetect";
        } else if (line.contains("start_messageVerify")) {
            event = "security_messageVerify";
        } else if (line.contains("requestSubscribeRemind")) {
            event = "requestSubscribeRemind";
        } else if (line.contains("cancelSubscribeRemind")) {
            event = "cancelSubscribeRemind";
        } else if (TextUtils.isEmpty(event)) {
            event = "other";
        }

        // The outcome suffix is added only when this line carries the result marker. For example,
        // a carried "queryProducts" plus a "result_fail_queryProducts" line gives
        // "queryProducts_fail"; on later lines that value no longer equals "queryProducts", so it
        // is kept without a second suffix.
        if (TextUtils.equals(event, "queryPurchases")) {
            if (line.contains("result_success_queryPurchases")) {
                return "queryPurchases_success";
            }
            if (line.contains("result_fail_queryPurchases")) {
                return "queryPurchases_fail";
            }
        } else if (TextUtils.equals(event, "queryEnvironmentStatus")) {
            if (line.contains("result_success_queryEnvironmentStatus")) {
                return "queryEnvironmentStatus_success";
            }
            if (line.contains("result_fail_queryEnvironmentStatus")) {
                return "queryEnvironmentStatus_fail";
            }
        } else if (TextUtils.equals(event, "queryProducts")) {
            if (line.contains("result_success_queryProducts")) {
                return "queryProducts_success";
            }
            if (line.contains("result_fail_queryProducts")) {
                return "queryProducts_fail";
            }
        } else if (TextUtils.equals(event, "createPurchase")) {
            if (line.contains("result_success_createPurchase")) {
                return "createPurchase_success";
            }
            if (line.contains("result_fail_createPurchase")) {
                return "createPurchase_fail";
            }
        } else if (TextUtils.equals(event, "createPricePurchase")) {
            if (line.contains("result_success_createPricePurchase")) {
                return "createPricePurchase_success";
            }
            if (line.contains("result_fail_createPricePurchase")) {
                return "createPricePurchase_fail";
            }
        } else if (TextUtils.equals(event, "finishPurchase")) {
            if (line.contains("result_success_finishPurchase")) {
                return "finishPurchase_success";
            }
            if (line.contains("result_fail_finishPurchase")) {
                return "finishPurchase_fail";
            }
        }
        return event;
    }

    /**
     * "binderDied:" is checked first, so it wins over "UIInterruptReport:", which counts only when
     * isConsiderMayKill is true. A line with neither marker gives "".
     */
    public static String resolveKillReason(String line, boolean isConsiderMayKill) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{line, new Byte(isConsiderMayKill ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 156,
                new Class[]{String.class, Boolean.TYPE}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }

        if (line.contains("binderDied:")) {
            return "killGame";
        } else if (isConsiderMayKill && line.contains("UIInterruptReport:")) {
            return "mayKillGame";
        } else {
            return "";
        }
    }

    /**
     * The type argument is always overwritten: "file_log" or "runtime", then "_" plus killReason,
     * then "_strTooLong". For example, from a file with killReason "killGame_3" and a body that is
     * too long, it becomes "file_log_killGame_3_strTooLong". That string fills the record's
     * kill-reason slot, and logTag fills the mini log tag.
     */
    public static boolean uploadLog(String content, List<ParsedRequest> requests, String logTag, String type, String killReason, String fuid, boolean isFromFile, boolean isLogTooLong, String uploadIndex) {
        Object[] args = {content, requests, logTag, type, killReason, fuid, new Byte(isFromFile ? (byte) 1 : (byte) 0), new Byte(isLogTooLong ? (byte) 1 : (byte) 0), uploadIndex};
        Class[] argTypes = {String.class, List.class, String.class, String.class, String.class, String.class, Boolean.TYPE, Boolean.TYPE, String.class};
        PatchProxyResult proxyResult = PatchProxy.proxy(args, null, changeQuickRedirect, true, 154, argTypes, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }

        boolean uploaded = true;
        // Newlines in the body become "&&", the same separator used when the body was assembled.
        String content2 = content.replaceAll("\n", "&&");
        if (isFromFile) {
            type = "file_log";
        } else {
            type = "runtime";
        }
        if (!TextUtils.isEmpty(killReason)) {
            if (TextUtils.isEmpty(type)) {
                type = killReason;
            } else {
                type = type + "_" + killReason;
            }
        }
        if (isLogTooLong) {
            type += "_strTooLong";
        }


        LogRecordBatch logbatch = new LogRecordBatch();
        LogRecord logEntry = buildLogEntry("", LogConfig.getLogTag(), logTag, content2, type, fuid, System.currentTimeMillis(), uploadIndex);
        if (logEntry == null) {
            return false;
        }
        logbatch.getRecords().add(logEntry);
        UploadResult uploadresult;
        // With no parsed requests the batch is sent as it is; otherwise the same records are
        // wrapped with the requests, the UA, the log tag and the fuid.
        if (requests == null || requests.size() <= 0) {
            uploadresult = LogClient.getInstance().upload(logbatch);
        } else {
            UploadConfig uploadConfig = new UploadConfig(requests, Client.UA, LogConfig.getLogTag());
            uploadConfig.setFuid(fuid);
            UploadRequest uploadrequest = new UploadRequest(logbatch.getRecords(), uploadConfig);
            uploadresult = LogClient.getInstance().upload(uploadrequest);
        }
        // Success means a non-null result whose status is OK; callers delete the log file only in
        // that case.
        if (uploadresult == null || uploadresult.getStatus() != NetworkSuccessStatus.OK) {
            uploaded = false;
        }
        return uploaded;
    }

    /**
     * Reverses RuntimeLogWriter.encrypt: Base64 NO_WRAP decoding, then DES with the same key
     * string. Any failure returns the input unchanged, so a line that is not encrypted still
     * reaches the parsing in run.
     */
    private String decrypt(String src) {

        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{src}, this, changeQuickRedirect, false, 157, new Class[]{String.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        try {
            String keyStr = "RuntimeLogWriter";
            DESKeySpec desKey = new DESKeySpec(keyStr.getBytes("UTF-8"));
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
            SecretKey key = keyFactory.generateSecret(desKey);

            byte[] bsrc = Base64.decode(src, Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, key);
            byte[] result = cipher.doFinal(bsrc);
            return new String(result);
        } catch (Exception e) {
            return src;
        }
    }

    @Override // java.lang.Runnable
    public void run() {

        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 153, new Class[0], Void.TYPE).isSupported) {

            // A missing or empty file is left in place and nothing is uploaded.
            File file = new File(filePath);
            if (file.exists()) {
                if (file.length() != 0) {
                    StringBuffer sb = new StringBuffer();
                    String logTag = "";
                    List<ParsedRequest> requests = null;
                    String versionCode = "";
                    boolean isLogTooLong = false;
                    String killReason = "";
                    String fuid = "";
                    String type = "";
                    String lineUploadIndex = "";

                    String line;
                    LineNumberReader lineNumberReader = null;
                    FileInputStream fis = null;
                    try {
                        fis = new FileInputStream(filePath);
                        lineNumberReader = new LineNumberReader(new InputStreamReader(fis));
                        line = lineNumberReader.readLine();


                        requests = new LinkedList<>();

                        versionCode = "";
                        logTag = "";
                        killReason = "";
                        fuid = "";
                        type = "";
                        lineUploadIndex = "";


                        // Reading stops at end of file, or once the body has reached the size
                        // limit; lines after that are never read.
                        while (line != null && !isLogTooLong) {
                            line = decrypt(line);
                            // Only the first line starting with the SDK version code is kept, and
                            // that line must later equal the code exactly.
                            if (TextUtils.isEmpty(versionCode) && line.startsWith(LogConfig.getSdkVersionCode())) {
                                versionCode = line;
                            }
                            ParsedRequest request = parseRequest(line);
                            if (request != null) {
                                requests.add(request);
                            }
                            if (TextUtils.isEmpty(uploadIndex) && line.startsWith("uploadIndex=")) {
                                uploadIndex = line.replace("uploadIndex=", "");
                            }
                            // Each header value is taken only from its first matching line; the
                            // writer repeats the fuid line before every log line.
                            if (TextUtils.isEmpty(fuid) && line.startsWith("fuid:")) {
                                fuid = line.replace("fuid:", "");
                            }
                            if (TextUtils.isEmpty(type) && line.startsWith("type=")) {
                                type = line.replace("type=", "");
                            }
                            if (TextUtils.isEmpty(lineUploadIndex) && line.startsWith("")) {
                                lineUploadIndex = line.replace("", "");
                            }
                            // The size is checked before appending, so the body can exceed
                            // LOG_MAX_SIZE by one line plus "&&". The line that finds the limit is
                            // dropped.
                            if (sb.length() < RuntimeLogWriter.LOG_MAX_SIZE) {
                                sb.append(line).append("&&");
                            } else {
                                isLogTooLong = true;
                            }

                            // logTag carries the event from line to line, as resolveEventName
                            // expects.
                            logTag = resolveEventName(logTag, line);

                            // Lines without a reason keep the one found; a later binder death still gives killGame.
                            String lineKillReason = resolveKillReason(line, TextUtils.isEmpty(killReason));
                            if (!TextUtils.isEmpty(lineKillReason)) {
                                killReason = lineKillReason;
                            }

                            line = lineNumberReader.readLine();
                        }
                    } catch (IOException e) {
                        // keep whatever was read before the failure
                    } finally {
                            try {
                                if (lineNumberReader != null) {
                                    lineNumberReader.close();
                                }
                                if (fis != null) {
                                    fis.close();
                                }
                            } catch (IOException e) {
                            }
                    }


                    // A file from another SDK version, or one without a version line, is deleted
                    // without being uploaded.
                    if (!TextUtils.equals(versionCode, LogConfig.getSdkVersionCode())) {
                        file.delete();
                    } else {


                        // The upload index is appended to the kill reason. For example, "killGame"
                        // with index "3" gives "killGame_3", and no kill reason gives just "3".
                        if (!TextUtils.isEmpty(uploadIndex)) {
                            if (TextUtils.isEmpty(killReason)) {
                                killReason = uploadIndex;
                            } else {
                                killReason += "_" + uploadIndex;
                            }
                        }
                        if (!TextUtils.isEmpty(sb)) {
                            String line2;
                            if (this.fromFile) {
                                // The trailer is appended after reading stops, so it is not
                                // counted against the size limit.
                                sb.append("this log come form file");
                            }
                            line2 = sb.toString();
                            // The too-long marker is dropped when the final event is
                            // "PayResultSucceed".
                            boolean isLogTooLongEnd = isLogTooLong && !TextUtils.equals("PayResultSucceed", logTag);
                            // This override applies only to the upload; the kill-reason suffix
                            // above was already built with the earlier index.
                            if (!TextUtils.isEmpty(lineUploadIndex)) {
                                uploadIndex = lineUploadIndex;
                            }
                            // On failure the method returns here and leaves the file for another
                            // attempt.
                            if (!uploadLog(line2, requests, logTag, type, killReason, fuid, this.fromFile, isLogTooLongEnd, uploadIndex)) {
                                return;
                            }
                        }
                        file.delete();
                    }
                }
            }
        }
    }
}
