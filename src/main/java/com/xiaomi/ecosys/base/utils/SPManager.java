/*
 * Keeps one SharedPreferences file in a process-wide singleton and reads or writes values of five
 * types: String, Boolean, Integer, Float and Long. get(Context, String) builds the instance on its
 * first call. put, get, remove and clear then all work on that one file, and every write goes
 * through Editor.apply. Each method first calls PatchProxy, and when that reports isSupported the
 * method returns its result and skips its own body.
 */
package com.xiaomi.ecosys.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.xiaomi.gamecenter.sdk.robust.ChangeQuickRedirect;
import com.xiaomi.gamecenter.sdk.robust.PatchProxy;
import com.xiaomi.gamecenter.sdk.robust.PatchProxyResult;

public class SPManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Volatile is needed for the double-checked locking in get, so a thread that sees a non-null
     * value also sees a fully built instance.
     */
    private static volatile SPManager instance;
    private final SharedPreferences prefs;

    private SPManager(Context context, String name) {
        this.prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * Only the first call's name is used. Later calls return the same instance whatever name they
     * pass, so get(ctx, "a") followed by get(ctx, "b") both work on file "a".
     */
    public static SPManager get(Context context, String name) {
        PatchProxyResult proxy = PatchProxy
                .proxy(new Object[]{context, name}, null, changeQuickRedirect, true, 290,
                        new Class[]{Context.class, String.class}, SPManager.class);
        if (proxy.isSupported) {
            return (SPManager) proxy.result;
        } else {
            if (instance == null) {
                synchronized (SPManager.class) {
                    if (instance == null) {
                        // The application context is stored so the singleton never holds on to an
                        // Activity that passed itself in.
                        instance = new SPManager(context.getApplicationContext(), name);
                    }
                }
            }
            return instance;
        }
    }

    /**
     * A null value is ignored without removing the key. A type outside the five throws before
     * apply, so nothing is written.
     */
    public <T> void put(String key, T data) {
        if (PatchProxy
                .proxy(new Object[]{key, data}, this, changeQuickRedirect, false, 291,
                        new Class[]{String.class, Object.class}, Void.TYPE).isSupported || data == null) {
            return;
        }
        SharedPreferences.Editor editor = prefs.edit();
        if (data instanceof String) {
            editor.putString(key, (String) data);
        } else if (data instanceof Boolean) {
            editor.putBoolean(key, (Boolean) data);
        } else if (data instanceof Integer) {
            editor.putInt(key, (Integer) data);
        } else if (data instanceof Float) {
            editor.putFloat(key, (Float) data);
        } else if (data instanceof Long) {
            editor.putLong(key, (Long) data);
        } else {
            throw new IllegalArgumentException("Unsupported data type");
        }
        // apply updates the in-memory map at once and writes to disk asynchronously, so a get
        // right after sees the new value.
        editor.apply();
    }

    /**
     * The runtime type of defaultValue picks the getter, so a null default throws
     * IllegalArgumentException. If the stored value has another type, SharedPreferences throws
     * ClassCastException; for example, put(k, 5L) then get(k, 0) fails in getInt.
     */
    public <T> T get(String key, T defaultValue) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{key, defaultValue}, this, changeQuickRedirect, false, 292, new Class[]{String.class, Object.class}, Object.class);
        if (proxy.isSupported) {
            return (T) proxy.result;
        } else if (defaultValue instanceof String) {
            return (T) prefs.getString(key, (String) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return (T) (Boolean) prefs.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return (T) (Integer) prefs.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Float) {
            return (T) (Float) prefs.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Long) {
            return (T) (Long) prefs.getLong(key, (Long) defaultValue);
        } else {
            throw new IllegalArgumentException("Unsupported data type");
        }
    }

    public void remove(String key) {
        if (PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 293, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        prefs.edit().remove(key).apply();
    }

    public void clear() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 294, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        prefs.edit().clear().apply();
    }
}
