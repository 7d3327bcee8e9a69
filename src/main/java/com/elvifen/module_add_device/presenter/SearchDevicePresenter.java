/*
 * Drives a device-search screen whose results show in a SearchResultAdapter. initData must run
 * first: it reads the Wi-Fi and device parameters from a Bundle, seeds the list with the cameras
 * passed in, builds the adapter and subscribes to two RxBus events. startSearchDevice (scan hits)
 * and addDeviceInfo (a handed-over list) then each post found cameras to searchHandler as
 * HANDLER_MSG_ADD. The handler queries each camera's status from the SDK and merges the reply into
 * the adapter, adding some cameras itself. Row taps come back through dealDevice, and finish stops
 * the scan and disposes the subscriptions.
 */
package com.elvifen.module_add_device.presenter;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.elvifen.module_add_device.R;
import com.elvifen.module_add_device.adapter.SearchResultAdapter;
import com.elvifen.module_add_device.contract.SearchDeviceContract;
import com.fenrofen.base.common.RxBus;
import com.fenrofen.base.common.RxEvent;
import com.fenrofen.base.entity.entity.DistributionInfo;
import com.fenrofen.base.route_name.route_interface.MainActivityInterface;
import com.fenrofen.base.statistic.EventRecorder;
import com.fenrofen.base.util.ARouterUtil;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.util.NetUtil;
import com.fenrofen.base.util.PreferenceUtils;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.FenrofenDevice;
import com.fenrofen.sdk.callback.IAddDeviceCallback;
import com.fenrofen.sdk.callback.IDevListCallback;
import com.fenrofen.sdk.callback.IDeviceStatusCallback;
import com.fenrofen.sdk.callback.IResultCallback;
import com.fenrofen.sdk.listener.CameraSearchListener;
import com.fenrofen.sdk.utils.Logger;
import com.fenrofen.sdk.utils.MangerCameraScanUtils;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class SearchDevicePresenter implements SearchDeviceContract.Presenter {

    private final String TAG = "=====SearchDevicePresenter";
    private final SearchDeviceContract.View view;
    /**
     * Created only in startSearchDevice, so it stays null when that method returns early or is
     * never called; finish checks for that.
     */
    private MangerCameraScanUtils mangerCameraScan;
    private Context context;
    private String sid;
    private String pwd;
    private int model;
    private int distributionType;
    private boolean hasConnected;
    private CameraInfo cameraInfo;
    private ArrayList<String> snNums;
    /**
     * Message codes for searchHandler: one camera found, or the scan has ended.
     */
    private final int HANDLER_MSG_ADD = 100;
    private final int HANDLER_MSG_FINISH = 101;
    private SearchResultAdapter searchResultAdapter;
    private Handler searchHandler;
    /**
     * Cameras sent to autoAddDevice, keyed by serial, so its success callback can find the record
     * to mark as added.
     */
    private HashMap<String, CameraInfo> addHasMap = new HashMap<>();
    /**
     * Latest search record for each serial, stored before the HANDLER_MSG_ADD message is posted so
     * the status reply can take UUID, type and name from it.
     */
    private HashMap<String, CameraInfo> hasMap = new HashMap<>();
    /**
     * Cameras passed in through the Bundle; they seed the list, and search hits with the same
     * serial are ignored.
     */
    private ArrayList<CameraInfo> qrCameras = new ArrayList<>();
    private ArrayList<CameraInfo> searchInfos = new ArrayList<>();
    /**
     * Request list for checkDeviceStatus, cleared and refilled with a single entry for each
     * handled message.
     */
    private List<CameraInfo> cameraStatusInfos = new ArrayList<>();
    private ArrayList<CameraInfo> myDeviceList = new ArrayList<>();
    private boolean bSearch;
    private int deviceTypeID;
    private String token;
    /**
     * Serials received from ChimeLimitEvent; matching rows are forced to status 7.
     */
    private List<String> chimeLimitSNs = new ArrayList<>();
    private boolean isChimeChild;
    /**
     * Holds the two bus subscriptions made in initData until finish disposes them.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Inject
    public SearchDevicePresenter(SearchDeviceContract.View view) {
        this.view = view;
        // Callback runs on the looper of the thread that builds the presenter, so scan callbacks
        // from other threads reach the adapter only through here.
        searchHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {

                // Once the view is closed, queued messages are dropped unhandled.
                if (view.isViewClose()) {
                    return false;
                }

                switch (msg.what) {
                    case HANDLER_MSG_ADD:
                        // Without a network the user is only warned; the status query below is
                        // still sent.
                        if (!NetUtil.isConnected(context)) {
                            view.showToast(context.getString(R.string.toast_network_error));//没有可用的网络
                        }
                        CameraInfo searchInfo = (CameraInfo) msg.obj;
                        // A serial already passed in through the Bundle is shown as it was passed
                        // and is never re-queried.
                        if (isExistSearchInfoSn(searchInfo)) {
                            return false;
                        }
                        searchInfo2CameraList(searchInfo);
                        // The status reply is merged only for cameras that have a hasMap record;
                        // any other camera in the reply is skipped.
                        FenrofenUser.getInstance().checkDeviceStatus(cameraStatusInfos, deviceTypeID, new IDeviceStatusCallback() {
                            @Override
                            public void onSuccess(ArrayList<CameraInfo> cameras) {
                                view.stopProgressDialog();
                                if (view.isViewClose()) {
                                    return;
                                }
                                view.onRefreshComplete();
                                for (int i = 0; i < cameras.size(); i++) {
                                    CameraInfo cameraInfo = cameras.get(i);
                                    CameraInfo camera = hasMap.get(cameraInfo.getSnNum());
                                    if (camera != null) {
                                        // The reply takes the UUID and name from the search
                                        // record, and its type only when the reply has none.
                                        cameraInfo.setDeviceUUID(hasMap.get(cameraInfo.getSnNum()).getDeviceUUID());
                                        if (cameraInfo.getTp() == null || cameraInfo.getTp().isEmpty()) {
                                            cameraInfo.setTp(camera.getTp());
                                        }
                                        cameraInfo.setDeviceName(camera.getDeviceName());
                                        // IsExists also copies the reply's status onto an existing
                                        // row, so the else branch only refreshes that row.
                                        if (!IsExists(cameraInfo)) {
                                            // A status-3 camera with autoBinding 1 is recorded in
                                            // snNums, shown as added at the top and logged as
                                            // "poll". Any other status-3 camera is added through
                                            // autoAddDevice.
                                            if (cameraInfo.getAddStatus() == 3) {
                                                if (camera.getAutoBinding() == 1) {
                                                    if (snNums != null && !snNums.contains(camera.getSnNum())) {
                                                        snNums.add(camera.getSnNum());
                                                        cameraInfo.setAddStatus(1);
                                                        com.fenrofen.sdk.utils.Logger.i(TAG, "addDevice--AddStatus--21--DeviceName: " + cameraInfo.getDeviceName());
                                                        searchResultAdapter.insertCameraIfAbsent(0, cameraInfo);
                                                        EventRecorder.recordActionAddDevice1(camera.getSnNum(), "poll", 1001);

                                                    }

                                                } else {
                                                    autoAddDevice(cameraInfo);
                                                    addHasMap.put(cameraInfo.getSnNum(), cameraInfo);
                                                }
                                            } else {
                                                // Rows with status 1 go to index 0, and all other
                                                // rows go right after the added block. For example,
                                                // with two added rows a new status-2 row is inserted
                                                // at index 2.
                                                if (cameraInfo.getAddStatus() == 1) {
                                                    searchResultAdapter.insertCameraIfAbsent(0, cameraInfo);
                                                } else {
                                                    searchResultAdapter.insertCameraIfAbsent(searchResultAdapter.countAddedCameras(), cameraInfo);
                                                }
                                            }
                                        } else {
                                            searchResultAdapter.updateAddStatusBySn(cameraInfo.getAddStatus(), cameraInfo.getSnNum());
                                            searchResultAdapter.notifyDataSetChanged();
                                        }
                                        // The limit status is set after the row has been placed,
                                        // and the notify below redraws it.
                                        if (chimeLimitSNs.contains(cameraInfo.getSnNum())) {
                                            cameraInfo.setAddStatus(7);
                                        }
                                    }
                                }
                                searchResultAdapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onError(int errorCode, String error) {
                                view.stopProgressDialog();
                                if (view.isViewClose()) {
                                    return;
                                }
                            }
                        });

                        break;
                    case HANDLER_MSG_FINISH:
                        // Only the scanner's own finish callback posts this message, so
                        // mangerCameraScan is set here.
                        mangerCameraScan.stopDevieceSearch();//停止搜索监听
                        bSearch = false;
                        if (deviceTypeID == 4) {
                            return false;
                        }

                        break;
                }

                return false;
            }
        });
    }

    @Override
    public void initData(Context context, Bundle bundle) {
        this.context = context;
        sid = bundle.getString("wifi_name");
        pwd = bundle.getString("wifi_pwd");
        model = bundle.getInt("wifi_mode");
        distributionType = bundle.getInt("DistributionType");
        token = bundle.getString("token", "");
        hasConnected = bundle.getBoolean("hasConnected", false);
        cameraInfo = (CameraInfo) bundle.getSerializable("cameraInfo");
        isChimeChild = bundle.getBoolean("FLAG_CHIME", false);
        // When a list is passed, the single camera is put at its head unless a camera with the
        // same serial is already in it. Without a list, the single camera is the only seed.
        if (bundle.containsKey("cameraList")) {
            ArrayList<CameraInfo> cameraInfos = (ArrayList<CameraInfo>) bundle.getSerializable("cameraList");
            if (qrCameras != null) {
                qrCameras.addAll(cameraInfos);
            }
            if (cameraInfo != null) {
                if (!IsExistsCamera(cameraInfo, qrCameras)) {
                    qrCameras.add(0, cameraInfo);
                }
            }
        } else {
            if (cameraInfo != null) {
                qrCameras.add(cameraInfo);
            }
        }

        if (null != cameraInfo) {
            view.setBottomNameNext(true);
        }

        com.fenrofen.sdk.utils.Logger.i(TAG, "传递的设备列表：" + qrCameras);
        // deviceTypeID defaults to 2 when the Bundle has none, and it selects the scan variant and
        // the add and rename requests.
        deviceTypeID = bundle.getInt("deviceTypeID", 2);
        if (bundle.containsKey("searchInfos")) {
            searchInfos = (ArrayList<CameraInfo>) bundle.getSerializable("searchInfos");
        }
        initAdapter();

        // Each serial is handled once; its existing rows get status 7 and the list is redrawn.
        compositeDisposable.add(RxBus.getInstance().toObservableSticky(RxEvent.ChimeLimitEvent.class).subscribe(chimeLimitEvent -> {
            String snNum = chimeLimitEvent.snNum;
            if (!chimeLimitSNs.contains(snNum)) {//去重
                chimeLimitSNs.add(snNum);
                isChimeLimitDevices(snNum);
                searchResultAdapter.notifyDataSetChanged();
            }
        }));

        // Only successful distribution events pass. The row with the event's serial is marked
        // added and may take the event's device type.
        compositeDisposable.add(RxBus.getInstance().toObservableSticky(RxEvent.Distribution.class).filter(distributionEvent -> {
            return distributionEvent.isSuccess;
        }).subscribe(distributionEvent -> {
            String snNum = distributionEvent.distributionInfo.getData().getSnNum();
            if (addedDeviceIsExists(distributionEvent.distributionInfo.getData())) {
                searchResultAdapter.notifyDataSetChanged();
            }

        }));

        // With a single camera, the account's chime list may replace it, and its serial is
        // appended to the stored hint string. For example, ",X," becomes ",X,,SN1,".
        if (null != cameraInfo) {
            getMyDevice();
            String firstShowSetupHint = PreferenceUtils.getInstance().getFirstShowSetupHint();
            PreferenceUtils.getInstance().setFirstShowSetupHint(firstShowSetupHint + "," + cameraInfo.getSnNum() + ",");

        }


    }

    /**
     * Marks every row with the serial, not only the first. The caller redraws the list.
     */
    private void isChimeLimitDevices(String snNum) {
        List<CameraInfo> cameraInfos = searchResultAdapter.getData();
        for (CameraInfo cameraInfo : cameraInfos) {
            if (cameraInfo.getSnNum().equals(snNum)) {
                cameraInfo.setAddStatus(7);
            }
        }
    }

    /**
     * Replaces cameraInfo with the account's chime record that has the same serial, so
     * getCameraInfo and goBackHome see the server copy. An error leaves the passed-in camera
     * unchanged.
     */
    private void getMyDevice() {
        FenrofenUser.getInstance().getDeviceList(new IDevListCallback() {
            @Override
            public void onSuccess(FenrofenDevice fenrofenDevice) {
                for (CameraInfo camera : fenrofenDevice.getChimes()) {
                    if (cameraInfo.getSnNum().equals(camera.getSnNum())) {
                        cameraInfo = camera;
                    }
                }
            }

            @Override
            public void onError(int code, String error) {

            }
        });
    }

    private void initAdapter() {
        // Row taps go back to dealDevice, and edit taps go to the view.
        searchResultAdapter = new SearchResultAdapter(context, new SearchResultAdapter.DealImpl() {
            @Override
            public void dealDevice(CameraInfo cameraInfo) {
                SearchDevicePresenter.this.dealDevice(cameraInfo);
            }

            @Override
            public void onEditDeviceClick(CameraInfo cameraInfo) {
                view.editDevice(cameraInfo);
            }
        });
        // With no passed-in cameras, the adapter starts with its own default data.
        if (qrCameras != null && qrCameras.size() > 0) {
            searchResultAdapter.setNewData(qrCameras);
        }
    }

    @Override
    public SearchResultAdapter getAdapter() {
        return searchResultAdapter;
    }

    @Override
    public void addDeviceInfo() {
        if (searchInfos != null) {
            for (CameraInfo cameraInfo : searchInfos) {
                hasMap.put(cameraInfo.getSnNum(), cameraInfo);
                Message message = Message.obtain();
                message.what = HANDLER_MSG_ADD;
                message.obj = cameraInfo;
                searchHandler.sendMessage(message);
            }
        }
    }

    @Override
    public void startSearchDevice() {
        // No scan runs for distributionType 5 or deviceTypeID 7; only addDeviceInfo can then fill
        // the list.
        if (distributionType == 5 || deviceTypeID == 7) {
            return;
        }
        mangerCameraScan = new MangerCameraScanUtils(sid, pwd, model, new CameraSearchListener() {
            @Override
            public void onCameraSearchDetected(CameraInfo searchInfo) {
                hasMap.put(searchInfo.getSnNum(), searchInfo);
                Message message = Message.obtain();
                message.what = HANDLER_MSG_ADD;
                message.obj = searchInfo;
                searchHandler.sendMessage(message);
                EventRecorder.recordActionSearchDevice1(searchInfo.getSnNum(), searchInfo.getAutoBinding());
            }

            @Override
            public void onCameraSearchFinished() {
                Message message = Message.obtain();
                message.what = HANDLER_MSG_FINISH;
                searchHandler.sendMessage(message);
            }

            @Override
            public void onRefreshProgress(int progerss) {

            }
        }, false);
        // deviceTypeID 1 uses the variant with last argument 26. Every other type uses 35, and the
        // token is passed as well when it is not empty.
        if (deviceTypeID == 1) {
            mangerCameraScan.startSearchDevice(false, -1, 130000, 26);
        } else {
            if (TextUtils.isEmpty(token)) {
                mangerCameraScan.startSearchDevice(false, -1, 130000, 35);
            } else {
                mangerCameraScan.startSearchDevice(false, -1, 130000, 35, token);
            }
        }

        bSearch = true;
    }

    @Override
    public void goBackHome() {
        // A camera of type 9 is handed to the SDK, and the user goes to the chime screen alone.
        if (cameraInfo != null && cameraInfo.getDevTypeID() == 9){
            FenrofenUser.getInstance().setCameraInfo(cameraInfo);
            ARouterUtil.goActivity("/app/chime/main/activity");
            return;
        }
        // A chime child opens the chime screen, but the code goes on to the main screen as well.
        if (isChimeChild) {
            ARouterUtil.goActivity("/app/chime/main/activity");
        }
        MainActivityInterface mainActivityInterface = (MainActivityInterface)ARouterUtil.getActivity("/app/main/activity/take");

        // A device refresh is posted only when the main activity interface reports itself
        // non-null.
        if (mainActivityInterface.isNotNull()){
            RxBus.getInstance().post(new RxEvent.RefreshDevices(true));
        }
        com.fenrofen.sdk.utils.Logger.i(TAG, "snNums：" + snNums);
        ARouterUtil.goActivity("/app/main/activity");
    }

    /**
     * Finds a row by serial. On a match it also copies info's add status onto that row, a side
     * effect the handler and autoAddDevice rely on.
     */
    private boolean IsExists(CameraInfo info) {
        List<CameraInfo> list = searchResultAdapter.getData();
        for (int i = 0; i < list.size(); i++) {
            if (info.getSnNum().equals(list.get(i).getSnNum())) {
                list.get(i).setAddStatus(info.getAddStatus());
                return true;
            }
        }
        return false;
    }

    private boolean addedDeviceIsExists(DistributionInfo.Data data) {
        List<CameraInfo> list = searchResultAdapter.getData();
        String deviceId = data.getSnNum();
        int infoDeviceId;
        // A device ID that is not an integer is logged as -1, and the row then keeps its device
        // type. For example, "12" sets type 12, while "abc" changes nothing.
        try {
            infoDeviceId = Integer.valueOf(data.getDeviceID());
        } catch (NumberFormatException exception) {
            com.fenrofen.sdk.utils.Logger.i(TAG, "配网异常 deviceId: " + data.getDeviceID());

            infoDeviceId = -1;
        }

        for (int i = 0; i < list.size(); i++) {
            if (deviceId.equals(list.get(i).getSnNum())) {
                list.get(i).setAddStatus(1);
                com.fenrofen.sdk.utils.Logger.i(TAG, "addDevice--AddStatus--22--DeviceName: " + list.get(i).getDeviceName() + ""
                        + list.get(i).getDeviceIcon() + "__DistributionInfo-deviceId=" + infoDeviceId);
                if (infoDeviceId != -1) {
                    list.get(i).setDevTypeID(infoDeviceId);
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Adds without a progress dialog, for cameras found by search. On success the addHasMap record
     * is marked 1 with its device ID, and the row is either inserted at the top or updated in
     * place. On failure the camera gets status 6 and is placed after the added block.
     */
    public void autoAddDevice(CameraInfo info) {
        if (!NetUtil.isConnected(context)) {
            view.showToast(context.getString(R.string.toast_network_error));
            return;
        }
        FenrofenUser.getInstance().addDevice(info, deviceTypeID, new IAddDeviceCallback() {
            @Override
            public void onSuccess(int deviceTypeID, String snNum, String deviceId) {
                if (view.isViewClose()) {
                    return;
                }
                if (!TextUtils.isEmpty(snNum)) {
                    CameraInfo camera = addHasMap.get(snNum);
                    if (camera != null) {
                        camera.setAddStatus(1);
                        com.fenrofen.sdk.utils.Logger.i(TAG, "addDevice--AddStatus--23--DeviceName: " + camera.getDeviceName());
                        camera.setDeviceID(deviceId);
                        if (!IsExists(info)) {
                            searchResultAdapter.insertCameraIfAbsent(0, camera);
                            searchResultAdapter.notifyDataSetChanged();
                        } else {
                            searchResultAdapter.setStatus(snNum, 1, deviceId);
                            searchResultAdapter.notifyDataSetChanged();
                        }
                    }
                }
                EventRecorder.recordActionAddDevice1(snNum, "manual", deviceTypeID);
            }

            @Override
            public void onError(int errorCode, String error) {
                if (view.isViewClose()) {
                    return;
                }
                if (info != null) {
                    view.showToast(CommonUtils.getRequestDesc(context, errorCode));
                    info.setAddStatus(6);
                    if (!IsExists(info)) {
                        searchResultAdapter.insertCameraIfAbsent(searchResultAdapter.countAddedCameras(), info);
                        searchResultAdapter.notifyDataSetChanged();
                    } else {
                        searchResultAdapter.updateAddStatusBySn(6, info.getSnNum());
                        searchResultAdapter.notifyDataSetChanged();
                    }
                }
                EventRecorder.recordActionAddDevice1(null, "manual", errorCode);
            }
        });
    }

    @Override
    public void dealDevice(CameraInfo info) {
        if (!NetUtil.isConnected(context)) {//没有连接网络
            view.showToast(context.getString(R.string.toast_network_error));//没有可用的网络
            return;
        }
        if (info.getAddStatus() == 3 || info.getAddStatus() == 6) {// 添加
            addDevice(info);
        } else if (info.getAddStatus() == 2) {// 申请
            FenrofenUser.getInstance().requestShareDevice(info, new IResultCallback() {
                @Override
                public void onSuccess() {
                    view.stopProgressDialog();
                    if (view.isViewClose()) {
                        return;
                    }
                    view.showToast(context.getString(R.string.toast_friend_wait_deal));//等待好友处理
                }

                @Override
                public void onError(int errorCode, String error) {
                    view.stopProgressDialog();
                    if (view.isViewClose()) {
                        return;
                    }
                    view.showToast(CommonUtils.getRequestDesc(context, errorCode));
                }
            });
        }
    }

    /**
     * Add from a user tap. The loading view is shown after the request is sent, and both callbacks
     * hide the progress dialog.
     */
    private void addDevice(CameraInfo info) {
        if (!NetUtil.isConnected(context)) {
            view.showToast(context.getString(R.string.toast_network_error));
            return;
        }
        FenrofenUser.getInstance().addDevice(info, deviceTypeID, new IAddDeviceCallback() {
            @Override
            public void onSuccess(int deviceTypeID, String snNum, String deviceId) {
                view.stopProgressDialog();
                if (view.isViewClose()) {
                    return;
                }
                view.showToast(context.getString(R.string.add_device_success));
                searchResultAdapter.updateAddStatusBySn(1, snNum);
                searchResultAdapter.notifyDataSetChanged();
                EventRecorder.recordActionAddDevice1(snNum, "manual", deviceTypeID);
            }

            @Override
            public void onError(int errorCode, String error) {
                view.stopProgressDialog();
                if (view.isViewClose()) {
                    return;
                }
                view.showToast(CommonUtils.getRequestDesc(context, errorCode));
                // A failed row is set to 6, so the row can be tapped to retry through dealDevice.
                searchResultAdapter.updateAddStatusBySn(6, info.getSnNum());
                EventRecorder.recordActionAddDevice1(null, "manual", errorCode);
            }
        });
        view.showLoading();
    }

    @Override
    public CameraInfo getCameraInfo() {
        return cameraInfo;
    }

    @Override
    public void finish() {
        // Stops the scanner only if it was created, then disposes the bus subscriptions. The
        // presenter is not meant to be reused after this.
        if (mangerCameraScan != null) {
            mangerCameraScan.finish();
        }
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
    }

    private boolean IsExistsCamera(CameraInfo info, ArrayList<CameraInfo> list) {
        for (int i = 0; i < list.size(); i++) {
            if (info.getSnNum().equals(list.get(i).getSnNum())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Checks only the cameras passed in through the Bundle, not rows added later from search.
     */
    private boolean isExistSearchInfoSn(CameraInfo searchInfo) {
        List<CameraInfo> mSearchInfos = qrCameras;
        boolean isExist = false;
        for (CameraInfo mSearchInfo : mSearchInfos) {
            if (searchInfo.getSnNum().equals(mSearchInfo.getSnNum())) {
                isExist = true;
                break;
            }
        }
        return isExist;
    }

    /**
     * Copies only serial, type, name, UUID and capability into a fresh object. The shared request
     * list is emptied first, so each query carries this one camera.
     */
    private List<CameraInfo> searchInfo2CameraList(CameraInfo searchInfo) {
        CameraInfo info = new CameraInfo();
        // a license id, when present, takes the place of the serial number
        if (searchInfo.getLicenseId() != null && searchInfo.getLicenseId().length() > 0) {
            info.setSnNum(searchInfo.getLicenseId());
        } else {
            info.setSnNum(searchInfo.getSnNum());
        }
        info.setTp(searchInfo.getTp());
        info.setDeviceName(searchInfo.getDeviceName());
        info.setDeviceUUID(searchInfo.getDeviceUUID());
        info.setCapability(searchInfo.getCapability());
        cameraStatusInfos.clear();
        cameraStatusInfos.add(info);
        return cameraStatusInfos;
    }

    @Override
    public void renameDeviceNickname(CameraInfo info, String nickname) {
        // Without a network the loading view is dismissed, but the rename request is still sent.
        if (!NetUtil.isConnected(context)) {
            view.dismissLoading();
        }

        FenrofenUser.getInstance().renameDevice(info.getDeviceID(), deviceTypeID, nickname,new IResultCallback() {
            @Override
            public void onSuccess() {
                if (view.isViewClose()) {
                    return;
                }
                view.stopProgressDialog();
                // The new name is set locally only after the server accepts it.
                info.setDeviceName(nickname);
                searchResultAdapter.changeDeviceName(info);
            }

            @Override
            public void onError(int errorCode, String error) {
                if (view.isViewClose()) {
                    return;
                }
                view.stopProgressDialog();
                view.showToast(CommonUtils.getRequestDesc(context, errorCode));

            }
        });

    }
}
