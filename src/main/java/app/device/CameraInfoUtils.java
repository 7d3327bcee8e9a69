/*
 * Answers capability and state questions about camera records from the device SDK. Most answers
 * come from numeric flags and bit masks on CameraInfo, often with the field picked by firmware
 * version (ver) or by permission level. Other methods turn JSON strings carried on those records
 * into SDK beans. Collection helpers flatten a device container or a list of families into a list
 * or an ID map, and filterDisplayDevices expands NVRs into their channels. Predicates build on one
 * another, as isNvrDeviceType under isNvrDevice under isNvrChannel, and the cloud checks share a
 * CN country test read from DeviceManager's user and SIM state from DeviceState. All methods are
 * static and need no call order; many answer false for a null record, but some read the record
 * unchecked.
 */
package app.device;

import android.text.TextUtils;

import com.fenrofen.sdk.bean.BfcInfo;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.ClnInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.FenrofenDevice;
import com.fenrofen.sdk.bean.FenrofenFamily;
import com.fenrofen.sdk.bean.MscInfo;
import com.fenrofen.sdk.bean.NvrNeutralDisk;
import com.fenrofen.sdk.bean.PirAirBean;
import com.fenrofen.sdk.bean.ZoomStepDetailInfo;
import com.fenrofen.sdk.bean.ZoomStepInfo;
import com.dormelin.ppsplayer.FishEyeParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import app.devicesetup.adapter.CommonHelper;

import app.core.GsonUtil;

import app.callback11.DeviceManager;

import api.config.ApiConfig;

import app.json.SafeJsonArray;
import app.json.SafeJsonObject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Declared abstract and holding only static members, so callers use it without an instance; no
 * method stores anything between calls.
 */
public abstract class CameraInfoUtils {

    public static HashMap cameraMap;

    /**
     * Chimes come first, then the other categories in the fixed order below. Every category except
     * chimes passes through copyDeviceList, so a null category there adds nothing, while getChimes
     * must return a list because addAll on null throws.
     */
    public static ArrayList collectAllDevices(FenrofenDevice device) {
        ArrayList all = new ArrayList();
        all.addAll(device.getChimes());
        all.addAll(copyDeviceList(device.getIpcs()));
        all.addAll(copyDeviceList(device.getDoorBells()));
        all.addAll(copyDeviceList(device.getVoiceBells()));
        all.addAll(copyDeviceList(device.getFourthGenerations()));
        all.addAll(copyDeviceList(device.getCellularInfos()));
        all.addAll(copyDeviceList(device.getLock()));
        all.addAll(copyDeviceList(device.getBatteryCameras()));
        all.addAll(copyDeviceList(device.getFlightCameras()));
        all.addAll(copyDeviceList(device.getNvrs()));
        all.addAll(copyDeviceList(device.getNvrNeutrals()));
        all.addAll(copyDeviceList(device.getBases()));
        all.addAll(copyDeviceList(device.getNewIoTDeviceList()));
        all.addAll(copyDeviceList(device.getQuabeNiaInfos()));
        all.addAll(copyDeviceList(device.getJingleInfos()));
        all.addAll(copyDeviceList(device.getLocatorList()));
        all.addAll(copyDeviceList(device.getJingleBridgeList()));
        all.addAll(copyDeviceList(device.getBaseStation()));
        all.addAll(copyDeviceList(device.getWaterFountainList()));
        return all;
    }

    /**
     * The copy is shallow: it holds the same CameraInfo objects, not clones. Each element is cast
     * to CameraInfo as it is read, so a list holding another type throws ClassCastException. A
     * null source gives an empty list.
     */
    public static ArrayList copyDeviceList(List source) {
        ArrayList copy = new ArrayList();
        if (null != source) {
            for (CameraInfo dev : (List<CameraInfo>) source) {
                copy.add(dev);
            }
        }
        return copy;
    }

    /**
     * First merges every family's device list in family order, then indexes the merged list by
     * device ID. A device ID present in two families keeps the record from the later family,
     * because put replaces the earlier entry. Null or empty groups give an empty map; each
     * family's device list must be non-null since its size is read.
     */
    public static HashMap buildDeviceMap(ArrayList<FenrofenFamily> groups) {
        HashMap map = new HashMap();
        ArrayList list = new ArrayList();
        if (null != groups && groups.size() > 0) {
            for (FenrofenFamily g : groups) {
                if (g.getFamilyDeviceList().size() > 0) {
                    list.addAll(g.getFamilyDeviceList());
                }
            }
        }
        if (list.size() > 0) {
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                CameraInfo cam = (CameraInfo) iterator.next();
                map.put(cam.getDeviceID(), cam);
            }
        }
        return map;
    }

    /**
     * Appends the same categories as collectAllDevices but in another order, NVRs first and chimes
     * near the end, and without any null guard. Every getter must return a list, and target must
     * accept additions.
     */
    public static void addAllDevicesTo(List target, FenrofenDevice device) {
        target.addAll(device.getNvrs());
        target.addAll(device.getIpcs());
        target.addAll(device.getDoorBells());
        target.addAll(device.getBatteryCameras());
        target.addAll(device.getVoiceBells());
        target.addAll(device.getFlightCameras());
        target.addAll(device.getFourthGenerations());
        target.addAll(device.getCellularInfos());
        target.addAll(device.getLocatorList());
        target.addAll(device.getLock());
        target.addAll(device.getNewIoTDeviceList());
        target.addAll(device.getQuabeNiaInfos());
        target.addAll(device.getJingleInfos());
        target.addAll(device.getChimes());
        target.addAll(device.getNvrNeutrals());
        target.addAll(device.getBases());
        target.addAll(device.getJingleBridgeList());
        target.addAll(device.getBaseStation());
        target.addAll(device.getWaterFountainList());
    }

    /**
     * A record is kept unless its type is 9, 12, 13, 14, 15 or 22 or one of isNvrLikeType's types.
     * Separately, each NVR of type 11, 17 or 21 adds every entry of its channel list. So an NVR
     * root is dropped while its channels appear, and type 23 is dropped without adding channels.
     * Example: a type-1 device followed by a type-11 device with 4 channels gives 5 entries, the
     * type-1 device then the 4 channels.
     */
    public static ArrayList filterDisplayDevices(List<CameraInfo> source) {
        ArrayList filtered = new ArrayList();
        if (null != source && source.size() > 0) {
            for (CameraInfo cam : source) {
                if (9 != cam.getDevTypeID() && !isNvrLikeType(cam) && 12 != cam.getDevTypeID() && 13 != cam.getDevTypeID() && 14 != cam.getDevTypeID() && 15 != cam.getDevTypeID() && 22 != cam.getDevTypeID()) {
                    filtered.add(cam);
                }
                // NVR channels are listed individually
                if (isNvrDevice(cam) && null != cam.getNvrChannelList()) {
                    filtered.addAll(cam.getNvrChannelList());
                }
            }
        }
        return filtered;
    }

    /**
     * Holds 23 besides the three types of isNvrDeviceType. Type 23 is therefore kept out of the
     * display list but is never handled as an NVR by the channel and disk helpers.
     */
    public static boolean isNvrLikeType(CameraInfo cam) {
        return 11 == cam.getDevTypeID() || 17 == cam.getDevTypeID() || 23 == cam.getDevTypeID() || 21 == cam.getDevTypeID();
    }

    /**
     * Shared devices never count. Otherwise either cst or evt3 above 0 is enough; a null record
     * gives false.
     */
    public static boolean hasCloudStorage(CameraInfo cam) {
        if (null == cam || cam.isShare()) {
            return false;
        }
        return cam.getCst() > 0 || cam.getEvt3() > 0;
    }

    /**
     * Needs hasCloudStorage and a cloudStatus of exactly 3, so a shared device is never active.
     */
    public static boolean isCloudActive(CameraInfo cam) {
        return hasCloudStorage(cam) && cam.getCloudStatus() == 3;
    }

    /**
     * Two paths, chosen by whether an end time is known. With cloudEndTime above 0 it is compared
     * with System.currentTimeMillis, so it is read as epoch milliseconds: a device with cloud
     * service whose end time lies one second in the past gives true. With no end time (0 or
     * below), expiry means cloud service is present but cloudStatus is not 3. Null gives false.
     */
    public static boolean isCloudExpired(CameraInfo cam) {
        if (null != cam) {
            if (cam.getCloudEndTime() > 0) {
                return hasCloudService(cam) && cam.getCloudEndTime() < System.currentTimeMillis();
            }
            if (hasCloudService(cam) && cam.getCloudStatus() != 3) {
                return true;
            }
        }
        return false;
    }

    public static boolean isCloudPlanEligible(CameraInfo cam) {
        // The country is read only after CommonHelper confirms a user exists; with no user the
        // device counts as outside CN.
        boolean isCN;
        if (CommonHelper.getUserInfo() != null) {
            isCN = "CN".equals(DeviceManager.getInstance().getUserInfo().getCountryCode());
        } else {
            isCN = false;
        }
        // All four must hold: an ApiConfig special type, a country other than CN, frp below 1, and
        // DeviceState reporting a SIM card inserted for this device ID.
        return ApiConfig.isSpecialDeviceType(cam.getDevTypeID()) && !isCN && cam.getFrp() < 1 && DeviceState.INSTANCE.isSimCardInserted(cam.getDeviceID());
    }

    /**
     * Shared devices and hnt 2 are ruled out first. For ApiConfig special types, cst or evt3 is
     * not enough on its own: the user must be in CN, or fme must be above 0, or no SIM card may be
     * inserted. Every other type looks only at cst, so evt3 alone counts there for nothing.
     */
    public static boolean hasCloudService(CameraInfo cam) {
        if (null == cam || cam.isShare() || cam.getHnt() == 2) {
            return false;
        }
        boolean isCN;
        if (CommonHelper.getUserInfo() != null) {
            isCN = "CN".equals(DeviceManager.getInstance().getUserInfo().getCountryCode());
        } else {
            isCN = false;
        }
        if (ApiConfig.isSpecialDeviceType(cam.getDevTypeID())) {
            return (cam.getCst() > 0 || cam.getEvt3() > 0) && (isCN || cam.getFme() > 0 || !DeviceState.INSTANCE.isSimCardInserted(cam.getDeviceID()));
        }
        return cam.getCst() > 0;
    }

    /**
     * Starts from the record's master flag and applies overrides in order. NVR channels and types
     * 12 and 13 are not master; type 3 is master whatever the flag says, because its check runs
     * last.
     */
    public static boolean isMasterDevice(CameraInfo cam) {
        boolean master = cam.isMaster();
        if (isNvrChannel(cam)) {
            master = false;
        }
        if (12 == cam.getDevTypeID() || 13 == cam.getDevTypeID()) {
            master = false;
        }
        if (cam.getDevTypeID() == 3) {
            master = true;
        }
        return master;
    }

    /**
     * Channel entries carry a positive nvrChannelId, while the NVR root carries 0 (see
     * isNvrRootDevice). Non-NVR types give false.
     */
    public static boolean isNvrChannel(CameraInfo cam) {
        return isNvrDevice(cam) && cam.getNvrChannelId() > 0;
    }

    /**
     * The NVR type set used by isNvrDevice and, through it, by the channel, disk and display
     * helpers.
     */
    public static boolean isNvrDeviceType(int typeId) {
        return 11 == typeId || 17 == typeId || 21 == typeId;
    }

    public static boolean isNvrRootDevice(CameraInfo cam) {
        return isNvrDevice(cam) && cam.getNvrChannelId() == 0;
    }

    /**
     * A record with channel id 0 or below returns its own ndr. For a channel, the method finds the
     * parent in source with the same device ID, then that parent's channel with the same channel
     * id, and returns the channel's ndr, so the value comes from the list rather than the passed
     * record. No match, or a null target, gives -1. Source and each matching parent's channel list
     * must be non-null.
     */
    public static int getNvrDiskNumber(CameraInfo target, List<CameraInfo> source) {
        if (null != target) {
            if (target.getNvrChannelId() <= 0) {
                return target.getNdr();
            }
            for (CameraInfo c : source) {
                if (c != null && c.getDeviceID().equals(target.getDeviceID())) {
                    for (CameraInfo ch : c.getNvrChannelList()) {
                        if (ch != null && ch.getNvrChannelId() == target.getNvrChannelId()) {
                            return ch.getNdr();
                        }
                    }
                }
            }
        }
        return -1;
    }

    /**
     * Stops at the first non-null disk with state 1 and returns 1. Otherwise it keeps the state of
     * the last non-null disk. Null or empty input gives 0. Example: states [2, 0, 3] give 3; [2,
     * 1, 0] give 1.
     */
    public static int getNvrDiskState(List<NvrNeutralDisk> disks) {
        int state = 0;
        if (null != disks && disks.size() > 0) {
            for (NvrNeutralDisk disk : disks) {
                if (null != disk) {
                    if (disk.getState() == 1) {
                        state = disk.getState();
                        break;
                    }
                    state = disk.getState();
                }
            }
        }
        return state;
    }

    public static boolean isNvrDevice(CameraInfo cam) {
        return null != cam && isNvrDeviceType(cam.getDevTypeID());
    }

    public static boolean hasAiFeature(CameraInfo cam) {
        if (null == cam) {
            return false;
        }
        // Any one is enough: ai above 0, a non-empty dai or a non-empty cai.
        return cam.getAi() > 0 || !TextUtils.isEmpty(cam.getDai()) || !TextUtils.isEmpty(cam.getCai());
    }

    /**
     * Shared devices and hnt 2 give false. With pet and ai both above 0 the answer is uvd == 0.
     * With ai above 0 and pet at 0 or below it is true, and with ai at 0 or below it is false.
     */
    public static boolean hasAiWithoutUvd(CameraInfo cam) {
        if (null != cam && !cam.isShare() && cam.getHnt() != 2) {
            if (cam.getPet() > 0 && cam.getAi() > 0) {
                return cam.getUvd() == 0;
            } else if (cam.getAi() > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Differs from hasCallOrMscFeature: this one includes hasPetControl, while that one takes uvd
     * and hnt 2 instead. In both, type 20 alone is enough.
     */
    public static boolean hasSomeCallFeature(CameraInfo cam) {
        return null != cam && (hasMrdaFeature(cam) || hasPetControl(cam) || !TextUtils.isEmpty(cam.getMsc()) || cam.getDevTypeID() == 20);
    }

    /**
     * Version 6 splits the rule. Newer records report pwm or bat; older ones fall back to type 4
     * or 5. isPowerManaged differs: it ignores bat and counts type 6.
     */
    public static boolean isPowerDevice(CameraInfo cam) {
        if (null != cam) {
            int typeId = cam.getDevTypeID();
            if (cam.getVer() >= 6) {
                return cam.getPwm() > 0 || cam.getBat() > 0;
            } else {
                return typeId == 4 || typeId == 5;
            }
        }
        return false;
    }

    public static boolean isPowerOrBattery(CameraInfo cam, DeviceParams params) {
        // params is read only when isPowerDevice is false, so it may be null only for power
        // devices. A powerType of 0 or 2 qualifies.
        return isPowerDevice(cam) || (params.getPowerType() == 0 || params.getPowerType() == 2);
    }

    public static boolean isPowerManagedNonGateway(CameraInfo cam) {
        // cam must be non-null, since its type is read before isPowerManaged checks for null.
        return !ApiConfig.isSpecialDeviceType(cam.getDevTypeID()) && isPowerManaged(cam);
    }

    public static boolean hasHmsOrType4(CameraInfo cam) {
        // Same rule as hasHms but without the null check.
        return cam.getVer() >= 6 ? cam.getHms() > 0 : cam.getDevTypeID() == 4;
    }

    public static boolean hasHms(CameraInfo cam) {
        if (null != cam) {
            if (cam.getVer() >= 6) {
                return cam.getHms() > 0;
            }
            if (cam.getDevTypeID() == 4) {
                return true;
            }
        }
        return false;
    }

    /**
     * Version 56 picks the light fields: lgl or lgh on newer records, flt on older ones.
     * Permission 3 needs switchLightEnable exactly 1; other permissions need isAllowControl.
     * Example: ver 60, permission 1, control allowed, lgh 1 gives true; the same record with
     * permission 3 and switchLightEnable 0 gives false.
     */
    public static boolean hasLightControl(CameraInfo cam) {
        if (null != cam) {
            if (cam.getVer() >= 56) {
                if (cam.getPermission() == 3) {
                    return (cam.getLgl() > 0 || cam.getLgh() > 0) && cam.getSwitchLightEnable() == 1;
                } else {
                    return cam.isAllowControl() && (cam.getLgl() > 0 || cam.getLgh() > 0);
                }
            } else {
                if (cam.getPermission() == 3) {
                    return cam.getFlt() > 0 && cam.getSwitchLightEnable() == 1;
                } else if (cam.isAllowControl() && cam.getFlt() > 0) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean hasPlv(CameraInfo cam) {
        return null != cam && cam.getPlv() > 0;
    }

    public static boolean hasCallOrMscFeature(CameraInfo cam) {
        return null != cam && (hasMrdaFeature(cam) || hasUvdFeature(cam) || isHntTwo(cam) || !TextUtils.isEmpty(cam.getMsc()) || cam.getDevTypeID() == 20);
    }

    public static boolean isDeviceType11(CameraInfo cam) {
        return cam != null && cam.getDevTypeID() == 11;
    }

    /**
     * Type 11 returns false before anything else. Otherwise it is true when the device is not
     * power managed, or when esd or evs is above 0. Null gives false.
     */
    public static boolean needsExtraControl(CameraInfo cam) {
        if (cam != null) {
            if (isDeviceType11(cam)) {
                return false;
            }
            return !isPowerManaged(cam) || cam.getEsd() > 0 || cam.getEvs() > 0;
        }
        return false;
    }

    /**
     * cam must be non-null. ApiConfig special types return true whatever sdm holds; other devices
     * need an NVR type with sdm above 0.
     */
    public static boolean hasSdmFeature(CameraInfo cam) {
        if (ApiConfig.isSpecialDeviceType(cam.getDevTypeID())) {
            return true;
        }
        return isNvrDevice(cam) && cam.getSdm() > 0;
    }

    public static boolean hasLmfFeature(CameraInfo cam) {
        // lmf counts only when hasSdmFeature holds, so cam must be non-null here too.
        return hasSdmFeature(cam) && cam.getLmf() > 0;
    }

    public static boolean hasMezOrMzr(CameraInfo cam) {
        return null != cam && (cam.getMez() > 0 || !TextUtils.isEmpty(cam.getMzr()));
    }

    public static boolean hasMzs(CameraInfo cam) {
        return null != cam && !TextUtils.isEmpty(cam.getMzs());
    }

    public static boolean isMasterWithWtl(CameraInfo cam) {
        // All four must hold. Any non-zero wtl or wtl2 counts, negatives included. cam must be
        // non-null, because getWtl is read before the null-safe helpers.
        return (cam.getWtl() != 0 || cam.getWtl2() != 0) && cam.isMaster() && hasPtzControl(cam) && hasPcrFlag1(cam);
    }

    /** Type 17 is the base station (its NVR screens read "Base" for it). */
    public static boolean isBaseStationDevice(CameraInfo cam) {
        return null != cam && cam.getDevTypeID() == 17;
    }

    public static boolean isDeviceType23(CameraInfo cam) {
        return null != cam && cam.getDevTypeID() == 23;
    }

    public static boolean isPvsEnabled(CameraInfo cam) {
        // pvs must be exactly 1 and ver at least 82; there is no null check.
        return cam.getVer() >= 82 && cam.getPvs() == 1;
    }

    public static boolean hasFourMscEntries(CameraInfo cam) {
        // Parses msc again on each call and needs exactly four entries. A JSON failure in
        // parseMscList surfaces as a RuntimeException; an empty msc gives an empty list and so
        // false.
        return parseMscList(cam).size() == 4;
    }

    public static boolean hasSdCard(CameraInfo cam) {
        // A null record counts as having a card.
        return null == cam || cam.getSd() > 0;
    }

    public static boolean isSdNotNeeded(CameraInfo cam) {
        // True for a null record, ver 1 or below, an SD card present, or a positive NVR channel
        // id.
        return null == cam || cam.getVer() <= 1 || cam.getSd() > 0 || cam.getNvrChannelId() > 0;
    }

    /**
     * From version 6 on, pwm or type 6 decides and bat is ignored. Older records count only types
     * 4 and 5.
     */
    public static boolean isPowerManaged(CameraInfo cam) {
        if (null == cam) {
            return false;
        }
        int typeId = cam.getDevTypeID();
        if (cam.getVer() >= 6) {
            return cam.getPwm() > 0 || typeId == 6;
        } else {
            return typeId == 4 || typeId == 5;
        }
    }

    /** Whether the camera has several lenses: it reports their list (msc). */
    public static boolean isMultiLens(CameraInfo cam) {
        return null != cam && !TextUtils.isEmpty(cam.getMsc());
    }

    public static boolean hasMscOrPtz(CameraInfo cam) {
        // The second alternative runs only when msc is empty, so the result is: a non-empty msc,
        // or ptz below 1 with ptz2 above 0.
        return null != cam && (!TextUtils.isEmpty(cam.getMsc()) || TextUtils.isEmpty(cam.getMsc()) && cam.getPtz() < 1 && cam.getPtz2() > 0);
    }

    /**
     * Checks run in order. Null gives true, and type 6 gives true whatever its protocol. With
     * protocolVersion 4 or more and ver 15 or more, spp decides: -1 or bit 1 (value 2) set.
     * Example: spp 3 gives true, spp 1 gives false. Protocol 4 or more with ver below 15 needs a
     * device that is not power managed. Below protocol 4 the answer is false.
     */
    public static boolean supportsSpp(CameraInfo cam) {
        if (null != cam) {
            boolean isPower = isPowerManaged(cam);
            if (cam.getDevTypeID() == 6) {
                return true;
            }
            if (cam.getProtocolVersion() >= 4) {
                if (cam.getVer() >= 15) {
                    int sppFlag = cam.getSpp();
                    return -1 == sppFlag || (2 == (sppFlag & 2));
                } else {
                    return !isPower;
                }
            }
            return false;
        }
        return true;
    }

    public static boolean hasCsf(CameraInfo cam) {
        // No null check.
        return cam.getCsf() > 0;
    }

    public static boolean hasMrdaFeature(CameraInfo cam) {
        // && binds tighter than ||, so mrda above 0 is enough alone, and otherwise type 3 needs
        // uvd above 0.
        return cam.getMrda() > 0 || cam.getDevTypeID() == 3 && cam.getUvd() > 0;
    }

    /**
     * Permission 3 needs ptzControlEnable exactly 1. Devices with the mrda feature need
     * isAllowControl. All others only need ptz or ptz2 above 0.
     */
    public static boolean hasPtzControl(CameraInfo cam) {
        if (null != cam) {
            int ptz = cam.getPtz();
            int ptz2 = cam.getPtz2();
            if (cam.getPermission() == 3) {
                return (ptz > 0 || ptz2 > 0) && cam.getPtzControlEnable() == 1;
            } else if (hasMrdaFeature(cam)) {
                return (ptz > 0 || ptz2 > 0) && cam.isAllowControl();
            } else {
                return ptz > 0 || ptz2 > 0;
            }
        }
        return false;
    }

    public static boolean hasRngFlag1(CameraInfo cam) {
        // -1 is excluded because in two's complement it has every bit set, which would pass the
        // mask test. This tests bit 0 and needs a non-null record.
        int rng = cam.getRng();
        return -1 != rng && 1 == (rng & 1);
    }

    public static boolean hasRngFlag128(CameraInfo cam) {
        // Same -1 rule, testing bit 7 (value 128).
        int rng = cam.getRng();
        return -1 != rng && 128 == (rng & 128);
    }

    /**
     * streamType matters only for NVR channels: 0 reads ict and any other value reads nct. Other
     * records use ict whatever streamType is.
     */
    public static boolean hasIctStream(int streamType, CameraInfo cam) {
        if (null != cam) {
            if (isNvrChannel(cam)) {
                if (0 == streamType) {
                    return cam.getIct() > 0;
                } else {
                    return cam.getNct() > 0;
                }
            } else if (cam.getIct() > 0) {
                return true;
            }
        }
        return false;
    }

    public static boolean hasRngFlags(CameraInfo cam) {
        // True when any of bits 1 to 5 (2, 4, 8, 16, 32) is set; bits 0 and 7 belong to
        // hasRngFlag1 and hasRngFlag128. Example: rng 6 gives true, rng 1 gives false, and -1
        // gives false.
        int rng = cam.getRng();
        return -1 != rng && (2 == (rng & 2) || 4 == (rng & 4) || 8 == (rng & 8) || 16 == (rng & 16) || 32 == (rng & 32));
    }

    public static boolean hasPbr(CameraInfo cam) {
        return !TextUtils.isEmpty(cam.getPbr());
    }

    public static boolean isPermissionDenied(CameraInfo cam) {
        // && binds tighter, so the start value is denied when control is not allowed, or when a
        // master device's type is not 6, 1 or 9. The later steps override it in order. NVR types
        // clear it. The next test reads as (master and type 12) or type 13 and clears it. Types 12
        // and 21 then set it, so they end denied whatever came before. Last, hnt above 0 clears it
        // and wins over everything. Example: type 21 with hnt 0 gives true; with hnt 1 it gives
        // false.
        boolean denied = !cam.isAllowControl() || cam.isMaster() && cam.getDevTypeID() != 6 && cam.getDevTypeID() != 1 && cam.getDevTypeID() != 9;
        if (CameraInfoUtils.isNvrDevice(cam)) {
            denied = false;
        }
        if (cam.isMaster() && 12 == cam.getDevTypeID() || 13 == cam.getDevTypeID()) {
            denied = false;
        }
        if (12 == cam.getDevTypeID()) {
            denied = true;
        }
        if (21 == cam.getDevTypeID()) {
            denied = true;
        }
        if (cam.getHnt() > 0) {
            denied = false;
        }
        return denied;
    }

    public static boolean hasPetControl(CameraInfo cam) {
        if (null == cam) {
            return false;
        }
        // Grouped as (control allowed and pet above 0), or las, or the uvd feature; the last two
        // need no control permission.
        return cam.isAllowControl() && cam.getPet() > 0 || hasLas(cam) || hasUvdFeature(cam);
    }

    public static boolean hasFey(CameraInfo cam) {
        return !TextUtils.isEmpty(cam.getFey());
    }

    public static boolean isUvdOrType22(CameraInfo cam) {
        if (null == cam) {
            return false;
        }
        // Null-safe; type 22 alone is enough.
        return hasUvdFeature(cam) || cam.getDevTypeID() == 22;
    }

    public static boolean hasUvdFeature(CameraInfo cam) {
        if (cam == null) {
            return false;
        }
        // pet must be exactly 2 with any positive uvd. hasPetDetect is stricter and needs uvd
        // exactly 1.
        return cam.getPet() == 2 && cam.getUvd() > 0;
    }

    public static boolean isHntTwo(CameraInfo cam) {
        if (cam == null) {
            return false;
        }
        return cam.getHnt() == 2;
    }

    public static boolean isSlpTwo(CameraInfo cam) {
        return cam != null && cam.getSlp() == 2;
    }

    public static boolean hasLasOrPet(CameraInfo cam) {
        if (null == cam) {
            return false;
        }
        // las above 0, or pet exactly 2.
        return cam.getLas() > 0 || cam.getPet() == 2;
    }

    /**
     * Version 91 picks the field: from ver 91 only pvm counts and sfi is ignored; older records
     * use only sfi.
     */
    public static boolean hasPvmOrSfi(CameraInfo cam) {
        if (null != cam) {
            if (cam.getVer() >= 91) {
                if (cam.getPvm() > 0) {
                    return true;
                }
            } else if (cam.getSfi() > 0) {
                return true;
            }
        }
        return false;
    }

    public static boolean hasPcrFlag1(CameraInfo cam) {
        if (null != cam) {
            int pcr = cam.getPcr();
            // The pcr > 0 test excludes negative values such as -1, whose bit 0 is set. Only bit 0
            // is tested.
            if (pcr > 0 && 1 == (pcr & 1)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isPir5or6(CameraInfo cam) {
        if (null != cam) {
            // pir must be exactly 5 or 6.
            return cam.getPir() == 5 || cam.getPir() == 6;
        }
        return false;
    }

    public static boolean isPlvPir8(CameraInfo cam) {
        // Needs plv above 0 together with pir exactly 8.
        return null != cam && cam.getPlv() > 0 && cam.getPir() == 8;
    }

    public static boolean hasLas(CameraInfo cam) {
        return null != cam && cam.getLas() > 0;
    }

    public static boolean hasEsd(CameraInfo cam) {
        return null != cam && cam.getEsd() > 0;
    }

    public static boolean hasFcb(CameraInfo cam) {
        return null != cam && cam.getFcb() > 0;
    }

    public static boolean hasOvcOrType(CameraInfo cam) {
        // Version 18 splits the rule: ovc on newer records, types 4 and 5 on older ones. There is
        // no null check.
        return cam.getVer() >= 18 ? cam.getOvc() > 0 : (cam.getDevTypeID() == 4 || cam.getDevTypeID() == 5);
    }

    public static boolean hasAfqSupport(CameraInfo cam) {
        return null != cam && cam.getAfq() > 0;
    }

    public static boolean hasAlpFeature(CameraInfo cam) {
        // Grouped as: alp above 0 with ver 30 or more; or sla positive with bit 1 (value 2) set;
        // or ndc above 0. Example: ver 20, alp 1, sla 0, ndc 0 gives false.
        return null != cam && (cam.getAlp() > 0 && cam.getVer() >= 30 || cam.getSla() > 0 && 2 == (cam.getSla() & 2) || cam.getNdc() > 0);
    }

    public static boolean isAdbEnabled(CameraInfo cam) {
        if (null != cam) {
            // Records below version 81 never report adb. From 81 on, adb must be exactly 1.
            if (cam.getVer() < 81) {
                return false;
            }
            if (cam.getAdb() == 1) {
                return true;
            }
        }
        return false;
    }

    public static boolean hasLot(CameraInfo cam) {
        // Control must be allowed. Then flt 1 or 2 is enough; other flt values need ver 60 or more
        // with lot above 0. There is no null check.
        return cam.isAllowControl() && (cam.getFlt() == 1 || cam.getFlt() == 2 || cam.getVer() >= 60 && cam.getLot() > 0);
    }

    public static boolean hasMd(CameraInfo cam) {
        return null != cam && cam.getMd() > 0;
    }

    public static boolean hasRgb(CameraInfo cam) {
        // Needs control allowed, ver 49 or more and rgb above 0; there is no null check.
        return cam.isAllowControl() && cam.getVer() >= 49 && cam.getRgb() > 0;
    }

    public static boolean hasLtl(CameraInfo cam) {
        if (null != cam) {
            // With flt 2, records below version 41 qualify without ltl, and newer ones need ltl
            // above 0. For any other flt, ltl above 0 alone decides.
            if (cam.getFlt() == 2) {
                if (cam.getVer() >= 41) {
                    return cam.getLtl() > 0;
                }
                return true;
            } else if (cam.getLtl() > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Scans the msc JSON array and returns true at the first element whose ptz_l is exactly 1; a
     * missing key reads as 0. A JSONException from parsing is rethrown wrapped in
     * RuntimeException, so callers get an unchecked failure.
     */
    public static boolean hasPtzLFlag(CameraInfo cam) {
        if (null != cam && !TextUtils.isEmpty(cam.getMsc())) {
            String msc = cam.getMsc();
            try {
                SafeJsonArray array = new SafeJsonArray(msc, 0);
                for (int j = 0; j < array.length(); j++) {
                    JSONObject obj = array.optJSONObject(j);
                    int value = obj.optInt("ptz_l");
                    if (value == 1) {
                        return true;
                    }
                }
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        }
        return false;
    }

    public static boolean hasPcrFlag4(CameraInfo cam) {
        if (null != cam) {
            int pcr = cam.getPcr();
            // Bit 2 (value 4), and only for positive pcr.
            if (pcr > 0 && 4 == (pcr & 4)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isMasterWithDri(CameraInfo cam) {
        if (cam == null)
            return false;
        // Needs the master flag and dri above 0.
        return cam.isMaster() && cam.getDri() > 0;
    }

    public static boolean hasSwi2Flag4(CameraInfo cam) {
        // Needs swi2 positive with bit 2 (value 4) set; there is no null check.
        return cam.getSwi2() > 0 && 4 == (cam.getSwi2() & 4);
    }

    public static boolean hasPirDetect(CameraInfo cam) {
        // pir 5, pir 7 or flt 1 rule detection out whatever else is set. Otherwise pir or plv
        // above 0 is enough. Example: pir 8 with flt 0 gives true; pir 5 with plv 1 gives false.
        if (null != cam && cam.getPir() != 5 && cam.getPir() != 7 && cam.getFlt() != 1) {
            return cam.getPir() > 0 || cam.getPlv() > 0;
        }
        return false;
    }

    public static boolean hasSlaFlag(CameraInfo cam) {
        if (null == cam) {
            return false;
        }
        int sla = cam.getSla();
        // Bit 3 or bit 4 (8 or 16). Unlike the sla test in hasAlpFeature, this one does not
        // exclude negative values.
        return 8 == (sla & 8) || 16 == (sla & 16);
    }

    public static boolean hasSpcFlag4(CameraInfo cam) {
        // Bit 2 (value 4) of spc.
        return null != cam && (cam.getSpc() & 4) > 0;
    }

    /** The pair view's single-mode button: bit 0 of spc (as PairPlayBackToolFragment checks it). */
    public static boolean supportsSingleMode(CameraInfo cam) {
        return null != cam && (cam.getSpc() & 1) > 0;
    }

    public static boolean hasPetDetect(CameraInfo cam) {
        if (null == cam) {
            return false;
        }
        // pet must be exactly 2 and uvd exactly 1.
        return cam.getPet() == 2 && cam.getUvd() == 1;
    }

    public static boolean hasMotionZone(CameraInfo cam) {
        if (null != cam) {
            // Either zmf or ppl above 0.
            return cam.getZmf() > 0 || cam.getPpl() > 0;
        }
        return false;
    }

    public static boolean hasVideoCallType3(CameraInfo cam) {
        if (null != cam) {
            // vtk must be exactly 3. Permission 3 also needs videoCallEnable 1; other permissions
            // accept vtk 3 alone. Null gives false.
            if (cam.getPermission() == 3) {
                return cam.getVtk() == 3 && cam.getVideoCallEnable() == 1;
            } else {
                if (cam.getVtk() == 3) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Whether a shared device shows its recordings to this user (LockLiveFragment's playback
     * button): the share grants playback with control, share sign 1 or 3 or member permission 1 or
     * 3 (CameraInfo.isAllowControl); no share key of its own stands for playback.
     */
    public static boolean hasPlaybackPermission(CameraInfo cam) {
        return cam != null && cam.isAllowControl();
    }

    public static boolean hasVideoCallType4(CameraInfo cam) {
        if (null != cam) {
            // Same as hasVideoCallType3, but for vtk 4.
            if (cam.getPermission() == 3) {
                return cam.getVtk() == 4 && cam.getVideoCallEnable() == 1;
            } else {
                if (cam.getVtk() == 4) {
                    return true;
                }
            }
        }
        return false;
    }

    // Compares the parts after the last '-' of both strings
    public static boolean hasSameLastSegment(String first, String second) {
        // Null or empty strings give false. A string without '-' is compared whole.
        if (!TextUtils.isEmpty(first) && !TextUtils.isEmpty(second)) {
            String[] parts = first.split("-");
            String[] otherParts = second.split("-");
            // The length check matters for input such as "-": its split drops trailing empty
            // strings and returns an empty array. Example: "a-b-7" and "x-7" give true; "a-7" and
            // "a-70" give false.
            if (parts.length > 0 && otherParts.length > 0) {
                return parts[parts.length - 1].equals(otherParts[otherParts.length - 1]);
            }
        }
        return false;
    }

    public static int getPtzValue(CameraInfo cam) {
        if (null != cam) {
            // ptz2 is preferred when it is above 0; otherwise ptz is returned as it is, even at 0
            // or below. Null gives -1.
            if (cam.getPtz2() > 0) {
                return cam.getPtz2();
            }
            return cam.getPtz();
        }
        return -1;
    }

    public static int getPirType(CameraInfo cam) {
        // Null or flt 0 or below gives -1. The value starts at 0. pir 0 or below with flt 1 gives
        // 1; pir 5, 6 and 7 give 2, 3 and 4; pir 9 returns 5 at once. Other pir values give 0, so
        // flt 2 with pir 8 gives 0. The pir tests exclude each other, so their order does not
        // change the result.
        if (null != cam && cam.getFlt() > 0) {
            int pirType = 0;
            if (!(cam.getPir() > 0) && cam.getFlt() == 1) {
                pirType = 1;
            }
            if (cam.getPir() == 5) {
                pirType = 2;
            }
            if (cam.getPir() == 6) {
                pirType = 3;
            }
            if (cam.getPir() == 7) {
                pirType = 4;
            }
            if (cam.getPir() == 9) {
                return 5;
            }
            return pirType;
        }
        return -1;
    }

    public static String toDeviceIdJsonArray(List<CameraInfo> cams) {
        // IDs keep list order. An empty list gives an empty string, not "[]". A null list throws,
        // because isEmpty is called on it.
        if (!cams.isEmpty()) {
            JSONArray array = new SafeJsonArray();
            for (int j = 0; j < cams.size(); j++) {
                array.put(((CameraInfo) cams.get(j)).getDeviceID());
            }
            return array.toString();
        }
        return "";
    }

    public static int getSnNumber(CameraInfo cam) {
        if (null != cam) {
            // Only type 1 is parsed. Other types, null records and non-numeric snNum all give 0,
            // the last after printing the stack trace. Integer.parseInt also throws
            // NumberFormatException for null, so a null snNum gives 0 as well.
            if (1 == cam.getDevTypeID()) {
                try {
                    return Integer.parseInt(cam.getSnNum());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
        return 0;
    }

    /**
     * msc holds a JSON array of objects. Each object gives one MscInfo: v_id, ptz2 and ptz_l as
     * ints (missing reads as 0) and bps2 as a string (missing reads as ""). getJSONObject throws
     * for an element that is not an object; that and any parsing JSONException are rethrown as
     * RuntimeException. A null record or empty msc gives an empty list.
     */
    public static ArrayList<MscInfo> parseMscList(CameraInfo cam) {
        ArrayList<MscInfo> list = new ArrayList();
        if (null != cam && !TextUtils.isEmpty(cam.getMsc())) {
            String mscList = cam.getMsc();
            try {
                SafeJsonArray array = new SafeJsonArray(mscList, 0);
                for (int j = 0; j < array.length(); j++) {
                    JSONObject obj = array.getJSONObject(j);
                    MscInfo item = new MscInfo();
                    item.setVId(obj.optInt("v_id"));
                    item.setPtz2(obj.optInt("ptz2"));
                    item.setPtzL(obj.optInt("ptz_l"));
                    item.setBps2(obj.optString("bps2"));
                    list.add(item);
                }
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        }
        return list;
    }

    /**
     * Same shape as parseMscList, applied to cln. Both v_id and name are read with optInt, so a
     * name that is not numeric becomes 0.
     */
    public static ArrayList parseClnList(CameraInfo cam) {
        ArrayList list = new ArrayList();
        if (null != cam && !TextUtils.isEmpty(cam.getCln())) {
            String clnStr = cam.getCln();
            try {
                SafeJsonArray array = new SafeJsonArray(clnStr, 0);
                for (int j = 0; j < array.length(); j++) {
                    JSONObject obj = array.getJSONObject(j);
                    ClnInfo info = new ClnInfo();
                    info.setvId(obj.optInt("v_id"));
                    info.setName(obj.optInt("name"));
                    list.add(info);
                }
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        }
        return list;
    }

    /**
     * Reads mzr as an array of ints, each element through optInt, so non-numbers give 0. Unlike
     * parseMscList, mzr is handed to SafeJsonArray even when empty. A JSONException is rethrown as
     * RuntimeException.
     */
    public static ArrayList<Integer> parseIntList(CameraInfo cam) {
        ArrayList list = new ArrayList();
        if (null != cam) {
            String ints = cam.getMzr();
            try {
                JSONArray array = new SafeJsonArray(ints, 0);
                for (int j = 0; j < array.length(); j++) {
                    list.add(array.optInt(j));
                }
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        }
        return list;
    }

    /**
     * Reads mzs as an array of strings. Each step string becomes both the value and the name of
     * its ZoomStepInfo. JSON errors are rethrown as RuntimeException.
     */
    public static ArrayList<ZoomStepInfo> parseZoomStepList(CameraInfo cam) {
        ArrayList list = new ArrayList<>();
        if (null != cam) {
            String strs = cam.getMzs();
            try {
                JSONArray array = new SafeJsonArray(strs, 0);
                for (int j = 0; j < array.length(); j++) {
                    String step = array.optString(j);
                    ZoomStepInfo info = new ZoomStepInfo();
                    info.setValue(step);
                    info.setName(step);
                    list.add(info);
                }
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        }
        return list;
    }


    /**
     * Tests bits in priority order and the first set bit wins: bit 2 (4) gives 1, bit 3 (8) gives
     * 2, bit 4 (16) gives 3 and bit 5 (32) gives 4. No bit set, or a null record, gives -1.
     * Example: pva 24 has bits 3 and 4, so it gives 2; pva 36 has bits 2 and 5, so it gives 1.
     */
    public static int getPvaType(CameraInfo cam) {
        if (null == cam) {
            return -1;
        }
        int pva = cam.getPva();
        int pvaHuman = (pva & 8) >> 3;
        int pvaVehicle = (pva & 16) >> 4;
        int pvaAnimal = (pva & 32) >> 5;
        int pvaPlaneShip = (pva & 4) >> 2;
        if (1 == pvaPlaneShip) {
            return 1;
        } else if (1 == pvaHuman) {
            return 2;
        } else if (1 == pvaVehicle) {
            return 3;
        } else if (1 == pvaAnimal) {
            return 4;
        } else {
            return -1;
        }
    }

    /**
     * mez values 1 to 13 map to 17 minus mez, so 1 gives 16 and 13 gives 4. Any other mez, or a
     * null record, gives 0. Example: mez 4 gives 13.
     */
    public static int getMezLevel(CameraInfo cam) {
        int mezValue = 0;
        if (null != cam) {
            switch (cam.getMez()) {
                case 1:
                    mezValue = 16;
                    break;
                case 2:
                    mezValue = 15;
                    break;
                case 3:
                    mezValue = 14;
                    break;
                case 4:
                    mezValue = 13;
                    break;
                case 5:
                    mezValue = 12;
                    break;
                case 6:
                    mezValue = 11;
                    break;
                case 7:
                    mezValue = 10;
                    break;
                case 8:
                    mezValue = 9;
                    break;
                case 9:
                    mezValue = 8;
                    break;
                case 10:
                    mezValue = 7;
                    break;
                case 11:
                    mezValue = 6;
                    break;
                case 12:
                    mezValue = 5;
                    break;
                case 13:
                    mezValue = 4;
                    break;
            }
        }
        return mezValue;
    }

    /**
     * The gate is hasBfcData, which passes when either bfc or bfc2 has content, so bfc may be
     * parsed even when only bfc2 holds data. Only keys that are present are copied, and the rest
     * keep BfcInfo's defaults; rns is a string and the other keys are ints. On a JSONException the
     * trace is printed and the partly filled info is still returned. A null record, or no bfc
     * data, gives null.
     */
    public static BfcInfo parseBfcInfo(CameraInfo cam) {
        if (null != cam && CameraInfoUtils.hasBfcData(cam)) {
            String bfcStr = cam.getBfc();
            BfcInfo info = new BfcInfo();
            try {
                JSONObject bfc = new SafeJsonObject(bfcStr, 0);
                if (bfc.has("flp")) {
                    info.setFlp(bfc.optInt("flp"));
                }

                if (bfc.has("vdq")) {
                    info.setVdq(bfc.optInt("vdq"));
                }

                if (bfc.has("sbt")) {
                    info.setSbt(bfc.optInt("sbt"));
                }

                if (bfc.has("idt")) {
                    info.setIdt(bfc.optInt("idt"));
                }
                if (bfc.has("bvr")) {
                    info.setBvr(bfc.optInt("bvr"));
                }
                if (bfc.has("bvs")) {
                    info.setBvs(bfc.optInt("bvs"));
                }
                if (bfc.has("lfd")) {
                    info.setLfd(bfc.optInt("lfd"));
                }
                if (bfc.has("rns")) {
                    info.setRns(bfc.optString("rns"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return info;
        }
        return null;
    }

    /**
     * Unlike parseBfcInfo, this does not check for a null camera. A JSON error stops the loop but
     * keeps the items already added.
     */
    public static ArrayList<BfcInfo> parseBfcList(CameraInfo cam) {
        ArrayList<BfcInfo> list = new ArrayList<>();
        String bfcStr2 = cam.getBfc2();
        if (!TextUtils.isEmpty(bfcStr2)) {
            try {
                SafeJsonArray array = new SafeJsonArray(bfcStr2, 0);
                for (int j = 0; j < array.length(); j++) {
                    BfcInfo info = new BfcInfo();
                    JSONObject obj = array.getJSONObject(j);
                    // v_id is read per element; apart from it, the key set matches parseBfcInfo.
                    // Each element adds one BfcInfo even when none of its keys are present.
                    if (obj.has("v_id")) {
                        info.setvId(obj.optInt("v_id"));
                    }

                    if (obj.has("flp")) {
                        info.setFlp(obj.optInt("flp"));
                    }

                    if (obj.has("vdq")) {
                        info.setVdq(obj.optInt("vdq"));
                    }

                    if (obj.has("sbt")) {
                        info.setSbt(obj.optInt("sbt"));
                    }

                    if (obj.has("idt")) {
                        info.setIdt(obj.optInt("idt"));
                    }
                    if (obj.has("bvr")) {
                        info.setBvr(obj.optInt("bvr"));
                    }
                    if (obj.has("bvs")) {
                        info.setBvs(obj.optInt("bvs"));
                    }
                    if (obj.has("lfd")) {
                        info.setLfd(obj.optInt("lfd"));
                    }
                    if (obj.has("rns")) {
                        info.setRns(obj.optString("rns"));
                    }
                    list.add(info);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    /**
     * Treats as empty: null, whitespace only, the literal "null", and for bfc "{}" or "{ }", for
     * bfc2 "[]" or "[ ]". Only these exact spellings count as empty, so "{  }" with two spaces
     * counts as data. Returns true when either string has content. Example: bfc "{}" with bfc2
     * "[]" gives false.
     */
    public static boolean hasBfcData(CameraInfo cam) {
        if (cam == null) {
            return false;
        }
        boolean isNullBfc = false;
        boolean isNullBfc2 = false;
        String bfcStr1 = cam.getBfc();
        String bfcStr2 = cam.getBfc2();
        if (bfcStr1 == null || bfcStr1.trim().length() == 0 || "null".equals(bfcStr1) || bfcStr1.equals("") || bfcStr1.equals("{}") || bfcStr1.equals("{ }")) {
            isNullBfc = true;
        }
        if (bfcStr2 == null || bfcStr2.trim().length() == 0 || "null".equals(bfcStr2) || bfcStr2.equals("") || bfcStr2.equals("[]") || bfcStr2.equals("[ ]")) {
            isNullBfc2 = true;
        }
        return !isNullBfc || !isNullBfc2;
    }

    /**
     * The bfc2 half of hasBfcData on its own, with the same empty spellings.
     */
    public static boolean hasBfc2Data(CameraInfo cam) {
        if (cam == null) {
            return false;
        }
        boolean isNullBfc2 = false;
        String bfcStr2 = cam.getBfc2();
        if (bfcStr2 == null || bfcStr2.trim().length() == 0 || "null".equals(bfcStr2) || bfcStr2.equals("") || bfcStr2.equals("[]") || bfcStr2.equals("[ ]")) {
            isNullBfc2 = true;
        }
        return !isNullBfc2;
    }

    /**
     * r90 exactly 1 gives 90; any other value, or a null record, gives 0.
     */
    public static int getRotation(CameraInfo cam) {
        if (null != cam) {
            if (cam.getR90() == 1) {
                return 90;
            }
            return 0;
        }
        return 0;
    }

    /**
     * air is read as an object: num is an int, and arn is a string holding its own JSON array,
     * which is parsed again; each element gives v_id and name as ints. The arn list is attached
     * only at the end of the try, so after a JSONException the returned bean may carry num but no
     * arn. Without an arn key the bean gets an empty list. A null record gives null.
     */
    public static PirAirBean parsePirAirInfo(CameraInfo cam) {
        if (null == cam) {
            return null;
        }
        PirAirBean bean = new PirAirBean();
        String airStr = cam.getAir();
        ArrayList<PirAirBean.ArnItem> list = new ArrayList<>();
        try {
            JSONObject obj = new SafeJsonObject(airStr, 0);
            if (obj.has("num")) {
                bean.setNum(obj.optInt("num"));
            }
            if (obj.has("arn")) {
                String arn = obj.optString("arn");
                SafeJsonArray array = new SafeJsonArray(arn, 0);
                for (int j = 0; j < array.length(); j++) {
                    PirAirBean.ArnItem item = new PirAirBean.ArnItem();
                    JSONObject o = array.getJSONObject(j);
                    item.setV_id(o.optInt("v_id"));
                    item.setName(o.optInt("name"));
                    list.add(item);
                }
            }
            bean.setArn(list);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return bean;
    }

    /**
     * fey is converted through GsonUtil into FishEyeParams; a null record gives null.
     */
    public static FishEyeParams parseFishEyeParams(CameraInfo cam) {
        if (null == cam) {
            return null;
        }
        String json = cam.getFey();
        FishEyeParams params = (FishEyeParams) GsonUtil.fromJson(FishEyeParams.class, json);
        return params;
    }

    /**
     * Always returns an info object, with defaults for a null record. From mez2, v_id is read as
     * an int and max and step as strings, each only when present. A JSONException is rethrown as
     * RuntimeException.
     */
    public static ZoomStepDetailInfo parseZoomStepDetail(CameraInfo cam) {
        ZoomStepDetailInfo info = new ZoomStepDetailInfo();
        if (null != cam) {
            String strMez2 = cam.getMez2();
            try {
                JSONObject obj = new SafeJsonObject(strMez2, 0);
                if (obj.has("v_id")) {
                    info.setV_id(obj.optInt("v_id"));
                }
                if (obj.has("max")) {
                    info.setMax(obj.optString("max"));
                }
                if (obj.has("step")) {
                    info.setStep(obj.optString("step"));
                }
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        }
        return info;
    }


    /**
     * Records below version 81 give null. Otherwise pbs2 wins when non-zero, even if pbs is set;
     * then a non-zero pbs; then the older pbf bits. pbs2 and pbs are both decoded through
     * decodeZoomSteps.
     */
    public static double[] parsePlaybackSpeeds(CameraInfo cam) {
        if (null != cam && cam.getVer() >= 81) {
            double[] result = null;
            if (0 != cam.getPbs2()) {
                int pbsVal = cam.getPbs2();
                FileLogger.logWarn("tag", "--->pbs2[" + pbsVal);
                ArrayList<Double> list = CameraInfoUtils.decodeZoomSteps(pbsVal);
                double[] array = new double[list.size()];
                for (int j = 0; j < list.size(); j++) {
                    array[j] = list.get(j);
                }
                return array;
            } else {
                int pbs = cam.getPbs();
                if (0 != pbs) {
                    FileLogger.logWarn("tag", "--->pbs--" + 0);
                    ArrayList<Double> list = CameraInfoUtils.decodeZoomSteps(pbs);
                    double[] array = new double[list.size()];
                    for (int j = 0; j < list.size(); j++) {
                        array[j] = list.get(j);
                    }
                    return array;
                } else {
                    // Legacy flags: bit 0 enables 0.5x-4x, bit 1 enables 8x and 16x
                    int pbf = cam.getPbf();
                    double[] speeds1 = null;
                    double[] speeds2 = null;
                    boolean b0 = 1 == (1 & pbf);
                    if (b0) {
                        speeds1 = new double[]{0.5, 1.0, 2.0, 4.0};
                    }
                    // The shift binds tighter than &, so this tests bit 1 of pbf.
                    boolean b1 = 1 == (1 & pbf >> 1);
                    if (b1) {
                        speeds2 = new double[]{8.0, 16.0};
                    }
                    // bb stays true when neither group is enabled, and result then stays null.
                    // Otherwise the group lengths are added up and the groups copied in order.
                    // Example: pbf 3 gives [0.5, 1, 2, 4, 8, 16]; pbf 2 gives [8, 16]; pbf 0 gives
                    // null.
                    boolean bb = true;
                    int len = 0;
                    double[][] speeds = new double[][]{speeds1, speeds2};
                    for (int j = 0; j < speeds.length; j++) {
                        double[] b = speeds[j];
                        if (null != b) {
                            len += b.length;
                            bb = false;
                        }
                    }
                    if (!bb) {
                        result = new double[len];
                        int k = 0;
                        for (int j = 0; j < speeds.length; j++) {
                            double[] inner = speeds[j];
                            if (null != inner) {
                                System.arraycopy(inner, 0, result, k, inner.length);
                                k += inner.length;
                            }
                        }
                    }
                    return result;
                }
            }
        }
        return null;
    }

    // Bit 5 maps to 0.5x, bits 0-4 to 1x, 2x, 4x, 8x and 16x
    public static ArrayList<Double> decodeZoomSteps(int flag) {
        // Speeds come out in ascending order whatever the bit positions, with 0.5 first. Bits
        // above 5 are ignored, so 64 gives an empty list. Example: 35 (32 + 2 + 1) gives [0.5,
        // 1.0, 2.0].
        ArrayList<Double> result = new ArrayList<>();
        boolean is0 = 32 == (flag & 32);
        if (is0) {
            result.add(Double.valueOf(0.5));
        }
        boolean is1 = 1 == (flag & 1);
        if (is1) {
            result.add(Double.valueOf(1.0));
        }
        boolean is2 = 2 == (flag & 2);
        if (is2) {
            result.add(Double.valueOf(2.0));
        }
        boolean is4 = 4 == (flag & 4);
        if (is4) {
            result.add(Double.valueOf(4.0));
        }
        boolean is8 = 8 == (flag & 8);
        if (is8) {
            result.add(Double.valueOf(8.0));
        }
        boolean is16 = 16 == (flag & 16);
        if (is16) {
            result.add(Double.valueOf(16.0));
        }
        return result;
    }

    /**
     * Whether the option sort sheet pins its first option: the SD playback button heads the feature lists and is
     * shown under PlayControlViews' PlayBackSdView rule (TouchCallback: "with SD playback the first item is fixed").
     */
    public static boolean hasOptionSortFlag(CameraInfo cam) {
        // Both parts must hold. For a null record isHntTwo is false and isSdNotNeeded is true, so
        // only retryCount == 1 decides.
        return (app.util.CommonUtils2.retryCount == 1 || isHntTwo(cam)) && isSdNotNeeded(cam);
    }

    /**
     * Whether the sound and light alarm is started by the device's detection: a camera with PIR or motion detection
     * (the switches that the live pages test before opening the alarm page).
     */
    public static boolean needsDetectionForAlarm(CameraInfo cam) {
        // Null gives false, since both helpers check for null.
        return hasPirDetect(cam) || hasMd(cam);
    }

    /**
     * Whether the feeder's food status is read from the cloud: a food device (food) that the cloud's IoT routes
     * serve (DeviceManager.canUseCameraFeature, as queryDeviceState chooses its route).
     */
    public static boolean hasFeedCloud(CameraInfo cam) {
        // food is checked first, so DeviceManager is consulted only for food devices. Null gives
        // false.
        return null != cam && cam.getFood() > 0 && DeviceManager.canUseCameraFeature(cam);
    }

    /**
     * Whether the camera's talk runs on the custom audio engine (com.vc.audio.AudioMain, its input
     * preset and latency mode): the intercom setting screen switches to that engine's settings
     * when inc is above 0 (IntercomSettingActivity), the volume sliders of MwAudioSdk otherwise.
     */
    public static boolean supportsCustomAudio(CameraInfo cam) {
        return cam != null && cam.getInc() > 0;
    }
}
