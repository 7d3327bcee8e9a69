/*
 * Connects LockProtectActivity's six view fields to the views in its layout, looking each one up
 * by resource id in the given root view and casting it to the field's type.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;
import com.fenrofen.base.view.SwitchButton;

public class LockProtectActivity_ViewBinding extends BaseActivity_ViewBinding {

    /**
     * Runs the superclass binding first. Each lookup is required: a missing id makes ButterKnife
     * throw, and the quoted field description names the field in that error.
     */
    public LockProtectActivity_ViewBinding(LockProtectActivity target, View view) {
        super(target, view);
        // The switch uses the combined find-and-cast call, while the other five do the find and
        // the cast as two nested calls with the same result.
        target.switchButton = (SwitchButton) Utils.findRequiredViewAsType(view, R.id.switch_open_lock_protect, "field 'switchButton'", SwitchButton.class);
        target.layout_retry = (RelativeLayout) Utils.castView(Utils.findRequiredView(view, R.id.layout_retry, "field 'layout_retry'"), R.id.layout_retry, "field 'layout_retry'", RelativeLayout.class);
        target.tv_desc_lock_retry = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_desc_lock_retry, "field 'tv_desc_lock_retry'"), R.id.tv_desc_lock_retry, "field 'tv_desc_lock_retry'", TextView.class);
        target.tv_retry_times = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_retry_times, "field 'tv_retry_times'"), R.id.tv_retry_times, "field 'tv_retry_times'", TextView.class);
        target.layout_lock_duration = (RelativeLayout) Utils.castView(Utils.findRequiredView(view, R.id.layout_lock_duration, "field 'layout_lock_duration'"), R.id.layout_lock_duration, "field 'layout_lock_duration'", RelativeLayout.class);
        target.tv_lock_duration = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_lock_duration, "field 'tv_lock_duration'"), R.id.tv_lock_duration, "field 'tv_lock_duration'", TextView.class);
    }
}
