/*
 * Drives the tool bar laid over a live camera preview. onCreateView reads the camera info to set
 * isNewDevice, isLasDevice, isBabyDevice, isFeedDevice and isLockDevice, then shows, hides and
 * wires the matching copy of each control for portrait and landscape. Controls start disabled and
 * activationView enables them. The host activity and the toolData controller receive most actions,
 * while DeviceManager carries feed, tease-mode and lock commands to the device. Sound, talk and
 * record state live in Boolean view tags, chiefly on iv_voice, iv_pronunciation_l and iv_record_l,
 * which later clicks read back. onDestroy releases the SoundPool and the lock message
 * subscription.
 */
package com.dormelin.weeye.view.fragment;

import com.fenrofen.base.common.RxBus;

import io.reactivex.Observable;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velrizo.smarteye.R;
import com.fenrofen.base.entity.app_bean.LockMqttMessageBean;
import com.fenrofen.base.entity.entity.VideoAOVTypeInfo;
import com.fenrofen.base.entity.entity.VideoTypeInfo;
import com.fenrofen.base.view.PTZRoundView;
import com.fenrofen.base.view.PetCircularProgressBar;
import com.fenrofen.base.view.widget.LockSwitchProgressBar;
import com.fenrofen.sdk.bean.BaseDeviceInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.LockControlInfo;
import com.dormelin.weeye.view.activity.device.SingleVideoPlayActivity;
import com.dormelin.weeye.view.pop.VideoAovTypePopup;
import com.dormelin.weeye.view.pop.VideoTypeChangeListener;
import com.dormelin.weeye.view.pop.VideoTypePopup;

import app.callback11.DeviceManager;
import app.zaldavo.PlayerListener;
import app.device.CameraInfoUtils;
import app.device.CloudTracker;
import app.device.Logger2;
import app.util.CommonUtils2;
import app.util.CommonUtils3;
import app.util.ConfigUtils;
import app.util.DisplayUtils;
import com.fenrofen.base.util.ToastUtils;

import helpers.ObjectHelper;
import app.settings.FlagProvider;
import tools.DeviceUtils;
import provider.SchedulerProvider;
import app.flags.FlagValueProvider;
import subscribers.EventSubscriber;

import java.util.ArrayList;
import java.util.Locale;

/**
 * 预览相关工具栏
 */
public class PreviewToolFragment extends BasePlayToolFragment implements VideoTypeChangeListener {
    /**
     * Landscape tool panels, one per device variant: ll_tool_l is the generic panel, and the _new,
     * _las, _baby and _feed panels plus ll_tool_lock serve the flagged variants.
     * onConfigurationChanged picks the panel for the first flag set in the order new, las, baby,
     * feed, lock. dealToolsView checks lock before feed instead.
     */
    @BindView(R.id.ll_tool_l)
    View ll_tool_l;
    @BindView(R.id.ll_tool_l_new)
    View ll_tool_l_new;
    @BindView(R.id.ll_tool_l_las)
    View ll_tool_l_las;
    @BindView(R.id.ll_tool_l_baby)
    View ll_tool_l_baby;
    @BindView(R.id.ll_tool_l_feed)
    View ll_tool_l_feed;
    /**
     * Portrait tool bar. It is hidden whenever a landscape panel is toggled, and only portrait
     * calls of dealToolsView toggle it.
     */
    @BindView(R.id.ll_tool)
    View ll_tool;
    /**
     * Lock camera panel. Unlike the other panels it is typed as a ConstraintLayout and gets its
     * own click listener in onCreateView.
     */
    @BindView(R.id.ll_tool_lock)
    ConstraintLayout ll_tool_lock;
    @BindView(R.id.tv_mode)
    TextView tv_mode;
    @BindView(R.id.tv_mode_l)
    TextView tv_mode_l;
    /**
     * Not bound by ButterKnife. onCreateView takes it from the hosting SingleVideoPlayActivity.
     * Its tag holds the selected VideoTypeInfo, which getCurVideoId parses.
     */
    public TextView modeViewTop;
    @BindView(R.id.tv_mode_l_baby)
    TextView tv_mode_l_baby;
    @BindView(R.id.iv_mode_l_lock)
    ImageView iv_mode_l_lock;
    /**
     * Snapshot buttons. All six route to pauseCurrentVideo in OnClickView. iv_snap_l starts
     * disabled and also serves as the marker that activationView tests before running its shared
     * enabling block.
     */
    @BindView(R.id.iv_snap_l)
    ImageView iv_snap_l;
    @BindView(R.id.iv_snap_l_new)
    ImageView iv_snap_l_new;
    @BindView(R.id.iv_snap_l_las)
    ImageView iv_snap_l_las;
    @BindView(R.id.iv_snap_l_baby)
    ImageView iv_snap_l_baby;
    @BindView(R.id.iv_snap_l_feed)
    ImageView iv_snap_l_feed;
    @BindView(R.id.iv_snap_l_lock)
    ImageView iv_snap_l_lock;
    @BindView(R.id.tv_aov)
    TextView tv_aov;
    @BindView(R.id.tv_aov_l)
    TextView tv_aov_l;
    @BindView(R.id.iv_cloud_l)
    ImageView iv_cloud_l;
    @BindView(R.id.iv_full_screen)
    ImageView iv_full_screen;
    /**
     * Sound buttons. Each variant copy's tag mirrors the Boolean sound state on iv_voice, and
     * setVoiceView writes both.
     */
    @BindView(R.id.iv_voice_l)
    ImageView iv_voice_l;
    @BindView(R.id.iv_voice_l_new)
    ImageView iv_voice_l_new;
    @BindView(R.id.iv_voice_l_las)
    ImageView iv_voice_l_las;
    @BindView(R.id.iv_voice_l_baby)
    ImageView iv_voice_l_baby;
    @BindView(R.id.iv_voice_l_feed)
    ImageView iv_voice_l_feed;
    @BindView(R.id.iv_voice_l_lock)
    ImageView iv_voice_l_lock;
    @BindView(R.id.iv_voice)
    ImageView iv_voice;
    /**
     * Record buttons. The Boolean tag on iv_record_l, written by showRecordView, is the recording
     * state that OnClickView and changeVideoType read. It must be set before any record click,
     * since the cast to boolean needs a non-null tag.
     */
    @BindView(R.id.iv_record_l)
    ImageView iv_record_l;
    @BindView(R.id.iv_record_l_new)
    ImageView iv_record_l_new;
    @BindView(R.id.iv_record_l_las)
    ImageView iv_record_l_las;
    @BindView(R.id.iv_record_l_baby)
    ImageView iv_record_l_baby;
    @BindView(R.id.iv_record_l_feed)
    ImageView iv_record_l_feed;
    @BindView(R.id.iv_record_l_lock)
    ImageView iv_record_l_lock;
    /**
     * Talk buttons. The tag on iv_pronunciation_l holds the talking state that onVoiceTalkClick
     * reads. The camera's vtk value decides whether these react to clicks or to a long press plus
     * touch.
     */
    @BindView(R.id.iv_pronunciation_l)
    ImageView iv_pronunciation_l;
    @BindView(R.id.iv_pronunciation_l_new)
    ImageView iv_pronunciation_l_new;
    @BindView(R.id.iv_pronunciation_l_las)
    ImageView iv_pronunciation_l_las;
    @BindView(R.id.iv_pronunciation_l_baby)
    ImageView iv_pronunciation_l_baby;
    @BindView(R.id.iv_pronunciation_l_feed)
    ImageView iv_pronunciation_l_feed;
    @BindView(R.id.iv_pronunciation_l_lock)
    ImageView iv_pronunciation_l_lock;
    @BindView(R.id.iv_unlock_l)
    ImageView iv_unlock_l;
    /**
     * Long-press feed area for new and las cameras. Its touch listener drives onFeedTouch. Cameras
     * with pet 2 hide it in favour of rl_feed_pet2.
     */
    @BindView(R.id.rl_feed)
    RelativeLayout rl_feed;
    @BindView(R.id.iv_feed_call_new)
    ImageView iv_feed_call_new;
    @BindView(R.id.iv_feed_call_las)
    ImageView iv_feed_call_las;
    @BindView(R.id.iv_call_l_feed)
    ImageView iv_call_l_feed;
    @BindView(R.id.iv_feed_l_feed)
    ImageView iv_feed_l_feed;
    @BindView(R.id.iv_minus_l_feed)
    ImageView iv_minus_l_feed;
    @BindView(R.id.iv_add_l_feed)
    ImageView iv_add_l_feed;
    @BindView(R.id.tv_mode_l_feed)
    TextView tv_mode_l_feed;
    /**
     * Progress ring shown only while the feed area is held. onFeedTouch hides it and resets it to
     * zero on release.
     */
    @BindView(R.id.progress_pet_food)
    PetCircularProgressBar progress_pet_food;
    @BindView(R.id.iv_ptz_left)
    ImageView iv_ptz_left;
    /**
     * Treat images flown upward by the two throw animations built in onCreateView. onFeedTouch
     * makes one of them visible for each successful feed.
     */
    @BindView(R.id.img_burger)
    ImageView img_burger;
    @BindView(R.id.img_bone)
    ImageView img_bone;
    /**
     * Scaled during the press animation. onFeedTouch restores both scales to 1 on release.
     */
    @BindView(R.id.iv_food)
    ImageView iv_food;
    @BindView(R.id.iv_ptz_right)
    ImageView iv_ptz_right;
    /**
     * Round PTZ pad for baby cameras. It is handed to the activity in onCreateView, and
     * activationView shows it only when the camera has PTZ control.
     */
    @BindView(R.id.rv_cloud_l_baby)
    PTZRoundView rv_cloud_l_baby;
    @BindView(R.id.rl_feed_pet2)
    RelativeLayout rl_feed_pet2;
    @BindView(R.id.iv_ptz_l_las)
    ImageView iv_ptz_l_las;
    @BindView(R.id.rv_cloud_l_las)
    PTZRoundView rv_cloud_l_las;
    @BindView(R.id.iv_las_l_las)
    ImageView iv_las_l_las;
    /**
     * Tease-mode menu holding six mode buttons. onCreateView filters them by the camera's pts bit
     * mask, and updateLasModeViews marks the active one.
     */
    @BindView(R.id.ll_mode_l_las)
    LinearLayout ll_mode_l_las;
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
    @BindView(R.id.iv_mode_5_l_las)
    ImageView iv_mode_5_l_las;
    /**
     * Up and down PTZ arrows for feed cameras. They are shown only when the camera has PTZ
     * control.
     */
    @BindView(R.id.layout_pet_feed_ptz)
    View layout_pet_feed_ptz;
    @BindView(R.id.iv_pet_feed_ptz_up)
    ImageView iv_pet_feed_ptz_up;
    @BindView(R.id.iv_pet_feed_ptz_down)
    ImageView iv_pet_feed_ptz_down;
    /**
     * Lock switch. It is drawn at 30% opacity while disabled, and bindLockStatus and
     * setLockSwitchResult feed it status.
     */
    @BindView(R.id.btn_lock_switch)
    LockSwitchProgressBar btn_lock_switch;
    @BindView(R.id.tv_bitrate_l_baby)
    TextView tv_bitrate_l_baby;
    @BindView(R.id.tv_bitrate_l_feed)
    TextView tv_bitrate_l_feed;
    @BindView(R.id.iv_wifi_l_baby)
    ImageView iv_wifi_l_baby;
    @BindView(R.id.tv_temp_l_baby)
    TextView tv_temp_l_baby;
    @BindView(R.id.tv_hum_l_baby)
    TextView tv_hum_l_baby;
    @BindView(R.id.iv_face_l_baby)
    ImageView iv_face_l_baby;
    @BindView(R.id.tv_copies_l_feed)
    TextView tv_copies_l_feed;
    /**
     * Portrait serving stepper, updated by updateFeedCountText. The landscape set
     * (tv_copies_l_feed, iv_minus_l_feed, iv_add_l_feed) is updated separately by
     * updateFeedCountViews.
     */
    @BindView(R.id.mIvMinus)
    ImageView mIvMinus;
    @BindView(R.id.mTvCopies)
    TextView mTvCopies;
    @BindView(R.id.mIvAdd)
    ImageView mIvAdd;
    @BindView(R.id.mIvFeed)
    ImageView mIvFeed;
    /**
     * Fish-eye button. It is shown only for cameras with the fey feature, and its selected state
     * mirrors fishEyeEnabled.
     */
    @BindView(R.id.iv_fish_eye_cal)
    ImageView iv_fish_eye_cal;
    /**
     * Device variant flags set in onCreateView. They are not exclusive, because isBabyDevice and
     * isLockDevice are set independently of the other three. For that reason most branches test
     * them in a fixed order (new, las, baby, feed, lock) and the first match wins.
     */
    public boolean isFeedDevice;
    public boolean isBabyDevice;
    public boolean isNewDevice;
    public boolean isLasDevice;
    public boolean isLockDevice;

    /**
     * One-shot guards for dealToolsView. When one is set, the next landscape call for that variant
     * only clears the flag and leaves the panel unchanged. newToolToggle serves both the new and
     * las panels. Nothing in this class sets these flags.
     */
    public boolean newToolToggle;
    public boolean babyToolToggle;
    public boolean lockToolToggle;
    public boolean feedToolToggle;

    /**
     * Set to 2 in onCreateView whenever an activity is attached. For that value, setVoiceView
     * picks the _2_new portrait sound icons.
     */
    public int screenType;

    /**
     * Stream choices for the camera. The list must hold at least one entry, because
     * findVideoTypeByStreamId falls back to index 0.
     */
    public ArrayList<VideoTypeInfo> videoTypes;
    /**
     * Two fixed entries built from the common and low fps strings, at index 0 and 1, and selected
     * by aovIndex.
     */
    public ArrayList<VideoAOVTypeInfo> aovTypes;
    /**
     * Created on the first AOV tap and reused afterwards.
     */
    public VideoAovTypePopup aovPopup;

    /**
     * Rebuilt on each tap on a mode selector. Only the latest instance is kept for dismissal and
     * for getVideoTypePopup.
     */
    public VideoTypePopup videoTypePopup;

    /**
     * Built and loaded in onCreateView, released in onDestroy. longPressStreamId is the stream
     * returned by play on ACTION_DOWN, and it is needed later to stop that exact playback.
     */
    public SoundPool soundPool;
    public int longPressSoundId;
    public int longPressStreamId;
    public int throwBoneSoundId;
    /** The stream of the throw sound that is playing, stopped when the throw ends. */
    public int voiceSoundId;
    /**
     * Wall-clock time of the last ACTION_DOWN on the feed area. A release more than 1000 ms later
     * counts as a feed.
     */
    public long feedPressTime;

    /**
     * Servings for the next manual feed. The minus and add handlers keep it between 1 and
     * maxFeedCount (12), and it is reset to 1 after each feed.
     */
    public int feedCount = 1;

    public final int maxFeedCount = 12;
    /**
     * Stream id string of the selected video type. It starts as "1", is replaced by the stored
     * preference and checked against videoTypes in onCreateView, and becomes "HD" for cameras with
     * vst 1.
     */
    public String currentStreamId = "1";
    /**
     * Index into aovTypes: 1 when toolData.aovEnabled, otherwise 0.
     */
    public int aovIndex = 0;

    /**
     * True while the video type popup is taken to be shown, and hideToolView does nothing while it
     * is set. dealToolsView, onConfigurationChanged and changeVideoType clear it.
     */
    public boolean videoTypePopupShowing = false;

    /**
     * Set when the AOV popup is opened so hideToolView leaves the panels up. dealToolsView clears
     * it once a bar is visible again.
     */
    public boolean toolsPinned = false;
    /**
     * Restored in onCreateView from CloudTracker under the serial number followed by
     * FISH_EYE_MODE. Any stored value above 0 means enabled.
     */
    public boolean fishEyeEnabled = false;


    /**
     * Fragments need a public no-argument constructor so the system can recreate them.
     */
    public PreviewToolFragment() {
    }

    /**
     * Handles the long-press feed button. ACTION_DOWN starts the hold timer, press animation and
     * sound; ACTION_UP ends it and decides whether to feed. ACTION_CANCEL is handled like
     * ACTION_UP. Every other action, including MOVE, is ignored.
     */
    public static void onFeedTouch(PreviewToolFragment fragment, AnimatorSet pressAnimatorSet, AnimatorSet burgerAnimatorSet,
            AnimatorSet boneAnimatorSet, MotionEvent event) {
        int action = event.getAction();
        if (action != MotionEvent.ACTION_DOWN) {
            if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL) {
                return;
            }
            // Release or cancel: hide and zero the progress ring first, so the next press starts
            // from empty.
            fragment.progress_pet_food.setVisibility(View.GONE);
            fragment.progress_pet_food.setProgress(0);
            // From API 26, a feed also plays a treat animation and a short hold shows a toast.
            // Older versions only send the command when the hold is long enough. The check is
            // strictly greater than 1000 ms, so a hold of exactly 1000 ms does not feed.
            if (Build.VERSION.SDK_INT >= 26) {
                // 长按超过1秒才投喂
                if (System.currentTimeMillis() - fragment.feedPressTime > 1000L) {
                    // Math.random() times 100 truncates to 0 through 99, and the parity picks the
                    // treat. For example, 42 is even, so the burger flies; 37 is odd, so the bone
                    // does. setCurrentPlayTime(0) rewinds the chosen set before it starts.
                    if ((int) (Math.random() * 100.0) % 2 == 0) {
                        fragment.img_burger.setVisibility(View.VISIBLE);
                        burgerAnimatorSet.setCurrentPlayTime(0L);
                        burgerAnimatorSet.start();
                    } else {
                        fragment.img_bone.setVisibility(View.VISIBLE);
                        boneAnimatorSet.setCurrentPlayTime(0L);
                        boneAnimatorSet.start();
                    }
                    // Sent only after the hold-time check, with the same argument as the pre-26
                    // path.
                    DeviceManager.getInstance().setAllAlarms(new FlagValueProvider(11));
                } else {
                    app.util.ToastLogUploader.getInstance()
                            .showCenterImageToast(R.drawable.ic_toast_alaret, fragment.getString(R.string.toast_hold_time_short));
                }
            } else if (System.currentTimeMillis() - fragment.feedPressTime > 1000L) {
                DeviceManager.getInstance().setAllAlarms(new FlagValueProvider(11));
            }
            // This cleanup runs for feeds and short holds alike: end the press animation, stop the
            // long-press sound stream and put iv_food back to full scale.
            if (pressAnimatorSet.isRunning()) {
                pressAnimatorSet.end();
            }
            fragment.soundPool.stop(fragment.longPressStreamId);
            fragment.iv_food.setScaleX(1.0F);
            fragment.iv_food.setScaleY(1.0F);
            return;
        }
        // ACTION_DOWN. The timestamp taken here is what the release compares against.
        fragment.feedPressTime = System.currentTimeMillis();
        fragment.progress_pet_food.setVisibility(View.VISIBLE);
        fragment.progress_pet_food.setprogressColor(fragment.requireContext().getColor(R.color.progressbsr_rc));
        pressAnimatorSet.start();
        // Keep the stream id rather than the sound id, because SoundPool.stop needs the id of the
        // playing stream.
        fragment.longPressStreamId = fragment.soundPool.play(fragment.longPressSoundId, 1.0F, 1.0F, 0, 0, 1.0F);
        ((SingleVideoPlayActivity) fragment.getActivity()).onStartCapture();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tools_preview_2, container, false);
        // ButterKnife must bind before any field below is touched, since every @BindView field is
        // null until then.
        ButterKnife.bind(this, view);
        // toolData and host come from the activity only when toolData is not already set. The code
        // below dereferences toolData without a check, so the hosting activity must implement
        // PlayerListener or toolData must be supplied beforehand.
        if (toolData == null && getActivity() instanceof PlayerListener) {
            PlayerListener playerListener = (host = (PlayerListener) getActivity());
            toolData = playerListener.getController();
        }

        // The top mode label belongs to the activity, so this cast requires a
        // SingleVideoPlayActivity host.
        modeViewTop = ((SingleVideoPlayActivity) getActivity()).getModeView();
        modeViewTop.setOnClickListener(new PreviewToolClickListener2(this, 9));

        // Variant detection. A camera with the uvd feature is a feed camera. Otherwise a
        // controllable pet camera (pet > 0) is las when las > 0, else new. Baby (mrda feature) and
        // lock (dev type id 20) are tested separately and can coexist with those.
        if (CameraInfoUtils.hasUvdFeature(toolData.getCameraInfo())) {
            isFeedDevice = true;
        } else if (toolData.getCameraInfo().isAllowControl() && toolData.getCameraInfo().getPet() > 0) {
            if (toolData.getCameraInfo().getLas() > 0) {
                isLasDevice = true;
            } else {
                isNewDevice = true;
            }
        }
        if (CameraInfoUtils.hasMrdaFeature(toolData.getCameraInfo())) {
            isBabyDevice = true;
        }
        if (toolData.getCameraInfo() != null) {
            if (toolData.getCameraInfo().getDevTypeID() == 20) {
                isLockDevice = true;
            }
        }
        if (getActivity() != null) {
            getActivity();
            // screenType becomes 2 whenever an activity is attached.
            screenType = 2;
        }

        // Start with empty lists so later code never sees null. The camera's video types are
        // loaded only when both an activity and a controller exist.
        videoTypes = new ArrayList<>();
        if (getActivity() != null) {
            if (toolData != null) {
                videoTypes = CommonUtils2.getVideoTypes(getActivity(), toolData.getCameraInfo());
            }
        }
        aovTypes = new ArrayList<>();
        aovTypes.add(new VideoAOVTypeInfo(0, getString(R.string.device_play_video_common_fps)));
        aovTypes.add(new VideoAOVTypeInfo(1, getString(R.string.device_play_video_low_fps)));

        // The AOV labels reflect the controller's current frame-rate state when the view is
        // created.
        if (toolData.aovEnabled) {
            aovIndex = 1;
        } else {
            aovIndex = 0;
        }

        tv_aov.setText(aovTypes.get(aovIndex).getVideoAOVTypeName());
        tv_aov_l.setText(aovTypes.get(aovIndex).getVideoAOVTypeName());

        if (getActivity() != null) {
            // The stored stream id for this camera comes from the videoType_Preference file.
            // Appending "" turns the returned value into the String that currentStreamId holds.
            SharedPreferences videoTypePreference = getActivity().getSharedPreferences("videoType_Preference", Context.MODE_PRIVATE);
            if (videoTypePreference != null) {
                currentStreamId = CommonUtils2.getCurrentStreamId(videoTypePreference, toolData.getCameraInfo()) + "";
            }
        }
        // A missing controller counts as sound off.
        boolean soundOpen = toolData != null && toolData.isSoundOn();
        if (soundOpen) {
            if (isNewDevice) {
                iv_voice_l_new.setImageResource(R.drawable.ic_voice_l_d_new2);
            } else if (isLasDevice) {
                iv_voice_l_las.setImageResource(R.drawable.ic_voice_l_d_new2);
            } else if (isBabyDevice) {
                iv_voice_l_baby.setImageResource(R.drawable.ic_voice_baby_2_l_n);
            } else if (isFeedDevice) {
                iv_voice_l_feed.setImageResource(R.drawable.ic_voice_baby_2_l_n);
            } else if (isLockDevice) {
                iv_voice_l_lock.setImageResource(R.drawable.ic_voice_lock_l_press);
            } else {
                iv_voice_l.setImageResource(R.drawable.btn_voice_open);
            }
            iv_voice.setImageResource(R.drawable.ic_voice_open_n);
        } else {
            if (isNewDevice) {
                iv_voice_l_new.setImageResource(R.drawable.ic_voice_l_n_new2);
            } else if (isLasDevice) {
                iv_voice_l_las.setImageResource(R.drawable.ic_voice_l_n_new2);
            } else if (isBabyDevice) {
                iv_voice_l_baby.setImageResource(R.drawable.ic_voice_baby_2_l_n);
            } else if (isFeedDevice) {
                iv_voice_l_feed.setImageResource(R.drawable.ic_voice_feed_l_d);
            } else if (isLockDevice) {
                iv_voice_l_lock.setImageResource(R.drawable.ic_voice_lock_l);
            } else {
                iv_voice_l.setImageResource(R.drawable.btn_voice_close_l);
            }
            iv_voice.setImageResource(R.drawable.ic_voice_close_baby);
        }
        if (isNewDevice) {
            iv_voice_l_new.setTag(soundOpen);
        } else if (isLasDevice) {
            iv_voice_l_las.setTag(soundOpen);
        } else if (isBabyDevice) {
            iv_voice_l_baby.setTag(soundOpen);
        } else if (isFeedDevice) {
            iv_voice_l_feed.setTag(soundOpen);
        } else if (isLockDevice) {
            iv_voice_l_lock.setTag(soundOpen);
        } else {
            iv_voice_l.setTag(soundOpen);
        }
        iv_voice.setTag(soundOpen);
        // Applies the enabled-state icons for the current sound state and writes the same Boolean
        // into the voice tags.
        setVoiceView(true, soundOpen);
        // The fragment arguments must exist. A missing "mode" key reads as 0, but a null Bundle
        // throws.
        curVideoId = getArguments().getInt("mode");

        // Every mode view's label and tag share one VideoTypeInfo. getCurVideoId reads the tag,
        // not the text.
        VideoTypeInfo videoTypeInfo = findVideoTypeByStreamId(currentStreamId);
        Logger2.logWarn("TAG", "deviceController-videoId = initVideoType" + videoTypeInfo.getStreamId());
        tv_mode.setText(videoTypeInfo.getVideoTypeName());
        tv_mode.setTag(videoTypeInfo);
        tv_mode_l.setText(videoTypeInfo.getVideoTypeName());
        tv_mode_l.setTag(videoTypeInfo);
        modeViewTop.setText(videoTypeInfo.getVideoTypeName());
        modeViewTop.setTag(videoTypeInfo);
        if (isFeedDevice) {
            tv_mode_l_feed.setText(videoTypeInfo.getVideoTypeName());
            tv_mode_l_feed.setTag(videoTypeInfo);
        }
        if (isBabyDevice) {
            tv_mode_l_baby.setText(videoTypeInfo.getVideoTypeName());
            tv_mode_l_baby.setTag(videoTypeInfo);
        }
        // The second lookup writes the found stream id back, so an id absent from videoTypes falls
        // back to the first entry. Example: a stored "5" with types "1" and "2" leaves
        // currentStreamId as "1", and every mode label names that type.
        VideoTypeInfo playVideoTypeInfo = findVideoTypeByStreamId(currentStreamId);
        Logger2.logWarn("TAG", "deviceController-videoId = initPlayVideoType" + playVideoTypeInfo.getStreamId());
        currentStreamId = playVideoTypeInfo.getStreamId();
        tv_mode_l.setText(playVideoTypeInfo.getVideoTypeName());
        tv_mode_l.setTag(playVideoTypeInfo);
        tv_mode.setText(playVideoTypeInfo.getVideoTypeName());
        tv_mode.setTag(playVideoTypeInfo);
        modeViewTop.setText(playVideoTypeInfo.getVideoTypeName());
        modeViewTop.setTag(playVideoTypeInfo);
        if (isFeedDevice) {
            tv_mode_l_feed.setText(playVideoTypeInfo.getVideoTypeName());
            tv_mode_l_feed.setTag(playVideoTypeInfo);
        }
        if (isBabyDevice) {
            tv_mode_l_baby.setText(playVideoTypeInfo.getVideoTypeName());
            tv_mode_l_baby.setTag(playVideoTypeInfo);
        }
        // Record and talk start disabled, with not-recording and not-talking tags. activationView
        // enables them once playback can use them.
        showRecordView(false, false);
        setVoiceTalkView(false, false);

        // With vtk 4, talk is a click toggle on the generic button and one variant button. Any
        // other value installs a long-click listener and a touch listener instead, on the generic
        // button plus one variant button.
        if (toolData.getCameraInfo().getVtk() == 4) {
            iv_pronunciation_l.setOnClickListener(new PreviewToolClickListener(this, 1));
            if (isNewDevice) {
                iv_pronunciation_l_new.setOnClickListener(new PreviewToolClickListener(this, 2));
            } else if (isLasDevice) {
                iv_pronunciation_l_las.setOnClickListener(new PreviewToolClickListener(this, 3));
            } else if (isBabyDevice) {
                iv_pronunciation_l_baby.setOnClickListener(new PreviewToolClickListener(this, 4));
            } else if (isFeedDevice) {
                iv_pronunciation_l_feed.setOnClickListener(new PreviewToolClickListener(this, 5));
            } else if (isLockDevice) {
                iv_pronunciation_l_lock.setOnClickListener(new PreviewToolClickListener(this, 6));
            }
        } else {
            if (isNewDevice) {
                iv_pronunciation_l_new.setOnLongClickListener(new PreviewToolLongClickListener(this, 5));
                iv_pronunciation_l_new.setOnTouchListener(new PreviewPtzTouchListener(this, 8));
            } else if (isLasDevice) {
                iv_pronunciation_l_las.setOnLongClickListener(new PreviewToolLongClickListener(this, 6));
                iv_pronunciation_l_las.setOnTouchListener(new PreviewPtzTouchListener(this, 9));
            } else if (isBabyDevice) {
                iv_pronunciation_l_baby.setOnLongClickListener(new PreviewToolLongClickListener(this, 1));
                iv_pronunciation_l_baby.setOnTouchListener(new PreviewPtzTouchListener(this, 4));
            } else if (isFeedDevice) {
                iv_pronunciation_l_feed.setOnLongClickListener(new PreviewToolLongClickListener(this, 2));
                iv_pronunciation_l_feed.setOnTouchListener(new PreviewPtzTouchListener(this, 5));
            } else if (isLockDevice) {
                iv_pronunciation_l_lock.setOnLongClickListener(new PreviewToolLongClickListener(this, 3));
                iv_pronunciation_l_lock.setOnTouchListener(new PreviewPtzTouchListener(this, 6));
            }
            iv_pronunciation_l.setOnLongClickListener(new PreviewToolLongClickListener(this, 4));
            iv_pronunciation_l.setOnTouchListener(new PreviewPtzTouchListener(this, 7));
        }

        // Everything that needs a playing stream starts disabled here until activationView turns
        // it on.
        setLockSwitchEnabled(false);

        iv_snap_l.setEnabled(false);
        iv_cloud_l.setEnabled(false);
        iv_record_l.setEnabled(false);
        iv_record_l_lock.setEnabled(false);
        iv_unlock_l.setEnabled(false);
        iv_pronunciation_l.setEnabled(false);

        if (isNewDevice) {
            iv_pronunciation_l_new.setEnabled(false);
            iv_snap_l_new.setEnabled(false);
            // pms > 0 decides whether the call button appears on the new, las and feed panels.
            if (toolData.getCameraInfo().getPms() > 0) {
                iv_feed_call_new.setVisibility(View.VISIBLE);
            } else {
                iv_feed_call_new.setVisibility(View.GONE);
            }
        } else if (isLasDevice) {
            iv_pronunciation_l_las.setEnabled(false);
            iv_snap_l_las.setEnabled(false);
            if (toolData.getCameraInfo().getPms() > 0) {
                iv_feed_call_las.setVisibility(View.VISIBLE);
            } else {
                iv_feed_call_las.setVisibility(View.GONE);
            }
        } else if (isBabyDevice) {
            iv_pronunciation_l_baby.setEnabled(false);
            iv_snap_l_baby.setEnabled(false);
        } else if (isFeedDevice) {
            iv_voice_l_feed.setEnabled(false);
            iv_snap_l_feed.setEnabled(false);
            iv_record_l_feed.setEnabled(false);
            iv_pronunciation_l_feed.setEnabled(false);
            iv_call_l_feed.setEnabled(false);
            if (toolData.getCameraInfo().getPms() > 0) {
                iv_call_l_feed.setVisibility(View.VISIBLE);
            } else {
                iv_call_l_feed.setVisibility(View.GONE);
            }
        } else if (isLockDevice) {
            iv_pronunciation_l_lock.setEnabled(false);
            iv_snap_l_lock.setEnabled(false);
        }
        // The cloud button shows only for cameras with PTZ control. The unlock button is hidden
        // when rel is 0 or less, and showUnlockButton can bring it back later.
        if (!CameraInfoUtils.hasPtzControl(toolData.getCameraInfo())) {
            iv_cloud_l.setVisibility(View.GONE);
        } else {
            iv_cloud_l.setVisibility(View.VISIBLE);
        }
        if (toolData.getCameraInfo().getRel() <= 0) {
            iv_unlock_l.setVisibility(View.GONE);
        }
        if (toolData.getCameraInfo() != null) {
            // vst 1 pins the stream to HD and hides the mode selectors. The variant blocks below
            // show tv_mode again for new, las, baby, feed and lock cameras, and modeViewTop for
            // all but lock. So the hiding only sticks on generic cameras and on tv_mode_l.
            if (toolData.getCameraInfo().getVst() == 1) {
                currentStreamId = "HD";
                tv_mode.setVisibility(View.GONE);
                tv_mode_l.setVisibility(View.GONE);
                modeViewTop.setVisibility(View.GONE);
                if (isBabyDevice) {
                    tv_mode_l_baby.setVisibility(View.GONE);
                }
            }
            if (isNewDevice || isLasDevice) {
                tv_mode.setVisibility(View.VISIBLE);
                modeViewTop.setVisibility(View.VISIBLE);
                // Cameras with pet 2 use the alternate feed layout rl_feed_pet2 and drop the left
                // and right PTZ arrows.
                if (toolData.getCameraInfo().getPet() == 2) {
                    rl_feed_pet2.setVisibility(View.VISIBLE);
                    rl_feed.setVisibility(View.GONE);
                    iv_ptz_left.setVisibility(View.GONE);
                    iv_ptz_right.setVisibility(View.GONE);
                } else {
                    rl_feed_pet2.setVisibility(View.GONE);
                    rl_feed.setVisibility(View.VISIBLE);
                }
                if (isLasDevice) {
                    // Las and baby cameras show tv_mode as plain 15sp text with no background;
                    // baby also makes it bold.
                    tv_mode.setBackground(null);
                    tv_mode.setTextSize(15);
                }
            }
            if (isBabyDevice) {
                tv_mode.setBackground(null);
                tv_mode.setTextSize(15);
                tv_mode.setTypeface(null, Typeface.BOLD);
                tv_mode.setVisibility(View.VISIBLE);
                modeViewTop.setVisibility(View.VISIBLE);
            }
            if (isFeedDevice) {
                // Feed cameras show tv_mode as a small outlined chip: 11sp text with 7dp
                // horizontal and 3dp vertical padding, converted to pixels.
                tv_mode.setBackgroundResource(R.drawable.bg_btn_line_white_radius6);
                tv_mode.setTextSize(11);
                tv_mode.setVisibility(View.VISIBLE);
                int padding_v = DisplayUtils.dpToPxInt(3, getContext());
                int padding_h = DisplayUtils.dpToPxInt(7, getContext());
                tv_mode.setPadding(padding_h, padding_v, padding_h, padding_v);
                modeViewTop.setVisibility(View.VISIBLE);
                if (CameraInfoUtils.hasPtzControl(toolData.getCameraInfo())) {
                    layout_pet_feed_ptz.setVisibility(View.VISIBLE);
                } else {
                    layout_pet_feed_ptz.setVisibility(View.GONE);
                }
            }
            if (isLockDevice) {
                tv_mode.setVisibility(View.VISIBLE);
                iv_mode_l_lock.setVisibility(View.VISIBLE);
            }
        }

        if (toolData.getCameraInfo() != null) {
            // The AOV selector shows only for cameras with the pvm or sfi feature.
            if (CameraInfoUtils.hasPvmOrSfi(toolData.getCameraInfo())) {
                tv_aov.setVisibility(View.VISIBLE);
                tv_aov_l.setVisibility(View.VISIBLE);
            } else {
                tv_aov.setVisibility(View.GONE);
                tv_aov_l.setVisibility(View.GONE);
            }
        }

        //隐藏声音按钮
        if (toolData.getCameraInfo().getVtk() == 0 || toolData.getCameraInfo().getVtk() == 1 || (toolData.getCameraInfo().getPermission() == 3 && toolData.getCameraInfo().getSpeakerEnable() != 1)) {
            // Sound buttons are hidden when vtk is 0 or 1, or when permission is 3 and
            // speakerEnable is not 1. Example: vtk 2 with permission 3 and speakerEnable 1 keeps
            // them visible.
            iv_voice.setVisibility(View.GONE);
            iv_voice_l.setVisibility(View.GONE);
            iv_voice_l_new.setVisibility(View.GONE);
            iv_voice_l_las.setVisibility(View.GONE);
            iv_voice_l_baby.setVisibility(View.GONE);
            iv_voice_l_feed.setVisibility(View.GONE);
            iv_voice_l_lock.setVisibility(View.GONE);
        }
        //voice talk 权限
        if ((toolData.getCameraInfo().getVtk() == 0 || toolData.getCameraInfo().getVtk() == 2) || (toolData.getCameraInfo().getPermission() == 3 && ((toolData.getCameraInfo().getVtk() != 3) || (toolData.getCameraInfo().getVideoCallEnable() != 1)))) {
            // Talk is hidden for vtk 0 or 2. Under permission 3 it also needs vtk 3 and
            // videoCallEnable 1, so vtk 4 with permission 3 is hidden while vtk 4 with another
            // permission stays. Besides the generic button, only one variant button is hidden,
            // following the usual flag order.
            iv_pronunciation_l.setVisibility(View.GONE);
            if (isNewDevice) {
                iv_pronunciation_l_new.setVisibility(View.GONE);
            } else if (isLasDevice) {
                iv_pronunciation_l_las.setVisibility(View.GONE);
            } else if (isBabyDevice) {
                iv_pronunciation_l_baby.setVisibility(View.GONE);
            } else if (isFeedDevice) {
                iv_pronunciation_l_feed.setVisibility(View.GONE);
            } else if (isLockDevice) {
                iv_pronunciation_l_lock.setVisibility(View.GONE);
            }
        }

        ll_tool_l_new.setOnClickListener(new PreviewToolClickListener2(this, 1));
        ll_tool_l_las.setOnClickListener(new PreviewToolClickListener2(this, 2));
        ll_tool_l_baby.setOnClickListener(new PreviewToolClickListener2(this, 3));
        // The baby panel's temperature and humidity readouts hide when the camera reports tmpr or
        // hmd of 0 or less.
        if (toolData.getCameraInfo().getTmpr() <= 0) {
            tv_temp_l_baby.setVisibility(View.GONE);
        }
        if (toolData.getCameraInfo().getHmd() <= 0) {
            tv_hum_l_baby.setVisibility(View.GONE);
        }
        ll_tool_l_feed.setOnClickListener(new PreviewToolClickListener2(this, 4));
        ll_tool_lock.setOnClickListener(new PreviewToolClickListener2(this, 5));

        // Both sound ids stay loaded until onDestroy unloads them.
        soundPool = new SoundPool.Builder().build();
        longPressSoundId = soundPool.load(requireContext(), R.raw.longpress, 1);
        throwBoneSoundId = soundPool.load(requireContext(), R.raw.throw_bone, 1);
        // Bone throw: rise 700 px in 500 ms, then rise 200 px more while shrinking to scale 0 over
        // another 500 ms. The two steps play in sequence for 1000 ms in all, with linear timing.
        // The burger set below is built the same way.
        ObjectAnimator translationY = ObjectAnimator.ofFloat(img_bone, "translationY", 0f, -700f);
        translationY.setDuration(500);
        ObjectAnimator animator2 = ObjectAnimator.ofPropertyValuesHolder(img_bone,
                PropertyValuesHolder.ofFloat("translationY", -700f, -900f),
                PropertyValuesHolder.ofFloat("scaleX", 1f, 0f),
                PropertyValuesHolder.ofFloat("scaleY", 1f, 0f));
        animator2.setDuration(500);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(new LinearInterpolator());
        animatorSet.playSequentially(translationY, animator2);
        animatorSet.addListener(new PreviewToolAnimatorListener2(this, 0));
        ObjectAnimator translationY2 = ObjectAnimator.ofFloat(img_burger, "translationY", 0f, -700f);
        translationY2.setDuration(500);
        ObjectAnimator animator3 = ObjectAnimator.ofPropertyValuesHolder(img_burger,
                PropertyValuesHolder.ofFloat("translationY", -700f, -900f),
                PropertyValuesHolder.ofFloat("scaleX", 1f, 0f),
                PropertyValuesHolder.ofFloat("scaleY", 1f, 0f));
        animator3.setDuration(500);
        AnimatorSet animatorSet2 = new AnimatorSet();
        animatorSet2.setInterpolator(new LinearInterpolator());
        animatorSet2.playSequentially(translationY2, animator3);
        animatorSet2.addListener(new PreviewToolAnimatorListener2(this, 1));
        // Press feedback: 1 to 0.7 over 1000 ms, then 0.7 to 0.5 over 2000 ms, 3000 ms in all.
        // Each step has its own update and lifecycle listener.
        AnimatorSet foodAnimatorSet = new AnimatorSet();
        ValueAnimator animator1 = ValueAnimator.ofFloat(1f, 0.7f).setDuration(1000);
        ValueAnimator animator4 = ValueAnimator.ofFloat(0.7f, 0.5f).setDuration(2000);
        animator1.addUpdateListener(new PreviewAnimationListener(this, 3));
        animator1.addListener(new PreviewToolAnimatorListener(this, 0));
        animator4.addUpdateListener(new PreviewAnimationListener(this, 0));
        animator4.addListener(new PreviewToolAnimatorListener(this, 1));
        foodAnimatorSet.playSequentially(animator1, animator4);
        foodAnimatorSet.setInterpolator(new LinearInterpolator());

        // The feed area's touch listener receives the press, burger and bone sets in that order,
        // which matches the parameter order of onFeedTouch.
        rl_feed.setOnTouchListener(new PreviewToolTouchListener(this, foodAnimatorSet, animatorSet2, animatorSet, 1));
        iv_ptz_left.setOnTouchListener(new PreviewPtzTouchListener(this, 2));
        iv_ptz_right.setOnTouchListener(new PreviewPtzTouchListener(this, 3));
        iv_pet_feed_ptz_up.setOnTouchListener(new PreviewPtzTouchListener(this, 0));
        iv_pet_feed_ptz_down.setOnTouchListener(new PreviewPtzTouchListener(this, 1));
        // Las, baby and feed panels use the baby full-screen icon.
        if (isLasDevice || isBabyDevice || isFeedDevice) {
            iv_full_screen.setImageResource(R.drawable.ic_full_screen_baby);
        }
        mIvMinus.setOnClickListener(new PreviewToolClickListener2(this, 6));
        mIvAdd.setOnClickListener(new PreviewToolClickListener2(this, 7));
        mIvFeed.setOnClickListener(new PreviewToolClickListener2(this, 8));
        if (toolData != null && toolData.getCameraInfo() != null
                && CameraInfoUtils.hasFey(toolData.getCameraInfo())) {
            // The fish-eye state is restored per camera and passed to the host through
            // onTorchChanged right away, so the player matches the button's selected state.
            fishEyeEnabled = CloudTracker.getInt(toolData.getCameraInfo().getSnNum() + "FISH_EYE_MODE") > 0;
            iv_fish_eye_cal.setVisibility(View.VISIBLE);
            iv_fish_eye_cal.setSelected(fishEyeEnabled);
            if (host != null) host.onTorchChanged(fishEyeEnabled);
            iv_fish_eye_cal.setOnClickListener(new PreviewToolClickListener2(this, 0));
        }

        if (isFeedDevice) {
            // Feed cameras start the landscape stepper at the current feedCount.
            updateFeedCountViews();
        }
        if (isLockDevice) {
            // Lock cameras bind immediately when the controller already holds lock info. Otherwise
            // a status subscription is made through DeviceManager with a PreviewAovCallback.
            LockControlInfo lockControlInfo = toolData.lockControlInfo;
            if (lockControlInfo != null) {
                bindLockStatus(lockControlInfo);
            } else {
                DeviceManager.getInstance().subscribeStatus(new PreviewAovCallback(this));
            }
        }
        // pts is a bit mask of supported tease modes. A value of 0 shows modes 0 to 4 but not mode
        // 5. Otherwise bit i shows mode i: pts 37 (binary 100101) shows modes 0, 2 and 5.
        int ply = toolData.getCameraInfo().getPts();
        if (ply == 0) {
            iv_mode_0_l_las.setVisibility(View.VISIBLE);
            iv_mode_1_l_las.setVisibility(View.VISIBLE);
            iv_mode_2_l_las.setVisibility(View.VISIBLE);
            iv_mode_3_l_las.setVisibility(View.VISIBLE);
            iv_mode_4_l_las.setVisibility(View.VISIBLE);
            iv_mode_5_l_las.setVisibility(View.GONE);
        } else {
            // 按位显示支持的逗宠模式
            for (int i = 0; i <= 5; i++) {
                // The view id is resolved by name from the string built for index i. An id that
                // finds no view under ll_mode_l_las is skipped.
                int resId = getResources().getIdentifier(
                        androidx.camera.camera2.internal.o00O0O_2.OooO0OO(i, "iv_mode_", "_l_las"), "id",
                        getContext().getPackageName());
                View view1 = ll_mode_l_las.findViewById(resId);
                if (view1 != null) {
                    if ((1 << i) == ((1 << i) & ply)) {
                        view1.setVisibility(View.VISIBLE);
                    } else {
                        view1.setVisibility(View.GONE);
                    }
                }
            }
        }
        // Baby and las cameras hand their round PTZ pad to the activity. The baby pad also gets a
        // translucent white center button with click and long-click handlers.
        if (isBabyDevice) {
            SingleVideoPlayActivity activity = (SingleVideoPlayActivity) getActivity();
            activity.showPtzView(rv_cloud_l_baby);
            rv_cloud_l_baby.setCenterButton(0, getResources().getColor(R.color.color_white_alpha_20), 0, null, new PreviewToolClickListener(this, 0), new PreviewToolLongClickListener(this, 0));
        } else if (isLasDevice) {
            SingleVideoPlayActivity activity = (SingleVideoPlayActivity) getActivity();
            activity.showPtzView(rv_cloud_l_las);
        }
        return view;
    }

    /**
     * 启用播放工具按钮
     */
    @Override
    public final void activationView() {
        // Skipped when the fragment is not attached.
        if (isDetached()) {
            return;
        }
        if (!(isAdded())) {
            return;
        }
        // Per-variant enabling runs first. For las cameras this also closes the PTZ pad and mode
        // menu and resets their icons to normal.
        if (isLasDevice) {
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
        } else if (isBabyDevice) {
            if (CameraInfoUtils.hasPtzControl(toolData.getCameraInfo())) {
                rv_cloud_l_baby.setVisibility(View.VISIBLE);
            }
            iv_snap_l_baby.setEnabled(true);
            iv_record_l_baby.setEnabled(true);
            iv_voice_l_baby.setEnabled(true);
            iv_pronunciation_l_baby.setEnabled(true);
        } else if (isFeedDevice) {
            iv_voice_l_feed.setEnabled(true);
            iv_snap_l_feed.setEnabled(true);
            iv_record_l_feed.setEnabled(true);
            iv_pronunciation_l_feed.setEnabled(true);
            iv_call_l_feed.setEnabled(true);
            tv_mode_l_feed.setEnabled(true);
        }
        // iv_snap_l starts disabled and is enabled inside this block, so the shared enabling runs
        // once per disabled period. setChangeScreenVisible(false) re-arms it.
        if (!iv_snap_l.isEnabled()) {
            tv_mode.setEnabled(true);
            tv_mode_l.setEnabled(true);
            if (isBabyDevice) tv_mode_l_baby.setEnabled(true);
            tv_aov.setEnabled(true);
            tv_aov_l.setEnabled(true);
            modeViewTop.setEnabled(true);
            modeViewTop.setVisibility(View.VISIBLE);
            // Record is enabled in the not-recording state, and its tag is reset to false.
            showRecordView(true, false);

            iv_snap_l.setEnabled(true);
            iv_snap_l_new.setEnabled(true);
            iv_snap_l_lock.setEnabled(true);

            setVoiceTalkView(true, false);
            iv_cloud_l.setEnabled(true);
            iv_full_screen.setEnabled(true);
            iv_voice_l.setEnabled(true);
            iv_voice_l_new.setEnabled(true);
            iv_voice_l_lock.setEnabled(true);
            iv_voice.setEnabled(true);

            iv_record_l.setEnabled(true);
            iv_record_l_baby.setEnabled(true);
            iv_record_l_lock.setEnabled(true);

            iv_pronunciation_l.setEnabled(true);
            iv_pronunciation_l_new.setEnabled(true);
            iv_pronunciation_l_lock.setEnabled(true);

            iv_unlock_l.setEnabled(true);
            iv_unlock_l.setImageResource(R.drawable.ic_unlock_n);
        }
    }

    @Override
    public final void changeVideoType(VideoTypeInfo videoTypeInfo) {
        // Callback from the video type popup. It does nothing without a controller.
        if (toolData == null) {
            return;
        }
        videoTypePopupShowing = false;
        currentStreamId = videoTypeInfo.getStreamId();
        // A recording in progress, per the iv_record_l tag, is stopped and reported to the host
        // before the stream is switched.
        boolean isRecord = (boolean) iv_record_l.getTag();
        if (isRecord) {
            toolData.stopRecordVideo(curVideoId);
            host.onAutoChanged(false);
            host.onTrackChanged(curVideoId, true, false);
        }
        host.onStreamChanged(0);
        host.onStartCapture();
        // The stream id must parse as an int, so a non-numeric id such as HD throws
        // NumberFormatException here.
        host.onProgressSet(Integer.parseInt(videoTypeInfo.getStreamId()));
        tv_mode.setText(videoTypeInfo.getVideoTypeName());
        tv_mode_l.setText(videoTypeInfo.getVideoTypeName());
        tv_mode.setTag(videoTypeInfo);
        tv_mode_l.setTag(videoTypeInfo);
        modeViewTop.setText(videoTypeInfo.getVideoTypeName());
        modeViewTop.setTag(videoTypeInfo);
        if (isFeedDevice) {
            tv_mode_l_feed.setText(videoTypeInfo.getVideoTypeName());
            tv_mode_l_feed.setTag(videoTypeInfo);
        }
        if (isBabyDevice) {
            tv_mode_l_baby.setText(videoTypeInfo.getVideoTypeName());
            tv_mode_l_baby.setTag(videoTypeInfo);
        }
    }

    @Override
    public final void dealToolsView() {
        // Landscape toggles the variant's panel and tells the host whether it is now shown. A set
        // toggle flag instead consumes the call and returns early, which skips the reset at the
        // end. Lock is checked before feed here, unlike the other chains.
        if (((SingleVideoPlayActivity) getActivity()).orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (isNewDevice) {
                if (newToolToggle) {
                    newToolToggle = false;
                    return;
                }
                if (ll_tool_l_new.getVisibility() == View.VISIBLE) {
                    ll_tool_l_new.setVisibility(View.GONE);
                    host.onSwitchChanged(false);
                } else {
                    ll_tool_l_new.setVisibility(View.VISIBLE);
                    host.onSwitchChanged(true);
                }
            } else if (isLasDevice) {
                if (newToolToggle) {
                    newToolToggle = false;
                    return;
                }
                if (ll_tool_l_las.getVisibility() == View.VISIBLE) {
                    ll_tool_l_las.setVisibility(View.GONE);
                    host.onSwitchChanged(false);
                } else {
                    ll_tool_l_las.setVisibility(View.VISIBLE);
                    host.onSwitchChanged(true);
                }
            } else if (isBabyDevice) {
                if (babyToolToggle) {
                    babyToolToggle = false;
                    return;
                }
                if (ll_tool_l_baby.getVisibility() == View.VISIBLE) {
                    ll_tool_l_baby.setVisibility(View.GONE);
                    host.onSwitchChanged(false);
                } else {
                    ll_tool_l_baby.setVisibility(View.VISIBLE);
                    host.onSwitchChanged(true);
                }
            } else if (isLockDevice) {
                if (lockToolToggle) {
                    lockToolToggle = false;
                    return;
                }
                if (ll_tool_lock.getVisibility() == View.VISIBLE) {
                    ll_tool_lock.setVisibility(View.GONE);
                    host.onSwitchChanged(false);
                } else {
                    ll_tool_lock.setVisibility(View.VISIBLE);
                    host.onSwitchChanged(true);
                }
            } else if (isFeedDevice) {
                if (feedToolToggle) {
                    feedToolToggle = false;
                    return;
                }
                if (ll_tool_l_feed.getVisibility() == View.VISIBLE) {
                    ll_tool_l_feed.setVisibility(View.GONE);
                    host.onSwitchChanged(false);
                } else {
                    ll_tool_l_feed.setVisibility(View.VISIBLE);
                    host.onSwitchChanged(true);
                }
            } else {
                if (ll_tool_l.getVisibility() == View.VISIBLE) {
                    ll_tool_l.setVisibility(View.GONE);
                    host.onSwitchChanged(false);
                } else {
                    ll_tool_l.setVisibility(View.VISIBLE);
                    host.onSwitchChanged(true);
                }
            }
            // The portrait bar never stays up in landscape.
            if (ll_tool.getVisibility() == View.VISIBLE) {
                ll_tool.setVisibility(View.GONE);
            }
        } else {
            // Portrait: the host is told the landscape panel is off, the variant panel is hidden
            // and only the portrait bar toggles.
            host.onSwitchChanged(false);
            if (isNewDevice) {
                if (ll_tool_l_new.getVisibility() == View.VISIBLE) {
                    ll_tool_l_new.setVisibility(View.GONE);
                }
            } else if (isLasDevice) {
                if (ll_tool_l_las.getVisibility() == View.VISIBLE) {
                    ll_tool_l_las.setVisibility(View.GONE);
                }
            } else if (isBabyDevice) {
                if (ll_tool_l_baby.getVisibility() == View.VISIBLE) {
                    ll_tool_l_baby.setVisibility(View.GONE);
                }
            } else if (isFeedDevice) {
                if (ll_tool_l_feed.getVisibility() == View.VISIBLE) {
                    ll_tool_l_feed.setVisibility(View.GONE);
                }
            } else if (isLockDevice) {
                if (ll_tool_lock.getVisibility() == View.VISIBLE) {
                    ll_tool_lock.setVisibility(View.GONE);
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

        // When a bar ended up visible, clear the popup and pin flags so auto-hide works again,
        // then call host.onStartCapture.
        if (isNewDevice) {
            if (ll_tool_l_new.getVisibility() == View.VISIBLE || ll_tool.getVisibility() == View.VISIBLE) {
                videoTypePopupShowing = false;
                toolsPinned = false;
                host.onStartCapture();
            }
        } else if (isLasDevice) {
            if (ll_tool_l_las.getVisibility() == View.VISIBLE || ll_tool.getVisibility() == View.VISIBLE) {
                videoTypePopupShowing = false;
                toolsPinned = false;
                host.onStartCapture();
            }
        }else if (isBabyDevice) {
            if (ll_tool_l_baby.getVisibility() == View.VISIBLE || ll_tool.getVisibility() == View.VISIBLE) {
                videoTypePopupShowing = false;
                toolsPinned = false;
                host.onStartCapture();
            }
        } else if (isFeedDevice) {
            if (ll_tool_l_feed.getVisibility() == View.VISIBLE || ll_tool.getVisibility() == View.VISIBLE) {
                videoTypePopupShowing = false;
                toolsPinned = false;
                host.onStartCapture();
            }
        } else if (isLockDevice) {
            if (ll_tool_lock.getVisibility() == View.VISIBLE || ll_tool.getVisibility() == View.VISIBLE) {
                videoTypePopupShowing = false;
                toolsPinned = false;
                host.onStartCapture();
            }
        } else {
            if (ll_tool_l.getVisibility() == View.VISIBLE || ll_tool.getVisibility() == View.VISIBLE) {
                videoTypePopupShowing = false;
                toolsPinned = false;
                host.onStartCapture();
            }
        }
    }

    @Override
    public final int getCurVideoId() {
        // Reads the stream from modeViewTop's tag, which every mode change updates, and returns 0
        // before any type is set. Example: a tag with stream "2" returns 2.
        VideoTypeInfo videoTypeInfo = ((VideoTypeInfo) modeViewTop.getTag());
        if (videoTypeInfo == null) {
            return 0;
        }
        return Integer.parseInt(videoTypeInfo.getStreamId());
    }

    @Override
    public final void hideToolView() {
        // An open popup or the AOV pin keeps the bars up. Otherwise every panel in both
        // orientations is hidden and the popup, if showing, is dismissed.
        if (videoTypePopupShowing || toolsPinned) {
            return;
        }
        ll_tool_l.setVisibility(View.GONE);
        ll_tool_l_new.setVisibility(View.GONE);
        ll_tool_l_las.setVisibility(View.GONE);
        ll_tool_l_baby.setVisibility(View.GONE);
        ll_tool_l_feed.setVisibility(View.GONE);
        ll_tool.setVisibility(View.GONE);
        ll_tool_lock.setVisibility(View.GONE);
        host.onSwitchChanged(false);
        host.onEnableChanged(false);
        if (videoTypePopup != null && videoTypePopup.isShowing()) {
            videoTypePopup.dismiss();
        }
    }

    public final void playPulseAnimation() {
        // A 400 ms pulse: 1 to 0.7 over 200 ms, then back to 1 over 200 ms, with linear timing. A
        // new set is built on every call.
        AnimatorSet animatorSet = new AnimatorSet();

// Define the pulse animation
        ValueAnimator fadeOutAnimator = ValueAnimator.ofFloat(1f, 0.7f).setDuration(200);
        ValueAnimator fadeInAnimator = ValueAnimator.ofFloat(0.7f, 1f).setDuration(200);

// Set up listeners for pulse animation
        fadeOutAnimator.addUpdateListener(new PreviewAnimationListener(this, 1));

        fadeInAnimator.addUpdateListener(new PreviewAnimationListener(this, 2));

// Define the pulse sequence
        animatorSet.playSequentially(fadeOutAnimator, fadeInAnimator);
        animatorSet.setInterpolator(new LinearInterpolator());
        animatorSet.start();
    }

    @Override
    public final View getLandModeView() {
        return tv_mode_l;
    }

    @Override
    public final VideoTypePopup getVideoTypePopup() {
        return videoTypePopup;
    }

    public final void disableControls() {
        // Reverse of activationView, for las, baby and feed cameras only. setVoiceView(false, …)
        // just greys the las sound icon and leaves the tags untouched.
        if (isLasDevice) {
            rv_cloud_l_las.setVisibility(View.GONE);
            iv_snap_l_las.setEnabled(false);
            iv_record_l_las.setEnabled(false);
            iv_voice_l_las.setEnabled(false);
            boolean isVideoPlay = toolData != null && toolData.isSoundOn();
            setVoiceView(false, isVideoPlay);
            iv_pronunciation_l_las.setEnabled(false);
            iv_feed_call_las.setEnabled(false);
            iv_ptz_l_las.setEnabled(false);
            iv_ptz_l_las.setImageResource(R.drawable.ic_ptz_l_d);
            ll_mode_l_las.setVisibility(View.GONE);
            iv_las_l_las.setEnabled(false);
            iv_las_l_las.setImageResource(R.drawable.ic_las_l_d);
        } else if (isBabyDevice) {
            rv_cloud_l_baby.setVisibility(View.GONE);
            iv_snap_l_baby.setEnabled(false);
            iv_record_l_baby.setEnabled(false);
            iv_voice_l_baby.setEnabled(false);
            boolean isVideoPlay = toolData != null && toolData.isSoundOn();
            setVoiceView(false, isVideoPlay);
            iv_pronunciation_l_baby.setEnabled(false);
        } else if (isFeedDevice) {
            iv_voice_l_feed.setEnabled(false);
            iv_snap_l_feed.setEnabled(false);
            iv_record_l_feed.setEnabled(false);
            iv_call_l_feed.setEnabled(false);
            tv_mode_l_feed.setEnabled(false);
            boolean isVideoPlay = toolData != null && toolData.isSoundOn();
            setVoiceView(false, isVideoPlay);
            iv_pronunciation_l_feed.setEnabled(false);
        }
    }

    @Override
    public final void setChangeScreenVisible(boolean visible) {
        // The null checks allow calls before binding. Passing false also re-arms the shared block
        // in activationView, because it disables iv_snap_l.
        if (iv_snap_l != null) iv_snap_l.setEnabled(visible);
        if (iv_snap_l_new != null) iv_snap_l_new.setEnabled(visible);
        if (iv_snap_l_baby != null) iv_snap_l_baby.setEnabled(visible);
        if (iv_snap_l_lock != null) iv_snap_l_lock.setEnabled(visible);
        if (iv_snap_l_las != null) iv_snap_l_las.setEnabled(visible);
        if (iv_snap_l_feed != null) iv_snap_l_feed.setEnabled(visible);
    }

    public final boolean isSleepModeActive() {
        // Sleep mode only blocks an action when device params are loaded. If they are missing,
        // this returns false.
        if (DeviceManager.getInstance().deviceParams != null) {
            return DeviceManager.getInstance().deviceParams.getSleepMode() != 0;
        }
        return false;
    }

    public final VideoTypeInfo findVideoTypeByStreamId(String streamId) {
        // Returns the first type whose stream id equals the argument. A null or unknown id falls
        // back to the first entry, and an empty list throws IndexOutOfBoundsException.
        for (VideoTypeInfo info : videoTypes) {
            if (info.getStreamId().equals(streamId)) {
                return info;
            }
        }
        return videoTypes.get(0);
    }

    public final void onVoiceTalkClick() {
        // Fast repeat taps are ignored, and setVoiceDialog blocks talk when the device's
        // microphone or speaker is off.
        if (CommonUtils3.isFastClick()) {
            return;
        }
        if (this.setVoiceDialog()) {
            // The UI flips to the new state before any command is sent. Starting talk on a host
            // whose isSupported is false reverts to not-talking and calls onPlayCommand instead.
            // vtk 4 cameras use startPlaybackMode and startCloudPlayback; other cameras use
            // retryPreview and stopPreviewMode.
            boolean isTalking = (boolean) iv_pronunciation_l.getTag();
            setVoiceTalkView(true, !isTalking);
            if (!isTalking) {
                if (!host.isSupported()) {
                    setVoiceTalkView(true, false);
                    host.onPlayCommand();
                } else {
                    if (toolData.getCameraInfo().getVtk() == 4) {
                        getContext();
                        toolData.startPlaybackMode();
                    } else {
                        toolData.retryPreview();
                    }
                }
            } else {
                if (toolData.getCameraInfo().getVtk() == 4) {
                    toolData.startCloudPlayback();
                } else {
                    toolData.stopPreviewMode();
                }
            }
        }
    }

    public final void setBitrateText(CharSequence string) {
        // Only the baby and feed panels show a bitrate, and baby wins when both flags are set.
        if (isBabyDevice) {
            tv_bitrate_l_baby.setText(string);
        } else if (isFeedDevice) {
            tv_bitrate_l_feed.setText(string);
        }
    }

    public final void setFaceIndicatorVisible(int count) {
        // Any positive count shows the baby panel's face icon; 0 or less hides it.
        if (count > 0) {
            iv_face_l_baby.setVisibility(View.VISIBLE);
        } else {
            iv_face_l_baby.setVisibility(View.GONE);
        }
    }

    public final void updateFeedCountText() {
        int count = this.feedCount;
        // Uses the singular string for exactly 1 and the plural otherwise, formatted with the
        // count under Locale.CHINA. Minus greys out at 1 and add at 12. Example: feedCount 3
        // formats com_servings with 3 and leaves both buttons active.
        String resourceText = getString(R.string.com_servings);
        if (count == 1) {
            resourceText = getString(R.string.com_serving);
        }
        String feedCountText = String.format(Locale.CHINA, resourceText, count);
        mTvCopies.setText(feedCountText);
        if (this.feedCount == 1) {
            mIvMinus.setImageResource(R.drawable.ic_feed_minus);
        } else {
            mIvMinus.setImageResource(R.drawable.ic_feed_minus_p);
        }
        if (this.feedCount == maxFeedCount) {
            mIvAdd.setImageResource(R.drawable.ic_feed_add_n);
        } else {
            mIvAdd.setImageResource(R.drawable.ic_feed_add);
        }
    }

    public final void setHumidityText(CharSequence string) {
        // Ignored on cameras without the baby panel.
        if (isBabyDevice) {
            tv_hum_l_baby.setText(string);
        }
    }

    public final void setLockSwitchEnabled(boolean enabled) {
        // The null check covers calls before binding. A disabled switch is drawn at 30% opacity.
        if (btn_lock_switch != null) {
            btn_lock_switch.setEnable(enabled);
            if (enabled) {
                btn_lock_switch.setAlpha(1.0f);
            } else {
                btn_lock_switch.setAlpha(0.3f);
            }
        }
    }

    /**
     * Kept so onDestroy can dispose the lock message subscription. Only the most recent subscriber
     * from bindLockStatus is held.
     */
    public EventSubscriber lockSubscription;

    public final void bindLockStatus(LockControlInfo lockControlInfo) {
        // Shows the current lock status and routes switch changes to a CallbackDispatcher. It then
        // listens on RxBus for LockMqttMessageBean events, subscribed on the default scheduler and
        // delivered on the main thread to a FragmentActionHandler that carries this lock info.
        // Errors go to ObjectHelper.ERROR_HANDLER.
        btn_lock_switch.setLockStatus(lockControlInfo.getLock().getStatus());
        btn_lock_switch.setLockStatusChangeListener(new CallbackDispatcher(this, 25));
        Observable lockMessages = RxBus.getInstance().toObservable(LockMqttMessageBean.class)
                .subscribeOn(SchedulerProvider.DEFAULT).observeOn(SchedulerProvider.mainThread());
        FragmentActionHandler handler = new FragmentActionHandler(5, this, lockControlInfo);
        EventSubscriber subscriber = new EventSubscriber(handler, ObjectHelper.ERROR_HANDLER, ObjectHelper.EMPTY_ACTION);
        lockMessages.subscribe(subscriber);
        lockSubscription = subscriber;
    }

    public final void showUnlockButton() {
        iv_unlock_l.setVisibility(View.VISIBLE);
    }

    public final void sendTeaseMode(int index) {
        // Sends the chosen mode index to the device, and the DeviceController2 callback receives
        // the same index.
        DeviceManager.getInstance().setDeviceFeature(index, new DeviceController2(this, index, 1));
    }

    public final void setWifiIcon(int resId) {
        // Only the baby panel has a Wi-Fi icon.
        if (isBabyDevice) {
            iv_wifi_l_baby.setImageResource(resId);
        }
    }

    public final void updateLasModeViews(int mode) {
        // A negative mode closes the tease menu and PTZ pad and re-enables the PTZ button. A mode
        // of 0 or more opens the menu and disables PTZ.
        if (mode < 0) {
            ll_mode_l_las.setVisibility(View.GONE);
            iv_las_l_las.setImageResource(R.drawable.ic_las_l_n);
            rv_cloud_l_las.setVisibility(View.GONE);
            iv_ptz_l_las.setImageResource(R.drawable.ic_ptz_l_n);
            iv_ptz_l_las.setEnabled(true);
        } else {
            ll_mode_l_las.setVisibility(View.VISIBLE);
            iv_las_l_las.setImageResource(R.drawable.ic_las_l_p);
            iv_ptz_l_las.setImageResource(R.drawable.ic_ptz_l_d);
            iv_ptz_l_las.setEnabled(false);
            // All six icons are reset to normal before the chosen one is pressed, so at most one
            // shows as pressed. A mode above 5 leaves none pressed. Example: mode 3 presses only
            // iv_mode_3_l_las.
            iv_mode_0_l_las.setImageResource(R.drawable.ic_tease_pet_mode_0);
            iv_mode_1_l_las.setImageResource(R.drawable.ic_tease_pet_mode_1);
            iv_mode_2_l_las.setImageResource(R.drawable.ic_tease_pet_mode_2);
            iv_mode_3_l_las.setImageResource(R.drawable.ic_tease_pet_mode_3);
            iv_mode_4_l_las.setImageResource(R.drawable.ic_tease_pet_mode_4);
            iv_mode_5_l_las.setImageResource(R.drawable.ic_tease_pet_mode_5);
            switch (mode) {
                case 0:
                    iv_mode_0_l_las.setImageResource(R.drawable.ic_tease_pet_mode_0_pressed);
                    break;
                case 1:
                    iv_mode_1_l_las.setImageResource(R.drawable.ic_tease_pet_mode_1_pressed);
                    break;
                case 2:
                    iv_mode_2_l_las.setImageResource(R.drawable.ic_tease_pet_mode_2_pressed);
                    break;
                case 3:
                    iv_mode_3_l_las.setImageResource(R.drawable.ic_tease_pet_mode_3_pressed);
                    break;
                case 4:
                    iv_mode_4_l_las.setImageResource(R.drawable.ic_tease_pet_mode_4_pressed);
                    break;
                case 5:
                    iv_mode_5_l_las.setImageResource(R.drawable.ic_tease_pet_mode_5_pressed);
                    break;
            }
            // Only mode 0 shows the round PTZ pad next to the menu.
            if (mode == 0) {
                rv_cloud_l_las.setVisibility(View.VISIBLE);
            } else {
                rv_cloud_l_las.setVisibility(View.GONE);
            }
        }
    }

    public final void updateFeedCountViews() {
        // Landscape counterpart of updateFeedCountText, using the _2 icons and the same bounds of
        // 1 and 12.
        if (this.feedCount == 1) {
            iv_minus_l_feed.setImageResource(R.drawable.ic_feed_minus2);
        } else {
            iv_minus_l_feed.setImageResource(R.drawable.ic_feed_minus2_p);
        }
        if (this.feedCount == maxFeedCount) {
            iv_add_l_feed.setImageResource(R.drawable.ic_feed_add2_n);
        } else {
            iv_add_l_feed.setImageResource(R.drawable.ic_feed_add2);
        }
        int count = this.feedCount;
        String resourceText = getString(R.string.com_servings);
        if (count == 1) {
            resourceText = getString(R.string.com_serving);
        }
        String feedCountText = String.format(Locale.CHINA, resourceText, count);
        tv_copies_l_feed.setText(feedCountText);
    }

    @Override
    public final void setSpeedVisible(boolean visible) {
        // Skipped when not attached. New cameras gate the PTZ arrows, feed area and call button;
        // every other variant gates only the cloud button.
        if (isDetached()) {
            return;
        }
        if (!(isAdded())) {
            return;
        }
        if (isNewDevice) {
            iv_ptz_left.setEnabled(visible);
            iv_ptz_right.setEnabled(visible);
            rl_feed.setEnabled(visible);
            iv_feed_call_new.setEnabled(visible);
        } else {
            iv_cloud_l.setEnabled(visible);
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape shows the variant's panel outright instead of toggling it. Portrait hides that
        // panel and always shows the portrait bar.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (ll_tool.getVisibility() == View.VISIBLE) {
                ll_tool.setVisibility(View.GONE);
            }
            if (isNewDevice) {
                ll_tool_l_new.setVisibility(View.VISIBLE);
            } else if (isLasDevice) {
                ll_tool_l_las.setVisibility(View.VISIBLE);
            } else if (isBabyDevice) {
                ll_tool_l_baby.setVisibility(View.VISIBLE);
            } else if (isFeedDevice) {
                ll_tool_l_feed.setVisibility(View.VISIBLE);
            } else if (isLockDevice) {
                ll_tool_lock.setVisibility(View.VISIBLE);
            } else {
                ll_tool_l.setVisibility(View.VISIBLE);
            }
        } else {
            if (isNewDevice) {
                if (ll_tool_l_new.getVisibility() == View.VISIBLE) {
                    ll_tool_l_new.setVisibility(View.GONE);
                }
            } else if (isLasDevice) {
                if (ll_tool_l_las.getVisibility() == View.VISIBLE) {
                    ll_tool_l_las.setVisibility(View.GONE);
                }

            } else if (isBabyDevice) {
                if (ll_tool_l_baby.getVisibility() == View.VISIBLE) {
                    ll_tool_l_baby.setVisibility(View.GONE);
                }
            } else if (isFeedDevice) {
                if (ll_tool_l_feed.getVisibility() == View.VISIBLE) {
                    ll_tool_l_feed.setVisibility(View.GONE);
                }
            } else if (isLockDevice) {
                if (ll_tool_lock.getVisibility() == View.VISIBLE) {
                    ll_tool_lock.setVisibility(View.GONE);
                }
            } else {
                if (ll_tool_l.getVisibility() == View.VISIBLE) {
                    ll_tool_l.setVisibility(View.GONE);
                }
            }
            ll_tool.setVisibility(View.VISIBLE);
        }

        // Either branch above has just made a bar visible, so onStartCapture runs on every
        // orientation change.
        if (isNewDevice) {
            if (ll_tool_l_new.getVisibility() == View.VISIBLE || ll_tool.getVisibility() == View.VISIBLE)
                host.onStartCapture();
        } else if (isLasDevice) {
            if (ll_tool_l_las.getVisibility() == View.VISIBLE || ll_tool.getVisibility() == View.VISIBLE)
                host.onStartCapture();
        }else if (isBabyDevice) {
            if (ll_tool_l_baby.getVisibility() == View.VISIBLE || ll_tool.getVisibility() == View.VISIBLE)
                host.onStartCapture();
        } else if (isFeedDevice) {
            if (ll_tool_l_feed.getVisibility() == View.VISIBLE || ll_tool.getVisibility() == View.VISIBLE)
                host.onStartCapture();
        } else if (isLockDevice) {
            if (ll_tool_lock.getVisibility() == View.VISIBLE || ll_tool.getVisibility() == View.VISIBLE)
                host.onStartCapture();
        } else {
            if (ll_tool_l.getVisibility() == View.VISIBLE || ll_tool.getVisibility() == View.VISIBLE)
                host.onStartCapture();
        }

        // Any popup is dismissed and videoTypePopupShowing is cleared, so hideToolView is not
        // blocked afterwards.
        if (null != videoTypePopup) {
            videoTypePopupShowing = false;
            videoTypePopup.dismiss();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Dispose the lock subscription so RxBus stops delivering to this fragment.
        if (lockSubscription != null && !lockSubscription.isDisposed()) {
            DeviceUtils.dispose(lockSubscription);
        }
        if (soundPool != null) {
            // autoPause stops active streams before the sounds are unloaded and the pool is
            // released. The pool cannot be used afterwards.
            soundPool.autoPause();
            soundPool.unload(longPressSoundId);
            soundPool.unload(throwBoneSoundId);
            soundPool.release();
        }

    }

    @Override
    public final void onResume() {
        super.onResume();
        // Redraws the record icons when record is enabled, which resets the recording tag to
        // false. The lock record button stays disabled.
        if (iv_record_l.isEnabled()) {
            showRecordView(true, false);
        }
        if (isLockDevice) {
            iv_record_l_lock.setEnabled(false);
            iv_record_l_lock.setTag(false);
        }

        // The las sound icon is redrawn from the controller's current sound state whenever that
        // button is enabled.
        if (iv_voice_l_las.isEnabled()) {
            boolean isVideoPlay = toolData != null && toolData.isSoundOn();
            setVoiceView(true, isVideoPlay);
        }
    }

    @Override
    public final void onVoiceClick() {
        DeviceParams deviceParams = DeviceManager.getInstance().deviceParams;
        BaseDeviceInfo cameraInfo = toolData.getCameraInfo();
        // Without device params or camera info, or when the player is not at position 0, the
        // toggle goes through with no microphone check.
        if (deviceParams == null || cameraInfo == null || toolData.playerView.getCurrentPosition() != 0) {
            Logger2.logInfo("sound----", "4");
            // Toggle: invert the iv_voice tag, redraw the icons, apply the state to the controller
            // and notify the host.
            boolean isOpen = !((boolean) iv_voice.getTag());
            setVoiceView(true, isOpen);
            toolData.setSoundEnabled(isOpen);
            host.onQualitySwitched(0, isOpen);
            return;
        }
        // A microphone-equipped camera (men > 0) whose microphone parameter is 0 shows an alert
        // instead of toggling.
        if (cameraInfo.getMen() > 0 && deviceParams.getMicrophone() == 0) {
            CommonUtils2.createMessageDialog(getContext(), getContext().getString(R.string.alert_tips), getContext().getString(R.string.alert_device_cant_mic), getContext().getString(R.string.com_ok), new PreviewToolDialogListener(this, 1), getString(R.string.com_cancel), new DialogDismissListener(6), false);
        } else {
            Logger2.logInfo("sound----", "3");
            boolean isOpen = !((boolean) iv_voice.getTag());
            setVoiceView(true, isOpen);
            toolData.setSoundEnabled(isOpen);
            host.onQualitySwitched(0, isOpen);
        }
    }

    public final boolean onVoiceTalkLongClick() {
        // Starts talk when setVoiceDialog allows it, through onPlayCommand on an unsupported host
        // or retryPreview otherwise. It returns false in every case.
        if (this.setVoiceDialog()) {
            if (!host.isSupported()) {
                host.onPlayCommand();
            } else {
                toolData.retryPreview();
            }
        }
        return false;
    }

    public final void onVoiceTalkTouch(MotionEvent event) {
        // 0, 1 and 3 are the MotionEvent values ACTION_DOWN, ACTION_UP and ACTION_CANCEL. Down
        // does nothing. Lifting or cancelling ends talk, resets the icons and tells the host.
        switch (event.getAction()) {
            case 0:
                break;
            case 1:
            case 3:
                setVoiceTalkView(true, false);
                host.onSoundToggled(false);
                toolData.stopPreviewMode();
                break;
        }
    }

    public final void setLockSwitchResult(int lockStatus) {
        // Hands the device's reported lock status to the switch.
        btn_lock_switch.setSwitchResult(lockStatus);
    }

    public final void setTemperatureText(CharSequence text) {
        if (isBabyDevice) {
            tv_temp_l_baby.setText(text);
        }
    }

    public final boolean setVoiceDialog() {
        // Returns true unless both params and camera info are known and either a
        // microphone-equipped camera (men > 0) has microphone 0 or a speaker-equipped one (sen >
        // 0) has speaker 0. In that case it shows an alert and returns false. Missing data lets
        // talk proceed.
        DeviceParams deviceParams = DeviceManager.getInstance().deviceParams;
        BaseDeviceInfo cameraInfo = toolData.getCameraInfo();
        if (deviceParams != null && cameraInfo != null) {
            if ((cameraInfo.getMen() > 0 && deviceParams.getMicrophone() == 0) || (cameraInfo.getSen() > 0 && deviceParams.getSpeaker() == 0)) {
                CommonUtils2.createMessageDialog(toolData.context, toolData.context.getString(R.string.alert_tips), toolData.context.getString(R.string.alert_device_cant_speak), toolData.context.getString(R.string.com_ok), new PreviewToolDialogListener(this, 2), toolData.context.getString(R.string.com_cancel), new DialogDismissListener(7), false);
                return false;
            }
        }
        return true;
    }

    @Override
    public final void setVoiceTalkView(boolean enabled, boolean isTalking) {
        // The null check covers calls before binding. When disabled, every talk button gets its
        // disabled image and a false tag.
        if (null != iv_pronunciation_l) {
            if (!enabled) {
                iv_pronunciation_l.setEnabled(false);
                iv_pronunciation_l.setImageResource(R.drawable.ic_pronunciation_l_d);
                iv_pronunciation_l.setTag(false);
                if (isNewDevice) {
                    iv_pronunciation_l_new.setEnabled(false);
                    iv_pronunciation_l_new.setImageResource(R.drawable.ic_intercom_new_unenabled);
                    iv_pronunciation_l_new.setTag(false);
                } else if (isLasDevice) {
                    iv_pronunciation_l_las.setEnabled(false);
                    iv_pronunciation_l_las.setImageResource(R.drawable.ic_intercom_new_unenabled);
                    iv_pronunciation_l_las.setTag(false);
                } else if (isBabyDevice) {
                    iv_pronunciation_l_baby.setEnabled(false);
                    iv_pronunciation_l_baby.setImageResource(R.drawable.ic_pronunciation_baby_2_l_n);
                    iv_pronunciation_l_baby.setTag(false);
                } else if (isFeedDevice) {
                    iv_pronunciation_l_feed.setEnabled(false);
                    iv_pronunciation_l_feed.setImageResource(R.drawable.ic_pronunciation_feed_2_l_d);
                    iv_pronunciation_l_feed.setTag(false);
                } else if (isLockDevice) {
                    iv_pronunciation_l_lock.setEnabled(false);
                    iv_pronunciation_l_lock.setImageResource(R.drawable.ic_lock_pronunce_unenabled_l);
                    iv_pronunciation_l_lock.setTag(false);
                }
            } else {
                // When enabled, only the generic button is enabled here; the variant buttons'
                // enabled state is left to onCreateView and activationView. The tags record
                // isTalking for onVoiceTalkClick.
                iv_pronunciation_l.setEnabled(true);
                if (isTalking) {
                    iv_pronunciation_l.setImageResource(R.drawable.ic_pronunciation_l_p);
                    iv_pronunciation_l.setTag(true);
                    if (isNewDevice) {
                        iv_pronunciation_l_new.setImageResource(R.drawable.ic_intercom_pressed);
                        iv_pronunciation_l_new.setTag(true);
                    } else if (isLasDevice) {
                        iv_pronunciation_l_las.setImageResource(R.drawable.ic_intercom_pressed);
                        iv_pronunciation_l_las.setTag(true);
                    } else if (isBabyDevice) {
                        iv_pronunciation_l_baby.setImageResource(R.drawable.ic_pronunciation_baby_2_l_p);
                        iv_pronunciation_l_baby.setTag(true);
                    } else if (isFeedDevice) {
                        iv_pronunciation_l_feed.setImageResource(R.drawable.ic_pronunciation_feed_2_l_p);
                        iv_pronunciation_l_feed.setTag(true);
                    } else if (isLockDevice) {
                        iv_pronunciation_l_lock.setImageResource(R.drawable.ic_lock_pronunce_pressed_l);
                        iv_pronunciation_l_lock.setTag(true);
                    }

                } else {
                    iv_pronunciation_l.setImageResource(R.drawable.ic_pronunciation_l_n);
                    iv_pronunciation_l.setTag(false);
                    if (isNewDevice) {
                        iv_pronunciation_l_new.setImageResource(R.drawable.ic_intercom_new);
                        iv_pronunciation_l_new.setTag(false);
                    } else if (isLasDevice) {
                        iv_pronunciation_l_las.setImageResource(R.drawable.ic_intercom_new);
                        iv_pronunciation_l_las.setTag(false);
                    } else if (isBabyDevice) {
                        iv_pronunciation_l_baby.setImageResource(R.drawable.ic_pronunciation_baby_2_l_n);
                        iv_pronunciation_l_baby.setTag(false);
                    } else if (isFeedDevice) {
                        iv_pronunciation_l_feed.setImageResource(R.drawable.ic_pronunciation_feed_2_l_n);
                        iv_pronunciation_l_feed.setTag(false);
                    } else if (isLockDevice) {
                        iv_pronunciation_l_lock.setImageResource(R.drawable.ic_lock_pronunce_l);
                        iv_pronunciation_l_lock.setTag(false);
                    }
                }
            }
        }
    }

    public final void setVoiceView(boolean enabled, boolean isSoundOn) {
        // With enabled false, only the las icon is greyed, and the method returns before the tags
        // are touched, so the stored sound state is kept.
        if (!enabled) {
            if (isLasDevice) {

                iv_voice_l_las.setImageResource(R.drawable.ic_voice_l_d_new2_d);

            }
            return;
        } else {
            if (isSoundOn) {
                if (isNewDevice) {
                    iv_voice_l_new.setImageResource(R.drawable.ic_voice_l_n_new2);
                } else if (isLasDevice) {
                    iv_voice_l_las.setImageResource(R.drawable.ic_voice_l_n_new2);
                } else if (isBabyDevice) {
                    iv_voice_l_baby.setImageResource(R.drawable.ic_voice_baby_2_l_p);
                } else if (isFeedDevice) {
                    iv_voice_l_feed.setImageResource(R.drawable.ic_voice_feed_l_d);
                } else if (isLockDevice) {
                    iv_voice_l_lock.setImageResource(R.drawable.ic_voice_lock_l);
                } else {
                    iv_voice_l.setImageResource(R.drawable.btn_voice_close_l);
                }
                // screenType 2 picks the _2_new image, and then las, baby and feed cameras
                // override it with the baby image.
                if (screenType == 2) {
                    iv_voice.setImageResource(R.drawable.ic_voice_close_n_2_new);
                } else {
                    iv_voice.setImageResource(R.drawable.ic_voice_close_n);
                }
                if (isLasDevice || isBabyDevice || isFeedDevice) {
                    iv_voice.setImageResource(R.drawable.ic_voice_close_baby);
                }
            } else {
                if (isNewDevice) {
                    iv_voice_l_new.setImageResource(R.drawable.ic_voice_l_d_new2);
                } else if (isLasDevice) {
                    iv_voice_l_las.setImageResource(R.drawable.ic_voice_l_d_new2);
                } else if (isBabyDevice) {
                    iv_voice_l_baby.setImageResource(R.drawable.ic_voice_baby_2_l_n);
                } else if (isFeedDevice) {
                    iv_voice_l_feed.setImageResource(R.drawable.ic_voice_baby_2_l_n);
                } else if (isLockDevice) {
                    iv_voice_l_lock.setImageResource(R.drawable.ic_voice_lock_l_press);
                } else {
                    iv_voice_l.setImageResource(R.drawable.btn_voice_open);
                }
                if (screenType == 2) {
                    iv_voice.setImageResource(R.drawable.ic_voice_open_n_2_new);
                } else {
                    iv_voice.setImageResource(R.drawable.ic_voice_open_n);
                }
                if (isLasDevice || isBabyDevice || isFeedDevice) {
                    iv_voice.setImageResource(R.drawable.ic_voice_open_baby);
                }
            }
        }

        // The iv_voice tag is the one onVoiceClick reads; the variant copy is kept in step with
        // it.
        iv_voice.setTag(isSoundOn);
        if (isNewDevice) {
            iv_voice_l_new.setTag(isSoundOn);
        } else if (isLasDevice) {
            iv_voice_l_las.setTag(isSoundOn);
        } else if (isBabyDevice) {
            iv_voice_l_baby.setTag(isSoundOn);
        } else if (isFeedDevice) {
            iv_voice_l_feed.setTag(isSoundOn);
        } else if (isLockDevice) {
            iv_voice_l_lock.setTag(isSoundOn);
        } else {
            iv_voice_l.setTag(isSoundOn);
        }
    }

    @Override
    public final void showRecordView(boolean enabled, boolean isRecording) {
        // Skipped before binding. Each variant's record button and the generic one get the same
        // enabled state and recording tag, so a tap on any of them is judged by the iv_record_l
        // tag.
        if (iv_record_l == null) {
            return;
        }
        if (isNewDevice) {
            iv_record_l_new.setEnabled(enabled);
            iv_record_l_new.setTag(isRecording);
        } else if (isLasDevice) {
            iv_record_l_las.setEnabled(enabled);
            iv_record_l_las.setTag(isRecording);
        } else if (isBabyDevice) {
            iv_record_l_baby.setEnabled(enabled);
            iv_record_l_baby.setTag(isRecording);
        } else if (isFeedDevice) {
            iv_record_l_feed.setEnabled(enabled);
            iv_record_l_feed.setTag(isRecording);
        } else if (isLockDevice) {
            iv_record_l_lock.setEnabled(enabled);
            iv_record_l_lock.setTag(isRecording);
        }
        iv_record_l.setEnabled(enabled);
        iv_record_l.setTag(isRecording);
        if (enabled) {
            if (isRecording) {
                if (isNewDevice) {
                    iv_record_l_new.setImageResource(R.drawable.ic_rec_video_new_p);
                } else if (isLasDevice) {
                    iv_record_l_las.setImageResource(R.drawable.ic_rec_video_new_p);
                } else if (isBabyDevice) {
                    iv_record_l_baby.setImageResource(R.drawable.ic_record_baby_2_l_p);
                } else if (isFeedDevice) {
                    iv_record_l_feed.setImageResource(R.drawable.ic_record_feed_l_p);
                } else if (isLockDevice) {
                    iv_record_l_lock.setImageResource(R.drawable.ic_lock_record_pressed_l);
                }
                iv_record_l.setImageResource(R.drawable.ic_rec_video_l_p);
            } else {
                if (isNewDevice) {
                    iv_record_l_new.setImageResource(R.drawable.ic_rec_video_new);
                } else if (isLasDevice) {
                    iv_record_l_las.setImageResource(R.drawable.ic_rec_video_new);
                } else if (isBabyDevice) {
                    iv_record_l_baby.setImageResource(R.drawable.ic_record_baby_2_l_n);
                } else if (isFeedDevice) {
                    iv_record_l_feed.setImageResource(R.drawable.ic_record_baby_2_l_n);
                } else if (isLockDevice) {
                    iv_record_l_lock.setImageResource(R.drawable.ic_lock_record_l);
                }
                iv_record_l.setImageResource(R.drawable.ic_rec_video_l_n);
            }
        } else {
            if (isNewDevice) {
                iv_record_l_new.setImageResource(R.drawable.ic_rec_video_new_d);
            } else if (isLasDevice) {
                iv_record_l_las.setImageResource(R.drawable.ic_rec_video_new_d);
            } else if (isBabyDevice) {
                iv_record_l_baby.setImageResource(R.drawable.ic_record_baby_2_l_n);
            } else if (isFeedDevice) {
                iv_record_l_feed.setImageResource(R.drawable.ic_record_feed_l_d);
            } else if (isLockDevice) {
                iv_record_l_lock.setImageResource(R.drawable.ic_lock_record_unenabled_l);
            }
            iv_record_l.setImageResource(R.drawable.ic_rec_video_l_d);
        }
    }

    @OnClick
    public void OnClickView(View view) {
        // ButterKnife routes taps here, and the view id decides the action.
        int id = view.getId();
        if (R.id.tv_mode == id || R.id.tv_mode_l == id || R.id.tv_mode_l_feed == id || R.id.iv_mode_l_lock == id || R.id.tv_mode_l_baby == id) {
            // Mode selectors do nothing in sleep mode. A fresh popup is built on each tap after
            // the old one is dismissed. Baby cameras in landscape get a full-screen popup anchored
            // at the end, which opens or closes according to videoTypePopupShowing.
            if (isSleepModeActive()) {
                return;
            }
            if (videoTypePopup != null) {
                videoTypePopup.dismiss();
            }
            if (isBabyDevice && getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                this.videoTypePopup = new VideoTypePopup(getActivity(), toolData.getCameraInfo(), this, R.layout.pop_video_type_end);
                this.videoTypePopup.setVideoTypes(currentStreamId, videoTypes);
                this.videoTypePopup.setOutsideTouchable(false);
                this.videoTypePopup.fillScreen();
                if (videoTypePopupShowing) {
                    videoTypePopupShowing = false;
                    this.videoTypePopup.dismiss();
                } else {
                    this.videoTypePopup.showAtLocation(this.videoTypePopup.contentView, Gravity.END, 0, 0);
                    videoTypePopupShowing = true;
                }
            } else {
                this.videoTypePopup = new VideoTypePopup(getActivity(), toolData.getCameraInfo(), this, R.layout.pop_video_type_down_1);
                this.videoTypePopup.setVideoTypes(currentStreamId, videoTypes);
                this.videoTypePopup.setOutsideTouchable(false);
                if (!this.videoTypePopup.isShowing()) {
                    this.videoTypePopup.showLater(view);
                    videoTypePopupShowing = true;
                } else {
                    videoTypePopupShowing = false;
                    this.videoTypePopup.dismiss();
                }
            }
        } else if (R.id.tv_aov == id || R.id.tv_aov_l == id) {
            // The AOV popup is built once, seeded with aovIndex at creation, and reused. Showing
            // it is posted to the view's message queue, and toolsPinned keeps hideToolView from
            // hiding the bar beneath it.
            if (aovPopup == null) {
                aovPopup = new VideoAovTypePopup(getActivity(), toolData.getCameraInfo(), new PreviewAovCallback(this));
                aovPopup.setVideoAovTypes(aovIndex, aovTypes);
            }
            if (!aovPopup.isShowing()) {
                view.post(new com.google.common.util.concurrent.o0000O0_2(11, aovPopup, view, false));
                toolsPinned = true;
            }
        } else if (R.id.iv_snap_l == id || R.id.iv_snap_l_new == id || R.id.iv_snap_l_las == id || R.id.iv_snap_l_baby == id ||
                R.id.iv_snap_l_feed == id || R.id.iv_snap_l_lock == id) {
            // Every snapshot button passes curVideoId to the controller.
            if (toolData != null) {
                toolData.pauseCurrentVideo(curVideoId);
            }
        } else if (R.id.iv_record_l == id || R.id.iv_record_l_new == id || R.id.iv_record_l_las == id || R.id.iv_record_l_baby == id ||
                R.id.iv_record_l_feed == id || R.id.iv_record_l_lock == id) {
            // The recording state comes from the iv_record_l tag, whichever copy was tapped.
            // Starting notifies the host and then the controller; stopping calls the controller
            // first.
            boolean isRecord = (boolean) iv_record_l.getTag();
            if (!isRecord) {
                host.onAutoChanged(true);
                getContext();
                host.onTrackChanged(curVideoId, true, true);
                toolData.notifyPositionChanged(curVideoId);
            } else {
                toolData.stopRecordVideo(curVideoId);
                host.onAutoChanged(false);
                getContext();
                host.onTrackChanged(curVideoId, true, false);
            }
        } else if (R.id.iv_voice_l == id || R.id.iv_voice == id || R.id.iv_voice_l_new == id
                || R.id.iv_voice_l_las == id || R.id.iv_voice_l_baby == id || R.id.iv_voice_l_feed == id ||
                R.id.iv_voice_l_lock == id) {
            onVoiceClick();
        } else if (R.id.iv_full_screen == id) {
            // Full screen goes through the host when one is set.
            if (host != null) {
                host.onVideoStopped();
            }
        } else if (R.id.iv_cloud_l == id) {
            ((SingleVideoPlayActivity) getActivity()).onControlPanelClick();
        } else if (R.id.iv_feed_call_new == id || R.id.iv_feed_call_las == id) {
            toolData.startFeedCall();
        } else if (R.id.iv_call_l_feed == id) {
            // A call starts only when the current pager page is a LiveFragment; on other pages the
            // tap does nothing.
            SingleVideoPlayActivity activity = (SingleVideoPlayActivity) getActivity();
            BasePlayFragment fragment = activity.playController.pagerAdapter.getPlayFragment(activity.getCurrentPosition());
            if (fragment instanceof LiveFragment) {
                ((LiveFragment) fragment).onCallStart();
            }
        } else if (R.id.iv_unlock_l == id) {
            if (toolData != null) {
                // Unlock asks for confirmation first, and PreviewToolDialogListener handles the OK
                // button.
                CommonUtils2.showConfirmDialog(getContext(), getString(R.string.alert_tips), getString(R.string.source_38_activate_device),
                        getString(R.string.com_ok), new PreviewToolDialogListener(this, 0), getString(R.string.com_cancel), new DialogDismissListener(8)).show();
            }
        } else if (R.id.iv_ptz_l_las == id) {
            if (isLasDevice) {
                // Toggles the las PTZ pad and switches its button icon between pressed and normal.
                if (rv_cloud_l_las.getVisibility() == View.VISIBLE) {
                    rv_cloud_l_las.setVisibility(View.GONE);
                    iv_ptz_l_las.setImageResource(R.drawable.ic_ptz_l_n);
                } else {
                    rv_cloud_l_las.setVisibility(View.VISIBLE);
                    iv_ptz_l_las.setImageResource(R.drawable.ic_ptz_l_p);
                }
            }
        } else if (R.id.iv_las_l_las == id) {
            // Requests state 0 when the tease menu is open and 1 when it is closed, and the
            // callback receives the same state.
            int state = ll_mode_l_las.getVisibility() == View.VISIBLE ? 0 : 1;
            DeviceManager.getInstance().queryIotState(state, new DeviceController2(this, state, 0));
        } else if (R.id.iv_mode_0_l_las == id) {
            sendTeaseMode(0);
        } else if (R.id.iv_mode_1_l_las == id) {
            sendTeaseMode(1);
        } else if (R.id.iv_mode_2_l_las == id) {
            sendTeaseMode(2);
        } else if (R.id.iv_mode_3_l_las == id) {
            sendTeaseMode(3);
        } else if (R.id.iv_mode_4_l_las == id) {
            sendTeaseMode(4);
        } else if (R.id.iv_mode_5_l_las == id) {
            sendTeaseMode(5);
        } else if (R.id.iv_feed_l_feed == id) {
            // Region test builds skip the sleep-mode check. After the fast-click check, it sends
            // feedCount servings, plays the pulse and resets the count to 1. Example: three taps
            // on add from 1 feed 4 servings.
            if (ConfigUtils.isRegionTest() || !isSleepModeActive()) {
                if (CommonUtils3.isFastClick()) {
                    return;
                }
                int feedCount = this.feedCount;
                DeviceManager.getInstance().manualFeed(feedCount, new FlagProvider(9));
                playPulseAnimation();
                this.feedCount = 1;
                updateFeedCountViews();
            }
        } else if (R.id.iv_minus_l_feed == id) {
            // Minus and add stop at 1 and at maxFeedCount; at 12, add returns without redrawing.
            if (this.feedCount == 1) {
                return;
            }
            feedCount--;
            updateFeedCountViews();
        } else if (R.id.iv_add_l_feed == id) {
            if (this.feedCount == maxFeedCount) {
                return;
            }
            feedCount++;
            updateFeedCountViews();
        }
    }

    public int videoPlayState;
}
