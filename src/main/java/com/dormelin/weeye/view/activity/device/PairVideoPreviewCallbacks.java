/*
 * Routes callbacks from the pair-video preview screen back to PairVideoPreviewActivity, with one
 * instance per action code and the code deciding what each callback does. onFinish starts a PTZ
 * move in one direction and onDismiss stops it; both read the activity's isPresetEditing flag and
 * previewController.isPlaying, and starting also consults CameraInfoUtils.hasMscOrPtz. onChoice
 * answers dialog buttons by opening help, Wi-Fi selection or the cloud service list, and accept
 * handles values pushed through ValueConsumer. onPositionChanged forwards coordinates for every
 * code. All state lives in the activity and its handler, so this class holds only the code and the
 * activity reference.
 */
package com.dormelin.weeye.view.activity.device;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.view.widget.ActionHandler;
import com.fenrofen.base.view.widget.PreviewSurfaceCallback;
import com.fenrofen.sdk.bean.BaseDeviceInfo;
import com.dormelin.weeye.view.activity.customer.SeeHelpActivity;
import com.dormelin.weeye.view.activity.setting.WifiSelectActivity2;

import app.cloud.callback.CloudPackageUtils;
import app.util.ChoiceDialogListener;
import app.device.CameraInfoUtils;
import app.ViewPairD;
import app.util.function.ValueConsumer;
import app.guide.DismissListener;
import app.guide.OnFinishListener;
import app.zaldavo.DeviceInfoHolder;
import app.dispatch3.ThreadLocalHolder;

public final class PairVideoPreviewCallbacks implements ValueConsumer, PreviewSurfaceCallback, OnFinishListener, DismissListener, ActionHandler, ChoiceDialogListener {
    /**
     * Each callback method switches on this code separately, so the same value means different
     * things per method; for example, an unlisted code falls to onFinish's right move, onDismiss's
     * plain stop, onChoice's cloud list and accept's finish.
     */
    public final int action;
    public final PairVideoPreviewActivity activity;

    public PairVideoPreviewCallbacks(PairVideoPreviewActivity pairVideoPreviewActivity, int i) {
        this.action = i;
        this.activity = pairVideoPreviewActivity;
    }

    @Override
    public final void onPositionChanged(int i, int i2) {
        int i3 = this.action;
        PairVideoPreviewActivity pairVideoPreviewActivity = this.activity;
        // Code 10 and every other code both send the point through sendLinkagePoint, so the code
        // has no effect here.
        switch (i3) {
            case 10:
                PairVideoPreviewActivity pairVideoPreviewActivity2 = PairVideoPreviewActivity.instance;
                pairVideoPreviewActivity.sendLinkagePoint(i, i2);
                return;
            default:
                PairVideoPreviewActivity pairVideoPreviewActivity3 = PairVideoPreviewActivity.instance;
                pairVideoPreviewActivity.sendLinkagePoint(i, i2);
                return;
        }
    }

    @Override
    public final void onFinish() {
        switch (this.action) {
            // Codes 2 (down), 4 (left), 6 (up) and 8 (right) each reach exactly one of
            // startPtzControl, continueStartPtz or requestPtzMove with their direction word, and
            // do nothing at all while isPresetEditing is true.
            case 2:
                PairVideoPreviewActivity pairVideoPreviewActivity2 = this.activity;
                    if (!pairVideoPreviewActivity2.isPresetEditing) {
                        // A device accepted by hasMscOrPtz goes through the activity's PTZ start
                        // methods; any other device gets requestPtzMove with the same direction
                        // word.
                        if (CameraInfoUtils.hasMscOrPtz(pairVideoPreviewActivity2.previewController.cameraInfo)) {
                            DeviceInfoHolder deviceInfoHolder2 = pairVideoPreviewActivity2.previewController;
                            // While playing, the move targets the currently selected video id
                            // through startPtzControl; otherwise continueStartPtz takes only the
                            // direction.
                            if (deviceInfoHolder2.isPlaying) {
                                pairVideoPreviewActivity2.startPtzControl(deviceInfoHolder2.cameraInfo.getCurrentSelectedVid(), "down");
                            } else {
                                pairVideoPreviewActivity2.continueStartPtz("down");
                            }
                        } else {
                            pairVideoPreviewActivity2.requestPtzMove("down");
                        }
                    }
                    return;
            case 4:
                PairVideoPreviewActivity pairVideoPreviewActivity3 = this.activity;
                    if (!pairVideoPreviewActivity3.isPresetEditing) {
                        if (CameraInfoUtils.hasMscOrPtz(pairVideoPreviewActivity3.previewController.cameraInfo)) {
                            DeviceInfoHolder deviceInfoHolder3 = pairVideoPreviewActivity3.previewController;
                            if (deviceInfoHolder3.isPlaying) {
                                pairVideoPreviewActivity3.startPtzControl(deviceInfoHolder3.cameraInfo.getCurrentSelectedVid(), "left");
                            } else {
                                pairVideoPreviewActivity3.continueStartPtz("left");
                            }
                        } else {
                            pairVideoPreviewActivity3.requestPtzMove("left");
                        }
                    }
                    return;
            case 6:
                PairVideoPreviewActivity pairVideoPreviewActivity4 = this.activity;
                    if (!pairVideoPreviewActivity4.isPresetEditing) {
                        if (CameraInfoUtils.hasMscOrPtz(pairVideoPreviewActivity4.previewController.cameraInfo)) {
                            DeviceInfoHolder deviceInfoHolder4 = pairVideoPreviewActivity4.previewController;
                            if (deviceInfoHolder4.isPlaying) {
                                pairVideoPreviewActivity4.startPtzControl(deviceInfoHolder4.cameraInfo.getCurrentSelectedVid(), "up");
                            } else {
                                pairVideoPreviewActivity4.continueStartPtz("up");
                            }
                        } else {
                            pairVideoPreviewActivity4.requestPtzMove("up");
                        }
                    }
                    return;
            case 8:
                PairVideoPreviewActivity pairVideoPreviewActivity5 = this.activity;
                    if (!pairVideoPreviewActivity5.isPresetEditing) {
                        if (CameraInfoUtils.hasMscOrPtz(pairVideoPreviewActivity5.previewController.cameraInfo)) {
                            DeviceInfoHolder deviceInfoHolder5 = pairVideoPreviewActivity5.previewController;
                            if (deviceInfoHolder5.isPlaying) {
                                pairVideoPreviewActivity5.startPtzControl(deviceInfoHolder5.cameraInfo.getCurrentSelectedVid(), "right");
                            } else {
                                pairVideoPreviewActivity5.continueStartPtz("right");
                            }
                        } else {
                            pairVideoPreviewActivity5.requestPtzMove("right");
                        }
                    }
                    return;
            // Codes 12, 14, 16 and the default use the same directions as 2, 4, 6 and 8 but never
            // check isPlaying, so devices accepted by hasMscOrPtz always take continueStartPtz.
            case 12:
                PairVideoPreviewActivity pairVideoPreviewActivity6 = this.activity;
                    if (!pairVideoPreviewActivity6.isPresetEditing) {
                        if (CameraInfoUtils.hasMscOrPtz(pairVideoPreviewActivity6.previewController.cameraInfo)) {
                            pairVideoPreviewActivity6.continueStartPtz("down");
                        } else {
                            pairVideoPreviewActivity6.requestPtzMove("down");
                        }
                    }
                    return;
            case 14:
                PairVideoPreviewActivity pairVideoPreviewActivity7 = this.activity;
                    if (!pairVideoPreviewActivity7.isPresetEditing) {
                        if (CameraInfoUtils.hasMscOrPtz(pairVideoPreviewActivity7.previewController.cameraInfo)) {
                            pairVideoPreviewActivity7.continueStartPtz("left");
                        } else {
                            pairVideoPreviewActivity7.requestPtzMove("left");
                        }
                    }
                    return;
            case 16:
                PairVideoPreviewActivity pairVideoPreviewActivity8 = this.activity;
                    if (!pairVideoPreviewActivity8.isPresetEditing) {
                        if (CameraInfoUtils.hasMscOrPtz(pairVideoPreviewActivity8.previewController.cameraInfo)) {
                            pairVideoPreviewActivity8.continueStartPtz("up");
                        } else {
                            pairVideoPreviewActivity8.requestPtzMove("up");
                        }
                    }
                    return;
            // Any code not listed above moves right.
            default:
                PairVideoPreviewActivity pairVideoPreviewActivity9 = this.activity;
                    if (!pairVideoPreviewActivity9.isPresetEditing) {
                        if (CameraInfoUtils.hasMscOrPtz(pairVideoPreviewActivity9.previewController.cameraInfo)) {
                            pairVideoPreviewActivity9.continueStartPtz("right");
                        } else {
                            pairVideoPreviewActivity9.requestPtzMove("right");
                        }
                    }
                    return;
        }
    }

    @Override
    public final void onDismiss() {
        switch (this.action) {
            // Codes 3, 5, 7 and 9 pick their stop path from isPlaying, mirroring the two start
            // paths in onFinish.
            case 3:
                PairVideoPreviewActivity pairVideoPreviewActivity2 = this.activity;
                Handler handler372 = pairVideoPreviewActivity2.handler;
                    if (!pairVideoPreviewActivity2.isPresetEditing) {
                        // The playing path drops pending 1006 messages and stops by the selected
                        // video id; the other path drops 1002 messages and calls stopPtzMove.
                        // Removing the messages first means a queued one cannot be handled after
                        // the stop call.
                        if (pairVideoPreviewActivity2.previewController.isPlaying) {
                            handler372.removeMessages(1006);
                                DeviceInfoHolder deviceInfoHolder = pairVideoPreviewActivity2.previewController;
                            deviceInfoHolder.stopPtzControl(deviceInfoHolder.cameraInfo.getCurrentSelectedVid());
                        } else {
                            handler372.removeMessages(1002);
                            pairVideoPreviewActivity2.previewController.stopPtzMove();
                        }
                    } else {
                        // In preset editing the controller is not told to stop; only isPtzMoveDone
                        // is set to true.
                        pairVideoPreviewActivity2.isPtzMoveDone = true;
                    }
                    return;
            case 5:
                PairVideoPreviewActivity pairVideoPreviewActivity3 = this.activity;
                Handler handler373 = pairVideoPreviewActivity3.handler;
                    if (!pairVideoPreviewActivity3.isPresetEditing) {
                        if (pairVideoPreviewActivity3.previewController.isPlaying) {
                            handler373.removeMessages(1006);
                                DeviceInfoHolder deviceInfoHolder2 = pairVideoPreviewActivity3.previewController;
                            deviceInfoHolder2.stopPtzControl(deviceInfoHolder2.cameraInfo.getCurrentSelectedVid());
                        } else {
                            handler373.removeMessages(1002);
                            pairVideoPreviewActivity3.previewController.stopPtzMove();
                        }
                    } else {
                        pairVideoPreviewActivity3.isPtzMoveDone = true;
                    }
                    return;
            case 7:
                PairVideoPreviewActivity pairVideoPreviewActivity4 = this.activity;
                Handler handler374 = pairVideoPreviewActivity4.handler;
                    if (!pairVideoPreviewActivity4.isPresetEditing) {
                        if (pairVideoPreviewActivity4.previewController.isPlaying) {
                            handler374.removeMessages(1006);
                                DeviceInfoHolder deviceInfoHolder3 = pairVideoPreviewActivity4.previewController;
                            deviceInfoHolder3.stopPtzControl(deviceInfoHolder3.cameraInfo.getCurrentSelectedVid());
                        } else {
                            handler374.removeMessages(1002);
                            pairVideoPreviewActivity4.previewController.stopPtzMove();
                        }
                    } else {
                        pairVideoPreviewActivity4.isPtzMoveDone = true;
                    }
                    return;
            case 9:
                PairVideoPreviewActivity pairVideoPreviewActivity5 = this.activity;
                Handler handler375 = pairVideoPreviewActivity5.handler;
                    if (!pairVideoPreviewActivity5.isPresetEditing) {
                        if (pairVideoPreviewActivity5.previewController.isPlaying) {
                            handler375.removeMessages(1006);
                                DeviceInfoHolder deviceInfoHolder4 = pairVideoPreviewActivity5.previewController;
                            deviceInfoHolder4.stopPtzControl(deviceInfoHolder4.cameraInfo.getCurrentSelectedVid());
                        } else {
                            handler375.removeMessages(1002);
                            pairVideoPreviewActivity5.previewController.stopPtzMove();
                        }
                    } else {
                        pairVideoPreviewActivity5.isPtzMoveDone = true;
                    }
                    return;
            // Codes 13, 15, 18 and the default skip the isPlaying check and always take the 1002
            // and stopPtzMove path.
            case 13:
                PairVideoPreviewActivity pairVideoPreviewActivity6 = this.activity;
                    if (!pairVideoPreviewActivity6.isPresetEditing) {
                        pairVideoPreviewActivity6.handler.removeMessages(1002);
                        pairVideoPreviewActivity6.previewController.stopPtzMove();
                    } else {
                        pairVideoPreviewActivity6.isPtzMoveDone = true;
                    }
                    return;
            case 15:
                PairVideoPreviewActivity pairVideoPreviewActivity7 = this.activity;
                    if (!pairVideoPreviewActivity7.isPresetEditing) {
                        pairVideoPreviewActivity7.handler.removeMessages(1002);
                        pairVideoPreviewActivity7.previewController.stopPtzMove();
                    } else {
                        pairVideoPreviewActivity7.isPtzMoveDone = true;
                    }
                    return;
            case 18:
                PairVideoPreviewActivity pairVideoPreviewActivity8 = this.activity;
                    if (!pairVideoPreviewActivity8.isPresetEditing) {
                        pairVideoPreviewActivity8.handler.removeMessages(1002);
                        pairVideoPreviewActivity8.previewController.stopPtzMove();
                    } else {
                        pairVideoPreviewActivity8.isPtzMoveDone = true;
                    }
                    return;
            default:
                PairVideoPreviewActivity pairVideoPreviewActivity9 = this.activity;
                    if (!pairVideoPreviewActivity9.isPresetEditing) {
                        pairVideoPreviewActivity9.handler.removeMessages(1002);
                        pairVideoPreviewActivity9.previewController.stopPtzMove();
                    } else {
                        pairVideoPreviewActivity9.isPtzMoveDone = true;
                    }
                    return;
        }
    }

    @Override
    public final void onChoice(DialogInterface dialogInterface, String... strArr) {
        int i = this.action;
        PairVideoPreviewActivity pairVideoPreviewActivity = this.activity;
        switch (i) {
            case 21:
                PairVideoPreviewActivity pairVideoPreviewActivity3 = PairVideoPreviewActivity.instance;
                    // Every choice code dismisses the dialog before starting anything else.
                    dialogInterface.dismiss();
                    Intent intent = new Intent(pairVideoPreviewActivity, SeeHelpActivity.class);
                    Bundle bundle = new Bundle();
                BaseDeviceInfo baseDeviceInfo = pairVideoPreviewActivity.previewController.cameraInfo;
                // When cameraInfo is null the help screen still opens, but with only buildDefault
                // set to "N".
                if (baseDeviceInfo != null) {
                        bundle.putString("device_sn", baseDeviceInfo.getSnNum());
                        bundle.putString("device_tp", baseDeviceInfo.getTp());
                        bundle.putString("deviceId", baseDeviceInfo.getDeviceID());
                        bundle.putString("device_name", baseDeviceInfo.getDeviceName());
                        // The extras use the keys device_sn, device_tp, deviceId, device_name and
                        // device_type_id, so the receiving screen must read these exact keys.
                        bundle.putInt("device_type_id", baseDeviceInfo.getDevTypeID());
                    }
                    bundle.putString("buildDefault", "N");
                    intent.putExtras(bundle);
                    pairVideoPreviewActivity.startActivity(intent);
                    return;
            case 22:
                PairVideoPreviewActivity pairVideoPreviewActivity4 = PairVideoPreviewActivity.instance;
                    dialogInterface.dismiss();
                    Intent intent2 = new Intent(pairVideoPreviewActivity, WifiSelectActivity2.class);
                    Bundle bundle2 = new Bundle();
                    bundle2.putSerializable("cameraInfo", pairVideoPreviewActivity.previewController.cameraInfo);
                    // wifi_num is the device's swi value minus one; for example, swi 1 gives 0.
                    bundle2.putSerializable("wifi_num", Integer.valueOf(pairVideoPreviewActivity.previewController.cameraInfo.getSwi() - 1));
                    intent2.putExtras(bundle2);
                    // Request code 100 lets the activity's onActivityResult recognise the reply
                    // from WifiSelectActivity2.
                    pairVideoPreviewActivity.startActivityForResult(intent2, 100);
                    return;
            default:
                PairVideoPreviewActivity pairVideoPreviewActivity2 = PairVideoPreviewActivity.instance;
                dialogInterface.dismiss();
                // Any choice code other than 21 or 22 opens the cloud service list.
                CloudPackageUtils.openCloudServiceList(pairVideoPreviewActivity);
                return;
        }
    }

    @Override
    public final void accept(Object obj) {
        int i = this.action;
        PairVideoPreviewActivity pairVideoPreviewActivity = this.activity;
        switch (i) {
            case 0:
                Long l = (Long) obj;
                    // Code 0 re-enables tv_tour, sets its text color and puts an icon above its
                    // text.
                    pairVideoPreviewActivity.tv_tour.setEnabled(true);
                    pairVideoPreviewActivity.tv_tour.setTextColor(pairVideoPreviewActivity.getResources().getColor(R.color.color_dialog_cloud_free_text));
                    TextView textView = pairVideoPreviewActivity.tv_tour;
                    Resources resources = pairVideoPreviewActivity.getResources();
                    ThreadLocal threadLocal = ThreadLocalHolder.LOCAL;
                    // The arguments are left, top, right and bottom, so ic_360_tour_d is drawn
                    // above the label and any side icons are cleared.
                    textView.setCompoundDrawablesWithIntrinsicBounds(null, resources.getDrawable(R.drawable.ic_360_tour_d, null), null, null);
                    return;
            case 11:
                ViewPairD viewPairD = (ViewPairD) obj;
                    // Code 11 acts only when no tour is marked running and previewController is
                    // not playing. Because isTourRunning is set before posting, a second call
                    // within the 500 ms delay finds it true and posts nothing.
                    if (!pairVideoPreviewActivity.isTourRunning && !pairVideoPreviewActivity.previewController.isPlaying) {
                            pairVideoPreviewActivity.isTourRunning = true;
                            pairVideoPreviewActivity.handler.postDelayed(new ActivityActionRunnable(pairVideoPreviewActivity, viewPairD, 0), 500L);
                    }
                    return;
            default:
                PairVideoPreviewActivity pairVideoPreviewActivity2 = PairVideoPreviewActivity.instance;
                // Any other code closes the activity.
                pairVideoPreviewActivity.finish();
                return;
        }
    }
}
