package app.pay.wechat;

import com.elvifen.module_add_device.adapter.ScanningNVRResultAdapter;
import com.elvifen.module_add_device.view.AddNvrResultActivity;
import com.elvifen.module_add_device.view.RouterWiFiActivity;
import com.elvifen.module_add_device.view.chime.ChimeScanCodeActivity;
import com.elvifen.module_add_device.view.chime.ChimeScanCodeAnalyzeCallback;
import com.elvifen.module_add_device.view.chime.ChimeScanViewInitializer;
import com.elvifen.module_add_device.view.hunt.HuntBleSearchActivity;
import com.fenrofen.base.entity.map_bean.NaviLatLng;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.util.NetUtil;
import com.fenrofen.module_map_google.fragemnt.MapHuntFragment;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.NVRInfo;
import com.fenrofen.sdk.callback.IAddDeviceCallback;
import com.fenrofen.sdk.callback.IRequestDeviceShareCallback;
import com.dormelin.weeye.view.activity.debug.SimInfoCallback;
import com.dormelin.weeye.view.pop.QuickEntranceDialog;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.velrizo.smarteye.R;

import app.adddevice.AddNvrSession;
import app.adddevice.RouterWiFiPresenter;
import app.adddevice.SmartWiFiPresenter;
import app.ble.ConnectionListener;
import app.calendar.CalendarDate;
import calendarhandler.SingleChooseHandler;

/**
 * The small callbacks of several screens, one per kind; each kind belongs to the class that
 * builds it as ActionCallback(owner, kind):
 * 6 ChimeScanCodeActivity's camera-permission result, 8 CalendarDialog's day tap,
 * 9/20 RouterWiFiPresenter's switch-Wi-Fi answer, 10 MapHuntFragment's map click,
 * 12 QuickEntranceDialog's human-detection answer, 19 AddNvrSession's add button of a found NVR,
 * 21 SmartWiFiPresenter's base-station refresh answer, 22 HuntBleSearchActivity's BLE session.
 */
public final class ActionCallback implements app.ResultCallback, app.callback.device.ResultCallback,
        SingleChooseHandler, ConnectionListener, GoogleMap.OnMapClickListener {
    public final int kind;
    public final Object target;

    public ActionCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 6: camera permission granted, so the capture fragment is set up in layout_fl.
     * Kinds 20 (9 through DeviceTokenCallback), 12 and 21: the request succeeded.
     */
    @Override
    public void onSuccess() {
        switch (this.kind) {
            case 6: {
                ChimeScanCodeActivity activity = (ChimeScanCodeActivity) this.target;
                activity.captureFragment = new CaptureFragment();
                CodeUtils.setFragmentArgs(activity.captureFragment, R.layout.fragment_hunt_scancode);
                activity.captureFragment.setAnalyzeCallback(new ChimeScanCodeAnalyzeCallback(activity));
                activity.getSupportFragmentManager().beginTransaction().add(R.id.layout_fl, activity.captureFragment, null).commit();
                activity.captureFragment.setViewInitCallBack(new ChimeScanViewInitializer(activity));
                return;
            }
            case 12:
                QuickEntranceDialog.refreshIcons((QuickEntranceDialog) this.target, true);
                return;
            case 20: {
                RouterWiFiActivity activity = ((RouterWiFiPresenter) this.target).activity;
                activity.dismissLoading();
                activity.showToastMessage(activity.getString(R.string.toast_set_success));
                activity.finish();
                return;
            }
            case 21:
                refreshAgain();
                return;
            default:
                return;
        }
    }

    /**
     * Kind 6: camera permission refused; the scan screen cannot work without it.
     */
    @Override
    public void onError() {
        ChimeScanCodeActivity activity = (ChimeScanCodeActivity) this.target;
        activity.showToast(R.string.toast_need_permission);
        activity.finish();
    }

    @Override
    public void onError2(int code, String message) {
        switch (this.kind) {
            case 12:
                QuickEntranceDialog.refreshIcons((QuickEntranceDialog) this.target, false);
                return;
            case 20: {
                RouterWiFiActivity activity = ((RouterWiFiPresenter) this.target).activity;
                activity.dismissLoading();
                activity.showToastMessage(activity.getString(R.string.toast_setting_fail));
                return;
            }
            case 21:
                refreshAgain();
                return;
            default:
                return;
        }
    }

    /**
     * Kind 21: the base station is polled again (refreshData posts the next refresh after 3 s)
     * until the search timer ends the adding.
     */
    private void refreshAgain() {
        SmartWiFiPresenter presenter = (SmartWiFiPresenter) this.target;
        if (!presenter.finished) {
            presenter.refreshData();
        }
    }

    /**
     * Kind 8: the calendar view keeps the tapped day itself (getSingleDate), which the dialog reads
     * when confirmed, so the tap needs nothing more.
     */
    @Override
    public void onSingleChoose(CalendarDate date) {
    }

    /**
     * Kind 10: the tapped point is looked up as an address and reported to the map move listener.
     */
    @Override
    public void onMapClick(LatLng latLng) {
        ((MapHuntFragment) this.target).getAddressDetail(new NaviLatLng(latLng.latitude, latLng.longitude));
    }

    /**
     * Kind 22: once connected, the hunting camera is asked (command 268) to turn on its Wi-Fi.
     */
    @Override
    public void connect() {
        HuntBleSearchActivity activity = (HuntBleSearchActivity) this.target;
        activity.bleScanner.sendRequest(268, null, new SimInfoCallback(this, 3));
    }

    @Override
    public void disconnect() {
        ((HuntBleSearchActivity) this.target).dismissLoading();
    }

    @Override
    public void onError(String str) {
        HuntBleSearchActivity activity = (HuntBleSearchActivity) this.target;
        activity.dismissLoading();
        activity.showToastMessage(str);
    }

    /**
     * Kind 19: the add button of a found NVR: one not yet bound is added, one bound to another
     * account is asked to be shared; the list row then shows the new state.
     */
    public void onItemClick(NVRInfo nvrInfo) {
        AddNvrSession session = (AddNvrSession) this.target;
        AddNvrResultActivity activity = session.activity;
        if (!NetUtil.isConnected(activity)) {
            activity.showToast(activity.getString(R.string.toast_network_error));
            return;
        }
        if (nvrInfo.getAddStatus() == 3) {
            FenrofenUser.getInstance().addNvrDevice(nvrInfo, new IAddDeviceCallback() {
                @Override
                public void onSuccess(int deviceTypeID, String snNum, String deviceId) {
                    activity.stopProgressDialog();
                    activity.showToast(activity.getString(R.string.add_device_success));
                    updateRow(session, snNum, 1);
                }

                @Override
                public void onError(int errorCode, String error) {
                    activity.stopProgressDialog();
                    activity.showToast(CommonUtils.getRequestDesc(activity, errorCode));
                }
            });
            activity.showLoading();
        } else if (nvrInfo.getAddStatus() == 2) {
            FenrofenUser.getInstance().requestDeviceShare(nvrInfo, new IRequestDeviceShareCallback() {
                @Override
                public void onSuccess(String code) {
                    activity.stopProgressDialog();
                    activity.showToast(activity.getString(R.string.toast_friend_wait_deal));
                    updateRow(session, code, 5);
                }

                @Override
                public void onError(int code, String msg) {
                    activity.stopProgressDialog();
                    activity.showToast(CommonUtils.getRequestDesc(activity, code));
                }
            });
            activity.showLoading();
        }
    }

    /**
     * Leaves for home only when this was the sole listed NVR and the search is over.
     */
    private static void updateRow(AddNvrSession session, String sn, int status) {
        ScanningNVRResultAdapter adapter = session.adapter;
        adapter.updateAddStatusBySn(status, sn);
        if (adapter.getItemCount() == 1 && !session.scanning) {
            session.activity.goBackHome();
        }
    }
}
