/*
 * Loads the devices shared with the current user into the share fragment's list.
 * requestShareDevices shows loading and empties deviceList. When offline it shows that empty list
 * with a network error. Otherwise it sends a signed request whose answer goes through
 * SettingResponseHandler kind 10 to ReleaseTask kind 21. fragment, context, deviceList and adapter
 * must all be set before the call.
 */
package app.dispatch6;

import app.text2.MiscUtils;

import androidx.fragment.app.FragmentActivity;

import com.velrizo.smarteye.R;
import com.dormelin.weeye.view.adapter.DeviceShareAdapter;
import com.dormelin.weeye.view.fragment.DeviceShareFragment;

import java.util.ArrayList;

import com.fenrofen.sdk.http.RequestParams;

import app.devicesetup.adapter.CommonHelper;

import app.util.CommonUtils;

import app.callback11.SettingResponseHandler;
import app.callback11.AppConfig2;
import app.callback11.DeviceManager;
import app.callback11.ReleaseTask;
import app.callback11.UserRequestManager;

import app.fenrofen.http.StringResponseHandler;

import http.HttpRequest2;

// 设备分享相关的方法
public final class DeviceShareLoader {
    public DeviceShareFragment fragment;
    public FragmentActivity context;
    public ArrayList deviceList;
    public DeviceShareAdapter adapter;
    public final void requestShareDevices() {
        fragment.showLoading();
        // Clearing first makes the offline path show an empty list rather than stale entries.
        deviceList.clear();
        if (!CommonUtils.isNetworkConnected(context)) {
            adapter.setNewData(deviceList);
            fragment.showError(context.getString(R.string.toast_network_error));
            return;
        }
        // 获取共享我的设备列表
        DeviceManager manager = DeviceManager.getInstance();
        ReleaseTask callback = new ReleaseTask(this, 21);
        UserRequestManager.getInstance();
        RequestParams params = new RequestParams(5);
        params.put("encryStatus", "1");
        StringBuilder builder = new StringBuilder();
        // The path is appended after AppConfig2.userId, and the same path string goes to
        // signParams, so a change to one needs the same change to the other.
        String url = MiscUtils.appendTwo(AppConfig2.userId, "/v1/app/share/device/user", builder);
        HttpRequest2 request = new HttpRequest2(url);
        request.setParams(CommonHelper.signParams("/v1/app/share/device/user", request, params));
        request.owner = manager;
        request.execute(new StringResponseHandler(new SettingResponseHandler(10, manager, callback)));
    }
}
