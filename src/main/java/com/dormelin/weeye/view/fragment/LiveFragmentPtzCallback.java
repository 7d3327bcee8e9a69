/*
 * A single callback object for LiveFragment that implements four listener interfaces; the type
 * passed at construction decides which direction or action it stands for. onIndexChanged turns a
 * chosen index into a brightness level and sends it through DeviceManager using the presenter's
 * videoMode. accept restores the tour button when the three-second timer set by
 * PrefabricationClickListener emits. onFinish handles a direction press and onDismiss the matching
 * release. Both read the fragment's ptzActive flag: presses start or continue movement only while
 * it is clear, and releases either stop the stream at once or set ptzStopPending.
 */
package com.dormelin.weeye.view.fragment;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.velrizo.smarteye.R;

import app.util.function.ValueConsumer;
import app.device.CameraInfoUtils;
import app.guide.DismissListener;
import app.guide.IndexCallback;
import app.guide.OnFinishListener;
import app.devicesetup.adapter.CommonHelper;
import app.callback11.DeviceManager;
import app.playback.LightAndPlaybackCallback;
import app.playback.PlaybackController2;
import app.dispatch3.ThreadLocalHolder;
import app.zaldavo.PlayerListener;

public final class LiveFragmentPtzCallback implements ValueConsumer, OnFinishListener, DismissListener, IndexCallback {

    /**
     * Direction code shared by onFinish and onDismiss; PrefabricationClickListener creates
     * instances with 0 for accept.
     */
    public final int type;

    public final LiveFragment fragment;

    public LiveFragmentPtzCallback(LiveFragment liveFragment, int i) {
        this.type = i;
        this.fragment = liveFragment;
    }

    @Override
    public void onIndexChanged(int i) {
        // maps the selected index to the level sent to the device
        int i2;
        // Indexes 2 to 6 step by 16 (index 4 gives 48) and 7 gives 100. Every other index,
        // including 0, 1 and out-of-range values, falls back to 1.
        if (i == 2) {
            i2 = 16;
        } else if (i == 3) {
            i2 = 32;
        } else if (i == 4) {
            i2 = 48;
        } else if (i == 5) {
            i2 = 64;
        } else if (i == 6) {
            i2 = 80;
        } else if (i != 7) {
            i2 = 1;
        } else {
            i2 = 100;
        }
        // With no videoMode the level is dropped. Otherwise the listener is told first, and the
        // controller is handed to the LightAndPlaybackCallback that receives the result.
        PlaybackController2 playbackController2 = this.fragment.presenter.videoMode;
        if (playbackController2 != null) {
            PlayerListener playerListener = playbackController2.playerListener;
            if (playerListener != null) {
                playerListener.onMotionChanged(true);
            }
            DeviceManager.getInstance().setFlightBrightness(i2, new LightAndPlaybackCallback(playbackController2, 1));
        }
    }

    @Override
    public void accept(Object obj) {
        // The timer's value is cast but not otherwise read; only its arrival matters. A non-Long
        // value would throw ClassCastException here.
        Long l = (Long) obj;
        // This undoes the disabled look set when a tour starts: the button is enabled, recolored
        // and given the ic_single_360_tour_d top drawable.
        this.fragment.tv_tour.setEnabled(true);
        this.fragment.tv_tour.setTextColor(this.fragment.getResources().getColor(R.color.color_dialog_cloud_free_text));
        Resources resources = this.fragment.getResources();
        ThreadLocal local = ThreadLocalHolder.threadLocal;
        this.fragment.tv_tour.setCompoundDrawablesWithIntrinsicBounds((Drawable) null, resources.getDrawable(R.drawable.ic_single_360_tour_d, (Resources.Theme) null), (Drawable) null, (Drawable) null);
    }

    @Override
    public void onFinish() {
        // Types 1, 3, 5 and 8 press right, down, left and up. Types 10, 12 and 14 press right,
        // down and left again. Any other type, including 0, presses up.
        int i = this.type;
        if (i == 1) {
            StringBuilder sb = new StringBuilder();
            sb.append("right down->");
            // The log text and the current ptzActive value are sent before the flag is tested, so
            // a press that is blocked is still logged.
            CommonHelper.appendBoolAndSend(sb, this.fragment.ptzActive, "initPtzControlView");
            // A press while ptzActive is set starts no movement.
            if (!this.fragment.ptzActive) {
                // Cameras that pass hasMscOrPtz get continuePtz; all others get startPtz. Both
                // receive the same direction string.
                if (CameraInfoUtils.hasMscOrPtz(this.fragment.presenter.getCameraInfo())) {
                    this.fragment.continuePtz("right");
                } else {
                    this.fragment.startPtz("right");
                }
            }
        } else if (i == 3) {
            StringBuilder sb2 = new StringBuilder();
            sb2.append("down down->");
            CommonHelper.appendBoolAndSend(sb2, this.fragment.ptzActive, "initPtzControlView");
            if (!this.fragment.ptzActive) {
                if (CameraInfoUtils.hasMscOrPtz(this.fragment.presenter.getCameraInfo())) {
                    this.fragment.continuePtz("down");
                } else {
                    this.fragment.startPtz("down");
                }
            }
        } else if (i == 5) {
            StringBuilder sb3 = new StringBuilder();
            sb3.append("left down->");
            CommonHelper.appendBoolAndSend(sb3, this.fragment.ptzActive, "initPtzControlView");
            if (!this.fragment.ptzActive) {
                if (CameraInfoUtils.hasMscOrPtz(this.fragment.presenter.getCameraInfo())) {
                    this.fragment.continuePtz("left");
                } else {
                    this.fragment.startPtz("left");
                }
            }
        } else if (i == 8) {
            StringBuilder sb4 = new StringBuilder();
            sb4.append("up down->");
            CommonHelper.appendBoolAndSend(sb4, this.fragment.ptzActive, "initPtzControlView");
            if (!this.fragment.ptzActive) {
                if (CameraInfoUtils.hasMscOrPtz(this.fragment.presenter.getCameraInfo())) {
                    this.fragment.continuePtz("up");
                } else {
                    this.fragment.startPtz("up");
                }
            }
        } else if (i == 10) {
            // Type 10 moves right exactly like type 1; only the logged text differs.
            StringBuilder sb5 = new StringBuilder();
            sb5.append("right up->");
            CommonHelper.appendBoolAndSend(sb5, this.fragment.ptzActive, "initPtzControlView");
            if (!this.fragment.ptzActive) {
                if (CameraInfoUtils.hasMscOrPtz(this.fragment.presenter.getCameraInfo())) {
                    this.fragment.continuePtz("right");
                } else {
                    this.fragment.startPtz("right");
                }
            }
        } else if (i == 12) {
            // Types 12 and 14 repeat the down and left presses of types 3 and 5, with the same log
            // text.
            StringBuilder sb6 = new StringBuilder();
            sb6.append("down down->");
            CommonHelper.appendBoolAndSend(sb6, this.fragment.ptzActive, "initPtzControlView");
            if (!this.fragment.ptzActive) {
                if (CameraInfoUtils.hasMscOrPtz(this.fragment.presenter.getCameraInfo())) {
                    this.fragment.continuePtz("down");
                } else {
                    this.fragment.startPtz("down");
                }
            }
        } else if (i == 14) {
            StringBuilder sb7 = new StringBuilder();
            sb7.append("left down->");
            CommonHelper.appendBoolAndSend(sb7, this.fragment.ptzActive, "initPtzControlView");
            if (!this.fragment.ptzActive) {
                if (CameraInfoUtils.hasMscOrPtz(this.fragment.presenter.getCameraInfo())) {
                    this.fragment.continuePtz("left");
                } else {
                    this.fragment.startPtz("left");
                }
            }
        } else {
            // This fallback is the up press of type 8. It runs for every type not matched above,
            // so any unlisted type moves the camera up unless ptzActive is set.
            StringBuilder sb8 = new StringBuilder();
            sb8.append("up down->");
            CommonHelper.appendBoolAndSend(sb8, this.fragment.ptzActive, "initPtzControlView");
            if (!this.fragment.ptzActive) {
                if (CameraInfoUtils.hasMscOrPtz(this.fragment.presenter.getCameraInfo())) {
                    this.fragment.continuePtz("up");
                } else {
                    this.fragment.startPtz("up");
                }
            }
        }
    }

    @Override
    public void onDismiss() {
        // Each release case logs the direction, then stops movement at once if ptzActive is clear.
        switch (this.type) {
            // The cases pair with onFinish. Types 2, 4, 6 and 9 release the presses of 1, 3, 5 and
            // 8, and types 11, 13 and 15 release those of 10, 12 and 14. Every case runs the same
            // stop logic and differs only in the logged text.
            case 2:
                StringBuilder sb = new StringBuilder();
                sb.append("right up->");
                CommonHelper.appendBoolAndSend(sb, this.fragment.ptzActive, "initPtzControlView");
                if (!this.fragment.ptzActive) {
                    // Queued what-1002 messages are removed before stopStream, so none is
                    // delivered to the handler after the stream has stopped.
                    this.fragment.handler.removeMessages(1002);
                    this.fragment.presenter.stopStream();
                    // Returning here leaves ptzStopPending unchanged, because the stop has already
                    // been sent directly.
                    return;
                }
                // While ptzActive is set the stop is only recorded in ptzStopPending and not sent;
                // the fragment has to act on that flag once it is no longer busy.
                this.fragment.ptzStopPending = true;
                return;
            case 4:
                StringBuilder sb2 = new StringBuilder();
                sb2.append("down up->");
                CommonHelper.appendBoolAndSend(sb2, this.fragment.ptzActive, "initPtzControlView");
                if (!this.fragment.ptzActive) {
                    this.fragment.handler.removeMessages(1002);
                    this.fragment.presenter.stopStream();
                    return;
                }
                this.fragment.ptzStopPending = true;
                return;
            case 6:
                StringBuilder sb3 = new StringBuilder();
                sb3.append("left up->");
                CommonHelper.appendBoolAndSend(sb3, this.fragment.ptzActive, "initPtzControlView");
                if (!this.fragment.ptzActive) {
                    this.fragment.handler.removeMessages(1002);
                    this.fragment.presenter.stopStream();
                    return;
                }
                this.fragment.ptzStopPending = true;
                return;
            case 9:
                StringBuilder sb4 = new StringBuilder();
                sb4.append("up up->");
                CommonHelper.appendBoolAndSend(sb4, this.fragment.ptzActive, "initPtzControlView");
                if (!this.fragment.ptzActive) {
                    this.fragment.handler.removeMessages(1002);
                    this.fragment.presenter.stopStream();
                    return;
                }
                this.fragment.ptzStopPending = true;
                return;
            // Case 11 behaves exactly like case 2.
            case 11:
                StringBuilder sb5 = new StringBuilder();
                sb5.append("right down->");
                CommonHelper.appendBoolAndSend(sb5, this.fragment.ptzActive, "initPtzControlView");
                if (!this.fragment.ptzActive) {
                    this.fragment.handler.removeMessages(1002);
                    this.fragment.presenter.stopStream();
                    return;
                }
                this.fragment.ptzStopPending = true;
                return;
            case 13:
                StringBuilder sb6 = new StringBuilder();
                sb6.append("down up->");
                CommonHelper.appendBoolAndSend(sb6, this.fragment.ptzActive, "initPtzControlView");
                if (!this.fragment.ptzActive) {
                    this.fragment.handler.removeMessages(1002);
                    this.fragment.presenter.stopStream();
                    return;
                }
                this.fragment.ptzStopPending = true;
                return;
            case 15:
                StringBuilder sb7 = new StringBuilder();
                sb7.append("left up->");
                CommonHelper.appendBoolAndSend(sb7, this.fragment.ptzActive, "initPtzControlView");
                if (!this.fragment.ptzActive) {
                    this.fragment.handler.removeMessages(1002);
                    this.fragment.presenter.stopStream();
                    return;
                }
                this.fragment.ptzStopPending = true;
                return;
            // Types without a case, including 0 and 8, fall here and act as the up release of case
            // 9.
            default:
                StringBuilder sb8 = new StringBuilder();
                sb8.append("up up->");
                CommonHelper.appendBoolAndSend(sb8, this.fragment.ptzActive, "initPtzControlView");
                if (!this.fragment.ptzActive) {
                    this.fragment.handler.removeMessages(1002);
                    this.fragment.presenter.stopStream();
                    return;
                }
                this.fragment.ptzStopPending = true;
                return;
        }
    }
}
