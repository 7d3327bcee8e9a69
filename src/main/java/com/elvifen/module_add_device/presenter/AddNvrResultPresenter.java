/*
 * Lists NVR recorders found on the current Wi-Fi and lets the user add each one or request sharing
 * of it. initData seeds the rows and builds the adapter. addNVRInfo replays earlier search
 * results, and searchDevice starts a live scan; both post every found camera to searchHandler. The
 * handler asks FenrofenUser for that device's status and merges the reply into nvrInfoList. Item
 * clicks reach dealDevice.
 */
package com.elvifen.module_add_device.presenter;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.elvifen.module_add_device.R;
import com.elvifen.module_add_device.adapter.ScanningNVRResultAdapter;
import com.elvifen.module_add_device.contract.AddNvrResultContract;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.util.NetUtil;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.NVRInfo;
import com.fenrofen.sdk.callback.IAddDeviceCallback;
import com.fenrofen.sdk.callback.INVRStatusCallback;
import com.fenrofen.sdk.callback.IRequestDeviceShareCallback;
import com.fenrofen.sdk.listener.CameraSearchListener;
import com.fenrofen.sdk.utils.MangerCameraScanUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class AddNvrResultPresenter implements AddNvrResultContract.Presenter {

    private final AddNvrResultContract.View view;

    @Inject
    public AddNvrResultPresenter(AddNvrResultContract.View view) {
        this.view = view;
    }

    /**
     * Rows shown by the adapter; rows merged from status replies stay unique by device UUID
     * through IsExists.
     */
    ArrayList<NVRInfo> nvrInfoList = new ArrayList<NVRInfo>();
    /**
     * Message codes for searchHandler: one found camera to check, or the scan has ended.
     */
    private final int HANDLER_MSG_ADD = 100;
    private final int HANDLER_MSG_FINISH = 101;
    private ScanningNVRResultAdapter adapter;
    private ArrayList<CameraInfo> searchInfos;
    private MangerCameraScanUtils mangerCameraScanUtils;

    /**
     * Found cameras keyed by serial number; status replies are matched back by serial to copy in
     * UUID and tp, and replies with an unknown serial are dropped.
     */
    private HashMap<String, CameraInfo> hasMap = new HashMap<>();


    /**
     * Reused request list; searchInfo2NVRList empties and refills it, so each status request holds
     * exactly one device.
     */
    private List<NVRInfo> nvrStatusInfos;
    private Context context;
    private String sid;
    private String pwd = "";
    /**
     * True from searchDevice until the finish message; while it is true, the last successful add
     * or share request does not return home.
     */
    private boolean bSearch;


    @Override
    public void initData(Context mContext, Bundle bundle) {
        context = mContext;
        if (bundle.containsKey("nvrList")) {
            ArrayList<NVRInfo> nvrInfos = (ArrayList<NVRInfo>) bundle.getSerializable("nvrList");
            if (nvrInfoList != null) {
                nvrInfoList.addAll(nvrInfos);
            }
        }

        if (bundle.containsKey("searchInfos")) {
            searchInfos = (ArrayList<CameraInfo>) bundle.getSerializable("searchInfos");
        }
        initAdapter();
    }

    /**
     * Item clicks go to dealDevice; rows are set only when the list is non-empty.
     */
    private void initAdapter() {
        adapter = new ScanningNVRResultAdapter(context, new ScanningNVRResultAdapter.OnImgViewAddCameraClick() {
            @Override
            public void onItemClick(NVRInfo nvrInfo) {
                dealDevice(nvrInfo);
            }
        });
        if (nvrInfoList != null && nvrInfoList.size() > 0) {
            adapter.setNewData(nvrInfoList);
        }
    }


    @Override
    public ScanningNVRResultAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void addNVRInfo() {
        if (null != searchInfos) {
            for (CameraInfo cameraInfo
                    : searchInfos) {
                hasMap.put(cameraInfo.getSnNum(), cameraInfo);
                Message message = Message.obtain();
                message.what = HANDLER_MSG_ADD;
                message.obj = cameraInfo;
                searchHandler.sendMessage(message);
            }
        }

    }

    @Override
    public void searchDevice() {
        WifiInfo mWifiInfo = NetUtil.getConnectWifiInfo(context);
        // Without a connected Wi-Fi network no scan can run, so the user is told and the screen
        // closes.
        if (mWifiInfo == null) {
            view.showToast(context.getString(R.string.alert_push_location));
            view.finish();
            return;
        }

        // Android wraps the SSID in double quotes, so "Home" arrives with quotes around it;
        // cutting the first and last characters leaves Home.
        String wifiSSID = mWifiInfo.getSSID();

        //去除wifiSSID首位的引号
        sid = wifiSSID.substring(1, wifiSSID.length() - 1);

        // Scan callbacks are posted as Messages, so list, map and view changes happen on
        // searchHandler's Looper thread.
        mangerCameraScanUtils = new MangerCameraScanUtils(sid, pwd, 1, new CameraSearchListener() {
            @Override
            public void onRefreshProgress(int i) {

            }

            @Override
            public void onCameraSearchFinished() {
                Message message = Message.obtain();
                message.what = HANDLER_MSG_FINISH;
                searchHandler.sendMessage(message);
            }

            @Override
            public void onCameraSearchDetected(CameraInfo cameraInfo) {
                hasMap.put(cameraInfo.getSnNum(), cameraInfo);
                Message message = Message.obtain();
                message.what = HANDLER_MSG_ADD;
                message.obj = cameraInfo;
                searchHandler.sendMessage(message);
            }
        }, false);
        mangerCameraScanUtils.startSearchDevice(false, -1, 13 * 10000, 26);
        bSearch = true;
    }


    /**
     * Created without an explicit Looper, so it binds to the Looper of the thread that constructs
     * the presenter; that thread must have one.
     */
    private Handler searchHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case HANDLER_MSG_ADD:
                    // A lost connection only shows a toast; the status check is still sent.
                    if (!NetUtil.isConnected(context)) {
                        view.showToast(context.getString(R.string.toast_network_error));
                    }
                    CameraInfo cameraInfo = (CameraInfo) msg.obj;
                    if (nvrStatusInfos == null) {
                        nvrStatusInfos = new ArrayList<>();
                    }
                    searchInfo2NVRList(cameraInfo);
                    // Example: for a found camera with serial S, the reply entry for S takes that
                    // camera's UUID and tp. It is then appended, or, if a row already has that
                    // UUID, only that row's add status is updated.
                    FenrofenUser.getInstance().checkNvrStatus(nvrStatusInfos, new INVRStatusCallback() {
                        @Override
                        public void onSuccess(ArrayList<NVRInfo> nvrInfos) {
                            view.onRefreshComplete();
                            for (int i = 0; i < nvrInfos.size(); i++) {
                                NVRInfo nvrInfo = nvrInfos.get(i);
                                if (hasMap.get(nvrInfo.getSnNum()) != null) {
                                    String uuid = hasMap.get(nvrInfo.getSnNum()).getDeviceUUID();
                                    String tp = hasMap.get(nvrInfo.getSnNum()).getTp();
                                    nvrInfo.setDeviceUUID(uuid);
                                    nvrInfo.setTp(tp);
                                    if(!IsExists(nvrInfo)){
                                        nvrInfoList.add(nvrInfo);
                                    }
                                }
                            }
                            adapter.setNewData(nvrInfoList);
                        }

                        @Override
                        public void onError(int i, String s) {
                            view.showToast(CommonUtils.getRequestDesc(context, i));
                        }
                    });

                    break;
                case HANDLER_MSG_FINISH:
                    mangerCameraScanUtils.stopDevieceSearch();
                    bSearch = false;
                    break;
            }
            // Returning false also runs Handler.handleMessage, which does nothing in the base
            // Handler.
            return false;
        }
    });

    /**
     * Matches by device UUID and, on a match, copies the new add status onto the existing row
     * before returning true.
     */
    private boolean IsExists(NVRInfo info){
        for(int i=0;i<nvrInfoList.size();i++){
            if(info.getDeviceUUID().equals(nvrInfoList.get(i).getDeviceUUID())){
                nvrInfoList.get(i).setAddStatus(info.getAddStatus());
                return true;
            }
        }
       return false;
   }

    /**
     * 处理设备状态
     *
     * @param nvrInfo
     */
    @Override
    public void dealDevice(final NVRInfo nvrInfo) {
        if (!NetUtil.isConnected(context)) {
            view.showToast(context.getString(R.string.toast_network_error));
            return;
        }
        if (nvrInfo.getAddStatus() == 3) {
            view.showLoading();
            addNVRDevice(nvrInfo);
        } else if (nvrInfo.getAddStatus() == 2) {
            FenrofenUser.getInstance().requestDeviceShare(nvrInfo, new IRequestDeviceShareCallback() {
                @Override
                public void onSuccess(String code) {
                    view.stopProgressDialog();
                    view.showToast(context.getString(R.string.toast_friend_wait_deal));
                    adapter.updateAddStatusBySn(5, code);

                    // Goes home only when the adapter holds a single row and no scan is running.
                    if (adapter.getItemCount() == 1 && !bSearch) {
                        view.goBackHome();
                    }

                }

                @Override
                public void onError(int code, String msg) {
                    view.stopProgressDialog();
                    view.showToast(CommonUtils.getRequestDesc(context, code));
                }
            });
            view.showLoading();
        }
    }


    /**
     * Public, so it repeats the network check when called directly; either callback closes the
     * loading indicator shown after the request.
     */
    public void addNVRDevice(final NVRInfo nvrInfo) {
        if (!NetUtil.isConnected(context)) {
            view.showToast(context.getString(R.string.toast_network_error));
            return;
        }
        FenrofenUser.getInstance().addNvrDevice(nvrInfo, new IAddDeviceCallback() {
            @Override
            public void onSuccess(int status, String sn, String msg) {
                view.stopProgressDialog();
                view.showToast(context.getString(R.string.add_device_success));
                adapter.updateAddStatusBySn(1, sn);
                if (adapter.getItemCount() == 1 && !bSearch) {
                    view.goBackHome();
                }
            }

            @Override
            public void onError(int code, String message) {
                view.stopProgressDialog();
                view.showToast(CommonUtils.getRequestDesc(context, code));
            }
        });
        view.showLoading();
    }

    /**
     * Builds a one-item request from the camera's serial, tp, name and UUID; nvrStatusInfos must
     * be non-null, which the ADD handler ensures.
     */
    private List<NVRInfo> searchInfo2NVRList(CameraInfo searchInfo) {
        NVRInfo nvrInfo = new NVRInfo();
        nvrInfo.setSnNum(searchInfo.getSnNum());
        nvrInfo.setTp(searchInfo.getTp());
        nvrInfo.setDeviceName(searchInfo.getDeviceName());
        nvrInfo.setDeviceUUID(searchInfo.getDeviceUUID());
        nvrStatusInfos.clear();
        nvrStatusInfos.add(nvrInfo);
        return nvrStatusInfos;
    }



    @Override
    public void finish() {
        nvrInfoList.clear();
        if (mangerCameraScanUtils != null) {
            mangerCameraScanUtils.finish();
        }
    }
}
