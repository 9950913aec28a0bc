/*
 * Common contract of the filters that turn an Integer-to-ByteBuffer payload map into an EntryList.
 */
package com.xiaomi.gamecenter.channel.frs;

import java.util.Map;

interface PayloadFilter {
    EntryList filter(Map map);
}
