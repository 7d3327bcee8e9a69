/*
 * Runs the tool overlay of a live camera preview. It inflates one layout that holds a portrait
 * bar, a default landscape bar and three other landscape bars, then picks one of them in
 * onCreateView from the camera info through the isNew, isLas and isBaby flags. Voice, talk,
 * record, snapshot and visibility updates branch on those flags, so they change only the chosen
 * bar's widgets along with the shared default ones. Controls start disabled, and activationView
 * and deactivationView switch them on and off. Actions go to the activity through host, to the
 * controller toolData, or to the DeviceManager singleton. The popup flags stop hideToolView from
 * hiding the bars.
 */
package com.dormelin.weeye.view.fragment;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velrizo.smarteye.R;
import com.fenrofen.base.entity.entity.VideoAOVTypeInfo;
import com.fenrofen.base.entity.entity.VideoTypeInfo;
import com.fenrofen.base.view.PTZRoundView;
import com.fenrofen.base.view.PetCircularProgressBar;
import com.fenrofen.sdk.bean.BaseDeviceInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.dormelin.weeye.view.activity.device.HuntVideoPlayActivity;
import com.dormelin.weeye.view.activity.device.SingleVideoPlayActivity;
import com.dormelin.weeye.view.pop.VideoAovTypePopup;
import com.dormelin.weeye.view.pop.VideoTypeChangeListener;
import com.dormelin.weeye.view.pop.VideoTypePopup;

import java.util.ArrayList;
import java.util.Locale;

import app.util.CommonUtils3;
import app.util.CommonUtils2;
import app.util.ToastLogUploader;
import app.flags.FlagValueProvider;
import app.device.CameraInfoUtils;
import app.device.FileLogger;
import app.device.PreferenceStore;
import app.callback11.DeviceManager;
import app.zaldavo.PlayerListener;

/**
 * Implements VideoTypeChangeListener so the stream-type popups created in OnClickView can call
 * changeVideoType on this fragment when the user picks a stream.
 */
public class HuntPreviewToolFragmentNew extends BasePlayToolFragment implements VideoTypeChangeListener {

    @BindView(R.id.iv_voice)
    ImageView iv_voice;
    @BindView(R.id.iv_face_l_baby)
    ImageView iv_face_l_baby;
    @BindView(R.id.iv_pronunciation_l_baby)
    ImageView iv_pronunciation_l_baby;
    @BindView(R.id.iv_record_l_baby)
    ImageView iv_record_l_baby;
    @BindView(R.id.iv_snap_l_baby)
    ImageView iv_snap_l_baby;
    @BindView(R.id.iv_voice_l_baby)
    ImageView iv_voice_l_baby;
    @BindView(R.id.iv_wifi_l_baby)
    ImageView iv_wifi_l_baby;
    @BindView(R.id.tv_bitrate_l_baby)
    TextView tv_bitrate_l_baby;
    @BindView(R.id.tv_hum_l_baby)
    TextView tv_hum_l_baby;
    @BindView(R.id.tv_temp_l_baby)
    TextView tv_temp_l_baby;
    @BindView(R.id.rv_cloud_l_baby)
    PTZRoundView rv_cloud_l_baby;
    @BindView(R.id.tv_aov)
    TextView tv_aov;
    @BindView(R.id.iv_cloud_l)
    ImageView iv_cloud_l;
    @BindView(R.id.iv_feed_call_las)
    ImageView iv_feed_call_las;
    @BindView(R.id.iv_feed_call_new)
    ImageView iv_feed_call_new;
    @BindView(R.id.iv_las_l_las)
    ImageView iv_las_l_las;
    @BindView(R.id.iv_mode_0_l_las)
    ImageView iv_mode_0_l_las;
    @BindView(R.id.iv_mode_1_l_las)
    ImageView iv_mode_1_l_las;
    @BindView(R.id.iv_mode_2_l_las)
    ImageView iv_mode_2_l_las;
    @BindView(R.id.iv_mode_3_l_las)
    ImageView iv_mode_3_l_las;
    @BindView(R.id.iv_mode_4_l_las)
    ImageView iv_mode_4_l_las;
    @BindView(R.id.iv_pronunciation_l_las)
    ImageView iv_pronunciation_l_las;
    @BindView(R.id.iv_ptz_l_las)
    ImageView iv_ptz_l_las;
    @BindView(R.id.iv_record_l_las)
    ImageView iv_record_l_las;
    @BindView(R.id.iv_snap_l_las)
    ImageView iv_snap_l_las;
    @BindView(R.id.iv_voice_l_las)
    ImageView iv_voice_l_las;
    @BindView(R.id.ll_mode_l_las)
    LinearLayout ll_mode_l_las;
    @BindView(R.id.rv_cloud_l_las)
    PTZRoundView rv_cloud_l_las;

    @BindView(R.id.iv_pronunciation_l_new)
    ImageView iv_pronunciation_l_new;
    @BindView(R.id.iv_ptz_left)
    ImageView iv_ptz_left;
    @BindView(R.id.iv_ptz_right)
    ImageView iv_ptz_right;
    @BindView(R.id.iv_record_l_new)
    ImageView iv_record_l_new;
    @BindView(R.id.iv_snap_l_new)
    ImageView iv_snap_l_new;
    @BindView(R.id.iv_voice_l_new)
    ImageView iv_voice_l_new;
    @BindView(R.id.ll_tool_l)
    View ll_tool_l;
    @BindView(R.id.ll_tool_l_baby)
    View ll_tool_l_baby;
    @BindView(R.id.ll_tool_l_las)
    View ll_tool_l_las;
    @BindView(R.id.ll_tool_l_new)
    View ll_tool_l_new;
    @BindView(R.id.tv_mode)
    TextView tv_mode;
    @BindView(R.id.tv_mode_l)
    ImageView tv_mode_l;

    @BindView(R.id.ll_tool)
    View ll_tool;

    @BindView(R.id.iv_snap_l)
    ImageView iv_snap_l; // 拍照

    @BindView(R.id.iv_full_screen)
    ImageView iv_full_screen; // 全屏

    @BindView(R.id.iv_voice_l)
    ImageView iv_voice_l; // 声音

    @BindView(R.id.iv_record_l)
    ImageView iv_record_l; // 录像

    @BindView(R.id.iv_pronunciation_l)
    ImageView iv_pronunciation_l; // 语音对讲

    @BindView(R.id.iv_unlock_l)
    ImageView iv_unlock_l; // 开锁

    /**
     * Stream choices for this camera, filled in onCreateView from CommonUtils2. findVideoType
     * falls back to element 0, so the list must hold at least one entry before any lookup.
     */
    public ArrayList<VideoTypeInfo> videoTypes;
    /**
     * Exactly two entries, ids 0 and 1, built in onCreateView. aovIndex selects which label tv_aov
     * shows, and the pair is handed to the frame-rate popup.
     */
    public ArrayList<VideoAOVTypeInfo> aovTypes;

    @BindView(R.id.tv_aov_l)
    ImageView tv_aov_l;

    @BindView(R.id.iv_fish_eye_cal)
    ImageView iv_fish_eye_cal;


    /**
     * Built in onCreateView with two clips loaded. Their ids are kept in longPressSoundId and
     * throwBoneSoundId.
     */
    public SoundPool soundPool;
    /**
     * Set on ACTION_DOWN of the feed button. onFeedTouch compares it with the release time, and
     * only a hold longer than 1000 ms sends the feed command.
     */
    public long pressStartTime;
    /**
     * Stream id returned by soundPool.play on press. It is kept so the looping press sound can be
     * stopped on release.
     */
    public int playingStreamId;
    public int longPressSoundId;
    public int throwBoneSoundId;

    @BindView(R.id.img_bone)
    ImageView img_bone;
    @BindView(R.id.img_burger)
    ImageView img_burger;
    @BindView(R.id.iv_food)
    ImageView iv_food;
    @BindView(R.id.progress_pet_food)
    PetCircularProgressBar progress_pet_food;
    @BindView(R.id.iv_feed)
    ImageView mIvFeed;
    @BindView(R.id.tv_copies)
    TextView mTvCopies;
    @BindView(R.id.iv_minus)
    ImageView mIvMinus;
    @BindView(R.id.iv_add)
    ImageView mIvAdd;
    @BindView(R.id.rl_feed)
    RelativeLayout rl_feed;
    @BindView(R.id.rl_feed_pet2)
    RelativeLayout rl_feed_pet2;

    /**
     * Servings shown by refreshFeedCount, which treats 1 and maxFeedCount (12) as the two ends
     * when choosing the minus and add icons.
     */
    public int feedCount = 1;
    public final int maxFeedCount = 12;
    /**
     * Kept as a string because VideoTypeInfo ids are compared with equals. It starts as "1", is
     * replaced from SharedPreferences in onCreateView, and is set to "HD" when getVst() is 1.
     */
    public String selectedStreamId = "1";
    /**
     * Index into aovTypes: 1 when toolData.aovEnabled is set at creation, otherwise 0.
     */
    public int aovIndex = 0;
    /**
     * skipToolsToggle, skipBabyToolsToggle and skipToolsToggleDefault are each read once by
     * dealToolsView in landscape. skipToolsToggle serves both the isNew and isLas bars, and while
     * a flag is true the next toggle is swallowed and the flag reset.
     */
    public boolean skipToolsToggle;
    public boolean skipBabyToolsToggle; // 为 true 时跳过一次横屏工具栏切换
    public boolean skipToolsToggleDefault;
    /**
     * Portrait popup anchored to tv_mode. It is created on the first tap, and its list is set only
     * once, with the selectedStreamId of that moment.
     */
    public VideoTypePopup videoTypePopup;
    /**
     * Landscape popup that fills the screen. Like videoTypePopup, it is created lazily and reused.
     */
    public VideoTypePopup videoTypePopupNew;
    public VideoAovTypePopup aovPopup;
    /**
     * Label owned by the activity and fetched with getModeView. Its tag holds the current
     * VideoTypeInfo, which getCurVideoId parses.
     */
    public TextView modeView;
    /**
     * isNew and isLas exclude each other, but isBaby is set on its own and can be true with
     * either. Most else-if chains test isNew, then isLas, then isBaby, so the baby branch runs
     * there only when the other two are false. The PTZ setup at the end of onCreateView tests
     * isBaby first.
     */
    public boolean isNew;
    public boolean isBaby;
    public boolean isLas;
    /**
     * While either flag is true, hideToolView does nothing. popupShowing is cleared when tv_mode
     * closes its popup, when a bar becomes visible in dealToolsView, and in changeVideoType.
     * aovPopupShowing is cleared only by dealToolsView.
     */
    public boolean popupShowing = false;
    public boolean aovPopupShowing = false;
    /**
     * Read from PreferenceStore under the key formed by the serial number plus "FISH_EYE_MODE". A
     * stored value above 0 means on.
     */
    public boolean fishEyeOn = false;
    public int petMode;

    /**
     * Static helper that works on the fragment passed in, using the three animator sets built in
     * onCreateView. A press records the time, shows the progress ring, starts the shrink
     * animation, plays the press sound and calls onStartCapture on the activity. Release and
     * cancel share one path. Example: press at 0 ms and release at 1200 ms gives 1200 > 1000, so
     * the command is sent. Release at exactly 1000 ms fails the strict test, and on API 26 or
     * above a toast is shown instead.
     */
    public static void onFeedTouch(HuntPreviewToolFragmentNew fragment, AnimatorSet scaleSet, AnimatorSet burgerSet,
            AnimatorSet boneSet, MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            // The activity cast requires the host to be a SingleVideoPlayActivity. The sound is
            // played at full volume with loop 0 and rate 1.
            case MotionEvent.ACTION_DOWN:
                fragment.pressStartTime = System.currentTimeMillis();
                fragment.progress_pet_food.setVisibility(View.VISIBLE);
                fragment.progress_pet_food.setprogressColor(fragment.requireContext().getColor(R.color.progressbsr_rc));
                scaleSet.start();
                fragment.playingStreamId = fragment.soundPool.play(fragment.longPressSoundId, 1f, 1f, 0, 0, 1f);
                ((SingleVideoPlayActivity) fragment.getActivity()).onStartCapture();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The ring is hidden and reset first, so the next press starts from zero whatever
                // the outcome of this one.
                fragment.progress_pet_food.setVisibility(View.GONE);
                fragment.progress_pet_food.setProgress(0);
                // On API 26 or above, a long hold plays one throw animation and a short hold shows
                // a toast. Below API 26, only the command is sent after a long hold, with no
                // animation and no toast.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                    if (System.currentTimeMillis() - fragment.pressStartTime > 1000) {
                        // Math.random() * 100 truncates to 0..99, which holds 50 even and 50 odd
                        // values. Example: 42 is even and shows the burger, while 57 is odd and
                        // shows the bone.
                        int anInt = (int) (Math.random() * 100);
                        if (anInt % 2 == 0) {
                            fragment.img_burger.setVisibility(View.VISIBLE);
                            // Rewinding to 0 before start makes a repeated throw begin from the
                            // ground position rather than where the last one ended.
                            burgerSet.setCurrentPlayTime(0);
                            burgerSet.start();
                        } else {
                            fragment.img_bone.setVisibility(View.VISIBLE);
                            boneSet.setCurrentPlayTime(0);
                            boneSet.start();
                        }
                        // The same command with FlagValueProvider(9) is sent on both API paths. It
                        // goes through the DeviceManager singleton, not through toolData.
                        DeviceManager.getInstance().setAllAlarms(new FlagValueProvider(9));
                    } else {
                        ToastLogUploader.getInstance().showCenterImageToast(R.drawable.ic_toast_alaret, fragment.getString(R.string.toast_hold_time_short));
                    }
                }else{
                    if (System.currentTimeMillis() - fragment.pressStartTime > 1000) {
                        DeviceManager.getInstance().setAllAlarms(new FlagValueProvider(9));
                    }
                }
                // end() jumps a running set to its final values. The scale is then forced back to
                // 1 below, so the next press starts from full size.
                if (scaleSet.isRunning()) {
                    scaleSet.end();
                }
                // Stops the press sound even when the hold was too short.
                fragment.soundPool.stop(fragment.playingStreamId);
                fragment.iv_food.setScaleX(1f);
                fragment.iv_food.setScaleY(1f);
                break;
        }
    }

    /**
     * Pushes the count to the activity first, then updates the label and icons. The singular
     * string is used only for 1. For example, 12 uses the plural string, ic_feed_minus_p and
     * ic_feed_add_n, while 1 uses the singular string, ic_feed_minus and ic_feed_add.
     */
    public static void refreshFeedCount(HuntPreviewToolFragmentNew fragment) {
        ((SingleVideoPlayActivity) fragment.getActivity()).setFeedCount(fragment.feedCount);
        String text = fragment.feedCount == 1 ? fragment.getString(R.string.com_serving) : fragment.getString(R.string.com_servings);
        // The chosen resource string is a format pattern that receives feedCount as its argument.
        text = String.format(Locale.CHINA, text, fragment.feedCount);
        fragment.mTvCopies.setText(text);
        if (fragment.feedCount == 1) {
            fragment.mIvMinus.setImageResource(R.drawable.ic_feed_minus);
        } else {
            fragment.mIvMinus.setImageResource(R.drawable.ic_feed_minus_p);
        }
        if (fragment.feedCount == fragment.maxFeedCount) {
            fragment.mIvAdd.setImageResource(R.drawable.ic_feed_add_n);
        } else {
            fragment.mIvAdd.setImageResource(R.drawable.ic_feed_add);
        }
    }

    /**
     * Only the isNew bar's left, right, feed and feed-call controls follow the flag. Every other
     * variant, isLas and isBaby included, toggles only iv_cloud_l.
     */
    @Override
    public final void setSpeedVisible(boolean b) {
        if (isNew) {
            iv_ptz_left.setEnabled(b);
            iv_ptz_right.setEnabled(b);
            rl_feed.setEnabled(b);
            iv_feed_call_new.setEnabled(b);
        } else {
            iv_cloud_l.setEnabled(b);
        }
    }

    /**
     * Null checks let this run before ButterKnife.bind has filled the fields. All four snapshot
     * buttons change together, whatever the variant.
     */
    @Override
    public final void setChangeScreenVisible(boolean b) {
        if (iv_snap_l != null) {
            iv_snap_l.setEnabled(b);
        }
        if (iv_snap_l_new != null) {
            iv_snap_l_new.setEnabled(b);
        }
        if (iv_snap_l_baby != null) {
            iv_snap_l_baby.setEnabled(b);
        }
        if (iv_snap_l_las != null) {
            iv_snap_l_las.setEnabled(b);
        }
    }

    /**
     * Builds the whole overlay in one pass. Binding comes first, then host and toolData, then the
     * variant flags that every later step reads.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // One layout holds every variant. ButterKnife.bind must run before any bound field is
        // touched below.
        View view = inflater.inflate(R.layout.fragment_tools_preview_hunt2, container, false);
        ButterKnife.bind(this, view);
        // host and toolData are filled from the activity only if toolData is still unset and the
        // activity implements PlayerListener. Later lines dereference toolData without checks, so
        // one of the two must hold.
        if (toolData == null && getActivity() instanceof PlayerListener) {
            host = (PlayerListener) getActivity();
            toolData = host.getController();
        }
        // The cast requires the activity to be a SingleVideoPlayActivity. The activity's mode
        // label gets the same listener type as the other bar clicks.
        modeView = ((SingleVideoPlayActivity) getActivity()).getModeView();
        modeView.setOnClickListener(new HuntPreviewToolClickListener(this, 8));
        // With control allowed and getPet() above 0, getLas() above 0 selects isLas and anything
        // else selects isNew. isBaby comes from hasMrdaFeature alone, so it can be set alongside
        // either.
        if (toolData.getCameraInfo().isAllowControl() && toolData.getCameraInfo().getPet() > 0) {
            if (toolData.getCameraInfo().getLas() > 0) {
                isLas = true;
            } else {
                isNew = true;
            }
        }
        if (CameraInfoUtils.hasMrdaFeature(toolData.getCameraInfo())) {
            isBaby = true;
        }
        // Starts as an empty list and is replaced only when both the activity and toolData exist.
        videoTypes = new ArrayList<>();
        if (getActivity() != null && toolData != null) {
            videoTypes = CommonUtils2.getVideoTypes(getActivity(), toolData.getCameraInfo());
        }
        aovTypes = new ArrayList<>();
        aovTypes.add(new VideoAOVTypeInfo(0, getString(R.string.device_play_video_common_fps)));
        aovTypes.add(new VideoAOVTypeInfo(1, getString(R.string.device_play_video_low_fps)));
        // Example: aovEnabled true gives aovIndex 1, so tv_aov shows the low-fps label.
        if (toolData.aovEnabled) {
            aovIndex = 1;
        } else {
            aovIndex = 0;
        }
        tv_aov.setText(aovTypes.get(aovIndex).getVideoAOVTypeName());
        if (getActivity() != null) {
            // The saved stream for this camera is read from the "videoType_Preference" file and
            // turned into a string by concatenation.
            SharedPreferences sp = getActivity().getSharedPreferences("videoType_Preference", Context.MODE_PRIVATE);
            if (sp != null) {
                selectedStreamId = "" + CommonUtils2.getCurrentStreamId(sp, toolData.getCameraInfo());
            }
        }
        // The initial sound state picks the voice icons. The tags written below are cast to
        // boolean by onVoiceClick, so they must be set before any tap can arrive.
        boolean isSoundOn = toolData != null && toolData.isSoundOn();
        if (isSoundOn) {
            if (isNew) {
                iv_voice_l_new.setImageResource(R.drawable.ic_voice_l_d_new2);
            } else if (isLas) {
                iv_voice_l_las.setImageResource(R.drawable.ic_voice_l_d_new2);
            } else if (isBaby) {
                iv_voice_l_baby.setImageResource(R.drawable.ic_voice_baby_2_l_n);
            } else {
                iv_voice_l.setImageResource(R.drawable.ic_voice_open_baby);
            }
            iv_voice.setImageResource(R.drawable.ic_voice_open_baby);
        } else {
            if (isNew) {
                iv_voice_l_new.setImageResource(R.drawable.ic_voice_l_n_new2);
            } else if (isLas) {
                iv_voice_l_las.setImageResource(R.drawable.ic_voice_l_n_new2);
            } else if (isBaby) {
                iv_voice_l_baby.setImageResource(R.drawable.ic_voice_baby_2_l_n);
            } else {
                iv_voice_l.setImageResource(R.drawable.ic_voice_close_baby);
            }
            iv_voice.setImageResource(R.drawable.ic_voice_close_baby);
        }
        // Only one variant button gets the tag, in the order isNew, isLas, isBaby, then default.
        // iv_voice is always tagged.
        if (isNew) {
            iv_voice_l_new.setTag(isSoundOn);
        } else if (isLas) {
            iv_voice_l_las.setTag(isSoundOn);
        } else if (isBaby) {
            iv_voice_l_baby.setTag(isSoundOn);
        } else {
            iv_voice_l.setTag(isSoundOn);
        }
        iv_voice.setTag(isSoundOn);
        // getArguments() must carry "mode", which becomes curVideoId for snapshot and record
        // calls.
        curVideoId = getArguments().getInt("mode");
        // A stream id that matches no entry falls back to the first entry. Example: a saved "3"
        // that is not in videoTypes shows the first type's name.
        VideoTypeInfo videoTypeInfo = findVideoType(selectedStreamId);
        FileLogger.logWarn("TAG", "deviceController-videoId = initVideoType" + videoTypeInfo.getStreamId());
        tv_mode.setText(videoTypeInfo.getVideoTypeName());
        tv_mode.setTag(videoTypeInfo);
        tv_mode_l.setTag(videoTypeInfo);
        modeView.setText(videoTypeInfo.getVideoTypeName());
        modeView.setTag(videoTypeInfo);
        // The second lookup writes the found entry's id back. After a fallback, selectedStreamId
        // therefore becomes the first entry's id rather than the saved one.
        videoTypeInfo = findVideoType(selectedStreamId);
        FileLogger.logWarn("TAG", "deviceController-videoId = initPlayVideoType" + videoTypeInfo.getStreamId());
        selectedStreamId = videoTypeInfo.getStreamId();
        tv_mode_l.setTag(videoTypeInfo);
        tv_mode.setText(videoTypeInfo.getVideoTypeName());
        tv_mode.setTag(videoTypeInfo);
        modeView.setText(videoTypeInfo.getVideoTypeName());
        modeView.setTag(videoTypeInfo);
        // Record and talk start in their disabled look with false tags, so the boolean casts in
        // OnClickView, onTalkClick and changeVideoType never meet a null tag.
        showRecordView(false, false);
        setVoiceTalkView(false, false);
        // When getVtk() is 4, talk is a click toggle handled by HuntPreviewToolClickListener2. Any
        // other value attaches a long-click listener and a touch listener instead, on the default
        // talk button and on the chosen variant's button.
        if (toolData.getCameraInfo().getVtk() == 4) {
            iv_pronunciation_l.setOnClickListener(new HuntPreviewToolClickListener2(this, 1));
            if (isNew) {
                iv_pronunciation_l_new.setOnClickListener(new HuntPreviewToolClickListener2(this, 2));
            } else if (isLas) {
                iv_pronunciation_l_las.setOnClickListener(new HuntPreviewToolClickListener2(this, 3));
            } else if (isBaby) {
                iv_pronunciation_l_baby.setOnClickListener(new HuntPreviewToolClickListener2(this, 4));
            }
        } else {
            if (isNew) {
                iv_pronunciation_l_new.setOnLongClickListener(new VoiceTalkLongClickListener(this, 2));
                iv_pronunciation_l_new.setOnTouchListener(new PtzTouchListener(this, 3));
            } else if (isLas) {
                iv_pronunciation_l_las.setOnLongClickListener(new VoiceTalkLongClickListener(this, 3));
                iv_pronunciation_l_las.setOnTouchListener(new PtzTouchListener(this, 4));
            } else if (isBaby) {
                iv_pronunciation_l_baby.setOnLongClickListener(new VoiceTalkLongClickListener(this, 4));
                iv_pronunciation_l_baby.setOnTouchListener(new PtzTouchListener(this, 5));
            }
            iv_pronunciation_l.setOnLongClickListener(new VoiceTalkLongClickListener(this, 1));
            iv_pronunciation_l.setOnTouchListener(new PtzTouchListener(this, 2));
        }


        // Every default landscape control starts disabled, and activationView enables it later.
        iv_snap_l.setEnabled(false);
        iv_cloud_l.setEnabled(false);
        iv_record_l.setEnabled(false);
        iv_unlock_l.setEnabled(false);
        iv_pronunciation_l.setEnabled(false);
        tv_mode_l.setEnabled(false);
        tv_aov_l.setEnabled(false);

        if (isNew) {
            iv_pronunciation_l_new.setEnabled(false);
            iv_snap_l_new.setEnabled(false);

            // For the isNew and isLas bars, the feed-call button is shown only when getPms() is
            // above 0.
            if (toolData.getCameraInfo().getPms() > 0) {
                iv_feed_call_new.setVisibility(View.VISIBLE);
            } else {
                iv_feed_call_new.setVisibility(View.GONE);
            }
        } else if (isLas) {
            iv_pronunciation_l_las.setEnabled(false);
            iv_snap_l_las.setEnabled(false);

            if (toolData.getCameraInfo().getPms() > 0) {
                iv_feed_call_las.setVisibility(View.VISIBLE);
            } else {
                iv_feed_call_las.setVisibility(View.GONE);
            }
        } else if (isBaby) {
            iv_pronunciation_l_baby.setEnabled(false);
            iv_snap_l_baby.setEnabled(false);
        }
        // iv_cloud_l is shown only when CameraInfoUtils reports PTZ control.
        if (!CameraInfoUtils.hasPtzControl(toolData.getCameraInfo())) {
            iv_cloud_l.setVisibility(View.GONE);
        } else {
            iv_cloud_l.setVisibility(View.VISIBLE);
        }

        // The unlock button is hidden when getRel() is 0 or less, and nothing in this class shows
        // it again.
        if (toolData.getCameraInfo().getRel() <= 0) {
            iv_unlock_l.setVisibility(View.GONE);
        }
        if (toolData.getCameraInfo() != null) {
            // getVst() 1 forces "HD" and hides the mode pickers. The isNew or isLas step below
            // shows tv_mode and modeView again, and so does the isBaby step later, but not
            // tv_mode_l. Example: isLas with getVst() 1 leaves tv_mode visible and tv_mode_l
            // hidden.
            if (toolData.getCameraInfo().getVst() == 1) {
                selectedStreamId = "HD";
                tv_mode.setVisibility(View.GONE);
                tv_mode_l.setVisibility(View.GONE);
                modeView.setVisibility(View.GONE);
            }
            if (isNew || isLas) {
                tv_mode.setVisibility(View.VISIBLE);
                modeView.setVisibility(View.VISIBLE);

                // getPet() 2 swaps rl_feed for rl_feed_pet2 and hides the left and right buttons.
                // Any other pet value keeps rl_feed.
                if (toolData.getCameraInfo().getPet() == 2) {
                    rl_feed_pet2.setVisibility(View.VISIBLE);
                    rl_feed.setVisibility(View.GONE);

                    iv_ptz_left.setVisibility(View.GONE);
                    iv_ptz_right.setVisibility(View.GONE);
                } else {
                    rl_feed_pet2.setVisibility(View.GONE);
                    rl_feed.setVisibility(View.VISIBLE);
                }

                if (isLas) {
                    tv_mode.setBackground(null);
                    tv_mode.setTextSize(15);

                }
            }
        }

        if (toolData.getCameraInfo() != null) {
            // Both frame-rate pickers are shown only when hasPvmOrSfi is true.
            if (CameraInfoUtils.hasPvmOrSfi(toolData.getCameraInfo())) {
                tv_aov_l.setVisibility(View.VISIBLE);
                tv_aov.setVisibility(View.VISIBLE);
            } else {
                tv_aov_l.setVisibility(View.GONE);
                tv_aov.setVisibility(View.GONE);
            }

        }

        // Because && binds tighter than ||, this reads as vtk 0, or vtk 1, or (permission 3 and
        // speakerEnable not 1). Example: vtk 2, permission 3 and speakerEnable 1 keeps the voice
        // buttons visible.
        if (toolData.getCameraInfo().getVtk() == 0 || toolData.getCameraInfo().getVtk() == 1 || toolData.getCameraInfo().getPermission() == 3 && toolData.getCameraInfo().getSpeakerEnable() != 1) {
            iv_voice.setVisibility(View.GONE);
            iv_voice_l.setVisibility(View.GONE);
            iv_voice_l_new.setVisibility(View.GONE);
            iv_voice_l_las.setVisibility(View.GONE);
            iv_voice_l_baby.setVisibility(View.GONE);

        }
        // Same grouping, with vtk 0, or vtk 2, or (permission 3 and videoCallEnable not 1).
        // Example: vtk 1 with permission 0 keeps talk visible. Only the chosen variant's talk
        // button is hidden along with the default one.
        if (toolData.getCameraInfo().getVtk() == 0 || toolData.getCameraInfo().getVtk() == 2 || toolData.getCameraInfo().getPermission() == 3 && toolData.getCameraInfo().getVideoCallEnable() != 1) {
            iv_pronunciation_l.setVisibility(View.GONE);
            if (isNew) {
                iv_pronunciation_l_new.setVisibility(View.GONE);
            } else if (isLas) {
                iv_pronunciation_l_las.setVisibility(View.GONE);
            } else if (isBaby) {
                iv_pronunciation_l_baby.setVisibility(View.GONE);
            }
        }
        // Each landscape bar gets its own listener index, so taps on the bar background are told
        // apart.
        ll_tool_l_new.setOnClickListener(new HuntPreviewToolClickListener(this, 1));
        ll_tool_l_las.setOnClickListener(new HuntPreviewToolClickListener(this, 2));
        ll_tool_l_baby.setOnClickListener(new HuntPreviewToolClickListener(this, 3));
        ll_tool_l.setOnClickListener(new HuntPreviewToolClickListener(this, 4));

        /* 粮仓声音与动画 */
        soundPool = new SoundPool.Builder().build();
        // SoundPool.load returns ids at once but decodes asynchronously. A play call before
        // loading finishes may be silent.
        longPressSoundId = soundPool.load(requireContext(), R.raw.longpress, 1);
        throwBoneSoundId = soundPool.load(requireContext(), R.raw.throw_bone, 1);

        // 地面上骨头的动画
        ObjectAnimator boneAnimator1 = ObjectAnimator.ofFloat(img_bone, "translationY", 0f, -700f);
        boneAnimator1.setDuration(500);
        // 骨头扔出去的动画
        PropertyValuesHolder translationY = PropertyValuesHolder.ofFloat("translationY", -700f, -900f);
        PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat("scaleX", 1f, 0f);
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat("scaleY", 1f, 0f);
        ObjectAnimator boneAnimator2 = ObjectAnimator.ofPropertyValuesHolder(img_bone, translationY, scaleX, scaleY);
        boneAnimator2.setDuration(500);

        AnimatorSet boneSet = new AnimatorSet();
        boneSet.setInterpolator(new LinearInterpolator());
        boneSet.playSequentially(boneAnimator1, boneAnimator2);
        // Listener index 0 marks the bone set and index 1 marks the burger set.
        boneSet.addListener(new SoundPlayListener(this, 0));

        // 地面上食物的动画
        ObjectAnimator foodAnimator1 = ObjectAnimator.ofFloat(img_burger, "translationY", 0f, -700f);
        foodAnimator1.setDuration(500);
        // 食物扔出去的动画
        PropertyValuesHolder translationY2 = PropertyValuesHolder.ofFloat("translationY", -700f, -900f);
        PropertyValuesHolder scaleX2 = PropertyValuesHolder.ofFloat("scaleX", 1f, 0f);
        PropertyValuesHolder scaleY2 = PropertyValuesHolder.ofFloat("scaleY", 1f, 0f);
        ObjectAnimator foodAnimator2 = ObjectAnimator.ofPropertyValuesHolder(img_burger, translationY2, scaleX2, scaleY2);
        foodAnimator2.setDuration(500);

        AnimatorSet burgerSet = new AnimatorSet();
        burgerSet.setInterpolator(new LinearInterpolator());
        burgerSet.playSequentially(foodAnimator1, foodAnimator2);
        burgerSet.addListener(new SoundPlayListener(this, 1));

        // 长按时的缩放动画
        AnimatorSet scaleSet = new AnimatorSet();
        // The press shrink runs from 1.0 to 0.7 over 1000 ms, then from 0.7 to 0.5 over 2000 ms,
        // 3000 ms in all. The first stage ends at the same 1000 ms that onFeedTouch requires for a
        // valid hold.
        ValueAnimator foodScale = ValueAnimator.ofFloat(1.0F, 0.7F).setDuration(1000);
        ValueAnimator foodScale2 = ValueAnimator.ofFloat(0.7F, 0.5F).setDuration(2000);
        foodScale.addUpdateListener(new PetFoodAnimationListener2(this, 3));
        foodScale.addListener(new HuntAnimatorListener(0, this));
        foodScale2.addUpdateListener(new PetFoodAnimationListener2(this, 0));
        foodScale2.addListener(new HuntAnimatorListener(1, this));

        scaleSet.playSequentially(foodScale, foodScale2);
        scaleSet.setInterpolator(new LinearInterpolator());

        // The feed touch listener gets all three sets, the same arguments onFeedTouch takes.
        rl_feed.setOnTouchListener(new PreviewToolTouchListener(this, scaleSet, burgerSet, boneSet, 0));
        iv_ptz_left.setOnTouchListener(new PtzTouchListener(this, 0));
        iv_ptz_right.setOnTouchListener(new PtzTouchListener(this, 1));

        if (isLas || isBaby) {
            iv_full_screen.setImageResource(R.drawable.ic_full_screen_baby);
        }
        // The baby variant restyles tv_mode and shows both mode labels, even when getVst() 1 hid
        // them earlier.
        if (isBaby) {
            tv_mode.setBackground(null);
            tv_mode.setTextSize(15);
            tv_mode.setTypeface(null, Typeface.BOLD);
            tv_mode.setVisibility(View.VISIBLE);
            modeView.setVisibility(View.VISIBLE);
        }


        mIvMinus.setOnClickListener(new HuntPreviewToolClickListener(this, 5));
        mIvAdd.setOnClickListener(new HuntPreviewToolClickListener(this, 6));
        mIvFeed.setOnClickListener(new HuntPreviewToolClickListener(this, 7));

        // Example key: serial "ABC" reads "ABCFISH_EYE_MODE". The saved state sets the button's
        // selected look and is passed to host.onTorchChanged.
        if (toolData != null && toolData.getCameraInfo() != null && CameraInfoUtils.hasFey(toolData.getCameraInfo())) {
            fishEyeOn = PreferenceStore.getInt(toolData.getCameraInfo().getSnNum() + "FISH_EYE_MODE") > 0;
            iv_fish_eye_cal.setVisibility(View.VISIBLE);
            iv_fish_eye_cal.setSelected(fishEyeOn);
            if (host != null) {
                host.onTorchChanged(fishEyeOn);
            }
            iv_fish_eye_cal.setOnClickListener(new HuntPreviewToolClickListener(this, 0));
        }

        // The PTZ pad is handed to the activity for the baby or las variant, and isBaby is tested
        // first here. The baby pad's centre button gets a click listener and a long-click
        // listener.
        if (isBaby) {

            ((SingleVideoPlayActivity) getActivity()).showPtzView(rv_cloud_l_baby);
            int color = getResources().getColor(R.color.color_white_alpha_20);
            rv_cloud_l_baby.setCenterButton(0, color, 0, null,
                    new HuntPreviewToolClickListener2(this, 0),
                    new VoiceTalkLongClickListener(this, 0));
        } else if (isLas) {
            ((SingleVideoPlayActivity) getActivity()).showPtzView(rv_cloud_l_las);
        }

        return view;
    }

    /**
     * ButterKnife routes every listed id to this one method, and the switch on the id picks the
     * action.
     */
    @OnClick({
            R.id.iv_voice,
            R.id.iv_voice_l_baby,
            R.id.iv_record_l_baby,
            R.id.iv_snap_l_baby,
            R.id.iv_voice_l,
            R.id.iv_full_screen,
            R.id.iv_cloud_l,
            R.id.iv_snap_l,
            R.id.iv_map_l,
            R.id.iv_record_l,
            R.id.iv_voice_l_las,
            R.id.iv_record_l_las,
            R.id.iv_snap_l_las,
            R.id.iv_snap_l_new,
            R.id.iv_record_l_new,
            R.id.iv_voice_l_new,
            R.id.iv_weather_l,
            R.id.iv_unlock_l,
            R.id.tv_mode,
            R.id.tv_mode_l,
            R.id.tv_aov,
            R.id.tv_aov_l,
            R.id.iv_feed_call_new,
            R.id.iv_feed_call_las,
            R.id.iv_ptz_l_las,
            R.id.iv_las_l_las,
            R.id.iv_mode_0_l_las,
            R.id.iv_mode_1_l_las,
            R.id.iv_mode_2_l_las,
            R.id.iv_mode_3_l_las,
            R.id.iv_mode_4_l_las,
    })
    public void OnClickView(View view) {
        switch (view.getId()) {
            case R.id.tv_mode:
                // Mode selection is ignored while DeviceManager reports a nonzero sleep mode. With
                // no device params, it goes ahead.
                if (DeviceManager.getInstance().deviceParams != null && DeviceManager.getInstance().deviceParams.getSleepMode() != 0) {
                    return;
                }
                // A second tap dismisses the popup, so this toggles, keeping popupShowing in step
                // with what is on screen.
                if (videoTypePopup == null) {
                    videoTypePopup = new VideoTypePopup(getActivity(), toolData.getCameraInfo(), this, R.layout.pop_video_type_down_1);
                    videoTypePopup.setVideoTypes(selectedStreamId, videoTypes);
                    videoTypePopup.setOutsideTouchable(false);
                }
                if (!videoTypePopup.isShowing()) {
                    videoTypePopup.showLater(view);
                    popupShowing = true;
                } else {
                    popupShowing = false;
                    videoTypePopup.dismiss();
                }
                break;
            case R.id.tv_mode_l:
                if (DeviceManager.getInstance().deviceParams != null && DeviceManager.getInstance().deviceParams.getSleepMode() != 0) {
                    return;
                }
                if (videoTypePopupNew == null) {
                    videoTypePopupNew = new VideoTypePopup(getActivity(), toolData.getCameraInfo(), this, R.layout.pop_video_type_down_new);
                    videoTypePopupNew.setVideoTypes(selectedStreamId, videoTypes);
                    videoTypePopupNew.setOutsideTouchable(false);
                    // The landscape popup fills the screen and is shown at Gravity.END against its
                    // own content view, not against the tapped view.
                    videoTypePopupNew.fillScreen();
                }
                if (!videoTypePopupNew.isShowing()) {
                    videoTypePopupNew.showAtLocation(videoTypePopupNew.contentView, Gravity.END, 0, 0);
                    popupShowing = true;
                } else {
                    popupShowing = false;
                    videoTypePopupNew.dismiss();
                }
                break;
            case R.id.tv_aov:
            case R.id.tv_aov_l:
                // One popup serves both frame-rate buttons. Showing is posted to the view's queue
                // so it runs after this click finishes. A tap while it shows does nothing here.
                if (aovPopup == null) {
                    aovPopup = new VideoAovTypePopup(getActivity(), toolData.getCameraInfo(), new AiSummaryListCallback(this, 2));
                    aovPopup.setVideoAovTypes(aovIndex, aovTypes);
                }
                if (!aovPopup.isShowing()) {
                    VideoAovTypePopup videoAovTypePopup = aovPopup;
                    view.post(new com.google.common.util.concurrent.o0000O0_2(11, videoAovTypePopup, view, false));
                    aovPopupShowing = true;
                }
                break;
            // Every variant's snapshot button makes the same toolData call with curVideoId.
            case R.id.iv_snap_l:
            case R.id.iv_snap_l_new:
            case R.id.iv_snap_l_las:
            case R.id.iv_snap_l_baby:
                if (toolData != null) {
                    toolData.pauseCurrentVideo(curVideoId);
                }
                break;
            case R.id.iv_full_screen:
                if (host != null) {
                    host.onVideoStopped();
                }
                break;
            case R.id.iv_voice_l:
            case R.id.iv_voice:
            case R.id.iv_voice_l_new:
            case R.id.iv_voice_l_las:
            case R.id.iv_voice_l_baby:
                onVoiceClick();
                break;
            case R.id.iv_cloud_l:
                ((SingleVideoPlayActivity) getActivity()).onControlPanelClick();
                break;
            case R.id.iv_record_l:
            case R.id.iv_record_l_new:
            case R.id.iv_record_l_las:
            case R.id.iv_record_l_baby:
                // Only iv_record_l's tag is read, even for variant buttons. showRecordView writes
                // the same tag to iv_record_l and to the variant button, so that one tag is
                // enough. True stops recording and false starts it.
                if ((boolean) iv_record_l.getTag()) {
                    toolData.stopRecordVideo(curVideoId);
                    host.showRecordView(false);
                    host.onTrackChanged(curVideoId, true, false);
                } else {
                    host.showRecordView(true);
                    host.onTrackChanged(curVideoId, true, true);
                    toolData.notifyPositionChanged(curVideoId);
                }
                break;
            case R.id.iv_feed_call_las:
            case R.id.iv_feed_call_new:
                toolData.startFeedCall();
                break;
            case R.id.iv_unlock_l:
                if (toolData != null) {
                    CommonUtils2.createTwoButtonDialog(getContext(), getString(R.string.alert_tips), getString(R.string.source_38_activate_device), getString(R.string.com_ok), new HuntDialogClickListener(this, 0),
                            getString(R.string.com_cancel), new DialogDismissListener(12)).show();
                }
                break;
            // Toggles the las PTZ pad and swaps the icon between ic_ptz_l_p and ic_ptz_l_n.
            case R.id.iv_ptz_l_las:
                if (isLas) {
                    if (rv_cloud_l_las.getVisibility() == View.VISIBLE) {
                        rv_cloud_l_las.setVisibility(View.GONE);
                        iv_ptz_l_las.setImageResource(R.drawable.ic_ptz_l_n);
                    } else {
                        rv_cloud_l_las.setVisibility(View.VISIBLE);
                        iv_ptz_l_las.setImageResource(R.drawable.ic_ptz_l_p);
                    }
                }
                break;
            case R.id.iv_las_l_las:
                // i is 0 when the mode list is visible and 1 when it is hidden. The callback
                // receives the same value.
                int i = ll_mode_l_las.getVisibility() == View.VISIBLE ? 0 : 1;
                DeviceManager.getInstance().queryIotState(i, new SingleVideoPlayCallback(this, i, 0));
                break;
            // The five mode buttons map straight to selectMode 0 through 4.
            case R.id.iv_mode_0_l_las:
                selectMode(0);
                break;
            case R.id.iv_mode_1_l_las:
                selectMode(1);
                break;
            case R.id.iv_mode_2_l_las:
                selectMode(2);
                break;
            case R.id.iv_mode_3_l_las:
                selectMode(3);
                break;
            case R.id.iv_mode_4_l_las:
                selectMode(4);
                break;
            case R.id.iv_weather_l:
                ((SingleVideoPlayActivity) getActivity()).onDoorStateChanged(true);
                break;
            case R.id.iv_map_l:
                ((SingleVideoPlayActivity) getActivity()).onPtzStateChanged(true);
                break;
        }
    }

    /**
     * orientation 2 equals Configuration.ORIENTATION_LANDSCAPE. In landscape, the chosen bar
     * toggles unless its skip flag swallows this call, and the portrait bar is hidden. In
     * portrait, the landscape bar is hidden and ll_tool toggles. Example: landscape, isLas and
     * skipToolsToggle true clears the flag and returns before the toggle and the closing step.
     */
    @Override
    public final void dealToolsView() {
        if (((SingleVideoPlayActivity) getActivity()).orientation == 2) {
            // 横屏
            if (isNew) {
                if (skipToolsToggle) {
                    skipToolsToggle = false;
                    return;
                }
                if (ll_tool_l_new.getVisibility() == View.VISIBLE) {
                    ll_tool_l_new.setVisibility(View.GONE);
                    host.onControlBarVisibilityChanged(false);
                } else {
                    ll_tool_l_new.setVisibility(View.VISIBLE);
                    host.onControlBarVisibilityChanged(true);
                }
            } else if (isLas) {
                if (skipToolsToggle) {
                    skipToolsToggle = false;
                    return;
                }
                if (ll_tool_l_las.getVisibility() == View.VISIBLE) {
                    ll_tool_l_las.setVisibility(View.GONE);
                    host.onControlBarVisibilityChanged(false);
                } else {
                    ll_tool_l_las.setVisibility(View.VISIBLE);
                    host.onControlBarVisibilityChanged(true);
                }
            } else if (isBaby) {
                if (skipBabyToolsToggle) {
                    skipBabyToolsToggle = false;
                    return;
                }
                if (ll_tool_l_baby.getVisibility() == View.VISIBLE) {
                    ll_tool_l_baby.setVisibility(View.GONE);
                    host.onControlBarVisibilityChanged(false);
                } else {
                    ll_tool_l_baby.setVisibility(View.VISIBLE);
                    host.onControlBarVisibilityChanged(true);
                }
            } else {
                if (skipToolsToggleDefault) {
                    skipToolsToggleDefault = false;
                    return;
                }
                if (ll_tool_l.getVisibility() == View.VISIBLE) {
                    ll_tool_l.setVisibility(View.GONE);
                    host.onControlBarVisibilityChanged(false);
                } else {
                    ll_tool_l.setVisibility(View.VISIBLE);
                    host.onControlBarVisibilityChanged(true);
                }
            }
            // Landscape never shows the portrait bar, so it is only ever hidden here.
            if (ll_tool.getVisibility() == View.VISIBLE) {
                ll_tool.setVisibility(View.GONE);
            }
        } else {
            // 竖屏
            host.onControlBarVisibilityChanged(false);
            if (isNew) {
                if (ll_tool_l_new.getVisibility() == View.VISIBLE) {
                    ll_tool_l_new.setVisibility(View.GONE);
                }
            } else if (isLas) {
                if (ll_tool_l_las.getVisibility() == View.VISIBLE) {
                    ll_tool_l_las.setVisibility(View.GONE);
                }
            } else if (isBaby) {
                if (ll_tool_l_baby.getVisibility() == View.VISIBLE) {
                    ll_tool_l_baby.setVisibility(View.GONE);
                }
            } else {
                if (ll_tool_l.getVisibility() == View.VISIBLE) {
                    ll_tool_l.setVisibility(View.GONE);
                }
            }
            if (ll_tool.getVisibility() == View.VISIBLE) {
                ll_tool.setVisibility(View.GONE);
            } else {
                ll_tool.setVisibility(View.VISIBLE);
            }
        }
        // When the chosen bar or the portrait bar ends up visible, both popup flags reset and
        // capture starts. This lets hideToolView hide the bars again later.
        if (isNew) {
            if (ll_tool_l_new.getVisibility() == View.VISIBLE || ll_tool.getVisibility() == View.VISIBLE) {
                popupShowing = false;
                aovPopupShowing = false;
                host.onStartCapture();
            }
        } else if (isLas) {
            if (ll_tool_l_las.getVisibility() == View.VISIBLE || ll_tool.getVisibility() == View.VISIBLE) {
                popupShowing = false;
                aovPopupShowing = false;
                host.onStartCapture();
            }
        } else if (isBaby) {
            if (ll_tool_l_baby.getVisibility() == View.VISIBLE || ll_tool.getVisibility() == View.VISIBLE) {
                popupShowing = false;
                aovPopupShowing = false;
                host.onStartCapture();
            }
        } else {
            if (ll_tool_l.getVisibility() == View.VISIBLE || ll_tool.getVisibility() == View.VISIBLE) {
                popupShowing = false;
                aovPopupShowing = false;
                host.onStartCapture();
            }
        }
    }

    /**
     * Does nothing while either popup flag is set, so an open popup keeps the bars up. Otherwise
     * it hides all five bars whatever the variant and dismisses the type popups. The frame-rate
     * popup is not dismissed here.
     */
    @Override
    public final void hideToolView() {
        if (!popupShowing && !aovPopupShowing) {
            ll_tool_l.setVisibility(View.GONE);
            ll_tool_l_new.setVisibility(View.GONE);
            ll_tool_l_las.setVisibility(View.GONE);
            ll_tool_l_baby.setVisibility(View.GONE);
            ll_tool.setVisibility(View.GONE);
            host.onControlBarVisibilityChanged(false);
            host.onTitleBarVisibilityChanged(false);
            PopupWindow window = videoTypePopup;
            if (window != null && window.isShowing()) {
                videoTypePopup.dismiss();
            }
            PopupWindow windowNew = videoTypePopupNew;
            if (windowNew != null && windowNew.isShowing()) {
                videoTypePopupNew.dismiss();
            }
        }
    }

    /**
     * The chosen mode goes to DeviceManager. The callback carries the mode and index 1, where the
     * query in OnClickView passes index 0.
     */
    public final void selectMode(int mode) {
        DeviceManager.getInstance().setDeviceFeature(mode, new SingleVideoPlayCallback(this, mode, 1));
    }

    /**
     * Landscape shows the chosen variant's bar and hides the portrait bar. Any other orientation
     * hides that bar and shows ll_tool. Each branch leaves one tested bar visible, so the closing
     * check always calls onStartCapture. Unlike dealToolsView, the popup flags are left alone.
     */
    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (ll_tool.getVisibility() == View.VISIBLE) {
                ll_tool.setVisibility(View.GONE);
            }
            if (isNew) {
                ll_tool_l_new.setVisibility(View.VISIBLE);
            } else if (isLas) {
                ll_tool_l_las.setVisibility(View.VISIBLE);
            } else if (isBaby) {
                ll_tool_l_baby.setVisibility(View.VISIBLE);
            } else {
                ll_tool_l.setVisibility(View.VISIBLE);
            }
        } else {
            if (isNew) {
                if (ll_tool_l_new.getVisibility() == View.VISIBLE) {
                    ll_tool_l_new.setVisibility(View.GONE);
                }
            } else if (isLas) {
                if (ll_tool_l_las.getVisibility() == View.VISIBLE) {
                    ll_tool_l_las.setVisibility(View.GONE);
                }
            } else if (isBaby) {
                if (ll_tool_l_baby.getVisibility() == View.VISIBLE) {
                    ll_tool_l_baby.setVisibility(View.GONE);
                }
            } else {
                if (ll_tool_l.getVisibility() == View.VISIBLE) {
                    ll_tool_l.setVisibility(View.GONE);
                }
            }
            ll_tool.setVisibility(View.VISIBLE);
        }
        if (isNew) {
            if (ll_tool_l_new.getVisibility() == View.VISIBLE || ll_tool.getVisibility() == View.VISIBLE) {
                host.onStartCapture();
            }
        } else if (isLas) {
            if (ll_tool_l_las.getVisibility() == View.VISIBLE || ll_tool.getVisibility() == View.VISIBLE) {
                host.onStartCapture();
            }
        } else if (isBaby) {
            if (ll_tool_l_baby.getVisibility() == View.VISIBLE || ll_tool.getVisibility() == View.VISIBLE) {
                host.onStartCapture();
            }
        } else {
            if (ll_tool_l.getVisibility() == View.VISIBLE || ll_tool.getVisibility() == View.VISIBLE) {
                host.onStartCapture();
            }
        }
    }

    /**
     * Toggles sound from iv_voice's tag. Missing device params, missing camera info, or a player
     * position other than 0 toggle at once. Otherwise getMen() above 0 with the microphone
     * reported as 0 shows a dialog and leaves the state unchanged. Example: a tag of false gives
     * isOpen true, which is sent to toolData and host.
     */
    @Override
    public final void onVoiceClick() {
        DeviceParams currentDeviceParams = DeviceManager.getInstance().deviceParams;
        BaseDeviceInfo deviceInfo = toolData.getCameraInfo();
        if (currentDeviceParams == null
                || deviceInfo == null
                || toolData.playerView.getCurrentPosition() != 0) {
            FileLogger.logInfo("sound----", "4");
            boolean isOpen = !(boolean) iv_voice.getTag();
            setVoiceView(true, isOpen);
            toolData.setSoundEnabled(isOpen);
            host.onQualitySwitched(0, isOpen);
            return;
        }
        if (deviceInfo.getMen() > 0 && currentDeviceParams.getMicrophone() == 0) {
            CommonUtils2.createMessageDialog(getContext(),
                    getContext().getString(R.string.alert_tips),
                    getContext().getString(R.string.alert_device_cant_mic),
                    getContext().getString(R.string.com_ok),
                    new HuntDialogClickListener(this, 1),
                    getString(R.string.com_cancel),
                    new DialogDismissListener(10), false);
            return;
        }
        FileLogger.logInfo("sound----", "3");
        boolean isOpen = !(boolean) iv_voice.getTag();
        setVoiceView(true, isOpen);
        toolData.setSoundEnabled(isOpen);
        host.onQualitySwitched(0, isOpen);

    }

    /**
     * isFastClick drops quick repeats, and setVoiceDialog can block the action with a dialog. The
     * view is flipped before the permission check, so a missing permission must flip it back to
     * off.
     */
    public final void onTalkClick() {
        if (CommonUtils3.isFastClick()) {
            return;
        }
        if (!setVoiceDialog()) {
            return;
        }
        // iv_pronunciation_l's tag is the single source of talk state, because setVoiceTalkView
        // writes it in every path.
        boolean checked = (boolean) iv_pronunciation_l.getTag();
        setVoiceTalkView(true, !checked);
        if (!checked) {
            boolean b = host.onCheckAudioPermissionClick();
            if (!b) {
                setVoiceTalkView(true, false);
                host.requestAudioPermissionClick();
                return;
            }
            // getVtk() 4 uses a different pair of toolData calls for start and stop than the other
            // talk modes.
            if (toolData.getCameraInfo().getVtk() == 4) {
                toolData.startPlaybackMode();
            } else {
                toolData.retryPreview();
            }
        } else {
            if (toolData.getCameraInfo().getVtk() == 4) {
                toolData.startCloudPlayback();

            } else {
                toolData.stopPreviewMode();
            }

        }
    }

    /**
     * Every path returns false, so the long click is reported as not consumed. Unlike onTalkClick,
     * this path does not change the talk icons.
     */
    public final boolean onVoiceTalkLongClick() {
        if (!setVoiceDialog()) {
            return false;
        }
        boolean b = host.onCheckAudioPermissionClick();
        if (!b) {
            host.requestAudioPermissionClick();
            return false;
        }
        toolData.retryPreview();
        return false;
    }

    /**
     * Only ACTION_UP and ACTION_CANCEL end talk. They reset the view, tell host the sound is off,
     * and stop preview mode. Other actions are ignored.
     */
    public final void onTalkTouchUp(MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setVoiceTalkView(true, false);
                host.onSoundToggled(false);
                toolData.stopPreviewMode();
                break;


        }
    }

    /**
     * With enable set, the icons of iv_voice and the chosen variant's button follow isOpen, and
     * both tags receive isOpen. With enable cleared, only the las button gets its disabled icon,
     * and the tags are left unchanged.
     */
    public final void setVoiceView(boolean enable, boolean isOpen) {
        if (enable) {

            if (isOpen) {
                if (isNew) {
                    iv_voice_l_new.setImageResource(R.drawable.ic_voice_l_n_new2);
                } else if (isLas) {
                    iv_voice_l_las.setImageResource(R.drawable.ic_voice_l_n_new2);
                } else if (isBaby) {
                    iv_voice_l_baby.setImageResource(R.drawable.ic_voice_baby_2_l_p);
                } else {
                    iv_voice_l.setImageResource(R.drawable.ic_voice_close_baby);
                }
                iv_voice.setImageResource(R.drawable.ic_voice_close_baby);
            } else {
                if (isNew) {
                    iv_voice_l_new.setImageResource(R.drawable.ic_voice_l_d_new2);
                } else if (isLas) {
                    iv_voice_l_las.setImageResource(R.drawable.ic_voice_l_d_new2);
                } else if (isBaby) {
                    iv_voice_l_baby.setImageResource(R.drawable.ic_voice_baby_2_l_n);
                } else {
                    iv_voice_l.setImageResource(R.drawable.ic_voice_open_baby);
                }
                iv_voice.setImageResource(R.drawable.ic_voice_open_baby);
            }
            iv_voice.setTag(isOpen);
            if (isNew) {
                iv_voice_l_new.setTag(isOpen);
            } else if (isLas) {
                iv_voice_l_las.setTag(isOpen);
            } else if (isBaby) {
                iv_voice_l_baby.setTag(isOpen);
            } else {
                iv_voice_l.setTag(isOpen);
            }
        } else {

            if (isLas) {
                iv_voice_l_las.setImageResource(R.drawable.ic_voice_l_d_new2_d);
            }
        }
    }

    /**
     * iv_pronunciation_l is always updated, plus the button of the first matching variant. The
     * disabled path forces every tag to false, so a later onTalkClick reads talk as off.
     */
    @Override
    public final void setVoiceTalkView(boolean enable, boolean isTalk) {
        if (enable) {
            iv_pronunciation_l.setEnabled(true);
            if (isTalk) {
                iv_pronunciation_l.setImageResource(R.drawable.ic_pronunciation_l_p);
                iv_pronunciation_l.setTag(true);
                if (isNew) {
                    iv_pronunciation_l_new.setImageResource(R.drawable.ic_intercom_pressed);
                    iv_pronunciation_l_new.setTag(true);
                } else if (isLas) {
                    iv_pronunciation_l_las.setImageResource(R.drawable.ic_intercom_pressed);
                    iv_pronunciation_l_las.setTag(true);
                } else if (isBaby) {
                    iv_pronunciation_l_baby.setImageResource(R.drawable.ic_pronunciation_baby_2_l_p);
                    iv_pronunciation_l_baby.setTag(true);
                }
            } else {
                iv_pronunciation_l.setImageResource(R.drawable.ic_pronunciation_l_n);
                iv_pronunciation_l.setTag(false);
                if (isNew) {
                    iv_pronunciation_l_new.setImageResource(R.drawable.ic_intercom);
                    iv_pronunciation_l_new.setTag(false);
                } else if (isLas) {
                    iv_pronunciation_l_las.setImageResource(R.drawable.ic_intercom_new);
                    iv_pronunciation_l_las.setTag(false);
                } else if (isBaby) {
                    iv_pronunciation_l_baby.setImageResource(R.drawable.ic_pronunciation_baby_2_l_n);
                    iv_pronunciation_l_baby.setTag(false);
                }
            }
        } else {
            iv_pronunciation_l.setEnabled(false);
            iv_pronunciation_l.setImageResource(R.drawable.ic_pronunciation_l_d);
            iv_pronunciation_l.setTag(false);
            if (isNew) {
                iv_pronunciation_l_new.setEnabled(false);
                iv_pronunciation_l_new.setImageResource(R.drawable.ic_intercom_unenabled);
                iv_pronunciation_l_new.setTag(false);
            } else if (isLas) {
                iv_pronunciation_l_las.setEnabled(false);
                iv_pronunciation_l_las.setImageResource(R.drawable.ic_intercom_new_unenabled);
                iv_pronunciation_l_las.setTag(false);
            } else if (isBaby) {
                iv_pronunciation_l_baby.setEnabled(false);
                iv_pronunciation_l_baby.setImageResource(R.drawable.ic_pronunciation_baby_2_l_n);
                iv_pronunciation_l_baby.setTag(false);
            }
        }
    }

    /**
     * Enabled state and tags go to iv_record_l and to the variant button before the icons are
     * chosen. There are three icon cases: enabled and recording, enabled and idle, and disabled.
     * The tag is what OnClickView and changeVideoType read.
     */
    @Override
    public final void showRecordView(boolean enable, boolean isRecode) {
        if (isNew) {
            iv_record_l_new.setEnabled(enable);
            iv_record_l_new.setTag(isRecode);
        } else if (isLas) {
            iv_record_l_las.setEnabled(enable);
            iv_record_l_las.setTag(isRecode);
        } else if (isBaby) {
            iv_record_l_baby.setEnabled(enable);
            iv_record_l_baby.setTag(isRecode);
        }

        iv_record_l.setEnabled(enable);
        iv_record_l.setTag(isRecode);

        if (enable) {
            if (isRecode) {
                if (isNew) {
                    iv_record_l_new.setImageResource(R.drawable.ic_rec_video_new_p);
                } else if (isLas) {
                    iv_record_l_las.setImageResource(R.drawable.ic_rec_video_new_p);
                } else if (isBaby) {
                    iv_record_l_baby.setImageResource(R.drawable.ic_record_baby_2_l_p);
                }
                iv_record_l.setImageResource(R.drawable.ic_record_baby_2_l_p);
            } else {
                if (isNew) {
                    iv_record_l_new.setImageResource(R.drawable.ic_rec_video_new);
                } else if (isLas) {
                    iv_record_l_las.setImageResource(R.drawable.ic_rec_video_new);
                } else if (isBaby) {
                    iv_record_l_baby.setImageResource(R.drawable.ic_record_baby_2_l_n);
                }
                iv_record_l.setImageResource(R.drawable.ic_record_home_n);
            }
        } else {
            if (isNew) {
                iv_record_l_new.setImageResource(R.drawable.ic_rec_video_new_d);
            } else if (isLas) {
                iv_record_l_las.setImageResource(R.drawable.ic_rec_video_new_d);
            } else if (isBaby) {
                iv_record_l_baby.setImageResource(R.drawable.ic_record_baby_2_l_n);
            }
            iv_record_l.setImageResource(R.drawable.ic_record_unenabled);
        }
    }

    /**
     * Returns true, allowing talk to proceed, when params or camera info are missing. It returns
     * false after showing a dialog when getMen() is above 0 with the microphone at 0, or getSen()
     * is above 0 with the speaker at 0. Example: men 1, microphone 1, sen 1, speaker 0 gives a
     * dialog and false.
     */
    public final boolean setVoiceDialog() {
        DeviceParams currentDeviceParams = DeviceManager.getInstance().deviceParams;
        BaseDeviceInfo deviceInfo = toolData.getCameraInfo();
        if (currentDeviceParams == null || deviceInfo == null) {
            return true;
        }
        if ((deviceInfo.getMen() > 0 && currentDeviceParams.getMicrophone() == 0) ||
                (deviceInfo.getSen() > 0 && currentDeviceParams.getSpeaker() == 0)) {
            // The dialog is built with toolData's context rather than the fragment's.
            Context context = toolData.context;
            CommonUtils2.createMessageDialog(context, context.getString(R.string.alert_tips),
                    toolData.context.getString(R.string.alert_device_cant_speak),
                    toolData.context.getString(R.string.com_ok),
                    new HuntDialogClickListener(this, 2),
                    toolData.context.getString(R.string.com_cancel),
                    new DialogDismissListener(11), false);
            return false;
        }
        return true;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Resuming resets an enabled record button to idle with tag false. The voice view is
        // refreshed from isSoundOn only when the las voice button is enabled, whatever the
        // variant.
        if (iv_record_l.isEnabled()) {
            showRecordView(true, false);
        }
        if (iv_voice_l_las.isEnabled()) {
            setVoiceView(true, toolData != null && toolData.isSoundOn());
        }
    }

    /**
     * Linear search with exact string equality. The first list entry is returned when nothing
     * matches, and an empty list makes get(0) throw IndexOutOfBoundsException.
     */
    public final VideoTypeInfo findVideoType(String streamId) {
        for (VideoTypeInfo videoTypeInfo : videoTypes) {
            if (videoTypeInfo.getStreamId().equals(streamId)) {
                return videoTypeInfo;
            }
        }
        return videoTypes.get(0);
    }

    /**
     * Called by the type popups. A recording in progress is stopped first, then host is told about
     * the stream change with the new id. The id must be a decimal integer string, because
     * Integer.parseInt throws NumberFormatException otherwise. All three mode labels then receive
     * the new name and tag.
     */
    @Override
    public final void changeVideoType(VideoTypeInfo videoTypeInfo) {
        if (toolData == null) {
            return;
        }
        popupShowing = false;
        if ((boolean) iv_record_l.getTag()) {
            toolData.stopRecordVideo(curVideoId);
            host.showRecordView(false);
            host.onTrackChanged(curVideoId, true, false);
        }
        host.onStreamChanged(0);
        host.onStartCapture();
        host.onProgressSet(Integer.parseInt(videoTypeInfo.getStreamId()));
        tv_mode.setText(videoTypeInfo.getVideoTypeName());
        tv_mode.setTag(videoTypeInfo);
        tv_mode_l.setTag(videoTypeInfo);
        modeView.setText(videoTypeInfo.getVideoTypeName());
        modeView.setTag(videoTypeInfo);
    }

    /**
     * Returns 0 when modeView has no tag. Otherwise the stream id is parsed, so "2" gives 2.
     */
    @Override
    public final int getCurVideoId() {
        VideoTypeInfo videoTypeInfo = (VideoTypeInfo) modeView.getTag();
        if (videoTypeInfo == null) {
            return 0;
        }
        return Integer.parseInt(videoTypeInfo.getStreamId());
    }

    /**
     * The las and baby steps run on every call. The shared enabling below runs only while
     * iv_snap_l is disabled, as after onCreateView or setChangeScreenVisible(false).
     * deactivationView does not disable iv_snap_l, so a later activation can skip the shared part.
     */
    @Override
    public final void activationView() {
        // The las variant hides its PTZ pad and mode list and returns its PTZ and las icons to the
        // normal look. The baby variant shows its pad instead.
        if (isLas) {
            rv_cloud_l_las.setVisibility(View.GONE);
            iv_snap_l_las.setEnabled(true);
            iv_record_l_las.setEnabled(true);
            iv_voice_l_las.setEnabled(true);
            iv_pronunciation_l_las.setEnabled(true);
            iv_feed_call_las.setEnabled(true);
            iv_ptz_l_las.setEnabled(true);
            iv_ptz_l_las.setImageResource(R.drawable.ic_ptz_l_n);
            ll_mode_l_las.setVisibility(View.GONE);
            iv_las_l_las.setEnabled(true);
            iv_las_l_las.setImageResource(R.drawable.ic_las_l_n);
        } else if (isBaby) {
            rv_cloud_l_baby.setVisibility(View.VISIBLE);
            iv_snap_l_baby.setEnabled(true);
            iv_record_l_baby.setEnabled(true);
            iv_voice_l_baby.setEnabled(true);
            iv_pronunciation_l_baby.setEnabled(true);
        }
        if (iv_snap_l.isEnabled()) {
            return;
        }
        tv_mode.setEnabled(true);
        tv_mode_l.setEnabled(true);
        tv_aov.setEnabled(true);
        tv_aov_l.setEnabled(true);
        modeView.setEnabled(true);
        modeView.setVisibility(View.VISIBLE);
        showRecordView(true, false);

        iv_snap_l.setEnabled(true);
        iv_snap_l_new.setEnabled(true);
        iv_snap_l_baby.setEnabled(true);

        setVoiceTalkView(true, false);

        iv_cloud_l.setEnabled(true);
        iv_full_screen.setEnabled(true);
        iv_voice_l.setEnabled(true);
        iv_voice_l_new.setEnabled(true);
        iv_voice_l_baby.setEnabled(true);
        iv_voice.setEnabled(true);
        iv_record_l.setEnabled(true);
        iv_record_l_baby.setEnabled(true);
        iv_pronunciation_l.setEnabled(true);
        iv_pronunciation_l_new.setEnabled(true);
        iv_pronunciation_l_baby.setEnabled(true);
        iv_unlock_l.setEnabled(true);
        iv_unlock_l.setImageResource(R.drawable.ic_unlock_n);
    }

    /**
     * Always disables the two landscape pickers. Only the las and baby variants also disable their
     * controls and call setVoiceView with enable false, and of those, only the las voice icon
     * changes. The isNew and default variants keep their other controls as they were.
     */
    public final void deactivationView() {
        tv_mode_l.setEnabled(false);
        tv_aov_l.setEnabled(false);

        if (isLas) {

            rv_cloud_l_las.setVisibility(View.GONE);
            iv_snap_l_las.setEnabled(false);
            iv_record_l_las.setEnabled(false);
            iv_voice_l_las.setEnabled(false);
            setVoiceView(false, toolData != null && toolData.isSoundOn());
            iv_pronunciation_l_las.setEnabled(false);
            iv_feed_call_las.setEnabled(false);
            iv_ptz_l_las.setEnabled(false);
            iv_ptz_l_las.setImageResource(R.drawable.ic_ptz_l_d);
            ll_mode_l_las.setVisibility(View.GONE);
            iv_las_l_las.setEnabled(false);
            iv_las_l_las.setImageResource(R.drawable.ic_las_l_d);
        } else if (isBaby) {
            rv_cloud_l_baby.setVisibility(View.GONE);
            iv_snap_l_baby.setEnabled(false);
            iv_record_l_baby.setEnabled(false);
            iv_voice_l_baby.setEnabled(false);
            setVoiceView(false, toolData != null && toolData.isSoundOn());
            iv_pronunciation_l_baby.setEnabled(false);
        }
    }

    /**
     * Gives the host tv_mode_l as the landscape mode control.
     */
    @Override
    public final View getLandModeView() {
        return tv_mode_l;
    }

    /**
     * Returns the landscape popup only when the activity is a HuntVideoPlayActivity in orientation
     * 2. Either field is null until its button has first been tapped.
     */
    @Override
    public final VideoTypePopup getVideoTypePopup() {
        // 横屏时返回横屏样式的弹窗
        if (getActivity() instanceof HuntVideoPlayActivity && ((HuntVideoPlayActivity) getActivity()).orientation == 2) {
            return videoTypePopupNew;
        }
        return videoTypePopup;
    }
}
