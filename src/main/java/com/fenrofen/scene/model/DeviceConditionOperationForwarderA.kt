/*
 * Relays every error and success to the wrapped scene task-list callback unchanged, on whatever
 * thread invoked this wrapper.
 */
package com.fenrofen.scene.model

import com.fenrofen.scene.callback.ISceneResultCallback
import com.fenrofen.sdk.scene.bean.TaskListBean

class DeviceConditionOperationForwarderA(
    private val callback: ISceneResultCallback<List<TaskListBean>>
) : ISceneResultCallback<List<TaskListBean>> {

    override fun onError(errorCode: String, errorMsg: String) {
        callback.onError(errorCode, errorMsg)
    }

    /**
     * The same list reference is handed on without copying or filtering.
     */
    override fun onSuccess(result: List<TaskListBean>) {
        callback.onSuccess(result)
    }
}
