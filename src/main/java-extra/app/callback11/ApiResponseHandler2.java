package app.callback11;

import com.fenrofen.sdk.bean.IoTDeviceBindingInfo;

import app.core.GsonUtil;
import app.devicesetup.adapter.CommonHelper;
import app.fenrofen.http.ResponseData;
import app.zaldavo.CallbackAdapter;

import org.json.JSONObject;

/**
 * Second copy (outside the build): ApiResponseHandler2's type 16 (the IoT binding info answer, for
 * a CallbackAdapter without onSuccess/onError), which no file of the app constructs; moved
 * unchanged from src/main/java/app/callback11/ApiResponseHandler2.java.
 */
public final class ApiResponseHandler2 {

    public final int fox;
    public final Object compass;

    public ApiResponseHandler2(int type, Object owner, Object callback) {
        fox = type;
        compass = callback;
    }

    public final void onResponse(ResponseData response) {
        switch (fox) {
            case 16:
                {
                    CallbackAdapter callbackAdapter = (CallbackAdapter) compass;
                    StringBuilder builder = new StringBuilder("--->getIoTDeviceBindingInfo: ").append(response.resultCode)
                            .append("--");
                    CommonHelper.logResponse(response.body, "UserRequestManager", builder);
                    int code = response.resultCode;
                    if (code == 1001) {
                        JSONObject json = response.getJson();
                        // As in case 0, a null JSON body is passed on as a null
                        // IoTDeviceBindingInfo rather than as an error.
                        callbackAdapter.onSuccess(json != null
                                ? (IoTDeviceBindingInfo) GsonUtil.fromJson(IoTDeviceBindingInfo.class,
                                json.optString("result")) : null);
                    } else {
                        callbackAdapter.onError(code, response.getMessage());
                    }
                    return;
                }
        }
    }
}
