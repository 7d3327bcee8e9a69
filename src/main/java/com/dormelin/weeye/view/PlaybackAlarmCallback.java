/*
 * Handles three roles for PlaybackCloudNewBlackFragment, reading and writing its fields directly.
 * accept works out the selected date and starts a reload of alarm messages. onListResult or
 * onDeviceResult receive the outcome, refill the adapter and set its load-more state.
 * onOptionSelected either asks to confirm a delete or switches the screen into playback.
 */
package com.dormelin.weeye.view;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velrizo.smarteye.R;
import com.fenrofen.sdk.bean.DeviceAlarmMessage;
import com.dormelin.weeye.view.activity.device.SingleVideoPlayActivity;
import com.dormelin.weeye.view.fragment.AlarmQueryParams;
import com.dormelin.weeye.view.fragment.SdFileCallback;
import com.dormelin.weeye.view.pop.PopupOptionListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.devicesetup.adapter.CommonHelper;

import app.AppSession;
import app.EmptyStateS;
import app.EventBus;
import app.IntHolderD;

import app.util.DialogUtils;

import app.playback.PlaybackCloudControlMode;

import event.FragmentEventConsumer;

import app.alarm.ui.ConfirmDialogListener;

import app.device.CameraInfoUtils;
import app.device.FileLogger;

import io.reactivex.Observable;

import schedulers.Schedulers;

import app.util.function.ValueConsumer;

import helpers.ObjectHelper;

import subscribers.EventSubscriber;

import com.fenrofen.base.common.RxBus;

public final class PlaybackAlarmCallback implements ValueConsumer, SdFileCallback, PopupOptionListener {
    public final PlaybackCloudNewBlackFragment fragment;

    public PlaybackAlarmCallback(PlaybackCloudNewBlackFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOptionSelected(int option) {
        PlaybackCloudNewBlackFragment fragment = this.fragment;
        // Option 1 opens the delete confirmation and stops there; any other option enters
        // playback.
        if (option == 1) {
            DialogUtils.showFragmentTipDialog(fragment.getActivity(), fragment.getString(R.string.privacy_policy_kind_tips),
                    fragment.getString(R.string.playback_delete_tips), new ConfirmDialogListener(fragment));
            return;
        }
        SingleVideoPlayActivity activity;
        if (fragment.getActivity() instanceof SingleVideoPlayActivity) {
            activity = (SingleVideoPlayActivity) fragment.getActivity();
        } else {
            activity = null;
        }
        if (activity != null) {
            activity.enterPlaybackMode();
            // The IntHolderD subscription is made only once and kept on the fragment, so later
            // selections reuse it instead of subscribing again.
            if (fragment.playbackSubscriber == null) {
                Observable events = RxBus.getInstance().toObservable(IntHolderD.class)
                        .observeOn(Schedulers.mainThread());
                FragmentEventConsumer consumer = new FragmentEventConsumer(fragment, 16);
                EventSubscriber subscriber = new EventSubscriber(consumer, ObjectHelper.errorConsumer, ObjectHelper.emptyAction);
                events.subscribe(subscriber);
                fragment.playbackSubscriber = subscriber;
            }
        }
        // Play mode 2 is the mode cast to PlaybackCloudControlMode elsewhere in this class.
        fragment.playManager.getPlayMode(2).setPaused(false);
        fragment.playbackListener.onOptionChanged(2, false);
        fragment.playbackListener.onEnableChanged(true);
        fragment.playbackListener.onStartCapture();
        fragment.curAlarmMsgDateTv.setEnabled(false);
        fragment.bottomV.setVisibility(0);
        // The timeline is only touched when the host is a SingleVideoPlayActivity.
        if (activity != null) {
            activity.tr_playback.setSelectedAreaAroundCenter(100);
        }
        fragment.setControlsEnabled(false);
        fragment.setLoadingState(false);
    }

    @Override
    public void onDeviceResult(boolean success, AlarmQueryParams loader, int code, String message) {
        PlaybackCloudNewBlackFragment fragment = this.fragment;
        // Stops the refresh spinner, marks load-more as failed and shows the message; success and
        // code are not read.
        fragment.swipeRefreshLayout.setRefreshing(false);
        fragment.alarmMsgAdapter.loadMoreFail();
        fragment.playbackListener.showPlayToast(message);
    }

    @Override
    public void onListResult(boolean success, boolean isFinal, AlarmQueryParams loader, List messages) {
        PlaybackCloudNewBlackFragment fragment = this.fragment;
        SwipeRefreshLayout swipeRefreshLayout = fragment.swipeRefreshLayout;
        swipeRefreshLayout.setRefreshing(false);
        PlaybackCloudControlMode mode = (PlaybackCloudControlMode) fragment.playManager.getPlayMode(2);
        List data = fragment.alarmMsgAdapter.getData();
        // Logs the message count, both flags and the 20-minute segment flag.
        CommonHelper.appendBoolAndSend(new StringBuilder().append(messages.size()).append(" ").append(success)
                .append(" ").append(isFinal).append(" "), mode.is20MinSegments, "alarmMsgLoader onSuccess:");
        // Both branches clear the adapter data first, so each result replaces the list rather than
        // appending to it.
        if (mode.is20MinSegments) {
            data.clear();
            // Example: 20 messages of which 17 pass the filter makes success and isFinal true, so
            // loading ends below.
            int size = messages.size();
            List filtered = PlaybackCloudNewBlackFragment.filterAlarmMessages(fragment, messages);
            // Fewer messages after filtering: treat the list as complete.
            if (size > filtered.size()) {
                success = true;
                isFinal = true;
            }
            data.addAll(filtered);
        } else {
            data.clear();
            // On devices with no NVR disk, messages of alert type 6 are dropped.
            if (!messages.isEmpty()
                    && CameraInfoUtils.getNvrDiskNumber(fragment.playManager.getCameraInfo(), AppSession.getInstance().roomList) < 1) {
                ArrayList kept = new ArrayList<>();
                for (int i = 0; i < messages.size(); i++) {
                    // Logs each message's date and alert type before it is checked.
                    FileLogger.logWarn("handleMsgs2",
                            ((DeviceAlarmMessage) messages.get(i)).getCreateDate() + " "
                            + ((DeviceAlarmMessage) messages.get(i)).getImageAlertType());
                    DeviceAlarmMessage message = (DeviceAlarmMessage) messages.get(i);
                    if (message.getImageAlertType() != 6) {
                        kept.add(message);
                    }
                }
                messages = kept;
            }
            int size = messages.size();
            List filtered = PlaybackCloudNewBlackFragment.filterAlarmMessages(fragment, messages);
            if (size > filtered.size()) {
                success = true;
                isFinal = true;
            }
            data.addAll(filtered);
        }
        // One notify after the list is replaced covers both branches.
        fragment.alarmMsgAdapter.notifyDataSetChanged();
        // Success with isFinal ends load-more, success alone completes this page, and failure
        // resets load-more.
        if (success) {
            if (isFinal) {
                fragment.alarmMsgAdapter.loadMoreEnd();
                return;
            }
            fragment.alarmMsgAdapter.loadMoreComplete();
            return;
        }
        fragment.alarmMsgAdapter.resetLoadMore();
    }

    @Override
    public void accept(Object value) {
        EmptyStateS state = (EmptyStateS) value;
        PlaybackCloudNewBlackFragment fragment = this.fragment;
        // The date is built once from playManager's year, month and day; month is 1-based there,
        // so month 3 becomes Calendar.MONTH 2 (March). The time of day stays the current time.
        if (fragment.cloudDate == null) {
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.YEAR, fragment.playManager.year);
            calendar.set(Calendar.MONTH, fragment.playManager.month - 1);
            calendar.set(Calendar.DAY_OF_MONTH, fragment.playManager.day);
            fragment.cloudDate = calendar.getTime();
        }

        Date date = fragment.cloudDate;
        // Dates are compared by reference, so only a different Date object or pendingCloudRefresh
        // starts a reload.
        if (date != null && (date != fragment.lastAlarmDate || fragment.pendingCloudRefresh)) {
            fragment.swipeRefreshLayout.setRefreshing(true);
            fragment.lastAlarmDate = date;
            String text = new SimpleDateFormat(fragment.getString(R.string.com_format_time), Locale.getDefault())
                    .format(date);
            fragment.curAlarmMsgDateTv.setText(text);
            fragment.alarmMsgLoader.selectedDate = date;
            PlaybackCloudControlMode mode = (PlaybackCloudControlMode) fragment.playManager.getPlayMode(2);
            // Refresh mode 1 is used without 20-minute segments and 2 with them, and the adapter's
            // own data list is passed in.
            fragment.alarmMsgLoader.refresh(!mode.is20MinSegments ? 1 : 2, fragment.alarmMsgAdapter.getData());
        }
    }
}
