package database

import app.callback.device.MessageCallback
import com.dormelin.weeye.view.activity.debug.DebugViewModel
import com.dormelin.weeye.view.activity.debug.ResultData

/**
 * Answers the debug screen's user-config request (kind 14): the result is filled into the holder
 * and posted to the view model's messageResult, as ApiCallback kind 1 does for netData. The
 * arguments come in the same order as ApiCallback's swapped constructor (kind, extra, host, flag);
 * the flag only selects that order.
 */
class UserConfigCallback(
    kind: Int,
    @JvmField val resultData: ResultData,
    @JvmField val viewModel: DebugViewModel,
    swapped: Boolean
) : MessageCallback {

    override fun onError(code: Int, message: String?) {
        resultData.resultCode = code
        resultData.errorMessage = message
        viewModel.messageResult.postValue(resultData)
    }

    override fun onSuccess(str: String?) {
        resultData.data = str
        viewModel.messageResult.postValue(resultData)
    }
}
