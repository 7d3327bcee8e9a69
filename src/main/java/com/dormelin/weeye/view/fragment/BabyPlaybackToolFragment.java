/*
 * Runs the toolbar for video playback, with a portrait bar (ll_tool) and a landscape bar
 * (ll_tool_l), and passes button actions to toolData and host. onCreateView binds the views, hides
 * or shows buttons based on the camera info, and leaves the record, snap, calendar and speed
 * buttons disabled until activationView enables them. The voice on/off state is kept as a Boolean
 * tag on both voice buttons, written by setVoiceView and read by onVoiceClick. The recording state
 * is kept the same way on iv_record_l through showRecordView. Rotation and dealToolsView decide
 * which bar is visible and keep the host in step.
 */
package com.dormelin.weeye.view.fragment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velrizo.smarteye.R;
import com.fenrofen.base.entity.entity.VideoTypeInfo;
import com.dormelin.weeye.view.activity.device.SingleVideoPlayActivity;
import com.dormelin.weeye.view.pop.VideoTypeChangeListener;

import app.device.CameraInfoUtils;

public class BabyPlaybackToolFragment extends BasePlayToolFragment implements VideoTypeChangeListener {

    /**
     * Read from the "type" argument and passed to every toolData and host call; the value 2 also
     * forces the speed buttons to show.
     */
    public int playType;
    /**
     * Set only when the camera has the feature checked in onCreateView; setVoiceView then uses the
     * baby drawables for the portrait voice button.
     */
    public boolean useBabyIcons;

    @BindView(R.id.iv_snap_l)
    ImageView iv_snap_l;
    @BindView(R.id.iv_record_l)
    ImageView iv_record_l;
    @BindView(R.id.iv_voice_l)
    ImageView iv_voice_l;
    @BindView(R.id.ll_tool_l)
    View ll_tool_l;
    @BindView(R.id.ll_tool)
    View ll_tool;
    @BindView(R.id.iv_calendar)
    View iv_calendar;
    @BindView(R.id.iv_voice)
    ImageView iv_voice;
    @BindView(R.id.iv_full_screen)
    ImageView iv_full_screen;
    @BindView(R.id.iv_speed)
    ImageView speedIv;
    @BindView(R.id.iv_speed_l)
    ImageView speedIvLand;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_tools_playback_baby, null);
        Bundle bundle = getArguments();
        // The fragment must be created with arguments; if getArguments() returns null, this line
        // throws before any view is bound.
        playType = bundle.getInt("type");
        // Binding must come before any use of the view fields below, which are null until then.
        ButterKnife.bind(this, root);
        // Disabled, not recording (tag false), until activationView runs.
        showRecordView(false, false);
        iv_snap_l.setEnabled(false);
        iv_calendar.setEnabled(false);
        setVoiceView(true, toolData != null && toolData.isSoundOn());
        // Hides both voice buttons when vtk is 0 or 1, or when permission is 3 and speakerEnable
        // is anything other than 1.
        if (toolData.getCameraInfo().getVtk() == 0 || toolData.getCameraInfo().getVtk() == 1
                || (toolData.getCameraInfo().getPermission() == 3 && toolData.getCameraInfo().getSpeakerEnable() != 1)) {
            iv_voice.setVisibility(View.GONE);
            iv_voice_l.setVisibility(View.GONE);
        }
        iv_voice_l.setTag(toolData.isSoundOn());
        iv_voice.setTag(toolData.isSoundOn());
        updateSpeedView(toolData.getPlayModeAt(playType).getPlaySpeed());
        // Play type 2 always shows the speed buttons. Any other type shows them only when the
        // camera info yields a non-null list of playback speeds.
        if (playType == 2) {
            speedIv.setVisibility(View.VISIBLE);
            speedIvLand.setVisibility(View.VISIBLE);
        } else if (CameraInfoUtils.parsePlaybackSpeeds(toolData.getCameraInfo()) == null) {
            speedIv.setVisibility(View.GONE);
            speedIvLand.setVisibility(View.GONE);
        } else {
            speedIv.setVisibility(View.VISIBLE);
            speedIvLand.setVisibility(View.VISIBLE);
        }
        // Left disabled even when visible; activationView enables them.
        speedIv.setEnabled(false);
        speedIvLand.setEnabled(false);
        // useBabyIcons is set after the setVoiceView call above, so the portrait icon is replaced
        // here. Later setVoiceView calls from onResume or onVoiceClick then choose the baby
        // drawables.
        if (CameraInfoUtils.hasMrdaFeature(toolData.getCameraInfo())) {
            useBabyIcons = true;
            iv_voice.setImageResource(R.drawable.ic_voice_open_baby);
            iv_full_screen.setImageResource(R.drawable.ic_full_screen_baby);
        }
        return root;
    }

    /**
     * One handler for all bound clicks; ll_tool_l has no case, so its clicks fall through to
     * default.
     */
    @OnClick({R.id.iv_snap_l, R.id.iv_record_l, R.id.iv_voice_l, R.id.iv_full_screen, R.id.ll_tool_l, R.id.iv_calendar, R.id.iv_voice, R.id.iv_speed, R.id.iv_speed_l})
    public void OnClickView(View view) {
        switch (view.getId()) {
            case R.id.iv_snap_l:
                if (toolData != null)
                    toolData.pauseCurrentVideo(playType);
                break;
            case R.id.iv_record_l:
                // The tag holds the Boolean from showRecordView. This handler does not flip it, so
                // the record state only changes through showRecordView.
                boolean isRecord = (Boolean) iv_record_l.getTag();
                if (isRecord) {
                    toolData.stopRecordVideo(playType);
                    host.onAutoChanged(false);
                    getContext();
                    host.onTrackChanged(playType, true, false);
                    break;
                } else {
                    host.onAutoChanged(true);
                    host.onTrackChanged(playType, true, true);
                    getContext();
                    toolData.notifyPositionChanged(playType);
                    break;
                }
            // Both voice buttons share one toggle, because setVoiceView keeps their tags equal.
            case R.id.iv_voice:
            case R.id.iv_voice_l:
                onVoiceClick();
                break;
            case R.id.iv_full_screen:
                if (toolData != null)
                    host.onVideoStopped();
                break;
            case R.id.iv_calendar:
                toolData.showDatePickerDialog(playType);
                break;
            case R.id.iv_speed:
            case R.id.iv_speed_l:
                // The clicked view is passed on so the host can tell the portrait speed button
                // from the landscape one.
                host.onItemViewClicked(playType, view);
                break;
            default:
                break;
        }
    }

    @Override
    public void hideToolView() {
        // Hides both bars and reports false for switch and enable, matching what dealToolsView
        // sends when it hides a bar.
        ll_tool_l.setVisibility(View.GONE);
        ll_tool.setVisibility(View.GONE);
        host.onSwitchChanged(false);
        host.onEnableChanged(false);
    }

    @Override
    public void activationView() {
        // Turns on the controls disabled in onCreateView; the record button starts in the
        // not-recording state.
        showRecordView(true, false);
        iv_snap_l.setEnabled(true);
        iv_full_screen.setEnabled(true);
        iv_calendar.setEnabled(true);
        speedIv.setEnabled(true);
        speedIvLand.setEnabled(true);
    }

    @Override
    public void setVoiceTalkView(boolean isOpen, boolean isClickable) {

    }

    @Override
    public void showRecordView(boolean b, boolean isRecord) {
        iv_record_l.setEnabled(b);
        iv_record_l.setTag(isRecord);
        if (b) {
            if (isRecord) iv_record_l.setImageResource(R.drawable.ic_rec_video_l_p);
            else iv_record_l.setImageResource(R.drawable.ic_rec_video_l_n);
        } else iv_record_l.setImageResource(R.drawable.ic_rec_video_l_d);
    }

    @Override
    public int getCurVideoId() {
        // Always returns 0.
        return 0;
    }

    @Override
    public void showSpeedView(boolean isVisible) {
        // Skipped once the fragment is detached.
        if (!isDetached()) {
            speedIv.setVisibility(isVisible ? View.VISIBLE : View.GONE);
            speedIvLand.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void updateSpeedView(double speed) {
        if (isDetached()) {
            return;
        }
        // Exact matches only: 1, 2 and 4 each get their own icon. Any other value, for example
        // 0.5, leaves the current icon unchanged.
        if (speed == 1) {
            speedIv.setImageResource(R.drawable.ic_video_fast_forward);
            speedIvLand.setImageResource(R.drawable.ic_video_fast_forward);
        } else if (speed == 2) {
            speedIv.setImageResource(R.drawable.ic_video_fast_forward_2x);
            speedIvLand.setImageResource(R.drawable.ic_video_fast_forward_2x);
        } else if (speed == 4) {
            speedIv.setImageResource(R.drawable.ic_video_fast_forward_4x);
            speedIvLand.setImageResource(R.drawable.ic_video_fast_forward_4x);
        }
    }

    @Override
    public void changeVideoType(VideoTypeInfo videoTypeInfo) {

    }

    @Override
    public void onVoiceClick() {
        // Reads only the portrait button's tag, even for a landscape click; this works because
        // setVoiceView writes the same value to both. Example: a tag of true sends false to
        // setVoiceView, host and toolData.
        boolean isOpen = (Boolean) iv_voice.getTag();
        setVoiceView(true, !isOpen);
        host.onQualitySwitched(playType, !isOpen);
        toolData.setSoundEnabled(!isOpen);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A button still disabled before activationView stays disabled; an enabled one is reset to
        // not recording.
        if (iv_record_l.isEnabled()) {
            showRecordView(true, false);
        }
        // Sound state is read again from toolData so the icon matches after returning to the
        // fragment.
        setVoiceView(true, toolData != null && toolData.isSoundOn());
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Shows the bar for the new orientation and hides the other one.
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
        if (ll_tool_l.getVisibility() != View.VISIBLE && ll_tool.getVisibility() != View.VISIBLE) {
            return;
        }
        // The host is told to start capture once a bar is visible after rotation.
        host.onStartCapture();
    }

    @Override
    public void dealToolsView() {
        // Needs a SingleVideoPlayActivity host for the cast; it reads that activity's orientation
        // field, not newConfig.
        if (((SingleVideoPlayActivity) getActivity()).orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Landscape toggles ll_tool_l and reports the new state as both enable and switch, and
            // the portrait bar is always hidden.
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
            // Portrait always reports switch false, hides the landscape bar, toggles ll_tool and
            // reports only enable.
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
        // Returns early when the toggle just hid the bar, so onStartCapture runs only when a bar
        // has been shown.
        if (ll_tool_l.getVisibility() != View.VISIBLE && ll_tool.getVisibility() != View.VISIBLE) {
            return;
        }
        host.onStartCapture();
    }

    public void setVoiceView(boolean isClickable, boolean isOpen) {
        // A false isOpen picks the *_open drawables and true picks the *_close ones. The landscape
        // button always uses the btn_ drawables; the portrait one depends on useBabyIcons.
        if (!isOpen) {
            iv_voice_l.setImageResource(R.drawable.btn_voice_baby_open);
            if (useBabyIcons) {
                iv_voice.setImageResource(R.drawable.ic_voice_open_baby);
            } else {
                iv_voice.setImageResource(R.drawable.ic_voice_open_n);
            }
        } else {
            iv_voice_l.setImageResource(R.drawable.btn_baby_voice_close);
            if (useBabyIcons) {
                iv_voice.setImageResource(R.drawable.ic_voice_close_baby);
            } else {
                iv_voice.setImageResource(R.drawable.ic_voice_close_n);
            }
        }
        // Both tags get the same value; onVoiceClick relies on this.
        iv_voice.setTag(isOpen);
        iv_voice_l.setTag(isOpen);
    }
}
