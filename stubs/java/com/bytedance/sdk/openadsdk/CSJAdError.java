// Stand-in for the Pangle/CSJ ads SDK (com.bytedance.sdk.openadsdk), which the Maven registry doesn't serve: called members only; it has no ad to give.
package com.bytedance.sdk.openadsdk;

public class CSJAdError {
    private final int code;
    private final String msg;

    public CSJAdError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
