package com.fenrofen.base.view.widget;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.fenrofen.base.base.activity.BaseActivity;

import app.callback11.ResultCallbackDispatcher;
import app.device.FileLogger;

/**
 * Runnable whose meaning depends on which constructor built it; type selects how primary,
 * secondary, tertiary and count are read in run.
 */
public final class BaseActivity2 implements Runnable {
    
    public final int type;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public int count;

    // Type 0: CustomDialogBuilder countdown
    public BaseActivity2(CustomDialogBuilder builder, int i, TextView tv, String title) {
        this.type = 0;
        this.primary = builder;
        this.secondary = tv;
        this.tertiary = title;
        this.count = i;
    }

    // Type 1: BaseActivity startActivityForResult with intent
    public BaseActivity2(BaseActivity activity, Class targetClass, Bundle extras, int requestCode) {
        this.type = 1;
        this.primary = activity;
        this.secondary = targetClass;
        this.tertiary = extras;
        this.count = requestCode;
    }

    @Override
    public void run() {
        switch (this.type) {
            case 0: {
                CustomDialogBuilder builder = (CustomDialogBuilder)this.primary;
                TextView tv = (TextView)this.secondary;
                String title = (String)this.tertiary;

                // Shows the current count first, so a start of 3 displays 3s, 2s, 1s, 0s before
                // the callback fires.
                tv.setText(title + "(" + this.count + "s)");
                --this.count;

                FileLogger.logWarn("dialog----2", this.count + "--");
                // Reposts itself each second until count goes below 0, then reports completion
                // once with "0".
                if (this.count >= 0) {
                    builder.handler.postDelayed(this, 1000L);
                } else {
                    ResultCallbackDispatcher callback = builder.countdownCallback;
                    if (callback != null) {
                        callback.onSuccess("0");
                    }
                }
                return;
            }
            case 1: {
                BaseActivity _this = (BaseActivity)this.primary;
                Class class_ = (Class)this.secondary;
                Bundle bundle = (Bundle)this.tertiary;
                int requestCode = this.count;
                Intent intent = new Intent();
                intent.setClass(_this.getApplicationContext(), class_);
                // extras must not be null.
                intent.putExtras(bundle);
                _this.startActivityForResult(intent,requestCode);
                return;
            }
        }

    }
}
