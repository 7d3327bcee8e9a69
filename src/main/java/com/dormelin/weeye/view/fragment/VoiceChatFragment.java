/*
 * Voice-chat screen that lays the device's play-control features out in a paged grid and routes
 * their callbacks to the voice recorder's device controller. When the view is created, the
 * features are padded to whole rows of three, split into pages of six (three in the top row, three
 * in the bottom) and shown in a ViewPager, with one dot per page when there is more than one page.
 * The callbacks reach the controller's camera player to start or stop WAV recording, to start or
 * stop voice changing and to set the microphone mode. Most of them act only while the recorder
 * reports it is recording.
 */
package com.dormelin.weeye.view.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.velrizo.smarteye.R;
import com.fenrofen.base.view.widget.playcontrolview.BasePlayControlView;
import com.fenrofen.base.view.widget.playcontrolview.EmptyFeatureView;
import com.dormelin.weeye.view.activity.message.GuidePagerAdapter;

import app.zaldavo.VoiceRecorder;
import app.callback11.CallbackDispatcher;
import com.fenrofen.sdk.FenrofenDeviceController;
import app.control.view.PlayControlViews;
import app.control.view.PlayMode;
import app.devicesetup.adapter.CommonHelper;
import app.device.Logger2;
import app.util.DisplayUtils;

import java.util.ArrayList;

public class VoiceChatFragment extends BasePlayFragment{
    /**
     * Kept from onCreateView so that onViewCreated, which runs after it, can inflate the page
     * layouts.
     */
    public LayoutInflater layoutInflater;
    /**
     * Holds the page-indicator dots in page order, with the first one green. It is filled only
     * when there is more than one page.
     */
    public final ArrayList indicatorImages = new ArrayList<>();
    public LinearLayout indicatorLayout;
    public View rootView;

    /**
     * Must be set before onViewCreated for any controls to be built. The callbacks below read it
     * without a null check, so it must also be set before any of them runs.
     */
    public VoiceRecorder voiceChatController;
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.layoutInflater = inflater;
        rootView = layoutInflater.inflate(R.layout.fragment_voice_chat, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // If no controller is set, no control views or pages are built here.
        if (voiceChatController != null) {
            controlViews = PlayControlViews.createControlViewsForDevice(getContext(),
                    voiceChatController.cameraInfo, this);
            viewList = new ArrayList<>();

            // Example: 7 features gives 7 % 3 = 1, so 2 empty placeholder views are added, making
            // 9.
            if (controlViews != null && controlViews.size() != 0) {
                // Fill up the last row so that every row holds three features
                int emptyFeatureViews =
                        controlViews.size() % 3 == 0 ? 0 : 3 - controlViews.size() % 3;
                for (int i = 0; i < emptyFeatureViews; i++) {
                    EmptyFeatureView emptyFeatureView =
                            new EmptyFeatureView(getContext(), PlayMode.NORMAL, this);
                    controlViews.add(emptyFeatureView);
                }


                // This is ceiling division by six features per page. For 9 views, (6 + 9 - 1) / 6
                // = 14 / 6 = 2 pages.
                for (int i = 0; i < (6 + controlViews.size() - 1) / 6; i++) {
                    View pageView = layoutInflater.inflate(R.layout.layout_play_control, null);
                    viewList.add(pageView);
                }

                for (int index = 0; index < controlViews.size(); index++) {
                    // Views 0 to 5 go on page 0, views 6 to 11 on page 1, and so on. Within a
                    // page, positions 0 to 2 go in the top row and 3 to 5 in the bottom row, so
                    // index 7 lands on page 1 in the top row.
                    int pageIndex = index / 6;
                    if (pageIndex < viewList.size()) {
                        View pageView1 = (View) viewList.get(pageIndex);
                        LinearLayout commonFeature = pageView1.findViewById(
                                R.id.ll_common_features);
                        LinearLayout otherFeature = pageView1.findViewById(
                                R.id.ll_other_features);

                        BasePlayControlView playControlView =
                                (BasePlayControlView) controlViews.get(index);
                        LinearLayout.LayoutParams layoutParams =
                                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                        ViewGroup.LayoutParams.MATCH_PARENT);
                        layoutParams.gravity = Gravity.CENTER;
                        // A weight of 1 on every view lets the three views in a row share its
                        // width equally.
                        layoutParams.weight = 1.0f;
                        playControlView.setLayoutParams(layoutParams);
                        if (index % 6 < 3) {
                            commonFeature.addView(playControlView);
                        } else {
                            otherFeature.addView(playControlView);
                        }
                    }
                }
            }
        }

        if (viewList != null) {
            int indicatorPageCount = viewList.size();
            indicatorLayout = rootView.findViewById(R.id.indicator);

            // A single page gets no dots at all.
            if (indicatorPageCount != 1) {
                for (int index = 0; index < indicatorPageCount; index++) {
                    ImageView indicatorImage = new ImageView(getContext());
                    LinearLayout.LayoutParams layoutParams;

                    if (index == 0) {
                        layoutParams = com.google.android.gms.common.internal.OooOo00.OooO0o(indicatorImage,
                                R.drawable.shap_oval_gree, LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT);
                        layoutParams.width = DisplayUtils.dpToPx(getContext(), 7.0f);
                        layoutParams.height = DisplayUtils.dpToPx(getContext(), 7.0f);
                        indicatorImage.setLayoutParams(layoutParams);
                    } else {
                        layoutParams = com.google.android.gms.common.internal.OooOo00.OooO0o(indicatorImage,
                                R.drawable.shape_oval_gray, LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT);
                        layoutParams.width = DisplayUtils.dpToPx(getContext(), 7.0f);
                        layoutParams.height = DisplayUtils.dpToPx(getContext(), 7.0f);
                        // The 7 here is in raw pixels, while the dot size is converted from 7 dp.
                        layoutParams.setMargins(7, 0, 0, 0);
                        indicatorImage.setLayoutParams(layoutParams);
                    }

                    indicatorImages.add(indicatorImage);

                    if (indicatorLayout != null) {
                        indicatorLayout.addView(indicatorImage);
                    }
                }
            }
        }
        GuidePagerAdapter playPagerAdapter = new GuidePagerAdapter(this, 13);
        ViewPager viewPagePlay = rootView.findViewById(R.id.vp_play);
        viewPagePlay.setAdapter(playPagerAdapter);
        // The page listener is attached after the adapter, with this fragment, so that it can
        // respond to page changes.
        viewPagePlay.addOnPageChangeListener(new IndicatorPageListener(this, 12));

    }
    
        @Override
    public void stopMicrophone() {
    }
    
    @Override
    public void startRecordVoice() {
        VoiceRecorder recorder = voiceChatController;
        // The recording layout is shown before any checks, so it appears even when recording
        // cannot start.
        recorder.voiceActivity.showRecordVoiceLayout(true);
        // Recording starts only if there is a device controller and the recorder reports it is
        // recording.
        if (recorder.previewManager != null && recorder.isRecording) {
            Logger2.logWarn("tag", "ixneLix--startRecordVoice--Path\uff1a" + VoiceRecorder.newRecordFilePath());
            FenrofenDeviceController controller = recorder.previewManager;
            String path = VoiceRecorder.newRecordFilePath();
            String tag = controller.tag;
            if (controller.cameraPlayer == null) {
                Logger2.logWarn(tag, "--->startRecordWav--CameraPlayer is null");
                Logger2.logWarn("tag", "ixneLix--startRecordVoice--failed\uff1aCameraPlayer is null");
                return;
            }
            CommonHelper.logConcat("--->startRecordWav--start--path: ", path, tag);
            int status = controller.cameraPlayer.startRecordWavFiles(path);
            // A non-negative status from the camera player counts as success, and a negative one
            // as failure.
            if (status >= 0) {
                Logger2.logWarn(tag, "--->startRecordWav--success");
                CommonHelper.logConcat("ixneLix--startRecordVoice--success\uff1a",
                        "start record Wav success - status: " + status, "tag");
                return;
            }
            Logger2.logWarn(tag, "--->startRecordWav--failed");
            CommonHelper.logConcat("ixneLix--startRecordVoice--failed\uff1a",
                    "start record Wav failed - status: " + status, "tag");
        }
    }
    
    @Override
    public void onRecordVoice() {
        VoiceRecorder recorder = voiceChatController;
        FenrofenDeviceController controller = recorder.previewManager;
        if (controller != null && recorder.isRecording) {
            // The work is handed to the controller's task runner as a dispatcher that wraps the
            // recorder, instead of being run on this thread.
            controller.runTask(new CallbackDispatcher(recorder, 24));
        }
    }
    
    @Override
    public void onHangUp() {
        // Stops the voice change. Unlike the recording callbacks, this does not check the
        // recorder's recording flag.
        FenrofenDeviceController controller = voiceChatController.previewManager;
        if (controller != null) {
            String tag = controller.tag;
            if (controller.cameraPlayer == null) {
                Logger2.logWarn(tag, "--->stopChangeVoice--CameraPlayer is null");
                Logger2.logWarn("tag", "ixneLix--stopChangeVoice--failed\uff1aCameraPlayer is null");
                return;
            }
            Logger2.logWarn(tag, "--->stopChangeVoice--start");
            if (controller.cameraPlayer.stopSoundTouch() >= 0) {
                Logger2.logWarn(tag, "--->stopChangeVoice--success:");
                Logger2.logWarn("tag", "ixneLix--stopChangeVoice--success\uff1astop change voice success");
                return;
            }
            Logger2.logWarn(tag, "--->stopChangeVoice--failed:");
            Logger2.logWarn("tag", "ixneLix--stopChangeVoice--failed\uff1astop change voice failed");
        }
    }

    @Override
    public void onSoundLightAlarm() {
    }

    @Override
    public void onMicrophoneMode(int mode) {
        VoiceRecorder recorder = voiceChatController;
        FenrofenDeviceController controller = recorder.previewManager;
        // The mode value goes unchanged to the camera player's VQE voice setting.
        if (controller != null && recorder.isRecording) {
            String tag = controller.tag;
            if (controller.cameraPlayer == null) {
                Logger2.logWarn(tag, "--->setMicrophoneEnable--CameraPlayer is null");
                return;
            }
            com.tencent.mm.opensdk.channel.OooO00o_2.OooOOOo(mode, "--->setMicrophoneEnable: ", tag);
            controller.cameraPlayer.setEnableVQEVoice(mode);
        }
    }
    
    @Override
    public void stopHumiture() {
        // Starts the voice change with type 2 on the camera player. This needs only a controller,
        // not an active recording.
        FenrofenDeviceController controller = voiceChatController.previewManager;
        if (controller != null) {
            String tag = controller.tag;
            if (controller.cameraPlayer == null) {
                Logger2.logWarn(tag, "--->startChangeVoice--CameraPlayer is null");
                Logger2.logWarn("tag", "ixneLix--startChangeVoice--failed\uff1aCameraPlayer is null");
                return;
            }
            Logger2.logWarn(tag, "--->startChangeVoice--start--voiceType :2");
            if (controller.cameraPlayer.startSoundTouch(2) >= 0) {
                Logger2.logWarn(tag, "--->startChangeVoice--success");
                Logger2.logWarn("tag", "ixneLix--startChangeVoice--success\uff1astart change voice success");
                return;
            }
            Logger2.logWarn(tag, "--->startChangeVoice--failed");
            Logger2.logWarn("tag", "ixneLix--startChangeVoice--failed\uff1astart change voice failed");
        }
    }

    @Override
    public void onNightColor() {
    }

    @Override
    public void activationCommonView() {
    }

    @Override
    public void stopPicture() {
        VoiceRecorder recorder = voiceChatController;
        // The recording layout is hidden first, whether or not a recording can then be stopped.
        recorder.voiceActivity.showRecordVoiceLayout(false);
        FenrofenDeviceController controller = recorder.previewManager;
        if (controller != null && recorder.isRecording) {
            String tag = controller.tag;
            if (controller.cameraPlayer == null) {
                Logger2.logWarn(tag, "--->stopRecordWav--CameraPlayer is null");
                Logger2.logWarn("tag", "ixneLix--stopRecordVoice--failed\uff1aCameraPlayer is null");
                return;
            }
            Logger2.logWarn(tag, "--->stopRecordWav--start");
            int status = controller.cameraPlayer.stopRecordWavFiles();
            if (status >= 0) {
                Logger2.logWarn(tag, "--->stopRecordWav--success");
                CommonHelper.logConcat("ixneLix--stopRecordVoice--success\uff1a",
                        "stop record Wav success - status: " + status, "tag");
                return;
            }
            Logger2.logWarn(tag, "--->stopRecordWav--failed");
            CommonHelper.logConcat("ixneLix--stopRecordVoice--failed\uff1a",
                    "stop record Wav failed - status: " + status, "tag");
        }
    }
    
    @Override
    public void onRgbToggle(boolean z) {}
    
}
