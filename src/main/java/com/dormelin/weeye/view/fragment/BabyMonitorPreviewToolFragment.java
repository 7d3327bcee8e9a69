/*
 * Drives the preview toolbar of the single video play screen. onCreateView inflates the layout,
 * loads the video types for the camera, restores the saved stream id, and hides or disables
 * buttons based on camera info fields such as getVtk, getVst and permission. Button state lives in
 * view tags: a Boolean on the record, talk and voice buttons, and a VideoTypeInfo on the mode
 * labels. The click handlers and getCurVideoId read those tags back, so the setters must run
 * before any listener fires. User actions go to host and toolData, activationView later enables
 * the disabled buttons, and the portrait bar ll_tool and the landscape bar ll_tool_l are shown or
 * hidden by orientation.
 */
package com.dormelin.weeye.view.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velrizo.smarteye.R;
import com.fenrofen.base.entity.entity.VideoTypeInfo;
import com.dormelin.weeye.view.activity.device.SingleVideoPlayActivity;
import com.dormelin.weeye.view.pop.VideoTypeChangeListener;
import com.dormelin.weeye.view.pop.VideoTypePopup;

import java.util.ArrayList;

import app.device.CameraInfoUtils;
import app.util.CommonUtils2;
import app.util.DisplayUtils;

public class BabyMonitorPreviewToolFragment extends BasePlayToolFragment implements VideoTypeChangeListener {

    @BindView(R.id.tv_mode)
    TextView tv_mode;
    @BindView(R.id.iv_snap_l)
    ImageView iv_snap_l;
    @BindView(R.id.iv_record_l)
    ImageView iv_record_l;
    @BindView(R.id.iv_cloud_l)
    ImageView iv_cloud_l;
    @BindView(R.id.iv_voice_l)
    ImageView iv_voice_l;
    @BindView(R.id.iv_pronunciation_l)
    ImageView iv_pronunciation_l;
    @BindView(R.id.iv_full_screen)
    ImageView iv_full_screen;

    @BindView(R.id.tv_mode_l)
    TextView tv_mode_l;
    @BindView(R.id.ll_tool_l)
    View ll_tool_l;
    @BindView(R.id.ll_tool)
    View ll_tool;

    @BindView(R.id.iv_voice)
    ImageView iv_voice;
    /**
     * Video types for the current camera; findVideoTypeByStreamId falls back to its first entry,
     * so it must hold at least one item whenever that lookup runs.
     */
    public ArrayList<VideoTypeInfo> videoTypeList;
    /**
     * Stream id kept as a string; it starts at "1", is replaced by the saved id in onCreateView,
     * and becomes "HD" when getVst is 1.
     */
    public String streamId = "1";
    /**
     * Created on the first mode label click and reused afterwards, so setVideoTypes only ever
     * receives the streamId and list as they were at that first click.
     */
    public VideoTypePopup videoTypePopup;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_tools_preview_baby, null);
        ButterKnife.bind(this, rootView);
        // Needs an arguments bundle; its "mode" value becomes curVideoId, which the snapshot and
        // record handlers pass on to toolData and host.
        curVideoId = getArguments().getInt("mode");
        videoTypeList = new ArrayList<>();
        if (getActivity() != null && toolData != null) {
            videoTypeList = CommonUtils2.getVideoTypes(getActivity(), toolData.getCameraInfo());
        }
        if (getActivity() != null) {
            // The saved stream id is read from this private preference file through CommonUtils2
            // and turned into a string by concatenating with "".
            SharedPreferences sp = getActivity().getSharedPreferences("videoType_Preference", Context.MODE_PRIVATE);
            if (sp != null) {
                streamId = "" + CommonUtils2.getCurrentStreamId(sp, toolData.getCameraInfo());
            }
        }
        // Resolves the stream id to a listed VideoTypeInfo, or to the first entry when none
        // matches, and adopts that entry's id; both mode labels show its name and keep it as their
        // tag.
        VideoTypeInfo videoTypeInfo = findVideoTypeByStreamId(this.streamId);
        if (videoTypeInfo != null) {
            streamId = videoTypeInfo.getStreamId();
            tv_mode.setText(videoTypeInfo.getVideoTypeName());
            tv_mode.setTag(videoTypeInfo);
            tv_mode_l.setText(videoTypeInfo.getVideoTypeName());
            tv_mode_l.setTag(videoTypeInfo);
        }
        VideoTypeInfo videoTypeInfo1 = findVideoTypeByStreamId(this.streamId);
        if (videoTypeInfo1 != null) {
            tv_mode_l.setText(videoTypeInfo1.getVideoTypeName());
            tv_mode_l.setTag(videoTypeInfo1);
            tv_mode.setText(videoTypeInfo1.getVideoTypeName());
            tv_mode.setTag(videoTypeInfo1);
        }
        // These calls put Boolean tags on the record and talk buttons, and the talk listeners
        // below and OnClickView cast those tags, so they must be set before any of them can fire.
        showRecordView(false, false);
        setVoiceTalkView(false,false);

        // With getVtk 4 a click toggles talking on and off; for every other value talking lasts
        // from a long press until the finger is lifted or the touch is cancelled.
        if (toolData.getCameraInfo().getVtk() == 4) {
            // Talk toggles on click
            iv_pronunciation_l.setOnClickListener(v -> onPronunciationClick());
        } else {
            // Push-to-talk: long press starts, releasing stops
            iv_pronunciation_l.setOnLongClickListener(v -> {
                if (host == null) {
                    return false;
                }
                // A long press is ignored while the tag already shows talking, so host is not told
                // twice.
                if ((Boolean) iv_pronunciation_l.getTag()) {
                    return false;
                }
                iv_pronunciation_l.setImageResource(R.drawable.ic_pronunciation_y);
                setVoiceTalkView(true,true);
                host.onSoundToggled(true);
                return true;
            });

            // Only ACTION_UP and ACTION_CANCEL are acted on, and returning false every time leaves
            // the events to the view itself, so the long-press detection above keeps working.
            iv_pronunciation_l.setOnTouchListener((v, event) -> {
                if (event.getAction() != MotionEvent.ACTION_UP && event.getAction() != MotionEvent.ACTION_CANCEL) {
                    return false;
                }
                if (host == null) {
                    return false;
                }

                if ((Boolean) iv_pronunciation_l.getTag()) {
                    iv_pronunciation_l.setImageResource(R.drawable.ic_pronunciation_l_n);
                    setVoiceTalkView(true,false);
                    host.onSoundToggled(false);
                }
                return false;
            });
        }
        // The action buttons start disabled; activationView is what enables them.
        iv_snap_l.setEnabled(false);
        iv_cloud_l.setEnabled(false);
        iv_record_l.setEnabled(false);
        iv_pronunciation_l.setEnabled(false);
        // With getVst 1 the stream is fixed to "HD" and both mode labels are hidden, so no other
        // type can be picked.
        if (toolData.getCameraInfo() != null && toolData.getCameraInfo().getVst() == 1) {
            streamId = "HD";
            tv_mode.setVisibility(View.GONE);
            tv_mode_l.setVisibility(View.GONE);
        }
        boolean hasPtzControl = CameraInfoUtils.hasPtzControl(toolData.getCameraInfo());
        if (!hasPtzControl) {
            iv_cloud_l.setVisibility(View.GONE);
        } else {
            iv_cloud_l.setVisibility(View.VISIBLE);
        }
        setVoiceView(true, toolData != null && toolData.isSoundOn());

        // The speaker buttons hide for getVtk 0 or 1, or when permission is 3 and the speaker flag
        // is not 1; the talk button below hides for getVtk 0 or 2. Apart from the permission rule,
        // 0 hides both, 1 keeps only talk and 2 keeps only the speaker.
        if (toolData.getCameraInfo().getVtk() == 0 || toolData.getCameraInfo().getVtk() == 1 || (toolData.getCameraInfo().getPermission() == 3 && toolData.getCameraInfo().getSpeakerEnable() != 1)) {
            iv_voice.setVisibility(View.GONE);
            iv_voice_l.setVisibility(View.GONE);
        }
            if(toolData.getCameraInfo().getVtk() == 0 || toolData.getCameraInfo().getVtk() == 2){
            iv_pronunciation_l.setVisibility(View.GONE);
        }
        return rootView;
    }

    @Override
    public void changeVideoType(VideoTypeInfo videoTypeInfo) {
        if (toolData == null) return;
        // Host is sent 0 and then the new stream id parsed as an int, so ids arriving here must be
        // numeric. The streamId field stays unchanged; the new selection is held in the label tags
        // that getCurVideoId reads.
        host.onStreamChanged(0);
        host.onProgressSet(Integer.parseInt(videoTypeInfo.getStreamId()));
        tv_mode.setText(videoTypeInfo.getVideoTypeName());
        tv_mode_l.setText(videoTypeInfo.getVideoTypeName());
        tv_mode.setTag(videoTypeInfo);
        tv_mode_l.setTag(videoTypeInfo);
    }

    // Falls back to the first entry when no stream id matches
    public VideoTypeInfo findVideoTypeByStreamId(String streamId) {
        // Linear scan with equals, so on duplicates the first match wins; a null streamId never
        // matches and gets the fallback, and an empty list makes get(0) throw
        // IndexOutOfBoundsException.
        for (VideoTypeInfo info : videoTypeList) {
            if (info.getStreamId().equals(streamId)) {
                return info;
            }
        }
        return videoTypeList.get(0);
    }

    @OnClick
    public void OnClickView(View view) {
        switch (view.getId()) {
            case R.id.tv_mode:
            case R.id.tv_mode_l:
                // Built once and reused; the isShowing check keeps a second click from opening it
                // again while it is open.
                if (videoTypePopup == null) {
                    videoTypePopup = new VideoTypePopup(getActivity(), toolData.getCameraInfo(), this, R.layout.pop_video_type);
                    videoTypePopup.setVideoTypes(streamId, videoTypeList);
                }
                if (videoTypePopup.isShowing()) return;
                // Portrait offsets the popup by half the width of the label text measured at 14sp
                // (text 80 px wide gives 40); landscape uses a fixed 50dp.
                if (getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    Paint mPaint = new Paint();
                    mPaint.setTextSize(DisplayUtils.spToPx(getActivity(), 14.0F));
                    videoTypePopup.showAnchored((int) mPaint.measureText(tv_mode.getText().toString().trim()) / 2, view);
                } else {
                    videoTypePopup.showAnchored(DisplayUtils.dpToPxInt(50,getContext()),view);
                }
                break;

            case R.id.iv_snap_l:
                if (toolData != null) {
                    toolData.pauseCurrentVideo(curVideoId);
                }
                break;
            case R.id.iv_record_l:
                // The Boolean tag set by showRecordView picks the branch: true calls
                // stopRecordVideo and reports false to host, while false reports true to host and
                // calls notifyPositionChanged.
                if ((Boolean) iv_record_l.getTag()) {
                    toolData.stopRecordVideo(curVideoId);
                    host.onAutoChanged(false);
                    host.onTrackChanged(curVideoId, true, false);
                } else {
                    host.onAutoChanged(true);
                    host.onTrackChanged(curVideoId, true, true);
                    toolData.notifyPositionChanged(curVideoId);
                }
                break;
            case R.id.iv_voice_l:
            case R.id.iv_voice:
                onVoiceClick();
                break;
            case R.id.iv_full_screen:
                if (host != null) {
                    host.onVideoStopped();
                }
                break;
            case R.id.iv_cloud_l:
                ((SingleVideoPlayActivity) getActivity()).onControlPanelClick();
                break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Exactly one bar is left visible for the new orientation, so the check below always
        // passes and onStartCapture runs on every configuration change.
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
        if (ll_tool_l.getVisibility() == View.VISIBLE ||
                ll_tool.getVisibility() == View.VISIBLE) {
            host.onStartCapture();
        }

    }


    @Override
    public void onVoiceClick() {
        // Flips the speaker state held in the iv_voice tag, which setVoiceView keeps equal on both
        // speaker buttons, and passes the new value to host and toolData.
        boolean tag = (boolean) iv_voice.getTag();
        setVoiceView(true, !tag);
        host.onQualitySwitched(0, !tag);
        toolData.setSoundEnabled(!tag);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returns an enabled record button to its idle image and resyncs the speaker icons with
        // toolData.
        if (iv_record_l.isEnabled()) {
            showRecordView(true, false);
        }
        setVoiceView(true, toolData != null && toolData.isSoundOn());
    }

    private void onPronunciationClick() {
        // The tag holds the current talk state and is flipped together with the image; host is
        // notified only when present, but the tag changes either way.
        if ((Boolean) iv_pronunciation_l.getTag()) {
            iv_pronunciation_l.setImageResource(R.drawable.ic_pronunciation_l_n);
            iv_pronunciation_l.setTag(false);
            if (host != null) {
                host.onSoundToggled(false);
            }
        } else {
            iv_pronunciation_l.setImageResource(R.drawable.ic_pronunciation_y);
            iv_pronunciation_l.setTag(true);
            if (host != null) {
                host.onSoundToggled(true);
            }
        }
    }

    @Override
    public int getCurVideoId() {
        // Reads the selection from the tv_mode tag rather than from streamId; it is 0 when no type
        // was ever set, and a non-numeric id makes parseInt throw.
        VideoTypeInfo videoTypeInfo = (VideoTypeInfo) tv_mode.getTag();
        if (videoTypeInfo == null) return 0;
        return Integer.parseInt(videoTypeInfo.getStreamId());
    }

    @Override
    public void activationView() {
        // iv_snap_l is enabled only here, so this method takes effect once per created view and
        // every later call returns early.
        if (iv_snap_l.isEnabled()) return;
        tv_mode.setEnabled(true);
        tv_mode_l.setEnabled(true);
        showRecordView(true, false);
        iv_snap_l.setEnabled(true);
        setVoiceTalkView(true,false);
        iv_cloud_l.setEnabled(true);
        iv_full_screen.setEnabled(true);
        iv_record_l.setEnabled(true);
        iv_pronunciation_l.setEnabled(true);
    }

    @Override
    public void dealToolsView() {
        // Landscape toggles ll_tool_l, reports its new state through onSwitchChanged and forces
        // ll_tool hidden; portrait toggles ll_tool and always reports false.
        if (((SingleVideoPlayActivity) getActivity()).orientation == 2) { //横屏
            if (ll_tool_l.getVisibility() == View.VISIBLE) {
                ll_tool_l.setVisibility(View.GONE);
                host.onSwitchChanged(false);
            } else {
                ll_tool_l.setVisibility(View.VISIBLE);
                host.onSwitchChanged(true);
            }
            if (ll_tool.getVisibility() == View.VISIBLE) {
                ll_tool.setVisibility(View.GONE);
            }
        } else {//竖屏
            host.onSwitchChanged(false);
            if (ll_tool_l.getVisibility() == View.VISIBLE) {
                ll_tool_l.setVisibility(View.GONE);
            }
            if (ll_tool.getVisibility() == View.VISIBLE) {
                ll_tool.setVisibility(View.GONE);
            } else {
                ll_tool.setVisibility(View.VISIBLE);
            }
        }
        // onStartCapture runs only when a bar ends up visible, so hiding the last bar does not
        // trigger it.
        if (ll_tool_l.getVisibility() == View.VISIBLE ||
                ll_tool.getVisibility() == View.VISIBLE) {
            host.onStartCapture();
        }
    }

    /**
     * Both speaker buttons get the same Boolean tag, which onVoiceClick reads back; open true
     * selects the close drawables and false the open drawables.
     */
    public void setVoiceView(boolean isVoiceEnable, boolean open) {
        iv_voice_l.setEnabled(true);
        iv_voice_l.setTag(open);
        iv_voice.setEnabled(true);
        iv_voice.setTag(open);
        if (open) {
            iv_voice_l.setImageResource(R.drawable.btn_voice_close_l);
            iv_voice.setImageResource(R.drawable.ic_voice_close_n);
        } else {
            iv_voice_l.setImageResource(R.drawable.btn_voice_open);
            iv_voice.setImageResource(R.drawable.ic_voice_open_n);
        }

    }

    @Override
    public void showRecordView(boolean avalable, boolean video) {
        // The tag stores the recording flag that OnClickView reads, and the image covers three
        // cases: disabled, available while recording, and available while idle.
        iv_record_l.setEnabled(avalable);
        iv_record_l.setTag(video);
        if (!avalable) {
            iv_record_l.setImageResource(R.drawable.ic_rec_video_l_d);
        } else {
            if (video) {
                iv_record_l.setImageResource(R.drawable.ic_rec_video_baby_l_p);
            } else {
                iv_record_l.setImageResource(R.drawable.ic_rec_video_l_n);
            }
        }

    }

    @Override
    public void setVoiceTalkView(boolean avalable, boolean talk) {
        // Disabling also clears the talk tag to false, so a later long press is not blocked and a
        // release does nothing until talk starts again.
        if(!avalable){
            iv_pronunciation_l.setEnabled(false);
            iv_pronunciation_l.setImageResource(R.drawable.ic_pronunciation_l_d);
            iv_pronunciation_l.setTag(false);
        }else{
            iv_pronunciation_l.setEnabled(true);
            if(talk){
                iv_pronunciation_l.setImageResource(R.drawable.ic_pronunciation_y);
                iv_pronunciation_l.setTag(true);
            }else{
                iv_pronunciation_l.setImageResource(R.drawable.ic_pronunciation_l_n);
                iv_pronunciation_l.setTag(false);
            }
        }

    }

    @Override
    public void hideToolView() {
        // Hides both bars, tells host they are off and disabled, and closes the type popup so it
        // does not stay open after the bars are gone.
        ll_tool_l.setVisibility(View.GONE);
        ll_tool.setVisibility(View.GONE);
        host.onSwitchChanged(false);
        host.onEnableChanged(false);
        if (videoTypePopup != null && videoTypePopup.isShowing()) {
            videoTypePopup.dismiss();
        }
    }

}
