/*
 * Static dispatch check: dispatch returns a new DispatchResult unless the hash code's string form
 * is missing from keys while the shared listeners list is non-empty. In that case it throws the
 * exception that FloatAnimationHelper.errorFor builds from the list's iterator.
 */
package app.util;

import http.FloatAnimationHelper;

import id.DispatchResult;

import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class Guard {

    public static final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList<>();

    public static final HashSet keys;

    static {
        new ThreadLocal<>();
        keys = new HashSet<>();
    }

    public static DispatchResult dispatch(
            Object[] listeners,
            Object event,
            boolean immediately,
            int hashCode) {

        DispatchResult result = new DispatchResult();

        // The key is the decimal string of hashCode, so only String entries in keys can match; for
        // example, 42 looks up "42".
        String key = String.valueOf(hashCode);

        if (!keys.contains(key)) {

            CopyOnWriteArrayList list = Guard.listeners;
            // A null or empty list lets the call return the result without throwing.
            if (list != null && !list.isEmpty()) {

                // 存在已注册的监听器时，抛出由其迭代器生成的异常
                Iterator iterator = list.iterator();
                if (iterator.hasNext()) {
                    throw FloatAnimationHelper.errorFor(iterator);
                }
            }
        }

        return result;
    }
}
