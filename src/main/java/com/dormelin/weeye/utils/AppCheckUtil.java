/*
 * Runs two app-level checks against the SDK: MQTT credential validation and version-update
 * checking. checkMqttIotInfo logs the user out when the cached MQTT info exists but lacks an
 * access key or id. After a successful logout it shows a dialog that opens the login screen and
 * broadcasts an exit action. checkVersion asks the SDK for the latest version and decides whether
 * to show the update dialog. That decision uses the upgrade and force flags, the caller's flags,
 * and a version number the user chose to ignore, kept in common preferences. The dialog's ignore
 * button writes that version back, so later non-forced checks stay silent for it.
 */
package com.dormelin.weeye.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.fenrofen.base.common.Preference;
import com.fenrofen.base.util.AppUpdateUtil;
import com.fenrofen.base.util.CommonUtils;
import com.dormelin.weeye.statistic.StatInterface;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.AppUpdateVersion1;
import com.fenrofen.sdk.bean.MqttIotInfo;
import com.fenrofen.sdk.callback.IBaseModelCallback;
import com.fenrofen.sdk.callback.ILogoutCallback;
import com.dormelin.weeye.R;
import com.dormelin.weeye.view.activity.user.LoginActivity;
import com.dormelin.weeye.view.pop.VersionUpdateTipDialog;

import java.util.HashMap;
import java.util.Map;

public class AppCheckUtil {
    private AppCheckUtil() {
    }

    private static AppCheckUtil mInstance;

    /**
     * Lazily creates the single instance; the method is synchronized so two threads cannot both
     * see null and build separate instances.
     */
    public synchronized static AppCheckUtil getInstance() {
        if (mInstance == null) {
            mInstance = new AppCheckUtil();
        }
        return mInstance;
    }

    /**
     * 校验MQTT配置
     *
     * @param context
     */
    public void checkMqttIotInfo(Context context) {
        MqttIotInfo mqttIotInfo = FenrofenUser.getInstance().getMqttIotInfo();
        // Acts only when the info exists but one credential is empty; a null MqttIotInfo is left
        // alone.
        if (mqttIotInfo != null && (TextUtils.isEmpty(mqttIotInfo.getAccessKey()) || TextUtils.isEmpty(mqttIotInfo.getAccessId()))) {
            FenrofenUser.getInstance().logout(new ILogoutCallback() {
                @Override
                public void onSuccess(int loginType) {
                    // The dialog, the statistics record, the MQTT disconnect and the auto-login
                    // wipe all happen only on a successful logout; onError is empty, so none of
                    // these steps run if logout fails.
                    showExpiredDialog(context);
                    //统计
                    Map<String, String> map = new HashMap<>();
                    map.put("resultcode", String.valueOf(loginType));
                    StatInterface.getInstance().addData(map, "010301");
                    FenrofenUser.getInstance().disConnectMqttService();
                    CommonUtils.clearAutoLoginData();
                }

                @Override
                public void onError(int code, String msg) {

                }
            });
        }
    }

    private void showExpiredDialog(Context context) {
        // The confirm handler first starts LoginActivity with token=false and loginType=1, then
        // sends the exit_app broadcast with msgId 0 to whatever listens for that action.
        CommonUtils.showDialog(context, context.getString(R.string.alert_user_need_logout), (dialog, which) -> {
            dialog.dismiss();
            Intent intent = new Intent();
            intent.setClass(context, LoginActivity.class);
            Bundle bundle = new Bundle();
            bundle.putBoolean("token", false);
            bundle.putInt("loginType", 1);
            intent.putExtras(bundle);
            context.startActivity(intent);

            Intent intent1 = new Intent();
            intent1.putExtra("msgId", 0);
            intent1.setAction("com.fenrofen.test.exit_app");
            context.sendBroadcast(intent1);
        }, false);
    }

    /**
     * 检测版本更新
     *
     * @param activity
     * @param enableToastWhenNoUpdateOrFail true时，在app版本最新和获取最新版本信息异常时，用Toast提示用户
     */
    public void checkVersion(final Activity activity, final boolean isForceDialogWhenNeedUpdate, final boolean enableToastWhenNoUpdateOrFail) {
        // The result can arrive after the activity is gone, so each UI branch checks isDestroyed
        // before touching it.
        FenrofenUser.getInstance().checkAppVersion1(new IBaseModelCallback<AppUpdateVersion1>() {
            @Override
            public void onSuccess(AppUpdateVersion1 data) {
                if (activity.isDestroyed()) {
                    return;
                }
                // A null result is treated the same as "already up to date".
                if (data == null) {
                    if (enableToastWhenNoUpdateOrFail) {
                        Toast.makeText(activity, R.string.toast_up_to_date, Toast.LENGTH_SHORT).show();
                    }
                    return;
                }
                // A forced update always shows the dialog. A non-forced one shows it if the caller
                // passed isForceDialogWhenNeedUpdate, otherwise only when the stored ignored
                // version is lower than the server's. Example: ignored 42 and server 42 gives
                // 42>=42, true, so no dialog; server 43 shows it.
                if (data.isUpgrade == 1) { //需要更新
                    if (ServerConstant.StringFlagOfBool.isTrue(data.isForceUpdate)) {//强制更新
                        showUpdateDialog(activity, data);
                    } else {//非强制更新
                        if (isForceDialogWhenNeedUpdate) {
                            showUpdateDialog(activity, data);
                        } else {
                            //用户没有忽略当前版本，显示更新对话框
                            if (!compareTwoVersion(getIgnoreVersion(), data.versionCode)) {
                                showUpdateDialog(activity, data);
                            }
                        }
                    }
                } else {
                    if (enableToastWhenNoUpdateOrFail) {
                        Toast.makeText(activity, R.string.toast_up_to_date, Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailed(int id, String errorMsg) {
                // On failure the SDK's own error message is toasted, only when toasts are enabled
                // and the activity is still alive.
                if (!activity.isDestroyed() && enableToastWhenNoUpdateOrFail) {
                    Toast.makeText(activity, errorMsg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 弹出更新对话框
     *
     * @param activity
     * @param data     最新版本信息
     */
    private void showUpdateDialog(final Activity activity, AppUpdateVersion1 data) {
        // Captures the offered version code now, so the ignore button stores exactly the version
        // this dialog showed.
        final int ignore = data.versionCode;
        VersionUpdateTipDialog dialog = new VersionUpdateTipDialog(activity, data, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activity.isDestroyed()) {
                    return;
                }
                // The update button opens the app store, skipped if the activity was destroyed
                // while the dialog was up.
                AppUpdateUtil.goAppStore(activity);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignoring records the offered version; later non-forced checks compare against
                // it.
                saveIgnoreVersion(ignore);
            }
        });
        dialog.show();
    }

    /**
     * 获取忽略的版本
     *
     * @return
     */
    private int getIgnoreVersion() {
        // Returns -1 when nothing was ignored, so any non-negative server code counts as newer.
        return Preference.getPreference().getCommonPreferences().getInt("version_ignore_1", -1);
    }

    /**
     * 把忽略的版本存到sp
     *
     * @param ignoreVersion
     */
    private void saveIgnoreVersion(int ignoreVersion) {
        Preference.getPreference().getCommonPreferences().edit().putInt("version_ignore_1", ignoreVersion).apply();
    }

    /**
     * @param versionIgnore
     * @param versionServer
     * @return true : 忽略的版本号不低于服务器版本号
     */
    private boolean compareTwoVersion(int versionIgnore, int versionServer) {
        // Ignoring version 40 also suppresses server codes 40 or lower, but 41 shows the dialog
        // again.
        return versionIgnore >= versionServer;
    }
}
