package callback;

import com.fenrofen.base.route_name.AppSkip;
import com.fenrofen.sdk.bean.NvrAddInfo;

import java.util.ArrayList;
import java.util.List;

import app.adddevice.SmartWiFiPresenter;
import app.base.callback.AddDeviceView;
import app.callback.device.ListResultCallback;
import app.callback11.DeviceManager;
import app.callback11.IotQueryTask;
import app.util.CommonUtils3;

/**
 * The NVR add results that SmartWiFiPresenter polls (kind 25; IotQueryTask kind 1 reads them from
 * the device config): found entries other than ONVIF ones (type 1) open the NVR search result page
 * with them; none yet, or a failed read, polls again until the search is finished.
 */
public final class BooleanResultHolder implements ListResultCallback {

    public final SmartWiFiPresenter presenter;
    public final int kind;

    public BooleanResultHolder(SmartWiFiPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void onSuccess(List list) {
        ArrayList<NvrAddInfo> found = new ArrayList<>();
        if (list != null) {
            for (Object o : list) {
                NvrAddInfo info = (NvrAddInfo) o;
                if (info.getType() != 1) {
                    found.add(info);
                }
            }
        }
        if (found.isEmpty()) {
            pollAgain();
            return;
        }
        ((AddDeviceView) this.presenter.baseActivity).release();
        this.presenter.bundle.putSerializable("NvrAddInfo", found);
        CommonUtils3.navigateWithBundle(this.presenter.bundle, AppSkip.DEVICE_NVR_SEARCH_RESULT);
    }

    @Override
    public void onFailure(int code, String message) {
        pollAgain();
    }

    private void pollAgain() {
        if (!this.presenter.finished) {
            new IotQueryTask(DeviceManager.getInstance(), this, 1).run();
        }
    }
}
