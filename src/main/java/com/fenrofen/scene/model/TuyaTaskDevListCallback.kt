/*
 * Adapts a task device-list callback to a continuation, so the suspended caller always resumes
 * with a list and failures surface on the main thread.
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
 * Resumes the continuation with the task device list.
 */
class TuyaTaskDevListCallback(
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
        // The launch only queues the error report, so the resumed caller may continue before that
        // report runs.
        continuation.resume(ArrayList())
    }
}
