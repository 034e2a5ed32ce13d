// Stand-in for the geetolsdk SDK's SpUtils, which no registry serves: only the members this app calls,
// kept in the app's SharedPreferences.
package com.gtdev5.geetolsdk.mylibrary.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.fensazo.takingphotos.UtilsManager;

public class SpUtils {
    private static SpUtils spUtils;

    public static SpUtils getInstance() {
        if (spUtils == null) {
            spUtils = new SpUtils();
        }
        return spUtils;
    }

    private SharedPreferences sp() {
        return UtilsManager.getInstance().application.getSharedPreferences("sp", Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }
}
