package scene.task

import app.AppSession
import app.callback10.ResultListener
import app.device.control.CallbackDispatcher
import lists.ListUtils
import app.model.ListPair
import app.scene.SceneManager

/**
 * 场景数据仓库
 *
 * 作用：
 * 1. 维护场景颜色列表
 * 2. 提供获取场景数据接口
 */
object SceneRepository {

    /**
     * JvmField exposes the list as a plain static field to Java callers.
     */
    @JvmField
    val colorOptions = ListPair()

    /**
     * Colors are six-digit RGB hex strings without a leading '#'; ids is kept empty.
     */
    init {
        colorOptions.apply {
            ids = emptyList()
            items = ListUtils.toArrayList(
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
        }
    }

    /**
     * 获取场景数据
     */
    fun fetchSceneData(id: String, callback: ResultListener) {
        // This call enables the scene with the given id in the current family, passing true; it
        // does not read scene data.
        SceneManager.getInstance()
            .enableScene(
                AppSession.getInstance().currentFamily?.familyId,
                id,
                true,
                CallbackDispatcher(callback, 15)
            )
    }

    /**
     * Runs the manual scene with this id in the given family once; the callback hears success or
     * the error's code and message.
     */
    fun trigger(familyId: String?, id: String, callback: ResultListener) {
        SceneManager.getInstance().executeScene(familyId, id, CallbackDispatcher(callback, 15))
    }
}
