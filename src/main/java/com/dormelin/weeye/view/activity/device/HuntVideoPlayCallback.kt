/*
 * Applies text replies from device requests to a hunt video screen: its map, its weather views and
 * its loading state. The callbackType given at construction picks the branch in both onSuccess and
 * onError, so each instance handles one kind of request. Type 0 parses a hunt sign list onto the
 * map fragment and then places a location marker. Type 1 fills the weather widgets and adapter
 * from the first forecast entry. Any other type starts a fresh hunt list request whose reply
 * reaches a new type 0 instance, and every result is written into fields and views of the passed
 * activity.
 */
package com.dormelin.weeye.view.activity.device

import android.graphics.BitmapFactory
import com.velrizo.smarteye.R
import com.fenrofen.base.route_name.route_interface.MapFragmentInterface
import com.fenrofen.sdk.bean.HuntSignLIstBean
import app.callback.device.TextCallback
import app.callback11.DeviceManager
import app.core.GsonUtil
import logging.AppLog
import app.encoding.StringFormatter
import app.json.SafeJsonObject

// callbackType 0: hunt sign list and pet marker, 1: weather forecast, other: reload the hunt sign list
class HuntVideoPlayCallback(
    val activity: HuntVideoPlayActivity,
    val callbackType: Int
) : TextCallback {

    override fun onSuccess(value: String?) {
        when (callbackType) {
            0 -> {
                // A reply that arrives while the activity is finishing or destroyed is dropped
                // before any view or map is touched.
                if (activity.isFinishingOrDestroyed()) return
                activity.dismissLoading()
                // When parsing yields null, no sign markers are drawn, but the location marker
                // below is still placed.
                val listBean = GsonUtil.fromJson(HuntSignLIstBean::class.java, value) as HuntSignLIstBean?
                if (listBean != null) {
                    listBean.list?.also { list ->
                        val mapFragment = activity.mapRouteTarget
                        // The map target is used through MapFragmentInterface, and nothing is
                        // drawn while the activity holds none.
                        if (mapFragment != null) {
                            (mapFragment as MapFragmentInterface).showLongitudes(list, 0, null)
                        }
                    }
                }
                AppLog.logWarn("lll---", "2")
                val mapFragment = activity.mapRouteTarget
                val naviLatLng = activity.naviLatLng
                // The location marker is placed whether or not the sign list loaded, and onError
                // repeats this step, so the marker also appears when the request fails.
                if (mapFragment != null && naviLatLng != null) {
                    val markerBitmap = BitmapFactory.decodeResource(activity.resources, R.drawable.ic_hunt_location)
                    (mapFragment as MapFragmentInterface).showPetMarker(naviLatLng, "", "", markerBitmap)
                }
            }
            1 -> {
                activity.dismissLoading()
                // The forecast is read from result.list, and every entry is copied into
                // weatherList, which is later handed whole to the weather adapter.
                val jsonObj = SafeJsonObject(value, 0).optSafeJSONObject("result")
                val weatherList = mutableListOf<Any>()
                val jsonArray = jsonObj.optSafeJSONArray("list")
                for (i in 0 until jsonArray.length()) {
                    weatherList.add(jsonObj.optSafeJSONArray("list").getJSONObject(i))
                }
                // Only the first forecast entry drives the current-weather views, and an empty
                // list leaves those views and the adapter unchanged.
                if (weatherList.isNotEmpty()) {
                    // The first element of that entry's weather array supplies both the icon code
                    // and the description text.
                    val weatherArray = (weatherList[0] as SafeJsonObject).optSafeJSONArray("weather").getJSONObject(0)
                    val icon = weatherArray.optString("icon")
                    weatherArray.optString("main")
                    val description = weatherArray.optString("description")
                    val tempJson = (weatherList[0] as SafeJsonObject).optSafeJSONObject("temp")
                    activity.weatherJson = tempJson
                    val humidity = (weatherList[0] as SafeJsonObject).optInt("humidity")
                    // The same icon code is mapped through weatherIconRes to the drawable used for
                    // both the main weather icon and the top weather icon.
                    activity.ivWeather?.setImageResource(HuntVideoPlayActivity.weatherIconRes(icon))
                    activity.tvWeather?.text = description
                    tempJson?.also { tempObj ->
                        activity.tvWeatherTemp?.text = activity.getTemperatureForNow(tempObj)
                    }
                    activity.tvWeatherHum?.text = humidity.toString()
                    activity.ivTopWeather?.setImageResource(HuntVideoPlayActivity.weatherIconRes(icon))
                    tempJson?.also { tempObj ->
                        if (activity.tempUnit == "℉") {
                            activity.tvTopWeather?.also {
                                StringFormatter.setConcatText(activity.getTemperatureForNow(tempObj), "℉", it)
                            }
                        } else {
                            activity.tvTopWeather?.also {
                                StringFormatter.setConcatText(activity.getTemperatureForNow(tempObj), "℃", it)
                            }
                        }
                    }
                    activity.weatherAdapter?.updateData(weatherList)
                }
            }
            else -> {
                // Loading is shown before the hunt list is requested, and the type 0 callback
                // created here hides it again on reply or error, unless the activity is finishing.
                activity.setLoadingVisible(true)
                DeviceManager.getInstance().getHuntList(
                    activity.cameraInfo.deviceID,
                    HuntVideoPlayCallback(activity, 0)
                )
            }
        }
    }

    override fun onError(errCode: Int, errMsg: String?) {
        when (callbackType) {
            0 -> {
                // Mirrors the success path without the sign list: loading is hidden and only the
                // location marker is placed.
                if (activity.isFinishingOrDestroyed()) return
                activity.dismissLoading()
                val mapFragment = activity.mapRouteTarget
                val naviLatLng = activity.naviLatLng
                if (mapFragment != null && naviLatLng != null) {
                    val markerBitmap = BitmapFactory.decodeResource(activity.resources, R.drawable.ic_hunt_location)
                    (mapFragment as MapFragmentInterface).showPetMarker(naviLatLng, "", "", markerBitmap)
                }
            }
            // A failed weather request only hides loading, and the weather views keep their
            // previous content.
            1 -> {
                activity.dismissLoading()
            }
            else -> {}
        }
    }
}
