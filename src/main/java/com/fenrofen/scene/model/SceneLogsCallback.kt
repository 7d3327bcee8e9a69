/*
 * Passes scene log results straight to the wrapped callback, on the calling thread, with success
 * values and error codes unchanged.
 */
package com.fenrofen.scene.model

import com.fenrofen.scene.callback.ISceneResultCallback
import com.fenrofen.sdk.scene.bean.SceneLogResBean

internal class SceneLogsCallback(private val callback: ISceneResultCallback<SceneLogResBean>) : ISceneResultCallback<SceneLogResBean> {
    override fun onSuccess(result: SceneLogResBean) {
        callback.onSuccess(result)
    }

    override fun onError(errorCode: String, errorMsg: String) {
        callback.onError(errorCode, errorMsg)
    }
}
