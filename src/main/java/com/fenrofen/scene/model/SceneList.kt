package com.fenrofen.scene.model

import com.fenrofen.scene.callback.ISceneResultCallback
import com.fenrofen.sdk.scene.bean.SceneBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

// Loads both scene sources in parallel and delivers the merged list on the main thread
internal suspend fun CoroutineScope.loadSceneList(callback: ISceneResultCallback<List<SceneBean>>) {
    // Both requests share one callback, so a failing source can report onError and the merged
    // onSuccess still follows.
    val fenrofenScenes = async { ISceneDataModelImpl.getFenrofenSceneList(callback) }
    val tuyaScenes = async { ISceneDataModelImpl.getTuyaSceneList(callback) }
    // Waits for both sources. The Fenrofen scenes always come before the Tuya scenes, e.g. 2 plus 3
    // gives 5 in that order.
    val resultList = fenrofenScenes.await()
    val tuyaList = tuyaScenes.await()
    val result = ArrayList<SceneBean>()
    result.addAll(resultList)
    result.addAll(tuyaList)
    // Delivery is moved to the main thread whatever dispatcher this scope runs on.
    GlobalScope.launch(Dispatchers.Main) { callback.onSuccess(result) }
}
