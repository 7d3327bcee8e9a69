/*
 * Drives the SD-card playback panel of a camera play screen: a day ruler of video and alarm slots,
 * a list of recorded events with type filters and a sort order, paged rows of feature buttons, and
 * a dialog that downloads a chosen stretch of the recording. Many methods reach the SD play mode
 * as presenter.getPlayModeAt(1) cast to PlaybackController2, and every ruler position in this
 * class is one day (86400000 ms) plus the time of day in milliseconds. onCreateView reads the type
 * argument, binds the views and calls initViews, which builds the lists, ruler and feature rows
 * and restores the last play time. Lifecycle and visibility changes stop recording and the play
 * mode. While the download dialog is showing, onPause and onResume stop early and hiding the
 * fragment closes the dialog instead. A download runs through downloadSdRecord, prepareDownload,
 * onDownloadStarted and updateDownloadProgress, which calls requestDownload once progress reaches
 * 100.
 */
package com.dormelin.weeye.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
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
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.velrizo.smarteye.R;
import com.fenrofen.base.view.RoundProgressBar;
import com.fenrofen.base.view.ruler.VerticalRulerView;
import com.fenrofen.base.view.widget.playcontrolview.BasePlayControlView;
import com.fenrofen.base.view.widget.playcontrolview.CalendarOpenView;
import com.fenrofen.base.view.widget.playcontrolview.EmptyFeatureView;
import com.fenrofen.base.view.widget.playcontrolview.PictureVideoView;
import com.fenrofen.base.view.widget.playcontrolview.PlayBackCloudView;
import com.fenrofen.base.view.widget.playcontrolview.RecordVideoView;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.VideoTimeRecord;
import com.dormelin.weeye.view.activity.device.CameraPlayActivity;
import com.dormelin.weeye.view.activity.setting.HuntNewPhotoActivity;
import com.dormelin.weeye.view.activity.user.ScreenShotsActivity;
import com.dormelin.weeye.view.adapter.TimeRecordAdapter;
import com.dormelin.weeye.view.pop.ScaleRulePop;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.SimpleTimeZone;

import app.customer.FragmentHolder;
import app.core.ChannelUtils;
import app.core.GsonUtil;
import app.control.view.PlayControlCallback;
import app.control.view.PlayControlViews;
import app.control.view.PlayMode;
import app.device.CameraInfoUtils;
import app.device.FileLogger;
import app.dialog2.BottomDialog;
import app.alarm.ui.FilterBounds;
import com.fenrofen.sdk.FenrofenDeviceController;
import app.callback11.DeviceManager;
import app.playback.PlaybackController2;
import app.schedule.TimeSlot;
import app.text2.MiscUtils;
import app.util.CommonUtils;
import app.util.CommonUtils2;
import app.util.CommonUtils3;
import app.util.DialogUtils;
import app.util.DisplayUtils;
import app.util.ToastLogUploader;

/**
 * The presenter, playerListener, adapter, layoutManager, controlViews, recordList, rl_alarm,
 * alarmOnly and the filter views used below are not declared in this class and come from
 * BaseControlPlaybackFragment or its parents.
 */
public class ControlPlaybackSdFragment extends BaseControlPlaybackFragment {
    /** The SD download's record index and stream type, stored before the download runnable is posted. */
    public int downloadIndex;
    public int downloadStreamType;

    @BindView(R.id.iv_preview)
    ImageView iv_preview;
    @BindView(R.id.tr_playback)
    VerticalRulerView tr_playback;
    @BindView(R.id.rl_playback_sd_control)
    RelativeLayout rl_playback_sd_control;
    @BindView(R.id.tv_alarm_event)
    TextView tv_alarm_event;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.rl_time)
    View rl_time;
    @BindView(R.id.tv_calendar)
    TextView tv_calendar;
    @BindView(R.id.cl_preview)
    ConstraintLayout cl_preview;
    @BindView(R.id.iv_event_sort)
    public ImageView iv_event_sort;
    @BindView(R.id.iv_no_data)
    ImageView iv_no_data;
    @BindView(R.id.ll_all)
    View ll_all;
    @BindView(R.id.iv_scale)
    ImageView iv_scale;
    @BindView(R.id.tv_alarm_time)
    public TextView tv_alarm_time;
    @BindView(R.id.iv_camera_playback_event_switch_ruler)
    ImageView iv_camera_playback_event_switch_ruler;
    /**
     * When true the time row is shown and the alarm list hidden (see updateEventSwitchIcon).
     * onConfigurationChanged picks the switch icon from it, and handleVisibleState resets it to
     * false each time the fragment becomes visible.
     */
    public boolean showingAlarm;
    /**
     * Read from the "type" argument in onCreateView and passed on to presenter and listener calls.
     * onResume, onHiddenChanged, onConfigurationChanged and handleVisibleState do their main work
     * only when it equals 1.
     */
    public int type;
    /**
     * Runs the download progress runnable on the main thread. Both onDestroyView and a finished
     * download clear every callback and message queued on it.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Set in onDownloadStarted and set back to null when progress reaches 100. The handler queue,
     * not this field, decides whether the runnable still runs.
     */
    public ViewUpdateRunnable viewUpdateTask;
    /**
     * Local file the SD download writes to. prepareDownload computes it from the device ID and the
     * start and end strings, and deleteDownloadFile removes it when the download fails.
     */
    public String downloadFilePath;
    @BindView(R.id.rv_alarm_list)
    public RecyclerView rv_alarm_list;
    /**
     * Zoom popup for the ruler. initViews creates it and sets it to 100 to match the ruler's
     * starting zoom, and showScaleRule syncs it again with tr_playback.getZoom().
     */
    public ScaleRulePop scaleRulePop;

    /**
     * Seconds of the day for the download range. prepareDownload stores the start and formats both
     * values as HHmmss in GMT.
     */
    public int startTimeSec, endTimeSec;
    /**
     * Labels shown in the download dialog. downloadSdRecord resets them to 00:00:00 and 00:05:00
     * each time it opens the dialog, then overwrites them from the selected record if there is
     * one.
     */
    public String startTimeText, endTimeText;
    /**
     * Created on the first prepareDownload call and reused afterwards.
     */
    public SimpleDateFormat timeFormat;
    /**
     * Created once by downloadSdRecord and reused. Many methods treat "not null and showing" as
     * meaning a download is being set up or is running.
     */
    public BottomDialog downloadDialog;
    // The page indicator row and its dots, built by initIndicators.
    public LinearLayout layoutDivider;
    /**
     * Raw list of the page dots; initIndicators clears and refills it.
     */
    public final ArrayList indicatorViews = new ArrayList();
    /**
     * Views inside the download dialog's layout. They stay null until downloadSdRecord builds the
     * dialog for the first time. updateDownloadProgress and dismissDownloadDialog switch them
     * between the selection layout and the downloading layout.
     */
    public RelativeLayout llTitle;
    public TextView tvCancel, tvEndTime, tvStartTime;
    public RelativeLayout rlDownloading;
    public TextView tvDownload;
    public RoundProgressBar downloadProgress;
    public TextView tvPercent;
    /**
     * The last element of the most recent non-empty list passed to setVideoTimeSlots.
     * updateTimeDisplay stops playback when the play time reaches its end.
     */
    public VideoTimeRecord lastRecord;
    /**
     * Constant true, so updateTimeDisplay moves the ruler whenever time updates are enabled.
     */
    public final boolean timeOffsetEnabled = true;
    /**
     * Gate for the ruler, label and list updates in updateTimeDisplay. initViews sets it to true;
     * onRecordSelected and suspendTimeUpdate set it to false while a seek settles.
     */
    public boolean timeUpdateEnabled;
    /**
     * Receives the delayed message 4096 posted by suspendTimeUpdate and onRecordSelected. What
     * that message does is decided by MessageHandlerCallback.
     */
    public final Handler timeHandler = new Handler(new MessageHandlerCallback(this, 3));
    /**
     * Makes the ruler setup in initViews run only once per fragment instance, even if initViews
     * runs again.
     */
    public boolean initialized;
    public final boolean seekEnabled = true;
    /**
     * Download range, in the form that getTimeRangeKey writes; updateDownloadProgress turns it
     * back into two ints through parseRange.
     */
    public int rangeStart;
    public int rangeEnd;
    /**
     * Shared by all instances and overwritten by every parseRange call, so a caller must read both
     * values before the next call.
     */
    public static final int[] timeParts = new int[2];
    /**
     * Set by onPause and cleared by onResume, but only when an open download dialog does not cut
     * those methods short. handleVisibleState toggles recording for type 1 only while it is false.
     */
    public boolean paused;

    /**
     * Callers pass (visible, false) from onHiddenChanged, (true, true) from onResume and (false,
     * true) from onPause. With no dialog showing, the result is false and nothing changes. With
     * the dialog showing, a pause or resume returns true, so the caller stops early and leaves the
     * dialog up. Hiding the fragment instead closes the dialog and returns false, so the normal
     * hide handling still follows.
     */
    public final boolean handleDialogVisibility(boolean shouldShow, boolean isPauseResume) {
        // 1. Check if Download Dialog exists
        if (downloadDialog == null || !downloadDialog.isShowing()) {
            return false;
        }

        // 2. Logic for Pause/Resume state transitions
        if (isPauseResume) {
            // If we are pausing/resuming AND the dialog is already showing,
            // we bypass specific actions and return true to signal a hard stop/exit.
            return true;
        }

        // 3. Logic for Show/Hide visibility transitions
        // If we are moving to a "hidden" state (shouldShow is false)
        if (!shouldShow) {
            // Re-enables and restarts SD playback that downloadSdRecord paused.
            setFullscreenMode(false);

            // Hide the dialog and show the indicator again
            if (downloadDialog != null) {
                downloadDialog.dismiss();
            }

            // Undoes downloadSdRecord, which makes magic_indicator4 invisible while the dialog is
            // open.
            Activity parent = getActivity();
            if (parent != null) {
                View view = parent.findViewById(R.id.magic_indicator4);
                if (view != null) view.setVisibility(View.VISIBLE);
            }
        }

        // 4. Default: return false unless we had to hard-stop in step 2
        return false;
    }

    @Override
    public final void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        boolean visibleToUser = !hidden;

        FileLogger.logWarn("tag", "sd deviceController-LiveFragment-isVisibleToUser:" + visibleToUser);

        // Use a single check to "short-circuit" the logic for null instances
        if (rootView == null || presenter == null) {
            return;
        }

        if (!hidden && this.type == 1) {
            com.android.billingclient.api.OooO00o_2.OooO00o();
        }

        // Handle dialog visibility. Return if hard-stopped.
        if (handleDialogVisibility(visibleToUser, false)) {
            return;
        }

        if (visibleToUser) {
            handleVisibleState();
        } else {
            handleHiddenState();
        }
    }

    /**
     * showingAlarm is set to false before updateEventSwitchIcon so that the alarm list is the one
     * shown. stopPlayBackSd then opens the alarm panel, or shows a no-data toast, and the activity
     * is asked to refresh the ruler slots for this type. The record toggle passes true here, where
     * onResume passes false. The host must be a CameraPlayActivity, since the cast is
     * dereferenced.
     */
    private void handleVisibleState() {
        showingAlarm = false;

        updateEventSwitchIcon();
        stopPlayBackSd();

        ((CameraPlayActivity) getActivity()).refreshTimeSlots(this.type);

        if (!this.paused && this.type == 1) {
            presenter.onRecordToggle(this.type, true);
        }

        if (playerListener != null) {
            playerListener.onStartCapture();
        }
    }

    /**
     * Stops things in this order: the control views are reset, any recording is stopped, the SD
     * controller's pending clock and minute tasks are removed from its handler, and finally the
     * play mode for this type is stopped.
     */
    private void handleHiddenState() {
        refreshControlViews(); // Clean up internal views

        // Recording is stopped on three levels: this fragment's record view, the listener's record
        // view, then the presenter's recording for this type.
        if (this.isRecording()) {
            this.showRecordView(false, false);
            this.playerListener.showRecordView(false);
            presenter.stopRecordVideo(this.type);
        }

        // Stop the pending callbacks of the current playback
        if (presenter.getPlayModeAt(1) != null) {
            PlaybackController2 playMode = (PlaybackController2) presenter.getPlayModeAt(1);
            if (playMode.handler != null) {
                playMode.handler.removeCallbacks(playMode.clockTask);
                playMode.handler.removeCallbacks(playMode.minuteTask);
            }
        }
        presenter.stopPlayMode(this.type);
    }

    @Override
    public final void onDestroyView() {
        // Clearing the main handler first keeps a pending download progress runnable from running
        // after the views are destroyed.
        mainHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    /**
     * Shows the given records in the alarm list and updates the event filter and date views.
     *
     * @param records the list of VideoTimeRecord objects to display
     */
    public final void setRecordList(ArrayList<VideoTimeRecord> records) {
        // The adapter's list is cleared and refilled in place rather than replaced. Both no-data
        // views follow whether records is empty, and records is dereferenced further down, so it
        // must not be null.
        if (adapter != null) {
            adapter.records.clear();
            adapter.records.addAll(records);

            if (tv_no_data != null) {
                tv_no_data.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
            }
            adapter.notifyDataSetChanged();
        }

        // updateTypeScreen runs before the filters are rebuilt, so the filter row shows the icon
        // that presenter.getDetectedObjects() gives for the current filterType.
        updateTypeScreen();

        if (iv_no_data != null) {
            iv_no_data.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
        }

        if (iv_type_screen != null) {
            PlaybackController2 sdPlayMode = (PlaybackController2) presenter.getPlayModeAt(1);
            // presenter.filterItems is rebuilt from these records only when filterType is -1.
            // While a filter is active, the earlier list is kept and only the button switches to
            // its "selected" icon.
            if (sdPlayMode.filterType == -1) {
                // no filter selected: rebuild the filter list from the record types present
                ArrayList filters = presenter.filterItems;
                filters.clear();
                if (presenter.cameraInfo != null && !records.isEmpty()) {
                    int index = 0;
                    while (index < records.size()) {
                        int recordType = records.get(index).recordType;
                        int iconRes;
                        int filterIcon;
                        int nameRes;
                        // Each record type gets three resources: an icon for the filter item, a
                        // filter icon stored in item.selected, and a name. Visitor and call share
                        // icons but differ in name. Types 42 to 46 share one pair of icons. Any
                        // type that no branch matches falls through to the motion detection icons
                        // and name.
                        if (recordType == VideoTimeRecord.TYPE_VISIT || recordType == VideoTimeRecord.TYPE_CALL) {
                            nameRes = recordType == VideoTimeRecord.TYPE_CALL ? R.string.device_call_message
                                    : R.string.device_visitor_message;
                            iconRes = R.drawable.ic_alarm_playback_visiter_new_n;
                            filterIcon = R.mipmap.ic_message_event_filter_guest_r;
                        } else if (recordType == VideoTimeRecord.TYPE_TEAR) {
                            iconRes = R.drawable.ic_alarm_playback_tear_new_n;
                            filterIcon = R.mipmap.ic_message_event_filter_destroy_r;
                            nameRes = R.string.device_setting_tear_detection;
                        } else if (recordType == VideoTimeRecord.TYPE_NOISE) {
                            iconRes = R.drawable.ic_alarm_playback_noise_new_n;
                            filterIcon = R.mipmap.ic_message_event_filter_noise_r;
                            nameRes = R.string.device_setting_noise_detection;
                        } else if (recordType == VideoTimeRecord.TYPE_FACE) {
                            iconRes = R.drawable.ic_message_event_filter_face_new_n;
                            filterIcon = R.mipmap.ic_message_event_filter_face_r;
                            nameRes = R.string.alarm_face;
                        } else if (recordType == 20) {
                            iconRes = R.drawable.ic_alarm_playback_person_new_n;
                            filterIcon = R.mipmap.ic_message_event_smart_person_r;
                            nameRes = R.string.com_smart_humanoid_detection;
                        } else if (recordType == 19) {
                            iconRes = R.drawable.ic_alarm_playback_package_new_n;
                            filterIcon = R.mipmap.ic_message_event_smart_package_r;
                            nameRes = R.string.com_smart_package_detection;
                        } else if (recordType == 17) {
                            iconRes = R.drawable.ic_alarm_playback_car_new_n;
                            filterIcon = R.mipmap.ic_message_event_smart_cat_r;
                            nameRes = R.string.com_smart_vehicle_detection;
                        } else if (recordType == 18) {
                            iconRes = R.drawable.ic_alarm_playback_pet_new_n;
                            filterIcon = R.mipmap.ic_message_event_smart_pet_r;
                            nameRes = R.string.com_smart_pet_detection;
                        } else if (recordType == VideoTimeRecord.TYPE_PET_BARK) {
                            iconRes = R.drawable.ic_alarm_playback_petbark_new_n;
                            filterIcon = R.mipmap.ic_message_event_pet_bark_destroy_r;
                            nameRes = R.string.com_dog_dark_detection;
                        } else if (recordType == 41) {
                            iconRes = R.drawable.ic_alarm_playback_petmeow_new_n;
                            filterIcon = R.mipmap.ic_message_event_pet_meow_destroy_r;
                            nameRes = R.string.device_cat_meow_detection;
                        } else if (recordType == 28) {
                            iconRes = R.drawable.ic_alarm_playback_coverface_new_n;
                            filterIcon = R.mipmap.ic_message_event_cover_face_r;
                            nameRes = R.string.device_baby_face_covering_detection;
                        } else if (recordType == 29) {
                            iconRes = R.drawable.ic_alarm_playback_liedown_new_n;
                            filterIcon = R.mipmap.ic_message_event_lie_down_r;
                            nameRes = R.string.device_baby_lying_down_detection;
                        } else if (recordType == 38) {
                            iconRes = R.drawable.ic_message_event_no_face_new_n;
                            filterIcon = R.mipmap.ic_message_event_no_face_r;
                            nameRes = R.string.device_no_face_detection;
                        } else if (recordType == 39) {
                            iconRes = R.drawable.ic_alarm_playback_fire_new_n;
                            filterIcon = R.mipmap.ic_message_event_smart_fire_r;
                            nameRes = R.string.com_smart_flame_detection;
                        } else if (recordType == 40) {
                            iconRes = R.drawable.ic_alarm_playback_baby_danger_area_new_n;
                            filterIcon = R.mipmap.ic_message_event_baby_danger_area_r;
                            nameRes = R.string.device_baby_danger_area;
                        } else if (recordType == 42) {
                            nameRes = R.string.com_food_alarm;
                            filterIcon = R.mipmap.ic_message_event_food_delivery_r;
                            iconRes = R.drawable.ic_alarm_playback_pet_food_new_n;
                        } else if (recordType == 43) {
                            nameRes = R.string.com_food_delivery_success;
                            filterIcon = R.mipmap.ic_message_event_food_delivery_r;
                            iconRes = R.drawable.ic_alarm_playback_pet_food_new_n;
                        } else if (recordType == 44) {
                            nameRes = R.string.com_food_delivery_fail;
                            filterIcon = R.mipmap.ic_message_event_food_delivery_r;
                            iconRes = R.drawable.ic_alarm_playback_pet_food_new_n;
                        } else if (recordType == 45) {
                            nameRes = R.string.com_food_delivery_cancel;
                            filterIcon = R.mipmap.ic_message_event_food_delivery_r;
                            iconRes = R.drawable.ic_alarm_playback_pet_food_new_n;
                        } else if (recordType == 46) {
                            nameRes = R.string.com_food_delivery_stuck;
                            filterIcon = R.mipmap.ic_message_event_food_delivery_r;
                            iconRes = R.drawable.ic_alarm_playback_pet_food_new_n;
                        } else if (recordType == 47) {
                            iconRes = R.drawable.ic_alarm_playback_pet_eat_new_n;
                            filterIcon = R.mipmap.ic_message_event_food_eat_r;
                            nameRes = R.string.com_food_eat_detail;
                        } else if (recordType == 56) {
                            iconRes = R.drawable.ic_alarm_playback_bicycle_new_n;
                            filterIcon = R.mipmap.ic_message_event_smart_bicycle_r;
                            nameRes = R.string.com_smart_bicycle_detection;
                        } else if (recordType == 55) {
                            iconRes = R.drawable.ic_alarm_playback_animal_new_n;
                            filterIcon = R.mipmap.ic_message_event_smart_animal_r;
                            nameRes = R.string.com_smart_animal_detection;
                        } else if (recordType == 57) {
                            iconRes = R.drawable.ic_alarm_playback_pet_no_eat_new_n;
                            filterIcon = R.mipmap.c_message_event_no_eat_r;
                            nameRes = R.string.device_feeding_detection;
                        } else if (recordType == 63) {
                            iconRes = R.drawable.ic_alarm_playback_baby_smile_new_n;
                            filterIcon = R.mipmap.ic_message_event_baby_smile_r;
                            nameRes = R.string.com_baby_smiling;
                        } else if (recordType == 64) {
                            iconRes = R.drawable.ic_alarm_playback_baby_vomit_new_n;
                            filterIcon = R.mipmap.ic_message_event_baby_vomit_r;
                            nameRes = R.string.com_baby_spit_up;
                        } else if (recordType == 61) {
                            iconRes = R.drawable.ic_alarm_playback_baby_ai_new_n;
                            filterIcon = R.mipmap.ic_message_event_baby_ai_r;
                            nameRes = R.string.ai_intelligent_detection;
                        } else if (recordType == VideoTimeRecord.TYPE_CRY) {
                            iconRes = R.drawable.ic_alarm_playback_cry_new_n;
                            filterIcon = R.mipmap.ic_message_event_filter_cry_r;
                            nameRes = R.string.device_setting_cry_detection;
                        } else {
                            iconRes = R.drawable.ic_alarm_playback_motion_new_n;
                            filterIcon = R.mipmap.ic_message_event_filter_motion_r;
                            nameRes = R.string.device_setting_motion_detection;
                        }
                        // The filter icon goes into selected. updateTypeScreen shows it in
                        // iv_type, and the loop below copies it into presenter.eventIconMap.
                        FilterBounds item = new FilterBounds(recordType, iconRes, iconRes, 0, nameRes);
                        item.selected = filterIcon;
                        // add each record type only once
                        boolean exists = false;
                        // Duplicates are found by id with a linear scan, so the first record of
                        // each type fixes its position. For example, record types 20, 39, 20 give
                        // two filters: 20, then 39.
                        for (Object existing : filters) {
                            if (((FilterBounds) existing).id == item.id) {
                                exists = true;
                                break;
                            }
                        }
                        if (!exists) {
                            filters.add(item);
                        }
                        index++;
                    }
                    // For every filter with a nonzero icon, each message type that ChannelUtils
                    // matches to its id is mapped to that icon in presenter.eventIconMap.
                    // initViews hands presenter.eventIconMap to the ruler adapter as videoLabels.
                    for (int i = 0; i < filters.size(); i++) {
                        FilterBounds item = (FilterBounds) filters.get(i);
                        if (item.selected != 0) {
                            for (int relatedType : ChannelUtils.INSTANCE.getMatchedMsgTypes(item.id)) {
                                presenter.eventIconMap.put(relatedType, item.selected);
                            }
                        }
                    }
                }
                // The light icon is set first and replaced by the _d variant in extendedMode. The
                // selected icons below follow the same pattern.
                iv_type_screen.setImageResource(R.drawable.ic_camera_playback_event_select);
                if (presenter.extendedMode) {
                    iv_type_screen.setImageResource(R.drawable.ic_camera_playback_event_select_d);
                }
            } else {
                iv_type_screen.setImageResource(R.drawable.ic_camera_playback_event_selected);
                if (presenter.extendedMode) {
                    iv_type_screen.setImageResource(R.drawable.ic_camera_playback_event_selected_d);
                }
            }
        }

        // presenter.month is one-based and Calendar months are zero-based, so month 3 is set as
        // index 2. The chosen day and today are compared as yyyy-MM-dd strings, which ignores the
        // time of day.
        Calendar mCal = Calendar.getInstance();
        mCal.set(presenter.year, presenter.month - 1, presenter.day);
        long current = System.currentTimeMillis();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        String selectTime = sdf.format(mCal.getTime());
        String currentTime = sdf.format(current);

        // Everything above runs even when the calendar label is not bound; only the label styling
        // below needs it.
        if (tv_calendar == null) return;

        // Today in light portrait mode gets the grey text and plain arrow; today otherwise gets
        // white50 and the dark arrow. A positive presenter.selectTime then switches today to the
        // main colour. Any other day gets the main colour and the _p arrow.
        if (selectTime.equals(currentTime)) {
            if (!presenter.extendedMode && getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
                tv_calendar.setTextColor(Color.parseColor("#80020927"));
                Drawable rightDrawable = getResources().getDrawable(R.drawable.ic_camera_playback_event_date_arrow);
                tv_calendar.setCompoundDrawablesWithIntrinsicBounds(null, null, rightDrawable, null);
            } else {
                tv_calendar.setTextColor(getResources().getColor(R.color.white50));
                Drawable rightDrawable = getResources().getDrawable(R.drawable.ic_camera_playback_event_date_arrow_d);
                tv_calendar.setCompoundDrawablesWithIntrinsicBounds(null, null, rightDrawable, null);
            }
            if (presenter.selectTime > 0) {
                tv_calendar.setTextColor(getContext().getResources().getColor(R.color.color_main, null));
                Drawable rightDrawable = getResources().getDrawable(R.drawable.ic_camera_playback_event_date_arrow_p);
                tv_calendar.setCompoundDrawablesWithIntrinsicBounds(null, null, rightDrawable, null);
            }
        } else {
            tv_calendar.setTextColor(getContext().getResources().getColor(R.color.color_main, null));
            Drawable rightDrawable = getResources().getDrawable(R.drawable.ic_camera_playback_event_date_arrow_p);
            tv_calendar.setCompoundDrawablesWithIntrinsicBounds(null, null, rightDrawable, null);
        }
        tv_calendar.setText(selectTime);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_camera_control_playback_sd, null);
        // getArguments() is dereferenced directly, so the fragment must be created with an
        // arguments bundle. A missing "type" key reads as 0.
        Bundle arguments = this.getArguments();
        this.type = arguments.getInt("type");
        // rootView and the ButterKnife binding are set before initViews, because initViews and
        // initIndicators use the bound views and rootView.
        this.rootView = view;
        ButterKnife.bind(this, view);
        this.initViews(inflater, this);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // We pass 'true' as the second argument to indicate a Pause/Resume transition
        boolean shouldAbort = handleDialogVisibility(true, true);
        if (shouldAbort) {
            return;
        }
        // Once past the dialog check, paused is cleared and the control views are reset. The IVR
        // query, the record toggle and the toolbar refresh run only for a visible type-1 fragment
        // whose listener is at position 1.
        paused = false;
        this.refreshControlViews();
        if (!this.getUserVisibleHint() || this.type != 1 || presenter == null || this.playerListener.getCurrentPosition() != 1) {
            return;
        }
        // The record toggle here passes false, where handleVisibleState passes true.
        presenter.queryIvrSetting();
        this.presenter.onRecordToggle(this.type, false);
        if (this.playerListener != null) {
            this.playerListener.onStartCapture();
            this.playerListener.updateToolbar(false);
            this.playerListener.refreshToolbar();
        }
    }

    /**
     * Pauses the fragment. Stops recording and the current play mode.
     */
    @Override
    public void onPause() {
        super.onPause();
        // An open download dialog stops the whole pause handling here, so paused, recording and
        // the play mode are left as they are.
        boolean shouldAbort = handleDialogVisibility(false, true);
        if (shouldAbort) {
            return;
        }
        paused = true;

        // Recording for this type is stopped and the listener's play-record view reset before the
        // play mode can stop.
        if (this.isRecording()) {
            this.showRecordView(false, false);
            this.playerListener.showRecordView(false);
            this.playerListener.showPlayRecordView(this.type, true, false);
            presenter.stopRecordVideo(this.type);
        }

        boolean userVisibleHint = getUserVisibleHint();
        // The play mode stops only when the fragment is visible and the listener's current
        // position equals this fragment's type.
        if (userVisibleHint) {
            final int currentPosition = playerListener.getCurrentPosition();
            if (currentPosition == type) {
                presenter.stopPlayMode(type);
            }
        }
    }

    /**
     * Builds the UI after binding: filter buttons, the alarm list, feature rows and their
     * indicators, dark styling in extendedMode, the zoom popup, the one-time ruler setup, label
     * maps and slots from the SD controller, and a first calendar label. The presenter and its
     * cameraInfo must be set before this runs, since both are dereferenced at the start.
     */
    public void initViews(final LayoutInflater layoutInflater, PlayControlCallback playControlCallback) {
        // The filter button and the close button get listeners only when cameraInfo.getPpc() is
        // positive and the filter row is bound. Listener kinds 0 and 1 tell the two clicks apart.
        if (presenter.cameraInfo.getPpc() > 0 && ll_type_screen != null && iv_type_screen != null) {
            iv_type_screen.setVisibility(View.VISIBLE);
            iv_type_screen.setOnClickListener(new PlaybackSdClickListener2(this, 0));
            iv_close_screen.setOnClickListener(new PlaybackSdClickListener2(this, 1));
        }

        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_alarm_list.setLayoutManager(layoutManager);
        adapter = new TimeRecordAdapter(getActivity(), this, presenter == null ? false : presenter.isPwmDevice(), CommonUtils2.retryCount == 1 || presenter.compactMode);
        rv_alarm_list.setOverScrollMode(View.OVER_SCROLL_NEVER);
        rv_alarm_list.setAdapter(adapter);
        rv_alarm_list.setLayoutManager(layoutManager);
        //监听滚动事件
        rv_alarm_list.addOnScrollListener(new androidx.recyclerview.widget.o000OOo_2(this, 2));


        // PlayControlViews builds the device's feature views; recordList then receives one
        // inflated row layout for every five of them.
        this.controlViews = PlayControlViews.createHuntViewsForDevice(this.getContext(), this.presenter.cameraInfo, (BasePlayFragment) playControlCallback);
        this.recordList = new ArrayList<>();
        if (controlViews != null && controlViews.size() != 0) {
            //空的功能view
            int emptyViewCount = 0;
            // Padding rounds the count up to a multiple of five only when there are more than five
            // views. For example, 7 views get 3 empty ones and fill two rows, while 3 views stay
            // at 3 and share one row.
            if (controlViews.size() % 5 != 0) {
                if (controlViews.size() > 5) {
                    emptyViewCount = 5 - controlViews.size() % 5;
                }
            }
            for (int k = 0; k < emptyViewCount; k++) {
                controlViews.add(new EmptyFeatureView(getContext(), PlayMode.NORMAL_SMALL, playControlCallback));
            }
            inflateFeatureRows(layoutInflater);

        }
        // One dot per row page; initIndicators draws none when there is only one row.
        initIndicators(this.recordList.size());
        initViewPager();
        // extendedMode restyles the panel and ruler in dark colours once here.
        // onConfigurationChanged repeats similar styling on rotation.
        if (presenter.extendedMode) {
            ll_all.setBackgroundColor(getResources().getColor(R.color.dark));
            ((ImageView) rootView.findViewById(R.id.iv_type_screen)).setImageResource(R.drawable.ic_camera_playback_event_select_d);
            iv_camera_playback_event_switch_ruler.setImageResource(R.drawable.ic_camera_playback_event_switch_ruler2_d);
            tv_alarm_event.setTextColor(getResources().getColor(R.color.white));
            tv_calendar.setTextColor(getResources().getColor(R.color.color_white_alpha_60));
            tr_playback.selectedAreaColor = Color.BLACK;
            tr_playback.handleColor = Color.parseColor("#202124");
            rl_time.setBackgroundResource(R.drawable.bg_btn_white10_radius16);
            tv_time.setTextColor(getResources().getColor(R.color.font_new_dark_2));
            tv_time.setBackgroundResource(R.drawable.bg_white_radius10);
            iv_event_sort.setImageResource(R.drawable.ic_proper_order_dark);
        }
        CommonUtils3.loadResourceNoOptions(iv_preview, R.drawable.ic_camera_play_live_new);
        iv_camera_playback_event_switch_ruler.setOnClickListener(new PlaybackSdClickListener2(this, 4));

        // The same AlarmViewHolder type serves as the popup's listener here and as the ruler's
        // bar-move listener below.
        scaleRulePop = new ScaleRulePop(getContext(), new AlarmViewHolder(this));
        scaleRulePop.setFocusable(true);// 点击外部关闭
        iv_scale.setOnClickListener(new PlaybackSdClickListener2(this, 5));


        timeUpdateEnabled = true;

        // Runs only on the first initViews of this fragment instance. All four ruler backgrounds
        // use the main colour, and zoom starts at 100, matching the popup value set just after.
        if (!initialized) {
            initialized = true;
            tr_playback.setAlarmBg(getContext().getColor(R.color.color_main));
            tr_playback.setVisitorBg(getContext().getColor(R.color.color_main));
            tr_playback.setVideoBg(getContext().getColor(R.color.color_main));
            tr_playback.setVideoAreaBg(getContext().getColor(R.color.color_main));
            tr_playback.setZoom(100);
            tr_playback.setOnBarMoveListener(new AlarmViewHolder(this));
            // restore the last played position if there is one
            if (!TextUtils.isEmpty(presenter.timeText)) {
                // This converts the saved hour, minute and second to milliseconds on the ruler
                // scale, one day above zero. For example, 01:02:03 gives 86400000 + 3723000 ms.
                tr_playback.setCurrentTimeMillis(presenter.playSecond * 1000 + presenter.playMinute * 60000 + presenter.playHour * 3600000 + 86400000L);
            } else {
                // With no saved time, the ruler starts at 86400000, the start of the day on this
                // scale.
                tr_playback.setCurrentTimeMillis(86400000L);
            }
        }

        scaleRulePop.setProgressFromValue(100);
        presenter.getDetectedObjects();
        presenter.loadAiResults();
        // The presenter's event icon map and AI category map become the ruler adapter's video and
        // alarm labels. A new empty map becomes its label map, with interaction turned off.
        HashMap eventIconMap = presenter.eventIconMap;
        HashMap aiIconMap = presenter.aiCategoryMap;
        tr_playback.adapter.highlighted = true;
        if (tr_playback.adapter != null) {
            tr_playback.adapter.highlighted = true;
            tr_playback.adapter.videoLabels = eventIconMap;
            tr_playback.adapter.alarmLabels = aiIconMap;
        }
        HashMap customIconMap = new HashMap<>();
        if (tr_playback.adapter != null) {
            tr_playback.adapter.interactive = false;
            tr_playback.adapter.labelMap = customIconMap;
        }
        // Slots come from the SD controller's current video and alarm records, and
        // setVideoTimeSlots also sets lastRecord. The calendar text here is unpadded (month 3
        // shows as 3) until setRecordList writes the yyyy-MM-dd form.
        PlaybackController2 sdPlayMode = (PlaybackController2) presenter.getPlayModeAt(1);
        setVideoTimeSlots(sdPlayMode.videoRecords);
        setAlarmTimeSlots(sdPlayMode.alarmList);
        tv_calendar.setText(presenter.year + "-" + presenter.month + "-" + presenter.day);
    }

    /**
     * The row count is the ceiling of the view count over five, so 10 views give 2 rows and 3
     * views give 1. View i goes into row i / 5, so views 0 to 4 fill the first row.
     */
    public void inflateFeatureRows(LayoutInflater layoutInflater) {
        int lineCount = (int) Math.ceil((double) controlViews.size() / 5);
        for (int i = 0; i < lineCount; i++) {
            recordList.add(layoutInflater.inflate(R.layout.item_pair_control_feature, null));
        }
        for (int i = 0; i < this.controlViews.size(); i++) {
            final int lineIndex = i / 5;
            if (lineIndex < recordList.size()) {
                LinearLayout llCommonFeatures = (LinearLayout) ((View) recordList.get(lineIndex)).findViewById(R.id.ll_common_features);
                BasePlayControlView view = (BasePlayControlView) controlViews.get(i);
                // A view that already has a parent cannot be added to another one, so its old row
                // is emptied first. removeAllViews clears every child of that row, not just this
                // view.
                LinearLayout parent = (LinearLayout) view.getParent();
                if (parent != null) {
                    parent.removeAllViews();
                }
                // Each view gets weight 1 at full size, so the views of a row share its width
                // equally.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                params.gravity = Gravity.CENTER;
                params.weight = 1.0f;
                view.setLayoutParams(params);
                llCommonFeatures.addView(view);
            }
        }
    }

    /**
     * Destroys the feature views through PlayControlViews, then puts the record, calendar, picture
     * and cloud views back to their normal state. handleHiddenState and onResume both call it.
     */
    public void refreshControlViews() {
        PlayControlViews.destroyViews(this.controlViews);
        for (final BasePlayControlView basePlayControlView : (java.util.List<BasePlayControlView>) this.controlViews) {
            if (basePlayControlView instanceof RecordVideoView) {
                ((RecordVideoView) basePlayControlView).resetState();
            }
            if (basePlayControlView instanceof CalendarOpenView) {
                ((CalendarOpenView) basePlayControlView).showNormalState();
            }
            if (basePlayControlView instanceof PictureVideoView) {
                ((PictureVideoView) basePlayControlView).showNormalState();
            }
            if (basePlayControlView instanceof PlayBackCloudView) {
                ((PlayBackCloudView) basePlayControlView).showNormalState();
            }
        }
    }

    /**
     * Called by updateDownloadProgress with the parsed range and true. A sleeping device is only
     * woken, with PlaybackSdCallback handling the wake-up. An awake device gets
     * stopDownloadSdRecord with the two values and a MultiFragmentCallback carrying isDownload.
     */
    public final void requestDownload(int time, int seconds, boolean isDownload) {
        FenrofenDeviceController controller = DeviceManager.getInstance().deviceController;
        if (controller.isSleeping()) {
            controller.wakeUp(new PlaybackSdCallback(this));
        } else {
            controller.stopDownloadSdRecord(time, seconds, new MultiFragmentCallback(this, isDownload, 4));
        }
    }

    /**
     * true pauses SD playback for the download dialog: playback and progress callbacks are
     * disallowed, playback is stopped, option 1 is turned off and the activity's tools are
     * disabled. false reverses that, clears the ruler selection and restarts the preview only when
     * the camera has no NVR UUID. Both branches dereference the activity cast, so the host must be
     * a CameraPlayActivity.
     */
    public final void setFullscreenMode(boolean fullscreen) {
        if (fullscreen) {
            CameraPlayActivity activity = getActivity() instanceof CameraPlayActivity ? (CameraPlayActivity) getActivity() : null;
            PlaybackController2 sdPlayMode = (PlaybackController2) presenter.getPlayModeAt(1);
            sdPlayMode.playbackAllowed = false;
            sdPlayMode.progressCallbackEnabled = false;
            sdPlayMode.stopPlayback();
            playerListener.onOptionChanged(1, false);
            playerListener.onEnableChanged(true);
            playerListener.onStartCapture();
            activity.setToolsEnabled(false);
        } else {
            CameraPlayActivity cameraPlayActivity = getActivity() instanceof CameraPlayActivity ? (CameraPlayActivity) getActivity() : null;
            cameraPlayActivity.tr_playback.clearSelectedArea();
            PlaybackController2 sdPlayMode = (PlaybackController2) presenter.getPlayModeAt(1);

            sdPlayMode.progressCallbackEnabled = true;
            sdPlayMode.playbackAllowed = true;
            if (TextUtils.isEmpty(presenter.cameraInfo.getNvrUUID())) {
                sdPlayMode.restartPreview(presenter.getVideoId(), false);
                playerListener.onOptionChanged(1, true);
            }
            cameraPlayActivity.setToolsEnabled(true);
        }
    }

    /**
     * Returns quietly if the fragment is detached or the dialog is not showing. The dialog's views
     * are put back into the selection layout before it is dismissed, so the next show starts from
     * the title and download button rather than the progress view.
     */
    public static void dismissDownloadDialog(ControlPlaybackSdFragment fragment) {
        if (fragment.getActivity() == null || !fragment.isAdded() || fragment.isDetached()) {
            return;
        }
        if (fragment.downloadDialog == null || !fragment.downloadDialog.isShowing()) {
            return;
        }
        fragment.tvDownload.setVisibility(View.VISIBLE);
        fragment.llTitle.setVisibility(View.VISIBLE);
        fragment.rlDownloading.setVisibility(View.GONE);
        fragment.tvCancel.setVisibility(View.GONE);
        fragment.downloadDialog.dismiss();
    }

    public final void updateDownloadProgress(int progress) {
        if (downloadDialog == null || !downloadDialog.isShowing()) {
            return;
        }
        // Any call while the dialog shows switches it to the downloading layout; negative progress
        // is clamped to 0.
        if (progress < 0) progress = 0;
        llTitle.setVisibility(View.GONE);
        tvDownload.setVisibility(View.GONE);
        rlDownloading.setVisibility(View.VISIBLE);
        tvCancel.setVisibility(View.VISIBLE);
        downloadProgress.setProgress(progress);
        com.tencent.mm.opensdk.channel.OooO00o_2.OooOOOO(progress, tvPercent, "%");
        // At 100 or more, the range is parsed and sent to requestDownload, every main-handler
        // callback is removed so progress polling stops, and viewUpdateTask is dropped. For
        // example, rangeStart 3600 and rangeEnd 3900 give the key "3600-3900" and the call
        // requestDownload(3600, 3900, true).
        if (progress >= 100) {
            int[] record = parseRange(getTimeRangeKey());
            requestDownload(record[0], record[1], true);
            if (mainHandler != null) {
                mainHandler.removeCallbacksAndMessages(null);
            }
            viewUpdateTask = null;
        }
    }

    /**
     * Joined with "-" so that parseRange can split it back into the two values.
     */
    public final String getTimeRangeKey() {
        return rangeStart + "-" + rangeEnd;
    }

    /**
     * Moves the SD control panel with the list scroll. Take a control height of 200 px. Landscape,
     * or an offset below -100, hides the panel; -1 or above shows it fully. An offset of -40 gives
     * height 160, alpha 160/200 - 0.5 = 0.3 and translation -40. An offset of exactly -100 matches
     * no branch and leaves the panel as it was.
     */
    public void applyScrollOffset(int offset) {
        if (!this.isAdded() || this.isDetached()) {
            return;
        }
        final int controlHeight = this.getResources().getDimensionPixelSize(R.dimen.camera_control_height);
        final int orientation = this.getResources().getConfiguration().orientation;

        boolean isLandscape = orientation == Configuration.ORIENTATION_LANDSCAPE;

        // The hidden and fully visible states both restore full alpha, full height and zero
        // translation, so a later partial state starts from the full-size layout.
        if (isLandscape || offset < -controlHeight / 2) {
            // --- State: HIDDEN ---
            rl_playback_sd_control.setAlpha(1.0f);
            rl_playback_sd_control.setVisibility(View.GONE);

            ViewGroup.LayoutParams params = rl_playback_sd_control.getLayoutParams();
            params.height = controlHeight;
            rl_playback_sd_control.setLayoutParams(params);

            rl_playback_sd_control.setTranslationY(0.0f);
            layoutDivider.setVisibility(View.VISIBLE);
        } else if (offset >= -1) {
            // --- State: FULLY VISIBLE ---
            rl_playback_sd_control.setAlpha(1.0f);
            rl_playback_sd_control.setVisibility(View.VISIBLE);

            ViewGroup.LayoutParams params = rl_playback_sd_control.getLayoutParams();
            params.height = controlHeight;
            rl_playback_sd_control.setLayoutParams(params);

            rl_playback_sd_control.setTranslationY(0.0f);
            layoutDivider.setVisibility(View.VISIBLE);
        } else if (offset > -controlHeight / 2) {
            // --- State: PARTIALLY VISIBLE (Animating) ---
            int partialHeight = controlHeight + offset;
            // The alpha goes from about 0.49 at offset -2 down to about 0 near -100, then jumps to
            // 1 once the panel is fully visible.
            float alpha = ((float) partialHeight / controlHeight) - 0.5f;

            rl_playback_sd_control.setAlpha(alpha);
            rl_playback_sd_control.setVisibility(View.VISIBLE);

            ViewGroup.LayoutParams params = rl_playback_sd_control.getLayoutParams();
            params.height = partialHeight;
            rl_playback_sd_control.setLayoutParams(params);

            rl_playback_sd_control.setTranslationY(offset);
            layoutDivider.setVisibility(View.GONE);
        }
    }

    /**
     * The presenter time fields are always updated. The ruler, the label and the list scroll only
     * change while timeUpdateEnabled is true, which seeking and suspendTimeUpdate turn off.
     */
    public void updateTimeDisplay(int hour, int minute, int second) {
        presenter.playHour = hour;
        presenter.playMinute = minute;
        presenter.playSecond = second;
        if (timeUpdateEnabled) {
            if (timeOffsetEnabled) {
                // The helper's result is treated as seconds of the day, converted to milliseconds
                // and shifted by one day onto the ruler scale.
                long totalSeconds = com.tencent.mm.opensdk.channel.OooO00o_2.OooO0OO(minute, 60, hour * 3600, second);
                tr_playback.setCurrentTimeMillis(totalSeconds * 1000L + 86400000L);
            }
            // Zero-padded HH:mm:ss, so 9, 5 and 3 show as "09:05:03".
            tv_time.setText(String.format(Locale.CHINA, "%02d:%02d:%02d", hour, minute, second));

            // scrollToRecord receives a record that carries only the play time, as its start
            // fields.
            VideoTimeRecord record = new VideoTimeRecord();
            record.StartSecond = second;
            record.StartHour = hour;
            record.StartMinute = minute;
            scrollToRecord(record);
            int timeSeconds = com.tencent.mm.opensdk.channel.OooO00o_2.OooO0OO(minute, 60, hour * 3600, second);
            if (lastRecord != null) {
                // There is a one-second tolerance. If lastRecord ends at 36000 s, a play time of
                // 35999 s already satisfies 36000 <= 35999 + 1 and stops play mode 1. Records
                // whose end hour is below their start hour never trigger the stop.
                int endTime = lastRecord.EndHour * 3600 + lastRecord.EndMinute * 60 + lastRecord.EndSecond;
                // stop once playback reaches the end of the last record
                if (lastRecord.EndHour >= lastRecord.StartHour
                        && endTime <= timeSeconds + 1) {
                    // Recording on item 1 is stopped before the play mode; the listener then gets
                    // video view status 1.
                    if (playerListener.isItemSelected(1)) {
                        playerListener.showRecordView(false);
                        playerListener.showPlayRecordView(1, true, false);
                        presenter.stopRecordVideo(1);
                    }
                    presenter.stopPlayMode(1);
                    playerListener.onVideoViewStatus(1);
                }
            }
        }
    }

    /**
     * Dots are built only when there is more than one page, so a count of 0 or 1 adds none. Every
     * dot is 8 dp. The first uses shap_oval_gree and the rest use shape_oval_gray with a 7 dp left
     * margin, overriding the sizes in the params the helper returns. The container is looked up
     * from rootView on each call.
     */
    public void initIndicators(int count) {
        indicatorViews.clear();
        layoutDivider = (LinearLayout) rootView.findViewById(R.id.indicator);
        if (count != 1) {
            for (int i = 0; i < count; i++) {
                ImageView view = new ImageView(getContext());
                if (i == 0) {
                    LinearLayout.LayoutParams params = com.google.android.gms.common.internal.OooOo00.OooO0o(view,
                            R.drawable.shap_oval_gree, -2, -2);
                    params.width = DisplayUtils.dpToPx(getContext(), 8.0F);
                    params.height = DisplayUtils.dpToPx(getContext(), 8.0F);
                    view.setLayoutParams(params);
                } else {
                    LinearLayout.LayoutParams params = com.google.android.gms.common.internal.OooOo00.OooO0o(view,
                            R.drawable.shape_oval_gray, -2, -2);
                    params.width = DisplayUtils.dpToPx(getContext(), 8.0F);
                    params.height = DisplayUtils.dpToPx(getContext(), 8.0F);
                    params.setMargins(DisplayUtils.dpToPx(getContext(), 7.0F), 0, 0, 0);
                    view.setLayoutParams(params);
                }
                indicatorViews.add(view);
                if (layoutDivider != null) {
                    layoutDivider.addView(view);
                }
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (type == 1) {
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                ll_all.setBackgroundResource(R.drawable.bg_btn_141414_left_radius16);
                tv_calendar.setTextColor(getResources().getColor(R.color.white50));
                Drawable rightDrawable = getResources().getDrawable(R.drawable.ic_camera_playback_event_date_arrow_d);
                tv_calendar.setCompoundDrawablesWithIntrinsicBounds(null, null, rightDrawable, null);
                rl_playback_sd_control.setVisibility(View.GONE);
                tv_alarm_event.setTextColor(getResources().getColor(R.color.white));
                rl_time.setBackgroundResource(R.drawable.bg_btn_white10_radius16);
                tv_time.setTextColor(getResources().getColor(R.color.font_new_dark_2));
                tv_time.setBackgroundResource(R.drawable.bg_white_radius10);
                iv_type_screen.setVisibility(View.GONE);
                if (showingAlarm) {
                    iv_camera_playback_event_switch_ruler.setImageResource(R.drawable.ic_camera_playback_event_switch2_ruler2);
                } else {
                    iv_camera_playback_event_switch_ruler.setImageResource(R.drawable.ic_camera_playback_event_switch2_ruler);
                }
                // The sort icon follows alarmOnly: the reverse-order icon when true, the
                // proper-order icon when false.
                iv_event_sort.setImageResource(alarmOnly ? R.drawable.ic_reverse_order_dark : R.drawable.ic_proper_order_dark);
            } else {
                if (presenter.extendedMode) {
                    ll_all.setBackgroundColor(getResources().getColor(R.color.dark));
                    tv_calendar.setTextColor(getResources().getColor(R.color.white50));
                    Drawable rightDrawable = getResources().getDrawable(R.drawable.ic_camera_playback_event_date_arrow_d);
                    tv_calendar.setCompoundDrawablesWithIntrinsicBounds(null, null, rightDrawable, null);
                } else {
                    ll_all.setBackgroundColor(getResources().getColor(R.color.transparent));
                    tv_calendar.setTextColor(Color.parseColor("#80020927"));
                    Drawable rightDrawable = getResources().getDrawable(R.drawable.ic_camera_playback_event_date_arrow);
                    tv_calendar.setCompoundDrawablesWithIntrinsicBounds(null, null, rightDrawable, null);
                }
                rl_playback_sd_control.setVisibility(View.VISIBLE);
                tv_alarm_event.setTextColor(getResources().getColor(R.color.font_new_dark_2));
                rl_time.setBackgroundResource(R.drawable.bg_btn_white_radius16);
                tv_time.setTextColor(getResources().getColor(R.color.white));
                tv_time.setBackgroundResource(R.drawable.bg_dark_radius10);
                iv_type_screen.setVisibility(View.VISIBLE);
                if (showingAlarm) {
                    iv_camera_playback_event_switch_ruler.setImageResource(R.drawable.ic_camera_playback_event_switch_ruler2);
                } else {
                    iv_camera_playback_event_switch_ruler.setImageResource(R.drawable.ic_camera_playback_event_switch_ruler);
                }
                iv_event_sort.setImageResource(alarmOnly ? R.drawable.ic_reverse_order_new : R.drawable.ic_proper_order_new);

                if (presenter.extendedMode) {
                    tv_alarm_event.setTextColor(getResources().getColor(R.color.dark));
                    tv_calendar.setTextColor(getResources().getColor(R.color.color_white_alpha_60));
                    tv_alarm_event.setTextColor(getResources().getColor(R.color.white));
                    tv_calendar.setTextColor(getResources().getColor(R.color.white50));
                    rl_time.setBackgroundResource(R.drawable.bg_btn_white10_radius16);
                    tv_time.setTextColor(getResources().getColor(R.color.font_new_dark_2));
                    tv_time.setBackgroundResource(R.drawable.bg_white_radius10);
                    iv_event_sort.setImageResource(alarmOnly ? R.drawable.ic_reverse_order_dark : R.drawable.ic_proper_order_dark);
                    if (showingAlarm) {
                        iv_camera_playback_event_switch_ruler.setImageResource(R.drawable.ic_camera_playback_event_switch2_ruler2);
                    } else {
                        iv_camera_playback_event_switch_ruler.setImageResource(R.drawable.ic_camera_playback_event_switch2_ruler);
                    }

                }
            }

            // The list items are bound again after the restyling.
            rv_alarm_list.getAdapter().notifyDataSetChanged();
        }
    }


    @OnClick({R.id.iv_close, R.id.cl_preview, R.id.tv_calendar, R.id.iv_type_screen, R.id.iv_event_sort})
    @Optional
    public void onClickView(View view) {

        if (view.getId() == R.id.iv_close) {
            showAlarmView(rl_alarm, false);
        } else if (view.getId() == R.id.cl_preview) {
            if (playerListener != null) {
                if (isRecording()) {
                    showRecordView(false, false);
                    playerListener.showRecordView(false);
                    presenter.stopRecordVideo(type);
                }
                playerListener.onProgressChanged(1);
            }

        } else if (view.getId() == R.id.tv_calendar) {
            openCalendar();
        } else if (view.getId() == R.id.iv_type_screen) {
            if (presenter.noRecordData) {
                playerListener.showPlayToast(getString(R.string.com_nodata));
                return;
            }
            playerListener.showMsgTypeSelectDialog();
        } else if (view.getId() == R.id.iv_event_sort) {
            // Reverse layout together with stack-from-end flips the list order and anchors it at
            // the end. After rebinding, the selected item, if adapter.indexOfSelected() finds one,
            // is scrolled to the top.
            alarmOnly = !alarmOnly;
            layoutManager.setReverseLayout(alarmOnly);
            layoutManager.setStackFromEnd(alarmOnly);
            adapter.notifyDataSetChanged();
            int selectedIndex = adapter.indexOfSelected();
            if (selectedIndex != -1 && rv_alarm_list != null && layoutManager != null) {
                layoutManager.scrollToPositionWithOffset(selectedIndex, 0);
            }
            // Light, non-landscape screens use the standard bottom toast. Otherwise a dark-styled
            // toast replaces and cancels the previous one.
            if (!presenter.extendedMode && ((CameraPlayActivity) getActivity()).screenOrientation != 2) {
                iv_event_sort.setImageResource(alarmOnly ? R.drawable.ic_reverse_order_new : R.drawable.ic_proper_order_new);
                ToastLogUploader.getInstance().showBottomTextToast(alarmOnly ? getString(R.string.com_reverse_order_tip) : getString(R.string.com_proper_order_tip));
            } else {
                iv_event_sort.setImageResource(alarmOnly ? R.drawable.ic_reverse_order_dark : R.drawable.ic_proper_order_dark);
                ToastLogUploader toastUtil = ToastLogUploader.getInstance();
                String tip = alarmOnly ? getString(R.string.com_reverse_order_tip) : getString(R.string.com_proper_order_tip);
                // dark styled bottom toast
                Context context = (Context) toastUtil.context;
                View toastView = LayoutInflater.from(context).inflate(R.layout.toast_bottom_image_2, null);
                TextView toastText = (TextView) toastView.findViewById(R.id.toast_text);
                toastText.setTextColor(context.getColor(R.color.font_new_dark_2));
                toastText.setBackground(context.getDrawable(R.drawable.bg_btn_gray_tran_radius10));
                toastText.setText(tip);
                // The previous toast is cancelled and the new one is stored back in the uploader's
                // toast field, so quick repeated taps replace the tip instead of queueing several.
                Toast oldToast = (Toast) toastUtil.toast;
                if (oldToast != null) {
                    oldToast.cancel();
                }
                Toast newToast = new Toast(context);
                toastUtil.toast = newToast;
                newToast.setDuration(Toast.LENGTH_SHORT);
                ((Toast) toastUtil.toast).setView(toastView);
                ((Toast) toastUtil.toast).setGravity(Gravity.BOTTOM, 0, 0);
                ((Toast) toastUtil.toast).show();
            }
        }

    }


    /**
     * Needs cameraInfo.getPpc() > 0 and a bound filter row. A filterType of -1 hides the row.
     * Otherwise the row shows, and iv_type takes the selected icon of the detected object whose id
     * equals filterType; the icon stays unchanged if none matches.
     */
    public void updateTypeScreen() {
        if (presenter.cameraInfo.getPpc() > 0 && ll_type_screen != null) {
            PlaybackController2 sdPlayMode = (PlaybackController2) presenter.getPlayModeAt(1);
            if (sdPlayMode.filterType == -1) {
                ll_type_screen.setVisibility(View.GONE);
            } else {
                ll_type_screen.setVisibility(View.VISIBLE);
                ArrayList<FilterBounds> detectedObjects = (ArrayList<FilterBounds>) presenter.getDetectedObjects();
                for (FilterBounds detectedObject : detectedObjects) {
                    int i = detectedObject.id;
                    if (sdPlayMode.filterType == i) {
                        iv_type.setImageResource(detectedObject.selected);
                    }
                }
            }
        }
    }

    /**
     * Shown over iv_scale, anchored bottom-left in right-to-left locales and bottom-right
     * otherwise, offset by 40 dp and 58 dp. The popup's progress is synced with the ruler zoom on
     * every call, even when the popup is already showing.
     */
    public void showScaleRule() {


        if (!scaleRulePop.isShowing()) {
            final boolean rtl = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
            final int xOffset = CommonUtils.dpToPx(getContext(), 40.0F);
            final int yOffset = CommonUtils.dpToPx(getContext(), 58.0F);
            if (rtl) {
                scaleRulePop.showAtLocation(iv_scale, Gravity.BOTTOM | Gravity.LEFT, xOffset, yOffset);
            } else {
                scaleRulePop.showAtLocation(iv_scale, Gravity.BOTTOM | Gravity.RIGHT, xOffset, yOffset);
            }
        }
        scaleRulePop.setProgressFromValue(tr_playback.getZoom());

    }

    @Override
    public final void stopPlayBackSd() {
        int recordSize = 0;
        if (adapter != null) {
            recordSize = adapter.records.size();
        }
        if (recordSize == 0) {
            playerListener.showPlayToast(getString(R.string.toast_null_alert));
        } else {
            showAlarmView(rl_alarm, true);
            updateTypeScreen();
        }
    }

    /**
     * Replaces both ruler slot lists with empty ones; lastRecord keeps its value.
     */
    public void clearTimeSlots() {
        tr_playback.setVideoTimeSlot(new ArrayList<>());
        tr_playback.setAlarmTimeSlot(new ArrayList<>());
    }

    /**
     * Removing any pending 4096 first means repeated calls leave one message, due two seconds
     * after the last call. For example, calls at 0 s and 1.5 s give a single message at 3.5 s.
     */
    public void suspendTimeUpdate() {
        if (this.timeHandler == null) {
            return;
        }
        timeUpdateEnabled = false;
        this.timeHandler.removeMessages(4096);
        final Message obtain = Message.obtain();
        obtain.what = 4096;
        obtain.obj = true;
        this.timeHandler.sendMessageDelayed(obtain, 2000L);
    }


    @Override
    public void activationCommonView() {
        FileLogger.logError("tag", "ControlPlayBackSdFragment activationCommonView");
        PlayControlViews.refreshViews(presenter.cameraInfo, controlViews);
    }

    @Override
    public final void refreshPlaybackList() {
        tv_alarm_time.setText(String.format(Locale.CHINA, "%04d.%02d.%02d", presenter.year, presenter.month, presenter.day));
    }

    @Override
    public void stopPlayBack() {
        playerListener.showRecordView(true);
        playerListener.showPlayRecordView(this.type, true, true);
        presenter.notifyPositionChanged(this.type);
    }

    /**
     * The start time in seconds becomes milliseconds one day above zero. For example, 23:59:59 is
     * 86399 s, giving 86400000 + 86399000 = 172799000. The 1000L makes the product a long.
     */
    public long toStartMillis(final VideoTimeRecord videoTimeRecord) {
        final int totalStartSeconds = videoTimeRecord.StartHour * 60 * 60 + videoTimeRecord.StartMinute * 60 + videoTimeRecord.StartSecond;
        return 86400000 + totalStartSeconds * 1000L;
    }

    /**
     * The same conversion for the end fields, so a slot spans toStartMillis to toEndMillis on the
     * ruler's scale.
     */
    public long toEndMillis(final VideoTimeRecord videoTimeRecord) {
        final int totalEndSeconds = videoTimeRecord.EndHour * 60 * 60 + videoTimeRecord.EndMinute * 60 + videoTimeRecord.EndSecond;
        return 86400000 + totalEndSeconds * 1000L;
    }

    /**
     * This and the following empty overrides, through stopHumiture, make those base-class events
     * do nothing on the SD playback panel.
     */
    @Override
    public final void onPirAlarm() {

    }

    @Override
    public final void onHumiture() {

    }

    @Override
    public final void onNightColor() {

    }

    @Override
    public final void stopNightColor() {

    }

    @Override
    public final void onLightBrightness() {

    }

    @Override
    public final void onMotionAlarm() {

    }

    @Override
    public final void onRgbToggle(boolean on) {

    }

    @Override
    public final void stopPtz() {

    }

    @Override
    public final void stopSound() {

    }

    @Override
    public final void onSoundLightAlarm() {

    }

    @Override
    public final void stopHumiture() {

    }


    /**
     * Runs only while attached to an activity. Opens the screenshot gallery, or
     * HuntNewPhotoActivity when cameraInfo.getHnt() is positive. For an NVR channel, the device ID
     * passed on has the channel ID appended. The serial number goes along as snNum.
     */
    @Override
    public final void stopPicture() {
        if (this.getActivity() != null) {
            Intent intent2 = new Intent(this.getActivity(), ScreenShotsActivity.class);
            if (this.presenter.cameraInfo.getHnt() > 0) {
                intent2 = new Intent(this.getActivity(), HuntNewPhotoActivity.class);
            }
            final Bundle extras = new Bundle();
            String deviceUuid = this.presenter.cameraInfo.getDeviceID();
            if (CameraInfoUtils.isNvrChannel(this.presenter.cameraInfo)) {
                deviceUuid = this.presenter.cameraInfo.getDeviceID() + this.presenter.cameraInfo.getNvrChannelId();
            }
            extras.putString("deviceID", deviceUuid);
            extras.putString("snNum", this.presenter.cameraInfo.getSnNum());
            intent2.putExtras(extras);
            this.startActivity(intent2);
        }
    }

    /**
     * Empty like the feature callbacks above.
     */
    @Override
    public final void stopTimeLapse() {

    }

    /**
     * Stops any recording the same way onPause does, then asks the listener to leave playback for
     * item 1.
     */
    public final void exitPlayback() {
        if (isRecording()) {
            showRecordView(false, false);
            playerListener.showRecordView(false);
            presenter.stopRecordVideo(type);
        }
        if (playerListener != null) {
            playerListener.leavePlayback(1);
        }
    }

    @Override
    public void onRecordSelected(final VideoTimeRecord videoTimeRecord) {
        final PlaybackController2 sdPlayMode = (PlaybackController2) presenter.getPlayModeAt(1);
        if (sdPlayMode == null) {
            return;
        }
        playerListener.onVideoViewStatus(0);
        int hour = videoTimeRecord.StartHour;
        int minute = videoTimeRecord.StartMinute;
        int second = videoTimeRecord.StartSecond;

        int totalOffsetSeconds = com.tencent.mm.opensdk.channel.OooO00o_2.OooO0OO(minute, 60, hour * 3600, second);
        tr_playback.setCurrentTimeMillis(86400000 + totalOffsetSeconds * 1000L);

        VideoTimeRecord rec = new VideoTimeRecord();
        rec.StartSecond = second;
        rec.StartHour = hour;
        rec.StartMinute = minute;
        scrollToRecord(rec);
        updateTimeDisplay(hour, minute, second);

        boolean usePwm = presenter.isPwmDevice();
        Handler timeHandler = this.timeHandler;

        // Both seek paths turn off time updates and queue message 4096 two seconds later. Only
        // this path removes a pending 4096 first. When the controller cannot seek to the time, no
        // message is queued; the screen's play box is set for mode 1 and updates stay off.
        if (usePwm) {
            sdPlayMode.setSeeking(true);
            timeUpdateEnabled = false;
            playerListener.onVideoViewStatus(0);
            sdPlayMode.seekTo(hour, minute, second);

            timeHandler.removeMessages(4096);
            Message msg = Message.obtain();
            msg.what = 4096;
            msg.obj = Boolean.TRUE;
            timeHandler.sendMessageDelayed(msg, 2000L);
        } else if (sdPlayMode.isTimeAvailable(hour, minute, second)) {
            sdPlayMode.setSeeking(true);
            timeUpdateEnabled = false;
            playerListener.onVideoViewStatus(0);
            sdPlayMode.seekTo(hour, minute, second);

            Message msg = Message.obtain();
            msg.what = 4096;
            msg.obj = Boolean.TRUE;
            timeHandler.sendMessageDelayed(msg, 2000L);
        } else {
            playerListener.onOptionChanged(1, true);
            sdPlayMode.setSeeking(true);
            timeUpdateEnabled = false;
        }
    }

    @Override
    public void stopRecordVideo() {
        this.playerListener.showRecordView(false);
        this.playerListener.showPlayRecordView(this.type, true, false);
        presenter.stopRecordVideo(this.type);
    }

    @Override
    public final boolean onNightModeToggle(final boolean on) {
        return false;
    }


    /**
     * Pauses the presenter's current video for this type.
     */
    public void onPauseRequested() {
        presenter.pauseCurrentVideo(this.type);
    }

    /**
     * Parses a time range string (e.g. "start-end") into an int array of size 2.
     * Note: Do not cache the returned array as the same static buffer is reused.
     *
     * @param range the time range string in the format "start-end"
     * @return an int array [start, end], or [0, 0] if the input is empty or does not have two parts
     */
    public static int[] parseRange(final String range) {
        if (TextUtils.isEmpty(range)) {
            Arrays.fill(timeParts, 0);
            return timeParts;
        }

        // For "3600-3900", the split gives two parts and the result [3600, 3900]. A part that is
        // not an integer makes Integer.parseInt throw NumberFormatException.
        final String[] split = range.split("-");
        if (split.length != 2) {
            Arrays.fill(timeParts, 0);
            return timeParts;
        }

        timeParts[0] = Integer.parseInt(split[0]);
        timeParts[1] = Integer.parseInt(split[1]);
        return timeParts;
    }

    /**
     * Sets both no-data views to the same visibility, skipping any that is not bound.
     */
    public final void setNoDataVisibility(final int visibility) {
        if (this.iv_no_data != null) {
            this.iv_no_data.setVisibility(visibility);
        }
        if (this.tv_no_data != null) {
            this.tv_no_data.setVisibility(visibility);
        }
    }

    /**
     * Acts only once prepareDownload has set a path; the path field keeps its value after the
     * delete.
     */
    public static void deleteDownloadFile(final ControlPlaybackSdFragment controlPlaybackSdFragment) {
        if (!TextUtils.isEmpty(controlPlaybackSdFragment.downloadFilePath)) {
            new File(controlPlaybackSdFragment.downloadFilePath).delete();
        }
    }

    /**
     * Seconds of the day are formatted in a zero-offset GMT zone, so they map directly to clock
     * digits: 3723 s gives "010203", which MiscUtils.concat joins with the prefix. An open dialog
     * is switched to the downloading layout at 0 percent before the device is asked. With no
     * device controller or no camera, nothing is requested and the dialog stays at 0.
     */
    public final void prepareDownload(final int startTimeSeconds, final String prefixString) {
        FileLogger.logInfo("down----3", "");
        if (this.timeFormat == null) {
            (this.timeFormat = new SimpleDateFormat("HHmmss", Locale.ENGLISH)).setTimeZone(new SimpleTimeZone(0, "GMT"));
        }
        this.startTimeSec = startTimeSeconds;
        final String startTimeStr = this.timeFormat.format(new Date(this.startTimeSec * 1000L));
        final String endTimeStr = this.timeFormat.format(new Date(this.endTimeSec * 1000L));
        final String startDateTime = MiscUtils.concat(prefixString, startTimeStr);
        final String endDateTime = MiscUtils.concat(prefixString, endTimeStr);
        if (this.downloadDialog != null && this.downloadDialog.isShowing()) {
            this.updateDownloadProgress(0);
        }
        final FenrofenDeviceController deviceController = DeviceManager.getInstance().deviceController;
        final PlaybackController2 sdPlayMode = (PlaybackController2) presenter.getPlayModeAt(1);
        final CameraInfo camera = presenter.cameraInfo;
        FileLogger.logInfo("down----4", "");
        if (deviceController != null && camera != null) {
            final String deviceUuid = camera.getDeviceID();
            this.downloadFilePath = ((PlaybackController2) presenter.getPlayModeAt(1)).getDownloadFilePath(deviceUuid, startDateTime, endDateTime);
            FileLogger.logInfo("down----5", this.downloadFilePath);
            // When getPbr() is not empty, the channel is the highest playback stream ID parsed as
            // an int; otherwise it is the NVR channel ID.
            int channelId = !TextUtils.isEmpty(camera.getPbr())
                    ? Integer.parseInt(CommonUtils2.getHighestPlaybackStreamId(camera))
                    : camera.getNvrChannelId();
            // FragmentHolder kind 2 carries the controller, the channel and the start and end
            // strings to preparePlayback.
            sdPlayMode.preparePlayback(camera, System.currentTimeMillis(), this.playerListener.getCurrentPosition(), false, new FragmentHolder(this, deviceController, channelId, startDateTime, endDateTime, 2));
        }
    }

    /**
     * The download that prepareDownload asked for has started on the device (PlaybackController2.preparePlayback,
     * FragmentHolder kind 2): its progress is asked each second while the download dialog shows
     * (ViewUpdateRunnable 11, answered by ActionCallback 5).
     */
    public final void onDownloadStarted(FenrofenDeviceController controller) {
        // The controller becomes DeviceManager's current one, which requestDownload reads when the
        // download completes. The progress runnable is then posted once on the main handler.
        DeviceManager.getInstance().setDeviceController(controller);
        viewUpdateTask = new ViewUpdateRunnable(this, 11);
        mainHandler.post(viewUpdateTask);
    }

    /** The download could not start: its partial file is deleted, the dialog closed and the failure shown. */
    public final void onDownloadFailed(String message) {
        FileLogger.logInfo("down----6", message);
        deleteDownloadFile(this);
        dismissDownloadDialog(this);
        CommonUtils2.showToast(getString(R.string.toast_download_failed), true);
    }


    /**
     * A null or empty list returns without touching the ruler or lastRecord, so the previous video
     * slots stay; setAlarmTimeSlots clears its slots instead. Each record becomes a slot from
     * toStartMillis to toEndMillis, carrying its record type, event list and AI list.
     */
    public void setVideoTimeSlots(final List<VideoTimeRecord> list) {
        if (list == null || list.size() <= 0) {
            return;
        }
        final ArrayList videoTimeSlot = new ArrayList<>();
        for (final VideoTimeRecord videoTimeRecord : list) {
            final TimeSlot of = new TimeSlot(86400000, this.toStartMillis(videoTimeRecord), this.toEndMillis(videoTimeRecord));
            of.index = videoTimeRecord.recordType;
            of.hourValues = videoTimeRecord.eventList;
            of.itemValues = videoTimeRecord.aiList;
            videoTimeSlot.add(of);
        }
        this.tr_playback.setVideoTimeSlot(videoTimeSlot);
        // lastRecord is the last element by list order.
        this.lastRecord = list.get(list.size() - 1);
    }

    /**
     * A null or empty list clears the alarm slots rather than keeping the old ones.
     */
    public void setAlarmTimeSlots(final ArrayList<VideoTimeRecord> list) {
        if (list != null && list.size() > 0) {
            final ArrayList alarmTimeSlot = new ArrayList<>();
            for (final VideoTimeRecord videoTimeRecord : list) {
                final TimeSlot of = new TimeSlot(86400000, this.toStartMillis(videoTimeRecord), this.toEndMillis(videoTimeRecord));
                of.index = videoTimeRecord.recordType;
                of.hourValues = videoTimeRecord.eventList;
                of.itemValues = videoTimeRecord.aiList;
                alarmTimeSlot.add(of);
            }
            this.tr_playback.setAlarmTimeSlot(alarmTimeSlot);
        } else {
            this.tr_playback.setAlarmTimeSlot(new ArrayList<>());
        }
    }

    @Override
    public final void downloadSdRecord() {
        if (this.downloadDialog != null && this.downloadDialog.isShowing()) {
            return;
        }
        this.startTimeText = "00:00:00";
        this.endTimeText = "00:05:00";
        if (this.downloadDialog == null) {
            final View inflate = LayoutInflater.from(this.getActivity())
                    .inflate(R.layout.bottom_dialog_download_time, null, false);
            this.downloadDialog = new BottomDialog(this.getActivity(), inflate, false);
            final View viewById = inflate.findViewById(R.id.lin_pet_resolution);
            final RelativeLayout llStartTime = inflate.findViewById(R.id.start_time);
            this.llTitle = inflate.findViewById(R.id.ll_title);
            this.tvStartTime = inflate.findViewById(R.id.tv_start_time);
            this.tvEndTime = inflate.findViewById(R.id.tv_end_time);
            final RelativeLayout llEndTime = inflate.findViewById(R.id.end_time);
            final ImageView iv_x = inflate.findViewById(R.id.iv_x);
            this.tvDownload = inflate.findViewById(R.id.tv_download);
            this.rlDownloading = inflate.findViewById(R.id.rl_downloading);
            this.downloadProgress = inflate.findViewById(R.id.progress);
            this.tvPercent = inflate.findViewById(R.id.tv_percent);
            this.tvCancel = inflate.findViewById(R.id.tv_cancel);
            if (presenter.extendedMode) {
                // Dark styling for extendedMode; the title's colour -1 is opaque white, the same
                // value as Color.WHITE.
                viewById.setBackground(this.getActivity().getResources().getDrawable(R.drawable.bg_dark_top_radius_16));
                inflate.findViewById(R.id.ll_timing_mode).setBackground(this.getActivity().getResources().getDrawable(R.drawable.bg_btn_translate_radius10));
                this.rlDownloading.setBackground(this.getActivity().getResources().getDrawable(R.drawable.bg_btn_translate_radius10));
                ((TextView) inflate.findViewById(R.id.tv_title)).setTextColor(-1);
                ((TextView) inflate.findViewById(R.id.tv_progress)).setTextColor(Color.WHITE);
                ((TextView) inflate.findViewById(R.id.tv_s)).setTextColor(Color.parseColor("#80ffffff"));
                ((TextView) inflate.findViewById(R.id.tv_e)).setTextColor(Color.parseColor("#80ffffff"));

                this.tvStartTime.setTextColor(Color.WHITE);
                this.tvEndTime.setTextColor(Color.WHITE);
                this.downloadProgress.setCricleColor(Color.WHITE);
            }
            this.tvStartTime.setText(this.startTimeText);
            this.tvEndTime.setText(this.endTimeText);
            // Listener kinds 6, 7, 8, 2 and 3 tell apart the close, cancel, download, start-time
            // and end-time clicks. PlaybackDismissListener kind 1 handles the dialog being
            // dismissed.
            iv_x.setOnClickListener(new PlaybackSdClickListener2(this, 6));
            this.tvCancel.setOnClickListener(new PlaybackSdClickListener2(this, 7));
            this.tvDownload.setOnClickListener(new PlaybackSdClickListener2(this, 8));
            llStartTime.setOnClickListener(new PlaybackSdClickListener2(this, 2));
            llEndTime.setOnClickListener(new PlaybackSdClickListener2(this, 3));
            this.downloadDialog.setOnDismissListener(new PlaybackDismissListener(1, this));
        }

        this.llTitle.setVisibility(View.VISIBLE);
        this.tvDownload.setVisibility(View.VISIBLE);
        this.rlDownloading.setVisibility(View.GONE);
        this.tvCancel.setVisibility(View.GONE);
        this.tvStartTime.setText(this.startTimeText);
        this.tvEndTime.setText(this.endTimeText);
        if (this.adapter != null) {
            final VideoTimeRecord selectedRecord = this.adapter.selectedRecord;
            if (selectedRecord != null) {
                FileLogger.logInfo("down----30", "----" + GsonUtil.toJson(selectedRecord));
                final String startTimeText = String.format(Locale.CHINA, "%02d:%02d:%02d", selectedRecord.StartHour, selectedRecord.StartMinute, selectedRecord.StartSecond);
                int endHour = selectedRecord.StartHour;
                int endMinute = selectedRecord.StartMinute;

                // the end time is five minutes after the start, wrapping past midnight
                if (endMinute < 55) {
                    endMinute += 5;
                } else {
                    // From minute 55 on, the hour rolls over. For example, 10:57:30 gives 57 - 55
                    // = 2 and hour 11, so the end is 11:02:30, and 23:58:10 wraps to 00:03:10.
                    // Seconds are copied unchanged.
                    endMinute -= 55;
                    endHour++;
                    if (endHour > 23) {
                        endHour = 0;
                    }
                }
                final String endTimeText = String.format(Locale.CHINA, "%02d:%02d:%02d", endHour, endMinute, selectedRecord.StartSecond);
                this.startTimeText = startTimeText;
                this.endTimeText = endTimeText;
                this.tvStartTime.setText(this.startTimeText);
                this.tvEndTime.setText(this.endTimeText);
            }
        }
        this.downloadDialog.show();
        setFullscreenMode(true);
        Activity activity = getActivity();
        if (activity != null) {
            View view = activity.findViewById(R.id.magic_indicator4);
            if (view != null) {
                view.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void deleteSdRecord() {
        DialogUtils.showFragmentTipDialog(
                getActivity(),
                getString(R.string.alert_tips),
                getString(R.string.playback_delete_tips),
                new CallbackDispatcher(this, 4)
        ).show();
    }

    @Override
    public final void openCalendar() {
        presenter.showDatePickerDialog(type);
    }

    /**
     * Switch-icon priority is dark mode, then landscape (screenOrientation 2), then default. The
     * alarm list and the time row are shown alternately.
     */
    public final void updateEventSwitchIcon() {
        // The host must be a CameraPlayActivity, since it is cast to read screenOrientation. When
        // showingAlarm is true, the time row is shown and the alarm list hidden; when false, the
        // reverse. The extendedMode icon replaces either orientation icon.
        int resId;
        boolean isSpecialSkin = ((CameraPlayActivity) getActivity()).screenOrientation == 2;
        if (showingAlarm) {
            resId = isSpecialSkin ? R.drawable.ic_camera_playback_event_switch2_ruler2 : R.drawable.ic_camera_playback_event_switch_ruler2;
            // Dark mode override
            if (presenter.extendedMode) {
                resId = R.drawable.ic_camera_playback_event_switch_ruler2_d;
            }
            rl_alarm.setVisibility(View.GONE);
            rl_time.setVisibility(View.VISIBLE);
        } else {
            resId = isSpecialSkin ? R.drawable.ic_camera_playback_event_switch2_ruler : R.drawable.ic_camera_playback_event_switch_ruler;
            // Dark mode override
            if (presenter.extendedMode) {
                resId = R.drawable.ic_camera_playback_event_switch_ruler_d;
            }
            rl_alarm.setVisibility(View.VISIBLE);
            rl_time.setVisibility(View.GONE);
        }
        iv_camera_playback_event_switch_ruler.setImageResource(resId);
    }
}
