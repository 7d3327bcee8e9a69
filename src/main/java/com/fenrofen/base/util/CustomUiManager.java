package com.fenrofen.base.util;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.fenrofen.base.R;
import com.fenrofen.cloudconfig.AppCloudConfig;
import com.fenrofen.cloudconfig.ConfigUtils;
import com.fenrofen.sdk.FenrofenSmartSdk;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The app's look and features as the cloud configuration sets them (layout type, enabled device
 * features, push channel), and the few views that change with the layout type.
 */
public class CustomUiManager {
    /** Layout type of the standard look. */
    public static final int UI_TYPE_DEFAULT = 0;
    /** Layout type without families: one device list, play controls under the video. */
    public static final int UI_TYPE_NO_FAMILY = 2;
    /** Layout type with dark play controls. */
    public static final int UI_TYPE_DARK = 5;

    private static AppCloudConfig config(Context context) {
        return ConfigUtils.getInstance().getConfig(context);
    }

    private static int valueOf(Integer value) {
        return value == null ? 0 : value;
    }

    /** The layout type of the configuration (layout 629). */
    public static int getCustomUiType(Context context) {
        AppCloudConfig config = config(context);
        if (config == null || config.layout == null) {
            return UI_TYPE_DEFAULT;
        }
        return valueOf(config.layout.mainLayoutType);
    }

    public static int getUIType() {
        return getCustomUiType(FenrofenSmartSdk.getContext());
    }

    public static boolean isNoFamilyUI() {
        return getUIType() == UI_TYPE_NO_FAMILY;
    }

    public static boolean isMainActivityFullScreen() {
        return getUIType() == UI_TYPE_NO_FAMILY;
    }

    public static boolean isPlayControlAtBottom(Context context) {
        return getCustomUiType(context) == UI_TYPE_NO_FAMILY;
    }

    public static boolean isPlayControlBlackBackground(Context context) {
        return getCustomUiType(context) == UI_TYPE_DARK;
    }

    public static int getCloudConfigVersion(Context context) {
        return ConfigUtils.getInstance().getCloudConfigVersion(context);
    }

    public static int getCloudStorageEnable(Context context) {
        AppCloudConfig config = config(context);
        return config == null || config.device == null ? 0 : valueOf(config.device.cloudStorageEnable);
    }

    public static int getMechanicalBellEnable(Context context) {
        AppCloudConfig config = config(context);
        return config == null || config.device == null ? 0 : valueOf(config.device.mechanicalBellEnable);
    }

    public static int getGeofenceEnable(Context context) {
        AppCloudConfig config = config(context);
        return config == null || config.device == null ? 0 : valueOf(config.device.geofenceEnable);
    }

    public static HashMap<String, Integer> getSupportDeviceList(Context context) {
        return ConfigUtils.getInstance().getSupportDevices(context);
    }

    public static HashMap<String, Integer> getNewSupportDevices(Context context) {
        return ConfigUtils.getInstance().getNewSupportDevices(context);
    }

    /**
     * The push channels to try, in order ("Google", "Huawei", ...), from the configuration's
     * push setting (a JSON array or a comma-separated list); null when there is none.
     */
    public static List<String> getPushConfig(Context context) {
        AppCloudConfig config = config(context);
        String pushConfig = config == null || config.app == null ? null : config.app.pushConfig;
        if (pushConfig == null || pushConfig.trim().isEmpty()) {
            return null;
        }
        String text = pushConfig.trim();
        if (text.startsWith("[")) {
            try {
                JSONArray array = new JSONArray(text);
                List<String> channels = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    channels.add(array.getString(i));
                }
                return channels;
            } catch (JSONException e) {
                return null;
            }
        }
        List<String> channels = new ArrayList<>();
        for (String channel : text.split(",")) {
            if (!channel.trim().isEmpty()) {
                channels.add(channel.trim());
            }
        }
        return channels;
    }

    /** The push channel in use (app 304). */
    public static String getCurrentPush() {
        AppCloudConfig config = config(FenrofenSmartSdk.getContext());
        if (config == null || config.app == null || config.app.pushInfo == null) {
            return "";
        }
        return config.app.pushInfo.push;
    }

    /** The app that the configuration was made for (app 300). */
    public static String getSourceApp(Context context) {
        return context.getPackageName();
    }

    public static String getAppOnlineTime() {
        AppCloudConfig config = config(FenrofenSmartSdk.getContext());
        return config == null || config.app == null ? "" : config.app.appOnlineTime;
    }

    public static List<AppCloudConfig.Device.MqttIotStatus> getAliMqttStatus() {
        AppCloudConfig config = config(FenrofenSmartSdk.getContext());
        return config == null || config.device == null ? null : config.device.aliMqttIotStatus;
    }

    public static List<AppCloudConfig.Device.MqttIotStatus> getFenrofenMqttStatus() {
        AppCloudConfig config = config(FenrofenSmartSdk.getContext());
        return config == null || config.device == null ? null : config.device.ourMqttIotStatus;
    }

    /** Moves the title bar below the status bar that the layout draws under. */
    public static void initStatusBar(Activity activity, View toolbarLayout) {
        if (toolbarLayout == null) {
            return;
        }
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
        toolbarLayout.setPadding(toolbarLayout.getPaddingLeft(), statusBarHeight,
                toolbarLayout.getPaddingRight(), toolbarLayout.getPaddingBottom());
    }

    public static void setFragmentBackgroundColor(View fragmentView) {
        if (fragmentView != null) {
            fragmentView.setBackgroundResource(R.color.bg_color_main);
        }
    }

    /** The button that switches the device list between the simple and the full list. */
    public static void setDeviceListIcon(Activity activity, ImageView imageView, boolean isSimpleList) {
        if (imageView == null) {
            return;
        }
        imageView.setImageResource(isSimpleList ? R.drawable.icon_home_list_full : R.drawable.icon_home_list_simple);
    }

    public static String getEmptyListText(Activity activity) {
        return activity.getString(R.string.home_no_device);
    }

    /** One page of the preview's feature buttons: two rows of three. */
    public static View getPreviewFeatureView(Context context, LayoutInflater inflater) {
        return inflater.inflate(R.layout.layout_preview_features, null);
    }
}
