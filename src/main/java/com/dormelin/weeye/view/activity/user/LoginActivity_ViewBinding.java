/*
 * Looks up the login screen's views in an inflated layout, stores them into LoginActivity's
 * fields, then attaches click listeners. Each lookup goes through ButterKnife's Utils, which
 * throws if the id is absent or the view has the wrong type, so the layout must contain every id
 * listed here. Eight clickable views each get a LoginClickListener built from the activity and a
 * distinct index from 0 to 7. Each of those views is also kept in a final field of this binding.
 */
package com.dormelin.weeye.view.activity.user;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;

public class LoginActivity_ViewBinding extends BaseActivity_ViewBinding {
   /**
    * Click targets held by the binding after construction; each matches the view whose listener
    * was created with the index shown in the constructor, from loginButtonView at 0 to googleView
    * at 7.
    */
   public final View loginButtonView;
   public final View regionLayoutView;
   public final View forgetPasswordView;
   public final View registerView;
   public final View wechatView;
   public final View twitterView;
   public final View skypeView;
   public final View googleView;

   public LoginActivity_ViewBinding(LoginActivity activity, View view) {
      super(activity, view);
      // The quoted description strings only label the field or method in the exception message
      // when a lookup or cast fails.
      activity.etPassword = (EditText)Utils.findRequiredViewAsType(view, R.id.et_password, "field 'etPassword'", EditText.class);
      activity.etAccount = (AutoCompleteTextView)Utils.castView(Utils.findRequiredView(view, R.id.et_account, "field 'etAccount'"), R.id.et_account, "field 'etAccount'", AutoCompleteTextView.class);
      activity.tvRegionCode = (TextView)Utils.castView(Utils.findRequiredView(view, R.id.tv_region_code, "field 'tvRegionCode'"), R.id.tv_region_code, "field 'tvRegionCode'", TextView.class);
      activity.tvRegion = (TextView)Utils.castView(Utils.findRequiredView(view, R.id.tv_region, "field 'tvRegion'"), R.id.tv_region, "field 'tvRegion'", TextView.class);
      activity.cbxRememberPwd = (CheckBox)Utils.castView(Utils.findRequiredView(view, R.id.checkbox_pwd, "field 'cbxRememberPwd'"), R.id.checkbox_pwd, "field 'cbxRememberPwd'", CheckBox.class);
      // The login view is looked up once and serves as both the activity's tvLogin field and a
      // click target, which is why its description names both.
      View clickView = Utils.findRequiredView(view, R.id.tv_login, "field 'tvLogin' and method 'onClick'");
      activity.tvLogin = (TextView)Utils.castView(clickView, R.id.tv_login, "field 'tvLogin'", TextView.class);
      this.loginButtonView = clickView;
      clickView.setOnClickListener(new LoginClickListener(activity, 0));
      activity.tvUserPolicy = (TextView)Utils.castView(Utils.findRequiredView(view, R.id.tv_user_policy, "field 'tvUserPolicy'"), R.id.tv_user_policy, "field 'tvUserPolicy'", TextView.class);
      activity.cbxUserPolicy = (CheckBox)Utils.castView(Utils.findRequiredView(view, R.id.cbx_user_policy, "field 'cbxUserPolicy'"), R.id.cbx_user_policy, "field 'cbxUserPolicy'", CheckBox.class);
      // From here on views are click targets only: the activity gets no field for them, and
      // clickView is reused for each lookup. The index passed to LoginClickListener is the only
      // thing that tells these listeners apart, so changing or reordering the numbers changes
      // which view maps to which index.
      clickView = Utils.findRequiredView(view, R.id.layout_region, "method 'onClick'");
      this.regionLayoutView = clickView;
      clickView.setOnClickListener(new LoginClickListener(activity, 1));
      clickView = Utils.findRequiredView(view, R.id.tv_forget_password, "method 'onClick'");
      this.forgetPasswordView = clickView;
      clickView.setOnClickListener(new LoginClickListener(activity, 2));
      clickView = Utils.findRequiredView(view, R.id.tv_register, "method 'onClick'");
      this.registerView = clickView;
      clickView.setOnClickListener(new LoginClickListener(activity, 3));
      clickView = Utils.findRequiredView(view, R.id.iv_wechart, "method 'onClick'");
      this.wechatView = clickView;
      clickView.setOnClickListener(new LoginClickListener(activity, 4));
      clickView = Utils.findRequiredView(view, R.id.iv_twitter, "method 'onClick'");
      this.twitterView = clickView;
      clickView.setOnClickListener(new LoginClickListener(activity, 5));
      clickView = Utils.findRequiredView(view, R.id.iv_skype, "method 'onClick'");
      this.skypeView = clickView;
      clickView.setOnClickListener(new LoginClickListener(activity, 6));
      clickView = Utils.findRequiredView(view, R.id.iv_google, "method 'onClick'");
      this.googleView = clickView;
      clickView.setOnClickListener(new LoginClickListener(activity, 7));
   }
}
