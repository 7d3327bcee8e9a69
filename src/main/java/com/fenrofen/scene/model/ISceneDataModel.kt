package com.fenrofen.scene.model

import com.fenrofen.base.entity.app_bean.HomeDevice
import com.fenrofen.scene.callback.ISceneEmptyResultCallback
import com.fenrofen.scene.callback.ISceneResultCallback
import com.fenrofen.sdk.scene.bean.PreCondition
import com.fenrofen.sdk.scene.bean.SceneAppearance
import com.fenrofen.sdk.scene.bean.SceneBean
import com.fenrofen.sdk.scene.bean.SceneCondition
import com.fenrofen.sdk.scene.bean.SceneLogResBean
import com.fenrofen.sdk.scene.bean.SceneTask
import com.fenrofen.sdk.scene.bean.TaskListBean
import com.fenrofen.sdk.scene.bean.condition.rule.Rule

import java.util.HashMap

/**
 * 接口类：场景数据业务层
 */
interface ISceneDataModel {
    /**
     * 获取场景列表
     * @param consumer 回调
     */
    fun getSceneList(consumer: ISceneResultCallback<List<SceneBean>>)

    /**
     * 获取作为条件的设备列表
     * @param consumer 回调
     */
    fun getConditionDevList(consumer: ISceneResultCallback<List<HomeDevice>>)

    /**
     * 获取可作为任务的设备列表
     * @param consumer 回调
     */
    fun getTaskDevList(consumer: ISceneResultCallback<List<HomeDevice>>)

    /**
     * 获取场景日志
     * @param pageNo 待请求的页数
     * @param pageSize 每页要请求的条目数
     * @param consumer 回调
     */
    fun getSceneLogs(pageNo: Int, pageSize: Int, consumer: ISceneResultCallback<SceneLogResBean>)

    /**
     * 获取设备的具体的dp操作指令列表
     * @param deviceId 设备id
     * @param consumer 回调
     */
    fun getDeviceConditionOperationList(deviceId: String, consumer: ISceneResultCallback<List<TaskListBean>>)

    /**
     * 获取设备作为任务时的dp指令列表，在此处过滤掉不该要展示的dp
     * @param deviceId 设备id
     * @param consumer 回调
     */
    fun getDeviceTaskOperationList(deviceId: String, consumer: ISceneResultCallback<List<TaskListBean>>)



    /**
     * 启用/禁用场景
     * @param sceneId 场景ID
     * @param consumer 回调
     * @param isTuyaScene 是否是涂鸦场景
     */
    fun enableScene(sceneId: String, consumer: ISceneEmptyResultCallback,isTuyaScene: Boolean = false)
    /**
     * Counterpart of enableScene with the same parameters, so a toggle can call either one.
     * isTuyaScene defaults to false, so a caller handling a Tuya scene must pass true explicitly
     * or the scene is treated as a non-Tuya one. Success carries no payload. Failure arrives
     * through onError with a string code and a message that may be null.
     */
    fun disableScene(sceneId: String, consumer: ISceneEmptyResultCallback,isTuyaScene: Boolean = false)


    /**
     * 删除场景
     * @param sceneId 场景ID
     * @param consumer 回调
     */
    fun deleteScene(sceneId: String, consumer: ISceneEmptyResultCallback,isTuyaScene: Boolean = false)

    /**
     * 执行一键场景
     * @param sceneId 场景ID
     * @param consumer 回调
     */
    fun executeScene(sceneId: String, consumer: ISceneEmptyResultCallback,isTuyaScene: Boolean = false)

    /**
     * 编辑场景
     * @param sceneReqBean 场景
     * @param consumer 回调
     */
    fun modifyScene(sceneReqBean: SceneBean,consumer: ISceneResultCallback<SceneBean>)


    /**
     * 创建延时任务
     * @param delayMinute 延时任务 分钟
     * @param delaySecond 延时任务 秒
     * @return 构建好的延时任务
     */
    fun createDelayTask(delayMinute: Int, delaySecond: Int): SceneTask

    /**
     * 创建推送消息
     * @return 构建好的推送消息
     */
    fun createPushMessage(): SceneTask


    /**
     * 创建设备任务
     * @param devId 设备ID
     * @param task 任务类表
     * @return 构建好的任务
     */
    fun createDpTask(devId: String, task: HashMap<String, Any>): SceneTask



    /**
     * 创建场景任务
     * @param scene 场景
     * @return 构建好的场景任务
     */
    fun createSceneTask(scene: SceneBean): SceneTask

    /**
     * 创建设备条件
     * @param device 设备
     * @param devDp 设备DP点
     * @param rule 条件
     * @return 构建好的设备条件
     */
    fun createDevCondition(device: HomeDevice, devDp: String, rule: Rule): SceneCondition

    /**
     * 创建场景
     * @param sceneName 场景名字
     * @param cover 场景封面
     * @param icon 场景图标
     * @param conditions 条件列表
     * @param tasks 任务列表
     * @param preConditions 前置条件列表
     * @param consumer 回调
     */
    fun createScene(sceneName: String, enable: Boolean, cover: String, icon: String, mcCondition : String,
                    conditions: List<SceneCondition>, tasks: List<SceneTask>, preConditions : List<PreCondition>,
                    conditionLogicalRelationship : Int, consumer: ISceneResultCallback<SceneBean>)

    /**
     * 获取场景封面列表
     * @param consumer 回调
     */
    fun getSceneAppearances( consumer: ISceneResultCallback<SceneAppearance>)

}
