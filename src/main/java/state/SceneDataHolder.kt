package state

import com.fenrofen.scene.util.SceneHelper
import com.fenrofen.sdk.scene.bean.SceneTask as DeviceCommand

/**
 * The scene screens' shared state: the tasks picked for the scene being built are SceneHelper's
 * taskList, which the other task pickers fill and the editor reads. The home's two scene lists,
 * the tap-to-run flag and the scene being edited are SceneHelper's too (tapSceneList,
 * autoSceneList, isRunTapExecution, sceneBean).
 */
object SceneDataHolder {
    // The device tasks picked for the scene being built
    var commands: ArrayList<DeviceCommand>?
        get() = SceneHelper.taskList
        set(value) {
            SceneHelper.taskList = value
        }
}
