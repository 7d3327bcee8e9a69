/*
 * Drives the SD-card playback tab of the single-video play screen. It reads its playback type from
 * the "type" argument in onCreateView and forwards record, screenshot, date and delete actions to
 * playManager and playbackListener. It also opens the photo list screen. Its download panel
 * switches the activity's ruler into range selection through setRulerEnabled. startDownload then
 * turns the chosen range into time keys, shows a progress dialog and asks play mode 1 to prepare
 * the transfer, whose outcome comes back through onDownloadStarted or onDownloadFailed. The
 * lifecycle and visibility callbacks share the paused flag and the panel's visibility, and while
 * the panel is showing, onPause and onResume leave playback untouched.
 */
package com.dormelin.weeye.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.android.billingclient.api.AnalyticsTracker;
import com.velrizo.smarteye.R;
import com.fenrofen.base.view.ruler.RulerView;
import com.fenrofen.base.view.widget.playcontrolview.BasePlayControlView;
import com.fenrofen.base.view.widget.playcontrolview.CalendarOpenView;
import com.fenrofen.base.view.widget.playcontrolview.PictureVideoView;
import com.fenrofen.base.view.widget.playcontrolview.RecordVideoView;
import com.fenrofen.sdk.bean.CameraInfo;
import com.dormelin.weeye.view.activity.device.SingleVideoPlayActivity;
import com.dormelin.weeye.view.activity.setting.HuntNewPhotoActivity;
import com.dormelin.weeye.view.activity.user.ScreenShotsActivity;
import com.dormelin.weeye.view.pop.DownloadVideoDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.SimpleTimeZone;

import com.fenrofen.sdk.FenrofenDeviceController;
import app.callback11.DeviceManager;
import app.control.view.PlayControlViews;
import app.customer.FragmentHolder;
import app.device.CameraInfoUtils;
import app.device.FileLogger;
import app.playback.PlaybackController2;
import app.text2.MiscUtils;
import app.util.CommonUtils2;
import app.util.DialogUtils;
import app.util.DisplayUtils;

public class PlaybackSdFragment extends PlaybackFragment {
    @BindView(R.id.rv_alarm_list)
    public RecyclerView rv_alarm_list;
    @BindView(R.id.tv_alarm_time)
    public TextView tv_alarm_time;
    /**
     * Which playback tab this instance serves, read from the "type" argument. It is passed to each
     * playManager and playbackListener call, and type 1 gets extra record toggling in the
     * visibility and resume paths.
     */
    public int playbackType;
    /**
     * Added to the ruler's selected-area listeners while the download panel is open and removed
     * when it closes; created once in initDownloadViews.
     */
    public PlaybackTimeUpdater rulerListener;

    /**
     * Download panel views stay null until initDownloadViews runs; isDownloadPanelShowing treats a
     * null layout as hidden.
     */
    public View downloadLayout;
    public TextView downloadStartView;
    public TextView downloadEndView;
    /**
     * Range bounds in seconds. startDownload multiplies them by 1000 and formats them in GMT, so
     * they act as seconds of the day. startTime is overwritten by startDownload, while endTime is
     * read as last stored.
     */
    public int startTime;
    public int endTime;
    public SimpleDateFormat timeFormat;
    /**
     * Progress dialog created on the first download and reused afterwards.
     */
    public DownloadVideoDialog progressPopup;
    /**
     * Local path that the last download writes to, used by deleteDownloadFile.
     */
    public String downloadFilePath;
    /**
     * Main-thread handler whose pending messages are all dropped in onDestroyView.
     */
    public final Handler handler33 = new Handler(Looper.getMainLooper());
    public boolean downloadViewsInitialized = false;
    /**
     * Set in onPause and cleared in onResume, both skipped while the download panel is showing. A
     * paused type-1 tab does not toggle recording when it becomes visible.
     */
    public boolean paused;

    /**
     * Looks up and wires the download panel once; later calls return at once because of the flag,
     * so the listeners and rulerListener are not created twice. Needs the fragment's view to
     * exist, as it reads getView().
     */
    public final void initDownloadViews() {
        if (downloadViewsInitialized) return;
        downloadViewsInitialized = true;

        View view = getView();

        downloadLayout = view.findViewById(R.id.rl_download);
        downloadStartView = view.findViewById(R.id.tv_download_start);
        downloadEndView = view.findViewById(R.id.tv_download_end);
        TextView downloadStart = view.findViewById(R.id.tv_download_start_des);
        TextView downloadEnd = view.findViewById(R.id.tv_download_end_des);
        Context context = getContext();
        // Devices flagged special get the black panel background and white text; -1 is opaque
        // white as an ARGB int.
        if (playManager.specialDevice) {
            LinearLayout rlAll = view.findViewById(R.id.ll_all);
            downloadLayout.setBackground(getResources().getDrawable(R.drawable.bg_play_control_pop_black));
            rlAll.setBackground(getResources().getDrawable(R.drawable.bg_play_control_pop_black));
            downloadStartView.setTextColor(-1);
            downloadEndView.setTextColor(-1);
            downloadStart.setTextColor(-1);
            downloadEnd.setTextColor(-1);
        }
        View downloadClose = view.findViewById(R.id.iv_download_close);
        // The close icon's touch area grows by 10 dp. Posting to the parent runs the expansion
        // after layout, when the icon's bounds are known.
        int pad = DisplayUtils.dpToPx(context, 10);
        View parent = (View) downloadClose.getParent();
        parent.post(new TouchAreaExpander(downloadClose, parent, pad, 1));
        // The numbers 2, 3 and 4 select which action the shared click listener runs for close,
        // cancel and download.
        downloadClose.setOnClickListener(new PlaybackSdClickListener(this, 2));
        View cancelBtn = view.findViewById(R.id.btn_download_cancel_bottom);
        cancelBtn.setOnClickListener(new PlaybackSdClickListener(this, 3));
        View downloadBtn = view.findViewById(R.id.btn_download_bottom);
        downloadBtn.setOnClickListener(new PlaybackSdClickListener(this, 4));
        rulerListener = new PlaybackTimeUpdater(this, 1);
    }

    /**
     * Opens the download panel only if it is not already visible. The ruler switches to range
     * selection, and on cameras without the call feature the tab indicator is hidden;
     * hideDownloadPanel shows it again.
     */
    @Override
    public void downloadSdRecord() {
        boolean downloadPanel = this.isDownloadPanelShowing();
        if (!downloadPanel) {
            this.initDownloadViews();
            this.setRulerEnabled(true);
            downloadLayout.setVisibility(View.VISIBLE);

            Activity activity = getActivity();
            if (activity != null && !CameraInfoUtils.hasSomeCallFeature(playManager.getCameraInfo())) {
                View b = activity.findViewById(R.id.magic_indicator4);
                if (b != null) {
                    b.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    /**
     * Asks for confirmation first; the dialog's answer goes to CallbackDispatcher with action 24.
     */
    @Override
    public final void deleteSdRecord() {
        DialogUtils.showFragmentTipDialog(getActivity(),
                getString(R.string.privacy_policy_kind_tips),
                getString(R.string.playback_delete_tips),
                new CallbackDispatcher(this, 24));
    }

    @Override
    public void stopPlayBackCloud() {
        playManager.showDatePickerDialog(playbackType);
    }

    /**
     * Opens the photo list: HuntNewPhotoActivity when the camera's getHnt() is positive, otherwise
     * ScreenShotsActivity. For an NVR channel the passed deviceID is the device ID followed by the
     * channel ID.
     */
    @Override
    public final void stopPlayBack() {
        if (getActivity() != null) {
            Intent intent = new Intent(getActivity(), ScreenShotsActivity.class);
            if (playManager.getCameraInfo().getHnt() > 0) {
                intent = new Intent(getActivity(), HuntNewPhotoActivity.class);
            }
            Bundle bundle = new Bundle();
            String deviceID = playManager.getCameraInfo().getDeviceID();
            bundle.putString("deviceID", CameraInfoUtils.isNvrChannel(playManager.getCameraInfo()) ?
                    playManager.getCameraInfo().getDeviceID() + playManager.getCameraInfo().getNvrChannelId() : deviceID);
            bundle.putString("snNum", playManager.getCameraInfo().getSnNum());
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    /**
     * With no records a toast is shown; otherwise the alarm panel animates in and the type icon is
     * refreshed.
     */
    @Override
    public final void stopPlayBackSd() {
        if (getRecordCount() == 0) {
            playbackListener.showPlayToast(getString(R.string.toast_null_alert));
        } else {
            animateViewVisibility(rl_alarm, true);
            updateTypeIcon();
        }
    }

    /**
     * Start and stop of recording follow the same order: first the record indicator and play view
     * are updated, then playManager is told.
     */
    @Override
    public final void startRecordVideo() {
        playbackListener.showRecordView(true);
        playbackListener.showPlayRecordView(playbackType, true, true);
        playManager.startRecordVideo(playbackType);
    }

    @Override
    public final void stopRecordVoice() {

    }

    @Override
    public final void onScreenshot() {
        playManager.takeScreenshot(playbackType);
    }

    /**
     * The alarm, light and other control actions below do nothing on this tab.
     */
    @Override
    public final void onMotionAlarm() {
    }

    @Override
    public final void onPirAlarm() {
    }

    @Override
    public final void onSoundLightAlarm() {
    }

    @Override
    public final boolean onNightModeToggle(boolean isOpen) {
        return false;
    }

    @Override
    public final void onNightColor() {
    }

    @Override
    public final void onRgbToggle(boolean isOpen) {
    }

    @Override
    public final void onLightBrightness() {
    }

    @Override
    public final void onHumiture() {
    }

    @Override
    public final void stopLight() {
    }

    @Override
    public final void stopTimeLapse() {
    }

    @Override
    public final void stopMusic() {
    }

    @Override
    public final void stopPicture() {
    }

    /**
     * Always reports not recording; the lifecycle methods here call isRecording() instead.
     */
    @Override
    public final boolean isRecording2() {
        return false;
    }

    @Override
    public final void stopRecordVideo() {
        playbackListener.showRecordView(false);
        playbackListener.showPlayRecordView(playbackType, true, false);
        playManager.stopRecordVideo(playbackType);
    }

    @Override
    public final RecyclerView getAlarmList() {
        return rv_alarm_list;
    }

    @Override
    public final void stopMap() {
    }

    @Override
    public final void stopSound() {

    }

    @Override
    public final void stopPtz() {
    }

    @Override
    public void activationCommonView() {
        PlayControlViews.refreshViews(playManager.getCameraInfo(), controlViews);
    }

    /**
     * Shows the selected day as a four-digit year, two-digit month and two-digit day joined by
     * dots, so month 3 prints as "03".
     */
    @Override
    public void prepareAnimation() {
        String dateStr = String.format(Locale.CHINA, "%04d.%02d.%02d",
                playManager.year, playManager.month, playManager.day);
        tv_alarm_time.setText(dateStr);
    }

    /**
     * Reverse of downloadSdRecord: turns off range selection, hides the panel and shows the tab
     * indicator again for cameras without the call feature. Does nothing while the panel is
     * hidden.
     */
    public void hideDownloadPanel() {
        if (isDownloadPanelShowing()) {
            setRulerEnabled(false);
            downloadLayout.setVisibility(View.GONE);
            Activity activity = getActivity();
            if (activity != null && !CameraInfoUtils.hasSomeCallFeature(playManager.getCameraInfo())) {
                View b = activity.findViewById(R.id.magic_indicator4);
                if (b != null) {
                    b.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    public int getLayoutResId() {
        return R.layout.fragment_playback;
    }

    public final boolean isDownloadPanelShowing() {
        return downloadLayout != null && downloadLayout.getVisibility() == View.VISIBLE;
    }

    @OnClick(R.id.rl_alarm)
    @Optional
    public void onClickView(View v) {
        int id = v.getId();
        if (id == R.id.iv_close) {
            animateViewVisibility(rl_alarm, false);
        }
    }

    /**
     * Inflated without a parent. The "type" argument must be set, since getArguments() is read
     * directly. ButterKnife binds the fields before initView uses them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutResId(), null);
        playbackType = getArguments().getInt("type");
        this.rootView = view;
        ButterKnife.bind(this, view);
        this.initView(inflater, this);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Drops every pending callback and message so none runs after the view is gone.
        handler33.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    /**
     * Runs only once the view exists. With checking false, checkDownloadPanel never returns true,
     * so the branch below always runs; the call only hides an open download panel when the tab
     * turns invisible.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (rootView != null) {
            if (isVisibleToUser && playbackType == 1) {
                AnalyticsTracker.getInstance();
            }

            boolean downloadPanel = this.checkDownloadPanel(isVisibleToUser, false);
            if (!downloadPanel) {
                // Leaving the tab resets the control views, stops any recording along with its
                // indicators, and then stops this type's play mode.
                if (!isVisibleToUser) {
                    refreshControlViews();
                    if (isRecording()) {
                        playManager.stopRecordVideo(this.playbackType);
                        playbackListener.showRecordView(false);
                        playbackListener.showPlayRecordView(this.playbackType, true, false);
                    }

                    playManager.stopPlayMode(this.playbackType);
                } else {
                    ((SingleVideoPlayActivity) getActivity()).loadPlaybackDay(this.playbackType);
                    if (playManager != null && !paused) {
                        if (this.playbackType == 1) {
                            playManager.onRecordToggle(this.playbackType, true);
                        }
                    }

                    if (playbackListener != null) {
                        playbackListener.onStartCapture();
                    }
                }
            }
        }

    }

    /**
     * Skipped entirely while the download panel is showing. Otherwise it clears paused and
     * refreshes the controls. Only for the visible type-1 tab, when the listener's current
     * position is 1, does it also refresh play state, toggle recording off and resume playback.
     */
    @Override
    public void onResume() {
        super.onResume();
        boolean downloadPanel = this.checkDownloadPanel(true, true);
        if (!downloadPanel) {
            paused = false;
            refreshControlViews();
            if (getUserVisibleHint() && this.playbackType == 1) {
                if (playManager != null && playbackListener.getCurrentPosition() == 1) {
                    playManager.getPlayMode(this.playbackType).refreshPlayState();
                    playManager.onRecordToggle(playbackType, false);
                    if (playbackListener != null) {
                        playbackListener.onStartCapture();
                        playbackListener.updatePlayState(false);
                        playbackListener.resumePlayback();
                    }
                }
            }
        }
    }

    /**
     * destroyViews runs first; then each record, calendar and picture control is put back to its
     * normal state, and other control types are left as destroyViews left them.
     */
    public void refreshControlViews() {
        PlayControlViews.destroyViews(controlViews);

        for (BasePlayControlView pcv : (java.util.List<BasePlayControlView>) controlViews) {
            if (pcv instanceof RecordVideoView)
                ((RecordVideoView) pcv).showNormalState();

            if (pcv instanceof CalendarOpenView)
                ((CalendarOpenView) pcv).showNormalState();

            if (pcv instanceof PictureVideoView)
                ((PictureVideoView) pcv).showNormalState();
        }
    }

    /**
     * Skipped while the download panel is open, so an active range selection survives a pause.
     * Otherwise it marks paused and stops recording. It stops play mode only when this visible tab
     * is the listener's current position.
     */
    @Override
    public final void onPause() {
        super.onPause();
        boolean downloadPanel = this.checkDownloadPanel(false, true);
        if (!downloadPanel) {
            paused = true;
            if (isRecording()) {
                playManager.stopRecordVideo(this.playbackType);
                playbackListener.showRecordView(false);
                playbackListener.showPlayRecordView(this.playbackType, true, false);
            }

            if (this.getUserVisibleHint()) {
                int currentPosition = playbackListener.getCurrentPosition();
                if (currentPosition == this.playbackType) {
                    playManager.stopPlayMode(this.playbackType);
                }
            }
        }
    }

    // Returns true only when the download panel is showing and checking is set;
    // otherwise hides the panel if it is showing and the fragment is not visible.
    public final boolean checkDownloadPanel(boolean visible, boolean checking) {
        if (this.isDownloadPanelShowing()) {
            if (checking) {
                return true;
            }
            if (!visible) {
                this.hideDownloadPanel();
            }
        }
        return false;
    }

    /**
     * Switches the activity's ruler between range selection and normal playback. Enabling stops
     * play mode 1 and blocks its play and seek, disables the activity tools and registers
     * rulerListener. Disabling clears the selection, unblocks play mode 1, re-enables the tools
     * and removes rulerListener. The fragment's activity must be a SingleVideoPlayActivity.
     */
    public final void setRulerEnabled(boolean enabled) {
        SingleVideoPlayActivity activity;
        if (enabled) {
            if (this.getActivity() instanceof SingleVideoPlayActivity) {
                activity = (SingleVideoPlayActivity) this.getActivity();
            } else {
                activity = null;
            }
            PlaybackController2 playMode = (PlaybackController2) playManager.getPlayModeAt(1);
            playMode.playEnabled = false;
            playMode.seekEnabled = false;
            playMode.stopPlayback();
            playbackListener.onOptionChanged(1, false);
            playbackListener.onEnableChanged(true);
            playbackListener.onStartCapture();
            activity.updateToolsEnabled(false);

            // The minimum selection is 120 s for cameras that report PVM or SFI, otherwise
            // 10 s. Math.max(...,1) keeps it at least 1 s.
            int minSpan = CameraInfoUtils.hasPvmOrSfi(playManager.getCameraInfo()) ? 120 : 10;

            RulerView tr_playback = activity.tr_playback;
            tr_playback.minSelectedSpanSec = Math.max(minSpan, 1);
            // Math.min(300, 86400) leaves 300, so the largest selection is 300 s. With the minimum
            // above, a span of 10 to 300 s, or 120 to 300 s, can be chosen.
            tr_playback.maxSelectedSpanSec = Math.min(300, 86400);
            activity.tr_playback.setSelectedAreaOpMode(1);
            activity.tr_playback.setSelectedAreaSecAroundCenter(150);
            tr_playback.selectedAreaListeners.add(this.rulerListener);
            // If a selection already exists, listeners, now including rulerListener, are told once
            // right away with its start minus one second.
            if (tr_playback.getSelectedArea() != null) {
                tr_playback.notifySelectedAreaChanged((int) (tr_playback.selectedStartSec - 1.0f), 0);
            }
        } else {
            if (getActivity() instanceof SingleVideoPlayActivity) {
                activity = (SingleVideoPlayActivity) getActivity();
            } else {
                activity = null;
            }
            activity.tr_playback.clearSelectedArea();
            PlaybackController2 playMode = (PlaybackController2) playManager.getPlayModeAt(1);
            playMode.seekEnabled = true;
            playMode.playEnabled = true;
            // The preview restarts, and option 1 is turned back on, only when the camera's NVR
            // UUID is empty.
            if (TextUtils.isEmpty(playManager.getCameraInfo().getNvrUUID())) {
                playMode.restartPreview(playManager.getVideoId(), false);
                playbackListener.onOptionChanged(1, true);
            }
            activity.updateToolsEnabled(true);
            activity.tr_playback.selectedAreaListeners.remove(this.rulerListener);
        }
    }

    /**
     * index is the range start in seconds, and videoId prefixes both time keys. Example: startTime
     * 3725 becomes 3,725,000 ms, which formats in GMT as "010205", so the start key is videoId
     * joined with "010205". Only the time of day is kept, so 86400 formats like 0.
     */
    public final void startDownload(int index, String videoId) {
        if (this.timeFormat == null) {
            this.timeFormat = new SimpleDateFormat("HHmmss", Locale.ENGLISH);
        }

        this.startTime = index;
        // GMT maps the seconds count straight to HHmmss with no local offset.
        this.timeFormat.setTimeZone(new SimpleTimeZone(0, "GMT"));
        String startTimeFormat = this.timeFormat.format(new Date(this.startTime * 1000L));
        String endTimeFormat = this.timeFormat.format(new Date(this.endTime * 1000L));

        String startTimeKey = MiscUtils.concat(videoId, startTimeFormat);
        String endTimeKey = MiscUtils.concat(videoId, endTimeFormat);
        if (this.progressPopup == null) {
            this.progressPopup = new DownloadVideoDialog(this.getContext(), new PlaybackSdFragmentCallback(this, 0));
        }

        // The dialog is reset to 0 before showing, since the same instance is reused between
        // downloads.
        this.progressPopup.updateProgress(0);
        this.progressPopup.show();

        FenrofenDeviceController deviceController = DeviceManager.getInstance().deviceController;
        PlaybackController2 playMode = (PlaybackController2) playManager.getPlayModeAt(1);
        CameraInfo info = playManager.getCameraInfo();
        if (deviceController != null && info != null) {
            String deviceID = info.getDeviceID();
            this.downloadFilePath = (((PlaybackController2) playManager.getPlayModeAt(1)).getDownloadFilePath(deviceID, startTimeKey, endTimeKey));
            // Channel is the highest playback stream ID when the camera reports a pbr value,
            // otherwise its NVR channel ID. A relay license switches the ID passed on to the base
            // channel ID. parseInt throws if the stream ID is not numeric.
            int channelId = !TextUtils.isEmpty(info.getPbr()) ? Integer.parseInt(CommonUtils2.getHighestPlaybackStreamId(info)) : info.getNvrChannelId();
            int relayId = !TextUtils.isEmpty(info.getRelayLicenseID()) ? info.getBaseChannelId() : channelId;
            // The FragmentHolder of kind 3 carries the controller, the channel and the two time
            // keys.
            playMode.preparePlayback(
                    info,
                    System.currentTimeMillis(),
                    playbackListener.getCurrentPosition(),
                    false,
                    new FragmentHolder(this, deviceController, relayId, startTimeKey, endTimeKey, 3)
            );
        }
    }

    /**
     * The download that startDownload asked for has started on the device (PlaybackController2.preparePlayback,
     * FragmentHolder kind 3): the progress dialog asks for its progress until it reaches 100.
     */
    public final void onDownloadStarted(FenrofenDeviceController controller) {
        this.progressPopup.start(controller, this.startTime, this.endTime);
    }

    /** The download could not start: the progress dialog closes and the failure is shown. */
    public final void onDownloadFailed(String message) {
        FileLogger.logInfo("down----6", message);
        this.progressPopup.dismiss();
        CommonUtils2.showToast(getString(R.string.toast_download_failed), true);
    }

    /**
     * Static helper that takes the fragment so callbacks can reach it. It sends the stop for the
     * start-to-end range and hands notifyOnSuccess to the answer's callback. The device controller
     * must be present, as it is used directly.
     */
    public static void requestRecordList(PlaybackSdFragment fragment, int start, int end, boolean notifyOnSuccess) {
        FenrofenDeviceController deviceController = DeviceManager.getInstance().deviceController;
        // While the device sleeps, the download stop is not sent; the wake-up's answer closes the
        // download instead (as ControlPlaybackSdFragment.requestDownload does).
        if (deviceController.isSleeping()) {
            deviceController.wakeUp(new PlaybackSdFragmentCallback(fragment, 1));
        } else {
            deviceController.stopDownloadSdRecord(start, end, new MultiFragmentCallback(fragment, notifyOnSuccess, 6));
        }
    }

    /**
     * Removes the file of the last download if a path was set; the result of delete is ignored.
     */
    public static void deleteDownloadFile(PlaybackSdFragment fragment) {
        if (!TextUtils.isEmpty(fragment.downloadFilePath)) {
            new File(fragment.downloadFilePath).delete();
        }
    }

    /**
     * Dismisses the dialog only while the fragment is still added, attached and has an activity,
     * so a late callback does not touch a dialog whose window is gone.
     */
    public static void dismissPopup(PlaybackSdFragment fragment) {
        if (fragment.progressPopup != null && fragment.isAdded() && fragment.getActivity() != null && !fragment.isDetached()) {
            fragment.progressPopup.dismiss();
        }
    }
}
