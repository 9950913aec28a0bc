/*
 * Predicate that returns Boolean true only for Inet4Address instances, and false for null or
 * anything else.
 */
package app.home3;

import java.net.Inet4Address;

public final class IpV4Matcher implements kotlin.jvm.functions.Function1 {
    public static final IpV4Matcher INSTANCE = new IpV4Matcher();

    @Override
    public final Object invoke(Object o) {
        return o instanceof Inet4Address;
    }
}
