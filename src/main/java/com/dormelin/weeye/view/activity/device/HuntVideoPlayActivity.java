package com.dormelin.weeye.view.activity.device;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.velrizo.smarteye.R;
import com.dormelin.weeye.view.adapter.WeatherAdapter;
import com.dormelin.weeye.view.fragment.HuntPlaybackCloudFragmentNew;
import com.fenrofen.base.entity.map_bean.NaviLatLng;
import com.fenrofen.sdk.bean.CameraInfo;

import java.util.ArrayList;
import java.util.Calendar;

import app.alarm.ui.MessageTypeSelectDialog;
import app.device.PreferenceStore;
import app.json.SafeJsonObject;
import app.popup.TemperatureUnitPopup;
import app.util.CommonUtils3;
import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * The hunting camera's play screen: the single-device live view and playback, with the camera
 * tools panel, the weather of the camera's place and its map.
 */
@Route(path = "/app/device/hunt/video/activity")
public class HuntVideoPlayActivity extends SingleVideoPlayActivity {
    /** True while the camera tools panel is shown (flipped by the tools button). */
    public boolean isCameraToolsHidden;
    public View rlCameraTools;
    public ImageView ivSelectType;
    public ImageView ivWeather;
    public ImageView ivTopWeather;
    public TextView tvWeather;
    public TextView tvWeatherTemp;
    public TextView tvWeatherHum;
    public TextView tvTopWeather;
    /** The message type filter dialog, made on first use. */
    public MessageTypeSelectDialog popupHolder;
    /** The temperature unit popup, made on first use. */
    public TemperatureUnitPopup mapReadyListener;
    /** Set when a map page is opened from here. */
    public boolean mapLoaded;
    public String tempUnit;
    /** The map module (a MapFragmentInterface) that shows the camera's place. */
    public Object mapRouteTarget;
    public NaviLatLng naviLatLng;
    /** The "temp" object of today's forecast. */
    public SafeJsonObject weatherJson;
    public WeatherAdapter weatherAdapter;
    /** The orientation of the last configuration change (2: landscape). */
    public int OoooOoO = Configuration.ORIENTATION_PORTRAIT;
    public boolean ptzEnabled = true;
    public boolean doorOpen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rlCameraTools = findViewById(R.id.rl_camera_tools);
        ivSelectType = findViewById(R.id.iv_select_type);
        ivWeather = findViewById(R.id.iv_weather);
        ivTopWeather = findViewById(R.id.iv_top_weather);
        tvWeather = findViewById(R.id.tv_weather);
        tvWeatherTemp = findViewById(R.id.tv_weather_temp);
        tvWeatherHum = findViewById(R.id.tv_weather_hum);
        tvTopWeather = findViewById(R.id.tv_top_weather);
        // The unit defaults to Fahrenheit when none is stored, as on the live page.
        tempUnit = PreferenceStore.defaultStore.getString("temp_unit_key", "\u2109");
        weatherAdapter = new WeatherAdapter(new ArrayList());
        weatherAdapter.unit = tempUnit;
        if (playController != null && playController.cameraInfo != null
                && playController.cameraInfo.getLatitude() != 0.0 && playController.cameraInfo.getLongitude() != 0.0) {
            naviLatLng = new NaviLatLng(playController.cameraInfo.getLatitude(), playController.cameraInfo.getLongitude());
        }
        mapRouteTarget = CommonUtils3.navigateToObject("/module_google/map2");
        if (mapRouteTarget instanceof Fragment && findViewById(R.id.fl_map) != null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_map, (Fragment) mapRouteTarget).commitAllowingStateLoss();
        }
    }

    /** The camera that plays here. */
    public final CameraInfo getCameraInfo() {
        return playController.cameraInfo;
    }

    /** The cloud playback page among the pager's fragments, or null before it is made. */
    public final HuntPlaybackCloudFragmentNew getNewPlaybackCloudFragmentNew() {
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HuntPlaybackCloudFragmentNew) {
                return (HuntPlaybackCloudFragmentNew) fragment;
            }
        }
        return null;
    }

    /** Shows a page: 0 live view, 1 SD-card playback, 2 cloud playback. */
    public void selectTab(int position, boolean smooth) {
        if (vp_single_play != null) {
            vp_single_play.setCurrentItem(position, smooth);
        }
    }

    /** Shows the tools of the page that shows again, enabled. */
    public void refreshTools() {
        setPlayState(getCurrentPosition());
        updateToolsEnabled(true);
    }

    /** The PTZ panel is usable only while the map or weather does not cover the video. */
    public void onPtzStateChanged(boolean enabled) {
        ptzEnabled = enabled;
        if (rv_cloud != null) {
            rv_cloud.setEnabled(enabled);
        }
        if (!enabled && rl_cloud_control != null) {
            rl_cloud_control.setVisibility(View.GONE);
        }
    }

    /** The weather panel opens (true) or closes (false). */
    public void onDoorStateChanged(boolean open) {
        doorOpen = open;
        int visibility = open ? View.VISIBLE : View.GONE;
        if (ivTopWeather != null) {
            ivTopWeather.setVisibility(visibility);
        }
        if (tvTopWeather != null) {
            tvTopWeather.setVisibility(visibility);
        }
    }

    /** The temperature of the hour from a forecast's "temp" (Kelvin): morn, day, eve or night, in tempUnit. */
    public String getTemperatureForNow(SafeJsonObject temp) {
        if (temp == null) {
            return "";
        }
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        double kelvin;
        if (hour <= 5) {
            kelvin = temp.optDouble("morn");
        } else if (hour <= 11) {
            kelvin = temp.optDouble("day");
        } else if (hour <= 17) {
            kelvin = temp.optDouble("eve");
        } else {
            kelvin = temp.optDouble("night");
        }
        double celsius = kelvin - 273.15;
        if ("\u2109".equals(tempUnit)) {
            return String.valueOf(Math.round(celsius * 1.8 + 32.0));
        }
        return String.valueOf(Math.round(celsius));
    }

    /** Shows the kept weather again in the unit chosen now. */
    public void refreshWeatherViews() {
        if (weatherJson != null) {
            String text = getTemperatureForNow(weatherJson);
            if (tvWeatherTemp != null) {
                tvWeatherTemp.setText(text);
            }
            if (tvTopWeather != null) {
                tvTopWeather.setText(text + tempUnit);
            }
        }
        if (weatherAdapter != null) {
            weatherAdapter.unit = tempUnit;
            weatherAdapter.notifyDataSetChanged();
        }
    }

    /** The icon of a weather code ("01d", "10n" ...): its first two digits name the weather. */
    public static int weatherIconRes(String icon) {
        String code = icon == null || icon.length() < 2 ? "" : icon.substring(0, 2);
        switch (code) {
            case "01":
                return R.drawable.ic_weather_clear;
            case "02":
                return R.drawable.ic_weather_cloud;
            case "03":
                return R.drawable.ic_weather_clouds;
            case "04":
                return R.drawable.ic_weather_overcast;
            case "09":
                return R.drawable.ic_weather_shower;
            case "10":
                return R.drawable.ic_weather_rain;
            case "11":
                return R.drawable.ic_weather_thunderstorm;
            case "13":
                return R.drawable.ic_weather_snow;
            case "50":
                return R.drawable.ic_weather_fog;
            default:
                return 0;
        }
    }

    /** Sets the weight of a view inside a LinearLayout. */
    public static void setLinearWeight(View view, float weight) {
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) params).weight = weight;
            view.setLayoutParams(params);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        OoooOoO = newConfig.orientation;
    }
}
