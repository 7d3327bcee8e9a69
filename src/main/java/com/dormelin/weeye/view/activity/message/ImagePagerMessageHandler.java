/*
 * Runs on ImagePagerActivity's handler and carries out UI updates for message codes, several of
 * them posted by the callbacks in this package, and does nothing once the activity is finishing or
 * destroyed. The codes cover deletion results, refreshing the pager after image URLs change, the
 * outcome of an HD download, restarting the loading countdown, and hiding the HD button when the
 * SD card status is not 1. Several cases read and reset shared activity state: downloadingIndex,
 * selectedIndex, countDownTimer and hdEnabled. Every path returns false.
 */
package com.dormelin.weeye.view.activity.message;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.velrizo.smarteye.R;
import com.fenrofen.sdk.bean.DeviceAlarmMessage;
import com.fenrofen.sdk.bean.SDCardInfo;

import app.util.ToastLogUploader;

import app.callback11.DeviceManager;

import app.device.Logger2;

public final class ImagePagerMessageHandler implements Handler.Callback {
    public final ImagePagerActivity activity;

    /**
     * @param imagePagerActivity 活动
     */
    public ImagePagerMessageHandler(ImagePagerActivity imagePagerActivity) {
        this.activity = imagePagerActivity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (!activity.isFinishingOrDestroyed()) {
            switch (msg.what) {

                // On a failed delete the loading dialog is closed and a failure toast is shown,
                // and nothing else changes.
                case 1007: {
                    activity.dismissLoading();
                    ToastLogUploader.getInstance().showToastResource(R.string.toast_delete_failure);
                    return false;
                }
                case 1006: {
                    Logger2.logInfo("delete----4", "----");
                    activity.dismissLoading();
                    activity.showToastMessage(activity.getString(R.string.toast_delete_success));
                    activity.refreshAdapter();
                    // obj must hold the Integer index of the page shown before the delete. A
                    // missing obj fails on unboxing.
                    int currentItem = (Integer) msg.obj;
                    // Clamps the index to the last page after the list shrank. For example, index
                    // 4 with 4 messages left becomes 3, and an empty list gives -1.
                    if (currentItem >= activity.alarmMessages.size() - 1) {
                        currentItem = activity.alarmMessages.size() - 1;
                    }
                    Logger2.logInfo("delete----5", "----" + currentItem);
                    activity.fenrofenViewPager.setCurrentItem(currentItem);
                    activity.updateIndicator(currentItem, activity.alarmMessages.size());
                    return false;
                }
                case 1004: {
                    // The adapter is refreshed first, so the selected index is checked against the
                    // new page count.
                    activity.refreshAdapter();
                    if (activity.selectedIndex >= 0 && activity.selectedIndex < activity.pagerAdapter.getCount()) {
                        Logger2.logInfo("list----4", "----" + activity.selectedIndex);
                        activity.fenrofenViewPager.setCurrentItem(activity.selectedIndex);
                        // Reset to 0, so a later 1004 with no new selection moves the pager to the
                        // first page.
                        activity.selectedIndex = 0;
                    }
                    break;
                }
                case 1003: //下载成功
                {
                    if (activity.countDownTimer != null) {
                        activity.countDownTimer.cancel();
                    }

                    // downloadingIndex must be a valid message index here. It is read before being
                    // reset to -1 below.
                    int index = activity.downloadingIndex;
                    String eventTime = ((DeviceAlarmMessage) activity.alarmMessages.get(index)).getEventTime();
                    ((DeviceAlarmMessage) activity.alarmMessages.get(index)).getIndex();
                    // Fetches the album list for the event's time with type "2".
                    // ImageUrlFetchCallback then puts the HD URL into the message and posts 1004.
                    DeviceManager.getInstance().getAlbList(activity.deviceId, eventTime, "2", new ImageUrlFetchCallback(activity, index, eventTime));
                    activity.downloadingIndex = -1;
                    ToastLogUploader.getInstance().showToastResource(R.string.toast_download_success2);
                    // With no download pending, the HD button is refreshed for whichever page is
                    // showing now.
                    activity.updateHdButton(activity.fenrofenViewPager.getCurrentItem());
                    break;
                }
                case 1002: {
                    if (activity.countDownTimer != null) {
                        activity.countDownTimer.cancel();
                    }
                    activity.downloadingIndex = -1;
                    // arg1 is either AlarmStatusCallback's status or 3 from ServicePlanCallback's
                    // error path, and 3 falls into the generic failure toast.
                    int status = msg.arg1;
                    if (status == 4) { //高清视频创建中
                        ToastLogUploader.getInstance().showToastResource(R.string.com_download_hd_create_ing);
                    } else if (status == -1) { //高清视频不存在
                        ToastLogUploader.getInstance().showToastResource(R.string.com_download_hd_no);
                    } else {
                        ToastLogUploader.getInstance().showToastResource(R.string.toast_download_failed);
                    }
                    activity.updateHdButton(activity.fenrofenViewPager.getCurrentItem());
                    return false;
                }
                case 1001:
                {
                    if (activity.countDownTimer != null) {
                        activity.countDownTimer.cancel();
                    }
                    // Any running timer is cancelled before a new one starts, so later cancels
                    // through countDownTimer reach the newest timer.
                    activity.countDownTimer = new LoadingCountDownTimer(activity).start();
                    return false;
                }
                case 1008:
                    // Posted by ServicePlanCallback.onSdCard after it stores the info. A null info
                    // or status 1 changes nothing, while any other status disables HD and hides
                    // the submit button.
                    SDCardInfo sdCardInfo = activity.sdCardInfo;
                    if (sdCardInfo != null) {
                        int sdStatus = sdCardInfo.getSdStatus();
                        if (sdStatus != 1) {
                            activity.hdEnabled = false;
                            activity.ivSubmit.setVisibility(View.GONE);
                            return false;
                        }
                    }
                    break;
            }
        }
        return false;
    }
}
