/*
 * Implements ISceneDataModel as a singleton whose list queries answer at once with empty lists,
 * while its create, modify, log, enable, disable, execute and delete calls have empty bodies and
 * invoke no callback. Tasks and conditions are still built through the SceneTask and
 * SceneCondition factories. createDpTask reads the shared SceneHelper.homeDevice, so a device must
 * be selected there, for example with SceneHelper.setCurrentDevice, before a device task is built.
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

/**
 * Scene data model that returns empty lists; scene operations do nothing.
 */
object TuyaSceneDataModel : ISceneDataModel {

    override fun getSceneList(callback: ISceneResultCallback<List<SceneBean>>) {
        // The callback runs synchronously on the caller's thread, before getSceneList returns,
        // with a new empty mutable list.
        callback.onSuccess(mutableListOf())
    }

    /**
     * The callback is never called, so a caller waiting on appearances gets no result.
     */
    override fun getSceneAppearances(callback: ISceneResultCallback<SceneAppearance>) {
    }

    override fun getConditionDevList(callback: ISceneResultCallback<List<HomeDevice>>) {
        callback.onSuccess(mutableListOf())
    }

    override fun getTaskDevList(callback: ISceneResultCallback<List<HomeDevice>>) {
        callback.onSuccess(mutableListOf())
    }

    override fun getDeviceTaskOperationList(
        devId: String,
        callback: ISceneResultCallback<List<TaskListBean>>,
    ) {
        callback.onSuccess(mutableListOf())
    }

    override fun getDeviceConditionOperationList(
        devId: String,
        callback: ISceneResultCallback<List<TaskListBean>>,
    ) {
        callback.onSuccess(mutableListOf())
    }

    override fun createDelayTask(
        minute: Int,
        second: Int,
    ): SceneTask = SceneTask.createDelayTask(minute, second)

    override fun createDpTask(
        devId: String,
        tasks: HashMap<String, Any>,
    ): SceneTask {
        // The device id goes to the factory, but the entity name comes from SceneHelper.homeDevice
        // and not from devId, so the two match only if the current device was set to the same id.
        val sceneTask = SceneTask.createDpTask(devId, tasks)
        // Throws NullPointerException when homeDevice is null, for example after setCurrentDevice
        // found no device with the given id.
        sceneTask.entityName = SceneHelper.homeDevice!!.deviceName
        return sceneTask
    }

    override fun createPushMessage(): SceneTask = SceneTask.createPushMessage()

    override fun createSceneTask(sceneBean: SceneBean): SceneTask = SceneTask.createSceneTask(sceneBean)

    /**
     * The condition is built from the device's cameraInfo rather than from the HomeDevice itself.
     */
    override fun createDevCondition(
        device: HomeDevice,
        dpId: String,
        rule: Rule,
    ): SceneCondition = SceneCondition.createDevCondition(device.cameraInfo, dpId, rule)

    /**
     * No scene is built and the callback is not invoked.
     */
    override fun createScene(
        name: String,
        stickyOnTop: Boolean,
        background: String,
        displayColor: String,
        coverIcon: String,
        conditions: List<SceneCondition>,
        tasks: List<SceneTask>,
        preConditions: List<PreCondition>,
        matchType: Int,
        callback: ISceneResultCallback<SceneBean>,
    ) {
    }

    override fun modifyScene(
        sceneReqBean: SceneBean,
        callback: ISceneResultCallback<SceneBean>,
    ) {
    }

    override fun getSceneLogs(
        pageNum: Int,
        pageSize: Int,
        callback: ISceneResultCallback<SceneLogResBean>,
    ) {
    }

    /**
     * The id, the isTuyaScene flag and the callback are all ignored, and the same holds for the
     * disable, execute and delete calls below.
     */
    override fun enableScene(
        id: String,
        callback: ISceneEmptyResultCallback,
        isTuyaScene: Boolean,
    ) {
    }

    override fun disableScene(
        id: String,
        callback: ISceneEmptyResultCallback,
        isTuyaScene: Boolean,
    ) {
    }

    override fun executeScene(
        id: String,
        callback: ISceneEmptyResultCallback,
        isTuyaScene: Boolean,
    ) {
    }

    override fun deleteScene(
        id: String,
        callback: ISceneEmptyResultCallback,
        isTuyaScene: Boolean,
    ) {
    }
}
