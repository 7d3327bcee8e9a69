/*
 * Loads alarm messages for a chosen date into the newer cloud playback fragment's adapter, and
 * handles the options popup and pull-to-refresh. A non-delete option enters playback and
 * subscribes once to IntHolderD events on RxBus. The instance built for that subscription runs
 * accept's default branch, which calls restoreAfterDelete and disposes the subscription. Reloads
 * go through the fragment's alarmLoader with the adapter's own data list, and onListResult or
 * onDeviceResult write the outcome back into the adapter.
 */
package com.dormelin.weeye.view.fragment;

import com.fenrofen.base.common.RxBus;

import io.reactivex.Observable;

import com.fenrofen.sdk.bean.DeviceAlarmMessage;
import com.dormelin.weeye.view.activity.device.SingleVideoPlayActivity;
import com.dormelin.weeye.view.pop.PopupOptionListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.AppSession;
import app.EventBus;
import app.IntHolderD;
import tools.DeviceUtils;
import app.devicesetup.adapter.CommonHelper;
import app.device.CameraInfoUtils;
import app.device.FileLogger;
import app.util.function.ValueConsumer;
import helpers.ObjectHelper;
import subscribers.EventSubscriber;
import app.playback.PlaybackCloudControlMode;
import provider.SchedulerProvider;

public final class PlaybackCloudCallback implements ValueConsumer, androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener, PopupOptionListener, SdFileCallback {
    public final int kind;
    public final PlaybackCloudFragmentNew fragment;

    public PlaybackCloudCallback(PlaybackCloudFragmentNew playbackCloudFragmentNew, int i) {
        this.kind = i;
        this.fragment = playbackCloudFragmentNew;
    }

    @Override
    public void onOptionSelected(int i) {
        PlaybackCloudFragmentNew playbackCloudFragmentNew = this.fragment;
        // Option 1 only opens the delete confirmation and skips every playback step below.
        if (i == 1) {
            playbackCloudFragmentNew.showDeleteConfirmDialog();
            return;
        }
        // Entering playback mode and subscribing apply only when the host activity is a
        // SingleVideoPlayActivity; the remaining steps run for any host.
        SingleVideoPlayActivity singleVideoPlayActivity = playbackCloudFragmentNew.getActivity() instanceof SingleVideoPlayActivity ? (SingleVideoPlayActivity) playbackCloudFragmentNew.getActivity() : null;
        if (singleVideoPlayActivity != null) {
            singleVideoPlayActivity.enterPlaybackMode();
            // The null check keeps a single subscription. accept's default branch disposes it and
            // sets the field back to null, so a later selection can subscribe again.
            if (playbackCloudFragmentNew.subscription == null) {
                // IntHolderD events are handled by the default branch of accept
                Observable eventStream = RxBus.getInstance().toObservable(IntHolderD.class).subscribeOn(SchedulerProvider.background);
                EventSubscriber observer = new EventSubscriber(new PlaybackCloudCallback(playbackCloudFragmentNew, 3), ObjectHelper.ON_ERROR, ObjectHelper.EMPTY_ACTION);
                eventStream.subscribe(observer);
                playbackCloudFragmentNew.subscription = observer;
            }
        }
        playbackCloudFragmentNew.playManager.getPlayModeAt(2).setPaused(false);
        playbackCloudFragmentNew.playbackListener.onOptionChanged(2, false);
        playbackCloudFragmentNew.playbackListener.onEnableChanged(true);
        playbackCloudFragmentNew.playbackListener.onStartCapture();
        playbackCloudFragmentNew.curAlarmMsgDateTv.setEnabled(false);
        playbackCloudFragmentNew.bottomV.setVisibility(0);
        if (singleVideoPlayActivity != null) {
            singleVideoPlayActivity.tr_playback.setSelectedAreaAroundCenter(100);
        }
        playbackCloudFragmentNew.setLoadingState(false);
        playbackCloudFragmentNew.setCloudControlsEnabled(false);
    }

    @Override
    public void accept(Object obj) {
        switch(this.kind) {
            case 0:
                // A missing pendingDate is built from the play manager's year, month and day.
                // Calendar months are zero-based, hence month - 1.
                Date date = this.fragment.pendingDate;
                if (date == null) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.set(1, this.fragment.playManager.year);
                    calendar.set(2, this.fragment.playManager.month - 1);
                    calendar.set(5, this.fragment.playManager.day);
                    this.fragment.pendingDate = calendar.getTime();
                }
                if (this.fragment.pendingDate != null) {
                    // The same Date object skips reloading unless a refresh is pending.
                    if (this.fragment.pendingDate == this.fragment.cachedDate && !this.fragment.isRefreshPending) {
                        return;
                    }
                } else {
                    return;
                }
                // cachedDate is set before loading, so a repeat event with the same Date object
                // returns early at the check above unless isRefreshPending is set.
                this.fragment.swipeRefreshLayout.setRefreshing(true);
                this.fragment.cachedDate = this.fragment.pendingDate;
                this.fragment.updateDateLabel(this.fragment.pendingDate);
                if (this.fragment.isAiSummaryEnabled) {
                    // The AI summary loads only when it is enabled; alarms always load.
                    this.fragment.loadAiSummary(this.fragment.pendingDate);
                }
                this.fragment.alarmLoader.selectedDate = this.fragment.pendingDate;
                PlaybackCloudControlMode cloudPlaybackPlayer = (PlaybackCloudControlMode) this.fragment.playManager.getPlayModeAt(2);
                // Mode 2 is requested when the cloud play mode has is20MinSegments and 1
                // otherwise, and the adapter's own list is handed over.
                this.fragment.alarmLoader.refresh(cloudPlaybackPlayer.is20MinSegments ? 2 : 1, this.fragment.alarmMsgAdapter.getData());
                return;
            default:
                // Every kind other than 0, including the kind 3 subscriber, ignores the event
                // value and calls restoreAfterDelete before releasing the subscription.
                PlaybackCloudFragmentNew.restoreAfterDelete(this.fragment);
                EventSubscriber observer = this.fragment.subscription;
                if (observer != null) {
                    DeviceUtils.dispose(observer);
                    this.fragment.subscription = null;
                    return;
                }
                return;
        }
    }

    @Override
    public void onRefresh() {
        // kind is not read here, so every instance refreshes the same way.
        PlaybackCloudControlMode cloudPlaybackPlayer = (PlaybackCloudControlMode) this.fragment.playManager.getPlayModeAt(2);
        this.fragment.alarmLoader.refresh(cloudPlaybackPlayer.is20MinSegments ? 2 : 1, this.fragment.alarmMsgAdapter.getData());
    }

    @Override
    public void onDeviceResult(boolean z, AlarmQueryParams alarmQueryParams, int i, String str) {
        // Failure path: the spinner stops, load-more is marked failed, and str is shown through
        // the playback listener.
        this.fragment.swipeRefreshLayout.setRefreshing(false);
        this.fragment.alarmMsgAdapter.loadMoreFail();
        this.fragment.playbackListener.showPlayToast(str);
    }

    @Override
    public void onListResult(boolean z, boolean z2, AlarmQueryParams alarmQueryParams, List list) {
        this.fragment.swipeRefreshLayout.setRefreshing(false);
        PlaybackCloudControlMode cloudPlaybackPlayer = (PlaybackCloudControlMode) this.fragment.playManager.getPlayModeAt(2);
        List data = this.fragment.alarmMsgAdapter.getData();
        CommonHelper.appendBoolAndSend(new StringBuilder().append(list.size()).append(" ").append(z).append(" ").append(z2).append(" "), cloudPlaybackPlayer.is20MinSegments, "alarmMsgLoader onSuccess:");
        // With is20MinSegments the list is shown unchanged. Otherwise it is filtered and passed
        // through handleMsgs.
        if (cloudPlaybackPlayer.is20MinSegments) {
            data.clear();
            if (list.size() > list.size()) {
                z = true;
                z2 = true;
            }
            data.addAll(list);
        } else {
            data.clear();
            // Each message is logged, and those with image alert type 6 are dropped, only when
            // getNvrDiskNumber is below 1; an empty list skips this.
            if (!list.isEmpty() && CameraInfoUtils.getNvrDiskNumber(this.fragment.playManager.getCameraInfo(), AppSession.getInstance().roomList) < 1) {
                ArrayList arrayList = new ArrayList();
                for (int i = 0; i < list.size(); i++) {
                    FileLogger.logWarn("handleMsgs2", ((DeviceAlarmMessage) list.get(i)).getCreateDate() + " " + ((DeviceAlarmMessage) list.get(i)).getImageAlertType());
                    DeviceAlarmMessage deviceAlarmMessage = (DeviceAlarmMessage) list.get(i);
                    if (deviceAlarmMessage.getImageAlertType() != 6) {
                        arrayList.add(deviceAlarmMessage);
                    }
                }
                list = arrayList;
            }
            // size is counted after filtering, so the check below catches only items that
            // handleMsgs removed. For example, 8 messages returned as 5 force both flags true and
            // end load-more.
            int size = list.size();
            List list2 = this.fragment.handleMsgs(list);
            if (size > list2.size()) {
                z = true;
                z2 = true;
            }
            data.addAll(list2);
        }
        this.fragment.alarmMsgAdapter.notifyDataSetChanged();
        // When z and z2 are both true, load-more ends. z alone completes the page, and a false z
        // resets it.
        if (z) {
            if (z2) {
                this.fragment.alarmMsgAdapter.loadMoreEnd();
            } else {
                this.fragment.alarmMsgAdapter.loadMoreComplete();
            }
        } else {
            this.fragment.alarmMsgAdapter.resetLoadMore();
        }
    }
}
