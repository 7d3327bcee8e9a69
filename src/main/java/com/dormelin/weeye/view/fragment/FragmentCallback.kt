package com.dormelin.weeye.view.fragment

import androidx.lifecycle.viewModelScope
import app.BooleanHolderB
import com.fenrofen.base.base.BaseFragment
import com.fenrofen.base.entity.app_bean.BasicControlDataModel
import com.fenrofen.scene.view.activity.ClickResultAction
import coroutine.ChannelFactory
import app.device.PreferenceStore
import flow.ClickFlow

/**
 * Callback picked by type for a fragment; type decides which fragment class and argument type are
 * assumed, and a mismatch throws ClassCastException.
 */
class FragmentCallback(val fragment: BaseFragment, val type: Int) :
    (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        return when (type) {
            // Type 0: the click is handled at once, then its result flow is collected in
            // viewModelScope, so the work stops when the view model is cleared.
            0 -> {
                val fragment = fragment as BasicControlsFragment
                val basicControlDataModel = arg as BasicControlDataModel
                val viewModel = fragment.viewModel
                val result =
                    viewModel._clickHandler.handleClick(basicControlDataModel)
                val clickResultAction = ClickResultAction(viewModel, basicControlDataModel, null, 9)
                val flow = ClickFlow(result, clickResultAction)
                ChannelFactory.launch(
                    viewModel.viewModelScope,
                    null,
                    null,
                    androidx.room.o00O0O0_2(
                        flow, null, 7
                    ), 3
                )
                Unit
            }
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
                    fragment.binding.smartRefreshLayout.OooOOO()
                }
                Unit
            }
        }
    }
}
