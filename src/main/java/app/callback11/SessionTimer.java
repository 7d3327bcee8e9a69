/*
 * Turns one server response into a call on a listener supplied by the caller. An integer request
 * type, fixed at construction, chooses both the interface the listener is cast to and how the
 * response is read. Most branches log the raw body. On result code 1001 they forward the body
 * unchanged, and on any other code they pass the code and message to an error method. A few
 * branches parse the JSON first. The largest branch builds a device, service and order model by
 * cross-referencing several lists in the result by device id. Both fields are final, so an
 * instance keeps one request type and one listener for its whole life.
 */
package app.callback11;

import com.elvifen.module_add_device.view.chime.DeviceTokenCallback;
import com.elvifen.module_add_device.view.ChimeSongCallback;
import com.elvifen.module_add_device.view.ResultDispatcher;
import com.fenrofen.sdk.bean.AllDeviceServiceInfo;
import com.fenrofen.sdk.bean.MoreDeviceServiceInfo;
import com.fenrofen.sdk.bean.RefundInfo;
import com.fenrofen.sdk.bean.ServiceDevice;
import com.fenrofen.sdk.bean.ServiceOrderInfo;
import com.fenrofen.sdk.bean.SingleDeviceServiceInfo;
import com.fenrofen.sdk.bean.Traffic4gInfo;

import java.util.ArrayList;

import app.duration.DurationCallback;

import app.devicesetup.adapter.CommonHelper;

import app.fenrofen.http.NetworkClient;
import app.fenrofen.http.ResponseData;

import app.json.SafeJsonObject;

import app.cloud.callback.ResultCallback;

import app.device.JsonListParser;
import app.device.FileLogger;

import app.callback.device.AllDeviceServiceCallback;
import app.callback.device.DeviceParamsCallback;
import app.callback.device.ItemsCallback;
import app.callback.device.NoticeCallback;
import app.callback.device.TrafficCallback;
import app.callback.device.VersionCallback;

import app.dispatch6.CallbackDispatcher;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds no mutable state. Calling onResponse again with another response repeats the same dispatch
 * to the same listener, and nothing is remembered between calls.
 */
public final class SessionTimer implements NetworkClient {
    /**
     * Selects the switch branch in onResponse. Values 0 to 28 each have their own case. Every
     * other value, including negative ones, goes to the default branch, which expects a
     * ChimeSongCallback.
     */
    public final int requestType;
    /**
     * Kept as Object and cast only inside onResponse. A listener that does not implement the
     * interface the chosen branch expects still constructs fine, but it fails with a
     * ClassCastException when the response arrives.
     */
    public final Object callback;

    /**
     * The middle argument is never stored or read. Apart from that, this constructor sets the same
     * two fields as the two-argument constructor, whose parameters come in the opposite order.
     */
    public SessionTimer(int requestType, Object ignored, Object callback) {
        this.requestType = requestType;
        this.callback = callback;
    }

    /**
     * Every branch ends in a return, so one listener method runs per call and no case falls
     * through into the next. getMessage() is only read on the failure path. The body is only
     * forwarded or parsed on success.
     */
    @Override
    public final void onResponse(final ResponseData responseData) {
        // Each request type logs its response and hands the outcome to its callback; 1001 means success.
        switch (this.requestType) {
            // ChimeSongCallback branch, with the same shape as type 2 and the default branch. The
            // raw body string goes to onSuccess untouched, so any parsing is left to the listener.
            case 0:
                ChimeSongCallback chimeSongCallback = (ChimeSongCallback) this.callback;
                CommonHelper.logResponseBody(responseData.body, "tag", new StringBuilder("--->setPolygonRoi: "));
                // Every code other than 1001 goes to onError along with the response message. The
                // body itself is not passed on that path.
                int i = responseData.resultCode;
                if (i == 1001) {
                    chimeSongCallback.onSuccess(responseData.body);
                    return;
                } else {
                    chimeSongCallback.onError(i, responseData.getMessage());
                    return;
                }
            // On success only the integer under closePush reaches the listener through onCode. The
            // rest of the body is dropped after logging.
            case 1:
                VersionCallback versionCallback = (VersionCallback) this.callback;
                CommonHelper.logResponseBody(responseData.body, "tag", new StringBuilder("--->closeDeviceAlarmPush"));
                int i2 = responseData.resultCode;
                if (i2 == 1001) {
                    // optInt returns 0 when closePush is missing or cannot be read as a number, so
                    // an absent field reaches onCode as 0, the same as an explicit 0.
                    versionCallback.onCode(responseData.getJson().optInt("closePush", 0));
                    return;
                } else {
                    versionCallback.onFailure(i2, responseData.getMessage());
                    return;
                }
            // Same handling as type 0, including the listener type. Only the log label differs.
            case 2:
                ChimeSongCallback chimeSongCallback2 = (ChimeSongCallback) this.callback;
                CommonHelper.logResponseBody(responseData.body, "tag", new StringBuilder("--->setDesiccantInfo: "));
                int i3 = responseData.resultCode;
                if (i3 == 1001) {
                    chimeSongCallback2.onSuccess(responseData.body);
                    return;
                } else {
                    chimeSongCallback2.onError(i3, responseData.getMessage());
                    return;
                }
            // DeviceParamCallback branch, shared with types 10, 11 and 16. On 1001 the body goes
            // to onSuccess; otherwise the code and message go to onError.
            case 3:
                DeviceParamCallback deviceParamCallback = (DeviceParamCallback) this.callback;
                CommonHelper.logResponseBody(responseData.body, "tag", new StringBuilder("--->setSafeFenceSwitch: "));
                int i4 = responseData.resultCode;
                if (i4 == 1001) {
                    deviceParamCallback.onSuccess(responseData.body);
                    return;
                } else {
                    deviceParamCallback.onError(i4, responseData.getMessage());
                    return;
                }
            // DeviceParamCallback2 branch, shared with types 5, 12, 23 and 26. The body is passed
            // through as-is on 1001.
            case 4:
                DeviceParamCallback2 deviceParamCallback2 = (DeviceParamCallback2) this.callback;
                CommonHelper.logResponseBody(responseData.body, "tag", new StringBuilder("--->setCryDetEnable: "));
                int i5 = responseData.resultCode;
                if (i5 == 1001) {
                    deviceParamCallback2.onSuccess(responseData.body);
                    return;
                } else {
                    deviceParamCallback2.onError(i5, responseData.getMessage());
                    return;
                }
            // Same listener type as type 4. The only difference is that the log line uses the
            // UserRequestManager tag instead of tag.
            case 5:
                DeviceParamCallback2 deviceParamCallback22 = (DeviceParamCallback2) this.callback;
                CommonHelper.logResponseBody(responseData.body, "UserRequestManager", new StringBuilder("--->setSpeakVolume: "));
                int i6 = responseData.resultCode;
                if (i6 == 1001) {
                    deviceParamCallback22.onSuccess(responseData.body);
                    return;
                } else {
                    deviceParamCallback22.onError(i6, responseData.getMessage());
                    return;
                }
            // DeviceTokenCallback branch. This is the only type that casts to this interface. On
            // success the listener gets the raw body string.
            case 6:
                DeviceTokenCallback deviceTokenCallback = (DeviceTokenCallback) this.callback;
                CommonHelper.logResponseBody(responseData.body, "tag", new StringBuilder("--->getStuckFeedRepair--IOT: "));
                int i7 = responseData.resultCode;
                if (i7 == 1001) {
                    deviceTokenCallback.onSuccess(responseData.body);
                    return;
                } else {
                    deviceTokenCallback.onError(i7, responseData.getMessage());
                    return;
                }
            // NoticeCallback branch. Unlike the plain pass-through types, it reads one field from
            // the result and forwards that string instead of the body.
            case 7:
                NoticeCallback noticeCallback = (NoticeCallback) this.callback;
                String simpleName = DeviceManager2.class.getSimpleName();
                CommonHelper.logResponseBody(responseData.body, simpleName, new StringBuilder("--->getAuditCheck:"));
                // A null body skips parsing altogether and reports failure with whatever
                // resultCode the response carries, even 1001. onSuccess can therefore only be
                // reached when a body is present.
                if (responseData.body != null) {
                    // checkResult is read before the code is tested. When the key is absent the
                    // value defaults to the empty string, so a 1001 response without checkResult
                    // still calls onSuccess, with an empty string.
                    String optString = responseData.getJson().optSafeJSONObject("result").optString("checkResult", "");
                    int i8 = responseData.resultCode;
                    if (i8 == 1001) {
                        noticeCallback.onSuccess(optString);
                        return;
                    } else {
                        noticeCallback.onFailure(i8, responseData.getMessage());
                        return;
                    }
                }
                // Reached only when the body is null. The failure path then runs regardless of the
                // result code.
                noticeCallback.onFailure(responseData.resultCode, responseData.getMessage());
                return;
            // AllDeviceServiceCallback branch. It builds one AllDeviceServiceInfo from four
            // sections of the result: deviceList, a single-device service list,
            // bindDevicesOrderList and orderList. The device list is read first because every
            // later section looks devices up in it by id.
            case 8:
                AllDeviceServiceCallback allDeviceServiceCallback = (AllDeviceServiceCallback) this.callback;
                // Logs through FileLogger at level 4 instead of CommonHelper. The body is passed
                // as a separate argument after the label.
                FileLogger.logWithLevel(4, "UserRequestManager", "--->getAllDeviceServiceInfo: ", responseData.body);
                int i9 = responseData.resultCode;
                if (i9 == 1001) {
                    // The success path calls onServiceInfo even when getJson returns null. In that
                    // case the listener receives a freshly built AllDeviceServiceInfo on which
                    // none of the list setters below were called.
                    SafeJsonObject serviceJson = responseData.getJson();
                    AllDeviceServiceInfo allDeviceServiceInfo = new AllDeviceServiceInfo();
                    if (serviceJson != null) {
                        // All later sections read from this one result object. A missing
                        // deviceList leaves devices empty, so no later name, icon or bound-device
                        // lookup can find a match.
                        JSONObject result = serviceJson.optSafeJSONObject("result");
                        JSONArray deviceArray = result.optJSONArray("deviceList");
                        ArrayList<ServiceDevice> devices = new ArrayList<>();
                        // devices without a bound order, and devices without a bound AI order
                        ArrayList unboundOrderDevices = new ArrayList<>();
                        ArrayList unboundAiDevices = new ArrayList<>();
                        // A missing, non-array or empty deviceList skips the loop. The three lists
                        // then stay empty, but setServiceDeviceList is still called with the empty
                        // list.
                        if (deviceArray != null && deviceArray.length() > 0) {
                            for (int index = 0; index < deviceArray.length(); index++) {
                                JSONObject deviceJson = deviceArray.optJSONObject(index);
                                ServiceDevice serviceDevice = new ServiceDevice();
                                // optLong, optInt and optString give 0 or the empty string for
                                // missing keys. A device sent without bindOrderStatus or
                                // bindAiStatus therefore counts as unbound in the lists built just
                                // below.
                                serviceDevice.setDeviceId(deviceJson.optLong("deviceId"));
                                serviceDevice.setDeviceName(deviceJson.optString("deviceName"));
                                serviceDevice.setDeviceIcon(deviceJson.optString("deviceIcon"));
                                serviceDevice.setEvt(deviceJson.optInt("evt"));
                                serviceDevice.setAi(deviceJson.optInt("ai"));
                                serviceDevice.setBindAiStatus(deviceJson.optInt("bindAiStatus"));
                                serviceDevice.setBindStatus(deviceJson.optInt("bindOrderStatus"));
                                serviceDevice.setUnbindStatus(deviceJson.optInt("unbindStatus"));
                                devices.add(serviceDevice);
                                // One device can be added to both unbound lists. The object added
                                // is the same instance held in devices, not a new ServiceDevice.
                                if (serviceDevice.getBindStatus() == 0) {
                                    unboundOrderDevices.add(serviceDevice);
                                }
                                if (serviceDevice.getBindAiStatus() == 0) {
                                    unboundAiDevices.add(serviceDevice);
                                }
                            }
                        }
                        allDeviceServiceInfo.setServiceDeviceList(devices);
                        // setSingleDeviceServiceInfoList runs only when at least one of the two
                        // keys exists. When neither is present it is not called at all, which is
                        // different from setting an empty list.
                        if (result.has("deviceCloudList") || result.has("deviceAiList")) {
                            // the cloud list wins over the AI list when both are present
                            JSONArray singleArray;
                            if (result.has("deviceAiList")) {
                                singleArray = result.optJSONArray("deviceAiList");
                            } else {
                                singleArray = null;
                            }
                            if (result.has("deviceCloudList")) {
                                singleArray = result.optJSONArray("deviceCloudList");
                            }
                            ArrayList<SingleDeviceServiceInfo> singleInfos = new ArrayList<>();
                            // A key that is present but whose value is not an array makes
                            // optJSONArray return null. The loop is then skipped and an empty list
                            // is set.
                            if (singleArray != null && singleArray.length() > 0) {
                                for (int index = 0; index < singleArray.length(); index++) {
                                    JSONObject singleJson = singleArray.optJSONObject(index);
                                    // Entries carrying neither deviceId nor endTime are skipped.
                                    // When only one of the two keys is present, the other reads as
                                    // 0.
                                    if (singleJson.has("deviceId") || singleJson.has("endTime")) {
                                        SingleDeviceServiceInfo singleInfo = new SingleDeviceServiceInfo();
                                        singleInfo.setDeviceId(singleJson.optLong("deviceId"));
                                        singleInfo.setEndTime(singleJson.optLong("endTime"));
                                        // Every known device with the same id overwrites the name
                                        // and icon, so with duplicate ids in deviceList the last
                                        // match wins. An id that is not in deviceList leaves the
                                        // name and icon unset.
                                        if (devices.size() > 0) {
                                            for (ServiceDevice known : devices) {
                                                if (singleInfo.getDeviceId() == known.getDeviceId()) {
                                                    singleInfo.setDeviceName(known.getDeviceName());
                                                    singleInfo.setDeviceIcon(known.getDeviceIcon());
                                                }
                                            }
                                        }
                                        singleInfos.add(singleInfo);
                                    }
                                }
                            }
                            allDeviceServiceInfo.setSingleDeviceServiceInfoList(singleInfos);
                        }
                        // setMoreDeviceServiceInfoList runs only when bindDevicesOrderList has at
                        // least one entry. A missing or empty array leaves it uncalled rather than
                        // set to an empty list.
                        JSONArray moreArray = result.optJSONArray("bindDevicesOrderList");
                        ArrayList<MoreDeviceServiceInfo> moreInfos = new ArrayList<>();
                        if (moreArray != null && moreArray.length() > 0) {
                            for (int index = 0; index < moreArray.length(); index++) {
                                JSONObject moreJson = moreArray.optJSONObject(index);
                                MoreDeviceServiceInfo moreInfo = new MoreDeviceServiceInfo();
                                moreInfo.setOrderNum(moreJson.optString("orderNum"));
                                moreInfo.setEndTime(moreJson.optLong("endTime"));
                                // An order whose deviceIdList is missing or empty is still added
                                // to moreInfos, but setDeviceList is never called for it.
                                JSONArray idArray = moreJson.optJSONArray("deviceIdList");
                                if (idArray != null && idArray.length() > 0) {
                                    ArrayList<ServiceDevice> orderDevices = new ArrayList<>();
                                    for (int idIndex = 0; idIndex < idArray.length(); idIndex++) {
                                        // Each id becomes a new ServiceDevice holding only the id,
                                        // plus the name and icon of the last matching known
                                        // device. Status fields such as bindOrderStatus are not
                                        // carried over.
                                        ServiceDevice orderDevice = new ServiceDevice();
                                        orderDevice.setDeviceId(idArray.optLong(idIndex));
                                        if (devices.size() > 0) {
                                            for (ServiceDevice known : devices) {
                                                if (orderDevice.getDeviceId() == known.getDeviceId()) {
                                                    orderDevice.setDeviceName(known.getDeviceName());
                                                    orderDevice.setDeviceIcon(known.getDeviceIcon());
                                                }
                                            }
                                        }
                                        orderDevices.add(orderDevice);
                                    }
                                    moreInfo.setDeviceList(orderDevices);
                                }
                                moreInfos.add(moreInfo);
                            }
                            allDeviceServiceInfo.setMoreDeviceServiceInfoList(moreInfos);
                        }
                        // setOrderList runs whenever the orderList key exists. If its value is not
                        // an array, the list set is empty.
                        if (result.has("orderList")) {
                            JSONArray orderArray = result.optJSONArray("orderList");
                            ArrayList<ServiceOrderInfo> orders = new ArrayList<>();
                            if (orderArray != null && orderArray.length() > 0) {
                                for (int index = 0; index < orderArray.length(); index++) {
                                    JSONObject orderJson = orderArray.optJSONObject(index);
                                    ServiceOrderInfo orderInfo = new ServiceOrderInfo();
                                    orderInfo.setPackageType(orderJson.optInt("packageType"));
                                    orderInfo.setOrderNum(orderJson.optString("orderNum"));
                                    // Defaults differ per field. serverTime and mealQuantity fall
                                    // back to 1, payType falls back to 2, the other numbers fall
                                    // back to 0, and missing strings read as empty.
                                    orderInfo.setServerTime(orderJson.optInt("serverTime", 1));
                                    orderInfo.setUnlimited(orderJson.optInt("unlimited"));
                                    orderInfo.setStartTime(orderJson.optLong("startTime"));
                                    orderInfo.setEndTime(orderJson.optLong("endTime"));
                                    orderInfo.setSimServerStartTime(orderJson.optLong("simServerStartTime", 0L));
                                    orderInfo.setSimServerEndTime(orderJson.optLong("simServerEndTime", 0L));
                                    // The overall end time starts as the later of the plan end and
                                    // the SIM end. For example, endTime 100 with simServerEndTime
                                    // 150 gives 150. The per-device time lists further down may
                                    // set it again.
                                    orderInfo.setAllServerEndTime(Math.max(orderInfo.getEndTime(),
                                            orderInfo.getSimServerEndTime()));
                                    orderInfo.setBindDeviceNum(orderJson.optInt("bindDeviceNum"));
                                    orderInfo.setBindedNum(orderJson.optInt("bindedNum"));
                                    orderInfo.setAiType(orderJson.optInt("AiType"));
                                    orderInfo.setCloudType(orderJson.optInt("cloudType"));
                                    orderInfo.setQuantity(orderJson.optInt("quantity"));
                                    orderInfo.setIsSubPackage(orderJson.optInt("isSubPackage"));
                                    orderInfo.setMealType(orderJson.optString("mealType"));
                                    orderInfo.setMealQuantity(orderJson.optInt("mealQuantity", 1));
                                    orderInfo.setStorageType(orderJson.optInt("storageType"));
                                    orderInfo.setTrafficPackage(orderJson.optString("trafficPackage"));
                                    orderInfo.setMoney(orderJson.optString("money"));
                                    orderInfo.setCurrencySymbol(orderJson.optString("currencySymbol"));
                                    // Only a bare dollar sign is rewritten, to US$. Every other
                                    // symbol, including an empty one, is kept exactly as sent.
                                    if ("$".equals(orderInfo.getCurrencySymbol())) {
                                        orderInfo.setCurrencySymbol("US$");
                                    }
                                    orderInfo.setTrialDays(orderJson.optInt("trialDays"));
                                    orderInfo.setSupportCancelSub(orderJson.optInt("supportCancelSub"));
                                    orderInfo.setSubID(orderJson.optString("subID"));
                                    orderInfo.setBelongType(orderJson.optString("belongType"));
                                    orderInfo.setPayType(orderJson.optInt("payType", 2));
                                    // boundDevices is created even when bindDeviceIDList is
                                    // absent. The releasable step, the three time lists and the
                                    // combined device list can therefore always search it, even
                                    // when it is empty.
                                    ArrayList<ServiceDevice> boundDevices = new ArrayList<>();
                                    // setBindedDeviceList runs only when the key exists. Without
                                    // the key the order's bound list is never set, although the
                                    // combined list below still starts from the empty
                                    // boundDevices.
                                    if (orderJson.has("bindDeviceIDList")) {
                                        JSONArray boundArray = orderJson.optJSONArray("bindDeviceIDList");
                                        if (boundArray != null && boundArray.length() > 0) {
                                            for (int idIndex = 0; idIndex < boundArray.length(); idIndex++) {
                                                long deviceId = boundArray.optLong(idIndex);
                                                // Each known device with this id goes through
                                                // JsonListParser.copyServiceDevice and the result is
                                                // marked as bound. Ids not present in deviceList are
                                                // dropped. Repeating an id, in either deviceList or
                                                // bindDeviceIDList, adds the bound entry again for
                                                // each repetition.
                                                if (!devices.isEmpty()) {
                                                    for (ServiceDevice known : devices) {
                                                        if (deviceId == known.getDeviceId()) {
                                                            ServiceDevice boundDevice = app.device.JsonListParser.copyServiceDevice(known);
                                                            boundDevice.setBinded(true);
                                                            boundDevices.add(boundDevice);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        orderInfo.setBindedDeviceList(boundDevices);
                                    }
                                    // optBoolean returns false when reBindDeviceSupport is
                                    // missing.
                                    orderInfo.setReBindDeviceSupport(orderJson.optBoolean("reBindDeviceSupport"));
                                    // Bindable devices are built the same way as bound ones but
                                    // without the bound flag. They are stored on the order only
                                    // and do not join the combined device list below.
                                    ArrayList<ServiceDevice> bindableDevices = new ArrayList<>();
                                    if (orderJson.has("bindableDeviceList")) {
                                        JSONArray bindableArray = orderJson.optJSONArray("bindableDeviceList");
                                        if (bindableArray != null && bindableArray.length() > 0) {
                                            for (int idIndex = 0; idIndex < bindableArray.length(); idIndex++) {
                                                long deviceId = bindableArray.optLong(idIndex);
                                                if (!devices.isEmpty()) {
                                                    for (ServiceDevice known : devices) {
                                                        if (deviceId == known.getDeviceId()) {
                                                            bindableDevices.add(app.device.JsonListParser.copyServiceDevice(known));
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        orderInfo.setBindableDeviceList(bindableDevices);
                                    }
                                    // Releasable ids only flag entries that are already in
                                    // boundDevices, which is why this step has to run after the
                                    // bound list is built. Ids that are not bound are ignored, and
                                    // no separate releasable list is created.
                                    if (orderJson.has("releasableDeviceList")) {
                                        JSONArray releasableArray = orderJson.optJSONArray("releasableDeviceList");
                                        if (releasableArray != null && releasableArray.length() > 0) {
                                            for (int idIndex = 0; idIndex < releasableArray.length(); idIndex++) {
                                                long deviceId = releasableArray.optLong(idIndex);
                                                if (!boundDevices.isEmpty()) {
                                                    for (ServiceDevice boundDevice : boundDevices) {
                                                        if (deviceId == boundDevice.getDeviceId()) {
                                                            boundDevice.setUnbindable(true);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // The three time lists that follow share one shape. Each entry
                                    // names its device under deviceID, with a capital D, and only
                                    // entries matching a bound device are applied. A missing or
                                    // non-array key skips the block.
                                    if (orderJson.has("flow4gServerTimeList")) {
                                        JSONArray timeArray = orderJson.optJSONArray("flow4gServerTimeList");
                                        if (timeArray != null && timeArray.length() > 0) {
                                            for (int idIndex = 0; idIndex < timeArray.length(); idIndex++) {
                                                JSONObject timeJson = timeArray.optJSONObject(idIndex);
                                                long deviceId = timeJson.optLong("deviceID");
                                                if (!boundDevices.isEmpty()) {
                                                    for (ServiceDevice boundDevice : boundDevices) {
                                                        if (deviceId == boundDevice.getDeviceId()) {
                                                            boundDevice.setFlow4gServerStartTime(timeJson.optLong("flow4gServerStartTime"));
                                                            boundDevice.setFlow4gServerEndTime(timeJson.optLong("flow4gServerEndTime"));
                                                            // Each match sets the overall end time to the later
                                                            // of the order's endTime and this device's flow4g
                                                            // end time. The value is computed from endTime each
                                                            // time, not from the current overall value. For
                                                            // example, endTime 100 and a device end of 120 give
                                                            // 120.
                                                            orderInfo.setAllServerEndTime(Math.max(orderInfo.getEndTime(),
                                                                    boundDevice.getFlow4gServerEndTime()));
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // Same matching as the flow4g list, applied to cloud start and
                                    // end times. A device with no entry here keeps whatever cloud
                                    // times it already had.
                                    if (orderJson.has("cloudServerTimeList")) {
                                        JSONArray timeArray = orderJson.optJSONArray("cloudServerTimeList");
                                        if (timeArray != null && timeArray.length() > 0) {
                                            for (int idIndex = 0; idIndex < timeArray.length(); idIndex++) {
                                                JSONObject timeJson = timeArray.optJSONObject(idIndex);
                                                long deviceId = timeJson.optLong("deviceID");
                                                if (!boundDevices.isEmpty()) {
                                                    for (ServiceDevice boundDevice : boundDevices) {
                                                        if (deviceId == boundDevice.getDeviceId()) {
                                                            boundDevice.setCloudServerStartTime(timeJson.optLong("cloudServerStartTime"));
                                                            boundDevice.setCloudServerEndTime(timeJson.optLong("cloudServerEndTime"));
                                                            // Uses the same rule as the flow4g list: the later
                                                            // of the order endTime and this device's cloud end
                                                            // time, recalculated for each match.
                                                            orderInfo.setAllServerEndTime(Math.max(orderInfo.getEndTime(),
                                                                    boundDevice.getCloudServerEndTime()));
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // Same matching again, applied to the AI service start and end
                                    // times of bound devices.
                                    if (orderJson.has("aiServerTimeList")) {
                                        JSONArray timeArray = orderJson.optJSONArray("aiServerTimeList");
                                        if (timeArray != null && timeArray.length() > 0) {
                                            for (int idIndex = 0; idIndex < timeArray.length(); idIndex++) {
                                                JSONObject timeJson = timeArray.optJSONObject(idIndex);
                                                long deviceId = timeJson.optLong("deviceID");
                                                if (!boundDevices.isEmpty()) {
                                                    for (ServiceDevice boundDevice : boundDevices) {
                                                        if (deviceId == boundDevice.getDeviceId()) {
                                                            boundDevice.setAiServerStartTime(timeJson.optLong("aiServerStartTime"));
                                                            boundDevice.setAiServerEndTime(timeJson.optLong("aiServerEndTime"));
                                                            // Uses the same rule once more, this time with the
                                                            // AI end time. Because this block runs last of the
                                                            // three, its matches are the final ones to set the
                                                            // overall end time for the order.
                                                            orderInfo.setAllServerEndTime(Math.max(orderInfo.getEndTime(),
                                                                    boundDevice.getAiServerEndTime()));
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // A refund key whose value is not an object leaves the order
                                    // without refund info. The RefundInfo created just above is
                                    // then never stored.
                                    if (orderJson.has("refund")) {
                                        RefundInfo refundInfo = new RefundInfo();
                                        JSONObject refundJson = orderJson.optJSONObject("refund");
                                        if (refundJson != null) {
                                            refundInfo.setRefundId(refundJson.optString("refundId"));
                                            // supportRefund defaults to false and status to 0 when
                                            // either is absent. The remaining refund fields
                                            // default to empty strings.
                                            refundInfo.setSupportRefund(refundJson.optBoolean("supportRefund"));
                                            refundInfo.setActualRefundMoney(refundJson.optString("actualRefundMoney"));
                                            refundInfo.setOrderNum(refundJson.optString("orderNum"));
                                            refundInfo.setReason(refundJson.optString("reason"));
                                            refundInfo.setStatus(refundJson.optInt("status"));
                                            orderInfo.setRefundInfo(refundInfo);
                                        }
                                    }
                                    // bound devices first, then the still unbound ones that fit the package type
                                    ArrayList listedDevices = new ArrayList<>();
                                    listedDevices.addAll(boundDevices);
                                    // Package type 1 draws from devices with no AI binding; every
                                    // other type draws from devices with no order binding.
                                    // Example: a device with bindOrderStatus 0 and bindAiStatus 1
                                    // appears after the bound devices only in orders whose
                                    // packageType is not 1.
                                    if (orderInfo.getPackageType() == 1) {
                                        listedDevices.addAll(unboundAiDevices);
                                    } else {
                                        listedDevices.addAll(unboundOrderDevices);
                                    }
                                    // The unbound devices are the same objects for every order.
                                    // Changing one through one order's device list therefore
                                    // changes it in every other order and in the service device
                                    // list.
                                    orderInfo.setDeviceList(listedDevices);
                                    orders.add(orderInfo);
                                }
                            }
                            allDeviceServiceInfo.setOrderList(orders);
                        }
                    }
                    // Reached after all parsing. A 1001 response with an empty result still ends
                    // in this call.
                    allDeviceServiceCallback.onServiceInfo(allDeviceServiceInfo);
                    return;
                } else {
                    allDeviceServiceCallback.onFailure(i9, responseData.getMessage());
                    return;
                }
            // ItemsCallback branch. The whole JSON goes to JsonListParser.parseStatusList, and the
            // returned value is handed to onSuccess as-is.
            case 9:
                ItemsCallback itemsCallback = (ItemsCallback) this.callback;
                FileLogger.logWithLevel(4, "UserRequestManager", "--->getOrderDealStatus: ", responseData.body);
                int i10 = responseData.resultCode;
                if (i10 == 1001) {
                    itemsCallback.onSuccess(app.device.JsonListParser.parseStatusList(responseData.getJson()));
                    return;
                } else {
                    itemsCallback.onFailure(i10, responseData.getMessage());
                    return;
                }
            // Same listener type and handling as type 3. Only the log label differs.
            case 10:
                DeviceParamCallback deviceParamCallback3 = (DeviceParamCallback) this.callback;
                CommonHelper.logResponseBody(responseData.body, "tag", new StringBuilder("--->setBlueLed: "));
                int i11 = responseData.resultCode;
                if (i11 == 1001) {
                    deviceParamCallback3.onSuccess(responseData.body);
                    return;
                } else {
                    deviceParamCallback3.onError(i11, responseData.getMessage());
                    return;
                }
            // Same listener type and handling as type 3. The raw body is forwarded on 1001.
            case 11:
                DeviceParamCallback deviceParamCallback4 = (DeviceParamCallback) this.callback;
                CommonHelper.logResponseBody(responseData.body, "tag", new StringBuilder("--->setBabyHeadFrameEnable: "));
                int i12 = responseData.resultCode;
                if (i12 == 1001) {
                    deviceParamCallback4.onSuccess(responseData.body);
                    return;
                } else {
                    deviceParamCallback4.onError(i12, responseData.getMessage());
                    return;
                }
            // Same listener type and handling as type 4, and logged under the UserRequestManager
            // tag.
            case 12:
                DeviceParamCallback2 deviceParamCallback23 = (DeviceParamCallback2) this.callback;
                CommonHelper.logResponseBody(responseData.body, "UserRequestManager", new StringBuilder("--->setFlightLinkSirenEnable: "));
                int i13 = responseData.resultCode;
                if (i13 == 1001) {
                    deviceParamCallback23.onSuccess(responseData.body);
                    return;
                } else {
                    deviceParamCallback23.onError(i13, responseData.getMessage());
                    return;
                }
            // ResultCallback branch. No log line is written for this type; only the outcome
            // reaches the listener.
            case 13:
                ResultCallback resultCallback = (ResultCallback) this.callback;
                int i14 = responseData.resultCode;
                if (i14 == 1001) {
                    resultCallback.onSuccess(responseData.body);
                    return;
                } else {
                    resultCallback.onError(i14, responseData.getMessage());
                    return;
                }
            // SettingCallback branch, shared with types 17, 21 and 28. On 1001 the body goes to
            // onSuccess; otherwise the code and message go to onError.
            case 14:
                SettingCallback settingCallback = (SettingCallback) this.callback;
                CommonHelper.logResponseBody(responseData.body, "tag", new StringBuilder("--->setRemoveProtectAlertEnable: "));
                int i15 = responseData.resultCode;
                if (i15 == 1001) {
                    settingCallback.onSuccess(responseData.body);
                    return;
                } else {
                    settingCallback.onError(i15, responseData.getMessage());
                    return;
                }
            // DeviceParamSetter branch, shared with type 24. The body is passed through on 1001.
            case 15:
                DeviceParamSetter deviceParamSetter = (DeviceParamSetter) this.callback;
                CommonHelper.logResponseBody(responseData.body, "tag", new StringBuilder("--->setLightingPlanList: "));
                int i16 = responseData.resultCode;
                if (i16 == 1001) {
                    deviceParamSetter.onSuccess(responseData.body);
                    return;
                } else {
                    deviceParamSetter.onError(i16, responseData.getMessage());
                    return;
                }
            // Same listener type and handling as type 3.
            case 16:
                DeviceParamCallback deviceParamCallback5 = (DeviceParamCallback) this.callback;
                CommonHelper.logResponseBody(responseData.body, "tag", new StringBuilder("--->setLogEnable: "));
                int i17 = responseData.resultCode;
                if (i17 == 1001) {
                    deviceParamCallback5.onSuccess(responseData.body);
                    return;
                } else {
                    deviceParamCallback5.onError(i17, responseData.getMessage());
                    return;
                }
            // Same listener type as type 14, but logged under the UserRequestManager tag.
            case 17:
                SettingCallback settingCallback2 = (SettingCallback) this.callback;
                CommonHelper.logResponseBody(responseData.body, "UserRequestManager", new StringBuilder("--->setMechanicalChimeEnable: "));
                int i18 = responseData.resultCode;
                if (i18 == 1001) {
                    settingCallback2.onSuccess(responseData.body);
                    return;
                } else {
                    settingCallback2.onError(i18, responseData.getMessage());
                    return;
                }
            // ResultDispatcher branch, shared with type 25. The raw body goes to onSuccess on
            // 1001.
            case 18:
                ResultDispatcher resultDispatcher = (ResultDispatcher) this.callback;
                CommonHelper.logResponseBody(responseData.body, "tag", new StringBuilder("--->setMicroPhone: "));
                int i19 = responseData.resultCode;
                if (i19 == 1001) {
                    resultDispatcher.onSuccess(responseData.body);
                    return;
                } else {
                    resultDispatcher.onError(i19, responseData.getMessage());
                    return;
                }
            // DurationCallback branch, with no logging. Code 1004 is handled exactly like 1001:
            // both parse a duration from the JSON and call onResult, so only the remaining codes
            // reach onError.
            case 19:
                DurationCallback durationCallback = (DurationCallback) this.callback;
                int i20 = responseData.resultCode;
                if (i20 == 1001) {
                    durationCallback.onResult(JsonListParser.parseDurationSeconds(responseData.getJson()));
                    return;
                } else if (i20 == 1004) {
                    durationCallback.onResult(JsonListParser.parseDurationSeconds(responseData.getJson()));
                    return;
                } else {
                    durationCallback.onError(i20, responseData.getMessage());
                    return;
                }
            // TrafficCallback branch, logged through FileLogger at level 4. Only the result object
            // is parsed, and only when it is present.
            case 20:
                TrafficCallback trafficCallback = (TrafficCallback) this.callback;
                FileLogger.logWithLevel(4, "UserRequestManager", "--->get4gTrafficInfo: ", responseData.body);
                int i21 = responseData.resultCode;
                if (i21 == 1001) {
                    SafeJsonObject json2 = responseData.getJson();
                    // Starts from an empty Traffic4gInfo. When the JSON is null or has no result
                    // key, onTraffic still receives this default object instead of a parsed one.
                    Traffic4gInfo traffic4gInfo = new Traffic4gInfo();
                    if (json2 != null && json2.has("result")) {
                        traffic4gInfo = device.JsonListParser.parseTraffic4gInfo(json2.optSafeJSONObject("result"));
                    }
                    trafficCallback.onTraffic(traffic4gInfo);
                    return;
                } else {
                    trafficCallback.onFailure(i21, responseData.getMessage());
                    return;
                }
            // Same listener type and handling as type 14.
            case 21:
                SettingCallback settingCallback3 = (SettingCallback) this.callback;
                CommonHelper.logResponseBody(responseData.body, "tag", new StringBuilder("--->setLedEnable: "));
                int i22 = responseData.resultCode;
                if (i22 == 1001) {
                    settingCallback3.onSuccess(responseData.body);
                    return;
                } else {
                    settingCallback3.onError(i22, responseData.getMessage());
                    return;
                }
            // CallbackDispatcher branch. The whole JSON goes to
            // JsonListParser.parseServicePackageInfo with 0 as its first argument. Failures are
            // reported through onError2 rather than onError.
            case 22:
                CallbackDispatcher callbackDispatcher = (CallbackDispatcher) this.callback;
                FileLogger.logWithLevel(4, "UserRequestManager", "--->getAllServerPackageInfo: ", responseData.body);
                int i23 = responseData.resultCode;
                if (i23 == 1001) {
                    callbackDispatcher.onServicePackage(app.device.JsonListParser.parseServicePackageInfo(0, responseData.getJson()));
                    return;
                } else {
                    callbackDispatcher.onError2(i23, responseData.getMessage());
                    return;
                }
            // Same listener type and handling as type 4, with the same log label and tag as type
            // 12.
            case 23:
                DeviceParamCallback2 deviceParamCallback24 = (DeviceParamCallback2) this.callback;
                CommonHelper.logResponseBody(responseData.body, "UserRequestManager", new StringBuilder("--->setFlightLinkSirenEnable: "));
                int i24 = responseData.resultCode;
                if (i24 == 1001) {
                    deviceParamCallback24.onSuccess(responseData.body);
                    return;
                } else {
                    deviceParamCallback24.onError(i24, responseData.getMessage());
                    return;
                }
            // Same listener type and handling as type 15. Only the log label differs.
            case 24:
                DeviceParamSetter deviceParamSetter2 = (DeviceParamSetter) this.callback;
                CommonHelper.logResponseBody(responseData.body, "tag", new StringBuilder("--->setSoundLightAlarmPlanList: "));
                int i25 = responseData.resultCode;
                if (i25 == 1001) {
                    deviceParamSetter2.onSuccess(responseData.body);
                    return;
                } else {
                    deviceParamSetter2.onError(i25, responseData.getMessage());
                    return;
                }
            // Same listener type as type 18, but logged under the UserRequestManager tag.
            case 25:
                ResultDispatcher resultDispatcher2 = (ResultDispatcher) this.callback;
                CommonHelper.logResponseBody(responseData.body, "UserRequestManager", new StringBuilder("--->setFlightManualLightingDuration: "));
                int i26 = responseData.resultCode;
                if (i26 == 1001) {
                    resultDispatcher2.onSuccess(responseData.body);
                    return;
                } else {
                    resultDispatcher2.onError(i26, responseData.getMessage());
                    return;
                }
            // Same listener type and handling as type 4.
            case 26:
                DeviceParamCallback2 deviceParamCallback25 = (DeviceParamCallback2) this.callback;
                CommonHelper.logResponseBody(responseData.body, "tag", new StringBuilder("--->setHumanDetNight: "));
                int i27 = responseData.resultCode;
                if (i27 == 1001) {
                    deviceParamCallback25.onSuccess(responseData.body);
                    return;
                } else {
                    deviceParamCallback25.onError(i27, responseData.getMessage());
                    return;
                }
            // DeviceParamsCallback branch. Only the result object is handed to
            // JsonListParser.parseDeviceParams, and failures are reported through onError2.
            case 27:
                DeviceParamsCallback deviceParamsCallback = (DeviceParamsCallback) this.callback;
                CommonHelper.logResponseBody(responseData.body, "UserRequestManager", new StringBuilder("--->getDeviceParams--IOT: "));
                int i28 = responseData.resultCode;
                if (i28 == 1001) {
                    deviceParamsCallback.onDeviceParams(app.device.JsonListParser.parseDeviceParams(responseData.getJson().optSafeJSONObject("result")));
                    return;
                } else {
                    deviceParamsCallback.onError2(i28, responseData.getMessage());
                    return;
                }
            // Same listener type and handling as type 14.
            case 28:
                SettingCallback settingCallback4 = (SettingCallback) this.callback;
                CommonHelper.logResponseBody(responseData.body, "tag", new StringBuilder("--->switchRgbLight: "));
                int i29 = responseData.resultCode;
                if (i29 == 1001) {
                    settingCallback4.onSuccess(responseData.body);
                    return;
                } else {
                    settingCallback4.onError(i29, responseData.getMessage());
                    return;
                }
            // Catches every request type outside 0 to 28. The listener must therefore be a
            // ChimeSongCallback for any such value, or the cast fails.
            default:
                ChimeSongCallback chimeSongCallback3 = (ChimeSongCallback) this.callback;
                CommonHelper.logResponseBody(responseData.body, "tag", new StringBuilder("--->setHeartrateDetection: "));
                int i30 = responseData.resultCode;
                if (i30 == 1001) {
                    chimeSongCallback3.onSuccess(responseData.body);
                    return;
                } else {
                    chimeSongCallback3.onError(i30, responseData.getMessage());
                    return;
                }
        }
    }

    /**
     * Sets the same two fields as the three-argument constructor but takes the listener first.
     * Both constructors leave the object ready to use, since onResponse reads nothing beyond these
     * two fields.
     */
    public SessionTimer(Object callback, int requestType) {
        this.requestType = requestType;
        this.callback = callback;
    }
}
