/*
 * A suspension frame for StorageUsageCollector.processServers that keeps items, the last resume
 * value and resumeState between suspensions; invokeSuspend re-enters processServers with this
 * frame.
 */
package app.addserver;

import app.ui2.StorageUsageCollector;
import java.util.List;

/**
 * <p>StorageUsageCollector.processServers 的挂起续体。</p>
 */
public final class ServerLoadContinuation extends aj.c_2
{

    public List items;
    public Object result;
    public int resumeState;
    public final StorageUsageCollector owner;

    public ServerLoadContinuation(StorageUsageCollector owner, yi.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object _argument) {
        this.result = _argument;
        // Bit 31 is set before re-entry, and processServers receives null as its first argument,
        // so what it needs must already sit in this frame.
        this.resumeState |= 0x80000000;
        StorageUsageCollector collector = this.owner;

        return collector.processServers(null, this);
    }

}
