// Stand-in for the log-upload client of the Xiaomi SDK (com.xiaomi.ecosys), which the Maven registry doesn't serve and the partial copy lacks: called members only; there is no log server, so nothing is uploaded.
package com.xiaomi.ecosys.base.log;

public final class LogClient {
    private static final LogClient INSTANCE = new LogClient();

    private LogClient() {
    }

    public static LogClient getInstance() {
        return INSTANCE;
    }

    public UploadResult upload(LogRecordBatch batch) {
        return new UploadResult(NetworkSuccessStatus.FAILED);
    }

    public UploadResult upload(LogRecordBatch batch, int timeoutMs) {
        return new UploadResult(NetworkSuccessStatus.FAILED);
    }

    public UploadResult upload(UploadRequest request) {
        return new UploadResult(NetworkSuccessStatus.FAILED);
    }
}
