// Stand-in for a class of the Xiaomi SDK (com.xiaomi.ecosys), which the Maven registry doesn't serve and the partial copy in src/main/java/com/xiaomi lacks: called members only.
package com.xiaomi.ecosys.base.utils;

import android.os.IInterface;

import com.xiaomi.ecosys.base.BaseSDKConnection;

import java.lang.reflect.Proxy;

public final class MiUtils {
    private MiUtils() {
    }

    /** The same callback, each call delivered on the main thread. */
    @SuppressWarnings("unchecked")
    public static <T extends IInterface> BaseSDKConnection.Callback<T> getMainThreadCallBack(final BaseSDKConnection.Callback<T> callback) {
        if (callback == null) return null;
        return (BaseSDKConnection.Callback<T>) Proxy.newProxyInstance(
                BaseSDKConnection.Callback.class.getClassLoader(),
                new Class<?>[]{BaseSDKConnection.Callback.class},
                (proxy, method, args) -> {
                    if (method.getDeclaringClass() == Object.class) return method.invoke(callback, args);
                    Runnable call = () -> {
                        try {
                            method.invoke(callback, args);
                        } catch (ReflectiveOperationException e) {
                            throw new RuntimeException(e);
                        }
                    };
                    if (GlobalMainHandler.getInstance().isMainThread()) call.run();
                    else GlobalMainHandler.getInstance().post(call);
                    return null;
                });
    }
}
