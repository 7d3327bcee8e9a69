/*
 * Passes each scene success or error straight through to the wrapped callback, unchanged and on
 * the calling thread, with no thread switch.
 */
package com.fenrofen.scene.model

import com.fenrofen.scene.callback.ISceneResultCallback
import com.fenrofen.sdk.scene.bean.SceneBean

class ModifySceneCallback(
    private val callback: ISceneResultCallback<SceneBean>
) : ISceneResultCallback<SceneBean> {
    override fun onSuccess(result: SceneBean) {
        callback.onSuccess(result)
    }

    override fun onError(errorCode: String, errorMsg: String) {
        callback.onError(errorCode, errorMsg)
    }
}
