/*
 * Drives the toolbar for a camera's live preview: mode (stream) selection, snapshot, recording,
 * sound and two-way talk buttons, and the portrait and landscape tool bars. Views are bound in
 * onCreateView, the device controller comes from the hosting HuntingPlayActivity, then initData
 * loads the stream list and saved stream id and initView sets every button's first state before
 * activationView enables them. The boolean state of recording, sound and talk is kept in the tags
 * of iv_record_l, iv_voice and iv_pronunciation_l, and each toggle reads the tag before writing it
 * back through showRecordView, setVoiceView or setVoiceTalkView. A camera whose getPet() is above
 * zero also drives the parallel "_new" widgets and the ll_tool_l_new bar, and isShowMode and
 * isToolPetClick gate how tap-driven show and hide calls from the activity act on the bars.
 */
package com.dormelin.weeye.view.fragment;

import static android.content.res.Configuration.ORIENTATION_LANDSCAPE;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Keep;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velrizo.smarteye.R;
import com.fenrofen.base.entity.entity.VideoTypeInfo;
import com.fenrofen.device.hunting.view.HuntSoundSetActivity;
import com.fenrofen.sdk.bean.BaseDeviceInfo;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.dormelin.ppsplayer.PPSGLSurfaceView;
import com.dormelin.ppsplayer.PrtpCameraPlayer;
import com.dormelin.weeye.view.activity.device.HuntingPlayActivity;
import com.dormelin.weeye.view.pop.VideoTypeChangeListener;
import com.dormelin.weeye.view.pop.VideoTypePopup;
import com.tencent.mm.opensdk.channel.OooO00o_2;

import app.callbacks.ResultFlagHandler;
import app.util.CommonUtils2;
import app.util.DisplayUtils;
import app.util.AppUtils;
import app.callback11.CameraController;
import app.callback11.ResultDispatcher;
import app.callback11.DeviceManager;
import com.dormelin.weeye.view.activity.setting.SoundSettingActivity;
import app.device.CameraInfoUtils;
import app.device.Logger2;
import app.settings.FlagProvider;
import app.zaldavo.NoOpListener;
import app.zaldavo.HuntingRecorder;
import app.zaldavo.PrtpConnectListener;

import java.util.ArrayList;

@Keep
public class HuntPreviewToolFragment extends BaseHuntPlayToolFragment implements VideoTypeChangeListener {
    @BindView(R.id.iv_record_l)
    ImageView iv_record_l;
    @BindView(R.id.iv_record_l_new)
    ImageView iv_record_l_new;
    @BindView(R.id.iv_cloud_l)
    ImageView iv_cloud_l;
    @BindView(R.id.iv_voice)
    ImageView iv_voice;
    @BindView(R.id.iv_voice_l)
    ImageView iv_voice_l;
    @BindView(R.id.iv_voice_l_new)
    ImageView iv_voice_l_new;
    @BindView(R.id.iv_full_screen)
    ImageView iv_full_screen;
    @BindView(R.id.iv_snap_l)
    ImageView iv_snap_l;
    @BindView(R.id.iv_pronunciation_l)
    ImageView iv_pronunciation_l;
    @BindView(R.id.iv_pronunciation_l_new)
    ImageView iv_pronunciation_l_new;
    @BindView(R.id.iv_feed_call_new)
    ImageView iv_feed_call_new;
    @BindView(R.id.tv_mode)
    TextView tv_mode;
    @BindView(R.id.tv_mode_l)
    TextView tv_mode_l;
    @BindView(R.id.ll_tool)
    View ll_tool;
    @BindView(R.id.ll_tool_l)
    View ll_tool_l;
    @BindView(R.id.ll_tool_l_new)
    View ll_tool_l_new;
    @BindView(R.id.v_1)
    View v_1;
    @BindView(R.id.v_2)
    View v_2;
    @BindView(R.id.iv_feed)
    ImageView iv_feed;
    @BindView(R.id.rl_feed)
    RelativeLayout rl_feed;
    @BindView(R.id.rl_control)
    RelativeLayout rl_control;
    @BindView(R.id.iv_ptz_left)
    ImageView iv_ptz_left;
    @BindView(R.id.iv_ptz_right)
    ImageView iv_ptz_right;
    @BindView(R.id.iv_food)
    ImageView iv_food;
    /**
     * Stream label owned by the activity, not this layout; it is fetched in onCreateView and kept
     * in step with tv_mode and tv_mode_l, and its tag is what getCurVideoId reads.
     */
    TextView modeView;

    /**
     * Choices for the stream popup, filled from the camera info in initVideoList; it is left empty
     * when no activity or presenter is attached.
     */
    private ArrayList<VideoTypeInfo> mVideoTypeLists;
    /**
     * Created lazily by the first of the three popup handlers to run, then shared, so the layout
     * and the type list passed at that first creation are kept for later calls.
     */
    private VideoTypePopup mVideoTypePop;
    /**
     * Set to 2 in initData whenever an activity is attached, and that value picks the "_2_new"
     * voice icons in setVoiceView.
     */
    private int uiType;
    public final String RECORD_AUDIO = Manifest.permission.RECORD_AUDIO;

    /**
     * Stream id used when no saved preference is read; initPlayVideoType replaces it with the id
     * of the matched list entry.
     */
    private String mVideoType = "1";

    /**
     * Set by a click on the pet landscape bar and consumed once by dealToolsView, so the tap that
     * reaches that bar does not also toggle it.
     */
    boolean isToolPetClick;
    /**
     * True while the stream popup was opened from a mode label; hideToolView does nothing while it
     * is set, and changeVideoType or a dealToolsView that leaves a bar visible clears it.
     */
    private boolean isShowMode = false;

    /**
     * The mode goes into the arguments under the key "mode", which initView reads back into
     * playMode, so the fragment must be made here or given that key.
     */
    public static HuntPreviewToolFragment newInstance(int mode) {
        Bundle bundle = OooO00o_2.OooO0oO(mode, "mode");
        HuntPreviewToolFragment previewToolFragment = new HuntPreviewToolFragment();
        previewToolFragment.setArguments(bundle);
        return previewToolFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views must be bound before initData and initView run, since both write straight to the
        // bound fields.
        View view = inflater.inflate(R.layout.fragment_tools_preview_hunt, null);
        ButterKnife.bind(this, view);
        // When no presenter has been set, the hosting activity serves as both view contract and
        // source of the device controller; later code casts getViewContract() to
        // HuntingPlayActivity, so the host must be that class.
        if (getPlayPresenter() == null && getActivity() instanceof NoOpListener) {
            setViewContract((NoOpListener) getActivity());
            setPlayPresenter(((HuntingPlayActivity) getViewContract()).deviceController);
        }
        modeView = ((HuntingPlayActivity) getActivity()).modeView;
        // The activity's label opens the popup as a drop-down with its own layout, while the
        // fragment's labels go through OnClickView and the one-argument handler.
        modeView.setOnClickListener(v -> onShowVideoTypePopClick(v, R.layout.pop_video_type_down_1));
        // initData must run first: initView relies on the stream list and mVideoType that it
        // loads.
        initData();
        initView();
        return view;
    }

    private void initData() {
        if (getActivity() != null) {
            uiType = 2;
        }

        // Both initData and initView dereference getPlayPresenter().cameraInfo without a null
        // check, so a presenter with camera info must be in place by now.
        initVideoList();

        getDefaultStreamId();
        // Only one of the two landscape voice buttons is used per camera: the pet variant when
        // getPet() is above zero, the plain one otherwise, and its icon and tag start as sound
        // off.
        if (getPlayPresenter().cameraInfo.getPet() > 0) {
            iv_voice_l_new.setImageResource(R.drawable.ic_voice_l_n_new);
        } else {
            iv_voice_l.setImageResource(R.drawable.ic_hunt_voice_close_l); // close
        }
        iv_voice.setImageResource(uiType == 2 ? R.drawable.ic_voice_close_n : R.drawable.ic_voice_close_n);
        if (getPlayPresenter().cameraInfo.getPet() > 0) {
            iv_voice_l_new.setTag(false);
        } else {
            iv_voice_l.setTag(false);
        }
        // The tags start as false so the later (boolean) casts in onVoiceClick and setVoiceView
        // callers never unbox null.
        iv_voice.setTag(false);
    }

    private void initVideoList() {
        mVideoTypeLists = new ArrayList<>();
        if (getActivity() == null || getPlayPresenter() == null) {
            return;
        }
        mVideoTypeLists = CommonUtils2.getVideoTypes(getActivity(), getPlayPresenter().cameraInfo);
    }

    private void getDefaultStreamId() {
        if (getActivity() != null) {
            SharedPreferences sp = getActivity().getSharedPreferences("videoType_Preference", Context.MODE_PRIVATE);

            if (sp != null) {
                // The saved id is turned into a string so it can be matched against
                // VideoTypeInfo.getStreamId(); with no activity the default "1" stays.
                mVideoType = "" + CommonUtils2.getCurrentStreamId(sp, getPlayPresenter().cameraInfo);
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initView() {
        playMode = getArguments().getInt("mode");
        // Both calls look up the same entry and fill all three labels; only initPlayVideoType also
        // writes the matched id back to mVideoType.
        initVideoType(mVideoType);
        initPlayVideoType(mVideoType);
        // Passing false for both sets the record tags to false and shows disabled icons, which
        // gives isRecording and onRecordVideoClick a tag to read before the stream starts.
        showRecordView(false, false);
        initVoiceTalkView(false, false);
        // These buttons stay disabled until activationView runs; its early return checks
        // iv_snap_l, so that button marks whether activation already happened.
        iv_snap_l.setEnabled(false);
        iv_cloud_l.setEnabled(false);
        iv_record_l.setEnabled(false);
        iv_pronunciation_l.setEnabled(false);
        if (getPlayPresenter().cameraInfo.getPet() > 0) {
            iv_pronunciation_l_new.setEnabled(false);
            // Pet feed-call and feed buttons appear only when control is allowed and the matching
            // getPms() or getPtf() value is above zero, otherwise they are removed from layout.
            if (getPlayPresenter().cameraInfo.isAllowControl() && getPlayPresenter().cameraInfo.getPms() > 0) {
                iv_feed_call_new.setVisibility(View.VISIBLE);
            } else {
                iv_feed_call_new.setVisibility(View.GONE);
            }
            if (getPlayPresenter().cameraInfo.isAllowControl() && getPlayPresenter().cameraInfo.getPtf() > 0) {
                iv_feed.setVisibility(View.VISIBLE);
            } else {
                iv_feed.setVisibility(View.GONE);
            }
        }

        if (!CameraInfoUtils.hasPtzControl(getPlayPresenter().cameraInfo)) {
            iv_cloud_l.setVisibility(View.GONE);
        } else {
            iv_cloud_l.setVisibility(View.VISIBLE);
        }

        if (getPlayPresenter().cameraInfo != null) {
            // A getVst() of 1 hides every stream selector and fixes mVideoType to "HD"; the labels
            // keep the text set from the list above.
            if (getPlayPresenter().cameraInfo.getVst() == 1) {
                mVideoType = "HD";
                tv_mode.setVisibility(View.GONE);
                tv_mode_l.setVisibility(View.GONE);
                modeView.setVisibility(View.GONE);
            }
        }
        // getVtk() picks which audio buttons stay: 0 or 1 hides the sound buttons, 0 or 2 hides
        // the talk buttons, so 0 hides both and other values such as 4 keep both.
        if (getPlayPresenter().cameraInfo.getVtk() == 0 || getPlayPresenter().cameraInfo.getVtk() == 1) {
            iv_voice.setVisibility(View.GONE);
            iv_voice_l.setVisibility(View.GONE);
            iv_voice_l_new.setVisibility(View.GONE);
        }
        if (getPlayPresenter().cameraInfo.getVtk() == 0 || getPlayPresenter().cameraInfo.getVtk() == 2) {
            iv_pronunciation_l.setVisibility(View.GONE);
            if (getPlayPresenter().cameraInfo.getPet() > 0) {
                iv_pronunciation_l_new.setVisibility(View.GONE);
            }
        }

        // a click on the pet tool bar must not toggle the tools in dealToolsView
        ll_tool_l_new.setOnClickListener(v -> isToolPetClick = true);
        rl_feed.setOnTouchListener(new FragmentTouchListener(0, this));
    }

    /**
     * Matches by exact stream id and falls back to the first entry, so an unknown id shows the
     * first type; on an empty list get(0) throws IndexOutOfBoundsException rather than returning
     * null.
     */
    private VideoTypeInfo getVideoTypeByStreamId(String streamId) {
        for (VideoTypeInfo bean : mVideoTypeLists) {
            if (bean.getStreamId().equals(streamId)) {
                return bean;
            }
        }
        return mVideoTypeLists.get(0);
    }

    /**
     * Only updates the labels and their tags; mVideoType is left as passed.
     */
    private void initVideoType(String streamId) {
        VideoTypeInfo info = getVideoTypeByStreamId(streamId);
        if (info == null) {
            return;
        }
        tv_mode.setText(info.getVideoTypeName());
        tv_mode.setTag(info);
        tv_mode_l.setText(info.getVideoTypeName());
        tv_mode_l.setTag(info);
        modeView.setText(info.getVideoTypeName());
        modeView.setTag(info);
    }

    private void initPlayVideoType(String streamId) {
        VideoTypeInfo info = getVideoTypeByStreamId(streamId);
        if (info == null) {
            return;
        }
        mVideoType = info.getStreamId();
        tv_mode_l.setText(info.getVideoTypeName());
        tv_mode_l.setTag(info);
        tv_mode.setText(info.getVideoTypeName());
        tv_mode.setTag(info);
        modeView.setText(info.getVideoTypeName());
        modeView.setTag(info);
    }

    /**
     * A getVtk() of 4 makes talk a tap toggle through onVoiceTalkClick, while any other value
     * wires long-press and touch listeners instead.
     */
    private void initVoiceTalkView(boolean isEnable, boolean isPressed) {
        setVoiceTalkView(isEnable, isPressed);
        if (getPlayPresenter().cameraInfo.getVtk() == 4) {
            iv_pronunciation_l.setOnClickListener(v -> onVoiceTalkClick());
            if (getPlayPresenter().cameraInfo.getPet() > 0) {
                iv_pronunciation_l_new.setOnClickListener(v -> onVoiceTalkClick());
            }
        } else {
            if (getPlayPresenter().cameraInfo.getPet() > 0) {
                iv_pronunciation_l_new.setOnLongClickListener(v -> onVoiceTalkLongClick());
                iv_pronunciation_l_new.setOnTouchListener((v, event) -> onVoiceTouchClick(v, event));
            }
            iv_pronunciation_l.setOnLongClickListener(v -> onVoiceTalkLongClick());
            iv_pronunciation_l.setOnTouchListener((v, event) -> onVoiceTouchClick(v, event));
        }
    }

    public boolean onVoiceTalkLongClick() {
        return false;
    }

    /**
     * On release or cancel the talk button returns to enabled and unselected; returning false
     * leaves the event to the view so long-press still fires.
     */
    boolean onVoiceTouchClick(View view, MotionEvent motionEvent) {
        int i = motionEvent.getAction();
        if (i == MotionEvent.ACTION_UP || i == MotionEvent.ACTION_CANCEL) {
            setVoiceTalkView(true, false);
        }
        return false;
    }

    /**
     * Runs only when setVoiceDialog finds the device able to talk; the current tag decides the
     * direction, e.g. tag false selects the button, checks the record permission and, with
     * getVtk() 4, starts talking.
     */
    void onVoiceTalkClick() {
        if (setVoiceDialog()) {
            boolean isLongClick = (boolean) iv_pronunciation_l.getTag();
            setVoiceTalkView(true, !isLongClick);
            if (!isLongClick) {
                // Without RECORD_AUDIO the selection is undone and the activity asks for the
                // permission, so talking does not start on this tap.
                if (!AppUtils.createGuestLoginHelper((HuntingPlayActivity) getViewContract()).hasPermission(RECORD_AUDIO)) {
                    setVoiceTalkView(true, false);
                    ((HuntingPlayActivity) getViewContract()).subscribeAfterPermission(new FlagProvider(6), RECORD_AUDIO);
                    return;
                }
                if (getPlayPresenter().cameraInfo.getVtk() == 4) {
                    getPlayPresenter().startVoiceTalk();
                }
            } else {
                if (getPlayPresenter().cameraInfo.getVtk() == 4) {
                    getPlayPresenter().stopVoiceTalk();
                }
            }
        }
    }

    @OnClick({R.id.tv_mode, R.id.tv_mode_l, R.id.iv_snap_l, R.id.iv_snap_l_new, R.id.iv_full_screen,
            R.id.iv_record_l, R.id.iv_record_l_new, R.id.iv_voice, R.id.iv_voice_l, R.id.iv_voice_l_new, R.id.iv_cloud_l,
            R.id.iv_feed})
    public void OnClickView(View view) {
        // Snapshot, record and voice ids from both the plain and "_new" button sets share one
        // handler each, so the two sets act alike.
        switch (view.getId()) {
            case R.id.iv_snap_l_new:
            case R.id.iv_snap_l:
                onSnapClick();
                break;
            case R.id.tv_mode_l:
            case R.id.tv_mode:
                onShowVideoTypePopClick(view);
                break;
            case R.id.iv_record_l:
            case R.id.iv_record_l_new:
                onRecordVideoClick();
                break;
            case R.id.iv_voice_l:
            case R.id.iv_voice:
            case R.id.iv_voice_l_new:
                onVoiceClick();
                break;
            case R.id.iv_full_screen:
                onChangeScreenClick();
                break;
            case R.id.iv_cloud_l:
                break;
            case R.id.iv_feed:
                // The feed button toggles the control panel and swaps its icon to match, e.g. a
                // visible panel is hidden and the icon set to ic_feed_l_n.
                if (rl_control.getVisibility() == View.VISIBLE) {
                    rl_control.setVisibility(View.GONE);
                    iv_feed.setImageResource(R.drawable.ic_feed_l_n);
                } else {
                    rl_control.setVisibility(View.VISIBLE);
                    iv_feed.setImageResource(R.drawable.ic_feed_l_d);
                }
                break;
        }
    }

    private void onSnapClick() {
        if (getPlayPresenter() != null) {
            getPlayPresenter().capturePhoto();
        }
    }

    /**
     * Shows the popup through showLater at the tapped label and sets isShowMode so an auto-hide
     * does not close the tool bars while choosing.
     */
    private void onShowVideoTypePopClick(View v) {
        if (mVideoTypePop == null) {
            mVideoTypePop = new VideoTypePopup(getActivity(), getPlayPresenter().cameraInfo, this, R.layout.pop_video_type);
            mVideoTypePop.setVideoTypes(mVideoType, mVideoTypeLists);
        }
        if (!mVideoTypePop.isShowing()) {
            mVideoTypePop.showLater(v);
            isShowMode = true;
        }
    }

    void onShowVideoTypePopClick(View v, int layout) {
        if (mVideoTypePop == null) {
            mVideoTypePop = new VideoTypePopup(getActivity(), getPlayPresenter().cameraInfo, this, layout);
            mVideoTypePop.setVideoTypes(mVideoType, mVideoTypeLists);
        }
        if (!mVideoTypePop.isShowing()) {
            VideoTypePopup popup = mVideoTypePop;
            // Showing is posted to the view's queue so the drop-down anchors after the view is
            // laid out; the popup is captured in a local for the deferred call.
            v.post(() -> popup.showAsDropDown(v));
            isShowMode = true;
        }
    }

    @Override
    public void changeVideoType(VideoTypeInfo info) {
        if (getPlayPresenter() == null) {
            return;
        }
        isShowMode = false;
        if ((boolean) iv_record_l.getTag()) {
            getPlayPresenter().stopRecording();
            ((HuntingPlayActivity) getViewContract()).showRecording(false);
            ((HuntingPlayActivity) getViewContract()).showRecordView(playMode, true, false);
        }
        ((HuntingPlayActivity) getViewContract()).setPlayState(0);
        ((HuntingPlayActivity) getViewContract()).restartTimer();
        // The stream id must parse as an int; a non-numeric id throws NumberFormatException before
        // any label changes.
        int streamId = Integer.parseInt(info.getStreamId());
        HuntingPlayActivity activity = (HuntingPlayActivity) getViewContract();
        // The preview is switched only when the shared player is connected; otherwise only the
        // labels below change.
        if (DeviceManager.getInstance().cameraController.cameraPlayer.isConnected()) {
            activity.showLoadingView(activity.orientation);
            HuntingRecorder presenter = activity.deviceController;
            CameraController playerHelper = presenter.playerHolder;
            PPSGLSurfaceView surfaceView = presenter.hostActivity.surfaceView;
            PrtpConnectListener callback = new PrtpConnectListener(presenter, 0);
            String tag = playerHelper.tag;
            PrtpCameraPlayer player = playerHelper.cameraPlayer;
            // With no player the error goes through the same PrtpConnectListener as a failed switch, so
            // the loading view shown above is handled by that path.
            if (player == null) {
                Logger2.logDebug(tag, "--->changeVideoResolution--CameraPlayer is null");
                callback.onName("CameraPlayer is null");
            } else {
                Logger2.logDebug(tag, "--->changeVideoResolution--start--videoId: " + streamId);
                // ResultDispatcher forwards the switch result to the same PrtpConnectListener that
                // reports the null-player case.
                player.changePreview(surfaceView, streamId, new ResultDispatcher(13, playerHelper, callback));
            }
        }
        // Labels and their tags are updated whatever the connection state, so getCurVideoId
        // reports the chosen id, e.g. "2" gives 2.
        tv_mode.setText(info.getVideoTypeName());
        tv_mode_l.setText(info.getVideoTypeName());
        tv_mode.setTag(info);
        tv_mode_l.setTag(info);
        modeView.setText(info.getVideoTypeName());
        modeView.setTag(info);
    }

    /**
     * Toggles the popup: it opens anchored to tv_mode with a 50 dp value turned into pixels for
     * the current display, or is dismissed when already showing.
     */
    private void onVideoTypeClick(View v) {
        if (getPlayPresenter() != null && getPlayPresenter().cameraInfo != null) {
            if (mVideoTypePop == null) {
                mVideoTypePop = new VideoTypePopup(getActivity(), getPlayPresenter().cameraInfo, this, R.layout.pop_video_type);
                mVideoTypePop.setVideoTypes(mVideoType, mVideoTypeLists);
            }
            if (!mVideoTypePop.isShowing()) {
                mVideoTypePop.showAnchored(DisplayUtils.dpToPxInt(50, getActivity()), tv_mode);
            } else {
                mVideoTypePop.dismiss();
            }
        }
    }

    private void onChangeScreenClick() {
        if (getViewContract() == null) {
            return;
        }
        HuntingPlayActivity playActivity = (HuntingPlayActivity) getViewContract();
        // Rotation by this button happens only while the activity allows it; otherwise the tap has
        // no effect.
        if (playActivity.orientationEnabled) {
            // 获取当前屏幕方向
            int currentOrientation = playActivity.getResources().getConfiguration().orientation;
            // Configuration.orientation uses ORIENTATION_* values: landscape goes to portrait.
            if (currentOrientation == ORIENTATION_LANDSCAPE) {
                playActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                // pendingOrientation records the requested side: 1 for portrait, 0 for landscape.
                playActivity.pendingOrientation = 1;
            } else {
                playActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                playActivity.pendingOrientation = 0;
            }
        }
    }

    // 录像
    private void onRecordVideoClick() {
        // The tag set by showRecordView is the recording flag, so the stop and start branches
        // depend on it being kept in step with the presenter.
        if ((boolean) iv_record_l.getTag()) { //结束录像
            getPlayPresenter().stopRecording();
            ((HuntingPlayActivity) getViewContract()).showRecording(false);
            ((HuntingPlayActivity) getViewContract()).showRecordView(playMode, true, false);
        } else { //开始录像
            getPlayPresenter().startRecording();
            ((HuntingPlayActivity) getViewContract()).showRecording(true);
            ((HuntingPlayActivity) getViewContract()).showRecordView(playMode, true, true);
        }
    }

    /**
     * Reads the tag without a null check; it is valid once initView has called showRecordView.
     */
    public boolean isRecording() {
        return (boolean) iv_record_l.getTag();
    }

    @Override
    public void activationView() {
        // An enabled snapshot button means activation already ran, so repeat calls return at once.
        if (iv_snap_l.isEnabled()) {
            return;
        }
        tv_mode.setEnabled(true);
        tv_mode_l.setEnabled(true);
        modeView.setEnabled(true);

        // Recording starts unselected here, and talk is enabled but not selected.
        showRecordView(true, false);
        iv_snap_l.setEnabled(true);
        setVoiceTalkView(true, false);
        iv_cloud_l.setEnabled(true);
        iv_full_screen.setEnabled(true);
        iv_voice_l.setEnabled(true);
        iv_voice_l_new.setEnabled(true);
        iv_voice.setEnabled(true);
        iv_record_l.setEnabled(true);
        iv_pronunciation_l.setEnabled(true);
        iv_pronunciation_l_new.setEnabled(true);
    }

    @Override
    public void hideToolView() {
        // While the stream popup is in use the bars stay up; otherwise all three bars are hidden,
        // the activity's back bar goes, and any open popup is closed.
        if (isShowMode) {
            return;
        }
        ll_tool_l.setVisibility(View.GONE);
        ll_tool_l_new.setVisibility(View.GONE);
        ll_tool.setVisibility(View.GONE);
        ((HuntingPlayActivity) getViewContract()).setToolBackVisible(false);
        if (mVideoTypePop != null && mVideoTypePop.isShowing()) {
            mVideoTypePop.dismiss();
        }
    }

    @Override
    public void dealToolsView() {
        // In landscape the tap toggles the landscape bar (pet variant when getPet() is above zero)
        // and the activity's back bar, and removes the portrait bar; in portrait it removes the
        // landscape bar and toggles the portrait one.
        if (((HuntingPlayActivity) getActivity()).orientation == ORIENTATION_LANDSCAPE) { // 横屏
            if (getPlayPresenter().cameraInfo.getPet() > 0) {
                // A flagged pet-bar click is consumed here and leaves all visibility unchanged.
                if (isToolPetClick) {
                    isToolPetClick = false;
                    return;
                }
                if (ll_tool_l_new.getVisibility() == View.VISIBLE) {
                    ll_tool_l_new.setVisibility(View.GONE);
                    ((HuntingPlayActivity) getViewContract()).setToolBackVisible(false);
                } else {
                    ll_tool_l_new.setVisibility(View.VISIBLE);
                    ((HuntingPlayActivity) getViewContract()).setToolBackVisible(true);
                }
            } else {
                if (ll_tool_l.getVisibility() == View.VISIBLE) {
                    ll_tool_l.setVisibility(View.GONE);
                    ((HuntingPlayActivity) getViewContract()).setToolBackVisible(false);
                } else {
                    ll_tool_l.setVisibility(View.VISIBLE);
                    ((HuntingPlayActivity) getViewContract()).setToolBackVisible(true);
                }
            }
            if (ll_tool.getVisibility() == View.VISIBLE) {
                ll_tool.setVisibility(View.GONE);
            }
        } else {
            ((HuntingPlayActivity) getViewContract()).setToolBackVisible(false);
            if (ll_tool_l.getVisibility() == View.VISIBLE) {
                ll_tool_l.setVisibility(View.GONE);
            }
            if (ll_tool.getVisibility() == View.VISIBLE) {
                ll_tool.setVisibility(View.GONE);
            } else {
                ll_tool.setVisibility(View.VISIBLE);
            }
        }
        // When the plain landscape bar or the portrait bar ends up visible, the popup flag is
        // cleared and the activity's timer restarted.
        if (ll_tool_l.getVisibility() == View.VISIBLE || ll_tool.getVisibility() == View.VISIBLE) {
            isShowMode = false;
            ((HuntingPlayActivity) getViewContract()).restartTimer();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rotating to landscape shows the landscape bar and hides the portrait one; rotating to
        // portrait does the reverse, so after a rotation the bar for the new side is always shown.
        if (newConfig.orientation == ORIENTATION_LANDSCAPE) {
            if (ll_tool.getVisibility() == View.VISIBLE) {
                ll_tool.setVisibility(View.GONE);
            }
            if (getPlayPresenter().cameraInfo.getPet() > 0) {
                ll_tool_l_new.setVisibility(View.VISIBLE);
            } else {
                ll_tool_l.setVisibility(View.VISIBLE);
            }
        } else {
            if (getPlayPresenter().cameraInfo.getPet() > 0) {
                if (ll_tool_l_new.getVisibility() == View.VISIBLE) {
                    ll_tool_l_new.setVisibility(View.GONE);
                }
            } else {
                if (ll_tool_l.getVisibility() == View.VISIBLE) {
                    ll_tool_l.setVisibility(View.GONE);
                }
            }
            ll_tool.setVisibility(View.VISIBLE);
        }
        // The timer restarts when a bar for this camera type is visible, the pet bar being checked
        // for pet cameras.
        if (getPlayPresenter().cameraInfo.getPet() > 0) {
            if (ll_tool_l_new.getVisibility() == View.VISIBLE || ll_tool.getVisibility() == View.VISIBLE) {
                ((HuntingPlayActivity) getViewContract()).restartTimer();
            }
        } else {
            if (ll_tool_l.getVisibility() == View.VISIBLE || ll_tool.getVisibility() == View.VISIBLE) {
                ((HuntingPlayActivity) getViewContract()).restartTimer();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // An enabled record button is reset to its unselected look on return, and the sound icons
        // follow the presenter's soundOn flag, false when there is no presenter.
        if (iv_record_l.isEnabled()) {
            showRecordView(true, false);
        }
        setVoiceView(true, (getPlayPresenter() != null && getPlayPresenter().soundOn));
    }

    /**
     * When device params show no microphone or no speaker, a prompt offers the sound settings and
     * the toggle is skipped; with no params or camera info the check is passed.
     */
    public void onVoiceClick() {
        DeviceParams deviceParams = getPlayPresenter().deviceParams;
        CameraInfo cameraInfo = getPlayPresenter().cameraInfo;
        if (deviceParams != null && cameraInfo != null) {
            if (deviceParams.getMicrophone() == 0 || deviceParams.getSpeaker() == 0) {
                CommonUtils2.createMessageDialog(getContext(), getContext().getString(R.string.alert_tips),
                        getContext().getString(R.string.alert_device_cant_mic),
                        getContext().getString(R.string.com_ok), (dialog, which) -> {
                            dialog.dismiss();
                            Intent intent = new Intent();
                            Bundle bundle = new Bundle();
                            intent.setClass(getContext(), HuntSoundSetActivity.class);
                            bundle.putSerializable("cameraInfo", cameraInfo);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        },
                        getString(R.string.com_cancel), (dialog, which) -> dialog.dismiss(), false);
                return;
            }
        }
        // The sound state is flipped from the iv_voice tag, e.g. false becomes true, then pushed
        // to the icons, the presenter and the activity in that order.
        boolean isLongClick = !(boolean) iv_voice.getTag();
        setVoiceView(true, isLongClick);
        getPlayPresenter().setSoundEnabled(isLongClick);
        ((HuntingPlayActivity) getViewContract()).updateSound(0, isLongClick);
    }

    /**
     * Reflects the presenter's sound state on the icons; when it is off and the camera info shows
     * getMen() above zero with getMic() at 0, sound is turned on and the activity told before the
     * icons are drawn.
     */
    public void setVoiceIcon() {
        boolean isOn = false;
        if (getPlayPresenter() != null && getPlayPresenter().soundOn) {
            isOn = true;
        }
        if (!isOn) {
            BaseDeviceInfo cameraInfo = getPlayPresenter().cameraInfo;
            if (cameraInfo != null && cameraInfo.getMen() > 0 && cameraInfo.getMic() == 0) {
                isOn = true;
                setVoiceView(true, isOn);
                getPlayPresenter().setSoundEnabled(isOn);
                ((HuntingPlayActivity) getViewContract()).updateSound(0, isOn);
            }
        }
        setVoiceView(true, isOn);
    }

    /**
     * isEnable is not read; isSelect picks the icons and is stored in the iv_voice tag and in the
     * tag of whichever landscape button this camera type uses.
     */
    public void setVoiceView(boolean isEnable, boolean isSelect) {
        if (isSelect) {
            if (getPlayPresenter().cameraInfo.getPet() > 0) {
                iv_voice_l_new.setImageResource(R.drawable.ic_voice_l_n_new);
            } else {
                iv_voice_l.setImageResource(R.drawable.ic_hunt_voice_close_l); // close
            }
            if (uiType == 2) {
                iv_voice.setImageResource(R.drawable.ic_voice_close_n_2_new);
            } else {
                iv_voice.setImageResource(R.drawable.ic_voice_close_n);
            }

        } else {
            if (getPlayPresenter().cameraInfo.getPet() > 0) {
                iv_voice_l_new.setImageResource(R.drawable.ic_voice_l_d_new);
            } else {
                iv_voice_l.setImageResource(R.drawable.ic_hunt_voice_open); // open
            }
            if (uiType == 2) {
                iv_voice.setImageResource(R.drawable.ic_voice_open_n_2_new);
            } else {
                iv_voice.setImageResource(R.drawable.ic_voice_open_n);
            }
        }
        iv_voice.setTag(isSelect);
        if (getPlayPresenter().cameraInfo.getPet() > 0) {
            iv_voice_l_new.setTag(isSelect);
        } else {
            iv_voice_l.setTag(isSelect);
        }
    }

    /**
     * Disabling forces the talk tag to false whatever isSelect is; when enabled, isSelect sets
     * both the icon and the tag that onVoiceTalkClick reads.
     */
    public void setVoiceTalkView(boolean isEnable, boolean isSelect) {
        if (!isEnable) {
            iv_pronunciation_l.setEnabled(false);
            iv_pronunciation_l.setImageResource(R.drawable.ic_pronunciation_l_d);
            iv_pronunciation_l.setTag(false);
            if (getPlayPresenter().cameraInfo.getPet() > 0) {
                iv_pronunciation_l_new.setEnabled(false);
                iv_pronunciation_l_new.setImageResource(R.drawable.ic_pet_speaker_d);
                iv_pronunciation_l_new.setTag(false);
            }
        } else {
            iv_pronunciation_l.setEnabled(true);
            if (isSelect) {
                iv_pronunciation_l.setImageResource(R.drawable.ic_pronunciation_l_p);
                iv_pronunciation_l.setTag(true);
                if (getPlayPresenter().cameraInfo.getPet() > 0) {
                    iv_pronunciation_l_new.setImageResource(R.drawable.ic_pet_speaker);
                    iv_pronunciation_l_new.setTag(true);
                }
            } else {
                iv_pronunciation_l.setImageResource(R.drawable.ic_pronunciation_l_n);
                iv_pronunciation_l.setTag(false);
                if (getPlayPresenter().cameraInfo.getPet() > 0) {
                    iv_pronunciation_l_new.setImageResource(R.drawable.ic_pet_speaker_d);
                    iv_pronunciation_l_new.setTag(false);
                }
            }
        }
    }

    /**
     * Asks the shared device manager to start a feed call, with a ResultFlagHandler built from 9
     * taking the result.
     */
    public void sendValviVia() {
        DeviceManager.getInstance().startFeedCall(new ResultFlagHandler(9));
    }

    /**
     * Returns false and shows a prompt leading to the sound settings when params report no
     * microphone or no speaker; with params or camera info null it returns true.
     */
    public boolean setVoiceDialog() {
        DeviceParams deviceParams = getPlayPresenter().deviceParams;
        CameraInfo cameraInfo = getPlayPresenter().cameraInfo;
        if (deviceParams != null && cameraInfo != null) {
            if (deviceParams.getMicrophone() == 0 || deviceParams.getSpeaker() == 0) {
                CommonUtils2.createMessageDialog(getPlayPresenter().activity,
                        getPlayPresenter().activity.getString(R.string.alert_tips),
                        getPlayPresenter().activity.getString(R.string.alert_device_cant_speak),
                        getPlayPresenter().activity.getString(R.string.com_ok), (dialog, which) -> {
                            dialog.dismiss();
                            Intent intent = new Intent();
                            Bundle bundle = new Bundle();
                            intent.setClass(getPlayPresenter().activity, HuntSoundSetActivity.class);
                            // This prompt passes the device manager's camera info to the settings
                            // screen, while onVoiceClick passes the presenter's.
                            bundle.putSerializable("cameraInfo", DeviceManager.getInstance().cameraInfo);
                            intent.putExtras(bundle);
                            getPlayPresenter().activity.startActivity(intent);
                        },
                        getPlayPresenter().activity.getString(R.string.com_cancel), (dialog, which) -> dialog.dismiss(), false);
                return false;
            }
        }
        return true;
    }

    /**
     * 获取当前码流id
     */
    public int getCurVideoId() {
        // The label's tag is set from the chosen VideoTypeInfo; with none set the id is 0,
        // otherwise the stream id is parsed as an int.
        VideoTypeInfo info = (VideoTypeInfo) modeView.getTag();
        if (info == null) {
            return 0;
        }
        return Integer.parseInt(info.getStreamId());
    }

    /**
     * Enabled state and tag follow the arguments; the icons show the selected or normal look only
     * when isShow is true, and the disabled look otherwise, whatever isSelect is.
     */
    public void showRecordView(boolean isShow, boolean isSelect) {
        if (getPlayPresenter().cameraInfo.getPet() > 0) {
            iv_record_l_new.setEnabled(isShow);
            iv_record_l_new.setTag(isSelect);
        }
        iv_record_l.setEnabled(isShow);
        iv_record_l.setTag(isSelect);
        if (isShow) {
            if (isSelect) {
                if (getPlayPresenter().cameraInfo.getPet() > 0) {
                    iv_record_l_new.setImageResource(R.drawable.ic_rec_video_l_p_new);
                }
                iv_record_l.setImageResource(R.drawable.ic_rec_video_l_p);
            } else {
                if (getPlayPresenter().cameraInfo.getPet() > 0) {
                    iv_record_l_new.setImageResource(R.drawable.ic_rec_video_l_d_new);
                }
                iv_record_l.setImageResource(R.drawable.ic_rec_video_l_n);
            }
        } else {
            if (getPlayPresenter().cameraInfo.getPet() > 0) {
                iv_record_l_new.setImageResource(R.drawable.ic_rec_video_l_d_new);
            }
            iv_record_l.setImageResource(R.drawable.ic_rec_video_l_d);
        }
    }

    /** The sound-settings prompt's confirm button: the dialog closes and the sound settings open. */
    public static void openSoundSettingsFromDialog(HuntPreviewToolFragment fragment, DialogInterface dialog, int which) {
        dialog.dismiss();
        // Opens SoundSettingActivity, unlike the prompts in onVoiceClick and setVoiceDialog, which
        // open HuntSoundSetActivity.
        Intent intent = new Intent(fragment.getContext(), SoundSettingActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("cameraInfo", DeviceManager.getInstance().cameraInfo);
        intent.putExtras(bundle);
        fragment.startActivity(intent);
    }

    /** The microphone prompt's buttons close it. */
    public static void dismissVoiceDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /** The speaker prompt's buttons close it. */
    public static void dismissSpeakerDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
