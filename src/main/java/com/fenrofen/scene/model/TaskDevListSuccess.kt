/*
 * Delivers a device list to the callback's success method directly, on whatever thread runs the
 * calling coroutine, with no dispatcher switch.
 */
package com.fenrofen.scene.model

import com.fenrofen.base.entity.app_bean.HomeDevice
import com.fenrofen.scene.callback.ISceneResultCallback
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.taskDevListSuccess(callback: ISceneResultCallback<List<HomeDevice>>,
                                                       result: ArrayList<HomeDevice>) {
    callback.onSuccess(result)
}
