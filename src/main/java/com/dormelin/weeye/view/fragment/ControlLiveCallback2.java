/*
 * Receives text replies for a live-control fragment and acts on them according to kind. onSuccess
 * picks the handler. A device reset reply either clears the fragment's preset list or starts a
 * preset point query. A weather reply updates the fragment's weather views, its player overlay and
 * its weather adapter. Any other kind ignores the reply text and requests the device's hunt list.
 * Every handler reads and writes the fragment's fields directly, so the fragment must still hold
 * its controller and camera info when a reply arrives.
 */
package com.dormelin.weeye.view.fragment;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import app.callback.device.TextCallback;
import com.google.gson.Gson;
import com.dormelin.weeye.view.adapter.WeatherAdapter;
import app.callback11.DeviceManager;
import app.json.SafeJsonObject;
import app.device.Base64Codec;

import org.json.JSONException;
import org.json.JSONObject;

/* Kind 0 handles the device reset check, kind 1 the weather result, any other kind requests the hunt location. */
public final class ControlLiveCallback2 implements TextCallback {
    public final int kind;
    public final ControlLiveFragment fragment;

    /**
     * Apart from a non-empty list under "265", every path ends with an empty preset list pushed to
     * the adapter. A JSONException leaves the list unchanged. The result is logged after every
     * outcome.
     */
    private void onDeviceResetResult(String result) {
        if (!Base64Codec.isEmptyJson(result)) {
            try {
                SafeJsonObject baseJson = new SafeJsonObject(result, 0);
                if (baseJson.has("265")) {
                    String jsonStr = baseJson.optString("265");
                    if (!Base64Codec.isEmptyJson(jsonStr)) {
                        // The token's Type is passed to Gson so the reply is read as a list; only
                        // whether it is empty matters here.
                        Type type = new PresetPointListToken().getType();
                        List entities = (List) new Gson().fromJson(jsonStr, type);
                        if (entities.isEmpty()) {
                            this.fragment.prefabricationList.clear();
                            this.fragment.prefabricationAdapter.setData(this.fragment.prefabricationList);
                        } else {
                            // A non-empty preset list does not fill the adapter here; the
                            // follow-up preset point list query decides what happens next.
                            DeviceManager.getInstance().getPresetPoints(this.fragment.playController.cameraInfo.getDeviceID(), this.fragment.playController.cameraInfo.getNvrChannelId(), new ControlLiveCallback(this.fragment, 6));
                        }
                    } else {
                        this.fragment.prefabricationList.clear();
                        this.fragment.prefabricationAdapter.setData(this.fragment.prefabricationList);
                    }
                } else {
                    this.fragment.prefabricationList.clear();
                    this.fragment.prefabricationAdapter.setData(this.fragment.prefabricationList);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            this.fragment.prefabricationList.clear();
            this.fragment.prefabricationAdapter.setData(this.fragment.prefabricationList);
        }
        androidx.core.provider.OooO0o_2.OooOoOO("getDeviceIsReset result = ", result, "tag");
    }

    private void onWeatherResult(String str) {
        try {
            // The forecast entries are read from the "list" array inside the top-level "result"
            // object.
            SafeJsonObject resultObj = new SafeJsonObject(str, 0).optSafeJSONObject("result");
            ArrayList list = new ArrayList<>();
            // Each element of the array is copied into a plain list so that the first entry can be
            // read and the whole list handed to the adapter.
            for (int i = 0; i < resultObj.optSafeJSONArray("list").length(); i++) {
                list.add(resultObj.optSafeJSONArray("list").getJSONObject(i));
            }
            // An empty list leaves every weather view as it was.
            if (!list.isEmpty()) {
                // Only the first entry's first "weather" element sets the icon and description.
                // The "main" value is read and not used.
                JSONObject weather = ((SafeJsonObject) list.get(0)).optSafeJSONArray("weather").getJSONObject(0);
                String weatherIcon = weather.optString("icon");
                weather.optString("main");
                String description = weather.optString("description");
                // Stored on the fragment so that both the label and the overlay format the same
                // temperature object.
                this.fragment.weatherData = ((SafeJsonObject) list.get(0)).optSafeJSONObject("temp");
                int humidity = ((SafeJsonObject) list.get(0)).optInt("humidity");
                // Each view is updated only when the fragment holds it, so any subset of the four
                // labels may be present.
                if (this.fragment.iv_weather != null) {
                    this.fragment.iv_weather.setImageResource(ControlLiveFragment.getWeatherIcon(this.fragment, weatherIcon));
                }
                if (this.fragment.tv_weather != null) {
                    this.fragment.tv_weather.setText(description);
                }
                if (this.fragment.tv_weather_temp != null) {
                    this.fragment.tv_weather_temp.setText(this.fragment.formatWeatherTemp(this.fragment.weatherData));
                }
                if (this.fragment.tv_weather_hum != null) {
                    this.fragment.tv_weather_hum.setText(String.valueOf(humidity));
                }
                if (this.fragment.playController.playerView != null) {
                    // The overlay text is the formatted temperature followed directly by the
                    // fragment's unit; for example, "21" and "°C" give "21°C".
                    this.fragment.playController.playerView.onErrorCodeReceived(ControlLiveFragment.getWeatherIcon(this.fragment, weatherIcon), this.fragment.formatWeatherTemp(this.fragment.weatherData) + this.fragment.temperatureUnit);
                }
                WeatherAdapter weatherAdapter = this.fragment.weatherAdapter;
                if (weatherAdapter != null) {
                    // The adapter receives every entry, not only the first.
                    weatherAdapter.updateData(list);
                }
            }
        } catch (JSONException e) {
            // As with the reset reply, a malformed weather reply is only logged.
            e.printStackTrace();
        }
    }

    private void requestHuntLocation() {
        DeviceManager manager = DeviceManager.getInstance();
        // The hunt list is requested for the current camera's device id, and HuntLocationCallback
        // handles the reply.
        manager.getHuntList(this.fragment.playController.cameraInfo.getDeviceID(), new HuntLocationCallback(this.fragment));
    }

    private void onDeviceResetError(int errorCode, String err) {
    }

    private void onWeatherError(int errorCode, String err) {
    }

    private void onHuntLocationError(int errorCode, String err) {
    }

    public ControlLiveCallback2(ControlLiveFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onError(int errorCode, String err) {
        // Errors are ignored for every kind.
    }

    @Override
    public void onSuccess(String result) {
        // Kinds 0 and 1 are fixed, and every other value, not only 2, requests the hunt list.
        switch (this.kind) {
            case 0:
                onDeviceResetResult(result);
                return;
            case 1:
                onWeatherResult(result);
                return;
            default:
                requestHuntLocation();
                return;
        }
    }
}
