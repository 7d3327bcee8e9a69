/*
 * Runs the login screen. onCreate builds a BlePacketHeader that serves as the screen's shared
 * state: holder is the current RegionInfo, flagBytes is the country-to-phone-code map, headerBytes
 * is the list of saved UserInfo entries, and demuxMode guards against a second login request.
 * onCreate also migrates the saved account list, picks the initial region and then calls
 * runAfterLoad to set up the fields, the remembered password and the account popup. doLogin
 * validates the input and sends it through UserRequestManager.loginWithRedirect. onLoginCompleted
 * stores or forgets the password and then opens MainActivity. onActivityResult handles the results
 * of region picking, account flows and Google sign-in.
 */
package com.dormelin.weeye.view.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velrizo.smarteye.R;
import com.google.android.material.textfield.TextInputLayout;
import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.entity.app_bean.RegionInfo;
import com.fenrofen.base.push.PushTokenListener;
import com.fenrofen.base.push.MyFirebaseMessagingService;
import com.fenrofen.base.push.PushManager;
import com.fenrofen.sdk.bean.UserInfo;
import com.dormelin.utils.Mrmr;
import com.dormelin.weeye.service.PreviewService;
import com.dormelin.weeye.view.activity.MainActivity;
import com.dormelin.weeye.view.adapter.AccountAdapter;
import com.dormelin.weeye.view.adapter.AccountListCallback;
import com.dormelin.weeye.view.adapter.LoginAccountAdapter;
import com.dormelin.weeye.view.fragment.DeviceHomeViewModel;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.callback11.AppConfig2;
import app.callback11.DeviceManager;
import app.callback11.UserRequestManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import app.core.MmkvMigration;
import app.database.AccountRecord;
import app.database.LoginInfoStore;
import app.device.name.CallbackDispatcher;
import app.encoding.StringFormatter;
import app.devicesetup.adapter.CommonHelper;
import app.json.SafeJsonArray;
import app.device.FileLogger;
import app.cache2.EventReporter;
import com.alibaba.fastjson.JSON;
import app.session.BlePacketHeader;
import app.AppSession;
import app.zaldavo.ActionReceiver;
import app.zaldavo.DeviceIdHolder;
import app.util.CommonUtils2;
import app.util.ConfigUtils;
import app.util.DisplayUtils;
import app.util.CommonUtils;
import app.util.AppUtils;
import app.util.SettingsStore;
import app.util.ToastLogUploader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.json.JSONException;

@Route(path = "/app/login/activity")
public class LoginActivity extends BaseActivity implements AccountListCallback, AdapterView.OnItemClickListener {
    /**
     * Request code 0. A RESULT_OK for it is handled like request 11: any existing MainActivity is
     * finished and a fresh one is started.
     */
    public static final int REQ_LOGIN = 0;

    @BindView(R.id.et_account)
    public AutoCompleteTextView etAccount;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.checkbox_pwd)
    CheckBox cbxRememberPwd;
    @BindView(R.id.cbx_user_policy)
    public CheckBox cbxUserPolicy;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_region)
    public TextView tvRegion;
    @BindView(R.id.tv_region_code)
    public TextView tvRegionCode;
    @BindView(R.id.tv_user_policy)
    public TextView tvUserPolicy;
    public PopupWindow accountPopup;
    public LoginAccountAdapter accountAdapter;

    /**
     * Static, so the 3-second tap debounce in doLogin also holds across new instances of this
     * activity in the same process.
     */
    public static long lastClickTime;

    public LocalBroadcastManager localBroadcastManager;
    public ActionReceiver wechatLoginReceiver;
    /**
     * Built in runAfterLoad from the LoginInfoStore cache, one AccountRecord per account/password
     * pair. fillSavedPassword reads it and does nothing while it is null.
     */
    public ArrayList savedAccounts;

    /**
     * Holds the state described above. It is created in onCreate before any other method reads it,
     * so it must be set before runAfterLoad, doLogin or onClick run.
     */
    public BlePacketHeader loginPresenter;

    public final boolean enabled = true;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PreviewService.stopFloating(this);
        View view = getLayoutInflater().inflate(R.layout.activity_login_new, null);
        setContentView(view);
        // The bind must follow setContentView, because the @BindView fields are looked up in the
        // layout just inflated and everything below uses them.
        ButterKnife.bind(this);

        ConfigUtils.setDefaultStatusBar(this);
        if (isSpecialServer()) {
            setContentInsets(false, false);
        }
        // demuxMode false means no login request has been sent yet. typeBytes points back to this
        // activity so later steps can cast it to LoginActivity.
        BlePacketHeader session = new BlePacketHeader();
        session.demuxMode = false;
        session.typeBytes = this;
        session.headerBytes = new ArrayList<>();
        loginPresenter = session;
        FenrofenApplication.instance.setFirstRun(true);

        // The raw country JSON becomes a map from country code to phone code; later code reads
        // regionMap.get(countryCode) as a phone code. A parse error is only logged.
        String countryJson = CommonUtils2.readRawText(R.raw.country, this);
        try {
            session.flagBytes = CommonUtils.jsonArrayToMap(new SafeJsonArray(countryJson, 0));
        } catch (JSONException e) {
            FileLogger.logError(BlePacketHeader.class.getName(), e.getMessage());
        }

        // Saved accounts: legacy preferences first, then the MMKV store
        BlePacketHeader presenter = this.loginPresenter;
        // The legacy preferences file is opened lazily and cached in lengthBytes.
        if (presenter.lengthBytes == null) {
            presenter.lengthBytes = getSharedPreferences("pps_account", MODE_PRIVATE);
        }
        String accountList = ((SharedPreferences) presenter.lengthBytes).getString("account", "");
        LoginInfoStore store = LoginInfoStore.getInstance(this);
        // The MMKV handle is opened lazily on first use and kept on the store.
        if (store.mmkv == null) {
            store.mmkv = MmkvMigration.openMigratedMmkv(store.appContext, 2, "info", Mrmr.s(13), "");
        }
        String storedAccountList = store.mmkv.decodeString("arp");
        // A non-empty legacy list wins. It is copied into the store with setArp and removed from
        // the preferences, so later launches read only the store's "arp" value.
        if (!TextUtils.isEmpty(accountList) || !TextUtils.isEmpty(storedAccountList)) {
            if (!TextUtils.isEmpty(accountList)) {
                LoginInfoStore.getInstance(this).setArp(accountList);
                SharedPreferences.Editor editor = ((SharedPreferences) presenter.lengthBytes).edit();
                editor.remove("account");
                editor.apply();
            } else {
                accountList = storedAccountList;
            }
            // Entries are "account:countryCode:phoneCode" separated by ';'
            for (String entry : accountList.split(";")) {
                if (!entry.isEmpty()) {
                    UserInfo info = new UserInfo();
                    String[] parts = entry.split(":");
                    if (parts.length == 3) {
                        info.setUserAccount(parts[0]);
                        info.setCountryCode(parts[1]);
                        info.setPhoneCode(parts[2].replace("+", ""));
                        ((ArrayList) presenter.headerBytes).add(info);
                    }
                }
            }
            // The first parsed user prefills the account field and the keyboard opens for the
            // password.
            LoginActivity activity = (LoginActivity) presenter.typeBytes;
            UserInfo firstUser;
            if (((ArrayList) presenter.headerBytes).size() > 0) {
                firstUser = (UserInfo) ((ArrayList) presenter.headerBytes).get(0);
            } else {
                firstUser = null;
            }
            ((ArrayList) presenter.headerBytes).size();
            if (firstUser != null) {
                CommonUtils2.showKeyboard(activity, activity.etPassword);
                activity.etAccount.setText(firstUser.getUserAccount());
            }
        }

        // Initial region: from the last account, else from the device locale, else China
        ArrayList users = (ArrayList) presenter.headerBytes;
        HashMap regionMap = (HashMap) presenter.flagBytes;
        // The region is taken from the first saved account only when its country code appears in
        // the region map with a non-empty phone code; otherwise the branch below picks it.
        if (users.size() > 0
                && !TextUtils.isEmpty((String) regionMap.get(((UserInfo) users.get(0)).getCountryCode()))) {
            // In this branch the region keeps the saved account's own phone code, not the one in
            // the map.
            UserInfo firstUser = (UserInfo) users.get(0);
            if (regionMap.get(firstUser.getCountryCode()) != null) {
                String phoneCode = (String) regionMap.get(firstUser.getCountryCode());
                Objects.requireNonNull(phoneCode);
                if (!phoneCode.isEmpty()) {
                    RegionInfo region = new RegionInfo();
                    presenter.holder = region;
                    region.setPhoneCode(firstUser.getPhoneCode());
                    region.setCountryCode(firstUser.getCountryCode());
                    // The display name is localised into the app language when it is supported,
                    // otherwise into English. For example, country "US" in English gives "United
                    // States".
                    Locale locale = CommonUtils2.isSupportedLanguage()
                            ? new Locale(CommonUtils2.getAppLanguageCode(this), region.getCountryCode())
                            : new Locale(Locale.US.getLanguage(), region.getCountryCode());
                    // The language stored is the device default, not necessarily the one used for
                    // the display name.
                    region.setLanguage(Locale.getDefault().getLanguage());
                    region.setRegionName(locale.getDisplayCountry(locale));
                    // Under a Chinese device language the display name is the lowercased pinyin of
                    // the region name; otherwise it equals the region name.
                    if (Locale.getDefault().getLanguage().equals("zh")) {
                        String displayName = AppUtils.toPinyin(region.getRegionName()).toLowerCase();
                        region.setRegionDisplayName(displayName);
                    } else {
                        region.setRegionDisplayName(region.getRegionName());
                    }
                }
            }
        } else {
            RegionInfo region = new RegionInfo();
            presenter.holder = region;
            // With no usable saved account, the device country is looked up in the region map, and a
            // miss or empty phone code falls back to China (+86).
            region.setPhoneCode((String) regionMap.get(Locale.getDefault().getCountry()));
            if (region.getPhoneCode() != null && !region.getPhoneCode().isEmpty()) {
                region.setCountryCode(Locale.getDefault().getCountry());
                region.setLanguage(Locale.getDefault().getLanguage());
                Locale locale;
                if (CommonUtils2.isSupportedLanguage()) {
                    locale = new Locale(Locale.getDefault().getLanguage(), region.getCountryCode());
                } else {
                    locale = new Locale(Locale.US.getLanguage(), region.getCountryCode());
                }
                region.setRegionName(locale.getDisplayCountry(locale));
                if (Locale.getDefault().getLanguage().equals("zh")) {
                    String displayName = AppUtils.toPinyin(region.getRegionName()).toLowerCase();
                    region.setRegionDisplayName(displayName);
                } else {
                    region.setRegionDisplayName(region.getRegionName());
                }
            } else {
                // The fallback region is fixed to phone code 86, country CN, language zh.
                region.setPhoneCode("86");
                region.setCountryCode("CN");
                region.setLanguage("zh");
                Locale locale;
                if (CommonUtils2.isSupportedLanguage()) {
                    locale = new Locale(Locale.getDefault().getLanguage(), region.getCountryCode());
                } else {
                    locale = new Locale(Locale.US.getLanguage(), region.getCountryCode());
                }
                region.setRegionName(locale.getDisplayCountry(locale));
                if (Locale.getDefault().getLanguage().equals("zh")) {
                    String displayName = AppUtils.toPinyin(region.getRegionName()).toLowerCase();
                    region.setRegionDisplayName(displayName);
                } else {
                    region.setRegionDisplayName(region.getRegionName());
                }
            }
        }
        // Every branch above assigns holder, so currentRegion is non-null here.
        RegionInfo currentRegion = (RegionInfo) presenter.holder;
        if (!TextUtils.isEmpty("")) {
            currentRegion.setCountryCode("");
            currentRegion.setPhoneCode("");
        }
        // For TW, HK and MO the name of CN in the chosen locale is appended in parentheses. In
        // English, a name "X" becomes "X (China)".
        if (currentRegion.getCountryCode().equals("TW")
                || currentRegion.getCountryCode().equals("HK")
                || currentRegion.getCountryCode().equals("MO")) {
            Locale locale;
            if (CommonUtils2.isSupportedLanguage()) {
                locale = new Locale(Locale.getDefault().getLanguage(), "CN");
            } else {
                locale = new Locale("en", "CN");
            }
            String regionName = currentRegion.getRegionName() + " (" + locale.getDisplayCountry(locale) + ")";
            currentRegion.setRegionName(regionName);
        }
        ((LoginActivity) presenter.typeBytes).updateRegion(currentRegion);

        // The popup adapter shares the same headerBytes list used above, so it shows exactly the
        // parsed saved accounts.
        LoginAccountAdapter adapter = new LoginAccountAdapter(R.layout.item_account);
        adapter.loginActivity = this;
        accountAdapter = adapter;
        adapter.setNewData((ArrayList) this.loginPresenter.headerBytes);
        accountAdapter.setOnItemClickListener(new ActivityEventHandler(this, 5));

        // This must run after accountAdapter and headerBytes are set, since it attaches both to
        // the popup list and the auto-complete field.
        runAfterLoad();

        // The receiver listens on the local broadcast manager for the WeChat login action.
        // onDestroy unregisters it, which relies on this registration having happened.
        wechatLoginReceiver = new ActionReceiver(this, 21);
        IntentFilter filter = new IntentFilter("fenrofen.user.wechart.login");
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        localBroadcastManager.registerReceiver(wechatLoginReceiver, filter);
        DeviceManager.getInstance().resetState();

        // Entering the login screen resets the session: push is unregistered, the room list is
        // emptied and the session key is cleared.
        PushManager.INSTANCE.unregisterPush(this);
        AppSession appSession = AppSession.getInstance();
        ArrayList emptyList = new ArrayList<>();
        ArrayList roomList = appSession.roomList;
        roomList.clear();
        roomList.addAll(emptyList);
        AppSession.getInstance().sessionKey = null;

        ScrollView scrollView = findViewById(R.id.scroll_view);
        // Posting defers the runnable until the scroll view has been attached and laid out.
        scrollView.post(new DelayedUiRunnable(scrollView, 2));
        try {
            ForegroundColorSpan FONT_LIGHT = new ForegroundColorSpan(getColor(R.color.font_light));
            ForegroundColorSpan COLOR_MAIN = new ForegroundColorSpan(getColor(R.color.color_main));
            AgreementSpan userAgreement = new AgreementSpan(this, 0);
            AgreementSpan privacyPolicy = new AgreementSpan(this, 1);

            String user = getString(R.string.com_user_agreement);
            String policy = getString(R.string.user_register_protocol_privacy);

            // The formatted sentence is cut around the two link texts: index 0 is the text before
            // the agreement, and the part after it, cut at the policy text, is the text between
            // them. If the agreement text does not occur, index 1 throws and the catch below
            // leaves the view unchanged.
            String[] agreementStrs = String.format("我已阅读并同意%1$s和%2$s", user, policy).split(user);
            String startStr = agreementStrs[0];
            String endStr = agreementStrs[1].split(policy)[0];

            SpannableStringBuilder builder = new SpannableStringBuilder();
            appendSpans(builder, startStr, FONT_LIGHT);
            appendSpans(builder, user, COLOR_MAIN, userAgreement);
            appendSpans(builder, endStr, FONT_LIGHT);
            appendSpans(builder, policy, COLOR_MAIN, privacyPolicy);

            // LinkMovementMethod is what lets clickable spans in a TextView receive taps.
            tvUserPolicy.setMovementMethod(LinkMovementMethod.getInstance());
            tvUserPolicy.setText(builder);
        } catch (Exception e) {
            e.printStackTrace();
        }

        SettingsStore.getCacheInstance();
        SettingsStore.set12HourFormat(-1);
        SettingsStore.getCacheInstance();
        androidx.core.provider.OooO0o_2.OooOo(SettingsStore.preferences, "open_call_ring", true);
    }

    // 特殊服务器
    public static boolean isSpecialServer() {
        int region = ConfigUtils.region;
        return region == 2 || region == 7 || region == 9 || region == 10 || region == 12 || region == 19 || region == 998 || region == 9991;
    }

    public static void appendSpans(SpannableStringBuilder builder, String str, Object... spans) {
        // The spans cover the range [start, end) of the newly appended text, and end is
        // the builder's length after the append; SPAN_EXCLUSIVE_EXCLUSIVE stops later appends
        // from extending the colour or the link.
        int start = builder.toString().length();
        // For example, with a builder holding "ab" and str "cd", start is 2 and end is 4, so the
        // spans cover exactly "cd".
        int end = builder.append(str).length();

        for (Object span : spans) {
            builder.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    @Override
    public final void runAfterLoad() {
        TextInputLayout account = findViewById(R.id.layout_account);
        TextInputLayout password = findViewById(R.id.layout_pwd);
        if (account.isHintEnabled()) {
            account.setHint("\u200E" + getString(R.string.user_account));
        } else {
            etAccount.setHint("\u200E" + getString(R.string.user_account));
        }
        password.setHint("\u200E" + getString(R.string.user_password));

        etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

        etPassword.addTextChangedListener(new TextInputWatcher(this, 0));
        etAccount.addTextChangedListener(new TextInputWatcher(this, 1));

        ArrayList accounts = (ArrayList) loginPresenter.headerBytes;
        AccountAdapter adapter = new AccountAdapter(this, accounts);
        etAccount.setAdapter(adapter);
        // A threshold of 1 shows saved-account suggestions after the first typed character.
        etAccount.setThreshold(1);
        etPassword.setOnEditorActionListener(new LoginEditorActionListener(this));

        LoginInfoStore instance = LoginInfoStore.getInstance(this);
        // The transfer runs first so that loadFromMMKV reads data that has already been moved into
        // MMKV.
        if (!instance.transferred) {
            instance.transferDataToMMKV();
        }

        HashMap cache = LoginInfoStore.cache;
        ArrayList records;
        // LoginInfoStore.cache is a shared static map, so loading and copying it happen under its
        // lock. Each key is an account and each value its password.
        synchronized (cache) {
            instance.loadFromMMKV();
            records = new ArrayList<>();
            for (Map.Entry entry : (Set<Map.Entry>) cache.entrySet()) {
                String key = (String) entry.getKey();
                String value = (String) entry.getValue();
                AccountRecord record = new AccountRecord();
                record.account = key;
                record.password = value;
                records.add(record);
            }
        }
        savedAccounts = records;

        SettingsStore.getCacheInstance();
        SettingsStore.init(this);

        // A stored remember_password flag refills the password for the prefilled account.
        if (SettingsStore.preferences.getBoolean("remember_password", false)) {
            cbxRememberPwd.setChecked(true);
            fillSavedPassword();
        } else {
            cbxRememberPwd.setChecked(false);
        }

        //Account popup
        View popupView = LayoutInflater.from(this).inflate(R.layout.pop_account, null);
        // A spec of size 0 and mode 0 is MeasureSpec.UNSPECIFIED, which lets the list measure its
        // natural size before the popup exists.
        int spec1 = View.MeasureSpec.makeMeasureSpec(0, 0);
        int spec2 = View.MeasureSpec.makeMeasureSpec(0, 0);
        RecyclerView recyclerView = (RecyclerView)popupView.findViewById(R.id.rv_account);
        androidx.core.provider.OooO0o_2.OooOoO0(recyclerView);
        recyclerView.setAdapter(accountAdapter);
        recyclerView.measure(spec1, spec2);

        // The popup is 96 dp narrower than the screen and only as tall as its content.
        accountPopup = new PopupWindow(popupView, DisplayUtils.getScreenWidth(this) - DisplayUtils.dpToPx(this, 96.0F), WindowManager.LayoutParams.WRAP_CONTENT);
        // Focusable and outside-touchable, together with a background drawable, let a tap outside
        // the popup dismiss it.
        accountPopup.setFocusable(true);
        accountPopup.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.com_no_bg));
        accountPopup.setOutsideTouchable(true);
        accountPopup.setOnDismissListener(new LoginDismissListener(this));

        // This runs after updateRegion, so in test and staging regions the WeChat icon stays
        // hidden until another region is picked.
        if (ConfigUtils.isRegionTest() || ConfigUtils.isRegionStaging()) {
            findViewById(R.id.layout_or).setVisibility(View.GONE);
            findViewById(R.id.iv_wechart).setVisibility(View.GONE);
        }
        // The box ends up checked whatever the stored flag was, so a later successful login saves
        // the password unless the user unchecks it.
        cbxRememberPwd.setChecked(true);
        findViewById(R.id.layout_user_policy).setVisibility(View.GONE);
        updateLoginButton();
    }

    @Override
    public final void showToastMessage(String str) {
        // Region 20 shows messages as a centred image toast; other regions use the base toast.
        if (ConfigUtils.region == 20) {
            ToastLogUploader.getInstance().showCenterImageToast(R.drawable.btn_delete_message_w, str);
        } else {
            super.showToastMessage(str);
        }
    }

    @Override
    public final void requestPermissions() {
        // Special servers get nothing here; every other region reapplies the default status bar.
        if (isSpecialServer()) {
            return;
        }
        ConfigUtils.setDefaultStatusBar(this);
    }

    /**
     * A null region, such as a missing extra in a result, is ignored. Phone code "86" shows the
     * WeChat icon and any other code hides it. The Google icon shows only in the default, South
     * Asia or test regions and only when the code is not 86. For example, phone code "1" in the
     * default region hides WeChat and shows Google. Layouts without iv_google stop before that
     * step.
     */
    public final void updateRegion(RegionInfo info) {
        if (info == null) {
            return;
        }

        if (!TextUtils.isEmpty("")) {
            findViewById(R.id.layout_region).setVisibility(View.GONE);
            return;
        }

        tvRegion.setText(info.getRegionName());
        Locale locale = Locale.CHINA;
        tvRegionCode.setText("+" + info.getPhoneCode());
        if (TextUtils.equals("86", info.getPhoneCode())) {
            findViewById(R.id.iv_wechart).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.iv_wechart).setVisibility(View.GONE);
        }

        View view2 = findViewById(R.id.iv_google);
        if (view2 == null) {
            return;
        }
        if ((ConfigUtils.isDefaultRegion() || ConfigUtils.isSouthAsiaRegion() || ConfigUtils.isRegionTest()) && !TextUtils.equals("86", info.getPhoneCode())) {
            view2.setVisibility(View.VISIBLE);
        } else {
            view2.setVisibility(View.GONE);
        }
    }

    public final void doLogin() {
        long currentTimeMillis = System.currentTimeMillis();
        // Taps within 3000 ms of the last accepted one are dropped. The time is recorded before
        // validation, so a tap rejected for an empty field still starts the window. For example,
        // taps at 10000 and 12000 ms send once, and 13000 ms is accepted again.
        if (currentTimeMillis - lastClickTime < 3000L) {
            return;
        }
        lastClickTime = currentTimeMillis;
        CommonUtils2.hideKeyboardFromActivity(this);

        String account = this.etAccount.getText().toString().trim();
        String passwd = androidx.core.provider.OooO0o_2.OooO(this.etPassword);
        if (account.isEmpty()) {
            showToastMessage(getString(R.string.toast_null_account));
            return;
        }
        if (passwd.isEmpty()) {
            showToastMessage(getString(R.string.toast_null_password));
            return;
        }

        showLoadingDialog(getString(R.string.toast_wait), true);
        BlePacketHeader presenter = this.loginPresenter;
        // demuxMode marks a request in flight; only a call made while it is false sends one.
        if (!presenter.demuxMode) {
            presenter.demuxMode = true;

            // The request carries a flag for whether the region is CN and the lowercased account.
            // The CallbackDispatcher receives the account as typed (trimmed).
            boolean equals = ((RegionInfo) presenter.holder).getCountryCode().equals("CN");
            DeviceManager deviceManager = DeviceManager.getInstance();
            String region = ((RegionInfo) presenter.holder).getCountryCode();
            String phonecode = ((RegionInfo) presenter.holder).getPhoneCode();
            String lowerCase = account.toLowerCase();
            CallbackDispatcher callback = new CallbackDispatcher(27, presenter, account);

            deviceManager.getClass();
            DeviceManager.getInstance();

            AppConfig2.getInstance();
            // Special devices send the UUID from DeviceIdHolder; all others pass null as the first
            // argument.
            if (AppConfig2.isSpecialDevice()) {
                UserRequestManager manager = UserRequestManager.getInstance();
                new DeviceIdHolder(AppConfig2.app);
                String deviceUuid = DeviceIdHolder.getDeviceUuid().toString();
                manager.loginWithRedirect(deviceUuid,
                        region,
                        phonecode,
                        lowerCase,
                        passwd,
                        equals,
                        callback,
                        deviceManager);
            } else {
                UserRequestManager.getInstance().loginWithRedirect(null,
                        region,
                        phonecode,
                        lowerCase,
                        passwd,
                        equals,
                        callback,
                        deviceManager);
            }
        }
    }

    /**
     * Dismisses the loading dialog, then saves or forgets the password for the trimmed account,
     * then opens MainActivity and finishes this screen.
     */
    public final void onLoginCompleted() {
        dismissLoading();

        boolean checked = this.cbxRememberPwd.isChecked();
        String str8 = this.etAccount.getText().toString().trim();
        if (checked) {
            SettingsStore.getCacheInstance();
            SettingsStore.init(this);
            // With the box checked, the flag is stored and the account/password pair is saved
            // through putUserInfo.
            androidx.core.provider.OooO0o_2.OooOo(SettingsStore.preferences, "remember_password", true);

            String passwd = androidx.core.provider.OooO0o_2.OooO(this.etPassword);

            LoginInfoStore.getInstance(this).putUserInfo(str8, passwd);
        } else {
            SettingsStore.getCacheInstance();
            SettingsStore.init(this);
            SettingsStore.preferences.edit().putBoolean("remember_password", false).apply();

            LoginInfoStore store = LoginInfoStore.getInstance(this);
            if (!store.transferred) {
                store.transferDataToMMKV();
            }

            HashMap cache = LoginInfoStore.cache;
            // With the box unchecked, the account is removed from the shared cache under its lock.
            // If the store is loaded, the whole remaining map is written back as JSON so the
            // removal persists. For example, {a:p1, b:p2} with account a becomes {"b":"p2"}.
            synchronized (cache) {
                store.loadFromMMKV();
                cache.remove(str8);
                if (store.loaded) {
                    String str2 = JSON.toJSONString(cache);

                    if (store.mmkv == null) {
                        store.mmkv = MmkvMigration.openMigratedMmkv(store.appContext, 2, "info", Mrmr.s(13), "");
                    }
                    store.mmkv.putString("dffffffs", str2);
                }
            }
        }
        startActivityTo(MainActivity.class);
        finish();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQ_LOGIN) {
            if (requestCode != 11) {
                if (requestCode != 52) {
                    if (requestCode != 64) {
                        if (requestCode == 1000) {
                            try {
                                // Reading the field loads the class inside the try, so a missing
                                // class surfaces as NoClassDefFoundError. The catch then logs it
                                // and dismisses the loading dialog instead of crashing.
                                String mSoundFlag = MyFirebaseMessagingService.mSoundFlag;
                                // resolved by reflection
                                Class[] parameterTypes = {Intent.class, PushTokenListener.class};
                                MyFirebaseMessagingService.class.getMethod("handleGoogleLoginResult", parameterTypes)
                                        .invoke(null, data, new ActivityCallbackHandler(this, 4));
                                return;
                            } catch (NoClassDefFoundError | Exception e) {
                                FileLogger.logError("MyFirebaseMessagingService", e.getMessage());
                                dismissLoading();
                                return;
                            }
                        }
                    } else if (CommonHelper.checkFlag()) {
                        startActivityTo(MainActivity.class);
                        return;
                    }
                } else if (resultCode == RESULT_OK && data != null) {
                    Bundle extras = data.getExtras();
                    if (extras != null) {
                        RegionInfo region = (RegionInfo) extras.getSerializable("regionInfo");
                        updateRegion(region);
                        // Storing the region in holder makes the next doLogin use the picked
                        // country and phone code.
                        loginPresenter.holder = region;
                        return;
                    }
                }
            } else if (resultCode == RESULT_OK) {
                BaseActivity mainActivity = MainActivity.instance;
                if (mainActivity != null) {
                    mainActivity.finish();
                }
                startActivity(new Intent(this, MainActivity.class));
                finish();
                return;
            }
        } else if (resultCode == RESULT_OK) {
            BaseActivity mainActivity = MainActivity.instance;
            if (mainActivity != null) {
                mainActivity.finish();
            }
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }

    /**
     * A tag of 0 opens the account popup and any other value closes it. The view's tag must be an
     * Integer.
     */
    public void onArrowClick(View view) {
        if (((Integer) view.getTag()).intValue() == 0) {
            showAccountPopup(true);
        } else {
            showAccountPopup(false);
        }
    }

    /**
     * The region picker receives the map and the current region and answers with code 52.
     * Forgot-password and register both open InputAccountActivity with code 64; forgot-password
     * also passes the typed account, and register additionally reports an event.
     */
    @OnClick
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.layout_region) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("region_map", (HashMap) this.loginPresenter.flagBytes);
            bundle.putSerializable("region", (RegionInfo) this.loginPresenter.holder);
            startActivityForResultWithBundle(RegionActivity.class, bundle, 52);
            return;
        }
        if (id == R.id.tv_login) {
            doLogin();
            return;
        }
        if (id == R.id.tv_forget_password) {
            Bundle bundle2 = com.tencent.mm.opensdk.channel.OooO00o_2.OooO0oO(1, "type");
            bundle2.putSerializable("regionInfo", (RegionInfo) this.loginPresenter.holder);
            bundle2.putSerializable("account", this.etAccount.getText().toString().trim());
            startActivityForResultWithBundle(InputAccountActivity.class, bundle2, 64);
            return;
        }
        if (id == R.id.tv_register) {
            Bundle bundle3 = com.tencent.mm.opensdk.channel.OooO00o_2.OooO0oO(0, "type");
            bundle3.putSerializable("regionInfo", (RegionInfo) this.loginPresenter.holder);
            startActivityForResultWithBundle(InputAccountActivity.class, bundle3, 64);
            EventReporter.submitEvent(EventReporter.registerEvent.copy());
            return;
        }
        if (id == R.id.iv_wechart) {
            IWXAPI wxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
            wxapi.registerApp("YOUR_WECHAT_APP_ID");
            // WeChat authorisation asks for the snsapi_userinfo scope. Without WeChat installed,
            // only a toast is shown.
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo";
            if (wxapi.isWXAppInstalled()) {
                wxapi.sendReq(req);
                return;
            } else {
                showToast(R.string.toast_install_wechat);
                return;
            }
        }
        // Only the Google icon acts here; Twitter, Skype and unknown ids fall through with no
        // effect. The loading state is shown before the reflective call and is dismissed on
        // failure.
        if (id != R.id.iv_twitter && id != R.id.iv_skype && id == R.id.iv_google) {
            setLoadingVisible(true);
            try {
                String mSoundFlag = MyFirebaseMessagingService.mSoundFlag;
                // resolved by reflection
                Class[] parameterTypes = {Activity.class};
                MyFirebaseMessagingService.class.getMethod("handleGoogleLoginClick", parameterTypes).invoke(null, this);
                return;
            } catch (NoClassDefFoundError | Exception e) {
                FileLogger.logError("MyFirebaseMessagingService", e.getMessage());
                dismissLoading();
                return;
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        HashMap map = (HashMap) this.loginPresenter.flagBytes;
        if (map != null) {
            map.clear();
        }
        localBroadcastManager.unregisterReceiver(wechatLoginReceiver);
    }

    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        TextInputLayout account = findViewById(R.id.layout_account);
        TextInputLayout passwd = findViewById(R.id.layout_pwd);
        if (account.isHintEnabled()) {
            account.setHint("\u200E" + getString(R.string.user_account));
        } else {
            etAccount.setHint("\u200E" + getString(R.string.user_account));
        }
        passwd.setHint("\u200E" + getString(R.string.user_password));
    }

    @Override
    public final void onResume() {
        super.onResume();
        com.android.billingclient.api.OooO00o_2.OooO00o().getClass();
        DeviceHomeViewModel.enabled = true;
    }

    /**
     * true drops the popup below layout_account, shifted 24 dp, and moves focus to the account
     * field. false dismisses it.
     */
    public final void showAccountPopup(boolean show) {
        if (show) {
            accountPopup.showAsDropDown(findViewById(R.id.layout_account), DisplayUtils.dpToPx(this, 24.0F), 0);
            etAccount.setFocusable(true);
            etAccount.setFocusableInTouchMode(true);
            etAccount.requestFocus();
            etAccount.findFocus();
            etAccount.invalidate();
        } else {
            accountPopup.dismiss();
        }
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
    }

    /**
     * Only region 998 changes the button state: it is enabled when both fields are filled and the
     * password is 6 to 16 characters long. For example, 5 or 17 characters disable it and 16
     * enables it. Other regions leave the button as it is.
     */
    public final void updateLoginButton() {
        if (ConfigUtils.region == 998) {
            if (!TextUtils.isEmpty(etAccount.getText()) && !TextUtils.isEmpty(etPassword.getText())) {
                int length = etPassword.length();
                if (length >= 6 && length <= 16) {
                    tvLogin.setEnabled(true);
                    return;
                }
            }
            tvLogin.setEnabled(false);
        }
    }

    /**
     * Fills in the password of the first record whose trimmed account equals the trimmed field, so
     * " bob " matches "bob". With no match, any typed password is cleared. A null list does
     * nothing.
     */
    public final void fillSavedPassword() {
        if (savedAccounts != null) {
            Iterator iterator = savedAccounts.iterator();
            while (true) {
                if (iterator.hasNext()) {
                    AccountRecord account = (AccountRecord) iterator.next();
                    if (this.etAccount.getText().toString().trim().equals(account.account.trim())) {
                        String passwd = account.password;
                        etPassword.setText(passwd);
                        break;
                    }
                } else {
                    if (!TextUtils.isEmpty(etPassword.getText())) {
                        etPassword.setText("");
                        return;
                    }
                    return;
                }
            }
        }
    }
}
