/*
 * Routes callbacks from CloudShortVideoActivity's share, download, password and record-setting
 * flows back into that activity. One class acts as value consumer, choice-dialog listener, list
 * item listener and cloud-video action listener. Only accept() reads actionType; the other three
 * handlers ignore it. accept() receives results and errors from background tasks, such as the Rx
 * subscription that CloudVideoExportTask builds, and first re-enables the share or download button
 * that the task disabled. onItemClick applies a record setting at once or asks first, passing the
 * adapter and position to ConfirmClickListener.
 */
package com.dormelin.weeye.view.activity.device;

import com.kongzue.dialogx.dialogs.PopTip;

import android.content.DialogInterface;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.velrizo.smarteye.R;
import com.fenrofen.base.entity.app_bean.SettingItemInfo;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.fenrofen.sdk.bean.BaseDeviceInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.dormelin.weeye.view.pop.CloudVideoActionListener;

import java.io.File;
import java.util.ArrayList;

import app.util.function.ValueConsumer;
import app.callback11.DeviceManager;
import app.util.ChoiceDialogListener;
import app.util.CommonUtils;
import app.util.CommonUtils2;
import app.util.DialogUtils;
import app.util.DisplayUtils;

// Callback shared by CloudShortVideoActivity; actionType selects what accept() does.
public final class ActivityHolder
        implements ValueConsumer,
        ChoiceDialogListener, BaseQuickAdapter.OnItemClickListener, CloudVideoActionListener {

    /**
     * Owner of the views and models that every handler in this class reads and changes.
     */
    public final CloudShortVideoActivity activity;
    /**
     * Read only by accept(): 0 to 7 have their own branches, and any other value, such as the 8 or
     * 9 passed elsewhere, falls into the default failure branch.
     */
    public final int actionType;

    public ActivityHolder(CloudShortVideoActivity activity, int actionType) {
        this.actionType = actionType;
        this.activity = activity;
    }

    /**
     * Handles the picked option: 0 shares, 1 downloads, 2 asks before deleting.
     */
    @Override
    public void onActionSelected(int i) {
        int i2 = CloudShortVideoActivity.DEFAULT_MODE;
        CloudShortVideoActivity $this = activity;
        // Any other index does nothing.
        if (i == 0) {
            $this.startVideoShare();
        } else if (i == 1) {
            $this.downloadVideo();
        } else if (i == 2) {
            $this.showDeleteConfirm();
        }
    }

    /**
     * Sends the entered password to the device; an empty entry only shows a toast.
     */
    @Override
    public void onChoice(DialogInterface dialog, String... strArr) {
        int i = CloudShortVideoActivity.DEFAULT_MODE;
        // strArr must hold at least one entry. A null or empty first entry leaves the dialog open
        // and shows the toast instead.
        if (!TextUtils.isEmpty(strArr[0])) {
            dialog.dismiss();
            String str = strArr[0];
            CloudShortVideoActivity $this = activity;
            BaseDeviceInfo deviceInfo = $this.cloudModel.cameraInfo;
            // Without camera info no request is made and no loading view shows, but the notice
            // dialog below still opens.
            if (deviceInfo != null) {
                $this.setLoadingVisible(true);
                // The result goes to DeviceRequestCallback with type 2; nothing in this method
                // turns the loading view off again.
                DeviceManager.getInstance().updateAiPassword(deviceInfo.getDeviceID(), deviceInfo.getSnNum(), str, new DeviceRequestCallback($this, 2));
            }
            // The notice opens right after the request is sent, without waiting for its result.
            DialogUtils.showCommonDialog($this, null,
                    $this.getString(R.string.com_pwd_update_tips),
                    $this.getString(R.string.com_i_see), null, null, null, false);
            return;
        }
        activity.showToast(R.string.toast_null_password);
    }

    /**
     * Handles the result or the error of a share or download task.
     */
    @Override
    public void accept(Object obj) {
        // Each case casts obj to what its producer emits: a file list for 0 and 6, a Boolean for 2
        // and 4, and a Throwable otherwise. A value of another type throws ClassCastException.
        switch (actionType) {
            case 0: {
                // Only the first file of the list is shared, so an empty list would throw
                // IndexOutOfBoundsException.
                ArrayList arrayList = (ArrayList) obj;
                CloudShortVideoActivity $this = activity;
                $this.tvShare.setEnabled(true);
                CommonUtils.shareVideo($this, (File) arrayList.get(0));
                break;
            }

            case 1: {
                Throwable th = (Throwable) obj;
                CloudShortVideoActivity $this2 = activity;
                $this2.tvShare.setEnabled(true);
                $this2.showToast(R.string.toast_fail);
                break;
            }

            case 2: {
                Boolean bool = (Boolean) obj;
                CloudShortVideoActivity $this2 = activity;
                $this2.tvDownload.setEnabled(true);
                // Success and failure tips differ only by text, layout and the number given to
                // ControlActionCallback. The tip background is made transparent after refreshUI.
                PopTip build = PopTip.show($this2.getString(R.string.toast_download_success));
                build.setCustomView(new ControlActionCallback(R.layout.layout_dialogx_poptip_success, 6));
                build.refreshUI();
                build.setBackgroundColor($this2.getResources().getColor(R.color.transparent));
                break;
            }

            case 3: {
                Throwable th2 = (Throwable) obj;
                CloudShortVideoActivity $this2 = activity;
                $this2.tvDownload.setEnabled(true);
                PopTip build = PopTip.show($this2.getString(R.string.save_fail));
                build.setCustomView(new ControlActionCallback(R.layout.layout_dialogx_poptip_fail, 7));
                build.refreshUI();
                build.setBackgroundColor($this2.getResources().getColor(R.color.transparent));
                break;
            }

            case 4: {
                Boolean bool2 = (Boolean) obj;
                CloudShortVideoActivity $this2 = activity;
                $this2.tvDownload.setEnabled(true);
                PopTip build = PopTip.show($this2.getString(R.string.toast_download_success));
                build.setCustomView(new ControlActionCallback(R.layout.layout_dialogx_poptip_success, 1));
                build.refreshUI();
                build.setBackgroundColor($this2.getResources().getColor(R.color.transparent));
                break;
            }

            case 5: {
                Throwable th3 = (Throwable) obj;
                CloudShortVideoActivity $this2 = activity;
                $this2.tvDownload.setEnabled(true);
                PopTip build = PopTip.show($this2.getString(R.string.save_fail));
                build.setCustomView(new ControlActionCallback(R.layout.layout_dialogx_poptip_fail, 2));
                build.refreshUI();
                build.setBackgroundColor($this2.getResources().getColor(R.color.transparent));
                break;
            }

            case 6: {
                // Unlike case 0, every file in the list is shared.
                ArrayList arrayList2 = (ArrayList) obj;
                CloudShortVideoActivity $this3 = activity;
                $this3.tvShare.setEnabled(true);
                CommonUtils.shareMultipleFiles($this3, arrayList2);
                break;
            }

            case 7: {
                Throwable th4 = (Throwable) obj;
                CloudShortVideoActivity $this2 = activity;
                $this2.tvShare.setEnabled(true);
                $this2.showToast(R.string.toast_fail);
                break;
            }

            default: {
                // Reached by 8, which CloudVideoExportTask passes as the error consumer of its
                // share task.
                Throwable th5 = (Throwable) obj;
                CloudShortVideoActivity $this2 = activity;
                $this2.tvShare.setEnabled(true);
                $this2.showToast(R.string.toast_fail);
                break;
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        CloudShortVideoActivity $this = activity;
        DeviceParams deviceParams = DeviceManager.getInstance().deviceParams;
        // A null deviceParams or work mode 2 applies the clicked item at once; any other mode
        // first shows a confirmation.
        if (deviceParams == null || deviceParams.getWorkMode() == 2) {
            $this.setLoadingVisible(true);
            // The item is cast to SettingItemInfo, so the adapter must hold that type.
            $this.cloudModel.updateRecordSetting((SettingItemInfo) baseQuickAdapter.getItem(i));
            $this.devicePresenter.dismiss();
            return;
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        String str = $this.getString(R.string.device_setting_record_time_custom_mode_tip);
        spannableStringBuilder.append((CharSequence) str);
        // 34 is Spanned.SPAN_EXCLUSIVE_INCLUSIVE. The first line spans 0 to str.length() and gets
        // the title colour at 14sp.
        spannableStringBuilder.setSpan(
                new ForegroundColorSpan($this.getResources().getColor(R.color.text_title)), 0, str.length(), 34);
        spannableStringBuilder.setSpan(
                new AbsoluteSizeSpan(DisplayUtils.spToPx($this, 14.0f)), 0, str.length(), 34);
        spannableStringBuilder.append((CharSequence) "\n");
        String str2 = $this.getString(R.string.device_setting_record_time_tip);
        spannableStringBuilder.append((CharSequence) str2);
        // The +1 skips the newline. With a str of 10 chars and a str2 of 20, the second span
        // covers 11 to 31, the whole second line, in orange at 12sp.
        spannableStringBuilder.setSpan(
                new ForegroundColorSpan($this.getResources().getColor(R.color.color_alert_orange_tip_bg)),
                str.length() + 1, str.length() + str2.length() + 1, 34);
        spannableStringBuilder.setSpan(
                new AbsoluteSizeSpan(DisplayUtils.spToPx($this, 12.0f)),
                str.length() + 1, str.length() + str2.length() + 1, 34);
        // Unlike the branch above, no setting is changed before the user answers. The OK button
        // gets a ConfirmClickListener that carries the adapter and the clicked position.
        CommonUtils2.createMessageDialog($this, $this.getString(R.string.alert_tips), spannableStringBuilder,
                $this.getString(R.string.com_ok),
                new ConfirmClickListener($this, baseQuickAdapter, i),
                $this.getString(R.string.com_cancel), $this.dialogStyle, true);
    }
}
