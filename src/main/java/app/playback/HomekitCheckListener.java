/*
 * Receives device-parameter and alarm-timeline results for a DeviceFragmentHost and turns them
 * into handler messages: 4208 for parameters, 4209 for a parameter error and 4147 for an empty
 * timeline. A non-empty timeline is handed to a TimeRecordFilterTask, and timeline failures are
 * only logged.
 */
package app.playback;

import com.fenrofen.sdk.bean.DeviceParams;

import java.util.ArrayList;
import java.util.List;

import app.devicesetup.adapter.CommonHelper;

import app.callback11.TimeRecordFilterTask;

import app.callback.device.DeviceParamsCallback;
import app.callback.device.TimelineListCallback;

import app.device.FileLogger;

/**
 * Forwards device-parameter and timeline results to DeviceFragmentHost's handler, dropping them
 * once it is stopped.
 */
public final class HomekitCheckListener implements DeviceParamsCallback, TimelineListCallback {
    public final DeviceFragmentHost controller;

    public HomekitCheckListener(DeviceFragmentHost controller) {
        this.controller = controller;
    }

    @Override // app.callback.device.DeviceParamsCallback
    public void onError2(int type2, String msg) {
        DeviceFragmentHost deviceController = this.controller;
        // Both params callbacks check stopped and a null handler before sending 4208 or 4209.
        if (deviceController.stopped || deviceController.handler == null) {
            return;
        }
        deviceController.handler.sendEmptyMessage(4209);
    }

    @Override // app.callback.device.TimelineListCallback
    public void onList(ArrayList orderByDesc) {
        DeviceFragmentHost deviceController = this.controller;
        FileLogger.logWarn(deviceController.tag, "deviceController-获取本地回放报警事件成功" + orderByDesc.size());
        if (deviceController.stopped) {
            return;
        }
        // An empty list becomes 4147 right away, while a size of 1 or more goes to the filter task
        // instead.
        if (orderByDesc.size() <= 0) {
            deviceController.handler.sendEmptyMessage(4147);
            return;
        }
        // The list is passed as the single element of the List array given to execute, so the
        // filtering runs inside TimeRecordFilterTask rather than in this callback.
        new TimeRecordFilterTask(deviceController).execute(new List[]{orderByDesc});
    }

    @Override // app.callback.device.TimelineListCallback
    public void onFailure(int type3, String msg) {
        // A failure logs the message under the host's tag and sends nothing to the handler.
        CommonHelper.sendConcat("deviceController-获取本地回放报警事件失败", msg, this.controller.tag);
    }

    @Override // app.callback.device.DeviceParamsCallback
    public void onDeviceParams(DeviceParams params) {
        DeviceFragmentHost deviceController = this.controller;
        if (deviceController.stopped || deviceController.handler == null) {
            return;
        }
        deviceController.handler.sendEmptyMessage(4208);
    }
}
