/*
 * Click listener for NoGlitterActivity's antiflicker options. Each type is tied to one mode value,
 * from 0 to 3. A click applies that mode through the static setAntiflicker, unless it is a fast
 * repeat click or the mode is already active.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;

import app.util.CommonUtils3;

public final class NoGlitterClickListener implements View.OnClickListener {
    public final int type;
    public final NoGlitterActivity activity;

    public NoGlitterClickListener(NoGlitterActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Type equals the mode it requests; e.g. type 2 while antiflickerMode is 1 calls
        // setAntiflicker(activity, 2), but with antiflickerMode already 2 nothing happens.
        switch (this.type) {
            case 0:
                if (!CommonUtils3.isFastClick() && this.activity.antiflickerMode != 0) {
                    NoGlitterActivity.setAntiflicker(this.activity, 0);
                    return;
                }
                return;
            case 1:
                if (!CommonUtils3.isFastClick() && this.activity.antiflickerMode != 1) {
                    NoGlitterActivity.setAntiflicker(this.activity, 1);
                    return;
                }
                return;
            case 2:
                if (!CommonUtils3.isFastClick() && this.activity.antiflickerMode != 2) {
                    NoGlitterActivity.setAntiflicker(this.activity, 2);
                    return;
                }
                return;
            default:
                // Any type above 2 falls here and requests mode 3.
                if (!CommonUtils3.isFastClick() && this.activity.antiflickerMode != 3) {
                    NoGlitterActivity.setAntiflicker(this.activity, 3);
                    return;
                }
                return;
        }
    }
}
