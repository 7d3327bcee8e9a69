/*
 * Holds process-wide mutable state shared by the scene screens: the selected device, the cached
 * tap and automatic scene lists, and the condition and task lists of the scene being edited. The
 * edit lists are created lazily by their getters and dropped together by clearSceneCache, so
 * screens that fetch them between clears share the same instances.
 */
package com.fenrofen.scene.util

import com.fenrofen.base.entity.app_bean.HomeDevice
import app.callback11.DeviceManager as FenrofenUser
import com.fenrofen.sdk.scene.bean.SceneBean
import com.fenrofen.sdk.scene.bean.SceneCondition
import com.fenrofen.sdk.scene.bean.SceneTask
import com.fenrofen.sdk.scene.bean.TaskListBean

object SceneHelper {
    /** Weekday mask with no day selected. */
    const val TUYA_TIMEING_WEEK_NONE = "0000000"
    var homeDevice: HomeDevice? = null
    var timing: String? = null
    var loop: String? = null
    var isTapExecution: Boolean = false
    var isRunTapExecution: Boolean = false
    var isDeviceStatus: Boolean = false
    var taskListBean: TaskListBean? = null
    @JvmField
    var tapSceneList: List<SceneBean>? = null
    @JvmField
    var autoSceneList: List<SceneBean>? = null
    var sceneBean: SceneBean? = null

    var isFromEditAdd: Boolean = false
    /** The conditions and tasks of the scene being edited (the edit screens' shared lists). */
    var conditionList: ArrayList<SceneCondition>? = null
    var taskList: ArrayList<SceneTask>? = null

    fun hasTuyaDevice(): Boolean = false

    /**
     * False on an empty device list; true once any wrapped device has isTuyaDevice false.
     */
    fun hasFenrofenDevice(): Boolean = getDeviceList().any { !it.isTuyaDevice }

    fun clearSceneList() {
        tapSceneList = null
        autoSceneList = null
    }

    /**
     * Adds the scenes to the cached lists: those without conditions are tap scenes, the others
     * automatic ones.
     */
    fun addAllSceneList(scenes: List<SceneBean>) {
        // Each call appends and builds new lists, so passing the same scenes twice duplicates them
        // unless clearSceneList runs first; for example, one cached tap scene plus three new
        // scenes, one of them with no conditions, gives two tap scenes.
        tapSceneList = (tapSceneList ?: emptyList()) + scenes.filter { it.conditions.isNullOrEmpty() }
        autoSceneList = (autoSceneList ?: emptyList()) + scenes.filter { !it.conditions.isNullOrEmpty() }
    }

    fun setCurrentDevice(devId: String) {
        // Leaves homeDevice null when no id matches; a match is a fresh wrapper from
        // getDeviceList.
        homeDevice = getDeviceList().find { it.deviceID == devId }
    }

    fun getDeviceList(): List<HomeDevice> {
        // Yields an empty list when the manager instance or its device holder is null.
        return if (FenrofenUser.getInstance() != null && FenrofenUser.getInstance().fenrofenDevice != null) {
            FenrofenUser.getInstance().fenrofenDevice.allList.map { HomeDevice(it) }
        } else {
            ArrayList()
        }
    }

    fun getSceneConditions(): ArrayList<SceneCondition> {
        // Lazy creation lets every edit screen add to one shared list until clearSceneCache drops
        // it.
        if (conditionList == null) conditionList = ArrayList()
        return conditionList!!
    }

    fun getSceneTasks(): ArrayList<SceneTask> {
        if (taskList == null) taskList = ArrayList()
        return taskList!!
    }

    /**
     * homeDevice and the cached scene lists are left untouched.
     */
    fun clearSceneCache() {
        conditionList = null
        taskList = null
        sceneBean = null
        isFromEditAdd = false
    }
}
