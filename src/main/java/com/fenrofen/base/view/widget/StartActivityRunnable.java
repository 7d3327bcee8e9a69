package com.fenrofen.base.view.widget;

import android.content.Intent;
import android.os.Bundle;

import com.fenrofen.base.base.activity.BaseActivity;

/**
 * Posted by BaseActivity.startActivityDelayed: starts cls for result with the bundle as extras.
 */
public final class StartActivityRunnable implements Runnable {
    public final BaseActivity activity;
    public final Class<?> cls;
    public final Bundle bundle;
    public final int requestCode;

    public StartActivityRunnable(BaseActivity activity, Class<?> cls, Bundle bundle, int requestCode) {
        this.activity = activity;
        this.cls = cls;
        this.bundle = bundle;
        this.requestCode = requestCode;
    }

    @Override
    public void run() {
        // The activity may have finished during the delay; then nothing is started.
        if (activity.isFinishing()) {
            return;
        }
        Intent intent = new Intent(activity, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.startActivityForResult(intent, requestCode);
    }
}
