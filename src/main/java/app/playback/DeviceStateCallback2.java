/*
 * Forwards device results for a PlaybackController2 session to its handler and retries SD-card
 * state checks. Mode 0 forwards string results as 4101 on success or 4102 on failure. In mode 1,
 * errors are sent as 4176 with arg1 1, and other modes run the retry path. retryCount is shared
 * with the session: each failed check decrements it, and a retry is posted after 3 seconds while
 * it stays above zero. It is reset to 2 when the checks give up or the card reports status 1.
 */
package app.playback;

import android.os.Message;

import com.fenrofen.sdk.bean.SDCardInfo;

import app.cache2.EventReporter;

import app.callback.device.ResultCallback;
import app.callback.device.SdCardCallback;

import app.callback13.StringCallback;

public final class DeviceStateCallback2 implements StringCallback, ResultCallback, SdCardCallback {

    public final int mode;
    public final PlaybackController2 session;

    public DeviceStateCallback2(PlaybackController2 session, int mode) {
        this.mode = mode;
        this.session = session;
    }

    private final void ignoreFailure(String result) {}

    /**
     * Only mode 0 forwards failures; other modes drop the result.
     */
    @Override
    public void onName(String result) {
        switch (mode) {
            case 0:
                if (!session.destroyed && session.handler != null && result != null) {
                    Message message = Message.obtain();
                    message.what = 4102;
                    message.obj = result;
                    session.handler.sendMessage(message);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onError2(int code, String result) {
        switch (mode) {
            case 1:
                Message message = Message.obtain();
                message.what = 4176;
                message.arg1 = 1;
                if (!session.destroyed && session.handler != null) {
                    session.handler.sendMessage(message);
                }
                break;
            default:
                // Trace with retryCount 2: the first error leaves 1 and schedules a
                // DelayedStopRunnable in 3000 ms. The second leaves 0, so the count is reset to 2
                // and 4181 with arg1 -1 is sent. connecting is cleared in both cases.
                if (session.handler != null && session.controlMode != null) {
                    EventReporter.reportSn(session.controlMode.getCameraInfo() == null ?
                            null : session.controlMode.getCameraInfo().getSnNum(), "e-" + result);
                    session.connecting = false;
                    session.retryCount--;
                    if (session.retryCount > 0) {
                        session.handler.postDelayed(new DelayedStopRunnable(this, 1), 3000);
                    } else {
                        session.retryCount = 2;
                        message = Message.obtain();
                        message.what = 4181;
                        message.arg1 = -1;
                        session.handler.sendMessage(message);
                    }
                }
                break;
        }
    }

    @Override
    public void onSuccess(String result) {
        switch (mode) {
            case 0:
                if (!session.destroyed) {
                    Message message = Message.obtain();
                    message.what = 4101;
                    message.obj = result;
                    session.handler.sendMessage(message);
                }
                break;
            // Non-zero modes only clear the session's running flag.
            default:
                session.running = false;
                break;
        }
    }

    @Override
    public void onSdCard(SDCardInfo sdCardInfo) {
        if (session.handler != null && !session.destroyed) {
            session.connecting = false;
            // Status 1 resets the retry budget and loads both the month and the day records for
            // the date held by controlMode. Any other status follows the same countdown as
            // onError2, and the final 4181 carries the status and the card's error number.
            if (sdCardInfo.getSdStatus() == 1) {
                session.retryCount = 2;
                session.loadMonthRecords(session.controlMode.year, session.controlMode.month);
                session.loadDayRecords(session.controlMode.year, session.controlMode.month, session.controlMode.day);
            } else {
                session.retryCount--;
                if (session.retryCount > 0) {
                    session.handler.postDelayed(new DelayedStopRunnable(this, 0), 3000);
                } else {
                    session.retryCount = 2;
                    Message message = Message.obtain();
                    message.what = 4181;
                    message.arg1 = sdCardInfo.getSdStatus();
                    message.arg2 = sdCardInfo.getErrorNum();
                    session.handler.sendMessage(message);
                }
            }
            // The state is reported for every callback that passes the handler and destroyed
            // checks, whether or not loading started.
            EventReporter.reportSn(session.controlMode.getCameraInfo() == null ?
                    null : session.controlMode.getCameraInfo().getSnNum(), "ok-state=" + sdCardInfo.getSdStatus());
        }
    }

    /**
     * The no-argument success sends 4176 with arg1 left at 0, in contrast to arg1 1 from mode 1's
     * onError2.
     */
    @Override
    public void onSuccess() {
        Message message = Message.obtain();
        message.what = 4176;
        if (!session.destroyed && session.handler != null) {
            session.handler.sendMessage(message);
        }
    }

}
