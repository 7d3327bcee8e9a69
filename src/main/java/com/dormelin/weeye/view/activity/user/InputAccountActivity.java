/*
 * Collects an account and a region, checks the account's format for that region, then either
 * starts a server check for a new registration or moves on to the password screen, depending on
 * the flow type. onCreate builds an InputAccountState from the saved state or, failing that, the
 * launch extras: flow type, account, region, and a country map parsed from a raw JSON resource.
 * runAfterLoad then fills the views from that state. The region row opens RegionActivity with
 * request code 52, and the returned region replaces the one in the state. Results from the
 * register screen (code 0) and the password screen (code 11) can finish this screen.
 * onSaveInstanceState writes the same keys that onCreate reads back.
 */
package com.dormelin.weeye.view.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrizo.smarteye.R;
import com.google.android.material.textfield.TextInputLayout;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.entity.app_bean.RegionInfo;

import java.util.HashMap;
import java.util.Locale;

import app.encoding.StringFormatter;

import app.callback11.DeviceManager;
import app.callback11.UserRequestManager;


import app.callback11.AppManager;

import app.json.SafeJsonArray;

import app.device.FileLogger;

import app.request.AccountRequestCallback;

import app.state.AppConfigCache;

import app.util.AppUtils;
import app.util.CommonUtils;
import app.util.CommonUtils2;
import app.util.ConfigUtils;

import org.json.JSONException;

public class InputAccountActivity extends BaseActivity {
    @BindView(R.id.et_account)
    public EditText etAccount;
    @BindView(R.id.tv_user_policy)
    public TextView tvUserPolicy;
    @BindView(R.id.layout_user_policy)
    public LinearLayout layoutUserPolicy;
    @BindView(R.id.tv_next)
    public TextView tvNext;
    @BindView(R.id.tv_region_code)
    public TextView tvRegionCode;
    @BindView(R.id.tv_region)
    public TextView tvRegion;
    @BindView(R.id.cbx_user_policy)
    public CheckBox cbxUserPolicy;
    @BindView(R.id.tv_big_title)
    public TextView tvBigTitle;

    @BindView(R.id.layout_input_account)
    public TextInputLayout layoutInputAccount;

    @BindView(R.id.layout_agree_promotion)
    LinearLayout layoutAgreePromotion;

    @BindView(R.id.cbx_agree_promotion)
    CheckBox cbAgreePromotion;

    /**
     * Flow type 0. onClick, submitAccount, setupUserPolicy and runAfterLoad all branch on it, and
     * onCreate falls back to it when the bundle has no "type" key.
     */
    public static final int DEFAULT_TYPE = 0;
    /**
     * Created in onCreate before runAfterLoad runs, and read by the click and result handlers, so
     * it must exist before any view callback fires.
     */
    public InputAccountState inputState;

    /**
     * Reset to false by submitAccount on the default path and forwarded by startRegister as
     * EMAIL_SIGN_CHECK.
     */
    public boolean emailSignCheck;

    /**
     * Forwarded to RegisterActivity by startRegister as "promotion_check".
     */
    public int promotionCheck;

    // Appends the word and applies every given span to the appended range.
    public static void appendSpan(SpannableStringBuilder result, String word, Object... what) {
        // lastLen is the builder's length before the append, so the spans start exactly where the
        // new word begins. For example, with 10 chars already in the builder and a 5-char word,
        // the spans cover offsets 10 to the end value returned by
        // StringFormatter.appendAndAdvance.
        int lastLen = result.toString().length();
        int end = StringFormatter.appendAndAdvance(word, lastLen, result, word);
        for (Object w : what) {
            // SPAN_EXCLUSIVE_EXCLUSIVE stops a span from spreading onto text appended later, so
            // each segment keeps only its own color and click spans.
            result.setSpan(w, lastLen, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }


    /**
     * Bound by the view binding to both the region row and the Next button. The region row opens
     * the picker with request code 52, whose answer is handled in onActivityResult.
     */
    @OnClick({R.id.layout_region, R.id.tv_next})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.layout_region) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("region", (RegionInfo) inputState.regionInfo);
            bundle.putSerializable("region_map", (HashMap) inputState.regionMap);
            Intent intent = new Intent(this, RegionActivity.class);
            intent.putExtras(bundle);
            startActivityForResult(intent, 52);
        } else if (id == R.id.tv_next) {
            String userInput = androidx.core.provider.OooO0o_2.OooO(etAccount);
            // Checks run in order: empty, then longer than 64 characters, then the region-specific
            // format. A non-empty input with a null region does nothing at all, since no branch
            // handles it.
            if (TextUtils.isEmpty(userInput)) {
                CommonUtils2.showToastRes(R.string.toast_null_account);
            } else if (userInput.length() > 64) {
                CommonUtils2.showToastRes(R.string.toast_account_too_long);
            } else if (inputState.regionInfo != null) {
                // For China or South Asia country codes the account may be an email or a phone
                // number valid for that country code. For any other region only an email passes.
                // This matches the hint set in runAfterLoad and onActivityResult.
                if (ConfigUtils.isChinaOrSouthAsiaCountry(((RegionInfo) inputState.regionInfo).getCountryCode())) {
                    if (AppUtils.isEmail(userInput)) {
                        this.submitAccount();
                    } else if (AppUtils.isValidPhone(userInput, ((RegionInfo) inputState.regionInfo).getCountryCode())) {
                        this.submitAccount();
                    } else {
                        CommonUtils2.showToastRes(R.string.toast_input_invalid_account);
                    }
                } else if (AppUtils.isEmail(userInput)) {
                    if (inputState.activityType == DEFAULT_TYPE) {
                        this.submitAccount();
                    } else {
                        this.submitAccount();
                    }
                } else {
                    CommonUtils2.showToastRes(R.string.toast_input_invalid_account);
                }
            }
        }
    }

    /**
     * Expects a non-null region, which onClick ensures before calling. In the default flow it
     * shows loading, clears cached user data and requests the app config for the region's country
     * and phone codes, with "a" as a further argument. It passes an AccountRequestCallback that
     * carries the account, the codes and an ActivityApiCallback. Other flows send no request and
     * open PasswordActivity with request code 11.
     */
    public final void submitAccount() {
        String account = androidx.core.provider.OooO0o_2.OooO(etAccount);
        if (inputState.activityType == DEFAULT_TYPE) {
            emailSignCheck = false;
            setLoadingVisible(true);
            String accountTmp = androidx.core.provider.OooO0o_2.OooO(etAccount);
            String regionCode = ((RegionInfo) inputState.regionInfo).getCountryCode();
            String phoneCodeTmp = ((RegionInfo) inputState.regionInfo).getPhoneCode();
            DeviceManager deviceManager = DeviceManager.getInstance();
            ActivityApiCallback callback = new ActivityApiCallback(this, 4);
            UserRequestManager requestManager = UserRequestManager.getInstance();
            UserRequestManager.getInstance().clearUserCache();
            DeviceManager.getInstance().getAppConfig(deviceManager, regionCode, phoneCodeTmp, "a",
                    new AccountRequestCallback(requestManager, accountTmp, regionCode, phoneCodeTmp, deviceManager,
                            callback));
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("activityType", inputState.activityType);
            bundle.putSerializable("regionInfo", (RegionInfo) inputState.regionInfo);
            bundle.putString("userAccount", account);
            startActivityForResultWithBundle(PasswordActivity.class, bundle, 11);
        }
    }

    /**
     * In the default flow it builds the agreement sentence with both item names colored and given
     * click spans, then shows the policy row. Other flows hide the row and enable Next directly.
     * In both cases the checkbox gets its listener before being unchecked, so the listener sees
     * the reset.
     */
    public final void setupUserPolicy() {
        if (inputState.activityType == DEFAULT_TYPE) {
            try {
                ForegroundColorSpan fontLight = new ForegroundColorSpan(getColor(R.color.font_light));
                ForegroundColorSpan colorMain = new ForegroundColorSpan(getColor(R.color.color_main));

                CountrySelectSpan agreement = new CountrySelectSpan(this, 0);
                CountrySelectSpan privacy = new CountrySelectSpan(this, 1);

                String agreementItem = getString(R.string.com_user_agreement);
                String privacyItem = getString(R.string.user_register_protocol_privacy);
                String Javanese = String.format(getString(R.string.user_register_protocol), agreementItem, privacyItem);
                // split takes its argument as a regex and drops trailing empty strings. For
                // example, "Read A and P" split on "A" gives ["Read ", " and P"], and splitting
                // the second piece on "P" gives the middle " and ".
                String[] protocolStringArray = Javanese.split(agreementItem);
                String before_agree = protocolStringArray[0];

                String middle;
                SpannableStringBuilder builder = new SpannableStringBuilder();
                // A single piece means the agreement text was absent or ended the sentence. For
                // example, "Read P and A" gives ["Read P and "], which split on "P" yields "Read "
                // and " and ". The four segments are still appended with the agreement first.
                if (protocolStringArray.length == 1) {
                    String[] protocolStringArray2 = protocolStringArray[0].split(privacyItem);
                    before_agree = protocolStringArray2[0];
                    middle = protocolStringArray2[1];
                } else {
                    String[] second_protocolStringArray = protocolStringArray[1].split(privacyItem);
                    middle = second_protocolStringArray[0];
                }
                appendSpan(builder, before_agree, fontLight);
                appendSpan(builder, agreementItem, colorMain, agreement);
                appendSpan(builder, middle, fontLight);
                appendSpan(builder, privacyItem, colorMain, privacy);
                // LinkMovementMethod lets taps inside the TextView reach the clickable spans in
                // the text.
                tvUserPolicy.setMovementMethod(LinkMovementMethod.getInstance());
                tvUserPolicy.setText(builder);
            } catch (Exception e) {
                e.printStackTrace();
            }
            layoutUserPolicy.setVisibility(View.VISIBLE);
        } else {
            layoutUserPolicy.setVisibility(View.GONE);
            tvNext.setEnabled(true);
        }
        cbxUserPolicy.setOnCheckedChangeListener(new AgreementCheckListener(this, 1));
        cbxUserPolicy.setChecked(false);
    }

    @Override
    public final void runAfterLoad() {
        // Fills account, region name, phone code and hint from inputState, then sets up the policy
        // row. After that it picks the title, and the promotion row's visibility, by flow type.
        etAccount.setText((String) inputState.account);
        RegionInfo regionInfo = (RegionInfo) inputState.regionInfo;
        if (regionInfo != null) {
            if (ConfigUtils.isChinaOrSouthAsiaCountry(regionInfo.getCountryCode())) {
                // U+200E is a left-to-right mark placed before the hint. The hint offers email or
                // phone in China or South Asia regions and email only elsewhere, matching
                // onClick's checks.
                layoutInputAccount.setHint("\u200e" + getString(R.string.user_email_phone));
            } else {
                layoutInputAccount.setHint("\u200e" + getString(R.string.user_email));
            }
        }
        RegionInfo regionInfo2 = (RegionInfo) inputState.regionInfo;
        if (regionInfo2 != null) {
            tvRegion.setText(regionInfo2.getRegionName());
            TextView textView = tvRegionCode;
            Locale locale = Locale.CHINA;
            com.tencent.mm.opensdk.channel.OooO00o_2.OooOo0("+", regionInfo2.getPhoneCode(), textView);
        }
        this.setupUserPolicy();
        this.setupUserPolicy();
        // Only the default flow shows the promotion checkbox. Its AgreementCheckListener uses
        // index 0, while the policy checkbox's uses index 1.
        if (inputState.activityType == DEFAULT_TYPE) {
            tvBigTitle.setText(R.string.user_register);
            layoutAgreePromotion.setVisibility(View.VISIBLE);
            cbAgreePromotion.setOnCheckedChangeListener(new AgreementCheckListener(this, 0));
        } else {
            etAccount.setText((String) inputState.account);
            tvBigTitle.setText(R.string.user_forgot_password);
        }

        if (!TextUtils.isEmpty("")) {
            findViewById(R.id.layout_region).setVisibility(View.GONE);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != 0) {
            if (requestCode != 11) {
                if (requestCode == 52 && resultCode == RESULT_OK && data != null) {
                    Bundle bundle = data.getExtras();
                    inputState.regionInfo = (RegionInfo) bundle.getSerializable("regionInfo");
                    tvRegion.setText(((RegionInfo) inputState.regionInfo).getRegionName());
                    TextView textView = tvRegionCode;
                    Locale locale = Locale.CHINA;
                    com.tencent.mm.opensdk.channel.OooO00o_2.OooOo0("+",
                            ((RegionInfo) inputState.regionInfo).getPhoneCode(), textView);
                    if (ConfigUtils.isChinaOrSouthAsiaCountry(((RegionInfo) inputState.regionInfo).getCountryCode())) {
                        layoutInputAccount.setHint("\u200e" + getString(R.string.user_email_phone));
                    } else {
                        layoutInputAccount.setHint("\u200e" + getString(R.string.user_email));
                    }
                }
            } else if (resultCode == RESULT_OK) {
                setResult(RESULT_OK);
                finish();
            }
        } else if (resultCode == RESULT_OK && data != null) {
            int type = data.getIntExtra("type", 0);
            if (type == 1) {
                setResult(RESULT_OK);
                finish();
            } else {
                finish();
            }
        }
    }

    /**
     * Static and takes the activity explicitly. It launches RegisterActivity with request code 0,
     * passing the flow type, region, entered text, promotionCheck and emailSignCheck. The answer
     * arrives in onActivityResult's code-0 branch.
     */
    public static void startRegister(InputAccountActivity inputAccountActivity) {
        String username = androidx.core.provider.OooO0o_2.OooO(inputAccountActivity.etAccount);
        Bundle bundle = new Bundle();
        bundle.putInt("activityType", inputAccountActivity.inputState.activityType);
        bundle.putSerializable("regionInfo", (RegionInfo) inputAccountActivity.inputState.regionInfo);
        bundle.putString("userAccount", username);
        bundle.putInt("promotion_check", inputAccountActivity.promotionCheck);
        bundle.putBoolean("EMAIL_SIGN_CHECK", inputAccountActivity.emailSignCheck);
        inputAccountActivity.startActivityForResultWithBundle(RegisterActivity.class, bundle, 0);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_account_new);
        ConfigUtils.setDefaultStatusBar(this);
        InputAccountState holder = new InputAccountState();
        holder.activity = this;
        inputState = holder;
        // A saved state takes priority over the launch extras. With neither, nothing is read and
        // no country map is loaded.
        Bundle savedInstanceState2 = savedInstanceState;
        if (savedInstanceState2 == null) {
            savedInstanceState2 = getIntent().getExtras();
        }
        if (savedInstanceState2 != null) {
            String countryJson = CommonUtils2.readRawText(R.raw.country, this);
            try {
                // A malformed country file is only logged, leaving regionMap unset, and the screen
                // still loads.
                holder.regionMap = CommonUtils.jsonArrayToMap(new SafeJsonArray(countryJson, 0));
            } catch (JSONException e) {
                FileLogger.logError(InputAccountState.class.getName(), e.getMessage());
            }
            // A missing key falls back to type 0, the default flow, and an empty account. A
            // missing region leaves regionInfo null, which disables Next's format checks.
            holder.activityType = savedInstanceState2.getInt("type", 0);
            holder.account = savedInstanceState2.getString("account", "");
            holder.regionInfo = (RegionInfo) savedInstanceState2.getSerializable("regionInfo");
        }
        runAfterLoad();
    }

    /**
     * 释放内存
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        InputAccountState holder = this.inputState;
        HashMap cache = AppConfigCache.configs;
        DeviceManager.getInstance();
        UserRequestManager.getInstance();
        // Cancels the requests still pending for the holder and hides any loading indicator left by a
        // pending request.
        AppManager.cancelRequests(holder);
        ((InputAccountActivity) holder.activity).dismissLoading();
        // Cleared in place. It can be null when onCreate had no bundle or the country JSON failed
        // to parse.
        HashMap regionMap = (HashMap) holder.regionMap;
        if (regionMap != null) {
            regionMap.clear();
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // Flow type, account and region are saved under the keys onCreate reads back.
        super.onSaveInstanceState(outState);
        outState.putInt("type", inputState.activityType);
        // Saves the field's current text rather than inputState.account, so edits survive
        // recreation.
        outState.putString("account", etAccount.getText().toString());
        outState.putSerializable("regionInfo", (RegionInfo) inputState.regionInfo);
    }
}
