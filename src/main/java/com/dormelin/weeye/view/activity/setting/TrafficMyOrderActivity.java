/*
 * Shows the 4G traffic package orders for one device. onCreate calls initView, which sets up the
 * vertical RecyclerView and then calls onBeforeLoad. onBeforeLoad chooses the lookup key from the
 * extras. When "isNetWorkBad" is true, it uses the scanned UUID. Otherwise it uses the device ID
 * of the serialized cameraInfo. loadOrders then builds a request to the order list endpoint keyed
 * by that value. It runs the request asynchronously, and the response goes to a
 * SettingRequestCallback bound to this activity.
 */
package com.dormelin.weeye.view.activity.setting;

import app.callback11.AppConfig2;
import app.text2.MiscUtils;
import com.fenrofen.base.util.AppUtil;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.core.provider.OooO0o_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import httpcallback.ResponseCallback;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.entity.app_bean.TrafficOrderBean;
import com.fenrofen.sdk.bean.CameraInfo;

import com.fenrofen.sdk.http.RequestParams;
import app.callback11.DeviceManager;
import app.callback11.ClickListener6;
import app.callback11.UserRequestManager;
import http.HttpRequest;

public class TrafficMyOrderActivity extends BaseActivity {

    public Bundle extras;
    public RecyclerView orderList;
    public TrafficOrderBean orderBean;
    public TextView emptyView;

    public final Handler handler = new Handler(new TrafficOrderListHandler(this));

    @Override
    public final void onBeforeLoad() {
        Bundle extras = getIntent().getExtras();
        this.extras = extras;
        // The flag defaults to false, so extras without it take the cameraInfo branch.
        boolean isNetWorkBad = extras.getBoolean("isNetWorkBad", false);
        if (isNetWorkBad) {
            // A missing UUID becomes "", which is still sent as the uuid parameter.
            String uuid = extras.getString("SCAN_CODE_UUID", "");
            loadOrders(uuid, null);
        } else {
            CameraInfo deviceInfo = (CameraInfo) extras.getSerializable("cameraInfo");
            String deviceId = deviceInfo.getDeviceID();
            loadOrders(null, deviceId);
        }
    }

    @Override
    public final void initView() {
        setTitle2(getString(R.string.cloud_pay_my_order));
        orderList = (RecyclerView) findViewById(R.id.rv_order);
        emptyView = (TextView) findViewById(R.id.tv_empty);
        orderList.setLayoutManager(new LinearLayoutManager(this));
        onBeforeLoad();
    }

    // Requests the traffic order list by device ID, or by the scanned UUID when no device ID is given
    public final void loadOrders(String uuid, String deviceId) {
        // The loading indicator is turned on before the network check, and the offline path
        // turns it off before returning.
        setLoadingVisible(true);
        if (!AppUtil.isNetworkAvailable(this)) {
            dismissLoading();
            showToastMessage(getString(R.string.toast_network_error));
            return;
        }

        DeviceManager deviceManager = DeviceManager.getInstance();
        SettingRequestCallback callback = new SettingRequestCallback(this, 14);
        UserRequestManager requestManager = UserRequestManager.getInstance();
        RequestParams params = OooO0o_2.OooOo0(requestManager, 5);
        // TextUtils.isEmpty is true for both null and "", so the UUID branch of onBeforeLoad,
        // which passes a null device ID, always keys the request by uuid.
        if (!TextUtils.isEmpty(deviceId)) {
            params.put("deviceID", deviceId);
        } else {
            params.put("uuid", uuid);
        }
        StringBuilder builder = OooO0o_2.OooOOo(new StringBuilder("--->getTrafficOrderList: url--"),
                AppConfig2.userId, "/v1/app/4g/traffic/package/order/list", "UserRequestManager");
        // The final URL is built from the signed-in user's ID and the order list path.
        String url = MiscUtils.appendTwo(AppConfig2.userId, "/v1/app/4g/traffic/package/order/list", builder);
        HttpRequest request = new HttpRequest(url);
        request.setParams(OooO0o_2.OooOo00("/v1/app/4g/traffic/package/order/list", request, params));
        request.tag = deviceManager;
        // The request runs asynchronously, so this method returns right away with the loading
        // indicator still showing; the response passes through ClickListener6 to the callback.
        request.execute(new ResponseCallback(new ClickListener6(5, requestManager, callback)));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_traffic_my_order);
        initView();
    }
}
