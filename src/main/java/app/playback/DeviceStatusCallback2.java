/*
 * Turns device command results and refresh reports into messages for a DeviceController's handler,
 * which does the follow-up work. Result callbacks post code 4114, 4115 or 4116 depending on mode.
 * onRefresh splits one RefreshInfo into one message per reported field, and onError2 posts value 0
 * under the code used for signal strength. Nothing is posted when the controller has no handler.
 */
package app.playback;

import android.os.Handler;
import android.os.Message;

import com.fenrofen.sdk.bean.RefreshInfo;

import app.callback.device.RefreshCallback;

import app.callback13.StringCallback;

import app.device.FileLogger;

public final class DeviceStatusCallback2 implements StringCallback, RefreshCallback {

    public final int mode;
    public final DeviceController owner;

    private final void ignoreLog(String text) {
    }

    public DeviceStatusCallback2(DeviceController controller, int mode, byte marker) {
        super();
        this.mode = mode;
        owner = controller;
    }

    @Override

    public void onName(String result) {
        // Only a nonzero mode reacts here, and never while the controller is preparing.
        if (mode != 0) {
            DeviceController controller = owner;
            Handler handler = controller.handler;
            if (handler != null && !controller.preparing) {
                handler.sendEmptyMessage(4116);
            }
        }
    }

    @Override

    public void onSuccess(String result) {
        if (mode != 0) {
            DeviceController controller = owner;
            Handler handler = controller.handler;
            if (handler != null && !controller.preparing) {
                handler.sendEmptyMessage(4115);
            }
        } else {
            // Mode 0 posts 4114 whether or not the controller is preparing.
            owner.handler.sendEmptyMessage(4114);
        }
    }

    @Override

    public void onRefresh(RefreshInfo refreshInfo) {
        DeviceController controller = owner;
        if (controller.handler != null) {
            Message message = null;
            // A value of -1 marks a field the report does not carry. Wifi and 4G strength share
            // code 4133, so a report with both posts two 4133 messages, wifi first.
            if (refreshInfo.getWifiStrength() != -1) {
                message = Message.obtain();
                message.what = 4133;
                message.obj = refreshInfo.getWifiStrength();
                controller.handler.sendMessage(message);
            }
            if (refreshInfo.getFourGStrength() != -1) {
                message = Message.obtain();
                message.what = 4133;
                message.obj = refreshInfo.getFourGStrength();

                controller.handler.sendMessage(message);
            }
            // The light status is also written to the error log with the controller's tag before
            // it is posted under 4134.
            if (refreshInfo.getLightStatus() != -1) {
                String tag = controller.tag;
                StringBuilder logText = new StringBuilder("getRefreshInfo getLightStatus = ");
                logText.append(refreshInfo.getLightStatus());
                FileLogger.logError(tag, logText.toString());
                Message lightMessage = Message.obtain();
                lightMessage.what = 4134;
                lightMessage.obj = refreshInfo.getLightStatus();
                controller.handler.sendMessage(lightMessage);
            }

            // The siren timeout is posted only when positive, so 0 and -1 both send nothing; a
            // timeout of 30 posts 4197 with obj 30.
            if (refreshInfo.getSirenTimeout() > 0) {
                StringBuilder sirenText = new StringBuilder();
                sirenText.append(refreshInfo.getSirenTimeout());
                FileLogger.logWarn("light---", sirenText.toString());
                Message sirenMessage = Message.obtain();
                sirenMessage.what = 4197;
                sirenMessage.obj = refreshInfo.getSirenTimeout();
                controller.handler.sendMessage(sirenMessage);
            }
            if (refreshInfo.getRgbLightStatus() != -1) {
                Message rgbMessage = Message.obtain();
                rgbMessage.what = 4196;
                rgbMessage.obj = refreshInfo.getRgbLightStatus();
                controller.handler.sendMessage(rgbMessage);
            }
        }
    }

    @Override

    public void onError2(int code, String error) {
        DeviceController controller = owner;
        if (controller.handler == null) {
            return;
        }

        Message message = Message.obtain();
        message.what = 4133;
        // Posts strength 0 under 4133, the code onRefresh uses for wifi and 4G strength.
        message.obj = 0;
        controller.handler.sendMessage(message);

    }

    // The int argument is ignored; this constructor always uses mode 0.
    public DeviceStatusCallback2(DeviceController controller, int ignoredMode) {
        super();
        mode = 0;
        owner = controller;
    }
}
