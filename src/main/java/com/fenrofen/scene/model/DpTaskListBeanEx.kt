package com.fenrofen.scene.model

import com.fenrofen.sdk.scene.bean.TaskListBean

import java.io.Serializable

/**
 * 场景管理自定义任务bean
 */
data class DpTaskListBeanEx(var taskListBean: TaskListBean,

                                var dpValue: Any? = null,

                                var dpValueDisplay: String? = null,

                                var dpEnumPosition: Int? = null) : Serializable
