/*
 * Shows a device's service orders in a pull-to-refresh list. onCreateView reads the fragment
 * arguments, creates one of two order adapters depending on newUI, and installs a refresh
 * listener. onActivityCreated, onRefresh and refresh all lead to loadOrders, which checks
 * connectivity, resolves a device ID and posts to the AI or cloud order list endpoint depending on
 * packageType. The static showOrders replaces the chosen adapter's rows with a given list or shows
 * the empty layout, and does nothing once onDestroy has cleared refreshLayout. createAdapter and
 * getRecyclerView depend on state that onCreateView sets.
 */
package com.dormelin.weeye.view.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.view.pullToRefresh.PullToRefreshRecyclerView;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.OrderInfo;
import com.dormelin.weeye.view.adapter.CloudOrderAdapter;
import com.dormelin.weeye.view.adapter.CloudOrderNewAdapter;

import app.callback11.ApiResponseHandler2;
import app.callback11.AppConfig2;
import app.callback11.DeviceManager;
import app.callback11.ResponseDispatcher3;
import app.callback11.UserRequestManager;
import com.alibaba.fastjson.JSON;
import app.device.PreferenceStore;
import app.device.Logger2;
import com.alibaba.fastjson.serializer.SerializeConfig;
import http.HttpRequest;
import http.HttpRequest2;
import httpcallback.ResponseCallback;
import com.fenrofen.sdk.http.RequestParams;
import app.util.CommonUtils;
import app.util.CommonUtils3;

import java.util.ArrayList;
import java.util.TimeZone;

public class OrderFragment extends BaseRecyclerFragment<OrderInfo> implements View.OnClickListener {
    public CameraInfo deviceInfo;
    public PullToRefreshRecyclerView refreshLayout;
    public View rootView;
    /**
     * Read from the servicePackageType argument, 0 when absent. In loadOrders, 1 selects the AI
     * order endpoint and any other value the cloud one; the value is also copied into the
     * adapter's displayMode.
     */
    public int packageType = 0;
    /**
     * Chooses which adapter onCreateView creates; only that one is non-null, so every adapter
     * access branches on this flag.
     */
    public boolean useNewUI = false;
    public CloudOrderAdapter orderAdapter;
    public CloudOrderNewAdapter newOrderAdapter;

    /**
     * Replaces the list contents rather than appending: the chosen adapter's data is cleared
     * before the new items are added, so repeated refreshes don't duplicate rows. It stops the
     * progress dialog and ends the pull-down animation first. With refreshLayout null, as after
     * onDestroy, the call does nothing.
     */
    public static void showOrders(OrderFragment fragment, ArrayList orderInfos) {
        if (fragment.refreshLayout != null) {
            fragment.stopProgressDialog();
            fragment.refreshLayout.onPullDownRefreshComplete();
            fragment.getAdapterData().clear();
            // Example: three orders hide the empty layout and fill the adapter with those three;
            // zero orders leave the adapter empty and show the empty tip.
            if (orderInfos.size() > 0) {
                fragment.rootView.findViewById(R.id.layout_empty).setVisibility(View.GONE);
                if (fragment.useNewUI) {
                    fragment.newOrderAdapter.getData().clear();
                    fragment.newOrderAdapter.getData().addAll(orderInfos);
                    fragment.newOrderAdapter.notifyDataSetChanged();
                } else {
                    fragment.orderAdapter.getData().clear();
                    fragment.orderAdapter.getData().addAll(orderInfos);
                    fragment.orderAdapter.notifyDataSetChanged();
                }
            } else {
                // On an empty result the empty layout is shown and the chosen adapter is emptied.
                if (fragment.useNewUI) {
                    fragment.newOrderAdapter.getData().clear();
                    fragment.newOrderAdapter.notifyDataSetChanged();
                } else {
                    fragment.orderAdapter.getData().clear();
                    fragment.orderAdapter.notifyDataSetChanged();
                }
                fragment.rootView.findViewById(R.id.layout_empty).setVisibility(View.VISIBLE);
                ((TextView) fragment.rootView.findViewById(R.id.tv_empty_view_tip)).setText(fragment.getString(R.string.cloud_order_empty));
            }
            TimeZone timeZone = JSON.defaultTimeZone;
            // Logs the whole list serialized as JSON at warn level, using fastjson's global
            // serialize config.
            Logger2.logWarn("xsdfsdf", JSON.toJSON(orderInfos, SerializeConfig.globalInstance).toString());
        }
    }

    /**
     * Hides the loading view, then reruns onRefresh, which goes through the base refresh and then
     * loadOrders.
     */
    @Override
    public final void refresh() {
        hideLoading2();
        onRefresh();
    }

    @Override
    public final String getEmptyText() {
        return getString(R.string.friend_empty_title);
    }

    @Override
    public final Drawable getErrorDrawable() {
        return getResources().getDrawable(R.drawable.ic_error);
    }

    /**
     * Returns whichever adapter onCreateView built; if called before that, it returns null because
     * both fields are still unset.
     */
    @Override
    public final BaseQuickAdapter createAdapter() {
        return this.useNewUI ? this.newOrderAdapter : this.orderAdapter;
    }

    /**
     * Installs a new vertical LinearLayoutManager on each call; refreshLayout must already be
     * assigned by onCreateView, otherwise this throws a NullPointerException.
     */
    @Override
    public final RecyclerView getRecyclerView() {
        RecyclerView rv = this.refreshLayout.getRefreshableView();
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        return rv;
    }

    /**
     * Without a network connection it shows the network error and returns without sending a
     * request.
     */
    public final void loadOrders() {
        String deviceID;
        if (!CommonUtils.isNetworkConnected(getActivity())) {
            showError(getString(R.string.toast_network_error));
            return;
        }
        // Device ID comes from the passed CameraInfo, else from the cloud entry key that the
        // screens opening the cloud pages store (cleared to "" from the home menu), and falls back
        // to "" when stored as null or empty.
        if (this.deviceInfo != null) {
            deviceID = this.deviceInfo.getDeviceID();
        } else {
            String key = PreferenceStore.CLOUD_INTO_KEY;
            deviceID = PreferenceStore.PasswordKeyHasher.getString(key);
            if (deviceID == null || deviceID.length() <= 0) {
                deviceID = "";
            }
        }
        // Package type 1 lists AI service orders, any other type lists cloud orders
        if (this.packageType == 1) {
            DeviceManager manager = DeviceManager.getInstance();
            // OrderFragmentCallback is one class used with a selector: 1 here for the AI response,
            // 2 for the cloud response and 0 as the refresh listener in onCreateView.
            OrderFragmentCallback callback = new OrderFragmentCallback(this, 1);
            UserRequestManager requestManager = UserRequestManager.getInstance();
            RequestParams params = androidx.core.provider.OooO0o_2.OooOo0(requestManager, 5);
            // The AI request adds deviceID only when it is non-empty, whereas the cloud request
            // always passes it, even as an empty string.
            if (!TextUtils.isEmpty(deviceID)) {
                params.put("deviceID", deviceID);
            }
            StringBuilder builder = new StringBuilder();
            // The same path literal appears again in the setParams call below, so the two change
            // together.
            String url = app.text2.MiscUtils.appendTwo(AppConfig2.userId, "/v2/app/ai/order/list", builder);
            HttpRequest request = new HttpRequest(url);
            request.setParams(androidx.core.provider.OooO0o_2.OooOo00("/v2/app/ai/order/list", request, params));
            request.tag = manager;
            // AI orders use HttpRequest with ApiResponseHandler2 (selector 10), while cloud orders
            // use HttpRequest2 with ResponseDispatcher3 (selector 9).
            request.execute(new ResponseCallback(new ApiResponseHandler2(10, requestManager, callback)));
        } else {
            DeviceManager manager = DeviceManager.getInstance();
            OrderFragmentCallback callback = new OrderFragmentCallback(this, 2);
            UserRequestManager requestManager = UserRequestManager.getInstance();
            RequestParams params = androidx.core.provider.OooO0o_2.OooOo0O(requestManager, 5, "deviceID", deviceID);
            StringBuilder builder = new StringBuilder();
            String url = app.text2.MiscUtils.appendTwo(AppConfig2.userId, "/v1/app/cloud/order/list", builder);
            HttpRequest2 request = new HttpRequest2(url);
            request.setParams(androidx.core.provider.OooO0o_2.OooOo00("/v1/app/cloud/order/list", request, params));
            request.tag = manager;
            request.execute(new ResponseCallback(new ResponseDispatcher3(requestManager, callback, 9)));
        }
    }

    /**
     * After the dialog stops, the refresh and load hint labels are reset only while the view still
     * exists.
     */
    @Override
    public final void hideProgressDialog() {
        stopProgressDialog();
        if (this.refreshLayout != null) {
            setRefreshHint(this.refreshLayout);
            setLoadHints(this.refreshLayout);
        }
    }

    /**
     * The first load starts here, after onCreateView has created the adapter and refreshLayout
     * that the result path uses.
     */
    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadOrders();
        hideLoading2();
    }

    @Override
    public final void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
        }
    }

    @Override
    public final void onRefresh() {
        super.onRefresh();
        loadOrders();
    }

    /**
     * getArguments must be non-null. A missing cameraInfo leaves deviceInfo null, so loadOrders
     * falls back to the stored cloud key. A missing servicePackageType gives 0, the cloud list,
     * and newUI defaults to false, the older adapter.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        this.rootView = inflater.inflate(R.layout.fragment_common_list, null);
        this.deviceInfo = (CameraInfo) getArguments().getSerializable("cameraInfo");
        this.packageType = getArguments().getInt("servicePackageType");
        this.useNewUI = getArguments().getBoolean("newUI", false);
        if (this.useNewUI) {
            this.newOrderAdapter = new CloudOrderNewAdapter(getActivity());
            this.newOrderAdapter.displayMode = this.packageType;
        } else {
            this.orderAdapter = new CloudOrderAdapter(getActivity());
            this.orderAdapter.displayMode = this.packageType;
        }
        this.refreshLayout = (PullToRefreshRecyclerView) this.rootView.findViewById(R.id.listview_layout);
        // The last-updated label is set once, from the current time, when the view is created.
        this.refreshLayout.setLastUpdatedLabel(CommonUtils3.getCurrentTimeString());
        this.refreshLayout.setOnRefreshListener(new OrderFragmentCallback(this, 0));
        hideLoading2();
        return this.rootView;
    }

    /**
     * Clearing refreshLayout turns showOrders into a no-op for results that arrive after
     * destruction.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.refreshLayout = null;
        this.adapterHelper = null;
    }
}
