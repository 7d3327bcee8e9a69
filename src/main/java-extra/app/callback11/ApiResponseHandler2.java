package app.callback11;

import com.fenrofen.sdk.bean.DeviceServiceStatusInfo;
import com.fenrofen.sdk.bean.IoTDeviceBindingInfo;

import java.util.ArrayList;
import java.util.List;

import app.core.GsonUtil;
import app.device.FileLogger;
import app.devicesetup.adapter.CommonHelper;
import app.fenrofen.http.ResponseData;
import app.service.ServiceStatusView;
import app.zaldavo.CallbackAdapter;

import org.json.JSONObject;

/**
 * Second copy (outside the build): ApiResponseHandler2's types 4 (the device service status
 * answer, for a fragment callback and a view that exist nowhere) and 16 (the IoT binding info
 * answer, for a CallbackAdapter without onSuccess/onError), which no file of the app constructs;
 * moved unchanged from src/main/java/app/callback11/ApiResponseHandler2.java.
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
            case 4:
                {
                    com.dormelin.weeye.view.fragment.ServiceStatusCallback callback = (com.dormelin.weeye.view.fragment.ServiceStatusCallback) compass;
                    FileLogger.logWithLevel(4, "UserRequestManager", "--->getDeviceServiceStatusInfo: ", response.body);
                    if (response.resultCode == 1001) {
                        // Any parse failure is turned into an empty list with refresh false, so
                        // the callback always receives a non-null list on the success path.
                        try {
                            List list = (List) GsonUtil.fromJsonWithType(
                                    response.getJson().optSafeJSONObject("result").optString("data"), new DeviceServiceStatusListToken());
                            boolean refresh = response.getJson().optSafeJSONObject("result").optBoolean("refresh");
                            // The per-item refresh flag is only ever set to true here. When
                            // refresh is false the items keep whatever Gson gave them.
                            if (refresh && list != null && !list.isEmpty()) {
                                for (DeviceServiceStatusInfo info : (List<DeviceServiceStatusInfo>) list) {
                                    info.setRefresh(refresh);
                                }
                            }
                            callback.onServiceStatus(list, refresh);
                        } catch (Exception e) {
                            callback.onServiceStatus(new ArrayList<>(), false);
                        }
                    } else {
                        response.getMessage();
                        ((ServiceStatusView) callback.view).showServiceStatus(new ArrayList<>());
                    }
                    return;
                }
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
