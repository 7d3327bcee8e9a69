package com.fenrofen.scene.model

import com.fenrofen.scene.callback.ISceneResultCallback
import com.fenrofen.sdk.scene.bean.SceneBean

/**
 * Forwards both outcomes unchanged to the wrapped callback; it adds no handling, filtering or
 * conversion of its own.
 */
class ModifySceneCallback(private val callback: ISceneResultCallback<SceneBean>) : ISceneResultCallback<SceneBean> {
    override fun onSuccess(result: SceneBean) {
        callback.onSuccess(result)
    }

    override fun onError(errorCode: String, errorMsg: String) {
        callback.onError(errorCode, errorMsg)
    }

}
