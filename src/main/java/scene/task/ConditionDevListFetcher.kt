/*
 * Loads, as a suspend call, the devices that can serve as scene conditions in the current family.
 * Id 0 sends a request to the scenes devices endpoint with listType condition and hands the
 * continuation to BleCallbackHandler, reached through CallbackDispatcher5 and MultiListener, so
 * the coroutine waits until a reply comes back through that chain. Any other id returns an empty
 * ArrayList at once.
 */
package scene.task

import app.AppSession
import app.callback11.AppConfig2
import app.callback11.ChooseOneListener as CallbackDispatcher5
import app.callback5.MultiListener
import app.device.FileLogger
import app.device.name.BleCallbackHandler
import app.devicesetup.adapter.CommonHelper
import http.HttpRequest2
import app.fenrofen.http.StringResponseHandler
import com.fenrofen.sdk.http.RequestParams
import app.scene.SceneManager
import app.text2.MiscUtils
import ui.overlay.DelegatingHandler
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * 获取场景条件设备列表
 */
class ConditionDevListFetcher(
    val source: DelegatingHandler,
    val switchingId: Int
) {
    suspend fun fetch(): Any = when (switchingId) {

        0 -> suspendCoroutine { cont ->
            val callback = BleCallbackHandler(17, cont, source, false)
            val sceneManager = SceneManager.getInstance()
            val homeId = AppSession.getInstance().currentFamily?.familyId
            val listener = MultiListener(callback, 20)
            val tag = sceneManager.tag
            FileLogger.log(tag, "--->getConditionDevList,apiServer:" + AppConfig2.userId)
            val params = RequestParams(5)
            params.put("homeId", homeId)
            params.put("listType", "condition")
            FileLogger.log(tag, "--->getConditionDevList--start")
            val url = MiscUtils.appendTwo(AppConfig2.userId, "/v1/app/scenes/devices", StringBuilder())
            val request = HttpRequest2(url)
            // The map that CommonHelper.sendAndGetMap builds from the path, the request and params
            // becomes the request's parameters.
            request.setParams(CommonHelper.sendAndGetMap("/v1/app/scenes/devices", request, params) as Map<String, *>)
            // Same tag as the log lines above.
            request.tag = tag
            request.execute(StringResponseHandler(CallbackDispatcher5(24, sceneManager, listener)))
        }

        else -> suspendCoroutine { cont ->
            cont.resume(ArrayList<Any>())
        }
    }
}
