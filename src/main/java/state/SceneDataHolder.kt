package state

import com.fenrofen.sdk.scene.bean.SceneBean as CommandRequest
import com.fenrofen.sdk.scene.bean.SceneTask as DeviceCommand

/**
 * The scene screens' shared state: the two scene lists of the home (firstList: tap-to-run scenes,
 * secondList: automations), the scene being edited and the tasks picked for it.
 */
object SceneDataHolder {
    var firstList: List<CommandRequest>? = null
    var secondList: List<CommandRequest>? = null

    // The scene open in the editor, its pending id and name, and whether it was changed
    var sceneData: CommandRequest? = null
    var pendingSceneId: String? = null
    var pendingSceneName: String? = null
    var sceneChanged = false

    // Whether the scene being built is a tap-to-run scene, and the device tasks picked for it
    var isTapScene = false
    var commands: ArrayList<DeviceCommand>? = null
}
