/*
 * Copies the extras into the caller's payload map and then turns every entry of that map into a
 * KeyedPayload in an EntryList.
 */
package com.xiaomi.gamecenter.channel.frs;

import java.nio.ByteBuffer;
import java.util.Map;

final class MergeFilter implements PayloadFilter {
    private Map extras;

    MergeFilter(Map extras) {
        this.extras = extras;
    }

    @Override
    public final EntryList filter(Map payload) {
        if (this.extras != null && !this.extras.isEmpty()) {
            // Changes the map that was passed in, and an extra that has the same key as an
            // existing entry replaces its buffer.
            payload.putAll(this.extras);
        }
        EntryList result = new EntryList();
        for (Object entry : payload.entrySet()) {
            // Entries are added in the map's own iteration order, so the EntryList order depends
            // on the type of map the caller passes.
            result.add(new KeyedPayload(((Integer) ((Map.Entry) entry).getKey()).intValue(), (ByteBuffer) ((Map.Entry) entry).getValue()));
        }
        return result;
    }
}
