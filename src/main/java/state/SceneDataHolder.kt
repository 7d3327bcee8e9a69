package state

import com.fenrofen.sdk.scene.bean.SceneBean as CommandRequest
import com.fenrofen.sdk.scene.bean.SceneTask as DeviceCommand

/**
 * The scene screens' shared state: the scene being edited and the tasks picked for it. The home's
 * two scene lists and the tap-to-run flag are SceneHelper's (tapSceneList, autoSceneList,
 * isRunTapExecution).
 */
object SceneDataHolder {
    // The scene open in the editor, its pending id and name, and whether it was changed
    var sceneData: CommandRequest? = null
    var pendingSceneId: String? = null
    var pendingSceneName: String? = null
    var sceneChanged = false

    // The device tasks picked for the scene being built
    var commands: ArrayList<DeviceCommand>? = null
}
