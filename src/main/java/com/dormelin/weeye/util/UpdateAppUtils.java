/*
 * Checks the server for a newer app version, asks the user to update, downloads the APK and starts
 * its installation. checkUpdateInfo starts the flow. When a newer versionID is found it shows a
 * dialog whose positive button deletes any old download and calls showDownloadDialog. That method
 * streams the file into the cache folder while driving a progress bar and, on success, hands it to
 * checkIsAndroidO. On Android 8 and later, installation first needs the unknown-sources
 * permission, and without it the user is sent to its settings page. bShowDlg separates checks the
 * user asked for, which show a wait dialog and toasts, from silent ones, which also honor a
 * version the user chose to skip; the context must be an Activity, since several steps cast it.
 */
package com.dormelin.weeye.util;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentManager;

import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.VersionInfo;
import com.fenrofen.sdk.callback.ICheckAppVersionCallback;
import com.fenrofen.sdk.callback.IDownloadFileCallback;
import com.dormelin.weeye.R;
import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.base.common.Preference;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.util.FileUtil;
import com.fenrofen.base.util.PermissionUtil;
import com.dormelin.weeye.view.widget.CustomdDownloadDialog;
import com.fenrofen.base.view.widget.ProgressLoadingDialog;

import java.io.File;

@SuppressLint("HandlerLeak")
public class UpdateAppUtils {
    private Context mContext;
    /**
     * Latest server answer; it is also saved to preferences and read by negativeListener to record
     * a skipped version.
     */
    private VersionInfo mVersionInfo;
    /**
     * Set only when a newer version is found and read by the download steps; saveFileName is
     * savePath plus "/VelriZo.apk".
     */
    private String apkUrl, savePath, saveFileName;
    //进度条
    private ProgressBar mProgress;
    //是否需要显示提示框
    private boolean bShowDlg = true;
    private ProgressLoadingDialog progressDialog;
    private FragmentManager fragmentManager;
    private CustomdDownloadDialog downloadDialog;
    private Dialog noticeDialog;
    /**
     * Kept after a download so checkIsAndroidO can install the same file again once permission is
     * granted.
     */
    private File mApkFile;
    private UpdateCallBack mRequestCallBack;

    public UpdateAppUtils(Context context, FragmentManager fragmentManager) {
        this.mContext = context;
        this.fragmentManager = fragmentManager;
    }

    public void checkUpdateInfo() {
        checkAppVersion();
    }

    public void setShowDlg(Boolean bshow) {
        bShowDlg = bshow;
    }

    private void checkAppVersion() {
        if (bShowDlg) {
            startProgressDialog(mContext.getString(R.string.toast_wait));
        }
        FenrofenUser.getInstance().checkAppVersion(CommonUtils.getLangType(mContext), new ICheckAppVersionCallback() {
            @Override
            public void onSuccess(VersionInfo versionInfo) {
                stopProgressDialog();
                mVersionInfo = versionInfo;
                Preference.getPreference().setVersionInfo(mVersionInfo);
                String lastIgnore = getIgnoreVersion();
                // versionID is compared as an integer with the installed versionCode; an equal or
                // lower value counts as up to date.
                if (mVersionInfo.getVersionID() > CommonUtils.getVersionCode(mContext)) {
                    // A silent check stays quiet for a versionName the user skipped with "not
                    // now"; a manual check shows it anyway.
                    if (lastIgnore.equals(mVersionInfo.getVersionName()) && !bShowDlg) {
                        return;
                    }
                    // Called with true only when an update dialog is about to be offered; no call
                    // is made when the app is already current.
                    if (mRequestCallBack != null)
                        mRequestCallBack.updateCallback(true);
                    apkUrl = mVersionInfo.getVersionUrl();
                    savePath = FileUtil.getInstance().getCacheFilePath();
                    saveFileName = savePath + "/VelriZo.apk";
                    // Flag 0 gives an optional update with a "not now" button, and flag 1 a forced
                    // update with only the update button; any other value shows no dialog.
                    if (mVersionInfo.getUpgradeFlag() == 0) {
                        showNoticeDialog(mVersionInfo, true);
                    } else if (mVersionInfo.getUpgradeFlag() == 1) {
                        showNoticeDialog(mVersionInfo, false);
                    }

                } else {
                    if (bShowDlg) {
                        CommonUtils.showToast(mContext.getResources().getString(R.string.toast_up_to_date));
                    }
                }
            }

            @Override
            public void onError(int errorId, String errMsg) {
                stopProgressDialog();
                if (bShowDlg) {
                    CommonUtils.showToast(errMsg);
                }
                if (mRequestCallBack != null)
                    mRequestCallBack.updateCallback(false);
            }
        });
    }

    private void showNoticeDialog(VersionInfo versionInfo, boolean flag) {
        String title = mContext.getResources().getString(R.string.device_update);
        String positiveButtonText = mContext.getResources().getString(R.string.device_update);
        String negativeButtonText = mContext.getResources().getString(R.string.com_not_now);
        if (flag) {
            noticeDialog = CommonUtils.showDlg(mContext, title,
                    versionInfo.getVersionContent(), positiveButtonText, positiveListener,
                    negativeButtonText, negativeListener, flag, 3);

        } else {
            noticeDialog = CommonUtils.showDlg(mContext, title,
                    versionInfo.getVersionContent(), positiveButtonText, positiveListener, null, null, flag, 3);
        }

        // Optional dialogs can be closed with back and forced ones cannot, though neither closes
        // on an outside tap.
        if (flag && noticeDialog != null) {
            noticeDialog.setCanceledOnTouchOutside(false);
            noticeDialog.setCancelable(true);
        } else if (noticeDialog != null) {
            noticeDialog.setCanceledOnTouchOutside(false);
            noticeDialog.setCancelable(false);
        }
        if (noticeDialog != null)
            noticeDialog.show();
    }

    /**
     * Used by the permission prompt in checkIsAndroidO; it opens this app's unknown-sources page
     * and does nothing below API 26.
     */
    public DialogInterface.OnClickListener settingListener = (dialog, which) -> {
        if (Build.VERSION.SDK_INT >= 26) {
            startInstallPermissionSettingActivity();
            dialog.dismiss();
        }
    };

    public DialogInterface.OnClickListener positiveListener = new DialogInterface.OnClickListener() {

        @Override
        public void onClick(DialogInterface dialog, int arg1) {
            dialog.dismiss();
            // Needs storage permission; without it the user only sees a warning and nothing is
            // downloaded.
            if (!PermissionUtil.with((Activity) mContext).has("android.permission.WRITE_EXTERNAL_STORAGE")) {
                CommonUtils.showToast(mContext.getString(R.string.toast_download_warning));
                return;
            }

            // The name is the last path segment of the URL, so ".../files/app.apk" deletes app.apk
            // from the cache folder before downloading.
            String filename = apkUrl.substring(apkUrl.lastIndexOf("/") + 1);
            File file = new File(FileUtil.getInstance().getCacheFilePath(), filename);
            if (file.exists())
                file.delete();
            showDownloadDialog();
        }
    };

    public DialogInterface.OnClickListener negativeListener = (dialog, arg1) -> {
        dialog.dismiss();
        // Stores the versionName so silent checks skip it later; a version with a different name
        // is still offered.
        saveIgnoreVersion(mVersionInfo.getVersionName());
    };

    @TargetApi(value = Build.VERSION_CODES.O)
    private void startInstallPermissionSettingActivity() {
        // Opens the settings page for this package only; the hosting activity receives the result
        // with request code 10012.
        Uri packageUri = Uri.parse("package:" + mContext.getPackageName());
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageUri);
        ((Activity) mContext).startActivityForResult(intent, 10012);
    }

    private void showDownloadDialog() {
        CustomdDownloadDialog.Builder builder = new CustomdDownloadDialog.Builder(mContext);
        builder.setTitle(mContext.getResources().getString(R.string.device_update));
        downloadDialog = builder.create();
        // Not cancelable, so the dialog stays until the download finishes or fails.
        downloadDialog.setCancelable(false);
        downloadDialog.setCanceledOnTouchOutside(false);
        downloadDialog.show();
        // 设置进度条
        mProgress = downloadDialog.findViewById(R.id.updata_progress);

        if (!PermissionUtil.with((Activity) mContext).has("android.permission.WRITE_EXTERNAL_STORAGE")) {
            CommonUtils.showToast(mContext.getString(R.string.toast_download_warning));
            return;
        }
        // Any earlier copy is deleted first so the download writes a new file under the fixed
        // name.
        File file = new File(saveFileName);
        if (file.exists())
            file.delete();
        FenrofenUser.getInstance().downloadFile(apkUrl, savePath, "VelriZo.apk", new IDownloadFileCallback() {
            @Override
            public void downloadProgress(long downloadCount, final long contentLength, final float progress, long speed) {
                // Progress is scaled by 100, so a value of 0.42 sets the bar to 42.
                mProgress.setProgress((int) (progress * 100));
            }

            @Override
            public void onSuccess(File fileResult) {
                // Installation goes ahead only if the activity is still alive; a finishing
                // activity skips both dismissing and installing.
                if (mContext instanceof Activity) {
                    if (((Activity) mContext).isFinishing())
                        return;
                    mApkFile = fileResult;
                    downloadDialog.dismiss();
                    checkIsAndroidO(mContext);
                }
            }

            @Override
            public void onError(int errorId, String errMsg) {
                if (mContext instanceof Activity && ((Activity) mContext).isFinishing())
                    return;
                downloadDialog.dismiss();
                CommonUtils.showToast(R.string.toast_download_failed);
            }
        });


    }

    public void stopProgressDialog() {
        // Dismisses only when shown, so calling it after a check that never showed the dialog has
        // no effect.
        if (getProgressDialog() != null && getProgressDialog().isVisible()) {
            getProgressDialog().dismiss();
        }
    }

    public void startProgressDialog(String msg) {
        // One dialog fragment is reused across checks; its arguments carry the message and turn
        // off cancelling.
        if (progressDialog == null) {
            progressDialog = new ProgressLoadingDialog();
            setProgressDialog(progressDialog);
        }
        Bundle args = new Bundle();
        args.putBoolean("is_cancel", false);
        args.putString("msg", msg);
        progressDialog.setArguments(args);
        // Showing is skipped while visible, so the fragment is not added twice.
        if (!progressDialog.isVisible())
            progressDialog.show(fragmentManager, "DialogFragment");

    }

    public ProgressLoadingDialog getProgressDialog() {
        return progressDialog;
    }

    public void setProgressDialog(ProgressLoadingDialog progressDialog) {
        this.progressDialog = progressDialog;
    }

    public void setRequestCallback(UpdateCallBack callback) {
        this.mRequestCallBack = callback;
    }

    /**
     * Receives true when an update is offered and false when the check fails.
     */
    public interface UpdateCallBack {
        void updateCallback(boolean bResult);
    }

    public void checkIsAndroidO(Context context) {
        if (mApkFile != null && !TextUtils.isEmpty(mApkFile.getAbsolutePath())) {
            if (Build.VERSION.SDK_INT >= 26) {
                // canRequestPackageInstalls reports whether the user has allowed this app to
                // install packages.
                boolean b = FenrofenApplication.getInstance().getPackageManager().canRequestPackageInstalls();
                if (b) {
                    CommonUtils.installApk(mContext, mApkFile);
                } else if (context instanceof Activity) {
                    // Without permission the user gets a prompt whose button runs settingListener.
                    // mApkFile stays set, so calling this again installs the same file.
                    CommonUtils.showDlg(mContext, mContext.getResources().getString(R.string.device_update), mContext.getString(R.string.alert_user_update_tips), mContext.getResources().getString(R.string.com_ok),
                            settingListener, null, null, false, 17);
                }
            } else {
                CommonUtils.installApk(mContext, mApkFile);
            }
        }
    }

    /**
     * Returns an empty string when nothing has been skipped, so it matches no versionName the
     * server sends.
     */
    public String getIgnoreVersion() {
        return Preference.getPreference().getCommonPreferences().getString("version_ignore", "");
    }

    /**
     * apply writes the preference in the background without blocking the caller.
     */
    public void saveIgnoreVersion(String version) {
        Preference.getPreference().getCommonPreferences().edit().putString("version_ignore", version).apply();
    }
}
