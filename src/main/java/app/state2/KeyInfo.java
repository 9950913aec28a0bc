/*
 * Value record of a key: its Tink KeyStatus, numeric id, type text and prefix text, with equality,
 * hash and text over all four.
 */
package app.state2;

import com.google.crypto.tink.KeyStatus;

import strings.StringBuilders;

import java.util.Objects;

public final class KeyInfo {

    public final KeyStatus keyProvider;

    public final int keyId;
    public final String keyType;
    public final String keyPrefix;

    public KeyInfo(KeyStatus keyProvider,
                   int keyId,
                   String keyType,
                   String keyPrefix) {

        this.keyProvider = keyProvider;
        this.keyId = keyId;
        this.keyType = keyType;
        this.keyPrefix = keyPrefix;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof KeyInfo)) return false;
        KeyInfo that = (KeyInfo) o;
        // Status is compared by reference and keyId numerically. Type and prefix use
        // String.equals, which needs this object's keyType and keyPrefix to be non-null.
        return keyProvider == that.keyProvider
                && keyId == that.keyId
                && keyType.equals(that.keyType)
                && keyPrefix.equals(that.keyPrefix);
    }

    @Override
    public int hashCode() {
        // Objects.hash covers the same four fields, so equal objects hash alike, and a null field
        // contributes 0.
        return Objects.hash(keyProvider, keyId, keyType, keyPrefix);
    }

    @Override
    public String toString() {
        return StringBuilders.appendFour(new StringBuilder("(status=").append(keyProvider)
                        .append(", keyId=").append(keyId)
                        .append(", keyType='"),
                keyType, "', keyPrefix='", keyPrefix, "')");
    }
}
