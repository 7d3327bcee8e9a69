/*
 * Binds the router Wi-Fi screen's views into fields of the given RouterWiFiActivity and wires four
 * clickable views, after super has done the base binding. Each view is looked up by id in source
 * and checked against its widget type, and the quoted description is reported if the lookup or
 * cast fails. The clickable views each get their own RouterWiFiClickListener built with the target
 * and a distinct integer, 0 to 3. The integers follow the order of the methods named in the lookup
 * descriptions: onPwdChk, onChangeWiFiClick, btnNextClick and onViewClicked. The four clickable
 * views are kept in final fields.
 */
package com.elvifen.module_add_device.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.velrizo.smarteye.R;
import com.google.android.material.textfield.TextInputLayout;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;

public class RouterWiFiActivity_ViewBinding extends BaseActivity_ViewBinding {
  public final View pwdCheckView;

  public final View changeWiFiView;

  public final View connectView;

  public final View backView;

  public RouterWiFiActivity_ViewBinding(final RouterWiFiActivity target, View source) {
    super(target, source);

    View view;
    // findRequiredViewAsType does the lookup and the cast in one call, the same as the
    // castView(findRequiredView(...)) form on the other lines.
    target.wifi_name_et = Utils.findRequiredViewAsType(source, R.id.wifi_name_et, "field 'wifi_name_et'", EditText.class);
    target.pwd_et = Utils.castView(Utils.findRequiredView(source, R.id.pwd_et, "field 'pwd_et'"), R.id.pwd_et, "field 'pwd_et'", EditText.class);
    target.layout_pwd = Utils.castView(Utils.findRequiredView(source, R.id.layout_pwd, "field 'layout_pwd'"), R.id.layout_pwd, "field 'layout_pwd'", TextInputLayout.class);
    // view captures the untyped lookup result, so pwdCheckView refers to the same object as
    // tv_pwd_chk.
    target.tv_pwd_chk = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_pwd_chk, "field 'tv_pwd_chk' and method 'onPwdChk'"), R.id.tv_pwd_chk, "field 'tv_pwd_chk'", ImageView.class);
    this.pwdCheckView = view;
    // Index 0 goes with the password-check image, the view whose description names onPwdChk.
    pwdCheckView.setOnClickListener(new RouterWiFiClickListener(target, 0));
    target.tv_check_pwd = Utils.castView(Utils.findRequiredView(source, R.id.tv_check_pwd, "field 'tv_check_pwd'"), R.id.tv_check_pwd, "field 'tv_check_pwd'", TextView.class);
    target.tv_top_title = Utils.castView(Utils.findRequiredView(source, R.id.tv_top_title, "field 'tv_top_title'"), R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
    target.tv_alert = Utils.castView(Utils.findRequiredView(source, R.id.tv_alert, "field 'tv_alert'"), R.id.tv_alert, "field 'tv_alert'", TextView.class);
    target.iv_submit_litter = Utils.castView(Utils.findRequiredView(source, R.id.iv_submit_litter, "field 'iv_submit_litter'"), R.id.iv_submit_litter, "field 'iv_submit_litter'", ImageView.class);
    target.iv_only_support_4g = Utils.castView(Utils.findRequiredView(source, R.id.iv_only_support_4g, "field 'iv_only_support_4g'"), R.id.iv_only_support_4g, "field 'iv_only_support_4g'", ImageView.class);
    target.tv_submit_litter = Utils.castView(Utils.findRequiredView(source, R.id.tv_submit_litter, "field 'tv_submit_litter'"), R.id.tv_submit_litter, "field 'tv_submit_litter'", TextView.class);
    // Change-Wi-Fi, connect and back are bound only for clicks and get no target field.
    this.changeWiFiView = Utils.findRequiredView(source, R.id.tv_change_wifi, "method 'onChangeWiFiClick'");
    changeWiFiView.setOnClickListener(new RouterWiFiClickListener(target, 1));
    this.connectView = Utils.findRequiredView(source, R.id.btn_connect, "method 'btnNextClick'");
    connectView.setOnClickListener(new RouterWiFiClickListener(target, 2));
    this.backView = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    // Index 3 goes with the back view, described as onViewClicked.
    backView.setOnClickListener(new RouterWiFiClickListener(target, 3));
  }
}
