/*
 * ButterKnife-style binder for BaseActivity. The constructor finds the toolbar views under the
 * given root, stores them in the activity's fields and wires clicks on iv_back. unbind clears all
 * of them and removes that click listener. It may be called only once.
 */
package com.fenrofen.base.base.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;

import com.elvifen.module_add_device.view.ActivityClickDispatcher;

import butterknife.internal.Utils;

public class BaseActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. A second unbind finds it null and throws.
     */
    private BaseActivity target;

    public View ivBackView;


    public BaseActivity_ViewBinding(BaseActivity target, View view) {
        this.target = target;
        // Stored as a plain View with no type check; null when the layout has no toolbar.
        target.toolbarLayout = view.findViewById(com.velrizo.smarteye.R.id.toolbar);
        // castView returns null for a missing view and throws IllegalStateException, naming the
        // field, when the view has the wrong type.
        target.title = Utils.castView(view.findViewById(com.velrizo.smarteye.R.id.tv_title), com.velrizo.smarteye.R.id.tv_title, "field 'title'", TextView.class);
        View oivBack = view.findViewById(com.velrizo.smarteye.R.id.iv_back);
        target.ivBack = Utils.castView(oivBack, com.velrizo.smarteye.R.id.iv_back, "field 'ivBack'", ImageView.class);
        // The listener is set only when iv_back exists. The view is kept so unbind can remove the
        // listener.
        if (oivBack != null) {
            this.ivBackView = oivBack;
            oivBack.setOnClickListener(new ActivityClickDispatcher(target, 20));
        }
        target.ivSubmit = Utils.castView(view.findViewById(com.velrizo.smarteye.R.id.iv_submit), com.velrizo.smarteye.R.id.iv_submit, "field 'ivSubmit'", ImageView.class);
        target.ivSmallSubmit = Utils.castView(view.findViewById(com.velrizo.smarteye.R.id.iv_small_submit), com.velrizo.smarteye.R.id.iv_small_submit, "field 'ivSmallSubmit'", ImageView.class);
        target.ivMulti = Utils.castView(view.findViewById(com.velrizo.smarteye.R.id.iv_multi), com.velrizo.smarteye.R.id.iv_multi, "field 'ivMulti'", ImageView.class);
        target.ivSwitchList = Utils.castView(view.findViewById(com.velrizo.smarteye.R.id.iv_switch_list), com.velrizo.smarteye.R.id.iv_switch_list, "field 'ivSwitchList'", ImageView.class);
        target.rightText = Utils.castView(view.findViewById(com.velrizo.smarteye.R.id.tv_right_text), com.velrizo.smarteye.R.id.tv_right_text, "field 'rightText'", TextView.class);
        target.tvLeftSet = Utils.castView(view.findViewById(com.velrizo.smarteye.R.id.tv_left_set), com.velrizo.smarteye.R.id.tv_left_set, "field 'tvLeftSet'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so a repeated unbind hits the check above instead of clearing fields
        // again.
        this.target = null;
        target.toolbarLayout = null;
        target.title = null;
        target.ivBack = null;
        target.ivSubmit = null;
        target.ivSmallSubmit = null;
        target.ivMulti = null;
        target.ivSwitchList = null;
        target.rightText = null;
        target.tvLeftSet = null;
        if (ivBackView != null) {
            // Removing the listener stops later clicks from reaching the unbound activity.
            ivBackView.setOnClickListener(null);
            ivBackView = null;
        }
    }
}
