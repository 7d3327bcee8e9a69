/*
 * Adapts a scene-list result callback to a suspended coroutine. A success resumes the continuation
 * with the list as received. An error is forwarded to the outer callback on the main thread, and
 * the continuation is resumed with an empty list.
 */
package com.fenrofen.scene.model

import com.fenrofen.scene.callback.ISceneResultCallback
import com.fenrofen.sdk.scene.bean.SceneBean
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal class FenrofenSceneListCallback(private val continuation: Continuation<List<SceneBean>>,
                                      private val callback: ISceneResultCallback<List<SceneBean>>) : ISceneResultCallback<List<SceneBean>> {
    override fun onSuccess(result: List<SceneBean>) {
        continuation.resume(result)
    }

    override fun onError(errorCode: String, errorMsg: String) {
        // The error report is only launched here, without waiting, so the resume below can run
        // before the outer callback sees the error.
        GlobalScope.launch(Dispatchers.Main) { callback.onError(errorCode, errorMsg) }
        // The waiting coroutine still gets a result so the combined list can be delivered
        continuation.resume(ArrayList())
    }
}
