/*
 * Holds one camera or related device as the app sees it: identity and network details, room and
 * family placement, sharing and permission state, NVR data, cloud flags and a long set of
 * capability values taken from the device JSON. Most members are plain fields with accessors, and
 * the logic sits in a few derived checks. isMaster, isShare, isAllowControl and isAllowSetting
 * combine asHomeMember, asFriend, permission, shareAccessSign and the inherited setting flag into
 * access decisions. isIot and isLowPowerDevice read inherited protocol, version, spp, pwm and
 * device type values. Instances nest: NVR channels and chime sub-devices are themselves CameraInfo
 * objects kept in lists on the parent, and clone copies them shallowly.
 */
package com.fenrofen.sdk.bean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.annotation.JSONType;

import com.alibaba.fastjson.serializer.SerializerFeature;

/**
 * 设备信息
 */
@JSONType(serialzeFeatures = SerializerFeature.WriteClassName)
public class CameraInfo extends BaseDeviceInfo implements Cloneable {
    private static final long serialVersionUID = 100L;
    /**
     * Public mutable flag, false by default, read and written directly because it has no
     * accessors.
     */
    public boolean isChecked = false;
    private String roomId;
    private String roomName;

    private String deviceVersionID;
    private String timeZone;
    private String sleep;
    private String wifiName;
    private String wifiMac;
    private String firmID;
    private long msgID;
    /**
     * Defaults to "N". Its accessors are spelled getUpdatePersion/setUpdatePersion, so a search by
     * the field name will not find them.
     */
    private String updatePerssion = "N";
    private boolean asHomeMember;
    /**
     * 设备属于的住宅ID
     */
    private String familyId;
    private String bellVoiceURL;
    /**
     * Kept as the raw string; this class does not parse it into shareCustomerAccessMap.
     */
    private String shareCustomerAccess;
    private int num;
    private float radius;
    // capability keys that DeviceJsonParser.parseCapabilities reads from the device list
    private int acs;
    private String air;
    private int airp;
    private int asc;
    private int bhe;
    private int bhs;
    private int bld;
    private int ble;
    private int bzr;
    private int cbc;
    private int dts;
    /**
     * A String, unlike the int eaf declared further down; the two are separate fields with
     * separate accessors.
     */
    private String eaf2;
    private int frp;
    private String fwc;
    private int grp;
    private int lfd;
    private int liv;
    private int lpp;
    private int mcs;
    private String mez2;
    private int mlc;
    private int mpt;
    private int ntw;
    private int pbe;
    private int pbs;
    private int pfl;
    private int pkl;
    private int pri;
    private int sas;
    private int sba;
    private int sds;
    private int sqr;
    private int ssd;
    private int tlrf;
    private int trp;
    private int wff;
    private int wuc;
    private int zae;
    /**
     * Coordinates are stored exactly as set; nothing in this class converts or range-checks them.
     */
    private double latitude;
    private double longitude;
    private String region;
    private int msgType;
    private int closePush;
    private String extra;
    private String chimeWifiName;
    private String chimeWifiPwd;
    private String deviceSignature;
    private int trialCloud;
    private int ccai;
    /** Capability flags from the device's JSON (same names). */
    private int gcp;
    private int ovf;
    private int fcs;
    private int fmr;
    private int ptm;
    private int mptz;
    private int eaf;
    private int ajs;
    private int svt;
    private int eqv;
    private int pgs;
    /** Bit mask of the watch-position wait times offered (1: 5 s, 2: 10 s, 4: 15 s, 8: 30 s, 16: 60 s); wtl2 for four-lens devices. */
    private int wtl;
    private int wtl2;
    private String aitk;
    private String psm;
    /**
     * Share access level read by isAllowControl, where 1 or 3 allows control, and by
     * isAllowSetting, where only 1 allows settings. The default 0 denies both to friends.
     */
    private int shareAccessSign;
    /**
     * Left out of fastjson output by serialize = false. Starts as an empty map, and the setter
     * replaces it wholesale, which can leave it null.
     */
    @JSONField(serialize = false)
    private Map<String, Integer> permissionMap = new HashMap<>();
    /**
     * Also left out of fastjson output, with the same lifecycle as permissionMap: empty at
     * construction and replaced only through the setter.
     */
    @JSONField(serialize = false)
    private Map<String, String> shareCustomerAccessMap = new HashMap<>();
    private int currentSelectedVid;
    private String deviceP2P;

    private String simID;
    private long userID;
    private String deviceType;
    private long cloudEndTime;
    /**
     * clone shares this object with the copy instead of duplicating it.
     */
    private DeviceParams deviceParams;
    private String nvrKey;
    private long historyEventEnable;
    private String relayLicenseID;
    /**
     * Deprecated. It is reached only through getBindingTy/setBindingTy, whose names drop the "is"
     * prefix.
     */
    @Deprecated
    private String isBindingTY;

    /**
     * Like deviceParams, this reference is shared between an instance and its clone.
     */
    private VideoCloudConfig videoCloudConfig;

    private String filterCode;

    private int categ;

    /**
     * 是否共享的设备 true为共享的,false非共享设备
     */
    private boolean asFriend;

    /**
     * Its accessors are named getMultipleVideo/setMultipleVideo, singular, and return null until a
     * list is set.
     */
    private List<MultiVideoDevice> multipleVideos;

    public boolean isAlarmType() {
        return isAlarmType;
    }

    public void setAlarmType(boolean alarmType) {
        isAlarmType = alarmType;
    }

    private boolean isAlarmType;

    public boolean isCloudExperience() {
        return isCloudExperience;
    }

    public void setCloudExperience(boolean cloudExperience) {
        isCloudExperience = cloudExperience;
    }

    private boolean isCloudExperience; // 是否是云体验

    private boolean isAdType;

    private int alarmImgOSSState;

    private int cloudStatus;

    public int getCloudSupport() {
        return cloudSupport;
    }

    public void setCloudSupport(int cloudSupport) {
        this.cloudSupport = cloudSupport;
    }

    private int cloudSupport;

    public int getAlarmImgOSSState() {
        return alarmImgOSSState;
    }

    public void setAlarmImgOSSState(int alarmImgOSSState) {
        this.alarmImgOSSState = alarmImgOSSState;
    }

    public int getCloudStatus() {
        return cloudStatus;
    }

    public void setCloudStatus(int cloudStatus) {
        this.cloudStatus = cloudStatus;
    }

    public boolean isAdType() {
        return isAdType;
    }

    public void setAdType(boolean adType) {
        isAdType = adType;
    }

    public boolean isUpdateVersion() {
        return updateVersion;
    }

    public void setUpdateVersion(boolean updateVersion) {
        this.updateVersion = updateVersion;
    }

    private boolean updateVersion = false;

    public String getUpdatePersion() {
        return updatePerssion;
    }

    public void setUpdatePersion(String updatePersion) {
        this.updatePerssion = updatePersion;
    }

    public int getBaseChannelId() {
        return baseChannelId;
    }

    public void setBaseChannelId(int baseChannelId) {
        this.baseChannelId = baseChannelId;
    }

    private int baseChannelId;
    /**
     * Created lazily by addChimeSub, so it stays null until the first add or a setSubDevices call.
     */
    private List<CameraInfo> subDevices;

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }

    /**
     * A home member is never master, even when asFriend is false; otherwise master means not
     * shared as a friend. Example: asHomeMember=false and asFriend=false gives true;
     * asHomeMember=true gives false whatever asFriend holds.
     */
    public boolean isMaster() {

        if (asHomeMember) {
            return false;
        }

        return !asFriend;
    }

    /**
     * Exact negation of isMaster, so home members count as shared as well as friends.
     */
    public boolean isShare() {
        return !isMaster();
    }

    public boolean isAsHomeMember() {
        return asHomeMember;
    }

    public void setAsHomeMember(boolean asHomeMember) {
        this.asHomeMember = asHomeMember;
    }

    /**
     * Decides control in three tiers. A home member with permission 2 defers to shareAccessSign,
     * where 1 or 3 allows; any other home member needs permission 1 or 3. A friend needs
     * shareAccessSign 1 or 3. Everyone else, the master, is always allowed. Example: a home member
     * with permission 2 and shareAccessSign 3 gets true; with permission 0 gets false.
     */
    public boolean isAllowControl() {
        if (asHomeMember) {
            if (permission == 2) {
                return shareAccessSign == 1
                        || shareAccessSign == 3;
            }
            return permission == 1
                    || permission == 3;
        } else if (asFriend) {
            return shareAccessSign == 1
                    || shareAccessSign == 3;
        }
        return true;
    }

    /**
     * Follows the same tiers as isAllowControl but is stricter on shared access: shareAccessSign
     * must be exactly 1, so a value of 3 grants control but not settings. Permission 3 hands the
     * decision to the inherited getSettingEnable() == 1, for home members and non-members alike.
     */
    public boolean isAllowSetting() {
        if (asHomeMember) {
            if (permission == 3) {
                return getSettingEnable() == 1;
            } else if (permission == 2) {
                return shareAccessSign == 1;
            }
            return permission == 1;
        }
        // Reached by masters and friends, and checked before the friend test, so even a master
        // with permission 3 and getSettingEnable() other than 1 is refused.
        if (permission == 3) {
            return getSettingEnable() == 1;
        }
        // Masters pass. Friends need shareAccessSign 1. Example: asFriend=true, permission 0 and
        // shareAccessSign 3 gives false.
        return !asFriend || this.shareAccessSign == 1;
    }

    /**
     * Returns true for every role and permission value, with no check on the fields used by the
     * other access methods.
     */
    public boolean isAllowVideoCall() {
        return true;
    }

    public boolean isAsFriend() {
        return asFriend;
    }

    public void setAsFriend(boolean asFriend) {
        this.asFriend = asFriend;
    }

    public boolean isNvrExpand() {
        return isNvrExpand;
    }

    public void setNvrExpand(boolean nvrExpand) {
        isNvrExpand = nvrExpand;
    }

    private boolean isNvrExpand = false;


    /**
     * Fields of the NVR itself, kept apart from the per-channel nvrChannel* fields below.
     */
    private String nvrNum;
    private String nvrUUID;
    private int nvrID;
    private int nvrPort;
    private int nvrMaxChannelNum;


    private int nvrChannelId;
    private String nvrChannelName;
    private int nvrChannelType;
    private int nvrChannelStatus;
    /**
     * Package-private and starts as an empty list, with each channel held as another CameraInfo.
     * clone leaves the copy pointing at this same list.
     */
    List<CameraInfo> nvrChannelList = new ArrayList<>();

    /**
     * True unless setEnable(false) is called.
     */
    private boolean enable = true;

    /**
     * Holds -1 until setConnectPurpose assigns a value.
     */
    private int connectPurpose = -1;       // 连接的目的
    private boolean hasNextPage;

    private int privacyStatus;

    public int getPrivacyStatus() {
        return privacyStatus;
    }

    public void setPrivacyStatus(int privacyStatus) {
        this.privacyStatus = privacyStatus;
    }

    public int getConnectPurpose() {
        return connectPurpose;
    }

    public void setConnectPurpose(int connectPurpose) {
        this.connectPurpose = connectPurpose;
    }

    private boolean hasAlertMsg = false;

    /**
     * Permission level read by the access checks. For home members, 1 and 3 allow control and 2
     * defers to shareAccessSign. 3 hands settings to getSettingEnable and 1 allows them. The
     * default is 0.
     */
    private int permission;

    private long t;

    private boolean isFrequentAlarm; // 是否开启频繁消息提醒

    public boolean isFrequentAlarm() {
        return isFrequentAlarm;
    }

    public void setFrequentAlarm(boolean frequentAlarm) {
        isFrequentAlarm = frequentAlarm;
    }

    /**
     * Starts as an empty map; the setter can replace it, including with null.
     */
    private Map<String, Integer> eventTypeTotalInfo = new HashMap<>();

    public boolean is4gExpire() {
        return is4gExpire;
    }

    public void set4gExpire(boolean is4gExpire) {
        this.is4gExpire = is4gExpire;
    }

    /**
     * Package-private and false by default, so same-package code can set it without the setter.
     */
    boolean is4gExpire = false;

    public Map<String, Integer> getEventTypeTotalInfo() {
        return eventTypeTotalInfo;
    }

    public void setEventTypeTotalInfo(Map<String, Integer> eventTypeTotalInfo) {
        this.eventTypeTotalInfo = eventTypeTotalInfo;
    }

    public long getT() {
        return t;
    }

    public void setT(long t) {
        this.t = t;
    }

    public boolean isHasAlertMsg() {
        return hasAlertMsg;
    }

    public void setHasAlertMsg(boolean isAlertMsg) {
        this.hasAlertMsg = isAlertMsg;
    }


    public int getNvrMaxChannelNum() {
        return nvrMaxChannelNum;
    }

    public void setNvrMaxChannelNum(int nvrMaxChannelNum) {
        this.nvrMaxChannelNum = nvrMaxChannelNum;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public float getRadius() {
        return radius;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public int getClosePush() {
        return closePush;
    }

    public void setClosePush(int closePush) {
        this.closePush = closePush;
    }

    public String getDeviceVersionID() {
        return deviceVersionID;
    }

    public void setDeviceVersionID(String deviceVersionID) {
        this.deviceVersionID = deviceVersionID;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public int getNvrID() {
        return nvrID;
    }

    public void setNvrID(int nvrID) {
        this.nvrID = nvrID;
    }

    /**
     * Returns the live list, not a copy, so edits through it change this device's channels and
     * those of any clone.
     */
    public List<CameraInfo> getNvrChannelList() {
        return nvrChannelList;
    }

    public void setNvrChannelList(List<CameraInfo> nvrChannelList) {
        this.nvrChannelList = nvrChannelList;
    }

    public String getNvrUUID() {
        return nvrUUID;
    }

    public void setNvrUUID(String nvrUUID) {
        this.nvrUUID = nvrUUID;
    }

    public String getNvrNum() {
        return nvrNum;
    }

    public void setNvrNum(String nvrNum) {
        this.nvrNum = nvrNum;
    }


    public int getNvrChannelStatus() {
        return nvrChannelStatus;
    }

    public void setNvrChannelStatus(int nvrChannelStatus) {
        this.nvrChannelStatus = nvrChannelStatus;
    }

    public int getNvrChannelType() {
        return nvrChannelType;
    }

    public void setNvrChannelType(int nvrChannelType) {
        this.nvrChannelType = nvrChannelType;
    }

    public String getNvrChannelName() {
        return nvrChannelName;
    }

    public void setNvrChannelName(String nvrChannelName) {
        this.nvrChannelName = nvrChannelName;
    }

    public int getNvrChannelId() {
        return nvrChannelId;
    }

    public void setNvrChannelId(int nvrChannelId) {
        this.nvrChannelId = nvrChannelId;
    }

    public int getNvrPort() {
        return nvrPort;
    }

    public void setNvrPort(int nvrPort) {
        this.nvrPort = nvrPort;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getSleep() {
        return sleep;
    }

    public void setSleep(String sleep) {
        this.sleep = sleep;
    }

    public String getWifiName() {
        return wifiName;
    }

    public void setWifiName(String wifiName) {
        this.wifiName = wifiName;
    }

    public String getFirmID() {
        return firmID;
    }

    public void setFirmID(String firmID) {
        this.firmID = firmID;
    }

    public String getWifiMac() {
        return wifiMac;
    }

    public void setWifiMac(String wifiMac) {
        this.wifiMac = wifiMac;
    }

    public String getFamilyId() {
        return familyId;
    }

    public void setFamilyId(String familyId) {
        this.familyId = familyId;
    }


    public long getMsgID() {
        return msgID;
    }

    public void setMsgID(long msgID) {
        this.msgID = msgID;
    }

    public String getDeviceSignature() {
        return deviceSignature;
    }

    public void setDeviceSignature(String deviceSignature) {
        this.deviceSignature = deviceSignature;
    }

    public long getHistoryEventEnable() {
        return historyEventEnable;
    }

    public void setHistoryEventEnable(long history_event_enable) {
        this.historyEventEnable = history_event_enable;
    }

    public int getAdapterType() {
        return adapterType;
    }

    public void setAdapterType(int adapter_type) {
        this.adapterType = adapter_type;
    }

    public String getRelayLicenseID() {
        return relayLicenseID;
    }

    public void setRelayLicenseID(String relayLicenseID) {
        this.relayLicenseID = relayLicenseID;
    }

    /**
     * Equality rests only on the serial number from the base class, so two objects with different
     * names or states but the same SN are equal. The argument's getSnNum() result is dereferenced,
     * so a null there throws NullPointerException.
     */
    @Override
    public boolean equals(Object object) {
        if (object instanceof CameraInfo) {
            return ((CameraInfo) object).getSnNum().equals(getSnNum());
        }
        return false;
    }

    /**
     * Returns only the device name, so string concatenation and default text rendering show that
     * name and nothing else.
     */
    @Override
    public String toString() {
        return getDeviceName();
    }

    /**
     * Shallow copy through Object.clone. The copy shares every list, map, DeviceParams and
     * VideoCloudConfig reference with the original, so changing a channel list or permission map
     * on one shows on the other. A CloneNotSupportedException is caught, printed and turned into a
     * null result instead of being thrown.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        try {
            return (CameraInfo) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Builds a new DeviceMessageStatus from this device's identifying fields and evt value. The
     * device ID string is parsed as a long, so "1024" becomes 1024L, while a null or non-numeric
     * ID throws NumberFormatException.
     */
    public DeviceMessageStatus convertMessage() {
        DeviceMessageStatus status = new DeviceMessageStatus();
        status.setDeviceUUID(getDeviceUUID());
        status.setDeviceID(Long.parseLong(getDeviceID()));
        status.setSnNum(getSnNum());
        status.setUserAccount(getUserAccount());
        status.setDeviceName(getDeviceName());
        status.setEvt(getEvt());
        return status;
    }

    public String getFilterCode() {
        return filterCode;
    }

    public void setFilterCode(String filterCode) {
        this.filterCode = filterCode;
    }

    private int adapterType;

    /**
     * Needs protocol version 4 or higher. From ver 15 on, spp decides: -1 counts as IoT and is
     * tested first because -1 & 1 is 1, and any other value needs bit 0 clear. Below ver 15, any
     * device that is not low power qualifies. Example: protocol 4, ver 15, spp 2 gives true and
     * spp 3 gives false; protocol 3 is false in every case.
     */
    public boolean isIot() {
        return getProtocolVersion() >= 4 && (getVer() >= 15 ? (getSpp() == -1 || 1 != (getSpp() & 1))
                : !isLowPowerDevice());
    }

    /**
     * Because ?: binds more loosely than ||, the whole device-type test forms the else branch.
     * From ver 6 on, pwm above 0 means low power; older versions fall back on device type 4 or 5.
     * Example: ver 6 with pwm 0 gives false even for type 4.
     */
    public boolean isLowPowerDevice() {
        return getVer() >= 6 ? getPwm() > 0 : getDevTypeID() == 4
                || getDevTypeID() == 5;
    }

    public long getCloudEndTime() {
        return cloudEndTime;
    }

    public void setCloudEndTime(long cloudEndTime) {
        this.cloudEndTime = cloudEndTime;
    }

    public DeviceParams getDeviceParams() {
        return deviceParams;
    }

    public void setDeviceParams(DeviceParams deviceParams) {
        this.deviceParams = deviceParams;
    }

    public String getNvrKey() {
        return nvrKey;
    }

    public void setNvrKey(String nvrKey) {
        this.nvrKey = nvrKey;
    }


    /**
     * True only when sleep is exactly "geographic", case-sensitive; a null sleep gives false
     * instead of throwing.
     */
    public boolean getIsGeographic() {
        String sleep_str = this.sleep;
        if (sleep_str == null) {
            return false;
        }
        return sleep_str.equals("geographic") != false;
    }

    // 0:off, 1:on, 2:time, 3:geographic, 其他为空串
    public String setSleepModeByCode(int sleepCode) {
        // Stores and returns the same string. Example: code 3 stores "geographic", after which
        // getIsGeographic() returns true; code 2 stores "time".
        String str = "";
        switch (sleepCode) {
            case 0:
                str = "off";
                break;
            case 1:
                str = "on";
                break;
            case 2:
                str = "time";
                break;
            case 3:
                str = "geographic";
                break;
        }
        // Assigned after the switch, so every code, matched or not, replaces the previous sleep
        // value.
        this.sleep = str;
        return str;
    }

    public int getTrialCloud() {
        return trialCloud;
    }

    public void setTrialCloud(int trialCloud) {
        this.trialCloud = trialCloud;
    }

    public int getCcai() {
        return ccai;
    }

    public void setCcai(int ccai) {
        this.ccai = ccai;
    }

    public int getGcp() {
        return gcp;
    }

    public void setGcp(int gcp) {
        this.gcp = gcp;
    }

    public int getOvf() {
        return ovf;
    }

    public void setOvf(int ovf) {
        this.ovf = ovf;
    }

    public int getFcs() {
        return fcs;
    }

    public void setFcs(int fcs) {
        this.fcs = fcs;
    }

    public int getFmr() {
        return fmr;
    }

    public void setFmr(int fmr) {
        this.fmr = fmr;
    }

    public int getPtm() {
        return ptm;
    }

    public void setPtm(int ptm) {
        this.ptm = ptm;
    }

    public int getMptz() {
        return mptz;
    }

    public void setMptz(int mptz) {
        this.mptz = mptz;
    }

    public int getEaf() {
        return eaf;
    }

    public void setEaf(int eaf) {
        this.eaf = eaf;
    }

    public int getAjs() {
        return ajs;
    }

    public void setAjs(int ajs) {
        this.ajs = ajs;
    }

    public int getSvt() {
        return svt;
    }

    public void setSvt(int svt) {
        this.svt = svt;
    }

    public int getEqv() {
        return eqv;
    }

    public void setEqv(int eqv) {
        this.eqv = eqv;
    }

    public int getPgs() {
        return pgs;
    }

    public void setPgs(int pgs) {
        this.pgs = pgs;
    }

    public int getWtl() {
        return wtl;
    }

    public void setWtl(int wtl) {
        this.wtl = wtl;
    }

    public int getWtl2() {
        return wtl2;
    }

    public void setWtl2(int wtl2) {
        this.wtl2 = wtl2;
    }

    public String getAitk() {
        return aitk;
    }

    public void setAitk(String aitk) {
        this.aitk = aitk;
    }

    public String getPsm() {
        return psm;
    }

    public void setPsm(String psm) {
        this.psm = psm;
    }

    public int getShareAccessSign() {
        return shareAccessSign;
    }

    public void setShareAccessSign(int shareAccessSign) {
        this.shareAccessSign = shareAccessSign;
    }

    public int getPermission() {
        return permission;
    }

    public void setPermission(int permission) {
        this.permission = permission;
    }

    public String getBindingTy() {
        return isBindingTY;
    }

    public void setBindingTy(String bindingTy) {
        this.isBindingTY = bindingTy;
    }

    public int getCateg() {
        return categ;
    }

    public void setCateg(int categ) {
        this.categ = categ;
    }

    /**
     * True by default.
     */
    private boolean isMultiSelected = true;

    /**
     * 是否多选
     */
    public boolean isMultiSelected() {
        return isMultiSelected;
    }

    public void setMultiSelected(boolean multiSelected) {
        isMultiSelected = multiSelected;
    }

    public List<MultiVideoDevice> getMultipleVideo() {
        return multipleVideos;
    }

    public void setMultipleVideo(List<MultiVideoDevice> multipleVideo) {
        this.multipleVideos = multipleVideo;
    }

    public int getCurrentSelectedVid() {
        return currentSelectedVid;
    }

    public void setCurrentSelectedVid(int currentSelectedVid) {
        this.currentSelectedVid = currentSelectedVid;
    }

    public String getShareCustomerAccess() {
        return shareCustomerAccess;
    }

    public void setShareCustomerAccess(String shareCustomerAccess) {
        this.shareCustomerAccess = shareCustomerAccess;
    }

    public String getBellVoiceURL() {
        return bellVoiceURL;
    }

    public void setBellVoiceURL(String bellVoiceURL) {
        this.bellVoiceURL = bellVoiceURL;
    }

    /**
     * Returns the live map itself, not a copy.
     */
    public Map<String, Integer> getPermissionMap() {
        return permissionMap;
    }

    public void setPermissionMap(Map<String, Integer> permissionMap) {
        this.permissionMap = permissionMap;
    }

    public Map<String, String> getShareCustomerAccessMap() {
        return shareCustomerAccessMap;
    }

    public void setShareCustomerAccessMap(Map<String, String> shareCustomerAccessMap) {
        this.shareCustomerAccessMap = shareCustomerAccessMap;
    }

    /**
     * A chime is recognised only by the inherited device type id 9.
     */
    public boolean isChime() {
        return getDevTypeID() == 9;
    }

    public String getChimeWifiName() {
        return chimeWifiName;
    }

    public void setChimeWifiName(String chimeWifiName) {
        this.chimeWifiName = chimeWifiName;
    }

    public String getChimeWifiPwd() {
        return chimeWifiPwd;
    }

    public void setChimeWifiPwd(String chimeWifiPwd) {
        this.chimeWifiPwd = chimeWifiPwd;
    }

    /**
     * May return null until addChimeSub or setSubDevices runs.
     */
    public List<CameraInfo> getSubDevices() {
        return subDevices;
    }

    public void setSubDevices(List<CameraInfo> subDevices) {
        this.subDevices = subDevices;
    }

    /**
     * Creates the list on first use, then appends. There is no duplicate or null check, so adding
     * the same device twice stores it twice.
     */
    public void addChimeSub(CameraInfo info) {
        if (subDevices == null) {
            subDevices = new ArrayList<>();
        }
        subDevices.add(info);
    }

    public String getDeviceP2P() {
        return deviceP2P;
    }

    public void setDeviceP2P(String deviceP2P) {
        this.deviceP2P = deviceP2P;
    }

    public String getSimID() {
        return simID;
    }

    public void setSimID(String simID) {
        this.simID = simID;
    }

    public long getUserID() {
        return userID;
    }

    public void setUserID(long userID) {
        this.userID = userID;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public VideoCloudConfig getVideoCloudConfig() {
        return videoCloudConfig;
    }

    public void setVideoCloudConfig(VideoCloudConfig videoCloudConfig) {
        this.videoCloudConfig = videoCloudConfig;
    }

    public void setAcs(int acs) {
        this.acs = acs;
    }

    public String getAir() {
        return air;
    }

    public void setAir(String air) {
        this.air = air;
    }

    public void setAirp(int airp) {
        this.airp = airp;
    }

    public int getAirp() {
        return airp;
    }

    public int getAsc() {
        return asc;
    }

    public void setAsc(int asc) {
        this.asc = asc;
    }

    public int getBhe() {
        return bhe;
    }

    public void setBhe(int bhe) {
        this.bhe = bhe;
    }

    public int getBhs() {
        return bhs;
    }

    public void setBhs(int bhs) {
        this.bhs = bhs;
    }

    public int getBld() {
        return bld;
    }

    public void setBld(int bld) {
        this.bld = bld;
    }

    public int getBle() {
        return ble;
    }

    public void setBle(int ble) {
        this.ble = ble;
    }

    public void setBzr(int bzr) {
        this.bzr = bzr;
    }

    public int getCbc() {
        return cbc;
    }

    public void setCbc(int cbc) {
        this.cbc = cbc;
    }

    public int getDts() {
        return dts;
    }

    public void setDts(int dts) {
        this.dts = dts;
    }

    public void setEaf2(String eaf2) {
        this.eaf2 = eaf2;
    }

    public int getFrp() {
        return frp;
    }

    public void setFrp(int frp) {
        this.frp = frp;
    }

    public String getFwc() {
        return fwc;
    }

    public void setFwc(String fwc) {
        this.fwc = fwc;
    }

    public int getGrp() {
        return grp;
    }

    public void setGrp(int grp) {
        this.grp = grp;
    }

    public void setLfd(int lfd) {
        this.lfd = lfd;
    }

    public int getLiv() {
        return liv;
    }

    public void setLiv(int liv) {
        this.liv = liv;
    }

    public int getLpp() {
        return lpp;
    }

    public void setLpp(int lpp) {
        this.lpp = lpp;
    }

    public int getMcs() {
        return mcs;
    }

    public void setMcs(int mcs) {
        this.mcs = mcs;
    }

    public String getMez2() {
        return mez2;
    }

    public void setMez2(String mez2) {
        this.mez2 = mez2;
    }

    public void setMlc(int mlc) {
        this.mlc = mlc;
    }

    public int getMpt() {
        return mpt;
    }

    public void setMpt(int mpt) {
        this.mpt = mpt;
    }

    public void setNtw(int ntw) {
        this.ntw = ntw;
    }

    public int getPbe() {
        return pbe;
    }

    public void setPbe(int pbe) {
        this.pbe = pbe;
    }

    public int getPbs() {
        return pbs;
    }

    public void setPbs(int pbs) {
        this.pbs = pbs;
    }

    public void setPfl(int pfl) {
        this.pfl = pfl;
    }

    public int getPkl() {
        return pkl;
    }

    public void setPkl(int pkl) {
        this.pkl = pkl;
    }

    public void setPri(int pri) {
        this.pri = pri;
    }

    public int getSas() {
        return sas;
    }

    public void setSas(int sas) {
        this.sas = sas;
    }

    public int getSba() {
        return sba;
    }

    public void setSba(int sba) {
        this.sba = sba;
    }

    public int getSds() {
        return sds;
    }

    public void setSds(int sds) {
        this.sds = sds;
    }

    public void setSqr(int sqr) {
        this.sqr = sqr;
    }

    public int getSsd() {
        return ssd;
    }

    public void setSsd(int ssd) {
        this.ssd = ssd;
    }

    public void setTlrf(int tlrf) {
        this.tlrf = tlrf;
    }

    public int getTrp() {
        return trp;
    }

    public void setTrp(int trp) {
        this.trp = trp;
    }

    public void setWff(int wff) {
        this.wff = wff;
    }

    public int getWuc() {
        return wuc;
    }

    public void setWuc(int wuc) {
        this.wuc = wuc;
    }

    public void setZae(int zae) {
        this.zae = zae;
    }

    /**
     * A String version, separate from the numeric getVer() that isIot and isLowPowerDevice read;
     * setVersion changes only this field.
     */
    private String version;
    private String model;
    private int ipConfig;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public int getIpConfig() {
        return ipConfig;
    }

    public void setIpConfig(int ipConfig) {
        this.ipConfig = ipConfig;
    }
}
