package com.fenrofen.scene.model

import com.fenrofen.sdk.scene.bean.SceneBean
import java.io.Serializable

/**
 * Scene item with its selection state.
 */
data class SceneTaskListBeanEx(
    var sceneBean: SceneBean,
    var isCheck: Boolean? = null,
) : Serializable
