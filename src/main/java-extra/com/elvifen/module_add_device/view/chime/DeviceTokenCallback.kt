package com.elvifen.module_add_device.view.chime

import app.callback11.CallbackRouter2
import app.quabenia.ui.DeviceAddCallbackB

/**
 * Second copy of DeviceTokenCallback, outside the build: callback types 6 (a DeviceAddCallbackB view
 * model) and 10 (a CallbackRouter2), which nothing constructs.
 */
class DeviceTokenCallback(outer: Any, anonymousObjectType: Int) {

    override fun onSuccess(data: String) {
        when (cbType) {
            6 -> {
                val vm = dummyPtr as DeviceAddCallbackB
                vm.onFailure()
            }

            10 -> {
                val central = dummyPtr as CallbackRouter2
                central.onSuccess()
            }
        }
    }

    fun onError5(code: Int, msg: String) {
        when (cbType) {
            6 -> {
                val vm = dummyPtr as DeviceAddCallbackB
                vm.onFailure()
            }

            10 -> {
                val central = dummyPtr as CallbackRouter2
                central.onError2(code, msg)
            }
        }
    }
}
