/*
 * Lets a user set a new account password after confirming a code sent to their email or phone, and
 * serves both the forgot-password and the change-password flow. onCreate restores the page state
 * and migrates saved accounts. It then calls runAfterLoad, which fixes countryCode and phoneCode,
 * before resendCode, which sends those fields with the code request. The submit handler checks the
 * code and both password fields locally and only then passes everything to
 * DeviceManager.resetAccountPassword. An optional captcha dialog, created once by
 * showVerifyDialog, supplies an extra code that resendCode forwards while the dialog is on screen.
 */
package com.dormelin.weeye.view.activity.user;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.ItemClickHandler;
import com.elvifen.module_add_device.view.lock.CollectCountDownTimer;
import com.google.android.material.textfield.TextInputLayout;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.entity.app_bean.RegionInfo;
import com.fenrofen.base.view.ClearEditText;
import com.fenrofen.base.view.VerifyEditText;
import com.fenrofen.sdk.bean.UserInfo;
import com.dormelin.utils.Mrmr;

import java.util.ArrayList;

import app.core.MmkvMigration;
import app.zaldavo.DeviceIdHolder;
import app.callback11.AppConfig2;
import app.callback11.AppManager;
import app.callback11.DeviceManager;
import app.customer.PageState;
import app.database.LoginInfoStore;
import app.dialog2.CaptchaDialog;
import app.handler2.TaskDispatcher;
import app.util.AppUtils;
import app.util.CommonUtils;
import app.util.CommonUtils2;
import app.util.ConfigUtils;

public class PasswordActivity extends BaseActivity {
    @BindView(R.id.clear_ec_pwd)
    public ClearEditText clearEcPwd;
    @BindView(R.id.clear_ec_pwd_1)
    public ClearEditText clearEcPwd_1;
    @BindView(R.id.tv_time_left)
    public TextView tvTimeLeft;
    @BindView(R.id.tv_send_verification)
    public TextView tvSendVerification;
    @BindView(R.id.tips_no_receive)
    public TextView noReceiveText;
    @BindView(R.id.verify_edit_text)
    public VerifyEditText verifyEditText;
    /**
     * Holds this screen's inputs (activityType, userAccount, regionInfo), its saved account list,
     * its preferences and its countdown timer; onCreate creates it fresh before anything reads it.
     */
    public PageState pageState;
    /**
     * Region codes sent with every code request and with the reset call; they stay null until
     * onCreate reaches runAfterLoad, and requestVerificationCode refreshes them.
     */
    public String countryCode;
    public String phoneCode;
    /**
     * Created lazily and then reused; resendCode reads its code only while it is showing.
     */
    public CaptchaDialog verifyDialog;

    /**
     * The dialog and its listeners are built on the first call only, and every call loads the new
     * captcha str into the same instance. show is skipped when the dialog is already visible, so
     * repeated calls while it is open only refresh the captcha.
     */
    public static void showVerifyDialog(PasswordActivity activity, String str) {
        if (activity.verifyDialog == null) {
            activity.verifyDialog = new CaptchaDialog(activity, new PasswordClickListener(activity, 0), new PasswordClickListener(activity, 1), new ItemClickHandler(17));
        }
        activity.verifyDialog.loadCaptcha(str);
        Dialog dialog = activity.verifyDialog;
        if (dialog != null && !dialog.isShowing()) {
            activity.verifyDialog.show();
        }
    }


    @Override
    public final void runAfterLoad() {
        ((TextInputLayout) this.findViewById(R.id.layout_input_account)).setHint("\u200e" + this.getString(R.string.user_password));
        ((TextInputLayout) this.findViewById(R.id.layout_input_account_1)).setHint("\u200e" + this.getString(R.string.confirm_pwd));
        // activityType 1, the default that onCreate reads, selects the forgot and reset titles;
        // any other value selects change-password for both the title and the big header.
        this.setTitle2((pageState.activityType != 1) ? this.getString(R.string.user_change_password) : this.getString(R.string.user_forgot_password));
        ((TextView) this.findViewById(R.id.tv_big_title)).setText((pageState.activityType != 1) ? this.getString(R.string.user_change_password) : this.getString(R.string.user_reset_password));
        // A region passed in by the caller wins; without one, the codes come from the logged-in
        // user's info held by DeviceManager.
        RegionInfo regionInfo = (RegionInfo) pageState.regionInfo;
        if (regionInfo != null) {
            countryCode = (regionInfo.getCountryCode());
            phoneCode = (((RegionInfo) pageState.regionInfo).getPhoneCode());
        } else {
            countryCode = (DeviceManager.getInstance().getUserInfo().getCountryCode());
            phoneCode = (DeviceManager.getInstance().getUserInfo().getPhoneCode());
        }
        // The send-code wording follows the account's form. An email shows the email wording and
        // the help link. A phone number valid for countryCode shows the phone wording and hides
        // the link. Anything else falls back to the email case.
        if (AppUtils.isEmail(pageState.userAccount)) {
            this.tvSendVerification.setText(this.getString(R.string.user_send_code_email));
            this.noReceiveText.setVisibility(View.VISIBLE);
        } else if (AppUtils.isValidPhone(pageState.userAccount, countryCode)) {
            this.tvSendVerification.setText(this.getString(R.string.user_send_code_phone));
            this.noReceiveText.setVisibility(View.GONE);
        } else {
            this.tvSendVerification.setText(this.getString(R.string.user_send_code_email));
            this.noReceiveText.setVisibility(View.VISIBLE);
        }
        ((TextView) this.findViewById(R.id.tv_account)).setText(pageState.userAccount);
        dismissLoading();
    }


    @Override
    public final boolean isCloudPaySuccessPage() {
        AppManager.getInstance().getClass();
        // Drops this screen from the app's activity stack and returns false.
        AppManager.getInstance().removeActivity(this);
        return false;
    }


    @Override
    public final void showLoading() {
        setLoadingVisible(false);
    }

    /**
     * Re-enables the resend label and refreshes the region codes the same way runAfterLoad does.
     * It then asks DeviceManager for an image verification code for the account, with the reply
     * going to ActivityApiCallback with index 5.
     */
    public final void requestVerificationCode() {
        updateCountdown(0);
        RegionInfo regionInfo = (RegionInfo) pageState.regionInfo;
        if (regionInfo != null) {
            countryCode = regionInfo.getCountryCode();
            phoneCode = ((RegionInfo) pageState.regionInfo).getPhoneCode();
        } else {
            countryCode = DeviceManager.getInstance().getUserInfo().getCountryCode();
            phoneCode = DeviceManager.getInstance().getUserInfo().getPhoneCode();
        }
        DeviceManager.getInstance().getImageVerifyCode(countryCode, phoneCode, pageState.userAccount, new ActivityApiCallback(this, 5));
    }


    public final void resendCode() {
        // Without a network connection only a toast is shown; no request is sent and no loading
        // state starts.
        if (!CommonUtils.isNetworkConnected(this)) {
            CommonUtils2.showToast(getString(R.string.toast_network_error), true);
            return;
        }
        setLoadingVisible(false);
        // The captcha defaults to an empty string. The dialog's code is used only when the dialog
        // exists, is showing and has non-empty text, so a closed dialog's old code is never sent.
        String captcha = "";
        if (verifyDialog != null && verifyDialog.isShowing() && !TextUtils.isEmpty(verifyDialog.getCode())) {
            captcha = verifyDialog.getCode();
        }
        // Uses the region fields as they stand, so it must run after runAfterLoad or
        // requestVerificationCode has set them.
        DeviceManager.getInstance().getValidateCode(this.countryCode, this.phoneCode, pageState.userAccount, captcha, new ActivityCallbackHandler(this, 6));
    }



    /**
     * i is the number of seconds left. Zero or less re-enables the label with the plain text. A
     * positive value disables the label and appends the count, e.g. 45 gives the get-code text
     * followed by "(45s)".
     */
    public final void updateCountdown(int i) {
        if (i <= 0) {
            tvTimeLeft.setEnabled(true);
            tvTimeLeft.setText(getString(R.string.user_get_code));
            return;
        }
        tvTimeLeft.setEnabled(false);
        tvTimeLeft.setText(getString(R.string.user_get_code) + "(" + String.valueOf(i) + "s)");

    }


    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_password);
        ConfigUtils.setDefaultStatusBar(this);
        pageState = new PageState(0);
        pageState.view = PasswordActivity.this;
        // A saved-state bundle takes precedence; only a fresh start falls back to the launching
        // intent's extras.
        if (bundle == null) {
            bundle = this.getIntent().getExtras();
        }
        pageState.activity = PasswordActivity.this;
        if (bundle != null) {
            // A missing activityType defaults to 1, the forgot-password mode.
            pageState.activityType = bundle.getInt("activityType", 1);
            pageState.userAccount = bundle.getString("userAccount", "");
            pageState.regionInfo = (RegionInfo) bundle.getSerializable("regionInfo");
            pageState.userInfoList = new ArrayList<>();
            // Accounts found in the legacy "pps_account" preferences under "account" are copied
            // into LoginInfoStore's "arp" value and then removed from the preferences, so this
            // move happens only once. When no legacy value remains, the stored "arp" value is read
            // instead.
            SharedPreferences sharedPreferences = getSharedPreferences("pps_account", 0);
            pageState.preferences = sharedPreferences;
            String account = sharedPreferences.getString("account", "");
            LoginInfoStore companion = LoginInfoStore.getInstance((PasswordActivity) pageState.activity);
            // The store's MMKV instance is opened on demand when it is still null, so decodeString
            // below has something to read from.
            if (companion.mmkv == null) {
                companion.mmkv = MmkvMigration.openMigratedMmkv(companion.appContext, 2, "info", Mrmr.s(13), "");
            }
            String arpValue = companion.mmkv.decodeString("arp");
            if (!TextUtils.isEmpty(account) || !TextUtils.isEmpty(arpValue)) {
                if (!TextUtils.isEmpty(account)) {
                    // move the accounts from the old preferences into the login store
                    LoginInfoStore.getInstance((PasswordActivity) pageState.activity).setArp(account);
                    SharedPreferences.Editor editor = ((SharedPreferences) pageState.preferences).edit();
                    editor.remove("account");
                    editor.apply();
                } else {
                    account = arpValue;
                }
                for (String str : account.split(";")) {
                    if (!str.isEmpty()) {
                        UserInfo userInfo = new UserInfo();
                        String[] parts = str.split(":");
                        if (parts != null && parts.length == 3) {
                            userInfo.setUserAccount(parts[0]);
                            userInfo.setCountryCode(parts[1]);
                            userInfo.setPhoneCode(parts[2]);
                            pageState.userInfoList.add(userInfo);
                        }
                    }
                }
            }
        }
        // runAfterLoad must come first so that resendCode sends the region codes it sets; the
        // first code is requested automatically on every creation, including recreation.
        this.runAfterLoad();
        this.resendCode();
    }

    @Override
    public final void onDestroy() {
        PageState pageViewState = pageState;
        // The countdown timer is cancelled before the screen is destroyed, and the field is
        // cleared so a later read finds no timer.
        CollectCountDownTimer countDownTimer = (CollectCountDownTimer) pageViewState.countDownTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
            pageViewState.countDownTimer = null;
        }
        super.onDestroy();
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        PageState pageViewState = pageState;
        // Saves the same three keys that onCreate reads back; the account list is not saved
        // because onCreate rebuilds it from storage.
        bundle.putInt("activityType", pageViewState.activityType);
        bundle.putString("userAccount", pageViewState.userAccount);
        bundle.putSerializable("regionInfo", (RegionInfo) pageViewState.regionInfo);
    }


    @OnClick
    public void onViewClick(View view) {
        int id = view.getId();
        // Submit checks run in this order: empty code, empty password, password rule, then the
        // confirm field. The first failure picks a message resource that showToastRes shows at the
        // end. A mismatch is the exception: it shows its own toast and returns.
        if (id == R.id.tv_submit) {
            if (!CommonUtils.isNetworkConnected(this)) {
                showToastMessage(getString(R.string.toast_network_error));
                return;
            }
            CommonUtils2.hideKeyboardFromActivity(this);
            String password = this.clearEcPwd.getText().toString().trim();
            String code = this.verifyEditText.getContent().trim();
            int i;
            if (code.isEmpty()) {
                i = R.string.toast_null_code;
            } else if (password.isEmpty()) {
                i = R.string.toast_null_password;
            } else {
                boolean invalid = TextUtils.isEmpty(password);
                // The pattern demands 8 to 16 non-whitespace characters, with at least one letter,
                // one digit and one symbol or underscore; e.g. "abc12345" fails for lack of a
                // symbol, while "abc1234!" passes.
                invalid = invalid || !password.matches("^(?=.*[a-zA-Z])(?=.*\\d)(?=.*[\\W_])[\\S]{8,16}$");
                if (invalid) {
                    i = R.string.com_user_pwd_rule_2;
                } else if (!TextUtils.equals(password, this.clearEcPwd_1.getText().toString().trim())) {
                    CommonUtils2.showToast(this.getString(R.string.tip_two_pwd_not_same), true);
                    return;
                } else {
                    setLoadingVisible(false);
                    String account = pageState.userAccount;
                    DeviceManager instance = DeviceManager.getInstance();
                    String country = this.countryCode;
                    String phone = this.phoneCode;
                    TaskDispatcher callback = new TaskDispatcher(16, this, password, false);
                    instance.getClass();
                    AppConfig2.getInstance().getClass();
                    // On special devices the reset carries a client id: the user's clientId when
                    // it is present and is not the literal "null", otherwise the device UUID.
                    // Other devices pass null.
                    if (AppConfig2.isSpecialDevice()) {
                        if (DeviceManager.getUserInfo() == null || TextUtils.isEmpty(DeviceManager.getUserInfo().getClientId()) || "null".equals(DeviceManager.getUserInfo().getClientId())) {
                            new DeviceIdHolder(AppConfig2.app);
                            instance.resetAccountPassword(DeviceIdHolder.getDeviceUuid().toString(), country, phone, account, code, password, callback);
                            return;
                        }
                        instance.resetAccountPassword(DeviceManager.getUserInfo().getClientId(), country, phone, account, code, password, callback);
                        return;
                    }
                    instance.resetAccountPassword(null, country, phone, account, code, password, callback);
                    return;
                }
            }
            CommonUtils2.showToastRes(i);
        } else if (id == R.id.tv_time_left) {
            this.resendCode();
        } else if (id == R.id.tips_no_receive) {
            // Opens the help screen for codes that do not arrive.
            this.startActivityTo(VerificationCodeHelpActivity.class);
        }
    }
}
