/*
 * Runs cloud playback for a multi-lens camera and manages its alarm message list. initView maps
 * stream tags onto the surface views and puts the alarm adapter into either the four-view list or
 * the standard list, depending on playBackState.isPaused. It also wires the refresh, load-more and
 * click listeners, creates the AlarmLoader and subscribes to two RxBus event types. onResume,
 * onPause and setUserVisibleHint rebind the surface views to playBackState.cloudPlayer and start
 * or notify controller index 1. Alarm actions go through handleAlarmAction to share or save images
 * and videos. Background save work runs on Observables whose Disposables, together with both RxBus
 * subscriptions, are released in onDestroyView.
 */
package com.dormelin.weeye.view.fragment;

import com.kongzue.dialogx.dialogs.PopTip;

import com.fenrofen.base.common.RxBus;

import io.reactivex.Observable;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.view.widget.MessageDialog;
import com.fenrofen.base.view.widget.PairVideoShareDialog;
import com.fenrofen.base.view.widget.playcontrolview.BasePairPlayControlView;
import com.fenrofen.base.view.widget.playcontrolview.BasePlayControlView;
import com.fenrofen.base.view.widget.playcontrolview.pairplaycontrol.PairEmptyFeatureView;
import com.fenrofen.base.view.widget.playcontrolview.pairplaycontrol.PairPlaySpeedView;
import com.fenrofen.sdk.bean.BaseDeviceInfo;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceAlarmMessage;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.MscInfo;
import com.fenrofen.sdk.bean.VideoTimeRecord;
import com.dormelin.weeye.view.adapter.PairPlaybackCloudAlarmMsgAdapterNew;
import com.dormelin.weeye.view.pop.EventBottomSheetDialog;
import com.dormelin.weeye.view.pop.PlaybackCallback;
import com.dormelin.weeye.view.pop.ActionDialog;
import com.dormelin.weeye.widget.media.IjkVideoView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;

import app.core.VideoProcessor;

import app.device.CameraInfoUtils;
import app.device.SdkUtils;
import app.device.FileLogger;


import provider.SchedulerProvider;

import app.EventBus;
import app.EmptyStateB;
import app.util.StorageManager;
import com.fenrofen.base.util.AppUtil;
import app.util.CommonUtils2;
import app.util.DisplayUtils;
import app.util.DialogUtils;
import app.alarm.ui.MessageTypeSelectDialog;
import app.zaldavo.PlaybackManager;
import app.zaldavo.ErrorConsumer;
import app.zaldavo.EmptyActionCallback;
import app.playback.CloudPlaybackPresenter;
import app.playback.PlaybackController;
import app.callback11.MultiPlayerController;
import app.callback11.SettingsHelper;
import app.callback11.DeviceManager;
import app.devicesetup.adapter.CommonHelper;
import app.encoding.StringFormatter;
import io.reactivex.disposables.Disposable;
import schedulers.Schedulers;
import tools.DeviceUtils;
import subscribers.EventSubscriber;
import helpers.ObjectHelper;

public class PairCloudPlayBackFragment extends BasePlayBackFragment implements PlaybackCallback {

    public boolean pendingRefresh;

    /**
     * Loads alarm messages for the list. initView creates it and onDestroyView calls release on it
     * without a null check, so initView must have run before the view is destroyed.
     */
    public AlarmLoader alarmPresenter;
    /**
     * Supplies getAlarmCount and the event sheet. Its displayMode receives the Configuration
     * orientation constant in initView, animateAlarmList and onConfigurationChanged.
     */
    public PairPlaybackCloudAlarmMsgAdapterNew alarmAdapter;
    /**
     * Created once in the constructor with false, so it is never null, unlike the view-bound
     * fields.
     */
    public final AlarmQueryParams syncLock;
    public Date currentDate;
    /**
     * Holds the last date handed in through setStartTime.
     */
    public Date pickedDate;
    public SparseArray eventTypeCache;

    /**
     * Event bottom sheet built lazily by onCloudSdHidden. Its height is computed only when it is
     * first built, and onConfigurationChanged dismisses it if it is open.
     */
    public EventBottomSheetDialog alarmListPopup;
    /**
     * Message-type filter dialog, built on the first onTimerTick. Its message-type list is rebuilt
     * before each show.
     */
    public MessageTypeSelectDialog eventFilterPopup;
    /**
     * Cloud guide dialog, built on first use by onCancelled for cloud type 2 and reused
     * afterwards.
     */
    public ActionDialog cloudGuidePopup;
    /**
     * Share dialog, built anew for each share request from handleAlarmFile.
     */
    public PairVideoShareDialog alarmDetailDialog;

    /**
     * Each of these three holds only the latest background save of its kind. A newer save replaces
     * the reference, and onDestroyView disposes whatever each field currently holds.
     */
    public Disposable fileSaveDisposable;
    public Disposable mediaSaveDisposable;
    public Disposable imageSaveDisposable;

    /**
     * Subscription to EmptyPlaceholder events. onCloudSdShown disposes and replaces it, so at most
     * one is kept in this field.
     */
    public EventSubscriber cloudEventSubscription;
    /**
     * Subscription to EmptyStateB events, made once in initView and disposed in onDestroyView.
     */
    public EventSubscriber cloudStateSubscription;

    public PairCloudPlayBackFragment() {
        new Handler(Looper.getMainLooper());
        // The final query parameters are fixed here with false before any view exists.
        syncLock = new AlarmQueryParams(false);
        pendingRefresh = false;
    }

    // 刷新控制栏中所有控件的状态
    public static void refreshPlayControlViews(PairCloudPlayBackFragment fragment) {
        // Resets every control view to its normal state. Each entry is cast to
        // BasePairPlayControlView, so the list must hold only that type. A null or empty list does
        // nothing.
        ArrayList<BasePlayControlView> controlViews = fragment.playBackControlFragment.controlViews;
        if (controlViews != null && controlViews.size() > 0) {
            for (BasePlayControlView view : controlViews) {
                ((BasePairPlayControlView) view).showNormalState();
            }
        }
    }

    /**
     * Creates the directory and any missing parents. An existing path is left unchanged.
     */
    public static void ensureDirectory(String path) {
        File directory = new File(path);
        if (!directory.exists()) {
            directory.mkdirs();
        }
    }

    // 消息没有可用的云端视频
    public static boolean hasNoCloudVideo(DeviceAlarmMessage message) {
        // True when the message has no cloud video: storage type "1", no video URLs, or not from
        // the server. For example, storage type "2" with one URL from the server gives false. The
        // conditions short-circuit left to right.
        return message.getStorageType().equals("1") || message.getVideoUrl().size() == 0 || !message.isFromServer();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Set after the base setup. setUserVisibleHint logs this flag as its initialized state.
        isPreviewScreen = true;
    }

    @Override
    public final void initSurfaceViews() {
        super.initSurfaceViews();
        // Device type 4 gets the doorbell layout with a divide line in the middle of the motion
        // layout.
        if (playBackState.cameraInfo.getDevTypeID() == 4) {
            ikjMotionLayout.setDoorBell(true);
            ikjMotionLayout.setCenterDivideLine(1);
        }
    }

    @Override
    public final int getAlarmCount() {
        // Returns 0 before initView has created the adapter, which makes onCloudSdHidden show the
        // no-alert toast instead of the sheet.
        return alarmAdapter == null ? 0 : alarmAdapter.getItemCount();
    }

    @Override
    public final RecyclerView getAlarmRecyclerView() {
        return rv_alarm_list_four;
    }

    @Override
    public final void onRecordSelected(VideoTimeRecord record) {
        if (alarmAdapter != null) {
            // Passes the record to the adapter so it can pick the matching item. Does nothing
            // before initView.
            alarmAdapter.selectNearestRecord(record);
        }
    }

    @Override
    public final void onVideoTimeSelected(VideoTimeRecord record) {
        // 不需要实现
    }

    @Override
    public final void initView() {
        super.initView();
        //设置回放通道
        int[] mscStreamIds = SdkUtils.parseMscIndexes(playBackState.cameraInfo);
        for (int i = 0; i < getSurfaceViews().length; i++) {
            getSurfaceViews()[i].ppsglSurfaceView.setStreamTag(mscStreamIds[i]);
        }

        // Shows the cloud refresh layout and hides the SD card list in the four-view layout.
        swipeRefreshLayoutFour.setVisibility(View.VISIBLE);
        rv_alarm_sd_list_four.setVisibility(View.GONE);

        alarmAdapter = new PairPlaybackCloudAlarmMsgAdapterNew(playBackState.cameraInfo, playBackState);
        alarmAdapter.displayMode = getResources().getConfiguration().orientation;
        updateEmptyView();

        // isPaused chooses which layout hosts the list. The refresh callbacks get index 4 or 5 so
        // the shared callback can tell the two swipe layouts apart.
        if(playBackState.isPaused){
            swipeRefreshLayoutFour.setColorSchemeColors(getResources().getColor(R.color.color_main));
            rv_alarm_list_four.setAdapter(alarmAdapter);
            swipeRefreshLayoutFour.setOnRefreshListener(new PairCloudPlayBackCallback(this, 4));
            alarmAdapter.setOnLoadMoreListener(new PairCloudPlayBackLoadMoreListener(this), rv_alarm_list_four);
        } else {
            swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.color_main));
            // The standard list needs a layout manager here. bindToRecyclerView then attaches the
            // adapter to it instead of setAdapter.
            alarmMsgRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            alarmAdapter.bindToRecyclerView(alarmMsgRecyclerView);
            swipeRefreshLayout.setOnRefreshListener(new PairCloudPlayBackCallback(this, 5));
            alarmAdapter.setOnLoadMoreListener(new PairCloudLoadMoreListener(this), alarmMsgRecyclerView);
        }

        // Click and long-press handlers are attached in both layouts.
        alarmAdapter.setOnItemClickListener(new PairPlaybackItemClickListener(this));
        alarmAdapter.setOnItemLongClickListener(new PairCloudLongPressListener(this));

        // The sort button uses click index 1 in both layouts. The type filter uses index 3 in the
        // four-view layout and index 4 in the standard one, and the ruler switch exists only in
        // the four-view layout.
        if(playBackState.isPaused){
            if (iv_event_sort_four != null) {
                iv_event_sort_four.setOnClickListener(new PairCloudPlayBackClickListener(this, 1));
            }
            if (iv_camera_playback_event_switch_ruler != null) {
                iv_camera_playback_event_switch_ruler.setOnClickListener(new PairCloudPlayBackClickListener(this, 2));
            }
            if(iv_type_screen_four != null){
                iv_type_screen_four.setVisibility(View.VISIBLE);
                iv_type_screen_four.setOnClickListener(new PairCloudPlayBackClickListener(this, 3));
            }
        } else {
            if (iv_event_sort != null) {
                iv_event_sort.setOnClickListener(new PairCloudPlayBackClickListener(this, 1));
            }
            if(iv_type_screen != null){
                iv_type_screen.setVisibility(View.VISIBLE);
                iv_type_screen.setOnClickListener(new PairCloudPlayBackClickListener(this, 4));
            }
        }
        CameraInfo camera = playBackState.cameraInfo;
        // The loader is keyed by the camera's evt value, device id and NVR channel, and reports
        // back through callback index 2.
        alarmPresenter = new AlarmLoader(
                camera.getEvt(),
                camera.getDeviceID(),
                camera.getNvrChannelId(),
                new PairCloudPlayBackCallback(this, 2)
        );
        alarmPresenter.listener = new HomeDeviceCameraCallback(1, camera);
        // 监听事件回调
        Observable eventObservable = RxBus.getInstance().toObservable(EmptyPlaceholder.class);
        PairCloudPlayBackCallback eventCallback = new PairCloudPlayBackCallback(this, 1);
        io.reactivex.functions.Consumer<Throwable> errorHandler = ObjectHelper.errorHandler;
        io.reactivex.functions.Action emptyAction = ObjectHelper.emptyAction;
        EventSubscriber eventSubscriber = new EventSubscriber(eventCallback, errorHandler, emptyAction);
        eventObservable.subscribe(eventSubscriber);
        cloudEventSubscription = eventSubscriber;
        Calendar calendar = Calendar.getInstance();
        // startTime, endTime and playbackSpeed carry year, 1-based month and day here, as
        // getDateTitle also shows. Calendar months start at 0, hence the minus one: month 3
        // becomes Calendar value 2.
        calendar.set(Calendar.YEAR, playBackState.startTime);
        calendar.set(Calendar.MONTH, playBackState.endTime - 1);
        calendar.set(Calendar.DAY_OF_MONTH, playBackState.playbackSpeed);
        Date time = calendar.getTime();
        String formatPattern = getString(R.string.com_format_time);
        SimpleDateFormat formatter = new SimpleDateFormat(formatPattern, Locale.getDefault());
        formatter.format(time);

        // 监听云回放相关事件
        Observable stateObservable = RxBus.getInstance().toObservable(EmptyStateB.class);
        // Second subscription, to EmptyStateB events, handled by listener index 10.
        PairCloudPlaybackListener stateCallback = new PairCloudPlaybackListener(this, 10);
        EventSubscriber stateSubscriber = new EventSubscriber(stateCallback, errorHandler, emptyAction);
        stateObservable.subscribe(stateSubscriber);
        cloudStateSubscription = stateSubscriber;
    }

    @Override
    public final void refreshView() {
        super.refreshView();
        // Refreshes the event sheet only while it is on screen.
        if(alarmListPopup != null && alarmListPopup.isShowing()){
            alarmListPopup.refreshViews();
        }
    }

    @Override
    public final void animateAlarmList(View alarmListLayout, boolean makeVisible) {
        super.animateAlarmList(alarmListLayout, makeVisible);
        // Copies the current orientation into the adapter after the base class has animated the
        // list.
        alarmAdapter.displayMode = orientation;
    }

    @Override
    public final double[] getRange() {
        // Fixed three-value range returned to the base class.
        return new double[]{1, 2, 4};
    }

    @Override
    public final String getDateTitle() {
        // Formats year, month and day from playBackState with zero padding; month 3 and day 7 give
        // "-03-07" after the year.
        return String.format(Locale.CHINA, "%d-%02d-%02d",
                playBackState.startTime, playBackState.endTime, playBackState.playbackSpeed);
    }

    @Override
    public final void setMuted(boolean mute) {
        // The labelled block lets the mute branch skip the page rebuild once a speed view is
        // already present. The tool fragment update after the block still runs in that case.
        PairPlayBackControlFragmentNew controlFragment = (PairPlayBackControlFragmentNew) playBackControlFragment;
        // 已有倍速控件时不再改动控制栏
        controlUpdate:
        if (controlFragment != null) {
            ListIterator<BasePlayControlView> iterator = controlFragment.controlViews.listIterator();
            // Mute true scans until it finds a speed view and removes empty placeholders before
            // it. If no speed view is found, one is inserted at position 1: [A, Empty, B] becomes
            // [A, Speed, B]. The list must then hold at least one view.
            if (mute) {
                while (iterator.hasNext()) {
                    BasePlayControlView item = iterator.next();
                    if (item instanceof PairPlaySpeedView) {
                        break controlUpdate;
                    } else if (item instanceof PairEmptyFeatureView) {
                        iterator.remove();
                    }
                }
                BasePlayControlView playSpeedView = new PairPlaySpeedView(controlFragment.getContext(), controlFragment);
                controlFragment.controlViews.add(1, playSpeedView);
            } else {
                // Mute false removes every speed view and every empty placeholder.
                while (iterator.hasNext()) {
                    BasePlayControlView item = iterator.next();
                    if (item instanceof PairPlaySpeedView || item instanceof PairEmptyFeatureView) {
                        iterator.remove();
                    }
                }
            }
            // The control pages are built again from the edited list and then refreshed, so the
            // change shows up.
            controlFragment.buildControlPages(controlFragment.mInflater);
            controlFragment.refreshControlViews();
        }

        PairPlayBackToolFragment toolFragment = (PairPlayBackToolFragment) playBackToolFragment;
        if(toolFragment != null){
            // The speed icon in the tool bar is visible only when mute is true.
            toolFragment.iv_speed_l.setVisibility(mute ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public final void setPlaying(boolean isPlaying) {
        //关联mediaPlayer
        setVideoViewStatus(0);
        ArrayList<MscInfo> deviceChannels = CameraInfoUtils.parseMscList(playBackState.cameraInfo);
        IjkVideoView[] surfaceViews = getSurfaceViews();

        // When playing, the channel whose VId equals errorCount is bound to surface 0. Otherwise
        // each channel with a different VId is bound in turn, so the last one wins. With VIds [1,
        // 2] and errorCount 1, playing gives tag 1 and not playing gives tag 2.
        for (int i = 0; i < deviceChannels.size(); i++) {
            if (isPlaying) { // 当前视频
                int errorIndex = playBackState.errorCount;
                int currentChannelId = deviceChannels.get(i).getVId();
                if (errorIndex == currentChannelId && surfaceViews[0] != null) {
                    surfaceViews[0].ppsglSurfaceView.setStreamTag(deviceChannels.get(i).getVId());
                    surfaceViews[0].ppsglSurfaceView.setPtz(deviceChannels.get(i).getPtz2());
                }
            } else {
                // 非当前视频
                if (playBackState.errorCount != deviceChannels.get(i).getVId()) {
                    if (surfaceViews[0] != null) {
                        surfaceViews[0].ppsglSurfaceView.setStreamTag(deviceChannels.get(i).getVId());
                        surfaceViews[0].ppsglSurfaceView.setPtz(deviceChannels.get(i).getPtz2());
                    }
                }
            }
        }
        // 设置播放控制的通道
        CloudPlaybackPresenter cloudPlayer = playBackState.cloudPlayer;
        // playBackState.cloudPlayer must be non-null here, because it is used before the null
        // check below. Both the presenter and its player get the same surface array.
        cloudPlayer.videoViews = surfaceViews;
        MultiPlayerController player = cloudPlayer.player;
        player.videoViews = surfaceViews;
        //设置渲染类型
        surfaceViews[0].setVideoViews(surfaceViews);
        CloudPlaybackPresenter presenter = playBackState.cloudPlayer;
        if (presenter != null) {
            MultiPlayerController presenterPlayer = presenter.player;
            String tag = presenter.TAG;
            Object managerObject = presenter.view;
            StringBuilder startLog = new StringBuilder("cameraPlayer-\u4e91\u56de\u653e\u5f00\u59cb-mCurUrl:");
            CommonHelper.appendAndSend(presenter.pendingDate, tag, startLog);
            IjkVideoView firstView = presenterPlayer.videoViews[0];
            // If the first view already has a MediaPlayer, playback seeks to the manager's hour,
            // minute and second instead of starting the stream again.
            if (firstView != null && firstView.getMediaPlayer() != null) {
                FileLogger.logInfo(tag,
                        "cameraPlayer-\u4e91\u56de\u653e\u5f00\u59cb-MediaPlayer\u4e0d\u4e3a\u7a7a\uff0c\u53bbseek");
                // presenter.view is cast to PlaybackManager for the current time fields.
                PlaybackManager manager = (PlaybackManager) managerObject;
                presenter.seekTo(manager.hour, manager.minute, manager.second);
            } else {
                IjkVideoView view = presenterPlayer.videoViews[0];
                // The stream is started only when the first view exists without a MediaPlayer. A
                // null first view starts nothing.
                if (view != null && view.getMediaPlayer() == null) {
                    StringBuilder timeLog = new StringBuilder("cameraPlayer-\u4e91\u56de\u653e\u5f00\u59cb-\u65f6\u5206\u79d2\uff1a");
                    PlaybackManager manager = (PlaybackManager) managerObject;
                    com.tencent.mm.opensdk.channel.OooO00o_2.OooOo0o(timeLog.append(manager.hour).append(manager.minute), tag,
                            manager.second);
                    // Looks up the recorded segment for the current time. Without one, the view is
                    // resumed and the stream starts at the exact time. With one, it starts at the
                    // segment's start.
                    VideoTimeRecord record = presenter.getVideoTimeRecord(manager.hour, manager.minute, manager.second);
                    if (record == null) {
                        FileLogger.logInfo(tag,
                                "cameraPlayer-\u4e91\u56de\u653e\u5f00\u59cb-videoTime\u4e3a\u7a7a\uff0cisSwitch\u4e3afalse");
                        presenterPlayer.videoViews[0].resume();
                        // The start time is yyyyMMddHHmmss built from the manager's year, month
                        // and day fields. Hour 9, minute 5, second 0 end the string with "090500".
                        presenter.playM3U8(presenter.pendingDate,
                                String.format(Locale.CHINA, "%04d%02d%02d%02d%02d%02d", Integer.valueOf(manager.startTime),
                                Integer.valueOf(manager.endTime), Integer.valueOf(manager.playbackSpeed), Integer.valueOf(manager.hour),
                                Integer.valueOf(manager.minute), Integer.valueOf(manager.second)));
                    } else {
                        String startTime = String.format(Locale.CHINA, "%04d%02d%02d%02d%02d%02d", Integer.valueOf(manager.startTime),
                                Integer.valueOf(manager.endTime), Integer.valueOf(manager.playbackSpeed),
                                Integer.valueOf(record.StartHour), Integer.valueOf(record.StartMinute),
                                Integer.valueOf(record.StartSecond));
                        FileLogger.logInfo(tag,
                                "cameraPlayer-\u4e91\u56de\u653e\u5f00\u59cb-videoTime\u4e0d\u4e3a\u7a7a-startTime:"
                                .concat(startTime));
                        presenter.playM3U8(presenter.pendingDate, startTime);
                    }
                }
            }
        }
        PairPlayBackToolFragment fragment = (PairPlayBackToolFragment)playBackToolFragment;
        if(fragment != null){
            // The tool bar's single-mode icon follows isPlaying.
            fragment.setSingleModeIcon(isPlaying);
        }
    }

    @Override
    public final void setSoundEnabled(boolean enable) {
        // The small view is hidden when enable is true.
        ikjMotionLayout.setSmallViewHidden(enable);
    }

    @Override
    public final void onPlayBackStopped() {

    }

    @Override
    public final void setStartTime(Date date) {
        pickedDate = date;
    }

    @Override
    public final void onPlayBackReady() {
        if (playBackToolFragment != null) {
            Object presenterObject = playBackToolFragment.presenter;
            if (presenterObject != null) {
                // Asks the tool fragment's presenter for the controller of the fragment's type and
                // refreshes its day list. Does nothing if any link in that chain is missing.
                PlaybackController controller = ((PlaybackManager) presenterObject).getController(playBackToolFragment.type);
                if (controller != null) {
                    controller.refreshDays();
                }
            }
        }
    }

    @Override
    public final int getPlayBackType() {
        // 1 is also the controller index this class passes to getController, notifyController and
        // restartPlayback.
        return 1;
    }

    @Override
    public final void onTimerTick() {
        if (playBackState.cameraInfo == null) {
            return;
        }
        // The dialog is built only once. It starts with selection -1 and empty lists, which
        // updateFilterIcons treats as no filter. Event items come from the playback list at that
        // moment and are also logged.
        if (eventFilterPopup == null) {
            eventFilterPopup = new MessageTypeSelectDialog(requireActivity(), false, new PairCloudPlaybackListener(this, 0));
            if (playBackState.cameraInfo != null) {
                eventFilterPopup.setDeviceId(playBackState.cameraInfo.getDeviceID());
            }
            eventFilterPopup.applySelection(-1, new ArrayList<>(), new ArrayList<>());
            eventFilterPopup.setEventItems(playBackState.getPlaybackList());
            for (int i = 0; i < playBackState.getPlaybackList().size(); i++) {
                FileLogger.logError("cloudpb", "presenter.getEventTypeList() = " + playBackState.getPlaybackList().get(i));
            }
        }
        // The message types are rebuilt on every show. aiFilterItems is cleared and stays empty
        // when the camera has no AI (ai below 1).
        if (!eventFilterPopup.isShowing()) {
            ArrayList messageTypes = playBackState.aiFilterItems;
            messageTypes.clear();
            BaseDeviceInfo deviceInfo = playBackState.cameraInfo;
            if (deviceInfo != null && deviceInfo.getAi() >= 1) {
                // hnt 2 gets a fixed set of eleven type ids.
                if (playBackState.cameraInfo.getHnt() == 2) {
                    playBackState.addAiFilterItem(0);
                    playBackState.addAiFilterItem(8);
                    playBackState.addAiFilterItem(9);
                    playBackState.addAiFilterItem(10);
                    playBackState.addAiFilterItem(11);
                    playBackState.addAiFilterItem(12);
                    playBackState.addAiFilterItem(13);
                    playBackState.addAiFilterItem(18);
                    playBackState.addAiFilterItem(19);
                    playBackState.addAiFilterItem(20);
                    playBackState.addAiFilterItem(21);
                } else {
                    List extraTypes = playBackState.getCustomAiList();
                    // Otherwise ids start at 0. There are 26 ids (0 to 25) when there are no
                    // custom AI entries, and custom entries add one more plus their count: 3
                    // custom gives 30 ids, 0 to 29.
                    int typeCount = !extraTypes.isEmpty() ? extraTypes.size() + 27 : 26;
                    for (int i = 0; i < typeCount; i++) {
                        playBackState.addAiFilterItem(i);
                    }
                }
            }
            eventFilterPopup.setMessageItems(messageTypes);
            // Restores the last chosen index and event and file lists before showing the dialog.
            eventFilterPopup.applySelection(playBackState.lastIndex, playBackState.eventList, playBackState.fileList);
            eventFilterPopup.show();
        }
    }

    @Override
    public final void setFullScreenMode(boolean isFullScreen) {
        super.setFullScreenMode(isFullScreen);
        // layoutActivateCloud is changed only after playback has started. It is visible in full
        // screen and hidden otherwise.
        if(playBackState.hasStarted){
             layoutActivateCloud.setVisibility(isFullScreen ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public final void initData(Context context, Bundle savedInstanceState) {
        super.initData(context, savedInstanceState);
        // Requests the device's AI projects after the base data setup. The result goes to runnable
        // index 2.
        DeviceManager.getInstance().getAiProjects(playBackState.cameraInfo.getDeviceID(), new DelayedCheckRunnable(this, 2));
    }

    @Override
    public final void onCloudSdShown() {
        // Disposes the old subscription before making a new one, so events are not handled twice.
        DeviceUtils.dispose(cloudEventSubscription);
        Observable eventObservable = RxBus.getInstance().toObservable(EmptyPlaceholder.class);
        PairCloudPlayBackCallback eventCallback = new PairCloudPlayBackCallback(this, 1);
        EventSubscriber eventSubscriber = new EventSubscriber(eventCallback, ObjectHelper.errorHandler, ObjectHelper.emptyAction);
        eventObservable.subscribe(eventSubscriber);
        cloudEventSubscription = eventSubscriber;
    }

    @Override
    public final void onCloudSdHidden() {
        // An empty list shows a toast and no sheet.
        if (getAlarmCount() == 0) {
            showToast(getString(R.string.toast_null_alert));
            return;
        }
        if(alarmListPopup == null){
            // The sheet height is the screen height minus two CommonUtils2 values and the preview
            // height, measured only when the sheet is first built.
            int deviceInfoHeight = DisplayUtils.getScreenHeight(requireContext()) - CommonUtils2.deviceCount - CommonUtils2.streamIndex - mLlPreview.getHeight();
            alarmListPopup = new EventBottomSheetDialog(requireContext(), alarmAdapter, deviceInfoHeight, this);
        }
        // In the sheet, sort is hidden because onSortClick does nothing, and the type icon is
        // shown because onScreenTypeClick opens the filter.
        if (alarmListPopup.sortIcon != null) alarmListPopup.sortIcon.setVisibility(View.GONE);
        if (alarmListPopup.screenIcon != null) alarmListPopup.screenIcon.setVisibility(View.VISIBLE);
        alarmListPopup.refreshViews();
        alarmListPopup.show();
    }

    @Override
    public final void onSortClick() {
        //暂无
    }

    /**
     * The event sheet's type icon: filtering reuses onTimerTick, which shows the message type
     * selection, as the page's own type button (BasePlayBackFragment's iv_type_screen_four) does.
     */
    @Override
    public final void onScreenTypeClick() {
        onTimerTick();
    }

    @Override
    public final boolean isReverseOrder() {
        return false;
    }

    @Override
    public final void onErrorRetry() {
        // Shows both spinners, then reloads with mode 2 when the cloud version is valid and 1
        // otherwise, passing the current list data. Controller 1 must be a CloudPlaybackPresenter.
        // The filter icons are updated even without a loader.
        if (!isDetached()){
            if (alarmPresenter != null) {
                swipeRefreshLayout.setRefreshing(true);
                swipeRefreshLayoutFour.setRefreshing(true);
                CloudPlaybackPresenter presenter = (CloudPlaybackPresenter)playBackState.getController(1);
                alarmPresenter.refresh(presenter.isCloudVersionValid ? 2 : 1, alarmAdapter.getData());
            }
            updateFilterIcons();
        }
    }

    @Override
    public final void closeAlarmList() {
        // Hides the cloud alarm list through the base animation.
        animateAlarmList(rl_alarm_cloud, false);
    }

    public final void onCancelled() {
        // Cloud type 2 shows the reusable guide dialog. Any other type shows a tip dialog whose
        // listener is index 11.
        if (playBackState.cameraInfo.getCloudType() == 2) {
            if (cloudGuidePopup == null) {
                cloudGuidePopup = new ActionDialog(getContext(), playBackState.cameraInfo.getCloudType() == 2 ? 1 : 0, new PairCloudPlayBackCallback(this, 3));
            }
            cloudGuidePopup.show();
        } else {
            DialogUtils.showFragmentTipDialog(getActivity(), getString(R.string.privacy_policy_kind_tips),
                    getString(R.string.playback_delete_tips), new PairCloudPlaybackListener(this, 11));
        }
    }

    public final void handleAlarmAction(int actionType, DeviceAlarmMessage event) {
        // Nothing happens until storage permission is granted.
        if (!StorageManager.requestStoragePermissions(requireActivity())) {
            return;
        }
        // Action codes: 1 and 2 share images, 3 and 4 save images, 5, 6 and 9 go to
        // handleAlarmFile with 9 passed on as 7, and 7 and 8 save the video. Any other code does
        // nothing. Code 7 means something different in handleAlarmFile than in downloadAlarmVideo.
        switch (actionType) {
            case 1:
            case 2:
                viewAlarmImage(actionType, event);
                break;
            case 3:
            case 4:
                downloadAlarmImage(actionType, event);
                break;
            case 5:
            case 6:
            case 9:
                handleAlarmFile(actionType == 9 ? 7 : actionType, event);
                break;
            case 7:
            case 8:
                downloadAlarmVideo(actionType, event);
                break;
        }
    }

    public final void viewAlarmImage(int actionType, DeviceAlarmMessage event) {
        // Code 1 shares only the first image.
        if (actionType == 1) {
            String imagePath = event.getImageUrl1();
            AppUtil.shareImage(requireActivity(), new File(imagePath));
        } else if (actionType == 2) {
            String imagePath = "";
            String secondImagePath = "";
            String imagePath1 = event.getImageUrl1();
            String imagePath2 = event.getImageUrl2();
            // The two paths are ordered only when both are non-empty local paths. The one with the
            // smaller number parsed by StringFormatter goes first. Values 3 and 7 give path1 then
            // path2. Equal values give path2 in both slots.
            if (!TextUtils.isEmpty(imagePath1) && !imagePath1.startsWith("http") &&
                    !TextUtils.isEmpty(imagePath2) && !imagePath2.startsWith("http")) {
                int startIndex = StringFormatter.parseTrailingInt(4, imagePath1.length() - 5, imagePath1);
                int endIndex = StringFormatter.parseTrailingInt(4, imagePath2.length() - 5, imagePath2);
                imagePath = startIndex < endIndex ? imagePath1 : imagePath2;
                secondImagePath = startIndex > endIndex ? imagePath1 : imagePath2;
            }
            ArrayList<File> fileList = new ArrayList<>();
            fileList.add(new File(imagePath));
            fileList.add(new File(secondImagePath));
            AppUtil.shareImages(requireActivity(), fileList);
        }
    }

    public final void downloadAlarmImage(int actionType, DeviceAlarmMessage event) {
        String imagePath = "";
        String imagePath2 = "";
        // Removes dashes, spaces and colons, so a "yyyy-MM-dd HH:mm:ss" creation time becomes
        // "yyyyMMddHHmmss" for file names.
        String timeStr = event.getCreateDate()
                .replace("-", "")
                .replace(" ", "")
                .replace(":", "");
        String deviceSerial = playBackState.cameraInfo.getSnNum();

        // Code 3 copies the first image to the documents folder as pp_<time>.jpg under the device
        // id. It also adds it to the gallery named serial plus time, then shows a success tip on a
        // transparent background.
        if (actionType == 3) {
            String singleImagePath = event.getImageUrl1();
            String deviceId = playBackState.cameraInfo.getDeviceID();
            String basePath = StorageManager.getDocumentsDir();
            ensureDirectory(basePath + deviceId);
            String destPath = basePath + deviceId + "/" + "pp_" + timeStr + ".jpg";
            StorageManager.copyFile(singleImagePath, destPath);
            Uri imageUri = Uri.parse("file://" + singleImagePath);
            StorageManager.saveMediaToGallery(requireActivity(), false, imageUri, deviceSerial + timeStr);

            PopTip dialog = PopTip.show(getString(R.string.toast_download_success));
            dialog.setCustomView(new TypedEventHandler(R.layout.layout_dialogx_poptip_success, 14));
            dialog.refreshUI();
            dialog.setBackgroundColor(getResources().getColor(R.color.transparent));
        } else if (actionType == 4) {
            String imagePath1 = event.getImageUrl1();
            String imagePath2_ = event.getImageUrl2();
            String tempImagePath = "";

            // Unlike viewAlarmImage, the larger parsed number goes first here. Values 3 and 7 give
            // path2 then path1, and equal values give path2 in both slots.
            if (!TextUtils.isEmpty(imagePath1) && !imagePath1.startsWith("http") &&
                    !TextUtils.isEmpty(imagePath2_) && !imagePath2_.startsWith("http")) {
                int val1 = StringFormatter.parseTrailingInt(4, imagePath1.length() - 5, imagePath1);
                int val2 = StringFormatter.parseTrailingInt(4, imagePath2_.length() - 5, imagePath2_);
                imagePath = val1 <= val2 ? imagePath2_ : imagePath1;
                tempImagePath = val1 < val2 ? imagePath1 : imagePath2_;
            }

            imagePath2 = tempImagePath;

            final String fetchImagePath = imagePath;
            final String fetchImagePath2 = imagePath2;
            final String finalTimeStr = timeStr;
            final String finalDeviceSerial = deviceSerial;
            // The image save runs in the background. Success and failure come back on the main
            // thread to listener indexes 3 and 4.
            HostConfig callback = new HostConfig(this, finalTimeStr, fetchImagePath2, finalDeviceSerial, fetchImagePath, 0);
            Observable asyncTask = Observable.create(callback);
            imageSaveDisposable = asyncTask.subscribeOn(SchedulerProvider.BACKGROUND).observeOn(Schedulers.mainThread())
                    .subscribe(new PairCloudPlaybackListener(this, 3), new PairCloudPlaybackListener(this, 4));
        }
    }

    public final void downloadAlarmVideo(int actionType, DeviceAlarmMessage event) {
        String timeStr = event.getCreateDate()
                .replace("-", "")
                .replace(" ", "")
                .replace(":", "");
        String deviceId = playBackState.cameraInfo.getSnNum();
        // The video path is resolved from the serial and time, with the camera's csf flag. An
        // empty result falls back to the transcoded path.
        String filePath = VideoProcessor.getVideoFilePath(
                deviceId, timeStr, CameraInfoUtils.hasCsf(playBackState.cameraInfo));

        if (TextUtils.isEmpty(filePath)) {
            filePath = VideoProcessor.getTranscodedFilePath(
                    deviceId, timeStr, CameraInfoUtils.hasCsf(playBackState.cameraInfo));
        }

        final String alarmVideoPath = filePath;
        final String alarmTime = timeStr;
        final String saveDeviceId = deviceId;

        // Code 7 copies the video as pp_<time>.mp4 into the device's documents folder and adds it
        // to the gallery as a video.
        if (actionType == 7) {
            String cameraDeviceId = playBackState.cameraInfo.getDeviceID();
            String baseStoragePath = StorageManager.getDocumentsDir();
            ensureDirectory(baseStoragePath + cameraDeviceId);
            String alarmVideoDir = baseStoragePath + cameraDeviceId;
            String finalTargetPath = alarmVideoDir + "/" + "pp_" + alarmTime + ".mp4";

            StorageManager.copyFile(alarmVideoPath, finalTargetPath);
            Uri videoUri = Uri.parse("file://" + alarmVideoPath);
            StorageManager.saveMediaToGallery(requireActivity(), true, videoUri, saveDeviceId + alarmTime);

            PopTip dialog = PopTip.show(getString(R.string.toast_download_success));
            dialog.setCustomView(new TypedEventHandler(R.layout.layout_dialogx_poptip_success, 9));
            dialog.refreshUI();
            dialog.setBackgroundColor(getResources().getColor(R.color.transparent));
        } else if (actionType == 8) {
            // Code 8 saves in the background with the time, path and serial. Results go to
            // listener indexes 1 and 2 on the main thread.
            androidx.camera.camera2.internal.o00_2 saveTask = new androidx.camera.camera2.internal.o00_2(this,
                    alarmTime,         // 时间戳
                    alarmVideoPath,    // 视频文件路径
                    saveDeviceId,      // 设备SN
                    6
            );
            Observable asyncTask = Observable.create(saveTask);
            mediaSaveDisposable = asyncTask.subscribeOn(SchedulerProvider.BACKGROUND).observeOn(Schedulers.mainThread())
                    .subscribe(new PairCloudPlaybackListener(this, 1), new PairCloudPlaybackListener(this, 2));
        }
    }

    public final void handleAlarmFile(int actionType, DeviceAlarmMessage event) {
        String timeStr = event.getCreateDate()
                .replace("-", "")
                .replace(" ", "")
                .replace(":", "");
        String deviceId = playBackState.cameraInfo.getSnNum();
        // Uses the same path resolution as downloadAlarmVideo: the direct file first, then the
        // transcoded one.
        String filePath = VideoProcessor.getVideoFilePath(
                deviceId, timeStr, CameraInfoUtils.hasCsf(playBackState.cameraInfo));

        if (TextUtils.isEmpty(filePath)) {
            filePath = VideoProcessor.getTranscodedFilePath(
                    deviceId, timeStr, CameraInfoUtils.hasCsf(playBackState.cameraInfo));
        }

        final String alarmVideoPath = filePath;
        final String fileTimeStr = timeStr;

        if (actionType == 5) {
            // With csf, the file is prepared in the background (mode 0) before listener 5 gets it.
            // Without csf, the file is shared directly.
            if (CameraInfoUtils.hasCsf(playBackState.cameraInfo)) {
                FileLoadCallback loadCallback = new FileLoadCallback(this, fileTimeStr, alarmVideoPath, 0);
                Observable asyncTask = Observable.create(loadCallback);
                fileSaveDisposable = asyncTask.subscribeOn(SchedulerProvider.BACKGROUND).observeOn(Schedulers.mainThread())
                        .subscribe(new PairCloudPlaybackListener(this, 5), new PairCloudPlaybackListener(this, 6));
            } else {
                // 直接分享视频文件
                File videoFile = new File(alarmVideoPath);
                AppUtil.shareVideo(requireActivity(), videoFile);
            }
        } else if (actionType == 6) {
            // 打开视频分享对话框
            alarmDetailDialog = new PairVideoShareDialog(requireActivity(), event);
            alarmDetailDialog.show();
            // The dialog is built for this event on every call. Its listener is set on every call
            // so that it uses this event's path and time.
            alarmDetailDialog.listener = new FileLoadCallback(this, fileTimeStr, alarmVideoPath, 1);
        } else if (actionType == 7) {
            // Reached from handleAlarmAction code 9. The file is loaded in mode 2, and results go
            // to listener indexes 7 and 8.
            FileLoadCallback loadCallback = new FileLoadCallback(this, fileTimeStr, alarmVideoPath, 2);
            Observable asyncTask = Observable.create(loadCallback);
            fileSaveDisposable = asyncTask.subscribeOn(SchedulerProvider.BACKGROUND).observeOn(Schedulers.mainThread())
                    .subscribe(new PairCloudPlaybackListener(this, 7), new PairCloudPlaybackListener(this, 8));
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 41 with RESULT_OK is handled. The returned camera's cloud status and
        // support are copied onto the current camera, and other fields are kept.
        if (requestCode == 41 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                Bundle extras = data.getExtras();
                if (extras != null) {
                    CameraInfo cameraInfo = (CameraInfo) extras.getSerializable("cameraInfo");
                    if (cameraInfo != null) {
                        playBackState.cameraInfo.setCloudStatus(cameraInfo.getCloudStatus());
                        playBackState.cameraInfo.setCloudSupport(cameraInfo.getCloudSupport());
                    }
                }
            }
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The orientation is stored first, because the adapter mode, the empty view's text color
        // and the icon choice all read it.
        orientation = newConfig.orientation;
        alarmAdapter.displayMode = orientation;
        updateEmptyView();
        // Redraws the rows in the new display mode.
        alarmAdapter.notifyDataSetChanged();

        if(alarmListPopup != null && alarmListPopup.isShowing()){
            // An open sheet is closed. It keeps the height computed when it was first built.
            alarmListPopup.dismiss();
        }
        updateFilterIcons();
    }

    @Override
    public final void onDestroyView() {
        // 清理订阅资源
        if (fileSaveDisposable != null) {
            fileSaveDisposable.dispose();
        }
        if (mediaSaveDisposable != null) {
            mediaSaveDisposable.dispose();
        }
        if (imageSaveDisposable != null) {
            imageSaveDisposable.dispose();
        }
        if (cloudEventSubscription != null) {
            DeviceUtils.dispose(cloudEventSubscription);
        }
        if (cloudStateSubscription != null) {
            DeviceUtils.dispose(cloudStateSubscription);
        }
        alarmPresenter.release();
        super.onDestroyView();
    }

    @Override
    public final void onPause() {
        super.onPause();
        Log.e("setUserVisibleHint", "CLOUD onPause " );
        // Marks playback as started so setUserVisibleHint does not restart it while paused.
        // onResume clears both flags.
        isPlayBackStarted = true;
        isSwitchingPlayer = true;
        // 录像中：停止录制
        PairPlayBackToolFragment toolFragment = (PairPlayBackToolFragment) playBackToolFragment;
        // Parses as (tool fragment non-null and tag non-null) ? tag : false. A missing fragment or
        // tag counts as not recording.
        boolean isRecording = toolFragment != null &&
                toolFragment.iv_record.getTag() != null ?
                (Boolean) toolFragment.iv_record.getTag() : false;
        if (isRecording) {
            PlaybackController cloudController = playBackState.getController(1);
            if (cloudController != null) {
                cloudController.stopRecordVideo();
            }
        }

        // The cloud controller is notified only if this page was the visible one.
        if (getUserVisibleHint()) {
            playBackState.notifyController(1);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        isPlayBackStarted = false;
        isSwitchingPlayer = false;
        FileLogger.logError("setUserVisibleHint", "CLOUD onResume \u53ef\u89c1\uff1f = " + getUserVisibleHint());
        SettingsHelper.logWithValue(new StringBuilder("onResume mType = "), "cloudpb", currentType);
        // Cloud status 3 or an end time still in the future hides the activation layout. Otherwise
        // the device state is queried, with callback index 0.
        if (playBackState.cameraInfo.getCloudStatus() == 3 ||
                playBackState.cameraInfo.getCloudEndTime() > System.currentTimeMillis()) {
            layoutActivateCloud.setVisibility(View.GONE);
        } else {
            DeviceManager.getInstance().queryDeviceState(new PairCloudPlayBackCallback(this, 0));
        }
        ArrayList<MscInfo> deviceChannels = CameraInfoUtils.parseMscList(playBackState.cameraInfo);
        IjkVideoView[] surfaceViews = getSurfaceViews();
        DeviceParams deviceParams = DeviceManager.getInstance().deviceParams;
        // With vns above 0 and pair view mode 0, only the channel with VId 4 is bound, to surface
        // 0.
        if (playBackState.cameraInfo.getVns() > 0 && deviceParams != null && deviceParams.getPairViewMode() == 0) {

            for (int i = 0; i < deviceChannels.size(); i++) {
                Integer streamTag = deviceChannels.get(i).getVId();
                Integer ptzValue = deviceChannels.get(i).getPtz2();
                if(streamTag == 4 ){
                    surfaceViews[0].ppsglSurfaceView.setStreamTag(streamTag);
                    surfaceViews[0].ppsglSurfaceView.setPtz(ptzValue);
                }
            }
        } else if (CameraInfoUtils.hasFourMscEntries(playBackState.cameraInfo)) {
            for (int i = 0; i < surfaceViews.length; i++) {
                if (surfaceViews[0] != null) {
                    surfaceViews[0].ppsglSurfaceView.setStreamTag(3);
                }
                if (surfaceViews[1] != null) {
                    surfaceViews[1].ppsglSurfaceView.setStreamTag(4);
                }
                if (surfaceViews[2] != null) {
                    surfaceViews[2].ppsglSurfaceView.setStreamTag(1);
                }
                if (surfaceViews[3] != null) {
                    surfaceViews[3].ppsglSurfaceView.setStreamTag(2);
                }
            }
        } else {
            // Otherwise each view gets the stream id at its own index, as in initView.
            int[] mscStreamIds = SdkUtils.parseMscIndexes(playBackState.cameraInfo);
            for (int i = 0; i < surfaceViews.length; i++) {
                surfaceViews[i].ppsglSurfaceView.setStreamTag(mscStreamIds[i]);
            }
        }
        // 设置播放控制的通道
        CloudPlaybackPresenter cloudPlayer = playBackState.cloudPlayer;
        // The player is rebound to the views even when hidden, so a later visibility change can
        // start playback.
        cloudPlayer.videoViews = surfaceViews;
        cloudPlayer.player.videoViews = surfaceViews;
        //设置渲染类型
        surfaceViews[0].setVideoViews(surfaceViews);
        // Playback restarts only for a visible page, after the ruler is refreshed for currentType.
        // Passing false here differs from the true used in setUserVisibleHint.
        if (!getUserVisibleHint()) {
            return;
        }
        setVideoViewStatus(0);
        refreshRulerData(currentType);
        playBackState.restartPlayback(1, false);

    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // 处理回放控制
        Log.e("setUserVisibleHint", "CLOUD setUserVisibleHint isVisibleToUser = " + isVisibleToUser +
                "  initialized = " + isPreviewScreen );

        // Visibility can change before the view exists. Without a root layout there is nothing to
        // control.
        if (rootLayout == null) {
            return;
        }
        // Hiding the page notifies cloud controller 1.
        if (!isVisibleToUser) {
            playBackState.notifyController(1);
            return;
        }

        // After onPause, isPlayBackStarted is true, so playback is left to onResume.
        if (playBackState == null || isPlayBackStarted) {
            return;
        }

        int cloudStatus = playBackState.cameraInfo.getCloudStatus();
        // Playback starts only when evt is above 0 or cloud status is 3.
        if (playBackState.cameraInfo.getEvt() > 0 || cloudStatus == 3) {
            setVideoViewStatus(0);
            playBackState.restartPlayback(1, true);
        }
    }

    public final void updateFilterIcons() {
        if (iv_type_screen != null) {
            // No filter means index -1 and no events, the same state the filter dialog starts
            // with. The standard icon picks the landscape variant by orientation.
            boolean hasNoFilter = playBackState.lastIndex == -1 && playBackState.eventList.isEmpty();
            if (hasNoFilter) {
                iv_type_screen.setImageResource(orientation == Configuration.ORIENTATION_LANDSCAPE ?
                        R.drawable.ic_camera_playback_event_select_d :
                        R.drawable.ic_camera_playback_event_select);
            } else {
                iv_type_screen.setImageResource(orientation == Configuration.ORIENTATION_LANDSCAPE ?
                        R.drawable.ic_camera_playback_event_selected_d :
                        R.drawable.ic_camera_playback_event_selected);
            }
        }
        if (iv_type_screen_four != null) {
            boolean hasNoFilter = playBackState.lastIndex == -1 && playBackState.eventList.isEmpty();
            if (hasNoFilter) {
                // The four-view icon always uses the variant ending in _d.
                iv_type_screen_four.setImageResource(R.drawable.ic_camera_playback_event_select_d);
            } else {
                iv_type_screen_four.setImageResource(R.drawable.ic_camera_playback_event_selected_d);
            }
        }

    }

    public final void updateEmptyView() {
        if (alarmAdapter == null) {
            return;
        }
        // A fresh empty view is inflated on each call. The text is white in landscape and the
        // medium font color otherwise, which is why onConfigurationChanged calls this again.
        LayoutInflater inflater = LayoutInflater.from(requireContext());
        View emptyView = inflater.inflate(R.layout.layout_alarm_empty_view, null);
        ImageView iconView = emptyView.findViewById(R.id.iv_empty_view_ic);
        TextView textView = emptyView.findViewById(R.id.tv_empty_view_tip);
        iconView.setImageResource(R.drawable.ic_no_event_data);
        textView.setText(R.string.com_no_event_data);
        if(orientation == Configuration.ORIENTATION_LANDSCAPE){
            textView.setTextColor(Color.WHITE);
        } else {
            textView.setTextColor(requireContext().getColor(R.color.font_new_medium));
        }
        // Tapping the empty view goes to click index 0.
        emptyView.setOnClickListener(new PairCloudPlayBackClickListener(this, 0));

        alarmAdapter.setEmptyView(emptyView);
    }

}
