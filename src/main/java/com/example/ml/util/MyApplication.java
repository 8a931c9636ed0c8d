/*
 * Keeps the application Context in a static field so that code without a Context can reach it.
 */
package com.example.ml.util;

import android.app.Application;
import android.content.Context;

//整个程序的Application，列表适配器用它取得Context
public class MyApplication extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        // Until onCreate runs, getContext returns null.
        context = getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
