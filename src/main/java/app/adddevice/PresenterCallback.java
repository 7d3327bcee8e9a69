/*
 * Routes camera search callbacks to one of three owners chosen by type: 0 for an AddNvrSession, 1
 * for a SearchDevicePresenter, and any other value for a SmartWiFiPresenter. Found cameras and
 * completion are forwarded as handler messages: 100 and 101 for the first two owners, 256 and 257
 * for the third. Search hits by the last two owners also submit an analytics event, and only the
 * third owner reacts to status changes. The owner is cast on every call, so a type that does not
 * match the owner's class throws ClassCastException.
 */
package app.adddevice;

import android.os.Handler;
import android.os.Message;

import com.fenrofen.sdk.bean.CameraInfo;
import com.tencent.mm.opensdk.channel.OooO00o_2;

import app.cache2.EventRecord;
import app.cache2.EventReporter;
import app.callback13.CameraCallback;
import app.devicesetup.adapter.CommonHelper;
import app.device.FileLogger;
import app.base.callback.AddDeviceView;

public final class PresenterCallback implements CameraCallback {
    public final int type;
    public final Object owner;

    private final void refreshProgress(int i) {
    }

    private final void resetProgress(int i) {
    }

    public PresenterCallback(Object obj, int i) {
        this.type = i;
        this.owner = obj;
    }

    @Override // app.callback13.CameraCallback
    public final void onStatusChanged(int i) {
        // Types 0 and 1 ignore status updates. For the smart Wi-Fi owner, nothing happens once its
        // activity is finishing or a refresh is in progress.
        switch (this.type) {
            case 0:
            case 1:
                break;
            default:
                String str = "=====SmartWiFiPresenter";
                OooO00o_2.OooOOOo(i, "rrrrr: ", str);
                final SmartWiFiPresenter smartWiFiPresenter = (SmartWiFiPresenter) owner;
                if (!smartWiFiPresenter.baseActivity.isFinishingOrDestroyed() && !smartWiFiPresenter.refreshing) {
                    // The shown progress only ever moves forward
                    int i2 = 130 - i;
                    // Example: i = 100 gives 30. If stepCount is 25, the ring moves to 30; a later
                    // i = 110 gives 20, which is below 30 and is dropped.
                    if (i2 >= smartWiFiPresenter.stepCount) {
                        smartWiFiPresenter.stepCount = i2;
                        ((AddDeviceView) smartWiFiPresenter.baseActivity).setRoundProgress(i2);
                        OooO00o_2.OooOo0o(new StringBuilder("setRoundProgress-1: "), str, smartWiFiPresenter.stepCount);
                    }
                    // BLE auto-connect is started again on every nonzero status that is a multiple
                    // of 10 (for example 120, 110, 100), unless a device is already being added.
                    if (i != 0 && i % 10 == 0 && !smartWiFiPresenter.p2PReadyBroadcastReceiver.addingDevice) {
                        smartWiFiPresenter.startBleAutoConnect();
                    }
                }
                break;
        }
    }

    @Override // app.callback13.CameraCallback
    public final void onCameraInfo(final CameraInfo cameraInfo) {
        switch (this.type) {
            case 0:
                AddNvrSession addNvrSession = (AddNvrSession) this.owner;
                // A repeated serial number replaces the earlier entry, yet a what=100 message is
                // still sent for it.
                addNvrSession.devicesBySn.put(cameraInfo.getSnNum(), cameraInfo);
                Message obtain = Message.obtain();
                obtain.what = 100;
                obtain.obj = cameraInfo;
                addNvrSession.handler.sendMessage(obtain);
                return;
            case 1:
                SearchDevicePresenter searchDevicePresenter = (SearchDevicePresenter) this.owner;
                searchDevicePresenter.paramMap.put(cameraInfo.getSnNum(), cameraInfo);
                Message obtain2 = Message.obtain();
                obtain2.what = 100;
                obtain2.obj = cameraInfo;
                searchDevicePresenter.handler.sendMessage(obtain2);
                String snNum = cameraInfo.getSnNum();
                int autoBinding = cameraInfo.getAutoBinding();
                // Each hit also records event 020802 with the serial number and the auto-binding
                // value.
                EventRecord newRecord = EventReporter.EVENT_020802.copy();
                CommonHelper.setParams(newRecord, "sn", snNum, autoBinding, "autobind");
                EventReporter.submitEvent(newRecord);
                return;
            default:
                SmartWiFiPresenter smartWiFiPresenter = (SmartWiFiPresenter) this.owner;
                FileLogger.logWarn("=====SmartWiFiPresenter", "--->search-Detected: " + cameraInfo.getDeviceName());
                // Once the activity is finishing, the hit is neither forwarded nor reported. A
                // null handler skips only the message; the event is still submitted.
                if (smartWiFiPresenter.baseActivity.isFinishingOrDestroyed()) {
                    return;
                }
                Message message = Message.obtain();
                message.what = 256;
                message.obj = cameraInfo;
                Handler handler = smartWiFiPresenter.handler;
                if (handler != null) {
                    handler.sendMessage(message);
                }
                String snNum2 = cameraInfo.getSnNum();
                int autoBinding2 = cameraInfo.getAutoBinding();
                // This flow records the Wi-Fi add flow's search event (020702), not the search
                // flow's (020802).
                EventRecord newRecord2 = EventReporter.EVENT_020702.copy();
                CommonHelper.setParams(newRecord2, "sn", snNum2, autoBinding2, "autobind");
                EventReporter.submitEvent(newRecord2);
                return;
        }
    }

    @Override // app.callback13.CameraCallback
    public final void onComplete() {
        switch (this.type) {
            case 0:
                Message obtain = Message.obtain();
                obtain.what = 101;
                ((AddNvrSession) this.owner).handler.sendMessage(obtain);
                return;
            case 1:
                Message obtain2 = Message.obtain();
                obtain2.what = 101;
                ((SearchDevicePresenter) this.owner).handler.sendMessage(obtain2);
                return;
            default:
                // The smart Wi-Fi handler can be null, in which case completion is dropped; the
                // handlers of the other two owners are used directly.
                Handler handler = ((SmartWiFiPresenter) this.owner).handler;
                if (handler == null) {
                    return;
                }
                handler.sendEmptyMessage(257);
                return;
        }
    }
}
