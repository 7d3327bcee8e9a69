/*
 * Stores an error code and message when built, and passes them to the scene list callback each
 * time notifyError runs.
 */
package com.fenrofen.scene.model

import com.fenrofen.scene.callback.ISceneResultCallback
import com.fenrofen.sdk.scene.bean.SceneBean

internal class SceneListErrorNotifier(
    private val callback: ISceneResultCallback<List<SceneBean>>,
    private val errorCode: String,
    private val errorMsg: String
) {
    fun notifyError() {
        callback.onError(errorCode, errorMsg)
    }
}
