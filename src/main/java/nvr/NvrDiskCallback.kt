package nvr

import app.callback.device.CompleteCallback
import app.nvr.settings.NvrController

/**
 * Result of formatting one of an NVR's disks: published on the view model's diskLive, as a
 * success or as a failure with the device's code and message.
 */
class NvrDiskCallback(@JvmField val viewModel: NvrController) : CompleteCallback {

    override fun onSuccess() {
        viewModel.diskLive.postValue(viewModel.successResult(true))
    }

    override fun onFailure(code: Int, message: String?) {
        viewModel.diskLive.postValue(viewModel.failResult(code, message, null))
    }
}
