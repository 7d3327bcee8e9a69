/*
 * Turns a one-shot device-list callback into a continuation resume, so the suspended loader always
 * gets a list while errors reach the outer callback on the main thread.
 */
package com.fenrofen.scene.model

import com.fenrofen.base.entity.app_bean.HomeDevice
import com.fenrofen.scene.callback.ISceneResultCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Bridges a callback-based device-list load into a suspended continuation.
 */
class TuyaConditionDevListCallback(
    private val continuation: Continuation<List<HomeDevice>>,
    private val callback: ISceneResultCallback<List<HomeDevice>>
) : ISceneResultCallback<List<HomeDevice>> {
    override fun onSuccess(result: List<HomeDevice>) {
        continuation.resume(result ?: ArrayList())
    }

    override fun onError(errorCode: String, errorMsg: String) {
        GlobalScope.launch(Dispatchers.Main) {
            callback.onError(errorCode, errorMsg)
        }
        // Resuming with an empty list keeps the awaiting coroutine from hanging, and that
        // coroutine may continue before the queued error report runs.
        continuation.resume(ArrayList())
    }
}
