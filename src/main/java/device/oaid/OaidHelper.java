/*
 * Fetches and caches a device OAID string for the whole process. getInstance lazily builds one
 * instance under the class lock. getOaid2, synchronized on that instance, returns the cached value
 * or tries a chain of providers when isRateLimited permits. Each permitted attempt bumps
 * retryCount, found or not, which lengthens the wait before the next one.
 */
package device.oaid;

import android.content.Context;
import android.os.Build;
import android.os.Looper;
import android.os.SystemClock;
import app.log.AppLog;
import app.messaging.DeviceStatus;
import app.messaging.SystemOaidProvider;
import app.monitor.MultiRoleHolder;
import app.util3.DeviceIdHelper;

public final class OaidHelper {
    public static volatile OaidHelper instance;
    public static long lastRequestTime;
    public volatile String oaid;
    public volatile int retryCount;

    // Allows a new attempt only after 3 s, 10 s and 60 s following the first, second and third attempt, and none after that.
    public final boolean isRateLimited() {
        // retryCount 0 always passes; after a fourth permitted attempt it reaches 4 and no further
        // fetch is made.
        if (retryCount > 3) {
            return true;
        }
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // Example: with retryCount 2 and 4000 ms since the last permitted attempt, 4000 is under
        // 10000, so the call is refused and lastRequestTime is left unchanged.
        long abs = Math.abs(elapsedRealtime - lastRequestTime);
        if (retryCount == 1) {
            if (abs < 3000) {
                return true;
            }
        } else if (retryCount == 2) {
            if (abs < 10000) {
                return true;
            }
        } else if (retryCount == 3 && abs < 60000) {
            return true;
        }
        AppLog.debug("a", "get time：" + retryCount);
        // Only a permitted attempt moves the timer, and lastRequestTime is static.
        lastRequestTime = elapsedRealtime;
        return false;
    }

    public static OaidHelper getInstance() {
        // instance is volatile, so the unlocked first check sees a fully built helper; the second
        // check under the lock stops two threads from both creating one.
        if (instance == null) {
            synchronized (OaidHelper.class) {
                if (instance == null) {
                    OaidHelper helper = new OaidHelper();
                    // Starts as "" so getOaid2 sees no cached value yet.
                    helper.oaid = "";
                    helper.retryCount = 0;
                    instance = helper;
                }
            }
        }
        return instance;
    }

    public final String getOaid2(Context context) {
        synchronized (this) {
            // Main-thread calls throw in debuggable builds and otherwise log and return "" without
            // touching the cache.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                if (AppLog.debuggable) {
                    throw new IllegalStateException("Don't use it on the main thread");
                }
                AppLog.warn("a", "getOaid() throw exception : Don't use it on the main thread");
                return "";
            } else {
                if (this.oaid != null && !this.oaid.equals("")) {
                    return this.oaid;
                }
                if (!isRateLimited()) {
                    if (DeviceStatus.isSupported()) {
                        // Whatever the system provider returns is cached, even if empty.
                        this.oaid = SystemOaidProvider.getOaid(context);
                        this.retryCount++;
                        return this.oaid;
                    }
                    String oaid = new MultiRoleHolder(6).fetchOaid(context);
                    if (oaid == null || oaid.equals("")) {
                        try {
                            // Falls back to a lookup keyed on the upper-cased Build.MANUFACTURER;
                            // any exception is logged and treated as no value.
                            oaid = DeviceIdHelper.getOaid(context, Build.MANUFACTURER.toUpperCase());
                        } catch (Exception e) {
                            AppLog.debug("e", e.getMessage());
                            oaid = "";
                        }
                        if (oaid == null || oaid.equals("")) {
                            this.retryCount++;
                            // Returns the cached value, which is still null or empty at this
                            // point.
                            return this.oaid;
                        }
                        this.oaid = oaid;
                        this.retryCount++;
                        return oaid;
                    }
                    this.oaid = oaid;
                    this.retryCount++;
                    return oaid;
                }
                AppLog.debug("a", "isNotAllowedGetOaid");
            }
            return this.oaid;
        }
    }
}
