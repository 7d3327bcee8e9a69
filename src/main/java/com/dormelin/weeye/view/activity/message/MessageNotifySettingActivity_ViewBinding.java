/*
 * Butter Knife binding that runs the base binding first, then finds switch_msg_notify in the
 * source view and assigns it to the activity's switchButton; findRequiredViewAsType throws if the
 * view is missing or has another type.
 */
package com.dormelin.weeye.view.activity.message;

import android.view.View;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;
import com.fenrofen.base.view.SwitchButton;

import butterknife.internal.Utils;

public class MessageNotifySettingActivity_ViewBinding extends BaseActivity_ViewBinding {

    public MessageNotifySettingActivity_ViewBinding(MessageNotifySettingActivity target, View source) {
        super(target, source);

        target.switchButton = (SwitchButton) Utils.findRequiredViewAsType(source, R.id.switch_msg_notify, "field 'switchButton'", SwitchButton.class);
    }
}
