/*
 * Runs one deferred device-screen action chosen by an action code, against a target whose type
 * depends on that code. run() casts the target, then updates views, stores preferences or starts
 * further asynchronous work through DeviceManager with a new callback. Several codes share one
 * routine and differ only in the target type or in the code handed to a follow-up callback. The
 * follow-up callbacks include MultiActionCallback, ControlActionCallback and the music callbacks.
 */
package com.dormelin.weeye.view.activity.device;

import com.velrizo.smarteye.R;
import com.dormelin.weeye.view.fragment.ControlPlayBackCloudFragmentNew;
import com.dormelin.weeye.view.fragment.ControlPlaybackSdFragment;
import com.dormelin.weeye.view.fragment.PlaybackCloudFragmentNew;

import com.fenrofen.sdk.FenrofenDeviceController;
import app.callback11.DeviceManager;

import app.playback.MediaCaptureBase;

import app.device.PreferenceStore;

import app.text2.MiscUtils;

import app.util.DialogUtils;

import com.kongzue.dialogx.dialogs.PopTip;

/**
 * The target's runtime type must match the action code. Each branch casts without checking, so a
 * mismatch throws ClassCastException only when run() executes, not at construction.
 */
public final class DeviceActionRunnable implements Runnable {
    /**
     * Values 0 to 14 select a case. Any other value runs the default branch, which expects a
     * SingleVideoPlayListener target.
     */
    public final int action;
    /**
     * Held as Object because the cases need different types: SharePlayActivity for 0 to 2,
     * DownloadResultCallback for 3 and 4, ZaldaVoActivity for 5, the two playback fragments for 6
     * and 7, CameraPlayCallbacks for 8 and 9, and the music activities for 10 to 12. Case 13 needs
     * PairPreviewCallback, and case 14 and default need SingleVideoPlayListener.
     */
    public final Object target;

    public DeviceActionRunnable(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.action) {
            // Cases 0 to 2 undo the waiting state after a failed share. The loading indicator is
            // dismissed and tvShare re-enabled so the user can retry, then the failure toast is
            // shown.
            case 0:
                {
                    SharePlayActivity context = (SharePlayActivity) this.target;
                    context.activity.dismissLoading();
                    context.activity.tvShare.setEnabled(true);
                    context.activity.showToast(R.string.toast_fail);
                    return;
                }
            case 1:
                {
                    SharePlayActivity context = (SharePlayActivity) this.target;
                    context.activity.dismissLoading();
                    context.activity.tvShare.setEnabled(true);
                    context.activity.showToast(R.string.toast_fail);
                    return;
                }
            case 2:
                {
                    SharePlayActivity context = (SharePlayActivity) this.target;
                    context.activity.dismissLoading();
                    context.activity.tvShare.setEnabled(true);
                    context.activity.showToast(R.string.toast_fail);
                    return;
                }
            // Cases 3 and 4 undo a failed download: tvDownload is re-enabled and a PopTip with the
            // fail layout is shown. They differ only in the code given to ControlActionCallback.
            case 3:
                {
                    CloudShortVideoActivity activity = ((DownloadResultCallback) this.target).target;
                    activity.dismissLoading();
                    activity.tvDownload.setEnabled(true);
                    PopTip tip = new PopTip(activity.getString(R.string.save_fail));
                    tip.setCustomView(new ControlActionCallback(R.layout.layout_dialogx_poptip_fail, 3));
                    tip.show();
                    tip.setBackgroundColor(activity.getResources().getColor(R.color.transparent));
                    return;
                }
            case 4:
                {
                    CloudShortVideoActivity activity = ((DownloadResultCallback) this.target).target;
                    activity.dismissLoading();
                    activity.tvDownload.setEnabled(true);
                    PopTip tip = new PopTip(activity.getString(R.string.save_fail));
                    tip.setCustomView(new ControlActionCallback(R.layout.layout_dialogx_poptip_fail, 4));
                    tip.show();
                    tip.setBackgroundColor(activity.getResources().getColor(R.color.transparent));
                    return;
                }
            case 5:
                {
                    // apply the zoom factor, kept between 1x and 8x
                    ZaldaVoActivity activity = (ZaldaVoActivity) this.target;
                    // Example: zoomScale 6 and scaleFactor 1.5 give 9, which is stored and then
                    // clamped to 8. Likewise 1.2 times 0.5 gives 0.6, clamped to 1. The unclamped
                    // product is written first and overwritten only when it is out of range.
                    float scale = activity.zoomScale * activity.scaleFactor;
                    activity.zoomScale = scale;
                    if (scale > 8.0F) {
                        activity.zoomScale = 8.0F;
                    } else if (scale < 1.0F) {
                        activity.zoomScale = 1.0F;
                    }
                    // The zoom is sent only when a preview controller exists. Without one, the
                    // clamped scale is still stored on the activity.
                    FenrofenDeviceController controller = activity.playHelper.previewManager;
                    if (controller != null) {
                        controller.zoomVideo(activity.zoomScale);
                    }
                    return;
                }
            // Cases 6 and 7 do the same thing, for the cloud and the SD playback fragment
            // respectively.
            case 6:
                ((ControlPlayBackCloudFragmentNew) this.target).suspendTimeUpdate();
                return;
            case 7:
                ((ControlPlaybackSdFragment) this.target).suspendTimeUpdate();
                return;
            case 8:
                {
                    // Looks up the player for the currently shown position. getPlayMode may return
                    // null, in which case nothing is paused.
                    CameraPlayActivity activity = ((CameraPlayCallbacks) this.target).activity;
                    MediaCaptureBase player = activity.deviceController.getPlayMode(activity.getCurrentPosition());
                    if (player != null) {
                        player.setPaused(true);
                    }
                    return;
                }
            case 9:
                {
                    CameraPlayActivity activity = ((CameraPlayCallbacks) this.target).activity;
                    // The stored list is not checked for this serial, so running this twice for
                    // one device appends it twice.
                    activity.deviceTimeShown = true;
                    // append this device's serial number to the stored list
                    PreferenceStore.putString("SN_DEVICE_TIME_SUN",
                            MiscUtils.newBuilderPair(PreferenceStore.PasswordKeyHasher.getString("SN_DEVICE_TIME_SUN"), ",")
                            .append(activity.deviceController.cameraInfo.getSnNum()).toString());
                    // The tip dialog gets an empty second text and a null second callback.
                    // MultiActionCallback with code 0 handles its action.
                    DialogUtils.showTipDialog(activity, activity.getString(R.string.device_solar_panels_disconnected),
                            "", new MultiActionCallback(0), null);
                    return;
                }
            // Cases 10 to 12 request the device settings only when DeviceManager holds a
            // controller, and do nothing otherwise. The result goes to a callback bound to the
            // music activity that was passed as target.
            case 10:
                if (DeviceManager.getInstance().deviceController2 != null) {
                    MusicBabyActivity activity = (MusicBabyActivity) this.target;
                    DeviceManager manager = DeviceManager.getInstance();
                    MusicBabyCallback callback = new MusicBabyCallback(activity, 9);
                    manager.getDeviceSetting(manager.cameraInfo, callback);
                }
                return;
            case 11:
                if (DeviceManager.getInstance().deviceController2 != null) {
                    MusicPlayActivity activity = (MusicPlayActivity) this.target;
                    DeviceManager manager = DeviceManager.getInstance();
                    MusicPlayCallback callback = new MusicPlayCallback(activity, 7);
                    manager.getDeviceSetting(manager.cameraInfo, callback);
                }
                return;
            case 12:
                if (DeviceManager.getInstance().deviceController2 != null) {
                    MusicSoothingActivity activity = (MusicSoothingActivity) this.target;
                    DeviceManager manager = DeviceManager.getInstance();
                    LoadCallback callback = new LoadCallback(activity);
                    manager.getDeviceSetting(manager.cameraInfo, callback);
                }
                return;
            // Same as case 9 for the pair preview screen, reading the serial from
            // previewController and using MultiActionCallback code 6.
            case 13:
                {
                    PairVideoPreviewActivity activity = ((PairPreviewCallback) this.target).activity;
                    activity.isSunDevice = true;
                    PreferenceStore.putString("SN_DEVICE_TIME_SUN",
                            MiscUtils.newBuilderPair(PreferenceStore.PasswordKeyHasher.getString("SN_DEVICE_TIME_SUN"), ",")
                            .append(activity.previewController.cameraInfo.getSnNum()).toString());
                    DialogUtils.showTipDialog(activity, activity.getString(R.string.device_solar_panels_disconnected),
                            "", new MultiActionCallback(6), null);
                    return;
                }
            // Same pause as case 8, for single video playback.
            case 14:
                {
                    SingleVideoPlayActivity activity = ((SingleVideoPlayListener) this.target).activity;
                    MediaCaptureBase player = activity.playController.getPlayMode(activity.getCurrentPosition());
                    if (player != null) {
                        player.setPaused(true);
                    }
                    return;
                }
            // Same as case 9 for single video playback, using MultiActionCallback code 13. Any
            // code not listed above also lands here.
            default:
                {
                    SingleVideoPlayActivity activity = ((SingleVideoPlayListener) this.target).activity;
                    activity.sunshinePromptShown = true;
                    PreferenceStore.putString("SN_DEVICE_TIME_SUN",
                            MiscUtils.newBuilderPair(PreferenceStore.PasswordKeyHasher.getString("SN_DEVICE_TIME_SUN"), ",")
                            .append(activity.playController.cameraInfo.getSnNum()).toString());
                    DialogUtils.showTipDialog(activity, activity.getString(R.string.device_solar_panels_disconnected),
                            "", new MultiActionCallback(13), null);
                    return;
                }
        }
    }
}
