/*
 * Loads, as a suspend call, the devices that can run scene actions in the current family. Id 0
 * requests the scenes devices endpoint with listType action and gives the continuation to
 * MultiModeCallback, reached through CallbackDispatcher5 and CallbackDispatcher, so the coroutine
 * waits until a reply arrives through that chain. Any other id returns an empty ArrayList at once.
 */
package scene.task

import app.AppSession
import app.callback11.AppConfig2
import app.callback11.ChooseOneListener as CallbackDispatcher5
import app.device.FileLogger
import app.device.upgrade.CallbackDispatcher
import app.devicesetup.adapter.CommonHelper
import app.dispatch5.MultiModeCallback
import http.HttpRequest2
import app.fenrofen.http.StringResponseHandler
import com.fenrofen.sdk.http.RequestParams
import app.scene.SceneManager
import app.text2.MiscUtils
import app.callback16.CallbackAdapter
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * 获取场景任务执行设备列表
 */
class TaskDevListFetcher(
    val source: CallbackAdapter,
    val switchingId: Int
) {
    suspend fun fetch(): Any = when (switchingId) {

        0 -> suspendCoroutine { cont ->
            val callback = MultiModeCallback(19, cont, source)
            val sceneManager = SceneManager.getInstance()
            val homeId = AppSession.getInstance().currentFamily?.familyId
            val dispatcher = CallbackDispatcher(callback, 16)
            val tag = sceneManager.tag
            FileLogger.log(tag, "--->getTaskDevList,apiServer:" + AppConfig2.userId)
            val params = RequestParams(5)
            params.put("homeId", homeId)
            params.put("listType", "action")
            FileLogger.log(tag, "--->getTaskDevList--start")
            val url = MiscUtils.appendTwo(AppConfig2.userId, "/v1/app/scenes/devices", StringBuilder())
            val request = HttpRequest2(url)
            // Unlike the condition fetcher, this fetcher takes its parameters from
            // CommonHelper.buildRequestParams, given the path, the request and params.
            request.setParams(CommonHelper.buildRequestParams("/v1/app/scenes/devices", request, params) as Map<String, *>)
            // The tag matches the one used for logging above.
            request.tag = tag
            request.execute(StringResponseHandler(CallbackDispatcher5(26, sceneManager, dispatcher)))
        }

        else -> suspendCoroutine { cont ->
            cont.resume(ArrayList<Any>())
        }
    }
}
