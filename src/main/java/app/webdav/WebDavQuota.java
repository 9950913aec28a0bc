/*
 * Pairs used and available byte counts as a value, with equality, hashing and a text form all
 * based on both fields.
 */
package app.webdav;

import app.ui.ComposerHelper;

public final class WebDavQuota {
    public final long usedBytes;
    public final long availableBytes;

    public WebDavQuota(long usedBytes, long availableBytes) {
        this.usedBytes = usedBytes;
        this.availableBytes = availableBytes;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WebDavQuota)) {
            return false;
        }
        WebDavQuota webDavQuota = (WebDavQuota) other;
        if (this.usedBytes != webDavQuota.usedBytes) {
            return false;
        }
        return this.availableBytes == webDavQuota.availableBytes;
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31-multiplier combination: the hash of usedBytes times 31, plus the hash
        // of availableBytes.
        return Long.hashCode(this.availableBytes) + (Long.hashCode(this.usedBytes) * 31);
    }

    @Override
    public final String toString() {
        // The text starts with the used-bytes label and value, then adds the available-bytes part
        // and a closing parenthesis.
        StringBuilder builder = ComposerHelper.startBuilder(this.usedBytes, "WebDavQuotaBytes(usedBytes=", ", availableBytes=");
        return ComposerHelper.finishBuilder(this.availableBytes, ")", builder);
    }
}
