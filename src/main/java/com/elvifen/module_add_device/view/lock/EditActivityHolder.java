package com.elvifen.module_add_device.view.lock;

import com.fenrofen.base.base.activity.BaseActivity;

/**
 * Holds the edit screen that EditResultCallback's default kind answers: the error toast, the
 * loading state and the OK result go to this activity.
 */
public final class EditActivityHolder {
    public final BaseActivity activity;

    public EditActivityHolder(BaseActivity activity) {
        this.activity = activity;
    }
}
