/*
 * Runs a deferred UI step for a fragment or a callback. The target is cast to whatever type the
 * chosen branch expects, so the caller must pair index and target correctly or a
 * ClassCastException follows. Most branches are one-shot: restoring refresh and load-more after a
 * list update, closing a progress dialog with a failure notice, or starting a refresh. Branch 5
 * redraws the vital-sign charts and reposts the fragment's runnable every 100 ms. Branch 17
 * reposts itself every second, so both form polling loops that stop only when their guard fails.
 */
package com.dormelin.weeye.view.fragment;

import com.kongzue.dialogx.dialogs.PopTip;

import android.app.Activity;
import android.app.Dialog;
import android.widget.Toast;

import com.velrizo.smarteye.R;
import com.fenrofen.sdk.bean.CustomerMessage;
import com.dormelin.weeye.bean.CustomerMsgForMultiSelect;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import app.callback11.DeviceManager;
import app.guide.GuideLayoutFactory;
import app.device.Logger2;
import app.util.CommandMessage;

// Runs one of several deferred UI tasks, chosen by index.
public final class ViewUpdateRunnable implements Runnable {

    /**
     * Chooses the branch in run; values with no case, such as 10 or 16, make run do nothing.
     */
    public final int index;
    /**
     * Declared as Object so one class can serve many targets, and each branch casts it to the type
     * it needs.
     */
    public final Object target;

    public ViewUpdateRunnable(Object obj, int i) {
        this.index = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.index) {
            case 0:
                CameraLiveToolFragment cameraLiveToolFragment = (CameraLiveToolFragment) this.target;
                // The guide needs a live host, and getActivity() returns null once the fragment is
                // detached, so this check comes before the guide is built.
                if (cameraLiveToolFragment.isAdded() && !cameraLiveToolFragment.isDetached()) {
                    // Shows a guide highlighting the reset-screen button
                    com.binioter.guideview.GuideBuilder guideBuilder = new com.binioter.guideview.GuideBuilder();
                    guideBuilder.setTargetView(cameraLiveToolFragment.iv_reset_screen);
                    guideBuilder.setAlpha(200);
                    guideBuilder.setHighTargetPadding(0);
                    guideBuilder.setAutoDismiss(true);
                    guideBuilder.setHighTargetGraphStyle(1);
                    guideBuilder.setOnVisibilityChangedListener(new CommandMessage(8));
                    guideBuilder.addComponent(new GuideLayoutFactory(10));
                    guideBuilder.createGuide().show(cameraLiveToolFragment.getActivity());
                }
                break;
            case 1:
                MessageDeviceFragment messageDeviceFragment = (MessageDeviceFragment) this.target;
                // Turns pull-to-refresh back on and restores load-more using the fragment's saved
                // load-more status, so the list can be paged again.
                messageDeviceFragment.refreshLayout.setEnabled(true);
                messageDeviceFragment.adapterHelper.adapter.setEnableLoadMore(true, messageDeviceFragment.getLoadMoreStatus());
                break;
            case 2:
                MessageDeviceHistoryFragment messageDeviceHistoryFragment = (MessageDeviceHistoryFragment) this.target;
                messageDeviceHistoryFragment.refreshLayout.setEnabled(true);
                messageDeviceHistoryFragment.adapterHelper.adapter.setEnableLoadMore(true, messageDeviceHistoryFragment.loadMoreStatus);
                break;
            case 3:
                MessageSearchFragment messageSearchFragment = (MessageSearchFragment) this.target;
                messageSearchFragment.refreshLayout.setEnabled(true);
                messageSearchFragment.adapterHelper.adapter.setEnableLoadMore(true, messageSearchFragment.loadMoreStatus);
                break;
            case 4:
                PlaybackCloudFragmentNew playbackCloudFragmentNew = (PlaybackCloudFragmentNew) this.target;
                playbackCloudFragmentNew.swipeRefreshLayout.setEnabled(true);
                // Same restore step for the cloud playback list, whose adapter is held directly
                // instead of through a helper.
                playbackCloudFragmentNew.alarmMsgAdapter.setEnableLoadMore(true, playbackCloudFragmentNew.loadMoreStatus);
                break;
            case 5:
                BabyMrdaFragment babyMrdaFragment = (BabyMrdaFragment) this.target;
                Double d = Double.NaN;
                // The pending queues hold readings waiting to be drawn; the series lists are what
                // the charts plot.
                LinkedList secondPending = babyMrdaFragment.breathRateHistory;
                LinkedList firstPending = babyMrdaFragment.heartRateHistory;
                LinkedList secondData = babyMrdaFragment.breathRateSeries;
                LinkedList firstData = babyMrdaFragment.heartRateSeries;
                if (!babyMrdaFragment.isViewClose()) {
                    // The heart-rate series is capped at 60 points and the breath series at 100.
                    // At 60 points the oldest is dropped, giving 59, and the add below brings it
                    // back to 60, so the chart moves one point per tick.
                    if (firstData.size() >= 60) {
                        firstData.remove(0);
                    }
                    if (secondData.size() >= 100) {
                        secondData.remove(0);
                    }
                    // While vitalsPending is set, both series get NaN and the queues are left
                    // untouched, so their readings wait for a later tick.
                    if (babyMrdaFragment.vitalsPending) {
                        firstData.add(d);
                        secondData.add(d);
                    } else {
                        // Otherwise one queued reading per tick moves across in first-in first-out
                        // order, or NaN when a queue is empty, so each series still grows by
                        // exactly one point.
                        if (!firstPending.isEmpty()) {
                            firstData.add((Double) firstPending.remove(0));
                        } else {
                            firstData.add(d);
                        }
                        if (!secondPending.isEmpty()) {
                            secondData.add((Double) secondPending.remove(0));
                        } else {
                            secondData.add(d);
                        }
                    }
                    babyMrdaFragment.fillLineChart(0, babyMrdaFragment.chartHeartRate, firstData);
                    babyMrdaFragment.fillLineChart(1, babyMrdaFragment.chartBreathe, secondData);
                    // Visibility 0 is VISIBLE and 8 is GONE, so with vitalsEmpty set the no-body
                    // text takes the place of both charts.
                    if (babyMrdaFragment.vitalsEmpty) {
                        babyMrdaFragment.tvNobody.setVisibility(0);
                        babyMrdaFragment.chartHeartRate.setVisibility(8);
                        babyMrdaFragment.chartBreathe.setVisibility(8);
                    } else {
                        babyMrdaFragment.tvNobody.setVisibility(8);
                        babyMrdaFragment.chartHeartRate.setVisibility(0);
                        babyMrdaFragment.chartBreathe.setVisibility(0);
                    }
                    // Schedules the next tick 100 ms later; once isViewClose() returns true
                    // nothing is reposted and the updates stop.
                    babyMrdaFragment.uiHandler.postDelayed(babyMrdaFragment.viewUpdateRunnable, 100);
                    break;
                }
                break;
            case 6:
                // On a playback failure the progress dialog is closed before the failure toast
                // appears.
                PlayBackCallback dialogClickListener2 = (PlayBackCallback) this.target;
                dialogClickListener2.fragment.stopProgressDialog();
                dialogClickListener2.fragment.showToast(R.string.toast_fail);
                break;
            case 7:
                ControlPlayBackCloudFragmentNew controlPlayBackCloudFragmentNew = ((CloudPlaybackCallback) this.target).fragment;
                controlPlayBackCloudFragmentNew.stopProgressDialog();
                // Branches 7 and 8 differ only in the second number given to
                // ControlActionCallback, and both set the tip background to transparent after the
                // refresh.
                PopTip failTip = PopTip.show(controlPlayBackCloudFragmentNew.getString(R.string.save_fail));
                failTip.setCustomView(new com.dormelin.weeye.view.activity.device.ControlActionCallback(R.layout.layout_dialogx_poptip_fail, 26));
                failTip.refreshUI();
                failTip.setBackgroundColor(controlPlayBackCloudFragmentNew.getResources().getColor(R.color.transparent));
                break;
            case 8:
                ControlPlayBackCloudFragmentNew saveFailFragment = ((CloudPlaybackCallback) this.target).fragment;
                saveFailFragment.stopProgressDialog();
                PopTip saveFailTip = PopTip.show(saveFailFragment.getString(R.string.save_fail));
                saveFailTip.setCustomView(new com.dormelin.weeye.view.activity.device.ControlActionCallback(R.layout.layout_dialogx_poptip_fail, 27));
                saveFailTip.refreshUI();
                saveFailTip.setBackgroundColor(saveFailFragment.getResources().getColor(R.color.transparent));
                break;
            case 9:
                ControlPlayBackCloudFragmentNew cloudListFragment = (ControlPlayBackCloudFragmentNew) this.target;
                cloudListFragment.swipeRefresh.setEnabled(true);
                cloudListFragment.adapter2.adapter.setEnableLoadMore(true, cloudListFragment.loadMoreStatus);
                break;
            case 11:
                Logger2.log("down----21", "----");
                // The progress query is made only while the download dialog exists and is showing;
                // once it is null or hidden, nothing is asked.
                Dialog dialog = ((ControlPlaybackSdFragment) this.target).downloadDialog;
                if (dialog != null && dialog.isShowing()) {
                    Logger2.log("down----22", "----");
                    DeviceManager.getInstance().getSdRecordDownloadProgress2(new ActionCallback(5, this, this));
                    break;
                }
                break;
            case 12:
                FragmentDelayedTask fragmentDelayedTask = (FragmentDelayedTask) this.target;
                CustomerServiceMsgFragment customerServiceMsgFragment = (CustomerServiceMsgFragment) fragmentDelayedTask.fragment;
                // The refresh spinner stops first, whether the list holds an error or data.
                CustomerServiceMsgFragment.getRefreshLayout(customerServiceMsgFragment).setRefreshing(false);
                List list = (List) fragmentDelayedTask.recordingInfo;
                boolean hasRedDot = false;
                String errorMessage = null;
                // A message with a negative time carries an error text
                for (int i = 0; i < list.size(); i++) {
                    CustomerMessage customerMessage = (CustomerMessage) list.get(i);
                    if (customerMessage.getTime() < 0) {
                        errorMessage = customerMessage.getMessage();
                        break;
                    } else {
                        // Red-dot flags are ORed, so one flagged message is enough. For times 5
                        // and 3 with flags false and true, the result is true.
                        hasRedDot |= customerMessage.isShowRedDot();
                    }
                }
                // On error the message list stays as it was and only a short toast appears. For
                // times 5, -1 and 3, the second message's text is shown and nothing is copied.
                if (errorMessage != null) {
                    Toast.makeText(customerServiceMsgFragment.context, errorMessage, 0).show();
                    break;
                } else {
                    // Each message is wrapped for multi-select and the whole list is replaced,
                    // then the adapter is notified once.
                    ArrayList items = new ArrayList();
                    for (int position = 0; position < list.size(); position++) {
                        items.add(new CustomerMsgForMultiSelect((CustomerMessage) list.get(position)));
                    }
                    customerServiceMsgFragment.messageList.clear();
                    customerServiceMsgFragment.messageList.addAll(items);
                    customerServiceMsgFragment.messageAdapter.notifyDataSetChanged();
                    customerServiceMsgFragment.updateRedDot(hasRedDot);
                    break;
                }
            case 13:
                HomeFragment homeFragment = (HomeFragment) this.target;
                int nextIndex = 1 % homeFragment.pageList.size();
                // Posts message 10002 to the home handler, which processes it on that handler's
                // looper rather than inside this run.
                homeFragment.homeHandler.obtainMessage(10002).sendToTarget();
                break;
            case 14:
                MainMsgAlarmFragment mainMsgAlarmFragment = (MainMsgAlarmFragment) this.target;
                // The spinner is set to showing before refreshData, so the reload is visible from
                // its start.
                MainMsgAlarmFragment.getRefreshLayout(mainMsgAlarmFragment).setRefreshing(true);
                mainMsgAlarmFragment.refreshData();
                break;
            case 15:
                MainMsgAlarmFragment_1 mainMsgAlarmFragment_1 = (MainMsgAlarmFragment_1) this.target;
                MainMsgAlarmFragment_1.getRefreshLayout(mainMsgAlarmFragment_1).setRefreshing(true);
                mainMsgAlarmFragment_1.refreshData();
                break;
            case 17:
                ValviViaFragment valviViaFragment = (ValviViaFragment) this.target;
                Activity activity = valviViaFragment.getActivity();
                // Continues when the activity is null or still running; only a finishing activity
                // skips both the request and the repost below.
                if (activity == null || !activity.isFinishing()) {
                    DeviceManager manager = DeviceManager.getInstance();
                    RefreshTask refreshTask = new RefreshTask(valviViaFragment);
                    // Asks for config key 1049 of the manager's current camera, with a RefreshTask
                    // built on this fragment as the callback.
                    manager.requestDeviceConfig(manager.cameraInfo, "1049", refreshTask);
                    // Polls again every second while the screen is alive
                    valviViaFragment.getMHandler().postDelayed(this, 1000);
                    break;
                }
                break;
        }
    }
}
