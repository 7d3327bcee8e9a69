/*
 * Binds LoopTaskActivity's open-time and close-time text views by resource id. It also sends
 * clicks on the bottom button to an ActivityClickDispatcher built with index 11.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.ActivityClickDispatcher;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;

import butterknife.internal.Utils;

public class LoopTaskActivity_ViewBinding extends BaseActivity_ViewBinding {
    public final View bottomButtonView;

    public LoopTaskActivity_ViewBinding(LoopTaskActivity loopTaskActivity, View view) {
        super(loopTaskActivity, view);
        loopTaskActivity.openTv = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_time_open, "field 'openTv'", TextView.class);
        loopTaskActivity.closeTv = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_time_close, "field 'closeTv'"), R.id.tv_time_close, "field 'closeTv'", TextView.class);
        View bottomButton = Utils.findRequiredView(view, R.id.btn_bottom, "method 'onBtnClick'");
        this.bottomButtonView = bottomButton;
        // The button view is kept only on the binding, not on the activity. findRequiredView
        // throws when btn_bottom is absent, so the listener is never set on a null view.
        bottomButton.setOnClickListener(new ActivityClickDispatcher(loopTaskActivity, 11));
    }
}
