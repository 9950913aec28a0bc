// Stand-in for a class of the Xiaomi SDK's channel reader (com.xiaomi.gamecenter.channel), which the Maven registry doesn't serve and the partial copy lacks: called members only.
package com.xiaomi.gamecenter.channel.frs;

import java.util.ArrayList;

final class EntryList extends ArrayList<KeyedPayload> {
}
