/*
 * Runs the live-view screen for one camera. It builds a paged grid of feature buttons from the
 * camera's capability flags and sends button actions to the PlayVideoControlMode presenter, the
 * host's PlayerListener and the DeviceManager singleton. Device results are written back into
 * those buttons. The host activity must implement PlayerListener, which onAttach checks, and
 * presenter should be assigned before onCreateView, which builds controlViews, the pager pages,
 * the page dots and both PTZ wheels. Page visibility and the lifecycle callbacks start and stop
 * preview, recording and talk. PTZ presses share ptzActive, ptzStopPending and message 1002 on
 * handler, and preset points live in prefabricationList and the PresetAdapter inside the sliding
 * preset panel.
 */
package com.dormelin.weeye.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velrizo.smarteye.R;
import com.fenrofen.base.route_name.route_interface.AppInterface;
import com.fenrofen.base.view.CircleProgressView;
import com.fenrofen.base.view.NoScrollViewPager;
import com.fenrofen.base.view.PTZRoundView;
import com.fenrofen.base.view.ScaleHumidityView;
import com.fenrofen.base.view.ScaleTemperatureView;
import com.fenrofen.base.view.widget.ExpandableLayout;
import com.fenrofen.base.view.widget.playcontrolview.BasePlayControlView;
import com.fenrofen.base.view.widget.playcontrolview.BellIntercomView;
import com.fenrofen.base.view.widget.playcontrolview.CloseCamera;
import com.fenrofen.base.view.widget.playcontrolview.EmptyFeatureView;
import com.fenrofen.base.view.widget.playcontrolview.HumitureView;
import com.fenrofen.base.view.widget.playcontrolview.IntercomView;
import com.fenrofen.base.view.widget.playcontrolview.LightSwitchView;
import com.fenrofen.base.view.widget.playcontrolview.MotionAlarmView;
import com.fenrofen.base.view.widget.playcontrolview.NightColorSwitchView;
import com.fenrofen.base.view.widget.playcontrolview.PetBarkAlarmView;
import com.fenrofen.base.view.widget.playcontrolview.PetCallView;
import com.fenrofen.base.view.widget.playcontrolview.ValviViaSetView;
import com.fenrofen.base.view.widget.playcontrolview.PetFoodControlView;
import com.fenrofen.base.view.widget.playcontrolview.PetMeowAlarmView;
import com.fenrofen.base.view.widget.playcontrolview.PictureVideoView;
import com.fenrofen.base.view.widget.playcontrolview.PirAlarmView;
import com.fenrofen.base.view.widget.playcontrolview.PrefabricationPointView;
import com.fenrofen.base.view.widget.playcontrolview.RecordVideoView;
import com.fenrofen.base.view.widget.playcontrolview.RelayOnView;
import com.fenrofen.base.view.widget.playcontrolview.RgbLightSwitchView;
import com.fenrofen.base.view.widget.playcontrolview.SirenView;
import com.fenrofen.base.view.widget.playcontrolview.SoundLightAlarmSwitchView;
import com.fenrofen.base.view.widget.playcontrolview.SoundTouchView;
import com.fenrofen.base.view.widget.playcontrolview.TamperAlarmView;
import com.fenrofen.base.view.widget.playcontrolview.TourView;
import com.fenrofen.base.view.widget.playcontrolview.babyplaycontrol.BabyBellIntercomView;
import com.fenrofen.base.view.widget.playcontrolview.babyplaycontrol.BabyIntercomView;
import com.fenrofen.base.view.widget.playcontrolview.huntplaycontrol.HuntTimeLapsePhotographyView;
import com.fenrofen.sdk.bean.BabyVitalSignsData;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.PrefabricationPointBean;
import com.fenrofen.sdk.bean.VoiceMailInfo;
import com.dormelin.weeye.view.activity.message.GuidePagerAdapter;
import com.dormelin.weeye.view.activity.setting.DetectionSettingActivity;
import com.dormelin.weeye.view.activity.setting.HuntNewPhotoActivity;
import com.dormelin.weeye.view.activity.setting.ImageSettingActivity;
import com.dormelin.weeye.view.activity.setting.LeaveMessageActivity;
import com.dormelin.weeye.view.activity.setting.MotionActivity;
import com.dormelin.weeye.view.activity.setting.NightLightSettingActivity;
import com.dormelin.weeye.view.activity.setting.PirActivity;
import com.dormelin.weeye.view.activity.setting.SoundLightAlarmActivity;
import com.dormelin.weeye.view.activity.setting.TempHumidityAlarmActivity;
import com.dormelin.weeye.view.activity.setting.photography.TimeLapsePhotographyActivity;
import com.dormelin.weeye.view.activity.user.ScreenShotsActivity;

import java.util.ArrayList;
import java.util.Iterator;

import app.playback.ControllerStateCallback;
import app.playback.MediaCaptureBase;
import app.playback.PlaybackController2;
import app.playback.StatusNotifier;

import app.device.CameraInfoUtils;
import app.device.FileLogger;

import app.zaldavo.PlayVideoControlMode;
import app.zaldavo.PlayerListener;

import com.fenrofen.sdk.FenrofenDeviceController;
import app.callback11.DeviceManager;

import app.util.CommonUtils2;
import app.util.CommonUtils3;
import app.util.ConfigUtils;
import app.heartbeat.DismissListener;
import app.util.DisplayUtils;
import app.core.GsonUtil;
import app.util.ActivityHolder;
import app.util.ToastLogUploader;

import app.dialog2.BottomDialog;
import app.dialog2.DismissableDialog;

import app.guide.GuidePage;

import app.control.view.PlayControlViews;
import app.control.view.PlayMode;

import app.devicesetup.adapter.CommonHelper;

import app.encoding.StringFormatter;

import app.callback.SoundTouchCallback;

import app.player.callback.PlayerCallbackHub;

import control.ControlHelper;

public class LiveFragment extends BasePlayFragment {

    /**
     * The main PTZ panel. setCloudControlVisible slides it in and out, and initPtzView gives it a
     * click listener so that taps on its background are handled there.
     */
    @BindView(R.id.rl_cloud_control)
    public View rl_cloud_control;

    /**
     * Horizontal strip of preset points. Its adapter is replaced on every initPtzView call, so the
     * adapter from the last call is the one it shows.
     */
    @BindView(R.id.rv_prefabrication)
    RecyclerView rv_prefabrication;

    @BindView(R.id.rl_cloud_control_back)
    ImageView rl_cloud_control_back;

    @BindView(R.id.tv_cloud_control_back)
    TextView tv_cloud_control_back;

    @BindView(R.id.tv_watch_slot)
    TextView tv_watch_slot;

    @BindView(R.id.tv_add_prefabrication)
    TextView tv_add_prefabrication;

    @BindView(R.id.tv_tour)
    TextView tv_tour;

    @BindView(R.id.tv_prefabrication_opt)
    TextView tv_prefabrication_opt;

    @BindView(R.id.tv_next_prefabrication)
    TextView tv_next_prefabrication;

    /**
     * The preset panel. togglePresetPanel shows and hides it, and setPrefabricationMode decides
     * which of its buttons appear.
     */
    @BindView(R.id.rl_cloud_control_preset)
    public View rl_cloud_control_preset;

    /**
     * PTZ wheel inside the preset panel. initPtzView builds it with isPreset true, which gives it
     * no centre-button listeners.
     */
    @BindView(R.id.rv_cloud_preset)
    public PTZRoundView rv_cloud_preset;

    /**
     * Zoom and focus rows of the preset panel. setPresetLayoutVisible shows or hides both of them
     * together.
     */
    @BindView(R.id.expand_zoom_layout_preset)
    ExpandableLayout expand_zoom_layout_preset;

    @BindView(R.id.expand_focus_layout_preset)
    ExpandableLayout expand_focus_layout_preset;

    /**
     * PTZ wheel of the main panel. It is built with isPreset false, so its centre button opens and
     * long-presses through the listeners given in initPtzView.
     */
    @BindView(R.id.rv_cloud)
    public PTZRoundView rv_cloud;

    /**
     * Zoom row of the main panel. It is shown only when initPtzView's zoom test passes, and its
     * scale part has a stricter test.
     */
    @BindView(R.id.expand_zoom_layout)
    ExpandableLayout expand_zoom_layout;

    /**
     * Focus row of the main panel. It is made visible only when the camera's zmf flag is above
     * zero, but it gets a touch listener in every case.
     */
    @BindView(R.id.expand_focus_layout)
    ExpandableLayout expand_focus_layout;

    /**
     * Temperature and humidity gauges shown by onHumiture. Each gauge is hidden when its
     * capability flag is zero or below.
     */
    @BindView(R.id.scale_thermometer)
    ScaleTemperatureView mScaleTemperatureView;

    @BindView(R.id.scale_humidity)
    ScaleHumidityView mScaleHumidityView;

    /**
     * Brightness dial. onCreateView sets it to position 1, and onLightBrightness sets it from the
     * device's stored brightness.
     */
    @BindView(R.id.circle_progress_view)
    CircleProgressView circleProgressView;

    /**
     * Overlay holding the brightness dial. onLightBrightness shows it only when it is GONE.
     */
    @BindView(R.id.layout_light_brightness)
    View layoutLightBrightness;

    /**
     * Overlay holding the gauges. It is hidden again each time the page becomes visible.
     */
    @BindView(R.id.layout_tempHum)
    View layoutTempHum;

    /**
     * PTZ calibration button. It is visible only when the camera's ptc flag equals 1.
     */
    @BindView(R.id.tv_ptz_calibration)
    TextView mPtzCalibration;

    /**
     * Icons and labels of the voice-changer dialog. showSoundDialog looks them up again from each
     * newly inflated dialog, and updateSoundSelection needs them set before it can recolour them.
     */
    public ImageView originalSoundIcon;
    public ImageView jokerSoundIcon;
    public ImageView uncleSoundIcon;
    public TextView originalSoundText;
    public TextView jokerSoundText;
    public TextView uncleSoundText;

    /**
     * Inflated layout. setUserVisibleHint treats null as the view not being built yet and returns
     * early.
     */
    public View rootView;

    /**
     * Value read from the "type" argument, 0 when absent. It is passed to the presenter's record
     * and play-mode calls so they act on this page's stream.
     */
    public int playType;

    /**
     * Supplies camera info, the player view and the stream commands for every action. Most methods
     * use it without a null check.
     */
    public PlayVideoControlMode presenter;
    /**
     * The host activity, set in onAttach. It is told about recording, mic, sound and capture
     * changes.
     */
    public PlayerListener listener;

    /**
     * Whether the fragment has been paused
     */
    public boolean paused;

    /**
     * One ImageView dot per pager page, filled by initIndicators. It stays empty when there is a
     * single page.
     */
    public final ArrayList pageDotList = new ArrayList<>();

    public LinearLayout indicatorLayout;

    /**
     * Set by startPtz and continuePtz when a move starts. While it is true, a new direction press
     * is ignored and a release is only recorded in ptzStopPending.
     */
    public boolean ptzActive = false;
    /**
     * Records that the arrow was released while a move was still active. Both start methods clear
     * it.
     */
    public boolean ptzStopPending = false;

    /**
     * Main-thread handler driven by FragmentMessageHandler. This file posts message 1002 for PTZ,
     * message 1004 for quick reply, and zoom runnables to it, and onDestroy clears everything it
     * holds.
     */
    public final Handler handler = new Handler(new FragmentMessageHandler(this, 2));
    public PtzDirectionController ptzRightController;
    public PtzDirectionController ptzLeftController;
    public ControlHelper controlHelper;

    /**
     * Voice-changer choice. It is read from the SoundTouchView when the dialog opens and replaced
     * by applySoundType. updateSoundSelection treats 0 and 2 as special and every other value as
     * the third option.
     */
    public int soundType = 0;

    /**
     * Blocks a second single-message quick reply from starting while it is true.
     */
    public boolean quickReplyPlaying = false;

    /**
     * Last gauge values, with -1 meaning none received. onHumiture replays them into the gauges
     * after resizing them.
     */
    public float savedTemperature = -1.0F;
    public int savedHumidity = -1;

    /**
     * Loaded once on first use and then shared by both sliding panels. The out animation's
     * listener is replaced before each start, so only the latest caller's CloudControlAnimListener
     * receives its events.
     */
    public Animation pushUpInAnimation;
    public Animation pushUpOutAnimation;
    /**
     * Calibration prompt, created on first use and reused on later calls.
     */
    public com.fenrofen.base.view.widget.MessageDialog ptzCalibrationDialog;
    public DismissableDialog soundDialog;
    /**
     * Quick-reply sheet, built the first time more than one message exists. Later opens only
     * reload the adapter's data.
     */
    public BottomDialog quickReplyDialog;
    /**
     * Adapter of the preset strip. savePresets reads its points list and onPresetImageReady
     * appends to it.
     */
    public com.dormelin.weeye.view.adapter.PresetAdapter prefabricationAdapter;
    public com.dormelin.weeye.view.adapter.VoiceMailAdapter3 quickReplyAdapter;

    /**
     * Point being added. It must be set before onPresetImageReady runs, because that method writes
     * its URLs and adds it to the adapter.
     */
    public PrefabricationPointBean newPrefabricationPoint;

    /**
     * Preset points for the panel. Its size picks the panel mode in refreshPresetList, and entries
     * marked temp are dropped when the panel closes.
     */
    public final ArrayList prefabricationList = new ArrayList<>();
    public final ArrayList ignoredList = new ArrayList<>();

    /**
     * Set by onPirOff before the panel opens. On closing, it forces the temp-point purge and
     * adapter reload even when the list is empty.
     */
    public boolean needsPresetRefresh;
    /**
     * Buffer that savePresets clears and refills on every call before turning it into JSON.
     */
    public final ArrayList presetSaveList = new ArrayList<>();
    /** The pending timer that enables the tour button again (PrefabricationClickListener type 2). */
    public subscribers.EventSubscriber voiceTalkListener;
    /** The zoom repeats that LiveFragmentListener posts (stepped and continuous); onStart2 removes them. */
    public RepeatCommandRunnable delayedRunnable;
    public RepeatCommandRunnable repeatRunnable;

    @Override
    public ViewPager getPageView() {
        // Looks up the pager in rootView on each call, so rootView must already be inflated.
        return (ViewPager) rootView.findViewById(R.id.vp_play);
    }

    @Override
    public final void onFeedSelected(int type) {
        // The next three overrides only pass the event on to presenter.playerView.
        presenter.playerView.onFeedSelected(type);
    }

    @Override
    public final void onLayoutChanged() {
        presenter.playerView.onLayoutChanged();
    }

    @Override
    public final void onStateChanged(boolean z, boolean z2) {
        presenter.playerView.onStateChanged(z, z2);
    }

    @Override
    public void activationCommonView() {
        // Refreshes every control button against the presenter's current camera info.
        // setCloseCamera calls it after a successful switch.
        PlayControlViews.refreshViews(presenter.getCameraInfo(), controlViews);
    }

    @Override
    public void onRecordToggle(boolean enabled) {
        presenter.toggleRecord(enabled);
    }

    @Override
    public final void stopRecordVideo() {
        // Hides the host's record indicator first, then stops recording the stream chosen by
        // playType.
        listener.showRecordView(false);
        presenter.stopRecordVideo(playType);
    }

    /**
     * Talk starts only after the mic or speaker check passes and RECORD_AUDIO is already granted.
     * The request call does not block, so a first grant needs another tap. Returns whether the
     * talk started, as the intercom views expect.
     */
    @Override
    public final boolean startIntercom() {
        if (setVoiceDialog()) {
            requestPermission(new ActivityHolder(9), "android.permission.RECORD_AUDIO");
            // The permission is checked right after it is requested. A user who has not granted it
            // yet gets false here and has to tap again after granting.
            if (permissionIsGranted("android.permission.RECORD_AUDIO")) {
                // Sound is turned on before retryPreview. isRecording2 follows the same path but
                // skips this sound-on step.
                listener.onSoundToggled(true);
                presenter.retryPreview();
                listener.onMicChanged(true, true);
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean isRecording2() {
        // Same gate as startIntercom: the mic or speaker check first, then the RECORD_AUDIO
        // request, then a check of the grant. It leaves the host's sound setting unchanged.
        if (setVoiceDialog()) {
            requestPermission(new ActivityHolder(9), "android.permission.RECORD_AUDIO");
            if (permissionIsGranted("android.permission.RECORD_AUDIO")) {
                presenter.retryPreview();
                listener.onMicChanged(true, true);
                return true;
            }
        }
        return false;
    }

    @Override
    public final void stopPlayBack() {
        // Starts a recording, despite the method's name. It shows the host's record view, starts
        // recording playType's stream and reports the track change with both flags true.
        listener.showRecordView(true);
        presenter.startRecordVideo(playType);
        listener.onTrackChanged(playType, true, true);
    }

    /** RecordVideoView's start (its stop is stopRecordVideo): the recording starts as stopPlayBack starts it. */
    @Override
    public final void startRecordVideo() {
        stopPlayBack();
    }

    /** IntercomView's hold: talk opens as the intercom button opens it (isRecording2). */
    @Override
    public final void onIntercomLongClick() {
        isRecording2();
    }

    /** IntercomView's release: talk closes as the intercom button closes it (stopNightColor). */
    @Override
    public final void stopTalk() {
        stopNightColor();
    }

    @Override
    public void stopPlayBackCloud() {
    }

    @Override
    public final void stopPlayBackSd() {
    }

    @Override
    public void stopPtz() {
        // Opens the main PTZ panel with its slide-in animation.
        setCloudControlVisible(true);
    }

    @Override
    public final void stopLight() {
        // Only passes the request on to the host listener.
        listener.onStopRequested();
    }

    @Override
    public final void stopPicture() {
        if (getActivity() != null) {
            Intent ai = new Intent(getActivity(), ScreenShotsActivity.class);
            // Cameras with an hnt flag above zero open the hunt photo screen; all other cameras
            // open the screenshot list.
            if (presenter.getCameraInfo().getHnt() > 0) {
                ai = new Intent(getActivity(), HuntNewPhotoActivity.class);
            }
            Bundle _snap = new Bundle();
            String cameraInfoDevID = presenter.getCameraInfo().getDeviceID();
            // For an NVR channel the channel id is appended to the device ID, so device "D1" on
            // channel 3 is sent as "D13". Other cameras send the plain device ID.
            _snap.putString("deviceID", CameraInfoUtils.isNvrChannel(presenter.getCameraInfo())
                    ? presenter.getCameraInfo().getDeviceID() + presenter.getCameraInfo().getNvrChannelId() : cameraInfoDevID);
            _snap.putString("snNum", presenter.getCameraInfo().getSnNum());
            ai.putExtras(_snap);
            startActivity(ai);

        }
    }

    @Override
    public final void stopTimeLapse() {
        // Leaves the presenter untouched apart from reading its class.
        presenter.getClass();
    }

    @Override
    public final void stopMap() {
        // Asks for confirmation before the siren sounds. Only the confirm button's
        // LiveDialogClickListener (type 0) acts, and cancel goes to DialogClickListener2.
        CommonUtils2.createAlarmDialog(getActivity(), getString(R.string.alert_siren_activate_title), getString(R.string.alert_siren_activate_warning),
                getString(R.string.alert_siren_activate), new LiveDialogClickListener(this, 0), getString(R.string.com_cancel), new DialogClickListener2(16), true);
    }

    @Override
    public final void stopSound() {
        // Turns sound off and asks the presenter for playback mode, then reports the mic state to
        // the host.
        listener.onSoundToggled(false);
        presenter.startPlaybackMode();
        listener.onMicChanged(true, true);
    }

    @Override
    public final void stopMusic() {
        listener.onRetry();
    }

    @Override
    public final void onScreenshot() {
        presenter.takeScreenshot(playType);
    }

    @Override
    public final void onQuickReply() {
        // Handles three cases by list size: an empty list offers to record a message, a single
        // message plays at once, and two or more open a picker sheet.
        ArrayList<VoiceMailInfo> list = presenter.aiFilterList;
        if (!list.isEmpty()) {
            if (list.size() == 1) {
                // A repeated tap while quickReplyPlaying is set does nothing. Message 1004 is
                // queued on handler one second after the play starts.
                if (!quickReplyPlaying) {
                    quickReplyPlaying = true;
                    presenter.playVoiceMail(list.get(0));
                    handler.sendEmptyMessageDelayed(1004, 1000L);
                }
                return;
            }
        } else {

            // Fast repeated taps are dropped before any dialog or screen opens.
            if (CommonUtils3.isFastClick()) {
                return;
            }
            // A shared device cannot record its own reply, so the user only sees a toast. The
            // device owner is taken to LeaveMessageActivity instead.
            if (presenter.getCameraInfo().isShare()) {
                ToastLogUploader.getInstance().sendToastMessage(0, getString(R.string.com_bell_quick_reply_is_null));
            } else {
                startActivity(LeaveMessageActivity.class);
            }
            return;
        }
        // The sheet and its adapter are built once. Later opens only pass the current aiFilterList
        // to the existing adapter.
        if (quickReplyDialog == null) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.bottom_dialog_quick_reply_list, null, false);
            quickReplyDialog = new BottomDialog(getContext(), view, true);
            RecyclerView rv_voice_list = view.findViewById(R.id.rv_voice_list);
            TextView tv_cancel = view.findViewById(R.id.tv_cancel);
            tv_cancel.setOnClickListener(new LiveFragmentClickListener(this, 7));

            quickReplyAdapter = new com.dormelin.weeye.view.adapter.VoiceMailAdapter3();
            rv_voice_list.setLayoutManager(new LinearLayoutManager(getContext()));
            rv_voice_list.setAdapter(quickReplyAdapter);
            quickReplyAdapter.setData(presenter.aiFilterList);
            // Picks from the list go to LiveFragmentListener type 2.
            quickReplyAdapter.clickListener = new LiveFragmentListener(this, 2);
        } else {
            if (quickReplyAdapter != null) {
                quickReplyAdapter.setData(presenter.aiFilterList);
            }
        }
        quickReplyDialog.show();
    }

    @Override
    public final void startRelay() {
        presenter.startRelay();
    }

    @Override
    public void onMeowAlarmChanged(boolean enable) {
        // Nothing happens until the capture controller exists and DeviceManager holds device
        // params. The flag is sent as 1 for on and 0 for off, and StatusNotifier type 1 receives
        // the result.
        PlaybackController2 mediaCaptureBase = presenter.videoMode;
        if (mediaCaptureBase == null) {
            return;
        }
        mediaCaptureBase.device.getClass();
        if (DeviceManager.getInstance().deviceParams != null) {
            DeviceManager.getInstance().setPetCatAlarmEnable(enable ? 1 : 0, new StatusNotifier(mediaCaptureBase, enable, 1));
        }
    }

    public final void onDefault8() {
        // Requests the device status, with LiveFragmentListener type 1 as the callback.
        DeviceManager.getInstance().queryDeviceStatus(new LiveFragmentListener(this, 1));
    }

    @Override
    public final boolean onNightModeToggle(boolean enabled) {
        // Only switching the light on is gated. Switching it off always goes through and returns
        // true.
        if (enabled) {
            presenter.getClass();
            DeviceParams deviceParams = DeviceManager.getInstance().deviceParams;
            // A charge status of -1 or below, or missing params, skips the battery test. With
            // params present, a camera that CameraInfoUtils counts as power-or-battery at 19% gets
            // the low-power toast and false, and setLightOn is never called. At 20% the light is
            // switched.
            if (deviceParams != null && deviceParams.getChargeStatus() > -1) {
                if (CameraInfoUtils.isPowerOrBattery(presenter.getCameraInfo(), deviceParams) && deviceParams.getBatteryPercent() < 20) {
                    showToast(R.string.toast_light_lowpower);
                    return false;
                }
            }
        }

        presenter.setLightOn(enabled);
        return true;
    }

    @Override
    public final void onNightColor() {
        Intent intent = new Intent();
        intent.setClass(getActivity(), ImageSettingActivity.class);
        Bundle bundle = new Bundle();
        // Opens the image settings screen with status 1 in the extras.
        bundle.putInt("status", 1);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public final void stopNightColor() {
        // Makes the same presenter call onPause makes. stopTalk routes here as well.
        presenter.startCloudPlayback();
    }

    @Override
    public void onCallStart() {
        presenter.startFeedCall();
    }

    @Override
    public void onTimeLapseStart() {
        startActivity(new Intent(getActivity(), TimeLapsePhotographyActivity.class));
    }

    @Override
    public final void onSoundTouch() {
        showSoundDialog();
    }

    public void onVitalSigns(BabyVitalSignsData babyVitalSignsData) {
    }

    @Override
    public final void onHumiture() {
        // A tha flag of 1 sends the user to the alarm settings screen. Any other value shows the
        // gauge overlay in place.
        if (presenter.getCameraInfo().getTha() == 1) {
            if (getActivity() != null) {
                Intent intent = new Intent(getActivity(), TempHumidityAlarmActivity.class);
                this.getActivity().startActivity(intent);
            }
        } else {
            layoutTempHum.setVisibility(View.VISIBLE);
            if (presenter.getCameraInfo().getTmpr() > 0) {
                mScaleTemperatureView.setVisibility(View.VISIBLE);
            } else {
                mScaleTemperatureView.setVisibility(View.GONE);
            }
            if (presenter.getCameraInfo().getHmd() > 0) {
                mScaleHumidityView.setVisibility(View.VISIBLE);
            } else {
                mScaleHumidityView.setVisibility(View.GONE);
            }
            if (getActivity() != null) {
                // Each gauge gets half of the usable width minus 48 dp. For example, 1080 px
                // usable at density 3 gives (1080 - 144) / 2 = 468 px per gauge.
                int mWidth = (DisplayUtils.getUsableWidth(getActivity()) - DisplayUtils.dpToPxInt(48, getActivity())) / 2;
                ViewGroup.LayoutParams layoutParams = mScaleTemperatureView.getLayoutParams();
                layoutParams.width = mWidth;
                mScaleTemperatureView.setLayoutParams(layoutParams);
                layoutParams = mScaleHumidityView.getLayoutParams();
                layoutParams.width = mWidth;
                mScaleHumidityView.setLayoutParams(layoutParams);
                // Values that arrived before the gauges were shown are applied now. The -1
                // sentinel means no value has arrived yet.
                if (savedTemperature != -1) {
                    setTemperature(savedTemperature);
                }
                if (savedHumidity != -1) {
                    setHumidity(savedHumidity);
                }
            }
        }
    }

    @Override
    public void onBarkChanged(boolean isOpen) {
        // Same pattern as onMeowAlarmChanged, using setPetDogAlarmEnable and StatusNotifier type
        // 0.
        PlaybackController2 mediaCaptureBase = presenter.videoMode;
        if (mediaCaptureBase == null) {
            return;
        }
        mediaCaptureBase.device.getClass();
        if (DeviceManager.getInstance().deviceParams != null) {
            DeviceManager.getInstance().setPetDogAlarmEnable(isOpen ? 1 : 0, new StatusNotifier(mediaCaptureBase, isOpen, 0));
        }
    }

    @Override
    public final void onTamperAlarm(boolean enabled) {
        // Same pattern again, with StatusNotifier type 2 for the remove-protect alert.
        PlaybackController2 mediaCaptureBase = presenter.videoMode;
        if (mediaCaptureBase == null) {
            return;
        }
        mediaCaptureBase.device.getClass();
        if (DeviceManager.getInstance().deviceParams != null) {
            DeviceManager.getInstance().setRemoveProtectAlertEnable(enabled ? 1 : 0, new StatusNotifier(mediaCaptureBase, enabled, 2));
        }
    }

    @Override
    public final void onSoundLightAlarm() {
        // For cameras that need detection for this alarm, the settings screen opens only if at
        // least one of PIR, motion, smart or front smart detection is enabled. Missing params skip
        // the check and open the screen.
        if (CameraInfoUtils.needsDetectionForAlarm(presenter.getCameraInfo())) {
            presenter.getClass();
            if (DeviceManager.getInstance().deviceParams != null && DeviceManager.getInstance().deviceParams.getPirDetEnable() <= 0) {
                presenter.getClass();
                if (DeviceManager.getInstance().deviceParams.getMotionDetEnable() <= 0) {
                    presenter.getClass();
                    if (DeviceManager.getInstance().deviceParams.getSmartDetEnable() <= 0) {
                        presenter.getClass();
                        if (DeviceManager.getInstance().deviceParams.getSmartDetFrontEnable() <= 0) {
                            showToast(getString(R.string.com_please_open_move));
                            return;
                        }
                    }
                }
            }
        }
        startActivity(new Intent(getActivity(), SoundLightAlarmActivity.class));
    }

    @Override
    public final void onTapAction() {
        // Shows the low-battery tip with "20%" highlighted in colour.
        FileLogger.log("tttt----", "lowbattery");
        String lowTip = getString(R.string.com_limit_battery_tips);
        CharSequence lowTip1 = lowTip;

        // The text is split on its "%s" placeholder. Only exactly two parts get the coloured "20%"
        // inserted between them; any other count shows the raw string unchanged.
        String[] split = lowTip.split("%s");
        if (split.length == 2) {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            appendSpan(builder, split[0]);
            appendSpan(builder, "20%", new ForegroundColorSpan(Color.parseColor("#FF945E")));
            appendSpan(builder, split[1]);

            lowTip1 = builder;
        }
        CommonUtils2.showMessage(getContext(), lowTip1, new com.dormelin.weeye.view.activity.setting.DismissDialogListener(13));
    }

    /**
     * Appends s to builder and applies each given span to the appended range. With no spans it
     * only appends.
     */
    public static void appendSpan(SpannableStringBuilder builder, String s, Object... obj) {
        // The start of the range is the builder's length before the append. The end is the index
        // returned by StringFormatter.appendAndAdvance, and SPAN_EXCLUSIVE_EXCLUSIVE keeps later
        // appends from picking up the colour.
        int oldLength = builder.toString().length();
        int newLength = StringFormatter.appendAndAdvance(s, oldLength, builder, s);
        for (Object o : obj) {
            builder.setSpan(o, oldLength, newLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    @Override
    public final void stopRecordVoice() {
        // Tells the capture's listener first, then sends 0 to setFlightSirenEnable.
        // ControllerStateCallback type 1 receives the device result.
        PlaybackController2 mediaCaptureBase = presenter.videoMode;
        if (mediaCaptureBase == null) {
            return;
        }
        PlayerListener PlayerListener = mediaCaptureBase.listener;
        if (PlayerListener != null) {
            PlayerListener.onMotionChanged(true);
        }
        DeviceManager.getInstance().setFlightSirenEnable(0, new ControllerStateCallback(mediaCaptureBase, 1));
    }

    @Override
    public void onMotionAlarm() {
        // An idt2 flag above zero opens the combined detection settings screen; otherwise the
        // motion-only screen opens.
        if (presenter.getCameraInfo().getIdt2() > 0) {
            if (getActivity() != null) {
                Intent ai = new Intent(getActivity(), DetectionSettingActivity.class);
                this.getActivity().startActivity(ai);
            }
        } else {
            if (getActivity() != null) {
                Intent ai = new Intent(getActivity(), MotionActivity.class);
                this.getActivity().startActivity(ai);
            }
        }
    }

    @Override
    public final void onPirAlarm() {
        // Same choice for PIR. The PIR screen branch starts the activity without checking
        // getActivity.
        if (presenter.getCameraInfo().getIdt2() > 0) {
            if (getActivity() != null) {
                Intent ai = new Intent(getActivity(), DetectionSettingActivity.class);
                this.getActivity().startActivity(ai);
            }
        } else {
            Intent ai = new Intent(getActivity(), PirActivity.class);
            this.startActivity(ai);
        }
    }

    @Override
    public final void onPirSet() {
        listener.getClass();
    }

    @Override
    public final void onPirOff() {
        // A zmf flag of 1 loads presets through DeviceManager.getPresetPoints. Otherwise a ppl
        // flag above zero sends request "265", handled by DeviceResetCallback type 1. With neither
        // flag, the preset panel opens straight from the current list.
        if (presenter.getCameraInfo().getZmf() == 1) {
            DeviceManager.getInstance().getPresetPoints(presenter.getCameraInfo().getDeviceID(), presenter.getCameraInfo().getNvrChannelId(), new LiveFragmentListener(this, 3));
        } else {
            if (presenter.getCameraInfo().getPpl() > 0) {
                DeviceManager.sendDeviceRequest(presenter.getCameraInfo(), "265",
                        presenter.getCameraInfo().getSnNum(), true, new DeviceResetCallback(this, 1));
                return;
            }
            needsPresetRefresh = true;
            refreshPresetList();
        }
    }

    @Override
    public final void onLightBrightness() {
        // Works only when the overlay is hidden, so repeated taps do not reset the dial.
        if (layoutLightBrightness.getVisibility() == View.GONE) {
            layoutLightBrightness.setVisibility(View.VISIBLE);
            presenter.getClass();
            // Reads flightParams without null checks, so device params must already be loaded.
            int brightness = DeviceManager.getInstance().deviceParams.flightParams.getBrightness();
            // Integer division maps the stored brightness onto dial steps. For example, 0 gives
            // position 1, 100 gives 100/16 + 1 = 7, and 255 gives 16.
            int mPos = (int) (brightness / 16 + 1);
            circleProgressView.setPosition(mPos);
        }
    }

    @Override
    public final void onRgbToggle(boolean enabled) {
        // Opens the night light settings from the capture controller's context. It does nothing
        // while there is no controller.
        MediaCaptureBase mediaCaptureBase = presenter.videoMode;
        if (mediaCaptureBase == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(mediaCaptureBase.context, NightLightSettingActivity.class);
        mediaCaptureBase.context.startActivity(intent);
    }

    @Override
    public final void onAttach(Context context) {
        // The host must implement PlayerListener, otherwise attaching throws. The listener is
        // stored before super.onAttach runs.
        if (!(context instanceof PlayerListener)) {
            throw new RuntimeException(context.toString() + " must implement ABC_Listener");
        }
        listener = (PlayerListener) context;
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated with no parent. getArguments must be non-null here, because
        // "type" is read from it without a check.
        rootView = inflater.inflate(R.layout.fragment_play, null);
        Bundle bundle = getArguments();
        playType = bundle.getInt("type", 0);
        ButterKnife.bind(this, rootView);
        if (presenter != null) {
            // Control buttons are built only when a presenter exists. Without one, the pager gets
            // no button pages.
            controlViews = PlayControlViews.createControlViewsForDevice(getContext(), presenter.getCameraInfo(), this);
            viewList = new ArrayList<>();
            if (controlViews != null && controlViews.size() != 0) {
                int bellIntercomViewIndex = -1;
                int soundTouchViewIndex = -1;

                // Keeps the index of the last intercom button and the last voice-changer button
                // found in the list.
                for (int i = 0; i < controlViews.size(); i++) {
                    if (controlViews.get(i) instanceof BellIntercomView) {
                        bellIntercomViewIndex = i;
                    }
                    if (controlViews.get(i) instanceof SoundTouchView) {
                        soundTouchViewIndex = i;
                    }
                }

                // When both an intercom button and a voice changer button exist, the voice changer
                // is moved to sit just after the intercom. The remove comes first, so the insert
                // index allows for the intercom moving down one place when the voice changer was before it.
                if (soundTouchViewIndex != -1 && bellIntercomViewIndex != -1) {
                    SoundTouchView soundTouchView = (SoundTouchView) controlViews.get(soundTouchViewIndex);
                    controlViews.remove(soundTouchViewIndex);
                    controlViews.add(soundTouchViewIndex < bellIntercomViewIndex ? bellIntercomViewIndex : bellIntercomViewIndex + 1, soundTouchView);
                }

                // Pads the list to a multiple of three with empty buttons so every row is full.
                // For example, 7 buttons give 3 - 7 % 3 = 2 blanks and 9 in total, while 9 buttons
                // get no blanks.
                int size = controlViews.size();
                int addNum;
                if (size % 3 == 0) {
                    addNum = 0;
                } else {
                    addNum = 3 - controlViews.size() % 3;
                }
                int region = ConfigUtils.region;
                // Regions 16, 20 and 998 build the blank buttons from the item_play_c layout. All
                // other regions use the NORMAL play mode constructor.
                if (region == 16 || region == 20 || region == 998) {
                    for (int i = 0; i < addNum; i++) {
                        EmptyFeatureView view = new EmptyFeatureView(getContext(), this, R.layout.item_play_c);
                        controlViews.add(view);
                    }
                } else {
                    for (int i = 0; i < addNum; i++) {
                        EmptyFeatureView view = new EmptyFeatureView(getContext(), PlayMode.NORMAL, this);
                        controlViews.add(view);
                    }
                }

                // Adding preview the number of pages
                if (CommonUtils2.isAdaptPreview(presenter.getCameraInfo())) {
                    // Adapted-preview cameras get one row of three per page, rounded up. For
                    // example, 9 buttons give (9 + 2) / 3 = 3 pages.
                    int count2 = (controlViews.size() + 2) / 3;
                    for (int i = 0; i < count2; i++) {
                        View baseView = inflater.inflate(R.layout.layout_play_control_2, null);
                        viewList.add(baseView);
                    }
                    for (int i = 0; i < controlViews.size(); i++) {
                        int pageId = i / 3;
                        if (pageId < viewList.size()) {
                            View baseView = (View) viewList.get(pageId);
                            LinearLayout commonLayout = baseView.findViewById(R.id.ll_common_features);
                            BasePlayControlView controlView = (BasePlayControlView) controlViews.get(i);
                            // -1 is MATCH_PARENT in both directions. With weight 1, the buttons in
                            // a row share its width equally.
                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -1);
                            layoutParams.gravity = Gravity.CENTER;
                            layoutParams.weight = 1;
                            controlView.setLayoutParams(layoutParams);
                            commonLayout.addView(controlView);
                            baseView.setBackgroundColor(getResources().getColor(R.color.white));
                        }
                    }
                } else {
                    // Other cameras get two rows of three per page, rounded up. For example, 9
                    // buttons give (9 + 5) / 6 = 2 pages.
                    int count2 = (controlViews.size() + 5) / 6;
                    for (int i = 0; i < count2; i++) {
                        View baseView = inflater.inflate(R.layout.layout_play_control_2, null);
                        viewList.add(baseView);
                    }
                    for (int i = 0; i < controlViews.size(); i++) {
                        int pageId = i / 6;
                        if (pageId < viewList.size()) {
                            View baseView = (View) viewList.get(pageId);
                            LinearLayout commonLayout = baseView.findViewById(R.id.ll_common_features);
                            LinearLayout otherLayout = baseView.findViewById(R.id.ll_other_features);
                            BasePlayControlView controlView = (BasePlayControlView) controlViews.get(i);
                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -1);
                            layoutParams.gravity = Gravity.CENTER;
                            layoutParams.weight = 1;
                            controlView.setLayoutParams(layoutParams);
                            // Within a page, slots 0 to 2 go into the common row and slots 3 to 5
                            // into the other row. For example, button 8 is on page 1 in slot 2, so
                            // it goes in the common row.
                            if (i % 6 < 3) {
                                commonLayout.addView(controlView);
                            } else {
                                otherLayout.addView(controlView);
                            }
                        }
                    }
                }

                // Except for device type 16, the preview guide is shown through the routed
                // AppInterface. It is told whether there are more than six buttons, which is more
                // than fit on one page.
                if (presenter.getCameraInfo().getDevTypeID() != 16 && getActivity() != null) {
                    AppInterface visitor31 = (AppInterface) CommonUtils3.navigateToObject("/app/app/activity/take");
                    visitor31.showPreviewGuide(controlViews.size() > 6, getActivity());
                }
            }
        }
        // One dot is created per page. viewList is null when no presenter existed, and then the
        // dots are skipped.
        if (viewList != null) {
            initIndicators(viewList.size());
        }
        initViewPager();
        // The main wheel is built first and the preset wheel second. This order leaves the preset
        // strip with the adapter made by the second call.
        initPtzView(rv_cloud, false);
        initPtzView(rv_cloud_preset, true);


        if (presenter != null && presenter.getCameraInfo() != null) {
            if (presenter.getCameraInfo().getPtc() == 1) {
                mPtzCalibration.setVisibility(View.VISIBLE);
            } else {
                mPtzCalibration.setVisibility(View.GONE);
            }
            mPtzCalibration.setOnClickListener(new PrefabricationClickListener(this, 4));
        }

        // The brightness dial starts at position 1 until onLightBrightness sets its real value.
        // Its changes go to LiveFragmentPtzCallback type 7.
        circleProgressView.setPosition(1);
        layoutLightBrightness.setOnClickListener(new LiveFragmentClickListener(this, 1));
        circleProgressView.setDismissListener(new DismissListener(9));
        circleProgressView.setChangeListener(new LiveFragmentPtzCallback(this, 7));
        mScaleTemperatureView.initViews();
        mScaleHumidityView.initViews();
        layoutTempHum.setOnClickListener(new LiveFragmentClickListener(this, 0));

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes any pending 1002, 1004 or zoom posts so none of them run after the fragment is
        // destroyed.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Records the pause before anything else. setUserVisibleHint reads it and does not switch
        // to preview while paused.
        paused = true;
        presenter.startCloudPlayback();
        // A recording in progress is stopped and both the fragment's and the host's record views
        // are reset.
        if (isRecording()) {
            showRecordView(false, false);
            listener.showRecordView(false);
            listener.onTrackChanged(playType, true, false);
            presenter.stopRecordVideo(playType);
        }
        // Play mode is stopped only when this page is visible and the host is at position 0.
        if (getUserVisibleHint() && listener.getCurrentPosition() == 0) {
            presenter.stopPlayMode(playType);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        paused = false;
        // The IVR setting is queried and every button is reset before any preview restarts.
        presenter.queryIvrSetting();
        initPlayControls();

        // Preview restarts only for the visible page while the host is at position 0, and capture
        // start is then reported to the host.
        if (getUserVisibleHint() && listener != null && listener.getCurrentPosition() == 0) {
            FileLogger.info("tag", "deviceController-LiveFragment-onResume");
            presenter.switchToPreview();
            if (listener != null) {
                listener.onStartCapture();
            }
        }
    }

    public void initViewPager() {
        // GuidePagerAdapter type 9 serves the pages. Scrolling is switched on, and
        // IndicatorPageListener type 7 follows page changes, which lets the dots in pageDotList
        // track the current page.
        GuidePagerAdapter adapter = new GuidePagerAdapter(this, 9);
        NoScrollViewPager viewPager = (NoScrollViewPager) rootView.findViewById(R.id.vp_play);
        viewPager.setScroll(true);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new IndicatorPageListener(this, 7));
    }

    public void onRefreshRequested() {
    }

    public void onStatusChanged(int status) {
    }

    public void onProgressChanged(int current, int total) {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can be called before onCreateView. Without a root view, only the base class records
        // the hint.
        if (rootView == null) {
            return;
        }
        if (isVisibleToUser) {
            com.android.billingclient.api.OooO00o_2.OooO00o().getClass();
        }

        if (isVisibleToUser) {
            CameraInfo cameraInfo = presenter.getCameraInfo();
            DeviceManager deviceContr = DeviceManager.getInstance();

            // Becoming visible refreshes the device status every time. Preview is switched on only
            // when the fragment is not paused.
            deviceContr.refreshDeviceStatus(cameraInfo.getDeviceID(), new PlayerCallbackHub(9));
            if (listener != null && !paused) {
                FileLogger.info("tag", "deviceController-LiveFragment-isVisibleToUser");
                presenter.switchToPreview();
            }
            if (listener != null) {
                listener.onStartCapture();
            }
            // The gauge overlay is closed each time the page is shown again.
            if (layoutTempHum != null) {
                layoutTempHum.setVisibility(View.GONE);
            }

        } else {
            // Becoming hidden stops recording, resets the buttons, cancels the capture's pending
            // refreshTask and stops play mode, in that order.
            if (isRecording()) {
                listener.showRecordView(false);
                presenter.stopRecordVideo(playType);
            }
            initPlayControls();
            PlaybackController2 mediaCaptureBase = presenter.videoMode;
            if (mediaCaptureBase != null) {
                mediaCaptureBase.handler.removeCallbacks(mediaCaptureBase.refreshTask);
            }
            if (rootView != null) {
                presenter.stopPlayMode(playType);
            }
            // A vtk value of 4 means the talk state is held as a Boolean tag on the bell
            // intercom's (or baby bell intercom's) button. An active talk is stopped and the
            // buttons are restyled as not talking.
            if (presenter.getCameraInfo().getVtk() == 4) {
                boolean bellIntercomViewIsTalking = false;
                BasePlayControlView controlView = PlayControlViews.findViewByFeaturesTag("BellIntercomView", controlViews);
                if (controlView != null && controlView instanceof BellIntercomView) {
                    BellIntercomView view = (BellIntercomView) controlView;
                    Object tag = view.tvPlayControl.getTag();
                    if (tag != null) {
                        bellIntercomViewIsTalking = (boolean) tag;
                    }
                } else if (controlView != null && controlView instanceof BabyBellIntercomView) {
                    BabyBellIntercomView view = (BabyBellIntercomView) controlView;
                    Object tag = view.tvPlayControl.getTag();
                    if (tag != null) {
                        bellIntercomViewIsTalking = (boolean) tag;
                    }
                }
                if (bellIntercomViewIsTalking) {
                    presenter.startCloudPlayback();
                    setVoiceTalkView(true, false);
                    listener.onMicChanged(true, false);
                }
            } else {
                // Other cameras keep the talk state in the intercom view's inVoiceTalking field.
                // While talking, only the host's mic state is changed.
                boolean isStartTalk = false;
                BasePlayControlView controlView = PlayControlViews.findViewByFeaturesTag("IntercomView", controlViews);
                if (controlView != null && controlView instanceof IntercomView) {
                    IntercomView view = (IntercomView) controlView;
                    isStartTalk = view.inVoiceTalking;
                } else if (controlView != null && controlView instanceof BabyIntercomView) {
                    BabyIntercomView view = (BabyIntercomView) controlView;
                    isStartTalk = view.inVoiceTalking;
                }
                if (isStartTalk) {
                    listener.onMicChanged(true, false);
                }
            }
        }
    }

    /**
     * Stores the value only after the gauge accepts it. Calls made before the views are bound are
     * dropped without being saved.
     */
    public void setTemperature(float temperatureValue) {
        if (mScaleTemperatureView == null) {
            return;
        }
        mScaleTemperatureView.setTemperature(temperatureValue);
        savedTemperature = temperatureValue;
    }

    /**
     * Same as setTemperature, for the humidity gauge.
     */
    public void setHumidity(int humidityValue) {
        if (mScaleHumidityView == null) {
            return;
        }
        mScaleHumidityView.setHumidity(humidityValue);
        savedHumidity = humidityValue;
    }

    public final void refreshPresetList() {
        // A list with at least one point opens the panel in list mode; an empty list opens it in
        // add mode.
        setPrefabricationMode(prefabricationList.size() > 0);
        togglePresetPanel(true);
    }

    public final void togglePresetPanel(boolean isShow) {
        // Opening only loads the slide-in animation on first use, shows the panel and starts the
        // animation.
        if (isShow) {
            if (pushUpInAnimation == null) {
                pushUpInAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.push_up_in);
            }
            rl_cloud_control_preset.setVisibility(View.VISIBLE);
            rl_cloud_control_preset.startAnimation(pushUpInAnimation);
            return;
        }
        // Closing drops points marked temp and reloads the adapter. The purge is skipped only when
        // the list is empty and no refresh was requested.
        if (needsPresetRefresh || prefabricationList.size() != 0) {
            // Drop points that were only added temporarily
            Iterator iterator = prefabricationList.iterator();
            while (iterator.hasNext()) {
                if (((PrefabricationPointBean) iterator.next()).isTemp()) {
                    iterator.remove();
                }
            }
            prefabricationAdapter.setData(prefabricationList);
        }
        // The panel stays visible while the slide-out animation plays. CloudControlAnimListener
        // type 0 is attached to that animation.
        rl_cloud_control_preset.setVisibility(View.VISIBLE);
        if (pushUpOutAnimation == null) {
            pushUpOutAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.push_up_out);
        }
        pushUpOutAnimation.setAnimationListener(new CloudControlAnimListener(this, 0));
        rl_cloud_control_preset.startAnimation(pushUpOutAnimation);
    }

    public final void savePresets() {
        presetSaveList.clear();
        // Only points whose type is 0 are written. For example, an adapter holding types 0, 1 and
        // 0 sends a JSON array of two points.
        ArrayList list = prefabricationAdapter.points;
        for (int i = 0; i < list.size(); i++) {
            if (((PrefabricationPointBean) list.get(i)).getType().intValue() == 0) {
                presetSaveList.add((PrefabricationPointBean) list.get(i));
            }
        }
        String json = GsonUtil.toJson(presetSaveList);
        FileLogger.debug("wwk", "--->savePresetForNorthwind = " + json);
        // The JSON is saved for this device and NVR channel, and LiveFragmentListener type 6
        // receives the result.
        DeviceManager.getInstance().savePresetPoints(presenter.getCameraInfo().getDeviceID(),
                presenter.getCameraInfo().getNvrChannelId(), json, new LiveFragmentListener(this, 6));
    }

    public void onPresetImageReady(String imageUrl, String url) {
        // Fills in the pending point's two URLs, appends it and scrolls the strip to the last
        // item.
        presenter.playerView.onMotionChanged(false);
        newPrefabricationPoint.setUrl(url);
        newPrefabricationPoint.setImageUrl(imageUrl);
        prefabricationAdapter.addPoint(newPrefabricationPoint);
        rv_prefabrication.smoothScrollToPosition(prefabricationAdapter.points.size() - 1);
        // Cameras with a motion zone save the whole list right away; other cameras leave saving to
        // a later step.
        if (CameraInfoUtils.hasMotionZone(presenter.getCameraInfo())) {
            savePresets();
        }
    }

    public final void setZoomScale(float scale) {
        FileLogger.debug("wwk", "LiveFragment scaleValue = " + scale);
        // Calls made before the views are bound are ignored. Otherwise the scale is applied on
        // handler by ZoomScaleRunnable type 1, after the current message finishes.
        if (expand_zoom_layout == null) {
            return;
        }
        ZoomScaleRunnable runnable = new ZoomScaleRunnable(this, scale, 1);
        handler.post(runnable);
    }

    public final boolean setVoiceDialog() {
        presenter.getClass();
        DeviceParams deviceParams = DeviceManager.getInstance().deviceParams;
        CameraInfo cameraInfo = presenter.getCameraInfo();
        // Missing params or camera info let talk go ahead. A camera with the men flag set but
        // microphone 0, or with the sen flag set but speaker 0, gets the cannot-speak dialog and
        // false.
        if (deviceParams != null && cameraInfo != null) {
            if (cameraInfo.getMen() > 0 && deviceParams.getMicrophone() == 0
                    || cameraInfo.getSen() > 0 && deviceParams.getSpeaker() == 0) {

                CommonUtils2.createMessageDialog(presenter.context, presenter.context.getString(R.string.alert_tips),
                        presenter.context.getString(R.string.alert_device_cant_speak), presenter.context.getString(R.string.com_ok),
                        new LiveDialogClickListener(this, 2), presenter.context.getString(R.string.com_cancel),
                        new DialogClickListener2(17), false);
                return false;
            }
            return true;
        }
        return true;
    }


    public void initPlayControls() {
        // Every button is destroyed through PlayControlViews first, then each known type is put
        // back to its idle look. onResume, page hide and a failed camera switch all rely on this.
        PlayControlViews.destroyViews(controlViews);
        for (BasePlayControlView playControlView : (ArrayList<BasePlayControlView>) controlViews) {
            if (playControlView instanceof RecordVideoView) {
                RecordVideoView recordVideo = (RecordVideoView) playControlView;
                recordVideo.resetState();
            }
            if (playControlView instanceof MotionAlarmView) {
                MotionAlarmView motionAlarmView = (MotionAlarmView) playControlView;
                motionAlarmView.refreshState();
            }
            if (playControlView instanceof HumitureView) {
                HumitureView humitureView = (HumitureView) playControlView;
                humitureView.refreshState();
            }
            if (playControlView instanceof PirAlarmView) {
                PirAlarmView pirAlarmView = (PirAlarmView) playControlView;
                pirAlarmView.resetState();
            }
            if (playControlView instanceof PetBarkAlarmView) {
                PetBarkAlarmView petBarkAlarmView = (PetBarkAlarmView) playControlView;
                petBarkAlarmView.resetState();
            }
            if (playControlView instanceof SoundLightAlarmSwitchView) {
                SoundLightAlarmSwitchView soundLightAlarmSwitchView = (SoundLightAlarmSwitchView) playControlView;
                soundLightAlarmSwitchView.resetState();
            }
            if (playControlView instanceof NightColorSwitchView) {
                NightColorSwitchView nightColorSwitchView = (NightColorSwitchView) playControlView;
                nightColorSwitchView.refreshState();
            }
            if (playControlView instanceof CloseCamera) {
                CloseCamera closeCamera = (CloseCamera) playControlView;
                closeCamera.resetStyle();
            }
            if (playControlView instanceof RgbLightSwitchView) {
                RgbLightSwitchView rgbLightSwitchView = (RgbLightSwitchView) playControlView;
                rgbLightSwitchView.resetState();
            }
            if (playControlView instanceof TamperAlarmView) {
                TamperAlarmView tamperAlarmView = (TamperAlarmView) playControlView;
                tamperAlarmView.disableView();
            }
            if (playControlView instanceof BellIntercomView) {
                BellIntercomView bellIntercomView = (BellIntercomView) playControlView;
                bellIntercomView.resetStyle();
            }
            if (playControlView instanceof SoundTouchView) {
                SoundTouchView soundTouchView = (SoundTouchView) playControlView;
                soundTouchView.disableView();
            }
            if (playControlView instanceof LightSwitchView) {
                LightSwitchView lightSwitchView = (LightSwitchView) playControlView;
                lightSwitchView.refreshState();
            }
            if (playControlView instanceof PetCallView) {
                PetCallView petCallView = (PetCallView) playControlView;
                petCallView.resetState();
            }
            if (playControlView instanceof ValviViaSetView) {
                ValviViaSetView petSetSkeleton = (ValviViaSetView) playControlView;
                petSetSkeleton.resetState();
            }
            if (playControlView instanceof PetFoodControlView) {
                PetFoodControlView petFoodControlView = (PetFoodControlView) playControlView;
                petFoodControlView.resetState();
            }
            if (playControlView instanceof RelayOnView) {
                RelayOnView relayOnView = (RelayOnView) playControlView;
                relayOnView.resetState();
            }
            if (playControlView instanceof PrefabricationPointView) {
                PrefabricationPointView prefabricationPointView = (PrefabricationPointView) playControlView;
                prefabricationPointView.resetState();
            }
            if (playControlView instanceof TourView) {
                TourView tourView = (TourView) playControlView;
                tourView.disableView();
            }
            if (playControlView instanceof PictureVideoView) {
                PictureVideoView pictureVideoView = (PictureVideoView) playControlView;
                pictureVideoView.showNormalState();
            }
            if (playControlView instanceof HuntTimeLapsePhotographyView) {
                HuntTimeLapsePhotographyView huntTimeLapsePhotographyView = (HuntTimeLapsePhotographyView) playControlView;
                huntTimeLapsePhotographyView.showNormalState();
            }
        }
    }

    public void setVoiceTalkView(boolean videoPlayable, boolean isTalking) {
        // The bell intercom takes both the talk flag and a restyle. The voice changer, found by
        // the "voiceChanger" tag, is only enabled or disabled to match videoPlayable.
        BasePlayControlView baseView = PlayControlViews.findViewByFeaturesTag("BellIntercomView", controlViews);
        if (baseView != null && baseView instanceof BellIntercomView) {
            BellIntercomView bellIntercomView = (BellIntercomView) baseView;
            bellIntercomView.setTalk(isTalking);
            bellIntercomView.updateStyle(videoPlayable, isTalking);
        }
        BasePlayControlView soundTouchView = PlayControlViews.findViewByFeaturesTag("voiceChanger", controlViews);
        if (soundTouchView != null && soundTouchView instanceof SoundTouchView) {
            SoundTouchView mSoundTouchView = (SoundTouchView) soundTouchView;
            mSoundTouchView.setEnable(videoPlayable);
        }
    }

    public final void startPtz(String direction) {
        FileLogger.info("startPtz", "LiveFragment=" + direction);
        // Marks the move active and clears any earlier release, then queues message 1002 200 ms
        // later and sends the move. This variant queues the message without a direction.
        ptzActive = true;
        ptzStopPending = false;
        handler.sendEmptyMessageDelayed(1002, 200L);
        presenter.ptzMove(direction);
    }

    /**
     * Asks the device for the one-click 360 tour. The tour button's timer re-enables the button,
     * so the answer is only logged, as the pair screen's tour button ignores a failure.
     */
    public final void startTour() {
        DeviceManager.getInstance().startTour(new app.callback.device.ResultCallback() {
            @Override
            public void onError2(int code, String message) {
                FileLogger.info("startTour", "LiveFragment=" + code + " " + message);
            }

            @Override
            public void onSuccess() {
                FileLogger.info("startTour", "LiveFragment=started");
            }
        });
    }

    public final void continuePtz(String direction) {
        // A null direction does nothing. Otherwise it works like startPtz, but the queued 1002
        // message carries the direction in msg.obj.
        if (direction == null) {
            return;
        }
        FileLogger.info("continueStartPtz", "LiveFragment=" + direction);
        ptzActive = true;
        ptzStopPending = false;
        Message msg = Message.obtain();
        msg.what = 1002;
        msg.obj = direction;
        handler.sendMessageDelayed(msg, 200L);
        presenter.ptzMove(direction);
    }

    public void loadPtzPresets() {
        presenter.getClass();
        // Logs the cached preset setting, so deviceParams must already be loaded. It then sends
        // request "265", and DeviceResetCallback type 0 receives the reply.
        FileLogger.debug("wwk", "cash pesetList result = "
                + DeviceManager.getInstance().deviceParams.getPtzPresetSetting());
        DeviceManager.sendDeviceRequest(
                presenter.getCameraInfo(), "265", presenter.getCameraInfo().getSnNum(), true, new DeviceResetCallback(this, 0));
    }

    public void initIndicators(int size) {
        indicatorLayout = (LinearLayout) rootView.findViewById(R.id.indicator);
        // With only one page no dots are drawn; zero pages also draws none.
        if (size != 1) {
            for (int i = 0; i < size; i++) {
                ImageView dot = new ImageView(getContext());
                if (i == 0) {
                    // Dot 0 uses the selected drawable and the other dots use the grey one. All
                    // are 7 dp square, and every dot after the first gets a left margin of 7 px,
                    // in pixels rather than dp.
                    LinearLayout.LayoutParams params = com.google.android.gms.common.internal.OooOo00.OooO0o(dot, R.drawable.shap_oval_gree, -2, -2);
                    params.width = DisplayUtils.dpToPx(getContext(), 7);
                    params.height = DisplayUtils.dpToPx(getContext(), 7);
                    dot.setLayoutParams(params);
                } else {
                    LinearLayout.LayoutParams ps = com.google.android.gms.common.internal.OooOo00.OooO0o(dot, R.drawable.shape_oval_gray, -2, -2);
                    ps.width = DisplayUtils.dpToPx(getContext(), 7);
                    ps.height = DisplayUtils.dpToPx(getContext(), 7);
                    ps.setMargins(7, 0, 0, 0);
                    dot.setLayoutParams(ps);
                }
                pageDotList.add(dot);
                if (indicatorLayout != null) {
                    indicatorLayout.addView(dot);
                }
            }
        }
    }

    /**
     * Builds the wheel from four segments, each with its own LiveFragmentPtzCallback press and
     * dismiss types. A click listener is added only when the camera's ptza flag is above zero.
     */
    public final void initPtzView(PTZRoundView rv, boolean isPreset) {
        if (presenter == null || presenter.getCameraInfo() == null) {
            return;
        }

        // The PTZ value picks the segments that are visible. A value of 1 shows all four, 2 shows
        // the first and third, 3 shows the second and fourth, and any other value shows none.
        int ptzValue = CameraInfoUtils.getPtzValue(presenter.getCameraInfo());

        GuidePage guidePage = new GuidePage();
        boolean aBoolean = presenter.getCameraInfo().getPtza() > 0;
        rv.setAngle(aBoolean);
        // The preset wheel gets alpha and transparent colours plus a 30 dp square overlay bitmap
        // filled with one colour. The main wheel gets grey and white colours and the ic_ptz_right
        // bitmap.
        if (isPreset) {
            guidePage.offsetY = getActivity().getColor(R.color.color_main_alpha_20);
            guidePage.padding = getActivity().getColor(R.color.color_main_alpha_20);
            guidePage.offsetX = getActivity().getColor(R.color.transparent);
            Bitmap mBitmapOverlay = Bitmap.createBitmap(DisplayUtils.dpToPx(getContext(), 30),
                    DisplayUtils.dpToPx(getContext(), 30), Bitmap.Config.ARGB_8888);
            mBitmapOverlay.eraseColor(getActivity().getColor(R.color.bg_pet_food_control));
            guidePage.bitmapOverlay = mBitmapOverlay;
        } else {
            guidePage.offsetY = getActivity().getColor(R.color.gray_bg);
            guidePage.padding = getActivity().getColor(R.color.gray_bg);
            guidePage.bitmapNormal = BitmapFactory.decodeResource(this.getResources(), R.drawable.ic_ptz_right);
            guidePage.offsetX = getActivity().getColor(R.color.white_80);
        }
        guidePage.callback = new LiveFragmentPtzCallback(this, 12);
        guidePage.dismissListener = new LiveFragmentPtzCallback(this, 13);
        if (aBoolean) {
            guidePage.clickListener = new LiveFragmentClickListener(this, 14);
        }
        if (ptzValue == 1 || ptzValue == 2) {
            guidePage.visible = true;
        } else {
            guidePage.visible = false;
        }
        // The result of OooOO0O replaces guidePage, and the next segment's fields are set on that
        // returned object.
        guidePage = com.google.android.gms.common.internal.OooOo00.OooOO0O(rv, guidePage);

        if (isPreset) {
            guidePage.offsetY = getActivity().getColor(R.color.color_main_alpha_20);
            guidePage.padding = getActivity().getColor(R.color.color_main_alpha_20);
            guidePage.offsetX = getActivity().getColor(R.color.transparent);
            Bitmap mBitmapOverlay = Bitmap.createBitmap(DisplayUtils.dpToPx(getContext(), 30),
                    DisplayUtils.dpToPx(getContext(), 30), Bitmap.Config.ARGB_8888);
            mBitmapOverlay.eraseColor(getActivity().getColor(R.color.bg_pet_food_control));
            guidePage.bitmapOverlay = mBitmapOverlay;
        } else {
            guidePage.offsetY = getActivity().getColor(R.color.gray_bg);
            guidePage.padding = getActivity().getColor(R.color.gray_bg);
            guidePage.bitmapNormal = BitmapFactory.decodeResource(this.getResources(), R.drawable.ic_ptz_right);
            guidePage.offsetX = getActivity().getColor(R.color.white_80);
        }
        guidePage.callback = new LiveFragmentPtzCallback(this, 14);
        guidePage.dismissListener = new LiveFragmentPtzCallback(this, 15);
        if (aBoolean) {
            guidePage.clickListener = new LiveFragmentClickListener(this, 2);
        }
        if (ptzValue == 1 || ptzValue == 3) {
            guidePage.visible = true;
        } else {
            guidePage.visible = false;
        }
        guidePage = com.google.android.gms.common.internal.OooOo00.OooOO0O(rv, guidePage);

        if (isPreset) {
            guidePage.offsetY = getActivity().getColor(R.color.color_main_alpha_20);
            guidePage.padding = getActivity().getColor(R.color.color_main_alpha_20);
            guidePage.offsetX = getActivity().getColor(R.color.transparent);
            Bitmap mBitmapOverlay = Bitmap.createBitmap(DisplayUtils.dpToPx(getContext(), 30),
                    DisplayUtils.dpToPx(getContext(), 30), Bitmap.Config.ARGB_8888);
            mBitmapOverlay.eraseColor(getActivity().getColor(R.color.bg_pet_food_control));
            guidePage.bitmapOverlay = mBitmapOverlay;
        } else {
            guidePage.offsetY = getActivity().getColor(R.color.gray_bg);
            guidePage.padding = getActivity().getColor(R.color.gray_bg);
            guidePage.bitmapNormal = BitmapFactory.decodeResource(this.getResources(), R.drawable.ic_ptz_right);
            guidePage.offsetX = getActivity().getColor(R.color.white_80);

        }
        guidePage.callback = new LiveFragmentPtzCallback(this, 16);
        guidePage.dismissListener = new LiveFragmentPtzCallback(this, 17);
        if (aBoolean) {
            guidePage.clickListener = new LiveFragmentClickListener(this, 3);
        }
        if (ptzValue == 1 || ptzValue == 2) {
            guidePage.visible = true;
        } else {
            guidePage.visible = false;
        }
        guidePage = com.google.android.gms.common.internal.OooOo00.OooOO0O(rv, guidePage);
        if (isPreset) {
            guidePage.offsetY = getActivity().getColor(R.color.color_main_alpha_20);
            guidePage.padding = getActivity().getColor(R.color.color_main_alpha_20);
            guidePage.offsetX = getActivity().getColor(R.color.transparent);
            Bitmap mBitmapOverlay = Bitmap.createBitmap(DisplayUtils.dpToPx(getContext(), 30),
                    DisplayUtils.dpToPx(getContext(), 30), Bitmap.Config.ARGB_8888);
            mBitmapOverlay.eraseColor(getActivity().getColor(R.color.bg_pet_food_control));
            guidePage.bitmapOverlay = mBitmapOverlay;
        } else {
            guidePage.offsetY = getActivity().getColor(R.color.gray_bg);
            guidePage.padding = getActivity().getColor(R.color.gray_bg);
            guidePage.bitmapNormal = BitmapFactory.decodeResource(this.getResources(), R.drawable.ic_ptz_right);
            guidePage.offsetX = getActivity().getColor(R.color.white_80);

        }

        guidePage.callback = new LiveFragmentPtzCallback(this, 1);
        guidePage.dismissListener = new LiveFragmentPtzCallback(this, 2);
        if (aBoolean) {
            guidePage.clickListener = new LiveFragmentClickListener(this, 4);
        }
        if (ptzValue == 1 || ptzValue == 3) {
            guidePage.visible = true;
        } else {
            guidePage.visible = false;
        }
        // The fourth segment is added directly with addSegment rather than passed through OooOO0O.
        rv.addSegment(guidePage);

        // The preset wheel's centre button has no click or long-click listeners. The main wheel's
        // centre button uses PrefabricationClickListener type 5 and LiveLongClickListener type 0.
        if (isPreset) {
            rv.setCenterButton(requireContext().getColor(R.color.bg_pet_food_control),
                    requireContext().getColor(R.color.transparent),
                    requireContext().getColor(R.color.transparent),
                    BitmapFactory.decodeResource(this.getResources(), R.drawable.shape_circle_fill_color_home), null, null);
        } else {
            rv.setCenterButton(getContext().getColor(R.color.bg_color_white),
                    getContext().getColor(R.color.gray_bg), getContext().getColor(R.color.gray_bg),
                    BitmapFactory.decodeResource(this.getResources(), R.drawable.ic_cloud_control),
                    new PrefabricationClickListener(this, 5), new LiveLongClickListener(this, 0));
        }

        rl_cloud_control.setOnClickListener(new com.elvifen.module_add_device.view.AiClickListener(1));
        rl_cloud_control_preset.setOnClickListener(new com.elvifen.module_add_device.view.AiClickListener(1));
        // A new preset adapter is created and attached on every call.
        prefabricationAdapter = new com.dormelin.weeye.view.adapter.PresetAdapter(getActivity(), presenter.getCameraInfo());
        rv_prefabrication.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        rv_prefabrication.setAdapter(prefabricationAdapter);

        boolean showZoom;
        // The zoom row shows when zmf is above zero, when the user's country code is "CN", or when
        // the camera has the mez or mzr flag.
        if (presenter.getCameraInfo().getZmf() <= 0) {
            if (CommonHelper.getUserInfo() != null
                    && "CN".equals(DeviceManager.getUserInfo().getCountryCode())
                    || CameraInfoUtils.hasMezOrMzr(presenter.getCameraInfo())) {
                showZoom = true;
            } else {
                showZoom = false;
            }
        } else {
            showZoom = true;
        }

        if (showZoom) {
            expand_zoom_layout.setVisibility(View.VISIBLE);
            // The zoom scale is shown only when zmf is above zero or the camera has mez or mzr. A
            // CN user with neither gets the zoom row without its scale.
            showZoom = false;
            if (!(presenter.getCameraInfo().getZmf() <= 0)
                    || CameraInfoUtils.hasMezOrMzr(presenter.getCameraInfo())) {
                showZoom = true;
            }

            expand_zoom_layout.setScaleVisible(showZoom);
            expand_zoom_layout.setOnItemTouchListener(new LiveFragmentListener(this, 0));
        }

        if (presenter.getCameraInfo().getZmf() > 0) {
            expand_focus_layout.setVisibility(View.VISIBLE);
        }
        expand_focus_layout.setOnItemTouchListener(new LiveFragmentZoomListener(this, 0));
    }

    /**
     * A light theme uses a white alpha colour. Otherwise ConfigUtils.isRegionTest() picks between
     * two half-transparent colour literals, and a centre button is always added.
     */
    public final void initPtzViewForTheme(Context context, PTZRoundView view, boolean isLight) {
        initPtzViewWithColor(view,
                isLight ? context.getResources().getColor(R.color.color_white_alpha_20)
                        : ConfigUtils.isRegionTest() ? Color.parseColor("#80FFA403") : Color.parseColor("#808DB6FF"), true);
    }

    /**
     * Builds four segments filled with one colour and zero padding, using LiveFragmentPtzCallback
     * types 3 to 11 and click listeners 10 to 13 when ptza is above zero. Unlike initPtzView, it
     * does not touch the panels or the adapter.
     */
    public final void initPtzViewWithColor(PTZRoundView rv, int color, boolean withCenter) {
        if (presenter.getCameraInfo() == null) {
            return;
        }
        int ptzValue = CameraInfoUtils.getPtzValue(presenter.getCameraInfo());
        boolean aBoolean = presenter.getCameraInfo().getPtza() > 0;
        rv.setAngle(aBoolean);
        GuidePage guidePage = new GuidePage();
        guidePage.offsetY = color;
        guidePage.padding = 0;
        guidePage.offsetX = 0;
        guidePage.callback = new LiveFragmentPtzCallback(this, 3);
        guidePage.dismissListener = new LiveFragmentPtzCallback(this, 4);
        if (aBoolean) {
            guidePage.clickListener = new LiveFragmentClickListener(this, 10);
        }
        if (ptzValue == 1 || ptzValue == 2) {
            guidePage.visible = true;
        } else {
            guidePage.visible = true;
        }
        guidePage = com.google.android.gms.common.internal.OooOo00.OooOO0O(rv, guidePage);

        guidePage.offsetY = color;
        guidePage.padding = 0;
        guidePage.offsetX = 0;
        guidePage.callback = new LiveFragmentPtzCallback(this, 5);
        guidePage.dismissListener = new LiveFragmentPtzCallback(this, 6);
        if (aBoolean) {
            guidePage.clickListener = new LiveFragmentClickListener(this, 11);
        }
        if (ptzValue == 1 || ptzValue == 3) {
            guidePage.visible = true;
        } else {
            guidePage.visible = true;
        }
        guidePage = com.google.android.gms.common.internal.OooOo00.OooOO0O(rv, guidePage);

        guidePage.offsetY = color;
        guidePage.padding = 0;
        guidePage.offsetX = 0;
        guidePage.callback = new LiveFragmentPtzCallback(this, 8);
        guidePage.dismissListener = new LiveFragmentPtzCallback(this, 9);
        if (aBoolean) {
            guidePage.clickListener = new LiveFragmentClickListener(this, 12);
        }
        if (ptzValue == 1 || ptzValue == 2) {
            guidePage.visible = true;
        } else {
            guidePage.visible = true;
        }
        guidePage = com.google.android.gms.common.internal.OooOo00.OooOO0O(rv, guidePage);

        guidePage.offsetY = color;
        guidePage.padding = 0;
        guidePage.offsetX = 0;
        guidePage.callback = new LiveFragmentPtzCallback(this, 10);
        guidePage.dismissListener = new LiveFragmentPtzCallback(this, 11);
        if (aBoolean) {
            guidePage.clickListener = new LiveFragmentClickListener(this, 13);
        }
        if (ptzValue == 1 || ptzValue == 3) {
            guidePage.visible = true;
        } else {
            guidePage.visible = true;
        }
        rv.addSegment(guidePage);
        // With withCenter false, the centre button gets no colour and no listeners.
        rv.setCenterButton(0, withCenter ? color : 0, 0, null,
                withCenter ? new PrefabricationClickListener(this, 6) : null,
                withCenter ? new LiveLongClickListener(this, 1) : null);
    }

    public final void setPrefabricationMode(boolean swipeMode) {
        // List mode shows the strip and the Edit button, tagged 0 with the adapter out of edit
        // mode, and enables the next button. Add mode hides the strip but keeps its space with
        // INVISIBLE, shows the add button, and dims and disables the next button to half alpha.
        if (swipeMode) {

            if (CameraInfoUtils.isMasterWithWtl(presenter.getCameraInfo())) {
                tv_watch_slot.setVisibility(View.VISIBLE);
            } else {
                tv_watch_slot.setVisibility(View.GONE);
            }
            setTourVisible(true);
            tv_next_prefabrication.setVisibility(View.VISIBLE);
            rv_prefabrication.setVisibility(View.VISIBLE);
            tv_prefabrication_opt.setVisibility(View.VISIBLE);
            tv_add_prefabrication.setVisibility(View.GONE);
            rv_cloud_preset.setVisibility(View.GONE);
            tv_prefabrication_opt.setTag(0);
            tv_prefabrication_opt.setText(getResources().getString(R.string.com_edit));
            prefabricationAdapter.setEditMode(false);
            prefabricationAdapter.cancelPlaceholder();
            tv_next_prefabrication.setEnabled(true);
            tv_next_prefabrication.setAlpha(1);
        } else {
            tv_prefabrication_opt.setVisibility(View.GONE);
            rv_cloud_preset.setVisibility(View.GONE);

            rv_prefabrication.setVisibility(View.INVISIBLE);
            tv_add_prefabrication.setVisibility(View.VISIBLE);
            setTourVisible(true);
            if (CameraInfoUtils.isMasterWithWtl(presenter.getCameraInfo())) {
                tv_watch_slot.setVisibility(View.VISIBLE);
            } else {
                tv_watch_slot.setVisibility(View.GONE);
            }
            tv_next_prefabrication.setVisibility(View.VISIBLE);
            tv_next_prefabrication.setEnabled(false);
            tv_next_prefabrication.setAlpha(0.5f);
        }
        // In both modes the preset zoom and focus rows are hidden. The back text reads Done for
        // motion-zone cameras and Cancel for all others.
        setPresetLayoutVisible(false);
        tv_cloud_control_back.setText(CameraInfoUtils.hasMotionZone(presenter.getCameraInfo()) ? getResources().getString(R.string.com_done) :
                getResources().getString(R.string.com_cancel));

        // Listeners are reattached on every call. PrefabricationClickListener types 0, 1, 7, 2 and
        // 3 serve add, edit, watch slot, tour and next.
        tv_add_prefabrication.setOnClickListener(new PrefabricationClickListener(this, 0));
        rl_cloud_control_back.setOnClickListener(new LiveFragmentClickListener(this, 8));
        tv_cloud_control_back.setOnClickListener(new LiveFragmentClickListener(this, 9));
        tv_prefabrication_opt.setOnClickListener(new PrefabricationClickListener(this, 1));
        prefabricationAdapter.presetListener = new LiveFragmentListener(this, 4);
        tv_watch_slot.setOnClickListener(new PrefabricationClickListener(this, 7));
        tv_tour.setOnClickListener(new PrefabricationClickListener(this, 2));
        tv_next_prefabrication.setOnClickListener(new PrefabricationClickListener(this, 3));
    }

    public final void setTourVisible(boolean swipeMode) {
        // The tour button needs both the caller's flag and the camera's pcr flag 4.
        if (swipeMode && CameraInfoUtils.hasPcrFlag4(presenter.getCameraInfo())) {
            tv_tour.setVisibility(View.VISIBLE);
        } else {
            tv_tour.setVisibility(View.GONE);
        }
    }

    public final void setPresetLayoutVisible(boolean isShow) {
        expand_zoom_layout_preset.setVisibility(isShow ? View.VISIBLE : View.GONE);
        expand_focus_layout_preset.setVisibility(isShow ? View.VISIBLE : View.GONE);
        // The touch listeners are reset on every call, whether the rows are shown or hidden.
        expand_zoom_layout_preset.setOnItemTouchListener(new LiveFragmentZoomListener(this, 1));
        expand_focus_layout_preset.setOnItemTouchListener(new LiveFragmentZoomListener(this, 2));
    }

    public void setCloudControlVisible(boolean isShow) {
        if (isShow) {
            if (pushUpInAnimation == null) {
                pushUpInAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.push_up_in);
            }
            // Showing restarts the slide-in animation every time. Hiding keeps the panel visible
            // while the shared slide-out animation plays, with CloudControlAnimListener type 1
            // attached.
            rl_cloud_control.setVisibility(View.VISIBLE);
            rl_cloud_control.startAnimation(pushUpInAnimation);
        } else {
            rl_cloud_control.setVisibility(View.VISIBLE);
            if (pushUpOutAnimation == null) {
                pushUpOutAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.push_up_out);
            }
            pushUpOutAnimation.setAnimationListener(new CloudControlAnimListener(this, 1));
            rl_cloud_control.startAnimation(pushUpOutAnimation);
        }
    }

    /**
     * The setters below find a button by its features tag and check its type before updating it. A
     * missing button or a different type is ignored.
     */
    public void setMotionAlarm(boolean isOpen, boolean success) {
        BasePlayControlView baseView = PlayControlViews.findViewByFeaturesTag("MotionAlarmView", controlViews);
        if (baseView != null && baseView instanceof MotionAlarmView) {
            MotionAlarmView motionAlarmView = (MotionAlarmView) baseView;
            // The button is always updated as enabled; the success flag picks the drawable.
            motionAlarmView.updateDrawable(true, success);
        }
    }

    public void setRgbLight(boolean open) {
        BasePlayControlView controlView = PlayControlViews.findViewByFeaturesTag("RgbLightSwitchView", controlViews);
        if (controlView != null && controlView instanceof RgbLightSwitchView) {
            RgbLightSwitchView rgbLightSwitchView = (RgbLightSwitchView) controlView;
            rgbLightSwitchView.applyLightState(true, open);
        }
    }

    public void setCloseCamera(boolean enable, boolean success) {
        BasePlayControlView controlView = PlayControlViews.findViewByFeaturesTag("CloseCamera", controlViews);
        if (controlView != null && controlView instanceof CloseCamera) {
            CloseCamera closeCamera = (CloseCamera) controlView;
            // After a failed switch every button is reset and the RGB light button is re-enabled.
            // After a successful switch the common buttons are refreshed instead. In both cases
            // the camera button is restyled last.
            if (!success) {
                initPlayControls();
                controlView = PlayControlViews.findViewByFeaturesTag("RgbLightSwitchView", controlViews);
                if (controlView != null) {
                    controlView.tvPlayControl.setEnabled(true);
                }
            } else {
                activationCommonView();
            }
            closeCamera.updateStyle(enable, success);
        }
    }

    public void triggerBellIntercom() {
        BasePlayControlView controlView = PlayControlViews.findViewByFeaturesTag("BellIntercomView", controlViews);
        if (controlView != null && controlView instanceof BellIntercomView) {
            ((BellIntercomView) controlView).tvPlayControl.performClick();
        }
    }

    public void setSirenState(int status) {
        BasePlayControlView controlView = PlayControlViews.findViewByFeaturesTag("SirenView", controlViews);
        if (controlView != null && controlView instanceof SirenView) {
            SirenView sirenView = (SirenView) controlView;
            // The status value is passed straight to the siren button's countdown.
            sirenView.startCountdown(status);
        }
    }

    public void setPetBarkAlarm(boolean enabled, boolean isBarkAlarmOpen) {
        BasePlayControlView controlView = PlayControlViews.findViewByFeaturesTag("PetBarkAlarmView", controlViews);
        if (controlView != null && controlView instanceof PetBarkAlarmView) {
            PetBarkAlarmView petBarkAlarmView = (PetBarkAlarmView) controlView;
            petBarkAlarmView.updateState(true, isBarkAlarmOpen);
        }
    }

    public void setPetMeowAlarm(boolean enable, boolean isOpen) {
        BasePlayControlView controlView = PlayControlViews.findViewByFeaturesTag("PetBarkAlarmView", controlViews);
        if (controlView != null && controlView instanceof PetMeowAlarmView) {
            PetMeowAlarmView mPetMeowAlarmView = (PetMeowAlarmView) controlView;
            mPetMeowAlarmView.tvPlayControl.setEnabled(true);
            // The open state is stored as a Boolean tag on the button. The icon and text colour
            // switch between the _n style when closed and the _p style when open.
            mPetMeowAlarmView.tvPlayControl.setTag(Boolean.valueOf(isOpen));
            mPetMeowAlarmView.tvPlayControl.setText(mPetMeowAlarmView.getContext().getString(R.string.device_cat_meow_detection));
            if (!isOpen) {
                mPetMeowAlarmView.tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null,
                        mPetMeowAlarmView.getResources().getDrawable(R.drawable.ic_pet_meow_n), null, null);
                mPetMeowAlarmView.tvPlayControl.setTextColor(mPetMeowAlarmView.getContext().getColor(R.color.font_dark));
                return;
            }
            mPetMeowAlarmView.tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null,
                    mPetMeowAlarmView.getResources().getDrawable(R.drawable.ic_pet_meow_p), null, null);
            mPetMeowAlarmView.tvPlayControl.setTextColor(mPetMeowAlarmView.getContext().getColor(R.color.color_main));
        }
    }

    public void setPirAlarm(boolean enable, boolean isOpen) {
        BasePlayControlView controlView = PlayControlViews.findViewByFeaturesTag("PirAlarmView", controlViews);
        if (controlView != null && controlView instanceof PirAlarmView) {
            PirAlarmView pirAlarmView = (PirAlarmView) controlView;
            pirAlarmView.updateState(true, isOpen);
        }
    }

    public void setLightSwitchState(boolean open) {
        BasePlayControlView controlView = PlayControlViews.findViewByFeaturesTag("LightSwitchView", controlViews);
        if (controlView != null && controlView instanceof LightSwitchView) {
            LightSwitchView lightSwitchView = (LightSwitchView) controlView;
            lightSwitchView.setLightSwitchView(open);
        }
    }

    public void setValviViaSet(boolean success) {
        BasePlayControlView controlView = PlayControlViews.findViewByFeaturesTag("PetFoodSetControlView", controlViews);
        if (controlView != null && controlView instanceof ValviViaSetView) {
            ValviViaSetView valviViaSet = (ValviViaSetView) controlView;
            valviViaSet.setValviViaSetView(true);
        }
    }

    public void setPetCall(boolean success) {
        BasePlayControlView controlView = PlayControlViews.findViewByFeaturesTag("PetCallView", controlViews);
        if (controlView != null && controlView instanceof PetCallView) {
            PetCallView petCall = (PetCallView) controlView;
            petCall.setPetCallView(true);
        }
    }

    public final void onPtzUp() {
        CommonHelper.appendBoolAndSend(new StringBuilder("ptzUp->"), ptzActive, "initPtzControlView");
        // Releasing the arrow after the move is no longer active removes the queued 1002 and stops
        // the stream at once. While the move is active, the release is only recorded in
        // ptzStopPending.
        if (!ptzActive) {
            handler.removeMessages(1002);
            presenter.stopStream();
        } else {
            ptzStopPending = true;
        }
    }

    public final void onPtzLeftDown() {
        CommonHelper.appendBoolAndSend(new StringBuilder("ptzLeftDown->"), ptzActive, "initPtzControlView");
        // A press is ignored while a move is active. Cameras with the msc or ptz flag move through
        // continuePtz, and all others through startPtz.
        if (!ptzActive) {
            boolean fixedAngle = CameraInfoUtils.hasMscOrPtz(presenter.getCameraInfo());
            if (fixedAngle) {
                continuePtz("left");
            } else {
                startPtz("left");
            }
        }
    }

    /** The right arrow pressed: as onPtzLeftDown, towards the right. */
    public final void onPtzRightDown() {
        CommonHelper.appendBoolAndSend(new StringBuilder("ptzRightDown->"), ptzActive, "initPtzControlView");
        if (!ptzActive) {
            boolean fixedAngle = CameraInfoUtils.hasMscOrPtz(presenter.getCameraInfo());
            if (fixedAngle) {
                continuePtz("right");
            } else {
                startPtz("right");
            }
        }
    }

    public void showSoundDialog() {
        // The dialog is rebuilt on each open unless the current one is still showing, so a double
        // tap does not stack two dialogs.
        if (soundDialog == null || !soundDialog.isShowing()) {
            BasePlayControlView soundTouchView = PlayControlViews.findViewByFeaturesTag("SoundTouchView",
                    controlViews);
            SoundTouchView finalSoundTouchView = null;
            if (null != soundTouchView && soundTouchView instanceof SoundTouchView) {
                finalSoundTouchView = (SoundTouchView) soundTouchView;
                // The starting choice comes from the voice changer button when it exists.
                // Otherwise the last stored soundType is kept.
                soundType = finalSoundTouchView.getSoundType();
                FileLogger.debug("wwk", "soundTouchView = " + finalSoundTouchView.hashCode());
            }
            LayoutInflater inflater = LayoutInflater.from(getContext());
            View view = inflater.inflate(R.layout.dialog_single_sound_touch, null);
            soundDialog = new DismissableDialog(getContext(), view, false);
            RelativeLayout rl_top = view.findViewById(R.id.rl_top);
            ImageView tv_x = view.findViewById(R.id.tv_x);
            LinearLayout ll_original = view.findViewById(R.id.ll_original);
            originalSoundIcon = view.findViewById(R.id.iv_original_sound);
            LinearLayout ll_joker = view.findViewById(R.id.ll_joker);
            jokerSoundIcon = view.findViewById(R.id.iv_joker_sound);
            LinearLayout ll_uncle = view.findViewById(R.id.ll_uncle);
            uncleSoundIcon = view.findViewById(R.id.iv_uncle_sound);
            originalSoundText = view.findViewById(R.id.tv_original_sound);
            jokerSoundText = view.findViewById(R.id.tv_joker_sound);
            uncleSoundText = view.findViewById(R.id.tv_uncle_sound);
            updateSoundSelection(soundType);
            // The presenter is told the current choice as soon as the dialog opens, before any
            // option is tapped.
            presenter.setAiPosition(soundType);
            rl_top.setOnClickListener(new LiveFragmentClickListener(this, 5));
            tv_x.setOnClickListener(new LiveFragmentClickListener(this, 6));
            SoundTouchView finalSoundTouchView1 = finalSoundTouchView;
            // Each option row passes the voice changer button and a fixed option index (0, 1 or 2)
            // to LiveOptionClickListener. The two close views use LiveFragmentClickListener types
            // 5 and 6.
            ll_original.setOnClickListener(new LiveOptionClickListener(this, finalSoundTouchView1, 0));
            ll_joker.setOnClickListener(new LiveOptionClickListener(this, finalSoundTouchView1, 1));
            ll_uncle.setOnClickListener(new LiveOptionClickListener(this, finalSoundTouchView1, 2));
            soundDialog.show();
        }
    }

    public final void updateSoundSelection(int soundType) { // 0 - original; 2 - joker; others - uncle
        // Exactly one option is highlighted: its selected icon and the main colour are used, and
        // the other two use unselected icons and the description colour.
        if (soundType == 0) {
            originalSoundIcon.setImageResource(R.drawable.ic_original_sound_selected_big);
            jokerSoundIcon.setImageResource(R.drawable.ic_joker_unselected_big);
            uncleSoundIcon.setImageResource(R.drawable.ic_uncle_unselected_big);
            originalSoundText.setTextColor(getResources().getColor(R.color.color_main));
            jokerSoundText.setTextColor(getResources().getColor(R.color.font_des));
            uncleSoundText.setTextColor(getResources().getColor(R.color.font_des));
        } else if (soundType == 2) {
            originalSoundIcon.setImageResource(R.drawable.ic_original_sound_unselected_big);
            jokerSoundIcon.setImageResource(R.drawable.ic_joker_selected_big);
            uncleSoundIcon.setImageResource(R.drawable.ic_uncle_unselected_big);
            originalSoundText.setTextColor(getResources().getColor(R.color.font_des));
            jokerSoundText.setTextColor(getResources().getColor(R.color.color_main));
            uncleSoundText.setTextColor(getResources().getColor(R.color.font_des));
        } else {
            originalSoundIcon.setImageResource(R.drawable.ic_original_sound_unselected_big);
            jokerSoundIcon.setImageResource(R.drawable.ic_joker_unselected_big);
            uncleSoundIcon.setImageResource(R.drawable.ic_uncle_selected_big);
            originalSoundText.setTextColor(getResources().getColor(R.color.font_des));
            jokerSoundText.setTextColor(getResources().getColor(R.color.font_des));
            uncleSoundText.setTextColor(getResources().getColor(R.color.color_main));
        }
    }

    /**
     * Stores the choice, sends it to the device when a device controller exists, and keeps the
     * button, the presenter and the dialog icons in step.
     */
    public static void applySoundType(LiveFragment fragment, SoundTouchView view, int soundType) {
        fragment.soundType = soundType;
        PlaybackController2 videoMode = fragment.presenter.videoMode;
        // Without a capture controller or a device controller nothing is sent to the device, but
        // the local state and the dialog are still updated.
        if (videoMode != null) {
            FenrofenDeviceController deviceController = videoMode.deviceController;
            if (deviceController != null) {
                deviceController.startChangeVoice(soundType, new SoundTouchCallback(29));
            }
        }
        if (view != null) {
            view.setSoundType(fragment.soundType);
            FileLogger.debug("wwk", "finalSoundTouchView = " + view.hashCode());
        }
        fragment.presenter.setAiPosition(fragment.soundType);
        fragment.updateSoundSelection(fragment.soundType);
    }

    public static void startAnglePtz(LiveFragment fragment, String direction) {
        // Sends the direction straight to the presenter without touching ptzActive or handler.
        FileLogger.info("angleStartPtz", "ControlLiveFragment=" + direction);
        fragment.presenter.ptzMove(direction);
    }

    public final void showPtzCalibrationDialog() {
        // The dialog is created on the first call and kept. Later calls show the same instance
        // again, and LiveDialogClickListener type 1 receives the confirm.
        if (ptzCalibrationDialog == null) {
            ptzCalibrationDialog = CommonUtils2.createMessageDialog(presenter.context, getString(R.string.alert_tips),
                    getString(R.string.device_setting_ptz_correct_tip), getString(R.string.com_ok),
                    new LiveDialogClickListener(this, 1),
                    getString(R.string.com_cancel), new DialogClickListener2(18), false);
        } else {
            ptzCalibrationDialog.show();
        }
    }



}
