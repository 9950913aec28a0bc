/*
 * Holds one intercepted proxy call: its proxy object and arguments.
 */
package app.ipc;

public final class CallRecord {
    public Object[] args;
    public Object proxy;
}
