/*
 * Registered with ARouter as a provider so other modules can drive the device live-preview screen
 * and the pet vlog screen without compiling against them. Methods that take an Activity cast it to
 * SingleVideoPlayActivity or CameraPlayActivity, so callers must pass that exact screen or the
 * cast throws ClassCastException. The other methods go through static instance fields and do
 * nothing, or return defaults, when no screen is open. showPreviewGuide reads two saved flags,
 * then builds a full-screen transparent dialog whose steps are switched by ToggleClickListener and
 * closed by MultiActionClickListener.
 */
package com.dormelin.weeye.arouter_skip;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velrizo.smarteye.R;
import com.fenrofen.base.route_name.route_interface.AppInterface;
import com.fenrofen.scene.view.activity.MultiActionClickListener;
import com.dormelin.weeye.view.activity.device.CameraPlayActivity;
import com.dormelin.weeye.view.activity.device.SingleVideoPlayActivity;
import com.dormelin.weeye.view.activity.device.ToggleClickListener;
import com.dormelin.weeye.view.activity.setting.PetVlogActivity;
import com.dormelin.weeye.widget.media.IjkVideoView;

import java.util.ArrayList;

import app.util.CommonUtils;
import app.util.CommonUtils2;
import app.util.SettingsStore;
import app.util.DisplayUtils;
import app.util.CommonUtils3;

@Route(path = "/app/app/activity/take")
public class AppInterfaceImpl implements AppInterface {
    @Override
    public void init(Context context) {

    }

    @Override
    public void setLinNtvPet(int num, Activity activity) {
        ((SingleVideoPlayActivity) activity).showCameraToolTab(num);
    }

    @Override
    public boolean isNotNullSingleVideoPlayActivity() {
        return SingleVideoPlayActivity.instance != null;
    }

    @Override
    public boolean isNotNullSingleVideoPlayActivityCameraInfo() {
        // Short-circuit order matters: playController is read only once instance is known to be
        // non-null.
        return SingleVideoPlayActivity.instance != null && SingleVideoPlayActivity.instance.playController.cameraInfo != null;
    }

    @Override
    public String getSingleVideoPlayActivityDeviceId() {
        // With no open preview screen an empty string is returned rather than null; otherwise the
        // id comes from the play controller's cameraInfo, which
        // isNotNullSingleVideoPlayActivityCameraInfo lets callers check first.
        if (SingleVideoPlayActivity.instance == null) {
            return "";
        } else {
            return SingleVideoPlayActivity.instance.playController.cameraInfo.getDeviceID();
        }
    }

    @Override
    public TextView getModeView(Activity activity) {
        return ((SingleVideoPlayActivity) activity).getModeView();
    }

    @Override
    public void setSingleVideoPlayActivityNotShowFloat(boolean notShow) {
        if (SingleVideoPlayActivity.instance != null) {
            SingleVideoPlayActivity.instance.isMultiWindow = notShow;
        }
    }

    @Override
    public void setSingleVideoPlayActivityStopPlay() {
        if (SingleVideoPlayActivity.instance != null) {
            // The current position is read first and handed to stopPlayMode as the screen index to
            // stop.
            int screen = SingleVideoPlayActivity.instance.getCurrentPosition();
            SingleVideoPlayActivity.instance.playController.stopPlayMode(screen);
        }
    }

    @Override
    public void setSingleVideoPlayActivityFinish() {
        if (SingleVideoPlayActivity.instance != null) {
            SingleVideoPlayActivity.instance.finish();
        }
    }

    @Override
    public void setValviViaCopies(int setValue, Activity activity) {
        ((SingleVideoPlayActivity) activity).setFeedCount(setValue);
    }

    @Override
    public void setLaserAndTeaseMode(int laser, int tease, Activity activity) {
        ((SingleVideoPlayActivity) activity).setLaserAndTeaseMode(laser, tease);
    }

    @Override
    public void setLoginOut() {
        // The static instance is read once into a local, so the checks and writes below use the
        // same object. The screen is marked playbackLocked before its video is stopped; with no
        // vlog screen open the call does nothing.
        PetVlogActivity petVlogActivity = PetVlogActivity.instance;
        if (petVlogActivity != null) {
            petVlogActivity.playbackLocked = true;
            IjkVideoView videoView = petVlogActivity.videoView;
            if (videoView != null) {
                videoView.stopPlayback();
            }
        }
    }

    @Override
    public void showPreviewGuide(boolean isLandscape, Activity activity) {
        SingleVideoPlayActivity singleVideoPlayActivity = (SingleVideoPlayActivity) activity;
        // The guide is considered only while playState is 0; any other state returns before
        // preferences are touched.
        if (singleVideoPlayActivity.playState != 0) {
            return;
        }
        // SettingsStore is initialised with the activity before its preferences are read; each
        // flag defaults to false when it was never saved.
        SettingsStore.getCacheInstance();
        SettingsStore.init(singleVideoPlayActivity);
        SettingsStore.getCacheInstance();
        boolean hasShowPreviewPortraitGuide = SettingsStore.preferences.getBoolean("open_preview_guide", false);
        SettingsStore.getCacheInstance();
        boolean hasShowPreviewImproveGuide = SettingsStore.preferences.getBoolean("open_preview_guide_sliding", false);
        // Landscape returns only when both guides were seen; portrait returns once the first was
        // seen. Example: first flag true and sliding flag false gives no dialog in portrait, but a
        // dialog with only the sliding step in landscape.
        if (isLandscape) {
            if (hasShowPreviewPortraitGuide && hasShowPreviewImproveGuide) {
                return;
            }
        } else {
            if (hasShowPreviewPortraitGuide) {
                return;
            }
        }

        singleVideoPlayActivity.cancelPtzTimers();
        singleVideoPlayActivity.isGuideShowing = true;
        final Dialog dialogPreviewGuide = new Dialog(singleVideoPlayActivity);
        dialogPreviewGuide.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogPreviewGuide.setContentView(R.layout.dialog_preview_guide);
        dialogPreviewGuide.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogPreviewGuide.show();

        View layoutGuide = dialogPreviewGuide.findViewById(R.id.layout_guide);
        View layoutGuideSet = dialogPreviewGuide.findViewById(R.id.layout_guide_set);
        LinearLayout layoutGuideResolution = dialogPreviewGuide.findViewById(R.id.layout_guide_resolution);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) layoutGuideResolution.getLayoutParams();
        // The resolution hint sits just below the video. Example: 1080px display, no padding and a
        // stream read as 1920 wide and 1080 high give 1080*1080/1920 = 607px (integer division),
        // so topMargin = 607px + 60dp.
        int screenWidth = DisplayUtils.getDisplayWidth(singleVideoPlayActivity) - singleVideoPlayActivity.horizontalPadding * 2;
        int playerHeight;
        int topMargin;
        try {
            int currentStreamId = CommonUtils2.getCurrentStreamId(singleVideoPlayActivity.preferences, singleVideoPlayActivity.playController.cameraInfo);
            ArrayList<Integer> streamResolution = CommonUtils2.getStreamResolution(singleVideoPlayActivity.playController.cameraInfo, currentStreamId, singleVideoPlayActivity.playState);
            playerHeight = streamResolution.get(1) * screenWidth / streamResolution.get(0);
            topMargin = DisplayUtils.dpToPx(singleVideoPlayActivity, 60f);
        } catch (Exception e) {
            playerHeight = screenWidth * 9 / 16;
            topMargin = DisplayUtils.dpToPx(singleVideoPlayActivity, 60f);
        }
        layoutParams.topMargin = playerHeight + topMargin;
        layoutGuideResolution.setLayoutParams(layoutParams);

        View layoutGuideSliding = dialogPreviewGuide.findViewById(R.id.layout_guide_sliding);
        TextView btnKnow = dialogPreviewGuide.findViewById(R.id.btn_know);
        TextView tvFill = dialogPreviewGuide.findViewById(R.id.tv_fill);
        // This branch is reached only in landscape with the sliding guide unseen, so it opens on
        // the sliding step with btnKnow; otherwise the set-up step opens and btnKnow stays hidden.
        if (hasShowPreviewPortraitGuide) {
            layoutGuideSet.setVisibility(View.GONE);
            layoutGuideResolution.setVisibility(View.GONE);
            layoutGuideSliding.setVisibility(View.VISIBLE);
            btnKnow.setVisibility(View.VISIBLE);
        } else {
            layoutGuideSet.setVisibility(View.VISIBLE);
            layoutGuideResolution.setVisibility(View.GONE);
            layoutGuideSliding.setVisibility(View.GONE);
            btnKnow.setVisibility(View.GONE);
        }

        // The backdrop listener receives every step view and the orientation. btnKnow's listener
        // receives 1, the activity, the dialog and the orientation.
        layoutGuide.setOnClickListener(new ToggleClickListener(btnKnow, layoutGuideSet, layoutGuideResolution, isLandscape, tvFill, layoutGuideSliding));
        btnKnow.setOnClickListener(new MultiActionClickListener(1, singleVideoPlayActivity, dialogPreviewGuide, isLandscape));

        // Window attributes are applied after show(). -1 is MATCH_PARENT, so the centred dialog
        // fills the screen and uses the mystyle animation.
        Window dialogWindow = dialogPreviewGuide.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = -1;
        lp.height = -1;
        dialogWindow.setAttributes(lp);
        dialogWindow.setWindowAnimations(R.style.mystyle);
    }

    @Override
    public void showPreviewGuide2(boolean isLandscape, Activity activity) {
        // isLandscape is ignored here; this variant hands the guide wholly to
        // CameraPlayActivity.showGuideView.
        CameraPlayActivity cameraPlayActivity = (CameraPlayActivity) activity;

        cameraPlayActivity.showGuideView();
    }


    @Override
    public void startCustomerService(Context context, String isInvalid, String deviceId, int devTypeID, String devModel, String type, String firmwareVersion) {
        //联系客服
        Bundle info = new Bundle();
        // The URL is built from context, deviceId and isInvalid. It travels with a title and fixed
        // type values in a Bundle to the webview route, and devTypeID goes under
        // KEY_CUS_CLOUDTYPE.
        String url = CommonUtils.buildCustomerServiceUrl(context, deviceId, isInvalid, false);
        info.putString("WEBVIEW_FILENAME", url);
        info.putString("WEBVIEW_TITLE", context.getString(R.string.com_customer_service));
        info.putInt("WEBVIEW_TYPE", 1);
        info.putInt("WEBVIEW_SHOW_TYPE", 100);
        info.putInt("KEY_CUS_CLOUDTYPE", devTypeID);
        CommonUtils3.navigateWithBundle(info, "/app/activity/webview");
    }
}
