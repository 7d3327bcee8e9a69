/*
 * Shows a camera's cloud events for one day and plays the cloud video behind them. In list mode a
 * pull-to-refresh list holds the day's alarm messages. In playback mode a vertical time ruler
 * takes the list's place: it follows playback time and seeks when the user picks a point on it.
 * The fragment shares its state with the presenter: the calendar, playHour/playMinute/playSecond,
 * the chosen event filter and AI types, and the adapter's selected message, which every share,
 * save and download action reads. onCreateView binds the views and builds the feature buttons;
 * onViewCreated wires listeners, the three bus subscriptions and the ruler, then loads messages
 * and records; onDestroy disposes the subscriptions and the two background jobs.
 */
package com.dormelin.weeye.view.fragment;

import com.fenrofen.base.common.RxBus;
import app.util.CommonUtils2;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.OnClick;

import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.ChimeClickListener;
import com.fenrofen.base.entity.app_bean.SettingItemInfo;
import com.fenrofen.base.view.FlowLayout;
import com.fenrofen.base.view.SwipeLayout;
import com.fenrofen.base.view.pullToRefresh.PullToRefreshBase;
import com.fenrofen.base.view.pullToRefresh.PullToRefreshRecyclerView;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.fenrofen.base.view.recyclerview.loadmore.SimpleLoadMoreView;
import com.fenrofen.base.view.ruler.VerticalRulerView;
import com.fenrofen.base.view.widget.DateSelectorView;
import com.fenrofen.base.view.widget.CalendarDialog;
import com.fenrofen.base.view.widget.playcontrolview.BasePlayControlView;
import com.fenrofen.base.view.widget.playcontrolview.DeleteSdRecordView;
import com.fenrofen.base.view.widget.playcontrolview.DownloadVideoView;
import com.fenrofen.base.view.widget.playcontrolview.EmptyFeatureView;
import com.fenrofen.base.view.widget.playcontrolview.PictureVideoView;
import com.fenrofen.base.view.widget.playcontrolview.PlayBackSdView;
import com.fenrofen.base.view.widget.playcontrolview.RecordVideoView;
import com.fenrofen.base.view.widget.playcontrolview.ScreenshotView;
import com.fenrofen.base.view.widget.playcontrolview.ShareVideoView;
import com.fenrofen.sdk.bean.AiSummary;
import com.fenrofen.sdk.bean.BaseDeviceInfo;
import com.fenrofen.sdk.bean.DeviceAlarmMessage;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.VideoTimeRecord;
import com.dormelin.weeye.view.activity.device.CameraPlayActivity;
import com.dormelin.weeye.view.activity.message.GuidePagerAdapter;
import com.dormelin.weeye.view.activity.message.MessageSearchActivityNew;
import com.dormelin.weeye.view.adapter.ControlPlayBackCloudAdapter;
import com.dormelin.weeye.view.playcontrol.DeleteVideoPlayCloudControlView;
import com.dormelin.weeye.view.playcontrol.SwitchCloudVersionView;
import com.dormelin.weeye.view.pop.ScaleRulePop;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import app.device.DeviceState;
import com.fenrofen.sdk.utils.FenrofenDeviceUtil;
import app.device.CameraInfoUtils;
import com.fenrofen.sdk.utils.Logger;
import app.device.PreferenceStore;

import app.guide.GuideLayoutFactory;
import app.guide.GuideCameraPage;
import app.guide.SwipeTouchInterceptor;
import app.guide.Calendar2Dialog;

import app.zaldavo.PlayVideoControlMode;
import app.zaldavo.CameraPlayPresenter;
import app.zaldavo.EmptyActionCallback;
import app.zaldavo.ErrorConsumer;
import app.zaldavo.PlayerListener;

import app.callback11.DeviceManager;

import io.reactivex.internal.disposables.DisposableHelper;

import io.reactivex.disposables.Disposable;

import app.TextHolderD;
import app.EventBus;
import app.ViewPair;
import com.fenrofen.base.common.RxEvent.RefreshMsgList;

import app.control.view.PlayControlCallback;
import app.control.view.PlayMode;
import app.control.view.PlayControlViews;
import app.control.view.PlayControlClickListener;

import app.playback.ui.ClickDispatcher;

import functions.ObjectHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;

import app.alarm.ui.FilterBounds;
import app.alarm.ui.MessageTypeSelectDialog;

import io.reactivex.Observable;

import subscribers.EventSubscriber;

import org.joda.time.LocalDate;

import app.playback.CloudPlaybackPresenter2;
import app.playback.PlaybackPresenter;

import com.kongzue.dialogx.dialogs.PopTip;

import pulltorefresh.PullMode;

import app.ruler.RulerAdapter;

import schedulers.Schedulers;


import app.text2.MiscUtils;


import app.encoding.StringFormatter;

import app.schedule.TimeSlot;

import app.dispatch2.UiUpdateRunnable;

import com.fenrofen.base.util.AppUtil;
import app.core.DensityUtil;
import app.util.DialogUtils;
import com.fenrofen.base.util.FileUtil;
import app.util.PreferenceUtil;
import app.util.ListEmptyHelper;
import app.util.CommonUtils3;

import app.callback17.ModeStateUpdater;

import app.core.VideoProcessor;

/**
 * 云回看界面，播放控制视图
 */
public class ControlPlayBackCloudFragmentNew extends BaseRecyclerFragmentForCloud<DeviceAlarmMessage>
        implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    /** Seeking on the timeline is allowed. */
    public boolean isSeekEnabled;

    /**
     * Shows the current playback time as HH:mm:ss, or the live-streaming label with a red dot when
     * updateTimeDisplay gets a negative part.
     */
    public TextView timeText;
    /**
     * The day whose events and records are shown. onViewCreated builds it from the presenter's
     * year, month and day and then gives the presenter this same object, so a change made on
     * either side is seen by both.
     */
    public Calendar calendar;
    public TextView cloudEventText;
    public PullToRefreshRecyclerView refreshView;
    public TextView dateTitle;
    /**
     * The feature buttons under the player. initViews fills it; once there are more than seven it
     * is padded with EmptyFeatureView to a whole number of seven-button pages. inflateFeatureRows
     * places the buttons, and updateFeatureVisibility and refreshControlViews walk the list again
     * later.
     */
    public ArrayList featureViews;
    public View callView;
    public ImageView editButton;
    public TextView allCallText;
    public View allCallIndicator;
    public View missedCallIndicator;
    public TextView missedCallText;
    public FlowLayout filterLayout;
    public View guideView;
    public View msgTypeLayout;
    public ConstraintLayout previewLayout;
    public ImageView previewImage;
    public SwipeRefreshLayout swipeRefresh;
    public ConstraintLayout aiSearchLayout;
    public RelativeLayout cloudControlLayout;
    public ImageView switchRulerImage;
    public View rootView2;
    public View timeLayout;
    public VerticalRulerView rulerView;
    /**
     * True while the ruler replaces the event list. updateFeatureVisibility reads it to pick which
     * buttons show, onConfigurationChanged reads it to pick the switch icon, and onResume reads it
     * to decide whether to restart playback.
     */
    public boolean isPlaybackMode;
    public View aiSummaryDesView;
    public ImageView unlockAiSummaryImage;
    public ImageView scaleImage;
    public View aiSummaryLayout;
    public TextView activeButton;
    public TextView aiSummaryText;
    public SwipeLayout aiSummarySwipeLayout;
    public View cloudEntryCard;
    public ImageView aiSummaryDeleteImage;
    public TextView previewText;
    public View allLayout;
    public LinearLayout selectDateLayout;
    /**
     * True between toggleEditMode entering edit mode and exitEditMode leaving it. While it is set,
     * onActivityResult and onViewCreated leave edit mode before they reload the list.
     */
    public boolean isEditing;
    public View aiSummaryContentView;
    public View selectTypeView;
    /**
     * The Rx job that shareVideoFile starts for CSF devices; onDestroy disposes it if it is still
     * running.
     */
    public Disposable shareDisposable;
    /**
     * Receives TextHolderD events from RxBus. It is made in onViewCreated, and any earlier one is
     * disposed first, so repeated view creation keeps a single live subscription.
     */
    public EventSubscriber eventSubscriber;
    public ImageView aiSummaryImage;
    /**
     * Receives RefreshMsgList events from RxBus and is handled by listener action 5. It is
     * replaced and disposed exactly like eventSubscriber.
     */
    public EventSubscriber secondEventSubscriber;
    /**
     * Receives ViewPair events from EventBus. Listener action 8 handles them, and showCloudGuide
     * takes the same ViewPair type.
     */
    public EventSubscriber thirdEventSubscriber;
    public boolean isSummaryShown;
    public ImageView typeScreenImage;
    /**
     * The event-type filter dialog. onMsgTypeSelectClick builds it on first use and keeps it, so
     * the device id and the item lists are set only once.
     */
    public MessageTypeSelectDialog msgTypeFilterPop;
    public CalendarDialog filterView;
    public ImageView deleteImage;
    public Calendar2Dialog playbackDeleteHelper;
    /**
     * The Rx job that convertAndSaveVideo starts; onDestroy disposes it.
     */
    public Disposable downloadDisposable;
    public List videoRecordList;
    public DateSelectorView dateSelectorView;
    public String pendingDeviceId;
    /** The one-click optimisation dialog, built once by FragmentTaskRunnable and shown again after. */
    public android.app.Dialog optimizationDialog;
    /** Its OK button: steps the alarm interval up, or else optimises the SD record duration. */
    public final DialogClickListener optimizationOkListener = new DialogClickListener(1, this);
    public final DialogDismissListener optimizationCancelListener = new DialogDismissListener(0);
    /**
     * Device settings read by updateCloudEntryCard and by optimizeSdRecordDuration. While it is
     * null, the entry card treats the upload flag as 1 and hides, and no duration change is sent.
     */
    public DeviceParams deviceParams;
    public boolean isPlaybackLoaded;
    /**
     * Set by optimizeSdRecordDuration as soon as it finds a shorter duration option, even if the
     * request is not sent afterwards.
     */
    public boolean isDurationOptimized;
    /**
     * Set in onPause. onResume clears it and restarts playback-page work, but only when the player
     * is on position 2.
     */
    public boolean isPausedInBackground;
    /**
     * Controls whether onPlayTimeChanged moves the ruler, updates the time text, scrolls the list
     * and checks for the end of the last record. Each seek path clears it, and onViewCreated sets
     * it when the page opens in playback mode.
     */
    public boolean isRulerSyncEnabled;
    /**
     * The last entry of the latest non-empty list given to setVideoTimeSlots. onPlayTimeChanged
     * stops playback when play time reaches its end.
     */
    public VideoTimeRecord lastVideoTimeRecord;
    /**
     * Makes the ruler colours, the zoom of 100, the bar-move listener and the start position apply
     * only on the first onViewCreated of this instance.
     */
    public boolean isRulerInitialized;
    public ScaleRulePop scaleRulePop;
    /**
     * Adapter row to refresh on resume; -1 means none.
     */
    public int changedItemPosition = -1;
    public boolean isAutoRefreshEnabled = true;
    /**
     * Three separate CloudPlayBackCallback instances kept as fields; onViewCreated makes further
     * fresh ones for the refresh, swipe and ruler listeners.
     */
    public final CloudPlayBackCallback refreshListener = new CloudPlayBackCallback(this);
    public final CloudPlayBackCallback scaleListener = new CloudPlayBackCallback(this);
    public final CloudPlayBackCallback rulerListener = new CloudPlayBackCallback(this);
    public boolean isLoadingMore = false;
    /** Cloud video loading; CameraPlayActivity.resetCloudLoading clears it. */
    public boolean isLoading;
    /** The new-cloud-message hint that CameraPlayActivity.showCloudHint shows or hides. */
    public View cloudHintView;
    /** The live fragment's callback, set by ControlLiveFragment when it adds this fragment. */
    public ControlLiveCallback callback;
    /**
     * Final and set to true in the constructor. showAiSummary reads it together with isCurrentDay.
     */
    public final boolean keepAiSummaryVisible;
    /**
     * The adapter's load-more status, saved when toggleEditMode enters edit mode.
     */
    public int loadMoreStatus;
    /**
     * Runs setRefreshEnabled's delayed re-enable on the main looper.
     */
    public final Handler mainHandler;
    /**
     * Its callback is MessageHandlerCallback(this, 2). Each seek path clears any pending what=4096
     * message and then posts a new one with obj TRUE two seconds later, so at most one such
     * message is queued at a time.
     */
    public final Handler playbackHandler;
    /**
     * Final true; lets onPlayTimeChanged move the ruler when sync is on.
     */
    public final boolean syncRulerTime;
    public final boolean isAutoPlayEnabled;

    /**
     * Sets the final flags and builds both handlers; playbackHandler takes its callback instead of
     * overriding handleMessage.
     */
    public ControlPlayBackCloudFragmentNew() {
        keepAiSummaryVisible = true;
        loadMoreStatus = 0;
        mainHandler = new Handler(Looper.getMainLooper());
        playbackHandler = new Handler(new MessageHandlerCallback(this, 2));
        syncRulerTime = true;
        isAutoPlayEnabled = true;
    }

    /**
     * Opens MessageSearchActivityNew in AI search mode (ai_search_type 1) for the presenter's
     * device, with request code 101. When that activity reports hasModify, onActivityResult
     * reloads the list. The stored preference value read here is not used.
     */
    public static void openAiSearch(ControlPlayBackCloudFragmentNew fragment) {
        DeviceManager.getInstance();
        DeviceManager.getUserInfo();
        PreferenceUtil.ensureInit();
        PreferenceUtil.preferences.getBoolean("SP_AI_SEARCH_FIRST_USE_SHOW", false);
        Bundle bundle = new Bundle();
        bundle.putInt("ai_search_type", 1);
        bundle.putString("deviceID", fragment.presenter.cameraInfo.getDeviceID());
        Intent intent = new Intent(fragment.getActivity(), MessageSearchActivityNew.class);
        intent.putExtras(bundle);
        fragment.startActivityForResult(intent, 101);
    }

    /**
     * Gives the presenter this fragment's calendar object and seeks the mode-2 playback presenter
     * to that day. If getPlayModeAt(2) returns null, only the calendar is shared.
     */
    public static void syncPlaybackDate(ControlPlayBackCloudFragmentNew fragment) {
        fragment.presenter.calendar = fragment.calendar;
        fragment.calendar.get(Calendar.DAY_OF_MONTH);
        CloudPlaybackPresenter2 playbackPresenter = (CloudPlaybackPresenter2) fragment.presenter.getPlayModeAt(2);
        if (playbackPresenter == null) {
            return;
        }
        playbackPresenter.seekToDate(fragment.calendar.getTime());
    }

    /**
     * Builds a 14-digit yyyyMMddHHmmss stamp from the current time, used in saved file names.
     * Locale.CHINA is fixed so the digits do not change with the user's locale.
     */
    public static String createFileTimestamp() {
        return StringFormatter.formatDate(System.currentTimeMillis(),
                new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA));
    }

    /**
     * Runs when the user picks a record. It moves the ruler and the list to the record's start,
     * stores the time through onPlayTimeChanged, and then seeks. It seeks at once when playback
     * has started, and otherwise only when the mode-2 presenter reports that the start time is
     * covered by a record.
     */
    @Override
    public final void onRecordSelected(VideoTimeRecord record) {
        CloudPlaybackPresenter2 playbackPresenter = (CloudPlaybackPresenter2) presenter.getPlayModeAt(2);
        // Without a mode-2 playback presenter nothing changes: not the ruler, not the list, not
        // the player.
        if (playbackPresenter == null) {
            return;
        }
        playerListener.onVideoViewStatus(0);
        int hour = record.StartHour;
        int minute = record.StartMinute;
        int second = record.StartSecond;
        long seconds = com.tencent.mm.opensdk.channel.OooO00o_2.OooO0OO(minute, 60, hour * 3600, second);
        // Ruler positions use the same scale as toStartMillis: seconds into the day times 1000,
        // plus 86400000 (24 × 3600 × 1000).
        rulerView.setCurrentTimeMillis(seconds * 1000L + 86400000L);
        // A copy holding only the start fields; scrollToRecord only needs the start time to find
        // the matching row.
        VideoTimeRecord target = new VideoTimeRecord();
        target.StartSecond = second;
        target.StartHour = hour;
        target.StartMinute = minute;
        scrollToRecord(target);
        // This runs before isRulerSyncEnabled is cleared below, so when sync was on it also sets
        // the time text and can stop playback at the end of the last record.
        onPlayTimeChanged(hour, minute, second);
        // Read before any seek. A seek that is already running takes the first branch whether or
        // not the picked time is covered by a record.
        boolean isActive = presenter.isPlaybackStarted;
        Handler handler = this.playbackHandler;
        if (isActive) {
            int seekHour = target.StartHour;
            int seekMinute = target.StartMinute;
            int seekSecond = target.StartSecond;
            CloudPlaybackPresenter2 player = (CloudPlaybackPresenter2) presenter.getPlayModeAt(2);
            if (player != null) {
                // Shows the cloud controls and preview for position 2. Sync is cleared before
                // seekTo, so play-time callbacks that arrive during the seek do not pull the ruler
                // back.
                updatePlaybackControls(0, 2);
                isRulerSyncEnabled = false;
                playerListener.onVideoViewStatus(0);
                player.seekTo(seekHour, seekMinute, seekSecond);
            }
            // Drops any 4096 message still pending, so a burst of picks leaves one message that
            // fires two seconds after the last pick.
            handler.removeMessages(4096);
            Message message = Message.obtain();
            message.what = 4096;
            message.obj = Boolean.TRUE;
            handler.sendMessageDelayed(message, 2000L);
            return;
        }
        // If playback is not active, a seek happens only when a record covers the chosen time;
        // otherwise the screen's play box is set for mode 2 and the ruler stays unsynced.
        if (playbackPresenter.isTimeAvailable(hour, minute, second)) {
            int seekHour = target.StartHour;
            int seekMinute = target.StartMinute;
            int seekSecond = target.StartSecond;
            CloudPlaybackPresenter2 player = (CloudPlaybackPresenter2) presenter.getPlayModeAt(2);
            if (player != null) {
                updatePlaybackControls(0, 2);
                isRulerSyncEnabled = false;
                playerListener.onVideoViewStatus(0);
                player.seekTo(seekHour, seekMinute, seekSecond);
            }
            // As in the active branch, any earlier pending resume is removed first, so only one
            // resume is queued.
            handler.removeMessages(4096);
            Message message = Message.obtain();
            message.what = 4096;
            message.obj = Boolean.TRUE;
            handler.sendMessageDelayed(message, 2000L);
            return;
        }
        // No record covers the chosen time and playback is idle, so only the option state for mode
        // 2 is changed; no seek is made.
        playerListener.onOptionChanged(2, true);
        isRulerSyncEnabled = false;
    }

    /**
     * Saves the selected event. An image event (see isShowImage) is saved from imageUrl1, or a
     * failure tip is shown when that URL is empty. A video event is saved as type 8 when the
     * device has CSF and as type 7 otherwise. On API 29 and lower the action goes through
     * handleMediaAction, so the storage permission check comes first; above that the save runs
     * directly.
     */
    public final void onDownloadClick() {
        if (isShowImage()) {
            ControlPlayBackCloudAdapter adapter = presenter.playbackAdapter;
            if (adapter != null) {
                DeviceAlarmMessage message = adapter.selectedMessage;
                if (message != null) {
                    if (!TextUtils.isEmpty(message.getImageUrl1())) {
                        if (Build.VERSION.SDK_INT <= 29) {
                            handleMediaAction(3);
                            return;
                        }
                        saveImage(3);
                        return;
                    }
                    // A PopTip with a custom fail layout and a transparent background, so only the
                    // custom layout is seen.
                    PopTip popTip = PopTip.show(getString(R.string.save_fail));
                    popTip.setCustomView(new TypedEventHandler(R.layout.layout_dialogx_poptip_fail, 1));
                    popTip.showLong();
                    popTip.setBackgroundColor(getResources().getColor(R.color.transparent));
                    return;
                }
            }
        } else {
            CameraPlayPresenter cameraPresenter = presenter;
            if (cameraPresenter.cameraInfo != null) {
                ControlPlayBackCloudAdapter adapter = cameraPresenter.playbackAdapter;
                if (adapter != null) {
                    DeviceAlarmMessage message = adapter.selectedMessage;
                    if (message != null) {
                        String eventTime = message.getEventTime();
                        CameraPlayPresenter current = presenter;
                        // Only logs the local path that downloadVideo will compute in the same
                        // way: the transcoded path when needCache is set, the plain video path
                        // otherwise.
                        Logger.d("downloadVideo2Gallery",
                                current.needCache
                                        ? VideoProcessor.getTranscodedFilePath(current.cameraInfo.getSnNum(), eventTime,
                                                CameraInfoUtils.hasCsf(presenter.cameraInfo))
                                        : VideoProcessor.getVideoFilePath(current.cameraInfo.getSnNum(), eventTime,
                                                CameraInfoUtils.hasCsf(presenter.cameraInfo)));
                        if (CameraInfoUtils.hasCsf(presenter.cameraInfo)) {
                            if (Build.VERSION.SDK_INT <= 29) {
                                handleMediaAction(8);
                                return;
                            }
                            downloadVideo(8);
                            return;
                        }
                        if (Build.VERSION.SDK_INT <= 29) {
                            handleMediaAction(7);
                            return;
                        }
                        downloadVideo(7);
                    }
                }
            }
        }
    }

    /**
     * Clears the error state of the empty view and reloads, so the retry starts from the plain
     * empty view and not the error one.
     */
    public final void onRetryClick() {
        ListEmptyHelper helper = this.adapter2;
        if (helper != null) {
            helper.setEmptyText(false, helper.emptyText, helper.emptyIcon);
        }
        onRefresh();
    }

    /**
     * Shows the recording views first and then tells the presenter to record on position 2.
     */
    @Override
    public final void startRecordVideo() {
        playerListener.showRecordView(true);
        playerListener.showPlayRecordView(2, true, true);
        presenter.startRecordVideo(2);
    }

    @Override
    public final void onScreenshotClick() {
        presenter.takeScreenshot(2);
    }

    @Override
    public final void deleteSdRecord() {
        // Asks for confirmation; PlayBackCloudActionListener action 1 runs when the dialog is
        // confirmed.
        DialogUtils.showConfirmDialog(getActivity(), getString(R.string.privacy_policy_kind_tips),
                getString(R.string.playback_delete_tips), new PlayBackCloudActionListener(this, 1));
    }

    /**
     * Ends cloud playback. Any recording is stopped first, but only in playback mode. Then the
     * speed is reset to 2 on the mode-2 presenter, play on position 2 is stopped, and the alarm
     * shown on the player is cleared with null.
     */
    public final void stopPlayback() {
        if (isPlaybackMode && isRecording()) {
            showRecordView(false, false);
            playerListener.showRecordView(false);
            presenter.stopRecordVideo(2);
        }
        CloudPlaybackPresenter2 player = (CloudPlaybackPresenter2) presenter.getPlayModeAt(2);
        if (player != null) {
            player.setSpeed(2);
        }
        PlayerListener controller = playerListener;
        if (controller != null) {
            controller.stopPlay(2);
            playerListener.onAlarmReceived(null);
        }
    }

    /**
     * ai总结
     */
    public final void showAiSummary(AiSummary summary, boolean isCurrentDay) {
        // Nothing is shown unless the summary layout, its description view and its delete icon are
        // all bound. The description is made visible only when the per-user key for this device
        // (default true) is still set.
        if (aiSummaryLayout != null) {
            View desView = this.aiSummaryDesView;
            if (desView != null && aiSummaryDeleteImage != null) {
                if (isCurrentDay && !keepAiSummaryVisible) {
                    desView.setVisibility(View.GONE);
                } else if (presenter.cameraInfo != null) {
                    String showKey = CommonUtils2.prefixWithUserId(presenter.cameraInfo.getDeviceID() + "ai_summary_show");
                    if (PreferenceStore.PasswordKeyHasher.readFlag(showKey, true)) {
                        this.aiSummaryDesView.setVisibility(View.VISIBLE);
                    }
                }
                // A null summary shows the no-summary text and wires the swipe, tap and delete
                // listeners with the same per-user key. Those listeners are set only when
                // cameraInfo is present.
                if (summary == null) {
                    aiSummaryText.setText(R.string.com_no_summary_today);
                    if (presenter.cameraInfo != null) {
                        String showKey = CommonUtils2.prefixWithUserId(presenter.cameraInfo.getDeviceID() + "ai_summary_show");
                        this.aiSummarySwipeLayout.setClickListener(new PlayBackCallback(this, showKey));
                        SwipeLayout swipeLayout = this.aiSummarySwipeLayout;
                        swipeLayout.swipeEnabled = true;
                        swipeLayout.setTag("layoutAiSummarySwipeLayout");
                        aiSummaryLayout.setOnClickListener(new PlayBackCloudClickListener(this, showKey, 0));
                        aiSummaryContentView.setOnClickListener(new PlayBackActionClickListener(this, 4));
                        aiSummaryDeleteImage.setOnClickListener(new PlayBackCloudClickListener(this, showKey, 1));
                        return;
                    }
                } else {
                    // A description is shown only for a past day and only when it is not blank;
                    // today and a blank text both fall back to the no-summary text.
                    if (!isCurrentDay && !app.util.CommonUtils.isBlank(summary.getDesc())) {
                        aiSummaryText.setText(summary.getDesc());
                        return;
                    }
                    aiSummaryText.setText(R.string.com_no_summary_today);
                }
            }
        }
    }

    @Override
    public final RecyclerView getRecyclerView() {
        // Sets up the list: a vertical LinearLayoutManager and no item animator, so row changes
        // apply without animation. It also adds a touch listener and a global layout listener
        // (RecyclerLayoutGuideListener) that runs after each layout pass of this RecyclerView.
        RecyclerView recyclerView = refreshView.getRefreshableView();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(null);
        recyclerView.setOnTouchListener(new FragmentTouchListener(1, this));
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new RecyclerLayoutGuideListener(this, recyclerView, 0));
        return recyclerView;
    }

    @Override
    public final void activationCommonView() {
        // Refreshes every feature button against the current camera info; onResume calls this
        // while the common layout is visible and the page is not in playback mode.
        Logger.i("tag", "ControlPlayBackCloudFragmentNew activationCommonView");
        ArrayList views = featureViews;
        PlayControlViews.refreshViews(presenter.cameraInfo, views);
    }

    @Override
    public final void initViewPager() {
        // Pages the feature rows built by inflateFeatureRows; IndicatorPageListener follows page
        // changes for the dots that initIndicators creates.
        GuidePagerAdapter adapter = new GuidePagerAdapter(this, 4);
        ViewPager pager = (ViewPager) rootView2.findViewById(R.id.vp_playback);
        pager.setAdapter(adapter);
        pager.addOnPageChangeListener(new IndicatorPageListener(this, 2));
    }

    @Override
    public final void setAlarmTimeSlots(ArrayList list) {
        if (list != null && list.size() > 0) {
            ArrayList<TimeSlot> alarmTimeSlots = new ArrayList<>();
            for (VideoTimeRecord record : (ArrayList<VideoTimeRecord>) list) {
                // Every slot is built with the 86400000 base so it lines up with the positions
                // given by toStartMillis and toEndMillis.
                TimeSlot timeSlot = new TimeSlot(86400000, toStartMillis(record), toEndMillis(record));
                // index carries the record type, and hourValues and itemValues carry the record's
                // event and AI lists, so the ruler can show per-slot detail.
                timeSlot.index = record.recordType;
                timeSlot.hourValues = record.eventList;
                timeSlot.itemValues = record.aiList;
                alarmTimeSlots.add(timeSlot);
            }
            rulerView.setAlarmTimeSlot(alarmTimeSlots);
            return;
        }
        rulerView.setAlarmTimeSlot(new ArrayList<>());
    }

    @Override
    public final long toStartMillis(VideoTimeRecord record) {
        int hourSeconds = record.StartHour * 3600;
        return (record.StartMinute * 60 + hourSeconds + record.StartSecond) * 1000L + 86400000L;
    }

    @Override
    public final long toEndMillis(VideoTimeRecord record) {
        int hourSeconds = record.EndHour * 3600;
        return (record.EndMinute * 60 + hourSeconds + record.EndSecond) * 1000L + 86400000L;
    }

    @Override
    public final void initViews(LayoutInflater inflater, PlayControlCallback featureClickCallback) {
        if (presenter.extendedMode) {
            allLayout.setBackgroundColor(getResources().getColor(R.color.dark));
            ((ImageView) rootView2.findViewById(R.id.iv_type_screen))
                    .setImageResource(R.drawable.ic_camera_playback_event_select_d);
            switchRulerImage.setImageResource(R.drawable.ic_camera_playback_event_switch_ruler2_d);
            cloudEventText.setTextColor(getResources().getColor(R.color.white));
            aiSummaryImage.setImageResource(R.mipmap.ic_ai_summary2_white);
            dateTitle.setTextColor(getResources().getColor(R.color.color_white_alpha_60));
            timeLayout.setBackgroundResource(R.drawable.bg_btn_white10_radius16);
            timeText.setTextColor(getResources().getColor(R.color.font_new_dark_2));
            timeText.setBackgroundResource(R.drawable.bg_white_radius10);
        }
        featureViews = new ArrayList<>();
        ArrayList downloadList = featureViews;
        PlayMode featureSize = PlayMode.NORMAL_SMALL;
        DownloadVideoView videoView = new DownloadVideoView(getContext(), "TYPE_CLOUD_VIDEO_DOWNLOAD",
                featureSize, featureClickCallback);
        videoView.tvPlayControl.setText(videoView.getContext().getString(R.string.cloud_service_video_download));
        ColorStateList buttonColor = CommonUtils2.getThemeColorState(5, videoView.getContext());
        int buttonColorId;
        // When pageCount is 1, the dark icon and theme colour 1 replace the defaults for this
        // button, and the share button below does the same.
        if (CommonUtils2.pageCount == 1) {
            buttonColor = CommonUtils2.getThemeColorState(1, videoView.getContext());
            buttonColorId = R.drawable.btn_download_small_dark;
        } else {
            buttonColorId = R.drawable.btn_download_video_small;
        }
        videoView.tvPlayControl.setTextColor(buttonColor);
        Resources resources = videoView.getContext().getResources();
        Drawable downloadTopIcon = resources.getDrawable(buttonColorId, null);
        videoView.tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, downloadTopIcon, null, null);
        videoView.tvPlayControl.setEnabled(true);
        // Download and share get their own click dispatchers (29 and 25) on the text view; the
        // other four buttons handle clicks through featureClickCallback.
        videoView.tvPlayControl.setOnClickListener(new ClickDispatcher(videoView, 29));
        downloadList.add(videoView);
        ArrayList shareList = featureViews;
        ShareVideoView shareView = new ShareVideoView(getContext(), "TYPE_CLOUD_VIDEO_SHARE", featureSize,
                featureClickCallback);
        shareView.tvPlayControl.setText(shareView.getContext().getString(R.string.msg_share));
        ColorStateList shareColor = CommonUtils2.getThemeColorState(5, shareView.getContext());
        int shareIconId;
        if (CommonUtils2.pageCount == 1) {
            shareColor = CommonUtils2.getThemeColorState(1, shareView.getContext());
            shareIconId = R.drawable.btn_share_video_small_dark;
        } else {
            shareIconId = R.drawable.btn_share_video_small;
        }
        shareView.tvPlayControl.setTextColor(shareColor);
        Drawable shareTopIcon = shareView.getContext().getResources().getDrawable(shareIconId, null);
        shareView.tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, shareTopIcon, null, null);
        shareView.tvPlayControl.setEnabled(true);
        shareView.tvPlayControl.setOnClickListener(new PlayControlClickListener(shareView, 25));
        shareList.add(shareView);
        featureViews.add(new ScreenshotView(getContext(), featureSize, featureClickCallback));
        featureViews.add(new RecordVideoView(getContext(), featureSize, featureClickCallback));
        featureViews.add(new DeleteSdRecordView(getContext(), featureSize, featureClickCallback));
        featureViews.add(new PictureVideoView(getContext(), featureSize, featureClickCallback));
        // getPlayModeAt(2) must return a presenter here: its playbackTime is read with no null
        // check.
        CloudPlaybackPresenter2 cloudPlayer = (CloudPlaybackPresenter2) presenter.getPlayModeAt(2);
        long playbackTime = cloudPlayer.playbackTime;
        if (playbackTime != 0L) {
            // 10 位时间戳为秒，转换为毫秒
            if (String.valueOf(playbackTime).length() == 10) {
                cloudPlayer.playbackTime *= 1000L;
            }
            PlayVideoControlMode basePresenter = presenter;
            // Compares the presenter's day with the day of playbackTime, but the result is only
            // logged; no branch acts on it.
            LocalDate currentDate = new LocalDate(basePresenter.year, basePresenter.month, basePresenter.day);
            Logger.d("updateCloudVersion current",
                    currentDate.getYear() + " " + currentDate.getMonthOfYear() + " " + currentDate.getDayOfMonth());
            LocalDate updateDate = new LocalDate(cloudPlayer.playbackTime);
            Logger.d("updateCloudVersion update",
                    updateDate.getYear() + " " + updateDate.getMonthOfYear() + " " + updateDate.getDayOfMonth());
            Logger.d("updateCloudVersion",
                    "equal=" + currentDate.equals(updateDate) + " after=" + currentDate.isAfter(updateDate));
            if (!currentDate.equals(updateDate)) {
                currentDate.isAfter(updateDate);
            }
        }
        int i = 0;
        new LinearLayout.LayoutParams(0, -1, 1.0F);
        recordList = new ArrayList<>();
        ArrayList views = featureViews;
        if (views != null && views.size() != 0) {
            Logger.d("wwk", "initCloudFeatureViews featuresViews size = " + featureViews.size());
            // 每页 7 个，不足一页时补空位
            int emptyCount = featureViews.size() % 7 != 0 && featureViews.size() > 7 ? 7 - featureViews.size() % 7 : 0;
            for (; i < emptyCount; i++) {
                featureViews.add(new EmptyFeatureView(getContext(), featureSize, featureClickCallback));
            }
            inflateFeatureRows(inflater);
        }
        // One dot per page; initIndicators draws none when there is only one page.
        initIndicators(recordList.size());
        initViewPager();
    }

    @Override
    public final void inflateFeatureRows(LayoutInflater inflater) {
        int pages = (int) Math.ceil(featureViews.size() / 7.0);
        int i = 0;
        for (int page = 0; page < pages; page++) {
            ArrayList pageViews = recordList;
            pageViews.add(inflater.inflate(R.layout.item_pair_control_feature, null));
        }
        for (; i < featureViews.size(); i++) {
            int currentPage = i / 7;
            if (currentPage < recordList.size()) {
                ViewGroup featuresLayout = (LinearLayout) ((View) recordList.get(currentPage))
                        .findViewById(R.id.ll_common_features);
                View featureView = (BasePlayControlView) featureViews.get(i);
                ViewGroup parent = (LinearLayout) featureView.getParent();
                // A View can have only one parent. A button kept from an earlier build is detached
                // here by clearing its old row before it is added again.
                if (parent != null) {
                    parent.removeAllViews();
                }
                // Full-size params with weight 1, so the buttons on a row share its width equally.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -1);
                params.gravity = Gravity.CENTER;
                params.weight = 1.0F;
                featureView.setLayoutParams(params);
                featuresLayout.addView(featureView);
            }
        }
        updateFeatureVisibility();
        Logger.d("wwk", "initFeaturesPage featuresPage = " + pages);
    }

    @Override
    public final void refreshControlViews() {
        PlayControlViews.destroyViews(featureViews);
        for (BasePlayControlView featureView : (ArrayList<BasePlayControlView>) featureViews) {
            if (featureView instanceof PictureVideoView) {
                featureView.showNormalState();
            }
            if (featureView instanceof DeleteVideoPlayCloudControlView) {
                featureView.showNormalState();
            }
            if (featureView instanceof SwitchCloudVersionView) {
                featureView.showNormalState();
            }
            if (featureView instanceof PlayBackSdView) {
                ((PlayBackSdView) featureView).showNormalState();
            }
        }
    }

    @Override
    public final void showScaleRule() {
        if (!scaleRulePop.isShowing()) {
            if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
                scaleRulePop.showAtLocation(scaleImage, Gravity.BOTTOM | Gravity.LEFT,
                        AppUtil.dp2px(getContext(), 40.0F), AppUtil.dp2px(getContext(), 58.0F));
            } else {
                scaleRulePop.showAtLocation(scaleImage, Gravity.BOTTOM | Gravity.RIGHT,
                        AppUtil.dp2px(getContext(), 40.0F), AppUtil.dp2px(getContext(), 58.0F));
            }
        }
        scaleRulePop.setProgressFromValue(rulerView.getZoom());
    }

    @Override
    public final void clearTimeSlots() {
        rulerView.setVideoTimeSlot(new ArrayList<>());
        rulerView.setAlarmTimeSlot(new ArrayList<>());
    }

    @Override
    public final void suspendTimeUpdate() {
        Handler handler = this.playbackHandler;
        if (handler == null) {
            return;
        }
        isRulerSyncEnabled = false;
        handler.removeMessages(4096);
        Message message = Message.obtain();
        message.what = 4096;
        message.obj = Boolean.TRUE;
        handler.sendMessageDelayed(message, 2000L);
    }

    @Override
    public final void applyScrollOffset(int offset) {
        int controlHeight = getResources().getDimensionPixelSize(R.dimen.camera_control_height);
        layout: {
            if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
                int halfHeight = -controlHeight / 2;
                if (offset >= halfHeight) {
                    if (offset >= -1) {
                        cloudControlLayout.setAlpha(1.0F);
                        cloudControlLayout.setVisibility(View.VISIBLE);
                        ViewGroup.LayoutParams layoutParams = cloudControlLayout.getLayoutParams();
                        layoutParams.height = controlHeight;
                        cloudControlLayout.setLayoutParams(layoutParams);
                        cloudControlLayout.setTranslationY(0.0F);
                        layoutDivider.setVisibility(View.VISIBLE);
                        break layout;
                    }
                    if (offset > halfHeight) {
                        int visibleHeight = controlHeight + offset;
                        cloudControlLayout.setAlpha((float) visibleHeight / controlHeight - 0.5F);
                        cloudControlLayout.setVisibility(View.VISIBLE);
                        ViewGroup.LayoutParams layoutParams = cloudControlLayout.getLayoutParams();
                        layoutParams.height = visibleHeight;
                        cloudControlLayout.setLayoutParams(layoutParams);
                        cloudControlLayout.setTranslationY(offset);
                        layoutDivider.setVisibility(View.GONE);
                    }
                    break layout;
                }
            }
            cloudControlLayout.setAlpha(1.0F);
            cloudControlLayout.setVisibility(View.GONE);
            ViewGroup.LayoutParams layoutParams = cloudControlLayout.getLayoutParams();
            layoutParams.height = controlHeight;
            cloudControlLayout.setLayoutParams(layoutParams);
            cloudControlLayout.setTranslationY(0.0F);
            layoutDivider.setVisibility(View.VISIBLE);
        }
        // At offset 0 the summary is one ellipsized line; any scroll away from the top allows up
        // to 10 lines.
        if (offset == 0) {
            aiSummaryText.setMaxLines(1);
            aiSummaryText.setEllipsize(TextUtils.TruncateAt.END);
            return;
        }
        aiSummaryText.setMaxLines(10);
    }

    @Override
    public final String getEmptyText() {
        return getString(R.string.com_no_event_data);
    }

    @Override
    public final Drawable getErrorDrawable() {
        return getResources().getDrawable(R.drawable.ic_no_event_data);
    }

    @Override
    public final BaseQuickAdapter createAdapter() {
        // Uses the presenter's adapter, so the base list and the presenter share one data set and
        // one selection.
        return presenter.playbackAdapter;
    }

    /**
     * Runs a media action only when the storage permission check passes; without permission
     * nothing happens here. Types 1–2 share the image, 3–4 save it, 5–6 share the video and 7–8
     * download it; any other value does nothing.
     */
    public final void handleMediaAction(int type) {
        if (FileUtil.checkStoragePermission(getActivity())) {
            if (type != 1 && type != 2) {
                if (type == 3 || type == 4) {
                    saveImage(type);
                    return;
                }
                if (type == 5 || type == 6) {
                    shareVideo(type);
                    return;
                }
                if (type == 7 || type == 8) {
                    downloadVideo(type);
                    return;
                }
            } else {
                shareImage(type);
            }
        }
    }

    public final void updateFeatureVisibility() {
        // Share and download show only in list mode; screenshot and record show only in playback
        // mode. Other button types keep their current visibility.
        Iterator iterator = featureViews.iterator();
        while (iterator.hasNext()) {
            View featureView = (BasePlayControlView) iterator.next();
            boolean isShareView = featureView instanceof ShareVideoView;
            int visibility = View.VISIBLE;
            if (isShareView) {
                featureView.setVisibility(isPlaybackMode ? View.GONE : View.VISIBLE);
            }
            if (featureView instanceof DownloadVideoView) {
                featureView.setVisibility(isPlaybackMode ? View.GONE : View.VISIBLE);
            }
            if (featureView instanceof ScreenshotView) {
                featureView.setVisibility(isPlaybackMode ? View.VISIBLE : View.GONE);
            }
            if (featureView instanceof RecordVideoView) {
                if (!isPlaybackMode) {
                    visibility = View.GONE;
                }
                featureView.setVisibility(visibility);
            }
        }
    }

    @Override
    public final void initAdapterConfig() {
        BaseQuickAdapter baseQuickAdapter = presenter.playbackAdapter;
        baseQuickAdapter.setRecyclerView(refreshView.getRefreshableView());
        baseQuickAdapter.setLoadMoreView(new SimpleLoadMoreView());
        baseQuickAdapter.setOnLoadMoreListener(new LoadMoreRequester(this), refreshView.getRefreshableView());
    }

    /**
     * Runs the o00_2 source (type 5) on the IO scheduler and sends its result to the main thread.
     * Listener actions 6 and 7 handle success and error, and the disposable is kept for onDestroy.
     */
    public final void convertAndSaveVideo(String videoPath, String eventTime, String snNum) {
        androidx.camera.camera2.internal.o00_2 source = new androidx.camera.camera2.internal.o00_2(this, eventTime,
                videoPath, snNum, 5);
        downloadDisposable = Observable.create(source).subscribeOn(Schedulers.IO)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PlayBackCloudActionListener(this, 6), new PlayBackCloudActionListener(this, 7));
    }

    public final void toggleEditMode(boolean needTip) {
        // Does nothing while a refresh is running, so edit mode never starts during a reload.
        // Entering edit mode saves the load-more status, turns off refresh and load more, flags
        // every message with 1 and hides the edit button. Leaving goes through exitEditMode.
        if (!swipeRefresh.isRefreshing()) {
            if (!isEditing) {
                loadMoreStatus = presenter.playbackAdapter.getLoadMoreStatus();
                setRefreshEnabled(false);
                setLoadMoreEnabled(1);
                presenter.playbackAdapter.setDelMsgFlagForAll(1);
                isEditing = true;
                editButton.setVisibility(View.GONE);
            } else {
                exitEditMode(needTip);
            }
            Rect rect = new Rect();
            if (isEditing) {
                getString(R.string.msg_alarm_detail_unselect_all);
            }
            if (isEditing) {
                getString(R.string.com_edit);
            }
            rect.width();
            rect.width();
            DensityUtil.dpToPx(52, getActivity());
            if (isEditing) {
                DensityUtil.dpToPx(28, getActivity());
            }
        }
    }

    public final void saveVideoToLocal(String localFilePath, String eventTime, String snNum) {
        // Copies the video into downloadDir/deviceId as pp_<stamp>.mp4, creating the folder when
        // missing. It then adds the source file to the gallery under the name serial number +
        // event time and shows the success tip.
        String deviceId = presenter.cameraInfo.getDeviceID();
        String downloadDir = FileUtil.getInstance().getDownloadDir();
        String dirPath = MiscUtils.concat(downloadDir, deviceId);
        File dir = new File(dirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        FileUtil.copyFile(localFilePath, downloadDir + deviceId + "/pp_" + createFileTimestamp() + ".mp4");
        Uri uri = Uri.parse("file://" + localFilePath);
        FileUtil.saveToGallery(getActivity(), true, uri, snNum + eventTime);
        PopTip popTip = PopTip.show(getString(R.string.toast_download_success));
        popTip.setCustomView(new TypedEventHandler(R.layout.layout_dialogx_poptip_success, 28));
        popTip.showLong();
        popTip.setBackgroundColor(getResources().getColor(R.color.transparent));
    }

    public final void loadDaySummary(Calendar day) {
        // The today check reads this.calendar, while the request uses day. For today only the
        // no-summary text is set and no request is made. Other days ask DeviceManager for the
        // summary of the yyyyMMdd date, and AiSummaryCallback receives it.
        if (AppUtil.isToday(calendar.getTime().getTime())) {
            TextView summaryText = this.aiSummaryText;
            if (summaryText != null) {
                summaryText.setText(R.string.com_no_summary_today);
            }
            return;
        }
        String date = new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(day.getTime());
        DeviceManager.getInstance().getAiSummaryDesc(presenter.cameraInfo.getDeviceID(), date,
                new AiSummaryCallback(this, day));
    }

    public final void setRefreshEnabled(boolean enable) {
        // Enabling is delayed 50ms through runnable 9 on the main looper. Disabling is immediate
        // and turns off both swipe refresh and load more.
        if (enable) {
            ViewUpdateRunnable runnable = new ViewUpdateRunnable(this, 9);
            mainHandler.postDelayed(runnable, 50L);
            return;
        }
        swipeRefresh.setEnabled(false);
        adapter2.adapter.setEnableLoadMore(false);
    }

    /**
     * Copies the selected event's imageUrl1 into downloadDir/deviceId as pp_<stamp>.jpg, adds it
     * to the gallery under serial number + create date, and shows the success tip. Only type 3
     * acts; type 4 reaches this method and returns without saving.
     */
    public final void saveImage(int type) {
        CameraPlayPresenter cameraPresenter = presenter;
        if (cameraPresenter.cameraInfo != null) {
            ControlPlayBackCloudAdapter adapter = cameraPresenter.playbackAdapter;
            if (adapter != null) {
                DeviceAlarmMessage message = adapter.selectedMessage;
                if (message != null) {
                    String createDate = message.getCreateDate();
                    String snNum = presenter.cameraInfo.getSnNum();
                    if (type == 3) {
                        String imageUrl = presenter.playbackAdapter.selectedMessage.getImageUrl1();
                        Logger.d("downloadImage2Gallery", imageUrl);
                        String deviceId = presenter.cameraInfo.getDeviceID();
                        String downloadDir = FileUtil.getInstance().getDownloadDir();
                        String dirPath = MiscUtils.concat(downloadDir, deviceId);
                        File dir = new File(dirPath);
                        if (!dir.exists()) {
                            dir.mkdirs();
                        }
                        FileUtil.copyFile(imageUrl, downloadDir + deviceId + "/pp_" + createFileTimestamp() + ".jpg");
                        Uri uri = Uri.parse("file://" + imageUrl);
                        FileUtil.saveToGallery(getActivity(), false, uri, snNum + createDate);
                        PopTip popTip = PopTip.show(getString(R.string.toast_download_success));
                        popTip.setCustomView(new TypedEventHandler(R.layout.layout_dialogx_poptip_success, 25));
                        popTip.showLong();
                        popTip.setBackgroundColor(getResources().getColor(R.color.transparent));
                    }
                }
            }
        }
    }

    /**
     * Loads the next page of alarms with refreshAlarmList(true) and shows the spinner. Without a
     * network it shows the error text with the error icon and finishes loading instead. A detached
     * fragment or a null context does nothing.
     */
    public final void loadMore() {
        if (!isDetached()) {
            Context context = getContext();
            if (context != null) {
                if (AppUtil.isNetworkAvailable(context)) {
                    swipeRefresh.setRefreshing(true);
                    presenter.refreshAlarmList(true);
                    return;
                }
                String errorText = getString(R.string.toast_network_error);
                ListEmptyHelper helper = this.adapter2;
                if (helper != null) {
                    helper.setLoading(false);
                    helper.setEmptyText(true, errorText, helper.errorIcon);
                    onLoadFinished();
                }
            }
        }
    }

    /**
     * Shares the selected video for type 5. A non-empty local path is shared directly. An empty
     * one shows a progress dialog and starts cloud playback, with a PlayBackCallback that carries
     * the event time. needCache picks between the transcoded path and the plain path.
     */
    public final void shareVideo(int type) {
        CameraPlayPresenter cameraPresenter = presenter;
        if (cameraPresenter.cameraInfo != null) {
            ControlPlayBackCloudAdapter adapter = cameraPresenter.playbackAdapter;
            if (adapter != null) {
                DeviceAlarmMessage message = adapter.selectedMessage;
                if (message != null) {
                    String eventTime = message.getEventTime();
                    CameraPlayPresenter current = presenter;
                    String localPath;
                    if (current.needCache) {
                        localPath = VideoProcessor.getTranscodedFilePath(current.cameraInfo.getSnNum(), eventTime,
                                CameraInfoUtils.hasCsf(presenter.cameraInfo));
                    } else {
                        localPath = VideoProcessor.getVideoFilePath(current.cameraInfo.getSnNum(), eventTime,
                                CameraInfoUtils.hasCsf(presenter.cameraInfo));
                    }
                    if (type == 5) {
                        if (!TextUtils.isEmpty(localPath)) {
                            shareVideoFile(localPath, eventTime);
                            return;
                        }
                        startProgressDialog();
                        ((CloudPlaybackPresenter2) presenter.getPlayModeAt(2)).startPlayback(new PlayBackCallback(this, eventTime));
                    }
                }
            }
        }
    }

    /**
     * Shares imageUrl1 as a file for type 1 only; other types and a missing selection do nothing.
     */
    public final void shareImage(int type) {
        ControlPlayBackCloudAdapter adapter = presenter.playbackAdapter;
        if (adapter != null) {
            DeviceAlarmMessage message = adapter.selectedMessage;
            if (message != null && type == 1) {
                String imageUrl = message.getImageUrl1();
                Logger.d("shareImage", imageUrl);
                AppUtil.shareImage(getActivity(), new File(imageUrl));
            }
        }
    }

    /**
     * Rebuilds the filter tag row from the presenter's filter state. The filter icon and AI search
     * are hidden when there are no types at all, or exactly one event plus AI type in total. Then
     * up to three kinds of tags are added: the selected event filter, one per selected AI type,
     * and the custom tag.
     */
    public final void refreshFilterTags() {
        if (selectTypeView == null) {
            selectTypeView = getView().findViewById(R.id.iv_select_type);
        }
        CameraPlayPresenter cameraPresenter = presenter;
        cameraPresenter.loadAiResults();
        if (cameraPresenter.aiResults.size() == 0 && presenter.getDetectedObjects().size() == 0) {
            selectTypeView.setVisibility(View.GONE);
            aiSearchLayout.setVisibility(View.GONE);
        }
        CameraPlayPresenter current = presenter;
        current.loadAiResults();
        int aiTypeCount = current.aiResults.size();
        if (presenter.getDetectedObjects().size() + aiTypeCount == 1) {
            selectTypeView.setVisibility(View.GONE);
            aiSearchLayout.setVisibility(View.GONE);
        }
        ArrayList<View> tagViews = new ArrayList<>();
        int i = 0;
        while (i < presenter.getDetectedObjects().size()) {
            // Looks for the detected object whose id equals selectedFilter, skipping id −1. Only
            // the first match gets a tag (then break), so at most one event tag is added.
            int eventType = ((FilterBounds) presenter.getDetectedObjects().get(i)).id;
            CameraPlayPresenter filterPresenter = presenter;
            if (eventType != filterPresenter.selectedFilter
                    || ((FilterBounds) filterPresenter.getDetectedObjects().get(i)).id == -1) {
                i++;
                continue;
            }
            View tagView = (LinearLayout) LayoutInflater.from(getContext())
                    .inflate(R.layout.item_filter_ai_tag, filterLayout, false);
            ImageView tagImage = (ImageView) tagView.findViewById(R.id.iv_tag);
            // Resource 0 leaves this tag without an icon.
            tagImage.setImageResource(0);
            tagView.setOnClickListener(new PlayBackControlClickListener(this, 0));
            tagViews.add(tagView);
            break;
        }
        for (int j = 0; j < presenter.objectList.size(); j++) {
            int aiType = (Integer) presenter.objectList.get(j);
            // Maps each selected AI type to its icon: 0 person, 1 pet, … 12 baby. For example
            // aiType 2 uses the car-come icon. Values outside 0–15 get −1.
            int iconRes = aiType == 0 ? R.mipmap.ic_message_ai_filter_person
                    : aiType == 1 ? R.mipmap.ic_message_ai_filter_pet
                    : aiType == 2 ? R.mipmap.ic_message_ai_filter_car_come
                    : aiType == 3 ? R.mipmap.ic_message_ai_filter_car_stay
                    : aiType == 4 ? R.mipmap.ic_message_ai_filter_car_go
                    : aiType == 5 ? R.mipmap.ic_message_ai_filter_package_come
                    : aiType == 6 ? R.mipmap.ic_message_ai_filter_package_stay
                    : aiType == 7 ? R.mipmap.ic_message_ai_filter_package_go
                    : aiType == 8 ? R.mipmap.ic_message_ai_filter_cry
                    : aiType == 9 ? R.mipmap.ic_message_ai_filter_bark
                    : aiType == 10 ? R.mipmap.ic_message_ai_filter_animal
                    : aiType == 11 ? R.mipmap.ic_message_ai_filter_birds
                    : aiType == 15 ? R.mipmap.ic_message_ai_filter_baby_lie_down
                    : aiType == 14 ? R.mipmap.ic_message_ai_filter_baby_cover_face
                    : aiType == 13 ? R.mipmap.ic_message_ai_filter_baby_smile
                    : aiType == 12 ? R.mipmap.ic_message_ai_filter_baby : -1;
            View tagView = (LinearLayout) LayoutInflater.from(getContext())
                    .inflate(R.layout.item_filter_ai_tag, filterLayout, false);
            ((ImageView) tagView.findViewById(R.id.iv_tag)).setImageResource(iconRes);
            tagView.setOnClickListener(new FragmentClickListener(this, aiType, 3));
            tagViews.add(tagView);
        }
        // Any custom AI selection adds one extra tag with the beta label shown.
        if (!presenter.selectedAiTypes.isEmpty()) {
            View tagView = (LinearLayout) LayoutInflater.from(getContext())
                    .inflate(R.layout.item_filter_ai_tag, filterLayout, false);
            ImageView tagImage = (ImageView) tagView.findViewById(R.id.iv_tag);
            ((TextView) tagView.findViewById(R.id.tv_beta)).setVisibility(View.VISIBLE);
            tagImage.setImageResource(R.drawable.icon_custom_ai_small);
            tagView.setOnClickListener(new PlayBackActionClickListener(this, 0));
            tagViews.add(tagView);
        }
        // Gives the FlowLayout the finished list expanded, replacing the earlier tags.
        filterLayout.setNeedFeed(false);
        filterLayout.setItemList(tagViews);
        filterLayout.setExpand(true);
    }

    public final void optimizeSdRecordDuration(DeviceParams params) {
        // For ESD devices, looks for the current SD record duration in the low-power option list.
        // If it is found at index 1 or later, the option just before it is sent to the device
        // together with the current record type. For options [a, b, c] with the current value c at
        // index 2, b is sent. If the value is not found, is at index 0, or the device has no ESD,
        // playback loading is shown instead.
        if (CameraInfoUtils.hasEsd(presenter.cameraInfo) && getContext() != null) {
            ArrayList durationList = CommonUtils2.getLowPowerEventOptions(getContext(), presenter.cameraInfo);
            int sdRecordDuration = params.getSdRecordDuration();
            for (int i = 0; i < durationList.size(); i++) {
                if (((SettingItemInfo) durationList.get(i)).getValue() == sdRecordDuration && i > 0) {
                    isDurationOptimized = true;
                    Logger.d("tag", "--->Optimization: \u4f18\u5316\u65f6\u957f");
                    SettingItemInfo itemInfo = (SettingItemInfo) durationList.get(i - 1);
                    // The duration is read from params, but the record type comes from the
                    // deviceParams field; when the field is null, nothing is sent even though
                    // isDurationOptimized is already true.
                    if (deviceParams == null) {
                        return;
                    }
                    DeviceManager.getInstance()
                            .setPlaybackRecordVideo(deviceParams.getSdRecordType(), itemInfo.getValue(),
                                    new CloudPlayBackCallback(this));
                    return;
                }
            }
            setPlaybackLoading(true);
            return;
        }
        setPlaybackLoading(true);
    }

    public final void exitEditMode(boolean needTip) {
        // Leaves edit mode: adapter edit mode off, pull disabled, and the edit button shown only
        // when the list has rows. Refresh is turned back on through the delayed path in
        // setRefreshEnabled. Calling it outside edit mode does nothing.
        if (!isEditing) {
            return;
        }
        setLoadMoreEnabled(0);
        isEditing = false;
        if (needTip) {
            presenter.playbackAdapter.setDelMsgFlagForAll(1);
        }
        if (needTip) {
            presenter.playbackAdapter.setDelMsgFlagForAll(0);
        }
        PullToRefreshBase pullView = this.refreshView;
        if (pullView != null) {
            pullView.setMode(PullMode.DISABLED);
        }
        BaseQuickAdapter adapter = presenter.playbackAdapter;
        if (adapter != null && adapter.getData().size() > 0) {
            editButton.setVisibility(View.VISIBLE);
        } else {
            editButton.setVisibility(View.GONE);
        }
        setRefreshEnabled(true);
    }

    /**
     * The end of a message delete on this page (position 2, the cloud page), after the presenter
     * dropped the message: the success toast, and edit mode left, as the message history list's
     * onPosition ends its delete.
     */
    public final void onDeleteFinished(int position) {
        showToast(getString(R.string.toast_delete_success));
        exitEditMode(true);
    }

    /** Empties the event list (the day has no event data): the adapter's messages and its rows. */
    public final void clearMessages() {
        BaseQuickAdapter adapter = presenter.playbackAdapter;
        if (adapter != null) {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
        }
    }

    public final void reloadMessages() {
        // Starts a fresh first-page load: load more reset, spinner on, and
        // refreshAlarmList(false), unlike loadMore which passes true. The filter icon shows the
        // selected style whenever an event filter (not −1) or any AI type is chosen, with the dark
        // variant in extendedMode.
        PullToRefreshBase pullView = this.refreshView;
        if (pullView != null) {
            pullView.setMode(PullMode.DISABLED);
        }
        presenter.playbackAdapter.resetLoadMore();
        SwipeRefreshLayout refreshLayout = this.swipeRefresh;
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(true);
        }
        if (typeScreenImage != null) {
            PlayVideoControlMode basePresenter = presenter;
            if (basePresenter.selectedFilter == -1 && basePresenter.objectList.size() == 0) {
                typeScreenImage.setImageResource(R.drawable.ic_camera_playback_event_select);
                if (presenter.extendedMode) {
                    typeScreenImage.setImageResource(R.drawable.ic_camera_playback_event_select_d);
                }
            } else {
                typeScreenImage.setImageResource(R.drawable.ic_camera_playback_event_selected);
                if (presenter.extendedMode) {
                    typeScreenImage.setImageResource(R.drawable.ic_camera_playback_event_selected_d);
                }
            }
        }
        presenter.refreshAlarmList(false);
    }

    public final void updateTimeDisplay(int hour, int minute, int second) {
        // Non-negative parts show HH:mm:ss, for example 9, 5, 7 giving 09:05:07; the CHINA locale
        // keeps ASCII digits. Any negative part (updatePlaybackControls passes −1, −1, −1) shows
        // the live label with a red dot instead. Its left padding drops to 7dp because the dot
        // sits on that side.
        int dp4 = DensityUtil.dip2px(getContext(), 4.0F);
        int dp7 = DensityUtil.dip2px(getContext(), 7.0F);
        int dp10 = DensityUtil.dip2px(getContext(), 10.0F);
        // 有效时间：更新时间文本
        if (hour >= 0 && minute >= 0 && second >= 0) {
            timeText.setPadding(dp10, dp4, dp10, dp4);
            timeText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            timeText.setText(String.format(Locale.CHINA, "%02d:%02d:%02d", hour, minute, second));
            return;
        }
        // 处于直播态
        timeText.setPadding(dp7, dp4, dp10, dp4);
        timeText.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_ruler_point_red), null,
                null, null);
        timeText.setText(getString(R.string.device_live_streaming));
    }

    public final void setLoadMoreEnabled(int state) {
        // State 0 clears the adapter's edit mode and any other value sets it. Pull-to-refresh is
        // set to DISABLED in both cases.
        PullMode mode = PullMode.DISABLED;
        if (state == 0) {
            presenter.playbackAdapter.editMode = false;
            PullToRefreshBase pullView = this.refreshView;
            if (pullView != null) {
                pullView.setMode(mode);
                return;
            }
        } else {
            presenter.playbackAdapter.editMode = true;
            PullToRefreshBase pullView = this.refreshView;
            if (pullView != null) {
                pullView.setMode(mode);
            }
        }
    }

    public final void shareVideoFile(String localPath, String eventTime) {
        // For CSF devices, ModeStateUpdater (type 8) runs on IO with the local path and event
        // time, and listener actions 2 and 3 handle its result. Other devices share the local file
        // directly.
        if (CameraInfoUtils.hasCsf(presenter.cameraInfo)) {
            ModeStateUpdater convertTask = new ModeStateUpdater(this, eventTime, localPath, 8);
            shareDisposable = Observable.create(convertTask).subscribeOn(Schedulers.IO)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new PlayBackCloudActionListener(this, 2), new PlayBackCloudActionListener(this, 3));
            return;
        }
        AppUtil.shareVideo(getActivity(), new File(localPath));
    }

    public final void updateCloudEntryCard(boolean useLatestParams) {
        // Shows the cloud-service card only when uploadVideo is not 1, the card's per-user key is
        // not marked closed, isDayExpired is true for that key, the stored count (default 3) is
        // above 0, and the device can buy cloud service. useLatestParams takes the DeviceManager
        // value, but only when this fragment already has deviceParams. With no params, uploadVideo
        // is 1 and the card stays hidden.
        DeviceParams params = this.deviceParams;
        int uploadVideo;
        if (params != null && useLatestParams) {
            if (DeviceManager.getInstance().deviceParams != null) {
                uploadVideo = DeviceManager.getInstance().deviceParams.getUploadVideo();
            } else {
                uploadVideo = 1;
            }
        } else if (params != null) {
            uploadVideo = params.getUploadVideo();
        } else {
            uploadVideo = 1;
        }
        String entryKey = CommonUtils2.prefixWithUserId(presenter.cameraInfo.getDeviceID()) + "cloudEntryCloudPlayback";
        boolean isClosed = DeviceState.INSTANCE.isFlagSet(entryKey);
        boolean shouldShow = PreferenceStore.isDayExpired(entryKey);
        long remainingCount = PreferenceStore.PasswordKeyHasher.readLong(3L, entryKey);
        if (uploadVideo != 1 && !isClosed && remainingCount > 0L && shouldShow
                && FenrofenDeviceUtil.canBuyCloudService(presenter.cameraInfo)) {
            cloudEntryCard.setVisibility(View.VISIBLE);
            deleteImage.setOnClickListener(new PlayBackCloudClickListener(this, entryKey, 2));
            activeButton.setOnClickListener(new PlayBackActionClickListener(this, 5));
            return;
        }
        cloudEntryCard.setVisibility(View.GONE);
    }

    public final void showCloudGuide(ViewPair event) {
        // Runs only while the fragment is attached, and needs both views of the pair. The tip flag
        // is stored before the guide is shown. Device type 15 gets the device guide on the second
        // view; every other type gets a guide highlighting the first view.
        if (isAdded() && !isDetached()) {
            View anchorView = event.first;
            View targetView = event.second;
            if (anchorView != null && targetView != null) {
                PreferenceStore.putBoolean("TIP_NEW_CLOUD_MESSAGE", true);
                BaseDeviceInfo info = presenter.cameraInfo;
                if (info != null) {
                    int devTypeID = info.getDevTypeID();
                    if (presenter.cameraInfo.getDevTypeID() == 15) {
                        showDeviceGuide(devTypeID, targetView);
                        return;
                    }
                    com.binioter.guideview.GuideBuilder builder = new com.binioter.guideview.GuideBuilder();
                    builder.setTargetView(anchorView);
                    builder.setAlpha(200);
                    builder.setHighTargetPadding(10);
                    builder.setHighTargetGraphStyle(1);
                    builder.setOnVisibilityChangedListener(new ChimeClickListener(this, devTypeID, targetView, 7));
                    builder.addComponent(new GuideLayoutFactory(27));
                    builder.createGuide().show(requireActivity());
                }
            }
        }
    }

    /**
     * 更新控制按钮属性
     */
    public final void updatePlaybackControls(int playMode, int currentPosition) {
        // playMode 0 on position 2 shows the preview and the controls, but the controls are
        // skipped when the activity's orientation is 2. playMode 1 on position 2 shows the same
        // views; on position 0 it hides them and clears the adapter's selection. playMode 2 on
        // position 0 shows the live label, hides the controls, clears the player's alarm and
        // resets the list flag and speed. All other pairs change nothing.
        if (playMode == 0) {
            if (currentPosition == 2) {
                Logger.i("wwk", "2");
                if (((CameraPlayActivity) getActivity()).screenOrientation != 2) {
                    cloudControlLayout.setVisibility(View.VISIBLE);
                }
                previewLayout.setVisibility(View.VISIBLE);
                previewText.setVisibility(View.VISIBLE);
                return;
            }
        } else if (playMode == 1) {
            if (currentPosition == 2) {
                Logger.i("wwk", "4");
                cloudControlLayout.setVisibility(View.VISIBLE);
                previewLayout.setVisibility(View.VISIBLE);
                previewText.setVisibility(View.VISIBLE);
                return;
            }
            if (currentPosition == 0) {
                cloudControlLayout.setVisibility(View.GONE);
                previewLayout.setVisibility(View.GONE);
                previewText.setVisibility(View.GONE);
                CameraPlayPresenter cameraPresenter = presenter;
                cameraPresenter.alarmTypeIndex = -1;
                ControlPlayBackCloudAdapter adapter = cameraPresenter.playbackAdapter;
                adapter.selectedMsgId = 0L;
                adapter.selectedPosition = -1;
                adapter.selectedMessage = null;
                adapter.notifyDataSetChanged();
                return;
            }
        } else if (playMode == 2 && currentPosition == 0) {
            updateTimeDisplay(-1, -1, -1);
            Logger.i("wwk", "3");
            cloudControlLayout.setVisibility(View.GONE);
            previewLayout.setVisibility(View.GONE);
            playerListener.onAlarmReceived(null);
            CloudPlaybackPresenter2 player = (CloudPlaybackPresenter2) presenter.getPlayModeAt(2);
            if (player != null) {
                player.isPlayingList = false;
                player.setSpeed(2);
            }
        }
    }

    public final void setPlaybackLoading(boolean playbackLoading) {
        // Posts UiUpdateRunnable (type 6) to the UI thread, so callers on any thread can use it.
        // Without an activity the call is dropped.
        if (getActivity() != null) {
            getActivity().runOnUiThread(new UiUpdateRunnable(this, playbackLoading, 6));
        }
    }

    public final void showDeviceGuide(int devTypeId, View target) {
        // A guide with rounded 5dp corners (graph style 0) around the target. GuideCameraPage and
        // FragmentActionCallback both receive the device type id.
        com.binioter.guideview.GuideBuilder builder = new com.binioter.guideview.GuideBuilder();
        builder.setTargetView(target);
        builder.setAlpha(200);
        builder.setHighTargetCorner(DensityUtil.dpToPx(5, requireActivity()));
        builder.setHighTargetPadding(10);
        builder.setHighTargetGraphStyle(0);
        builder.setOnVisibilityChangedListener(new FragmentActionCallback(this, devTypeId, 3));
        builder.addComponent(new GuideCameraPage(devTypeId, 4));
        builder.createGuide().show(requireActivity());
    }

    @Override
    public final void setVideoTimeSlots(List list) {
        if (list != null && list.size() > 0) {
            ArrayList<TimeSlot> videoTimeSlots = new ArrayList<>();
            for (VideoTimeRecord record : (List<VideoTimeRecord>) list) {
                TimeSlot timeSlot = new TimeSlot(86400000, toStartMillis(record), toEndMillis(record));
                timeSlot.index = record.recordType;
                timeSlot.hourValues = record.eventList;
                timeSlot.itemValues = record.aiList;
                videoTimeSlots.add(timeSlot);
            }
            rulerView.setVideoTimeSlot(videoTimeSlots);
            // 记录最后一段录像
            lastVideoTimeRecord = (VideoTimeRecord) list.get(list.size() - 1);
        }
    }

    public final void onLoadFinished() {
        // Closes the progress dialog and resets the refresh view's pull and load hints.
        stopProgressDialog();
        PullToRefreshRecyclerView pullView = this.refreshView;
        if (pullView != null) {
            setRefreshHint(pullView);
            setLoadHints(this.refreshView);
        }
    }

    @Override
    public final void onShareVideo() {
        if (isShowImage()) {
            ControlPlayBackCloudAdapter adapter = presenter.playbackAdapter;
            if (adapter != null) {
                DeviceAlarmMessage message = adapter.selectedMessage;
                if (message != null) {
                    if (!TextUtils.isEmpty(message.getImageUrl1())) {
                        if (Build.VERSION.SDK_INT <= 29) {
                            handleMediaAction(1);
                            return;
                        }
                        shareImage(1);
                        return;
                    }
                    showToast(R.string.toast_fail);
                    return;
                }
            }
        } else {
            CameraPlayPresenter cameraPresenter = presenter;
            if (cameraPresenter.cameraInfo != null) {
                ControlPlayBackCloudAdapter adapter = cameraPresenter.playbackAdapter;
                if (adapter != null) {
                    DeviceAlarmMessage message = adapter.selectedMessage;
                    if (message != null) {
                        String eventTime = message.getEventTime();
                        CameraPlayPresenter current = presenter;
                        Logger.d("shareVideo",
                                current.needCache
                                        ? VideoProcessor.getTranscodedFilePath(current.cameraInfo.getSnNum(), eventTime,
                                                CameraInfoUtils.hasCsf(presenter.cameraInfo))
                                        : VideoProcessor.getVideoFilePath(current.cameraInfo.getSnNum(), eventTime,
                                                CameraInfoUtils.hasCsf(presenter.cameraInfo)));
                        if (Build.VERSION.SDK_INT <= 29) {
                            handleMediaAction(5);
                            return;
                        }
                        shareVideo(5);
                    }
                }
            }
        }
    }

    public final boolean isShowImage() {
        // Returns false, meaning a video event, only when the selected message's storage type is
        // not "1", it has video URLs, and it came from the server. Every other case returns true,
        // including when nothing is selected.
        ControlPlayBackCloudAdapter adapter = presenter.playbackAdapter;
        if (adapter != null && adapter.selectedMessage != null) {
            Logger.d("isShowImage",
                    presenter.playbackAdapter.selectedMessage.getStorageType() + " "
                            + presenter.playbackAdapter.selectedMessage.getVideoUrl().size());
            if (!presenter.playbackAdapter.selectedMessage.getStorageType().equals("1")
                    && !presenter.playbackAdapter.selectedMessage.getVideoUrl().isEmpty()
                    && presenter.playbackAdapter.selectedMessage.isFromServer()) {
                return false;
            }
        }
        return true;
    }

    /**
     * 更新标题,显示日期
     */
    public final void updateDateTitle(Calendar day) {
        // Only while attached. The date is written as yyyy-MM-dd. For today the title gets the
        // muted style in portrait without extendedMode and the white50 style otherwise; if
        // selectTime > 0, the main-colour style replaces either one. Any other day always gets the
        // main-colour style.
        if (isAdded() && !isDetached()) {
            long currentTimeMillis = System.currentTimeMillis();
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            String dateText = format.format(day.getTime());
            if (dateText.equals(format.format(currentTimeMillis))) {
                if (!presenter.extendedMode
                        && getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
                    this.dateTitle.setTextColor(Color.parseColor("#80020927"));
                    this.dateTitle.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            getResources().getDrawable(R.drawable.ic_camera_playback_event_date_arrow), null);
                } else {
                    this.dateTitle.setTextColor(getResources().getColor(R.color.white50));
                    this.dateTitle.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            getResources().getDrawable(R.drawable.ic_camera_playback_event_date_arrow_d), null);
                }
                if (presenter.selectTime > 0L) {
                    TextView title = this.dateTitle;
                    Resources resources = getContext().getResources();
                    title.setTextColor(resources.getColor(R.color.color_main, null));
                    this.dateTitle.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            getResources().getDrawable(R.drawable.ic_camera_playback_event_date_arrow_p), null);
                }
            } else {
                TextView title = this.dateTitle;
                Resources resources = getContext().getResources();
                title.setTextColor(resources.getColor(R.color.color_main, null));
                this.dateTitle.setCompoundDrawablesWithIntrinsicBounds(null, null,
                        getResources().getDrawable(R.drawable.ic_camera_playback_event_date_arrow_p), null);
            }
            this.dateTitle.setText(dateText);
        }
    }

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // Makes the empty view show its icon; this runs after super.onActivityCreated.
        adapter2.showIcon = true;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 1001 && resultCode == -1) {
            List alarmTypes = (List) intent.getExtras().getSerializable("alarmtype");
            presenter.playbackAdapter.setNewData(alarmTypes);
            return;
        }
        if (requestCode == 2100 && resultCode == -1) {
            int curEventType = intent.getExtras().getInt("curEventType");
            ArrayList curAiTypeList = intent.getExtras().getIntegerArrayList("curAiTypeList");
            Logger.d("MessageFilter received", "curEventType=" + curEventType + " curAiTypeList=" + curAiTypeList);
            PlayVideoControlMode basePresenter = presenter;
            basePresenter.selectedFilter = curEventType;
            basePresenter.objectList = curAiTypeList;
            refreshFilterTags();
            if (isEditing) {
                exitEditMode(false);
            }
            reloadMessages();
            return;
        }
        if (requestCode == 101 && resultCode == -1 && intent != null && intent.getExtras() != null
                && intent.getExtras().getBoolean("hasModify")) {
            reloadMessages();
        }
    }

    @Override
    @OnClick
    public void onClick(View view) {
        // The edit button toggles edit mode with the tip flag set. AI search first asks
        // DeviceManager for the device's AI projects and passes DelayedCheckRunnable as the
        // callback.
        int id = view.getId();
        if (id == R.id.edit) {
            toggleEditMode(true);
            CameraPlayPresenter cameraPresenter = presenter;
            if (cameraPresenter.cameraInfo != null && cameraPresenter.deviceMessageStatus.getEvt() >= 1) {
                presenter.cameraInfo.isMaster();
                return;
            }
        } else if (id == R.id.layout_ai_search) {
            DeviceManager.getInstance().getAiProjects(presenter.cameraInfo.getDeviceID(), new DelayedCheckRunnable(this, 0));
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            allLayout.setBackgroundResource(R.drawable.bg_btn_141414_left_radius16);
            dateTitle.setTextColor(getResources().getColor(R.color.white50));
            dateTitle.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    getResources().getDrawable(R.drawable.ic_camera_playback_event_date_arrow_d), null);
            cloudEventText.setTextColor(getResources().getColor(R.color.white));
            aiSummaryImage.setImageResource(R.mipmap.ic_ai_summary2_white);
            timeLayout.setBackgroundResource(R.drawable.bg_btn_white10_radius16);
            timeText.setTextColor(getResources().getColor(R.color.font_new_dark_2));
            timeText.setBackgroundResource(R.drawable.bg_white_radius10);
            typeScreenImage.setVisibility(View.GONE);
            if (isPlaybackMode) {
                switchRulerImage.setImageResource(R.drawable.ic_camera_playback_event_switch2_ruler2);
            } else {
                switchRulerImage.setImageResource(R.drawable.ic_camera_playback_event_switch2_ruler);
            }
        } else {
            if (presenter.extendedMode) {
                allLayout.setBackgroundColor(getResources().getColor(R.color.dark));
                dateTitle.setTextColor(getResources().getColor(R.color.white50));
                dateTitle.setCompoundDrawablesWithIntrinsicBounds(null, null,
                        getResources().getDrawable(R.drawable.ic_camera_playback_event_date_arrow_d), null);
            } else {
                allLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
                dateTitle.setTextColor(Color.parseColor("#80020927"));
                dateTitle.setCompoundDrawablesWithIntrinsicBounds(null, null,
                        getResources().getDrawable(R.drawable.ic_camera_playback_event_date_arrow), null);
            }
            cloudEventText.setTextColor(getResources().getColor(R.color.font_new_dark_2));
            aiSummaryImage.setImageResource(R.mipmap.ic_ai_summary2);
            timeLayout.setBackgroundResource(R.drawable.bg_btn_white_radius16);
            timeText.setTextColor(getResources().getColor(R.color.white));
            timeText.setBackgroundResource(R.drawable.bg_dark_radius10);
            typeScreenImage.setVisibility(View.VISIBLE);
            if (isPlaybackMode) {
                switchRulerImage.setImageResource(R.drawable.ic_camera_playback_event_switch_ruler2);
            } else {
                switchRulerImage.setImageResource(R.drawable.ic_camera_playback_event_switch_ruler);
            }
            if (presenter.extendedMode) {
                cloudEventText.setTextColor(getResources().getColor(R.color.white));
                aiSummaryImage.setImageResource(R.mipmap.ic_ai_summary2_white);
                dateTitle.setTextColor(getResources().getColor(R.color.color_white_alpha_60));
                timeLayout.setBackgroundResource(R.drawable.bg_btn_white10_radius16);
                timeText.setTextColor(getResources().getColor(R.color.font_new_dark_2));
                timeText.setBackgroundResource(R.drawable.bg_white_radius10);
                if (isPlaybackMode) {
                    switchRulerImage.setImageResource(R.drawable.ic_camera_playback_event_switch2_ruler2);
                } else {
                    switchRulerImage.setImageResource(R.drawable.ic_camera_playback_event_switch2_ruler);
                }
            }
        }
        presenter.playbackAdapter.notifyDataSetChanged();
        if (configuration.orientation != Configuration.ORIENTATION_LANDSCAPE
                && playerListener.getCurrentPosition() == 2) {
            cloudControlLayout.setVisibility(View.VISIBLE);
            return;
        }
        cloudControlLayout.setVisibility(View.GONE);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Marks this page as type 2 before the views are built. initViews receives this fragment
        // as the callback for the feature buttons.
        type = 2;
        rootView2 = inflater.inflate(R.layout.fragment_camera_control_playback_cloud_new, null);
        refreshView = (PullToRefreshRecyclerView) rootView2.findViewById(R.id.pull_to_refresh_view);
        swipeRefresh = (SwipeRefreshLayout) rootView2.findViewById(R.id.swipe_refresh_layout);
        cloudEventText = (TextView) rootView2.findViewById(R.id.tv_cloud_event);
        dateTitle = (TextView) rootView2.findViewById(R.id.date_title);
        selectDateLayout = (LinearLayout) rootView2.findViewById(R.id.layout_select_date);
        editButton = (ImageView) rootView2.findViewById(R.id.edit);
        TextView switchText = (TextView) rootView2.findViewById(R.id.tv_msg_type);
        callView = rootView2.findViewById(R.id.v_call);
        allCallText = (TextView) rootView2.findViewById(R.id.tv_all_call);
        allCallIndicator = rootView2.findViewById(R.id.v1);
        missedCallText = (TextView) rootView2.findViewById(R.id.tv_missed_call);
        missedCallIndicator = rootView2.findViewById(R.id.v2);
        filterLayout = (FlowLayout) rootView2.findViewById(R.id.fl_filter);
        msgTypeLayout = rootView2.findViewById(R.id.ll_select_msg_type);
        guideView = rootView2.findViewById(R.id.guide_view3);
        aiSearchLayout = (ConstraintLayout) rootView2.findViewById(R.id.layout_ai_search);
        cloudControlLayout = (RelativeLayout) rootView2.findViewById(R.id.rl_playback_cloud_control);
        previewLayout = (ConstraintLayout) rootView2.findViewById(R.id.cl_preview);
        previewImage = (ImageView) rootView2.findViewById(R.id.iv_preview);
        previewText = (TextView) rootView2.findViewById(R.id.tv_preview);
        selectDateLayout.setOnClickListener(new PlayBackActionClickListener(this, 6));
        switchRulerImage = (ImageView) rootView2.findViewById(R.id.iv_camera_playback_event_switch_ruler);
        timeLayout = rootView2.findViewById(R.id.rl_time);
        rulerView = (VerticalRulerView) rootView2.findViewById(R.id.tr_line);
        timeText = (TextView) rootView2.findViewById(R.id.tv_time);
        scaleImage = (ImageView) rootView2.findViewById(R.id.iv_scale);
        typeScreenImage = (ImageView) rootView2.findViewById(R.id.iv_type_screen);
        cloudEntryCard = rootView2.findViewById(R.id.layoutCloudEntryCard);
        deleteImage = (ImageView) rootView2.findViewById(R.id.ivDelete);
        activeButton = (TextView) rootView2.findViewById(R.id.tvActiveBtn);
        aiSummaryLayout = rootView2.findViewById(R.id.layout_ai_summary);
        aiSummaryImage = (ImageView) rootView2.findViewById(R.id.iv_ai_summary);
        unlockAiSummaryImage = (ImageView) rootView2.findViewById(R.id.unlock_ai_summary);
        aiSummaryDesView = rootView2.findViewById(R.id.layoutAiSummaryDes);
        aiSummarySwipeLayout = (SwipeLayout) rootView2.findViewById(R.id.layoutAiSummarySwipeLayout);
        aiSummaryContentView = rootView2.findViewById(R.id.layoutAiSummaryContent);
        aiSummaryText = (TextView) rootView2.findViewById(R.id.tvAiSummary);
        aiSummaryDeleteImage = (ImageView) rootView2.findViewById(R.id.ivAiSummaryDelete);
        TextView guideTextView = (TextView) rootView2.findViewById(R.id.tvGuide);
        allLayout = rootView2.findViewById(R.id.ll_all);
        previewLayout.setOnClickListener(new PlayBackActionClickListener(this, 2));
        typeScreenImage.setOnClickListener(new PlayBackActionClickListener(this, 3));
        initViews(inflater, this);
        return rootView2;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        EventSubscriber firstSubscriber = this.eventSubscriber;
        if (firstSubscriber != null) {
            DisposableHelper.dispose(firstSubscriber);
        }
        EventSubscriber secondSubscriber = this.secondEventSubscriber;
        if (secondSubscriber != null) {
            DisposableHelper.dispose(secondSubscriber);
        }
        EventSubscriber thirdSubscriber = this.thirdEventSubscriber;
        if (thirdSubscriber != null) {
            DisposableHelper.dispose(thirdSubscriber);
        }
        Disposable share = this.shareDisposable;
        if (share != null) {
            share.dispose();
        }
        Disposable download = this.downloadDisposable;
        if (download != null) {
            download.dispose();
        }
    }

    @Override
    public final void onLoadMoreRequested() {
        if (!refreshView.getCurrentMode().equals(PullMode.PULL_FROM_START)) {
            loadMore();
        }
    }

    /**
     * 事件分类过滤
     */
    @OnClick
    public void onMsgTypeSelectClick() {
        // Needs camera info. The first call builds the dialog with an empty selection and fills
        // its event and AI items. Each show then applies the presenter's current event filter, AI
        // list and custom types, so the dialog opens with the choices that are in effect.
        if (presenter.cameraInfo != null) {
            if (this.msgTypeFilterPop == null) {
                MessageTypeSelectDialog filterPop = this.msgTypeFilterPop = new MessageTypeSelectDialog(getContext(),
                        presenter.cameraInfo.getDeviceID(), false, new CloudPlayBackCallback(this));
                BaseDeviceInfo info = presenter.cameraInfo;
                if (info != null) {
                    filterPop.setDeviceId(info.getDeviceID());
                }
                this.msgTypeFilterPop.applySelection(-1, new ArrayList<>(), new ArrayList<>());
                this.msgTypeFilterPop.setEventItems(presenter.getDetectedObjects());
                MessageTypeSelectDialog pop = this.msgTypeFilterPop;
                CameraPlayPresenter cameraPresenter = presenter;
                cameraPresenter.loadAiResults();
                pop.setMessageItems(cameraPresenter.aiResults);
            }
            if (!this.msgTypeFilterPop.isShowing()) {
                MessageTypeSelectDialog pop = this.msgTypeFilterPop;
                CameraPlayPresenter cameraPresenter = presenter;
                pop.applySelection(cameraPresenter.selectedFilter, cameraPresenter.objectList,
                        cameraPresenter.selectedAiTypes);
                this.msgTypeFilterPop.show();
            }
        }
    }

    @Override
    public final void onPause() {
        // Marks the pause so onResume knows the page came back from the background.
        super.onPause();
        isPausedInBackground = true;
    }

    @Override
    public final void onRefresh() {
        super.onRefresh();
        reloadMessages();
        presenter.loadCloudRecordList();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (!isPlaybackMode) {
            PlayerListener controller = playerListener;
            if (controller != null && controller.getCommonLayout() != null
                    && playerListener.getCommonLayout().getVisibility() == View.VISIBLE) {
                activationCommonView();
            }
        }
        int position = this.changedItemPosition;
        if (position != -1) {
            presenter.playbackAdapter.notifyItemChanged(position);
        }
        DeviceManager.getInstance().queryDeviceState(new MultiFragmentCallback(this, true, 3));
        updateCloudEntryCard(true);
        if (isPausedInBackground && presenter != null && playerListener.getCurrentPosition() == 2) {
            isPausedInBackground = false;
            if (isPlaybackMode) {
                playerListener.onVideoViewStatus(0);
                ((CameraPlayActivity) getActivity()).switchPlayMode(2);
            }
            if (!isPlaybackMode) {
                PlayerListener controller = playerListener;
                if (controller != null && controller.getCommonLayout() != null
                        && playerListener.getCommonLayout().getVisibility() == View.VISIBLE) {
                    return;
                }
            }
            presenter.onRecordToggle(2, false);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        DensityUtil.dpToPx(52, getActivity());
        CommonUtils3.loadResourceNoOptions(previewImage, R.drawable.ic_camera_play_live_new);
        PullToRefreshBase pullView = this.refreshView;
        if (pullView != null) {
            pullView.setMode(PullMode.DISABLED);
        }
        this.refreshView.setLastUpdatedLabel(app.util.CommonUtils3.getCurrentTimeString());
        this.refreshView.setOnRefreshListener(new CloudPlayBackCallback(this));
        this.refreshView.getRefreshableView().addOnScrollListener(new androidx.recyclerview.widget.o000OOo_2(this, 4));
        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.color_main));
        swipeRefresh.setOnRefreshListener(new CloudPlayBackCallback(this));
        SwipeTouchInterceptor touchListener = new SwipeTouchInterceptor();
        this.refreshView.getRefreshableView().addOnItemTouchListener(touchListener);
        touchListener.tapListener = new PlayBackCloudActionListener(this, 9);
        Calendar today = this.calendar = Calendar.getInstance();
        PlayVideoControlMode basePresenter = presenter;
        // Calendar months start at 0 while the presenter's month starts at 1 (initViews passes it
        // to LocalDate as is), so 1 is subtracted.
        today.set(basePresenter.year, basePresenter.month - 1, basePresenter.day);
        updateDateTitle(this.calendar);
        Calendar currentDay = this.calendar;
        DeviceManager.getInstance().getAiCapability(presenter.cameraInfo.getDeviceID(),
                new AiSummaryCallback(this, currentDay));
        refreshFilterTags();
        allCallText.setOnClickListener(new PlayBackControlClickListener(this, 1));
        missedCallText.setOnClickListener(new PlayBackControlClickListener(this, 2));
        Observable cloudObservable = RxBus.getInstance().toObservable(TextHolderD.class);
        PlayBackCloudActionListener cloudConsumer = new PlayBackCloudActionListener(this, 0);
        ErrorConsumer errorConsumer = ObjectHelper.ERROR_CONSUMER;
        EmptyActionCallback completeAction = ObjectHelper.EMPTY_ACTION;
        // Old subscriptions are disposed before new ones are made, so a recreated view does not
        // receive each event twice.
        if (eventSubscriber != null) {
            DisposableHelper.dispose(eventSubscriber);
        }
        if (secondEventSubscriber != null) {
            DisposableHelper.dispose(secondEventSubscriber);
        }
        if (thirdEventSubscriber != null) {
            DisposableHelper.dispose(thirdEventSubscriber);
        }
        EventSubscriber cloudObserver = new EventSubscriber(cloudConsumer, errorConsumer, completeAction);
        cloudObservable.subscribe(cloudObserver);
        eventSubscriber = cloudObserver;
        Observable messageObservable = RxBus.getInstance().toObservable(RefreshMsgList.class);
        PlayBackCloudActionListener messageConsumer = new PlayBackCloudActionListener(this, 5);
        EventSubscriber messageObserver = new EventSubscriber(messageConsumer, errorConsumer, completeAction);
        messageObservable.subscribe(messageObserver);
        secondEventSubscriber = messageObserver;
        Observable guideObservable = EventBus.getDefault().toObservable(ViewPair.class);
        PlayBackCloudActionListener guideConsumer = new PlayBackCloudActionListener(this, 8);
        EventSubscriber guideObserver = new EventSubscriber(guideConsumer, errorConsumer, completeAction);
        guideObservable.subscribe(guideObserver);
        thirdEventSubscriber = guideObserver;
        // Only the master device gets the ruler switch, the zoom popup and the ruler itself; other
        // devices hide the switch icon.
        if (presenter.cameraInfo.isMaster()) {
            switchRulerImage.setOnClickListener(new PlayBackControlClickListener(this, 3));
            (scaleRulePop = new ScaleRulePop(getContext(), new CloudPlayBackCallback(this))).setFocusable(true);
            scaleImage.setOnClickListener(new PlayBackControlClickListener(this, 4));
            if (!isRulerInitialized) {
                isRulerInitialized = true;
                this.rulerView.setAlarmBg(getContext().getColor(R.color.color_main));
                this.rulerView.setVisitorBg(getContext().getColor(R.color.color_main));
                this.rulerView.setVideoBg(getContext().getColor(R.color.color_main));
                this.rulerView.setVideoAreaBg(getContext().getColor(R.color.color_main));
                this.rulerView.setZoom(100);
                this.rulerView.setOnBarMoveListener(new CloudPlayBackCallback(this));
                // Starts the ruler at the presenter's last play time when timeText is set. For
                // example 01:02:03 gives 3600000 + 120000 + 3000 + 86400000 = 90123000. The int
                // part stays within range because 23 × 3600000 + 59 × 60000 + 59 × 1000 =
                // 86399000. Otherwise the ruler starts at the calendar's time of day.
                if (!TextUtils.isEmpty(presenter.timeText)) {
                    VerticalRulerView ruler = this.rulerView;
                    CameraPlayPresenter playPresenter = presenter;
                    int hourMillis = playPresenter.playHour * 3600000;
                    int minuteMillis = playPresenter.playMinute * 60000 + hourMillis;
                    // Like the other ruler updates, this value has the 86400000 offset added, so
                    // it lands on the same scale as the positions set elsewhere.
                    ruler.setCurrentTimeMillis(playPresenter.playSecond * 1000 + minuteMillis + 86400000L);
                } else {
                    int hour = this.calendar.get(Calendar.HOUR_OF_DAY);
                    long seconds = com.tencent.mm.opensdk.channel.OooO00o_2.OooO0OO(this.calendar.get(Calendar.MINUTE),
                            60, hour * 3600, this.calendar.get(Calendar.SECOND));
                    this.rulerView.setCurrentTimeMillis(seconds * 1000L + 86400000L);
                }
            }
            scaleRulePop.setProgressFromValue(100);
            presenter.getDetectedObjects();
            presenter.loadAiResults();
            VerticalRulerView ruler = this.rulerView;
            CameraPlayPresenter playPresenter = presenter;
            HashMap eventColorMap = playPresenter.eventIconMap;
            HashMap aiColorMap = playPresenter.aiCategoryMap;
            // Gives the ruler's adapter the presenter's event and AI label maps with highlighting
            // on, and an empty non-interactive visitor map. The slots come from the mode-2
            // presenter's current records, which must exist here.
            ruler.adapter.highlighted = true;
            RulerAdapter drawer = ruler.adapter;
            if (drawer != null) {
                drawer.highlighted = true;
                drawer.videoLabels = eventColorMap;
                drawer.alarmLabels = aiColorMap;
            }
            HashMap visitorColorMap = new HashMap<>();
            RulerAdapter visitorDrawer = ruler.adapter;
            if (visitorDrawer != null) {
                visitorDrawer.interactive = false;
                visitorDrawer.labelMap = visitorColorMap;
            }
            CloudPlaybackPresenter2 playbackPresenter = (CloudPlaybackPresenter2) presenter.getPlayModeAt(2);
            setVideoTimeSlots(playbackPresenter.timeRecords);
            setAlarmTimeSlots(playbackPresenter.alarmRecords);
        } else {
            switchRulerImage.setVisibility(View.GONE);
        }
        Date time = this.calendar.getTime();
        this.calendar.setTime(time);
        this.calendar.get(Calendar.DAY_OF_MONTH);
        updateDateTitle(this.calendar);
        // A leftover edit mode is ended before the list reloads.
        if (isEditing) {
            toggleEditMode(false);
        }
        presenter.calendar = this.calendar;
        reloadMessages();
        presenter.loadCloudRecordList();
        // Playback mode 2 resumes cloud playback: it applies any pending seek time (dateTag), loads
        // the day and swaps the event list for the time ruler.
        if (presenter.type == 2) {
            // The page switch is passed to the live fragment through callback.fragment, so
            // callback must already be set by ControlLiveFragment when the view is created.
            updatePlaybackControls(0, 2);
            callback.fragment.onPageSwitched(0, 2);
            CloudPlaybackPresenter2 player = (CloudPlaybackPresenter2) presenter.getPlayModeAt(2);
            if (player != null) {
                PlayerListener controller = playerListener;
                if (controller != null) {
                    controller.onVideoViewStatus(0);
                }
                isPlaybackMode = true;
                player.isPlayingList = true;
                isRulerSyncEnabled = true;
                if (!TextUtils.isEmpty(player.dateTag)) {
                    player.applyTimeFromUrl(player.dateTag);
                }
                player.seekToDate(this.calendar.getTime());
                if (((CameraPlayActivity) getActivity()).screenOrientation == 2) {
                    switchRulerImage.setImageResource(R.drawable.ic_camera_playback_event_switch2_ruler2);
                } else {
                    switchRulerImage.setImageResource(R.drawable.ic_camera_playback_event_switch_ruler2);
                    if (presenter.extendedMode) {
                        switchRulerImage.setImageResource(R.drawable.ic_camera_playback_event_switch_ruler2_d);
                    }
                }
                // In playback mode the list is hidden, the time bar is shown, and the buttons
                // switch to the screenshot and record set.
                swipeRefresh.setVisibility(View.GONE);
                timeLayout.setVisibility(View.VISIBLE);
                updateFeatureVisibility();
            }
        }
    }

    /**
     * Stores the play time on the presenter on every call. Only while ruler sync is on does it
     * also move the ruler, set the time text, scroll the list and check for the end of playback.
     * Seeks clear the sync, so their own updates do not fight the user.
     */
    public final void onPlayTimeChanged(int hour, int minute, int second) {
        CameraPlayPresenter playPresenter = presenter;
        playPresenter.playHour = hour;
        playPresenter.playMinute = minute;
        playPresenter.playSecond = second;
        if (isRulerSyncEnabled) {
            if (syncRulerTime) {
                long seconds = com.tencent.mm.opensdk.channel.OooO00o_2.OooO0OO(minute, 60, hour * 3600, second);
                rulerView.setCurrentTimeMillis(seconds * 1000L + 86400000L);
            }
            updateTimeDisplay(hour, minute, second);
            VideoTimeRecord record = new VideoTimeRecord();
            record.StartSecond = second;
            record.StartHour = hour;
            record.StartMinute = minute;
            scrollToRecord(record);
            int currentSeconds = com.tencent.mm.opensdk.channel.OooO00o_2.OooO0OO(minute, 60, hour * 3600, second);
            VideoTimeRecord lastRecord = this.lastVideoTimeRecord;
            if (lastRecord != null) {
                // Stops once play time is within one second of the last record's end. With an end
                // at 00:10:00 (600 s), playback stops when the current time reaches 599 s. A
                // record whose end hour is before its start hour is skipped by this check. A
                // running recording is closed before play mode 2 stops.
                int endHour = lastRecord.EndHour;
                // 播放到最后一段录像的结尾时停止
                if (endHour >= lastRecord.StartHour
                        && lastRecord.EndMinute * 60 + endHour * 3600 + lastRecord.EndSecond <= currentSeconds + 1) {
                    if (playerListener.isItemSelected(2)) {
                        playerListener.showRecordView(false);
                        playerListener.showPlayRecordView(2, true, false);
                        presenter.stopRecordVideo(2);
                    }
                    presenter.stopPlayMode(2);
                    playerListener.onVideoViewStatus(1);
                }
            }
        }
    }

    public final void downloadVideo(int type) {
        // Downloads the selected video. Type 7 copies the local file through saveVideoToLocal;
        // type 8 converts it first through convertAndSaveVideo. When no local path exists yet, a
        // progress dialog is shown and cloud playback is started with a CloudPlaybackCallback (0
        // for type 7, 1 for type 8) that carries the event time and serial number.
        CameraPlayPresenter cameraPresenter = presenter;
        if (cameraPresenter.cameraInfo != null) {
            ControlPlayBackCloudAdapter adapter = cameraPresenter.playbackAdapter;
            if (adapter != null) {
                DeviceAlarmMessage message = adapter.selectedMessage;
                if (message != null) {
                    String eventTime = message.getEventTime();
                    String snNum = presenter.cameraInfo.getSnNum();
                    CameraPlayPresenter current = presenter;
                    String localPath;
                    if (current.needCache) {
                        localPath = VideoProcessor.getTranscodedFilePath(current.cameraInfo.getSnNum(), eventTime,
                                CameraInfoUtils.hasCsf(presenter.cameraInfo));
                    } else {
                        localPath = VideoProcessor.getVideoFilePath(current.cameraInfo.getSnNum(), eventTime,
                                CameraInfoUtils.hasCsf(presenter.cameraInfo));
                    }
                    if (type == 7) {
                        if (!TextUtils.isEmpty(localPath)) {
                            saveVideoToLocal(localPath, eventTime, snNum);
                            return;
                        }
                        startProgressDialog();
                        ((CloudPlaybackPresenter2) presenter.getPlayModeAt(2))
                                .startPlayback(new CloudPlaybackCallback(this, eventTime, snNum, 0));
                        return;
                    }
                    if (type == 8) {
                        if (!TextUtils.isEmpty(localPath)) {
                            convertAndSaveVideo(localPath, eventTime, snNum);
                            return;
                        }
                        startProgressDialog();
                        ((CloudPlaybackPresenter2) presenter.getPlayModeAt(2))
                                .startPlayback(new CloudPlaybackCallback(this, eventTime, snNum, 1));
                    }
                }
            }
        }
    }

    @Override
    public final void initIndicators(int size) {
        ArrayList views = indicatorViews;
        views.clear();
        layoutDivider = (LinearLayout) rootView2.findViewById(R.id.indicator);
        if (size != 1) {
            for (int i = 0; i < size; i++) {
                ImageView view = new ImageView(getContext());
                if (i == 0) {
                    LinearLayout.LayoutParams params = com.google.android.gms.common.internal.OooOo00.OooO0o(view,
                            R.drawable.shap_oval_gree, -2, -2);
                    params.width = DensityUtil.dip2px(getContext(), 8.0F);
                    params.height = DensityUtil.dip2px(getContext(), 8.0F);
                    view.setLayoutParams(params);
                } else {
                    LinearLayout.LayoutParams params = com.google.android.gms.common.internal.OooOo00.OooO0o(view,
                            R.drawable.shape_oval_gray, -2, -2);
                    params.width = DensityUtil.dip2px(getContext(), 8.0F);
                    params.height = DensityUtil.dip2px(getContext(), 8.0F);
                    params.setMargins(DensityUtil.dip2px(getContext(), 7.0F), 0, 0, 0);
                    view.setLayoutParams(params);
                }
                views.add(view);
                ViewGroup viewGroup = layoutDivider;
                if (viewGroup != null) {
                    viewGroup.addView(view);
                }
            }
        }
    }

    @Override
    public final void stopRecordVideo() {
        playerListener.showRecordView(false);
        playerListener.showPlayRecordView(2, true, false);
        presenter.stopRecordVideo(2);
    }
}
