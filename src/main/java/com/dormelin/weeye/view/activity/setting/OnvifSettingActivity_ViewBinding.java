/*
 * Binds the views of OnvifSettingActivity's layout to its annotated fields, called with the
 * activity and its root view. Each lookup is required, so a missing id makes binding fail. The
 * quoted field names are used only in those failure messages.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;
import com.fenrofen.base.view.SwitchButton;

public class OnvifSettingActivity_ViewBinding extends BaseActivity_ViewBinding {

    /**
     * The superclass binds the base activity views first; then each id is looked up under source
     * and assigned to the matching field.
     */
    public OnvifSettingActivity_ViewBinding(OnvifSettingActivity target, View source) {
        super(target, source);
        // findRequiredViewAsType combines the lookup and the type check that castView does
        // separately in the lines below.
        target.switchOnvif = (SwitchButton) Utils.findRequiredViewAsType(source, R.id.switch_onvif, "field 'switchOnvif'", SwitchButton.class);
        target.layoutOnvifInfo = Utils.findRequiredView(source, R.id.layout_onvif_info, "field 'layoutOnvifInfo'");
        target.rl_pwd2 = Utils.findRequiredView(source, R.id.rl_pwd2, "field 'rl_pwd2'");
        target.rl_pwd = Utils.findRequiredView(source, R.id.rl_pwd, "field 'rl_pwd'");
        target.rl_network = Utils.findRequiredView(source, R.id.rl_network, "field 'rl_network'");
        // castView fails if the view under this id is not the expected class, so the layout types
        // must match these fields.
        target.tvAddress = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress'"), R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.edtPwd = (EditText) Utils.castView(Utils.findRequiredView(source, R.id.edt_pwd, "field 'edtPwd'"), R.id.edt_pwd, "field 'edtPwd'", EditText.class);
        target.cbShowPwd = (CheckBox) Utils.castView(Utils.findRequiredView(source, R.id.cb_show_pwd, "field 'cbShowPwd'"), R.id.cb_show_pwd, "field 'cbShowPwd'", CheckBox.class);
        target.ivSendPwd = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.iv_send_pwd, "field 'ivSendPwd'"), R.id.iv_send_pwd, "field 'ivSendPwd'", TextView.class);
        target.tvDeviceName = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.tv_device_name, "field 'tvDeviceName'"), R.id.tv_device_name, "field 'tvDeviceName'", TextView.class);
        target.tv_des = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.tv_des, "field 'tv_des'"), R.id.tv_des, "field 'tv_des'", TextView.class);

    }
}
