/*
 * Fills WifiSleepActivity's three ButterKnife fields from the given view; the "Required" lookups
 * fail with an error naming the field when an ID is missing.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;

public class WifiSleepActivity_ViewBinding extends BaseActivity_ViewBinding {
    public WifiSleepActivity_ViewBinding(WifiSleepActivity activity, View view) {
        super(activity, view);
        activity.tvWifiBind = Utils.findRequiredViewAsType(view,
                R.id.tv_wifi_bind, "field 'tvWifiBind'", TextView.class);
        // The same check as above, done in two steps: find the view, then cast it to TextView.
        activity.tvWifiDevice = Utils.castView(Utils.
                findRequiredView(view, R.id.tv_wifi_device, "field 'tvWifiDevice'"),
                R.id.tv_wifi_device, "field 'tvWifiDevice'", TextView.class);
        activity.btnBind = Utils.castView(Utils.
                findRequiredView(view, R.id.btn_bind, "field 'btnBind'"),
                R.id.btn_bind, "field 'btnBind'", TextView.class);
    }
}
