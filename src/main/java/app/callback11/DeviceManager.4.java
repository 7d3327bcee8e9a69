package app.callback11;

import androidx.core.provider.OooO0o_2;

import app.callback17.ModeStateUpdater;

import com.elvifen.module_add_device.view.chime.DeviceTokenCallback;
import com.fenrofen.sdk.bean.BaseDeviceInfo;
import com.fenrofen.sdk.bean.CameraInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import params.RequestParams;

import common.CommonHelper;

import app.nvr.settings.ProgressForwarder;
import app.fenrofen.http.StringResponseHandler;

import request.HttpRequest;
import request.HttpRequestBase;
import request.HttpRequest2;

import app.json.SafeJsonArray;
import app.json.SafeJsonObject;

import registry.CallbackRegistry;
import app.device.SdkUtils;
import app.device.FileLogger;

import app.device.control.CallbackDispatcher;
import app.text2.MiscUtils;

import org.json.JSONArray;

/**
 * Singleton entry point for device operations.
 * Delegates to UserRequestManager (cloud requests) and DeviceController (P2P).
 */
public final class DeviceManager {

    public static DeviceManager instance;

    /**
     * Current device. Most methods dereference it without a null check, so it must be set before
     * they are called.
     */
    public CameraInfo cameraInfo;
    /**
     * May be null. The P2P paths report "FenrofenDeviceController is null" through their callback
     * instead of throwing.
     */
    public DeviceController deviceController2;

    /** 云视频 */
    public final void dispatchByCloudType(String sn, int start, int end, int page, int size, ListenerHub.TripleStringCallback callback) {
        UserRequestManager dueQueryManager = UserRequestManager.getInstance();
        int ty = this.cameraInfo.getAwsCloudCompat();
        if (ty == 1) {
            UserRequestManager.requestCloudVideoAli(sn, start, end, page, size, this, callback);
            return;
        }
        if (ty == 2) {
            dueQueryManager.requestCloudVideoAws(2, sn, start, end, page, size, this, callback);
        } else if (ty == 3) {
            dueQueryManager.requestCloudVideoAws(3, sn, start, end, page, size, this, callback);
        }
    }

    /**
     * With cloud service available, this only registers the listener. It is stored in the
     * registry, and for IoT type 3 it is also stored per serial. No request is sent from this
     * method on that path. Otherwise the P2P controller reads parameter group 5, or queues the
     * read if the controller is not ready yet.
     */
    public final void formatSdCard(ProgressForwarder listener) {
        if (isServiceAvailable(this.cameraInfo)) {
            // Only one SD-format listener is held, so a new one replaces the previous one.
            if (((CallbackRegistry) AppManager.getInstance().source).sdFormatListener != listener) {
                ((CallbackRegistry) AppManager.getInstance().source).sdFormatListener = listener;
            }
            if (this.cameraInfo.getIotType() == 3) {
                String snNun = this.cameraInfo.getSnNum();
                // The map is keyed by the normalized serial, so any lookup must normalize the
                // serial the same way.
                FenrofenIotManager.formatProgressListeners.put(SdkUtils.normalizeSerial(snNun), listener);
                return;
            }
            return;
        }
        DeviceController deviceController = this.deviceController2;
        if (deviceController == null) {
            // A missing controller is reported through the listener with code 101 instead of
            // throwing.
            listener.onError2(101, "FenrofenDeviceController is null");
            return;
        }
        ProgressForwarder forwarder = new ProgressForwarder(listener, 1);
        if (deviceController.isReady()) {
            FileLogger.logWarn(deviceController.tag, "--->SDCardFormatPercent-P2P-start");
            deviceController.deviceController.getdeviceparams(5, new DisconnectCallback(9, deviceController, forwarder));
        } else {
            deviceController.enqueue(new MultiResultCallbackAdapter(10, deviceController, forwarder));
        }
    }

    public final void subscribeStatus(ListenerHub.LockControlCallback listener) {
        CameraInfo cameraInfo = this.cameraInfo;
        String snNum = cameraInfo.getSnNum();
        // Reads the single key 5049 for the current camera, with no value object.
        IotCloudManager.getInstance().getDormancyConfig(cameraInfo, snNum, Collections.singletonList("5049"), null, new UserInfoCallback(listener, 2));
    }

    /** 删除相册 */
    public final void deleteAlbumIndex(String uuid, String i, ListenerHub.TextCallback onItemSelectedListener) {
        UserRequestManager deviceShareManager = UserRequestManager.getInstance();
        RequestParams requestParams = OooO0o_2.OooOo0O(deviceShareManager, 5, "deviceID", uuid);
        requestParams.put("batchDeleteIndex", i);
        FileLogger.logWarn("UserRequestManager", "--->getHuntAlbDelete: batchDeleteIndex--" + i);
        // The path given to OooO0o_2.OooOo00 is the same one used in the URL. Keep both strings in
        // step when changing either.
        String str = MiscUtils.buildUrl(ApiConfig.baseUrl, "/v3/app/alb/del", new StringBuilder());
        HttpRequest httpRequest = new HttpRequest(str);
        httpRequest.setParams(OooO0o_2.OooOo00("/v3/app/alb/del", httpRequest, requestParams));
        httpRequest.tag = this;
        httpRequest.execute(new StringResponseHandler(new ApiResponseHandler3(deviceShareManager, onItemSelectedListener, 22)));
    }

    /** 人面 */
    public final void getFaceStsToken(ListenerHub.TextCallback listener) {
        RequestParams requestParams = CommonHelper.newRequest(5);
        String str = MiscUtils.buildUrl(ApiConfig.baseUrl, "/v1/app/face/sts/token/get", new StringBuilder());
        HttpRequest httpRequest = new HttpRequest(str);
        httpRequest.setParams(OooO0o_2.OooOo00("/v1/app/face/sts/token/get", httpRequest, requestParams));
        httpRequest.tag = this;
        httpRequest.execute(new StringResponseHandler(new ApiResponseHandler(11, listener)));
    }

    /** 家庭 */
    public final void getFamilyList(ListenerHub.DeviceSuccessListCallback callback) {
        UserRequestManager dueQueryManager = UserRequestManager.getInstance();
        RequestParams requestParams = OooO0o_2.OooOo0(dueQueryManager, 5);
        StringBuilder sb = SettingsHelper.logFormatted(4, "tag", "--->getFamilyList--start:", MiscUtils.buildUrl(ApiConfig.baseUrl, "/v1/app/home/list", new StringBuilder()));
        String str = MiscUtils.buildUrl(ApiConfig.baseUrl, "/v1/app/home/list", sb);
        HttpRequest httpRequest = new HttpRequest(str);
        httpRequest.setParams(OooO0o_2.OooOo00("/v1/app/home/list", httpRequest, requestParams));
        // This request is tagged with the manager, whereas the other requests in this class tag
        // with this object.
        httpRequest.tag = dueQueryManager;
        httpRequest.execute(new StringResponseHandler(new ModeStateUpdater(dueQueryManager, callback, this, 25)));
    }

    public final void fetchStateAndNotify(ListenerHub.NameCodeCallback listener) {
        // Platform type 1 checks flag 1, and every other type checks flag 3. When the check fails,
        // the method returns without calling the listener.
        if (!isPlatformEnabled(ApiConfig.platformType == 1 ? 1 : 3)) {
            return;
        }
        if (isServiceAvailable(this.cameraInfo)) {
            ((CallbackRegistry) AppManager.getInstance().source).flightLightListener = listener;
            ArrayList list = CommonHelper.wrapInList("1010");
            sendDeviceShare(this.cameraInfo, list, this, new DeviceTokenCallback(listener, 17));
        } else {
            DeviceController deviceController = this.deviceController2;
            if (deviceController == null) {
                listener.onError("FenrofenDeviceController is null");
                return;
            }
            CallbackDispatcher callbackDispatcher = new CallbackDispatcher(listener, 19);
            // If the controller is not ready, the request is queued on it instead of being
            // dropped, with the same callback wrapper.
            if (deviceController.isReady()) {
                deviceController.fetchState(callbackDispatcher);
            } else {
                deviceController.enqueue(new MultiResultListener(6, deviceController, callbackDispatcher));
            }
        }
    }

    /** 狩猎 */
    public final void getHuntList(String uuid, ListenerHub.TextCallback listener) {
        UserRequestManager deviceShareManager = UserRequestManager.getInstance();
        RequestParams requestParams = OooO0o_2.OooOo0O(deviceShareManager, 5, "deviceID", uuid);
        FileLogger.logWarn("UserRequestManager", "--->getHuntList:--" + uuid);
        String str = MiscUtils.buildUrl(ApiConfig.baseUrl, "/v1/app/hunting/point/list", new StringBuilder());
        HttpRequest httpRequest = new HttpRequest(str);
        httpRequest.setParams(OooO0o_2.OooOo00("/v1/app/hunting/point/list", httpRequest, requestParams));
        httpRequest.tag = this;
        httpRequest.execute(new StringResponseHandler(new ResultDispatcher2(deviceShareManager, listener, 2)));
    }

    /** 相册 */
    public final void getAlbList(String uuid, String str, String command, ListenerHub.TextCallback listener) {
        UserRequestManager deviceShareManager = UserRequestManager.getInstance();
        RequestParams requestParams = OooO0o_2.OooOo0O(deviceShareManager, 5, "deviceID", uuid);
        requestParams.put("index", str);
        requestParams.put("directCommand", command);
        String str2 = MiscUtils.buildUrl(ApiConfig.baseUrl, "/v3/app/alb/list", new StringBuilder());
        HttpRequest httpRequest = new HttpRequest(str2);
        httpRequest.setParams(OooO0o_2.OooOo00("/v3/app/alb/list", httpRequest, requestParams));
        httpRequest.tag = this;
        httpRequest.execute(new StringResponseHandler(new ResultDispatcher2(deviceShareManager, listener, 1)));
    }

    /** 批量IOT */
    public final void getIotInfoBatch(ArrayList ids, ArrayList list, ListenerHub.ItemListCallback listener) {
        // Joins the identifier list with commas and maps every serial to the same joined string.
        // Example: ids ["S1","S2"] and list ["101","102"] give {"S1":"101,102","S2":"101,102"}. A
        // null or empty list maps each serial to "", and null or empty ids send "{}".
        String str = "";
        RequestParams requestParams = CommonHelper.newRequest(5);
        SafeJsonObject jSONObject = new SafeJsonObject();
        if (list != null && list.size() > 0) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < list.size(); i++) {
                if (i == list.size() - 1) {
                    sb.append((String) list.get(i));
                } else {
                    sb.append((String) list.get(i));
                    sb.append(",");
                }
            }
            str = sb.toString();
        }
        if (ids != null && ids.size() > 0) {
            Iterator it = ids.iterator();
            while (it.hasNext()) {
                jSONObject.put((String) it.next(), str);
            }
        }
        requestParams.put("snIdentifier", jSONObject.toString());
        FileLogger.logWarn("tag", "--->getIotInfoBatch--start:" + ApiConfig.baseUrl + "/v2/app/iot/model/get/batch; snIdentifier-" + jSONObject.toString());
        String str3 = MiscUtils.buildUrl(ApiConfig.baseUrl, "/v2/app/iot/model/get/batch", new StringBuilder());
        HttpRequest httpRequest = new HttpRequest(str3);
        httpRequest.setParams(OooO0o_2.OooOo00("/v2/app/iot/model/get/batch", httpRequest, requestParams));
        httpRequest.tag = this;
        httpRequest.execute(new StringResponseHandler(new IotInfoCallback(listener, 0)));
    }

    /** 是否离开客户 */
    public final void getCustomerLeaveJudge(String licenseId, String str1, ListenerHub.ObjectCallback callback) {
        UserRequestManager desDecoder = UserRequestManager.getInstance();
        RequestParams requestParams = OooO0o_2.OooOo0(desDecoder, 5);
        // The user ID is sent as its decimal string.
        requestParams.put("userID", String.valueOf(getUserInfo().getUserID()));
        requestParams.put("licenseId", licenseId);
        requestParams.put("tp", str1);
        String str = MiscUtils.buildUrl(ApiConfig.baseUrl, "/v1/app/customer/leave/judge", new StringBuilder());
        HttpRequest httpRequest = new HttpRequest(str);
        httpRequest.setParams(OooO0o_2.OooOo00("/v1/app/customer/leave/judge", httpRequest, requestParams));
        httpRequest.tag = this;
        httpRequest.execute(new StringResponseHandler(new ResultDispatcher2Wrapper(desDecoder, callback, 0)));
    }

    /**
     * The serial comes from this object's camera, but the laa and unr flags are read from the
     * singleton instance's camera; both must describe the same device. The six base keys are
     * always sent, and 5012 and 5011 are added only when their flag equals exactly 1.
     */
    public final void subscribeFeatures(ListenerHub.LockConfigCallback listener) {
        String snNum = this.cameraInfo.getSnNum();
        BaseDeviceInfo nacosRebindChecker = getInstance().cameraInfo;
        ArrayList keys = new ArrayList();
        keys.add("5007");
        keys.add("5002");
        keys.add("5004");
        keys.add("5005");
        keys.add("5006");
        keys.add("5008");
        if (nacosRebindChecker.getLaa() == 1) {
            keys.add("5012");
        }
        if (nacosRebindChecker.getUnr() == 1) {
            keys.add("5011");
        }
        IotCloudManager.getInstance().getDormancyConfigOfCurrent(snNum, keys, null, new UserInfoCallback(listener, 5));
    }

    /** 添加设备种类 */
    public final void getMainAddProductList(ListenerHub.ProductKindCallback onItemSelectedListener) {
        RequestParams jSONObject = new RequestParams(5);
        FileLogger.logWarn("tag", "--->getMainAddProductList: start");
        String str = MiscUtils.buildUrl(ApiConfig.baseUrl, "/v3/app/product/list/get", new StringBuilder());
        HttpRequest httpRequest = new HttpRequest(str);
        httpRequest.setParams(OooO0o_2.OooOo00("/v3/app/product/list/get", httpRequest, jSONObject));
        httpRequest.tag = this;
        httpRequest.execute(new StringResponseHandler(new ProductListHandler(9, this, onItemSelectedListener)));
    }

    /** 门锁事件日历 */
    public final void getDoorLockCalendar(String uuid, String str, ListenerHub.ObjectCallback listener) {
        RequestParams requestParams = SettingsHelper.createWithPairs("deviceID", uuid, 5, "month", str);
        String headerStr = MiscUtils.buildUrl(ApiConfig.baseUrl, "/v1/app/doorlock/event/calendar", new StringBuilder());
        HttpRequest httpRequest = new HttpRequest(headerStr);
        httpRequest.setParams(OooO0o_2.OooOo00("/v1/app/doorlock/event/calendar", httpRequest, requestParams));
        httpRequest.tag = this;
        httpRequest.execute(new StringResponseHandler(new ResultDispatcher2Wrapper(listener, 9)));
    }

    /** 音乐列表 */
    public final void getMusicList(ListenerHub.CameraListCallback listener) {
        UserRequestManager dueQueryManager = UserRequestManager.getInstance();
        RequestParams requestParams = OooO0o_2.OooOo0O(dueQueryManager, 5, "checkFlag", "1");
        String str = MiscUtils.buildUrl(ApiConfig.baseUrl, "/v1/app/music/list/get", new StringBuilder());
        // Unlike the other requests here, this one uses HttpRequest2. It sets the built params and
        // the signed headers for the path directly, and uses request mode 0.
        HttpRequestBase httpRequest = new HttpRequest2(str);
        httpRequest.setParams(requestParams.build());
        httpRequest.setHeaders(SdkUtils.buildSignedHeaders("/v1/app/music/list/get"));
        httpRequest.requestMode = 0;
        httpRequest.tag = this;
        httpRequest.execute(new StringResponseHandler(new MusicListCallback(dueQueryManager, listener, 0)));
    }

    /** 查询IOT信息 */
    public final void queryIotInfo(ListenerHub.CodeTextCallback callback) {
        // The cloud request passes the singleton's camera, while iotType, thing name and serial
        // come from this object's camera.
        if (isServiceAvailable(this.cameraInfo)) {
            UserRequestManager dueQueryManager = UserRequestManager.getInstance();
            int iotType = this.cameraInfo.getIotType();
            String awsThingName = this.cameraInfo.getAwsThingName();
            String snNum = this.cameraInfo.getSnNum();
            MultiResultCallbackAdapter handler = new MultiResultCallbackAdapter(12, this, callback);
            dueQueryManager.requestIotModel(getInstance().cameraInfo, iotType, awsThingName, snNum, this, handler);
            return;
        }
        DeviceController deviceController = this.deviceController2;
        if (deviceController == null) {
            callback.onError("FenrofenDeviceController is null");
        } else if (deviceController.isReady()) {
            deviceController.requestIotInfo(callback);
        } else {
            deviceController.enqueue(new IotInfoRequestTask(deviceController, callback));
        }
    }

    /** 工单 */
    public final void getWorkOrderList(ListenerHub.ObjectCallback callback) {
        UserRequestManager dueQueryManager = UserRequestManager.getInstance();
        RequestParams jSONObject = OooO0o_2.OooOo0(dueQueryManager, 5);
        String str = MiscUtils.buildUrl(ApiConfig.baseUrl, "/v1/app/customer/work/order/list", new StringBuilder());
        HttpRequest httpRequest = new HttpRequest(str);
        httpRequest.setParams(OooO0o_2.OooOo00("/v1/app/customer/work/order/list", httpRequest, jSONObject));
        httpRequest.tag = this;
        httpRequest.execute(new StringResponseHandler(new ResultDispatcher2Wrapper(dueQueryManager, callback, 1)));
    }

    /** 绑定信息 */
    public final void getBindDeviceInfo(String uuid, ListenerHub.ObjectCallback callback) {
        UserRequestManager dueQueryManager = UserRequestManager.getInstance();
        RequestParams requestParams = OooO0o_2.OooOo0O(dueQueryManager, 5, "deviceID", uuid);
        String headerStr = MiscUtils.buildUrl(ApiConfig.baseUrl, "/v1/app/bind/device/info/get", new StringBuilder());
        HttpRequest httpRequest = new HttpRequest(headerStr);
        httpRequest.setParams(OooO0o_2.OooOo00("/v1/app/bind/device/info/get", httpRequest, requestParams));
        httpRequest.tag = this;
        httpRequest.execute(new StringResponseHandler(new ResultDispatcher2Wrapper(dueQueryManager, callback, 5)));
    }

    /** 订单待处理状态 */
    public final void getOrderDealStatus(List deviceList, ListenerHub.ItemsCallback callback) {
        // deviceList must be non-null and hold only CameraInfo elements. Device IDs are sent as a
        // JSON array of longs, so IDs 12 and 34 give "[12,34]", and an empty list sends "[]".
        UserRequestManager dueQueryManager = UserRequestManager.getInstance();
        RequestParams requestParams = OooO0o_2.OooOo0(dueQueryManager, 5);
        JSONArray jSONArray = new SafeJsonArray();
        if (!deviceList.isEmpty()) {
            Iterator it = deviceList.iterator();
            while (it.hasNext()) {
                jSONArray.put(Long.valueOf(((CameraInfo) it.next()).getDeviceID()));
            }
        }
        requestParams.put("deviceIdList", jSONArray.toString());
        StringBuilder sb = SettingsHelper.logFormatted(4, "UserRequestManager", "--->getOrderDealStatus--deviceIdList: ", jSONArray.toString());
        String str = MiscUtils.buildUrl(ApiConfig.baseUrl, "/v1/app/order/wait/deal/status", sb);
        HttpRequest httpRequest = new HttpRequest(str);
        httpRequest.setParams(OooO0o_2.OooOo00("/v1/app/order/wait/deal/status", httpRequest, requestParams));
        httpRequest.tag = this;
        httpRequest.execute(new StringResponseHandler(new ErrorCallbackWrapper(9, dueQueryManager, callback)));
    }

    /**
     * The cloud or P2P choice is made from the current camera, but the cloud request targets the
     * camera passed in. The callback is kept as the shared music listener only when both cameras
     * share a serial. The serial of the passed camera must be non-null whenever a current camera
     * is set.
     */
    public final void getDeviceSetting(CameraInfo cameraInfo, ListenerHub.StringBoolListCallback callback) {
        if (isServiceAvailable(this.cameraInfo)) {
            if (this.cameraInfo != null && cameraInfo.getSnNum().equals(this.cameraInfo.getSnNum())) {
                ((CallbackRegistry) AppManager.getInstance().source).musicListener = callback;
            }
            ArrayList list = CommonHelper.wrapInList("1012");
            MusicCallback musicCallback = new MusicCallback(callback, 0);
            UserRequestManager dueQueryManager = UserRequestManager.getInstance();
            int iotType = cameraInfo.getIotType();
            cameraInfo.getAwsThingName();
            dueQueryManager.requestIotListUpdate(cameraInfo, iotType, cameraInfo.getSnNum(), list, this, musicCallback, false);
            return;
        }
        DeviceController deviceController = this.deviceController2;
        if (deviceController == null) {
            callback.onError("FenrofenDeviceController is null");
            return;
        }
        if (deviceController.isReady()) {
            deviceController.requestDeviceSetting(callback);
        } else {
            deviceController.enqueue(new MusicVolumeCallback(7, deviceController, callback));
        }
    }

    /**
     * Sends up to two separate requests over one reused list. The first batch collects a key for
     * each feature whose count is above zero and is sent only if at least one was added. The
     * second batch holds only 338, is sent when uvd > 0, and uses callback variant 1 and a true
     * final flag. Example: food=0, fprm=1, uvd=2, mmn=0 sends ["343","344"], then ["338"].
     */
    public final void subscribeFeatureSwitches(ListenerHub.ResultCallback listener) {
        ArrayList list = new ArrayList();
        // z records whether any key has been added, so an empty first batch is never sent.
        boolean z = this.cameraInfo.getFood() > 0;
        if (z) {
            list.add("331");
        }
        if (this.cameraInfo.getFprm() > 0) {
            list.add("343");
            z = true;
        }
        if (this.cameraInfo.getUvd() > 0) {
            list.add("344");
            z = true;
        }
        if (this.cameraInfo.getMmn() > 0) {
            list.add("353");
            list.add("354");
            list.add("355");
            z = true;
        }
        if (z) {
            UserRequestManager dueQueryManager = UserRequestManager.getInstance();
            int iotType = this.cameraInfo.getIotType();
            this.cameraInfo.getAwsThingName();
            String snNum = this.cameraInfo.getSnNum();
            FoodPlanCallback foodPlanCallback = new FoodPlanCallback(this, listener, 0);
            dueQueryManager.requestIotListUpdate(getInstance().cameraInfo, iotType, snNum, list, this, foodPlanCallback, false);
        }
        list.clear();
        boolean z2 = this.cameraInfo.getUvd() > 0;
        if (z2) {
            list.add("338");
        }
        if (z2) {
            UserRequestManager dueQueryManager2 = UserRequestManager.getInstance();
            int iotType2 = this.cameraInfo.getIotType();
            this.cameraInfo.getAwsThingName();
            String snNum2 = this.cameraInfo.getSnNum();
            FoodPlanCallback foodPlanCallback2 = new FoodPlanCallback(this, listener, 1);
            dueQueryManager2.requestIotListUpdate(getInstance().cameraInfo, iotType2, snNum2, list, this, foodPlanCallback2, true);
        }
    }

    /** 宠物列表 */
    public final void getPetInfoList(ListenerHub.TextCallback listener) {
        RequestParams requestParams = CommonHelper.newRequest(5);
        String str = MiscUtils.buildUrl(ApiConfig.baseUrl, "/v1/app/pet/info/list", new StringBuilder());
        HttpRequest httpRequest = new HttpRequest(str);
        httpRequest.setParams(OooO0o_2.OooOo00("/v1/app/pet/info/list", httpRequest, requestParams));
        httpRequest.tag = this;
        httpRequest.execute(new StringResponseHandler(new ResultDispatcher2(5, listener)));
    }

    /** 发送设备参数 */
    public final void sendDeviceParams(SafeJsonObject params, ListenerHub.ResultListCallback callback) {
        // The caller's params are nested under key 5050, and the key list is null. The subscribe
        // calls do the opposite: they pass keys and a null object.
        String snNum = this.cameraInfo.getSnNum();
        SafeJsonObject jSONObject3 = new SafeJsonObject();
        jSONObject3.put("5050", params);
        IotCloudManager.getInstance().getDormancyConfigOfCurrent(snNum, null, jSONObject3, new UserInfoCallback(callback, 4));
    }

}
