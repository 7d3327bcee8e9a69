package status;

import com.elvifen.module_add_device.view.chime.ChimeMessageHandler;
import com.fenrofen.sdk.bean.CameraInfo;

import java.util.ArrayList;

import app.adddevice.SearchDevicePresenter;
import app.callback.device.CodeMessageCallback;
import app.callback.device.DeviceListCallback;
import app.callback11.DeviceManager;

/**
 * The answers of the search screen's found cameras (ChimeMessageHandler 6, SearchDevicePresenter):
 * kind 26, the cloud's status of a found camera: it takes back the id, type and name that the
 * search heard, and joins the list (an added one at the top, others after the added ones), or
 * updates its row; one that may be added (status 3) is added unless it binds itself; kind 27, that
 * add's answer, which marks the row added.
 */
public final class DeviceStatusCallback implements DeviceListCallback, CodeMessageCallback {
    public final Object target;
    public final int kind;

    public DeviceStatusCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    private SearchDevicePresenter presenter() {
        Object owner = this.target;
        return (SearchDevicePresenter) (owner instanceof ChimeMessageHandler ? ((ChimeMessageHandler) owner).target : owner);
    }

    @Override
    public void onList(ArrayList deviceList) {
        SearchDevicePresenter presenter = presenter();
        if (presenter.context.isFinishingOrDestroyed()) {
            return;
        }
        for (Object item : deviceList) {
            CameraInfo cameraInfo = (CameraInfo) item;
            CameraInfo heard = (CameraInfo) presenter.paramMap.get(cameraInfo.getSnNum());
            if (heard == null) {
                continue;
            }
            presenter.foundSnNums.add(heard);
            cameraInfo.setDeviceUUID(heard.getDeviceUUID());
            if (cameraInfo.getTp() == null || cameraInfo.getTp().isEmpty()) {
                cameraInfo.setTp(heard.getTp());
            }
            cameraInfo.setDeviceName(heard.getDeviceName());
            if (SearchDevicePresenter.updateCameraStatus(presenter, cameraInfo)) {
                presenter.adapter.notifyDataSetChanged();
            } else if (cameraInfo.getAddStatus() == 3 && heard.getAutoBinding() != 1) {
                presenter.adapter.insertCameraIfAbsent(presenter.adapter.countAddedCameras(), cameraInfo);
                DeviceManager.getInstance().addDevice(cameraInfo, presenter.deviceTypeId, new DeviceStatusCallback(presenter, 27));
            } else if (cameraInfo.getAddStatus() == 1) {
                presenter.adapter.insertCameraIfAbsent(0, cameraInfo);
            } else {
                presenter.adapter.insertCameraIfAbsent(presenter.adapter.countAddedCameras(), cameraInfo);
            }
        }
    }

    @Override
    public void onResult(int code, String snNum, String deviceId) {
        SearchDevicePresenter presenter = presenter();
        if (snNum != null && !snNum.isEmpty() && !presenter.context.isFinishingOrDestroyed()) {
            presenter.adapter.setStatus(snNum, 1, deviceId);
            presenter.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFailure(int code, String message) {
        SearchDevicePresenter presenter = presenter();
        if (!presenter.context.isFinishingOrDestroyed()) {
            presenter.context.showToastMessage(message);
        }
    }
}
