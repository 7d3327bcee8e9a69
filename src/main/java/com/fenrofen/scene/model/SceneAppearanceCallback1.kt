/*
 * Passes scene appearance results straight to the wrapped callback, on the calling thread, with
 * success values and error codes unchanged.
 */
package com.fenrofen.scene.model

import com.fenrofen.scene.callback.ISceneResultCallback
import com.fenrofen.sdk.scene.bean.SceneAppearance

internal class SceneAppearanceCallback1(private val callback: ISceneResultCallback<SceneAppearance>) : ISceneResultCallback<SceneAppearance> {
    override fun onSuccess(result: SceneAppearance) {
        callback.onSuccess(result)
    }

    override fun onError(errorCode: String, errorMsg: String) {
        callback.onError(errorCode, errorMsg)
    }
}
