package app.device;

import android.text.TextUtils;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.NvrNeutralChannel;
import com.fenrofen.sdk.bean.VideoCloudConfig;
import com.tencent.mm.opensdk.channel.OooO00o_2;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

import app.json.JsonArrayWrapper;
import app.json.JsonObjectWrapper;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonListParser {

    /**
     * Fields missing from the capability JSON get -1 (numbers) or "" (strings); if the text is not
     * valid JSON, the exception is only printed and info is left unchanged.
     */
    public static void parseCapability(CameraInfo info, String str) {
        Logger2.logInfo("capability----", str);

        try {
            JSONObject jsonObj = new JsonObjectWrapper(str, 0);

            info.setVop(jsonObj.optInt("vop", -1));
            info.setPwh(jsonObj.optString("pwh", ""));
            info.setPno(jsonObj.optInt("pno", -1));
            info.setVwh(jsonObj.optString("vwh", ""));
            info.setVot(jsonObj.optString("vot", ""));
            info.setPit(jsonObj.optString("pit", ""));
            info.setMper(jsonObj.optInt("mper", -1));
            info.setPir(jsonObj.optInt("pir", -1));
            info.setSd(jsonObj.optInt("sd", -1));
            info.setFlp(jsonObj.optInt("flp", -1));
            info.setMup(jsonObj.optInt("mup", -1));
            info.setIr(jsonObj.optInt("ir", -1));
            info.setAi(jsonObj.optInt("ai", -1));
            info.setTms(jsonObj.optInt("tms", -1));
            info.setRst(jsonObj.optInt("rst", -1));
            info.setRae(jsonObj.optInt("rae", -1));
            info.setOvc(jsonObj.optInt("ovc", -1));
            info.setMic(jsonObj.optInt("mic", -1));
            info.setLange(jsonObj.optInt("lange", -1));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void fillCameraInfo(CameraInfo info, JsonObjectWrapper wrap) {
        info.setMac(wrap.optString("mac", ""));
        info.setWifiName(wrap.optString("wifiName", ""));
        info.setVtk(wrap.optInt("vtk", -1));
        info.setIotType(wrap.optInt("iotType", -1));
        info.setCloudType(wrap.optInt("cloudType", -1));
        info.setAwsThingName(wrap.optString("awsThingName", ""));
        info.setAwsCloudCompat(wrap.optInt("awsCloudCompat", -1));
        info.setDeviceUUID(wrap.optString("deviceUUID", ""));
        info.setAddStatus(wrap.optInt("addStatus", 0));
        info.setBindingType(wrap.optInt("bindingType", -1));
        // Only the exact value "ppcs" gives factory 9; a missing, empty or other deviceP2P gives
        // 3.
        info.setFactory("ppcs".equals(wrap.optString("deviceP2P", "")) ? 9 : 3);
        info.setDeviceName(wrap.optString("deviceName", ""));
        info.setDeviceIconGray(wrap.optString("deviceTypeNameGray", ""));
        info.setDeviceIcon(wrap.optString("deviceTypeName", ""));
        info.setDeviceID(wrap.optString("deviceID", ""));
        info.setHostKey(wrap.optString("hostKey", ""));
        info.setHostKey1(wrap.optString("hostKey1", ""));
        info.setUserAccount(wrap.optString("userAccount", ""));
        info.setMd(wrap.optInt("md", -1));
        info.setSnNum(wrap.optString("snNum", ""));
        info.setTp(wrap.optString("tp", ""));
        info.setInitstring(wrap.optString("p2pInit", ""));
        info.setProtocolVersion(wrap.optInt("protocolVersion", 2));
        info.setDevTypeID(wrap.optInt("devTypeID", 2));
        // Any non-zero devStatus counts as online; a missing key counts as offline.
        info.setState(wrap.optInt("devStatus", 0) != 0);
        info.setBellVoiceURL(wrap.optString("bellVoice", ""));
        info.setNvrPort(wrap.optInt("nvrPort", -1));
        info.setDeviceP2P(wrap.optString("deviceP2P", ""));
        info.setFirmID(wrap.optString("firmID", ""));
        info.setNvrID(wrap.optInt("nvrID", 0));
        info.setNvrKey(wrap.optString("nvrKey", ""));
        info.setNvrUUID(wrap.optString("nvrUUID", ""));
        info.setTrialCloud(wrap.optInt("trialCloud", 0));
        info.setTimeZone(wrap.optString("timeZone", ""));
        info.setDeviceVersionID(wrap.optString("deviceVersionID", ""));
        info.setBindingTy(wrap.optString("isBindingTY", "N"));
        info.setCloudStatus(wrap.optInt("cloudstatus", -1));
        info.setUserID(wrap.optLong("userID", 1L));
        info.setAsFriend(wrap.optBoolean("asFriend", false));
        info.setAsHomeMember(wrap.optBoolean("asHomeMember", false));
        info.setHasAlertMsg(wrap.optBoolean("hasAlertMsg", false));
        info.setUpdateVersion(wrap.optBoolean("updateVersion", false));
        info.setNvrNum(wrap.optString("nvrNum", ""));
        info.setRadius(wrap.optInt("radius", -1));
        // Double.valueOf throws NumberFormatException on a non-numeric string, and nothing here
        // catches it, so a bad latitude or longitude aborts the whole fill.
        info.setLatitude(Double.valueOf(wrap.optString("latitude", "0")));
        info.setLongitude(Double.valueOf(wrap.optString("longitude", "0")));
        info.setMsgID(wrap.optLong("msgID", -1L));
        // Lowercase "msgid" is a separate key from "msgID" above; it feeds the message type,
        // defaulting to 111.
        info.setMsgType(wrap.optInt("msgid", 111));
        info.setSleep(wrap.optString("sleep", "off"));
        info.setClosePush(wrap.optInt("closePush", 0));
        // The chime wifi name is read from the same "wifiName" key as the device wifi name and
        // keeps the raw, undecoded value.
        info.setChimeWifiName(wrap.optString("wifiName", ""));
        info.setChimeWifiPwd(wrap.optString("wifiPwd", ""));
        String relayLicenseID = wrap.optString("relayLicenseID", "");
        // A literal "null" string is treated the same as an empty or missing value and stored as
        // "".
        if (!TextUtils.isEmpty(relayLicenseID) && !relayLicenseID.equals("null")) {
            info.setRelayLicenseID(relayLicenseID);
        } else {
            info.setRelayLicenseID("");
        }

        info.setUpdatePersion(wrap.optString("updatePersion", "N"));
        info.setRegion(wrap.optString("region", ""));
        info.setShareAccessSign(wrap.optInt("shareAccessSign", 0));
        info.setSimID(wrap.optString("simID", ""));
        // the wifi name may carry an encoded JSON holding ssid and bssid
        String wifiName = wrap.optString("wifiName",  "");
        if (wifiName != null && !wifiName.isEmpty()) {
             String wifiUnicodeStr = StringBytesCodec.decodeOrSelf(wifiName);
             if (wifiUnicodeStr != null) {
                 try {
                     JSONObject wifiJSON = new JsonObjectWrapper(wifiUnicodeStr, 0);
                     info.setWifiName(wifiJSON.optString("ssid", ""));
                     info.setWifiMac(wifiJSON.optString("bssid", ""));
                 } catch (JSONException e) {
                 }
             }
         }
        info.setT(wrap.optLong("t", -1L));
        info.setDeviceSignature(wrap.optString("deviceSignature", ""));
        applyCameraCapability(info, wrap);
        // The capability details are applied from wrap first, then the raw capability string is
        // stored as well.
        info.setCapability(wrap.optString("capability", ""));
        JSONObject videoCloudConfigJson = wrap.optObject("videoCloudConfig");
        int vcType = videoCloudConfigJson.optInt("type", -1);
        int vcAwsCompat = videoCloudConfigJson.optInt("awsCompat", -1);
        // A config is built only if at least one of type or awsCompat is present; both absent (-1)
        // stores null.
        VideoCloudConfig vc = (vcType == -1 && vcAwsCompat == -1) ? null : new VideoCloudConfig(vcType, vcAwsCompat);
        info.setVideoCloudConfig(vc);
        // Read back so the overrides below act on what the setter stored; a null config leaves
        // cloudType and awsCloudCompat as read from the top-level keys.
        vc = info.getVideoCloudConfig();
        if (vc != null) {
            // Config type 1 forces cloudType 1 with compat 1; type 2 maps compat 1 to cloudType 1
            // with compat 3, compat 2 to cloudType 2 with compat 2; any other pair keeps the
            // earlier values.
            if (vc.getType() == 1) {
                info.setCloudType(1);
                info.setAwsCloudCompat(1);
            } else if (vc.getType() == 2) {
                if (vc.getAwsCompat() == 1) {
                    info.setAwsCloudCompat(3);
                    info.setCloudType(1);
                } else if (vc.getAwsCompat() == 2) {
                    info.setAwsCloudCompat(2);
                    info.setCloudType(2);
                }
            }
        }

    }

    public static CameraInfo parseCameraInfo(JsonObjectWrapper wrap) {
        CameraInfo info = new CameraInfo();
        fillCameraInfo(info, wrap);
        return info;
    }


    /**
     * The list keeps the array order; each element is filled by fillCameraInfo, so one bad
     * latitude or longitude throws out of the whole list.
     */
    public static ArrayList parseCameraInfoList(JsonArrayWrapper jsonArrayWrap) {
        ArrayList infoList = new ArrayList();

        for(int i = 0; i < jsonArrayWrap.length(); ++i) {
            CameraInfo info = parseCameraInfo(jsonArrayWrap.getJSONObject(i));
            infoList.add(info);
        }

        return infoList;
    }

    /**
     * Each flag is set only when its key is present, so absent keys keep whatever info already
     * held. Invalid JSON is only printed.
     */
    public static void parseEnableFlags(CameraInfo info, String str) {
        try {
            JSONObject obj = new JsonObjectWrapper(str, 0);
            if (obj.has("speaker")) {
                info.setSpeakerEnable(obj.optInt("speaker"));
            }

            if (obj.has("videoCall")) {
                info.setVideoCallEnable(obj.optInt("videoCall"));
            }

            if (obj.has("ptzControl")) {
                info.setPtzControlEnable(obj.optInt("ptzControl", -1));
            }

            if (obj.has("switchLight")) {
                info.setSwitchLightEnable(obj.optInt("switchLight", -1));
            }

            if (obj.has("setting")) {
                info.setSettingEnable(obj.optInt("setting", -1));
            }

        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }
    }

    /**
     * Returns an empty list for invalid JSON or an empty array; if a later element fails, the
     * elements read before it are still returned.
     */
    public static ArrayList<String> parseStringList(String jsonArrStr) {
        ArrayList<String> strArr = new ArrayList<>();
        try {
            JsonArrayWrapper jsonArr = new JsonArrayWrapper(jsonArrStr, 0);
            if (jsonArr.length() > 0) {
                for (int i = 0; i < jsonArr.length(); i++) {
                    strArr.add(jsonArr.getString(i));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return strArr;
    }

    /**
     * Sizes are in megabytes. From 1024 up the value is shown in gigabytes with two decimals, e.g.
     * 1536 gives "1.50G"; the fixed locale keeps '.' as the decimal separator.
     */
    public static String formatStorageSize(int size) {
        if (size >= 1024) {
            DecimalFormatSymbols instance = DecimalFormatSymbols.getInstance(Locale.CHINA);
            DecimalFormat decimalFormat = new DecimalFormat("0.00", instance);
            return  decimalFormat.format(((float) size) / 1024.0f) + "G";
        }
        return OooO00o_2.OooO0oo(size, "M");
    }
    /**
     * Reads the "state" array. Each element needs integer channel, state and type keys; a missing
     * one throws and ends the loop, so only the channels parsed before it are returned.
     */
    public static ArrayList<NvrNeutralChannel> parseNvrChannels(String jsonStr) {
        ArrayList<NvrNeutralChannel> channels = new ArrayList<>();

        try {
            JsonObjectWrapper nvrJson = new JsonObjectWrapper(jsonStr, 0);
            JsonArrayWrapper channelsJson = nvrJson.optArray("state");
            if (channelsJson.length() > 0) {
                for (int i = 0; i < channelsJson.length(); i++) {
                    NvrNeutralChannel nc = new NvrNeutralChannel();
                    JsonObjectWrapper json = channelsJson.getJSONObject(i);
                    nc.setId(json.getInt("channel"));
                    // The name is the channel number read as text, e.g. channel 3 becomes name
                    // "3".
                    nc.setName(json.getString("channel"));
                    nc.setState(json.getInt("state"));
                    nc.setType(json.getInt("type"));
                    channels.add(nc);
                }
            }
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }

        return channels;
    }
}
