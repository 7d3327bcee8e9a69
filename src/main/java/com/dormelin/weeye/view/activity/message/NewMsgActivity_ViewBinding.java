/*
 * Binds the bottom bar, delete views and back button of NewMsgActivity after the base binding, and
 * throws if any id is missing. The back view is kept in a field, and its clicks go to an
 * ActivityClickDispatcher for the target with type 7.
 */
package com.dormelin.weeye.view.activity.message;

import android.view.View;

import butterknife.internal.Utils;

import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.ActivityClickDispatcher;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;

public class NewMsgActivity_ViewBinding extends BaseActivity_ViewBinding {
    public final View backView;

    public NewMsgActivity_ViewBinding(final NewMsgActivity target, View source) {
        super(target, source);

        target.bottomV = Utils.findRequiredView(source, R.id.rl_bottom, "field 'bottomV'");
        target.deleteTv = Utils.findRequiredView(source, R.id.tv_delete, "field 'deleteTv'");
        target.deleteImg = Utils.findRequiredView(source, R.id.v_delete, "field 'deleteImg'");
        backView = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
        backView.setOnClickListener(new ActivityClickDispatcher(target, 7));
    }
}
