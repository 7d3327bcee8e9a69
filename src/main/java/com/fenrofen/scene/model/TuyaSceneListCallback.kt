/*
 * Adapts a scene-list callback to a continuation: success resumes with the scenes, and failure
 * posts the error to the main thread and resumes with an empty list.
 */
package com.fenrofen.scene.model

import com.fenrofen.scene.callback.ISceneResultCallback
import com.fenrofen.sdk.scene.bean.SceneBean
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class TuyaSceneListCallback(
    private val continuation: Continuation<List<SceneBean>>,
    private val callback: ISceneResultCallback<List<SceneBean>>
) : ISceneResultCallback<List<SceneBean>> {
    override fun onSuccess(result: List<SceneBean>) {
        // A continuation can be resumed only once, so each instance must receive exactly one
        // onSuccess or onError.
        continuation.resume(result)
    }

    override fun onError(errorCode: String, errorMsg: String) {
        GlobalScope.launch(Dispatchers.Main) {
            callback.onError(errorCode, errorMsg)
        }
        continuation.resume(ArrayList())
    }
}
