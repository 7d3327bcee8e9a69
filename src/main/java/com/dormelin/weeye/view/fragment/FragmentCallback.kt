package com.dormelin.weeye.view.fragment

import androidx.lifecycle.viewModelScope
import app.BooleanHolderB
import com.fenrofen.base.base.BaseFragment
import com.fenrofen.base.entity.app_bean.BasicControlDataModel
import app.device.PreferenceStore

/**
 * Callback picked by type for a fragment; type decides which fragment class and argument type are
 * assumed, and a mismatch throws ClassCastException. Type 0 (BasicControlsFragment's click flow),
 * which no file constructs, is in the second copy in src/main/java-extra.
 */
class FragmentCallback(val fragment: BaseFragment, val type: Int) :
    (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        return when (type) {
            1 -> {
                val fragment = fragment as ControlLiveFragment
                // Type 1: the chosen unit is stored before the refresh so the refresh reads the
                // new value; a null arg stores null.
                fragment.temperatureUnit = arg as String?
                PreferenceStore.putString(
                    "temp_unit_key",
                    fragment.temperatureUnit
                )
                PreferenceStore.appendToCommaList("temp_unit_key")
                fragment.refreshTemperatureUnit()
                fragment.temperatureUnitPopup.dismiss()
                null
            }
            else -> {
                val fragment = fragment as ValviViaFragment
                // Other types: the refresh layout is touched only when the holder's flag is true.
                if ((arg as BooleanHolderB).flag) {
                    fragment.binding.smartRefreshLayout.autoRefresh()
                }
                Unit
            }
        }
    }
}
