/*
 * Wraps one private preferences file chosen by name.
 */
package com.renrenor.cpt.online.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences的简单封装。
 */
public class SPUtils {
    private SharedPreferences sp;

    public SPUtils(Context context, String name) {
        sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        // An absent key gives an empty string, never null.
        return sp.getString(key, "");
    }

    public void putString(String key, String value) {
        // apply writes to disk in the background while the new value is readable from memory at
        // once.
        sp.edit().putString(key, value).apply();
    }

    public void clear() {
        sp.edit().clear().apply();
    }
}
