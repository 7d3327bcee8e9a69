package com.fenrofen.scene.model

import com.fenrofen.base.entity.app_bean.HomeDevice
import com.fenrofen.scene.callback.ISceneResultCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

// Loads both device lists in parallel and hands the combined list to the callback on the main thread.
suspend fun CoroutineScope.fetchTaskDevList(callback: ISceneResultCallback<List<HomeDevice>>) {
    // Both loads start before either await, so they run concurrently; each receives the outer
    // callback, so its errors reach the caller while this one still waits.
    val deferredFenrofenList = async {
        ISceneDataModelImpl.getFenrofenTaskDevList(callback)
    }
    val deferredTuyaList = async {
        ISceneDataModelImpl.getTuyaTaskDevList(callback)
    }
    // Awaits run in order; the combined list is built only after both deferreds complete.
    val fenrofenList = deferredFenrofenList.await()
    val tuyaList = deferredTuyaList.await()
    val combinedList = ArrayList<HomeDevice>()
    // Fenrofen devices come first, then Tuya devices.
    combinedList.addAll(fenrofenList)
    combinedList.addAll(tuyaList)
    GlobalScope.launch(Dispatchers.Main) {
        callback.onSuccess(combinedList)
    }
}
