/*
 * Stores a temperature unit picked in TemperatureUnitPopup on the activity and in PreferenceStore,
 * then refreshes the activity's weather views and closes the popup.
 */
package com.dormelin.weeye.view.activity.device

import app.device.PreferenceStore
import app.popup.TemperatureUnitPopup

/**
 * Handles a temperature unit chosen in the popup.
 */
class UnitSelectCallback(
    private val activity: HuntVideoPlayActivity,
    private val unitPopup: TemperatureUnitPopup
) : Function1<String, Unit> {
    override fun invoke(unit: String) {
        activity.tempUnit = unit
        PreferenceStore.putString("temp_unit_key", unit)
        PreferenceStore.appendToCommaList("temp_unit_key")
        activity.refreshWeatherViews()
        unitPopup.dismiss()
    }
}
