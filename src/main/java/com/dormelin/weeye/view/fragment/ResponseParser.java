/*
 * Merges the results of several requests into one ListUpdateData for the device home screen.
 * buildUpdateData casts each untyped argument to its expected type, parses the JSON strings,
 * caches some values in CloudTracker and copies the rest into the update. Along the way it may
 * reschedule the view model's alarm task, post a FreeFlowInfo on the EventBus, and write share
 * permissions into the CameraInfo objects held in familyList.
 */
package com.dormelin.weeye.view.fragment;

import android.os.Handler;
import android.text.TextUtils;

import com.fenrofen.base.entity.app_bean.DeviceSharePermission;
import com.fenrofen.base.entity.app_bean.ListUpdateData;
import com.fenrofen.sdk.bean.AlarmFrequentlyBean;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.Get4GStatusBean;
import com.fenrofen.sdk.bean.FenrofenFamily;
import com.fenrofen.sdk.bean.NonCoreInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.core.GsonUtil;

import app.device.JsonListParser;
import app.device.FileLogger;
import app.device.CloudTracker;

import app.EventBus;
import app.FreeFlowInfo;

import app.json.SafeJsonArray;

import app.util.CommonUtils2;

import org.json.JSONArray;
import org.json.JSONObject;

/** @noinspection ALL*/
public final class ResponseParser {

    /**
     * If either this flag or isAutoRefresh is true, each build reschedules the alarm task.
     */
    public final boolean isFirstLoad;
    public final boolean isAutoRefresh;
    public final DeviceHomeViewModel viewModel;
    /**
     * FenrofenFamily objects whose cameras are checked for frequent alarms and patched with
     * permissions. Its size is read whenever alarm or permission data is present, so it must not
     * be null then.
     */
    public final List familyList;
    public ResponseParser(DeviceHomeViewModel viewModel, boolean isFirstLoad, boolean isAutoRefresh, List list) {
        this.viewModel = viewModel;
        this.isFirstLoad = isFirstLoad;
        this.isAutoRefresh = isAutoRefresh;
        this.familyList = list;
    }

    /**
     * An empty or null string, a null NonCoreInfo or one with no devices skips its section, and
     * the alarm section then falls back to an empty AlarmFrequentlyBean. A wrong argument type
     * fails its cast and reaches the caller through rethrow.
     */
    public final ListUpdateData buildUpdateData(Object infoOfAfterSale, Object infoOfGetAllStatusRes, Object infoOfCoreFitBackRes, Object infoOfGetAlarmRes, Object infoOfSharePermission, Object musicList, Object babyMusicMap, Object characterParamList) {
        try {
            String string = (String) infoOfAfterSale;
            String string2 = (String) infoOfGetAllStatusRes;
            NonCoreInfo nonCoreInfo = (NonCoreInfo) infoOfCoreFitBackRes;
            String alramData = (String) infoOfGetAlarmRes;
            String permissionData = (String) infoOfSharePermission;
            List list = (List) musicList;
            Map map = (Map) babyMusicMap;
            List list2 = (List) characterParamList;
            ListUpdateData listUpdateData = new ListUpdateData();
            listUpdateData.setMusicList(list);
            listUpdateData.setBabyMusicMap(map);
            if (this.isFirstLoad || this.isAutoRefresh) {
                DeviceHomeViewModel viewModel = this.viewModel;
                HomeRefreshRunnable2 homeRefreshRunnable2 = viewModel.alarmTask;
                Handler handler = viewModel.refreshHandler;
                // Removing any pending run first means repeated loads push alarmTask back to one
                // second after the latest load instead of stacking runs. Without a refreshHandler,
                // nothing is scheduled.
                if (handler != null) {
                    handler.removeCallbacks(homeRefreshRunnable2);
                    viewModel.refreshHandler.postDelayed(homeRefreshRunnable2, 1000L);
                }
            }
            if (!TextUtils.isEmpty(string)) {
                // The raw JSON is cached before parsing, so it is stored even if parsing then
                // fails.
                CloudTracker.putString("AFTER_SALE_DATA", string);
                listUpdateData.setCloudInfoBeanList((List) GsonUtil.fromJsonWithType(string, new CloudInfoListToken()));
            }

            if (!TextUtils.isEmpty(string2)) {
                Get4GStatusBean get4GStatusBean = (Get4GStatusBean) GsonUtil.fromJson(Get4GStatusBean.class, string2);
                listUpdateData.setStatusListDTOS(get4GStatusBean.getStatusList());
                // The break means at most one FreeFlowInfo per call: the first device with a
                // free-flow package in status 0 whose flag is still false. The flag key is the
                // device ID plus showFreeFlowDialog, passed through CommonUtils2.prefixWithUserId.
                if (!get4GStatusBean.getStatusList().isEmpty()) {
                    for (Get4GStatusBean.StatusListDTO statusListDTO : get4GStatusBean.getStatusList()) {
                        Get4GStatusBean.StatusListDTO.FreeFlowPackage freeFlowPackage = statusListDTO.getFreeFlowPackage();
                        if (freeFlowPackage != null && freeFlowPackage.getStatus() == 0) {
                            String freeFlowKey = CommonUtils2.prefixWithUserId(statusListDTO.getDeviceID() + "showFreeFlowDialog");
                            if (!CloudTracker.defaultStore.getBoolean(freeFlowKey, false)) {
                                EventBus eventCenter = EventBus.getInstance();
                                FreeFlowInfo freeFlowInfo = new FreeFlowInfo();
                                freeFlowInfo.name = statusListDTO.getDeviceID();
                                freeFlowInfo.freeFlowPackage = freeFlowPackage;
                                eventCenter.post(freeFlowInfo);
                                break;
                            }
                        }
                    }
                }

            }

            if (nonCoreInfo != null && nonCoreInfo.getDeviceList().size() > 0) {
                // putInt takes the value first and the key second, the reverse of putString above.
                CloudTracker.putInt(nonCoreInfo.getBluetoothAddSwitch(), "IS_BT_FIRST");
                listUpdateData.setNonCoreInfoList(nonCoreInfo.getDeviceList());
            }
            if (!TextUtils.isEmpty(alramData)) {
                AlarmFrequentlyBean deviceListDTOS = (AlarmFrequentlyBean) GsonUtil.fromJson(AlarmFrequentlyBean.class, alramData);
                // Master cameras from families the user owns whose ID is in the alarm list are
                // collected and cached as JSON. With no match, the cached value is left untouched.
                if (deviceListDTOS != null && deviceListDTOS.getDeviceList().size() > 0) {
                    ArrayList arrayList = new ArrayList();
                    if (familyList.size() > 0) {
                        // Seen IDs are tracked in a comma-joined string and matched with their
                        // surrounding commas, so only whole IDs count as seen.
                        String deviceIds = ",";
                        for (FenrofenFamily familyInfo : (List<FenrofenFamily>) familyList) {
                            if (familyInfo.isOwner()) {
                                List<CameraInfo> cameraInfoList = familyInfo.getFamilyDeviceList();
                                if (cameraInfoList.size() > 0) {
                                    for (CameraInfo cameraInfo : cameraInfoList) {
                                        if (cameraInfo.isMaster() && !deviceIds.contains("," + cameraInfo.getDeviceID() + ",")) {
                                            for (String deviceId : deviceListDTOS.getDeviceList()) {
                                                if (cameraInfo.getDeviceID().equals(deviceId)) {
                                                    arrayList.add(cameraInfo);
                                                    // Recording the ID after a match means a camera
                                                    // listed in two owned families is added once; the
                                                    // string grows from "," to ",12," after camera 12.
                                                    deviceIds = deviceIds + cameraInfo.getDeviceID() + ",";
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    if (arrayList.size() > 0) {
                        CloudTracker.putString("SN_ALARM_FREQUENTLY_CAMERA_DATA", GsonUtil.toJson(arrayList));
                    }
                }
                // The parsed bean is kept even when its device list is empty, and a null parse
                // result is stored as null.
                listUpdateData.setAlarmFrequentlyBean(deviceListDTOS);
            } else {
                listUpdateData.setAlarmFrequentlyBean(new AlarmFrequentlyBean());
            }

            if (!TextUtils.isEmpty(permissionData)) {
                ArrayList arrayList3 = new ArrayList();
                JSONArray jSONArray3 = new SafeJsonArray(permissionData, 0);
                if (jSONArray3.length() > 0) {
                    for (int i = 0; i < jSONArray3.length(); i++) {
                        DeviceSharePermission deviceSharePermission = new DeviceSharePermission();
                        JSONObject jSONObject = jSONArray3.optJSONObject(i);
                        // Fields are read with opt getters, so a missing key yields an empty
                        // string or 0 instead of throwing.
                        deviceSharePermission.setShareCustomerAccess(jSONObject.optString("shareCustomerAccess"));
                        deviceSharePermission.setShareAccessSign(jSONObject.optInt("shareAccessSign"));
                        deviceSharePermission.setDeviceID(jSONObject.optLong("deviceID"));
                        arrayList3.add(deviceSharePermission);
                    }
                }
                if (familyList.size() > 0) {
                    for (Object obj : familyList) {
                        for (CameraInfo familyDeviceInfo : ((FenrofenFamily) obj).getFamilyDeviceList()) {
                            for (int i = 0; i < arrayList3.size(); i++) {
                                DeviceSharePermission permission = (DeviceSharePermission) arrayList3.get(i);
                                FileLogger.debug("wwk", "cameraId = " + familyDeviceInfo.getDeviceID() + "permission = " + familyDeviceInfo.getPermission());
                                // Simplified, the condition needs matching IDs, a shareAccessSign
                                // of 3, and a camera that is either not a home-member entry or has
                                // permission 0 or 2. For example, a home-member camera with
                                // permission 1 keeps its values.
                                if (familyDeviceInfo.getDeviceID().equals(String.valueOf(permission.getDeviceID())) && !((familyDeviceInfo.isAsHomeMember() && !(familyDeviceInfo.isAsHomeMember() && (familyDeviceInfo.getPermission() == 0 || familyDeviceInfo.getPermission() == 2))) || permission.getShareAccessSign() != 3)) {
                                    familyDeviceInfo.setShareCustomerAccess(permission.getShareCustomerAccess());
                                    FileLogger.debug("wwk","HomeViewModel setPermission = " + permission.getShareAccessSign());
                                    familyDeviceInfo.setPermission(permission.getShareAccessSign());
                                    // The camera and the access string just set on it go to
                                    // JsonListParser.parseEnableFlags, so the setter must run
                                    // first.
                                    JsonListParser.parseEnableFlags(familyDeviceInfo, familyDeviceInfo.getShareCustomerAccess());
                                }
                            }
                        }
                    }
                }
                listUpdateData.setDeviceSharePermissionList(arrayList3);
            }
            return listUpdateData;
        } catch (Throwable thrown) {
            // Catches every throwable, errors included, and throws the same object again, so
            // callers see the original type.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown. The
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
