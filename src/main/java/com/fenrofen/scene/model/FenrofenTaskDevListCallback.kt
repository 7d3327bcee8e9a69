/*
 * Resumes a suspended coroutine with a device list from a callback whose success value may be
 * null. Errors are forwarded to the outer callback on the main thread and resume the coroutine
 * with an empty list.
 */
package com.fenrofen.scene.model

import com.fenrofen.base.entity.app_bean.HomeDevice
import com.fenrofen.scene.callback.ISceneResultCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal class FenrofenTaskDevListCallback(private val continuation: Continuation<List<HomeDevice>>, private val callback: ISceneResultCallback<List<HomeDevice>>)
  : ISceneResultCallback<List<HomeDevice>?> {
    override fun onSuccess(result: List<HomeDevice>?) {
        // A null result becomes an empty list, so the awaiting code never receives null.
        continuation.resume(result ?: ArrayList())
    }

    override fun onError(errorCode: String, errorMsg: String) {
        GlobalScope.launch(Dispatchers.Main) { callback.onError(errorCode, errorMsg) }
        continuation.resume(ArrayList())
    }
}
