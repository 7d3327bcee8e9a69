/*
 * Reacts to radio-group selection changes, with type choosing which screen it serves. Types 0 and
 * 1 serve a MapSignAddActivity: they map the checked button to colorType 0 to 4 or to signType 0
 * or 1, then redraw the sign with updateSignIcon. Any other type serves a DeviceShareActivity and
 * shows fragment 0 or 1.
 */
package app.hunt;

import android.widget.RadioGroup;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.dormelin.weeye.view.activity.setting.map.MapSignAddActivity;
import com.dormelin.weeye.view.activity.setting.share.DeviceShareActivity;

public final class WifiButtonListener implements RadioGroup.OnCheckedChangeListener {
    public final int type;
    /**
     * This must be a MapSignAddActivity for types 0 and 1 and a DeviceShareActivity otherwise, or
     * the cast in onCheckedChanged fails.
     */
    public final BaseActivity activity;

    public WifiButtonListener(BaseActivity baseActivity, int i) {
        this.type = i;
        this.activity = baseActivity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        switch (this.type) {
            case 0:
                MapSignAddActivity mapSignAddActivity = (MapSignAddActivity) this.activity;
                // A disabled group is ignored, which lets SignDetailCallback check buttons while
                // loading a sign without changing the chosen values.
                if (radioGroup.isEnabled()) {
                    if (checkedId == R.id.cb_color0) {
                        mapSignAddActivity.colorType = 0;
                    } else if (checkedId == R.id.cb_color1) {
                        mapSignAddActivity.colorType = 1;
                    } else if (checkedId == R.id.cb_color2) {
                        mapSignAddActivity.colorType = 2;
                    } else if (checkedId == R.id.cb_color3) {
                        mapSignAddActivity.colorType = 3;
                    } else if (checkedId == R.id.cb_color4) {
                        mapSignAddActivity.colorType = 4;
                    }
                    // An unknown checked id keeps the previous colorType but still redraws the
                    // icon.
                    MapSignAddActivity.updateSignIcon(mapSignAddActivity);
                    return;
                }
                return;
            case 1:
                MapSignAddActivity mapSignAddActivity2 = (MapSignAddActivity) this.activity;
                if (radioGroup.isEnabled()) {
                    if (checkedId == R.id.cb_sign0) {
                        mapSignAddActivity2.signType = 0;
                    } else if (checkedId == R.id.cb_sign1) {
                        mapSignAddActivity2.signType = 1;
                    }
                    MapSignAddActivity.updateSignIcon(mapSignAddActivity2);
                    return;
                }
                return;
            default:
                DeviceShareActivity deviceShareActivity = (DeviceShareActivity) this.activity;
                if (checkedId == R.id.rb_btn_0) {
                    deviceShareActivity.showFragment(0);
                    return;
                } else {
                    // Any id other than rb_btn_0 shows fragment 1.
                    deviceShareActivity.showFragment(1);
                    return;
                }
        }
    }
}
