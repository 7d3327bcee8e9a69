/*
 * Gathers devices that can serve as scene conditions from two sources into one list and hands it
 * to the callback on the main thread. The same callback is also passed into both fetches.
 */
package com.fenrofen.scene.model

import com.fenrofen.base.entity.app_bean.HomeDevice
import com.fenrofen.scene.callback.ISceneResultCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

internal class ConditionDevListLoader(
    private val callback: ISceneResultCallback<List<HomeDevice>>
) {

    /**
     * Both lists are fetched in parallel; fenrofen devices always come before tuya devices in the
     * result, whichever fetch finishes first.
     */
    suspend fun load(scope: CoroutineScope) {
        // 两种设备并行加载
        val fenrofenListDeferred = scope.async {
            ISceneDataModelImpl.getFenrofenConditionDevList(callback)
        }
        val tuyaListDeferred = scope.async {
            ISceneDataModelImpl.getTuyaConditionDevList(callback)
        }

        // Awaiting the fenrofen result first does not slow the tuya fetch, since both async blocks
        // are already running. An exception from either fetch is rethrown here and ends load.
        val fenrofenList = fenrofenListDeferred.await()
        val tuyaList = tuyaListDeferred.await()

        val devList = ArrayList<HomeDevice>().apply {
            addAll(fenrofenList)
            addAll(tuyaList)
        }

        // 回调到主线程
        GlobalScope.launch(Dispatchers.Main) {
            callback.onSuccess(devList)
        }
    }
}
