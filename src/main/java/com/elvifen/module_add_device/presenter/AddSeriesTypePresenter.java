/*
 * Builds the list of device series shown when choosing what kind of device to add. initData reads
 * an optional chime flag from the bundle and then fills the series map from the first source that
 * returns non-null: new supported devices, the supported device list, or a bundled raw JSON
 * resource chosen by that flag. The flag must be read first, because readDeviceList depends on it.
 * initData also starts a network fetch that fills the four static video URLs, which are kept
 * across instances. getData needs the map filled by initData: it walks the map by position, maps
 * each index to a fixed key, and appends a 4G camera entry at the end.
 */
package com.elvifen.module_add_device.presenter;

import android.content.Context;
import android.os.Bundle;

import com.elvifen.module_add_device.R;
import com.elvifen.module_add_device.contract.AddSeriesTypeContract;
import com.fenrofen.base.entity.app_bean.SeriesTypeInfo;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.util.CustomUiManager;
import com.fenrofen.base.util.NetUtil;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.callback.IStringResultCallback;
import com.fenrofen.sdk.json.BaseJSONObject;
import com.fenrofen.sdk.utils.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import javax.inject.Inject;

import org.json.JSONException;

/**
 * Function : 选择device series
 */

public class AddSeriesTypePresenter implements AddSeriesTypeContract.Presenter {


    /**
     * Top-level keys of the video URL response; each names an object whose "default" string
     * becomes the matching static URL below.
     */
    private final String CAMERA_URL_KEY = "camera";
    private final String DOORBELL_URL_KEY = "doorbell";
    private final String BATTERY_URL_KEY = "batteryCamera";
    private final String FLIGHT_URL_KEY = "flightCamera";
    /**
     * Static, so URLs fetched once survive new presenter instances; an empty string means not yet
     * fetched, and while any of the four is empty requestVideoUrl asks again.
     */
    public static String batteryUrl = "";
    public static String cameraUrl = "";
    public static String doorbellUrl = "";
    public static String flightUrl = "";
    /**
     * Series key to flag; getData hides a series whose value is 0. Assigned only in
     * readDeviceList.
     */
    private HashMap<String, Integer> series;
    private AddSeriesTypeContract.View view;

    /**
     * Set from the bundle in initData before readDeviceList runs, so the raw-resource fallback
     * picks the chime child list.
     */
    public boolean isChimeChild = false;

    @Inject
    public AddSeriesTypePresenter(AddSeriesTypeContract.View view) {
        this.view = view;
    }

    @Override
    public void initData(Context context, Bundle bundle) {
        if (bundle != null) {
            isChimeChild = bundle.getBoolean("FLAG_CHIME", false);
        }
        readDeviceList(context);
        requestVideoUrl(context);
    }

    /**
     * @Description 读取支持的device的列表
     */
    public void readDeviceList(Context context) {
        // Each source is queried twice, once to test and once to assign; the first non-null map is
        // used as is, so its keys must match the ones getData looks up.
        if (CustomUiManager.getNewSupportDevices(context) != null) {
            series = CustomUiManager.getNewSupportDevices(context);
        } else if (CustomUiManager.getSupportDeviceList(context) != null) {
            series = CustomUiManager.getSupportDeviceList(context);
        } else {
            // Fallback: parse the chosen raw JSON resource and copy every key of its "devicelist"
            // object with its int value.
            series = new HashMap();
            String deviceStr;
            if (isChimeChild) {
                deviceStr = CommonUtils.getStringDataByResourceId(context, R.raw.chime_child_devices);
            } else {
                deviceStr = CommonUtils.getStringDataByResourceId(context, R.raw.device);
            }
            BaseJSONObject inputInfos = null;
            try {
                inputInfos = new BaseJSONObject(deviceStr);
            } catch (JSONException e) {
                Logger.e(getClass().getName(), e.getMessage());
            }
            BaseJSONObject deviceList = inputInfos.optBaseJSONObject("devicelist");
            Iterator<String> iterator = deviceList.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                // optInt with default 0 means a missing or non-numeric value counts as hidden in
                // getData.
                series.put(key, deviceList.optInt(key, 0));
            }
        }
    }

    public void requestVideoUrl(Context context) {
        // Fetches only while at least one URL is still empty and the device is online; onError
        // changes nothing, so a later call tries again.
        if (cameraUrl.isEmpty() || doorbellUrl.isEmpty() || batteryUrl.isEmpty() || flightUrl.isEmpty()) {
            if (NetUtil.isConnected(context)) {
                FenrofenUser.getInstance().getAddDeviceVideoUrl(new IStringResultCallback() {
                    @Override
                    public void onSuccess(String data) {
                        BaseJSONObject jsonObj = null;
                        try {
                            jsonObj = new BaseJSONObject(data);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // A parse failure leaves jsonObj null and skips the update; a missing
                        // section leaves that URL as it was.
                        if (jsonObj != null) {
                            BaseJSONObject cameraObject = jsonObj.optBaseJSONObject(CAMERA_URL_KEY);
                            BaseJSONObject doorbellObject = jsonObj.optBaseJSONObject(DOORBELL_URL_KEY);
                            BaseJSONObject batteryCameraObject = jsonObj.optBaseJSONObject(BATTERY_URL_KEY);
                            BaseJSONObject flightCameraObject = jsonObj.optBaseJSONObject(FLIGHT_URL_KEY);
                            if (cameraObject != null) {
                                cameraUrl = cameraObject.optString("default");
                            }
                            if (doorbellObject != null) {
                                doorbellUrl = doorbellObject.optString("default");
                            }
                            if (batteryCameraObject != null) {
                                batteryUrl = batteryCameraObject.optString("default");
                            }
                            if (flightCameraObject != null) {
                                flightUrl = flightCameraObject.optString("default");
                            }
                        }
                    }

                    @Override
                    public void onError(int status, String error) {
                    }
                });
            }
        }
    }

    @Override
    public ArrayList<SeriesTypeInfo> getData(Context context) {

        // Series ids come from the position plus one, not from the key.
        ArrayList<SeriesTypeInfo> seriesTypeInfos = new ArrayList<>();
        // The loop runs series.size() times and case i checks one fixed key, so a series appears
        // only when the map has more than i entries and its flag is non-zero; e.g. a map of 3
        // entries checks camera, bell and batterycamera only, and indexes past 8 add nothing.
        for (int i = 0; i < series.size(); i++) {
            SeriesTypeInfo info = new SeriesTypeInfo();
            info.setSeriesId(i + 1);
            switch (i) {
                case 0:
                    if (series.get("camera") == 0) {
                        break;
                    }
                    info.setSeriesName(context.getString(R.string.com_camera));
                    info.setImgUrl(R.drawable.ic_device_camera);
                    seriesTypeInfos.add(info);
                    break;
                case 1:
                    if (series.get("bell") == 0) {
                        break;
                    }
                    info.setSeriesName(context.getString(R.string.com_doorbell));
                    info.setImgUrl(R.drawable.ic_device_doorbell);
                    seriesTypeInfos.add(info);
                    break;
                case 2:
                    if (series.get("batterycamera") == 0) {
                        break;
                    }
                    info.setSeriesName(context.getString(R.string.com_battery_camera));
                    info.setImgUrl(R.drawable.ic_device_battery_camera);
                    seriesTypeInfos.add(info);
                    break;
                case 3:
                    if (series.get("flightcamera") == 0) {
                        break;
                    }
                    info.setSeriesName(context.getString(R.string.com_flight_camera));
                    info.setImgUrl(R.drawable.ic_device_flight_camera);
                    seriesTypeInfos.add(info);
                    break;
                case 4:
                    if (series.get("4g_camera") == 0) {
                        break;
                    }
                    // Label is a literal here, not a localized string.
                    info.setSeriesName("4gCamera");
                    info.setImgUrl(R.drawable.ic_device_camera);
                    seriesTypeInfos.add(info);
                    break;
                case 5:
                    if (series.get("ixnelix") == 0) {
                        break;
                    }
                    info.setSeriesName(context.getString(R.string.device_voice_doorbell));
                    info.setImgUrl(R.drawable.ic_device_doorbell);
                    seriesTypeInfos.add(info);
                    break;
                case 6:
                    if (series.get("NVR") == 0) {
                        break;
                    }
                    info.setSeriesName(context.getString(R.string.com_nvr));
                    info.setImgUrl(R.drawable.ic_device_camera);
                    seriesTypeInfos.add(info);
                    break;

                case 7:
                    if (series.get("chime") == 0) {
                        break;
                    }
                    info.setSeriesName(context.getString(R.string.device_add_gateway_title));
                    info.setImgUrl(R.drawable.ic_device_chime);
                    seriesTypeInfos.add(info);
                    break;
                case 8:
                    if (series.get("wiredcamera") == 0) {
                        break;
                    }
                    info.setSeriesName(context.getString(R.string.com_wired_camera));
                    info.setImgUrl(R.drawable.ic_device_wired_camera);
                    seriesTypeInfos.add(info);
                    break;
            }

        }
        //默认添加4G摄像头项
        SeriesTypeInfo info = new SeriesTypeInfo();
        // Appended after the loop whatever the map holds, with fixed id 10 and a label of "4G"
        // plus the localized camera word.
        info.setSeriesId(10);
        String com_4g_camera = "4G" + context.getResources().getString(R.string.com_device_camera);
        info.setSeriesName(com_4g_camera);
        info.setImgUrl(R.drawable.ic_device_camera);
        seriesTypeInfos.add(info);
        return seriesTypeInfos;
    }

}
