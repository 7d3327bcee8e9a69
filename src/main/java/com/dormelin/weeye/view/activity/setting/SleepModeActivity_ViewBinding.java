/*
 * Wires the six views declared in activity_sleep_mode into the activity's bound fields, after the
 * base class binds its own views; each lookup is required, so a layout that lacks any of these ids
 * fails at bind time rather than leaving a null field.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;

public class SleepModeActivity_ViewBinding extends BaseActivity_ViewBinding {
    public SleepModeActivity_ViewBinding(SleepModeActivity sleepModeActivity, View view) {
        super(sleepModeActivity, view);
        // findRequiredViewAsType does the lookup and the cast in one call, while the other fields
        // use findRequiredView followed by castView; either way a wrong view type fails here.
        sleepModeActivity.recyclerView = (RecyclerView) Utils.findRequiredViewAsType(view, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        sleepModeActivity.layout_pwd = (RelativeLayout) Utils.castView(Utils.findRequiredView(view, R.id.layout_pwd, "field 'layout_pwd'"), R.id.layout_pwd, "field 'layout_pwd'", RelativeLayout.class);
        sleepModeActivity.layoutSafePwd = (RelativeLayout) Utils.castView(Utils.findRequiredView(view, R.id.layout_safe_pwd, "field 'layoutSafePwd'"), R.id.layout_safe_pwd, "field 'layoutSafePwd'", RelativeLayout.class);
        sleepModeActivity.layout_privacy = (RelativeLayout) Utils.castView(Utils.findRequiredView(view, R.id.layout_privacy, "field 'layout_privacy'"), R.id.layout_privacy, "field 'layout_privacy'", RelativeLayout.class);
        sleepModeActivity.tv_privacy = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_privacy, "field 'tv_privacy'"), R.id.tv_privacy, "field 'tv_privacy'", TextView.class);
        sleepModeActivity.layoutPrivacyArea = (RelativeLayout) Utils.castView(Utils.findRequiredView(view, R.id.layout_privacy_area, "field 'layoutPrivacyArea'"), R.id.layout_privacy_area, "field 'layoutPrivacyArea'", RelativeLayout.class);
    }
}
