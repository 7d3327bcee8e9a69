package com.dormelin.weeye.view.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.view.SwitchButton;
import com.fenrofen.cloudconfig.CloudConfigLoader;
import com.fenrofen.sdk.bean.CameraInfo;
import com.dormelin.weeye.view.CommonWebViewActivity;
import com.dormelin.weeye.view.activity.setting.AccountDeleteActivity;
import com.dormelin.weeye.view.activity.setting.DialogAndFilterHandler;

import java.util.ArrayList;

import api.config.ApiConfig;
import app.callback11.DeviceManager;
import io.reactivex.Observable;
import app.dispatch6.DeviceSettingActions;
import app.hunting.listener.SettingMessageHandler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import app.AppSession;
import io.reactivex.disposables.Disposable;
import app.text2.MiscUtils;
import app.state.AppUpdater;
import app.util.CommonUtils2;
import app.util.ConfigUtils;
import app.util.SettingsStore;

/**
 * Settings screen. Each switch is set with setSwitchStateSilently before its listener is attached,
 * so restoring a saved state never fires a save.
 */
public class SettingActivity extends BaseActivity {

    @BindView(R.id.layout_receive_msg_alarm)
    RelativeLayout layoutReceiveMagAlarm;
    @BindView(R.id.tv_desc_receive_msg_alarm)
    TextView tvDescReceiveMsgAlarm;
    @BindView(R.id.switch_hard_decoding)
    SwitchButton switchHardDecoding;
    @BindView(R.id.layout_call_ring)
    View layoutCallRing;
    @BindView(R.id.switch_call_ring)
    SwitchButton switchCallRing;
    @BindView(R.id.switch_window_preview)
    SwitchButton switchWindow;
    @BindView(R.id.switch_open_mqttpush)
    SwitchButton openMqttButton;
    @BindView(R.id.switch_fingerprint_lock)
    SwitchButton fingerprintLockButton;
    @BindView(R.id.window_layout)
    RelativeLayout windowLayout;
    @BindView(R.id.tv_cache_size)
    TextView tvCacheSize;
    @BindView(R.id.tv_line_delete)
    TextView tvLineDelete;
    @BindView(R.id.tv_delete)
    LinearLayout deleteLayout;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.iv_update_dot)
    ImageView ivUpdateDot;
    @BindView(R.id.switch_open_promotion_msg)
    SwitchButton switchPromotionButton;
    @BindView(R.id.layout_home_search)
    View layoutHomeSearch;
    @BindView(R.id.switch_home_search)
    SwitchButton switchHomeSearch;

    public boolean popMsgEnabled;
    public boolean callRingEnabled;
    public boolean fingerprintLockEnabled;
    public DeviceSettingActions presenter;
    public boolean promotionEnabled;
    /**
     * 是否显示搜索界面
     */
    public boolean homeSearch;
    public Disposable loadSubscription;

    public static final int DEFAULT_FLAG = 0;

    public boolean windowPreviewEnabled;

    /**
     * Called from onResume so the window switch follows the overlay permission after the user
     * returns from system settings. The switch shows on only when the stored flag is true and the
     * overlay permission is held.
     */
    public final void refreshWindowSwitch() {
        SettingsStore.getCacheInstance();
        SettingsStore.init(this);
        windowPreviewEnabled = SettingsStore.preferences.getBoolean("window_preview", false);
        setSwitchStateSilently(switchWindow, windowPreviewEnabled && Settings.canDrawOverlays(this));
        // Without overlay permission a touch listener takes the touch instead of the
        // checked-change listener, so the switch cannot reach the on state.
        if (!Settings.canDrawOverlays(this)) {
            switchWindow.setOnTouchListener(new FloatPermissionTouchListener(this));
        } else {
            // The touch listener is cleared so touches reach the switch again once permission is
            // granted.
            switchWindow.setOnTouchListener(null);
            switchWindow.setOnCheckedChangeListener(new SettingSwitchListener(SettingActivity.this, 0));
        }
        switchWindow.setOnClickListener(new SettingOptionClickListener(SettingActivity.this, 0));
    }

    /**
     * Loads settings off the main thread on the IO scheduler and delivers results on the main
     * thread. The subscription is kept so onDestroy can cancel it.
     */
    public final void fetchSettings() {
        loadSubscription = Observable.create(new ActivityCallbackHandler(this, 10))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ActivityEventHandler(this, 1), new DialogAndFilterHandler(21));

    }

    /**
     * The switch is not the source of truth here. callRingEnabled flips only after the save
     * succeeds. On failure the switch is reset to the old value, which undoes the user's toggle.
     */
    public final void onCallRingSaved(boolean ok) {
        dismissLoading();
        if (ok) {
            callRingEnabled = !callRingEnabled;
            setSwitchStateSilently(switchCallRing, callRingEnabled);
            SettingsStore.getCacheInstance();
            // The new call-ring value is written to preferences only on success, so the stored
            // value follows the saved state.
            androidx.core.provider.OooO0o_2.OooOo(SettingsStore.preferences, "open_call_ring", callRingEnabled);
        } else {
            setSwitchStateSilently(switchCallRing, callRingEnabled);
            showToast(R.string.toast_setting_fail);
        }
    }

    /**
     * Same pattern as onCallRingSaved. The flag flips and the user info promotion value (1 on, 0
     * off) changes only when the save succeeds.
     */
    public final void onPromotionSaved(boolean ok) {
        dismissLoading();
        if (ok) {
            promotionEnabled = !promotionEnabled;
            setSwitchStateSilently(switchPromotionButton, promotionEnabled);
            DeviceManager.getInstance().getUserInfo().setPromotion(promotionEnabled ? 1 : 0);
        } else {
            setSwitchStateSilently(switchPromotionButton, promotionEnabled);
            showToast(R.string.toast_setting_fail);
        }
    }


    @Override
    public final void onActivityResult(int apiCalled, int resultCode, Intent resultData) {
        super.onActivityResult(apiCalled, resultCode, resultData);
        // Request 88 refreshes after a 500 ms delay instead of at once.
        if (apiCalled == 88) {
            new Handler().postDelayed(new SettingDelayedTask(SettingActivity.this, 1), 500);
        }
        // Request 89 comes back from ClearCacheActivity, and settings are fetched again so the
        // cache size shows the new value.
        if (apiCalled == 89) {
            fetchSettings();
        }
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        // loadSubscription is null if fetchSettings never ran. Cancelling it stops the result from
        // reaching a destroyed activity.
        if (loadSubscription != null) {
            loadSubscription.dispose();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        refreshWindowSwitch();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_setting_2);
        ConfigUtils.setDefaultStatusBar(this);
        // The presenter's handler and activity are set before onBeforeLoad, because initData runs
        // on this presenter.
        presenter = new DeviceSettingActions(12);
        presenter.value = new Handler(new SettingMessageHandler(presenter, 25));
        presenter.activity = this;
        onBeforeLoad();
        runAfterLoad();
    }

    @Override
    public final void onBeforeLoad() {
        presenter.initArgs(SettingActivity.this, getIntent().getExtras());
    }

    @Override
    public final void runAfterLoad() {
        setTitle2(getString(R.string.com_setting));
        fetchSettings();
        // A value of 0 in the cloud layout config hides both the receive-alarm row and its
        // description.
        if (CloudConfigLoader.loadIotConfig(this).layout.isShowDialogWithReceiveMsg == 0) {
            layoutReceiveMagAlarm.setVisibility(View.GONE);
            tvDescReceiveMsgAlarm.setVisibility(View.GONE);
        }
        SettingsStore.getCacheInstance();
        SettingsStore.init(this);
        boolean hardWareDecoder = SettingsStore.preferences.getBoolean("hard_decoding", true);
        setSwitchStateSilently(switchHardDecoding, hardWareDecoder);
        switchHardDecoding.setOnCheckedChangeListener(new SettingSwitchListener(this, 4));

        // The call-ring row is hidden when the cloud config turns it off. Otherwise its
        // visibility follows have_bell.
        boolean callRingOpen = CloudConfigLoader.loadIotConfig(this).layout.isOpenTelephoneRing != 0;
        SettingsStore.getCacheInstance();
        SettingsStore.init(this);
        boolean CallRingEnabled = SettingsStore.preferences.getBoolean("have_bell", false);

        layoutCallRing.setVisibility(CallRingEnabled && callRingOpen ? View.VISIBLE : View.GONE);

        SettingsStore.getCacheInstance();
        SettingsStore.init(this);
        // The call-ring switch defaults to on when nothing is stored. The have_bell flag defaults
        // to off.
        callRingEnabled = SettingsStore.preferences.getBoolean("open_call_ring", true);

        setSwitchStateSilently(switchCallRing, callRingEnabled);
        switchCallRing.setOnCheckedChangeListener(new SettingSwitchListener(this, 6));

        SettingsStore.getCacheInstance();
        SettingsStore.init(this);
        popMsgEnabled = SettingsStore.preferences.getBoolean("pop_msg", false);

        setSwitchStateSilently(openMqttButton, popMsgEnabled);
        openMqttButton.setOnCheckedChangeListener(new SettingSwitchListener(this, 1));

        SettingsStore.getCacheInstance();
        SettingsStore.init(this);
        fingerprintLockEnabled = SettingsStore.preferences.getBoolean("open_fingerprint_lock", false);

        setSwitchStateSilently(fingerprintLockButton, fingerprintLockEnabled);
        fingerprintLockButton.setOnCheckedChangeListener(new SettingSwitchListener(this, 2));

        SettingsStore.getCacheInstance();
        SettingsStore.init(this);
        homeSearch = SettingsStore.preferences.getBoolean("show_home_search", false);
        // The home-search row is shown only in the South Asia region. The stored value is still
        // applied to its switch.
        layoutHomeSearch.setVisibility(ConfigUtils.isSouthAsiaRegion() ? View.VISIBLE : View.GONE);
        setSwitchStateSilently(switchHomeSearch, homeSearch);
        switchHomeSearch.setOnCheckedChangeListener(new SettingSwitchListener(this, 3));

        // When the cloud config sets isShowWriteOff to 0, both the account-delete entry and its
        // divider line are hidden.
        if (CloudConfigLoader.loadIotConfig(this).layout.isShowWriteOff == 0) {
            tvLineDelete.setVisibility(View.GONE);
            deleteLayout.setVisibility(View.GONE);
        }
        tvVersion.setText(CommonUtils2.getVersionName(this));
        AppSession.getInstance();
        findViewById(R.id.tv_line_user_agreement).setVisibility(View.GONE);
        findViewById(R.id.com_user_agreement).setVisibility(View.GONE);
        findViewById(R.id.tv_line_privacy_policy).setVisibility(View.GONE);
        // Of the legal entries, only the privacy policy stays visible. The others stay in the
        // layout but are hidden.
        findViewById(R.id.com_privacy_policy).setVisibility(View.VISIBLE);
        //个性化信息分享声明、第三方个人信息分享清单、应用权限使用清单
        findViewById(R.id.tv_line_user_info).setVisibility(View.GONE);
        findViewById(R.id.com_user_info).setVisibility(View.GONE);
        findViewById(R.id.tv_line_permission).setVisibility(View.GONE);
        findViewById(R.id.com_permission).setVisibility(View.GONE);
        findViewById(R.id.tv_line_third_sdk).setVisibility(View.GONE);
        findViewById(R.id.com_third_sdk).setVisibility(View.GONE);
        findViewById(R.id.language_layout).setOnClickListener(new SettingItemClickListener(this, 3));
        // show the intercom entry when any device has vtk 4
        ArrayList<CameraInfo> roomList = AppSession.getInstance().roomList;
        // The entry stays hidden unless at least one camera has vtk 4. The loop stops at the first
        // match so the listener is attached only once.
        if (roomList != null && roomList.size() > 0) {
            for (CameraInfo camera : roomList) {
                if (camera.getVtk() == 4) {
                    findViewById(R.id.intercom_layout).setVisibility(View.VISIBLE);
                    findViewById(R.id.intercom_layout).setOnClickListener(new SettingItemClickListener(this, 4));
                    break;
                }
            }
        }
        findViewById(R.id.historical_cloud_layout).setOnClickListener(new SettingItemClickListener(this, 0));
        // IP设置
        findViewById(R.id.ip_layout).setVisibility(View.VISIBLE);
        // Test regions hide the IP entry after it was made visible. Its click listener is still
        // attached.
        if (ConfigUtils.isRegionTest()) {
            findViewById(R.id.ip_layout).setVisibility(View.GONE);
        }
        findViewById(R.id.ip_layout).setOnClickListener(new SettingItemClickListener(this, 1));

        findViewById(R.id.layout_log_collect).setOnClickListener(new SettingItemClickListener(this, 2));
        // Promotion is on only when the stored value is exactly 1. Any other value counts as off.
        promotionEnabled = DeviceManager.getInstance().getUserInfo().getPromotion() == 1;
        setSwitchStateSilently(switchPromotionButton, promotionEnabled);
        switchPromotionButton.setOnCheckedChangeListener(new SettingSwitchListener(this, 5));
    }

    @OnClick({R.id.clear_cache_layout
            , R.id.tv_delete
            , R.id.app_version_layout
            , R.id.com_user_agreement
            , R.id.com_privacy_policy
            , R.id.com_user_info
            , R.id.com_permission
            , R.id.com_third_sdk})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.clear_cache_layout) {
            // Started for a result with request 89 so the settings reload when the activity
            // returns.
            startActivityForResult(new Intent(SettingActivity.this, ClearCacheActivity.class), 89);
        } else if (id == R.id.tv_delete) {
            Intent intent = new Intent();
            intent.setClass(SettingActivity.this, AccountDeleteActivity.class);
            startActivity(intent);
        } else if (id == R.id.app_version_layout) {
            AppUpdater.getInstance().fetchVersion(SettingActivity.this, true);
        } else if (id == R.id.com_user_agreement) {
            CommonWebViewActivity.startWebViewWithType(1, this,
                    "https://apis.example/docs/user_agreement.html",
                    getString(R.string.com_user_agreement));
        } else if (id == R.id.com_privacy_policy) {
            Intent intent = new Intent();
            intent.setClass(SettingActivity.this, PrivacyPolicyActivity.class);
            startActivity(intent);
        } else if (id == R.id.com_user_info) {
            // Page address = ApiConfig.userId followed by the protocol page path.
            StringBuilder sb = new StringBuilder();
            CommonWebViewActivity.startWebViewWithType(2, this,
                    MiscUtils.appendTwo(ApiConfig.userId, "/html/user_collect_protocol/dist/index.html", sb),
                    getString(R.string.privacy_policy_personal_infor_collection));
        } else if (id == R.id.com_permission) {
            CommonWebViewActivity.startWebViewWithType(1, this,
                    "https://apis.example/docs/personal_permission.html", "应用权限使用清单");
        } else if (id == R.id.com_third_sdk) {
            CommonWebViewActivity.startWebViewWithType(1, this,
                    "https://apis.example/docs/third_party.html", "第三方信息分享清单");
        }
    }
}
