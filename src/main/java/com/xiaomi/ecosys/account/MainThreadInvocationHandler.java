/*
 * Proxy handler that clears MiAccount's login-in-progress flag on every callback method, then runs
 * the call on the main thread: directly if already there, otherwise by posting it.
 */
package com.xiaomi.ecosys.account;

import com.xiaomi.ecosys.base.utils.GlobalMainHandler;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public class MainThreadInvocationHandler implements InvocationHandler {

    public final Object target;

    public MainThreadInvocationHandler(Object target) {
        this.target = target;
    }


    @Override
    public Object invoke(Object proxy, final Method method, final Object[] args) throws Throwable {
        //恢复登录状态，允许再次发起登录
        MiAccount.getInstance().restoreLoginStatus();
        // 判断当前线程是否为主线程。如果是主线程则直接调用目标方法。
        if (GlobalMainHandler.getInstance().isMainThread()) {
            return method.invoke(target, args);
        }
        // 如果不是主线程则通过 Handler 将方法调用投递到主线程执行
        GlobalMainHandler.getInstance().post(new Runnable() {
            @Override
            public void run() {
                try {
                    // An exception from the posted call is rethrown on the main thread and never
                    // reaches the original caller.
                    method.invoke(target, args);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        });
        // 返回 null，投递到主线程的调用结果不会返回给调用方
        return null;
    }
}
