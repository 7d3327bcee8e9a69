/*
 * Pairs a SceneBean with a nullable, mutable checked flag.
 */
package scene.task

import com.fenrofen.sdk.scene.bean.SceneBean
import java.io.Serializable

data class SceneTaskListBeanEx(
    val sceneBean: SceneBean,
    var isCheck: Boolean? = null,
) : Serializable
