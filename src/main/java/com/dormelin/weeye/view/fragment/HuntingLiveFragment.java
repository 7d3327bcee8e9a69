/*
 * Shows the live view of a hunting camera as one page in the play screen's pager. It turns the
 * recorder's camera info into a grid of feature controls, splits the grid over pager pages with
 * indicator dots, and sends each control callback either to huntingRecorder (preview, recording,
 * photo, voice talk) or to the host activity, which it casts to HuntingPlayActivity.
 * huntingRecorder must be set before the view is created or the page resumes, and playListener is
 * set in onAttach. Page visibility changes and onPause/onResume start and stop preview and reset
 * every control. The sound dialog picks a voice for the SoundTouchView and redraws its own
 * selection through updateSoundTypeView.
 */
package com.dormelin.weeye.view.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util.ActivityHolder;
import app.callback11.DeviceManager;
import com.velrizo.smarteye.R;
import com.fenrofen.base.view.CircleProgressView;
import com.fenrofen.base.view.PTZRoundView;
import com.fenrofen.base.view.ScaleHumidityView;
import com.fenrofen.base.view.ScaleTemperatureView;
import com.fenrofen.base.view.widget.playcontrolview.BasePlayControlView;
import com.fenrofen.base.view.widget.playcontrolview.BellIntercomView;
import com.fenrofen.base.view.widget.playcontrolview.CloseCamera;
import com.fenrofen.base.view.widget.playcontrolview.EmptyFeatureView;
import com.fenrofen.base.view.widget.playcontrolview.IntercomView;
import com.fenrofen.base.view.widget.playcontrolview.LightSwitchView;
import com.fenrofen.base.view.widget.playcontrolview.MotionAlarmView;
import com.fenrofen.base.view.widget.playcontrolview.NightColorSwitchView;
import com.fenrofen.base.view.widget.playcontrolview.PictureVideoView;
import com.fenrofen.base.view.widget.playcontrolview.PirAlarmView;
import com.fenrofen.base.view.widget.playcontrolview.RecordVideoView;
import com.fenrofen.base.view.widget.playcontrolview.RgbLightSwitchView;
import com.fenrofen.base.view.widget.playcontrolview.SoundLightAlarmSwitchView;
import com.fenrofen.base.view.widget.playcontrolview.SoundTouchView;
import com.fenrofen.base.view.widget.playcontrolview.TamperAlarmView;
import com.fenrofen.device.hunting.view.HuntPirSetActivity;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.dormelin.weeye.view.activity.device.HuntingPlayActivity;
import com.dormelin.weeye.view.activity.message.GuidePagerAdapter;
import com.dormelin.weeye.view.activity.setting.HuntNewPhotoActivity;
import com.dormelin.weeye.view.activity.setting.ImageSettingActivity;
import com.dormelin.weeye.view.activity.setting.MotionActivity;
import com.dormelin.weeye.view.activity.setting.PirActivity;

import app.control.view.PlayMode;
import app.control.view.PlayControlViews;
import app.dialog2.BottomDialog;
import app.heartbeat.DismissListener;
import app.device.FileLogger;
import com.dormelin.weeye.presenter.device.HuntingPlayPresenter;
import app.zaldavo.NoOpListener;
import com.fenrofen.base.util.CommonUtils;
import app.util.CommonUtils2;
import app.util.DisplayUtils;

import java.util.ArrayList;
import app.zaldavo.HuntingRecorder;
import app.zaldavo.CallbackRouter;

/**
 * Several control callbacks are empty overrides, so those features do nothing on this page. The
 * rest either open a settings screen or act on huntingRecorder and the host activity.
 */
public class HuntingLiveFragment extends BasePlayFragment {
    public View rootView;
    public LinearLayout indicatorLayout;
    /**
     * Read from the "type" argument in onCreateView and passed to showRecordView when a recording
     * starts.
     */
    public int playType;
    public HuntingPlayPresenter presenter;
    // the recorder this page plays with (the screen's), set by the pager adapter before the page is
    // shown; the presenter above is the one HuntingPlayModeAdapter hands on, which nothing constructs
    public HuntingRecorder huntingRecorder;
    /**
     * Assigned in onAttach. Most uses cast it to HuntingPlayActivity.
     */
    public NoOpListener playListener;
    /**
     * Loaded once, on the first showCloudControl call, and reused after that.
     */
    public Animation cloudControlAnimation;
    /**
     * Only used to tell whether a dialog is already showing. onSoundTouch builds a new dialog each
     * time it opens one.
     */
    public BottomDialog soundTouchDialog;
    /**
     * These six views are only assigned when onSoundTouch builds the dialog, so
     * updateSoundTypeView relies on that having run first.
     */
    public ImageView ivOriginalSound;
    public ImageView ivJokerSound;
    public TextView tvOriginalSound;
    public TextView tvJokerSound;
    public ImageView ivUncleSound;
    @BindView(R.id.circle_progress_view)
    CircleProgressView circleProgressView;
    @BindView(R.id.layout_light_brightness)
    View layoutLightBrightness;
    @BindView(R.id.layout_tempHum)
    View layoutTempHum;
    @BindView(R.id.scale_humidity)
    ScaleHumidityView mScaleHumidityView;
    @BindView(R.id.scale_thermometer)
    ScaleTemperatureView mScaleTemperatureView;
    public TextView tvUncleSound;
    @BindView(R.id.rl_cloud_control)
    public View rl_cloud_control;
    @BindView(R.id.rv_cloud)
    public PTZRoundView rv_cloud;
    /**
     * Holds the indicator dots in page order. The first dot starts green and the others start
     * gray.
     */
    public final ArrayList indicatorViews = new ArrayList<>();
    /**
     * Copied from the SoundTouchView each time the dialog opens. If that view is missing, it keeps
     * its previous value, starting at 0.
     */
    public int soundType = 0;

    /**
     * Stores only the presenter. huntingRecorder is not set here, and the empty Bundle makes the
     * play type read as 0.
     */
    public static HuntingLiveFragment newInstance(HuntingPlayPresenter presenter) {
        HuntingLiveFragment fragment = new HuntingLiveFragment();
        fragment.presenter = presenter;
        // onCreate reads the play type from the arguments (0 when absent).
        fragment.setArguments(new Bundle());
        return fragment;
    }

    /**
     * Light toggle, night colour, sound-light alarm, cruise, preset point, brightness, humiture
     * and PTZ callbacks are all empty on this page.
     */
    @Override
    public final void onLightToggle() {}

    @Override
    public final void onNightColor() {}

    /**
     * Opens the photo screen for this recorder's device, with needDefault set to "no". Nothing
     * happens when the fragment is detached and getActivity returns null.
     */
    @Override
    public final void stopPicture() {
        if (getActivity() != null) {
            Intent intent = new Intent(getActivity(), HuntNewPhotoActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("deviceID", huntingRecorder.cameraInfo.getDeviceID());
            bundle.putString("needDefault", "no");
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    /**
     * Builds and shows the voice picker. Its three rows carry 0, 1 and 2 into
     * SoundTypeClickListener together with the SoundTouchView, which may be null.
     */
    @Override
    public final void onSoundTouch() {
        Dialog dialog = soundTouchDialog;
        // Returns early while a dialog is still showing, so repeated taps cannot stack a second
        // dialog.
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        // The SoundTouchView is looked up by its feature tag. Its current sound type seeds the
        // dialog's highlight.
        BasePlayControlView view = PlayControlViews.findViewByFeaturesTag("SoundTouchView", controlViews);
        SoundTouchView view1;
        if (view != null && view instanceof SoundTouchView) {
            view1 = (SoundTouchView) view;
            soundType = view1.getSoundType();
        } else {
            view1 = null;
        }
        // Inflated without a parent because BottomDialog hosts the view.
        View view2 = LayoutInflater.from(getContext()).inflate(R.layout.dialog_single_sound_touch, null);
        soundTouchDialog = new BottomDialog(getContext(), view2, false);
        View view3 = (RelativeLayout) view2.findViewById(R.id.rl_top);
        View view4 = (ImageView) view2.findViewById(R.id.tv_x);
        View view5 = (LinearLayout) view2.findViewById(R.id.ll_original);
        ivOriginalSound = (ImageView) view2.findViewById(R.id.iv_original_sound);
        View view6 = (LinearLayout) view2.findViewById(R.id.ll_joker);
        ivJokerSound = (ImageView) view2.findViewById(R.id.iv_joker_sound);
        View view7 = (LinearLayout) view2.findViewById(R.id.ll_uncle);
        ivUncleSound = (ImageView) view2.findViewById(R.id.iv_uncle_sound);
        tvOriginalSound = (TextView) view2.findViewById(R.id.tv_original_sound);
        tvJokerSound = (TextView) view2.findViewById(R.id.tv_joker_sound);
        tvUncleSound = (TextView) view2.findViewById(R.id.tv_uncle_sound);
        // The dialog views have just been assigned, so the selection can be drawn before the
        // dialog is shown.
        updateSoundTypeView(soundType);
        // The top area and the close icon get HuntingLiveClickListener kinds 3 and 2.
        view3.setOnClickListener(new HuntingLiveClickListener(this, 3));
        view4.setOnClickListener(new HuntingLiveClickListener(this, 2));
        view5.setOnClickListener(new SoundTypeClickListener(this, view1, 0));
        view6.setOnClickListener(new SoundTypeClickListener(this, view1, 1));
        view7.setOnClickListener(new SoundTypeClickListener(this, view1, 2));
        soundTouchDialog.show();
    }

    /**
     * Goes through the host activity's startActivityTo instead of starting the activity from here.
     */
    @Override
    public final void onPirSet() {
        ((HuntingPlayActivity) playListener).startActivityTo(HuntPirSetActivity.class);
    }

    @Override
    public final void onSoundLightAlarm() {}

    /**
     * Order matters: the activity switches to its recording state, the recorder starts writing,
     * and then the record view is shown for this page's playType.
     */
    @Override
    public final void startRecordVideo() {
        ((HuntingPlayActivity) playListener).showRecording(true);
        huntingRecorder.startRecording();
        NoOpListener p = playListener;
        int i = playType;
        ((HuntingPlayActivity) p).showRecordView(i, true, true);
    }

    /**
     * The recorder takes the photo itself; this page only forwards the tap.
     */
    @Override
    public final void onScreenshot() {
        huntingRecorder.capturePhoto();
    }

    /**
     * Opens the PIR settings screen with no extras.
     */
    @Override
    public final void onPirAlarmClick() {
        startActivity(new Intent(getActivity(), PirActivity.class));
    }

    /**
     * Returns true only when talk has started. If the device cannot speak, setVoiceDialog shows
     * its hint and this returns false. If the microphone permission is missing, it is requested
     * and this also returns false, so the caller stays out of the talking state.
     */
    @Override
    public final boolean startIntercom() {
        if (setVoiceDialog()) {
            if (permissionIsGranted("android.permission.RECORD_AUDIO")) {
                huntingRecorder.startVoiceTalk();
                ((HuntingPlayActivity) playListener).updateVoiceTalk(true, true);
                return true;
            }
            requestPermission(new ActivityHolder(9), "android.permission.RECORD_AUDIO");
        }
        return false;
    }

    @Override
    public final void onCruise() {}

    /**
     * Slides the PTZ panel up into view. 0 is View.VISIBLE.
     */
    public final void showCloudControl() {
        if (cloudControlAnimation == null) {
            cloudControlAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.push_up_in);
        }
        rl_cloud_control.setVisibility(0);
        rl_cloud_control.startAnimation(cloudControlAnimation);
    }

    @Override
    public final void onPrefabricationPointClick() {}

    @Override
    public final void onLightBrightness() {}

    @Override
    public final void onHumiture() {}

    /**
     * Asks for the microphone permission ahead of time, only for devices that can speak. It does
     * not start a voice talk.
     */
    public final void requestAudioPermission() {
        if (setVoiceDialog() && !permissionIsGranted("android.permission.RECORD_AUDIO")) {
            requestPermission(new ActivityHolder(9), "android.permission.RECORD_AUDIO");
        }
    }

    @Override
    public final void onPtzControlClick() {}

    /**
     * A voice picked in the sound dialog (SoundTypeClickListener): the SoundTouchView already holds
     * it for the next talk, so only the dialog's selection is redrawn here.
     */
    public final void applySoundType(int type) {
        updateSoundTypeView(type);
    }

    // 0 = original voice, 2 = joker, anything else = uncle
    public final void updateSoundTypeView(int i) {
        // Each branch sets all three icons and all three label colours, so switching from any
        // voice leaves exactly one highlighted.
        if (i == 0) {
            ivOriginalSound.setImageResource(R.drawable.ic_original_sound_selected);
            ivJokerSound.setImageResource(R.drawable.ic_joker_unselected);
            ivUncleSound.setImageResource(R.drawable.ic_uncle_unselected);
            tvOriginalSound.setTextColor(getResources().getColor(R.color.color_main));
            tvJokerSound.setTextColor(getResources().getColor(R.color.font_des));
            tvUncleSound.setTextColor(getResources().getColor(R.color.font_des));
            return;
        }
        if (i == 2) {
            ivOriginalSound.setImageResource(R.drawable.ic_original_sound_unselected);
            ivJokerSound.setImageResource(R.drawable.ic_joker_selected);
            ivUncleSound.setImageResource(R.drawable.ic_uncle_unselected);
            tvOriginalSound.setTextColor(getResources().getColor(R.color.font_des));
            tvJokerSound.setTextColor(getResources().getColor(R.color.color_main));
            tvUncleSound.setTextColor(getResources().getColor(R.color.font_des));
            return;
        }
        ivOriginalSound.setImageResource(R.drawable.ic_original_sound_unselected);
        ivJokerSound.setImageResource(R.drawable.ic_joker_unselected);
        ivUncleSound.setImageResource(R.drawable.ic_uncle_selected);
        tvOriginalSound.setTextColor(getResources().getColor(R.color.font_des));
        tvJokerSound.setTextColor(getResources().getColor(R.color.font_des));
        tvUncleSound.setTextColor(getResources().getColor(R.color.color_main));
    }

    /**
     * Re-applies the camera info to every control so they match the device's current state.
     */
    @Override
    public final void activationCommonView() {
        ArrayList list = controlViews;
        PlayControlViews.refreshViews(huntingRecorder.cameraInfo, list);
    }

    /**
     * Returns every control to its idle look. It is called on resume and when the page is hidden.
     */
    public final void resetControlViews() {
        PlayControlViews.destroyViews(controlViews);
        // Each type check is a separate if rather than an else-if, so a view matching several
        // types gets every matching reset.
        for (BasePlayControlView view : (ArrayList<BasePlayControlView>) controlViews) {
            if (view instanceof RecordVideoView) {
                ((RecordVideoView) view).resetState();
            }
            if (view instanceof MotionAlarmView) {
                ((MotionAlarmView) view).refreshState();
            }
            if (view instanceof PirAlarmView) {
                ((PirAlarmView) view).resetState();
            }
            if (view instanceof SoundLightAlarmSwitchView) {
                ((SoundLightAlarmSwitchView) view).resetState();
            }
            if (view instanceof NightColorSwitchView) {
                ((NightColorSwitchView) view).refreshState();
            }
            if (view instanceof CloseCamera) {
                ((CloseCamera) view).resetStyle();
            }
            if (view instanceof RgbLightSwitchView) {
                ((RgbLightSwitchView) view).resetState();
            }
            if (view instanceof TamperAlarmView) {
                ((TamperAlarmView) view).disableView();
            }
            if (view instanceof BellIntercomView) {
                ((BellIntercomView) view).resetStyle();
            }
            if (view instanceof SoundTouchView) {
                ((SoundTouchView) view).disableView();
            }
            if (view instanceof LightSwitchView) {
                ((LightSwitchView) view).refreshState();
            }
            if (view instanceof PictureVideoView) {
                ((PictureVideoView) view).showNormalState();
            }
        }
    }

    /**
     * Opens image settings with status 1.
     */
    public final void onImageSettingClick() {
        Intent intent = new Intent();
        intent.setClass(getActivity(), ImageSettingActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("status", 1);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public final void stopIntercom() {
        huntingRecorder.stopVoiceTalk();
    }

    /**
     * The host activity has to implement NoOpListener; elsewhere playListener is cast
     * straight to HuntingPlayActivity, so any other host fails at those casts.
     */
    @Override
    public final void onAttach(Context context) {
        // Throws before super.onAttach, so a host that does not implement NoOpListener never
        // finishes attaching.
        if (!(context instanceof NoOpListener)) {
            throw new RuntimeException(context.toString() + " must implement ABC_Listener");
        }
        playListener = (NoOpListener) context;
        super.onAttach(context);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        // Inflated without a parent. rootView stays non-null from here on, and setUserVisibleHint
        // uses that to tell whether the view exists yet.
        View view = rootView = inflater.inflate(R.layout.fragment_play_hunt, null);
        // getArguments is non-null when the fragment was made through newInstance.
        playType = getArguments().getInt("type", 0);
        ButterKnife.bind(this, rootView);
        // With no recorder, controlViews and pageViews keep whatever they held before, and the
        // pager and indicator below still run.
        if (huntingRecorder != null) {
            // A new control list and a new page list are built each time the view is created.
            controlViews = PlayControlViews.createHuntViewsForDevice(getContext(), huntingRecorder.cameraInfo, this);
            this.viewList = new ArrayList<>();
            ArrayList list = controlViews;
            if (list != null && list.size() != 0) {
                getContext();
                // pad with empty views so every row holds three features
                int i = controlViews.size() % 3 == 0 ? 0 : 3 - controlViews.size() % 3;
                for (int i1 = 0; i1 < i; i1++) {
                    controlViews.add(new EmptyFeatureView(getContext(), PlayMode.NORMAL, this));
                }
                if (CommonUtils2.isAdaptPreview(huntingRecorder.cameraInfo)) {
                    // one row of three features per page
                    int i1 = (controlViews.size() + 2) / 3;
                    // With 9 views this makes (9 + 2) / 3 = 3 pages. Padding already made the size
                    // a multiple of three, so the rounding adds no page.
                    for (int i2 = 0; i2 < i1; i2++) {
                        ArrayList pageViews = this.viewList;
                        getContext();
                        pageViews.add(inflater.inflate(R.layout.layout_play_control_2, null));
                    }
                    for (int i2 = 0; i2 < controlViews.size(); i2++) {
                        int i3 = i2 / 3;
                        // Control i goes to page i / 3. The bound check keeps the index inside the
                        // page list.
                        if (i3 < this.viewList.size()) {
                            View view1 = (View) this.viewList.get(i3);
                            ViewGroup group1 = (LinearLayout) view1.findViewById(R.id.ll_common_features);
                            View view2 = (BasePlayControlView) controlViews.get(i2);
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -1);
                            params.gravity = 17;
                            params.weight = 1.0F;
                            view2.setLayoutParams(params);
                            group1.addView(view2);
                            // In this mode each filled page gets a white background.
                            view1.setBackgroundColor(getResources().getColor(R.color.white));
                        }
                    }
                } else {
                    // two rows of three features per page
                    int i1 = (controlViews.size() + 5) / 6;
                    // With 9 views this makes (9 + 5) / 6 = 2 pages. The first page holds 6
                    // controls and the second holds 3, all in its top row.
                    for (int i2 = 0; i2 < i1; i2++) {
                        ArrayList pageViews = this.viewList;
                        getContext();
                        pageViews.add(inflater.inflate(R.layout.layout_play_control_2, null));
                    }
                    for (int i2 = 0; i2 < controlViews.size(); i2++) {
                        int i3 = i2 / 6;
                        if (i3 < this.viewList.size()) {
                            View view1 = (View) this.viewList.get(i3);
                            ViewGroup group1 = (LinearLayout) view1.findViewById(R.id.ll_common_features);
                            ViewGroup group2 = (LinearLayout) view1.findViewById(R.id.ll_other_features);
                            View view2 = (BasePlayControlView) controlViews.get(i2);
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -1);
                            params.gravity = 17;
                            params.weight = 1.0F;
                            view2.setLayoutParams(params);
                            // The first three slots of each page go in the top row and the next
                            // three in the second row. Example: control 7 goes to page 7 / 6 = 1,
                            // and 7 % 6 = 1 puts it in the top row.
                            if (i2 % 6 < 3) {
                                group1.addView(view2);
                            } else {
                                group2.addView(view2);
                            }
                            getContext();
                        }
                    }
                }
            }
        }
        // viewList is null only if no recorder was set and no earlier view created it. In that
        // case no dots are added.
        ArrayList pageViews = this.viewList;
        if (pageViews != null) {
            int size = pageViews.size();
            indicatorLayout = (LinearLayout) rootView.findViewById(R.id.indicator);
            // page indicator dots, only when there is more than one page
            if (size != 1) {
                for (int i = 0; i < size; i++) {
                    ImageView view1 = new ImageView(getContext());
                    // Every dot is 7 dp square. Dots after the first get a left margin of 7 raw
                    // pixels, since setMargins takes pixels, not dp.
                    if (i == 0) {
                        LinearLayout.LayoutParams params = com.google.android.gms.common.internal.OooOo00.OooO0o(view1,
                                R.drawable.shap_oval_gree, -2, -2);
                        params.width = DisplayUtils.dipToPx(getContext(), 7.0F);
                        params.height = DisplayUtils.dipToPx(getContext(), 7.0F);
                        view1.setLayoutParams(params);
                    } else {
                        LinearLayout.LayoutParams params = com.google.android.gms.common.internal.OooOo00.OooO0o(view1,
                                R.drawable.shape_oval_gray, -2, -2);
                        params.width = DisplayUtils.dipToPx(getContext(), 7.0F);
                        params.height = DisplayUtils.dipToPx(getContext(), 7.0F);
                        params.setMargins(7, 0, 0, 0);
                        view1.setLayoutParams(params);
                    }
                    indicatorViews.add(view1);
                    ViewGroup group1 = indicatorLayout;
                    if (group1 != null) {
                        group1.addView(view1);
                    }
                }
            }
        }
        // The pager and its page-change listener are attached even when no control pages were
        // built.
        GuidePagerAdapter adapter = new GuidePagerAdapter(this, 8);
        ViewPager pager = (ViewPager) rootView.findViewById(R.id.vp_play);
        pager.setAdapter(adapter);
        pager.addOnPageChangeListener(new IndicatorPageListener(this, 6));
        // Sets up the brightness ring, its listeners and the temperature and humidity gauges. The
        // brightness and temperature/humidity areas get click listener kinds 1 and 0.
        circleProgressView.setPosition(1);
        layoutLightBrightness.setOnClickListener(new HuntingLiveClickListener(this, 1));
        circleProgressView.setDismissListener(new DismissListener(9));
        circleProgressView.setChangeListener(new ProgressChangeListener(14));
        mScaleTemperatureView.initViews();
        mScaleHumidityView.initViews();
        layoutTempHum.setOnClickListener(new HuntingLiveClickListener(this, 0));
        return view;
    }

    /**
     * Unlike onCreateView, this uses huntingRecorder with no null check, so it must be set by the
     * time the page pauses.
     */
    @Override
    public final void onPause() {
        super.onPause();
        // Voice talk is stopped on every pause, whether or not this page is visible.
        huntingRecorder.stopVoiceTalk();
        // A running recording is ended in the UI on pause without calling huntingRecorder.stopRecording.
        if (isRecording()) {
            showRecordView(false, false);
            ((HuntingPlayActivity) playListener).showRecording(false);
        }
        // Preview is stopped only for the visible page. A hidden page already stopped it in
        // setUserVisibleHint(false).
        if (getUserVisibleHint()) {
            FileLogger.logDebug("PrtpCameraPlayer", "HuntingLiveFragment   onPause");
            huntingRecorder.stopPreview();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, visible or not, so controls never show state left over from before
        // the pause.
        resetControlViews();
        // Only the visible page talks to the activity and the device. Hidden pages in the pager do
        // nothing further here.
        if (getUserVisibleHint() && playListener != null) {
            FileLogger.logDebug("PrtpDeviceController", "onResume isEnbleConnect\uff1a" + huntingRecorder.connected);
            FileLogger.logDebug("PrtpDeviceController", "presenter.isConnected():\uff1a" + huntingRecorder.playerHolder.cameraPlayer.isConnected());
            ((HuntingPlayActivity) playListener).onLivePageResumed(0);
            HuntingRecorder c = huntingRecorder;
            // The recorder connects when it is not connected or its player is not: as the activity
            // does, the old session is logged out and CallbackRouter kind 3 connects on its answer.
            // Preview starts directly only when both hold.
            if (!c.connected) {
                c.playerHolder.logout(new CallbackRouter(c, 3));
            } else if (c.playerHolder.cameraPlayer.isConnected()) {
                huntingRecorder.startPreview();
            } else {
                HuntingRecorder c1 = huntingRecorder;
                c1.playerHolder.logout(new CallbackRouter(c1, 3));
            }
            NoOpListener p = playListener;
            if (p != null) {
                ((HuntingPlayActivity) p).refreshPlayState();
            }
        }
    }

    @Override
    public final void onMotionAlarmClick() {
        // Ignored when the fragment is detached.
        if (getActivity() != null) {
            Intent intent = new Intent(getActivity(), MotionActivity.class);
            getActivity().startActivity(intent);
        }
    }

    @Override
    public final void setUserVisibleHint(boolean z) {
        super.setUserVisibleHint(z);
        if (rootView != null) {
            // Becoming visible refreshes the activity's play state and hides the
            // temperature/humidity panel (8 is View.GONE). Preview is started elsewhere, not here.
            if (z) {
                NoOpListener p = playListener;
                if (p != null) {
                    ((HuntingPlayActivity) p).refreshPlayState();
                }
                layoutTempHum.setVisibility(8);
                return;
            }
            // Leaving the page turns off the activity's recording state, resets the controls and
            // stops preview.
            if (isRecording()) {
                ((HuntingPlayActivity) playListener).showRecording(false);
            }
            resetControlViews();
            if (rootView != null) {
                huntingRecorder.stopPreview();
            }
            // Devices with vtk 4 use the bell intercom, whose talking state is kept as a Boolean
            // tag on its tvPlayControl; a missing tag counts as not talking.
            if (huntingRecorder.cameraInfo.getVtk() == 4) {
                BasePlayControlView view = PlayControlViews.findViewByFeaturesTag("BellIntercomView", controlViews);
                Object tag;
                boolean booleanValue;
                if (view != null && view instanceof BellIntercomView
                        && (tag = ((BellIntercomView) view).tvPlayControl.getTag()) != null) {
                    booleanValue = (Boolean) tag;
                } else {
                    booleanValue = false;
                }
                // When the bell intercom is talking, talk is stopped and the activity is told with
                // updateVoiceTalk(true, false). Nothing after this applies, so the method returns.
                if (booleanValue) {
                    huntingRecorder.stopVoiceTalk();
                    ((HuntingPlayActivity) playListener).updateVoiceTalk(true, false);
                    return;
                }
            } else {
                BasePlayControlView view = PlayControlViews.findViewByFeaturesTag("IntercomView", controlViews);
                // inVoiceTalking on the IntercomView decides whether the activity's talk state is
                // switched off.
                if (view != null && view instanceof IntercomView ? ((IntercomView) view).inVoiceTalking : false) {
                    ((HuntingPlayActivity) playListener).updateVoiceTalk(true, false);
                }
            }
        }
    }

    // shows a hint and returns false when the device has no microphone or speaker
    public final boolean setVoiceDialog() {
        // Reads the recorder's device params and camera info. If either is null, the device counts
        // as able to speak and this returns true.
        HuntingRecorder c = huntingRecorder;
        DeviceParams params = c.deviceParams;
        CameraInfo info = c.cameraInfo;
        // Example: microphone 1 and speaker 0 show the hint and return false. Both 1 returns true.
        if (params != null && info != null && (params.getMicrophone() == 0 || params.getSpeaker() == 0)) {
            // The dialog uses the recorder's activity as its context, not this fragment's.
            Context context = c.activity;
            CommonUtils.showDlg(context, context.getString(R.string.alert_tips),
                    context.getString(R.string.alert_device_cant_speak), context.getString(R.string.com_ok),
                    new DialogClickListener3(5, this, info), context.getString(R.string.com_cancel), new DialogDismissListener(13), false);
            return false;
        }
        return true;
    }

    /**
     * The activity leaves its recording state first, then the recorder stops writing.
     */
    @Override
    public final void stopRecordVideo() {
        ((HuntingPlayActivity) playListener).showRecording(false);
        huntingRecorder.stopRecording();
    }
}
