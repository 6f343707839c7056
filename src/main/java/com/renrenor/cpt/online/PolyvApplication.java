/*
 * Stores the application Context in a static field during onCreate, so code without a Context of
 * its own can reach it.
 */
package com.renrenor.cpt.online;

import android.app.Application;
import android.content.Context;

/**
 * 应用入口，保存全局Context供SPUtils等使用。
 */
public class PolyvApplication extends Application {
    public static Context AppContext;

    @Override
    public void onCreate() {
        super.onCreate();
        AppContext = getApplicationContext();
    }
}
