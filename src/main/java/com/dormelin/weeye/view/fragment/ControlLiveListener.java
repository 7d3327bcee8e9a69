/*
 * One listener object serves several callback interfaces of the live-control fragment. Its type
 * field decides which branch runs in onDismiss, onFinish and onChoice, while accept and
 * onIndexChanged ignore it. For pan controls, onFinish starts a pan in one direction and onDismiss
 * stops the stream; both check the fragment's shared ptzPressed flag first. onChoice handles
 * dialog confirmations for setFlightSirenEnable, a feature-flag request and resetting the control
 * order. onIndexChanged turns an index into a value for setFlightBrightness.
 */
package com.dormelin.weeye.view.fragment;

import android.content.DialogInterface;
import android.content.res.Resources;
import android.widget.TextView;

import com.velrizo.smarteye.R;

import java.util.ArrayList;

import app.util.function.ValueConsumer;
import app.guide.DismissListener;
import app.guide.IndexCallback;
import app.guide.OnFinishListener;
import app.util.ChoiceDialogListener;
import app.control.view.PlayControlMarker;
import app.control.view.PlayControlViews;
import app.playback.PlaybackController2;
import app.playback.ControllerCallback;
import app.playback.LightAndPlaybackCallback;
import app.zaldavo.PlayerListener;
import app.zaldavo.DpValueCallback;
import app.zaldavo.PlayVideoControlMode;
import app.callback11.DeviceManager;
import app.device.CameraInfoUtils;
import app.device.CloudTracker;
import app.util.ToastLogUploader;
import app.dispatch3.ThreadLocalHolder;
import app.devicesetup.adapter.CommonHelper;
import com.dormelin.weeye.view.pop.DragSortPop;
import com.dormelin.weeye.view.adapter.OptionSortAdapter;

public final class ControlLiveListener implements ValueConsumer, DismissListener, IndexCallback, ChoiceDialogListener, PlayControlMarker, OnFinishListener {

    /**
     * In onDismiss, 1 means right, 10 down, 12 left and anything else up. In onFinish, 9 means
     * down, 11 left, 13 up and anything else right. In onChoice, 3 and 7 have their own branches
     * and every other value resets the control order.
     */
    public final int type;
    public final ControlLiveFragment fragment;

    public ControlLiveListener(ControlLiveFragment controlLiveFragment, int i) {
        this.type = i;
        this.fragment = controlLiveFragment;
    }

    @Override
    public void accept(Object obj) {
        // obj must be a Long or the cast throws ClassCastException. Its value is not read
        // afterwards; only the arrival of the call matters.
        Long l = (Long) obj;
        ControlLiveFragment clf = this.fragment;
        // Enables the tour button again and sets its text color and top drawable, so the button
        // looks and responds as active after this call.
        clf.tv_tour.setEnabled(true);
        clf.tv_tour.setTextColor(clf.getResources().getColor(R.color.color_dialog_cloud_free_text));
        TextView tvTour = clf.tv_tour;
        Resources resources = clf.getResources();
        ThreadLocal local = ThreadLocalHolder.threadLocal;
        tvTour.setCompoundDrawablesWithIntrinsicBounds(null, resources.getDrawable(R.drawable.ic_single_360_tour_new_d, null), null, null);
    }

    @Override
    public void onDismiss() {
        switch (this.type) {
            case 1:
                StringBuilder sb = new StringBuilder("right up->");
                ControlLiveFragment clf = this.fragment;
                // The label ("right up->" here) and the current ptzPressed value go to
                // CommonHelper.appendBoolAndSend before the flag is acted on.
                CommonHelper.appendBoolAndSend(sb, clf.ptzPressed, "initPtzControlView");
                // When ptzPressed is false, pending message 1002 is removed from the handler
                // before the stream stops, so a queued 1002 cannot run after the stop. When it is
                // true, only ptzUpFlag is set and the stream keeps going.
                if (!clf.ptzPressed) {
                    clf.handler.removeMessages(1002);
                    clf.playController.stopStream();
                } else {
                    clf.ptzUpFlag = true;
                }
                break;
            case 10:
                StringBuilder sb2 = new StringBuilder("down up->");
                ControlLiveFragment clf2 = this.fragment;
                CommonHelper.appendBoolAndSend(sb2, clf2.ptzPressed, "initPtzControlView");
                if (!clf2.ptzPressed) {
                    clf2.handler.removeMessages(1002);
                    clf2.playController.stopStream();
                } else {
                    clf2.ptzUpFlag = true;
                }
                break;
            case 12:
                StringBuilder sb3 = new StringBuilder("left up->");
                ControlLiveFragment clf3 = this.fragment;
                CommonHelper.appendBoolAndSend(sb3, clf3.ptzPressed, "initPtzControlView");
                if (!clf3.ptzPressed) {
                    clf3.handler.removeMessages(1002);
                    clf3.playController.stopStream();
                } else {
                    clf3.ptzUpFlag = true;
                }
                break;
            default:
                StringBuilder sb4 = new StringBuilder("up up->");
                ControlLiveFragment clf4 = this.fragment;
                CommonHelper.appendBoolAndSend(sb4, clf4.ptzPressed, "initPtzControlView");
                if (!clf4.ptzPressed) {
                    clf4.handler.removeMessages(1002);
                    clf4.playController.stopStream();
                } else {
                    clf4.ptzUpFlag = true;
                }
                break;
        }
    }

    @Override
    public void onFinish() {
        switch (this.type) {
            case 9:
                StringBuilder sb = new StringBuilder("down down->");
                ControlLiveFragment clf = this.fragment;
                CommonHelper.appendBoolAndSend(sb, clf.ptzPressed, "initPtzControlView");
                // A pan starts only while ptzPressed is false. When it is true, the branch records
                // the label and does nothing else.
                if (!clf.ptzPressed) {
                    // Cameras for which hasMscOrPtz is true go through continueStartPtz and the
                    // rest through startPtz, with the same direction string.
                    if (CameraInfoUtils.hasMscOrPtz(clf.playController.cameraInfo)) {
                        clf.continueStartPtz("down");
                        break;
                    } else {
                        clf.startPtz("down");
                        break;
                    }
                }
                break;
            case 11:
                StringBuilder sb2 = new StringBuilder("left down->");
                ControlLiveFragment clf2 = this.fragment;
                CommonHelper.appendBoolAndSend(sb2, clf2.ptzPressed, "initPtzControlView");
                if (!clf2.ptzPressed) {
                    if (CameraInfoUtils.hasMscOrPtz(clf2.playController.cameraInfo)) {
                        clf2.continueStartPtz("left");
                        break;
                    } else {
                        clf2.startPtz("left");
                        break;
                    }
                }
                break;
            case 13:
                StringBuilder sb3 = new StringBuilder("up down->");
                ControlLiveFragment clf3 = this.fragment;
                CommonHelper.appendBoolAndSend(sb3, clf3.ptzPressed, "initPtzControlView");
                if (!clf3.ptzPressed) {
                    if (CameraInfoUtils.hasMscOrPtz(clf3.playController.cameraInfo)) {
                        clf3.continueStartPtz("up");
                        break;
                    } else {
                        clf3.startPtz("up");
                        break;
                    }
                }
                break;
            default:
                StringBuilder sb4 = new StringBuilder("right down->");
                ControlLiveFragment clf4 = this.fragment;
                CommonHelper.appendBoolAndSend(sb4, clf4.ptzPressed, "initPtzControlView");
                if (!clf4.ptzPressed) {
                    if (CameraInfoUtils.hasMscOrPtz(clf4.playController.cameraInfo)) {
                        clf4.continueStartPtz("right");
                        break;
                    } else {
                        clf4.startPtz("right");
                        break;
                    }
                }
                break;
        }
    }

    @Override
    public void onChoice(DialogInterface dialog, String... strings) {
        switch (this.type) {
            case 3:
                // videoMode can be null. In that case no siren request is sent, but the dialog is
                // still dismissed below.
                PlaybackController2 controller = this.fragment.playController.videoMode;
                if (controller != null) {
                    PlayerListener playerListener = controller.playerListener;
                    if (playerListener != null) {
                        // The player listener gets onMotionChanged(true) before
                        // setFlightSirenEnable(1, ...) is sent. ControllerCallback built with 1
                        // receives the result.
                        playerListener.onMotionChanged(true);
                    }
                    DeviceManager deviceManager = DeviceManager.getInstance();
                    deviceManager.setFlightSirenEnable(1, new ControllerCallback(controller, 1));
                }
                dialog.dismiss();
                return;
            case 7:
                ControlLiveFragment clf = this.fragment;
                clf.playController.playerView.onMotionChanged(true);
                PlayVideoControlMode playVideoControlMode = clf.playController;
                DeviceManager instance = DeviceManager.getInstance();
                String snNum = playVideoControlMode.cameraInfo.getSnNum();
                DpValueCallback callback = new DpValueCallback(playVideoControlMode, 0);
                // The serial number from cameraInfo keys the feature-flag request, and
                // DpValueCallback built with 0 takes its reply.
                DeviceManager.requestFeatureFlag(snNum, callback);
                dialog.dismiss();
                return;
            default:
                ControlLiveFragment clf1 = this.fragment;
                // Rebuilds the control views for the current device with this fragment passed in.
                // It then turns them into the tag list that drives both the sort sheet and the
                // fragment's order.
                ArrayList itemIds = PlayControlViews.createControlViewsForDevice(clf1.getContext(), clf1.playController.cameraInfo, clf1);
                DragSortPop dragSortPop = clf1.optionSortSheet;
                ArrayList<Integer> tagInts = ControlLiveFragment.getFeatureTags(itemIds);

                // dragSortPop.items and copy are the same list. The adapter's own list is cleared,
                // refilled from it and told to redraw, so the sheet shows the reset order.
                ArrayList<Integer> copy = dragSortPop.items = tagInts;
                new ArrayList<>().addAll(copy);
                OptionSortAdapter dialogAdapter = dragSortPop.adapter;
                dialogAdapter.items.clear();
                dialogAdapter.items.addAll(copy);
                dialogAdapter.notifyDataSetChanged();

                // getFeatureTags is called a second time here, so the fragment gets its own list
                // built from the same itemIds rather than the sheet's list.
                clf1.applyFeatureOrder(ControlLiveFragment.getFeatureTags(itemIds));
                CloudTracker.putString(clf1.playController.cameraInfo.getDeviceID(), "");
                dialog.dismiss();
                clf1.optionSortSheet.dismiss();
                // extendedMode only picks which toast style shows the same reset-success text.
                if (clf1.playController.extendedMode) {
                    ToastLogUploader.getInstance().showWhiteImageToast(R.drawable.ic_sumbit_n, clf1.getString(R.string.com_reset_success));
                    return;
                } else {
                    ToastLogUploader.getInstance().showCenterImageToast(R.mipmap.ic_toast_success, clf1.getString(R.string.com_reset_success));
                    return;
                }
        }
    }

    @Override
    public void onIndexChanged(int index) {
        int scale;

        // Indexes 2 to 7 map to 16, 32, 48, 64, 80 and 100; every other index, including 0, 1 and
        // anything above 7, gives 1. For example, index 4 sends 48 to setFlightBrightness.
        switch (index) {
            case 2:
                scale = 16;
                break;
            case 3:
                scale = 32;
                break;
            case 4:
                scale = 48;
                break;
            case 5:
                scale = 64;
                break;
            case 6:
                scale = 80;
                break;
            case 7:
                scale = 100;
                break;
            default:
                scale = 1;
        }

        // With no videoMode, nothing is sent and the chosen scale is dropped.
        PlaybackController2 controller = this.fragment.playController.videoMode;
        if (controller != null) {
            PlayerListener playerListener = controller.playerListener;
            if (playerListener != null) {
                playerListener.onMotionChanged(true);
            }
            DeviceManager deviceManager = DeviceManager.getInstance();
            LightAndPlaybackCallback playbackCallback = new LightAndPlaybackCallback(controller, 1);
            deviceManager.setFlightBrightness(scale, playbackCallback);
        }
    }
}
