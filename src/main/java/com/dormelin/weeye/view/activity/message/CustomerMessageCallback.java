/*
 * Acts as a shared callback for several message screens, and what it does depends on the runtime
 * type of target. As a data callback it fills HistoryDeviceActivity's device list, or, for
 * CustomerMessageActivity, starts one cloud pull per customer message, each answered by its own
 * CustomerPullCallback. As a click listener it closes a CommonMsgWrapperActivity. As a success
 * callback it checks a password entered for an AiSummaryVideoActivity's encrypted alarm media and
 * stores it when it matches. Each entry point casts target without checking, so the object passed
 * in must suit the interface being called.
 */
package com.dormelin.weeye.view.activity.message;

import android.text.TextUtils;
import android.view.View;

import com.velrizo.smarteye.R;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.CustomerMessage;
import com.fenrofen.sdk.bean.CustomerPullMsg;
import com.dormelin.utils.FenrofenMediaUtil;

import java.util.List;

import app.encoding.StringFormatter;

import app.util.AppUtils;
import app.util.StorageManager;

import app.callback11.SettingsHelper;
import app.callback11.IotCloudManager;
import app.callback11.DeviceManager;

import app.callback.device.ObjectCallback;

import app.callback13.SuccessCallback;

import app.main.TextClickListener;

import app.zaldavo.EventVideoPresenter;

import app.device.PreferenceStore;

import app.text2.MiscUtils;

public final class CustomerMessageCallback implements ObjectCallback, SuccessCallback, TextClickListener {

    /**
     * Holds the screen or listener that created this callback. Its type decides what onError2 and
     * onData do, and the other methods cast it to one fixed type.
     */
    public final Object target;

    public CustomerMessageCallback(Object target) {
        this.target = target;
    }

    @Override
    public void onError2(int errorCode, String errorMsg) {
        // HistoryDeviceActivity's device list: a failure leaves its empty view showing.
        if (this.target instanceof HistoryDeviceActivity) {
            return;
        }
        // Any target that is not a HistoryDeviceActivity is taken to be a CustomerMessageActivity,
        // and any other type fails with ClassCastException.
        CustomerMessageActivity messageActivity = (CustomerMessageActivity) this.target;
        messageActivity.swipeRefreshLayout.setRefreshing(false);
        messageActivity.failedView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onData(Object object) {
        // HistoryDeviceActivity's device list (DeviceManager.getHistoryMessageDeviceList): the
        // devices fill its list, and the empty view shows only when there are none.
        if (this.target instanceof HistoryDeviceActivity) {
            HistoryDeviceActivity historyActivity = (HistoryDeviceActivity) this.target;
            List<CameraInfo> devices = (List<CameraInfo>) object;
            historyActivity.adapter.setNewData(devices);
            boolean empty = devices == null || devices.isEmpty();
            historyActivity.recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
            historyActivity.emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
            return;
        }
        // This path expects a non-null list of CustomerMessage, since size() is called on it right
        // away.
        List<CustomerMessage> messages = (List<CustomerMessage>) object;
        // With no messages no pulls start, so the refresh spinner is stopped here and the method
        // returns.
        if (messages.size() == 0) {
            CustomerMessageActivity messageActivity = (CustomerMessageActivity) this.target;
            messageActivity.swipeRefreshLayout.setRefreshing(false);
            return;
        }
        // 拉取每条客服消息的消息状态
        String userId = String.valueOf(DeviceManager.getInstance().getUserInfo().getUserID());

        // A one-element array shared by every CustomerPullCallback created below, which gives them
        // one mutable int alongside the full message list.
        final int[] p = {0};
        for (CustomerMessage message : messages) {
            // 工单号
            String workOrderNo = message.getWorkOrderNo();
            // Each message starts its own pull, keyed by its work order number and brand, with the
            // current time passed as the timestamp argument.
            IotCloudManager.getInstance().pullCustomerMsg(userId, message.getBrand(),
                    CustomerPullMsg.getPullMsgByPage(workOrderNo, 1, 1, System.currentTimeMillis()),
                    new CustomerPullCallback(this, userId, message, p, messages));
        }
    }

    @Override
    public void onClick(String text) {
        ((CommonMsgWrapperActivity) target).finish();
    }

    @Override
    public void onSuccess(String password) {
        // The target here must be a ControlClickListener. The password is checked against the
        // first image URL of its playback activity's alarm message.
        AiSummaryVideoActivity playbackActivity = ((ControlClickListener) target).activity;
        //判断格式
        if (StorageManager.isNewEncVersion(playbackActivity.presenter.alarmMessage.getImageUrl1())) {
            EventVideoPresenter presenter = playbackActivity.presenter;
            CameraInfo cameraInfo = presenter.cameraInfo;
            if (cameraInfo != null) {
                String imageUrl = presenter.alarmMessage.getImageUrl1();
                int version = StorageManager.getEncVersion(imageUrl);
                // A result of 0 means the password matched the media. Any other value falls
                // through to the wrong-password toast.
                int result = FenrofenMediaUtil.commonCheckMediaPwd(0, imageUrl, version, password);
                if (result == 0) {
                    AppUtils.saveCloudPwdSn(cameraInfo.getSnNum(), password);
                    String prefix = PreferenceStore.DEVICE_VIDEO_PASSWORD_PREFIX;
                    String devicePassword = prefix + cameraInfo.getSnNum();
                    String value = PreferenceStore.defaultStore.decodeString(devicePassword);
                    // The cloud password for the serial number is always saved, but the device
                    // video password is written only when none is stored yet, so an existing entry
                    // is kept.
                    if (TextUtils.isEmpty(value)) {
                        //保存视频密码。
                        StringFormatter.saveSerial(cameraInfo, SettingsHelper.appendSnAndLog(cameraInfo, MiscUtils.newBuilderOf(prefix), prefix), password);
                    }

                    // initRatio runs only after a match. A null cameraInfo skips both this call
                    // and the toast.
                    playbackActivity.initRatio();
                    return;
                }
                playbackActivity.showToast(R.string.device_setting_video_encryption_wrong_pwd);
            }
        }
    }
}
