/*
 * Routes scene requests from the app to one of two backends, FenrofenSceneDataModel or
 * TuyaSceneDataModel, or to both, merging their answers. The scene, condition-device and
 * task-device list queries launch a coroutine and build a list of suspend lambdas, one for each
 * backend that SceneHelper reports devices for. They run those lambdas one after another and
 * gather partial results until the last one answers. Single-target calls choose a backend from
 * SceneHelper's shared state (homeDevice, sceneBean, hasTuyaDevice) or from a flag on the scene or
 * passed by the caller. Results and errors reach the caller through the given callbacks rather
 * than as return values.
 */
package com.fenrofen.scene.model

import com.fenrofen.base.entity.app_bean.HomeDevice
import com.fenrofen.scene.callback.ISceneEmptyResultCallback
import com.fenrofen.scene.callback.ISceneResultCallback
import com.fenrofen.scene.util.SceneHelper
import com.fenrofen.sdk.scene.bean.PreCondition
import com.fenrofen.sdk.scene.bean.SceneAppearance
import com.fenrofen.sdk.scene.bean.SceneBean
import com.fenrofen.sdk.scene.bean.SceneCondition
import com.fenrofen.sdk.scene.bean.SceneLogResBean
import com.fenrofen.sdk.scene.bean.SceneTask
import com.fenrofen.sdk.scene.bean.TaskListBean
import com.fenrofen.sdk.scene.bean.condition.rule.Rule
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * A Kotlin object with no fields of its own. The shared state it reads and writes lives in
 * SceneHelper.
 */
object ISceneDataModelImpl : ISceneDataModel {

    override fun getSceneList(callback: ISceneResultCallback<List<SceneBean>>) {
        // The method returns at once. The callback is called later, from inside the chain of
        // backend answers that this coroutine waits on.
        GlobalScope.launch {
            // Each entry is a suspend lambda that takes the aggregating callback. Building the
            // list in an anonymous subclass's init block means the order of the add calls sets the
            // order in which the backends are queried.
            val apiList = object : ArrayList<suspend ((ISceneResultCallback<List<SceneBean>>) -> Unit)>() {
                init {
                    // Only sources that have a matching device are queried. If there is neither a
                    // Fenrofen nor a Tuya device, apiList is empty and the caller gets an empty list.
                    if (SceneHelper.hasFenrofenDevice()) {
                        add { cb -> getFenrofenSceneList(cb) }
                    }
                    if (SceneHelper.hasTuyaDevice()) {
                        add { cb -> getTuyaSceneList(cb) }
                    }
                }
            }

            // Collects the scenes from every source queried. It is passed to callback and also
            // handed to SceneHelper's cache.
            val allSceneList = arrayListOf<SceneBean>()
            // Set by any onError and checked at the last index. After an error has been delivered,
            // a later success cannot also report a partial list.
            var failed = false
            // Without this branch an empty apiList would leave callback uncalled, because the loop
            // below would not run. The cached scene list is also emptied so it matches the empty
            // result.
            if (apiList.isEmpty()) {
                SceneHelper.clearSceneList()
                callback.onSuccess(allSceneList)
            }
            // index is captured for each source so that each innerCallback knows whether it
            // belongs to the last one. Example: with both device kinds present, apiList has size
            // 2, so only the Tuya callback at index 1 can deliver the merged list.
            apiList.forEachIndexed { index, entity ->
                val innerCallback = object : ISceneResultCallback<List<SceneBean>> {
                    override fun onSuccess(result: List<SceneBean>) {
                        allSceneList.addAll(result)
                        // The caller is notified only once the last source queried has answered
                        // (they answer one after another). Until then each partial result just
                        // accumulates.
                        if (index == apiList.size - 1 && !failed) {
                            // The SceneHelper cache is replaced rather than appended to. It is
                            // cleared here and refilled below with the merged list.
                            SceneHelper.clearSceneList()
                            // Any scene with at least one task or one condition is marked
                            // isTuyaScene, whichever backend it came from. Scenes whose task and
                            // condition lists are both empty keep the flag they already had.
                            allSceneList.forEach { updateItem ->
                                updateItem.execTask.run {
                                    if (isNotEmpty()) {
                                        updateItem.isTuyaScene = true

                                    }
                                }
                                updateItem.execCondition.run {
                                    if (isNotEmpty()) {
                                        updateItem.isTuyaScene = true

                                    }
                                }

                            }

                            SceneHelper.addAllSceneList(allSceneList)
                            callback.onSuccess(allSceneList)
                        }
                    }

                    override fun onError(errorCode: String, msg: String) {
                        // Drops the partial results so nothing gathered before the error is
                        // reported. The caller gets onError at once, while any later source in
                        // apiList still runs.
                        allSceneList.clear()
                        failed = true
                        callback.onError(errorCode, msg)
                    }
                }
                // invoke suspends until that source's continuation resumes. Sources therefore run
                // one after another, with Fenrofen before Tuya, and never concurrently.
                entity.invoke(innerCallback)
            }
        }
    }

    /**
     * Forwards the Fenrofen result to the callback and also resumes the coroutine. On error the
     * callback gets onError, and the coroutine resumes with an empty list so the caller's loop
     * continues.
     */
    suspend fun getFenrofenSceneList(callback: ISceneResultCallback<List<SceneBean>>): List<SceneBean> {
        // suspendCoroutine parks the calling coroutine until one of the callbacks below calls
        // resume. The returned list is discarded by getSceneList's lambdas, so data reaches the
        // aggregate only through callback.
        return suspendCoroutine<List<SceneBean>> { continuation ->
            FenrofenSceneDataModel.getSceneList(object : ISceneResultCallback<List<SceneBean>> {
                override fun onSuccess(result: List<SceneBean>) {
                    callback.onSuccess(result)
                    // callback runs before resume, so the aggregate has stored this batch before
                    // the loop moves on to the next source.
                    continuation.resume(result)
                }

                override fun onError(errorCode: String, msg: String) {
                    callback.onError(errorCode, msg)
                    // Resuming with an empty list keeps the sequence moving. If resume were never
                    // called, the coroutine would stay suspended and later sources would not be
                    // queried.
                    continuation.resume(ArrayList())
                }
            })
        }
    }

    /**
     * Tuya scenes are tagged before they are handed on. The scene gets isTuyaScene and every
     * condition and task gets isTuyaDevice = 1, so later routing can tell them apart from Fenrofen
     * scenes.
     */
    suspend fun getTuyaSceneList(callback: ISceneResultCallback<List<SceneBean>>): List<SceneBean> {
        return suspendCoroutine<List<SceneBean>> { continuation ->
            TuyaSceneDataModel.getSceneList(object : ISceneResultCallback<List<SceneBean>> {
                override fun onSuccess(result: List<SceneBean>) {
                    // The beans are tagged in place and then the same list is passed on, so the
                    // aggregate in getSceneList sees the tags.
                    result.forEach { item ->
                        item.isTuyaScene = true
                        item.execCondition.forEach {
                            // isTuyaDevice on conditions and tasks is a numeric flag, set to 1
                            // here, unlike the Boolean isTuyaScene on the scene itself.
                            it.isTuyaDevice = 1
                        }
                        item.execTask.forEach {
                            it.isTuyaDevice = 1
                        }
                    }
                    callback.onSuccess(result)
                    continuation.resume(result)
                }

                override fun onError(errorCode: String, errorMsg: String) {
                    callback.onError(errorCode, errorMsg)
                    continuation.resume(ArrayList())
                }
            })
        }
    }

    /**
     * Merges the condition device lists from both backends. It uses the same sequential apiList
     * scheme as getSceneList, but it has no failed flag and does not touch the SceneHelper scene
     * cache.
     */
    override fun getConditionDevList(callback: ISceneResultCallback<List<HomeDevice>>) {
        GlobalScope.launch {
            val apiList = object : ArrayList<suspend ((ISceneResultCallback<List<HomeDevice>>) -> Unit)>() {
                init {
                    if (SceneHelper.hasFenrofenDevice()) {
                        add { cb -> getFenrofenConditionDevList(cb) }
                    }
                    if (SceneHelper.hasTuyaDevice()) {
                        add { cb -> getTuyaConditionDevList(cb) }
                    }
                }
            }

            val allDeviceList = arrayListOf<HomeDevice>()
            // Only the last index reports. A backend skipped by its own selection rule resumes
            // without touching innerCallback, so a skipped Fenrofen query at index 0 adds nothing
            // and the Tuya answer alone is delivered.
            apiList.forEachIndexed { index, entity ->
                val innerCallback = object : ISceneResultCallback<List<HomeDevice>> {
                    override fun onSuccess(result: List<HomeDevice>) {
                        allDeviceList.addAll(result)
                        // Reports only when the last source queried has answered.
                        if (index == apiList.size - 1) {
                            callback.onSuccess(allDeviceList)
                        }
                    }

                    override fun onError(errorCode: String, msg: String) {
                        // Discards whatever was gathered so far and passes the error straight to
                        // the caller.
                        allDeviceList.clear()
                        callback.onError(errorCode, msg)
                    }
                }
                entity.invoke(innerCallback)
            }
        }
    }

    suspend fun getFenrofenConditionDevList(callback: ISceneResultCallback<List<HomeDevice>>): List<HomeDevice> {
        // SceneHelper.sceneBean is read at the moment of the query, so what it holds then decides
        // whether Fenrofen is asked.
        return suspendCoroutine<List<HomeDevice>> { continuation ->
            val sceneBean = SceneHelper.sceneBean
            // Fenrofen devices are queried for a non-Tuya scene, or when no Tuya device is present
            if (sceneBean != null && !sceneBean.isTuyaScene || !SceneHelper.hasTuyaDevice()) {
                // Because && binds tighter than ||, the test reads as (sceneBean is set and not
                // Tuya) or (no Tuya device). Example: with no sceneBean and a Tuya device present
                // the test is false, so Fenrofen is skipped. With a Fenrofen sceneBean, Fenrofen
                // is queried even though Tuya devices exist.
                FenrofenSceneDataModel.getConditionDevList(object : ISceneResultCallback<List<HomeDevice>> {
                    override fun onSuccess(result: List<HomeDevice>) {
                        callback.onSuccess(result)
                        continuation.resume(result)
                    }

                    override fun onError(errorCode: String, error: String) {
                        callback.onError(errorCode, error)
                        continuation.resume(ArrayList())
                    }
                })
            } else {
                // The skip branch resumes with an empty list without calling callback, so the
                // aggregate receives nothing for this source.
                continuation.resume(ArrayList())
            }
        }
    }

    suspend fun getTuyaConditionDevList(callback: ISceneResultCallback<List<HomeDevice>>): List<HomeDevice> {
        return suspendCoroutine<List<HomeDevice>> { continuation ->
            val sceneBean = SceneHelper.sceneBean
            // Tuya devices are queried for a Tuya scene, or when a Tuya device is present
            if (sceneBean != null && sceneBean.isTuyaScene || SceneHelper.hasTuyaDevice()) {
                // Reads as (sceneBean is set and is Tuya) or (any Tuya device). When reached from
                // getConditionDevList, hasTuyaDevice() was true while apiList was built. The query
                // is therefore skipped only if that answer has changed since.
                TuyaSceneDataModel.getConditionDevList(object : ISceneResultCallback<List<HomeDevice>> {
                    override fun onSuccess(result: List<HomeDevice>) {
                        callback.onSuccess(result)
                        continuation.resume(result)
                    }

                    override fun onError(errorCode: String, errorMsg: String) {
                        callback.onError(errorCode, errorMsg)
                        continuation.resume(ArrayList())
                    }
                })
            } else {
                continuation.resume(ArrayList())
            }
        }
    }

    /**
     * Same merge as getConditionDevList, applied to the task device lists of the two backends.
     */
    override fun getTaskDevList(callback: ISceneResultCallback<List<HomeDevice>>) {
        GlobalScope.launch {
            val apiList = object : ArrayList<suspend ((ISceneResultCallback<List<HomeDevice>>) -> Unit)>() {
                init {
                    if (SceneHelper.hasFenrofenDevice()) {
                        add { cb -> getFenrofenTaskDevList(cb) }
                    }
                    if (SceneHelper.hasTuyaDevice()) {
                        add { cb -> getTuyaTaskDevList(cb) }
                    }
                }
            }

            val allDeviceList = arrayListOf<HomeDevice>()
            apiList.forEachIndexed { index, entity ->
                val innerCallback = object : ISceneResultCallback<List<HomeDevice>> {
                    override fun onSuccess(result: List<HomeDevice>) {
                        allDeviceList.addAll(result)
                        if (index == apiList.size - 1) {
                            callback.onSuccess(allDeviceList)
                        }
                    }

                    override fun onError(errorCode: String, msg: String) {
                        allDeviceList.clear()
                        callback.onError(errorCode, msg)
                    }
                }
                // Each invoke finishes, including the backend's answer or the skip branch, before
                // the next source starts. Fenrofen is therefore always asked, or skipped, before
                // Tuya.
                entity.invoke(innerCallback)
            }
        }
    }

    /**
     * Uses the same selection rule as getFenrofenConditionDevList: a non-Tuya scene in edit, or no
     * Tuya device present.
     */
    suspend fun getFenrofenTaskDevList(callback: ISceneResultCallback<List<HomeDevice>>): List<HomeDevice> {
        return suspendCoroutine<List<HomeDevice>> { continuation ->
            val sceneBean = SceneHelper.sceneBean
            if (sceneBean != null && !sceneBean.isTuyaScene || !SceneHelper.hasTuyaDevice()) {
                // Routing mirrors getFenrofenConditionDevList, so the two device lists are always
                // drawn from the same backends for a given sceneBean.
                FenrofenSceneDataModel.getTaskDevList(object : ISceneResultCallback<List<HomeDevice>> {
                    override fun onSuccess(result: List<HomeDevice>) {
                        callback.onSuccess(result)
                        continuation.resume(result)
                    }

                    override fun onError(errorCode: String, error: String) {
                        callback.onError(errorCode, error)
                        continuation.resume(ArrayList())
                    }
                })
            } else {
                continuation.resume(ArrayList())
            }
        }
    }

    suspend fun getTuyaTaskDevList(callback: ISceneResultCallback<List<HomeDevice>>): List<HomeDevice> {
        return suspendCoroutine<List<HomeDevice>> { continuation ->
            val sceneBean = SceneHelper.sceneBean
            if (sceneBean != null && sceneBean.isTuyaScene || SceneHelper.hasTuyaDevice()) {
                // Same rule as getTuyaConditionDevList. Through getTaskDevList this branch is
                // taken unless the Tuya device check has changed since apiList was built.
                TuyaSceneDataModel.getTaskDevList(object : ISceneResultCallback<List<HomeDevice>> {
                    override fun onSuccess(result: List<HomeDevice>) {
                        callback.onSuccess(result)
                        continuation.resume(result)
                    }

                    override fun onError(errorCode: String, errorMsg: String) {
                        callback.onError(errorCode, errorMsg)
                        continuation.resume(ArrayList())
                    }
                })
            } else {
                continuation.resume(ArrayList())
            }
        }
    }

    override fun getDeviceTaskOperationList(devId: String, callback: ISceneResultCallback<List<TaskListBean>>) {
        // The backend is chosen from SceneHelper.homeDevice, not from devId. When homeDevice is
        // null, neither backend is asked and callback is never called.
        SceneHelper.homeDevice?.let { device ->
            if (device.isTuyaDevice) {
                TuyaSceneDataModel.getDeviceTaskOperationList(devId, object : ISceneResultCallback<List<TaskListBean>> {
                    override fun onSuccess(result: List<TaskListBean>) {
                        callback.onSuccess(result)
                    }

                    override fun onError(errorCode: String, errorMsg: String) {
                        callback.onError(errorCode, errorMsg)
                    }
                })
            } else {
                FenrofenSceneDataModel.getDeviceTaskOperationList(devId, object : ISceneResultCallback<List<TaskListBean>> {
                    override fun onSuccess(result: List<TaskListBean>) {
                        callback.onSuccess(result)
                    }

                    override fun onError(errorCode: String, msg: String) {
                        callback.onError(errorCode, msg)
                    }
                })
            }
        }
    }

    override fun getDeviceConditionOperationList(devId: String, callback: ISceneResultCallback<List<TaskListBean>>) {
        // Routing and the null-homeDevice behaviour match getDeviceTaskOperationList, here for
        // condition operations.
        SceneHelper.homeDevice?.let { device ->
            if (device.isTuyaDevice) {
                TuyaSceneDataModel.getDeviceConditionOperationList(devId, object : ISceneResultCallback<List<TaskListBean>> {
                    override fun onSuccess(result: List<TaskListBean>) {
                        callback.onSuccess(result)
                    }

                    override fun onError(errorCode: String, errorMsg: String) {
                        callback.onError(errorCode, errorMsg)
                    }
                })
            } else {
                FenrofenSceneDataModel.getDeviceConditionOperationList(devId, object : ISceneResultCallback<List<TaskListBean>> {
                    override fun onSuccess(result: List<TaskListBean>) {
                        callback.onSuccess(result)
                    }

                    override fun onError(errorCode: String, msg: String) {
                        callback.onError(errorCode, msg)
                    }
                })
            }
        }
    }

    /**
     * Delay, push-message and scene-link tasks are built by SceneTask itself and do not depend on
     * either backend.
     */
    override fun createDelayTask(minute: Int, second: Int): SceneTask {
        return SceneTask.createDelayTask(minute, second)
    }

    override fun createDpTask(devId: String, tasks: HashMap<String, Any>): SceneTask {
        // SceneHelper.homeDevice must be set before this call, because the !! throws a
        // NullPointerException when it is null.
        if (SceneHelper.homeDevice!!.isTuyaDevice) {
            return TuyaSceneDataModel.createDpTask(devId, tasks)
        } else {
            return FenrofenSceneDataModel.createDpTask(devId, tasks)
        }
    }

    override fun createPushMessage(): SceneTask {
        return SceneTask.createPushMessage()
    }

    override fun createSceneTask(sceneBean: SceneBean): SceneTask {
        return SceneTask.createSceneTask(sceneBean)
    }

    override fun createDevCondition(device: HomeDevice, dpId: String, rule: Rule): SceneCondition {
        // Unlike createDpTask, routing uses the device argument rather than
        // SceneHelper.homeDevice.
        if (device.isTuyaDevice) {
            return TuyaSceneDataModel.createDevCondition(device, dpId, rule)
        } else {
            return FenrofenSceneDataModel.createDevCondition(device, dpId, rule)
        }
    }

    override fun createScene(name: String, stickyOnTop: Boolean, background: String, displayColor: String, coverIcon: String, conditions: List<SceneCondition>, tasks: List<SceneTask>, preConditions: List<PreCondition>, matchType: Int, callback: ISceneResultCallback<SceneBean>) {
        // The backend is chosen by whether any Tuya device exists, not by what the conditions or
        // tasks refer to. Example: with one Tuya device in the home, a scene built only from
        // Fenrofen devices still goes to TuyaSceneDataModel.
        if (SceneHelper.hasTuyaDevice()) {
            TuyaSceneDataModel.createScene(name, stickyOnTop, background, displayColor, coverIcon, conditions, tasks, preConditions, matchType, object : ISceneResultCallback<SceneBean> {
                // A successful create is followed by enableScene on the new id. The caller
                // therefore hears back only after that second request answers, and it receives the
                // bean from the create step.
                override fun onSuccess(result: SceneBean) {
                    // The new scene is reported as created even if enabling it fails
                    TuyaSceneDataModel.enableScene(result.id, object : ISceneEmptyResultCallback {
                        override fun onSuccess() {
                            callback.onSuccess(result)
                        }

                        override fun onError(code: String, error: String?) {
                            callback.onSuccess(result)
                        }
                    })
                }

                // A failed create skips the enable step and passes the backend's code and message
                // through unchanged.
                override fun onError(errorCode: String, msg: String) {
                    callback.onError(errorCode, msg)
                }
            })
        } else {
            FenrofenSceneDataModel.createScene(name, stickyOnTop, background, displayColor, coverIcon, conditions, tasks, preConditions, matchType, object : ISceneResultCallback<SceneBean> {
                override fun onSuccess(result: SceneBean) {
                    FenrofenSceneDataModel.enableScene(result.id, object : ISceneEmptyResultCallback {
                        override fun onSuccess() {
                            callback.onSuccess(result)
                        }

                        // The Fenrofen path behaves the same way: enable errors still report the
                        // created scene as success.
                        override fun onError(code: String, error: String?) {
                            callback.onSuccess(result)
                        }
                    })
                }

                override fun onError(errorCode: String, msg: String) {
                    callback.onError(errorCode, msg)
                }
            })
        }
    }

    override fun modifyScene(sceneReqBean: SceneBean, callback: ISceneResultCallback<SceneBean>) {
        // Routing follows the bean's own isTuyaScene flag, which getSceneList and getTuyaSceneList
        // set on loaded scenes.
        if (sceneReqBean.isTuyaScene) {
            TuyaSceneDataModel.modifyScene(sceneReqBean, object : ISceneResultCallback<SceneBean> {
                override fun onSuccess(result: SceneBean) {
                    callback.onSuccess(result)
                }

                override fun onError(errorCode: String, errorMsg: String) {
                    callback.onError(errorCode, errorMsg)
                }
            })
        } else {
            FenrofenSceneDataModel.modifyScene(sceneReqBean, object : ISceneResultCallback<SceneBean> {
                override fun onSuccess(result: SceneBean) {
                    callback.onSuccess(result)
                }

                override fun onError(errorCode: String, msg: String) {
                    callback.onError(errorCode, msg)
                }
            })
        }
    }

    override fun enableScene(id: String, callback: ISceneEmptyResultCallback, isTuyaScene: Boolean) {
        // The caller supplies isTuyaScene. The callback is handed to the chosen backend unwrapped,
        // and disableScene, executeScene and deleteScene below route the same way.
        if (isTuyaScene) {
            TuyaSceneDataModel.enableScene(id, callback)
        } else {
            FenrofenSceneDataModel.enableScene(id, callback)
        }
    }

    override fun disableScene(id: String, callback: ISceneEmptyResultCallback, isTuyaScene: Boolean) {
        if (isTuyaScene) {
            TuyaSceneDataModel.disableScene(id, callback)
        } else {
            FenrofenSceneDataModel.disableScene(id, callback)
        }
    }

    override fun executeScene(id: String, callback: ISceneEmptyResultCallback, isTuyaScene: Boolean) {
        if (isTuyaScene) {
            TuyaSceneDataModel.executeScene(id, callback)
        } else {
            FenrofenSceneDataModel.executeScene(id, callback)
        }
    }

    override fun deleteScene(id: String, callback: ISceneEmptyResultCallback, isTuyaScene: Boolean) {
        if (isTuyaScene) {
            TuyaSceneDataModel.deleteScene(id, callback)
        } else {
            FenrofenSceneDataModel.deleteScene(id, callback)
        }
    }

    /**
     * Logs are always read from the Fenrofen backend, whatever devices are present.
     */
    override fun getSceneLogs(pageNum: Int, pageSize: Int, callback: ISceneResultCallback<SceneLogResBean>) {
        // pageNum and pageSize are forwarded unchanged, and the result is relayed without any Tuya
        // tagging or merging.
        FenrofenSceneDataModel.getSceneLogs(pageNum, pageSize, object : ISceneResultCallback<SceneLogResBean> {
            override fun onSuccess(result: SceneLogResBean) {
                callback.onSuccess(result)
            }

            override fun onError(errorCode: String, msg: String) {
                callback.onError(errorCode, msg)
            }
        })
    }

    /**
     * Appearances come from Tuya whenever any Tuya device exists, and otherwise from Fenrofen. Only
     * one source is ever queried.
     */
    override fun getSceneAppearances(callback: ISceneResultCallback<SceneAppearance>) {
        // Evaluated once per call. A Tuya device added between calls switches later requests to
        // the Tuya backend.
        val hasTuyaDevice = SceneHelper.hasTuyaDevice()
        if (hasTuyaDevice) {
            TuyaSceneDataModel.getSceneAppearances(object : ISceneResultCallback<SceneAppearance> {
                override fun onSuccess(result: SceneAppearance) {
                    callback.onSuccess(result)
                }

                override fun onError(errorCode: String, msg: String) {
                    callback.onError(errorCode, msg)
                }
            })
        } else {
            FenrofenSceneDataModel.getSceneAppearances(object : ISceneResultCallback<SceneAppearance> {
                override fun onSuccess(result: SceneAppearance) {
                    callback.onSuccess(result)
                }

                override fun onError(errorCode: String, msg: String) {
                    callback.onError(errorCode, msg)
                }
            })
        }
    }
}
