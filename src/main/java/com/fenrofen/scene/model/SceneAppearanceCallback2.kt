/*
 * Forwards scene appearance successes and errors to the wrapped callback as received, on the same
 * thread that invokes this one.
 */
package com.fenrofen.scene.model

import com.fenrofen.scene.callback.ISceneResultCallback
import com.fenrofen.sdk.scene.bean.SceneAppearance

internal class SceneAppearanceCallback2(private val callback: ISceneResultCallback<SceneAppearance>) : ISceneResultCallback<SceneAppearance> {
    override fun onSuccess(result: SceneAppearance) {
        callback.onSuccess(result)
    }

    override fun onError(errorCode: String, errorMsg: String) {
        callback.onError(errorCode, errorMsg)
    }
}
