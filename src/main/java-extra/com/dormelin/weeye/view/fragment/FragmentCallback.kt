package com.dormelin.weeye.view.fragment

import androidx.lifecycle.viewModelScope
import com.fenrofen.base.base.BaseFragment
import com.fenrofen.base.entity.app_bean.BasicControlDataModel
import com.fenrofen.scene.view.activity.ClickResultAction
import coroutine.ChannelFactory
import flow.ClickFlow

/**
 * The type of FragmentCallback (src/main/java) that no file constructs: 0, BasicControlsFragment's
 * click, whose result flow is collected in the view model's scope; kept here, outside the build.
 * Same fields and type switch as the class in src/main/java.
 */
class FragmentCallback(val fragment: BaseFragment, val type: Int) {
    fun invoke(arg: Any?): Any? {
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
            else -> null
        }
    }
}
