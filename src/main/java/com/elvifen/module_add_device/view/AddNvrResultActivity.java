/*
 * Shows the NVR devices found during add-device scanning and starts a Wi-Fi pairing search from
 * this screen. onCreate builds an AddNvrSession, fills its NVR list and scan results from saved
 * state or the launch extras, and gives it a ScanningNVRResultAdapter. onBeforeLoad then registers
 * each scanned CameraInfo by serial number, posts it to the session handler and starts pairing on
 * the current SSID. runAfterLoad attaches the adapter, a footer and an animated loading image to
 * the list, and finish clears the session's NVR list and stops the pairing helper.
 */
package com.elvifen.module_add_device.view;

import android.content.Intent;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.adapter.ScanningNVRResultAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.view.pullToRefresh.PullToRefreshRecyclerView;
import com.fenrofen.sdk.bean.CameraInfo;

import java.util.ArrayList;
import java.util.Iterator;

import app.adddevice.AddNvrSession;
import app.adddevice.PresenterCallback;
import app.pay.wechat.ActionCallback;
import app.devicesetup.adapter.CommonHelper;
import app.devicecontrol.ConnectHelper;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import app.base.callback.NvrScanCallback;
import app.text2.MiscUtils;
import app.util.CommonUtils;
import app.util.ConfigUtils;

public class AddNvrResultActivity extends BaseActivity implements NvrScanCallback {
    @BindView(R.id.ptr_recycler_view)
    PullToRefreshRecyclerView ptrRecyclerView;

    public View footerView;
    /**
     * Holds the scan state shared with this screen: NVR list, scan results, device map, handler
     * and pairing helper.
     */
    public AddNvrSession scanController;
    /**
     * The same instance as scanController.adapter, copied in onBeforeLoad and null until then.
     */
    public ScanningNVRResultAdapter adapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scanning);
        ButterKnife.bind(this);
        ConfigUtils.setDefaultStatusBar(this);

        // The session gets a back-reference to this activity below and uses it for toasts,
        // finishing and the adapter context.
        AddNvrSession session = new AddNvrSession(this);
        this.scanController = session;
        // without saved state, read the lists from the launch intent
        if (savedInstanceState == null) {
            savedInstanceState = getIntent().getExtras();
        }
        session.activity = this;
        // A saved NVR list is appended to the session's existing list rather than replacing it,
        // and is dropped if that list is null.
        boolean hasNvrList = savedInstanceState.containsKey("nvrList");
        ArrayList nvrList = session.nvrList;
        if (hasNvrList) {
            ArrayList savedNvrs = (ArrayList) savedInstanceState.getSerializable("nvrList");
            if (nvrList != null) {
                nvrList.addAll(savedNvrs);
            }
        }
        if (savedInstanceState.containsKey("searchInfos")) {
            session.scanResults = (ArrayList) savedInstanceState.getSerializable("searchInfos");
        }
        AddNvrResultActivity activity = session.activity;
        // Item events from the adapter go to an ActionCallback bound to the session with code 19.
        ActionCallback callback = new ActionCallback(session, 19);
        ScanningNVRResultAdapter nvrAdapter = new ScanningNVRResultAdapter(R.layout.item_scan_nvr);
        nvrAdapter.context = activity;
        nvrAdapter.listener = callback;
        nvrAdapter.userInfo = CommonHelper.getUserInfo();
        session.adapter = nvrAdapter;
        // The adapter receives the list only when it has items, so an empty list leaves its
        // initial data in place.
        if (nvrList != null && nvrList.size() > 0) {
            session.adapter.setNewData(nvrList);
        }
        // Order matters: onBeforeLoad sets the adapter field that runAfterLoad then adds the
        // footer to and attaches to the list.
        onBeforeLoad();
        runAfterLoad();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK for request code 14 closes this screen as well; any other result leaves it
        // open.
        if (requestCode == 14) {
            if (resultCode == RESULT_OK) {
                finish();
            }
        }
    }

    @Override
    public final void onBeforeLoad() {
        adapter = scanController.adapter;

        ArrayList searched = scanController.scanResults;
        if (searched != null) {
            Iterator iterator = searched.iterator();
            while (iterator.hasNext()) {
                CameraInfo deviceInfo = (CameraInfo) iterator.next();
                // Keyed by serial number, so two results with the same serial leave only the later
                // one in the map, though both are posted.
                scanController.devicesBySn.put(deviceInfo.getSnNum(), deviceInfo);
                // Message 100 carries the device to the session handler, which receives it later
                // through its message queue rather than during this loop.
                Message message = Message.obtain();
                message.what = 100;
                message.obj = deviceInfo;
                scanController.handler.sendMessage(message);
            }
        }

        AddNvrResultActivity view = scanController.activity;
        WifiInfo wifiInfo = CommonUtils.getWifiConnectionInfo(scanController.activity);
        // Without Wi-Fi connection info, the screen shows the location prompt and closes, so
        // pairing never starts and scanning stays unset.
        if (wifiInfo == null) {
            view.showToast(scanController.activity.getString(R.string.alert_push_location));
            view.finish();
            return;
        }
        // getSSID wraps a UTF-8 readable name in double quotes; the trimmed string is the SSID
        // handed to ConnectHelper.
        String ssid = MiscUtils.substringTrimmed(1, 1, wifiInfo.getSSID());
        scanController.selectedDevice = new ConnectHelper(ssid, scanController.emptyString, 1,
                new PresenterCallback(scanController, 0));
        scanController.selectedDevice.startPairing(26);
        // The flag is set only after startPairing has been called.
        scanController.scanning = true;
    }

    @Override
    public final void runAfterLoad() {
        setTitle2(getString(R.string.add_nvr));

        // 底部布局
        this.footerView = LayoutInflater.from(this).inflate(R.layout.layout_add_bottom, null);
        this.adapter.addFooterView(footerView);

        androidx.core.provider.OooO0o_2.OooOoO0(ptrRecyclerView.getRefreshableView());
        ptrRecyclerView.getRefreshableView().setAdapter(adapter);

        SimpleDraweeView loading = footerView.findViewById(R.id.bg_loading);
        PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder();
        builder.setAutoPlayAnimations(true);
        builder.setUri(Uri.parse("res://" + getPackageName() + "/2131233195"));
        loading.setController(builder.build());
    }

    /**
     * Ends the pull-to-refresh indicator on the list.
     */
    public final void stopRefreshing() {
        this.ptrRecyclerView.onRefreshComplete();
    }

    @Override
    public final void finish() {
        // Teardown runs after super.finish(). connectHelper is assigned only when Wi-Fi info was
        // present in onBeforeLoad, so on the no-Wi-Fi path stop() is skipped while it is
        // unset.
        super.finish();
        AddNvrSession session = this.scanController;
        // The NVR list is cleared on every finish, including the no-Wi-Fi path and the request-14
        // result.
        session.nvrList.clear();
        if (session.selectedDevice != null) {
            session.selectedDevice.stopPlayback();
        }
    }

    @Override
    @OnClick
    public void goBackHome() {
        // Broadcasts the exit action with msgId 1 to any registered receivers; this method does
        // not finish the screen itself.
        Intent intent = new Intent();
        intent.putExtra("msgId", 1);
        intent.setAction("com.fenrofen.test.exit_app");
        sendBroadcast(intent);
    }
}
