/* Stand-in for the task TaskRunnable kind 1 posts after a relaunch: kind 2 unregisters the callbacks. */
package com.google.android.gms.internal.ads;

import android.app.Application;

public class cw implements Runnable {
    private final Application application;
    private final int kind;
    private final Application.ActivityLifecycleCallbacks callbacks;

    public cw(Application application, int kind, Application.ActivityLifecycleCallbacks callbacks) {
        this.application = application;
        this.kind = kind;
        this.callbacks = callbacks;
    }

    @Override
    public void run() {
        if (kind == 2) application.unregisterActivityLifecycleCallbacks(callbacks);
    }
}
