/*
 * Passes the outcome of a string request to the controller's handler as a message, and the branch
 * depends on the type fixed at construction. For type 0, the raw string is forwarded as the
 * message object: 4121 on success and 4128 from onName. Any other type handles the bind-device
 * reply. On success it stores the "token" field of the JSON reply in preferences under a key built
 * from the user id, the camera's device ID and the hunting token suffix, then sends 4101. From
 * onName it logs the string and sends 4102.
 */
package app.zaldavo;

import android.os.Message;
import android.text.TextUtils;

import app.devicesetup.adapter.CommonHelper;

import app.callback13.StringCallback;

import app.device.FileLogger;
import app.device.PreferenceStore;

import app.json.SafeJsonObject;

import org.json.JSONException;
import org.json.JSONObject;

public final class DeviceBindCallback implements StringCallback {
    /**
     * Chooses the branch in both callbacks: 0 forwards raw strings, and any other value treats
     * them as the bind reply.
     */
    public final int type;
    public final HuntingRecorder controller;

    public DeviceBindCallback(HuntingRecorder deviceController, int type) {
        this.type = type;
        this.controller = deviceController;
    }

    @Override
    public final void onName(String paramString) {
        switch (this.type) {
            case 0:
                // Type 0 posts nothing when the handler is null or the string is null.
                if ((this.controller.handler != null) && (paramString != null)) {
                    Message localCollegeSelect = Message.obtain();
                    localCollegeSelect.what = 4128;
                    localCollegeSelect.obj = paramString;
                    this.controller.handler.sendMessage(localCollegeSelect);
                }
                return;
            default:
                FileLogger.logWarn("PrtpDeviceController bindDevice: onFailed", paramString);
                // Other types use the string only for the log line and post a bare 4102.
                this.controller.handler.sendEmptyMessage(4102);
        }
    }

    @Override
    public final void onSuccess(String paramString) {
        switch (this.type) {
            case 0:
                Message localName = Message.obtain();
                localName.what = 4121;
                localName.obj = paramString;
                this.controller.handler.sendMessage(localName);
                break;
            default:
                FileLogger.logWarn("PrtpDeviceController bindDevice:", paramString);
                JSONObject localJSONObject = null;
                if (!TextUtils.isEmpty(paramString)) {
                    try {
                        // If parsing fails, localJSONObject stays null, so the token step is
                        // skipped but 4101 is still sent below.
                        localJSONObject = new SafeJsonObject(paramString, 0);
                    } catch (JSONException localJSONException) {
                        localJSONException.printStackTrace();
                    }
                    if (localJSONObject != null) {
                        // optString gives an empty string when "token" is missing, and the next
                        // check then skips storing.
                        paramString = localJSONObject.optString("token");
                        if (!TextUtils.isEmpty(paramString)) {
                            StringBuilder localStringBuilder = new StringBuilder();
                            CommonHelper.appendUserId(localStringBuilder);
                            String str = this.controller.cameraInfo.getDeviceID();
                            // The key is the user-id prefix from CommonHelper.appendUserId, then
                            // the device ID, then TOKEN_HUNTING_KEY, so the token is stored per
                            // user and device pair.
                            PreferenceStore.putString(localStringBuilder.append(str).append(PreferenceStore.TOKEN_HUNTING_KEY).toString(), paramString);
                            FileLogger.logWarn("PrtpDeviceController \u8bbe\u7f6e\u4e86licenseID:", paramString);
                        }
                    }
                }
                // Sent whether or not a token was stored, and also for an empty or null reply.
                this.controller.handler.sendEmptyMessage(4101);
        }
    }
}
