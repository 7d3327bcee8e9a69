/*
 * Either polls a camera's online state and hands control back to its owner once the camera is
 * online or time runs out, or counts down whole seconds on a button. In both polling modes, each
 * tick normalises the camera's serial, looks it up in the status map from the IoT manager, and
 * treats a value of 1 as online. Once online, the owner's follow-up work runs and the owner's
 * stored timer is cancelled and set to null. onFinish runs the same follow-up when no tick has
 * seen the camera online.
 */
package com.dormelin.weeye.view.activity.setting;

import android.content.Context;
import android.content.res.Resources;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.fenrofen.sdk.bean.CameraInfo;

import app.callback11.FenrofenIotManager;
import app.device.SdkUtils;
import app.photography.TimeLapseViewModel;

/**
 * One timer class serves three callers; type picks the behaviour and fixes how owner and target
 * must be cast. 0: target is a CameraInfo, owner a WifiConnectViewModel. 1: target a TextView, owner
 * a Context. 2: target a CameraInfo, owner a TimeLapseViewModel.
 */
public final class CameraCountDownTimer extends CountDownTimer {
    public final int type;

    public final Object owner;

    public final Object target;

    public CameraCountDownTimer(CameraInfo cam, WifiConnectViewModel presenter) {
        // Runs 30 seconds with a tick every 2 seconds, so there are about 15 status checks before
        // the timeout.
        super(30*1000, 2*1000);
        this.type = 0;
        this.target = cam;
        this.owner = presenter;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        switch (type) {
            case 0: {
                String camId = SdkUtils.normalizeSerial(((CameraInfo) target).getSnNum());
                Integer state = (Integer) FenrofenIotManager.getInstance().queryDeviceStatuses().get(camId);
                // A missing entry gives null and counts as not online, so polling continues to the
                // next tick.
                if (state != null && state.intValue() == 1) {
                    WifiConnectViewModel presenter = (WifiConnectViewModel) owner;
                    presenter.refreshDeviceList();
                    presenter.cancelTimers();
                    // The owner's scan retry timer is cancelled and the field cleared, so the null
                    // check skips the cancel on any later pass.
                    android.os.CountDownTimer stopTimer = presenter.scanRetryTimer;
                    if (stopTimer != null) stopTimer.cancel();
                    presenter.scanRetryTimer = null;
                }
                return;
            }
            case 1: {
                ((TextView) target).setText((millisUntilFinished / 1000 + 1) + "s");
                return;
            }
            case 2: {
                TimeLapseViewModel presenter = (TimeLapseViewModel) owner;
                CameraInfo cam = (CameraInfo) target;
                String camId = SdkUtils.normalizeSerial(cam.getSnNum());
                Integer state = (Integer) FenrofenIotManager.getInstance().queryDeviceStatuses().get(camId);
                if (state != null && state.intValue() == 1) {
                    // Online means the recording is submitted at once rather than waiting for
                    // onFinish.
                    presenter.submitRecording();
                    android.os.CountDownTimer stopTimer = presenter.getCountDownTimer();
                    if (stopTimer != null) stopTimer.cancel();
                    presenter.setCountDownTimer(null);
                }
                return;
            }
        }
    }

    @Override
    public void onFinish() {
        switch (type) {
            // Timeout path: the device list is refreshed even though the device never reported
            // online. connecting is reset only here, not on the early exit in onTick.
            case 0: {
                WifiConnectViewModel presenter = (WifiConnectViewModel) owner;
                presenter.refreshDeviceList();
                presenter.cancelTimers();
                android.os.CountDownTimer stopTimer = presenter.scanRetryTimer;
                if (stopTimer != null) stopTimer.cancel();
                presenter.scanRetryTimer = null;
                presenter.connecting = false;
                return;
            }
            case 1: {
                TextView view = (TextView) target;
                // Once the countdown ends, the button is enabled again and its label and large
                // button background are restored.
                view.setEnabled(true);
                Context context = (Context) owner;
                view.setText(context.getString(R.string.com_agree));
                Resources resources = context.getResources();
                view.setBackground(resources.getDrawable(R.drawable.btn_common_big, null));
                return;
            }
            // This branch also handles type 2. The pending task is submitted on timeout the same way
            // as on an early online result.
            default: {
                TimeLapseViewModel presenter = (TimeLapseViewModel) owner;
                android.os.CountDownTimer stopTimer;

                presenter.submitRecording();

                stopTimer = presenter.getCountDownTimer();
                if (stopTimer != null) stopTimer.cancel();
                presenter.setCountDownTimer(null);
                return;
            }
        }
    }

    public CameraCountDownTimer(TextView view, Context context) {
        // Five seconds with one-second ticks, for the button countdown.
        super(5000, 1000);
        this.type = 1;
        this.target = view;
        this.owner = context;
    }

    public CameraCountDownTimer(CameraInfo cam, TimeLapseViewModel presenter) {
        // Ten seconds with two-second ticks, so there are about five checks before the timeout
        // submits anyway.
        super(10*1000, 2*1000);
        this.type = 2;
        this.target = cam;
        this.owner = presenter;
    }
}
