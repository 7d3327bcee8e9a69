/*
 * Runs the cloud-playback tab of the single-video screen. It shows a row of cloud control buttons,
 * the alarm-message list for the selected day, the cloud-service card or status banner, and an AI
 * daily summary. initView builds the controls, creates the list and its AlarmLoader, subscribes to
 * two RxBus event types and asks for the AI capability; onDestroyView disposes those subscriptions
 * and releases the loader, so it relies on initView having run. Play mode index 2 of playManager
 * is treated as the cloud mode throughout and cast to PlaybackCloudControlMode, whose
 * is20MinSegments flag and record files drive refresh, version switching and handleMsgs. Card
 * visibility is re-evaluated in refreshCloudCard, onResume, setUserVisibleHint and after the cloud
 * status screen returns.
 */
package com.dormelin.weeye.view.fragment;

import com.fenrofen.base.common.RxBus;

import io.reactivex.Observable;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrizo.smarteye.R;
import com.fenrofen.base.view.widget.MessageDialog;
import com.fenrofen.base.view.widget.playcontrolview.BasePlayControlView;
import com.fenrofen.sdk.bean.AiSummary;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceAlarmMessage;
import com.fenrofen.sdk.bean.VideoTimeRecord;
import com.dormelin.weeye.view.activity.device.SingleVideoPlayActivity;
import com.dormelin.weeye.view.activity.setting.CloudStatus2Activity;
import com.dormelin.weeye.view.activity.setting.DismissDialogListener;
import com.dormelin.weeye.view.adapter.PlaybackCloudAlarmMsgAdapter;
import com.dormelin.weeye.view.playcontrol.BasePlayCloudControlView;
import com.dormelin.weeye.view.playcontrol.DeleteVideoPlayCloudControlView;
import com.dormelin.weeye.view.playcontrol.PictureVideoPlayCloudControlView;
import com.dormelin.weeye.view.playcontrol.RecordVideoPlayCloudControlView;
import com.dormelin.weeye.view.playcontrol.ScreenShotPlayCloudControlView;
import com.dormelin.weeye.view.playcontrol.SwitchCloudVersionView;
import com.dormelin.weeye.view.pop.ActionDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.callback11.DeviceManager;
import app.comparators.PresetComparator;
import app.control.view.PlayControlCallback;
import app.control.view.PlayControlViews;
import app.control.view.PlayMode;
import app.device.CameraInfoUtils;
import app.device.FileLogger;
import app.device.PreferenceStore;
import tools.DeviceUtils;
import app.AudioNames;
import app.EmptyStateB;
import app.EventBus;
import helpers.ObjectHelper;
import subscribers.EventSubscriber;
import app.playback.PlaybackCloudControlMode;
import app.text2.MiscUtils;
import app.util.CommonUtils;
import app.util.CommonUtils2;
import app.util.CommonUtils3;
import app.util.DialogUtils;

import org.joda.time.LocalDate;

public class PlaybackCloudFragmentNew extends PlaybackSdFragment {
    /** A cloud delete is in progress; the delete callbacks clear it once the month reload starts. */
    public boolean isDeleting;
    /** The AI video-description summary is enabled for the current device (AiSummaryCallback2). */
    public boolean videoDescSummaryEnabled;

    /**
     * Holds the adapter's load-more status, saved by setLoadingState(false) just before load-more
     * is switched off.
     */
    public int loadMoreStatus = 0;
    @BindView(R.id.alarm_msg_recyclerview)
    RecyclerView alarmMsgRecyclerView;
    @BindView(R.id.rl_cloud_status)
    public RelativeLayout rlCloudStatus;
    @BindView(R.id.tv_cloud_des)
    public TextView tv_cloud_des;
    @BindView(R.id.tv_open_cloud)
    public TextView tv_open_cloud;
    @BindView(R.id.rl_cloud_con)
    RelativeLayout rl_cloud_con;
    @BindView(R.id.ll_cloud_features)
    LinearLayout cloudFeaturesLl;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.bottom_v)
    View bottomV;
    @BindView(R.id.cur_alarm_msg_date_tv)
    TextView curAlarmMsgDateTv;
    @BindView(R.id.card_view)
    CardView cardView;
    @BindView(R.id.rl_card_view)
    ConstraintLayout rlCardView;
    @BindView(R.id.ivDelete)
    ImageView ivDelete;
    @BindView(R.id.iv_ai_summary)
    ImageView iv_ai_summary;
    @BindView(R.id.tvAiSummary)
    TextView  tvAiSummary;
    @BindView(R.id.layoutAiSummaryDes)
    View layoutAiSummaryDes;
    @BindView(R.id.layout_ai_summary)
    View layout_ai_summary;
    @BindView(R.id.tvGuide)
    TextView tvGuide;
    @BindView(R.id.ivAiSummaryDelete)
    ImageView ivAiSummaryDelete;
    @BindView(R.id.unlock_ai_summary)
    ImageView unlock_ai_summary;
    /**
     * Same object as the delete entry added to controlViews in createControlViews.
     */
    public BasePlayCloudControlView deleteControlView;
    public PlaybackCloudAlarmMsgAdapter alarmMsgAdapter;
    /**
     * Created in setupRecyclerView and released in onDestroyView; refreshAlarmData checks it for
     * null, but onDestroyView does not.
     */
    public AlarmLoader alarmLoader;
    /**
     * Kept separately so setCloudVersionVisible can toggle it; it stays null until
     * createControlViews runs, and that method then returns without doing anything.
     */
    public SwitchCloudVersionView cloudVersionView;
    /**
     * Holds the EmptyStateS subscription made in initView; it is disposed in onDestroyView.
     */
    public EventSubscriber deviceSubscription;
    /**
     * Holds the EmptyStateB subscription made in initView; it is disposed in onDestroyView.
     */
    public EventSubscriber eventSubscription;
    /**
     * Bound to the main looper, so the delayed task posted by setLoadingState runs on the UI
     * thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public boolean isRefreshPending = false;
    public boolean isLoaded;
    public Date pendingDate;
    /**
     * Final and true, so the "today and disabled" test in updateAiSummaryView can only pass its
     * else branch.
     */
    public final boolean isAiSummaryEnabled = true;
    public Date cachedDate;


    /**
     * Built lazily by confirmDelete and then reused for later deletes.
     */
    public ActionDialog selectDialog;
    public EventSubscriber subscription;


    /**
     * 删除完成后恢复界面状态
     */
    public static void restoreAfterDelete(PlaybackCloudFragmentNew fragment) {
        // Re-enables loading and the cloud controls, clears the selected timeline area, hides the
        // bottom delete bar, pauses the cloud mode, reports option 2 to the listener and
        // re-enables the date label.
        fragment.setLoadingState(true);
        fragment.setCloudControlsEnabled(true);
        (fragment.getActivity() instanceof SingleVideoPlayActivity ? (SingleVideoPlayActivity) fragment.getActivity() : null).tr_playback
                .clearSelectedArea();
        fragment.bottomV.setVisibility(View.GONE);
        fragment.playManager.getPlayModeAt(2).setPaused(true);
        fragment.playbackListener.onOptionChanged(2, true);
        fragment.curAlarmMsgDateTv.setEnabled(true);
    }

    /**
     * Returns minutes and seconds below one hour, or hours, minutes and seconds from one hour up.
     * For example, 3725 s gives minutes 62, then hours 1, mins 2 and seconds 3725 - 3600 - 120 =
     * 5, each passed through padZero. 125 s stops at minutes 2, secs 5, with no hour field.
     */
    public static String formatDuration(int seconds, String separator) {
        // Zero or negative input takes a separate path built from three "00" parts and two
        // separators.
        if (seconds <= 0) {
            return androidx.camera.camera2.internal.o00O0O_2.OooO0o("00", separator, "00", separator, "00");
        }
        int minutes = seconds / 60;
        if (minutes < 60) {
            int secs = seconds % 60;
            return padZero(minutes) + separator + padZero(secs);
        }
        int hours = minutes / 60;
        int mins = minutes % 60;
        return padZero(hours) + separator + padZero(mins) + separator + padZero(seconds - hours * 3600 - mins * 60);
    }

    public static String padZero(int value) {
        // Only 0 to 9 go through concatIntToString with "0"; negative values and values of 10 or
        // more are returned as plain digits.
        if (value >= 0 && value < 10) {
            return MiscUtils.concatIntToString(value, "0");
        }
        return String.valueOf(value);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_playback_cloud;
    }

    @Override
    public void refreshControlViews() {
        // Existing control views are destroyed first. The picture, delete and version views are
        // then put back into their normal state.
        PlayControlViews.destroyViews(controlViews);
        for (BasePlayControlView controlView : (List<BasePlayControlView>) controlViews) {
            if (controlView instanceof PictureVideoPlayCloudControlView) {
                controlView.showNormalState();
            }

            if (controlView instanceof DeleteVideoPlayCloudControlView) {
                controlView.showNormalState();
            }

            if (controlView instanceof SwitchCloudVersionView) {
                controlView.showNormalState();
            }
        }
    }

    public void setupRecyclerView() {
        // The adapter is created only on the first call and reused after that. The empty view,
        // listeners and loader are rebuilt on every call.
        alarmMsgRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        CameraInfo cameraInfo = playManager.getCameraInfo();
        if (alarmMsgAdapter == null) {
            alarmMsgAdapter = new PlaybackCloudAlarmMsgAdapter(cameraInfo, playManager);
        }
        View emptyView = getLayoutInflater().inflate(R.layout.empty_view, null);
        TextView emptyViewTipTv = (TextView) emptyView.findViewById(R.id.tv_empty_view_tip);
        emptyViewTipTv.setText(R.string.com_nodata);
        alarmMsgAdapter.setEmptyView(emptyView);
        alarmMsgAdapter.bindToRecyclerView(alarmMsgRecyclerView);
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.color_main));
        swipeRefreshLayout.setOnRefreshListener(new PlaybackCloudCallback(this, 4));
        alarmMsgAdapter.setOnLoadMoreListener(new PlaybackCloudLoadMoreListener(this), alarmMsgRecyclerView);
        alarmMsgAdapter.setOnItemClickListener(new PlaybackAlarmItemClickListener(this, cameraInfo));

        // The loader is keyed by the camera's evt value, device ID and NVR channel ID, so it loads
        // messages for this one camera.
        alarmLoader = new AlarmLoader(cameraInfo.getEvt(), cameraInfo.getDeviceID(), cameraInfo.getNvrChannelId(),
                new PlaybackCloudCallback(this, 1));
        alarmLoader.listener = new HomeDeviceCameraCallback(2, cameraInfo);

        curAlarmMsgDateTv.setOnClickListener(new PlaybackDeleteClickListener(this, 0));
    }


    @Override
    public final void initView(LayoutInflater inflater, PlayControlCallback callback) {
        // Runs before setupRecyclerView so the controls exist before the list and loader are wired
        // up.
        createControlViews((PlaybackSdFragment) callback);
        setupRecyclerView();
        bottomV.setEnabled(true);
        bottomV.findViewById(R.id.v_delete).setEnabled(true);
        bottomV.findViewById(R.id.tv_delete).setEnabled(true);
        // The bar is explicitly enabled together with its delete icon and label, then given its
        // click handler.
        bottomV.setOnClickListener(new PlaybackDeleteClickListener(this, 1));
        // The cloud player (app.playback.PlaybackCloudControlMode) posts EmptyStateS once the day's
        // events are matched, as PlaybackCloudNewBlackFragment reads it.
        Observable availabilityTask = RxBus.getInstance().toObservable(app.EmptyStateS.class);
        EventSubscriber availabilitySubscriber = new EventSubscriber(new PlaybackCloudCallback(this, 0),
                ObjectHelper.ON_ERROR, ObjectHelper.EMPTY_ACTION);
        // The subscriber is kept in deviceSubscription so onDestroyView can dispose it; otherwise
        // it would outlive the view.
        availabilityTask.subscribe(availabilitySubscriber);
        deviceSubscription = availabilitySubscriber;
        // 当前选中的日期
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, playManager.year);
        // playManager.month is 1-based, as LocalDate in createControlViews also uses it, while
        // Calendar.MONTH is 0-based. Month 3 is therefore stored as 2. The time of day stays at
        // the current time.
        calendar.set(Calendar.MONTH, playManager.month - 1);
        calendar.set(Calendar.DAY_OF_MONTH, playManager.day);
        updateDateLabel(calendar.getTime());

        // The same calendar instant drives both the date label and the AI capability query, so the
        // two always refer to the same day.
        Date selectedDate = calendar.getTime();
        DeviceManager.getInstance().getAiCapability(
                playManager.getCameraInfo().getDeviceID(),
                new AiSummaryCallback2(this, selectedDate)
        );

        // A second bus subscription for EmptyStateB is kept in eventSubscription, again so it can
        // be disposed in onDestroyView.
        Observable configTask = RxBus.getInstance().toObservable(EmptyStateB.class);
        EventSubscriber configSubscriber = new EventSubscriber(new PlaybackCloudCallback2(this),
                ObjectHelper.ON_ERROR, ObjectHelper.EMPTY_ACTION);
        configTask.subscribe(configSubscriber);
        eventSubscription = configSubscriber;

        // The delete icon and the card view share one listener class but use different branch
        // codes.
        ivDelete.setOnClickListener(new PlaybackCloudClickListener(this, 0));
        cardView.setOnClickListener(new PlaybackCloudClickListener(this, 1));

    }

    public void createControlViews(PlaybackSdFragment cameraPlaybackFragment) {
        // Device type 3 uses the BABY_MONITOR layout mode; every other type uses NORMAL.
        PlayMode mode = playManager.getCameraInfo().getDevTypeID() == 3 ?
                PlayMode.BABY_MONITOR : PlayMode.NORMAL;

        // The order of these adds sets the left-to-right button order in cloudFeaturesLl:
        // screenshot, record, version switch, picture and delete.
        controlViews = new ArrayList<>();
        controlViews.add(new ScreenShotPlayCloudControlView(getContext(), mode, cameraPlaybackFragment));

        // 创建录像按钮
        controlViews.add(new RecordVideoPlayCloudControlView(getContext(), mode, cameraPlaybackFragment));

        // 切换版本
        cloudVersionView = new SwitchCloudVersionView(getContext(), mode, cameraPlaybackFragment);
        controlViews.add(cloudVersionView);

        controlViews.add(new PictureVideoPlayCloudControlView(getContext(), mode, cameraPlaybackFragment));

        // 删除
        deleteControlView = new DeleteVideoPlayCloudControlView(getContext(), mode, cameraPlaybackFragment);
        controlViews.add(deleteControlView);


        // A playbackTime of 0 hides the version switch. Otherwise the selected day is compared
        // with the day of playbackTime.
        if (((PlaybackCloudControlMode) (playManager.getPlayModeAt(2))).playbackTime == 0) {
            setCloudVersionVisible(false);
        } else {

            // 10位时间戳为秒级别，转化为毫秒级别
            if(String.valueOf(((PlaybackCloudControlMode) (playManager.getPlayModeAt(2))).playbackTime).length()==10){
                ((PlaybackCloudControlMode) (playManager.getPlayModeAt(2))).playbackTime =((PlaybackCloudControlMode) (playManager.getPlayModeAt(2))).playbackTime * 1000L;
            }

            LocalDate currentV1 = new LocalDate(playManager.year, playManager.month, playManager.day);
            FileLogger.logWarn("updateCloudVersion current", currentV1.getYear() + " " + currentV1.getMonthOfYear() + " " + currentV1.getDayOfMonth());

            LocalDate updateDate = new LocalDate(((PlaybackCloudControlMode) (playManager.getPlayModeAt(2))).playbackTime);
            FileLogger.logWarn("updateCloudVersion update", updateDate.getYear() + " " + updateDate.getMonthOfYear() + " " + updateDate.getDayOfMonth());

            FileLogger.logWarn("updateCloudVersion", "equal=" + currentV1.equals(updateDate) + " after=" + currentV1.isAfter(updateDate));
            // Same day shows the switch and a later selected day hides it. An earlier selected day
            // makes no call, so the view keeps whatever visibility it already had.
            if (currentV1.equals(updateDate)) {
                setCloudVersionVisible(true);
            } else if (currentV1.isAfter(updateDate)) {
                setCloudVersionVisible(false);
            }
        }

        // Width 0 with weight 1 makes every control take an equal share of the row.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
                LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
        for (int i = 0; i < controlViews.size(); i++) {
            cloudFeaturesLl.addView((View) controlViews.get(i), params);
        }
    }

    public final void setCloudVersionVisible(boolean visible) {
        if (cloudVersionView == null) {
            return;
        }
        cloudVersionView.setVisibility(visible ? View.VISIBLE : View.GONE);
        // The version is set to 2 on every call, both when showing and when hiding the view.
        cloudVersionView.setVersion(2);

    }

    public final void setCloudControlsEnabled(boolean enabled) {
        // Each control is cast to BasePlayCloudControlView, so every entry in controlViews must be
        // that type.
        for (BasePlayControlView controlView : (List<BasePlayControlView>) controlViews) {
            ((BasePlayCloudControlView) controlView).setUserEnable(enabled);
        }
    }

    /**
     * 确认删除
     */
    public final void confirmDelete() {
        // Cloud type 2 goes through the action dialog. Any other type goes straight to the
        // confirmation dialog.
        if (playManager.getCameraInfo().getCloudType() == 2) {
            if (selectDialog == null) {
                int cloudType = playManager.getCameraInfo().getCloudType();
                // Inside this branch cloudType is already 2, so videoType is always 1 here.
                int videoType = cloudType == 2 ? 1 : 0;
                selectDialog = new ActionDialog(getContext(), videoType,
                        new PlaybackCloudCallback(this, 2));
            }
            selectDialog.show();
            return;
        }

        showDeleteConfirmDialog();
    }


    /**
     * 刷新
     */
    public void refreshAlarmData() {
        // Returns when the fragment is detached or setupRecyclerView has not created the loader
        // yet.
        if (isDetached() || alarmLoader == null) return;
        swipeRefreshLayout.setRefreshing(true);
        PlaybackCloudControlMode mode = (PlaybackCloudControlMode) (playManager.getPlayModeAt(2));
        // Passes 2 for 20-minute segments and 1 otherwise, along with the adapter's current list.
        alarmLoader.refresh(mode.is20MinSegments ? 2 : 1, alarmMsgAdapter.getData());
    }

    /**
     * 显示版本更新提示
     */
    @Override
    public final void switchCloudVersion() {

        final PlaybackCloudControlMode mode = (PlaybackCloudControlMode) (playManager.getPlayModeAt(2));
        String msg = getString(R.string.device_cloud_change_old);

        // The default text is the "change to old" message; a mode without 20-minute segments shows
        // the "change to new" message instead.
        if (!mode.is20MinSegments) {
            msg = getString(R.string.device_cloud_change_new);
        }

        String playConfirmMessage = msg;
        CommonUtils2.createMessageDialog(getContext(), getString(R.string.alert_tips), playConfirmMessage, getString(R.string.com_ok),
                new PlaybackDialogClickListener(this, mode, 0),
                getString(R.string.com_cancel), new DismissDialogListener(16), false).show();
    }

    public final void showDeleteConfirmDialog() {
        CameraInfo cameraInfo = playManager.getCameraInfo();
        // Devices with the UVD feature get the pet-video delete warning. Both cases confirm
        // through the same PlaybackCloudCallback2.
        if (CameraInfoUtils.hasUvdFeature(cameraInfo)) {
            DialogUtils.showFragmentTipDialog(getActivity(),
                    getString(R.string.privacy_policy_kind_tips),
                    getString(R.string.com_pet_video_delete_warning),
                    new PlaybackCloudCallback2(this));
        } else {
            DialogUtils.showFragmentTipDialog(getActivity(),
                    getString(R.string.privacy_policy_kind_tips),
                    getString(R.string.device_cloud_delete_part_desc),
                    new PlaybackCloudCallback2(this));
        }
    }

    public final void setLoadingState(boolean loading) {
        // Enabling is done by a task posted 50 ms later on the main handler. Disabling happens at
        // once: it saves the load-more status and switches off both pull-to-refresh and load-more.
        if (loading) {
            ViewUpdateRunnable task = new ViewUpdateRunnable(this, 4);
            mainHandler.postDelayed(task, 50);
        } else {
            loadMoreStatus = alarmMsgAdapter.getLoadMoreStatus();
            swipeRefreshLayout.setEnabled(false);
            alarmMsgAdapter.setEnableLoadMore(false);
        }
    }

    public final void refreshCloudCard() {
        int isBinCloud = DeviceManager.getInstance().deviceParams.getUploadVideo();
        // If evt or evt2 is above zero, the status banner is hidden and the card is shown only
        // when the service counts as expired. It also needs an upload-video flag other than 1, a
        // device ID missing from AudioNames.audioNames, backPlayEnabled set and cloud service
        // present.
        if (playManager.getCameraInfo().getEvt() > 0
                || (playManager.getCameraInfo().getEvt2() > 0))
        {
            rlCloudStatus.setVisibility(View.GONE);
            // With a cached cloud record, expiry compares the end time with the current time.
            // Without one, any status other than 3 counts as expired.
            boolean isExpired = playManager.hasCloudCache ?
                    playManager.getCameraInfo().getCloudEndTime() < System.currentTimeMillis()
                    : playManager.getCameraInfo().getCloudStatus() != 3;
            if (!isExpired || isBinCloud == 1
                    || AudioNames.audioNames.contains(playManager.getCameraInfo().getDeviceID())
                    || !playManager.backPlayEnabled
                    || !CameraInfoUtils.hasCloudService(playManager.getCameraInfo())) {
                rlCardView.setVisibility(View.GONE);
            } else {
                rlCardView.setVisibility(View.VISIBLE);
            }
        } else {
            // Without evt or evt2, status 3 hides both views. Status 4 shows the expired text, and
            // every other status shows the unopened text.
            if (playManager.getCameraInfo().getCloudStatus() == 3) {
                rlCardView.setVisibility(View.GONE);
                rlCloudStatus.setVisibility(View.GONE);
            } else {
                rlCloudStatus.setVisibility(View.VISIBLE);
                if (playManager.getCameraInfo().getCloudStatus() == 4) {
                    tv_cloud_des.setText(R.string.cloud_service_status_expired);
                } else {
                    tv_cloud_des.setText(R.string.cloud_service_status_unopened);
                }
            }
        }
    }

    public final void loadAiSummary(Date date) {
        // 如果是今天，直接提示
        if (CommonUtils.isSameDay(date.getTime())) {
            if (tvAiSummary != null) {
                tvAiSummary.setText(R.string.com_no_summary_today);
            }
            return;
        }

        // 格式化日期用于查询
        java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        String dateStr = sdf.format(date);

        DeviceManager.getInstance().getAiSummaryDesc(playManager.getCameraInfo().getDeviceID(), dateStr,
                new AiSummaryCallback2(this, date));
    }

    public final void updateAiSummaryView(AiSummary aiSummary, Date selectedDate) {
        // Returns if any of the four views is null, which covers calls made before binding or
        // after the view is gone.
        if (layout_ai_summary == null) {
            return;
        }
        if (layoutAiSummaryDes == null) {
            return;
        }
        if (ivAiSummaryDelete == null) {
            return;
        }
        if (tvAiSummary == null) {
            return;
        }

        // 1. 默认显示逻辑
        if (CommonUtils.isSameDay(selectedDate.getTime()) && !isAiSummaryEnabled) {
            layoutAiSummaryDes.setVisibility(View.GONE);
        } else {
            if (playManager.getCameraInfo() != null) {
                String keyShow = CommonUtils2.prefixWithUserId(playManager.getCameraInfo().getDeviceID() + "ai_summary_show");
                // 未存储或存储为 true 时显示
                boolean isShow = PreferenceStore.defaultStore.getBoolean(keyShow, true);
                if (isShow) {
                    layoutAiSummaryDes.setVisibility(View.VISIBLE);
                }
            }
        }


        // 2. 内容逻辑
        if (aiSummary == null) {
            tvAiSummary.setText(R.string.com_no_summary_today);
            if (playManager.getCameraInfo() != null) {
                String key = CommonUtils2.prefixWithUserId(playManager.getCameraInfo().getDeviceID() + "ai_summary_show");
                layout_ai_summary.setOnClickListener(new AiSummaryToggleListener(this, key, 0));
                layoutAiSummaryDes.setOnClickListener(new PlaybackCloudClickListener(this, 3));
                ivAiSummaryDelete.setOnClickListener(new AiSummaryToggleListener(this, key, 1));

            }
        } else if (CommonUtils.isSameDay(selectedDate.getTime()) || CommonUtils3.isInvalidString(aiSummary.getDesc())) {
            tvAiSummary.setText(R.string.com_no_summary_today);
        } else {
            tvAiSummary.setText(aiSummary.getDesc());
        }
    }

    @Override
    public final int getRecordCount() {
        // Returns 0 until setupRecyclerView has created the adapter.
        if (alarmMsgAdapter == null) return 0;
        return alarmMsgAdapter.getItemCount();
    }

    @Override
    public final void scrollToRecord(VideoTimeRecord record) {
        if (alarmMsgAdapter != null) {
            alarmMsgAdapter.selectNearestRecord(record);
        }
    }

    @Override
    public final void activationCommonView() {
        // After the shared views are activated, the cloud controls are switched back on.
        super.activationCommonView();
        setCloudControlsEnabled(true);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        FileLogger.logError("showContentView", "showContentView = " + playManager.backPlayEnabled);
        return view;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Only acts when this tab is at position 2 in the listener.
        if (playbackListener == null || playbackListener.getCurrentPosition() != 2) {
            return;
        }
        int status = playManager.getCameraInfo().getCloudStatus();
        int evt = playManager.getCameraInfo().getEvt();
        boolean isUploadVideo = DeviceManager.getInstance().deviceParams.getUploadVideo() == 1;
        // Unlike refreshCloudCard, only evt is checked here, not evt2.
        if (evt > 0) {
            rlCloudStatus.setVisibility(View.GONE);
            boolean isExpired;
            if (playManager.hasCloudCache){
                isExpired = playManager.getCameraInfo().getCloudEndTime() < System.currentTimeMillis();
            }else {
                isExpired = playManager.getCameraInfo().getCloudStatus() != 3;
            }
            if (!isExpired || isUploadVideo || AudioNames.audioNames.contains(playManager.getCameraInfo().getDeviceID())
                    || !playManager.backPlayEnabled
                    || !CameraInfoUtils.hasCloudService(playManager.getCameraInfo())) {
                rlCardView.setVisibility(View.GONE);
            } else {
                // When the expired card is shown, the method returns before starting cloud
                // playback.
                rlCardView.setVisibility(View.VISIBLE);
                return;
            }
            // Otherwise it switches to stream 0, loads the day for mode 2 and calls onRecordToggle
            // for mode 2 with false.
            playbackListener.onStreamChanged(0);
            ((SingleVideoPlayActivity)getActivity()).loadPlaybackDay(2);
            playManager.onRecordToggle(2, false);
        } else {
            // Without evt, playback starts only for status 3. Status 4 shows the expired banner
            // and any other status shows the unopened banner.
            if (playManager.getCameraInfo().getCloudStatus() == 3) {
                rlCardView.setVisibility(View.GONE);
                rlCloudStatus.setVisibility(View.GONE);
                playbackListener.onStreamChanged(0);
                ((SingleVideoPlayActivity)getActivity()).loadPlaybackDay(2);
                playManager.onRecordToggle(2, false);
            } else {
                rlCloudStatus.setVisibility(View.VISIBLE);
                if (status == 4) {
                    tv_cloud_des.setText(R.string.cloud_service_status_expired);
                } else {
                    tv_cloud_des.setText(R.string.cloud_service_status_unopened);
                }
            }
        }
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A null rootView means the view is not created yet, so nothing is touched.
        if (rootView == null) {
            return;
        }
        if (isVisibleToUser) {
            com.android.billingclient.api.OooO00o_2.OooO00o();
        }
        // When visible and not paused, the card is refreshed. Playback starts for mode 2 when evt
        // is above zero or the status is 3; this path passes true to onRecordToggle, where
        // onResume passes false.
        if (isVisibleToUser && playManager != null && !paused) {
            refreshCloudCard();
            int status = playManager.getCameraInfo().getCloudStatus();
            if (playManager.getCameraInfo().getEvt() > 0
                    || status == 3) {
                playbackListener.onStreamChanged(0);
                playManager.onRecordToggle(2, true);
            }
        }
    }

    @Override
    public final void closeAlarmList() {
        // nothing
    }

    @OnClick
    public void onCloudClick(View view) {
        Intent intent = new Intent(getActivity(), CloudStatus2Activity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("cameraInfo", playManager.getCameraInfo());
        intent.putExtras(bundle);
        // Request code 41 is the one onActivityResult matches to read the returned cameraInfo.
        startActivityForResult(intent, 41);
    }


    /*云存储页面返回的时候，刷新数据*/
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only cloud status and cloud support are copied from the returned camera into the current
        // one before the card is recomputed.
        if (requestCode == 41 && resultCode == Activity.RESULT_OK && data != null) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                CameraInfo cameraInfo = (CameraInfo) bundle.getSerializable("cameraInfo");
                if (cameraInfo != null) {
                    playManager.getCameraInfo().setCloudStatus(cameraInfo.getCloudStatus());
                    playManager.getCameraInfo().setCloudSupport(cameraInfo.getCloudSupport());
                    // 刷新页面
                    refreshCloudCard();
                }
            }
        }

    }

    public void updateDateLabel(Date date) {
        // The pattern comes from a string resource, so the label format follows the app's
        // localisation.
        SimpleDateFormat dateFormat = new SimpleDateFormat(getString(R.string.com_format_time), Locale.getDefault());
        String dateStr = dateFormat.format(date);
        curAlarmMsgDateTv.setText(dateStr);
    }


    @Override
    public final void onDestroyView() {

        // Both bus subscriptions are disposed before the loader is released and the superclass
        // tears the view down.
        DeviceUtils.dispose(deviceSubscription);
        DeviceUtils.dispose(eventSubscription);

        // alarmLoader is created in setupRecyclerView, which initView runs, so this relies
        // on that setup having happened first.
        alarmLoader.release();
        super.onDestroyView();
    }


    public final void showActionDialog(int type) {
        Context context = getContext();
        // Returns when the fragment has no context, such as after detaching.
        if (context == null) return;
        new MessageDialog(context, new FragmentActionCallback(this,type,9)).show();
    }

    /**
     * 按云端第一个录制文件的时间截取报警消息
     */
    public final List handleMsgs(List alarmMsgList) {
        // The empty result is returned when there are no cloud record files or no messages.
        List<DeviceAlarmMessage> resultMsgList = Collections.EMPTY_LIST;
        ArrayList<VideoTimeRecord> records = playManager.getPlayModeAt(2).getRecordFiles();//得到存在的边界录制信息
        if (records.isEmpty() || alarmMsgList.isEmpty()) {
            return resultMsgList;
        }

        //得到云端录制的第一个文件的时分秒
        List<VideoTimeRecord> tmpFilesRecord = new ArrayList<>(records);
        // Sorting a copy leaves the mode's own record list in its original order; index 0 is then
        // the earliest recording.
        Collections.sort(tmpFilesRecord);  //对该资源中的录制文件从小到大排序
        VideoTimeRecord firstRecord = tmpFilesRecord.get(0);  //第一个录制文件

        com.tencent.mm.opensdk.channel.OooO00o_2.OooOo0o(new StringBuilder("tmp=")
                .append(tmpFilesRecord.get(0).StartHour).append(":")
                .append(tmpFilesRecord.get(0).StartMinute).append(":"), "handleMsgs",
                tmpFilesRecord.get(0).StartSecond);
        //得到云端录制的第一个文件的时分秒
        int tempStartHour = firstRecord.StartHour;
        int tempStartMinute = firstRecord.StartMinute;
        int tempStartSecond = firstRecord.StartSecond;


        //新建一个对象，设置其年月日和第一个录制文件的时分秒一致，本质上就是得到一个虚拟的对象，但是年月日和第一个文件的一致，时分秒也和第一个文件的时分秒一致
        DeviceAlarmMessage deviceAlarmMessage = new DeviceAlarmMessage();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        try {
            // The probe message takes its date from the first message and its time from the first
            // recording. If parsing fails, the probe keeps no create date and is still used in the
            // search.
            Date date = dateFormat.parse(((DeviceAlarmMessage) alarmMsgList.get(0)).getCreateDate());  //传进来的时间戳的第一个
            if (date != null) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                calendar.set(Calendar.HOUR_OF_DAY, tempStartHour);
                calendar.set(Calendar.MINUTE, tempStartMinute);
                calendar.set(Calendar.SECOND, tempStartSecond);
                deviceAlarmMessage.setCreateDate(dateFormat.format(calendar.getTime()));//返回一个虚拟的对象  ，时分秒用的数据文件的时分秒
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // 二分搜索 查找下标位置
        //使用虚拟的这个对象在alarmMsgList中搜索和这个虚拟对象时间戳最近的元素的索引，并且是小于这个虚拟消息记录的消息
        int mid = Collections.binarySearch(alarmMsgList, deviceAlarmMessage, new PresetComparator(23));


        FileLogger.logWarn("handleMsgs1", mid + "");
        // Math.abs turns a hit at index 3 into 3, so the list is cut to items 0 to 2. It turns a
        // miss with insertion point 3, returned as -4, into 4, so the list is cut to items 0 to 3.
        mid = Math.abs(mid);
        // If the index reaches the list size, the whole list is returned.
        if (mid < alarmMsgList.size()) {
            // subList returns a view backed by alarmMsgList, not a copy.
            resultMsgList = alarmMsgList.subList(0, mid);
        } else {
            resultMsgList = alarmMsgList;
        }

        FileLogger.logWarn("handleMsgs2", resultMsgList.size() + "");

        /**
         *查找指定元素在集合中的索引
         * binarySearch(List list,Object key)
         * 参数：
         *
         * list - 要搜索的列表。
         * key - 要搜索的键。
         * 返回：
         *
         * 索引搜索关键字，如果它包含在列表中（第一个元素的索引是0）
         * 如果不在列表中，则为（-（插入点）-1）。 插入点被定义为一个点
         * 在列表中，该点处密钥将被插入到列表中*
         */
        return resultMsgList;
    }
}
