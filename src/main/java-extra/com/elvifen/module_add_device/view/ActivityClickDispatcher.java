package com.elvifen.module_add_device.view;

import android.view.View;

import click.ViewClickListener;

import com.dormelin.weeye.view.activity.setting.NvrRemoveCameraActivity;

/**
 * Second copy of ActivityClickDispatcher, outside the build: mode 12 (the NVR camera removal's
 * delete button), which nothing constructs; NvrRemoveCameraActivity holds no postDelData.
 */
public final class ActivityClickDispatcher extends ViewClickListener {

    @Override
    public final void onViewClick(View view) {
        switch (mode) {
            case 12:
                ((NvrRemoveCameraActivity) target).postDelData();
                break;
        }
    }
}
