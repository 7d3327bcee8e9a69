package smart

import com.fenrofen.sdk.scene.bean.SceneBean as CommandRequest

/**
 * One scene offered as a task of the scene being edited. isCheck: null = not picked; for a
 * tap-to-run scene true = run it; for an automation true = disable it, false = enable it.
 */
class SmartItem(val sceneBean: CommandRequest) {
    var isCheck: Boolean? = null
}
