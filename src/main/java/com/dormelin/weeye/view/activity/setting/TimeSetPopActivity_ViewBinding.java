/*
 * Binds TimeSetPopActivity's add button when constructed: findRequiredView throws if the layout
 * has no btn_add, and clicks on the button are routed to the activity through an
 * ActivityClickDispatcher.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;

import butterknife.internal.Utils;

import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.ActivityClickDispatcher;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;

public class TimeSetPopActivity_ViewBinding extends BaseActivity_ViewBinding {
    public final View btnAddView;

    public TimeSetPopActivity_ViewBinding(final TimeSetPopActivity target, View source) {
        super(target, source);

        View view;
        view = Utils.findRequiredView(source, R.id.btn_add, "method 'onViewClicked'");
        btnAddView = view;
        view.setOnClickListener(new ActivityClickDispatcher(target, 14));
    }
}
