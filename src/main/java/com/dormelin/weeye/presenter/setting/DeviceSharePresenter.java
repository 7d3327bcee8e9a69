/*
 * Lists every device share of the current user, fetched through the FenrofenUser SDK into an
 * adapter, and passes a tapped row to the view for navigation. initData must be called before
 * getShareDeviceList, because it stores the context and creates the adapter that the fetch writes
 * into. deviceList is the single backing list given to the adapter on each update.
 */
package com.dormelin.weeye.presenter.setting;

import android.content.Context;

import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.util.NetUtil;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.ShareDeviceInfo;
import com.fenrofen.sdk.callback.IShareDeviceListCallback;
import com.fenrofen.sdk.utils.Logger;
import com.dormelin.weeye.R;
import com.dormelin.weeye.view.adapter.DeviceShareAdapter;

import java.util.ArrayList;

import javax.inject.Inject;

public class DeviceSharePresenter implements DeviceShareContract.Presenter {
    private final String TAG = "DeviceSharePresenter";
    DeviceShareContract.View view;
    private Context context;
    private DeviceShareAdapter adapter;
    private ArrayList<ShareDeviceInfo> deviceList = new ArrayList<>();

    @Inject
    public DeviceSharePresenter(DeviceShareContract.View view) {
        this.view = view;
    }

    public void initData(Context context) {
        this.context = context;
        initAdapter();
    }

    public void getShareDeviceList() {
        view.showLoading();
        // Clearing first means the offline path and the error callback hand the adapter the list
        // as cleared here rather than stale rows.
        deviceList.clear();
        if (!NetUtil.isConnected(context)) {
            adapter.setNewData(deviceList);
            view.showError(context.getString(R.string.toast_network_error));
            return;
        }
        FenrofenUser.getInstance().getAllDeviceShare(new IShareDeviceListCallback() {
            @Override
            public void onSuccess(ArrayList<ShareDeviceInfo> deviceShareInfoList) {
                Logger.i(TAG, "获取分享设备列表成功..." + deviceShareInfoList);
                // The list is cleared again before the new items are added, so overlapping
                // fetches replace each other's results instead of appending to them.
                deviceList.clear();
                deviceList.addAll(deviceShareInfoList);
                adapter.setNewData(deviceList);
                if (deviceList.size() > 0) {
                    view.loadSuccess();
                } else {
                    view.showEmpty();
                }
            }

            @Override
            public void onError(int i, String s) {
                Logger.i(TAG, "获取设备列表失败...");
                adapter.setNewData(deviceList);
                view.showError(CommonUtils.getRequestDesc(context, i));
            }
        });
    }

    private void initAdapter() {
        adapter = new DeviceShareAdapter(R.layout.item_home_and_device_share, null);
        view.setAdapter(adapter);
        // The lambda's adapter and view parameters shadow the fields; the click is passed on
        // through goDeviceShareTypeActivity, which uses the presenter's view field.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // The cast relies on every adapter item being a ShareDeviceInfo, as getShareDeviceList
            // supplies.
            ShareDeviceInfo info = (ShareDeviceInfo) adapter.getData().get(position);
            goDeviceShareTypeActivity(info);
        });
    }
    private void goDeviceShareTypeActivity(ShareDeviceInfo info) {
        view.goDeviceShareTypeActivity(info);
    }

    private void goDeviceShareTypeActivity(long deviceGroupId, String groupDeviceName) {
        view.goDeviceShareTypeActivity(deviceGroupId, groupDeviceName);
    }


}
