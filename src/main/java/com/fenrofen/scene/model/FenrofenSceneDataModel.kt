/*
 * Adapts the scene screens' data interface to FenrofenSceneManager. Each request reads the
 * selected family's id from AppSession at call time, passes it with the caller's arguments to the
 * SDK, and relays the SDK result into the app's callback types. Every bridge converts the SDK's
 * Int error code to a String. Lists of CameraInfo are wrapped into HomeDevice. Task and condition
 * builders delegate to static factories on SceneTask and SceneCondition, appearance data is a
 * fixed object held in this singleton, and enable and disable share one SDK call that only a
 * Boolean tells apart.
 */
package com.fenrofen.scene.model

import app.AppSession
import com.fenrofen.base.entity.app_bean.HomeDevice
import com.fenrofen.scene.callback.ISceneEmptyResultCallback
import com.fenrofen.scene.callback.ISceneResultCallback
import com.fenrofen.scene.util.SceneHelper
import com.fenrofen.sdk.bean.CameraInfo
import com.fenrofen.sdk.callback.IResultCallback
import com.fenrofen.sdk.scene.FenrofenSceneManager
import com.fenrofen.sdk.scene.bean.PreCondition
import com.fenrofen.sdk.scene.bean.SceneAppearance
import com.fenrofen.sdk.scene.bean.SceneBean
import com.fenrofen.sdk.scene.bean.SceneCondition
import com.fenrofen.sdk.scene.bean.SceneLogResBean
import com.fenrofen.sdk.scene.bean.SceneTask
import com.fenrofen.sdk.scene.bean.TaskListBean
import com.fenrofen.sdk.scene.bean.condition.rule.Rule
import com.fenrofen.sdk.scene.callback.IFenrofenResultCallback

/**
 * 场景功能数据层
 */
object FenrofenSceneDataModel : ISceneDataModel {
    /**
     * Built once, when the object is first used, and handed out unchanged by getSceneAppearances.
     * Any change a caller makes to it is seen by every later caller.
     */
    private val sceneAppearance = SceneAppearance().apply {
        // Twelve fixed entries, kept in this order; the picture and icon lists below are left
        // empty.
        coverColors = listOf(
            "DC4F58",
            "EA903A",
            "71C149",
            "29AE70",
            "23AFA9",
            "3C95CC",
            "4E7ACE",
            "6559D1",
            "7F4ACA",
            "B9429E",
            "BA7B69",
            "50657A"
        )
        coverPics = listOf()
        coverIconList = listOf()
    }

    /**
     * Scenes are fetched for the family selected in Preference at the moment of the call. As in
     * the other requests in this object, a missing currentFamily passes a null familyId to the
     * SDK.
     */
    override fun getSceneList(callback: ISceneResultCallback<List<SceneBean>>) {
        FenrofenSceneManager.getInstance().getSceneList(
            AppSession.getInstance().currentFamily?.familyId,
            object : IFenrofenResultCallback<List<SceneBean>> {
                override fun onSuccess(result: List<SceneBean>) {
                    callback.onSuccess(result)
                }

                // The SDK's Int code becomes its decimal String, so a code of 1001 reaches the
                // caller as "1001". Every error path in this object uses the same conversion.
                override fun onError(errorCode: Int, errorMessage: String) {
                    callback.onError(errorCode.toString(), errorMessage)
                }
            }
        )
    }

    /**
     * Lists devices usable as scene conditions for the current family. The SDK returns CameraInfo,
     * and each entry is wrapped in a HomeDevice in the same order, so an empty SDK list yields an
     * empty list.
     */
    override fun getConditionDevList(callback: ISceneResultCallback<List<HomeDevice>>) {
        FenrofenSceneManager.getInstance().getConditionDevList(
            AppSession.getInstance().currentFamily?.familyId,
            object : IFenrofenResultCallback<List<CameraInfo>> {

                override fun onSuccess(result: List<CameraInfo>) {
                    callback.onSuccess(result.map {
                        HomeDevice(it)
                    })
                }

                override fun onError(errorCode: Int, errorMessage: String) {
                    callback.onError(errorCode.toString(), errorMessage)
                }
            }
        )
    }

    /**
     * Same mapping as getConditionDevList, applied to the SDK's list of devices that can serve as
     * tasks.
     */
    override fun getTaskDevList(callback: ISceneResultCallback<List<HomeDevice>>) {
        FenrofenSceneManager.getInstance().getTaskDevList(
            AppSession.getInstance().currentFamily?.familyId,
            object : IFenrofenResultCallback<List<CameraInfo>> {
                override fun onSuccess(result: List<CameraInfo>) {
                    callback.onSuccess(result.map {
                        HomeDevice(it)
                    })
                }

                override fun onError(errorCode: Int, errorMessage: String) {
                    callback.onError(errorCode.toString(), errorMessage)
                }
            }
        )
    }

    /**
     * Takes the device id directly, so unlike the family-scoped lists above it does not read
     * AppSession. The SDK result is passed through as is.
     */
    override fun getDeviceTaskOperationList(
        devId: String,
        callback: ISceneResultCallback<List<TaskListBean>>
    ) {
        FenrofenSceneManager.getInstance().getDeviceTaskOperationList(
            devId,
            object : IFenrofenResultCallback<List<TaskListBean>> {
                override fun onSuccess(result: List<TaskListBean>) {
                    callback.onSuccess(result)
                }

                override fun onError(errorCode: Int, errorMessage: String) {
                    callback.onError(errorCode.toString(), errorMessage)
                }
            }
        )
    }

    /**
     * Condition counterpart of getDeviceTaskOperationList, also keyed only by devId and passing
     * the SDK list through unchanged.
     */
    override fun getDeviceConditionOperationList(
        devId: String,
        callback: ISceneResultCallback<List<TaskListBean>>
    ) {
        FenrofenSceneManager.getInstance().getDeviceConditionOperationList(
            devId,
            object : IFenrofenResultCallback<List<TaskListBean>> {
                override fun onSuccess(result: List<TaskListBean>) {
                    callback.onSuccess(result)
                }

                override fun onError(errorCode: Int, errorMessage: String) {
                    callback.onError(errorCode.toString(), errorMessage)
                }
            }
        )
    }

    /**
     * Builds the task locally with no network call; minute and second are forwarded without any
     * range check in this object.
     */
    override fun createDelayTask(minute: Int, second: Int): SceneTask {
        return SceneTask.createDelayTask(minute, second)
    }

    /**
     * The task's entityName comes from SceneHelper.homeDevice rather than from devId, so the
     * helper must hold the device being configured. If homeDevice is null, the !! throws
     * NullPointerException before any task is returned.
     */
    override fun createDpTask(devId: String, tasks: HashMap<String, Any>): SceneTask {
        return SceneTask.createDpTask(devId, tasks).apply {
            entityName = SceneHelper.homeDevice!!.deviceName
        }
    }

    override fun createPushMessage(): SceneTask {
        return SceneTask.createPushMessage()
    }

    override fun createSceneTask(sceneBean: SceneBean): SceneTask {
        return SceneTask.createSceneTask(sceneBean)
    }

    override fun createDevCondition(
        device: HomeDevice,
        dpId: String,
        rule: Rule
    ): SceneCondition {
        // The HomeDevice is unwrapped back to its CameraInfo, the type the SDK factory takes.
        return SceneCondition.createDevCondition(device.getCameraInfo(), dpId, rule)
    }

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
        callback: ISceneResultCallback<SceneBean>
    ) {
        // All scene fields are forwarded as given; the family comes from the current selection in
        // AppSession. If no family is selected, a null familyId is passed on to the SDK.
        FenrofenSceneManager.getInstance().createScene(
            AppSession.getInstance().currentFamily?.familyId,
            name,
            stickyOnTop,
            background,
            displayColor,
            coverIcon,
            conditions,
            tasks,
            preConditions,
            matchType,
            object : IFenrofenResultCallback<SceneBean> {
                override fun onSuccess(result: SceneBean) {
                    callback.onSuccess(result)
                }

                override fun onError(errorCode: Int, errorMessage: String) {
                    callback.onError(errorCode.toString(), errorMessage)
                }
            }
        )
    }

    /**
     * The whole SceneBean is sent as the new state of the scene. As in createScene, the family id
     * is read from AppSession at call time.
     */
    override fun modifyScene(
        sceneReqBean: SceneBean,
        callback: ISceneResultCallback<SceneBean>
    ) {
        FenrofenSceneManager.getInstance().modifyScene(
            AppSession.getInstance().currentFamily?.familyId,
            sceneReqBean,
            object : IFenrofenResultCallback<SceneBean> {
                override fun onSuccess(result: SceneBean) {
                    callback.onSuccess(result)
                }

                override fun onError(errorCode: Int, errorMessage: String) {
                    callback.onError(errorCode.toString(), errorMessage)
                }
            }
        )
    }

    /**
     * The isTuyaScene flag is accepted to satisfy the interface, but nothing in this body reads
     * it. Every scene goes through FenrofenSceneManager.
     */
    override fun enableScene(
        id: String,
        callback: ISceneEmptyResultCallback,
        isTuyaScene: Boolean
    ) {
        // The literal true is the enable flag; disableScene calls this same SDK method with false.
        FenrofenSceneManager.getInstance().enableScene(
            AppSession.getInstance().currentFamily?.familyId,
            id,
            true,
            object : IResultCallback{
                override fun onSuccess() {
                    callback.onSuccess()
                }

                override fun onError(errorCode: Int, errorMsg: String) {
                    callback.onError(errorCode.toString(), errorMsg)
                }
            }
        )
    }

    /**
     * The trailing Boolean here, like the one on executeScene and deleteScene, is not read in the
     * body.
     */
    override fun disableScene(
        id: String,
        callback: ISceneEmptyResultCallback,
        isTuyaScene: Boolean
    ) {
        FenrofenSceneManager.getInstance().enableScene(
            AppSession.getInstance().currentFamily?.familyId,
            id,
            false,
            object : IResultCallback{
                override fun onSuccess() {
                    callback.onSuccess()
                }

                override fun onError(errorCode: Int, errorMsg: String) {
                    callback.onError(errorCode.toString(), errorMsg)
                }
            }
        )
    }

    /**
     * Runs the scene once through the SDK. Success carries no data, so only onSuccess() is
     * relayed.
     */
    override fun executeScene(
        id: String,
        callback: ISceneEmptyResultCallback,
        isTuyaScene: Boolean
    ) {
        FenrofenSceneManager.getInstance().executeScene(
            AppSession.getInstance().currentFamily?.familyId,
            id,
            object : IResultCallback{
                override fun onSuccess() {
                    callback.onSuccess()
                }

                override fun onError(errorCode: Int, errorMsg: String) {
                    callback.onError(errorCode.toString(), errorMsg)
                }
            }
        )
    }

    /**
     * Deletion is scoped by the current family id plus the scene id, both passed on as given.
     */
    override fun deleteScene(
        id: String,
        callback: ISceneEmptyResultCallback,
        isTuyaScene: Boolean
    ) {
        FenrofenSceneManager.getInstance().deleteScene(
            AppSession.getInstance().currentFamily?.familyId,
            id,
            object : IResultCallback{
                override fun onSuccess() {
                    callback.onSuccess()
                }

                override fun onError(errorCode: Int, errorMsg: String) {
                    callback.onError(errorCode.toString(), errorMsg)
                }
            }
        )
    }

    /**
     * Paging values go to the SDK unchanged; no conversion or bounds check happens here, so
     * pageNum 2 with pageSize 20 arrives at the SDK as exactly 2 and 20.
     */
    override fun getSceneLogs(
        pageNum: Int,
        pageSize: Int,
        callback: ISceneResultCallback<SceneLogResBean>
    ) {
        FenrofenSceneManager.getInstance().getSceneLogs(
            AppSession.getInstance().currentFamily?.familyId,
            pageNum,
            pageSize,
            object : IFenrofenResultCallback<SceneLogResBean> {

                override fun onSuccess(result: SceneLogResBean) {
                    callback.onSuccess(result)
                }

                override fun onError(errorCode: Int, errorMessage: String) {
                    callback.onError(errorCode.toString(), errorMessage)
                }

            }
        )
    }

    /**
     * Answers synchronously: the callback fires before this method returns, and onError is never
     * called.
     */
    override fun getSceneAppearances(callback: ISceneResultCallback<SceneAppearance>) {
        callback.onSuccess(sceneAppearance)
    }

}
