/*
 * Answers per-device promotion and service questions from JSON cached for the current user. The
 * value-added and 4G checks parse the stored device service status list. The promotion methods
 * look up the device's entry in the cached NonCore info and take its first promotion.
 * Questionnaire and feedback flags are kept in SettingsStore.preferences under keys built from the
 * device ID and the promotion ID. isCloudStorageEnabled combines a SIM check on the device with
 * the NonCore free cloud switch.
 */
package app.util;

import com.fenrofen.base.entity.app_bean.DeviceSimMsgBean;
import com.fenrofen.sdk.bean.AddValueBean;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceServiceStatusInfo;
import com.fenrofen.sdk.bean.NonCoreInfo;
import com.tencent.mm.opensdk.channel.OooO00o_2;

import java.util.List;

import app.devicesetup.adapter.CommonHelper;

import app.core.GsonUtil;

import app.callback11.DeviceManager;

import api.config.ApiConfig;

import app.device.DeviceState;
import app.device.FileLogger;
import app.device.PreferenceStore;

/**
 * 促销活动辅助类，处理与促销推广相关的逻辑，如判断服务是否开通、获取反馈和问卷信息等
 */
public abstract class PromotionHelper {
    /**
     * Writes false under the questionnaire key plus "show_questionnaire". shouldShowQuestionnaire
     * reads this flag with a default of true, so the questionnaire then stays hidden for that
     * device and promotion.
     */
    public static void dismissQuestionnaire(CameraInfo cameraInfo) {
        // The returned instance is unused; this call comes before every access to
        // SettingsStore.preferences in this class.
        SettingsStore.getCacheInstance();
        String questionnaireKey = getQuestionnaireKey(cameraInfo);
        SettingsStore.preferences.edit().putBoolean(questionnaireKey + "show_questionnaire", false).apply();
    }

    /**
     * True only when the cached status list has an entry for deviceId whose value-added service
     * has not yet expired and which lists an item with the given caps type. A missing or empty
     * list gives false, and later entries with the same device ID are still checked.
     */
    public static boolean hasAddValueItem(int capsType, String deviceId) {
        List<DeviceServiceStatusInfo> deviceStatusList = parseDeviceStatusList(PreferenceStore.defaultStore.decodeString(CommonUtils2.prefixWithUserId("deviceValueStatus")));
        if (deviceStatusList != null && !deviceStatusList.isEmpty()) {
            for (DeviceServiceStatusInfo statusInfo : deviceStatusList) {
                if (statusInfo != null && statusInfo.getDeviceId().equals(deviceId)) {
                    if (statusInfo.getValueAddedServer() != null && statusInfo.getValueAddedServer().getAddValueItemList() != null && statusInfo.getValueAddedServer().getCapsServerExpireTime() > System.currentTimeMillis()) {
                        for (AddValueBean addValueBean : statusInfo.getValueAddedServer().getAddValueItemList()) {
                            if (addValueBean.getCapsType() == capsType) {
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Same lookup as hasAddValueItem, but true when the device's 4G flow service end time is still
     * in the future.
     */
    public static boolean hasFlow4gService(String str) {
        List<DeviceServiceStatusInfo> deviceStatusList = parseDeviceStatusList(PreferenceStore.defaultStore.decodeString(CommonUtils2.prefixWithUserId("deviceValueStatus")));
        if (deviceStatusList != null && !deviceStatusList.isEmpty()) {
            for (DeviceServiceStatusInfo statusInfo : deviceStatusList) {
                if (statusInfo != null && statusInfo.getDeviceId().equals(str)) {
                    if (statusInfo.getFlow4g() != null && statusInfo.getFlow4g().getServerInfo() != null && statusInfo.getFlow4g().getServerInfo().getServerEndTime() > System.currentTimeMillis()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * The type token keeps the element type, so Gson builds DeviceServiceStatusInfo objects rather
     * than generic maps.
     */
    public static List<DeviceServiceStatusInfo> parseDeviceStatusList(String json) {
        return (List<DeviceServiceStatusInfo>) GsonUtil.fromJsonWithType(json, new DeviceServiceStatusType());
    }

    /**
     * Built by OooO00o_2.OooOO0o from the device ID and the first promotion's ID with argument 2.
     * getQuestionnaireKey uses 3 instead, so the two flags get separate keys. The key is empty
     * when the device has no promotion.
     */
    public static String getFeedBackKey(CameraInfo cameraInfo) {
        NonCoreInfo.NonCoreBean.Promotions promotions = findFirstPromotion(cameraInfo);
        return promotions != null ? OooO00o_2.OooOO0o(new StringBuilder().append(cameraInfo.getDeviceID()), promotions.promotionId, 2) : "";
    }

    public static String getPromotionId(CameraInfo cameraInfo) {
        NonCoreInfo.NonCoreBean.Promotions promotions = findFirstPromotion(cameraInfo);
        return promotions != null ? promotions.promotionId : "";
    }

    /**
     * Reads the cache only when a user is logged in, because the NonCore JSON is stored per user
     * ID. Device IDs are compared as strings, so a bean ID of 123 matches the camera ID "123". A
     * null cameraInfo, no user or no match gives null.
     */
    public static NonCoreInfo.NonCoreBean findNonCoreBean(CameraInfo cameraInfo) {
        NonCoreInfo info = null;
        if (CommonHelper.getUserInfo() != null) {
            long userID = DeviceManager.getInstance().getUser().getUserID();
            SettingsStore.getCacheInstance();
            String noCoreInfo = SettingsStore.getNonCoreInfo(userID);
            FileLogger.logWarn("tag", "NonCore--data: " + noCoreInfo);
            info = (NonCoreInfo) GsonUtil.fromJson(NonCoreInfo.class, noCoreInfo);
        }
        if (info != null && !info.getDeviceList().isEmpty()) {
            for (NonCoreInfo.NonCoreBean nonCoreBean : info.getDeviceList()) {
                if (cameraInfo != null && cameraInfo.getDeviceID().equals(nonCoreBean.getDeviceID() + "")) {
                    return nonCoreBean;
                }
            }
        }
        return null;
    }

    /**
     * Every promotion-based method in this class uses only this first promotion. The result is
     * null when the device has no entry or no promotions.
     */
    public static NonCoreInfo.NonCoreBean.Promotions findFirstPromotion(CameraInfo cameraInfo) {
        NonCoreInfo.NonCoreBean findNonCoreBean = findNonCoreBean(cameraInfo);
        if (findNonCoreBean == null || findNonCoreBean.getPromotions().isEmpty()) {
            return null;
        }
        return (NonCoreInfo.NonCoreBean.Promotions) findNonCoreBean.getPromotions().get(0);
    }

    public static String getQuestionnaireKey(CameraInfo cameraInfo) {
        NonCoreInfo.NonCoreBean.Promotions promotions = findFirstPromotion(cameraInfo);
        return promotions != null ? OooO00o_2.OooOO0o(new StringBuilder().append(cameraInfo.getDeviceID()), promotions.promotionId, 3) : "";
    }

    /**
     * A null on either side never matches. For China users only the first 20 characters are
     * compared, and both strings need at least 20, so two 22-character ICCIDs differing only in
     * their last two characters match. Otherwise the strings must be equal.
     */
    public static boolean isSameIccid(String str, String str2) {
        if(str == null || str2 == null) {
            return false;
        } else {
            if(!CommonUtils2.isChinaUser()) {
                return str2.equals(str);
            } else {
                return str.length() >= 20 && str2.length() >= 20 ? str2.substring(0, 20).equals(str.substring(0, 20)) : false;
            }
        }
    }

    /**
     * str2 is a SIM message JSON with up to two SIM slots, and a missing slot contributes an empty
     * ICCID. str must pass CommonUtils3.isValidString before either slot is compared.
     */
    public static boolean matchesSimIccid(String str, String str2) {
        DeviceSimMsgBean deviceSimMsgBean = (DeviceSimMsgBean) GsonUtil.fromJson(DeviceSimMsgBean.class, str2);
        if (deviceSimMsgBean == null) {
            return false;
        }
        String iccid = deviceSimMsgBean.getSim1() != null ? deviceSimMsgBean.getSim1().getICCID() : "";
        String iccid2 = deviceSimMsgBean.getSim2() != null ? deviceSimMsgBean.getSim2().getICCID() : "";
        if (!CommonUtils3.isValidString(str)) {
            return false;
        }
        return isSameIccid(iccid, str) || isSameIccid(iccid2, str);
    }

    public static boolean isCloudStorageEnabled(CameraInfo cameraInfo) {
        boolean isSimCardInserted;
        // Device types that ApiConfig.isSpecialDeviceType does not flag count as enabled at once.
        if (!ApiConfig.isSpecialDeviceType(cameraInfo.getDevTypeID())) {
            isSimCardInserted = true;
        } else if (ApiConfig.isSpecialDeviceType(cameraInfo.getDevTypeID())) {
            // With sdc above zero, the camera's SIM ID must match an ICCID in the device
            // parameters' SIM message. Otherwise DeviceState decides whether a SIM is inserted.
            if (cameraInfo.getSdc() > 0) {
                String simMsg = DeviceManager.getInstance().deviceParams != null ? DeviceManager.getInstance().deviceParams.getSimMsg() : "";
                isSimCardInserted = CommonUtils3.isValidString(simMsg) && ApiConfig.isSpecialDeviceType(cameraInfo.getDevTypeID()) ? matchesSimIccid(cameraInfo.getSimID(), simMsg) : false;
            } else {
                isSimCardInserted = DeviceState.INSTANCE.isSimCardInserted(cameraInfo.getDeviceID());
            }
        } else {
            isSimCardInserted = true;
        }
        if (isSimCardInserted) {
            return true;
        }
        // Without a SIM match, cloud storage is enabled only when the device's NonCore entry has
        // freeCloudSwitch set to 1.
        NonCoreInfo.NonCoreBean findNonCoreBean = findNonCoreBean(cameraInfo);
        return findNonCoreBean != null && findNonCoreBean.getFreeCloudSwitch() == 1;
    }

    /**
     * True only when the first promotion has a questionnaire with show set and
     * dismissQuestionnaire has not cleared the stored flag. When no flag is stored, the default is
     * true.
     */
    public static boolean shouldShowQuestionnaire(CameraInfo cameraInfo) {
        NonCoreInfo.NonCoreBean.Promotions promotions = findFirstPromotion(cameraInfo);
        NonCoreInfo.NonCoreBean.Questionnaire questionnaire = promotions != null ? promotions.questionnaire : null;
        if (questionnaire != null && !questionnaire.show) {
            questionnaire = null;
        }
        if (questionnaire != null) {
            SettingsStore.getCacheInstance();
            String questionnaireKey = getQuestionnaireKey(cameraInfo);
            if (SettingsStore.preferences.getBoolean(questionnaireKey + "show_questionnaire", true)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same logic as shouldShowQuestionnaire, but using the feedback entry and the
     * "show_feedback_trial" flag stored under getFeedBackKey.
     */
    public static boolean shouldShowFeedBack(CameraInfo cameraInfo) {
        NonCoreInfo.NonCoreBean.Promotions promotions = findFirstPromotion(cameraInfo);
        NonCoreInfo.NonCoreBean.FeedBack feedBack = promotions != null ? promotions.feedBack : null;
        if (feedBack != null && !feedBack.show) {
            feedBack = null;
        }
        if (feedBack != null) {
            SettingsStore.getCacheInstance();
            String feedBackKey = getFeedBackKey(cameraInfo);
            if (SettingsStore.preferences.getBoolean(feedBackKey + "show_feedback_trial", true)) {
                return true;
            }
        }
        return false;
    }
}
