/*
 * Runs the account registration screen. onCreate builds a RegisterContext from the saved state or
 * the launch extras, moves saved login accounts from the old preferences into the account store,
 * and then calls runAfterLoad, which shows or hides the verification-code views by account kind.
 * Phone accounts, and email accounts with the email flag set, request a code as soon as the screen
 * loads and must enter one to submit. The submit handler checks the password and nickname locally
 * before passing everything to UserRequestManager.registerWithRedirect. The form, the captcha
 * dialog and the countdown label are shared by these methods and by the callback objects that
 * receive this activity.
 */
package com.dormelin.weeye.view.activity.user;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.provider.OooO0o_2;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.ItemClickHandler;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.entity.app_bean.RegionInfo;
import com.fenrofen.base.view.VerifyEditText;
import com.fenrofen.sdk.bean.UserInfo;
import com.dormelin.utils.Mrmr;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import app.core.MmkvMigration;

import app.callback11.DeviceManager;
import app.callback11.AppConfig2;
import app.callback11.UserRequestManager;

import app.json.SafeJsonArray;

import app.zaldavo.DeviceIdHolder;

import app.device.FileLogger;

import app.dialog2.CaptchaDialog;

import app.customer.RegisterContext;

import app.database.LoginInfoStore;
import app.util.CommonUtils3;

import app.cache2.EventRecord;
import app.cache2.EventReporter;

import app.devicesetup.adapter.CommonHelper;

import app.device.wrapper.TaggedHolder;

import app.util.AppUtils;
import app.util.CommonUtils;
import app.util.CommonUtils2;
import app.util.ConfigUtils;
import app.util.NameValidator;

import org.json.JSONException;

public class RegisterActivity extends BaseActivity {

    /**
     * Holds the screen's state: region, account text, promotion value, email flag and saved
     * accounts. onCreate fills it, and the code request and submit methods read region and account
     * from it.
     */
    public RegisterContext registerForm;

    /**
     * Created on first use by showVerifyDialog and reused after that. resendVerifyCode reads its
     * code only while it is showing.
     */
    public CaptchaDialog verifyDialog;
    @BindView(R.id.clear_et_pwd)
    public EditText clearEtPwd;
    @BindView(R.id.clear_et_pwd1)
    public EditText clearEtPwd1;
    @BindView(R.id.verify_edit_text)
    public VerifyEditText verifyEditText;
    @BindView(R.id.tv_time_left)
    public TextView tvTimeLeft;
    @BindView(R.id.layout_input_account)
    public View accountLayout;
    @BindView(R.id.et_nickname)
    public EditText etNickname;

    @Override
    public final void showLoading() {
        setLoadingVisible(false);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ConfigUtils.setDefaultStatusBar(this);
        // The form gets this activity in two fields, registerActivity and callbackActivity. The
        // account store below is opened with callbackActivity.
        RegisterContext form = new RegisterContext();
        form.registerActivity = this;
        registerForm = form;
        // State saved by onSaveInstanceState wins over the launch extras. The saved bundle holds
        // region, account, promotion value and email flag.
        Bundle bundle = savedInstanceState != null ? savedInstanceState : getIntent().getExtras();
        form.callbackActivity = this;
        // preferences and accounts are set only inside this branch. With no bundle at all,
        // form.prefs stays unset when line 108 reads it.
        if (bundle != null) {
            String countryJson = CommonUtils2.readRawText(R.raw.country, this);
            try {
                // A parse failure here is only logged under RegisterContext's class name, and
                // region, account and the remaining values are still read below.
                CommonUtils.jsonArrayToMap(new SafeJsonArray(countryJson, 0));
            } catch (JSONException e) {
                FileLogger.logError(RegisterContext.class.getName(), e.getMessage());
            }
            form.region = (RegionInfo) bundle.getSerializable("regionInfo");
            form.text = bundle.getString("userAccount");
            form.count = bundle.getInt("promotion_check");
            form.enabled = bundle.getBoolean("EMAIL_SIGN_CHECK", false);
            // The list starts empty on every create and is filled only from the stored account
            // string below.
            form.list = new ArrayList<>();
            form.prefs = getSharedPreferences("pps_account", 0);
        }
        String savedAccounts = form.prefs.getString("account", "");
        LoginInfoStore accountStore = LoginInfoStore.getInstance(form.callbackActivity);
        // The store's MMKV instance is opened here only while it is null, so the decodeString call
        // below has an instance to read from.
        if (accountStore.mmkv == null) {
            accountStore.mmkv = MmkvMigration.openMigratedMmkv(accountStore.appContext, 2, "info", Mrmr.s(13), "");
        }
        String storedAccounts = accountStore.mmkv.decodeString("arp");
        if (!TextUtils.isEmpty(savedAccounts) || !TextUtils.isEmpty(storedAccounts)) {
            // accounts still kept in the old preferences are moved to the account store
            if (!TextUtils.isEmpty(savedAccounts)) {
                // When both sources hold accounts, the preference value wins: it overwrites the
                // store's value and is then removed, so later launches take the else branch.
                LoginInfoStore.getInstance(form.callbackActivity).setArp(savedAccounts);
                SharedPreferences.Editor editor = form.prefs.edit();
                editor.remove("account");
                editor.apply();
            } else {
                savedAccounts = storedAccounts;
            }
            // entries are "account:countryCode:phoneCode" separated by ';'
            for (String entry : savedAccounts.split(";")) {
                if (!entry.isEmpty()) {
                    UserInfo info = new UserInfo();
                    // For "acc1:US:1;acc2:GB;;" only acc1 is added, because acc2 has two parts and
                    // the empty entries are skipped above. An account that itself contains ':'
                    // gives more than three parts and is dropped as well.
                    String[] parts = entry.split(":");
                    if (parts != null && parts.length == 3) {
                        info.setUserAccount(parts[0]);
                        info.setCountryCode(parts[1]);
                        info.setPhoneCode(parts[2]);
                        form.list.add(info);
                    }
                }
            }
        }
        // runAfterLoad may send a code request at once, so it comes after the form holds the
        // region and account.
        runAfterLoad();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Cancels the form's pending lock if one is set and clears the reference, so a later check
        // sees null.
        if (registerForm.lock != null) {
            registerForm.lock.cancel();
            registerForm.lock = null;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        com.android.billingclient.api.OooO00o_2.OooO00o();
    }

    /**
     * The keys match the ones onCreate reads, so renaming either side loses that value when the
     * activity is recreated.
     */
    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // Region, account, promotion value and email flag survive recreation.
        outState.putSerializable("regionInfo",registerForm.region);
        outState.putString("userAccount",registerForm.text);
        outState.putInt("promotion_check",registerForm.count);
        outState.putBoolean("EMAIL_SIGN_CHECK",registerForm.enabled);
        super.onSaveInstanceState(outState);
    }

    /**
     * The countdown label is reset to its enabled state first, so the button is usable again even
     * when the network check stops the request. The reply goes to ActivityApiCallback with 6.
     */
    public final void sendVerifyCode() {
        updateCountdown(0);
        if (!CommonUtils.isNetworkConnected(this)) {
            CommonUtils2.showToast(getString(R.string.toast_network_error),true);
            return;
        }
        DeviceManager.getInstance().getImageVerifyCode(registerForm.region.getCountryCode(),
                registerForm.region.getPhoneCode(), registerForm.text, new ActivityApiCallback(this,6));
    }

    // 提交注册
    @OnClick({R.id.tv_submit, R.id.tv_time_left, R.id.iv_back_arrow})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_submit: {
                // ignore repeated taps within 500 ms
                long currentTimeMillis = System.currentTimeMillis();
                // lastClickTime is shared through CommonUtils3 and is updated even on a rejected
                // tap. Steady tapping at under 500 ms intervals therefore keeps every tap
                // rejected.
                boolean isFastClick = currentTimeMillis - CommonUtils3.lastClickTime <= 500L;
                CommonUtils3.lastClickTime = currentTimeMillis;
                if (isFastClick) {
                    return;
                }
                if (!CommonUtils.isNetworkConnected(this)) {
                    showToastMessage(getString(R.string.toast_network_error));
                    return;
                }
                CommonUtils2.hideKeyboardFromActivity(this);
                // tag stays -1 unless the account is an email with the email flag set, in which
                // case it becomes 0.
                int tag = -1;
                String verifyCode = verifyEditText.getContent().trim();
                // A valid phone number, or an email with the email flag, needs a non-empty code.
                // Any other account is sent with whatever code was typed, even an empty one, and
                // with tag -1.
                if (!AppUtils.isEmail(registerForm.text) && registerForm.region != null
                        && AppUtils.isValidPhone(registerForm.text, registerForm.region.getCountryCode())) {
                    if (verifyCode.isEmpty()) {
                        CommonUtils2.showToastRes(R.string.toast_null_code);
                        return;
                    }
                } else if (AppUtils.isEmail(registerForm.text) && registerForm.enabled) {
                    if (verifyCode.isEmpty()) {
                        CommonUtils2.showToastRes(R.string.toast_null_code);
                        return;
                    }
                    tag = 0;
                }
                String password1 = OooO0o_2.OooO(clearEtPwd);
                String password2 = OooO0o_2.OooO(clearEtPwd1);
                // An empty first password stops here before the comparison, so two empty fields
                // are reported as empty rather than as mismatched.
                if (password1.isEmpty()) {
                    CommonUtils2.showToastRes(R.string.toast_null_password);
                    return;
                }
                if (!TextUtils.equals(password1, password2)) {
                    CommonUtils2.showToast(getString(R.string.tip_two_pwd_not_same), true);
                    return;
                }
                String nickname = OooO0o_2.OooO(etNickname);
                if (nickname.isEmpty()) {
                    showToastMessage(getString(R.string.toast_null_nickname));
                    return;
                }
                // The limit counts the UTF-16 chars of the raw text: 32 chars pass and 33 are
                // rejected.
                if (nickname.length() > 32) {
                    CommonUtils2.showToastRes(R.string.toast_nickname_too_long);
                    return;
                }
                if (NameValidator.hasInvalidChars(nickname)) {
                    showToastMessage(getString(R.string.toast_name_format_error));
                    return;
                }
                try {
                    // Encoding comes after every check, so the length limit does not apply to the
                    // result; one CJK character becomes three %XX groups, which is nine
                    // characters. If encoding throws, the unencoded nickname is sent.
                    nickname = URLEncoder.encode(nickname, "utf-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                setLoadingVisible(false);
                DeviceManager manager = DeviceManager.getInstance();
                String countryCode = registerForm.region.getCountryCode();
                String phoneCode = registerForm.region.getPhoneCode();
                // The account is lowercased in both request paths below, while the code requests
                // use registerForm.text as typed.
                String account = registerForm.text;
                int promotion = registerForm.count;
                // The callback receives the code and the first password, together with 9 and
                // false.
                TaggedHolder callback = new TaggedHolder(this, verifyCode, password1, 9, false);
                // Both calls come before isSpecialDevice is checked. Keep them first when
                // reordering this block.
                DeviceManager.getInstance();
                AppConfig2.getInstance();
                // On special devices the request carries the device UUID string. Otherwise that
                // argument is null and all other arguments are the same.
                if (AppConfig2.isSpecialDevice()) {
                    UserRequestManager requestManager = UserRequestManager.getInstance();
                    // The DeviceIdHolder is built before getDeviceUuid() is read. Keep
                    // that order.
                    new DeviceIdHolder(AppConfig2.app);
                    requestManager.registerWithRedirect(DeviceIdHolder.getDeviceUuid().toString(),
                            countryCode, phoneCode, account.toLowerCase(),
                            password1, nickname, verifyCode,
                            promotion, tag, callback, manager);
                } else {
                    UserRequestManager.getInstance().registerWithRedirect(null,
                            countryCode, phoneCode, account.toLowerCase(),
                            password1, nickname, verifyCode,
                            promotion, tag, callback, manager);
                }
                break;
            }
            case R.id.tv_time_left:
                resendVerifyCode();
                break;
            case R.id.iv_back_arrow:
                finish();
                break;
        }
    }

    /**
     * The captcha is sent only while the dialog is showing and holds a non-empty code. Otherwise
     * an empty string goes with the request, and the reply goes to ActivityCallbackHandler with 8.
     */
    public final void resendVerifyCode() {
        if (CommonUtils.isNetworkConnected(this) == false) {
            CommonUtils2.showToast(getString(R.string.toast_network_error),true);
            return;
        }
        setLoadingVisible(false);
        String captcha = "";
        if (verifyDialog != null && verifyDialog.isShowing()) {
            if (TextUtils.isEmpty(verifyDialog.getCode()) == false) {
                captcha = verifyDialog.getCode();
            }
        }
        DeviceManager.getInstance().getValidateCode(
                registerForm.region.getCountryCode(),
                registerForm.region.getPhoneCode(), registerForm.text,
                captcha, new ActivityCallbackHandler(this,8));
    }

    /**
     * Any value at or below zero enables the label with the plain text. For example, 42 disables
     * it and shows that text followed by "(42s)".
     */
    public final void updateCountdown(int leftTime) {
        if (leftTime <= 0) {
            tvTimeLeft.setEnabled(true);
            tvTimeLeft.setText(getString(R.string.user_get_code));
        } else {
            tvTimeLeft.setEnabled(false);
            tvTimeLeft.setText(getString(R.string.user_get_code) + "(" + String.valueOf(leftTime) + "s)");
        }
    }

    /**
     * Four cases set the layout. An email with the flag, or a valid phone, shows the code views
     * and requests a code at once. An email without the flag, or any other account, hides those
     * views and shows the account in et_account. These cases match the ones where onViewClick
     * requires a code.
     */
    @Override
    public final void runAfterLoad() {
        setTitle2(getString(R.string.user_register));
        TextView tvAccount = (TextView) findViewById(R.id.tv_account);
        tvAccount.setText(registerForm.text);
        if (AppUtils.isEmail(registerForm.text)) {
            if (registerForm.enabled) {
                findViewById(R.id.layout_verification).setVisibility(View.VISIBLE);
                findViewById(R.id.layout_account).setVisibility(View.VISIBLE);
                findViewById(R.id.tv_time_left).setVisibility(View.VISIBLE);
                resendVerifyCode();
                accountLayout.setVisibility(View.GONE);
            } else {
                findViewById(R.id.layout_verification).setVisibility(View.GONE);
                findViewById(R.id.layout_account).setVisibility(View.GONE);
                findViewById(R.id.tv_time_left).setVisibility(View.GONE);
                accountLayout.setVisibility(View.VISIBLE);
                TextView tvAccount1 = (TextView) findViewById(R.id.et_account);
                tvAccount1.setText(registerForm.text);
            }
        } else {
            if (registerForm.region != null
                    && AppUtils.isValidPhone(registerForm.text, registerForm.region.getCountryCode())) {
                findViewById(R.id.layout_verification).setVisibility(View.VISIBLE);
                findViewById(R.id.layout_account).setVisibility(View.VISIBLE);
                findViewById(R.id.tv_time_left).setVisibility(View.VISIBLE);
                resendVerifyCode();
                accountLayout.setVisibility(View.GONE);
            } else {
                findViewById(R.id.layout_verification).setVisibility(View.GONE);
                findViewById(R.id.layout_account).setVisibility(View.GONE);
                findViewById(R.id.tv_time_left).setVisibility(View.GONE);
                accountLayout.setVisibility(View.VISIBLE);
                TextView tvAccount1 = (TextView) findViewById(R.id.et_account);
                tvAccount1.setText(registerForm.text);
            }
        }
        // Unlike the block above, any non-email account gets the phone send-code text here, even
        // one that fails the phone check. Only an email without the flag hides this view.
        TextView tvSubmit = (TextView) findViewById(R.id.tv_send_verification);
        if (AppUtils.isEmail(registerForm.text)) {
            if (registerForm.enabled) {
                tvSubmit.setText(getString(R.string.user_send_code_email));
            } else {
                tvSubmit.setVisibility(View.GONE);
            }
        } else {
            tvSubmit.setText(getString(R.string.user_send_code_phone));
        }
    }

    /**
     * The dialog is built once with two RegisterButtonClickListener objects (0 and 1) and an
     * ItemClickHandler. Each call then loads the new image URL and shows the dialog only if it is
     * hidden, so repeated calls refresh the captcha in place.
     */
    public static void showVerifyDialog(RegisterActivity activity, String verifyImageUrl) {
        if (activity.verifyDialog == null) {
            activity.verifyDialog = new CaptchaDialog(activity,
                    new RegisterButtonClickListener(activity, 0),
                    new RegisterButtonClickListener(activity, 1),
                    new ItemClickHandler(18));
        }
        activity.verifyDialog.loadCaptcha(verifyImageUrl);
        if (activity.verifyDialog != null && activity.verifyDialog.isShowing() == false) {
            activity.verifyDialog.show();
        }
    }

    /**
     * Builds and submits the register event. The country and phone codes are joined with a dash,
     * so "US" and "1" give "US-1", and the token and resultCode are added through
     * CommonHelper.setParams.
     */
    public static void submitVerifyCode(RegisterActivity activity,
                                        String verificationCode, String countryCode,
                                        String phoneCode, String account,
                                        String token, int resultCode) {
        // A copy of the register template (010203), so the shared template gets no per-call fields.
        EventRecord record = EventReporter.EVENT_010203.copy();
        record.putExtra("verificationcode", verificationCode);
        record.putExtra("code", countryCode + "-" + phoneCode);
        record.putExtra("account", account);
        CommonHelper.setParams(record, "token", token, resultCode ,"resultCode");
        EventReporter.submitEvent(record);
    }
}
