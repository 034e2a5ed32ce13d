/*
 * Relays a wrapped intent passed in the extra real_intent. It starts the target activity unless
 * that same class was launched within the last five seconds, then always finishes itself.
 */
package com.fensazo.takingphotos.activity;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;

import java.util.HashSet;
import java.util.Set;

public class JumpBroadActivity extends Activity {
    public Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Static, so class names persist across instances of this activity; an entry is removed only
     * by its delayed callback on the main looper.
     */
    public static Set<String> mSet = new HashSet<>();

    public final void init() {
        Intent intent = getIntent();
        // A missing real_intent extra, or an intent without an explicit component, throws
        // NullPointerException here.
        Intent realIntent = intent.getParcelableExtra("real_intent");
        ComponentName componentName = realIntent.getComponent();
        String className = componentName.getClassName();
        // 同一目标页面5秒内只启动一次
        if (!mSet.contains(className)) {
            mSet.add(className);
            // NEW_TASK lets the target start in its own task, while NO_HISTORY and
            // EXCLUDE_FROM_RECENTS keep it out of the back stack and the recents list.
            realIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            realIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            realIntent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            startActivity(realIntent);
            mHandler.postDelayed(() -> {
                mSet.remove(className);
            }, 5000);
        }
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

}
