package presenter

import app.callback.device.CompleteCallback
import app.cloud.select.CloudPlanViewModel

/**
 * Answer of a request made for the plan screen's view model. Kind 17: the activation-code
 * exchange; success sets statusLive, a failure hands its message to errorLive.
 */
class CloudPlanCallback(private val viewModel: CloudPlanViewModel, private val kind: Int) : CompleteCallback {
    override fun onSuccess() {
        viewModel.statusLive.postValue(true)
    }

    override fun onFailure(code: Int, message: String?) {
        viewModel.errorLive.postValue(message ?: code.toString())
    }
}
