// Stand-in for the log-upload client of the Xiaomi SDK (com.xiaomi.ecosys), which the Maven registry doesn't serve and the partial copy lacks: called members only; there is no log server, so nothing is uploaded.
package com.xiaomi.ecosys.base.log;

public enum NetworkSuccessStatus {
    OK,
    FAILED,
}
