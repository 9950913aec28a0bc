// Stand-in for the log-upload client of the Xiaomi SDK (com.xiaomi.ecosys), which the Maven registry doesn't serve and the partial copy lacks: called members only; there is no log server, so nothing is uploaded.
package com.xiaomi.ecosys.base.log;

import java.util.LinkedHashMap;
import java.util.Map;

public class LogRecord {
    public final Map<String, Object> fields;

    private LogRecord(Map<String, Object> fields) {
        this.fields = fields;
    }

    public static class Builder {
        private final Map<String, Object> f = new LinkedHashMap<>();

        private Builder put(String k, Object v) {
            f.put(k, v);
            return this;
        }

        public Builder setFuid(String v) { return put("fuid", v); }
        public Builder setDeviceId(String v) { return put("deviceId", v); }
        public Builder setOaid(String v) { return put("oaid", v); }
        public Builder setPid(int v) { return put("pid", v); }
        public Builder setTid(long v) { return put("tid", v); }
        public Builder setFullLogTag(String v) { return put("fullLogTag", v); }
        public Builder setLogTag(String v) { return put("logTag", v); }
        public Builder setMiniLogTag(String v) { return put("miniLogTag", v); }
        public Builder setBody(String v) { return put("body", v); }
        public Builder setExtra(String v) { return put("extra", v); }
        public Builder setKillReason(String v) { return put("killReason", v); }
        public Builder setLogTime(long v) { return put("logTime", v); }
        public Builder setUserAgent(String v) { return put("userAgent", v); }
        public Builder setSdkVersionCode(String v) { return put("sdkVersionCode", v); }
        public Builder setNetwork(String v) { return put("network", v); }
        public Builder setAppId(String v) { return put("appId", v); }
        public Builder setUploadIndex(String v) { return put("uploadIndex", v); }

        public LogRecord build() {
            return new LogRecord(new LinkedHashMap<>(f));
        }
    }
}
