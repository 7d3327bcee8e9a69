/*
 * Turns a callback-style device list fetch into a resumed coroutine continuation. Each outcome
 * resumes it with a non-null list, so the suspended code never receives an exception.
 */
package com.fenrofen.scene.model

import com.fenrofen.base.entity.app_bean.HomeDevice
import com.fenrofen.scene.callback.ISceneResultCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

internal class FenrofenConditionDevListCallback(
    private val continuation: Continuation<List<HomeDevice>>,
    private val callback: ISceneResultCallback<List<HomeDevice>>
) : ISceneResultCallback<List<HomeDevice>?> {

    override fun onSuccess(result: List<HomeDevice>?) {
        continuation.resumeWith(Result.success(result ?: ArrayList()))
    }

    override fun onError(errorCode: String, errorMsg: String) {
        // Report the error on the main thread
        GlobalScope.launch(Dispatchers.Main) {
            callback.onError(errorCode, errorMsg)
        }
        // After an error, the waiting coroutine continues as if no devices were found. The error
        // reaches callback only through the main-thread launch above.
        continuation.resumeWith(Result.success(ArrayList()))
    }
}
