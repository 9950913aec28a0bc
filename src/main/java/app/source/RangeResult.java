/*
 * Outcome of one ranged download: the bytes placed in the buffer and the HTTP status, with value
 * equality over both fields.
 */
package app.source;

import logging.LogFormatter;

public final class RangeResult {
    /**
     * Zero when there was nothing to request, -1 when the response code, body or read gave no
     * data, and otherwise the count read into the caller's buffer.
     */
    public final int bytesRead;
    public final int httpCode;

    public RangeResult(int bytesRead, int httpCode) {
        this.bytesRead = bytesRead;
        this.httpCode = httpCode;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RangeResult)) {
            return false;
        }
        RangeResult rangeResult = (RangeResult) other;
        if (this.bytesRead != rangeResult.bytesRead) {
            return false;
        }
        return this.httpCode == rangeResult.httpCode;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.httpCode) + (Integer.hashCode(this.bytesRead) * 31);
    }

    @Override
    public final String toString() {
        return LogFormatter.formatPair(this.bytesRead, this.httpCode, "Result(bytesRead=", ", httpCode=", ")");
    }
}
