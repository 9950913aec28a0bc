// Stand-in for a class of the Xiaomi SDK's channel reader (com.xiaomi.gamecenter.channel), which the Maven registry doesn't serve and the partial copy lacks: called members only.
package com.xiaomi.gamecenter.channel.frs;

import java.nio.ByteBuffer;

final class KeyedPayload {
    final int key;
    final ByteBuffer payload;

    KeyedPayload(int key, ByteBuffer payload) {
        this.key = key;
        this.payload = payload;
    }
}
