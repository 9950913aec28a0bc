// Stand-in for the log-upload client of the Xiaomi SDK (com.xiaomi.ecosys), which the Maven registry doesn't serve and the partial copy lacks: called members only; there is no log server, so nothing is uploaded.
package com.xiaomi.ecosys.base.log;

import java.util.List;

public class UploadConfig {
    public final List<ParsedRequest> requests;
    public final String userAgent;
    public final String logTag;
    public String fuid;

    public UploadConfig(List<ParsedRequest> requests, String userAgent, String logTag) {
        this.requests = requests;
        this.userAgent = userAgent;
        this.logTag = logTag;
    }

    public void setFuid(String fuid) {
        this.fuid = fuid;
    }
}
