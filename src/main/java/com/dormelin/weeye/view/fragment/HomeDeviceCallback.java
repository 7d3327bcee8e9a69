/*
 * Routes device-home callbacks back into HomeDeviceFragment, and the mode picks the variant where
 * several uses share one interface. Successes become messages to the fragment's handlerFinal with
 * codes 100, 200, 300 or 500, and onName failures close the loading indicator and may show a
 * toast. Status and refresh events reload the family list through the view model. Mode 2 is the
 * bind-device path: it stores a returned token under a key made from the user prefix and the
 * pending camera's device ID before posting 200.
 */
package com.dormelin.weeye.view.fragment;

import android.os.Message;
import android.text.TextUtils;

import com.velrizo.smarteye.R;
import com.fenrofen.base.entity.app_bean.HomeCardBean;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.ServiceDeviceCanBePurchased;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.dormelin.weeye.view.adapter.HomeCardAdapter;

import java.util.ArrayList;

import app.callback.device.CameraInfoCallback;
import app.callback.device.PurchasableDeviceCallback;
import app.callback13.StringCallback;
import app.core.GsonUtil;
import app.device.FileLogger;
import app.device.PreferenceStore;
import app.devicesetup.adapter.CommonHelper;
import app.event.DeviceStatusEvent;
import app.json.SafeJsonObject;
import app.status.DeviceStatusListener;
import app.ui.adapter.OnIndexClickListener;
import app.util.ToastLogUploader;

import org.json.JSONException;
import org.json.JSONObject;

public final class HomeDeviceCallback implements StringCallback, CameraInfoCallback, DeviceStatusListener, OnIndexClickListener, PurchasableDeviceCallback,
        OnRefreshListener {
    public final int mode;
    public final HomeDeviceFragment fragment;

    public HomeDeviceCallback(HomeDeviceFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    /**
     * Every mode closes loading: mode 0 does so without a toast, mode 2 shows a bind failure
     * toast, and mode 1 and any other mode show a login failure toast.
     */
    @Override
    public final void onName(String name) {
        switch (mode) {
            case 0: {
                fragment.dismissLoading();
                break;
            }
            case 1: {
                fragment.dismissLoading();
                ToastLogUploader.getInstance().sendToastMessage(0, fragment.getString(R.string.toast_login_fail));
                break;
            }
            // Loading is closed and a bind failure toast is shown.
            case 2: {
                fragment.dismissLoading();
                ToastLogUploader.getInstance().sendToastMessage(0, fragment.getString(R.string.device_setting_geo_bind)
                        + fragment.getString(R.string.toast_fail));
                break;
            }
            default: {
                fragment.dismissLoading();
                ToastLogUploader.getInstance().sendToastMessage(0, fragment.getString(R.string.toast_login_fail));
                break;
            }
        }
    }

    /**
     * In every mode the camera is posted to the fragment handler as message 500 with a JSON
     * string, so the handler does the rest on its own thread.
     */
    @Override
    public final void onCameraInfo(CameraInfo cameraInfo) {
        Message message = Message.obtain();
        message.what = 500;
        message.obj = GsonUtil.toJson(cameraInfo);
        fragment.handlerFinal.sendMessage(message);
    }

    /**
     * Mode 0 posts 100, mode 2 posts 200 after trying to store the token, and mode 1 and any other
     * mode post 300.
     */
    public final void onSuccess(String message) {
        switch (mode) {
            case 0: {
                fragment.handlerFinal.sendEmptyMessage(100);
                break;
            }
            case 1: {
                fragment.handlerFinal.sendEmptyMessage(300);
                break;
            }
            case 2: {
                FileLogger.logWarn("PrtpDeviceController bindDevice:", message);
                // An empty body, unparsable JSON or an empty token skips the store, but 200 is
                // still posted in each case.
                if (!TextUtils.isEmpty(message)) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new SafeJsonObject(message, 0);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    String token = jsonObject == null ? null : jsonObject.optString("token");
                    if (!TextUtils.isEmpty(token)) {
                        // The key starts with what CommonHelper.appendUserId appends, then the
                        // pending camera's device ID, then TOKEN_HUNTING_KEY, so pendingCamera
                        // must be set before this callback runs.
                        StringBuilder sb = new StringBuilder();
                        CommonHelper.appendUserId(sb);
                        sb.append(fragment.pendingCamera.getDeviceID());
                        sb.append(PreferenceStore.TOKEN_HUNTING_KEY);
                        PreferenceStore.putString(sb.toString(), token);
                    }
                }
                fragment.handlerFinal.sendEmptyMessage(200);
                break;
            }
            default: {
                fragment.handlerFinal.sendEmptyMessage(300);
                break;
            }
        }
    }

    /**
     * Failures from this interface are ignored in every mode; loading is not closed here.
     */
    @Override
    public final void onFailure(int errorCode, String errorMessage) {
    }

    /**
     * Closes loading and shows the data-load failure toast in every mode.
     */
    @Override
    public final void onFinished() {
        fragment.dismissLoading();
        ToastLogUploader.getInstance().sendToastMessage(0, fragment.getString(R.string.device_get_data_failed));
    }

    /**
     * Marks the tapped card as checked only once; tapping a card that is already checked does
     * nothing. The adapter is given the list again and redraws everything. A position outside
     * tempList throws from get.
     */
    @Override
    public final void onIndexClick(int position) {
        ArrayList list = fragment.tempList;
        HomeCardBean homeCardBean = (HomeCardBean) list.get(position);
        if (!homeCardBean.isChecked()) {
            homeCardBean.setChecked(true);
            list.set(position, homeCardBean);
            HomeCardAdapter homeCardAdapter = fragment.deviceAdapter;
            homeCardAdapter.items = list;
            homeCardAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Any status event triggers a family reload; the event itself is not read.
     */
    @Override
    public final void onDeviceStatus(DeviceStatusEvent event) {
        fragment.viewModel.getClass();
        fragment.viewModel.loadFamilies();
    }

    /**
     * Mode 5, the device list's pull-to-refresh: the family list is loaded again; the device list
     * observer (HomeDeviceObserver kind 10) stops the refresh indicator when it arrives.
     */
    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        fragment.viewModel.loadFamilies();
    }

    /**
     * A null or empty list keeps the adapter's previous purchasable devices rather than clearing
     * them, and the adapter is not notified of the new list.
     */
    @Override
    public final void onPurchasable(ServiceDeviceCanBePurchased serviceDeviceCanBePurchased) {
        if (serviceDeviceCanBePurchased.getDeviceList() == null || serviceDeviceCanBePurchased.getDeviceList().isEmpty()) {
            return;
        }
        fragment.roomDevicesAdapter.purchasableDevices = serviceDeviceCanBePurchased.getDeviceList();
    }
}
