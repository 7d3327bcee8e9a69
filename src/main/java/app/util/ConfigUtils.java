/*
 * Static helpers that answer app-wide configuration questions from three sources: fields of the
 * cloud IoT config returned by CloudConfigLoader.loadIotConfig, the mutable static region code,
 * and the signed-in user's country from CommonHelper.getUserInfo. Several getters combine these
 * sources, such as the support email and the explore page address. The region predicates all read
 * region at call time, so it must be set before they are asked. The status-bar and title helpers
 * fetch an activity-type checker through ARouter and restyle the screen only for activities that
 * checker does not exclude.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.AddSeriesTypeActivity;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.route_name.route_interface.LoginActivityContextInterface;
import com.fenrofen.cloudconfig.CloudConfigLoader;
import com.fenrofen.sdk.bean.UserInfo;

import java.util.HashMap;

import app.devicesetup.adapter.CommonHelper;

import app.playback.ui.BaseLoadingActivity;

import com.alibaba.android.arouter.launcher.ARouter;

public abstract class ConfigUtils {

    /**
     * Region code read by every region predicate below; 1 is the value isDefaultRegion accepts. It
     * is public, static and not final, so any caller can change it, and every later call sees the
     * new value.
     */
    public static int region = 1;

    /** Status bar height in pixels, logged and subtracted by the portrait video layouts. */
    public static int statusBarTop;

    //是否显示绑定券码
    public static int getCloudStorageActivationCodeBtn(BaseActivity activity) {
        // Each cloud config getter like this one calls loadIotConfig on every call and returns a
        // single field from its layout, device or app section.
        return CloudConfigLoader.loadIotConfig(activity).layout.isShowCloudStorageActivationCodeBtn;
    }

    //添加设备是否需要声音提示连接
    public static int getAddDeviceVoicePrompt(Context context) {
        return CloudConfigLoader.loadIotConfig(context).layout.addDeviceIsNeedVoicePrompt;
    }

    //设备是否具有云存储功能
    public static int getCloudStorageEnable(Context context){
        return CloudConfigLoader.loadIotConfig(context).device.cloudStorageEnable;
    }

    //获取售后email
    public static String getSupportEmail(BaseActivity activity) {
        // In the region isSouthAsiaRegion accepts (998), a fixed address replaces the manufacturer
        // email from the cloud config.
        if (ConfigUtils.isSouthAsiaRegion()) {
            return "support@vendor.example";
        } else {
            return CloudConfigLoader.loadIotConfig(activity).app.manufacturerEmail;
        }
    }

    public static String getCustomUserFaq(Context context){
        // getIdentifier looks up a string resource by name in this app's package and returns 0
        // when none exists, and this method turns that into null. getCustomProtocol follows the
        // same pattern.
        int resID = context.getResources().getIdentifier("custom_user_faq", "string", context.getPackageName());
        if (resID != 0) {
            return context.getResources().getString(resID);
        } else {
            return null;
        }
    }

    public static String getExploreUrl(){
        // Chooses a shop page by the user's country code: US and CA share one address, DE has its
        // own, and ES, FR and IT share a third. No user info, or any other country, falls through
        // to an empty string.
        UserInfo userInfo = CommonHelper.getUserInfo();
        if (userInfo != null) {
            if (userInfo.getCountryCode().equals("US") || userInfo.getCountryCode().equals("CA")) {
                return "https://shop.example/pages/app-explore?utm_source=APP&utm_medium=APP&utm_campaign=APP";
            } else if (userInfo.getCountryCode().equals("DE")) {
                return  "https://de.shop.example/pages/app-explore?utm_source=APP&utm_medium=APP&utm_campaign=APP";
            } else if (userInfo.getCountryCode().equals("ES") || userInfo.getCountryCode().equals("FR") || userInfo.getCountryCode().equals("IT")) {
                return "https://de.shop.example/en/pages/app-explore";
            }
        }
        return "";
    }

    public static String getCustomProtocol(Context context){
        int resID = context.getResources().getIdentifier("custom_protocol","string", context.getPackageName());
        if (resID != 0) {
            return context.getResources().getString(resID);
        } else {
            return null;
        }
    }

    public static  int getMechanicalBellEnable(Context context){
        return CloudConfigLoader.loadIotConfig(context).device.mechanicalBellEnable;
    }

    // each bit of the configured value flags one device type
    public static HashMap getAddNewDeviceSupportMap(AddSeriesTypeActivity activity) {
        Integer addNewDeviceSupportList = CloudConfigLoader.loadIotConfig(activity).layout.addNewDeviceSupportList;
        // A null config field gives a null map rather than an empty one, so callers must check for
        // null.
        if (addNewDeviceSupportList == null) return null;
        HashMap map = new HashMap();
        // toBinaryString drops leading zeros, so values below 256 give fewer than nine digits.
        // Padding to nine keeps each device type at a fixed index, with index 0 the highest of the
        // nine bits and index 8 the lowest.
        String toBinaryString = Integer.toBinaryString(addNewDeviceSupportList);
        if (toBinaryString.length() < 9) {
            String padded = toBinaryString;
            // The bound reads toBinaryString, which stays unchanged until after the loop, so
            // exactly nine minus the original length zeros are added.
            for (int i = 0; i < 9 - toBinaryString.length(); i++) {
                padded = "0" + padded;
            }
            toBinaryString = padded;
        }
        // Example: value 5 gives "101", padded to "000000101"; index 6 sets bell to 1, index 8
        // sets camera to 1, and the other seven keys get 0. A value of 512 or more gives ten or
        // more digits, so the positions shift, and digits at indices above 8 match no case and are
        // dropped.
        for (int i = (toBinaryString.length() - 1); i >= 0; i--) {
            int able = "1".equals(toBinaryString.charAt(i) + "") ? 1 : 0;
            switch (i) {
                case 0:
                    map.put("wiredcamera", able);
                    break;
                case 1:
                    map.put("batterycamera", able);
                    break;
                case 2:
                    map.put("chime", able);
                    break;
                case 3:
                    map.put("ixnelix", able);
                    break;
                case 4:
                    map.put("flightcamera", able);
                    break;
                case 5:
                    map.put("NVR", able);
                    break;
                case 6:
                    map.put("bell", able);
                    break;
                case 7:
                    map.put("4g_camera", able);
                    break;
                case 8:
                    map.put("camera", able);
                    break;
            }
        }
        return map;
    }

    public static int getShowBuyCloudStorageBtn(Context context){
        return CloudConfigLoader.loadIotConfig(context).layout.isShowbuyCloudStorageBtn;
    }

    public static int getSoundDetectionEnable(BaseActivity activity){
        return CloudConfigLoader.loadIotConfig(activity).device.soundDetectionEnable;
    }

    // each bit of the configured value flags one device type
    public static HashMap getAddDeviceSupportMap(AddSeriesTypeActivity activity){
        Integer addDeviceSupportList = CloudConfigLoader.loadIotConfig(activity).layout.addDeviceSupportList;
        if (addDeviceSupportList == null) return null;
        HashMap map = new HashMap();
        String toBinaryString = Integer.toBinaryString(addDeviceSupportList);
        // Padding here is to eight digits, and the key order differs from
        // getAddNewDeviceSupportMap: index 0 is batterycamera and index 7, the lowest bit, is
        // camera. Example: 3 gives "00000011", so 4g_camera and camera are 1.
        if (toBinaryString.length() < 8) {
            String padded = toBinaryString;
            for (int i = 0; i < 8 - toBinaryString.length(); i++) {
                padded = "0" + padded;
            }
            toBinaryString = padded;
        }
        for (int i = (toBinaryString.length() - 1); i >= 0; i--) {
            int able = "1".equals(toBinaryString.charAt(i) + "") ? 1 : 0;
            switch (i) {
                case 0:
                    map.put("batterycamera", able);
                    break;
                case 1:
                    map.put("chime", able);
                    break;
                case 2:
                    map.put("ixnelix", able);
                    break;
                case 3:
                    map.put("flightcamera", able);
                    break;
                case 4:
                    map.put("NVR", able);
                    break;
                case 5:
                    map.put("bell", able);
                    break;
                case 6:
                    map.put("4g_camera", able);
                    break;
                case 7:
                    map.put("camera", able);
                    break;
                // Index 8 exists only when the value is 256 or more and its binary form has nine
                // digits. Then wiredcamera takes the lowest bit and every other key moves up one
                // bit; for example, 256 gives "100000000", so batterycamera is 1 and wiredcamera
                // is 0.
                case 8:
                    map.put("wiredcamera", able);
                    break;
            }
        }
        return map;
    }

    public static int getWirelessBellEnable(BaseActivity activity){
        return CloudConfigLoader.loadIotConfig(activity).device.wirelessBellEnable;
    }

    public static int getTwelveHourEnable(BaseActivity activity) {
        return CloudConfigLoader.loadIotConfig(activity).device.twelveHourEnable;
    }

    public static void setDefaultStatusBar(Activity activity) {
        // ARouter returns the provider registered at this path, and the cast assumes it implements
        // LoginActivityContextInterface.
        LoginActivityContextInterface activityChecker = (LoginActivityContextInterface) ARouter.getInstance().build("/app/login/activityis").navigation();
        // The main background colour is set only when the activity is none of the listed kinds and
        // needModifyStatusBar is false for it; otherwise the activity keeps its own background.
        if (!activityChecker.isMultiVideoActivity(activity) &&
            !activityChecker.isImagePagerActivity(activity) &&
            !activityChecker.isScreenPreviewActivity(activity) &&
            !activityChecker.isCloudIntroduceActivity(activity) &&
            !activityChecker.isBuyPackageInfoActivity(activity) &&
            !activityChecker.isBuyGooglePackageInfoActivity(activity) &&
            !activityChecker.isSelectPackageServiceActivity(activity) &&
            !activityChecker.isScanQRCodeActivity(activity) &&
            !activityChecker.needModifyStatusBar(activity) &&
            !activityChecker.isHuntPlayBackActivity(activity)&&
            !activityChecker.isCloudPlanActivity(activity) &&
            !activityChecker.isZaldaVoActivity(activity) &&
            !activityChecker.isVideoPlayerView(activity)) {
            AppUtils.setContentBackground(activity, R.color.bg_color_main);
        }
    }

    public static void applyMainTitleStyle(BaseLoadingActivity activity, View view) {
        LoginActivityContextInterface activityChecker = (LoginActivityContextInterface) ARouter.getInstance().build("/app/login/activityis").navigation();
        // Unlike setDefaultStatusBar, this also requires isMainActivity to be true, and the other
        // checks still exclude the video, image and purchase screens.
        if (!activityChecker.isSingleVideoPlayActivity(activity) &&
            !activityChecker.isMultiVideoActivity(activity) &&
            !activityChecker.isImagePagerActivity(activity) &&
            !activityChecker.isScreenPreviewActivity(activity) &&
            !activityChecker.isHuntPlayBackActivity(activity) &&
            !activityChecker.isCloudIntroduceActivity(activity) &&
            !activityChecker.isBuyPackageInfoActivity(activity) &&
            !activityChecker.isPairVideoPlayActivity(activity) &&
            activityChecker.isMainActivity(activity)) {
                // The layout must contain tv_title, since the lookup result is used without a null
                // check. iv_submit is optional and is looked up a second time after the null test.
                TextView tvTitle = activity.findViewById(R.id.tv_title);
                tvTitle.setTextColor(activity.getColor(R.color.font_dark));
                if (activity.findViewById(R.id.iv_submit)!=null){
                    ImageView ivSubmit = activity.findViewById(R.id.iv_submit);
                    ivSubmit.setImageResource(R.drawable.btn_add);
                }
        }

    }

    /**
     * Whether this is the lite build of the app (which leaves some AI filters and device pictures
     * out). This source tree builds the full app: no lite flavour, resource or config of one stands
     * in it.
     */
    public static boolean isLiteVersion() {
        return false;
    }

    public static boolean isDefaultRegion() {
        return region == 1;
    }

    public static boolean isRegionTest() {
        return region == 999;
    }

    public static boolean isRegionStaging(){
        return region == 9991;
    }


    public static boolean isSpecialRegionUser() {
        UserInfo userInfo = CommonHelper.getUserInfo();
        // This applies only in the test or staging region and only with a signed-in user; any
        // other region returns false whatever the country.
        if (userInfo != null && (isRegionTest() || isRegionStaging())) {
            if (userInfo.getCountryCode().equals("US") ||
                    userInfo.getCountryCode().equals("CA") ||
                    userInfo.getCountryCode().equals("DE") ||
                    userInfo.getCountryCode().equals("BE") ||
                    userInfo.getCountryCode().equals("AT") ||
                    userInfo.getCountryCode().equals("ES") ||
                    userInfo.getCountryCode().equals("FR") ||
                    userInfo.getCountryCode().equals("IT")
            ) {
                return true;
            }
        }
        return false;
    }


    public static boolean isSouthAsiaRegion() {
        return region == 998;
    }

    public static boolean isSupportedRegion() {
        // Accepts 1, 2, 9, 10, 18, 19, 998 and 9991; the test region 999 is not among them.
        return isDefaultRegion() || region == 2 || region == 9 || region == 10 || region == 18 || region == 19 || isSouthAsiaRegion() || isRegionStaging();
    }

    public static boolean isExtendedRegion() {
        // A subset of isSupportedRegion containing only 18, 19, 998 and 9991.
        return region == 18 || region == 19 || isSouthAsiaRegion() || isRegionStaging();
    }

    public static boolean isSpecialRegionUserNoBE() {
        UserInfo userInfo = CommonHelper.getUserInfo();
        if (userInfo != null && (isRegionTest() || isRegionStaging())) {
            // Same rule as isSpecialRegionUser, but the country list leaves out both BE and AT,
            // giving six codes in all.
            if (userInfo.getCountryCode().equals("US") ||
                    userInfo.getCountryCode().equals("CA") ||
                    userInfo.getCountryCode().equals("DE") ||
                    userInfo.getCountryCode().equals("ES") ||
                    userInfo.getCountryCode().equals("FR") ||
                    userInfo.getCountryCode().equals("IT")
            ) {
                return true;
            }
        }
        return false;
    }

    public static boolean isRegionGroupB() {
        // GroupB (12, 13, 14) and GroupD never overlap, since GroupD rejects those three codes.
        return region == 12 || region == 13 || region == 14;
    }

    public static boolean isRegionGroupC() {
        // Regions 18, 19, staging and South Asia are in both GroupC and isExtendedRegion; GroupC
        // adds 16, 17 and 20.
        return region == 16 || region == 17 || region == 18 || region == 19 || region == 20 || isRegionStaging() || isSouthAsiaRegion();
    }

    public static boolean isRegionGroupD() {
        // True for every region except 5, 7, 8, 9, 10, 12, 13 and 14, so the default 1 and the
        // codes of isRegionTest and isRegionStaging all count.
        return region != 5 && region != 7 && region != 8 && region != 9 && region != 10 && region != 12 && region != 13 && region != 14;
    }

    public static boolean isChinaOrSouthAsiaCountry(String alphabet) {
        // Null or empty input gives false. CN is accepted in every region, the test region adds
        // VN, and the South Asia region adds six codes. Example: "VN" gives false in region 1 and
        // true in 999 or 998.
        if (!TextUtils.isEmpty(alphabet)) {
            if (alphabet.equals("CN")) {
                return true;
            }
            if (isRegionTest()) {
                if (alphabet.equals("VN")) {
                    return true;
                }
            } else if (isSouthAsiaRegion()) {
                if (alphabet.equals("BD") ||
                        alphabet.equals("ID") ||
                        alphabet.equals("TH") ||
                        alphabet.equals("LK") ||
                        alphabet.equals("MY") ||
                        alphabet.equals("VN")) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean isNonEmptyConfig(){
        return !CommonUtils.isEmptyOrNullString("");
    }

    public static void setStateIcon(ImageView imageView, int type) {
        // Types 1 to 5 pick one of five icons; any other type leaves the current image unchanged.
        if (type == 1) {
            imageView.setImageResource(R.drawable.btn_cloud_inactive_2);
        } else if (type == 2) {
            imageView.setImageResource(R.drawable.btn_cloud_active_2);
        } else if (type == 3) {
            imageView.setImageResource(R.drawable.btn_message_2);
        } else if (type == 4) {
            imageView.setImageResource(R.drawable.btn_message_red_2);
        } else if (type == 5) {
            imageView.setImageResource(R.drawable.btn_share_2);
        }
    }

    /**
     * Whether the live page restarts its stream on an SD status of 2, 4, 6 or 7 (SettingMessageHandler
     * 4181); the pair preview acts on those same statuses in the South Asia region only.
     */
    public static boolean isLiveRetryEnabled() {
        return isSouthAsiaRegion();
    }

    /**
     * Whether the live stream is started again after it stopped (SettingMessageHandler 4128): the
     * same region rule as the live retry on the SD status (isLiveRetryEnabled).
     */
    public static boolean shouldAutoReconnect() {
        return isLiveRetryEnabled();
    }

    /**
     * Whether custom AI has left its beta, so the message page's custom AI chip drops its beta badge: the app's cloud
     * config switch (device section, customAiReleased, 0 = still beta). Without that switch it counts as released, as
     * the same page's custom AI filter list (CustomAiFilterAdapter) shows no beta badge for the custom entry.
     */
    public static boolean isCustomAiReleased() {
        // Uses the application instance as context, so callers need no activity. The null test
        // runs first, so the Integer is never unboxed when the switch is absent.
        Integer released = CloudConfigLoader.loadIotConfig(com.fenrofen.base.app.FenrofenApplication.getInstance()).device.customAiReleased;
        return released == null || released != 0;
    }
}
