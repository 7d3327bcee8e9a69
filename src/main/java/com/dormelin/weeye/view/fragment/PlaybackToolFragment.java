/*
 * Drives the playback control bar of the single-video screen through two bars, ll_tool and
 * ll_tool_l, of which dealToolsView and onConfigurationChanged leave at most one visible.
 * onCreateView binds the views and takes the host and its controller (toolData) from the activity.
 * It also picks the initial video type from the camera's list and saved preferences, and leaves
 * snapshot, calendar and speed disabled until activationView enables them. Clicks arrive in
 * OnClickView and are passed to toolData or the host. View tags carry state: the record tag is the
 * recording flag, the voice tags the sound flag, and the mode labels' tags the selected
 * VideoTypeInfo, which getCurVideoId reads back.
 */
package com.dormelin.weeye.view.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velrizo.smarteye.R;
import com.fenrofen.base.entity.entity.VideoTypeInfo;
import com.fenrofen.sdk.bean.CameraInfo;
import com.dormelin.weeye.view.activity.device.SingleVideoPlayActivity;
import com.dormelin.weeye.view.pop.VideoTypeChangeListener;
import com.dormelin.weeye.view.pop.VideoTypePopup;

import java.util.ArrayList;

import app.zaldavo.PlayVideoControlMode;
import app.zaldavo.PlayerListener;
import app.device.CameraInfoUtils;
import app.device.Logger2;
import app.util.CommonUtils2;

public class PlaybackToolFragment extends BasePlayToolFragment implements VideoTypeChangeListener {
    /**
     * Read from the "type" argument in onCreateView; the value 2 makes hasPlaybackCamera false and
     * shows the speed buttons.
     */
    public int playType;
    /**
     * Set to 2 in onCreateView; while it is 2, setVoiceView gives iv_voice the _2 icon variants.
     */
    public int screenMode;

    @BindView(R.id.iv_calendar)
    View iv_calendar;
    @BindView(R.id.iv_full_screen)
    ImageView iv_full_screen;
    @BindView(R.id.iv_record_l)
    ImageView iv_record_l;
    @BindView(R.id.iv_snap_l)
    ImageView iv_snap_l;
    @BindView(R.id.iv_voice)
    ImageView iv_voice;
    @BindView(R.id.iv_voice_l)
    ImageView iv_voice_l;
    @BindView(R.id.ll_tool)
    View ll_tool;
    @BindView(R.id.ll_tool_l)
    View ll_tool_l;
    @BindView(R.id.iv_speed)
    ImageView speedIv;
    @BindView(R.id.iv_speed_l)
    ImageView speedIvLand;
    @BindView(R.id.tv_mode)
    TextView tv_mode;
    @BindView(R.id.tv_mode_l)
    TextView tv_mode_l;
    /**
     * Stream id as a string, "0" until onCreateView reads the saved preference and then replaces
     * it with the id of the entry actually matched; it seeds the popup when OnClickView first
     * builds it.
     */
    public String selectedStreamId = "0";
    /**
     * True while the video-type popup is open from OnClickView; hideToolView does nothing while it
     * is set, so the bars are not hidden under an open popup.
     */
    public boolean popupShowing = false;
    /**
     * Raw list whose entries are cast to VideoTypeInfo; filled only when hasPlaybackCamera is true
     * and null otherwise.
     */
    public ArrayList videoTypeList;
    /**
     * Built lazily on the first mode-label click and reused afterwards; hideDialog needs it to
     * exist.
     */
    public VideoTypePopup videoTypePopup;

    /**
     * Single handler for the bound buttons; it dispatches on the view id and every branch returns,
     * so only the two voice ids reach onVoiceClick at the end.
     */
    @OnClick
    public void OnClickView(View view) {
        int id = view.getId();
        if (id == R.id.tv_mode || id == R.id.tv_mode_l) {
            // Created once, on the first click of either mode label, from the current
            // selectedStreamId and videoTypeList; displayMode 1 and the outside-touch setting are
            // applied only at creation.
            if (videoTypePopup == null) {
                videoTypePopup = new VideoTypePopup(getActivity(), toolData.getCameraInfo(), this, R.layout.pop_video_type_down_1);
                VideoTypePopup videoTypePopup2 = videoTypePopup;
                videoTypePopup2.setVideoTypes(selectedStreamId, videoTypeList);
                videoTypePopup.displayMode = 1;
                videoTypePopup.setOutsideTouchable(false);
            }
            // Each click toggles: it opens the popup anchored at the clicked label and sets
            // popupShowing, or dismisses it and clears the flag.
            if (!videoTypePopup.isShowing()) {
                videoTypePopup.showLater(view);
                popupShowing = true;
                return;
            }
            popupShowing = false;
            videoTypePopup.dismiss();
            return;
        } else if (id == R.id.iv_calendar) {
            toolData.showDatePickerDialog(playType);
            return;
        } else if (id == R.id.iv_snap_l) {
            if (toolData != null) {
                toolData.pauseCurrentVideo(playType);
                return;
            }
            return;
        } else if (id == R.id.iv_record_l) {
            // The tag is the recording flag stored by showRecordView, which onCreateView calls
            // before any click, so the unboxing has a value. True stops recording and reports the
            // record view off; false reports it on and calls notifyPositionChanged.
            if ((Boolean) iv_record_l.getTag()) {
                toolData.stopRecordVideo(playType);
                host.showRecordView(false);
                getContext();
                host.onTrackChanged(playType, true, false);
                return;
            }
            host.showRecordView(true);
            host.onTrackChanged(playType, true, true);
            getContext();
            toolData.notifyPositionChanged(playType);
            return;
        } else if (id != R.id.iv_voice_l && id != R.id.iv_voice) {
            if (id == R.id.iv_full_screen) {
                if (host != null) {
                    host.onVideoStopped();
                    return;
                }
                return;
            } else if (id != R.id.iv_speed && id != R.id.iv_speed_l) {
                return;
            } else {
                host.onItemViewClicked(playType, view);
                return;
            }
        }
        onVoiceClick();
    }

    /**
     * Enables the controls that onCreateView leaves disabled and sets the record button to enabled
     * but not recording. The full-screen click listener is replaced with a
     * ToolFragmentClickListener, displacing the one the view binding set.
     */
    @Override
    public final void activationView() {
        showRecordView(true, false);
        tv_mode.setEnabled(true);
        tv_mode_l.setEnabled(true);
        iv_snap_l.setEnabled(true);
        iv_full_screen.setEnabled(true);
        iv_calendar.setEnabled(true);
        iv_voice_l.setEnabled(true);
        iv_voice.setEnabled(true);
        iv_full_screen.setOnClickListener(new ToolFragmentClickListener(this, 11));
        speedIv.setEnabled(true);
        speedIvLand.setEnabled(true);
    }

    /**
     * Receives the chosen type as the VideoTypeChangeListener given to the popup, and does nothing
     * without a controller. It signals the host with stream 0, a capture start and the parsed
     * stream id as index, then stores the type in both labels' tags for getCurVideoId. A
     * non-numeric stream id makes parseInt throw before the labels change.
     */
    @Override
    public final void changeVideoType(VideoTypeInfo videoType) {
        if (toolData == null) {
            return;
        }
        popupShowing = false;
        host.onStreamChanged(0);
        host.onStartCapture();
        host.onIndexChanged(Integer.parseInt(videoType.getStreamId()));
        tv_mode.setText(videoType.getVideoTypeName());
        tv_mode_l.setText(videoType.getVideoTypeName());
        tv_mode.setTag(videoType);
        tv_mode_l.setTag(videoType);
    }

    /**
     * Toggles the bar for the activity's orientation field: at 2 the landscape bar flips and the
     * portrait bar is hidden, otherwise the portrait bar flips after onSwitchChanged(false).
     * onEnableChanged follows the flipped bar, and a bar left showing clears popupShowing and
     * triggers onStartCapture. The cast fails in any activity other than SingleVideoPlayActivity.
     */
    @Override
    public final void dealToolsView() {
        if (((SingleVideoPlayActivity) getActivity()).orientation == 2) {
            if (ll_tool_l.getVisibility() == View.VISIBLE) {
                ll_tool_l.setVisibility(View.GONE);
                host.onEnableChanged(false);
                host.onSwitchChanged(false);
            } else {
                ll_tool_l.setVisibility(View.VISIBLE);
                host.onEnableChanged(true);
                host.onSwitchChanged(true);
            }
            if (ll_tool.getVisibility() == View.VISIBLE) {
                ll_tool.setVisibility(View.GONE);
            }
        } else {
            host.onSwitchChanged(false);
            if (ll_tool_l.getVisibility() == View.VISIBLE) {
                ll_tool_l.setVisibility(View.GONE);
            }
            if (ll_tool.getVisibility() == View.VISIBLE) {
                ll_tool.setVisibility(View.GONE);
                host.onEnableChanged(false);
            } else {
                ll_tool.setVisibility(View.VISIBLE);
                host.onEnableChanged(true);
            }
        }
        if (ll_tool_l.getVisibility() == View.VISIBLE || ll_tool.getVisibility() == View.VISIBLE) {
            popupShowing = false;
            host.onStartCapture();
        }
    }

    /**
     * Cameras without hasPbr return getSnNumber; otherwise the stream id tagged on tv_mode is
     * parsed, so a tag with stream id "1" returns 1. No controller, camera info or tag gives 0.
     */
    @Override
    public final int getCurVideoId() {
        if (toolData != null) {
            if (toolData.getCameraInfo() != null) {
                CameraInfo cameraInfo = toolData.getCameraInfo();
                if (!CameraInfoUtils.hasPbr(cameraInfo)) {
                    return CameraInfoUtils.getSnNumber(cameraInfo);
                }
                VideoTypeInfo videoTypeInfo = (VideoTypeInfo) tv_mode.getTag();
                if (videoTypeInfo != null) {
                    return Integer.parseInt(videoTypeInfo.getStreamId());
                }
            }
        }
        return 0;
    }

    /**
     * Hides both bars and an open popup and tells the host; skipped entirely while popupShowing is
     * set.
     */
    @Override
    public final void hideToolView() {
        if (!popupShowing) {
            ll_tool_l.setVisibility(View.GONE);
            ll_tool.setVisibility(View.GONE);
            host.onSwitchChanged(false);
            host.onEnableChanged(false);
            if (videoTypePopup != null && videoTypePopup.isShowing()) {
                videoTypePopup.dismiss();
            }
        }
    }

    @Override
    public final View getModeView() {
        return tv_mode;
    }

    @Override
    public final View getLandModeView() {
        return tv_mode_l;
    }

    @Override
    public final VideoTypePopup getVideoTypePopup() {
        return videoTypePopup;
    }

    /**
     * True only when playType is not 2 and the controller has camera info for which
     * CameraInfoUtils.hasPbr holds; it decides whether the video-type list and labels are set up.
     */
    public final boolean hasPlaybackCamera() {
        int i = playType;
        return (i == 2 || toolData == null || toolData.getCameraInfo() == null || !CameraInfoUtils.hasPbr(toolData.getCameraInfo())) ? false : true;
    }

    /**
     * Requires a mode label to have been clicked at least once so videoTypePopup exists; otherwise
     * dismiss throws NullPointerException.
     */
    @Override
    public final void hideDialog() {
        videoTypePopup.dismiss();
        popupShowing = false;
    }

    /**
     * Shows exactly the bar for the new orientation and hides the other; as one bar was just made
     * visible, onStartCapture runs on each configuration change. Unlike dealToolsView,
     * popupShowing and the host's enable and switch state are left as they are.
     */
    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (ll_tool.getVisibility() == View.VISIBLE) {
                ll_tool.setVisibility(View.GONE);
            }
            ll_tool_l.setVisibility(View.VISIBLE);
        } else {
            if (ll_tool_l.getVisibility() == View.VISIBLE) {
                ll_tool_l.setVisibility(View.GONE);
            }
            ll_tool.setVisibility(View.VISIBLE);
        }
        if (ll_tool_l.getVisibility() == View.VISIBLE || ll_tool.getVisibility() == View.VISIBLE) {
            host.onStartCapture();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Bound by ButterKnife before any field is used; the fragment must have arguments holding
        // "type", or getArguments throws.
        View rootView = inflater.inflate(R.layout.fragment_tools_playback_2, null);
        playType = getArguments().getInt("type");
        getActivity();
        screenMode = 2;
        ButterKnife.bind(this, rootView);
        // Host and controller come from the activity only when no controller is set yet and the
        // activity is a PlayerListener.
        if (toolData == null && ((getActivity()) instanceof PlayerListener)) {
            host = (PlayerListener) getActivity();
            toolData = host.getController();
        }

        // For cameras passing hasPlaybackCamera, which also guarantees toolData and its camera
        // info are set, load the type list and the saved stream id from the "videoType_Preference"
        // file; concatenation with "" turns the id into a string.
        if (hasPlaybackCamera()) {
            videoTypeList = new ArrayList();
            if (getActivity() != null && toolData != null) {
                videoTypeList = CommonUtils2.getVideoTypeList(getActivity(), toolData.getCameraInfo());
            }
            if (getActivity() != null) {
                SharedPreferences videoSP = getActivity().getSharedPreferences("videoType_Preference", Context.MODE_PRIVATE);
                if (videoSP != null) {
                    selectedStreamId = CommonUtils2.getPlaybackStreamId(videoSP, toolData.getCameraInfo()) + "";
                }
            }
        }
        String streamId = selectedStreamId;
        if (hasPlaybackCamera()) {
            // falls back to the first entry when no stream id matches
            VideoTypeInfo videoType = null;
            for (Object obj : videoTypeList) {
                VideoTypeInfo videoTypeInfo = (VideoTypeInfo) obj;
                if (videoTypeInfo.getStreamId().equals(streamId)) {
                    videoType = videoTypeInfo;
                    break;
                }
            }
            // An empty list makes get(0) throw IndexOutOfBoundsException, so getVideoTypeList must
            // return at least one entry for these cameras.
            if (videoType == null) {
                videoType = (VideoTypeInfo) videoTypeList.get(0);
            }
            Logger2.logWarn("TAG", "playback-videoId = initPlayVideoType" + videoType.getStreamId());
            tv_mode.setVisibility(View.VISIBLE);
            tv_mode_l.setVisibility(View.VISIBLE);
            // A saved id missing from the list becomes the first entry's id here; both labels get
            // the name and the VideoTypeInfo tag that getCurVideoId reads.
            selectedStreamId = videoType.getStreamId();
            tv_mode_l.setText(videoType.getVideoTypeName());
            tv_mode_l.setTag(videoType);
            tv_mode.setText(videoType.getVideoTypeName());
            tv_mode.setTag(videoType);
        } else {
            tv_mode.setVisibility(View.GONE);
            tv_mode_l.setVisibility(View.GONE);
        }
        // Record starts disabled and not recording, which also gives its tag the Boolean
        // OnClickView unboxes; the speed buttons are disabled below, and activationView enables
        // all of these.
        showRecordView(false, false);
        iv_snap_l.setEnabled(false);
        iv_calendar.setEnabled(false);
        // From here toolData and its camera info must be non-null, as these calls do not check
        // them; the voice tags get the sound flag onVoiceClick reads.
        if (toolData.isSoundOn()) {
            iv_voice_l.setImageResource(R.drawable.btn_voice_open);
            iv_voice.setImageResource(R.drawable.ic_voice_open_n);
        } else {
            iv_voice_l.setImageResource(R.drawable.btn_voice_close_l);
            iv_voice.setImageResource(R.drawable.ic_voice_close_n);
        }
        iv_voice_l.setTag(toolData.isSoundOn());
        iv_voice.setTag(toolData.isSoundOn());
        // Voice buttons are hidden when getVtk is 0 or 1, or when getPermission is 3 and
        // getSpeakerEnable is not 1.
        if (toolData.getCameraInfo().getVtk() == 0 || toolData.getCameraInfo().getVtk() == 1 || (toolData.getCameraInfo().getPermission() == 3 && toolData.getCameraInfo().getSpeakerEnable() != 1)) {
            iv_voice.setVisibility(View.GONE);
            iv_voice_l.setVisibility(View.GONE);
        }
        // The icon follows the current speed of the player for playType; with playType 2 the
        // buttons show, other types only when parsePlaybackSpeeds returns non-null.
        updateSpeedView(toolData.getPlayModeAt(playType).getPlaySpeed());
        if (playType == 2) {
            speedIv.setVisibility(View.VISIBLE);
            speedIvLand.setVisibility(View.VISIBLE);
        } else if (CameraInfoUtils.parsePlaybackSpeeds(this.toolData.getCameraInfo()) == null) {
            speedIv.setVisibility(View.GONE);
            speedIvLand.setVisibility(View.GONE);
        } else {
            speedIv.setVisibility(View.VISIBLE);
            speedIvLand.setVisibility(View.VISIBLE);
        }
        speedIv.setEnabled(false);
        speedIvLand.setEnabled(false);
        return rootView;
    }

    /**
     * Resets the record button to not recording if it was enabled, and redraws the voice buttons
     * from the controller's sound flag, treated as off when there is no controller.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (iv_record_l.isEnabled()) {
            showRecordView(true, false);
        }
        PlayVideoControlMode videoControlMode = toolData;
        boolean isOn = videoControlMode != null ? videoControlMode.isSoundOn() : false;
        setVoiceView(true, isOn);
    }

    /**
     * Flips the sound flag held in iv_voice's tag, which onCreateView sets first; the new state
     * goes to the views, the controller and onQualitySwitched. Example: tag true leads to
     * setVoiceView(true, false) and setSoundEnabled(false).
     */
    @Override
    public final void onVoiceClick() {
        boolean isOn = (Boolean) iv_voice.getTag();
        setVoiceView(true, !isOn);
        toolData.setSoundEnabled(!isOn);
        host.onQualitySwitched(playType, !isOn);
    }

    @Override
    public final void setVoiceTalkView(boolean z, boolean z2) {
    }

    /**
     * The second flag is stored as both voice tags and picks the icons: true gives the close
     * icons, false the open icons, with iv_voice using the _2 variant while screenMode is 2.
     */
    public final void setVoiceView(boolean z, boolean z2) {
        iv_voice_l.setTag(Boolean.valueOf(z2));
        iv_voice.setTag(Boolean.valueOf(z2));
        if (z2) {
            iv_voice_l.setImageResource(R.drawable.btn_voice_close_l);
            iv_voice.setImageResource(R.drawable.ic_voice_close_n);
            if (screenMode == 2) {
                iv_voice.setImageResource(R.drawable.ic_voice_close_n_2);
                return;
            }
            iv_voice.setImageResource(R.drawable.ic_voice_close_n);
            return;
        }
        iv_voice_l.setImageResource(R.drawable.btn_voice_open);
        if (screenMode == 2) {
            iv_voice.setImageResource(R.drawable.ic_voice_open_n_2);
            return;
        }
        iv_voice.setImageResource(R.drawable.ic_voice_open_n);
    }

    @Override
    public final void showHideChangeScreenBtn(boolean show) {
        // The null check covers calls after unbind has cleared the field.
        if (iv_full_screen != null && !isDetached()) {
            iv_full_screen.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The first flag enables the button and the second is the recording flag kept as its tag; a
     * disabled button shows the disabled icon whatever the second flag, though the tag is still
     * stored. Null-checked because unbind clears the field.
     */
    @Override
    public final void showRecordView(boolean z, boolean z2) {
        if (iv_record_l != null) {
            iv_record_l.setEnabled(z);
            iv_record_l.setTag(Boolean.valueOf(z2));
            if (z) {
                if (z2) {
                    iv_record_l.setImageResource(R.drawable.ic_rec_video_l_p);
                } else {
                    iv_record_l.setImageResource(R.drawable.ic_rec_video_l_n);
                }
            } else {
                iv_record_l.setImageResource(R.drawable.ic_rec_video_l_d);
            }
        }
    }

    @Override
    public final void showSpeedView(boolean show) {
        if (!isDetached()) {
            speedIv.setVisibility(show ? View.VISIBLE : View.GONE);
            speedIvLand.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Maps a speed to an icon by exact double equality: 0.5 (0.5 * 2.0 is 1.0) and 1.0 share the
     * plain fast-forward icon, and 2, 4 and 8 get their own. A value matching no branch, such as
     * 3.0, leaves both icons unchanged.
     */
    @Override
    public final void updateSpeedView(double val) {
        if (isDetached()) {
            return;
        }
        if (val * 2.0d == 1.0d) {
            speedIv.setImageResource(R.drawable.ic_video_fast_forward);
            speedIvLand.setImageResource(R.drawable.ic_video_fast_forward);
        } else if (val == 1.0d) {
            speedIv.setImageResource(R.drawable.ic_video_fast_forward);
            speedIvLand.setImageResource(R.drawable.ic_video_fast_forward);
        } else if (val == 2.0d) {
            speedIv.setImageResource(R.drawable.ic_video_fast_forward_2x);
            speedIvLand.setImageResource(R.drawable.ic_video_fast_forward_2x);
        } else if (val == 4.0d) {
            speedIv.setImageResource(R.drawable.ic_video_fast_forward_4x);
            speedIvLand.setImageResource(R.drawable.ic_video_fast_forward_4x);
        } else if (val == 8.0d) {
            speedIv.setImageResource(R.drawable.ic_video_fast_forward_8x);
            speedIvLand.setImageResource(R.drawable.ic_video_fast_forward_8x);
        } else if (val == 16.0d) {
            speedIv.setImageResource(R.drawable.ic_video_fast_forward_4x);
            speedIvLand.setImageResource(R.drawable.ic_video_fast_forward_4x);
        }
    }
}
