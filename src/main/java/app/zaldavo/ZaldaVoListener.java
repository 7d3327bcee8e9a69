/*
 * Routes connection, voice talk and alarm-list callbacks back into the shared ZaldaVoPresenter.
 * With type 0, success and failure alike record the start time and hand a new
 * DeviceConnectListener to the preview manager, so the connection is attempted either way. With
 * other types, success posts 4103, applies the mute checkbox and may restart voice talk; failure
 * posts 4103 and restarts talk for code -10, or posts 4102 otherwise. Alarm-list results, success
 * or failure, lead to a device-state request while the activity is alive.
 */
package app.zaldavo;

import android.os.Handler;
import android.widget.CompoundButton;

import com.dormelin.weeye.view.activity.device.ZaldaVoActivity;

import java.util.ArrayList;

import app.cache2.EventReporter;

import com.fenrofen.sdk.FenrofenDeviceController;
import app.callback11.MultiCallback2;

import app.callback.device.AlarmListCallback;

import app.callback13.StringCallback;

import app.dispatch6.ChimeRingCallback;

import app.json.SafeJsonObject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Bridges call and alarm-list callbacks back to ZaldaVoPresenter. type chooses the behaviour: 0
 * starts the device connection, any other value handles the voice talk result.
 */
public final class ZaldaVoListener implements StringCallback, AlarmListCallback {
    public final int type;
    public final ZaldaVoPresenter host;

    public ZaldaVoListener(ZaldaVoPresenter presenter, int i) {
        this.type = i;
        this.host = presenter;
    }

    @Override
    public void onList(ArrayList arrayList) {
        ZaldaVoPresenter presenter = this.host;
        if (presenter.handler != null && !presenter.hostActivity.isActivityFinished()) {
            // The list is stored before requestDeviceState runs; onFailure skips this step, so any
            // earlier pendingList is kept.
            presenter.pendingList = arrayList;
            presenter.requestDeviceState();
        }
    }

    @Override
    public void onName(String str) {
        switch (this.type) {
            case 0:
                ZaldaVoPresenter presenter = this.host;
                EventReporter.reportDeviceAux(presenter.deviceInfo.getDeviceID());
                // The start time is stamped just before the connection is requested.
                presenter.previewStartTime = System.currentTimeMillis();
                presenter.previewManager.runWhenReady(new DeviceConnectListener(presenter));
                return;
            default:
                ZaldaVoPresenter host = this.host;
                String deviceId = host.deviceInfo.getDeviceID();
                // Talk failures go through the status-C report with consumeElapsed(host, 2), where
                // DeviceConnectListener uses 1.
                EventReporter.reportDeviceStatusC(ZaldaVoPresenter.consumeElapsed(host, 2), deviceId, str, 0);
                if (host.handler != null) {
                    try {
                        JSONObject object = new SafeJsonObject(str, 0);
                        // Code -10 mutes the preview and restarts voice talk with first argument
                        // 2, returning before the 4102 message.
                        if (object.has("code") && object.optInt("code") == -10) {
                            host.handler.sendEmptyMessage(4103);
                            host.previewManager.setMute(true);
                            host.previewManager.startVoiceTalk(2, new MultiCallback2(this, 23), new PlayerEventListener(0));
                            return;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Reached for any other code and after a parse failure.
                    host.handler.sendEmptyMessage(4102);
                    return;
                }
                return;
        }
    }

    @Override
    public void onFailure(int i, String str) {
        ZaldaVoPresenter presenter = this.host;
        if (presenter.handler != null && !presenter.hostActivity.isActivityFinished()) {
            presenter.requestDeviceState();
        }
    }

    @Override
    public void onSuccess(String str) {
        switch (this.type) {
            case 0:
                ZaldaVoPresenter presenter = this.host;
                EventReporter.reportDeviceAux(presenter.deviceInfo.getDeviceID());
                presenter.previewStartTime = System.currentTimeMillis();
                presenter.previewManager.runWhenReady(new DeviceConnectListener(presenter));
                return;
            default:
                ZaldaVoPresenter host = this.host;
                ZaldaVoActivity activity = host.hostActivity;
                String deviceId = host.deviceInfo.getDeviceID();
                EventReporter.reportDeviceStatusC(ZaldaVoPresenter.consumeElapsed(host, 2), deviceId, "", 1);
                Handler handler = host.handler;
                if (handler == null) return;
                handler.sendEmptyMessage(4103);
                FenrofenDeviceController preview = host.previewManager;
                CompoundButton cbx = activity.cbxMute;
                // Mute follows the activity's mute checkbox, and a missing checkbox counts as
                // unmuted.
                preview.setMute(cbx != null ? cbx.isChecked() : false);
                CompoundButton cbx2 = activity.cbxTalk;
                // Talk restarts only if the talk checkbox exists and is checked and talkEnabled is
                // set on the activity.
                if (cbx2 != null && cbx2.isChecked() && activity.talkEnabled) {
                    host.previewManager.startVoiceTalk(2, new ChimeRingCallback(this, 2), new NoOpStringCallback());
                }
                return;
        }
    }
}
