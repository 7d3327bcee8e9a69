/*
 * Lists the people a device is shared with and switches the list between single- and multi-select.
 * initArgs builds the adapter in single-select mode, gives it to the activity and loads the list
 * at once. The network request for the list ends in a DeviceCallbackDispatcher(25) built on this
 * presenter, wrapped in DeviceEventCallback(19). When offline, the shared list is cleared and
 * shown empty instead.
 */
package app.dispatch6;

import io.reactivex.disposables.Disposable;
import app.text2.MiscUtils;

import android.content.Context;
import android.os.Bundle;

import com.velrizo.smarteye.R;
import com.fenrofen.sdk.bean.CameraInfo;
import com.dormelin.weeye.bean.DeviceShareInfoForMultiSelect;
import com.dormelin.weeye.view.activity.setting.share.DeviceSettingShareActivity;
import com.dormelin.weeye.view.adapter.DeviceSettingShareAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import com.fenrofen.sdk.http.RequestParams;

import app.devicesetup.adapter.CommonHelper;

import app.util.CommonUtils;

import app.callback11.AppConfig2;
import app.callback11.DeviceCallbackDispatcher;
import app.callback11.DeviceEventCallback;
import app.callback11.DeviceManager2;
import app.callback11.SettingsHelper;

import app.fenrofen.http.StringResponseHandler;

import http.HttpRequest2;

import app.photography.DelegatingCallbackHandler;

import download.task.DownloadTask;

// 设备分享
public final class ShareSettingPresenter extends CameraSettingBase {

    public final String tag2 = ShareSettingPresenter.class. getSimpleName();

    public final DeviceSettingShareActivity activity;

    public DeviceSettingShareAdapter adapter;

    /**
     * This list is handed to the adapter on the offline path, so clearing it also empties what is
     * displayed.
     */
    public final ArrayList shareList = new ArrayList<>();

    /**
     * Reset to true each time multi-select is entered.
     */
    public boolean selectAll = true;

    public DownloadTask device;

    public DelegatingCallbackHandler shareLoader;

    /** The running cancel-share requests, kept so that they can be disposed of. */
    public Disposable disposable;

    public ShareSettingPresenter(DeviceSettingShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void initArgs(Context context, Bundle bundle) {
        super.initArgs(context, bundle);


        // The adapter starts with no data, and rows arrive only through loadShareList's callbacks.
        DeviceSettingShareAdapter adapter1 = new DeviceSettingShareAdapter(R.layout.item_setting_share_contact, null);

        adapter1.multiSelectMode = false;
        this.adapter = adapter1;

        // The adapter must exist before loadShareList runs, because the offline branch calls
        // adapter.setNewData.
        activity.setupRecyclerView(adapter1);

        loadShareList();

    }

    public final void loadShareList() {
        DeviceSettingShareActivity activity1 = this.activity;
        activity1.showLoading();

        // The loading indicator is shown before this check, so the offline branch ends with an
        // error message over the emptied list.
        if (!CommonUtils.isNetworkConnected(this.context)) {
            ArrayList list = shareList;
            list.clear();
            adapter.setNewData(list);
            activity1.showErrorMessage(this.context.getString(R.string.toast_network_error));
            return;
        } else {
            DeviceManager2 deviceManager2 = DeviceManager2.getInstance();
            String deviceID = this.cameraInfo.getDeviceID();
            DeviceCallbackDispatcher deviceCallbackDispatcher = new DeviceCallbackDispatcher(this, 25);
            deviceManager2.getClass();

            RequestParams createWithPairs;
            createWithPairs = SettingsHelper.createWithPairs("deviceID", deviceID, 5, "encryStatus", "1");
            HttpRequest2 httpRequest;
            StringBuilder sb = new StringBuilder();
            String url = MiscUtils.appendTwo(AppConfig2.userId, "/v1/app/share/list", sb);
            httpRequest = new HttpRequest2(url);
            Map headers;
            // The map returned here becomes the request parameters, built from the same path and
            // pairs.
            headers = CommonHelper.sendAndGetMap("/v1/app/share/list", httpRequest, createWithPairs);
            httpRequest.setParams(headers);

            httpRequest.manager = deviceManager2;
            httpRequest.send(new StringResponseHandler(new DeviceEventCallback(19, deviceManager2, deviceCallbackDispatcher)));

        }
    }

    /**
     * Entering multi-select clears isSelected on every row, and each row must be a
     * DeviceShareInfoForMultiSelect or the cast fails. Leaving multi-select keeps the selections
     * as they are.
     */
    public final void setMultiSelect(boolean multiSelect) {
        List data = this.adapter.getData();

        if (multiSelect) {
            Iterator it = data.iterator();
            while (it.hasNext()) {
                ((DeviceShareInfoForMultiSelect) it.next()).isSelected = false;
            }
            this.selectAll = true;
        }
        DeviceSettingShareAdapter adapter = this.adapter;
        adapter.multiSelectMode = multiSelect;
        adapter.notifyDataSetChanged();
    }

    /**
     * Always throws a NullPointerException, so this accessor cannot be used on this presenter.
     */
    @Override
    public final CameraInfo getCameraInfo() {
        throw null;
    }
}
