/*
 * Injects LockAutoCorrectActivity's checkbox and next button from its layout, failing at once if
 * either id is missing or has the wrong type; their listeners are attached in runAfterLoad
 * instead.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;

import butterknife.internal.Utils;

public class LockAutoCorrectActivity_ViewBinding extends BaseActivity_ViewBinding {
    public LockAutoCorrectActivity_ViewBinding(LockAutoCorrectActivity activity, View view) {
        super(activity, view);
        activity.cbx_lock_remind = (CheckBox) Utils.findRequiredViewAsType(view, R.id.cbx_lock_remind, "field 'cbx_lock_remind'", CheckBox.class);
        activity.tv_next = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_next, "field 'tv_next'"), R.id.tv_next, "field 'tv_next'", TextView.class);
    }
}
