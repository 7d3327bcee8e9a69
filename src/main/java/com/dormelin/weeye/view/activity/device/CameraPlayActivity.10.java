package com.dormelin.weeye.view.activity.device;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.ItemClickHandler;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.entity.app_bean.DataReminderBean;
import com.fenrofen.base.view.widget.MessageDialog;
import com.fenrofen.base.view.widget.MyFrameLayout;
import com.fenrofen.base.view.widget.ScaleLinearLayout;
import com.fenrofen.base.view.widget.playcontrolview.BasePlayControlView;
import com.fenrofen.base.view.widget.playcontrolview.LightSwitchView;
import com.fenrofen.base.view.widget.playcontrolview.PtzControlView;
import com.fenrofen.base.view.widget.playcontrolview.SirenView;
import com.fenrofen.base.view.widget.playcontrolview.TamperAlarmView;
import com.dormelin.ppsplayer.PPSGLSurfaceView;
import com.dormelin.weeye.view.fragment.BasePlayFragment;
import com.dormelin.weeye.view.fragment.ControlLiveFragment;
import com.dormelin.weeye.view.fragment.ControlPlayBackCloudFragmentNew;
import com.dormelin.weeye.view.fragment.ControlPlaybackSdFragment;
import com.dormelin.weeye.view.pop.ScaleRuleCallback;
import com.dormelin.weeye.view.pop.ScaleRulePop;
import com.dormelin.weeye.widget.media.IjkVideoView;
import java.util.ArrayList;

import app.callback11.DeviceManager;
import app.zaldavo.CameraPlayPresenter;
import app.zaldavo.PlayerListener;

import app.device.CameraInfoUtils;
import app.device.DeviceState;
import app.device.FileLogger;
import app.device.PreferenceStore;

import app.util.CommonUtils;
import app.util.CommonUtils2;
import app.util.DisplayUtils;
import dialog.StopPreviewDialog;
import app.control.view.PlayControlViews;

@Route(path = "/app/device/camera/play/activity")
public class CameraPlayActivity extends BaseActivity implements PlayerListener, ScaleRuleCallback {

    public CameraPlayPresenter deviceController;

    @BindView(R.id.app_bar)
    AppBarLayout app_bar;

    @BindView(R.id.coordinator)
    CoordinatorLayout coordinator;

    @BindView(R.id.ll_preview)
    MyFrameLayout ll_preview;

    @BindView(R.id.ll_video_view)
    ScaleLinearLayout ll_video_view;

    @BindView(R.id.video_view)
    IjkVideoView video_view;

    @BindView(R.id.image)
    SimpleDraweeView image;

    @BindView(R.id.rl_cloud_control)
    RelativeLayout rl_cloud_control;

    @BindView(R.id.floatSubmit)
    ImageView floatSubmit;

    @BindView(R.id.ll_data_plan_date)
    LinearLayout ll_data_plan_date;

    @BindView(R.id.iv_wifi)
    ImageView iv_wifi;

    @BindView(R.id.iv_wifi_baby)
    ImageView iv_wifi_baby;

    @BindView(R.id.ll_rec)
    View ll_rec;

    @BindView(R.id.noSdView)
    View noSdView;

    @BindView(R.id.getRecordErrorView)
    View getRecordErrorView;

    @BindView(R.id.ll_baby_top_view)
    LinearLayout ll_baby_top_view;

    @BindView(R.id.layout_main)
    View layout_main;

    @BindView(R.id.layout_video)
    View layout_video;

    @BindView(R.id.ll_bitrate_view)
    LinearLayout ll_bitrate_view;

    @BindView(R.id.layout_ai_tag)
    public LinearLayout layoutAiTag;


    public PPSGLSurfaceView glSurfaceView;


    public int playMode;

    public int playStatus;

    public int stopPreviewCode;
    public final int idleStopCode;

    public TextView pronunciationButton;
    public TextView toolTextView;

    public int previousAudioMode;// 模式 原始模式

    public boolean isCloudEnabled;

    public DataReminderBean dataReminder;
    public final float ptzStepDistance;

    public MessageDialog loadingTipDialog;
    public MessageDialog loadingDialog5;
    public StopPreviewDialog deviceConfigHelper;

    public boolean bitrateVisible;

    public boolean wasPlaybackPlaying;

    public final Handler uiHandler;


    public ScaleRulePop scaleRulePop;

    public boolean isDevTypeThree;

    public boolean isFullScreen;


    public boolean isBabyDevice;

    public float currentScale;

    public float previewAspectRatio;

    public boolean dataPlanPending;


    public final void updatePronunciationButton(boolean hasChildLockCapability) {
        if (hasChildLockCapability) {
            if (!isDevTypeThree) {
                pronunciationButton.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_pronunciation_n), null, null);
                pronunciationButton.setTextColor(getResources().getColor(R.color.btn_tools_baby));
            } else {
                pronunciationButton.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_pronunciation_n), null, null);
                pronunciationButton.setTextColor(getResources().getColor(R.color.btn_tools_baby));
            }
        } else {
            pronunciationButton.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_pronunciation_n), null, null);
            pronunciationButton.setTextColor(getResources().getColor(R.color.btn_tools_baby));
        }
    }


    @Override
    public final void onDoorStateChanged(boolean isOpen) {
        int tabIndes = playMode;
        // Only the live fragment handles this event, and other tabs ignore it.
        BasePlayFragment fragment = deviceController.tabAdapter.getPlayFragment(tabIndes);
        if (fragment instanceof ControlLiveFragment) {
            ((ControlLiveFragment) fragment).showWeatherLayout(isOpen);
        }
    }


    public SharedPreferences sharedPreferences;//本机preference

    public final void setAiTagVisibility(int visibility) {
        layoutAiTag.setVisibility(visibility);
    }

    public final void setControlsChecked(boolean checked) {
        // This always targets tab 0, the live tab, rather than the tab selected by playMode.
        int currentTab = 0;
        BasePlayFragment fragment = deviceController.tabAdapter.getPlayFragment(currentTab);
        if (fragment instanceof ControlLiveFragment) {
            ControlLiveFragment liveFragment = (ControlLiveFragment) fragment;

            BasePlayControlView ptzControlView =
                    PlayControlViews.findViewByFeaturesTag("PtzControlView", liveFragment.controlViews);

            // Controls are looked up by feature tag, and a control is toggled only if it exists
            // with the expected type.
            if (ptzControlView != null && ptzControlView instanceof PtzControlView) {
                ((PtzControlView) ptzControlView).setChecked(checked);
            }

            BasePlayControlView lightSwitchView =
                    PlayControlViews.findViewByFeaturesTag("LightSwitchView", liveFragment.controlViews);

            if (lightSwitchView != null && lightSwitchView instanceof LightSwitchView) {
                ((LightSwitchView) lightSwitchView).setChecked(checked);
            }

            BasePlayControlView sirenView =
                    PlayControlViews.findViewByFeaturesTag("SirenView", liveFragment.controlViews);

            if (sirenView != null && sirenView instanceof SirenView) {
                ((SirenView) sirenView).setChecked(checked);
            }
        }
    }

    public final void setupToolbarButtons() {
        // The submit button is a fixed 48dp square with 9dp padding on each side.
        int buttonSize = DisplayUtils.dpToPxInt(48, this);
        LinearLayout.LayoutParams layoutParams =
                (LinearLayout.LayoutParams) ivSubmit.getLayoutParams();
        layoutParams.width = buttonSize;
        layoutParams.height = buttonSize;
        ivSubmit.setLayoutParams(layoutParams);
        ivSubmit.setPadding(
                DisplayUtils.dpToPxInt(9, this),
                DisplayUtils.dpToPxInt(9, this),
                DisplayUtils.dpToPxInt(9, this),
                DisplayUtils.dpToPxInt(9, this)
        );
        // The submit button is hidden when cloud is enabled.
        if (isCloudEnabled) {
            ivSubmit.setVisibility(View.GONE);
        } else {
            ivSubmit.setVisibility(View.VISIBLE);
        }
        ivSubmit.setOnClickListener(new CameraPlayClickListener2(this, 0));
        ivMulti.setOnClickListener(new ItemClickHandler(6));
        // The float button is wired up only for cameras that support adaptive preview.
        if (CommonUtils2.isAdaptPreview(deviceController.cameraInfo))
            floatSubmit.setOnClickListener(new CameraPlayClickListener2(this, 1));
    }


    public final void setRecMargin(int orientation) {
        FrameLayout.LayoutParams params;
        if (ll_rec != null) {
            params = (FrameLayout.LayoutParams) ll_rec.getLayoutParams();
        } else {
            return;
        }
        // Orientation 0 gives a 50 px right margin, and any other value gives 100 px. These are
        // raw pixels, not dp.
        params.rightMargin = (orientation == 0) ? 50 : 100;
    }

    public final void setSpeakerphone(boolean enable) {
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        if (enable) {
            try {
                // The call mode is set before switching the speaker so that audio routes through
                // the speakerphone for talk-back.
                audioManager.setMode(AudioManager.MODE_IN_CALL);
                if (!audioManager.isSpeakerphoneOn()) {
                    audioManager.setMode(AudioManager.MODE_IN_CALL);
                    audioManager.setSpeakerphoneOn(true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (null != audioManager) {
            try {
                // The audio mode saved in previousAudioMode is restored when the speaker is turned
                // off.
                audioManager.setMode(previousAudioMode);
                if (audioManager.isSpeakerphoneOn()) {
                    audioManager.setSpeakerphoneOn(false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final void dismissAllDialogs() {
        // The play state is reset before closing dialogs, so it is already idle even if a dismiss
        // fails.
        playStatus = 0;
        stopPreviewCode = idleStopCode;

        // Each dialog is dismissed only if it exists and is showing.
        if (loadingTipDialog != null && loadingTipDialog.isShowing()) {
            loadingTipDialog.dismiss();
        }
        if (loadingDialog5 != null && loadingDialog5.isShowing()) {
            loadingDialog5.dismiss();
        }
        if (this.deviceConfigHelper != null && this.deviceConfigHelper.isShowing()) {
            this.deviceConfigHelper.dismiss();
        }
    }

    public final void setVideoScrollFlags(boolean enableScroll) {
        ViewGroup.LayoutParams layoutParams = layout_video.getLayoutParams();
        AppBarLayout.LayoutParams appBarLayoutParams;
        if (layoutParams instanceof AppBarLayout.LayoutParams) {
            appBarLayoutParams = (AppBarLayout.LayoutParams) layout_video.getLayoutParams();
            if (enableScroll) {
                // While scrolling is on, the video scrolls away with the content but stays pinned
                // once the bar is collapsed.
                appBarLayoutParams.OooO00o = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED;
            } else {
                // Turning scrolling off keeps the video fixed, as is done in landscape.
                appBarLayoutParams.OooO00o = AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL;
            }
        }
    }

    public final void applyScaleZoom(float scale) {
        int tabPosition = playMode;
        BasePlayFragment fragment = deviceController.tabAdapter.getPlayFragment(tabPosition);
        if (fragment instanceof ControlLiveFragment) {
            ControlLiveFragment liveFragment = (ControlLiveFragment) fragment;
            liveFragment.setZoomScale(scale);
        }
        // Message 5001 is sent 200 ms later, whether or not the current tab is the live view.
        uiHandler.sendEmptyMessageDelayed(5001, 200L);
    }


    public final void updateWifiIcon(int signalLevel) {
        iv_wifi.setVisibility(View.VISIBLE);
        int netMode = DeviceManager.getInstance().currentCamera.getNetMode();
        // Net mode 1 shows the wired icon. The baby Wi-Fi icon is left unchanged in this case.
        if (netMode == 1) {
            iv_wifi.setVisibility(View.VISIBLE);
            iv_wifi.setImageResource(R.drawable.ic_single_wire);
        } else {
            int drawableId = 0;
            int drawableBabyId = 0;
            // Higher signalLevel values pick lower-numbered icons. For example, 45 selects
            // camera_wifi_3 and baby_wifi_3. Values below 20 and below 40 share the same baby
            // icon.
            if (signalLevel < 20) {
                drawableId = R.drawable.ic_camera_wifi_5;
                drawableBabyId = R.drawable.ic_baby_wifi_4;
            } else if (signalLevel < 40) {
                drawableId = R.drawable.ic_camera_wifi_4;
                drawableBabyId = R.drawable.ic_baby_wifi_4;
            } else if (signalLevel < 60) {
                drawableId = R.drawable.ic_camera_wifi_3;
                drawableBabyId = R.drawable.ic_baby_wifi_3;
            } else if (signalLevel < 80) {
                drawableId = R.drawable.ic_camera_wifi_2;
                drawableBabyId = R.drawable.ic_baby_wifi_2;
            } else {
                drawableId = R.drawable.ic_camera_wifi_1;
                drawableBabyId = R.drawable.ic_baby_wifi_1;
            }
            iv_wifi.setImageResource(drawableId);
            // The baby icon is updated only for baby devices, while the camera icon is always set.
            if (isBabyDevice)
                iv_wifi_baby.setImageResource(drawableBabyId);
        }
    }


    public final void showCloudEntryPreview(boolean isFreeTrial) {
        FileLogger.logWarn(className, "showCloudEntryPreview");
        String key;
        // Keys are prefixed per user and device, so each camera keeps its own reminder state.
        // Discount-eligible cameras use a separate key from the plain preview.
        if (CommonUtils.isCloudDiscountEligible(deviceController.cameraInfo))
            key = CommonUtils2.prefixWithUserId(deviceController.cameraInfo.getDeviceID()) + "free_trial_7_1";//云录播预览
        else
            key = CommonUtils2.prefixWithUserId(deviceController.cameraInfo.getDeviceID()) + "cloudEntryPreview";//云录播预览
        boolean isFlagSet = DeviceState.INSTANCE.isFlagSet(key);
        boolean isDayExpired = PreferenceStore.isDayExpired(key);
        // The stored counter defaults to 3 when the key is absent.
        long counter = PreferenceStore.defaultStore.getLong(3L, key);
        final View cloudEntryView = findViewById(R.id.layoutCloudEntryPreView);
        // The card shows only if its flag is unset, its counter is still above zero, a day has
        // passed, and the caller reports a free trial.
        if (!isFlagSet && counter > 0 && isDayExpired && isFreeTrial) {
            if (CameraInfoUtils.isCloudExpired(deviceController.cameraInfo)
                    || CommonUtils.isCloudDiscountEligible(deviceController.cameraInfo)) {
                TextView cloudEntryDesTv = findViewById(R.id.tvCloudEntryDes);
                ImageView close = findViewById(R.id.ivCloudEntryDelete);
                cloudEntryView.setVisibility(View.VISIBLE);
                View cloudTrialTipsView = findViewById(R.id.layout_cloud_trial_tips);
                View cloudTrialLayout = findViewById(R.id.layoutCloudTrial);
                // The trial tips and trial layout take priority. If either is visible, this card
                // is hidden again.
                if (cloudTrialTipsView != null && cloudTrialTipsView.getVisibility() == View.VISIBLE
                        || cloudTrialLayout != null && cloudTrialLayout.getVisibility() == View.VISIBLE) {
                    cloudEntryView.setVisibility(View.GONE);
                }
                if (CommonUtils.isCloudDiscountEligible(deviceController.cameraInfo)) {
                    cloudEntryDesTv.setText(getString(R.string.service_free_trial_7_days_cloud_ai_wait_get));
                } else {
                    cloudEntryDesTv.setText(getString(R.string.com_cloud_video_safe_viewing_offline));
                }
                // The close handler receives the key and counter so it can update this card's
                // stored state.
                close.setOnClickListener(new CameraPlayClickListener3(cloudEntryView, key, counter, 0));
                cloudEntryView.setOnClickListener(new CameraPlayClickListener2(this, 2));
            } else cloudEntryView.setVisibility(View.GONE);
        } else cloudEntryView.setVisibility(View.GONE);
    }

    @Override
    public final void onDisplayChanged(final boolean open) {
        BasePlayFragment fragment = deviceController.tabAdapter.getPlayFragment(0); //直播
        if (fragment instanceof ControlLiveFragment) {
            // The tamper alarm view on the live tab is updated only if that feature is present.
            BasePlayControlView tamperAlarmView = PlayControlViews.findViewByFeaturesTag("TamperAlarmView", ((ControlLiveFragment) fragment).controlViews);
            if (tamperAlarmView != null && tamperAlarmView instanceof TamperAlarmView) {
                ((TamperAlarmView) tamperAlarmView).updateState(true, open);
            }
        }
    }

    public final void updateSdPlaybackCloudEntry(boolean status) {
        String key = CommonUtils2.prefixWithUserId(deviceController.cameraInfo.getDeviceID()) + "cloudEntrySDPlayback";
        boolean isFlagSet = DeviceState.INSTANCE.isFlagSet(key);
        // This uses the same counter scheme and default of 3 as the live cloud entry, under its
        // own SD playback key.
        long counter = PreferenceStore.defaultStore.getLong(3L, key);
        boolean isDayExpired = PreferenceStore.isDayExpired(key);
        View cardLayout1 = findViewById(R.id.layoutCloudEntrySDPlayback);
        View cardLayout2 = findViewById(R.id.layoutCloudEntrySDPlayback2);
        if (status && !isFlagSet && counter > 0 && isDayExpired) {
            if (CameraInfoUtils.isCloudExpired(deviceController.cameraInfo)) {
                cardLayout1.setVisibility(View.GONE);
                cardLayout2.setVisibility(View.GONE);
                return;
            }
        }
        cardLayout1.setVisibility(View.GONE);
        cardLayout2.setVisibility(View.GONE);
    }


    public final void updateCurrentFragment(int position) {
        // Nothing happens until the tab adapter exists.
        if (deviceController.tabAdapter != null) {
            int position2 = playMode;
            BasePlayFragment fragment = deviceController.tabAdapter.getPlayFragment(position2);
            if (fragment instanceof ControlLiveFragment) {
                // Fragment updates are posted to the UI thread. The last argument tells the
                // runnable which fragment kind it is holding: 5 for live, 0 for cloud and 1 for
                // SD.
                runOnUiThread(new PlaybackFragmentRunnable((ControlLiveFragment) fragment, position, 5));
            } else if (fragment instanceof ControlPlayBackCloudFragmentNew) {
                runOnUiThread(new PlaybackFragmentRunnable((ControlPlayBackCloudFragmentNew) fragment, position, 0));
            } else if (fragment instanceof ControlPlaybackSdFragment) {
                runOnUiThread(new PlaybackFragmentRunnable((ControlPlaybackSdFragment) fragment, position, 1));
            }
        }
    }

    public final void animateCloudControl(boolean show) {
        // Nothing happens when the panel is already in the requested state, so repeated calls do
        // not restart the animation.
        if (show == (rl_cloud_control.getVisibility() == View.VISIBLE)) {
            return;
        }
        if (show) {
            // Animations are loaded once and reused on later calls.
            if (animation == null) {
                animation = AnimationUtils.loadAnimation(this, R.anim.push_up_in);
            }
            rl_cloud_control.setVisibility(View.VISIBLE);
            rl_cloud_control.startAnimation(animation);
        } else {
            // The panel stays visible so the exit animation can play on it. The listener attached
            // below runs when that animation ends.
            rl_cloud_control.setVisibility(View.VISIBLE);
            if (fadeOutAnimation == null) {
                fadeOutAnimation = AnimationUtils.loadAnimation(this, R.anim.push_up_out);
            }
            fadeOutAnimation.setAnimationListener(new CloudControlAnimationListener(this, 0));
            rl_cloud_control.startAnimation(fadeOutAnimation);
        }
    }

    public Animation animation;
    public Animation fadeOutAnimation;


    public final void onOrientationChanged(int orientation) {
        com.tencent.mm.opensdk.channel.OooO00o_2.OooOOOo(orientation, "orientation: ", className);
        if (glSurfaceView != null) {
            int videoTypeIndex;
            ArrayList<Integer> resolution;

            ll_bitrate_view.setVisibility(View.GONE);
            ll_baby_top_view.setVisibility(View.GONE);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ll_preview.getLayoutParams();
            LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) glSurfaceView.getLayoutParams();

            // The stream choice is read from the local videoType preferences to pick the
            // resolution for sizing.
            sharedPreferences = getSharedPreferences("videoType_Preference", MODE_PRIVATE);
            videoTypeIndex = CommonUtils2.getCurrentStreamId(sharedPreferences, deviceController.cameraInfo);
            resolution = CommonUtils2.getStreamResolution(deviceController.cameraInfo, videoTypeIndex, playMode);
            if (resolution != null) {
                // The ratio is refreshed only when the camera reports a stream resolution, for
                // example 1920 / 1080 = 1.777. If no resolution is reported, the previous ratio is
                // kept, and the 16:9 fallback below is used only for sizing.
                previewAspectRatio = (float) resolution.get(0) / resolution.get(1);
            } else {
                resolution = new ArrayList<>();
                resolution.add(16);
                resolution.add(9);
            }


            // Landscape hides the toolbar and data plan row, goes full screen and closes the scale
            // ruler before resizing.
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                wasPlaybackPlaying = true;
                layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
                layoutParams.height = LinearLayout.LayoutParams.MATCH_PARENT;

                int width = DisplayUtils.getRealScreenWidth(this);
                int height = DisplayUtils.getRealScreenHeight(this);
                // The shorter real screen side becomes the landscape video height, whichever axis
                // the device reports as width.
                int w = Math.min(width, height);
                FileLogger.logWarn("initVideoViewSize", "land width = " + w);

                int landHeight = w;
                // Integer math multiplies before dividing so the width is not truncated early. For
                // example, with w = 1080 and a 16:9 stream, the width is 1080 * 16 / 9 = 1920.
                int landWidth = w * resolution.get(0) / resolution.get(1);
                layoutParams2.width = landWidth;
                layoutParams2.height = landHeight;
                layoutParams2.gravity = Gravity.CENTER_HORIZONTAL;

                findViewById(R.id.toolbar).setVisibility(View.GONE);
                ll_data_plan_date.setVisibility(View.GONE);
                setFullScreen(true);
                setRecMargin(1);
                if (scaleRulePop != null && scaleRulePop.isShowing()) scaleRulePop.dismiss();
                setVideoScrollFlags(false);

                coordinator.setBackgroundResource(R.color.dark);

            } else {

                // Portrait restores the bitrate row only if it was visible before.
                if (bitrateVisible) ll_bitrate_view.setVisibility(View.VISIBLE);

                // The baby top bar returns only on the live tab.
                if (isBabyDevice && playMode == 0) {
                    ll_baby_top_view.setVisibility(View.VISIBLE);
                }

                int width = DisplayUtils.getDisplayWidth(this);
                int height = DisplayUtils.getDisplayHeight(this);
                FileLogger.logWarn("initVideoViewSize", "portrait width= " + width + " height=" + height);

                boolean currentOrientation =

                        CommonUtils2.isPortraitResolution(deviceController.cameraInfo, videoTypeIndex, playMode);

                if (currentOrientation) {
                    // For portrait-shaped streams, the height follows the stream ratio at full
                    // width. For example, a width of 1080 with a 1080x1920 stream gives 1080 *
                    // 1920 / 1080 = 1920.
                    int landHeight = width * resolution.get(1) / resolution.get(0);
                    layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
                    layoutParams.height = landHeight;
                    layoutParams.gravity = Gravity.CENTER_HORIZONTAL;

                    layoutParams2.width = LinearLayout.LayoutParams.MATCH_PARENT;
                    layoutParams2.height = landHeight;
                    layoutParams2.gravity = Gravity.CENTER_HORIZONTAL;
                    deviceController.backPlayEnabled = false;

                    // The collapsing area must hold the scaled video, a 56dp bar and the control
                    // strip. This is why the minimum height adds all three.
                    layout_video.setMinimumHeight((int) (landHeight * ptzStepDistance + DisplayUtils.dpToPx(this, 56.0F)) +
                            getResources().getDimensionPixelSize(R.dimen.camera_control_height));

                } else {
                    layoutParams.width = width;
                    // Other streams are always boxed at 16:9, whatever their real resolution. For
                    // example, a width of 1080 gives a height of 607.
                    layoutParams.height = width * 9 / 16;
                    layoutParams2.width = width;
                    layoutParams2.height = width * 9 / 16;
                    deviceController.backPlayEnabled = true;
                    layout_video.setMinimumHeight(
                            (int) (ptzStepDistance * width * 9.0F / 16.0F + DisplayUtils.dpToPx(this, 56.0F)) +
                                    getResources().getDimensionPixelSize(R.dimen.camera_control_height));
                }

                // The data plan row is shown again only while a data plan is pending.
                if (dataPlanPending)
                    ll_data_plan_date.setVisibility(View.VISIBLE);

                setVideoScrollFlags(true);
                // Extended mode keeps the dark background in portrait as well.
                if (deviceController.extendedMode) {
                    coordinator.setBackgroundResource(R.color.dark);
                } else {
                    coordinator.setBackgroundResource(R.color.bg_color_main_6);
                }
            }
            // The preview margins are cleared on every orientation change.
            layoutParams.bottomMargin = 0;
            layoutParams.rightMargin = 0;
            layoutParams.topMargin = 0;
            layoutParams.leftMargin = 0;
            ll_preview.setLayoutParams(layoutParams);

            // All overlays share the video's layout params, so they always match its size.
            glSurfaceView.setLayoutParams(layoutParams2);
            video_view.setLayoutParams(layoutParams2);
            noSdView.setLayoutParams(layoutParams2);
            getRecordErrorView.setLayoutParams(layoutParams2);
            // The image view is null-checked before use, unlike the other overlays.
            if (image != null) image.setLayoutParams(layoutParams2);

            ViewGroup.MarginLayoutParams appBarLayoutParams = (CoordinatorLayout.LayoutParams) layout_main.getLayoutParams();
            int mainHeight = 0;
            // The main layout is sized as a square on the shorter real screen side.
            appBarLayoutParams.width = Math.min(DisplayUtils.getRealScreenWidth(this), DisplayUtils.getRealScreenHeight(this));
            appBarLayoutParams.height = Math.min(DisplayUtils.getRealScreenWidth(this), DisplayUtils.getRealScreenHeight(this));
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                appBarLayoutParams.topMargin = 0;
            } else {
                // The negative margin pulls the main layout up by the control strip height while
                // in portrait.
                appBarLayoutParams.topMargin = -getResources().getDimensionPixelSize(R.dimen.camera_control_height);
            }

            if (orientation == Configuration.ORIENTATION_LANDSCAPE || orientation == Configuration.ORIENTATION_PORTRAIT) {


                // In landscape, the reset below runs only when isFullScreen is already true.
                // Otherwise the method stops here with the preview sizes already applied.
                if (orientation == Configuration.ORIENTATION_LANDSCAPE && !isFullScreen) {
                    return;
                }

                ViewGroup.LayoutParams appBarLayoutParams2 = app_bar.getLayoutParams();
                appBarLayoutParams2.width = ViewGroup.LayoutParams.MATCH_PARENT;
                appBarLayoutParams2.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                app_bar.setLayoutParams(appBarLayoutParams2);
                app_bar.OooO0Oo(true, true, true);

                // Any pinch zoom and pan is cleared, so the video starts at scale 1 after every
                // orientation change.
                ll_preview.setScaleX(1.0f);
                ll_preview.setScaleY(1.0f);
                currentScale = 1.0f;

                ll_preview.setOffsets(0.0F, 0.0F, 0.0F, 0.0F);

                ll_preview.setBackgroundResource(R.color.dark);
                ll_video_view.setBackgroundResource(R.color.dark);
                layout_main.setLayoutParams(appBarLayoutParams);
                layout_main.setTranslationX(0f);
                layout_main.setTranslationY(0f);

                // Both the landscape and portrait paths leave the flag set after the reset.
                isFullScreen = true;
                if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                    // This is posted so it runs after the new layout params have been laid out.
                    layout_main.post(new AiAnalyzeTypeToken(this, 0));
                }

            } else {
                // Fit the main layout into the space left below the app bar
                int contentHeight = coordinator.getHeight() - app_bar.getHeight();
                mainHeight = getResources().getDimensionPixelSize(R.dimen.camera_control_height) + contentHeight;
                // Non-positive heights are skipped, for example before the views have been
                // measured and report 0.
                if (mainHeight > 0) {
                    appBarLayoutParams.height = mainHeight;
                    layout_main.setLayoutParams(appBarLayoutParams);
                }
            }
        }
    }


}
