/*
 * Fetches the condition-type linkage operations for a device by sending a request to the scenes
 * linkages path, and hands the outcome to a DataCallback through a chain of wrapper listeners. The
 * globally selected device decides whether a request is sent at all.
 */
package scene.task;

import app.text2.MiscUtils;

import com.fenrofen.base.entity.app_bean.HomeDevice;

import java.util.ArrayList;

import app.callback10.DataCallback;
import app.callback11.AppConfig2;
import app.callback11.ChooseOneListener;
import app.callback3.CallbackRouter;
import app.callback5.MultiListener;
import app.core.HomeDeviceHolder;
import app.device.FileLogger;
import app.devicesetup.adapter.CommonHelper;
import app.fenrofen.http.StringResponseHandler;
import app.scene.SceneManager;

import com.fenrofen.sdk.http.RequestParams;

import http.HttpRequest2;

public final class DeviceConditionRepository {
    public static final DeviceConditionRepository instance = new DeviceConditionRepository();

    public final void getDeviceConditions(String deviceId, DataCallback callback) {
        HomeDevice deviceBean = HomeDeviceHolder.selectedDevice;
        // With no selected device, nothing is sent and the callback is never invoked.
        if (deviceBean != null) {
            if (deviceBean.isTuyaDevice()) {
                // Devices that pass this flag check get an empty list at once, with no request.
                callback.onData(new ArrayList());
                return;
            }
            SceneRepository repository = SceneRepository.INSTANCE;
            MultiListener task = new MultiListener(callback, 19);
            SceneManager manager = SceneManager.getInstance();

            // The callback is wrapped in task, task in router, and router in the listener given to
            // the request, so any response reaches the callback only through these wrappers.
            CallbackRouter router = new CallbackRouter(task, 21);

            String tag = manager.tag;
            FileLogger.logWarn(tag, "--->getDeviceConditionOperationList,apiServer:" + AppConfig2.userId);
            RequestParams params = new RequestParams(5);
            // Sends the deviceId argument, not the selected device's own id.
            params.put("deviceID", deviceId);
            params.put("listType", "condition");
            FileLogger.logWarn(tag, "--->getDeviceConditionOperationList--start");
            StringBuilder url = new StringBuilder();
            String finalUrl = MiscUtils.appendTwo(AppConfig2.userId, "/v1/app/scenes/linkages", url);

            HttpRequest2 request = new HttpRequest2(finalUrl);
            request.setParams(CommonHelper.sendAndGetMap("/v1/app/scenes/linkages", request, params));
            request.tag = tag;

            ChooseOneListener dispatchDataStatus = new ChooseOneListener(28, manager, router);
            request.enqueue(new StringResponseHandler(dispatchDataStatus));
        }
    }
}
