/*
 * Binds the transit password activity's switch by id; construction fails if the view is missing or
 * is not a SwitchButton.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;
import com.fenrofen.base.view.SwitchButton;

import butterknife.internal.Utils;

/**
 * 门锁 - 设置 - 操作码传输 (binding)
 */
public class LockTransitPasswordActivity_ViewBinding extends BaseActivity_ViewBinding {

    public LockTransitPasswordActivity_ViewBinding(LockTransitPasswordActivity target, View source) {
        super(target, source);
        target.switchButton = Utils.findRequiredViewAsType(source, R.id.switch_open_transit_password, "field 'switchButton'", SwitchButton.class);
    }
}
