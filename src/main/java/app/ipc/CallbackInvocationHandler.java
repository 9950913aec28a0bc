/*
 * Turns every call on a dynamic proxy into a CallRecord and queues it on the holder's payload
 * queue, so another thread can take the callbacks in order. The proxied method always returns
 * null, so it suits only callbacks whose result is ignored.
 */
package app.ipc;

import app.monitor.MultiRoleHolder;

import logging.AppLog;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public final class CallbackInvocationHandler implements InvocationHandler {
    public final MultiRoleHolder channel;

    public CallbackInvocationHandler(MultiRoleHolder multiRoleHolder) {
        this.channel = multiRoleHolder;
    }

    @Override
    public final Object invoke(Object obj, Method method, Object[] objArr) {
        try {
            MultiRoleHolder multiRoleHolder = this.channel;
            CallRecord callRecord = new CallRecord();
            callRecord.proxy = obj;
            callRecord.args = objArr;
            ((LinkedBlockingQueue) multiRoleHolder.payload).offer(callRecord, 1L, TimeUnit.SECONDS);
            return null;
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception e2) {
                AppLog.d("", e2.getMessage());
            }
            return null;
        }
    }
}
