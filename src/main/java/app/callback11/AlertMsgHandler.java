/*
 * Turns a server reply to an alert message request for one device into a CameraInfo and a parsed
 * alert list, and hands both to a CameraAndListCallback. The constructor fixes the device id, the
 * callback and a mode, and onResponse, the NetworkClient hook, picks one of two parsing branches
 * by that mode. Each branch first checks the result code and reports failure through onFailure.
 * Otherwise it copies the reply's top-level JSON fields into a new CameraInfo, parses the alertMsg
 * array and calls onCameraList once. Both branches read the same core fields, and the mode 0
 * branch also reads paging, history, cloud end time and per-event-type totals.
 */
package app.callback11;

import com.fenrofen.sdk.bean.CameraInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import app.callback.device.CameraAndListCallback;
import app.fenrofen.http.NetworkClient;
import app.fenrofen.http.ResponseData;

import device.JsonListParser;
import app.device.Logger2;

import org.json.JSONObject;

public final class AlertMsgHandler implements NetworkClient {
    /**
     * Selects the parsing branch in onResponse: 0 takes the longer branch, and every other value,
     * negative ones included, takes the shorter one.
     */
    public final int mode;
    /**
     * Never read from the reply: each CameraInfo gets this value as its device ID, converted to a
     * string, so the result carries the id the request was made for.
     */
    public final long deviceId;
    /**
     * Gets one call per response: onFailure when the result code is not 1001, otherwise
     * onCameraList.
     */
    public final CameraAndListCallback listener;

    public AlertMsgHandler(long deviceId, CameraAndListCallback listener, int mode) {
        this.mode = mode;
        this.deviceId = deviceId;
        this.listener = listener;
    }

    // mode 0 handles the alert messages with video, any other mode the plain alert messages
    @Override
    public final void onResponse(ResponseData responseData) {
        switch (this.mode) {
            case 0:
                Logger2.log(4, "tag", "--->getAlertMsgWithVideo:", responseData.body);
                int i = responseData.resultCode;
                CameraAndListCallback cameraAndListCallback = this.listener;
                // 1001 is the only result code treated as success; any other code goes to
                // onFailure with the reply's message, and no CameraInfo or alert list is built.
                if (i != 1001) {
                    cameraAndListCallback.onFailure(i, responseData.getMessage());
                    return;
                }
                CameraInfo cameraInfo = new CameraInfo();
                // Each opt call falls back to the default shown when the key is absent, so a
                // sparse reply still fills these fields; for example a missing devTypeID gives 2
                // and a missing hostKey gives "admin".
                cameraInfo.setRegion(responseData.getJson().optString("region", ""));
                cameraInfo.setTimeZone(responseData.getJson().optString("timeZone"));
                cameraInfo.setIotType(responseData.getJson().optInt("iotType", -1));
                cameraInfo.setCloudType(responseData.getJson().optInt("cloudType", -1));
                cameraInfo.setAwsThingName(responseData.getJson().optString("awsThingName", ""));
                cameraInfo.setAwsCloudCompat(responseData.getJson().optInt("awsCloudCompat", -1));
                // The string key cloudStatus feeds the binding field, while the lowercase key
                // cloudstatus a few lines down feeds the numeric cloud status; JSON keys are
                // case-sensitive, so these are two separate values.
                cameraInfo.setBindingTy(responseData.getJson().optString("cloudStatus", "N"));
                cameraInfo.setHostKey(responseData.getJson().optString("hostKey", "admin"));
                cameraInfo.setNvrPort(responseData.getJson().optInt("nvrPort", -1));
                cameraInfo.setDeviceUUID(responseData.getJson().optString("uuid", ""));
                cameraInfo.setNvrUUID(responseData.getJson().optString("nvrUUID", ""));
                cameraInfo.setNvrKey(responseData.getJson().optString("nvrKey", ""));
                cameraInfo.setAsFriend(responseData.getJson().optBoolean("asFriend", false));
                cameraInfo.setSnNum(responseData.getJson().optString("snNum", ""));
                cameraInfo.setDeviceIcon(responseData.getJson().optString("deviceTypeName", ""));
                cameraInfo.setDevTypeID(responseData.getJson().optInt("devTypeID", 2));
                cameraInfo.setUpdatePersion(responseData.getJson().optString("updatePersion", "N"));
                cameraInfo.setRelayLicenseID(responseData.getJson().optString("relayLicenseID", ""));
                cameraInfo.setProtocolVersion(responseData.getJson().optInt("protocolVersion", 1));
                cameraInfo.setCloudStatus(responseData.getJson().optInt("cloudstatus", 0));
                cameraInfo.setHostKey1(responseData.getJson().optString("hostKey1", ""));
                cameraInfo.setDeviceID(String.valueOf(this.deviceId));
                cameraInfo.setDeviceVersionID(responseData.getJson().optString("deviceVersionID", ""));
                cameraInfo.setInitstring(responseData.getJson().optString("p2pInit", ""));
                cameraInfo.setDeviceP2P(responseData.getJson().optString("deviceP2P", ""));
                // Must come after setDeviceP2P because it reads that value back: only the exact,
                // case-sensitive string ppcs gives 9, while "PPCS" or the empty default gives 3.
                cameraInfo.setFactory(cameraInfo.getDeviceP2P().equals("ppcs") ? 9 : 3);
                cameraInfo.setUserID(Long.valueOf(responseData.getJson().optString("userID", "")));
                cameraInfo.setUserAccount(responseData.getJson().optString("userAccount", ""));
                cameraInfo.setTp(responseData.getJson().optString("tp", ""));
                cameraInfo.setAlarmImgOSSState(responseData.getJson().optInt("state", 0));
                // Only a value of exactly 1 sets the flag; 0, 2 or a missing key all leave it
                // false.
                cameraInfo.setFrequentAlarm(responseData.getJson().optInt("alarmMsgState", 0) == 1);
                cameraInfo.setDeviceName(responseData.getJson().optString("deviceName", ""));
                // The history, cloud end time, next-page and extra fields below are read only in
                // this branch; the other branch leaves them at whatever a new CameraInfo holds.
                cameraInfo.setHistoryEventEnable(responseData.getJson().optLong("historyEventEnable", 0L));
                cameraInfo.setCloudEndTime(responseData.getJson().optLong("cloudEndTime", 0L));
                cameraInfo.setHasNextPage(responseData.getJson().optBoolean("hasNextPage", false));
                cameraInfo.setDeviceSignature(responseData.getJson().optString("deviceSignature", ""));
                cameraInfo.setT(responseData.getJson().optLong("t", -1L));
                cameraInfo.setExtra(responseData.getJson().optString("jpgx4Secret", ""));
                // Hands the filled CameraInfo and the whole reply JSON to JsonListParser before
                // the alert list is parsed.
                JsonListParser.applyCameraCapability(cameraInfo, responseData.getJson());
                // Read only when the key is present, so a reply without it leaves the event totals
                // on the CameraInfo unset.
                if (responseData.getJson().has("eventTypeTotalInfo")) {
                    JSONObject optJSONObject = responseData.getJson().optJSONObject("eventTypeTotalInfo");
                    Iterator<String> keys = optJSONObject.keys();
                    HashMap<String, Integer> hashMap = new HashMap<>();
                    // Copies every key of the totals object into the map, and optInt turns a value
                    // that is not a number into 0, so {"motion":3,"sound":"x"} becomes motion=3
                    // and sound=0.
                    while (keys.hasNext()) {
                        String next = keys.next();
                        hashMap.put(next, Integer.valueOf(optJSONObject.optInt(next)));
                    }
                    cameraInfo.setEventTypeTotalInfo(hashMap);
                }
                // The alertMsg array is parsed together with the device uuid, read again with the
                // same empty default used for the device UUID above.
                ArrayList handleGetAlertMsg = JsonListParser.parseAlarmMessages(responseData.getJson().getArray("alertMsg"), responseData.getJson().optString("uuid", ""));
                responseData.getJson().optInt("deviceStatus", 0);
                // Camera details and the alert list reach the caller together in this single call.
                cameraAndListCallback.onCameraList(cameraInfo, handleGetAlertMsg);
                return;
            default:
                // Same flow as mode 0 with a different log label, but the reply is read into fewer
                // fields.
                Logger2.log(4, "tag", "--->getAlertMsg:", responseData.body);
                int i2 = responseData.resultCode;
                CameraAndListCallback cameraAndListCallback2 = this.listener;
                // As in mode 0, any result code other than 1001 ends here with onFailure and
                // nothing is parsed.
                if (i2 != 1001) {
                    cameraAndListCallback2.onFailure(i2, responseData.getMessage());
                    return;
                }
                CameraInfo cameraInfo2 = new CameraInfo();
                cameraInfo2.setRegion(responseData.getJson().optString("region", ""));
                cameraInfo2.setTimeZone(responseData.getJson().optString("timeZone"));
                cameraInfo2.setIotType(responseData.getJson().optInt("iotType", -1));
                cameraInfo2.setCloudType(responseData.getJson().optInt("cloudType", -1));
                cameraInfo2.setAwsThingName(responseData.getJson().optString("awsThingName", ""));
                cameraInfo2.setAwsCloudCompat(responseData.getJson().optInt("awsCloudCompat", -1));
                cameraInfo2.setBindingTy(responseData.getJson().optString("cloudStatus", "N"));
                cameraInfo2.setHostKey(responseData.getJson().optString("hostKey", "admin"));
                cameraInfo2.setNvrPort(responseData.getJson().optInt("nvrPort", -1));
                cameraInfo2.setDeviceUUID(responseData.getJson().optString("uuid", ""));
                cameraInfo2.setNvrUUID(responseData.getJson().optString("nvrUUID", ""));
                cameraInfo2.setNvrKey(responseData.getJson().optString("nvrKey", ""));
                cameraInfo2.setAsFriend(responseData.getJson().optBoolean("asFriend", false));
                cameraInfo2.setSnNum(responseData.getJson().optString("snNum", ""));
                cameraInfo2.setDeviceIcon(responseData.getJson().optString("deviceTypeName", ""));
                cameraInfo2.setDevTypeID(responseData.getJson().optInt("devTypeID", 2));
                cameraInfo2.setUpdatePersion(responseData.getJson().optString("updatePersion", "N"));
                cameraInfo2.setRelayLicenseID(responseData.getJson().optString("relayLicenseID", ""));
                cameraInfo2.setProtocolVersion(responseData.getJson().optInt("protocolVersion", 1));
                cameraInfo2.setCloudStatus(responseData.getJson().optInt("cloudstatus", 0));
                cameraInfo2.setHostKey1(responseData.getJson().optString("hostKey1", ""));
                cameraInfo2.setDeviceID(String.valueOf(this.deviceId));
                cameraInfo2.setDeviceVersionID(responseData.getJson().optString("deviceVersionID", ""));
                cameraInfo2.setInitstring(responseData.getJson().optString("p2pInit", ""));
                cameraInfo2.setDeviceP2P(responseData.getJson().optString("deviceP2P", ""));
                // Same rule as in mode 0: 9 only for the exact string ppcs, otherwise 3.
                cameraInfo2.setFactory(cameraInfo2.getDeviceP2P().equals("ppcs") ? 9 : 3);
                cameraInfo2.setUserID(Long.valueOf(responseData.getJson().optString("userID", "")));
                cameraInfo2.setUserAccount(responseData.getJson().optString("userAccount", ""));
                cameraInfo2.setRegion(responseData.getJson().optString("region", ""));
                cameraInfo2.setTp(responseData.getJson().optString("tp", ""));
                cameraInfo2.setAlarmImgOSSState(responseData.getJson().optInt("state", 0));
                cameraInfo2.setFrequentAlarm(responseData.getJson().optInt("alarmMsgState", 0) == 1);
                cameraInfo2.setDeviceName(responseData.getJson().optString("deviceName", ""));
                // Unlike mode 0, this branch stops after the signature and t, reading no history,
                // cloud end time, next-page flag, extra secret or event totals.
                cameraInfo2.setDeviceSignature(responseData.getJson().optString("deviceSignature", ""));
                cameraInfo2.setT(responseData.getJson().optLong("t", -1L));
                JsonListParser.applyCameraCapability(cameraInfo2, responseData.getJson());
                // Parses alertMsg with the device uuid exactly as the mode 0 branch does, so both
                // modes build the alert list the same way.
                ArrayList handleGetAlertMsg2 = JsonListParser.parseAlarmMessages(responseData.getJson().getArray("alertMsg"), responseData.getJson().optString("uuid", ""));
                responseData.getJson().optInt("deviceStatus", 0);
                // Delivers the shorter CameraInfo and the alert list in one call, the only success
                // outcome of this branch.
                cameraAndListCallback2.onCameraList(cameraInfo2, handleGetAlertMsg2);
                return;
        }
    }
}
