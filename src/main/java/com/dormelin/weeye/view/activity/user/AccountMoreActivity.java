/*
 * Runs the account "more" settings screen: cache size, app version, an about row, a pop-message
 * switch, a floating-window preview switch, account deletion and a foreground-permission tip.
 * runAfterLoad sets up the fixed parts and the pop_msg switch once. refreshWindowSwitch runs on
 * every onResume, because overlay permission can change while the user is in system settings.
 * Request codes 1 and 10012 schedule an ActivityTaskRunnable 500 ms after the result arrives.
 * Clicks from the bound views reach onViewClicked, which opens confirmation dialogs or
 * AccountDeleteActivity.
 */
package com.dormelin.weeye.view.activity.user;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.view.SwitchButton;
import com.fenrofen.cloudconfig.CloudConfigLoader;
import com.dormelin.weeye.view.activity.setting.AccountDeleteActivity;
import com.dormelin.weeye.view.activity.setting.setup.DialogClickAction;

import app.callback11.DeviceManager;
import app.device.FileLogger;
import app.util.CommonUtils2;
import app.util.ConfigUtils;
import app.util.SettingsStore;

public class AccountMoreActivity extends BaseActivity {


    @BindView(R.id.tv_cache_size)
    TextView tvCacheSize;
    @BindView(R.id.iv_update_dot)
    ImageView ivUpdateDot;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.about_layout)
    LinearLayout aboutLayout;
    @BindView(R.id.line_above_about_layout)
    TextView aboveAboutLine;
    @BindView(R.id.switch_window_preview)
    SwitchButton switchWindow;
    @BindView(R.id.switch_open_mqttpush)
    SwitchButton openMqttButton;
    @BindView(R.id.tv_delete)
    LinearLayout deleteLayout;
    @BindView(R.id.window_layout)
    LinearLayout windowLayout;
    @BindView(R.id.permission_tips_layout)
    View permissionTipsLayout;

    /**
     * Last value read from the "pop_msg" preference; false when the key has never been stored.
     */
    public boolean popMsgEnabled;
    /**
     * Last value read from the "window_preview" preference; it turns the switch on only when
     * overlay permission is also granted.
     */
    public boolean windowPreviewEnabled;

    public static final int defaultIndex = 0;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_account_more);
        // Fills the @BindView fields; it must run before runAfterLoad, which uses them.
        ButterKnife.bind(this);
        ConfigUtils.setDefaultStatusBar(this);
        runAfterLoad();
    }

    @Override
    public final void runAfterLoad() {
        setTitle2(getString(R.string.user_more_title));

        refreshCacheSize();
        tvVersion.setText(CommonUtils2.getVersionName(this));  // has app version string

        // An isShowAboutUs value of 0 hides both the about row and the separator line above it;
        // any other value leaves them visible.
        if (CloudConfigLoader.loadIotConfig(this).layout.isShowAboutUs.intValue() == 0) {
            aboutLayout.setVisibility(View.GONE);
            aboveAboutLine.setVisibility(View.GONE);
        }

        // SettingsStore.preferences is read only after getCacheInstance and init(this) have been
        // called.
        SettingsStore.getCacheInstance();
        SettingsStore.init(this);
        popMsgEnabled = SettingsStore.preferences.getBoolean("pop_msg", false);
        // The state is set before AccountMoreCheckListener (index 0) is attached, so restoring the
        // saved value is not seen as a user change.
        setSwitchStateSilently(openMqttButton, popMsgEnabled);
        openMqttButton.setOnCheckedChangeListener(new AccountMoreCheckListener(this, 0));

        int loginType = DeviceManager.getInstance().getCurrentUser().getLoginType();
        // The delete-account row stays only for login type 0; every other type hides it.
        if (loginType != 0) {
            deleteLayout.setVisibility(View.GONE);
        }

        // Above API 28 the tip row is hidden, so it shows only on Android 9 and earlier.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {  // for Android 10
            permissionTipsLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The switch is shown on only when the preference is true and Settings.canDrawOverlays is also
     * true. Without the permission the switch is disabled and the whole row becomes clickable
     * through ClickHandler (index 2). With the permission, the row click is disabled and the
     * switch is enabled. The check listener (index 1) is attached again on every call.
     */
    public final void refreshWindowSwitch() {
        SettingsStore.getCacheInstance();
        SettingsStore.init(this);
        windowPreviewEnabled = SettingsStore.preferences.getBoolean("window_preview", false);
        setSwitchStateSilently(switchWindow, windowPreviewEnabled && Settings.canDrawOverlays(this));

        if (!Settings.canDrawOverlays(this)) {
            switchWindow.setEnabled(false);
            windowLayout.setEnabled(true);
            windowLayout.setOnClickListener(new ClickHandler(this, 2));
        } else {
            windowLayout.setEnabled(false);
            switchWindow.setEnabled(true);
        }
        switchWindow.setOnCheckedChangeListener(new AccountMoreCheckListener(this, 1));
    }

    /**
     * If computing the cache size throws, the label shows "0" and the exception message is logged
     * under this class name, so the screen still opens.
     */
    public final void refreshCacheSize() {
        try {
            String cacheSize = CommonUtils2.getCacheSizeText(this);
            tvCacheSize.setText(cacheSize);
        } catch (Exception e) {
            tvCacheSize.setText("0");
            FileLogger.logError(this.getClass().getName(), e.getMessage());
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only request codes 1 and 10012 trigger the delayed task; other results are passed to
        // super and nothing more.
        if(requestCode == 1 || requestCode == 10012) {
            new Handler().postDelayed(new ActivityTaskRunnable(this, 0), 500L);
        }
    }

    @OnClick({R.id.clear_cache_layout, R.id.app_version_layout, R.id.about_layout, R.id.tv_delete, R.id.permission_tips_layout})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.clear_cache_layout) {
            // Confirm dialog before clearing the cache: OK goes to AccountMoreDialogClickListener
            // index 0, and cancel goes to DialogClickAction 2.
            CommonUtils2.createMessageDialog(this, getString(R.string.alert_tips),
                    getString(R.string.alert_clear_cache), getString(R.string.com_ok),
                    new AccountMoreDialogClickListener(this, 0),
                    getString(R.string.com_cancel),
                    new DialogClickAction(2), true);
        } else if (id == R.id.app_version_layout || id == R.id.about_layout) {
            // these views have no action
        }else if (id == R.id.tv_delete){
            Intent intent = new Intent();
            intent.setClass(this, AccountDeleteActivity.class);
            startActivity(intent);
        }else if(id == R.id.permission_tips_layout){
            // Explains the foreground requirement; the go-to-settings button uses
            // AccountMoreDialogClickListener index 1, and cancel uses DialogClickAction 3.
            CommonUtils2.createMessageDialog(this,getString(R.string.alert_tips) ,
                    getString(R.string.tips_open_foreground) , getString(R.string.com_go_setting),
                    new AccountMoreDialogClickListener(this, 1),
                    getString(R.string.com_cancel),
                    new DialogClickAction(3), true);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // This also runs on the first resume after onCreate, which is why runAfterLoad does not
        // set up the window switch.
        refreshWindowSwitch();
    }
}
