package com.dormelin.weeye.view.activity.device;

import android.content.res.Configuration;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.view.widget.MultiTextureMotionLayout;
import com.fenrofen.base.view.widget.PreviewMultipleTextureMotionLayout;
import com.fenrofen.base.view.widget.StepSliderView;
import com.fenrofen.base.view.widget.ZoomControl.CameraZoomControl;
import com.fenrofen.sdk.bean.DeviceParams;
import com.dormelin.ppsplayer.PairTextureView;

import app.core.StoredSettings;
import app.callback11.DeviceManager;
import manager.LogHelper;
import app.zaldavo.PairVideoPlayPresenter;
import app.zaldavo.PlaybackCallback;
import app.device.CameraInfoUtils;
import app.device.FileLogger;
import app.device.PreferenceStore;
import app.util.CommonUtils2;
import app.util.DisplayUtils;
import app.util.ScreenUtils;
import app.dispatch.ApiCallback;
import app.text2.ConfigHandler;
import app.text2.MiscUtils;

@Route(path = "/app/device/pair/PairVideoPreviewActivity")
public class PairVideoPreviewActivity extends BaseActivity implements PlaybackCallback {

    @BindView
    protected CameraZoomControl cameraZoomControl;
    @BindView
    protected ImageView ivNormalStyle;
    @BindView
    protected RelativeLayout mLlPreview;
    @BindView
    protected PreviewMultipleTextureMotionLayout surfaceMotionLayout;

    @BindView
    protected FrameLayout mPreViewControlLayout;
    @BindView
    protected StepSliderView mStepSliderView;

    public PairVideoPlayPresenter previewController;
    public boolean isControlsVisible;
    public boolean isPresetEditing;
    @BindView
    FrameLayout mFlToolsL;

    public int dotCount;
    public float pinchScale;

    public final Handler ptzHandler;
    public boolean isPtzMoveDone;
    @BindView
    RelativeLayout rl_sleep;
    @BindView
    TextView tvSleep;
    public String loadingStateDesc;
    public String pendingSnapshotPath;
    public int currentStateIndex;
    public final StringBuilder logBuilder;

    @BindView
    protected MultiTextureMotionLayout multiTextureMotionLayout;
    @BindView
    ConstraintLayout rootView;

    @BindView
    ConstraintLayout mPreviewInfoLayout;
    @BindView
    CardView mPreviewSmallLayout;
    @BindView
    RelativeLayout mToolbarLayout;
    @BindView
    ConstraintLayout mToolbarLayoutLand;

    public DeviceParams deviceParams;
    public static PairVideoPreviewActivity instance;

    public int bottomOffset;
    public int downX;

    /**
     * Sizes the preview container for four-view devices. Landscape fills the parent and hides the
     * portrait chrome. Portrait either fits the two stacked regions under the toolbar or shrinks
     * them into the remaining height. The new params are applied only at the end, after every
     * branch has set them.
     */
    public void initVideoViewSize(int orientation) {
        FileLogger.logError("wwk", "initFourVideoViewSize orientation = " + orientation);
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mLlPreview.getLayoutParams();
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            params.width = ConstraintLayout.LayoutParams.MATCH_PARENT;
            params.height = ConstraintLayout.LayoutParams.MATCH_PARENT;
            // Mode 2 lays out the multi-texture views for landscape; portrait uses mode 0 for
            // normal style and mode 1 otherwise.
            multiTextureMotionLayout.applyConstraintsForMode(2);
            mToolbarLayout.setVisibility(View.GONE);
            mPreViewControlLayout.setVisibility(View.GONE);
            ivNormalStyle.setVisibility(View.GONE);
            FileLogger.logError("wwk", "initFourVideoViewSize isZoomControlShow = " + previewController.isZoomControlShow);
            updateLandscapeControls(previewController.isRecording);
            if (previewController.isZoomControlShow) {
                mStepSliderView.setVisibility(View.VISIBLE);
            }
        } else {
            if (previewController.isNormalStyle) {
                int targetRegionHeight = ScreenUtils.getScreenHeight(this);
                FileLogger.logError("ScreenUtils", "targetRegionHeight = " + targetRegionHeight);
                int screenHeight = getResources().getDisplayMetrics().heightPixels;
                int screenWidth = getResources().getDisplayMetrics().widthPixels;
                int toolbarLayoutHeight = DisplayUtils.dpToPxInt(48, this);
                int controlLayoutHeight = ((ConstraintLayout.LayoutParams) mPreViewControlLayout.getLayoutParams()).height;
                int toolsLayoutHeightOld = DisplayUtils.dpToPxInt(45, this);
                int toolsLayoutHeightNew = DisplayUtils.dpToPxInt(25, this);
                // Space left for video in portrait: full screen height minus the 48dp toolbar, the
                // preview control layout and bottomOffset. Every term is in pixels.
                int restHeightNew = targetRegionHeight - toolbarLayoutHeight - controlLayoutHeight - bottomOffset;
                FileLogger.logError("ScreenUtils", "restHeightNew = " + restHeightNew);
                // This reuses controlLayoutHeight for the mFlToolsL height. From here on, the name
                // no longer holds the preview control height that restHeightNew was computed from.
                controlLayoutHeight = ((ConstraintLayout.LayoutParams) mFlToolsL.getLayoutParams()).height;
                // Needed height is the mFlToolsL height plus two stacked video regions, 9/8 and
                // 9/32 of the stored screen width. For a 1080 px width that is 1215 + 303 = 1518
                // px, plus the tools strip.
                int toolLayoutHeightNeed = controlLayoutHeight + (StoredSettings.screenWidth * 9 / 8) + (StoredSettings.screenWidth * 9 / 32);
                FileLogger.logError("ScreenUtils", "needHeightNew = " + toolLayoutHeightNeed);
                int toolLayoutHeight = (StoredSettings.screenWidth * 9 / 8) + (StoredSettings.screenWidth * 9 / 32);
                FileLogger.logError("ScreenUtils", "toolLayoutHeight =  videoHeight = " + toolLayoutHeight);
                // Strict comparison: when the rest exactly equals the need, the compressed branch
                // is taken.
                if (restHeightNew > toolLayoutHeightNeed) {
                    isControlsVisible = true;
                    params.width = StoredSettings.screenWidth;
                    params.height = StoredSettings.screenWidth * 9 / 8 + StoredSettings.screenWidth * 9 / 32;
                } else {
                    isControlsVisible = false;
                    params.width = StoredSettings.screenWidth;
                    // Too little room: the video takes whatever is left after the tools strip.
                    // isControlsVisible = false marks that the full 9/8 + 9/32 layout did not fit.
                    params.height = restHeightNew - controlLayoutHeight;
                    LogHelper.appendAndLog(new StringBuilder("params height = "), className, params.height);
                }
                multiTextureMotionLayout.applyConstraintsForMode(0);
                ivNormalStyle.setVisibility(View.VISIBLE);
            } else {
                params.width = ConstraintLayout.LayoutParams.MATCH_PARENT;
                params.height = ConstraintLayout.LayoutParams.MATCH_PARENT;
                multiTextureMotionLayout.applyConstraintsForMode(1);
                ivNormalStyle.setVisibility(View.GONE);
            }
            int screenWidth = getResources().getDisplayMetrics().widthPixels;
            // Integer division: params.width and screenWidth are both int, so this is 0 or 1,
            // never a fraction. With MATCH_PARENT (-1) as the width it yields 0 for any screen
            // wider than 1 pixel.
            pinchScale = params.width / screenWidth;
            FileLogger.logError(className, "withPercent = " + pinchScale);
            // Portrait always re-applies the window flags and tool-strip constraints for the
            // current style, so an orientation change restores them.
            changePreviewStyle(previewController.isNormalStyle);
        }
        mLlPreview.setLayoutParams(params);
    }

    public final void showSleepState(int stateValue) {
        if (isFinishing()) {
            return;
        }

        if (tvSleep != null) {
            // Only states 6, 7 and 8 have a sleep caption; any other value keeps the previous text
            // but still shows the sleep overlay.
            switch (stateValue) {
                case 6:
                    tvSleep.setText(R.string.device_setting_sleepmode_lens_Off_time);
                    break;
                case 7:
                    tvSleep.setText(R.string.device_setting_sleepmode_lens_Off_geog);
                    break;
                case 8:
                    tvSleep.setText(R.string.device_preview_sleep);
                    break;
                default:
                    break;
            }
            rl_sleep.setVisibility(View.VISIBLE);
            if(cameraZoomControl.getVisibility() == View.VISIBLE){
                cameraZoomControl.setVisibility(View.GONE);
            }
            // This check follows the line that hides the zoom control whenever it was visible, so
            // it can only pass if the view is not already visible when the method starts.
            if(cameraZoomControl.getVisibility() == View.VISIBLE){
                cameraZoomControl.setPrivacyMode(true);
            }
        }

        // This runs even when tvSleep is null or its text was left unchanged for an unknown state
        // value.
        updateVideoViewStatus(6);
    }

    /**
     * 四屏的ptz
     */
    public final void startPtzControl(int vid, String direction) {
        if (direction == null) {
            return;
        }
        // isPresetEditing and isPtzMoveDone are reset before every PTZ command, so the handler
        // sees a move that is in progress.
        isPresetEditing = true;
        isPtzMoveDone = false;

        Message message = Message.obtain();
        message.what = 1006;
        message.obj = direction;
        message.arg1 = vid;
        // A delayed 1006 message carries the direction and vid. It fires 200 ms later unless the
        // handler is told otherwise, so repeated calls queue one message each.
        ptzHandler.sendMessageDelayed(message, 200);

        if (previewController.player != null) {
            FileLogger.logInfo("ptz---", "PairVideoPlayPresenter startPTZControl2 direction = " + direction + "currentVid = " + vid);
            // Only the four literal directions are sent to the player; any other string only
            // schedules the handler message and logs.
            switch (direction) {
                case "left":
                    previewController.player.sendPtzControl(vid, "left");
                    break;
                case "right":
                    previewController.player.sendPtzControl(vid, "right");
                    break;
                case "up":
                    previewController.player.sendPtzControl(vid, "up");
                    break;
                case "down":
                    previewController.player.sendPtzControl(vid, "down");
                    break;
            }
        }

        FileLogger.logInfo("ptz---", androidx.core.provider.OooO0o_2.OooOOOo("PairVideoPreviewActivity continueStartPtz2 四目 direction = ",
                direction, vid, "currentVid = ", " isWait = ").append(isPresetEditing).toString());
    }

    /**
     * Switches between normal style, with toolbars, system bars and the tools strip below the
     * video, and full style, which is immersive with the tools strip overlaid on the video's
     * bottom edge.
     */
    public void changePreviewStyle(boolean isNormal) {
        FileLogger.logError("wwk", "changePreviewStyle isNormal = " + isNormal);
        if (isNormal) {
            mToolbarLayout.setVisibility(View.VISIBLE);
            mPreViewControlLayout.setVisibility(View.VISIBLE);
            WindowManager.LayoutParams attr = getWindow().getAttributes();
            attr.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setAttributes(attr);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            // Clears only the hide and immersive bits, so any other system UI flags already set
            // are kept.
            int visibility = getWindow().getDecorView().getSystemUiVisibility() & (~View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) & (~View.SYSTEM_UI_FLAG_FULLSCREEN) & (~View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION) & (~View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            getWindow().getDecorView().setSystemUiVisibility(visibility);
            androidx.constraintlayout.widget.Oooo000_2 set = new androidx.constraintlayout.widget.Oooo000_2();
            set.OooO0oO(rootView);
            set.OooO0o0(R.id.fl_tools_l);
            // Normal style pins the tools strip to full width directly below ll_preview, 60dp
            // tall.
            set.OooO0oo(R.id.fl_tools_l, ConstraintLayout.LayoutParams.START, ConstraintLayout.LayoutParams.PARENT_ID, ConstraintLayout.LayoutParams.START);
            set.OooO0oo(R.id.fl_tools_l, ConstraintLayout.LayoutParams.END, ConstraintLayout.LayoutParams.PARENT_ID, ConstraintLayout.LayoutParams.END);
            set.OooO0oo(R.id.fl_tools_l, ConstraintLayout.LayoutParams.TOP, R.id.ll_preview, ConstraintLayout.LayoutParams.BOTTOM);
            set.OooOO0o(R.id.fl_tools_l, 0);
            set.OooOO0(R.id.fl_tools_l, DisplayUtils.dpToPx(this, 60));
            set.OooO0O0(rootView);
        } else {
            mToolbarLayout.setVisibility(View.GONE);
            mPreViewControlLayout.setVisibility(View.GONE);
            int visibility = getWindow().getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            getWindow().getDecorView().setSystemUiVisibility(visibility);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            WindowManager.LayoutParams attribute = getWindow().getAttributes();
            // Cutout mode ALWAYS needs API 30 (R). API 28 and 29 fall back to SHORT_EDGES, and
            // older releases leave the cutout mode unset.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                ConfigHandler.setLayoutInDisplayCutoutMode(
                        attribute,
                        WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                ConfigHandler.setLayoutInDisplayCutoutMode(
                        attribute,
                        WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES);
            }
            attribute.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setAttributes(attribute);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            androidx.constraintlayout.widget.Oooo000_2 set = new androidx.constraintlayout.widget.Oooo000_2();
            set.OooO0oO(rootView);
            set.OooO0o0(R.id.fl_tools_l);
            set.OooO0oo(R.id.fl_tools_l, ConstraintLayout.LayoutParams.START, ConstraintLayout.LayoutParams.PARENT_ID, ConstraintLayout.LayoutParams.START);
            set.OooO0oo(R.id.fl_tools_l, ConstraintLayout.LayoutParams.END, ConstraintLayout.LayoutParams.PARENT_ID, ConstraintLayout.LayoutParams.END);
            // Full style aligns the strip's bottom with ll_preview's bottom, so it overlaps the
            // video instead of sitting under it.
            set.OooO0oo(R.id.fl_tools_l, ConstraintLayout.LayoutParams.BOTTOM, R.id.ll_preview, ConstraintLayout.LayoutParams.BOTTOM);
            set.OooOO0o(R.id.fl_tools_l, 0);
            set.OooOO0(R.id.fl_tools_l, DisplayUtils.dpToPx(this, 60));
            set.OooO0O0(rootView);
        }

        updateLandscapeControls(previewController.isRecording);
        FileLogger.logError(className, "changePreviewStyle isZoomControlShow: " + previewController.isZoomControlShow);
        // orientation here is the inherited field, not a parameter. In landscape the slider is
        // only ever shown, never hidden.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (previewController.isZoomControlShow) {
                mStepSliderView.setVisibility(View.VISIBLE);
            }
        } else {
            if (isNormal) {
                mStepSliderView.setVisibility(previewController.isZoomControlShow ? View.VISIBLE : View.GONE);
            } else {
                mStepSliderView.setVisibility(View.GONE);
            }
        }
    }

    public void clearInstance() {
        instance = null;
    }

    public final void continueStartPtz(String direction) {
        if (direction == null) {
            return;
        }
        isPresetEditing = true;
        isPtzMoveDone = false;

        Message message = Message.obtain();
        // Same scheme as startPtzControl, but with message code 1002 and no vid: the command goes
        // through the presenter for single-view PTZ.
        message.what = 1002;
        message.obj = direction;
        ptzHandler.sendMessageDelayed(message, 200);

        previewController.controlPtz(direction);

        FileLogger.logInfo("ptz---", "PairVideoPreviewActivity continueStartPtz direction = " + direction + " isWait = "+isPresetEditing);
    }

    public final void checkDeviceStatus() {
        if (previewController.cameraInfo != null) {
            // A cloud status of 3 counts as having no playback.
            boolean isPlawBac = previewController.cameraInfo.getCloudStatus() != 3;
            // Cloud tips are requested if the preview is playing, lem is positive, or both evt
            // flags are set with playback available and this device's tips key not yet stored.
            if (previewController.isPlaying || previewController.cameraInfo.getLem() > 0 ||
                    (previewController.cameraInfo.getEvt() >= 1 && isPlawBac && previewController.cameraInfo.getEvt2() >= 1 && !PreferenceStore.getBoolean(PreferenceStore.CLOUD_ALERT_VIDEO_TIPS_KEY + previewController.cameraInfo.getDeviceID()))) {
                DeviceManager.getInstance().cameraInfo = previewController.cameraInfo;
                DeviceManager.getInstance().requestCloudTips(new ApiCallback(this, isPlawBac, 6));
            }
        }
    }

    @Override
    public final int getPipMode() {
        return surfaceMotionLayout.getCurrentPipMode();
    }

    /**
     * Builds the loading text in the shared logBuilder, which is cleared first, so the returned
     * string must be used before the next call.
     */
    @Override
    public final String getStateText(int stateValue) {
        StringBuilder builder = logBuilder;
        int length = builder.length();
        if (length != 0) {
            builder.delete(0, length);
        }
        if (stateValue == 0) {
            if (pendingSnapshotPath == null) {
                pendingSnapshotPath = getString(R.string.video_play_state_1_desc);
            }
            // When the state switches between 0 and 1, the dot counter is reset and setZoomValue
            // is called once. Repeated calls in the same state only advance dotCount.
            if (currentStateIndex != 0) {
                dotCount = 0;
                currentStateIndex = 0;
                setZoomValue(0);
            }
            builder.append(pendingSnapshotPath);
        } else {
            if (loadingStateDesc == null) {
                loadingStateDesc = getString(R.string.video_play_state_2_desc);
            }
            if (currentStateIndex != 1) {
                dotCount = 0;
                currentStateIndex = 1;
                setZoomValue(1);
            }
            builder.append(loadingStateDesc);
        }
        builder.append(" ");
        // dotCount cycles 1, 2, 3, 0. It is not appended here; downX is appended with "%".
        dotCount++;
        if (dotCount > 3) {
            dotCount = 0;
        }
        return MiscUtils.appendStringInt(builder, "%", downX);
    }

    @Override
    public final PairTextureView getSmallPairTextureView() {
        return surfaceMotionLayout.getSmallTextureView();
    }

    public final void updatePreviewInfoVisibility() {
        int currentOrientation = getResources().getConfiguration().orientation;
        if (currentOrientation == Configuration.ORIENTATION_PORTRAIT) {
            // In portrait this toggles the info layout: it is shown only if it was hidden and
            // normal style is on; otherwise it is hidden. Landscape leaves it unchanged.
            if (mPreviewInfoLayout.getVisibility() == View.GONE && previewController.isNormalStyle) {
                mPreviewInfoLayout.setVisibility(View.VISIBLE);
            } else {
                mPreviewInfoLayout.setVisibility(View.GONE);
            }
        }
    }

    public final void requestPairPreview() {
        boolean hasLasOrPet = previewController.cameraInfo != null && CameraInfoUtils.hasLasOrPet(previewController.cameraInfo);
        // cameraInfo is null-checked for the flag but then dereferenced unconditionally, so this
        // call requires a non-null cameraInfo.
        DeviceManager.getInstance().requestPairInfo(hasLasOrPet ? 1 : 0, this, previewController.cameraInfo.getDeviceID(), new PairVideoResultCallback(this, 3));
    }

    public final void setLandToolbarHidden(boolean hidden) {
        mToolbarLayoutLand.setVisibility(hidden ? View.GONE : View.VISIBLE);
    }

    public final void setSurfaceMotionEnabled(boolean hidden) {
        surfaceMotionLayout.setSmallViewHidden(hidden);
    }

    // Two-view devices are sized here; four-view devices are handed to initVideoViewSize.
    public final void adjustLayoutForOrientation(int orientation) {
        // Only two-view devices are sized below; four-view devices go to initVideoViewSize, and
        // any other count does nothing.
        int viewCount = CameraInfoUtils.parseMscList(previewController.cameraInfo).size();
        if (viewCount != 2) {
            if (viewCount == 4) {
                initVideoViewSize(orientation);
            }
            return;
        }

        int toolTabHeightPx = DisplayUtils.dpToPx(this, 55);
        final String logStr = "orientation: " + orientation;
        FileLogger.logWarn(className, logStr);

        // With prefabrication support, the 55dp tool tab is not reserved in the video height.
        if (isPrefabricationSupported()) {
            toolTabHeightPx = 0;
        }
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mLlPreview.getLayoutParams();
        int videoType = CommonUtils2.getVideoType(getSharedPreferences("videoType_Preference", 0), previewController.cameraInfo);
        CommonUtils2.resolveVideoSize(previewController.cameraInfo, videoType, 0);

        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            params.width = ConstraintLayout.LayoutParams.MATCH_PARENT;
            params.height = ConstraintLayout.LayoutParams.MATCH_PARENT;
        } else {
            FileLogger.logError("videoSize", "statusBarTop = " + CommonUtils2.statusBarTop);

            int screenHeight = getResources().getDisplayMetrics().heightPixels;
            int screenWidth = getResources().getDisplayMetrics().widthPixels;
            int toolbarLayoutHeight = DisplayUtils.dpToPxInt(48, this);
            FileLogger.logError("videoSize", "屏幕高度 = " + screenHeight);
            FileLogger.logError("videoSize", "屏幕宽度 = " + screenWidth);
            FileLogger.logError("videoSize", "toolbar高度 = " + toolbarLayoutHeight);
            int controlLayoutHeight = ((ConstraintLayout.LayoutParams) mPreViewControlLayout.getLayoutParams()).height;
            FileLogger.logError("videoSize", "controlLayoutHeight高度 = " + controlLayoutHeight);
            FileLogger.logError("videoSize", "视频区域高度 = " + (screenWidth * 9 / 8 + toolTabHeightPx));
            int toolsLayoutHeight = DisplayUtils.dpToPxInt(45, this);
            FileLogger.logError("videoSize", "toolsLayoutHeight高度 = " + toolsLayoutHeight);
            DeviceParams deviceParams = DeviceManager.getInstance().cachedDeviceParams;
            // Pair view mode 0 with vns above 0 uses one 16:9 area plus 70dp; for a 1080 px width
            // that is 607 px plus 70dp.
            if (deviceParams != null && deviceParams.getPairViewMode() == 0 && previewController.cameraInfo.getVns() > 0) {
                isControlsVisible = false;
                params.width = StoredSettings.screenWidth;
                params.height = StoredSettings.screenWidth * 9 / 16 + DisplayUtils.dpToPx(this, 70);
            } else {
                int restHeight = screenHeight - CommonUtils2.statusBarTop - toolbarLayoutHeight - controlLayoutHeight;
                // videoAreaHeight is used as the 9/8-of-width video area plus the tool tab,
                // matching the logged area height.
                int videoAreaHeight = androidx.core.provider.OooO0o_2.OooO00o(StoredSettings.screenWidth, 9, 8, toolTabHeightPx);
                if (restHeight > videoAreaHeight + toolsLayoutHeight) {
                    isControlsVisible = true;
                    params.width = StoredSettings.screenWidth;
                    params.height = videoAreaHeight;
                } else {
                    isControlsVisible = false;
                    params.width = StoredSettings.screenWidth;
                    params.height = restHeight - toolsLayoutHeight;
                }
            }
            // This half-difference between the screen height and a 16:9 height taken from the
            // width becomes the zoom control's left margin. It is negative when the screen is
            // shorter than width × 16 / 9.
            int lr = (screenHeight - screenWidth * 16 / 9) / 2;
            cameraZoomControl.setLeftMargin(lr);
        }

        mLlPreview.setLayoutParams(params);

        RelativeLayout.LayoutParams preViewSmallParams = (RelativeLayout.LayoutParams) mPreviewSmallLayout.getLayoutParams();
        // The small preview is half the screen width and width × 9 / 64 high, which is 16:9 of
        // that half width, e.g. 540 × 151 for 1080 px.
        preViewSmallParams.width = StoredSettings.screenWidth / 2;
        preViewSmallParams.height = StoredSettings.screenWidth * 9 / 64;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            preViewSmallParams.bottomMargin = DisplayUtils.dpToPx(this, 15);
        } else {
            preViewSmallParams.bottomMargin = DisplayUtils.dpToPx(this, 75);
        }
        mPreviewSmallLayout.setLayoutParams(preViewSmallParams);

        if (DeviceManager.getInstance().cachedDeviceParams == null) {
            FileLogger.logError("wwk", "cachedDeviceParams = null");
            return;
        }
    }

}
