/*
 * Application subclass that passes itself to UtilsManager at startup, before any activity runs.
 */
package com.fensazo.takingphotos;

import android.app.Application;

public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        UtilsManager.getInstance().init(this);
    }
}
