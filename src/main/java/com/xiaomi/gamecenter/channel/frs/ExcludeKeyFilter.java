/*
 * Turns a payload map of Integer keys to ByteBuffer values into an EntryList of KeyedPayload
 * items, leaving out the single key given at construction. The input map itself is not changed.
 */
package com.xiaomi.gamecenter.channel.frs;

import java.nio.ByteBuffer;
import java.util.Map;

final class ExcludeKeyFilter implements PayloadFilter {
    private int excludedKey;

    ExcludeKeyFilter(int excludedKey) {
        this.excludedKey = excludedKey;
    }

    @Override
    public final EntryList filter(Map payload) {
        EntryList result = new EntryList();
        for (Object entry : payload.entrySet()) {
            // Each key is cast to Integer and unboxed, so a null or non-Integer key throws before
            // any comparison is made.
            if (((Integer) ((Map.Entry) entry).getKey()).intValue() != this.excludedKey) {
                result.add(new KeyedPayload(((Integer) ((Map.Entry) entry).getKey()).intValue(), (ByteBuffer) ((Map.Entry) entry).getValue()));
            }
        }
        return result;
    }
}
