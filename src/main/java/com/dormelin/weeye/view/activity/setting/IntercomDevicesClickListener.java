/*
 * Handles two buttons on IntercomDevicesActivity, chosen by switching_field. Both ignore taps that
 * CommonUtils3.isFastClick flags. Branch 0 opens IntercomSettingActivity for the device at
 * selectedIndex in the activity's devices list and passes it as a Serializable under "cameraInfo".
 * Any other value shows a tips dialog with a single button whose listener is a
 * DismissDialogClickListener.
 */
package com.dormelin.weeye.view.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.velrizo.smarteye.R;

import java.io.Serializable;

import app.util.CommonUtils2;
import app.util.CommonUtils3;

public final class IntercomDevicesClickListener implements View.OnClickListener {
    public final IntercomDevicesActivity activity;
    public final int switching_field;

    public IntercomDevicesClickListener(IntercomDevicesActivity this_, int switching_field) {
        this.switching_field = switching_field;
        this.activity = this_;
    }

    @Override
    public final void onClick(View view) {
        switch (this.switching_field) {
            case 0:
                int defaultFlag = IntercomDevicesActivity.DEFAULT_FLAG;
                IntercomDevicesActivity this_ = this.activity;
                // When selectedIndex is below 0 the tap does nothing, which also keeps devices.get
                // from receiving a negative index.
                if (!CommonUtils3.isFastClick() && this_.selectedIndex >= 0) {
                    Intent intent = new Intent(this_, IntercomSettingActivity.class);
                    Bundle bundle = new Bundle();
                    // The list element is cast to Serializable, so an element that does not
                    // implement it throws ClassCastException here.
                    bundle.putSerializable("cameraInfo", (Serializable) this_.devices.get(this_.selectedIndex));
                    intent.putExtras(bundle);
                    this_.startActivity(intent);
                }
                return;
            default:
                int defaultFlag2 = IntercomDevicesActivity.DEFAULT_FLAG;
                IntercomDevicesActivity this_2 = this.activity;
                if (!CommonUtils3.isFastClick()) {
                    DismissDialogClickListener emptyClickListener = new DismissDialogClickListener(0);
                    // Only the first button gets text and a listener; the second button's text and
                    // listener are null, and the final argument is false.
                    CommonUtils2.showCustomTwoButton(this_2, this_2.getString(R.string.alert_tips), this_2.getString(R.string.user_intercom_setting_tips), this_2.getString(R.string.com_i_see), emptyClickListener, null, null, false);
                }
                return;
        }
    }
}
