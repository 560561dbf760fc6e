package com.lanbezo.yunfu;

import android.app.Activity;
import android.os.Handler;

import java.lang.ref.WeakReference;

public class WeakHandler extends Handler {
    protected final WeakReference<Activity> activityRef;

    public WeakHandler(Activity activity) {
        activityRef = new WeakReference<Activity>(activity);
    }
}
