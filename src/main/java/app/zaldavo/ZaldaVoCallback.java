/*
 * Turns bell-call results for ZaldaVoPresenter into presenter messages and talk and mute actions.
 * Both string callbacks first take an elapsed time from ZaldaVoPresenter.consumeElapsed and report
 * it with the device ID. onSuccess(String) then posts 4103, applies the mute checkbox and may
 * start voice talk. onName starts muted talk only for a JSON reply with code -10 and otherwise
 * posts 4102. Every path reads the presenter's handler, activity, preview manager or device info,
 * so the presenter must have these set.
 */
package app.zaldavo;

import android.os.Handler;
import android.widget.CompoundButton;

import com.dormelin.weeye.view.activity.device.ZaldaVoActivity;

import app.cache2.EventReporter;

import com.fenrofen.sdk.FenrofenDeviceController;
import app.callback11.CallbackDispatcher6;

import app.callback.device.ResultCallback;

import app.callback13.StringCallback;

import app.json.SafeJsonObject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles bell-call results for the presenter. The errors and the plain success close the
 * activity, but only while the handler is alive, the activity is open and no preview is running.
 */
public final class ZaldaVoCallback implements ResultCallback,
        StringCallback {
    public final ZaldaVoPresenter presenter;

    public ZaldaVoCallback(ZaldaVoPresenter paramZaldaVoPresenter) {
        this.presenter = paramZaldaVoPresenter;
    }

    @Override
    public void onError2(int paramInt, String paramString) {
        Handler localHandler = this.presenter.handler;
        ZaldaVoActivity localZaldaVoActivity = this.presenter.hostActivity;
        if ((localHandler != null) && (!localZaldaVoActivity.isActivityClosed()) && (!this.presenter.isPreviewing)) {
            localZaldaVoActivity.finish();
        }
    }

    @Override
    public void onName(String paramString) {
        long l = ZaldaVoPresenter.consumeElapsed(this.presenter, 2);
        EventReporter.reportDeviceStatusC(l, this.presenter.deviceInfo.getDeviceID(), paramString, 0);
        // Messaging is skipped when the presenter's handler is null, but the report above has
        // already been sent.
        if (this.presenter.handler != null) {
            try {
                JSONObject localJSONObject = new SafeJsonObject(paramString, 0);
                // The has("code") check keeps a missing key from reading as 0. For example,
                // {"code":-10} takes the talk path, while {"code":5} or unparseable text ends at
                // 4102.
                if ((localJSONObject.has("code")) && (localJSONObject.optInt("code") == -10)) {
                    this.presenter.handler.sendEmptyMessage(4103);
                    this.presenter.previewManager.setMute(true);
                    FenrofenDeviceController controller = this.presenter.previewManager;
                    controller.startVoiceTalk(2, new CallbackRouter(this, 1), new DeviceIdHolder(0));
                    return;
                }
            } catch (JSONException localJSONException) {
                localJSONException.printStackTrace();
            }
            // Reached for any other code and after a parse failure.
            this.presenter.handler.sendEmptyMessage(4102);
        }
    }

    @Override
    public void onSuccess(String paramString) {
        ZaldaVoActivity localActivity = this.presenter.hostActivity;
        long l = ZaldaVoPresenter.consumeElapsed(this.presenter, 2);
        EventReporter.reportDeviceStatusC(l, this.presenter.deviceInfo.getDeviceID(), "", 1);
        if (this.presenter.handler != null) {
            this.presenter.handler.sendEmptyMessage(4103);
            CompoundButton cbxMute = localActivity.cbxMute;
            // Mute follows the checkbox and defaults to unmuted when the view is absent.
            this.presenter.previewManager.setMute(cbxMute != null ? cbxMute.isChecked() : false);
            // Talk starts only when the talk box exists and is checked and talkEnabled is set.
            if ((localActivity.cbxTalk != null) && (localActivity.cbxTalk.isChecked()) && (localActivity.talkEnabled)) {
                FenrofenDeviceController localXiAoAi = this.presenter.previewManager;
                localXiAoAi.startVoiceTalk(2, new CallbackDispatcher6(this, 28), new RecentContactLoader(0));
            }
        }
    }

    @Override
    public void onSuccess() {
        Handler localHandler = this.presenter.handler;
        ZaldaVoActivity localActivity = this.presenter.hostActivity;
        if ((localHandler != null) && (!localActivity.isActivityClosed()) && (!this.presenter.isPreviewing)) {
            localActivity.finish();
        }
    }
}
