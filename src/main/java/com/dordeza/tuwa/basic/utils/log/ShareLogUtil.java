/*
 * Process-wide wrapper around a private SharedPreferences file, with typed get and put helpers.
 * create returns one shared instance built from the first Context passed in, and later contexts
 * are ignored; every write uses apply().
 */
package com.dordeza.tuwa.basic.utils.log;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

@SuppressLint("StaticFieldLeak")
public class ShareLogUtil {

    /**
     * Opened once in the constructor and final, so the backing file is fixed for the life of the
     * instance.
     */
    private final SharedPreferences sp;

    private static ShareLogUtil prefUtils;

    private String path = "sp_log";

    public ShareLogUtil(Context context) {
        this.sp = context.getSharedPreferences(path, Context.MODE_PRIVATE);
    }

    public static ShareLogUtil create(Context context) {
        // The outer check avoids locking once the instance exists; the inner one stops two threads
        // that both saw null from each building an instance.
        if (prefUtils == null) {
            synchronized (ShareLogUtil.class) {
                if (prefUtils == null) {
                    prefUtils = new ShareLogUtil(context);
                }
            }
        }
        return prefUtils;
    }

    public void setPath(String path){
        // Changes only the field: sp was already opened from "sp_log" in the constructor, so reads
        // and writes keep using that file.
        this.path = path;
    }

    public void clear() {
        if (sp != null) {
            // apply() writes to disk in the background, while the in-memory values change at once.
            sp.edit().clear().apply();
        }
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return sp.getBoolean(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return sp.getInt(key, defaultValue);
    }

    public Long getLong(String key, Long defaultValue) {
        // A null Long default throws NullPointerException when it is unboxed; putLong behaves the
        // same with a null value.
        return sp.getLong(key, defaultValue);
    }

    public String getString(String key, String defaultValue) {
        return sp.getString(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public void putInt(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public void putLong(String key, Long value) {
        sp.edit().putLong(key, value).apply();
    }

    public void putString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public void remove(String key) {
        sp.edit().remove(key).apply();
    }
}
