package app.dispatch;

import android.location.Location;

import com.google.android.gms.tasks.OnSuccessListener;
import com.velrizo.smarteye.R;
import com.fenrofen.module_map_google.fragemnt.MapHuntFragment;
import com.fenrofen.sdk.listener.FenrofenDeviceListener;
import com.elvifen.module_add_device.view.hunt.HuntApActivity;

import app.ResultCallback;
import app.adddevice.SearchDevicePresenter;
import com.elvifen.module_add_device.view.SearchDeviceActivity;
import com.fenrofen.base.statistic.EventRecorder;
import com.fenrofen.base.util.NetUtil;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.callback.IAddDeviceCallback;
import com.fenrofen.sdk.callback.IResultCallback;
import app.adddevice.ChimeApConnectPresenter;
import app.adddevice.TaskDispatcher;
import app.device.FileLogger;
import app.ui.hunt.HuntApDialogClickListener;
import app.util.CommonUtils2;

/**
 * Shared callback object; [kind] names the owner held in [payload]:
 * 11 MapHuntFragment (last known location), 18 TaskDispatcher of a ChimeApConnectPresenter (the
 * controller's set-AP reply), 20 HuntApActivity (location permission). Other owners only keep
 * their state in [payload].
 */
public final class ActionDispatcher2 implements FenrofenDeviceListener, ResultCallback, OnSuccessListener<Object> {
    public final int kind;
    public Object payload;

    public ActionDispatcher2(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    /** kind 11: the fused location; without one a fresh location request starts. */
    @Override
    public final void onSuccess(Object result) {
        MapHuntFragment fragment = (MapHuntFragment) payload;
        if (result != null) {
            MapHuntFragment.setCurrentLocation(fragment, (Location) result);
            MapHuntFragment.callDealLocation(fragment, (Location) result);
            FileLogger.logInfo("GoogleMapFragment", "Fetched current location: " + result);
        } else {
            FileLogger.logInfo("GoogleMapFragment", "Fetched current location: is null");
            MapHuntFragment.callRequestNewLocationData(fragment);
        }
    }

    /** kind 18: the device took the AP settings. */
    @Override
    public final void onSuccess(String successMsg) {
        ChimeApConnectPresenter presenter = (ChimeApConnectPresenter) ((TaskDispatcher) payload).payload;
        if (presenter.handler != null) {
            presenter.handler.sendEmptyMessage(0);
        }
    }

    /** kind 18: failed; retried after a second while retries remain, else message 1. */
    @Override
    public final void onFailed(String errorMsg) {
        ChimeApConnectPresenter presenter = (ChimeApConnectPresenter) ((TaskDispatcher) payload).payload;
        FileLogger.logWarn(presenter.tag, "APConnect--setApRunnable--setAp--failed: " + errorMsg);
        if (presenter.handler == null) {
            return;
        }
        if (presenter.maxRetries <= 0) {
            presenter.handler.sendEmptyMessage(1);
        } else {
            presenter.maxRetries--;
            presenter.handler.postDelayed((TaskDispatcher) payload, 1000L);
        }
    }

    /** kind 20: location granted, the screen sets itself up. */
    @Override
    public final void onSuccess() {
        HuntApActivity activity = (HuntApActivity) payload;
        activity.initData();
        activity.initView();
    }

    /** kind 20: refused; the dialog now leads to the app settings. */
    @Override
    public final void onError() {
        HuntApActivity activity = (HuntApActivity) payload;
        CommonUtils2.showSimpleDialog(activity, activity.getString(R.string.com_need_location_permission), new HuntApDialogClickListener(activity, 1), false);
    }

    /**
     * kind 19: a row of SearchDeviceActivity's result list was tapped (ClickActionListener 25); the
     * device is dealt with as the module's SearchDevicePresenter.dealDevice does: status 3 or 6 adds
     * it to the account with the page's device type (the row turns added, 1, or back to 6 on an
     * error), status 2 asks its owner to share it (the row then shows applied, 5); other statuses
     * do nothing. Without a network only the network toast shows.
     */
    public final void onDeviceSelected(CameraInfo info) {
        SearchDevicePresenter presenter = (SearchDevicePresenter) payload;
        SearchDeviceActivity activity = presenter.context;
        if (!NetUtil.isConnected(activity)) {
            activity.showToast(activity.getString(R.string.toast_network_error));
            return;
        }
        if (info.getAddStatus() == 3 || info.getAddStatus() == 6) {
            FenrofenUser.getInstance().addDevice(info, presenter.deviceTypeId, new IAddDeviceCallback() {
                @Override
                public void onSuccess(int deviceTypeID, String snNum, String deviceId) {
                    activity.stopProgressDialog();
                    if (activity.isViewClose()) {
                        return;
                    }
                    activity.showToast(activity.getString(R.string.add_device_success));
                    presenter.adapter.updateAddStatusBySn(1, snNum);
                    presenter.adapter.notifyDataSetChanged();
                    EventRecorder.recordActionAddDevice1(snNum, "manual", deviceTypeID);
                }

                @Override
                public void onError(int errorCode, String error) {
                    activity.stopProgressDialog();
                    if (activity.isViewClose()) {
                        return;
                    }
                    activity.showRequestErrorDesc(errorCode);
                    presenter.adapter.updateAddStatusBySn(6, info.getSnNum());
                    EventRecorder.recordActionAddDevice1(null, "manual", errorCode);
                }
            });
            activity.showLoading();
        } else if (info.getAddStatus() == 2) {
            FenrofenUser.getInstance().requestShareDevice(info, new IResultCallback() {
                @Override
                public void onSuccess() {
                    activity.stopProgressDialog();
                    if (activity.isViewClose()) {
                        return;
                    }
                    activity.showToast(activity.getString(R.string.toast_friend_wait_deal));
                    presenter.adapter.updateAddStatusBySn(5, info.getSnNum());
                }

                @Override
                public void onError(int errorCode, String errorMsg) {
                    activity.stopProgressDialog();
                    if (activity.isViewClose()) {
                        return;
                    }
                    activity.showRequestErrorDesc(errorCode);
                }
            });
        }
    }
}
