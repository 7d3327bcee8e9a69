/*
 * Runs one of three jobs for DeviceHomeViewModel, chosen by mode. Mode 0 queries device statuses
 * while the app is in the foreground and publishes them to alarmInfoData when isMapChanged reports
 * a change. It then reposts the view model's refreshTask after 2000 ms. Mode 1 updates every
 * device card in deviceList and otherDeviceList when alarm checks are enabled, then reposts
 * alarmTask after 5000 ms. Any other mode does one status check without rescheduling. Both loops
 * last only while refreshHandler is non-null.
 */
package com.dormelin.weeye.view.fragment;

import android.os.Handler;

import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.sdk.bean.CameraInfo;

import java.util.ArrayList;
import java.util.HashMap;

import app.callback11.FenrofenIotManager;
import app.device.FileLogger;

public final class HomeRefreshRunnable2 implements Runnable {
    public final int mode;
    public final DeviceHomeViewModel viewModel;

    public HomeRefreshRunnable2(DeviceHomeViewModel cameraSearchController, int i) {
        this.mode = i;
        this.viewModel = cameraSearchController;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                DeviceHomeViewModel cameraSearchController = this.viewModel;
                // The view model's refreshTask field is reposted, not this object, so that field
                // decides which runnable keeps the loop going.
                HomeRefreshRunnable2 homeRefreshRunnable2 = cameraSearchController.refreshTask;
                // In the background, no query is made but the repost below still happens, so
                // polling resumes within about 2000 ms of returning to the foreground.
                if (!FenrofenApplication.instance.isRunBackground()) {
                    HashMap statusMap = FenrofenIotManager.getInstance().queryDeviceStatuses();
                    FileLogger.logWarn("HomeViewModel", "HomeViewModel--refresh--queryDeviceStatus: " + statusMap);
                    // Publishing needs both a changed map and a live handler. A null handler
                    // publishes nothing and also ends the loop below.
                    if (DeviceHomeViewModel.isMapChanged(cameraSearchController, statusMap) && cameraSearchController.refreshHandler != null) {
                        cameraSearchController.alarmInfoData.setValue(statusMap);
                    }
                }
                Handler handler = cameraSearchController.refreshHandler;
                if (handler != null) {
                    // Removing before posting leaves a single pending copy, even if run was also
                    // triggered from another post.
                    handler.removeCallbacks(homeRefreshRunnable2);
                    cameraSearchController.refreshHandler.postDelayed(homeRefreshRunnable2, 2000L);
                    return;
                }
                return;
            case 1: {
                DeviceHomeViewModel controller = this.viewModel;
                HomeRefreshRunnable2 alarmCheckTask = controller.alarmTask;
                ArrayList otherDeviceList = controller.otherDeviceList;
                ArrayList deviceList = controller.deviceList;
                if (controller.alarmCheckEnabled && !FenrofenApplication.instance.isRunBackground()) {
                    // A null musicMap skips card updates for both lists.
                    if (deviceList != null && deviceList.size() > 0 && controller.musicMap != null) {
                        for (CameraInfo cameraInfo : (ArrayList<CameraInfo>) deviceList) {
                            DeviceHomeViewModel.updateDeviceCard(controller, cameraInfo);
                        }
                    }
                    if (otherDeviceList != null && !otherDeviceList.isEmpty() && controller.musicMap != null) {
                        for (CameraInfo cameraInfo : (ArrayList<CameraInfo>) otherDeviceList) {
                            DeviceHomeViewModel.updateDeviceCard(controller, cameraInfo);
                        }
                    }
                    // Set after a foreground pass, even when both lists were empty or musicMap was
                    // null.
                    controller.alarmChecked = true;
                }
                // The repost happens even when checks are disabled or the app is in the
                // background, so the 5000 ms loop runs for as long as refreshHandler exists.
                Handler alarmHandler = controller.refreshHandler;
                if (alarmHandler != null) {
                    alarmHandler.removeCallbacks(alarmCheckTask);
                    controller.refreshHandler.postDelayed(alarmCheckTask, 5000L);
                }
                return;
            }
            default:
                // One-shot check with the same change test as mode 0, but nothing is rescheduled.
                if (!FenrofenApplication.instance.isRunBackground()) {
                    HashMap statusMap2 = FenrofenIotManager.getInstance().queryDeviceStatuses();
                    FileLogger.logWarn("tag", "HomeViewModel--refresh--queryDeviceStatus now: " + statusMap2);
                    DeviceHomeViewModel cameraSearchController2 = this.viewModel;
                    if (DeviceHomeViewModel.isMapChanged(cameraSearchController2, statusMap2) && cameraSearchController2.refreshHandler != null) {
                        cameraSearchController2.alarmInfoData.setValue(statusMap2);
                    }
                }
                return;
        }
    }
}
