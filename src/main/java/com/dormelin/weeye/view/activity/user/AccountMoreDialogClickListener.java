/*
 * Handles a button press in one of three account-settings dialogs, chosen by caseIndex: clearing
 * cached files, opening the system settings screen, or opening this app's overlay permission
 * screen. Each branch dismisses the dialog; the overlay branch starts its screen for a result with
 * request code 1.
 */
package com.dormelin.weeye.view.activity.user;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.velrizo.smarteye.R;

import app.callback11.DeviceManager2;
import app.devicesetup.adapter.CommonHelper;
import app.util.CommonUtils2;
import app.util.SettingsStore;
import app.util.ToastLogUploader;

public final class AccountMoreDialogClickListener implements DialogInterface.OnClickListener {

    public final int caseIndex;
    public final AccountMoreActivity activity;

    public AccountMoreDialogClickListener(AccountMoreActivity activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int caseIndex = this.caseIndex;
        AccountMoreActivity activity = this.activity;
        switch (caseIndex) {
            case 0:
                int defaultIndex = AccountMoreActivity.defaultIndex;
                // The dialog is closed before the deletion work starts, so the file walk runs with
                // the dialog already gone.
                dialog.dismiss();
                //清理应用缓存及相关文件
                CommonUtils2.deleteRecursively(activity.getCacheDir());

                // The external cache is deleted only when external storage reports MEDIA_MOUNTED;
                // otherwise only the internal cache directory is cleared.
                boolean state = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
                if (state) {
                    CommonUtils2.deleteRecursively(activity.getExternalCacheDir());
                }

                // Runs after both deletions so the size shown reflects the emptied directories.
                activity.refreshCacheSize();

                DeviceManager2.getInstance().getClass();
                // userId stays 0 when no user info is loaded, so the cache value below is then
                // reset under id 0.
                long userId = 0;
                if (DeviceManager2.getUserInfo() != null) {
                    userId = CommonHelper.getUserId();
                }

                SettingsStore.getCacheInstance();
                SettingsStore.setNonCoreCache(userId, 0L);

                ToastLogUploader.getInstance().sendToastMessage(0, activity.getString(R.string.toast_clear_success));
                break;
            case 1:
                int defaultIndex2 = AccountMoreActivity.defaultIndex;
                activity.getClass();
                // Opens the general device settings through the android.settings.SETTINGS action.
                activity.startActivity(new Intent("android.settings.SETTINGS"));
                dialog.dismiss();
                break;
            default:
                int defaultIndex3 = AccountMoreActivity.defaultIndex;
                activity.getClass();
                dialog.dismiss();
                // The package: URI names this app, so the overlay permission screen opens on its
                // own entry.
                Intent intent2 = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + activity.getPackageName()));
                activity.startActivityForResult(intent2, 1);
                break;
        }
    }
}
