/*
 * Shows the signed-in user's profile: avatar, nickname, account, region, email binding and email
 * verification state, with entry points to the QR code, password reset and logout. onCreate fills
 * the views from DeviceManager's current user and then calls runAfterLoad. runAfterLoad hides
 * password reset for non-zero login types and, for such users, asks DeviceManager to check the
 * third-party login email. onResume redraws the verification badge from CommonHelper's user info
 * whenever the screen returns. Nickname and avatar edits started from onViewClicked come back
 * through onActivityResult, and an email delivered through onNewIntent changes both the email
 * label and where a later tap on the email row leads.
 */
package com.dormelin.weeye.view.activity.user;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrizo.smarteye.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.sdk.bean.UserInfo;
import com.dormelin.weeye.view.activity.setting.setup.DialogClickAction;

import java.util.Locale;

import app.callback11.AppManager;
import app.callback11.DeviceManager;

import app.dispatch6.CallbackAdapter;

import app.devicesetup.adapter.CommonHelper;
import app.util.AppUtils;
import app.util.ConfigUtils;
import app.util.CommonUtils2;
import app.util.CommonUtils3;

public class MyInformationActivity extends BaseActivity {
   public static final int DEFAULT_INT = 0;
   @BindView(R.id.email_layout)
   View email_layout;
   @BindView(R.id.iv_arrow_account)
   ImageView iv_arrow_account;
   @BindView(R.id.iv_verification)
   ImageView iv_verification;
   /**
    * Created in onCreate with this activity. onActivityResult reads its data field and casts it to
    * MyInformationActivity, so that field must hold an instance of this class when a result
    * arrives.
    */
   public CallbackAdapter presenter;
   @BindView(R.id.region_layout)
   View regionLayout;
   @BindView(R.id.reset_password_layout)
   View resetPasswordLayout;
   @BindView(R.id.simple_draweeview_head)
   SimpleDraweeView simpleDraweeViewHead;
   @BindView(R.id.tv_account)
   TextView tvAccount;
   @BindView(R.id.tv_nickname)
   TextView tvNickname;
   @BindView(R.id.tv_region)
   TextView tvRegion;
   @BindView(R.id.tv_email)
   TextView tv_email;
   @BindView(R.id.tv_verification)
   TextView tv_verification;
   /**
    * Both are set by onNewIntent. Once emailReceived is true, tapping the email row opens
    * EmailDetailsActivity with this email instead of BindingEmailActivity. emailReceived turns
    * true even when the intent carries no email, so email may then be null.
    */
   public String email;
   public boolean emailReceived = false;
   /**
    * Both are built once per activity and passed to the logout confirmation dialog; logoutCallback
    * is created with this activity and the index 1.
    */
   public final DialogClickAction dialogTag = new DialogClickAction(12);
   public final DeleteConfirmDialogListener logoutCallback = new DeleteConfirmDialogListener(this, 1);

   @Override
   public final void runAfterLoad() {
      this.setTitle2(this.getString(R.string.user_information));
      // Visibility value 8 is View.GONE; only login type 0 keeps the reset password row.
      if(DeviceManager.getInstance().getCurrentUser().getLoginType() != 0) {
         this.resetPasswordLayout.setVisibility(8);
      }

      UserInfo userinfo = CommonHelper.getUserInfo();
      if(userinfo != null && userinfo.getLoginType() != 0) {
         DeviceManager deviceManager = DeviceManager.getInstance();
         StringBuilder builder = new StringBuilder();
         builder.append("");
         // Appending the numeric user id to an empty builder turns it into the string that
         // checkThirdLoginEmail takes; ActivityCallbackHandler receives the answer.
         builder.append(DeviceManager.getInstance().getCurrentUser().getUserID());
         deviceManager.checkThirdLoginEmail(builder.toString(), new ActivityCallbackHandler(this, 0));
      }

   }

   public final void setNickname(String s) {
      this.tvNickname.setText(s);
   }

   public final void hideRegion() {
      this.regionLayout.setVisibility(8);
   }

   public final void setHeadImage(String url) {
      CommonUtils3.loadAliUserHead(this.simpleDraweeViewHead, url);
   }

   public final void setRegion(String region) {
      this.tvRegion.setText(region);
   }

   @Override
   public final void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // These codes must match those passed to startActivityForResult in onViewClicked. 22 from
      // the avatar row reloads the head image and 16 from the nickname row reloads the nickname;
      // any other code does nothing.
      if(requestCode != 16) {
         if(requestCode != 22) {
            return;
         }

         ((MyInformationActivity)this.presenter.data).setHeadImage(DeviceManager.getInstance().getCurrentUser().getImageUrl());
      } else {
         ((MyInformationActivity)this.presenter.data).setNickname(DeviceManager.getInstance().getCurrentUser().getNickName());
      }

   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_my_information_new);
      ConfigUtils.setDefaultStatusBar(this);
      CallbackAdapter dispatcher = new CallbackAdapter(this);
      this.presenter = dispatcher;
      if(savedInstanceState == null) {
         this.getIntent().getExtras();
      }

      this.setHeadImage(DeviceManager.getInstance().getCurrentUser().getImageUrl());
      this.setNickname(DeviceManager.getInstance().getCurrentUser().getNickName());
      String accountString = DeviceManager.getInstance().getCurrentUser().getUserAccount();
      this.tvAccount.setText(accountString);
      // A null or empty country code hides the region row instead of building a Locale from it.
      if(DeviceManager.getInstance().getCurrentUser().getCountryCode() != null && !DeviceManager.getInstance().getCurrentUser().getCountryCode().isEmpty()) {
         Locale region2;
         // getDisplayCountry() without an argument names region2's country in the device's default
         // display locale, so the language chosen here does not affect that text.
         if(CommonUtils2.isSupportedLanguage()) {
            region2 = new Locale(CommonUtils2.getAppLanguageCode((MyInformationActivity)dispatcher.data), DeviceManager.getInstance().getCurrentUser().getCountryCode());
         } else {
            region2 = new Locale(Locale.US.getLanguage(), DeviceManager.getInstance().getCurrentUser().getCountryCode());
         }

         // For TW, HK and MO, CN's country name is added in brackets, written in region1's own
         // language. With an unsupported app language region1 is en_CN, so HK becomes HK's display
         // name followed by "(China)".
         if(!DeviceManager.getInstance().getCurrentUser().getCountryCode().equals("TW") && !DeviceManager.getInstance().getCurrentUser().getCountryCode().equals("HK") && !DeviceManager.getInstance().getCurrentUser().getCountryCode().equals("MO")) {
            this.setRegion(region2.getDisplayCountry());
         } else {
            // TW, HK and MO are shown followed by the display name of CN
            Locale region1;
            if(CommonUtils2.isSupportedLanguage()) {
               region1 = new Locale(Locale.getDefault().getLanguage(), "CN");
            } else {
               region1 = new Locale("en", "CN");
            }

            StringBuilder regionText = new StringBuilder();
            regionText.append(region2.getDisplayCountry());
            regionText.append(" (");
            regionText.append(region1.getDisplayCountry(region1));
            regionText.append(")");
            this.setRegion(regionText.toString());
         }
      } else {
         this.hideRegion();
      }

      String countryCode = "";
      if(!TextUtils.isEmpty(countryCode)) {
         this.hideRegion();
      }

      // runAfterLoad runs last so the views are already filled when it hides rows or starts the
      // email check.
      this.runAfterLoad();
   }

   @Override
   public final void onDestroy() {
      AppManager.getInstance().removeActivity(this);
      super.onDestroy();
   }

   @Override
   public final void onNewIntent(Intent intent) {
      super.onNewIntent(intent);
      this.emailReceived = true;
      // The label switches to the email text when the value passes AppUtils.isEmail. Otherwise it
      // switches to the phone text if the value is a valid phone for the user's country code; a
      // value that is neither leaves the label unchanged.
      this.email = intent.getStringExtra("email");
      if(!TextUtils.isEmpty(this.email)) {
         if(AppUtils.isEmail(this.email)) {
            this.tv_email.setText(this.getString(R.string.user_email));
            return;
         }

         if(AppUtils.isValidPhone(this.email, DeviceManager.getInstance().getCurrentUser().getCountryCode())) {
            this.tv_email.setText(this.getString(R.string.com_after_phone));
         }
      }

   }

   @Override
   public final void onResume() {
      super.onResume();
      // isShow stays true only when the email auth flag is neither 0 nor 1, and then the whole
      // badge is hidden, as it is when there is no user info. Value 0 is View.VISIBLE and 8 is
      // View.GONE.
      boolean isShow = true;
      UserInfo userinfo = CommonHelper.getUserInfo();
      if(userinfo != null) {
         this.tv_verification.setVisibility(0);
         this.iv_verification.setVisibility(8);
         // Flag 1 shows the verified text in grey with no arrow. Flag 0 shows the to-be-certified
         // text in orange with the arrow, which is what later lets the account row open email
         // verification. In every branch iv_verification ends up GONE and only its image changes.
         if(userinfo.getEmailAuthFlag() == 1) {
            this.iv_arrow_account.setVisibility(8);
            this.iv_verification.setImageResource(R.mipmap.ic_verified);
            this.tv_verification.setText(this.getString(R.string.user_mine_verified));
            this.tv_verification.setTextColor(Color.parseColor("#ADAFB9"));
            isShow = false;
         } else if(userinfo.getEmailAuthFlag() == 0) {
            this.iv_arrow_account.setVisibility(0);
            this.iv_verification.setImageResource(R.mipmap.ic_not_verified);
            this.tv_verification.setText(this.getString(R.string.user_mine_to_certified));
            this.tv_verification.setTextColor(Color.parseColor("#F4AD33"));
            isShow = false;
         }

         if(isShow) {
            this.tv_verification.setVisibility(8);
            this.iv_verification.setVisibility(8);
            this.iv_arrow_account.setVisibility(8);
         }
      } else {
         this.tv_verification.setVisibility(8);
         this.iv_verification.setVisibility(8);
         this.iv_arrow_account.setVisibility(8);
      }

   }

   /**
    * Branches on the clicked view's id; an id that matches no branch does nothing.
    */
   @OnClick
   public void onViewClicked(View view) {
      int id = view.getId();
      if(id == R.id.profile_photo_layout) {
         Intent intent = new Intent();
         intent.setClass(this, ChangeHeadIconActivity.class);
         // 22 marks the avatar edit and is matched in onActivityResult.
         this.startActivityForResult(intent, 22);
      } else if(id == R.id.nickname_layout) {
         Intent intent = new Intent();
         intent.setClass(this, EditNicknameActivity.class);
         // 16 marks the nickname edit and is matched in onActivityResult.
         this.startActivityForResult(intent, 16);
      } else if(id == R.id.qr_code_layout) {
         Intent intent = new Intent();
         intent.setClass(this, MyQRCodeActivity.class);
         this.startActivity(intent);
      } else if(id == R.id.reset_password_layout) {
         Intent intent = new Intent(this, PasswordActivity.class);
         // The bundle returned by this call gets the displayed account text under "userAccount"
         // for PasswordActivity.
         Bundle bundle = com.tencent.mm.opensdk.channel.OooO00o_2.OooO0oO(1, "activityType");
         bundle.putString("userAccount", this.tvAccount.getText().toString());
         intent.putExtras(bundle);
         this.startActivity(intent);
      } else if(id == R.id.email_layout) {
         Intent intent = new Intent();
         Bundle bundle = new Bundle();
         if(this.emailReceived) {
            intent.setClass(this, EmailDetailsActivity.class);
            bundle.putString("email", this.email);
         } else {
            intent.setClass(this, BindingEmailActivity.class);
            bundle.putBoolean("from_my_information", true);
         }

         intent.putExtras(bundle);
         this.startActivity(intent);
      } else if(id == R.id.logout_layout) {
         // The dialog gets logoutCallback along with the confirm text and dialogTag along with the
         // cancel text; what happens on each choice is left to those objects.
         String title = this.getString(R.string.alert_tips);
         String content = this.getString(R.string.alert_logout_title);
         String yesStr = this.getString(R.string.com_ok);
         String noStr = this.getString(R.string.com_cancel);
         DialogClickAction dialogAction = this.dialogTag;
         DeleteConfirmDialogListener callback = this.logoutCallback;
         CommonUtils2.createMessageDialog(this, title, content, yesStr, callback, noStr, dialogAction, true);
      } else if(id == R.id.layout_account && this.tv_verification.getText().equals(this.getString(R.string.user_mine_to_certified)) && this.iv_arrow_account.getVisibility() == 0) {
         Intent intent = new Intent();
         Bundle bundle = new Bundle();
         bundle.putString("email", DeviceManager.getInstance().getCurrentUser().getUserAccount());
         intent.putExtras(bundle);
         intent.setClass(this, EmailVerificationActivity.class);
         this.startActivity(intent);
      }

   }
}
